package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FtsRoom {

    /**
     * A seat change request: room id (field 1), type (field 2, 1 or 2) and seat index (field 3).
     */
    public static final class PUserChangeSeatReq extends MessageNano {
        /**
         * One shared zero-length array per class. It holds nothing that could change, so every
         * caller can use the same instance.
         */
        private static volatile PUserChangeSeatReq[] _emptyArray;
        public FtsCommon.RoomId roomid;
        private int type_;
        private int seatIndex_;
        private int bitField0_;

        /**
         * Double-checked lazy creation under the library-wide lock. The volatile field makes the
         * array visible once it is assigned.
         */
        public static PUserChangeSeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserChangeSeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Marks type as present even when value is 1, so it is written out. The setter does not
         * enforce the 1-or-2 range that parsing applies.
         */
        public PUserChangeSeatReq setType(int value) {
            type_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PUserChangeSeatReq clearType() {
            // The default for type is 1, not 0, so getType() returns 1 when the field is unset.
            // Use hasType() to tell "sent as 1" apart from "not sent".
            type_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public PUserChangeSeatReq setSeatIndex(int value) {
            seatIndex_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PUserChangeSeatReq clearSeatIndex() {
            seatIndex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public PUserChangeSeatReq() {
            clear();
        }

        /**
         * The constructor calls this method, so these are the field defaults for every new
         * instance. roomid starts as null and is written only after it is assigned.
         */
        public PUserChangeSeatReq clear() {
            bitField0_ = 0;
            roomid = null;
            type_ = 1;
            seatIndex_ = 0;
            // -1 marks the cached size as not yet computed. Any change to fields after a size pass
            // needs a new size pass before writing, because nested messages are framed using their
            // cached size.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written only when their has-bit is set or the reference is non-null. A
            // cleared field is therefore absent from the output, not written as its default. This
            // method and computeSerializedSize must test exactly the same conditions, or the
            // framing length will not match the bytes.
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(2, type_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, seatIndex_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must mirror writeTo field for field, using the same wire types: int32 for type,
            // uint32 for seatIndex. The result becomes the length prefix when this message is
            // nested.
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, seatIndex_);
            }
            return size;
        }

        @Override
        public PUserChangeSeatReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag() returns 0 at the end of input, which ends the message.
                    case 0:
                        return this;
                    default: {
                        // Skips fields this class does not know. A false result means an end-group
                        // tag was read, so parsing stops here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A repeated field 1 (tag 10 = 1 << 3 | 2) merges into the existing RoomId
                    // instead of replacing it.
                    case 10: {
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Only the values 1 and 2 are taken for type. Any other value is read and
                        // then dropped. In that case type_ and the has-bit keep whatever they held
                        // before, and the value is not kept as an unknown field either.
                        switch (value) {
                            case 1:
                            case 2:
                                type_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        // uint32 is stored in a Java int. Values above 2147483647 read back as
                        // negative numbers.
                        seatIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PUserChangeSeatReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Parses into a fresh instance until the input ends. Any IOException is passed on
            // unchanged.
            return new PUserChangeSeatReq().mergeFrom(input);
        }

        public static PUserChangeSeatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses the whole array into a fresh instance. IO errors reach the caller as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new PUserChangeSeatReq(), data);
        }

        public int getSeatIndex() {
            return seatIndex_;
        }

        public int getType() {
            return type_;
        }

        public boolean hasSeatIndex() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasType() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Response to a seat change. It repeats the request's first three fields and adds field 4, a
     * list of seat user entries.
     */
    public static final class PUserChangeSeatRes extends MessageNano {
        private static volatile PUserChangeSeatRes[] _emptyArray;
        public FtsCommon.RoomId roomid;
        private int type_;
        public FtsCommon.SeatUserInfo[] seatUserInfo;
        private int seatIndex_;
        private int bitField0_;

        public static PUserChangeSeatRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserChangeSeatRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserChangeSeatRes setType(int value) {
            type_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PUserChangeSeatRes clearType() {
            type_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public PUserChangeSeatRes setSeatIndex(int value) {
            seatIndex_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PUserChangeSeatRes clearSeatIndex() {
            seatIndex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public PUserChangeSeatRes() {
            clear();
        }

        public PUserChangeSeatRes clear() {
            bitField0_ = 0;
            roomid = null;
            type_ = 1;
            seatIndex_ = 0;
            // The list is reset to the shared empty array, not to null. Code that reads
            // seatUserInfo after clear() or construction sees length 0.
            seatUserInfo = FtsCommon.SeatUserInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(2, type_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, seatIndex_);
            }
            // Null slots in the array are skipped, so a list with a null inside writes fewer
            // elements than its length. The size loop below skips the same slots.
            if (seatUserInfo != null && seatUserInfo.length > 0) {
                for (int i = 0; i < seatUserInfo.length; i++) {
                    FtsCommon.SeatUserInfo element = seatUserInfo[i];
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
            if (roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, seatIndex_);
            }
            // Must skip the same null elements that writeTo skips.
            if (seatUserInfo != null && seatUserInfo.length > 0) {
                for (int i = 0; i < seatUserInfo.length; i++) {
                    FtsCommon.SeatUserInfo element = seatUserInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PUserChangeSeatRes mergeFrom(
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
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Same filter as the request: values other than 1 or 2 leave type_ and its
                        // has-bit unchanged.
                        switch (value) {
                            case 1:
                            case 2:
                                type_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        seatIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 34: {
                        // Counts how many field-4 entries come one after another from here (tag 34
                        // is field 4, length-delimited: 4 << 3 | 2) without moving the read
                        // position. This lets the array grow once per run instead of once per
                        // element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // New elements are appended after any already present. Merging a second
                        // message or a second run of field 4 adds to the list and does not replace
                        // it.
                        int i = seatUserInfo == null ? 0 : seatUserInfo.length;
                        FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seatUserInfo, 0, newArray, 0, i);
                        }
                        // Each repeated element except the last is read and then followed by
                        // readTag(), which consumes the tag of the next entry in the run. For a
                        // run of 3 entries on an empty array, this loop fills indexes 0 and 1. The
                        // last element is read after the loop with no readTag(), so the main
                        // loop's readTag() picks up whatever tag comes next.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsCommon.SeatUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Assumes arrayLength is at least 1, because the current tag is itself the
                        // first entry of the run. The index i here is always newArray.length - 1.
                        newArray[i] = new FtsCommon.SeatUserInfo();
                        input.readMessage(newArray[i]);
                        seatUserInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static PUserChangeSeatRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PUserChangeSeatRes().mergeFrom(input);
        }

        public static PUserChangeSeatRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserChangeSeatRes(), data);
        }

        public int getSeatIndex() {
            return seatIndex_;
        }

        public int getType() {
            return type_;
        }

        public boolean hasSeatIndex() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasType() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Seat broadcast. Its field numbers differ from the request and response: seat list 2, type 3,
     * seat index 4, uid 5, changeByMaster 6.
     */
    public static final class PSeatsInfoBroadcast extends MessageNano {
        private static volatile PSeatsInfoBroadcast[] _emptyArray;
        public FtsCommon.RoomId roomid;
        public FtsCommon.SeatUserInfo[] seatUserInfo;
        private int type_;
        private int seatIndex_;
        private long uid_;
        private boolean changeByMaster_;
        private int bitField0_;

        public static PSeatsInfoBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSeatsInfoBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PSeatsInfoBroadcast setType(int value) {
            type_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PSeatsInfoBroadcast clearType() {
            type_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public PSeatsInfoBroadcast setSeatIndex(int value) {
            seatIndex_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PSeatsInfoBroadcast clearSeatIndex() {
            seatIndex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Any long is accepted. It is written as uint64, so negative values go out as large
         * unsigned numbers and take 10 bytes.
         */
        public PSeatsInfoBroadcast setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public PSeatsInfoBroadcast clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public PSeatsInfoBroadcast setChangeByMaster(boolean value) {
            changeByMaster_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public PSeatsInfoBroadcast clearChangeByMaster() {
            changeByMaster_ = false;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        public PSeatsInfoBroadcast() {
            clear();
        }

        public PSeatsInfoBroadcast clear() {
            bitField0_ = 0;
            roomid = null;
            seatUserInfo = FtsCommon.SeatUserInfo.emptyArray();
            type_ = 1;
            seatIndex_ = 0;
            uid_ = 0L;
            changeByMaster_ = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if (seatUserInfo != null && seatUserInfo.length > 0) {
                for (int i = 0; i < seatUserInfo.length; i++) {
                    FtsCommon.SeatUserInfo element = seatUserInfo[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(3, type_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(4, seatIndex_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt64(5, uid_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeBool(6, changeByMaster_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomid);
            }
            if (seatUserInfo != null && seatUserInfo.length > 0) {
                for (int i = 0; i < seatUserInfo.length; i++) {
                    FtsCommon.SeatUserInfo element = seatUserInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, seatIndex_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, uid_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, changeByMaster_);
            }
            return size;
        }

        @Override
        public PSeatsInfoBroadcast mergeFrom(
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
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = seatUserInfo == null ? 0 : seatUserInfo.length;
                        FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seatUserInfo, 0, newArray, 0, i);
                        }
                        // Same batched read as field 4 in PUserChangeSeatRes, but here the list is
                        // field 2 (tag 18 = 2 << 3 | 2). The last element is read without
                        // consuming the following tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsCommon.SeatUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new FtsCommon.SeatUserInfo();
                        input.readMessage(newArray[i]);
                        seatUserInfo = newArray;
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // type is field 3 in this message (tag 24), not field 2 as in the request
                        // and response. Only 1 and 2 are accepted; other values are dropped.
                        switch (value) {
                            case 1:
                            case 2:
                                type_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        seatIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 40: {
                        // uint64 is stored in a Java long. Values above Long.MAX_VALUE read back
                        // as negative numbers.
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 48: {
                        changeByMaster_ = input.readBool();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        }

        public static PSeatsInfoBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PSeatsInfoBroadcast().mergeFrom(input);
        }

        public static PSeatsInfoBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSeatsInfoBroadcast(), data);
        }

        public boolean getChangeByMaster() {
            return changeByMaster_;
        }

        public int getSeatIndex() {
            return seatIndex_;
        }

        public int getType() {
            return type_;
        }

        public long getUid() {
            return uid_;
        }

        public boolean hasChangeByMaster() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public boolean hasSeatIndex() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000004) != 0;
        }
    }

    /**
     * Sets a user's status in a room: uid (field 2) and status (field 3, accepted values 0 or 1
     * when parsed).
     */
    public static final class PSetSeatUserStatusReq extends MessageNano {
        private static volatile PSetSeatUserStatusReq[] _emptyArray;
        public FtsCommon.RoomId roomid;
        private long uid_;
        private int status_;
        private int bitField0_;

        public static PSetSeatUserStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSetSeatUserStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PSetSeatUserStatusReq setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PSetSeatUserStatusReq clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * The setter does not limit the value to 0 or 1. That range is only enforced when parsing.
         */
        public PSetSeatUserStatusReq setStatus(int value) {
            status_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PSetSeatUserStatusReq clearStatus() {
            status_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public PSetSeatUserStatusReq() {
            clear();
        }

        public PSetSeatUserStatusReq clear() {
            bitField0_ = 0;
            roomid = null;
            uid_ = 0L;
            status_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, status_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status_);
            }
            return size;
        }

        @Override
        public PSetSeatUserStatusReq mergeFrom(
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
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // status accepts only 0 and 1. Any other value is discarded and leaves
                        // status_ and its has-bit unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                                status_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static PSetSeatUserStatusReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PSetSeatUserStatusReq().mergeFrom(input);
        }

        public static PSetSeatUserStatusReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSetSeatUserStatusReq(), data);
        }

        public int getStatus() {
            return status_;
        }

        public long getUid() {
            return uid_;
        }

        public boolean hasStatus() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }
}
