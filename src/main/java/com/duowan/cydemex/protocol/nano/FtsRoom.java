package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Groups this schema's message classes as nested types.
 */
public interface FtsRoom {

    /**
     * Request message with an optional room id (1), seat index (2) and seat status (3). The field
     * numbers fix the wire layout.
     */
    public static final class PMasterSetSeatStatusReq extends
            MessageNano {

        /**
         * volatile lets the double-checked lazy init publish the array safely to other threads.
         */
        private static volatile PMasterSetSeatStatusReq[] _emptyArray;

        /**
         * Returns one shared zero-length array, usable as a non-null default for repeated fields.
         * It has no elements, so sharing it carries no state between callers.
         */
        public static PMasterSetSeatStatusReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PMasterSetSeatStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional FtsCommon.RoomId roomid = 1;
        public FtsCommon.RoomId roomid;

        // optional uint32 seatIndex = 2;
        private int seatIndex_;

        /**
         * <code>optional uint32 seatIndex = 2;</code>
         */
        public boolean hasSeatIndex() {
            // Bit 0x1 tracks seatIndex and 0x2 tracks seatStatus. clear() resets both.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional uint32 seatIndex = 2;</code>
         */
        public int getSeatIndex() {
            return seatIndex_;
        }

        /**
         * <code>optional uint32 seatIndex = 2;</code>
         */
        public PMasterSetSeatStatusReq setSeatIndex(int value) {
            bitField0_ |= 0x00000001;
            seatIndex_ = value;
            return this;
        }

        /**
         * <code>optional uint32 seatIndex = 2;</code>
         */
        public PMasterSetSeatStatusReq clearSeatIndex() {
            // Clears the has bit so the field is no longer serialized, and resets the value to 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            seatIndex_ = 0;
            return this;
        }

        // optional int32 seatStatus = 3;
        private int seatStatus_;
        /**
         * <code>optional int32 seatStatus = 3;</code>
         */
        public boolean hasSeatStatus() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional int32 seatStatus = 3;</code>
         */
        public int getSeatStatus() {
            return seatStatus_;
        }

        /**
         * <code>optional int32 seatStatus = 3;</code>
         */
        public PMasterSetSeatStatusReq setSeatStatus(int value) {
            bitField0_ |= 0x00000002;
            seatStatus_ = value;
            return this;
        }

        /**
         * <code>optional int32 seatStatus = 3;</code>
         */
        public PMasterSetSeatStatusReq clearSeatStatus() {
            bitField0_ = (bitField0_ & ~0x00000002);
            seatStatus_ = 0;
            return this;
        }

        /**
         * Set through clear() from the constructor, before any field is read.
         */
        private int bitField0_;

        /**
         * Starts with every field at its default and every has bit unset.
         */
        public PMasterSetSeatStatusReq() {
            clear();
        }

        public PMasterSetSeatStatusReq clear() {
            bitField0_ = 0;
            roomid = null;
            seatIndex_ = 0;
            seatStatus_ = 0;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            // Presence comes from the has bit, not the value, so an explicitly set 0 is still
            // written. roomid has no bit; null means absent.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                // The uint32 field is held in a Java int. A negative int is written as its
                // unsigned 32-bit value.
                output.writeUInt32(2, seatIndex_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                // A negative seatStatus is encoded sign-extended and takes 10 bytes.
                output.writeInt32(3, seatStatus_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The conditions here must match writeTo exactly, or the reported size will not match
            // the bytes written.
            if (roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, seatIndex_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, seatStatus_);
            }
            return size;
        }

        /**
         * Reads fields into this instance on top of its current state. Fields absent from the
         * input keep their values, so call clear() before reusing an instance.
         */
        @Override
        public PMasterSetSeatStatusReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags are (field number << 3) | wire type. Here 10 is field 1 length-delimited,
                // 16 is field 2 varint and 24 is field 3 varint.
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends parsing.
                    case 0:
                        return this;
                    // Unknown fields are skipped. A false return means an end-group tag, which
                    // also ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // If field 1 appears again, it merges into the existing roomid instead of
                        // replacing it, as protobuf merge rules require for embedded messages.
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        seatIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // Only 0 and 1 are kept for seatStatus. Any other value read from the wire
                        // is consumed and dropped, so the has bit and the previous value stay as
                        // they were.
                        switch (value) {
                            case 0:
                            case 1:
                                seatStatus_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh instance and reads until the end of input or an end-group tag.
         */
        public static PMasterSetSeatStatusReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PMasterSetSeatStatusReq().mergeFrom(input);
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static PMasterSetSeatStatusReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PMasterSetSeatStatusReq(), data);
        }
    }

    /**
     * Response message with the same first three fields as the request, plus a repeated list of
     * seat user entries in field 4.
     */
    public static final class PMasterSetSeatStatusRes extends
            MessageNano {

        private static volatile PMasterSetSeatStatusRes[] _emptyArray;

        public static PMasterSetSeatStatusRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PMasterSetSeatStatusRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional FtsCommon.RoomId roomid = 1;
        public FtsCommon.RoomId roomid;

        // optional uint32 seatIndex = 2;
        private int seatIndex_;

        /**
         * <code>optional uint32 seatIndex = 2;</code>
         */
        public boolean hasSeatIndex() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional uint32 seatIndex = 2;</code>
         */
        public int getSeatIndex() {
            return seatIndex_;
        }

        /**
         * <code>optional uint32 seatIndex = 2;</code>
         */
        public PMasterSetSeatStatusRes setSeatIndex(int value) {
            bitField0_ |= 0x00000001;
            seatIndex_ = value;
            return this;
        }

        /**
         * <code>optional uint32 seatIndex = 2;</code>
         */
        public PMasterSetSeatStatusRes clearSeatIndex() {
            bitField0_ = (bitField0_ & ~0x00000001);
            seatIndex_ = 0;
            return this;
        }

        // optional int32 seatStatus = 3;
        private int seatStatus_;
        /**
         * <code>optional int32 seatStatus = 3;</code>
         */
        public boolean hasSeatStatus() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional int32 seatStatus = 3;</code>
         */
        public int getSeatStatus() {
            return seatStatus_;
        }

        /**
         * <code>optional int32 seatStatus = 3;</code>
         */
        public PMasterSetSeatStatusRes setSeatStatus(int value) {
            bitField0_ |= 0x00000002;
            seatStatus_ = value;
            return this;
        }

        /**
         * <code>optional int32 seatStatus = 3;</code>
         */
        public PMasterSetSeatStatusRes clearSeatStatus() {
            bitField0_ = (bitField0_ & ~0x00000002);
            seatStatus_ = 0;
            return this;
        }

        // repeated FtsCommon.SeatUserInfo seatUserInfo = 4;
        public FtsCommon.SeatUserInfo[] seatUserInfo;

        private int bitField0_;

        public PMasterSetSeatStatusRes() {
            clear();
        }

        public PMasterSetSeatStatusRes clear() {
            bitField0_ = 0;
            roomid = null;
            seatIndex_ = 0;
            seatStatus_ = 0;
            // The shared empty array keeps the field non-null after clear(). writeTo and mergeFrom
            // still handle null as well.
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
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt32(2, seatIndex_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeInt32(3, seatStatus_);
            }
            // Null elements are skipped, both here and in computeSerializedSize, so fewer entries
            // can be sent than the array length.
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
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, seatIndex_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, seatStatus_);
            }
            if (seatUserInfo != null && seatUserInfo.length > 0) {
                for (int i = 0; i < seatUserInfo.length; i++) {
                    FtsCommon.SeatUserInfo element = seatUserInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        /**
         * Merges like the request; the repeated field is appended to, not replaced.
         */
        @Override
        public PMasterSetSeatStatusRes mergeFrom(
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
                        seatIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // Same rule as in the request: values other than 0 and 1 are discarded,
                        // and hasSeatStatus() does not change.
                        switch (value) {
                            case 0:
                            case 1:
                                seatStatus_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                        }
                        break;
                    }
                    // 34 is field 4, length-delimited; each occurrence carries one element.
                    case 34: {
                        // Counts how many tag-34 entries follow back to back, starting with this
                        // one, so the array is grown once per run rather than once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        // New entries are appended to the ones already present, so merging twice
                        // concatenates the lists. For example, 2 existing entries plus a run of 3
                        // give a 5-element array, with the new entries at 2..4.
                        int i = seatUserInfo == null ? 0 : seatUserInfo.length;
                        FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seatUserInfo, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by a tag already known to be
                        // 34, so that tag is consumed here to reach the next element. The tag
                        // after the final element is left for the outer readTag, which dispatches
                        // it like any other field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsCommon.SeatUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FtsCommon.SeatUserInfo();
                        input.readMessage(newArray[i]);
                        seatUserInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static PMasterSetSeatStatusRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PMasterSetSeatStatusRes().mergeFrom(input);
        }

        public static PMasterSetSeatStatusRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PMasterSetSeatStatusRes(), data);
        }
    }

    /**
     * Room-scoped message carrying a numeric type (2) and a string payload (3).
     */
    public static final class PTopicBroadcast extends
            MessageNano {

        private static volatile PTopicBroadcast[] _emptyArray;

        public static PTopicBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PTopicBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional FtsCommon.RoomId roomid = 1;
        public FtsCommon.RoomId roomid;

        // optional uint32 pbMsgType = 2;
        private int pbMsgType_;
        /**
         * <code>optional uint32 pbMsgType = 2;</code>
         */
        public boolean hasPbMsgType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional uint32 pbMsgType = 2;</code>
         */
        public int getPbMsgType() {
            return pbMsgType_;
        }

        /**
         * <code>optional uint32 pbMsgType = 2;</code>
         */
        public PTopicBroadcast setPbMsgType(int value) {
            bitField0_ |= 0x00000001;
            pbMsgType_ = value;
            return this;
        }

        /**
         * <code>optional uint32 pbMsgType = 2;</code>
         */
        public PTopicBroadcast clearPbMsgType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            pbMsgType_ = 0;
            return this;
        }

        // optional string pbMsg = 3;
        private String pbMsg_;
        /**
         * <code>optional string pbMsg = 3;</code>
         */
        public boolean hasPbMsg() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional string pbMsg = 3;</code>
         */
        public String getPbMsg() {
            return pbMsg_;
        }

        /**
         * <code>optional string pbMsg = 3;</code>
         */
        public PTopicBroadcast setPbMsg(String value) {
            // Null is rejected. clearPbMsg() is the way to unset the field; it stores "", so
            // getPbMsg() does not return null after it.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            pbMsg_ = value;
            return this;
        }

        /**
         * <code>optional string pbMsg = 3;</code>
         */
        public PTopicBroadcast clearPbMsg() {
            bitField0_ = (bitField0_ & ~0x00000002);
            pbMsg_ = "";
            return this;
        }

        private int bitField0_;

        public PTopicBroadcast() {
            clear();
        }

        public PTopicBroadcast clear() {
            bitField0_ = 0;
            roomid = null;
            pbMsgType_ = 0;
            pbMsg_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt32(2, pbMsgType_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeString(3, pbMsg_);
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
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, pbMsgType_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, pbMsg_);
            }
            return size;
        }

        @Override
        public PTopicBroadcast mergeFrom(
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
                        pbMsgType_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // 26 is field 3, length-delimited, holding the string.
                    case 26: {
                        pbMsg_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PTopicBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PTopicBroadcast().mergeFrom(input);
        }

        public static PTopicBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PTopicBroadcast(), data);
        }
    }

    /**
     * Message with a single optional text string in field 1.
     */
    public static final class PTextTopic extends
            MessageNano {

        private static volatile PTextTopic[] _emptyArray;

        public static PTextTopic[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PTextTopic[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string text = 1;
        private String text_;

        /**
         * <code>optional string text = 1;</code>
         */
        public boolean hasText() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional string text = 1;</code>
         */
        public String getText() {
            return text_;
        }

        /**
         * <code>optional string text = 1;</code>
         */
        public PTextTopic setText(String value) {
            // Null is rejected. Use clearText() to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            text_ = value;
            return this;
        }

        /**
         * <code>optional string text = 1;</code>
         */
        public PTextTopic clearText() {
            bitField0_ = (bitField0_ & ~0x00000001);
            text_ = "";
            return this;
        }

        private int bitField0_;

        public PTextTopic() {
            clear();
        }

        public PTextTopic clear() {
            bitField0_ = 0;
            text_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeString(1, text_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, text_);
            }
            return size;
        }

        @Override
        public PTextTopic mergeFrom(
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
                    // 10 is field 1 here, read as a length-delimited string.
                    case 10: {
                        text_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static PTextTopic parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PTextTopic().mergeFrom(input);
        }

        public static PTextTopic parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PTextTopic(), data);
        }
    }
}
