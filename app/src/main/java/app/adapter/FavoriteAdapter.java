/*
 * Shows each favorite as a row with its title, price, commission button and thumbnail, and gives
 * each row a cart icon that posts an add-to-cart request. onCreateViewHolder builds a
 * FavoriteHolder, which looks up its views once in its constructor. onBindView casts the item at
 * the position to CollectListResp.DataBean.ListBean, fills the views and sets a new click listener
 * for that item. A tap builds a CartApi client, queues the request through ApiClient without
 * blocking the row, and shows the server's message as a toast when a response body arrives.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.CartAddResp;
import com.ralmetra.xper3.model.CollectListResp;

import app.api.CartApi;
import app.base.BaseRecyclerAdapter;
import app.misc.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.toast.ToastUtils;
import com.hjq.base.BaseAdapter;

/**
 * Adapter for the favorites list. Each row's cart icon adds that item to the cart straight away.
 */
public final class FavoriteAdapter extends BaseRecyclerAdapter {

    public FavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder inflates item_good_star through the BaseViewHolder layout-id constructor, so
        // viewType is ignored and every row uses the same layout.
        return new FavoriteHolder();
    }

    public final class FavoriteHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleView;
        public TextView moneyView;
        public ImageView thumbView;
        public Button receivedButton;
        public ImageView cartButton;
        public FavoriteHolder() {
            super(R.layout.item_good_star);
            titleView = (TextView) findViewById(R.id.good_title);
            moneyView = (TextView) findViewById(R.id.money_tv);
            thumbView = (ImageView) findViewById(R.id.good_thumb);
            cartButton = (ImageView) findViewById(R.id.cart_iv);
            receivedButton = (Button) findViewById(R.id.btn_received);
        }

        @Override
        public void onBindView(int position) {
            // Items must be ListBean instances, or this cast throws ClassCastException.
            CollectListResp.DataBean.ListBean item = (CollectListResp.DataBean.ListBean) getItem(position);
            titleView.setText(item.getTitle());
            // The commission is shown inside the button text, between "返" and "金豆".
            receivedButton.setText("返" + item.getCommission() + "金豆");
            // The price follows a currency sign and a space, so a selling price of 29.90 shows as
            // "￥ 29.90".
            moneyView.setText("￥ " + item.getSelling_price());
            // The thumbnail is loaded as given, without UrlUtil, through the application context.
            // A white placeholder shows while it loads and shape_home_good shows on error.
            Glide.with(MyApplication.getApplication())
                    .load(item.getThumbnail())
                    .error(R.drawable.shape_home_good)
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .into(thumbView);

            // A new listener replaces the old one on each bind and captures that bind's item, so a
            // tap on a recycled row adds the item the row shows now.
            cartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CartApi client is built from the application on every tap, so the request
                    // does not depend on the adapter's context.
                    CartApi cartApi = ApiClient.create(MyApplication.getApplication(),
                            CartApi.class);
                    // The item id is passed as a String. The remaining fixed arguments are the
                    // same for every item.
                    Call<CartAddResp> req = cartApi.addToCart(1, item.getId() + "" ,1,  "", 1 , 1);
                    // The request runs through ApiClient.enqueue, so the tap returns at once and
                    // the toast appears only when the response arrives.
                    ApiClient.enqueue(req, new Callback<CartAddResp>() {
                        @Override
                        public void onFailure(Call call, Throwable t) {

                        }

                        @Override
                        public void onResponse(Call<CartAddResp> call, Response<CartAddResp> response) {
                            // Retrofit gives a null body for unsuccessful HTTP responses, and then
                            // nothing happens. Otherwise the server's message is passed to
                            // ToastUtils.show whatever the code is.
                            CartAddResp cartResp = response.body();
                            if (cartResp != null) {
                                ToastUtils.show(cartResp.getMsg());

                                int code = cartResp.getCode();
                                if (code == 1) {
                                    CartAddResp.DataBean cartInfo = cartResp.getData();
                                }
                            }

                        }
                    });
                }
            });
        }
    }
}
