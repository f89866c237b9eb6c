/*
 * Handles the answer to binding a new phone number with its code on the phone-binding screen. A
 * failed request toasts a fixed message and stops the countdown, leaving the screen open.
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
 * Result of binding the new number with its code (updateMobile) on the phone-binding screen.
 */
public class TelBindVerifyCallback implements Callback<ReqErr> {
    public final TelBindActivity activity;

    public TelBindVerifyCallback(TelBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        activity.sendCodeView.stop();
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr result = response.body();
        if (result == null) {
            return;
        }
        ToastUtils.show(result.getMsg());
        // Only code 0 keeps the screen and stops the countdown; every other code, not only 1,
        // closes the screen.
        if (result.getCode() == 0) {
            activity.sendCodeView.stop();
        } else {
            activity.finish();
        }
    }
}
