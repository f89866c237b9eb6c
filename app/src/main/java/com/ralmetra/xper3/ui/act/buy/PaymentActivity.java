/*
 * Lets the user pick a payment type and pay for an order whose id arrives as the "orderid" string
 * extra. onCreate marks the id valid or invalid and, if valid, sends a verification request. The
 * radio group stores the chosen type, which is read from the checked button's tag. The pay button
 * then sends one of two payment requests, depending on that type. resultHandler turns a payment
 * result message into onPayFinished, which on success opens the order list and calls
 * finishAllActivities.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import app.main.core.manager.AccountManager;
import app.api.OrderApi;
import app.buy.callback.AlipayCallback;
import app.buy.callback.OrderVerifyCallback;
import app.buy.callback.WechatPayCallback;
import app.misc.ApiClient;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.toast.ToastUtils;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.AuthResult;
import com.ralmetra.xper3.model.OrderVerfyResp;
import com.ralmetra.xper3.model.PayResult;
import com.kyle.radiogrouplib.NestedRadioGroup;

import java.util.Map;

public class PaymentActivity extends MyActivity {

    public NestedRadioGroup payTypeGroup;
    public Button payButton;
    public String orderId;
    public OrderVerfyResp.DataBean.OrderBean order;
    /**
     * orderValid is 1 when the intent id is a positive integer and 2 otherwise. payType stays 0
     * until a radio button is checked, then holds that button's integer tag.
     */
    public int orderValid, payType;
    public TextView totalPriceText;

    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            AuthResult authResult;
            switch (msg.what) {
                case 1: // 支付返回
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The result's memo is passed along with the outcome, whether it succeeded
                        // or not.
                        onPayFinished(true, payResult.getMemo());
                    } else {
                        onPayFinished(false,payResult.getMemo());
                    }
                    break;
                case 2: // 授权返回
                    authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus_auth = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus_auth, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    } else {
                    }
                    break;

                default:
                    break;
            }

        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView() {
        totalPriceText = findViewById(R.id.total_price_tv);
        payButton = findViewById(R.id.login_btn);
        payTypeGroup = findViewById(R.id.radio2);
        payTypeGroup.setOnCheckedChangeListener(new NestedRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestedRadioGroup group, int checkedId, boolean isChecked) {
                if(isChecked){
                    // The checked button is found by id and its tag must be an integer string,
                    // otherwise parseInt throws; for example, a tag "2" sets payType to 2, which
                    // later selects the payOrder request.
                    int checked_rb_id = group.getCheckedRadioButtonId();
                    RadioButton rb = findViewById(checked_rb_id);
                    int payTypeval = checked_rb_id==rb.getId()?Integer.parseInt(rb.getTag().toString()):0;
                    String payTypestring = checked_rb_id==rb.getId()? rb.getText().toString():"";
                    payType = payTypeval;
                    ToastUtils.show(payTypestring);
                }
            }
        });
        setOnClickListener(payButton);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.login_btn:
                // A payType below 1 means no button has been checked yet, so nothing is sent.
                if(payType < 1) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                // An invalid order (orderValid 2) goes out as id 0, and the server refuses it.
                if(payType == 1){
                    showDialog();
                    OrderApi orderApi = ApiClient.create(getActivity().getApplication(), OrderApi.class);
                    // With orderValid 1 the parsed intent id is sent, otherwise 0; the reply goes
                    // to WechatPayCallback.
                    orderApi.createWxPayment(orderValid == 1 ? new Integer(orderId) : 0,orderValid,payType)
                            .enqueue(new WechatPayCallback(this));
                } else if(payType == 2){
                    showDialog();
                    OrderApi orderApi = ApiClient.create(getActivity().getApplication(), OrderApi.class);
                    // payType 2 uses payOrder with AlipayCallback. A payType other than 1 or 2
                    // passes the check above but sends no request.
                    orderApi.payOrder(orderValid == 1 ? new Integer(orderId) : 0,orderValid,payType)
                            .enqueue(new AlipayCallback(this));

                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderid");
        // Short-circuit order matters: null is checked before equals and the parse. A non-numeric
        // id makes new Integer throw NumberFormatException. For example, "0" or "-5" fail the < 1
        // test and mark the order invalid.
        if(orderId == null || orderId.equals("") || new Integer(orderId)<1) {
            orderValid =2; //1 有效 2 无效
            // An invalid id returns before showDialog, so no verification request is sent.
            return ;
        }
        orderValid =1;
        showDialog();
        OrderApi orderApi = ApiClient.create(getActivity().getApplication(), OrderApi.class);
        // The verification reply is handled by OrderVerifyCallback.
        orderApi.verifyOrderPay(orderId)
                .enqueue(new OrderVerifyCallback(this)); //校验订单详情
    }

    public void onPayFinished(boolean success, String msg) {
        Intent intent = new Intent(this.getActivity(), OrderCenterActivity.class);
        if(success){
            // On success the order list is opened with order_status 2 before finishAllActivities
            // is called with the HomeActivity and OrderCenterActivity classes; a failed result
            // leads to no action here.
            intent.putExtra("order_status",2);
            startActivity(intent);
            AccountManager.getInstance().finishAllActivities(HomeActivity.class, OrderCenterActivity.class);
        } else {

        }

    }


}
