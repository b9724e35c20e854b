package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Holds the message classes of this protocol. Each class writes fields in field-number order and
 * can read them back in any order.
 */
public interface Yyftsprivilege {
    /**
     * Response that carries only a header. Field 1 has no presence bit: it is written exactly when
     * response is non-null.
     */
    public static final class PrivilegeSpeakResp extends
            MessageNano {
        /**
         * volatile so that the double-checked lock below hands other threads a fully built array.
         */
        private static volatile PrivilegeSpeakResp[] _emptyArray;

        public static PrivilegeSpeakResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeSpeakResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResponseHeader response;

        public PrivilegeSpeakResp() {
            clear();
        }

        public PrivilegeSpeakResp clear() {
            response = null;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after a clear.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            // Unknown fields kept by the base class are written after the known ones.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.response);
            }
            return size;
        }

        @Override
        public PrivilegeSpeakResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the parse normally.
                    case 0:
                        return this;
                    default: {
                        // Unrecognized fields are skipped. A false result means an end-group tag
                        // was read, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing header is merged into rather than replaced, so a second
                        // field 1 in the stream combines with the first.
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                }
            }
        }

        public static PrivilegeSpeakResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads until the end of the input or an end-group tag, leaving the input positioned
            // after it.
            return new PrivilegeSpeakResp()
                    .mergeFrom(input);
        }

        public static PrivilegeSpeakResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException instead of a partly
            // filled result.
            return MessageNano.mergeFrom(new PrivilegeSpeakResp(), data);
        }
    }

    /**
     * Request carrying one optional string. Presence is kept in bitField0_, separate from the
     * string's value.
     */
    public static final class PrivilegeSpeakReq extends
            MessageNano {
        private static volatile PrivilegeSpeakReq[] _emptyArray;

        public static PrivilegeSpeakReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeSpeakReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 records whether message_ was set, whatever its content.
         */
        private int bitField0_;
        private String message_;

        public PrivilegeSpeakReq() {
            clear();
        }

        public PrivilegeSpeakReq clear() {
            bitField0_ = 0;
            // Reset to "" so that getMessage never returns null, even when the field is absent.
            message_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The bit decides, not the content: an empty string that was set is still written. For
            // example, setMessage("hi") adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, this.message_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // This must test the same bit as writeTo, or the computed size will disagree with the
            // bytes actually written.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.message_);
            }
            return size;
        }

        @Override
        public PrivilegeSpeakReq mergeFrom(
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
                        this.message_ = input.readString();
                        // Reading the field sets the bit even when the string is empty, so
                        // hasMessage reflects the wire and not the value.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static PrivilegeSpeakReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivilegeSpeakReq()
                    .mergeFrom(input);
        }

        public static PrivilegeSpeakReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeSpeakReq(), data);
        }

        public PrivilegeSpeakReq setMessage(
                String msg) {
            // null is rejected so that message_ is never null when writeString runs.
            if (msg == null) {
                throw new NullPointerException();
            }
            this.message_ = msg;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public PrivilegeSpeakReq clearMessage() {
            this.message_ = "";
            // Only bit 0x1 is cleared; any other bits stay as they were.
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            return this;
        }

        public String getMessage() {
            return this.message_;
        }

        public boolean hasMessage() {
            return (this.bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Paged list response. Scalar presence uses bitField0_, the header uses null, and the list is
     * an array that is never null after clear.
     */
    public static final class GetUserTarmacListResp extends
            MessageNano {
        private static volatile GetUserTarmacListResp[] _emptyArray;

        public static GetUserTarmacListResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserTarmacListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bits: 0x1 tarmacType_, 0x2 pageNo_, 0x4 pageSize_, 0x8 privateCount_, 0x10 luxuryCount_.
         */
        private int bitField0_;
        public ResponseHeader response;
        private int tarmacType_;
        private int pageNo_;
        private int pageSize_;
        private int privateCount_;
        private int luxuryCount_;
        public TarMacInfo[] tarmacList;

        public GetUserTarmacListResp() {
            clear();
        }

        public GetUserTarmacListResp clear() {
            bitField0_ = 0;
            response = null;
            // The default is 1, not 0, matching clearTarmacType. An unset type still reads as 1
            // from getTarmacType.
            tarmacType_ = 1;
            pageNo_ = 0;
            pageSize_ = 0;
            privateCount_ = 0;
            luxuryCount_ = 0;
            // The shared empty array stands for "no entries", so callers can take the length
            // without a null check.
            tarmacList = TarMacInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                // Written as int32, so a negative value takes 10 varint bytes plus the tag.
                output.writeInt32(2, this.tarmacType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // writeUInt32 writes the int's bit pattern as unsigned. Stored -1 goes out as
                // 4294967295.
                output.writeUInt32(3, this.pageNo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(4, this.pageSize_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(5, this.privateCount_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(6, this.luxuryCount_);
            }
            // null entries are skipped here and in computeSerializedSize alike, so they are
            // dropped on the wire. An empty array writes nothing.
            if (this.tarmacList != null && this.tarmacList.length > 0) {
                for (int i = 0; i < this.tarmacList.length; i++) {
                    TarMacInfo element = this.tarmacList[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.tarmacType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.pageNo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.pageSize_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, this.privateCount_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, this.luxuryCount_);
            }
            if (this.tarmacList != null && this.tarmacList.length > 0) {
                for (int i = 0; i < this.tarmacList.length; i++) {
                    TarMacInfo element = this.tarmacList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetUserTarmacListResp mergeFrom(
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
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    case 16: {
                        // Only 1 and 2 are accepted while parsing. Any other value is read and
                        // discarded, leaving tarmacType_ and its bit as they were.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                this.tarmacType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        // A uint32 is held in a Java int. Values above 2147483647 read as
                        // negative; for example, 4294967295 reads as -1.
                        this.pageNo_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        this.pageSize_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 40: {
                        this.privateCount_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 48: {
                        this.luxuryCount_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7 in length-delimited form (7 << 3 | 2). The count
                        // covers this entry and any entries that directly follow with the same
                        // tag. The input is then rewound to just after the current tag, so the
                        // entries are read again below.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // New entries are appended after those already held, so merging twice
                        // concatenates the lists instead of replacing them.
                        int i = this.tarmacList == null ? 0 : this.tarmacList.length;
                        TarMacInfo[] newArray = new TarMacInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tarmacList, 0, newArray, 0, i);
                        }
                        // Each entry except the last is followed by its repeated tag, which
                        // readTag consumes. The last entry leaves the next tag for the outer loop.
                        // Three adjacent entries give arrayLength 3, two readTag calls here, and
                        // the third read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TarMacInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TarMacInfo();
                        input.readMessage(newArray[i]);
                        // The field is swapped in only after every entry is read. If an earlier
                        // read throws, the old array stays in place.
                        this.tarmacList = newArray;
                        break;
                    }
                }
            }
        }

        public static GetUserTarmacListResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserTarmacListResp()
                    .mergeFrom(input);
        }

        public static GetUserTarmacListResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserTarmacListResp(), data);
        }

        public GetUserTarmacListResp setTarmacType(
                int value) {
            this.tarmacType_ = value;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public GetUserTarmacListResp clearTarmacType() {
            this.tarmacType_ = 1;
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            return this;
        }

        public int getTarmacType() {
            return this.tarmacType_;
        }

        public boolean hasTarmacType() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public GetUserTarmacListResp setPageNo(int value) {
            this.pageNo_ = value;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public GetUserTarmacListResp clearPageNo() {
            this.pageNo_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            return this;
        }

        public int getPageNo() {
            return this.pageNo_;
        }

        public boolean hasPageNo() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        public GetUserTarmacListResp setPageSize(int value) {
            this.pageSize_ = value;
            this.bitField0_ |= 0x00000004;
            return this;
        }

        public GetUserTarmacListResp clearPageSize() {
            this.pageSize_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            return this;
        }

        public int getPageSize() {
            return this.pageSize_;
        }

        public boolean hasPageSize() {
            return (this.bitField0_ & 0x00000004) != 0;
        }

        public GetUserTarmacListResp setPrivateCount(int value) {
            this.privateCount_ = value;
            this.bitField0_ |= 0x00000008;
            return this;
        }

        public GetUserTarmacListResp clearPrivateCount() {
            this.privateCount_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000008);
            return this;
        }

        public int getPrivateCount() {
            return this.privateCount_;
        }

        public boolean hasPrivateCount() {
            return (this.bitField0_ & 0x00000008) != 0;
        }

        public GetUserTarmacListResp setLuxuryCount(int value) {
            this.luxuryCount_ = value;
            this.bitField0_ |= 0x00000010;
            return this;
        }

        public GetUserTarmacListResp clearLuxuryCount() {
            this.luxuryCount_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000010);
            return this;
        }

        public int getLuxuryCount() {
            return this.luxuryCount_;
        }

        public boolean hasLuxuryCount() {
            return (this.bitField0_ & 0x00000010) != 0;
        }
    }

    /**
     * Paged list request with the same type, page number and page size meanings as in the
     * response, but under field numbers 1 to 3.
     */
    public static final class GetUserTarmacListReq extends
            MessageNano {
        private static volatile GetUserTarmacListReq[] _emptyArray;

        public static GetUserTarmacListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserTarmacListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bits: 0x1 tarmacType_, 0x2 pageNo_, 0x4 pageSize_.
         */
        private int bitField0_;
        private int tarmacType_;
        private int pageNo_;
        private int pageSize_;

        public GetUserTarmacListReq() {
            clear();
        }

        public GetUserTarmacListReq clear() {
            bitField0_ = 0;
            // The default of 1 matches clearTarmacType and the response class.
            tarmacType_ = 1;
            pageNo_ = 0;
            pageSize_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, this.tarmacType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, this.pageNo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, this.pageSize_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.tarmacType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.pageNo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.pageSize_);
            }
            return size;
        }

        @Override
        public GetUserTarmacListReq mergeFrom(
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
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). The tag numbers differ from the
                    // response because the field numbers do.
                    case 8: {
                        // As in the response, values other than 1 and 2 are dropped silently while
                        // parsing.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                this.tarmacType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        // Read as uint32 into an int, so large page numbers appear negative on
                        // this side.
                        this.pageNo_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        this.pageSize_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static GetUserTarmacListReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserTarmacListReq()
                    .mergeFrom(input);
        }

        public static GetUserTarmacListReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserTarmacListReq(), data);
        }

        public GetUserTarmacListReq setTarmacType(
                int value) {
            this.tarmacType_ = value;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public GetUserTarmacListReq clearTarmacType() {
            this.tarmacType_ = 1;
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            return this;
        }

        public int getTarmacType() {
            return this.tarmacType_;
        }

        public boolean hasTarmacType() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public GetUserTarmacListReq setPageNo(int value) {
            this.pageNo_ = value;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public GetUserTarmacListReq clearPageNo() {
            this.pageNo_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            return this;
        }

        public int getPageNo() {
            return this.pageNo_;
        }

        public boolean hasPageNo() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        public GetUserTarmacListReq setPageSize(int value) {
            this.pageSize_ = value;
            this.bitField0_ |= 0x00000004;
            return this;
        }

        public GetUserTarmacListReq clearPageSize() {
            this.pageSize_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            return this;
        }

        public int getPageSize() {
            return this.pageSize_;
        }

        public boolean hasPageSize() {
            return (this.bitField0_ & 0x00000004) != 0;
        }
    }

    /**
     * Broadcast that carries a message with optional noble and guard info and a nickname. The
     * strings use bits; the two nested messages use null for presence.
     */
    public static final class PrivilegeSpeakBoradcast extends
            MessageNano {
        private static volatile PrivilegeSpeakBoradcast[] _emptyArray;

        public static PrivilegeSpeakBoradcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeSpeakBoradcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bits: 0x1 message_, 0x2 userNick_. ftsNoble and ftsGuard are not tracked here.
         */
        private int bitField0_;
        private String message_;
        public FriendCommon.NobleInfo ftsNoble;
        public FriendCommon.GuardInfo ftsGuard;
        private String userNick_;

        public PrivilegeSpeakBoradcast() {
            clear();
        }

        public PrivilegeSpeakBoradcast clear() {
            bitField0_ = 0;
            message_ = "";
            ftsNoble = null;
            ftsGuard = null;
            // "" rather than null, so that getUserNick is always safe to dereference.
            userNick_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Written by field number 1 to 4, the same order computeSerializedSize counts them.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, this.message_);
            }
            if (this.ftsNoble != null) {
                output.writeMessage(2, this.ftsNoble);
            }
            if (this.ftsGuard != null) {
                output.writeMessage(3, this.ftsGuard);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(4, this.userNick_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.message_);
            }
            if (this.ftsNoble != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.ftsNoble);
            }
            if (this.ftsGuard != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.ftsGuard);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.userNick_);
            }
            return size;
        }

        @Override
        public PrivilegeSpeakBoradcast mergeFrom(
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
                        this.message_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        // A present NobleInfo is merged into, so repeated field 2 occurrences
                        // combine rather than the last one winning.
                        if (this.ftsNoble == null) {
                            this.ftsNoble = new FriendCommon.NobleInfo();
                        }
                        input.readMessage(this.ftsNoble);
                        break;
                    }
                    case 26: {
                        // Same merge rule as for ftsNoble, applied to field 3.
                        if (this.ftsGuard == null) {
                            this.ftsGuard = new FriendCommon.GuardInfo();
                        }
                        input.readMessage(this.ftsGuard);
                        break;
                    }
                    case 34: {
                        this.userNick_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PrivilegeSpeakBoradcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivilegeSpeakBoradcast()
                    .mergeFrom(input);
        }

        public static PrivilegeSpeakBoradcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeSpeakBoradcast(), data);
        }

        public PrivilegeSpeakBoradcast setMessage(
                String msg) {
            if (msg == null) {
                throw new NullPointerException();
            }
            this.message_ = msg;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public PrivilegeSpeakBoradcast clearMessage() {
            this.message_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            return this;
        }

        public String getMessage() {
            return this.message_;
        }

        public boolean hasMessage() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public PrivilegeSpeakBoradcast setUserNick(
                String msg) {
            // null is rejected so that userNick_ is never null when writeString runs.
            if (msg == null) {
                throw new NullPointerException();
            }
            this.userNick_ = msg;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public PrivilegeSpeakBoradcast clearUserNick() {
            this.userNick_ = "";
            // Only bit 0x2 is cleared, leaving the message bit intact.
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            return this;
        }

        public String getUserNick() {
            return this.userNick_;
        }

        public boolean hasUserNick() {
            return (this.bitField0_ & 0x00000002) != 0;
        }
    }
}
