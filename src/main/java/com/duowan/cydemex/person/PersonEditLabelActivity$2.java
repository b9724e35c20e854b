/*
 * Listener for the save button of the label editor. It checks for a network connection and for at
 * least one selected label. It then writes the selection into the matching list of the profile's
 * datingInfo and sends an update request through the model. The reply arrives later as an
 * OnUpdatePersonInfo event, which the activity handles.
 */
package com.duowan.cydemex.person;

import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.util.NetworkUtils;
import nativemap.java.Types;

class PersonEditLabelActivity$2 implements View.OnClickListener {
    final PersonEditLabelActivity activity;
    
   PersonEditLabelActivity$2(PersonEditLabelActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View v) {


		// With no network or an empty selection, only a toast is shown and nothing is sent.
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			MFToastUtil.showToast(R.string.network_not_available);
		} else if (activity.selectedLabelAdapter.getCount() <= 0) {
			MFToastUtil.showToast(R.string.person_label_select_none_tip);
		} else {
			// The progress dialog appears only when all three lists are non-null. The request
			// below is sent whenever datingInfo exists.
			if (activity.personInfo != null && activity.personInfo.datingInfo != null) {
				if (activity.personInfo.datingInfo.interest!= null
						&& activity.personInfo.datingInfo.goodat!= null
						&& activity.personInfo.datingInfo.tags!= null) {
					activity.showProgressDialog();
				}

			}

			if (activity.personInfo != null && activity.personInfo.datingInfo != null) {
				// reqCode picks the list to overwrite: 4104 is interest, 4112 is goodat and 4114
				// is tags. Any other value sends nothing.
				if (activity.reqCode == 4104) {
					activity.personInfo.datingInfo.interest = activity.selectedLabelAdapter
							.getItems();
					activity.personModel.sendUpdatePersonInfoReq(
							activity.personInfo,
							Types.TPersonField.EPersonFieldInterest
							.getValue());
				} else if (activity.reqCode == 4112) {
					activity.personInfo.datingInfo.goodat = activity.selectedLabelAdapter
							.getItems();
					activity.personModel.sendUpdatePersonInfoReq(activity.personInfo,
							Types.TPersonField.EPersonFieldGoodAt
							.getValue());
				} else if (activity.reqCode == 4114) {
					activity.personInfo.datingInfo.tags = activity.selectedLabelAdapter
							.getItems();
					activity.personModel.sendUpdatePersonInfoReq(activity.personInfo,
							Types.TPersonField.EPersonFieldTags
							.getValue());
				}
			}

		}

	}
}
