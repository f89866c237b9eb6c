/*
 * Shows a bottom share sheet with two targets and a cancel view. All three views route to onClick,
 * which dismisses the dialog and then reports the chosen index. friendView gives 0 and momentsView
 * gives 1, while cancel only dismisses.
 */
package com.hjq.demo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.ralmetra.xper3.R;

/**
 *    desc   : 分享对话框：从底部弹出，选项依次为微信好友（0）、微信朋友圈（1）
 */
public final class ShareDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public final View friendView;
        public final View momentsView;

        public chooseListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.share_dialog);
            setGravity(Gravity.BOTTOM);
            friendView = findViewById(R.id.tv_share_friend);
            momentsView = findViewById(R.id.tv_share_moments);
            // The cancel view is registered without a field; its clicks match neither branch in
            // onClick, so no callback follows.
            setOnClickListener(friendView, momentsView, findViewById(R.id.tv_share_cancel));
        }

        public Builder setChooseListener(chooseListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (listener == null) {
                return;
            }
            // For example, tapping momentsView skips this branch and calls onChoose(1).
            if (v == friendView) {
                listener.onChoose(0);
            } else if (v == momentsView) {
                listener.onChoose(1);
            }
        }
    }

    /**
     * There is no cancel callback; a listener hears only of a chosen index.
     */
    public interface chooseListener {

        /**
         * 选择了第 position 个分享平台
         */
        void onChoose(int position);
    }
}
