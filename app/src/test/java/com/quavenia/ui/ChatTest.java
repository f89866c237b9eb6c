/*
 * Drives the chat screens in Robolectric through their real views. send types into the input and
 * clicks send, and rows reads each message row as its text1 and text2 joined by a space. network
 * swaps the shadowed active network and delivers the connectivity broadcast by hand. The tests
 * cover sending and delivered states, the list surviving a new activity, the conversation list, a
 * recycled row's logo load, and a send made while offline.
 */
package com.quavenia.ui;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.quavenia.im.chat.common.entity.JXCustomerConfig;
import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.im.chat.common.network.NetworkChangeReceiver;
import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.ui.view.JXConversationActivity;
import com.quavenia.ui.view.JXInitActivity;
import com.quavenia.ui.view.adapter.JXConversationAdatpter;
import com.ralmetra.xper3.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ChatTest {

    @Test
    public void sentTextsAreStoredListedInOrderDeliveredAndListedOnReopening() {
        JXCustomerConfig customer = new JXCustomerConfig();
        customer.setCid("42");
        // The config comes from getInstance and stays set for later code; the second test sets it
        // to null for the guest case.
        JXImManager.Config.getInstance().setCustomerConfig(customer);
        ActivityController<JXInitActivity> chat = Robolectric.buildActivity(JXInitActivity.class).setup();

        send(chat.get(), "你好");
        send(chat.get(), "在吗");
        // Right after the clicks, both messages are listed in send order and still marked as
        // sending.
        assertEquals(Arrays.asList("你好 发送中", "在吗 发送中"), rows(chat.get()));
        // Running the main looper's queued tasks lets both sends complete.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("你好 已送达", "在吗 已送达"), rows(chat.get()));
        // The activity is torn down fully, so the reopened one can only list what was stored.
        chat.pause().stop().destroy();

        JXInitActivity reopened = Robolectric.buildActivity(JXInitActivity.class).setup().get();
        assertEquals(Arrays.asList("你好 已送达", "在吗 已送达"), rows(reopened));
    }

    @Test
    public void conversationListShowsTheGuestsConversationWithItsLastText() {
        // With no customer config the conversation is the guest's, expected under the
        // online-service title.
        JXImManager.Config.getInstance().setCustomerConfig(null);
        JXInitActivity chat = Robolectric.buildActivity(JXInitActivity.class).setup().get();
        send(chat, "我想退货");

        JXConversationActivity conversations = Robolectric.buildActivity(JXConversationActivity.class).setup().get();
        ListView list = conversations.findViewById(R.id.lv_conversations);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("在线客服", text(row, R.id.tv_title));
        assertEquals("我想退货", text(row, R.id.tv_lastmessage));
        // A message sent a moment ago shows the relative label rather than a clock time.
        assertEquals("刚刚", text(row, R.id.tv_timestamp));
    }

    @Test
    public void aRowThatLoadedALogoDropsThatLoadForAConversationWithout() {
        JXConversationActivity screen = Robolectric.buildActivity(JXConversationActivity.class).setup().get();
        JXConversation shop = new JXConversation();
        // The logo URL is built from the api.host system property.
        shop.logoUrl = System.getProperty("api.host") + "/static/avatar.png";
        JXConversationAdatpter adapter = new JXConversationAdatpter(screen, Arrays.asList(shop, new JXConversation()));
        ListView list = screen.findViewById(R.id.lv_conversations);
        // Row 0's view, which has a logo, is passed as the convertView for row 1, which has none.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        Request logo = new DrawableImageViewTarget(row.findViewById(R.id.iv_headimg)).getRequest();
        // The image view's Glide request must be absent or cleared, so row 0's logo cannot arrive
        // on row 1 later.
        assertTrue(logo == null || logo.isCleared());
    }

    @Test
    public void aTextSentWhileOfflineIsMarkedFailed() {
        Application app = RuntimeEnvironment.getApplication();
        JXInitActivity chat = Robolectric.buildActivity(JXInitActivity.class).setup().get();
        // The network goes down before the send and comes back only after the queued tasks have
        // run.
        network(app, NetworkInfo.DetailedState.DISCONNECTED);
        send(chat, "你好");
        shadowOf(Looper.getMainLooper()).idle();
        network(app, NetworkInfo.DetailedState.CONNECTED);
        // Reconnecting does not resend: the message stays marked failed.
        assertEquals(Arrays.asList("你好 发送失败"), rows(chat));
    }

    private static void network(Application app, NetworkInfo.DetailedState state) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                state, ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED));
        // The receiver is called directly with a connectivity intent instead of waiting for a
        // system broadcast.
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static void send(JXInitActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText(text);
        chat.findViewById(R.id.btn_chat_send).performClick();
    }

    private static List<String> rows(JXInitActivity chat) {
        ListView list = chat.findViewById(R.id.lv_chat_messages);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, android.R.id.text1) + " " + text(row, android.R.id.text2));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
