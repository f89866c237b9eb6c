package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.AddressDelResp;
import com.ralmetra.xper3.ui.act.user.AddressAddActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of deleting an address from the address edit screen. The message of each answer with a
 * body is toasted, and code 1 closes that screen; an error status (no body) changes nothing.
 */
public class AddressDeleteCallback implements Callback<AddressDelResp> {
    public final AddressAddActivity activity;

    public AddressDeleteCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AddressDelResp> call, Response<AddressDelResp> response) {
        if (response.body() == null) {
            return;
        }
        response.body().getData();
        ToastUtils.show(response.body().getMsg());
        if(response.body().getCode() == 1){
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<AddressDelResp> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        // The generic failure toast is followed by a report of the throwable with an empty prefix.
        ErrorLogger.log(t, new StringBuilder(), "",
                ErrorReporter.getInstance(), activity.getContext());
    }
}
