/*
 * Declares the buddy, black-list, remark, location and notify-setting callbacks as abstract
 * methods, each marked with the message id ImHandler routes by. A concrete subclass only overrides
 * them: ImHandler's lookup walks up to this class and finds the marked abstract declaration, and
 * Method.invoke dispatches to the override, so the override needs no mark of its own. A message's
 * Object[] must match the parameter list in count and, after unboxing, in type. A mismatch is
 * logged and dropped, while an exception thrown by the override is rethrown as a RuntimeException.
 */
package com.im.outlet.user;

import android.os.Looper;

import com.im.mobile.ImHandler;
import com.im.protocol.base.ImUserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * The IM user (buddy) callbacks: ImHandlerMgr hands each buddy event to the method that carries
 * its message id. A handler registers itself with ImModule.addHandler.
 */
public abstract class ImUserHandler extends ImHandler {

    /**
     * Every callback runs on this looper's thread; the reflective lookup runs once per concrete
     * class, at its first message, and is then cached.
     */
    public ImUserHandler(Looper looper) {
        super(looper);
    }

    /**
     * A message 42005 needs Object[]{Integer, Long, Integer, Byte}: reflection only unboxes and
     * widens, so an Integer for the byte scoreLimit fails with IllegalArgumentException and the
     * callback is skipped.
     */
    @MessageHandler(message = 42005)
    public abstract void onSearchBuddyRes(int res, long peerUid, int reason, byte scoreLimit);

    /**
     * Generic types are erased at invoke, so any ArrayList or Map passes the check; wrong element
     * types show only when the override reads them, and that ClassCastException comes back as a
     * RuntimeException.
     */
    @MessageHandler(message = 42006)
    public abstract void onGetBuddyListRes(ArrayList<Long> buddys, ArrayList<Long> blacks, Map<Integer, ImUserInfo.ImUserBuddys> groups, Map<Integer, String> groupNames);

    @MessageHandler(message = 42007)
    public abstract void onRecvAddMeReq(long beAddUid, String nickName, String reason, String transcode);

    @MessageHandler(message = 42035)
    public abstract void onBuddyOnlineStatusList(Map<Long, Byte> statuslist, Map<Long, String> buddyClientVer);

    @MessageHandler(message = 42009)
    public abstract void onAddBuddyPeerRes(long buddyUid, byte reason, String msg);

    /**
     * A null for a primitive parameter such as status fails like a wrong type and is logged, while
     * a null map, list or string passes through to the override.
     */
    @MessageHandler(message = 42010)
    public abstract void onBuddyOnlineStatusChanged(long peerUid, byte status);

    @MessageHandler(message = 42008)
    public abstract void onGetBuddyCeLue(long peerUid, int ceLuecode, int reason, String localMsg);

    @MessageHandler(message = 42011)
    public abstract void onGetBuddyTacticsVerifyRes(long peerUid, int tactics, int reason, String question, String answer, String msg);

    @MessageHandler(message = 42015)
    public abstract void onReqAddBuddyByScoreRes(long peerUid, boolean ret, int score);

    @MessageHandler(message = 42030)
    public abstract void onReqAddBuddyByJiFenRes(long peerUid, boolean ret, int score);

    @MessageHandler(message = 42016)
    public abstract void onSearchBuddyResVer2(int res, long peerUid, int reason, String imid, String name, int timestamp);

    @MessageHandler(message = 42018)
    public abstract void onAddBuddyRes(ImUserInfo.ImUserSimpleInfo simpleInfo, int group, int addRes, int addMsgSendRes, String questionMsg);

    /**
     * Arguments bind by position only, so the array must follow this signature's order whatever
     * the names.
     */
    @MessageHandler(message = 42022)
    public abstract void onAddFolderRes(int res, int groupid, String name);

    @MessageHandler(message = 42025)
    public abstract void onBuddyInfoChanged(ImUserInfo.Imbuddyinfo newFriendInfo);

    @MessageHandler(message = 42020)
    public abstract void onGetAddMeReqListRes(ArrayList<ImUserInfo.ClientWaitCheckIterm> addMeReqList);

    @MessageHandler(message = 42034)
    public abstract void onBuddyPhotoInfoList(Map<Long, ImUserInfo.ImUserPhotoIterm> buddyListPhotoInfo, Map<Long, String> unreadVisitorCntInfo);

    @MessageHandler(message = 42033)
    public abstract void onBuddySimpleInfoList(Map<Long, ImUserInfo.ImUserSimpleInfoIterm> userInfoBulk, Map<Long, String> buddyDeleted);

    @MessageHandler(message = 42024)
    public abstract void onDeleteBuddyRes(int res, long buddyUid, int reason);

    @MessageHandler(message = 42032)
    public abstract void onBuddyImidList(Map<Long, Long> imidList, Map<Long, String> deletedBuddyList);

    @MessageHandler(message = 42017)
    public abstract void onAnswerByQuestionRes(long buddyUid, boolean ret);

    @MessageHandler(message = 42027)
    public abstract void onReqAddBuddyVerifyRes(int errno, long buddyUid, int reason, String errinfo, String question, String answer, int score);

    @MessageHandler(message = 42013)
    public abstract void onCheckScoreBeforeAddBuddyRes(long buddyUid, boolean ret, int score);

    @MessageHandler(message = 42028)
    public abstract void onCheckAnswreBeforeAddBuddyRes(long buddyUid, boolean ret, int ansError, String question, String leftMsg);

    @MessageHandler(message = 42039)
    public abstract void onBuddyChannelInfoUpdate(long l, long l1, String s, String s1, String s2);

    @MessageHandler(message = 42029)
    public abstract void onReqAddBuddyByQuestionRes(long buddyUid, boolean ret, int errno, String followMsg, String transKey);

    @MessageHandler(message = 42014)
    public abstract void onReqAddBuddyByScoreVerifyRes(int res, long peerId, String followMsg, String transKey);

    @MessageHandler(message = 42012)
    public abstract void onReqAddBuddyByOpRes(long buddyUid, boolean ret);

    @MessageHandler(message = 42023)
    public abstract void onRemoveFolderRes(int res, int groupId);

    @MessageHandler(message = 42019)
    public abstract void onGetBuddiesAddMeResultlListRes(ArrayList<Long> buddyList);

    @MessageHandler(message = 42021)
    public abstract void onGetPeerHandleMyAddFriendReqRes(ArrayList<ImUserInfo.ClientPeerActionIterm> peerOps);

    /**
     * Each id here is on one method only; a subclass that marks another method with one of these
     * ids takes it over, because the lookup keeps the first declaration found from the most
     * derived class upward.
     */
    @MessageHandler(message = 42001)
    public abstract void onGetUserDetailInfo(int res, ImUserInfo.ImUserDetailInfo userInfo);

    @MessageHandler(message = 42036)
    public abstract void onMoveBuddyToBackListNotify(long buddyUid, int res);

    @MessageHandler(message = 42041)
    public abstract void onRemarkUpdate(int res, long buddyUid, int version, String remark);

    @MessageHandler(message = 42040)
    public abstract void onBuddyRemarkList(Map<Long, String> buddyRemarkList);

    @MessageHandler(message = 42038)
    public abstract void onBuddyChannelList(int i, ArrayList<ImUserInfo.ImChannelDataIterm> imChannelDataIterms);

    /**
     * Carries no message id, so canHandleMessage and handleMessage see it only if a subclass marks
     * its override with one.
     */
    public abstract void onBuddyOnlineStatusListWithAppId(Map<Long, Byte> buddiesStatusMap, Map<Long, String> buddiesChInfoMap, Map<Long, Integer> buddiesProtocolTypeMap, Map<Long, Integer> buddiesAppIdMap);

    @MessageHandler(message = 42042)
    public abstract void onGetBuddyRemarkListByUids(Map<Long, String> buddyRemarkList);

    @MessageHandler(message = 42045)
    public abstract void onGetMyImIdRes(long imid);

    @MessageHandler(message = 42043)
    public abstract void onSetAddBuddyTacticResponse(int result, int celueCode, String question, String answer, int score, boolean needQuestionAnswer);

    @MessageHandler(message = 42037)
    public abstract void onUpdateMyImPresenceForChannelRes(long l, String s, String s1, String s2);

    @MessageHandler(message = 42044)
    public abstract void onGetMyAddBuddyTacticResponse(int result, int celueCode, String question, String answer, int score, boolean haveQuestion);

    @MessageHandler(message = 42049)
    public abstract void onDelFromBackListNotify(long buddyUid, int res);

    @MessageHandler(message = 42048)
    public abstract void onImDelBlackListBatchRes(int res, int expId);

    @MessageHandler(message = 42050)
    public abstract void onIsInBlackListRes(int expid, int res, long buddyUid, boolean isInBlackList);

    @MessageHandler(message = 42047)
    public abstract void onImGetBlackListBatchRes(int res, int version, ArrayList<Long> buddyUids);

    @MessageHandler(message = 42052)
    public abstract void onImGetNearbyUserRes(int i, int i1, int i2, Collection<ImUserInfo.ImUserLocationInfo> imUserLocations);

    @MessageHandler(message = 42046)
    public abstract void onImGetSmsVerifyCodeRes(int res, int unusedMsgLen);

    @MessageHandler(message = 42051)
    public abstract void onImDeleteMyLocationRes(int res);

    @MessageHandler(message = 42053)
    public abstract void onImGetUserLocationRes(int i, Collection<ImUserInfo.ImUserLocationInfo> imUserLocations);

    @MessageHandler(message = 42054)
    public abstract void onImGetUserLinkStateRes(int i, Map<Long, ImUserInfo.ImUserChannelInfo> imUserChannelInfoMap, String clientVersion);

    @MessageHandler(message = 42056)
    public abstract void onImGetMyMsgNotifySettingsRes(int i, long l, int i1, Map<Integer, Byte> settings);

    @MessageHandler(message = 42057)
    public abstract void onImSetMyMsgNotifySettingsRes(int i, long l, int i1);

    @MessageHandler(message = 42055)
    public abstract void onImUserLinkStateNotify(Map<Long, ImUserInfo.ImUserChannelInfo> imUserChannelInfoMap, String clientVersion);

    /**
     * The declared type is Collection, so any list or set the message carries fits.
     */
    @MessageHandler(message = 42058)
    public abstract void onIsInBlackListBatchRes(int expId, int res, Collection<Long> uids);

    /**
     * Unmarked like onBuddyOnlineStatusListWithAppId, as are the four methods below; dispatch
     * reaches them only through a subclass's marked override.
     */
    public abstract void onImUpdateLbsSettingRes(int i);

    public abstract void onImGetLbsSettingRes(int i, byte b);

    public abstract void onImUserVipInfoChange(long l, ImUserInfo.ImUserVipInfo imUserVipInfo);

    public abstract void onImGrpUserVipInfoChange(long l, ImUserInfo.ImUserVipInfo imUserVipInfo);

    /**
     * Being abstract, it must still be implemented by every concrete subclass, though no id here
     * routes to it.
     */
    public abstract void onImIsNewCreateUserRes(int i, int i1, Map<Integer, String> map);
}
