/*
 * Handles the reply to the request that sends a reset code. The loading dialog is hidden first,
 * the message is toasted, and the countdown starts only on code 1. A failure toasts a fixed text,
 * stops the countdown and hides the dialog.
 */
package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.ForgetPassActivity;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassSendCodeCallback implements Callback<ReqErr> {
    public final ForgetPassActivity activity;

    public ForgetPassSendCodeCallback(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        activity.countdownView.stop();
        activity.hideDialog();
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        // The dialog is hidden before the null check, so it closes even when the body is null.
        activity.hideDialog();
        ReqErr result = response.body();
        if (result == null) {
            return;
        }
        ToastUtils.show(result.getMsg());
        if (result.getCode() == 1) {
            activity.countdownView.start();
        }
    }
}
