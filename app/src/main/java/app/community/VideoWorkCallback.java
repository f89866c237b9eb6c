/*
 * Handles a ReqErr reply on the video work screen by hiding the progress dialog first; any reply
 * whose data field is non-null then makes VideoWorkActivity.reload refresh the screen. With no
 * parsed body, the raw error body is parsed and logged and nothing is reloaded. A transport
 * failure is reported through ErrorReporter and also hides the dialog.
 */
package app.community;

import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.VideoWorkActivity;

import app.util.ErrorReporter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class VideoWorkCallback implements Callback<ReqErr> {
    public final VideoWorkActivity activity;

    public VideoWorkCallback(VideoWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        activity.hideDialog();
        ReqErr reqErr = response.body();
        if (reqErr == null) {
            try {
                String err = response.errorBody().string();
                reqErr = new Gson().fromJson(err, ReqErr.class);
                ErrorReporter.getInstance().log(err);
            }
            catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        else {
            String data = reqErr.getData();
            // The value of data is not inspected, so even an empty string triggers the reload.
            if (data != null) {
                VideoWorkActivity.reload(activity); // reload
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ErrorReporter.getInstance().reportError(activity.getContext(), "1");
        activity.hideDialog();
    }
}
