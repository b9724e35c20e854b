package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// Nested protobuf nano message classes for the privilege requests and responses and the
// noble enter privilege broadcast.
public interface Yyftsprivilege {

  /**
   * This request has no fields. Parsing skips every tag, and with no writeTo override it
   * serializes only what MessageNano itself writes.
   */
  final class GetPrivilegeConfigInfoReq extends MessageNano {
    private static volatile GetPrivilegeConfigInfoReq[] _emptyArray;
    /**
     * Uses double-checked locking. The volatile field makes the array created by one thread
     * visible to the others, and the lock ensures only one array is created. Every caller gets the
     * same zero-length instance.
     */
    public static GetPrivilegeConfigInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetPrivilegeConfigInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetPrivilegeConfigInfoReq() {
      clear();
    }

    public GetPrivilegeConfigInfoReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetPrivilegeConfigInfoReq mergeFrom(
            CodedInputByteBufferNano input)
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
        }
      }
    }

    public static GetPrivilegeConfigInfoReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until tag 0 or until parseUnknownField returns false. Fields missing from the input
      // keep the defaults set by clear().
      return new GetPrivilegeConfigInfoReq().mergeFrom(input);
    }

    public static GetPrivilegeConfigInfoReq parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses into a new instance through MessageNano.mergeFrom, so malformed bytes surface as
      // InvalidProtocolBufferNanoException rather than a general IOException.
      return MessageNano.mergeFrom(new GetPrivilegeConfigInfoReq(), data);
    }
  }

  /**
   * 爵位进场特权广播
   */
  final class NobleEnterPrivilegeBroadcast extends MessageNano {
    private static volatile NobleEnterPrivilegeBroadcast[] _emptyArray;
    public static NobleEnterPrivilegeBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NobleEnterPrivilegeBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 uid = 1;
    private int uid_;

    // optional string nick = 2;
    private String nick_;

    // optional MountPrivilegeInfo mount = 3;
    public MountPrivilegeInfo mount;

    // optional EnterShowPrivilegeInfo show = 4;
    public EnterShowPrivilegeInfo show;

    // optional uint32 medalId = 5;
    private int medalId_;

    // optional NobleInfo nobleInfo = 6;
    public FriendCommon.NobleInfo nobleInfo;

    // optional ShowConfigInfo showConfigInfo = 7;
    public ShowConfigInfo showConfigInfo;

    // optional bool is_guarder = 8;
    private boolean isGuarder_;

    public NobleEnterPrivilegeBroadcast() {
      clear();
    }

    /**
     * Resets every field and presence bit so that a reused instance parses like a new one. Setting
     * cachedSize to -1 marks the serialized size as not yet computed.
     */
    public NobleEnterPrivilegeBroadcast clear() {
      bitField0_ = 0;
      uid_ = 0;
      nick_ = "";
      mount = null;
      show = null;
      medalId_ = 0;
      nobleInfo = null;
      showConfigInfo = null;
      isGuarder_ = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Scalar fields are written only when their presence bit is set. A field explicitly set to
      // 0, "" or false is still sent, and a cleared field is left out. Message fields use null for
      // presence instead of a bit.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, nick_);
      }
      // Sub-messages are sent whenever they are non-null, even if all their own fields are empty.
      if (mount != null) {
        output.writeMessage(3, mount);
      }
      if (show != null) {
        output.writeMessage(4, show);
      }
      // medalId uses bit 0x4 even though it is field 5, because bits are handed out in order among
      // the scalar fields only. This bit must stay the same in hasMedalId, setMedalId,
      // clearMedalId and mergeFrom.
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt32(5, medalId_);
      }
      if (nobleInfo != null) {
        output.writeMessage(6, nobleInfo);
      }
      if (showConfigInfo != null) {
        output.writeMessage(7, showConfigInfo);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeBool(8, isGuarder_);
      }
      // The base class output follows all known fields, which are written in field-number order.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each branch must use the same condition as the matching branch in writeTo. Nested messages
      // are written with this size as their length prefix, so a mismatch would make the output
      // unreadable.
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
      }
      if (mount != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, mount);
      }
      if (show != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, show);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, medalId_);
      }
      if (nobleInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, nobleInfo);
      }
      if (showConfigInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, showConfigInfo);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, isGuarder_);
      }
      return size;
    }

    @Override
    public NobleEnterPrivilegeBroadcast mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Any tag not listed below lands here, including unknown field numbers. A false return
          // from parseUnknownField ends parsing and returns whatever was read so far. Placing the
          // default label before the cases does not change which case matches.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each case value is the field number times 8 plus the wire type. Tag 8 is field 1 with
          // wire type 0 (1 * 8 + 0), so renumbering a field means changing its case value here.
          case 8: {
            // A uint32 is held in a Java int, so wire values above 2147483647 read back as
            // negative numbers.
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            nick_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          // Tag 26 is field 3 with wire type 2 (3 * 8 + 2). If mount already exists it is reused,
          // so a repeated occurrence merges into it instead of replacing it.
          case 26: {
            if (mount == null) {
              mount = new MountPrivilegeInfo();
            }
            input.readMessage(mount);
            break;
          }
          case 34: {
            if (show == null) {
              show = new EnterShowPrivilegeInfo();
            }
            input.readMessage(show);
            break;
          }
          case 40: {
            // Tag 40 is field 5 as a varint. Its presence bit is 0x4, not a bit derived from the
            // field number.
            medalId_ = input.readUInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          // Tag 50 is field 6 with wire type 2. An existing nobleInfo is reused, so repeated
          // occurrences merge into it.
          case 50: {
            if (nobleInfo == null) {
              nobleInfo = new FriendCommon.NobleInfo();
            }
            input.readMessage(nobleInfo);
            break;
          }
          case 58: {
            if (showConfigInfo == null) {
              showConfigInfo = new ShowConfigInfo();
            }
            input.readMessage(showConfigInfo);
            break;
          }
          // Tag 64 is field 8 as a varint. Any nonzero value reads as true, and presence is
          // tracked by bit 0x8.
          case 64: {
            isGuarder_ = input.readBool();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    public static NobleEnterPrivilegeBroadcast parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new NobleEnterPrivilegeBroadcast().mergeFrom(input);
    }

    public static NobleEnterPrivilegeBroadcast parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NobleEnterPrivilegeBroadcast(), data);
    }

    private int bitField0_;
    public boolean hasUid() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getUid() {
      return uid_;
    }
    public NobleEnterPrivilegeBroadcast setUid(int value) {
      uid_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public NobleEnterPrivilegeBroadcast clearUid() {
      uid_ = 0;
      // Clears only this field's bit; the other fields keep their presence state.
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public boolean hasNick() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public String getNick() {
      return nick_;
    }
    public NobleEnterPrivilegeBroadcast setNick(String value) {
      // Rejects null, so nick_ is never null. writeTo and computeSerializedSize read it whenever
      // bit 0x2 is set.
      if (value == null) {
        throw new NullPointerException();
      }
      nick_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public NobleEnterPrivilegeBroadcast clearNick() {
      nick_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public boolean hasMedalId() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public int getMedalId() {
      return medalId_;
    }
    public NobleEnterPrivilegeBroadcast setMedalId(int value) {
      medalId_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public NobleEnterPrivilegeBroadcast clearMedalId() {
      medalId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public boolean hasIsGuarder() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public boolean getIsGuarder() {
      return isGuarder_;
    }
    public NobleEnterPrivilegeBroadcast setIsGuarder(boolean value) {
      isGuarder_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public NobleEnterPrivilegeBroadcast clearIsGuarder() {
      isGuarder_ = false;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
  }

  final class SetUserPrivilegeInfoResp extends MessageNano {
    private static volatile SetUserPrivilegeInfoResp[] _emptyArray;
    public static SetUserPrivilegeInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetUserPrivilegeInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional ResponseHeader response = 1;
    public ResponseHeader response;

    // optional uint32 id = 2;
    private int id_;

    public SetUserPrivilegeInfoResp() {
      clear();
    }

    public SetUserPrivilegeInfoResp clear() {
      bitField0_ = 0;
      response = null;
      id_ = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (response != null) {
        output.writeMessage(1, response);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(2, id_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (response != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, response);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, id_);
      }
      return size;
    }

    @Override
    public SetUserPrivilegeInfoResp mergeFrom(
            CodedInputByteBufferNano input)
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
          // Tag 10 is field 1 with wire type 2. The response header is present when non-null and
          // has no presence bit.
          case 10: {
            if (response == null) {
              response = new ResponseHeader();
            }
            input.readMessage(response);
            break;
          }
          // Tag 16 is field 2 as a varint. Because presence is tracked by bit 0x1, an id of 0 that
          // was set is still written back out.
          case 16: {
            id_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static SetUserPrivilegeInfoResp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SetUserPrivilegeInfoResp().mergeFrom(input);
    }

    public static SetUserPrivilegeInfoResp parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SetUserPrivilegeInfoResp(), data);
    }

    private int bitField0_;
    public boolean hasId() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getId() {
      return id_;
    }
    public SetUserPrivilegeInfoResp setId(int value) {
      id_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public SetUserPrivilegeInfoResp clearId() {
      id_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
  }

  final class SetUserPrivilegeInfoReq extends MessageNano {
    private static volatile SetUserPrivilegeInfoReq[] _emptyArray;
    public static SetUserPrivilegeInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetUserPrivilegeInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 id = 1;
    private int id_;

    public SetUserPrivilegeInfoReq() {
      clear();
    }

    public SetUserPrivilegeInfoReq clear() {
      bitField0_ = 0;
      id_ = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, id_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
      }
      return size;
    }

    @Override
    public SetUserPrivilegeInfoReq mergeFrom(
            CodedInputByteBufferNano input)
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
          // Tag 8 is field 1 as a varint; this is the only field in this request.
          case 8: {
            id_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static SetUserPrivilegeInfoReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SetUserPrivilegeInfoReq().mergeFrom(input);
    }

    public static SetUserPrivilegeInfoReq parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SetUserPrivilegeInfoReq(), data);
    }

    private int bitField0_;
    public boolean hasId() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getId() {
      return id_;
    }
    public SetUserPrivilegeInfoReq setId(int value) {
      id_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public SetUserPrivilegeInfoReq clearId() {
      id_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
  }

  final class GetEnterPrivilegeShowInfoResp extends MessageNano {
    private static volatile GetEnterPrivilegeShowInfoResp[] _emptyArray;
    public static GetEnterPrivilegeShowInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetEnterPrivilegeShowInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional ResponseHeader response = 1;
    public ResponseHeader response;

    // optional bool isBubble = 2;
    private boolean isBubble_;

    // optional uint32 expire_time = 3;
    private int expireTime_;

    public GetEnterPrivilegeShowInfoResp() {
      clear();
    }

    public GetEnterPrivilegeShowInfoResp clear() {
      bitField0_ = 0;
      response = null;
      isBubble_ = false;
      expireTime_ = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (response != null) {
        output.writeMessage(1, response);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeBool(2, isBubble_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(3, expireTime_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (response != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, response);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, isBubble_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, expireTime_);
      }
      return size;
    }

    @Override
    public GetEnterPrivilegeShowInfoResp mergeFrom(
            CodedInputByteBufferNano input)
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
          case 10: {
            if (response == null) {
              response = new ResponseHeader();
            }
            input.readMessage(response);
            break;
          }
          // Tag 16 is field 2 as a varint. readBool treats any nonzero varint as true.
          case 16: {
            isBubble_ = input.readBool();
            bitField0_ |= 0x00000001;
            break;
          }
          // Tag 24 is field 3 as a varint. expire_time is a uint32 stored in an int, so values
          // above 2147483647 read back as negative.
          case 24: {
            expireTime_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    public static GetEnterPrivilegeShowInfoResp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetEnterPrivilegeShowInfoResp().mergeFrom(input);
    }

    public static GetEnterPrivilegeShowInfoResp parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetEnterPrivilegeShowInfoResp(), data);
    }

    private int bitField0_;
    public boolean hasIsBubble() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public boolean getIsBubble() {
      return isBubble_;
    }
    public GetEnterPrivilegeShowInfoResp setIsBubble(boolean value) {
      isBubble_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public GetEnterPrivilegeShowInfoResp clearIsBubble() {
      isBubble_ = false;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public boolean hasExpireTime() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public int getExpireTime() {
      return expireTime_;
    }
    public GetEnterPrivilegeShowInfoResp setExpireTime(int value) {
      expireTime_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public GetEnterPrivilegeShowInfoResp clearExpireTime() {
      expireTime_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
  }

  /**
   * 获取特权气泡是否要展示
   */
  final class GetEnterPrivilegeShowInfoReq extends MessageNano {
    private static volatile GetEnterPrivilegeShowInfoReq[] _emptyArray;
    public static GetEnterPrivilegeShowInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetEnterPrivilegeShowInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetEnterPrivilegeShowInfoReq() {
      clear();
    }

    public GetEnterPrivilegeShowInfoReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetEnterPrivilegeShowInfoReq mergeFrom(
            CodedInputByteBufferNano input)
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
        }
      }
    }

    public static GetEnterPrivilegeShowInfoReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetEnterPrivilegeShowInfoReq().mergeFrom(input);
    }

    public static GetEnterPrivilegeShowInfoReq parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetEnterPrivilegeShowInfoReq(), data);
    }
  }

}
