package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FtsBroadcast {

    /**
     * Message with four optional fields; each carries its own presence bit in bitField0_.
     */
    final class GiftDressChickenDinnerSuitBroadcast extends MessageNano {

        private static volatile GiftDressChickenDinnerSuitBroadcast[] _emptyArray;
        private String userNick_;
        private long userUid_;
        private int sex_;
        private int asid_;
        /**
         * One presence bit per field: 0x1 userNick_, 0x2 userUid_, 0x4 sex_, 0x8 asid_. has*()
         * reads these bits, not whether the value differs from its default.
         */
        private int bitField0_;

        public GiftDressChickenDinnerSuitBroadcast() {
            clear();
        }

        public static GiftDressChickenDinnerSuitBroadcast[] emptyArray() {
            // Double-checked lazy init. volatile makes the array written under the lock visible to
            // threads that skip the lock.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftDressChickenDinnerSuitBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftDressChickenDinnerSuitBroadcast setUserNick(String value) {
            // Rejecting null keeps userNick_ non-null, so getUserNick and writeString never see
            // null.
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

        public GiftDressChickenDinnerSuitBroadcast clear() {
            // Resets every field and presence bit, so the instance is reusable. The constructor
            // relies on this to give string fields "" instead of null.
            bitField0_ = 0;
            userNick_ = "";
            userUid_ = 0L;
            sex_ = 0;
            asid_ = 0;
            // -1 marks the cached size as stale, so the next size request recomputes it after the
            // reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Only fields whose presence bit is set are written, even when the value equals the
            // default. setUserUid(0) still emits field 2, and clearUserUid() removes it. The field
            // order here must stay the same as in computeSerializedSize.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, userNick_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, userUid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                // A negative sex_ set through setSex is written as a 10-byte varint. A parse never
                // keeps a negative value.
                output.writeInt32(3, sex_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                // asid_ is a Java int sent as uint32. A negative value goes out as a 5-byte varint
                // and reads back as the same negative int.
                output.writeUInt32(4, asid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly the fields writeTo writes, with the same encodings. For example,
            // userUid_ = 300 costs 1 tag byte + 2 varint bytes = 3, and userNick_ = "ab" costs 1
            // tag + 1 length + 2 = 4.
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

        @Override
        public GiftDressChickenDinnerSuitBroadcast mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                // readTag returns 0 once the input is exhausted, which ends a normal parse.
                case 0:
                    return this;
                default: {
                    // Unrecognised tags are skipped, not kept, so a re-serialized copy drops them.
                    // A false return means an end-group tag was hit, so parsing stops there.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is (field number << 3) | wire type. 10 is field 1 with wire type 2
                // (length-delimited); 16, 24 and 32 are fields 2 to 4 as varints (wire type 0).
                case 10: {
                    userNick_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    // uint64 values above Long.MAX_VALUE arrive as negative longs.
                    userUid_ = input.readUInt64();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    int value = input.readInt32();
                    // Only the known enum values are taken; others are dropped
                    switch (value) {
                        case 0:
                        case 1: {
                            // A value outside 0 and 1 leaves both sex_ and its presence bit as
                            // they were, so an earlier value, whether set or merged, survives an
                            // unknown enum value.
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
         * Starts from a fresh cleared instance, so fields absent from data read as defaults with
         * has*() false.
         */
        public static GiftDressChickenDinnerSuitBroadcast parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftDressChickenDinnerSuitBroadcast(), data);
        }

        public static GiftDressChickenDinnerSuitBroadcast parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GiftDressChickenDinnerSuitBroadcast().mergeFrom(input);
        }

        public String getUserNick() {
            return userNick_;
        }

        public boolean hasUserNick() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public long getUserUid() {
            return userUid_;
        }

        public boolean hasUserUid() {
            return (bitField0_ & 0x00000002) != 0;
        }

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
     * Message with fields uid_, issueCount_ and seqId_, tracked by presence bits 0x1, 0x2 and 0x4
     * in that order.
     */
    final class IssueMagicBeanNotice extends MessageNano {

        private static volatile IssueMagicBeanNotice[] _emptyArray;
        private long uid_;
        private long issueCount_;
        private String seqId_;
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

        public IssueMagicBeanNotice setSeqId(String value) {
            // Keeps seqId_ non-null for the getter and for writeString.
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

        public IssueMagicBeanNotice clear() {
            bitField0_ = 0;
            uid_ = 0L;
            issueCount_ = 0L;
            seqId_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Writes only the fields whose bits are set. computeSerializedSize must cover the same
            // fields with the same encodings.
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
                // Tag 8 is field 1 as a varint, 16 is field 2 as a varint, and 26 is field 3,
                // length-delimited ((3 << 3) | 2).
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

        public static IssueMagicBeanNotice parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IssueMagicBeanNotice(), data);
        }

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
     * Message with six optional fields. Here asid_ is a string, unlike the int asid_ in
     * GiftDressChickenDinnerSuitBroadcast.
     */
    final class StartGiftDressRedpacketsBroadcast extends MessageNano {

        private static volatile StartGiftDressRedpacketsBroadcast[] _emptyArray;
        private String sendNick_;
        private long sendUid_;
        private int sid_;
        private int ssid_;
        private String asid_;
        private String channelName_;
        /**
         * Presence bits: 0x1 sendNick_, 0x2 sendUid_, 0x4 sid_, 0x8 ssid_, 0x10 asid_, 0x20
         * channelName_.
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

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Field numbers and encodings here must match both mergeFrom's tags and
            // computeSerializedSize. Otherwise the output no longer parses back into the same
            // fields.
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
                // 10 is field 1, length-delimited. 16, 24 and 32 are fields 2 to 4 as varints. 42
                // and 50 are fields 5 and 6, length-delimited ((6 << 3) | 2 = 50).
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
                case 24: {
                    // sid_ and ssid_ hold uint32 in a Java int, so values of 2^31 and above read
                    // back as negative.
                    sid_ = input.readUInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    ssid_ = input.readUInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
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

        public static StartGiftDressRedpacketsBroadcast parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartGiftDressRedpacketsBroadcast(), data);
        }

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
}
