/*
 * A product spec and quantity picker shown before buying or adding to the cart. initView reads the
 * price range, stock, image, spec mode and launch type from the intent, binds the views and shows
 * the button that fits the launch type. initData checks the goods id and, for multi-spec goods,
 * requests the spec groups that fill SpecGroupAdapter through SpecsCallback. Each spec selection
 * reaches onItemSelected, which rebuilds the comma-joined id list and requests that combination's
 * stock through SpecInfoCallback. The +/- icons adjust buyCount within stock, and the buy and cart
 * buttons both go through addToCart, which validates and then posts to CartApi.
 */
package com.ralmetra.xper3.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.http.glide.GlideApp;
import com.hjq.demo.ui.activity.ImagePreviewActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.CartAddResp;
import com.ralmetra.xper3.model.SpecsResp;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;

import app.base.BaseRecyclerAdapter;
import com.hjq.toast.ToastUtils;
import app.adapter.SpecGroupAdapter;
import app.api.CartApi;
import app.api.GoodsApi;
import app.callback.SpecItemSelectListener;
import app.dialog2.SpecInfoCallback;
import app.dialog2.SpecsCallback;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格弹窗
 * 大概思路：传递商品id通过getGoodsSpecs 商品规格接口组装商品规格出来 手动点击不同规格 调接口取商品库存 接口传参 商品id 规格ids 组成 中间用“，”分割
 *
 */
public class SizeActivity extends MyActivity implements BaseRecyclerAdapter.OnItemClickListener,SpecItemSelectListener {
    /**
     * Holds the quantity controls; initData shows it only for multi-spec goods and hides it
     * otherwise.
     */
    public ConstraintLayout buyNumLayout ;
    public WrapRecyclerView specsRecycler; //规格列表
    public SpecGroupAdapter specsAdapter; // 规格列表 适配器
    public Button buyButton ,cartButton;
    public ImageView decreaseImage ,increaseImage ,closeImage,realtimeImage;
    public TextView realPriceText, stockText, minPriceDecimalText, maxPriceText, maxPriceDecimalText;
    public EditText quantityInput ;
    public String maxPrice,minPrice,goodId,goodImage;
    /**
     * Read from the "IsMutiSize" extra; addToCart reads the extra again before validating, so both
     * places see the same value.
     */
    public boolean multiSize ;//是否多规格
    /**
     * Stays 0 when the extra is absent, and then initView makes neither button visible.
     */
    public int sizeType = 0;//选择规格弹窗启动类型 1立即购买 2加入购物车
    /**
     * goodStock comes from the "good_stock" extra (default 0) and is the upper bound for buyCount
     * in both changeQuantity and addToCart.
     */
    public int buyCount = 1,goodStock = 0 ;//购买数量 库存数量
    /**
     * Recounted from zero on every selection by scanning all groups, so it never drifts from what
     * is shown as selected.
     */
    public int selectedCount =0;  //已选规格数量
    /**
     * Only read in this class; addToCart compares it with selectedCount, and a value of 0 or less
     * skips the spec check.
     */
    public int requiredSpecCount ;   //需要选几规格
    public int vipGoodType = 1; //传给订单确认页的商品类型
    /**
     * Two selected items with ids 12 and 34 give "12,34"; it stays empty until a spec is selected.
     */
    public String selectedIds=""; //选中的规格id，用“,”分割

    @Override
    public int getLayoutId() {
        return R.layout.activity_size;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        //视图初始化 获取传参
        sizeType = getIntent().getIntExtra("sizetype", 0);
        // The default here is 2, unlike the field initializer of 1, so a missing extra sends 2 to
        // the order page.
        vipGoodType = getIntent().getIntExtra("IsVipGood", 2);
        goodStock = getIntent().getIntExtra("good_stock", 0);
        goodImage = getIntent().getStringExtra("good_img");
        maxPrice = getIntent().getStringExtra("max_price");
        minPrice = getIntent().getStringExtra("min_price");
        multiSize = getIntent().getBooleanExtra("IsMutiSize", false);
        decreaseImage = findViewById(R.id.num_dec);
        maxPriceDecimalText = findViewById(R.id.dotmax_tv);
        minPriceDecimalText =findViewById(R.id.dotmin_tv);
        buyNumLayout = findViewById(R.id.num_buy_cons);
        quantityInput =  findViewById(R.id.cart_num);
        increaseImage = findViewById(R.id.add_text);
        closeImage = findViewById(R.id.close_size);
        maxPriceText =findViewById(R.id.max_price);
        realtimeImage =findViewById(R.id.realtime_img);
        realPriceText =findViewById(R.id.real_price);
        stockText =findViewById(R.id.stock);
        specsRecycler = findViewById(R.id.rv_specs);
        specsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 规格 适配器
        specsAdapter = new SpecGroupAdapter(this);
        specsAdapter.setOnItemClickListener(this);
        // The adapter reports spec item taps through onItemSelected rather than the generic item
        // click listener.
        specsAdapter.specSelectListener = this;
        specsRecycler.setAdapter(specsAdapter);
        buyButton = findViewById(R.id.buy_btn);
        cartButton = findViewById(R.id.cart_btn);

        //按钮点击事件
        setOnClickListener(increaseImage,decreaseImage,closeImage,buyButton,cartButton);

        // 1 means buy now and 2 means add to cart.
        if (sizeType == 1) {
            buyButton.setVisibility(View.VISIBLE);
        } else if (sizeType == 2) {
            cartButton.setVisibility(View.VISIBLE);
        }

        GlideApp.with(getContext()).load(goodImage).into(realtimeImage);
        //图片预览
        realtimeImage.setOnClickListener(v -> {
            ArrayList<String> imgList= new ArrayList<>();
            imgList.add(goodImage);
            // The list holds one image, so size() - 1 opens index 0.
            ImagePreviewActivity.start(this, imgList, imgList.size() - 1);
        });
        //显示最低价格
        realPriceText.setText("￥ "+ApiClient.splitPrice(minPrice)[0]);
        minPriceDecimalText.setText("."+ApiClient.splitPrice(minPrice)[1]);
        // Multi-spec goods show a "min - max" range until onItemSelected hides the max part.
        if (multiSize){
            maxPriceText.setText(" - ￥"+ApiClient.splitPrice(maxPrice)[0]);
            maxPriceDecimalText.setText("."+ApiClient.splitPrice(maxPrice)[1]);
        }
        stockText.setText("库存 "+goodStock+"件");

    }

    @Override
    public void initData() {
        goodId = getIntent().getStringExtra("good_id");
        // A missing or empty id shows a toast and closes the dialog.
        if (goodId == null || goodId.equals("")) {
            ToastUtils.show("商品ID为空");
            finish();
        }
        //---多规格的调接口规格商品接口
        if (multiSize) {
            buyNumLayout.setVisibility(View.VISIBLE);
            // SpecsCallback receives this activity and handles the spec list response.
            ApiClient.create(getActivity().getApplication(), GoodsApi.class).getGoodsSpecs(goodId).enqueue(new SpecsCallback(this));//获取商品规格
        }
        else {
            buyNumLayout.setVisibility(View.GONE);
        }

    }
    /**
     *  购买数量改变
     */
    public final void changeQuantity(boolean increase) {
        // An empty box counts as 0.
        String inputquantity = quantityInput.getText().toString().trim();
        if (inputquantity == null || inputquantity.equals("")) {
            buyCount = 0;
        } else {
            buyCount = new Integer(inputquantity).intValue();
        }
        // Increase only while below stock: with stock 5 and count 5, the toast "最大库存为5" shows and
        // the count stays 5.
        if (increase) {
            if (buyCount < goodStock){
                buyCount = buyCount + 1;
            }
            else {
                ToastUtils.show("最大库存为"+goodStock);
            }

        }
        if (increase==false){
            // Decrease stops at 1; a count of 0 from an empty box stays 0.
            if (buyCount>1) {
                buyCount = buyCount - 1;
            }
        }
        // The decrease icon uses the down2 drawable while the count is above 1, marking that it
        // can still go down.
        if (buyCount > 1){
            decreaseImage.setImageDrawable(getDrawable(R.drawable.gouwuche_button_down2));
        }
        else {
            decreaseImage.setImageDrawable(getDrawable(R.drawable.gouwuche_button_down));
        }
        // The result is written back so that addToCart, which reads the box, sees the same number.
        quantityInput.setText(buyCount+"");
    }

    /**
     * 加入购物车或者直接下单接口
     * 成功后判断点击类型 加入购物车不点购买直接退出弹窗页
     * 点立即购买跳转到 订单确认页
     * @param buyNow true为立即购买，false为加入购物车
     */
    public final void addToCart(boolean buyNow) {
        // carttype is passed as the last argument to CartApi.addToCart: 2 for buy now, 1 for add
        // to cart.
        int carttype =1;
        if (buyNow ==true){
            carttype=2;// 立即购买下单
        }
        else {
            carttype =1;// 加入购物车
        }

        multiSize = getIntent().getBooleanExtra("IsMutiSize", false);

        ErrorReporter.getInstance().log("是否多规格 "+multiSize+" 需要选择规格的数量="+requiredSpecCount+"   已选数量 ="+selectedCount+" 购买数量"+buyCount);

        // With stock 0 or no spec groups needed this check is skipped; otherwise every required
        // group must have a selection.
        if (multiSize==true&&requiredSpecCount>0){
            if (selectedCount<requiredSpecCount)
            {
                ToastUtils.show("请选择规格");
                return;
            }
        }

        // The quantity is the one in the box, typed or set by +/-.
        String typed = quantityInput.getText().toString().trim();
        // Re-read because the user can type into the box directly; an empty box gives 0, which the
        // check below rejects.
        buyCount = typed.isEmpty() ? 0 : Integer.parseInt(typed);
        // The stock check comes first, so with stock 0 the user sees "无库存" and not the quantity
        // message; with stock 3 a count of 4 is then rejected.
        if (goodStock<1){
            ToastUtils.show("无库存");
            return;
        }
        if (buyCount <1 || buyCount >goodStock){
            ToastUtils.show("购买数量不正确");
            return;
        }

        // selectedIds is sent as built by onItemSelected, or empty when no spec was chosen.
        Call<CartAddResp> cartAddCall = ApiClient.create(getActivity().getApplication(), CartApi.class).addToCart(1,goodId,buyCount,selectedIds,1,carttype);
        ApiClient.enqueue(
                cartAddCall,
                new Callback<CartAddResp>() {
                    @Override
                    public void onResponse(Call<CartAddResp> call, Response<CartAddResp> response) {
                        // A null body does nothing; any non-null body shows its message.
                        CartAddResp resp = response.body();
                        if (resp != null) {
                            resp.getCode();
                            ToastUtils.show(resp.getMsg());
                            //立即购买跳转到 订单确认页
                            if (resp.getCode() == 1) {
                                // Only code 1 with data closes the dialog; buy now first opens
                                // OrderCreateActivity with the returned cart id, and add to cart
                                // just closes.
                                if (resp.getData()!=null) {
                                    if (buyNow) {
                                        Intent intent = new Intent(SizeActivity.this, OrderCreateActivity.class);
                                        intent.putExtra("IsVipGood",vipGoodType);
                                        intent.putExtra("CartIds",resp.getData().getCart_id());
                                        startActivity(intent);
                                    }
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {}
                });

    }
    @Override
    public void onItemSelected(SpecsResp.DataBean.ItemsBean spec) {
        // Both values are reset and rebuilt: with items 12 and 34 selected in two groups the loop
        // builds "12,34," and count 2, then the trailing comma is cut to give "12,34".
        selectedCount = 0;
        selectedIds = "";
        List<SpecsResp.DataBean> groups = specsAdapter.getData();
        for (int i = 0; i < groups.size(); i++) {
            List<SpecsResp.DataBean.ItemsBean> list = groups.get(i).getItems();
            int itemCount = list.size();
            for (int j = 0; j < itemCount; j++) {
                if (list.get(j).isSele() == true){
                    selectedIds = selectedIds + list.get(j).getId() + ",";
                    selectedCount++;
                }
            }
        }
        selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
        //已选取 结束规格选择 取此规格下的库存和金额
        showDialog();
        ApiClient.create(
                getActivity().getApplication(), GoodsApi.class)
                .getGoodsStock(goodId,selectedIds)
                .enqueue(new SpecInfoCallback(this));
        // 隐藏价格区间的显示
        maxPriceText.setVisibility(View.GONE);
        minPriceDecimalText.setVisibility(View.GONE);
        maxPriceDecimalText.setVisibility(View.GONE);
    }
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {}
    @Override
    public void onClick(View view) {
        // Dispatches by view id across the five views registered in initView.
        switch (view.getId()) {
            case  R.id.add_text:
                changeQuantity(true);
                break;
            case  R.id.num_dec:
                changeQuantity(false);
                break;
            case  R.id.buy_btn:
                //立即购买按钮
                addToCart(true);
               break;
            case  R.id.cart_btn:
                //加入购物车
                addToCart(false);
                break;
            case  R.id.close_size:
                //关闭页面
                finish();
                break;
            default:
                    break;
        }

    }
}
