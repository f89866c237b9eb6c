/*
 * Handles the reply to submitting a comment: any returned body has its message shown, and code 1
 * sends the user to the order center. A null body does nothing, and a network failure shows the
 * request_fail string and passes the throwable to ErrorLogger.
 */
package app.buy.callback;

import android.content.Intent;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.CommentActivity;
import com.ralmetra.xper3.ui.act.buy.OrderCenterActivity;

import app.util.ErrorReporter;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentSubmitCallback implements Callback<ReqErr> {

    public final CommentActivity activity;

    public CommentSubmitCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr reqErr = response.body();
        if (reqErr != null) {
            // Every non-null body passes its message to ToastUtils.show, whether it succeeded or not.
            ToastUtils.show(reqErr.getMsg());
            // 提交成功，跳回订单列表
            if (reqErr.getCode() == 1) {
                // The comment screen is finished after OrderCenterActivity is started, so going
                // back does not return to the submitted form.
                Intent intent = new Intent(activity.getApplicationContext(), OrderCenterActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
