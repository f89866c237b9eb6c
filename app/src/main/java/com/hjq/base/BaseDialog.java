/*
 * Dialog base plus a fluent Builder that collects content and window settings and turns them into
 * a BaseDialog only when create or show runs. The builder keeps the dialog it made, so show,
 * dismiss, isShowing and later calls to setContentView or setCancelable act on that same dialog.
 * Gravity, size, animation and dim settings take effect only at create. Show, key and per-view
 * click callbacks are wrapped so that they receive the BaseDialog rather than the plain platform
 * dialog.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : Dialog 技术基类
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * 对话框构建器：先设置内容和样式，create 或 show 时才生成对话框
     */
    public static class Builder<B> implements View.OnClickListener {

        public final Context context;
        public BaseDialog dialog;
        public View contentView;

        /**
         * -1 means no animation style was chosen, and create then leaves the window's default
         * animation in place.
         */
        public int animStyle = -1;
        public int gravity = Gravity.CENTER;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public boolean cancelable = true;
        public boolean backgroundDimEnabled = true;

        public final List<OnShowListener> showListeners = new ArrayList<>();
        public OnKeyListener keyListener;

        public Builder(Activity activity) {
            this((Context) activity);
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<B> setContentView(int id) {
            // Inflating with a throwaway FrameLayout as parent, not attached to it, keeps the
            // root's layout_width and layout_height as layout params, which setContentView(View)
            // then reads.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public Builder<B> setContentView(View view) {
            contentView = view;
            // The view's own size is adopted only while width or height is still WRAP_CONTENT, so
            // a height set earlier through setHeight wins; for example, a root with layout_width
            // match_parent turns width into MATCH_PARENT (-1).
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    width = params.width;
                }
                if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    height = params.height;
                }
            }
            // Once a dialog exists, the new content is pushed to it straight away.
            if (dialog != null) {
                dialog.setContentView(view);
            }
            return this;
        }

        public Builder<B> setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder<B> setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder<B> setAnimStyle(int id) {
            animStyle = id;
            return this;
        }

        public Builder<B> setBackgroundDimEnabled(boolean enabled) {
            backgroundDimEnabled = enabled;
            return this;
        }

        public Builder<B> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        /**
         * Looks the view up in the content view, so setContentView must come first, and the id
         * must belong to a TextView.
         */
        public Builder<B> setText(int viewId, CharSequence text) {
            ((TextView) findViewById(viewId)).setText(text);
            return this;
        }

        public <V extends View> Builder<B> setOnClickListener(int viewId, OnClickListener<V> listener) {
            V view = findViewById(viewId);
            // The lambda reads getDialog when the click happens, so it passes whichever dialog the
            // builder holds at that moment.
            view.setOnClickListener(v -> listener.onClick(getDialog(), view));
            return this;
        }

        public Builder<B> setOnKeyListener(OnKeyListener listener) {
            keyListener = listener;
            return this;
        }

        public Builder<B> addOnShowListener(OnShowListener listener) {
            showListeners.add(listener);
            return this;
        }

        /**
         * 设置点击事件：点击交给 onClick
         */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
        }

        public BaseDialog create() {
            // Content is required; without it, create throws IllegalArgumentException.
            if (contentView == null) {
                throw new IllegalArgumentException("Dialog layout cannot be empty");
            }
            // Each call builds a fresh BaseDialog and stores it, so later builder calls act on the
            // newest one.
            dialog = new BaseDialog(context);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // The same flag controls both back-key cancelling and cancelling on a touch outside
            // the window.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnShowListener(d -> {
                for (OnShowListener listener : showListeners) {
                    listener.onShow(dialog);
                }
            });
            // With no key listener this returns false, so the dialog's own key handling, such as
            // back to cancel, still runs.
            dialog.setOnKeyListener((d, keyCode, event) -> keyListener != null && keyListener.onKey(dialog, event));
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the content view's own background
                // visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                params.gravity = gravity;
                if (animStyle != -1) {
                    params.windowAnimations = animStyle;
                }
                window.setAttributes(params);
                if (backgroundDimEnabled) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            return dialog;
        }

        public BaseDialog show() {
            // create runs only the first time; later calls reuse the same dialog and skip show if
            // it is already on screen.
            if (dialog == null) {
                create();
            }
            if (!isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            if (contentView == null) {
                throw new IllegalStateException("Please call setContentView first");
            }
            return (V) contentView.findViewById(id);
        }

        public Context getContext() {
            return context;
        }

        public Activity getActivity() {
            Context c = context;
            // Unwraps ContextWrapper layers, such as a ContextThemeWrapper, until an Activity
            // turns up; a context with no Activity inside returns null.
            while (c instanceof ContextWrapper) {
                if (c instanceof Activity) {
                    return (Activity) c;
                }
                c = ((ContextWrapper) c).getBaseContext();
            }
            return null;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(int id) {
            return context.getString(id);
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            // Uses the main-thread handler shared with BaseActivity, so the runnable runs on the
            // UI thread.
            return BaseActivity.HANDLER.postDelayed(r, delayMillis);
        }
    }

    /**
     * 点击监听器
     */
    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    /**
     * 按键监听器
     */
    public interface OnKeyListener {
        boolean onKey(BaseDialog dialog, KeyEvent event);
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }
}
