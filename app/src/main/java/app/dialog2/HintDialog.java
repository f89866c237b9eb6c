/*
 * Shows a brief toast-like hint with an icon and a message. It does not dim the screen, cannot be
 * cancelled by touch, and closes itself after delayMillis. create refuses to build unless both an
 * icon drawable and non-empty text are set. When the dialog is shown, onShow posts this Runnable,
 * and run dismisses the dialog if it is still up.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetra.xper3.R;

import com.hjq.base.BaseDialog;

/**
 *    desc   : 提示对话框
 */
public final class HintDialog extends BaseDialog.Builder<HintDialog> implements Runnable, BaseDialog.OnShowListener {

    public final TextView messageView;
    public final ImageView iconView;

    /**
     * Read in onShow, so a change takes effect only if made before the dialog is shown. The
     * default is 2 s.
     */
    public int delayMillis = 2000;

    public HintDialog(Context context) {
        super(context);
        setContentView(R.layout.hint_dialog);
        setAnimStyle(android.R.style.Animation_Toast);
        setBackgroundDimEnabled(false);
        setCancelable(false);

        messageView = (TextView) findViewById(R.id.tv_hint_message);
        iconView = (ImageView) findViewById(R.id.iv_hint_icon);

        // 设置显示监听
        addOnShowListener(this);
    }

    @Override
    public BaseDialog create() {
        if (iconView.getDrawable() == null) {
            throw new IllegalArgumentException("The display type must be specified");
        }
        if (TextUtils.isEmpty(messageView.getText().toString())) {
            throw new IllegalArgumentException("Dialog message not null");
        }
        return super.create();
    }

    @Override
    public void onShow(BaseDialog dialog) {
        postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        // The check covers the case where the dialog was closed before the delay ran out.
        if (isShowing()) {
            dismiss();
        }
    }
}
