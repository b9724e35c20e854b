/*
 * Keeps a local cache of the signed-in user's friends, blacklist and buddy groups, and forwards
 * buddy operations to the static ImUser and ImLogin calls of the IM SDK. Login registers this
 * object as an IM handler and requests the lists. Logout unregisters it and empties the cache.
 * Replies arrive through callbacks tagged with MessageHandler message numbers. onGetBuddyListRes
 * rebuilds the cache from scratch and publishes it to the IBuddyNotification observer taken from
 * NotificationCenter. Adding, deleting, blacklisting and unblocking do not edit the cache
 * directly; they issue a fresh queryBuddyList, and many other callbacks only log or do nothing.
 */
package com.duowan.yylove.yysdkpackage.im.contract.buddy;

import com.duowan.cydemex.yysdkpackage.im.contract.buddy.BuddyContract;

import com.duowan.cydemex.yysdkpackage.im.contract.buddy.BuddyGroup;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.im.mobile.ImHandler;
import com.im.outlet.ImModule;
import com.im.outlet.login.ImLogin;
import com.im.outlet.user.ImUser;
import com.im.outlet.user.ImUserHandler;
import com.im.protocol.base.ImUserInfo;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Silences the lint hint that suggests SparseArray for the Integer-keyed HashMap below.
 */
@SuppressLint("UseSparseArrays")
public class BuddyImpl extends ImUserHandler implements BuddyContract.IBuddy {

    private static final String TAG = "BuddyImpl";
    /**
     * Blacklisted uids from the last list response. This same set instance is also the
     * sortedBuddies of the group 0 entry, so inBlack and that group always see the same contents.
     */
    private Set<Long> mBlacks = new HashSet<Long>();
    /**
     * Union of the uids in every named group of the last list response. It stays empty before the
     * first response and after logout, so isFriend returns false then.
     */
    private Set<Long> mFriends = new HashSet<Long>();
    /**
     * Group id to group, rebuilt on each list response. Id 0 is reserved for the locally built
     * blacklist entry. The map is handed out by reference, so holders see later rebuilds and
     * clears.
     */
    private Map<Integer, BuddyGroup> mBuddyGroupMap = new HashMap<Integer, BuddyGroup>();
    /**
     * Request id for delBlackListBatch, post-incremented per call: the first unblock sends 0, the
     * next 1, and so on. Past Integer.MAX_VALUE it wraps to negative, as int arithmetic does.
     */
    private int mTaskId;

    public BuddyImpl(YYIm im, Looper looper) {
        super(looper);
    }

    /**
     * 登录Im需要回调，增加回调
     */

    @Override
    public void onImLoginIn() {
        // Registering before querying makes sure this object is already in the handler list when
        // the list replies come back.
        ImModule.addHandler(this);
        queryBuddyList();
    }

    /**
     * Im掉线需要回调，清除数据
     */

    @Override
    public void onImLoginOut() {
        // Unregistered first, so no late list reply refills the cache after it is cleared below.
        ImModule.removeHandler(this);
        clearData();
    }

    /**
     * Empties all three caches. Because the group 0 entry holds mBlacks itself, clearing mBlacks
     * also empties any copy of that group still held by an observer.
     */
    private void clearData() {
        mFriends.clear();
        mBlacks.clear();
        mBuddyGroupMap.clear();
    }

    @Override
    public void setOnlineStatus(byte value) {
        // Forwarded without checks; the meaning of the status byte is defined by the SDK.
        ImLogin.changeOnlineStatus(value);
    }

    @Override
    public void queryBuddyList() {
        // Sends four requests whose replies are handled independently. Only the buddy list (42006)
        // and add-me list (42020) replies change state or notify; the two result-list replies
        // below only log.
        MLog.info(TAG, "queryBuddyList");
        ImUser.getBuddyList();
        ImUser.getAddMeReqList();
        ImUser.getBuddiesAddMeResultlList();
        ImUser.getPeerHandleMyAddFriendReq();
    }


    @Override
    public void moveBuddyToBlack(long peerId) {
        MLog.info(TAG, "moveBuddyToBlack %s", peerId);
        // The cache is not touched here; the 42036 notification calls queryBuddyList to rebuild
        // it.
        ImUser.moveBuddyToBlackList(peerId);
    }


    @Override
    public void removeBuddy(long peerId, int grupId, boolean isLocal) {
        MLog.info(TAG, "removeBuddy %s", peerId);
        // Local cache stays as is until a 42024 reply with code 200 triggers a full refresh.
        ImUser.delBuddyEx(peerId, grupId, isLocal);
    }


    @Override
    public void queryUidFromImid(long imid) {
        MLog.info(TAG, "queryUidFromImid %s", imid);
        // The two extra search arguments are sent as empty strings. Replies come through 42005 or
        // 42016, and both are reported to the observer the same way.
        ImUser.asnySearchBuddy2(imid, "", "");
    }


    @Override
    public void updateMyBuddyVerify(int verify, int score, String key, String answer, boolean haveQuestion) {
        // Maps the verify code to one SDK setter: 1 need verify, 2 reject all, 3 score limit (uses
        // score), 4 question (uses key and answer). Any other value sends nothing.
        if (verify == 1) {
            ImUser.setAddBuddyNeedVerify();
        } else if (verify == 2) {
            ImUser.setAddBuddyReject();

        } else if (verify == 3) {
            ImUser.setAddBuddyScoreLimit(score);
        } else if (verify == 4) {
            // haveQuestion picks the variant that combines the question with manual verification;
            // otherwise the question alone is set.
            if (haveQuestion)
                ImUser.setAddBuddyQuestionLimitAndVerify(key, answer);
            else
                ImUser.setAddBuddyQuestionLimit(key, answer);
        }
    }

    @Override
    public void addBuddyByScore(long peerUid, String local, String peer) {
        ImUser.addBuddyByScoreVerify(peerUid, local, peer);
    }

    @Override
    public void addBuddyByQuestion(long peerUid, int score, String local) {
        ImUser.addBuddyByQuestion(peerUid, score, local);
    }

    @Override
    public void addBuddyByVerify(long peerUid, int verify, String question, String answer, String msg) {
        ImUser.addBuddyVerify(peerUid, verify, question, answer, msg);
    }

    @Override
    public void agreeAddBuddy(long peerUid, int newGroup, String localName, String reason, String transKey, boolean agree) {
        // The boolean is turned into the SDK's operation byte: agree sends 0, refuse sends 2.
        ImUser.opWaitCheckBud2(peerUid, newGroup, localName, reason, transKey, agree ? (byte) 0 : (byte) 2);
    }

    @Override
    public void queryUserVerify(long peerUid) {
        ImUser.getBuddyTacticsVerify(peerUid);
    }

    @Override
    public void queryBuddyVerify() {
        ImUser.getMyAddBuddyTactics();
    }

    @Override
    public void delFromBlack(long uid) {
        // Removes one uid through the batch call. The 42048 reply with code 200 refreshes the
        // list, and inBlack keeps returning true until then.
        ImUser.delBlackListBatch(mTaskId++, Collections.singleton(uid));
    }

    @Override
    public Map<Integer, BuddyGroup> getBuddyGroupMap() {
        // Returns the live internal map, not a copy. It is replaced in place on each list response
        // and emptied on logout.
        return mBuddyGroupMap;
    }


    /**
     * Handles the older search reply; 42016 below feeds the observer the same way.
     */
    @ImHandler.MessageHandler(message = 42005)
    @Override
    public void onSearchBuddyRes(int res, long peerUid, int reason, byte scoreLimit) {
        MLog.info(TAG, "onSearchBuddyRes searchRes %s,uid :%s", res, peerUid);
        getBuddyNotification().onSearchUidByImidRes(res, peerUid);
    }

    @Override
    public boolean inBlack(long uid) {
        // Answers from the cache only, so the result is only as fresh as the last 42006 reply.
        return mBlacks.contains(uid);
    }

    @Override
    public boolean isFriend(long uid) {
        return mFriends.contains(uid);
    }


    @ImHandler.MessageHandler(message = 42006)
    @Override
    public void onGetBuddyListRes(ArrayList<Long> buddys, ArrayList<Long> blacks, Map<Integer,
            ImUserInfo.ImUserBuddys> groups, Map<Integer, String> groupNames) {
        MLog.info(TAG, "onGetBuddyListRes %s ,%s", groups, groupNames);
        // Clearing first makes the rebuild replace the old state instead of merging into it, so
        // uids the server no longer returns drop out.
        clearData();
        // Iteration runs over groupNames, not groups. Example: names {1:"A"} and groups
        // {1:[10,11], 2:[12]} give one group 1 with {10,11}. mFriends becomes {10,11}, and uid 12
        // is neither grouped nor a friend.
        for (Map.Entry<Integer, String> entry : groupNames.entrySet()) {
            BuddyGroup buddyGroup = new BuddyGroup();
            buddyGroup.groupId = entry.getKey();
            buddyGroup.groupName = entry.getValue();
            // Each group gets its own set, so changing one group's members never affects
            // another's.
            buddyGroup.sortedBuddies = new HashSet<Long>();
            if (groups.containsKey(buddyGroup.groupId)) {
                buddyGroup.sortedBuddies.addAll(groups.get(buddyGroup.groupId).mBuddys);
                mFriends.addAll(groups.get(buddyGroup.groupId).mBuddys);
            }
            mBuddyGroupMap.put(buddyGroup.groupId, buddyGroup);
            if (MLog.isDebuggable()) {
                MLog.debug(TAG, "onGetBuddyListRes groupName %s ", buddyGroup.groupName);
            }
        }

        // mBlacks was just cleared, so after this it holds exactly the server's blacklist.
        mBlacks.addAll(blacks);
        BuddyGroup buddyGroup = new BuddyGroup();//黑名单
        buddyGroup.groupId = 0;
        buddyGroup.groupName = "黑名单";
        // Shares mBlacks by reference instead of copying it.
        buddyGroup.sortedBuddies = mBlacks;
        // Put after the loop, so a server group with id 0 would be overwritten by the blacklist
        // entry.
        mBuddyGroupMap.put(buddyGroup.groupId, buddyGroup);
        // Asks for online status of every friend just cached. The reply arrives as 42035 and is
        // forwarded as onBuddyStatus.
        ImUser.getBuddyOnlineStatus(mFriends);

        // Observers receive the live map, not a snapshot.
        getBuddyNotification().onBuddyGroup(this.mBuddyGroupMap);
    }

    @ImHandler.MessageHandler(message = 42007)
    @Override
    public void onRecvAddMeReq(long beAddUid, String nickName, String reason, String transcode) {
        MLog.info(TAG, "onRecvAddMeReq uid %s,nickname %s,transCode %s", beAddUid, nickName, transcode);
        getBuddyNotification().onAddBuddyReq(beAddUid, nickName, reason, transcode);
    }

    @ImHandler.MessageHandler(message = 42035)
    @Override
    public void onBuddyOnlineStatusList(Map<Long, Byte> statuslist, Map<Long, String> buddyClientVer) {
        MLog.info(TAG, "onBuddyOnlineStatusList %s , %s", statuslist, buddyClientVer);
        getBuddyNotification().onBuddyStatus(statuslist);
    }

    @ImHandler.MessageHandler(message = 42009)
    @Override
    public void onAddBuddyPeerRes(long buddyUid, byte reason, String msg) {
        // Only logs; the peer's answer to an add request is not forwarded.
        MLog.info(TAG, "onAddBuddyPeerRes uid %s,result %s", buddyUid, reason);
    }

    @ImHandler.MessageHandler(message = 42010)
    @Override
    public void onBuddyOnlineStatusChanged(long peerUid, byte status) {
        MLog.info(TAG, "onBuddyOnlineStatusChanged uid %s , onlineStatus %s", peerUid, status);
        getBuddyNotification().onBuddyStatusChange(peerUid, status);
    }


    @ImHandler.MessageHandler(message = 42008)
    @Override
    public void onGetBuddyCeLue(long peerUid, int ceLuecode, int reason, String localMsg) {
        // Logging only; the tactic code is not reported here.
        MLog.info(TAG, "onGetBuddyCeLue uid %s,celue %s", peerUid, ceLuecode);
    }

    @ImHandler.MessageHandler(message = 42011)
    @Override
    public void onGetBuddyTacticsVerifyRes(long peerUid, int tactics, int reason, String question, String answer,
                                           String msg) {
        MLog.info(TAG, "onGetBuddyTacticsVerifyRes tactics %s", tactics);
        // Only the question is forwarded; the answer and msg arguments are dropped.
        getBuddyNotification().onGetPeerBuddyVerifyRes(peerUid, tactics, reason, question);
    }

    @ImHandler.MessageHandler(message = 42015)
    @Override
    public void onReqAddBuddyByScoreRes(long peerUid, boolean ret, int score) {
        MLog.info(TAG, "onReqAddBuddyByScoreRes isOk %s ,score  %s", ret, score);
        // Reports a fixed 3, the same value updateMyBuddyVerify uses for the score-limit tactic;
        // the score argument is only logged.
        getBuddyNotification().onAddBuddyVerifyRes(3, ret);
    }

    @ImHandler.MessageHandler(message = 42030)
    @Override
    public void onReqAddBuddyByJiFenRes(long peerUid, boolean ret, int score) {
        MLog.info(TAG, "onReqAddBuddyByJiFenRes isOk %s ,score  %s", ret, score);
        // Same report as the 42015 handler, so the observer cannot tell which of the two replies
        // arrived.
        getBuddyNotification().onAddBuddyVerifyRes(3, ret);
    }

    @ImHandler.MessageHandler(message = 42016)
    @Override
    public void onSearchBuddyResVer2(int res, long peerUid, int reason, String imid, String name, int timestamp) {
        MLog.info(TAG, "onSearchBuddyResVer2 searchRes %s,uid :%s", res, peerUid);
        getBuddyNotification().onSearchUidByImidRes(res, peerUid);
    }

    @ImHandler.MessageHandler(message = 42018)
    @Override
    public void onAddBuddyRes(ImUserInfo.ImUserSimpleInfo simpleInfo, int group, int addRes, int addMsgSendRes, String questionMsg) {
        // simpleInfo is dereferenced without a check.
        MLog.info(TAG, "onAddBuddyRes %s,%s", simpleInfo.mNickname, questionMsg);
        // Notifies and then refreshes the whole list, whatever addRes and addMsgSendRes say.
        getBuddyNotification().onBuddyAdded(simpleInfo.mId, simpleInfo.mNickname);
        queryBuddyList();
    }

    @ImHandler.MessageHandler(message = 42022)
    @Override
    public void onAddFolderRes(int res, int groupid, String name) {
        MLog.info(TAG, "onAddFolderRes nickname %s ", name);
    }

    @ImHandler.MessageHandler(message = 42025)
    @Override
    public void onBuddyInfoChanged(ImUserInfo.Imbuddyinfo newFriendInfo) {

    }

    @ImHandler.MessageHandler(message = 42020)
    @Override
    public void onGetAddMeReqListRes(ArrayList<ImUserInfo.ClientWaitCheckIterm> addMeReqList) {
        MLog.info(TAG, "onGetAddMeReqListRes %s", addMeReqList);
        // Replays each stored request through the same observer call a live 42007 request uses.
        // Null items are skipped.
        for (ImUserInfo.ClientWaitCheckIterm item : addMeReqList) {
            if (item != null)
                getBuddyNotification().onAddBuddyReq(item.mPeerUid, item.mNickname,
                        item.mLeftMsg, item.mTransKey);
        }
    }

    @ImHandler.MessageHandler(message = 42034)
    @Override
    public void onBuddyPhotoInfoList(Map<Long, ImUserInfo.ImUserPhotoIterm> buddyListPhotoInfo, Map<Long,
            String> unreadVisitorCntInfo) {

    }

    @ImHandler.MessageHandler(message = 42033)
    @Override
    public void onBuddySimpleInfoList(Map<Long, ImUserInfo.ImUserSimpleInfoIterm> userInfoBulk, Map<Long, String> buddyDeleted) {

    }

    @ImHandler.MessageHandler(message = 42024)
    @Override
    public void onDeleteBuddyRes(int res, long buddyUid, int reason) {
        MLog.info(TAG, "onDeleteBuddyRes %s", res);
        // Only code 200 refreshes; any other code is logged and the cache is left as it was.
        if (res == 200) {
            queryBuddyList();
        }
    }

    @ImHandler.MessageHandler(message = 42032)
    @Override
    public void onBuddyImidList(Map<Long, Long> imidList, Map<Long, String> deletedBuddyList) {

    }

    @ImHandler.MessageHandler(message = 42017)
    @Override
    public void onAnswerByQuestionRes(long buddyUid, boolean ret) {
        MLog.info(TAG, "onAnswerByQuestionRes %s,%s", buddyUid, ret);
    }

    @ImHandler.MessageHandler(message = 42027)
    @Override
    public void onReqAddBuddyVerifyRes(int errno, long buddyUid, int reason, String errinfo, String question,
                                       String answer, int score) {
        MLog.info(TAG, "onReqAddBuddyVerifyRes resCode %s , buddyUid %s , question %s ", errno, buddyUid, errinfo);
        getBuddyNotification().onAddBuddyVerifyResult(errno, buddyUid, reason, errinfo, question, answer, score);
    }

    @ImHandler.MessageHandler(message = 42013)
    @Override
    public void onCheckScoreBeforeAddBuddyRes(long buddyUid, boolean ret, int score) {
        MLog.info(TAG, "onCheckScoreBeforeAddBuddyRes buddyUid %s ,isOk %s", buddyUid, ret);
    }

    @ImHandler.MessageHandler(message = 42028)
    @Override
    public void onCheckAnswreBeforeAddBuddyRes(long buddyUid, boolean ret, int ansError, String question, String
            leftMsg) {
        MLog.info(TAG, "onCheckAnswreBeforeAddBuddyRes isOk %s , buddyUid %s , question %s ", ret, buddyUid,
                question);
    }

    @ImHandler.MessageHandler(message = 42039)
    @Override
    public void onBuddyChannelInfoUpdate(long l, long l1, String s, String s1, String s2) {

    }

    @ImHandler.MessageHandler(message = 42029)
    @Override
    public void onReqAddBuddyByQuestionRes(long buddyUid, boolean ret, int errno, String followMsg, String
            transKey) {

        MLog.info(TAG, "onReqAddBuddyByQuestionRes isOk %s , buddyUid %s , question %s ,addFriendRes %s ", ret,
                buddyUid, followMsg, errno);
        // Unlike the score handlers, this forwards the server's errno rather than a fixed 3.
        getBuddyNotification().onAddBuddyVerifyRes(errno, ret);
    }

    @ImHandler.MessageHandler(message = 42014)
    @Override
    public void onReqAddBuddyByScoreVerifyRes(int res, long peerId, String followMsg, String transKey) {
        MLog.info(TAG, "onReqAddBuddyByScoreVerifyRes key %s ,peerId  %s", followMsg, peerId);
    }

    @ImHandler.MessageHandler(message = 42012)
    @Override
    public void onReqAddBuddyByOpRes(long buddyUid, boolean ret) {
        MLog.info(TAG, "onReqAddBuddyByOpRes buddyUid %s ,isOk %s", buddyUid, ret);
    }

    @ImHandler.MessageHandler(message = 42023)
    @Override
    public void onRemoveFolderRes(int res, int groupId) {

    }

    /**
     * Reply to one of the four queryBuddyList requests; only logged.
     */
    @ImHandler.MessageHandler(message = 42019)
    @Override
    public void onGetBuddiesAddMeResultlListRes(ArrayList<Long> buddyList) {
        MLog.info(TAG, "onGetBuddiesAddMeResultlListRes %s", buddyList);
    }

    /**
     * Reply to the last queryBuddyList request; only logged.
     */
    @ImHandler.MessageHandler(message = 42021)
    @Override
    public void onGetPeerHandleMyAddFriendReqRes(ArrayList<ImUserInfo.ClientPeerActionIterm> peerOps) {
        MLog.info(TAG, "onGetPeerHandleMyAddFriendReqRes peerOperationList %s ", peerOps);
    }

    @ImHandler.MessageHandler(message = 42001)
    @Override
    public void onGetUserDetailInfo(int res, ImUserInfo.ImUserDetailInfo userInfo) {

    }

    @ImHandler.MessageHandler(message = 42036)
    @Override
    public void onMoveBuddyToBackListNotify(long buddyUid, int res) {
        MLog.info(TAG, "onMoveBuddyToBackListNotify %s", buddyUid);
        // Refreshes whatever res holds, so a failed move still costs a full list query.
        queryBuddyList();
    }

    @ImHandler.MessageHandler(message = 42041)
    @Override
    public void onRemarkUpdate(int res, long buddyUid, int version, String remark) {

    }

    @ImHandler.MessageHandler(message = 42040)
    @Override
    public void onBuddyRemarkList(Map<Long, String> buddyRemarkList) {

    }

    @ImHandler.MessageHandler(message = 42038)
    @Override
    public void onBuddyChannelList(int i, ArrayList<ImUserInfo.ImChannelDataIterm> imChannelDataIterms) {

    }

    /**
     * Unlike most handlers here, this override has no MessageHandler annotation.
     */
    @Override
    public void onBuddyOnlineStatusListWithAppId(Map<Long, Byte> buddiesStatusMap, Map<Long, String> buddiesChInfoMap, Map<Long, Integer> buddiesProtocolTypeMap, Map<Long, Integer> buddiesAppIdMap) {

    }

    @ImHandler.MessageHandler(message = 42042)
    @Override
    public void onGetBuddyRemarkListByUids(Map<Long, String> buddyRemarkList) {

    }

    @ImHandler.MessageHandler(message = 42045)
    @Override
    public void onGetMyImIdRes(long imid) {

    }

    @ImHandler.MessageHandler(message = 42043)
    @Override
    public void onSetAddBuddyTacticResponse(int result, int celueCode, String question, String answer, int score, boolean needQuestionAnswer) {
        // Logging only. A new tactic reaches the observer only after queryBuddyVerify is called
        // and 42044 arrives.
        MLog.info(TAG, "onSetAddBuddyTacticResponse resCode %s , tactics %s , question %s ,answer %s ", result, celueCode, question, answer);
    }

    @ImHandler.MessageHandler(message = 42037)
    @Override
    public void onUpdateMyImPresenceForChannelRes(long l, String s, String s1, String s2) {

    }

    @ImHandler.MessageHandler(message = 42044)
    @Override
    public void onGetMyAddBuddyTacticResponse(int result, int celueCode, String question, String answer, int score, boolean haveQuestion) {
        MLog.info(TAG, "onGetMyAddBuddyTacticResponse resCode %s , tactics %s , question %s ,answer %s ", result, celueCode, question, answer);
        // The server's tactic code is passed through as-is; it is not mapped back to the 1–4
        // values of updateMyBuddyVerify.
        getBuddyNotification().onMyBuddyVerify(celueCode, score, question, answer, haveQuestion);
    }

    @ImHandler.MessageHandler(message = 42049)
    @Override
    public void onDelFromBackListNotify(long buddyUid, int res) {

    }

    @ImHandler.MessageHandler(message = 42048)
    @Override
    public void onImDelBlackListBatchRes(int res, int expId) {
        MLog.info(TAG, "onImDelBlackListBatchRes %s", res);
        // Success refreshes the whole list so mBlacks and the group 0 entry drop the removed uid;
        // the expId is not matched against mTaskId.
        if (res == 200) {
            queryBuddyList();
        }
    }

    @ImHandler.MessageHandler(message = 42050)
    @Override
    public void onIsInBlackListRes(int expid, int res, long buddyUid, boolean isInBlackList) {

    }

    @ImHandler.MessageHandler(message = 42047)
    @Override
    public void onImGetBlackListBatchRes(int res, int version, ArrayList<Long> buddyUids) {

    }

    @ImHandler.MessageHandler(message = 42052)
    @Override
    public void onImGetNearbyUserRes(int i, int i1, int i2, Collection<ImUserInfo.ImUserLocationInfo> imUserLocations) {

    }

    @ImHandler.MessageHandler(message = 42046)
    @Override
    public void onImGetSmsVerifyCodeRes(int res, int unusedMsgLen) {

    }

    @ImHandler.MessageHandler(message = 42051)
    @Override
    public void onImDeleteMyLocationRes(int res) {

    }

    @ImHandler.MessageHandler(message = 42053)
    @Override
    public void onImGetUserLocationRes(int i, Collection<ImUserInfo.ImUserLocationInfo> imUserLocations) {

    }

    @ImHandler.MessageHandler(message = 42054)
    @Override
    public void onImGetUserLinkStateRes(int i, Map<Long, ImUserInfo.ImUserChannelInfo> imUserChannelInfoMap, String clientVersion) {

    }

    @ImHandler.MessageHandler(message = 42056)
    @Override
    public void onImGetMyMsgNotifySettingsRes(int i, long l, int i1, Map<Integer, Byte> settings) {

    }

    @ImHandler.MessageHandler(message = 42057)
    @Override
    public void onImSetMyMsgNotifySettingsRes(int i, long l, int i1) {

    }

    @ImHandler.MessageHandler(message = 42055)
    @Override
    public void onImUserLinkStateNotify(Map<Long, ImUserInfo.ImUserChannelInfo> imUserChannelInfoMap, String clientVersion) {

    }

    @ImHandler.MessageHandler(message = 42058)
    @Override
    public void onIsInBlackListBatchRes(int expId, int res, Collection<Long> uids) {

    }

    /**
     * This and the remaining overrides have no MessageHandler annotation and empty bodies.
     */
    @Override
    public void onImUpdateLbsSettingRes(int i) {

    }

    @Override
    public void onImGetLbsSettingRes(int i, byte b) {

    }

    @Override
    public void onImUserVipInfoChange(long l, ImUserInfo.ImUserVipInfo imUserVipInfo) {

    }

    @Override
    public void onImGrpUserVipInfoChange(long l, ImUserInfo.ImUserVipInfo imUserVipInfo) {

    }

    @Override
    public void onImIsNewCreateUserRes(int i, int i1, Map<Integer, String> map) {

    }

    private BuddyContract.IBuddyNotification getBuddyNotification() {
        // The observer is looked up again on every call, so each notification goes to whichever
        // observer is registered at that moment.
        return NotificationCenter.INSTANCE.getObserver(BuddyContract.IBuddyNotification.class);
    }

}
