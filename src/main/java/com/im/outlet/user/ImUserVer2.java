/*
 * Turns user and buddy operations into protocol request objects and hands each one to the channel
 * held by the IImProtoMgr singleton. Each public static method builds one request, or one per
 * batch, and calls sendRequest on it without waiting for a reply. Long user ids are first
 * converted with NumberUtils.longToUint32ForCpp into the int form the request constructors take.
 * Only getUserDetailInfo checks that the manager and its channel exist. Every other method assumes
 * both are already set up and throws NullPointerException if either is missing.
 */
package com.im.outlet.user;

import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;
import com.im.base.PacketHelper;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.channel.uinfo.ImUserInfoRequest.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ImUserVer2 {
    public static void getUserDetailInfo(long uid) {
        // The manager is checked before the channel, because calling getChannel on a null instance
        // would throw. Either missing piece is logged under the "ImModule" tag, and the method
        // returns without sending anything.
        if (null == IImProtoMgr.instance()) {
            IMLog.warn("ImModule", "error im module null");
            return;
        }

        if (null == IImProtoMgr.instance().getChannel()) {
            IMLog.warn("ImModule", "error im channel null");
            return;
        }

        // The id is converted only after both checks pass, so an early return does no conversion
        // work.
        int duid = NumberUtils.longToUint32ForCpp(uid);
        ImReqGetUserDetailInfo ud = new ImReqGetUserDetailInfo(duid);


        IImProtoMgr.instance().getChannel().sendRequest(ud);
    }

    /**
     * Like every method below, this one calls getChannel on the singleton with no null check. The
     * IM module and its channel must be ready before it is called.
     */
    public static void asnySearchBuddy2(long uid, String uinverify, String unikname) {
        int duid = NumberUtils.longToUint32ForCpp(uid);
        ImReqAsnySearchBuddy2 as2 = new ImReqAsnySearchBuddy2(duid, uinverify, unikname);

        IImProtoMgr.instance().getChannel().sendRequest(as2);
    }

    public static void getBuddyTacticsVerify(long uid) {
        int duid = NumberUtils.longToUint32ForCpp(uid);
        ImReqGetBuddyTacticsVerify btv = new ImReqGetBuddyTacticsVerify(duid);

        IImProtoMgr.instance().getChannel().sendRequest(btv);
    }

    /**
     * The tactics code and verify text go into the request unchanged. Only the uid is converted.
     */
    public static void setAddBuddyInfo(long uid, int tactics, String verify) {
        int duid = NumberUtils.longToUint32ForCpp(uid);
        ImReqSetAddBuddyInfo baa = new ImReqSetAddBuddyInfo(duid, tactics, verify);

        IImProtoMgr.instance().getChannel().sendRequest(baa);
    }

    public static void addBuddyVerify(long uid, int tactics, String uinquestion, String uinanswer, String uinverify) {
        int duid = NumberUtils.longToUint32ForCpp(uid);
        ImReqAddBuddyVerify bah = new ImReqAddBuddyVerify(duid, tactics, uinquestion, uinanswer, uinverify);

        IImProtoMgr.instance().getChannel().sendRequest(bah);
    }

    /**
     * Takes no uid, so no conversion happens. The gatepoint value goes straight into the request.
     */
    public static void getSmsVerifyCode(int gatepoint) {
        ImReqGetSmsVerifyCode gsvc = new ImReqGetSmsVerifyCode(gatepoint);

        IImProtoMgr.instance().getChannel().sendRequest(gsvc);
    }

    /**
     * The uid and suid both identify users but are handled differently. Only uid is converted to
     * the 32-bit form, and suid stays a String inside the request.
     */
    public static void addBuddyVerify2(long uid, int avate, String savequestion, String saveanswer, String uinverify, boolean bopenvipflag, String suid) {
        int u32uid = NumberUtils.longToUint32ForCpp(uid);
        ImReqAddBuddyVerify2 abv2 = new ImReqAddBuddyVerify2(u32uid, avate, savequestion, saveanswer, uinverify, bopenvipflag, suid);

        IImProtoMgr.instance().getChannel().sendRequest(abv2);
    }

    /**
     * The byte flag goes into the request as given, with no range check here.
     */
    public static void opWaitCheckBud2(long uid, int uin_opfrdflag, String svquestion, String svanswer, String suinVerify, byte cSendSmsFlag) {
        int u32uid = NumberUtils.longToUint32ForCpp(uid);
        ImReqOpWaitCheckBud2 ocb2 = new ImReqOpWaitCheckBud2(u32uid, uin_opfrdflag, svquestion, svanswer, suinVerify, cSendSmsFlag);

        IImProtoMgr.instance().getChannel().sendRequest(ocb2);
    }
    /**
     * Only the converted uid goes into the request.
     */
    public static void checkScoreBeforeAddBuddy(long uid){
        int u32uid = NumberUtils.longToUint32ForCpp(uid);
        ImReqCheckScoreBeforeAddBuddy csbeforeaddpkt = new ImReqCheckScoreBeforeAddBuddy(u32uid);
        
        IImProtoMgr.instance().getChannel().sendRequest(csbeforeaddpkt);
    }


    /**
     * The two strings go into the request unchanged, with no empty or null check here.
     */
    public static void addBuddyByScoreVerify(long uid, String suinverify, String suserdataofsign) {
        int u32uid = NumberUtils.longToUint32ForCpp(uid);
        ImReqAddBuddyByScoreVerify addbybyscorepkt = new ImReqAddBuddyByScoreVerify(u32uid, suinverify, suserdataofsign);

        IImProtoMgr.instance().getChannel().sendRequest(addbybyscorepkt);
    }

    public static void getBuddyOnlineStatus(Collection<Long> uids) {
        // PacketHelper.subpackageUidCollection converts the uids and may split them into several
        // lists. The branches below depend on whether it returns null.
        final ArrayList<ArrayList<Integer>> list = PacketHelper.subpackageUidCollection(uids);
        if (null == list) {
            // When the helper returns null, one request with an empty id list is still sent. The
            // server therefore always receives at least one status request per call.
            ImReqGetBuddyOnlineStatus bos = new ImReqGetBuddyOnlineStatus(new ArrayList<Integer>());
            IImProtoMgr.instance().getChannel().sendRequest(bos);
        }
        else {
            // Each sub-list becomes its own request, so a large collection can produce several
            // packets. Their replies may need to be merged by whoever handles the response.
            for (final ArrayList<Integer> v : list) {
                ImReqGetBuddyOnlineStatus bos = new ImReqGetBuddyOnlineStatus(v);
                IImProtoMgr.instance().getChannel().sendRequest(bos);
            }
        }
    }
    
    /**
     * Only the uid is converted. The tactic code and answer go into the request as given.
     */
    public static void checkAnswreBeforeAddBuddy(long uid, int itactic, String sanswer){
        int u32uid = NumberUtils.longToUint32ForCpp(uid);
        ImReqCheckAnswreBeforeAddBuddy abvbyanspkg = new ImReqCheckAnswreBeforeAddBuddy(u32uid, itactic, sanswer);
        
        IImProtoMgr.instance().getChannel().sendRequest(abvbyanspkg);
    }

    /**
     * iResTick goes into the request as given. Only the uid is converted.
     */
    public static void addBuddyByQuestion(long uid, int iResTick, String suinanswer){
        int u32uid = NumberUtils.longToUint32ForCpp(uid);
        ImReqAddBuddyByQuestion abvbyqspkg = new ImReqAddBuddyByQuestion(u32uid, iResTick, suinanswer);
        
        IImProtoMgr.instance().getChannel().sendRequest(abvbyqspkg);
    }

    /**
     * delBuddyEx below takes extra type and notNotifyPeer options.
     */
    public static void delBuddy(long uid) {
        int duid = NumberUtils.longToUint32ForCpp(uid);
        ImReqDelBuddy bd = new ImReqDelBuddy(duid);

        IImProtoMgr.instance().getChannel().sendRequest(bd);
    }

    /**
     * The type and notNotifyPeer values go into the request as given. Only the uid is converted.
     */
    public static void delBuddyEx(long uid, int type, boolean notNotifyPeer) {
        int duid = NumberUtils.longToUint32ForCpp(uid);
        ImReqDelBuddyEx bd = new ImReqDelBuddyEx(duid, type, notNotifyPeer);

        IImProtoMgr.instance().getChannel().sendRequest(bd);
    }

    public static void moveBuddyToBlackList(long uid) {
        int duid = NumberUtils.longToUint32ForCpp(uid);
        ImReqMoveBuddyToBlackList mbtbl = new ImReqMoveBuddyToBlackList(duid);

        IImProtoMgr.instance().getChannel().sendRequest(mbtbl);
    }
    
    /**
     * Converts ids one by one into a list, so duplicates and caller order are kept. A null
     * collection throws NullPointerException at the loop.
     */
    public static void getBuddyChannelList(Collection<Long> vuid) {
        final ArrayList<Integer> vt = new ArrayList<Integer>();
        for (final Long i : vuid) {
            vt.add(NumberUtils.longToUint32ForCpp(i));
        }

        ImReqGetBuddyChannelList gbcl = new ImReqGetBuddyChannelList(vt);
        IImProtoMgr.instance().getChannel().sendRequest(gbcl);
    }

    /**
     * The three channel ids, sub, chl and top, are converted separately. They are passed
     * interleaved with their name and flag arguments in the order the constructor expects, with
     * chl going into the base slot.
     */
    public static void updateMyChannelInfo(long sub, String ssubname, String sfrdname, boolean sub_ntfsronoff, long chl, boolean base_ntfsronoff, long top) {
        int subNum = NumberUtils.longToUint32ForCpp(sub);
        int baseNum = NumberUtils.longToUint32ForCpp(chl);
        int topNum = NumberUtils.longToUint32ForCpp(top);
        ImReqUpdateMyChannelInfo umci = new ImReqUpdateMyChannelInfo(subNum, ssubname, sfrdname, sub_ntfsronoff, baseNum, base_ntfsronoff, topNum);

        IImProtoMgr.instance().getChannel().sendRequest(umci);
    }
    
    public static void updateMyRemark(long uid, String remark){
        int duid = NumberUtils.longToUint32ForCpp(uid);
        ImReqUpdateMyRemark upRemark = new ImReqUpdateMyRemark(duid, remark);

        IImProtoMgr.instance().getChannel().sendRequest(upRemark);
    }
    
    /**
     * Follows the same list-building pattern as getBuddyChannelList, and all ids go out in a
     * single request with no splitting.
     */
    public static void getBuddyRemarkListByUids(Collection<Long> vuid){
        final ArrayList<Integer> vt = new ArrayList<Integer>();
        for (final Long i : vuid) {
            vt.add(NumberUtils.longToUint32ForCpp(i));
        }
        
        ImReqGetBuddyRemarkByUids buddyRemarkByUids = new ImReqGetBuddyRemarkByUids(vt);
        IImProtoMgr.instance().getChannel().sendRequest(buddyRemarkByUids);
    }

    /**
     * This and the following set methods carry no uid. They send a request built only from the
     * given score, question and answer, or from no arguments at all.
     */
    public static void setAddBuddyNeedVerify() {
        ImReqSetAddBuddyNeedVerify anv = new ImReqSetAddBuddyNeedVerify();

        IImProtoMgr.instance().getChannel().sendRequest(anv);
    }

    public static void setAddBuddyScoreLimit(int score) {
        ImReqSetAddBuddyScoreLimit anv = new ImReqSetAddBuddyScoreLimit(score);

        IImProtoMgr.instance().getChannel().sendRequest(anv);
    }

    public static void setAddBuddyQuestionLimit(String question, String answer) {
        ImReqSetAddBuddyQuestionLimit anv = new ImReqSetAddBuddyQuestionLimit(question, answer);

        IImProtoMgr.instance().getChannel().sendRequest(anv);
    }

    public static void setAddBuddyQuestionLimitAndVerify(String question, String answer) {
        ImReqSetAddBuddyQuestionLimitAndVerify anv = new ImReqSetAddBuddyQuestionLimitAndVerify(question, answer);

        IImProtoMgr.instance().getChannel().sendRequest(anv);
    }

    public static void setAddBuddyReject() {
        ImReqSetRejectBeAdded anv = new ImReqSetRejectBeAdded();

        IImProtoMgr.instance().getChannel().sendRequest(anv);

    }

    public static void getMyAddBuddyTactics() {
        ImReqGetMyAddBuddyTactics anv = new ImReqGetMyAddBuddyTactics();

        IImProtoMgr.instance().getChannel().sendRequest(anv);
    }

    /**
     * maxcnt and startpos go into the request as given, with no range check here. Paging through a
     * long list means calling again with a larger startpos.
     */
    public static void getBlackListBatch(int maxcnt, int startpos, int listtype) {
        ImReqGetBlackListBatch bl = new ImReqGetBlackListBatch(maxcnt, startpos, listtype);

        IImProtoMgr.instance().getChannel().sendRequest(bl);
    }

    /**
     * Converts ids into a list, so duplicates reach the request. The type argument is placed
     * before the list, matching the constructor order.
     */
    public static void delBlackListBatch(int type, Collection<Long> bl_listid) {
        final ArrayList<Integer> vt = new ArrayList<Integer>();
        for (final Long i : bl_listid) {
            vt.add(NumberUtils.longToUint32ForCpp(i));
        }

        ImReqDelBlackListBatch dlb = new ImReqDelBlackListBatch(type, vt);

        IImProtoMgr.instance().getChannel().sendRequest(dlb);
    }

    /**
     * Takes a boxed Long, which is passed straight to the converter without a null check.
     */
    public static void isInBlackList(int blisttype, Long uid) {
        final int tmp = NumberUtils.longToUint32ForCpp(uid);
        ImReqIsInBlackList p = new ImReqIsInBlackList(blisttype, tmp);

        IImProtoMgr.instance().getChannel().sendRequest(p);
    }

    /**
     * The location strings and coordinates go into the request as given, with no check on latitude
     * or longitude range.
     */
    public static void updateMyLocation(String country, String province, String city, String district,
            double latitude, double longitude) {
        ImReqUpdateLocation ln = new ImReqUpdateLocation(country, province, city, district, latitude, longitude);

        IImProtoMgr.instance().getChannel().sendRequest(ln);
    }

    public static void deleteMyLocation() {
        ImReqDelMyLocation ln = new ImReqDelMyLocation();

        IImProtoMgr.instance().getChannel().sendRequest(ln);
    }

    /**
     * All three filter values go into the request as given.
     */
    public static void getNearbyUsers(int max_count, int max_distance, int gender) {
        ImReqGetNearbyUser ln = new ImReqGetNearbyUser(max_count, max_distance, gender);

        IImProtoMgr.instance().getChannel().sendRequest(ln);
    }

    /**
     * All ids go into a single request, with no batching through PacketHelper.
     */
    public static void getUserLocationInfo(Collection<Long> vuid) {
        final ArrayList<Integer> vt = new ArrayList<Integer>();
        for (final Long i : vuid) {
            vt.add(NumberUtils.longToUint32ForCpp(i));
        }
        ImReqGetUserLbsInfo ln = new ImReqGetUserLbsInfo(vt);

        IImProtoMgr.instance().getChannel().sendRequest(ln);
    }

    public static void getUserLinkmanState(int last_stamp, Collection<Long> vLinkman) {
    	// A TreeSet drops duplicate ids and orders them by their converted int values. For
    	// example, input 5, 3, 5 is sent as 3, 5.
    	Set<Integer> vt = new TreeSet<Integer>();
    	for (final Long l : vLinkman)
    		vt.add(NumberUtils.longToUint32ForCpp(l));
    	ImReqGetUserLinkmanState state = new ImReqGetUserLinkmanState(last_stamp, vt);
    	IImProtoMgr.instance().getChannel().sendRequest(state);
    }

    public static void getMyMsgNotifySettings(int last_stamp) {
    	// The caller supplies only last_stamp. The second constructor argument is fixed at 0 here.
    	ImReqGetUserMsgSetting msgSetting = new ImReqGetUserMsgSetting(last_stamp, 0);
    	IImProtoMgr.instance().getChannel().sendRequest(msgSetting);
    }

    public static void setMyMsgNotifySettings(int last_stamp, Map<Integer, Byte> settings) {
        // The settings map is handed to the request as given. Changing it before the request is
        // serialized may affect what is sent.
        ImReqSetMyMsgSetting setting = new ImReqSetMyMsgSetting(last_stamp, settings);
        IImProtoMgr.instance().getChannel().sendRequest(setting);
    }

    public static void isInBlackListBatch(int blisttype, Collection<Long> linkmans) {
        // A HashSet drops duplicate ids but keeps no particular order. This differs from the
        // sorted TreeSet in getUserLinkmanState and the order-keeping lists elsewhere.
        Set<Integer> vuid = new HashSet<Integer>();
        for (final Long l : linkmans)
            vuid.add(NumberUtils.longToUint32ForCpp(l));
        ImReqIsInBlackListBatch listBatch = new ImReqIsInBlackListBatch(blisttype, vuid);
        IImProtoMgr.instance().getChannel().sendRequest(listBatch);
        
    }
    
    /**
     * The JSON text and the isRussia byte go into the request unchanged. No parsing or validation
     * is done here.
     */
    public static void reportErrorLbsInfo(int type, String jsonRet,byte isRussia){
    	ImReqReportLbsError error=new ImReqReportLbsError(type,jsonRet,isRussia);
    	IImProtoMgr.instance().getChannel().sendRequest(error);
    }
}
