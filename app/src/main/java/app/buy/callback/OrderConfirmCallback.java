/*
 * Fills the order-creation screen from the order confirmation reply. It stores the reply data in
 * the activity, then writes the discount tip, address, total, bean balance, price, free-shipping
 * rows, freight and goods list. Only a reply with code 1 and non-null data is used; anything else
 * leaves the screen as it was, with no toast. Coupon selection is wired only when the first shop
 * entry carries coupons: a TicketDialog is built and given a TicketSelectHandler made from this
 * callback. Activity fields set here, such as totalAmount and couponDialog, are later replaced or
 * dismissed by other callbacks.
 */
package app.buy.callback;

import android.view.View;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderConfirm;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;
import app.dialog2.TicketDialog;
import app.dialog2.TicketSelectListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderConfirmCallback implements Callback<OrderConfirm> {

    /**
     * Public, so the activity can be reached through this callback object, which is passed to
     * TicketSelectHandler below.
     */
    public final OrderCreateActivity activity;

    public OrderConfirmCallback(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OrderConfirm> call, Response<OrderConfirm> response) {
        OrderConfirm orderConfirm = response.body();
        if (orderConfirm != null && orderConfirm.getCode() == 1 && orderConfirm.getData() != null) {
            activity.orderData = orderConfirm.getData();
            if (activity.orderData == null) {
                ToastUtils.show("数据有误");
                return;
            }
            activity.tipView.setText(ErrorLogger.newBuilder("点击此处，立减").append(activity.orderData.getReductionamount()).append("元").toString());
            activity.selectedAddress = activity.orderData.getAddress();
            activity.refreshAddress(false);
            // totalAmount starts as the server total here; RealtimePriceCallback later
            // overwrites it with a recalculated price, and both write the same total view.
            activity.totalAmount = activity.orderData.getTotal();
            activity.totalMoneyView.setText(ErrorLogger.newBuilder("￥").append(activity.totalAmount).append("").toString());
            //设置金豆
            float bean = Float.valueOf(activity.orderData.getBalance());
            activity.remainBeanView.setText("（剩余金豆：" + bean + "  价值" + activity.orderData.getMoney() + "元）");
            activity.priceView.setText(ErrorLogger.newBuilder("￥ ").append(activity.orderData.getTotal()).append("").toString());
            // Only a flag of 1 shows the sale title and value rows; any other value hides them.
            int isFree = new Integer(activity.orderData.getIs_Freemailactivities()).intValue();
            if (isFree == 1) {
                activity.saleTitleView.setVisibility(View.VISIBLE);
                activity.saleValueView.setVisibility(View.VISIBLE);
            } else {
                activity.saleTitleView.setVisibility(View.GONE);
                activity.saleValueView.setVisibility(View.GONE);
            }

            // Only the first shop entry is read, and its cart, coupons and freight fill the
            // screen. An empty list skips goods, freight, the address layouts and coupons.
            if (activity.orderData.getList().size() > 0) {
                activity.cartItems = activity.orderData.getList().get(0).getCart();
                if (activity.orderData != null && activity.orderData.getList() != null && activity.orderData.getList().get(0) != null
                        && activity.orderData.getList().get(0).getCoupon() != null
                        && activity.orderData.getList().get(0).getCoupon().size() > 0) {
                    // Only the list of the first coupon group is offered; couponList keeps any
                    // earlier value when there are no coupons.
                    activity.couponList = activity.orderData.getList().get(0).getCoupon().get(0).getList();
                }
                OrderConfirm.DataBean.ListBean listBean = activity.orderData.getList().get(0);
                activity.freight = listBean.getFreight();
                activity.ticketValueView.setText(ErrorLogger.newBuilder("￥ ").append(activity.freight).append("").toString());
                activity.goodsAdapter.setData(activity.cartItems);
                // The address layouts are switched only inside this branch, so with an empty list
                // they keep their earlier visibility.
                if (activity.orderData.getAddress() == null) {
                    activity.addressNoLayout.setVisibility(View.VISIBLE);
                    activity.addressYesLayout.setVisibility(View.GONE);
                } else {
                    activity.addressNoLayout.setVisibility(View.GONE);
                    activity.addressYesLayout.setVisibility(View.VISIBLE);
                }
                //设置优惠券内容

                if (activity.couponList != null) {
                    // A new TicketDialog is built for each confirmation and replaces any earlier
                    // couponDialog; its adapter is filled before the listener is set.
                    TicketDialog ticketDialog = new TicketDialog(activity);
                    ticketDialog.adapter.setData(activity.couponList);
                    activity.couponDialog = ticketDialog;
                    activity.couponDialog.listener = new TicketSelectHandler(this) {
                    };
                }
            }
        }
    }

    @Override
    public void onFailure(Call<OrderConfirm> call, Throwable e) {

        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
