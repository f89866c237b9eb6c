/*
 * Handles the reply to an action on the order detail screen: it toasts the server message and, on
 * code 1, reloads the order detail through loadOrderDetail. A failed call toasts a generic error
 * and logs it; no loading dialog is hidden here.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.OrderDetailActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailCallback implements Callback<ReqErr> {

    private final OrderDetailActivity activity;

    public OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {

        // A reply with no message is ignored entirely, even with code 1, so no reload happens.
        if (response != null && response.body() != null && response.body().getMsg() != null) {

            ToastUtils.show(response.body().getMsg());
            if (response.body().getCode() == 1) {
                activity.loadOrderDetail();
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable e) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
