/*
 * Drives the shop's screens under Robolectric against the ServerRule's HTTP server and its
 * in-memory store. Each test opens an activity, waits with await until the fields filled by server
 * answers are set, clicks views, and then checks either the intent of the next started screen or
 * the rows left in the store. The static helpers do the shared steps: open a screen with a chosen
 * page size, lay out a RecyclerView so its holders exist, pull the refresh layout and read the
 * next started activity. Several tests edit store tables before a screen opens, so that screen's
 * first load already sees the change. Some tests point the api.host system property at an
 * unreachable port or at a relay server.
 */
package com.ralmetra.xper3;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.ImagePreviewActivity;
import com.quavenia.ui.view.JXInitActivity;
import com.ralmetra.xper3.ui.act.SearchActivity;
import com.ralmetra.xper3.ui.act.buy.CommentsActivity;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;
import com.ralmetra.xper3.ui.act.buy.GoodListActivity;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;
import com.ralmetra.xper3.ui.act.buy.OrderTest;
import com.ralmetra.xper3.ui.act.user.LoginFastActivity;
import com.ralmetra.xper3.ui.dialog.SizeActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapter.CommentAdapter;
import app.adapter.GoodCateAdapter;
import app.adapter.SpecGroupAdapter;
import app.misc.ApiClient;
import app.ui.fragment.CateChildFragment;
import app.ui.fragment.CateFragment;
import app.ui.fragment.HomeFragment;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.ralmetra.xper3.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's screens, from HomeActivity's tabs against the server stand-in. */
@RunWith(HostRunner.class)
public class ShopTest {

    /**
     * Gives each test its own ServerRule: store() holds the tables the tests read and edit, and
     * server is the HTTP server whose url() the relay test forwards to.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The screen, its lists paged by pageSize. */
    static <T extends MyActivity> T open(Class<T> type, Intent intent, int pageSize) {
        // The activity is only built here, not yet created, so the page size set next is already
        // in place when setup() runs the lifecycle and the screen's first page is requested.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().pageSize = pageSize;
        return controller.setup().get();
    }

    static <T extends MyActivity> T open(Class<T> type, Intent intent) {
        // Uses a page size of 10 when the test does not care about paging.
        return open(type, intent, 10);
    }

    /** The next screen started: its class, and the intent with its extras. */
    static Intent next(Class<?> type) {
        // A click may start the next screen only after a server answer, so this waits without
        // consuming; getNextStartedActivity then consumes it, and a later call sees the screen
        // started after it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. The exact 1080x1920 size decides which
        // positions get bound; a position outside that area still gives null.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Pulls the screen's list down (refresh) or up (load more). */
    public static void pull(Activity screen, boolean more) {
        // Assumes the screen has a RefreshLayout under R.id.refreshLayout.
        RefreshLayout layout = screen.findViewById(R.id.refreshLayout);
        if (more) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        // The pull starts an animation whose steps are posted with delays, so two seconds of
        // main-looper time are run here; this lets the refresh or load-more callback fire before
        // the caller's await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Reads the table from the store on each call, so every check sees the rows as they are at
     * that moment.
     */
    List<JsonObject> carts() {
        return server.store().table("carts");
    }

    GoodDetailActivity detail(String goodId) {
        // Favourites and the cart need a logged-in user, so the seed login is saved before the
        // screen opens; the wait that follows holds until the good's details have come back.
        ApiClient.saveLoginInfo("13800138000", "1", "tyn-seed-token-1", "", 1, 1);
        GoodDetailActivity detail = open(GoodDetailActivity.class, new Intent().putExtra("good_id", goodId));
        await(() -> detail.info != null);
        return detail;
    }

    @Test
    public void homeTab() {
        // A null intent opens the home screen on its first tab, which is fragments[0].
        HomeActivity home = open(HomeActivity.class, null);
        HomeFragment tab = (HomeFragment) home.fragments[0];
        // Both fields come from the home page answer, so waiting on them makes sure the whole
        // answer has been applied.
        await(() -> tab.goods3List != null && tab.vipGoodId != null);
        assertEquals(2, tab.bannerList.size());
        // Taking one of the two banners out of the store and then pulling to refresh proves the
        // refresh asks the server again: the count goes from 2 to 1.
        server.store().table("banners").remove(0);
        pull(home, false);
        await(() -> tab.bannerList.size() == 1);
        row(tab.zuojiRecycler, 1).itemView.performClick();
        assertEquals("1", next(GoodDetailActivity.class).getStringExtra("good_id"));
        // The VIP picture opens good 4 and marks the detail screen with IsVipGood set to 1.
        tab.vipImage.performClick();
        Intent vip = next(GoodDetailActivity.class);
        assertEquals("4", vip.getStringExtra("good_id"));
        assertEquals(1, vip.getIntExtra("IsVipGood", 0));
        tab.changeMoreText.performClick();
        next(GoodListActivity.class);
        tab.searchEnterLayout.performClick();
        next(SearchActivity.class);
    }

    @Test
    public void theAdImageDoesNothingWhileTheHomePageFailsToLoad() {
        // Port 1 on loopback refuses connections, so the home page load fails; the wait on
        // mDialogTotal reaching 0 marks the point where that failure has been handled.
        System.setProperty("api.host", "http://127.0.0.1:1");
        HomeActivity home = open(HomeActivity.class, null);
        HomeFragment tab = (HomeFragment) home.fragments[0];
        await(() -> home.mDialogTotal == 0);
        // With no home answer there is no good behind the ad picture, and the test expects no
        // screen to start.
        tab.adGoodImage.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theHomePageLeftBeforeItsAnswerCameDropsTheAnswer() throws Exception {
        // a slow link: the shop's answers come through only after the user has left the home page
        CountDownLatch left = new CountDownLatch(1);
        // Counts the requests the relay received and the answers it sent, so the end of the test
        // can wait until every request has had its answer.
        AtomicInteger asked = new AtomicInteger(), answered = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port; the port actually used is read back
        // when api.host is set.
        HttpServer link = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler forwards each request to the ServerRule's server with the same path and
        // query, and then holds the answer until the latch opens.
        link.createContext("/", exchange -> {
            asked.incrementAndGet();
            HttpURLConnection shop = (HttpURLConnection) new URL(server.server.url() + exchange.getRequestURI()).openConnection();
            // Only the first value of each request header is copied.
            exchange.getRequestHeaders().forEach((name, values) -> shop.setRequestProperty(name, values.get(0)));
            shop.setDoOutput(true);
            shop.getOutputStream().write(exchange.getRequestBody().readAllBytes());
            // The answer is read from the shop at once; only its delivery to the app is held back,
            // so the delay is entirely on the relay's side.
            byte[] answer = shop.getInputStream().readAllBytes();
            try {
                left.await();
            } catch (InterruptedException e) {
                // HttpHandler.handle may only throw IOException, so the interruption is wrapped in
                // one.
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(shop.getResponseCode(), answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            answered.incrementAndGet();
        });
        link.start();
        System.setProperty("api.host", "http://127.0.0.1:" + link.getAddress().getPort());
        // The home screen is created and torn down completely before any answer reaches it.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        left.countDown();
        // Waits until every forwarded request has been answered. The sleep gives the client
        // threads time to post their callbacks, and the idle runs those callbacks on the main
        // looper against the destroyed screen; the test passes if none of them throws.
        await(() -> answered.get() > 0 && answered.get() == asked.get());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // A delay of 0 stops the relay at once.
        link.stop(0);
    }

    @Test
    public void categoryTab() {
        HomeActivity home = open(HomeActivity.class, null);
        // Clicking the second tab-bar item shows the category tab, which is fragments[1].
        home.tabBar.getChildAt(1).performClick();
        CateFragment tab = (CateFragment) home.fragments[1];
        await(() -> tab.categories != null);
        assertEquals(2, tab.categories.size());
        // The pager's first page is a CateChildFragment holding the child categories of the first
        // top category.
        CateChildFragment child = (CateChildFragment) tab.pagerAdapter.getItem(0);
        await(() -> child.categories != null);
        assertEquals(2, child.categories.size());
        // Each category row holds its own nested list of third-level categories; clicking the
        // first one starts the goods list, which the test then opens with the intent it received.
        GoodCateAdapter.GoodCateViewHolder dresses = (GoodCateAdapter.GoodCateViewHolder) row(child.recyclerView, 0);
        row(dresses.thirdCateList, 0).itemView.performClick();
        GoodListActivity list = open(GoodListActivity.class, next(GoodListActivity.class));
        await(() -> list.goodAdapter.getItemCount() == 2);
    }

    @Test
    public void anEmptyCategoryListShowsNoPages() {
        // With the categories table emptied, the tab must still set up its pager adapter, with no
        // pages.
        server.store().table("categories").clear();
        HomeActivity home = open(HomeActivity.class, null);
        home.tabBar.getChildAt(1).performClick();
        CateFragment tab = (CateFragment) home.fragments[1];
        // mDialogTotal falling back to 0 shows the empty answer has been handled before the page
        // count is checked.
        await(() -> tab.pagerAdapter != null && home.mDialogTotal == 0);
        assertEquals(0, tab.pagerAdapter.getCount());
    }

    @Test
    public void categoryPagesAreRecreatedWithTheirCategory() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().tabBar.getChildAt(1).performClick();
        CateFragment tab = (CateFragment) home.get().fragments[1];
        await(() -> tab.categories != null);
        // Keeps the ids of the first two categories, joined by a space, in pager order.
        String ids = tab.categories.get(0).getId() + " " + tab.categories.get(1).getId();
        StringBuilder recreated = new StringBuilder();
        // After recreate(), the CateChildFragments the fragment manager restores are listed in its
        // order. The joined cateIds must match the string above exactly, so there must be exactly
        // two pages, in the same order, each keeping its own category.
        for (Fragment fragment : home.recreate().get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CateChildFragment) {
                recreated.append(recreated.length() > 0 ? " " : "").append(((CateChildFragment) fragment).cateId);
            }
        }
        assertEquals(ids, recreated.toString());
    }

    @Test
    public void goodsList() {
        // The goodlist extra picks the list to load, and a page size of 3 makes the list need a
        // second page for its fourth good.
        GoodListActivity list = open(GoodListActivity.class, new Intent().putExtra("goodlist", 1), 3);
        // nextPage being true after a full first page of 3 is what allows the load-more further
        // down.
        await(() -> list.goodAdapter.getItemCount() == 3 && list.nextPage);
        list.priceTab.performClick();
        // The price tab reloads the list in a new order; good 2 coming first shows the new order
        // is in place.
        await(() -> list.goods.size() == 3 && list.goods.get(0).getId() == 2);
        pull(list, true);
        // Load-more appends the fourth good (id 3) after the first three instead of replacing
        // them.
        await(() -> list.goods.size() == 4);
        assertEquals(3, list.goods.get(3).getId());
        row(list.goodList, 1).itemView.performClick();
        assertEquals("1", next(GoodDetailActivity.class).getStringExtra("good_id"));
    }

    @Test
    public void aGoodTappedWhileTheListReloadsIsTheOneShown() {
        GoodListActivity list = open(GoodListActivity.class, null, 3);
        await(() -> list.goodAdapter.getItemCount() == 3);
        // The click comes straight after the price tab, before the re-sorted list has come back.
        // Row 1 still shows the old order, where it holds good 3, and that is the good that must
        // open.
        list.priceTab.performClick();
        row(list.goodList, 1).itemView.performClick();
        assertEquals("3", next(GoodDetailActivity.class).getStringExtra("good_id"));
    }

    @Test
    public void aFailedLoadMoreOfGoodsAsksForTheSamePageAgain() {
        GoodListActivity list = open(GoodListActivity.class, null, 3);
        await(() -> list.goodAdapter.getItemCount() == 3);
        // server.offline runs the pull while the server cannot be reached, so this load-more
        // fails.
        server.offline(() -> pull(list, true));
        // the failure came; the footer goes back before the next pull
        await(() -> list.mDialogTotal == 0);
        // Runs two more seconds of looper time so the footer's animation ends and the next pull
        // can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pull(list, true);
        // The second pull yields the fourth good, the one on page 2, so the failed pull left the
        // page counter where it was.
        await(() -> list.goods.size() == 4);
    }

    @Test
    public void search() {
        SearchActivity search = open(SearchActivity.class, null);
        // The keyword entered here is expected to lead the history shown the next time the search
        // screen opens.
        search.keywordEdit.setText("碎花");
        search.findViewById(R.id.search_go_btn).performClick();
        GoodListActivity list = open(GoodListActivity.class, next(GoodListActivity.class));
        await(() -> list.goodAdapter.getItemCount() == 2);
        list.searchBar.performClick();
        // The goods list's search bar opens a new search screen, whose history starts with the
        // last keyword searched.
        assertEquals("碎花", open(SearchActivity.class, next(SearchActivity.class)).history.get(0));
    }

    @Test
    public void goodsDetail() {
        GoodDetailActivity detail = detail("5");
        assertEquals("￥159.00", detail.sellingPriceText.getText().toString());
        // Each click on the favourite text toggles it, and the text changes only once the server
        // has confirmed the change.
        detail.favoriteText.performClick();
        await(() -> "已收藏".contentEquals(detail.favoriteText.getText()));
        detail.favoriteText.performClick();
        await(() -> "收藏".contentEquals(detail.favoriteText.getText()));
        // Two add-to-cart clicks leave a single cart row with num 2: a repeated add raises the
        // count of the existing row instead of adding a second row.
        detail.addCartButton.performClick();
        detail.addCartButton.performClick();
        await(() -> carts().size() == 1 && carts().get(0).get("num").getAsInt() == 2);
        detail.buyNowButton.performClick();
        // Buy-now passes the cart row ids as a comma-separated string in CartIds; here that is the
        // single id "2".
        assertEquals("2", next(OrderCreateActivity.class).getStringExtra("CartIds"));
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> images = detail.banner.getAdapter();
        // A banner holder bound at adapter position 1 opens the preview at imageIndex 0, so the
        // index sent is not the raw adapter position.
        RecyclerView.ViewHolder first = images.createViewHolder(detail.banner, 0);
        images.bindViewHolder(first, 1);
        first.itemView.performClick();
        assertEquals(0, next(ImagePreviewActivity.class).getIntExtra("imageIndex", -1));
        detail.commentsText.performClick();
        assertEquals("5", next(CommentsActivity.class).getStringExtra("good_id"));
        detail.kefuText.performClick();
        next(JXInitActivity.class);
        detail.cartText.performClick();
        // The cart text opens the home screen with home set to 3, the tab index of the cart.
        assertEquals(3, next(HomeActivity.class).getIntExtra("home", 0));
    }

    @Test
    public void aGoodWithoutStockIsNotBought() {
        // Sets the stock of the first stock row of good 3 to 0 before its detail is loaded.
        server.store().find("goods", 3).getAsJsonArray("stock").get(0).getAsJsonObject().addProperty("stock", 0);
        detail("3").buyNowButton.performClick();
        // The toast's text is read from its view's android.R.id.message, since the toast is shown
        // with its own view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("无库存了~", toast.getText().toString());
        assertTrue(carts().isEmpty());
    }

    @Test
    public void buyingAGoodWhoseDetailFailedDoesNothing() {
        // Good 99 is not in the store, so the detail load fails and info stays unset; neither
        // button may then create a cart row.
        GoodDetailActivity detail = open(GoodDetailActivity.class, new Intent().putExtra("good_id", "99"));
        await(() -> detail.mDialogTotal == 0);
        detail.buyNowButton.performClick();
        detail.addCartButton.performClick();
        assertTrue(carts().isEmpty());
    }

    @Test
    public void aLoggedOutFavouriteOpensTheLogin() {
        GoodDetailActivity detail = detail("5");
        // The login is cleared after the detail has loaded, so only the favourite click finds the
        // user logged out.
        MyApplication.clearLoginInfo();
        detail.favoriteText.performClick();
        next(LoginFastActivity.class);
    }

    @Test
    public void aFavouriteWithoutTheNetworkSaysTheRequestFailed() {
        GoodDetailActivity detail = detail("5");
        // Stopping the server makes the favourite request fail, which shows the network-failure
        // toast.
        server.server.stop();
        detail.favoriteText.performClick();
        await(() -> "请求失败，请检查网络".equals(OrderTest.toast()));
    }

    @Test
    public void specs() {
        detail("1").sizeText.performClick();
        SizeActivity size = open(SizeActivity.class, next(SizeActivity.class));
        await(() -> size.specsAdapter.getItemCount() == 2);
        // Picks option 1 in each of the two spec groups; every group row holds its own nested list
        // of options.
        for (int group = 0; group < 2; group++) {
            row(((SpecGroupAdapter.SpecGroupHolder) row(size.specsRecycler, group)).specRecycler, 1).itemView.performClick();
        }
        // The stock shown is that of the stock row matching the chosen options.
        await(() -> "库存 8件".contentEquals(size.stockText.getText()));
        size.quantityInput.setText("3");
        size.buyButton.performClick();
        assertEquals("1", next(OrderCreateActivity.class).getStringExtra("CartIds"));
        JsonObject cart = carts().get(0);
        assertEquals(3, cart.get("num").getAsInt());
        // The size screen's buy writes a cart row marked temp, holding the chosen quantity and the
        // matched spec row.
        assertTrue(cart.get("temp").getAsBoolean());
        assertEquals(4, cart.get("spec_id").getAsInt()); // 蓝色 M, the good's fourth stock row
    }

    @Test
    public void comments() {
        // A page size of 1 splits the good's two reviews over two pages, so the second one only
        // comes with the load-more.
        CommentsActivity comments = open(CommentsActivity.class, new Intent().putExtra("good_id", "1"), 1);
        await(() -> comments.adapter.getItemCount() == 1 && comments.nextPage);
        pull(comments, true);
        await(() -> comments.adapter.getItemCount() == 2);
        picturesGoWithTheirReview(comments.adapter, comments.commentList);
        // The detail screen's review list is checked the same way, since it has its own adapter.
        GoodDetailActivity detail = detail("1");
        picturesGoWithTheirReview(detail.commentAdapter, detail.commentList);
    }

    /** A row that showed the older review's pictures, bound to the newer one without: it lists none. */
    static void picturesGoWithTheirReview(CommentAdapter adapter, RecyclerView list) {
        // A single holder is reused: binding it first to position 1 (the review with one picture)
        // and then to position 0 (the review without pictures) must leave no pictures from
        // position 1 in it.
        CommentAdapter.CommentHolder row = (CommentAdapter.CommentHolder) adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(1, row.imagesView.getAdapter().getItemCount());
        adapter.bindViewHolder(row, 0);
        assertTrue(row.imagesView.getAdapter() == null || row.imagesView.getAdapter().getItemCount() == 0);
    }
}
