/*
 * Default methods that show short toasts through the application context, so implementers need no
 * context of their own.
 */
package com.hjq.demo.action;

import android.widget.Toast;

import com.hjq.demo.common.MyApplication;

/**
 *    desc   : 消息弹窗
 */
public interface ToastAction {

    /**
     * 吐司
     */
    default void toast(CharSequence text) {
        Toast.makeText(MyApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * String.valueOf turns a null object into "null".
     */
    default void toast(Object object) {
        toast(String.valueOf(object));
    }

    default void toast(int id) {
        toast(MyApplication.getApplication().getString(id));
    }
}
