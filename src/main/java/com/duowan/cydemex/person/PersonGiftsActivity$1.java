/*
 * Listener for the back icon of the gifts screen; a click simply finishes that activity.
 */
package com.duowan.cydemex.person;

import android.view.View;

class PersonGiftsActivity$1 implements View.OnClickListener {
    final PersonGiftsActivity activity;
    
   PersonGiftsActivity$1(PersonGiftsActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
