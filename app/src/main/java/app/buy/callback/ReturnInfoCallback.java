/*
 * Fills the refund step screen from the return info reply: the goods adapter, the order info and
 * the refund amount. A non-success reply shows its message. The dialog is hidden after any reply
 * and on failure, which also shows request_fail and logs the throwable.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReturnInfo;
import com.ralmetra.xper3.ui.act.buy.RefundStepActivity;

import app.util.ErrorReporter;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ReturnInfoCallback implements Callback<ReturnInfo> {

    public final RefundStepActivity activity;

    public ReturnInfoCallback(RefundStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnInfo> call, Response<ReturnInfo> response) {
        ReturnInfo info = response.body();
        if (info != null) {
            if (info.getCode() == 1 && info.getData() != null) {
                // The adapter takes a list, so the single goods object is wrapped in a one-item
                // list.
                ArrayList goods = new ArrayList<>();
                goods.add(info.getData().getGoods());
                activity.goodsAdapter.setData(goods);
                activity.orderInfo = info.getData().getOrder();
                // remark holds the amount as text; an amount of 12.5 gives "12.5" and the label
                // reads ￥ 12.5.
                activity.remark = "" + info.getData().getReturn_amount();
                activity.returnMoneyTv.setText(ErrorLogger.newBuilder("￥ ").append(activity.remark).toString());
            } else {
                // Reached when the code is not 1 or data is null; a null body skips straight to
                // hiding the dialog.
                ToastUtils.show(ErrorLogger.newBuilder("").append(info.getMsg()).toString());
            }
        }
        activity.hideDialog();
    }

    @Override
    public void onFailure(Call<ReturnInfo> call, Throwable t) {
        activity.hideDialog();
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
