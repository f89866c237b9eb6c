package app.wechat;

import android.content.Intent;

import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.toast.ToastUtils;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.WeLoginResp;
import com.ralmetra.xper3.ui.act.user.RegActivity;
import com.ralmetra.xper3.wxapi.WXEntryActivity;

import app.main.core.manager.AccountManager;
import app.misc.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of the WeChat login (loginWechat, /api/user/wxlogin). Code 1 saves the login info
 * with LoginMode 2: an account with a phone (welogin_status 1) opens the home screen, one without
 * (welogin_status 2) opens registration to bind a phone. The WeChat entry page then closes.
 */
public class WxLoginCallback implements Callback<WeLoginResp> {
    public final WXEntryActivity activity;

    public WxLoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<WeLoginResp> call, Response<WeLoginResp> response) {
        WeLoginResp resp = response.body();
        if (resp != null) {
            ToastUtils.show(resp.getMsg());
            if (resp.getCode() == 1) {
                WeLoginResp.DataBean.UserinfoBean userinfo = resp.getData().getUserinfo();
                boolean hasMobile = userinfo.getMobile() != null && !userinfo.getMobile().isEmpty();
                ApiClient.saveLoginInfo(hasMobile ? userinfo.getMobile() : "", "" + userinfo.getUser_id(),
                        "" + userinfo.getToken(), "" + userinfo.getUnionid(), hasMobile ? 1 : 2, 2);
                if (hasMobile) {
                    AccountManager.getInstance().finishAllActivities(HomeActivity.class);
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, RegActivity.class));
                }
            }
        }
        activity.finish();
    }

    @Override
    public void onFailure(Call<WeLoginResp> call, Throwable t) {
        ToastUtils.show(activity.getString(R.string.request_fail));
        activity.finish();
    }
}
