/*
 * Handles the reply to the refund request sent from the refund form. Whenever a body arrives it
 * toasts the server message, and on code 1 it moves to the after-sale list. A null body does
 * nothing; a failed call toasts a generic error and logs it, and the form stays open.
 */
package app.buy.callback;

import android.content.Intent;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.AfterSaleActivity;
import com.ralmetra.xper3.ui.act.buy.RefundInfoActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundInfoCallback implements Callback<ReqErr> {

    private final RefundInfoActivity activity;

    public RefundInfoCallback(RefundInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr reqErr = response.body();
        if (reqErr != null) {
            // The toast shows for every code, before the code-1 check.
            ToastUtils.show(reqErr.getMsg());
            if (reqErr.getCode() == 1) {
                Intent intent = new Intent(activity, AfterSaleActivity.class);
                // On code 1 the after-sale list opens and this screen closes.
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable e) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
