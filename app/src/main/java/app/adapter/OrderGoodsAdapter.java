/*
 * Each row shows one cart item on order confirmation. The holder constructor finds its views once,
 * and each bind fills them from a CartBean. The selling price is split by ApiClient.splitPrice
 * into a whole part and a fraction, which go in two separate text views. The quantity goes in an
 * EditText, and the thumbnail is loaded with GlideApp.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderConfirm;

import app.base.BaseRecyclerAdapter;
import app.misc.ApiClient;

import java.util.List;
import com.hjq.base.BaseAdapter;

/**
 * Goods rows on order confirmation: title, spec, split unit price, quantity and thumbnail.
 */
public final class OrderGoodsAdapter extends BaseRecyclerAdapter {
    public OrderGoodsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderGoodsViewHolder();
    }

    /**
     * The cast holds because every holder this adapter creates is an OrderGoodsViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder((BaseAdapter.BaseViewHolder) holder, position, payloads);
    }

    public final class OrderGoodsViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleView, sizeView;
        public TextView unitPriceView;
        public TextView dotPriceView;
        public ImageView thumbView;
        public EditText numEdit;

        public OrderGoodsViewHolder() {
            super(R.layout.item_create_good);

            sizeView = findViewById(R.id.size);
            dotPriceView = findViewById(R.id.dot_price);
            titleView = findViewById(R.id.good_title);
            unitPriceView = findViewById(R.id.good_unit_price);
            thumbView = findViewById(R.id.good_thumb);
            numEdit = findViewById(R.id.num_edit);
        }

        @Override
        public void onBindView(int position) {
            // The data list must hold CartBean items, or this cast throws ClassCastException.
            OrderConfirm.DataBean.ListBean.CartBean goodItem = (OrderConfirm.DataBean.ListBean.CartBean) getItem(position);

            titleView.setText(goodItem.getTitle());
            sizeView.setText(goodItem.getSpec_key_name());

            //price
            String[] price = ApiClient.splitPrice(goodItem.getSelling_price());

            // These defaults are used when splitPrice returns null or fewer than two parts.
            String integer = "0";
            String dot = ".00";
            if (price != null && price.length >= 2) {
                integer = price[0];
                dot = price[1];
            }

            // The whole part follows the fullwidth yen sign U+FFE5 and a space. If splitPrice
            // returned "12" and "50", this shows "￥ 12".
            unitPriceView.setText("\uffe5 " + integer);
            // With the parts "12" and "50", this view shows ".50".
            dotPriceView.setText("." + dot);

            // A goods_num of 3 shows as "x 3".
            numEdit.setText("x " + goodItem.getGoods_num() + "");

            //图片
            GlideApp.with(getContext())
                    .load(goodItem.getThumbnail())
                    .into(thumbView);
        }
    }


}
