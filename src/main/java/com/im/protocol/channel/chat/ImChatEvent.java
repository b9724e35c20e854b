/*
 * Decodes the binary payloads of chat-channel events into typed objects: one-to-one chat, group
 * chat, voice-chat signalling, message revocation, read receipts and sync replies. Each nested
 * class extends ImChannelEvent.ImEvtChannelBase. All but two of them fix mEvtType in the
 * constructor and override unmarshall, which first calls the base unmarshall and then pops fields
 * in a fixed order. That order is the wire layout, so reordering or dropping a pop misreads every
 * field after it. Many replies turn Integer-keyed maps from popMap into TreeMaps keyed by Long via
 * NumberUtils.uint32ToLong. The two unread-count notifications have no unmarshall and are filled
 * only through their constructors.
 */
package com.im.protocol.channel.chat;

import android.util.Pair;

import com.im.base.NumberUtils;
import com.im.protocol.base.ImChatProtocol;
import com.im.protocol.channel.ImChannelEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * IM消息的事件类
 */
public class ImChatEvent extends ImChannelEvent {

	/**
	 * Read-receipt notification from a peer: a string followed by five ints. Each int is passed
	 * through uint32ToLong, so all numeric fields are held as long.
	 */
	public static class ImEvtRecvPeerMsgReadInfo extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtRecvPeerMsgReadInfo() {
			mEvtType = 286;
		}

		public String mFromApp;
		public long mFromUid;
		public long mFromSeqId;
		public long mMsgLocalSeqId;
		public long mMsgSeqId;
		public long mMsgSeqIdEx;

		@Override
		public void unmarshall(byte[] bytes) {
			// The base unmarshall runs before any pop, so the string and the five ints below are
			// read from what follows the base part; their order here must match the sender's order
			// exactly.
			super.unmarshall(bytes);
			mFromApp = popString16();
			mFromUid = NumberUtils.uint32ToLong(popInt());
			mFromSeqId = NumberUtils.uint32ToLong(popInt());
			mMsgLocalSeqId = NumberUtils.uint32ToLong(popInt());
			mMsgSeqId = NumberUtils.uint32ToLong(popInt());
			mMsgSeqIdEx = NumberUtils.uint32ToLong(popInt());
		}
	}

	/**
	 * Result of sending a read-info message: two widened ints and a boolean. This is the same
	 * three-field shape as the voice-chat replies of types 277 to 280.
	 */
	public static class ImEvtSendPeerMsgReadInfoRes extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtSendPeerMsgReadInfoRes() {
			mEvtType = 285;
		}

		public long mToUid;
		public long mSeqId;
		public boolean mSuccess;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mToUid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mSuccess = popBool();
		}
	}

	/**
	 * 对方通知退出某个媒体通道
	 */
	public static class ImEvtVoiceChatRecvQuit extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * Decodes the same fields in the same order as type 283 below (string, uid, sequence,
		 * channel). Only the mEvtType fixed here tells the two apart.
		 */
		public ImEvtVoiceChatRecvQuit() {
			mEvtType = 284;
		}

		public String mFromApp;
		public long mFromUid;
		// 通知消息序列
		public long mSeqId;
		// 退出的通道id
		public long mChannel;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The string is popped with popString16 and no charset argument, unlike the
			// popString32 call in the analyzer alert further down.
			mFromApp = popString16();
			mFromUid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mChannel = NumberUtils.uint32ToLong(popInt());
		}
	}

	/**
	 * 接收通知使用某个语音通道进行通话
	 */
	public static class ImEvtVoiceChatRecvChannel extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * The layout is identical to type 284: the leading string, then uid, sequence and channel,
		 * each widened to long.
		 */
		public ImEvtVoiceChatRecvChannel() {
			mEvtType = 283;
		}

		public String mFromApp;
		public long mFromUid;
		// 通知消息序列
		public long mSeqId;
		// 使用的通道id
		public long mChannel;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mFromApp = popString16();
			mFromUid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mChannel = NumberUtils.uint32ToLong(popInt());
		}
	}

	/**
	 * 对于对方邀请自己进行语音通话的ack回复结果
	 */
	public static class ImEvtVoiceChatRecvAck extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * Starts with the same string, uid and sequence as the invite of type 281, then adds one
		 * boolean result.
		 */
		public ImEvtVoiceChatRecvAck() {
			mEvtType = 282;
		}

		public String mFromApp;
		public long mFromUid;
		// 通知消息序列
		public long mSeqId;
		// 处理结果
		public boolean mOk;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mFromApp = popString16();
			mFromUid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			// The boolean is the last value read, so it can only be decoded after the string and
			// both ints have been consumed.
			mOk = popBool();
		}
	}

	/**
	 * 对方邀请自己进行语音通话的消息
	 */
	public static class ImEvtVoiceChatRecvInvite extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * The shortest voice-chat notification here: only the string, the uid and the sequence,
		 * with no channel or result field.
		 */
		public ImEvtVoiceChatRecvInvite() {
			mEvtType = 281;
		}

		public String mFromApp;
		public long mFromUid;
		// 通知消息序列
		public long mSeqId;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mFromApp = popString16();
			mFromUid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
		}
	}

	/**
	 * 通知自己的媒体通道已经退出，对方可以清除信息
	 */
	public static class ImEvtVoiceChatQuitRes extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * This reply and types 279, 278 and 277 below decode identically: a widened target uid, a
		 * widened sequence, then a boolean. Only mEvtType separates them, so a change to one
		 * layout does not carry over to the others.
		 */
		public ImEvtVoiceChatQuitRes() {
			mEvtType = 280;
		}

		public long mToUid;
		// 通知消息序列
		public long mSeqId;
		// 发送是否成功
		public boolean mSuccess;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mToUid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mSuccess = popBool();
		}
	}

	/**
	 * 回复对方本地的语音通道已经设置
	 */
	public static class ImEvtVoiceChatChannelRes extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtVoiceChatChannelRes() {
			mEvtType = 279;
		}

		public long mToUid;
		// 通知消息序列
		public long mSeqId;
		// 发送是否成功
		public boolean mSuccess;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mToUid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mSuccess = popBool();
		}
	}

	/**
	 * 回复对方邀请ack的处理结果已经发送
	 */
	public static class ImEvtVoiceChatAckInviteRes extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtVoiceChatAckInviteRes() {
			mEvtType = 278;
		}

		public long mToUid;
		// 通知消息序列
		public long mSeqId;
		// 发送是否成功
		public boolean mSuccess;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mToUid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mSuccess = popBool();
		}
	}

	/**
	 * 邀请对方进行语音通话消息结果回复
	 */
	public static class ImEvtVoiceChatInviteRes extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtVoiceChatInviteRes() {
			mEvtType = 277;
		}

		public long mToUid;
		// 通知消息序列
		public long mSeqId;
		// 发送是否成功
		public boolean mSuccess;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mToUid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mSuccess = popBool();
		}
	}

	/**
	 * 联系群消息未读数推送
	 */
	public static class ImEvtGrpUnReadMsgNumNotify extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * 群id
		 */
		public int mGid;
		
		/**
		 * 副群id
		 */
		public int mFid;
		
		/**
		 * 未读数目
		 */
		public int mUnReadNum;
		
		/**
		 * 最后阅读时间戳
		 */
		public long mReadTimeStamp;

		/**
		 * Unlike the other events in this class, it sets no mEvtType and overrides no unmarshall.
		 * Its fields come only from this constructor, and mEvtType keeps whatever value the base
		 * class gives it.
		 */
		public ImEvtGrpUnReadMsgNumNotify(int gid, int fid, int unReadNum, long timeStamp) {
			mGid = gid;
			mFid = fid;
			mUnReadNum = unReadNum;
			mReadTimeStamp = timeStamp;
		}
	}
	
	/**
	 * 联系人未读数推送
	 */
	public static class ImEvtUnReadMsgNumNotify extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * 联系人uid
		 */
		public long mUid;
		
		/**
		 * 未读数目
		 */
		public int mUnReadNum;
		
		/**
		 * 最后阅读的消息
		 */
		public ImChatProtocol.ClientImChatMsg mLastReadMsg;

		/**
		 * Also built only through its constructor and never decoded from bytes. Java assignment
		 * stores the reference to lastReadMsg, so later changes to that object are visible through
		 * this event.
		 */
		public ImEvtUnReadMsgNumNotify(long uid, int unReadMsgNum, ImChatProtocol.ClientImChatMsg lastReadMsg) {
			mUid = uid;
			mUnReadNum = unReadMsgNum;
			mLastReadMsg = lastReadMsg;
		}
	}
	
	/**
	 * 撤回群消息推送
	 */
	public static class ImEvtRevertGrpMsgNotify extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * The uid and sequence are widened to long, while the group id, folder id and client type
		 * are kept as the raw popped ints.
		 */
		public ImEvtRevertGrpMsgNotify() {
			mEvtType = 276;
		}

		public long mUid;
		public int mGid;
		public int mFid;
		public long mSeqId;
		public int mClientType;
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mUid = NumberUtils.uint32ToLong(popInt());
			mGid = popInt();
			mFid = popInt();
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mClientType = popInt();
		}
	}

	/**
	 * 撤回联系人消息推送
	 */
	public static class ImEvtRevertImMsgNotify extends ImChannelEvent.ImEvtChannelBase {
		/**
		 * Contact-side counterpart of type 276. The group and folder ids are replaced by a single
		 * widened mBid, and the trailing client type stays a raw int.
		 */
		public ImEvtRevertImMsgNotify() {
			mEvtType = 275;
		}

		public long mUid;
		public long mBid;
		public long mSeqId;
		public int mClientType;
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mUid = NumberUtils.uint32ToLong(popInt());
			mBid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mClientType = popInt();
		}
	}
	
	/**
	 * 撤回群消息回复
	 */
	public static class ImEvtRevertGrpMsgRes extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * Same leading fields and widening as type 276, but the final int is read as a result code
		 * instead of a client type.
		 */
		public ImEvtRevertGrpMsgRes() {
			mEvtType = 274;
		}
	
		public long mUid;
		public int mGid;
		public int mFid;
		public long mSeqId;
		public int mResCode;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mUid = NumberUtils.uint32ToLong(popInt());
			mGid = popInt();
			mFid = popInt();
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mResCode = popInt();
		}
	}

	/**
	 * 撤回联系人消息回复
	 */
	public static class ImEvtRevertImMsgRes extends ImChannelEvent.ImEvtChannelBase {
		/**
		 * Same leading fields as type 275, with the final raw int taken as the revocation result
		 * code.
		 */
		public ImEvtRevertImMsgRes() {
			mEvtType = 273;
		}

		public long mUid;
		public long mBid;
		public long mSeqId;
		// 撤回结果码
		public int mResCode;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mUid = NumberUtils.uint32ToLong(popInt());
			mBid = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mResCode = popInt();
		}
	}
	
	/**
	 * 查询客服状态的回复
	 */
	public static class ImEvtGetKeFuStatus extends ImChannelEvent.ImEvtChannelBase {
		/**
		 * A reply that carries a 64-bit task id, a widened uid, a raw int status and an extension
		 * map.
		 */
		public ImEvtGetKeFuStatus() {
			mEvtType = 271;
		}

		public long mTaksId;
		
		// 回复的客户uid
		public long mUid;
		
		// 客服状态
		public int mFlag;
		
		// 用于扩展
		public Map<Integer, String> mExtParam;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The task id is popped with popInt64 and stored as is. It is not passed through
			// uint32ToLong the way the 32-bit uid after it is.
			mTaksId = popInt64();
			mUid = NumberUtils.uint32ToLong(popInt());
			mFlag = popInt();
			// The key and value classes passed to popMap select the element types. This map is
			// stored as returned and stays keyed by Integer, unlike the Long-keyed maps built in
			// other events here.
			mExtParam = popMap(Integer.class, String.class);
		}
	}
	
	/**
	 * 用户转接接待消息回复
	 */
	public static class ImEvtAppForwardStatus extends ImChannelEvent.ImEvtChannelBase {
		/**
		 * Two widened uids followed by a raw int flag, read in that order.
		 */
		public ImEvtAppForwardStatus() {
			mEvtType = 270;
		}

		public long mFromUid;
		
		public long mToUid;
		
		public int mFlag;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mFromUid = NumberUtils.uint32ToLong(popInt());
			mToUid = NumberUtils.uint32ToLong(popInt());
			mFlag = popInt();
		}
	}
	
	/**
	 * 拉取最新联系人列表回复
	 */
	public static class ImEvtGetLatestContactRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtGetLatestContactRes() {
			mEvtType = 268;
		}

		public Map<Long, ImChatProtocol.LinkManType> mContact;
		public int mTaskId;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The task id comes before the map on the wire, even though the field is declared
			// after it. The pop order, not the field order, defines the layout.
			mTaskId = popInt();
			Map<Integer, ImChatProtocol.LinkManType> orgContact = popMap(Integer.class, ImChatProtocol.LinkManType.class);
			// The Integer-keyed map is rebuilt as a TreeMap with each key passed through
			// uint32ToLong. Iteration therefore follows ascending Long key order, not wire order.
			// If two keys convert to the same long, put lets the later entry in orgContact's
			// iteration overwrite the earlier one.
			mContact = new TreeMap<Long, ImChatProtocol.LinkManType>();
			for (Map.Entry<Integer, ImChatProtocol.LinkManType> entry : orgContact.entrySet()) {
				mContact.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
		}
	}
	
	/**
	 * 检验用户是否符合CA规则可以发送消息回复
	 */
	public static class ImEvtMsgVerifyCaRes extends ImChannelEvent.ImEvtChannelBase {
		/**
		 * The task id here is 64-bit, read with popInt64. The contact list (268) and the stranger
		 * text-type reset (263) use 32-bit task ids instead.
		 */
		public ImEvtMsgVerifyCaRes() {
			mEvtType = 267;
		}

		public long mTaskId;
		public int mResCode;
		public Map<Integer, String> mExtParam;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mTaskId = popInt64();
			mResCode = popInt();
			mExtParam = popMap(Integer.class, String.class);
		}
	}
	
	/**
	 * 拉取陌生人消息返回结果
	 */
	public static class ImEvtStrangerChatMsgRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtStrangerChatMsgRes() {
			mEvtType = 265;
		}

		public int mSeqId;
		public int mSeqIdEx;
		public Map<Long, ImChatProtocol.ClientImChatMsgList> mChatMsgs;
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSeqId = popInt();
			mSeqIdEx = popInt();
			// Same key conversion as the contact list of type 268. The message lists are copied
			// into a Long-keyed TreeMap, while the two sequence ints before them stay signed.
			Map<Integer, ImChatProtocol.ClientImChatMsgList> tmpChatMsgs = popMap(Integer.class, ImChatProtocol.ClientImChatMsgList.class);
			mChatMsgs = new TreeMap<Long, ImChatProtocol.ClientImChatMsgList>();
			for (Map.Entry<Integer, ImChatProtocol.ClientImChatMsgList> entry : tmpChatMsgs.entrySet()) {
				mChatMsgs.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
		}
	}
	
	/**
	 * IM消息警报
	 */
	public static class ImEvtImAnalyzerMsgAlert extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtImAnalyzerMsgAlert() {
			mEvtType = 264;
		}

		public long mFromId;
		public long mToId;
		public long mSeqId;
		public String mAlertWords;
		public byte mResType;
		public int mSendTime;
		public long mGlobalSeqId;
		public long mGlobalSeqIdEx;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// mResType is the first value on the wire although it is declared fifth. Moving this
			// pop below the ids would shift every later field.
			mResType = popByte();
			mFromId = NumberUtils.uint32ToLong(popInt());
			mToId = NumberUtils.uint32ToLong(popInt());
			mSeqId = NumberUtils.uint32ToLong(popInt());
			mSendTime = popInt();
			// The text is read with popString32 and an explicit utf-8 charset, where the other
			// strings in this class use popString16 without one.
			mAlertWords = popString32("utf-8");
			// The global sequence pair follows the variable-length text, so it can only be read
			// once the string has been fully popped.
			mGlobalSeqId = NumberUtils.uint32ToLong(popInt());
			mGlobalSeqIdEx = NumberUtils.uint32ToLong(popInt());
		}
	}
	
	/**
	 * 重置陌生人文本类型结果
	 */
	public static class ImEvtResetStrangerTextTypeRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtResetStrangerTextTypeRes() {
			mEvtType = 263;
		}

		public int mTaskId;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// Carries only a 32-bit task id after the base part.
			mTaskId = popInt();
		}
	}
	
	/**
	 * 获取陌生人文本类型结果
	 */
	public static class ImEvtGetStrangerTextTypeRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtGetStrangerTextTypeRes() {
			mEvtType = 262;
		}

		public Map<Long,Byte> mChatTypes;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The Byte values are kept as popped. Only the keys are widened while the entries are
			// copied into a TreeMap, so lookups must use Long keys.
			Map<Integer,Byte> tmpChatTypes = popMap(Integer.class,Byte.class);
			mChatTypes = new TreeMap<Long, Byte>();
			for (Map.Entry<Integer, Byte> entry : tmpChatTypes.entrySet()) {
				mChatTypes.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
		}
	}
	
	/**
	 * 获取最近消息的返回，和拉取对应事件不一样的格式
	 */
	public static class ImEvtGetImChatRecentMsgRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtGetImChatRecentMsgRes() {
			mEvtType = 261;
		}

		public long mBuddyId;
		public Collection<ImChatProtocol.ClientImChatMsgInfoGrpEx> mChatMsgs;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mBuddyId = NumberUtils.uint32ToLong(popInt());
			// ArrayList.class is passed as the container class, and the elements are
			// ClientImChatMsgInfoGrpEx. The history reply of type 212 uses ClientImChatMsgInfo
			// instead, so the two replies cannot share a decoder.
			mChatMsgs = popCollection(ArrayList.class, ImChatProtocol.ClientImChatMsgInfoGrpEx.class);
		}
	}
	
	/** 
	 * 客户端im聊天主动拉取历史消息回复
	 * mResCode|mBuddyId|ClientImChatMsgInfo|...|ClientImChatMsgInfo|
	 */
	public static class ImEvtPullImChatHistoryMsgRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtPullImChatHistoryMsgRes() {
			mEvtType = 212;
		}

		public int mResCode;
		public long mBuddyId;
		public Collection<ImChatProtocol.ClientImChatMsgInfo> mChatMsgs;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The result code stays a signed int, while the buddy id is widened. The message list
			// is popped last.
			mResCode = popInt();
			mBuddyId = NumberUtils.uint32ToLong(popInt());
			mChatMsgs = popCollection(ArrayList.class, ImChatProtocol.ClientImChatMsgInfo.class);
		}
	}

	/** 
	 * 登录同步IM聊天应用消息回复, 新版同步消息,version2
	 */
	public static class ImEvtLoginPullImChatAppMsgResV2 extends ImChannelEvent.ImEvtChannelBase {
		/**
		 * Differs from type 196 only in the read map. Here ClientImChatMsgStatus values are stored
		 * as popped, while type 196 turns each ChatSequence into a Pair.
		 */
		public ImEvtLoginPullImChatAppMsgResV2() {
			mEvtType = 211;
		}

		public int mSeqSrv;
		public int mSeqSrvEx;
		public Map<Long, ImChatProtocol.ClientImChatMsgList> mChatMsg;
		public Map<Long, ImChatProtocol.ClientImChatMsgStatus> mReadSrv;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSeqSrv = popInt();
			mSeqSrvEx = popInt();
			// 消息记录
			Map<Integer, ImChatProtocol.ClientImChatMsgList> orgChatMsg = popMap(Integer.class, ImChatProtocol.ClientImChatMsgList.class);
			mChatMsg = new TreeMap<Long, ImChatProtocol.ClientImChatMsgList>();
			for (Map.Entry<Integer, ImChatProtocol.ClientImChatMsgList> entry : orgChatMsg.entrySet()) {
				// int 转long
				mChatMsg.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
			// The second map starts where the first one ends on the wire, so these two popMap
			// calls must keep their order.
			Map<Integer, ImChatProtocol.ClientImChatMsgStatus> orgReadSrv = popMap(Integer.class, ImChatProtocol.ClientImChatMsgStatus.class);
			mReadSrv = new TreeMap<Long, ImChatProtocol.ClientImChatMsgStatus>();
			for (Map.Entry<Integer, ImChatProtocol.ClientImChatMsgStatus> entry : orgReadSrv.entrySet()) {
				// 已读消息seq
				mReadSrv.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
		}
	}
	
	/** 
	 * 登录同步IM聊天历史消息回复, 新版同步消息
	 * mSeqSrv|mSeqSrvEx|Map<int,ClientImChatMsgList>|Map<int,ClientImChatMsgStatus>
	 */
	public static class ImEvtLoginPullImChatMsgResV2 extends ImChannelEvent.ImEvtChannelBase {
		/**
		 * Decodes exactly like type 211: two signed sequence ints, then a message map and a status
		 * map, both rebuilt with Long keys. Only the mEvtType fixed here differs.
		 */
		public ImEvtLoginPullImChatMsgResV2() {
			mEvtType = 210;
		}

		public int mSeqSrv;
		public int mSeqSrvEx;
		public Map<Long, ImChatProtocol.ClientImChatMsgList> mChatMsg;
		public Map<Long, ImChatProtocol.ClientImChatMsgStatus> mReadSrv;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSeqSrv = popInt();
			mSeqSrvEx = popInt();
			// 消息记录
			Map<Integer, ImChatProtocol.ClientImChatMsgList> orgChatMsg = popMap(Integer.class, ImChatProtocol.ClientImChatMsgList.class);
			mChatMsg = new TreeMap<Long, ImChatProtocol.ClientImChatMsgList>();
			for (Map.Entry<Integer, ImChatProtocol.ClientImChatMsgList> entry : orgChatMsg.entrySet()) {
				// int 转long
				mChatMsg.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
			// 已读消息seq
			Map<Integer, ImChatProtocol.ClientImChatMsgStatus> orgReadSrv = popMap(Integer.class, ImChatProtocol.ClientImChatMsgStatus.class);
			mReadSrv = new TreeMap<Long, ImChatProtocol.ClientImChatMsgStatus>();
			for (Map.Entry<Integer, ImChatProtocol.ClientImChatMsgStatus> entry : orgReadSrv.entrySet()) {
				// int 转long
				mReadSrv.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
		}
	}
	
	/**
	 * 处理应用消息
	 */
	public static class ImEvtLoginPullImChatAppMsgRes extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * Older sync reply whose read map holds ChatSequence values. These are flattened into
		 * pairs of longs instead of being kept as objects.
		 */
		public ImEvtLoginPullImChatAppMsgRes() {
			mEvtType = 196;
		}

		public int mSeqSrv;
		public int mSeqSrvEx;
		public Map<Long, ImChatProtocol.ClientImChatMsgList> mChatMsg;
		public Map<Long, Pair<Long, Long>> mReadSrv;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSeqSrv = popInt();
			mSeqSrvEx = popInt();
			// 消息记录
			Map<Integer, ImChatProtocol.ClientImChatMsgList> orgChatMsg = popMap(Integer.class, ImChatProtocol.ClientImChatMsgList.class);
			mChatMsg = new TreeMap<Long, ImChatProtocol.ClientImChatMsgList>();
			for (Map.Entry<Integer, ImChatProtocol.ClientImChatMsgList> entry : orgChatMsg.entrySet()) {
				// int 转long
				mChatMsg.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
			// 已读消息seq
			Map<Integer, ImChatProtocol.ChatSequence> orgReadSrv = popMap(Integer.class, ImChatProtocol.ChatSequence.class);
			mReadSrv = new TreeMap<Long, Pair<Long,Long>>();
			for (Map.Entry<Integer, ImChatProtocol.ChatSequence> entry : orgReadSrv.entrySet()) {
				// int 转long
				Pair<Long, Long> pair = new Pair<Long, Long>(NumberUtils.uint32ToLong(entry.getValue().mSeqId), NumberUtils.uint32ToLong(entry.getValue().mSeqIdEx));
				mReadSrv.put(NumberUtils.uint32ToLong(entry.getKey()), pair);
			}
		}
	}
	
	/**
	 * 拉取应用消息的返回
	 */
	public static class ImEvtPullChatAppMsgRes extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * Decodes the same fields as type 75 below: two signed sequence ints, then a message map
		 * converted to Long keys.
		 */
		public ImEvtPullChatAppMsgRes() {
			mEvtType = 197;
		}

		public int mSeqId;
		public int mSeqIdEx;
		public Map<Long, ImChatProtocol.ClientImChatMsgList> mChatMsgs;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSeqId = popInt();
			mSeqIdEx = popInt();
			// 消息记录
			Map<Integer, ImChatProtocol.ClientImChatMsgList> orgChatMsg = popMap(Integer.class, ImChatProtocol.ClientImChatMsgList.class);
			mChatMsgs = new TreeMap<Long, ImChatProtocol.ClientImChatMsgList>();
			for (Map.Entry<Integer, ImChatProtocol.ClientImChatMsgList> entry : orgChatMsg.entrySet()) {
				// int 转long
				mChatMsgs.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
		}
	}
	
	/**
	 * 新的消息和已读回执通知
	 */
	public static class ImEvtNewMsgAndReadInfoNotify extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * Four values, all kept as signed ints. Nothing is widened here, unlike the uid and
		 * sequence fields of the voice-chat and revocation events.
		 */
		public ImEvtNewMsgAndReadInfoNotify() {
			mEvtType = 24;
		}

		public int mSeqId;
		public int mSeqIdEx;
		public int mLastestSyncBuddyUid;
		public int mLastestSyncReadSeqId;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSeqId = popInt();
			mSeqIdEx = popInt();
			mLastestSyncBuddyUid = popInt();
			mLastestSyncReadSeqId = popInt();
		}
	}
	
	/**
	 * 从服务器读取群阅读信息
	 */
	public static class ImEvtSyncGChatReadInfo extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtSyncGChatReadInfo() {
			mEvtType = 92;
		}
		
		public ArrayList<ImChatProtocol.FolderReadInfo> mReadInfo;
		
		public int mMyClientType;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The client type precedes the collection on the wire, and the variable-length list of
			// FolderReadInfo is popped last.
			mMyClientType = popInt();
			mReadInfo = popCollection(ArrayList.class, ImChatProtocol.FolderReadInfo.class);
		}
	}

	/**
	 * 多端登录同步已读信息：自己的uid、对端的uid和已读seq
	 */
	public static class ImEvtMutualLoginSyncReadInfo extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * Three raw ints in the order own uid, peer uid, sequence. The uids are not widened to
		 * long here.
		 */
		public ImEvtMutualLoginSyncReadInfo() {
			mEvtType = 77;
		}
		public int mMyUid;
		public int mFriendUid;
		public int mSeqId;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mMyUid = popInt();
			mFriendUid = popInt();
			mSeqId = popInt();
		}
	}
	
	/**
	 * 发送IM聊天消息超时通知
	 */
	public static class ImEvtSendImChatTimeout extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtSendImChatTimeout() {
			mEvtType = 23;
		}

		public int mPeerUid;
		public int mLocalSequence;
		public long mTimestamp;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mPeerUid = popInt();
			mLocalSequence = popInt();
			// The peer uid and local sequence are 32-bit pops, while the timestamp is read with
			// popInt64.
			mTimestamp = popInt64();
		}
	}
	
	/**
	 * 群聊天消息禁言通知
	 */
	public static class ImEvtGChatMsgBanRes extends ImChannelEvent.ImEvtChannelBase {
		/**
		 * Group id, folder id and ban duration, in that order, all kept as raw ints.
		 */
		public ImEvtGChatMsgBanRes() {
			mEvtType = 58;
		}
		
		/**
		 * 设置禁言对应群组ID
		 */
		public int mGid;
		
		/**
		 * 设置禁言对应副群组ID
		 */
		public int mFid;
		
		/**
		 * 设置的禁言时间
		 */
		public int mBanTime;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mGid = popInt();
			mFid = popInt();
			mBanTime = popInt();
		}
	}
	
	/**
	 * 群聊天消息鉴权通知
	 */
	public static class ImEvtGChatMsgAuthRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtGChatMsgAuthRes() {
			mEvtType = 57;
		}
		
		/**
		 * 鉴权结果
		 */
		public int mAuthCode;
		public int mGid;
		public int mFid;
		public int mSeqId;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The auth code is the first value on the wire, ahead of the group, folder and
			// sequence ids.
			mAuthCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mSeqId = popInt();
		}
	}
	
	/**
	 * 验证token结果回复
	 */
	public static class ImEvtCheckTokenRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtCheckTokenRes() {
			mEvtType = 47;
		}
		
		public int mCheckRes;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The whole payload after the base part is this one int.
			mCheckRes = popInt();
		}
	}
	
	/**
	 * 获取所有群消息阅读信息结果返回通知
	 */
	public static class ImEvtGetAllGroupMsgReadCntRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtGetAllGroupMsgReadCntRes() {
			mEvtType = 45;
		}
		
		public Map<Integer, ImChatProtocol.TopicReadInfo> mTopicCnt;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// Kept as the Integer-keyed map returned by popMap. Unlike the message maps in this
			// class, its keys are not widened.
			mTopicCnt = popMap(Integer.class, ImChatProtocol.TopicReadInfo.class);
		}
	}
	
	/**
	 * 推送群消息汇总
	 */
	public static class ImEvtGrpChatMsgPopInfoRes extends ImChannelEvent.ImEvtChannelBase {
		/**
		 * Four raw ints. mUpdateTime is 32-bit here, while the group send events of types 50, 51
		 * and 53 carry a separate 64-bit mTimeStamp.
		 */
		public ImEvtGrpChatMsgPopInfoRes() {
			mEvtType = 56;
		}
		
		public int mGrpId;
		public int mFldId;
		public int mSumMsgNum;
		public int mUpdateTime;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mGrpId = popInt();
			mFldId = popInt();
			mSumMsgNum = popInt();
			mUpdateTime = popInt();
		}
	}

	/**
	 * 通知拉取群聊天历史消息返回
	 */
	public static class ImEvtGetGrpChatHistoryMsgRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtGetGrpChatHistoryMsgRes() {
			mEvtType = 49;
		}
		
		public ArrayList<ImChatProtocol.ClientGChatMsgFormat> mMsgs;
		public int mMsgCount;
		public int mPageNo;
		public int mGrpId;
		public int mFldId;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The count, page number and group and folder ids all come before the list. mMsgCount
			// is read as its own field and is not derived from the list.
			mMsgCount = popInt();
			mPageNo = popInt();
			mGrpId = popInt();
			mFldId = popInt();
			mMsgs = popCollection(ArrayList.class, ImChatProtocol.ClientGChatMsgFormat.class);
		}
		
	}
	
	/**
	 * 通知根据时间戳拉取群聊天未读消息
	 */
	public static class ImEvtGetGrpChatUnreadMsgByTimestampRes extends ImChannelEvent.ImEvtChannelBase {
		public ImEvtGetGrpChatUnreadMsgByTimestampRes() {
			mEvtType = 52;
		}
		
		public int mGrpId;
		public int mFldId;
		public int mUnreadCnt;
		public ArrayList<ImChatProtocol.ClientGChatMsgFormat> mMsgs;
		
		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// mUnreadCnt is read as its own field before the message list and is not computed from
			// it.
			mGrpId = popInt();
			mFldId = popInt();
			mUnreadCnt = popInt();
			mMsgs = popCollection(ArrayList.class, ImChatProtocol.ClientGChatMsgFormat.class);
		}
	}
	
	/**
	 * 根据时间戳获取群聊天未读消息数返回通知
	 */
	public static class ImEvtGetGrpChatUnreadMsgCntByTimestampRes extends
			ImChannelEvent.ImEvtChannelBase {

		/**
		 * Counts only, with no message bodies: the unread count, the total and a 32-bit timestamp
		 * of the last message.
		 */
		public ImEvtGetGrpChatUnreadMsgCntByTimestampRes() {
			mEvtType = 48;
		}

		public int mGrpId;
		public int mFldId;
		public int mUnreadCnt;
		public int mMsgSum;
		public int mLastMsgTimestamp;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mGrpId = popInt();
			mFldId = popInt();
			mUnreadCnt = popInt();
			mMsgSum = popInt();
			mLastMsgTimestamp = popInt();
		}
	}
	
	/**
	 * 登录同步IM聊天消息回复
	 */
	public static class ImEvtLoginPullImChatMsgRes extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * Same decoding as type 196, including the conversion of each ChatSequence in the read map
		 * into a Pair of longs.
		 */
		public ImEvtLoginPullImChatMsgRes() {
			mEvtType = 76;
		}

		public int mSeqSrv;
		public int mSeqSrvEx;
		public Map<Long, ImChatProtocol.ClientImChatMsgList> mChatMsg;
		public Map<Long, Pair<Long, Long>> mReadSrv;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSeqSrv = popInt();
			mSeqSrvEx = popInt();
			// 消息记录
			Map<Integer, ImChatProtocol.ClientImChatMsgList> orgChatMsg = popMap(Integer.class, ImChatProtocol.ClientImChatMsgList.class);
			mChatMsg = new TreeMap<Long, ImChatProtocol.ClientImChatMsgList>();
			for (Map.Entry<Integer, ImChatProtocol.ClientImChatMsgList> entry : orgChatMsg.entrySet()) {
				// int 转long
				mChatMsg.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
			// 已读消息seq
			Map<Integer, ImChatProtocol.ChatSequence> orgReadSrv = popMap(Integer.class, ImChatProtocol.ChatSequence.class);
			mReadSrv = new TreeMap<Long, Pair<Long,Long>>();
			for (Map.Entry<Integer, ImChatProtocol.ChatSequence> entry : orgReadSrv.entrySet()) {
				// int 转long
				Pair<Long, Long> pair = new Pair<Long, Long>(NumberUtils.uint32ToLong(entry.getValue().mSeqId), NumberUtils.uint32ToLong(entry.getValue().mSeqIdEx));
				mReadSrv.put(NumberUtils.uint32ToLong(entry.getKey()), pair);
			}
		}
	}
	
	/**
	 * 拉取消息的返回
	 */
	public static class ImEvtPullChatMsgRes extends
			ImChannelEvent.ImEvtChannelBase {
		/**
		 * Same decoding as type 197. The sequence ints stay signed, and only the map keys are
		 * widened.
		 */
		public ImEvtPullChatMsgRes() {
			mEvtType = 75;
		}

		public int mSeqId;
		public int mSeqIdEx;
		public Map<Long, ImChatProtocol.ClientImChatMsgList> mChatMsgs;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSeqId = popInt();
			mSeqIdEx = popInt();
			// The message map is the last value popped, after both sequence ints. As in the other
			// conversions, a key collision after widening would keep the later entry.
			Map<Integer, ImChatProtocol.ClientImChatMsgList> orgChatMsgs = popMap(Integer.class, ImChatProtocol.ClientImChatMsgList.class);
			mChatMsgs = new TreeMap<Long, ImChatProtocol.ClientImChatMsgList>();
			for (Map.Entry<Integer, ImChatProtocol.ClientImChatMsgList> entry : orgChatMsgs.entrySet()) {
				mChatMsgs.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
			}
		}
	}
	
	
	/**
	 * Carries only the sequence pair. Type 24 sends the same pair followed by two more read-sync
	 * ints.
	 */
	public static class ImEvtNewMsgNotify extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtNewMsgNotify() {
			mEvtType = 74;
		}

		public int mSeqId;
		public int mSeqIdEx;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSeqId = popInt();
			mSeqIdEx = popInt();
		}
	}

	/**
	 * 通知发送消息结果
	 */
	public static class ImEvtSendChatMsgRes extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtSendChatMsgRes() {
			mEvtType = 73;
		}

		// buddyid
		public int mReceiverUid;
		// 发送时给定的消息id
		public int mSeqId;
		// 发送结果码
		public int mResCode;
		public byte mTextType;
		// 警告信息
		public String mAlertText;
		// 全局的消息id
		public int mGlobSeqId;
		// 全局的消息id索引
		public int mGlobSeqIdEx;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			// The receiver uid, local sequence and result code are raw ints. The text type is a
			// single byte popped between the result code and the alert string.
			mReceiverUid = popInt();
			mSeqId = popInt();
			mResCode = popInt();
			mTextType = popByte();
			mAlertText = popString16();
			// The global sequence pair follows the variable-length alert string, so it cannot be
			// read before that string is consumed.
			mGlobSeqId = popInt();
			mGlobSeqIdEx = popInt();
		}
	}
	
	/**
	 * Incoming group message: sender, group, folder, sequence, a 32-bit send time and a 64-bit
	 * timestamp, then the nested text body.
	 */
	public static class ImEvtRecvGChatMsg extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtRecvGChatMsg() {
			mEvtType = 53;
		}

		public int mSenderUid;
		public int mGroupId;
		public int mFolderId;
		public int mSeqId;
		public int mSendTime;
		public long mTimeStamp;
		public ImChatProtocol.ClientGChatTextFormat mClientMsg;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mSenderUid = popInt();
			mGroupId = popInt();
			mFolderId = popInt();
			mSeqId = popInt();
			mSendTime = popInt();
			// The timestamp is a 64-bit pop placed between the 32-bit send time and the message
			// body. Reading it with popInt would misalign the body.
			mTimeStamp = popInt64();
			// popMarshallable returns an instance of the class passed as its argument.
			mClientMsg = popMarshallable(ImChatProtocol.ClientGChatTextFormat.class);
		}
	}

	/**
	 * The timeout reply identifies the message only by group, folder and sequence, with no time
	 * fields.
	 */
	public static class ImEvtSendGChatMsgTimeout extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtSendGChatMsgTimeout() {
			mEvtType = 54;
		}

		public int mGroupId;
		public int mFolderId;
		public int mSeqId;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mGroupId = popInt();
			mFolderId = popInt();
			mSeqId = popInt();
		}
	}

	/**
	 * Group send result: the same five leading fields as type 51, but with no message body after
	 * the timestamp.
	 */
	public static class ImEvtSendGChatMsgRes extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtSendGChatMsgRes() {
			mEvtType = 50;
		}

		public int mGroupId;
		public int mFolderId;
		public int mSeqId;
		public int mSendTime;
		public long mTimeStamp;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mGroupId = popInt();
			mFolderId = popInt();
			mSeqId = popInt();
			mSendTime = popInt();
			mTimeStamp = popInt64();
		}
	}

	/**
	 * Shares its first five fields with the send result of type 50 and then adds the nested text
	 * body, popped last.
	 */
	public static class ImEvtGChatMutalLoginSyncMsg extends
			ImChannelEvent.ImEvtChannelBase {
		public ImEvtGChatMutalLoginSyncMsg() {
			mEvtType = 51;
		}

		public int mGroupId;
		public int mFolderId;
		public int mSeqId;
		public int mSendTime;
		public long mTimeStamp;
		public ImChatProtocol.ClientGChatTextFormat mClientMsg;

		@Override
		public void unmarshall(byte[] bytes) {
			super.unmarshall(bytes);
			mGroupId = popInt();
			mFolderId = popInt();
			mSeqId = popInt();
			mSendTime = popInt();
			mTimeStamp = popInt64();
			// Same text format as type 53. The sender uid is absent here, so the layout
			// starts at the group id.
			mClientMsg = popMarshallable(ImChatProtocol.ClientGChatTextFormat.class);
		}
	}
}
