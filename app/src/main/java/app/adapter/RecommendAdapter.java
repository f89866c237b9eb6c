/*
 * Binds recommended goods from the home response into item_recommend_good rows. Each Goods3Bean
 * supplies the title, a rebate line, the selling price and a thumbnail. Unlike GoodAdapter, the
 * price string is shown as given, without splitting off its decimals.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyApplication;
import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.HomeBean;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter.BaseViewHolder;

public final class RecommendAdapter extends BaseRecyclerAdapter{
    public RecommendAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new RecommendHolder();
    }
    /**
     * Looks up its views once at construction; each bind only writes into them.
     */
    public final class RecommendHolder extends BaseViewHolder {
        public TextView priceView,titleView,feeView;
        public ImageView imageView;

        public RecommendHolder() {
            super(R.layout.item_recommend_good);
            TextView oldPriceView=findViewById(R.id.old_price_tv);
            priceView=findViewById(R.id.price_new_show);
            titleView=findViewById(R.id.tv_status_text);
            feeView=findViewById(R.id.fanli);
            imageView=findViewById(R.id.good_img);
        }

        @Override
        public void onBindView(int position) {
            HomeBean.DataBean.Goods3Bean goods3Bean=(HomeBean.DataBean.Goods3Bean) getItem(position);
                titleView.setText(goods3Bean.getTitle());
                // The rebate text is built for every item whatever the commission value, so a zero
                // commission still shows a rebate line.
                feeView.setText(new StringBuilder().append("返").append(goods3Bean.getCommission()).append("金豆").toString());
                priceView.setText(goods3Bean.getSelling_price());
                // Loads through the application context, so the request is not tied to the hosting
                // screen's lifecycle.
                GlideApp.with(MyApplication.getApplication()).load(goods3Bean.getThumbnail()).into(imageView);

        }
    }
}
