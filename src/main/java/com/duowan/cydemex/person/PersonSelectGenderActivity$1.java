/*
 * Forwards a click to the activity's reconfirm dialog; the activity installs it as the title bar's
 * left button.
 */
package com.duowan.cydemex.person;

import android.view.View;

class PersonSelectGenderActivity$1 implements View.OnClickListener {


    final PersonSelectGenderActivity activity;

    PersonSelectGenderActivity$1(PersonSelectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.reconfirm();
    }
}
