/*
 * Applies a choice from a MenuDialog to RefundStepActivity, with type deciding which fields are
 * set.
 */
package app.buy.callback;

import com.hjq.demo.ui.dialog.MenuDialog;
import com.ralmetra.xper3.ui.act.buy.RefundStepActivity;

import com.hjq.base.BaseDialog;

public class MenuSelectListener implements MenuDialog.OnListener {

    public final RefundStepActivity activity;
    public final int type;

    public MenuSelectListener(RefundStepActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSelected(BaseDialog dialog, int position, Object data) {
        String text = (String) data;
        // Type 1 stores a one-based index, so position 0 gives reasonId 1. Type 2 reads reasonList
        // at the same position, so reasonList must be loaded and the menu must list reasons in its
        // order. Other types are ignored.
        if (type == 1) {
            activity.reasonId = position + 1;
            activity.isReceiveTv.setText(text);
        } else if (type == 2) {
            activity.reasonTv.setText(text);
            activity.reasonSelected = activity.reasonList.get(position).getId();
        }
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
