/*
 * Static helpers that each build one request object from ImUserInfoRequest and send it through the
 * channel held by the IImProtoMgr singleton; every method returns nothing, so no answer comes back
 * through these calls. The class keeps no state of its own, and the only shared path is
 * IImProtoMgr.instance().getChannel().sendRequest. Ids arrive as long and are narrowed to int with
 * NumberUtils.longToUint32ForCpp before they go into a request. Collections of ids are either
 * copied into one list or set and sent in a single request, or split into batches by PacketHelper
 * and sent as one request per batch. Only getUserDetailInfo checks that the singleton and its
 * channel exist, so the other methods expect both to be set up before they are called.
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
import java.util.TreeMap;
import java.util.TreeSet;

public class ImUser {
    /**
     * 获取用户的详细信息.
     * @param uId
     */
    public static void getUserDetailInfo(long uId) {
        // The singleton is checked first and then its channel, in that order, because the second
        // check calls getChannel on the first; a call made before either exists logs a warning and
        // sends nothing, where the other methods would throw NullPointerException.
        if (IImProtoMgr.instance() == null) {
            IMLog.warn("ImModule", "error im module null");
            return;
        }

        if (IImProtoMgr.instance().getChannel() == null) {
            IMLog.warn("ImModule", "error im channel null");
            return;
        }
        // The long id becomes the int the request carries; every single-user method below narrows
        // its id the same way right before building its request.
        int usId = NumberUtils.longToUint32ForCpp(uId);
        ImReqGetUserDetailInfo req = new ImReqGetUserDetailInfo(usId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 批量拿用户的baseInfo
     *
     * @param uIds
     * @param objs
     */
    public static void getBaseUserInfo(Collection<Long> uIds, Map<Long, String> objs) {
        // senSize is a size estimate, checked against the limit further down; any non-null uIds
        // counts as a flat 400, whatever the size of the collection, and a null uIds counts as 0.
        int senSize = 0;
        if (uIds != null) {
            senSize = 400;
        }

        //网络协议传输固定大小长度，2个字节长度
        Map<Integer, String> objInfos = new TreeMap<Integer, String>();
        if (objs != null) {
            for (Map.Entry<Long, String> e : objs.entrySet()) {
                // Each entry adds 4 for its key, plus the length of its value in chars, and a null
                // value adds nothing more. Example: uIds non-null and objs {1: "ab", 2: null}
                // gives 400 + 4 + 2 + 4 = 410, well below the limit.
                senSize += 4;
                if (e.getValue() != null) {
                    senSize += e.getValue().length();
                }
                // Two long keys that convert to the same int leave only the value put last, though
                // both still added to senSize.
                objInfos.put(NumberUtils.longToUint32ForCpp(e.getKey()), e.getValue());
            }
        }

        // At 8172 or more the whole call is dropped with a warning and no batch is sent, not even
        // a partial one.
        if (senSize >= 8172) {
            IMLog.warn("ImModule", "error args overload");
            return;
        }

        // The uid collection is split into batches by PacketHelper, and each batch becomes its own
        // request. Every one of those requests carries the same full objInfos map, so the object
        // part is sent once per batch. A null result means nothing at all is sent.
        ArrayList<ArrayList<Integer>> packageSet = PacketHelper.subpackageUidCollection(uIds);
        if (packageSet != null) {
            for (ArrayList<Integer> uid : packageSet) {
                ImReqGetBatchUserBaseInfo req = new ImReqGetBatchUserBaseInfo(uid, objInfos);
                IImProtoMgr.instance().getChannel().sendRequest(req);
            }
        }
    }

    /**
     * 获取服务器端的好友关系.
     */
    public static void getBuddyList() {
        // The request takes no arguments, so the current user on the channel is the only input.
        ImReqGetBuddyList req = new ImReqGetBuddyList();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 搜索用户.
     * @param page: 请求第几页的结果
     * @param nick: 对应昵称
     * @param area: 对应地区
     */
    public static void asnySearchBuddy2(long page, String nick, String area) {
        // Only the page number is narrowed; nick and area go into the request unchanged, with no
        // check for null or empty text.
        int _page = NumberUtils.longToUint32ForCpp(page);
        ImReqAsnySearchBuddy2 req = new ImReqAsnySearchBuddy2(_page, nick, area);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取好友关系技术.
     * @param uId: 当前用户的id.
     */
    public static void getBuddyTacticsVerify(long uId) {
        // Only the id is sent; the tactics themselves come back outside this method.
        int usId = NumberUtils.longToUint32ForCpp(uId);
        ImReqGetBuddyTacticsVerify req = new ImReqGetBuddyTacticsVerify(usId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 设置成对方可以直接添加自己的权限.
     * @param uId: 当前用户的id.
     * @param tacticsId:
     *        种类：1、直接添加 2、验证加好友 3、回答问题加好友
     * @param question:
     *        如果是专家问题，此字段是问题的问题
     */
    public static void setAddBuddyInfo(long uId, int tacticsId, String question) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        // tacticsId is forwarded as given, and the method does not check it against the three
        // kinds listed above.
        ImReqSetAddBuddyInfo req = new ImReqSetAddBuddyInfo(usId, tacticsId, question);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 请求对方加自己为好友.
     * @param uId: 当前用户的id.
     * @param verifyLen:
     *        为了应对以后验证加好友变成更不方便的操作能力，多了个字段，填0
     * @param question:
     *        发送验证消息时给的问题（答案）
     * @param answer: 发送验证消息时给的消息
     */
    public static void addBuddyVerify(long uId, int verifyLen, String question, String answer,
            String remark) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        // verifyLen is not forced to 0 here, so passing the 0 the doc asks for is up to the
        // caller; remark goes along unchanged.
        ImReqAddBuddyVerify req = new ImReqAddBuddyVerify(usId, verifyLen, question, answer, remark);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取短信验证码.
     * @param channelId
     *        电话通知所选取的频道，这边如果没选中语音服则必须为0
     */
    public static void getSmsVerifyCode(int channelId) {
        // channelId is forwarded as is; the rule that it must be 0 when no voice channel is chosen
        // is not checked in this method.
        ImReqGetSmsVerifyCode req = new ImReqGetSmsVerifyCode(channelId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 请求对方加自己为好友.
     *
     * @param uId: 当前用户的id.
     * @param verifyLen:
     *        为了应对以后验证加好友变成更不方便的操作能力，多了个字段，填0
     * @param question:
     *        发送验证消息时给的问题（答案）
     * @param answer: 发送验证消息时给的消息
     * @param smsVerifyCode: 短信验证码
     * @param bHasFakeWeb: （是否客户端模拟网页发开好友窗口
     * @param sParam:
     *        只有在bHasFakeWeb==true的时候有效，其他情况传空就好
     */
    public static void addBuddyVerify2(long uId, int verifyLen, String question, String answer,
        String smsVerifyCode, boolean bHasFakeWeb, String sParam) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        // sParam is forwarded whatever bHasFakeWeb holds; this method does not clear it when the
        // flag is false.
        ImReqAddBuddyVerify2 req = new ImReqAddBuddyVerify2(usId, verifyLen, question, answer,
                smsVerifyCode, bHasFakeWeb, sParam);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 处理验证.
     * @param uId: 当前用户的id.
     * @param verifyLen:
     *        为了应对以后验证加好友变成更不方便的操作能力，多了个字段，填0
     * @param question:
     *        等待他人请求自己加好友时，对方填写的问题（答案）
     * @param answer: 等待他人请求自己加好友时，对方填写的信息
     * @param groupName: 处理验证后，放置好友的组名。不填则默认放我的好友
     * @param op: 针对请求加自己为好友的操作
     */
    public static void opWaitCheckBud2(long uId, int verifyLen, String question, String answer,
        String groupName, byte op) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        // op is forwarded as a raw byte, and groupName is passed unchanged, even when empty or
        // null.
        ImReqOpWaitCheckBud2 req = new ImReqOpWaitCheckBud2(usId, verifyLen, question, answer,
                groupName, op);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 检查添加好友时的分值.
     * @param uId: 当前用户的id.
     */
    public static void checkScoreBeforeAddBuddy(long uId) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        ImReqCheckScoreBeforeAddBuddy req = new ImReqCheckScoreBeforeAddBuddy(usId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 添加好友阈值验证.
     * @param uId: 当前用户的id.
     * @param groupName: 放好友的组名。没填的话放默认分组
     * @param sParam: 扩展参数，暂时不用
     */
    public static void addBuddyByScoreVerify(long uId, String groupName, String sParam) {
        // groupName and sParam pass straight through, with no check for null or empty text.
        int usId = NumberUtils.longToUint32ForCpp(uId);
        ImReqAddBuddyByScoreVerify req = new ImReqAddBuddyByScoreVerify(usId, groupName, sParam);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取别人加我为好友的请求列表.
     */
    public static void getBuddiesAddMeResultlList() {
        ImReqGetBuddiesAddMeResultlList req = new ImReqGetBuddiesAddMeResultlList();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取等待自己处理的加别人为好友的列表.
     */
    public static void getAddMeReqList() {
        ImReqGetAddMeReqList req = new ImReqGetAddMeReqList();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取好友关系处理请求.
     */
    public static void getPeerHandleMyAddFriendReq() {
        ImReqGetPeerHandleMyAddFriendReq req = new ImReqGetPeerHandleMyAddFriendReq();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 批量获取用户在线状态.
     * @param uIds: 需要获取用户在线状态的用户id.
     */
    public static void getBuddyOnlineStatus(Collection<Long> uIds) {
        // The uids are split by PacketHelper into batches, and each batch is sent as its own
        // request, so N batches mean N requests. Unlike getBaseUserInfo, a null batching result
        // still sends one request.
        ArrayList<ArrayList<Integer>> packageSet = PacketHelper.subpackageUidCollection(uIds);
        if (packageSet == null) {
            //没有可分包的uid时也发送一次空请求
            ImReqGetBuddyOnlineStatus req = new ImReqGetBuddyOnlineStatus(new ArrayList<Integer>());
            IImProtoMgr.instance().getChannel().sendRequest(req);
        } else {
            for (ArrayList<Integer> uid : packageSet) {
                ImReqGetBuddyOnlineStatus req = new ImReqGetBuddyOnlineStatus(uid);
                IImProtoMgr.instance().getChannel().sendRequest(req);
            }
        }
    }

    /**
     * 检查结果.
     * @param uId: 当前用户的id.
     * @param verifyLen: <为了应对以后验证加好友变成更不方便的操作能力，多了个字段，填0>
     * @param question
     */
    public static void checkAnswreBeforeAddBuddy(long uId, int verifyLen, String question) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        // Same shape as addBuddyByQuestion below; only the request type differs.
        ImReqCheckAnswreBeforeAddBuddy req = new ImReqCheckAnswreBeforeAddBuddy(usId, verifyLen,
                question);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 添加好友问题验证.
     * @param uId: 当前用户的id.
     * @param verifyLen: <为了应对以后验证加好友变成更不方便的操作能力，多了个字段，填0>
     * @param question
     */
    public static void addBuddyByQuestion(long uId, int verifyLen, String question) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        ImReqAddBuddyByQuestion req = new ImReqAddBuddyByQuestion(usId, verifyLen, question);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 删除im的友好关系.
     * @param uId
     */
    public static void delBuddy(long uId) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        ImReqDelBuddy req = new ImReqDelBuddy(usId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 删除im的友好关系.
     * @param uId
     * @param flag
     * @param need2
     */
    public static void delBuddyEx(long uId, int flag, boolean need2) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        // flag and need2 are forwarded unchanged next to the narrowed id.
        ImReqDelBuddyEx req = new ImReqDelBuddyEx(usId, flag, need2);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 添加此人进黑名单.
     * @param uId
     */
    public static void moveBuddyToBlackList(long uId) {
        int usId = NumberUtils.longToUint32ForCpp(uId);
        ImReqMoveBuddyToBlackList req = new ImReqMoveBuddyToBlackList(usId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 批量获取好友所在频道.
     * @param uIds
     */
    public static void getBuddyChannelList(Collection<Long> uIds) {
        // Ids are converted in iteration order into a list that keeps duplicates. The whole list
        // goes into one request with no batching or size check, and a null uIds throws
        // NullPointerException in the for-each.
        ArrayList<Integer> usIds = new ArrayList<Integer>();
        for (Long uId : uIds) {
            usIds.add(NumberUtils.longToUint32ForCpp(uId));
        }
        ImReqGetBuddyChannelList req = new ImReqGetBuddyChannelList(usIds);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 更新频道信息.
     *
     * @param owerId
     * @param name
     * @param sign
     * @param needDel
     * @param topId
     * @param isOpen
     * @param subId
     */
    public static void updateMyChannelInfo(long owerId, String name, String sign, boolean needDel,
            long topId, boolean isOpen, long subId) {
        // Each of the three ids is narrowed on its own, while the strings and booleans pass
        // through unchanged in the constructor's order.
        int tmpOwerId = NumberUtils.longToUint32ForCpp(owerId);
        int tmpTopId = NumberUtils.longToUint32ForCpp(topId);
        int tmpSubId = NumberUtils.longToUint32ForCpp(subId);

        ImReqUpdateMyChannelInfo req = new ImReqUpdateMyChannelInfo(
                tmpOwerId, name, sign, needDel, tmpTopId, isOpen, tmpSubId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     *  获取好友备注信息.
     */
    public static void getBuddyRemarkList() {
        ImReqGetBuddyRemarkList req = new ImReqGetBuddyRemarkList();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     *  修改备注信息.
     * @param uid
     * @param remark
     */
    public static void updateMyRemark(long uid, String remark) {
        int tmpUid = NumberUtils.longToUint32ForCpp(uid);
        // remark is sent as given; no length or null check is made here.
        ImReqUpdateMyRemark req = new ImReqUpdateMyRemark(tmpUid, remark);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 通过uid获取好友备注信息.
     * @param uids
     */
    public static void getBuddyRemarkListByUids(Collection<Long> uids) {
        // Same copy as in getBuddyChannelList: iteration order, duplicates kept, one request, and
        // uids must not be null.
        ArrayList<Integer> tmpUids = new ArrayList<Integer>();
        for (Long id : uids) {
            tmpUids.add(NumberUtils.longToUint32ForCpp(id));
        }
        ImReqGetBuddyRemarkByUids req = new ImReqGetBuddyRemarkByUids(tmpUids);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 设置别人加自己时需要验证.
     */
    public static void setAddBuddyNeedVerify() {
        ImReqSetAddBuddyNeedVerify req = new ImReqSetAddBuddyNeedVerify();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 设置别人加自己时需要分值高于某个门槛.
     * @param score
     */
    public static void setAddBuddyScoreLimit(int score) {
        // score is forwarded without any range check.
        ImReqSetAddBuddyScoreLimit req = new ImReqSetAddBuddyScoreLimit(score);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 设置别人加自己时需要回答某问题.
     * @param question
     * @param answer
     */
    public static void setAddBuddyQuestionLimit(String question, String answer) {
        // question and answer go into the request unchanged, even when null or empty.
        ImReqSetAddBuddyQuestionLimit req = new ImReqSetAddBuddyQuestionLimit(question, answer);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 设置别人加自己时，需要回答某问题，并且还需要验证.
     * @param question
     * @param answer
     */
    public static void setAddBuddyQuestionLimitAndVerify(String question, String answer) {
        ImReqSetAddBuddyQuestionLimitAndVerify req
            = new ImReqSetAddBuddyQuestionLimitAndVerify(question, answer);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 设置别人加自己，不允许.
     */
    public static void setAddBuddyReject() {
        ImReqSetRejectBeAdded req = new ImReqSetRejectBeAdded();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取别人加自己，的响应方式.
     */
    public static void getMyAddBuddyTactics() {
        ImReqGetMyAddBuddyTactics req = new ImReqGetMyAddBuddyTactics();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取自己的IMID.
     */
    public static void getMyImId() {
        ImReqGetMyImId req = new ImReqGetMyImId();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 批量获取IMID黑名单.
     * @param offset
     * @param len
     * @param type
     */
    public static void getBlackListBatch(int offset, int len, int type) {
        // offset, len and type pass through as given, so paging through the list is left to the
        // caller.
        ImReqGetBlackListBatch req = new ImReqGetBlackListBatch(offset, len, type);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 批量删除IMID黑名单.
     * @param type
     * @param imids
     */
    public static void delBlackListBatch(int type, Collection<Long> imids) {
        // Ids are converted into a list that keeps order and duplicates; imids must not be null.
        ArrayList<Integer> tmpIds = new ArrayList<Integer>();
        for (Long id : imids) {
            tmpIds.add(NumberUtils.longToUint32ForCpp(id));
        }
        ImReqDelBlackListBatch req = new ImReqDelBlackListBatch(type, tmpIds);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 是否在IMID黑名单.
     * @param type
     * @param imid
     */
    public static void isInBlackList(int type, Long imid) {
        // The single id is converted inline, with no collection step as in the batch methods.
        ImReqIsInBlackList req = new ImReqIsInBlackList(type, NumberUtils.longToUint32ForCpp(imid));
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 更新自己的位置.
      *@param country
     * @param province
     * @param city
     * @param bigArea
     * @param longitude
     * @param latitude
     */
    public static void updateMyLocation(String country, String province, String city,
            String bigArea, double longitude, double latitude) {
        // Coordinates are passed as doubles with no range check, and the place names are passed
        // unchanged.
        ImReqUpdateLocation req = new ImReqUpdateLocation(
                                country, province, city, bigArea, longitude, latitude);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 关闭自己的位置.
     */
    public static void deleteMyLocation() {
        ImReqDelMyLocation req = new ImReqDelMyLocation();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取附近的用户.
      * @param reqCount
     * @param count
     * @param type
     */
    public static void getNearbyUsers(int reqCount, int count, int type) {
        // reqCount, count and type are forwarded unchanged.
        ImReqGetNearbyUser req = new ImReqGetNearbyUser(reqCount, count, type);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取用户的LBS信息.
     * @param uids
     */
    public static void getUserLocationInfo(Collection<Long> uids) {
        // One request carries all converted uids with no batching; uids must not be null.
        ArrayList<Integer> tmpUid = new ArrayList<Integer>();
        for (Long id : uids) {
            tmpUid.add(NumberUtils.longToUint32ForCpp(id));
        }
        ImReqGetUserLbsInfo req = new ImReqGetUserLbsInfo(tmpUid);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取对方与自己的联系人状态.
     * @param type
     * @param uids
     */
    public static void getUserLinkmanState(int type, Collection<Long> uids) {
        // The TreeSet drops ids that convert to the same int and sends the rest in ascending
        // order. Example: if [5, 3, 5] convert to themselves, they are sent as {3, 5}.
        Set<Integer> uidSet = new TreeSet<Integer>();
        for (Long uid : uids) {
            uidSet.add(NumberUtils.longToUint32ForCpp(uid));
        }
        ImReqGetUserLinkmanState req = new ImReqGetUserLinkmanState(type, uidSet);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取消息提醒设置.
     */
    public static void getMyMsgNotifySettings(int uid) {
        // uid is already an int and is passed without conversion, together with a fixed second
        // argument of 0.
        ImReqGetUserMsgSetting req = new ImReqGetUserMsgSetting(uid, 0);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 设置消息提醒.
     * @param type
     * @param settings
     */
    public static void setMyMsgNotifySettings(int type, Map<Integer, Byte> settings) {
        // The settings map is handed over as is, and its entries are not checked.
        ImReqSetMyMsgSetting req = new ImReqSetMyMsgSetting(type, settings);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 检查多人是否在某个人黑名单名单.
     * @param type
     * @param imids
     */
    public static void isInBlackListBatch(int type, Collection<Long> imids) {
        // The HashSet drops duplicate converted ids but keeps no order, unlike the TreeSet in
        // getUserLinkmanState.
        Set<Integer> uids = new HashSet<Integer>();
        for (Long uid : imids) {
            uids.add(NumberUtils.longToUint32ForCpp(uid));
        }
        ImReqIsInBlackListBatch req = new ImReqIsInBlackListBatch(type, uids);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 异常lbs信息.
     * @param type
     * @param region
     * @param msg
     */
    public static void reportErrorLbsInfo(int type, String region, byte msg) {
        // type, region and msg are forwarded unchanged.
        ImReqReportLbsError req = new ImReqReportLbsError(type, region, msg);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 更新自己的Lbs设置.
     * @param type
     */
    public static void updateLbsSetting(byte type) {
        // The single byte is the whole payload besides the request type.
        ImReqUpdateLbsSetting req = new ImReqUpdateLbsSetting(type);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 获取自己的Lbs设置.
     */
    public static void getLbsSetting() {
        ImReqGetLbsSetting req = new ImReqGetLbsSetting();
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 查询是否为新创建的用户.
     * @param bizPlat
     * @param userInfo
     */
    public static void isNewCreateUser(int bizPlat, Map<Integer, String> userInfo) {
        // bizPlat and userInfo are forwarded unchanged in one request.
        ImReqIsNewUser req = new ImReqIsNewUser(bizPlat, userInfo);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }
}
