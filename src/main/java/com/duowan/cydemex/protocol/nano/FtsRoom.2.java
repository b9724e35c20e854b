package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface FtsRoom {

    final class PGetRoomInfoByVidRes extends MessageNano {
        /**
         * A single zero-length array is shared by all callers. It is created lazily under the
         * shared lock, and the volatile field makes the published array visible to other threads.
         */
        private static volatile PGetRoomInfoByVidRes[] _emptyArray;
        public FtsCommon.RoomInfo[] roomInfo;

        public static PGetRoomInfoByVidRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetRoomInfoByVidRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PGetRoomInfoByVidRes() {
            clear();
        }

        public PGetRoomInfoByVidRes clear() {
            roomInfo = FtsCommon.RoomInfo.emptyArray();
            // A value of -1 marks the cached serialized size as stale, so the next size request
            // recomputes it.
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped. This must match computeSerializedSize, or the cached size
            // will disagree with the bytes written.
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

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomInfo != null && roomInfo.length > 0) {
                for (int i = 0; i < roomInfo.length; i++) {
                    FtsCommon.RoomInfo element = roomInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public PGetRoomInfoByVidRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, which is length-delimited. Each room
                    // arrives as its own tagged record, so one run of consecutive records is read
                    // in a single pass.
                    case 10: {
                        // This counts how many tag-10 records follow back to back, then rewinds
                        // the input to where it was. The count only sizes the array.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Elements already present are kept and the new run is appended to them.
                        // For example, 2 existing entries plus a run of 3 gives an array of 5.
                        int i = roomInfo == null ? 0 : roomInfo.length;
                        FtsCommon.RoomInfo[] newArray = new FtsCommon.RoomInfo[i + length];
                        if (i != 0) {
                            System.arraycopy(roomInfo, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by the tag of the next one in
                        // the run, so that tag is consumed here. The last element is read below
                        // without touching the next tag, which leaves that tag for the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new FtsCommon.RoomInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new FtsCommon.RoomInfo();
                        input.readMessage(newArray[i]);
                        roomInfo = newArray;
                    }
                        break;
                    default:
                        // A false return means an end-group tag was reached, so parsing of this
                        // message stops there.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * A fresh instance is used, so nothing is merged into earlier state.
         */
        public static PGetRoomInfoByVidRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetRoomInfoByVidRes().mergeFrom(input);
        }

        /**
         * The byte-array form reports malformed input as InvalidProtocolBufferNanoException.
         */
        public static PGetRoomInfoByVidRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (PGetRoomInfoByVidRes) MessageNano.mergeFrom(new PGetRoomInfoByVidRes(), data);
        }
    }

    final class PMasterChangeSeatReq extends MessageNano {
        private static volatile PMasterChangeSeatReq[] _emptyArray;
        /**
         * These are presence bits: 1 is type, 2 is seatIndex and 4 is uid. A field is written only
         * when its bit is set, even if its value equals the default.
         */
        private int bitField0_;
        public FtsCommon.RoomId roomid;
        private int seatIndex_;
        private int type_;
        private long uid_;

        public static PMasterChangeSeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PMasterChangeSeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int getSeatIndex() {
            return this.seatIndex_;
        }

        public PMasterChangeSeatReq setSeatIndex(int value) {
            this.seatIndex_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasSeatIndex() {
            return (this.bitField0_ & 2) != 0;
        }

        public PMasterChangeSeatReq clearSeatIndex() {
            this.seatIndex_ = 0;
            // -3 is ~2, so this clears only the seatIndex presence bit.
            this.bitField0_ &= -3;
            return this;
        }

        public int getType() {
            return this.type_;
        }

        public PMasterChangeSeatReq setType(int value) {
            this.type_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * The default type is 1, not 0. Both clear() and this method restore 1, and neither counts
         * it as present.
         */
        public PMasterChangeSeatReq clearType() {
            this.type_ = 1;
            // -2 is ~1, so this clears only the type presence bit.
            this.bitField0_ &= -2;
            return this;
        }

        public long getUid() {
            return this.uid_;
        }

        public PMasterChangeSeatReq setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 4) != 0;
        }

        public PMasterChangeSeatReq() {
            clear();
        }

        public PMasterChangeSeatReq clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.type_ = 1;
            this.seatIndex_ = 0;
            this.uid_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public PMasterChangeSeatReq clearUid() {
            this.uid_ = 0;
            // -5 is ~4, so this clears only the uid presence bit.
            this.bitField0_ &= -5;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // roomid has no presence bit. It is written whenever it is non-null, and it is null
            // after clear().
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(2, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // seatIndex is stored in a Java int but encoded as an unsigned 32-bit value.
                // Values above 2^31-1 therefore read back as negative ints.
                output.writeUInt32(3, this.seatIndex_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // uid is encoded as an unsigned 64-bit value held in a signed long.
                output.writeUInt64(4, this.uid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.seatIndex_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // This early return is only a shortcut, because uid is the last field that can add
                // to the size.
                return size + CodedOutputByteBufferNano.computeUInt64Size(4, this.uid_);
            }
            return size;
        }

        public PMasterChangeSeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    // A repeated roomid record is merged into the existing instance rather than
                    // replacing it.
                    if (this.roomid == null) {
                        this.roomid = new FtsCommon.RoomId();
                    }
                    input.readMessage(this.roomid);
                } else if (tag == 16) {
                    // Tag 16 is field 2 as a varint. Only the values 1 and 2 are accepted. Any
                    // other value is dropped, which leaves the previous type and its presence bit
                    // unchanged.
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                            this.type_ = value;
                            this.bitField0_ |= 1;
                            break;
                    }
                } else if (tag == 24) {
                    // Tag 24 is field 3 as a varint.
                    this.seatIndex_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 32) {
                    // Tag 32 is field 4 as a varint.
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public static PMasterChangeSeatReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PMasterChangeSeatReq().mergeFrom(input);
        }

        public static PMasterChangeSeatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (PMasterChangeSeatReq) MessageNano.mergeFrom(new PMasterChangeSeatReq(), data);
        }
    }

    final class PMasterChangeSeatRes extends MessageNano {
        private static volatile PMasterChangeSeatRes[] _emptyArray;
        /**
         * The presence bits are the same as in PMasterChangeSeatReq: 1 is type, 2 is seatIndex and
         * 4 is uid. seatUserInfo is repeated and has no bit.
         */
        private int bitField0_;
        public FtsCommon.RoomId roomid;
        private int seatIndex_;
        public FtsCommon.SeatUserInfo[] seatUserInfo;
        private int type_;
        private long uid_;

        public static PMasterChangeSeatRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PMasterChangeSeatRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int getSeatIndex() {
            return this.seatIndex_;
        }

        public PMasterChangeSeatRes setSeatIndex(int value) {
            this.seatIndex_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasSeatIndex() {
            return (this.bitField0_ & 2) != 0;
        }

        public PMasterChangeSeatRes clearSeatIndex() {
            this.seatIndex_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public int getType() {
            return this.type_;
        }

        public PMasterChangeSeatRes setType(int value) {
            this.type_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        public PMasterChangeSeatRes clearType() {
            // This resets type to its default of 1 and clears its presence bit.
            this.type_ = 1;
            this.bitField0_ &= -2;
            return this;
        }

        public long getUid() {
            return this.uid_;
        }

        public PMasterChangeSeatRes setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 4) != 0;
        }

        public PMasterChangeSeatRes() {
            clear();
        }

        public PMasterChangeSeatRes clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.type_ = 1;
            this.seatIndex_ = 0;
            this.uid_ = 0;
            this.seatUserInfo = FtsCommon.SeatUserInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public PMasterChangeSeatRes clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(2, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(3, this.seatIndex_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt64(4, this.uid_);
            }
            // Field 5 is written as one record per non-null element. Null slots are skipped here
            // and in the size computation.
            if (this.seatUserInfo != null && this.seatUserInfo.length > 0) {
                for (int i = 0; i < this.seatUserInfo.length; i++) {
                    FtsCommon.SeatUserInfo element = this.seatUserInfo[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.seatIndex_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.uid_);
            }
            // When there are no seat entries, nothing more is added to the size.
            if (this.seatUserInfo == null || this.seatUserInfo.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.seatUserInfo.length; i++) {
                FtsCommon.SeatUserInfo element = this.seatUserInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
            return size;
        }

        public PMasterChangeSeatRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.roomid == null) {
                        this.roomid = new FtsCommon.RoomId();
                    }
                    input.readMessage(this.roomid);
                } else if (tag == 16) {
                    // Values other than 1 or 2 are ignored, as in the request.
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                            this.type_ = value;
                            this.bitField0_ |= 1;
                            break;
                    }
                } else if (tag == 24) {
                    this.seatIndex_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 32) {
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 4;
                } else if (tag == 42) {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.seatUserInfo == null ? 0 : this.seatUserInfo.length;
                    FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.seatUserInfo, 0, newArray, 0, i);
                    }
                    // All but the last element consume the following tag. The last element leaves
                    // its following tag for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new FtsCommon.SeatUserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new FtsCommon.SeatUserInfo();
                    input.readMessage(newArray[i]);
                    this.seatUserInfo = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public static PMasterChangeSeatRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PMasterChangeSeatRes().mergeFrom(input);
        }

        public static PMasterChangeSeatRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (PMasterChangeSeatRes) MessageNano.mergeFrom(new PMasterChangeSeatRes(), data);
        }
    }

    final class PVerifyCallbackReq extends MessageNano {
        private static volatile PVerifyCallbackReq[] _emptyArray;
        /**
         * The presence bits here differ from the seat messages: 1 is uid, 2 is roomName, 4 is
         * subject and 8 is introduction.
         */
        private int bitField0_;
        private String introduction_;
        private String roomName_;
        public FtsCommon.RoomId roomid;
        private String subject_;
        private long uid_;

        public static PVerifyCallbackReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVerifyCallbackReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long getUid() {
            return this.uid_;
        }

        public PVerifyCallbackReq setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public PVerifyCallbackReq clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public String getRoomName() {
            return this.roomName_;
        }

        public PVerifyCallbackReq setRoomName(String value) {
            // Null is rejected, so a string field that is set always holds a non-null value to
            // write.
            if (value == null) {
                throw new NullPointerException();
            }
            this.roomName_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasRoomName() {
            return (this.bitField0_ & 2) != 0;
        }

        public PVerifyCallbackReq clearRoomName() {
            // The value is reset and its presence bit cleared, so the field is no longer written.
            this.roomName_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public String getSubject() {
            return this.subject_;
        }

        public PVerifyCallbackReq setSubject(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.subject_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasSubject() {
            return (this.bitField0_ & 4) != 0;
        }

        public PVerifyCallbackReq clearSubject() {
            this.subject_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public String getIntroduction() {
            return this.introduction_;
        }

        public PVerifyCallbackReq setIntroduction(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.introduction_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public boolean hasIntroduction() {
            return (this.bitField0_ & 8) != 0;
        }

        public PVerifyCallbackReq() {
            clear();
        }

        public PVerifyCallbackReq clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.uid_ = 0;
            this.roomName_ = "";
            this.subject_ = "";
            this.introduction_ = "";
            this.cachedSize = -1;
            return this;
        }

        public PVerifyCallbackReq clearIntroduction() {
            this.introduction_ = "";
            // -9 is ~8, so this clears only the introduction presence bit.
            this.bitField0_ &= -9;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // roomid is written whenever it is non-null, with no presence bit.
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.uid_);
            }
            // A string is written whenever its bit is set, whatever its content.
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(3, this.roomName_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.subject_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(5, this.introduction_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.roomName_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.subject_);
            }
            if ((this.bitField0_ & 8) != 0) {
                // This early return is a shortcut, because introduction is the last field that can
                // add to the size.
                return size + CodedOutputByteBufferNano.computeStringSize(5, this.introduction_);
            }
            return size;
        }

        public PVerifyCallbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.roomid == null) {
                        this.roomid = new FtsCommon.RoomId();
                    }
                    input.readMessage(this.roomid);
                } else if (tag == 16) {
                    // Tag 16 here is uid, not type as it is in the seat messages.
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 26) {
                    this.roomName_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 34) {
                    this.subject_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag == 42) {
                    this.introduction_ = input.readString();
                    this.bitField0_ |= 8;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public static PVerifyCallbackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PVerifyCallbackReq().mergeFrom(input);
        }

        public static PVerifyCallbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (PVerifyCallbackReq) MessageNano.mergeFrom(new PVerifyCallbackReq(), data);
        }
    }

    /**
     * This message carries no fields of its own.
     */
    final class PVerifyCallbackRes extends MessageNano {
        private static volatile PVerifyCallbackRes[] _emptyArray;

        public static PVerifyCallbackRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PVerifyCallbackRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PVerifyCallbackRes() {
            clear();
        }

        public PVerifyCallbackRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every tag is passed to parseUnknownField. Parsing stops at the end of the input (tag 0)
         * or at an end-group tag.
         */
        public PVerifyCallbackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static PVerifyCallbackRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PVerifyCallbackRes().mergeFrom(input);
        }

        public static PVerifyCallbackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (PVerifyCallbackRes) MessageNano.mergeFrom(new PVerifyCallbackRes(), data);
        }
    }
}
