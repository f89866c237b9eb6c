/*
 * Shows a list of OrderEnter entries as rows with a name, an icon and an unread-count badge, using
 * item_order_unread for each row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderEnter;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter;

public final class EnterAdapter extends BaseRecyclerAdapter {

    public EnterAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EnterHolder();
    }

    public final class EnterHolder extends BaseAdapter.BaseViewHolder {

        public TextView nameView;
        public TextView unreadView;
        public ImageView iconView;

        public EnterHolder() {
            super(R.layout.item_order_unread);

            nameView = (TextView) findViewById(R.id.enter_name);
            unreadView = (TextView) findViewById(R.id.unread);
            iconView = (ImageView) findViewById(R.id.iv_order);
        }

        @Override
        public void onBindView(int position) {
           OrderEnter item = (OrderEnter) getItem(position);
            nameView.setText(item.getName());
            // The badge shows only for a positive count, e.g. 3 shows "3"; zero or less hides it
            // with GONE so it takes no space. Both branches set visibility because a recycled
            // holder may still show the badge of a previous row.
            if (item.getIndexClick() > 0) {
                unreadView.setText(item.getIndexClick() + "");
                unreadView.setVisibility(View.VISIBLE);
            } else {
                unreadView.setVisibility(View.GONE);
            }

            // Whatever getResid returns is handed straight to Glide, which is bound to the
            // adapter's context.
            GlideApp.with(EnterAdapter.this.getContext())
                    .load(item.getResid())
                    .into(iconView);
        }
    }
}
