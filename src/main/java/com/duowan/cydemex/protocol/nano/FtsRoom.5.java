package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FtsRoom {

    // 将用户踢出房间
    public static final class PKickUserOutRoomReq extends
            MessageNano {
        /**
         * A shared zero-length array. The volatile field plus the recheck under LAZY_INIT_LOCK
         * keep threads from seeing a partly published array.
         */
        private static volatile PKickUserOutRoomReq[] _emptyArray;
        public FtsCommon.RoomId roomid;
        public long[] uid;

        public static PKickUserOutRoomReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PKickUserOutRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PKickUserOutRoomReq() {
            clear();
        }

        public PKickUserOutRoomReq clear() {
            roomid = null;
            // uid starts as the shared empty array, not null. It is public and may still be set to
            // null, which writeTo and mergeFrom both tolerate.
            uid = WireFormatNano.EMPTY_LONG_ARRAY;
            // -1 marks the cached serialized size as stale, so the next size request recomputes
            // it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if (this.uid != null && this.uid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uid.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(this.uid[i]);
                }
                // Tag 18 is field 2 with wire type 2, so uid is always written packed: one tag,
                // one byte-length, then the bare varints.
                output.writeRawVarint32(18);
                // The length prefix counts bytes, not elements, which is why dataSize is summed
                // before any value is written.
                output.writeRawVarint32(dataSize);
                for (int i = 0; i < this.uid.length; i++) {
                    output.writeUInt64NoTag(this.uid[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.roomid);
            }
            if (this.uid != null && this.uid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uid.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(this.uid[i]);
                }
                size += dataSize;
                // The packed tag 18 fits in one byte. For example, uid {1, 300} costs 1 + 2 = 3
                // data bytes, 1 length byte and this 1 tag byte, 5 in total. This sum must match
                // what writeTo emits.
                size += 1;
                size += CodedOutputByteBufferNano
                        .computeRawVarint32Size(dataSize);
            }
            return size;
        }

        @Override
        public PKickUserOutRoomReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input or the current limit is used up, which ends the
                // parse.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 10 is field 1 as a length-delimited message. A second occurrence merges
                    // into the existing roomid instead of replacing it.
                    case 10:
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                        break;
                    // Tag 16 is field 2 as a plain varint. It is still accepted on input, even
                    // though writeTo only emits the packed form.
                    case 16:
                        // Counts how many consecutive tag-16 entries follow, so the array grows
                        // only once.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 16);
                        // Parsed values are appended to whatever uid already holds, so merging
                        // twice joins the lists rather than replacing them.
                        int i = this.uid == null ? 0 : this.uid.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uid, 0, newArray, 0, i);
                        }
                        // The repeat tag after each element but the last is consumed here. The tag
                        // after the last element is left for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.uid = newArray;
                        break;
                    // In packed form the element count is unknown until the varints are scanned,
                    // so the bytes inside the pushed limit are read twice.
                    case 18:
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength2 = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts; its values are discarded and the position
                        // goes back to startPos.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength2++;
                        }
                        input.rewindToPosition(startPos);
                        int i2 = this.uid == null ? 0 : this.uid.length;
                        long[] newArray2 = new long[arrayLength2 + i2];
                        if (i2 != 0) {
                            System.arraycopy(this.uid, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.readUInt64();
                            i2++;
                        }
                        this.uid = newArray2;
                        // Restores the outer limit so the fields after the packed block are
                        // parsed.
                        input.popLimit(limit);
                        break;
                    default:
                        // Unknown tags are skipped. A false result means an end-group tag, which
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PKickUserOutRoomReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PKickUserOutRoomReq().mergeFrom(input);
        }

        public static PKickUserOutRoomReq parseFrom(byte[] data)
                throws
                InvalidProtocolBufferNanoException {
            // Parses the whole array into a fresh message and throws
            // InvalidProtocolBufferNanoException on malformed input.
            return MessageNano.mergeFrom(new PKickUserOutRoomReq(), data);
        }
    }

    // 将用户踢出房间回应
    public static final class PKickUserOutRoomRes extends
            MessageNano {
        /**
         * Same layout as the request: roomid as field 1 and uid as packed field 2, with the same
         * merge rules.
         */
        private static volatile PKickUserOutRoomRes[] _emptyArray;
        public FtsCommon.RoomId roomid;
        public long[] uid;

        public static PKickUserOutRoomRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PKickUserOutRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PKickUserOutRoomRes() {
            clear();
        }

        public PKickUserOutRoomRes clear() {
            roomid = null;
            uid = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if (this.uid != null && this.uid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uid.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(this.uid[i]);
                }
                // Tag 18, packed uid, as in the request; computeSerializedSize counts it as one
                // byte.
                output.writeRawVarint32(18);
                output.writeRawVarint32(dataSize);
                for (int i = 0; i < this.uid.length; i++) {
                    output.writeUInt64NoTag(this.uid[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.roomid);
            }
            if (this.uid != null && this.uid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uid.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(this.uid[i]);
                }
                size += dataSize;
                size += 1;
                size += CodedOutputByteBufferNano
                        .computeRawVarint32Size(dataSize);
            }
            return size;
        }

        @Override
        public PKickUserOutRoomRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                        break;
                    case 16:
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 16);
                        int i = this.uid == null ? 0 : this.uid.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uid, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.uid = newArray;
                        break;
                    case 18:
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength2 = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength2++;
                        }
                        input.rewindToPosition(startPos);
                        int i2 = this.uid == null ? 0 : this.uid.length;
                        long[] newArray2 = new long[arrayLength2 + i2];
                        if (i2 != 0) {
                            System.arraycopy(this.uid, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.readUInt64();
                            i2++;
                        }
                        this.uid = newArray2;
                        input.popLimit(limit);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PKickUserOutRoomRes parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PKickUserOutRoomRes().mergeFrom(input);
        }

        public static PKickUserOutRoomRes parseFrom(byte[] data)
                throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PKickUserOutRoomRes(), data);
        }
    }

    /**
     * Carries roomid, an optional uid and status, and the list of seat users.
     */
    public static final class PSetSeatUserStatusRes extends
            MessageNano {
        private static volatile PSetSeatUserStatusRes[] _emptyArray;
        /**
         * Bit 1 records that uid_ was set and bit 2 that status_ was set. Only fields whose bit is
         * set are written, so a 0 set through a setter is still sent.
         */
        private int bitField0_;
        private int status_;
        public FtsCommon.RoomId roomid;
        public FtsCommon.SeatUserInfo[] seatUserInfo;
        private long uid_;

        public static PSetSeatUserStatusRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSetSeatUserStatusRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PSetSeatUserStatusRes() {
            clear();
        }

        public PSetSeatUserStatusRes clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.uid_ = 0L;
            this.status_ = 0;
            this.seatUserInfo = FtsCommon.SeatUserInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(3, this.status_);
            }
            if (this.seatUserInfo != null && this.seatUserInfo.length > 0) {
                for (int i = 0; i < this.seatUserInfo.length; i++) {
                    FtsCommon.SeatUserInfo element = this.seatUserInfo[i];
                    // Null elements are skipped here and in computeSerializedSize, so the written
                    // bytes and the computed size stay in step.
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(
                        2, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        3, this.status_);
            }
            if (this.seatUserInfo != null && this.seatUserInfo.length > 0) {
                for (int i = 0; i < this.seatUserInfo.length; i++) {
                    FtsCommon.SeatUserInfo element = this.seatUserInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PSetSeatUserStatusRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                        break;
                    case 16:
                        this.uid_ = input.readUInt64();
                        this.bitField0_ |= 1;
                        break;
                    case 24:
                        int value = input.readInt32();
                        // Only status values 0 and 1 are kept. Any other value is dropped
                        // silently, leaving status_ and its bit unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                                this.status_ = value;
                                this.bitField0_ |= 2;
                                break;
                        }
                        break;
                    // Tag 34 is field 4. Each SeatUserInfo arrives as its own length-delimited
                    // entry and is appended to the existing array.
                    case 34:
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.seatUserInfo == null ? 0 : this.seatUserInfo.length;
                        FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.seatUserInfo, 0, newArray, 0, i);
                        }
                        // The repeat tag between elements is consumed here. The tag after the last
                        // element is left for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsCommon.SeatUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new FtsCommon.SeatUserInfo();
                        input.readMessage(newArray[i]);
                        this.seatUserInfo = newArray;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static PSetSeatUserStatusRes parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PSetSeatUserStatusRes().mergeFrom(input);
        }

        public static PSetSeatUserStatusRes parseFrom(byte[] data)
                throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSetSeatUserStatusRes(), data);
        }

        public int getStatus() {
            return this.status_;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public PSetSeatUserStatusRes setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PSetSeatUserStatusRes clearUid() {
            this.uid_ = 0L;
            // -2 is ~1, so only the uid bit is cleared.
            this.bitField0_ &= -2;
            return this;
        }

        public PSetSeatUserStatusRes setStatus(int value) {
            this.status_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PSetSeatUserStatusRes clearStatus() {
            this.status_ = 0;
            // -3 is ~2, so only the status bit is cleared.
            this.bitField0_ &= -3;
            return this;
        }
    }

    //房间举报和处理
    public static final class PReportRoomReq extends
            MessageNano {
        private static volatile PReportRoomReq[] _emptyArray;
        /**
         * Bit 1 marks reportee_, bit 2 type_ and bit 4 reason_. Each is written only when its bit
         * is set.
         */
        private int bitField0_;
        private String reason_;
        private long reportee_;
        private int type_;
        public FtsCommon.RoomId roomid;

        public static PReportRoomReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PReportRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PReportRoomReq() {
            clear();
        }

        public PReportRoomReq clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.reportee_ = 0L;
            // type_ defaults to 1, the lowest accepted value, and clearType restores it. The
            // default is not sent unless bit 2 is set.
            this.type_ = 1;
            this.reason_ = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.reportee_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(3, this.type_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.reason_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(
                        2, this.reportee_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        3, this.type_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        4, this.reason_);
            }
            return size;
        }

        @Override
        public PReportRoomReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                        break;
                    case 16:
                        this.reportee_ = input.readUInt64();
                        this.bitField0_ |= 1;
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        int value = input.readInt32();
                        // Only type values 1 through 4 are kept. Others are dropped without
                        // setting bit 2.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.type_ = value;
                                this.bitField0_ |= 2;
                                break;
                        }
                        break;
                    // Tag 34 is field 4, a length-delimited string.
                    case 34:
                        this.reason_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static PReportRoomReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PReportRoomReq().mergeFrom(input);
        }

        public static PReportRoomReq parseFrom(byte[] data)
                throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PReportRoomReq(), data);
        }

        public String getReason() {
            return this.reason_;
        }

        public long getReportee() {
            return this.reportee_;
        }

        public int getType() {
            return this.type_;
        }

        public boolean hasReason() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasReportee() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasType() {
            return (this.bitField0_ & 2) != 0;
        }

        public PReportRoomReq setReportee(long value) {
            this.reportee_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PReportRoomReq clearReportee() {
            this.reportee_ = 0L;
            // -2 is ~1, so only the reportee bit is cleared.
            this.bitField0_ &= -2;
            return this;
        }

        public PReportRoomReq setType(int value) {
            this.type_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PReportRoomReq clearType() {
            this.type_ = 1;
            // -3 is ~2, so only the type bit is cleared and type_ returns to its default of 1.
            this.bitField0_ &= -3;
            return this;
        }

        public PReportRoomReq setReason(String value) {
            // Rejecting null keeps reason_ non-null, so writeTo and computeSerializedSize can
            // encode it without a check.
            if (value == null) {
                throw new NullPointerException();
            }
            this.reason_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public PReportRoomReq clearReason() {
            this.reason_ = "";
            // -5 is ~4, so only the reason bit is cleared.
            this.bitField0_ &= -5;
            return this;
        }
    }

    public static final class PReportRoomRes extends
            MessageNano {
        /**
         * Here type_ uses bit 1 and field 2, unlike the request, where it is bit 2 and field 3.
         */
        private static volatile PReportRoomRes[] _emptyArray;
        private int bitField0_;
        private int type_;
        public FtsCommon.RoomId roomid;

        public static PReportRoomRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PReportRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PReportRoomRes() {
            clear();
        }

        public PReportRoomRes clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.type_ = 1;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(2, this.type_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, this.type_);
            }
            return size;
        }

        @Override
        public PReportRoomRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                        break;
                    // Tag 16 is field 2 as a varint. The same range of 1 to 4 is enforced as for
                    // the request's type.
                    case 16:
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.type_ = value;
                                this.bitField0_ |= 1;
                                break;
                        }
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static PReportRoomRes parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PReportRoomRes().mergeFrom(input);
        }

        public static PReportRoomRes parseFrom(byte[] data)
                throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PReportRoomRes(), data);
        }

        public int getType() {
            return this.type_;
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        public PReportRoomRes setType(int value) {
            this.type_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PReportRoomRes clearType() {
            this.type_ = 1;
            // -2 is ~1, so only the type bit is cleared and type_ returns to 1.
            this.bitField0_ &= -2;
            return this;
        }
    }
}
