package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message types of the FtsPlugin protocol: plugin info, room-favorite query
 * and room info messages, each with its serialization, parsing and accessor members.
 */
public interface FtsPlugin {

    public static final class PluginInfo extends MessageNano {
        /**
         * A shared zero-length array, created once under the library's lock. volatile makes the
         * unlocked first check see a fully built array.
         */
        private static volatile PluginInfo[] _emptyArray;
        /**
         * Presence bits: 1 marks roomFavoritedCount_, 2 marks masterFlowerCount_. Only fields
         * whose bit is set are written.
         */
        private int bitField0_;
        private int masterFlowerCount_;
        private int roomFavoritedCount_;

        public static PluginInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PluginInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PluginInfo setRoomFavoritedCount(int value) {
            this.roomFavoritedCount_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PluginInfo clearRoomFavoritedCount() {
            this.roomFavoritedCount_ = 0;
            // -2 is ~1, so only the roomFavoritedCount_ bit is cleared.
            this.bitField0_ &= -2;
            return this;
        }

        public PluginInfo setMasterFlowerCount(int value) {
            this.masterFlowerCount_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PluginInfo clearMasterFlowerCount() {
            this.masterFlowerCount_ = 0;
            // -3 is ~2, so only the masterFlowerCount_ bit is cleared.
            this.bitField0_ &= -3;
            return this;
        }

        public PluginInfo() {
            // All defaults live in clear(), so a fresh message and a cleared one start from the
            // same state.
            clear();
        }

        public PluginInfo clear() {
            this.bitField0_ = 0;
            this.roomFavoritedCount_ = 0;
            this.masterFlowerCount_ = 0;
            // -1 drops any cached serialized size so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.roomFavoritedCount_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.masterFlowerCount_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.roomFavoritedCount_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // The early return works only because field 2 is the last field counted. Any new
                // field must be added before it.
                return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.masterFlowerCount_);
            }
            return size;
        }

        public PluginInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // A tag is field number << 3 | wire type, so 8 is field 1 varint and 16 is
                    // field 2 varint.
                    if (tag != 8) {
                        if (tag == 16) {
                            this.masterFlowerCount_ = input.readUInt32();
                            this.bitField0_ |= 2;
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.roomFavoritedCount_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    }
                } else {
                    // Tag 0 means the input is exhausted.
                    return this;
                }
            }
        }

        public static PluginInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PluginInfo().mergeFrom(input);
        }

        /**
         * Always parses into a new instance, so no earlier state is merged in.
         */
        public static PluginInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PluginInfo(), data);
        }

        public int getMasterFlowerCount() {
            return this.masterFlowerCount_;
        }

        public int getRoomFavoritedCount() {
            return this.roomFavoritedCount_;
        }

        public boolean hasMasterFlowerCount() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasRoomFavoritedCount() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public static final class PGetPluginInfoReq extends MessageNano {
        private static volatile PGetPluginInfoReq[] _emptyArray;
        private int bitField0_;
        private long roomUid_;
        /**
         * roomid has no presence bit. It counts as set exactly when it is non-null and is written
         * only then.
         */
        public FtsCommon.RoomId roomid;

        public static PGetPluginInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetPluginInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PGetPluginInfoReq setRoomUid(long value) {
            this.roomUid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PGetPluginInfoReq clearRoomUid() {
            this.roomUid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public PGetPluginInfoReq() {
            clear();
        }

        public PGetPluginInfoReq clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.roomUid_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                // writeUInt64 emits the long as an unsigned varint, so a negative roomUid_ takes
                // the full ten bytes.
                output.writeUInt64(2, this.roomUid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.roomUid_);
            }
            return size;
        }

        public PGetPluginInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 10 is field 1, length-delimited. Tag 16 is field 2 as a varint.
                    if (tag == 10) {
                        // A repeated field 1 merges into the existing roomid rather than replacing
                        // it.
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                    } else if (tag == 16) {
                        this.roomUid_ = input.readUInt64();
                        this.bitField0_ |= 1;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PGetPluginInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetPluginInfoReq().mergeFrom(input);
        }

        public static PGetPluginInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetPluginInfoReq(), data);
        }

        public long getRoomUid() {
            return this.roomUid_;
        }

        public boolean hasRoomUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public static final class PQueryUserFavoriteRoomListRes extends MessageNano {
        private static volatile PQueryUserFavoriteRoomListRes[] _emptyArray;
        /**
         * Presence bits: 1 offset_, 2 limit_, 4 favoriteType_. favoriteRoomList has no bit, and
         * its length stands in for presence.
         */
        private int bitField0_;
        public UserRoomInfo[] favoriteRoomList;
        private int favoriteType_;
        private int limit_;
        private int offset_;

        public static PQueryUserFavoriteRoomListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PQueryUserFavoriteRoomListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PQueryUserFavoriteRoomListRes setOffset(int value) {
            this.offset_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PQueryUserFavoriteRoomListRes clearOffset() {
            this.offset_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public PQueryUserFavoriteRoomListRes setLimit(int value) {
            this.limit_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PQueryUserFavoriteRoomListRes clearLimit() {
            this.limit_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public PQueryUserFavoriteRoomListRes setFavoriteType(int value) {
            this.favoriteType_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public PQueryUserFavoriteRoomListRes clearFavoriteType() {
            // Clearing restores 1, the same default clear() uses, not 0.
            this.favoriteType_ = 1;
            // -5 is ~4, so only the favoriteType_ bit is cleared.
            this.bitField0_ &= -5;
            return this;
        }

        public PQueryUserFavoriteRoomListRes() {
            clear();
        }

        public PQueryUserFavoriteRoomListRes clear() {
            this.bitField0_ = 0;
            this.offset_ = 0;
            this.limit_ = 0;
            // clear() sets the list to the shared empty array rather than null, so callers see
            // length 0. writeTo and computeSerializedSize still tolerate null.
            this.favoriteRoomList = UserRoomInfo.emptyArray();
            this.favoriteType_ = 1;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.offset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.limit_);
            }
            // Null slots are skipped on write. computeSerializedSize skips them the same way, so
            // the two stay in step.
            if (this.favoriteRoomList != null && this.favoriteRoomList.length > 0) {
                for (int i = 0; i < this.favoriteRoomList.length; i++) {
                    UserRoomInfo element = this.favoriteRoomList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(4, this.favoriteType_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.offset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.limit_);
            }
            // These checks must mirror writeTo exactly, or the cached size will disagree with the
            // bytes actually written.
            if (this.favoriteRoomList != null && this.favoriteRoomList.length > 0) {
                for (int i = 0; i < this.favoriteRoomList.length; i++) {
                    UserRoomInfo element = this.favoriteRoomList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.favoriteType_);
            }
            return size;
        }

        public PQueryUserFavoriteRoomListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            UserRoomInfo[] arr;
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.offset_ = input.readInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.limit_ = input.readInt32();
                        this.bitField0_ |= 2;
                    } else if (tag != 26) {
                        // Tag 32 is field 4 as a varint. Field 3 in this message is the
                        // length-delimited room list, tag 26, handled in the else branch.
                        if (tag == 32) {
                            int value = input.readInt32();
                            // Only 1 and 2 are accepted. Any other value is dropped, and both the
                            // previous favoriteType_ and its presence bit stay as they were.
                            if (value == 1 || value == 2) {
                                this.favoriteType_ = value;
                                this.bitField0_ |= 4;
                            }
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // The library counts how many consecutive tag-26 entries follow, starting
                        // with the one whose tag was just read, so the array is sized once for the
                        // whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i;
                        if (this.favoriteRoomList == null) {
                            i = 0;
                        } else {
                            i = this.favoriteRoomList.length;
                        }
                        // New elements are appended after any already present, so merging twice
                        // keeps both batches. With 2 existing and 3 incoming, arr has length 5 and
                        // slots 2 to 4 are filled.
                        arr = new UserRoomInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.favoriteRoomList, 0, arr, 0, i);
                        }
                        // Every element but the last reads the tag-26 that precedes the next
                        // element. The last one does not, because the outer loop's readTag must
                        // see the following field's tag.
                        while (i < arr.length - 1) {
                            arr[i] = new UserRoomInfo();
                            input.readMessage(arr[i]);
                            input.readTag();
                            i++;
                        }
                        arr[i] = new UserRoomInfo();
                        input.readMessage(arr[i]);
                        this.favoriteRoomList = arr;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PQueryUserFavoriteRoomListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryUserFavoriteRoomListRes().mergeFrom(input);
        }

        public static PQueryUserFavoriteRoomListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryUserFavoriteRoomListRes(), data);
        }

        public int getFavoriteType() {
            return this.favoriteType_;
        }

        public int getLimit() {
            return this.limit_;
        }

        public int getOffset() {
            return this.offset_;
        }

        public boolean hasFavoriteType() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasLimit() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasOffset() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public static final class UserRoomInfo extends MessageNano {
        private static volatile UserRoomInfo[] _emptyArray;
        private int bitField0_;
        private long roomUid_;
        public FtsCommon.RoomId roomid;

        public static UserRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserRoomInfo setRoomUid(long value) {
            this.roomUid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public UserRoomInfo clearRoomUid() {
            this.roomUid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public UserRoomInfo() {
            clear();
        }

        public UserRoomInfo clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.roomUid_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.roomUid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.roomUid_);
            }
            return size;
        }

        public UserRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // A second field-1 entry merges into the roomid already present instead of
                        // starting a new one.
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                    } else if (tag == 16) {
                        this.roomUid_ = input.readUInt64();
                        this.bitField0_ |= 1;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static UserRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserRoomInfo().mergeFrom(input);
        }

        public static UserRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserRoomInfo(), data);
        }

        public long getRoomUid() {
            return this.roomUid_;
        }

        public boolean hasRoomUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public static final class PQueryUserFavoriteRoomListReq extends MessageNano {
        private static volatile PQueryUserFavoriteRoomListReq[] _emptyArray;
        /**
         * Presence bits: 1 offset_, 2 limit_, 4 favoriteType_, matching the response's layout.
         */
        private int bitField0_;
        private int favoriteType_;
        private int limit_;
        private int offset_;

        public static PQueryUserFavoriteRoomListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PQueryUserFavoriteRoomListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PQueryUserFavoriteRoomListReq setOffset(int value) {
            this.offset_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PQueryUserFavoriteRoomListReq clearOffset() {
            this.offset_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public PQueryUserFavoriteRoomListReq setLimit(int value) {
            this.limit_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PQueryUserFavoriteRoomListReq clearLimit() {
            this.limit_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public PQueryUserFavoriteRoomListReq setFavoriteType(int value) {
            this.favoriteType_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public PQueryUserFavoriteRoomListReq clearFavoriteType() {
            // Resets to the default 1 rather than 0, matching clear().
            this.favoriteType_ = 1;
            this.bitField0_ &= -5;
            return this;
        }

        public PQueryUserFavoriteRoomListReq() {
            clear();
        }

        public PQueryUserFavoriteRoomListReq clear() {
            this.bitField0_ = 0;
            this.offset_ = 0;
            this.limit_ = 0;
            this.favoriteType_ = 1;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.offset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.limit_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // favoriteType_ is field 3 in the request but field 4 in the response. The tag 24
                // check in mergeFrom matches this numbering.
                output.writeInt32(3, this.favoriteType_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.offset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.limit_);
            }
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.favoriteType_);
            }
            return size;
        }

        public PQueryUserFavoriteRoomListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.offset_ = input.readInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.limit_ = input.readInt32();
                        this.bitField0_ |= 2;
                    } else if (tag == 24) {
                        int value = input.readInt32();
                        // Same filter as the response: values other than 1 or 2 are ignored
                        // without error, and hasFavoriteType() keeps its earlier answer.
                        if (value == 1 || value == 2) {
                            this.favoriteType_ = value;
                            this.bitField0_ |= 4;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PQueryUserFavoriteRoomListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryUserFavoriteRoomListReq().mergeFrom(input);
        }

        public static PQueryUserFavoriteRoomListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryUserFavoriteRoomListReq(), data);
        }

        public int getFavoriteType() {
            return this.favoriteType_;
        }

        public int getLimit() {
            return this.limit_;
        }

        public int getOffset() {
            return this.offset_;
        }

        public boolean hasFavoriteType() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasLimit() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasOffset() {
            return (this.bitField0_ & 1) != 0;
        }
    }
}
