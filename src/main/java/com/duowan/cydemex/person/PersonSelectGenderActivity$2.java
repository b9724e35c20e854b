/*
 * Records female as the chosen sex when the female image is tapped. It swaps both drawables so
 * only the female image shows its pressed state, which is how the screen marks the current choice.
 */
package com.duowan.cydemex.person;

import android.view.View;

import com.duowan.cydemex.R;
import nativemap.java.Types;

class PersonSelectGenderActivity$2 implements View.OnClickListener {


    final PersonSelectGenderActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.selectedSex = Types.TSex.EFemale;
        this.activity.maleImageView.setImageResource(R.drawable.person_male2);
        this.activity.femaleImageView.setImageResource(R.drawable.person_female2_pressed);
    }

    PersonSelectGenderActivity$2(PersonSelectGenderActivity activity) {
        this.activity = activity;
    }
}
