/*
 * Lists refund types for one order item, taken from the "orderid" int extra and the "good_id"
 * string extra. onCreate stores both. onResume requests the refund types through
 * RefundTypeCallback each time the screen becomes visible. openRefundStep forwards a chosen type
 * together with the same ids to RefundStepActivity.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderGoodsAdapter2;
import app.api.OrderApi;
import app.buy.callback.RefundTypeCallback;
import app.misc.ApiClient;

import com.hjq.base.BaseAdapter;
import com.hjq.demo.common.MyActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;

public class RefundActivity extends MyActivity implements BaseAdapter.OnItemClickListener{
    /**
     * orderId defaults to 0 when the "orderid" extra is missing or is not an int extra, and goodId
     * is null when "good_id" is missing.
     */
    public int orderId;
    public String goodId;
    public TextView refundTitleText,refundDescText;
    public ImageView refundIcon;
    public OrderGoodsAdapter2 goodsAdapter;
    public WrapRecyclerView goodsRecycler;
    public ConstraintLayout titleLayout1,titleLayout2,titleLayout3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initView() {
        refundTitleText = findViewById(R.id.good_refund_title);
        titleLayout1 = findViewById(R.id.title1);
        titleLayout2 = findViewById(R.id.title2);
        titleLayout3 = findViewById(R.id.title3);

        refundTitleText.setOnClickListener(this);
        refundDescText = findViewById(R.id.good_refund_desc);
        refundDescText.setOnClickListener(this);
        refundIcon = findViewById(R.id.good_refund_icon);
        refundIcon.setOnClickListener(this);
        goodsRecycler = findViewById(R.id.rv_goods);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // This adapter is built with a second argument of 1, unlike the one-argument form used on
        // the order detail screen.
        goodsAdapter = new OrderGoodsAdapter2(getContext(),1);
        goodsAdapter.setOnItemClickListener(this);
        goodsRecycler.setAdapter(goodsAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getIntExtra("orderid",0);
        goodId = getIntent().getStringExtra("good_id");
    }
    @Override
    public void onResume() {
        //OrderId,good_id
        super.onResume();
        // Because this runs in onResume, the refund types are requested again each time the screen
        // returns to the foreground, for example when coming back from RefundStepActivity.
        OrderApi orderApi = ApiClient.create(getActivity().getApplication(), OrderApi.class);
        orderApi.getRefundTypes(orderId,goodId)
                .enqueue(new RefundTypeCallback(this));
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title1:
            case R.id.title2:
            case R.id.title3:
                break;
        }
    }
    /**
     * The chosen type goes out as "return_type", with orderId as an int under "orderid" and goodId
     * under "good_id".
     */
    public void openRefundStep(int type) {

            Intent intent = new Intent(this, RefundStepActivity.class);
            intent.putExtra("return_type",type);
        intent.putExtra("orderid",orderId);
        intent.putExtra("good_id",goodId);
        startActivity(intent);

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

}
