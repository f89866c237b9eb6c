/*
 * Registration screen that gathers a phone number, SMS code, password and personal details, then
 * submits them through UserApi. A tap on the send view requests an SMS code for the typed number.
 * The submit button first checks the privacy box and the required fields, then chooses between two
 * calls by a value stored in SharedPreferences under "welogin_status". Gender comes from a menu
 * dialog and bioView opens a date picker, each given a listener built with this activity. The
 * public String fields hold the last values read from the views, so they are current only after a
 * tap has filled them.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.dialog.MenuDialog;
import com.hjq.widget.view.CountdownView;
import com.ralmetra.xper3.R;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import app.api.UserApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;
import app.user.callback.RegCallback;
import app.user.callback.RegSubmitCallback;
import app.user.callback.RegDatePickListener;
import app.user.callback.RegDialogListener;
import app.user.callback.WeLoginCallback;
import app.dialog2.DatePickerDialog;

public class RegActivity extends MyActivity {

    public CheckBox privacyCheck;
    public TextView privacyText, privacyTextSecond;
    public AppCompatEditText workEdit;
    public AppCompatTextView bioView;
    public TextView loginEnterText;
    public TextView loginTitleText;
    public AppCompatEditText telEdit, smsCodeEdit;
    public TextView sendCodeText;
    public TextView genderText;
    public AppCompatEditText nameEdit, passwordEdit;
    public AppCompatEditText heightEdit, weightEdit;
    public AppCompatEditText measurementsEdit, favoriteColorEdit;
    public Button loginButton;
    /**
     * Filled from the edit fields only inside onClick: tel on either the send or the submit tap,
     * the rest on submit. Until then they are null.
     */
    public String tel, smsCode, password, name, height, weight, measurements, favoriteColor, idCard, email, inviteCode, work;
    public String referCode = "";
    public AppCompatEditText idCardEdit;
    public AppCompatEditText emailEdit;
    /**
     * -1 means no choice yet. onGenderSelected stores position + 1, so a pick at position 0 or 1
     * gives 1 or 2 and passes the gender >= 0 check on submit.
     */
    public int gender = -1;
    public AppCompatEditText inviteEdit;
    public String userId;
    public CountdownView countdownView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    public void initView() {

        privacyCheck = findViewById(R.id.check_privacy);
        privacyText = findViewById(R.id.privacy_tv);
        workEdit = findViewById(R.id.work_tv);
        privacyTextSecond = findViewById(R.id.privacy_tv1);
        bioView = findViewById(R.id.bio_tv);
        loginEnterText = findViewById(R.id.login_enter);
        telEdit = findViewById(R.id.tel_ed);
        smsCodeEdit = findViewById(R.id.sms_code);
        genderText = findViewById(R.id.gender_tv);
        nameEdit = findViewById(R.id.name_et);
        passwordEdit = findViewById(R.id.pass_et);
        heightEdit = findViewById(R.id.body_height);
        weightEdit = findViewById(R.id.body_weight);
        measurementsEdit = findViewById(R.id.sanwei_et);
        favoriteColorEdit = findViewById(R.id.likecolor_et);
        idCardEdit = findViewById(R.id.idcard_et);
        emailEdit = findViewById(R.id.mail_et);
        inviteEdit = findViewById(R.id.invite_et);
        sendCodeText = findViewById(R.id.tv_send);
        loginButton = findViewById(R.id.login_btn);
        // Looked up by the same id as sendCodeText, so both fields refer to the one send view.
        countdownView = findViewById(R.id.tv_send);

        loginTitleText = findViewById(R.id.login_title);
        // Only these views route taps to onClick; the edit fields and the privacy checkbox are
        // read directly at submit time.
        setOnClickListener(bioView, genderText, loginTitleText, loginEnterText, sendCodeText, loginButton, privacyText, privacyTextSecond);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                tel = telEdit.getText().toString();
                // An empty number skips the request and only shows a toast, so no loading dialog
                // is opened on that path.
                if (!tel.equals("")) {
                    showDialog();
                    // The request passes "register" alongside the number, and the reply goes to a
                    // RegCallback built with this activity.
                    ApiClient.create(getApplication(), UserApi.class)
                            .sendSms(tel, "register")
                            .enqueue(new RegCallback(this));

                } else {
                    ToastUtils.show("");
                }
                break;
            case R.id.gender_tv: {

                new MenuDialog.Builder(this)
                        .setList("", "")
                        .setListener(new RegDialogListener(this))
                        .show();
                break;
            }
            case R.id.bio_tv: {
                // The picker gets localized title, confirm and cancel labels. Its listener field
                // is assigned directly before show().
                DatePickerDialog dialog = new DatePickerDialog(this).setTitle(getString(R.string.date_title)).setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel));
                dialog.listener = new RegDatePickListener(this);
                dialog.show();
            }
            break;
            case R.id.privacy_tv: {

                Intent intent = new Intent(getActivity(), Group2Activity.class);
                intent.putExtra("return_type", "");
                startActivity(intent);
            }
            break;
            case R.id.privacy_tv1: {

                Intent intent = new Intent(getActivity(), Group2Activity.class);
                intent.putExtra("return_type", "");
                startActivity(intent);
            }
            break;
            case R.id.login_btn: {
                // Nothing is read or sent until the privacy box is ticked.
                if (!privacyCheck.isChecked()) {
                    ToastUtils.show(getString(R.string.readprivacy));
                } else {

                    // The loading dialog opens before validation, so the failure branch below has
                    // to close it again.
                    showDialog();
                    tel = telEdit.getText().toString();
                    smsCode = smsCodeEdit.getText().toString();
                    password = passwordEdit.getText().toString();
                    name = nameEdit.getText().toString();
                    height = heightEdit.getText().toString();
                    weight = weightEdit.getText().toString();
                    measurements = measurementsEdit.getText().toString();
                    favoriteColor = favoriteColorEdit.getText().toString();
                    idCard = idCardEdit.getText().toString();
                    email = emailEdit.getText().toString();
                    inviteCode = inviteEdit.getText().toString();
                    work = workEdit.getText().toString();
                    boolean ok = false;
                    // Phone, password, name, ID card and email must be non-empty and a gender
                    // chosen. smsCode, height, weight, measurements, favoriteColor, inviteCode and
                    // work are not checked here.
                    if (!tel.equals("") && !password.equals("") && !name.equals("") && !idCard.equals("") && !email.equals("") && gender >= 0) {
                        ok = true;
                    } else {
                        ok = false;
                        // Closes the dialog opened above, since no request is sent on this path.
                        hideDialog();
                        ToastUtils.show("");
                    }
                    if (ok) {

                        //判断是否微信登录之后的绑定手机号

                        SharedPreferences spe = getActivity().getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ec = spe.edit();
                        // A missing key reads as 1, so only an explicitly stored 2 takes the bind
                        // path; every other value calls register.
                        int wxStatus = spe.getInt("welogin_status", 1);
                        if (wxStatus == 2) {
                            //微信登录后绑定
                            SharedPreferences spe1 = getActivity().getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
                            SharedPreferences.Editor ec1 = spe1.edit();
                            userId = spe1.getString("user_id", "");
                            // The bind call sends the stored user_id with the form values and the
                            // gender as text, but no work value.
                            ApiClient.create(getApplication(), UserApi.class)
                                    .bindMobileWechat(userId, tel, smsCode, password, name, gender + "", "", height, weight, measurements, favoriteColor, idCard, email, inviteCode)
                                    .enqueue(new WeLoginCallback(this));
                        } else {
                            // Each + "" yields a String. Gender 1 is sent as "1", and the other
                            // values, already Strings from getText(), go as typed.
                            ApiClient.create(getApplication(), UserApi.class)
                                    .register(tel + "", smsCode + "", password + "", name + "", gender + "", referCode + "", height + "", weight + "", measurements + "", favoriteColor + "", idCard + "", email + "", inviteCode + "", work + "")
                                    .enqueue(new RegSubmitCallback(this));
                        }
                    }
                }
            }
            break;
            case R.id.login_enter:
            case R.id.login_title: {
                startActivity(LoginFastActivity.class);
                break;
            }
        }
    }

    /**
     * Logs the picked position and maps it to the stored gender: position 0 gives 1, position 1
     * gives 2.
     */
    public void onGenderSelected(BaseDialog dialog, int position, Object object) {
        ErrorReporter.getInstance().log(position + "");
        gender = position + 1;
        genderText.setText(position == 0 ? "" : "");
    }

}
