/*
 * Hides the identity screen's progress dialog on every reply. Only a non-null body replaces
 * activity.levels before IdentityActivity.buildLevelDialog runs, so the dialog is built from the
 * new list. A transport failure leaves levels unchanged and reports through ErrorReporter.
 */
package app.user.callback;

import com.ralmetra.xper3.model.PartnerLevelResp;
import com.ralmetra.xper3.ui.act.user.IdentityActivity;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the designer levels for the identity screen, stores them in activity.levels and builds
 * the level dialog.
 */
public class DesignerLevelCallback implements Callback<PartnerLevelResp> {
    public final IdentityActivity activity;

    public DesignerLevelCallback(IdentityActivity identityActivity) {
        activity = identityActivity;
    }

    @Override
    public void onResponse(Call<PartnerLevelResp> call, Response<PartnerLevelResp> response) {
        activity.hideDialog();
        if (response.body() != null) {
            // getData() is stored as returned; IdentityMenuListener later indexes this list by
            // menu position.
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
