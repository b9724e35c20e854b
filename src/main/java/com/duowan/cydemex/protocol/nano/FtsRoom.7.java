package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FtsRoom {
    /**
     * Request message: an optional room id plus int32 offset and limit. Presence of offset and
     * limit is tracked by bits in bitField0_; presence of roomid is tracked by null.
     */
    public static final class PGetRoomParticipantReq extends
            MessageNano {
        private static volatile PGetRoomParticipantReq[] _emptyArray;
        public static PGetRoomParticipantReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Double-checked locking: the volatile field makes the array safe to publish, and
                // the second null check stops two threads from each creating one. A shared
                // zero-length array is safe to hand out because it cannot be modified.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetRoomParticipantReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional RoomId roomid = 1;
        public com.duowan.cydemex.protocol.nano.FtsCommon.RoomId roomid;

        // optional int32 offset = 2;
        private int offset_;
        public boolean hasOffset() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        public int getOffset() {
            return offset_;
        }
        /**
         * Setting the has-bit means the field is written even when the value is 0. Only
         * clearOffset() stops it being written.
         */
        public PGetRoomParticipantReq setOffset(int value) {
            offset_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public PGetRoomParticipantReq clearOffset() {
            offset_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional int32 limit = 3;
        private int limit_;
        public boolean hasLimit() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        public int getLimit() {
            return limit_;
        }
        public PGetRoomParticipantReq setLimit(int value) {
            limit_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public PGetRoomParticipantReq clearLimit() {
            limit_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        private int bitField0_;

        public PGetRoomParticipantReq() {
            clear();
        }

        public PGetRoomParticipantReq clear() {
            roomid = null;
            bitField0_ = 0;
            offset_ = 0;
            limit_ = 0;
            // -1 marks the cached size as not yet computed, so the next size query recomputes it
            // after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Message fields use null for absence. Any non-null roomid is written, even if it has
            // no fields set.
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            // Fields are written only when their has-bit is set, not when their value is nonzero.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(2, this.offset_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, this.limit_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Every condition here must match writeTo exactly. The length prefix written for an
            // enclosing message comes from this size, and any difference corrupts the stream.
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                // A negative int32 is sign-extended and takes 10 bytes as a varint. For example,
                // an offset of -1 costs 11 bytes including the tag.
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.offset_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.limit_);
            }
            return size;
        }

        @Override
        public PGetRoomParticipantReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Each tag is (field number << 3) | wire type. So 10 is field 1 length-delimited,
                // 16 is field 2 varint, and 24 is field 3 varint.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which is the normal way out of the
                    // loop.
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips fields this class does not know. It returns
                        // false on a tag that ends a group, and that ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A second field-1 entry merges into the existing RoomId instead of
                        // replacing it, so fields it lacks keep their earlier values.
                        if (this.roomid == null) {
                            this.roomid = new com.duowan.cydemex.protocol.nano.FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                        break;
                    }
                    case 16: {
                        this.offset_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        this.limit_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PGetRoomParticipantReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads until the end of input or a group end, so the stream must be limited to this
            // message's bytes.
            return new PGetRoomParticipantReq().mergeFrom(input);
        }

        public static PGetRoomParticipantReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses the whole array into a fresh instance. Malformed input surfaces as
            // InvalidProtocolBufferNanoException rather than a plain IOException.
            return MessageNano.mergeFrom(new PGetRoomParticipantReq(),
                    data);
        }
    }

    /**
     * Response message: an optional room id and a repeated list of participants. Elements that are
     * null in the array are skipped when writing.
     */
    public static final class PGetRoomParticipantRes extends
            MessageNano {
        private static volatile PGetRoomParticipantRes[] _emptyArray;
        public static PGetRoomParticipantRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetRoomParticipantRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional RoomId roomid = 1;
        public com.duowan.cydemex.protocol.nano.FtsCommon.RoomId roomid;

        // repeated ParticipantInfo participant = 2;
        public com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo[] participant;

        public PGetRoomParticipantRes() {
            clear();
        }

        public PGetRoomParticipantRes clear() {
            roomid = null;
            // The repeated field starts as the shared empty array rather than null. writeTo and
            // computeSerializedSize also tolerate null.
            participant = com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if (this.participant != null && this.participant.length > 0) {
                for (int i = 0; i < this.participant.length; i++) {
                    com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo element = this.participant[i];
                    // Null slots are skipped here and in computeSerializedSize alike, so the
                    // computed size still matches what is written.
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // The base call is paired with super.computeSerializedSize so the written bytes and
            // the computed size stay in step.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.roomid);
            }
            if (this.participant != null && this.participant.length > 0) {
                for (int i = 0; i < this.participant.length; i++) {
                    com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo element = this.participant[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PGetRoomParticipantRes mergeFrom(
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
                        if (this.roomid == null) {
                            this.roomid = new com.duowan.cydemex.protocol.nano.FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                        break;
                    }
                    case 18: {
                        // Counts how many field-2 entries follow back to back, so the array is
                        // grown once rather than once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Elements are appended to whatever is already in participant. Merging two
                        // encodings, or a field 2 that appears in two separate runs, concatenates
                        // the lists instead of replacing them.
                        int i = this.participant == null ? 0 : this.participant.length;
                        com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo[] newArray = new com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.participant, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo();
                            input.readMessage(newArray[i]);
                            // This consumes the tag of the next element in the run, which
                            // getRepeatedFieldArrayLength counted as tag 18. The last element
                            // skips it, because the outer loop's readTag reads the tag after the
                            // run.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo();
                        input.readMessage(newArray[i]);
                        this.participant = newArray;
                        break;
                    }
                }
            }
        }

        public static PGetRoomParticipantRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PGetRoomParticipantRes().mergeFrom(input);
        }

        public static PGetRoomParticipantRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRoomParticipantRes(),
                    data);
        }
    }

    /**
     * Holds a repeated roomInfo, paging offset and limit, an optional label, and recommendSize,
     * province and city. Scalars track presence with has-bits; label uses null.
     */
    public static final class PGetRoomListRes extends
            MessageNano {
        private static volatile PGetRoomListRes[] _emptyArray;
        public static PGetRoomListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetRoomListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated RoomInfo roomInfo = 2;
        public com.duowan.cydemex.protocol.nano.FtsCommon.RoomInfo[] roomInfo;

        // optional int32 order = 1, defaults to 1;
        private int order_;
        public boolean hasOrder() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        public int getOrder() {
            return order_;
        }
        public PGetRoomListRes setOrder(int value) {
            order_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public PGetRoomListRes clearOrder() {
            // Clearing restores the declared default of 1, not 0. So getOrder() returns 1 while
            // hasOrder() is false, and nothing is written for field 1.
            order_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional int32 offset = 3;
        private int offset_;
        public boolean hasOffset() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        public int getOffset() {
            return offset_;
        }
        public PGetRoomListRes setOffset(int value) {
            offset_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public PGetRoomListRes clearOffset() {
            offset_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional int32 limit = 4;
        private int limit_;
        public boolean hasLimit() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        public int getLimit() {
            return limit_;
        }
        public PGetRoomListRes setLimit(int value) {
            limit_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public PGetRoomListRes clearLimit() {
            limit_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        // optional Label label = 5;
        public com.duowan.cydemex.protocol.nano.FtsCommon.Label label;

        // optional int32 recommendSize = 6;
        private int recommendSize_;
        public boolean hasRecommendSize() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        public int getRecommendSize() {
            return recommendSize_;
        }
        public PGetRoomListRes setRecommendSize(int value) {
            recommendSize_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public PGetRoomListRes clearRecommendSize() {
            recommendSize_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        // optional uint32 province = 7;
        private int province_;
        public boolean hasProvince() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        public int getProvince() {
            return province_;
        }
        public PGetRoomListRes setProvince(int value) {
            province_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }
        public PGetRoomListRes clearProvince() {
            province_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        // optional uint32 city = 8;
        private int city_;
        public boolean hasCity() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        public int getCity() {
            return city_;
        }
        public PGetRoomListRes setCity(int value) {
            city_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public PGetRoomListRes clearCity() {
            city_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        private int bitField0_;

        public PGetRoomListRes() {
            clear();
        }

        public PGetRoomListRes clear() {
            // order_ starts at 1 to match its declared default. Every other scalar starts at 0
            // with its has-bit cleared.
            order_ = 1;
            roomInfo = com.duowan.cydemex.protocol.nano.FtsCommon.RoomInfo.emptyArray();
            bitField0_ = 0;
            offset_ = 0;
            limit_ = 0;
            label = null;
            recommendSize_ = 0;
            province_ = 0;
            city_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in ascending field-number order, with order (field 1) before
            // roomInfo (field 2). This happens even though roomInfo is declared first.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, this.order_);
            }
            if (this.roomInfo != null && this.roomInfo.length > 0) {
                for (int i = 0; i < this.roomInfo.length; i++) {
                    com.duowan.cydemex.protocol.nano.FtsCommon.RoomInfo element = this.roomInfo[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, this.offset_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(4, this.limit_);
            }
            if (this.label != null) {
                output.writeMessage(5, this.label);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt32(6, this.recommendSize_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(7, this.province_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeUInt32(8, this.city_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.order_);
            }
            if (this.roomInfo != null && this.roomInfo.length > 0) {
                for (int i = 0; i < this.roomInfo.length; i++) {
                    com.duowan.cydemex.protocol.nano.FtsCommon.RoomInfo element = this.roomInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.offset_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.limit_);
            }
            if (this.label != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, this.label);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.recommendSize_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(7, this.province_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(8, this.city_);
            }
            return size;
        }

        @Override
        public PGetRoomListRes mergeFrom(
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
                        int value = input.readInt32();
                        // Only values 1 through 5 are stored. Any other value is read and dropped,
                        // leaving order_ and its has-bit as they were; it is not kept as an
                        // unknown field.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                // When order is written back out, it always carries one of the
                                // five accepted values or a value set through setOrder.
                                this.order_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // As with participant, parsed rooms are appended to any existing roomInfo
                        // entries.
                        int i = this.roomInfo == null ? 0 : this.roomInfo.length;
                        com.duowan.cydemex.protocol.nano.FtsCommon.RoomInfo[] newArray = new com.duowan.cydemex.protocol.nano.FtsCommon.RoomInfo[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.roomInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.duowan.cydemex.protocol.nano.FtsCommon.RoomInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.duowan.cydemex.protocol.nano.FtsCommon.RoomInfo();
                        input.readMessage(newArray[i]);
                        this.roomInfo = newArray;
                        break;
                    }
                    case 24: {
                        this.offset_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        this.limit_ = input.readInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 42: {
                        // A repeated field-5 entry merges into the same Label object instead of
                        // replacing it.
                        if (this.label == null) {
                            this.label = new com.duowan.cydemex.protocol.nano.FtsCommon.Label();
                        }
                        input.readMessage(this.label);
                        break;
                    }
                    case 48: {
                        this.recommendSize_ = input.readInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 56: {
                        this.province_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 64: {
                        this.city_ = input.readUInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                }
            }
        }

        public static PGetRoomListRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PGetRoomListRes().mergeFrom(input);
        }

        public static PGetRoomListRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRoomListRes(),
                    data);
        }
    }
}
