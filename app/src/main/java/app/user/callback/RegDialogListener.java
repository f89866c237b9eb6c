/*
 * Forwards the selection made in the registration screen's menu dialog, unchanged, to
 * RegActivity.onGenderSelected. The listener is a raw MenuDialog.OnListener, so the chosen item
 * arrives typed only as Object.
 */
package app.user.callback;

import com.hjq.demo.ui.dialog.MenuDialog;
import com.ralmetra.xper3.ui.act.user.RegActivity;

import com.hjq.base.BaseDialog;

public final class RegDialogListener implements MenuDialog.OnListener {
    private final RegActivity activity;

    public RegDialogListener(RegActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onSelected(BaseDialog dialog, int position, Object text) {
        activity.onGenderSelected(dialog, position, text);
    }
}
