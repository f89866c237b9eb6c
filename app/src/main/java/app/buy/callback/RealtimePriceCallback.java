/*
 * Applies a recalculated order price on the order screen. It hides the loading dialog and closes
 * the coupon dialog if it is open. On code 1 with data it replaces totalAmount and the total view
 * with the new total price. Any other reply keeps the earlier total, and a failed call toasts and
 * logs.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.RealtimePriceResp;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealtimePriceCallback implements Callback<RealtimePriceResp> {

    private final OrderCreateActivity activity;

    public RealtimePriceCallback(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RealtimePriceResp> call, Response<RealtimePriceResp> response) {

        activity.hideDialog();

        // couponDialog stays null until a confirmation with coupons arrives, so it is checked
        // before use.
        boolean dialogShowing = activity.couponDialog != null && activity.couponDialog.isShowing();
        if (dialogShowing) {
            activity.couponDialog.dismiss();
        }

        RealtimePriceResp priceResp = response.body();
        if (priceResp != null && priceResp.getCode() == 1 && priceResp.getData() != null) {
            // Concatenation stores the total as text in totalAmount, e.g. 12.5 becomes "12.5".
            activity.totalAmount = "" + priceResp.getData().getTotal_price();
            // The text is "￥" followed by the total, e.g. "￥12.5".
            activity.totalMoneyView.setText(ErrorLogger.newBuilder("￥").append(activity.totalAmount).append("").toString());
        }

    }

    @Override
    public void onFailure(Call<RealtimePriceResp> call, Throwable e) {
        activity.hideDialog();
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
