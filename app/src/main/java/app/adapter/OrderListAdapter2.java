/*
 * Shows the goods of one order as rows with a title, a spec, a price split into integer and
 * decimal parts, and a thumbnail. onCreateViewHolder returns an OrderListHolder, whose constructor
 * looks up its views in item_order_goods. onBindView casts the item at the position to
 * OrderListResp.DataBean.OrdersBean.GoodsBean, fills the views and sets a click listener on the
 * whole row. The price display needs ApiClient.splitPrice to return at least two parts for every
 * item.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderListResp;
import com.ralmetra.xper3.ui.act.buy.OrderDetailActivity;

import app.base.BaseRecyclerAdapter;
import app.misc.ApiClient;
import com.hjq.base.BaseAdapter;

/**
 * Adapter for goods inside an order-list entry. Tapping a row opens that order's detail screen.
 */
public final class OrderListAdapter2 extends BaseRecyclerAdapter {
    public OrderListAdapter2(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

                return new OrderListHolder();
    }

    public final class OrderListHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleView;
        public TextView priceIntView;
        public TextView priceFloatView;
        public TextView specView;
        public ImageView thumbView;
        public OrderListHolder() {
            super(R.layout.item_order_goods);
            titleView = (TextView) findViewById(R.id.good_title_tv);
            priceIntView = (TextView) findViewById(R.id.price_int_tv);
            priceFloatView = (TextView) findViewById(R.id.price_float_tv);
            specView = (TextView) findViewById(R.id.spec_tv);
            thumbView = (ImageView) findViewById(R.id.goodimg_iv);
        }

        @Override
        public void onBindView(int position) {
            // Items must be GoodsBean instances, or the casts throw ClassCastException. The title
            // and spec are trimmed, so a null from the model throws before the row is filled.
            OrderListResp.DataBean.OrdersBean.GoodsBean goods = (OrderListResp.DataBean.OrdersBean.GoodsBean) getItem(position);
            titleView.setText(((OrderListResp.DataBean.OrdersBean.GoodsBean) getItem(position)).getGoods_title().trim());
            specView.setText(((OrderListResp.DataBean.OrdersBean.GoodsBean) getItem(position)).getSpec_key_name().trim());
            // The integer part gets a "￥ " prefix and the decimal part gets ".", so parts {"12",
            // "50"} show as "￥ 12" and ".50". Index 1 is read without a length check, so a price
            // that splits into one part throws ArrayIndexOutOfBoundsException.
            priceIntView.setText("￥ "+ApiClient.splitPrice(goods.getSelling_price())[0]);
            // splitPrice is called twice on the same price, once for each part.
            priceFloatView.setText("." + ApiClient.splitPrice(goods.getSelling_price())[1]);
            // A white placeholder shows while the thumbnail loads and shape_home_good shows on
            // error. Using the application context keeps the load independent of the hosting
            // screen.
            Glide.with(MyApplication.getApplication())
                    .load(((OrderListResp.DataBean.OrdersBean.GoodsBean) getItem(position)).getGoods_thumbnail())
                    .error(R.drawable.shape_home_good)
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .into(thumbView);

            // The item is looked up again at click time using the position captured at bind. The
            // order id is sent to OrderDetailActivity as a String under "orderid".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen is started from the adapter's context, and the order id is
                    // turned into a String by concatenation with "".
                    Intent intent = new Intent(OrderListAdapter2.this.getContext(), OrderDetailActivity.class);
                    intent.putExtra("orderid", "" + ((OrderListResp.DataBean.OrdersBean.GoodsBean) getItem(position)).getOrder_id());
                    OrderListAdapter2.this.getContext().startActivity(intent);
                }
            });

        }
    }

}
