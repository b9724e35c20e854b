/*
 * Defines protobuf-nano message classes for broadcast and notice payloads, plus the
 * FtsBroadcastMsg envelope that can carry any of them as numbered sub-message fields. In most
 * classes each optional field's presence is a bit in a private bitField0_ mask: setters set the
 * bit, clear methods and clear() drop it, and only fields whose bit is set (or whose nested
 * reference is non-null) are emitted. Encoding goes through writeTo, and computeSerializedSize
 * must count exactly the same fields with the same encodings, because the nested length prefixes
 * and the size MessageNano caches come from it. Decoding runs parseFrom(byte[]) or
 * parseFrom(CodedInputByteBufferNano) into a fresh instance's mergeFrom. That method loops over
 * tags, reads the matching field and sets its bit, and passes unknown tags to
 * WireFormatNano.parseUnknownField. Nested messages are read with readMessage into instances
 * created on first sight, so repeated occurrences merge into one object.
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
 * Acts as a namespace. Classes and interfaces declared inside an interface are implicitly public
 * and static, so the members written below as plain final class, with no modifiers, are public
 * static nested classes just like those spelled out in full.
 */
public interface FtsBroadcast {

    // ===== BirthdayDanmakuBlessingBroadcast =====
    public static final class BirthdayDanmakuBlessingBroadcast extends MessageNano {
        /**
         * Holds the one zero-length array that emptyArray hands out. It stays null until the first
         * call, and volatile lets a thread that sees it non-null also see the fully built array.
         */
        private static volatile BirthdayDanmakuBlessingBroadcast[] _emptyArray;
        /**
         * Uses double-checked locking. The unlocked first test keeps later calls free of the lock,
         * and the second test inside InternalNano.LAZY_INIT_LOCK stops two racing first callers
         * from each storing a new array. Every caller gets the same instance, which cannot be
         * changed because it has no elements.
         */
        public static BirthdayDanmakuBlessingBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BirthdayDanmakuBlessingBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence mask for the five optional fields: 0x1 num, 0x2 birthdayNick, 0x4 wisherNick,
         * 0x8 sid, 0x10 ssid. For example, after setNum(3) and then setSid(9) the mask is 0x9, and
         * only fields 1 and 4 are encoded.
         */
        private int bitField0_;
        private int num_;
        private String birthdayNick_;
        private String wisherNick_;
        private long sid_;
        private long ssid_;

        /**
         * Stores the value and marks it present. Presence is independent of the value, so
         * setNum(0) still causes writeTo to emit field 1, while a fresh instance with num_ also 0
         * emits nothing.
         */
        public BirthdayDanmakuBlessingBroadcast setNum(int value) {
            num_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        /**
         * Reports presence from the mask alone. It is the only way to tell "set to 0" from "never
         * set", since getNum returns 0 in both cases.
         */
        public boolean hasNum() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * Returns the stored value without checking presence, so an absent field reads as 0.
         */
        public int getNum() {
            return num_;
        }
        /**
         * Resets only this field: num_ goes back to 0 and bit 0x1 is cleared with AND NOT, so bits
         * already set for the other four fields are kept.
         */
        public BirthdayDanmakuBlessingBroadcast clearNum() {
            num_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Checks for null before touching any state, so a rejected call throws
         * NullPointerException and leaves both the old string and the mask unchanged.
         */
        public BirthdayDanmakuBlessingBroadcast setBirthdayNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            birthdayNick_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasBirthdayNick() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public String getBirthdayNick() {
            return birthdayNick_;
        }
        /**
         * The default is the empty string, not null. After clear or clearBirthdayNick the getter
         * returns "" and hasBirthdayNick returns false.
         */
        public BirthdayDanmakuBlessingBroadcast clearBirthdayNick() {
            birthdayNick_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }

        /**
         * Same null rule as setBirthdayNick. A non-null empty string is accepted and marked
         * present, so it is encoded as field 3 with length 0.
         */
        public BirthdayDanmakuBlessingBroadcast setWisherNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            wisherNick_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasWisherNick() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public String getWisherNick() {
            return wisherNick_;
        }
        public BirthdayDanmakuBlessingBroadcast clearWisherNick() {
            wisherNick_ = "";
            bitField0_ &= ~0x00000004;
            return this;
        }

        /**
         * Accepts any long. Because the field is written as int64, a negative value becomes a
         * 10-byte varint on the wire.
         */
        public BirthdayDanmakuBlessingBroadcast setSid(long value) {
            sid_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public boolean hasSid() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public long getSid() {
            return sid_;
        }
        public BirthdayDanmakuBlessingBroadcast clearSid() {
            sid_ = 0L;
            bitField0_ &= ~0x00000008;
            return this;
        }

        /**
         * Sets bit 0x10, the highest bit this class uses; field 5 is the last one encoded.
         */
        public BirthdayDanmakuBlessingBroadcast setSsid(long value) {
            ssid_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }
        public boolean hasSsid() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public long getSsid() {
            return ssid_;
        }
        public BirthdayDanmakuBlessingBroadcast clearSsid() {
            ssid_ = 0L;
            bitField0_ &= ~0x00000010;
            return this;
        }

        /**
         * Runs clear so the strings start as "" instead of null and the mask starts at 0. Every
         * parseFrom overload relies on this clean starting state before it merges.
         */
        public BirthdayDanmakuBlessingBroadcast() {
            clear();
        }

        /**
         * Restores every default and sets cachedSize to -1, so MessageNano recomputes the size on
         * the next request instead of reusing a size computed before the reset. It returns this,
         * so a parsed instance can be reused as msg.clear() followed by mergeFrom.
         */
        public BirthdayDanmakuBlessingBroadcast clear() {
            bitField0_ = 0;
            num_ = 0;
            birthdayNick_ = "";
            wisherNick_ = "";
            sid_ = 0L;
            ssid_ = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits the present fields in ascending field-number order, each with its own tag, then
         * calls super.writeTo. Field 1 is int32, so a negative num is sign-extended to 10 bytes;
         * fields 4 and 5 are int64.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, num_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, birthdayNick_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, wisherNick_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt64(4, sid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeInt64(5, ssid_);
            }
            // Lets the base class add whatever it writes after this class's own fields.
            // computeSerializedSize starts from the base size for the same reason, which keeps the
            // two methods in step.
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo field by field, with the same bits, numbers and encodings, or length
         * prefixes built from the cached size will not match the bytes. Example: with only
         * birthdayNick "ab" set, the size is 1 tag byte + 1 length byte + 2 bytes = 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, num_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, birthdayNick_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, wisherNick_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, sid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, ssid_);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0. A tag is the field number shifted left by 3, ORed
         * with the wire type: 8 is field 1 varint, 18 is field 2 length-delimited, 26 is field 3,
         * 32 is field 4 varint and 40 is field 5 varint. A field repeated in the input keeps its
         * last value.
         */
        @Override
        public BirthdayDanmakuBlessingBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A zero tag means the end of the buffer, or the end of a pushed limit when this
                // message is nested. Parsing stops normally with whatever fields were seen.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        num_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        birthdayNick_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        wisherNick_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        sid_ = input.readInt64();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        ssid_ = input.readInt64();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    // Takes unknown field numbers, and known numbers arriving with another wire
                    // type, since those give a different tag value. parseUnknownField skips the
                    // field's bytes; it returns false only on an end-group tag, which ends this
                    // message.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a new instance, so no earlier state leaks into the result, and merges the
         * stream until its end or limit.
         */
        public static BirthdayDanmakuBlessingBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BirthdayDanmakuBlessingBroadcast().mergeFrom(input);
        }

        /**
         * MessageNano.mergeFrom wraps the array, runs mergeFrom over all of it and throws
         * InvalidProtocolBufferNanoException for malformed bytes, so callers get no partial result
         * in that case.
         */
        public static BirthdayDanmakuBlessingBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new BirthdayDanmakuBlessingBroadcast(), data);
        }

    }

    // ===== BirthdayDivideCakeBroadcast =====
    public static final class BirthdayDivideCakeBroadcast extends MessageNano {
        /**
         * Lazily created shared empty array, built with the same double-checked idiom as the other
         * classes; each class has its own instance.
         */
        private static volatile BirthdayDivideCakeBroadcast[] _emptyArray;
        public static BirthdayDivideCakeBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BirthdayDivideCakeBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence mask: 0x1 sid, 0x2 ssid, 0x4 nick, 0x8 countdown. Bits and tags are assigned
         * per class. Here sid is field 1 with tag 8, while BirthdayDanmakuBlessingBroadcast sends
         * its sid as field 4 with tag 32.
         */
        private int bitField0_;
        private long sid_;
        private long ssid_;
        private String nick_;
        /**
         * Carried as int64 field 4.
         */
        private long countdown_;

        /**
         * Marks field 1 present for any value, including 0.
         */
        public BirthdayDivideCakeBroadcast setSid(long value) {
            sid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasSid() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public long getSid() {
            return sid_;
        }
        public BirthdayDivideCakeBroadcast clearSid() {
            sid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public BirthdayDivideCakeBroadcast setSsid(long value) {
            ssid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasSsid() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public long getSsid() {
            return ssid_;
        }
        public BirthdayDivideCakeBroadcast clearSsid() {
            ssid_ = 0L;
            bitField0_ &= ~0x00000002;
            return this;
        }

        /**
         * Rejects null without changing state. Any non-null string, even "", becomes present and
         * is encoded as field 3.
         */
        public BirthdayDivideCakeBroadcast setNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            nick_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasNick() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public String getNick() {
            return nick_;
        }
        public BirthdayDivideCakeBroadcast clearNick() {
            nick_ = "";
            bitField0_ &= ~0x00000004;
            return this;
        }

        /**
         * Accepts any long; a negative countdown encodes as a 10-byte int64 varint.
         */
        public BirthdayDivideCakeBroadcast setCountdown(long value) {
            countdown_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public boolean hasCountdown() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public long getCountdown() {
            return countdown_;
        }
        /**
         * Clears only bit 0x8, so a cleared countdown is left out of writeTo while the other
         * fields are untouched.
         */
        public BirthdayDivideCakeBroadcast clearCountdown() {
            countdown_ = 0L;
            bitField0_ &= ~0x00000008;
            return this;
        }

        public BirthdayDivideCakeBroadcast() {
            clear();
        }

        /**
         * Zeroes all four fields, empties the mask and marks the cached size stale with -1.
         */
        public BirthdayDivideCakeBroadcast clear() {
            bitField0_ = 0;
            sid_ = 0L;
            ssid_ = 0L;
            nick_ = "";
            countdown_ = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes sid (1), ssid (2), nick (3) and countdown (4) in that order, each only when its
         * bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, sid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt64(2, ssid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, nick_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt64(4, countdown_);
            }
            super.writeTo(output);
        }

        /**
         * Example: with sid = 1 and countdown = 300 set, the size is (1 tag + 1 varint byte) + (1
         * tag + 2 varint bytes) = 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, sid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, ssid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, nick_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, countdown_);
            }
            return size;
        }

        /**
         * Dispatches tags 8 and 16 to the two int64 fields 1 and 2, tag 26 to the string field 3
         * and tag 32 to countdown. The last occurrence of a field wins.
         */
        @Override
        public BirthdayDivideCakeBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        sid_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        ssid_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        nick_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        countdown_ = input.readInt64();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Skips any other tag and stops early only if parseUnknownField returns false.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance from a stream that may already have a limit pushed.
         */
        public static BirthdayDivideCakeBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BirthdayDivideCakeBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array; malformed input throws instead of returning a partial
         * message.
         */
        public static BirthdayDivideCakeBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new BirthdayDivideCakeBroadcast(), data);
        }

    }

    // ===== AuctionSendRewardBroadcast =====
    public static final class AuctionSendRewardBroadcast extends MessageNano {
        /**
         * Shared empty array, built lazily under InternalNano.LAZY_INIT_LOCK.
         */
        private static volatile AuctionSendRewardBroadcast[] _emptyArray;
        public static AuctionSendRewardBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuctionSendRewardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence mask for seven fields, one bit each from 0x1 (num) to 0x40 (picUrl), in
         * field-number order.
         */
        private int bitField0_;
        private int num_;
        private String auctionNick_;
        private String guestNick_;
        private long sid_;
        private long ssid_;
        /**
         * Carried as int64 field 6 with tag 48 (6 << 3 | 0).
         */
        private long asid_;
        private String picUrl_;

        /**
         * Stores any int; because field 1 is int32, a negative num is sign-extended to a 10-byte
         * varint when written.
         */
        public AuctionSendRewardBroadcast setNum(int value) {
            num_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasNum() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public int getNum() {
            return num_;
        }
        public AuctionSendRewardBroadcast clearNum() {
            num_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Rejects null before any assignment, so a failing call keeps the earlier string and bit
         * 0x2.
         */
        public AuctionSendRewardBroadcast setAuctionNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            auctionNick_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasAuctionNick() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public String getAuctionNick() {
            return auctionNick_;
        }
        public AuctionSendRewardBroadcast clearAuctionNick() {
            auctionNick_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }

        public AuctionSendRewardBroadcast setGuestNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            guestNick_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasGuestNick() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public String getGuestNick() {
            return guestNick_;
        }
        public AuctionSendRewardBroadcast clearGuestNick() {
            guestNick_ = "";
            bitField0_ &= ~0x00000004;
            return this;
        }

        public AuctionSendRewardBroadcast setSid(long value) {
            sid_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public boolean hasSid() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public long getSid() {
            return sid_;
        }
        public AuctionSendRewardBroadcast clearSid() {
            sid_ = 0L;
            bitField0_ &= ~0x00000008;
            return this;
        }

        public AuctionSendRewardBroadcast setSsid(long value) {
            ssid_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }
        public boolean hasSsid() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public long getSsid() {
            return ssid_;
        }
        public AuctionSendRewardBroadcast clearSsid() {
            ssid_ = 0L;
            bitField0_ &= ~0x00000010;
            return this;
        }

        /**
         * Sets bit 0x20 for field 6.
         */
        public AuctionSendRewardBroadcast setAsid(long value) {
            asid_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public boolean hasAsid() {
            return (bitField0_ & 0x00000020) != 0;
        }
        public long getAsid() {
            return asid_;
        }
        public AuctionSendRewardBroadcast clearAsid() {
            asid_ = 0L;
            bitField0_ &= ~0x00000020;
            return this;
        }

        /**
         * Sets bit 0x40, the highest bit in this class; field 7 is written last.
         */
        public AuctionSendRewardBroadcast setPicUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            picUrl_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }
        public boolean hasPicUrl() {
            return (bitField0_ & 0x00000040) != 0;
        }
        public String getPicUrl() {
            return picUrl_;
        }
        public AuctionSendRewardBroadcast clearPicUrl() {
            picUrl_ = "";
            bitField0_ &= ~0x00000040;
            return this;
        }

        public AuctionSendRewardBroadcast() {
            clear();
        }

        /**
         * Resets all seven fields to 0 or "", clears every presence bit and invalidates the cached
         * size.
         */
        public AuctionSendRewardBroadcast clear() {
            bitField0_ = 0;
            num_ = 0;
            auctionNick_ = "";
            guestNick_ = "";
            sid_ = 0L;
            ssid_ = 0L;
            asid_ = 0L;
            picUrl_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the seven fields in ascending number order, each guarded by its own bit, then the
         * base-class output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, num_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, auctionNick_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, guestNick_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt64(4, sid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeInt64(5, ssid_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeInt64(6, asid_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeString(7, picUrl_);
            }
            super.writeTo(output);
        }

        /**
         * Adds one term per present field in the same order and encodings as writeTo. Example: num
         * = 1 and picUrl "x" give 2 + (1 tag + 1 length + 1 byte) = 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, num_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, auctionNick_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, guestNick_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, sid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, ssid_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, asid_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, picUrl_);
            }
            return size;
        }

        /**
         * Reads tags until 0. Strings arrive on length-delimited tags 18, 26 and 58 (58 = 7 << 3 |
         * 2), and numbers on varint tags 8, 32, 40 and 48.
         */
        @Override
        public AuctionSendRewardBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        num_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        auctionNick_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        guestNick_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        sid_ = input.readInt64();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        ssid_ = input.readInt64();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        asid_ = input.readInt64();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Field 7 is length-delimited, so its tag is 7 × 8 + 2 = 58.
                    case 58: {
                        picUrl_ = input.readString();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    // Skips unknown fields; an end-group tag makes parseUnknownField return false
                    // and ends this message.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh instance and merges the stream into it.
         */
        public static AuctionSendRewardBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AuctionSendRewardBroadcast().mergeFrom(input);
        }

        /**
         * Parses a whole byte array through MessageNano.mergeFrom, which throws on malformed data.
         */
        public static AuctionSendRewardBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AuctionSendRewardBroadcast(), data);
        }

    }


    /**
     * Four optional fields: userNick string (1), userUid uint64 (2), sex int32 (3) and asid uint32
     * (4). Getters and has methods sit after the parse methods. mergeFrom keeps field 3 only when
     * its value is 0 or 1.
     */
    final class GiftDressChickenDinnerSuitBroadcast extends MessageNano {

        /**
         * Lazily created shared empty array for this class.
         */
        private static volatile GiftDressChickenDinnerSuitBroadcast[] _emptyArray;
        private String userNick_;
        private long userUid_;
        private int sex_;
        private int asid_;
        /**
         * Presence mask: 0x1 userNick, 0x2 userUid, 0x4 sex, 0x8 asid. It is declared after the
         * data fields, which does not matter to Java.
         */
        private int bitField0_;

        public GiftDressChickenDinnerSuitBroadcast() {
            clear();
        }

        public static GiftDressChickenDinnerSuitBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftDressChickenDinnerSuitBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws NullPointerException on null before any change; otherwise it stores the string
         * and sets bit 0x1.
         */
        public GiftDressChickenDinnerSuitBroadcast setUserNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            userNick_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public GiftDressChickenDinnerSuitBroadcast clearUserNick() {
            userNick_ = "";
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Encoded as uint64, so a negative long is sent as its unsigned bit pattern in 10 bytes
         * and reads back as the same long.
         */
        public GiftDressChickenDinnerSuitBroadcast setUserUid(long value) {
            userUid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public GiftDressChickenDinnerSuitBroadcast clearUserUid() {
            userUid_ = 0L;
            bitField0_ &= ~0x00000002;
            return this;
        }

        /**
         * Stores any int and marks it present. mergeFrom keeps only 0 and 1 for this field, so a
         * value such as 5 set here is written out but dropped when those bytes are parsed back.
         */
        public GiftDressChickenDinnerSuitBroadcast setSex(int value) {
            sex_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public GiftDressChickenDinnerSuitBroadcast clearSex() {
            sex_ = 0;
            bitField0_ &= ~0x00000004;
            return this;
        }

        /**
         * Stores an int that is encoded as uint32. A negative int takes 5 varint bytes and
         * readUInt32 returns the same bit pattern.
         */
        public GiftDressChickenDinnerSuitBroadcast setAsid(int value) {
            asid_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public GiftDressChickenDinnerSuitBroadcast clearAsid() {
            asid_ = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }

        /**
         * Restores the defaults ("" and zeros), clears all four bits and sets cachedSize to -1.
         */
        public GiftDressChickenDinnerSuitBroadcast clear() {
            bitField0_ = 0;
            userNick_ = "";
            userUid_ = 0L;
            sex_ = 0;
            asid_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits userNick, userUid, sex and asid in field order, each only when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, userNick_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, userUid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(3, sex_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, asid_);
            }
            super.writeTo(output);
        }

        /**
         * Must match writeTo. For example, sex = 1 alone costs 1 tag byte + 1 value byte = 2,
         * while sex = -1 costs 1 + 10 = 11 because int32 sign-extends.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, userNick_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, userUid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, sex_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, asid_);
            }
            return size;
        }

        /**
         * Loops over tags until 0. Putting case 0 and default first has no effect on matching,
         * because a Java switch picks the case by value, not by position.
         */
        @Override
        public GiftDressChickenDinnerSuitBroadcast mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Skips tags this class does not know; a false result from parseUnknownField ends
                // the parse.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    userNick_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    userUid_ = input.readUInt64();
                    bitField0_ |= 0x00000002;
                    break;
                }
                // Always consumes the varint first, so the stream stays aligned even when the
                // value is dropped. For example, a 2 in field 3 is read and discarded, and sex_
                // and bit 0x4 keep whatever they held before.
                case 24: {
                    int value = input.readInt32();
                    // Only the known enum values are taken; others are dropped
                    switch (value) {
                        case 0:
                        case 1: {
                            sex_ = value;
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                    break;
                }
                case 32: {
                    asid_ = input.readUInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                }
            }
        }

        /**
         * Parses a full byte array into a new instance; bad input throws
         * InvalidProtocolBufferNanoException.
         */
        public static GiftDressChickenDinnerSuitBroadcast parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftDressChickenDinnerSuitBroadcast(), data);
        }

        /**
         * Stream-based counterpart of the byte-array parseFrom, also starting from a fresh
         * instance.
         */
        public static GiftDressChickenDinnerSuitBroadcast parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GiftDressChickenDinnerSuitBroadcast().mergeFrom(input);
        }

        /**
         * Returns "" when the field is absent, never null, because clear sets the default.
         */
        public String getUserNick() {
            return userNick_;
        }

        public boolean hasUserNick() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Returns the raw 64-bit pattern; unsigned values above Long.MAX_VALUE show up negative.
         */
        public long getUserUid() {
            return userUid_;
        }

        public boolean hasUserUid() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Holds 0 or 1 after a parse, or any value previously given to setSex.
         */
        public int getSex() {
            return sex_;
        }

        public boolean hasSex() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public int getAsid() {
            return asid_;
        }

        public boolean hasAsid() {
            return (bitField0_ & 0x00000008) != 0;
        }
    }

    /**
     * Notice message with uid (uint64, field 1), issueCount (uint64, field 2) and seqId (string,
     * field 3). Its methods are the same set as in the other messages: set and clear per field,
     * clear, writeTo, computeSerializedSize, mergeFrom, two parseFrom overloads, then getters and
     * has methods.
     */
    final class IssueMagicBeanNotice extends MessageNano {

        /**
         * Shared empty array, created on first use.
         */
        private static volatile IssueMagicBeanNotice[] _emptyArray;
        private long uid_;
        private long issueCount_;
        private String seqId_;
        /**
         * Presence mask: 0x1 uid, 0x2 issueCount, 0x4 seqId.
         */
        private int bitField0_;

        public IssueMagicBeanNotice() {
            clear();
        }

        public static IssueMagicBeanNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IssueMagicBeanNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Any long is accepted; as uint64 a negative value is sent as its unsigned bit pattern in
         * 10 bytes.
         */
        public IssueMagicBeanNotice setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public IssueMagicBeanNotice clearUid() {
            uid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Marks field 2 present. A count of 0 is still written when set.
         */
        public IssueMagicBeanNotice setIssueCount(long value) {
            issueCount_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public IssueMagicBeanNotice clearIssueCount() {
            issueCount_ = 0L;
            bitField0_ &= ~0x00000002;
            return this;
        }

        /**
         * Rejects null. An empty seqId is still present and encodes as tag 26 followed by length
         * 0.
         */
        public IssueMagicBeanNotice setSeqId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            seqId_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public IssueMagicBeanNotice clearSeqId() {
            seqId_ = "";
            bitField0_ &= ~0x00000004;
            return this;
        }

        /**
         * Zeroes both counts, sets seqId to "", clears the mask and marks the size stale.
         */
        public IssueMagicBeanNotice clear() {
            bitField0_ = 0;
            uid_ = 0L;
            issueCount_ = 0L;
            seqId_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes uid, issueCount and seqId in field order when their bits are set, then calls the
         * base writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, issueCount_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, seqId_);
            }
            super.writeTo(output);
        }

        /**
         * Example: uid = 1 and issueCount = 128 give (1 + 1) + (1 + 2) = 5 bytes, since 128 needs
         * a two-byte varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, issueCount_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, seqId_);
            }
            return size;
        }

        /**
         * Reads tags 8 and 16 as uint64 and tag 26 as a string, skipping all others.
         */
        @Override
        public IssueMagicBeanNotice mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                case 16: {
                    issueCount_ = input.readUInt64();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    seqId_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                }
            }
        }

        /**
         * Parses a byte array into a new instance, throwing on malformed data.
         */
        public static IssueMagicBeanNotice parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IssueMagicBeanNotice(), data);
        }

        /**
         * Parses from a stream into a new instance.
         */
        public static IssueMagicBeanNotice parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new IssueMagicBeanNotice().mergeFrom(input);
        }

        public long getUid() {
            return uid_;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public long getIssueCount() {
            return issueCount_;
        }

        public boolean hasIssueCount() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public String getSeqId() {
            return seqId_;
        }

        public boolean hasSeqId() {
            return (bitField0_ & 0x00000004) != 0;
        }
    }

    /**
     * Six optional fields: sendNick string (1), sendUid uint64 (2), sid and ssid as uint32 held in
     * Java ints (3, 4), asid as a string (5) and channelName string (6). Here asid is
     * length-delimited text, unlike the numeric asid in other classes, so its tag is 42 and not a
     * varint tag.
     */
    final class StartGiftDressRedpacketsBroadcast extends MessageNano {

        /**
         * Lazily built shared empty array.
         */
        private static volatile StartGiftDressRedpacketsBroadcast[] _emptyArray;
        private String sendNick_;
        private long sendUid_;
        /**
         * An int sent as uint32 on field 3, unlike the long sid fields in several other classes.
         */
        private int sid_;
        private int ssid_;
        /**
         * A string on field 5, read and written with readString and writeString.
         */
        private String asid_;
        private String channelName_;
        /**
         * Presence mask: 0x1 sendNick, 0x2 sendUid, 0x4 sid, 0x8 ssid, 0x10 asid, 0x20
         * channelName.
         */
        private int bitField0_;

        public StartGiftDressRedpacketsBroadcast() {
            clear();
        }

        public static StartGiftDressRedpacketsBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartGiftDressRedpacketsBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is rejected before any change; otherwise it stores the string and sets bit 0x1.
         */
        public StartGiftDressRedpacketsBroadcast setSendNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sendNick_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public StartGiftDressRedpacketsBroadcast clearSendNick() {
            sendNick_ = "";
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Stored as a long and encoded as uint64.
         */
        public StartGiftDressRedpacketsBroadcast setSendUid(long value) {
            sendUid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public StartGiftDressRedpacketsBroadcast clearSendUid() {
            sendUid_ = 0L;
            bitField0_ &= ~0x00000002;
            return this;
        }

        /**
         * Accepts any int. As uint32, a negative value occupies 5 varint bytes and reads back
         * unchanged.
         */
        public StartGiftDressRedpacketsBroadcast setSid(int value) {
            sid_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public StartGiftDressRedpacketsBroadcast clearSid() {
            sid_ = 0;
            bitField0_ &= ~0x00000004;
            return this;
        }

        public StartGiftDressRedpacketsBroadcast setSsid(int value) {
            ssid_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public StartGiftDressRedpacketsBroadcast clearSsid() {
            ssid_ = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }

        /**
         * Takes a string because field 5 is length-delimited here; null throws
         * NullPointerException.
         */
        public StartGiftDressRedpacketsBroadcast setAsid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            asid_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public StartGiftDressRedpacketsBroadcast clearAsid() {
            asid_ = "";
            bitField0_ &= ~0x00000010;
            return this;
        }

        /**
         * Sets bit 0x20 for the last field, channelName.
         */
        public StartGiftDressRedpacketsBroadcast setChannelName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            channelName_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public StartGiftDressRedpacketsBroadcast clearChannelName() {
            channelName_ = "";
            bitField0_ &= ~0x00000020;
            return this;
        }

        /**
         * Resets the strings to "", the numbers to 0 and the mask to 0, and invalidates the cached
         * size.
         */
        public StartGiftDressRedpacketsBroadcast clear() {
            bitField0_ = 0;
            sendNick_ = "";
            sendUid_ = 0L;
            sid_ = 0;
            ssid_ = 0;
            asid_ = "";
            channelName_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the six present fields in field order, then the base-class output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, sendNick_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, sendUid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, sid_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, ssid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, asid_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeString(6, channelName_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. Example: sid = 5 and asid "ab" give (1 + 1) + (1 + 1 + 2) = 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sendNick_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, sendUid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, sid_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, ssid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, asid_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, channelName_);
            }
            return size;
        }

        /**
         * Reads length-delimited tags 10, 42 and 50 as strings and varint tags 16, 24 and 32 as
         * numbers, skipping unknown tags.
         */
        @Override
        public StartGiftDressRedpacketsBroadcast mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    sendNick_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    sendUid_ = input.readUInt64();
                    bitField0_ |= 0x00000002;
                    break;
                }
                // Tag 24 is field 3 with wire type 0; readUInt32 returns the 32-bit pattern as an
                // int.
                case 24: {
                    sid_ = input.readUInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    ssid_ = input.readUInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                // Tag 42 is 5 << 3 | 2, so asid is read as a string.
                case 42: {
                    asid_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    channelName_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static StartGiftDressRedpacketsBroadcast parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartGiftDressRedpacketsBroadcast(), data);
        }

        /**
         * Parses a stream into a new instance.
         */
        public static StartGiftDressRedpacketsBroadcast parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new StartGiftDressRedpacketsBroadcast().mergeFrom(input);
        }

        public String getSendNick() {
            return sendNick_;
        }

        public boolean hasSendNick() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public long getSendUid() {
            return sendUid_;
        }

        public boolean hasSendUid() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public int getSid() {
            return sid_;
        }

        public boolean hasSid() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public int getSsid() {
            return ssid_;
        }

        public boolean hasSsid() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public String getAsid() {
            return asid_;
        }

        public boolean hasAsid() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public String getChannelName() {
            return channelName_;
        }

        public boolean hasChannelName() {
            return (bitField0_ & 0x00000020) != 0;
        }
    }

    /**
     * Three optional fields: nick string (1), state uint32 (2) and count uint32 (3). Its mergeFrom
     * tests the tag in the while condition rather than through a switch case for 0.
     */
    public final static class ShootPlaneBroadcast extends MessageNano {
        /**
         * Shared empty array, created once under the lazy-init lock.
         */
        private static volatile ShootPlaneBroadcast[] _emptyArray;
        public static ShootPlaneBroadcast[] emptyArray() {
            if (_emptyArray == null) { 
                synchronized (InternalNano.LAZY_INIT_LOCK) { 
                    if (_emptyArray == null) { 
                        _emptyArray = new ShootPlaneBroadcast[0];
                    } 
                } 
            } 
            return _emptyArray;
        }

        /**
         * Presence mask: 0x1 nick, 0x2 state, 0x4 count.
         */
        private int bitField0_;

        private String nick_;

        private int state_;

        private int count_;

        /**
         * Checks null first, so a failing call changes nothing; otherwise it stores the nick and
         * sets bit 0x1.
         */
        public ShootPlaneBroadcast setNick(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            nick_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public ShootPlaneBroadcast clearNick() {
            nick_ = "";
            bitField0_ &= ~0x1;
            return this;
        }

        /**
         * Any int is accepted and encoded as uint32; negative values take 5 bytes.
         */
        public ShootPlaneBroadcast setState(int value) {
            state_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public ShootPlaneBroadcast clearState() {
            state_ = 0;
            bitField0_ &= ~0x2;
            return this;
        }

        /**
         * Marks count present even when it is 0.
         */
        public ShootPlaneBroadcast setCount(int value) {
            count_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public ShootPlaneBroadcast clearCount() {
            count_ = 0;
            bitField0_ &= ~0x4;
            return this;
        }

        public ShootPlaneBroadcast() {
            clear();
        }

        /**
         * Resets nick to "", state and count to 0 and the mask to 0, and marks the cached size
         * stale.
         */
        public ShootPlaneBroadcast clear() {
            bitField0_ = 0;
            nick_ = "";
            state_ = 0;
            count_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes nick, state and count in field order when set, then the base-class output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, nick_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(2, state_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeUInt32(3, count_);
            }
            super.writeTo(output);
        }

        /**
         * Example: nick "hi" and count 2 give (1 + 1 + 2) + (1 + 1) = 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, nick_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, state_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, count_);
            }
            return size;
        }

        /**
         * Dispatches tag 10 to nick and tags 16 and 24 to the two uint32 fields.
         */
        @Override
        public ShootPlaneBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            int tag;
            // Reads the next tag and stops on 0 in one step, so the return after the loop covers
            // the normal end of input or of a nested limit.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        nick_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 16: {
                        state_ = input.readUInt32();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 24: {
                        count_ = input.readUInt32();
                        bitField0_ |= 0x4;
                        break;
                    }
                    // Unknown tags are skipped; an end-group tag makes parseUnknownField return
                    // false and ends the parse.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Builds a fresh instance and merges the stream into it.
         */
        public static ShootPlaneBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ShootPlaneBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array; malformed input throws.
         */
        public static ShootPlaneBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShootPlaneBroadcast(), data);
        }

        public String getNick() {
            return nick_;
        }

        public boolean hasNick() {
            return (bitField0_ & 0x1) != 0;
        }

        public int getState() {
            return state_;
        }

        public boolean hasState() {
            return (bitField0_ & 0x2) != 0;
        }

        public int getCount() {
            return count_;
        }

        public boolean hasCount() {
            return (bitField0_ & 0x4) != 0;
        }
    }
    /**
     * Three optional scalars, sequenceId (1), broadcast (2) and type (3), plus two nested
     * messages: comboInfo (4, ComboInfo) and shootInfo (5, ShootInfo). The nested messages have no
     * presence bits; a non-null reference means present. When parsing, mergeFrom keeps type only
     * for the values 0, 1 and 2.
     */
    public static final class PropsComboBroadcast extends MessageNano {

    	/**
    	 * Shared empty array, created on first call.
    	 */
    	private static volatile PropsComboBroadcast[] _emptyArray;
        public static PropsComboBroadcast[] emptyArray() {

            if (_emptyArray == null) { 
                synchronized (InternalNano.LAZY_INIT_LOCK) { 
                    if (_emptyArray == null) { 
                        _emptyArray = new PropsComboBroadcast[0];
                    } 
                } 
            } 
            return _emptyArray;
        }
    	
        /**
         * Returns "" when absent, because clear sets that default.
         */
        public String getSequenceId() {
			return sequenceId_;
		}
        
    	/**
    	 * Rejects null, then stores the value and sets bit 0x1.
    	 */
    	public PropsComboBroadcast setSequenceId(String sequenceId) {
    		if(null == sequenceId)
                throw new NullPointerException();
    		this.sequenceId_ = sequenceId;
    		bitField0_ |= 0x1;
			return this;
		}
    	
    	/**
    	 * Resets to "" and clears only bit 0x1.
    	 */
    	public PropsComboBroadcast clearSequenceId() {
    		this.sequenceId_ = "";
    		bitField0_ &= ~0x1;
    		return this;    		
    	}
    	
    	public boolean hasSequenceId(){
    		return (bitField0_& 0x1) != 0;
    	}
    	
    	/**
    	 * Field 1, written with writeString when bit 0x1 is set.
    	 */
    	private String sequenceId_;
    	
    	public String getBroadcast() {
			return broadcast_;
		}
    	
    	
    	/**
    	 * Rejects null, then stores the text and sets bit 0x2.
    	 */
    	public PropsComboBroadcast setBroadcast(String broadcast) {
    		if(null == broadcast)
                throw new NullPointerException();
    		this.broadcast_ = broadcast;
    		bitField0_ |= 0x2;
			return this;
		}
    	
    	public PropsComboBroadcast clearBroadcast() {
    		this.broadcast_ = "";
    		bitField0_ &= ~0x2;
    		return this;    		
    	}
    	
    	public boolean hasBroadcast(){
    		return (bitField0_& 0x2) != 0;
    	}
    	
    	/**
    	 * Field 2, tracked by bit 0x2.
    	 */
    	private String broadcast_;
    	
    	public int getType() {
			return type_;
		}
    	
    	/**
    	 * Stores any int, while mergeFrom keeps only 0, 1 and 2 for field 3. A value such as 7 set
    	 * here is encoded but dropped when read back.
    	 */
    	public PropsComboBroadcast setType(int type) {
    		this.type_ = type;
    		bitField0_ |= 0x4;
			return this;
		}
    	
    	public PropsComboBroadcast clearType() {
    		this.type_ = 0;
    		bitField0_ &= ~0x4;
    		return this;    		
    	}
    	
    	public boolean hasType(){
    		return (bitField0_& 0x4) != 0;
    	}
    	
    	/**
    	 * Field 3, encoded as int32, so a negative value takes 10 bytes.
    	 */
    	private int type_;
    	
    	/**
    	 * Public nested message for field 4; it is written only when non-null. mergeFrom creates
    	 * it on the first field-4 record and merges later records into it.
    	 */
    	public ComboInfo comboInfo;
    	
    	/**
    	 * Public nested message for field 5, with the same non-null presence rule as comboInfo.
    	 */
    	public ShootInfo shootInfo;
    	
        /**
         * Presence mask for the scalars only: 0x1 sequenceId, 0x2 broadcast, 0x4 type.
         */
        private int bitField0_;

        public PropsComboBroadcast() {
            clear();
        }
        
        /**
         * Drops both nested references rather than clearing the objects, so a ComboInfo or
         * ShootInfo held elsewhere is not modified, and the next parse creates new ones.
         */
        public PropsComboBroadcast clear() {
        	bitField0_ = 0;
        	sequenceId_ = "";
        	broadcast_ = "";
        	type_ = 0;
        	comboInfo = null;
        	shootInfo = null;
        	cachedSize = -1;
        	return this;
        }
        
        /**
         * Scalars go first, then the nested messages as length-delimited records. writeMessage
         * prefixes each record with the nested message's cached size, so the outer size must be
         * computed after the last change to the nested objects, as MessageNano.toByteArray does.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, sequenceId_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(2, broadcast_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeInt32(3, type_);
            }
            // Writes comboInfo as field 4 whenever the reference is set, even if every field
            // inside it is absent; that yields tag 34 and length 0.
            if (comboInfo != null) {
            	output.writeMessage(4, comboInfo);
            }
            if (shootInfo != null) {
                output.writeMessage(5, shootInfo);
            }
            super.writeTo(output);
        }

        /**
         * computeMessageSize counts tag, length varint and nested size, and caches that nested
         * size for the following writeTo. Example: an empty shootInfo adds 1 + 1 + 0 = 2.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sequenceId_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, broadcast_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type_);
            }
            if (comboInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, comboInfo);
            }
            if (shootInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, shootInfo);
            }
            return size;
        }

        /**
         * Reads tags 10 and 18 as strings, tag 24 as a checked int32, and tags 34 and 42 as nested
         * messages.
         */
        @Override
        public PropsComboBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
        	int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                    	sequenceId_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 18: {
                    	broadcast_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                    // Reads the varint in every case, so the stream stays aligned, then keeps it
                    // only for 0, 1 or 2. For example, 3 or -1 leaves type_ and bit 0x4 as they
                    // were.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                            	type_ = value;
                                bitField0_ |= 0x4;
                                break;
                            }
                        }
                        break;
                    }
                    // Creates ComboInfo only the first time. A second field-4 record merges into
                    // the same object: its scalar overwrites, and its repeated showInfo entries
                    // are appended.
                    case 34: {
                        if (comboInfo == null) {
                        	comboInfo = new ComboInfo();
                        }
                        input.readMessage(comboInfo);
                        break;
                    }
                    // Same create-then-merge handling for shootInfo on field 5.
                    case 42: {
                        if (shootInfo == null) {
                        	shootInfo = new ShootInfo();
                        }
                        input.readMessage(shootInfo);
                        break;
                    }
                    // Skips tags this class does not know.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a stream into a new instance with both nested references null until their fields
         * appear.
         */
        public static PropsComboBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PropsComboBroadcast().mergeFrom(input);
        }

        /**
         * Parses a whole byte array into a new instance, throwing on malformed data.
         */
        public static PropsComboBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropsComboBroadcast(), data);
        }
    }
    
    /**
     * Seven optional fields: four strings, sendNick (1), sendAvatarUrl (2), compereNick (3) and
     * recvAvatarUrl (4); two uint32 ints, sid (5) and ssid (6); and the string url (7). Presence
     * bits run from 0x1 to 0x40 in that order.
     */
    public final static class GiveTravelGiftBroadcast extends MessageNano {
        /**
         * Shared empty array, built lazily.
         */
        private static volatile GiveTravelGiftBroadcast[] _emptyArray;
        public static GiveTravelGiftBroadcast[] emptyArray() {
            if (_emptyArray == null) { 
                synchronized (InternalNano.LAZY_INIT_LOCK) { 
                    if (_emptyArray == null) { 
                        _emptyArray = new GiveTravelGiftBroadcast[0];
                    } 
                } 
            } 
            return _emptyArray;
        }

        /**
         * Presence mask: 0x1 sendNick, 0x2 sendAvatarUrl, 0x4 compereNick, 0x8 recvAvatarUrl, 0x10
         * sid, 0x20 ssid, 0x40 url.
         */
        private int bitField0_;

        private String sendNick_;

        private String sendAvatarUrl_;

        private String compereNick_;

        private String recvAvatarUrl_;
        
        /**
         * An int encoded as uint32 on field 5.
         */
        private int sid_;
        
        private int ssid_;
        
        private String url_;
        
        /**
         * Rejects null before storing; otherwise it stores the name and sets bit 0x1.
         */
        public GiveTravelGiftBroadcast setSendNick(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            sendNick_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public GiveTravelGiftBroadcast clearSendNick() {
            sendNick_ = "";
            bitField0_ &= ~0x1;
            return this;
        }

        /**
         * Same null rule; it sets bit 0x2 for field 2.
         */
        public GiveTravelGiftBroadcast setSendAvatarUrl(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            sendAvatarUrl_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public GiveTravelGiftBroadcast clearSendAvatarUrl() {
            sendAvatarUrl_ = "";
            bitField0_ &= ~0x2;
            return this;
        }

        /**
         * Stores the name for field 3 and sets bit 0x4.
         */
        public GiveTravelGiftBroadcast setCompereNick(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            compereNick_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public GiveTravelGiftBroadcast clearCompereNick() {
            compereNick_ = "";
            bitField0_ &= ~0x4;
            return this;
        }

        /**
         * Stores the URL string for field 4 and sets bit 0x8.
         */
        public GiveTravelGiftBroadcast setRecvAvatarUrl(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            recvAvatarUrl_ = value;
            bitField0_ |= 0x8;
            return this;
        }

        public GiveTravelGiftBroadcast clearRecvAvatarUrl() {
            recvAvatarUrl_ = "";
            bitField0_ &= ~0x8;
            return this;
        }
        
        /**
         * Accepts any int. As uint32, negative values take 5 bytes and read back as the same int.
         */
        public GiveTravelGiftBroadcast setSid(int value) {

            sid_ = value;
            bitField0_ |= 0x10;
            return this;
        }

        public GiveTravelGiftBroadcast clearSid() {
            sid_ = 0;
            bitField0_ &= ~0x10;
            return this;
        }
        
        /**
         * Sets bit 0x20 for field 6.
         */
        public GiveTravelGiftBroadcast setSsid(int value) {

            ssid_ = value;
            bitField0_ |= 0x20;
            return this;
        }

        public GiveTravelGiftBroadcast clearSsid() {
            ssid_ = 0;
            bitField0_ &= ~0x20;
            return this;
        }
        
        /**
         * Sets bit 0x40 for the last field, url.
         */
        public GiveTravelGiftBroadcast setUrl(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            url_ = value;
            bitField0_ |= 0x40;
            return this;
        }

        public GiveTravelGiftBroadcast clearUrl() {
            url_ = "";
            bitField0_ &= ~0x40;
            return this;
        }
        
        public GiveTravelGiftBroadcast() {
            clear();
        }

        /**
         * Resets all seven fields, clears the mask and invalidates the cached size.
         */
        public GiveTravelGiftBroadcast clear() {
            bitField0_ = 0;
            sendNick_ = "";
            sendAvatarUrl_ = "";
            compereNick_ = "";
            recvAvatarUrl_ = "";
            sid_ = 0;
            ssid_ = 0;
            url_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the seven present fields in field order, then the base-class output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, sendNick_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(2, sendAvatarUrl_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeString(3, compereNick_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeString(4, recvAvatarUrl_);
            }
            if ((bitField0_ & 0x10) != 0) {
                output.writeUInt32(5, sid_);
            }
            if ((bitField0_ & 0x20) != 0) {
                output.writeUInt32(6, ssid_);
            }
            if ((bitField0_ & 0x40) != 0) {
                output.writeString(7, url_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. Example: sid = 200 alone gives 1 tag byte + 2 varint bytes = 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sendNick_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, sendAvatarUrl_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, compereNick_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, recvAvatarUrl_);
            }
            if ((bitField0_ & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, sid_);
            }
            if ((bitField0_ & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, ssid_);
            }
            if ((bitField0_ & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, url_);
            }
            return size;
        }

        /**
         * Reads length-delimited tags 10, 18, 26, 34 and 58 as strings and varint tags 40 and 48
         * as uint32.
         */
        @Override
        public GiveTravelGiftBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
        	int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        sendNick_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 18: {
                        sendAvatarUrl_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 26: {
                    	compereNick_ = input.readString();
                        bitField0_ |= 0x4;
                        break;
                    }
                    case 34: {
                    	recvAvatarUrl_ = input.readString();
                        bitField0_ |= 0x8;
                        break;
                    }
                    // Tag 40 is field 5 with wire type 0.
                    case 40: {
                    	sid_ = input.readUInt32();
                        bitField0_ |= 0x10;
                        break;
                    }
                    case 48: {
                    	ssid_ = input.readUInt32();
                        bitField0_ |= 0x20;
                        break;
                    }
                    case 58: {
                    	url_ = input.readString();
                        bitField0_ |= 0x40;
                        break;
                    }
                    // Unknown tags are skipped; an end-group tag ends the parse.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a stream into a new instance.
         */
        public static GiveTravelGiftBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GiveTravelGiftBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static GiveTravelGiftBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiveTravelGiftBroadcast(), data);
        }

        public String getSendNick() {
            return sendNick_;
        }

        public boolean hasSendNick() {
            return (bitField0_ & 0x1) != 0;
        }

        public String getSendAvatarUrl() {
            return sendAvatarUrl_;
        }

        public boolean hasSendAvatarUrl() {
            return (bitField0_ & 0x2) != 0;
        }
        
        public String getCompereNick() {
            return compereNick_;
        }

        public boolean hasCompereNick() {
            return (bitField0_ & 0x4) != 0;
        }
        
        public String getRecvAvatarUrl() {
            return recvAvatarUrl_;
        }

        public boolean hasRecvAvatarUrl() {
            return (bitField0_ & 0x8) != 0;
        }
        
        public int getSid() {
            return sid_;
        }

        public boolean hasSid() {
            return (bitField0_ & 0x10) != 0;
        }
        
        public int getSsid() {
            return ssid_;
        }

        public boolean hasSsid() {
            return (bitField0_ & 0x20) != 0;
        }
        
        public String getUrl() {
            return url_;
        }

        public boolean hasUrl() {
            return (bitField0_ & 0x40) != 0;
        }
    }

    /**
     * Nested message used as PropsComboBroadcast field 5. It has nick (1) and url (2) as strings
     * and count (3) as uint32. Its setters set the presence bit before assigning the value.
     */
    public final static class ShootInfo extends
            MessageNano
    {
        /**
         * Shared empty array for this class.
         */
        private static volatile ShootInfo[] _emptyArray;
        /**
         * Presence mask: 0x1 nick, 0x2 url, 0x4 count.
         */
        private int bitField0_;
        private String nick_;
        private String url_;
        private int count_;

        public static ShootInfo[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ShootInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string nick = 1;
        public String getNick()
        {
            return nick_;
        }

        /**
         * Throws on null before touching the mask, so the bit is set only when the assignment that
         * follows is sure to happen.
         */
        public ShootInfo setNick(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            nick_ = value;
            return this;
        }

        public boolean hasNick()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Resets to "" and drops bit 0x1; the other bits stay.
         */
        public ShootInfo clearNick()
        {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string url = 2;
        public String getUrl()
        {
            return url_;
        }

        /**
         * Same null rule; it sets bit 0x2 for field 2.
         */
        public ShootInfo setUrl(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            url_ = value;
            return this;
        }

        public boolean hasUrl()
        {
            return (bitField0_ & 0x00000002) != 0;
        }

        public ShootInfo clearUrl()
        {
            url_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional uint32 count = 3;
        public int getCount()
        {
            return count_;
        }

        /**
         * Accepts any int for the uint32 field 3.
         */
        public ShootInfo setCount(int value)
        {
            bitField0_ |= 0x00000004;
            count_ = value;
            return this;
        }

        public boolean hasCount()
        {
            return (bitField0_ & 0x00000004) != 0;
        }

        public ShootInfo clearCount()
        {
            count_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public ShootInfo()
        {
            clear();
        }

        /**
         * Restores defaults and sets cachedSize to -1. The parent's writeMessage uses the cached
         * size, so a stale value would give a wrong length prefix.
         */
        public ShootInfo clear()
        {
            bitField0_ = 0;
            nick_ = "";
            url_ = "";
            count_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Overrides MessageNano.writeTo even without the annotation, since the signature matches.
         * It writes nick, url and count in field order when set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeString(1, nick_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                output.writeString(2, url_);
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                output.writeUInt32(3, count_);
            }
            super.writeTo(output);
        }

        /**
         * Must match writeTo, because the parent's computeMessageSize uses this total as the
         * nested length. Example: url "ab" alone gives 1 + 1 + 2 = 4.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(1, nick_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, url_);
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, count_);
            }
            return size;
        }

        /**
         * Stops at tag 0, which for a nested record comes when readMessage's limit is reached.
         */
        public ShootInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                // Skips unknown fields; an end-group tag ends the parse.
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    nick_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18:
                {
                    url_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24:
                {
                    count_ = input.readUInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static ShootInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            return new ShootInfo().mergeFrom(input);
        }

        /**
         * Parses a whole byte array into a new instance.
         */
        public static ShootInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ShootInfo(), data);
        }
    }

    /**
     * Nested message used as PropsComboBroadcast field 4. It has an optional uint32 showSsid (1)
     * and a repeated ComboShowInfo showInfo (2). mergeFrom grows the showInfo array by each run of
     * consecutive field-2 records.
     */
    public final static class ComboInfo extends
            MessageNano
    {
        /**
         * Shared empty array, built lazily.
         */
        private static volatile ComboInfo[] _emptyArray;
        /**
         * Presence mask with one bit: 0x1 for showSsid. showInfo has no bit, and an empty array
         * means none.
         */
        private int bitField0_;
        private int showSsid_;
        /**
         * Public array of field-2 entries. clear sets it to the shared empty array, and writeTo
         * skips null entries in it.
         */
        public ComboShowInfo[] showInfo;

        public static ComboInfo[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ComboInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 show_ssid = 1;
        public int getShowSsid()
        {
            return showSsid_;
        }

        /**
         * Sets the bit, then stores any int.
         */
        public ComboInfo setShowSsid(int value)
        {
            bitField0_ |= 0x00000001;
            showSsid_ = value;
            return this;
        }

        public boolean hasShowSsid()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Resets showSsid to 0 and drops bit 0x1, leaving showInfo alone.
         */
        public ComboInfo clearShowSsid()
        {
            showSsid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public ComboInfo()
        {
            clear();
        }

        /**
         * Points showInfo at ComboShowInfo.emptyArray(), a shared zero-length array, so writeTo
         * sees length 0 and emits nothing. Callers replace the array rather than writing into it.
         */
        public ComboInfo clear()
        {
            bitField0_ = 0;
            showSsid_ = 0;
            showInfo = ComboShowInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes showSsid if set, then one separate field-2 record per non-null element, in array
         * order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeUInt32(1, showSsid_);
            }
            // A null or empty array emits nothing for field 2.
            if (showInfo != null && showInfo.length > 0)
            {
                for (int i = 0; i < showInfo.length; i++)
                {
                    ComboShowInfo element = showInfo[i];
                    if (element != null)
                    {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts one computeMessageSize per non-null element, matching writeTo. Example: two empty
         * entries add 2 × (1 tag + 1 length) = 4.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, showSsid_);
            }
            if (showInfo != null && showInfo.length > 0)
            {
                for (int i = 0; i < showInfo.length; i++)
                {
                    ComboShowInfo element = showInfo[i];
                    if (element != null)
                    {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Reads tag 8 as showSsid and handles tag 18 by reading a whole run of entries at once.
         */
        public ComboInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    showSsid_ = input.readUInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18:
                {
                    // getRepeatedFieldArrayLength counts how many consecutive field-2 records
                    // start at the current one, then rewinds. Example: if showInfo already has 2
                    // entries and 3 records follow, the new array has length 5 and the 3 are read
                    // into indexes 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Starts filling after the existing entries, so entries from earlier runs or
                    // earlier merges are kept in front.
                    int i = showInfo == null ? 0 : showInfo.length;
                    ComboShowInfo[] newArray = new ComboShowInfo[i + arrayLength];
                    if (i != 0)
                    {
                        System.arraycopy(showInfo, 0, newArray, 0, i);
                    }
                    // Each record except the last is followed by readTag, which takes the next
                    // tag; the counting above guarantees that tag is 18 again.
                    for (; i < newArray.length - 1; i++)
                    {
                        newArray[i] = new ComboShowInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ComboShowInfo();
                    // The tag after this final record is read by the outer loop, so it may belong
                    // to any field.
                    input.readMessage(newArray[i]);
                    // The array is swapped in only after every record has been read, so if
                    // readMessage throws partway, showInfo still holds the previous array.
                    showInfo = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a stream into a new instance that starts with an empty showInfo.
         */
        public static ComboInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            return new ComboInfo().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static ComboInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ComboInfo(), data);
        }
    }

    /**
     * Element type of ComboInfo.showInfo, with count as uint32 (1) and url as a string (2). Each
     * array element is written as its own length-delimited record.
     */
    public final static class ComboShowInfo extends
            MessageNano
    {
        /**
         * Shared empty array; ComboInfo.clear uses it as the default for showInfo.
         */
        private static volatile ComboShowInfo[] _emptyArray;
        /**
         * Presence mask: 0x1 count, 0x2 url.
         */
        private int bitField0_;
        private int count_;
        private String url_;

        public static ComboShowInfo[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ComboShowInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 count = 1;
        public int getCount()
        {
            return count_;
        }

        /**
         * Marks count present and stores any int.
         */
        public ComboShowInfo setCount(int value)
        {
            bitField0_ |= 0x00000001;
            count_ = value;
            return this;
        }

        public boolean hasCount()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        public ComboShowInfo clearCount()
        {
            count_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string url = 2;
        public String getUrl()
        {
            return url_;
        }

        /**
         * Rejects null before changing the mask; otherwise it sets bit 0x2 and stores the URL.
         */
        public ComboShowInfo setUrl(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            url_ = value;
            return this;
        }

        public boolean hasUrl()
        {
            return (bitField0_ & 0x00000002) != 0;
        }

        public ComboShowInfo clearUrl()
        {
            url_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public ComboShowInfo()
        {
            clear();
        }

        /**
         * Restores defaults and invalidates the cached size that ComboInfo's writeMessage would
         * otherwise reuse.
         */
        public ComboShowInfo clear()
        {
            bitField0_ = 0;
            count_ = 0;
            url_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes count and url in field order when set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeUInt32(1, count_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                output.writeString(2, url_);
            }
            super.writeTo(output);
        }

        /**
         * Example: count = 3 and url "a" give (1 + 1) + (1 + 1 + 1) = 5.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, count_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, url_);
            }
            return size;
        }

        /**
         * Reads tag 8 as count and tag 18 as url until the nested limit yields tag 0.
         */
        public ComboShowInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    count_ = input.readUInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18:
                {
                    url_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static ComboShowInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            return new ComboShowInfo().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static ComboShowInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ComboShowInfo(), data);
        }
    }

    /**
     * Five optional fields: context (1), nick (2) and prizeName (3) as strings, and asid (4) and
     * amount (5) as uint32 ints. Its setters set the bit before assigning, as in ShootInfo.
     */
    public final static class RedpacketsRewardBroadcast extends
            MessageNano
    {
        /**
         * Shared empty array, created on first use.
         */
        private static volatile RedpacketsRewardBroadcast[] _emptyArray;
        /**
         * Presence mask: 0x1 context, 0x2 nick, 0x4 prizeName, 0x8 asid, 0x10 amount.
         */
        private int bitField0_;
        private String context_;
        private String nick_;
        private String prizeName_;
        private int asid_;
        private int amount_;

        public static RedpacketsRewardBroadcast[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new RedpacketsRewardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string context = 1;
        public String getContext()
        {
            return context_;
        }

        /**
         * Rejects null first; otherwise it sets bit 0x1 and stores the text.
         */
        public RedpacketsRewardBroadcast setContext(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            context_ = value;
            return this;
        }

        public boolean hasContext()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        public RedpacketsRewardBroadcast clearContext()
        {
            context_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string nick = 2;
        public String getNick()
        {
            return nick_;
        }

        /**
         * Same null rule; it sets bit 0x2 for field 2.
         */
        public RedpacketsRewardBroadcast setNick(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            nick_ = value;
            return this;
        }

        public boolean hasNick()
        {
            return (bitField0_ & 0x00000002) != 0;
        }

        public RedpacketsRewardBroadcast clearNick()
        {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional string prize_name = 3;
        public String getPrizeName()
        {
            return prizeName_;
        }

        /**
         * Sets bit 0x4 for field 3 after the null check.
         */
        public RedpacketsRewardBroadcast setPrizeName(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            prizeName_ = value;
            return this;
        }

        public boolean hasPrizeName()
        {
            return (bitField0_ & 0x00000004) != 0;
        }

        public RedpacketsRewardBroadcast clearPrizeName()
        {
            prizeName_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        // optional uint32 asid = 4;
        public int getAsid()
        {
            return asid_;
        }

        /**
         * Stores any int for the uint32 field 4; negative ints encode in 5 bytes.
         */
        public RedpacketsRewardBroadcast setAsid(int value)
        {
            bitField0_ |= 0x00000008;
            asid_ = value;
            return this;
        }

        public boolean hasAsid()
        {
            return (bitField0_ & 0x00000008) != 0;
        }

        public RedpacketsRewardBroadcast clearAsid()
        {
            asid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        // optional uint32 amount = 5;
        public int getAmount()
        {
            return amount_;
        }

        /**
         * Sets bit 0x10 for field 5, the last one written.
         */
        public RedpacketsRewardBroadcast setAmount(int value)
        {
            bitField0_ |= 0x00000010;
            amount_ = value;
            return this;
        }

        public boolean hasAmount()
        {
            return (bitField0_ & 0x00000010) != 0;
        }

        public RedpacketsRewardBroadcast clearAmount()
        {
            amount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        public RedpacketsRewardBroadcast()
        {
            clear();
        }

        /**
         * Resets the three strings to "", both ints to 0 and the mask to 0, and marks the size
         * stale.
         */
        public RedpacketsRewardBroadcast clear()
        {
            bitField0_ = 0;
            context_ = "";
            nick_ = "";
            prizeName_ = "";
            asid_ = 0;
            amount_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the present fields in order 1 to 5, then the base-class output.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeString(1, context_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                output.writeString(2, nick_);
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                output.writeString(3, prizeName_);
            }
            if ((bitField0_ & 0x00000008) != 0)
            {
                output.writeUInt32(4, asid_);
            }
            if ((bitField0_ & 0x00000010) != 0)
            {
                output.writeUInt32(5, amount_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. Example: amount = 1000 alone gives 1 tag byte + 2 varint bytes = 3.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(1, context_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(3, prizeName_);
            }
            if ((bitField0_ & 0x00000008) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, asid_);
            }
            if ((bitField0_ & 0x00000010) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, amount_);
            }
            return size;
        }

        /**
         * Reads tags 10, 18 and 26 as strings and tags 32 and 40 as uint32, skipping others.
         */
        public RedpacketsRewardBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    context_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18:
                {
                    nick_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26:
                {
                    prizeName_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32:
                {
                    asid_ = input.readUInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 40:
                {
                    amount_ = input.readUInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static RedpacketsRewardBroadcast parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            return new RedpacketsRewardBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static RedpacketsRewardBroadcast parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new RedpacketsRewardBroadcast(), data);
        }
    }

    /**
     * Message with a single optional string, nick (1). With nick unset it encodes to nothing
     * beyond whatever the base class adds.
     */
    public final static class GetBlackCardBroadcast extends
            MessageNano
    {
        /**
         * Shared empty array for this class.
         */
        private static volatile GetBlackCardBroadcast[] _emptyArray;
        /**
         * Presence mask with one bit, 0x1, for nick.
         */
        private int bitField0_;
        private String nick_;

        public static GetBlackCardBroadcast[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new GetBlackCardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string nick = 1;
        public String getNick()
        {
            return nick_;
        }

        /**
         * Rejects null; any other string, including "", becomes present.
         */
        public GetBlackCardBroadcast setNick(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            nick_ = value;
            return this;
        }

        public boolean hasNick()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        public GetBlackCardBroadcast clearNick()
        {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public GetBlackCardBroadcast()
        {
            clear();
        }

        /**
         * Sets nick to "", clears the bit and invalidates the cached size.
         */
        public GetBlackCardBroadcast clear()
        {
            bitField0_ = 0;
            nick_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 only when bit 0x1 is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeString(1, nick_);
            }
            super.writeTo(output);
        }

        /**
         * Example: nick "abc" gives 1 tag byte + 1 length byte + 3 bytes = 5; an unset nick
         * contributes 0.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(1, nick_);
            }
            return size;
        }

        /**
         * Reads tag 10 as nick and skips everything else until tag 0.
         */
        public GetBlackCardBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    nick_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static GetBlackCardBroadcast parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            return new GetBlackCardBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static GetBlackCardBroadcast parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetBlackCardBroadcast(), data);
        }
    }

    /**
     * Five optional fields: asid as uint64 (1), nick, prizeName and context as strings (2 to 4),
     * and noticeType as uint32 (5). Each field's declaration sits next to its setter and clear
     * method; the getters and has methods follow the parse methods.
     */
    public static final class HatkingRewardBroadcast extends
    MessageNano {
		/**
		 * Shared empty array for this class.
		 */
		private static volatile HatkingRewardBroadcast[] _emptyArray;
		/**
		 * Presence mask: 0x1 asid, 0x2 nick, 0x4 prizeName, 0x8 context, 0x10 noticeType.
		 */
		private int bitField0_;

		public static HatkingRewardBroadcast[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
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

		/**
		 * Stores any long; as uint64, a negative value is its unsigned bit pattern in 10 bytes.
		 */
		public HatkingRewardBroadcast setAsid(long value) {
			asid_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}

		public HatkingRewardBroadcast clearAsid() {
			asid_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}

		// optional string nick = 2;
		private java.lang.String nick_;

		/**
		 * Rejects null before any change, then sets bit 0x2.
		 */
		public HatkingRewardBroadcast setNick(String value) {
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

		/**
		 * Same null rule for field 3, with bit 0x4.
		 */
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

		/**
		 * Same null rule for field 4, with bit 0x8.
		 */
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

		/**
		 * Marks noticeType present for any int, 0 included.
		 */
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

		public HatkingRewardBroadcast() {
			clear();
		}

		/**
		 * Restores every default, clears the mask and sets cachedSize to -1.
		 */
		public HatkingRewardBroadcast clear() {
			bitField0_ = 0;
			asid_ = 0L;
			nick_ = "";
			prizeName_ = "";
			context_ = "";
			noticeType_ = 0;
			cachedSize = -1;
			return this;
		}

		/**
		 * Writes the present fields in order 1 to 5, then the base-class output.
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

		/**
		 * Mirrors writeTo. Example: asid = 1 and context "ok" give (1 + 1) + (1 + 1 + 2) = 6.
		 */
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
		 * Reads tag 8 as uint64, tags 18, 26 and 34 as strings and tag 40 as uint32.
		 */
		@Override
		public HatkingRewardBroadcast mergeFrom(CodedInputByteBufferNano input)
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
				case 40: {
					noticeType_ = input.readUInt32();
					bitField0_ |= 0x00000010;
					break;
				}
				}
			}
		}

		/**
		 * Parses a stream into a new instance.
		 */
		public static HatkingRewardBroadcast parseFrom(
        			CodedInputByteBufferNano input) throws java.io.IOException {
			return new HatkingRewardBroadcast().mergeFrom(input);
		}

		/**
		 * Parses a whole byte array, throwing on malformed data.
		 */
		public static HatkingRewardBroadcast parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new HatkingRewardBroadcast(), data);
		}

		/**
		 * Returns the raw 64-bit value, or 0 when absent.
		 */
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
		 * Tells an absent asid from one set to 0.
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
     * Notice message with uid as uint64 (1) and nick as a string (2).
     */
    public static final class BuyTheFirstPackNotice extends
	MessageNano {
		/**
		 * Shared empty array, built lazily.
		 */
		private static volatile BuyTheFirstPackNotice[] _emptyArray;
		/**
		 * Presence mask: 0x1 uid, 0x2 nick.
		 */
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

		/**
		 * Stores any long and sets bit 0x1.
		 */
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

		/**
		 * Rejects null; otherwise it sets bit 0x2.
		 */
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

		/**
		 * Resets both fields and the mask and invalidates the cached size.
		 */
		public BuyTheFirstPackNotice clear() {
			bitField0_ = 0;
			uid_ = 0L;
			nick_ = "";
			cachedSize = -1;
			return this;
		}

		/**
		 * Writes uid then nick, each only when present.
		 */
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
		 * Presence, not value, decides what is counted. uid = 1 plus a nick set to "" gives (1 +
		 * 1) + (1 tag + 1 zero length) = 4, while leaving nick unset gives 2.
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
		 * Reads tag 8 as uid and tag 18 as nick until tag 0.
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

		/**
		 * Parses a stream into a new instance.
		 */
		public static BuyTheFirstPackNotice parseFrom(
		CodedInputByteBufferNano input) throws java.io.IOException {
			return new BuyTheFirstPackNotice().mergeFrom(input);
		}

		/**
		 * Parses a complete byte array into a new instance.
		 */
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
     * Five optional fields: uid as uint64 (1), nick as a string (2), level as uint32 (3),
     * subchannel as uint64 (4) and dead as uint32 (5).
     */
    public static final class CourtWarBroadcast extends
    MessageNano {
		/**
		 * Shared empty array for this class.
		 */
		private static volatile CourtWarBroadcast[] _emptyArray;
		/**
		 * Presence mask: 0x1 uid, 0x2 nick, 0x4 level, 0x8 subchannel, 0x10 dead.
		 */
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

		/**
		 * Stores any long; it is encoded as uint64.
		 */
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

		/**
		 * Rejects null before changing the mask.
		 */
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

		/**
		 * Stores any int for the uint32 field 3.
		 */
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

		/**
		 * Stores any long for the uint64 field 4 and sets bit 0x8.
		 */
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

		/**
		 * Marks dead present, 0 included, and sets bit 0x10.
		 */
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

		/**
		 * Restores defaults for all five fields, clears the mask and marks the size stale.
		 */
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

		/**
		 * Writes the present fields in order 1 to 5, then the base-class output.
		 */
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
		 * Example: level = 1 and dead = 0, both set, give (1 + 1) + (1 + 1) = 4.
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
		 * Reads varint tags 8, 24, 32 and 40 and string tag 18, skipping others.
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

		/**
		 * Parses a stream into a new instance.
		 */
		public static CourtWarBroadcast parseFrom(CodedInputByteBufferNano input)
		throws java.io.IOException {
			return new CourtWarBroadcast().mergeFrom(input);
		}

		/**
		 * Parses a complete byte array into a new instance.
		 */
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
     * Message with a single optional uid encoded as int64 (1).
     */
    public static final class HourHatKingBroadcast extends
	MessageNano {
		/**
		 * Shared empty array, created once.
		 */
		private static volatile HourHatKingBroadcast[] _emptyArray;
		/**
		 * Presence mask with one bit, 0x1, for uid.
		 */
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

		/**
		 * Stores any long. As int64, a negative uid becomes a 10-byte varint.
		 */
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

		/**
		 * Zeroes uid, clears the bit and sets cachedSize to -1.
		 */
		public HourHatKingBroadcast clear() {
			bitField0_ = 0;
			uid_ = 0L;
			cachedSize = -1;
			return this;
		}

		/**
		 * Writes field 1 only when bit 0x1 is set.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
		throws java.io.IOException {
			if ((bitField0_ & 0x00000001) != 0) {
				output.writeInt64(1, uid_);
			}
			super.writeTo(output);
		}

		/**
		 * Example: uid = 1 gives 1 + 1 = 2 bytes; uid = -1 gives 1 + 10 = 11.
		 */
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if ((bitField0_ & 0x00000001) != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, uid_);
			}
			return size;
		}

		/**
		 * Reads tag 8 as int64 and skips any other tag.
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

		/**
		 * Parses a stream into a new instance.
		 */
		public static HourHatKingBroadcast parseFrom(
		CodedInputByteBufferNano input) throws java.io.IOException {
			return new HourHatKingBroadcast().mergeFrom(input);
		}

		/**
		 * Parses a complete byte array into a new instance.
		 */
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
     * Two optional fields: uid as int64 (1) and ifCydemexCard as bool (2).
     */
    public static final class CydeMexSeatBroadcast extends
	MessageNano {
		/**
		 * Shared empty array for this class.
		 */
		private static volatile CydeMexSeatBroadcast[] _emptyArray;
		/**
		 * Presence mask: 0x1 uid, 0x2 ifCydemexCard.
		 */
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

		/**
		 * Stores any long; negative values take 10 bytes as int64.
		 */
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

		/**
		 * Marks the flag present even for false, so false is still written as tag 16 and a zero
		 * byte, unlike a flag that was never set.
		 */
		public CydeMexSeatBroadcast setIfCydemexCard(boolean value) {
			ifCydemexCard_ = value;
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

		/**
		 * Resets uid to 0 and the flag to false, clears the mask and marks the size stale.
		 */
		public CydeMexSeatBroadcast clear() {
			bitField0_ = 0;
			uid_ = 0L;
			ifCydemexCard_ = false;
			cachedSize = -1;
			return this;
		}

		/**
		 * Writes uid then the flag, each when present.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
		throws java.io.IOException {
			if ((bitField0_ & 0x00000001) != 0) {
				output.writeInt64(1, uid_);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				output.writeBool(2, ifCydemexCard_);
			}
			super.writeTo(output);
		}

		/**
		 * A bool always takes one value byte, so a present flag adds exactly 2 with its tag.
		 */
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
		 * Reads tag 8 as int64 and tag 16 as bool; readBool treats any nonzero varint as true.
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

		/**
		 * Parses a stream into a new instance.
		 */
		public static CydeMexSeatBroadcast parseFrom(
		CodedInputByteBufferNano input) throws java.io.IOException {
			return new CydeMexSeatBroadcast().mergeFrom(input);
		}

		/**
		 * Parses a complete byte array into a new instance.
		 */
		public static CydeMexSeatBroadcast parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new CydeMexSeatBroadcast(), data);
		}

		public long getUid() {
			return uid_;
		}

		/**
		 * Returns false when absent; hasIfCydemexCard tells that apart from an explicit false.
		 */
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

    /**
     * Two optional strings: callbackInfo (1, bit 0x1) and yylivecallback (2, bit 0x2). It is a
     * plain final class here, and public static because it is an interface member.
     */
    final class AppToWebBroadcast extends MessageNano {
        /**
         * Shared empty array for this class.
         */
        private static volatile AppToWebBroadcast[] _emptyArray;
        /**
         * Field 1, present when bit 0x1 is set.
         */
        private String callbackInfo_;

        public static AppToWebBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppToWebBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence mask: 0x1 callbackInfo, 0x2 yylivecallback.
         */
        private int bitField0_;
        private String yylivecallback_;

        /**
         * Rejects null before any assignment, then sets bit 0x1.
         */
        public AppToWebBroadcast setCallbackInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            callbackInfo_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        public AppToWebBroadcast clearCallbackInfo() {
            callbackInfo_ = "";
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        /**
         * Same null rule for field 2, with bit 0x2.
         */
        public AppToWebBroadcast setYylivecallback(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            yylivecallback_ = value;
            bitField0_ |= 0x0002;
            return this;
        }

        public AppToWebBroadcast clearYylivecallback() {
            yylivecallback_ = "";
            bitField0_ = (bitField0_ & ~0x0002);
            return this;
        }

        public AppToWebBroadcast() {
            clear();
        }

        /**
         * Sets both strings to "", clears the mask and invalidates the cached size.
         */
        public AppToWebBroadcast clear() {
            bitField0_ = 0;
            callbackInfo_ = "";
            yylivecallback_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each string only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeString(1, this.callbackInfo_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeString(2, this.yylivecallback_);
            }
            super.writeTo(output);
        }

        /**
         * Example: callbackInfo "abcd" alone gives 1 + 1 + 4 = 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.callbackInfo_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.yylivecallback_);
            }
            return size;
        }

        /**
         * Reads tags 10 and 18 as strings until tag 0.
         */
        @Override
        public AppToWebBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        callbackInfo_ = input.readString();
                        bitField0_ |= 0x0001;
                        break;
                    }
                    case 18: {
                        yylivecallback_ = input.readString();
                        bitField0_ |= 0x0002;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static AppToWebBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AppToWebBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static AppToWebBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppToWebBroadcast(), data);
        }

        public String getCallbackInfo() {
            return callbackInfo_;
        }

        public String getYylivecallback() {
            return yylivecallback_;
        }

        public boolean hasCallbackInfo() {
            return (bitField0_ & 0x0001) != 0;
        }

        public boolean hasYylivecallback() {
            return (bitField0_ & 0x0002) != 0;
        }
    }

    /**
     * Message with a single optional string, context (1).
     */
    final class ActivityGuardBroadcast extends MessageNano {
        /**
         * Shared empty array for this class.
         */
        private static volatile ActivityGuardBroadcast[] _emptyArray;
        private String context_;

        public static ActivityGuardBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityGuardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence mask with one bit, 0x1, for context.
         */
        private int bitField0_;

        /**
         * Rejects null; an empty string is accepted and marked present.
         */
        public ActivityGuardBroadcast setContext(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        public ActivityGuardBroadcast clearContext() {
            context_ = "";
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        public ActivityGuardBroadcast() {
            clear();
        }

        /**
         * Resets context to "", clears the bit and sets cachedSize to -1.
         */
        public ActivityGuardBroadcast clear() {
            bitField0_ = 0;
            context_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 only when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeString(1, this.context_);
            }
            super.writeTo(output);
        }

        /**
         * Example: context "hello" gives 1 + 1 + 5 = 7.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.context_);
            }
            return size;
        }

        /**
         * Reads tag 10 as context and skips other tags.
         */
        @Override
        public ActivityGuardBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        context_ = input.readString();
                        bitField0_ |= 0x0001;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static ActivityGuardBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ActivityGuardBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static ActivityGuardBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActivityGuardBroadcast(), data);
        }

        public String getContext() {
            return context_;
        }

        public boolean hasContext() {
            return (bitField0_ & 0x0001) != 0;
        }
    }

    /**
     * Two optional fields: crazyType as uint32 (1) and context as a string (2). Bits follow field
     * numbers, not declaration order: crazyType is 0x1 and context is 0x2.
     */
    final class LotteryCrazyModeBroadcast extends MessageNano {
        /**
         * Shared empty array for this class.
         */
        private static volatile LotteryCrazyModeBroadcast[] _emptyArray;
        /**
         * Declared first, but this is field 2 with presence bit 0x2.
         */
        private String context_;

        public static LotteryCrazyModeBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LotteryCrazyModeBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, bit 0x1, encoded as uint32.
         */
        private int crazyType_;
        private int bitField0_;

        /**
         * Stores any int; negative values take 5 bytes as uint32.
         */
        public LotteryCrazyModeBroadcast setCrazyType(int value) {
            crazyType_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        public LotteryCrazyModeBroadcast clearCrazyType() {
            crazyType_ = 0;
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        /**
         * Rejects null before setting bit 0x2.
         */
        public LotteryCrazyModeBroadcast setContext(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            bitField0_ |= 0x0002;
            return this;
        }

        public LotteryCrazyModeBroadcast clearContext() {
            context_ = "";
            bitField0_ = (bitField0_ & ~0x0002);
            return this;
        }

        public LotteryCrazyModeBroadcast() {
            clear();
        }

        /**
         * Resets both fields, clears the mask and marks the size stale.
         */
        public LotteryCrazyModeBroadcast clear() {
            bitField0_ = 0;
            crazyType_ = 0;
            context_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes crazyType then context, each when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeUInt32(1, this.crazyType_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeString(2, this.context_);
            }
            super.writeTo(output);
        }

        /**
         * Example: crazyType = 2 and context "x" give (1 + 1) + (1 + 1 + 1) = 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, this.crazyType_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.context_);
            }
            return size;
        }

        /**
         * Reads tag 8 as uint32 and tag 18 as a string.
         */
        @Override
        public LotteryCrazyModeBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        crazyType_ = input.readUInt32();
                        bitField0_ |= 0x0001;
                        break;
                    }
                    case 18: {
                        context_ = input.readString();
                        bitField0_ |= 0x0002;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static LotteryCrazyModeBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LotteryCrazyModeBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static LotteryCrazyModeBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LotteryCrazyModeBroadcast(), data);
        }

        public String getContext() {
            return context_;
        }

        public int getCrazyType() {
            return crazyType_;
        }

        /**
         * Tests bit 0x2, the bit that belongs to context here.
         */
        public boolean hasContext() {
            return (bitField0_ & 0x0002) != 0;
        }

        public boolean hasCrazyType() {
            return (bitField0_ & 0x0001) != 0;
        }
    }

    /**
     * Seven optional fields: asid as uint64 (1), nick, value, prizeName and context as strings (2
     * to 5), and showType and platform as uint32 (6, 7). The field declarations are split around
     * emptyArray, and the getters and has methods are listed alphabetically rather than by bit.
     */
    final class LotteryRewardBroadcast extends MessageNano {
        /**
         * Shared empty array for this class.
         */
        private static volatile LotteryRewardBroadcast[] _emptyArray;
        private String prizeName_;
        /**
         * Field 1, bit 0x1, encoded as uint64.
         */
        private long asid_;
        /**
         * Field 7, bit 0x40, encoded as uint32.
         */
        private int platform_;

        public static LotteryRewardBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LotteryRewardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        private String context_;
        /**
         * Presence mask: 0x1 asid, 0x2 nick, 0x4 value, 0x8 prizeName, 0x10 context, 0x20
         * showType, 0x40 platform.
         */
        private int bitField0_;
        private String nick_;
        private String value_;
        private int showType_;

        /**
         * Stores any long and sets bit 0x1.
         */
        public LotteryRewardBroadcast setAsid(long value) {
            asid_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        public LotteryRewardBroadcast clearAsid() {
            asid_ = 0L;
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        /**
         * Rejects null before setting bit 0x2.
         */
        public LotteryRewardBroadcast setNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            nick_ = value;
            bitField0_ |= 0x0002;
            return this;
        }

        public LotteryRewardBroadcast clearNick() {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x0002);
            return this;
        }

        /**
         * Stores the text for field 3 and sets bit 0x4; null throws.
         */
        public LotteryRewardBroadcast setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            value_ = value;
            bitField0_ |= 0x0004;
            return this;
        }

        public LotteryRewardBroadcast clearValue() {
            value_ = "";
            bitField0_ = (bitField0_ & ~0x0004);
            return this;
        }

        /**
         * Stores the text for field 4 and sets bit 0x8.
         */
        public LotteryRewardBroadcast setPrizeName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            prizeName_ = value;
            bitField0_ |= 0x0008;
            return this;
        }

        public LotteryRewardBroadcast clearPrizeName() {
            prizeName_ = "";
            bitField0_ = (bitField0_ & ~0x0008);
            return this;
        }

        /**
         * Stores the text for field 5 and sets bit 0x10.
         */
        public LotteryRewardBroadcast setContext(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            bitField0_ |= 0x0010;
            return this;
        }

        public LotteryRewardBroadcast clearContext() {
            context_ = "";
            bitField0_ = (bitField0_ & ~0x0010);
            return this;
        }

        /**
         * Stores any int for the uint32 field 6.
         */
        public LotteryRewardBroadcast setShowType(int value) {
            showType_ = value;
            bitField0_ |= 0x0020;
            return this;
        }

        public LotteryRewardBroadcast clearShowType() {
            showType_ = 0;
            bitField0_ = (bitField0_ & ~0x0020);
            return this;
        }

        /**
         * Stores any int for the uint32 field 7 and sets the highest bit, 0x40.
         */
        public LotteryRewardBroadcast setPlatform(int value) {
            platform_ = value;
            bitField0_ |= 0x0040;
            return this;
        }

        public LotteryRewardBroadcast clearPlatform() {
            platform_ = 0;
            bitField0_ = (bitField0_ & ~0x0040);
            return this;
        }

        public LotteryRewardBroadcast() {
            clear();
        }

        /**
         * Restores defaults for all seven fields, clears the mask and marks the size stale.
         */
        public LotteryRewardBroadcast clear() {
            bitField0_ = 0;
            asid_ = 0L;
            nick_ = "";
            value_ = "";
            prizeName_ = "";
            context_ = "";
            showType_ = 0;
            platform_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the present fields in order 1 to 7, then the base-class output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeUInt64(1, this.asid_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeString(2, this.nick_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                output.writeString(3, this.value_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                output.writeString(4, this.prizeName_);
            }
            if ((bitField0_ & 0x0010) != 0) {
                output.writeString(5, this.context_);
            }
            if ((bitField0_ & 0x0020) != 0) {
                output.writeUInt32(6, this.showType_);
            }
            if ((bitField0_ & 0x0040) != 0) {
                output.writeUInt32(7, this.platform_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. Example: showType = 1 and platform = 2 give (1 + 1) + (1 + 1) = 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.asid_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.nick_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.value_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.prizeName_);
            }
            if ((bitField0_ & 0x0010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.context_);
            }
            if ((bitField0_ & 0x0020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, this.showType_);
            }
            if ((bitField0_ & 0x0040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(7, this.platform_);
            }
            return size;
        }

        /**
         * Reads varint tags 8, 48 and 56 and string tags 18, 26, 34 and 42.
         */
        @Override
        public LotteryRewardBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        asid_ = input.readUInt64();
                        bitField0_ |= 0x0001;
                        break;
                    }
                    case 18: {
                        nick_ = input.readString();
                        bitField0_ |= 0x0002;
                        break;
                    }
                    case 26: {
                        value_ = input.readString();
                        bitField0_ |= 0x0004;
                        break;
                    }
                    case 34: {
                        prizeName_ = input.readString();
                        bitField0_ |= 0x0008;
                        break;
                    }
                    case 42: {
                        context_ = input.readString();
                        bitField0_ |= 0x0010;
                        break;
                    }
                    case 48: {
                        showType_ = input.readUInt32();
                        bitField0_ |= 0x0020;
                        break;
                    }
                    case 56: {
                        platform_ = input.readUInt32();
                        bitField0_ |= 0x0040;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static LotteryRewardBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LotteryRewardBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static LotteryRewardBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LotteryRewardBroadcast(), data);
        }

        public long getAsid() {
            return asid_;
        }

        public String getContext() {
            return context_;
        }

        public String getNick() {
            return nick_;
        }

        public int getPlatform() {
            return platform_;
        }

        public String getPrizeName() {
            return prizeName_;
        }

        public int getShowType() {
            return showType_;
        }

        public String getValue() {
            return value_;
        }

        /**
         * The has methods test bits from 0x1 to 0x40 in alphabetical order of name; each bit still
         * matches the field order given above.
         */
        public boolean hasAsid() {
            return (bitField0_ & 0x0001) != 0;
        }

        public boolean hasContext() {
            return (bitField0_ & 0x0010) != 0;
        }

        public boolean hasNick() {
            return (bitField0_ & 0x0002) != 0;
        }

        public boolean hasPlatform() {
            return (bitField0_ & 0x0040) != 0;
        }

        public boolean hasPrizeName() {
            return (bitField0_ & 0x0008) != 0;
        }

        public boolean hasShowType() {
            return (bitField0_ & 0x0020) != 0;
        }

        public boolean hasValue() {
            return (bitField0_ & 0x0004) != 0;
        }
    }

    /**
     * Has an optional string url (1) and a repeated SVGAData data (2). The repeated field is read
     * one run of consecutive records at a time, and its array starts as SVGAData's shared empty
     * array.
     */
    final class PropsAppServiceBroadcast extends MessageNano {
        /**
         * Shared empty array for this class.
         */
        private static volatile PropsAppServiceBroadcast[] _emptyArray;
        /**
         * Public array of field-2 entries. writeTo skips null entries, and mergeFrom appends after
         * the existing ones.
         */
        public SVGAData[] data;

        public static PropsAppServiceBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropsAppServiceBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence mask with one bit, 0x1, for url; data is present when it has non-null entries.
         */
        private int bitField0_;
        private String url_;

        /**
         * Rejects null, then stores the URL and sets bit 0x1.
         */
        public PropsAppServiceBroadcast setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            url_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        public PropsAppServiceBroadcast clearUrl() {
            url_ = "";
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        public PropsAppServiceBroadcast() {
            clear();
        }

        /**
         * Points data at SVGAData.emptyArray(), a shared zero-length array, so a cleared message
         * writes no field-2 records.
         */
        public PropsAppServiceBroadcast clear() {
            bitField0_ = 0;
            url_ = "";
            data = SVGAData.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes url if set, then each non-null element of data as its own field-2 record, in
         * array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeString(1, this.url_);
            }
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    SVGAData element = this.data[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts each non-null element with computeMessageSize, matching writeTo; null entries
         * count nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.url_);
            }
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    SVGAData element = this.data[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Reads tag 10 as url and tag 18 as the start of a run of SVGAData records.
         */
        @Override
        public PropsAppServiceBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        url_ = input.readString();
                        bitField0_ |= 0x0001;
                        break;
                    }
                    case 18: {
                        // Counts the run of consecutive field-2 records starting here, then
                        // rewinds. Example: data empty and one record gives an array of length 1;
                        // the loop below is skipped and the final read fills index 0.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = data == null ? 0 : data.length;
                        SVGAData[] newArray = new SVGAData[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(data, 0, newArray, 0, i);
                        }
                        // Reads every record but the last, each followed by readTag to take the
                        // next tag, which the count guarantees is 18 again.
                        while (i < newArray.length - 1) {
                            newArray[i] = new SVGAData();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The final record is read without taking the next tag, which is left for
                        // the outer loop.
                        newArray[i] = new SVGAData();
                        input.readMessage(newArray[i]);
                        // Swaps in the new array only after all reads succeed; if one throws, data
                        // keeps its earlier contents.
                        data = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a stream into a new instance that starts with an empty data array.
         */
        public static PropsAppServiceBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PropsAppServiceBroadcast().mergeFrom(input);
        }

        /**
         * Inside this static method, data names the byte-array parameter; there is no instance, so
         * it cannot refer to the field of the same name.
         */
        public static PropsAppServiceBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropsAppServiceBroadcast(), data);
        }

        public String getUrl() {
            return url_;
        }

        public boolean hasUrl() {
            return (bitField0_ & 0x0001) != 0;
        }
    }

    /**
     * Element type of PropsAppServiceBroadcast.data, with five optional fields: key (1), value (2)
     * and color (4) as strings, valueType as sint64 (3) and fontSize as sint32 (5). Its masks are
     * written in decimal, and clearing uses negative constants.
     */
    public static final class SVGAData extends MessageNano {
        /**
         * Shared empty array; PropsAppServiceBroadcast.clear uses it as the default for data.
         */
        private static volatile SVGAData[] _emptyArray;
        /**
         * Presence mask: 1 key, 2 value, 4 valueType, 8 color, 16 fontSize.
         */
        private int bitField0_;
        private String color_;
        private int fontSize_;
        private String key_;
        /**
         * Field 3, encoded with zigzag sint64, so small negative numbers stay short.
         */
        private long valueType_;
        private String value_;

        public static SVGAData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SVGAData[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Rejects null, then stores key and sets bit 1.
         */
        public SVGAData setKey(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.key_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * AND with -2 is AND with ~1 in two's complement, so only bit 1 is cleared.
         */
        public SVGAData clearKey() {
            this.key_ = "";
            this.bitField0_ = this.bitField0_ & -2;
            return this;
        }

        /**
         * Stores value and sets bit 2; null throws first.
         */
        public SVGAData setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.value_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        /**
         * AND with -3, which is ~2, clears only bit 2.
         */
        public SVGAData clearValue() {
            this.value_ = "";
            this.bitField0_ = this.bitField0_ & -3;
            return this;
        }

        /**
         * Any long is accepted; zigzag makes -1 encode as 1 and 1 as 2, each a single byte.
         */
        public SVGAData setValueType(long value) {
            this.valueType_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * AND with -5, which is ~4, clears only bit 4.
         */
        public SVGAData clearValueType() {
            this.valueType_ = 0;
            this.bitField0_ = this.bitField0_ & -5;
            return this;
        }

        /**
         * Rejects null, then stores color and sets bit 8.
         */
        public SVGAData setColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.color_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        /**
         * AND with -9, which is ~8, clears only bit 8.
         */
        public SVGAData clearColor() {
            this.color_ = "";
            this.bitField0_ = this.bitField0_ & -9;
            return this;
        }

        /**
         * Any int is accepted; zigzag sint32 turns -2 into 3 before varint encoding.
         */
        public SVGAData setFontSize(int value) {
            this.fontSize_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        /**
         * AND with -17, which is ~16, clears only bit 16.
         */
        public SVGAData clearFontSize() {
            this.fontSize_ = 0;
            this.bitField0_ = this.bitField0_ & -17;
            return this;
        }

        public SVGAData() {
            clear();
        }

        /**
         * Resets all five fields, clears the mask and sets cachedSize to -1, which the parent's
         * writeMessage relies on.
         */
        public SVGAData clear() {
            this.bitField0_ = 0;
            this.key_ = "";
            this.value_ = "";
            this.valueType_ = 0;
            this.color_ = "";
            this.fontSize_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the present fields in order 1 to 5, using zigzag for valueType and fontSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.key_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.value_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // writeSInt64 zigzag-encodes, so valueType -1 is sent as the single byte 1.
                output.writeSInt64(3, this.valueType_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.color_);
            }
            if ((this.bitField0_ & 16) != 0) {
                // writeSInt32 zigzag-encodes, so fontSize 1 becomes 2 and -1 becomes 1.
                output.writeSInt32(5, this.fontSize_);
            }
            super.writeTo(output);
        }

        /**
         * Must equal what writeTo emits, because the parent's length prefix is taken from it.
         * Example: key "k" and fontSize -1 give (1 + 1 + 1) + (1 + 1) = 5.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(3, this.valueType_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.color_);
            }
            if ((this.bitField0_ & 16) != 0) {
                // Returning here gives the same total as adding to size and falling through to the
                // final return.
                return size + CodedOutputByteBufferNano.computeSInt32Size(5, this.fontSize_);
            }
            return size;
        }

        /**
         * An if-else chain stands in for a switch: tag 10 key, 18 value, 24 valueType, 34 color,
         * 40 fontSize, and anything else is skipped.
         */
        public SVGAData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each not-equal test passes the tag on to the next check; only unmatched tags
                // reach parseUnknownField.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // readSInt32 undoes the zigzag, so byte 1 reads back as -1.
                                    this.fontSize_ = input.readSInt32();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.color_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            // readSInt64 undoes the zigzag for field 3.
                            this.valueType_ = input.readSInt64();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.value_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.key_ = input.readString();
                    this.bitField0_ |= 1;
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static SVGAData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SVGAData().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static SVGAData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SVGAData(), data);
        }

        public String getColor() {
            return this.color_;
        }

        public int getFontSize() {
            return this.fontSize_;
        }

        public String getKey() {
            return this.key_;
        }

        public String getValue() {
            return this.value_;
        }

        public long getValueType() {
            return this.valueType_;
        }

        public boolean hasColor() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasFontSize() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasKey() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasValue() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasValueType() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    /**
     * Six optional scalars, sendUid, recvUid and asid as uint64 (1 to 3) and sendNick, recvNick
     * and appUrl as strings (4 to 6), plus a nested PcBroadcastInfo on field 7. Bits 1 to 32 cover
     * the scalars; pcInfo is present when non-null.
     */
    public static final class PropsFullServiceBroadcast extends MessageNano {
        /**
         * Shared empty array for this class.
         */
        private static volatile PropsFullServiceBroadcast[] _emptyArray;
        private String appUrl_;
        private long asid_;
        /**
         * Presence mask: 1 sendUid, 2 recvUid, 4 asid, 8 sendNick, 16 recvNick, 32 appUrl.
         */
        private int bitField0_;
        /**
         * Nested message for field 7. mergeFrom creates it on the first field-7 record and merges
         * later records into it.
         */
        public PcBroadcastInfo pcInfo;
        private String recvNick_;
        private long recvUid_;
        private String sendNick_;
        private long sendUid_;

        public static PropsFullServiceBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropsFullServiceBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Stores any long and sets bit 1.
         */
        public PropsFullServiceBroadcast setSendUid(long value) {
            this.sendUid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * AND with -2, which is ~1, clears only the sendUid bit.
         */
        public PropsFullServiceBroadcast clearSendUid() {
            this.sendUid_ = 0;
            this.bitField0_ = this.bitField0_ & -2;
            return this;
        }

        /**
         * Stores the uint64 value and sets bit 2.
         */
        public PropsFullServiceBroadcast setRecvUid(long value) {
            this.recvUid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PropsFullServiceBroadcast clearRecvUid() {
            this.recvUid_ = 0;
            this.bitField0_ = this.bitField0_ & -3;
            return this;
        }

        /**
         * Stores the value for field 3 and sets bit 4.
         */
        public PropsFullServiceBroadcast setAsid(long value) {
            this.asid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public PropsFullServiceBroadcast clearAsid() {
            this.asid_ = 0;
            this.bitField0_ = this.bitField0_ & -5;
            return this;
        }

        /**
         * Rejects null before setting bit 8.
         */
        public PropsFullServiceBroadcast setSendNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sendNick_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public PropsFullServiceBroadcast clearSendNick() {
            this.sendNick_ = "";
            this.bitField0_ = this.bitField0_ & -9;
            return this;
        }

        /**
         * Rejects null before setting bit 16.
         */
        public PropsFullServiceBroadcast setRecvNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.recvNick_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public PropsFullServiceBroadcast clearRecvNick() {
            this.recvNick_ = "";
            this.bitField0_ = this.bitField0_ & -17;
            return this;
        }

        /**
         * Rejects null before setting bit 32.
         */
        public PropsFullServiceBroadcast setAppUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.appUrl_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * AND with -33, which is ~32, clears only the appUrl bit.
         */
        public PropsFullServiceBroadcast clearAppUrl() {
            this.appUrl_ = "";
            this.bitField0_ = this.bitField0_ & -33;
            return this;
        }

        public PropsFullServiceBroadcast() {
            clear();
        }

        /**
         * Resets the scalars, drops the pcInfo reference and marks the cached size stale.
         */
        public PropsFullServiceBroadcast clear() {
            this.bitField0_ = 0;
            this.sendUid_ = 0;
            this.recvUid_ = 0;
            this.asid_ = 0;
            this.sendNick_ = "";
            this.recvNick_ = "";
            this.appUrl_ = "";
            this.pcInfo = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the present scalars in order 1 to 6, then pcInfo as field 7 when non-null.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.sendUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.recvUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt64(3, this.asid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.sendNick_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.recvNick_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.appUrl_);
            }
            // Emits pcInfo even when all of its own fields are absent; that is tag 58 with length
            // 0.
            if (this.pcInfo != null) {
                output.writeMessage(7, this.pcInfo);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, including the nested record's tag and length prefix. Example: an empty
         * pcInfo alone adds 2.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.sendUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.recvUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.asid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.sendNick_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.recvNick_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.appUrl_);
            }
            if (this.pcInfo != null) {
                // Returning here gives the same total as adding and falling through.
                return size + CodedOutputByteBufferNano.computeMessageSize(7, this.pcInfo);
            }
            return size;
        }

        /**
         * Nested tests dispatch tags 8, 16 and 24 to the uint64 fields, 34, 42 and 50 to the
         * strings and 58 to pcInfo; anything else is skipped.
         */
        public PropsFullServiceBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (tag != 58) {
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // Creates the nested object only if it is missing, so
                                            // repeated field-7 records merge into one
                                            // PcBroadcastInfo.
                                            if (this.pcInfo == null) {
                                                this.pcInfo = new PcBroadcastInfo();
                                            }
                                            input.readMessage(this.pcInfo);
                                        }
                                    } else {
                                        this.appUrl_ = input.readString();
                                        this.bitField0_ |= 32;
                                    }
                                } else {
                                    this.recvNick_ = input.readString();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.sendNick_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.asid_ = input.readUInt64();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.recvUid_ = input.readUInt64();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.sendUid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                }
            }
        }

        /**
         * Parses a stream into a new instance with pcInfo null until field 7 appears.
         */
        public static PropsFullServiceBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PropsFullServiceBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static PropsFullServiceBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropsFullServiceBroadcast(), data);
        }

        public String getAppUrl() {
            return this.appUrl_;
        }

        public long getAsid() {
            return this.asid_;
        }

        public String getRecvNick() {
            return this.recvNick_;
        }

        public long getRecvUid() {
            return this.recvUid_;
        }

        public String getSendNick() {
            return this.sendNick_;
        }

        public long getSendUid() {
            return this.sendUid_;
        }

        public boolean hasAppUrl() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasAsid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasRecvNick() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasRecvUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSendNick() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasSendUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Eight fields: sendUid, recvUid and asid as uint64 (1 to 3), sendNick and recvNick as strings
     * (4, 5), a nested PcBroadcastInfo (6), sid as int64 (7) and propId as uint32 (8). Here pcInfo
     * is field 6, while in PropsFullServiceBroadcast it is field 7.
     */
    public static final class PropsPcServiceBroadcast extends MessageNano {
        /**
         * Shared empty array for this class.
         */
        private static volatile PropsPcServiceBroadcast[] _emptyArray;
        private long asid_;
        /**
         * Presence mask: 1 sendUid, 2 recvUid, 4 asid, 8 sendNick, 16 recvNick, 32 sid, 64 propId.
         * pcInfo has no bit.
         */
        private int bitField0_;
        /**
         * Nested message for field 6, present when non-null.
         */
        public PcBroadcastInfo pcInfo;
        private int propId_;
        private String recvNick_;
        private long recvUid_;
        private String sendNick_;
        private long sendUid_;
        /**
         * Field 7, encoded as int64, so negative values take 10 bytes.
         */
        private long sid_;

        public static PropsPcServiceBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropsPcServiceBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Stores any long for field 1 and sets bit 1.
         */
        public PropsPcServiceBroadcast setSendUid(long value) {
            this.sendUid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PropsPcServiceBroadcast clearSendUid() {
            this.sendUid_ = 0;
            this.bitField0_ = this.bitField0_ & -2;
            return this;
        }

        /**
         * Stores the value for field 2 and sets bit 2.
         */
        public PropsPcServiceBroadcast setRecvUid(long value) {
            this.recvUid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PropsPcServiceBroadcast clearRecvUid() {
            this.recvUid_ = 0;
            this.bitField0_ = this.bitField0_ & -3;
            return this;
        }

        /**
         * Stores the value for field 3 and sets bit 4.
         */
        public PropsPcServiceBroadcast setAsid(long value) {
            this.asid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public PropsPcServiceBroadcast clearAsid() {
            this.asid_ = 0;
            this.bitField0_ = this.bitField0_ & -5;
            return this;
        }

        /**
         * Rejects null before setting bit 8.
         */
        public PropsPcServiceBroadcast setSendNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sendNick_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public PropsPcServiceBroadcast clearSendNick() {
            this.sendNick_ = "";
            this.bitField0_ = this.bitField0_ & -9;
            return this;
        }

        /**
         * Rejects null before setting bit 16.
         */
        public PropsPcServiceBroadcast setRecvNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.recvNick_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public PropsPcServiceBroadcast clearRecvNick() {
            this.recvNick_ = "";
            this.bitField0_ = this.bitField0_ & -17;
            return this;
        }

        /**
         * Sets bit 32. The bit follows the scalar count, not the field number, because field 6 is
         * the nested pcInfo.
         */
        public PropsPcServiceBroadcast setSid(long value) {
            this.sid_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * AND with -33, which is ~32, clears only the sid bit.
         */
        public PropsPcServiceBroadcast clearSid() {
            this.sid_ = 0;
            this.bitField0_ = this.bitField0_ & -33;
            return this;
        }

        /**
         * Stores any int for the uint32 field 8 and sets bit 64.
         */
        public PropsPcServiceBroadcast setPropId(int value) {
            this.propId_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        /**
         * AND with -65, which is ~64, clears only the propId bit.
         */
        public PropsPcServiceBroadcast clearPropId() {
            this.propId_ = 0;
            this.bitField0_ = this.bitField0_ & -65;
            return this;
        }

        public PropsPcServiceBroadcast() {
            clear();
        }

        /**
         * Resets all scalars, drops pcInfo and sets cachedSize to -1.
         */
        public PropsPcServiceBroadcast clear() {
            this.bitField0_ = 0;
            this.sendUid_ = 0;
            this.recvUid_ = 0;
            this.asid_ = 0;
            this.sendNick_ = "";
            this.recvNick_ = "";
            this.pcInfo = null;
            this.sid_ = 0;
            this.propId_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Keeps ascending field order: fields 1 to 5, then pcInfo (6), sid (7) and propId (8).
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.sendUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.recvUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt64(3, this.asid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.sendNick_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.recvNick_);
            }
            // Writes field 6 whenever pcInfo is non-null, using its cached size as the length
            // prefix.
            if (this.pcInfo != null) {
                output.writeMessage(6, this.pcInfo);
            }
            // Field 7 is int64; sid -1 costs 1 + 10 = 11 bytes.
            if ((this.bitField0_ & 32) != 0) {
                output.writeInt64(7, this.sid_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeUInt32(8, this.propId_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, including the nested record. Example: propId = 5 alone adds 1 + 1 = 2.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.sendUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.recvUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.asid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.sendNick_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.recvNick_);
            }
            if (this.pcInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.pcInfo);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.sid_);
            }
            if ((this.bitField0_ & 64) != 0) {
                // Returning here gives the same total as adding and falling through.
                return size + CodedOutputByteBufferNano.computeUInt32Size(8, this.propId_);
            }
            return size;
        }

        /**
         * Dispatches tags 8, 16 and 24 to the uint64 fields, 34 and 42 to the strings, 50 to
         * pcInfo, 56 to sid and 64 to propId.
         */
        public PropsPcServiceBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    // Tag 50 is 6 << 3 | 2, the length-delimited pcInfo record.
                                    if (tag != 50) {
                                        // Tag 56 is field 7 as a varint, read as int64.
                                        if (tag != 56) {
                                            // Tag 64 is field 8 as a varint; any tag past this
                                            // test goes to parseUnknownField.
                                            if (tag != 64) {
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.propId_ = input.readUInt32();
                                                this.bitField0_ |= 64;
                                            }
                                        } else {
                                            this.sid_ = input.readInt64();
                                            this.bitField0_ |= 32;
                                        }
                                    } else {
                                        // Creates pcInfo only on first sight, so later field-6
                                        // records merge into it.
                                        if (this.pcInfo == null) {
                                            this.pcInfo = new PcBroadcastInfo();
                                        }
                                        input.readMessage(this.pcInfo);
                                    }
                                } else {
                                    this.recvNick_ = input.readString();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.sendNick_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.asid_ = input.readUInt64();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.recvUid_ = input.readUInt64();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.sendUid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                }
            }
        }

        /**
         * Parses a stream into a new instance.
         */
        public static PropsPcServiceBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PropsPcServiceBroadcast().mergeFrom(input);
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static PropsPcServiceBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropsPcServiceBroadcast(), data);
        }

        public long getAsid() {
            return this.asid_;
        }

        public int getPropId() {
            return this.propId_;
        }

        public String getRecvNick() {
            return this.recvNick_;
        }

        public long getRecvUid() {
            return this.recvUid_;
        }

        public String getSendNick() {
            return this.sendNick_;
        }

        public long getSendUid() {
            return this.sendUid_;
        }

        public long getSid() {
            return this.sid_;
        }

        public boolean hasAsid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasPropId() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasRecvNick() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasRecvUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSendNick() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasSendUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasSid() {
            return (this.bitField0_ & 32) != 0;
        }
    }

  /**
   * Has one public uint32 field, respCode, with no presence mask. writeTo always emits it, so even
   * respCode 0 appears on the wire.
   */
  public static final class ResponseHeader extends
      MessageNano {
    /**
     * Shared empty array for this class.
     */
    private static volatile ResponseHeader[] _emptyArray;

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

    /**
     * Runs clear so respCode starts at 0.
     */
    public ResponseHeader() {
      clear();
    }

    /**
     * Resets respCode to 0 and invalidates the cached size; there is no mask to reset.
     */
    public ResponseHeader clear() {
      respCode = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Always writes field 1, so the smallest encoding is 2 bytes: tag 8 and a zero varint.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeUInt32(1, this.respCode);
      super.writeTo(output);
    }

    /**
     * Always counts field 1. Example: respCode 300 gives 1 + 2 = 3.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano
        .computeUInt32Size(1, this.respCode);
      return size;
    }

    /**
     * Reads tag 8 into respCode and skips other tags.
     */
    @Override
    public ResponseHeader mergeFrom(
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
          // Assigns the value directly, since the class tracks no presence.
          case 8: {
            this.respCode = input.readUInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a stream into a new instance.
     */
    public static ResponseHeader parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ResponseHeader().mergeFrom(input);
    }

    /**
     * Parses a complete byte array into a new instance.
     */
    public static ResponseHeader parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ResponseHeader(), data);
    }
  }

  /**
   * Nested message carried by the PropsFullServiceBroadcast and PropsPcServiceBroadcast pcInfo
   * fields. It has sizeFlag as uint32 (1) and url, postion and color as strings (2 to 4). The
   * methods read bitField0_, which is declared further down; Java allows that inside method
   * bodies.
   */
  public static final class PcBroadcastInfo extends
      MessageNano {
    /**
     * Shared empty array for this class.
     */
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
    /**
     * Reads bit 0x1 of bitField0_, which is declared below the accessors.
     */
    public boolean hasSizeFlag() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getSizeFlag() {
      return sizeFlag_;
    }
    /**
     * Stores any int for the uint32 field 1 and sets bit 0x1.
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
     * Rejects null before setting bit 0x2.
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
    /**
     * Rejects null, then stores the string for field 3 and sets bit 0x4.
     */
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
    /**
     * Rejects null before setting bit 0x8.
     */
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
     * Presence mask: 0x1 sizeFlag, 0x2 url, 0x4 postion, 0x8 color.
     */
    private int bitField0_;

    public PcBroadcastInfo() {
      clear();
    }

    /**
     * Restores defaults and sets cachedSize to -1, which the parent's writeMessage depends on for
     * a correct length prefix.
     */
    public PcBroadcastInfo clear() {
      bitField0_ = 0;
      sizeFlag_ = 0;
      url_ = "";
      postion_ = "";
      color_ = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the present fields in order 1 to 4.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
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

    /**
     * Must match writeTo, because the parent uses this total as the nested length. Example:
     * sizeFlag = 1 and color "red" give (1 + 1) + (1 + 1 + 3) = 7.
     */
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

    /**
     * Reads tag 8 as uint32 and tags 18, 26 and 34 as strings until the nested limit returns tag
     * 0.
     */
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
            this.sizeFlag_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.url_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            this.postion_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            this.color_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    /**
     * Parses a stream into a new instance.
     */
    public static PcBroadcastInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PcBroadcastInfo().mergeFrom(input);
    }

    /**
     * Parses a complete byte array into a new instance.
     */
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
    /**
     * Shared empty array for this class. The message has uid, sid and ssid as uint64 (1 to 3) and
     * url as a string (4).
     */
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
    /**
     * Reads bit 0x1 of the mask declared further down in the class.
     */
    public boolean hasUid() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public long getUid() {
      return uid_;
    }
    /**
     * Stores any long for the uint64 field 1.
     */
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
    /**
     * Stores the value for field 2 and sets bit 0x2.
     */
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
    /**
     * Stores the value for field 3 and sets bit 0x4.
     */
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
    /**
     * Rejects null before setting bit 0x8.
     */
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
     * Presence mask: 0x1 uid, 0x2 sid, 0x4 ssid, 0x8 url.
     */
    private int bitField0_;

    public AppSeatAnimationBroadcast() {
      clear();
    }

    /**
     * Resets all four fields and the mask and marks the cached size stale.
     */
    public AppSeatAnimationBroadcast clear() {
      bitField0_ = 0;
      uid_ = 0L;
      sid_ = 0L;
      ssid_ = 0L;
      url_ = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the present fields in order 1 to 4.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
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

    /**
     * Example: uid = 1 and url "u" give (1 + 1) + (1 + 1 + 1) = 5.
     */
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

    /**
     * Reads varint tags 8, 16 and 24 as uint64 and tag 34 as a string.
     */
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
          case 16: {
            this.sid_ = input.readUInt64();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            this.ssid_ = input.readUInt64();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            this.url_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    /**
     * Parses a stream into a new instance.
     */
    public static AppSeatAnimationBroadcast parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AppSeatAnimationBroadcast().mergeFrom(input);
    }

    /**
     * Parses a complete byte array into a new instance.
     */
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
    /**
     * Shared empty array for this class. The message has uid, asid, sid and ssid as int64 (1, 3,
     * 4, 5) and nick as a string (2).
     */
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
    /**
     * Reads bit 0x1 of the mask declared below.
     */
    public boolean hasUid() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public long getUid() {
      return uid_;
    }
    /**
     * Stores any long; as int64 a negative uid takes 10 bytes.
     */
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
    /**
     * Rejects null before setting bit 0x2.
     */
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
    /**
     * Stores the int64 value for field 3 and sets bit 0x4.
     */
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
    /**
     * Stores the value for field 4 and sets bit 0x8.
     */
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
    /**
     * Stores the value for field 5 and sets bit 0x10.
     */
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
     * Presence mask: 0x1 uid, 0x2 nick, 0x4 asid, 0x8 sid, 0x10 ssid.
     */
    private int bitField0_;

    public FirstUseChurchThemeBroadcast() {
      clear();
    }

    /**
     * Resets all five fields and the mask and marks the size stale.
     */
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

    /**
     * Writes the present fields in order 1 to 5.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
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

    /**
     * Mirrors writeTo. Example: sid = -1 alone gives 1 + 10 = 11, since int64 sign-extends.
     */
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

    /**
     * Reads varint tags 8, 24, 32 and 40 as int64 and tag 18 as a string.
     */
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
          case 24: {
            this.asid_ = input.readInt64();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            this.sid_ = input.readInt64();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            this.ssid_ = input.readInt64();
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    }

    /**
     * Parses a stream into a new instance.
     */
    public static FirstUseChurchThemeBroadcast parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FirstUseChurchThemeBroadcast().mergeFrom(input);
    }

    /**
     * Parses a complete byte array into a new instance.
     */
    public static FirstUseChurchThemeBroadcast parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FirstUseChurchThemeBroadcast(), data);
    }
  }

    /**
     * Integer codes, one per broadcast class above, implicitly public static final as interface
     * fields. They are separate from the FtsBroadcastMsg field numbers: for example
     * kHourHatKingBroadcast is 1024, while hourHatKingBroadcast travels as field 18.
     */
    interface PacketType {
        // 非法协议
        int kInvalid_Protocol = 0;
        int kFirstUseChurchThemeBroadcast = 1001;
        int kAppSeatAnimationBroadcast = 1002;
        int kPropsFullServiceBroadcast = 1003;
        int kPropsPcServiceBroadcast = 1004;
        int kLotteryRewardBroadcast = 1005;
        int kLotteryCrazyModeBroadcast = 1006;
        int kActivityGuardBroadcast = 1007;
        int kAppToWebBroadcast = 1008;
        int kCydeMexSeatBroadcast = 1009;
        int kCourtWarBroadcast = 1010;
        int kBuyTheFirstPackNotice = 1011;
        /**
         * The codes jump from 1011 to 1024 here; nothing between 1012 and 1023 is defined.
         */
        int kHourHatKingBroadcast = 1024;
        int kHatkingRewardBroadcast = 1025;
        int kRedpacketsRewardBroadcast = 1026;
        int kGetBlackCardBroadcast = 1027;
        int kPropsComboBroadcast = 1028;
        int kShootPlaneBroadcast = 1029;
        int kGiveTravelGiftBroadcast = 1030;
        int kStartGiftDressRedpacketsBroadcast = 1031;
        int kIssueMagicBeanNotice = 1032;
        int kGiftDressChickenDinnerSuitBroadcast = 1033;
        int kBirthdayDivideCakeBroadcast = 1034;
        int kBirthdayDanmakuBlessingBroadcast = 1035;
        int kAuctionSendRewardBroadcast = 1036;
        /**
         * The highest code, matching the propsAppServiceBroadcast slot, which is field 31 in
         * FtsBroadcastMsg.
         */
        int kPropsAppServiceBroadcast = 1037;
    }

    /**
     * Three consecutive int constants, 0, 1 and 2, implicitly public static final.
     */
    interface RevenueBcType
    {
        int kTypeSubChannel = 0;
        int kTypeTopChannel = 1;
        int kTypeAllChannel = 2;
    }

    /**
     * Envelope message. It always writes version (1) and uri (2), writes subchannel (3) and
     * context (4) as optional uint64 values with presence bits, and has a nested message slot for
     * each of fields 5 to 31 except 17. Each slot is present when non-null, and writeTo writes
     * every non-null slot. mergeFrom creates a slot's object on the first record for it and merges
     * later records into that object.
     */
    final class FtsBroadcastMsg extends MessageNano {
        /**
         * Shared empty array for this class.
         */
        private static volatile FtsBroadcastMsg[] _emptyArray;
        public static FtsBroadcastMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsBroadcastMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Public field with no presence bit, always written as uint32 field 1, so 0 is sent
         * explicitly.
         */
        public int version;

        /**
         * Public field with no presence bit, always written as uint32 field 2.
         */
        public int uri;

        /**
         * Field 3, bit 0x1, encoded as uint64.
         */
        private long subchannel_;

        /**
         * A long on field 4 with bit 0x2, unlike the string context fields in other classes here.
         */
        private long context_;

        /**
         * Nested message on field 5, created by mergeFrom when that field first appears.
         */
        public FriendCommon.PlatformInfo from;

        /**
         * First of the broadcast slots, field 6; the slots continue in declaration order up to
         * field 31.
         */
        public FirstUseChurchThemeBroadcast firstUseChurchThemeBroadcast;

        public AppSeatAnimationBroadcast appSeatAnimationBroadcast;

        public PropsFullServiceBroadcast propsFullServiceBroadcast;

        public PropsPcServiceBroadcast propsPcServiceBroadcast;

        public LotteryRewardBroadcast lotteryRewardBroadcast;

        public LotteryCrazyModeBroadcast lotteryCrazyModeBroadcast;

        public ActivityGuardBroadcast activityGuardBroadcast;

        public AppToWebBroadcast appToWebBroadcast;

        public CydeMexSeatBroadcast cydemexSeatBroadcast;

        public CourtWarBroadcast courtWarBroadcast;

        /**
         * Field 16, the last slot before the gap; the next slot uses field 18.
         */
        public BuyTheFirstPackNotice buyTheFirstPackNotice;

        /**
         * Field 18, encoded with a two-byte tag, as are all fields from 16 upward.
         */
        public HourHatKingBroadcast hourHatKingBroadcast;

        public HatkingRewardBroadcast hatkingRewardBroadcast;

        public RedpacketsRewardBroadcast redpacketsRewardBroadcast;

        public GetBlackCardBroadcast getBlackCardBroadcast;

        public PropsComboBroadcast propsComboBroadcast;

        public ShootPlaneBroadcast shootPlaneBroadcast;

        public GiveTravelGiftBroadcast giveTravelGiftBroadcast;

        public StartGiftDressRedpacketsBroadcast startGiftDressRedpacketsBroadcast;

        public IssueMagicBeanNotice issueMagicBeanNotice;

        public GiftDressChickenDinnerSuitBroadcast giftDressChickenDinnerSuitBroadcast;

        public BirthdayDivideCakeBroadcast birthdayDivideCakeBroadcast;

        public BirthdayDanmakuBlessingBroadcast birthdayDanmakuBlessingBroadcast;

        public AuctionSendRewardBroadcast auctionSendRewardBroadcast;

        /**
         * Field 31, the last slot.
         */
        public PropsAppServiceBroadcast propsAppServiceBroadcast;

        /**
         * Presence mask for the two optional scalars only: 0x1 subchannel, 0x2 context.
         */
        private int bitField0_;
        public boolean hasSubchannel() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public long getSubchannel() {
            return subchannel_;
        }

        /**
         * Stores any long for the uint64 field 3 and sets bit 0x1.
         */
        public FtsBroadcastMsg setSubchannel(long value) {
            subchannel_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public FtsBroadcastMsg clearSubchannel() {
            subchannel_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public boolean hasContext() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public long getContext() {
            return context_;
        }

        /**
         * Stores any long for the uint64 field 4 and sets bit 0x2.
         */
        public FtsBroadcastMsg setContext(long value) {
            context_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public FtsBroadcastMsg clearContext() {
            context_ = 0L;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public FtsBroadcastMsg() {
            clear();
        }

        /**
         * Zeroes version, uri and both optional scalars, clears the mask, nulls every nested slot
         * and invalidates the cached size. Nested objects held elsewhere are not modified.
         */
        public FtsBroadcastMsg clear() {
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            context_ = 0L;
            from = null;
            firstUseChurchThemeBroadcast = null;
            appSeatAnimationBroadcast = null;
            propsFullServiceBroadcast = null;
            propsPcServiceBroadcast = null;
            lotteryRewardBroadcast = null;
            lotteryCrazyModeBroadcast = null;
            activityGuardBroadcast = null;
            appToWebBroadcast = null;
            cydemexSeatBroadcast = null;
            courtWarBroadcast = null;
            buyTheFirstPackNotice = null;
            hourHatKingBroadcast = null;
            hatkingRewardBroadcast = null;
            redpacketsRewardBroadcast = null;
            getBlackCardBroadcast = null;
            propsComboBroadcast = null;
            shootPlaneBroadcast = null;
            giveTravelGiftBroadcast = null;
            startGiftDressRedpacketsBroadcast = null;
            issueMagicBeanNotice = null;
            giftDressChickenDinnerSuitBroadcast = null;
            birthdayDivideCakeBroadcast = null;
            birthdayDanmakuBlessingBroadcast = null;
            auctionSendRewardBroadcast = null;
            propsAppServiceBroadcast = null;
            cachedSize = -1;
            return this;
        }

        // [java] void writeTo(CodedOutputByteBufferNano output) - Serializes the message and writes it to {@code output}.
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // version and uri are written unconditionally, so even an empty envelope emits 4
            // bytes: two tags and two zero varints.
            output.writeUInt32(
                    1, this.version);
            output.writeUInt32(
                    2, this.uri);
            // subchannel is written only when bit 0x1 is set.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(
                        3, this.subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(
                        4, this.context_);
            }
            // Each non-null slot is written as a length-prefixed record using the nested message's
            // cached size, in ascending field order.
            if (this.from != null) {
                output.writeMessage(
                        5, this.from);
            }
            if (this.firstUseChurchThemeBroadcast != null) {
                output.writeMessage(
                        6, this.firstUseChurchThemeBroadcast);
            }
            if (this.appSeatAnimationBroadcast != null) {
                output.writeMessage(
                        7, this.appSeatAnimationBroadcast);
            }
            if (this.propsFullServiceBroadcast != null) {
                output.writeMessage(
                        8, this.propsFullServiceBroadcast);
            }
            if (this.propsPcServiceBroadcast != null) {
                output.writeMessage(
                        9, this.propsPcServiceBroadcast);
            }
            if (this.lotteryRewardBroadcast != null) {
                output.writeMessage(
                        10, this.lotteryRewardBroadcast);
            }
            if (this.lotteryCrazyModeBroadcast != null) {
                output.writeMessage(
                        11, this.lotteryCrazyModeBroadcast);
            }
            if (this.activityGuardBroadcast != null) {
                output.writeMessage(
                        12, this.activityGuardBroadcast);
            }
            if (this.appToWebBroadcast != null) {
                output.writeMessage(
                        13, this.appToWebBroadcast);
            }
            if (this.cydemexSeatBroadcast != null) {
                output.writeMessage(
                        14, this.cydemexSeatBroadcast);
            }
            if (this.courtWarBroadcast != null) {
                output.writeMessage(
                        15, this.courtWarBroadcast);
            }
            if (this.buyTheFirstPackNotice != null) {
                output.writeMessage(
                        16, this.buyTheFirstPackNotice);
            }
            // Field 16 is followed by 18. No field 17 is written, and mergeFrom has no case for
            // its tag, so a field 17 in the input goes to parseUnknownField.
            if (this.hourHatKingBroadcast != null) {
                output.writeMessage(
                        18, this.hourHatKingBroadcast);
            }
            if (this.hatkingRewardBroadcast != null) {
                output.writeMessage(
                        19, this.hatkingRewardBroadcast);
            }
            if (this.redpacketsRewardBroadcast != null) {
                output.writeMessage(
                        20, this.redpacketsRewardBroadcast);
            }
            if (this.getBlackCardBroadcast != null) {
                output.writeMessage(
                        21, this.getBlackCardBroadcast);
            }
            if (this.propsComboBroadcast != null) {
                output.writeMessage(
                        22, this.propsComboBroadcast);
            }
            if (this.shootPlaneBroadcast != null) {
                output.writeMessage(
                        23, this.shootPlaneBroadcast);
            }
            if (this.giveTravelGiftBroadcast != null) {
                output.writeMessage(
                        24, this.giveTravelGiftBroadcast);
            }
            if (this.startGiftDressRedpacketsBroadcast != null) {
                output.writeMessage(
                        25, this.startGiftDressRedpacketsBroadcast);
            }
            if (this.issueMagicBeanNotice != null) {
                output.writeMessage(
                        26, this.issueMagicBeanNotice);
            }
            if (this.giftDressChickenDinnerSuitBroadcast != null) {
                output.writeMessage(
                        27, this.giftDressChickenDinnerSuitBroadcast);
            }
            if (this.birthdayDivideCakeBroadcast != null) {
                output.writeMessage(
                        28, this.birthdayDivideCakeBroadcast);
            }
            if (this.birthdayDanmakuBlessingBroadcast != null) {
                output.writeMessage(
                        29, this.birthdayDanmakuBlessingBroadcast);
            }
            if (this.auctionSendRewardBroadcast != null) {
                output.writeMessage(
                        30, this.auctionSendRewardBroadcast);
            }
            if (this.propsAppServiceBroadcast != null) {
                output.writeMessage(
                        31, this.propsAppServiceBroadcast);
            }
            // Adds whatever the base class writes after every slot.
            super.writeTo(output);
        }

        // [java] int computeSerializedSize() - return The number of bytes required to serialize this message.
        @Override
        protected int computeSerializedSize() {
            // Must mirror writeTo, including the two unconditional fields. computeMessageSize also
            // caches each nested size that writeTo's length prefixes use.
            int size = super.computeSerializedSize();
            // Always counted, matching the unconditional write of version.
            size += CodedOutputByteBufferNano.computeUInt32Size(
                    1, this.version);
            size += CodedOutputByteBufferNano.computeUInt32Size(
                    2, this.uri);
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(
                        3, this.subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(
                        4, this.context_);
            }
            if (this.from != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        5, this.from);
            }
            if (this.firstUseChurchThemeBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        6, this.firstUseChurchThemeBroadcast);
            }
            if (this.appSeatAnimationBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        7, this.appSeatAnimationBroadcast);
            }
            if (this.propsFullServiceBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        8, this.propsFullServiceBroadcast);
            }
            if (this.propsPcServiceBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        9, this.propsPcServiceBroadcast);
            }
            if (this.lotteryRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        10, this.lotteryRewardBroadcast);
            }
            if (this.lotteryCrazyModeBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        11, this.lotteryCrazyModeBroadcast);
            }
            if (this.activityGuardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        12, this.activityGuardBroadcast);
            }
            if (this.appToWebBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        13, this.appToWebBroadcast);
            }
            if (this.cydemexSeatBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        14, this.cydemexSeatBroadcast);
            }
            if (this.courtWarBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        15, this.courtWarBroadcast);
            }
            if (this.buyTheFirstPackNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        16, this.buyTheFirstPackNotice);
            }
            // Fields from 16 upward need a two-byte tag, so a present hourHatKingBroadcast costs 2
            // + length varint + its size.
            if (this.hourHatKingBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        18, this.hourHatKingBroadcast);
            }
            if (this.hatkingRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        19, this.hatkingRewardBroadcast);
            }
            if (this.redpacketsRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        20, this.redpacketsRewardBroadcast);
            }
            if (this.getBlackCardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        21, this.getBlackCardBroadcast);
            }
            if (this.propsComboBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        22, this.propsComboBroadcast);
            }
            if (this.shootPlaneBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        23, this.shootPlaneBroadcast);
            }
            if (this.giveTravelGiftBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        24, this.giveTravelGiftBroadcast);
            }
            if (this.startGiftDressRedpacketsBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        25, this.startGiftDressRedpacketsBroadcast);
            }
            if (this.issueMagicBeanNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        26, this.issueMagicBeanNotice);
            }
            if (this.giftDressChickenDinnerSuitBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        27, this.giftDressChickenDinnerSuitBroadcast);
            }
            if (this.birthdayDivideCakeBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        28, this.birthdayDivideCakeBroadcast);
            }
            if (this.birthdayDanmakuBlessingBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        29, this.birthdayDanmakuBlessingBroadcast);
            }
            if (this.auctionSendRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        30, this.auctionSendRewardBroadcast);
            }
            if (this.propsAppServiceBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        31, this.propsAppServiceBroadcast);
            }
            return size;
        }

        // [java] FtsBroadcastMsg mergeFrom(CodedInputByteBufferNano input) - Merge {@code input} into this message.@return This message so that the same instance can be re-used.
        @Override
        public FtsBroadcastMsg mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads tags until 0, assigning version and uri directly and routing each nested field
            // to its slot.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Assigns version with no presence bit.
                    case 8: {
                        this.version = input.readUInt32();
                        break;
                    }
                    // Assigns uri with no presence bit.
                    case 16: {
                        this.uri = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.subchannel_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 32: {
                        this.context_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 42 is 5 << 3 | 2. The PlatformInfo object is created only if missing, so
                    // repeated records merge.
                    case 42: {
                        if (this.from == null) {
                            this.from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(this.from);
                        break;
                    }
                    case 50: {
                        if (this.firstUseChurchThemeBroadcast == null) {
                            this.firstUseChurchThemeBroadcast = new FirstUseChurchThemeBroadcast();
                        }
                        input.readMessage(this.firstUseChurchThemeBroadcast);
                        break;
                    }
                    case 58: {
                        if (this.appSeatAnimationBroadcast == null) {
                            this.appSeatAnimationBroadcast = new AppSeatAnimationBroadcast();
                        }
                        input.readMessage(this.appSeatAnimationBroadcast);
                        break;
                    }
                    case 66: {
                        if (this.propsFullServiceBroadcast == null) {
                            this.propsFullServiceBroadcast = new PropsFullServiceBroadcast();
                        }
                        input.readMessage(this.propsFullServiceBroadcast);
                        break;
                    }
                    case 74: {
                        if (this.propsPcServiceBroadcast == null) {
                            this.propsPcServiceBroadcast = new PropsPcServiceBroadcast();
                        }
                        input.readMessage(this.propsPcServiceBroadcast);
                        break;
                    }
                    case 82: {
                        if (this.lotteryRewardBroadcast == null) {
                            this.lotteryRewardBroadcast = new LotteryRewardBroadcast();
                        }
                        input.readMessage(this.lotteryRewardBroadcast);
                        break;
                    }
                    case 90: {
                        if (this.lotteryCrazyModeBroadcast == null) {
                            this.lotteryCrazyModeBroadcast = new LotteryCrazyModeBroadcast();
                        }
                        input.readMessage(this.lotteryCrazyModeBroadcast);
                        break;
                    }
                    case 98: {
                        if (this.activityGuardBroadcast == null) {
                            this.activityGuardBroadcast = new ActivityGuardBroadcast();
                        }
                        input.readMessage(this.activityGuardBroadcast);
                        break;
                    }
                    case 106: {
                        if (this.appToWebBroadcast == null) {
                            this.appToWebBroadcast = new AppToWebBroadcast();
                        }
                        input.readMessage(this.appToWebBroadcast);
                        break;
                    }
                    case 114: {
                        if (this.cydemexSeatBroadcast == null) {
                            this.cydemexSeatBroadcast = new CydeMexSeatBroadcast();
                        }
                        input.readMessage(this.cydemexSeatBroadcast);
                        break;
                    }
                    case 122: {
                        if (this.courtWarBroadcast == null) {
                            this.courtWarBroadcast = new CourtWarBroadcast();
                        }
                        input.readMessage(this.courtWarBroadcast);
                        break;
                    }
                    // Tag 130 is 16 << 3 | 2; on the wire it takes two bytes, 0x82 0x01, and
                    // readTag returns the decoded int.
                    case 130: {
                        if (this.buyTheFirstPackNotice == null) {
                            this.buyTheFirstPackNotice = new BuyTheFirstPackNotice();
                        }
                        input.readMessage(this.buyTheFirstPackNotice);
                        break;
                    }
                    // Tag 146 is 18 << 3 | 2, which follows 130 directly because field 17 has no
                    // case.
                    case 146: {
                        if (this.hourHatKingBroadcast == null) {
                            this.hourHatKingBroadcast = new HourHatKingBroadcast();
                        }
                        input.readMessage(this.hourHatKingBroadcast);
                        break;
                    }
                    case 154: {
                        if (this.hatkingRewardBroadcast == null) {
                            this.hatkingRewardBroadcast = new HatkingRewardBroadcast();
                        }
                        input.readMessage(this.hatkingRewardBroadcast);
                        break;
                    }
                    case 162: {
                        if (this.redpacketsRewardBroadcast == null) {
                            this.redpacketsRewardBroadcast = new RedpacketsRewardBroadcast();
                        }
                        input.readMessage(this.redpacketsRewardBroadcast);
                        break;
                    }
                    case 170: {
                        if (this.getBlackCardBroadcast == null) {
                            this.getBlackCardBroadcast = new GetBlackCardBroadcast();
                        }
                        input.readMessage(this.getBlackCardBroadcast);
                        break;
                    }
                    case 178: {
                        if (this.propsComboBroadcast == null) {
                            this.propsComboBroadcast = new PropsComboBroadcast();
                        }
                        input.readMessage(this.propsComboBroadcast);
                        break;
                    }
                    case 186: {
                        if (this.shootPlaneBroadcast == null) {
                            this.shootPlaneBroadcast = new ShootPlaneBroadcast();
                        }
                        input.readMessage(this.shootPlaneBroadcast);
                        break;
                    }
                    case 194: {
                        if (this.giveTravelGiftBroadcast == null) {
                            this.giveTravelGiftBroadcast = new GiveTravelGiftBroadcast();
                        }
                        input.readMessage(this.giveTravelGiftBroadcast);
                        break;
                    }
                    case 202: {
                        if (this.startGiftDressRedpacketsBroadcast == null) {
                            this.startGiftDressRedpacketsBroadcast = new StartGiftDressRedpacketsBroadcast();
                        }
                        input.readMessage(this.startGiftDressRedpacketsBroadcast);
                        break;
                    }
                    case 210: {
                        if (this.issueMagicBeanNotice == null) {
                            this.issueMagicBeanNotice = new IssueMagicBeanNotice();
                        }
                        input.readMessage(this.issueMagicBeanNotice);
                        break;
                    }
                    case 218: {
                        if (this.giftDressChickenDinnerSuitBroadcast == null) {
                            this.giftDressChickenDinnerSuitBroadcast = new GiftDressChickenDinnerSuitBroadcast();
                        }
                        input.readMessage(this.giftDressChickenDinnerSuitBroadcast);
                        break;
                    }
                    case 226: {
                        if (this.birthdayDivideCakeBroadcast == null) {
                            this.birthdayDivideCakeBroadcast = new BirthdayDivideCakeBroadcast();
                        }
                        input.readMessage(this.birthdayDivideCakeBroadcast);
                        break;
                    }
                    case 234: {
                        if (this.birthdayDanmakuBlessingBroadcast == null) {
                            this.birthdayDanmakuBlessingBroadcast = new BirthdayDanmakuBlessingBroadcast();
                        }
                        input.readMessage(this.birthdayDanmakuBlessingBroadcast);
                        break;
                    }
                    case 242: {
                        if (this.auctionSendRewardBroadcast == null) {
                            this.auctionSendRewardBroadcast = new AuctionSendRewardBroadcast();
                        }
                        input.readMessage(this.auctionSendRewardBroadcast);
                        break;
                    }
                    // Tag 250 is 31 << 3 | 2, the last slot; any higher tag is skipped as unknown.
                    case 250: {
                        if (this.propsAppServiceBroadcast == null) {
                            this.propsAppServiceBroadcast = new PropsAppServiceBroadcast();
                        }
                        input.readMessage(this.propsAppServiceBroadcast);
                        break;
                    }
                }
            }
        }

        // [java] FtsBroadcastMsg parseFrom(CodedInputByteBufferNano input) - Parse {@code input} as a {@code FtsBroadcastMsg} message.
        public static FtsBroadcastMsg parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Parses from a new, cleared envelope, so every slot starts null.
            return new FtsBroadcastMsg().mergeFrom(input);
        }

        // [java] FtsBroadcastMsg parseFrom(byte[] data) - Parse {@code data} as a {@code FtsBroadcastMsg} message.
        public static FtsBroadcastMsg parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a new envelope; malformed input throws
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new FtsBroadcastMsg(), data);
        }
    }
}
