/*
 * Three scrolling pickers choose a year, month and day, and confirm reports them as numbers. The
 * columns open on today, and the year column spans the last 100 years up to now. The year and
 * month pickers call onPicked, which rebuilds the day column whenever the month length changes, so
 * the day list matches the chosen month. Picked positions map to values by fixed offsets: year is
 * minYear + position, and month and day are position + 1.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.hjq.demo.aop.SingleClick;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.other.PickerLayoutManager;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 *    desc   : 日期选择对话框
 */
public final class DatePickerDialog extends UiDialogBuilder<DatePickerDialog> implements PickerLayoutManager.OnPickerListener {

    /**
     * With a current year Y, the year column holds Y - 100 to Y, which is 101 entries.
     */
    public final int minYear = Calendar.getInstance().get(Calendar.YEAR) - 100;
    public final int maxYear = Calendar.getInstance().get(Calendar.YEAR);

    public final RecyclerView yearList;
    public final RecyclerView monthList;
    public final RecyclerView dayList;
    public final PickerAdapter yearAdapter;
    public final PickerAdapter monthAdapter;
    public final PickerAdapter dayAdapter;
    public final PickerLayoutManager yearLayoutManager;
    public final PickerLayoutManager monthLayoutManager;
    public final PickerLayoutManager dayLayoutManager;

    public DatePickerListener listener;

    public DatePickerDialog(Context context) {
        super(context);

        setCustomView(R.layout.date_dialog);
        setTitle(R.string.time_title);

        yearList = (RecyclerView) findViewById(R.id.rv_date_year);
        monthList = (RecyclerView) findViewById(R.id.rv_date_month);
        dayList = (RecyclerView) findViewById(R.id.rv_date_day);

        // Each column gets its own adapter. The options argument is null and is not read.
        yearAdapter = new PickerAdapter(context, null);
        monthAdapter = new PickerAdapter(context, null);
        dayAdapter = new PickerAdapter(context, null);


        List<String> yearData = new ArrayList<>(10);
        for (int i = minYear; i <= maxYear; i++) {
            yearData.add(i + " " + getString(R.string.common_year));
        }
        // Month texts run from 1 to 12, so a month's position is month - 1, which is also
        // Calendar's 0-based month.
        List<String> monthData = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            monthData.add(i + " " + getString(R.string.common_month));
        }

        // The day count comes from the current month, e.g. 30 in a 30-day month. onPicked builds
        // it again for each picked year and month.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int dayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayData = days(dayMax);

        yearAdapter.setData(yearData);
        monthAdapter.setData(monthData);
        dayAdapter.setData(dayData);

        // All three columns use the same settings. Only the year and month managers later get a
        // picker listener.
        yearLayoutManager = new PickerLayoutManager(context, LinearLayout.VERTICAL, false, 3, 0.6f, true, null);
        monthLayoutManager = new PickerLayoutManager(context, LinearLayout.VERTICAL, false, 3, 0.6f, true, null);
        dayLayoutManager = new PickerLayoutManager(context, LinearLayout.VERTICAL, false, 3, 0.6f, true, null);

        this.yearList.setLayoutManager(yearLayoutManager);
        this.monthList.setLayoutManager(monthLayoutManager);
        this.dayList.setLayoutManager(dayLayoutManager);

        this.yearList.setAdapter(yearAdapter);
        this.monthList.setAdapter(monthAdapter);
        this.dayList.setAdapter(dayAdapter);

        // Calendar months are 0-based, hence the + 1 to match the 1-based input of selectMonth.
        selectYear(calendar.get(Calendar.YEAR));
        selectMonth(calendar.get(Calendar.MONTH) + 1);
        selectDay(calendar.get(Calendar.DAY_OF_MONTH));

        // The day column gets no listener, since picking a day never changes another column.
        yearLayoutManager.pickerListener = this;
        monthLayoutManager.pickerListener = this;
    }

    public DatePickerDialog selectYear(int year) {
        // Out-of-range years are clamped, e.g. minYear - 3 goes to position 0 and maxYear + 5 goes
        // to the last position, 100.
        int position = year - minYear;
        if(position < 0) {
            position = 0;
        } else if (position > yearAdapter.getItemCount() - 1){
            position = yearAdapter.getItemCount() - 1;
        }
        yearList.scrollToPosition(position);
        return this;
    }

    public DatePickerDialog selectMonth(int month) {
        int position = month - 1;
        if(position < 0) {
            position = 0;
        } else if (position > monthAdapter.getItemCount() - 1){
            position = monthAdapter.getItemCount() - 1;
        }
        monthList.scrollToPosition(position);
        return this;
    }

    public DatePickerDialog selectDay(int day) {
        // The position is clamped to the day column's current length, e.g. day 31 while the column
        // holds 30 days gives position 29.
        int position = day - 1;
        if(position < 0) {
            position = 0;
        } else if (position > dayAdapter.getItemCount() - 1){
            position = dayAdapter.getItemCount() - 1;
        }
        dayList.scrollToPosition(position);
        return this;
    }

    /**
     * A year or month picked: the day column lists that month's days, e.g. 28 for February 2023.
     */
    @Override
    public void onPicked(RecyclerView recyclerView, int position) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // The month position is passed straight through as Calendar's 0-based month. Day 1 exists
        // in every month, so the date set here never rolls into the next month.
        calendar.set(minYear + yearLayoutManager.getPickedPosition(), monthLayoutManager.getPickedPosition(), 1);
        int dayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Data is replaced only when the length differs, e.g. moving from one 31-day month to
        // another leaves the column as it is.
        if (dayAdapter.getItemCount() != dayMax) {
            dayAdapter.setData(days(dayMax));
        }
    }

    /** The day column's texts for a month of dayMax days: "1 日" to "dayMax 日". */
    private List<String> days(int dayMax) {
        List<String> dayData = new ArrayList<>(dayMax);
        for (int i = 1; i <= dayMax; i++) {
            dayData.add(i + " " + getString(R.string.common_day));
        }
        return dayData;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ui_cancel:
                autoDismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
                break;
            case R.id.tv_ui_confirm:
                autoDismiss();
                if (listener != null) {
                    // Values come from the picked positions, e.g. positions 100, 1 and 27 give
                    // maxYear, month 2 and day 28.
                    listener.onDateConfirmed(getDialog(), minYear + yearLayoutManager.getPickedPosition(),
                                            monthLayoutManager.getPickedPosition() + 1, dayLayoutManager.getPickedPosition() + 1);
                }
                break;
        }
    }

    /**
     * Shows plain strings, one per row, for any of the three columns.
     */
    public static final class PickerAdapter extends BaseRecyclerAdapter {

        public PickerAdapter(Context context, PickerOptions options) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PickerHolder();
        }

        public final class PickerHolder extends BaseAdapter.BaseViewHolder {

            public final TextView nameView;

            public PickerHolder() {
                super(R.layout.picker_item);
                nameView = (TextView) findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                // Items are the String texts built above, cast to CharSequence for setText.
                nameView.setText((CharSequence) PickerAdapter.this.getItem(position));
            }
        }
    }
}
