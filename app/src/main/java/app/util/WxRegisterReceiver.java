/*
 * Registers the app with WeChat through ApiClient.wxApi whenever any broadcast reaches this
 * receiver, whatever its action.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.misc.ApiClient;

/**
 *    desc   : 收到广播后向微信注册应用
 */

public final class WxRegisterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ApiClient.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
