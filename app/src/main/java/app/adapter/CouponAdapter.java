/*
 * Shows the coupons of an order confirmation as rows in which tapping the radio button makes that
 * coupon the only selected one. Each CouponViewHolder inflates item_ticket_all and finds its views
 * once. onBindView copies one CouponListBean into those views and mirrors its sel flag on both the
 * row and the radio button. Selection lives in the beans themselves, so the click handler rewrites
 * the flags across the list and asks the dialog's adapter to redraw it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderConfirm;

import app.base.BaseRecyclerAdapter;
import app.dialog2.TicketDialog;
import app.util.ErrorReporter;
import common.helper.ErrorLogger;
import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 * 优惠券适配器
 */
public final class CouponAdapter extends BaseRecyclerAdapter {

    /**
     * Set by the owner; the click handler casts it to TicketDialog and reads its adapter, so a
     * null value or another implementation throws on the first click.
     */
    public CouponListener listener;

    public CouponAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponViewHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Casts the holder to BaseAdapter.BaseViewHolder and hands the call, payloads included, to
        // BaseRecyclerAdapter.
        super.onBindViewHolder((BaseAdapter.BaseViewHolder) holder, position, payloads);
    }

    public final class CouponViewHolder extends BaseAdapter.BaseViewHolder {

        public TextView titleTv;
        public TextView descTv;
        public TextView subtitleTv;
        public TextView endTimeTv;
        public TextView moneyTv;
        public TextView actionBtn;    // 动作按钮
        public RadioButton checkBox;

        public CouponViewHolder() {
            super(R.layout.item_ticket_all);

            titleTv = findViewById(R.id.title_tv);
            descTv = findViewById(R.id.tv1);
            subtitleTv = findViewById(R.id.title2_tv);
            endTimeTv = findViewById(R.id.end_time_tv);
            moneyTv = findViewById(R.id.money_tv);
            actionBtn = findViewById(R.id.get_btn);
            checkBox = findViewById(R.id.check);
        }

        @Override
        public void onBindView(int position) {
            final OrderConfirm.DataBean.ListBean.CouponBean.CouponListBean coupon = (OrderConfirm.DataBean.ListBean.CouponBean.CouponListBean) CouponAdapter.this.getItem(position);
            // The coupon bean is kept as the row's tag.
            itemView.setTag(coupon);

            titleTv.setText(coupon.getName());
            descTv.setText(coupon.getCoupon_type_text());
            subtitleTv.setText(coupon.getInstruction());
            // Every 元 is removed from the value text, so the amount view shows the figure alone.
            String value = coupon.getValue();
            value = value.replace("元", "");
            moneyTv.setText(value);
            endTimeTv.setText(ErrorLogger.newBuilder("有效期：").append(coupon.getEffective()).toString());
            actionBtn.setVisibility(View.GONE);

            // Both the row's selected state and the radio check come from the bean's sel flag, so
            // the redraw after a click shows the new choice.
            itemView.setSelected(coupon.isSel());
            checkBox.setChecked(coupon.isSel());
            coupon.isSel();

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ErrorReporter.getInstance().report(coupon.getName() + "被点击了？？");
                    CouponListener listener = CouponAdapter.this.listener;
                    int id = coupon.getId();
                    TicketDialog dialog = (TicketDialog) listener;
                    // 仅选中被点击的优惠券
                    List<OrderConfirm.DataBean.ListBean.CouponBean.CouponListBean> data = dialog.adapter.getData();
                    // Each bean gets sel true only when its id matches the clicked one: for ids 5,
                    // 7 and 9, tapping 7 leaves 7 selected and clears 5 and 9. Beans that share
                    // the clicked id are all selected.
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        data.get(i).setSel(data.get(i).getId() == id);
                    }
                    // Redraws the whole dialog list, so each row is rebound from its updated flag.
                    dialog.adapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Declares no methods; the owner must still be a TicketDialog for the click handler's cast to
     * succeed.
     */
    public interface CouponListener {
    }
}
