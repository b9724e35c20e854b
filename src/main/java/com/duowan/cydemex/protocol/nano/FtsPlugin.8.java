package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages for this plugin. Each nested class writes only its set fields, in ascending
 * field-number order, and skips anything unset or null.
 */
public interface FtsPlugin {

    /**
     * Request with one optional Emotion as field 1. A null emotion writes nothing, and parsing
     * input that lacks field 1 leaves it null.
     */
    final class PSendEmotionReq extends MessageNano {

        /**
         * A zero-length array has no contents to change, so one instance is created lazily and
         * shared. The volatile field plus the second null check inside the lock make sure only one
         * is ever published.
         */
        private static volatile PSendEmotionReq[] _emptyArray;

        public Emotion emotion;

        public static PSendEmotionReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendEmotionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PSendEmotionReq() {
            super();

            // Calling clear() here makes a new message start with every field unset and no cached
            // size.
            clear();
        }

        public PSendEmotionReq clear() {
            emotion = null;
            // -1 marks the serialized size as not yet computed, so a size cached before clear() is
            // not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.emotion != null) {
                output.writeMessage(1, this.emotion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emotion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.emotion);
            }
            return size;
        }

        @Override
        public PSendEmotionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends parsing normally.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited nested
                    // Emotion.
                    case 10: {
                        // An existing Emotion is reused, so a second field-1 record merges into it
                        // field by field instead of replacing it.
                        if (this.emotion == null) {
                            this.emotion = new Emotion();
                        }
                        input.readMessage(this.emotion);
                        break;
                    }
                    default: {
                        // Unknown fields are skipped so additions from newer senders do not break
                        // parsing. A false return (end-group tag) stops parsing this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from the current position until end of input or an end-group tag.
         */
        public static PSendEmotionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PSendEmotionReq()
                    .mergeFrom(input);
        }

        public static PSendEmotionReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses the whole array into a fresh message. Malformed bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new PSendEmotionReq(), data);
        }
    }

    /**
     * Response with the same layout as PSendEmotionReq: one optional Emotion as field 1.
     */
    final class PSendEmotionRes extends MessageNano {

        private static volatile PSendEmotionRes[] _emptyArray;

        public Emotion emotion;

        public static PSendEmotionRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendEmotionRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PSendEmotionRes() {
            super();

            clear();
        }

        public PSendEmotionRes clear() {
            emotion = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.emotion != null) {
                output.writeMessage(1, this.emotion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emotion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.emotion);
            }
            return size;
        }

        @Override
        public PSendEmotionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.emotion == null) {
                            this.emotion = new Emotion();
                        }
                        input.readMessage(this.emotion);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PSendEmotionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PSendEmotionRes()
                    .mergeFrom(input);
        }

        public static PSendEmotionRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSendEmotionRes(), data);
        }
    }

    /**
     * Broadcast with an optional Emotion (field 1) and an optional sender uid (field 2, uint64).
     */
    final class PSendEmotionBroadcast extends MessageNano {

        private static volatile PSendEmotionBroadcast[] _emptyArray;
        /**
         * Bit 0x1 records whether fromUid was set. The value alone cannot tell an explicit 0 from
         * unset.
         */
        private int bitField0_;

        public Emotion emotion;

        /**
         * 发送者
         */
        private long fromUid_;

        /**
         * 发送者
         */
        public long getFromUid() {
            return fromUid_;
        }

        /**
         * 发送者
         */
        public PSendEmotionBroadcast setFromUid(long value) {
            fromUid_ = value;
            // Setting marks the field present, so even 0 is written by writeTo.
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * 发送者
         */
        public boolean hasFromUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * 发送者
         */
        public PSendEmotionBroadcast clearFromUid() {
            fromUid_ = 0L;
            // Clearing resets both the value and the presence bit, so the field is no longer
            // written.
            bitField0_ &= ~0x00000001;
            return this;
        }

        public static PSendEmotionBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendEmotionBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PSendEmotionBroadcast() {
            super();

            clear();
        }

        public PSendEmotionBroadcast clear() {
            bitField0_ = 0;
            emotion = null;
            fromUid_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.emotion != null) {
                output.writeMessage(1, this.emotion);
            }
            // Only sent when the presence bit is set. A cleared field is omitted, while an
            // explicit 0 is still sent.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, this.fromUid_);
            }
            // The base class adds its part after the known fields.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emotion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.emotion);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.fromUid_);
            }
            return size;
        }

        @Override
        public PSendEmotionBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.emotion == null) {
                            this.emotion = new Emotion();
                        }
                        input.readMessage(this.emotion);
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    case 16: {
                        // readUInt64 returns a Java long, so uids above Long.MAX_VALUE appear
                        // negative. writeUInt64 sends the same bits back unchanged.
                        this.fromUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PSendEmotionBroadcast parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PSendEmotionBroadcast()
                    .mergeFrom(input);
        }

        public static PSendEmotionBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSendEmotionBroadcast(), data);
        }
    }

    /**
     * Emotion has two optional uint32 fields, id (field 1) and resultIndex (field 5), each tracked
     * by its own presence bit.
     */
    final class Emotion extends MessageNano {

        private static volatile Emotion[] _emptyArray;
        /**
         * Bit 0x1 is id and bit 0x2 is resultIndex. The masks here, in writeTo, in
         * computeSerializedSize and in mergeFrom must agree.
         */
        private int bitField0_;

        /**
         * 表情ID
         */
        private int id_;
        private int resultIndex_;

        /**
         * 表情ID
         */
        public int getId() {
            return id_;
        }

        /**
         * 表情ID
         */
        public Emotion setId(int value) {
            id_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * 表情ID
         */
        public boolean hasId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * 表情ID
         */
        public Emotion clearId() {
            id_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public int getResultIndex() {
            return resultIndex_;
        }

        public Emotion setResultIndex(int value) {
            resultIndex_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasResultIndex() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public Emotion clearResultIndex() {
            resultIndex_ = 0;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public static Emotion[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Emotion[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Emotion() {
            super();

            clear();
        }

        public Emotion clear() {
            bitField0_ = 0;
            id_ = 0;
            resultIndex_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, this.id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // resultIndex goes out as field 5, matching tag 40 in mergeFrom. Changing one
                // without the other breaks round trips.
                output.writeUInt32(5, this.resultIndex_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.resultIndex_);
            }
            return size;
        }

        @Override
        public Emotion mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        this.id_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 40 is field 5 as a varint (5 << 3 | 0). Field numbers 2 to 4 are not
                    // read here and fall to the unknown-field skip.
                    case 40: {
                        this.resultIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Emotion parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Emotion()
                    .mergeFrom(input);
        }

        public static Emotion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Emotion(), data);
        }
    }

    /**
     * Config response: optional version (field 1), repeated EmotionConfig (field 2) and repeated
     * uint32 ids (field 3).
     */
    final class PGetEmotionConfigRes extends MessageNano {

        private static volatile PGetEmotionConfigRes[] _emptyArray;
        private int bitField0_;

        /**
         * 表情配置版本
         */
        private int configVersion_;

        /**
         * 所有表情配置
         */
        public EmotionConfig[] emotionConfig;

        /**
         * 可一起发送的表情ID
         */
        public int[] sendTogetherEmotionId;

        /**
         * 表情配置版本
         */
        public int getConfigVersion() {
            return configVersion_;
        }

        /**
         * 表情配置版本
         */
        public PGetEmotionConfigRes setConfigVersion(int value) {
            configVersion_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * 表情配置版本
         */
        public boolean hasConfigVersion() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * 表情配置版本
         */
        public PGetEmotionConfigRes clearConfigVersion() {
            configVersion_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public static PGetEmotionConfigRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetEmotionConfigRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PGetEmotionConfigRes() {
            super();

            clear();
        }

        public PGetEmotionConfigRes clear() {
            bitField0_ = 0;
            configVersion_ = 0;
            // Arrays reset to shared empty arrays rather than null, so callers can read length
            // without a null check.
            emotionConfig = EmotionConfig.emptyArray();
            sendTogetherEmotionId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, this.configVersion_);
            }
            // A null array and null elements are both skipped. computeSerializedSize skips the
            // same ones so the size matches the bytes written.
            if (this.emotionConfig != null && this.emotionConfig.length > 0) {
                for (int i = 0; i < this.emotionConfig.length; i++) {
                    EmotionConfig element = this.emotionConfig[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.sendTogetherEmotionId != null && this.sendTogetherEmotionId.length > 0) {
                for (int i = 0; i < this.sendTogetherEmotionId.length; i++) {
                    // Each id is written with its own tag (unpacked form), never as one packed
                    // block.
                    output.writeUInt32(3, this.sendTogetherEmotionId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.configVersion_);
            }
            if (this.emotionConfig != null && this.emotionConfig.length > 0) {
                for (int i = 0; i < this.emotionConfig.length; i++) {
                    EmotionConfig element = this.emotionConfig[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // The size is the sum of varint lengths plus one byte per tag, since tag 24 fits in
            // one byte. Example: ids {5, 300} cost 1 + 2 data bytes plus 2 tag bytes, 5 in all.
            if (this.sendTogetherEmotionId != null && this.sendTogetherEmotionId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.sendTogetherEmotionId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(
                            this.sendTogetherEmotionId[i]);
                }
                size += dataSize;
                size += 1 * this.sendTogetherEmotionId.length;
            }
            return size;
        }

        @Override
        public PGetEmotionConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.configVersion_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        // Counts how many tag-18 records follow back to back, the current one
                        // included, so the array grows once per run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Existing entries are kept and new ones appended, so merging twice
                        // concatenates the lists instead of replacing them.
                        int i = this.emotionConfig == null ? 0 : this.emotionConfig.length;
                        EmotionConfig[] newArray = new EmotionConfig[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.emotionConfig, 0, newArray, 0, i);
                        }
                        // After each element except the last, the next tag is read and discarded;
                        // getRepeatedFieldArrayLength has already confirmed it is another 18. The
                        // last element's following tag is left for the outer loop. Example: two
                        // existing configs plus a run of three records give an array of 5, filled
                        // at indexes 2 to 4.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EmotionConfig();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EmotionConfig();
                        input.readMessage(newArray[i]);
                        this.emotionConfig = newArray;
                        break;
                    }
                    case 24: {
                        // Same growth rule as field 2, for unpacked ids that each carry tag 24.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.sendTogetherEmotionId == null ? 0 : this.sendTogetherEmotionId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sendTogetherEmotionId, 0, newArray, 0, i);
                        }
                        // As for field 2, a tag is consumed between elements but not after the
                        // last one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt32();
                        this.sendTogetherEmotionId = newArray;
                        break;
                    }
                    // Tag 26 is field 3 in packed form (3 << 3 | 2): one length prefix, then bare
                    // varints. Packed and unpacked records both append to the same array, though
                    // writeTo only emits the unpacked form.
                    case 26: {
                        int length = input.readRawVarint32();
                        // The limit bounds reads to this field's bytes, so the counting loop stops
                        // at the end of the packed block.
                        final int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        // The first pass counts varints without storing them, then rewinds so the
                        // second pass can fill an array of exact size. Example: bytes 05 AC 02
                        // hold two values, 5 and 300.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.sendTogetherEmotionId == null ? 0 : this.sendTogetherEmotionId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sendTogetherEmotionId, 0, newArray, 0, i);
                        }
                        // No tags sit between packed values, so every element, the last included,
                        // is read the same way.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt32();
                        }
                        this.sendTogetherEmotionId = newArray;
                        // Restores the enclosing limit. This must come after all packed values are
                        // read, or later fields would be read under the wrong bound.
                        input.popLimit(limit);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PGetEmotionConfigRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PGetEmotionConfigRes()
                    .mergeFrom(input);
        }

        public static PGetEmotionConfigRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetEmotionConfigRes(), data);
        }
    }

    /**
     * Request for sending an emotion together, carrying one optional Emotion as field 1 with the
     * same rules as PSendEmotionReq.
     */
    final class PSendEmotionTogetherReq extends MessageNano {

        private static volatile PSendEmotionTogetherReq[] _emptyArray;

        public Emotion emotion;

        public static PSendEmotionTogetherReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendEmotionTogetherReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PSendEmotionTogetherReq() {
            super();

            clear();
        }

        public PSendEmotionTogetherReq clear() {
            emotion = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.emotion != null) {
                output.writeMessage(1, this.emotion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emotion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.emotion);
            }
            return size;
        }

        @Override
        public PSendEmotionTogetherReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.emotion == null) {
                            this.emotion = new Emotion();
                        }
                        input.readMessage(this.emotion);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PSendEmotionTogetherReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PSendEmotionTogetherReq()
                    .mergeFrom(input);
        }

        public static PSendEmotionTogetherReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSendEmotionTogetherReq(), data);
        }
    }

    /**
     * Response with one optional Emotion as field 1. A null emotion is neither written nor counted
     * in the size.
     */
    final class PSendEmotionTogetherRes extends MessageNano {

        private static volatile PSendEmotionTogetherRes[] _emptyArray;

        public Emotion emotion;

        public static PSendEmotionTogetherRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendEmotionTogetherRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PSendEmotionTogetherRes() {
            super();

            clear();
        }

        public PSendEmotionTogetherRes clear() {
            emotion = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.emotion != null) {
                output.writeMessage(1, this.emotion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emotion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.emotion);
            }
            return size;
        }

        @Override
        public PSendEmotionTogetherRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.emotion == null) {
                            this.emotion = new Emotion();
                        }
                        input.readMessage(this.emotion);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PSendEmotionTogetherRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PSendEmotionTogetherRes()
                    .mergeFrom(input);
        }

        public static PSendEmotionTogetherRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSendEmotionTogetherRes(), data);
        }
    }

}
