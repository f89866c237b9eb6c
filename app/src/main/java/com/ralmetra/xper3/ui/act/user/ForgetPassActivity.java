/*
 * Resets a password by phone. The countdown view requests an SMS code for the entered number, and
 * the submit button sends the phone, code and new password to the reset endpoint. Both requests
 * are handed to callback classes that receive this activity, so their results are handled there.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.demo.common.MyActivity;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.CountdownView;
import com.ralmetra.xper3.R;

import app.api.UserApi;
import app.misc.ApiClient;
import app.user.callback.ForgetPassCallback;
import app.user.callback.ForgetPassSendCodeCallback;

import common.helper.ErrorLogger;

public class ForgetPassActivity extends MyActivity {

    public AppCompatEditText newPassEt,smsCodeEt,phoneEt;
    public Button loginButton;
    public CountdownView countdownView;
    /**
     * Set from the phone field when a code is requested. The submit branch reads the field again
     * into a local of the same name instead of using this value.
     */
    public String phone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public void initView() {
        newPassEt=findViewById(R.id.pass_new_et);
        smsCodeEt=findViewById(R.id.sms_code_et);
        phoneEt=findViewById(R.id.tel_et);
        countdownView=findViewById(R.id.tv_send);
        loginButton=findViewById(R.id.login_btn);
        setOnClickListener(loginButton,countdownView);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_send:
                phone=ErrorLogger.getText(phoneEt);
                // Only an empty number is rejected; no format check is done. A non-empty number is
                // sent together with the purpose value resetpwd.
                if(phone.equals("")){
                    ToastUtils.show("请填写正确手机号码");
                }
                else{
                    showDialog();
                    ApiClient.create(getApplication(), UserApi.class).sendSms(
                          phone,"resetpwd"
                    ).enqueue(new ForgetPassSendCodeCallback(this));

                }
                break;
            case R.id.login_btn:
                String phone=ErrorLogger.getText(phoneEt);
                String newpass=ErrorLogger.getText(newPassEt);
                String smsCode=ErrorLogger.getText(smsCodeEt);
                // All three fields must be non-empty. Unlike the SMS branch, no progress dialog is
                // shown before this request.
                if(phone.equals("")||newpass.equals("")||smsCode.equals("")){
                    ToastUtils.show(getString(R.string.input_full));
                }
                else {
                    ApiClient.create(getApplication(), UserApi.class)
                            .resetPassword(phone,smsCode,newpass)
                            .enqueue(new ForgetPassCallback(this));
                }
                break;
        }
    }


}
