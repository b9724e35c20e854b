package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/*
 * Nested protocol message types for truth-answer and question/answer exchanges,
 * each with its serialization, parsing and field accessors.
 */
public interface FtsPlugin {

    /**
     * Broadcast carrying one optional nested QuestionInfo in field 1. There is no presence bit,
     * and null means the field is absent.
     */
    final class PQuestionBroadcast extends MessageNano {
        private static volatile PQuestionBroadcast[] _emptyArray;

        /**
         * Double-checked locking: the volatile field makes the array created inside the lock
         * visible to threads that skip the lock. All message types share the library's one lock
         * for this.
         */
        public static PQuestionBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PQuestionBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields

        public QuestionInfo questionInfo;

        /**
         * Starts from clear() so every field holds its default and the size cache is marked stale.
         */
        public PQuestionBroadcast() {
            clear();
        }

        public PQuestionBroadcast clear() {
            questionInfo = null;
            // -1 marks the cached size as not yet computed, so it is recomputed on the next size
            // query.
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // questionInfo has no presence bit. Null means absent, and nothing is written for
            // field 1.
            if (this.questionInfo != null) {
                output.writeMessage(1, this.questionInfo);
            }
            super.writeTo(output);
        }

        /**
         * Must follow the same null check as writeTo so the computed size matches the bytes
         * written.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.questionInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.questionInfo);
            }
            return size;
        }

        public PQuestionBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. Here 10 = (1 << 3) | 2, a
                // length-delimited message in field 1.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends parsing normally.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not kept, so re-serializing a parsed
                        // message drops them. parseUnknownField returns false on an end-group tag,
                        // which also stops parsing and returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated field 1 is read into the existing QuestionInfo instead of
                        // replacing it, so several occurrences merge into one instance.
                        if (this.questionInfo == null) {
                            this.questionInfo = new QuestionInfo();
                        }
                        input.readMessage(this.questionInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Reads until the end of the input or an end-group tag. Errors surface as IOException from
         * the stream.
         */
        public static PQuestionBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQuestionBroadcast()
                    .mergeFrom(input);
        }

        /**
         * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static PQuestionBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQuestionBroadcast(), data);
        }
    }

    /**
     * Answer request with three optional uint64 fields, each tracked by its own bit in bitField0_.
     */
    public final class PAnswerReq extends MessageNano {

        private static volatile PAnswerReq[] _emptyArray;

        public static PAnswerReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PAnswerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bits 1, 2 and 4 record whether peerUid_, questionId_ and answerId_ were set. Only set
         * fields are written, so an explicit 0 is still sent while an unset field is not.
         */
        private int bitField0_;
        private long peerUid_;
        private long questionId_;
        private long answerId_;

        public PAnswerReq setPeerUid(long value) {
            peerUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public PAnswerReq clearPeerUid() {
            peerUid_ = 0L;
            bitField0_ = (bitField0_ & ~1);
            return this;
        }

        public PAnswerReq setQuestionId(long value) {
            questionId_ = value;
            bitField0_ |= 2;
            return this;
        }

        public PAnswerReq clearQuestionId() {
            questionId_ = 0L;
            bitField0_ = (bitField0_ & ~2);
            return this;
        }

        public PAnswerReq setAnswerId(long value) {
            answerId_ = value;
            bitField0_ |= 4;
            return this;
        }

        public PAnswerReq clearAnswerId() {
            answerId_ = 0L;
            bitField0_ = (bitField0_ & ~4);
            return this;
        }

        public PAnswerReq() {
            clear();
        }

        public PAnswerReq clear() {
            bitField0_ = 0;
            peerUid_ = 0L;
            questionId_ = 0L;
            answerId_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // uint64 carries the long's bit pattern. A negative value such as -1 encodes as a
            // 10-byte varint plus a 1-byte tag, and reads back as the same long.
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt64(2, questionId_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeUInt64(3, answerId_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each condition here must match writeTo exactly, or the cached size will disagree
            // with the bytes written. Example: peerUid_ = 300 adds 1 tag byte + 2 varint bytes =
            // 3.
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, questionId_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, answerId_);
            }
            return size;
        }

        @Override
        public PAnswerReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    // 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (varint). A later
                    // occurrence of the same field overwrites the earlier value and the presence
                    // bit stays set.
                    case 8: {
                        peerUid_ = input.readUInt64();
                        bitField0_ |= 1;
                        break;
                    }
                    case 16: {
                        questionId_ = input.readUInt64();
                        bitField0_ |= 2;
                        break;
                    }
                    case 24: {
                        answerId_ = input.readUInt64();
                        bitField0_ |= 4;
                        break;
                    }
                }
            }
        }

        public static PAnswerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PAnswerReq()
                    .mergeFrom(input);
        }

        public static PAnswerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAnswerReq(), data);
        }

        /**
         * Returns 0 when the field is unset; use hasPeerUid() to tell an unset field from an
         * explicit 0.
         */
        public long getPeerUid() {
            return peerUid_;
        }

        public long getQuestionId() {
            return questionId_;
        }

        public long getAnswerId() {
            return answerId_;
        }

        public boolean hasPeerUid() {
            return (bitField0_ & 1) != 0;
        }

        public boolean hasQuestionId() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasAnswerId() {
            return (bitField0_ & 4) != 0;
        }
    }

    /**
     * Carries no fields: it serializes to zero bytes, and parsing skips every field it finds.
     */
    public final class PAnswerRes extends MessageNano {

        private static volatile PAnswerRes[] _emptyArray;

        public static PAnswerRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PAnswerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PAnswerRes() {
            clear();
        }

        public PAnswerRes clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * With no known fields, every tag goes to the default branch and is skipped until end of
         * input.
         */
        @Override
        public PAnswerRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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

        public static PAnswerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PAnswerRes()
                    .mergeFrom(input);
        }

        public static PAnswerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAnswerRes(), data);
        }
    }

    /**
     * Join request with two optional int32 fields. Field 1 is mySex_, kept on parse only as 0 or
     * 1. Field 2 is wishedSex_, kept only as 1 or 2 and defaulting to 1.
     */
    final class PClubTruthAnswerReq extends MessageNano {
        private static volatile PClubTruthAnswerReq[] _emptyArray;

        public static PClubTruthAnswerReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PClubTruthAnswerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields

        private int bitField0_;
        private int mySex_;
        private int wishedSex_;

        /**
         * Stores any int without the range check that mergeFrom applies. A value outside 0..1 is
         * still written out, but it is ignored when those bytes are parsed.
         */
        public PClubTruthAnswerReq setMySex(int value) {
            mySex_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PClubTruthAnswerReq clearMySex() {
            mySex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Stores any int. mergeFrom only keeps 1 or 2 for this field, so other values do not
         * survive a round trip.
         */
        public PClubTruthAnswerReq setWishedSex(int value) {
            wishedSex_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * clearWishedSex resets the value to 1, not 0, matching the default from clear(). After
         * clearing, getWishedSex() returns 1 while hasWishedSex() returns false.
         */
        public PClubTruthAnswerReq clearWishedSex() {
            wishedSex_ = 1;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public PClubTruthAnswerReq() {
            clear();
        }

        public PClubTruthAnswerReq clear() {
            bitField0_ = 0;
            mySex_ = 0;
            // The default for wishedSex_ is 1, so a fresh or cleared message reports 1 from
            // getWishedSex(). Nothing is written for field 2 until setWishedSex is called.
            wishedSex_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // int32 is sign-extended before varint encoding, so a negative mySex_ would take 10
            // bytes plus the tag.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, mySex_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(2, wishedSex_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, mySex_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, wishedSex_);
            }
            return size;
        }

        @Override
        public PClubTruthAnswerReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        int value = input.readInt32();
                        // Only 0 and 1 are kept for field 1. Any other number is read and
                        // discarded, leaving mySex_ and its presence bit as they were before this
                        // tag. For example, bytes written after setMySex(5), parsed into a fresh
                        // message, give hasMySex() false and getMySex() 0.
                        switch (value) {
                            case 0:
                            case 1:
                                mySex_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Only 1 and 2 are kept for field 2. A 0 or any other value is dropped the
                        // same way, so a fresh parsed message keeps wishedSex_ at its default of
                        // 1.
                        switch (value) {
                            case 1:
                            case 2:
                                wishedSex_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static PClubTruthAnswerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerReq()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerReq(), data);
        }

        public int getMySex() {
            return mySex_;
        }

        public int getWishedSex() {
            return wishedSex_;
        }

        public boolean hasMySex() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasWishedSex() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Response with one optional uint64 field 1, interval_, tracked by a presence bit.
     */
    final class PClubTruthAnswerRes extends MessageNano {
        private static volatile PClubTruthAnswerRes[] _emptyArray;

        public static PClubTruthAnswerRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PClubTruthAnswerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields
        private int bitField0_;
        private long interval_;

        public PClubTruthAnswerRes setInterval(long value) {
            interval_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PClubTruthAnswerRes clearInterval() {
            interval_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public PClubTruthAnswerRes() {
            clear();
        }

        public PClubTruthAnswerRes clear() {
            bitField0_ = 0;
            interval_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, interval_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, interval_);
            }
            return size;
        }

        @Override
        public PClubTruthAnswerRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        // Any varint is accepted here, and a later field 1 replaces an earlier
                        // one.
                        interval_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static PClubTruthAnswerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerRes()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerRes(), data);
        }

        public long getInterval() {
            return interval_;
        }

        public boolean hasInterval() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Notify message with two uint64 uid fields tracked by presence bits, plus an optional nested
     * QuestionInfo in field 3. The presence of QuestionInfo is its non-null reference.
     */
    final class PClubTruthAnswerNotify extends MessageNano {
        private static volatile PClubTruthAnswerNotify[] _emptyArray;

        public static PClubTruthAnswerNotify[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PClubTruthAnswerNotify[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields

        private int bitField0_;
        private long pairedUid_;
        private long startUid_;
        public QuestionInfo questionInfo;

        public PClubTruthAnswerNotify setPairedUid(long value) {
            pairedUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PClubTruthAnswerNotify clearPairedUid() {
            pairedUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public PClubTruthAnswerNotify setStartUid(long value) {
            startUid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PClubTruthAnswerNotify clearStartUid() {
            startUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public PClubTruthAnswerNotify() {
            clear();
        }

        public PClubTruthAnswerNotify clear() {
            bitField0_ = 0;
            pairedUid_ = 0L;
            startUid_ = 0L;
            questionInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, pairedUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, startUid_);
            }
            // Written after the two uids so fields go out in ascending field-number order.
            if (this.questionInfo != null) {
                output.writeMessage(3, this.questionInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, pairedUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, startUid_);
            }
            if (this.questionInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.questionInfo);
            }
            return size;
        }

        @Override
        public PClubTruthAnswerNotify mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        pairedUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        startUid_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // 26 = (3 << 3) | 2: field 3, length-delimited.
                    case 26: {
                        // As with the broadcast, a repeated field 3 merges into the QuestionInfo
                        // already present rather than starting a new one.
                        if (this.questionInfo == null) {
                            this.questionInfo = new QuestionInfo();
                        }
                        input.readMessage(this.questionInfo);
                        break;
                    }
                }
            }
        }

        public static PClubTruthAnswerNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerNotify()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerNotify(), data);
        }

        public long getPairedUid() {
            return pairedUid_;
        }

        public long getStartUid() {
            return startUid_;
        }

        public boolean hasPairedUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasStartUid() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Exit request carrying only mySex_ in field 1, with the same 0..1 filter on parse as the join
     * request.
     */
    final class PClubTruthAnswerExitReq extends MessageNano {
        private static volatile PClubTruthAnswerExitReq[] _emptyArray;

        public static PClubTruthAnswerExitReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PClubTruthAnswerExitReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields

        private int bitField0_;
        private int mySex_;

        public PClubTruthAnswerExitReq setMySex(int value) {
            mySex_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PClubTruthAnswerExitReq clearMySex() {
            mySex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public PClubTruthAnswerExitReq() {
            clear();
        }

        public PClubTruthAnswerExitReq clear() {
            bitField0_ = 0;
            mySex_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, mySex_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, mySex_);
            }
            return size;
        }

        @Override
        public PClubTruthAnswerExitReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        int value = input.readInt32();
                        // Same filter as the join request: only 0 and 1 are kept for field 1.
                        // Other values leave mySex_ and its presence bit unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                                mySex_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static PClubTruthAnswerExitReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerExitReq()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerExitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerExitReq(), data);
        }

        public int getMySex() {
            return mySex_;
        }

        public boolean hasMySex() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Exit response with no fields. Like PAnswerRes, it writes zero bytes and skips every incoming
     * field.
     */
    final class PClubTruthAnswerExitRes extends MessageNano {
        private static volatile PClubTruthAnswerExitRes[] _emptyArray;

        public static PClubTruthAnswerExitRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PClubTruthAnswerExitRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PClubTruthAnswerExitRes() {
            clear();
        }

        public PClubTruthAnswerExitRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PClubTruthAnswerExitRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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

        public static PClubTruthAnswerExitRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerExitRes()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerExitRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerExitRes(), data);
        }
    }
}
