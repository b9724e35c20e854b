/*
 * Looks up a user by the number typed into the search box and opens a result screen. searchFriend
 * parses the number, stores it as the pending imid, asks RelationModel for the matching uid and
 * shows a loading box with a 5-second timeout. onSearchUidByImidRes rejects the user's own account
 * and existing friends. It navigates at once when PersonModel already returns base info; otherwise
 * onPersonBaseInfo navigates when info for that uid arrives. mFriendSearchResultData is shared by
 * these steps and replaced after each navigation.
 */
package com.duowan.yylove.msg;


import com.duowan.cydemex.msg.FriendSearchResultActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.data.FriendsSearchData;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onSearchUidByImidRes_EventArgs;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.prelogin.components.MFEditText;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

public class FriendSearchActivity extends MakeFriendsActivity {

    /**
     * Log tag made of a fixed prefix joined to the fully qualified class name.
     */
    private static String TAG = "MakeFriends" + FriendSearchActivity.class.getName();
    MFEditText mEditSearch;
    private EventBinder mFriendSearchActivitySniperEventBinder;
    private PersonModel mPersonModel;
    private RelationModel mRelationModel;
    private LoadingTipBox mLloadingTipBox;
    /**
     * Holds the pending search: searchFriend sets imid, the replies set uid and base info, and the
     * whole object is handed to the result screen.
     */
    private FriendsSearchData mFriendSearchResultData = new FriendsSearchData();
    /**
     * Loading box timeout in milliseconds: 5 * 1000 = 5000.
     */
    private static int SEARCH_TIMEOUT = 5 * 1000;

    public static void navigateFrom(Context context) {
        Intent intent = new Intent(context, FriendSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mFriendSearchActivitySniperEventBinder == null) {
            mFriendSearchActivitySniperEventBinder = new FriendSearchActivity$$EventBinder();
        }
        // Binding happens before the views and listeners are set up, so the handlers are
        // subscribed before any search can start.
        mFriendSearchActivitySniperEventBinder.bindEvent(this);

        setContentView(R.layout.activity_friend_search);
        findViewById(R.id.img_back).setOnClickListener(new FriendSearchBackClickListener(this));
        mEditSearch = (MFEditText) findViewById(R.id.edit_search);
        findViewById(R.id.btn_search).setOnClickListener(new FriendSearchSearchClickListener(this));
        mPersonModel = GlobalAppManager.getModel(PersonModel.class);
        mRelationModel = GlobalAppManager.getModel(RelationModel.class);
        mEditSearch.setOnEditorActionListener(new FriendSearchEditorActionListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        findViewById(R.id.rl_edit_search).requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFriendSearchActivitySniperEventBinder != null) {
            mFriendSearchActivitySniperEventBinder.unBindEvent();
        }
    }

    @BusEvent (scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs event) {

    }

    /**
     * Empty input only shows a toast. Non-numeric or out-of-range input is logged and reported as
     * an unknown user without sending a search.
     */
    final void searchFriend(String uidstr) {
        // Only a zero-length string counts as empty. A lone space passes this check and then fails
        // parsing, which gives the unknown-user toast.
        if (uidstr.isEmpty()) {
            MFToastUtil.showLongToast(R.string.msg_input_yy_number);
            return;
        }

        long uid = 0;

        try {
            // Long.valueOf accepts an optional sign and digits only. For example, 12345 parses to
            // 12345, while 12a45 throws.
            uid = Long.valueOf(uidstr);
        } catch (NumberFormatException e) {
            MLog.error(TAG, "searchFriend error", e);
            MFToastUtil.showLongToast(R.string.msg_input_no_exist_user);
            return;
        }

        // A non-zero imid marks a search in flight. Timeout, navigation and every result that ends
        // the search reset it to 0, and both result handlers ignore events while it is 0.
        mFriendSearchResultData.imid = uid;

        // Fetches the model again if it is still null at this point.
        if (mRelationModel == null) {
            mRelationModel = GlobalAppManager.getModel(RelationModel.class);
        }

        // The query is sent before the loading box appears; its reply is handled in
        // onSearchUidByImidRes.
        mRelationModel.queryUidFromImid(uid);
        showLoadingDialog();

    }

    @BusEvent
    public void onSearchUidByImidRes(RelationCallback_onSearchUidByImidRes_EventArgs event) {

        if (mFriendSearchResultData.imid == 0) {

            //no response

        } else if (event.result == 200) {

            // On result 200 the search goes on with the found uid, unless that uid is the
            // logged-in account, which ends the search with a toast.
            if (event.uid == LoginApi.INSTANCE.getUid()) {
                MFToastUtil.showToast(R.string.msg_input_find_myself);
                hideLoadingDialog();
                mFriendSearchResultData.imid = 0;
                return;

            }

            // A uid that is already a friend also ends the search, without opening a result
            // screen.
            if (mRelationModel.isFriend(event.uid)) {
                MFToastUtil.showToast(R.string.msg_input_already_friend);
                hideLoadingDialog();
                mFriendSearchResultData.imid = 0;
                return;
            }

            // The uid is stored first, so onPersonBaseInfo can match a later reply to this search.
            mFriendSearchResultData.uid = event.uid;
            Types.SPersonBaseInfo info = mPersonModel.getPersonBaseInfo(event.uid);
            // When no base info is returned yet, the loading box stays up and navigation waits for
            // onPersonBaseInfo or the timeout.
            if (info != null) {
                mFriendSearchResultData.baseinfo = info;
                navigateFriendSearchResultActivity();
            }

            // Until navigation, imid stays set, so a later onPersonBaseInfo can still navigate.
            return;
        } else if (event.result == 5) {
            // Result 5 shows the same message as finding one's own account and ends the search.
            MFToastUtil.showLongToast(R.string.msg_input_find_myself);
            hideLoadingDialog();
            mFriendSearchResultData.imid = 0;
            return;
        }

        // Every other result lands here; like the branches above, imid is reset.
        MFToastUtil.showLongToast(R.string.msg_input_no_exist_user);
        hideLoadingDialog();
        mFriendSearchResultData.imid = 0;
    }

    @BusEvent (scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs event) {
        if (mFriendSearchResultData.imid == 0) {
            //time out
        } else if (event.personBaseInfo.uid == mFriendSearchResultData.uid) {
            mFriendSearchResultData.baseinfo = event.personBaseInfo;
            navigateFriendSearchResultActivity();
        }
    }

    /**
     * Hides the loading box and opens the result screen with the current data. It then swaps in a
     * fresh FriendsSearchData, so later searches do not change the object that was handed over.
     */
    private void navigateFriendSearchResultActivity() {
        hideLoadingDialog();
        FriendSearchResultActivity.navigateFrom(this, mFriendSearchResultData);
        mFriendSearchResultData = new FriendsSearchData();
    }

    private void showLoadingDialog() {
        if (mLloadingTipBox == null) {
            mLloadingTipBox = new LoadingTipBox();
        }
        mLloadingTipBox.setText(getString(R.string.msg_friend_search_finding));

        // The listener is registered again on every search, so the reused box always ends the
        // current search when it times out.
        mLloadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
            @Override
            public void onTimeout() {

                mFriendSearchResultData.imid = 0;
                MFToastUtil.showLongToast(R.string.person_fav_searching_timeout);
            }
        });

        mLloadingTipBox.showDialog(mFragmentManager, null, SEARCH_TIMEOUT);
    }

    private void hideLoadingDialog() {
        // The box is created only in showLoadingDialog, so it is still null if no search has run
        // yet.
        if (mLloadingTipBox != null) {
            mLloadingTipBox.hideLoadingDialog();
        }
    }

}
