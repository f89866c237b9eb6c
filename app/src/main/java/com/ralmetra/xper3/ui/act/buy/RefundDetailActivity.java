/*
 * Shows the detail of one return or refund request, picked by the return_id intent extra, and lets
 * the user act on it. Each time the screen resumes it requests the detail from OrderApi. The
 * response callback stores the info and goods beans in fields, then fills the text views, status
 * icon and title according to the numeric status. onClick later reads the stored info, so the
 * action button acts on the most recent successful load: status 4 confirms receipt through the
 * API, and any other status opens RefundInfoActivity with the same id.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.RefundDetailResp;
import com.quavenia.ui.view.JXInitActivity;

import com.hjq.base.BaseAdapter;
import com.hjq.toast.ToastUtils;
import app.adapter.DescImageAdapter;
import app.api.OrderApi;
import app.misc.ApiClient;
import app.buy.callback.RefundDetailCallback;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Implements the adapter item-click listener so the activity can be handed to the description
 * image adapter; its click handler has an empty body.
 */
public class RefundDetailActivity extends MyActivity implements BaseAdapter.OnItemClickListener{

    public WrapRecyclerView descImageList;
    public TextView descriptionText;
    public TextView receiptAddressText;
    public TextView logisticsText;
    public TextView shipNumText;
    public TextView shopAddressText;
    public ConstraintLayout refuseLayout;
    public TextView refuseText;
    public TextView statusText;
    public TextView createTimeText;
    public ImageView statusIcon;
    public TextView statusTitle;
    public Button actionButton;
    public TextView serviceEnterText;
    public ImageView goodImage;
    public TextView moneyText;
    public TextView goodTitle;
    public TextView specText;
    /**
     * Id of the return request, read from the intent in onCreate. It stays 0 when the extra is
     * absent and is sent unchanged to both the detail request and RefundInfoActivity.
     */
    public int returnId= 0;
    public TextView reasonText;
    public TextView reasonValueText;
    public TextView priceText;
    public TextView orderIdText;
    public ImageView refundIcon;
    public TextView createTimeValueText;
    /**
     * These two beans come from the last successful detail response. They are null until the first
     * response arrives and are replaced on each reload.
     */
    public RefundDetailResp.DataBean.GoodsBean goods;
    public RefundDetailResp.DataBean.InfoBean info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fefund_detail;
    }

    @Override
    public void initView() {
         // The action button is bound through the login_btn id, and onClick switches on that same
         // id, so the two must stay in step.
         actionButton = findViewById(R.id.login_btn);
         descriptionText = findViewById(R.id.desc_v_tv);
         receiptAddressText = findViewById(R.id.address_v_tv);
         descImageList= findViewById(R.id.rv_desc_img);
         logisticsText = findViewById(R.id.delivery_v_tv);
         shipNumText = findViewById(R.id.delivery_sn_v_tv);
        shopAddressText = findViewById(R.id.shop_add_v_tv);
        reasonValueText = findViewById(R.id.reason_v_tv);
        refuseLayout = findViewById(R.id.cons_refuse);
        refuseText = findViewById(R.id.refunse_value_tv);
         refundIcon = findViewById(R.id.refund_icon);
        createTimeText   = findViewById(R.id.createtime_text_tv);
        statusIcon    = findViewById(R.id.status_icon);
        statusText = findViewById(R.id.status_tv);
        statusTitle = findViewById(R.id.status_title);
        serviceEnterText = findViewById(R.id.service_enter_tv);
         goodImage = findViewById(R.id.good_img);
        moneyText = findViewById(R.id.money_tv);
        goodTitle = findViewById(R.id.good_title);
        specText = findViewById(R.id.spec_tv);
         // The generic value1 to value4 ids hold the reason, price, creation time and order id
         // rows, in that order.
         orderIdText = findViewById(R.id.value4);
         createTimeValueText = findViewById(R.id.value3);
         priceText = findViewById(R.id.value2);
         reasonText = findViewById(R.id.value1);

        // Only these two views are registered for clicks, and onClick handles exactly their two
        // ids.
        setOnClickListener(actionButton,serviceEnterText);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the first onResume, which is the first place the id is used in a
        // request.
        returnId = getIntent().getIntExtra("return_id",0);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than in initData reloads the detail every time the screen returns
        // to the foreground, for example after coming back from RefundInfoActivity, so the shown
        // status stays current.
        requestRefundDetail();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.login_btn:
                // For status 4 the click becomes a receipt confirmation sent with the loaded
                // info's id rather than returnId. The reply is handled by RefundDetailCallback,
                // which is given this activity.
                if(info.getStatus()==4){
                    ApiClient.create(MyApplication.getApplication(), OrderApi.class)
                            .confirmReturnReceipt(info.getId())
                             .enqueue(new RefundDetailCallback(RefundDetailActivity.this));
                 }else{
                     // Every other status goes to RefundInfoActivity for the same returnId. This
                     // includes status 2, where the load also makes the button visible.
                     Intent intent = new Intent(RefundDetailActivity.this,RefundInfoActivity.class);
                     intent.putExtra("return_id",returnId);
                      startActivity(intent);
                }
                break;
            case R.id.service_enter_tv:
                // The service entry text starts JXInitActivity with no extras.
                RefundDetailActivity.this.startActivity(JXInitActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    // Reloads the refund detail of the given activity.
    public static void refreshDetail(RefundDetailActivity activity) {
        // Delegates to the instance method so code outside the activity that holds a reference to
        // it can trigger the same request.
        activity.requestRefundDetail();
    }

    /**
     * Fetches the detail for returnId asynchronously. On Android, Retrofit delivers the callback
     * on the main thread, so the views below are updated directly.
     */
    public final void requestRefundDetail(){

         ApiClient.create(getActivity().getApplication(), OrderApi.class)
                                .getReturnDetail(returnId)
                                .enqueue(new Callback<RefundDetailResp>() {
                                    @Override
                                    public void onResponse(Call<RefundDetailResp> call, Response<RefundDetailResp> response) {
                                        // A body is rendered only when it is non-null, its code is
                                        // 1 and it carries data. Any other reply leaves the screen
                                        // and the stored beans as they were, without a message.
                                        RefundDetailResp body = response.body();
                                        if (body != null) {
                                            if (body.getCode() == 1) {
                                                if (body.getData() != null) {
                                                     info = body.getData().getInfo();
                                                    goods = body.getData().getGoods();
                                                    // Null texts from the server are shown as empty
                                                    // strings throughout, so the views never display the
                                                    // word null.
                                                    statusText.setText(info.getStatus_text()==null?"":info.getStatus_text());
                                                    createTimeText.setText(info.getCreatetime_text()==null?"":info.getCreatetime_text());
                                                    // The status picks the title and icon. Status 1
                                                    // means under review. Status 2 means agreed, with
                                                    // the confirm icon and a visible button. Statuses 3
                                                    // to 5 mean agreed, with the dealing icon. Anything
                                                    // above 5 means refused. A status of 0 or below
                                                    // matches no branch and leaves the title and icon
                                                    // unchanged. For example, status 4 falls in the 3 to
                                                    // 5 range, so it gets the dealing icon and also
                                                    // shows the action button.
                                                    if(info.getStatus()==1) {
                                                        statusTitle.setText("商家正在审核您的"+(info.getReturn_type_text()==null?"":info.getReturn_type_text())+"");
                                                        statusIcon.setImageDrawable(getDrawable(R.drawable.checking));
                                                    }
                                                    else if(info.getStatus()>2
                                                                && info.getStatus()<=5)
                                                    {
                                                        if(info.getStatus()==4)
                                                        {
                                                            actionButton.setText("");
                                                            actionButton.setVisibility(View.VISIBLE);
                                                        }
                                                        statusIcon.setImageDrawable(getDrawable(R.drawable.dealing));
                                                        statusTitle.setText("商家已经同意您的"+(info.getReturn_type_text()==null?"":info.getReturn_type_text())+"");
                                                    }
                                                    else if(info.getStatus()>5){
                                                        statusTitle.setText("商家已经拒绝您的"+(info.getReturn_type_text()==null?"":info.getReturn_type_text())+"");
                                                        statusIcon.setImageDrawable(getDrawable(R.drawable.refuse));
                                                        // Among the refused states, only status 6 reveals
                                                        // the refusal layout.
                                                        if(info.getStatus()==6)
                                                        {
                                                             refuseLayout.setVisibility(View.VISIBLE);
                                                              refuseText.setText("");

                                                        }

                                                    }else if(info.getStatus()==2)
                                                    {
                                                        statusTitle.setText("商家已经同意您的"+(info.getReturn_type_text()==null?"":info.getReturn_type_text())+"");
                                                        statusIcon.setImageDrawable(getDrawable(R.drawable.confirm));

                                                        actionButton.setVisibility(View.VISIBLE);
                                                    }
                                                    // Return types 2, 3 and 4 each pick their own refund
                                                    // icon; any other type keeps the image already in
                                                    // the view.
                                                    if(info.getReturn_type() == 2) {
                                                        refundIcon.setImageDrawable(getDrawable(R.drawable.refund_icon));
                                                    } else if(info.getReturn_type() == 3) {
                                                        refundIcon.setImageDrawable(getDrawable(R.drawable.refund_all));
                                                    }else if(info.getReturn_type() == 4) {
                                                        refundIcon.setImageDrawable(getDrawable(R.drawable.refund_good));
                                                    }
                                                    moneyText.setText(""+(info.getPrice()==null?"":info.getPrice()));
                                                    // Goods may be absent from the data, in which case
                                                    // the product row keeps whatever it showed before.
                                                    if(goods != null) {
                                                        goodTitle.setText(goods.getGoods_title()==null?"":goods.getGoods_title());
                                                        specText.setText(""+(goods.getSpec_key_name()==null?"":goods.getSpec_key_name()));
                                                        // Glide is bound to the application context, so the
                                                        // load is not tied to this activity's lifecycle. The
                                                        // thumbnail URL is trimmed before loading, the white
                                                        // placeholder shows until the image arrives, and the
                                                        // shape drawable replaces it on failure.
                                                        Glide.with(MyApplication.getApplication())
                                                                .load(goods.getGoods_thumbnail()==null?"":goods.getGoods_thumbnail().trim())
                                                                .error(R.drawable.shape_home_good)
                                                                /*加载成功之前占位图*/
                                                                .placeholder(new ColorDrawable(Color.WHITE))
                                                                .into( goodImage);
                                                    }
                                                    reasonText.setText(  info.getReason_title()==null?"":info.getReason_title());
                                                    priceText.setText(""+(info.getPrice()==null?"":info.getPrice()));
                                                    createTimeValueText.setText(info.getCreatetime_text()==null?"":info.getCreatetime_text());
                                                    orderIdText.setText(""+info.getId()==null?"":info.getId()+"");
                                                    // Only status 5 fills the shipping section: reason,
                                                    // description, both addresses, courier, tracking
                                                    // number and the description images. For this status
                                                    // the code requires the response to include the
                                                    // return_address and order objects, since it reads
                                                    // them without a null check.
                                                    if(info.getStatus()== 5) {
                                                        reasonValueText.setText(info.getReason_title()==null?"":info.getReason_title());
                                                        descriptionText.setText((info.getDescription()==null?"":info.getDescription()).trim());
                                                        shopAddressText.setText((body.getData().getReturn_address().getAddress()==null?"":body.getData().getReturn_address().getAddress()).trim());
                                                         shipNumText.setText(( info.getShipnum()==null?"":info.getShipnum()).trim());
                                                        logisticsText.setText(( info.getLogistics()==null?"":info.getLogistics()).trim());
                                                        receiptAddressText.setText((body.getData().getOrder().getReceipt_address()==null?"":body.getData().getOrder().getReceipt_address()).trim());
                                                        List<String>images = info.getImage();
                                                        // The image grid is set up only when there is at
                                                        // least one image, with three per row. Each such
                                                        // reload creates a fresh adapter.
                                                        if(images!=null&&images.size()>0) {
                                                            descImageList.setLayoutManager(new GridLayoutManager(RefundDetailActivity.this,3));
                                                            DescImageAdapter imageAdapter = new DescImageAdapter(RefundDetailActivity.this);
                                                            // Taps on description images are routed to this
                                                            // activity's onItemClick.
                                                            imageAdapter.setOnItemClickListener(RefundDetailActivity.this);
                                                            descImageList.setAdapter(imageAdapter);
                                                            imageAdapter.setData(images);
                                                        }

                                                    }
                                                }

                                            }
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<RefundDetailResp> call, Throwable t) {
                                        // On a network or conversion failure the user sees the
                                        // request_fail string, and the throwable's message and
                                        // text are logged and sent through ErrorReporter with the
                                        // activity context.
                                        ToastUtils.show(getResources().getString(R.string.request_fail));
                                        ErrorReporter.getInstance().addLogMsg(t.getMessage()+""+t);
                                        ErrorReporter.getInstance().sendErrorViaEmail(getContext());
                                    }
                                });
    }
}
