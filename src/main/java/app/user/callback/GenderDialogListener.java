package app.user.callback;

import com.hjq.demo.ui.dialog.MenuDialog;
import com.ralmetra.xper3.ui.act.user.UserInfoActivity;

import d.j.b.d_2;

public class GenderDialogListener implements MenuDialog.OnListener<String> {
    public final UserInfoActivity activity;

    public GenderDialogListener(UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSelected(d_2 dialog, int position, String text) {
        // Position is zero-based, so the first menu entry becomes gender 1 and the second becomes
        // 2.
        activity.gender = position+1;
        activity.genderTv.setText(text);
        activity.updateUserInfo();
    }

    @Override
    public void onCancel(d_2 dialog) {
        // Cancelling only shows a toast. The gender stays unchanged and no update is sent.
        activity.toast("取消了");
    }
}
