/*
 * Retrofit callback that loads the spec list into SizeActivity's adapter and records the list size
 * on the activity. Only a body with code 1 and non-null data changes anything. A failure shows a
 * toast and logs the message.
 */
package app.dialog2;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.SpecsResp;
import com.ralmetra.xper3.ui.dialog.SizeActivity;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hjq.toast.ToastUtils;

public class SpecsCallback implements Callback<SpecsResp> {
    public final SizeActivity activity;

    public SpecsCallback(SizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SpecsResp> call, Response<SpecsResp> response) {
        SpecsResp result = response.body();
        if (result != null && result.getCode() == 1 && result.getData() != null) {
            activity.specsAdapter.setData(result.getData());
            // requiredSpecCount equals the list size, e.g. a list of 3 specs sets it to 3.
            activity.requiredSpecCount = result.getData().size();
            ErrorReporter.getInstance().log(activity.requiredSpecCount + "规格数量 ");
        }
    }

    @Override
    public void onFailure(Call<SpecsResp> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorReporter.getInstance().log("" + t.getMessage(), activity.getContext());
    }
}
