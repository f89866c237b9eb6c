/*
 * Shows a product's spec groups, each as a name above a four-column grid of its values. Each group
 * holder builds a SpecValueAdapter for its values and registers itself as that adapter's click
 * listener. A click flags the tapped value as selected in the matching group, refreshes that grid
 * and passes the value to specSelectListener. Selection lives in the value beans, so it survives
 * rebinding.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.SpecsResp;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseRecyclerAdapter;
import app.callback.SpecItemSelectListener;
import com.hjq.base.BaseAdapter.BaseViewHolder;
import com.hjq.base.BaseAdapter.OnItemClickListener;

public final class SpecGroupAdapter extends BaseRecyclerAdapter {
    /**
     * Overwritten on every group bind, so it holds the items of the group bound most recently.
     */
    public List<SpecsResp.DataBean.ItemsBean> specValues;
    public SpecItemSelectListener specSelectListener;

    public SpecGroupAdapter(Context context) {
        super(context);
    }

    public final class SpecGroupHolder extends BaseViewHolder implements OnItemClickListener {
        /**
         * Each bind appends a new adapter, so after a holder is recycled the list also holds
         * adapters of groups it showed earlier; clicks pick the right ones by tag.
         */
        public List<SpecValueAdapter> valueAdapters = new ArrayList<>();
        public TextView nameView;
        public WrapRecyclerView specRecycler;
        public SpecValueAdapter specValueAdapter;

        public SpecGroupHolder() {
            super(R.layout.item_good_spec);
            LinearLayout groupRoot = findViewById(R.id.group_root);
            nameView = findViewById(R.id.name_tv);
            specRecycler = findViewById(R.id.rv_spec);

        }

        @Override
        public void onBindView(int position) {
            SpecsResp.DataBean spec = (SpecsResp.DataBean) getItem(position);
            itemView.setTag(spec);
            nameView.setText(spec.getName());
            specRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            specRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }
            });
            specValueAdapter = new SpecValueAdapter(getContext());
            specValueAdapter.setOnItemClickListener(this);
            specRecycler.setAdapter(specValueAdapter);
            // Turning off nested scrolling lets the outer list handle scroll gestures instead of
            // the inner grid.
            specRecycler.setNestedScrollingEnabled(false);
            specValues = spec.getItems();
            specValueAdapter.setData(specValues);
            // This group id is what onItemClick compares with the clicked value's speckey_id; both
            // must be the same type for equals to match.
            specValueAdapter.setTag(spec.getId());
            valueAdapters.add(specValueAdapter);
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // The tag was set by SpecValueHolder.onBindView to the bound value bean. With three
            // values and a tap on index 1, the flags become false, true, false.
            SpecsResp.DataBean.ItemsBean spec= (SpecsResp.DataBean.ItemsBean) itemView.getTag();
            for(int i=0;i<valueAdapters.size();i++){
                if(valueAdapters.get(i).getTag().equals(spec.getSpeckey_id())){
                    for (int j=0;j<valueAdapters.get(i).getData().size();j++){
                        ((SpecsResp.DataBean.ItemsBean) valueAdapters.get(i).getData().get(j)).setSele(j==position);
                    }
                    valueAdapters.get(i).notifyDataSetChanged();
                }
            }
            // specSelectListener must be set before any value is tapped, or this call throws
            // NullPointerException.
            specSelectListener.onItemSelected(spec);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SpecGroupHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payload) {
        super.onBindViewHolder((BaseViewHolder) viewHolder, position, payload);
    }
}
