/*
 * Defines request messages as static nested subclasses of ImChannelBaseReq, each pairing a numeric
 * code with a fixed field layout. A caller builds a request through its constructor, which only
 * copies the arguments into fields. reqType() then reports the class's rtype constant. Where
 * marshall() is overridden, it pushes the fields in a fixed order with the inherited push helpers
 * and returns the array produced by super.marshall(). The push order inside each marshall() is the
 * byte layout, so moving a push, changing its helper or inserting a field changes what the other
 * end must parse. Requests that take no arguments push nothing of their own.
 */
package com.im.protocol.channel.uinfo;

import com.im.protocol.channel.ImChannelRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Holds no state of its own here; every request below is a static nested class, so one is built as
 * new ImUserInfoRequest.ImReqGetBuddyList() with no enclosing instance.
 */
public class ImUserInfoRequest extends ImChannelRequest {
    // 获取用户详细信息
    static public class ImReqGetUserDetailInfo extends ImChannelBaseReq {
        /**
         * 0x0b is 11. No two requests in this class share an rtype value. The file mixes hex and
         * decimal literals, so compare numeric values, not spellings, before adding a new code.
         */
        public static final int rtype = 0x0b;

        public int mUid;
        public ImReqGetUserDetailInfo(int uid){
            mUid = uid;
        }

        @Override
        public byte[] marshall(){
            // The uid is the only payload field. It is pushed before super.marshall() is called,
            // and that call's result is returned unchanged.
            pushInt(mUid);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 批量获取用户简要信息
    static public class ImReqGetBatchUserBaseInfo extends ImChannelBaseReq {
        public static final int rtype = 0x0c;

        public Collection<Integer> mUids;
        public Map<Integer, String> mMapContext; // context信息，客户端可以自行填入一些数据

        /**
         * Stores both references as given without copying, so changes the caller makes to the
         * collection or map before marshall() runs are reflected in what gets pushed.
         */
        public ImReqGetBatchUserBaseInfo(Collection<Integer> uids, Map<Integer, String> map){
            mUids = uids;
            mMapContext = map;
        }

        @Override
        public byte[] marshall(){
            // Layout: the uid collection first, then the context map. Integer.class and
            // String.class tell the helpers the element type of mUids and the value type of
            // mMapContext; the map keys are Integer by its declared type.
            pushCollection(mUids, Integer.class);
            pushMap(mMapContext, String.class);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 获取自己的IMID
    static public class ImReqGetMyImId extends ImChannelBaseReq {
        /**
         * 0x01f5 is 501, the only code outside the 0x100 to 0x112 block that is above 0xff. The
         * class has no fields and keeps the inherited marshall(), so its code is all that sets it
         * apart.
         */
        public static final int rtype = 0x01f5;

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 按imid搜索用户
    static public class ImReqAsnySearchBuddy2 extends ImChannelBaseReq {
        public static final int rtype = 0x0f;

        public int mImid;
        public String mIdentifyingCodeKey;
        public String mIdentifyingCodeValue;

        /**
         * Takes the id first and the key/value pair after, matching the order marshall() pushes
         * them in.
         */
        public ImReqAsnySearchBuddy2(int imId,String key,String value){
            mImid = imId;
            mIdentifyingCodeKey = key;
            mIdentifyingCodeValue = value;
        }

        @Override
        public byte[] marshall(){
            // Layout: the searched id as an int, then the key and the value, each through
            // pushString16. ImReqAddBuddyByScoreVerify pushes the same int-string-string shape
            // under code 31.
            pushInt(mImid);
            pushString16(mIdentifyingCodeKey);
            pushString16(mIdentifyingCodeValue);
            return super.marshall();
        }


        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 获取用戶添加方式
    static public class ImReqGetMyAddBuddyTactics extends ImChannelBaseReq{
        /**
         * 0x32 is 50. There are no fields and no marshall() override, so this request adds nothing
         * to the inherited output.
         */
        public final static int rtype = 0x32;

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 设置拒绝被添加
    static public class ImReqSetRejectBeAdded extends ImChannelBaseReq{
        /**
         * 0x31 is 49. Like ImReqGetMyAddBuddyTactics, it has no payload of its own.
         */
        public final static int rtype = 0x31;

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 设置回答问题验证的问题和答案
    static public class ImReqSetAddBuddyQuestionLimitAndVerify extends ImChannelBaseReq{
        /**
         * 0x30 is 48, one above ImReqSetAddBuddyQuestionLimit's 0x2f. The two classes push the
         * same question-then-answer layout, so the code alone tells them apart.
         */
        public final static int rtype = 0x30;

        public String mQuestion;
        public String mAnswer;

        public ImReqSetAddBuddyQuestionLimitAndVerify(String ques, String ans){
            mQuestion = ques;
            mAnswer = ans;
        }

        @Override
        public byte[] marshall(){
            // The question goes before the answer, both through pushString16. Swapping these two
            // lines would swap the strings' positions in the payload.
            pushString16(mQuestion);
            pushString16(mAnswer);
            return  super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 单独设置问题
    static public class ImReqSetAddBuddyQuestionLimit extends ImChannelBaseReq{
        /**
         * 0x2f is 47.
         */
        public final static int rtype = 0x2f;

        public String mQuestion;
        public String mAnswer;

        /**
         * Takes an answer as well as a question. Both are stored and both are pushed, just as in
         * ImReqSetAddBuddyQuestionLimitAndVerify.
         */
        public ImReqSetAddBuddyQuestionLimit(String ques, String ans){
            mQuestion = ques;
            mAnswer = ans;
        }

        @Override
        public byte[] marshall(){
            pushString16(mQuestion);
            pushString16(mAnswer);
            return  super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 设置分数验证
    static public class ImReqSetAddBuddyScoreLimit extends ImChannelBaseReq{
        /**
         * 0x2e is 46.
         */
        public final static int rtype = 0x2e;

        public int mScore;

        public ImReqSetAddBuddyScoreLimit(int score){
            mScore = score;
        }

        @Override
        public byte[] marshall(){
            // The score is the single int in the payload, and no range check is applied to it
            // here.
            pushInt(mScore);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 设置需要验证
    static public class ImReqSetAddBuddyNeedVerify  extends ImChannelBaseReq{
        /**
         * 0x2d is 45. There are no fields, so only the code distinguishes this request from the
         * other field-free settings requests.
         */
        public final static int rtype = 0x2d;

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 批量获取备注名
    static public class ImReqGetBuddyRemarkByUids  extends ImChannelBaseReq{
        /**
         * 0x2c is 44.
         */
        public final static int rtype = 0x2c;

        public Collection<Integer> mUids;

        public ImReqGetBuddyRemarkByUids(Collection<Integer> pUids){
            this.mUids = pUids;
        }

        @Override
        public byte[] marshall(){
            // Pushes only the uid collection, with Integer.class as the element type. Nothing here
            // checks the collection's size, so an empty one still produces a request.
            pushCollection(mUids,Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 设置备注名
    static public class ImReqUpdateMyRemark extends ImChannelBaseReq{
        /**
         * 0x2b is 43.
         */
        public final static int rtype = 0x2b;

        public int mBuddyUid;
        public String mNewRemark;

        public ImReqUpdateMyRemark(int buddyUid, String remark){
            this.mBuddyUid = buddyUid;
            this.mNewRemark = remark;
        }

        @Override
        public byte[] marshall(){
            pushInt(mBuddyUid);
            // The remark goes through pushString32, not the pushString16 used for most strings in
            // this class. It is therefore written by a different helper than the remark in
            // ImReqSetAddBuddyInfo, so keep the helper as it is when editing.
            pushString32(mNewRemark);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 获取备注名列表
    static public class ImReqGetBuddyRemarkList  extends ImChannelBaseReq{
        /**
         * 0x2a is 42. It carries no payload of its own.
         */
        public final static int rtype = 0x2a;

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 上传我的channel信息
    static public class ImReqUpdateMyChannelInfo extends ImChannelBaseReq{
        /**
         * 0x29 is 41.
         */
        public final static int rtype = 0x29;

        // ---------------- 以下是频道相关数据 ------------------
        // 频道标志
        public int mChannelID;
        // 频道数据1
        public String mData1;
        // 频道数据2
        public String mData2;
        // 是否有频道SID
        public boolean mHasSID;
        // 频道SID
        public int mChannelSID;
        // 是否有频道ASID
        public boolean mHasASID;
        // 频道ASID
        public int mChannelASID;

        /**
         * The parameters hasVimId and mVipId land in mHasASID and mChannelASID. All seven
         * arguments are stored in the same order that marshall() pushes them.
         */
        public ImReqUpdateMyChannelInfo(int chanelId, String data1, String data2, boolean hasSID, int sid, boolean hasVimId, int mVipId){
            mChannelID = chanelId;
            mData1 = data1;
            mData2 = data2;
            mHasSID = hasSID;
            mChannelSID = sid;
            mHasASID = hasVimId;
            mChannelASID = mVipId;
        }

        @Override
        public byte[] marshall(){
            // Layout: the channel id, two pushString32 strings, then each flag followed by its id.
            // mChannelSID and mChannelASID are pushed even when their flag is false, so the number
            // of fields does not depend on the flags.
            pushInt(mChannelID);
            pushString32(mData1);
            pushString32(mData2);
            pushBool(mHasSID);
            pushInt(mChannelSID);
            pushBool(mHasASID);
            pushInt(mChannelASID);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 获取我的好友channel列表
    static public class ImReqGetBuddyChannelList  extends ImChannelBaseReq{
        /**
         * 0x28 is 40.
         */
        public final static int rtype = 0x28;

        public Collection<Integer> mBuddyUids;

        public ImReqGetBuddyChannelList(Collection<Integer> buddyUids){
            this.mBuddyUids = buddyUids;
        }

        @Override
        public byte[] marshall(){
            // Only the buddy uid collection is pushed; any duplicates in it are passed through as
            // they are.
            pushCollection(mBuddyUids,Integer.class);
            return  super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    /**
     * 将好友移动到黑名单
     */
    static public class ImReqMoveBuddyToBlackList extends ImChannelBaseReq {
        /**
         * 38 is 0x26. The decimal codes 30 through 38 in this class fill 0x1e to 0x26 with no
         * gaps.
         */
        public static final int rtype = 38;

        public int mBuddyUid;

        public ImReqMoveBuddyToBlackList(int buddyUid){
            mBuddyUid = buddyUid;
        }

        @Override
        public byte[] marshall(){
            // The buddy uid is the whole payload.
            pushInt(mBuddyUid);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    /**
     * 获取好友在线状态的请求
     * */
    static public class ImReqGetBuddyOnlineStatus extends ImChannelBaseReq {
        /**
         * 37 is 0x25.
         */
        public static final int rtype = 37;

        public Collection<Integer> mBuddyUidList;

        public ImReqGetBuddyOnlineStatus(Collection<Integer> buddyUids){
            mBuddyUidList = buddyUids;
        }

        @Override
        public byte[] marshall(){
            // Pushes the uid collection as given; nothing here removes duplicates or checks that
            // it is non-empty.
            pushCollection(mBuddyUidList,Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    /**
     * 获取等待对方处理的添加好友(主动添加对方)
     * */
    static public class ImReqGetPeerHandleMyAddFriendReq extends ImChannelBaseReq {
        /**
         * 36 is 0x24. There are no fields and no marshall() override.
         */
        public static final int rtype = 36;

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 获取我的好友列表
    static public class ImReqGetBuddyList extends ImChannelBaseReq {
        /**
         * 0x1b is 27. Like the other argument-free requests, it supplies only its code.
         */
        public static final int rtype = 0x1b;

        @Override
        public int reqType(){
            return rtype;
        }
    }

    /**
     * 获取加我为好友的请求列表(我需要处理的)
     * */
    static public class ImReqGetAddMeReqList extends ImChannelBaseReq {
        /**
         * 35 is 0x23. It has no payload of its own.
         */
        public static final int rtype = 35;

        @Override
        public int reqType(){
            return rtype;
        }
    }

    /**
     * 请求添加好友的结果列表
     * */
    static public class ImReqGetBuddiesAddMeResultlList extends ImChannelBaseReq {
        /**
         * 34 is 0x22. It has no payload of its own.
         */
        public static final int rtype = 34;

        @Override
        public int reqType(){
            return rtype;
        }
    }


    // 根据回答方式加好友时候获取临时字符串
    static public class ImReqCheckAnswreBeforeAddBuddy extends ImChannelBaseReq {
        /**
         * 33 is 0x21, one above ImReqAddBuddyByQuestion's 32.
         */
        public static final int rtype = 33;

        public int mBuddyUid;
        public int mQuestionId;
        public String mAnswer;

        public ImReqCheckAnswreBeforeAddBuddy(int buddyUid, int questionId, String answer){
            mBuddyUid = buddyUid;
            mQuestionId = questionId;
            mAnswer = answer;
        }

        @Override
        public byte[] marshall(){
            // Layout: buddy uid, question id, then the answer string. ImReqAddBuddyByQuestion uses
            // the same int-int-string16 shape, with a message in the string slot.
            pushInt(mBuddyUid);
            pushInt(mQuestionId);
            pushString16(mAnswer);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 根据回答方式加好友
    static public class ImReqAddBuddyByQuestion extends ImChannelBaseReq {
        /**
         * 32 is 0x20.
         */
        public static final int rtype = 32;

        public int mBuddyUid;
        public int mQuestionId;
        public String mMsg;

        public ImReqAddBuddyByQuestion(int buddyUid, int questionId, String msg){
            mBuddyUid = buddyUid;
            mQuestionId = questionId;
            mMsg = msg;
        }

        @Override
        public byte[] marshall(){
            // The uid and question id come first as ints, and the message goes last through
            // pushString16.
            pushInt(mBuddyUid);
            pushInt(mQuestionId);
            pushString16(mMsg);
            return super.marshall();

        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 根据分数方式加好友时候获取临时字符串
    static public class ImReqCheckScoreBeforeAddBuddy extends ImChannelBaseReq {
        /**
         * 30 is 0x1e, which is below ImReqAddBuddyByScoreVerify's 31 even though that class is
         * declared after this one.
         */
        public static final int rtype = 30;

        public int mBuddyUid;

        public ImReqCheckScoreBeforeAddBuddy(int buddyUid){
            mBuddyUid = buddyUid;
        }

        @Override
        public byte[] marshall(){
            // Only the buddy uid is pushed. ImReqAddBuddyByScoreVerify takes the same uid plus a
            // key and a value.
            pushInt(mBuddyUid);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 根据分数方式验证加好友
    static public class ImReqAddBuddyByScoreVerify extends ImChannelBaseReq {
        /**
         * 31 is 0x1f.
         */
        public static final int rtype = 31;

        public int mBuddyUid;
        public String mKey;
        public String mValue;

        public ImReqAddBuddyByScoreVerify(int buddyUid, String key, String value){
            mBuddyUid = buddyUid;
            mKey = key;
            mValue = value;
        }

        @Override
        public byte[] marshall(){
            // Layout: buddy uid, then mKey and mValue through pushString16, in the order they were
            // passed to the constructor.
            pushInt(mBuddyUid);
            pushString16(mKey);
            pushString16(mValue);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 设置别名和分组请求
    static public class ImReqSetAddBuddyInfo extends ImChannelBaseReq {
        /**
         * 0x10 is 16. The fields here are package-private, so code outside this package can set
         * them only through the constructor.
         */
        public static final int rtype = 0x10;

        int mBuddyUid;
        int mFid;
        String mRemark;

        public ImReqSetAddBuddyInfo(int buddyUid, int fid, String remark){
            mBuddyUid = buddyUid;
            mFid = fid;
            mRemark = remark;
        }

        @Override
        public byte[] marshall(){
            // Layout: buddy uid, mFid, then the remark through pushString16.
            pushInt(mBuddyUid);
            pushInt(mFid);
            pushString16(mRemark);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 获取对方加好友时候的验证方式
    static public class ImReqGetBuddyTacticsVerify extends ImChannelBaseReq {
        /**
         * 0x11 is 17.
         */
        public static final int rtype = 0x11;

        int mBuddyUid;

        public ImReqGetBuddyTacticsVerify(int buddyUid){
            mBuddyUid = buddyUid;
        }

        @Override
        public byte[] marshall(){
            // The single int in the payload is the buddy uid.
            pushInt(mBuddyUid);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 加好友
    static public class ImReqAddBuddyVerify extends ImChannelBaseReq {
        /**
         * 0x12 is 18. Its fields are package-private, like those of ImReqSetAddBuddyInfo.
         */
        public static final int rtype = 0x12;

        int mBuddyUid;
        int mFldId;
        String mMsgLeft;
        String mKey;
        String mValue;

        public ImReqAddBuddyVerify(int buddyUid,int fld,String msg,String key,String value){
            mBuddyUid = buddyUid;
            mFldId = fld;
            mMsgLeft = msg;
            mKey = key;
            mValue = value;
        }

        @Override
        public byte[] marshall(){
            // Layout: uid, mFldId, then the message, key and value strings in that order.
            // ImReqAddBuddyVerify2 repeats these five pushes and then appends a bool and one more
            // string.
            pushInt(mBuddyUid);
            pushInt(mFldId);
            pushString16(mMsgLeft);
            pushString16(mKey);
            pushString16(mValue);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 新建分组
    static public class ImReqAddFolder extends ImChannelBaseReq {
        /**
         * 0x13 is 19.
         */
        public static final int rtype = 0x13;

        String mFldNickname;

        public ImReqAddFolder(String fldNickname){
            mFldNickname = fldNickname;
        }

        @Override
        public byte[] marshall(){
            // The folder name is the only field; ImReqCreateFixedFolder sends an id ahead of its
            // name.
            pushString16(mFldNickname);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 删除分组
    public static class ImReqRemoveFolder extends ImChannelBaseReq {
        /**
         * 0x14 is 20.
         */
        public static final int rtype = 0x14;

        int mFid;

        public ImReqRemoveFolder(int fid){
            mFid = fid;
        }

        @Override
        public byte[] marshall(){
            // The folder id mFid is the whole payload.
            pushInt(mFid);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 移动好友到分组
    public static class ImReqMoveBuddyToFolder extends ImChannelBaseReq {
        /**
         * 0x15 is 21.
         */
        public static final int rtype = 0x15;

        int mBid;
        int mSrcFid;
        int mDstFid;

        /**
         * buddyId is stored in mBid. The source folder is pushed before the destination, so
         * passing the two folder arguments in the wrong order swaps them in the payload as well.
         */
        public ImReqMoveBuddyToFolder(int buddyId, int srcFid, int dstFid){
            mBid = buddyId;
            mSrcFid = srcFid;
            mDstFid = dstFid;
        }
        @Override
        public byte[] marshall(){
            pushInt(mBid);
            pushInt(mSrcFid);
            pushInt(mDstFid);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 删除好友
    public static class ImReqDelBuddy extends ImChannelBaseReq {
        /**
         * 0x16 is 22.
         */
        public static final int rtype = 0x16;

        int mBid;
        int mFid;

        public ImReqDelBuddy(int buddyId){
            mBid = buddyId;
            // 分组id固定传0
            mFid = 0;
        }

        @Override
        public byte[] marshall(){
            // mFid is still pushed as an int after the uid. This makes the layout match the first
            // two fields of ImReqDelBuddyEx, which lets the caller choose the folder and adds a
            // bool.
            pushInt(mBid);
            pushInt(mFid);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 删除好友扩展
    public static class ImReqDelBuddyEx extends ImChannelBaseReq {
        /**
         * 0x17 is 23.
         */
        public static final int rtype = 0x17;

        int mBid;
        int mFid;
        boolean mDelMe;

        public ImReqDelBuddyEx(int buddyId, int fid, boolean delMe){
            mBid = buddyId;
            mFid = fid;
            mDelMe = delMe;
        }

        @Override
        public byte[] marshall(){
            // Layout: mBid, mFid, then mDelMe pushed through pushBool.
            pushInt(mBid);
            pushInt(mFid);
            pushBool(mDelMe);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 设置分组顺序
    public static class ImReqSetFolderOrder extends ImChannelBaseReq {
        /**
         * 0x18 is 24.
         */
        public static final int rtype = 0x18;

        /**
         * Requires an ArrayList rather than any Collection, unlike the other collection fields in
         * this class.
         */
        ArrayList<Integer> mFoldrOrder;
        int mOpId;
        boolean mNotifyUI;

        public ImReqSetFolderOrder(ArrayList<Integer> folderOrder, int opId, boolean notifyUI){
            mFoldrOrder = folderOrder;
            mOpId = opId;
            mNotifyUI = notifyUI;
        }
        @Override
        public byte[] marshall(){
            // Layout: the folder order list first, then mOpId, then mNotifyUI.
            pushCollection(mFoldrOrder,Integer.class);
            pushInt(mOpId);
            pushBool(mNotifyUI);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 创建固定分组
    public static class ImReqCreateFixedFolder extends ImChannelBaseReq {
        /**
         * 0x19 is 25.
         */
        public static final int rtype = 0x19;

        int mFolderId;
        String mFolderName;

        public ImReqCreateFixedFolder(int folderId, String folderName){
            mFolderId = folderId;
            mFolderName = folderName;
        }

        @Override
        public byte[] marshall(){
            // The folder id goes before the name.
            pushInt(mFolderId);
            pushString16(mFolderName);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    //修改在线状态
    public static class ImReqOwnStatusChanged  extends ImChannelBaseReq {
        /**
         * 0x1a is 26.
         */
        public static final int rtype = 0x1a;

        int mStat;

        public ImReqOwnStatusChanged(int stat){
            mStat = stat;
        }

        @Override
        public byte[] marshall(){
            // mStat is sent as a plain int, and no range check is applied here.
            pushInt(mStat);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 处理等待验证的好友请求
    public static class ImReqOpWaitCheckBud2 extends ImChannelBaseReq {
        /**
         * 0x1d is 29.
         */
        public static final int rtype = 0x1d;

        // 请求Peerid
        public int mPeerId;
        // 分组id
        public int mFldId;
        //备注
        public String mRemark;
        // 验证消息
        public String mMsg;
        // key
        public String mTranskey;
        // 操作码
        public byte mOp;

        /**
         * The op code is a byte, and it is stored and pushed as a single byte.
         */
        public ImReqOpWaitCheckBud2(int peerid, int fldid, String remark, String msg, String transkey, byte op){
            mPeerId = peerid;
            mFldId = fldid;
            mRemark = remark;
            mMsg = msg;
            mTranskey = transkey;
            mOp = op;

        }

        @Override
        public byte[] marshall(){
            // Layout: peer id, folder id, three pushString16 strings in remark, message, key
            // order, and the op byte last.
            pushInt(mPeerId);
            pushInt(mFldId);
            pushString16(mRemark);
            pushString16(mMsg);
            pushString16(mTranskey);
            pushByte(mOp);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    /**
     * Carries a task id and one mBid under code 0xfe.
     */
    static public class ImReqIsInBlackList extends ImChannelBaseReq {
        public static final int rtype = 0xfe; //0xfe--254
        int mBid;
        int mTaskId;

        /**
         * The constructor takes taskId first and bid second. marshall() pushes them in that same
         * order, which is the reverse of the field declarations.
         */
        public ImReqIsInBlackList(int taskId, int bid){
            mBid = bid;
            mTaskId = taskId;
        }

        @Override
        public byte[] marshall(){
            pushInt(mTaskId);
            pushInt(mBid);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    /**
     * Carries a task id followed by a collection of ids.
     */
    static public class ImReqDelBlackListBatch extends ImChannelBaseReq {
        public static final int rtype = 0xfd; //0xfd--253
        Collection<Integer> mBidList;
        int mTaskId;

        public ImReqDelBlackListBatch(int taskId, Collection<Integer> bids){
            mBidList = bids;
            mTaskId = taskId;
        }

        @Override
        public byte[] marshall(){
            // The task id goes first, then the id collection with Integer.class as the element
            // type.
            pushInt(mTaskId);
            pushCollection(mBidList,Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    /**
     * Carries three ints, mTaskId, mBeginTs and mReqNum, pushed in that order.
     */
    static public class ImReqGetBlackListBatch extends ImChannelBaseReq {
        public static final int rtype = 0xfc; //0xfc--252
        int mTaskId;
        int mBeginTs;
        int mReqNum;

        public ImReqGetBlackListBatch(int taskId, int beginTs, int reqNum){
            mTaskId = taskId;
            mBeginTs = beginTs;
            mReqNum = reqNum;
        }

        @Override
        public byte[] marshall(){
            pushInt(mTaskId);
            pushInt(mBeginTs);
            pushInt(mReqNum);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 验证加好友，带绑定标志和短信验证码字段
    public static class ImReqAddBuddyVerify2 extends ImChannelBaseReq {
        public static final int rtype = 0xfb; //0xfb--251

        int mBuddyUid;
        int mFldId;
        String mMsgLeft;
        String mKey;
        String mValue;
        boolean mIsBind;
        String mSmsCode;

        /**
         * The parameter code is stored as mSmsCode, and fld is stored as mFldId.
         */
        public ImReqAddBuddyVerify2(int buddyUid, int fld, String msg, String key, String value, boolean isBind, String code){
            mBuddyUid = buddyUid;
            mFldId = fld;
            mMsgLeft = msg;
            mKey = key;
            mValue = value;
            mIsBind = isBind;
            mSmsCode = code;
        }

        @Override
        public byte[] marshall(){
            pushInt(mBuddyUid);
            pushInt(mFldId);
            pushString16(mMsgLeft);
            pushString16(mKey);
            pushString16(mValue);
            // The bind flag sits between the value string and the SMS code. Moving pushBool
            // anywhere else would shift every field after it.
            pushBool(mIsBind);
            pushString16(mSmsCode);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 获取短信验证码
    public static class ImReqGetSmsVerifyCode extends ImChannelBaseReq {
        /**
         * Its only field is the task id.
         */
        public static final int rtype = 0xfa; //0xfa--250
        int mTaskId;

        public ImReqGetSmsVerifyCode(int taskId){
            mTaskId = taskId;
        }

        @Override
        public byte[] marshall(){
            // Only the task id is pushed.
            pushInt(mTaskId);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 更新位置
    static public class ImReqUpdateLocation extends ImChannelBaseReq {
        /**
         * 255 is 0xff, written in decimal unlike its hex neighbours.
         */
        public static final int rtype = 255;
        String mCountry;
        String mProvince;
        String mCity;
        String mDistrict;
        double mLng;
        double mLag;

        /**
         * The argument order follows marshall(): the four place names, then lng, then lag.
         */
        public ImReqUpdateLocation(String country, String province, String city, String district, double lng, double lag){
            mCountry = country;
            mProvince = province;
            mCity = city;
            mDistrict = district;
            mLng = lng;
            mLag = lag;
        }

        @Override
        public byte[] marshall(){
            // Layout: four pushString16 strings from country down to district, then mLng and mLag
            // as doubles, in that order.
            pushString16(mCountry);
            pushString16(mProvince);
            pushString16(mCity);
            pushString16(mDistrict);
            pushDouble(mLng);
            pushDouble(mLag);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 删除自己的位置
    static public class ImReqDelMyLocation extends ImChannelBaseReq {
        public static final int rtype = 0x100; //0x100--256

        /**
         * Overrides marshall() only to call super.marshall(), so the payload is the same as it
         * would be with no override.
         */
        @Override
        public byte[] marshall(){
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    //获取附近的用户信息
    static public class ImReqGetNearbyUser extends ImChannelBaseReq {
        public static final int rtype = 0x101; //0x101--257
        int mGetMaxCount;
        int mDistGreaterThan;
        int mDistSmallerThan;

        /**
         * Stores the count and the two distance bounds. Nothing here checks that mDistGreaterThan
         * is below mDistSmallerThan or that mGetMaxCount is positive.
         */
        public ImReqGetNearbyUser(int getMaxCount, int distGreaterThan, int distSmallerThan){
            mGetMaxCount = getMaxCount;
            mDistGreaterThan = distGreaterThan;
            mDistSmallerThan = distSmallerThan;
        }

        @Override
        public byte[] marshall(){
            // Layout: the max count, the lower bound, then the upper bound.
            pushInt(mGetMaxCount);
            pushInt(mDistGreaterThan);
            pushInt(mDistSmallerThan);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    /**
     * Carries only a collection of ids; unlike the neighbouring batch requests, it has no task id.
     */
    static public class ImReqGetUserLbsInfo extends ImChannelBaseReq {
        public static final int rtype = 0x102; //0x102--258
        Collection<Integer> mBidList;

        public ImReqGetUserLbsInfo(Collection<Integer> bidList){
            mBidList = bidList;
        }

        @Override
        public byte[] marshall(){
            // The id collection is the whole payload, with Integer.class as the element type.
            pushCollection(mBidList,Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    //请求用户的联系人状态
    static public class ImReqGetUserLinkmanState extends ImChannelBaseReq {
        public static final int rtype = 0x103; //0x103--259
        int mTaskId;
        Collection<Integer> mBidList;

        public ImReqGetUserLinkmanState(int taskId, Collection<Integer> bidList){
            mTaskId = taskId;
            mBidList = bidList;
        }

        @Override
        public byte[] marshall(){
            // The task id goes first, then the id collection. This is the same shape as
            // ImReqDelBlackListBatch and ImReqIsInBlackListBatch.
            pushInt(mTaskId);
            pushCollection(mBidList,Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 请求用户的消息设置
    static public class ImReqGetUserMsgSetting extends ImChannelBaseReq {
        public static final int rtype = 0x104; //0x104--260
        int mTaskId;
        int mUid;

        /**
         * The constructor takes taskId first, then uid.
         */
        public ImReqGetUserMsgSetting(int taskId, int uid){
            mTaskId = taskId;
            mUid = uid;
        }

        @Override
        public byte[] marshall(){
            // Pushes mUid before mTaskId. This is the reverse of the constructor's argument order,
            // and of the task-id-first layout that every other task-id request in this class uses.
            pushInt(mUid);
            pushInt(mTaskId);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }
    // 设置自己的消息设置
    static public class ImReqSetMyMsgSetting extends ImChannelBaseReq {
        public static final int rtype = 0x105; //0x105--261
        int mTaskId;
        Map<Integer, Byte> mMapSetInfo;

        public ImReqSetMyMsgSetting(int taskId, Map<Integer, Byte> mapSetInfo){
            mTaskId = taskId;
            mMapSetInfo = mapSetInfo;
        }

        @Override
        public byte[] marshall(){
            // The task id goes first, then the setting map with Byte.class as the value type, so
            // each entry pairs an Integer key with a Byte value.
            pushInt(mTaskId);
            pushMap(mMapSetInfo,Byte.class);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 上报定位错误信息
    static public class ImReqReportLbsError extends ImChannelBaseReq {
        /**
         * 0x10d is 269, one above ImReqIsInBlackListBatch's 0x10c even though this class is
         * declared first.
         */
        public static final int rtype = 0x10d; //0x10d--269
        int mErrorCode;
        String mErrorMsg;
        byte mTermType;

        public ImReqReportLbsError(int errorCode, String errorMsg, byte termType){
            mErrorCode = errorCode;
            mErrorMsg = errorMsg;
            mTermType = termType;
        }

        @Override
        public byte[] marshall(){
            // Layout: the error code int, the message through pushString16, then the terminal-type
            // byte.
            pushInt(mErrorCode);
            pushString16(mErrorMsg);
            pushByte(mTermType);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }


    /**
     * Carries a task id and a collection of ids, the same shape as ImReqDelBlackListBatch under
     * code 0x10c.
     */
    static public class ImReqIsInBlackListBatch extends ImChannelBaseReq {
        public static final int rtype = 0x10c; //0x10c--268
        Collection<Integer> mBids;
        int mTaskId;

        public ImReqIsInBlackListBatch(int taskId, Collection<Integer> bids){
            mBids = bids;
            mTaskId = taskId;
        }

        @Override
        public byte[] marshall(){
            // The task id goes first, then the id collection.
            pushInt(mTaskId);
            pushCollection(mBids,Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 更新位置曝光设置
    static public class ImReqUpdateLbsSetting extends ImChannelBaseReq {
        /**
         * 0x110 is 272.
         */
        public static final int rtype = 0x110; //0x110--272
        byte mExposeSetting;

        public ImReqUpdateLbsSetting(byte exposeSetting){
            mExposeSetting = exposeSetting;
        }

        @Override
        public byte[] marshall(){
            // A single byte is the whole payload.
            pushByte(mExposeSetting);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

    // 获取位置设置
    static public class ImReqGetLbsSetting extends ImChannelBaseReq {
        public static final int rtype = 0x111; //0x111--273

        /**
         * Like ImReqDelMyLocation, this override adds nothing beyond super.marshall().
         */
        @Override
        public byte[] marshall(){
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }


    // 查询是否新用户
    static public class ImReqIsNewUser extends ImChannelBaseReq {
        public static final int rtype = 0x112; //0x112--274
        int mTaskId;
        Map<Integer, String> mExtParam;

        public ImReqIsNewUser(int taskId, Map<Integer, String> extParam){
            mTaskId = taskId;
            mExtParam = extParam;
        }

        @Override
        public byte[] marshall(){
            // The task id goes first, then the extra-parameter map with String values. This is the
            // same map form as mMapContext in ImReqGetBatchUserBaseInfo.
            pushInt(mTaskId);
            pushMap(mExtParam,String.class);
            return super.marshall();
        }

        @Override
        public int reqType(){
            return rtype;
        }
    }

}
