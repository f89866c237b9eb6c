/*
 * Shows a list of order entries with one name per row. onCreateViewHolder makes an
 * OrderEnterViewHolder, which inflates item_setup and finds its name view once. onBindView then
 * reads the item at that position and shows its name.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderEnter;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter;

/**
 * 订单入口适配器
 */
public final  class OrderEnterAdapter extends BaseRecyclerAdapter {

    public OrderEnterAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder inflates its own layout, so parent and viewType are not used.
        return new OrderEnterViewHolder();
    }

    public final class OrderEnterViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView nameTv;

        public OrderEnterViewHolder() {
            super(R.layout.item_setup);
            nameTv = findViewById(R.id.dev_name_ev);
        }

        @Override
        public void onBindView(int position) {
            // Items must be OrderEnter instances, or this cast throws.
            OrderEnter item = (OrderEnter) OrderEnterAdapter.this.getItem(position);
            // Every bind replaces the text, so a recycled row never keeps an earlier entry's name.
            nameTv.setText(item.getName());
        }
    }
}
