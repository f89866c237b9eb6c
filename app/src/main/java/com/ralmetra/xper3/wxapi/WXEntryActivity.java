/*
 * Entry activity that receives WeChat OpenSDK callbacks: onCreate and onNewIntent pass the
 * launching intent to IWXAPI.handleIntent, which calls onReq for requests from WeChat and onResp
 * for replies such as authorization. On a successful authorization, the returned code goes either
 * to the login endpoint or to the bind endpoint, depending on whether a token is already stored in
 * the "tyn" preferences. The network result is handled by WxLoginCallback or WxBindCallback, which
 * receive this activity.
 */
package com.ralmetra.xper3.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.api.UserApi;
import common.helper.ErrorLogger;
import app.misc.ApiClient;
import app.util.ErrorReporter;
import app.wechat.WxBindCallback;
import app.wechat.WxClickListener;
import app.wechat.WxLoginCallback;

import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  public String token;
  public IWXAPI api;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Marks in the error log that the activity was reached.
    ErrorReporter.getInstance().log("WXEntryActivity..........." );
    setContentView(R.layout.pay_result);
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    api.handleIntent(getIntent(), this);
    LinearLayout root_wx = findViewById(R.id.root_wx);
    // The root of the pay_result layout gets a click handler built around this activity.
    root_wx.setOnClickListener(new WxClickListener(this));
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent() calls return this newest intent instead of the one that
    // first launched the activity.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq req) {
    switch (req.getType()) {
      // A request coming from WeChat opens HomeActivity with the current intent's extras copied
      // over, then closes this activity.
      case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
        break;
      // Casts the request's media object to WXAppExtendObject and builds a description of its
      // fields, then opens HomeActivity without extras.
      case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
        ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
        WXMediaMessage wxMsg = showReq.message;
        WXAppExtendObject extendObject = (WXAppExtendObject) wxMsg.mediaObject;
        ErrorLogger.newBuilder("description: ")
            .append(wxMsg.description)
            .append("\n")
            .append("extInfo: ")
            .append(extendObject.extInfo)
            .append("\n")
            .append("filePath: ")
            .append(extendObject.filePath);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void onResp(BaseResp resp) {
    ErrorReporter.getInstance().log(ErrorLogger.newBuilder("errCode=").append(resp.errStr).append(",resp.openId=").append(resp.openId).append(",").toString());
    SendAuth.Resp authResp = (SendAuth.Resp) resp;
    // The authorization code is masked in the log, showing only whether it was null.
    ErrorReporter.getInstance().log("授权码=" + (authResp.code == null ? "null" : "***"));
    resp.getType();
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        SharedPreferences sp = MyApplication.getApplication().getSharedPreferences("tyn", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // An empty or missing token means the user is not logged in yet; otherwise the WeChat
        // account is linked to the current user.
        token = sp.getString("token", "");
        editor = getApplication().getSharedPreferences("tyn", MODE_PRIVATE).edit();
        // Stores LoginMode 2 for WeChat login; commit() writes synchronously before the request is
        // sent.
        editor.putInt("LoginMode", 2);//微信登陆
        editor.commit();
        if (token == null || token.equals("")) {
          //调用后台登录接口
          String code = authResp.code;
          // Each branch exchanges the one-time code asynchronously, so this activity must stay
          // alive until the callback runs.
          ApiClient.create(getApplication(), UserApi.class).loginWechat(code).enqueue(new WxLoginCallback(this));
        } else {
          //调用绑定微信接口
          String code = authResp.code;
          ApiClient.create(getApplication(), UserApi.class).bindWechatLogo(code).enqueue(new WxBindCallback(this));
        }
        break;
    }
    Toast.makeText(this, 0, Toast.LENGTH_LONG).show();
  }

}
