package com.hjq.demo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.ralmetra.xper3.R;

/**
 *    desc   : 消息对话框：标题、内容、取消和确定按钮
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public final TextView titleView;
        public final TextView messageView;
        public final TextView cancelView;
        public final TextView confirmView;

        public OnListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            titleView = findViewById(R.id.tv_message_title);
            messageView = findViewById(R.id.tv_message_message);
            cancelView = findViewById(R.id.tv_message_cancel);
            confirmView = findViewById(R.id.tv_message_confirm);
            setOnClickListener(cancelView, confirmView);
        }

        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            cancelView.setText(text);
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
            if (v == confirmView) {
                listener.onConfirm(getDialog());
            } else {
                listener.onCancel(getDialog());
            }
        }
    }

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
