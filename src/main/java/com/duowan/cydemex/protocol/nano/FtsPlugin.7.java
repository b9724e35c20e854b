package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf-nano message types for flower sending, flower status, guest emotion lists and
 * emotion broadcasts.
 */
public interface FtsPlugin {

    /**
     * 送花请求
     */
    final class PSendFlowerReq extends MessageNano {

        private static volatile PSendFlowerReq[] _emptyArray;

        private int bitField0_;

        public static PSendFlowerReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Double-checked locking. The volatile field lets other threads see the array once
                // it is assigned. Every caller shares the one zero-length array, which has no
                // slots to change.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendFlowerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        private long toUid_;

        public boolean hasToUid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public PSendFlowerReq setToUid(long value) {
            toUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PSendFlowerReq clearToUid() {
            toUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        private int flowerCount_;

        public boolean hasFlowerCount() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public PSendFlowerReq setFlowerCount(int value) {
            flowerCount_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PSendFlowerReq clearFlowerCount() {
            // Resets to 1, not 0, so a cleared count reads back as 1 through getFlowerCount. This
            // must stay in step with the default in clear().
            flowerCount_ = 1;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public PSendFlowerReq() {
            clear();
        }

        public PSendFlowerReq clear() {
            bitField0_ = 0;
            toUid_ = 0L;
            // The default of 1 matches clearFlowerCount(). The has-bit is still cleared, so
            // writeTo omits field 2: the getter returns 1 but nothing goes on the wire.
            flowerCount_ = 1;
            // -1 marks the cached serialized size as stale so the next size request recomputes it.
            // Every clear() resets it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field is written only when its has-bit is set, so an explicit setToUid(0) is sent
            // while a cleared uid is not. Fields go out in ascending field-number order.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt64(1, toUid_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeUInt32(2, flowerCount_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must add exactly the fields writeTo writes, under the same has-bit tests. Otherwise
            // the size cached by getSerializedSize disagrees with the output.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, toUid_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, flowerCount_);
            }
            return size;
        }

        @Override
        public PSendFlowerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. Here 8 is field 1 and 16 is field 2,
                // both varints. A tag of 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognized tags are skipped and not kept, so they are lost on
                        // re-serialization. A false return ends this message, as at an end-group
                        // tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        toUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        // readUInt32 yields a Java int, so wire values above 2147483647 come back
                        // negative in flowerCount_.
                        flowerCount_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        /**
         * Reads until end of input or an end-group tag. Fields repeated in the stream overwrite
         * scalar values, last one wins.
         */
        public static PSendFlowerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PSendFlowerReq()
                    .mergeFrom(input);
        }

        /**
         * Reads the whole array into a new instance. Malformed input surfaces as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static PSendFlowerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSendFlowerReq(), data);
        }
        
        /**
         * Returns 0 when unset. hasToUid distinguishes an unset uid from an explicit 0.
         */
        public long getToUid() {
            return toUid_;
        }
        
        /**
         * Returns 1 when the count was never set, not 0.
         */
        public int getFlowerCount() {
            return flowerCount_;
        }
    }

    /**
     * 获取送花状态响应
     */
    final class PGetFlowerStatusRes extends MessageNano {

        private static volatile PGetFlowerStatusRes[] _emptyArray;

        public static PGetFlowerStatusRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetFlowerStatusRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FlowerStatus flowerStatus;

        public PGetFlowerStatusRes() {
            clear();
        }

        public PGetFlowerStatusRes clear() {
            flowerStatus = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Absence is expressed only by null, since there is no has-bit for message fields.
            if (flowerStatus != null) {
                output.writeMessage(1, flowerStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (flowerStatus != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, flowerStatus);
            }
            return size;
        }

        @Override
        public PGetFlowerStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 10 is (1 << 3) | 2: field 1, length-delimited. Reading into an existing
                    // flowerStatus merges into it rather than replacing it, so repeated
                    // occurrences of field 1 combine their fields.
                    case 10: {
                        if (flowerStatus == null) {
                            flowerStatus = new FlowerStatus();
                        }
                        input.readMessage(flowerStatus);
                        break;
                    }
                }
            }
        }

        public static PGetFlowerStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetFlowerStatusRes()
                    .mergeFrom(input);
        }

        public static PGetFlowerStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetFlowerStatusRes(), data);
        }
    }

    final class FlowerStatus extends MessageNano {

        private static volatile FlowerStatus[] _emptyArray;

        private int bitField0_;

        public static FlowerStatus[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlowerStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int addFlowerInterval_;

        public boolean hasAddFlowerInterval() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public FlowerStatus setAddFlowerInterval(int value) {
            addFlowerInterval_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public FlowerStatus clearAddFlowerInterval() {
            addFlowerInterval_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        private int curFlowerCount_;

        public boolean hasCurFlowerCount() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public FlowerStatus setCurFlowerCount(int value) {
            curFlowerCount_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public FlowerStatus clearCurFlowerCount() {
            curFlowerCount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        private int maxFlowerCount_;

        public boolean hasMaxFlowerCount() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public FlowerStatus setMaxFlowerCount(int value) {
            maxFlowerCount_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public FlowerStatus clearMaxFlowerCount() {
            maxFlowerCount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public FlowerStatus() {
            clear();
        }

        public FlowerStatus clear() {
            bitField0_ = 0;
            addFlowerInterval_ = 0;
            curFlowerCount_ = 0;
            maxFlowerCount_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                // addFlowerInterval_ is sent as uint32. A negative int set here is encoded as its
                // unsigned 32-bit value and reads back as the same int.
                output.writeUInt32(1, addFlowerInterval_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeUInt32(2, curFlowerCount_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                output.writeUInt32(3, maxFlowerCount_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, addFlowerInterval_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, curFlowerCount_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, maxFlowerCount_);
            }
            return size;
        }

        @Override
        public FlowerStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Each field read sets its has-bit, so a parsed message re-serializes the
                        // same fields it received, even when a value equals its default.
                        addFlowerInterval_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        curFlowerCount_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // 24 is (3 << 3) | 0: field 3 as a varint.
                    case 24: {
                        maxFlowerCount_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static FlowerStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FlowerStatus()
                    .mergeFrom(input);
        }

        public static FlowerStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlowerStatus(), data);
        }

        public int getAddFlowerInterval() {
            return addFlowerInterval_;
        }

        public int getCurFlowerCount() {
            return curFlowerCount_;
        }

        public int getMaxFlowerCount() {
            return maxFlowerCount_;
        }
    }

    /**
     * Has no fields. writeTo and computeSerializedSize are left to MessageNano, so this serializes
     * to an empty body.
     */
    final class PGetFlowerStatusReq extends MessageNano {

        private static volatile PGetFlowerStatusReq[] _emptyArray;

        public static PGetFlowerStatusReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetFlowerStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PGetFlowerStatusReq() {
            clear();
        }

        public PGetFlowerStatusReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PGetFlowerStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Only skips fields. Anything in the input is read past and discarded until
                    // end of input.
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

        public static PGetFlowerStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetFlowerStatusReq()
                    .mergeFrom(input);
        }

        public static PGetFlowerStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetFlowerStatusReq(), data);
        }
    }

    /**
     * 获取嘉宾表情列表
     */
    final class PGetGuestEmotionListRes extends MessageNano {

        private static volatile PGetGuestEmotionListRes[] _emptyArray;

        public static PGetGuestEmotionListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetGuestEmotionListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GuestEmotion[] guestEmotions;

        public PGetGuestEmotionListRes() {
            clear();
        }

        public PGetGuestEmotionListRes clear() {
            // Starts as the shared empty array rather than null, so readers can iterate without a
            // null check. writeTo and mergeFrom still tolerate null because the field is public.
            guestEmotions = GuestEmotion.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null elements are skipped, so the number of messages on the wire can be lower than
            // guestEmotions.length. Parsing never produces nulls, so a round trip drops them.
            if (guestEmotions != null && guestEmotions.length > 0) {
                for (int i = 0; i < guestEmotions.length; i++) {
                    GuestEmotion element = guestEmotions[i];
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
            if (guestEmotions != null && guestEmotions.length > 0) {
                for (int i = 0; i < guestEmotions.length; i++) {
                    GuestEmotion element = guestEmotions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PGetGuestEmotionListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // getRepeatedFieldArrayLength counts this tag and any directly following
                        // tags equal to 10, then rewinds, so arrayLength is at least 1. New
                        // elements are appended after any already present, so merging twice
                        // concatenates. Example: with 2 existing elements and 3 consecutive tags,
                        // newArray has length 5. Indices 2 and 3 are read each followed by
                        // readTag, and index 4 is read last.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = guestEmotions == null ? 0 : guestEmotions.length;
                        GuestEmotion[] newArray = new GuestEmotion[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(guestEmotions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GuestEmotion();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag 10, which the count already showed is there,
                            // so the following readMessage starts at an element body. Dropping
                            // this would make the next read misparse the tag as message data.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GuestEmotion();
                        input.readMessage(newArray[i]);
                        // Swaps in a new array instead of writing into the old one, so a caller
                        // still holding the previous array keeps the pre-merge contents.
                        guestEmotions = newArray;
                        break;
                    }
                }
            }
        }

        public static PGetGuestEmotionListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetGuestEmotionListRes()
                    .mergeFrom(input);
        }

        public static PGetGuestEmotionListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetGuestEmotionListRes(), data);
        }
    }

    final class PGetGuestEmotionListReq extends MessageNano {

        private static volatile PGetGuestEmotionListReq[] _emptyArray;

        public static PGetGuestEmotionListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetGuestEmotionListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PGetGuestEmotionListReq() {
            clear();
        }

        public PGetGuestEmotionListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PGetGuestEmotionListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PGetGuestEmotionListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetGuestEmotionListReq()
                    .mergeFrom(input);
        }

        public static PGetGuestEmotionListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetGuestEmotionListReq(), data);
        }
    }

    final class GuestEmotion extends MessageNano {

        private static volatile GuestEmotion[] _emptyArray;

        private int bitField0_;

        public static GuestEmotion[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GuestEmotion[0];
                    }
                }
            }
            return _emptyArray;
        }

        private long uid_;

        public boolean hasUid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public GuestEmotion setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public GuestEmotion clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Null when absent; there is no has-bit for this field.
         */
        public Emotion emotion;

        public GuestEmotion() {
            clear();
        }

        public GuestEmotion clear() {
            bitField0_ = 0;
            uid_ = 0L;
            emotion = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt64(1, uid_);
            }
            if (emotion != null) {
                output.writeMessage(2, emotion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            }
            if (emotion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, emotion);
            }
            return size;
        }

        @Override
        public GuestEmotion mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // A later uid in the same input overwrites an earlier one.
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // 18 is (2 << 3) | 2: field 2, length-delimited. A second occurrence merges
                    // into the existing emotion instead of replacing it.
                    case 18: {
                        if (emotion == null) {
                            emotion = new Emotion();
                        }
                        input.readMessage(emotion);
                        break;
                    }
                }
            }
        }

        public static GuestEmotion parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GuestEmotion()
                    .mergeFrom(input);
        }

        public static GuestEmotion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GuestEmotion(), data);
        }
        
    /**
     * Returns 0 when uid was never set or was cleared. Use hasUid to tell that apart from a real
     * 0.
     */
    public long getUid() {
    	return uid_;
    }
    }

    /**
     * 一起表情广播
     */
    final class PSendEmotionTogetherBroadcast extends MessageNano {

        private static volatile PSendEmotionTogetherBroadcast[] _emptyArray;

        public static PSendEmotionTogetherBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendEmotionTogetherBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Emotion[] emotions;

        public PSendEmotionTogetherBroadcast() {
            clear();
        }

        public PSendEmotionTogetherBroadcast clear() {
            // Defaults to the shared empty array. mergeFrom never writes into it, because it
            // always allocates a fresh array.
            emotions = Emotion.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped here and in computeSerializedSize alike. The two loops must
            // stay identical or the cached size stops matching the written bytes.
            if (emotions != null && emotions.length > 0) {
                for (int i = 0; i < emotions.length; i++) {
                    Emotion element = emotions[i];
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
            if (emotions != null && emotions.length > 0) {
                for (int i = 0; i < emotions.length; i++) {
                    Emotion element = emotions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PSendEmotionTogetherBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Same append pattern as the guest emotion list. The count covers this tag
                        // plus the run of adjacent tag 10s, and parsed elements are added after
                        // the existing ones.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = emotions == null ? 0 : emotions.length;
                        Emotion[] newArray = new Emotion[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(emotions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Emotion();
                            input.readMessage(newArray[i]);
                            // Skips the known tag 10 between elements. The last element is read
                            // without it, so the outer loop's readTag sees whatever follows.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Emotion();
                        input.readMessage(newArray[i]);
                        // Replaces the reference rather than modifying the previous array, which
                        // may be the shared empty array.
                        emotions = newArray;
                        break;
                    }
                }
            }
        }

        public static PSendEmotionTogetherBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PSendEmotionTogetherBroadcast()
                    .mergeFrom(input);
        }

        public static PSendEmotionTogetherBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSendEmotionTogetherBroadcast(), data);
        }
    }
}
