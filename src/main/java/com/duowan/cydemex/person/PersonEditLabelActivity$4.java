/*
 * Listener for the offered-labels grid. A tap moves a label into the selection, or on the last
 * cell opens the custom-label editor.
 */
package com.duowan.cydemex.person;


import com.duowan.yylove.person.PersonEditCommonItemActivity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToastUtil;

class PersonEditLabelActivity$4 implements AdapterView.OnItemClickListener {
    final PersonEditLabelActivity activity;
    
   PersonEditLabelActivity$4(PersonEditLabelActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// At most three labels can be selected. With three already chosen, a tap only shows a
		// toast.
		if (activity.selectedLabelAdapter.getCount() >= 3) {
			MFToastUtil.showToast(R.string.person_label_selected_label_fulled);
		} else {
			// The last cell is the edit entry that initPersonInfoView appends. The editor's result
			// comes back through onActivityResult under request code 4114, with an empty string
			// passed as the current text.
			if (position == activity.unselectedLabelAdapter.getCount() - 1) {
				Intent intent = new Intent(activity, PersonEditCommonItemActivity.class);
				intent.putExtra("edit_person_info_req", 4114);
				intent.putExtra("edit_person_info", "");
				activity.startActivityForResult(intent, 4114);
			} else {
				activity.selectedLabelAdapter.addItem(activity.unselectedLabelAdapter.getItem(position));
				PersonEditLabelActivity.access$500(activity, activity.selectedLabelAdapter.getItems());	
			}
		}
	}
}
