/*
 * Handles the create-order reply from the order screen. It hides the loading dialog and closes the
 * coupon dialog if it is open. On code 1 with data it opens PaymentActivity with the new order id
 * and finishes the order screen. Other codes toast the server message, a null body does nothing
 * more, and a failed call toasts and logs.
 */
package app.buy.callback;

import android.content.Intent;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderCreateResp;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;
import com.ralmetra.xper3.ui.act.buy.PaymentActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCreateCallback2 implements Callback<OrderCreateResp> {

    private final OrderCreateActivity activity;

    public OrderCreateCallback2(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OrderCreateResp> call, Response<OrderCreateResp> response) {

        activity.hideDialog();

        // The null check is needed because couponDialog is set only when the confirmation carried
        // coupons.
        boolean dialogShowing = activity.couponDialog != null && activity.couponDialog.isShowing();
        if (dialogShowing) {
            activity.couponDialog.dismiss();
        }

        OrderCreateResp orderCreateResp = response.body();
        if (orderCreateResp != null) {
            if (orderCreateResp.getCode() != 1 || orderCreateResp.getData() == null) {
                ToastUtils.show(orderCreateResp.getMsg());
            } else {
                Intent intent = new Intent(activity, PaymentActivity.class);
                // Calling finish() after startActivity removes the order screen, so going back
                // from payment does not return to it.
                intent.putExtra("orderid", orderCreateResp.getData().getOrder_id());
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(Call<OrderCreateResp> call, Throwable e) {
        activity.hideDialog();
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
