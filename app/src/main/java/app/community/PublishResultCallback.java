/*
 * Handles the publish reply. The server's message is shown as a toast whenever a body arrives, and
 * PublishActivity is finished only when the code is 1. A missing body does nothing.
 */
package app.community;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.toast.ToastUtils;

public class PublishResultCallback implements Callback<ReqErr> {
    public final PublishActivity activity;

    public PublishResultCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr resp = response.body();
        if(resp != null){
            ToastUtils.show(resp.getMsg());
            // Any other code keeps the user on the publish screen with the server's message shown.
            if(resp.getCode() == 1){
                activity.finish();
            }
        }
        return;


    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        // A transport failure shows the generic request_fail string instead of a server message.
        ToastUtils.show(this.activity.getResources().getString(R.string.request_fail));
        ErrorReporter.getInstance().log(activity.getContext(), t.getMessage() + "");
    }
}
