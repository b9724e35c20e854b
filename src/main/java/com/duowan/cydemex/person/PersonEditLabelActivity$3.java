/*
 * Listener for the selected-labels grid. Tapping a label removes it at that position, then
 * access$500 rebuilds both grids from the remaining selection.
 */
package com.duowan.cydemex.person;

import android.view.View;
import android.widget.AdapterView;

class PersonEditLabelActivity$3 implements AdapterView.OnItemClickListener {
    final PersonEditLabelActivity activity;
    
   PersonEditLabelActivity$3(PersonEditLabelActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedLabelAdapter.removeItem(position);
		PersonEditLabelActivity.access$500(activity, activity.selectedLabelAdapter.getItems());
	}
}
