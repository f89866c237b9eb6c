/*
 * Handles a reply on the goods detail screen: a body with code 1 and non-null data makes the
 * callback call GoodDetailActivity.refreshDetail for this activity. Any other reply is ignored.
 * Only a failure hides the dialog, shows request_fail and logs the error.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;

import app.util.ErrorReporter;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodDetailCallback implements Callback<ReqErr> {

    public final GoodDetailActivity activity;

    public GoodDetailCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr reqErr = response.body();
        if (reqErr != null) {
            if (reqErr.getCode() == 1 && reqErr.getData() != null) {
                // refreshDetail is static and takes the activity as its argument.
                GoodDetailActivity.refreshDetail(activity);
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        activity.hideDialog();
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
