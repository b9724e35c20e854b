package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface FriendCommon {

    /**
     * Message with four optional scalar fields numbered 1 to 4, each tracking presence separately
     * from its value.
     */
    public final class NobleMount extends MessageNano {
        private static volatile NobleMount[] _emptyArray;
        /**
         * There is one presence bit per field: 0x1 mountGrade, 0x2 mountNumber, 0x4 mountName, 0x8
         * mountType. Setters and mergeFrom set the bit; the clear methods remove it.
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
         * Zero-length arrays cannot change, so one instance, created on first use, is shared by
         * every caller.
         */
        public static NobleMount[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // This is checked again under the lock because another thread may have created
                    // the array between the first check and taking the lock. The field is
                    // volatile, so the unlocked read sees a fully built array.
                    if (_emptyArray == null) {
                        _emptyArray = new NobleMount[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() also sets cachedSize to -1, so a new message starts with no cached size.
         */
        public NobleMount() {
            clear();
        }

        public int getMountGrade() {
            return mountGrade_;
        }

        public NobleMount setMountGrade(int value) {
            mountGrade_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasMountGrade() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public NobleMount clearMountGrade() {
            mountGrade_ = 0;
            // ANDing with ~0x00000001 drops only bit 0, so 0b1011 becomes 0b1010 and the other
            // fields keep their presence.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public String getMountNumber() {
            return mountNumber_;
        }

        /**
         * Null is refused, so the string fields are never null. Clearing goes back to "" instead.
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
         * Fields are written in ascending field-number order, each only when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The presence bit, not the value, decides whether a field is written. A field
            // explicitly set to 0 or "" is still sent.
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
         * This must test exactly the same conditions as writeTo. Otherwise the length prefix
         * written for this message is wrong when it is nested in another message.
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
         * This merges into this instance. Fields absent from the input keep their current values,
         * and a scalar field that appears more than once keeps the last value read. Call clear()
         * first to parse from scratch.
         */
        @Override
        public NobleMount mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge normally.
                    case 0:
                        return this;
                    // Unknown tags are skipped rather than rejected. parseUnknownField returns
                    // false on an end-group tag, which ends this message. Where default sits among
                    // the cases does not change which case matches.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // The tag is the field number shifted left 3 bits, ORed with the wire type. 8
                    // = (1 << 3) | 0, which is field 1 as a varint.
                    case 8: {
                        // uint32 is held in a Java int, so values above 2147483647 read back
                        // negative. For example, 3000000000 becomes -1294967296.
                        mountGrade_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // 18 = (2 << 3) | 2, which is field 2 as a length-delimited string. 26 below
                    // is field 3 in the same form.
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
                    // 32 = (4 << 3) | 0, which is field 4 as a varint. If a field number arrives
                    // with another wire type, it forms a different tag and falls to default, where
                    // it is skipped.
                    case 32: {
                        mountType_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        }

        public static NobleMount parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NobleMount().mergeFrom(input);
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException.
         */
        public static NobleMount parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NobleMount(), data);
        }

        public NobleMount clear() {
            bitField0_ = 0;
            mountGrade_ = 0;
            mountNumber_ = "";
            mountName_ = "";
            mountType_ = 0;
            // -1 marks the cached serialized size as unknown, so it is recomputed after the reset.
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Message mixing scalar fields with three nested messages, at field numbers 2, 4 and 5.
     */
    public final class DistinguishedGuest extends MessageNano {
        private static volatile DistinguishedGuest[] _emptyArray;
        /**
         * The bits cover only the scalar fields, so they do not follow field numbers: 0x1 uid (1),
         * 0x2 isLargeCustomer (3), 0x4 blackCard (6), 0x8 blackDiamondCard (7). Nested messages
         * count as absent when null.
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

        public DistinguishedGuest() {
            clear();
        }

        public long getUid() {
            return uid_;
        }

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

        public DistinguishedGuest setIsLargeCustomer(boolean value) {
            isLargeCustomer_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasIsLargeCustomer() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public DistinguishedGuest clearIsLargeCustomer() {
            isLargeCustomer_ = false;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public int getBlackCard() {
            return blackCard_;
        }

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

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                // int64 is written as a plain varint, so a negative uid always takes 10 bytes.
                output.writeInt64(1, uid_);
            }
            // Nested messages have no presence bit. A non-null reference is written even when
            // nothing inside it is set, as an empty length-delimited entry.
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
                    case 18: {
                        // An existing nested instance is merged into rather than replaced, so two
                        // occurrences of field 2 combine their fields.
                        if (nobleInfo == null) {
                            nobleInfo = new NobleInfo();
                        }
                        input.readMessage(nobleInfo);
                        break;
                    }
                    // 24 = (3 << 3) | 0, which is field 3 as a varint holding the bool.
                    case 24: {
                        isLargeCustomer_ = input.readBool();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // 34 and 42 are fields 4 and 5, both length-delimited messages.
                    case 34: {
                        if (guardInfo == null) {
                            guardInfo = new GuardInfo();
                        }
                        input.readMessage(guardInfo);
                        break;
                    }
                    case 42: {
                        if (tierInfo == null) {
                            tierInfo = new TierInfo();
                        }
                        input.readMessage(tierInfo);
                        break;
                    }
                    // 48 and 56 are fields 6 and 7 as varints. They carry bits 0x4 and 0x8, not
                    // bits matching their field numbers.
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

        public static DistinguishedGuest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new DistinguishedGuest().mergeFrom(input);
        }

        public static DistinguishedGuest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DistinguishedGuest(), data);
        }

        /**
         * Nested messages are dropped by reference, not cleared. An instance still held elsewhere
         * keeps its contents.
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
     * Message with three scalar fields numbered 1 to 3 and two nested messages, numbered 4 and 5.
     */
    public final class NewThunderBillboard extends MessageNano {
        private static volatile NewThunderBillboard[] _emptyArray;
        /**
         * 0x1 uid, 0x2 vectoryCount, 0x4 nickName. levelInfo and nobleInfo count as present when
         * non-null.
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

        public NewThunderBillboard() {
            clear();
        }

        public long getUid() {
            return uid_;
        }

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
                    // 16 = (2 << 3) | 0, which is field 2 as a varint. In NobleMount, field 2 is a
                    // string and uses tag 18.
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
                    // An already present levelInfo is merged into, not replaced. The same holds
                    // for nobleInfo below.
                    case 34: {
                        if (levelInfo == null) {
                            levelInfo = new UserLevelInfo();
                        }
                        input.readMessage(levelInfo);
                        break;
                    }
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

        public static NewThunderBillboard parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NewThunderBillboard().mergeFrom(input);
        }

        public static NewThunderBillboard parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewThunderBillboard(), data);
        }

        /**
         * This resets the scalars to their defaults with no presence bits and drops both nested
         * references.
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

}
