/*
 * Payment result activity for the WeChat OpenSDK: the SDK intent is passed to handleIntent in
 * onCreate and again in onNewIntent, and the result comes back through onResp. Only pay responses
 * are acted on, and the activity finishes itself after any response. Its layout comes from
 * getLayoutId for the MyActivity base class.
 */
package com.ralmetra.xper3.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.main.core.manager.AccountManager;
import common.helper.ErrorLogger;
import app.util.ErrorReporter;
import app.wechat.PayClickListener;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ui.act.buy.OrderCenterActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends MyActivity implements IWXAPIEventHandler {
    private static final String APPID = "YOUR_WECHAT_APP_ID";
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorReporter.getInstance().log("WXPayEntryActivity");
        api = WXAPIFactory.createWXAPI(this, APPID, false);
        api.handleIntent(getIntent(), this);
        LinearLayout root_wx = findViewById(R.id.root_wx);
        root_wx.setOnClickListener(new PayClickListener(this));
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are only logged with their type.
        ErrorReporter.getInstance().log(ErrorLogger.newBuilder("onReq-=--").append(req.getType()).toString());
    }
    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type skip the switch and just finish the activity.
        if( resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            int errorCode = resp.errCode;
            switch (errorCode){
                // Code 0 is success: it opens OrderCenterActivity with order_status 2, then asks
                // AccountManager to finish activities, passing HomeActivity and
                // OrderCenterActivity.
                case 0:
                    Intent intent = new Intent(this, OrderCenterActivity.class);
                    intent.putExtra("order_status", 2);
                    startActivity(intent);
                    AccountManager.getInstance().finishAllActivities(HomeActivity.class, OrderCenterActivity.class);
                    break;
                // Code -2 means the user cancelled payment, and it shows a cancellation toast;
                // every other code shows a parameter-error toast.
                case -2:
                    Toast.makeText(this, "您已取消付款!", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(this, "参数错误~~", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
        finish();
    }
    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
