/*
 * Logs the key code of each key event a dialog passes to it and returns false, so the event is not
 * marked as handled here.
 */
package app.buy.callback;

import android.view.KeyEvent;

import app.util.ErrorReporter;

import com.hjq.base.BaseDialog;

/**
 * One shared, stateless instance is enough.
 */
public final class KeyEventListener implements BaseDialog.OnKeyListener {

    public static final KeyEventListener instance = new KeyEventListener();

    private KeyEventListener() {
    }

    @Override
    public final boolean onKey(BaseDialog dialog, KeyEvent event) {
        ErrorReporter.getInstance().log("按键代码：" + event.getKeyCode());
        // No key is consumed by this listener.
        return false;
    }
}
