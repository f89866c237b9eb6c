/*
 * Only onDateConfirmed acts; cancelling the picker leaves referCode and bioView unchanged. The
 * stored text joins the numbers with hyphens and no zero padding, so 2001, 3, 7 becomes
 * "2001-3-7".
 */
package app.user.callback;

import com.ralmetra.xper3.ui.act.user.RegActivity;

import app.dialog2.DatePickerListener;
import com.hjq.base.BaseDialog;

import java.util.Calendar;

/**
 * Date picker listener for registration. The picked date is written to referCode and shown in
 * bioView.
 */
public class RegDatePickListener implements DatePickerListener {

    public final RegActivity activity;

    public RegDatePickListener(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }

    @Override
    public void onDateConfirmed(final BaseDialog dialog, int year, int month, int day) {
        activity.referCode = year + "-" + month + "-" + day;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        //注意月份是从0开始计算
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        activity.bioView.setText(activity.referCode);
    }

}
