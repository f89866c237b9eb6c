/*
 * Handles the reply to a refund step. Any non-null body has its server message shown, and code 1
 * opens AfterSaleActivity and closes the refund flow screens held in AccountManager.activities. A
 * failure shows request_fail and logs the throwable.
 */
package app.buy.callback;

import android.app.Activity;
import android.content.Intent;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.AfterSaleActivity;
import com.ralmetra.xper3.ui.act.buy.OrderDetailActivity;
import com.ralmetra.xper3.ui.act.buy.RefundActivity;
import com.ralmetra.xper3.ui.act.buy.RefundStepActivity;

import app.main.core.manager.AccountManager;
import app.util.ErrorReporter;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundStepResponseCallback implements Callback<ReqErr> {

    public final RefundStepActivity activity;

    public RefundStepResponseCallback(RefundStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr reqErr = response.body();
        if (reqErr != null) {
            ToastUtils.show(reqErr.getMsg());
            // 提交成功
            if (reqErr.getCode() == 1) {
                // 跳转到退款列表
                Intent intent = new Intent(activity, AfterSaleActivity.class);
                // AfterSaleActivity is started before the loop. The current RefundStepActivity is
                // closed along with the others if it is registered in the map.
                activity.startActivity(intent);
                // 关闭退款流程中的页面
                AccountManager manager = AccountManager.getInstance();
                Class[] classes = {RefundStepActivity.class, OrderDetailActivity.class, RefundActivity.class};
                // The keys are copied to an array first because matching entries are removed from
                // the map inside the loop.
                for (String key : manager.activities.keySet().toArray(new String[0])) {
                    Activity item = manager.activities.get(key);
                    // Activities that are already finishing are skipped and keep their map
                    // entries.
                    if (item != null && !item.isFinishing()) {
                        boolean matched = false;
                        for (Class clazz : classes) {
                            // The class comparison is exact, so subclasses of these three screens
                            // are not closed.
                            if (item.getClass() == clazz) {
                                matched = true;
                            }
                        }
                        if (matched) {
                            item.finish();
                            manager.activities.remove(key);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
