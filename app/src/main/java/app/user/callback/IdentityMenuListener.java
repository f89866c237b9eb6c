/*
 * Applies a choice from the level menu on the identity screen: the chosen position indexes
 * activity.levels, whose id becomes selectedLevel and whose name fills levelView, while cancelling
 * only shows a toast.
 */
package app.user.callback;

import com.hjq.demo.ui.dialog.MenuDialog;
import com.ralmetra.xper3.ui.act.user.IdentityActivity;

import com.hjq.base.BaseDialog;

public class IdentityMenuListener implements MenuDialog.OnListener<String> {
    public final IdentityActivity activity;

    public IdentityMenuListener(IdentityActivity identityActivity) {
        activity = identityActivity;
    }

    @Override
    public void onSelected(BaseDialog dialog, int position, String data) {
        activity.selectedLevel = activity.levels.get(position).getId();
        activity.levelView.setText(activity.levels.get(position).getName());
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
