package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Nested message types for removing and adding favorite rooms and for sending flowers,
 * with their serialization, parsing and accessor methods.
 */
public interface FtsPlugin {
    /**
     * Response to sending flowers: an optional nested flowerStatus, a flower count that defaults
     * to 1, and a target uid. Scalar presence is tracked in bitField0_ (bit 0x1 is flowerCount_,
     * bit 0x2 is toUid_), while flowerStatus is present exactly when it is non-null.
     */
    public static final class PSendFlowerRes extends MessageNano {
        private static volatile PSendFlowerRes[] _emptyArray;
        public FlowerStatus flowerStatus;
        private int flowerCount_;
        private long toUid_;
        private int bitField0_;

        /**
         * Double-checked lazy init under the shared nano lock; the volatile field makes the
         * finished array visible to other threads. One zero-length array can be shared because it
         * has no elements to change.
         */
        public static PSendFlowerRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendFlowerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PSendFlowerRes setFlowerCount(int value) {
            flowerCount_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Resets to 1, not 0, matching clear(), so getFlowerCount() returns 1 whenever
         * hasFlowerCount() is false.
         */
        public PSendFlowerRes clearFlowerCount() {
            flowerCount_ = 1;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public PSendFlowerRes setToUid(long value) {
            toUid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PSendFlowerRes clearToUid() {
            toUid_ = 0L;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PSendFlowerRes() {
            clear();
        }

        /**
         * The constructor also calls this, so defaults live in one place. cachedSize = -1 makes
         * the next getSerializedSize() recompute instead of reusing a size from before the reset.
         */
        public PSendFlowerRes clear() {
            bitField0_ = 0;
            flowerStatus = null;
            flowerCount_ = 1;
            toUid_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (flowerStatus != null) {
                output.writeMessage(1, flowerStatus);
            }
            // The has-bit decides, not the value, so a count explicitly set to the default 1 is
            // still written.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(2, flowerCount_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(3, toUid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (flowerStatus != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, flowerStatus);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, flowerCount_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, toUid_);
            }
            return size;
        }

        @Override
        public PSendFlowerRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Tags are field number << 3 | wire type. 10 is field 1 length-delimited, 16 is field
            // 2 varint, and 24 is field 3 varint. Tag 0 means end of input. Fields absent from the
            // input keep their current values, so clear() first when reusing an instance.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Placing default before the cases does not change matching. Unknown fields
                    // are skipped, and a false return (an end-group tag) ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Reuses an existing nested instance, so a repeated field 1 merges into it
                        // instead of replacing it.
                        if (flowerStatus == null) {
                            flowerStatus = new FlowerStatus();
                        }
                        input.readMessage(flowerStatus);
                        break;
                    }
                    case 16: {
                        // The raw 32 bits are kept, so a count above Integer.MAX_VALUE reads back
                        // as a negative int.
                        flowerCount_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        // A uid above Long.MAX_VALUE reads back as a negative long.
                        toUid_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PSendFlowerRes parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Starts from a fresh instance so unset fields keep their defaults. Reads until end of
            // input or an end-group tag.
            return new PSendFlowerRes().mergeFrom(input);
        }

        public static PSendFlowerRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
            // returning a partial message.
            return MessageNano.mergeFrom(new PSendFlowerRes(), data);
        }

        /**
         * Returns 1, not 0, when the field was never set or read.
         */
        public int getFlowerCount() {
            return flowerCount_;
        }

        public long getToUid() {
            return toUid_;
        }

        public boolean hasFlowerCount() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasToUid() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Request to add a favorite room: nested roomid (present when non-null), roomUid_ under
     * has-bit 0x1, and favoriteType_ under has-bit 0x2. favoriteType_ defaults to 1, and parsing
     * accepts only 1 or 2.
     */
    public static final class PAddFavoriteRoomReq extends MessageNano {
        private static volatile PAddFavoriteRoomReq[] _emptyArray;
        public FtsCommon.RoomId roomid;
        private long roomUid_;
        private int favoriteType_;
        private int bitField0_;

        public static PAddFavoriteRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PAddFavoriteRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PAddFavoriteRoomReq setRoomUid(long value) {
            roomUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PAddFavoriteRoomReq clearRoomUid() {
            roomUid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Stores any int without checking, but mergeFrom keeps only 1 or 2. Another value set here
         * is written out, yet this class drops it when reading it back.
         */
        public PAddFavoriteRoomReq setFavoriteType(int value) {
            favoriteType_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Resets to 1, the same default clear() uses.
         */
        public PAddFavoriteRoomReq clearFavoriteType() {
            favoriteType_ = 1;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PAddFavoriteRoomReq() {
            clear();
        }

        public PAddFavoriteRoomReq clear() {
            bitField0_ = 0;
            roomid = null;
            roomUid_ = 0L;
            favoriteType_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // Signed encoding: a negative value is sign-extended to a 10-byte varint, and
                // computeInt32Size() counts it the same way.
                output.writeInt32(3, favoriteType_);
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
                        .computeUInt64Size(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // Example: roomUid_ = 5 and favoriteType_ = 2 with roomid null gives 2 + 2 = 4
                // bytes. A set roomid adds its tag, length prefix and body.
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, favoriteType_);
            }
            return size;
        }

        @Override
        public PAddFavoriteRoomReq mergeFrom(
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
                        // Reuses an existing roomid so repeated field 1 occurrences merge into
                        // one.
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        roomUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        // The value is always consumed, then filtered. Anything but 1 or 2 is
                        // discarded and leaves favoriteType_ and its has-bit as they were, so
                        // hasFavoriteType() can stay false even though the input carried field 3.
                        final int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                favoriteType_ = value;
                                bitField0_ |= 0x00000002;
                        }
                        break;
                    }
                }
            }
        }

        public static PAddFavoriteRoomReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PAddFavoriteRoomReq().mergeFrom(input);
        }

        public static PAddFavoriteRoomReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAddFavoriteRoomReq(), data);
        }

        public long getRoomUid() {
            return roomUid_;
        }

        public int getFavoriteType() {
            return favoriteType_;
        }

        public boolean hasRoomUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasFavoriteType() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Response to adding a favorite room. It has the same fields, defaults and wire rules as
     * PAddFavoriteRoomReq, including reading field 3 only when it is 1 or 2.
     */
    public static final class PAddFavoriteRoomRes extends MessageNano {
        private static volatile PAddFavoriteRoomRes[] _emptyArray;
        public FtsCommon.RoomId roomid;
        private long roomUid_;
        private int favoriteType_;
        private int bitField0_;

        public static PAddFavoriteRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PAddFavoriteRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PAddFavoriteRoomRes setRoomUid(long value) {
            roomUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PAddFavoriteRoomRes clearRoomUid() {
            roomUid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public PAddFavoriteRoomRes setFavoriteType(int value) {
            favoriteType_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Resets to 1, the same default clear() uses.
         */
        public PAddFavoriteRoomRes clearFavoriteType() {
            favoriteType_ = 1;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PAddFavoriteRoomRes() {
            clear();
        }

        public PAddFavoriteRoomRes clear() {
            bitField0_ = 0;
            roomid = null;
            roomUid_ = 0L;
            favoriteType_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, favoriteType_);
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
                        .computeUInt64Size(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, favoriteType_);
            }
            return size;
        }

        @Override
        public PAddFavoriteRoomRes mergeFrom(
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
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        roomUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        // Values other than 1 or 2 are consumed and dropped without touching the
                        // field or its has-bit.
                        final int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                favoriteType_ = value;
                                bitField0_ |= 0x00000002;
                        }
                        break;
                    }
                }
            }
        }

        public static PAddFavoriteRoomRes parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PAddFavoriteRoomRes().mergeFrom(input);
        }

        public static PAddFavoriteRoomRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAddFavoriteRoomRes(), data);
        }

        public long getRoomUid() {
            return roomUid_;
        }

        public int getFavoriteType() {
            return favoriteType_;
        }

        public boolean hasRoomUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasFavoriteType() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Request to remove a favorite room. It has the same fields, defaults and wire rules as
     * PAddFavoriteRoomReq.
     */
    public static final class PRemoveFavoriteRoomReq extends MessageNano {
        private static volatile PRemoveFavoriteRoomReq[] _emptyArray;
        public FtsCommon.RoomId roomid;
        private long roomUid_;
        private int favoriteType_;
        private int bitField0_;

        public static PRemoveFavoriteRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PRemoveFavoriteRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PRemoveFavoriteRoomReq setRoomUid(long value) {
            roomUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PRemoveFavoriteRoomReq clearRoomUid() {
            roomUid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public PRemoveFavoriteRoomReq setFavoriteType(int value) {
            favoriteType_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Resets to 1, the same default clear() uses.
         */
        public PRemoveFavoriteRoomReq clearFavoriteType() {
            favoriteType_ = 1;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PRemoveFavoriteRoomReq() {
            clear();
        }

        public PRemoveFavoriteRoomReq clear() {
            bitField0_ = 0;
            roomid = null;
            roomUid_ = 0L;
            favoriteType_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, favoriteType_);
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
                        .computeUInt64Size(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, favoriteType_);
            }
            return size;
        }

        @Override
        public PRemoveFavoriteRoomReq mergeFrom(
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
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        roomUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        // Values other than 1 or 2 are consumed and dropped without touching the
                        // field or its has-bit.
                        final int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                favoriteType_ = value;
                                bitField0_ |= 0x00000002;
                        }
                        break;
                    }
                }
            }
        }

        public static PRemoveFavoriteRoomReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PRemoveFavoriteRoomReq().mergeFrom(input);
        }

        public static PRemoveFavoriteRoomReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PRemoveFavoriteRoomReq(), data);
        }

        public long getRoomUid() {
            return roomUid_;
        }

        public int getFavoriteType() {
            return favoriteType_;
        }

        public boolean hasRoomUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasFavoriteType() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Response to removing a favorite room. It has the same fields, defaults and wire rules as
     * PAddFavoriteRoomReq.
     */
    public static final class PRemoveFavoriteRoomRes extends MessageNano {
        private static volatile PRemoveFavoriteRoomRes[] _emptyArray;
        public FtsCommon.RoomId roomid;
        private long roomUid_;
        private int favoriteType_;
        private int bitField0_;

        public static PRemoveFavoriteRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PRemoveFavoriteRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PRemoveFavoriteRoomRes setRoomUid(long value) {
            roomUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PRemoveFavoriteRoomRes clearRoomUid() {
            roomUid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public PRemoveFavoriteRoomRes setFavoriteType(int value) {
            favoriteType_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Resets to 1, the same default clear() uses.
         */
        public PRemoveFavoriteRoomRes clearFavoriteType() {
            favoriteType_ = 1;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PRemoveFavoriteRoomRes() {
            clear();
        }

        public PRemoveFavoriteRoomRes clear() {
            bitField0_ = 0;
            roomid = null;
            roomUid_ = 0L;
            favoriteType_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, favoriteType_);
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
                        .computeUInt64Size(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, favoriteType_);
            }
            return size;
        }

        @Override
        public PRemoveFavoriteRoomRes mergeFrom(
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
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        roomUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        // Values other than 1 or 2 are consumed and dropped without touching the
                        // field or its has-bit.
                        final int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                favoriteType_ = value;
                                bitField0_ |= 0x00000002;
                        }
                        break;
                    }
                }
            }
        }

        public static PRemoveFavoriteRoomRes parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PRemoveFavoriteRoomRes().mergeFrom(input);
        }

        public static PRemoveFavoriteRoomRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PRemoveFavoriteRoomRes(), data);
        }

        public long getRoomUid() {
            return roomUid_;
        }

        public int getFavoriteType() {
            return favoriteType_;
        }

        public boolean hasRoomUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasFavoriteType() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }
}
