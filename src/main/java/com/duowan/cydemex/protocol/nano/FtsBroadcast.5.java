package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FtsBroadcast {
    
    /**
     * Message with five optional fields. Each field has a presence bit in bitField0_, and only
     * fields whose bit is set are serialized.
     */
    public static final class HatkingRewardBroadcast extends
    MessageNano {
		/**
		 * Volatile makes the double-checked lazy init in emptyArray() publish the array to other
		 * threads fully built.
		 */
		private static volatile HatkingRewardBroadcast[] _emptyArray;
		/**
		 * Presence bits in field-number order: 0x01 asid, 0x02 nick, 0x04 prizeName, 0x08 context,
		 * 0x10 noticeType.
		 */
		private int bitField0_;

		public static HatkingRewardBroadcast[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// The lock is shared with other nano messages. The second null check stops two
				// racing threads from each creating an array.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new HatkingRewardBroadcast[0];
					}
				}
			}
			return _emptyArray;
		}

		// optional uint64 asid = 1;
		private long asid_;

		public HatkingRewardBroadcast setAsid(long value) {
			asid_ = value;
			// The bit is set even when the value is 0, so an explicit zero is still written by
			// writeTo.
			bitField0_ |= 0x00000001;
			return this;
		}

		public HatkingRewardBroadcast clearAsid() {
			asid_ = 0L;
			// Clearing drops the bit, so writeTo omits the field, but hasAsid() is then false too.
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}

		// optional string nick = 2;
		private java.lang.String nick_;

		public HatkingRewardBroadcast setNick(String value) {
			// Strings are never null. Setters reject null, and clear paths reset the field to the
			// empty string.
			if (value == null) {
				throw new NullPointerException();
			}
			nick_ = value;
			bitField0_ |= 0x00000002;
			return this;
		}

		public HatkingRewardBroadcast clearNick() {
			nick_ = "";
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		// optional string prizeName = 3;
		private java.lang.String prizeName_;

		public HatkingRewardBroadcast setPrizeName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			prizeName_ = value;
			bitField0_ |= 0x00000004;
			return this;
		}

		public HatkingRewardBroadcast clearPrizeName() {
			prizeName_ = "";
			bitField0_ = (bitField0_ & ~0x00000004);
			return this;
		}

		// optional string context = 4;
		private java.lang.String context_;

		public HatkingRewardBroadcast setContext(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			context_ = value;
			bitField0_ |= 0x00000008;
			return this;
		}

		public HatkingRewardBroadcast clearContext() {
			context_ = "";
			bitField0_ = (bitField0_ & ~0x00000008);
			return this;
		}

		// optional uint32 noticeType = 5;
		private int noticeType_;

		public HatkingRewardBroadcast setNoticeType(int value) {
			noticeType_ = value;
			bitField0_ |= 0x00000010;
			return this;
		}

		public HatkingRewardBroadcast clearNoticeType() {
			noticeType_ = 0;
			bitField0_ = (bitField0_ & ~0x00000010);
			return this;
		}

		/**
		 * Runs clear() so every field starts at its default with no presence bits set.
		 */
		public HatkingRewardBroadcast() {
			clear();
		}

		public HatkingRewardBroadcast clear() {
			bitField0_ = 0;
			asid_ = 0L;
			nick_ = "";
			prizeName_ = "";
			context_ = "";
			noticeType_ = 0;
			// -1 marks the serialized size as not yet computed, so the next size request
			// recomputes it.
			cachedSize = -1;
			return this;
		}

		/**
		 * Writes fields in ascending field-number order, then any data the base class holds. The
		 * skip conditions must match computeSerializedSize exactly, or the precomputed buffer size
		 * will not match the bytes written.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
		throws java.io.IOException {
			if ((bitField0_ & 0x00000001) != 0) {
				output.writeUInt64(1, asid_);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				output.writeString(2, nick_);
			}
			if ((bitField0_ & 0x00000004) != 0) {
				output.writeString(3, prizeName_);
			}
			if ((bitField0_ & 0x00000008) != 0) {
				output.writeString(4, context_);
			}
			if ((bitField0_ & 0x00000010) != 0) {
				output.writeUInt32(5, noticeType_);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if ((bitField0_ & 0x00000001) != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, asid_);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
			}
			if ((bitField0_ & 0x00000004) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(3, prizeName_);
			}
			if ((bitField0_ & 0x00000008) != 0) {
				size += CodedOutputByteBufferNano
				.computeStringSize(4, context_);
			}
			if ((bitField0_ & 0x00000010) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(5, noticeType_);
			}
			return size;
		}

		/**
		 * Merges into the current state rather than replacing it. Fields absent from the input
		 * keep their values and presence bits, and a repeated scalar field keeps its last value.
		 */
		@Override
		public HatkingRewardBroadcast mergeFrom(CodedInputByteBufferNano input)
		throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				// readTag() returns 0 at end of input, which ends a normal parse.
				case 0:
					return this;
				default: {
					// Unrecognised tags are skipped. A false return (an end-group tag) stops
					// parsing at that point.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// The tag is (field number << 3) | wire type. For example, 8 = 1<<3|0 is field 1
				// as a varint, and 18 = 2<<3|2 is field 2 as a length-delimited value.
				case 8: {
					asid_ = input.readUInt64();
					bitField0_ |= 0x00000001;
					break;
				}
				case 18: {
					nick_ = input.readString();
					bitField0_ |= 0x00000002;
					break;
				}
				case 26: {
					prizeName_ = input.readString();
					bitField0_ |= 0x00000004;
					break;
				}
				case 34: {
					context_ = input.readString();
					bitField0_ |= 0x00000008;
					break;
				}
				// 40 = 5<<3|0, field 5 as a varint.
				case 40: {
					noticeType_ = input.readUInt32();
					bitField0_ |= 0x00000010;
					break;
				}
				}
			}
		}

		public static HatkingRewardBroadcast parseFrom(
        			CodedInputByteBufferNano input) throws java.io.IOException {
			// Parses into a fresh instance, so no prior state is merged in.
			return new HatkingRewardBroadcast().mergeFrom(input);
		}

		public static HatkingRewardBroadcast parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
			// Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new HatkingRewardBroadcast(), data);
		}

		public long getAsid() {
			return asid_;
		}

		public java.lang.String getNick() {
			return nick_;
		}

		public java.lang.String getPrizeName() {
			return prizeName_;
		}

		public java.lang.String getContext() {
			return context_;
		}

		public int getNoticeType() {
			return noticeType_;
		}

		/**
		 * Reports whether the field was set or parsed, which the getter alone cannot show, because
		 * an unset field returns 0.
		 */
		public boolean hasAsid() {
			return (bitField0_ & 0x00000001) != 0;
		}

		public boolean hasNick() {
			return (bitField0_ & 0x00000002) != 0;
		}

		public boolean hasPrizeName() {
			return (bitField0_ & 0x00000004) != 0;
		}

		public boolean hasContext() {
			return (bitField0_ & 0x00000008) != 0;
		}

		public boolean hasNoticeType() {
			return (bitField0_ & 0x00000010) != 0;
		}
	}
    
    /**
     * Message with optional uid (field 1) and nick (field 2), under the same presence-bit rules as
     * HatkingRewardBroadcast.
     */
    public static final class BuyTheFirstPackNotice extends
	MessageNano {
		private static volatile BuyTheFirstPackNotice[] _emptyArray;
		private int bitField0_;

		public static BuyTheFirstPackNotice[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new BuyTheFirstPackNotice[0];
					}
				}
			}
			return _emptyArray;
		}

		// optional uint64 uid = 1;
		private long uid_;

		public BuyTheFirstPackNotice setUid(long value) {
			uid_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}

		public BuyTheFirstPackNotice clearUid() {
			uid_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}

		// optional string nick = 2;
		private java.lang.String nick_;

		public BuyTheFirstPackNotice setNick(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			nick_ = value;
			bitField0_ |= 0x00000002;
			return this;
		}

		public BuyTheFirstPackNotice clearNick() {
			nick_ = "";
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		public BuyTheFirstPackNotice() {
			clear();
		}

		public BuyTheFirstPackNotice clear() {
			bitField0_ = 0;
			uid_ = 0L;
			nick_ = "";
			// -1 marks the serialized size as not yet computed.
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
		throws java.io.IOException {
			if ((bitField0_ & 0x00000001) != 0) {
				output.writeUInt64(1, uid_);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				output.writeString(2, nick_);
			}
			super.writeTo(output);
		}

		/**
		 * Must apply the same presence checks as writeTo.
		 */
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if ((bitField0_ & 0x00000001) != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
			}
			return size;
		}

		/**
		 * Merges into the current state. Field 1 arrives under tag 8 (1<<3|0) and field 2 under
		 * tag 18 (2<<3|2). Other tags are skipped.
		 */
		@Override
		public BuyTheFirstPackNotice mergeFrom(CodedInputByteBufferNano input)
		throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					uid_ = input.readUInt64();
					bitField0_ |= 0x00000001;
					break;
				}
				case 18: {
					nick_ = input.readString();
					bitField0_ |= 0x00000002;
					break;
				}
				}
			}
		}

		public static BuyTheFirstPackNotice parseFrom(
		CodedInputByteBufferNano input) throws java.io.IOException {
			return new BuyTheFirstPackNotice().mergeFrom(input);
		}

		public static BuyTheFirstPackNotice parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new BuyTheFirstPackNotice(), data);
		}

		public long getUid() {
			return uid_;
		}

		public java.lang.String getNick() {
			return nick_;
		}

		public boolean hasUid() {
			return (bitField0_ & 0x00000001) != 0;
		}

		public boolean hasNick() {
			return (bitField0_ & 0x00000002) != 0;
		}
	}
    
    /**
     * Message with optional uid, nick, level, subchannel and dead fields. Bits run from 0x01 to
     * 0x10 in field-number order.
     */
    public static final class CourtWarBroadcast extends
    MessageNano {
		private static volatile CourtWarBroadcast[] _emptyArray;
		private int bitField0_;

		public static CourtWarBroadcast[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CourtWarBroadcast[0];
					}
				}
			}
			return _emptyArray;
		}

		// optional uint64 uid = 1;
		private long uid_;

		public CourtWarBroadcast setUid(long value) {
			uid_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}

		public CourtWarBroadcast clearUid() {
			uid_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}

		// optional string nick = 2;
		private java.lang.String nick_;

		public CourtWarBroadcast setNick(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			nick_ = value;
			bitField0_ |= 0x00000002;
			return this;
		}

		public CourtWarBroadcast clearNick() {
			nick_ = "";
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		// optional uint32 level = 3;
		private int level_;

		public CourtWarBroadcast setLevel(int value) {
			level_ = value;
			bitField0_ |= 0x00000004;
			return this;
		}

		public CourtWarBroadcast clearLevel() {
			level_ = 0;
			bitField0_ = (bitField0_ & ~0x00000004);
			return this;
		}

		// optional uint64 subchannel = 4;
		private long subchannel_;

		public CourtWarBroadcast setSubchannel(long value) {
			subchannel_ = value;
			bitField0_ |= 0x00000008;
			return this;
		}

		public CourtWarBroadcast clearSubchannel() {
			subchannel_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000008);
			return this;
		}

		// optional uint32 dead = 5;
		private int dead_;

		public CourtWarBroadcast setDead(int value) {
			dead_ = value;
			bitField0_ |= 0x00000010;
			return this;
		}

		public CourtWarBroadcast clearDead() {
			dead_ = 0;
			bitField0_ = (bitField0_ & ~0x00000010);
			return this;
		}

		public CourtWarBroadcast() {
			clear();
		}

		public CourtWarBroadcast clear() {
			bitField0_ = 0;
			uid_ = 0L;
			nick_ = "";
			level_ = 0;
			subchannel_ = 0L;
			dead_ = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
		throws java.io.IOException {
			if ((bitField0_ & 0x00000001) != 0) {
				output.writeUInt64(1, uid_);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				output.writeString(2, nick_);
			}
			if ((bitField0_ & 0x00000004) != 0) {
				output.writeUInt32(3, level_);
			}
			if ((bitField0_ & 0x00000008) != 0) {
				output.writeUInt64(4, subchannel_);
			}
			if ((bitField0_ & 0x00000010) != 0) {
				output.writeUInt32(5, dead_);
			}
			super.writeTo(output);
		}

		/**
		 * Must apply the same presence checks as writeTo.
		 */
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if ((bitField0_ & 0x00000001) != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
			}
			if ((bitField0_ & 0x00000004) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, level_);
			}
			if ((bitField0_ & 0x00000008) != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(4, subchannel_);
			}
			if ((bitField0_ & 0x00000010) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(5, dead_);
			}
			return size;
		}

		/**
		 * Merges into the current state. Varint fields 3, 4 and 5 arrive under tags 24 (3<<3|0),
		 * 32 (4<<3|0) and 40 (5<<3|0). Field 2 arrives as length-delimited tag 18.
		 */
		@Override
		public CourtWarBroadcast mergeFrom(CodedInputByteBufferNano input)
		throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					uid_ = input.readUInt64();
					bitField0_ |= 0x00000001;
					break;
				}
				case 18: {
					nick_ = input.readString();
					bitField0_ |= 0x00000002;
					break;
				}
				case 24: {
					level_ = input.readUInt32();
					bitField0_ |= 0x00000004;
					break;
				}
				case 32: {
					subchannel_ = input.readUInt64();
					bitField0_ |= 0x00000008;
					break;
				}
				case 40: {
					dead_ = input.readUInt32();
					bitField0_ |= 0x00000010;
					break;
				}
				}
			}
		}

		public static CourtWarBroadcast parseFrom(CodedInputByteBufferNano input)
		throws java.io.IOException {
			return new CourtWarBroadcast().mergeFrom(input);
		}

		public static CourtWarBroadcast parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CourtWarBroadcast(), data);
		}

		public long getUid() {
			return uid_;
		}

		public java.lang.String getNick() {
			return nick_;
		}

		public int getLevel() {
			return level_;
		}

		public long getSubchannel() {
			return subchannel_;
		}

		public int getDead() {
			return dead_;
		}

		public boolean hasUid() {
			return (bitField0_ & 0x00000001) != 0;
		}

		public boolean hasNick() {
			return (bitField0_ & 0x00000002) != 0;
		}

		public boolean hasLevel() {
			return (bitField0_ & 0x00000004) != 0;
		}

		public boolean hasSubchannel() {
			return (bitField0_ & 0x00000008) != 0;
		}

		public boolean hasDead() {
			return (bitField0_ & 0x00000010) != 0;
		}
	}
    
    /**
     * Message with a single optional int64 uid, presence bit 0x01.
     */
    public static final class HourHatKingBroadcast extends
	MessageNano {
		private static volatile HourHatKingBroadcast[] _emptyArray;
		private int bitField0_;

		public static HourHatKingBroadcast[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new HourHatKingBroadcast[0];
					}
				}
			}
			return _emptyArray;
		}

		// optional int64 uid = 1;
		private long uid_;

		public HourHatKingBroadcast setUid(long value) {
			uid_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}

		public HourHatKingBroadcast clearUid() {
			uid_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}

		public HourHatKingBroadcast() {
			clear();
		}

		public HourHatKingBroadcast clear() {
			bitField0_ = 0;
			uid_ = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
		throws java.io.IOException {
			if ((bitField0_ & 0x00000001) != 0) {
				// int64 and uint64 give the same varint bytes for the same bit pattern. A negative
				// uid takes the full 10-byte varint.
				output.writeInt64(1, uid_);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if ((bitField0_ & 0x00000001) != 0) {
				// A negative uid adds 10 bytes here, plus the one-byte tag.
				size += CodedOutputByteBufferNano.computeInt64Size(1, uid_);
			}
			return size;
		}

		/**
		 * Tag 8 (1<<3|0) is the uid. Other tags are skipped until end of input.
		 */
		@Override
		public HourHatKingBroadcast mergeFrom(CodedInputByteBufferNano input)
		throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					uid_ = input.readInt64();
					bitField0_ |= 0x00000001;
					break;
				}
				}
			}
		}

		public static HourHatKingBroadcast parseFrom(
		CodedInputByteBufferNano input) throws java.io.IOException {
			return new HourHatKingBroadcast().mergeFrom(input);
		}

		public static HourHatKingBroadcast parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new HourHatKingBroadcast(), data);
		}

		public long getUid() {
			return uid_;
		}

		public boolean hasUid() {
			return (bitField0_ & 0x00000001) != 0;
		}
	}
    
    /**
     * Message with an optional int64 uid (bit 0x01) and an optional bool (bit 0x02).
     */
    public static final class CydeMexSeatBroadcast extends
	MessageNano {
		private static volatile CydeMexSeatBroadcast[] _emptyArray;
		private int bitField0_;

		public static CydeMexSeatBroadcast[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CydeMexSeatBroadcast[0];
					}
				}
			}
			return _emptyArray;
		}

		// optional int64 uid = 1;
		private long uid_;

		public CydeMexSeatBroadcast setUid(long value) {
			uid_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}

		public CydeMexSeatBroadcast clearUid() {
			uid_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}

		// optional bool ifCydemexCard = 2;
		private boolean ifCydemexCard_;

		public CydeMexSeatBroadcast setIfCydemexCard(boolean value) {
			ifCydemexCard_ = value;
			// The bit is set even for false, so an explicit false is still sent.
			bitField0_ |= 0x00000002;
			return this;
		}

		public CydeMexSeatBroadcast clearIfCydemexCard() {
			ifCydemexCard_ = false;
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		public CydeMexSeatBroadcast() {
			clear();
		}

		public CydeMexSeatBroadcast clear() {
			bitField0_ = 0;
			uid_ = 0L;
			ifCydemexCard_ = false;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
		throws java.io.IOException {
			if ((bitField0_ & 0x00000001) != 0) {
				output.writeInt64(1, uid_);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				// A bool is written as a one-byte varint, 0 or 1, after its tag.
				output.writeBool(2, ifCydemexCard_);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if ((bitField0_ & 0x00000001) != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, uid_);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(2, ifCydemexCard_);
			}
			return size;
		}

		/**
		 * Merges into the current state. Tag 8 (1<<3|0) is the uid and tag 16 (2<<3|0) the bool.
		 */
		@Override
		public CydeMexSeatBroadcast mergeFrom(CodedInputByteBufferNano input)
		throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					uid_ = input.readInt64();
					bitField0_ |= 0x00000001;
					break;
				}
				case 16: {
					ifCydemexCard_ = input.readBool();
					bitField0_ |= 0x00000002;
					break;
				}
				}
			}
		}

		public static CydeMexSeatBroadcast parseFrom(
		CodedInputByteBufferNano input) throws java.io.IOException {
			return new CydeMexSeatBroadcast().mergeFrom(input);
		}

		public static CydeMexSeatBroadcast parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CydeMexSeatBroadcast(), data);
		}

		public long getUid() {
			return uid_;
		}

		public boolean getIfCydemexCard() {
			return ifCydemexCard_;
		}

		public boolean hasUid() {
			return (bitField0_ & 0x00000001) != 0;
		}

		public boolean hasIfCydemexCard() {
			return (bitField0_ & 0x00000002) != 0;
		}
	}
    
}
