/*
 * A dialog fragment with three wheels for year, month and day, used to pick a birth date. The
 * fragment arguments seed the first selection. Wheel index i on the year wheel means year yearNow
 * - 99 + i, so the range covers the last 100 years up to this one. When the month changes, or a
 * February year change alters the leap status, the day list is rebuilt, and the day wheel is moved
 * back if it now points past the end. The positive button sends the chosen year, month and day to
 * the registered listener.
 */
package com.duowan.cydemex.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.R;

import java.util.Calendar;

import com.duowan.cydemex.widget.wheel.OnWheelChangedListener;
import com.duowan.cydemex.widget.wheel.WheelView;
import com.duowan.cydemex.widget.wheel.adapters.ArrayWheelAdapter;

public class PersonBirthDialog extends PersonCommonDialog {
    /**
     * Argument keys for the initial selection; a missing key reads as 0, which falls outside every
     * valid range, so that wheel keeps its first item.
     */
    public static final String RESIDENCY_SELECTED_YEAR_KEY = "residency_selected_year";
    public static final String RESIDENCY_SELECTED_MONTH_KEY = "residency_selected_month";
    public static final String RESIDENCY_SELECTED_DAY_KEY = "residency_selected_day";

    //目前允许选择的年龄范围
    private static final int MAX_YEAR_COUNT = 100;
    /**
     * Set from the arguments and used only to place the wheels at the start; later wheel moves do
     * not update them.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Read once when the items are built, so the year range stays fixed while the dialog is open.
     */
    private int yearNow;

    private String[] yearItems;
    private String[] monthItems;
    private String[] dayItems;

    private OnPositiveButtonClickListener listener;
    private WheelView yearWheelView;
    private WheelView monthWheelView;
    private WheelView dayWheelView;
    /**
     * Kept as a field so both change listeners can swap its items when the number of days changes.
     */
    private ArrayWheelAdapter<String> dayAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must not be null here; the dialog expects to be created with an arguments
        // bundle.
        selectedYear = getArguments().getInt(RESIDENCY_SELECTED_YEAR_KEY, 0);
        selectedMonth = getArguments().getInt(RESIDENCY_SELECTED_MONTH_KEY, 0);
        selectedDay = getArguments().getInt(RESIDENCY_SELECTED_DAY_KEY, 0);

        // Must run before super.onCreateView, because getContentView reads yearItems, monthItems
        // and dayItems to build its adapters.
        initYearMonthDayItems();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.person_dialog_select_birth, null);
        yearWheelView = (WheelView) view.findViewById(R.id.wheel_view_year);
        monthWheelView = (WheelView) view.findViewById(R.id.wheel_view_month);
        dayWheelView = (WheelView) view.findViewById(R.id.wheel_view_day);

        ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<String>(getActivity(), yearItems);
        yearWheelView.setViewAdapter(yearAdapter);
        ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(getActivity(), monthItems);
        monthWheelView.setViewAdapter(monthAdapter);
        dayAdapter = new ArrayWheelAdapter<String>(getActivity(), dayItems);
        dayWheelView.setViewAdapter(dayAdapter);


        yearWheelView.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Skips the work when the fragment is not attached, since initDayItems calls
                // getString, which needs an attached fragment.
                if(!isAdded() || isDetached()) return;
                // Turns wheel indexes into years: index 0 is yearNow - 99 and index 99 is yearNow.
                int curVal = yearNow - MAX_YEAR_COUNT + 1 + newValue;
                int lastVal = yearNow - MAX_YEAR_COUNT + 1 + oldValue;
                // Index 1 is February, the only month whose length depends on the year.
                if (monthWheelView.getCurrentItem() == 1) {

                    // The day count can only change if the new or old year is divisible by 4;
                    // moving between two years that are not keeps 28 days.
                    if (curVal % 4 == 0 || lastVal % 4 == 0) {
                        initDayItems(curVal, monthWheelView.getCurrentItem() + 1);
                        dayAdapter.setItems(dayItems);
                        // Moves the day back if the list got shorter, for example from the 29th
                        // (index 28) to the 28th (index 27).
                        if (dayWheelView.getCurrentItem() >= dayItems.length) {
                            dayWheelView.setCurrentItem(dayItems.length - 1);
                        }
                        dayWheelView.invalidateWheel(true);
                    }
                }
            }
        });

        monthWheelView.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if(!isAdded() || isDetached()) return;
                // Unlike the year listener, this rebuilds the days on every month change; newValue
                // + 1 is the 1-based month.
                int year = yearNow - MAX_YEAR_COUNT + 1 + yearWheelView.getCurrentItem();
                initDayItems(year, newValue + 1);
                dayAdapter.setItems(dayItems);
                if (dayWheelView.getCurrentItem() >= dayItems.length) {
                    dayWheelView.setCurrentItem(dayItems.length - 1);
                }
                dayWheelView.invalidateWheel(true);
            }
        });

        if (selectedYear <= yearNow && selectedYear >= yearNow - MAX_YEAR_COUNT + 1) {
            // Inverse of the year mapping: selectedYear = yearNow - 30 gives index 69.
            yearWheelView.setCurrentItem(selectedYear - yearNow + MAX_YEAR_COUNT - 1);
        }
        if (selectedMonth >= 1 && selectedMonth <= 12) {
            monthWheelView.setCurrentItem(selectedMonth - 1);
        }
        // dayItems was already sized for the seeded year and month, so day 31 with April (30
        // items) is rejected and the wheel stays on day 1.
        if (selectedDay >= 1 && selectedDay <= dayItems.length) {
            dayWheelView.setCurrentItem(selectedDay - 1);
        }
        return view;
    }

    private void initYearMonthDayItems() {
        Calendar calendar = Calendar.getInstance();
        yearNow = calendar.get(Calendar.YEAR);

        yearItems = new String[MAX_YEAR_COUNT];
        // Years are listed oldest first, ending with the current year.
        for (int i = 0; i < MAX_YEAR_COUNT; i++) {
            yearItems[i] = (yearNow - MAX_YEAR_COUNT + 1 + i) + getString(R.string.person_year);
        }
        monthItems = new String[12];
        for (int i = 0; i < 12; i++) {
            monthItems[i] = (i + 1) + getString(R.string.person_month);
        }

        // An out-of-range year or month falls back to that wheel's initial position (first year,
        // January).
        boolean yearInRange = selectedYear <= yearNow && selectedYear >= yearNow - MAX_YEAR_COUNT + 1;
        boolean monthInRange = selectedMonth >= 1 && selectedMonth <= 12;
        initDayItems(yearInRange ? selectedYear : yearNow - MAX_YEAR_COUNT + 1, monthInRange ? selectedMonth : 1);
    }

    /**
     * Only replaces dayItems; callers must pass the new array to dayAdapter and redraw the wheel
     * themselves.
     */
    private void initDayItems(int year, int month) {
        int days = 30;
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            days = 31;
        } else if (month == 2) {
            if (year % 4 == 0) {
                days = 29;
            } else {
                days = 28;
            }
        }

        dayItems = new String[days];
        for (int i = 0; i < days; i++) {
            dayItems[i] = (i + 1) + getString(R.string.person_day);
        }
    }

    @Override
    protected void onPositiveButtonClick() {
        if (listener != null) {
            // Converts the indexes back to values: the year uses the same offset as the wheel, and
            // month and day are made 1-based.
            listener.onClick(yearNow - MAX_YEAR_COUNT+ yearWheelView.getCurrentItem() + 1, monthWheelView.getCurrentItem() + 1, dayWheelView.getCurrentItem() + 1);
        }
    }

    /**
     * With no listener set, the positive button sends nothing.
     */
    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener listener) {
        this.listener = listener;
    }


    public static interface OnPositiveButtonClickListener {
        void onClick(int year, int month, int day);
    }
}
