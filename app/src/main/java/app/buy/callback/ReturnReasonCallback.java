/*
 * Loads the refund reason list into RefundStepActivity.reasonList, which MenuSelectListener reads
 * by position for type 2. Only a body with code 1 and non-null data replaces the list. Other
 * replies leave it unchanged without a message, and a failure shows request_fail and logs the
 * throwable.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReturnReasonResp;
import com.ralmetra.xper3.ui.act.buy.RefundStepActivity;

import app.util.ErrorReporter;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnReasonCallback implements Callback<ReturnReasonResp> {

    public final RefundStepActivity activity;

    public ReturnReasonCallback(RefundStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnReasonResp> call, Response<ReturnReasonResp> response) {
        ReturnReasonResp returnReasonResp = response.body();
        if (returnReasonResp != null) {
            if (returnReasonResp.getCode() == 1) {
                if (returnReasonResp.getData() != null) {
                    // No dialog is hidden here, either on a reply or on failure.
                    activity.reasonList = returnReasonResp.getData();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ReturnReasonResp> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
