/*
 * Fetches the business return address for the refund form and stores its id, as text, in the
 * activity's returnAddressId, which is the only state it changes. Other codes toast the server
 * message, and a failed call toasts a generic error and logs it. No loading dialog is touched
 * here.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.BusinessAddressResp;
import com.ralmetra.xper3.ui.act.buy.RefundInfoActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessAddressCallback implements Callback<BusinessAddressResp> {

    private final RefundInfoActivity activity;

    public BusinessAddressCallback(RefundInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BusinessAddressResp> call, Response<BusinessAddressResp> response) {
        BusinessAddressResp data = response.body();
        // A null body, as for a non-2xx reply, shows nothing and leaves returnAddressId unchanged.
        if (data != null) {
            if (data.getCode() == 1) {
                // String concatenation stores the id as text, so an id of 42 becomes "42".
                activity.returnAddressId = ""+data.getData().getId();
            } else {
                // Any other code shows the server message and keeps the earlier returnAddressId.
                ToastUtils.show(data.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<BusinessAddressResp> call, Throwable e) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
