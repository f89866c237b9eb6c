/*
 * Exercises HomeActivity's profile tab and the screens it leads to, under Robolectric against the
 * server data a fresh ServerRule holds for each test. Tests log a seeded user in by copying that
 * user's mobile and token from the store into saveLoginInfo. They then open screens, wait with
 * await for server replies, and assert on the activities' exposed views and adapters and on store
 * rows. started() pops the next started intent and renders it as a short name plus extras, so a
 * series of taps can be checked as one string in click order.
 */
package com.ralmetra.xper3.ui.act.user;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.HostRunner;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ServerRule;
import com.ralmetra.xper3.ShopTest;
import com.ralmetra.xper3.model.OrderEnter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.misc.ApiClient;
import app.ui.fragment.MineFragment;

import static com.ralmetra.xper3.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab, balance, withdrawal, savings, VIP, articles, applications, team, poster. */
@RunWith(HostRunner.class)
public class ProfileTabTest {

    @Rule
    public ServerRule server = new ServerRule();
    /**
     * The Robolectric application; its shadow queues the intents that started() and the tests
     * consume.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileTabShowsTheUserAndOpensEachEntry() {
        // One order and exactly one unread message are added, with other messages cleared first,
        // so both counts shown on the tab come out as 1.
        server.store().table("orders").add(new Gson().fromJson("{user_id:1,status:2}", JsonObject.class));
        server.store().table("messages").clear();
        server.store().table("messages").add(new Gson().fromJson("{user_id:1,is_read:0}", JsonObject.class));
        logIn(1);
        // The "home" extra 4 selects the fifth tab, whose fragment is the MineFragment at
        // fragments[4].
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("home", 4)).setup();
        MineFragment mine = (MineFragment) home.get().fragments[4];
        await(() -> mine.userInfo != null);
        // Expected in order: nickname, invite text, bean count 1200, unread count 1 and the count
        // on order entry 1.
        assertEquals("小林 推广码：TYN0001 1200 1 1", mine.nickText.getText() + " " + mine.inviteText.getText() + " "
                + mine.beanCountText.getText() + " " + mine.unreadText.getText() + " " + ((OrderEnter) mine.orderAdapter.getItem(1)).getIndexClick());
        mine.inviteCopyView.performClick();
        assertEquals("TYN0001", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        StringBuilder opened = new StringBuilder();
        // Each click is followed by one started() call, so a click that opens nothing appends "- "
        // and keeps the rest aligned.
        for (int id : new int[]{R.id.vip_enter, R.id.partner_enter, R.id.design_enter, R.id.iv_set, R.id.iv_sign,
                com.quavenia.ui.R.id.line, R.id.line2, R.id.more_name}) {
            mine.getView().findViewById(id).performClick();
            opened.append(started());
        }
        // Rows 0–4 are the order entries and rows 5–12 the tool grid at row − 5; for example row 7
        // is tool position 2, which starts nothing ("-").
        for (int row = 0; row < 13; row++) {
            RecyclerView grid = mine.getView().findViewById(row < 5 ? R.id.rv_order_enter : R.id.tool_list);
            grid.findViewHolderForAdapterPosition(row < 5 ? row : row - 5).itemView.performClick();
            opened.append(started());
        }
        assertEquals("Group39Activity Group2Activity partnerintroduce Group2Activity designerintroduce SetListActivity "
                + "MsgActivity BeanActivity 1200 MyTicketActivity OrderCenterActivity OrderCenterActivity 1 OrderCenterActivity 2 "
                + "OrderCenterActivity 3 OrderCenterActivity 4 AfterSaleActivity WorksActivity 3 TeamActivity - JXInitActivity "
                + "CollectListActivity FollowActivity NoticeActivity PopularizesActivity ", opened.toString());

        MyApplication.clearLoginInfo();
        // Pausing and resuming makes the fragment redraw for the logged-out state before the
        // nickname is tapped.
        home.pause().resume();
        mine.nickText.performClick();
        assertEquals("请登录 LoginFastActivity ", mine.nickText.getText() + " " + started());
    }

    @Test
    public void entriesThatNeedTheUserDoNothingWithoutIt() {
        MineFragment mine = (MineFragment) Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("home", 4)).setup().get().fragments[4];
        // logged out: the user centre's answer asks for the login
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("LoginFastActivity ", started());
        // None of these three user-only entries may start a screen; started() would show the first
        // one that did.
        mine.inviteCopyView.performClick();
        mine.getView().findViewById(com.quavenia.ui.R.id.line).performClick();
        ((RecyclerView) mine.getView().findViewById(R.id.tool_list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("- ", started());
    }

    @Test
    public void balanceListsItsLogAndLeadsToWithdrawal() {
        logIn(1);
        // return_type carries the balance 1200 that the withdrawal screen is expected to receive.
        BeanActivity bean = open(BeanActivity.class, new Intent(app, BeanActivity.class)
                .putExtra("return_type", "1200").putExtra("Money", "268.50"));
        await(() -> bean.historyAdapter.getItemCount() == 2);
        bean.withdrawListText.performClick();
        String opened = started();
        bean.withdrawEnterText.performClick();
        // The withdraw list opens without extras, the withdrawal screen gets 1200, and opening it
        // finishes BeanActivity.
        assertEquals("WithdrawListActivity WithdrawalActivity 1200 ", opened + started());
        assertTrue(bean.isFinishing());
    }

    @Test
    public void withdrawalStaysWithinTheBalanceAndJoinsTheLog() {
        logIn(1);
        WithdrawalActivity withdraw = open(WithdrawalActivity.class, new Intent(app, WithdrawalActivity.class)
                .putExtra("return_type", "1200").putExtra("Money", "268.50"));
        // The fee text shows the screen's settings reply has arrived before any amount is entered.
        await(() -> withdraw.introduceTv.getText().toString().equals("说明：手续费比例为：5%，最低提现100元"));
        // 1300 is more than the 1200 balance, so the screen refuses with a toast and leaves the
        // button enabled.
        withdraw.withdrawNumEt.setText("1300");
        withdraw.loginBtn.performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("金额不正确 true", toast.getText() + " " + withdraw.loginBtn.isEnabled());

        withdraw.withdrawNumEt.setText("200");
        withdraw.loginBtn.performClick();
        await(withdraw::isFinishing);
        // 1200 − 200 leaves 1000.00 on the user row.
        assertEquals("1000.00", server.store().find("users", 1).get("balance").getAsString());
        WithdrawListActivity log = open(WithdrawListActivity.class, null);
        await(() -> log.adapter.getItemCount() == 2);
        BeanActivity bean = open(BeanActivity.class, new Intent(app, BeanActivity.class).putExtra("return_type", "1000.00"));
        // The withdrawal adds one entry, taking the balance history from 2 to 3.
        await(() -> bean.historyAdapter.getItemCount() == 3);
    }

    @Test
    public void memberSeesTheEndDateAndTheSavingsLog() {
        logIn(300);
        Group39Activity vip = open(Group39Activity.class, null);
        await(() -> vip.savedView.getText().toString().equals("32.50"));
        // User 300's member card is visible and shows its end date.
        assertEquals("到期时间：2026-12-31 " + View.VISIBLE, vip.timeView.getText() + " " + vip.vipCard.getVisibility());
        vip.savedView.performClick();
        MoneySavedActivity saved = open(MoneySavedActivity.class, shadowOf(app).getNextStartedActivity());
        await(() -> saved.orderAdapter.getItemCount() == 2);
    }

    @Test
    public void aFailedLoadMoreOfTheSavingsLogAsksForTheSamePageAgain() {
        for (int i = 0; i < 10; i++) {
            // Ten more rows for user 300, with createtime one second apart so their order is
            // fixed; with the two seeded rows there are 12.
            server.store().insert("save_log", new Gson().fromJson("{user_id:300,difference:'1.00',memo:'会员价',createtime:" + (1711929600 - i) + "}", JsonObject.class));
        }
        logIn(300);
        MoneySavedActivity saved = open(MoneySavedActivity.class, null);
        // The first page shows 10 of the 12 rows.
        await(() -> saved.orderAdapter.getItemCount() == 10);
        // The load-more runs while the server is offline, so it fails.
        server.offline(() -> ShopTest.pull(saved, true));
        // the failure came; the footer goes back before the next pull
        await(() -> saved.mDialogTotal == 0);
        // Two seconds of idle time let the footer return to its resting state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShopTest.pull(saved, true);
        // Reaching 12 means the retry fetched the same page and added the remaining two rows once.
        await(() -> saved.list.size() == 12);
    }

    @Test
    public void vipCentreOffersThePlainUserTheMembershipGood() {
        // User 1 is not a member, so the centre shows the pay button.
        logIn(1);
        Group39Activity vip = open(Group39Activity.class, null);
        await(() -> vip.payButton.getVisibility() == View.VISIBLE);
        assertEquals("会员价 专属客服", vip.banner1Title.getText() + " " + vip.banner3Title.getText());
        vip.payButton.performClick();
        Intent good = shadowOf(app).getNextStartedActivity();
        // The button opens good 4 marked as the VIP good.
        assertEquals("4 1", good.getStringExtra("good_id") + " " + good.getIntExtra("IsVipGood", 0));
        vip.getTitleBar().getRightView().performClick();
        assertEquals("Group2Activity 39introduce ", started());
    }

    @Test
    public void designerPageOpensTheApplicationWhileOneMayApply() {
        logIn(1);
        Group2Activity page = open(Group2Activity.class, new Intent(app, Group2Activity.class).putExtra("return_type", "designerintroduce"));
        await(() -> page.titleView.getText().toString().equals("成为设计师"));
        page.actionButton.performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent apply = shadowOf(app).getNextStartedActivity();
        // Class name and the int return_type are joined; 1 is the designer application.
        assertEquals(IdentityActivity.class.getName() + 1, apply.getComponent().getClassName() + apply.getIntExtra("return_type", 0));
    }

    @Test
    public void partnerApplicationIsSubmittedAndThenAwaitsReview() {
        logIn(300);
        // return_type 2 opens the partner application.
        IdentityActivity identity = open(IdentityActivity.class, new Intent(app, IdentityActivity.class).putExtra("return_type", 2));
        // Both the level menu and the user's data must have arrived before the form is used.
        await(() -> identity.levelDialog != null && identity.user != null);
        identity.levelView.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list)).performItemClick(null, 1, 1);
        identity.submitButton.performClick();
        await(identity::isFinishing);
        JsonObject application = server.store().table("applications").get(0);
        assertEquals("440106199208200011 2 Partner", application.get("id_number").getAsString() + " "
                + application.get("apply_grade_id").getAsString() + " " + application.get("kind").getAsString());

        Group2Activity page = open(Group2Activity.class, new Intent(app, Group2Activity.class).putExtra("return_type", "partnerintroduce"));
        // With an application pending, the partner page disables its action button.
        await(() -> !page.actionButton.isEnabled());
    }

    @Test
    public void partnerPageDoesNotTakeTheArticlesTitle() {
        logIn(1);
        Group2Activity page = open(Group2Activity.class, new Intent(app, Group2Activity.class).putExtra("return_type", "partnerintroduce"));
        await(() -> page.titleView.getText().toString().equals("成为合伙人"));
        // The article's title goes to titleView, while the title bar's own title stays empty.
        assertEquals("", page.getTitleBar().getTitleView().getText().toString());
    }

    @Test
    public void teamShowsItsCountsAndMembersOnce() {
        logIn(1);
        ActivityController<TeamActivity> controller = Robolectric.buildActivity(TeamActivity.class).setup();
        TeamActivity team = controller.get();
        await(() -> team.adapter.getItemCount() == 2 && team.memberNum.getText().length() > 0);
        // Keeps the current list object so the check after resume can tell a reload happened.
        Object shown = team.teamUsers;
        controller.pause().resume();
        // A new list of size 2 means resuming replaced the members instead of appending them a
        // second time.
        await(() -> team.teamUsers != shown && team.teamUsers.size() == 2);
        assertEquals("2 1 1", team.memberNum.getText() + " " + team.vip39Value.getText() + " " + team.vip0Value.getText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterIsShownAndSavedToTheGalleryToShare() throws Exception {
        logIn(1);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        PopularizesActivity poster = open(PopularizesActivity.class, null);
        await(() -> poster.link.endsWith("/uploads/qr-1.png"));
        // Clearing wxApi makes its reappearance a sign that the share step after saving ran.
        ApiClient.wxApi = null;
        poster.getTitleBar().getRightView().performClick();
        // shared once saved: WeChat's OpenSDK is set up for the picture (WeChat itself is absent)
        await(() -> ApiClient.wxApi != null);
        // Exactly one picture is saved to the camera folder.
        assertEquals(1, camera.list().length);
        byte[] jpeg = Files.readAllBytes(camera.listFiles()[0].toPath());
        // A non-null bitmap shows the file holds a decodable image.
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
    }

    private void logIn(int user) {
        JsonObject row = server.store().find("users", user);
        // The user id is passed as a string, and the token is whatever the store holds for that
        // row.
        ApiClient.saveLoginInfo(row.get("mobile").getAsString(), "" + user, row.get("token").getAsString(), "", 1, 1);
    }

    /** The screen last started, with its return_type, type or order_status; "-" for none. */
    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return "- ";
        }
        String extra = intent.getStringExtra("return_type");
        // type takes precedence over order_status, which is only its default; for example an
        // intent carrying only order_status 2 renders as "OrderCenterActivity 2 ".
        int number = intent.getIntExtra("type", intent.getIntExtra("order_status", 0));
        // The package is stripped, and extras appear only when present or positive, each followed
        // by one space.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + (extra != null ? " " + extra : "")
                + (number > 0 ? " " + number : "") + " ";
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() brings the screen to resumed, so its first server calls have been made.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
