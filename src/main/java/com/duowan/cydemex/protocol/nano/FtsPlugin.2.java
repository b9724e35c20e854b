package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages for question requests and replies. Each writeTo emits fields in ascending
 * field-number order.
 */
public interface FtsPlugin {

    /**
     * Reply carrying at most one QuestionInfo as field 1.
     */
    final class PQueryQuestionRes extends MessageNano {
        private static volatile PQueryQuestionRes[] _emptyArray;
        public QuestionInfo questionInfo;

        public static PQueryQuestionRes[] emptyArray() {
            // Double-checked locking. The volatile field lets the unsynchronized first check see a
            // fully built array, and the shared lock ensures only one instance is stored.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PQueryQuestionRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear() so a new message starts with defaults and no presence bits set.
         */
        public PQueryQuestionRes() {
            clear();
        }


        public PQueryQuestionRes clear() {
            this.questionInfo = null;
            // -1 marks the cached serialized size as stale, so the next getSerializedSize()
            // recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null questionInfo is left out of the output entirely.
            QuestionInfo questionInfo2 = this.questionInfo;
            if (questionInfo2 != null) {
                // Length-delimited: the tag, then the nested message's size, then its bytes.
                output.writeMessage(1, questionInfo2);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            QuestionInfo questionInfo2 = this.questionInfo;
            if (questionInfo2 != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, questionInfo2);
            }
            return size;
        }

        @Override
        public PQueryQuestionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag() returns 0 at the end of the input, which ends the loop normally.
                int tag = input.readTag();
                if (tag != 0) {
                    // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    if (tag != 10) {
                        // Skips a field with an unexpected tag. It returns false only for an
                        // end-group tag, which stops parsing here without an error.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Reusing an existing QuestionInfo makes a repeated field 1 merge into it
                        // instead of replacing it. Calling mergeFrom on a populated message merges
                        // the same way.
                        if (this.questionInfo == null) {
                            this.questionInfo = new QuestionInfo();
                        }
                        input.readMessage(this.questionInfo);
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Reads until end of input or an end-group tag, so the stream should hold exactly this one
         * message.
         */
        public static PQueryQuestionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryQuestionRes().mergeFrom(input);
        }

        /**
         * Parses the whole array; malformed input raises InvalidProtocolBufferNanoException.
         */
        public static PQueryQuestionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryQuestionRes(), data);
        }
    }

    final class PQueryQuestionReq extends MessageNano {
        private static volatile PQueryQuestionReq[] _emptyArray;
        /**
         * Bit 1 records whether questionId was set, so hasQuestionId() can tell an explicit 0 from
         * an absent field.
         */
        private int bitField0_;
        private long questionId_;

        public static PQueryQuestionReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PQueryQuestionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PQueryQuestionReq setQuestionId(long value) {
            questionId_ = value;
            bitField0_ |= 1;
            return this;
        }

        public PQueryQuestionReq clearQuestionId() {
            questionId_ = 0L;
            bitField0_ &= ~1;
            return this;
        }

        public PQueryQuestionReq() {
            clear();
        }

        public PQueryQuestionReq clear() {
            bitField0_ = 0;
            questionId_ = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only fields whose presence bit is set are written. A field set to 0 is still sent,
            // while a cleared field is omitted.
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, questionId_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, questionId_);
            }
            return size;
        }

        @Override
        public PQueryQuestionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // A tag packs field number and wire type as (field << 3) | type, so 8 is field
                    // 1 as a varint. Any other tag, including field 1 sent with another wire type,
                    // is skipped as unknown.
                    if (tag != 8) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A uint64 above Long.MAX_VALUE is read as a negative long, since Java has
                        // no unsigned long.
                        questionId_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PQueryQuestionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryQuestionReq().mergeFrom(input);
        }

        public static PQueryQuestionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryQuestionReq(), data);
        }

        public long getQuestionId() {
            return questionId_;
        }

        public boolean hasQuestionId() {
            return (bitField0_ & 1) != 0;
        }
    }

    /**
     * Reply with peerUid, fake and nextTimestamp as varint fields 1 to 3 and QuestionInfo as field
     * 4.
     */
    final class PGetQuestionRes extends MessageNano {
        private static volatile PGetQuestionRes[] _emptyArray;
        /**
         * Presence bits: 1 is peerUid, 2 is fake, 4 is nextTimestamp. Each setter sets its bit and
         * each clear method drops it.
         */
        private int bitField0_;
        private int fake_;
        private long nextTimestamp_;
        private long peerUid_;
        public QuestionInfo questionInfo;

        public static PGetQuestionRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetQuestionRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PGetQuestionRes setPeerUid(long value) {
            peerUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public PGetQuestionRes clearPeerUid() {
            peerUid_ = 0L;
            bitField0_ &= ~1;
            return this;
        }

        public PGetQuestionRes setFake(int value) {
            fake_ = value;
            bitField0_ |= 2;
            return this;
        }

        public PGetQuestionRes clearFake() {
            fake_ = 0;
            bitField0_ &= ~2;
            return this;
        }

        public PGetQuestionRes setNextTimestamp(long value) {
            nextTimestamp_ = value;
            bitField0_ |= 4;
            return this;
        }

        public PGetQuestionRes clearNextTimestamp() {
            nextTimestamp_ = 0L;
            bitField0_ &= ~4;
            return this;
        }

        public PGetQuestionRes() {
            clear();
        }

        public PGetQuestionRes clear() {
            bitField0_ = 0;
            peerUid_ = 0L;
            fake_ = 0;
            nextTimestamp_ = 0L;
            this.questionInfo = null;
            this.cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt32(2, fake_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeUInt64(3, nextTimestamp_);
            }
            // questionInfo has no presence bit; null alone means absent, and it is then not
            // written.
            if (this.questionInfo != null) {
                output.writeMessage(4, this.questionInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must count exactly the fields writeTo emits, under the same presence checks. A
            // nested message's length prefix is taken from this size and has to match the bytes
            // written.
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, fake_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, nextTimestamp_);
            }
            if (this.questionInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(4, this.questionInfo);
            }
            return size;
        }

        @Override
        public PGetQuestionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // 8, 16 and 24 are fields 1, 2 and 3 as varints. 34 is field 4
                    // length-delimited: (4 << 3) | 2 = 34.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (tag != 34) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // As in PQueryQuestionRes, a repeated field 4 merges into the
                                    // existing QuestionInfo rather than replacing it.
                                    if (this.questionInfo == null) {
                                        this.questionInfo = new QuestionInfo();
                                    }
                                    input.readMessage(this.questionInfo);
                                }
                            } else {
                                nextTimestamp_ = input.readUInt64();
                                bitField0_ |= 4;
                            }
                        } else {
                            fake_ = input.readUInt32();
                            bitField0_ |= 2;
                        }
                    } else {
                        // peerUid is uint64 on the wire, so values above Long.MAX_VALUE come out
                        // negative here.
                        peerUid_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PGetQuestionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetQuestionRes().mergeFrom(input);
        }

        public static PGetQuestionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetQuestionRes(), data);
        }

        public int getFake() {
            return fake_;
        }

        public long getNextTimestamp() {
            return nextTimestamp_;
        }

        public long getPeerUid() {
            return peerUid_;
        }

        public boolean hasFake() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasNextTimestamp() {
            return (bitField0_ & 4) != 0;
        }

        public boolean hasPeerUid() {
            return (bitField0_ & 1) != 0;
        }
    }

    final class PGetQuestionReq extends MessageNano {
        private static volatile PGetQuestionReq[] _emptyArray;
        /**
         * Presence bits: 1 is peerUid, 2 is fake, 4 is questionType.
         */
        private int bitField0_;
        private int fake_;
        private long peerUid_;
        private int questionType_;

        public static PGetQuestionReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PGetQuestionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PGetQuestionReq setPeerUid(long value) {
            peerUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public PGetQuestionReq clearPeerUid() {
            peerUid_ = 0L;
            bitField0_ &= ~1;
            return this;
        }

        public PGetQuestionReq setFake(int value) {
            fake_ = value;
            bitField0_ |= 2;
            return this;
        }

        public PGetQuestionReq clearFake() {
            fake_ = 0;
            bitField0_ &= ~2;
            return this;
        }

        /**
         * Takes any int without checking, while mergeFrom only accepts 1 or 2. A value set here is
         * still written as it stands.
         */
        public PGetQuestionReq setQuestionType(int value) {
            questionType_ = value;
            bitField0_ |= 4;
            return this;
        }

        /**
         * Resets to 1, not 0, because 1 is this field's default. clear() does the same, so
         * getQuestionType() returns 1 while hasQuestionType() is false.
         */
        public PGetQuestionReq clearQuestionType() {
            questionType_ = 1;
            bitField0_ &= ~4;
            return this;
        }

        public PGetQuestionReq() {
            clear();
        }

        public PGetQuestionReq clear() {
            bitField0_ = 0;
            peerUid_ = 0L;
            fake_ = 0;
            // Default 1 matches what clearQuestionType() restores.
            questionType_ = 1;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt32(2, fake_);
            }
            if ((bitField0_ & 4) != 0) {
                // Written as a signed int32 while the other fields are unsigned. A negative value
                // would be encoded as a ten-byte varint.
                output.writeInt32(3, questionType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, fake_);
            }
            if ((bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, questionType_);
            }
            return size;
        }

        @Override
        public PGetQuestionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Same tag scheme as PGetQuestionRes: 8, 16 and 24 are varint fields 1 to 3.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Only known enum values (1, 2) are accepted; others are skipped.
                                int value = input.readInt32();
                                // A rejected value leaves questionType_ and its presence bit
                                // unchanged, so an earlier valid value read in the same merge
                                // survives.
                                if (value == 1 || value == 2) {
                                    questionType_ = value;
                                    bitField0_ |= 4;
                                }
                            }
                        } else {
                            fake_ = input.readUInt32();
                            bitField0_ |= 2;
                        }
                    } else {
                        peerUid_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PGetQuestionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetQuestionReq().mergeFrom(input);
        }

        public static PGetQuestionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetQuestionReq(), data);
        }

        public int getFake() {
            return fake_;
        }

        public long getPeerUid() {
            return peerUid_;
        }

        public int getQuestionType() {
            return questionType_;
        }

        public boolean hasFake() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasPeerUid() {
            return (bitField0_ & 1) != 0;
        }

        public boolean hasQuestionType() {
            return (bitField0_ & 4) != 0;
        }
    }

    final class PQueryRoomQuestionRes extends MessageNano {
        private static volatile PQueryRoomQuestionRes[] _emptyArray;
        /**
         * Bit 1 records whether nextTimestamp was set.
         */
        private int bitField0_;
        private long nextTimestamp_;

        public static PQueryRoomQuestionRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PQueryRoomQuestionRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PQueryRoomQuestionRes setNextTimestamp(long value) {
            nextTimestamp_ = value;
            bitField0_ |= 1;
            return this;
        }

        public PQueryRoomQuestionRes clearNextTimestamp() {
            nextTimestamp_ = 0L;
            bitField0_ &= ~1;
            return this;
        }

        public PQueryRoomQuestionRes() {
            clear();
        }

        public PQueryRoomQuestionRes clear() {
            bitField0_ = 0;
            nextTimestamp_ = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, nextTimestamp_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, nextTimestamp_);
            }
            return size;
        }

        @Override
        public PQueryRoomQuestionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        nextTimestamp_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PQueryRoomQuestionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryRoomQuestionRes().mergeFrom(input);
        }

        public static PQueryRoomQuestionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryRoomQuestionRes(), data);
        }

        public long getNextTimestamp() {
            return nextTimestamp_;
        }

        public boolean hasNextTimestamp() {
            return (bitField0_ & 1) != 0;
        }
    }

    /**
     * Request without fields of its own. It does not override writeTo, so it carries only what the
     * base class writes.
     */
    final class PQueryRoomQuestionReq extends MessageNano {
        private static volatile PQueryRoomQuestionReq[] _emptyArray;

        public PQueryRoomQuestionReq() {
            clear();
        }

        public static PQueryRoomQuestionReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PQueryRoomQuestionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PQueryRoomQuestionReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PQueryRoomQuestionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // This message has no fields, so every tag is skipped. The loop ends at end of input
            // (tag 0) or when parseUnknownField returns false.
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static PQueryRoomQuestionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryRoomQuestionReq().mergeFrom(input);
        }

        public static PQueryRoomQuestionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryRoomQuestionReq(), data);
        }
    }

    /**
     * answerId as uint64 field 1 and answerContent as string field 2, each with its own presence
     * bit.
     */
    final class AnswerInfo extends MessageNano {
        private static volatile AnswerInfo[] _emptyArray;
        private String answerContent_;
        private long answerId_;
        private int bitField0_;

        public static AnswerInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnswerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnswerInfo setAnswerId(long value) {
            answerId_ = value;
            bitField0_ |= 1;
            return this;
        }

        public AnswerInfo clearAnswerId() {
            answerId_ = 0L;
            bitField0_ &= ~1;
            return this;
        }

        /**
         * Null is rejected here; clearAnswerContent() is the way to unset the field.
         */
        public AnswerInfo setAnswerContent(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            answerContent_ = value;
            bitField0_ |= 2;
            return this;
        }

        public AnswerInfo clearAnswerContent() {
            answerContent_ = "";
            bitField0_ &= ~2;
            return this;
        }

        public AnswerInfo() {
            clear();
        }

        public AnswerInfo clear() {
            bitField0_ = 0;
            answerId_ = 0L;
            answerContent_ = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, answerId_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeString(2, answerContent_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, answerId_);
            }
            if ((bitField0_ & 2) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, answerContent_);
            }
            return size;
        }

        @Override
        public AnswerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        // 18 is field 2 length-delimited: (2 << 3) | 2 = 18. 8 is field 1 as a
                        // varint.
                        if (tag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // A later field 2 replaces the earlier string; scalar fields keep the
                            // last value seen.
                            answerContent_ = input.readString();
                            bitField0_ |= 2;
                        }
                    } else {
                        answerId_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        public static AnswerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnswerInfo().mergeFrom(input);
        }

        public static AnswerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnswerInfo(), data);
        }

        public String getAnswerContent() {
            return answerContent_;
        }

        public long getAnswerId() {
            return answerId_;
        }

        /**
         * Tells a field explicitly set to its default value apart from one that was never set.
         */
        public boolean hasAnswerContent() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasAnswerId() {
            return (bitField0_ & 1) != 0;
        }
    }

}
