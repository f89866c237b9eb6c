/*
 * Shows one order's details, fetched by the "orderid" string extra, and offers actions that depend
 * on the order's status. onCreate reads the id and starts loadOrderDetail; its Retrofit callback
 * fills the text views, stores order and goods, and shows or hides the action buttons. onClick and
 * confirmReceive then read the stored order to cancel the order, confirm receipt, show delivery
 * info or open payment. Tapping a goods row opens that product's detail screen.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderGoodsAdapter2;
import app.api.OrderApi;
import app.buy.callback.OrderDetailCallback;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.dialog.MessageDialog;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderDetailResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.base.action.AnimAction;

public class OrderDetailActivity extends MyActivity implements BaseAdapter.OnItemClickListener {
    /**
     * Kept as the raw string from the intent; it is sent unchanged to the detail request and
     * forwarded to PaymentActivity.
     */
    public String orderId;
    public WrapRecyclerView goodsRecycler;
    public OrderGoodsAdapter2 goodsAdapter;

    //################---UI---##########################
    public TextView statusText, addressText, areaText,nickNameText,mobileText,priceText,ticketText,beanText,totalPriceText,freightText,orderNumberText,buyTimeText,remarksText,remarksTitleText;
    public TextView totalValueText;
    public Button cancelButton,payNowButton,deliveryButton,receivedButton;
    /**
     * goods and order stay null until a response with non-null data arrives, and the cancel,
     * delivery and receipt handlers read order, so they rely on that load having finished.
     */
    public List<OrderDetailResp.DataBean.GoodsBean> goods;
    public OrderDetailResp.DataBean.OrderBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        cancelButton = findViewById(R.id.cancel_button);
        payNowButton = findViewById(R.id.btn_paynow);
        deliveryButton = findViewById(R.id.btn_delivery);
        receivedButton = findViewById(R.id.btn_received);
        freightText= findViewById(R.id.yf_value);
        orderNumberText = findViewById(R.id.number_value);
        buyTimeText = findViewById(R.id.buytime_value);
        TextView numText = findViewById(R.id.num_value);
        totalValueText = findViewById(R.id.total_value1);
        remarksText = findViewById(R.id.mark_value);
        //订单状态名称
        statusText = findViewById(R.id.status_tv);
        areaText = findViewById(R.id.area);
        addressText = findViewById(R.id.address);
        nickNameText = findViewById(R.id.nick_name);
        priceText = findViewById(R.id.price_value);
        ticketText = findViewById(R.id.ticket_value);
        totalPriceText = findViewById(R.id.total_value);
        beanText = findViewById(R.id.bean_value);
        mobileText = findViewById(R.id.mobile_tv);
        remarksTitleText = findViewById(R.id.mark_title);
        goodsRecycler = findViewById(R.id.rv_order_goods);
        // A vertical LinearLayoutManager lists the goods one per row; the adapter stays empty
        // until the detail response calls setData.
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderGoodsAdapter2(this);
        goodsAdapter.setOnItemClickListener(this);
        goodsRecycler.setAdapter(goodsAdapter);
        // Only these four buttons are routed to onClick here; goods rows reach onItemClick through
        // the adapter's listener.
        setOnClickListener(cancelButton,payNowButton,deliveryButton,receivedButton);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 跳转到售后类型页
            case R.id.after_sell:
                // Only pageType is passed, so RefundActivity reads orderid as its default 0 and
                // good_id as null.
                Intent refundIntent = new Intent(this, RefundActivity.class);
               refundIntent.putExtra("pageType", 1);
                startActivity(refundIntent);
                break;

            case R.id.btn_delivery:
                // The dialog shows the logistics name and the tracking number on separate lines.
                new BaseDialog.Builder<>(this).setContentView(R.layout.custom_dialog)
                        .setAnimStyle(AnimAction.ANIM_SCALE)
                        .setText(R.id.text,order.getDelivery_logistics()+"\n"+order.getDelivery_number())
                        .setText(R.id.btn_dialog_custom_ok,"复制单号")
                        .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                                               @Override
                                                               public void onClick(BaseDialog dialog, Button view) {
                                                                   dialog.dismiss();
                                                               }
                                                           })
                        .setOnKeyListener((dialog, event) -> {
                            // Each key event's code is logged and false is returned.
                            ErrorReporter.getInstance().log("按键代码：" + event.getKeyCode());
                            return false;
                        })
                        .setOnClickListener(R.id.btn_dialog_custom_ok, (baseDialog, button) -> {
                                    //复制单号
                                    ToastUtils.show("已复制");
                            // Appending "" turns the tracking number into text; a null number
                            // becomes the text "null".
                            ApiClient.copyToClipboard(getContext(), order.getDelivery_number()+"");
                            baseDialog.dismiss();
                        })
                        .show();
                break;
            case R.id.btn_received:
                // The receipt request is sent only from onConfirm, so cancelling the dialog leaves
                // the order unchanged.
                new MessageDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("确认收到货物了吗")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel)) //取消按钮
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                confirmReceive();
                            }
                        })
                        .show();
                break;
            case R.id.cancel_button:
                // Unlike receipt, cancelling sends the request at once without a confirmation
                // dialog; the reply goes to OrderDetailCallback, the same callback confirmReceive
                // uses.
                ApiClient.create(MyApplication.getApplication(), OrderApi.class).cancelOrder(order.getId())
                        .enqueue(new OrderDetailCallback(this));
                break;
            case R.id.btn_paynow:
                // The id is passed as a string under "orderid", which PaymentActivity reads with
                // getStringExtra and parses as an integer.
                startActivity(new Intent(this, PaymentActivity.class).putExtra("orderid", orderId));
                break;
        }
    }

    // 确认收货
    public void confirmReceive() {
        // A new API client is created per call, and the id comes from the loaded order rather than
        // from orderId.
        OrderApi orderApi = ApiClient.create(MyApplication.getApplication(), OrderApi.class);
        orderApi.confirmReceipt(order.getId())
                .enqueue(new OrderDetailCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the extra is missing, and it is then sent as null to the detail
        // request.
        orderId = getIntent().getStringExtra("orderid");
        // The detail request runs once per activity instance, from onCreate.
        loadOrderDetail();
    }

    //rv订单商品点击
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent =  new Intent(getContext(), GoodDetailActivity.class);
        // The item is cast to GoodsBean, so the adapter must hold the goods list set in
        // onResponse; the goods id is turned into a string for the "good_id" extra.
        intent.putExtra("good_id", ((OrderDetailResp.DataBean.GoodsBean) goodsAdapter.getItem(position)).getGoods_id()+"");
        getContext().startActivity(intent);
    }

    public final void loadOrderDetail() {
        // Each branch of the callback below calls hideDialog, so the loading dialog is closed on
        // success, empty data and failure.
        showDialog();
        OrderApi orderApi = ApiClient.create(getActivity().getApplication(), OrderApi.class);
        orderApi.getOrderDetail(orderId)
                .enqueue(new Callback<OrderDetailResp>() {
                    @Override
                    public void onResponse(Call<OrderDetailResp> call, Response<OrderDetailResp> response) {
                        // With a null response or body nothing is filled in and only the loading
                        // dialog is closed.
                        if (response != null && response.body() != null) {
                            if (response.body().getData()  == null){ //返回空数据
                                // A body with null data closes the screen instead of showing empty
                                // fields.
                                finish();
                            } else {
                                order = response.body().getData().getOrder();
                                goods = response.body().getData().getGoods();
                                statusText.setText(order.getStatus_text()+"");
                                addressText.setText(order.getReceipt_address());
                                areaText.setText(order.getArea());
                                nickNameText.setText(order.getReceipt_consignee());
                                mobileText.setText(order.getReceipt_mobile()); //手机号
                                // Amounts get a "￥ " prefix; coupon and balance are shown as
                                // deductions with a leading minus.
                                priceText.setText("￥ "+order.getGoods_price());
                                ticketText.setText("-￥ "+order.getBusiness_coupon());
                                beanText.setText("-￥ "+order.getBalance());
                                totalPriceText.setText("￥ "+order.getTotal_price());
                                // The total price fills two views, totalPriceText and
                                // totalValueText.
                                totalValueText.setText("￥ "+order.getTotal_price());
                                freightText.setText("￥ "+order.getFreight());
                                orderNumberText.setText(order.getOrder_sn());
                                buyTimeText.setText(order.getCreatetime());

                                // An empty remark hides both the value and its title with GONE, so
                                // they take no layout space.
                                if(!order.getRemarks().equals(""))
                                    remarksText.setText(order.getRemarks());
                                else {
                                    remarksText.setVisibility(View.GONE);
                                    remarksTitleText.setVisibility(View.GONE);
                                }
                                // Status 1 shows cancel and pay. Any other status hides them with
                                // INVISIBLE, which keeps their space; for example, status 3 hides
                                // cancel and pay and shows the delivery and receipt buttons below.
                                if(order.getOrder_status() == 1)
                                {
                                    cancelButton.setVisibility(View.VISIBLE);
                                    payNowButton.setVisibility(View.VISIBLE);
                                } else {
                                    cancelButton.setVisibility(View.INVISIBLE);
                                    payNowButton.setVisibility(View.INVISIBLE);
                                }
                                if(order.getOrder_status() == 3)
                                {
                                    deliveryButton.setVisibility(View.VISIBLE);
                                    receivedButton.setVisibility(View.VISIBLE);
                                } else {
                                    deliveryButton.setVisibility(View.INVISIBLE);
                                    receivedButton.setVisibility(View.INVISIBLE);
                                }
                                // The goods list is handed to the adapter last, after the order
                                // fields are filled.
                                goodsAdapter.setData(goods);
                            }
                        }
                        hideDialog();
                    }

                    @Override
                    public void onFailure(Call<OrderDetailResp> call, Throwable t) {
                        hideDialog();
                        // The failure text is shown as a toast, and the throwable's message is
                        // reported; appending "" turns a null message into "null".
                        ToastUtils.show(getResources().getString(R.string.request_fail));
                       ErrorReporter.getInstance().report(getContext(), t.getMessage() + "");
                    }
                });
    }

}
