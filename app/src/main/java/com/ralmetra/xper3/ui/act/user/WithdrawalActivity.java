/*
 * Takes a withdrawal amount and submits it. initView reads the displayed balance and the upper
 * limit from the launching intent. initData requests three system settings, and
 * WithdrawalInfoCallback handles the result. The submit button checks the typed amount against 0
 * and the limit before sending the request, whose result goes to WithdrawalCallback.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.api.CommonApi;
import app.api.WithdrawApi;
import app.misc.ApiClient;
import app.user.callback.WithdrawalCallback;
import app.user.callback.WithdrawalInfoCallback;

public class WithdrawalActivity extends MyActivity {


    public Button loginBtn;
    public TextView earnValueTv,introduceTv,introduceTv1;
    public EditText withdrawNumEt;
    public String money,inputMoney;
    public String returnType;
    /**
     * The upper limit for an amount, parsed from the "return_type" extra rather than "Money". The
     * intent must carry it as a number, since Float.parseFloat throws on a null or non-numeric
     * string.
     */
    public float maxMoney;


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        returnType = intent.getStringExtra("return_type");
        money = intent.getStringExtra("Money");
        maxMoney = Float.parseFloat(returnType);

        earnValueTv = findViewById(R.id.earn_value);
        introduceTv = findViewById(R.id.introduce_tv);
        introduceTv1 = findViewById(R.id.introduce_tv1);
        loginBtn = findViewById(R.id.login_btn);
        withdrawNumEt = findViewById(R.id.withdraw_num);
        earnValueTv.setText(ErrorLogger.newBuilder("￥ ").append(money).toString() );
        setOnClickListener(loginBtn);
    }

    @Override
    public void initData() {
        ApiClient.create(getActivity().getApplication(), CommonApi.class).
                getSystemConfig("Openmembership,withdrawalServiceCharge,withdrawalminimum").enqueue(new WithdrawalInfoCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.login_btn:
                // Disabling the button as soon as it is tapped blocks a second submit while this
                // one is handled. An invalid amount enables it again below.
                loginBtn.setEnabled(false);
                inputMoney = withdrawNumEt.getText().toString().trim();
                // 空或非数字的输入按金额不正确处理
                float input = -1;
                try {
                    if (!inputMoney.equals("")) {
                        input = Float.parseFloat(inputMoney);
                    }
                } catch (NumberFormatException e) {
                    input = -1;
                }
                // The valid range is 0 to maxMoney inclusive. With a limit of 50, "50" and "0"
                // pass, while "50.01" and "-1" fail. Empty or non-numeric input fails through the
                // -1 set above.
                if(input < 0 || input > maxMoney){
                    ToastUtils.show("金额不正确");
                    loginBtn.setEnabled(true);
                    return;
                }
                ApiClient.create(getActivity().getApplication(), WithdrawApi.class).
                        applyWithdraw(2,inputMoney,"","","","","")
                        .enqueue(new WithdrawalCallback(this));

                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
