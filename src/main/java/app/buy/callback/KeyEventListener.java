package app.buy.callback;

import android.view.KeyEvent;

import com.ralmetra.xper3.ui.act.buy.OrderDetailActivity;

import com.hjq.base.BaseDialog;

/**
 * One shared, stateless instance is enough.
 */
public final class KeyEventListener implements BaseDialog.OnKeyListener {

    public static final KeyEventListener instance = new KeyEventListener();

    private KeyEventListener() {
    }

    @Override
    public final boolean a(d_2 dialog, KeyEvent event) {
        OrderDetailActivity.logKeyEvent(dialog, event);
        return false;
    }
}
