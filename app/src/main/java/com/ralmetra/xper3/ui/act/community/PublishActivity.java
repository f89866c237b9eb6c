/*
 * Shows the form for publishing a community post or a designer work, with a title, content,
 * pictures or a video, and picked goods. The return_type extra sets the mode: 1 and 3 send an
 * article through FindApi, and 2 sends a designer work through PartnerApi. initView wires the
 * views and the picture/video switch, and initData asks for the goods tips and the publish rules.
 * The callback objects in app.community are given this activity, and the activity's state sits in
 * public fields for them. The publish click checks the form and then picks the request.
 */
package com.ralmetra.xper3.ui.act.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.hjq.demo.ui.activity.VideoSelectActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.AliOssConfigResp;
import com.ralmetra.xper3.model.ArticleTipResp;
import com.ralmetra.xper3.ui.act.user.Group2Activity;

import app.adapter.DescImageAdapter;
import app.adapter.GoodSelectAdapter;
import app.api.FindApi;
import app.api.GoodsApi;
import app.api.PartnerApi;
import app.misc.ApiClient;
import app.community.PublishResultCallback;
import app.community.OssConfigCallback;
import app.community.PublishCallback;
import app.community.PublishRuleCallback;
import app.community.ImageUploadListener;
import app.community.ArticleTipCallback;
import app.community.OssCompletedCallback;
import app.community.OssProgressCallback;
import app.community.VideoSelectListener;
import app.dialog2.TipsDialog;
import app.xper.base.util.OssPathUtils;
import com.hjq.base.BaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.hjq.toast.ToastUtils;

/**
 * Acts as the TipsDialog listener so that confirmed goods reach onTipsConfirmed, and as the
 * item-click listener of the goods list adapter.
 */
public class PublishActivity extends MyActivity implements TipsDialog.TipListener, BaseAdapter.OnItemClickListener {

    public AppCompatEditText titleEt, contentEt;
    public TextView pubTypeTv, privacyTv, publishTv, tipAddTv;
    public CheckBox privacyCheck;
    public RadioGroup typeRadio;
    public WrapRecyclerView tipsRv;
    public ImageView backIv, choosePicIv, thumbIv;
    /**
     * 图集
     */
    public String imageUrls = "";
    /**
     * Created in initView, so it is never null after that. The publish step joins its entries into
     * imageUrls, and its first entry becomes coverUrl.
     */
    public List<String> images;
    /**
     * The picker is asked for the free slots that remain: with 9 allowed and 3 already chosen, it
     * opens for 6.
     */
    public int maxImageCount = 9;

    /**
     * 1 means a picture post and 2 a video post. The radio group sets it, and it is sent as the
     * first argument of createArticle.
     */
    public int publishType = 1;
    public TipsDialog tipsDialog;
    public DescImageAdapter imageAdapter;
    public GoodSelectAdapter tipsAdapter;
    public String titleText, contentText;

    public WrapRecyclerView descImgRv;

    /**
     * From the return_type extra. 1 and 3 publish an article, and 2 publishes a designer work.
     */
    public int returnType;

    /**
     * coverUrl is set from the first picture when a picture post is published. videoKey is set by
     * uploadFile before the upload starts.
     */
    public String coverUrl, videoPath = "";
    public String videoKey = "";
    public String thumbKey = "";
    /** The picked goods' ids, comma-separated, for the post's goods_ids. */
    public String goodsIds = "";
    public AliOssConfigResp.DataBean ossConfig;
    public String mediaKey;
    /**
     * A minImages of 0 turns the minimum picture check off. maxContentLength is the highest
     * content length allowed.
     */
    public int minImages = 0, maxContentLength = 100;
    public File mediaFile;
    /**
     * uploadFile needs this client and ossConfig, so both must be set before it is called.
     */
    public OSS ossClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initView() {
        privacyCheck = findViewById(R.id.check_privacy);
        privacyTv = findViewById(R.id.privacy_tv);
        returnType = getIntent().getIntExtra("return_type", 0);
        // finish() only schedules the close. The rest of initView still runs, so every view is
        // still looked up and wired.
        if (returnType < 1) finish();
        images = new ArrayList<>();
        backIv = findViewById(R.id.back_iv);
        pubTypeTv = findViewById(R.id.pub_type_tv);

        descImgRv = findViewById(R.id.rv_desc_img);
        typeRadio = findViewById(R.id.type_radio);
        titleEt = findViewById(R.id.titlt_tv);
        contentEt = findViewById(R.id.content_et);
        tipsRv = findViewById(R.id.rv_tips);
        publishTv = findViewById(R.id.web_menu);

        tipAddTv = findViewById(R.id.tip_add_tv);
        choosePicIv = findViewById(R.id.choose_pic_iv);
        thumbIv = findViewById(R.id.thumb_iv);

        typeRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.video) {
                    publishType = 2;
                    // The OSS config is fetched only the first time video is chosen, while
                    // ossConfig is still null. OssConfigCallback receives this activity.
                    if (ossConfig == null) {
                        ApiClient.create(MyApplication.getApplication(), FindApi.class).getOssConfig()
                                .enqueue(new OssConfigCallback(PublishActivity.this));
                    }
                } else if (checkedId == R.id.pic) {
                    publishType = 1;
                }
            }
        });
        tipsDialog = new TipsDialog(this);
        tipsDialog.listener = this;
        setOnClickListener(new View[]{backIv, publishTv, tipAddTv, choosePicIv, thumbIv, privacyTv});

        // Designer works hide the type radio and the goods button, so publishType stays at its
        // default of 1 and the form is always a picture post.
        if (returnType == 2) {
            typeRadio.setVisibility(View.GONE);
            pubTypeTv.setVisibility(View.GONE);
            tipAddTv.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the object key from OssPathUtils' upload directory plus the file name and stores it
     * in videoKey. That key is the one createArticle later sends. The upload is asynchronous:
     * progress goes to OssProgressCallback and the result to OssCompletedCallback, and both hold
     * the activity.
     */
    public static void uploadFile(PublishActivity activity, File file) {
        // 构造上传请求。
        activity.videoKey = OssPathUtils.getUploadDir() + "" + file.getName();
        PutObjectRequest put = new PutObjectRequest(activity.ossConfig.getBucketName(), activity.videoKey, file.getPath());
        put.setProgressCallback(new OssProgressCallback(activity));
        // 异步上传时可以设置进度回调。
        activity.ossClient.asyncPutObject(put, new OssCompletedCallback(activity));
    }

    @Override
    public void initData() {
        //获取提示列表
        ApiClient.create(MyApplication.getApplication(), GoodsApi.class).getGoodsTips()
                .enqueue(new ArticleTipCallback(this));
        ApiClient.create(MyApplication.getApplication(), FindApi.class).getArticlePublishRule()
                .enqueue(new PublishRuleCallback(this));
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.web_menu:
                // Nothing else is checked until the publishing clause box is ticked. Without it, a
                // toast is shown and the click stops here.
                if (!privacyCheck.isChecked()) {
                    ToastUtils.show(getString(R.string.readprivacy));
                    break;
                }
                titleText = titleEt.getText().toString();
                contentText = contentEt.getText().toString();
                String tips = "";
                if (titleText.equals("")) {
                    tips = "";
                } else if (contentText.equals("")) {
                    tips = "";
                } else {
                    // For example, 120 characters with a limit of 100 gives lack 20 and the
                    // over-limit toast. 80 characters gives -20, and publishing goes on.
                    int lack = contentText.length() - maxContentLength;
                    if (lack <= 0) {
                        // The minimum count applies only to picture posts and only when the rules
                        // have set a positive minimum.
                        if (publishType == 1 && minImages > 0) {
                            if (images == null || images.size() < minImages) {
                                tips = "您至少需要上传" + minImages + "";
                                ToastUtils.show(tips);
                                break;
                            }
                        }
                        if (publishType == 1) {//图集上传，拼接

                            // The joined images replace any earlier imageUrls. With no pictures,
                            // imageUrls is sent empty and coverUrl keeps whatever it held.
                            if (images != null && images.size() >= 1) {
                                imageUrls = "";
                                for (int i = 0; i < images.size(); i++) {
                                    imageUrls += images.get(i) + "";
                                }
                                imageUrls = imageUrls.substring(0, imageUrls.length() - 1);
                                coverUrl = images.get(0);
                            } else {
                                imageUrls = "";
                            }
                        }
                        // A designer work does not send publishType, videoKey or goodsIds. Any
                        // returnType other than 1, 2 or 3 sends nothing.
                        switch (returnType) {
                            case 1:
                            case 3:
                                ApiClient.create(getActivity().getApplication(), FindApi.class)
                                        .createArticle(publishType, titleText, contentText, coverUrl, imageUrls, videoKey, goodsIds, 0)
                                        .enqueue(new PublishCallback(this));
                                break;
                            case 2:
                                ApiClient.create(getActivity().getApplication(), PartnerApi.class)
                                        .createDesignerWork(titleText, contentText, coverUrl, imageUrls, 0)
                                        .enqueue(new PublishResultCallback(this));
                                break;
                            default:
                                break;
                        }
                        // Leaves the outer switch after the request has been queued, so the toast
                        // below is skipped.
                        break;
                    } else {
                        tips = "" + maxContentLength + "" + lack;
                    }
                }
                // Reached for an empty title, empty content or content over the limit.
                ToastUtils.show(tips);
                break;
            case R.id.choose_pic_iv:
                if (publishType == 1) {
                    // The second argument of ImageUploadListener tells apart the content pictures
                    // (1) from the thumbnail pick (2). A video post opens the video picker for a
                    // single file.
                    ImageSelectActivity.start(this, maxImageCount - images.size(), new ImageUploadListener(this, 1));
                } else {
                    VideoSelectActivity.start(this, 1, new VideoSelectListener(this));
                }
                break;
            case R.id.thumb_iv:
                ImageSelectActivity.start(this, maxImageCount - images.size(), new ImageUploadListener(this, 2));
                break;

            case R.id.privacy_tv:
                Intent intent = new Intent(getActivity(), Group2Activity.class);
                // The clause page gets a key that matches the publish mode. Other types start it
                // without that extra.
                switch (returnType){
                    case 1:
                    case 3:
                        intent.putExtra("return_type", "find_releaseclause");
                        break;
                    case 2:
                        intent.putExtra("return_type", "designer_releaseclause");
                        break;
                }

                startActivity(intent);
                break;
            case R.id.tip_add_tv:
                // Shows the goods dialog only if it is not already open, so a second tap does
                // nothing.
                if (tipsDialog != null && !tipsDialog.isShowing()) {
                    tipsDialog.show();
                }
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public void onTipSelected(int position, int id) {
    }

    @Override
    public void onTipsConfirmed(List<ArticleTipResp.DataBean.ListBean> data) {
        showDialog();
        // Rebuilds the id list from scratch on each confirm. Picking ids 5 and 8 gives "5,8,",
        // with the trailing comma kept.
        goodsIds = "";
        for (ArticleTipResp.DataBean.ListBean tip : data) {
            goodsIds += tip.getId() + ",";
        }
        // The layout manager and the adapter are set up the first time, or whenever goods were
        // picked. An empty confirm on an existing adapter clears the list instead.
        if (data != null && data.size() >= 1 || tipsAdapter == null) {
            tipsRv.setLayoutManager(new LinearLayoutManager(this));
            if (tipsAdapter == null) {
                tipsAdapter = new GoodSelectAdapter(this, false);
                tipsAdapter.setOnItemClickListener(this);
                tipsRv.setAdapter(tipsAdapter);
            }
        } else {
            tipsAdapter.clearData();
            data.clear();
            tipsAdapter.notifyDataSetChanged();
        }
        tipsAdapter.setData(data);
        hideDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
