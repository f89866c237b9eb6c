package app.user.callback;

import com.ralmetra.xper3.model.PartnerLevelResp;
import com.ralmetra.xper3.ui.act.user.IdentityActivity;

import app.util.ErrorReporter;

import h.b;
import h.d_2;
import h.n;

/**
 * Fetches the partner levels for the identity screen, stores them in activity.levels and builds
 * the level dialog.
 */
public class PartnerLevelCallback implements d_2<PartnerLevelResp> {
    public final IdentityActivity activity;

    public PartnerLevelCallback(IdentityActivity identityActivity) {
        activity = identityActivity;
    }

    @Override
    public void onResponse(b<PartnerLevelResp> call, n<PartnerLevelResp> response) {
        activity.hideDialog();
        if (response.b != null) {
            // levels must be set before buildLevelDialog, which receives only the activity.
            activity.levels = response.b.getData();
            IdentityActivity.buildLevelDialog(activity);
        }
    }

    @Override
    public void onFailure(b<PartnerLevelResp> call, Throwable t) {
        ErrorReporter.getInstance().reportError(activity.getContext(), "1");
        activity.hideDialog();
    }
}
