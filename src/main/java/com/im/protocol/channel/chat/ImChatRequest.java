/*
 * Defines the outgoing chat requests of the channel protocol as static nested classes, each
 * extending ImChannelBaseReq. A caller builds a request with its constructor, which only stores
 * the arguments. reqType() returns the class's rtype constant, and marshall() pushes the fields in
 * a fixed order before returning the byte array from super.marshall(). The push order is the wire
 * layout, so reordering, adding or retyping a push changes what the receiving side must parse. The
 * requests cover one-to-one and group chat sending, message pulls and history, read and unread
 * sync, message revert and voice chat signalling.
 */
package com.im.protocol.channel.chat;

import com.im.base.NumberUtils;
import com.im.protocol.base.ImChatProtocol;
import com.im.protocol.channel.ImChannelRequest;

import java.util.Collection;
import java.util.Map;

/**
 * Has no members of its own and only serves as an outer scope. Because every nested request is
 * static, each one can be built without an ImChatRequest instance. Each rtype value declared here
 * is distinct, and that value is what reqType() reports to identify the request.
 */
public class ImChatRequest extends ImChannelRequest {

    /**
     * The voice chat requests use rtype 152 to 155. In all four the target uid comes first and the
     * sequence id second, so the receiver can read those two fields the same way before looking at
     * the rest.
     */
    public static class ImReqVoiceChatQuit extends ImChannelBaseReq {
        public static final int rtype = 155;

        /**
         * The fields are public and not final, so a caller can change them after construction.
         * marshall() sends whatever values they hold at the moment it is called.
         */
        public int mToUid;
        public int mSeqId;
        public int mChannelId;

        public ImReqVoiceChatQuit(int mToUid, int mSeqId, int mChannelId) {
            this.mToUid = mToUid;
            this.mSeqId = mSeqId;
            this.mChannelId = mChannelId;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            // Every push must come before the super.marshall() call whose array is returned. The
            // order toUid, seqId, channelId is the byte order on the wire.
            pushInt(mToUid);
            pushInt(mSeqId);
            pushInt(mChannelId);
            return super.marshall();
        }
    }

    /**
     * Has the same three-int layout as ImReqVoiceChatQuit, so only rtype 154 versus 155 lets the
     * receiver tell the two apart. If the payload of one changes, check whether the other must
     * change with it.
     */
    public static class ImReqVoiceChatChannelId extends ImChannelBaseReq {
        public static final int rtype = 154;

        public int mToUid;
        public int mSeqId;
        public int mChannelId;

        public ImReqVoiceChatChannelId(int mToUid, int mSeqId, int mChannelId) {
            this.mToUid = mToUid;
            this.mSeqId = mSeqId;
            this.mChannelId = mChannelId;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mToUid);
            pushInt(mSeqId);
            pushInt(mChannelId);
            return super.marshall();
        }
    }

    /**
     * Replies to a voice chat invite. The third field is a boolean rather than an int, and its
     * encoded width is whatever the base pushBool writes.
     */
    public static class ImReqVoiceChatAck extends ImChannelBaseReq {
        public static final int rtype = 153;

        public int mToUid;
        public int mSeqId;
        public boolean mOk;

        public ImReqVoiceChatAck(int mToUid, int mSeqId, boolean mOk) {
            this.mToUid = mToUid;
            this.mSeqId = mSeqId;
            this.mOk = mOk;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mToUid);
            pushInt(mSeqId);
            // The ok flag goes last. Moving it ahead of the ints would shift the integer fields
            // the receiver reads.
            pushBool(mOk);
            return super.marshall();
        }
    }

    /**
     * Is the shortest of the voice requests, carrying just the target uid and the sequence id.
     */
    public static class ImReqVoiceChatInvite extends ImChannelBaseReq {
        public static final int rtype = 152;

        public int mToUid;
        public int mSeqId;

        public ImReqVoiceChatInvite(int mToUid, int mSeqId) {
            this.mToUid = mToUid;
            this.mSeqId = mSeqId;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mToUid);
            pushInt(mSeqId);
            return super.marshall();
        }
    }

    /**
     * Carries five ints. The request's own sequence id, mReqSeqId, is kept separate from the three
     * sequence values that identify the message being reported as read.
     */
    public static class ImReqForwardPeerMsgReadInfo extends ImChannelBaseReq {
        public static final int rtype = 156;

        public int mToUid;
        public int mReqSeqId;
        public int mMsgLocalSeqId;
        public int mMsgSeqId;
        public int mMsgSeqIdEx;

        public ImReqForwardPeerMsgReadInfo(int mToUid, int mReqSeqId, int mMsgLocalSeqId, int mMsgSeqId, int mMsgSeqIdEx) {
            this.mToUid = mToUid;
            this.mReqSeqId = mReqSeqId;
            this.mMsgLocalSeqId = mMsgLocalSeqId;
            this.mMsgSeqId = mMsgSeqId;
            this.mMsgSeqIdEx = mMsgSeqIdEx;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            // The order is toUid, reqSeqId, msgLocalSeqId, msgSeqId, msgSeqIdEx. Swapping any two
            // of these would still produce a valid payload, but the receiver would read the wrong
            // values without any error.
            pushInt(mToUid);
            pushInt(mReqSeqId);
            pushInt(mMsgLocalSeqId);
            pushInt(mMsgSeqId);
            pushInt(mMsgSeqIdEx);
            return super.marshall();
        }
    }

    //im msg
    public static class ImReqPullImMsg extends ImChannelBaseReq {
        public static final int rtype = 3;


        /**
         * These fields are package-private and are set only by the constructor. They give the
         * client's current sequence position, which marshall() sends in the order seqIdCli then
         * seqIdCliEx.
         */
        int mSeqIdCli;
        int mSeqIdCliEx;

        public ImReqPullImMsg(int seqIdCli, int seqIdCliEx) {
            mSeqIdCli = seqIdCli;
            mSeqIdCliEx = seqIdCliEx;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mSeqIdCli);
            pushInt(mSeqIdCliEx);

            return super.marshall();
        }


    }

    /**
     * This pull request is used at login. It sends the requester uid and the two client sequence
     * values, followed by a collection of friend uids.
     */
    public static class ImReqLoginPullImMsg extends ImChannelBaseReq {

        public static final int rtype = 4;
        int mReqUid;
        int mSeqIdCli;
        int mSeqIdCliEx;
        public Collection<Integer> mUnreadFriendsList;

        public ImReqLoginPullImMsg(int reqUid, int seqIdCli, int seqIdCliEx, Collection<Integer> unreadFriendList) {
            mReqUid = reqUid;
            mSeqIdCli = seqIdCli;
            mSeqIdCliEx = seqIdCliEx;
            mUnreadFriendsList = unreadFriendList;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mReqUid);
            pushInt(mSeqIdCli);
            pushInt(mSeqIdCliEx);
            // The collection is pushed after all three ints, with Integer.class as the element
            // type. Nothing in this class checks the collection, so it is handed to pushCollection
            // exactly as the caller passed it.
            pushCollection(mUnreadFriendsList, Integer.class);
            return super.marshall();
        }

    }

    /**
     * Sends a one-to-one chat message. The four ints are followed by the text, three flag-like
     * fields, and an extension map with integer keys and string values.
     */
    public static class ImReqSendChatMsg extends ImChannelBaseReq {
        public static final int rtype = 2;

        int mMyImid;
        int mPeerUid;
        int mSeqId;
        int mParam;
        String mText;
        boolean mSendBuddy;
        byte mImOnlineStatus;
        byte mChatTextType;
        byte mChatProperty;
        Map<Integer, String> extMsg;


        public ImReqSendChatMsg(int myImid, int peerUid, int seqId, int param,
                                String text, boolean sendBuddy, byte imOnlineStatus, byte chatTextType, byte chatProperty,
                                Map<Integer, String> extMsg) {

            mMyImid = myImid;
            mPeerUid = peerUid;
            mSeqId = seqId;
            mParam = param;
            mText = text;

            mSendBuddy = sendBuddy;
            mImOnlineStatus = imOnlineStatus;
            mChatTextType = chatTextType;
            mChatProperty = chatProperty;
            this.extMsg = extMsg;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mMyImid);
            pushInt(mPeerUid);
            pushInt(mSeqId);
            pushInt(mParam);
            // The text is written with pushString32 and an explicit "utf-16LE" charset, while the
            // group messages use pushString16 with no charset. For example, "hi" becomes the four
            // bytes 68 00 69 00 in UTF-16LE. Changing the charset changes the bytes the receiver
            // has to decode.
            pushString32(mText, "utf-16LE");

            // The boolean and the three bytes follow the text in constructor order. Each byte
            // field is pushed as a single byte, so values outside the byte range are already
            // truncated by the caller's cast before they get here.
            pushBool(mSendBuddy);
            pushByte(mImOnlineStatus);
            pushByte(mChatTextType);
            pushByte(mChatProperty);
            // The extension map is always pushed last, with String.class as the value type.
            pushMap(extMsg, String.class);
            return super.marshall();
        }
    }

    /**
     * Sends a message to a group folder. Both the message text and the nickname go through
     * pushString16, the bubble type comes after them as an int, and the extension map comes last.
     */
    public static class ImReqSendGroupChatMsgReq extends ImChannelBaseReq {

        public static final int rtype = 80;

        int mGroupId;
        int mFolderId;
        int mSeqId;
        String mMsgtext;
        String mNickname;
        int mBubbletype;
        Map<Integer, String> mExtMsg;

        public ImReqSendGroupChatMsgReq(int groupId, int folderId, int seqId, String msgText, String nickName, int bubbletype, Map<Integer, String> extMsg) {
            mGroupId = groupId;
            mFolderId = folderId;
            mSeqId = seqId;
            mMsgtext = msgText;
            mNickname = nickName;
            mBubbletype = bubbletype;
            mExtMsg = extMsg;
        }

        @Override
        public int reqType() {
            return rtype;
        }


        @Override
        public byte[] marshall() {
            pushInt(mGroupId);
            pushInt(mFolderId);
            pushInt(mSeqId);
            pushString16(mMsgtext);
            pushString16(mNickname);
            pushInt(mBubbletype);
            pushMap(mExtMsg, String.class);
            return super.marshall();
        }
    }

    /**
     * Asks for one buddy's history. The request time is a long and is pushed as 64 bits, between
     * the 32-bit client sequence id and the requested count.
     */
    public static class ImReqPullImHistoryMsg extends ImChannelBaseReq {
        public static final int rtype = 100;

        int mBuddyId;
        int mSeqIdCli;
        long mTimeStamp;
        int mReqNum;

        public ImReqPullImHistoryMsg(int buddyId, int seqIdCli, long reqTime, int reqNum) {
            mBuddyId = buddyId;
            mSeqIdCli = seqIdCli;
            mTimeStamp = reqTime;
            mReqNum = reqNum;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mBuddyId);
            pushInt(mSeqIdCli);
            // Uses pushInt64 here because mTimeStamp is a long. Pushing it with pushInt would
            // change the payload length and misalign mReqNum for the receiver.
            pushInt64(mTimeStamp);
            pushInt(mReqNum);

            return super.marshall();

        }
    }

    public static class ImReqUserRecentMsg extends ImChannelBaseReq {
        public static final int rtype = 262;

        /**
         * The buddy id and the count are sent in constructor order. The count is passed on without
         * any bounds check.
         */
        int mBuddyId;
        int mReqNum;

        /**
         * @param budyId
         * @param reqNum 获取近reqNum条消息
         */
        public ImReqUserRecentMsg(int budyId, int reqNum) {
            mBuddyId = budyId;
            mReqNum = reqNum;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mBuddyId);
            pushInt(mReqNum);

            return super.marshall();
        }
    }

    /**
     * The payload is just the collection of stranger uids, pushed with Integer.class as the
     * element type.
     */
    public static class ImReqStrangerTextType extends ImChannelBaseReq {
        public static final int rtype = 263;

        Collection<Integer> mStrangerUidList;

        public ImReqStrangerTextType(Collection<Integer> strangerUidlist) {
            mStrangerUidList = strangerUidlist;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushCollection(mStrangerUidList, Integer.class);

            return super.marshall();
        }
    }

    /**
     * Sends the task id followed by the bid, both as 32-bit ints, in the order they appear in the
     * constructor.
     */
    public static class ImReqResetStrangerTextType extends ImChannelBaseReq {
        public static final int rtype = 264;

        public int mTaskId;
        public int mBid;

        public ImReqResetStrangerTextType(int taskId, int bid) {
            mTaskId = taskId;
            mBid = bid;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mTaskId);
            pushInt(mBid);

            return super.marshall();
        }
    }

    /**
     * Has no fields and no constructor. Its marshall override only delegates, so the payload is
     * whatever the base class produces, and the receiver tells this request apart only by rtype
     * 265.
     */
    public static class ImReqSubNearUserChannelNotify extends ImChannelBaseReq {

        public static final int rtype = 265;

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            return super.marshall();
        }

    }

    public static class ImReqMsgCaVerifyReq extends ImChannelBaseReq {

        public static final int rtype = 266;

        /**
         * The task id is a long, so it is pushed with pushInt64. The CA string then goes through
         * pushString16, and the string-valued parameter map comes last.
         */
        public long mTaskId;
        public String mStrCa;
        public Map<Integer, String> mExtParam;

        public ImReqMsgCaVerifyReq(long taskId, String strCa, Map<Integer, String> extParam) {
            mTaskId = taskId;
            mStrCa = strCa;
            mExtParam = extParam;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt64(mTaskId);
            pushString16(mStrCa);
            pushMap(mExtParam, String.class);

            return super.marshall();
        }
    }

    public static class ImReqGetKeFuStatusReq extends ImChannelBaseReq {

        public static final int rtype = 270;

        /**
         * mTaskId stays 64-bit, but the uid is stored and pushed as a 32-bit int.
         */
        public long mTaskId;
        public int mUid;
        public Map<Integer, String> mExtParam;

        public ImReqGetKeFuStatusReq(long taskId, long uid, Map<Integer, String> extParam) {
            mTaskId = taskId;
            // The constructor takes the uid as a long and narrows it through
            // NumberUtils.longToUint32ForCpp before storing it. This lets callers that hold uids
            // as long build the request, while the wire field stays four bytes wide.
            mUid = NumberUtils.longToUint32ForCpp(uid);
            mExtParam = extParam;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt64(mTaskId);
            pushInt(mUid);
            pushMap(mExtParam, String.class);
            return super.marshall();
        }
    }

    /**
     * 上传消息的未读消息seq等
     */
    public static class ImReqUploadReadInfo extends ImChannelBaseReq {

        //对端的uid
        public long mUid;
        //本地的总消息seq
        public long mLocalSeqId;

        //所有会话的消息已读信息
        public ImChatProtocol.ChatSequence mSeqRead;

        /**
         * Stores the three arguments as given. The ChatSequence is kept by reference, so any
         * change the caller later makes to that object is visible through mSeqRead.
         */
        public ImReqUploadReadInfo(long uid, long localSeqId, ImChatProtocol.ChatSequence imSeq) {

            mUid = uid;
            mLocalSeqId = localSeqId;
            mSeqRead = imSeq;
        }

    }

    //peer 消息未读消息seq
    public static class ImReqUploadSeqReadCli extends ImChannelBaseReq {
        /**
         * Uploads the client's read positions. The whole payload is one map from an integer key to
         * a ChatSequence.
         */
        public static final int rtype = 5;

        //所有会话的消息已读信息
        public Map<Integer, ImChatProtocol.ChatSequence> mSeqRead;

        public ImReqUploadSeqReadCli(Map<Integer, ImChatProtocol.ChatSequence> imSeq) {

            mSeqRead = imSeq;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {

            // Passes ImChatProtocol.ChatSequence.class as the value type, so each map value is
            // written through that type's own encoding rather than as a string.
            pushMap(mSeqRead, ImChatProtocol.ChatSequence.class);
            return super.marshall();
        }
    }

    public static class ImReqMutualLoginSyncReadInfo extends ImChannelBaseReq {

        /**
         * Sends the friend uid followed by the local sequence id, both as 32-bit ints.
         */
        public static final int rtype = 6;

        int mFriendUid;

        int mLocalSeqId;

        public ImReqMutualLoginSyncReadInfo(int friendUid, int localSeqId) {

            mFriendUid = friendUid;
            mLocalSeqId = localSeqId;

        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mFriendUid);
            pushInt(mLocalSeqId);
            return super.marshall();
        }
    }

    public static class ImReqSetGetGrpUnreadMsgInfo extends ImChannelBaseReq {

        /**
         * The single int mUnreadMsgShowCnt is the entire payload.
         */
        public static final int rtype = 7;
        public int mUnreadMsgShowCnt;

        public ImReqSetGetGrpUnreadMsgInfo(int unreadMsgShowCnt) {
            mUnreadMsgShowCnt = unreadMsgShowCnt;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mUnreadMsgShowCnt);
            return super.marshall();
        }

    }

    /**
     * Has no fields, no constructor and no marshall override, so marshall() is the one inherited
     * from ImChannelBaseReq. The request is identified only by rtype 59.
     */
    public static class ImReqGetAllGroupMsgReadCnt extends ImChannelBaseReq {

        public static final int rtype = 59;

        @Override
        public int reqType() {
            return rtype;
        }

    }

    public static class ImReqCheckToken extends ImChannelBaseReq {

        /**
         * The token is the only payload and is sent as one 32-bit int. ImReqReportGMsgToken has
         * the same layout and differs only in its rtype.
         */
        public static final int rtype = 62;
        public int mToken;


        public ImReqCheckToken(int token) {
            mToken = token;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mToken);
            return super.marshall();
        }

    }

    /**
     * Uploads group chat read info. A token int comes first, followed by a collection of
     * FolderReadInfo entries.
     */
    public static class ImReqUpLoadGChatMsgReadInfo extends ImChannelBaseReq {
        public static final int rtype = 63;
        public int mToken;

        public Collection<ImChatProtocol.FolderReadInfo> mFolderReadInfo;

        public ImReqUpLoadGChatMsgReadInfo(int token, Collection<ImChatProtocol.FolderReadInfo> folderReadInfo) {
            mToken = token;
            mFolderReadInfo = folderReadInfo;

        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mToken);
            // FolderReadInfo.class is passed as the element type, so each entry is encoded by that
            // type and not as a plain integer.
            pushCollection(mFolderReadInfo, ImChatProtocol.FolderReadInfo.class);
            return super.marshall();
        }
    }

    /**
     * Sends the group id and then the folder id, in the same gid-before-fid order that the other
     * group requests in this file use.
     */
    public static class ImReqGetGChatPopInfo extends ImChannelBaseReq {
        public static final int rtype = 83;
        public int mGid;
        public int mFid;


        public ImReqGetGChatPopInfo(int gid, int fid) {
            mGid = gid;
            mFid = fid;

        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);

            return super.marshall();
        }
    }

    /**
     * Syncs group read state. The client type int comes before the FolderReadInfo collection,
     * which is the same collection encoding used by ImReqUpLoadGChatMsgReadInfo.
     */
    public static class ImReqSyncGChatReadInfo extends ImChannelBaseReq {
        public static final int rtype = 84;
        public int mMyClientType;

        Collection<ImChatProtocol.FolderReadInfo> mReadInfo;

        public ImReqSyncGChatReadInfo(int myClientType,
                                      Collection<ImChatProtocol.FolderReadInfo> readInfo) {
            mMyClientType = myClientType;
            mReadInfo = readInfo;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mMyClientType);
            pushCollection(mReadInfo, ImChatProtocol.FolderReadInfo.class);
            return super.marshall();
        }
    }

    /**
     * Pages through group folder history. The page number and the total message count are longs,
     * and the requested count and the direction are ints.
     */
    public static class ImReqGetGChatHistoryMsg extends ImChannelBaseReq {
        public static final int rtype = 56;


        int mGid;
        int mFid;
        long mPageNo;
        long mTotalMsgCnt;
        int mReqMsgCnt;

        //0正序 1逆序
        int mDirection;

        public ImReqGetGChatHistoryMsg(int gid, int fid, long pageno, long totalMsgCnt, int reqMsgCnt, int direction) {
            mGid = gid;
            mFid = fid;
            mPageNo = pageno;
            mTotalMsgCnt = totalMsgCnt;
            mReqMsgCnt = reqMsgCnt;

            mDirection = direction;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            // Both longs are pushed with pushInt64 and sit between the two id ints and the two
            // trailing ints. The direction value is sent last, exactly as the caller gave it.
            pushInt64(mPageNo);
            pushInt64(mTotalMsgCnt);
            pushInt(mReqMsgCnt);
            pushInt(mDirection);

            return super.marshall();
        }
    }

    public static class ImReqReportGMsgToken extends ImChannelBaseReq {
        public static final int rtype = 94;

        /**
         * Has the same single-int payload as ImReqCheckToken, so only rtype 94 versus 62 separates
         * the two.
         */
        public int mToken;

        public ImReqReportGMsgToken(int token) {

            mToken = token;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mToken);
            return super.marshall();
        }
    }

    /**
     * Sends a private chat message inside a group. It follows ImReqSendChatMsg, except that the
     * fourth int is the group id instead of param and no extension map is sent.
     */
    public static class ImReqSendGroupPrivateChatMsg extends ImChannelBaseReq {
        public static final int rtype = 150;


        int mMyImid;
        int mPeerUid;
        int mSeqId;
        int mGid;
        String mText;
        boolean mSendBuddy;
        byte mImOnlineStatus;
        byte mChatTextType;
        byte mChatProperty;

        public ImReqSendGroupPrivateChatMsg(int myImid, int peerUid, int seqId, int gid,
                                            String text, boolean sendBuddy, byte imOnlineStatus, byte chatTextType, byte chatProperty) {

            mMyImid = myImid;
            mPeerUid = peerUid;
            mSeqId = seqId;
            mGid = gid;
            mText = text;

            mSendBuddy = sendBuddy;
            mImOnlineStatus = imOnlineStatus;
            mChatTextType = chatTextType;
            mChatProperty = chatProperty;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mMyImid);
            pushInt(mPeerUid);
            pushInt(mSeqId);
            pushInt(mGid);

            // Uses the same pushString32 call with the "utf-16LE" charset as the one-to-one send,
            // so text for both requests is encoded identically.
            pushString32(mText, "utf-16LE");

            pushBool(mSendBuddy);
            pushByte(mImOnlineStatus);
            pushByte(mChatTextType);
            pushByte(mChatProperty);
            return super.marshall();
        }
    }

    /**
     * A group send that also lists the uids to be pushed. Its layout matches
     * ImReqSendGroupChatMsgReq up to the bubble type, and then a uid collection takes the place of
     * the extension map.
     */
    public static class ImReqSendGroupChatMsgWithPushReq extends ImChannelBaseReq {

        public static final int rtype = 130;

        int mGroupId;
        int mFolderId;
        int mSeqId;
        String mMsgtext;
        String mNickname;
        int mBubbletype;
        String mParams;
        Collection<Integer> mUids;

        public ImReqSendGroupChatMsgWithPushReq(int groupId, int folderId, int seqId, String msgText, String nickName, int bubbletype, String params, Collection<Integer> uids) {
            mGroupId = groupId;
            mFolderId = folderId;
            mSeqId = seqId;
            mMsgtext = msgText;
            mNickname = nickName;
            mBubbletype = bubbletype;
            mUids = uids;
        }

        @Override
        public int reqType() {
            return rtype;
        }


        @Override
        public byte[] marshall() {
            pushInt(mGroupId);
            pushInt(mFolderId);
            pushInt(mSeqId);
            pushString16(mMsgtext);
            pushString16(mNickname);
            pushInt(mBubbletype);
            // The uid collection is the last field written before super.marshall(), using
            // Integer.class as the element type.
            pushCollection(mUids, Integer.class);
            return super.marshall();
        }
    }

    /**
     * The second version of the login pull. It adds a per-friend message limit on top of the
     * ImReqLoginPullImMsg fields.
     */
    public static class ImReqLoginPullImMsgV2 extends ImChannelBaseReq {

        public static final int rtype = 99;
        int mReqUid;
        int mSeqIdCli;
        int mSeqIdCliEx;
        int mFriendMsgLimit;
        Collection<Integer> mUnreadFriendsList;

        public ImReqLoginPullImMsgV2(int reqUid, int seqIdCli, int seqIdCliEx, Collection<Integer> unreadFriendList, int friendMsgLimit) {
            mReqUid = reqUid;
            mSeqIdCli = seqIdCli;
            mSeqIdCliEx = seqIdCliEx;
            mUnreadFriendsList = unreadFriendList;
            mFriendMsgLimit = friendMsgLimit;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mReqUid);
            pushInt(mSeqIdCli);
            pushInt(mSeqIdCliEx);
            // The wire order differs from the constructor's parameter order. The friend collection
            // is pushed before mFriendMsgLimit, even though the constructor takes the limit last,
            // so keep this order in step with the receiver rather than with the signature.
            pushCollection(mUnreadFriendsList, Integer.class);
            pushInt(mFriendMsgLimit);
            return super.marshall();
        }

    }


    /**
     * Asks for the unread count in one group folder. The read count and the read timestamp are
     * both pushed as 32-bit ints, so the timestamp has to fit in an int.
     */
    public static class ImReqGetGrpChatUnreadMsgCntByTimestamp extends ImChannelBaseReq {
        public static final int rtype = 58;

        int mGrpId;
        int mFldId;
        int mReadCnt;
        int mReadTimestamp;

        public ImReqGetGrpChatUnreadMsgCntByTimestamp(int grpId, int fldId,
                                                      int readCnt, int readTimestamp) {
            mGrpId = grpId;
            mFldId = fldId;
            mReadCnt = readCnt;
            mReadTimestamp = readTimestamp;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGrpId);
            pushInt(mFldId);
            pushInt(mReadCnt);
            pushInt(mReadTimestamp);

            return super.marshall();
        }
    }

    /**
     * Has the same layout as ImReqGetGrpChatUnreadMsgCntByTimestamp, with mShowCnt inserted after
     * the folder id, which makes it five ints in total.
     */
    public static class ImReqGetGrpChatUnreadMsgByTimestamp extends ImChannelBaseReq {

        public static final int rtype = 60;

        int mGrpId;
        int mFldId;
        int mShowCnt;
        int mReadCnt;
        int mReadTimestamp;

        public ImReqGetGrpChatUnreadMsgByTimestamp(int grpId, int fldId, int showCnt, int readCnt, int readTimestamp) {
            mGrpId = grpId;
            mFldId = fldId;
            mShowCnt = showCnt;
            mReadCnt = readCnt;
            mReadTimestamp = readTimestamp;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGrpId);
            pushInt(mFldId);
            pushInt(mShowCnt);
            pushInt(mReadCnt);
            pushInt(mReadTimestamp);

            return super.marshall();
        }
    }

    /**
     * Requests that a one-to-one message be reverted, identified by the uid, the bid and the
     * sequence id.
     */
    public static class ImReqRevertImMsgReq extends ImChannelBaseReq {
        public static final int rtype = 148;

        int mUid;
        int mBid;
        int mSeqId;

        public ImReqRevertImMsgReq(int uid, int busLogId, int seqId) {
            mUid = uid;
            // The constructor parameter busLogId is stored in mBid and pushed second, between the
            // uid and the sequence id.
            mBid = busLogId;
            mSeqId = seqId;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mUid);
            pushInt(mBid);
            pushInt(mSeqId);

            return super.marshall();
        }
    }

    /**
     * The group version of the revert request. It places the group id and the folder id between
     * the uid and the message sequence id, and all four are pushed as 32-bit ints in constructor
     * order.
     */
    public static class ImReqRevertGrpMsgReq extends ImChannelBaseReq {
        public static final int rtype = 149;
        int mUid;
        int mGid;
        int mFid;
        int mSeqId;

        public ImReqRevertGrpMsgReq(int uid, int gid, int fid, int seqId) {
            mUid = uid;
            mGid = gid;
            mFid = fid;
            mSeqId = seqId;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushInt(mUid);
            pushInt(mGid);
            pushInt(mFid);
            pushInt(mSeqId);

            return super.marshall();
        }

    }


}
