/*
 * Records male as the chosen sex when the male image is tapped. It swaps both drawables so only
 * the male image shows its pressed state, mirroring the female handler.
 */
package com.duowan.cydemex.person;

import android.view.View;

import com.duowan.cydemex.R;
import nativemap.java.Types;

class PersonSelectGenderActivity$3 implements View.OnClickListener {


    final PersonSelectGenderActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.selectedSex = Types.TSex.EMale;
        this.activity.femaleImageView.setImageResource(R.drawable.person_female2);
        this.activity.maleImageView.setImageResource(R.drawable.person_male2_pressed);
    }

    PersonSelectGenderActivity$3(PersonSelectGenderActivity activity) {
        this.activity = activity;
    }
}
