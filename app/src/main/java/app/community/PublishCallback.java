/*
 * Handles the reply to a publish request by showing the server's message as a toast and closing
 * the publish screen only when the code is 1. A transport failure shows the request_fail string
 * and passes the throwable to ErrorLogger with the activity context.
 */
package app.community;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import app.util.ErrorReporter;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import common.helper.ErrorLogger;

public class PublishCallback implements Callback<ReqErr> {
    public final PublishActivity activity;

    public PublishCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr reqErr = response.body();
        // A null body() shows nothing and leaves the screen open.
        if (reqErr != null) {
            ToastUtils.show(reqErr.getMsg());
            // Any other code, such as 0, leaves the screen open with the message shown.
            if (reqErr.getCode() == 1) {
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
