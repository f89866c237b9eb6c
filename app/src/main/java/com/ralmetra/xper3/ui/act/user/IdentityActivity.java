/*
 * Application form for becoming a designer or a partner, selected by the return_type int extra
 * that Group2Activity sends as 1 or 2. initData loads the level list for that role and the user
 * center profile, each through a callback class that receives this activity. buildLevelDialog
 * turns levels into a selection menu. Submitting needs a chosen level, maps the profile gender to
 * a number, and sends the profile fields plus the typed WeChat id to applyDesigner or
 * applyPartner. handleSubmitResponse toasts a submit result's message and closes the form on code
 * 1.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.dialog.MenuDialog;
import com.hjq.toast.ToastUtils;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GradeReqSubmitResp;
import com.ralmetra.xper3.model.PartnerLevelResp;
import com.ralmetra.xper3.model.UserCenterResp;

import app.api.PartnerApi;
import app.api.UserApi;
import app.misc.ApiClient;
import app.user.callback.GradeSubmitCallback;
import app.user.callback.PartnerGradeSubmitCallback;
import app.user.callback.IdentityMenuListener;
import app.user.callback.DesignerLevelCallback;
import app.user.callback.PartnerLevelCallback;
import app.user.callback.UserInfoCallback;

import retrofit2.Response;

import common.helper.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class IdentityActivity extends MyActivity{

    public Button submitButton;
    public AppCompatTextView nickView,levelView;
    public AppCompatEditText wechatEt;
    public AppCompatTextView bioView,genderView,idcardView,emailView,professionView;
    public UserCenterResp.DataBean.UserBean user;
    /**
     * 1 means designer and 2 means partner. The default 0, used when the extra is absent, matches
     * neither branch, so no level list is requested.
     */
    public int returnType;
    /**
     * Starts at 0, which submit treats as no choice; any value of 1 or more passes the check.
     */
    public int selectedLevel;
    public MenuDialog.Builder levelDialog;
    /**
     * Level list the menu is built from; names are shown in list order.
     */
    public List<PartnerLevelResp.DataBean> levels;
    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    public void initView() {
        returnType=getIntent().getIntExtra("return_type",0);
        submitButton=findViewById(R.id.login_btn);
        nickView=findViewById(R.id.nick_tv);
        wechatEt=findViewById(R.id.wechat_tv);
        bioView=findViewById(R.id.bio_tv);
        genderView=findViewById(R.id.gender_tv);
        idcardView=findViewById(R.id.idcard_tv);
        emailView=findViewById(R.id.email_tv);
        professionView=findViewById(R.id.profresion_tv);
        levelView=findViewById(R.id.level_tv);
        setOnClickListener(levelView,submitButton);
    }

    @Override
    public void initData() {
        showDialog();
        if(returnType==1){
            ApiClient.create(getActivity().getApplication(),PartnerApi.class).
                    getDesignerLevel().enqueue(new DesignerLevelCallback(this));
        }
        else if(returnType==2){
            ApiClient.create(getActivity().getApplication(),PartnerApi.class).
                    getPartnerLevel().enqueue(new PartnerLevelCallback(this));
        }
        showDialog();
        ApiClient.create(getActivity().getApplication(), UserApi.class).
                getUserCenter().enqueue(new UserInfoCallback(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.level_tv:
                // The menu opens only when it has been built and is not already showing; otherwise
                // the user is told to try again later.
                if(levelDialog==null||levelDialog.isShowing()){
                    ToastUtils.show("未获取到级别，请稍候再试");
                }else{
                    levelDialog.show();
                }
                break;
            case R.id.login_btn:
                if(selectedLevel<1){
                    ToastUtils.show("请选择等级");
                }else{
                    showDialog();
                    int gender=0;
                    // Profile gender text maps to 1 for 男 and 2 for 女; anything else is sent as 0.
                    if(user.getGender().equals("男")){
                        gender=1;
                    }else if(user.getGender().equals("女")){
                        gender=2;
                    }
                    // Both endpoints take the same fields in the same order; only the API method
                    // and the result callback differ.
                    if(returnType==1){
                        ApiClient.create(getActivity().getApplication(),PartnerApi.class).
                                applyDesigner(user.getNickname(),gender,user.getBirthday(),user.getId_number(),user.getProfession(),
                                        ErrorLogger.getText(wechatEt),user.getEmail(),selectedLevel).
                                enqueue(new GradeSubmitCallback(this));
                    }else if(returnType==2){
                        ApiClient.create(getActivity().getApplication(),PartnerApi.class).
                                applyPartner(user.getNickname(),gender,user.getBirthday(),user.getId_number(),user.getProfession(),
                                        ErrorLogger.getText(wechatEt),user.getEmail(),selectedLevel).
                                enqueue(new PartnerGradeSubmitCallback(this));
                    }
                }
                break;
        }
    }
    // 提交申请的结果：提示信息，成功后关闭页面
    public static void handleSubmitResponse(IdentityActivity activity, Response<GradeReqSubmitResp> response){
        // Expects a response with a body. Code 1 finishes the form; any other code leaves it open
        // after the message so the user can try again.
        activity.hideDialog();
        ToastUtils.show(response.body().getMsg());
        if(response.body().getCode()==1){
            activity.finish();
        }
    }
    // 用等级列表的名称构建等级选择菜单
    public static void buildLevelDialog(IdentityActivity activity) {
        // With no levels the builder stays null, so tapping the level field keeps showing the
        // try-later toast.
        if(activity.levels!=null){
            List<String>  data=new ArrayList<>();
            for(int i=0,l=activity.levels.size();i<l;i++){
                data.add(activity.levels.get(i).getName());
            }
            // Menu picks go to IdentityMenuListener, which is given this activity.
            activity.levelDialog = new MenuDialog.Builder(activity.getActivity())
                    .setList(data)
                    .setListener(new IdentityMenuListener(activity));

        }
    }


}
