/*
 * Collects a return or refund request for one order item and submits it. Intent extras give the
 * order id, goods id and return type. initView binds the views and shows or hides fields by return
 * type, and onResume fetches the return details and the reason list through two requests whose
 * callbacks receive this activity. Taps open menus for receipt status and reason, or launch the
 * image picker, whose picks are uploaded one request each into imageUrls. The submit button checks
 * the form, joins the image URLs and sends everything in one applyReturn call.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.hjq.demo.ui.dialog.MenuDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReturnInfo;
import com.ralmetra.xper3.model.ReturnReasonResp;
import com.ralmetra.xper3.model.UploadResp;

import com.hjq.base.BaseAdapter;
import com.hjq.toast.ToastUtils;
import app.adapter.DescImageAdapter;
import app.adapter.OrderGoodsAdapter2;
import app.api.CommonApi;
import app.api.OrderApi;
import app.buy.callback.RefundStepResponseCallback;
import app.buy.callback.MenuSelectListener;
import app.buy.callback.ReturnReasonCallback;
import app.buy.callback.ReturnInfoCallback;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Item clicks from both the goods list and the description image grid land in onItemClick, since
 * both adapters register this activity.
 */
public
class RefundStepActivity

        extends MyActivity

        implements

            BaseAdapter.OnItemClickListener

{


    @Override

    public
    int getLayoutId()
    {
        return R.layout.activity_refund_step;
    }




    public Button    loginBtn ;

    /**
     * Read from the orderid, return_type and good_id extras. A missing int extra leaves 0 and a
     * missing goods id leaves null, and all three go unchanged into the info, reason and submit
     * requests.
     */
    public int orderId;
    public int returnType;
    public String goodId;

    public TextView reasonTitleTv;
    public TextView moneyTitleTv;
    public TextView descInput;
    public WrapRecyclerView descImageList ;
    public DescImageAdapter imageAdapter ;
    /**
     * Uploaded image URLs in the order the uploads finish. The list is created in onCreate, its
     * size caps further picks, and it is joined into one string on submit.
     */
    public List<String> imageUrls ;
    public ImageView    choosePicIv ;

    public TextView returnMoneyTv ;

    public WrapRecyclerView goodsList ;
    public OrderGoodsAdapter2 goodsAdapter ;

    public LinearLayout reasonLayout ;

    public TextView reasonTv ;
    public TextView isReceiveTv ;



    /**
     * Starts at 0, is sent with the reason request on every resume, and must be at least 1 before
     * submitting when returnType is 2.
     */
    public int reasonId ;

    /**
     * While this is null, tapping the reason text does nothing.
     */
    public List<ReturnReasonResp.DataBean> reasonList ;

    /**
     * Starts at 0, and submission is refused while it is below 1, so something must set it to 1 or
     * more before the form can be sent.
     */
    public int reasonSelected = 0 ;
    public String descText = "" ;
    /**
     * Rebuilt from imageUrls on every submit.
     */
    public String imagesJoined = "" ;

    // Upper limit of description images
    public int maxImageCount = 9 ;

    public String remark;

    public
    ReturnInfo.DataBean.OrderBean orderInfo ;

    @Override

    public
    void initView()
    {

        // Re-reads the same extras as onCreate, so these fields hold the intent values whichever
        // method runs first.
        orderId = getIntent().getIntExtra("orderid",0) ;
        returnType = getIntent().getIntExtra("return_type",0) ;
        goodId = getIntent().getStringExtra("good_id");

        loginBtn = findViewById(R.id.login_btn);

        reasonTitleTv = findViewById(R.id.reason_title2);
        moneyTitleTv = findViewById(R.id.money_title);
        descInput = findViewById(R.id.desc_);
        descImageList = findViewById(R.id.rv_desc_img);
        choosePicIv = findViewById(R.id.choose_pic_iv);
        reasonLayout = findViewById(R.id.reason_title);
        reasonTv = findViewById(R.id.reason_tv);
        isReceiveTv = findViewById(R.id.isreceive_tv);
        returnMoneyTv = findViewById(R.id.return_money_tv);


        goodsList = findViewById(R.id.rv_goods);
        // The goods appear as a vertical list, and their item clicks go to this activity.
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderGoodsAdapter2(getContext(),2);
        goodsAdapter.setOnItemClickListener(this);
        goodsList.setAdapter(goodsAdapter);


        setOnClickListener( loginBtn ,isReceiveTv , reasonTv , choosePicIv);


        // For example, returnType 2 clears both reason texts, shows reasonLayout and clears
        // reasonTitleTv again. Type 3 clears the texts but hides the layout. Type 4 hides the
        // layout plus the money title and amount.
        if(this.returnType == 2 || this.returnType == 3){
            reasonTv.setText("");
            reasonTitleTv.setText("");
        }

        if(this.returnType == 2){
            reasonLayout.setVisibility(View.VISIBLE);
            reasonTitleTv.setText("");
        }else{
            reasonLayout.setVisibility(View.GONE);
        }


        if(this.returnType == 4){
            moneyTitleTv.setVisibility(View.GONE);
            returnMoneyTv.setVisibility(View.GONE);
            reasonTv.setText("");
            reasonTitleTv.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getIntExtra("orderid",0) ;
        returnType = getIntent().getIntExtra("return_type",0) ;
        goodId = getIntent().getStringExtra("good_id");
        // imageUrls must exist before the picker opens, since its size sets how many more images
        // may be chosen.
        imageUrls = new ArrayList<String>();
    }

    @Override

    public
    void initData()
    {

    }

    @Override
    public
    void onClick(View v){
        switch(v.getId()){
            case R.id.isreceive_tv:

                ArrayList receiveOptions = new ArrayList();
                receiveOptions.add("");
                receiveOptions.add("");
                (new MenuDialog.Builder(this)).setList(receiveOptions).setListener(new MenuSelectListener(this,1)).show();
                return;



            case R.id.reason_tv:

                if(reasonList == null){
                    return ;
                }
                // Titles keep reasonList order, so a position in this menu is the same position in
                // reasonList.
                ArrayList reasonTitles = new ArrayList();
                for(int i = 0 ; i < reasonList.size() ; i++){
                    reasonTitles.add(reasonList.get(i).getTitle());
                }
                (new MenuDialog.Builder(this)).setList(reasonTitles).setListener(new MenuSelectListener(this,2)).show();
                return;




            case R.id.choose_pic_iv:

                // Asks only for the remaining slots: with maxImageCount 9 and 4 URLs already held,
                // at most 5 images can be picked.
                ImageSelectActivity.start(this, maxImageCount-imageUrls.size(), new ImageSelectActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {

                        hideDialog();

                        ErrorReporter.getInstance().log("" + data.toString());

                        String file_path ;
                        // Upload each selected image separately
                        for(int index=0 ; index < data.size() ; index++){
                            file_path = data.get(index);

                            // The file itself is the request body, sent with the
                            // multipart/form-data media type.
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(file_path));
                            ApiClient.create(getApplication(), CommonApi.class).uploadFile(fileBody).enqueue(new Callback<UploadResp>() {
                                @Override
                                public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {

                                    String msg = "";

                                    UploadResp res = response.body();
                                    if (res != null) {
                                        UploadResp.DataBean uploaded = res.getData();

                                        if (uploaded != null) {

                                            String url = uploaded.getUrl();
                                            // The URL is added before the limit check so the size
                                            // counts it. If that pushes the count past
                                            // maxImageCount, it is removed again below.
                                            imageUrls.add(url);




                                            ErrorReporter.getInstance().log(response.message());

                                            if (imageUrls != null && imageUrls.size() <= maxImageCount) {

                                                // The grid adapter is created on the first
                                                // successful upload with three columns. Later
                                                // uploads append to imageUrls and only call
                                                // notifyDataSetChanged.
                                                if (imageAdapter == null) {

                                                    descImageList.setLayoutManager(new GridLayoutManager(RefundStepActivity.this, 3));

                                                    imageAdapter = new DescImageAdapter(RefundStepActivity.this);
                                                    imageAdapter.setOnItemClickListener(RefundStepActivity.this);

                                                    descImageList.setAdapter(imageAdapter);
                                                    imageAdapter.setData(imageUrls);
                                                } else {
                                                    imageAdapter.notifyDataSetChanged();
                                                }

                                                hideDialog();

                                            } else {
                                                imageUrls.remove(url);
                                                msg = "" + maxImageCount + "";
                                                ToastUtils.show(msg);
                                            }
                                            // Returning here skips the final toast. Only a missing
                                            // body or missing data reaches that toast, each with
                                            // its own message.
                                            return;
                                        }
                                        msg = "222";
                                    }else{
                                        msg = "111";
                                    }
                                    ToastUtils.show(msg);
                                }

                                @Override
                                public void onFailure(Call<UploadResp> call, Throwable t) {

                                    // A failed upload leaves imageUrls unchanged and reports the
                                    // exception message.
                                    hideDialog();

                                    ErrorReporter.getInstance().showError(RefundStepActivity.this , t.getMessage());

                                }
                            });
                        }


                    }


                    @Override
                    public void onCancel() {

                    }
                });
                return;


            case R.id.login_btn:

                // The trimmed description must be non-empty and reasonSelected at least 1. Type 2
                // also needs reasonId at least 1. Otherwise a toast is shown and nothing is sent.
                descText = descInput.getText().toString().trim();

                if(this.reasonSelected < 1 ||  descText.equals("")
               || (this.returnType == 2 && this.reasonId < 1)){

                    ToastUtils.show("");
                    return ;
                }

                // With no uploaded images, an empty string is sent in their place.
                if(imageUrls != null && imageUrls.size() >= 1) {
                    imagesJoined = "";
                    for (int i = 0; i < imageUrls.size(); i++) {
                        imagesJoined += imageUrls.get(i) + "";
                    }
                    imagesJoined = imagesJoined.substring(0, imagesJoined.length() - 1);
                }else{
                    imagesJoined = "";
                }

                // Every form value goes in this one request, and RefundStepResponseCallback gets
                // the result along with this activity.
                ApiClient.create(getActivity().getApplication(), OrderApi.class).applyReturn(orderId, goodId, this.returnType, imagesJoined, this.reasonId,this.reasonSelected,remark,descText).enqueue(new RefundStepResponseCallback(
                        this

                ));
                return;

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the image picker, so the return details
        // and the reason list are fetched again each time after the loading dialog is shown.
        showDialog();
        ApiClient.create(getActivity().getApplication(), OrderApi.class).getReturnInfo(orderId, goodId,this.returnType).enqueue(new ReturnInfoCallback(this));
        // The current reasonId goes with each fetch, which is 0 on the first resume.
        ApiClient.create(getActivity().getApplication(), OrderApi.class).getReturnReasons(this.returnType,this.reasonId).enqueue(new ReturnReasonCallback(this));

    }


    @Override

    public
    void onItemClick(RecyclerView recyclerView , View itemView, int position){
        // Both lists send item clicks here, and only the clicked position is toasted.
        ToastUtils.show(""+position);
    }


}
