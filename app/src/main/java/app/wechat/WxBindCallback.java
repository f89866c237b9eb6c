package app.wechat;

import com.hjq.toast.ToastUtils;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.wxapi.WXEntryActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of binding WeChat to the logged-in account (bindWechatLogo, /api/user/bidwxlogo):
 * the server's message is shown and the WeChat entry page closes, back to the settings.
 */
public class WxBindCallback implements Callback<ReqErr> {
    public final WXEntryActivity activity;

    public WxBindCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr resp = response.body();
        if (resp != null) {
            ToastUtils.show(resp.getMsg());
        }
        activity.finish();
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getString(R.string.request_fail));
        activity.finish();
    }
}
