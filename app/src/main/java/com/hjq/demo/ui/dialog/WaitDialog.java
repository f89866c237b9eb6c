/*
 * Shows a loading dialog over an undimmed background; because it is not cancelable, code must
 * dismiss it when the work ends.
 */
package com.hjq.demo.ui.dialog;

import android.content.Context;

import com.hjq.base.BaseDialog;
import com.ralmetra.xper3.R;

/**
 *    desc   : 等待加载对话框
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.wait_dialog);
            setBackgroundDimEnabled(false);
            setCancelable(false);
        }
    }
}
