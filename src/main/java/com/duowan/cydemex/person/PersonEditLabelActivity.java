/*
 * Edits one of a profile's label lists: interests, skills or tags, chosen by the request code in
 * the intent. The upper grid holds the selection. The lower grid offers server labels not yet
 * chosen, plus custom labels and a final edit entry. The numbered listener classes change the
 * selection and call initPersonInfoView(List) to rebuild both grids. Saving changes personInfo and
 * sends a request, and onUpdatePersonInfo receives the reply through the event binder.
 */
package com.duowan.cydemex.person;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.person.adapter.PersonLabelAdapter;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.cydemex.util.StringUtils;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.List;

public class PersonEditLabelActivity extends MakeFriendsActivity{
	private MFTitle titleLayout;
	private GridView selectedLabelGridview;
	private GridView unselectedLabelGridview;
	private TextView labelCountDesTextView;
	
	/**
	 * Profile taken from the model in onCreate. The save listener writes the edited list into it
	 * before sending, and onUpdatePersonInfo stores it back in the model on success.
	 */
	Types.SPersonInfo personInfo;
	/**
	 * 4104, 4112 or 4114 select the interest, goodat or tags list. showReqTip resets it to 0 after
	 * a successful save.
	 */
	int reqCode;
	private LoadingTipBox loadingTipBox;
	
	PersonModel personModel;

	/**
	 * Labels returned by the custom-label editor during this visit, kept without duplicates so
	 * they stay offered in the lower grid after being deselected.
	 */
	private List<String> customLabels = new ArrayList<String>();
	
	/**
	 * Read and changed directly by the listener classes.
	 */
	PersonLabelAdapter selectedLabelAdapter;
	
	PersonLabelAdapter unselectedLabelAdapter;
	
	@SuppressWarnings("unused")
	private EventBinder mPersonEditLabelActivitySniperEventBinder;

	/**
	 * Edits the list that PersonEditActivity names by its request code: the profile's current labels
	 * in the upper grid, the model's offered labels in the lower one; the title's right button saves.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_activity_edit_label);
		personModel = getModel(PersonModel.class);
		reqCode = getIntent().getIntExtra(com.duowan.yylove.person.PersonEditActivity.EDIT_PERSON_INFO_REQ_KEY, 0);
		titleLayout = (MFTitle) findViewById(R.id.layout_title);
		titleLayout.setLeftBtn(R.drawable.loveshow_common_back_arrow, new PersonEditLabelActivity$1(this));
		titleLayout.setRightTextBtn(R.string.person_post, new PersonEditLabelActivity$2(this));
		selectedLabelGridview = (GridView) findViewById(R.id.gv_selected_label);
		unselectedLabelGridview = (GridView) findViewById(R.id.gv_unselected_label);
		labelCountDesTextView = (TextView) findViewById(R.id.tv_label_count_des);
		selectedLabelAdapter = new PersonLabelAdapter(getLayoutInflater(), true);
		unselectedLabelAdapter = new PersonLabelAdapter(getLayoutInflater(), false);
		selectedLabelGridview.setAdapter(selectedLabelAdapter);
		unselectedLabelGridview.setAdapter(unselectedLabelAdapter);
		selectedLabelGridview.setOnItemClickListener(new PersonEditLabelActivity$3(this));
		unselectedLabelGridview.setOnItemClickListener(new PersonEditLabelActivity$4(this));
		// The binder forwards update replies to onUpdatePersonInfo until onDestroy unbinds it.
		mPersonEditLabelActivitySniperEventBinder = new PersonEditLabelActivity$$EventBinder();
		mPersonEditLabelActivitySniperEventBinder.bindEvent(this);
		personInfo = personModel.getMyPersonInfo();
		initPersonInfoView(personInfo);
	}
	
	/**
	 * Sizes the grids to their content. The selected grid gets one row of item height. The offered
	 * grid gets ceil(count / 3) rows plus twice the spacing for each gap between rows. For 7
	 * offered labels: 7 / 3 = 2 with remainder 1, so 3 rows and 2 gaps.
	 */
	private void setLabelGridViewHeight() {
		LinearLayout.LayoutParams slayoutParams = (LinearLayout.LayoutParams)selectedLabelGridview.getLayoutParams();
		slayoutParams.height = getResources().getDimensionPixelSize(R.dimen.person_info_label_grid_view_item_height);
		selectedLabelGridview.setLayoutParams(slayoutParams);

		int lineCount = unselectedLabelAdapter.getCount() / 3;
		if (unselectedLabelAdapter.getCount() % 3 != 0) {
			lineCount += 1;
		}
		LinearLayout.LayoutParams unSlayoutParams = (LinearLayout.LayoutParams)unselectedLabelGridview.getLayoutParams();
		unSlayoutParams.height = lineCount * getResources().getDimensionPixelSize(R.dimen.person_info_label_grid_view_item_height)
				+ (lineCount -1) * getResources().getDimensionPixelSize(R.dimen.person_info_label_grid_view_space) * 2;
		unselectedLabelGridview.setLayoutParams(unSlayoutParams);
	}
	
	private void updateSelectedLabelDesText() {
		labelCountDesTextView.setText(getString(R.string.person_label_selected_count_des, selectedLabelAdapter.getCount()));
	}
	
	/**
	 * Sets the title and loads the list chosen by reqCode. Nothing happens when the profile or its
	 * datingInfo is null, or when reqCode is none of the three values.
	 */
	private void initPersonInfoView(Types.SPersonInfo personInfo) {
		if (personInfo != null && personInfo.datingInfo != null) {
			if (reqCode == 4104) {
				titleLayout.setTitle(R.string.person_interest);
				initPersonInfoView(personInfo.datingInfo.interest);
			} else if (reqCode == 4112) {
				titleLayout.setTitle(R.string.person_skill);
				initPersonInfoView(personInfo.datingInfo.goodat);
			} else if (reqCode == 4114) {
				titleLayout.setTitle(R.string.person_label);
				initPersonInfoView(personInfo.datingInfo.tags);
			} 	
		}
	}
	
	/**
	 * Rebuilds both grids from the given selection. The selection is shown as passed in. The
	 * offered grid takes the model's server labels for the same list, drops those already
	 * selected, adds custom labels that are not selected and ends with the edit entry.
	 */
	private void initPersonInfoView(List<String> buffer) {
		if (buffer == null) {
			return ;
		}
		
		String locas = null;
		List<String> serverInfo = null;
		if (reqCode == 4104) {
			locas = personModel.getLocalSavedLabels("_interestsSaves");
			serverInfo = personModel.getServerLabels("_interestsSaves");
		} else if (reqCode == 4112) {
			locas = personModel.getLocalSavedLabels("_goodatsSaves");
			serverInfo = personModel.getServerLabels("_goodatsSaves");
		} else if (reqCode == 4114) {
			locas = personModel.getLocalSavedLabels("_tagsSaves");
			serverInfo = personModel.getServerLabels("_tagsSaves");
		} 
		
		StringUtils.isNullOrEmpty(locas);

		if (buffer != null) {
			this.selectedLabelAdapter.setItems(buffer);
			
			// Without server labels the offered grid keeps its previous items, but the count text
			// and the heights are still refreshed.
			if (serverInfo != null) {
				for (String item : buffer) {
					for (String server : serverInfo) {
						// Breaking right after remove keeps the inner loop from going on over the
						// changed list. At most one equal server label is removed per selected
						// item.
						if (item != null && server.equals(item)) {
							serverInfo.remove(item);
							break;
						}
					}
				}

				if (customLabels != null) {
					for (String custom : customLabels) {
						boolean is = false;
						for (String server : buffer) {
							if (server != null && server.equals(custom)) {
								is = true;
								break;
							}
						}
						if (!is) {
							serverInfo.add(custom);
						}
					}
				}
				// The edit entry must stay last, because the offered-grid listener treats the
				// final position as the custom-label button. Example: server labels a, b, c with
				// selection b and custom label x give a, c, x, edit.
				serverInfo.add(getString(R.string.person_label_edit));
				this.unselectedLabelAdapter.setItems(serverInfo);
			}
			updateSelectedLabelDesText();
			setLabelGridViewHeight();
		}
		
	}

	/**
	 * Shows a loading box with a timeout of 20000. If the timeout fires while the activity is
	 * still open, an error toast reports it. onUpdatePersonInfo hides the box.
	 */
	final void showProgressDialog() {
		loadingTipBox = new LoadingTipBox();
		loadingTipBox.setText(getString(R.string.person_post_req_ing));
		loadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
			
			@Override
			public void onTimeout() {
				if (!PersonEditLabelActivity.this.isFinished()) {
		    		String reqTip = PersonEditLabelActivity.this.getResources().getString(R.string.person_post_timeout);
		    		showReqTip(false, reqTip);
		    	}
			}
		});
		loadingTipBox.showDialog(this.mFragmentManager , (String)null, 20000);
	}
	
	/**
	 * On success the message is replaced by the list's own success text and reqCode is cleared to
	 * 0. On failure msg is shown unchanged as an error.
	 */
	private void showReqTip(boolean isSuccess, String msg) {
		String tip = msg;
		if (isSuccess) {
			if (reqCode == 4104) {
				reqCode = 0;
				tip = getString(R.string.person_modify_interest_success);
			} else if (reqCode == 4112) {
				reqCode = 0;
				tip = getString(R.string.person_modify_goodat_success);
			} else if (reqCode == 4114) {
				reqCode = 0;
				tip = getString(R.string.person_modify_label_success);
			}
			MFToast.showOK(this, tip);
		} else {
			MFToast.showError(this, tip);
		}
	}	
	
	/**
	 * Handles a custom label returned by the editor with result code 4115. The label is remembered
	 * in customLabels unless already there, added to the selection, and then both grids are
	 * rebuilt.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 4114 && resultCode == 4115) {
			String label = data.getStringExtra("edit_person_info");
			boolean is = false;
			for (String item : customLabels) {
				if (item != null && item.equals(label)) {
					is = true;
					break;
				}
			}
			if (!is) {
				customLabels.add(label);
			}
			selectedLabelAdapter.addItem(label);		
			initPersonInfoView(selectedLabelAdapter.getItems());
		}
	}
	
	@BusEvent(scheduler = 2)
	public void onUpdatePersonInfo(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs res) {
		// The box exists only if showProgressDialog ran, and it is hidden whether or not the save
		// worked.
		if (loadingTipBox != null) {
			loadingTipBox.hideLoadingDialog();
		}
		// On success the edited profile is stored in the model, the grids are refreshed, the
		// activity finishes and a success toast follows. Otherwise the server's msgTip is shown
		// and the screen stays open.
		if(res.code == Types.TResponseCode.kRespOK){
			personModel.setMyPersonInfo(personInfo);
			initPersonInfoView(personInfo);
			finish();
    		showReqTip(true, "");
    	}else{
    		showReqTip(false, res.msgTip);
    	} 
	}

	// Lets the label click listeners refresh the label grids.
	static void access$500(PersonEditLabelActivity activity, List list) {
		activity.initPersonInfoView(list);
	}
	
	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding stops update events from reaching a destroyed activity.
		if (mPersonEditLabelActivitySniperEventBinder != null) {
			mPersonEditLabelActivitySniperEventBinder.unBindEvent();
		}
	}
}
