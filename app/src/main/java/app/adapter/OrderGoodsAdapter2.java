/*
 * Lists the goods of an order in one of three item shapes, picked by mode: 0 for order-detail
 * goods with comment and after-sale buttons, 1 for goods in a refund-type response, and 2 for
 * goods in return info. Each holder reads mode when it is built, hiding the quantity and price
 * views for modes 1 and 2. It reads mode again on every bind to choose the bean type to cast to.
 * Mode 0 rows also start RefundActivity or CommentActivity from the adapter's context, passing the
 * goods' ids as extras. Prices come from ApiClient.splitPrice and are shown as a whole part and a
 * separate fractional part.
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
import com.ralmetra.xper3.model.OrderDetailResp;
import com.ralmetra.xper3.model.RefundTypeResp;
import com.ralmetra.xper3.model.ReturnInfo;
import com.ralmetra.xper3.ui.act.buy.CommentActivity;
import com.ralmetra.xper3.ui.act.buy.RefundActivity;

import app.base.BaseRecyclerAdapter;
import app.misc.ApiClient;
import com.hjq.base.BaseAdapter;

public final class OrderGoodsAdapter2 extends BaseRecyclerAdapter {
    /**
     * Defaults to 0 when the one-argument constructor is used. Changing it after holders exist
     * affects binding at once, but not the visibility set in holder constructors.
     */
    public int mode = 0;


    public OrderGoodsAdapter2(Context context) {
        super(context);
    }
    public OrderGoodsAdapter2(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OrderGoodsHolder();
    }

    public final class OrderGoodsHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleView;
        public TextView commentButton;
        public TextView specView;
        public TextView numView;
        public TextView afterSaleButton;
        public TextView priceView;
        public TextView priceFloatView;
        public ImageView thumbView;
        public OrderGoodsHolder() {
            super(R.layout.item_order_good);
            titleView = (TextView) findViewById(R.id.good_title);
            commentButton = (TextView) findViewById(R.id.comment_tv);
            specView = (TextView) findViewById(R.id.size);
            numView = (TextView) findViewById(R.id.good_num);
            afterSaleButton = (TextView) findViewById(R.id.after_sell);
            priceView = (TextView) findViewById(R.id.good_unit_price);
            priceFloatView = (TextView) findViewById(R.id.price_float_tv);
            thumbView = (ImageView) findViewById(R.id.good_thumb);
            // Hidden as INVISIBLE rather than GONE, so the views still keep their space;
            // onBindView still writes text into them.
            if(mode == 1 || mode==2){
                numView.setVisibility(View.INVISIBLE);
                priceView.setVisibility(View.INVISIBLE);
                priceView.setVisibility(View.INVISIBLE);
                priceFloatView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onBindView(int position) {
            // Any mode other than 0, 1 or 2 leaves the row's views as they were.
            switch (mode){
                case 0:
                    OrderDetailResp.DataBean.GoodsBean goods = (OrderDetailResp.DataBean.GoodsBean) getItem(position);
                    titleView.setText(goods.getGoods_title().trim());
                    specView.setText(goods.getSpec_key_name().trim());


                    // The quantity shows with a leading "x ", e.g. 2 shows "x 2".
                    numView.setText("x " + goods.getGoods_num() + "");
                    // splitPrice's first element goes in the main price view. Only when it returns
                    // exactly two parts does the second part appear after a dot; otherwise the
                    // fraction view is not touched on this bind.
                    String[] price =  ApiClient.splitPrice(goods.getSelling_price());
                    priceView.setText(price[0]);
                    if (price.length == 2){
                        priceFloatView.setText("." + price[1]);
                    }
                    // The server's flags decide the buttons: 1 shows a button and any other value
                    // hides it with GONE. Both buttons are set on each bind because holders are
                    // recycled.
                    if (goods.getComment_btn() == 1){
                        commentButton.setVisibility(View.VISIBLE);

                    }else {
                        commentButton.setVisibility(View.GONE);
                    }
                    if (goods.getReturn_btn() == 1){
                        afterSaleButton.setVisibility(View.VISIBLE);
                    }else {
                        afterSaleButton.setVisibility(View.GONE);
                    }
                    // The thumbnail URL is loaded as given, with a white fill while loading and
                    // default_icon on failure.
                    Glide.with(MyApplication.getApplication())
                            .load(goods.getGoods_thumbnail())
                            .error(R.drawable.default_icon)
                            .placeholder(new ColorDrawable(Color.WHITE))
                            .into(thumbView);
                    // New listeners replace the old ones on each bind, so a recycled holder's
                    // buttons act on the goods captured for this position.
                    afterSaleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 申请售后
                            Intent intent = new Intent(OrderGoodsAdapter2.this.getContext(), RefundActivity.class);
                            intent.putExtra("orderid", goods.getOrder_id()); //传 订单号orderid和good id
                            // The refund screen gets good_id as a String and orderid unchanged,
                            // while the comment screen below gets good_id as the bean's own id
                            // value, so each receiver must read it with the matching type.
                            intent.putExtra("good_id", "" + goods.getId());
                            OrderGoodsAdapter2.this.getContext().startActivity(intent);
                        }
                    });
                    commentButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 去评论
                            Intent intent = new Intent(OrderGoodsAdapter2.this.getContext(), CommentActivity.class);
                            // The thumbnail and the title are passed along trimmed so the comment
                            // screen can show the item.
                            intent.putExtra("ThumbUrl", goods.getGoods_thumbnail().trim());
                            intent.putExtra("GoodTitle", goods.getGoods_title().trim());
                            intent.putExtra("good_id", goods.getId());
                            OrderGoodsAdapter2.this.getContext().startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    // Refund-type goods use the same text and price steps as mode 0, without
                    // buttons or listeners; the title is shown untrimmed and the error image is
                    // shape_home_good.
                    RefundTypeResp.DataBean.GoodsBean goods1 = (RefundTypeResp.DataBean.GoodsBean) getItem(position);
                    titleView.setText(goods1.getGoods_title());
                    numView.setText("x " + goods1.getGoods_num() + "");
                    specView.setText(goods1.getSpec_key_name().trim());
                    String[] price1 =  ApiClient.splitPrice(goods1.getSelling_price());
                    priceView.setText(price1[0]);
                    if (price1.length == 2){
                        priceFloatView.setText("." + price1[1]);
                    }
                    Glide.with(MyApplication.getApplication())
                            .load(goods1.getGoods_thumbnail())
                            .error(R.drawable.shape_home_good)
                            .placeholder(new ColorDrawable(Color.WHITE))
                            .into(thumbView);
                    break;
                case 2:
                    // Return-info goods are bound the same way as mode 1, using their own bean
                    // type.
                    ReturnInfo.DataBean.GoodsBean returnGoods = (ReturnInfo.DataBean.GoodsBean) getItem(position);
                    titleView.setText(returnGoods.getGoods_title());
                    numView.setText("x " + returnGoods.getGoods_num() + "");
                    specView.setText(returnGoods.getSpec_key_name().trim());
                    String[] price2 =  ApiClient.splitPrice(returnGoods.getSelling_price());
                    priceView.setText(price2[0]);
                    if (price2.length == 2){
                        priceFloatView.setText("." + price2[1]);
                    }
                    Glide.with(MyApplication.getApplication())
                            .load(returnGoods.getGoods_thumbnail())
                            .error(R.drawable.shape_home_good)
                            .placeholder(new ColorDrawable(Color.WHITE))
                            .into(thumbView);
                    break;
            }

        }
    }

}
