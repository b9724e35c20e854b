/*
 * Encodes and decodes the room-service messages with the nano protocol buffer runtime. Each nested
 * class holds one message's fields, records which optional scalars are present in a private
 * bitField0_, and implements clear, writeTo, computeSerializedSize and mergeFrom over the same
 * field numbers. FtsRoomProto is the envelope: it has a command number, an optional header and one
 * nullable slot per message type, and the three interfaces at the end list numeric constants for
 * seat-change type, leave-room type and room order. To send, a caller fills fields through setters
 * or public references, and the base MessageNano serialization asks computeSerializedSize for the
 * length before calling writeTo. To receive, parseFrom runs mergeFrom, which reads tags until the
 * input ends or an end-group tag appears and skips fields it does not know. Each class also builds
 * a shared zero-length array of itself on first use, behind one lock from the library.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public interface FtsRoom {

    /**
     * Request carrying a room id, a seat index and a seat status. seatIndex uses has-bit 0x1 and
     * seatStatus uses 0x2 in bitField0_, while roomid has no bit and counts as present whenever it
     * is non-null. writeTo and computeSerializedSize test those bits, so the fields only reach the
     * wire through the setters or a parsed value. Status values other than 0 and 1 are dropped
     * while parsing.
     */
    public static final class PMasterSetSeatStatusReq extends
            MessageNano {

        /**
         * Cached zero-length array for this class. The field is volatile so that a thread which
         * sees it non-null also sees the finished array, which the double-checked lock in
         * emptyArray depends on.
         */
        private static volatile PMasterSetSeatStatusReq[] _emptyArray;

        /**
         * Returns the same zero-length array to every caller and builds it on first use. The outer
         * null test skips the lock once the array exists; the inner test stops two racing threads
         * from both assigning it. The lock object is shared by every class in this file, so first
         * calls on different types briefly wait on each other.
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
            // True only after setSeatIndex or a parsed field-2 value; clear and clearSeatIndex
            // reset it. A 0 from getSeatIndex on its own cannot tell "set to zero" apart from
            // "absent", so callers that care must ask here.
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
            // The bit marks the value present for writeTo even when it equals the zero default, so
            // an explicit 0 is still sent as two bytes (tag 16 and a zero varint).
            bitField0_ |= 0x00000001;
            seatIndex_ = value;
            return this;
        }

        /**
         * <code>optional uint32 seatIndex = 2;</code>
         */
        public PMasterSetSeatStatusReq clearSeatIndex() {
            // ~0x00000001 is all ones except bit 0, so the AND clears only the seatIndex bit and
            // leaves the seatStatus bit 0x2 as it was.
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
            // Stores any int, unlike mergeFrom, which accepts only 0 and 1. A locally set 5 is
            // written out as is, but this class's own mergeFrom would drop it when reading the
            // same bytes back, so such values do not round-trip.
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
         * Presence flags for the two scalar fields: bit 0x1 for seatIndex and bit 0x2 for
         * seatStatus. The nested roomid needs no bit, because a null reference already marks it
         * absent.
         */
        private int bitField0_;

        public PMasterSetSeatStatusReq() {
            // The constructor delegates to clear, so a fresh instance and a reused, cleared one
            // start from identical defaults.
            clear();
        }

        /**
         * Resets every field to its default and all has-bits to zero, leaving an instance equal to
         * a new one. cachedSize = -1 discards any size computed earlier, so the next size query
         * recomputes instead of returning a stale count after the fields change.
         */
        public PMasterSetSeatStatusReq clear() {
            bitField0_ = 0;
            roomid = null;
            seatIndex_ = 0;
            seatStatus_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields go out in field-number order 1, 2, 3. The nested roomid is written as tag 10
            // (field 1, wire type 2), followed by a length prefix taken from its own serialized
            // size and then its bytes.
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            // seatIndex is written as an unsigned varint under field 2. A negative int is taken as
            // its unsigned 32-bit pattern and costs five value bytes.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt32(2, seatIndex_);
            }
            // seatStatus is written with writeInt32, which sign-extends negatives to ten value
            // bytes. Only 0 and 1 survive this class's parser in any case.
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeInt32(3, seatStatus_);
            }
            // The base implementation runs last, so anything it writes follows this class's own
            // fields.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must mirror writeTo exactly, with the same conditions and field numbers, so the
            // count matches the bytes written. A mismatch would corrupt the length prefix whenever
            // this message is nested in another one. Example: seatIndex 3 and seatStatus 1 set and
            // roomid null give 2 + 2 = 4 bytes, one tag byte and one value byte for each field.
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
            return size;
        }

        @Override
        public PMasterSetSeatStatusReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads tags until tag 0 (end of input) or until parseUnknownField returns false for
            // an end-group tag. Each recognised tag fills one field and the loop continues.
            // Because this merges, values already held survive unless the stream overwrites them.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised fields are skipped rather than rejected, so a sender that
                        // adds fields does not break this reader.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2. An existing roomid is reused, so a
                    // second occurrence in the stream merges into it instead of replacing it.
                    case 10: {
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    // Tag 16 is field 2 as a varint. The bit is set only after the read returns;
                    // if the read throws, presence is left unchanged.
                    case 16: {
                        seatIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 24 is field 3 as a varint. The value is consumed from the stream even
                    // when rejected, which keeps the reader aligned; a value of 2, for instance,
                    // leaves seatStatus_ and its bit as they were.
                    case 24: {
                        int value = input.readInt32();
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

        public static PMasterSetSeatStatusReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Parses a new instance from a stream positioned at the start of the message and reads
            // until tag 0 or an end-group tag.
            return new PMasterSetSeatStatusReq().mergeFrom(input);
        }

        public static PMasterSetSeatStatusReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses the whole array into a new instance; malformed bytes surface as
            // InvalidProtocolBufferNanoException rather than a plain IOException.
            return MessageNano.mergeFrom(new PMasterSetSeatStatusReq(), data);
        }
    }

    /**
     * Response with the same roomid, seatIndex and seatStatus fields, field numbers and has-bits
     * as PMasterSetSeatStatusReq, plus a list of seat user entries as repeated field 4. clear sets
     * the list to the shared empty array, so it is non-null on a fresh instance.
     */
    public static final class PMasterSetSeatStatusRes extends
            MessageNano {

        private static volatile PMasterSetSeatStatusRes[] _emptyArray;

        /**
         * Same double-checked initialisation as in the request class: the volatile field lets the
         * unlocked first check see a fully built array.
         */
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
            // Marks seatIndex present even when the value is 0, so writeTo sends it.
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
            // Stores any int, but mergeFrom keeps only 0 and 1, so other values written from here
            // are dropped by this class's parser.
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

        /**
         * Has-bits: 0x1 marks seatIndex and 0x2 marks seatStatus. The repeated field has none,
         * because an empty array already means nothing is sent.
         */
        private int bitField0_;

        public PMasterSetSeatStatusRes() {
            clear();
        }

        public PMasterSetSeatStatusRes clear() {
            bitField0_ = 0;
            roomid = null;
            seatIndex_ = 0;
            seatStatus_ = 0;
            // Defaults to the shared empty array rather than null, so callers can read
            // seatUserInfo.length on a cleared instance. writeTo and computeSerializedSize still
            // tolerate a null assigned later.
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
            // Each non-null element becomes its own tag-34 record (field 4, length-delimited), and
            // null slots are skipped. An array {a, null, b} writes two records and parses back as
            // a two-element array.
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
            // Adds up the same parts that writeTo emits. For the list, each non-null element costs
            // one tag byte, a varint of its length and its own size, which computeMessageSize adds
            // together.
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
            // The list loop must skip nulls exactly as writeTo does, or the total would count
            // records that are never written.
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
                        switch (value) {
                            case 0:
                            case 1:
                                seatStatus_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                        }
                        break;
                    }
                    // Tag 34 starts field 4. getRepeatedFieldArrayLength counts this record and
                    // every tag-34 record directly after it, then rewinds, so the array is sized
                    // once per run. Example: 2 existing entries followed by 3 consecutive records
                    // give a new array of 5, with the old 2 copied to the front.
                    case 34: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        // Starts writing after the existing entries, so a merge appends rather
                        // than overwrites. A null field is treated as empty.
                        int i = seatUserInfo == null ? 0 : seatUserInfo.length;
                        FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seatUserInfo, 0, newArray, 0, i);
                        }
                        // Every entry but the last is followed by readTag, which consumes the next
                        // tag-34 that the count said is there. The last entry skips it so that the
                        // outer loop reads whatever tag follows the run. The count is at least 1,
                        // so the last slot always exists.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsCommon.SeatUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FtsCommon.SeatUserInfo();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after all reads succeed, so an IOException in
                        // the middle of a run leaves the previous array in place.
                        seatUserInfo = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a new instance from the stream; any entries found are appended to the empty
         * default list.
         */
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
     * Broadcast holding a room id, an unsigned number pbMsgType (field 2, bit 0x1) and a string
     * pbMsg (field 3, bit 0x2). Neither scalar is range-checked on parse, so any value received is
     * kept.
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
            // Any int is accepted. Because it is written unsigned, a negative value goes out as
            // five value bytes and reads back as the same negative int.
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
            // Rejects null at once, so pbMsg_ never holds null. Absence is shown by the cleared
            // bit together with an empty string.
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
            // Sets "" rather than null, so getPbMsg still returns a usable string after clearing.
            bitField0_ = (bitField0_ & ~0x00000002);
            pbMsg_ = "";
            return this;
        }

        private int bitField0_;

        public PTopicBroadcast() {
            clear();
        }

        /**
         * roomid goes back to null, pbMsgType_ to 0 and pbMsg_ to "", with both has-bits off and
         * the cached size discarded.
         */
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
            // A set but empty string is still written: tag 26, a zero length byte and no data, two
            // bytes in all.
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
            // computeStringSize counts UTF-8 bytes, not chars. For "ab" the total is 1 tag byte +
            // 1 length byte + 2 data bytes = 4; a non-ASCII char adds two or three bytes.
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
                        // readUInt32 returns the raw 32 bits, so values above Integer.MAX_VALUE
                        // show up as negative ints from getPbMsgType.
                        pbMsgType_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. readString decodes the bytes as UTF-8,
                    // and a later tag-26 record overwrites an earlier one.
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
     * Single-field message holding one optional text string as field 1 under has-bit 0x1; an unset
     * instance serializes to zero bytes.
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
            // Returns "" both when the text was never set and when it was set to an empty string;
            // hasText separates the two cases.
            return text_;
        }

        /**
         * <code>optional string text = 1;</code>
         */
        public PTextTopic setText(String value) {
            // Null is refused so text_ is never null. Use clearText to unset the field.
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
            // Only the has-bit decides whether text is sent. Clearing both the bit and the value
            // keeps getText from returning stale content afterwards.
            bitField0_ = (bitField0_ & ~0x00000001);
            text_ = "";
            return this;
        }

        private int bitField0_;

        public PTextTopic() {
            clear();
        }

        /**
         * With the bit off, writeTo emits nothing, so a cleared instance encodes to an empty byte
         * array.
         */
        public PTextTopic clear() {
            bitField0_ = 0;
            text_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Tag 10 carries field 1. An empty but set string still costs two bytes (tag and zero
            // length).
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
                    // Each tag-10 record overwrites the previous one, so the last occurrence in
                    // the stream wins.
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

    /**
     * Response holding a list of room info records as repeated field 1, with no has-bits. Members
     * of an interface are implicitly public and static, so this class is reachable as
     * FtsRoom.PGetRoomInfoByVidRes just like the classes declared public static.
     */
    final class PGetRoomInfoByVidRes extends MessageNano {
        private static volatile PGetRoomInfoByVidRes[] _emptyArray;
        /**
         * Non-null after clear; null array slots are tolerated on write and skipped.
         */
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
            // Defaults to the shared empty array of the element type, so a cleared message costs
            // no bytes.
            roomInfo = FtsCommon.RoomInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null record is written as its own tag-10 entry; null entries are dropped,
            // so the parsed array can be shorter than the one written.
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

        /**
         * Unlike the switch-and-return loops elsewhere, this one breaks on tag 0 and returns after
         * the loop; the effect is the same.
         */
        public PGetRoomInfoByVidRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10: {
                        // Tag 10 is field 1, length-delimited. Counting the consecutive records
                        // first grows the array once per run instead of once per element. A run
                        // broken by another tag simply triggers a second growth that appends.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = roomInfo == null ? 0 : roomInfo.length;
                        FtsCommon.RoomInfo[] newArray = new FtsCommon.RoomInfo[i + length];
                        if (i != 0) {
                            System.arraycopy(roomInfo, 0, newArray, 0, i);
                        }
                        // Reads all records but the last, consuming the repeated tag after each so
                        // the next iteration starts at a record body.
                        while (i < newArray.length - 1) {
                            newArray[i] = new FtsCommon.RoomInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The final record is read without consuming a tag, leaving the following
                        // tag for the outer loop's readTag.
                        newArray[i] = new FtsCommon.RoomInfo();
                        input.readMessage(newArray[i]);
                        // The new array replaces the old one only after every record has been
                        // read.
                        roomInfo = newArray;
                    }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static PGetRoomInfoByVidRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetRoomInfoByVidRes().mergeFrom(input);
        }

        public static PGetRoomInfoByVidRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRoomInfoByVidRes(), data);
        }
    }

    /**
     * Seat-change request with a room id, a type (field 2), a seat index (field 3, unsigned) and a
     * user id (field 4, unsigned 64-bit). Has-bits are 1 for type, 2 for seatIndex and 4 for uid.
     * type defaults to 1, not 0, and parsing accepts only 1 and 2, the same numbers as the
     * ChangeSeatType constants.
     */
    final class PMasterChangeSeatReq extends MessageNano {
        private static volatile PMasterChangeSeatReq[] _emptyArray;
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
            // Any int is stored and flagged; a negative index is written as an unsigned 32-bit
            // value.
            this.seatIndex_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasSeatIndex() {
            return (this.bitField0_ & 2) != 0;
        }

        public PMasterChangeSeatReq clearSeatIndex() {
            this.seatIndex_ = 0;
            // -3 in two's complement is ~2, so this clears only the seatIndex bit and leaves bits
            // 1 and 4.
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

        public PMasterChangeSeatReq clearType() {
            // The type default is 1, so after clearing, getType returns 1 while hasType is false.
            this.type_ = 1;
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

        /**
         * The order of resets does not matter, since none of them reads another field. type_
         * becomes 1, not 0, while the numeric fields become 0.
         */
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
            // -5 equals ~4, so only the uid bit is cleared.
            this.bitField0_ &= -5;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            // A type equal to its default of 1 is still written, because presence comes from the
            // bit and not from comparing with the default.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(2, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(3, this.seatIndex_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // writeUInt64 treats the long as unsigned, so a negative uid costs ten value
                // bytes.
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
                // The early return gives the same total as adding and falling through. It must
                // keep step with the four conditions in writeTo.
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
                    if (this.roomid == null) {
                        this.roomid = new FtsCommon.RoomId();
                    }
                    input.readMessage(this.roomid);
                } else if (tag == 16) {
                    // Tag 16 is field 2 as a varint. Values other than 1 and 2 are read and
                    // discarded, leaving type_ and its bit untouched.
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                            this.type_ = value;
                            this.bitField0_ |= 1;
                            break;
                    }
                } else if (tag == 24) {
                    // Tag 24 is field 3, read as an unsigned 32-bit value into an int.
                    this.seatIndex_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 32) {
                    // Tag 32 is field 4, read as a full 64-bit varint.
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
            return MessageNano.mergeFrom(new PMasterChangeSeatReq(), data);
        }
    }

    /**
     * Response with the same room id, type, seat index and uid fields and has-bits as
     * PMasterChangeSeatReq, plus seat user entries as repeated field 5, written after the scalars.
     * type again defaults to 1 and parses only 1 or 2.
     */
    final class PMasterChangeSeatRes extends MessageNano {
        private static volatile PMasterChangeSeatRes[] _emptyArray;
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
            // Restores the default 1 and drops bit 1. hasType then reports false even though
            // getType returns 1.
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
            // The list defaults to the shared empty array, so a cleared response sends no seat
            // entries.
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
            // Field 5 messages use tag 42. Null slots are skipped, so they do not survive a round
            // trip.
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
            // Returns early when the list is null or empty, which gives the same total as the
            // guarded loop in writeTo.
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
                    // Tag 42 is field 5, length-delimited, handled by the same count-then-read run
                    // logic as the other repeated message fields. Example: no existing entries and
                    // one record give an arrayLength of 1, the while loop is skipped, and the
                    // single entry is read as the "last" one.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.seatUserInfo == null ? 0 : this.seatUserInfo.length;
                    FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.seatUserInfo, 0, newArray, 0, i);
                    }
                    // Each pass reads one entry and then the tag-42 that follows it; the count
                    // taken above guarantees that tag is there.
                    while (i < newArray.length - 1) {
                        newArray[i] = new FtsCommon.SeatUserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new FtsCommon.SeatUserInfo();
                    input.readMessage(newArray[i]);
                    // Assigned after the final read, so a failure partway leaves the previous list
                    // untouched.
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
            return MessageNano.mergeFrom(new PMasterChangeSeatRes(), data);
        }
    }

    /**
     * Request carrying a room id plus uid (field 2, bit 1), roomName (field 3, bit 2), subject
     * (field 4, bit 4) and introduction (field 5, bit 8). Each string setter rejects null, and
     * each clear method restores an empty string.
     */
    final class PVerifyCallbackReq extends MessageNano {
        private static volatile PVerifyCallbackReq[] _emptyArray;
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
            // Null is refused so roomName_ is never null; clearRoomName is the way to unset it.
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
            this.roomName_ = "";
            // -3 equals ~2, so only the roomName bit is dropped.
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
            // -5 equals ~4, so only the subject bit is cleared.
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

        /**
         * All four has-bits are cleared at once by zeroing bitField0_, and the strings go back to
         * "".
         */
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
            // -9 equals ~8, leaving the uid, roomName and subject bits as they were.
            this.bitField0_ &= -9;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            // uid goes out as field 2 with writeUInt64; a value under 128 costs two bytes in all.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.uid_);
            }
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
                // The early return for the last field gives the same total as falling through.
                // Example: roomName "abc" alone gives 1 tag + 1 length + 3 bytes = 5.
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
                    // Tag 16 is field 2, a 64-bit unsigned varint.
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 26) {
                    // Tags 26, 34 and 42 are fields 3, 4 and 5, all length-delimited UTF-8
                    // strings; a repeated occurrence overwrites the earlier value.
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
            return MessageNano.mergeFrom(new PVerifyCallbackReq(), data);
        }
    }

    /**
     * Field-less response. It writes nothing of its own, so its serialized form is whatever the
     * base class produces, and parsing skips every field until the end.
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

        /**
         * Only the cached size needs resetting, since there are no fields.
         */
        public PVerifyCallbackRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Loops while parseUnknownField keeps skipping fields. Tag 0 returns at once, and a false
         * result from an end-group tag leaves the loop to the same return.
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
            return MessageNano.mergeFrom(new PVerifyCallbackRes(), data);
        }
    }

    /**
     * Request holding a list of unsigned 64-bit ids as repeated field 1. It writes each value as
     * its own tag-8 record, but reads both that form and the packed form (tag 10, one
     * length-prefixed block), merging either into the same array.
     */
    final class PGetRoomInfoByVidReq extends MessageNano {
        private static volatile PGetRoomInfoByVidReq[] _emptyArray;
        /**
         * Public, non-null after clear; assigning null is tolerated by writeTo and the size code.
         */
        public long[] vids;

        public static PGetRoomInfoByVidReq[] emptyArray() {
            if (PGetRoomInfoByVidReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (PGetRoomInfoByVidReq._emptyArray == null) {
                        PGetRoomInfoByVidReq._emptyArray = new PGetRoomInfoByVidReq[0];
                    }
                }
            }
            return PGetRoomInfoByVidReq._emptyArray;
        }

        public PGetRoomInfoByVidReq() {
            this.clear();
        }

        public PGetRoomInfoByVidReq clear() {
            // Defaults to the library's shared empty long array, so vids is non-null after clear.
            this.vids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vids != null && this.vids.length > 0) {
                for (int i = 0; i < this.vids.length; i++) {
                    // Unpacked form: each id gets its own tag byte 8 followed by its varint.
                    output.writeUInt64(1, this.vids[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vids != null && this.vids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.vids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.vids[i]);
                }
                // Each id costs one tag byte (field 1 as a varint fits one byte) plus its varint
                // length. Example: vids {1, 300} take 1 and 2 value bytes, so dataSize 3 plus 2
                // tag bytes adds 5.
                size += dataSize + this.vids.length * 1;
            }
            return size;
        }

        @Override
        public PGetRoomInfoByVidReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Tag 8 is field 1 in unpacked form. The run of consecutive tag-8 records
                        // is counted first, so the array grows once per run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.vids == null ? 0 : this.vids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vids, 0, newArray, 0, i);
                        }
                        // Each value but the last is followed by readTag, which consumes the next
                        // tag 8 known to follow. The last value leaves the following tag for the
                        // outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            ++i;
                        }
                        // The count is at least 1, so this final slot always exists, even when
                        // there were no earlier ids.
                        newArray[i] = input.readUInt64();
                        this.vids = newArray;
                        break;
                    }
                    case 10: {
                        // Tag 10 is the packed form: a varint byte length, then values back to
                        // back. pushLimit confines reads to that block and returns the old limit
                        // so it can be restored at the end.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int pos = input.getPosition();
                        // The first pass only counts varints to size the array, then rewinds to
                        // the block start for a second pass that stores them. Example: a 3-byte
                        // block holding 1 and 300 counts 2 values.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength;
                        }
                        // Rewinding to pos returns to the first value of the block, so the same
                        // bytes are read again into the new array.
                        input.rewindToPosition(pos);
                        int i = this.vids == null ? 0 : this.vids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vids, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readUInt64();
                            ++i;
                        }
                        this.vids = newArray;
                        // Restoring the outer limit is required; otherwise later fields of this
                        // message would be cut off at the end of the block.
                        input.popLimit(limit);
                        break;
                    }
                    default: {
                        // Unknown tags are skipped and the loop continues; false, for an end-group
                        // tag, returns.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static PGetRoomInfoByVidReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetRoomInfoByVidReq().mergeFrom(input);
        }

        public static PGetRoomInfoByVidReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRoomInfoByVidReq(), data);
        }
    }

    /**
     * Response with a list of room info records as repeated field 1 (tag 10), the same layout as
     * PGetRoomInfoByVidRes but with a separate type.
     */
    final class PGetRoomInfoByUidRes extends MessageNano {
        private static volatile PGetRoomInfoByUidRes[] _emptyArray;
        public FtsCommon.RoomInfo[] roomInfo;

        public static PGetRoomInfoByUidRes[] emptyArray() {
            if (PGetRoomInfoByUidRes._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (PGetRoomInfoByUidRes._emptyArray == null) {
                        PGetRoomInfoByUidRes._emptyArray = new PGetRoomInfoByUidRes[0];
                    }
                }
            }
            return PGetRoomInfoByUidRes._emptyArray;
        }

        public PGetRoomInfoByUidRes() {
            this.clear();
        }

        public PGetRoomInfoByUidRes clear() {
            this.roomInfo = FtsCommon.RoomInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomInfo != null && this.roomInfo.length > 0) {
                for (int i = 0; i < this.roomInfo.length; i++) {
                    FtsCommon.RoomInfo element = this.roomInfo[i];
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
            if (this.roomInfo != null && this.roomInfo.length > 0) {
                for (int i = 0; i < this.roomInfo.length; i++) {
                    FtsCommon.RoomInfo element = this.roomInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PGetRoomInfoByUidRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Nested ifs replace a switch: tag 0 ends parsing, tag 10 appends room records,
                // and anything else is skipped or, on an end-group tag, ends parsing.
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Counts the run of tag-10 records so the array is sized once, then
                        // appends them after any existing entries.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.roomInfo == null ? 0 : this.roomInfo.length;
                        FtsCommon.RoomInfo[] newArray = new FtsCommon.RoomInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.roomInfo, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new FtsCommon.RoomInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = new FtsCommon.RoomInfo();
                        input.readMessage(newArray[i]);
                        this.roomInfo = newArray;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PGetRoomInfoByUidRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetRoomInfoByUidRes().mergeFrom(input);
        }

        public static PGetRoomInfoByUidRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRoomInfoByUidRes(), data);
        }
    }

    /**
     * Request holding a list of unsigned 64-bit user ids as repeated field 1. It is written
     * unpacked as tag-8 records and read in both the unpacked and the packed (tag 10) form.
     */
    final class PGetRoomInfoByUidReq extends MessageNano {
        private static volatile PGetRoomInfoByUidReq[] _emptyArray;
        public long[] uids;

        public static PGetRoomInfoByUidReq[] emptyArray() {
            if (PGetRoomInfoByUidReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (PGetRoomInfoByUidReq._emptyArray == null) {
                        PGetRoomInfoByUidReq._emptyArray = new PGetRoomInfoByUidReq[0];
                    }
                }
            }
            return PGetRoomInfoByUidReq._emptyArray;
        }

        public PGetRoomInfoByUidReq() {
            this.clear();
        }

        public PGetRoomInfoByUidReq clear() {
            this.uids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uids != null && this.uids.length > 0) {
                for (int i = 0; i < this.uids.length; i++) {
                    output.writeUInt64(1, this.uids[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uids != null && this.uids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.uids[i]);
                }
                // Same sizing rule as the vid request: one tag byte per id plus its varint size.
                // Example: a single id of 2^35 needs a 6-byte varint, so it adds 7 bytes.
                size += dataSize + this.uids.length * 1;
            }
            return size;
        }

        @Override
        public PGetRoomInfoByUidReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Tag 8 is field 1 in unpacked form; the run of tag-8 records is counted
                        // and appended after the existing ids.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.uids == null ? 0 : this.uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uids, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readUInt64();
                        this.uids = newArray;
                        break;
                    }
                    case 10: {
                        // Packed form: the length varint bounds the block, and the returned old
                        // limit is restored after the values are stored.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int pos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength;
                        }
                        input.rewindToPosition(pos);
                        int i = this.uids == null ? 0 : this.uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uids, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readUInt64();
                            ++i;
                        }
                        this.uids = newArray;
                        // Popping the limit reopens the rest of the enclosing input for the fields
                        // that follow.
                        input.popLimit(limit);
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static PGetRoomInfoByUidReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetRoomInfoByUidReq().mergeFrom(input);
        }

        public static PGetRoomInfoByUidReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRoomInfoByUidReq(), data);
        }
    }

    /**
     * Response holding a list of strings as repeated field 1 (tag 10). There are no has-bits, and
     * the default is the library's shared empty string array.
     */
    final class PGetRandomNameRes extends MessageNano {
        private static volatile PGetRandomNameRes[] _emptyArray;
        public String[] randomNames;

        public static PGetRandomNameRes[] emptyArray() {
            if (PGetRandomNameRes._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (PGetRandomNameRes._emptyArray == null) {
                        PGetRandomNameRes._emptyArray = new PGetRandomNameRes[0];
                    }
                }
            }
            return PGetRandomNameRes._emptyArray;
        }

        public PGetRandomNameRes() {
            this.clear();
        }

        public PGetRandomNameRes clear() {
            // Non-null after clear, so a cleared response has length 0 and writes nothing.
            this.randomNames = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.randomNames != null && this.randomNames.length > 0) {
                for (int i = 0; i < this.randomNames.length; i++) {
                    String element = this.randomNames[i];
                    // Null strings are skipped, so they are lost on a round trip rather than
                    // becoming empty strings.
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.randomNames != null && this.randomNames.length > 0) {
                // Only non-null entries are counted, matching the skip in writeTo. Each one costs
                // one tag byte plus computeStringSizeNoTag (length varint plus UTF-8 bytes).
                // Example: {"ab", null} gives dataSize 3 and dataCount 1, 4 bytes in total.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.randomNames.length; i++) {
                    String element = this.randomNames[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // dataCount, not the array length, supplies the tag bytes, so null slots add
                // nothing.
                size += dataSize + dataCount * 1;
            }
            return size;
        }

        @Override
        public PGetRandomNameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 10 is field 1, length-delimited. Consecutive string records are
                        // counted, then read in one run and appended.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.randomNames == null ? 0 : this.randomNames.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.randomNames, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            ++i;
                        }
                        // The final string is read without a following readTag, so the next tag is
                        // left for the outer loop.
                        newArray[i] = input.readString();
                        this.randomNames = newArray;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PGetRandomNameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetRandomNameRes().mergeFrom(input);
        }

        public static PGetRandomNameRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRandomNameRes(), data);
        }
    }

    /**
     * Request with two optional unsigned numbers, offset (field 1, bit 0x1) and limit (field 2,
     * bit 0x2). Both default to 0 and neither is range-checked.
     */
    final class PGetRandomNameReq extends MessageNano {
        private static volatile PGetRandomNameReq[] _emptyArray;
        private int bitField0_;
        private int limit_;
        private int offset_;

        public static PGetRandomNameReq[] emptyArray() {
            if (PGetRandomNameReq._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (PGetRandomNameReq._emptyArray == null) {
                        PGetRandomNameReq._emptyArray = new PGetRandomNameReq[0];
                    }
                }
            }
            return PGetRandomNameReq._emptyArray;
        }

        public PGetRandomNameReq setOffset(final int n) {
            this.offset_ = n;
            this.bitField0_ |= 0x1;
            return this;
        }

        public PGetRandomNameReq clearOffset() {
            this.offset_ = 0;
            // 0xFFFFFFFE is ~1 as an int, so only the offset bit is dropped.
            this.bitField0_ &= 0xFFFFFFFE;
            return this;
        }

        public PGetRandomNameReq setLimit(final int n) {
            this.limit_ = n;
            this.bitField0_ |= 0x2;
            return this;
        }

        public PGetRandomNameReq clearLimit() {
            this.limit_ = 0;
            // 0xFFFFFFFD is ~2, so only the limit bit is dropped.
            this.bitField0_ &= 0xFFFFFFFD;
            return this;
        }

        public PGetRandomNameReq() {
            this.clear();
        }

        public PGetRandomNameReq clear() {
            this.bitField0_ = 0;
            this.offset_ = 0;
            this.limit_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Both fields are written with writeUInt32, so a negative value costs five value bytes
            // rather than ten.
            if ((this.bitField0_ & 0x1) != 0x0) {
                output.writeUInt32(1, this.offset_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                output.writeUInt32(2, this.limit_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0x0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.offset_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.limit_);
            }
            return size;
        }

        @Override
        public PGetRandomNameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Tag 8 is field 1. continue restarts the loop, just as break would after
                        // a switch.
                        this.offset_ = input.readUInt32();
                        this.bitField0_ |= 0x1;
                        continue;
                    }
                    case 16: {
                        // Tag 16 is field 2, read unsigned into an int.
                        this.limit_ = input.readUInt32();
                        this.bitField0_ |= 0x2;
                        continue;
                    }
                    default: {
                        // Skipped fields do not stop parsing; only an end-group tag, which makes
                        // this return false, does.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        public static PGetRandomNameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetRandomNameReq().mergeFrom(input);
        }

        public static PGetRandomNameReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRandomNameReq(), data);
        }

        public int getLimit() {
            return this.limit_;
        }

        public int getOffset() {
            return this.offset_;
        }

        public boolean hasLimit() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        public boolean hasOffset() {
            return (this.bitField0_ & 0x1) != 0x0;
        }
    }

    /**
     * Response with a list of label records as repeated field 1 (tag 10).
     */
    final class PGetLabelsRes extends MessageNano {
        private static volatile PGetLabelsRes[] _emptyArray;
        public FtsCommon.Label[] labels;

        public static PGetLabelsRes[] emptyArray() {
            if (PGetLabelsRes._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (PGetLabelsRes._emptyArray == null) {
                        PGetLabelsRes._emptyArray = new PGetLabelsRes[0];
                    }
                }
            }
            return PGetLabelsRes._emptyArray;
        }

        public PGetLabelsRes() {
            this.clear();
        }

        public PGetLabelsRes clear() {
            // Defaults to the shared empty Label array, so a cleared response has no labels and
            // encodes to nothing.
            this.labels = FtsCommon.Label.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.labels != null && this.labels.length > 0) {
                for (int i = 0; i < this.labels.length; ++i) {
                    final FtsCommon.Label element = this.labels[i];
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
            if (this.labels != null && this.labels.length > 0) {
                for (int i = 0; i < this.labels.length; ++i) {
                    final FtsCommon.Label element = this.labels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PGetLabelsRes mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Counts this tag-10 record and any that follow it directly, then sizes
                        // the array once.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        final int i = (this.labels == null) ? 0 : this.labels.length;
                        final FtsCommon.Label[] newArray = new FtsCommon.Label[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.labels, 0, newArray, 0, i);
                        }
                        // This loop uses its own index j, starting at the old length. The last
                        // element is stored at newArray.length - 1, the same slot that the other
                        // classes reach with their shared index.
                        for (int j = i; j < newArray.length - 1; ++j) {
                            newArray[j] = new FtsCommon.Label();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
                        // The last label is read without a following readTag, leaving the next tag
                        // for the outer loop.
                        newArray[newArray.length - 1] = new FtsCommon.Label();
                        input.readMessage(newArray[newArray.length - 1]);
                        this.labels = newArray;
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        public static PGetLabelsRes parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new PGetLabelsRes().mergeFrom(input);
        }

        public static PGetLabelsRes parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetLabelsRes(), data);
        }
    }

    /**
     * Groups nano protocol messages for rooms.
     */
    public static final class PGetLabelsReq extends MessageNano
    {
        /**
         * Cached zero-length array for the following message with signed offset and limit fields;
         * volatile for the double-checked initialisation below.
         */
        private static volatile PGetLabelsReq[] _emptyArray;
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
         * Presence flags for this request's two signed 32-bit fields: 0x1 for offset (field 1) and
         * 0x2 for limit (field 2). Unlike PGetRandomNameReq these are written with writeInt32, so
         * a negative value costs ten value bytes instead of five.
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
            // Marks the offset present, so even 0 is written out.
            bitField0_ |= 0x00000001;
            offset_ = value;
            return this;
        }
        /**
         * <code>optional int32 offset = 1;</code>
         */
        public PGetLabelsReq clearOffset() {
            // The AND with ~0x1 clears only the offset bit; the limit bit is kept.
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

        public PGetLabelsReq() {
            // super() is implicit anyway; clear then sets the defaults.
            super();
            clear();
        }

        /**
         * Both numbers go back to 0 with their bits cleared, so nothing is written until a setter
         * runs.
         */
        public PGetLabelsReq clear() {
            bitField0_ = 0;
            offset_ = 0;
            limit_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Field-number order: offset as field 1 (tag 8), then limit as field 2 (tag 16).
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeInt32(1, offset_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeInt32(2, limit_);
            }
            super.writeTo(output);
        }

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
                        // Tags 8 and 16 carry fields 1 and 2 as varints; readInt32 keeps the low
                        // 32 bits.
                        offset_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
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
            return new PGetLabelsReq()
                    .mergeFrom(input);
        }

        public static PGetLabelsReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetLabelsReq(), data);
        }
    }

    /**
     * Broadcast with a room id (field 1), a room state number (field 2, bit 0x1, only 0 or 1
     * accepted on parse) and a reason string (field 3, bit 0x2). The room id field is named roomId
     * here, unlike roomid in most other classes.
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

        /**
         * Bit 0x1 marks roomStat and bit 0x2 marks reason; roomId needs none because null means
         * absent.
         */
        private int bitField0_;
        /**
         * Written as field 1 when non-null, with its serialized length as a prefix.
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
            // Null is refused, so reason_ is never null; clearReason restores "".
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            reason_ = value;
            return this;
        }

        public PChangeRoomStatBroadcast clearReason() {
            bitField0_ = (bitField0_ & ~0x00000002);
            reason_ = "";
            return this;
        }

        public PChangeRoomStatBroadcast() {
            super();
            clear();
        }

        /**
         * Every field and bit returns to its default, and the cached size is discarded.
         */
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
            // roomId, then the state as a signed varint, then the reason string, in field-number
            // order.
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
                        // Tag 16 is field 2. Values other than 0 and 1 are read and ignored, so
                        // roomStat_ keeps its earlier value and its bit stays as it was.
                        int value = input.readInt32();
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
                        // Tag 26 is field 3, a UTF-8 string; a later record replaces an earlier
                        // one.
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
     * Response with a room id (field 1) and a room state number (field 2, bit 0x1). As in the
     * broadcast, the state accepts only 0 and 1 on parse.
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
        /**
         * Non-null means present; parsing merges into an existing instance.
         */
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

        /**
         * The state goes back to 0 with its bit cleared, so nothing but the room id would be
         * written.
         */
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
                        // The value is consumed whether or not it is accepted, so later fields
                        // still parse.
                        int value = input.readInt32();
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
     * Request to change a room's state. uid is field 1 (bit 0x1), roomId field 2, roomStat field 3
     * (bit 0x2, only 0 or 1 on parse), reason field 4 (bit 0x4) and freezeTime field 5 (bit 0x8).
     * The has-bits follow declaration order, not field numbers, since roomId has none.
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
         * bitField0_ holds four flags; the masks 0x1, 0x2, 0x4 and 0x8 map to uid, roomStat,
         * reason and freezeTime.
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
            // Clears only the uid bit; 0L is the stored default.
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

        /**
         * freezeTime is written unsigned, so a negative value goes out as five value bytes and
         * reads back as the same negative int.
         */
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
            // uid, field 1, is written before roomId, field 2, keeping field-number order even
            // though most other classes put the room id first.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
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
                // Field 5, unsigned; a value of 60 costs 2 bytes, tag and value.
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
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1, a 64-bit unsigned varint.
                    case 8: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited: the room id. Its field number differs
                    // from the other classes, where the room id is field 1 with tag 10.
                    case 18: {
                        if (roomId == null) {
                            roomId = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomId);
                        break;
                    }
                    case 24: {
                        // Tag 24 is field 3. Only 0 and 1 are stored; other values leave the
                        // earlier state and bit in place.
                        int value = input.readInt32();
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
                    // Tag 40 is field 5, freezeTime, read unsigned into an int.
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
     * Field-less heartbeat response. It overrides neither writeTo nor computeSerializedSize, so
     * its encoding comes entirely from the base class.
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
         * No fields to reset; only the cached size is discarded.
         */
        public PHeartbeatRes clear() {
            cachedSize = -1;
            return this;
        }

        public PHeartbeatRes mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Skips everything it meets until tag 0 or an end-group tag.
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
     * Heartbeat request with a room id (field 1) and an unsigned interval number (field 2, bit
     * 0x1).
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
        /**
         * Nested room id; null means the field is not sent.
         */
        public FtsCommon.RoomId roomid;
        private int timeInterval_;

        public boolean hasTimeInterval() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getTimeInterval() {
            return timeInterval_;
        }

        /**
         * Any int is stored. Written unsigned, a negative value goes out as five value bytes.
         */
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
                        // Tag 16 is field 2, read unsigned; a later record replaces an earlier
                        // value.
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

    // 将用户踢出房间
    public static final class PKickUserOutRoomReq extends
            MessageNano {
        /**
         * Cached zero-length array for this kick request, built once under the shared lock.
         */
        private static volatile PKickUserOutRoomReq[] _emptyArray;
        public FtsCommon.RoomId roomid;
        /**
         * User ids for repeated field 2, non-null after clear. writeTo emits them packed under tag
         * 18, and mergeFrom accepts both the packed form and unpacked tag-16 records.
         */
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
            // Uses the library's shared empty long array, so an unset list writes nothing.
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
            // The byte length of the packed block must be known before it is written, so the
            // varint sizes are summed first; the tag, the length and the values follow.
            if (this.uid != null && this.uid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uid.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(this.uid[i]);
                }
                // 18 is the raw tag for field 2 with wire type 2 (2 << 3 | 2), written directly
                // because the packed form is emitted by hand.
                output.writeRawVarint32(18);
                // The block length in bytes, not the number of ids; the parser uses it to bound
                // the block.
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
                // dataSize, plus one byte for tag 18, plus the length varint. Example: uid {5,
                // 200, 7} takes 1 + 2 + 1 = 4 data bytes, so 4 + 1 + 1 = 6, one byte fewer than
                // the unpacked form would need.
                size += dataSize;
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
                // Tag 0 means the input is exhausted.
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
                        // Tag 16 is the unpacked form of field 2, one id per record; consecutive
                        // records are counted and appended at once.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 16);
                        int i = this.uid == null ? 0 : this.uid.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uid, 0, newArray, 0, i);
                        }
                        // Each pass reads one id and then the next tag 16 that the count said is
                        // there; the final id is read after the loop without a tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        this.uid = newArray;
                        break;
                    case 18:
                        // Packed form: the varint length bounds the block through pushLimit.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength2 = 0;
                        int startPos = input.getPosition();
                        // Counting pass: varints are read and discarded only to learn how many
                        // there are.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength2++;
                        }
                        // Rewinding to startPos lets the values be read a second time into the
                        // sized array.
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
                        // Restoring the old limit lets parsing continue past the packed block.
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

        public static PKickUserOutRoomReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PKickUserOutRoomReq().mergeFrom(input);
        }

        public static PKickUserOutRoomReq parseFrom(byte[] data)
                throws
                InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PKickUserOutRoomReq(), data);
        }
    }

    // 将用户踢出房间回应
    public static final class PKickUserOutRoomRes extends
            MessageNano {
        private static volatile PKickUserOutRoomRes[] _emptyArray;
        /**
         * Response carrying the same room id (field 1) and packed user-id list (field 2) as the
         * kick request, with identical write, size and read logic.
         */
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
                // Tag 18, then the block length, then each id without a tag, the same byte layout
                // the request uses.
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
                // Data bytes, one tag byte and the length varint; the result must equal what
                // writeTo emits.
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
                        // Packed block: bounded by its length, counted, rewound and read again
                        // into the grown array.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength2 = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength2++;
                        }
                        // Back to the first value of the block for the storing pass.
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
     * Response with a room id (field 1), a uid (field 2, bit 1), a status (field 3, bit 2, only 0
     * or 1 on parse) and seat user entries (repeated field 4, tag 34).
     */
    public static final class PSetSeatUserStatusRes extends
            MessageNano {
        private static volatile PSetSeatUserStatusRes[] _emptyArray;
        /**
         * Bit 1 marks uid and bit 2 marks status. The setters at the bottom of the class set them;
         * clear and the clear methods drop them.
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
            // Seat entries default to the shared empty array, not null.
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
            // uid is written unsigned as field 2 only when bit 1 is set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(3, this.status_);
            }
            if (this.seatUserInfo != null && this.seatUserInfo.length > 0) {
                for (int i = 0; i < this.seatUserInfo.length; i++) {
                    FtsCommon.SeatUserInfo element = this.seatUserInfo[i];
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
                        // Tag 24 is field 3; only 0 and 1 are stored, other values are consumed
                        // and ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.status_ = value;
                                this.bitField0_ |= 2;
                                break;
                        }
                        break;
                    case 34:
                        // Tag 34 is field 4. The run of records is counted, the array grown once,
                        // and entries appended after any existing ones.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.seatUserInfo == null ? 0 : this.seatUserInfo.length;
                        FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.seatUserInfo, 0, newArray, 0, i);
                        }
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
                        // True means the field was skipped and parsing goes on; false means an
                        // end-group tag, which ends this message.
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
            // -2 equals ~1, so only the uid bit is cleared.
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
            // -3 equals ~2, so only the status bit is cleared.
            this.bitField0_ &= -3;
            return this;
        }
    }

    //房间举报和处理
    public static final class PReportRoomReq extends
            MessageNano {
        private static volatile PReportRoomReq[] _emptyArray;
        /**
         * Presence flags: 1 for reportee (field 2), 2 for type (field 3) and 4 for reason (field
         * 4). The room id, field 1, has no bit.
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
            // type starts at 1, so getType returns 1 on a cleared instance; parsing accepts only 1
            // through 4.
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
                // type is written as a signed varint under field 3 whenever bit 2 is set,
                // including its default of 1.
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
                    case 24:
                        // Tag 24 is field 3 as a varint. Values outside 1 to 4 are read and
                        // dropped, leaving type_ and its bit unchanged.
                        int value = input.readInt32();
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
                    case 34:
                        // Tag 34 is field 4, the reason string.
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
            this.bitField0_ &= -2;
            return this;
        }

        public PReportRoomReq setType(int value) {
            this.type_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PReportRoomReq clearType() {
            // Restores 1, not 0, and clears bit 2.
            this.type_ = 1;
            this.bitField0_ &= -3;
            return this;
        }

        public PReportRoomReq setReason(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Null is rejected above, so reason_ stays non-null; the bit then marks it for
            // writing.
            this.reason_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public PReportRoomReq clearReason() {
            this.reason_ = "";
            this.bitField0_ &= -5;
            return this;
        }
    }

    /**
     * Response with a room id (field 1) and a type number (field 2, bit 1) that defaults to 1 and
     * accepts only 1 through 4 on parse, the same range as the request's type.
     */
    public static final class PReportRoomRes extends
            MessageNano {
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
            // type starts at 1 and its bit is off, so nothing but a non-null room id is written.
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
                    case 16:
                        // Tag 16 is field 2. Only 1 through 4 are stored, and the varint is
                        // consumed in every case.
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
            // Restores the default 1 and clears bit 1.
            this.type_ = 1;
            this.bitField0_ &= -2;
            return this;
        }
    }

    /**
     * Request with a room id (field 1), a type (field 2, bit 0x1, default 1, only 1 or 2 accepted
     * on parse, the same numbers as the ChangeSeatType constants) and a seat index (field 3, bit
     * 0x2).
     */
    public static final class PUserChangeSeatReq extends MessageNano {
        private static volatile PUserChangeSeatReq[] _emptyArray;
        public FtsCommon.RoomId roomid;
        private int type_;
        private int seatIndex_;
        private int bitField0_;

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

        public PUserChangeSeatReq setType(int value) {
            // Any int is stored and flagged, but only 1 and 2 survive this class's own parser.
            type_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PUserChangeSeatReq clearType() {
            // The default 1 is restored, so getType returns 1 with hasType false.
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

        public PUserChangeSeatReq clear() {
            bitField0_ = 0;
            roomid = null;
            type_ = 1;
            seatIndex_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            // type goes out as a signed varint under field 2; 1 costs two bytes with its tag.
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
                        // Tag 16 is field 2. Values other than 1 and 2 are consumed and ignored,
                        // leaving the earlier type in place.
                        int value = input.readInt32();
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
                        // Tag 24 is field 3, read unsigned.
                        seatIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PUserChangeSeatReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PUserChangeSeatReq().mergeFrom(input);
        }

        public static PUserChangeSeatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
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
     * Response with the request's room id, type and seat index fields and has-bits, plus seat user
     * entries as repeated field 4 (tag 34).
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
            // Seat entries default to the shared empty array.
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
            // Each non-null entry is its own field-4 record; null slots are skipped.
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
                        // Tag 34 is field 4. The run of records is counted once and appended after
                        // existing entries, the last one read without a trailing readTag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = seatUserInfo == null ? 0 : seatUserInfo.length;
                        FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seatUserInfo, 0, newArray, 0, i);
                        }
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
     * Broadcast with a room id (field 1), seat user entries (repeated field 2), a type (field 3,
     * bit 0x1, default 1, only 1 or 2 on parse), a seat index (field 4, bit 0x2), a uid (field 5,
     * bit 0x4) and a boolean (field 6, bit 0x8). The list is field 2 here, so its tag is 18, not
     * 34.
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

        /**
         * Both true and false are marked present, so a false set here is still written.
         */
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

        /**
         * type resets to 1 while the other scalars reset to 0 or false, and every bit is cleared.
         */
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
            // The list is written right after the room id, keeping field-number order.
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
            // writeBool uses one value byte, so a set flag costs two bytes whether true or false.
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
                        // Tag 18 is field 2. The run of seat records is counted and appended in
                        // one step.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = seatUserInfo == null ? 0 : seatUserInfo.length;
                        FtsCommon.SeatUserInfo[] newArray = new FtsCommon.SeatUserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(seatUserInfo, 0, newArray, 0, i);
                        }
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
                        // Tag 24 is field 3; only 1 and 2 are kept.
                        int value = input.readInt32();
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
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 48: {
                        // Tag 48 is field 6; readBool treats any non-zero varint as true.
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
     * Request with a room id (field 1), a uid (field 2, bit 0x1) and a status (field 3, bit 0x2)
     * whose parse accepts only 0 and 1.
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
         * Stores any int, but only 0 and 1 survive this class's parser.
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

        /**
         * Both scalars go back to 0 with their bits cleared, and the room id to null.
         */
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
                        // Tag 24 is field 3. Other values are consumed and ignored, leaving
                        // status_ and its bit unchanged.
                        int value = input.readInt32();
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

    /**
     * Request with a room id (field 1) and signed offset and limit numbers (fields 2 and 3, bits
     * 0x1 and 0x2), neither range-checked.
     */
    public static final class PGetRoomParticipantReq extends
            MessageNano {
        private static volatile PGetRoomParticipantReq[] _emptyArray;
        public static PGetRoomParticipantReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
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
        /**
         * Reports bit 0x1, set by setOffset or a parsed tag-16 record.
         */
        public boolean hasOffset() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        public int getOffset() {
            return offset_;
        }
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

        /**
         * Resets the room id, both numbers and both bits, and discards the cached size.
         */
        public PGetRoomParticipantReq clear() {
            roomid = null;
            bitField0_ = 0;
            offset_ = 0;
            limit_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            // Signed varints: a negative offset costs ten value bytes.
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
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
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
                    case 16: {
                        // Tag 16 is field 2 and tag 24 below is field 3, both read as signed
                        // 32-bit values.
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
            return new PGetRoomParticipantReq().mergeFrom(input);
        }

        public static PGetRoomParticipantReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRoomParticipantReq(),
                    data);
        }
    }

    /**
     * Response with a room id (field 1) and participant records as repeated field 2 (tag 18);
     * there are no has-bits.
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
            // Participant list defaults to the shared empty array, non-null.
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
                    if (element != null) {
                        output.writeMessage(2, element);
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
                        // Tag 18 is field 2. Consecutive participant records are counted, the
                        // array grown once, and entries appended.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.participant == null ? 0 : this.participant.length;
                        com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo[] newArray = new com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.participant, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.duowan.cydemex.protocol.nano.FtsCommon.ParticipantInfo();
                            input.readMessage(newArray[i]);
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
     * Message with room info records (repeated field 2) and optional order (field 1), offset (3),
     * limit (4), label (5, nested), recommendSize (6), province (7) and city (8). Has-bits run
     * from 0x1 to 0x20 in that order, skipping the two message fields, whose presence is their
     * non-null reference.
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
            // Restores the default 1 and clears bit 0x1.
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

        /**
         * order_ is reset to 1, the same default that clearOrder restores.
         */
        public PGetRoomListRes clear() {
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
            // Field 1 is written before the field-2 list, keeping the output in field-number
            // order; mergeFrom itself accepts the tags in any order.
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
            // The nested label is field 5, tag 42, sent only when non-null.
            if (this.label != null) {
                output.writeMessage(5, this.label);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt32(6, this.recommendSize_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                // province and city are fields 7 and 8, both written unsigned.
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
                        // Tag 8 is field 1. Only 1 through 5 are kept, the same numbers as the
                        // RoomOrderType constants.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.order_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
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
                        // Tag 42 is field 5. An existing label is merged into rather than
                        // replaced.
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
                        // Tags 56 and 64 are fields 7 and 8, read unsigned into ints.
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

    /**
     * Room-list request with order (field 1, bit 0x1, default 1, only 1 to 5 on parse), offset
     * (field 2, bit 0x2), limit (field 3, bit 0x4), label (field 4, nested), province (field 5,
     * bit 0x8) and city (field 6, bit 0x10). Its field numbers differ from PGetRoomListRes for the
     * same names, so the two encodings are not interchangeable.
     */
    final class PGetRoomListReq extends
            MessageNano {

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
            // Restores 1, the default, and clears the order bit.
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

        /**
         * Nested label sent as field 4 when non-null; parsing merges into an existing one.
         */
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


        public PGetRoomListReq() {
            clear();
        }

        public FtsRoom.PGetRoomListReq clear() {
            bitField0_ = 0;
            // order_ starts at 1 while the other numbers start at 0; all bits are cleared.
            order_ = 1;
            offset_ = 0;
            limit_ = 0;
            label = null;
            province_ = 0;
            city_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields go out in number order 1 to 6, the scalars only when their bit is set.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, order_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(2, offset_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(3, limit_);
            }
            // Tag 34, field 4, followed by the label's length and bytes.
            if (label != null) {
                output.writeMessage(4, label);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(5, province_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(6, city_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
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
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        // Tag 8 is field 1. Values 1 to 5 are stored; others are consumed and
                        // ignored.
                        int value = input.readInt32();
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
                    case 34: {
                        // Tag 34 is field 4, length-delimited.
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
                        // Tag 48 is field 6, city, read unsigned.
                        city_ = input.readUInt32();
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

        public static FtsRoom.PGetRoomListReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FtsRoom.PGetRoomListReq().mergeFrom(input);
        }

        public static FtsRoom.PGetRoomListReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsRoom.PGetRoomListReq(), data);
        }
    }


    /**
     * Broadcast carrying a single nested room info record as field 1; with it null the message
     * encodes to nothing.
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

        /**
         * Null means absent; parsing creates it on first sight and merges later records into it.
         */
        public FtsCommon.RoomInfo roomInfo;

        public PRoomInfoUpdatedBroadcast() {
            clear();
        }

        public FtsRoom.PRoomInfoUpdatedBroadcast clear() {
            roomInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Tag 10, then the record's length, then its bytes.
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
                    case 10: {
                        // Reuses an existing record, so repeated tag-10 entries merge into one.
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
     * Response carrying one nested room info record as field 1 (tag 10), the same layout as
     * PRoomInfoUpdatedBroadcast.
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

        /**
         * Null until set or parsed.
         */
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
                    case 10: {
                        // Creates the record on first tag 10 and merges any further ones into it.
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


    /**
     * Request to change room details: room id (field 1), roomName (2, bit 0x1), subject (3, bit
     * 0x2), introduction (4, bit 0x4), labels (repeated 5), locked (6, bit 0x8) and passwd (7, bit
     * 0x10). Only scalars whose bit is set, and message fields that are non-null or non-empty, are
     * sent.
     */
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
         * Five has-bits, from 0x1 to 0x10, in declaration order of the scalar fields.
         */
        private int bitField0_;
        public FtsCommon.RoomId roomid;


        private String roomName_;

        public String getRoomName() {
            return roomName_;
        }

        public FtsRoom.PUpdateRoomInfoReq setRoomName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Null was rejected above, so the stored name is non-null and marked for sending.
            roomName_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasRoomName() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public FtsRoom.PUpdateRoomInfoReq clearRoomName() {
            roomName_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }


        private String subject_;

        public String getSubject() {
            return subject_;
        }

        public FtsRoom.PUpdateRoomInfoReq setSubject(String value) {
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

        /**
         * Labels as repeated field 5; non-null after clear.
         */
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


        /**
         * Stored and sent like the other strings: set through setPasswd, field 7, bit 0x10.
         */
        private String passwd_;

        public String getPasswd() {
            return passwd_;
        }

        public FtsRoom.PUpdateRoomInfoReq setPasswd(String value) {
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

        /**
         * Every string returns to "", locked to false, labels to the empty array, and all bits are
         * cleared.
         */
        public FtsRoom.PUpdateRoomInfoReq clear() {
            bitField0_ = 0;
            roomid = null;
            roomName_ = "";
            subject_ = "";
            introduction_ = "";
            labels = FtsCommon.Label.emptyArray();
            locked_ = false;
            passwd_ = "";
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
                output.writeString(2, roomName_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(3, subject_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(4, introduction_);
            }
            // Each non-null label is written as a tag-42 record.
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    FtsCommon.Label element = labels[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            // locked is written as field 6 whenever its bit is set, false included.
            if ((bitField0_ & 0x00000008) != 0) {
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
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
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
                        // Tag 42 is field 5. Counts the run of label records, grows the array once
                        // and appends.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = labels == null ? 0 : labels.length;
                        FtsCommon.Label[] newArray =
                                new FtsCommon.Label[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(labels, 0, newArray, 0, i);
                        }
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
                        // Tag 48 is field 6; any non-zero varint reads as true.
                        locked_ = input.readBool();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7, a UTF-8 string.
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
     * Response with room info records as repeated field 1 (tag 10).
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
            // Defaults to the shared empty array, so a cleared response encodes to nothing.
            roomInfo = FtsCommon.RoomInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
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
                        // Tag 10 is field 1. The run of records is counted and appended after
                        // existing entries.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = roomInfo == null ? 0 : roomInfo.length;
                        FtsCommon.RoomInfo[] newArray = new FtsCommon.RoomInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomInfo, 0, newArray, 0, i);
                        }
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

    /**
     * Request with a list of room ids as repeated field 1 (tag 10); there are no scalar fields and
     * so no has-bits.
     */
    public static final class PGetRoomInfoReq extends
            MessageNano {
        private static volatile PGetRoomInfoReq[] _emptyArray;
        /**
         * Non-null after clear; null slots are skipped when writing.
         */
        public FtsCommon.RoomId[] roomid;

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
            roomid = FtsCommon.RoomId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomid != null && this.roomid.length > 0) {
                for (int i = 0; i < this.roomid.length; i++) {
                    // Elements are handled through their MessageNano supertype here; writeMessage
                    // and computeMessageSize only need that type.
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
                        // Tag 10 is field 1. Consecutive room-id records are counted, the array
                        // grown once, and entries appended.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.roomid == null ? 0 : this.roomid.length;
                        FtsCommon.RoomId[] newArray = new FtsCommon.RoomId[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.roomid, 0, newArray, 0, i);
                        }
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
            return MessageNano.mergeFrom(new PGetRoomInfoReq(), data);
        }
    }

    /**
     * Broadcast with a room id (field 1) and seven flagged scalars: userRole (2, bit 0x1, only 0
     * to 2 on parse), userId (3, 0x2), inOrOutRoom (4, 0x4), userCount (5, 0x8), isKick (6, 0x10),
     * isTimeout (7, 0x20) and outRoomType (8, 0x40).
     */
    public static final class PUserInOutRoomBroadcast extends
            MessageNano {
        private static volatile PUserInOutRoomBroadcast[] _emptyArray;
        /**
         * Seven presence flags, one per scalar, from 0x1 to 0x40 in field order.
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

        /**
         * All scalars go back to 0 or false and every bit is cleared.
         */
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
            // userRole is written as a signed varint; userId below as an unsigned 64-bit value.
            if ((this.bitField0_ & 0x00000001) != 0) {
                output.writeInt32(2, this.userRole_);
            }
            if ((this.bitField0_ & 0x00000002) != 0) {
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
                // outRoomType is written unsigned and never range-checked, unlike userRole.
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
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2. Only 0, 1 and 2 are stored; other values are consumed
                        // and ignored.
                        int value = input.readInt32();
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
                        // Tags 32, 48 and 56 are the three booleans, fields 4, 6 and 7.
                        this.inOrOutRoom_ = input.readBool();
                        this.bitField0_ |= 0x00000004;
                        break;
                    }
                    case 40: {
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
                        // Tag 64 is field 8, read unsigned.
                        this.outRoomType_ = input.readUInt32();
                        this.bitField0_ |= 0x00000040;
                        break;
                    }
                }
            }
        }

        public PUserInOutRoomBroadcast setUserRole(int value) {
            this.userRole_ = value;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public PUserInOutRoomBroadcast clearUserRole() {
            this.userRole_ = 0;
            // ~0x00000001 clears only the userRole bit.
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
     * Response with two flagged scalars: isTimeout (field 1, bit 0x1, boolean) and outRoomType
     * (field 2, bit 0x2, unsigned).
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

        /**
         * Both fields return to their defaults with their bits cleared.
         */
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
            // Field 1 as a boolean, then field 2 unsigned, each only when its bit is set.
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
                    case 8: {
                        // Tag 8 is field 1, tag 16 below is field 2.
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
     * Request with a room id named outRoomid (field 1) and isKick (2, bit 0x1), isTimeout (3, bit
     * 0x2) and outRoomType (4, bit 0x4).
     */
    public static final class PUserLogoutRoomReq extends
            MessageNano {
        private static volatile PUserLogoutRoomReq[] _emptyArray;
        private int bitField0_;
        /**
         * Null means not sent; parsing merges into an existing instance.
         */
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
            // All three bits cleared and outRoomid set to null.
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
                    case 10: {
                        // Tag 10 is field 1; the room id is created on first sight.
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

    /**
     * Envelope message: a command number uri (field 1), an optional header (field 2) and one
     * nullable slot per room message, fields 10 to 49 for requests and responses and 5201 to 5205
     * for broadcasts. writeTo emits every non-null slot, so a sender that fills two slots sends
     * both; nothing here ties uri to the filled slot.
     */
    final class FtsRoomProto extends MessageNano {
        private static volatile FtsRoomProto[] _emptyArray;
        public FtsCommon.PHeader header;
        /**
         * Command number. It has no has-bit, is written on every writeTo and defaults to 1.
         */
        public int uri;

        public static FtsRoomProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsRoomProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Each slot below is null until set or parsed; null means absent on the wire.
         */
        public PUserCreateRoomReq createRoomReq;
        public PUserCreateRoomRes createRoomRes;
        public PUserLoginRoomReq userLoginRoomReq;
        public PUserLoginRoomRes userLoginRoomRes;
        public PUserLogoutRoomReq userLogoutRoomReq;
        public PUserLogoutRoomRes userLogoutRoomRes;
        public PGetRoomInfoReq getRoomInfoReq;
        public PGetRoomInfoRes getRoomInfoRes;
        public PUpdateRoomInfoReq updateRoomInfoReq;
        public PUpdateRoomInfoRes updateRoomInfoRes;
        public PGetRoomListReq getRoomListReq;
        public PGetRoomListRes getRoomListRes;
        public PGetRoomParticipantReq getRoomParticipantReq;
        public PGetRoomParticipantRes getRoomParticipantRes;
        public PUserChangeSeatReq userChangeSeatReq;
        public PUserChangeSeatRes userChangeSeatRes;
        public PSetSeatUserStatusReq setSeatUserStatusReq;
        public PSetSeatUserStatusRes setSeatUserStatusRes;
        public PKickUserOutRoomReq kickUserOutRoomReq;
        public PKickUserOutRoomRes kickUserOutRoomRes;
        public PReportRoomReq reportRoomReq;
        public PReportRoomRes reportRoomRes;
        public PHeartbeatReq heartBeatReq;
        public PHeartbeatRes heartBeatRes;
        public PChangeRoomStatReq changeRoomStatReq;
        public PChangeRoomStatRes changeRoomStatRes;
        public PGetLabelsReq getLabelsReq;
        public PGetLabelsRes getLabelsRes;
        public PGetRandomNameReq getRandomNameReq;
        public PGetRandomNameRes getRandomNameRes;
        public PGetRoomInfoByUidReq getRoomInfoByUidReq;
        public PGetRoomInfoByUidRes getRoomInfoByUidRes;
        public PVerifyCallbackReq verifyCallbackReq;
        public PVerifyCallbackRes verifyCallbackRes;
        public PGetRoomInfoByVidReq getRoomInfoByVidReq;
        public PGetRoomInfoByVidRes getRoomInfoByVidRes;
        public PMasterChangeSeatReq masterChangeSeatReq;
        public PMasterChangeSeatRes masterChangeSeatRes;
        public PMasterSetSeatStatusReq masterSetSeatStatusReq;
        public PMasterSetSeatStatusRes masterSetSeatStatusRes;
        public PUserInOutRoomBroadcast userInOutRoomBroadcast;
        public PRoomInfoUpdatedBroadcast roomInfoUpdatedBroadcast;
        public PSeatsInfoBroadcast seatsInfoBroadcast;
        public PChangeRoomStatBroadcast changeRoomStatBroadcast;
        public PTopicBroadcast topicBroadcast;

        public FtsRoomProto() {
            clear();
        }

        public FtsRoomProto clear() {
            // uri goes back to 1 and every slot, header included, to null.
            uri = 1;
            header = null;
            createRoomReq = null;
            createRoomRes = null;
            userLoginRoomReq = null;
            userLoginRoomRes = null;
            userLogoutRoomReq = null;
            userLogoutRoomRes = null;
            getRoomInfoReq = null;
            getRoomInfoRes = null;
            updateRoomInfoReq = null;
            updateRoomInfoRes = null;
            getRoomListReq = null;
            getRoomListRes = null;
            getRoomParticipantReq = null;
            getRoomParticipantRes = null;
            userChangeSeatReq = null;
            userChangeSeatRes = null;
            setSeatUserStatusReq = null;
            setSeatUserStatusRes = null;
            kickUserOutRoomReq = null;
            kickUserOutRoomRes = null;
            reportRoomReq = null;
            reportRoomRes = null;
            heartBeatReq = null;
            heartBeatRes = null;
            changeRoomStatReq = null;
            changeRoomStatRes = null;
            getLabelsReq = null;
            getLabelsRes = null;
            getRandomNameReq = null;
            getRandomNameRes = null;
            getRoomInfoByUidReq = null;
            getRoomInfoByUidRes = null;
            verifyCallbackReq = null;
            verifyCallbackRes = null;
            getRoomInfoByVidReq = null;
            getRoomInfoByVidRes = null;
            masterChangeSeatReq = null;
            masterChangeSeatRes = null;
            masterSetSeatStatusReq = null;
            masterSetSeatStatusRes = null;
            userInOutRoomBroadcast = null;
            roomInfoUpdatedBroadcast = null;
            seatsInfoBroadcast = null;
            changeRoomStatBroadcast = null;
            topicBroadcast = null;
            cachedSize = -1;
            return this;
        }



        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written even at its default of 1: field 1 as a varint costs two bytes for values
            // under 128 and three for larger ones such as 5201.
            output.writeInt32(1, this.uri);
            if (this.header != null) {
                output.writeMessage(2, this.header);
            }
            if (this.createRoomReq != null) {
                // Slot field numbers start at 10. Tags up to field 15 fit in one byte, and from
                // field 16 on they need two.
                output.writeMessage(10, this.createRoomReq);
            }
            if (this.createRoomRes != null) {
                output.writeMessage(11, this.createRoomRes);
            }
            if (this.userLoginRoomReq != null) {
                output.writeMessage(12, this.userLoginRoomReq);
            }
            if (this.userLoginRoomRes != null) {
                output.writeMessage(13, this.userLoginRoomRes);
            }
            if (this.userLogoutRoomReq != null) {
                output.writeMessage(14, this.userLogoutRoomReq);
            }
            if (this.userLogoutRoomRes != null) {
                output.writeMessage(15, this.userLogoutRoomRes);
            }
            if (this.getRoomInfoReq != null) {
                output.writeMessage(16, this.getRoomInfoReq);
            }
            if (this.getRoomInfoRes != null) {
                output.writeMessage(17, this.getRoomInfoRes);
            }
            if (this.updateRoomInfoReq != null) {
                output.writeMessage(18, this.updateRoomInfoReq);
            }
            if (this.updateRoomInfoRes != null) {
                output.writeMessage(19, this.updateRoomInfoRes);
            }
            if (this.getRoomListReq != null) {
                output.writeMessage(20, this.getRoomListReq);
            }
            if (this.getRoomListRes != null) {
                output.writeMessage(21, this.getRoomListRes);
            }
            if (this.getRoomParticipantReq != null) {
                output.writeMessage(22, this.getRoomParticipantReq);
            }
            if (this.getRoomParticipantRes != null) {
                output.writeMessage(23, this.getRoomParticipantRes);
            }
            if (this.userChangeSeatReq != null) {
                output.writeMessage(24, this.userChangeSeatReq);
            }
            if (this.userChangeSeatRes != null) {
                output.writeMessage(25, this.userChangeSeatRes);
            }
            if (this.setSeatUserStatusReq != null) {
                output.writeMessage(26, this.setSeatUserStatusReq);
            }
            if (this.setSeatUserStatusRes != null) {
                output.writeMessage(27, this.setSeatUserStatusRes);
            }
            if (this.kickUserOutRoomReq != null) {
                output.writeMessage(28, this.kickUserOutRoomReq);
            }
            if (this.kickUserOutRoomRes != null) {
                output.writeMessage(29, this.kickUserOutRoomRes);
            }
            if (this.reportRoomReq != null) {
                output.writeMessage(30, this.reportRoomReq);
            }
            if (this.reportRoomRes != null) {
                output.writeMessage(31, this.reportRoomRes);
            }
            if (this.heartBeatReq != null) {
                output.writeMessage(32, this.heartBeatReq);
            }
            if (this.heartBeatRes != null) {
                output.writeMessage(33, this.heartBeatRes);
            }
            if (this.changeRoomStatReq != null) {
                output.writeMessage(34, this.changeRoomStatReq);
            }
            if (this.changeRoomStatRes != null) {
                output.writeMessage(35, this.changeRoomStatRes);
            }
            if (this.getLabelsReq != null) {
                output.writeMessage(36, this.getLabelsReq);
            }
            if (this.getLabelsRes != null) {
                output.writeMessage(37, this.getLabelsRes);
            }
            if (this.getRandomNameReq != null) {
                output.writeMessage(38, this.getRandomNameReq);
            }
            if (this.getRandomNameRes != null) {
                output.writeMessage(39, this.getRandomNameRes);
            }
            if (this.getRoomInfoByUidReq != null) {
                output.writeMessage(40, this.getRoomInfoByUidReq);
            }
            if (this.getRoomInfoByUidRes != null) {
                output.writeMessage(41, this.getRoomInfoByUidRes);
            }
            if (this.verifyCallbackReq != null) {
                output.writeMessage(42, this.verifyCallbackReq);
            }
            if (this.verifyCallbackRes != null) {
                output.writeMessage(43, this.verifyCallbackRes);
            }
            if (this.getRoomInfoByVidReq != null) {
                output.writeMessage(44, this.getRoomInfoByVidReq);
            }
            if (this.getRoomInfoByVidRes != null) {
                output.writeMessage(45, this.getRoomInfoByVidRes);
            }
            if (this.masterChangeSeatReq != null) {
                output.writeMessage(46, this.masterChangeSeatReq);
            }
            if (this.masterChangeSeatRes != null) {
                output.writeMessage(47, this.masterChangeSeatRes);
            }
            if (this.masterSetSeatStatusReq != null) {
                output.writeMessage(48, this.masterSetSeatStatusReq);
            }
            if (this.masterSetSeatStatusRes != null) {
                output.writeMessage(49, this.masterSetSeatStatusRes);
            }
            if (this.userInOutRoomBroadcast != null) {
                // Broadcast slots use field numbers 5201 to 5205; their tags, from 41610 up, need
                // three varint bytes.
                output.writeMessage(5201, this.userInOutRoomBroadcast);
            }
            if (this.roomInfoUpdatedBroadcast != null) {
                output.writeMessage(5202, this.roomInfoUpdatedBroadcast);
            }
            if (this.seatsInfoBroadcast != null) {
                output.writeMessage(5203, this.seatsInfoBroadcast);
            }
            if (this.changeRoomStatBroadcast != null) {
                output.writeMessage(5204, this.changeRoomStatBroadcast);
            }
            if (this.topicBroadcast != null) {
                output.writeMessage(5205, this.topicBroadcast);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // uri is counted unconditionally, matching the unconditional write.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.uri);
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
            }
            if (this.createRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.createRoomReq);
            }
            if (this.createRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.createRoomRes);
            }
            if (this.userLoginRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.userLoginRoomReq);
            }
            if (this.userLoginRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.userLoginRoomRes);
            }
            if (this.userLogoutRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.userLogoutRoomReq);
            }
            if (this.userLogoutRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.userLogoutRoomRes);
            }
            if (this.getRoomInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, this.getRoomInfoReq);
            }
            if (this.getRoomInfoRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.getRoomInfoRes);
            }
            if (this.updateRoomInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, this.updateRoomInfoReq);
            }
            if (this.updateRoomInfoRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, this.updateRoomInfoRes);
            }
            if (this.getRoomListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.getRoomListReq);
            }
            if (this.getRoomListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.getRoomListRes);
            }
            if (this.getRoomParticipantReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.getRoomParticipantReq);
            }
            if (this.getRoomParticipantRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.getRoomParticipantRes);
            }
            if (this.userChangeSeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, this.userChangeSeatReq);
            }
            if (this.userChangeSeatRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.userChangeSeatRes);
            }
            if (this.setSeatUserStatusReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, this.setSeatUserStatusReq);
            }
            if (this.setSeatUserStatusRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, this.setSeatUserStatusRes);
            }
            if (this.kickUserOutRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, this.kickUserOutRoomReq);
            }
            if (this.kickUserOutRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(29, this.kickUserOutRoomRes);
            }
            if (this.reportRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.reportRoomReq);
            }
            if (this.reportRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(31, this.reportRoomRes);
            }
            if (this.heartBeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(32, this.heartBeatReq);
            }
            if (this.heartBeatRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, this.heartBeatRes);
            }
            if (this.changeRoomStatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(34, this.changeRoomStatReq);
            }
            if (this.changeRoomStatRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, this.changeRoomStatRes);
            }
            if (this.getLabelsReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(36, this.getLabelsReq);
            }
            if (this.getLabelsRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(37, this.getLabelsRes);
            }
            if (this.getRandomNameReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, this.getRandomNameReq);
            }
            if (this.getRandomNameRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(39, this.getRandomNameRes);
            }
            if (this.getRoomInfoByUidReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(40, this.getRoomInfoByUidReq);
            }
            if (this.getRoomInfoByUidRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(41, this.getRoomInfoByUidRes);
            }
            if (this.verifyCallbackReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(42, this.verifyCallbackReq);
            }
            if (this.verifyCallbackRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(43, this.verifyCallbackRes);
            }
            if (this.getRoomInfoByVidReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(44, this.getRoomInfoByVidReq);
            }
            if (this.getRoomInfoByVidRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(45, this.getRoomInfoByVidRes);
            }
            if (this.masterChangeSeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(46, this.masterChangeSeatReq);
            }
            if (this.masterChangeSeatRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(47, this.masterChangeSeatRes);
            }
            if (this.masterSetSeatStatusReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(48, this.masterSetSeatStatusReq);
            }
            if (this.masterSetSeatStatusRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(49, this.masterSetSeatStatusRes);
            }
            if (this.userInOutRoomBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5201, this.userInOutRoomBroadcast);
            }
            if (this.roomInfoUpdatedBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5202, this.roomInfoUpdatedBroadcast);
            }
            if (this.seatsInfoBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5203, this.seatsInfoBroadcast);
            }
            if (this.changeRoomStatBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5204, this.changeRoomStatBroadcast);
            }
            if (this.topicBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5205, this.topicBroadcast);
            }
            return size;
        }


        /**
         * <pre>
         * 消息内容
         * </pre>
         */
        /**
         * <pre>
         * 包头
         * </pre>
         */
        /**
         * <pre>
         *命令字
         * </pre>
         */

        @Override
        public FtsRoomProto mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads tags until the end; each known tag fills its slot, creating the nested message
            // on first sight.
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
                    // Tag 8 is field 1.
                    int value = input.readInt32();
                    // Unknown command values are ignored and leave uri unchanged
                    switch (value) {
                        case 1:
                        case 10: case 11: case 12: case 13: case 14:
                        case 15: case 16: case 17: case 18: case 19:
                        case 20: case 21: case 22: case 23: case 24:
                        case 25: case 26: case 27: case 28: case 29:
                        case 30: case 31: case 32: case 33: case 34:
                        case 35: case 36: case 37: case 38: case 39:
                        case 40: case 41: case 42: case 43: case 44:
                        case 45: case 46: case 47: case 48: case 49:
                        case 5201: case 5202: case 5203: case 5204: case 5205:
                        case 6001: case 6002: case 6003: case 6004:
                        case 6005: case 6006: case 6007: case 6008:
                        case 6101: case 6102:
                        case 6201: case 6202: case 6203: case 6204:
                        case 6301:
                        case 6401: case 6402: case 6403: case 6404: case 6405:
                        case 6406: case 6407: case 6408: case 6409:
                        case 6501: case 6502: case 6503: case 6504:
                        case 6505: case 6506: case 6507: case 6508:
                        case 6561: case 6562: case 6563: case 6564:
                        case 6581: case 6582: case 6583: case 6584:
                        case 6601: case 6602:
                        case 6651: case 6652: case 6653: case 6654:
                        case 7001:
                        case 7500: case 7501: case 7502: case 7503:
                        case 7504: case 7505: case 7506: case 7507:
                        case 7508: case 7509: case 7510:
                        case 7600: case 7601: case 7602: case 7603:
                        case 7604: case 7605: case 7606: case 7607:
                        case 7608: case 7609: case 7610: case 7611: case 7612:
                        case 7701:
                            // Stored values are 1, the slot field numbers 10 to 49 and 5201 to
                            // 5205, and the further numbers listed from 6001 to 7701, kept as they
                            // are.
                            this.uri = value;
                            break;
                    }
                    break;
                }
                case 18: {
                    if (this.header == null) {
                        // Tag 18 is field 2, the header.
                        this.header = new FtsCommon.PHeader();
                    }
                    input.readMessage(this.header);
                    break;
                }
                case 82: {
                    // Tag 82 is field 10, length-delimited (10 << 3 | 2). Each later slot tag is
                    // eight higher than the one before, for example 90 for field 11.
                    if (this.createRoomReq == null) {
                        this.createRoomReq = new PUserCreateRoomReq();
                    }
                    input.readMessage(this.createRoomReq);
                    break;
                }
                case 90: {
                    if (this.createRoomRes == null) {
                        this.createRoomRes = new PUserCreateRoomRes();
                    }
                    input.readMessage(this.createRoomRes);
                    break;
                }
                case 98: {
                    if (this.userLoginRoomReq == null) {
                        this.userLoginRoomReq = new PUserLoginRoomReq();
                    }
                    input.readMessage(this.userLoginRoomReq);
                    break;
                }
                case 106: {
                    if (this.userLoginRoomRes == null) {
                        this.userLoginRoomRes = new PUserLoginRoomRes();
                    }
                    input.readMessage(this.userLoginRoomRes);
                    break;
                }
                case 114: {
                    if (this.userLogoutRoomReq == null) {
                        this.userLogoutRoomReq = new PUserLogoutRoomReq();
                    }
                    input.readMessage(this.userLogoutRoomReq);
                    break;
                }
                case 122: {
                    if (this.userLogoutRoomRes == null) {
                        this.userLogoutRoomRes = new PUserLogoutRoomRes();
                    }
                    input.readMessage(this.userLogoutRoomRes);
                    break;
                }
                case 130: {
                    if (this.getRoomInfoReq == null) {
                        this.getRoomInfoReq = new PGetRoomInfoReq();
                    }
                    input.readMessage(this.getRoomInfoReq);
                    break;
                }
                case 138: {
                    if (this.getRoomInfoRes == null) {
                        this.getRoomInfoRes = new PGetRoomInfoRes();
                    }
                    input.readMessage(this.getRoomInfoRes);
                    break;
                }
                case 146: {
                    if (this.updateRoomInfoReq == null) {
                        this.updateRoomInfoReq = new PUpdateRoomInfoReq();
                    }
                    input.readMessage(this.updateRoomInfoReq);
                    break;
                }
                case 154: {
                    if (this.updateRoomInfoRes == null) {
                        this.updateRoomInfoRes = new PUpdateRoomInfoRes();
                    }
                    input.readMessage(this.updateRoomInfoRes);
                    break;
                }
                case 162: {
                    if (this.getRoomListReq == null) {
                        this.getRoomListReq = new PGetRoomListReq();
                    }
                    input.readMessage(this.getRoomListReq);
                    break;
                }
                case 170: {
                    if (this.getRoomListRes == null) {
                        this.getRoomListRes = new PGetRoomListRes();
                    }
                    input.readMessage(this.getRoomListRes);
                    break;
                }
                case 178: {
                    if (this.getRoomParticipantReq == null) {
                        this.getRoomParticipantReq = new PGetRoomParticipantReq();
                    }
                    input.readMessage(this.getRoomParticipantReq);
                    break;
                }
                case 186: {
                    if (this.getRoomParticipantRes == null) {
                        this.getRoomParticipantRes = new PGetRoomParticipantRes();
                    }
                    input.readMessage(this.getRoomParticipantRes);
                    break;
                }
                case 194: {
                    if (this.userChangeSeatReq == null) {
                        this.userChangeSeatReq = new PUserChangeSeatReq();
                    }
                    input.readMessage(this.userChangeSeatReq);
                    break;
                }
                case 202: {
                    if (this.userChangeSeatRes == null) {
                        this.userChangeSeatRes = new PUserChangeSeatRes();
                    }
                    input.readMessage(this.userChangeSeatRes);
                    break;
                }
                case 210: {
                    if (this.setSeatUserStatusReq == null) {
                        this.setSeatUserStatusReq = new PSetSeatUserStatusReq();
                    }
                    input.readMessage(this.setSeatUserStatusReq);
                    break;
                }
                case 218: {
                    if (this.setSeatUserStatusRes == null) {
                        this.setSeatUserStatusRes = new PSetSeatUserStatusRes();
                    }
                    input.readMessage(this.setSeatUserStatusRes);
                    break;
                }
                case 226: {
                    if (this.kickUserOutRoomReq == null) {
                        this.kickUserOutRoomReq = new PKickUserOutRoomReq();
                    }
                    input.readMessage(this.kickUserOutRoomReq);
                    break;
                }
                case 234: {
                    if (this.kickUserOutRoomRes == null) {
                        this.kickUserOutRoomRes = new PKickUserOutRoomRes();
                    }
                    input.readMessage(this.kickUserOutRoomRes);
                    break;
                }
                case 242: {
                    if (this.reportRoomReq == null) {
                        this.reportRoomReq = new PReportRoomReq();
                    }
                    input.readMessage(this.reportRoomReq);
                    break;
                }
                case 250: {
                    if (this.reportRoomRes == null) {
                        this.reportRoomRes = new PReportRoomRes();
                    }
                    input.readMessage(this.reportRoomRes);
                    break;
                }
                case 258: {
                    if (this.heartBeatReq == null) {
                        this.heartBeatReq = new PHeartbeatReq();
                    }
                    input.readMessage(this.heartBeatReq);
                    break;
                }
                case 266: {
                    if (this.heartBeatRes == null) {
                        this.heartBeatRes = new PHeartbeatRes();
                    }
                    input.readMessage(this.heartBeatRes);
                    break;
                }
                case 274: {
                    if (this.changeRoomStatReq == null) {
                        this.changeRoomStatReq = new PChangeRoomStatReq();
                    }
                    input.readMessage(this.changeRoomStatReq);
                    break;
                }
                case 282: {
                    if (this.changeRoomStatRes == null) {
                        this.changeRoomStatRes = new PChangeRoomStatRes();
                    }
                    input.readMessage(this.changeRoomStatRes);
                    break;
                }
                case 290: {
                    if (this.getLabelsReq == null) {
                        this.getLabelsReq = new PGetLabelsReq();
                    }
                    input.readMessage(this.getLabelsReq);
                    break;
                }
                case 298: {
                    if (this.getLabelsRes == null) {
                        this.getLabelsRes = new PGetLabelsRes();
                    }
                    input.readMessage(this.getLabelsRes);
                    break;
                }
                case 306: {
                    if (this.getRandomNameReq == null) {
                        this.getRandomNameReq = new PGetRandomNameReq();
                    }
                    input.readMessage(this.getRandomNameReq);
                    break;
                }
                case 314: {
                    if (this.getRandomNameRes == null) {
                        this.getRandomNameRes = new PGetRandomNameRes();
                    }
                    input.readMessage(this.getRandomNameRes);
                    break;
                }
                case 322: {
                    if (this.getRoomInfoByUidReq == null) {
                        this.getRoomInfoByUidReq = new PGetRoomInfoByUidReq();
                    }
                    input.readMessage(this.getRoomInfoByUidReq);
                    break;
                }
                case 330: {
                    if (this.getRoomInfoByUidRes == null) {
                        this.getRoomInfoByUidRes = new PGetRoomInfoByUidRes();
                    }
                    input.readMessage(this.getRoomInfoByUidRes);
                    break;
                }
                case 338: {
                    if (this.verifyCallbackReq == null) {
                        this.verifyCallbackReq = new PVerifyCallbackReq();
                    }
                    input.readMessage(this.verifyCallbackReq);
                    break;
                }
                case 346: {
                    if (this.verifyCallbackRes == null) {
                        this.verifyCallbackRes = new PVerifyCallbackRes();
                    }
                    input.readMessage(this.verifyCallbackRes);
                    break;
                }
                case 354: {
                    if (this.getRoomInfoByVidReq == null) {
                        this.getRoomInfoByVidReq = new PGetRoomInfoByVidReq();
                    }
                    input.readMessage(this.getRoomInfoByVidReq);
                    break;
                }
                case 362: {
                    if (this.getRoomInfoByVidRes == null) {
                        this.getRoomInfoByVidRes = new PGetRoomInfoByVidRes();
                    }
                    input.readMessage(this.getRoomInfoByVidRes);
                    break;
                }
                case 370: {
                    if (this.masterChangeSeatReq == null) {
                        this.masterChangeSeatReq = new PMasterChangeSeatReq();
                    }
                    input.readMessage(this.masterChangeSeatReq);
                    break;
                }
                case 378: {
                    if (this.masterChangeSeatRes == null) {
                        this.masterChangeSeatRes = new PMasterChangeSeatRes();
                    }
                    input.readMessage(this.masterChangeSeatRes);
                    break;
                }
                case 386: {
                    if (this.masterSetSeatStatusReq == null) {
                        this.masterSetSeatStatusReq = new PMasterSetSeatStatusReq();
                    }
                    input.readMessage(this.masterSetSeatStatusReq);
                    break;
                }
                case 394: {
                    if (this.masterSetSeatStatusRes == null) {
                        this.masterSetSeatStatusRes = new PMasterSetSeatStatusRes();
                    }
                    input.readMessage(this.masterSetSeatStatusRes);
                    break;
                }
                case 41610: {
                    // Tag 41610 is field 5201 with wire type 2 (5201 × 8 + 2).
                    if (this.userInOutRoomBroadcast == null) {
                        this.userInOutRoomBroadcast = new PUserInOutRoomBroadcast();
                    }
                    input.readMessage(this.userInOutRoomBroadcast);
                    break;
                }
                case 41618: {
                    if (this.roomInfoUpdatedBroadcast == null) {
                        this.roomInfoUpdatedBroadcast = new PRoomInfoUpdatedBroadcast();
                    }
                    input.readMessage(this.roomInfoUpdatedBroadcast);
                    break;
                }
                case 41626: {
                    if (this.seatsInfoBroadcast == null) {
                        this.seatsInfoBroadcast = new PSeatsInfoBroadcast();
                    }
                    input.readMessage(this.seatsInfoBroadcast);
                    break;
                }
                case 41634: {
                    if (this.changeRoomStatBroadcast == null) {
                        this.changeRoomStatBroadcast = new PChangeRoomStatBroadcast();
                    }
                    input.readMessage(this.changeRoomStatBroadcast);
                    break;
                }
                case 41642: {
                    if (this.topicBroadcast == null) {
                        this.topicBroadcast = new PTopicBroadcast();
                    }
                    input.readMessage(this.topicBroadcast);
                    break;
                }
                }
            }
        }

        public static FtsRoomProto parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Parses a new envelope from the stream; any slots present are filled.
            return new FtsRoomProto().mergeFrom(input);
        }

        public static FtsRoomProto parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses the whole array into a new envelope, raising
            // InvalidProtocolBufferNanoException on bad input.
            return MessageNano.mergeFrom(new FtsRoomProto(), data);
        }
    }

    /**
     * Room-creation request with a roomName string (field 1, bit 0x1) and labels (repeated field
     * 2, tag 18).
     */
    final class PUserCreateRoomReq extends MessageNano {
        private static volatile PUserCreateRoomReq[] _emptyArray;
        private int bitField0_;
        private String roomName_;
        public FtsCommon.Label[] labels;

        public static PUserCreateRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserCreateRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is rejected so roomName_ is never null; the bit marks it for sending.
         */
        public PUserCreateRoomReq setRoomName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            roomName_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public PUserCreateRoomReq clearRoomName() {
            roomName_ = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasRoomName() {
            return (bitField0_ & 0x1) != 0;
        }

        public String getRoomName() {
            return roomName_;
        }

        public PUserCreateRoomReq() {
            clear();
        }

        public PUserCreateRoomReq clear() {
            bitField0_ = 0;
            roomName_ = "";
            // Labels reset to the shared empty array, and the name to "" with its bit cleared.
            labels = FtsCommon.Label.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, roomName_);
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    FtsCommon.Label element = labels[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, roomName_);
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    FtsCommon.Label element = labels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        public PUserCreateRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1. continue skips the unknown-field check below.
                if (tag == 10) {
                    roomName_ = input.readString();
                    bitField0_ |= 0x1;
                    continue;
                }
                if (tag == 18) {
                    // Tag 18 is field 2. The run of label records is counted, the array grown
                    // once, and entries appended.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = labels == null ? 0 : labels.length;
                    FtsCommon.Label[] newArray = new FtsCommon.Label[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(labels, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new FtsCommon.Label();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new FtsCommon.Label();
                    input.readMessage(newArray[i]);
                    labels = newArray;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PUserCreateRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PUserCreateRoomReq().mergeFrom(input);
        }

        public static PUserCreateRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserCreateRoomReq(), data);
        }
    }

    /**
     * Response with one nested room info record as field 1.
     */
    final class PUserCreateRoomRes extends MessageNano {
        private static volatile PUserCreateRoomRes[] _emptyArray;
        public FtsCommon.RoomInfo roomInfo;

        public static PUserCreateRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserCreateRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserCreateRoomRes() {
            clear();
        }

        public PUserCreateRoomRes clear() {
            roomInfo = null;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomInfo != null) {
                output.writeMessage(1, roomInfo);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomInfo);
            }
            return size;
        }

        public PUserCreateRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Tag 10 is field 1. The record is created on first sight, and later ones
                    // merge into it.
                    if (roomInfo == null) {
                        roomInfo = new FtsCommon.RoomInfo();
                    }
                    input.readMessage(roomInfo);
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PUserCreateRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PUserCreateRoomRes().mergeFrom(input);
        }

        public static PUserCreateRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserCreateRoomRes(), data);
        }
    }

    /**
     * Room-login request: room id (field 1), passwd (field 2, bit 0x1), province (field 3, bit
     * 0x2) and city (field 4, bit 0x4), the last two unsigned.
     */
    final class PUserLoginRoomReq extends MessageNano {
        private static volatile PUserLoginRoomReq[] _emptyArray;
        private int bitField0_;
        private String passwd_;
        private int province_;
        private int city_;
        public FtsCommon.RoomId roomid;

        public static PUserLoginRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserLoginRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserLoginRoomReq setPasswd(String value) {
            // Null is rejected, so passwd_ is never null.
            if (value == null) {
                throw new NullPointerException();
            }
            passwd_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public PUserLoginRoomReq clearPasswd() {
            passwd_ = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasPasswd() {
            return (bitField0_ & 0x1) != 0;
        }

        public String getPasswd() {
            return passwd_;
        }

        public PUserLoginRoomReq setProvince(int value) {
            province_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public PUserLoginRoomReq clearProvince() {
            province_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        public boolean hasProvince() {
            return (bitField0_ & 0x2) != 0;
        }

        public int getProvince() {
            return province_;
        }

        public PUserLoginRoomReq setCity(int value) {
            city_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public PUserLoginRoomReq clearCity() {
            city_ = 0;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        public boolean hasCity() {
            return (bitField0_ & 0x4) != 0;
        }

        public int getCity() {
            return city_;
        }

        public PUserLoginRoomReq() {
            clear();
        }

        /**
         * All bits cleared, strings to "" and numbers to 0.
         */
        public PUserLoginRoomReq clear() {
            bitField0_ = 0;
            roomid = null;
            passwd_ = "";
            province_ = 0;
            city_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(2, passwd_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(3, province_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeUInt32(4, city_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, passwd_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, province_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, city_);
            }
            return size;
        }

        public PUserLoginRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Nested tag tests replace a switch: 10 reads the room id, 18 the passwd, 24
                // province and 32 city. Any other tag is skipped or, on an end-group tag, ends
                // parsing.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                city_ = input.readUInt32();
                                bitField0_ |= 0x4;
                            }
                        } else {
                            province_ = input.readUInt32();
                            bitField0_ |= 0x2;
                        }
                    } else {
                        passwd_ = input.readString();
                        bitField0_ |= 0x1;
                    }
                } else {
                    if (roomid == null) {
                        roomid = new FtsCommon.RoomId();
                    }
                    input.readMessage(roomid);
                }
            }
        }

        public static PUserLoginRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PUserLoginRoomReq().mergeFrom(input);
        }

        public static PUserLoginRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserLoginRoomReq(), data);
        }
    }

    /**
     * Login response with a nested room info record (field 1) and three unsigned heartbeat
     * numbers: masterHeartbeat (field 2, bit 0x1), guestHeartbeat (3, 0x2) and userHeartbeat (4,
     * 0x4).
     */
    final class PUserLoginRoomRes extends MessageNano {
        private static volatile PUserLoginRoomRes[] _emptyArray;
        private int bitField0_;
        private int masterHeartbeat_;
        private int guestHeartbeat_;
        private int userHeartbeat_;
        public FtsCommon.RoomInfo roomInfo;

        public static PUserLoginRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserLoginRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserLoginRoomRes setMasterHeartbeat(int value) {
            masterHeartbeat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public PUserLoginRoomRes clearMasterHeartbeat() {
            masterHeartbeat_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMasterHeartbeat() {
            return (bitField0_ & 0x1) != 0;
        }

        public int getMasterHeartbeat() {
            return masterHeartbeat_;
        }

        public PUserLoginRoomRes setGuestHeartbeat(int value) {
            guestHeartbeat_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public PUserLoginRoomRes clearGuestHeartbeat() {
            guestHeartbeat_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        public boolean hasGuestHeartbeat() {
            return (bitField0_ & 0x2) != 0;
        }

        public int getGuestHeartbeat() {
            return guestHeartbeat_;
        }

        public PUserLoginRoomRes setUserHeartbeat(int value) {
            userHeartbeat_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public PUserLoginRoomRes clearUserHeartbeat() {
            userHeartbeat_ = 0;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        public boolean hasUserHeartbeat() {
            return (bitField0_ & 0x4) != 0;
        }

        public int getUserHeartbeat() {
            return userHeartbeat_;
        }

        public PUserLoginRoomRes() {
            clear();
        }

        /**
         * Every number returns to 0 with its bit cleared, and roomInfo to null.
         */
        public PUserLoginRoomRes clear() {
            bitField0_ = 0;
            roomInfo = null;
            masterHeartbeat_ = 0;
            guestHeartbeat_ = 0;
            userHeartbeat_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomInfo != null) {
                output.writeMessage(1, roomInfo);
            }
            // The three heartbeat numbers are written unsigned, each only when its bit is set.
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt32(2, masterHeartbeat_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(3, guestHeartbeat_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeUInt32(4, userHeartbeat_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomInfo);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, masterHeartbeat_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, guestHeartbeat_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, userHeartbeat_);
            }
            return size;
        }

        public PUserLoginRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Same nested-test form: 10 reads room info, and 16, 24 and 32 read the three
                // heartbeat numbers.
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                userHeartbeat_ = input.readUInt32();
                                bitField0_ |= 0x4;
                            }
                        } else {
                            guestHeartbeat_ = input.readUInt32();
                            bitField0_ |= 0x2;
                        }
                    } else {
                        masterHeartbeat_ = input.readUInt32();
                        bitField0_ |= 0x1;
                    }
                } else {
                    if (roomInfo == null) {
                        roomInfo = new FtsCommon.RoomInfo();
                    }
                    input.readMessage(roomInfo);
                }
            }
        }

        public static PUserLoginRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PUserLoginRoomRes().mergeFrom(input);
        }

        /**
         * Parses the whole array into a new login response.
         */
        public static PUserLoginRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserLoginRoomRes(), data);
        }
    }



    /**
     * <pre>
     **切换类型
     * </pre>
     */
    public interface ChangeSeatType {
        /**
         * <pre>
         *上座
         * </pre>
         */
        public static final int kChangeSeatTypeTakeSeat = 0x1;
        /**
         * <pre>
         *下座
         * </pre>
         */
        public static final int kChangeSeatTypeLeaveSeat = 0x2;
    }

    /**
     * <pre>
     **房间出去类型
     * </pre>
     */
    public interface UserOutRoomType {
        /**
         * <pre>
         *超时出房间
         * </pre>
         */
        public static final int kUserOutRoomTypeTimeout = 0x0;
        /**
         * <pre>
         *服务器踢出
         * </pre>
         */
        public static final int kUserOutRoomTypeService = 0x1;
    }

    /**
     * <pre>
     **房间排序类型
     * </pre>
     */
    public interface RoomOrderType {
        /**
         * <pre>
         *正常
         * </pre>
         */
        public static final int kRoomOrderTypeNormal = 0x1;
        /**
         * <pre>
         *推荐
         * </pre>
         */
        public static final int kRoomOrderTypeRecommend = 0x2;
        /**
         * <pre>
         *按标签
         * </pre>
         */
        public static final int kRoomOrderTypeLabel = 0x3;
        /**
         * <pre>
         *主播最满在线时长
         * </pre>
         */
        public static final int kRoomOrderTypeMasterLastIn = 0x4;
        /**
         * <pre>
         *按房间参与人数
         * </pre>
         */
        public static final int kRoomOrderTypeParticipantNumber = 0x5;
    }
}
