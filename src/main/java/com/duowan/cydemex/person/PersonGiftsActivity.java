/*
 * Grid of the gifts a user has received, with a headline total. Both the cached list and the event
 * reply go through initReceivedGiftsView. The binder created in onCreate stays bound until
 * onDestroy, so replies stop once the screen is gone.
 */
package com.duowan.cydemex.person;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.person.adapter.PersonMoreReceivedGiftAdapter;
import com.duowan.cydemex.person.event.OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.List;

public class PersonGiftsActivity extends MakeFriendsActivity {
	private PersonModel mPersonModel;

	/**
	 * Falls back to 0 when the intent lacks the uid extra, and is passed to the model unchanged.
	 */
	private long uid;
	
	private TextView totalCountTextView;
	private GridView giftGridView;
	private PersonMoreReceivedGiftAdapter giftAdapter;
	
	@SuppressWarnings("unused")
	private EventBinder mPersonGiftsActivitySniperEventBinder;

	/**
	 * Shows the user that the profile passed (PersonInfoActivity.PERSON_INFO_UID_KEY): the gifts
	 * cached for that uid at once, and the model's fresh reply when OnGetReceivedGift arrives.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_activity_gifts);
		mPersonModel = getModel(PersonModel.class);
		uid = getIntent().getLongExtra(com.duowan.yylove.person.PersonInfoActivity.PERSON_INFO_UID_KEY, 0);
		findViewById(R.id.iv_person_gifts_back).setOnClickListener(new PersonGiftsActivity$1(this));
		totalCountTextView = (TextView) findViewById(R.id.tv_person_gifts_total);
		giftGridView = (GridView) findViewById(R.id.gv_person_gifts);
		giftAdapter = new PersonMoreReceivedGiftAdapter(this, getLayoutInflater());
		giftGridView.setAdapter(giftAdapter);
		mPersonGiftsActivitySniperEventBinder = new PersonGiftsActivity$$EventBinder();
		mPersonGiftsActivitySniperEventBinder.bindEvent(this);
		// Cached gifts fill the grid at once; a later reply replaces them.
		initReceivedGiftsView(mPersonModel.getReceivedGifts(uid));
	}
	
	/**
	 * The total sums each gift's count, not the number of entries, so gifts with counts 2 and 3
	 * show 5. A null list leaves the text and grid as they were.
	 */
	private void initReceivedGiftsView(List<Types.SGiftInfo> buffer) {
		if (buffer != null) {
			int count = 0;
			for (Types.SGiftInfo item: buffer) {
				count += item.count;
			}
			totalCountTextView.setText(getString(R.string.person_her_received_gifts, count));
			giftAdapter.setItems(buffer);
		}
	}

	@BusEvent(scheduler = 2)
	public void onGetReceivedGift(OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs arg) {
		// A reply whose totalCount is not positive leaves the gifts already shown untouched.
		if (arg.totalCount > 0) {
			initReceivedGiftsView(arg.giftInfos);
		}
	}
	
	protected void onResume() {
		super.onResume();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		if (mPersonGiftsActivitySniperEventBinder != null) {
			mPersonGiftsActivitySniperEventBinder.unBindEvent();
		}
	}
}
