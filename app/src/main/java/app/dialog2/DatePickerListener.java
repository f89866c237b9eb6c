/*
 * Results of DatePickerDialog. Confirm gives a full year with a 1-based month and day; cancel
 * gives only the dialog.
 */
package app.dialog2;

import com.hjq.base.BaseDialog;

public interface DatePickerListener {
    /**
     * 日期选择项目被确定
     */
    void onDateConfirmed(BaseDialog dialog, int year, int month, int day);

    /**
     * 取消
     */
    void onCancel(BaseDialog dialog);
}
