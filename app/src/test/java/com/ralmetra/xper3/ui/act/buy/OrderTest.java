/*
 * Tests the buying flow against the ServerRule's store: the cart tab, order confirmation with
 * coupons, reduction and balance, payment, the order centre, order detail and reviews. Before each
 * test a user is logged in and two cart rows are added, rows 200 and 201 for goods 1 and 3.
 * Screens are chained by intent extras: the cart passes CartIds to OrderCreateActivity, the order
 * id goes on to PaymentActivity, and the WeChat entry screen then opens the order centre. Its
 * static helpers (opening a screen, picking two pictures, parsing a JSON row, reading a TextView,
 * the latest toast, a dialog view or a list row) are shared with AfterSaleCouponTest.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.ralmetra.xper3.HostRunner;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ServerRule;
import com.ralmetra.xper3.server.Store;
import com.ralmetra.xper3.ui.act.user.AddressListActivity;
import com.ralmetra.xper3.wxapi.WXPayEntryActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.time.Duration;

import app.adapter.CartItemHolder;
import app.misc.ApiClient;
import app.ui.fragment.CartFragment;
import app.ui.fragment.OrderListFragment;

import static com.ralmetra.xper3.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class OrderTest {

    /**
     * A fresh ServerRule for each test, so the cart rows added in logIn and any other edits start
     * again for every test.
     */
    @Rule
    public ServerRule server = new ServerRule();
    Application app;
    Store store;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        store = server.store();
        // The cart, orders and payments are requested for the logged-in user, so the seed login is
        // saved first.
        ApiClient.saveLoginInfo("13800138000", "1", "tyn-seed-token-1", "", 0, 1);
        // two goods in the cart (written as the goods detail's cartAdd writes them)
        store.table("carts").add(row("{id:200,user_id:1,goods_id:1,spec_id:1,num:1,temp:false}"));
        store.table("carts").add(row("{id:201,user_id:1,goods_id:3,spec_id:0,num:1,temp:false}"));
    }

    /**
     * The screen class is set on the given intent, so callers pass only the extras, which must be
     * an Intent and not null; the intent passed in is changed.
     */
    static <A extends Activity> A open(Class<A> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** picks two pictures in the picker the screen opened */
    public static void pickImages(Activity from) throws Exception {
        // Uses the intent of the screen started last from from, which must be the picture picker.
        // Each file is written with the first bytes of the PNG signature into the picker's cache
        // directory, its path is added to the selection, and confirming returns both pictures to
        // the caller.
        ImageSelectActivity select = open(ImageSelectActivity.class, shadowOf(from).getNextStartedActivity());
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(select.getCacheDir(), name);
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            select.selected.add(file.getPath());
        }
        select.findViewById(R.id.btn_media_select_confirm).performClick();
    }

    static JsonObject row(String json) {
        // Gson's JsonParser parses leniently, which lets the test rows use unquoted keys and
        // single-quoted strings.
        return new JsonParser().parse(json).getAsJsonObject();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** the text of the latest toast (ToastUtils shows it in its own view) */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null while no toast has been shown, so awaits compare with the constant on the
        // left.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static View dialogView(int id) {
        // Idles the main looper first, so a dialog opened by the preceding click is shown before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static View row(RecyclerView list, int position, int id) {
        // measure(0, 0) measures with an unspecified size; the 1000x4000 layout is tall enough to
        // bind the rows the tests click. An id of 0 returns the whole item view, any other id a
        // view inside the row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void cartTab() {
        // The home extra 3 opens the home screen on the cart tab, fragments[3].
        HomeActivity home = open(HomeActivity.class, new Intent().putExtra("home", 3));
        CartFragment cart = (CartFragment) home.fragments[3];
        await(() -> cart.adapter != null && cart.adapter.data.size() == 3);
        // Before select-all the total is ¥199.00; with every row selected it is ¥288.00.
        assertEquals("¥199.00", cart.totalPriceText.getText().toString());
        cart.selectAllBox.performClick();
        assertEquals("¥288.00", cart.totalPriceText.getText().toString());
        cart.recyclerView.layout(0, 0, 1000, 4000);
        CartItemHolder tee = (CartItemHolder) cart.recyclerView.findViewHolderForAdapterPosition(2);
        // Adding one more of good 3 raises the total from 288 to 377, so one unit costs 89; the
        // store's num for row 201 follows once the server answers, and the reduce button undoes
        // both.
        tee.addButton.performClick();
        assertEquals("¥377.00", cart.totalPriceText.getText().toString());
        await(() -> store.find("carts", 201).get("num").getAsInt() == 2);
        tee.reduceButton.performClick();
        assertEquals("¥288.00", cart.totalPriceText.getText().toString());
        await(() -> store.find("carts", 201).get("num").getAsInt() == 1);

        cart.payButton.performClick();
        Intent settle = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), settle.getComponent().getClassName());
        // With both rows selected, checkout passes their cart ids as "200,201".
        assertEquals("200,201", settle.getStringExtra("CartIds"));

        // The title bar's right view switches the cart to editing, where the pay button deletes.
        // After the tee's check box is clicked the button reads 删除(1), and pressing it leaves one
        // cart row.
        cart.getTitleBar().getRightView().performClick();
        tee.checkBox.performClick();
        assertEquals("删除(1)", cart.payButton.getText().toString());
        cart.payButton.performClick();
        await(() -> store.table("carts").size() == 1 && cart.adapter.data.size() == 2);
    }

    @Test
    public void cartPagesAreShownAndAResumeDoesNotRepeatThem() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("home", 3)).setup();
        CartFragment cart = (CartFragment) home.get().fragments[3];
        await(() -> cart.adapter != null && cart.adapter.data.size() == 3);
        // The page size is lowered after the first load, so the refresh that follows asks for one
        // row per page.
        cart.pageSize = 1;
        RefreshLayout layout = home.get().findViewById(R.id.refreshLayout1111);
        layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> cart.listData.size() == 1);
        layout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> cart.listData.size() == 2);
        // The adapter shows one item more than listData holds.
        assertEquals(3, cart.recyclerView.getAdapter().getItemCount());
        // Resuming reloads from page one, so listData drops back to 1 instead of repeating the
        // pages already shown.
        home.pause().resume();
        await(() -> cart.listData.size() == 1 && cart.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFailedLoadMoreOfTheCartAsksForTheSamePageAgain() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("home", 3)).setup();
        CartFragment cart = (CartFragment) home.get().fragments[3];
        await(() -> cart.adapter != null && cart.adapter.data.size() == 3);
        // the shop is out of reach for the pull
        System.setProperty("api.host", "http://127.0.0.1:1");
        ((RefreshLayout) home.get().findViewById(R.id.refreshLayout1111)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The failed load-more shows the request-failed toast and leaves page at 1, so the next
        // pull asks for the same page.
        await(() -> app.getString(R.string.request_fail).equals(toast()) && cart.page == 1);
    }

    @Test
    public void orderConfirmation() {
        // A default address is added first, so the confirmation screen fills it in without the
        // user picking one.
        store.table("addresses").add(row("{id:200,user_id:1,consignee:'小林',mobile:'13800138000',area:'广东 广州 天河区',address:'天河路1号',is_default:1}"));
        OrderCreateActivity create = open(OrderCreateActivity.class, new Intent().putExtra("CartIds", "200,201").putExtra("goodlist", true));
        // goods 288 + freight 10
        await(() -> text(create, R.id.total_money_tv).equals("￥298.00"));
        assertEquals(2, create.goodsAdapter.getItemCount());
        assertEquals("天河路1号", text(create, R.id.address));
        // The freight of 10.00 is shown in this field before any coupon is chosen.
        assertEquals("￥ 10.00", text(create, R.id.ticket_value));

        create.findViewById(R.id.bean_value).performClick();
        // Picking row 0 and confirming applies the coupon: the total falls from 298 to 288.
        row(create.couponDialog.ticketList, 0, 0).performClick();
        dialogView(R.id.login_btn).performClick();
        await(() -> text(create, R.id.total_money_tv).equals("￥288.00"));
        // The reduction check takes off another 5, giving 283, and the balance switch then brings
        // the amount due to 0.00.
        create.reductionCheck.performClick();
        await(() -> text(create, R.id.total_money_tv).equals("￥283.00"));
        create.beanSwitch.performClick();
        await(() -> text(create, R.id.total_money_tv).equals("￥0.00"));

        create.findViewById(R.id.reduction_iv).performClick();
        // The reduction icon opens a dialog holding a WebView, filled with loadDataWithBaseURL,
        // and its text holds the reduction rule.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wv_web_content) != null);
        assertTrue(shadowOf((WebView) dialogView(R.id.wv_web_content)).getLastLoadDataWithBaseURL().data.contains("立减"));

        create.findViewById(R.id.add_change_iv).performClick();
        // The address icon starts the address list for a result; receiveResult sends back a chosen
        // address, which the screen shows at once and then reprices.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("area", "浙江 杭州 西湖区")
                .putExtra("address", "西湖路2号").putExtra("nick_name", "小林").putExtra("mobile", "13800138000"));
        assertEquals("西湖路2号", text(create, R.id.address));
        await(() -> create.mDialogTotal == 0);

        // The order is submitted only after the repricing for the new address has ended.
        create.findViewById(R.id.order_sub_btn).performClick();
        await(() -> create.isFinishing());
        Intent pay = shadowOf(create).getNextStartedActivity();
        // The payment intent carries the new order's id as a string, which is used to find the
        // order in the store.
        JsonObject order = store.find("orders", Integer.parseInt(pay.getStringExtra("orderid")));
        // the balance paid it all
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("917.00", store.find("users", 1).get("balance").getAsString());
        // The coupon used is marked with status 1, and the cart rows ordered are removed.
        assertEquals(1, store.find("user_coupons", 1).get("status").getAsInt());
        assertTrue(store.table("carts").isEmpty());
    }

    @Test
    public void submittingWithNoAddressIsRefused() {
        OrderCreateActivity create = open(OrderCreateActivity.class, new Intent().putExtra("CartIds", "200,201"));
        await(() -> text(create, R.id.total_money_tv).equals("￥298.00"));
        // With no saved address the screen shows its no-address layout, and submitting is refused
        // with a toast.
        assertEquals(View.VISIBLE, create.addressNoLayout.getVisibility());
        create.findViewById(R.id.order_sub_btn).performClick();
        await(() -> "请选择收货地址".equals(toast()));
        // The orders table keeps its 3 rows and the screen stays open.
        assertTrue(store.table("orders").size() == 3 && !create.isFinishing());
        // leaving the confirmation of a buy-now deletes its cart rows
        create.onBackPressed();
        await(() -> store.table("carts").isEmpty());
    }

    @Test
    public void aRefusedFreightKeepsTheScreen() {
        OrderCreateActivity create = open(OrderCreateActivity.class, new Intent().putExtra("CartIds", "200,201"));
        await(() -> text(create, R.id.total_money_tv).equals("￥298.00"));
        // the goods left the cart meanwhile: the server has no freight for them
        store.table("carts").clear();
        create.findViewById(R.id.add_change_iv).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", "西湖路2号"));
        await(() -> create.mDialogTotal == 0);
        assertEquals("￥ 10.00", text(create, R.id.ticket_value));
    }

    @Test
    public void confirmingTheCouponsWithNonePickedTakesNoneAndTheCheckedOneCounts() {
        OrderCreateActivity create = open(OrderCreateActivity.class, new Intent().putExtra("CartIds", "200,201"));
        await(() -> text(create, R.id.total_money_tv).equals("￥298.00"));
        create.findViewById(R.id.bean_value).performClick();
        dialogView(R.id.login_btn).performClick();
        // Confirming with no coupon checked leaves couponId at -1.
        assertEquals(-1, create.couponId);
        // Checking row 0's check box (rather than clicking the row) and confirming also applies
        // the coupon: 298 falls to 288.
        row(create.couponDialog.ticketList, 0, R.id.check).performClick();
        dialogView(R.id.login_btn).performClick();
        await(() -> text(create, R.id.total_money_tv).equals("￥288.00"));
    }

    @Test
    public void noUsableCouponOpensNoDialog() {
        // With no coupons for the user, the coupon field shows a toast instead of opening the
        // dialog.
        store.table("user_coupons").clear();
        OrderCreateActivity create = open(OrderCreateActivity.class, new Intent().putExtra("CartIds", "200,201"));
        await(() -> text(create, R.id.total_money_tv).equals("￥298.00"));
        create.findViewById(R.id.bean_value).performClick();
        assertEquals("本次下单暂无优惠券", toast());
    }

    @Test
    public void payment() throws Exception {
        // An unpaid order (status 1) for the payment screen to load.
        store.table("orders").add(row("{id:200,user_id:1,status:1,total_price:'298.00',order_sn:'SN200'}"));
        PaymentActivity payment = open(PaymentActivity.class, new Intent().putExtra("orderid", "200"));
        await(() -> text(payment, R.id.total_price_tv).equals("￥ 298.00"));
        payment.findViewById(R.id.pay_wechat).performClick();
        payment.payButton.performClick();
        // Paying with WeChat stores a payment row holding a prepay_id.
        await(() -> store.table("payments").size() == 1 && store.find("payments", 1).has("prepay_id"));
        // the PayReq went to the SDK (there is no WeChat here to take it)
        await(() -> payment.mDialogTotal == 0);

        payment.findViewById(R.id.pay_alipay).performClick();
        payment.payButton.performClick();
        await(() -> store.table("payments").size() == 2);
        // The Alipay attempt stores a second payment row; the pause and the idle let its handling
        // end on the main looper, after which no screen has started and the order is still unpaid.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(payment).getNextStartedActivity());
        assertEquals(1, store.find("orders", 200).get("status").getAsInt());

        // WeChat's answer: paid
        Bundle answer = new Bundle();
        // A default PayResp is packed into the extras the entry screen reads, with a checksum
        // built from the content, SDK version and package given here.
        PayResp resp = new PayResp();
        resp.toBundle(answer);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        Intent wx = new Intent().putExtras(answer).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, pkg)).putExtra("_wxapi_command_type", 5);
        // The entry screen opens the order centre on order_status 2 and finishes itself.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, wx);
        Intent paid = shadowOf(entry).getNextStartedActivity();
        assertEquals(OrderCenterActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(2, paid.getIntExtra("order_status", 0));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payingWithoutAnOrderIsRefused() {
        // Without an orderid extra the payment screen stores no payment row, even after pay is
        // pressed.
        PaymentActivity payment = open(PaymentActivity.class, new Intent());
        payment.findViewById(R.id.pay_wechat).performClick();
        payment.payButton.performClick();
        await(() -> payment.mDialogTotal == 0);
        assertTrue(store.table("payments").isEmpty());
    }

    @Test
    public void orderCentre() {
        store.table("orders").add(row("{id:200,user_id:1,status:1,total_price:'89.00',order_sn:'SN200',coupon_ids:0,balance:'0.00'}"));
        OrderCenterActivity centre = open(OrderCenterActivity.class, new Intent());
        OrderListFragment all = centre.allFragment;
        // The centre's "all" list holds the store's three orders plus order 200, with order 200 in
        // row 0.
        await(() -> all.orders != null && all.orders.size() == 4);
        RecyclerView list = all.orderRecycler;
        assertEquals(View.VISIBLE, row(list, 0, R.id.btn_paynow).getVisibility());
        // Cancelling and confirming sets order 200 to status -1. The list reloads with a delete
        // button on that row and the pay-now button hidden, and deleting it leaves three orders.
        row(list, 0, R.id.btn_cancel).performClick();
        dialogView(R.id.tv_ui_confirm).performClick();
        await(() -> store.find("orders", 200).get("status").getAsInt() == -1 && !all.orders.isEmpty() && all.orders.get(0).getDelete_btn() == 1);
        assertEquals(View.GONE, row(list, 0, R.id.btn_paynow).getVisibility());
        row(list, 0, R.id.btn_del).performClick();
        await(() -> all.orders.size() == 3);
        // order 1 was shipped
        row(list, 2, R.id.btn_received).performClick();
        await(() -> store.find("orders", 1).get("status").getAsInt() == 4);

        centre.viewPager.setCurrentItem(4);
        // The fifth page lists the two orders the comment list shows.
        await(() -> centre.commentFragment.orders != null && centre.commentFragment.orders.size() == 2);
    }

    @Test
    public void twoOverlappingReloadsListEachOrderOnce() {
        store.table("orders").add(row("{id:200,user_id:1,status:1,total_price:'89.00',order_sn:'SN200',coupon_ids:0,balance:'0.00'}"));
        OrderCenterActivity centre = open(OrderCenterActivity.class, new Intent());
        OrderListFragment unpaid = centre.unpaidFragment;
        await(() -> centre.mDialogTotal == 0 && unpaid.orders != null && unpaid.orders.size() == 1);
        // a pull to refresh, and the tab shown before its answer came
        unpaid.reloadOrders();
        centre.viewPager.setCurrentItem(1);
        await(() -> centre.mDialogTotal == 0 && !unpaid.orders.isEmpty());
        assertEquals(1, unpaid.orders.size());
    }

    @Test
    public void orderListsAreRecreatedWithTheirType() {
        StringBuilder types = new StringBuilder();
        for (Fragment fragment : Robolectric.buildActivity(OrderCenterActivity.class).setup().recreate().get().getSupportFragmentManager().getFragments()) {
            types.append(fragment instanceof OrderListFragment ? ((OrderListFragment) fragment).orderType + "" : "");
        }
        // Five OrderListFragments are restored after recreate(), with types 0 to 4 in order.
        assertEquals("01234", types.toString());
    }

    @Test
    public void orderDetail() {
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderid", "1"));
        await(() -> text(detail, R.id.status_tv).equals("待收货"));
        assertEquals(2, detail.goodsAdapter.getItemCount());
        detail.deliveryButton.performClick();
        // Confirming the delivery dialog copies the order's tracking number to the clipboard.
        dialogView(R.id.btn_dialog_custom_ok).performClick();
        assertEquals("SF1000000001", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        detail.receivedButton.performClick();
        // Confirming receipt moves the order to the next state, which the status text then shows.
        dialogView(R.id.tv_ui_confirm).performClick();
        await(() -> text(detail, R.id.status_tv).equals("待评价"));
        row(detail.goodsRecycler, 1, R.id.after_sell).performClick();
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("2", refund.getStringExtra("good_id"));
        row(detail.goodsRecycler, 1, R.id.comment_tv).performClick();
        // The after-sale button sends good_id as a String, while the comment button sends it as an
        // int.
        assertEquals(2, shadowOf(detail).getNextStartedActivity().getIntExtra("good_id", 0));

        // An unpaid order with the fields the detail screen reads, so pay-now and cancel can be
        // checked.
        store.table("orders").add(row("{id:200,user_id:1,status:1,total_price:'89.00',order_sn:'SN200',coupon_ids:0,balance:'0.00',createtime:0,remarks:''}"));
        OrderDetailActivity unpaid = open(OrderDetailActivity.class, new Intent().putExtra("orderid", "200"));
        await(() -> text(unpaid, R.id.status_tv).equals("待付款"));
        unpaid.payNowButton.performClick();
        assertEquals("200", shadowOf(unpaid).getNextStartedActivity().getStringExtra("orderid"));
        unpaid.cancelButton.performClick();
        await(() -> text(unpaid, R.id.status_tv).equals("已取消"));
    }

    @Test
    public void review() throws Exception {
        // The review screen gets good 3 and its title as extras; the pictures come from the picker
        // opened by the picture button.
        CommentActivity comment = open(CommentActivity.class, new Intent().putExtra("good_id", 3).putExtra("GoodTitle", "真丝衬衫"));
        comment.findViewById(R.id.comment_pic_btn).performClick();
        pickImages(comment);
        await(() -> comment.images.size() == 2);
        comment.contentEdit.setText("面料很好");
        comment.findViewById(R.id.comment_submit_btn).performClick();
        await(comment::isFinishing);
        JsonObject review = store.table("comments").get(store.table("comments").size() - 1);
        // The newest comment row holds both pictures, and order 2 is set to status 5 after the
        // review.
        assertEquals(2, review.getAsJsonArray("images").size());
        assertEquals(5, store.find("orders", 2).get("status").getAsInt());
    }

    @Test
    public void reviewKeepsNoPictureOverTheLimit() throws Exception {
        CommentActivity comment = open(CommentActivity.class, new Intent().putExtra("good_id", 3).putExtra("GoodTitle", "真丝衬衫"));
        // eight pictures are in; two more come (the picker opened twice before the uploads came back)
        comment.images.addAll(Collections.nCopies(8, "/uploads/old.png"));
        comment.findViewById(R.id.comment_pic_btn).performClick();
        pickImages(comment);
        await(() -> "限制上传9张".equals(toast()));
        assertEquals(9, comment.images.size());
    }
}
