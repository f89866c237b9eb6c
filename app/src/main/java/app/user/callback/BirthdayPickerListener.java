/*
 * Turns a confirmed picker date into a year-month-day string, stores it in the activity's bio
 * field, shows it in bioTv and sends the profile update; cancelling changes nothing.
 */
package app.user.callback;

import com.ralmetra.xper3.ui.act.user.UserInfoActivity;

import com.hjq.base.BaseDialog;
import app.dialog2.DatePickerListener;

import java.util.Calendar;

/**
 * 生日选择回调
 */
public class BirthdayPickerListener implements DatePickerListener {
    public final UserInfoActivity activity;

    public BirthdayPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateConfirmed(BaseDialog dialog, int year, int month, int day) {
        // The month arrives 1-based and unpadded, so 1990, 3, 7 gives "1990-3-7".
        activity.bio = year + "-" + month + "-" + day;

        Calendar eventDate = Calendar.getInstance();//获取日历实例
        eventDate.set(Calendar.YEAR, year);//年
        // Calendar.MONTH is zero-based, hence month - 1.
        eventDate.set(Calendar.MONTH, month - 1);//月
        eventDate.set(Calendar.DAY_OF_MONTH, day);//日

        // The label and the update both use the bio string built above.
        activity.bioTv.setText(activity.bio);
        //修改用户信息
        activity.updateUserInfo();
    }

    /**
     * Cancelling leaves bio, the label and the stored profile as they were.
     */
    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
