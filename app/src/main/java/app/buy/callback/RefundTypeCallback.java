/*
 * Fills RefundActivity from the refund-type reply: it loads the goods list into the screen's
 * adapter, then reveals up to three after-sale entry layouts according to flags on the order
 * block. Each revealed layout gets a click listener that calls openRefundStep on the activity with
 * a fixed step number. Only a reply with code 1 and a data block is used; a null body, any other
 * code or missing data leave the screen unchanged and show no message.
 */
package app.buy.callback;

import android.view.View;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.RefundTypeResp;
import com.ralmetra.xper3.ui.act.buy.RefundActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the goods of an order and the after-sales options the server allows for it.
 */
public class RefundTypeCallback implements Callback<RefundTypeResp> {

    private final RefundActivity activity;

    public RefundTypeCallback(RefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RefundTypeResp> call, Response<RefundTypeResp> response) {
        RefundTypeResp refundResp = response.body();
        if (refundResp != null && refundResp.getCode() == 1 && refundResp.getData() != null) {
            // The three button flags below are read from this order block, and each is compared to
            // exactly 1.
            RefundTypeResp.DataBean.OrderBean order = refundResp.getData().getOrder();


            //显示商品列表
            activity.goodsAdapter.setData(refundResp.getData().getGoods());

            // Layouts are only shown here, never hidden again, so a flag other than 1 leaves a
            // layout as it was.
            if (order.getRefund_btn() == 1) {
                activity.titleLayout1.setVisibility(View.VISIBLE);
                // setOnClickListener replaces any earlier listener, so a repeated load does not
                // stack click handlers on the same layout.
                activity.titleLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // titleLayout1 opens step 2, titleLayout2 opens step 4 and titleLayout3
                        // opens step 3; keep these numbers matched to openRefundStep.
                        activity.openRefundStep(2);
                    }
                });
            }

            if (order.getExchangegoods_btn() == 1) {
                activity.titleLayout2.setVisibility(View.VISIBLE);
                // The exchange option also sets refundTitleText; when the flag is not 1, the title
                // keeps whatever text it had before.
                activity.refundTitleText.setText("我要换货");
                activity.titleLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.openRefundStep(4);
                    }
                });
            }

            if (order.getReturngoods_btn() == 1) {
                activity.titleLayout3.setVisibility(View.VISIBLE);
                activity.titleLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.openRefundStep(3);
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(Call<RefundTypeResp> call, Throwable e) {
        // A failed request only toasts and logs; the goods list and layouts stay as the last
        // successful reply left them.
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(e, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}
