/*
 * Handles the answer to saving an address from the edit screen: the body's message is toasted and
 * code 1 closes the screen. An error status with no body shows nothing, and a failed request
 * toasts a fixed message and logs the throwable.
 */
package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.AddressAddActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressSaveCallback implements Callback<ReqErr> {
    public final AddressAddActivity activity;

    public AddressSaveCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        // Both the response and its body are checked, and either being null ends the call before
        // any toast.
        if (response == null) {
            return;
        }
        ReqErr resp = response.body();
        if (resp == null) {
            return;
        }
        ToastUtils.show(resp.getMsg());
        // Any code other than 1 keeps the screen open, so the user can correct the form and save
        // again.
        if (response.body().getCode() == 1) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(t, new StringBuilder(), "",
                ErrorReporter.getInstance(), activity.getContext());
    }
}
