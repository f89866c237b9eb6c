/*
 * Reacts to the grade request submission: a network failure reports error "1" to ErrorReporter and
 * then hides the dialog, while every HTTP response, successful or not, goes with the activity to
 * IdentityActivity.handleSubmitResponse.
 */
package app.user.callback;

import com.ralmetra.xper3.model.GradeReqSubmitResp;
import com.ralmetra.xper3.ui.act.user.IdentityActivity;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Designer grade request submit callback. Response handling is shared with
 * PartnerGradeSubmitCallback through IdentityActivity.handleSubmitResponse.
 */
public class GradeSubmitCallback implements Callback<GradeReqSubmitResp> {
    public final IdentityActivity activity;

    public GradeSubmitCallback(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GradeReqSubmitResp> call, Throwable t) {
        ErrorReporter.getInstance().reportError(activity.getContext(), "1");
        activity.hideDialog();
    }

    @Override
    public void onResponse(Call<GradeReqSubmitResp> call, Response<GradeReqSubmitResp> response) {
        // Nothing is checked or hidden in this method itself, so a null body() also goes on to
        // handleSubmitResponse.
        IdentityActivity.handleSubmitResponse(activity, response);
    }
}
