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
     * Request message whose only field is a repeated uint64 field number 1. It is always written
     * unpacked, but both the unpacked and the packed wire forms are accepted when parsing.
     */
    final class PGetRoomInfoByVidReq extends MessageNano {
        private static volatile PGetRoomInfoByVidReq[] _emptyArray;
        public long[] vids;

        /**
         * Returns one shared zero-length array. Double-checked locking on the library-wide lock
         * means it is allocated at most once. The volatile field lets other threads see it fully
         * built.
         */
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
            this.vids = WireFormatNano.EMPTY_LONG_ARRAY;
            // A cachedSize of -1 marks the size as not yet computed. Any later call to
            // getSerializedSize therefore recomputes it instead of trusting a stale value.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each id is written as its own tag plus varint, not packed. Null and empty arrays
            // write nothing, so the field is absent on the wire.
            if (this.vids != null && this.vids.length > 0) {
                for (int i = 0; i < this.vids.length; i++) {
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
                // Every element carries its own tag, and the tag for field 1 fits in one byte. For
                // example, vids {1, 300} takes 1 + 2 data bytes plus 2 tag bytes, which is 5.
                // Changing the field number above 15 would make the tag two bytes, and this
                // multiplier would have to change with it.
                size += dataSize + this.vids.length * 1;
            }
            return size;
        }

        @Override
        public PGetRoomInfoByVidReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type, so it carries one unpacked element.
                    // The library counts how many identical tags follow in a row, so the array
                    // grows once per run rather than once per value.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        // Parsed values are appended to any existing ids. Merging twice therefore
                        // concatenates the two lists rather than replacing the first.
                        int i = this.vids == null ? 0 : this.vids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vids, 0, newArray, 0, i);
                        }
                        // For every element but the last, the following tag is consumed here,
                        // because the count above shows it is another tag 8. The last value is
                        // read without touching the next tag, so the outer loop sees that tag and
                        // dispatches on it.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readUInt64();
                        this.vids = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with length-delimited wire type, which is the packed form
                    // of the same ids. pushLimit confines reads to the declared byte length. A
                    // length past the end of input fails there.
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int pos = input.getPosition();
                        // The first pass only counts the varints so the array can be sized
                        // exactly. The rewind then makes the second pass read the same bytes
                        // again. A packed block of zero bytes adds no elements.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++arrayLength;
                        }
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
                        // Restores the outer limit so that the fields after the packed block can
                        // still be read.
                        input.popLimit(limit);
                        break;
                    }
                    default: {
                        // Unknown fields are skipped, not kept, so they are lost if this message
                        // is written back out. A false return ends parsing at that point.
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
            // Parses a whole byte array into a fresh message. Any IOException is reported as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new PGetRoomInfoByVidReq(), data);
        }
    }

    /**
     * Response holding repeated embedded RoomInfo messages in field 1 (tag 10).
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
                    // Null slots are skipped both here and in the size count, so the two stay in
                    // agreement. A null entry simply disappears from the output.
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
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Each run of tag-10 entries becomes fresh RoomInfo objects appended after
                        // the existing ones. readMessage reads the length prefix and merges the
                        // bytes into the new object.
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
     * Same layout and parsing rules as the vid request, with uids in field 1.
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
                // One tag byte per id. For example, three ids each below 128 take 3 data bytes
                // plus 3 tag bytes, which is 6.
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
     * Response holding repeated strings in field 1. Strings are length-delimited, so tag 10 never
     * means a packed list here.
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
            this.randomNames = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.randomNames != null && this.randomNames.length > 0) {
                for (int i = 0; i < this.randomNames.length; i++) {
                    String element = this.randomNames[i];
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
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.randomNames.length; i++) {
                    String element = this.randomNames[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // Only non-null strings are counted, matching writeTo, which skips null entries.
                // For example, {"a", null, "bc"} counts 2 tag bytes plus (1+1) + (1+2) data bytes,
                // which is 7.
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
     * Request with optional uint32 offset (field 1) and limit (field 2). Bit 0x1 of bitField0_
     * records that offset was set, and bit 0x2 records that limit was set. Only fields whose bit
     * is set are written, so an explicit 0 is still sent but a cleared field is not.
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
            // Clears only the offset bit, bit 0, and leaves the limit bit as it is.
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
            // Clears only the limit bit, bit 1.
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
            if ((this.bitField0_ & 0x1) != 0x0) {
                // A negative int is encoded as its unsigned 32-bit value, which takes five varint
                // bytes.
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
                    // Tag 8 is field 1 (offset) and tag 16 is field 2 (limit). Reading either one
                    // also sets its presence bit, so the value is written back even when it is 0.
                    case 8: {
                        this.offset_ = input.readUInt32();
                        this.bitField0_ |= 0x1;
                        continue;
                    }
                    case 16: {
                        this.limit_ = input.readUInt32();
                        this.bitField0_ |= 0x2;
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

        public static PGetRandomNameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetRandomNameReq().mergeFrom(input);
        }

        public static PGetRandomNameReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetRandomNameReq(), data);
        }

        /**
         * The getters return 0 for unset fields. Use hasLimit and hasOffset to tell an unset field
         * from an explicit 0.
         */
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
     * Response holding repeated embedded Label messages in field 1.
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
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        final int i = (this.labels == null) ? 0 : this.labels.length;
                        final FtsCommon.Label[] newArray = new FtsCommon.Label[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.labels, 0, newArray, 0, i);
                        }
                        // The following tag is consumed for all but the last element. That last
                        // one is read below at index length - 1, so the outer loop still sees the
                        // tag that follows the run.
                        for (int j = i; j < newArray.length - 1; ++j) {
                            newArray[j] = new FtsCommon.Label();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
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
}
