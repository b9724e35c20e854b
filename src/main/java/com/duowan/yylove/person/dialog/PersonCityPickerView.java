/*
 * A two-step place picker built on AlertDialogs. showPickerView lists the provinces. Tapping one
 * dismisses that dialog and opens the city list of that province. Tapping a city passes both ids,
 * parsed to ints, to the listener. init must be called first, because both steps build their
 * dialogs from the stored activity. Closing either dialog without a choice never calls the
 * listener.
 */
package com.duowan.yylove.person.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.duowan.cydemex.util.provincecity.City;
import com.duowan.cydemex.util.provincecity.Province;
import com.duowan.cydemex.util.provincecity.ProvinceCityUtil;

import java.util.List;

/**
 * Lets the user pick where they live: a province, then one of its cities. The listener gets the
 * two ids; the lists open on the place given.
 */
public class PersonCityPickerView {

    public interface OnPositiveButtonClickListener {
        void onClick(int province, int city);
    }

    /**
     * These fields are set by init and are null until then.
     */
    private Activity mActivity;
    private OnPositiveButtonClickListener mListener;
    /**
     * mDialog always holds the latest dialog shown, province or city, so dimiss closes whichever
     * step is open.
     */
    private AlertDialog mDialog;

    public void init(Activity activity, OnPositiveButtonClickListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void showPickerView(int provinceId, final int cityId) {
        final List<Province> provinces = ProvinceCityUtil.instance(mActivity).getProvinces();
        String[] names = new String[provinces.size()];
        // A checked value of -1 leaves no item selected when the given province id matches none.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
            // Province ids are strings, so the int argument is turned into a string before
            // comparing; for example, 11 matches the id "11".
            if (String.valueOf(provinceId).equals(provinces.get(i).getId())) {
                checked = i;
            }
        }
        mDialog = new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The province dialog closes first. cityId is passed on unchanged so the
                        // city list opens with that city checked if the province contains it.
                        dialog.dismiss();
                        showCities(provinces.get(which), cityId);
                    }
                })
                .show();
    }

    private void showCities(final Province province, int cityId) {
        final List<City> cities = province.getCityList();
        String[] names = new String[cities.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
            // Matching works as for provinces. A city id not in this province leaves nothing
            // checked.
            if (String.valueOf(cityId).equals(cities.get(i).getId())) {
                checked = i;
            }
        }
        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle(province.getName())
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mListener != null) {
                            // Both ids are parsed back to ints for the listener. A null listener
                            // makes the tap only close the dialog.
                            mListener.onClick(Integer.parseInt(province.getId()), Integer.parseInt(cities.get(which).getId()));
                        }
                    }
                })
                .show();
    }

    /**
     * The dialog is dismissed only while it is showing, so calling this before any show or after a
     * choice does nothing.
     */
    public void dimiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
