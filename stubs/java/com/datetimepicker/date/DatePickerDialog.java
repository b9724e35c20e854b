// Stand-in for the date picker dialog library (com.datetimepicker): a support DialogFragment
// that shows the platform date picker and hands the chosen date (month counted from 0) on.
package com.datetimepicker.date;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int month, int day);
    }

    private OnDateSetListener mListener;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Unlike the library, which saves the selected date in its instance state, this stub keeps the
     * date only in fields set here, so a recreated dialog loses it.
     */
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mListener = listener;
        dialog.mYear = year;
        dialog.mMonth = month;
        dialog.mDay = day;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.DatePickerDialog(getActivity(), new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (mListener != null) {
                    mListener.onDateSet(DatePickerDialog.this, year, month, day);
                }
            }
        }, mYear, mMonth, mDay);
    }
}
