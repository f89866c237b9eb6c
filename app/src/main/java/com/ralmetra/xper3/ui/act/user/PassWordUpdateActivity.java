/*
 * Lets the user change the password from three text fields, sending one request each time the
 * button is tapped.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;

import app.api.UserApi;
import app.user.callback.PasswordChangeCallback;
import app.misc.ApiClient;

/**
 * Sends the old password, the new one and its repeat to changePassword. PasswordChangeCallback
 * handles the result.
 */
public class PassWordUpdateActivity extends MyActivity {


    public AppCompatEditText oldPasswordEdit, newPasswordEdit, repeatPasswordEdit;
    public Button loginButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass_word_update;
    }

    @Override
    public void initView() {
        // The view ids do not follow the field roles: tel_et holds the old password, sms_code_et
        // the new one and pass_new_et the repeat.
        oldPasswordEdit = findViewById(R.id.tel_et);
        newPasswordEdit = findViewById(R.id.sms_code_et);
        repeatPasswordEdit = findViewById(R.id.pass_new_et);
        loginButton = findViewById(R.id.login_btn);
        // Routes taps on the button to this activity's onClick.
        setOnClickListener(loginButton);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_btn) {
            // All three values are trimmed, so leading or trailing spaces are never sent. Every
            // tap starts a new request, and nothing here disables the button while one is pending.
            ApiClient.create(getActivity().getApplication(), UserApi.class).changePassword(oldPasswordEdit.getText().toString().trim(), newPasswordEdit.getText().toString().trim(), repeatPasswordEdit.getText().toString().trim()).enqueue(new PasswordChangeCallback(this));
        }
    }
}
