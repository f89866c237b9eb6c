/*
 * Shows coupon tickets in item_ticket_all rows, with the button label and styling driven by each
 * ticket's status and the adapter's mode. Mode 1 is the default. In mode 1, status 1 rows get a
 * label with no click action; any other mode gives them a different label and opens
 * GoodListActivity on tap. Statuses 2 and 3 each have a fixed label, and every status above 1 is
 * drawn disabled with a stamp.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.TicketResp;
import com.ralmetra.xper3.ui.act.buy.GoodListActivity;

import app.base.BaseRecyclerAdapter;
import common.helper.ErrorLogger;
import com.hjq.base.BaseAdapter;

import java.util.List;

public final class TicketAdapter extends BaseRecyclerAdapter {

    /**
     * Read on every bind; the single-argument constructor sets it to 1.
     */
    public int mode;

    public TicketAdapter(@NonNull Context context) {
        super(context);
        mode = 1;
    }

    public TicketAdapter(@NonNull Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Casts the holder and hands the bind, payloads included, to BaseRecyclerAdapter.
        super.onBindViewHolder((BaseAdapter.BaseViewHolder) holder, position, payloads);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TicketViewHolder();
    }

    public final class TicketViewHolder extends BaseAdapter.BaseViewHolder {

        public ImageView stampIcon;  // 印章
        public TextView titleTv;
        public TextView descTv;
        public TextView subtitleTv;
        public TextView endTimeTv;
        public TextView actionBtn;    // 动作按钮
        public TextView moneyTv;
        public TextView unitMoneyTv;
        public LinearLayout root;
        public RadioButton checkBox;

        public TicketViewHolder() {
            super(R.layout.item_ticket_all);
            stampIcon = findViewById(R.id.title3_img);
            titleTv = findViewById(R.id.title_tv);
            unitMoneyTv = findViewById(R.id.unit_money_tv);
            descTv = findViewById(R.id.tv1);
            subtitleTv = findViewById(R.id.title2_tv);
            endTimeTv = findViewById(R.id.end_time_tv);
            moneyTv = findViewById(R.id.money_tv);
            actionBtn = findViewById(R.id.get_btn);
            checkBox = findViewById(R.id.check);
            root = findViewById(R.id.root);

            // Hidden once per holder, since no bind here shows it.
            checkBox.setVisibility(View.GONE);
        }

        @Override
        public void onBindView(int position) {
            TicketResp.DataBean.ListBean item = (TicketResp.DataBean.ListBean) TicketAdapter.this.getItem(position);
            // The ticket bean goes on the root as its tag, and the root's view id becomes the
            // ticket id.
            root.setTag(item);
            root.setId(item.getId());
            titleTv.setText(item.getName());
            descTv.setText(item.getCoupon_type_text());
            subtitleTv.setText(item.getInstruction());
            String value = item.getValue();
            value = value.replace("元", "");
            moneyTv.setText(value);
            endTimeTv.setText(ErrorLogger.newBuilder("有效期：").append(item.getEffective()).toString());
            // Status picks the button label: for 1 it depends on mode, 2 and 3 have fixed labels,
            // and any other value leaves the label from the layout or an earlier bind.
            int status = item.getStatus();
            if(status == 1) {
                if (mode == 1) {
                    actionBtn.setText("立即领取");
                } else {
                    actionBtn.setText("立即使用");
                    actionBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TicketAdapter.this.getContext().startActivity(new Intent(TicketAdapter.this.getContext(), GoodListActivity.class));
                        }
                    });
                }
            } else if(status == 2) {
                actionBtn.setText("已使用");
            } else if(status == 3) {
                actionBtn.setText("已过期");
            }

            // Used and expired tickets get a stamp icon, a disabled button and hint-coloured
            // amounts. Other tickets get them back as the layout has them, so a recycled row loses
            // an earlier ticket's stamp.
            if(status > 1) {
                // Worked case: status 3 lands here, so the button shows its fixed label yet is
                // disabled; status 4 would land here too, with no label of its own.
                descTv.setEnabled(false);
                stampIcon.setImageDrawable(TicketAdapter.this.getDrawable(R.drawable.home_lqzx_icon));
                actionBtn.setEnabled(false);
                moneyTv.setTextColor(TicketAdapter.this.getColor(R.color.textColorHint));
                unitMoneyTv.setTextColor(TicketAdapter.this.getColor(R.color.textColorHint));
            } else {
                descTv.setEnabled(true);
                stampIcon.setImageDrawable(null);
                actionBtn.setEnabled(true);
                moneyTv.setTextColor(TicketAdapter.this.getColor(R.color.text_red));
                unitMoneyTv.setTextColor(TicketAdapter.this.getColor(R.color.text_red));
            }

        }
    }
}
