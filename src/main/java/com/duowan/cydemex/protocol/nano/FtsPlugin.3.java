package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FtsPlugin {
    /**
     * A question with a type, a numeric id, text and any number of AnswerInfo entries, carried in
     * fields 1 to 4.
     */
    static final class QuestionInfo extends MessageNano {
        private static volatile QuestionInfo[] _emptyArray;
        /**
         * Has-bits: 0x1 is questionType, 0x2 is questionId and 0x4 is questionContent. A field is
         * written only when its bit is set, so a value equal to its default is still sent once a
         * setter has stored it.
         */
        private int bitField0_;
        private String questionContent_ = "";
        public AnswerInfo[] answers;
        /**
         * Defaults to 1, not 0. Both clear and clearQuestionType restore 1.
         */
        private int questionType_ = 1;
        private long questionId_ = 0;
    
        /**
         * Returns one shared zero-length array. The volatile field and the second check under the
         * lock ensure only one instance is created and that other threads see it fully built.
         */
        public static QuestionInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QuestionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public int getQuestionType() {
            return this.questionType_;
        }
        /**
         * Sets the has-bit even when value is the default 1, so the field is still written.
         */
        public QuestionInfo setQuestionType(int value) {
            questionType_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasQuestionType() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * Restores 1 and drops the has-bit, so the field is left out of the output.
         */
        public QuestionInfo clearQuestionType() {
            questionType_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
    
        public long getQuestionId() {
            return this.questionId_;
        }
        public QuestionInfo setQuestionId(long value) {
            questionId_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasQuestionId() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public QuestionInfo clearQuestionId() {
            questionId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
    
        public String getQuestionContent() {
            return this.questionContent_;
        }
        public QuestionInfo setQuestionContent(String value) {
            // Null is rejected, so getQuestionContent never returns null and writeString never
            // receives one.
            if (value == null) {
                throw new NullPointerException();
            }
            questionContent_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasQuestionContent() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public QuestionInfo clearQuestionContent() {
            questionContent_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
    
        /**
         * Calls clear so every field starts at its default, with answers set to the shared empty
         * array.
         */
        public QuestionInfo() {
            clear();
        }
    
        /**
         * Resets every field and all has-bits. A cachedSize of -1 marks the serialized size as
         * stale, so it is computed again before the next use.
         */
        public QuestionInfo clear() {
            bitField0_ = 0;
            questionType_ = 1;
            questionId_ = 0;
            questionContent_ = "";
            // An unset repeated field holds the shared zero-length array rather than null, so
            // callers can loop over it without a null check.
            answers = AnswerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
    
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, questionType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // The unsigned 64-bit id is carried in a Java long, so values above Long.MAX_VALUE
                // show up as negative numbers.
                output.writeUInt64(2, questionId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, questionContent_);
            }
            // Null entries are skipped when writing. computeSerializedSize skips them in the same
            // way, and the two must stay in step because the computed size becomes the length
            // prefix when this message is nested.
            if (answers != null && answers.length > 0) {
                for (int i = 0; i < answers.length; i++) {
                    AnswerInfo element = answers[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // The base class writes after the declared fields.
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            // The base contribution is counted first so the total covers everything writeTo emits.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                // Example: a questionType of 1 costs 2 bytes, one for the tag and one for the
                // varint. A negative int32 is sign-extended to 10 varint bytes, so it costs 11.
                size += CodedOutputByteBufferNano.computeInt32Size(1, questionType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, questionId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                // Example: "abc" costs 5 bytes: one tag byte, one length byte and three UTF-8
                // bytes.
                size += CodedOutputByteBufferNano.computeStringSize(3, questionContent_);
            }
            if (answers != null && answers.length > 0) {
                for (int i = 0; i < answers.length; i++) {
                    AnswerInfo element = answers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }
    
        @Override
        public QuestionInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Values are merged into the current message rather than replacing it. Scalars are
            // overwritten, and answers are appended.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the merge.
                    case 0:
                        return this;
                    // Tags not listed are skipped, and where default sits inside the switch makes
                    // no difference. A false return, as for an end-group tag, stops the merge.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). Likewise 16 is field 2 as a
                    // varint, 26 is field 3 length-delimited (3 << 3 | 2), and 34 is field 4
                    // length-delimited.
                    case 8: {
                        int value = input.readInt32();
                        // Only 1 and 2 are taken as the type. Any other number is read and
                        // dropped: questionType_ and its has-bit stay as they were, and the value
                        // is not kept as an unknown field.
                        switch (value) {
                            case 1:
                            case 2:
                                questionType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        questionId_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        questionContent_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        // Peeks ahead to count how many field-4 entries sit back to back, the
                        // current one included, then rewinds. This lets the array be sized once
                        // for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Merging appends: answers already present stay in front and the new ones
                        // follow. Example: 2 existing answers plus a run of 3 gives an array of 5,
                        // with indices 2 to 4 filled here.
                        int i = answers == null ? 0 : answers.length;
                        AnswerInfo[] newArray = new AnswerInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(answers, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading the next tag, which
                        // the count above guarantees is another 34. In the example, indices 2 and
                        // 3 take that extra readTag.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new AnswerInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AnswerInfo();
                        input.readMessage(newArray[i]);
                        // Assigned only after every element has been read, so if a read throws,
                        // the old answers array is left in place.
                        answers = newArray;
                        break;
                    }
                }
            }
        }
    
        /**
         * Builds a fresh message and fills it from the stream until the end of input.
         */
        public static QuestionInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new QuestionInfo().mergeFrom(input);
        }
    
        /**
         * Parses a whole byte array. Malformed data is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static QuestionInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QuestionInfo(), data);
        }
    }
    
    /**
     * Response carrying the song now playing in field 1. A null songInfo leaves the field off the
     * wire.
     */
    static final class PGetCurrentPlaySongRes extends MessageNano {
        private static volatile PGetCurrentPlaySongRes[] _emptyArray;
        public PSongInfo songInfo;
    
        public static PGetCurrentPlaySongRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetCurrentPlaySongRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public PGetCurrentPlaySongRes() {
            clear();
        }
    
        public PGetCurrentPlaySongRes clear() {
            songInfo = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (songInfo != null) {
                output.writeMessage(1, songInfo);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (songInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, songInfo);
            }
            return size;
        }
    
        @Override
        public PGetCurrentPlaySongRes mergeFrom(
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
                        // An existing songInfo is merged into rather than replaced, so values it
                        // already holds survive unless the stream sets them again.
                        if (songInfo == null) {
                            songInfo = new PSongInfo();
                        }
                        input.readMessage(songInfo);
                        break;
                    }
                }
            }
        }
    
        public static PGetCurrentPlaySongRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PGetCurrentPlaySongRes().mergeFrom(input);
        }
    
        public static PGetCurrentPlaySongRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetCurrentPlaySongRes(), data);
        }
    }
    
    /**
     * Request with no fields. mergeFrom skips every tag it meets, so anything sent in it is read
     * past and dropped.
     */
    static final class PGetCurrentPlaySongReq extends MessageNano {
        private static volatile PGetCurrentPlaySongReq[] _emptyArray;
    
        public static PGetCurrentPlaySongReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetCurrentPlaySongReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public PGetCurrentPlaySongReq() {
            clear();
        }
    
        public PGetCurrentPlaySongReq clear() {
            cachedSize = -1;
            return this;
        }
    
        @Override
        public PGetCurrentPlaySongReq mergeFrom(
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
                }
            }
        }
    
        public static PGetCurrentPlaySongReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PGetCurrentPlaySongReq().mergeFrom(input);
        }
    
        public static PGetCurrentPlaySongReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetCurrentPlaySongReq(), data);
        }
    }
    
    /**
     * Notification carrying the song that started, in field 1. A null songInfo leaves the field
     * off the wire.
     */
    static final class PStartPlaySongNotify extends MessageNano {
        private static volatile PStartPlaySongNotify[] _emptyArray;
        public PSongInfo songInfo;
    
        public static PStartPlaySongNotify[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PStartPlaySongNotify[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public PStartPlaySongNotify() {
            clear();
        }
    
        public PStartPlaySongNotify clear() {
            songInfo = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (songInfo != null) {
                output.writeMessage(1, songInfo);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (songInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, songInfo);
            }
            return size;
        }
    
        @Override
        public PStartPlaySongNotify mergeFrom(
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
                        // As with the other song messages, a second field-1 entry merges into the
                        // same PSongInfo.
                        if (songInfo == null) {
                            songInfo = new PSongInfo();
                        }
                        input.readMessage(songInfo);
                        break;
                    }
                }
            }
        }
    
        public static PStartPlaySongNotify parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PStartPlaySongNotify().mergeFrom(input);
        }
    
        public static PStartPlaySongNotify parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PStartPlaySongNotify(), data);
        }
    }
    
    /**
     * Response with no fields. Every tag found on the wire is skipped.
     */
    static final class PDelSongRes extends MessageNano {
        private static volatile PDelSongRes[] _emptyArray;
    
        public static PDelSongRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PDelSongRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public PDelSongRes() {
            clear();
        }
    
        public PDelSongRes clear() {
            cachedSize = -1;
            return this;
        }
    
        @Override
        public PDelSongRes mergeFrom(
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
                }
            }
        }
    
        public static PDelSongRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PDelSongRes().mergeFrom(input);
        }
    
        public static PDelSongRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PDelSongRes(), data);
        }
    }
    
    /**
     * Request naming the song to delete in field 1. A null songInfo sends nothing for it.
     */
    static final class PDelSongReq extends MessageNano {
        private static volatile PDelSongReq[] _emptyArray;
        public PSongInfo songInfo;
    
        public static PDelSongReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PDelSongReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public PDelSongReq() {
            clear();
        }
    
        public PDelSongReq clear() {
            songInfo = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (songInfo != null) {
                output.writeMessage(1, songInfo);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (songInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, songInfo);
            }
            return size;
        }
    
        @Override
        public PDelSongReq mergeFrom(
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
                        // Merges into any existing songInfo instead of creating a new one.
                        if (songInfo == null) {
                            songInfo = new PSongInfo();
                        }
                        input.readMessage(songInfo);
                        break;
                    }
                }
            }
        }
    
        public static PDelSongReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PDelSongReq().mergeFrom(input);
        }
    
        public static PDelSongReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PDelSongReq(), data);
        }
    }
    
    /**
     * Response carrying sId as a uint64 in field 1. Has-bit 0x1 records whether it was set or
     * received.
     */
    static final class PAddSongRes extends MessageNano {
        private static volatile PAddSongRes[] _emptyArray;
        private int bitField0_;
        private long sId_ = 0;
    
        public static PAddSongRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PAddSongRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public long getSId() {
            return this.sId_;
        }
        /**
         * Sets the has-bit even for 0, so a zero id is still written.
         */
        public PAddSongRes setSId(long value) {
            sId_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasSId() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public PAddSongRes clearSId() {
            sId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
    
        public PAddSongRes() {
            clear();
        }
    
        public PAddSongRes clear() {
            bitField0_ = 0;
            sId_ = 0;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, sId_);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, sId_);
            }
            return size;
        }
    
        @Override
        public PAddSongRes mergeFrom(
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
                        // Tag 8 is field 1 as a varint. A uint64 above Long.MAX_VALUE is stored as
                        // a negative long.
                        sId_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }
    
        public static PAddSongRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PAddSongRes().mergeFrom(input);
        }
    
        public static PAddSongRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAddSongRes(), data);
        }
    }
    
    /**
     * Request carrying the song to add in field 1. A null songInfo leaves the field off the wire.
     */
    static final class PAddSongReq extends MessageNano {
        private static volatile PAddSongReq[] _emptyArray;
        public PSongInfo songInfo;
    
        public static PAddSongReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PAddSongReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public PAddSongReq() {
            clear();
        }
    
        public PAddSongReq clear() {
            songInfo = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (songInfo != null) {
                output.writeMessage(1, songInfo);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (songInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, songInfo);
            }
            return size;
        }
    
        @Override
        public PAddSongReq mergeFrom(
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
                        // Merges into any existing songInfo instead of creating a new one.
                        if (songInfo == null) {
                            songInfo = new PSongInfo();
                        }
                        input.readMessage(songInfo);
                        break;
                    }
                }
            }
        }
    
        public static PAddSongReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PAddSongReq().mergeFrom(input);
        }
    
        public static PAddSongReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAddSongReq(), data);
        }
    }
    
    /**
     * Response with no fields. mergeFrom skips every tag, so any content is dropped.
     */
    static final class PSetSongListRes extends MessageNano {
        private static volatile PSetSongListRes[] _emptyArray;
    
        public static PSetSongListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSetSongListRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public PSetSongListRes() {
            clear();
        }
    
        public PSetSongListRes clear() {
            cachedSize = -1;
            return this;
        }
    
        @Override
        public PSetSongListRes mergeFrom(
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
                }
            }
        }
    
        public static PSetSongListRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PSetSongListRes().mergeFrom(input);
        }
    
        public static PSetSongListRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSetSongListRes(), data);
        }
    }
    
}
