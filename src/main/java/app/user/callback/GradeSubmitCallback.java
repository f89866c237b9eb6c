package app.user.callback;

import com.ralmetra.xper3.model.GradeReqSubmitResp;
import com.ralmetra.xper3.ui.act.user.IdentityActivity;

import app.util.ErrorReporter;

import h.b;
import h.d_2;
import h.n;

/**
 * Grade request submit callback. Response handling is shared with GradeSubmitRetryCallback through
 * IdentityActivity.handleSubmitResponse.
 */
public class GradeSubmitCallback implements d_2<GradeReqSubmitResp> {
    public final IdentityActivity activity;

    public GradeSubmitCallback(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(b<GradeReqSubmitResp> call, Throwable t) {
        ErrorReporter.getInstance().reportError(activity.getContext(), "1");
        activity.hideDialog();
    }

    @Override
    public void onResponse(b<GradeReqSubmitResp> call, n<GradeReqSubmitResp> response) {
        IdentityActivity.handleSubmitResponse(activity, response);
    }
}
