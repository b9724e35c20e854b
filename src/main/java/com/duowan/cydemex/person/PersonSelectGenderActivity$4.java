/*
 * Handles the start button. The button is disabled first so repeated taps cannot send a second
 * update while one is pending.
 */
package com.duowan.cydemex.person;

import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import nativemap.java.Types;

class PersonSelectGenderActivity$4 implements View.OnClickListener {


    final PersonSelectGenderActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.mBtnStart.setEnabled(false);
        // With no sex picked, a toast asks for one and the button is re-enabled at once. Otherwise
        // it stays disabled until the activity's update response turns it back on.
        if ((this.activity.selectedSex != Types.TSex.EMale) && (this.activity.selectedSex != Types.TSex.EFemale)) {
            MFToast.makeText(this.activity, 3, this.activity.getString(R.string.person_please_select_gender), 2000).show();
            this.activity.mBtnStart.setEnabled(true);

        } else {

            this.activity.updatePersonInfo();
        }
    }

    PersonSelectGenderActivity$4(PersonSelectGenderActivity activity) {
        this.activity = activity;
    }
}
