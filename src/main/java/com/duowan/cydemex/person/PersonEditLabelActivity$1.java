/*
 * Listener for the title bar's back button; a click finishes the label editor without saving
 * anything.
 */
package com.duowan.cydemex.person;

import android.view.View;

class PersonEditLabelActivity$1 implements View.OnClickListener {
    final PersonEditLabelActivity activity;
    
   PersonEditLabelActivity$1(PersonEditLabelActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		activity.finish();

	}
}
