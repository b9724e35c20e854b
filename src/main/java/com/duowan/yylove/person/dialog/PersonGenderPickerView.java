/*
 * Shows a two-item gender list in an AlertDialog and passes the tapped choice to the listener.
 * init must be called first so the activity and listener are set.
 */
package com.duowan.yylove.person.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.duowan.yylove.R;

import nativemap.java.Types;

/**
 * Lets the user pick a gender, female or male, and tells the listener the choice.
 */
public class PersonGenderPickerView {

    public interface ISelectedChange {
        void onChange(Types.TSex sex);
    }

    /**
     * The order must match the names array in showPickerView: index 0 is female and index 1 is
     * male.
     */
    private static final Types.TSex[] SEXES = {Types.TSex.EFemale, Types.TSex.EMale};

    private Activity mActivity;
    private ISelectedChange mListener;
    private AlertDialog mDialog;

    public void init(Activity activity, ISelectedChange listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void showPickerView() {
        String[] names = {mActivity.getString(R.string.person_female), mActivity.getString(R.string.person_male)};
        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.person_select_gender)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            // which indexes SEXES, so tapping the second name reports EMale.
                            mListener.onChange(SEXES[which]);
                        }
                    }
                })
                .show();
    }

    /**
     * Dismisses only while showing, so it does nothing before the first show.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
