package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the broadcast message types as nested classes. Each class encodes and decodes itself with
 * no shared state beyond the library's lazy-init lock.
 */
public interface FtsBroadcast {

    // ===== BirthdayDanmakuBlessingBroadcast =====
    public static final class BirthdayDanmakuBlessingBroadcast extends MessageNano {
        /**
         * Message with five optional fields. Presence is tracked in bitField0_, one bit per field
         * in declaration order.
         */
        private static volatile BirthdayDanmakuBlessingBroadcast[] _emptyArray;
        /**
         * Double-checked locking: the volatile field makes the array built under the lock visible
         * to other threads. The array has length zero, so one shared instance is harmless.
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
         * Bits: 0x01 num, 0x02 birthdayNick, 0x04 wisherNick, 0x08 sid, 0x10 ssid. The has methods
         * and writeTo read these bits, not the values, so a field explicitly set to 0 or "" still
         * counts as present and is written.
         */
        private int bitField0_;
        private int num_;
        private String birthdayNick_;
        private String wisherNick_;
        private long sid_;
        private long ssid_;

        public BirthdayDanmakuBlessingBroadcast setNum(int value) {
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
        public BirthdayDanmakuBlessingBroadcast clearNum() {
            num_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public BirthdayDanmakuBlessingBroadcast setBirthdayNick(String value) {
            // Null is rejected so getters never return null. Use clearBirthdayNick to drop the
            // field instead.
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
        public BirthdayDanmakuBlessingBroadcast clearBirthdayNick() {
            birthdayNick_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }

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

        public BirthdayDanmakuBlessingBroadcast() {
            clear();
        }

        /**
         * Resets every value to its default and drops all presence bits. Setting cachedSize to -1
         * marks any cached size as stale. The constructor relies on this method for its initial
         * state.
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

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                // A negative int32 is sign-extended to a 10-byte varint. num = -1 takes 11 bytes
                // with its tag, while num = 300 takes 3.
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
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each branch mirrors a branch in writeTo. Add or remove fields in both places
            // together.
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

        @Override
        public BirthdayDanmakuBlessingBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the input, which ends the message.
                if (tag == 0) {
                    return this;
                }
                // A tag is (field number << 3) | wire type. Here 8 = 1<<3|0 (varint), 18 = 2<<3|2
                // (length-delimited), 26 = 3<<3|2, 32 = 4<<3|0 and 40 = 5<<3|0. A known field sent
                // with another wire type produces a different tag and falls to default.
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
                    default: {
                        // Unknown fields are skipped, not stored, so re-serialising this object
                        // drops them. A false result means an end-group tag, which ends this
                        // message.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh instance, so no earlier state leaks into the result.
         */
        public static BirthdayDanmakuBlessingBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BirthdayDanmakuBlessingBroadcast().mergeFrom(input);
        }

        public static BirthdayDanmakuBlessingBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decode errors from the byte array surface as InvalidProtocolBufferNanoException.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new BirthdayDanmakuBlessingBroadcast(), data);
        }

    }

    // ===== BirthdayDivideCakeBroadcast =====
    public static final class BirthdayDivideCakeBroadcast extends MessageNano {
        /**
         * Message with four optional fields. Its numbering differs from the other two classes: sid
         * is field 1 here but field 4 there. Bytes of one type therefore must not be parsed as
         * another.
         */
        private static volatile BirthdayDivideCakeBroadcast[] _emptyArray;
        /**
         * Same double-checked lazy init as the other classes. The shared array is zero-length.
         */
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
         * Bits: 0x01 sid, 0x02 ssid, 0x04 nick, 0x08 countdown.
         */
        private int bitField0_;
        private long sid_;
        private long ssid_;
        private String nick_;
        private long countdown_;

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

        public BirthdayDivideCakeBroadcast setNick(String value) {
            // Null is rejected so getNick never returns null. clearNick restores "".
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
        public BirthdayDivideCakeBroadcast clearCountdown() {
            countdown_ = 0L;
            bitField0_ &= ~0x00000008;
            return this;
        }

        public BirthdayDivideCakeBroadcast() {
            clear();
        }

        /**
         * Defaults for every field, no presence bits, cached size marked stale.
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
                // countdown is written as a plain int64 varint, so a negative value costs 10 bytes
                // plus the tag.
                output.writeInt64(4, countdown_);
            }
            super.writeTo(output);
        }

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

        @Override
        public BirthdayDivideCakeBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags here are 8 = sid (1<<3|0), 16 = ssid (2<<3|0), 26 = nick (3<<3|2) and 32 =
                // countdown (4<<3|0). Tag 18 is not accepted, because field 2 is a varint in this
                // message.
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
                    default: {
                        // Unknown fields are skipped and lost on re-serialisation. An end-group
                        // tag stops parsing.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static BirthdayDivideCakeBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BirthdayDivideCakeBroadcast().mergeFrom(input);
        }

        public static BirthdayDivideCakeBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new BirthdayDivideCakeBroadcast(), data);
        }

    }

    // ===== AuctionSendRewardBroadcast =====
    public static final class AuctionSendRewardBroadcast extends MessageNano {
        /**
         * Message with seven optional fields. Fields 1 to 5 match BirthdayDanmakuBlessingBroadcast
         * in number and wire type (num, two nicks, sid, ssid), with asid as field 6 and picUrl as
         * field 7.
         */
        private static volatile AuctionSendRewardBroadcast[] _emptyArray;
        /**
         * Same double-checked lazy init. The shared array is zero-length.
         */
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
         * Bits: 0x01 num, 0x02 auctionNick, 0x04 guestNick, 0x08 sid, 0x10 ssid, 0x20 asid, 0x40
         * picUrl. An int bit field has room for 32 fields.
         */
        private int bitField0_;
        private int num_;
        private String auctionNick_;
        private String guestNick_;
        private long sid_;
        private long ssid_;
        private long asid_;
        private String picUrl_;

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

        public AuctionSendRewardBroadcast setAuctionNick(String value) {
            // Null is rejected for every string setter, so the string getters never return null.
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
         * Defaults for all seven fields, no presence bits, cached size marked stale.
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

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo branch for branch. A field added to only one of the two breaks
            // serialisation.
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

        @Override
        public AuctionSendRewardBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Beyond the tags shared with BirthdayDanmakuBlessingBroadcast, 48 = 6<<3|0 (asid,
                // varint) and 58 = 7<<3|2 (picUrl, length-delimited).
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
                    case 58: {
                        picUrl_ = input.readString();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and not kept. An end-group tag stops parsing
                        // of this message.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh instance, so no earlier state carries over.
         */
        public static AuctionSendRewardBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AuctionSendRewardBroadcast().mergeFrom(input);
        }

        public static AuctionSendRewardBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AuctionSendRewardBroadcast(), data);
        }

    }

}
