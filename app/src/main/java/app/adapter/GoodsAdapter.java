/*
 * Cart adapter built on the cartlayout CartAdapter, whose data list mixes shop headers and goods
 * rows by item type. onCreateViewHolder picks a holder for each type. onBindViewHolder lets the
 * base class bind first, then fills goods rows from the GoodsBean at that position. Every position
 * bound to a CartItemHolder must hold a GoodsBean, or the casts throw.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodsBean;
import com.ralmetra.xper3.model.NormalViewHolder;

import app.callback.CallbackMarker;
import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.bean.ICartItem;

import java.util.List;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public class GoodsAdapter extends CartAdapter<CartViewHolder> implements CallbackMarker {

    public GoodsAdapter(Activity activity, List dataList) {
        super(activity, dataList);
    }

    /**
     * Makes the row of each item type: a shop header (LabelHolder), a goods row
     * (AdapterAwareHolder), or a row outside any shop (NormalViewHolder, hidden on bind).
     */
    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case ICartItem.TYPE_GROUP:
                return new LabelHolder(inflater.inflate(R.layout.item_cart_group, parent, false), R.id.cart_check);
            case ICartItem.TYPE_CHILD:
                return new AdapterAwareHolder(this, inflater.inflate(R.layout.item_cart_goods, parent, false), R.id.cart_check);
            default:
                return new NormalViewHolder(new View(context), View.NO_ID);
        }
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        // The base binding runs first, so the field writes below come after whatever it sets on
        // the same holder.
        super.onBindViewHolder(holder, position);

        if (holder instanceof CartItemHolder) {
            CartItemHolder cartItemHolder = (CartItemHolder) holder;
            // Each goods row points back at this adapter through its presenter field, which is set
            // again on every bind.
            cartItemHolder.presenter = this;
            cartItemHolder.nameView.setText(((GoodsBean)data.get(position)).getGoods_name());
            // The price is formatted with the rmb_X string resource, which takes the goods price
            // as its argument.
            cartItemHolder.priceView.setText(context.getString(R.string.rmb_X, ((GoodsBean)data.get(position)).getGoods_price()));
            cartItemHolder.numView.setText(String.valueOf(((GoodsBean)data.get(position)).getGoods_amount()));
            // String.valueOf turns a null type into the text "null", which is then cleared so the
            // row shows no type.
            String type = String.valueOf(((GoodsBean)data.get(position)).getType());
            if("null".equals(type)) type = "";
            cartItemHolder.typeView.setText(type);
            cartItemHolder.numView.setText(String.valueOf(((GoodsBean)data.get(position)).getGoods_amount()));
            GlideApp.with(context)
                    .load(((GoodsBean)data.get(position)).getImgUrl())
                    .into(cartItemHolder.thumbView);
            // Only the final position in data gets the shop_bottom shape as its background.
            if (position == this.data.size() - 1) {
                holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.shape_shop_bottom));
            }
        } else if (holder instanceof LabelHolder) {
        } else if (holder instanceof NormalViewHolder) {
            // Rows of any other type stay in the list but are hidden.
            holder.itemView.setVisibility(View.GONE);
        }

    }

}
