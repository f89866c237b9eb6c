package app.buy.callback;

import android.view.KeyEvent;

import com.ralmetra.xper3.ui.act.buy.OrderDetailActivity;

import d.j.b.d_2;

/**
 * One shared, stateless instance is enough.
 */
public final class KeyEventListener implements d_2.k {

    public static final KeyEventListener instance = new KeyEventListener();

    private KeyEventListener() {
    }

    @Override
    public final boolean a(d_2 dialog, KeyEvent event) {
        OrderDetailActivity.logKeyEvent(dialog, event);
        return false;
    }
}
