package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FtsBroadcast {

  /**
   * respCode has no presence bit, unlike the other messages here, so it is always written, even
   * when it is 0.
   */
  public static final class ResponseHeader extends
      MessageNano {
    private static volatile ResponseHeader[] _emptyArray;

    /**
     * Double-checked lazy init: the volatile field lets other threads see the finished array, and
     * the lock ensures one shared zero-length instance.
     */
    public static ResponseHeader[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ResponseHeader[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 respCode = 1;
    public int respCode;

    public ResponseHeader() {
      clear();
    }

    public ResponseHeader clear() {
      respCode = 0;
      // -1 marks the serialized size as unknown, so the next size query recomputes it instead of
      // reusing a stale value.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written unconditionally: a zero respCode still costs two bytes, the tag byte 8 and a
      // one-byte varint 0.
      output.writeUInt32(1, this.respCode);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must mirror writeTo field for field, or the computed size will not match the bytes
      // actually written.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano
        .computeUInt32Size(1, this.respCode);
      return size;
    }

    @Override
    public ResponseHeader mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Fields are not cleared first, so fields absent from the input keep their current values,
      // and a field seen twice keeps the last value read.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 is returned at the end of the input and ends the message.
          case 0:
            return this;
          default: {
            // Fields with unknown numbers are skipped so messages carrying extra fields still
            // parse; a false result means an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (field 1 << 3) | wire type 0, a varint.
          case 8: {
            // uint32 is held in a signed int, so values above 2^31-1 read back as negative
            // numbers.
            this.respCode = input.readUInt32();
            break;
          }
        }
      }
    }

    public static ResponseHeader parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the end of the input or an end-group tag, not a fixed length.
      return new ResponseHeader().mergeFrom(input);
    }

    public static ResponseHeader parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Malformed bytes surface as InvalidProtocolBufferNanoException instead of a plain
      // IOException.
      return MessageNano.mergeFrom(new ResponseHeader(), data);
    }
  }

  /**
   * Each field has a presence bit in bitField0_, and only fields whose bit is set are written. A
   * field set to its default value is still sent, and a cleared field is not.
   */
  public static final class PcBroadcastInfo extends
      MessageNano {
    private static volatile PcBroadcastInfo[] _emptyArray;

    public static PcBroadcastInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PcBroadcastInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 sizeFlag = 1;
    private int sizeFlag_;
    public boolean hasSizeFlag() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getSizeFlag() {
      return sizeFlag_;
    }
    /**
     * The presence bit is set even when value is 0, so an explicit 0 is sent on the wire.
     */
    public PcBroadcastInfo setSizeFlag(int value) {
      
      sizeFlag_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public PcBroadcastInfo clearSizeFlag() {
      sizeFlag_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string url = 2;
    private String url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public String getUrl() {
      return url_;
    }
    /**
     * Null is rejected so writeString never receives null; call clearUrl to unset the field.
     */
    public PcBroadcastInfo setUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      url_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public PcBroadcastInfo clearUrl() {
      // Resets both the value and the presence bit, so getUrl returns "" rather than null and the
      // field is no longer written.
      url_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string postion = 3;
    private String postion_;
    public boolean hasPostion() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public String getPostion() {
      return postion_;
    }
    public PcBroadcastInfo setPostion(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      postion_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public PcBroadcastInfo clearPostion() {
      postion_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional string color = 4;
    private String color_;
    public boolean hasColor() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public String getColor() {
      return color_;
    }
    public PcBroadcastInfo setColor(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      color_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public PcBroadcastInfo clearColor() {
      color_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    /**
     * Presence bits: 0x1 sizeFlag, 0x2 url, 0x4 postion, 0x8 color. Reusing a bit would make one
     * field's has and clear affect another.
     */
    private int bitField0_;

    public PcBroadcastInfo() {
      clear();
    }

    public PcBroadcastInfo clear() {
      bitField0_ = 0;
      sizeFlag_ = 0;
      url_ = "";
      postion_ = "";
      color_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in ascending field-number order; the same bit tests gate the size
      // computation below.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, this.sizeFlag_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, this.url_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, this.postion_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, this.color_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeUInt32Size(1, this.sizeFlag_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.url_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.postion_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.color_);
      }
      return size;
    }

    @Override
    public PcBroadcastInfo mergeFrom(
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
          case 8: {
            // The presence bit is set on read, so re-serializing keeps the field even when the
            // decoded value is 0.
            this.sizeFlag_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          // 18 = (field 2 << 3) | wire type 2, length-delimited.
          case 18: {
            this.url_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          // 26 = (field 3 << 3) | 2.
          case 26: {
            this.postion_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          // 34 = (field 4 << 3) | 2.
          case 34: {
            this.color_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    public static PcBroadcastInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PcBroadcastInfo().mergeFrom(input);
    }

    public static PcBroadcastInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PcBroadcastInfo(), data);
    }
  }

  /**
   * app收到指定消息弹出指定动画
   */
  public static final class AppSeatAnimationBroadcast extends
      MessageNano {
    private static volatile AppSeatAnimationBroadcast[] _emptyArray;

    public static AppSeatAnimationBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AppSeatAnimationBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint64 uid = 1;
    private long uid_;
    public boolean hasUid() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public long getUid() {
      return uid_;
    }
    public AppSeatAnimationBroadcast setUid(long value) {
      
      uid_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public AppSeatAnimationBroadcast clearUid() {
      uid_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional uint64 sid = 2;
    private long sid_;
    public boolean hasSid() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public long getSid() {
      return sid_;
    }
    public AppSeatAnimationBroadcast setSid(long value) {
      
      sid_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public AppSeatAnimationBroadcast clearSid() {
      sid_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional uint64 ssid = 3;
    private long ssid_;
    public boolean hasSsid() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public long getSsid() {
      return ssid_;
    }
    public AppSeatAnimationBroadcast setSsid(long value) {
      
      ssid_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public AppSeatAnimationBroadcast clearSsid() {
      ssid_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional string url = 4;
    private String url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public String getUrl() {
      return url_;
    }
    public AppSeatAnimationBroadcast setUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      url_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public AppSeatAnimationBroadcast clearUrl() {
      url_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    /**
     * Presence bits: 0x1 uid, 0x2 sid, 0x4 ssid, 0x8 url.
     */
    private int bitField0_;

    public AppSeatAnimationBroadcast() {
      clear();
    }

    public AppSeatAnimationBroadcast clear() {
      bitField0_ = 0;
      uid_ = 0L;
      sid_ = 0L;
      ssid_ = 0L;
      url_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        // uint64 is stored in a signed long; values of 2^63 and above read as negative, but their
        // bits pass through writing and reading unchanged.
        output.writeUInt64(1, this.uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt64(2, this.sid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt64(3, this.ssid_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, this.url_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeUInt64Size(1, this.uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeUInt64Size(2, this.sid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeUInt64Size(3, this.ssid_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.url_);
      }
      return size;
    }

    @Override
    public AppSeatAnimationBroadcast mergeFrom(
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
          case 8: {
            this.uid_ = input.readUInt64();
            bitField0_ |= 0x00000001;
            break;
          }
          // 16 = (field 2 << 3) | 0, a varint.
          case 16: {
            this.sid_ = input.readUInt64();
            bitField0_ |= 0x00000002;
            break;
          }
          // 24 = (field 3 << 3) | 0.
          case 24: {
            this.ssid_ = input.readUInt64();
            bitField0_ |= 0x00000004;
            break;
          }
          // 34 = (field 4 << 3) | 2. url is field 4 here, not field 2 as in PcBroadcastInfo.
          case 34: {
            this.url_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    public static AppSeatAnimationBroadcast parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AppSeatAnimationBroadcast().mergeFrom(input);
    }

    public static AppSeatAnimationBroadcast parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AppSeatAnimationBroadcast(), data);
    }
  }

  /**
   * 广播教堂首次使用广播
   */
  public static final class FirstUseChurchThemeBroadcast extends
      MessageNano {
    private static volatile FirstUseChurchThemeBroadcast[] _emptyArray;

    public static FirstUseChurchThemeBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FirstUseChurchThemeBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    private long uid_;
    public boolean hasUid() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public long getUid() {
      return uid_;
    }
    public FirstUseChurchThemeBroadcast setUid(long value) {
      
      uid_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public FirstUseChurchThemeBroadcast clearUid() {
      uid_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string nick = 2;
    private String nick_;
    public boolean hasNick() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public String getNick() {
      return nick_;
    }
    public FirstUseChurchThemeBroadcast setNick(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      nick_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public FirstUseChurchThemeBroadcast clearNick() {
      nick_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional int64 asid = 3;
    private long asid_;
    public boolean hasAsid() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public long getAsid() {
      return asid_;
    }
    public FirstUseChurchThemeBroadcast setAsid(long value) {
      
      asid_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public FirstUseChurchThemeBroadcast clearAsid() {
      asid_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional int64 sid = 4;
    private long sid_;
    public boolean hasSid() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public long getSid() {
      return sid_;
    }
    public FirstUseChurchThemeBroadcast setSid(long value) {
      
      sid_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public FirstUseChurchThemeBroadcast clearSid() {
      sid_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional int64 ssid = 5;
    private long ssid_;
    public boolean hasSsid() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public long getSsid() {
      return ssid_;
    }
    public FirstUseChurchThemeBroadcast setSsid(long value) {
      
      ssid_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }
    public FirstUseChurchThemeBroadcast clearSsid() {
      ssid_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    /**
     * Presence bits: 0x1 uid, 0x2 nick, 0x4 asid, 0x8 sid, 0x10 ssid.
     */
    private int bitField0_;

    public FirstUseChurchThemeBroadcast() {
      clear();
    }

    public FirstUseChurchThemeBroadcast clear() {
      bitField0_ = 0;
      uid_ = 0L;
      nick_ = "";
      asid_ = 0L;
      sid_ = 0L;
      ssid_ = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        // These fields are int64, not uint64, so a negative value is encoded as a 10-byte varint.
        output.writeInt64(1, this.uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, this.nick_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt64(3, this.asid_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt64(4, this.sid_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt64(5, this.ssid_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.nick_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.asid_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(4, this.sid_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(5, this.ssid_);
      }
      return size;
    }

    @Override
    public FirstUseChurchThemeBroadcast mergeFrom(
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
          case 8: {
            this.uid_ = input.readInt64();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.nick_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          // 24 = (field 3 << 3) | 0; asid comes after nick in field order.
          case 24: {
            this.asid_ = input.readInt64();
            bitField0_ |= 0x00000004;
            break;
          }
          // 32 = (field 4 << 3) | 0.
          case 32: {
            this.sid_ = input.readInt64();
            bitField0_ |= 0x00000008;
            break;
          }
          // 40 = (field 5 << 3) | 0.
          case 40: {
            this.ssid_ = input.readInt64();
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    }

    public static FirstUseChurchThemeBroadcast parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FirstUseChurchThemeBroadcast().mergeFrom(input);
    }

    public static FirstUseChurchThemeBroadcast parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FirstUseChurchThemeBroadcast(), data);
    }
  }

}
