/*
 * Handles the reply to the password reset request on ForgetPassActivity. When a body comes back,
 * its message is toasted. Code 0 stops the code countdown, and any other code closes the activity.
 * A failed request toasts a fixed text and stops the countdown. A null body does nothing.
 */
package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.ForgetPassActivity;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassCallback implements Callback<ReqErr> {
    public final ForgetPassActivity activity;

    public ForgetPassCallback(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        activity.countdownView.stop();
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr result = response.body();
        if (result != null) {
            ToastUtils.show(result.getMsg());
            // Code 0 keeps the user on the form with the countdown stopped, while e.g. code 1
            // closes the screen.
            if (result.getCode() == 0) {
                activity.countdownView.stop();
            } else {
                activity.finish();
            }
        }
    }
}
