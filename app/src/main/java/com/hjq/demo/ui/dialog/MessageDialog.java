/*
 * Shows a message dialog: a text body placed in the custom area of UiDialogBuilder, which supplies
 * the title, cancel and confirm views. Any click dismisses the dialog first. A click on
 * confirmView then goes to onConfirm, and a click on any other view goes to onCancel.
 */
package com.hjq.demo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.ralmetra.xper3.R;

import app.dialog2.UiDialogBuilder;

/**
 *    desc   : 消息对话框：UiDialogBuilder 的标题、取消和确定按钮，中间是内容
 */
public final class MessageDialog {

    public static final class Builder extends UiDialogBuilder<Builder> {

        public final TextView messageView;

        public OnListener listener;

        public Builder(Context context) {
            super(context);
            // The custom layout must be set before findViewById can find the message view inside
            // it.
            setCustomView(R.layout.message_dialog);
            messageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (listener == null) {
                return;
            }
            // Only confirmView counts as confirm; every other clicked view, including cancel, is
            // reported as onCancel.
            if (v == confirmView) {
                listener.onConfirm(getDialog());
            } else {
                listener.onCancel(getDialog());
            }
        }
    }

    /**
     * Only onConfirm must be implemented; onCancel defaults to doing nothing.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
