/*
 * Stand-in for hjq's Toast library (com.hjq:toast), which no registry serves: the members this app
 * calls, showing a real android.widget.Toast.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast sToast;
    private static ToastInterceptor sInterceptor = new ToastInterceptor();

    private ToastUtils() {
    }

    /** Creates the toast every later call shows, with a plain text view until setView. */
    public static void init(Application application) {
        sToast = new Toast(application);
        TextView view = new TextView(application);
        view.setId(android.R.id.message);
        sToast.setView(view);
        sToast.setDuration(Toast.LENGTH_SHORT);
    }

    public static Toast getToast() {
        checkToastState();
        return sToast;
    }

    public static void setToastInterceptor(ToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    /** The toast's view; its text goes into the view with the id android.R.id.message. */
    public static void setView(View view) {
        checkToastState();
        sToast.cancel();
        sToast.setView(view);
    }

    public static void show(CharSequence text) {
        checkToastState();
        if (sInterceptor.intercept(sToast, text)) {
            return;
        }
        Runnable show = () -> {
            View view = sToast.getView();
            TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            message.setText(text);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }

    private static void checkToastState() {
        if (sToast == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
    }
}
