package app.dialog2;

import d.j.b.d_2;

/**
 * Month and day are 1-based, and year is the full year number.
 */
public interface DatePickerListener {
    /**
     * 日期选择项目被确定
     */
    void onDateConfirmed(d_2 dialog, int year, int month, int day);

    /**
     * 取消
     */
    void onCancel(d_2 dialog);
}
