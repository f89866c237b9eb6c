/*
 * Loads the withdrawal settings and writes two explanation lines on the withdrawal screen: the fee
 * ratio and minimum amount from the server, and a line built from the activity's own returnType
 * and money values.
 */
package app.user.callback;

import com.ralmetra.xper3.model.SystemConfigResp;
import com.ralmetra.xper3.ui.act.user.WithdrawalActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载提现说明配置回调
 */
public class WithdrawalInfoCallback implements Callback<SystemConfigResp> {
    public final WithdrawalActivity activity;

    public WithdrawalInfoCallback(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SystemConfigResp> call, Response<SystemConfigResp> response) {
        SystemConfigResp resp = response.body();
        // Both lines are set only for a body with code 1; any other answer leaves the text views
        // as they were.
        if (resp != null && resp.getCode() == 1) {
            SystemConfigResp.DataBean data = response.body().getData();


            activity.introduceTv.setText("说明：手续费比例为："+data.getWithdrawalServiceCharge()+"，最低提现"+data.getWithdrawalminimum()+"元");
            // This line uses only values already held by the activity, not the server data, so it
            // shows whatever returnType and money hold at that moment.
            activity.introduceTv1.setText("金豆月" + activity.returnType + "个，可兑换现金" + activity.money+"元");
        }
        // The dialog is hidden after the code check, so it closes for every answer, including an
        // error status.
        activity.hideDialog();
    }

    @Override
    public void onFailure(Call<SystemConfigResp> call, Throwable t) {
        activity.hideDialog();
        // Unlike the other callbacks, the failure toast shows the throwable's own localized
        // message rather than a fixed string.
        ToastUtils.show(t.getLocalizedMessage());
        ErrorLogger.log(t, new StringBuilder(), "",
                ErrorReporter.getInstance(), activity.getContext());
    }
}
