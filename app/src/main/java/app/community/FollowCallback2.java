/*
 * Handles the reply to a follow request on the video work screen by hiding its progress dialog and
 * setting the follow button's label and background from the reply's data. A reply with no parsed
 * body has its raw error body parsed and sent to ErrorReporter's log. A transport failure goes to
 * ErrorReporter.reportError instead.
 */
package app.community;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.VideoWorkActivity;

import app.util.ErrorReporter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class FollowCallback2 implements Callback<ReqErr> {
    public final VideoWorkActivity activity;

    public FollowCallback2(VideoWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        // The dialog is hidden before any branch, so it is dismissed for success, error-body and
        // unparsable replies alike.
        activity.hideDialog();
        ReqErr reqErr = response.body();
        // With no body(), the raw body from errorBody() is parsed and logged, and the button is
        // left as it was.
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
            String data = reqErr.getData();// "1": already followed
            if (data != null) {
                // This is an exact string comparison: "1" gives the gray followed style, and any
                // other non-null value, such as "0" or "", gives the shape_xufei_btn style.
                if (data.equals("1")) {
                    activity.followTv.setText("已关注");
                    activity.followTv.setBackground(activity.getDrawable(R.drawable.shape_xufei_btn_gray));
                }
                else {
                    activity.followTv.setText("关注");
                    activity.followTv.setBackground(activity.getDrawable(R.drawable.shape_xufei_btn));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ErrorReporter.getInstance().reportError(activity.getContext(), "1");
        activity.hideDialog();
    }
}
