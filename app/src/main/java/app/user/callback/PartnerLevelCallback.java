/*
 * Works the same way as DesignerLevelCallback but for partner levels. The dialog is hidden on
 * every reply, and a null body leaves the previous levels and dialog as they were. A transport
 * failure reports through ErrorReporter and hides the dialog.
 */
package app.user.callback;

import com.ralmetra.xper3.model.PartnerLevelResp;
import com.ralmetra.xper3.ui.act.user.IdentityActivity;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the partner levels. It stores a new activity.levels and rebuilds the level
 * dialog.
 */
public class PartnerLevelCallback implements Callback<PartnerLevelResp> {
    public final IdentityActivity activity;

    public PartnerLevelCallback(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PartnerLevelResp> call, Response<PartnerLevelResp> response) {
        activity.hideDialog();
        if (response.body() != null) {
            // Replacing levels before the rebuild keeps menu positions aligned with
            // IdentityMenuListener's lookups.
            activity.levels = response.body().getData();
            IdentityActivity.buildLevelDialog(activity);
        }
    }

    @Override
    public void onFailure(Call<PartnerLevelResp> call, Throwable t) {
        ErrorReporter.getInstance().reportError(activity.getContext(), "1");
        activity.hideDialog();
    }
}
