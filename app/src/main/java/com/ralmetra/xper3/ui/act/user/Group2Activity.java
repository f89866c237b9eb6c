/*
 * Shows an article chosen by the return_type string extra and, for the designer and partner
 * introduction pages, lets the user start an application. On each resume it requests the article
 * detail for that key through ArtDetailCallback and calls loadIntroduce(false) to check whether
 * applying is allowed; when it is not, the action button is disabled. Tapping the button runs the
 * same status check with startApply set. An allowed status then opens IdentityActivity with
 * return_type 1 for designers or 2 for partners. Other keys, such as the privacy and agreement
 * pages, only load the article.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.demo.common.MyActivity;
import com.hjq.toast.ToastUtils;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GroupRequestResp;
import com.ralmetra.xper3.widget.BrowserView;

import app.api.ArticleApi;
import app.api.PartnerApi;
import app.misc.ApiClient;
import app.user.callback.ArtDetailCallback;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Group2Activity extends MyActivity {

    public Button actionButton;
    public TextView titleView;
    public AppCompatImageView bannerView;
    public BrowserView descView;

    /**
     * Article key from the launching intent. It also selects the title and which apply-status
     * endpoint loadIntroduce uses.
     */
    public String returnType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group2;
    }

    @Override
    public void initView() {
        actionButton = findViewById(R.id.login_btn);
        titleView = findViewById(R.id.title1);
        bannerView = findViewById(R.id.banner);
        descView = findViewById(R.id.desc);

        actionButton.setOnClickListener(this);

        returnType = getIntent().getStringExtra("return_type");
        // Only the two introduction keys make the action button visible, and this class never
        // hides it again.
        if (
                returnType.equals("designerintroduce") ||
                        returnType.equals("partnerintroduce")
        ) {
            actionButton.setVisibility(View.VISIBLE);
        }

        // Privacy and agreement pages get a fixed title; any other key keeps the default title.
        if ("setprivacy".equals(returnType)) {
            setTitle("隐私政策条款");
        } else if ("setagreement".equals(returnType)) {
            setTitle("用户使用协议");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The article request passes id 0 and looks the article up by returnType.
        // ArtDetailCallback handles its result while the status check is sent right after it.
        showDialog();
        ApiClient.create(getActivity().getApplication(), ArticleApi.class).getArticleDetail(
                0,returnType
        ).enqueue(new ArtDetailCallback(this));
        loadIntroduce(false);
    }

    /*
    查询申请状态，可申请且 startApply 为 true 时进入身份信息页
     */
    public final void loadIntroduce(boolean startApply) {
        Call<GroupRequestResp> call;
        Callback<GroupRequestResp> callback;
        // The request and its callback are built first and enqueued once at the end. Any key other
        // than the two introductions returns before a request is made.
        if (returnType.equals("designerintroduce")) {
            call = ApiClient.create(getActivity().getApplication(), PartnerApi.class
            ).getDesignerApplyStatus();
            callback = new Callback<GroupRequestResp>() {
                @Override
                public void onResponse(Call<GroupRequestResp> call, Response<GroupRequestResp> response) {
                    GroupRequestResp resp = response.body();
                    if (resp != null) {
                        GroupRequestResp.DataBean data = resp.getData();
                        if (data != null) {
                            ToastUtils.show(response.body().getMsg());
                            // Per the status code, values up to 2 allow applying. A larger code
                            // disables the action button, and nothing in this class enables it
                            // again.
                            if (data.getCode() <= 2) {
                                //记录状态可申请
                                if (startApply) {
                                    // With startApply set, the message is shown a second time
                                    // before IdentityActivity opens with return_type 1.
                                    ToastUtils.show(response.body().getMsg());
                                    //继续进行申请操作
                                    Intent intent = new Intent(Group2Activity.this, IdentityActivity.class);
                                    intent.putExtra("return_type", 1);
                                    startActivity(intent);
                                }

                            } else {
                                //记录状态不可申请
                                actionButton.setEnabled(false);
                            }
                        }
                    }
                    hideDialog();
                }

                @Override
                public void onFailure(Call<GroupRequestResp> call, Throwable throwable) {
                    // A failed request is reported and only closes the dialog; the button state is
                    // left as it was.
                    ErrorReporter.getInstance().report(getContext(), "1");
                    hideDialog();
                }
            };
        } else if (returnType.equals("partnerintroduce")) {
            call = ApiClient.create(getActivity().getApplication(), PartnerApi.class
            ).getPartnerApplyStatus();

            callback = new Callback<GroupRequestResp>() {
                @Override
                public void onResponse(Call<GroupRequestResp> call, Response<GroupRequestResp> response) {
                    // This branch closes the dialog before reading the body, whereas the designer
                    // branch closes it after handling.
                    hideDialog();
                    GroupRequestResp resp = response.body();
                    if (resp != null) {
                        GroupRequestResp.DataBean data = resp.getData();
                        if (data != null) {
                            ToastUtils.show(response.body().getMsg());
                            if (data.getCode() <= 2) {
                                //记录状态可申请
                                if (startApply) {
                                    //继续进行申请操作
                                    Intent intent = new Intent(Group2Activity.this, IdentityActivity.class);
                                    // Same flow as the designer branch, but IdentityActivity
                                    // receives return_type 2, so it loads partner levels and
                                    // submits a partner application.
                                    intent.putExtra("return_type", 2);
                                    startActivity(intent);
                                }
                            } else {
                                //记录状态不可申请
                                actionButton.setEnabled(false);
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<GroupRequestResp> call, Throwable throwable) {
                    ErrorReporter.getInstance().report(getContext(), "1");
                    hideDialog();
                }

            };
        }
        else{
            return;
        }

        call.enqueue(callback);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // Queries the status again rather than relying on the earlier check, and only an
                // allowed status moves on to IdentityActivity.
                loadIntroduce(true);
                break;
        }
    }
}
