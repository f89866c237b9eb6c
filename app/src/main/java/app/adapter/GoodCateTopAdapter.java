/*
 * Shows the top category tabs and marks the selected one in two ways: through the row view's
 * selected state and through the text color. onBindViewHolder sets the item view's selected flag
 * from the bean's isSelected, then delegates to the base binding, which runs onBindView to set the
 * name and color. Selection lives in the beans, so moving the highlight means updating isSelected
 * and rebinding.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodCateBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;
import com.hjq.base.BaseAdapter;

public final class GoodCateTopAdapter extends BaseRecyclerAdapter {
    public GoodCateTopAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodCateTopViewHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        final BaseAdapter.BaseViewHolder viewHolder = (BaseAdapter.BaseViewHolder) holder;

        // Both branches set the flag explicitly, so a recycled row does not keep the previous
        // tab's selected state.
        if (((GoodCateBean.DataBean) getItem(position)).isSelected()) {
            viewHolder.getItemView().setSelected(true);
        } else {
            viewHolder.getItemView().setSelected(false);
        }

        // The base binding runs after the flag is set, and onBindView reads the same isSelected
        // value for the text color.
        super.onBindViewHolder(viewHolder, position, payloads);
    }

    public final class GoodCateTopViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView nameView;

        public GoodCateTopViewHolder() {
            super(R.layout.item_cate_top);
            //get views
            nameView = findViewById(R.id.tv_status_text);
        }

        @Override
        public void onBindView(int position) {
            GoodCateBean.DataBean goodCateItem = (GoodCateBean.DataBean) getItem(position);

            nameView.setText(goodCateItem.getText());

            // Red is used for the selected tab and black for all others, matching the selected
            // flag set on the item view.
            if (goodCateItem.isSelected()) {
                //selected item
                nameView.setTextColor(getResources().getColor(R.color.red));
            } else {
                nameView.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }



}
