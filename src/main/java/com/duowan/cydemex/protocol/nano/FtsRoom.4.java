package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Groups nano protocol messages for rooms.
 */
public interface FtsRoom
{
    /**
     * Request with two optional int32 fields, each tracked by its own has-bit.
     */
    public static final class PGetLabelsReq extends MessageNano
    {
        private static volatile PGetLabelsReq[] _emptyArray;
        /**
         * Double-checked locking: the volatile field makes the array visible to other threads once
         * it is built. All callers share one zero-length instance, so it must never be used as a
         * buffer.
         */
        public static PGetLabelsReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetLabelsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Has-bits: 0x1 is offset and 0x2 is limit. A set field is written even when its value is
         * 0, so setOffset(0) and clearOffset() give different bytes.
         */
        private int bitField0_;

        // optional int32 offset = 1;
        private int offset_;
        /**
         * <code>optional int32 offset = 1;</code>
         */
        public boolean hasOffset() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int32 offset = 1;</code>
         */
        public int getOffset() {
            return offset_;
        }
        /**
         * <code>optional int32 offset = 1;</code>
         */
        public PGetLabelsReq setOffset(int value) {
            // The bit is set even when value is 0, so the field is still written.
            bitField0_ |= 0x00000001;
            offset_ = value;
            return this;
        }
        /**
         * <code>optional int32 offset = 1;</code>
         */
        public PGetLabelsReq clearOffset() {
            // Clearing the bit, not the zeroed value, is what keeps field 1 out of the output.
            bitField0_ = (bitField0_ & ~0x00000001);
            offset_ = 0;

            return this;
        }

        // optional int32 limit = 2;
        private int limit_;
        /**
         * <code>optional int32 limit = 2;</code>
         */
        public boolean hasLimit() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional int32 limit = 2;</code>
         */
        public int getLimit() {
            return limit_;
        }
        /**
         * <code>optional int32 limit = 2;</code>
         */
        public PGetLabelsReq setLimit(int value) {
            bitField0_ |= 0x00000002;
            limit_ = value;

            return this;
        }

        /**
         * <code>optional int32 limit = 2;</code>
         */
        public PGetLabelsReq clearLimit() {
            bitField0_ = (bitField0_ & ~0x00000002);
            limit_ = 0;

            return this;
        }

        /**
         * The constructor goes through clear() so that defaults are set in one place.
         */
        public PGetLabelsReq() {
            super();
            clear();
        }

        public PGetLabelsReq clear() {
            bitField0_ = 0;
            offset_ = 0;
            limit_ = 0;
            // -1 marks the serialized size as not yet computed. clear() resets it so a size cached
            // before clearing is not reused.
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                // int32 is sign-extended on the wire. Offset 300 takes 1 tag byte plus 2 value
                // bytes, 3 in all. Offset -1 takes 1 plus 10, 11 in all.
                output.writeInt32(1, offset_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeInt32(2, limit_);
            }
            super.writeTo(output);
        }

        /**
         * This must test exactly the same conditions as writeTo. If one side writes a field the
         * other does not count, the size no longer matches the bytes written.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, offset_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, limit_);
            }
            return size;
        }

        public PGetLabelsReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is the field number shifted left three bits, plus the wire type. 8 is
                // field 1 as a varint (1<<3|0), 16 is field 2 as a varint (2<<3|0), and 0 means
                // the input is used up.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not kept, so re-serializing drops them. A
                        // false return, on an end-group tag, stops parsing and keeps the fields
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        offset_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        // If a scalar field repeats, the last value read wins.
                        limit_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PGetLabelsReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // This reads until tag 0 or an end-group tag, so it consumes the rest of the stream
            // unless the stream has a limit.
            return new PGetLabelsReq()
                    .mergeFrom(input);
        }

        public static PGetLabelsReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // The whole array is parsed as one message. Read errors surface as
            // InvalidProtocolBufferNanoException, not IOException.
            return MessageNano.mergeFrom(new PGetLabelsReq(), data);
        }
    }

    /**
     * Broadcast with a room id, a room stat limited to 0 or 1 when parsed, and an optional reason
     * string.
     */
    public static final class PChangeRoomStatBroadcast extends MessageNano
    {
        private static volatile PChangeRoomStatBroadcast[] _emptyArray;
        public static PChangeRoomStatBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PChangeRoomStatBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        /**
         * roomId has no has-bit. Null means absent, and any non-null value is written, even one
         * with nothing set.
         */
        public FtsCommon.RoomId roomId;
        private int roomStat_;
        private String reason_;

        public boolean hasRoomStat() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getRoomStat() {
            return roomStat_;
        }

        public PChangeRoomStatBroadcast setRoomStat(int value) {
            bitField0_ |= 0x00000001;
            roomStat_ = value;
            return this;
        }

        public PChangeRoomStatBroadcast clearRoomStat() {
            bitField0_ = (bitField0_ & ~0x00000001);
            roomStat_ = 0;
            return this;
        }

        public boolean hasReason() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getReason() {
            return reason_;
        }

        public PChangeRoomStatBroadcast setReason(String value) {
            // Null is rejected here, so reason_ is never null when writeTo reaches it.
            // clearReason() is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            reason_ = value;
            return this;
        }

        public PChangeRoomStatBroadcast clearReason() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Clearing the bit means field 3 is no longer written. The value itself is only reset
            // for getReason().
            reason_ = "";
            return this;
        }

        public PChangeRoomStatBroadcast() {
            super();
            clear();
        }

        public PChangeRoomStatBroadcast clear() {
            bitField0_ = 0;
            roomId = null;
            roomStat_ = 0;
            reason_ = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in ascending field number, and computeSerializedSize must add the
            // same fields.
            if (roomId != null) {
                output.writeMessage(1, roomId);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeInt32(2, roomStat_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeString(3, reason_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomId != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomId);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, roomStat_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, reason_);
            }
            return size;
        }

        public PChangeRoomStatBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // 10 is field 1 length-delimited (1<<3|2), 16 is field 2 as a varint, and 26 is
                // field 3 length-delimited (3<<3|2).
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
                        // An existing roomId is merged into, not replaced. A second field 1, or a
                        // mergeFrom on a message that already has a room id, combines the two.
                        if (roomId == null) {
                            roomId = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomId);
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Only 0 and 1 are accepted for the room stat. Any other number read here
                        // is dropped, and roomStat_ and its has-bit keep what they held before. So
                        // a message written with setRoomStat(5) reads back with hasRoomStat()
                        // false.
                        switch (value) {
                            case 0:
                            case 1:
                                roomStat_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        reason_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PChangeRoomStatBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PChangeRoomStatBroadcast()
                    .mergeFrom(input);
        }

        public static PChangeRoomStatBroadcast parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PChangeRoomStatBroadcast(), data);
        }
    }

    /**
     * Response carrying the room id and the room stat. The stat is limited to 0 or 1 when parsed.
     */
    public static final class PChangeRoomStatRes extends MessageNano
    {
        private static volatile PChangeRoomStatRes[] _emptyArray;
        public static PChangeRoomStatRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PChangeRoomStatRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        public FtsCommon.RoomId roomId;
        private int roomStat_;

        public boolean hasRoomStat() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getRoomStat() {
            return roomStat_;
        }

        public PChangeRoomStatRes setRoomStat(int value) {
            bitField0_ |= 0x00000001;
            roomStat_ = value;
            return this;
        }

        public PChangeRoomStatRes clearRoomStat() {
            bitField0_ = (bitField0_ & ~0x00000001);
            roomStat_ = 0;
            return this;
        }

        public PChangeRoomStatRes() {
            super();
            clear();
        }

        public PChangeRoomStatRes clear() {
            bitField0_ = 0;
            roomId = null;
            roomStat_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomId != null) {
                output.writeMessage(1, roomId);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeInt32(2, roomStat_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomId != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomId);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, roomStat_);
            }
            return size;
        }

        public PChangeRoomStatRes mergeFrom(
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
                        if (roomId == null) {
                            roomId = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomId);
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Values other than 0 and 1 are dropped without error, and the earlier
                        // roomStat_ and has-bit stay as they were. The setter does not apply this
                        // limit, so a value it stores may not survive a round trip.
                        switch (value) {
                            case 0:
                            case 1:
                                roomStat_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static PChangeRoomStatRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PChangeRoomStatRes()
                    .mergeFrom(input);
        }

        public static PChangeRoomStatRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PChangeRoomStatRes(), data);
        }
    }

    /**
     * Request carrying a uid, room id, room stat, reason and freeze time. Scalars and the reason
     * have has-bits, and the room id is tracked by null.
     */
    public static final class PChangeRoomStatReq extends MessageNano
    {
        private static volatile PChangeRoomStatReq[] _emptyArray;
        public static PChangeRoomStatReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PChangeRoomStatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Has-bits: 0x1 uid, 0x2 roomStat, 0x4 reason, 0x8 freezeTime. They do not follow the
         * field numbers, because roomId (field 2) is tracked by null instead.
         */
        private int bitField0_;
        private long uid_;
        public FtsCommon.RoomId roomId;
        private int roomStat_;
        private String reason_;
        private int freezeTime_;

        public boolean hasUid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getUid() {
            return uid_;
        }

        public PChangeRoomStatReq setUid(long value) {
            bitField0_ |= 0x00000001;
            uid_ = value;
            return this;
        }

        public PChangeRoomStatReq clearUid() {
            bitField0_ = (bitField0_ & ~0x00000001);
            uid_ = 0L;
            return this;
        }

        public boolean hasRoomStat() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getRoomStat() {
            return roomStat_;
        }

        public PChangeRoomStatReq setRoomStat(int value) {
            bitField0_ |= 0x00000002;
            roomStat_ = value;
            return this;
        }

        public PChangeRoomStatReq clearRoomStat() {
            bitField0_ = (bitField0_ & ~0x00000002);
            roomStat_ = 0;
            return this;
        }

        public boolean hasReason() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getReason() {
            return reason_;
        }

        public PChangeRoomStatReq setReason(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            reason_ = value;
            return this;
        }

        public PChangeRoomStatReq clearReason() {
            bitField0_ = (bitField0_ & ~0x00000004);
            reason_ = "";
            return this;
        }

        public boolean hasFreezeTime() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getFreezeTime() {
            return freezeTime_;
        }

        public PChangeRoomStatReq setFreezeTime(int value) {
            bitField0_ |= 0x00000008;
            freezeTime_ = value;
            return this;
        }

        public PChangeRoomStatReq clearFreezeTime() {
            bitField0_ = (bitField0_ & ~0x00000008);
            freezeTime_ = 0;
            return this;
        }

        public PChangeRoomStatReq() {
            super();
            clear();
        }

        public PChangeRoomStatReq clear() {
            bitField0_ = 0;
            uid_ = 0L;
            roomId = null;
            roomStat_ = 0;
            reason_ = "";
            freezeTime_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                // uid is written as unsigned 64-bit. A negative long takes 10 value bytes and
                // reads back as the same bits.
                output.writeUInt64(1, uid_);
            }
            if (roomId != null) {
                output.writeMessage(2, roomId);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeInt32(3, roomStat_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                output.writeString(4, reason_);
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                // freezeTime is written as unsigned 32-bit. A negative int takes 5 value bytes,
                // and a value above 2147483647 sent by a peer shows up negative through
                // getFreezeTime().
                output.writeUInt32(5, freezeTime_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, uid_);
            }
            if (roomId != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, roomId);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, roomStat_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, reason_);
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, freezeTime_);
            }
            return size;
        }

        public PChangeRoomStatReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // 8 is field 1 varint, 18 is field 2 length-delimited, 24 is field 3 varint, 34 is
                // field 4 length-delimited, and 40 is field 5 varint (5<<3|0).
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
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        if (roomId == null) {
                            roomId = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomId);
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // As in the other room stat messages, only 0 and 1 are kept. Any other
                        // value leaves roomStat_ and bit 0x2 unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                                roomStat_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                        }
                        break;
                    }
                    case 34: {
                        reason_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 40: {
                        freezeTime_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        }

        public static PChangeRoomStatReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PChangeRoomStatReq()
                    .mergeFrom(input);
        }

        public static PChangeRoomStatReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PChangeRoomStatReq(), data);
        }
    }

    /**
     * Response with no fields. Parsing reads past all content, and serializing writes nothing.
     */
    public static final class PHeartbeatRes extends MessageNano
    {
        private static volatile PHeartbeatRes[] _emptyArray;
        public static PHeartbeatRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PHeartbeatRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PHeartbeatRes() {
            super();
            clear();
        }

        /**
         * With no fields, only the cached size needs resetting. writeTo is not overridden, so this
         * message serializes to zero bytes.
         */
        public PHeartbeatRes clear() {
            cachedSize = -1;
            return this;
        }

        public PHeartbeatRes mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // This message declares no fields, so every tag other than 0 is skipped.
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
                }
            }
        }

        public static PHeartbeatRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PHeartbeatRes()
                    .mergeFrom(input);
        }

        public static PHeartbeatRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PHeartbeatRes(), data);
        }
    }

    /**
     * Request carrying a room id in roomid and an unsigned 32-bit time interval.
     */
    public static final class PHeartbeatReq extends MessageNano
    {
        private static volatile PHeartbeatReq[] _emptyArray;
        public static PHeartbeatReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PHeartbeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        public FtsCommon.RoomId roomid;
        private int timeInterval_;

        public boolean hasTimeInterval() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getTimeInterval() {
            return timeInterval_;
        }

        public PHeartbeatReq setTimeInterval(int value) {
            bitField0_ |= 0x00000001;
            timeInterval_ = value;
            return this;
        }

        public PHeartbeatReq clearTimeInterval() {
            bitField0_ = (bitField0_ & ~0x00000001);
            timeInterval_ = 0;
            return this;
        }

        public PHeartbeatReq() {
            super();
            clear();
        }

        public PHeartbeatReq clear() {
            bitField0_ = 0;
            roomid = null;
            timeInterval_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt32(2, timeInterval_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, timeInterval_);
            }
            return size;
        }

        public PHeartbeatReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // 10 is field 1 length-delimited (the nested room id), and 16 is field 2 as a
                // varint.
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
                        // readUInt32 returns the raw 32 bits as an int. An interval above
                        // 2147483647 is therefore seen as negative.
                        timeInterval_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static PHeartbeatReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PHeartbeatReq()
                    .mergeFrom(input);
        }

        public static PHeartbeatReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PHeartbeatReq(), data);
        }
    }

}
