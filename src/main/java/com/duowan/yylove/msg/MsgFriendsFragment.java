/*
 * Shows friend groups in an expandable list and offers a local nickname search over them.
 * RelationModel supplies the groups and per-uid User records. fillInfo pushes the groups into
 * ExpandableFriendAdapter when the fragment resumes and when a relation-friends or base-info bus
 * event arrives. Typing in the search box hides the grouped list and shows LoadingAnimator, whose
 * content view is a separate result ListView filled by searchFriendsByName; clearing the box swaps
 * back. Bus events are bound in onViewCreated and unbound in onDestroyView, while the
 * NotificationCenter observer lives from onCreate to onDestroy.
 */
package com.duowan.yylove.msg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.EmptyView;
import com.duowan.yylove.main.widget.CommonViewFactory;
import com.duowan.yylove.main.widget.LoadingAnimator;
import com.duowan.cydemex.msg.adapter.ExpandableFriendAdapter;
import com.duowan.cydemex.msg.adapter.LocalSearchFriendsAdapter;
import com.duowan.cydemex.msg.bean.FriendGroup;
import com.duowan.cydemex.msg.bean.User;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onFriendUserInfo_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onReleationFriends_EventArgs;
import com.duowan.cydemex.msg.repository.Friend;
import com.duowan.cydemex.prelogin.components.MFEditText;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.util.ImeUtil;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MsgFriendsFragment extends Fragment {

    private RelationModel mRelationModel;
    public static final String TAG = "followfan";
    private EmptyView emptyView;
    private ExpandableListView lvFriend = null;

    /**
     * A uid-to-nickname cache that onFriendsName replaces and onFriendUserInfo extends.
     * searchFriendsByName declares a local map of the same name taken from getFriendNameMap, so
     * its matching does not read this field.
     */
    private Map<Long, String> friendNameMap = new HashMap<Long, String>();
    /**
     * Uids that onFriendUserInfo is still waiting for. When the last one is removed, the animator
     * switches to its content view.
     */
    private List<Long> uidWaitingList = new LinkedList<Long>();
    /**
     * Reused by every search and cleared at the start of each one, so matches from a previous
     * query never carry over. Being a set, it holds each matched uid once.
     */
    private Set<Long> mSearchResultSet = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model must be set here because onResume, fillInfo and the search methods dereference
        // it without a null check.
        mRelationModel = GlobalAppManager.getModel(RelationModel.class);
        mRelationModel.queryFriendsName();
        // Paired with removeObserver in onDestroy, so the observer stays registered across view
        // recreation.
        NotificationCenter.INSTANCE.addObserver(this);
    }

    private MFEditText mEditSearchLocal;
    private LoadingAnimator mAnimator;
    private ListView mListSearchResult;
    private LocalSearchFriendsAdapter mLocalSearchFriendAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_friend_list, container, false);
        lvFriend = (ExpandableListView) contentView.findViewById(R.id.exlist_friends);
        // The adapter is kept in a field for fillInfo and onDestroy. fillInfo therefore depends on
        // onCreateView having run first.
        expandableFriendAdapter = new ExpandableFriendAdapter(getActivity());
        lvFriend.setAdapter(expandableFriendAdapter);
        emptyView = (EmptyView) contentView.findViewById(R.id.view_empty);

        // The result list is built in code rather than inflated. It becomes the animator's content
        // view through createContentView below.
        mListSearchResult = new ListView(getActivity());
        mListSearchResult.setDivider(null);
        mListSearchResult.setSelector(R.drawable.common_empty_list_selector);
        mListSearchResult.setCacheColorHint(0);

        mLocalSearchFriendAdapter = LocalSearchFriendsAdapter.createInstance(getActivity());
        mListSearchResult.setAdapter(mLocalSearchFriendAdapter);
        mAnimator = (LoadingAnimator) contentView.findViewById(R.id.la_animator);

        mAnimator.setViewFactory(new CommonViewFactory(getActivity()) {
            @Override
            protected View createFailureView(Context context) {
                // Built once and cached in failureView, so repeated showFailure calls reuse the
                // view with its relabelled retry and message texts.
                if (failureView == null) {
                    failureView = super.createFailureView(context);
                    ((TextView) failureView.findViewById(R.id.mainListFailureReload)).setText(R.string.common_research);
                    ((TextView) failureView.findViewById(R.id.tv_show_failure)).setText(R.string.common_search_failure);
                }
                return failureView;
            }

            @Override
            protected View createEmptyView(Context context) {
                if (emptyResultView == null) {
                    // Inflated without a parent and cached like the failure view. Its action
                    // button is hidden, leaving only the no-match tip.
                    emptyResultView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, null);
                    ((TextView) emptyResultView.findViewById(R.id.tv_empty_tip)).setText(R.string.search_friend_empty);
                    emptyResultView.findViewById(R.id.btn_empty_action).setVisibility(View.GONE);
                }
                return emptyResultView;
            }

            @Override
            protected View createContentView(Context context) {
                return mListSearchResult;
            }

            @Override
            protected void reload() {
                // The retry on the failure view reruns the search with whatever text is in the box
                // at that moment.
                searchFriendsByName(mEditSearchLocal.getText().toString());
            }
        });

        mEditSearchLocal = (MFEditText) contentView.findViewById(R.id.main_search_input);
        mEditSearchLocal.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning false leaves the
                // action unconsumed, so the widget's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchName = v.getText().toString();
                    searchFriendsByName(searchName);
                    ImeUtil.hideIME(getActivity());
                }
                return false;
            }
        });

        mEditSearchLocal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editableStr = editable.toString();
                // Previous results are dropped on every edit, before deciding what to show for the
                // new text.
                if (mLocalSearchFriendAdapter != null && mLocalSearchFriendAdapter.getCount() != 0) {
                    mLocalSearchFriendAdapter.clearItemDatas();
                }
                // Empty text restores the grouped list. Any other text hides it and searches on
                // every change: typing "ab" runs a search for "a" and then one for "ab".
                if (editableStr.isEmpty()) {
                    mAnimator.setVisibility(View.GONE);
                    lvFriend.setVisibility(View.VISIBLE);
                    ImeUtil.hideIME(getActivity());
                } else {
                    mAnimator.setVisibility(View.VISIBLE);
                    // Content is shown first, and searchFriendsByName then switches the animator
                    // to loading, failure, empty or content.
                    mAnimator.showContent();
                    lvFriend.setVisibility(View.GONE);
                    searchFriendsByName(editableStr);
                }
            }
        });

        contentView.findViewById(R.id.ffl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputStr = mEditSearchLocal.getText().toString();
                searchFriendsByName(inputStr);
                ImeUtil.hideIME(getActivity());
            }
        });

        lvFriend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching either list hides an open keyboard. Returning false leaves the touch to
                // the list, so scrolling and item clicks still work.
                if (ImeUtil.isShow(v.getContext())) {
                    ImeUtil.hideIME(MsgFriendsFragment.this.mEditSearchLocal);
                }
                return false;
            }
        });

        mListSearchResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ImeUtil.isShow(v.getContext())) {
                    ImeUtil.hideIME(MsgFriendsFragment.this.mEditSearchLocal);
                }
                return false;
            }
        });

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // fillInfo shows the groups the model holds at this moment. onReleationFriends calls
        // fillInfo again when that event arrives.
        mRelationModel.updateFriendList();
        fillInfo();
    }

    private ExpandableFriendAdapter expandableFriendAdapter;

    private void fillInfo() {
        Map<Integer, FriendGroup> friendsMap = mRelationModel.getGroupFriends();
        // With no groups, the empty view gets theme 1 and the adapter keeps whatever items it had
        // before.
        if (FP.empty(friendsMap)) {
            emptyView.changeEmptyTheme(1);
            return;
        }
        emptyView.setVisibility(View.GONE);
        // The map values are copied into a new list, so the adapter's order follows the map's
        // iteration order.
        expandableFriendAdapter.setItem(new ArrayList<FriendGroup>(friendsMap.values()));
    }

    @Override
    public void onDestroy() {
        NotificationCenter.INSTANCE.removeObserver(this);
        // The adapter is null if onCreateView never ran.
        if (expandableFriendAdapter != null) {
            expandableFriendAdapter.onDestroy();
        }
        super.onDestroy();
    }

    private View failureView;
    private View emptyResultView;

    private void searchFriendsByName(String name) {
        // An empty query, or no friend groups at all, returns to the grouped list instead of
        // searching.
        if (name.isEmpty() || FP.empty(mRelationModel.getGroupFriends())) {
            mAnimator.setVisibility(View.GONE);
            lvFriend.setVisibility(View.VISIBLE);
            ImeUtil.hideIME(getActivity());
            return;
        }

        Map<Long, String> friendNameMap = getFriendNameMap();
        // When no friend resolves to a User, the animator shows the failure view with its retry,
        // not the empty-result view.
        if (FP.empty(friendNameMap)) {
            mAnimator.showFailure();
            return;
        }

        mAnimator.showLoading();

        // Matching is a case-sensitive substring test. With nicknames {1:"Anna", 2:"Hannah"}, the
        // query "Ann" matches uid 1 only, because "Hannah" contains "ann" but not "Ann".
        mSearchResultSet.clear();
        List<Long> nameList = new ArrayList<>();
        nameList.addAll(friendNameMap.keySet());
        // The map size equals the size of the key list copied from it, so index i stays in range.
        int nameArraySize = friendNameMap.size();
        for (int i = 0; i < nameArraySize; i++) {
            Long uid = nameList.get(i);
            if (friendNameMap.get(uid).contains(name)) {
                mSearchResultSet.add(uid);
            }
        }

        // Matched uids are mapped back to the Friend objects held in the groups, for the result
        // adapter.
        List<Friend> friends = queryFriendsByUids(mSearchResultSet);
        if (FP.empty(friends)) {
            mAnimator.showEmpty();
        } else {
            mLocalSearchFriendAdapter.setItemDatas(friends);
            mAnimator.showContent();
        }
    }

    /**
     * Builds uid-to-nickname from the User records that the model resolves for every friend in
     * every group, and skips friends without a record. Keys come from user.uid. The method returns
     * null rather than an empty map when nothing resolves, or when the model or its group map is
     * null.
     */
    private Map<Long, String> getFriendNameMap() {
        if (mRelationModel == null) {
            return null;
        }

        Map<Long, String> map = null;
        Map<Integer, FriendGroup> friendGroupMap = mRelationModel.getGroupFriends();
        if (friendGroupMap != null) {
            Set<Map.Entry<Integer, FriendGroup>> friendSet = friendGroupMap.entrySet();
            if (friendSet != null && friendSet.size() > 0) {
                Iterator<Map.Entry<Integer, FriendGroup>> friendIterator = friendSet.iterator();
                if (friendIterator != null) {
                    map = new HashMap<>();
                    while (friendIterator.hasNext()) {
                        Map.Entry<Integer, FriendGroup> entry = friendIterator.next();
                        if (entry != null) {
                            FriendGroup group = entry.getValue();
                            if (group != null) {
                                List<Friend> friendList = group.getFriends();
                                if (friendList != null && friendList.size() > 0) {
                                    Iterator<Friend> iterator = friendList.iterator();
                                    if (iterator != null) {
                                        while (iterator != null && iterator.hasNext()) {
                                            Friend friend = iterator.next();
                                            if (friend != null) {
                                                User user = GlobalAppManager.getModel(RelationModel.class).getUser(friend.uid);
                                                if (user != null) {
                                                    map.put(user.uid, user.nickname);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        if (map != null && map.size() > 0) {
            return map;
        }
        return null;
    }

    /**
     * Flattens every group's friends, then for each requested uid keeps the first Friend with that
     * uid. A friend listed in two groups is therefore returned once. Result order follows the
     * set's iteration order, and the cost is the number of uids times the number of friends.
     */
    private List<Friend> queryFriendsByUids(Set<Long> uidSet) {
        List<Friend> friendList = new ArrayList<>();
        List<Friend> localList = new ArrayList<>();
        for (FriendGroup group : mRelationModel.getGroupFriends().values()) {
            friendList.addAll(group.friends);
        }
        for (Long uid : uidSet) {
            for (Friend friend : friendList) {
                if (friend.uid == uid) {
                    localList.add(friend);
                    break;
                }
            }
        }
        return localList;
    }

    @BusEvent
    public void onFriendUserInfo(RelationCallback_onFriendUserInfo_EventArgs arg) {
        // Only uids queued by onFriendsName that arrive with a non-null User are handled; all
        // other events are ignored.
        if (uidWaitingList.contains(arg.uid) && arg.user != null) {
            Set<Long> uidSet = new HashSet<>();
            uidSet.add(arg.uid);
            List<Friend> friends = queryFriendsByUids(uidSet);
            if (!FP.empty(friends)) {
                mLocalSearchFriendAdapter.addItemDatas(friends);
            }

            friendNameMap.put(arg.uid, arg.user.nickname);
            // The cast selects remove(Object) so the uid is removed by value; without it the long
            // would be treated as an index.
            uidWaitingList.remove((Long) arg.uid);
            if (FP.empty(uidWaitingList)) {
                mAnimator.showContent();
            }
        }
    }

    @BusEvent
    public void onReleationFriends(RelationCallback_onReleationFriends_EventArgs arg) {
        fillInfo();
    }

    /**
     * Replaces the waiting list and the name cache with the given set and map instead of merging
     * into them.
     */
    public void onFriendsName(Set<Long> uidSet, Map<Long, String> nameMap) {
        uidWaitingList.clear();
        uidWaitingList.addAll(uidSet);
        friendNameMap.clear();
        friendNameMap.putAll(nameMap);
    }

    private EventBinder mMsgFriendsFragmentSniperEventBinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding made in onViewCreated. The binder itself is kept for reuse.
        if (mMsgFriendsFragmentSniperEventBinder != null) {
            mMsgFriendsFragmentSniperEventBinder.unBindEvent();
        }
    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs evt) {
        fillInfo();
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs evt) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // One binder per fragment instance, created on first use and reused when the view is
        // created again.
        if (mMsgFriendsFragmentSniperEventBinder == null) {
            mMsgFriendsFragmentSniperEventBinder = new MsgFriendsFragment$$EventBinder();
        }
        // Bus events are bound before the superclass call, once the view exists, so handlers that
        // touch views find them set.
        mMsgFriendsFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);

    }
}
