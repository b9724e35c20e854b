package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FtsRoom {
    final class PGetRoomListReq extends
            MessageNano {

        /**
         * One zero-length array shared by all callers, created on first use under the library's
         * lazy-init lock. volatile lets the unlocked first check see a fully published array.
         */
        private static volatile FtsRoom.PGetRoomListReq[] _emptyArray;


        public static FtsRoom.PGetRoomListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsRoom.PGetRoomListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Has-bits: 0x01 order, 0x02 offset, 0x04 limit, 0x08 province, 0x10 city. label has no
         * bit, and its presence is label != null, so the bits do not line up with field numbers.
         */
        private int bitField0_;
        private int order_;

        public int getOrder() {
            return order_;
        }

        public FtsRoom.PGetRoomListReq setOrder(int value) {
            order_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasOrder() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public FtsRoom.PGetRoomListReq clearOrder() {
            // Clearing order restores 1, the same default clear() uses, not 0.
            order_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }


        private int offset_;

        public int getOffset() {
            return offset_;
        }

        public FtsRoom.PGetRoomListReq setOffset(int value) {
            offset_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasOffset() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public FtsRoom.PGetRoomListReq clearOffset() {
            offset_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }


        private int limit_;

        public int getLimit() {
            return limit_;
        }

        public FtsRoom.PGetRoomListReq setLimit(int value) {
            limit_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasLimit() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public FtsRoom.PGetRoomListReq clearLimit() {
            limit_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public FtsCommon.Label label;


        private int province_;

        public int getProvince() {
            return province_;
        }

        public FtsRoom.PGetRoomListReq setProvince(int value) {
            province_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public boolean hasProvince() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public FtsRoom.PGetRoomListReq clearProvince() {
            province_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }


        private int city_;

        public int getCity() {
            return city_;
        }

        public FtsRoom.PGetRoomListReq setCity(int value) {
            city_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public boolean hasCity() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public FtsRoom.PGetRoomListReq clearCity() {
            city_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }


        /**
         * Starts from defaults via clear(), so every has-bit is off and order is 1.
         */
        public PGetRoomListReq() {
            clear();
        }

        public FtsRoom.PGetRoomListReq clear() {
            bitField0_ = 0;
            // order defaults to 1 while every other scalar defaults to 0. getOrder() returns 1
            // when hasOrder() is false.
            order_ = 1;
            offset_ = 0;
            limit_ = 0;
            label = null;
            province_ = 0;
            city_ = 0;
            // -1 marks the serialized size as not computed, so the next size query recomputes it
            // after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in ascending field number, with label (field 4) between limit and
            // province. A field is written only when its has-bit is set, so a field set to 0 is
            // still sent while a cleared one is not. The fields and conditions here must match
            // computeSerializedSize, or the computed size will not match the bytes written.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, order_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(2, offset_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(3, limit_);
            }
            if (label != null) {
                output.writeMessage(4, label);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                // province and city go out as unsigned varints. A negative int is sent as its
                // 32-bit unsigned value and takes 5 bytes, where writeInt32 would take 10.
                output.writeUInt32(5, province_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(6, city_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must add exactly the fields writeTo writes, under the same conditions.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, order_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, offset_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, limit_);
            }
            if (label != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, label);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, province_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, city_);
            }
            return size;
        }

        @Override
        public FtsRoom.PGetRoomListReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of input, which ends the loop.
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // A tag is the field number shifted left by 3 and ORed with the wire type. 8
                    // is field 1 as a varint, 34 is field 4 length-delimited (4 << 3 | 2), and 48
                    // is field 6 as a varint.
                    case 8: {
                        int value = input.readInt32();
                        // Only order values 1 to 5 are kept. Any other number read from the wire
                        // is dropped: the has-bit is not set, the value is not kept as an unknown
                        // field, and order_ stays at its previous value (1 after clear()).
                        switch (value) {
                            case 0x00000001:
                            case 0x00000002:
                            case 0x00000003:
                            case 0x00000004:
                            case 0x00000005:
                                order_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        offset_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        limit_ = input.readInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // If label is already set it is merged into rather than replaced, so repeated
                    // occurrences of field 4 combine their contents.
                    case 34: {
                        if (label == null) {
                            label = new FtsCommon.Label();
                        }
                        input.readMessage(label);
                        break;
                    }
                    case 40: {
                        province_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 48: {
                        city_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    default: {
                        // parseUnknownField skips fields this class does not know. A false result
                        // means an end-group tag was read, so parsing stops and the fields read so
                        // far are returned.
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static FtsRoom.PGetRoomListReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Merges into a fresh instance, so fields absent from the input keep the defaults set
            // by clear().
            return new FtsRoom.PGetRoomListReq().mergeFrom(input);
        }

        public static FtsRoom.PGetRoomListReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses the whole array. Malformed bytes are reported as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new FtsRoom.PGetRoomListReq(), data);
        }
    }


    /**
     * Carries one optional RoomInfo as field 1. Its presence is roomInfo != null; there is no
     * has-bit.
     */
    final class PRoomInfoUpdatedBroadcast extends
            MessageNano {

        private static volatile FtsRoom.PRoomInfoUpdatedBroadcast[] _emptyArray;


        public static FtsRoom.PRoomInfoUpdatedBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsRoom.PRoomInfoUpdatedBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FtsCommon.RoomInfo roomInfo;

        public PRoomInfoUpdatedBroadcast() {
            clear();
        }

        public FtsRoom.PRoomInfoUpdatedBroadcast clear() {
            // Dropping roomInfo to null means writeTo sends nothing and the serialized size is 0.
            roomInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomInfo != null) {
                output.writeMessage(1, roomInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomInfo);
            }
            return size;
        }

        @Override
        public FtsRoom.PRoomInfoUpdatedBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // Tag 10 is field 1 length-delimited. A second occurrence merges into the
                    // existing roomInfo instead of replacing it.
                    case 10: {
                        if (roomInfo == null) {
                            roomInfo = new FtsCommon.RoomInfo();
                        }
                        input.readMessage(roomInfo);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static FtsRoom.PRoomInfoUpdatedBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FtsRoom.PRoomInfoUpdatedBroadcast().mergeFrom(input);
        }

        public static FtsRoom.PRoomInfoUpdatedBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsRoom.PRoomInfoUpdatedBroadcast(), data);
        }
    }


    /**
     * Carries one optional RoomInfo as field 1. Its presence is roomInfo != null.
     */
    final class PUpdateRoomInfoRes extends
            MessageNano {

        private static volatile FtsRoom.PUpdateRoomInfoRes[] _emptyArray;


        public static FtsRoom.PUpdateRoomInfoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsRoom.PUpdateRoomInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FtsCommon.RoomInfo roomInfo;

        public PUpdateRoomInfoRes() {
            clear();
        }

        public FtsRoom.PUpdateRoomInfoRes clear() {
            roomInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomInfo != null) {
                output.writeMessage(1, roomInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomInfo);
            }
            return size;
        }

        @Override
        public FtsRoom.PUpdateRoomInfoRes mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // A repeated field 1 merges into the RoomInfo already held.
                    case 10: {
                        if (roomInfo == null) {
                            roomInfo = new FtsCommon.RoomInfo();
                        }
                        input.readMessage(roomInfo);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static FtsRoom.PUpdateRoomInfoRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FtsRoom.PUpdateRoomInfoRes().mergeFrom(input);
        }

        public static FtsRoom.PUpdateRoomInfoRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsRoom.PUpdateRoomInfoRes(), data);
        }
    }


    final class PUpdateRoomInfoReq extends
            MessageNano {

        private static volatile FtsRoom.PUpdateRoomInfoReq[] _emptyArray;


        public static FtsRoom.PUpdateRoomInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsRoom.PUpdateRoomInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Has-bits: 0x01 roomName, 0x02 subject, 0x04 introduction, 0x08 locked, 0x10 passwd.
         * roomid and labels are tracked by null and array length instead.
         */
        private int bitField0_;
        public FtsCommon.RoomId roomid;


        private String roomName_;

        public String getRoomName() {
            return roomName_;
        }

        public FtsRoom.PUpdateRoomInfoReq setRoomName(String value) {
            // Null is rejected with NullPointerException. clearRoomName() is the way to unset the
            // field: it restores "" and drops the has-bit.
            if (value == null) {
                throw new NullPointerException();
            }
            roomName_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasRoomName() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public FtsRoom.PUpdateRoomInfoReq clearRoomName() {
            // After clearing, getRoomName() returns "" rather than null, and the field is no
            // longer written.
            roomName_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }


        private String subject_;

        public String getSubject() {
            return subject_;
        }

        public FtsRoom.PUpdateRoomInfoReq setSubject(String value) {
            // Null is rejected the same way as roomName. An empty string is accepted and, with the
            // has-bit set, is still written.
            if (value == null) {
                throw new NullPointerException();
            }
            subject_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasSubject() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public FtsRoom.PUpdateRoomInfoReq clearSubject() {
            subject_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }


        private String introduction_;

        public String getIntroduction() {
            return introduction_;
        }

        public FtsRoom.PUpdateRoomInfoReq setIntroduction(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            introduction_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasIntroduction() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public FtsRoom.PUpdateRoomInfoReq clearIntroduction() {
            introduction_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public FtsCommon.Label[] labels;


        private boolean locked_;

        public boolean getLocked() {
            return locked_;
        }

        public FtsRoom.PUpdateRoomInfoReq setLocked(boolean value) {
            locked_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public boolean hasLocked() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public FtsRoom.PUpdateRoomInfoReq clearLocked() {
            locked_ = false;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }


        private String passwd_;

        public String getPasswd() {
            return passwd_;
        }

        public FtsRoom.PUpdateRoomInfoReq setPasswd(String value) {
            // Null is rejected. Once set, passwd is written as field 7 even when empty.
            if (value == null) {
                throw new NullPointerException();
            }
            passwd_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public boolean hasPasswd() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public FtsRoom.PUpdateRoomInfoReq clearPasswd() {
            passwd_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }


        public PUpdateRoomInfoReq() {
            clear();
        }

        public FtsRoom.PUpdateRoomInfoReq clear() {
            bitField0_ = 0;
            roomid = null;
            roomName_ = "";
            subject_ = "";
            introduction_ = "";
            // labels starts as the shared empty array. writeTo then sends nothing for it, and
            // mergeFrom builds a new array rather than writing into the shared one.
            labels = FtsCommon.Label.emptyArray();
            locked_ = false;
            passwd_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // roomid has no has-bit and is written whenever it is non-null.
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, roomName_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(3, subject_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(4, introduction_);
            }
            // Null entries in labels are skipped, so fewer entries than labels.length may be
            // written. computeSerializedSize skips the same entries so the two stay in step.
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    FtsCommon.Label element = labels[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000008) != 0) {
                // The has-bit decides whether locked is sent, not its value: after
                // setLocked(false) a false is still written.
                output.writeBool(6, locked_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(7, passwd_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, roomName_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, subject_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, introduction_);
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    FtsCommon.Label element = labels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(5, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(6, locked_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, passwd_);
            }
            return size;
        }

        @Override
        public FtsRoom.PUpdateRoomInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10: {
                        // An existing roomid is merged into, not replaced, when field 1 appears
                        // again.
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    // Tags 18, 26, 34 and 58 are fields 2, 3, 4 and 7 as length-delimited strings.
                    // Tag 48 is field 6 as a varint bool.
                    case 18: {
                        roomName_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 26: {
                        subject_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 34: {
                        introduction_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 42: {
                        // getRepeatedFieldArrayLength counts how many entries with tag 42 follow
                        // back to back, then returns to the first, so the array is sized once. New
                        // entries are appended after any labels already present. With 2 existing
                        // labels and 3 on the wire, newArray has 5 slots and reading starts at
                        // index 2.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = labels == null ? 0 : labels.length;
                        FtsCommon.Label[] newArray =
                                new FtsCommon.Label[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(labels, 0, newArray, 0, i);
                        }
                        // Every entry except the last is followed by a readTag that consumes the
                        // tag 42 of the next entry. The last entry leaves the following tag for
                        // the outer loop's readTag, so dropping or adding a readTag here would
                        // desynchronise the parse.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsCommon.Label();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FtsCommon.Label();
                        input.readMessage(newArray[i]);
                        labels = newArray;
                        break;
                    }
                    case 48: {
                        locked_ = input.readBool();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 58: {
                        passwd_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static FtsRoom.PUpdateRoomInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FtsRoom.PUpdateRoomInfoReq().mergeFrom(input);
        }

        public static FtsRoom.PUpdateRoomInfoReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsRoom.PUpdateRoomInfoReq(), data);
        }
    }


    /**
     * Holds zero or more RoomInfo entries, all carried as repeated field 1.
     */
    final class PGetRoomInfoRes extends
            MessageNano {

        private static volatile FtsRoom.PGetRoomInfoRes[] _emptyArray;


        public static FtsRoom.PGetRoomInfoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsRoom.PGetRoomInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FtsCommon.RoomInfo[] roomInfo;

        public PGetRoomInfoRes() {
            clear();
        }

        public FtsRoom.PGetRoomInfoRes clear() {
            // Reset to the shared empty array rather than null, so callers can read
            // roomInfo.length without a null check after clear().
            roomInfo = FtsCommon.RoomInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Null entries are skipped when writing. The null and length checks also tolerate
            // roomInfo being set to null directly.
            if (roomInfo != null && roomInfo.length > 0) {
                for (int i = 0; i < roomInfo.length; i++) {
                    FtsCommon.RoomInfo element = roomInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Skips the same null entries as writeTo so the computed size matches the bytes
            // written.
            if (roomInfo != null && roomInfo.length > 0) {
                for (int i = 0; i < roomInfo.length; i++) {
                    FtsCommon.RoomInfo element = roomInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FtsRoom.PGetRoomInfoRes mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10: {
                        // Same scheme as labels: consecutive tag-10 entries are counted up front
                        // and appended after any RoomInfo already held. With 0 existing and 4 on
                        // the wire, newArray has 4 slots filled from index 0.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = roomInfo == null ? 0 : roomInfo.length;
                        FtsCommon.RoomInfo[] newArray = new FtsCommon.RoomInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomInfo, 0, newArray, 0, i);
                        }
                        // Each RoomInfo except the last consumes the next entry's tag 10 here. The
                        // last one leaves the following tag for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsCommon.RoomInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FtsCommon.RoomInfo();
                        input.readMessage(newArray[i]);
                        roomInfo = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static FtsRoom.PGetRoomInfoRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FtsRoom.PGetRoomInfoRes().mergeFrom(input);
        }

        public static FtsRoom.PGetRoomInfoRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsRoom.PGetRoomInfoRes(), data);
        }
    }

}
