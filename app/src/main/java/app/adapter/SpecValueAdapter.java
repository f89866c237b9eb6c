/*
 * Renders one spec group's values as a grid. Each value bean's sele flag decides its look twice:
 * onBindViewHolder sets the row's selected state before delegating, and the holder then swaps the
 * background between the selected and plain shapes. SpecGroupAdapter flips the flags and calls
 * notifyDataSetChanged, which re-runs both steps.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.SpecsResp;

import java.util.List;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter.BaseViewHolder;

public final class SpecValueAdapter extends BaseRecyclerAdapter{


    public SpecValueAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SpecValueHolder();
    }


    public final class SpecValueHolder extends BaseViewHolder {
        public TextView valueView;

        public SpecValueHolder() {
            super(R.layout.item_spec_value);
            valueView = findViewById(R.id.sepcvalue_tv);

        }

        @Override
        public void onBindView(int position) {
            SpecsResp.DataBean.ItemsBean spec = (SpecsResp.DataBean.ItemsBean) getItem(position);
            // Stores the bean on the row so SpecGroupAdapter's click handler can read which value
            // was tapped.
            itemView.setTag(spec);
            valueView.setText(spec.getName());
            if(spec.isSele()){
                itemView.setBackground(getDrawable(R.drawable.shape_spec_value_sel));
            }else{
                itemView.setBackground(getDrawable(R.drawable.shape_spec_value));
            }


        }

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payload) {
        BaseViewHolder holder=(BaseViewHolder) viewHolder;
        SpecsResp.DataBean.ItemsBean spec = (SpecsResp.DataBean.ItemsBean) getItem(position);
        // Runs before super, so the selected state is already set when the holder's onBindView
        // applies the background.
        if(spec.isSele()){
            holder.getItemView().setSelected(true);
        }else{
            holder.getItemView().setSelected(false);
        }
        super.onBindViewHolder(holder, position, payload);
    }

}
