/*
 * Logs the code of every key event a dialog receives and returns false, so the key is not consumed
 * and the dialog's normal key handling still runs.
 */
package app.adapter;

import android.view.KeyEvent;

import com.hjq.base.BaseDialog;
import app.util.ErrorReporter;

public final class KeyDismissListener implements BaseDialog.OnKeyListener {
    public static final KeyDismissListener INSTANCE = new KeyDismissListener();

    private KeyDismissListener() {
    }

    @Override
    public final boolean onKey(BaseDialog dialog, KeyEvent event) {
        ErrorReporter.getInstance().log("按键代码：" + event.getKeyCode());
        return false;
    }
}
