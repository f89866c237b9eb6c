/*
 * Starts WeChat Pay from the payment screen: the server's prepay data is copied into a PayReq and
 * sent through an IWXAPI registered with the app id from the reply. Nothing is sent when the body
 * or data is null, and the loading dialog is hidden in both cases. A failed call toasts and logs.
 * The payment result is not handled here.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.WpayUniformResp;
import com.ralmetra.xper3.ui.act.buy.PaymentActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WechatPayCallback implements Callback<WpayUniformResp> {

    private final PaymentActivity activity;

    public WechatPayCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<WpayUniformResp> call, Response<WpayUniformResp> response) {
        if (response != null && response.body() != null) {
            WpayUniformResp.DataBean data = response.body().getData();
            if (data != null) {
                // createWXAPI, registerApp and request.appId all use the same app id from the
                // reply.
                IWXAPI api = WXAPIFactory.createWXAPI(activity.getContext(), data.getAppid());
                api.registerApp(data.getAppid());
                PayReq request = new PayReq();

                request.appId = data.getAppid();
                request.partnerId = data.getPartnerid();//微信支付分配的商户号
                request.prepayId = data.getPrepayid();
                // packageValue is a fixed value, not taken from the reply; timeStamp becomes text
                // by concatenation, e.g. 123 becomes "123".
                request.packageValue = "Sign=WXPay";
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp() + "";
                request.sign = data.getSign();

                //发送请求到微信
                api.sendReq(request);
            }
        }

        activity.hideDialog();
    }



    @Override
    public void onFailure(Call<WpayUniformResp> call, Throwable e) {
        activity.hideDialog();
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
