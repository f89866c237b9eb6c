/*
 * Binds a phone number to the account in two steps. The send view asks the server for an SMS code
 * for the number typed in the phone field. The login button then submits that number with the
 * entered code through updateMobile. Both requests run asynchronously, and their results go to
 * callback objects built with this activity.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.demo.common.MyActivity;
import com.hjq.widget.view.CountdownView;
import com.ralmetra.xper3.R;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.api.UserApi;
import app.misc.ApiClient;
import app.user.callback.TelBindSendCodeCallback;
import app.user.callback.TelBindVerifyCallback;

public class TelBindActivity extends MyActivity {

    public Button loginBtn;
    public CountdownView sendCodeView;
    public AppCompatEditText smsCodeEt,telEt;
    /**
     * Holds the number read when a code is requested. The bind request rereads the field, so a
     * number edited afterwards is the one sent.
     */
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tel_bind;
    }

    @Override
    public void initView() {
        AppCompatEditText passNewEt = findViewById(R.id.pass_new_et);
        smsCodeEt = findViewById(R.id.sms_code_et);
        telEt = findViewById(R.id.tel_et);
        sendCodeView = findViewById(R.id.tv_send);
        loginBtn = findViewById(R.id.login_btn);
        setOnClickListener(loginBtn,sendCodeView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_send:
                phone = ErrorLogger.getText(telEt);
                if(phone.equals("")){
                    ToastUtils.show("请填写正确手机号码");
                    return;
                }
                // The loading dialog is shown before the code request is queued, and this method
                // does not hide it.
                showDialog();
                // Passes the literal purpose string "resetpwd" along with the number.
                ApiClient.create(getApplication(), UserApi.class).sendSms(phone,"resetpwd").enqueue(new TelBindSendCodeCallback(this));
                break;
            case R.id.login_btn:
                String tel = ErrorLogger.getText(telEt);
                String smsCode = ErrorLogger.getText(smsCodeEt);
                // Both fields only have to be non-empty; the format of neither is checked.
                if(!tel.equals("") && !smsCode.equals("")){
                    ApiClient.create(getApplication(), UserApi.class).updateMobile(tel,smsCode).enqueue(new TelBindVerifyCallback(this));
                } else {
                    ToastUtils.show(getString(R.string.input_full));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
