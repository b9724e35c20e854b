package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FtsRoom {

    /**
     * Request carrying a list of room ids. Repeated field 1 is written once per non-null element,
     * so null entries in the array are skipped on write and a later parse of that output yields a
     * shorter array.
     */
    public static final class PGetRoomInfoReq extends
            MessageNano {
        private static volatile PGetRoomInfoReq[] _emptyArray;
        public FtsCommon.RoomId[] roomid;

        /**
         * Shared zero-length array for callers that need an empty PGetRoomInfoReq[].
         * Double-checked locking on the library-wide lock; the volatile field lets the first
         * unlocked check see a fully built array.
         */
        public static PGetRoomInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetRoomInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PGetRoomInfoReq() {
            clear();
        }

        public PGetRoomInfoReq clear() {
            // Starts as a shared empty array rather than null. Callers may still assign null, and
            // writeTo, computeSerializedSize and mergeFrom all accept that.
            roomid = FtsCommon.RoomId.emptyArray();
            // -1 marks the serialized size as not yet computed, so the next size request
            // recomputes it instead of using a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null && this.roomid.length > 0) {
                for (int i = 0; i < this.roomid.length; i++) {
                    MessageNano element = this.roomid[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must add exactly the bytes writeTo emits, field for field, because this size becomes
            // the length prefix when the message is nested in another.
            int size = super.computeSerializedSize();
            if (this.roomid != null && this.roomid.length > 0) {
                for (int i = 0; i < this.roomid.length; i++) {
                    MessageNano element = this.roomid[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PGetRoomInfoReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads tags until readTag returns 0 at the end of the input or of the enclosing
            // length-limited message.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped. parseUnknownField returns false on an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10: a
                    // length-delimited nested message.
                    case 10: {
                        // Counts this tag plus the run of identical tags that directly follows it,
                        // without consuming input, so the whole run is read into one array with a
                        // single allocation.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Existing elements are kept and new ones appended, so merging twice into
                        // the same object grows the list rather than replacing it.
                        int i = this.roomid == null ? 0 : this.roomid.length;
                        FtsCommon.RoomId[] newArray = new FtsCommon.RoomId[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.roomid, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a readTag that consumes the
                        // next tag 10 already counted above. The last read stops before its
                        // trailing tag so the outer loop reads it. With three consecutive entries,
                        // arrayLength is 3: this loop reads two elements and their following tags,
                        // then the final read below takes the third.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsCommon.RoomId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FtsCommon.RoomId();
                        input.readMessage(newArray[i]);
                        this.roomid = newArray;
                        break;
                    }
                }
            }
        }

        public static PGetRoomInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PGetRoomInfoReq()
                    .mergeFrom(input);
        }

        public static PGetRoomInfoReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException on malformed or truncated bytes; the
            // stream form above throws IOException.
            return MessageNano.mergeFrom(new PGetRoomInfoReq(), data);
        }
    }

    /**
     * Broadcast of a user entering or leaving a room. Scalar presence lives in bitField0_: setters
     * and parsed values set a bit, and writeTo sends only fields whose bit is set, so a field
     * explicitly set to 0 or false is still sent. roomid tracks presence by being non-null
     * instead.
     */
    public static final class PUserInOutRoomBroadcast extends
            MessageNano {
        private static volatile PUserInOutRoomBroadcast[] _emptyArray;
        /**
         * Bits: 0x01 userRole, 0x02 userId, 0x04 inOrOutRoom, 0x08 userCount, 0x10 isKick, 0x20
         * isTimeout, 0x40 outRoomType.
         */
        private int bitField0_;
        public FtsCommon.RoomId roomid;
        private int userRole_;
        private long userId_;
        private boolean inOrOutRoom_;
        private int userCount_;
        private boolean isKick_;
        private boolean isTimeout_;
        private int outRoomType_;

        public static PUserInOutRoomBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserInOutRoomBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserInOutRoomBroadcast() {
            clear();
        }

        public PUserInOutRoomBroadcast clear() {
            bitField0_ = 0;
            roomid = null;
            userRole_ = 0;
            userId_ = 0L;
            inOrOutRoom_ = false;
            userCount_ = 0;
            isKick_ = false;
            isTimeout_ = false;
            outRoomType_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            // Fields are written in ascending field-number order, and computeSerializedSize checks
            // the same bits in the same order.
            if ((this.bitField0_ & 0x00000001) != 0) {
                output.writeInt32(2, this.userRole_);
            }
            if ((this.bitField0_ & 0x00000002) != 0) {
                // A negative long goes out as a 10-byte unsigned varint, and readUInt64 returns
                // the same bits.
                output.writeUInt64(3, this.userId_);
            }
            if ((this.bitField0_ & 0x00000004) != 0) {
                output.writeBool(4, this.inOrOutRoom_);
            }
            if ((this.bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(5, this.userCount_);
            }
            if ((this.bitField0_ & 0x00000010) != 0) {
                output.writeBool(6, this.isKick_);
            }
            if ((this.bitField0_ & 0x00000020) != 0) {
                output.writeBool(7, this.isTimeout_);
            }
            if ((this.bitField0_ & 0x00000040) != 0) {
                output.writeUInt32(8, this.outRoomType_);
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
            if ((this.bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.userRole_);
            }
            if ((this.bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.userId_);
            }
            if ((this.bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, this.inOrOutRoom_);
            }
            if ((this.bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, this.userCount_);
            }
            if ((this.bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(6, this.isKick_);
            }
            if ((this.bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, this.isTimeout_);
            }
            if ((this.bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(8, this.outRoomType_);
            }
            return size;
        }

        @Override
        public PUserInOutRoomBroadcast mergeFrom(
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
                        // A repeated roomid field merges into the existing instance rather than
                        // replacing it.
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                        break;
                    }
                    // Tag 16 is field 2 as a varint, since (2 << 3) | 0 = 16.
                    case 16: {
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are accepted. Any other value is consumed and dropped,
                        // leaving the previous userRole and its presence bit unchanged.
                        // setUserRole does not apply this check.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.userRole_ = value;
                                this.bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        this.userId_ = input.readUInt64();
                        this.bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        this.inOrOutRoom_ = input.readBool();
                        this.bitField0_ |= 0x00000004;
                        break;
                    }
                    case 40: {
                        // uint32 values above 2147483647 come back as negative ints.
                        this.userCount_ = input.readUInt32();
                        this.bitField0_ |= 0x00000008;
                        break;
                    }
                    case 48: {
                        this.isKick_ = input.readBool();
                        this.bitField0_ |= 0x00000010;
                        break;
                    }
                    case 56: {
                        this.isTimeout_ = input.readBool();
                        this.bitField0_ |= 0x00000020;
                        break;
                    }
                    case 64: {
                        this.outRoomType_ = input.readUInt32();
                        this.bitField0_ |= 0x00000040;
                        break;
                    }
                }
            }
        }

        /**
         * Setters mark the field present and return this for chaining. The matching clear methods
         * reset both value and bit, so writeTo omits the field.
         */
        public PUserInOutRoomBroadcast setUserRole(int value) {
            this.userRole_ = value;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public PUserInOutRoomBroadcast clearUserRole() {
            this.userRole_ = 0;
            this.bitField0_ &= ~0x00000001;
            return this;
        }

        public PUserInOutRoomBroadcast setUserId(long value) {
            this.userId_ = value;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public PUserInOutRoomBroadcast clearUserId() {
            this.userId_ = 0L;
            this.bitField0_ &= ~0x00000002;
            return this;
        }

        public PUserInOutRoomBroadcast setInOrOutRoom(boolean value) {
            this.inOrOutRoom_ = value;
            this.bitField0_ |= 0x00000004;
            return this;
        }

        public PUserInOutRoomBroadcast clearInOrOutRoom() {
            this.inOrOutRoom_ = false;
            this.bitField0_ &= ~0x00000004;
            return this;
        }

        public PUserInOutRoomBroadcast setUserCount(int value) {
            this.userCount_ = value;
            this.bitField0_ |= 0x00000008;
            return this;
        }

        public PUserInOutRoomBroadcast clearUserCount() {
            this.userCount_ = 0;
            this.bitField0_ &= ~0x00000008;
            return this;
        }

        public PUserInOutRoomBroadcast setIsKick(boolean value) {
            this.isKick_ = value;
            this.bitField0_ |= 0x00000010;
            return this;
        }

        public PUserInOutRoomBroadcast clearIsKick() {
            this.isKick_ = false;
            this.bitField0_ &= ~0x00000010;
            return this;
        }

        public PUserInOutRoomBroadcast setIsTimeout(boolean value) {
            this.isTimeout_ = value;
            this.bitField0_ |= 0x00000020;
            return this;
        }

        public PUserInOutRoomBroadcast clearIsTimeout() {
            this.isTimeout_ = false;
            this.bitField0_ &= ~0x00000020;
            return this;
        }

        public PUserInOutRoomBroadcast setOutRoomType(int value) {
            this.outRoomType_ = value;
            this.bitField0_ |= 0x00000040;
            return this;
        }

        public PUserInOutRoomBroadcast clearOutRoomType() {
            this.outRoomType_ = 0;
            this.bitField0_ &= ~0x00000040;
            return this;
        }

        public static PUserInOutRoomBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PUserInOutRoomBroadcast()
                    .mergeFrom(input);
        }

        public static PUserInOutRoomBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserInOutRoomBroadcast(), data);
        }

        public int getUserRole() {
            return this.userRole_;
        }

        public boolean hasUserRole() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public long getUserId() {
            return this.userId_;
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        /**
         * Returns false both when the field was absent and when it was sent as false;
         * hasInOrOutRoom tells the two apart.
         */
        public boolean getInOrOutRoom() {
            return this.inOrOutRoom_;
        }

        public boolean hasInOrOutRoom() {
            return (this.bitField0_ & 0x00000004) != 0;
        }

        public int getUserCount() {
            return this.userCount_;
        }

        public boolean hasUserCount() {
            return (this.bitField0_ & 0x00000008) != 0;
        }

        public boolean getIsKick() {
            return this.isKick_;
        }

        public boolean hasIsKick() {
            return (this.bitField0_ & 0x00000010) != 0;
        }

        public boolean getIsTimeout() {
            return this.isTimeout_;
        }

        public boolean hasIsTimeout() {
            return (this.bitField0_ & 0x00000020) != 0;
        }

        public int getOutRoomType() {
            return this.outRoomType_;
        }

        public boolean hasOutRoomType() {
            return (this.bitField0_ & 0x00000040) != 0;
        }
    }

    /**
     * Logout response. Field numbers and bits differ from same-named fields in other messages:
     * isTimeout is field 1 here, field 7 in PUserInOutRoomBroadcast and field 3 in
     * PUserLogoutRoomReq.
     */
    public static final class PUserLogoutRoomRes extends
            MessageNano {
        private static volatile PUserLogoutRoomRes[] _emptyArray;
        private int bitField0_;
        private boolean isTimeout_;
        private int outRoomType_;

        public static PUserLogoutRoomRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserLogoutRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserLogoutRoomRes() {
            clear();
        }

        public PUserLogoutRoomRes clear() {
            bitField0_ = 0;
            isTimeout_ = false;
            outRoomType_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // With no bits set, the message serializes to zero bytes.
            if ((this.bitField0_ & 0x00000001) != 0) {
                output.writeBool(1, this.isTimeout_);
            }
            if ((this.bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, this.outRoomType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, this.isTimeout_);
            }
            if ((this.bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.outRoomType_);
            }
            return size;
        }

        @Override
        public PUserLogoutRoomRes mergeFrom(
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
                    // Tag 8 is field 1 as a varint and tag 16 is field 2. A field that is sent
                    // twice keeps the last value.
                    case 8: {
                        this.isTimeout_ = input.readBool();
                        this.bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        this.outRoomType_ = input.readUInt32();
                        this.bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public PUserLogoutRoomRes setIsTimeout(boolean value) {
            this.isTimeout_ = value;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public PUserLogoutRoomRes clearIsTimeout() {
            this.isTimeout_ = false;
            this.bitField0_ &= ~0x00000001;
            return this;
        }

        public PUserLogoutRoomRes setOutRoomType(int value) {
            this.outRoomType_ = value;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public PUserLogoutRoomRes clearOutRoomType() {
            this.outRoomType_ = 0;
            this.bitField0_ &= ~0x00000002;
            return this;
        }

        public static PUserLogoutRoomRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PUserLogoutRoomRes()
                    .mergeFrom(input);
        }

        public static PUserLogoutRoomRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserLogoutRoomRes(), data);
        }

        public boolean getIsTimeout() {
            return this.isTimeout_;
        }

        public boolean hasIsTimeout() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public int getOutRoomType() {
            return this.outRoomType_;
        }

        public boolean hasOutRoomType() {
            return (this.bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Logout request. outRoomid presence is non-null rather than a bit. Bits are 0x01 isKick, 0x02
     * isTimeout and 0x04 outRoomType.
     */
    public static final class PUserLogoutRoomReq extends
            MessageNano {
        private static volatile PUserLogoutRoomReq[] _emptyArray;
        private int bitField0_;
        public FtsCommon.RoomId outRoomid;
        private boolean isKick_;
        private boolean isTimeout_;
        private int outRoomType_;

        public static PUserLogoutRoomReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserLogoutRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserLogoutRoomReq() {
            clear();
        }

        public PUserLogoutRoomReq clear() {
            bitField0_ = 0;
            outRoomid = null;
            isKick_ = false;
            isTimeout_ = false;
            outRoomType_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.outRoomid != null) {
                output.writeMessage(1, this.outRoomid);
            }
            if ((this.bitField0_ & 0x00000001) != 0) {
                output.writeBool(2, this.isKick_);
            }
            if ((this.bitField0_ & 0x00000002) != 0) {
                output.writeBool(3, this.isTimeout_);
            }
            if ((this.bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(4, this.outRoomType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.outRoomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.outRoomid);
            }
            if ((this.bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(2, this.isKick_);
            }
            if ((this.bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, this.isTimeout_);
            }
            if ((this.bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.outRoomType_);
            }
            return size;
        }

        @Override
        public PUserLogoutRoomReq mergeFrom(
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
                    // A repeated outRoomid field merges into the existing instance, so fields it
                    // already holds survive unless the new bytes set them.
                    case 10: {
                        if (this.outRoomid == null) {
                            this.outRoomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.outRoomid);
                        break;
                    }
                    case 16: {
                        this.isKick_ = input.readBool();
                        this.bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        this.isTimeout_ = input.readBool();
                        this.bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        this.outRoomType_ = input.readUInt32();
                        this.bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public PUserLogoutRoomReq setIsKick(boolean value) {
            this.isKick_ = value;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public PUserLogoutRoomReq clearIsKick() {
            this.isKick_ = false;
            this.bitField0_ &= ~0x00000001;
            return this;
        }

        public PUserLogoutRoomReq setIsTimeout(boolean value) {
            this.isTimeout_ = value;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public PUserLogoutRoomReq clearIsTimeout() {
            this.isTimeout_ = false;
            this.bitField0_ &= ~0x00000002;
            return this;
        }

        public PUserLogoutRoomReq setOutRoomType(int value) {
            this.outRoomType_ = value;
            this.bitField0_ |= 0x00000004;
            return this;
        }

        public PUserLogoutRoomReq clearOutRoomType() {
            this.outRoomType_ = 0;
            this.bitField0_ &= ~0x00000004;
            return this;
        }

        public static PUserLogoutRoomReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PUserLogoutRoomReq()
                    .mergeFrom(input);
        }

        public static PUserLogoutRoomReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserLogoutRoomReq(), data);
        }

        public boolean getIsKick() {
            return this.isKick_;
        }

        public boolean hasIsKick() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public boolean getIsTimeout() {
            return this.isTimeout_;
        }

        public boolean hasIsTimeout() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        public int getOutRoomType() {
            return this.outRoomType_;
        }

        public boolean hasOutRoomType() {
            return (this.bitField0_ & 0x00000004) != 0;
        }
    }
}
