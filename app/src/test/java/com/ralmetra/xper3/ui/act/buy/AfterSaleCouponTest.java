/*
 * Tests the after-sale screens (picking a type, applying, the list, the detail and sending goods
 * back) and the coupon screens (coupon centre, my coupons) against the ServerRule's store, with a
 * user logged in before each test. It takes from OrderTest its static helpers for opening screens,
 * reading dialog views, picking two pictures, reading list rows, reading text and reading the
 * latest toast. Each test opens a screen with its intent extras, waits until the server-filled
 * fields are set, acts on views and dialogs, and then checks the store's returns, user_coupons and
 * coupons tables or the next started screen. The picture-limit tests put eight pictures in first
 * and then pick two.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ralmetra.xper3.HostRunner;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ServerRule;
import com.ralmetra.xper3.server.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

import app.adapter.TicketAdapter;
import app.misc.ApiClient;
import app.ui.fragment.TicketListFragment;

import static com.ralmetra.xper3.ServerRule.await;
import static com.ralmetra.xper3.ui.act.buy.OrderTest.dialogView;
import static com.ralmetra.xper3.ui.act.buy.OrderTest.open;
import static com.ralmetra.xper3.ui.act.buy.OrderTest.pickImages;
import static com.ralmetra.xper3.ui.act.buy.OrderTest.row;
import static com.ralmetra.xper3.ui.act.buy.OrderTest.text;
import static com.ralmetra.xper3.ui.act.buy.OrderTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class AfterSaleCouponTest {

    /**
     * A fresh ServerRule for each test, so changes made to the store do not carry over to the next
     * test.
     */
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Set in logIn from the rule, so tests can edit tables before opening screens and read them
     * afterwards.
     */
    Store store;

    @Before
    public void logIn() {
        store = server.store();
        // The screens here request data for the logged-in user, so the seed login is saved before
        // every test.
        ApiClient.saveLoginInfo("13800138000", "1", "tyn-seed-token-1", "", 0, 1);
    }

    /**
     * dialogView idles the main looper first, so the menu dialog opened by the preceding click is
     * shown before its ListView row is clicked; the null view and id 0 are all the item click
     * needs here.
     */
    static void pick(int position) {
        ((ListView) dialogView(R.id.lv_menu_list)).performItemClick(null, position, 0);
    }

    @Test
    public void afterSaleTypes() {
        // the T-shirts of the shipped order 1
        RefundActivity refund = open(RefundActivity.class, new Intent().putExtra("orderid", 1).putExtra("good_id", "2"));
        await(() -> refund.goodsAdapter.getItemCount() == 1);
        // The three title layouts map in order to return types 2, 4 and 3. Each click's intent is
        // consumed by getNextStartedActivity, so each pass of the loop checks its own intent.
        View[] layouts = {refund.titleLayout1, refund.titleLayout2, refund.titleLayout3};
        int[] types = {2, 4, 3};
        for (int i = 0; i < 3; i++) {
            layouts[i].performClick();
            Intent step = shadowOf(refund).getNextStartedActivity();
            assertEquals(RefundStepActivity.class.getName(), step.getComponent().getClassName());
            assertEquals(types[i], step.getIntExtra("return_type", 0));
            assertEquals("2", step.getStringExtra("good_id"));
        }
    }

    @Test
    public void applyingNeedsAReason() throws Exception {
        RefundStepActivity step = open(RefundStepActivity.class, new Intent().putExtra("return_type", 2)
                .putExtra("orderid", 1).putExtra("good_id", "2"));
        // Submitting needs both the reason list and the order info, so the wait covers both.
        await(() -> step.reasonList != null && step.orderInfo != null);
        // The refundable amount is shown from the order info; the same value is stored later as
        // "178.00".
        assertEquals("￥ 178.0", text(step, R.id.return_money_tv));
        step.descInput.setText("不想要了");
        // A first submit with only a description must file nothing: after idling, the returns
        // table still holds its 2 rows.
        step.loginBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, store.table("returns").size());

        // The received-state menu and the reason menu each open a dialog, and pick(0) chooses the
        // first entry of that dialog.
        step.isReceiveTv.performClick();
        pick(0);
        step.reasonTv.performClick();
        pick(0);
        step.choosePicIv.performClick();
        pickImages(step);
        await(() -> step.imageUrls.size() == 2);
        step.loginBtn.performClick();
        // A filed return adds the third row, and the screen finishes and opens the after-sale
        // list.
        await(() -> store.table("returns").size() == 3 && step.isFinishing());
        assertEquals(AfterSaleActivity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        JsonObject filed = store.find("returns", 3);
        // The first reason in the list is stored with id 1.
        assertEquals(1, filed.get("reason_id").getAsInt());
        assertEquals("178.00", filed.get("price").getAsString());
    }

    @Test
    public void applyingAgainSendsThePicturesOnce() throws Exception {
        RefundStepActivity step = open(RefundStepActivity.class, new Intent().putExtra("return_type", 2)
                .putExtra("orderid", 1).putExtra("good_id", "2"));
        await(() -> step.reasonList != null && step.orderInfo != null);
        step.descInput.setText("不想要了");
        step.isReceiveTv.performClick();
        pick(0);
        step.reasonTv.performClick();
        // This reason is refused with a toast; the second submit with reason 0 then goes through.
        pick(2); // 质量问题, a reason for goods received
        step.choosePicIv.performClick();
        pickImages(step);
        await(() -> step.imageUrls.size() == 2);
        step.loginBtn.performClick();
        await(() -> "请选择售后原因".equals(toast()));
        step.reasonTv.performClick();
        pick(0);
        step.loginBtn.performClick();
        await(() -> store.table("returns").size() == 3);
        // The stored image field is searched as text: the first picture's URL appears exactly once
        // when indexOf and lastIndexOf agree, so the refused submit did not add the pictures a
        // second time.
        String sent = store.find("returns", 3).get("image").toString(), first = step.imageUrls.get(0);
        assertEquals(sent.indexOf(first), sent.lastIndexOf(first));
    }

    @Test
    public void aReturnIsAppliedForWithTheReasonPickedOnScreen() {
        RefundStepActivity step = open(RefundStepActivity.class, new Intent().putExtra("return_type", 3)
                .putExtra("orderid", 1).putExtra("good_id", "2"));
        await(() -> step.reasonList != null && step.orderInfo != null);
        // For return type 3 the reason menu is shown and the received-state menu is hidden.
        assertTrue(step.reasonTv.isShown() && !step.isReceiveTv.isShown());
        step.reasonTv.performClick();
        pick(1);
        step.descInput.setText("尺码小了");
        step.loginBtn.performClick();
        await(() -> store.table("returns").size() == 3);
        // Reason index 1 is stored as reason_id 4, next to return_type 3.
        assertEquals("3 4", store.find("returns", 3).get("return_type") + " " + store.find("returns", 3).get("reason_id"));
    }

    @Test
    public void afterSaleList() {
        AfterSaleActivity list = open(AfterSaleActivity.class, new Intent());
        await(() -> list.orders != null && list.orders.size() == 2);
        // the agreed return (case 1) is revoked
        row(list.orderList, 1, R.id.revoke_button).performClick();
        await(() -> store.find("returns", 1).get("status").getAsInt() == 7 && "已撤销".equals(list.orders.get(1).getStatus_text()));
        // An id of 0 makes row() return the whole item view, whose click opens the detail of
        // return 2.
        row(list.orderList, 0, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("return_id", 0));
    }

    @Test
    public void afterSaleDetail() {
        // case 1: a return the merchant agreed to; the goods are shipped back
        RefundDetailActivity detail = open(RefundDetailActivity.class, new Intent().putExtra("return_id", 1));
        await(() -> detail.info != null);
        assertEquals("尺码不合适", text(detail, R.id.value1));
        detail.actionButton.performClick();
        RefundInfoActivity ship = open(RefundInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        // returnAddressId arriving as "1" shows the return address has loaded, which the submit
        // needs.
        await(() -> "1".equals(ship.returnAddressId));
        ship.questionTitleEdit.setText("SF3000000009");
        ship.courierEdit.setText("顺丰速运");
        ship.descEdit.setText("已寄回");
        ship.submitButton.performClick();
        // The submit finishes the screen, opens the after-sale list, and stores the tracking
        // number entered on return 1.
        await(ship::isFinishing);
        assertEquals(AfterSaleActivity.class.getName(), shadowOf(ship).getNextStartedActivity().getComponent().getClassName());
        assertEquals("SF3000000009", store.find("returns", 1).get("shipnum").getAsString());

        // case 2: the exchanged goods came
        RefundDetailActivity exchange = open(RefundDetailActivity.class, new Intent().putExtra("return_id", 2));
        await(() -> exchange.info != null);
        // Confirming the exchanged goods arrived sets return 2 to status 5, and the screen reloads
        // and shows the reason.
        exchange.actionButton.performClick();
        await(() -> text(exchange, R.id.reason_v_tv).equals("与描述不符"));
        assertEquals(5, store.find("returns", 2).get("status").getAsInt());
    }

    @Test
    public void aDetailWhoseGoodsHaveNoPictureIsShown() {
        // The goods row of return 1 loses its thumbnail field; the detail must still load and show
        // its reason.
        store.find("order_goods", 4).remove("goods_thumbnail");
        RefundDetailActivity detail = open(RefundDetailActivity.class, new Intent().putExtra("return_id", 1));
        await(() -> detail.info != null);
        // Runs the main-looper tasks left after loading, so any error in binding the picture-less
        // goods would happen before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("尺码不合适", text(detail, R.id.value1));
    }

    @Test
    public void noPictureOverTheLimitIsKeptForTheReturn() throws Exception {
        RefundInfoActivity ship = open(RefundInfoActivity.class, new Intent().putExtra("return_id", 1));
        // eight pictures are in; two more come (the picker opened twice before the uploads came back)
        ship.selectedImages.addAll(Collections.nCopies(8, "/uploads/old.png"));
        ship.choosePicIcon.performClick();
        pickImages(ship);
        await(() -> "限制上传9张".equals(toast()));
        assertEquals(9, ship.selectedImages.size());
    }

    @Test
    public void noPictureOverTheLimitIsKeptForTheApplication() throws Exception {
        RefundStepActivity step = open(RefundStepActivity.class, new Intent().putExtra("return_type", 2)
                .putExtra("orderid", 1).putExtra("good_id", "2"));
        // eight pictures are in; two more come (the picker opened twice before the uploads came back)
        step.imageUrls.addAll(Collections.nCopies(8, "/uploads/old.png"));
        step.choosePicIv.performClick();
        pickImages(step);
        // On this screen the limit toast's text is just the number 9.
        await(() -> "9".equals(toast()));
        assertEquals(9, step.imageUrls.size());
    }

    @Test
    public void couponCentreTakesACouponOnce() {
        // Adds coupons 3 to 11. With these, the centre lists eleven coupons: ten on the first page
        // and one more after the load-more.
        for (int id = 3; id <= 11; id++) {
            store.table("coupons").add(OrderTest.row("{id:" + id + ",name:'满50减5',coupon_type_text:'满减券',value:'5元',min_amount:'50',effective:'2099-12-31'}"));
        }
        TicketActivity centre = open(TicketActivity.class, new Intent());
        await(() -> centre.ticketAdapter.getItemCount() == 10);
        centre.refreshLayout.autoLoadMore();
        // Three seconds of looper time let the load-more animation run and send its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> centre.ticketAdapter.getItemCount() == 11);

        row(centre.ticketList, 1, 0).performClick();
        dialogView(R.id.tv_ui_confirm).performClick();
        // Taking the coupon in row 1 adds one user_coupons row, going from 1 to 2.
        await(() -> store.table("user_coupons").size() == 2);
        // the list is taken again from its first page
        await(() -> centre.ticketAdapter.getItemCount() == 10);
        row(centre.ticketList, 1, 0).performClick();
        dialogView(R.id.tv_ui_confirm).performClick();
        // Taking the same coupon again is refused with a toast, and no second row is stored.
        await(() -> "您已经领取过该优惠券".equals(toast()));
        assertEquals(2, store.table("user_coupons").size());
    }

    @Test
    public void theCouponCentreComesBackWithEachCouponOnce() {
        for (int id = 3; id <= 11; id++) {
            store.table("coupons").add(OrderTest.row("{id:" + id + ",name:'满50减5',coupon_type_text:'满减券',value:'5元',min_amount:'50',effective:'2099-12-31'}"));
        }
        ActivityController<TicketActivity> screen = Robolectric.buildActivity(TicketActivity.class, new Intent()).setup();
        TicketActivity centre = screen.get();
        await(() -> centre.ticketAdapter.getItemCount() == 10);
        centre.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> centre.ticketAdapter.getItemCount() == 11);
        // Resuming the screen reloads from page one, so it lists ten coupons again instead of
        // adding to the eleven already shown.
        screen.pause().resume();
        await(() -> centre.ticketAdapter.getItemCount() == 10);
    }

    @Test
    public void myCoupons() {
        // Adds one more coupon for user 1, so the "all" list holds two coupons: one unused and one
        // used.
        store.table("user_coupons").add(OrderTest.row("{id:200,user_id:1,coupon_id:2,status:1}"));
        MyTicketActivity mine = open(MyTicketActivity.class, new Intent());
        // Showing the third page makes sure the used list's fragment exists and loads; tickets can
        // be null before it has loaded.
        mine.viewPager.setCurrentItem(2);
        await(() -> mine.allFragment.tickets.size() == 2 && mine.unusedFragment.tickets.size() == 1
                && mine.usedFragment.tickets != null && mine.usedFragment.tickets.size() == 1);
        // The button on an unused coupon opens the goods list.
        row(mine.unusedFragment.recyclerView, 0, R.id.get_btn).performClick();
        assertTrue(shadowOf(mine).getNextStartedActivity().getComponent().getClassName().endsWith("GoodListActivity"));
        // a row that showed the used coupon, bound to the unused one, shows it usable
        TicketAdapter all = mine.allFragment.adapter;
        // Uses the first coupon's status to find the used one's position, so the check holds
        // whichever order the server returns them in.
        int used = mine.allFragment.tickets.get(0).getStatus() > 1 ? 0 : 1;
        TicketAdapter.TicketViewHolder reused = (TicketAdapter.TicketViewHolder) all.createViewHolder(mine.allFragment.recyclerView, 0);
        all.bindViewHolder(reused, used);
        all.bindViewHolder(reused, 1 - used);
        // Binding the reused holder first to the used coupon and then to the unused one must
        // re-enable the button and clear the stamp.
        assertTrue(reused.actionBtn.isEnabled() && reused.stampIcon.getDrawable() == null);
    }

    @Test
    public void myCouponsLoadTheNextPageAndEmptyOut() {
        // Ten more unused coupons give the "all" list a full first page of 10, with one left over
        // for the second page.
        for (int id = 200; id < 210; id++) {
            store.table("user_coupons").add(OrderTest.row("{id:" + id + ",user_id:1,coupon_id:2,status:0}"));
        }
        TicketListFragment all = open(MyTicketActivity.class, new Intent()).allFragment;
        await(() -> all.adapter != null && all.adapter.getItemCount() == 10);
        all.pageRefreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> all.adapter.getItemCount() == 11);
        store.table("user_coupons").clear();
        // Lets the load-more footer finish before the refresh, so the refresh is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        all.pageRefreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the store is emptied, the refresh replaces the list instead of keeping the old
        // rows, so the count reaches 0.
        await(() -> all.adapter.getItemCount() == 0);
    }

    @Test
    public void couponListsAreRecreatedWithTheirType() {
        StringBuilder types = new StringBuilder();
        // Only TicketListFragments add to the string: exactly two are restored after recreate(),
        // with types 0 and 1 in that order.
        for (Fragment fragment : Robolectric.buildActivity(MyTicketActivity.class).setup().recreate().get().getSupportFragmentManager().getFragments()) {
            types.append(fragment instanceof TicketListFragment ? ((TicketListFragment) fragment).ticketType + "" : "");
        }
        assertEquals("01", types.toString());
    }
}
