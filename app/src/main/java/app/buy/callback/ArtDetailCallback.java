/*
 * Shows article content from a detail request in a WebDialog on the order screen, then hides the
 * loading dialog. On failure it reports through ErrorReporter and hides the dialog, with no toast.
 */
package app.buy.callback;

import com.hjq.demo.ui.dialog.WebDialog;
import com.ralmetra.xper3.model.ArtDetailResp;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ErrorReporter;

public class ArtDetailCallback implements Callback<ArtDetailResp> {

    private final OrderCreateActivity activity;

    public ArtDetailCallback(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArtDetailResp> call, Response<ArtDetailResp> response) {
        // A null body or null data shows nothing, but the loading dialog is still hidden below.
        if (response.body() != null) {
            ArtDetailResp.DataBean data = response.body().getData();
            if (data != null) {
                new WebDialog.Builder(activity.getContext()).setContent(data.getContent()).show();
            }
        }

        activity.hideDialog();
    }

    @Override
    public void onFailure(Call<ArtDetailResp> call, Throwable e) {
        ErrorReporter.getInstance().report(activity.getContext(), "1");
        activity.hideDialog();
    }
}
