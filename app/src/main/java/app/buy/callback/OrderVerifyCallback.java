/*
 * Loads the order to be paid into PaymentActivity: it stores the order and shows its total price
 * cut to at most two decimals. When the reply has no data, it calls onPayFinished(true, msg) with
 * the server message. The loading dialog is hidden after any response, and a failed call also
 * toasts and logs.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderVerfyResp;
import com.ralmetra.xper3.ui.act.buy.PaymentActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderVerifyCallback implements Callback<OrderVerfyResp> {

    private final PaymentActivity activity;

    public OrderVerifyCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OrderVerfyResp> call, Response<OrderVerfyResp> response) {
        if (response != null && response.body() != null) {
            // A NullPointerException anywhere in this block, such as from a null order or price,
            // is caught and dropped, so the price keeps its last text and the dialog still hides.
            try {
                OrderVerfyResp.DataBean data = response.body().getData();
                if (data != null) {
                    activity.order = data.getOrder();
                    String showPrice = activity.order.getTotal_price();
                    // 小数部分最多保留两位
                    if(showPrice.contains(".")) {
                        String[] priceparts = showPrice.split("\\.");
                        if(priceparts.length>1) {
                            String suffixBidnumber = priceparts[1];
                            if(suffixBidnumber.length()>2) {
                                // Digits are cut, not rounded: "12.345" shows as "12.34", "12.5"
                                // stays "12.5", "12" skips the split, and "12." splits to one part
                                // and stays unchanged.
                                suffixBidnumber=suffixBidnumber.substring(0, 2);
                            }
                            showPrice = priceparts[0] + "." + suffixBidnumber;
                        }
                    }
                    activity.totalPriceText.setText("￥ " + showPrice);
                } else {
                    activity.onPayFinished(true, response.body().getMsg());
                }
            } catch (NullPointerException e) {

            }
        }

        activity.hideDialog();
    }

    @Override
    public void onFailure(Call<OrderVerfyResp> call, Throwable e) {
        activity.hideDialog();
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
