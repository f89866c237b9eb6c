/*
 * Stand-in for hjq's Toast library (com.hjq:toast), which no registry serves: the interceptor
 * ToastUtils consults before showing; it blocks empty texts.
 */
package com.hjq.toast;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastInterceptor {

    /** Returns true when the text must not be shown. */
    public boolean intercept(Toast toast, CharSequence text) {
        return text == null || TextUtils.isEmpty(text.toString().trim());
    }
}
