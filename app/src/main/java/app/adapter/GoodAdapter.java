/*
 * Binds product cards in the item_good layout from one of two response types, picked by goodsType:
 * 1 for GoodListResp items and 2 for GoodOfDesignResp items. Each branch fills the title, sales
 * count and picture and stores the selling price string. The shared tail then splits that price at
 * its dot into the large integer part and the smaller decimal part. Type 1 also shows a bean
 * rebate when the commission is positive, while type 2 hides the rebate and shows a status badge.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodListResp;
import com.ralmetra.xper3.model.GoodOfDesignResp;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter.BaseViewHolder;

public final class GoodAdapter extends BaseRecyclerAdapter {
    /**
     * Stays 1 when the one-argument constructor is used; any value other than 1 or 2 binds no item
     * fields, and the price stays "0", shown as "0" and ".00".
     */
    public int  goodsType=1;

    public GoodAdapter(Context context) {
        super(context);
    }

    public GoodAdapter(Context context,int type){
        super(context);
        goodsType=type;
    }

    public final class GoodHolder extends BaseViewHolder {
        public TextView titleView,priceIntView,salesView,beanBackView,statusView,dotView;
        public ImageView goodsImage;

        public GoodHolder() {
            super(R.layout.item_good);
            goodsImage=findViewById(R.id.good_img);
            titleView=findViewById(R.id.tv_status_text);
            priceIntView=findViewById(R.id.old_price_tv);
            salesView=findViewById(R.id.price_new_show);
            beanBackView=findViewById(R.id.bean_back);
            statusView = findViewById(R.id.status_tv);
            dotView = findViewById(R.id.price_dot_tv);
        }

        @Override
        public void onBindView(int position) {
            String show_price="0";
            if(goodsType==1){
                GoodListResp.DataBean.ListBean listBean=(GoodListResp.DataBean.ListBean) getItem(position);
                titleView.setText(listBean.getTitle());

                show_price=listBean.getSelling_price();
                // salesView shows the sales count. The price itself goes to priceIntView and
                // dotView below.
                salesView.setText(new StringBuilder().append("销量：").append(listBean.getActual_sales()).toString());
                double commission = listBean.getCommission();
                // A commission of 1.5 shows "返1.5金豆"; since it is a double, 2 shows "返2.0金豆". Zero
                // or negative hides the view.
                if(commission>0){
                    beanBackView.setVisibility(View.VISIBLE);
                    beanBackView.setText("返"+commission+"金豆");
                }else{
                    beanBackView.setVisibility(View.GONE);
                }
                String thumImg = listBean.getThumbnail();
                // A null or empty thumbnail starts no load, so the ImageView keeps whatever it
                // showed before.
                if(thumImg!=null&&!thumImg.equals("")){
                    GlideApp.with(getContext()).load(thumImg).into(goodsImage);
                }
            }else if(goodsType==2){
                GoodOfDesignResp.DataBean.ListBean listBean=(GoodOfDesignResp.DataBean.ListBean) getItem(position);
                beanBackView.setVisibility(View.GONE);
                titleView.setText(listBean.getTitle());
                salesView.setText(new StringBuilder().append("销量：").append(listBean.getActual_sales()).toString());
                show_price=listBean.getSelling_price();
                String thumImg = listBean.getThumbnail();
                // The status badge is set only inside this check, so items without a thumbnail
                // leave the badge as it was.
                if(thumImg!=null&&!thumImg.equals("")){
                    GlideApp.with(getContext()).load(thumImg).into(goodsImage);
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(listBean.getStatus_text());
                    // Status "2" gets the red outline and text; every other status gets the gray
                    // outline. A null status makes equals throw.
                    if (listBean.getStatus().equals("2")) {
                        statusView.setBackground(getDrawable(R.drawable.shape_read_stroke));
                        statusView.setTextColor(getColor(R.color.text_red));
                    }else{
                        statusView.setBackground(getDrawable(R.drawable.shape_gray_stroke));
                        statusView.setTextColor(getColor(R.color.textColor));
                    }
                }

            }
            // Splits on a literal dot. "12.50" puts "12" in priceIntView and ".50" in dotView. An
            // empty price gives one empty part.
            String[] prices = show_price.split("\\.");
            String intStr="0";
            String dot="00";
            // Worked cases: "12" gives "12" and ".00"; "1.2.3" gives "1" and ".2", dropping the
            // rest. A null price makes split throw.
            if(prices!=null){
                if(prices.length>=1){
                    intStr=prices[0];
                }
                if(prices.length>=2){
                    dot=prices[1];
                }
            }
            dotView.setText("."+dot);
            priceIntView.setText(intStr);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new GoodHolder();
    }
}
