package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Holds the message classes of this protocol as nested static classes. The interface itself
 * declares no methods.
 */
public interface Yyftsprivilege {

  /**
   * Each of the nine fields has a presence bit in bitField0_, where bit i belongs to field number
   * i+1. For example, mountUrl is field 9 and uses 0x100. Only fields whose bit is set are
   * serialized.
   */
  final public static class TarMacInfo extends MessageNano {

    public static TarMacInfo[] emptyArray() {
      // Double-checked lazy init. The volatile field plus the shared lock mean every caller
      // receives the same zero-length array and at most one is ever kept.
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TarMacInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    public boolean hasUid() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getUid() {
      return uid_;
    }
    /**
     * Setting 0 still marks the field present, so hasUid() returns true and the zero is written.
     * Use clearUid() to make it absent.
     */
    public TarMacInfo setUid(int v) {
      uid_ = v;
      bitField0_ |= 0x00000001;
      return this;
    }
    public TarMacInfo clearUid() {
      uid_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }
    public boolean hasNick() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public String getNick() {
      return nick_;
    }
    public TarMacInfo setNick(String v) {
      // Rejecting null keeps the rule that string fields are never null. writeString and
      // computeStringSize rely on that rule.
      if (v == null) {
        throw new NullPointerException();
      }
      nick_ = v;
      bitField0_ |= 0x00000002;
      return this;
    }
    public TarMacInfo clearNick() {
      nick_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public boolean hasSourceType() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public int getSourceType() {
      return sourceType_;
    }
    public TarMacInfo setSourceType(int v) {
      sourceType_ = v;
      bitField0_ |= 0x00000004;
      return this;
    }
    public TarMacInfo clearSourceType() {
      sourceType_ = 0;
      bitField0_ &= ~0x00000004;
      return this;
    }

    /**
     * 灯牌等级
     */
    public boolean hasLevel() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public int getLevel() {
      return level_;
    }
    /**
     * 灯牌等级
     */
    public TarMacInfo setLevel(int v) {
      level_ = v;
      bitField0_ |= 0x00000008;
      return this;
    }
    public TarMacInfo clearLevel() {
      level_ = 0;
      bitField0_ &= ~0x00000008;
      return this;
    }

    /**
     * 灯牌称号
     */
    public boolean hasTitleName() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public String getTitleName() {
      return titleName_;
    }
    /**
     * 灯牌称号
     */
    public TarMacInfo setTitleName(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      titleName_ = v;
      bitField0_ |= 0x00000010;
      return this;
    }
    public TarMacInfo clearTitleName() {
      titleName_ = "";
      bitField0_ &= ~0x00000010;
      return this;
    }

    /**
     * 挂角名/礼物名
     */
    public boolean hasMountName() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public String getMountName() {
      return mountName_;
    }
    /**
     * 挂角名/礼物名
     */
    public TarMacInfo setMountName(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      mountName_ = v;
      bitField0_ |= 0x00000020;
      return this;
    }
    public TarMacInfo clearMountName() {
      mountName_ = "";
      bitField0_ &= ~0x00000020;
      return this;
    }

    /**
     * 挂角编号/礼物编号
     */
    public boolean hasMountNumber() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public String getMountNumber() {
      return mountNumber_;
    }
    /**
     * 挂角编号/礼物编号
     */
    public TarMacInfo setMountNumber(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      mountNumber_ = v;
      bitField0_ |= 0x00000040;
      return this;
    }
    public TarMacInfo clearMountNumber() {
      mountNumber_ = "";
      bitField0_ &= ~0x00000040;
      return this;
    }

    public boolean hasNumberType() {
      return (bitField0_ & 0x00000080) != 0;
    }
    public int getNumberType() {
      return numberType_;
    }
    public TarMacInfo setNumberType(int v) {
      numberType_ = v;
      bitField0_ |= 0x00000080;
      return this;
    }
    public TarMacInfo clearNumberType() {
      numberType_ = 0;
      bitField0_ &= ~0x00000080;
      return this;
    }

    public boolean hasMountUrl() {
      return (bitField0_ & 0x00000100) != 0;
    }
    public String getMountUrl() {
      return mountUrl_;
    }
    public TarMacInfo setMountUrl(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      mountUrl_ = v;
      bitField0_ |= 0x00000100;
      return this;
    }
    public TarMacInfo clearMountUrl() {
      mountUrl_ = "";
      bitField0_ &= ~0x00000100;
      return this;
    }

    /**
     * clear() sets every default, so a new instance has no field present and an empty string in
     * each string field.
     */
    public TarMacInfo() {
      clear();
    }

    /**
     * Resets values and presence bits together. A cachedSize of -1 marks the serialized size as
     * not yet computed, so a stale size from before clear() is never reused.
     */
    public TarMacInfo clear() {
      bitField0_ = 0;
      uid_ = 0;
      nick_ = "";
      sourceType_ = 0;
      level_ = 0;
      titleName_ = "";
      mountName_ = "";
      mountNumber_ = "";
      numberType_ = 0;
      mountUrl_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in ascending field number order, and only when their bit is set. An
      // explicitly set 0 or "" is therefore still sent. Unknown fields kept by the base class
      // follow last.
      if ((bitField0_ & 0x00000001) != 0) {
        // uid is sent as uint32. A negative Java int is taken as a value above 2^31-1 and costs
        // five varint bytes. readUInt32 turns such a value back into the same negative int.
        output.writeUInt32(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, nick_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt32(3, sourceType_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeUInt32(4, level_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, titleName_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(6, mountName_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeString(7, mountNumber_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeUInt32(8, numberType_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeString(9, mountUrl_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test the same bits and use the same encodings as writeTo. Otherwise the precomputed
      // length would not match the bytes written.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, sourceType_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, level_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, titleName_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, mountName_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(7, mountNumber_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(8, numberType_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(9, mountUrl_);
      }
      return size;
    }

    @Override
    public TarMacInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag is (field number << 3) | wire type. For example, 18 = (2 << 3) | 2 is nick as a
        // length-delimited string, and 64 = (8 << 3) | 0 is numberType as a varint.
        int tag = input.readTag();
        switch (tag) {
          // A tag of 0 means the input is exhausted, which ends the merge normally.
          case 0:
            return this;
          case 8: {
            // If a field appears more than once, the last occurrence wins. A merge overwrites only
            // the fields present in the input and leaves the rest as they were.
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            nick_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            sourceType_ = input.readUInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            level_ = input.readUInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            titleName_ = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            mountName_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
          case 58: {
            mountNumber_ = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
          case 64: {
            numberType_ = input.readUInt32();
            bitField0_ |= 0x00000080;
            break;
          }
          case 74: {
            mountUrl_ = input.readString();
            bitField0_ |= 0x00000100;
            break;
          }
          // Fields with other numbers, or known numbers sent with an unexpected wire type, are
          // skipped. parseUnknownField returns false on an end-group tag, which stops the merge
          // there.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on truncated or malformed bytes instead of
     * returning a partly filled message.
     */
    public static TarMacInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TarMacInfo(), data);
    }

    public static TarMacInfo parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TarMacInfo().mergeFrom(input);
    }

    private static volatile TarMacInfo[] _emptyArray;
    /**
     * Presence bits for the fields below. A getter returns the default value whether or not its
     * bit is set.
     */
    private int bitField0_;
    /**
     * 	用户uid
     */
    private int uid_;
    /**
     * 	用户昵称
     */
    private String nick_;
    private int sourceType_;
    /**
     * 灯牌等级
     */
    private int level_;
    /**
     * 灯牌称号
     */
    private String titleName_;
    /**
     * 挂角名/礼物名
     */
    private String mountName_;
    /**
     * 挂角编号/礼物编号
     */
    private String mountNumber_;
    private int numberType_;
    private String mountUrl_;
  }

  /**
   * Two optional fields, uid (field 1, bit 0x1) and nick (field 2, bit 0x2), tracked the same way
   * as in TarMacInfo.
   */
  final public static class NoticeInfo extends MessageNano {

    public static NoticeInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NoticeInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    public boolean hasUid() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getUid() {
      return uid_;
    }
    public NoticeInfo setUid(int v) {
      uid_ = v;
      bitField0_ |= 0x00000001;
      return this;
    }
    public NoticeInfo clearUid() {
      uid_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }
    public boolean hasNick() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public String getNick() {
      return nick_;
    }
    public NoticeInfo setNick(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      nick_ = v;
      bitField0_ |= 0x00000002;
      return this;
    }
    public NoticeInfo clearNick() {
      nick_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public NoticeInfo() {
      clear();
    }

    public NoticeInfo clear() {
      bitField0_ = 0;
      uid_ = 0;
      nick_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written only when marked present. An empty message serializes to zero bytes apart from any
      // kept unknown fields.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, uid_);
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
        size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
      }
      return size;
    }

    @Override
    public NoticeInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            nick_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static NoticeInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NoticeInfo(), data);
    }

    public static NoticeInfo parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new NoticeInfo().mergeFrom(input);
    }

    private static volatile NoticeInfo[] _emptyArray;
    private int bitField0_;
    /**
     * 	被开通者uid
     */
    private int uid_;
    /**
     * 被开通者昵称
     */
    private String nick_;
  }

  /**
   * freeGiftType is field 1 (bit 0x1), uid is field 2 (bit 0x2) and nick is field 3 (bit 0x3's
   * neighbour 0x4). Note that freeGiftType is encoded as int32, not uint32.
   */
  final public static class FreeGiftStatusBroadCast extends MessageNano {

    public static FreeGiftStatusBroadCast[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FreeGiftStatusBroadCast[0];
          }
        }
      }
      return _emptyArray;
    }
    public boolean hasFreeGiftType() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getFreeGiftType() {
      return freeGiftType_;
    }
    public FreeGiftStatusBroadCast setFreeGiftType(int v) {
      freeGiftType_ = v;
      bitField0_ |= 0x00000001;
      return this;
    }
    public FreeGiftStatusBroadCast clearFreeGiftType() {
      freeGiftType_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }
    public boolean hasUid() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public int getUid() {
      return uid_;
    }
    public FreeGiftStatusBroadCast setUid(int v) {
      uid_ = v;
      bitField0_ |= 0x00000002;
      return this;
    }
    public FreeGiftStatusBroadCast clearUid() {
      uid_ = 0;
      bitField0_ &= ~0x00000002;
      return this;
    }
    public boolean hasNick() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public String getNick() {
      return nick_;
    }
    public FreeGiftStatusBroadCast setNick(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      nick_ = v;
      bitField0_ |= 0x00000004;
      return this;
    }
    public FreeGiftStatusBroadCast clearNick() {
      nick_ = "";
      bitField0_ &= ~0x00000004;
      return this;
    }

    public FreeGiftStatusBroadCast() {
      clear();
    }

    public FreeGiftStatusBroadCast clear() {
      bitField0_ = 0;
      freeGiftType_ = 0;
      uid_ = 0;
      nick_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        // freeGiftType uses int32. A negative value would take ten varint bytes, although
        // mergeFrom never stores one.
        output.writeInt32(1, freeGiftType_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(2, uid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, nick_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, freeGiftType_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, uid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, nick_);
      }
      return size;
    }

    @Override
    public FreeGiftStatusBroadCast mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // Only the known enum values 0 and 1 are accepted; others are skipped
            int temp = input.readInt32();
            // For any other value, freeGiftType_ and its presence bit stay as they were before
            // this tag. The value is dropped rather than kept among the unknown fields, so
            // re-serializing loses it.
            switch (temp) {
              case 0:
              case 1:
                freeGiftType_ = temp;
                bitField0_ |= 0x00000001;
                break;
            }
            break;
          }
          case 16: {
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            nick_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static FreeGiftStatusBroadCast parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FreeGiftStatusBroadCast(), data);
    }

    public static FreeGiftStatusBroadCast parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FreeGiftStatusBroadCast().mergeFrom(input);
    }

    private static volatile FreeGiftStatusBroadCast[] _emptyArray;
    private int bitField0_;
    /**
     * 套餐类型
     */
    private int freeGiftType_;
    /**
     * 	被开通者uid
     */
    private int uid_;
    /**
     * 被开通者昵称
     */
    private String nick_;
  }

  /**
   * A single optional ResponseHeader field. Its presence is shown by response being non-null, not
   * by a bit field.
   */
  final public static class GuardProhibitFreeGiftResp extends MessageNano {

    public static GuardProhibitFreeGiftResp[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardProhibitFreeGiftResp[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * null means absent. A non-null header is always written as field 1, even when all of its own
     * fields are empty.
     */
    public ResponseHeader response;

    public GuardProhibitFreeGiftResp() {
      clear();
    }

    public GuardProhibitFreeGiftResp clear() {
      response = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Nested messages are written with a length prefix, whose size comes from the header's own
      // computed size.
      if (response != null) {
        output.writeMessage(1, response);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (response != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, response);
      }
      return size;
    }

    @Override
    public GuardProhibitFreeGiftResp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // When field 1 appears again, the new bytes merge into the existing header instead of
            // replacing it. So fields set by an earlier occurrence survive unless they are
            // overwritten.
            if (response == null) {
              response = new ResponseHeader();
            }
            input.readMessage(response);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Returns a message whose response is still null when the data holds no field 1.
     */
    public static GuardProhibitFreeGiftResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GuardProhibitFreeGiftResp(), data);
    }

    public static GuardProhibitFreeGiftResp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardProhibitFreeGiftResp().mergeFrom(input);
    }

    private static volatile GuardProhibitFreeGiftResp[] _emptyArray;
  }
}
