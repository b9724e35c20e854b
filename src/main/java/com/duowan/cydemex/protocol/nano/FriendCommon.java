/*
 * Protocol-buffer nano messages and groups of integer constants, all nested in one interface so
 * that other protocol code can share them. Every message stores its scalar fields in private
 * members, with one presence bit per field in bitField0_. Sub-messages are held in public
 * references, and a non-null reference means the sub-message is present. writeTo and
 * computeSerializedSize test the same conditions in the same field order, because the library
 * sizes its output from the second and then fills it with the first. mergeFrom reads tags until
 * the input ends and folds each value into the current state. Several parsers accept only the
 * values listed in the constant interfaces at the end and silently drop any other value.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Member types declared inside an interface are implicitly public and static, and its fields are
 * implicitly public static final. The classes below that lack those modifiers therefore still
 * behave as top-level nested message types that need no enclosing instance.
 */
public interface FriendCommon {
  /**
   * Holds four optional int fields, with presence bits 0x1 for tier, 0x2 for queue, 0x4 for star
   * and 0x8 for upgradeStars. tier is encoded as a signed int32; the other three are encoded as
   * uint32. A field is written only when its bit is set, so a field explicitly set to 0 is still
   * emitted and an untouched field is not.
   */
  public static final class TierInfo extends MessageNano {

    /**
     * Zero-length array shared by every caller of emptyArray(). It is volatile so that a thread
     * which reads a non-null value also sees the array fully constructed, which the double-checked
     * initialisation below depends on.
     */
    private static volatile TierInfo[] _emptyArray;
    /**
     * Presence bitmap for the four fields. set* ORs a bit in, clear* masks it out, and clear()
     * zeroes the whole map. has* and writeTo read it, so this map alone decides whether a field is
     * serialised, whatever value it holds.
     */
    private int bitField0_;

    private int tier_;

    private int queue_;

    private int star_;

    private int upgradeStars_;

    /**
     * Uses double-checked locking: the unsynchronised first test avoids taking the lock once the
     * array exists, and the second test inside InternalNano.LAZY_INIT_LOCK stops two racing
     * threads from each allocating an array. After the first call every call returns the same
     * instance, so callers can use it as an empty repeated value without allocating.
     */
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

    /**
     * Stores any int and marks it present. mergeFrom keeps only 0 to 7, the TierType range. A
     * value such as 9 set here is serialised, but parsing those bytes into a fresh TierInfo leaves
     * tier at 0 with hasTier() false.
     */
    public TierInfo setTier(int value) {
      tier_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    /**
     * Resets the value to 0 and clears bit 0x1, so writeTo skips field 1. By contrast, setTier(0)
     * keeps the bit and writes an explicit zero of 2 bytes.
     */
    public TierInfo clearTier() {
      tier_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }

    /**
     * queue, star and upgradeStars are encoded as uint32, so a negative int such as -1 is written
     * as the 5-byte varint of 4294967295. readUInt32 reads that back as -1, so the Java value
     * survives a round trip even though other readers see a large unsigned number.
     */
    public TierInfo setQueue(int value) {
      queue_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    /**
     * Clears only bit 0x2 and the value. The other presence bits are untouched, so clearing one
     * field never hides another field from writeTo.
     */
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

    /**
     * Runs clear() so that a new instance starts with no presence bits and cachedSize at -1, which
     * is the same state a reused instance reaches after clear().
     */
    public TierInfo() {
      clear();
    }

    /**
     * Returns this for chaining. Setting cachedSize to -1 marks the size cached by the library as
     * unknown, so the next getSerializedSize call recomputes it instead of returning a size from
     * before the reset.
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

    /**
     * Emits the present fields in field-number order: tier with writeInt32, then the others with
     * writeUInt32. Any change to a condition or an encoding here must be mirrored in
     * computeSerializedSize, or the computed length will not match the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, tier_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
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

    /**
     * Adds one tag byte plus the varint length of each present value. For example, tier 3 and
     * queue 200 give 2 bytes for tier and 1 + 2 bytes for queue, because 200 exceeds 127 and needs
     * two varint bytes, for 5 bytes in total. A negative tier costs 11 bytes, since int32
     * sign-extends to a 10-byte varint.
     */
    @Override
    protected int computeSerializedSize() {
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

    /**
     * Each tag is (field number << 3) | wire type, so 8, 16, 24 and 32 are the varint fields 1 to
     * 4. readTag returns 0 at the end of input, which ends the loop. Other tags go to
     * parseUnknownField, which skips the field and returns false on an end-group tag, which also
     * stops parsing. Because values are merged, fields missing from the input keep their earlier
     * values.
     */
    @Override
    public TierInfo mergeFrom(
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
          // readInt32 always consumes the varint. A value outside 0 to 7 is then dropped without
          // touching tier_ or bit 0x1, so a tier of 9 on the wire leaves any earlier tier, and its
          // presence, as it was.
          case 8: {
            int value = input.readInt32();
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
          // A repeated occurrence of tag 16 simply overwrites queue_, so the last value in the
          // stream wins. The same holds for tags 24 and 32.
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

    /**
     * Starts from a fresh instance, so the result holds only what the stream supplies. Reading
     * stops at the end of input or at an end-group tag, and no check is made that the stream was
     * fully consumed.
     */
    public static TierInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TierInfo()
          .mergeFrom(input);
    }

    /**
     * Delegates to MessageNano.mergeFrom, which wraps the array in a CodedInputByteBufferNano and
     * reports malformed or truncated bytes as InvalidProtocolBufferNanoException rather than a
     * plain IOException.
     */
    public static TierInfo parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TierInfo(), data);
    }

    /**
     * Getters return the stored value whether or not its presence bit is set, so an unset field
     * reads as 0. Use the matching has* method to tell an absent field from an explicit zero.
     */
    public int getQueue() {
      return queue_;
    }

    public int getStar() {
      return star_;
    }

    public int getTier() {
      return tier_;
    }

    public int getUpgradeStars() {
      return upgradeStars_;
    }

    /**
     * Tests the same bit that setQueue sets and that writeTo checks, so hasQueue() is true exactly
     * when field 2 would be serialised.
     */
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
   * Holds a uid, stored as int64 under bit 0x1 and tag 8, and a nick string under bit 0x2 and tag
   * 18, which is field 2 with the length-delimited wire type 2.
   */
  public static final class UserInfo extends MessageNano {

    private static volatile UserInfo[] _emptyArray;
    private int bitField0_;

    private long uid_;

    /**
     * No code path in this class stores null here: the constructor, clear() and clearNick() store
     * "", setNick rejects null, and readString returns a decoded string. getNick() can therefore
     * be used without a null check.
     */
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

    /**
     * uid is written as an int64 varint. A uid of 1000 takes 2 bytes plus a 1-byte tag, while any
     * negative uid takes 10 bytes plus the tag.
     */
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
     * The null check runs before any assignment, so a rejected call leaves both nick_ and bit 0x2
     * unchanged.
     */
    public UserInfo setNick(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      nick_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    /**
     * Stores "" and clears bit 0x2. An explicitly set empty nick is still written as tag 18
     * followed by a zero length (2 bytes), whereas a cleared nick writes nothing.
     */
    public UserInfo clearNick() {
      nick_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public UserInfo() {
      clear();
    }

    /**
     * Returns every field to its default and sets cachedSize to -1, so the next size computation
     * ignores any size cached for the old content.
     */
    public UserInfo clear() {
      bitField0_ = 0;
      uid_ = 0L;
      nick_ = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes uid and then nick, each only when its bit is set. This must stay in step with
     * computeSerializedSize.
     */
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

    /**
     * Adds, for example, 3 bytes for uid 1000 (1 tag byte and 2 varint bytes) and 5 bytes for nick
     * "abc" (1 tag byte, 1 length byte and 3 UTF-8 bytes), giving 8.
     */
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

    /**
     * Tag 8 carries the uid varint and tag 18 carries the UTF-8 nick. When a tag repeats, the
     * later value replaces the earlier one. Unknown tags are skipped, and tag 0 or an end-group
     * tag ends the parse.
     */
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
          case 18: {
            nick_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    /**
     * Parses into a new UserInfo, so fields missing from the stream keep their defaults of 0 and
     * "".
     */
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

    /**
     * Returns "" when nick is unset or explicitly empty. hasNick() tells the two apart.
     */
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
   * Carries six scalar fields plus the guardMount sub-message at field 6. Presence bits run 0x1 to
   * 0x20 over the scalars only, so avatarUrl, which is field 7, uses 0x20, while guardMount's
   * presence is its non-null reference.
   */
  public static final class GuardInfo extends MessageNano {

    /**
     * Shared zero-length array, created lazily by emptyArray() under the library's lock.
     */
    private static volatile GuardInfo[] _emptyArray;
    /**
     * Presence bits: uid 0x1, nick 0x2, guardGrade 0x4, guardName 0x8, expiredTime 0x10, avatarUrl
     * 0x20. guardMount has no bit.
     */
    private int bitField0_;

    private long uid_;

    private String nick_;

    private int guardGrade_;

    private String guardName_;

    private int expiredTime_;

    private String avatarUrl_;

    /**
     * Public and settable directly. A non-null value is written as length-delimited field 6, and
     * null means absent. clear() sets it back to null, and mergeFrom creates it the first time tag
     * 50 appears.
     */
    public GuardMount guardMount;
    /**
     * Uses double-checked initialisation: the volatile read skips the lock once the array exists,
     * and the inner test keeps racing threads from allocating twice.
     */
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

    /**
     * Marks uid present. uid is an int64 varint, so values from 0 to 127 cost one byte.
     */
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

    /**
     * Rejects null before changing state, so a failed call leaves nick and its bit as they were.
     */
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

    /**
     * Accepts any int, but mergeFrom keeps only 0 to 3, the GuardGrade range. A grade of 5 set
     * here is written yet dropped when the bytes are parsed back.
     */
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

    /**
     * guardName is independent of nick; each has its own bit and field number, 4 and 2.
     */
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

    /**
     * Stored as a Java int but encoded as uint32, so negative values are written as a 5-byte
     * unsigned varint.
     */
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

    /**
     * avatarUrl is field 7, written after the guardMount message. Its presence bit is 0x20 even
     * though it is the seventh field.
     */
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

    /**
     * Runs clear() so that the strings start as "" and guardMount as null.
     */
    public GuardInfo() {
      clear();
    }

    /**
     * Drops the guardMount reference instead of clearing that object in place. Code still holding
     * the old GuardMount therefore keeps its contents, which is why clear() sets null rather than
     * calling guardMount.clear().
     */
    public GuardInfo clear() {
      bitField0_ = 0;
      uid_ = 0L;
      nick_ = "";
      guardGrade_ = 0;
      guardName_ = "";
      expiredTime_ = 0;
      guardMount = null;
      avatarUrl_ = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 7 in order, placing the guardMount message between expiredTime and
     * avatarUrl. guardGrade uses writeInt32 and expiredTime uses writeUInt32.
     */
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
        output.writeUInt32(5, expiredTime_);
      }
      // writeMessage writes tag 50, then the nested message's cached size as a length prefix, then
      // its bytes. That cached size is refreshed when computeSerializedSize below calls
      // computeMessageSize, and MessageNano.toByteArray runs that size pass before writing.
      if (guardMount != null) {
        output.writeMessage(6, guardMount);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(7, avatarUrl_);
      }
      super.writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo, including the null check on guardMount,
     * since the output buffer is sized from this total.
     */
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
      // computeMessageSize counts the tag, the length varint and the nested size. A GuardMount
      // holding only mountName "ab" has a nested size of 4 (1 tag + 1 length + 2 bytes), so this
      // field adds 1 + 1 + 4 = 6 bytes.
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

    /**
     * Dispatches on tags 8, 18, 24, 34, 40, 50 and 58, that is fields 1 to 7 with their wire
     * types. The default branch sits first in the switch, but Java matches the case labels first,
     * so it handles only tags not listed below.
     */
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
          // readInt32 consumes the value either way. Only 0 to 3 are stored with bit 0x4; any
          // other value is discarded and leaves the earlier guardGrade and its presence untouched.
          case 24: {
            int value = input.readInt32();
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
          // Tag 50 is field 6, length-delimited. An existing guardMount is reused, so a second
          // occurrence merges into it: strings present in the later occurrence overwrite, and
          // absent ones keep the earlier value.
          case 50: {
            if (guardMount == null) {
              guardMount = new GuardMount();
            }
            input.readMessage(guardMount);
            break;
          }
          // Tag 58 is field 7 with wire type 2. The string replaces any earlier avatarUrl.
          case 58: {
            avatarUrl_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh GuardInfo, so guardMount stays null unless the stream contains tag 50.
     */
    public static GuardInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new GuardInfo()
          .mergeFrom(input);
    }

    /**
     * Reports malformed input as InvalidProtocolBufferNanoException through MessageNano.mergeFrom.
     */
    public static GuardInfo parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GuardInfo(), data);
    }

    /**
     * Returns "" when avatarUrl is unset; hasAvatarUrl() distinguishes unset from empty.
     */
    public String getAvatarUrl() {
      return avatarUrl_;
    }

    public int getExpiredTime() {
      return expiredTime_;
    }

    /**
     * Returns 0, which is GuardGrade.kGuardNone, both when the grade is unset and when 0 was set
     * or parsed.
     */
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

    /**
     * Mask 0x20 matches setAvatarUrl and writeTo for field 7.
     */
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
   * Two optional strings: mountNumber under bit 0x1 with tag 10, and mountName under bit 0x2 with
   * tag 18. GuardInfo embeds it as field 6.
   */
  public static final class GuardMount extends MessageNano {

    /**
     * Lazily created shared empty array, guarded by the volatile read and the library lock in
     * emptyArray().
     */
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
     * mountNumber is carried as a string, not a number, so any text is accepted. Null is rejected
     * before any state changes.
     */
    public GuardMount setMountNumber(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      mountNumber_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    /**
     * Resets to "" and clears bit 0x1, so field 1 is no longer written.
     */
    public GuardMount clearMountNumber() {
      mountNumber_ = "";
      bitField0_ &= ~0x00000001;
      return this;
    }

    /**
     * Sets mountName and bit 0x2. Null throws before assignment.
     */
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

    /**
     * Resets both strings to "" and drops both bits, and marks the cached size stale with -1.
     */
    public GuardMount clear() {
      bitField0_ = 0;
      mountNumber_ = "";
      mountName_ = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes mountNumber and then mountName, each only if present.
     */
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

    /**
     * Each present string adds a tag byte, a length varint and its UTF-8 bytes; for example,
     * mountNumber "12" adds 1 + 1 + 2 = 4 bytes.
     */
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

    /**
     * Tag 10 is field 1 with wire type 2 and tag 18 is field 2. Later occurrences overwrite
     * earlier ones, and unknown tags are skipped.
     */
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

    /**
     * Parses into a new GuardMount until the input ends or an end-group tag appears.
     */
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

    /**
     * Returns "" when the field is unset; use hasMountName() to check presence.
     */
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


    /**
     * Six optional fields: portraitDecorationId, desc, crystal, effectTime, capLevel and animId,
     * with bits 0x1 to 0x20 in field order. Every int is encoded as uint32. Unlike the enumerated
     * fields elsewhere in this interface, mergeFrom keeps any portraitDecorationId without a range
     * check.
     */
    final class PortraitDecorationInfo extends MessageNano
    {
        /**
         * Shared empty array, built once by emptyArray().
         */
        private static volatile PortraitDecorationInfo[] _emptyArray;
        /**
         * Presence bits in field order: id 0x1, desc 0x2, crystal 0x4, effectTime 0x8, capLevel
         * 0x10, animId 0x20.
         */
        private int bitField0_;

        /**
         * Double-checked: only the first callers, which see null, contend for
         * InternalNano.LAZY_INIT_LOCK, and the inner test ensures a single allocation.
         */
        public static PortraitDecorationInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PortraitDecorationInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Field 1. Its values can be compared with the PortraitDecorationId constants 1 to 4, but
         * neither the setter nor mergeFrom restricts them.
         */
        private int portraitDecorationId_;

        /**
         * Stores the id and sets bit 0x1. Negative values are written as 5-byte uint32 varints.
         */
        public PortraitDecorationInfo setPortraitDecorationId(final int value)
        {
            portraitDecorationId_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Resets to 0 and clears bit 0x1, which removes field 1 from the output.
         */
        public PortraitDecorationInfo clearPortraitDecorationId()
        {
            portraitDecorationId_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }
        /**
         * Field 2, the only string in this message. The constructor, clear() and clearDesc() make
         * it "", and the setter refuses null.
         */
        private String desc_;

        /**
         * Throws before assignment when value is null, leaving desc_ and bit 0x2 unchanged.
         */
        public PortraitDecorationInfo setDesc(final String value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            desc_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PortraitDecorationInfo clearDesc()
        {
            desc_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }
        /**
         * Field 3, uint32, presence bit 0x4.
         */
        private int crystal_;

        /**
         * Sets crystal and bit 0x4. A value of 0 set here is still written, as 2 bytes.
         */
        public PortraitDecorationInfo setCrystal(final int value)
        {
            crystal_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public PortraitDecorationInfo clearCrystal()
        {
            crystal_ = 0;
            bitField0_ &= ~0x00000004;
            return this;
        }
        /**
         * Field 4, uint32, presence bit 0x8.
         */
        private int effectTime_;

        public PortraitDecorationInfo setEffectTime(final int value)
        {
            effectTime_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public PortraitDecorationInfo clearEffectTime()
        {
            effectTime_ = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }
        /**
         * Field 5, uint32, presence bit 0x10.
         */
        private int capLevel_;

        public PortraitDecorationInfo setCapLevel(final int value)
        {
            capLevel_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public PortraitDecorationInfo clearCapLevel()
        {
            capLevel_ = 0;
            bitField0_ &= ~0x00000010;
            return this;
        }
        /**
         * Field 6, uint32, presence bit 0x20.
         */
        private int animId_;

        public PortraitDecorationInfo setAnimId(final int value)
        {
            animId_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public PortraitDecorationInfo clearAnimId()
        {
            animId_ = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }

        /**
         * Runs clear() so that desc_ starts as "" instead of null.
         */
        public PortraitDecorationInfo()
        {
            clear();
        }

        /**
         * Zeroes all six fields and the bitmap, and sets cachedSize to -1 so the next size query
         * recomputes.
         */
        public PortraitDecorationInfo clear()
        {
            bitField0_ = 0;
            portraitDecorationId_ = 0;
            desc_ = "";
            crystal_ = 0;
            effectTime_ = 0;
            capLevel_ = 0;
            animId_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 6 in order, each when its bit is set: uint32 for the ints and a
         * length-delimited string for desc.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, this.portraitDecorationId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, this.desc_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, this.crystal_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, this.effectTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(5, this.capLevel_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeUInt32(6, this.animId_);
            }
            super.writeTo(output);
        }

        /**
         * For example, id 2 and crystal 300 add 2 bytes and 1 + 2 bytes, since 300 needs two
         * varint bytes, for a total of 5.
         */
        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, this.portraitDecorationId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.desc_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.crystal_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.effectTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, this.capLevel_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, this.animId_);
            }
            return size;
        }

        /**
         * Here the default branch is placed last, unlike the other parsers in this interface;
         * switch semantics are the same either way. Tags 8 to 48 in steps of 8, plus 18 for desc,
         * map to fields 1 to 6.
         */
        @Override
        public PortraitDecorationInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException
        {
            while(true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // readUInt32 returns the raw 32 bits as an int, so any id is stored and marked
                    // present.
                    case 8: {
                        this.portraitDecorationId_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2. The decoded string replaces any earlier
                    // desc.
                    case 18: {
                        this.desc_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        this.crystal_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        this.effectTime_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        this.capLevel_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        this.animId_ = input.readUInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Skips unknown fields; an end-group tag makes parseUnknownField return false
                    // and ends the merge.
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
         * Returns a new instance filled from the stream.
         */
        public static PortraitDecorationInfo parseFrom(final CodedInputByteBufferNano input) throws IOException
        {
            return new PortraitDecorationInfo().mergeFrom(input);
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException.
         */
        public static PortraitDecorationInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new PortraitDecorationInfo(), data);
        }

        /**
         * Returns 0 when animId is unset; hasAnimId() reports presence.
         */
        public int getAnimId() {
            return animId_;
        }

        public int getCapLevel() {
            return capLevel_;
        }

        public int getCrystal() {
            return crystal_;
        }

        public String getDesc() {
            return desc_;
        }

        public int getEffectTime() {
            return effectTime_;
        }

        public int getPortraitDecorationId() {
            return portraitDecorationId_;
        }

        /**
         * Mask 0x20 matches field 6 in writeTo.
         */
        public boolean hasAnimId() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public boolean hasCapLevel() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public boolean hasCrystal() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public boolean hasDesc() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasEffectTime() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public boolean hasPortraitDecorationId() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Nine scalar fields plus the nobleMount sub-message at field 7. The scalar bits skip field 7,
     * so rank (field 8) uses 0x40, haoqiGrowth 0x80 and haoqiLevel 0x100, while nobleMount's
     * presence is its non-null reference.
     */
    final class NobleInfo extends MessageNano
    {
        /**
         * Shared zero-length array for empty repeated NobleInfo values.
         */
        private static volatile NobleInfo[] _emptyArray;
        /**
         * Presence bits: nobleGrade 0x1, nobleName 0x2, name 0x4, expiredTime 0x8, uid 0x10,
         * openType 0x20, rank 0x40, haoqiGrowth 0x80, haoqiLevel 0x100.
         */
        private int bitField0_;

        /**
         * Double-checked lazy creation, sharing InternalNano.LAZY_INIT_LOCK with the other
         * messages.
         */
        public static NobleInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NobleInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Field 1, an int32. mergeFrom keeps only 0 and 100 to 107, the NobleGrade values.
         */
        private int nobleGrade_;

        /**
         * No range check here, so a grade such as 50 is written but dropped when those bytes are
         * parsed into a fresh NobleInfo.
         */
        public NobleInfo setNobleGrade(final int value)
        {
            nobleGrade_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public NobleInfo clearNobleGrade()
        {
            nobleGrade_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }
        /**
         * Field 2, distinct from name_ at field 3; each string has its own presence bit.
         */
        private String nobleName_;

        public NobleInfo setNobleName(final String value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            nobleName_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public NobleInfo clearNobleName()
        {
            nobleName_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }
        /**
         * Field 3, presence bit 0x4; null is refused by setName.
         */
        private String name_;

        public NobleInfo setName(final String value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public NobleInfo clearName()
        {
            name_ = "";
            bitField0_ &= ~0x00000004;
            return this;
        }
        /**
         * Field 4, encoded as uint32 with presence bit 0x8.
         */
        private int expiredTime_;

        public NobleInfo setExpiredTime(final int value)
        {
            expiredTime_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public NobleInfo clearExpiredTime()
        {
            expiredTime_ = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }
        /**
         * Field 5, int64 with presence bit 0x10; a negative uid costs 10 varint bytes.
         */
        private long uid_;

        public NobleInfo setUid(final long value)
        {
            uid_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public NobleInfo clearUid()
        {
            uid_ = 0L;
            bitField0_ &= ~0x00000010;
            return this;
        }
        /**
         * Field 6, int32. mergeFrom keeps only 0 to 4, the NobleOpenType values.
         */
        private int openType_;

        public NobleInfo setOpenType(final int value)
        {
            openType_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public NobleInfo clearOpenType()
        {
            openType_ = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }
        /**
         * Field 7 sub-message, present when non-null. It is set by assignment and created by
         * mergeFrom on the first tag 58.
         */
        public NobleMount nobleMount;
        /**
         * Field 8, uint32; its bit is 0x40, one position lower than its field number, because
         * nobleMount has no bit.
         */
        private int rank_;

        public NobleInfo setRank(final int value)
        {
            rank_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        public NobleInfo clearRank()
        {
            rank_ = 0;
            bitField0_ &= ~0x00000040;
            return this;
        }
        /**
         * Field 9, uint32 with presence bit 0x80.
         */
        private int haoqiGrowth_;

        public NobleInfo setHaoqiGrowth(final int value)
        {
            haoqiGrowth_ = value;
            bitField0_ |= 0x00000080;
            return this;
        }

        public NobleInfo clearHaoqiGrowth()
        {
            haoqiGrowth_ = 0;
            bitField0_ &= ~0x00000080;
            return this;
        }
        /**
         * Field 10, uint32 with presence bit 0x100, the ninth bit.
         */
        private int haoqiLevel_;

        /**
         * Sets haoqiLevel and bit 0x100; the value is written as a varint after tag 80.
         */
        public NobleInfo setHaoqiLevel(final int value)
        {
            haoqiLevel_ = value;
            bitField0_ |= 0x00000100;
            return this;
        }

        public NobleInfo clearHaoqiLevel()
        {
            haoqiLevel_ = 0;
            bitField0_ &= ~0x00000100;
            return this;
        }

        /**
         * Runs clear() so that the strings start as "" and nobleMount as null.
         */
        public NobleInfo()
        {
            clear();
        }

        /**
         * Drops the nobleMount reference instead of clearing the object, so another holder of the
         * old NobleMount keeps its data.
         */
        public NobleInfo clear()
        {
            bitField0_ = 0;
            nobleGrade_ = 0;
            nobleName_ = "";
            name_ = "";
            expiredTime_ = 0;
            uid_ = 0L;
            openType_ = 0;
            nobleMount = null;
            rank_ = 0;
            haoqiGrowth_ = 0;
            haoqiLevel_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 10 in order, with the nobleMount message between openType and rank.
         * Grade and openType use writeInt32; expiredTime, rank and the haoqi fields use
         * writeUInt32.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, this.nobleGrade_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, this.nobleName_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, this.name_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, this.expiredTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeInt64(5, this.uid_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeInt32(6, this.openType_);
            }
            // writeMessage prefixes the nested message's cached size, which computeSerializedSize
            // refreshes through computeMessageSize.
            if (nobleMount != null) {
                output.writeMessage(7, this.nobleMount);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeUInt32(8, this.rank_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeUInt32(9, this.haoqiGrowth_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeUInt32(10, this.haoqiLevel_);
            }
            super.writeTo(output);
        }

        /**
         * Keep every condition and encoding identical to writeTo. For example, nobleGrade 105 adds
         * 2 bytes (tag 8 and a one-byte varint, since 105 is below 128), and uid 1000 adds 3.
         */
        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.nobleGrade_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.nobleName_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.name_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.expiredTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.uid_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.openType_);
            }
            if (nobleMount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, nobleMount);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(8, this.rank_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(9, this.haoqiGrowth_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(10, this.haoqiLevel_);
            }
            return size;
        }

        /**
         * Tags 8 to 80 map to fields 1 to 10 with their wire types. Enumerated fields pass through
         * a value filter, while the other scalars are stored as read. The default branch here sits
         * at the end.
         */
        @Override
        public NobleInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException
        {
            while(true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The varint is always consumed. Only 0 and 100 to 107 set nobleGrade_ and bit
                    // 0x1, so a stray 50 leaves any earlier grade in place.
                    case 8: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 100:
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                            case 105:
                            case 106:
                            case 107:
                                this.nobleGrade_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.nobleName_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        this.name_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        this.expiredTime_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        this.uid_ = input.readInt64();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    // Only 0 to 4 are kept for openType. A value of 7, for example, is read and
                    // discarded without changing bit 0x20.
                    case 48: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.openType_ = value;
                                bitField0_ |= 0x00000020;
                                break;
                        }
                        break;
                    }
                    // Tag 58 is field 7, length-delimited. An existing nobleMount is reused, so
                    // repeated occurrences merge field by field rather than replacing the object.
                    case 58: {
                        if (this.nobleMount == null) {
                            this.nobleMount = new NobleMount();
                        }
                        input.readMessage(this.nobleMount);
                        break;
                    }
                    // Tag 64 is field 8 as a varint, stored in rank_ under bit 0x40.
                    case 64: {
                        this.rank_ = input.readUInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 72: {
                        this.haoqiGrowth_ = input.readUInt32();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    // Tag 80 is field 10, stored in haoqiLevel_ under bit 0x100.
                    case 80: {
                        this.haoqiLevel_ = input.readUInt32();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    // Unknown fields are skipped; an end-group tag makes parseUnknownField return
                    // false, which ends the merge.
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
         * Builds a new NobleInfo, so nobleMount stays null unless tag 58 appears.
         */
        public static NobleInfo parseFrom(final CodedInputByteBufferNano input) throws IOException
        {
            return new NobleInfo().mergeFrom(input);
        }

        /**
         * Malformed input raises InvalidProtocolBufferNanoException.
         */
        public static NobleInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new NobleInfo(), data);
        }

        public int getExpiredTime() {
            return expiredTime_;
        }

        public int getHaoqiGrowth() {
            return haoqiGrowth_;
        }

        public int getHaoqiLevel() {
            return haoqiLevel_;
        }

        public String getName() {
            return name_;
        }

        /**
         * Returns 0, NobleGrade.kNobleNone, when the grade is unset.
         */
        public int getNobleGrade() {
            return nobleGrade_;
        }

        public String getNobleName() {
            return nobleName_;
        }

        /**
         * Returns 0, NobleOpenType.kOpenTypeUnopen, when openType is unset.
         */
        public int getOpenType() {
            return openType_;
        }

        public int getRank() {
            return rank_;
        }

        public long getUid() {
            return uid_;
        }

        public boolean hasExpiredTime() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public boolean hasHaoqiGrowth() {
            return (bitField0_ & 0x00000080) != 0;
        }

        /**
         * Bit 0x100 belongs to haoqiLevel, field 10.
         */
        public boolean hasHaoqiLevel() {
            return (bitField0_ & 0x00000100) != 0;
        }

        public boolean hasName() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public boolean hasNobleGrade() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasNobleName() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasOpenType() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public boolean hasRank() {
            return (bitField0_ & 0x00000040) != 0;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000010) != 0;
        }
    }

    /**
     * Two optional fields: showType (int32, bit 0x1, tag 8) and showUrl (string, bit 0x2, tag 18).
     */
    final class NobleEnterShow extends MessageNano
    {
        /**
         * Shared empty array built lazily by emptyArray().
         */
        private static volatile NobleEnterShow[] _emptyArray;
        private int bitField0_;

        /**
         * The volatile first read skips locking after initialisation; the second read under the
         * lock prevents duplicate allocation.
         */
        public static NobleEnterShow[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NobleEnterShow[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * mergeFrom keeps only 0 to 5, the NobleShowType values; the setter accepts any int.
         */
        private int showType_;

        /**
         * Sets showType and bit 0x1. A value such as 9 set here is written but dropped when those
         * bytes are parsed back.
         */
        public NobleEnterShow setShowType(final int value)
        {
            showType_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public NobleEnterShow clearShowType()
        {
            showType_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }
        /**
         * Field 2, never null inside this class: the setter refuses null and clear() stores "".
         */
        private String showUrl_;

        /**
         * Null is rejected before assignment, so a failed call leaves the earlier URL and its bit.
         */
        public NobleEnterShow setShowUrl(final String value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            showUrl_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public NobleEnterShow clearShowUrl()
        {
            showUrl_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }

        public NobleEnterShow()
        {
            clear();
        }

        /**
         * Resets both fields and the bitmap, and invalidates the cached size with -1.
         */
        public NobleEnterShow clear()
        {
            bitField0_ = 0;
            showType_ = 0;
            showUrl_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes showType with writeInt32 and showUrl as a length-delimited string, each only if
         * present.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, this.showType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, this.showUrl_);
            }
            super.writeTo(output);
        }

        /**
         * A negative showType costs 11 bytes (1 tag and 10 sign-extended varint bytes); 3 costs 2.
         */
        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.showType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.showUrl_);
            }
            return size;
        }

        /**
         * Tag 8 goes through the value filter, tag 18 overwrites showUrl, and other tags are
         * skipped or end the parse.
         */
        @Override
        public NobleEnterShow mergeFrom(final CodedInputByteBufferNano input) throws IOException
        {
            while(true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Values outside 0 to 5 are consumed and ignored, so showType_ and bit 0x1
                    // keep their earlier state.
                    case 8: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.showType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.showUrl_ = input.readString();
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

        /**
         * Parses into a new instance.
         */
        public static NobleEnterShow parseFrom(final CodedInputByteBufferNano input) throws IOException
        {
            return new NobleEnterShow().mergeFrom(input);
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static NobleEnterShow parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new NobleEnterShow(), data);
        }

        /**
         * Returns 0, NobleShowType.kTypeNone, when unset.
         */
        public int getShowType() {
            return showType_;
        }

        public String getShowUrl() {
            return showUrl_;
        }

        public boolean hasShowType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasShowUrl() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Four optional fields: mountGrade (uint32, 0x1), mountNumber (string, 0x2), mountName
     * (string, 0x4) and mountType (uint32, 0x8). NobleInfo embeds it as field 7. Neither
     * mountGrade nor mountType is range-checked when parsing.
     */
    public final class NobleMount extends MessageNano {
        /**
         * Shared zero-length array created on first use.
         */
        private static volatile NobleMount[] _emptyArray;
        /**
         * The field initialisers and the constructor's clear() produce the same starting state, so
         * either one alone would leave the bitmap at 0.
         */
        private int bitField0_ = 0;
        /**
         * uint32 mountGrade
         */
        private int mountGrade_ = 0;
        /**
         * String mountNumber
         */
        private String mountNumber_ = "";
        /**
         * String mountName
         */
        private String mountName_ = "";
        /**
         * uint32 mountType
         */
        private int mountType_ = 0;

        /**
         * Double-checked lazy creation under InternalNano.LAZY_INIT_LOCK.
         */
        public static NobleMount[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NobleMount[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear(), which also sets cachedSize to -1.
         */
        public NobleMount() {
            clear();
        }

        public int getMountGrade() {
            return mountGrade_;
        }

        /**
         * Encoded as uint32, so a negative grade is written as a 5-byte varint and read back
         * unchanged by readUInt32.
         */
        public NobleMount setMountGrade(int value) {
            mountGrade_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Bit 0x1, matching the test in writeTo for field 1.
         */
        public boolean hasMountGrade() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * The explicit assignment of bitField0_ & ~0x1 has the same effect as &=, and clears only
         * bit 0x1.
         */
        public NobleMount clearMountGrade() {
            mountGrade_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public String getMountNumber() {
            return mountNumber_;
        }

        /**
         * Refuses null before assignment; mountNumber is held as text.
         */
        public NobleMount setMountNumber(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            mountNumber_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasMountNumber() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public NobleMount clearMountNumber() {
            mountNumber_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public String getMountName() {
            return mountName_;
        }

        /**
         * Sets mountName and bit 0x4. Field 3 is written with tag 26 = (3 << 3) | 2.
         */
        public NobleMount setMountName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            mountName_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasMountName() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public NobleMount clearMountName() {
            mountName_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public int getMountType() {
            return mountType_;
        }

        /**
         * Stores any int with bit 0x8; mergeFrom accepts every uint32 for this field.
         */
        public NobleMount setMountType(int value) {
            mountType_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public boolean hasMountType() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public NobleMount clearMountType() {
            mountType_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Writes fields 1 to 4 in order, when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, mountGrade_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, mountNumber_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, mountName_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, mountType_);
            }
            super.writeTo(output);
        }

        /**
         * mountName "ab" adds 4 bytes and mountType 1 adds 2, for example.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, mountGrade_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, mountNumber_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, mountName_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, mountType_);
            }
            return size;
        }

        /**
         * Tags 8, 18, 26 and 32 map to fields 1 to 4. Java tries the case labels before the
         * default placed first.
         */
        @Override
        public NobleMount mergeFrom(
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
                        mountGrade_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        mountNumber_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        mountName_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        mountType_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh NobleMount.
         */
        public static NobleMount parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NobleMount().mergeFrom(input);
        }

        /**
         * Malformed input raises InvalidProtocolBufferNanoException.
         */
        public static NobleMount parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NobleMount(), data);
        }

        /**
         * Resets all four fields and the bitmap and invalidates the cached size; the constructor
         * relies on it.
         */
        public NobleMount clear() {
            bitField0_ = 0;
            mountGrade_ = 0;
            mountNumber_ = "";
            mountName_ = "";
            mountType_ = 0;
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Aggregates a uid with three optional sub-messages (nobleInfo field 2, guardInfo field 4,
     * tierInfo field 5) and the scalars isLargeCustomer, blackCard and blackDiamondCard. Presence
     * bits cover the scalars only, so isLargeCustomer (field 3) uses 0x2, blackCard (field 6) 0x4
     * and blackDiamondCard (field 7) 0x8.
     */
    public final class DistinguishedGuest extends MessageNano {
        /**
         * Shared empty array built lazily by emptyArray().
         */
        private static volatile DistinguishedGuest[] _emptyArray;
        /**
         * Bits: uid 0x1, isLargeCustomer 0x2, blackCard 0x4, blackDiamondCard 0x8. The
         * sub-messages count as present when non-null.
         */
        private int bitField0_ = 0;
        /**
         * int64 uid
         */
        private long uid_ = 0L;
        /**
         * NobleInfo nobleInfo
         */
        public NobleInfo nobleInfo = null;
        /**
         * bool isLargeCustomer
         */
        private boolean isLargeCustomer_ = false;
        /**
         * GuardInfo guardInfo
         */
        public GuardInfo guardInfo = null;
        /**
         * TierInfo tierInfo
         */
        public TierInfo tierInfo = null;
        /**
         * uint32 blackCard
         */
        private int blackCard_ = 0;
        /**
         * uint32 blackDiamondCard
         */
        private int blackDiamondCard_ = 0;

        /**
         * Double-checked creation: the unlocked read serves later callers, and the locked re-check
         * prevents two allocations.
         */
        public static DistinguishedGuest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DistinguishedGuest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear(), which nulls the three sub-message references.
         */
        public DistinguishedGuest() {
            clear();
        }

        public long getUid() {
            return uid_;
        }

        /**
         * Sets uid and bit 0x1; uid is written as int64 with tag 8.
         */
        public DistinguishedGuest setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public DistinguishedGuest clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public boolean getIsLargeCustomer() {
            return isLargeCustomer_;
        }

        /**
         * A bool field set to false keeps bit 0x2 and is still written as tag 24 and a 0 byte (2
         * bytes).
         */
        public DistinguishedGuest setIsLargeCustomer(boolean value) {
            isLargeCustomer_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasIsLargeCustomer() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Clears the value and bit 0x2, so field 3 is omitted.
         */
        public DistinguishedGuest clearIsLargeCustomer() {
            isLargeCustomer_ = false;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public int getBlackCard() {
            return blackCard_;
        }

        /**
         * Encoded as uint32 with field 6 and tag 48, and stored under bit 0x4.
         */
        public DistinguishedGuest setBlackCard(int value) {
            blackCard_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasBlackCard() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public DistinguishedGuest clearBlackCard() {
            blackCard_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public int getBlackDiamondCard() {
            return blackDiamondCard_;
        }

        /**
         * Encoded as uint32 with field 7 and tag 56, and stored under bit 0x8.
         */
        public DistinguishedGuest setBlackDiamondCard(int value) {
            blackDiamondCard_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public boolean hasBlackDiamondCard() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public DistinguishedGuest clearBlackDiamondCard() {
            blackDiamondCard_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Writes fields 1 to 7 in number order, interleaving scalars and sub-messages. Each
         * sub-message's cached size, refreshed by computeSerializedSize, becomes its length
         * prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, uid_);
            }
            // nobleInfo goes out as field 2 with wire type 2. A null reference skips it entirely.
            if (nobleInfo != null) {
                output.writeMessage(2, nobleInfo);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeBool(3, isLargeCustomer_);
            }
            if (guardInfo != null) {
                output.writeMessage(4, guardInfo);
            }
            if (tierInfo != null) {
                output.writeMessage(5, tierInfo);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(6, blackCard_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(7, blackDiamondCard_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo exactly. For example, uid 1000 plus isLargeCustomer gives 3 + 2 = 5
         * bytes before any sub-messages.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid_);
            }
            if (nobleInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, nobleInfo);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, isLargeCustomer_);
            }
            if (guardInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, guardInfo);
            }
            if (tierInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, tierInfo);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, blackCard_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(7, blackDiamondCard_);
            }
            return size;
        }

        /**
         * Tags 8, 18, 24, 34, 42, 48 and 56 map to fields 1 to 7. Unknown tags are skipped, and
         * tag 0 or an end-group tag ends the loop.
         */
        @Override
        public DistinguishedGuest mergeFrom(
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
                        uid_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // The first tag 18 creates nobleInfo; later ones merge into the same object,
                    // so the nested grade filter and field-by-field overwrite apply.
                    case 18: {
                        if (nobleInfo == null) {
                            nobleInfo = new NobleInfo();
                        }
                        input.readMessage(nobleInfo);
                        break;
                    }
                    // readBool treats any non-zero varint as true.
                    case 24: {
                        isLargeCustomer_ = input.readBool();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 34 is field 4. Reusing an existing guardInfo makes repeated occurrences
                    // merge rather than replace.
                    case 34: {
                        if (guardInfo == null) {
                            guardInfo = new GuardInfo();
                        }
                        input.readMessage(guardInfo);
                        break;
                    }
                    // Tag 42 is field 5. The nested TierInfo applies its own 0 to 7 tier filter
                    // while reading.
                    case 42: {
                        if (tierInfo == null) {
                            tierInfo = new TierInfo();
                        }
                        input.readMessage(tierInfo);
                        break;
                    }
                    // Tag 48 is field 6, read as uint32 into blackCard_ under bit 0x4.
                    case 48: {
                        blackCard_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 56: {
                        blackDiamondCard_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh DistinguishedGuest; sub-messages stay null unless their tags appear.
         */
        public static DistinguishedGuest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DistinguishedGuest().mergeFrom(input);
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static DistinguishedGuest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DistinguishedGuest(), data);
        }

        /**
         * Nulls the sub-message references instead of clearing them, so objects shared elsewhere
         * keep their content.
         */
        public DistinguishedGuest clear() {
            bitField0_ = 0;
            uid_ = 0L;
            nobleInfo = null;
            isLargeCustomer_ = false;
            guardInfo = null;
            tierInfo = null;
            blackCard_ = 0;
            blackDiamondCard_ = 0;
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Carries a uid, a vectoryCount and a nickName with bits 0x1, 0x2 and 0x4, plus the
     * sub-messages levelInfo (UserLevelInfo, field 4) and nobleInfo (field 5). The sub-messages
     * are set by assigning the public fields.
     */
    public final class NewThunderBillboard extends MessageNano {
        /**
         * Shared zero-length array created on first call to emptyArray().
         */
        private static volatile NewThunderBillboard[] _emptyArray;
        /**
         * Bits: uid 0x1, vectoryCount 0x2, nickName 0x4. levelInfo and nobleInfo count as present
         * when non-null.
         */
        private int bitField0_ = 0;
        /**
         * int64 uid
         */
        private long uid_ = 0L;
        /**
         * uint32 vectoryCount
         */
        private int vectoryCount_ = 0;
        /**
         * String nickName
         */
        private String nickName_ = "";
        /**
         * UserLevelInfo levelInfo
         */
        public UserLevelInfo levelInfo = null;
        /**
         * NobleInfo nobleInfo
         */
        public NobleInfo nobleInfo = null;

        /**
         * Double-checked lazy creation shared with the other messages' lock.
         */
        public static NewThunderBillboard[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewThunderBillboard[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear(), resetting nickName_ to "" and both sub-messages to null.
         */
        public NewThunderBillboard() {
            clear();
        }

        public long getUid() {
            return uid_;
        }

        /**
         * Sets uid and bit 0x1; it is written as int64 with tag 8.
         */
        public NewThunderBillboard setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public NewThunderBillboard clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public int getVectoryCount() {
            return vectoryCount_;
        }

        /**
         * Encoded as uint32 with tag 16; a negative count is written as 5 varint bytes.
         */
        public NewThunderBillboard setVectoryCount(int value) {
            vectoryCount_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasVectoryCount() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public NewThunderBillboard clearVectoryCount() {
            vectoryCount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public String getNickName() {
            return nickName_;
        }

        /**
         * Rejects null before assignment and sets bit 0x4 on success.
         */
        public NewThunderBillboard setNickName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            nickName_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasNickName() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public NewThunderBillboard clearNickName() {
            nickName_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Writes fields 1 to 5 in order; each sub-message is prefixed by its cached size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, vectoryCount_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, nickName_);
            }
            if (levelInfo != null) {
                output.writeMessage(4, levelInfo);
            }
            if (nobleInfo != null) {
                output.writeMessage(5, nobleInfo);
            }
            super.writeTo(output);
        }

        /**
         * nickName "ab" adds 4 bytes and vectoryCount 300 adds 3 bytes, for example.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, vectoryCount_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, nickName_);
            }
            if (levelInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, levelInfo);
            }
            if (nobleInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, nobleInfo);
            }
            return size;
        }

        /**
         * Tags 8, 16, 26, 34 and 42 map to fields 1 to 5; other tags are skipped or end the parse.
         */
        @Override
        public NewThunderBillboard mergeFrom(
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
                        uid_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        vectoryCount_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        nickName_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Tag 34 creates levelInfo on first sight and merges repeated occurrences into
                    // it.
                    case 34: {
                        if (levelInfo == null) {
                            levelInfo = new UserLevelInfo();
                        }
                        input.readMessage(levelInfo);
                        break;
                    }
                    // Tag 42 likewise creates nobleInfo once and merges into it, applying
                    // NobleInfo's own value filters.
                    case 42: {
                        if (nobleInfo == null) {
                            nobleInfo = new NobleInfo();
                        }
                        input.readMessage(nobleInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a new instance.
         */
        public static NewThunderBillboard parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NewThunderBillboard().mergeFrom(input);
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static NewThunderBillboard parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewThunderBillboard(), data);
        }

        /**
         * Drops the sub-message references and zeroes the scalars, and marks the cached size
         * stale.
         */
        public NewThunderBillboard clear() {
            bitField0_ = 0;
            uid_ = 0L;
            vectoryCount_ = 0;
            nickName_ = "";
            levelInfo = null;
            nobleInfo = null;
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Same shape as FortuneBillboard, with charmValue as field 2: uid, charmValue and nickName
     * under bits 1, 2 and 4, then levelInfo, nobleInfo and guardInfo as fields 4 to 6. Masks are
     * written in decimal, and the clear masks -2, -3 and -5 are the two's-complement forms of ~1,
     * ~2 and ~4.
     */
    public static final class CharmBillboard extends MessageNano {
        private static volatile CharmBillboard[] _emptyArray;
        /**
         * Bits: 1 uid, 2 charmValue, 4 nickName. The three sub-messages count as present when
         * non-null.
         */
        private int bitField0_;
        private int charmValue_;
        /**
         * Field 6, written last. Present when non-null, and created by mergeFrom on tag 50.
         */
        public GuardInfo guardInfo;
        public UserLevelInfo levelInfo;
        private String nickName_;
        public NobleInfo nobleInfo;
        private long uid_;

        /**
         * Double-checked lazy creation: only callers that find null take
         * InternalNano.LAZY_INIT_LOCK.
         */
        public static CharmBillboard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CharmBillboard[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets uid and bit 1; it is written as int64 with tag 8.
         */
        public CharmBillboard setUid(long uid) {
            this.uid_ = uid;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * -2 has every bit set except bit 0, so bits 0b111 become 0b110 and only uid loses
         * presence.
         */
        public CharmBillboard clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public long getUid() {
            return this.uid_;
        }

        /**
         * Encoded as uint32 with tag 16, under bit 2.
         */
        public CharmBillboard setCharmValue(int charmValue) {
            this.charmValue_ = charmValue;
            this.bitField0_ |= 2;
            return this;
        }

        /**
         * -3 is ~2, so the mask clears only charmValue's bit.
         */
        public CharmBillboard clearCharmValue() {
            this.charmValue_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasCharmValue() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getCharmValue() {
            return this.charmValue_;
        }

        /**
         * The inverted test throws for null after skipping the assignment, so a rejected call
         * changes nothing.
         */
        public CharmBillboard setNickName(String nickName) {
            if (nickName != null) {
                this.nickName_ = nickName;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public CharmBillboard clearNickName() {
            this.nickName_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasNickName() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getNickName() {
            return this.nickName_;
        }

        /**
         * Runs clear(), so the strings start as "" and the sub-messages as null.
         */
        public CharmBillboard() {
            clear();
        }

        /**
         * Nulls the three sub-message references instead of clearing them in place, and
         * invalidates the cached size.
         */
        public CharmBillboard clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.charmValue_ = 0;
            this.nickName_ = "";
            this.levelInfo = null;
            this.nobleInfo = null;
            this.guardInfo = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each sub-message field is read once into a local before the null test and the write.
         * Fields go out in number order, 1 to 6.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeUInt32(2, this.charmValue_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.nickName_);
            }
            UserLevelInfo userLevelInfo = this.levelInfo;
            if (userLevelInfo != null) {
                codedOutputByteBufferNano.writeMessage(4, userLevelInfo);
            }
            NobleInfo nobleInfo = this.nobleInfo;
            if (nobleInfo != null) {
                codedOutputByteBufferNano.writeMessage(5, nobleInfo);
            }
            GuardInfo guardInfo = this.guardInfo;
            if (guardInfo != null) {
                codedOutputByteBufferNano.writeMessage(6, guardInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Must match writeTo. For example, uid 1000 and charmValue 50 give 3 + 2 = 5 bytes before
         * the strings and sub-messages.
         */
        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.charmValue_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.nickName_);
            }
            UserLevelInfo userLevelInfo = this.levelInfo;
            if (userLevelInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, userLevelInfo);
            }
            NobleInfo nobleInfo = this.nobleInfo;
            if (nobleInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, nobleInfo);
            }
            GuardInfo guardInfo = this.guardInfo;
            // Adds guardInfo's tag, length prefix and nested size only when the reference is
            // non-null.
            return guardInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(6, guardInfo) : computeSerializedSize;
        }

        /**
         * An if chain handles tags 8, 16, 26, 34 and 42 in turn. Any other tag except 50 goes to
         * parseUnknownField, and tag 50 (field 6) falls to the final else, which reads guardInfo.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public CharmBillboard mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.uid_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 1;
                } else if (readTag == 16) {
                    this.charmValue_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 2;
                } else if (readTag == 26) {
                    this.nickName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                } else if (readTag == 34) {
                    // A reused levelInfo makes repeated tag 34 merge field by field.
                    if (this.levelInfo == null) {
                        this.levelInfo = new UserLevelInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.levelInfo);
                } else if (readTag == 42) {
                    if (this.nobleInfo == null) {
                        this.nobleInfo = new NobleInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.nobleInfo);
                } else if (readTag != 50) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    if (this.guardInfo == null) {
                        this.guardInfo = new GuardInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.guardInfo);
                }
            }
        }

        /**
         * Parses into a fresh instance.
         */
        public static CharmBillboard parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new CharmBillboard().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Malformed input raises InvalidProtocolBufferNanoException.
         */
        public static CharmBillboard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CharmBillboard(), data);
        }
    }

    /**
     * Mirrors CharmBillboard with fortuneValue as field 2: uid, fortuneValue and nickName use bits
     * 1, 2 and 4, and levelInfo, nobleInfo and guardInfo are sub-messages 4 to 6 whose presence is
     * non-null.
     */
    public static final class FortuneBillboard extends MessageNano {
        private static volatile FortuneBillboard[] _emptyArray;
        /**
         * Bits: 1 uid, 2 fortuneValue, 4 nickName.
         */
        private int bitField0_;
        /**
         * Field 2, encoded as uint32 with tag 16.
         */
        private int fortuneValue_;
        public GuardInfo guardInfo;
        public UserLevelInfo levelInfo;
        private String nickName_;
        public NobleInfo nobleInfo;
        private long uid_;

        /**
         * Creates the shared empty array once, under InternalNano.LAZY_INIT_LOCK.
         */
        public static FortuneBillboard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FortuneBillboard[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets uid and bit 1; a negative uid costs 10 varint bytes.
         */
        public FortuneBillboard setUid(long uid) {
            this.uid_ = uid;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * -2 equals ~1, so only bit 1 is cleared.
         */
        public FortuneBillboard clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public long getUid() {
            return this.uid_;
        }

        /**
         * Sets fortuneValue and bit 2. Zero still writes 2 bytes while the bit is set.
         */
        public FortuneBillboard setFortuneValue(int fortuneValue) {
            this.fortuneValue_ = fortuneValue;
            this.bitField0_ |= 2;
            return this;
        }

        public FortuneBillboard clearFortuneValue() {
            this.fortuneValue_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasFortuneValue() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getFortuneValue() {
            return this.fortuneValue_;
        }

        /**
         * Null throws before assignment, leaving nickName_ and bit 4 unchanged.
         */
        public FortuneBillboard setNickName(String nickName) {
            if (nickName != null) {
                this.nickName_ = nickName;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public FortuneBillboard clearNickName() {
            this.nickName_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasNickName() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getNickName() {
            return this.nickName_;
        }

        /**
         * Runs clear() for the default state.
         */
        public FortuneBillboard() {
            clear();
        }

        /**
         * Zeroes the scalars, empties the string, nulls the sub-messages and invalidates the
         * cached size.
         */
        public FortuneBillboard clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.fortuneValue_ = 0;
            this.nickName_ = "";
            this.levelInfo = null;
            this.nobleInfo = null;
            this.guardInfo = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 6 in order, each sub-message with its cached size as the length
         * prefix.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeUInt32(2, this.fortuneValue_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.nickName_);
            }
            UserLevelInfo userLevelInfo = this.levelInfo;
            if (userLevelInfo != null) {
                codedOutputByteBufferNano.writeMessage(4, userLevelInfo);
            }
            NobleInfo nobleInfo = this.nobleInfo;
            if (nobleInfo != null) {
                codedOutputByteBufferNano.writeMessage(5, nobleInfo);
            }
            GuardInfo guardInfo = this.guardInfo;
            if (guardInfo != null) {
                codedOutputByteBufferNano.writeMessage(6, guardInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Must test the same conditions as writeTo so that the sized buffer matches the written
         * bytes.
         */
        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.fortuneValue_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.nickName_);
            }
            UserLevelInfo userLevelInfo = this.levelInfo;
            if (userLevelInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, userLevelInfo);
            }
            NobleInfo nobleInfo = this.nobleInfo;
            if (nobleInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, nobleInfo);
            }
            GuardInfo guardInfo = this.guardInfo;
            // guardInfo contributes only when non-null; otherwise the running total is returned
            // unchanged.
            return guardInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(6, guardInfo) : computeSerializedSize;
        }

        /**
         * Tag 50 reaches the final else branch, because every other unrecognised tag is caught by
         * the readTag != 50 test first.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public FortuneBillboard mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.uid_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 1;
                } else if (readTag == 16) {
                    this.fortuneValue_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 2;
                } else if (readTag == 26) {
                    this.nickName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                } else if (readTag == 34) {
                    if (this.levelInfo == null) {
                        this.levelInfo = new UserLevelInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.levelInfo);
                } else if (readTag == 42) {
                    if (this.nobleInfo == null) {
                        this.nobleInfo = new NobleInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.nobleInfo);
                } else if (readTag != 50) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    if (this.guardInfo == null) {
                        this.guardInfo = new GuardInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.guardInfo);
                }
            }
        }

        /**
         * Parses into a new FortuneBillboard.
         */
        public static FortuneBillboard parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new FortuneBillboard().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static FortuneBillboard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FortuneBillboard(), data);
        }
    }

    /**
     * Fields in wire order: urlPrefix (string, bit 1), fromUid and toUid (int64, bits 2 and 4),
     * the animEmoticon sub-message (field 4, present when non-null) and animNumber (uint32, bit
     * 8).
     */
    public static final class AnimEmoticonInfo extends MessageNano {
        private static volatile AnimEmoticonInfo[] _emptyArray;
        /**
         * Field 4. Created by mergeFrom on tag 34, dropped to null by clear(), and set by direct
         * assignment.
         */
        public AnimEmoticon animEmoticon;
        private int animNumber_;
        /**
         * Bits: 1 urlPrefix, 2 fromUid, 4 toUid, 8 animNumber. animEmoticon has no bit.
         */
        private int bitField0_;
        private long fromUid_;
        private long toUid_;
        private String urlPrefix_;

        /**
         * Double-checked lazy creation of the shared empty array.
         */
        public static AnimEmoticonInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnimEmoticonInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null throws before any assignment; otherwise sets bit 1.
         */
        public AnimEmoticonInfo setUrlPrefix(String urlPrefix) {
            if (urlPrefix != null) {
                this.urlPrefix_ = urlPrefix;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * -2 equals ~1, so only urlPrefix loses presence.
         */
        public AnimEmoticonInfo clearUrlPrefix() {
            this.urlPrefix_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasUrlPrefix() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getUrlPrefix() {
            return this.urlPrefix_;
        }

        /**
         * fromUid is field 2 as int64; for example, 1000 is written as tag 16 plus two varint
         * bytes.
         */
        public AnimEmoticonInfo setFromUid(long fromUid) {
            this.fromUid_ = fromUid;
            this.bitField0_ |= 2;
            return this;
        }

        public AnimEmoticonInfo clearFromUid() {
            this.fromUid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasFromUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public long getFromUid() {
            return this.fromUid_;
        }

        /**
         * toUid is field 3, tag 24, bit 4.
         */
        public AnimEmoticonInfo setToUid(long toUid) {
            this.toUid_ = toUid;
            this.bitField0_ |= 4;
            return this;
        }

        public AnimEmoticonInfo clearToUid() {
            this.toUid_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasToUid() {
            return (this.bitField0_ & 4) != 0;
        }

        public long getToUid() {
            return this.toUid_;
        }

        /**
         * animNumber is field 5 as uint32, bit 8.
         */
        public AnimEmoticonInfo setAnimNumber(int animNumber) {
            this.animNumber_ = animNumber;
            this.bitField0_ |= 8;
            return this;
        }

        /**
         * -9 equals ~8, clearing only animNumber's bit.
         */
        public AnimEmoticonInfo clearAnimNumber() {
            this.animNumber_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasAnimNumber() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getAnimNumber() {
            return this.animNumber_;
        }

        /**
         * Runs clear() so that animEmoticon starts as null and urlPrefix_ as "".
         */
        public AnimEmoticonInfo() {
            clear();
        }

        /**
         * Nulls animEmoticon rather than clearing it, so a shared AnimEmoticon keeps its data.
         */
        public AnimEmoticonInfo clear() {
            this.bitField0_ = 0;
            this.urlPrefix_ = "";
            this.fromUid_ = 0;
            this.toUid_ = 0;
            this.animEmoticon = null;
            this.animNumber_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 5 in order, with the animEmoticon message between toUid and
         * animNumber.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.urlPrefix_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt64(2, this.fromUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt64(3, this.toUid_);
            }
            AnimEmoticon emoticon = this.animEmoticon;
            if (emoticon != null) {
                codedOutputByteBufferNano.writeMessage(4, emoticon);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeUInt32(5, this.animNumber_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Must mirror writeTo; an animEmoticon holding only id 1 adds 1 + 1 + 2 = 4 bytes.
         */
        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.urlPrefix_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.fromUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, this.toUid_);
            }
            AnimEmoticon emoticon = this.animEmoticon;
            if (emoticon != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, emoticon);
            }
            // animNumber is added last and only when bit 8 is set.
            return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(5, this.animNumber_) : computeSerializedSize;
        }

        /**
         * Tags 10, 16, 24 and 34 are tested in turn. Any tag other than 40 then goes to
         * parseUnknownField, and tag 40 (field 5) falls to the else that reads animNumber.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public AnimEmoticonInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.urlPrefix_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                } else if (readTag == 16) {
                    this.fromUid_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 2;
                } else if (readTag == 24) {
                    this.toUid_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 4;
                } else if (readTag == 34) {
                    // Reusing animEmoticon makes repeated tag 34 merge; the nested parser filters
                    // type to 0 to 4.
                    if (this.animEmoticon == null) {
                        this.animEmoticon = new AnimEmoticon();
                    }
                    codedInputByteBufferNano.readMessage(this.animEmoticon);
                } else if (readTag != 40) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.animNumber_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 8;
                }
            }
        }

        /**
         * Parses into a fresh instance.
         */
        public static AnimEmoticonInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new AnimEmoticonInfo().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Malformed input raises InvalidProtocolBufferNanoException.
         */
        public static AnimEmoticonInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnimEmoticonInfo(), data);
        }
    }

    /**
     * Nineteen optional scalar fields with presence bits 0x1 to 0x40000, one per field in number
     * order. Fields 16 to 19 have tags of 128 or more and therefore take two tag bytes on the
     * wire; the size code accounts for this through computeXSize.
     */
    public static final class AnimEmoticon extends
            MessageNano {
        /**
         * Shared zero-length array built by emptyArray().
         */
        private static volatile AnimEmoticon[] _emptyArray;

        // One presence bit per field, in field-number order
        private int bitField0_;


        /**
         * The volatile read avoids locking after initialisation; the inner test stops duplicate
         * allocation.
         */
        public static AnimEmoticon[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnimEmoticon[0];
                    }
                }
            }
            return _emptyArray;
        }

        // id = 1 (int64)
        private long id_;

        /**
         * Sets id and bit 0x1; a negative id takes 10 varint bytes.
         */
        public AnimEmoticon setId(long value) {
            id_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears only bit 0x1; the other eighteen bits are untouched.
         */
        public AnimEmoticon clearId() {
            id_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }


        public boolean hasId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public long getId() {
            return id_;
        }

        // group_id = 2 (uint32)
        private int groupId_;

        /**
         * groupId is encoded as uint32; -1 is written as 5 bytes and read back as -1.
         */
        public AnimEmoticon setGroupId(int value) {
            groupId_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public AnimEmoticon clearGroupId() {
            groupId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public boolean hasGroupId() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public int getGroupId() {
            return groupId_;
        }

        // type = 3 (int32; only 0..4 are accepted when parsing)
        private int type_;

        /**
         * Stores any int. mergeFrom drops values outside 0 to 4, which are the EmoticonType
         * constants.
         */
        public AnimEmoticon setType(int value) {
            type_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public AnimEmoticon clearType() {
            type_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public boolean hasType() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        public int getType() {
            return type_;
        }

        // icon = 4 (string)
        private String icon_;

        /**
         * Null throws before assignment; on success bit 0x8 marks field 4.
         */
        public AnimEmoticon setIcon(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            icon_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public AnimEmoticon clearIcon() {
            icon_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        public boolean hasIcon() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        public String getIcon() {
            return icon_;
        }

        // cd_time = 5 (uint32)
        private int cdTime_;

        /**
         * cdTime is field 5, uint32, bit 0x10.
         */
        public AnimEmoticon setCdTime(int value) {
            cdTime_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public AnimEmoticon clearCdTime() {
            cdTime_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        public boolean hasCdTime() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        public int getCdTime() {
            return cdTime_;
        }

        // name = 6 (string)
        private String name_;

        /**
         * name is field 6 with tag 50; null is refused.
         */
        public AnimEmoticon setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public AnimEmoticon clearName() {
            name_ = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        public boolean hasName() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        public String getName() {
            return name_;
        }

        // filename = 7 (string)
        private String filename_;

        /**
         * filename is field 7 with tag 58, under bit 0x40.
         */
        public AnimEmoticon setFilename(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            filename_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        public AnimEmoticon clearFilename() {
            filename_ = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        public boolean hasFilename() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        public String getFilename() {
            return filename_;
        }

        // frame_count = 8 (uint32)
        private int frameCount_;

        /**
         * frameCount is field 8 with tag 64, under bit 0x80.
         */
        public AnimEmoticon setFrameCount(int value) {
            frameCount_ = value;
            bitField0_ |= 0x00000080;
            return this;
        }

        public AnimEmoticon clearFrameCount() {
            frameCount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        public boolean hasFrameCount() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        public int getFrameCount() {
            return frameCount_;
        }

        // enable = 9 (bool)
        private boolean enable_;

        /**
         * Setting false keeps bit 0x100 set, so field 9 is still written as 2 bytes.
         */
        public AnimEmoticon setEnable(boolean value) {
            enable_ = value;
            bitField0_ |= 0x00000100;
            return this;
        }

        public AnimEmoticon clearEnable() {
            enable_ = false;
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        public boolean hasEnable() {
            return ((bitField0_ & 0x00000100) != 0);
        }

        public boolean getEnable() {
            return enable_;
        }

        // zip = 10 (string)
        private String zip_;

        /**
         * zip is field 10 with tag 82, under bit 0x200.
         */
        public AnimEmoticon setZip(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            zip_ = value;
            bitField0_ |= 0x00000200;
            return this;
        }

        public AnimEmoticon clearZip() {
            zip_ = "";
            bitField0_ = (bitField0_ & ~0x00000200);
            return this;
        }

        public boolean hasZip() {
            return ((bitField0_ & 0x00000200) != 0);
        }

        public String getZip() {
            return zip_;
        }

        // zip_frame = 11 (uint32)
        private int zipFrame_;

        /**
         * zipFrame is field 11 with tag 88, under bit 0x400.
         */
        public AnimEmoticon setZipFrame(int value) {
            zipFrame_ = value;
            bitField0_ |= 0x00000400;
            return this;
        }

        public AnimEmoticon clearZipFrame() {
            zipFrame_ = 0;
            bitField0_ = (bitField0_ & ~0x00000400);
            return this;
        }

        public boolean hasZipFrame() {
            return ((bitField0_ & 0x00000400) != 0);
        }

        public int getZipFrame() {
            return zipFrame_;
        }

        // repeat = 12 (uint32)
        private int repeat_;

        /**
         * repeat is field 12 with tag 96, under bit 0x800.
         */
        public AnimEmoticon setRepeat(int value) {
            repeat_ = value;
            bitField0_ |= 0x00000800;
            return this;
        }

        public AnimEmoticon clearRepeat() {
            repeat_ = 0;
            bitField0_ = (bitField0_ & ~0x00000800);
            return this;
        }

        public boolean hasRepeat() {
            return ((bitField0_ & 0x00000800) != 0);
        }

        public int getRepeat() {
            return repeat_;
        }

        // duration = 13 (uint32)
        private int duration_;

        /**
         * duration is field 13 with tag 104, under bit 0x1000.
         */
        public AnimEmoticon setDuration(int value) {
            duration_ = value;
            bitField0_ |= 0x00001000;
            return this;
        }

        public AnimEmoticon clearDuration() {
            duration_ = 0;
            bitField0_ = (bitField0_ & ~0x00001000);
            return this;
        }

        public boolean hasDuration() {
            return ((bitField0_ & 0x00001000) != 0);
        }

        public int getDuration() {
            return duration_;
        }

        // result_duration = 14 (uint32)
        private int resultDuration_;

        /**
         * resultDuration is field 14 with tag 112, under bit 0x2000.
         */
        public AnimEmoticon setResultDuration(int value) {
            resultDuration_ = value;
            bitField0_ |= 0x00002000;
            return this;
        }

        public AnimEmoticon clearResultDuration() {
            resultDuration_ = 0;
            bitField0_ = (bitField0_ & ~0x00002000);
            return this;
        }

        public boolean hasResultDuration() {
            return ((bitField0_ & 0x00002000) != 0);
        }

        public int getResultDuration() {
            return resultDuration_;
        }

        // animation_index_end = 15 (uint32)
        private int animationIndexEnd_;

        /**
         * Field 15's tag, 120, is the last one below 128, so it still fits in a single tag byte.
         */
        public AnimEmoticon setAnimationIndexEnd(int value) {
            animationIndexEnd_ = value;
            bitField0_ |= 0x00004000;
            return this;
        }

        public AnimEmoticon clearAnimationIndexEnd() {
            animationIndexEnd_ = 0;
            bitField0_ = (bitField0_ & ~0x00004000);
            return this;
        }

        public boolean hasAnimationIndexEnd() {
            return ((bitField0_ & 0x00004000) != 0);
        }

        public int getAnimationIndexEnd() {
            return animationIndexEnd_;
        }

        // enname = 16 (string)
        private String enname_;

        /**
         * Field 16 has tag 130 = (16 << 3) | 2, which needs two varint bytes, so enname costs one
         * more byte of overhead than the earlier strings.
         */
        public AnimEmoticon setEnname(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            enname_ = value;
            bitField0_ |= 0x00008000;
            return this;
        }

        public AnimEmoticon clearEnname() {
            enname_ = "";
            bitField0_ = (bitField0_ & ~0x00008000);
            return this;
        }

        public boolean hasEnname() {
            return ((bitField0_ & 0x00008000) != 0);
        }

        public String getEnname() {
            return enname_;
        }

        // result_index_start = 17 (uint32)
        private int resultIndexStart_;

        /**
         * Field 17 has tag 136, a two-byte tag, and is stored under bit 0x10000.
         */
        public AnimEmoticon setResultIndexStart(int value) {
            resultIndexStart_ = value;
            bitField0_ |= 0x00010000;
            return this;
        }

        public AnimEmoticon clearResultIndexStart() {
            resultIndexStart_ = 0;
            bitField0_ = (bitField0_ & ~0x00010000);
            return this;
        }

        public boolean hasResultIndexStart() {
            return ((bitField0_ & 0x00010000) != 0);
        }

        public int getResultIndexStart() {
            return resultIndexStart_;
        }

        // expiration_time = 18 (uint32)
        private int expirationTime_;

        /**
         * Field 18 has tag 144 and is stored under bit 0x20000.
         */
        public AnimEmoticon setExpirationTime(int value) {
            expirationTime_ = value;
            bitField0_ |= 0x00020000;
            return this;
        }

        public AnimEmoticon clearExpirationTime() {
            expirationTime_ = 0;
            bitField0_ = (bitField0_ & ~0x00020000);
            return this;
        }

        public boolean hasExpirationTime() {
            return ((bitField0_ & 0x00020000) != 0);
        }

        public int getExpirationTime() {
            return expirationTime_;
        }

        // intro = 19 (string)
        private String intro_;

        /**
         * Field 19 has tag 154 = (19 << 3) | 2 and uses bit 0x40000, the highest bit in use.
         */
        public AnimEmoticon setIntro(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            intro_ = value;
            bitField0_ |= 0x00040000;
            return this;
        }

        public AnimEmoticon clearIntro() {
            intro_ = "";
            bitField0_ = (bitField0_ & ~0x00040000);
            return this;
        }

        public boolean hasIntro() {
            return ((bitField0_ & 0x00040000) != 0);
        }

        public String getIntro() {
            return intro_;
        }

        /**
         * Runs clear() so that every string starts as "" rather than null.
         */
        public AnimEmoticon() {
            clear();
        }

        /**
         * Resets all nineteen fields and the bitmap, and invalidates the cached size.
         */
        public AnimEmoticon clear() {
            bitField0_ = 0;
            id_ = 0L;
            groupId_ = 0;
            type_ = 0;
            icon_ = "";
            cdTime_ = 0;
            name_ = "";
            filename_ = "";
            frameCount_ = 0;
            enable_ = false;
            zip_ = "";
            zipFrame_ = 0;
            repeat_ = 0;
            duration_ = 0;
            resultDuration_ = 0;
            animationIndexEnd_ = 0;
            enname_ = "";
            resultIndexStart_ = 0;
            expirationTime_ = 0;
            intro_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the present fields in number order: int64 for id, int32 for type, bool for
         * enable, strings for the text fields and uint32 for the rest.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, groupId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(3, type_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(4, icon_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(5, cdTime_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeString(6, name_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeString(7, filename_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeUInt32(8, frameCount_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeBool(9, enable_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                output.writeString(10, zip_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                output.writeUInt32(11, zipFrame_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                output.writeUInt32(12, repeat_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                output.writeUInt32(13, duration_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                output.writeUInt32(14, resultDuration_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                output.writeUInt32(15, animationIndexEnd_);
            }
            // For field 16, the library writes the two-byte tag 130 before the length and the
            // text.
            if ((bitField0_ & 0x00008000) != 0) {
                output.writeString(16, enname_);
            }
            if ((bitField0_ & 0x00010000) != 0) {
                output.writeUInt32(17, resultIndexStart_);
            }
            if ((bitField0_ & 0x00020000) != 0) {
                output.writeUInt32(18, expirationTime_);
            }
            if ((bitField0_ & 0x00040000) != 0) {
                output.writeString(19, intro_);
            }
            super.writeTo(output);
        }

        /**
         * Must match writeTo field for field. Fields 16 to 19 add two tag bytes each rather than
         * one.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, groupId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, type_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, icon_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, cdTime_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, name_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, filename_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(8, frameCount_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(9, enable_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, zip_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(11, zipFrame_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(12, repeat_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(13, duration_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(14, resultDuration_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(15, animationIndexEnd_);
            }
            // computeStringSize(16, "ab") gives 2 tag bytes, 1 length byte and 2 text bytes, for 5
            // in total.
            if ((bitField0_ & 0x00008000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(16, enname_);
            }
            if ((bitField0_ & 0x00010000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(17, resultIndexStart_);
            }
            if ((bitField0_ & 0x00020000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(18, expirationTime_);
            }
            if ((bitField0_ & 0x00040000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(19, intro_);
            }
            return size;
        }

        /**
         * Dispatches on nineteen tags, from 8 up to 154. Unknown tags are skipped, and tag 0 or an
         * end-group tag ends the loop.
         */
        @Override
        public AnimEmoticon mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        id_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        groupId_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // The value is always consumed. An out-of-range type, for example 7, hits the
                    // empty default, leaving type_ and bit 0x4 as they were.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                type_ = value;
                                bitField0_ |= 0x00000004;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 34: {
                        icon_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        cdTime_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 50: {
                        name_ = input.readString();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 58: {
                        filename_ = input.readString();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 64: {
                        frameCount_ = input.readUInt32();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    // readBool maps any non-zero varint to true.
                    case 72: {
                        enable_ = input.readBool();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 82: {
                        zip_ = input.readString();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    case 88: {
                        zipFrame_ = input.readUInt32();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    case 96: {
                        repeat_ = input.readUInt32();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    case 104: {
                        duration_ = input.readUInt32();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    case 112: {
                        resultDuration_ = input.readUInt32();
                        bitField0_ |= 0x00002000;
                        break;
                    }
                    case 120: {
                        animationIndexEnd_ = input.readUInt32();
                        bitField0_ |= 0x00004000;
                        break;
                    }
                    // The two-byte tag 130 has already been decoded into this int by readTag.
                    case 130: {
                        enname_ = input.readString();
                        bitField0_ |= 0x00008000;
                        break;
                    }
                    case 136: {
                        resultIndexStart_ = input.readUInt32();
                        bitField0_ |= 0x00010000;
                        break;
                    }
                    case 144: {
                        expirationTime_ = input.readUInt32();
                        bitField0_ |= 0x00020000;
                        break;
                    }
                    // Field 19 string; a repeated occurrence replaces the earlier intro.
                    case 154: {
                        intro_ = input.readString();
                        bitField0_ |= 0x00040000;
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a new AnimEmoticon.
         */
        public static AnimEmoticon parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new AnimEmoticon().mergeFrom(input);
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static AnimEmoticon parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnimEmoticon(), data);
        }
    }

    // Nested message types for template themes, play module settings, location info
    // and compere skins, each with its fields, setters, clearers, serialization and parsing.
    public static final class TemplateTheme extends MessageNano {
        /**
         * Shared zero-length array created on first use of emptyArray().
         */
        private static volatile TemplateTheme[] _emptyArray;
        /**
         * Bits in field order, written in decimal: 1 version, 2 themeId, 4 themeName, 8
         * themeThumb, 16 describe, 32 resourcePathUrl, 64 themeExpiredTime, 128 status.
         */
        private int bitField0_;
        private int version_;
        private int themeId_;
        private String themeName_;
        private String themeThumb_;
        private String describe_;
        private String resourcePathUrl_;
        /**
         * Field 7, the only long in this message, encoded as int64.
         */
        private long themeExpiredTime_;
        /**
         * Field 8, uint32, presence bit 128.
         */
        private int status_;

        /**
         * Double-checked creation under InternalNano.LAZY_INIT_LOCK.
         */
        public static TemplateTheme[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TemplateTheme[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() for the default state.
         */
        public TemplateTheme() {
            clear();
        }

        /**
         * Zeroes every field and the bitmap, empties the four strings and invalidates the cached
         * size.
         */
        public TemplateTheme clear() {
            this.bitField0_ = 0;
            this.version_ = 0;
            this.themeId_ = 0;
            this.themeName_ = "";
            this.themeThumb_ = "";
            this.describe_ = "";
            this.resourcePathUrl_ = "";
            this.themeExpiredTime_ = 0;
            this.status_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Overrides MessageNano.writeTo without the annotation. Writes fields 1 to 8 in order,
         * each only when its bit is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.version_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.themeId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.themeName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.themeThumb_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.describe_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.resourcePathUrl_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeInt64(7, this.themeExpiredTime_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeUInt32(8, this.status_);
            }
            super.writeTo(output);
        }

        /**
         * Overrides the library hook without the annotation. The final field returns early with
         * its size added, which equals adding it and then returning.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.version_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.themeId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.themeName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.themeThumb_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.describe_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.resourcePathUrl_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.themeExpiredTime_);
            }
            if ((this.bitField0_ & 128) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(8, this.status_);
            }
            return size;
        }

        /**
         * Places the switch inside a tag != 0 test, so tag 0 reaches the final else and returns.
         * Inside the switch, the default breaks to read the next tag when parseUnknownField
         * succeeds and returns otherwise.
         */
        public TemplateTheme mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    switch (tag) {
                        case 8:
                            this.version_ = input.readUInt32();
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            this.themeId_ = input.readUInt32();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            this.themeName_ = input.readString();
                            this.bitField0_ |= 4;
                            break;
                        case 34:
                            this.themeThumb_ = input.readString();
                            this.bitField0_ |= 8;
                            break;
                        case 42:
                            this.describe_ = input.readString();
                            this.bitField0_ |= 16;
                            break;
                        case 50:
                            this.resourcePathUrl_ = input.readString();
                            this.bitField0_ |= 32;
                            break;
                        // Tag 56 is field 7 as a varint, read with readInt64 to match writeInt64.
                        case 56:
                            this.themeExpiredTime_ = input.readInt64();
                            this.bitField0_ |= 64;
                            break;
                        case 64:
                            this.status_ = input.readUInt32();
                            this.bitField0_ |= 128;
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses into a fresh TemplateTheme.
         */
        public static TemplateTheme parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TemplateTheme().mergeFrom(input);
        }

        /**
         * Malformed input raises InvalidProtocolBufferNanoException.
         */
        public static TemplateTheme parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TemplateTheme(), data);
        }

        /**
         * version is uint32 with tag 8, under bit 1.
         */
        public TemplateTheme setVersion(int value) {
            this.version_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * -2 equals ~1, so only version's bit is cleared.
         */
        public TemplateTheme clearVersion() {
            this.version_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getVersion() {
            return this.version_;
        }

        public TemplateTheme setThemeId(int value) {
            this.themeId_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public TemplateTheme clearThemeId() {
            this.themeId_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasThemeId() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getThemeId() {
            return this.themeId_;
        }

        /**
         * Null throws after the skipped assignment, so a failed call leaves themeName_ intact.
         */
        public TemplateTheme setThemeName(String value) {
            if (value != null) {
                this.themeName_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public TemplateTheme clearThemeName() {
            this.themeName_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasThemeName() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getThemeName() {
            return this.themeName_;
        }

        public TemplateTheme setThemeThumb(String value) {
            if (value != null) {
                this.themeThumb_ = value;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        }

        public TemplateTheme clearThemeThumb() {
            this.themeThumb_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasThemeThumb() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getThemeThumb() {
            return this.themeThumb_;
        }

        /**
         * describe is field 5 with tag 42, under bit 16.
         */
        public TemplateTheme setDescribe(String value) {
            if (value != null) {
                this.describe_ = value;
                this.bitField0_ |= 16;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * -17 equals ~16, clearing only describe.
         */
        public TemplateTheme clearDescribe() {
            this.describe_ = "";
            this.bitField0_ &= -17;
            return this;
        }

        public boolean hasDescribe() {
            return (this.bitField0_ & 16) != 0;
        }

        public String getDescribe() {
            return this.describe_;
        }

        /**
         * resourcePathUrl is field 6 with tag 50, under bit 32; null is refused.
         */
        public TemplateTheme setResourcePathUrl(String value) {
            if (value != null) {
                this.resourcePathUrl_ = value;
                this.bitField0_ |= 32;
                return this;
            }
            throw new NullPointerException();
        }

        public TemplateTheme clearResourcePathUrl() {
            this.resourcePathUrl_ = "";
            this.bitField0_ &= -33;
            return this;
        }

        public boolean hasResourcePathUrl() {
            return (this.bitField0_ & 32) != 0;
        }

        public String getResourcePathUrl() {
            return this.resourcePathUrl_;
        }

        /**
         * The long is written as an int64 varint; a negative value takes 10 bytes.
         */
        public TemplateTheme setThemeExpiredTime(long value) {
            this.themeExpiredTime_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        /**
         * -65 equals ~64, clearing only themeExpiredTime.
         */
        public TemplateTheme clearThemeExpiredTime() {
            this.themeExpiredTime_ = 0;
            this.bitField0_ &= -65;
            return this;
        }

        public boolean hasThemeExpiredTime() {
            return (this.bitField0_ & 64) != 0;
        }

        public long getThemeExpiredTime() {
            return this.themeExpiredTime_;
        }

        /**
         * status is field 8 with tag 64, under bit 128; any int is kept.
         */
        public TemplateTheme setStatus(int value) {
            this.status_ = value;
            this.bitField0_ |= 128;
            return this;
        }

        /**
         * -129 equals ~128, clearing only status.
         */
        public TemplateTheme clearStatus() {
            this.status_ = 0;
            this.bitField0_ &= -129;
            return this;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 128) != 0;
        }

        public int getStatus() {
            return this.status_;
        }
    }

    /**
     * Two optional fields: playModule (int32, bit 1, tag 8) and enable (bool, bit 2, tag 16).
     * playModule's default is 10, not 0, so an unset playModule reads as 10.
     */
    public static final class PlayModuleCfg extends MessageNano {
        /**
         * Shared zero-length array, created lazily.
         */
        private static volatile PlayModuleCfg[] _emptyArray;
        private int bitField0_;
        /**
         * Defaults to 10, which equals PlayModule.kPlayBestGuest, in both clear() and
         * clearPlayModule().
         */
        private int playModule_;
        /**
         * Field 2; while bit 2 is set, false is written explicitly.
         */
        private boolean enable_;

        /**
         * Double-checked lazy creation under the library lock.
         */
        public static PlayModuleCfg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayModuleCfg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear(), which sets playModule_ to 10.
         */
        public PlayModuleCfg() {
            clear();
        }

        /**
         * Resets playModule_ to 10 and enable_ to false, drops both bits and invalidates the
         * cached size.
         */
        public PlayModuleCfg clear() {
            this.bitField0_ = 0;
            this.playModule_ = 10;
            this.enable_ = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes playModule with writeInt32 and enable with writeBool, each only if present.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.playModule_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeBool(2, this.enable_);
            }
            super.writeTo(output);
        }

        /**
         * playModule 12 and enable set cost 2 + 2 = 4 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.playModule_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return size + CodedOutputByteBufferNano.computeBoolSize(2, this.enable_);
            }
            return size;
        }

        /**
         * Tag 0 returns. Tag 8 is filtered to 10 to 13, tag 16 reads a bool, and any other tag is
         * skipped, with an end-group tag ending the loop.
         */
        public PlayModuleCfg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // Only known play module values are accepted; others are skipped.
                        int value = input.readInt32();
                        // A value of 14, for example, matches no case, so playModule_ and bit 1
                        // keep their earlier state.
                        switch (value) {
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                                this.playModule_ = value;
                                this.bitField0_ |= 1;
                                break;
                        }
                    } else if (tag == 16) {
                        // Any non-zero varint reads as true.
                        this.enable_ = input.readBool();
                        this.bitField0_ |= 2;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses into a new PlayModuleCfg.
         */
        public static PlayModuleCfg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PlayModuleCfg().mergeFrom(input);
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static PlayModuleCfg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayModuleCfg(), data);
        }

        /**
         * Accepts any int with no range check, unlike mergeFrom's 10 to 13.
         */
        public PlayModuleCfg setPlayModule(int value) {
            this.playModule_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Restores 10 rather than 0 and clears bit 1, so getPlayModule() then returns 10 while
         * hasPlayModule() is false.
         */
        public PlayModuleCfg clearPlayModule() {
            this.playModule_ = 10;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasPlayModule() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Returns 10 when playModule is unset.
         */
        public int getPlayModule() {
            return this.playModule_;
        }

        /**
         * Sets enable and bit 2.
         */
        public PlayModuleCfg setEnable(boolean value) {
            this.enable_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PlayModuleCfg clearEnable() {
            this.enable_ = false;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasEnable() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean getEnable() {
            return this.enable_;
        }
    }

    /**
     * Location message: lbsCity (string, bit 1), lat and lng (float, bits 2 and 4, fixed 32-bit
     * encoding) and lbsProvince (string, bit 8).
     */
    public static final class LBSInfo extends MessageNano {
        /**
         * Shared empty array built by emptyArray().
         */
        private static volatile LBSInfo[] _emptyArray;
        private int bitField0_;
        private String lbsCity_;
        /**
         * Field 2, a 32-bit IEEE float, which keeps about seven significant decimal digits.
         */
        private float lat_;
        private float lng_;
        /**
         * Field 4, presence bit 8.
         */
        private String lbsProvince_;

        /**
         * Double-checked creation under InternalNano.LAZY_INIT_LOCK.
         */
        public static LBSInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LBSInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so that both strings start as "".
         */
        public LBSInfo() {
            clear();
        }

        /**
         * Resets the strings to "" and the floats to 0.0f, drops all bits and invalidates the
         * cached size.
         */
        public LBSInfo clear() {
            this.bitField0_ = 0;
            this.lbsCity_ = "";
            this.lat_ = 0.0f;
            this.lng_ = 0.0f;
            this.lbsProvince_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * writeFloat emits the tag followed by 4 little-endian bytes of the float's bit pattern,
         * whatever its value.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.lbsCity_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeFloat(2, this.lat_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeFloat(3, this.lng_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.lbsProvince_);
            }
            super.writeTo(output);
        }

        /**
         * Each present float adds exactly 5 bytes, 1 tag and 4 data bytes. lbsProvince is added in
         * the early return.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.lbsCity_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.lat_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.lng_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.lbsProvince_);
            }
            return size;
        }

        /**
         * Tags 10 and 34 are strings (wire type 2), while 21 and 29 are fixed32 floats (wire type
         * 5). Unknown tags are skipped.
         */
        public LBSInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.lbsCity_ = input.readString();
                        this.bitField0_ |= 1;
                    } else if (tag == 21) {
                        this.lat_ = input.readFloat();
                        this.bitField0_ |= 2;
                    } else if (tag == 29) {
                        this.lng_ = input.readFloat();
                        this.bitField0_ |= 4;
                    } else if (tag == 34) {
                        this.lbsProvince_ = input.readString();
                        this.bitField0_ |= 8;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses into a fresh LBSInfo.
         */
        public static LBSInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LBSInfo().mergeFrom(input);
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static LBSInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LBSInfo(), data);
        }

        /**
         * Null throws without assignment; otherwise sets bit 1.
         */
        public LBSInfo setLbsCity(String value) {
            if (value != null) {
                this.lbsCity_ = value;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        public LBSInfo clearLbsCity() {
            this.lbsCity_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasLbsCity() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getLbsCity() {
            return this.lbsCity_;
        }

        /**
         * Sets lat and bit 2. A value of 0.0f set here is still written as 5 bytes.
         */
        public LBSInfo setLat(float value) {
            this.lat_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public LBSInfo clearLat() {
            this.lat_ = 0.0f;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasLat() {
            return (this.bitField0_ & 2) != 0;
        }

        public float getLat() {
            return this.lat_;
        }

        /**
         * Sets lng and bit 4.
         */
        public LBSInfo setLng(float value) {
            this.lng_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public LBSInfo clearLng() {
            this.lng_ = 0.0f;
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasLng() {
            return (this.bitField0_ & 4) != 0;
        }

        public float getLng() {
            return this.lng_;
        }

        /**
         * Null throws; otherwise sets bit 8 for field 4.
         */
        public LBSInfo setLbsProvince(String value) {
            if (value != null) {
                this.lbsProvince_ = value;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        }

        public LBSInfo clearLbsProvince() {
            this.lbsProvince_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasLbsProvince() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getLbsProvince() {
            return this.lbsProvince_;
        }
    }

    /**
     * Four optional fields: id (uint32, bit 1), name and url (strings, bits 2 and 4) and level
     * (uint32, bit 8).
     */
    public static final class CompereSkin extends MessageNano {
        /**
         * Shared zero-length array created on first call.
         */
        private static volatile CompereSkin[] _emptyArray;
        private int bitField0_;
        /**
         * Field 1, uint32 with tag 8.
         */
        private int id_;
        private String name_;
        private String url_;
        /**
         * Field 4, uint32 with tag 32.
         */
        private int level_;

        /**
         * Double-checked lazy creation.
         */
        public static CompereSkin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereSkin[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() to set the defaults.
         */
        public CompereSkin() {
            clear();
        }

        /**
         * Zeroes the ints, empties the strings, drops all bits and invalidates the cached size.
         */
        public CompereSkin clear() {
            this.bitField0_ = 0;
            this.id_ = 0;
            this.name_ = "";
            this.url_ = "";
            this.level_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 4 in order, when present.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.name_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.url_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.level_);
            }
            super.writeTo(output);
        }

        /**
         * For example, id 5 and url "ab" give 2 + 4 = 6 bytes. level is added in the early return.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.url_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.level_);
            }
            return size;
        }

        /**
         * Tags 8, 18, 26 and 32 map to fields 1 to 4. Unknown tags are skipped and an end-group
         * tag ends the loop.
         */
        public CompereSkin mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.id_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        this.name_ = input.readString();
                        this.bitField0_ |= 2;
                    } else if (tag == 26) {
                        this.url_ = input.readString();
                        this.bitField0_ |= 4;
                    } else if (tag == 32) {
                        this.level_ = input.readUInt32();
                        this.bitField0_ |= 8;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses into a new CompereSkin.
         */
        public static CompereSkin parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CompereSkin().mergeFrom(input);
        }

        /**
         * Malformed input raises InvalidProtocolBufferNanoException.
         */
        public static CompereSkin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereSkin(), data);
        }

        /**
         * Sets id and bit 1; a negative id is written as 5 uint32 varint bytes.
         */
        public CompereSkin setId(int value) {
            this.id_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public CompereSkin clearId() {
            this.id_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getId() {
            return this.id_;
        }

        /**
         * Null throws before assignment; otherwise sets bit 2.
         */
        public CompereSkin setName(String value) {
            if (value != null) {
                this.name_ = value;
                this.bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        public CompereSkin clearName() {
            this.name_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasName() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getName() {
            return this.name_;
        }

        /**
         * url is field 3 under bit 4; null is refused.
         */
        public CompereSkin setUrl(String value) {
            if (value != null) {
                this.url_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public CompereSkin clearUrl() {
            this.url_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getUrl() {
            return this.url_;
        }

        /**
         * Sets level and bit 8; any int is kept.
         */
        public CompereSkin setLevel(int value) {
            this.level_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public CompereSkin clearLevel() {
            this.level_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasLevel() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getLevel() {
            return this.level_;
        }
    }

    /**
     * Seventeen optional fields with bits 1 to 65536 in field-number order, from currentScore
     * (field 1) to ifCelestialCompere (field 17). The member declarations are not in field order,
     * so read the bit-to-field mapping from the setters or writeTo. The if* flags are a mix of
     * bools and uint32 ints.
     */
    final class CompereLevelInfo extends MessageNano {
        /**
         * Shared empty array created lazily.
         */
        private static volatile CompereLevelInfo[] _emptyArray;
        /**
         * Bits follow field numbers: 1 currentScore, 2 totalScore, 4 level, 8 currentGrowth, 16
         * totalGrowth, 32 medalLevel, 64 medalDesc, 128 ifSuperCompere, 256 compereDescription,
         * 512 compereSubscribeCount, 1024 ifOnLine, 2048 ifSubscribe, 4096 ifReceiveNotice, 8192
         * onLineTime, 16384 channelId, 32768 subChannelId, 65536 ifCelestialCompere.
         */
        private int bitField0_;
        /**
         * Field 15 with tag 120, under bit 16384.
         */
        private int channelId_;
        /**
         * Double-checked creation under InternalNano.LAZY_INIT_LOCK.
         */
        public static CompereLevelInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereLevelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        private int currentScore_;
        private int level_;
        private int medalLevel_;
        /**
         * Field 13, a bool with tag 104.
         */
        private boolean ifReceiveNotice_;
        private String compereDescription_;
        private int totalScore_;
        private String medalDesc_;
        private int compereSubscribeCount_;
        private int subChannelId_;
        private int totalGrowth_;
        /**
         * Field 17, held as an int and encoded as uint32 rather than bool, so values other than 0
         * and 1 are kept.
         */
        private int ifCelestialCompere_;
        private boolean ifOnLine_;
        private boolean ifSubscribe_;
        /**
         * Field 8, also an int encoded as uint32, with tag 64.
         */
        private int ifSuperCompere_;
        private int onLineTime_;
        private int currentGrowth_;
        /**
         * Runs clear() so that both strings start as "".
         */
        public CompereLevelInfo() {
            clear();
        }
        /**
         * Resets all seventeen fields and the bitmap, and invalidates the cached size.
         */
        public CompereLevelInfo clear() {
            bitField0_ = 0;
            currentScore_ = 0;
            totalScore_ = 0;
            level_ = 0;
            currentGrowth_ = 0;
            totalGrowth_ = 0;
            medalLevel_ = 0;
            medalDesc_ = "";
            ifSuperCompere_ = 0;
            compereDescription_ = "";
            compereSubscribeCount_ = 0;
            ifOnLine_ = false;
            ifSubscribe_ = false;
            ifReceiveNotice_ = false;
            onLineTime_ = 0;
            channelId_ = 0;
            subChannelId_ = 0;
            ifCelestialCompere_ = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * The parameter shadows the field, so this. is needed on the left of the assignment;
         * without it the field would stay unchanged.
         */
        public CompereLevelInfo setCurrentScore(final int currentScore_) {
            this.currentScore_ = currentScore_;
            bitField0_ |= 1;
            return this;
        }
        /**
         * ~1 clears only currentScore's bit.
         */
        public CompereLevelInfo clearCurrentScore() {
            currentScore_ = 0;
            bitField0_ &= ~1;
            return this;
        }
        public CompereLevelInfo setTotalScore(final int totalScore_) {
            this.totalScore_ = totalScore_;
            bitField0_ |= 2;
            return this;
        }
        public CompereLevelInfo clearTotalScore() {
            totalScore_ = 0;
            bitField0_ &= ~2;
            return this;
        }
        /**
         * level is field 3, uint32, bit 4.
         */
        public CompereLevelInfo setLevel(final int level_) {
            this.level_ = level_;
            bitField0_ |= 4;
            return this;
        }
        public CompereLevelInfo clearLevel() {
            level_ = 0;
            bitField0_ &= ~4;
            return this;
        }
        public CompereLevelInfo setCurrentGrowth(final int currentGrowth_) {
            this.currentGrowth_ = currentGrowth_;
            bitField0_ |= 8;
            return this;
        }
        public CompereLevelInfo clearCurrentGrowth() {
            currentGrowth_ = 0;
            bitField0_ &= ~8;
            return this;
        }
        public CompereLevelInfo setTotalGrowth(final int totalGrowth_) {
            this.totalGrowth_ = totalGrowth_;
            bitField0_ |= 16;
            return this;
        }
        public CompereLevelInfo clearTotalGrowth() {
            totalGrowth_ = 0;
            bitField0_ &= ~16;
            return this;
        }
        public CompereLevelInfo setMedalLevel(final int medalLevel_) {
            this.medalLevel_ = medalLevel_;
            bitField0_ |= 32;
            return this;
        }
        public CompereLevelInfo clearMedalLevel() {
            medalLevel_ = 0;
            bitField0_ &= ~32;
            return this;
        }
        /**
         * Null throws before assignment; medalDesc is field 7 with tag 58.
         */
        public CompereLevelInfo setMedalDesc(final String medalDesc_) {
            if (medalDesc_ == null) {
                throw new NullPointerException();
            }
            this.medalDesc_ = medalDesc_;
            bitField0_ |= 64;
            return this;
        }
        public CompereLevelInfo clearMedalDesc() {
            medalDesc_ = "";
            bitField0_ &= ~64;
            return this;
        }
        /**
         * Accepts any int for field 8.
         */
        public CompereLevelInfo setIfSuperCompere(final int ifSuperCompere_) {
            this.ifSuperCompere_ = ifSuperCompere_;
            bitField0_ |= 128;
            return this;
        }
        public CompereLevelInfo clearIfSuperCompere() {
            ifSuperCompere_ = 0;
            bitField0_ &= ~128;
            return this;
        }
        /**
         * compereDescription is field 9 with tag 74; null is refused.
         */
        public CompereLevelInfo setCompereDescription(final String compereDescription_) {
            if (compereDescription_ == null) {
                throw new NullPointerException();
            }
            this.compereDescription_ = compereDescription_;
            bitField0_ |= 256;
            return this;
        }
        public CompereLevelInfo clearCompereDescription() {
            compereDescription_ = "";
            bitField0_ &= ~256;
            return this;
        }
        public CompereLevelInfo setCompereSubscribeCount(final int compereSubscribeCount_) {
            this.compereSubscribeCount_ = compereSubscribeCount_;
            bitField0_ |= 512;
            return this;
        }
        public CompereLevelInfo clearCompereSubscribeCount() {
            compereSubscribeCount_ = 0;
            bitField0_ &= ~512;
            return this;
        }
        /**
         * ifOnLine is field 11, a bool under bit 1024. Setting false keeps the bit, and the field
         * is still written.
         */
        public CompereLevelInfo setIfOnLine(final boolean ifOnLine_) {
            this.ifOnLine_ = ifOnLine_;
            bitField0_ |= 1024;
            return this;
        }
        public CompereLevelInfo clearIfOnLine() {
            ifOnLine_ = false;
            bitField0_ &= ~1024;
            return this;
        }
        public CompereLevelInfo setIfSubscribe(final boolean ifSubscribe_) {
            this.ifSubscribe_ = ifSubscribe_;
            bitField0_ |= 2048;
            return this;
        }
        public CompereLevelInfo clearIfSubscribe() {
            ifSubscribe_ = false;
            bitField0_ &= ~2048;
            return this;
        }
        /**
         * ifReceiveNotice is field 13, a bool under bit 4096.
         */
        public CompereLevelInfo setIfReceiveNotice(final boolean ifReceiveNotice_) {
            this.ifReceiveNotice_ = ifReceiveNotice_;
            bitField0_ |= 4096;
            return this;
        }
        public CompereLevelInfo clearIfReceiveNotice() {
            ifReceiveNotice_ = false;
            bitField0_ &= ~4096;
            return this;
        }
        /**
         * onLineTime is field 14, uint32, bit 8192.
         */
        public CompereLevelInfo setOnLineTime(final int onLineTime_) {
            this.onLineTime_ = onLineTime_;
            bitField0_ |= 8192;
            return this;
        }
        public CompereLevelInfo clearOnLineTime() {
            onLineTime_ = 0;
            bitField0_ &= ~8192;
            return this;
        }
        /**
         * channelId is field 15, bit 16384, written with tag 120.
         */
        public CompereLevelInfo setChannelId(final int channelId_) {
            this.channelId_ = channelId_;
            bitField0_ |= 16384;
            return this;
        }
        public CompereLevelInfo clearChannelId() {
            channelId_ = 0;
            bitField0_ &= ~16384;
            return this;
        }
        /**
         * subChannelId is field 16, whose tag 128 takes two varint bytes.
         */
        public CompereLevelInfo setSubChannelId(final int subChannelId_) {
            this.subChannelId_ = subChannelId_;
            bitField0_ |= 32768;
            return this;
        }
        public CompereLevelInfo clearSubChannelId() {
            subChannelId_ = 0;
            bitField0_ &= ~32768;
            return this;
        }
        /**
         * Field 17 with tag 136, also two bytes; bit 65536 is the seventeenth bit.
         */
        public CompereLevelInfo setIfCelestialCompere(final int ifCelestialCompere_) {
            this.ifCelestialCompere_ = ifCelestialCompere_;
            bitField0_ |= 65536;
            return this;
        }
        public CompereLevelInfo clearIfCelestialCompere() {
            ifCelestialCompere_ = 0;
            bitField0_ &= ~65536;
            return this;
        }
        /**
         * Writes fields 1 to 17 in number order: uint32 for the ints, bool for the three flags and
         * strings for the two descriptions.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.currentScore_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.totalScore_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.level_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.currentGrowth_);
            }
            if ((bitField0_ & 16) != 0) {
                output.writeUInt32(5, this.totalGrowth_);
            }
            if ((bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.medalLevel_);
            }
            if ((bitField0_ & 64) != 0) {
                output.writeString(7, this.medalDesc_);
            }
            if ((bitField0_ & 128) != 0) {
                output.writeUInt32(8, this.ifSuperCompere_);
            }
            if ((bitField0_ & 256) != 0) {
                output.writeString(9, this.compereDescription_);
            }
            if ((bitField0_ & 512) != 0) {
                output.writeUInt32(10, this.compereSubscribeCount_);
            }
            if ((bitField0_ & 1024) != 0) {
                output.writeBool(11, this.ifOnLine_);
            }
            if ((bitField0_ & 2048) != 0) {
                output.writeBool(12, this.ifSubscribe_);
            }
            if ((bitField0_ & 4096) != 0) {
                output.writeBool(13, this.ifReceiveNotice_);
            }
            if ((bitField0_ & 8192) != 0) {
                output.writeUInt32(14, this.onLineTime_);
            }
            if ((bitField0_ & 16384) != 0) {
                output.writeUInt32(15, this.channelId_);
            }
            if ((bitField0_ & 32768) != 0) {
                output.writeUInt32(16, this.subChannelId_);
            }
            if ((bitField0_ & 65536) != 0) {
                output.writeUInt32(17, this.ifCelestialCompere_);
            }
            super.writeTo(output);
        }
        /**
         * Mirrors writeTo. Fields 16 and 17 cost an extra tag byte, so subChannelId 5 adds 3 bytes
         * instead of 2.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.currentScore_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.totalScore_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.level_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.currentGrowth_);
            }
            if ((bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.totalGrowth_);
            }
            if ((bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.medalLevel_);
            }
            if ((bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.medalDesc_);
            }
            if ((bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.ifSuperCompere_);
            }
            if ((bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.compereDescription_);
            }
            if ((bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.compereSubscribeCount_);
            }
            if ((bitField0_ & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.ifOnLine_);
            }
            if ((bitField0_ & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.ifSubscribe_);
            }
            if ((bitField0_ & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.ifReceiveNotice_);
            }
            if ((bitField0_ & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, this.onLineTime_);
            }
            if ((bitField0_ & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(15, this.channelId_);
            }
            if ((bitField0_ & 32768) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(16, this.subChannelId_);
            }
            if ((bitField0_ & 65536) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(17, this.ifCelestialCompere_);
            }
            return size;
        }
        /**
         * The default branch sits last and continues the loop when parseUnknownField skips a
         * field; it returns when the skip fails, for instance on an end-group tag.
         */
        @Override
        public CompereLevelInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.currentScore_ = input.readUInt32();
                        bitField0_ |= 1;
                        break;
                    }
                    case 16: {
                        this.totalScore_ = input.readUInt32();
                        bitField0_ |= 2;
                        break;
                    }
                    case 24: {
                        this.level_ = input.readUInt32();
                        bitField0_ |= 4;
                        break;
                    }
                    case 32: {
                        this.currentGrowth_ = input.readUInt32();
                        bitField0_ |= 8;
                        break;
                    }
                    case 40: {
                        this.totalGrowth_ = input.readUInt32();
                        bitField0_ |= 16;
                        break;
                    }
                    case 48: {
                        this.medalLevel_ = input.readUInt32();
                        bitField0_ |= 32;
                        break;
                    }
                    case 58: {
                        this.medalDesc_ = input.readString();
                        bitField0_ |= 64;
                        break;
                    }
                    case 64: {
                        this.ifSuperCompere_ = input.readUInt32();
                        bitField0_ |= 128;
                        break;
                    }
                    case 74: {
                        this.compereDescription_ = input.readString();
                        bitField0_ |= 256;
                        break;
                    }
                    case 80: {
                        this.compereSubscribeCount_ = input.readUInt32();
                        bitField0_ |= 512;
                        break;
                    }
                    case 88: {
                        this.ifOnLine_ = input.readBool();
                        bitField0_ |= 1024;
                        break;
                    }
                    case 96: {
                        this.ifSubscribe_ = input.readBool();
                        bitField0_ |= 2048;
                        break;
                    }
                    case 104: {
                        this.ifReceiveNotice_ = input.readBool();
                        bitField0_ |= 4096;
                        break;
                    }
                    case 112: {
                        this.onLineTime_ = input.readUInt32();
                        bitField0_ |= 8192;
                        break;
                    }
                    case 120: {
                        this.channelId_ = input.readUInt32();
                        bitField0_ |= 16384;
                        break;
                    }
                    // Tag 128 is field 16 as a varint, already decoded from two bytes by readTag.
                    case 128: {
                        this.subChannelId_ = input.readUInt32();
                        bitField0_ |= 32768;
                        break;
                    }
                    // Tag 136 is field 17, read as uint32 into ifCelestialCompere_.
                    case 136: {
                        this.ifCelestialCompere_ = input.readUInt32();
                        bitField0_ |= 65536;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }
        /**
         * Parses into a fresh CompereLevelInfo.
         */
        public static CompereLevelInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new CompereLevelInfo().mergeFrom(input);
        }
        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static CompereLevelInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereLevelInfo(), data);
        }
        /**
         * Returns 0 when channelId is unset; hasChannelId() reports presence.
         */
        public int getChannelId() {
            return channelId_;
        }
        public String getCompereDescription() {
            return compereDescription_;
        }
        public int getCompereSubscribeCount() {
            return compereSubscribeCount_;
        }
        public int getCurrentGrowth() {
            return currentGrowth_;
        }
        public int getCurrentScore() {
            return currentScore_;
        }
        /**
         * Returns the raw int; any uint32 value from the wire is kept.
         */
        public int getIfCelestialCompere() {
            return ifCelestialCompere_;
        }
        public boolean getIfOnLine() {
            return ifOnLine_;
        }
        public boolean getIfReceiveNotice() {
            return ifReceiveNotice_;
        }
        public boolean getIfSubscribe() {
            return ifSubscribe_;
        }
        public int getIfSuperCompere() {
            return ifSuperCompere_;
        }
        public int getLevel() {
            return level_;
        }
        public String getMedalDesc() {
            return medalDesc_;
        }
        public int getMedalLevel() {
            return medalLevel_;
        }
        public int getOnLineTime() {
            return onLineTime_;
        }
        public int getSubChannelId() {
            return subChannelId_;
        }
        public int getTotalGrowth() {
            return totalGrowth_;
        }
        public int getTotalScore() {
            return totalScore_;
        }
        /**
         * Bit 16384 belongs to field 15.
         */
        public boolean hasChannelId() {
            return (bitField0_ & 16384) != 0;
        }
        public boolean hasCompereDescription() {
            return (bitField0_ & 256) != 0;
        }
        public boolean hasCompereSubscribeCount() {
            return (bitField0_ & 512) != 0;
        }
        public boolean hasCurrentGrowth() {
            return (bitField0_ & 8) != 0;
        }
        public boolean hasCurrentScore() {
            return (bitField0_ & 1) != 0;
        }
        public boolean hasIfCelestialCompere() {
            return (bitField0_ & 65536) != 0;
        }
        public boolean hasIfOnLine() {
            return (bitField0_ & 1024) != 0;
        }
        public boolean hasIfReceiveNotice() {
            return (bitField0_ & 4096) != 0;
        }
        public boolean hasIfSubscribe() {
            return (bitField0_ & 2048) != 0;
        }
        public boolean hasIfSuperCompere() {
            return (bitField0_ & 128) != 0;
        }
        public boolean hasLevel() {
            return (bitField0_ & 4) != 0;
        }
        public boolean hasMedalDesc() {
            return (bitField0_ & 64) != 0;
        }
        public boolean hasMedalLevel() {
            return (bitField0_ & 32) != 0;
        }
        public boolean hasOnLineTime() {
            return (bitField0_ & 8192) != 0;
        }
        public boolean hasSubChannelId() {
            return (bitField0_ & 32768) != 0;
        }
        public boolean hasTotalGrowth() {
            return (bitField0_ & 16) != 0;
        }
        public boolean hasTotalScore() {
            return (bitField0_ & 2) != 0;
        }
    }

    /**
     * Five optional fields: four uint32 (currentScore, totalScore, level, medalLevel; bits 0x1 to
     * 0x8) and medalDesc (string, bit 0x10). Embedded as levelInfo in the billboard messages.
     */
    public static final class UserLevelInfo extends MessageNano {
        /**
         * Shared empty array built by emptyArray().
         */
        private static volatile UserLevelInfo[] _emptyArray;
        // Presence bits of the optional fields
        private int bitField0_;
        /**
         * Double-checked creation under InternalNano.LAZY_INIT_LOCK.
         */
        public static UserLevelInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserLevelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 currentScore = 1;
        private int currentScore_;
        /**
         * Bit 0x1 is the same bit writeTo tests for field 1.
         */
        public boolean hasCurrentScore() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public int getCurrentScore() {
            return currentScore_;
        }
        /**
         * The bit is set before the value; within one thread the order makes no difference.
         */
        public UserLevelInfo setCurrentScore(int value) {
            bitField0_ |= 0x00000001;
            currentScore_ = value;

            return this;
        }
        /**
         * Clears bit 0x1 and the value; other bits are kept.
         */
        public UserLevelInfo clearCurrentScore() {
            bitField0_ = (bitField0_ & ~0x00000001);
            currentScore_ = 0;

            return this;
        }

        // optional uint32 totalScore = 2;
        private int totalScore_;
        public boolean hasTotalScore() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public int getTotalScore() {
            return totalScore_;
        }
        public UserLevelInfo setTotalScore(int value) {
            bitField0_ |= 0x00000002;
            totalScore_ = value;

            return this;
        }
        public UserLevelInfo clearTotalScore() {
            bitField0_ = (bitField0_ & ~0x00000002);
            totalScore_ = 0;

            return this;
        }

        // optional uint32 level = 3;
        private int level_;
        public boolean hasLevel() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public int getLevel() {
            return level_;
        }
        /**
         * level is field 3, uint32, tag 24.
         */
        public UserLevelInfo setLevel(int value) {
            bitField0_ |= 0x00000004;
            level_ = value;

            return this;
        }
        public UserLevelInfo clearLevel() {
            bitField0_ = (bitField0_ & ~0x00000004);
            level_ = 0;

            return this;
        }

        // optional uint32 medalLevel = 4;
        private int medalLevel_;
        public boolean hasMedalLevel() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public int getMedalLevel() {
            return medalLevel_;
        }
        /**
         * medalLevel is field 4, uint32, tag 32.
         */
        public UserLevelInfo setMedalLevel(int value) {
            bitField0_ |= 0x00000008;
            medalLevel_ = value;

            return this;
        }
        public UserLevelInfo clearMedalLevel() {
            bitField0_ = (bitField0_ & ~0x00000008);
            medalLevel_ = 0;

            return this;
        }

        // optional string medalDesc = 5;
        private String medalDesc_;
        public boolean hasMedalDesc() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public String getMedalDesc() {
            return medalDesc_;
        }
        /**
         * The null check runs before the bit is set, so a rejected call leaves both the bit and
         * the value unchanged.
         */
        public UserLevelInfo setMedalDesc(String value) {
            if (value == null) {
                throw new java.lang.NullPointerException();
            }
            bitField0_ |= 0x00000010;
            medalDesc_ = value;
            return this;
        }
        /**
         * Resets to "" and drops bit 0x10, so field 5 is no longer written.
         */
        public UserLevelInfo clearMedalDesc() {
            bitField0_ = (bitField0_ & ~0x00000010);
            medalDesc_ = "";

            return this;
        }

        /**
         * Runs clear() so that medalDesc_ starts as "".
         */
        public UserLevelInfo() {
            clear();
        }

        /**
         * Resets all five fields and the bitmap, and invalidates the cached size.
         */
        public UserLevelInfo clear() {
            bitField0_ = 0;
            currentScore_ = 0;
            totalScore_ = 0;
            level_ = 0;
            medalLevel_ = 0;
            medalDesc_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 5 in order, each when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, currentScore_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, totalScore_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, level_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, medalLevel_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, medalDesc_);
            }
            super.writeTo(output);
        }

        /**
         * For example, level 20 and medalDesc "ab" give 2 + 4 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, currentScore_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, totalScore_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, level_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, medalLevel_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, medalDesc_);
            }
            return size;
        }

        /**
         * Tags 8, 16, 24 and 32 are varints and 42 is field 5's string. The default placed first
         * handles only other tags.
         */
        @Override
        public UserLevelInfo mergeFrom(CodedInputByteBufferNano input)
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
                        currentScore_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        totalScore_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        level_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        medalLevel_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 42 = (5 << 3) | 2; the decoded string replaces any earlier medalDesc.
                    case 42: {
                        medalDesc_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                }
            }
        }

        /**
         * Malformed input raises InvalidProtocolBufferNanoException.
         */
        public static UserLevelInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLevelInfo(), data);
        }

        /**
         * Parses into a fresh UserLevelInfo from the stream.
         */
        public static UserLevelInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserLevelInfo().mergeFrom(input);
        }
    }

    /**
     * Four optional fields: platform (int32, bit 0x1, default Platform.kPlatformPC), systemInfo
     * and channel (strings, bits 0x2 and 0x4) and version (uint32, bit 0x8). Parsing keeps only
     * platform values from the Platform constants.
     */
    public static final class PlatformInfo extends MessageNano {
        /**
         * Shared empty array built lazily.
         */
        private static volatile PlatformInfo[] _emptyArray;
        // Presence bits of the optional fields
        private int bitField0_;
        /**
         * Double-checked creation under InternalNano.LAZY_INIT_LOCK.
         */
        public static PlatformInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlatformInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .Platform platform = 1;
        private int platform_;
        /**
         * Bit 0x1; the getter still returns kPlatformPC when this is false.
         */
        public boolean hasPlatform() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public int getPlatform() {
            return platform_;
        }
        /**
         * Accepts any int. mergeFrom keeps only 1 to 7, so 0 set here is written but dropped when
         * parsed back.
         */
        public PlatformInfo setPlatform(int value) {
            bitField0_ |= 0x00000001;
            platform_ = value;

            return this;
        }
        /**
         * Restores kPlatformPC, which is 1, rather than 0, so getPlatform() returns 1 after
         * clearing while hasPlatform() is false.
         */
        public PlatformInfo clearPlatform() {
            bitField0_ = (bitField0_ & ~0x00000001);
            platform_ = Platform.kPlatformPC;

            return this;
        }

        // optional string systemInfo = 2;
        private String systemInfo_;
        public boolean hasSystemInfo() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public String getSystemInfo() {
            return systemInfo_;
        }
        /**
         * Null throws before the bit is set.
         */
        public PlatformInfo setSystemInfo(String value) {
            if (value == null) {
                throw new java.lang.NullPointerException();
            }
            bitField0_ |= 0x00000002;
            systemInfo_ = value;
            return this;
        }
        public PlatformInfo clearSystemInfo() {
            bitField0_ = (bitField0_ & ~0x00000002);
            systemInfo_ = "";

            return this;
        }

        // optional string channel = 3;
        private String channel_;
        public boolean hasChannel() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public String getChannel() {
            return channel_;
        }
        /**
         * channel is field 3 with tag 26; null is refused.
         */
        public PlatformInfo setChannel(String value) {
            if (value == null) {
                throw new java.lang.NullPointerException();
            }
            bitField0_ |= 0x00000004;
            channel_ = value;
            return this;
        }
        public PlatformInfo clearChannel() {
            bitField0_ = (bitField0_ & ~0x00000004);
            channel_ = "";

            return this;
        }

        // optional uint32 version = 4;
        private int version_;
        public boolean hasVersion() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public int getVersion() {
            return version_;
        }
        /**
         * version is field 4 as uint32; negative values take 5 varint bytes.
         */
        public PlatformInfo setVersion(int value) {
            bitField0_ |= 0x00000008;
            version_ = value;

            return this;
        }
        public PlatformInfo clearVersion() {
            bitField0_ = (bitField0_ & ~0x00000008);
            version_ = 0;

            return this;
        }

        /**
         * Runs clear(), so platform_ starts as kPlatformPC.
         */
        public PlatformInfo() {
            clear();
        }

        /**
         * Resets platform_ to kPlatformPC, empties both strings, zeroes version, drops all bits
         * and invalidates the cached size.
         */
        public PlatformInfo clear() {
            bitField0_ = 0;
            platform_ = Platform.kPlatformPC;
            systemInfo_ = "";
            channel_ = "";
            version_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * platform is written with writeInt32 and version with writeUInt32, each only when
         * present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, platform_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, systemInfo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, channel_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, version_);
            }
            super.writeTo(output);
        }

        /**
         * platform 3 plus version 100 cost 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, platform_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, systemInfo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, channel_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, version_);
            }
            return size;
        }

        /**
         * Tags 8, 18, 26 and 32 map to fields 1 to 4; unknown tags are skipped.
         */
        @Override
        public PlatformInfo mergeFrom(CodedInputByteBufferNano input)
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
                    // The Platform constants are compile-time constants, so they can serve as case
                    // labels. A value of 0 or 8 matches none of them and is discarded, leaving
                    // platform_ and bit 0x1 unchanged.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case Platform.kPlatformPC:
                            case Platform.kPlatformWeb:
                            case Platform.kPlatformAndroid:
                            case Platform.kPlatformIOS:
                            case Platform.kPlatformAndroidPad:
                            case Platform.kPlatformIPAD:
                            case Platform.kPlatformWinPhone: {
                                platform_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        systemInfo_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        channel_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        version_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static PlatformInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlatformInfo(), data);
        }

        /**
         * Parses into a fresh PlatformInfo.
         */
        public static PlatformInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PlatformInfo().mergeFrom(input);
        }
    }

    /**
     * Tier values 0 to 7; TierInfo.mergeFrom keeps exactly this range for its tier field.
     */
    public interface TierType {
        int kTierNone = 0;
        int kTierBronze = 1;
        int kTierSilver = 2;
        int kTierGold = 3;
        int kTierPlatinum = 4;
        int kTierDiamond = 5;
        int kTierObsidian = 6;
        int kTierKing = 7;
    }

    /**
     * Values 0 to 3, the range GuardInfo.mergeFrom accepts for guardGrade.
     */
    public interface GuardGrade {
        int kGuardNone = 0;
        int kGuardHusbandOfPrincess = 1;
        int kGuardPrinces = 2;
        int kGuardKing = 3;
    }

    /**
     * Values 1 to 4 for comparison with PortraitDecorationInfo's id, which its parser does not
     * restrict.
     */
    public interface PortraitDecorationId {
        int kPortraitDecorationPigFace = 1;
        int kPortraitDecorationImperialCrown = 2;
        int kPortraitDecorationBianBian = 3;
        int kPortraitDecorationRabbitEar = 4;
    }

    /**
     * Values 0 to 5, the range NobleEnterShow.mergeFrom accepts for showType.
     */
    public interface NobleShowType {
        int kTypeNone = 0;
        int kTypeCupid = 1;
        int kTypeAngel = 2;
        int kTypeDukeDeclare = 3;
        int kTypeKingDeclare = 4;
        int kTypeUserRecall = 5;
    }

    /**
     * Three plain constants, 0 to 2, available to code using this interface.
     */
    public interface NobleNameStatus {
        int kNameStatusOk = 0;
        int kNameStatusPending = 1;
        int kNameStatusRejected = 2;
    }

    /**
     * Values 0 to 4, the range NobleInfo.mergeFrom accepts for openType.
     */
    public interface NobleOpenType {
        int kOpenTypeUnopen = 0;
        int kOpenTypeOpen = 1;
        int kOpenTypeRenewal = 2;
        int kOpenTypeUpgrade = 3;
        int kOpenTypeDowngrade = 4;
    }

    /**
     * 0 and then 100 to 107 with a gap in between; NobleInfo.mergeFrom keeps exactly these nine
     * values for nobleGrade.
     */
    public interface NobleGrade {
        int kNobleNone = 0;
        int kNobleKnight = 100;
        int kNobleBaron = 101;
        int kNobleViscount = 102;
        int kNobleEarl = 103;
        int kNobleMarquis = 104;
        int kNobleDuke = 105;
        int kNobleKing = 106;
        int kNobleGuardian = 107;
    }

    /**
     * Values 0 to 4, the range AnimEmoticon.mergeFrom accepts for type.
     */
    public interface EmoticonType {
        int kEmoticonTypeNone = 0;
        int kEmoticonTypeLargeIcon = 1;
        int kEmoticonTypeEffects = 2;
        int kEmoticonTypeMagicTool = 3;
        int kEmoticonTypeDecoration = 4;
    }

    /**
     * Values 10 to 13. PlayModuleCfg accepts these when parsing and uses 10 as its default.
     */
    public interface PlayModule {
        int kPlayBestGuest = 10;
        int kPlayRichman = 11;
        int kPlayCrystal = 12;
        int kPlayEmotion = 13;
    }

    /**
     * Two plain constants, 0 and 1.
     */
    public interface Sex {
        int kFemale = 0;
        int kMale = 1;
    }

    /**
     * Plain constants 1 to 4.
     */
    public interface Roler {
        int kCompere = 1;
        int kGuest = 2;
        int kCandidate = 3;
        int kUser = 4;
    }

    /**
     * Values 1 to 7, used directly as the case labels in PlatformInfo.mergeFrom. kPlatformPC (1)
     * is PlatformInfo's default.
     */
    public interface Platform {
        int kPlatformPC = 1;
        int kPlatformWeb = 2;
        int kPlatformAndroid = 3;
        int kPlatformIOS = 4;
        int kPlatformAndroidPad = 5;
        int kPlatformIPAD = 6;
        int kPlatformWinPhone = 7;
    }
}
