package app.adapter;

import android.view.KeyEvent;

import ui.base.BaseDialog;

public final class KeyDismissListener implements BaseDialog.OnKeyListener {
    /**
     * The class holds no state, so one shared instance serves every dialog.
     */
    public static final KeyDismissListener INSTANCE = new KeyDismissListener();

    private KeyDismissListener() {
    }

    @Override
    public final boolean onKey(BaseDialog dialog, KeyEvent event) {
        CopyLogisticsClickListener.logKeyEvent(dialog, event);
        // Every key event is logged and never consumed, so the dialog's default key handling still
        // runs.
        return false;
    }
}
