/*
 * Signs in with a phone number and password, or opens the forgotten-password screen. The login
 * button checks the phone field first and then the password. At the first empty field it shows a
 * toast and stops. Only then does it send the login request, whose result goes to a callback built
 * with this activity. The class is marked deprecated.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.api.UserApi;
import app.misc.ApiClient;
import app.user.callback.TelLoginCallback;

@Deprecated
public class TelLoginActivity extends MyActivity {

    public Button loginBtn;
    public TextView forgetEnterTv;
    public AppCompatEditText passEt, telEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tel_login;
    }

    @Override
    public void initView() {
        loginBtn = findViewById(R.id.login_btn);
        passEt = findViewById(R.id.pass_et);
        telEt = findViewById(R.id.tel_et);
        forgetEnterTv = findViewById(R.id.forget_enter);

        loginBtn.setOnClickListener(this);
        forgetEnterTv.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_enter:
                startActivity(ForgetPassActivity.class);
                break;
            case R.id.login_btn:
                String tel = ErrorLogger.getText(telEt);
                String pass = ErrorLogger.getText(passEt);
                // An empty phone number stops before the password is checked, so only one message
                // appears per tap.
                if(tel.equals("")){
                    ToastUtils.show("请填写手机号");
                    return;
                }
                if(pass.equals("")){
                    ToastUtils.show("请输入密码");
                    return;
                }
                ApiClient.create(getApplication(), UserApi.class).login(tel, pass).enqueue(new TelLoginCallback(this));
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
