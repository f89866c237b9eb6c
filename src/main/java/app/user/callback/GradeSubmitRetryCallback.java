package app.user.callback;

import com.ralmetra.xper3.model.GradeReqSubmitResp;
import com.ralmetra.xper3.ui.act.user.IdentityActivity;

import app.util.ErrorReporter;

import h.b;
import h.d_2;
import h.n;

/**
 * Retry variant of the grade submit callback. It uses the same
 * IdentityActivity.handleSubmitResponse as GradeSubmitCallback.
 */
public class GradeSubmitRetryCallback implements d_2<GradeReqSubmitResp> {
    public final IdentityActivity activity;

    public GradeSubmitRetryCallback(IdentityActivity activity) {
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
