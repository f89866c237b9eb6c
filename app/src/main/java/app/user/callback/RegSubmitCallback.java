/*
 * Handles the registration answer: the dialog is hidden first, the message is toasted, and code 1
 * saves the returned login details through ApiClient.saveLoginInfo and opens the home screen. A
 * failed request only hides the dialog, with no toast.
 */
package app.user.callback;

import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.model.RegResp;
import com.ralmetra.xper3.ui.act.user.RegActivity;

import app.misc.ApiClient;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegSubmitCallback implements Callback<RegResp> {
    public final RegActivity activity;

    public RegSubmitCallback(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RegResp> call, Response<RegResp> response) {
        // The dialog is hidden before the null checks so it closes on every answer, including an
        // empty one.
        activity.hideDialog();
        if (response == null) {
            return;
        }
        RegResp resp = response.body();
        if (resp == null) {
            return;
        }
        ToastUtils.show(resp.getMsg());
        if (resp.getCode() == 1) {
            // The user id, token and union id are turned into strings by concatenating with ""; a
            // null value becomes the text "null".
            ApiClient.saveLoginInfo(resp.getData().getUserinfo().getMobile(),
                    "" + resp.getData().getUserinfo().getUser_id(),
                    "" + resp.getData().getUserinfo().getToken(),
                    "" + resp.getData().getUserinfo().getUnionid(),
                    1, 1);

            activity.startActivity(HomeActivity.class);
        }
    }

    @Override
    public void onFailure(Call<RegResp> call, Throwable t) {
        activity.hideDialog();
    }
}
