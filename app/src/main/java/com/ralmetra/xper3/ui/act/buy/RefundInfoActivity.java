/*
 * Collects the return shipping details for one return request and submits them. The return_id
 * extra selects the request, and an id below 1 closes the screen at once. Each resume fetches the
 * return address, and that callback receives this activity. On submit, the description and title
 * must be non-empty; shipReturn is then sent with the id, title, courier name and returnAddressId,
 * and RefundInfoCallback handles the reply.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;

import com.hjq.base.BaseAdapter;
import com.hjq.toast.ToastUtils;
import app.adapter.DescImageAdapter;
import app.api.OrderApi;
import app.misc.ApiClient;
import app.buy.callback.BusinessAddressCallback;
import app.buy.callback.RefundImageSelectListener;
import app.buy.callback.RefundInfoCallback;

import java.util.ArrayList;
import java.util.List;

public class RefundInfoActivity extends MyActivity implements BaseAdapter.OnItemClickListener {
    public EditText courierEdit;
    public WrapRecyclerView descImageList;

    public AppCompatEditText descEdit;
    public AppCompatEditText questionTitleEdit;

    public ImageView choosePicIcon;
    public Button submitButton;
    public DescImageAdapter imageAdapter;
    /**
     * Holds the chosen image paths. It is created in initView, and its size reduces how many more
     * pictures the picker may return.
     */
    public List<String> selectedImages;
    public int returnId ;
    public String imageNames = "" ;
    public String description;
    public String questionTitle;
    public String courierName;
    public String returnAddressId;
    /**
     * Upper bound on pictures. The picker is started with this value minus the number already
     * selected, for example 9 - 4 = 5.
     */
    public int maxImageCount =9;
    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_info;
    }

    @Override
    public void initView() {
        descImageList= findViewById(R.id.rv_desc_img);
        courierEdit = findViewById(R.id.company_trans_et);
        choosePicIcon = findViewById(R.id.choose_pic_iv);
        submitButton = findViewById(R.id.login_btn);
        descEdit = findViewById(R.id.desc_);
        questionTitleEdit = findViewById(R.id.question_title);
        selectedImages   = new ArrayList<>();
        setOnClickListener(choosePicIcon,submitButton);
    }

    @Override
    public void initData() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        returnId = getIntent().getIntExtra("return_id",0);
        // A missing extra also yields 0, so opening the screen without an id ends the activity.
        if(returnId<1){
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.choose_pic_iv:
                ImageSelectActivity.start(RefundInfoActivity.this, maxImageCount-selectedImages.size(), new RefundImageSelectListener(RefundInfoActivity.this));
                 break;
            case R.id.login_btn:
                description = descEdit.getText().toString().trim();
                questionTitle = questionTitleEdit.getText().toString().trim();
                courierName = courierEdit.getText().toString().trim();
                // The courier name may be empty; only the description and question title are
                // required before sending.
                if(description.equals("")||questionTitle.equals(""))
                {
                    ToastUtils.show("");
                    return ;
                }
                if(selectedImages!=null &&selectedImages.size()>0 )
                {
                    for(int i =0;i<selectedImages.size();i++){
                        imageNames = imageNames+ selectedImages.get(i)+"";
                    }
                    imageNames = imageNames.substring(0,imageNames.length()-1);
                }

                // The request carries the id, title, courier name and the returnAddressId field as
                // it stands at the moment of the click.
                ApiClient.create(getActivity().getApplication(), OrderApi.class)
                        .shipReturn(returnId,questionTitle,courierName,returnAddressId)
                         .enqueue(new RefundInfoCallback(RefundInfoActivity.this));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume refreshes the return address whenever the screen comes back, for
        // example after the image picker closes.
        ApiClient.create(getActivity().getApplication(), OrderApi.class)
                .getRetreatAddress(returnId)
                .enqueue(new BusinessAddressCallback(RefundInfoActivity.this));

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }
}
