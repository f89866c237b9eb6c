package app.user.callback;

import com.ralmetra.xper3.model.PartnerLevelResp;
import com.ralmetra.xper3.ui.act.user.IdentityActivity;

import app.util.ErrorReporter;

import h.b;
import h.d_2;
import h.n;

/**
 * Refresh path for the partner levels. It stores a new activity.levels and rebuilds the level
 * dialog.
 */
public class PartnerLevelRefreshCallback implements d_2<PartnerLevelResp> {
    public final IdentityActivity activity;

    public PartnerLevelRefreshCallback(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<PartnerLevelResp> call, n<PartnerLevelResp> response) {
        activity.hideDialog();
        if (response.b != null) {
            // The earlier list is replaced before the dialog is rebuilt from it.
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
