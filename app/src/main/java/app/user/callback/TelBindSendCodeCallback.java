/*
 * Handles the answer to asking for a verification code on the phone-binding screen and drives the
 * send-code countdown view. The dialog is hidden on both success and failure, and a failure also
 * stops the countdown and toasts a fixed message.
 */
package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.TelBindActivity;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Send-code result on the phone-binding screen. Unlike the verify callback, this starts the
 * countdown, and only for code 1.
 */
public class TelBindSendCodeCallback implements Callback<ReqErr> {
    public final TelBindActivity activity;

    public TelBindSendCodeCallback(TelBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        activity.sendCodeView.stop();
        activity.hideDialog();
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        // The dialog is hidden before the body is checked, so an error status with no body still
        // closes it.
        activity.hideDialog();
        ReqErr result = response.body();
        if (result == null) {
            return;
        }
        ToastUtils.show(result.getMsg());
        if (result.getCode() == 1) {
            activity.sendCodeView.start();
        }
    }
}
