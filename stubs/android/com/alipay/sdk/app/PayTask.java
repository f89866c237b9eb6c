/*
 * Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask), a billing service that is not rebuilt:
 * no payment is ever made; payV2 answers as Alipay does when the user cancels ("6001").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns the result map Alipay returns for an unpaid order: resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
