/*
 * Handles the reply to the Alipay order request for the payment screen. The server's signed order
 * string goes to the Alipay SDK on a new thread, and the SDK's result map is posted back to the
 * activity's resultHandler as message 1. The loading dialog is hidden on success and on failure; a
 * failed call also shows a toast and logs the error.
 */
package app.buy.callback;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.PaymentActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

public class AlipayCallback implements Callback<ReqErr> {

    private final PaymentActivity activity;

    public AlipayCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        if (response != null && response.body() != null) {

            String orderInfo = response.body().getData();

            // PayTask.payV2 blocks until the payment ends, so it runs off the main thread; the
            // second argument asks the SDK to show its own loading UI.
            Runnable payThread = new Runnable() {
                @Override
                public void run() {
                    //关键点2：创建一个新的支付客户端
                    PayTask alipay = new PayTask(activity.getActivity());

                    //关键点3：调用pay方法进行支付
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // what = 1 tags the message for resultHandler, and obj carries the SDK's
                    // result map.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;

                    //关键点4：通过handler来接收
                    activity.resultHandler.sendMessage(msg);
                }
            };

            Thread t = new Thread(payThread);
            t.start();
        }

        // Runs right after the thread starts, before payment ends, and also when the body is null.
        activity.hideDialog();
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable e) {
        activity.hideDialog();
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }


}
