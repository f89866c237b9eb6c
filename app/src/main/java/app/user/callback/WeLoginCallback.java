/*
 * Handles the login answer on the registration screen: the dialog is hidden, the message toasted,
 * and code 1 saves the returned login details and opens the home screen. A failed request only
 * hides the dialog.
 */
package app.user.callback;

import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.model.WeLoginResp;
import com.ralmetra.xper3.ui.act.user.RegActivity;

import app.misc.ApiClient;
import app.main.core.manager.AccountManager;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeLoginCallback implements Callback<WeLoginResp> {
    public final RegActivity activity;

    public WeLoginCallback(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<WeLoginResp> call, Response<WeLoginResp> response) {
        // The dialog is hidden before any check so it closes on every answer, empty or not.
        activity.hideDialog();
        if (response == null) {
            return;
        }
        WeLoginResp resp = response.body();
        if (resp == null) {
            return;
        }
        ToastUtils.show(resp.getMsg());
        if (resp.getCode() == 1) {
            // The id, token and union id are concatenated with "", so any null among them is
            // stored as the text "null".
            ApiClient.saveLoginInfo(resp.getData().getUserinfo().getMobile(),
                    "" + resp.getData().getUserinfo().getUser_id(),
                    "" + resp.getData().getUserinfo().getToken(),
                    "" + resp.getData().getUserinfo().getUnionid(),
                    1, 1);
            // Home is started first, then AccountManager.finishAllActivities is called with
            // HomeActivity.class, the reverse of the phone-login flow, which clears the stack
            // before opening home.
            activity.startActivity(HomeActivity.class);
            AccountManager.getInstance().finishAllActivities(HomeActivity.class);
        }
    }

    @Override
    public void onFailure(Call<WeLoginResp> call, Throwable t) {
        activity.hideDialog();
    }
}
