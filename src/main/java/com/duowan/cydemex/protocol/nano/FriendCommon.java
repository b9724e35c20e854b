package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message types for friend features, one class per protobuf message. The field numbers and wire
 * types in writeTo, computeSerializedSize and mergeFrom must stay in step with each other.
 */
public interface FriendCommon {
  /**
   * Four optional fields. In bitField0_, bits 0x1, 0x2, 0x4 and 0x8 mark tier, queue, star and
   * upgradeStars as present.
   */
  public static final class TierInfo extends MessageNano {

    /**
     * Volatile so the double-checked null test in emptyArray sees a fully built array when another
     * thread created it.
     */
    private static volatile TierInfo[] _emptyArray;
    private int bitField0_;

    private int tier_;

    private int queue_;

    private int star_;

    private int upgradeStars_;

    public static TierInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TierInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public TierInfo setTier(int value) {
      // Setting 0 still marks the field present, so it is serialized.
      tier_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public TierInfo clearTier() {
      tier_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }

    public TierInfo setQueue(int value) {
      queue_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public TierInfo clearQueue() {
      queue_ = 0;
      bitField0_ &= ~0x00000002;
      return this;
    }

    public TierInfo setStar(int value) {
      star_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public TierInfo clearStar() {
      star_ = 0;
      bitField0_ &= ~0x00000004;
      return this;
    }

    public TierInfo setUpgradeStars(int value) {
      upgradeStars_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public TierInfo clearUpgradeStars() {
      upgradeStars_ = 0;
      bitField0_ &= ~0x00000008;
      return this;
    }

    public TierInfo() {
      clear();
    }

    /**
     * Resets every field and presence bit. cachedSize of -1 forces the next getSerializedSize call
     * to recompute.
     */
    public TierInfo clear() {
      bitField0_ = 0;
      tier_ = 0;
      queue_ = 0;
      star_ = 0;
      upgradeStars_ = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // A field is written only when its presence bit is set. A field set to 0 is still sent, but
      // a cleared one is not. Fields go out in field-number order.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, tier_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        // queue is written as unsigned. An int of -1 goes out as 4294967295, a five-byte varint,
        // and reads back as -1.
        output.writeUInt32(2, queue_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt32(3, star_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeUInt32(4, upgradeStars_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must count exactly the bytes writeTo emits. A mismatch breaks the length prefix when this
      // message is nested in another.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, tier_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
            .computeUInt32Size(2, queue_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
            .computeUInt32Size(3, star_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
            .computeUInt32Size(4, upgradeStars_);
      }
      return size;
    }

    @Override
    public TierInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      // mergeFrom does not clear first. Fields absent from the input keep their current values,
      // and a field seen twice takes the last value. Tag 0 means end of input.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped. parseUnknownField returns false on an end-group tag, which
            // ends this message. This class has no store for skipped fields, so they are lost if
            // the message is written again.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with varint wire type, since (1 << 3) | 0 = 8.
          case 8: {
            int value = input.readInt32();
            // Only tier values 0 to 7 are kept. Any other value is dropped silently and leaves
            // tier_ and its presence bit as they were, so hasTier stays false on a fresh object.
            // setTier does no such range check.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                tier_ = value;
                bitField0_ |= 0x00000001;
                break;
            }
            break;
          }
          case 16: {
            queue_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            star_ = input.readUInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            upgradeStars_ = input.readUInt32();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    public static TierInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TierInfo()
          .mergeFrom(input);
    }

    public static TierInfo parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Malformed or truncated data raises InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new TierInfo(), data);
    }

    public int getQueue() {
      return queue_;
    }

    public int getStar() {
      return star_;
    }

    /**
     * Returns the default (0 here, "" for strings) when the field is absent. The has methods tell
     * an absent field from one set to the default.
     */
    public int getTier() {
      return tier_;
    }

    public int getUpgradeStars() {
      return upgradeStars_;
    }

    public boolean hasQueue() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public boolean hasStar() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public boolean hasTier() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public boolean hasUpgradeStars() {
      return (bitField0_ & 0x00000008) != 0;
    }
  }

  /**
   * Two optional fields. Bit 0x1 marks uid and bit 0x2 marks nick.
   */
  public static final class UserInfo extends MessageNano {

    private static volatile UserInfo[] _emptyArray;
    private int bitField0_;

    private long uid_;

    private String nick_;

    public static UserInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public UserInfo setUid(long value) {
      uid_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public UserInfo clearUid() {
      uid_ = 0L;
      bitField0_ &= ~0x00000001;
      return this;
    }

    /**
     * Null is rejected so nick_ is never null. clearNick and clear restore "".
     */
    public UserInfo setNick(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      nick_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public UserInfo clearNick() {
      nick_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public UserInfo() {
      clear();
    }

    public UserInfo clear() {
      bitField0_ = 0;
      uid_ = 0L;
      nick_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt64(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, nick_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeInt64Size(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, nick_);
      }
      return size;
    }

    @Override
    public UserInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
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
          // Tag 18 is field 2 with length-delimited wire type, since (2 << 3) | 2 = 18.
          case 18: {
            nick_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    public static UserInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new UserInfo()
          .mergeFrom(input);
    }

    public static UserInfo parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UserInfo(), data);
    }

    public String getNick() {
      return nick_;
    }

    public long getUid() {
      return uid_;
    }

    public boolean hasNick() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public boolean hasUid() {
      return (bitField0_ & 0x00000001) != 0;
    }
  }

  /**
   * Bits 0x1 to 0x20 in bitField0_ mark uid, nick, guardGrade, guardName, expiredTime and
   * avatarUrl. guardMount has no bit and counts as present whenever it is non-null.
   */
  public static final class GuardInfo extends MessageNano {

    private static volatile GuardInfo[] _emptyArray;
    private int bitField0_;

    private long uid_;

    private String nick_;

    private int guardGrade_;

    private String guardName_;

    private int expiredTime_;

    private String avatarUrl_;

    /**
     * Public and unguarded. Assigning null removes field 6 from the output.
     */
    public GuardMount guardMount;
    public static GuardInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public GuardInfo setUid(long value) {
      uid_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public GuardInfo clearUid() {
      uid_ = 0L;
      bitField0_ &= ~0x00000001;
      return this;
    }

    public GuardInfo setNick(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      nick_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public GuardInfo clearNick() {
      nick_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public GuardInfo setGuardGrade(int value) {
      guardGrade_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public GuardInfo clearGuardGrade() {
      guardGrade_ = 0;
      bitField0_ &= ~0x00000004;
      return this;
    }

    public GuardInfo setGuardName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      guardName_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public GuardInfo clearGuardName() {
      guardName_ = "";
      bitField0_ &= ~0x00000008;
      return this;
    }

    public GuardInfo setExpiredTime(int value) {
      expiredTime_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public GuardInfo clearExpiredTime() {
      expiredTime_ = 0;
      bitField0_ &= ~0x00000010;
      return this;
    }

    public GuardInfo setAvatarUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      avatarUrl_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public GuardInfo clearAvatarUrl() {
      avatarUrl_ = "";
      bitField0_ &= ~0x00000020;
      return this;
    }

    public GuardInfo() {
      clear();
    }

    public GuardInfo clear() {
      bitField0_ = 0;
      uid_ = 0L;
      nick_ = "";
      guardGrade_ = 0;
      guardName_ = "";
      expiredTime_ = 0;
      // Nulls the nested message, so a cleared GuardInfo writes no field 6.
      guardMount = null;
      avatarUrl_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt64(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, nick_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt32(3, guardGrade_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, guardName_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        // expiredTime is written and read as unsigned. A value above 2147483647 on the wire
        // appears negative in the int field.
        output.writeUInt32(5, expiredTime_);
      }
      // Written between fields 5 and 7 to keep field-number order, though it has no presence bit.
      if (guardMount != null) {
        output.writeMessage(6, guardMount);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(7, avatarUrl_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeInt64Size(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, nick_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        // For a negative guardGrade, computeInt32Size gives 11 bytes: 1 for the tag and 10 for the
        // sign-extended varint.
        size += CodedOutputByteBufferNano
            .computeInt32Size(3, guardGrade_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(4, guardName_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
            .computeUInt32Size(5, expiredTime_);
      }
      if (guardMount != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(6, guardMount);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(7, avatarUrl_);
      }
      return size;
    }

    @Override
    public GuardInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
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
          case 18: {
            nick_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          // Tag 24 is field 3 as a varint.
          case 24: {
            int value = input.readInt32();
            // Only guardGrade values 0 to 3 are kept. Others are dropped without touching
            // guardGrade_ or its bit. setGuardGrade accepts any int.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                guardGrade_ = value;
                bitField0_ |= 0x00000004;
                break;
            }
            break;
          }
          case 34: {
            guardName_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            expiredTime_ = input.readUInt32();
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            // A repeated field 6 merges into the existing GuardMount instead of replacing it.
            // String fields inside are overwritten and absent ones are kept.
            if (guardMount == null) {
              guardMount = new GuardMount();
            }
            input.readMessage(guardMount);
            break;
          }
          // Tag 58 is field 7 with length-delimited wire type, since (7 << 3) | 2 = 58.
          case 58: {
            avatarUrl_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
        }
      }
    }

    public static GuardInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new GuardInfo()
          .mergeFrom(input);
    }

    public static GuardInfo parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GuardInfo(), data);
    }

    public String getAvatarUrl() {
      return avatarUrl_;
    }

    public int getExpiredTime() {
      return expiredTime_;
    }

    public int getGuardGrade() {
      return guardGrade_;
    }

    public String getGuardName() {
      return guardName_;
    }

    public String getNick() {
      return nick_;
    }

    public long getUid() {
      return uid_;
    }

    public boolean hasAvatarUrl() {
      return (bitField0_ & 0x00000020) != 0;
    }

    public boolean hasExpiredTime() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public boolean hasGuardGrade() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public boolean hasGuardName() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public boolean hasNick() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public boolean hasUid() {
      return (bitField0_ & 0x00000001) != 0;
    }
  }

  /**
   * Two optional string fields. Bit 0x1 marks mountNumber and bit 0x2 marks mountName.
   */
  public static final class GuardMount extends MessageNano {

    private static volatile GuardMount[] _emptyArray;
    private int bitField0_;

    private String mountNumber_;

    private String mountName_;

    public static GuardMount[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardMount[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Null is rejected so mountNumber_ is never null. clearMountNumber restores "".
     */
    public GuardMount setMountNumber(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      mountNumber_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public GuardMount clearMountNumber() {
      mountNumber_ = "";
      bitField0_ &= ~0x00000001;
      return this;
    }

    public GuardMount setMountName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      mountName_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public GuardMount clearMountName() {
      mountName_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public GuardMount() {
      clear();
    }

    public GuardMount clear() {
      bitField0_ = 0;
      mountNumber_ = "";
      mountName_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, mountNumber_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, mountName_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, mountNumber_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, mountName_);
      }
      return size;
    }

    @Override
    public GuardMount mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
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
          // Tag 10 is field 1 with length-delimited wire type, since (1 << 3) | 2 = 10.
          case 10: {
            mountNumber_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            mountName_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    public static GuardMount parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new GuardMount()
          .mergeFrom(input);
    }

    public static GuardMount parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GuardMount(), data);
    }

    public String getMountName() {
      return mountName_;
    }

    public String getMountNumber() {
      return mountNumber_;
    }

    public boolean hasMountName() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public boolean hasMountNumber() {
      return (bitField0_ & 0x00000001) != 0;
    }
  }

}
