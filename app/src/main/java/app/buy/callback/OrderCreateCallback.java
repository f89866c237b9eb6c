/*
 * Handles the reply to creating an order: a non-success code has its server message shown, and a
 * failed call shows the request_fail string. A null body is ignored.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCreateCallback implements Callback<ReqErr> {

    public final OrderCreateActivity activity;

    public OrderCreateCallback(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr reqErr = response.body();
        if (reqErr != null) {
            // Code 1 does nothing here. Any other code passes its message to ToastUtils.show.
            if (reqErr.getCode() != 1) {
                ToastUtils.show(reqErr.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        // Failure here only shows a message; unlike the other callbacks in this package it does
        // not pass the throwable to ErrorLogger.
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
    }
}
