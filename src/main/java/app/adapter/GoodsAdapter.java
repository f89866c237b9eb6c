package app.adapter;

import android.app.Activity;
import android.view.View;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodsBean;
import com.ralmetra.xper3.model.NormalViewHolder;

import app.callback.CallbackMarker;
import d.m.a.a;

import java.util.List;

public class GoodsAdapter extends a<d.m.a.d.a> implements CallbackMarker {

    public GoodsAdapter(Activity mActivity, List mDataList) {
        super(mActivity, mDataList);
    }

    @Override
    public void onBindViewHolder(d.m.a.d.a holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof CartItemHolder) {
            CartItemHolder cartItemHolder = (CartItemHolder) holder;
            // Each bind points the holder back at this adapter.
            cartItemHolder.presenter = this;
            cartItemHolder.nameView.setText(((GoodsBean)a.get(position)).getGoods_name());
            cartItemHolder.priceView.setText(b.getString(R.string.rmb_X, ((GoodsBean)a.get(position)).getGoods_price()));
            cartItemHolder.numView.setText(String.valueOf(((GoodsBean)a.get(position)).getGoods_amount()));
            // String.valueOf turns a null reference into the text "null", which the next line
            // shows as empty.
            String type = String.valueOf(((GoodsBean)data.get(position)).getType());
            if("null".equals(type)) type = "";
            cartItemHolder.typeView.setText(type);
            cartItemHolder.numView.setText(String.valueOf(((GoodsBean)a.get(position)).getGoods_amount()));
            GlideApp.with(b)
                    .load(((GoodsBean)a.get(position)).getImgUrl())
                    .into(cartItemHolder.thumbView);
            // Only the last row gets the bottom background. Other rows keep whatever background
            // they already have.
            if (position == this.a.size() - 1) {
                holder.itemView.setBackground(b.getResources().getDrawable(R.drawable.shape_shop_bottom));
            }
        } else if (holder instanceof LabelHolder) {
        } else if (holder instanceof NormalViewHolder) {
            // Rows backed by NormalViewHolder are hidden rather than bound.
            holder.itemView.setVisibility(View.GONE);
        }

    }

}
