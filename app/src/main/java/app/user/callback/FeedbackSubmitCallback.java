/*
 * Handles the answer to sending feedback: the body's message is toasted and code 1 closes the
 * feedback screen. An error status with no body does nothing, and a failed request toasts a fixed
 * message and logs the throwable with the activity's context.
 */
package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.FeedBackActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackSubmitCallback implements Callback<ReqErr> {
    public final FeedBackActivity activity;

    public FeedbackSubmitCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr result = response.body();
        if (result == null) {
            return;
        }
        ToastUtils.show(result.getMsg());
        // Any other code leaves the screen open with the typed feedback and images still in place.
        if (result.getCode() == 1) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(t, new StringBuilder(), "",
                ErrorReporter.getInstance(), activity.getContext());
    }
}
