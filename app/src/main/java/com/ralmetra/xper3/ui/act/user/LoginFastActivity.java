/*
 * Phone-and-password sign-in screen that also routes to WeChat sign-in, registration, password
 * reset and the privacy article. onClick handles every action. The two sign-in paths require the
 * privacy checkbox. The registration and reset links set a target class and fall through to the
 * shared startActivity at the end, and every other branch returns early. FastLoginCallback handles
 * the result of the password login sent to UserApi.login.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.demo.common.MyActivity;
import com.hjq.toast.ToastUtils;
import com.ralmetra.xper3.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.api.UserApi;
import app.misc.ApiClient;
import app.user.callback.FastLoginCallback;

import common.helper.ErrorLogger;

public class LoginFastActivity extends MyActivity {

    public LinearLayout regLayout, wechatLayout;
    public TextView forgetView, privacyView;
    public CheckBox privacyCheck; // 隐私协议
    public Button loginButton;
    public AppCompatEditText passwordEt, phoneEt; // 密码、手机号

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_fast;
    }

    @Override
    public void initView() {
        privacyCheck = findViewById(R.id.check_privacy);
        privacyView = findViewById(R.id.privacy_tv);
        regLayout = findViewById(R.id.ling_reg);
        loginButton = findViewById(R.id.login_btn);
        wechatLayout = findViewById(R.id.line_wechat);
        passwordEt = findViewById(R.id.pass_et);
        phoneEt = findViewById(R.id.tel_et);
        forgetView = findViewById(R.id.forget_enter);
        setOnClickListener(forgetView, wechatLayout, regLayout, loginButton, privacyView);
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
        String phone, password;
        // Set only by the registration and reset cases, which are the only ones that break out of
        // the switch to reach startActivity.
        Class activity;
        switch (v.getId()) {
            case R.id.line_wechat:
                // Checked before any request, so neither sign-in path starts until the privacy box
                // is ticked.
                if (!privacyCheck.isChecked()) {
                    ToastUtils.show(getString(R.string.readprivacy));
                    return;
                }
                // Registers the WeChat API for this context, then sends a SendAuth request with
                // the snsapi_userinfo scope through the shared registrar. This method neither
                // waits for nor handles the reply.
                ApiClient.initWxApi(this);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "hello  hacker ,you son of bitch";
                ApiClient.WxAppRegistrar.sendReq(req);
                return;
            case R.id.ling_reg:
                activity = RegActivity.class;
                break;
            case R.id.forget_enter:
                activity = ForgetPassActivity.class;
                break;
            case R.id.privacy_tv:
                Intent intent = new Intent(getActivity(), Group2Activity.class);
                // Opens Group2Activity with key zcxy. That key gets no fixed title there and no
                // apply button, only the article.
                intent.putExtra("return_type", "zcxy");
                startActivity(intent);
                return;
            case R.id.login_btn:
                if (!privacyCheck.isChecked()) {
                    ToastUtils.show(getString(R.string.readprivacy));
                    return;
                }
                phone = ErrorLogger.getText(phoneEt);
                password = ErrorLogger.getText(passwordEt);
                // Phone is checked before password, so only the first empty field is reported.
                if (phone.equals(""))
                    ToastUtils.show("请填写手机号");
                else if (password.equals(""))
                    ToastUtils.show("请输入密码");
                else
                    ApiClient.create(getApplication(), UserApi.class).
                            login(phone, password).enqueue(new FastLoginCallback(this));
                return;
            default:
                return;
        }
        startActivity(activity);
    }
}
