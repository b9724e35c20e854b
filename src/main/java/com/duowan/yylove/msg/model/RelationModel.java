/*
 * Keeps the in-memory friend groups and pending friend-request messages for the IM buddy list, and
 * turns buddy SDK callbacks into RxBus events for the UI. Friend groups arrive through
 * onGroupFriends, which carries each friend's online flag over from the previous list. Status
 * callbacks then re-sort each group so online friends come first, and rebuild the groupId map that
 * getGroupFriends returns. Requests, agreements, blacklist moves and verification go out through
 * YYIm's buddy API, and their results come back through the IBuddyNotification methods, which
 * write to RepositoryManager and post result events. onCreate has to run first: it looks up
 * MsgModel, registers with NotificationCenter and binds the bus handlers.
 */
package com.duowan.yylove.msg.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.cydemex.DbBeanBase64Manager;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.msg.bean.FriendGroup;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.bean.User;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onAllFriendMessage_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onGroupFriends_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onImMyBuddyVerifyAck_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onNewFriendMessage_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onRefreshFriendMessage_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onReleationFriends_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onSearchUidByImidRes_EventArgs;
import com.duowan.cydemex.msg.repository.Friend;
import com.duowan.cydemex.msg.repository.FriendMessage;
import com.duowan.yylove.msg.repository.RepositoryManager;
import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs;
import com.duowan.cydemex.person.event.RequestAddFriendCallback_OnVerifyResp_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.cydemex.yysdkpackage.im.contract.buddy.BuddyContract;
import com.duowan.cydemex.yysdkpackage.im.contract.buddy.BuddyGroup;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class RelationModel extends VLModel implements BuddyContract.IBuddyNotification, NativeMapModelCallback.QueryInitInfoNotificationCallback, EventCompat {

    private static final String TAG = "RelationModel";

    /**
     * Holds the groups from the last onGroupFriends event. The synchronized wrapper is only the
     * starting value; each update replaces it with the event's own list, so later reads use that
     * list as given.
     */
    private List<FriendGroup> mGroupFriendsList = Collections.synchronizedList(new ArrayList<FriendGroup>());
    /**
     * Friend-request messages from the last onAllFriendMessage event, with blacklisted senders
     * removed. It is null until that event arrives, and the bulk ignore and delete methods do
     * nothing while it is null.
     */
    private List<FriendMessage> mAllFriendMsg;

    /**
     * Maps groupId to group. It is rebuilt from mGroupFriendsList on every updateBuddyStatus call
     * and is empty until the first call.
     */
    private Map<Integer, FriendGroup> mFriendGroupMap = new HashMap<>(5);
    private MsgModel msgModel;

    /**
     * SharedPreferences file name and key prefix for the online-visibility setting. onlineKey
     * appends the logged-in uid, so each account keeps its own value.
     */
    private static final String ONLINE_NAME = "onlineName";
    private static final String ONLINE_KEY = "onlineKey";

    //接受到服务器的通知，获取用户的基本信息，如果是好友，保存他的信息到好友列表用于展示
    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs event) {
        if (event.personBaseInfo != null) {
            saveUser(event.personBaseInfo.uid);
        }
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs event) {
        // Unlike onPersonBaseInfo, the full-info event is used only when its response code is
        // kRespOK.
        if (event.personInfo != null && event.code == Types.TResponseCode.kRespOK) {
            saveUser(event.personInfo.uid);
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // msgModel is read by onAddBuddyReq and onBuddyAdded, so those callbacks rely on onCreate
        // having run.
        msgModel = GlobalAppManager.getModel(MsgModel.class);
        NotificationCenter.INSTANCE.addObserver(this);

        // Binds the four @BusEvent handlers through RelationModel$$EventBinder.
        onEventBind();
    }

    @Override
    public void onQueryInitInfoNotification() {
        MLog.debug(TAG, "onQueryInitInfoNotification called");
        // Re-requests the friend groups from the repository, then sends the stored visibility
        // setting to the IM server, so the server state follows the user's last choice (online by
        // default).
        updateFriendList();
        setOnlineStates(getOnlineStates());
    }

    public void saveOnlineStates(boolean onlineStates) {
        // apply writes in the background. The key includes the current login uid, so the value
        // belongs to whichever account is logged in at the time of the call.
        SharedPreferences sp = GlobalAppManager.application().getSharedPreferences(ONLINE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(onlineKey(), onlineStates);
        editor.apply();
    }

    public boolean getOnlineStates() {
        SharedPreferences mSharedPreferences = GlobalAppManager.application().getSharedPreferences(ONLINE_NAME, Context.MODE_PRIVATE);
        // Defaults to true (visible online) when the current account has never saved a value.
        boolean onlineStates = mSharedPreferences.getBoolean(onlineKey(), true);

        return onlineStates;
    }

    public void ignoreAllAddFriendsMsg() {
        if (mAllFriendMsg != null) {
            // Each ignore sends a declined agreement to the server and marks the message ignored
            // in the repository. The list is then re-queried from the repository.
            for (FriendMessage fm : mAllFriendMsg) {
                ignoreFriend(fm);
            }
            queryFriendMessageList();
        }
    }

    public void deleteAllAddFriendsMsg() {
        if (mAllFriendMsg != null) {
            // Deletes the whole cached list in one repository call, then re-queries it.
            RepositoryManager.instance().deleteAddFriendMsg(mAllFriendMsg);
            queryFriendMessageList();
        }
    }

    /**
     * 忽略好友申请
     */
    public void ignoreFriend(FriendMessage message) {
        // Ignoring is sent as agreeAddBuddy into group 1 with accepted=false, which is the same
        // call agreeFriend makes with accepted=true.
        agreeAddFriend(message.getUid(), 1, message.getNickname(), message.getInfo(), message.getInviteCode(), false);

        String id = message.getId();
        // Here the repository gets the message id in its DbBeanBase64Manager-encoded form, while
        // agreeFriend marks by plain uid.
        String mi = DbBeanBase64Manager.instance.encryptStringFiled(id);
        RepositoryManager.instance().markFriendMsgIgnore(mi);
    }

    public void agreeFriend(FriendMessage message) {
        agreeAddFriend(message.getUid(), 1, message.getNickname(), message.getInfo(), message.getInviteCode(), true);
        RepositoryManager.instance().markFriendMsgAgree(message.getUid());
    }

    public void agreeAddFriend(long uid, int groupId, String nickname, String memo, String invitecode, boolean accepted) {
        MLog.info(this, "agreeAddFriend,%d", uid);
        YYIm.getInstance().getBuddy().agreeAddBuddy(uid, groupId, nickname, memo, invitecode, accepted);
    }

    /**
     * The operations handled by operateRelation.
     */
    public enum OperateType {
        ADDBLACK, REMOVEBLACK, REMOVEFRIEND,
    }

    @BusEvent
    public void onGroupFriends(RelationCallback_onGroupFriends_EventArgs event) {
        MLog.info("test_online", "onGroupFriends event.");
        onGroupFriendsChange(event.friendsListGroup);
    }

    private void onGroupFriendsChange(List<FriendGroup> friendsListGroup) {
        // Online flags are carried over only when both the old and the new list are non-empty.
        // Otherwise the new list simply replaces the old one.
        if (mGroupFriendsList != null && mGroupFriendsList.size() > 0
                && friendsListGroup != null && friendsListGroup.size() > 0) {

            if (MLog.isDebuggable()) {
                for (FriendGroup resp : mGroupFriendsList) {
                    MLog.debug("old  groups : %s", resp.toString());
                }
                for (FriendGroup resp : friendsListGroup) {
                    MLog.debug("new  groups : %s", resp.toString());
                }
            }

            // Only group 1 is examined, and if several groups had id 1 the last one wins. Online
            // flags in other groups are not carried over.
            List<Friend> oldFriends = null;
            for (FriendGroup resp : mGroupFriendsList) {
                if (resp.getGroupId() == 1) {
                    oldFriends = resp.getFriends();
                }
            }

            List<Friend> newFriends = null;
            for (FriendGroup resp : friendsListGroup) {
                if (resp.getGroupId() == 1) {
                    newFriends = resp.getFriends();
                }
            }

            /*
            * 把旧列表里的在线状态带到新列表里
            * */
            if (oldFriends != null && newFriends != null) {
                // Nested scan costing new × old comparisons. Each new friend takes the isOnline
                // value of the first old friend with the same uid, and new friends with no match
                // keep the flag they arrived with. Example: old [A online, B offline] and new [B,
                // C] give B offline and leave C as it came.
                for (Friend friend : newFriends) {
                    if (friend != null) {
                        for (Friend friend1 : oldFriends) {
                            if (friend1 != null) {
                                if (friend.uid == friend1.uid) {
                                    friend.setIsOnline(friend1.isOnline());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The new list replaces the old one in every case, including an empty or null list.
        // mFriendGroupMap is not rebuilt here; it changes only on the next updateBuddyStatus call.
        mGroupFriendsList = friendsListGroup;
    }

    public void saveUser(long uid) {
        // isFriend asks the IM buddy SDK, not the cached group list.
        if (isFriend(uid)) {
            RepositoryManager.instance().saveUser(uid);
        }
    }

    @BusEvent
    public void onAllFriendMessage(RelationCallback_onAllFriendMessage_EventArgs event) {
        MLog.info(this, "onAllFriendMessage,unreadCount:%d,size:%d", event.unReadFriendMsgCount, event.friendMessages.size());
        // Removes blacklisted senders from the event's list in place. i-- keeps the index on the
        // element that slid into the removed slot. Example: for [A, B(black), C], at i=1 B is
        // removed, i returns to 1, and C is checked next.
        for (int i = 0; i < event.friendMessages.size(); i++) {
            if (isInBlack(event.friendMessages.get(i).getUid())) {
                event.friendMessages.remove(i--);
            }
        }
        // Keeps the filtered list, then posts it in a refresh event and posts a recent-message
        // refresh.
        mAllFriendMsg = event.friendMessages;
        RxBus.getDefault().post(new RelationCallback_onRefreshFriendMessage_EventArgs(mAllFriendMsg));
        onUpdateRecentMessageNotification();
    }

    public Map<Integer, String> getAllGroups() {
        // If two groups share a groupId, the name of the later group in list order is kept.
        Map<Integer, String> integerStringMap = new HashMap<>();
        for (FriendGroup friendGroup : mGroupFriendsList) {
            integerStringMap.put(friendGroup.groupId, friendGroup.groupName);
        }
        return integerStringMap;
    }

    public long getGroupIdFromUid(long uid) {
        // Returns -1 when no group contains the uid. Otherwise the first matching group in list
        // order wins.
        long groupId = -1;
        for (FriendGroup item : mGroupFriendsList) {
            if (item != null) {
                for (Friend friend : item.friends) {
                    if (friend.uid == uid) {
                        groupId = item.groupId;
                        return groupId;
                    }
                }
            }
        }

        return groupId;
    }

    /**
     * operat relation between user
     */
    public void operateRelation(long uid, OperateType operateType) {
        // Looked up before any change, because REMOVEFRIEND needs the friend's current group. For
        // a uid in no cached group it is -1.
        int groupId = (int) getGroupIdFromUid(uid);
        switch (operateType) {
            case ADDBLACK:
                YYIm.getInstance().getBuddy().moveBuddyToBlack(uid);
                break;
            case REMOVEFRIEND: //remove friend
                YYIm.getInstance().getBuddy().removeBuddy(uid, groupId, true);
                // The cache is edited right away. updateBuddyStatus(-1, null) then re-sorts the
                // groups, rebuilds mFriendGroupMap from the edited list and posts
                // onReleationFriends.
                removeFriendFromCache(uid,groupId);
                updateBuddyStatus(-1,null);
                break;
            case REMOVEBLACK:
                YYIm.getInstance().getBuddy().delFromBlack(uid);
                break;

        }
    }

    /**
     *  从缓存好友列表中删除该好友
     */
    private void removeFriendFromCache(long uid, int groupId) {
        // Nothing to do when the cache is empty.
        if(FP.empty(mGroupFriendsList)){
            return;
        }
        FriendGroup fg = null;
        // If several groups share groupId, the last one is used. Within it, only the first friend
        // with the uid is removed.
        for(FriendGroup item : mGroupFriendsList){
            if(item.groupId == groupId){
                fg = item;
            }
        }
        if(fg != null && !FP.empty(fg.friends)){
            int index = -1;
            for(int i=0; i< fg.friends.size(); i++){
                if(fg.friends.get(i).uid == uid){
                    index = i;
                    break;
                }
            }
            if(index != -1){
                fg.friends.remove(index);
            }

        }
    }

    /**
     * IBuddy Notification
     */
    @Override
    public void onBuddyStatus(Map<Long, Byte> userOnlineStatus) {
        MLog.info(this, "onBuddyStatus");
        MLog.info("test_online", "onBuddyStatus map: %s", JsonHelper.toJson(userOnlineStatus));
        // Each entry runs a full updateBuddyStatus pass. A map of n uids therefore re-sorts every
        // group n times and posts n refresh events.
        for (Long uid : userOnlineStatus.keySet()) {
            updateBuddyStatus(uid, userOnlineStatus.get(uid));
        }
    }

    /**
     * result of querying the peer's buddy verify settings
     */
    @Override
    public void onGetPeerBuddyVerifyRes(long uid, int buddyVerifyType, long questionId, String question) {
        MLog.info(this, "-- onGetBuddyVerifyRes  --" + "BuddyVerifyType::" + buddyVerifyType + ";questionId::" + questionId + ";question::" + question);
        RxBus.getDefault().post(new GetBuddyVerifyCallback_OnVerify_EventArgs(uid, buddyVerifyType, questionId, question));
    }

    @Override
    public void onAddBuddyVerifyResult(int code, long uid, int verifyType, String question, String answer, String extendMsg, int channelId) {
        MLog.info(this, "-- onAddBuddyVerifyResult  --" + "resCode::" + code + ";buddyUid::" + uid + ";question::" + question);
        // Only uid, code and question are passed on; the other arguments are not forwarded.
        RxBus.getDefault().post(new RequestAddFriendCallback_OnVerifyResp_EventArgs(uid, code, question));
    }

    /**
     * query the peer's buddy verify settings
     */
    public void queryUserVerify(long uid) {
        MLog.info(this, "********************************queryUserVerify:");
        YYIm.getInstance().getBuddy().queryUserVerify(uid);
    }

    /**
     * add friend by answer question
     *
     * @param uid      friend's uid
     * @param question question
     * @param answer   answer
     * @param remark   remark name
     */
    public void addBuddyByVerify(long uid, String question, String answer, String remark) {
        MLog.info(this, "********************************addBuddyByVerify:");
        // Requests made this way always target group 1.
        YYIm.getInstance().getBuddy().addBuddyByVerify(uid, 1, question, answer, remark);
    }

    /**
     * add friend by answering the question with the given id
     */
    public void addBuddyByQuestion(long uid, int questionId, String answer) {
        MLog.info(this, "********************************addBuddyByQuestion:");
        YYIm.getInstance().getBuddy().addBuddyByQuestion(uid, questionId, answer);
    }

    public void addBuddyByScore(long uid, String extendMsg, String remark) {
        MLog.info(this, "********************************addBuddyByScore:");
        YYIm.getInstance().getBuddy().addBuddyByScore(uid, extendMsg, remark);
    }

    @Override
    public void onBuddyStatusChange(long uid, Byte status) {
        MLog.info(this, "onBuddyStatusChange,%d,%s", uid, status);
        updateBuddyStatus(uid, status);
    }

    private void updateBuddyStatus(long uid, Byte status) {
        MLog.info(this, "updateBuddyStatus uid %d", uid);
        // The map is cleared and refilled from mGroupFriendsList on each call, so groups that left
        // the list also leave the map.
        mFriendGroupMap.clear();
        for (FriendGroup friendGroup : mGroupFriendsList) {
            List<Friend> onlineList = new ArrayList<>();
            //在线

            for (Iterator<Friend> it = friendGroup.friends.iterator(); it.hasNext(); ) {
                Friend friend = it.next();
                if (uid == friend.uid) {
                    if (status == 2 || status == 1) {//下线
                        friend.setIsOnline(false);
                    } else {
                        friend.setIsOnline(true);
                        onlineList.add(friend);
                        it.remove();
                    }
                } else {
                    if (friend.isOnline()) {
                        onlineList.add(friend);
                        it.remove();
                    }
                }
            }

            // Inserting at index 0 keeps onlineList's order ahead of the remaining offline
            // friends.
            friendGroup.friends.addAll(0, onlineList);
            mFriendGroupMap.put(friendGroup.groupId, friendGroup);
        }
        // Posted only after every group is rebuilt, so listeners read a complete mFriendGroupMap.
        RxBus.getDefault().post(new RelationCallback_onReleationFriends_EventArgs());
    }

    /**
     * check buddy verify result
     */
    @Override
    public void onAddBuddyVerifyRes(int errorCode, boolean isSuccess) {
        MLog.info(this, "-- onAddBuddyVerifyRes tactics:%d, ok = %s --", errorCode, isSuccess);
        // Picks the tip string. Success gives the request-sent tip, and codes 3 and 303 each pick
        // their own tip. Every other failing code keeps the answer-error tip.
        int tipResId = R.string.person_addfriend_answererror;
        if (isSuccess) {
            tipResId = R.string.person_request_send;
        } else if (errorCode == 3) {
            tipResId = R.string.person_addfriend_experror;
        } else if (errorCode == 4) {
            // keeps the default tip
        } else if (errorCode == 303) {
            tipResId = R.string.person_addfriend_no_bind_phone;
        }
        RxBus.getDefault().post(new PersonCallback_OnRelationResponse_EventArgs(tipResId));
    }

    @Override
    public void onAddBuddyReq(long uid, String username, String remark, String invitecode) {
        MLog.info(this, "-- onAddBuddyResponseReq  --");
        // Builds an incoming request in normal state, shows it as a local notification, stores it,
        // and sets MsgModel's top uid to -1.
        FriendMessage msg = new FriendMessage();
        msg.setInfo(remark);
        msg.setUid(uid);
        msg.setStatus(FriendMessage.STATE_NORMAL);
        msg.setNickname(username);
        msg.setInviteCode(invitecode);
        msgModel.prePushToLocalNotification(msg);
        RepositoryManager.instance().saveFriendsMsg(msg);
        getModel(MsgModel.class).setTopMsgUid(-1);
    }

    @Override
    public void onBuddyAdded(long uid, String username) {
        MLog.info(this, "-- onBuddyAdded  --");
        EngagementModel engagementModel = getModel(EngagementModel.class);
        // In throw-thunder mode, stranger messages already exchanged with the new friend are
        // copied into the IM store through saveWhisperToIm.
        if (engagementModel.isThrowThunderMode()) {
            WhisperModel whisperModel = GlobalAppManager.getModel(WhisperModel.class);
            List<ImMessage> strangerMessage = whisperModel.getMessagesForUser(uid);
            RepositoryManager.instance().saveWhisperToIm(strangerMessage);
        }
        FriendMessage msg = new FriendMessage();
        msg.setUid(uid);
        msg.setStatus(FriendMessage.STATE_AGREE);
        msg.setNickname(username);
        // The agreed message gets chatType 6; onAddBuddyReq leaves chatType unset.
        msg.setChatType(6);
        msgModel.prePushToLocalNotification(msg);

        // The friend is stored with 1 as the second argument, whereas onMoveToBlack stores a
        // blacklisted uid with 0.
        RepositoryManager.instance().saveFriend(uid, 1);
        RepositoryManager.instance().saveFriendsMsg(msg);
        getModel(MsgModel.class).setTopMsgUid(-1);
        RxBus.getDefault().post(new UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs());
        onUpdateRecentMessageNotification();

        // The result events go out last, after the repository writes and the top and recent
        // refresh posts.
        RxBus.getDefault().post(new PersonCallback_OnRelationResponse_EventArgs(R.string.person_addfriend_accept));
        RxBus.getDefault().post(new RelationCallback_onNewFriendMessage_EventArgs(msg));
    }

    /**
     * check user accept receive friend request result
     */
    @Override
    public void onMyBuddyVerify(int verifyType, int questionId, String question, String answer, boolean isSuccess) {
        MLog.info(this, "-- onMyBuddyVerifyAck  --");
        RxBus.getDefault().post(new RelationCallback_onImMyBuddyVerifyAck_EventArgs(verifyType, questionId, question, answer, isSuccess));
    }

    /**
     * remove user from black list callback
     */
    public void onRemoveFromBlack(long uid, boolean isSuccess) {
        MLog.info(this, "onRemoveFromBlack,uid:%d,isSuccess:%b", uid, isSuccess);
        if (isSuccess) {
            // On success the uid is removed from the repository's friend store.
            RepositoryManager.instance().removeFriend(uid);
            RxBus.getDefault().post(new PersonCallback_OnRelationResponse_EventArgs(R.string.person_remove_black_success));
        } else {
            RxBus.getDefault().post(new PersonCallback_OnRelationResponse_EventArgs(R.string.person_add_black_failed));
        }
    }

    /**
     * move user to black list callback
     */
    public void onMoveToBlack(long uid, boolean isSuccess) {
        MLog.info(this, "onMoveToBlack,uid:%d,isSuccess:%b", uid, isSuccess);
        if (isSuccess) {
            // On success the uid is saved with 0, the same call onBuddyAdded makes with 1.
            RepositoryManager.instance().saveFriend(uid, 0);
            RxBus.getDefault().post(new PersonCallback_OnRelationResponse_EventArgs(R.string.person_add_black_success));
        } else {
            RxBus.getDefault().post(new PersonCallback_OnRelationResponse_EventArgs(R.string.person_add_black_failed));
        }
    }

    @Override
    public void onSearchUidByImidRes(final long imid, long uid) {
        MLog.info(this, "onSearchUidByImidRes");
        RxBus.getDefault().post(new RelationCallback_onSearchUidByImidRes_EventArgs(imid, uid));
    }

    /**
     * query im user info
     */
    public void queryUidFromImid(long imid) {
        YYIm.getInstance().getBuddy().queryUidFromImid(imid);
    }

    @Override
    public void onBuddyGroup(Map<Integer, BuddyGroup> map) {
        // The group map passed in is not read; the repository is queried for the groups instead.
        updateFriendList();
    }

    private void onUpdateRecentMessageNotification() {
        RxBus.getDefault().post(new UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs());
    }

    private String onlineKey() {
        // Example: for login uid 42 the key is onlineKey42.
        return ONLINE_KEY + LoginApi.INSTANCE.getUid();
    }

    public Map<Integer, FriendGroup> getGroupFriends() {
        // Returns the field itself, which only updateBuddyStatus fills.
        return mFriendGroupMap;
    }

    public int getUnreadNewFriendCount() {

        int count = RepositoryManager.instance().getUnReadFriendMsgCount();
        return count;
    }

    @Nullable
    public User getUser(long uid) {
        User user = RepositoryManager.instance().getUser(uid);
        return user;
    }

    public boolean isFriend(long uid) {
        return YYIm.getInstance().getBuddy().isFriend(uid);
    }

    public boolean isInBlack(long uid) {
        return YYIm.getInstance().getBuddy().inBlack(uid);
    }

    public void markAllAddFriendRequestsRead() {
        RepositoryManager.instance().markAllFriendMsgRead();
    }

    /**
     * asks the IM server to move the friend from the group it is in to the given one
     */
    public void moveGroup(long uid, long groupId) {
        // The source group comes from the cached groups, so it is -1 when the uid is in none of
        // them. The uid passes through NumberUtils.longToUint32ForCpp, and the cache is not
        // changed here.
        com.im.outlet.IImProtoMgr.instance().getChannel().sendRequest(new com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqMoveBuddyToFolder(com.im.base.NumberUtils.longToUint32ForCpp(uid), (int) getGroupIdFromUid(uid), (int) groupId));
    }

    public void queryFriendsName() {
        RepositoryManager.instance().queryFriendsName();
    }

    public void queryFriendMessageList() {
        RepositoryManager.instance().queryAllFriendMsg();
    }

    /**
     * check im show verify openned
     */
    public void queryMyBuddyVerify() {
        YYIm.getInstance().getBuddy().queryBuddyVerify();
    }

    /**
     * update my buddy verify info
     */
    public void updateMyBuddyVerify(int verifyType, int questionId, String question, String answer, boolean isNeedVerify) {
        YYIm.getInstance().getBuddy().updateMyBuddyVerify(verifyType, questionId, question, answer, isNeedVerify);
    }

    /**
     * set online/offline states
     */
    public void setOnlineStates(boolean isOnline) {
        // The mapping is inverted: visible online sends byte 0 and hidden sends byte 1.
        YYIm.getInstance().getBuddy().setOnlineStatus(!isOnline ? (byte) 1 : (byte) 0);
    }

    public void updateFriendList() {
        RepositoryManager.instance().getGroupFriends();
    }

    /************About Sniper************/

    private EventBinder mRelationModelSniperEventBinder;

    @Override
    public void onEventBind() {

        // The binder is created once and reused, so binding again after an unbind uses the same
        // instance.
        if (mRelationModelSniperEventBinder == null) {
            mRelationModelSniperEventBinder = new RelationModel$$EventBinder();
        }
        mRelationModelSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mRelationModelSniperEventBinder != null) {
            // Does nothing if onEventBind never ran.
            mRelationModelSniperEventBinder.unBindEvent();
        }
    }
}
