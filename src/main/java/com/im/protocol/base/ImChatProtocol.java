/*
 * Defines chat packet layouts as nested ProtoPacket subclasses that read, and sometimes write,
 * their public fields through the inherited push and pop helpers. Each marshall(ByteBuffer) and
 * unmarshall override calls its superclass method before touching fields. Each byte-array
 * marshall() instead pushes fields first and then returns super.marshall(). Several classes send
 * both unmarshall overloads through one doUnmarshall, so byte-array and buffer input decode the
 * same way. The order of each push or pop sequence is the wire layout, so moving a line changes
 * the format.
 */
package com.im.protocol.base;

import com.im.base.CharsetUtils;
import com.im.base.NumberUtils;
import com.im.protobase.ProtoPacket;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

public class ImChatProtocol {
	
	/**
	 * Four ints in a fixed order, and all three serialization methods use that same order, so a
	 * change to one must be mirrored in the other two.
	 */
	public static class FolderReadInfo extends ProtoPacket {
		
		public int	mGrpID;
		public int	mFldrID;
		public int	mSumMsgNum;
		public int	mUpdateTime;

		@Override
		public void marshall(ByteBuffer buffer) {
			super.marshall(buffer);
			
			pushInt(mGrpID);
			pushInt(mFldrID);
			pushInt(mSumMsgNum);
			pushInt(mUpdateTime);
		}

		@Override
		public byte[] marshall() {
			// Here the fields are pushed before super.marshall() is called, the reverse of the
			// ByteBuffer overload above.
			pushInt(mGrpID);
			pushInt(mFldrID);
			pushInt(mSumMsgNum);
			pushInt(mUpdateTime);
			
			return super.marshall();
		}

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			mGrpID			= popInt();
			mFldrID			= popInt();
			mSumMsgNum		= popInt();
			mUpdateTime		= popInt();
		}
		
	}
	
	/**
	 * Decode-only, reading the same last two ints as FolderReadInfo but without the group and
	 * folder ids.
	 */
	public static class TopicReadInfo extends ProtoPacket {
		
		public int	mSumMsgNum;
		public int	mUpdateTime;

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			mSumMsgNum	= popInt();
			mUpdateTime	= popInt();
		}
		
	}

	public static class ChatSequence extends ProtoPacket {

		/**
		 * This explicit zero is also what the no-argument constructor leaves, while mSeqIdEx
		 * relies on the int default of 0.
		 */
		public int mSeqId	= 0;
		public int	mSeqIdEx;
		
		public ChatSequence() {
			
		}
		public ChatSequence(int seqId, int seqIdEx) {
			mSeqId		= seqId;
			mSeqIdEx	= seqIdEx;
		}
		
		@Override
		public void marshall(ByteBuffer buffer) {
			super.marshall(buffer);
			
			pushInt(mSeqId);
			pushInt(mSeqIdEx);
		}

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			mSeqId		= popInt();
			mSeqIdEx	= popInt();
		}

		@Override
		public String toString() {
			return " seqId=" + mSeqId + ",seqIdEx=" + mSeqIdEx + " ";
		}
		
	}
	
	/**
	 * Both sequence ids are widened to long with uint32ToLong when they are decoded, whereas
	 * ClientImChatMsg keeps the raw int and widens it in its getters.
	 */
	public static class ClientImChatMsgStatus extends ProtoPacket {

		public long	mGlobSeqid;
		public long	mGlobSeqIdEx;
		public int	mUnReadNum;
		public boolean	mIsHole;

		/**
		 * Both unmarshall overloads share this method, so the two ids, the unread count and then
		 * the boolean are always read in this order.
		 */
		public void doUnmarshall() {
			mGlobSeqid		= NumberUtils.uint32ToLong(popInt());
			mGlobSeqIdEx	= NumberUtils.uint32ToLong(popInt());
			mUnReadNum		= popInt();
			mIsHole			= popBool();
		}
		
		@Override
		public void unmarshall(byte[] data) {
			super.unmarshall(data);
			
			doUnmarshall();
		}

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			doUnmarshall();
		}
		
	}
	
	public static class ClientImChatMsg extends ProtoPacket {

		public boolean	mIsSend;
		public byte		mTextType;
		public int		mSeqId;
		public int		mSendTime;
		public long		mClientGuid;
		public int		mGlobSeqid;
		public int		mGlobSeqIdEx;
		public int		mParam;
		public Map<Integer, String>	mExtMsg;
		public int		mGid4Grp;
		public String	mMsgText;

		/**
		 * The fields are read in this order: a boolean, a byte, three ints, a 64-bit guid, three
		 * more ints, an Integer-to-String map, an int, and finally the text.
		 */
		public void doUnmarshall() {
			mIsSend			= popBool();
			mTextType		= popByte();
			mSeqId			= popInt();
			mSendTime		= popInt();
			mClientGuid		= popInt64();
			mGlobSeqid		= popInt();
			mGlobSeqIdEx	= popInt();
			mParam			= popInt();
			mExtMsg			= popMap(Integer.class, String.class);
			mGid4Grp		= popInt();
			// The text is popped with the UTF-16LE charset name and then passed through
			// CharsetUtils.toUTF8 before it is stored.
			mMsgText		= CharsetUtils.toUTF8(popString32("UTF-16LE"));
		}
		
		@Override
		public void unmarshall(byte[] data) {
			super.unmarshall(data);
			
			doUnmarshall();
		}

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			doUnmarshall();
		}
		
		/**
		 * These getters widen the stored raw ints with uint32ToLong on every call, while the
		 * fields keep the int as it was read.
		 */
		public long getGlobSeqId() {
			return NumberUtils.uint32ToLong(mGlobSeqid);
		}
		
		public long getGlobSeqIdEx() {
			return NumberUtils.uint32ToLong(mGlobSeqIdEx);
		}
		
		public long getSeqId() {
			return NumberUtils.uint32ToLong(mSeqId);
		}
		
	}
	
	/**
	 * Carries a collection of ClientImChatMsg, and each unmarshall overload differs only in which
	 * superclass method it calls first.
	 */
	public static class ClientImChatMsgList extends ProtoPacket {
		
		public ArrayList<ClientImChatMsg>	mImChatMsgs;

		@Override
		public byte[] marshall() {
			pushCollection(mImChatMsgs, ClientImChatMsg.class);
			
			return super.marshall();
		}

		@Override
		public void marshall(ByteBuffer buffer) {
			super.marshall(buffer);
			pushCollection(mImChatMsgs, ClientImChatMsg.class);
		}

		@Override
		public void unmarshall(byte[] data) {
			super.unmarshall(data);
			
			mImChatMsgs	= (ArrayList) popCollection(ArrayList.class, ClientImChatMsg.class);
		}

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			mImChatMsgs	= (ArrayList) popCollection(ArrayList.class, ClientImChatMsg.class);
		}
		
	}
	
	public static class ClientImChatMsgInfo extends ProtoPacket {

		public long mFromUid;	// sender uid
		public long mToUid;		// to uid
		public int	mSendTime;
		public long	mSrvGuid;
		public long	mCliGuid;
		public int	mGrpId;
		public long mSeqId;
		public String mText;

		public void doUnmarshall() {
			mFromUid	= NumberUtils.uint32ToLong(popInt());
			mToUid		= NumberUtils.uint32ToLong(popInt());
			mSendTime	= popInt();
			// The server guid comes before the client guid, and both sit between the send time and
			// the group id.
			mSrvGuid	= popInt64();
			mCliGuid	= popInt64();
			mGrpId		= popInt();
			mSeqId		= NumberUtils.uint32ToLong(popInt());
			mText		= CharsetUtils.toUTF8(popString32("UTF-16LE"));
		}
		
		@Override
		public void unmarshall(byte[] data) {
			super.unmarshall(data);
			
			doUnmarshall();
		}

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			doUnmarshall();
		}
		
	}
	
	/**
	 * Same layout as ClientImChatMsgInfo, except that one popString16 UUID, read with the utf-8
	 * charset name, takes the place of the two 64-bit guids.
	 */
	public static class ClientImChatMsgInfoGrpEx extends ProtoPacket {

		public long		mFromUid;
		public long		mToUid;
		public int		mSendTime;
		public String	mUUID;
		public int		mGrpId;
		public long		mSeqId;
		public String	mText;

		public void doUnmarshall() {
			mFromUid	= NumberUtils.uint32ToLong(popInt());
			mToUid		= NumberUtils.uint32ToLong(popInt());
			mSendTime	= popInt();
			mUUID		= popString16("utf-8");
			mGrpId		= popInt();
			mSeqId		= NumberUtils.uint32ToLong(popInt());
			mText		= CharsetUtils.toUTF8(popString32("UTF-16LE"));
		}
		
		@Override
		public void unmarshall(byte[] data) {
			super.unmarshall(data);
			
			doUnmarshall();
		}

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			doUnmarshall();
		}
		
	}
	
	public static class ClientGChatTextFormat extends ProtoPacket {
		
		public String		mMsgtext;
		public String		mNickname;
		public int			mParams;
		public Map<Integer, String> mExtMsg;
		
		/**
		 * Writes the same sequence that doUnmarshall reads: two string16 values, an int, then a
		 * map, so the two methods must change together.
		 */
		void doMarshall() {
			pushString16(mMsgtext);
			pushString16(mNickname);
			pushInt(mParams);
			pushMap(mExtMsg, String.class);
		}
		
		void doUnmarshall() {
			mMsgtext	= popString16("UTF-8");
			mNickname	= popString16("UTF-8");
			mParams		= popInt();
			mExtMsg		= popMap(Integer.class, String.class);
		}

		@Override
		public byte[] marshall() {
			doMarshall();
			
			return super.marshall();
		}

		@Override
		public void marshall(ByteBuffer buffer) {
			super.marshall(buffer);
			doMarshall();
		}

		@Override
		public void unmarshall(byte[] data) {
			super.unmarshall(data);
			doUnmarshall();
		}

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			doUnmarshall();
		}
		
	}
	
	public static class ClientGChatMsgFormat extends ProtoPacket {
		
		public long		mSendUid;
		public int		mSendTime;
		public long		mTimestamp;
		public int		mSeqId;
		public ClientGChatTextFormat	mClientMsg;

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			mSendUid	= NumberUtils.uint32ToLong(popInt());
			mSendTime	= popInt();
			mTimestamp	= popInt64();
			mSeqId		= popInt();
			
			// The nested ClientGChatTextFormat is read only after the four header fields, so those
			// fields must stay ahead of it.
			mClientMsg	= popMarshallable(ClientGChatTextFormat.class);
		}
		
	}

	public static class LinkManType extends ProtoPacket {
		
		public int	mTextType;
		public short	mSubType;

		/**
		 * Reads an int type followed by a short subtype, and only the ByteBuffer overload calls
		 * this method.
		 */
		public void doUnmarshall() {
			mTextType	= popInt();
			mSubType	= popShort();
		}

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			doUnmarshall();
		}
		
	}
}
