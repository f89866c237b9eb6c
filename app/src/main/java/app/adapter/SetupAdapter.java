/*
 * Shows OrderEnter entries as simple two-text rows, putting each item's name and its second title
 * into item_setup's views.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderEnter;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter;

public final class SetupAdapter extends BaseRecyclerAdapter {

    public SetupAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SetupHolder();
    }

    public final class SetupHolder extends BaseAdapter.BaseViewHolder {

        public TextView nameView;
        public TextView title2View;

        public SetupHolder() {
            super(R.layout.item_setup);

            nameView = (TextView) findViewById(R.id.dev_name_ev);
            title2View = (TextView) findViewById(R.id.title2);
        }

        @Override
        public void onBindView(int position) {
           // Items must be OrderEnter instances, or the cast fails. Each bind sets both texts, so
           // a recycled row never keeps a previous item's titles.
           OrderEnter item = (OrderEnter) getItem(position);
            nameView.setText(item.getName());
            title2View.setText(item.getTitle2());
        }
    }
}
