/*
 * Shows second-level goods categories, each as a row with a name above a three-column grid of its
 * third-level categories. On every bind, the row builds a fresh GoodCategoryAdapter for that
 * category's level list. It wires the adapter's item clicks to open GoodListActivity with the
 * chosen third-level id under the "category3" extra. It then attaches the adapter and hands it the
 * data.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodCateBean;
import com.ralmetra.xper3.ui.act.buy.GoodListActivity;

import app.base.BaseRecyclerAdapter;

import java.util.List;
import com.hjq.base.BaseAdapter;

public final class GoodCateAdapter extends BaseRecyclerAdapter {
    public GoodCateAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodCateViewHolder();
    }

    public final class GoodCateViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView nameView;
        public WrapRecyclerView thirdCateList;

        public GoodCateViewHolder() {
            super(R.layout.item_cate_cate);

            //get views
            nameView = findViewById(R.id.tv_status_text);
            thirdCateList = findViewById(R.id.third_cate_rv);
            // The grid layout manager is set once per holder, while the inner adapter is replaced
            // on every bind.
            thirdCateList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        @Override
        public void onBindView(int position) {
            GoodCateBean.DataBean goodCateItem = (GoodCateBean.DataBean) getItem(position);

            nameView.setText(goodCateItem.getText());

            //third level cate
            List<GoodCateBean.DataBean.LevelBean> levels = goodCateItem.getLevel();
            // A new inner adapter per bind keeps a recycled row from showing the previous
            // category's items or keeping its click handler.
            GoodCategoryAdapter cateAdapter = new GoodCategoryAdapter(getContext());
            cateAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    // levels is captured from this bind and is the same list given to setData, so
                    // the inner click position indexes it directly. This position shadows the
                    // outer row position.
                    GoodCateBean.DataBean.LevelBean item = levels.get(position);
                    Intent intent = new Intent(getContext(), GoodListActivity.class);
                    // The third-level id is what GoodListActivity receives; the second-level row
                    // itself is not passed.
                    intent.putExtra("category3", item.getId());
                    getContext().startActivity(intent);
                }
            });
            thirdCateList.setAdapter(cateAdapter);
            // The click handler reads from levels rather than from the adapter.
            cateAdapter.setData(levels);
        }
    }


}
