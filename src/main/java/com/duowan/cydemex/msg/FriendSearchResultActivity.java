/*
 * Lists friend search results and lets the user start an add-friend request from any row.
 * navigateFrom puts the results in a static field and then starts the activity, and onResume hands
 * that field to the adapter, so the field must be set first. Tapping a row's add button shows a
 * toast if the user is already a friend. Otherwise it asks RelationModel to verify and shows a
 * loading dialog with a timeout. Bus handlers bound in onCreate show the verify result and close
 * the dialog, and show toasts for relation responses and result code 303.
 */
package com.duowan.cydemex.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.data.FriendsSearchData;
import com.duowan.cydemex.msg.model.BuddyAddResult;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs;
import com.duowan.cydemex.person.event.RequestAddFriendCallback_OnVerifyResp_EventArgs;
import com.duowan.cydemex.person.layout.PersonGenderAgeLayout;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.Image;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchResultActivity extends MakeFriendsActivity {
	private static final String TAG = "MakeFriends" + FriendSearchResultActivity.class.getName();
	/**
	 * Timeout value passed to LoadingTipBox.showDialog while waiting for a verify reply.
	 */
	private static final int ADD_TIMEOUT = 3000;
	private EventBinder mFriendSearchResultActivitySniperEventBinder;
	private ListView mListSearchResult;
	private FriendSearchResultApapter mListSearchResultAdapter;
	private LoadingTipBox mLloadingTipBox;

	/**
	 * Wraps a single result in a one-element list so both entry points share the same path.
	 */
	public static void navigateFrom(Context context, FriendsSearchData friendsSearchData) {
		ArrayList<FriendsSearchData> extraData = new ArrayList<FriendsSearchData>();
		extraData.add(friendsSearchData);
		navigateFrom(context, extraData);
	}

	public static void navigateFrom(Context context, ArrayList<FriendsSearchData> extraData) {
		Intent intent = new Intent(context, FriendSearchResultActivity.class);
		// The results are passed through a static field, not Intent extras; a later navigateFrom
		// call replaces what any instance shows on its next resume.
		ms_ExtraData = extraData;
		context.startActivity(intent);
	}

	/**
	 * Null if the activity starts without navigateFrom; the adapter then reports zero rows.
	 */
	private static ArrayList<FriendsSearchData> ms_ExtraData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setMainView(R.layout.fs_friend_search_result_activity,R.layout.msg_chat_title);
		super.onCreate(savedInstanceState);
		// The binder subscribes this activity to the three bus events handled below; onDestroy
		// releases it.
		mFriendSearchResultActivitySniperEventBinder = new FriendSearchResultActivity$$EventBinder();
		mFriendSearchResultActivitySniperEventBinder.bindEvent(this);
		TextView textViewTitle = findViewById(R.id.tv_msg_title);
		textViewTitle.setText(R.string.msg_friend_search_result_title);

		ImageView imageViewBack = findViewById(R.id.img_chat_back);
		imageViewBack.setOnClickListener(new FriendSearchResultActivity$1(this));

		mListSearchResult = (ListView) findViewById(R.id.lv_friend_search_result);
		mListSearchResultAdapter = FriendSearchResultApapter.createInstance(this);
		mListSearchResult.setAdapter(mListSearchResultAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check plus reset keeps unBindEvent from running a second time on this binder.
		if (mFriendSearchResultActivitySniperEventBinder != null) {
			mFriendSearchResultActivitySniperEventBinder.unBindEvent();
			mFriendSearchResultActivitySniperEventBinder = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The static list is read again on every resume, so a newer navigateFrom list shows when
		// the user comes back.
		mListSearchResultAdapter.setItemDatas(ms_ExtraData);
	}

	/**
	 * Rows are read directly from mDatas in getView; getItem always returns null and getItemId
	 * always returns 0.
	 */
	public static class FriendSearchResultApapter extends BaseAdapter {
		/**
		 * Caches the views of a row and the uid it currently shows; the add-button click reads
		 * that uid.
		 */
		private final class ViewHolder {
			long uid;
			CircleImageView portrait;
			TextView nick;
			PersonGenderAgeLayout sexage;
			TextView id;
		}

		private List<FriendsSearchData> mDatas;
		private LayoutInflater mLayoutInflater;
		private MakeFriendsActivity mActivity;

		/**
		 * The constructor is private, so this is the only way to build the adapter; the activity
		 * supplies the inflater.
		 */
		public static FriendSearchResultApapter createInstance(MakeFriendsActivity activity) {
			FriendSearchResultApapter apapter = new FriendSearchResultApapter();
			apapter.mActivity = activity;
			apapter.mLayoutInflater = activity.getLayoutInflater();
			return apapter;
		}

		private FriendSearchResultApapter() {
		}

		public void setItemDatas(List<FriendsSearchData> datas) {
			// Keeps the caller's list itself, not a copy, then asks the list to redraw.
			this.mDatas = datas;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mDatas == null ? 0 : mDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View view = null;
			if (convertView == null) {
				holder = new ViewHolder();
				// A fresh row: the holder is set as the tag on both the add button and the root,
				// so the click listener and later recycling can find it.
				view = mLayoutInflater.inflate(R.layout.fs_friend_search_result_item, null);
				holder.portrait = view.findViewById(R.id.friend_portrait);
				holder.nick = view.findViewById(R.id.friend_nick);
				holder.sexage = view.findViewById(R.id.friend_sexage);
				holder.id = view.findViewById(R.id.friend_id);
				View add = view.findViewById(R.id.add_friend);
				// One listener per inflated row. It reads the holder from the clicked view's tag
				// instead of capturing position, so a recycled row acts on the uid it shows now.
				add.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							ViewHolder holder = (ViewHolder) v.getTag();
							// Any exception here, including a failed cast of the context, is
							// logged and the click is ignored.
							FriendSearchResultActivity activity = (FriendSearchResultActivity) v.getContext();
							RelationModel model = GlobalAppManager.getModel(RelationModel.class);
							// Known friends get a toast instead of a verify query, and no dialog
							// opens.
							if (model.isFriend(holder.uid)) {
								MFToastUtil.showLongToast(R.string.msg_input_already_friend);
							} else {
								model.queryUserVerify(holder.uid);
								activity.showLoadingDialog();
							}
						} catch (Exception e) {
							MLog.error(TAG, "exp 1: %s", e.getMessage());
						}
					}
				});
				add.setTag(holder);
				view.setTag(holder);
			} else {
				// A recycled row reuses its view and holder; only the data below is rebound.
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			}

			// Reached only when getCount is above zero, so mDatas is non-null here.
			FriendsSearchData friendsSearchData = mDatas.get(position);
			// The uid is refreshed on every bind so the add button targets this row's user.
			holder.uid = friendsSearchData.baseinfo.uid;
			holder.nick.setText(friendsSearchData.baseinfo.nickname);
			Image.loadPortrait(friendsSearchData.baseinfo.portrait, holder.portrait);
			holder.sexage.setGenderAgeView(friendsSearchData.baseinfo.sex.getValue(),
					GlobalAppManager.getModel(PersonModel.class).getAge(friendsSearchData.baseinfo.birthday));
			holder.id.setText(String.valueOf(friendsSearchData.imid));
			return view;
		}
	}

	@BusEvent(scheduler = 2)
	public void onRelationResponse(PersonCallback_OnRelationResponse_EventArgs args) {
		MFToast.showInfo(this, getString(args.responseTypeId));
	}

	@BusEvent(scheduler = 2)
	public void onVerifyResult(RequestAddFriendCallback_OnVerifyResp_EventArgs args) {
		// Only result code 303 shows a toast here; other codes produce nothing in this handler.
		if (args.resCode == 303) {
			MFToast.showInfo(this, getString(R.string.person_addfriend_no_bind_phone));
		}
	}

	@BusEvent(scheduler = 2)
	public void onVerify(GetBuddyVerifyCallback_OnVerify_EventArgs args) {
		// Shows the verify outcome and closes the dialog opened by the add-button click.
		new BuddyAddResult().show(this, args);
		hideLoadingDialog();
	}

	private void showLoadingDialog() {
		// One LoadingTipBox is created and reused; its text and timeout listener are set again on
		// each show.
		if (mLloadingTipBox == null) {
			mLloadingTipBox = new LoadingTipBox();
		}
		mLloadingTipBox.setText(getString(R.string.msg_friend_search_finding));
		mLloadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
			@Override
			public void onTimeout() {
				MFToastUtil.showLongToast(R.string.person_fav_add_friend_timeout);
			}
		});
		mLloadingTipBox.showDialog(mFragmentManager,  null,ADD_TIMEOUT);
	}
	
	private void hideLoadingDialog() {
		// Does nothing if showLoadingDialog has never run.
		if (mLloadingTipBox != null) {
			mLloadingTipBox.hideLoadingDialog();
		}
	}
}
