/*
 * Turns payloads of user, buddy, blacklist, location and presence events into typed objects. Each
 * nested class sets its own mEvtType in the constructor; the values do not repeat within this
 * file. Each unmarshall calls super.unmarshall(data) first, then pops its fields in a fixed order,
 * so the order of the pop calls is the wire layout. Many events rebuild int-keyed maps and int
 * lists into Long-keyed TreeMaps and Long lists through NumberUtils.uint32ToLong. The two
 * link-state events also read and update the map returned by
 * ProtoHelper.getMaxTsChannelStateNotify(), which drops any state older than the last one accepted
 * for that uid.
 */
package com.im.protocol.channel.uinfo;

import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;
import com.im.outlet.utils.ProtoHelper;
import com.im.protobase.Marshallable;
import com.im.protocol.base.ImUserInfo;
import com.im.protocol.base.ImUserInfo.ClientPeerActionIterm;
import com.im.protocol.base.ImUserInfo.ClientWaitCheckIterm;
import com.im.protocol.base.ImUserInfo.ImChannelDataIterm;
import com.im.protocol.base.ImUserInfo.ImUserBuddys;
import com.im.protocol.base.ImUserInfo.ImUserChannelInfo;
import com.im.protocol.base.ImUserInfo.ImUserDetailInfo;
import com.im.protocol.base.ImUserInfo.ImUserLocationInfo;
import com.im.protocol.base.ImUserInfo.ImUserPhotoIterm;
import com.im.protocol.base.ImUserInfo.ImUserSimpleInfo;
import com.im.protocol.base.ImUserInfo.ImUserSimpleInfoIterm;
import com.im.protocol.base.ImUserInfo.ImUserVipInfo;
import com.im.protocol.base.ImUserInfo.Imbuddyinfo;
import com.im.protocol.channel.ImChannelEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Acts only as a container for the nested static event classes and adds no fields or methods of
 * its own to ImChannelEvent.
 */
public class ImUserInfoEvent extends ImChannelEvent {

    public static class ImEvtUserDetailInfo extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtUserDetailInfo() {
            // mEvtType is the tag that identifies this object's kind; each class in this file
            // picks a value no other class here uses, so a new event needs an unused value.
            mEvtType = 3;
        }

        @Override
        public void unmarshall(byte[] data) {
            // This runs before any pop, so the base fields are read first; each later pop reads
            // the next field, and moving a pop changes every field after it.
            super.unmarshall(data);
    
            mResCode = popInt();
            // The nested detail structure is decoded by ImUserDetailInfo through popMarshallable,
            // right after the result code and with nothing after it.
            mUserDetailInfo = popMarshallable(ImUserDetailInfo.class);
        }
    
        public int mResCode;
        public ImUserDetailInfo mUserDetailInfo;
    }

    public static class ImEvtBatchUserSimpleInfo extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtBatchUserSimpleInfo() {
            mEvtType = 4;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mResCode = popInt();
            // The payload holds two maps back to back: simple info per int uid, then a context
            // string per uid.
            Map<Integer, ImUserSimpleInfo> mapUserSimpleInfo = popMap(Integer.class, ImUserSimpleInfo.class);
            // Rebuilt as a TreeMap, so the keys become the Long values that
            // NumberUtils.uint32ToLong returns and iteration runs in ascending key order; the
            // int-keyed map from popMap is then dropped.
            mUserSimpeInfo = new TreeMap<Long, ImUserSimpleInfo>();
            for (Map.Entry<Integer, ImUserSimpleInfo> item : mapUserSimpleInfo.entrySet()) {
                mUserSimpeInfo.put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
    
            // Popped only after the first map has been fully read; swapping the two pops would
            // misread both maps.
            Map<Integer, String> mapContext = this.popMap(Integer.class, String.class);
            mContext = new TreeMap<Long, String>();
            for (Map.Entry<Integer, String> item : mapContext.entrySet()) {
                mContext.put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
        }
    
        public int mResCode;
        /**
         * A new map on every unmarshall call, which replaces any map built earlier.
         */
        public Map<Long, ImUserSimpleInfo> mUserSimpeInfo;
        public Map<Long, String> mContext;
    }

    public static class ImEvtAddMeReq extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtAddMeReq() {
            mEvtType = 5;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // An int uid followed by three popString16 UTF-8 strings, read in this order:
            // nickname, left message, trans code.
            mUid = popInt();
            mNickname = popString16("utf-8");
            mLeftMsg = popString16("utf-8");
            mTransCode = popString16("utf-8");
        }
    
        public int mUid;
        public String mNickname;
        public String mLeftMsg;
        public String mTransCode;
    }

    public static class ImEvtSearchBuddyRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtSearchBuddyRes() {
            mEvtType = 7;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mSearchRes = popInt();
            mBid = popInt();
            mResCode = popInt();
            // mStat is read with popByte, a single byte, while ETImSearchBuddyResVer2 reads its
            // mStat as a full int.
            mStat = popByte();
        }
    
        public int mSearchRes;
        public int mBid;
        public int mResCode;
        public byte mStat;
    }

    /**
     * 发送请求添加对方
     */
    public static class ImEvtAddBuddyPeerRes extends ImChannelEvent.ImEvtChannelBase {
        /**
         * Same wire layout as ImEvtReqAddBuddyRes (int, byte, popString16 string); only mEvtType
         * tells them apart, 8 here and 6 there.
         */
        public ImEvtAddBuddyPeerRes() {
            mEvtType = 8;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mPeerid = popInt();
            mOpCode = popByte();
            mLeftMsg = popString16("utf-8");
        }
    
        public int mPeerid;
        public byte mOpCode;
        public String mLeftMsg;
    }

    /**
     * 发送添加好友请求,包含请求内容
     */
    public static class ImEvtReqAddBuddyRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtReqAddBuddyRes() {
            // mEvtType 6 here against 8 in ImEvtAddBuddyPeerRes, even though the fields and the
            // pop order are identical.
            mEvtType = 6;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mPeerid = popInt();
            mOpCode = popByte();
            mLeftMsg = popString16("utf-8");
        }
    
        public int mPeerid;
        public byte mOpCode;
        public String mLeftMsg;
    }

    public static class ImEvtGetBuddyTacticsVerifyRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetBuddyTacticsVerifyRes() {
            mEvtType = 9;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Three ints, then three popString16 strings; mImgData arrives as a UTF-8 string, not
            // as a byte array.
            mBid = popInt();
            mCeLue = popInt();
            mQuestionId = popInt();
            mQuestion = popString16("utf-8");
            mKey = popString16("utf-8");
            mImgData = popString16("utf-8");
        }
    
        public int mBid;
        public int mCeLue;
        public int mQuestionId;
        public String mQuestion;
        public String mKey;
        public String mImgData;
    }

    public static class ImEvtReqAddBuddyVerifyRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtReqAddBuddyVerifyRes() {
            mEvtType = 10;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mResCode = popInt();
            mBuddyUid = popInt();
            mFldId = popInt();
            mQuestion = popString16("utf-8");
            mKey = popString16("utf-8");
            mImgData = popString16("utf-8");
            // mSize is not part of this payload: it is set to 0 on every unmarshall, while
            // ETImSearchBuddyResVer2 reads its own mSize from the data.
            mSize = 0;
        }
    
        public int mResCode;
        public int mBuddyUid;
        public int mFldId;
        public String mQuestion;
        public String mKey;
        public String mImgData;
        public int mSize;
    }

    public static class ETImSearchBuddyResVer2 extends ImChannelEvent.ImEvtChannelBase {
        public ETImSearchBuddyResVer2() {
            mEvtType = 11;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // mStat is a full int here, and the payload ends with mSize, an int read after the two
            // strings.
            mResCode = popInt();
            mUid = popInt();
            mStat = popInt();
            mKey = popString16("utf-8");
            mImgData = popString16("utf-8");
            mSize = popInt();
        }
    
        public int mResCode;
        public int mUid;
        public int mStat;
        public String mKey;
        public String mImgData;
        public int mSize;
    }

    public static class ImEvtGetBuddyCeLueRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetBuddyCeLueRes() {
            mEvtType = 13;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The same first four fields as ImEvtGetBuddyTacticsVerifyRes, in the same order,
            // without the key and image strings.
            mBid = popInt();
            mCeLue = popInt();
            mQuestionId = popInt();
            mQuestion = popString16("utf-8");
        }
    
        public int mBid;
        public int mCeLue;
        public int mQuestionId;
        public String mQuestion;
    }

    public static class ImEvtReqAddBuddyByOpRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtReqAddBuddyByOpRes() {
            mEvtType = 15;
    
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Only a uid and a flag; unlike most replies here, this payload has no result code.
            mBuddyUid = popInt();
            mIsOk = popBool();
        }
    
        public int mBuddyUid;
        public boolean mIsOk;
    }

    public static class ImEvtCheckScoreBeforeAddBuddyRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtCheckScoreBeforeAddBuddyRes() {
            mEvtType = 18;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The layout int, bool, int is the same in ImEvtReqAddBuddyByScoreRes (20) and
            // ImEvtReqAddBuddyByJiFenRes (14); only mEvtType tells the three apart.
            mFriendId = popInt();
            mIsOk = popBool();
            mScore = popInt();
        }
    
        public int mFriendId;
        public boolean mIsOk;
        public int mScore;
    }

    public static class ImEvtReqAddBuddyByScoreVerifyRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtReqAddBuddyByScoreVerifyRes() {
            mEvtType = 19;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mResCode = popInt();
            mPeerId = popInt();
            // mKey is read with popString16 but mImgData with popString32, so using one reader for
            // both would misread the stream from that point on.
            mKey = popString16("utf-8");
            mImgData = popString32("utf-8");
        }
    
        public int mResCode;
        public int mPeerId;
        public String mKey;
        public String mImgData;
    }

    public static class ImEvtReqAddBuddyByScoreRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtReqAddBuddyByScoreRes() {
            mEvtType = 20;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Same pops as ImEvtCheckScoreBeforeAddBuddyRes; a change to one layout does not carry
            // over to the other.
            mFriendId = popInt();
            mIsOk = popBool();
            mScore = popInt();
    
        }
    
        public int mFriendId;
        public boolean mIsOk;
        public int mScore;
    }

    public static class ImEvtAnswerByQuestionRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtAnswerByQuestionRes() {
            mEvtType = 21;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mFriendId = popInt();
            // Only a friend id and a flag; ImEvtReqAddBuddyByQuestionRes starts the same way and
            // then adds a result int and two strings.
            mIsOk = popBool();
        }
    
        public int mFriendId;
        public boolean mIsOk;
    }

    public static class ImEvtReqAddBuddyByQuestionRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtReqAddBuddyByQuestionRes() {
            mEvtType = 16;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mFriendId = popInt();
            mIsOk = popBool();
            // mAddFriendRes sits between the flag and the question text, so the two strings come
            // last.
            mAddFriendRes = popInt();
            mQuestion = popString16("utf-8");
            mAnswer = popString16("utf-8");
        }
    
        public int mFriendId;
        public boolean mIsOk;
        public int mAddFriendRes;
        public String mQuestion;
        public String mAnswer;
    }

    public static class ImEvtReqAddBuddyByJiFenRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtReqAddBuddyByJiFenRes() {
            mEvtType = 14;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The pops match ImEvtCheckScoreBeforeAddBuddyRes exactly: friend id, flag, score.
            mFriendId = popInt();
            mIsOk = popBool();
            mScore =  popInt();
        }
    
        public int mFriendId;
        public boolean mIsOk;
        public int mScore;
    }

    public static class ImEvtGetBuddyListRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetBuddyListRes() {
            mEvtType = 17;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // popCollection is asked for an ArrayList, so the unchecked cast matches it. The loop
            // unboxes each Integer to int, so a null element would throw NullPointerException.
            ArrayList<Integer> listBlockUid = (ArrayList<Integer>)this.popCollection(ArrayList.class, Integer.class);
            // Each uid becomes a Long through NumberUtils.uint32ToLong, and the list keeps the
            // order the uids were read in.
            mBlockUid = new ArrayList<Long>();
            for (int i : listBlockUid) {
                mBlockUid.add(NumberUtils.uint32ToLong(i));
            }
    
            // ImEvtGetBuddyListRes.this is the same object as this; the second uid list is read
            // right after the first.
            ArrayList<Integer> listBlackUid = (ArrayList<Integer>)ImEvtGetBuddyListRes.this.popCollection(ArrayList.class, Integer.class);
            mBlackUid = new ArrayList<Long>();
            for (int i : listBlackUid) {
                mBlackUid.add(NumberUtils.uint32ToLong(i));
            }
    
            // Buddy map keys stay plain Integer and are not converted, unlike the two uid lists
            // above.
            mBuddyList =  popMap(Integer.class, ImUserBuddys.class);
            // Unlike the two-argument popMap calls elsewhere in this file, this call sets the
            // encoding for each side: E_NONE with an empty charset for the Integer key, and
            // E_SHORT with UTF-8 for the String value.
            mFolderList = popMap(Integer.class, Marshallable.ELenType.E_NONE, "", String.class, Marshallable.ELenType.E_SHORT, "utf-8");
        }
    
        public ArrayList<Long> mBlockUid;
        public ArrayList<Long> mBlackUid;
        public Map<Integer, ImUserBuddys> mBuddyList;
        public Map<Integer, String> mFolderList;
    }

    public static class ImEvtAddBuddyRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtAddBuddyRes() {
            mEvtType = 35;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The nested simple user info comes first, then three ints and a popString16 remark.
            mUserInfo = popMarshallable(ImUserSimpleInfo.class);
            mFid = popInt();
            mRank = popInt();
            mUinfoVar = popInt();
            mRemark = popString16("utf-8");
        }
    
        public ImUserInfo.ImUserSimpleInfo mUserInfo;
        public int mFid;
        public int mRank;
        public int mUinfoVar;
        public String mRemark;
    }

    public static class GetBuddiesAddMeResultlListRes extends ImChannelEvent.ImEvtChannelBase {
        public GetBuddiesAddMeResultlListRes() {
            mEvtType = 38;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            // The local is named listBlackUid but it fills mBuddyList, the only field of this
            // event.
            ArrayList<Integer> listBlackUid = (ArrayList<Integer>)GetBuddiesAddMeResultlListRes.this.popCollection(ArrayList.class, Integer.class);
            mBuddyList = new ArrayList<Long>();
            for (int i : listBlackUid) {
                mBuddyList.add(NumberUtils.uint32ToLong(i));
            }
        }
    
        public ArrayList<Long> mBuddyList;
    }

    public static class ImEvtDeleteBuddyRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtDeleteBuddyRes() {
    
            mEvtType = 33;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Three ints read in this order: result code, buddy uid, folder id.
            mResCode = popInt();
            mBuddyUid = popInt();
            mFolderId = popInt();
        }
    
        public int mResCode;
        public int mBuddyUid;
        public int mFolderId;
    }

    public static class ImEvtGetAddMeReqListRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetAddMeReqListRes() {
            mEvtType = 29;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            // After the base fields the payload is a single list, and each ClientWaitCheckIterm
            // decodes itself.
            mWaitCheckList = (ArrayList<ClientWaitCheckIterm>)this.popCollection(ArrayList.class, ClientWaitCheckIterm.class);
        }
    
        public ArrayList<ClientWaitCheckIterm> mWaitCheckList;
    }

    public static class ImEvtGetPeerHandleMyAddFriendReqRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetPeerHandleMyAddFriendReqRes() {
            mEvtType = 28;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            // The same single-list shape as ImEvtGetAddMeReqListRes, but the elements are
            // ClientPeerActionIterm.
            mPeerOperationList = (ArrayList<ClientPeerActionIterm>)this.popCollection(ArrayList.class, ClientPeerActionIterm.class);
        }
    
        public ArrayList<ClientPeerActionIterm> mPeerOperationList;
    }

    public static class ImEvtAddFolderRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtAddFolderRes() {
            mEvtType = 30;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Result code, folder id, then the folder name as a popString16 string;
            // ImEvtRemoveFolderRes reads only the first two.
            mResCode = popInt();
            mFid = popInt();
            mNickname = popString16("utf-8");
        }
    
        public int mResCode;
        public int mFid;
        public String mNickname;
    }

    public static class ImEvtRemoveFolderRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtRemoveFolderRes() {
            mEvtType = 31;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mResCode = popInt();
            mFid = popInt();
        }
    
        public int mResCode;
        public int mFid;
    }

    public static class ImEvtBuddyInfoChanged extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtBuddyInfoChanged() {
            mEvtType = 36;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // One Imbuddyinfo structure that decodes itself; this event has no result code.
            mBuddyInfo = this.popMarshallable(Imbuddyinfo.class);
        }
    
        public ImUserInfo.Imbuddyinfo mBuddyInfo;
    }

    public static class ImEvtBuddyOnlineStatusChanged extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtBuddyOnlineStatusChanged() {
            mEvtType = 34;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mUid = popInt();
            // The status arrives as an int and the cast keeps only its low 8 bits: 2 stays 2, 258
            // becomes 2, and 200 becomes -56.
            mOnlineStatus =  (byte)popInt();
            // The platform stays a full int and is read after the status.
            mPlatform = popInt();
        }
    
        public int mUid;
        public byte mOnlineStatus;
        public int mPlatform;
    }

    public static class ImEvtCheckAnswreBeforeAddBuddyRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtCheckAnswreBeforeAddBuddyRes() {
            mEvtType = 22;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mPeerUid = popInt();
            mIsOk = popBool();
            mQuestionId = popInt();
            mQuestion = popString16("utf-8");
            mAnswer = popString16("utf-8");
        }
    
        public int mPeerUid;
        public boolean mIsOk;
        public int mQuestionId;
        public String mQuestion;
        public String mAnswer;
    }

    public static class ImEvtBuddySimpleInfoList extends ImChannelEvent.ImEvtChannelBase {

        public ImEvtBuddySimpleInfoList() {
            mEvtType = 203;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The same two-map layout as ImEvtBatchUserSimpleInfo: info per uid, then context per
            // uid.
            Map<Integer, ImUserSimpleInfoIterm> mapSimpleInfo = popMap(Integer.class, ImUserSimpleInfoIterm.class);
            // The field is declared as Map but created as a TreeMap; the casts inside the loop
            // depend on that.
            mSimpleInfo = new TreeMap<Long, ImUserSimpleInfoIterm>();
            for (Map.Entry<Integer, ImUserSimpleInfoIterm> item : mapSimpleInfo.entrySet()) {
                ((TreeMap<Long, ImUserSimpleInfoIterm>)mSimpleInfo).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
            Map<Integer, String> mapContext = popMap(Integer.class, String.class);
            mContext = new TreeMap<Long, String>();
            for (Map.Entry<Integer, String> item : mapContext.entrySet()) {
                ((TreeMap<Long, String>)mContext).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
        }
    
        public Map<Long, ImUserSimpleInfoIterm> mSimpleInfo;
        public Map<Long, String> mContext;
    }

    public static class ImEvtBuddyPhotoInfoList extends ImChannelEvent.ImEvtChannelBase {

        public ImEvtBuddyPhotoInfoList() {
            mEvtType = 204;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The same pattern with photo items: a photo map, then a context map, with both keys
            // turned into Long.
            Map<Integer, ImUserPhotoIterm> mapPhotoInfo = popMap(Integer.class, ImUserPhotoIterm.class);
            mPhotoInfo = new TreeMap<Long, ImUserPhotoIterm>();
            for (Map.Entry<Integer, ImUserPhotoIterm> item : mapPhotoInfo.entrySet()) {
                ((TreeMap<Long, ImUserPhotoIterm>)mPhotoInfo).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
            Map<Integer, String> mapContext = popMap(Integer.class, String.class);
            mContext = new TreeMap<Long, String>();
            for (Map.Entry<Integer, String> item : mapContext.entrySet()) {
                ((TreeMap<Long, String>)mContext).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
        }
        public Map<Long, ImUserPhotoIterm> mPhotoInfo;
        public Map<Long, String> mContext;
    }

    public static class ImEvtBuddyOnlineStatusList extends ImChannelEvent.ImEvtChannelBase {

        public ImEvtBuddyOnlineStatusList() {
            mEvtType = 205;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Four maps are read in a fixed order: status byte, platform int, context string, app
            // id int. Each is keyed by uid and rebuilt as a Long-keyed TreeMap. Each map is read
            // on its own, so nothing here makes a uid appear in all four.
            Map<Integer, Byte> mapOnlineStatus = popMap(Integer.class, Byte.class);
            mOnlineStatus = new TreeMap<Long, Byte>();
            for (Map.Entry<Integer, Byte> item : mapOnlineStatus.entrySet()) {
                ((TreeMap<Long, Byte>)mOnlineStatus).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
    
            Map<Integer, Integer> mapOnlineStatus_platform = popMap(Integer.class, Integer.class);
            mPlatforms = new TreeMap<Long, Integer>();
            for (Map.Entry<Integer, Integer> item : mapOnlineStatus_platform.entrySet()) {
                ((TreeMap<Long, Integer>)mPlatforms).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
    
            Map<Integer, String> mapContext = popMap(Integer.class, String.class);
            mContext = new TreeMap<Long, String>();
            for (Map.Entry<Integer, String> item : mapContext.entrySet()) {
                ((TreeMap<Long, String>)mContext).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
    
            Map<Integer, Integer> mapAppIds = popMap(Integer.class, Integer.class);
            mAppIds = new TreeMap<Long, Integer>();
            for (Map.Entry<Integer, Integer> item : mapAppIds.entrySet()) {
                ((TreeMap<Long, Integer>)mAppIds).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
        }
    
        public Map<Long, Byte> mOnlineStatus;
        public Map<Long, Integer> mPlatforms;
        public Map<Long, String> mContext;
        public Map<Long, Integer> mAppIds;
    }

    public static class ImEvtBuddyImidList extends ImChannelEvent.ImEvtChannelBase {

        public ImEvtBuddyImidList() {
            mEvtType = 202;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Both the key and the value go through NumberUtils.uint32ToLong, so mUidToImid maps
            // Long to Long, unlike the other maps here, which convert only the key.
            Map<Integer, Integer> mapUidToImid = popMap(Integer.class, Integer.class);
            mUidToImid = new TreeMap<Long, Long>();
            for (Map.Entry<Integer, Integer> item : mapUidToImid.entrySet()) {
                ((TreeMap<Long, Long>)mUidToImid).put(NumberUtils.uint32ToLong(item.getKey()), NumberUtils.uint32ToLong(item.getValue()));
            }
    
            Map<Integer, String> mapContext = popMap(Integer.class, String.class);
            mContext = new TreeMap<Long, String>();
            for (Map.Entry<Integer, String> item : mapContext.entrySet()) {
                ((TreeMap<Long, String>)mContext).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
        }
    
        public Map<Long, Long> mUidToImid;
        public Map<Long, String>mContext;
    }

    public static class ImEvtBuddyChannelList extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtBuddyChannelList() {
            mEvtType = 301;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            mResCode = popInt();
            // The result code first, then a list of ImChannelDataIterm, each decoded by its own
            // class.
            mBuddyChannelList = (ArrayList<ImChannelDataIterm>)popCollection(ArrayList.class, ImChannelDataIterm.class);
        }
    
        public int mResCode;
        public ArrayList<ImChannelDataIterm> mBuddyChannelList;
    }

    public static class ImEvtBuddyChannelInfoUpdate extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtBuddyChannelInfoUpdate() {
            mEvtType = 302;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Two ints, then three popString32 strings; ImEvtUpdateMyImPresenceForGameChannelRes
            // has the same layout without the leading buddy uid.
            mBuddyUid = popInt();
            mChannelID = popInt();
            mData1 = popString32("utf-8");
            mData2 = popString32("utf-8");
            mData3 = popString32("utf-8");
        }
    
        public int mBuddyUid;
        public int mChannelID;
        public String mData1;
        public String mData2;
        public String mData3;
    }

    public static class ImEvtUpdateMyImPresenceForGameChannelRes extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtUpdateMyImPresenceForGameChannelRes() {
            mEvtType = 300;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Channel id, then the same three popString32 strings as ImEvtBuddyChannelInfoUpdate.
            mChannelID = popInt();
            mData1 = popString32("utf-8");
            mData2 = popString32("utf-8");
            mData3 = popString32("utf-8");
        }
    
        public int mChannelID;
        public String mData1;
        public String mData2;
        public String mData3;
    }

    public static class ImEvtBuddyRemarkList extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtBuddyRemarkList() {
            mEvtType = 303;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Remarks keyed by uid, with the keys turned into Long; ImEvtBuddyRemarkListByUids has
            // an identical layout under mEvtType 305.
            Map<Integer, String> mapBuddyRemarkListTmp = popMap(Integer.class, String.class);
            mBuddyRemarkList = new TreeMap<Long, String>();
            for (Map.Entry<Integer, String> item : mapBuddyRemarkListTmp.entrySet()) {
                ((TreeMap<Long, String>)mBuddyRemarkList).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
        }
    
        public Map<Long, String> mBuddyRemarkList;
    }

    public static class ImEvtRemarkUpdate extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtRemarkUpdate() {
            mEvtType = 304;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mResCode = popInt();
            mTargetID = popInt();
            mType = popInt();
            // This remark is read with popString32, while the remark in ImEvtAddBuddyRes uses
            // popString16.
            mRemark = popString32("utf-8");
        }
    
        public int mResCode;
        public int mTargetID;
        public int mType;
        public String mRemark;
    }

    public static class ImEvtBuddyRemarkListByUids extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtBuddyRemarkListByUids() {
            mEvtType = 305;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The same single remark map as ImEvtBuddyRemarkList.
            Map<Integer, String> mapBuddyRemarkListTmp = popMap(Integer.class, String.class);
            mBuddyRemarkList = new TreeMap<Long, String>();
            for (Map.Entry<Integer, String> item : mapBuddyRemarkListTmp.entrySet()) {
                ((TreeMap<Long, String>)mBuddyRemarkList).put(NumberUtils.uint32ToLong(item.getKey()), item.getValue());
            }
        }
    
        public Map<Long, String> mBuddyRemarkList;
    }

    public static class ImEvtSetAddBuddyTacticsRes extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtSetAddBuddyTacticsRes() {
            mEvtType = 306;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // ImEvtGetAddBuddyTacticsRes (307) reads the same six fields in the same order; a
            // change to one does not carry over to the other.
            mResCode = popInt();
            mTactics = popInt();
            mQuestion = popString16("utf-8");
            mAnswer = popString16("utf-8");
            mScore = popInt();
            mIsNeedReVerify = popBool();
        }
    
        public int mResCode;
        public int mTactics;
        public String mQuestion;
        public String mAnswer;
        public int mScore;
        public boolean mIsNeedReVerify;
    }

    public static class ImEvtGetAddBuddyTacticsRes extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtGetAddBuddyTacticsRes() {
            mEvtType = 307;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Result code, tactics int, question and answer strings, score int, then the re-verify
            // flag last.
            mResCode = popInt();
            mTactics = popInt();
            mQuestion = popString16("utf-8");
            mAnswer = popString16("utf-8");
            mScore = popInt();
            mIsNeedReVerify = popBool();
        }
    
        public int mResCode;
        public int mTactics;
        public String mQuestion;
        public String mAnswer;
        public int mScore;
        public boolean mIsNeedReVerify;
    }

    public static class ImEvtGetMyImIdRes extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtGetMyImIdRes() {
            mEvtType = 601;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The id is kept as a raw int, with no conversion to long.
            this.mMyImId = popInt();
        }
    
        public int mMyImId;
    }

    public static class ImEvtGetSmsVerifyCodeRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetSmsVerifyCodeRes() {
    
            mEvtType = 250;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Task id comes before the result code here, while ImEvtGetBlackListBatchRes reads the
            // result code first.
            mTaskId = popInt();
            mResCode = popInt();
        }
    
        public int mTaskId;
        public int mResCode;
    }

    public static class ImEvtRemoveBuddyFromBackListNotify extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtRemoveBuddyFromBackListNotify() {
            super();
    
            mEvtType = 79;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Buddy uid then result code, the same layout ImEvtMoveBuddyToBackListNotify (44)
            // uses.
            mBuddyUid = popInt();
            mResCode = popInt();
        }
    
        public int mBuddyUid;
        public int mResCode;
    }

    public static class ImEvtMoveBuddyToBackListNotify extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtMoveBuddyToBackListNotify() {
            super();
    
            mEvtType = 44;
        }

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mBuddyUid = popInt();
            mResCode = popInt();
        }
    
        public int mBuddyUid;
        public int mResCode;
    }

    public static class ImEvtGetBlackListBatchRes extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtGetBlackListBatchRes() {
            mEvtType = 251;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Result code, task id, then a uid list turned into Long values in the order they were
            // read.
            mResCode = popInt();
            mTaskId = popInt();
            ArrayList<Integer> listTmp = (ArrayList<Integer>)popCollection(ArrayList.class, Integer.class);
            mBlackList = new ArrayList<Long>();
            for (int i : listTmp) {
                mBlackList.add(NumberUtils.uint32ToLong(i));
            }
    
        }
    
        public int mResCode;
        public int mTaskId;
        public ArrayList<Long> mBlackList;
    }

    public static class ImEvtDelBlackListBatchRes extends ImChannelEvent.ImEvtChannelBase {
    
        public ImEvtDelBlackListBatchRes() {
            mEvtType = 252;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mResCode = popInt();
            mTaskId = popInt();
        }
    
        public int mResCode;
        public int mTaskId;
    }

    public static class ImEvtIsInBlackListRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtIsInBlackListRes() {
    
            mEvtType = 253;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mResCode = popInt();
            mTaskId = popInt();
            // mBid is a boxed Long filled from the popped int through NumberUtils.uint32ToLong,
            // before the flag is read.
            mBid = NumberUtils.uint32ToLong(popInt());
            mIsBlack = popBool();
    
        }
    
        public int mResCode;
        public int mTaskId;
        public Long mBid;
        public boolean mIsBlack;
    }

    public static class ImEvtDelMyLocationRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtDelMyLocationRes() {
    
            mEvtType = 254;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            // The result code is the only field after the base fields.
            mResCode = popInt();
        }
    
        public int mResCode;
    }

    public static class ImEvtGetNearbyUserRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetNearbyUserRes() {
            mEvtType = 255;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            mResCode = popInt();
            mDistGreaterThan = popInt();
            mDistSmallerThan = popInt();
            // Two distance ints come before the list; the list is read as an ArrayList but exposed
            // through the Collection type.
            mNearby = (ArrayList<ImUserLocationInfo>) popCollection(ArrayList.class, ImUserLocationInfo.class);
        }
    
        public int mResCode;
        public int mDistGreaterThan;
        public int mDistSmallerThan;
        public Collection<ImUserLocationInfo> mNearby;
    }

    public static class ImEvtGetUserLocationRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetUserLocationRes() {
            mEvtType = 256;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            mResCode = popInt();
            // Result code, then a list of ImUserLocationInfo exposed as a Collection.
            mUserLocation = (ArrayList<ImUserLocationInfo>) popCollection(ArrayList.class, ImUserLocationInfo.class);
        }
    
        public int mResCode;
        public Collection<ImUserLocationInfo> mUserLocation;
    }

    public static class ImEvtGetUserMsgSettingsRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetUserMsgSettingsRes() {
            mEvtType = 259;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The order here is uid, task id, result code; ImEvtSetMyMsgSettingsRes reads task id,
            // uid, result code, so each class needs its own pops.
            mUid = NumberUtils.uint32ToLong(popInt());
            mTaskId = popInt();
            mResCode = popInt();
            // Keys and values stay Integer and Byte; nothing in this map becomes Long.
            mMapSetInfo = popMap(Integer.class, Byte.class);
        }
    
        public long mUid;
        public int mTaskId;
        public int mResCode;
        public Map<Integer, Byte> mMapSetInfo;
    }

    public static class ImEvtSetMyMsgSettingsRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtSetMyMsgSettingsRes() {
            mEvtType = 260;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mTaskId = popInt();
            // The uid goes through NumberUtils.uint32ToLong, but it is read second here, after the
            // task id.
            mUid = NumberUtils.uint32ToLong(popInt());
            mResCode = popInt();
        }
    
        public int mTaskId;
        public long mUid;
        public int mResCode;
    }

    public static class ImEvtGetUserLinkStateRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetUserLinkStateRes() {
            mEvtType = 257;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            mTaskId = popInt();
            // Decoding has a side effect: every entry is checked against, and may be written to,
            // the map returned by ProtoHelper.getMaxTsChannelStateNotify().
            // ImEvtUserLinkStateNotify reads and writes through the same call.
            Map<Integer, ImUserChannelInfo> map = popMap(Integer.class, ImUserChannelInfo.class);
            mUserLinkState = new TreeMap<Long, ImUserChannelInfo>();
            for (Map.Entry<Integer, ImUserChannelInfo> item : map.entrySet()) {
                Long uid = NumberUtils.uint32ToLong(item.getKey());
                ImUserChannelInfo chInfo = item.getValue();
                // The last state accepted for this uid, or null if none has been recorded.
                ImUserChannelInfo chInfoPre = ProtoHelper.getMaxTsChannelStateNotify().get(uid);
    
                // keep only states not older than the last one seen for this uid
                if (chInfoPre != null) {
    
                    // Equal timestamps pass. With a recorded ts of 100, a new state at 100 or 120
                    // is kept and recorded, while one at 99 is only logged and left out of
                    // mUserLinkState.
                    if (chInfoPre.mTimeStamp <= chInfo.mTimeStamp) {
                        mUserLinkState.put(uid, chInfo);
                        IMLog.info("ImModule",
                                   "uid:%d, pre chInfo ts:%d <= this chInfo ts:%d",
                                   uid,
                                   chInfoPre.mTimeStamp,
                                   chInfo.mTimeStamp
                                   );
                        // The record is updated only after acceptance, so a rejected older state
                        // never replaces a newer one.
                        ProtoHelper.getMaxTsChannelStateNotify().put(uid, chInfo);
    
                    } else {
                        IMLog.info("ImModule", "uid:%d, pre chInfo ts:%d > this chInfo ts:%d", uid, chInfoPre.mTimeStamp, chInfo.mTimeStamp);
                    }
                } else {
                    // With no earlier record the state is accepted and becomes the baseline that
                    // later states for this uid are compared with.
                    mUserLinkState.put(uid, chInfo);
                    IMLog.info("ImModule", "uid:%d, pre chInfo NULL, this chInfo ts:%d", uid, chInfo.mTimeStamp);
                    ProtoHelper.getMaxTsChannelStateNotify().put(uid, chInfo);
                }
            }
            // The size counts only accepted entries, so it can be smaller than the decoded map.
            IMLog.info("ImModule", "user channel info size:%d", mUserLinkState.size());
            // The context is one string, read after the whole map, not a per-uid map as in the
            // buddy list events.
            mContext = popString16("utf-8");
        }
    
        public int mTaskId;
        public String mContext;
        /**
         * Holds only the accepted states, keyed by the converted uid.
         */
        public Map<Long, ImUserChannelInfo> mUserLinkState;
    }

    public static class ImEvtUserLinkStateNotify extends ImChannelEvent.ImEvtChannelBase {
        /**
         * Same layout and same timestamp filter as ImEvtGetUserLinkStateRes; only mEvtType
         * differs, 258 here against 257 there.
         */
        public ImEvtUserLinkStateNotify() {
            mEvtType = 258;
        }
    
        public int mTaskId;
        public String mContext;
        public Map<Long, ImUserChannelInfo> mUserLinkState;
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            mTaskId = popInt();
            Map<Integer, ImUserChannelInfo> map = popMap(Integer.class, ImUserChannelInfo.class);
            mUserLinkState = new TreeMap<Long, ImUserChannelInfo>();
            for (Map.Entry<Integer, ImUserChannelInfo> item : map.entrySet()) {
                Long uid = NumberUtils.uint32ToLong(item.getKey());
                ImUserChannelInfo chInfo = item.getValue();
                ImUserChannelInfo chInfoPre = ProtoHelper.getMaxTsChannelStateNotify().get(uid);
    
                // keep only states not older than the last one seen for this uid
                if (chInfoPre != null) {
    
                    // Both link-state events compare against the same recorded timestamps, so a
                    // change to this comparison needs the same change in ImEvtGetUserLinkStateRes.
                    if (chInfoPre.mTimeStamp <= chInfo.mTimeStamp) {
                        mUserLinkState.put(uid, chInfo);
                        IMLog.info("ImModule",
                                   "uid:%d, pre chInfo ts:%d <= this chInfo ts:%d",
                                   uid,
                                   chInfoPre.mTimeStamp,
                                   chInfo.mTimeStamp
                                   );
                        // Accepted states are recorded here as well, so a later response or notify
                        // for this uid is compared with this timestamp.
                        ProtoHelper.getMaxTsChannelStateNotify().put(uid, chInfo);
    
                    } else {
                        IMLog.info("ImModule", "uid:%d, pre chInfo ts:%d > this chInfo ts:%d", uid, chInfoPre.mTimeStamp, chInfo.mTimeStamp);
                    }
                } else {
                    mUserLinkState.put(uid, chInfo);
                    IMLog.info("ImModule", "uid:%d, pre chInfo NULL, this chInfo ts:%d", uid, chInfo.mTimeStamp);
                    ProtoHelper.getMaxTsChannelStateNotify().put(uid, chInfo);
                }
            }
            IMLog.info("ImModule", "user channel info size:%d", mUserLinkState.size());
            // As in ImEvtGetUserLinkStateRes, the context string is read last, after the map loop.
            mContext = popString16("utf-8");
        }
    }

    public static class ImEvtGetLbsSettingRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGetLbsSettingRes() {
            mEvtType = 288;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mResCode = popInt();
            // The expose setting is a single byte after the result code.
            mExposeSetting = popByte();
        }
    
        public int mResCode;
        public byte mExposeSetting;
    }

    public static class ImEvtUpdateLbsSettingRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtUpdateLbsSettingRes() {
            mEvtType = 287;
        }
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            mResCode = popInt();
        }
    
        public int mResCode;
    }

    public static class ImEvtIsInBlackListBatchRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtIsInBlackListBatchRes() {
            mEvtType = 269;
        }
    
        public int mResCode;
        public int mTaskId;
        public Collection<Long> mInBlacks;
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            mResCode = popInt();
            mTaskId = popInt();
    
            // No cast is needed because the variable is typed as Collection; the loop unboxes each
            // element to int before turning it into Long.
            Collection<Integer> lst = popCollection(ArrayList.class, Integer.class);
            mInBlacks = new ArrayList<Long>();
            for (int i : lst) {
                mInBlacks.add(NumberUtils.uint32ToLong(i));
            }
    
        }
    }

    public static class ImEvtIsNewUserRes extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtIsNewUserRes() {
            mEvtType = 289;
        }
    
        public int mTaskId;
        public int mResCode;
        public Map<Integer, String> mExtParam;
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // Task id, then result code, then a map whose Integer keys are not turned into Long.
            mTaskId = popInt();
            mResCode = popInt();
            mExtParam = popMap(Integer.class, String.class);
        }
    }

    public static class ImEvtUserVipInfoChange extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtUserVipInfoChange() {
            mEvtType = 309;
        }
    
        public long mBuddyUid;
        public ImUserVipInfo mVipInfo;
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The uid becomes a long before the nested vip info is decoded;
            // ImEvtGrpUserVipInfoChange (311) reads the identical layout.
            mBuddyUid = NumberUtils.uint32ToLong(popInt());
            mVipInfo = popMarshallable(ImUserVipInfo.class);
        }
    }

    public static class ImEvtGrpUserVipInfoChange extends ImChannelEvent.ImEvtChannelBase {
        public ImEvtGrpUserVipInfoChange() {
            mEvtType = 311;
        }
    
        public long mBuddyUid;
        public ImUserVipInfo mVipInfo;
    
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
    
            // The same two pops as ImEvtUserVipInfoChange; only mEvtType differs.
            mBuddyUid = NumberUtils.uint32ToLong(popInt());
            mVipInfo = popMarshallable(ImUserVipInfo.class);
        }
    }

}
