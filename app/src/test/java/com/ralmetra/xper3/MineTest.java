/*
 * Drives the account screens (addresses, favourites, follows, notices, messages, feedback) against
 * a per-test shop server from ServerRule. Each test inserts rows into the server's store, opens
 * activities with Robolectric, and runs the main looper until the answers have arrived. Some tests
 * point api.host at a local gateway that answers every call with a 502 page, or at an unreachable
 * port. They then check that the screens keep no dialog open, do not finish, and keep working.
 * Small private helpers insert rows for user 1, build screens, lay out lists at a fixed size, and
 * wait until OkHttp has no call in flight.
 */
package com.ralmetra.xper3;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.ralmetra.xper3.ui.act.buy.CommentsActivity;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;
import com.ralmetra.xper3.ui.act.buy.OrderTest;
import com.ralmetra.xper3.ui.act.community.ArticleActivity;
import com.ralmetra.xper3.ui.act.community.NoticeShowActivity;
import com.ralmetra.xper3.ui.act.community.VideoWorkActivity;
import com.ralmetra.xper3.ui.act.community.WorksActivity;
import com.ralmetra.xper3.ui.act.user.AddressAddActivity;
import com.ralmetra.xper3.ui.act.user.AddressListActivity;
import com.ralmetra.xper3.ui.act.user.CollectListActivity;
import com.ralmetra.xper3.ui.act.user.FeedBackActivity;
import com.ralmetra.xper3.ui.act.user.FollowActivity;
import com.ralmetra.xper3.ui.act.user.Group2Activity;
import com.ralmetra.xper3.ui.act.user.MsgActivity;
import com.ralmetra.xper3.ui.act.user.NoticeActivity;
import com.ralmetra.xper3.ui.act.user.PassWordUpdateActivity;
import com.ralmetra.xper3.ui.act.user.PopularizesActivity;
import com.ralmetra.xper3.ui.act.user.UserInfoActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.time.Duration;
import java.util.List;

import app.misc.ApiClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HostRunner starts one shared server and resets the default crash handler; the rule below then
 * gives each test its own server and state.
 */
@RunWith(HostRunner.class)
public class MineTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void logIn() {
        // Runs before every test so the screens opened afterwards send requests with this login;
        // rows added through row() belong to user_id 1.
        ApiClient.saveLoginInfo("13800138000", "1", "tyn-seed-token-1", "", 1, 1);
    }

    @Test
    public void addressListShowsTheAddressesAndHandsThePickedOneBack() {
        row("addresses", "consignee", "小林", "mobile", "13800138000", "area", "广东", "address", "1 号", "is_default", 1);
        row("addresses", "consignee", "林妈妈", "mobile", "13800138000", "area", "浙江,杭州,西湖区", "address", "文三路 2 号", "is_default", 0);
        AddressListActivity list = open(AddressListActivity.class, null);
        // The list is measured and laid out only once both rows are in the adapter, so child 1
        // exists and is the second address.
        RecyclerView rows = await(list.recyclerView, 2);
        assertEquals("浙江,杭州,西湖区 文三路 2 号", text(rows, 1, R.id.end_time_tv));
        rows.getChildAt(1).findViewById(R.id.edit_iv).performClick();
        // The edit icon opens the form with the row's id; the second row inserted here is id 2.
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("AddressId", 0));
        // Tapping the row itself, rather than its edit icon, picks the address: the screen sets
        // RESULT_OK with the consignee's name and finishes.
        rows.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("林妈妈", shadowOf(list).getResultIntent().getStringExtra("nick_name"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void anAddressWithAShortNumberShowsItAndItsAddress() {
        row("addresses", "consignee", "小林", "mobile", "88886666", "area", "广东", "address", "1 号", "is_default", 1);
        RecyclerView rows = await(open(AddressListActivity.class, null).recyclerView, 1);
        // An eight-digit number is shown as it is; the two views are joined by one space, so a
        // single assertion checks both.
        assertEquals("88886666 广东 1 号", text(rows, 0, R.id.title2_tv) + " " + text(rows, 0, R.id.end_time_tv));
    }

    @Test
    public void addressIsSavedWithItsRegionsThenEditedAndDeleted() {
        row("addresses", "consignee", "林妈妈", "mobile", "13800138000", "is_default", 1);
        AddressAddActivity add = open(AddressAddActivity.class, null);
        add.findViewById(R.id.rec_region_v).performClick();
        // The region dialog opens at level 1. Each round waits until the dialog shows that level,
        // then taps the first entry, which moves it to the next level. After three picks, the
        // region text is the three chosen names joined by commas.
        for (int level = 1; level <= 3; level++) {
            int shown = level;
            ServerRule.await(() -> add.regionDialog.level == shown);
            await(add.regionDialog.addressList, 1).getChildAt(0).performClick();
        }
        assertEquals("广东,广州,天河区", add.regionText.getText().toString());
        add.receiverEdit.setText("小林");
        add.addressEdit.setText("体育西路 1 号");
        // a harmless mistake: the phone is left empty, so nothing is sent (only the save is toasted)
        add.findViewById(R.id.login_btn).performClick();
        add.phoneEdit.setText("13800138000");
        add.defaultSwitch.performClick();
        add.findViewById(R.id.login_btn).performClick();
        ServerRule.await(add::isFinishing);
        // One toast over both taps: the count covers the whole test.
        assertEquals(1, ShadowToast.shownToastCount());
        // The saved address is row 2, after the one inserted at the start; saving it as the
        // default cleared is_default on row 1.
        JsonObject saved = server.store().find("addresses", 2);
        assertEquals("广东,广州,天河区", saved.get("area").getAsString());
        assertEquals(1, saved.get("is_default").getAsInt());
        assertEquals(0, server.store().find("addresses", 1).get("is_default").getAsInt());

        Intent edit = new Intent().putExtra("AddressId", 2);
        AddressAddActivity editor = open(AddressAddActivity.class, edit);
        ServerRule.await(() -> editor.receiverEdit.getText().toString().equals("小林"));
        // The title bar's right view asks for deletion, and the confirm button in the dialog sends
        // it; only the first row is left.
        editor.getTitleBar().getRightView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        ServerRule.await(editor::isFinishing);
        assertEquals(1, server.store().table("addresses").size());
    }

    @Test
    public void listsAndTheAddressFormBehindAGatewayErrorPageStayUp() throws Exception {
        // gateway() repoints api.host for the rest of the test; ServerRule's after() restores the
        // setting.
        HttpServer gateway = gateway();
        List<MyActivity> lists = List.of(open(AddressListActivity.class, null), open(MsgActivity.class, null),
                open(NoticeActivity.class, null), open(FollowActivity.class, null));
        AddressAddActivity add = open(AddressAddActivity.class, new Intent().putExtra("AddressId", 1));
        // Every request must have had its 502 answer and run its callbacks before the dialogs are
        // counted.
        answered();
        gateway.stop(0);
        for (MyActivity list : lists) {
            // mDialogTotal must be zero here: no screen may be left with a dialog open after its
            // failed call.
            assertEquals(0, list.mDialogTotal);
        }
        // No region data came back, so the picker's list stays empty.
        assertEquals(0, add.regionDialog.adapter.getItemCount());
    }

    @Test
    public void screensOpenedOrTappedBehindAGatewayErrorPageStayUp() throws Exception {
        HttpServer gateway = gateway();
        ArticleActivity article = open(ArticleActivity.class, new Intent().putExtra("id", 1).putExtra("type", 2));
        // the like goes through ApiClient.enqueue: AuthRedirectCallback reads the page first
        article.fabIcon.performClick();
        article.webMenuView.performClick();
        VideoWorkActivity video = open(VideoWorkActivity.class, new Intent().putExtra("", 4));
        video.followTv.performClick();
        PassWordUpdateActivity password = open(PassWordUpdateActivity.class, null);
        password.findViewById(R.id.login_btn).performClick();
        List<MyActivity> screens = List.of(article, video, password,
                open(NoticeShowActivity.class, new Intent().putExtra("id", 1)),
                open(CommentsActivity.class, new Intent().putExtra("good_id", "1")),
                open(Group2Activity.class, new Intent().putExtra("return_type", "setprivacy")),
                open(PopularizesActivity.class, null), open(UserInfoActivity.class, null));
        answered();
        gateway.stop(0);
        // Each screen must be left with no dialog open, and none may have finished itself because
        // of the error page.
        for (MyActivity screen : screens) {
            assertEquals(0, screen.mDialogTotal);
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void deletingAnAddressAfterTheLoginEndedKeepsTheScreen() throws Exception {
        row("addresses", "consignee", "小林", "mobile", "13800138000", "area", "广东", "address", "1 号", "is_default", 1);
        AddressAddActivity editor = open(AddressAddActivity.class, new Intent().putExtra("AddressId", 1));
        ServerRule.await(() -> editor.receiverEdit.getText().toString().equals("小林"));
        // the account logged in on another phone meanwhile: the delete is answered 401
        server.store().find("users", 1).addProperty("token", "tyn-other-phone");
        editor.getTitleBar().getRightView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // There is no await because the check is that nothing happens: half a second of real time
        // for the call, then one idle to run its answer.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
    }

    @Test
    public void favouritesOpenTheGoodsDetail() {
        row("favourites", "goods_id", 1, "createtime", 100);
        row("favourites", "goods_id", 3, "createtime", 200);
        CollectListActivity favourites = open(CollectListActivity.class, null);
        RecyclerView rows = await(favourites.recyclerView, 2);
        // Row 0 shows goods 3, the favourite with the later createtime of 200 against 100, so the
        // list is newest first. Row 1 is therefore goods 1.
        assertEquals(server.store().find("goods", 3).get("title").getAsString(), text(rows, 0, R.id.good_title));
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goods id is handed on as a string extra, not an int.
        assertEquals("1", detail.getStringExtra("good_id"));
    }

    @Test
    public void aShownFavouriteStillOpensWhenTheReloadOnReturnFails() {
        row("favourites", "goods_id", 1, "createtime", 100);
        ActivityController<CollectListActivity> screen = Robolectric.buildActivity(CollectListActivity.class).setup();
        CollectListActivity favourites = screen.get();
        await(favourites.recyclerView, 1);
        // The pause and resume run while the server is out of reach, so the reload on resume
        // fails, and the row shown before must still open its goods.
        server.offline(() -> screen.pause().resume());
        ServerRule.await(() -> favourites.mDialogTotal == 0);
        favourites.recyclerView.getChildAt(0).performClick();
        assertEquals("1", shadowOf(favourites).getNextStartedActivity().getStringExtra("good_id"));
    }

    @Test
    public void followsAndNoticesPullUpToTheirNextPage() {
        // Eleven authors, follows and notices are added, and the first page holds 10. A pull-up
        // then brings in the rest: 11 follows, and 13 notices, the 11 added plus two the store
        // already holds.
        for (int i = 0; i < 11; i++) {
            // Each author is a new user row, and its store id becomes the follow's follow_user_id.
            JsonObject author = server.store().insert("users", new Gson().fromJson("{nickname:'设计师" + i + "',avatar:''}", JsonObject.class));
            row("follows", "follow_user_id", author.get("id").getAsInt(), "createtime", 100 + i);
            row("notices", "type", "wdgg", "title", "公告" + i, "createtime", 1712016000 + i);
        }
        FollowActivity follows = open(FollowActivity.class, null);
        NoticeActivity notices = open(NoticeActivity.class, null);
        ServerRule.await(() -> follows.followList.size() == 10 && notices.list.size() == 10);
        ShopTest.pull(follows, true);
        ShopTest.pull(notices, true);
        ServerRule.await(() -> follows.followList.size() == 11 && notices.list.size() == 13);
    }

    @Test
    public void followsOpenTheAuthorsWorks() {
        row("follows", "follow_user_id", 400, "createtime", 100);
        row("follows", "follow_user_id", 401, "createtime", 200);
        FollowActivity follows = open(FollowActivity.class, null);
        RecyclerView rows = await(follows.wrapRecyclerView, 2);
        // Row 0 is the follow with createtime 200, of user 401, so tapping row 1 opens the works
        // of user 400.
        assertEquals("木子工作室", text(rows, 0, R.id.nick_tv));
        rows.getChildAt(1).performClick();
        Intent works = shadowOf(follows).getNextStartedActivity();
        assertEquals(WorksActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(400, works.getIntExtra("user_id", 0));
    }

    @Test
    public void messagesAreListedNewestFirst() {
        // No rows are inserted: the two messages shown come from the store's initial data.
        MsgActivity messages = open(MsgActivity.class, null);
        RecyclerView rows = await(messages.orderRecyclerView, 2);
        assertEquals("订单已发货", text(rows, 0, R.id.title_tv));
        assertEquals("2024-04-01 08:00", text(rows, 1, R.id.time_tv));
    }

    @Test
    public void aFailedLoadMoreOfMessagesAsksForTheSamePageAgain() {
        // Ten messages fill the first page, so the pull asks for page 2; with the two messages
        // already in the store, the full list is 12.
        for (int i = 0; i < 10; i++) {
            row("messages", "source", 1, "type", 2, "title", "消息" + i, "content", "", "createtime", 1712016000 - i);
        }
        MsgActivity messages = open(MsgActivity.class, null);
        ServerRule.await(() -> messages.list.size() == 10);
        // The pull runs while the server is out of reach, so the request for page 2 fails.
        server.offline(() -> ShopTest.pull(messages, true));
        // the failure came; the footer goes back before the next pull
        ServerRule.await(() -> messages.mDialogTotal == 0);
        // Two seconds of looper time pass so that work posted with a delay runs before the next
        // pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShopTest.pull(messages, true);
        // Reaching 12 means the retry asked for page 2 again, not page 3.
        ServerRule.await(() -> messages.list.size() == 12);
    }

    @Test
    public void shownNoticesAndFollowsStillOpenWhenTheReloadOnReturnFails() {
        row("follows", "follow_user_id", 400, "createtime", 100);
        ActivityController<NoticeActivity> noticeScreen = Robolectric.buildActivity(NoticeActivity.class).setup();
        ActivityController<FollowActivity> followScreen = Robolectric.buildActivity(FollowActivity.class).setup();
        NoticeActivity notices = noticeScreen.get();
        FollowActivity follows = followScreen.get();
        await(notices.recyclerView, 2);
        await(follows.wrapRecyclerView, 1);
        server.offline(() -> {
            noticeScreen.pause().resume();
            followScreen.pause().resume();
        });
        // Both failed reloads must have closed their dialogs before the rows shown earlier are
        // tapped.
        ServerRule.await(() -> notices.mDialogTotal + follows.mDialogTotal == 0);
        notices.recyclerView.getChildAt(1).performClick();
        // Notice row 1 opens notice id 2, and the single follow opens the works of user 400.
        assertEquals(2, shadowOf(notices).getNextStartedActivity().getIntExtra("id", 0));
        follows.wrapRecyclerView.getChildAt(0).performClick();
        assertEquals(400, shadowOf(follows).getNextStartedActivity().getIntExtra("user_id", 0));
    }

    @Test
    public void aNoticeOpensInTheWebView() {
        NoticeActivity notices = open(NoticeActivity.class, null);
        await(notices.recyclerView, 2).getChildAt(1).performClick();
        Intent show = shadowOf(notices).getNextStartedActivity();
        NoticeShowActivity notice = open(NoticeShowActivity.class, show);
        // The notice screen loads the notice by the id in the intent, then puts its content into
        // the web view as data with a base URL.
        ServerRule.await(() -> notice.titleView.getText().toString().equals("金豆使用规则调整"));
        assertTrue(shadowOf(notice.webView).getLastLoadDataWithBaseURL().data.contains("抵扣运费"));
    }

    @Test
    public void feedbackSendsTheUploadedImages() throws Exception {
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        feedback.findViewById(R.id.choose_pic_iv).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        ImageSelectActivity select = open(ImageSelectActivity.class, pick);
        for (String name : new String[]{"a.png", "b.png"}) {
            // Each image is a three-byte file in its own temporary directory, added to the
            // picker's image list by its path.
            File image = new File(Files.createTempDirectory("img").toFile(), name);
            Files.write(image.toPath(), new byte[]{1, 2, 3});
            select.allImages.add(image.getPath());
        }
        select.showAlbum(null);
        // Both images are selected and confirmed; the feedback list must then hold two entries
        // before the form is sent.
        await(select.recyclerView, 2).getChildAt(0).performClick();
        select.recyclerView.getChildAt(1).performClick();
        select.findViewById(R.id.btn_media_select_confirm).performClick();
        await(feedback.imageRecycler, 2);
        feedback.titleEdit.setText("发货慢");
        feedback.descEdit.setText("希望快一点");
        feedback.findViewById(R.id.login_btn).performClick();
        ServerRule.await(feedback::isFinishing);
        String images = server.store().find("feedback", 1).get("images").getAsString();
        // The saved images field starts with the server's upload URL, and the server stored both
        // files.
        assertTrue(images.startsWith(server.server.url() + "/uploads/"));
        assertEquals(2, server.store().files.size());
    }

    @Test
    public void feedbackKeepsNoPictureOverTheLimit() throws Exception {
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        // eight pictures are in; two more come (the picker opened twice before the uploads came back)
        feedback.imagePaths.addAll(Collections.nCopies(8, "/uploads/old.png"));
        feedback.findViewById(R.id.choose_pic_iv).performClick();
        OrderTest.pickImages(feedback);
        // Polls the latest toast text until the limit message appears; the list is then held at 9,
        // so one of the two new pictures was dropped.
        ServerRule.await(() -> "限制上传9张".equals(OrderTest.toast()));
        assertEquals(9, feedback.imagePaths.size());
    }

    /** Puts a gateway before the shop that answers each call with its own error page. */
    private static HttpServer gateway() throws IOException {
        // Port 0 takes a free port on the loopback address, and a backlog of 0 leaves the system
        // default.
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes();
            // The declared length is the exact byte count, so the client reads one complete body.
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        // Points the app at the gateway until ServerRule's after() puts the previous setting back.
        System.setProperty("api.host", "http://127.0.0.1:" + gateway.getAddress().getPort());
        return gateway;
    }

    /** Waits until every call the app sent has its answer, and runs the answers. */
    private static void answered() throws Exception {
        // ApiClient's Retrofit is read from a private static field, and its call factory is cast
        // to OkHttpClient to reach the dispatcher that counts calls in flight.
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
        // Zero running calls means each request got its answer; idling then runs the callbacks
        // those answers posted to the main looper.
        ServerRule.await(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fields come as name and value pairs, and an odd count throws ArrayIndexOutOfBoundsException
     * at the last name. Each value goes through Gson, so numbers stay numbers; user_id 1 is set
     * first, and a pair naming user_id replaces it.
     */
    private void row(String table, Object... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", 1);
        for (int i = 0; i < fields.length; i += 2) {
            row.add((String) fields[i], new Gson().toJsonTree(fields[i + 1]));
        }
        server.store().insert(table, row);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and makes the window visible; a null intent
        // leaves Robolectric to build a default one.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the list shows count rows, and lays them out. */
    private static RecyclerView await(RecyclerView list, int count) {
        // The wait is only on the adapter's count, since the rows exist as children only after the
        // measure and layout below.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView rows, int index, int id) {
        // index is the position of a laid-out child view, not an adapter position.
        return ((TextView) rows.getChildAt(index).findViewById(id)).getText().toString();
    }
}
