/*
 * Lists after-sale return orders. Each row shows the order number, goods title, spec, return type
 * text, price, status text, a type icon and a thumbnail. A revoke button appears only when
 * revoke_btn is 1. Tapping it sends cancelReturn for the order id, and RevokeCallback then calls
 * presenter.onFinished. Tapping the row or the cancel_button text opens RefundDetailActivity with
 * the order id under "return_id". presenter must be assigned before a revoke reply arrives.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.ReturnOrderList;
import com.ralmetra.xper3.ui.act.buy.RefundDetailActivity;

import com.hjq.base.BaseAdapter.BaseViewHolder;
import app.base.BaseRecyclerAdapter;
import app.api.OrderApi;
import app.callback.FinishCallback;
import app.misc.ApiClient;

import retrofit2.Call;

import java.util.List;

public final class ReturnOrderAdapter extends BaseRecyclerAdapter {

    public ReturnOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
                                 final List payloads) {
        // The cast holds because this adapter only creates ReturnOrderHolder instances.
        super.onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReturnOrderHolder();
    }

    public final class ReturnOrderHolder extends BaseViewHolder {
        public Button revokeBtn;
        public TextView orderNumTv;
        public TextView specTv;
        public TextView goodTitleTv;
        public TextView statusTv;
        public TextView priceTv;
        public TextView cancelBtn;
        public TextView returnStatusTv;
        public ImageView goodImageIv;
        public ImageView statusIconIv;
        public ReturnOrderHolder() {
            super(R.layout.item_after_order);
            revokeBtn = (Button)findViewById(R.id.revoke_button);
            orderNumTv = (TextView)findViewById(R.id.ordernum_tv);
            specTv = (TextView) findViewById(R.id.spec_tv);
            goodTitleTv = (TextView)findViewById(R.id.good_title_tv);
            statusTv = (TextView) findViewById(R.id.status_tv);
            priceTv = (TextView) findViewById(R.id.price_float_tv);
            cancelBtn = (TextView) findViewById(R.id.cancel_button);
            returnStatusTv = (TextView) findViewById(R.id.return_status_tv);
            goodImageIv = (ImageView) findViewById(R.id.goodimg_iv);
            statusIconIv = (ImageView) findViewById(R.id.status_icon);
        }

        @Override
        public void onBindView(int position) {
            // Every string field is trimmed below, so each one the server sends must be non-null.
            final ReturnOrderList.DataBean.OrdersBean order =
                    (ReturnOrderList.DataBean.OrdersBean) ReturnOrderAdapter.this.getItem(position);
            // Fetches the same item a second time by position, so it is the same object as order.
            // The order serial is shown after the label 订单号：.
            orderNumTv.setText(new StringBuilder("订单号：")
                    .append(((ReturnOrderList.DataBean.OrdersBean) ReturnOrderAdapter.this.getItem(position)).getOrder_sn()).toString());
            goodTitleTv.setText(order.getGoods_title().trim());
            specTv.setText(order.getSpec_key_name().trim());
            statusTv.setText(order.getReturn_type_text().trim());
            // Yields text such as "￥ 99.00", with a space between the currency sign and the
            // trimmed price.
            priceTv.setText(new StringBuilder("￥ ").append(order.getSelling_price().trim()).toString());
            returnStatusTv.setText(order.getStatus_text().trim());
            // The button is set visible or gone in both branches because holders are reused.
            // Otherwise a row that once showed a revocable order would keep its button.
            if (order.getRevoke_btn() == 1) {
                revokeBtn.setVisibility(View.VISIBLE);
            } else {
                revokeBtn.setVisibility(View.GONE);
            }

            // Types 2, 3 and 4 select refund_icon, refund_all and refund_good. Any other type sets
            // no drawable in this bind.
            if (order.getReturn_type() == 2) {
                statusIconIv.setImageDrawable(ReturnOrderAdapter.this.getDrawable(R.drawable.refund_icon));
            } else if (order.getReturn_type() == 3) {
                statusIconIv.setImageDrawable(ReturnOrderAdapter.this.getDrawable(R.drawable.refund_all));
            } else if (order.getReturn_type() == 4) {
                statusIconIv.setImageDrawable(ReturnOrderAdapter.this.getDrawable(R.drawable.refund_good));
            }

            // A white placeholder shows while the image loads, and shape_home_good appears if the
            // load fails. The request is tied to the application context rather than a screen.
            Glide.with(MyApplication.getApplication()).load(order.getGoods_thumbnail().trim())
                    .error(R.drawable.shape_home_good)
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .into(goodImageIv);

            revokeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order captured here is the one bound at this position, so the cancel
                    // request targets the row's current order.
                    Call<ReqErr> call =
                            ApiClient.create(MyApplication.getApplication(), OrderApi.class)
                                    .cancelReturn(order.getId());
                    // The callback gets the adapter, not the holder. After a revoke, the row
                    // itself is not updated here; any refresh goes through presenter.
                    call.enqueue(new RevokeCallback(ReturnOrderAdapter.this));
                }
            });

            // Tapping anywhere on the row opens the refund detail screen. RefundDetailActivity has
            // to read the same "return_id" key.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ReturnOrderAdapter.this.getContext(), RefundDetailActivity.class);
                    intent.putExtra("return_id", order.getId());
                    ReturnOrderAdapter.this.getContext().startActivity(intent);
                }
            });

            // This button does the same thing as a tap on the row. It does not cancel anything
            // itself.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ReturnOrderAdapter.this.getContext(), RefundDetailActivity.class);
                    intent.putExtra("return_id", order.getId());
                    ReturnOrderAdapter.this.getContext().startActivity(intent);
                }
            });

        }
    }

    /**
     * RevokeCallback calls onFinished on this whenever a revoke reply has a body, so it has to be
     * set first.
     */
    public FinishCallback presenter;
}
