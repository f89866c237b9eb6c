/*
 * Binds rows of a list that shows either balance entries or money-saved entries, picked by the
 * adapter's type field. Each row holder inflates item_balance_io and finds its three text views
 * once. On bind, the holder reads the adapter's item at that position and casts it to the list
 * bean that matches type. Amounts are colored by whether their text contains a minus sign.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.BalanceIOResp;
import com.ralmetra.xper3.model.MoneySavedResp;

import app.base.BaseRecyclerAdapter;

import java.util.List;
import com.hjq.base.BaseAdapter;

public final class BalanceIoAdapter extends BaseRecyclerAdapter {
    public int type = 1;//1：余额，2：省赚

    public BalanceIoAdapter(Context context) {
        super(context);
    }

    /**
     * Any type other than 1 makes onBindView treat items as MoneySavedResp entries, so the list
     * data must match the type passed here.
     */
    public BalanceIoAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BalanceIoViewHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The cast holds because onCreateViewHolder returns BalanceIoViewHolder, which is a
        // BaseViewHolder.
        super.onBindViewHolder((BaseAdapter.BaseViewHolder) holder, position, payloads);
    }

    public final class BalanceIoViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView descView;
        public TextView numView;
        public TextView timeView;

        public BalanceIoViewHolder() {
            super(R.layout.item_balance_io);

            //get views
            descView = findViewById(R.id.desc_tv);
            numView = findViewById(R.id.num_tv);
            timeView = findViewById(R.id.time_tv);
        }

        @Override
        public void onBindView(int position) {

            // type is read at each bind, so changing the public field affects only rows bound
            // afterward.
            int balanceIoType = type;
            Object item = getItem(position);

            if (balanceIoType == 1) {
                BalanceIOResp.DataBean.ListBean balanceListItem = (BalanceIOResp.DataBean.ListBean) item;

                descView.setText(balanceListItem.getMemo().trim());
                timeView.setText(balanceListItem.getCreatetime().trim());

                String money = balanceListItem.getMoney().trim();
                numView.setText(money);

                //color
                if (!money.contains("-")) {
                    // contains looks anywhere in the string: "+12.50" turns red and "-3.00" turns
                    // gray.
                    numView.setTextColor(BalanceIoAdapter.this.getColor(R.color.text_red));
                } else {
                    numView.setTextColor(BalanceIoAdapter.this.getColor(R.color.text_gray));
                }


            } else {
                MoneySavedResp.DataBean.ListBean balanceListItem = (MoneySavedResp.DataBean.ListBean) item;

                descView.setText(balanceListItem.getMemo().trim());
                timeView.setText(balanceListItem.getCreatetime().trim());

                // For saved entries the amount shown is the difference field, not money.
                String money = balanceListItem.getDifference().trim();
                numView.setText(money);

                //color
                if (!money.contains("-")) {
                    numView.setTextColor(BalanceIoAdapter.this.getColor(R.color.text_red));
                } else {
                    // Negative saved amounts use the hint color, unlike the gray used for negative
                    // balance rows.
                    numView.setTextColor(BalanceIoAdapter.this.getColor(R.color.textColorHint));
                }
            }


        }
    }
}
