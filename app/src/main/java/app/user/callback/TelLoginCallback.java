/*
 * Handles the phone-login answer: toasts the message and, for code 1, writes the mobile, user id,
 * token, union id and a login status of 1 into the "tyn" preferences. It then closes every open
 * activity through AccountManager and starts the home screen. An error status with no body does
 * nothing, and a failed request only toasts a fixed message.
 */
package app.user.callback;

import android.content.Context;
import android.content.SharedPreferences;

import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.RegResp;
import com.ralmetra.xper3.ui.act.user.TelLoginActivity;

import com.hjq.toast.ToastUtils;
import app.main.core.manager.AccountManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TelLoginCallback implements Callback<RegResp> {
    public final TelLoginActivity activity;

    public TelLoginCallback(TelLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RegResp> call, Response<RegResp> response) {
        RegResp resp = response.body();
        if (resp == null) {
            return;
        }
        ToastUtils.show(resp.getMsg());
        if (resp.getCode() == 1) {
            // Every value below is read from resp.getData().getUserinfo(), so code 1 needs both of
            // those blocks present.
            RegResp.DataBean.UserinfoBean regUser = resp.getData().getUserinfo();
            // Each key gets its own editor and a synchronous commit, so all five values are persisted
            // before finishAllActivities() and navigation run.
            SharedPreferences.Editor mobile = activity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE).edit();
            mobile.putString("mobile", regUser.getMobile());
            mobile.commit();
            SharedPreferences.Editor user_id = activity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE).edit();
            // User id, token and union id are stored as strings via concatenation with "", so a
            // null value is saved as "null".
            user_id.putString("user_id", regUser.getUser_id() + "");
            user_id.commit();
            SharedPreferences.Editor token = activity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE).edit();
            token.putString("token", regUser.getToken() + "");
            token.commit();
            SharedPreferences.Editor unionid = activity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE).edit();
            unionid.putString("unionid", regUser.getUnionid() + "");
            unionid.commit();
            SharedPreferences.Editor welogin_status = activity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE).edit();
            welogin_status.putInt("welogin_status", 1);
            welogin_status.commit();
            // All open activities are finished before home is started from this activity, so the
            // home screen is opened after the earlier stack is cleared.
            AccountManager.getInstance().finishAllActivities();
            activity.startActivity(HomeActivity.class);
        }
    }

    @Override
    public void onFailure(Call<RegResp> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
    }
}
