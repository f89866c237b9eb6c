/*
 * Collects a feedback title, a description and up to nine selected images, and submits them with
 * submitFeedback. Tapping choosePicView opens ImageSelectActivity for only the slots still free,
 * and the picks go to a FeedbackImagePickListener built with this activity. On submit both text
 * fields must be non-empty. The imagePaths entries are then joined into imageUrls and sent with
 * the stored mobile number, and FeedbackSubmitCallback receives the reply.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;

import app.adapter.DescImageAdapter;
import app.api.CommonApi;
import app.misc.ApiClient;
import app.user.callback.FeedbackImagePickListener;
import app.user.callback.FeedbackSubmitCallback;
import common.helper.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends MyActivity {
  
    public ImageView choosePicView;
    public WrapRecyclerView imageRecycler;
    public DescImageAdapter imageAdapter;

    /**
     * Upper limit on attached images; the picker is asked for this minus the paths already held.
     */
    public int maxImages = 9;
    /**
     * Created empty in initView; its size decides how many more images the picker allows.
     */
    public List<String> imagePaths;
    public AppCompatEditText titleEdit, descEdit;
    public Button submitButton;
    /**
     * Built on submit from imagePaths and sent as the images argument; it starts empty, so with no
     * images an empty string is sent.
     */
    public String imageUrls = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        imagePaths = new ArrayList<>();
        titleEdit = findViewById(R.id.question_title);
        descEdit = findViewById(R.id.desc_);
        choosePicView = findViewById(R.id.choose_pic_iv);
        imageRecycler = findViewById(R.id.rv_desc_img);
        submitButton = findViewById(R.id.login_btn);

        setOnClickListener(choosePicView, submitButton);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_pic_iv:
                // For example, with 3 paths already held the picker allows 9 - 3 = 6 more.
                ImageSelectActivity.start(this, maxImages-imagePaths.size(), new FeedbackImagePickListener(this));
                break;
            case R.id.login_btn:
                // 发布反馈
                String desc = ErrorLogger.getText(descEdit);
                String title = ErrorLogger.getText(titleEdit);
                // If either field is empty, the submit stops before any request is made.
                if (desc.equals("") || title.equals("")) {
                    ToastUtils.show("");
                    return;
                } else {
                    if (imagePaths != null && imagePaths.size()>=1) {
                        for (int i = 0; i< imagePaths.size(); i++) {
                            imageUrls += imagePaths.get(i) + "";
                        }
                        imageUrls = imageUrls.substring(0, imageUrls.length()-1);
                    }

                    // The mobile number comes from the app's private preferences and defaults to
                    // an empty string when none is stored.
                    SharedPreferences preferences = MyApplication.getApplication().getSharedPreferences("", MODE_PRIVATE);
                    preferences.edit();
                    String mobile = preferences.getString("mobile", "");

                    // Uses the application-scoped client; the callback receives this activity.
                    ApiClient.create(getActivity().getApplication(), CommonApi.class)
                            .submitFeedback(title, desc, imageUrls, mobile)
                            .enqueue(new FeedbackSubmitCallback(this));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
