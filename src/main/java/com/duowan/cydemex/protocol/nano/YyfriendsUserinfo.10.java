package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface YyfriendsUserinfo {
  /**
   * Holds presence bits only. Each has-method tests its own single bit of bitField0_, and the bit
   * positions do not follow the order of the methods.
   */
  final class DatingInfo extends MessageNano {
    private int bitField0_;

    public boolean hasFakeAvatarInfo() {
      return (bitField0_ & 0x00010000) != 0;
    }
    public boolean hasFakeName() {
      return (bitField0_ & 0x00008000) != 0;
    }
    public boolean hasHeight() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public boolean hasImid() {
      return (bitField0_ & 0x00080000) != 0;
    }
    public boolean hasLatestLoginTime() {
      return (bitField0_ & 0x00040000) != 0;
    }
    public boolean hasLbsCity() {
      return (bitField0_ & 0x00004000) != 0;
    }
    public boolean hasNick() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public boolean hasProvince() {
      return (bitField0_ & 0x00000200) != 0;
    }
    public boolean hasSex() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public boolean hasSexualOrientation() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public boolean hasSign() {
      return (bitField0_ & 0x00000800) != 0;
    }
    public boolean hasSkinUrl() {
      return (bitField0_ & 0x00020000) != 0;
    }
    public boolean hasUid() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public boolean hasVipCostType() {
      return (bitField0_ & 0x00002000) != 0;
    }
    public boolean hasVipLevel() {
      return (bitField0_ & 0x00001000) != 0;
    }
    public boolean hasWeight() {
      return (bitField0_ & 0x00000002) != 0;
    }
  }

  final class DoubanInfo extends MessageNano {

    private static volatile DoubanInfo[] _emptyArray;
    /**
     * Double-checked lazy creation. The volatile field publishes the array to other threads once
     * assigned, and the shared lock keeps it to a single instance. Every cleared message refers to
     * this same zero-length array.
     */
    public static DoubanInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DoubanInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public MovieInfo[] movieInfo;
    public SongInfo[] songInfo;
    public BookInfo[] bookInfo;

    public DoubanInfo() {
      clear();
    }

    public DoubanInfo clear() {
      // Fields get empty arrays, not null, so a fresh message serializes no entries of any kind.
      movieInfo = MovieInfo.emptyArray();
      songInfo = SongInfo.emptyArray();
      bookInfo = BookInfo.emptyArray();
      // -1 marks the serialized size as unknown, so it is computed again rather than reused after
      // the fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null elements are skipped. computeSerializedSize skips the same ones, so the size it
      // reports matches the bytes written.
      if (movieInfo != null && movieInfo.length > 0) {
        for (int i = 0; i < movieInfo.length; i++) {
          MovieInfo element = movieInfo[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (songInfo != null && songInfo.length > 0) {
        for (int i = 0; i < songInfo.length; i++) {
          SongInfo element = songInfo[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (bookInfo != null && bookInfo.length > 0) {
        for (int i = 0; i < bookInfo.length; i++) {
          BookInfo element = bookInfo[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (movieInfo != null && movieInfo.length > 0) {
        for (int i = 0; i < movieInfo.length; i++) {
          MovieInfo element = movieInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      if (songInfo != null && songInfo.length > 0) {
        for (int i = 0; i < songInfo.length; i++) {
          SongInfo element = songInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(2, element);
          }
        }
      }
      if (bookInfo != null && bookInfo.length > 0) {
        for (int i = 0; i < bookInfo.length; i++) {
          BookInfo element = bookInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public DoubanInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads fields until the input ends. Fields may repeat or come in any order: a later scalar
      // overwrites an earlier one, while repeated entries accumulate.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 once the input is exhausted.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped and not kept, so they are absent when this message is
            // written again. A false result means an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). Likewise, 18 is
          // field 2 and 26 is field 3.
          case 10: {
            // Counts this entry plus any directly following entries with the same tag, then
            // rewinds the input. The count is therefore at least 1, and a whole run needs only one
            // array allocation.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Parsed entries are appended to the entries the message already holds rather than
            // replacing them. The null check is needed because the array field is public and may
            // have been set to null.
            int i = movieInfo == null ? 0 : movieInfo.length;
            // For example, 2 existing entries and a run of 3 tag-10 entries give a new array of
            // length 5: indexes 0 and 1 are copied, then indexes 2 to 4 are parsed.
            MovieInfo[] newArray = new MovieInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(movieInfo, 0, newArray, 0, i);
            }
            // Every entry but the last is followed by the same tag, so that tag is read and
            // dropped here before parsing the next one.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MovieInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MovieInfo();
            // The tag after the last entry belongs to whatever comes next, and the outer loop
            // reads it. Reading it here as well would lose that field.
            input.readMessage(newArray[i]);
            movieInfo = newArray;
            break;
          }
          // Same run-and-append handling as field 1, applied to field 2.
          case 18: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = songInfo == null ? 0 : songInfo.length;
            SongInfo[] newArray = new SongInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(songInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SongInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SongInfo();
            input.readMessage(newArray[i]);
            songInfo = newArray;
            break;
          }
          // Same run-and-append handling as field 1, applied to field 3.
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = bookInfo == null ? 0 : bookInfo.length;
            BookInfo[] newArray = new BookInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(bookInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new BookInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new BookInfo();
            input.readMessage(newArray[i]);
            bookInfo = newArray;
            break;
          }
        }
      }
    }

    public static DoubanInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
      return MessageNano.mergeFrom(new DoubanInfo(), data);
    }

    public static DoubanInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new DoubanInfo().mergeFrom(input);
    }
  }

  final class BookInfo extends MessageNano {

    private static volatile BookInfo[] _emptyArray;
    public static BookInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BookInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bit 0x1 records that name was set or parsed. Only then is name written or counted in the
     * size.
     */
    private int bitField0_;
    /**
     * <code>optional string name = 1;</code>
     */
    private String name_;

    public BookInfo() {
      clear();
    }

    public BookInfo clear() {
      bitField0_ = 0;
      name_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The presence bit, not the value, decides output. A name explicitly set to "" is still
      // written, and a cleared name is not.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, name_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, name_);
      }
      return size;
    }

    @Override
    public BookInfo mergeFrom(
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
            name_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static BookInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BookInfo(), data);
    }

    public static BookInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new BookInfo().mergeFrom(input);
    }
    /**
     * Null is refused so name_ is never null when writeString or computeStringSize reads it.
     */
    public BookInfo setName(String name_) {
      if (name_ == null) {
        throw new NullPointerException();
      }
      this.name_ = name_;
      bitField0_ |= 0x00000001;
      return this;
    }
    public BookInfo clearName() {
      // Restores the default and drops the presence bit, so the field is left out of the output.
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public String getName() {
      return name_;
    }
    public boolean hasName() {
      return (bitField0_ & 0x00000001) != 0;
    }
  }

  final class SongInfo extends MessageNano {

    private static volatile SongInfo[] _emptyArray;
    public static SongInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SongInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;
    /**
     * <code>optional string name = 1;</code>
     */
    private String name_;

    public SongInfo() {
      clear();
    }

    public SongInfo clear() {
      bitField0_ = 0;
      name_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // As in BookInfo, presence is decided by the bit alone, so an explicitly set "" is still
      // written.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, name_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, name_);
      }
      return size;
    }

    @Override
    public SongInfo mergeFrom(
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
            name_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static SongInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SongInfo(), data);
    }

    public static SongInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new SongInfo().mergeFrom(input);
    }
    public SongInfo setName(String name_) {
      if (name_ == null) {
        throw new NullPointerException();
      }
      this.name_ = name_;
      bitField0_ |= 0x00000001;
      return this;
    }
    public SongInfo clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public String getName() {
      return name_;
    }
    public boolean hasName() {
      return (bitField0_ & 0x00000001) != 0;
    }
  }

  final class MovieInfo extends MessageNano {

    private static volatile MovieInfo[] _emptyArray;
    public static MovieInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MovieInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;
    /**
     * <code>optional string name = 1;</code>
     */
    private String name_;
    /**
     * <code>optional string cover = 2;</code>
     */
    private String cover_;

    public MovieInfo() {
      clear();
    }

    public MovieInfo clear() {
      bitField0_ = 0;
      name_ = "";
      cover_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each string has its own bit: 0x1 for name and 0x2 for cover. Either can be present without
      // the other.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, name_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, cover_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, name_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, cover_);
      }
      return size;
    }

    @Override
    public MovieInfo mergeFrom(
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
            name_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            cover_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    public static MovieInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MovieInfo(), data);
    }

    public static MovieInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new MovieInfo().mergeFrom(input);
    }
    public MovieInfo setName(String name_) {
      if (name_ == null) {
        throw new NullPointerException();
      }
      this.name_ = name_;
      bitField0_ |= 0x00000001;
      return this;
    }
    public MovieInfo clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public String getName() {
      return name_;
    }
    public boolean hasName() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public MovieInfo setCover(String cover_) {
      if (cover_ == null) {
        throw new NullPointerException();
      }
      this.cover_ = cover_;
      bitField0_ |= 0x00000002;
      return this;
    }
    public MovieInfo clearCover() {
      cover_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public String getCover() {
      return cover_;
    }
    public boolean hasCover() {
      return (bitField0_ & 0x00000002) != 0;
    }
  }

  final class FreezeInfo extends MessageNano {

    private static volatile FreezeInfo[] _emptyArray;
    public static FreezeInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FreezeInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bits: 0x1 is freezeStatus, 0x2 is freezeTime and 0x4 is reason. Each is set by its setter or
     * by parsing, and cleared by its clear method.
     */
    private int bitField0_;
    /**
     * Field 1; only the values 0 and 1 are accepted when parsing.
     */
    private int freezeStatus_;
    /**
     * <code>optional uint32 freeze_time = 2;</code>
     */
    private int freezeTime_;
    /**
     * <code>optional string reason = 3;</code>
     */
    private String reason_;

    public FreezeInfo() {
      clear();
    }

    public FreezeInfo clear() {
      bitField0_ = 0;
      freezeStatus_ = 0;
      freezeTime_ = 0;
      reason_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        // Written as a signed varint, so a negative status set through the setter takes ten bytes.
        output.writeInt32(1, freezeStatus_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(2, freezeTime_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, reason_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, freezeStatus_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
            .computeUInt32Size(2, freezeTime_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(3, reason_);
      }
      return size;
    }

    @Override
    public FreezeInfo mergeFrom(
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
          // Tag 8 is field 1 as a varint, 16 is field 2 as a varint, and 26 is field 3
          // length-delimited.
          case 8: {
            int value = input.readInt32();
            // Only 0 and 1 are kept. Any other value is dropped, so the field and its presence bit
            // stay as they were before this tag.
            switch (value) {
              case 0:
              case 1:
                freezeStatus_ = value;
                bitField0_ |= 0x00000001;
                break;
            }
            break;
          }
          case 16: {
            // freeze_time is unsigned 32-bit on the wire but held in a signed int. Values above
            // 2147483647 therefore read back negative: 3000000000 becomes -1294967296. Mask with
            // 0xFFFFFFFFL to get the unsigned value.
            freezeTime_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            reason_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
        }
      }
    }

    public static FreezeInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FreezeInfo(), data);
    }

    public static FreezeInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new FreezeInfo().mergeFrom(input);
    }
    /**
     * Unlike parsing, this accepts any int. A value other than 0 or 1 is written out, but parsing
     * it with this class drops it.
     */
    public FreezeInfo setFreezeStatus(int value) {
      freezeStatus_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public FreezeInfo clearFreezeStatus() {
      freezeStatus_ = 0;
      // Resetting to 0 alone would still write the field. Clearing the bit is what removes it from
      // the output.
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public int getFreezeStatus() {
      return freezeStatus_;
    }
    public boolean hasFreezeStatus() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public FreezeInfo setFreezeTime(int value) {
      freezeTime_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public FreezeInfo clearFreezeTime() {
      freezeTime_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public int getFreezeTime() {
      return freezeTime_;
    }
    public boolean hasFreezeTime() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public FreezeInfo setReason(String reason_) {
      if (reason_ == null) {
        throw new NullPointerException();
      }
      this.reason_ = reason_;
      bitField0_ |= 0x00000004;
      return this;
    }
    public FreezeInfo clearReason() {
      reason_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    public String getReason() {
      return reason_;
    }
    public boolean hasReason() {
      return (bitField0_ & 0x00000004) != 0;
    }
  }
}
