package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.RegActivity;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the registration code request, which drives countdownView.
 */
public class RegCallback implements Callback<ReqErr> {
    public final RegActivity activity;

    public RegCallback(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        activity.hideDialog();
        ReqErr reqErr = response.body();
        if (reqErr == null) {
            // A null body() only hides the dialog and leaves the countdown untouched.
            return;
        }
        ToastUtils.show(reqErr.getMsg());
        if (reqErr.getCode() == 1) {
            // Only code 1 calls countdownView.start(); a failed request calls stop() instead.
            activity.countdownView.start();
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        activity.countdownView.stop();
        activity.hideDialog();
    }
}
