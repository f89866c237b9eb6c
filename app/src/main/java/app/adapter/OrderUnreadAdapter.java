/*
 * Shows order entries as rows with a name and a local icon; each OrderUnreadViewHolder inflates
 * item_order_unread and finds its views once.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderEnter;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter;

public final class OrderUnreadAdapter extends BaseRecyclerAdapter {

    public OrderUnreadAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderUnreadViewHolder();
    }

    public final class OrderUnreadViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView nameTv;
        public TextView unreadBadge;
        public ImageView orderIcon;

        public OrderUnreadViewHolder() {
            super(R.layout.item_order_unread);
            nameTv = findViewById(R.id.enter_name);
            unreadBadge = findViewById(R.id.unread);
            orderIcon = findViewById(R.id.iv_order);
        }

        @Override
        public void onBindView(int position) {
            // Items must be OrderEnter objects, or this cast throws.
            OrderEnter item = (OrderEnter) OrderUnreadAdapter.this.getItem(position);
            nameTv.setText(item.getName());
            // The unread badge is hidden on every bind, so it never appears in this adapter.
            unreadBadge.setVisibility(View.GONE);
            // The resid value reaches Glide as an Integer, which Glide loads as an Android
            // resource id rather than a URL.
            GlideApp.with(OrderUnreadAdapter.this.getContext()).load(Integer.valueOf(item.getResid())).into(orderIcon);
        }
    }
}
