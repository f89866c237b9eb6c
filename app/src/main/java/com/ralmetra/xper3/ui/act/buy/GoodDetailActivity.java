/*
 * Shows one product, fetched by the good_id extra, and turns taps into purchase, cart, favorite
 * and navigation actions. onCreate reads the id and calls loadGoodDetail. Its response fills every
 * view and stores info and specificationType, which choosePurchase and addToCart then read, so
 * purchase taps do nothing until a detail response has arrived. Products with specification type 2
 * go through SizeActivity to pick a size. Others are added straight to the cart, and a buy-now add
 * opens OrderCreateActivity with the returned cart id. The IsVipGood extra hides VIP and cart
 * controls when it is 1, and it is passed on to the next screens.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.ImagePreviewActivity;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.CartAddResp;
import com.ralmetra.xper3.model.GoodResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.dialog.SizeActivity;
import com.ralmetra.xper3.widget.BrowserView;
import com.quavenia.ui.view.JXInitActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.adapter.BannerImageAdapter2;
import app.adapter.CommentAdapter;
import app.api.CartApi;
import app.api.GoodsApi;
import app.misc.ApiClient;
import app.buy.callback.GoodDetailCallback;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailActivity extends MyActivity {

    public ConstraintLayout commentBlock;
    public TextView sizeText;
    public WrapRecyclerView commentList;
    public TextView commentsText;
    public ImageView commentsIcon;
    public TextView favoriteText;
    public ImageView sizeOpenIcon;
    public ImageView favoriteIcon;
    public TextView homeText;
    public TextView commentCountText;
    public Banner banner;
    public TextView kefuText;
    public TextView cartText;
    public ImageView homeIcon;
    public ImageView kefuIcon;
    public ImageView cartIcon;
    public Button buyNowButton;
    public Button addCartButton;
    public TextView vipPriceText;
    public TextView sellingPriceText;
    public TextView marketPriceText;
    public TextView vipCommissionText;
    public TextView shippingText;
    public TextView sellingCommissionText;
    public TextView salesText;
    public TextView titleText;
    public TextView chooseText;
    public View divider;

    /**
     * Shows or hides the four views of the size-choice row together. loadGoodDetail passes true
     * only when the specification type is 2, so the row appears exactly for products whose
     * purchase taps open SizeActivity.
     */
    public static void setChooseVisible(GoodDetailActivity activity, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        activity.chooseText.setVisibility(visibility);
        activity.sizeText.setVisibility(visibility);
        activity.sizeOpenIcon.setVisibility(visibility);
        activity.divider.setVisibility(visibility);
    }

    /**
     * Static entry that re-runs loadGoodDetail on the given activity, so every view and the stored
     * info are repainted from a fresh response.
     */
    public static void refreshDetail(GoodDetailActivity activity) {
        activity.loadGoodDetail();
    }

    /**
     * A value of 1 makes initView hide the VIP, commission, size and add-cart views. Any other
     * value, including the default 2 used when the extra is absent, keeps them. The value is
     * forwarded to SizeActivity and OrderCreateActivity.
     */
    public int vipGoodType = 2;
    /**
     * Set by each successful detail response and null until then, which is why choosePurchase
     * checks it before reading stock or prices.
     */
    public GoodResp.DataBean.InfoBean info;
    /**
     * Copied from info's is_specification on each detail load. A value of 2 sends purchase taps to
     * SizeActivity, and the default 1 adds the item straight to the cart.
     */
    public int specificationType = 1;
    public BrowserView detailView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    public void initView() {
        commentBlock = findViewById(R.id.comment_block);
        sizeText = findViewById(R.id.size);
        commentList = findViewById(R.id.rv_pingjia);
        commentsText = findViewById(R.id.comments_tv);
        commentsIcon = findViewById(R.id.pingjia_icon);
        favoriteText = findViewById(R.id.star_text);
        sizeOpenIcon = findViewById(R.id.size_open);
        favoriteIcon = findViewById(R.id.star_img);
        homeText = findViewById(R.id.good_home_text);
        commentCountText = findViewById(R.id.num_comment);
        banner = findViewById(R.id.banner_good);
        kefuText = findViewById(R.id.good_kefu_text);
        cartText = findViewById(R.id.good_cart_text);
        homeIcon = findViewById(R.id.good_home_icon);
        kefuIcon = findViewById(R.id.good_kefu_icon);
        cartIcon = findViewById(R.id.good_cart_icon);
        buyNowButton = findViewById(R.id.buy_now);
        addCartButton = findViewById(R.id.good_add_cart);
        vipPriceText = findViewById(R.id.vip_price_tv);
        sellingPriceText = findViewById(R.id.selling_price_tv);
        marketPriceText = findViewById(R.id.diaopai_price);
        vipCommissionText = findViewById(R.id.bean39);
        shippingText = findViewById(R.id.is_free_shipping_tv);
        sellingCommissionText = findViewById(R.id.bean_member);
        salesText = findViewById(R.id.xiaoliang_value);
        titleText = findViewById(R.id.briefintro_tv);
        chooseText = findViewById(R.id.choose_text);
        divider = findViewById(R.id.div);
        LinearLayout vipLayout = findViewById(R.id.ling_vip39);
        ImageView vipBanner = findViewById(R.id.vip_banner);
        ConstraintLayout sizeLayout = findViewById(R.id.size_cons);

        // Read after the views are looked up, because a value of 1 hides some of them; when the
        // extra is absent the default 2 leaves them all visible.
        vipGoodType = getIntent().getIntExtra("IsVipGood", 2);
        if (vipGoodType == 1) {
            vipLayout.setVisibility(View.GONE);
            vipBanner.setVisibility(View.GONE);
            sellingCommissionText.setVisibility(View.GONE);
            sizeLayout.setVisibility(View.GONE);
            addCartButton.setVisibility(View.GONE);
        }
        // Every listed view is handled by onClick, which switches on the view id, so a view added
        // here needs a matching case there.
        setOnClickListener(commentsText, commentsIcon, sizeText, sizeOpenIcon, kefuText, homeText, cartText, homeIcon, kefuIcon, cartIcon, buyNowButton, addCartButton, favoriteIcon, favoriteText);
        detailView = findViewById(R.id.detail_value);
    }

    /**
     * Read with getStringExtra in onCreate, so it is null when the extra is absent or not a
     * string. It is sent with the detail, cart, collect and comments requests.
     */
    public String goodId;

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        goodId = intent.getStringExtra("good_id");
        // goodId must be assigned before this call, because loadGoodDetail puts it into the
        // request.
        loadGoodDetail();
    }

    /**
     * Needs a loaded detail: info is only set in the detail response, so before it arrives, or
     * when it failed, a tap does nothing.
     */
    public final void choosePurchase(int type) {
        if (info == null) {
            return;
        }
        // type 1购买 2 加入购物车
        int goodStock = info.getStock();
        // A stock of 0 or less stops here with a toast, before any price lookup or navigation.
        if (goodStock < 1) {
            ToastUtils.show("无库存了~");
            return;
        }
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // IsVip from the tyn preferences, 0 when absent; 2 or more selects the VIP price range
        // below.
        int isVip = sharedPreferences.getInt("IsVip", 0);
        String sellingPrice = info.getSelling_price();
        // Single-spec products pass the selling price as min and "0" as max. For is_specification
        // 2 both are replaced: a user with IsVip 2 gets min_vip_price and max_vip_price, and a
        // user with IsVip 0 gets min_price and max_price.
        String minPrice = sellingPrice;
        String maxPrice = "0";
        if (info.getIs_specification() == 2) {
            if (isVip >= 2) {
                minPrice = info.getMin_vip_price();
                maxPrice = info.getMax_vip_price();
            } else {
                maxPrice = info.getMax_price();
                minPrice = info.getMin_price();
            }
        }
        if (specificationType == 2) {
            // SizeActivity receives the purchase type, id, thumbnail, price range, stock, VIP flag
            // and whether the product has several sizes.
            Intent intent = new Intent(this, SizeActivity.class);
            intent.putExtra("sizetype", type);
            intent.putExtra("good_id", goodId);
            intent.putExtra("good_img", info.getThumbnail());
            intent.putExtra("min_price", minPrice);
            intent.putExtra("max_price", maxPrice);
            intent.putExtra("IsVipGood", vipGoodType);
            intent.putExtra("good_stock", goodStock);
            intent.putExtra("IsVipGood", vipGoodType);
            intent.putExtra("IsMutiSize", info.getIs_specification() == 2);
            startActivity(intent);
        } else {
            // Without sizes, type 1 adds the item and then goes to order creation; any other type
            // only adds it to the cart.
            if (type == 1) {
                addToCart(true);
            } else {
                addToCart(false);
            }
        }
    }

    /**
     * Posts goodId to the cart with message type 2 when buyNow is set and 1 otherwise. On success
     * a buy-now opens order creation with the new cart id, and a plain add shows a toast. info
     * must already be loaded, because the stock check dereferences it.
     */
    public final void addToCart(boolean buyNow) {
        int addMsgType = 1;
        if (buyNow) {
            addMsgType = 2;
        }
        if (info.getStock() < 1) {
            ToastUtils.show("无库存");
            return;
        }
        final Call<CartAddResp> cartAddCall = ApiClient.create(getActivity().getApplication(),
                CartApi.class).addToCart(1, goodId, 1, "", 1, addMsgType);
        ApiClient.enqueue(cartAddCall, new Callback<CartAddResp>() {
            @Override
            public void onResponse(Call<CartAddResp> call, Response<CartAddResp> response) {
                CartAddResp resp = response.body();
                if (null != resp) {
                    // Any code other than 1 shows the server message. A null body, or a code-1
                    // reply without data, does nothing visible.
                    if (resp.getCode() != 1) {
                        ToastUtils.show(resp.getMsg());
                    }
                    if (resp.getCode() == 1) {
                        if (null != resp.getData()) {
                            if (buyNow) {
                                Intent intent = new Intent(GoodDetailActivity.this, OrderCreateActivity.class);
                                intent.putExtra("IsVipGood", vipGoodType);
                                intent.putExtra("CartIds", resp.getData().getCart_id()); //传递选中的商品
                                startActivity(intent);
                            } else {
                                //toast 添加到购物车成功
                                ToastUtils.show(resp.getMsg());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Requests the product by goodId under a progress dialog that both callback paths close. A
     * code-1 reply with data fills every view and stores info, comments and specificationType. Any
     * other reply only closes the dialog and leaves the earlier state in place.
     */
    public final void loadGoodDetail() {

        showDialog();
        final Call<GoodResp> detailCall =
                ApiClient.create(getActivity().getApplication(), GoodsApi.class)
                        .getGoodsInfo(goodId);
        detailCall.enqueue(new Callback<GoodResp>() {
            @Override
            public void onResponse(Call<GoodResp> call, Response<GoodResp> response) {
                GoodResp goodResp = response.body();
                if (null != goodResp) {
                    if (goodResp.getCode() == 1) {
                        if (goodResp.getData() != null) {
                            GoodResp.DataBean goodDetail = goodResp.getData();
                            commentCountText.setText("" + goodDetail.getComment_count());
                            comments = goodDetail.getComment();
                            info = goodDetail.getInfo();
                            vipPriceText.setText("￥"+ info.getVip_price());
                            sellingPriceText.setText("￥" + info.getSelling_price());
                            marketPriceText.setText("￥" + info.getMarket_price());
                            salesText.setText("" + info.getActual_sales());
                            titleText.setText("" + info.getTitle());
                            shippingText.setText(info.getIs_free_shipping() == 1 ? "自付" : "包邮");
                            vipCommissionText.setText(getString(R.string.giveback) + info.getVip_commission() + getString(R.string.gold_bean));
                            sellingCommissionText.setText(getString(R.string.giveback) + info.getSelling_commission() + getString(R.string.gold_bean));

                            buyNowButton.setText(goodDetail.getState_text());
                            detailView.loadDataWithBaseURL("", info.getInfo(), "text/html", "utf-8", null);
                            // is_collection 1 draws the collected style, and any other value the
                            // plain one, so each reload shows the server's current favorite state.
                            if (goodDetail.getIs_collection() == 1) {
                                favoriteIcon.setImageDrawable(getDrawable((R.drawable.xiangqing_button_shoucang1)));
                                favoriteText.setTextColor(getResources().getColor(R.color.text_red));
                                favoriteText.setText("已收藏");
                            } else {
                                favoriteIcon.setImageDrawable(getDrawable(R.drawable.xiangqing_button_shoucang2));
                                favoriteText.setTextColor(getResources().getColor(R.color.textColor));
                                favoriteText.setText("收藏");
                            }
                            specificationType = info.getIs_specification();
                            if (specificationType == 2) {
                                setChooseVisible(GoodDetailActivity.this, true);
                            } else {
                                setChooseVisible(GoodDetailActivity.this, false);
                            }

                            // The gallery URLs are copied into a list that the banner click
                            // handler also captures.
                            ArrayList<String> images = new ArrayList<>();
                            for (String item : info.getAltas()) {
                                images.add(item);
                            }
                            banner.setAdapter(new BannerImageAdapter2(images));

                            // A positive count with a non-empty list fills the comment list
                            // through a new adapter, and a count of 0 hides the comment block. A
                            // positive count with a null or empty list leaves the block shown with
                            // no adapter set.
                            if (goodDetail.getComment_count() > 0) {
                                if(null != comments && comments.size()>0){
                                    commentList.setLayoutManager(new LinearLayoutManager(GoodDetailActivity.this));
                                    commentAdapter = new CommentAdapter(GoodDetailActivity.this, 1);
                                    commentList.setAdapter(commentAdapter);
                                    commentAdapter.setData(comments);
                                }
                            }else{
                                commentBlock.setVisibility(View.GONE);
                            }

                            banner.setIndicator(new CircleIndicator(GoodDetailActivity.this));
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    //点击了Banner
                                    ArrayList<String> imageData = new ArrayList<>();
                                    // The preview gets its own copy and opens at the tapped
                                    // position, e.g. position 2 opens the third image.
                                    imageData.addAll(images);
                                    ImagePreviewActivity.start(GoodDetailActivity.this, imageData, position);
                                }
                            });
                        }
                    }
                }
                hideDialog();
            }

            @Override
            public void onFailure(Call<GoodResp> call, Throwable t) {
                hideDialog();
                ToastUtils.show(getResources().getString(R.string.request_fail));
                // t.getMessage() may be null; concatenating "" turns that into the text "null"
                // rather than passing null.
                ErrorReporter.getInstance().report(t.getMessage() + "", getContext());
            }
        });
    }

    public List<GoodResp.DataBean.CommentBean> comments;
    public CommentAdapter commentAdapter;

    @Override
    public void onClick(View view) {
        // buy_now and both size views call choosePurchase(1), good_add_cart calls
        // choosePurchase(2), and all of them do nothing until the detail has loaded.
        switch (view.getId()) {
            case R.id.comments_tv:
            case R.id.pingjia_icon:
                Intent intent = new Intent(getContext(), CommentsActivity.class);
                intent.putExtra("good_id", goodId);
                getContext().startActivity(intent);
                break;
            case R.id.good_home_icon:
            case R.id.good_home_text:
                startActivity(HomeActivity.class);
                break;
            case R.id.good_cart_icon:
            case R.id.good_cart_text:
                Intent cartIntent = new Intent(this, HomeActivity.class);
                cartIntent.putExtra("home", 3);
                startActivity(cartIntent);
                break;
            case R.id.good_kefu_icon:
            case R.id.good_kefu_text:
                Intent kefuIntent = new Intent(getActivity(), JXInitActivity.class);
                startActivity(kefuIntent);
                break;
            case R.id.good_add_cart:
                choosePurchase(2);
                break;
            case R.id.buy_now:
            case R.id.size:
            case R.id.size_open:
                choosePurchase(1);
                break;
            case R.id.star_text:
            case R.id.star_img:
                // Sends the collect request for goodId, and GoodDetailCallback receives this
                // activity to handle the reply.
                final Call<ReqErr> call =
                        ApiClient.create(getActivity().getApplication(), GoodsApi.class).collectGoods(goodId);
                ApiClient.enqueue(call, new GoodDetailCallback(this));
                break;

        }
    }
}
