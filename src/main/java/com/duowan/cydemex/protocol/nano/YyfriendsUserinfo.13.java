package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message classes for the user info calls. Nested classes of an interface are implicitly public
 * and static.
 */
public interface YyfriendsUserinfo {

    /**
     * Response carrying a ResponseHeader plus optional cfgMood, answer, sex and fakeAvatarInfo.
     * Presence is tracked apart from the value, so the has methods tell an unset field from one
     * set to 0 or "".
     */
    final class GetUserRandomInfoResp extends MessageNano {
        private static volatile GetUserRandomInfoResp[] _emptyArray;
        private String answer_;
        /**
         * Presence bits are 1 for cfgMood, 2 for answer, 4 for sex and 8 for fakeAvatarInfo. A set
         * bit makes the field be written even when its value is 0 or "".
         */
        private int bitField0_;
        private int cfgMood_;
        private String fakeAvatarInfo_;
        /**
         * Presence of this field is its non-null reference, not a bit in bitField0_.
         */
        public ResponseHeader response;
        private int sex_;

        /**
         * Double-checked locking: the volatile field lets readers skip the lock once the shared
         * zero-length array exists.
         */
        public static GetUserRandomInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserRandomInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserRandomInfoResp setCfgMood(int cfgMood) {
            this.cfgMood_ = cfgMood;
            this.bitField0_ |= 1;
            return this;
        }

        public GetUserRandomInfoResp clearCfgMood() {
            this.cfgMood_ = 0;
            // -2 is ~1, dropping only bit 1. The clear masks below are ~2, ~4 and ~8 in the same
            // way.
            this.bitField0_ &= -2;
            return this;
        }

        public GetUserRandomInfoResp setAnswer(String answer) {
            if (answer != null) {
                this.answer_ = answer;
                this.bitField0_ |= 2;
                return this;
            }
            // Null is rejected so the getters never return null. clearAnswer stores "" instead.
            throw new NullPointerException();
        }

        public GetUserRandomInfoResp clearAnswer() {
            this.answer_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public GetUserRandomInfoResp setSex(int sex) {
            this.sex_ = sex;
            this.bitField0_ |= 4;
            return this;
        }

        public GetUserRandomInfoResp clearSex() {
            this.sex_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public GetUserRandomInfoResp setFakeAvatarInfo(String fakeAvatarInfo) {
            if (fakeAvatarInfo != null) {
                this.fakeAvatarInfo_ = fakeAvatarInfo;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        }

        public GetUserRandomInfoResp clearFakeAvatarInfo() {
            this.fakeAvatarInfo_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Starts from the cleared state, so strings are "" and no presence bit is set.
         */
        public GetUserRandomInfoResp() {
            clear();
        }

        public GetUserRandomInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.cfgMood_ = 0;
            this.answer_ = "";
            this.sex_ = 0;
            this.fakeAvatarInfo_ = "";
            // -1 marks the cached size as not computed, so the next size query recomputes it after
            // the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in field-number order. A primitive set to 0 is still written when its
         * bit is set. For example, setCfgMood(0) costs two bytes (tag 16 and value 0); only
         * clearing it or never setting it omits it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.response != null) {
                codedOutputByteBufferNano.writeMessage(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.cfgMood_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(3, this.answer_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.sex_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(5, this.fakeAvatarInfo_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * This must test exactly the same conditions as writeTo. The byte count is cached and used
         * to size enclosing messages, so a mismatch corrupts the output.
         */
        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.response != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.cfgMood_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.answer_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.sex_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(5, this.fakeAvatarInfo_);
            }
            return computeSerializedSize;
        }

        @Override
        public GetUserRandomInfoResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // Tag 0 signals the end of the input.
                if (readTag == 0) {
                    return this;
                }
                // Tags are (field number << 3) | wire type. 10 is field 1 length-delimited, 16 is
                // field 2 varint, 26 is field 3 length-delimited, 32 is field 4 varint and 42 is
                // field 5 length-delimited. Changing a field number or type needs the matching tag
                // here, in writeTo and in computeSerializedSize.
                if (readTag == 10) {
                    // An existing header is reused, so a repeated field 1 merges into it instead
                    // of replacing it. Parsing into an instance that was not cleared also merges.
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    codedInputByteBufferNano.readMessage(this.response);
                } else if (readTag == 16) {
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    // Only 0 to 3 are stored. Any other value is read and dropped, so cfgMood_ and
                    // its presence bit keep whatever an earlier tag or setter left. A message
                    // holding only cfgMood 7 parses as if the field were absent.
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.cfgMood_ = readInt32;
                            this.bitField0_ |= 1;
                            continue;
                        default:
                            continue;
                    }
                } else if (readTag == 26) {
                    // When field 3 appears more than once, the last value wins.
                    this.answer_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                } else if (readTag == 32) {
                    int sexValue = codedInputByteBufferNano.readInt32();
                    // Only 0 and 1 are stored. Other values are consumed and dropped, leaving sex_
                    // and bit 4 unchanged.
                    switch (sexValue) {
                        case 0:
                        case 1:
                            this.sex_ = sexValue;
                            this.bitField0_ |= 4;
                            break;
                    }
                } else if (readTag == 42) {
                    this.fakeAvatarInfo_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 8;
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static GetUserRandomInfoResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetUserRandomInfoResp().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Wraps the bytes and merges them into a new instance. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static GetUserRandomInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserRandomInfoResp(), data);
        }

        public String getAnswer() {
            return this.answer_;
        }

        public int getCfgMood() {
            return this.cfgMood_;
        }

        public String getFakeAvatarInfo() {
            return this.fakeAvatarInfo_;
        }

        public int getSex() {
            return this.sex_;
        }

        public boolean hasAnswer() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasCfgMood() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasFakeAvatarInfo() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasSex() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    final class GetUserRandomInfoReq extends MessageNano {
        private static volatile GetUserRandomInfoReq[] _emptyArray;
        /**
         * Presence bits are 1 for cfgMood and 2 for sex. These differ from the bits and field
         * numbers that GetUserRandomInfoResp uses for the same names.
         */
        private int bitField0_;
        private int cfgMood_;
        private int sex_;

        public static GetUserRandomInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserRandomInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserRandomInfoReq setCfgMood(int cfgMood) {
            this.cfgMood_ = cfgMood;
            this.bitField0_ |= 1;
            return this;
        }

        public GetUserRandomInfoReq clearCfgMood() {
            this.cfgMood_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public GetUserRandomInfoReq setSex(int sex) {
            this.sex_ = sex;
            this.bitField0_ |= 2;
            return this;
        }

        public GetUserRandomInfoReq clearSex() {
            this.sex_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public GetUserRandomInfoReq() {
            clear();
        }

        public GetUserRandomInfoReq clear() {
            this.bitField0_ = 0;
            this.cfgMood_ = 0;
            this.sex_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.cfgMood_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.sex_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.cfgMood_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.sex_);
            }
            return computeSerializedSize;
        }

        @Override
        public GetUserRandomInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 varint and tag 16 is field 2 varint. The same 0 to 3 and 0-or-1
                // filtering as in the response applies.
                if (readTag == 8) {
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.cfgMood_ = readInt32;
                            this.bitField0_ |= 1;
                            continue;
                        default:
                            continue;
                    }
                } else if (readTag == 16) {
                    int sexValue = codedInputByteBufferNano.readInt32();
                    switch (sexValue) {
                        case 0:
                        case 1:
                            this.sex_ = sexValue;
                            this.bitField0_ |= 2;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static GetUserRandomInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetUserRandomInfoReq().mergeFrom(codedInputByteBufferNano);
        }

        public static GetUserRandomInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserRandomInfoReq(), data);
        }

        public int getCfgMood() {
            return this.cfgMood_;
        }

        public int getSex() {
            return this.sex_;
        }

        public boolean hasCfgMood() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasSex() {
            return (this.bitField0_ & 2) != 0;
        }
    }

    /**
     * Response carrying a ResponseHeader and an optional mobile string, whose presence is bit 1.
     */
    final class GetMobileMaskByUidResp extends MessageNano {
        private static volatile GetMobileMaskByUidResp[] _emptyArray;
        private int bitField0_;
        private String mobile_;
        public ResponseHeader response;

        public static GetMobileMaskByUidResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMobileMaskByUidResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMobileMaskByUidResp setMobile(String mobile) {
            if (mobile != null) {
                this.mobile_ = mobile;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        public GetMobileMaskByUidResp clearMobile() {
            this.mobile_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public GetMobileMaskByUidResp() {
            clear();
        }

        public GetMobileMaskByUidResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.mobile_ = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.response != null) {
                codedOutputByteBufferNano.writeMessage(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(2, this.mobile_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.response != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.mobile_);
            }
            return computeSerializedSize;
        }

        @Override
        public GetMobileMaskByUidResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 10 is field 1 length-delimited and tag 18 is field 2 length-delimited. A
                // repeated field 2 keeps its last value.
                if (readTag == 10) {
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    codedInputByteBufferNano.readMessage(this.response);
                } else if (readTag == 18) {
                    this.mobile_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static GetMobileMaskByUidResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetMobileMaskByUidResp().mergeFrom(codedInputByteBufferNano);
        }

        public static GetMobileMaskByUidResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMobileMaskByUidResp(), data);
        }

        public String getMobile() {
            return this.mobile_;
        }

        public boolean hasMobile() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Request with two optional int32 fields, lenFront as field 1 (bit 1) and lenBack as field 2
     * (bit 2).
     */
    final class GetMobileMaskByUidReq extends MessageNano {
        private static volatile GetMobileMaskByUidReq[] _emptyArray;
        private int bitField0_;
        private int lenBack_;
        private int lenFront_;

        public static GetMobileMaskByUidReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMobileMaskByUidReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMobileMaskByUidReq setLenFront(int lenFront) {
            this.lenFront_ = lenFront;
            this.bitField0_ |= 1;
            return this;
        }

        public GetMobileMaskByUidReq clearLenFront() {
            this.lenFront_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public GetMobileMaskByUidReq setLenBack(int lenBack) {
            this.lenBack_ = lenBack;
            this.bitField0_ |= 2;
            return this;
        }

        public GetMobileMaskByUidReq clearLenBack() {
            this.lenBack_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public GetMobileMaskByUidReq() {
            clear();
        }

        public GetMobileMaskByUidReq clear() {
            this.bitField0_ = 0;
            this.lenFront_ = 0;
            this.lenBack_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.lenFront_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.lenBack_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Negative int32 values are sign-extended to ten varint bytes. So setLenFront(-1) adds 11
         * bytes (one tag byte plus ten), where setLenFront(5) adds 2.
         */
        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.lenFront_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.lenBack_);
            }
            return computeSerializedSize;
        }

        @Override
        public GetMobileMaskByUidReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // No range check here: any int32, including negatives, is stored as read.
                if (readTag == 8) {
                    this.lenFront_ = codedInputByteBufferNano.readInt32();
                    this.bitField0_ |= 1;
                } else if (readTag == 16) {
                    this.lenBack_ = codedInputByteBufferNano.readInt32();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static GetMobileMaskByUidReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetMobileMaskByUidReq().mergeFrom(codedInputByteBufferNano);
        }

        public static GetMobileMaskByUidReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMobileMaskByUidReq(), data);
        }

        public int getLenBack() {
            return this.lenBack_;
        }

        public int getLenFront() {
            return this.lenFront_;
        }

        public boolean hasLenBack() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasLenFront() {
            return (this.bitField0_ & 1) != 0;
        }
    }
}
