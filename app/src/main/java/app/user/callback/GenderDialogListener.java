/*
 * Applies a choice from the gender menu to the profile screen: stores it as a number, shows the
 * chosen text and sends the profile update right away. Cancelling only toasts a fixed text.
 */
package app.user.callback;

import com.hjq.demo.ui.dialog.MenuDialog;
import com.ralmetra.xper3.ui.act.user.UserInfoActivity;

import com.hjq.base.BaseDialog;

public class GenderDialogListener implements MenuDialog.OnListener<String> {
    public final UserInfoActivity activity;

    public GenderDialogListener(UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSelected(BaseDialog dialog, int position, String text) {
        // Menu positions start at 0 and gender values at 1, so the first entry is stored as 1 and
        // the second as 2.
        activity.gender = position+1;
        activity.genderTv.setText(text);
        activity.updateUserInfo();
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
