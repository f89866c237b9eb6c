/*
 * Handles the withdrawal reply for WithdrawalActivity. When a body comes back, its message is
 * toasted, and code 1 closes the screen. On failure the button is enabled again so the user can
 * retry. A null body or any other code leaves the button as it is.
 */
package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.WithdrawResp;
import com.ralmetra.xper3.ui.act.user.WithdrawalActivity;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawalCallback implements Callback<WithdrawResp> {
    public final WithdrawalActivity activity;

    public WithdrawalCallback(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<WithdrawResp> call, Throwable t) {
        activity.toast(activity.getResources().getString(R.string.request_fail));
        activity.loginBtn.setEnabled(true);
    }

    @Override
    public void onResponse(Call<WithdrawResp> call, Response<WithdrawResp> response) {
        WithdrawResp result = response.body();
        if (result != null) {
            ToastUtils.show(result.getMsg());
            if (result.getCode() == 1) {
                activity.finish();
            }
        }
    }
}
