/*
 * Handles a quick-login reply. Every parsed body has its message toasted, and code 1 saves the
 * user's mobile, id, token and unionid through ApiClient.saveLoginInfo, calls
 * AccountManager.finishAllActivities and opens HomeActivity. A transport failure only shows the
 * request_fail toast.
 */
package app.user.callback;

import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.RegResp;
import com.ralmetra.xper3.ui.act.user.LoginFastActivity;

import app.main.core.manager.AccountManager;
import app.misc.ApiClient;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FastLoginCallback implements Callback<RegResp> {
    public final LoginFastActivity activity;

    public FastLoginCallback(LoginFastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RegResp> call, Response<RegResp> response) {
        RegResp regResp = response.body();
        if (regResp != null) {
            ToastUtils.show(regResp.getMsg());
            if (regResp.getCode() == 1) {
                RegResp.DataBean.UserinfoBean userinfo = regResp.getData().getUserinfo();
                ApiClient
                        .saveLoginInfo(userinfo.getMobile(), "" + userinfo.getUser_id(), "" + userinfo.getToken(), "" + userinfo.getUnionid(), 1, 1);
                AccountManager.getInstance().finishAllActivities();
                activity.startActivity(HomeActivity.class);
            }
        }
    }

    @Override
    public void onFailure(Call<RegResp> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
    }
}
