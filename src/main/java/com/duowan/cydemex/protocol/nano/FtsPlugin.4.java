package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Tags in these parsers are (field number << 3) | wire type. For example, tag 10 is field 1 with
 * wire type 2 (length-delimited), and tag 24 is field 3 with wire type 0 (varint).
 */
public interface FtsPlugin {

  /**
   * Each songs record is one length-delimited field-1 entry; order on the wire is kept in the
   * array.
   */
  final class PSetSongListReq extends MessageNano {

    /**
     * This is a shared zero-length array created once. Being volatile, with the second check under
     * the library lock, lets other threads see the reference only after it is fully built.
     */
    private static volatile PSetSongListReq[] _emptyArray;

    public FtsPlugin.PSongInfo[] songs;

    public static FtsPlugin.PSetSongListReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PSetSongListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public PSetSongListReq() {
      // songs starts as an empty array, not null.
      songs = FtsPlugin.PSongInfo.emptyArray();
      // -1 marks the serialized size as not yet computed.
      cachedSize = -1;
    }

    public FtsPlugin.PSetSongListReq clear() {
      songs = FtsPlugin.PSongInfo.emptyArray();
      // The cached size is reset because the fields it was computed from have been replaced.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // songs is public and may be set to null. Null elements are skipped, so they leave nothing
      // on the wire and disappear after a round trip.
      if (songs != null && songs.length > 0) {
        for (int i = 0; i < songs.length; i++) {
          if (songs[i] != null) {
            output.writeMessage(1, songs[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (songs != null && songs.length > 0) {
        for (int i = 0; i < songs.length; i++) {
          if (songs[i] != null) {
            // This must skip exactly the elements writeTo skips, because the total becomes this
            // message's length prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(1, songs[i]);
          }
        }
      }
      return size;
    }

    @Override
    public FtsPlugin.PSetSongListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends parsing.
          case 0 :
            return this;
          case 10 :
            // Tag 10 (field 1, length-delimited) has already been read. This counts how many
            // records with that same tag follow back to back, this one included, and then rewinds
            // the input. So arrayLength is always at least 1.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Parsed songs are appended after the ones already held, so merging twice concatenates
            // the lists instead of replacing them.
            int i = songs == null ? 0 : songs.length;
            FtsPlugin.PSongInfo[] newArray = new FtsPlugin.PSongInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(songs, 0, newArray, 0, i);
            }
            // every element but the last is followed by the tag of the next one
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FtsPlugin.PSongInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // After the loop i equals newArray.length - 1, which exists because arrayLength is at
            // least 1. The tag after this last record is not read here; the next turn of the outer
            // loop reads it, so a different field or end of input is handled normally.
            newArray[i] = new FtsPlugin.PSongInfo();
            input.readMessage(newArray[i]);
            songs = newArray;
            break;
          default :
            // Unknown tags are skipped. A false result (an end-group tag) stops parsing and keeps
            // what was read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Parsing stops at end of input or at an end-group tag, whichever comes first.
     */
    public static FtsPlugin.PSetSongListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PSetSongListReq().mergeFrom(input);
    }

    /**
     * Truncated or malformed data makes this throw InvalidProtocolBufferNanoException instead of
     * returning a partial message.
     */
    public static FtsPlugin.PSetSongListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PSetSongListReq localPSetSongListReq1 = new FtsPlugin.PSetSongListReq();
      localPSetSongListReq1 = MessageNano.mergeFrom(localPSetSongListReq1, data);
      return localPSetSongListReq1;
    }
  }

  /**
   * This has the same layout and parsing rules as PSetSongListReq: a repeated field 1 of
   * PSongInfo.
   */
  final class PGetSongListRes extends MessageNano {

    private static volatile PGetSongListRes[] _emptyArray;

    public FtsPlugin.PSongInfo[] songs;

    public static FtsPlugin.PGetSongListRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PGetSongListRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public PGetSongListRes() {
      songs = FtsPlugin.PSongInfo.emptyArray();
      cachedSize = -1;
    }

    public FtsPlugin.PGetSongListRes clear() {
      songs = FtsPlugin.PSongInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (songs != null && songs.length > 0) {
        for (int i = 0; i < songs.length; i++) {
          if (songs[i] != null) {
            output.writeMessage(1, songs[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (songs != null && songs.length > 0) {
        for (int i = 0; i < songs.length; i++) {
          if (songs[i] != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, songs[i]);
          }
        }
      }
      return size;
    }

    @Override
    public FtsPlugin.PGetSongListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          case 10 :
            // This is the same counting as for PSetSongListReq: the tag 10 already read plus each
            // directly following tag 10, with the input rewound afterwards.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = songs == null ? 0 : songs.length;
            FtsPlugin.PSongInfo[] newArray = new FtsPlugin.PSongInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(songs, 0, newArray, 0, i);
            }
            // every element but the last is followed by the tag of the next one
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FtsPlugin.PSongInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Only the final record is read here; the tag after it is left for the outer loop.
            newArray[i] = new FtsPlugin.PSongInfo();
            input.readMessage(newArray[i]);
            songs = newArray;
            break;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PGetSongListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PGetSongListRes().mergeFrom(input);
    }

    public static FtsPlugin.PGetSongListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PGetSongListRes localPGetSongListRes1 = new FtsPlugin.PGetSongListRes();
      localPGetSongListRes1 = MessageNano.mergeFrom(localPGetSongListRes1, data);
      return localPGetSongListRes1;
    }
  }

  /**
   * This message has no fields of its own: every incoming tag is skipped, and writing relies on
   * the base class alone.
   */
  final class PGetSongListReq extends MessageNano {

    private static volatile PGetSongListReq[] _emptyArray;

    public static FtsPlugin.PGetSongListReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PGetSongListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public PGetSongListReq() {
      cachedSize = -1;
    }

    @Override
    public FtsPlugin.PGetSongListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PGetSongListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PGetSongListReq().mergeFrom(input);
    }

    public static FtsPlugin.PGetSongListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PGetSongListReq localPGetSongListReq1 = new FtsPlugin.PGetSongListReq();
      localPGetSongListReq1 = MessageNano.mergeFrom(localPGetSongListReq1, data);
      return localPGetSongListReq1;
    }

    public FtsPlugin.PGetSongListReq clear() {
      cachedSize = -1;
      return this;
    }
  }

  /**
   * This type keeps one presence bit per field, so "unset" and "set to the default" stay distinct
   * across a round trip.
   */
  final class PSongInfo extends MessageNano {

    private static volatile FtsPlugin.PSongInfo[] _emptyArray;
    private String aName_;
    private String pName_;
    private String picUrl_;
    private long sId_;
    private String sName_;
    /**
     * These are presence bits: 1 sId, 2 sName, 4 pName, 8 aName, 16 picUrl. A field is written
     * only when its bit is set. A field set to its default value still goes on the wire, and a
     * field never set does not.
     */
    private int bitField0_;

    public static FtsPlugin.PSongInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PSongInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public long getSId() {
      return sId_;
    }

    public FtsPlugin.PSongInfo setSId(long value) {
      bitField0_ |= 1;
      sId_ = value;
      return this;
    }

    public boolean hasSId() {
      return (bitField0_ & 1) != 0;
    }

    public FtsPlugin.PSongInfo clearSId() {
      // -2 is ~1, so only bit 0 is cleared and the other presence bits stay.
      bitField0_ &= -2;
      sId_ = 0L;
      return this;
    }

    public String getSName() {
      return sName_;
    }

    public FtsPlugin.PSongInfo setSName(String value) {
      // Null is rejected; clearSName is the way to unset the field.
      if (null == value) {
        throw new NullPointerException();
      }
      bitField0_ |= 2;
      sName_ = value;
      return this;
    }

    public boolean hasSName() {
      return (bitField0_ & 2) != 0;
    }

    public FtsPlugin.PSongInfo clearSName() {
      // -3 is ~2, which clears only the sName bit.
      bitField0_ &= -3;
      sName_ = "";
      return this;
    }

    public String getPName() {
      return pName_;
    }

    public FtsPlugin.PSongInfo setPName(String value) {
      if (null == value) {
        throw new NullPointerException();
      }
      bitField0_ |= 4;
      pName_ = value;
      return this;
    }

    public boolean hasPName() {
      return (bitField0_ & 4) != 0;
    }

    public FtsPlugin.PSongInfo clearPName() {
      bitField0_ &= -5;
      pName_ = "";
      return this;
    }

    public String getAName() {
      return aName_;
    }

    public FtsPlugin.PSongInfo setAName(String value) {
      if (null == value) {
        throw new NullPointerException();
      }
      bitField0_ |= 8;
      aName_ = value;
      return this;
    }

    public boolean hasAName() {
      return (bitField0_ & 8) != 0;
    }

    public FtsPlugin.PSongInfo clearAName() {
      bitField0_ &= -9;
      aName_ = "";
      return this;
    }

    public String getPicUrl() {
      return picUrl_;
    }

    public FtsPlugin.PSongInfo setPicUrl(String value) {
      if (null == value) {
        throw new NullPointerException();
      }
      bitField0_ |= 16;
      picUrl_ = value;
      return this;
    }

    public boolean hasPicUrl() {
      return (bitField0_ & 16) != 0;
    }

    public FtsPlugin.PSongInfo clearPicUrl() {
      bitField0_ &= -17;
      picUrl_ = "";
      return this;
    }

    public PSongInfo() {
      bitField0_ = 0;
      sId_ = 0L;
      sName_ = "";
      pName_ = "";
      aName_ = "";
      picUrl_ = "";
      cachedSize = -1;
    }

    /**
     * This restores the constructor state, including all presence bits and the cached size, so the
     * object can be reused for another parse.
     */
    public FtsPlugin.PSongInfo clear() {
      bitField0_ = 0;
      sId_ = 0L;
      sName_ = "";
      pName_ = "";
      aName_ = "";
      picUrl_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // computeSerializedSize must test exactly the same bits. An enclosing message writes that
      // size as the length prefix before calling writeTo, so any mismatch corrupts the stream.
      if ((bitField0_ & 1) != 0) {
        output.writeUInt64(1, sId_);
      }
      if ((bitField0_ & 2) != 0) {
        output.writeString(2, sName_);
      }
      if ((bitField0_ & 4) != 0) {
        output.writeString(3, pName_);
      }
      if ((bitField0_ & 8) != 0) {
        output.writeString(4, aName_);
      }
      if ((bitField0_ & 16) != 0) {
        output.writeString(5, picUrl_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // This must mirror writeTo field for field.
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, sId_);
      }
      if ((bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, sName_);
      }
      if ((bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, pName_);
      }
      if ((bitField0_ & 8) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, aName_);
      }
      if ((bitField0_ & 16) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, picUrl_);
      }
      return size;
    }

    @Override
    public FtsPlugin.PSongInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          case 8 :
            // uint64 is held in a Java long, so ids above Long.MAX_VALUE read back as negative
            // values.
            sId_ = input.readUInt64();
            bitField0_ |= 1;
            break;
          // Tag 18 is field 2, length-delimited, and tags 26, 34 and 42 are fields 3 to 5. A
          // repeated tag overwrites the earlier value instead of appending.
          case 18 :
            sName_ = input.readString();
            bitField0_ |= 2;
            break;
          case 26 :
            pName_ = input.readString();
            bitField0_ |= 4;
            break;
          case 34 :
            aName_ = input.readString();
            bitField0_ |= 8;
            break;
          case 42 :
            picUrl_ = input.readString();
            bitField0_ |= 16;
            break;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PSongInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PSongInfo().mergeFrom(input);
    }

    public static FtsPlugin.PSongInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PSongInfo localPSongInfo1 = new FtsPlugin.PSongInfo();
      localPSongInfo1 = MessageNano.mergeFrom(localPSongInfo1, data);
      return localPSongInfo1;
    }
  }

  /**
   * Like PGetSongListReq, this message has no fields; incoming tags are skipped and nothing of its
   * own is written.
   */
  final class PUserExitRoomNotify extends MessageNano {

    private static volatile PUserExitRoomNotify[] _emptyArray;

    public static FtsPlugin.PUserExitRoomNotify[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PUserExitRoomNotify[0];
          }
        }
      }
      return _emptyArray;
    }

    public PUserExitRoomNotify() {
      cachedSize = -1;
    }

    @Override
    public FtsPlugin.PUserExitRoomNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PUserExitRoomNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PUserExitRoomNotify().mergeFrom(input);
    }

    public static FtsPlugin.PUserExitRoomNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PUserExitRoomNotify localPUserExitRoomNotify1 = new FtsPlugin.PUserExitRoomNotify();
      localPUserExitRoomNotify1 = MessageNano.mergeFrom(localPUserExitRoomNotify1, data);
      return localPUserExitRoomNotify1;
    }

    public FtsPlugin.PUserExitRoomNotify clear() {
      cachedSize = -1;
      return this;
    }
  }

  /**
   * fromUid and toUid are uint64 and flowerCount is uint32, each sent only when its presence bit
   * is set.
   */
  final class PSendFlowerBroadcast extends MessageNano {

    private static volatile PSendFlowerBroadcast[] _emptyArray;
    private long fromUid_;
    private long toUid_;
    private int flowerCount_;
    private int bitField0_;

    public static FtsPlugin.PSendFlowerBroadcast[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PSendFlowerBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    public long getFromUid() {
      return fromUid_;
    }

    public FtsPlugin.PSendFlowerBroadcast setFromUid(long value) {
      bitField0_ |= 1;
      fromUid_ = value;
      return this;
    }

    public boolean hasFromUid() {
      return (bitField0_ & 1) != 0;
    }

    public FtsPlugin.PSendFlowerBroadcast clearFromUid() {
      bitField0_ &= -2;
      fromUid_ = 0L;
      return this;
    }

    public long getToUid() {
      return toUid_;
    }

    public FtsPlugin.PSendFlowerBroadcast setToUid(long value) {
      bitField0_ |= 2;
      toUid_ = value;
      return this;
    }

    public boolean hasToUid() {
      return (bitField0_ & 2) != 0;
    }

    public FtsPlugin.PSendFlowerBroadcast clearToUid() {
      bitField0_ &= -3;
      toUid_ = 0L;
      return this;
    }

    public int getFlowerCount() {
      return flowerCount_;
    }

    public FtsPlugin.PSendFlowerBroadcast setFlowerCount(int value) {
      bitField0_ |= 4;
      flowerCount_ = value;
      return this;
    }

    public boolean hasFlowerCount() {
      return (bitField0_ & 4) != 0;
    }

    public FtsPlugin.PSendFlowerBroadcast clearFlowerCount() {
      bitField0_ &= -5;
      // Clearing puts back the default of 1, not 0. After clearFlowerCount, getFlowerCount returns
      // 1 while hasFlowerCount is false.
      flowerCount_ = 1;
      return this;
    }

    public PSendFlowerBroadcast() {
      bitField0_ = 0;
      fromUid_ = 0L;
      toUid_ = 0L;
      // The count defaults to 1 but has no presence bit, so an untouched message does not write
      // it.
      flowerCount_ = 1;
      cachedSize = -1;
    }

    public FtsPlugin.PSendFlowerBroadcast clear() {
      bitField0_ = 0;
      fromUid_ = 0L;
      toUid_ = 0L;
      flowerCount_ = 1;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 1) != 0) {
        output.writeUInt64(1, fromUid_);
      }
      if ((bitField0_ & 2) != 0) {
        output.writeUInt64(2, toUid_);
      }
      if ((bitField0_ & 4) != 0) {
        output.writeUInt32(3, flowerCount_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, fromUid_);
      }
      if ((bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, toUid_);
      }
      if ((bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, flowerCount_);
      }
      return size;
    }

    @Override
    public FtsPlugin.PSendFlowerBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          // Tags 8, 16 and 24 are fields 1 to 3 as varints. A later occurrence overwrites an
          // earlier one.
          case 8 :
            fromUid_ = input.readUInt64();
            bitField0_ |= 1;
            break;
          case 16 :
            toUid_ = input.readUInt64();
            bitField0_ |= 2;
            break;
          case 24 :
            // uint32 is held in a Java int, so counts above 2^31-1 read back as negative values.
            flowerCount_ = input.readUInt32();
            bitField0_ |= 4;
            break;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PSendFlowerBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PSendFlowerBroadcast().mergeFrom(input);
    }

    public static FtsPlugin.PSendFlowerBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PSendFlowerBroadcast localPSendFlowerBroadcast1 = new FtsPlugin.PSendFlowerBroadcast();
      localPSendFlowerBroadcast1 = MessageNano.mergeFrom(localPSendFlowerBroadcast1, data);
      return localPSendFlowerBroadcast1;
    }
  }

  /**
   * roomid and pluginInfo are nested messages whose presence is non-null; roomUid uses bit 1 of
   * bitField0_.
   */
  final class PGetPluginInfoRes extends MessageNano {

    private static volatile PGetPluginInfoRes[] _emptyArray;
    public FtsCommon.RoomId roomid;
    private long roomUid_;
    public PluginInfo pluginInfo;
    private int bitField0_;

    public static FtsPlugin.PGetPluginInfoRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PGetPluginInfoRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public long getRoomUid() {
      return roomUid_;
    }

    public FtsPlugin.PGetPluginInfoRes setRoomUid(long value) {
      bitField0_ |= 1;
      roomUid_ = value;
      return this;
    }

    public boolean hasRoomUid() {
      return (bitField0_ & 1) != 0;
    }

    public FtsPlugin.PGetPluginInfoRes clearRoomUid() {
      bitField0_ &= -2;
      roomUid_ = 0L;
      return this;
    }

    public PGetPluginInfoRes() {
      bitField0_ = 0;
      roomid = null;
      roomUid_ = 0L;
      pluginInfo = null;
      cachedSize = -1;
    }

    public FtsPlugin.PGetPluginInfoRes clear() {
      bitField0_ = 0;
      roomid = null;
      roomUid_ = 0L;
      pluginInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nested messages are written whenever non-null, even if empty, while roomUid depends only
      // on its bit.
      if (roomid != null) {
        output.writeMessage(1, roomid);
      }
      if ((bitField0_ & 1) != 0) {
        output.writeUInt64(2, roomUid_);
      }
      if (pluginInfo != null) {
        output.writeMessage(3, pluginInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (roomid != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, roomid);
      }
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, roomUid_);
      }
      if (pluginInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, pluginInfo);
      }
      return size;
    }

    @Override
    public FtsPlugin.PGetPluginInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          case 10 :
            // An existing RoomId is merged into rather than replaced, so fields missing from the
            // new record keep their old values. This field has no bit in bitField0_; its presence
            // is the reference being non-null.
            if (roomid == null) {
              roomid = new FtsCommon.RoomId();
            }
            input.readMessage(roomid);
            break;
          case 16 :
            roomUid_ = input.readUInt64();
            bitField0_ |= 1;
            break;
          case 26 :
            // As with roomid, a second occurrence merges into the PluginInfo already held.
            if (pluginInfo == null) {
              pluginInfo = new PluginInfo();
            }
            input.readMessage(pluginInfo);
            break;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PGetPluginInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PGetPluginInfoRes().mergeFrom(input);
    }

    public static FtsPlugin.PGetPluginInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PGetPluginInfoRes localPGetPluginInfoRes1 = new FtsPlugin.PGetPluginInfoRes();
      localPGetPluginInfoRes1 = MessageNano.mergeFrom(localPGetPluginInfoRes1, data);
      return localPGetPluginInfoRes1;
    }
  }
}
