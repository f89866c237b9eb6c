/*
 * Drives the order confirmation screen for the cart items passed in as the "CartIds" extra.
 * initData fetches the confirm data and hands this activity to its callback. Choosing an address,
 * flipping the bean switch or the reduction box, and each freight reply all lead to refreshPrice,
 * which asks the server for the total. The parts share state through public fields: beanUse,
 * reductionUse, couponId, freight, addressId and orderData. Submitting serializes the cart,
 * freight, coupon and remarks to JSON and posts createOrder. Pressing back outside the goods-list
 * flow asks the server to delete the cart items.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.SwitchButton;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.FreightResp;
import com.ralmetra.xper3.model.OrderConfirm;
import com.ralmetra.xper3.ui.act.user.AddressListActivity;

import app.adapter.OrderGoodsAdapter;
import app.api.ArticleApi;
import app.api.CartApi;
import app.api.OrderApi;
import app.buy.callback.ArtDetailCallback;
import app.buy.callback.OrderConfirmCallback;
import app.buy.callback.OrderCreateCallback;
import app.buy.callback.OrderCreateCallback2;
import app.buy.callback.RealtimePriceCallback;
import app.dialog2.TicketDialog;
import app.misc.ApiClient;
import app.util.ErrorReporter;
import com.hjq.toast.ToastUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderCreateActivity extends MyActivity {

    /**
     * Replaced in initView by the "CartIds" extra. The same string is sent to the confirm,
     * freight, cart-delete and create requests.
     */
    public String cartIds = "";
    public int addressId = 0;
    public Button submitButton;
    public ImageView reductionIcon;
    public EditText remarkEdit;
    public TextView areaView, addressView, nickNameView, mobileView;
    public TextView priceView;

    public ImageView addChangeIcon,addAddressIcon;

    //付款方式
    public CheckBox reductionCheck;
    public SwitchButton beanSwitch;
    /**
     * Sent as the last createOrder argument: 1 by default, 2 when the IsVipGood extra is 1.
     */
    public int orderType = 1;

    public TextView beanValueView, saleValueView, saleTitleView, ticketValueView, remainBeanView, totalMoneyView, tipView;

    public List<OrderConfirm.DataBean.ListBean.CartBean> cartItems;

    public ConstraintLayout reductionLayout, addressYesLayout, addressNoLayout;

    public WrapRecyclerView goodsRecyclerView;
    public OrderGoodsAdapter goodsAdapter;

    public OrderConfirm.DataBean.AddressBean selectedAddress;

    public int addressRefreshCount = 0;//首次获取地址后再获取都不需要
    /**
     * Freight text from the last getFreight reply. It is null until a reply arrives and is sent as
     * it stands in both the price and the create requests.
     */
    public String freight;

    public String receiverName;
    public String receiverMobile;
    public String receiverArea;
    public String receiverAddress;

    /**
     * Comes from the "goodlist" extra and is false if the extra is absent; when false,
     * onBackPressed deletes the cart items.
     */
    public boolean isFromGoodList;

    public OrderConfirm.DataBean orderData;

    /**
     * Defaults to 2 when the extra is missing. A value of 1 hides the bean, sale, total and
     * reduction views and sets orderType to 2.
     */
    public int isVipGood = 1;

    public String totalAmount;

    /**
     * Stays null unless it is set outside this class; tapping the bean value then shows only a
     * toast.
     */
    public TicketDialog couponDialog;
    public List<OrderConfirm.DataBean.ListBean.CouponBean.CouponListBean> couponList;

    //使用礼劵 默认值
    public int couponId = -1;
    public int beanUse = 1;//是否使用旺币 1不使用 2使用
    public int reductionUse = 1;//是否使用减钱 1不使用 2使用

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_create;
    }

    @Override
    public void initView() {
        // These extras shape the whole screen: CartIds feeds every request, goodlist controls back
        // handling, and IsVipGood sets the layout and orderType.
        cartIds = getIntent().getStringExtra("CartIds");
        isFromGoodList = getIntent().getBooleanExtra("goodlist", false);
        isVipGood = getIntent().getIntExtra("IsVipGood", 2);
        if(isVipGood == 1){
            orderType = 2;
        }
        reductionLayout = findViewById(R.id.floor1);
        submitButton = findViewById(R.id.order_sub_btn);
        reductionIcon = findViewById(R.id.reduction_iv);
        tipView = findViewById(R.id.tip);
        remarkEdit = findViewById(R.id.mark_v);
        areaView = findViewById(R.id.area);
        addressView = findViewById(R.id.address);
        nickNameView = findViewById(R.id.nick_name);
        mobileView = findViewById(R.id.mobile_tv);
        priceView = findViewById(R.id.price_value);
        EditText numEdit = findViewById(R.id.num_edit);
        addChangeIcon = findViewById(R.id.add_change_iv);
        addAddressIcon = findViewById(R.id.address_add_iv);
        reductionCheck = findViewById(R.id.is_reduction_check);
        beanValueView = findViewById(R.id.bean_value);
        addressYesLayout = findViewById(R.id.address_yes);
        saleValueView = findViewById(R.id.sale_value);
        saleTitleView = findViewById(R.id.sale_title);
        addressNoLayout = findViewById(R.id.address_no);
        goodsRecyclerView = findViewById(R.id.rv_goods);
        ticketValueView = findViewById(R.id.ticket_value);
        remainBeanView = findViewById(R.id.remain_bean_tv);
        totalMoneyView = findViewById(R.id.total_money_tv);
        beanSwitch = findViewById(R.id.is_bean_switch);

        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new OrderGoodsAdapter(getContext());
        goodsRecyclerView.setAdapter(goodsAdapter);


        // Routes all eight views to onClick below, which switches on their ids.
        setOnClickListener(new View[]{saleValueView,reductionLayout,addressNoLayout,reductionIcon,submitButton,beanValueView,addAddressIcon,addChangeIcon});

        beanSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
                // Maps the switch to the 1/2 flag and recomputes the total straight away.
                beanUse = checked ? 2 : 1;
                refreshPrice(OrderCreateActivity.this);
            }
        });

        reductionCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both strings are parsed as floats. orderData and totalAmount must be set
                // before the box is touched. When the check fails the box is forced off. That
                // fires this listener once more, but setChecked(false) then changes nothing, so it
                // stops there.
                boolean canReduce = Float.parseFloat(orderData.getReductionamount()) < Float.parseFloat(totalAmount);
                if(canReduce){
                    reductionUse = isChecked ? 2 : 1;
                    refreshPrice(OrderCreateActivity.this);
                }else{
                    ToastUtils.show("不满足立减条件");
                    reductionCheck.setChecked(false);
                }
            }
        });

        // For VIP goods the bean switch and the reduction box are hidden, so beanUse and
        // reductionUse stay at their default of 1.
        if(isVipGood == 1){
            TextView beanTitle = findViewById(R.id.bean_title);
            TextView totalTitle = findViewById(R.id.total_title);
            TextView remainBeanTv = findViewById(R.id.remain_bean_tv);

            beanValueView.setVisibility(View.GONE);
            saleTitleView.setVisibility(View.GONE);
            saleValueView.setVisibility(View.GONE);
            beanTitle.setVisibility(View.GONE);
            totalTitle.setVisibility(View.GONE);
            remainBeanTv.setVisibility(View.GONE);
            beanSwitch.setVisibility(View.GONE);
            reductionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Only the confirm data is requested here. OrderConfirmCallback receives this activity, so
        // whatever it fills comes back through the public fields.
        OrderApi orderApi = ApiClient.create(getActivity().getApplication(), OrderApi.class);
        orderApi.getOrderConfirm(cartIds).enqueue(new OrderConfirmCallback(OrderCreateActivity.this));

    }

    @Override
    public void onBackPressed() {
        // The delete request is only enqueued; back navigation goes on at once without waiting for
        // the reply.
        if (!isFromGoodList) {
            CartApi cartApi = ApiClient.create(getActivity().getApplication(), CartApi.class);
            cartApi.deleteCartItems(cartIds).enqueue(new OrderCreateCallback(OrderCreateActivity.this));
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sale_value:
                startActivity(HomeActivity.class);
                break;
            // The reduction row and its icon both load the same "orderreducerule" article, and
            // ArtDetailCallback handles the reply.
            case R.id.floor1:
                showDialog();
                ArticleApi artApi = ApiClient.create(getActivity().getApplication(), ArticleApi.class);
                artApi.getArticleDetail(0, "orderreducerule").enqueue(new ArtDetailCallback(OrderCreateActivity.this));
                break;
            case R.id.address_no:
            case R.id.add_change_iv:
            case R.id.address_add_iv:
                // Request code 2000 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, AddressListActivity.class), 2000);
                break;
            case R.id.reduction_iv:
                showDialog();
                ArticleApi articleApi = ApiClient.create(getActivity().getApplication(), ArticleApi.class);
                articleApi.getArticleDetail(0, "orderreducerule").enqueue(new ArtDetailCallback(OrderCreateActivity.this));
                break;
            case R.id.bean_value:
                //点击选择礼劵
                if(couponDialog != null){
                    // Shown only when a dialog has been built; otherwise the else branch tells the
                    // user there is no coupon for this order.
                    couponDialog.show();
                }else{

                    ToastUtils.show("本次下单暂无优惠券");
                }
                break;
            case R.id.order_sub_btn:
                // The payload is a one-element list of string maps. For example, with cartIds "5"
                // and no coupon chosen, cart_ids is "5" and coupon_id is "-1".
                List<ArrayMap<String, String>> items = new ArrayList<>();
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("cart_ids", cartIds);
                map.put("business_id", "1");
                map.put("freight", freight);
                map.put("coupon_id", couponId + "");
                map.put("remarks", remarkEdit.getText().toString());
                items.add(map);

                Gson gson = new Gson();
                // The map above is already built, but an empty cartIds stops here, before any
                // dialog or request.
                if (cartIds.equals("")){
                    ToastUtils.show("订单信息不完整");
                    return;
                }
                // items.getClass() is ArrayList, so Gson serializes by runtime type: a JSON array
                // holding one object of string fields.
                Type type = items.getClass();
                String order_data = gson.toJson(items, type);

                ErrorReporter.getInstance().log(order_data);

                showDialog();

                // An address picked in AddressListActivity comes first; otherwise the id of the
                // default address from the confirm data is used.
                if (addressId < 1) {
                    if (selectedAddress != null) {
                        addressId = selectedAddress.getId();
                    }
                }
                if(addressId < 1){
                    ToastUtils.show(getString(R.string.noaddress));
                }


                OrderApi orderApi = ApiClient.create(getActivity().getApplication(), OrderApi.class);
                // beanUse and reductionUse carry the switch and check box state as 1 or 2, and
                // OrderCreateCallback2 handles the reply.
                orderApi.createOrder(1, addressId + "", beanUse, reductionUse, order_data, 0, orderType)
                        .enqueue(new OrderCreateCallback2(OrderCreateActivity.this));
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request 2000 updates the receiver. A missing id extra
        // leaves addressId at 0, so refreshAddress falls back to selectedAddress for freight.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 2000) {
                ErrorReporter.getInstance().log("更新收货地址");
                receiverArea = data.getStringExtra("area");
                receiverAddress = data.getStringExtra("address");
                receiverName = data.getStringExtra("nick_name");
                receiverMobile = data.getStringExtra("mobile");
                addressId = data.getIntExtra("id", 0);

                refreshAddress(true);
            }
        }
    }

    /**
     * Fills the address card, then always requests freight. On the first call with
     * isUpdateOfCreation false, it shows selectedAddress (only if its id is above 0) and leaves
     * the layouts as they are. Any other call shows the picked-address layout from the receiver
     * fields. For example, a first call with false and a default id of 7 shows that address and
     * asks for freight with "7".
     */
    public final void refreshAddress(boolean isUpdateOfCreation) {

        if (!isUpdateOfCreation && addressRefreshCount == 0) {
            if (selectedAddress != null && selectedAddress.getId() > 0) {
                areaView.setText(selectedAddress.getArea());
                addressView.setText(selectedAddress.getAddress());
                nickNameView.setText(selectedAddress.getConsignee());
                mobileView.setText(selectedAddress.getMobile());
            }
        } else {
            //显示地址
            addressNoLayout.setVisibility(View.GONE);
            addressYesLayout.setVisibility(View.VISIBLE);

            areaView.setText(receiverArea);
            addressView.setText(receiverAddress);
            nickNameView.setText(receiverName);
            mobileView.setText(receiverMobile);
        }
        // Incremented on every call, so the default-address branch can run only on the first one.
        addressRefreshCount = addressRefreshCount + 1;
        // A picked address id wins, else the default address; with neither, freight is asked for no address.
        requestFreight(addressId > 0 ? addressId + "" : selectedAddress == null ? "" : selectedAddress.getId() + "");
    }

    /**
     * The parameter shadows the field of the same name; an empty string means no address.
     */
    public final void requestFreight(String addressId) {
        showDialog();
        OrderApi orderApi = ApiClient.create(getActivity().getApplication(), OrderApi.class);
        orderApi.getFreight(cartIds, addressId).enqueue((new Callback<FreightResp>() {
            @Override
            public void onResponse(Call<FreightResp> call, Response<FreightResp> response) {
                // The dialog is hidden first so it clears even when the body is empty. With no
                // data, freight and price stay unchanged.
                hideDialog();
                FreightResp resp = response.body();
                if (resp == null || resp.getData() == null) {
                    return;
                }
                // The new freight is shown in ticket_value with a currency prefix, then the total
                // is recomputed with it.
                freight = resp.getData().getFreight();

                ticketValueView.setText("￥ " + freight + "");

                refreshPrice(OrderCreateActivity.this);//刷新价格
            }

            @Override
            public void onFailure(Call<FreightResp> call, Throwable t) {
                hideDialog();
                ToastUtils.show(getResources().getString(R.string.request_fail));
                ErrorReporter.getInstance().log(t.getMessage() + "", getContext());
            }
        }));
    }

    //刷新价格
    public static void refreshPrice(OrderCreateActivity activity) {
        // Static and takes the activity, so the listeners and the freight callback can share it.
        // No request is made until orderData exists. Freight becomes text by concatenation, so
        // before any freight reply it is sent as "null".
        activity.showDialog();

        String freight = activity.freight + "";
        if(activity.orderData != null){
            // The order total from the confirm data, as text. RealtimePriceCallback receives the
            // activity to apply the reply.
            String total= activity.orderData.getTotal() + "";
            ApiClient.create(activity.getActivity().getApplication(), OrderApi.class)
                    .getTotalPrice(activity.beanUse,activity.reductionUse,activity.couponId,freight,total)
                    .enqueue(new RealtimePriceCallback(activity));
        }
    }
}
