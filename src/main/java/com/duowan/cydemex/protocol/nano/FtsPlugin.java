/*
 * Defines protocol-buffer nano messages for a room plugin: song lists, questions and answers,
 * truth-answer pairing, favorite rooms, flowers and emotions, all nested in the FtsPlugin
 * interface and so implicitly public and static. Scalar fields record presence in a private
 * bitField0_, and writeTo emits a field only when its bit is set, its sub-message is non-null or
 * its array holds non-null entries. computeSerializedSize mirrors each writeTo term for term, so
 * the size MessageNano caches matches the bytes written. Each mergeFrom loops over wire tags,
 * returns on tag 0, skips tags it does not know, and merges repeated occurrences of a singular
 * sub-message into the instance already held. FtsValneRel is the envelope: an int uri, an optional
 * header and one optional slot for each message type, each at its own field number, while the
 * closing constant interfaces name the literals that several mergeFrom filters accept.
 */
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
     * Carries one optional QuestionInfo at field 1. There is no presence bit, so the field counts
     * as present exactly when questionInfo is non-null.
     */
    final class PQuestionBroadcast extends MessageNano {
        /**
         * Holds the shared zero-length array. It is volatile so that the unlocked first check in
         * emptyArray sees either null or a fully built array.
         */
        private static volatile PQuestionBroadcast[] _emptyArray;

        /**
         * Returns one shared zero-length array that callers can use as the empty value of a
         * repeated field of this type, instead of allocating a new one each time.
         */
        public static PQuestionBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is InternalNano.LAZY_INIT_LOCK, a single object shared by every nano
                // message type, so this rarely taken path is serialised across the whole library.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array between the unlocked test and taking the lock; without the second
                    // check both threads would assign.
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
         * Delegates to clear(), so a new instance and a cleared instance always start from the
         * same state.
         */
        public PQuestionBroadcast() {
            clear();
        }

        /**
         * Returns this so a reset can be chained. It lets one instance be reused as the target of
         * another mergeFrom.
         */
        public PQuestionBroadcast clear() {
            // Dropping the reference discards the whole nested question, so the next write emits
            // nothing for field 1.
            questionInfo = null;
            // The value -1 marks the cached serialized size as unknown, so MessageNano's
            // getCachedSize recomputes it before it is used again.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the present fields in field-number order and then calls the base class. The
         * output buffer must have room for getSerializedSize() bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is written as a length-delimited sub-message: a tag, a length varint, then
            // the nested bytes. A null questionInfo writes nothing.
            if (this.questionInfo != null) {
                output.writeMessage(1, this.questionInfo);
            }
            // Stays paired with the super call in computeSerializedSize; if one of them is
            // removed, the computed size no longer matches what is written.
            super.writeTo(output);
        }

        /**
         * Must add exactly the bytes that writeTo emits, because toByteArray sizes its buffer from
         * this value and a field left uncounted would not fit.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.questionInfo != null) {
                // computeMessageSize counts the tag, the length varint and the nested message's
                // own serialized size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.questionInfo);
            }
            return size;
        }

        /**
         * Reads tags until the input ends (tag 0) or an end-group tag closes this message. Fields
         * already set keep their values unless the stream carries them again.
         */
        public PQuestionBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // The loop leaves only through a return: either at end of input or when the skip
            // helper reports an end-group tag.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or of the current length limit,
                    // which means the message is complete.
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped rather than rejected, so input that carries
                        // extra fields still parses. parseUnknownField returns false only for an
                        // end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10).
                    case 10: {
                        // An existing questionInfo is reused, so a second field-1 entry merges
                        // into the first instead of replacing it.
                        if (this.questionInfo == null) {
                            this.questionInfo = new QuestionInfo();
                        }
                        // readMessage reads the length prefix, limits the input to that many
                        // bytes, and parses them into the nested message.
                        input.readMessage(this.questionInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a new instance, so the result never shares state with an earlier message.
         */
        public static PQuestionBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQuestionBroadcast()
                    .mergeFrom(input);
        }

        /**
         * MessageNano.mergeFrom wraps the byte array in a CodedInputByteBufferNano, fills the new
         * instance and reports malformed data as InvalidProtocolBufferNanoException.
         */
        public static PQuestionBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQuestionBroadcast(), data);
        }
    }

    /**
     * Three uint64 fields, each with its own presence bit: peerUid uses bit 1 and field 1,
     * questionId uses bit 2 and field 2, and answerId uses bit 4 and field 3.
     */
    public final class PAnswerReq extends MessageNano {

        /**
         * Shared zero-length array, built on the first call to emptyArray.
         */
        private static volatile PAnswerReq[] _emptyArray;

        /**
         * Same double-checked pattern as the other messages; the second null test inside the lock
         * is what keeps two racing threads from each creating an array.
         */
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
         * Presence bits for the three ids. A getter returns the stored value even when its bit is
         * clear, so callers use hasX() to tell an unset field from an explicit 0.
         */
        private int bitField0_;
        /**
         * Unsigned 64-bit on the wire but held in a signed long, so an id of 2^63 or more reads
         * back as a negative number.
         */
        private long peerUid_;
        private long questionId_;
        private long answerId_;

        /**
         * Chaining setter. Raising bit 1 makes writeTo emit field 1 even when the value is 0.
         */
        public PAnswerReq setPeerUid(long value) {
            peerUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        /**
         * Clears only bit 1 and resets the value to 0, so getPeerUid() matches a fresh message
         * while the other two fields are left alone.
         */
        public PAnswerReq clearPeerUid() {
            peerUid_ = 0L;
            bitField0_ = (bitField0_ & ~1);
            return this;
        }

        /**
         * Raises bit 2, which gates field 2 in writeTo and in computeSerializedSize.
         */
        public PAnswerReq setQuestionId(long value) {
            questionId_ = value;
            bitField0_ |= 2;
            return this;
        }

        /**
         * Clearing affects only bit 2; peerUid and answerId keep whatever state they had.
         */
        public PAnswerReq clearQuestionId() {
            questionId_ = 0L;
            bitField0_ = (bitField0_ & ~2);
            return this;
        }

        /**
         * Raises bit 4 for field 3. The bits are 1, 2 and 4, so each field owns a distinct bit.
         */
        public PAnswerReq setAnswerId(long value) {
            answerId_ = value;
            bitField0_ |= 4;
            return this;
        }

        /**
         * Masks out bit 4 only; for example, a bitField0_ of 7 becomes 3.
         */
        public PAnswerReq clearAnswerId() {
            answerId_ = 0L;
            bitField0_ = (bitField0_ & ~4);
            return this;
        }

        /**
         * Runs clear() so every field starts unset and the cached size starts unknown.
         */
        public PAnswerReq() {
            clear();
        }

        /**
         * Resets every bit and value, leaving a message that serializes to zero bytes and can be
         * reused.
         */
        public PAnswerReq clear() {
            bitField0_ = 0;
            peerUid_ = 0L;
            questionId_ = 0L;
            answerId_ = 0L;
            // Invalidates any size cached before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Written as an unsigned varint: 300 takes two bytes, while a negative long such as -1
            // takes the full ten.
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, peerUid_);
            }
            // Each check is independent, so any subset of the three fields can be sent.
            if ((bitField0_ & 2) != 0) {
                output.writeUInt64(2, questionId_);
            }
            // Field 3 goes last, keeping the output in ascending field-number order.
            if ((bitField0_ & 4) != 0) {
                output.writeUInt64(3, answerId_);
            }
            // The base-class call comes after this message's own fields, matching the order in
            // computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size and adds one term per present field, in the same order and
            // with the same encodings as writeTo.
            int size = super.computeSerializedSize();
            // Each present field adds one tag byte plus its varint length; peerUid 300 alone gives
            // 1 + 2 = 3 bytes.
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
            // Returns the total; MessageNano stores it as cachedSize when getSerializedSize is
            // called.
            return size;
        }

        @Override
        public PAnswerReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Runs until a return. A field seen twice keeps the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips any field this message does not define, including a known field
                        // number sent with an unexpected wire type.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type 0 (1 << 3 = 8).
                    case 8: {
                        peerUid_ = input.readUInt64();
                        bitField0_ |= 1;
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 = 16).
                    case 16: {
                        questionId_ = input.readUInt64();
                        bitField0_ |= 2;
                        break;
                    }
                    // Tag 24 is field 3 as a varint; readUInt64 returns the raw 64 bits in a long.
                    case 24: {
                        answerId_ = input.readUInt64();
                        bitField0_ |= 4;
                        break;
                    }
                }
            }
        }

        /**
         * Fresh instance, filled from the stream until the stream ends.
         */
        public static PAnswerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PAnswerReq()
                    .mergeFrom(input);
        }

        /**
         * Byte-array entry point; parse failures surface as InvalidProtocolBufferNanoException.
         */
        public static PAnswerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAnswerReq(), data);
        }

        /**
         * Returns 0 when the field is unset; check hasPeerUid() to tell the two apart.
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

        /**
         * True only after setPeerUid or after a field-1 entry has been parsed, and false again
         * after clearPeerUid or clear.
         */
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
     * Has no fields. mergeFrom only skips input, and the inherited writeTo and
     * computeSerializedSize are used unchanged.
     */
    public final class PAnswerRes extends MessageNano {

        /**
         * Shared zero-length array for this type.
         */
        private static volatile PAnswerRes[] _emptyArray;

        /**
         * Returns the same array instance on every call once it has been created.
         */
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

        /**
         * Runs clear(), which here only marks the cached size as unknown.
         */
        public PAnswerRes() {
            clear();
        }

        /**
         * Nothing else to reset because the message declares no fields.
         */
        public PAnswerRes clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes the whole input, skipping each field, so any well-formed payload parses to an
         * empty message.
         */
        @Override
        public PAnswerRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Every tag other than 0 goes to parseUnknownField.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // A false return means an end-group tag was read, which also ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a new empty instance.
         */
        public static PAnswerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PAnswerRes()
                    .mergeFrom(input);
        }

        /**
         * Same result as the stream overload, with errors reported as
         * InvalidProtocolBufferNanoException.
         */
        public static PAnswerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAnswerRes(), data);
        }
    }

    /**
     * Two int32 enum-style fields: mySex at field 1 with bit 1, and wishedSex at field 2 with bit
     * 2. wishedSex defaults to 1, not 0.
     */
    final class PClubTruthAnswerReq extends MessageNano {
        /**
         * Shared zero-length array for this type.
         */
        private static volatile PClubTruthAnswerReq[] _emptyArray;

        /**
         * Built once under the shared lock and handed out on every later call.
         */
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
        /**
         * Parsing keeps only 0 or 1 here; the setter itself accepts any int.
         */
        private int mySex_;
        /**
         * Starts at 1 after clear(), the same number as WishedSexType.kWishedSexTypeAll.
         */
        private int wishedSex_;

        /**
         * Accepts any int. Only mergeFrom filters values, so a value outside 0 and 1 can be
         * written but would be dropped by a reader using this class.
         */
        public PClubTruthAnswerReq setMySex(int value) {
            mySex_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Resets to 0, which is also an accepted value, so hasMySex() is the only way to tell an
         * unset field from an explicit 0.
         */
        public PClubTruthAnswerReq clearMySex() {
            mySex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Stores any int; the rule that allows only 1 or 2 is applied only when reading.
         */
        public PClubTruthAnswerReq setWishedSex(int value) {
            wishedSex_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PClubTruthAnswerReq clearWishedSex() {
            // Clearing restores the default 1, not 0, so getWishedSex() on a cleared message
            // returns 1 while hasWishedSex() returns false.
            wishedSex_ = 1;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Runs clear() so wishedSex starts at its default 1.
         */
        public PClubTruthAnswerReq() {
            clear();
        }

        /**
         * Resets both bits and both values and marks the cached size unknown.
         */
        public PClubTruthAnswerReq clear() {
            bitField0_ = 0;
            mySex_ = 0;
            // The default is 1 rather than 0; parsing never keeps 0 for this field.
            wishedSex_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Bit 1 gates field 1 independently of field 2.
            if ((bitField0_ & 0x00000001) != 0) {
                // writeInt32 sign-extends a negative value to ten bytes; the accepted values 0 to
                // 2 each take one byte.
                output.writeInt32(1, mySex_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // Field 2 is written only when set; the default 1 is not sent unless a caller set
                // it explicitly.
                output.writeInt32(2, wishedSex_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field for field.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                // computeInt32Size uses the same sign-extended length as writeInt32, so a negative
                // value is also counted as ten bytes here.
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
            // Each enum field is read, checked and then either stored or discarded.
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
                    // Field 1 accepts only 0 and 1. Any other number is read and discarded,
                    // leaving mySex_ and its bit unchanged; for example, a 5 arriving after a 1
                    // keeps 1.
                    case 8: {
                        // The varint is consumed before the check, so a rejected value still
                        // advances the input.
                        int value = input.readInt32();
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
                    // Field 2 accepts only 1 and 2. A 0 on the wire is skipped, so wishedSex_
                    // keeps its default 1 and hasWishedSex() stays false.
                    case 16: {
                        int value = input.readInt32();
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

        /**
         * Parses into a new instance, whose defaults apply to any field that is absent or
         * rejected.
         */
        public static PClubTruthAnswerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerReq()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerReq(), data);
        }

        /**
         * Returns 0 when the field is unset or when only rejected values arrived.
         */
        public int getMySex() {
            return mySex_;
        }

        /**
         * Returns 1 when unset, the clear() default.
         */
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
     * One uint64 field, interval, at field 1 with presence bit 1.
     */
    final class PClubTruthAnswerRes extends MessageNano {
        /**
         * Shared zero-length array for this type.
         */
        private static volatile PClubTruthAnswerRes[] _emptyArray;

        /**
         * Creates the array under InternalNano.LAZY_INIT_LOCK on the first call only.
         */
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
        /**
         * Unsigned 64-bit on the wire; the value means something to callers only while
         * hasInterval() is true.
         */
        private long interval_;

        /**
         * Raises bit 1 so that even an interval of 0 is written.
         */
        public PClubTruthAnswerRes setInterval(long value) {
            interval_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Drops field 1 from the next write and resets the value to 0.
         */
        public PClubTruthAnswerRes clearInterval() {
            interval_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public PClubTruthAnswerRes() {
            clear();
        }

        /**
         * Resets the bit, the value and the cached size.
         */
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
                // Tag 8 plus the varint; an interval of 60 costs two bytes in all.
                output.writeUInt64(1, interval_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The size term matches the write: for 60 it is 1 tag byte + 1 value byte.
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
            // Only tag 8 is recognised; everything else is skipped.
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
                        // A repeated field 1 overwrites the earlier value.
                        interval_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a new instance.
         */
        public static PClubTruthAnswerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerRes()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerRes(), data);
        }

        /**
         * Returns 0 when unset; check hasInterval().
         */
        public long getInterval() {
            return interval_;
        }

        public boolean hasInterval() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Two uint64 ids with presence bits, pairedUid at field 1 and startUid at field 2, plus an
     * optional QuestionInfo at field 3 that is present exactly when its reference is non-null.
     */
    final class PClubTruthAnswerNotify extends MessageNano {
        /**
         * Shared zero-length array for this type.
         */
        private static volatile PClubTruthAnswerNotify[] _emptyArray;

        /**
         * Returns the same zero-length instance every time once it exists.
         */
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
        /**
         * Field 1, presence bit 1.
         */
        private long pairedUid_;
        /**
         * Field 2, presence bit 2.
         */
        private long startUid_;
        /**
         * Public and without a presence bit; assigning null omits field 3 from the next write.
         */
        public QuestionInfo questionInfo;

        /**
         * Raises bit 1 so field 1 is written even when the id is 0.
         */
        public PClubTruthAnswerNotify setPairedUid(long value) {
            pairedUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears bit 1 only; startUid and questionInfo are untouched.
         */
        public PClubTruthAnswerNotify clearPairedUid() {
            pairedUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Raises bit 2 for field 2.
         */
        public PClubTruthAnswerNotify setStartUid(long value) {
            startUid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Clears bit 2 and resets startUid to 0.
         */
        public PClubTruthAnswerNotify clearStartUid() {
            startUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Runs clear() so the question reference starts null.
         */
        public PClubTruthAnswerNotify() {
            clear();
        }

        /**
         * Resets the bits and ids and drops the nested question, leaving a message that writes no
         * bytes.
         */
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
            // Ids are written as unsigned varints in field order 1, 2, then the nested message.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, pairedUid_);
            }
            // Independent of field 1, so either id can be sent alone.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, startUid_);
            }
            // Field 3 is written last to keep ascending field-number order.
            if (this.questionInfo != null) {
                output.writeMessage(3, this.questionInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo: two optional varints and one optional nested message.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, pairedUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, startUid_);
            }
            // Adds the tag, the length prefix and the nested size of the question.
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
            // Tags are compared as whole values, field number times 8 plus wire type.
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
                    // Tags 8 and 16 are fields 1 and 2 as varints; a later entry overwrites an
                    // earlier one.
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
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2).
                    case 26: {
                        // Reuses an existing question, so several field-3 entries merge into one
                        // instance.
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
         * Parses into a new instance.
         */
        public static PClubTruthAnswerNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerNotify()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerNotify(), data);
        }

        /**
         * Returns 0 when unset; check hasPairedUid().
         */
        public long getPairedUid() {
            return pairedUid_;
        }

        public long getStartUid() {
            return startUid_;
        }

        public boolean hasPairedUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * True only after setStartUid or a parsed field-2 entry.
         */
        public boolean hasStartUid() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Carries only mySex at field 1, and mergeFrom applies the same 0-or-1 filter as
     * PClubTruthAnswerReq.
     */
    final class PClubTruthAnswerExitReq extends MessageNano {
        /**
         * Shared zero-length array for this type.
         */
        private static volatile PClubTruthAnswerExitReq[] _emptyArray;

        /**
         * Built once under the shared lock.
         */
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
        /**
         * Field 1; parsing keeps only 0 or 1.
         */
        private int mySex_;

        /**
         * Any int is stored and written; only readers filter the value.
         */
        public PClubTruthAnswerExitReq setMySex(int value) {
            mySex_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Resets to 0 and clears bit 1, so getMySex() stays 0 and hasMySex() turns false.
         */
        public PClubTruthAnswerExitReq clearMySex() {
            mySex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public PClubTruthAnswerExitReq() {
            clear();
        }

        /**
         * Resets the bit, the value and the cached size.
         */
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
            // One tag byte plus the sign-extended int32 varint.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, mySex_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Same length rule as writeInt32, so a negative value counts ten bytes.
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
            // Only tag 8 is handled; all other tags are skipped.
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
                    // Values other than 0 and 1 are consumed and ignored, so hasMySex() stays
                    // false for them.
                    case 8: {
                        int value = input.readInt32();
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

        /**
         * Parses into a new instance.
         */
        public static PClubTruthAnswerExitReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerExitReq()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerExitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerExitReq(), data);
        }

        /**
         * Returns 0 both when unset and when set to 0; use hasMySex() to tell them apart.
         */
        public int getMySex() {
            return mySex_;
        }

        public boolean hasMySex() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Has no fields; parsing skips the input and writing emits nothing of its own.
     */
    final class PClubTruthAnswerExitRes extends MessageNano {
        private static volatile PClubTruthAnswerExitRes[] _emptyArray;

        /**
         * Shared zero-length array for this type.
         */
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

        /**
         * Runs clear(), which only marks the cached size as unknown.
         */
        public PClubTruthAnswerExitRes() {
            clear();
        }

        /**
         * Nothing to reset besides the cached size.
         */
        public PClubTruthAnswerExitRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PClubTruthAnswerExitRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Skips every field until end of input or an end-group tag.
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

        /**
         * Parses into a new instance.
         */
        public static PClubTruthAnswerExitRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PClubTruthAnswerExitRes()
                    .mergeFrom(input);
        }

        public static PClubTruthAnswerExitRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PClubTruthAnswerExitRes(), data);
        }
    }

    /**
     * Carries one optional QuestionInfo at field 1.
     */
    final class PQueryQuestionRes extends MessageNano {
        /**
         * Shared zero-length array for this type.
         */
        private static volatile PQueryQuestionRes[] _emptyArray;
        /**
         * Public and without a presence bit: a non-null value means field 1 is written.
         */
        public QuestionInfo questionInfo;

        /**
         * Double-checked creation under InternalNano.LAZY_INIT_LOCK.
         */
        public static PQueryQuestionRes[] emptyArray() {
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
         * Runs clear() so questionInfo starts null.
         */
        public PQueryQuestionRes() {
            clear();
        }


        /**
         * Drops the question and invalidates the cached size.
         */
        public PQueryQuestionRes clear() {
            this.questionInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Reading the field into a local means the null check and the write use the same
            // reference.
            QuestionInfo questionInfo2 = this.questionInfo;
            if (questionInfo2 != null) {
                output.writeMessage(1, questionInfo2);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Begins with the base size, then adds the question when present.
            int size = super.computeSerializedSize();
            QuestionInfo questionInfo2 = this.questionInfo;
            if (questionInfo2 != null) {
                // Returning early gives the same total as adding and then returning, since this is
                // the only field.
                return size + CodedOutputByteBufferNano.computeMessageSize(1, questionInfo2);
            }
            return size;
        }

        /**
         * Nested if statements take the place of a switch: tag 0 returns, tag 10 merges into
         * questionInfo, and any other tag is skipped.
         */
        @Override
        public PQueryQuestionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Any tag other than 10 is skipped, including field 1 sent with another wire
                    // type, such as tag 8.
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Reuses an existing question so that repeated field-1 entries merge.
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
         * Parses into a new instance.
         */
        public static PQueryQuestionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryQuestionRes().mergeFrom(input);
        }

        public static PQueryQuestionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryQuestionRes(), data);
        }
    }

    /**
     * Carries questionId as a uint64 at field 1 with presence bit 1.
     */
    final class PQueryQuestionReq extends MessageNano {
        private static volatile PQueryQuestionReq[] _emptyArray;
        /**
         * Bit 1 marks questionId as present.
         */
        private int bitField0_;
        /**
         * Unsigned 64-bit on the wire, held in a signed long.
         */
        private long questionId_;

        /**
         * Same shared empty-array pattern as the other messages.
         */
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

        /**
         * Raises bit 1 so that an id of 0 is still sent.
         */
        public PQueryQuestionReq setQuestionId(long value) {
            questionId_ = value;
            bitField0_ |= 1;
            return this;
        }

        /**
         * &= ~1 clears bit 1 only.
         */
        public PQueryQuestionReq clearQuestionId() {
            questionId_ = 0L;
            bitField0_ &= ~1;
            return this;
        }

        /**
         * Runs clear() so the id starts unset.
         */
        public PQueryQuestionReq() {
            clear();
        }

        /**
         * Resets the bit, the id and the cached size.
         */
        public PQueryQuestionReq clear() {
            bitField0_ = 0;
            questionId_ = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tag 8 followed by the unsigned varint of the id.
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, questionId_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Tag byte plus varint length when the bit is set; base size otherwise.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, questionId_);
            }
            return size;
        }

        @Override
        public PQueryQuestionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Nested if statements: 0 returns, 8 reads the id, and anything else is skipped.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A second field-1 entry overwrites the first.
                        questionId_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses into a new instance.
         */
        public static PQueryQuestionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryQuestionReq().mergeFrom(input);
        }

        public static PQueryQuestionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryQuestionReq(), data);
        }

        /**
         * Returns 0 when unset; check hasQuestionId().
         */
        public long getQuestionId() {
            return questionId_;
        }

        public boolean hasQuestionId() {
            return (bitField0_ & 1) != 0;
        }
    }

    /**
     * Carries peerUid (uint64, field 1, bit 1), fake (uint32, field 2, bit 2), nextTimestamp
     * (uint64, field 3, bit 4) and an optional QuestionInfo at field 4. The Java declaration order
     * differs from the field numbers; only the write and read code fixes the mapping.
     */
    final class PGetQuestionRes extends MessageNano {
        private static volatile PGetQuestionRes[] _emptyArray;
        /**
         * Bits: 1 is peerUid, 2 is fake, 4 is nextTimestamp; questionInfo has no bit.
         */
        private int bitField0_;
        /**
         * Sent as a uint32 at field 2.
         */
        private int fake_;
        /**
         * Sent as a uint64 at field 3.
         */
        private long nextTimestamp_;
        /**
         * Sent as a uint64 at field 1.
         */
        private long peerUid_;
        /**
         * Public and without a presence bit; non-null means field 4 is written.
         */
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

        /**
         * Raises bit 1 for field 1.
         */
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

        /**
         * Raises bit 2 for field 2; any int is accepted.
         */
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

        /**
         * Raises bit 4 for field 3.
         */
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

        /**
         * Runs clear() so every scalar starts unset and the question starts null.
         */
        public PGetQuestionRes() {
            clear();
        }

        /**
         * Resets the bits, values and question reference and invalidates the cached size.
         */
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
            // Fields go out in order 1, 2, 3, 4 regardless of the order the setters were called
            // in.
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                // writeUInt32 encodes the int as unsigned, so a negative fake_ takes five bytes
                // and reads back as the same int through readUInt32.
                output.writeUInt32(2, fake_);
            }
            if ((bitField0_ & 4) != 0) {
                // Field 3 as an unsigned 64-bit varint.
                output.writeUInt64(3, nextTimestamp_);
            }
            // Field 4 is the nested question; when it is null, nothing is written for it.
            if (this.questionInfo != null) {
                output.writeMessage(4, this.questionInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each term matches the corresponding write in writeTo.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, fake_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, nextTimestamp_);
            }
            // The early return adds the last term and returns, giving the same total.
            if (this.questionInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(4, this.questionInfo);
            }
            return size;
        }

        @Override
        public PGetQuestionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Checks tags in the order 8, 16, 24 and 34 before falling through to the
            // unknown-field skip; 0 ends the loop.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 24) {
                                // Tag 34 is field 4, length-delimited (4 << 3 | 2).
                                if (tag != 34) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // Reuses an existing question so that repeated field-4 entries
                                    // merge.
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
                            // readUInt32 returns the 32 raw bits, so a value above 2^31 - 1
                            // appears as a negative int.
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

        /**
         * Parses into a new instance.
         */
        public static PGetQuestionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PGetQuestionRes().mergeFrom(input);
        }

        public static PGetQuestionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PGetQuestionRes(), data);
        }

        /**
         * Returns 0 when unset; check hasFake().
         */
        public int getFake() {
            return fake_;
        }

        public long getNextTimestamp() {
            return nextTimestamp_;
        }

        public long getPeerUid() {
            return peerUid_;
        }

        /**
         * Tests bit 2, which is fake's bit and not the second-declared field's.
         */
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

    /**
     * Carries peerUid (uint64, field 1), fake (uint32, field 2) and questionType (int32, field 3),
     * with questionType defaulting to 1.
     */
    final class PGetQuestionReq extends MessageNano {
        private static volatile PGetQuestionReq[] _emptyArray;
        /**
         * Bits: 1 is peerUid, 2 is fake, 4 is questionType.
         */
        private int bitField0_;
        /**
         * Unsigned 32-bit on the wire, held in an int.
         */
        private int fake_;
        /**
         * Unsigned 64-bit on the wire, held in a long.
         */
        private long peerUid_;
        /**
         * Defaults to 1, the value of QuestionType.kQuestionTypeIM.
         */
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

        /**
         * Raises bit 1 so the id is written even when it is 0.
         */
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

        /**
         * Raises bit 2 for field 2.
         */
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
         * Stores any int; only mergeFrom limits this field to 1 or 2.
         */
        public PGetQuestionReq setQuestionType(int value) {
            questionType_ = value;
            bitField0_ |= 4;
            return this;
        }

        /**
         * Restores the default 1, so getQuestionType() returns 1 while hasQuestionType() is false.
         */
        public PGetQuestionReq clearQuestionType() {
            questionType_ = 1;
            bitField0_ &= ~4;
            return this;
        }

        /**
         * Runs clear() so questionType starts at 1.
         */
        public PGetQuestionReq() {
            clear();
        }

        /**
         * Resets all three fields to their defaults and invalidates the cached size.
         */
        public PGetQuestionReq clear() {
            bitField0_ = 0;
            peerUid_ = 0L;
            fake_ = 0;
            // The default is 1 here as well, matching clearQuestionType.
            questionType_ = 1;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in order 1, 2, 3, each gated by its own bit.
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt32(2, fake_);
            }
            if ((bitField0_ & 4) != 0) {
                // writeInt32 sign-extends, so the accepted 1 and 2 take one byte each but a
                // negative value would take ten.
                output.writeInt32(3, questionType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, peerUid_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, fake_);
            }
            if ((bitField0_ & 4) != 0) {
                // The last term is added in the return, which gives the same total.
                return size + CodedOutputByteBufferNano.computeInt32Size(3, questionType_);
            }
            return size;
        }

        @Override
        public PGetQuestionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Nested if statements: 0 returns, 8 and 16 read the ids, 24 reads and filters the
            // type, and anything else is skipped.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Only known enum values (1, 2) are accepted; others are skipped.
                                int value = input.readInt32();
                                if (value == 1 || value == 2) {
                                    questionType_ = value;
                                    bitField0_ |= 4;
                                }
                            }
                        } else {
                            // readUInt32 keeps the raw 32 bits.
                            fake_ = input.readUInt32();
                            bitField0_ |= 2;
                        }
                    } else {
                        // A later field-1 entry overwrites an earlier one.
                        peerUid_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses into a new instance whose questionType starts at 1.
         */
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

        /**
         * Returns 1 when unset or when only rejected values arrived.
         */
        public int getQuestionType() {
            return questionType_;
        }

        public boolean hasFake() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasPeerUid() {
            return (bitField0_ & 1) != 0;
        }

        /**
         * True only when a 1 or a 2 was set or parsed.
         */
        public boolean hasQuestionType() {
            return (bitField0_ & 4) != 0;
        }
    }

    /**
     * Carries nextTimestamp as a uint64 at field 1 with presence bit 1.
     */
    final class PQueryRoomQuestionRes extends MessageNano {
        private static volatile PQueryRoomQuestionRes[] _emptyArray;
        /**
         * Bit 1 marks nextTimestamp as present.
         */
        private int bitField0_;
        /**
         * Unsigned 64-bit on the wire, held in a long.
         */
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

        /**
         * Raises bit 1 so a timestamp of 0 is still sent.
         */
        public PQueryRoomQuestionRes setNextTimestamp(long value) {
            nextTimestamp_ = value;
            bitField0_ |= 1;
            return this;
        }

        /**
         * Clears bit 1 and resets the value to 0.
         */
        public PQueryRoomQuestionRes clearNextTimestamp() {
            nextTimestamp_ = 0L;
            bitField0_ &= ~1;
            return this;
        }

        public PQueryRoomQuestionRes() {
            clear();
        }

        /**
         * Resets the bit, the value and the cached size.
         */
        public PQueryRoomQuestionRes clear() {
            bitField0_ = 0;
            nextTimestamp_ = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tag 8 plus the varint; a millisecond-sized value such as 10^12 takes six value
            // bytes.
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, nextTimestamp_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the tag byte and varint length only when the bit is set.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, nextTimestamp_);
            }
            return size;
        }

        @Override
        public PQueryRoomQuestionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Nested if statements: 0 returns, 8 reads the timestamp, and everything else is
            // skipped.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A later field-1 entry overwrites an earlier one.
                        nextTimestamp_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses into a new instance.
         */
        public static PQueryRoomQuestionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryRoomQuestionRes().mergeFrom(input);
        }

        public static PQueryRoomQuestionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryRoomQuestionRes(), data);
        }

        /**
         * Returns 0 when unset; check hasNextTimestamp().
         */
        public long getNextTimestamp() {
            return nextTimestamp_;
        }

        public boolean hasNextTimestamp() {
            return (bitField0_ & 1) != 0;
        }
    }

    /**
     * Has no fields; parsing skips everything and writing emits nothing of its own.
     */
    final class PQueryRoomQuestionReq extends MessageNano {
        private static volatile PQueryRoomQuestionReq[] _emptyArray;

        /**
         * Runs clear(), which only marks the cached size as unknown.
         */
        public PQueryRoomQuestionReq() {
            clear();
        }

        /**
         * Same shared empty-array pattern, under InternalNano.LAZY_INIT_LOCK.
         */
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

        /**
         * Nothing to reset besides the cached size.
         */
        public PQueryRoomQuestionReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Same behaviour as the switch-based loops in the other field-less messages, written as a
         * do-while.
         */
        @Override
        public PQueryRoomQuestionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Keeps skipping while parseUnknownField reports a skipped field, and returns on tag
            // 0.
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            // Reached when parseUnknownField returns false, meaning an end-group tag closed this
            // message.
            return this;
        }

        /**
         * Parses into a new instance.
         */
        public static PQueryRoomQuestionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PQueryRoomQuestionReq().mergeFrom(input);
        }

        public static PQueryRoomQuestionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PQueryRoomQuestionReq(), data);
        }
    }

    /**
     * Carries answerId (uint64, field 1, bit 1) and answerContent (string, field 2, bit 2).
     */
    final class AnswerInfo extends MessageNano {
        private static volatile AnswerInfo[] _emptyArray;
        /**
         * Never null here: clear() sets it to an empty string, the setter rejects null and
         * readString returns a string.
         */
        private String answerContent_;
        /**
         * Unsigned 64-bit on the wire.
         */
        private long answerId_;
        /**
         * Bit 1 is answerId and bit 2 is answerContent, an order that differs from the Java
         * declaration order.
         */
        private int bitField0_;

        /**
         * Shared zero-length array; QuestionInfo.clear() uses it as the empty answers list.
         */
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

        /**
         * Raises bit 1 so an id of 0 is still written.
         */
        public AnswerInfo setAnswerId(long value) {
            answerId_ = value;
            bitField0_ |= 1;
            return this;
        }

        /**
         * Clears bit 1 and resets the id to 0.
         */
        public AnswerInfo clearAnswerId() {
            answerId_ = 0L;
            bitField0_ &= ~1;
            return this;
        }

        /**
         * Throws NullPointerException for null, so writeString never receives null; use
         * clearAnswerContent to unset the field.
         */
        public AnswerInfo setAnswerContent(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            answerContent_ = value;
            bitField0_ |= 2;
            return this;
        }

        /**
         * Resets to an empty string and clears bit 2, so field 2 is no longer written.
         */
        public AnswerInfo clearAnswerContent() {
            answerContent_ = "";
            bitField0_ &= ~2;
            return this;
        }

        /**
         * Runs clear() so answerContent_ starts as an empty string rather than null.
         */
        public AnswerInfo() {
            clear();
        }

        /**
         * Resets both fields and their bits and invalidates the cached size.
         */
        public AnswerInfo clear() {
            bitField0_ = 0;
            answerId_ = 0L;
            answerContent_ = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 goes first, keeping ascending field order.
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(1, answerId_);
            }
            // A set but empty string is still written, as a tag and a zero length.
            if ((bitField0_ & 2) != 0) {
                // writeString emits the UTF-8 bytes after a byte-length prefix, so "é" costs one
                // tag byte, one length byte and two data bytes.
                output.writeString(2, answerContent_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; computeStringSize counts the tag, the length varint and the UTF-8
            // byte count.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, answerId_);
            }
            if ((bitField0_ & 2) != 0) {
                // The last term is added in the return, which gives the same total.
                return size + CodedOutputByteBufferNano.computeStringSize(2, answerContent_);
            }
            return size;
        }

        @Override
        public AnswerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Nested if statements: 0 returns, 8 reads the id, 18 reads the text, and the rest is
            // skipped.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                            answerContent_ = input.readString();
                            bitField0_ |= 2;
                        }
                    } else {
                        // A later field-1 entry overwrites an earlier one.
                        answerId_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses into a new instance.
         */
        public static AnswerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnswerInfo().mergeFrom(input);
        }

        public static AnswerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnswerInfo(), data);
        }

        /**
         * Returns an empty string, never null, when the field is unset.
         */
        public String getAnswerContent() {
            return answerContent_;
        }

        public long getAnswerId() {
            return answerId_;
        }

        /**
         * Tests bit 2, which belongs to answerContent.
         */
        public boolean hasAnswerContent() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasAnswerId() {
            return (bitField0_ & 1) != 0;
        }
    }

    /**
     * Describes one question: questionType (int32, field 1, bit 1, default 1), questionId (uint64,
     * field 2, bit 2), questionContent (string, field 3, bit 4) and a repeated AnswerInfo list at
     * field 4. Here bit 1 is the type, unlike the id-first numbering used by other messages.
     */
    static final class QuestionInfo extends MessageNano {
        /**
         * Shared zero-length array for this type.
         */
        private static volatile QuestionInfo[] _emptyArray;
        /**
         * Bit 1 is questionType, bit 2 is questionId and bit 4 is questionContent; answers has no
         * bit.
         */
        private int bitField0_;
        /**
         * These initialisers are overwritten by clear() in the constructor and matter only before
         * it runs.
         */
        private String questionContent_ = "";
        /**
         * Not null after clear(): it holds the shared empty array until mergeFrom or a caller
         * replaces it. Null entries are skipped on write.
         */
        public AnswerInfo[] answers;
        /**
         * Defaults to 1, the value of QuestionType.kQuestionTypeIM.
         */
        private int questionType_ = 1;
        /**
         * Unsigned 64-bit on the wire.
         */
        private long questionId_ = 0;
    
        /**
         * Returns the shared zero-length array, built once under the library-wide lock.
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
    
        /**
         * Returns 1 when unset; check hasQuestionType().
         */
        public int getQuestionType() {
            return this.questionType_;
        }
        /**
         * Stores any int; parsing keeps only 1 or 2.
         */
        public QuestionInfo setQuestionType(int value) {
            questionType_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        /**
         * True only after a set or after a parsed value of 1 or 2.
         */
        public boolean hasQuestionType() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * Restores the default 1 and clears bit 1.
         */
        public QuestionInfo clearQuestionType() {
            questionType_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
    
        public long getQuestionId() {
            return this.questionId_;
        }
        /**
         * Raises bit 2, so field 2 is written even for id 0.
         */
        public QuestionInfo setQuestionId(long value) {
            questionId_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasQuestionId() {
            return (bitField0_ & 0x00000002) != 0;
        }
        /**
         * Clears bit 2 and resets the id to 0.
         */
        public QuestionInfo clearQuestionId() {
            questionId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
    
        public String getQuestionContent() {
            return this.questionContent_;
        }
        /**
         * Rejects null so that writeString never receives it.
         */
        public QuestionInfo setQuestionContent(String value) {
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
        /**
         * Resets to an empty string and clears bit 4.
         */
        public QuestionInfo clearQuestionContent() {
            questionContent_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
    
        /**
         * Runs clear(), which also installs the shared empty answers array.
         */
        public QuestionInfo() {
            clear();
        }
    
        /**
         * Resets the three scalars, their bits and the answers list, and invalidates the cached
         * size.
         */
        public QuestionInfo clear() {
            bitField0_ = 0;
            questionType_ = 1;
            questionId_ = 0;
            questionContent_ = "";
            // Shares the library-held empty array instead of allocating one on each clear.
            answers = AnswerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
    
            // Fields go out in order 1 to 4, each scalar gated by its bit.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, questionType_);
            }
            // Field 2 as an unsigned 64-bit varint.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, questionId_);
            }
            // Field 3 as a length-prefixed UTF-8 string.
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, questionContent_);
            }
            // Each non-null answer is written as its own field-4 entry in array order; nulls are
            // skipped, so a parsed copy has no gaps and may be shorter.
            if (answers != null && answers.length > 0) {
                for (int i = 0; i < answers.length; i++) {
                    AnswerInfo element = answers[i];
                    // A null slot contributes nothing here and nothing in computeSerializedSize,
                    // which keeps the two in step.
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // The base-class call comes after the repeated field, matching the size method.
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; the answers loop skips the same null slots.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, questionType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, questionId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, questionContent_);
            }
            // Adds one tag, length and nested size per non-null answer.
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
            // Handles tags 8, 16, 26 and 34; tag 0 ends the loop and the rest are skipped.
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
                    // Values other than 1 and 2 are read and dropped; with no default branch, the
                    // inner switch simply falls out.
                    case 8: {
                        // The varint is consumed before the check, so a rejected value still
                        // advances the input.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                questionType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint; a later entry overwrites an earlier one.
                    case 16: {
                        questionId_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 26 is field 3, length-delimited.
                    case 26: {
                        questionContent_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Tag 34 is field 4, length-delimited. getRepeatedFieldArrayLength counts the
                    // run of consecutive field-4 entries starting here and rewinds to just after
                    // the first tag, so the array grows once per run.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Starts at the current length so existing answers stay at the front; for
                        // example, 2 held plus a run of 3 gives a 5-slot array filled at 2, 3 and
                        // 4.
                        int i = answers == null ? 0 : answers.length;
                        AnswerInfo[] newArray = new AnswerInfo[i + arrayLength];
                        if (i != 0) {
                            // Copies the earlier answers only when there are some to copy.
                            java.lang.System.arraycopy(answers, 0, newArray, 0, i);
                        }
                        // Each readTag after a message consumes the next entry's tag 34, which the
                        // run count already guaranteed is there.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new AnswerInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AnswerInfo();
                        // The final entry is read without readTag, leaving the outer loop's
                        // readTag to fetch whatever follows the run.
                        input.readMessage(newArray[i]);
                        // The new array replaces the old one; since the earlier entries were
                        // copied in, runs separated by other fields append rather than overwrite.
                        answers = newArray;
                        break;
                    }
                }
            }
        }
    
        /**
         * Parses into a new instance with an empty answers array.
         */
        public static QuestionInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new QuestionInfo().mergeFrom(input);
        }
    
        public static QuestionInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QuestionInfo(), data);
        }
    }
    
    /**
     * Carries one optional PSongInfo at field 1; it is present exactly when songInfo is non-null.
     */
    static final class PGetCurrentPlaySongRes extends MessageNano {
        /**
         * Shared zero-length array for this type.
         */
        private static volatile PGetCurrentPlaySongRes[] _emptyArray;
        /**
         * Public and without a presence bit; set it to null to omit field 1.
         */
        public PSongInfo songInfo;
    
        /**
         * Double-checked creation under the shared nano lock.
         */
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
    
        /**
         * Runs clear() so songInfo starts null.
         */
        public PGetCurrentPlaySongRes() {
            clear();
        }
    
        /**
         * Drops the song and invalidates the cached size.
         */
        public PGetCurrentPlaySongRes clear() {
            songInfo = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Field 1 is written as a nested message when present.
            if (songInfo != null) {
                output.writeMessage(1, songInfo);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            // Adds the tag, length and nested size when the song is present.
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
            // Handles only tag 10; all other fields are skipped.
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Reuses an existing song so repeated entries merge into one instance.
                        if (songInfo == null) {
                            songInfo = new PSongInfo();
                        }
                        input.readMessage(songInfo);
                        break;
                    }
                }
            }
        }
    
        /**
         * Parses into a new instance.
         */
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
     * Has no fields; only skipping on read.
     */
    static final class PGetCurrentPlaySongReq extends MessageNano {
        private static volatile PGetCurrentPlaySongReq[] _emptyArray;
    
        /**
         * Same shared empty-array pattern as the other messages.
         */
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
    
        /**
         * Runs clear(), which only marks the cached size as unknown.
         */
        public PGetCurrentPlaySongReq() {
            clear();
        }
    
        /**
         * Nothing to reset besides the cached size.
         */
        public PGetCurrentPlaySongReq clear() {
            cachedSize = -1;
            return this;
        }
    
        @Override
        public PGetCurrentPlaySongReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Skips every field until end of input or an end-group tag.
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
    
        /**
         * Parses into a new instance.
         */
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
     * Carries one optional PSongInfo at field 1, with the same layout as PGetCurrentPlaySongRes.
     */
    static final class PStartPlaySongNotify extends MessageNano {
        private static volatile PStartPlaySongNotify[] _emptyArray;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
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
    
        /**
         * Drops the song and invalidates the cached size.
         */
        public PStartPlaySongNotify clear() {
            songInfo = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes the song as field 1 when it is present.
            if (songInfo != null) {
                output.writeMessage(1, songInfo);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo: the base size plus the song's tag, length and body.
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Reuses an existing song so repeated entries merge.
                        if (songInfo == null) {
                            songInfo = new PSongInfo();
                        }
                        input.readMessage(songInfo);
                        break;
                    }
                }
            }
        }
    
        /**
         * Parses into a new instance.
         */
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
     * Has no fields; it parses any input to an empty message.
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
    
        /**
         * Runs clear(), which only resets the cached size.
         */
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
            // Skips each field until tag 0 or an end-group tag.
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
     * Carries one optional PSongInfo at field 1.
     */
    static final class PDelSongReq extends MessageNano {
        private static volatile PDelSongReq[] _emptyArray;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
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
    
        /**
         * Drops the song and invalidates the cached size.
         */
        public PDelSongReq clear() {
            songInfo = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes the song as field 1 when it is present.
            if (songInfo != null) {
                output.writeMessage(1, songInfo);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Reuses an existing song so repeated entries merge.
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
     * Carries sId as a uint64 at field 1 with presence bit 1.
     */
    static final class PAddSongRes extends MessageNano {
        private static volatile PAddSongRes[] _emptyArray;
        /**
         * Bit 1 marks sId as present.
         */
        private int bitField0_;
        /**
         * The initialiser is overwritten by clear() in the constructor.
         */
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
    
        /**
         * Returns 0 when unset; check hasSId().
         */
        public long getSId() {
            return this.sId_;
        }
        /**
         * Raises bit 1 so an id of 0 is still written.
         */
        public PAddSongRes setSId(long value) {
            sId_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        /**
         * True only after setSId or a parsed field-1 entry.
         */
        public boolean hasSId() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * Clears bit 1 and resets the id to 0.
         */
        public PAddSongRes clearSId() {
            sId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
    
        public PAddSongRes() {
            clear();
        }
    
        /**
         * Resets the bit, the id and the cached size.
         */
        public PAddSongRes clear() {
            bitField0_ = 0;
            sId_ = 0;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Tag 8 plus the unsigned varint of the id.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, sId_);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            // Adds the tag byte and varint length when the bit is set.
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
                    // Tag 8 is field 1 as a varint; a later entry overwrites an earlier one.
                    case 8: {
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
     * Carries one optional PSongInfo at field 1.
     */
    static final class PAddSongReq extends MessageNano {
        private static volatile PAddSongReq[] _emptyArray;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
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
    
        /**
         * Drops the song and invalidates the cached size.
         */
        public PAddSongReq clear() {
            songInfo = null;
            cachedSize = -1;
            return this;
        }
    
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes the song as field 1 when it is present.
            if (songInfo != null) {
                output.writeMessage(1, songInfo);
            }
            super.writeTo(output);
        }
    
        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Reuses an existing song so repeated entries merge.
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
     * Has no fields; parsing skips everything.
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
    
        /**
         * Runs clear(), which only resets the cached size.
         */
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
            // Skips each field until tag 0 or an end-group tag.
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

  /**
   * Carries a repeated PSongInfo list at field 1 in songs.
   */
  final class PSetSongListReq extends MessageNano {

    private static volatile PSetSongListReq[] _emptyArray;

    /**
     * Not null after construction or clear: it starts as the shared empty array. Null entries are
     * skipped on write.
     */
    public FtsPlugin.PSongInfo[] songs;

    /**
     * Returns the shared zero-length array of this message type, which is separate from the
     * PSongInfo empty array that songs starts with.
     */
    public static FtsPlugin.PSetSongListReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PSetSongListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Sets the same state as clear() directly instead of calling it.
     */
    public PSetSongListReq() {
      songs = FtsPlugin.PSongInfo.emptyArray();
      cachedSize = -1;
    }

    /**
     * Restores the shared empty list and invalidates the cached size.
     */
    public FtsPlugin.PSetSongListReq clear() {
      songs = FtsPlugin.PSongInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null song becomes its own field-1 entry, in array order.
      if (songs != null && songs.length > 0) {
        for (int i = 0; i < songs.length; i++) {
          // A null slot writes nothing, and computeSerializedSize skips it the same way.
          if (songs[i] != null) {
            output.writeMessage(1, songs[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo: one tag, length and body per non-null song.
      if (songs != null && songs.length > 0) {
        for (int i = 0; i < songs.length; i++) {
          if (songs[i] != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, songs[i]);
          }
        }
      }
      return size;
    }

    @Override
    public FtsPlugin.PSetSongListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Handles only tag 10; tag 0 ends the loop and everything else is skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          case 10 :
            // Tag 10 is field 1, length-delimited. The run of consecutive song entries is counted
            // first so the array grows once; for example, an empty list and a run of 4 gives a
            // 4-slot array filled at 0 to 3.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Starts after any songs already held, so a second run appends.
            int i = songs == null ? 0 : songs.length;
            FtsPlugin.PSongInfo[] newArray = new FtsPlugin.PSongInfo[i + arrayLength];
            // Copies earlier songs only when there are some.
            if (i != 0) {
              System.arraycopy(songs, 0, newArray, 0, i);
            }
            // every element but the last is followed by the tag of the next one
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FtsPlugin.PSongInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The run's last song is read without a readTag, so the outer loop's readTag sees the
            // next field.
            newArray[i] = new FtsPlugin.PSongInfo();
            input.readMessage(newArray[i]);
            // Installs the grown array, replacing the previous reference.
            songs = newArray;
            break;
          // Unknown tags are skipped; placing this branch after case 10 does not change which
          // branch a tag takes.
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Parses into a new instance with an empty list.
     */
    public static FtsPlugin.PSetSongListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PSetSongListReq().mergeFrom(input);
    }

    public static FtsPlugin.PSetSongListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PSetSongListReq localPSetSongListReq1 = new FtsPlugin.PSetSongListReq();
      // MessageNano.mergeFrom returns the instance it was given, so the reassignment keeps the
      // same reference.
      localPSetSongListReq1 = MessageNano.mergeFrom(localPSetSongListReq1, data);
      return localPSetSongListReq1;
    }
  }

  /**
   * Carries a repeated PSongInfo list at field 1, with the same layout and parsing as
   * PSetSongListReq.
   */
  final class PGetSongListRes extends MessageNano {

    private static volatile PGetSongListRes[] _emptyArray;

    /**
     * Starts as the shared empty array; null entries are skipped on write.
     */
    public FtsPlugin.PSongInfo[] songs;

    public static FtsPlugin.PGetSongListRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PGetSongListRes[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Sets the cleared state directly rather than calling clear().
     */
    public PGetSongListRes() {
      songs = FtsPlugin.PSongInfo.emptyArray();
      cachedSize = -1;
    }

    /**
     * Restores the shared empty list and invalidates the cached size.
     */
    public FtsPlugin.PGetSongListRes clear() {
      songs = FtsPlugin.PSongInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes one field-1 entry per non-null song.
      if (songs != null && songs.length > 0) {
        for (int i = 0; i < songs.length; i++) {
          if (songs[i] != null) {
            output.writeMessage(1, songs[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo, skipping the same null slots.
      if (songs != null && songs.length > 0) {
        for (int i = 0; i < songs.length; i++) {
          if (songs[i] != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, songs[i]);
          }
        }
      }
      return size;
    }

    @Override
    public FtsPlugin.PGetSongListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Handles tag 10 and skips the rest.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          case 10 :
            // Counts the run of consecutive field-1 entries so the array is grown once for the
            // whole run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Existing songs stay at the front; the new run is appended after them.
            int i = songs == null ? 0 : songs.length;
            FtsPlugin.PSongInfo[] newArray = new FtsPlugin.PSongInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(songs, 0, newArray, 0, i);
            }
            // every element but the last is followed by the tag of the next one
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FtsPlugin.PSongInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last song of the run is read without consuming a following tag.
            newArray[i] = new FtsPlugin.PSongInfo();
            input.readMessage(newArray[i]);
            // Replaces the reference with the grown array.
            songs = newArray;
            break;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PGetSongListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PGetSongListRes().mergeFrom(input);
    }

    public static FtsPlugin.PGetSongListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PGetSongListRes localPGetSongListRes1 = new FtsPlugin.PGetSongListRes();
      // The same instance comes back from MessageNano.mergeFrom.
      localPGetSongListRes1 = MessageNano.mergeFrom(localPGetSongListRes1, data);
      return localPGetSongListRes1;
    }
  }

  /**
   * Has no fields; parsing skips everything.
   */
  final class PGetSongListReq extends MessageNano {

    private static volatile PGetSongListReq[] _emptyArray;

    public static FtsPlugin.PGetSongListReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PGetSongListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Sets only the cached size, which is all that clear() resets for this type.
     */
    public PGetSongListReq() {
      cachedSize = -1;
    }

    /**
     * Skips each field until tag 0 or an end-group tag.
     */
    @Override
    public FtsPlugin.PGetSongListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PGetSongListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PGetSongListReq().mergeFrom(input);
    }

    public static FtsPlugin.PGetSongListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PGetSongListReq localPGetSongListReq1 = new FtsPlugin.PGetSongListReq();
      // The same instance comes back from MessageNano.mergeFrom.
      localPGetSongListReq1 = MessageNano.mergeFrom(localPGetSongListReq1, data);
      return localPGetSongListReq1;
    }

    /**
     * Only the cached size needs resetting.
     */
    public FtsPlugin.PGetSongListReq clear() {
      cachedSize = -1;
      return this;
    }
  }

  /**
   * A song record: sId (uint64, field 1, bit 1) and four strings, sName, pName, aName and picUrl,
   * at fields 2 to 5 with bits 2, 4, 8 and 16.
   */
  final class PSongInfo extends MessageNano {

    /**
     * Shared zero-length array; the song-list messages start their songs field with it.
     */
    private static volatile FtsPlugin.PSongInfo[] _emptyArray;
    /**
     * Field 4, bit 8; never null after construction.
     */
    private String aName_;
    private String pName_;
    private String picUrl_;
    /**
     * Field 1, bit 1, unsigned 64-bit on the wire.
     */
    private long sId_;
    private String sName_;
    /**
     * Five presence bits, 1 through 16, one per field in field-number order.
     */
    private int bitField0_;

    public static FtsPlugin.PSongInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PSongInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Returns 0 when unset; check hasSId().
     */
    public long getSId() {
      return sId_;
    }

    /**
     * Sets the bit before the value; the order has no effect because both happen before the method
     * returns.
     */
    public FtsPlugin.PSongInfo setSId(long value) {
      bitField0_ |= 1;
      sId_ = value;
      return this;
    }

    /**
     * True only after setSId or a parsed field-1 entry.
     */
    public boolean hasSId() {
      return (bitField0_ & 1) != 0;
    }

    public FtsPlugin.PSongInfo clearSId() {
      // -2 is ~1 in two's complement, so this clears only bit 1; likewise -3, -5, -9 and -17 below
      // clear bits 2, 4, 8 and 16.
      bitField0_ &= -2;
      sId_ = 0L;
      return this;
    }

    public String getSName() {
      return sName_;
    }

    /**
     * Rejects null so that writeString never receives it.
     */
    public FtsPlugin.PSongInfo setSName(String value) {
      if (null == value) {
        throw new NullPointerException();
      }
      bitField0_ |= 2;
      sName_ = value;
      return this;
    }

    public boolean hasSName() {
      return (bitField0_ & 2) != 0;
    }

    public FtsPlugin.PSongInfo clearSName() {
      // Masks out bit 2 and resets the name to an empty string.
      bitField0_ &= -3;
      sName_ = "";
      return this;
    }

    public String getPName() {
      return pName_;
    }

    /**
     * Rejects null; field 3, bit 4.
     */
    public FtsPlugin.PSongInfo setPName(String value) {
      if (null == value) {
        throw new NullPointerException();
      }
      bitField0_ |= 4;
      pName_ = value;
      return this;
    }

    public boolean hasPName() {
      return (bitField0_ & 4) != 0;
    }

    public FtsPlugin.PSongInfo clearPName() {
      // Masks out bit 4 only.
      bitField0_ &= -5;
      pName_ = "";
      return this;
    }

    public String getAName() {
      return aName_;
    }

    /**
     * Rejects null; field 4, bit 8.
     */
    public FtsPlugin.PSongInfo setAName(String value) {
      if (null == value) {
        throw new NullPointerException();
      }
      bitField0_ |= 8;
      aName_ = value;
      return this;
    }

    public boolean hasAName() {
      return (bitField0_ & 8) != 0;
    }

    public FtsPlugin.PSongInfo clearAName() {
      // Masks out bit 8 only.
      bitField0_ &= -9;
      aName_ = "";
      return this;
    }

    public String getPicUrl() {
      return picUrl_;
    }

    /**
     * Rejects null; field 5, bit 16.
     */
    public FtsPlugin.PSongInfo setPicUrl(String value) {
      if (null == value) {
        throw new NullPointerException();
      }
      bitField0_ |= 16;
      picUrl_ = value;
      return this;
    }

    public boolean hasPicUrl() {
      return (bitField0_ & 16) != 0;
    }

    public FtsPlugin.PSongInfo clearPicUrl() {
      // Masks out bit 16 only.
      bitField0_ &= -17;
      picUrl_ = "";
      return this;
    }

    /**
     * Sets the same state as clear() directly: no bits set, id 0 and four empty strings.
     */
    public PSongInfo() {
      bitField0_ = 0;
      sId_ = 0L;
      sName_ = "";
      pName_ = "";
      aName_ = "";
      picUrl_ = "";
      cachedSize = -1;
    }

    /**
     * Resets all five fields and their bits and invalidates the cached size.
     */
    public FtsPlugin.PSongInfo clear() {
      bitField0_ = 0;
      sId_ = 0L;
      sName_ = "";
      pName_ = "";
      aName_ = "";
      picUrl_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in order 1 to 5, each gated by its own bit.
      if ((bitField0_ & 1) != 0) {
        output.writeUInt64(1, sId_);
      }
      // Each set string costs a tag byte, a length varint and its UTF-8 bytes.
      if ((bitField0_ & 2) != 0) {
        output.writeString(2, sName_);
      }
      if ((bitField0_ & 4) != 0) {
        output.writeString(3, pName_);
      }
      if ((bitField0_ & 8) != 0) {
        output.writeString(4, aName_);
      }
      if ((bitField0_ & 16) != 0) {
        output.writeString(5, picUrl_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo term for term.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, sId_);
      }
      if ((bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, sName_);
      }
      if ((bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, pName_);
      }
      if ((bitField0_ & 8) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, aName_);
      }
      if ((bitField0_ & 16) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, picUrl_);
      }
      return size;
    }

    @Override
    public FtsPlugin.PSongInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Tags 8, 18, 26, 34 and 42 are fields 1 to 5: a varint for sId and length-delimited data
      // for the four strings.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          // A later field-1 entry overwrites an earlier one.
          case 8 :
            sId_ = input.readUInt64();
            bitField0_ |= 1;
            break;
          // 18 = 2 << 3 | 2; readString decodes the UTF-8 bytes.
          case 18 :
            sName_ = input.readString();
            bitField0_ |= 2;
            break;
          case 26 :
            pName_ = input.readString();
            bitField0_ |= 4;
            break;
          case 34 :
            aName_ = input.readString();
            bitField0_ |= 8;
            break;
          // 42 = 5 << 3 | 2 for picUrl.
          case 42 :
            picUrl_ = input.readString();
            bitField0_ |= 16;
            break;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PSongInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PSongInfo().mergeFrom(input);
    }

    /**
     * The same instance comes back from MessageNano.mergeFrom.
     */
    public static FtsPlugin.PSongInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PSongInfo localPSongInfo1 = new FtsPlugin.PSongInfo();
      localPSongInfo1 = MessageNano.mergeFrom(localPSongInfo1, data);
      return localPSongInfo1;
    }
  }

  /**
   * Has no fields; parsing skips everything.
   */
  final class PUserExitRoomNotify extends MessageNano {

    private static volatile PUserExitRoomNotify[] _emptyArray;

    public static FtsPlugin.PUserExitRoomNotify[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PUserExitRoomNotify[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Sets only the cached size; there is nothing else to initialise.
     */
    public PUserExitRoomNotify() {
      cachedSize = -1;
    }

    @Override
    public FtsPlugin.PUserExitRoomNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Skips each field until tag 0 or an end-group tag.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PUserExitRoomNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PUserExitRoomNotify().mergeFrom(input);
    }

    public static FtsPlugin.PUserExitRoomNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PUserExitRoomNotify localPUserExitRoomNotify1 = new FtsPlugin.PUserExitRoomNotify();
      localPUserExitRoomNotify1 = MessageNano.mergeFrom(localPUserExitRoomNotify1, data);
      return localPUserExitRoomNotify1;
    }

    /**
     * Only the cached size needs resetting.
     */
    public FtsPlugin.PUserExitRoomNotify clear() {
      cachedSize = -1;
      return this;
    }
  }

  /**
   * Carries fromUid and toUid (uint64, fields 1 and 2) and flowerCount (uint32, field 3), with
   * flowerCount defaulting to 1.
   */
  final class PSendFlowerBroadcast extends MessageNano {

    private static volatile PSendFlowerBroadcast[] _emptyArray;
    /**
     * Field 1, bit 1.
     */
    private long fromUid_;
    private long toUid_;
    /**
     * Field 3, bit 4; the default is 1 rather than 0.
     */
    private int flowerCount_;
    /**
     * Bits: 1 is fromUid, 2 is toUid, 4 is flowerCount.
     */
    private int bitField0_;

    public static FtsPlugin.PSendFlowerBroadcast[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PSendFlowerBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    public long getFromUid() {
      return fromUid_;
    }

    /**
     * Raises bit 1 so an id of 0 is still written.
     */
    public FtsPlugin.PSendFlowerBroadcast setFromUid(long value) {
      bitField0_ |= 1;
      fromUid_ = value;
      return this;
    }

    public boolean hasFromUid() {
      return (bitField0_ & 1) != 0;
    }

    public FtsPlugin.PSendFlowerBroadcast clearFromUid() {
      // -2 clears bit 1 only.
      bitField0_ &= -2;
      fromUid_ = 0L;
      return this;
    }

    public long getToUid() {
      return toUid_;
    }

    public FtsPlugin.PSendFlowerBroadcast setToUid(long value) {
      bitField0_ |= 2;
      toUid_ = value;
      return this;
    }

    public boolean hasToUid() {
      return (bitField0_ & 2) != 0;
    }

    public FtsPlugin.PSendFlowerBroadcast clearToUid() {
      bitField0_ &= -3;
      toUid_ = 0L;
      return this;
    }

    public int getFlowerCount() {
      return flowerCount_;
    }

    /**
     * Any int is stored and written as an unsigned 32-bit varint.
     */
    public FtsPlugin.PSendFlowerBroadcast setFlowerCount(int value) {
      bitField0_ |= 4;
      flowerCount_ = value;
      return this;
    }

    public boolean hasFlowerCount() {
      return (bitField0_ & 4) != 0;
    }

    /**
     * Restores the default 1 and clears bit 4, so getFlowerCount() returns 1 while
     * hasFlowerCount() is false.
     */
    public FtsPlugin.PSendFlowerBroadcast clearFlowerCount() {
      bitField0_ &= -5;
      flowerCount_ = 1;
      return this;
    }

    /**
     * Sets the same state as clear() directly, including the count default of 1.
     */
    public PSendFlowerBroadcast() {
      bitField0_ = 0;
      fromUid_ = 0L;
      toUid_ = 0L;
      flowerCount_ = 1;
      cachedSize = -1;
    }

    /**
     * Resets all three fields and their bits and invalidates the cached size.
     */
    public FtsPlugin.PSendFlowerBroadcast clear() {
      bitField0_ = 0;
      fromUid_ = 0L;
      toUid_ = 0L;
      flowerCount_ = 1;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in order 1, 2, 3.
      if ((bitField0_ & 1) != 0) {
        output.writeUInt64(1, fromUid_);
      }
      if ((bitField0_ & 2) != 0) {
        output.writeUInt64(2, toUid_);
      }
      // The count is sent only when set explicitly; the default 1 is not written on its own.
      if ((bitField0_ & 4) != 0) {
        output.writeUInt32(3, flowerCount_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo term for term.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, fromUid_);
      }
      if ((bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, toUid_);
      }
      if ((bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, flowerCount_);
      }
      return size;
    }

    @Override
    public FtsPlugin.PSendFlowerBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Handles tags 8, 16 and 24 and skips the rest.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          case 8 :
            fromUid_ = input.readUInt64();
            bitField0_ |= 1;
            break;
          case 16 :
            toUid_ = input.readUInt64();
            bitField0_ |= 2;
            break;
          // Tag 24 is field 3 as a varint; readUInt32 keeps the raw 32 bits.
          case 24 :
            flowerCount_ = input.readUInt32();
            bitField0_ |= 4;
            break;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PSendFlowerBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PSendFlowerBroadcast().mergeFrom(input);
    }

    public static FtsPlugin.PSendFlowerBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PSendFlowerBroadcast localPSendFlowerBroadcast1 = new FtsPlugin.PSendFlowerBroadcast();
      localPSendFlowerBroadcast1 = MessageNano.mergeFrom(localPSendFlowerBroadcast1, data);
      return localPSendFlowerBroadcast1;
    }
  }

  /**
   * Carries a RoomId at field 1 (present when non-null), roomUid (uint64, field 2, bit 1) and a
   * PluginInfo at field 3.
   */
  final class PGetPluginInfoRes extends MessageNano {

    private static volatile PGetPluginInfoRes[] _emptyArray;
    /**
     * Public and without a presence bit; non-null means field 1 is written.
     */
    public FtsCommon.RoomId roomid;
    /**
     * Field 2, although it holds presence bit 1.
     */
    private long roomUid_;
    /**
     * Public and without a presence bit; non-null means field 3 is written.
     */
    public PluginInfo pluginInfo;
    /**
     * Only bit 1 is used, for roomUid.
     */
    private int bitField0_;

    public static FtsPlugin.PGetPluginInfoRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FtsPlugin.PGetPluginInfoRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public long getRoomUid() {
      return roomUid_;
    }

    /**
     * Raises bit 1 so a uid of 0 is still written as field 2.
     */
    public FtsPlugin.PGetPluginInfoRes setRoomUid(long value) {
      bitField0_ |= 1;
      roomUid_ = value;
      return this;
    }

    public boolean hasRoomUid() {
      return (bitField0_ & 1) != 0;
    }

    public FtsPlugin.PGetPluginInfoRes clearRoomUid() {
      bitField0_ &= -2;
      roomUid_ = 0L;
      return this;
    }

    /**
     * Sets the cleared state directly: no bits, null sub-messages and a uid of 0.
     */
    public PGetPluginInfoRes() {
      bitField0_ = 0;
      roomid = null;
      roomUid_ = 0L;
      pluginInfo = null;
      cachedSize = -1;
    }

    /**
     * Resets all three fields and invalidates the cached size.
     */
    public FtsPlugin.PGetPluginInfoRes clear() {
      bitField0_ = 0;
      roomid = null;
      roomUid_ = 0L;
      pluginInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field 1, the room id, is written first when present.
      if (roomid != null) {
        output.writeMessage(1, roomid);
      }
      // Bit 1 gates field 2; the bit number and the field number differ here.
      if ((bitField0_ & 1) != 0) {
        output.writeUInt64(2, roomUid_);
      }
      // Field 3, the plugin info, is written last.
      if (pluginInfo != null) {
        output.writeMessage(3, pluginInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo: two optional nested messages around one optional varint.
      int size = super.computeSerializedSize();
      if (roomid != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, roomid);
      }
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, roomUid_);
      }
      if (pluginInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, pluginInfo);
      }
      return size;
    }

    @Override
    public FtsPlugin.PGetPluginInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Handles tags 10, 16 and 26 and skips the rest.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0 :
            return this;
          // Tag 10 is field 1; an existing RoomId is reused so repeated entries merge.
          case 10 :
            if (roomid == null) {
              roomid = new FtsCommon.RoomId();
            }
            input.readMessage(roomid);
            break;
          // Tag 16 is field 2 as a varint and sets bit 1.
          case 16 :
            roomUid_ = input.readUInt64();
            bitField0_ |= 1;
            break;
          // Tag 26 is field 3; an existing PluginInfo is reused so repeated entries merge.
          case 26 :
            if (pluginInfo == null) {
              pluginInfo = new PluginInfo();
            }
            input.readMessage(pluginInfo);
            break;
          default :
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static FtsPlugin.PGetPluginInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FtsPlugin.PGetPluginInfoRes().mergeFrom(input);
    }

    public static FtsPlugin.PGetPluginInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      FtsPlugin.PGetPluginInfoRes localPGetPluginInfoRes1 = new FtsPlugin.PGetPluginInfoRes();
      localPGetPluginInfoRes1 = MessageNano.mergeFrom(localPGetPluginInfoRes1, data);
      return localPGetPluginInfoRes1;
    }
  }

    /**
     * Nested message types of the FtsPlugin protocol: plugin info, room-favorite query
     * and room info messages, each with its serialization, parsing and accessor members.
     */
    public static final class PluginInfo extends MessageNano {
        /**
         * Shared zero-length array; this type carries roomFavoritedCount (uint32, field 1, bit 1)
         * and masterFlowerCount (uint32, field 2, bit 2).
         */
        private static volatile PluginInfo[] _emptyArray;
        /**
         * Bit 1 marks roomFavoritedCount and bit 2 marks masterFlowerCount.
         */
        private int bitField0_;
        /**
         * Field 2; unsigned 32-bit on the wire.
         */
        private int masterFlowerCount_;
        /**
         * Field 1; unsigned 32-bit on the wire.
         */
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

        /**
         * Raises bit 1 so a count of 0 is still written.
         */
        public PluginInfo setRoomFavoritedCount(int value) {
            this.roomFavoritedCount_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * -2 clears bit 1 only.
         */
        public PluginInfo clearRoomFavoritedCount() {
            this.roomFavoritedCount_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Raises bit 2 for field 2.
         */
        public PluginInfo setMasterFlowerCount(int value) {
            this.masterFlowerCount_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PluginInfo clearMasterFlowerCount() {
            this.masterFlowerCount_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Runs clear() so both counts start unset at 0.
         */
        public PluginInfo() {
            clear();
        }

        /**
         * Resets both counts and bits and invalidates the cached size.
         */
        public PluginInfo clear() {
            this.bitField0_ = 0;
            this.roomFavoritedCount_ = 0;
            this.masterFlowerCount_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 first, keeping ascending field order.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.roomFavoritedCount_);
            }
            // Field 2 is gated by bit 2, independently of field 1.
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.masterFlowerCount_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.roomFavoritedCount_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // The last term is added in the return, which gives the same total.
                return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.masterFlowerCount_);
            }
            return size;
        }

        /**
         * Checks tag 8 first, then 16; any other non-zero tag is skipped.
         */
        public PluginInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        // Tag 16 is field 2 as a varint.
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
                    return this;
                }
            }
        }

        public static PluginInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PluginInfo().mergeFrom(input);
        }

        public static PluginInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PluginInfo(), data);
        }

        /**
         * Returns 0 when unset; check hasMasterFlowerCount().
         */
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

    /**
     * Carries a RoomId at field 1 (present when non-null) and roomUid (uint64, field 2, bit 1).
     */
    public static final class PGetPluginInfoReq extends MessageNano {
        private static volatile PGetPluginInfoReq[] _emptyArray;
        /**
         * Only bit 1 is used, for roomUid.
         */
        private int bitField0_;
        private long roomUid_;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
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

        /**
         * Raises bit 1 so a uid of 0 is still written as field 2.
         */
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

        /**
         * Resets both fields and invalidates the cached size.
         */
        public PGetPluginInfoReq clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.roomUid_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The room id goes first as field 1.
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            // Bit 1 gates field 2.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.roomUid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                // The last term is added in the return, which gives the same total.
                return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.roomUid_);
            }
            return size;
        }

        /**
         * Handles tags 10 and 16 and skips the rest.
         */
        public PGetPluginInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 10 is field 1; an existing RoomId is reused so repeated entries merge.
                    if (tag == 10) {
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                    } else if (tag == 16) {
                        // Tag 16 is field 2 as a varint; a later entry overwrites an earlier one.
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

        /**
         * Returns 0 when unset; check hasRoomUid().
         */
        public long getRoomUid() {
            return this.roomUid_;
        }

        public boolean hasRoomUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Carries offset (int32, field 1, bit 1), limit (int32, field 2, bit 2), a repeated
     * UserRoomInfo list at field 3, and favoriteType (int32, field 4, bit 4) with default 1.
     */
    public static final class PQueryUserFavoriteRoomListRes extends MessageNano {
        private static volatile PQueryUserFavoriteRoomListRes[] _emptyArray;
        /**
         * Bits: 1 is offset, 2 is limit, 4 is favoriteType.
         */
        private int bitField0_;
        /**
         * Not null after clear(): it starts as the shared empty array. Null entries are skipped on
         * write.
         */
        public UserRoomInfo[] favoriteRoomList;
        /**
         * Defaults to 1, the value of FavoriteType.kFavoriteType_Room; parsing keeps only 1 or 2.
         */
        private int favoriteType_;
        /**
         * Field 2, signed int32 on the wire.
         */
        private int limit_;
        /**
         * Field 1, signed int32 on the wire.
         */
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

        /**
         * Raises bit 1 so an offset of 0 is still written.
         */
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

        /**
         * Raises bit 2 for field 2.
         */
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

        /**
         * Stores any int; only mergeFrom limits this field to 1 or 2.
         */
        public PQueryUserFavoriteRoomListRes setFavoriteType(int value) {
            this.favoriteType_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Restores the default 1 and clears bit 4.
         */
        public PQueryUserFavoriteRoomListRes clearFavoriteType() {
            this.favoriteType_ = 1;
            this.bitField0_ &= -5;
            return this;
        }

        public PQueryUserFavoriteRoomListRes() {
            clear();
        }

        /**
         * Resets every field, including the list, and invalidates the cached size.
         */
        public PQueryUserFavoriteRoomListRes clear() {
            this.bitField0_ = 0;
            this.offset_ = 0;
            this.limit_ = 0;
            // Shares the library-held empty array instead of allocating one.
            this.favoriteRoomList = UserRoomInfo.emptyArray();
            this.favoriteType_ = 1;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // As an int32, a negative offset is written as a ten-byte sign-extended varint.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.offset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.limit_);
            }
            // The list is written between limit and favoriteType to keep field order 1, 2, 3, 4.
            if (this.favoriteRoomList != null && this.favoriteRoomList.length > 0) {
                for (int i = 0; i < this.favoriteRoomList.length; i++) {
                    UserRoomInfo element = this.favoriteRoomList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            // Field 4 comes after the repeated field 3.
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(4, this.favoriteType_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Mirrors writeTo, including the null-skipping loop.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.offset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.limit_);
            }
            // One tag, length and body per non-null room.
            if (this.favoriteRoomList != null && this.favoriteRoomList.length > 0) {
                for (int i = 0; i < this.favoriteRoomList.length; i++) {
                    UserRoomInfo element = this.favoriteRoomList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            // The last term is added in the return, which gives the same total.
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.favoriteType_);
            }
            return size;
        }

        /**
         * Handles tags 8, 16, 26 and 32; tag 0 ends the loop and the rest are skipped.
         */
        public PQueryUserFavoriteRoomListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Holds the grown array for a run of field-3 entries.
            UserRoomInfo[] arr;
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 8 is field 1 as a varint.
                    if (tag == 8) {
                        this.offset_ = input.readInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.limit_ = input.readInt32();
                        this.bitField0_ |= 2;
                    } else if (tag != 26) {
                        if (tag == 32) {
                            // Only 1 and 2 are kept; other values are consumed and leave
                            // favoriteType_ and bit 4 unchanged.
                            int value = input.readInt32();
                            if (value == 1 || value == 2) {
                                this.favoriteType_ = value;
                                this.bitField0_ |= 4;
                            }
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 26 is field 3, length-delimited; counts the run of consecutive room
                        // entries so the array grows once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // The starting slot is the current length, so existing rooms stay at the
                        // front.
                        int i;
                        if (this.favoriteRoomList == null) {
                            i = 0;
                        } else {
                            i = this.favoriteRoomList.length;
                        }
                        // For example, 3 rooms held plus a run of 2 gives a 5-slot array.
                        arr = new UserRoomInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.favoriteRoomList, 0, arr, 0, i);
                        }
                        // Every room but the last is followed by the next entry's tag 26, which
                        // readTag consumes.
                        while (i < arr.length - 1) {
                            arr[i] = new UserRoomInfo();
                            input.readMessage(arr[i]);
                            input.readTag();
                            i++;
                        }
                        // The last room is read without consuming a following tag.
                        arr[i] = new UserRoomInfo();
                        input.readMessage(arr[i]);
                        // Installs the grown array; runs separated by other fields append.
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

        /**
         * Returns 1 when unset or when only rejected values arrived.
         */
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

    /**
     * Carries a RoomId at field 1 (present when non-null) and roomUid (uint64, field 2, bit 1); it
     * is the element type of the favorite-room list.
     */
    public static final class UserRoomInfo extends MessageNano {
        private static volatile UserRoomInfo[] _emptyArray;
        /**
         * Only bit 1 is used, for roomUid.
         */
        private int bitField0_;
        private long roomUid_;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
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

        /**
         * Raises bit 1 so a uid of 0 is still written as field 2.
         */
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

        /**
         * Resets both fields and invalidates the cached size.
         */
        public UserRoomInfo clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.roomUid_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The room id goes first as field 1.
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            // Bit 1 gates field 2.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.roomUid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.roomUid_);
            }
            return size;
        }

        /**
         * Handles tags 10 and 16 and skips the rest.
         */
        public UserRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 10 is field 1; an existing RoomId is reused so repeated entries merge.
                    if (tag == 10) {
                        if (this.roomid == null) {
                            this.roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(this.roomid);
                    } else if (tag == 16) {
                        // Tag 16 is field 2 as a varint.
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

    /**
     * Carries offset (int32, field 1), limit (int32, field 2) and favoriteType (int32, field 3,
     * default 1). The type has field 3 here but field 4 in the response.
     */
    public static final class PQueryUserFavoriteRoomListReq extends MessageNano {
        private static volatile PQueryUserFavoriteRoomListReq[] _emptyArray;
        /**
         * Bits: 1 is offset, 2 is limit, 4 is favoriteType.
         */
        private int bitField0_;
        /**
         * Defaults to 1; parsing keeps only 1 or 2.
         */
        private int favoriteType_;
        /**
         * Field 2, signed int32 on the wire.
         */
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

        /**
         * Raises bit 1 so an offset of 0 is still written.
         */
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

        /**
         * Raises bit 2 for field 2.
         */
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

        /**
         * Stores any int; only mergeFrom filters the value.
         */
        public PQueryUserFavoriteRoomListReq setFavoriteType(int value) {
            this.favoriteType_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Restores the default 1 and clears bit 4.
         */
        public PQueryUserFavoriteRoomListReq clearFavoriteType() {
            this.favoriteType_ = 1;
            this.bitField0_ &= -5;
            return this;
        }

        public PQueryUserFavoriteRoomListReq() {
            clear();
        }

        /**
         * Resets all three fields and invalidates the cached size.
         */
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
                // A negative offset is sign-extended to ten bytes by writeInt32.
                output.writeInt32(1, this.offset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.limit_);
            }
            // Field 3 here, unlike the response, which uses field 4 for the type.
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.favoriteType_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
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

        /**
         * Handles tags 8, 16 and 24 and skips the rest.
         */
        public PQueryUserFavoriteRoomListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 8 is field 1 as a varint.
                    if (tag == 8) {
                        this.offset_ = input.readInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.limit_ = input.readInt32();
                        this.bitField0_ |= 2;
                    } else if (tag == 24) {
                        // Values other than 1 and 2 are consumed and ignored.
                        int value = input.readInt32();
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

        /**
         * Returns 1 when unset or when only rejected values arrived.
         */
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

    /**
     * Nested message types for removing and adding favorite rooms and for sending flowers,
     * with their serialization, parsing and accessor methods.
     */
    public static final class PSendFlowerRes extends MessageNano {
        /**
         * Shared zero-length array; this type carries a FlowerStatus at field 1, flowerCount
         * (uint32, field 2, bit 1, default 1) and toUid (uint64, field 3, bit 2).
         */
        private static volatile PSendFlowerRes[] _emptyArray;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
        public FlowerStatus flowerStatus;
        /**
         * Field 2, bit 1; defaults to 1.
         */
        private int flowerCount_;
        /**
         * Field 3, bit 2.
         */
        private long toUid_;
        /**
         * Bit 1 is flowerCount and bit 2 is toUid.
         */
        private int bitField0_;

        public static PSendFlowerRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendFlowerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Raises bit 1 so the count is written even when it equals the default.
         */
        public PSendFlowerRes setFlowerCount(int value) {
            flowerCount_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Restores the default 1 rather than 0.
         */
        public PSendFlowerRes clearFlowerCount() {
            flowerCount_ = 1;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Raises bit 2 so a uid of 0 is still written.
         */
        public PSendFlowerRes setToUid(long value) {
            toUid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PSendFlowerRes clearToUid() {
            toUid_ = 0L;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PSendFlowerRes() {
            clear();
        }

        /**
         * Resets every field, including the nested status, and invalidates the cached size.
         */
        public PSendFlowerRes clear() {
            bitField0_ = 0;
            flowerStatus = null;
            // The count defaults to 1 here, as in the request and broadcast messages.
            flowerCount_ = 1;
            toUid_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // The status goes first as field 1.
            if (flowerStatus != null) {
                output.writeMessage(1, flowerStatus);
            }
            // Bit 1 gates field 2.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(2, flowerCount_);
            }
            // Bit 2 gates field 3.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(3, toUid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
            if (flowerStatus != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, flowerStatus);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, flowerCount_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, toUid_);
            }
            return size;
        }

        @Override
        public PSendFlowerRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Handles tags 10, 16 and 24 and skips the rest.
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Reuses an existing status so repeated entries merge.
                        if (flowerStatus == null) {
                            flowerStatus = new FlowerStatus();
                        }
                        input.readMessage(flowerStatus);
                        break;
                    }
                    // Tag 16 is field 2 as a varint; readUInt32 keeps the raw 32 bits.
                    case 16: {
                        flowerCount_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 24 is field 3 as a varint.
                    case 24: {
                        toUid_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PSendFlowerRes parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PSendFlowerRes().mergeFrom(input);
        }

        public static PSendFlowerRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSendFlowerRes(), data);
        }

        /**
         * Returns 1 when unset; check hasFlowerCount().
         */
        public int getFlowerCount() {
            return flowerCount_;
        }

        public long getToUid() {
            return toUid_;
        }

        public boolean hasFlowerCount() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasToUid() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Carries a RoomId at field 1, roomUid (uint64, field 2, bit 1) and favoriteType (int32, field
     * 3, bit 2, default 1).
     */
    public static final class PAddFavoriteRoomReq extends MessageNano {
        private static volatile PAddFavoriteRoomReq[] _emptyArray;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
        public FtsCommon.RoomId roomid;
        /**
         * Field 2 although it holds bit 1.
         */
        private long roomUid_;
        /**
         * Defaults to 1; parsing keeps only 1 or 2.
         */
        private int favoriteType_;
        /**
         * Bit 1 is roomUid and bit 2 is favoriteType.
         */
        private int bitField0_;

        public static PAddFavoriteRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PAddFavoriteRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Raises bit 1 so a uid of 0 is still written.
         */
        public PAddFavoriteRoomReq setRoomUid(long value) {
            roomUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PAddFavoriteRoomReq clearRoomUid() {
            roomUid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Stores any int; only mergeFrom filters the value.
         */
        public PAddFavoriteRoomReq setFavoriteType(int value) {
            favoriteType_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Restores the default 1 and clears bit 2.
         */
        public PAddFavoriteRoomReq clearFavoriteType() {
            favoriteType_ = 1;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PAddFavoriteRoomReq() {
            clear();
        }

        /**
         * Resets all three fields and invalidates the cached size.
         */
        public PAddFavoriteRoomReq clear() {
            bitField0_ = 0;
            roomid = null;
            roomUid_ = 0L;
            favoriteType_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // The room id goes first as field 1.
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, roomUid_);
            }
            // Field 3 is sent only when set; the default 1 is not written on its own.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, favoriteType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, favoriteType_);
            }
            return size;
        }

        @Override
        public PAddFavoriteRoomReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Handles tags 10, 16 and 24 and skips the rest.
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
                    // Tag 10 is field 1; an existing RoomId is reused so repeated entries merge.
                    case 10: {
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16: {
                        roomUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 24 is field 3. The inner switch has no break after the assignment and no
                    // default; values other than 1 and 2 fall out without changing favoriteType_.
                    case 24: {
                        // The varint is consumed whether or not the value is kept.
                        final int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                favoriteType_ = value;
                                bitField0_ |= 0x00000002;
                        }
                        break;
                    }
                }
            }
        }

        public static PAddFavoriteRoomReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PAddFavoriteRoomReq().mergeFrom(input);
        }

        public static PAddFavoriteRoomReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAddFavoriteRoomReq(), data);
        }

        /**
         * Returns 0 when unset; check hasRoomUid().
         */
        public long getRoomUid() {
            return roomUid_;
        }

        /**
         * Returns 1 when unset or when only rejected values arrived.
         */
        public int getFavoriteType() {
            return favoriteType_;
        }

        public boolean hasRoomUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasFavoriteType() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Same layout as PAddFavoriteRoomReq: a RoomId at field 1, roomUid at field 2 with bit 1, and
     * favoriteType at field 3 with bit 2 and default 1.
     */
    public static final class PAddFavoriteRoomRes extends MessageNano {
        private static volatile PAddFavoriteRoomRes[] _emptyArray;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
        public FtsCommon.RoomId roomid;
        private long roomUid_;
        private int favoriteType_;
        private int bitField0_;

        public static PAddFavoriteRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PAddFavoriteRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PAddFavoriteRoomRes setRoomUid(long value) {
            roomUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PAddFavoriteRoomRes clearRoomUid() {
            roomUid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Stores any int; parsing keeps only 1 or 2.
         */
        public PAddFavoriteRoomRes setFavoriteType(int value) {
            favoriteType_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Restores the default 1 and clears bit 2.
         */
        public PAddFavoriteRoomRes clearFavoriteType() {
            favoriteType_ = 1;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PAddFavoriteRoomRes() {
            clear();
        }

        /**
         * Resets all three fields and invalidates the cached size.
         */
        public PAddFavoriteRoomRes clear() {
            bitField0_ = 0;
            roomid = null;
            roomUid_ = 0L;
            favoriteType_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // The room id goes first as field 1.
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, roomUid_);
            }
            // Bit 2 gates field 3.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, favoriteType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, favoriteType_);
            }
            return size;
        }

        @Override
        public PAddFavoriteRoomRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Handles tags 10, 16 and 24 and skips the rest.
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
                    // Tag 10 is field 1; an existing RoomId is reused so repeated entries merge.
                    case 10: {
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        roomUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 24 is field 3; only 1 and 2 are kept.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                favoriteType_ = value;
                                bitField0_ |= 0x00000002;
                        }
                        break;
                    }
                }
            }
        }

        public static PAddFavoriteRoomRes parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PAddFavoriteRoomRes().mergeFrom(input);
        }

        public static PAddFavoriteRoomRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PAddFavoriteRoomRes(), data);
        }

        public long getRoomUid() {
            return roomUid_;
        }

        /**
         * Returns 1 when unset or when only rejected values arrived.
         */
        public int getFavoriteType() {
            return favoriteType_;
        }

        public boolean hasRoomUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasFavoriteType() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Same layout as the add-favorite messages: a RoomId at field 1, roomUid at field 2 with bit
     * 1, and favoriteType at field 3 with bit 2 and default 1.
     */
    public static final class PRemoveFavoriteRoomReq extends MessageNano {
        private static volatile PRemoveFavoriteRoomReq[] _emptyArray;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
        public FtsCommon.RoomId roomid;
        private long roomUid_;
        private int favoriteType_;
        private int bitField0_;

        public static PRemoveFavoriteRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PRemoveFavoriteRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PRemoveFavoriteRoomReq setRoomUid(long value) {
            roomUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PRemoveFavoriteRoomReq clearRoomUid() {
            roomUid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Stores any int; parsing keeps only 1 or 2.
         */
        public PRemoveFavoriteRoomReq setFavoriteType(int value) {
            favoriteType_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Restores the default 1 and clears bit 2.
         */
        public PRemoveFavoriteRoomReq clearFavoriteType() {
            favoriteType_ = 1;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PRemoveFavoriteRoomReq() {
            clear();
        }

        /**
         * Resets all three fields and invalidates the cached size.
         */
        public PRemoveFavoriteRoomReq clear() {
            bitField0_ = 0;
            roomid = null;
            roomUid_ = 0L;
            favoriteType_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // The room id goes first as field 1.
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, roomUid_);
            }
            // Bit 2 gates field 3.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, favoriteType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, favoriteType_);
            }
            return size;
        }

        @Override
        public PRemoveFavoriteRoomReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Handles tags 10, 16 and 24 and skips the rest.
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
                    // Tag 10 is field 1; an existing RoomId is reused so repeated entries merge.
                    case 10: {
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        roomUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 24 is field 3; other values leave the field and bit 2 unchanged.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                favoriteType_ = value;
                                bitField0_ |= 0x00000002;
                        }
                        break;
                    }
                }
            }
        }

        public static PRemoveFavoriteRoomReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PRemoveFavoriteRoomReq().mergeFrom(input);
        }

        public static PRemoveFavoriteRoomReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PRemoveFavoriteRoomReq(), data);
        }

        public long getRoomUid() {
            return roomUid_;
        }

        /**
         * Returns 1 when unset or when only rejected values arrived.
         */
        public int getFavoriteType() {
            return favoriteType_;
        }

        public boolean hasRoomUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasFavoriteType() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Same layout as the other favorite-room messages: a RoomId at field 1, roomUid at field 2
     * with bit 1, and favoriteType at field 3 with bit 2 and default 1.
     */
    public static final class PRemoveFavoriteRoomRes extends MessageNano {
        private static volatile PRemoveFavoriteRoomRes[] _emptyArray;
        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
        public FtsCommon.RoomId roomid;
        private long roomUid_;
        private int favoriteType_;
        private int bitField0_;

        public static PRemoveFavoriteRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PRemoveFavoriteRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PRemoveFavoriteRoomRes setRoomUid(long value) {
            roomUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public PRemoveFavoriteRoomRes clearRoomUid() {
            roomUid_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Stores any int; parsing keeps only 1 or 2.
         */
        public PRemoveFavoriteRoomRes setFavoriteType(int value) {
            favoriteType_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Restores the default 1 and clears bit 2.
         */
        public PRemoveFavoriteRoomRes clearFavoriteType() {
            favoriteType_ = 1;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public PRemoveFavoriteRoomRes() {
            clear();
        }

        /**
         * Resets all three fields and invalidates the cached size.
         */
        public PRemoveFavoriteRoomRes clear() {
            bitField0_ = 0;
            roomid = null;
            roomUid_ = 0L;
            favoriteType_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // The room id goes first as field 1.
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, roomUid_);
            }
            // Bit 2 gates field 3.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, favoriteType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, roomUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, favoriteType_);
            }
            return size;
        }

        @Override
        public PRemoveFavoriteRoomRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Handles tags 10, 16 and 24 and skips the rest.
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
                    // Tag 10 is field 1; an existing RoomId is reused so repeated entries merge.
                    case 10: {
                        if (roomid == null) {
                            roomid = new FtsCommon.RoomId();
                        }
                        input.readMessage(roomid);
                        break;
                    }
                    case 16: {
                        roomUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 24 is field 3; only 1 and 2 are kept.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                favoriteType_ = value;
                                bitField0_ |= 0x00000002;
                        }
                        break;
                    }
                }
            }
        }

        public static PRemoveFavoriteRoomRes parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new PRemoveFavoriteRoomRes().mergeFrom(input);
        }

        public static PRemoveFavoriteRoomRes parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PRemoveFavoriteRoomRes(), data);
        }

        public long getRoomUid() {
            return roomUid_;
        }

        /**
         * Returns 1 when unset or when only rejected values arrived.
         */
        public int getFavoriteType() {
            return favoriteType_;
        }

        public boolean hasRoomUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasFavoriteType() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /**
     * Protobuf-nano message types for flower sending, flower status, guest emotion lists and
     * emotion broadcasts.
     */
    /**
     * 送花请求
     */
    final class PSendFlowerReq extends MessageNano {

        /**
         * Shared zero-length array; this type carries toUid (uint64, field 1, bit 1) and
         * flowerCount (uint32, field 2, bit 2, default 1).
         */
        private static volatile PSendFlowerReq[] _emptyArray;

        /**
         * Bit 1 is toUid and bit 2 is flowerCount.
         */
        private int bitField0_;

        /**
         * Returns the same zero-length instance every time once it exists.
         */
        public static PSendFlowerReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSendFlowerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, unsigned 64-bit on the wire.
         */
        private long toUid_;

        /**
         * Tests with == against the mask, which for a single bit gives the same answer as != 0.
         */
        public boolean hasToUid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Raises bit 1 so a uid of 0 is still written.
         */
        public PSendFlowerReq setToUid(long value) {
            toUid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears bit 1 and resets the uid to 0.
         */
        public PSendFlowerReq clearToUid() {
            toUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2; defaults to 1.
         */
        private int flowerCount_;

        /**
         * True only after a set or a parsed field-2 entry.
         */
        public boolean hasFlowerCount() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Any int is stored and written as an unsigned 32-bit varint.
         */
        public PSendFlowerReq setFlowerCount(int value) {
            flowerCount_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Restores the default 1 rather than 0.
         */
        public PSendFlowerReq clearFlowerCount() {
            flowerCount_ = 1;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Runs clear() so the count starts at 1.
         */
        public PSendFlowerReq() {
            clear();
        }

        /**
         * Resets both fields and invalidates the cached size.
         */
        public PSendFlowerReq clear() {
            bitField0_ = 0;
            toUid_ = 0L;
            // The default count is 1, as in the other flower messages.
            flowerCount_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 first, gated by bit 1.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt64(1, toUid_);
            }
            // Field 2 is sent only when set; the default 1 is not written on its own.
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeUInt32(2, flowerCount_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
            int size = super.computeSerializedSize();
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
            // Handles tags 8 and 16 and skips the rest.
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        toUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 is field 2 as a varint; readUInt32 keeps the raw 32 bits.
                    case 16: {
                        flowerCount_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a new instance whose count starts at 1.
         */
        public static PSendFlowerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PSendFlowerReq()
                    .mergeFrom(input);
        }

        public static PSendFlowerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSendFlowerReq(), data);
        }
        
        /**
         * Returns 0 when unset; check hasToUid().
         */
        public long getToUid() {
            return toUid_;
        }
        
        /**
         * Returns 1 when unset; check hasFlowerCount().
         */
        public int getFlowerCount() {
            return flowerCount_;
        }
    }

    /**
     * 获取送花状态响应
     */
    final class PGetFlowerStatusRes extends MessageNano {

        /**
         * Shared zero-length array; this type carries one FlowerStatus at field 1.
         */
        private static volatile PGetFlowerStatusRes[] _emptyArray;

        /**
         * Double-checked creation under the shared nano lock.
         */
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

        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
        public FlowerStatus flowerStatus;

        /**
         * Runs clear() so the status starts null.
         */
        public PGetFlowerStatusRes() {
            clear();
        }

        /**
         * Drops the status and invalidates the cached size.
         */
        public PGetFlowerStatusRes clear() {
            flowerStatus = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the status as field 1 when it is present.
            if (flowerStatus != null) {
                output.writeMessage(1, flowerStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the tag, length and nested size when the status is present.
            int size = super.computeSerializedSize();
            if (flowerStatus != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, flowerStatus);
            }
            return size;
        }

        @Override
        public PGetFlowerStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Handles only tag 10; all other fields are skipped.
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Reuses an existing status so repeated entries merge.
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

    /**
     * Carries three uint32 counters, addFlowerInterval, curFlowerCount and maxFlowerCount, at
     * fields 1 to 3 with bits 1, 2 and 4, all defaulting to 0.
     */
    final class FlowerStatus extends MessageNano {

        private static volatile FlowerStatus[] _emptyArray;

        /**
         * Bits: 1 is addFlowerInterval, 2 is curFlowerCount, 4 is maxFlowerCount.
         */
        private int bitField0_;

        /**
         * Returns the same zero-length instance every time once it exists.
         */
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

        /**
         * Field 1, unsigned 32-bit on the wire.
         */
        private int addFlowerInterval_;

        /**
         * Tests bit 1 with == against the mask.
         */
        public boolean hasAddFlowerInterval() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Raises bit 1 so an interval of 0 is still written.
         */
        public FlowerStatus setAddFlowerInterval(int value) {
            addFlowerInterval_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears bit 1 and resets the interval to 0.
         */
        public FlowerStatus clearAddFlowerInterval() {
            addFlowerInterval_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2, unsigned 32-bit on the wire.
         */
        private int curFlowerCount_;

        public boolean hasCurFlowerCount() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Raises bit 2 so a count of 0 is still written.
         */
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

        /**
         * Field 3, unsigned 32-bit on the wire.
         */
        private int maxFlowerCount_;

        public boolean hasMaxFlowerCount() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Raises bit 4 for field 3.
         */
        public FlowerStatus setMaxFlowerCount(int value) {
            maxFlowerCount_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * Clears bit 4 and resets the maximum to 0.
         */
        public FlowerStatus clearMaxFlowerCount() {
            maxFlowerCount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public FlowerStatus() {
            clear();
        }

        /**
         * Resets all three counters and their bits and invalidates the cached size.
         */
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
            // Fields go out in order 1, 2, 3, each gated by its bit.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt32(1, addFlowerInterval_);
            }
            // A count of 0 that was explicitly set is still written.
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeUInt32(2, curFlowerCount_);
            }
            // Field 3 last, keeping ascending order.
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                output.writeUInt32(3, maxFlowerCount_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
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
            // Handles tags 8, 16 and 24 and skips the rest.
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        addFlowerInterval_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16: {
                        curFlowerCount_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 24 is field 3 as a varint; a later entry overwrites an earlier one.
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

        /**
         * Returns 0 when unset; check hasAddFlowerInterval().
         */
        public int getAddFlowerInterval() {
            return addFlowerInterval_;
        }

        public int getCurFlowerCount() {
            return curFlowerCount_;
        }

        /**
         * Returns 0 when unset; check hasMaxFlowerCount().
         */
        public int getMaxFlowerCount() {
            return maxFlowerCount_;
        }
    }

    /**
     * Has no fields; parsing skips everything.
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

        /**
         * Runs clear(), which only resets the cached size.
         */
        public PGetFlowerStatusReq() {
            clear();
        }

        public PGetFlowerStatusReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PGetFlowerStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Skips each field until tag 0 or an end-group tag.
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

        /**
         * Shared zero-length array; this type carries a repeated GuestEmotion list at field 1.
         */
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

        /**
         * Not null after clear(): it starts as the shared empty array. Null entries are skipped on
         * write.
         */
        public GuestEmotion[] guestEmotions;

        public PGetGuestEmotionListRes() {
            clear();
        }

        /**
         * Restores the empty list and invalidates the cached size.
         */
        public PGetGuestEmotionListRes clear() {
            // Shares GuestEmotion's library-held empty array.
            guestEmotions = GuestEmotion.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own field-1 entry in array order.
            if (guestEmotions != null && guestEmotions.length > 0) {
                for (int i = 0; i < guestEmotions.length; i++) {
                    GuestEmotion element = guestEmotions[i];
                    // A null slot writes nothing, and the size loop skips it the same way.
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
            // Mirrors writeTo: one tag, length and body per non-null element.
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
            // Handles tag 10 and skips the rest.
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Counts the run of consecutive field-1 entries so the array grows once
                        // per run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements stay at the front; the run is appended after them.
                        int i = guestEmotions == null ? 0 : guestEmotions.length;
                        GuestEmotion[] newArray = new GuestEmotion[i + arrayLength];
                        // Copies earlier elements only when there are some; for example, 1 held
                        // plus a run of 2 gives 3 slots.
                        if (i != 0) {
                            System.arraycopy(guestEmotions, 0, newArray, 0, i);
                        }
                        // Each readTag after a message consumes the next entry's tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GuestEmotion();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GuestEmotion();
                        input.readMessage(newArray[i]);
                        // Installs the grown array.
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

    /**
     * Has no fields; parsing skips everything.
     */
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

        /**
         * Runs clear(), which only resets the cached size.
         */
        public PGetGuestEmotionListReq() {
            clear();
        }

        public PGetGuestEmotionListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PGetGuestEmotionListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Skips each field until tag 0 or an end-group tag.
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

    /**
     * Carries a uid (uint64, field 1, bit 1) and an optional Emotion at field 2; it is the element
     * type of the guest emotion list.
     */
    final class GuestEmotion extends MessageNano {

        private static volatile GuestEmotion[] _emptyArray;

        /**
         * Only bit 1 is used, for uid.
         */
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

        /**
         * Field 1, unsigned 64-bit on the wire.
         */
        private long uid_;

        /**
         * Tests bit 1 with == against the mask.
         */
        public boolean hasUid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Raises bit 1 so a uid of 0 is still written.
         */
        public GuestEmotion setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears bit 1 and resets the uid to 0.
         */
        public GuestEmotion clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Public and without a presence bit; non-null means field 2 is written.
         */
        public Emotion emotion;

        public GuestEmotion() {
            clear();
        }

        /**
         * Resets both fields and invalidates the cached size.
         */
        public GuestEmotion clear() {
            bitField0_ = 0;
            uid_ = 0L;
            emotion = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The uid goes first as field 1.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt64(1, uid_);
            }
            // The emotion goes second as field 2.
            if (emotion != null) {
                output.writeMessage(2, emotion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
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
            // Handles tags 8 and 18 and skips the rest.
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                    case 18: {
                        // Reuses an existing emotion so repeated entries merge.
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
     * Returns 0 when unset; check hasUid().
     */
    public long getUid() {
    	return uid_;
    }
    }

    /**
     * 一起表情广播
     */
    final class PSendEmotionTogetherBroadcast extends MessageNano {

        /**
         * Shared zero-length array; this type carries a repeated Emotion list at field 1.
         */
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

        /**
         * Not null after clear(): it starts as the shared empty array. Null entries are skipped on
         * write.
         */
        public Emotion[] emotions;

        public PSendEmotionTogetherBroadcast() {
            clear();
        }

        /**
         * Restores the empty list and invalidates the cached size.
         */
        public PSendEmotionTogetherBroadcast clear() {
            emotions = Emotion.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null emotion becomes its own field-1 entry in array order.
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
            // Mirrors writeTo, skipping the same null slots.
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
            // Handles tag 10 and skips the rest.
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Counts the run of consecutive field-1 entries so the array grows once
                        // per run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing emotions stay at the front; the run is appended after them.
                        int i = emotions == null ? 0 : emotions.length;
                        Emotion[] newArray = new Emotion[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(emotions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Emotion();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Emotion();
                        input.readMessage(newArray[i]);
                        // Installs the grown array.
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

    /**
     * Shared zero-length array; this type carries one optional Emotion at field 1.
     */
    final class PSendEmotionReq extends MessageNano {

        private static volatile PSendEmotionReq[] _emptyArray;

        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
        public Emotion emotion;

        /**
         * Double-checked creation under the shared nano lock.
         */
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
            // super() runs MessageNano's constructor, as it would implicitly, before clear() sets
            // the initial state.
            super();

            clear();
        }

        /**
         * Drops the emotion and invalidates the cached size.
         */
        public PSendEmotionReq clear() {
            emotion = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the emotion as field 1 when it is present.
            if (this.emotion != null) {
                output.writeMessage(1, this.emotion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the tag, length and nested size when the emotion is present.
            int size = super.computeSerializedSize();
            if (this.emotion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.emotion);
            }
            return size;
        }

        @Override
        public PSendEmotionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Handles only tag 10; the order of the case labels does not change which branch a tag
            // takes.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Reuses an existing emotion so repeated entries merge.
                        if (this.emotion == null) {
                            this.emotion = new Emotion();
                        }
                        input.readMessage(this.emotion);
                        break;
                    }
                    // All other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PSendEmotionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PSendEmotionReq()
                    .mergeFrom(input);
        }

        public static PSendEmotionReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSendEmotionReq(), data);
        }
    }

    /**
     * Shared zero-length array; this type carries one optional Emotion at field 1, with the same
     * layout as the request.
     */
    final class PSendEmotionRes extends MessageNano {

        private static volatile PSendEmotionRes[] _emptyArray;

        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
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

        /**
         * Runs the base constructor, then clear().
         */
        public PSendEmotionRes() {
            super();

            clear();
        }

        /**
         * Drops the emotion and invalidates the cached size.
         */
        public PSendEmotionRes clear() {
            emotion = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the emotion as field 1 when it is present.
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
            // Handles only tag 10 and skips the rest.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        // Reuses an existing emotion so repeated entries merge.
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
     * Shared zero-length array; this type carries an Emotion at field 1 and fromUid (uint64, field
     * 2, bit 1).
     */
    final class PSendEmotionBroadcast extends MessageNano {

        private static volatile PSendEmotionBroadcast[] _emptyArray;
        /**
         * Only bit 1 is used, for fromUid.
         */
        private int bitField0_;

        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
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
            // Raises bit 1 so a uid of 0 is still written as field 2.
            fromUid_ = value;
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
            // Clears bit 1 and resets the uid to 0.
            fromUid_ = 0L;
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

        /**
         * Runs the base constructor, then clear().
         */
        public PSendEmotionBroadcast() {
            super();

            clear();
        }

        /**
         * Resets both fields and invalidates the cached size.
         */
        public PSendEmotionBroadcast clear() {
            bitField0_ = 0;
            emotion = null;
            fromUid_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is the sub-message and field 2 the id, so this message writes its message
            // field first.
            if (this.emotion != null) {
                output.writeMessage(1, this.emotion);
            }
            // Bit 1 gates field 2.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, this.fromUid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term for term.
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
            // Handles tags 10 and 16 and skips the rest.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1; an existing emotion is reused so repeated entries merge.
                    case 10: {
                        if (this.emotion == null) {
                            this.emotion = new Emotion();
                        }
                        input.readMessage(this.emotion);
                        break;
                    }
                    // Tag 16 is field 2 as a varint; readUInt64 keeps the raw 64 bits.
                    case 16: {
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
     * Shared zero-length array; this type carries id (uint32, field 1, bit 1) and resultIndex
     * (uint32, field 5, bit 2).
     */
    final class Emotion extends MessageNano {

        private static volatile Emotion[] _emptyArray;
        /**
         * Bit 1 is id and bit 2 is resultIndex.
         */
        private int bitField0_;

        /**
         * 表情ID
         */
        private int id_;
        /**
         * Written as field 5, not field 2; field numbers 2 to 4 are unused in this class.
         */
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
            // Raises bit 1 so an id of 0 is still written.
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
            // Clears bit 1 and resets the id to 0.
            id_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public int getResultIndex() {
            return resultIndex_;
        }

        /**
         * Raises bit 2, which gates field 5.
         */
        public Emotion setResultIndex(int value) {
            resultIndex_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasResultIndex() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Clears bit 2 and resets the index to 0.
         */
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

        /**
         * Resets both fields and invalidates the cached size.
         */
        public Emotion clear() {
            bitField0_ = 0;
            id_ = 0;
            resultIndex_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 as an unsigned 32-bit varint.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, this.id_);
            }
            // resultIndex goes out as field 5 with tag 40 (5 << 3), so a reader that expects field
            // 2 would skip it.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(5, this.resultIndex_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo, including field number 5 for the index.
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
            // Handles tags 8 and 40 and skips the rest.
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
                    // Tag 40 is field 5 as a varint; if this number is changed, the field numbers
                    // in writeTo and computeSerializedSize must change with it.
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
     * Carries configVersion (uint32, field 1, bit 1), a repeated EmotionConfig list at field 2 and
     * a repeated uint32 list sendTogetherEmotionId at field 3, which is read in either packed or
     * unpacked form.
     */
    final class PGetEmotionConfigRes extends MessageNano {

        private static volatile PGetEmotionConfigRes[] _emptyArray;
        /**
         * Only bit 1 is used, for configVersion.
         */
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
            // Raises bit 1 so a version of 0 is still written.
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
            // Clears bit 1 and resets the version to 0.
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

        /**
         * Resets all three fields and invalidates the cached size.
         */
        public PGetEmotionConfigRes clear() {
            bitField0_ = 0;
            configVersion_ = 0;
            // Shares EmotionConfig's library-held empty array.
            emotionConfig = EmotionConfig.emptyArray();
            // EMPTY_INT_ARRAY is the library's shared zero-length int array.
            sendTogetherEmotionId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 first, gated by bit 1.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, this.configVersion_);
            }
            // Each non-null config becomes its own field-2 entry in array order.
            if (this.emotionConfig != null && this.emotionConfig.length > 0) {
                for (int i = 0; i < this.emotionConfig.length; i++) {
                    EmotionConfig element = this.emotionConfig[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Each id is written unpacked with its own tag 24, even though mergeFrom also accepts
            // the packed form.
            if (this.sendTogetherEmotionId != null && this.sendTogetherEmotionId.length > 0) {
                for (int i = 0; i < this.sendTogetherEmotionId.length; i++) {
                    output.writeUInt32(3, this.sendTogetherEmotionId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; the id list is counted in the unpacked form that writeTo uses.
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
            // Runs only for a non-empty list, matching the write loop.
            if (this.sendTogetherEmotionId != null && this.sendTogetherEmotionId.length > 0) {
                // Sums the varint lengths of the ids without tags, then adds one byte per element
                // for tag 24. For example, ids 3 and 200 give 1 + 2 data bytes plus 2 tag bytes, 5
                // in all.
                int dataSize = 0;
                for (int i = 0; i < this.sendTogetherEmotionId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(
                            this.sendTogetherEmotionId[i]);
                }
                size += dataSize;
                // Tag 24 (field 3, wire type 0) fits in one varint byte, so one byte per element
                // is exact.
                size += 1 * this.sendTogetherEmotionId.length;
            }
            return size;
        }

        @Override
        public PGetEmotionConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Handles tags 8, 18, 24 and 26; tag 0 ends the loop and the rest are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        this.configVersion_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited; consecutive config entries are read as
                    // one run.
                    case 18: {
                        // Counts the run of consecutive field-2 entries so the array grows once;
                        // existing configs stay at the front.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.emotionConfig == null ? 0 : this.emotionConfig.length;
                        EmotionConfig[] newArray = new EmotionConfig[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.emotionConfig, 0, newArray, 0, i);
                        }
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
                    // Unpacked form: each id arrives with its own tag 24. The run of consecutive
                    // tags is counted first, then the ids are appended after any already held.
                    case 24: {
                        // For example, 2 ids held plus a run of 3 gives a 5-slot array filled at
                        // 2, 3 and 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.sendTogetherEmotionId == null ? 0 : this.sendTogetherEmotionId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sendTogetherEmotionId, 0, newArray, 0, i);
                        }
                        // Each readTag consumes the next entry's tag 24.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        // The last id of the run is read without consuming a following tag.
                        newArray[i] = input.readUInt32();
                        this.sendTogetherEmotionId = newArray;
                        break;
                    }
                    // Packed form, tag 26 (3 << 3 | 2): one length prefix followed by back-to-back
                    // varints. Packed and unpacked entries both append to the same list.
                    case 26: {
                        // Byte length of the packed block, not the element count.
                        int length = input.readRawVarint32();
                        // pushLimit confines reads to the block, so getBytesUntilLimit reaches 0
                        // at its end.
                        final int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        // Remembers where the block starts so the counting pass can be undone.
                        int startPos = input.getPosition();
                        // First pass: counts varints until the block is used up. For example, a
                        // 3-byte block holding 3 and 200 counts 2 ids.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            arrayLength++;
                        }
                        // Returns to the block start so the second pass reads the same ids again.
                        input.rewindToPosition(startPos);
                        // New ids are appended after any already held.
                        int i = this.sendTogetherEmotionId == null ? 0 : this.sendTogetherEmotionId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sendTogetherEmotionId, 0, newArray, 0, i);
                        }
                        // Second pass: stores exactly the counted number of ids, ending at the
                        // block limit.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt32();
                        }
                        this.sendTogetherEmotionId = newArray;
                        // popLimit restores the enclosing message's limit; without it, later reads
                        // would stop at the packed block's end.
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
     * Shared zero-length array; this type carries one optional Emotion at field 1.
     */
    final class PSendEmotionTogetherReq extends MessageNano {

        private static volatile PSendEmotionTogetherReq[] _emptyArray;

        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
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

        /**
         * Runs the base constructor, then clear().
         */
        public PSendEmotionTogetherReq() {
            super();

            clear();
        }

        /**
         * Drops the emotion and invalidates the cached size.
         */
        public PSendEmotionTogetherReq clear() {
            emotion = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the emotion as field 1 when it is present.
            if (this.emotion != null) {
                output.writeMessage(1, this.emotion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the tag, length and nested size when the emotion is present.
            int size = super.computeSerializedSize();
            if (this.emotion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.emotion);
            }
            return size;
        }

        @Override
        public PSendEmotionTogetherReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Handles only tag 10 and skips the rest.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1; an existing emotion is reused so repeated entries merge.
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
     * Shared zero-length array; this type carries one optional Emotion at field 1, with the same
     * layout as the request.
     */
    final class PSendEmotionTogetherRes extends MessageNano {

        private static volatile PSendEmotionTogetherRes[] _emptyArray;

        /**
         * Public and without a presence bit; non-null means field 1 is written.
         */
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

        /**
         * Drops the emotion and invalidates the cached size.
         */
        public PSendEmotionTogetherRes clear() {
            emotion = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the emotion as field 1 when it is present.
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
            // Handles only tag 10 and skips the rest.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1; an existing emotion is reused so repeated entries merge.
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

	/**
	 * Has no fields; parsing skips everything and writing uses the inherited methods.
	 */
	public static final class PGetEmotionConfigReq extends MessageNano {
		private static volatile PGetEmotionConfigReq[] _emptyArray;

		public static PGetEmotionConfigReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new PGetEmotionConfigReq[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Runs clear(), which only resets the cached size.
		 */
		public PGetEmotionConfigReq() {
			clear();
		}

		/**
		 * Returns on tag 0 or when an end-group tag is reported.
		 */
		@Override
		public PGetEmotionConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			// The message has no fields; every tag is skipped as unknown
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
			}
		}

		public static PGetEmotionConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new PGetEmotionConfigReq().mergeFrom(input);
		}

		public static PGetEmotionConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new PGetEmotionConfigReq(), data);
		}

		/**
		 * Only the cached size needs resetting.
		 */
		public PGetEmotionConfigReq clear() {
			cachedSize = -1;
			return this;
		}
	}

	/**
	 * Configuration of one emotion: sixteen optional fields numbered 1 to 16, whose presence bits
	 * run from 1 << 0 to 1 << 15 in the same order. Type is an int32 with default 1 and a filtered
	 * value set, four fields are strings, and the rest are uint32.
	 */
	public static final class EmotionConfig extends MessageNano {
		private static volatile EmotionConfig[] _emptyArray;
		private int animationDuration_;
		private int animationIndexEnd_;
		private int animationIndexStart_;
		/**
		 * Bit n - 1 marks field n; for example, resultDuration is field 15 and uses 0x4000 = 1 <<
		 * 14.
		 */
		private int bitField0_;
		/**
		 * Field 4, bit 8; never null after clear().
		 */
		private String cnname_;
		private String enname_;
		private int iconImageIndex_;
		private int id_;
		private int imageCount_;
		/**
		 * Field 16, bit 0x8000; the only field whose tag needs two bytes.
		 */
		private String needClientVersion_;
		private int repeatCount_;
		private String resourceUrl_;
		private int resultDuration_;
		private int resultIndexEnd_;
		private int resultIndexStart_;
		private int sendEnable_;
		/**
		 * Defaults to 1, the value of EmotionType.kEmotionTypeMood.
		 */
		private int type_;

		public static EmotionConfig[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new EmotionConfig[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Raises bit 1 so an id of 0 is still written.
		 */
		public EmotionConfig setId(int value) {
			id_ = value;
			bitField0_ |= 1;
			return this;
		}

		public EmotionConfig clearId() {
			id_ = 0;
			bitField0_ &= ~1;
			return this;
		}

		/**
		 * Stores any int; parsing keeps only 1, 2, 4, 8 or 16.
		 */
		public EmotionConfig setType(int value) {
			type_ = value;
			bitField0_ |= 2;
			return this;
		}

		/**
		 * Restores the default 1 and clears bit 2.
		 */
		public EmotionConfig clearType() {
			type_ = 1;
			bitField0_ &= ~2;
			return this;
		}

		/**
		 * Raises bit 4 for field 3.
		 */
		public EmotionConfig setSendEnable(int value) {
			sendEnable_ = value;
			bitField0_ |= 4;
			return this;
		}

		public EmotionConfig clearSendEnable() {
			sendEnable_ = 0;
			bitField0_ &= ~4;
			return this;
		}

		/**
		 * Rejects null so that writeString never receives it.
		 */
		public EmotionConfig setCnname(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			cnname_ = value;
			bitField0_ |= 8;
			return this;
		}

		/**
		 * Resets to an empty string and clears bit 8.
		 */
		public EmotionConfig clearCnname() {
			cnname_ = "";
			bitField0_ &= ~8;
			return this;
		}

		public EmotionConfig setEnname(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			enname_ = value;
			bitField0_ |= 0x10;
			return this;
		}

		public EmotionConfig clearEnname() {
			enname_ = "";
			bitField0_ &= ~0x10;
			return this;
		}

		public EmotionConfig setResourceUrl(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			resourceUrl_ = value;
			bitField0_ |= 0x20;
			return this;
		}

		public EmotionConfig clearResourceUrl() {
			resourceUrl_ = "";
			bitField0_ &= ~0x20;
			return this;
		}

		/**
		 * Raises bit 0x40 for field 7.
		 */
		public EmotionConfig setImageCount(int value) {
			imageCount_ = value;
			bitField0_ |= 0x40;
			return this;
		}

		public EmotionConfig clearImageCount() {
			imageCount_ = 0;
			bitField0_ &= ~0x40;
			return this;
		}

		/**
		 * Raises bit 0x80 for field 8.
		 */
		public EmotionConfig setIconImageIndex(int value) {
			iconImageIndex_ = value;
			bitField0_ |= 0x80;
			return this;
		}

		public EmotionConfig clearIconImageIndex() {
			iconImageIndex_ = 0;
			bitField0_ &= ~0x80;
			return this;
		}

		/**
		 * Raises bit 0x100 for field 9.
		 */
		public EmotionConfig setAnimationIndexStart(int value) {
			animationIndexStart_ = value;
			bitField0_ |= 0x100;
			return this;
		}

		public EmotionConfig clearAnimationIndexStart() {
			animationIndexStart_ = 0;
			bitField0_ &= ~0x100;
			return this;
		}

		public EmotionConfig setAnimationIndexEnd(int value) {
			animationIndexEnd_ = value;
			bitField0_ |= 0x200;
			return this;
		}

		public EmotionConfig clearAnimationIndexEnd() {
			animationIndexEnd_ = 0;
			bitField0_ &= ~0x200;
			return this;
		}

		/**
		 * Raises bit 0x400 for field 11.
		 */
		public EmotionConfig setAnimationDuration(int value) {
			animationDuration_ = value;
			bitField0_ |= 0x400;
			return this;
		}

		public EmotionConfig clearAnimationDuration() {
			animationDuration_ = 0;
			bitField0_ &= ~0x400;
			return this;
		}

		/**
		 * Raises bit 0x800 for field 12.
		 */
		public EmotionConfig setRepeatCount(int value) {
			repeatCount_ = value;
			bitField0_ |= 0x800;
			return this;
		}

		public EmotionConfig clearRepeatCount() {
			repeatCount_ = 0;
			bitField0_ &= ~0x800;
			return this;
		}

		/**
		 * Raises bit 0x1000 for field 13.
		 */
		public EmotionConfig setResultIndexStart(int value) {
			resultIndexStart_ = value;
			bitField0_ |= 0x1000;
			return this;
		}

		public EmotionConfig clearResultIndexStart() {
			resultIndexStart_ = 0;
			bitField0_ &= ~0x1000;
			return this;
		}

		public EmotionConfig setResultIndexEnd(int value) {
			resultIndexEnd_ = value;
			bitField0_ |= 0x2000;
			return this;
		}

		public EmotionConfig clearResultIndexEnd() {
			resultIndexEnd_ = 0;
			bitField0_ &= ~0x2000;
			return this;
		}

		/**
		 * Raises bit 0x4000 for field 15.
		 */
		public EmotionConfig setResultDuration(int value) {
			resultDuration_ = value;
			bitField0_ |= 0x4000;
			return this;
		}

		public EmotionConfig clearResultDuration() {
			resultDuration_ = 0;
			bitField0_ &= ~0x4000;
			return this;
		}

		/**
		 * Rejects null; field 16, bit 0x8000.
		 */
		public EmotionConfig setNeedClientVersion(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			needClientVersion_ = value;
			bitField0_ |= 0x8000;
			return this;
		}

		public EmotionConfig clearNeedClientVersion() {
			needClientVersion_ = "";
			bitField0_ &= ~0x8000;
			return this;
		}

		/**
		 * Runs clear() so the strings start empty and the type starts at 1.
		 */
		public EmotionConfig() {
			clear();
		}

		/**
		 * Resets all sixteen fields and their bits and invalidates the cached size.
		 */
		public EmotionConfig clear() {
			bitField0_ = 0;
			id_ = 0;
			// The type default is 1; every other numeric field resets to 0.
			type_ = 1;
			sendEnable_ = 0;
			cnname_ = "";
			enname_ = "";
			resourceUrl_ = "";
			imageCount_ = 0;
			iconImageIndex_ = 0;
			animationIndexStart_ = 0;
			animationIndexEnd_ = 0;
			animationDuration_ = 0;
			repeatCount_ = 0;
			resultIndexStart_ = 0;
			resultIndexEnd_ = 0;
			resultDuration_ = 0;
			needClientVersion_ = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Fields go out in order 1 to 16, each gated by its own bit.
			if ((bitField0_ & 1) != 0) {
				output.writeUInt32(1, id_);
			}
			// Type is the only int32 field; writeInt32 would sign-extend a negative value to ten
			// bytes.
			if ((bitField0_ & 2) != 0) {
				output.writeInt32(2, type_);
			}
			if ((bitField0_ & 4) != 0) {
				output.writeUInt32(3, sendEnable_);
			}
			// Each set string costs a tag byte, a length varint and its UTF-8 bytes.
			if ((bitField0_ & 8) != 0) {
				output.writeString(4, cnname_);
			}
			if ((bitField0_ & 0x10) != 0) {
				output.writeString(5, enname_);
			}
			if ((bitField0_ & 0x20) != 0) {
				output.writeString(6, resourceUrl_);
			}
			if ((bitField0_ & 0x40) != 0) {
				output.writeUInt32(7, imageCount_);
			}
			if ((bitField0_ & 0x80) != 0) {
				output.writeUInt32(8, iconImageIndex_);
			}
			if ((bitField0_ & 0x100) != 0) {
				output.writeUInt32(9, animationIndexStart_);
			}
			if ((bitField0_ & 0x200) != 0) {
				output.writeUInt32(10, animationIndexEnd_);
			}
			if ((bitField0_ & 0x400) != 0) {
				output.writeUInt32(11, animationDuration_);
			}
			if ((bitField0_ & 0x800) != 0) {
				output.writeUInt32(12, repeatCount_);
			}
			if ((bitField0_ & 0x1000) != 0) {
				output.writeUInt32(13, resultIndexStart_);
			}
			if ((bitField0_ & 0x2000) != 0) {
				output.writeUInt32(14, resultIndexEnd_);
			}
			if ((bitField0_ & 0x4000) != 0) {
				output.writeUInt32(15, resultDuration_);
			}
			// Field 16 needs a two-byte tag: 16 << 3 | 2 = 130, which is above 127.
			if ((bitField0_ & 0x8000) != 0) {
				output.writeString(16, needClientVersion_);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Mirrors writeTo term for term; the size helpers account for the two-byte tag of
			// field 16.
			int size = super.computeSerializedSize();
			if ((bitField0_ & 1) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
			}
			if ((bitField0_ & 2) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, type_);
			}
			if ((bitField0_ & 4) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, sendEnable_);
			}
			if ((bitField0_ & 8) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(4, cnname_);
			}
			if ((bitField0_ & 0x10) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(5, enname_);
			}
			if ((bitField0_ & 0x20) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(6, resourceUrl_);
			}
			if ((bitField0_ & 0x40) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(7, imageCount_);
			}
			if ((bitField0_ & 0x80) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(8, iconImageIndex_);
			}
			if ((bitField0_ & 0x100) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(9, animationIndexStart_);
			}
			if ((bitField0_ & 0x200) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(10, animationIndexEnd_);
			}
			if ((bitField0_ & 0x400) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(11, animationDuration_);
			}
			if ((bitField0_ & 0x800) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(12, repeatCount_);
			}
			if ((bitField0_ & 0x1000) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(13, resultIndexStart_);
			}
			if ((bitField0_ & 0x2000) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(14, resultIndexEnd_);
			}
			if ((bitField0_ & 0x4000) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(15, resultDuration_);
			}
			// computeStringSize includes the two-byte tag of field 16.
			if ((bitField0_ & 0x8000) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(16, needClientVersion_);
			}
			return size;
		}

		@Override
		public EmotionConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
			// Each case tag is its field number times 8 plus the wire type; tag 0 ends the loop
			// and unmatched tags are skipped.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 8: {
					id_ = input.readUInt32();
					bitField0_ |= 1;
					break;
				}
				case 16: {
					// Only known type values are accepted; others are dropped
					int value = input.readInt32();
					// The accepted set 1, 2, 4, 8 and 16 equals the EmotionType constants; a
					// rejected value still consumes its varint.
					switch (value) {
					case 1:
					case 2:
					case 4:
					case 8:
					case 16:
						type_ = value;
						bitField0_ |= 2;
						break;
					default:
						break;
					}
					break;
				}
				case 24: {
					// Tag 24 is field 3 as a varint.
					sendEnable_ = input.readUInt32();
					bitField0_ |= 4;
					break;
				}
				// Tag 34 is field 4, length-delimited.
				case 34: {
					cnname_ = input.readString();
					bitField0_ |= 8;
					break;
				}
				case 42: {
					enname_ = input.readString();
					bitField0_ |= 0x10;
					break;
				}
				case 50: {
					resourceUrl_ = input.readString();
					bitField0_ |= 0x20;
					break;
				}
				case 56: {
					imageCount_ = input.readUInt32();
					bitField0_ |= 0x40;
					break;
				}
				case 64: {
					iconImageIndex_ = input.readUInt32();
					bitField0_ |= 0x80;
					break;
				}
				case 72: {
					animationIndexStart_ = input.readUInt32();
					bitField0_ |= 0x100;
					break;
				}
				case 80: {
					animationIndexEnd_ = input.readUInt32();
					bitField0_ |= 0x200;
					break;
				}
				case 88: {
					animationDuration_ = input.readUInt32();
					bitField0_ |= 0x400;
					break;
				}
				case 96: {
					repeatCount_ = input.readUInt32();
					bitField0_ |= 0x800;
					break;
				}
				case 104: {
					resultIndexStart_ = input.readUInt32();
					bitField0_ |= 0x1000;
					break;
				}
				case 112: {
					resultIndexEnd_ = input.readUInt32();
					bitField0_ |= 0x2000;
					break;
				}
				case 120: {
					resultDuration_ = input.readUInt32();
					bitField0_ |= 0x4000;
					break;
				}
				// Tag 130 is field 16, length-delimited; it is the only case here whose tag takes
				// two varint bytes on the wire.
				case 130: {
					needClientVersion_ = input.readString();
					bitField0_ |= 0x8000;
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

		/**
		 * Parses into a new instance.
		 */
		public static EmotionConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new EmotionConfig().mergeFrom(input);
		}

		public static EmotionConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new EmotionConfig(), data);
		}

		/**
		 * Returns 0 when unset; check hasAnimationDuration().
		 */
		public int getAnimationDuration() {
			return animationDuration_;
		}

		public int getAnimationIndexEnd() {
			return animationIndexEnd_;
		}

		public int getAnimationIndexStart() {
			return animationIndexStart_;
		}

		public String getCnname() {
			return cnname_;
		}

		public String getEnname() {
			return enname_;
		}

		public int getIconImageIndex() {
			return iconImageIndex_;
		}

		/**
		 * Returns 0 when unset; check hasId().
		 */
		public int getId() {
			return id_;
		}

		public int getImageCount() {
			return imageCount_;
		}

		public String getNeedClientVersion() {
			return needClientVersion_;
		}

		public int getRepeatCount() {
			return repeatCount_;
		}

		public String getResourceUrl() {
			return resourceUrl_;
		}

		public int getResultDuration() {
			return resultDuration_;
		}

		public int getResultIndexEnd() {
			return resultIndexEnd_;
		}

		public int getResultIndexStart() {
			return resultIndexStart_;
		}

		public int getSendEnable() {
			return sendEnable_;
		}

		/**
		 * Returns 1 when unset or when only rejected values arrived.
		 */
		public int getType() {
			return type_;
		}

		/**
		 * Tests bit 0x400, the bit of field 11.
		 */
		public boolean hasAnimationDuration() {
			return (bitField0_ & 0x400) != 0;
		}

		public boolean hasAnimationIndexEnd() {
			return (bitField0_ & 0x200) != 0;
		}

		public boolean hasAnimationIndexStart() {
			return (bitField0_ & 0x100) != 0;
		}

		public boolean hasCnname() {
			return (bitField0_ & 8) != 0;
		}

		public boolean hasEnname() {
			return (bitField0_ & 0x10) != 0;
		}

		public boolean hasIconImageIndex() {
			return (bitField0_ & 0x80) != 0;
		}

		public boolean hasId() {
			return (bitField0_ & 1) != 0;
		}

		public boolean hasImageCount() {
			return (bitField0_ & 0x40) != 0;
		}

		public boolean hasNeedClientVersion() {
			return (bitField0_ & 0x8000) != 0;
		}

		public boolean hasRepeatCount() {
			return (bitField0_ & 0x800) != 0;
		}

		public boolean hasResourceUrl() {
			return (bitField0_ & 0x20) != 0;
		}

		public boolean hasResultDuration() {
			return (bitField0_ & 0x4000) != 0;
		}

		public boolean hasResultIndexEnd() {
			return (bitField0_ & 0x2000) != 0;
		}

		public boolean hasResultIndexStart() {
			return (bitField0_ & 0x1000) != 0;
		}

		public boolean hasSendEnable() {
			return (bitField0_ & 4) != 0;
		}

		public boolean hasType() {
			return (bitField0_ & 2) != 0;
		}
	}

	/**
	 * Envelope message: uri at field 1 (int32, default 1), an optional header at field 2, and one
	 * optional slot per plugin message at field numbers grouped as 54 to 66, 100 to 107, 1001 to
	 * 1003, 2001 to 2011, 3001 to 3013 and 3100. Nothing limits how many slots are set; writeTo
	 * emits every non-null one.
	 */
	public static final class FtsValneRel extends MessageNano {
		/**
		 * Shared zero-length array for this type.
		 */
		private static volatile FtsValneRel[] _emptyArray;

		public static FtsValneRel[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new FtsValneRel[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Has no presence bit: writeTo always emits it, even at the default 1.
		 */
		public int uri;
		/**
		 * Public and without a presence bit; non-null means field 2 is written.
		 */
		public FtsCommon.PHeader header;
		/**
		 * Each slot like this one is present exactly when non-null; its field number appears in
		 * writeTo, computeSerializedSize and mergeFrom, and all three must agree.
		 */
		public PGetSongListReq getSongListReq;
		public PGetSongListRes getSongListRes;
		public PSetSongListReq setSongListReq;
		public PSetSongListRes setSongListRes;
		public PGetCurrentPlaySongReq getCurrentPlaySongReq;
		public PGetCurrentPlaySongRes getCurrentPlaySongRes;
		public PStartPlaySongNotify startPlaySongNotify;
		public PGetQuestionReq getQuestionReq;
		public PGetQuestionRes getQuestionRes;
		public PAnswerReq answerReq;
		public PAnswerRes answerRes;
		public PQuestionBroadcast questionBroadcast;
		public PClubTruthAnswerNotify clubTruthAnswerNotify;
		public PClubTruthAnswerReq clubTruthAnswerReq;
		public PClubTruthAnswerRes clubTruthAnswerRes;
		public PClubTruthAnswerExitReq clubTruthAnswerExitReq;
		public PClubTruthAnswerExitRes clubTruthAnswerExitRes;
		public PAddSongReq addSongReq;
		public PAddSongRes addSongRes;
		public PDelSongReq delSongReq;
		public PDelSongRes delSongRes;
		public PUserExitRoomNotify userExitRoomNotify;
		public PGetPluginInfoReq getPluginInfoReq;
		public PGetPluginInfoRes getPluginInfoRes;
		public PAddFavoriteRoomReq addFavoriteRoomReq;
		public PAddFavoriteRoomRes addFavoriteRoomRes;
		public PRemoveFavoriteRoomReq removeFavoriteRoomReq;
		public PRemoveFavoriteRoomRes removeFavoriteRoomRes;
		public PQueryUserFavoriteRoomListReq queryUserFavoriteRoomListReq;
		public PQueryUserFavoriteRoomListRes queryUserFavoriteRoomListRes;
		public PQueryQuestionReq queryQuestionReq;
		public PQueryQuestionRes queryQuestionRes;
		public PQueryRoomQuestionReq queryRoomQuestionReq;
		public PQueryRoomQuestionRes queryRoomQuestionRes;
		public PGetFlowerStatusReq getFlowerStatusReq;
		public PGetFlowerStatusRes getFlowerStatusRes;
		public PSendFlowerReq sendFlowerReq;
		public PSendFlowerRes sendFlowerRes;
		public PSendFlowerBroadcast sendFlowerBroadcast;
		public PSendEmotionReq sendEmotionReq;
		public PSendEmotionRes sendEmotionRes;
        public PSendEmotionBroadcast sendEmotionBroadcast;
        public PSendEmotionTogetherReq sendEmotionTogetherReq;
        public PSendEmotionTogetherRes sendEmotionTogetherRes;
        public PSendEmotionTogetherBroadcast sendEmotionTogetherBroadcast;
        public PGetGuestEmotionListReq getGuestEmotionListReq;
        public PGetGuestEmotionListRes getGuestEmotionListRes;
        public PGetEmotionConfigReq getEmotionConfigReq;
        public PGetEmotionConfigRes getEmotionConfigRes;

		/**
		 * Runs clear() so uri starts at 1 and every slot starts null.
		 */
		public FtsValneRel() {
			clear();
		}

    // Holds the plugin's message fields, serializes them in field-number order,
    // and computes their encoded size.




















































        public FtsValneRel clear() {
            // The default 1 is also the first value that mergeFrom accepts for field 1.
            uri = 1;
            header = null;
            getEmotionConfigReq = null;
            getEmotionConfigRes = null;
            sendEmotionReq = null;
            sendEmotionRes = null;
            sendEmotionTogetherReq = null;
            sendEmotionTogetherRes = null;
            getGuestEmotionListReq = null;
            getGuestEmotionListRes = null;
            getFlowerStatusReq = null;
            getFlowerStatusRes = null;
            sendFlowerReq = null;
            sendFlowerRes = null;
            addFavoriteRoomReq = null;
            addFavoriteRoomRes = null;
            removeFavoriteRoomReq = null;
            removeFavoriteRoomRes = null;
            queryUserFavoriteRoomListReq = null;
            queryUserFavoriteRoomListRes = null;
            getPluginInfoReq = null;
            getPluginInfoRes = null;
            userExitRoomNotify = null;
            sendEmotionBroadcast = null;
            sendEmotionTogetherBroadcast = null;
            sendFlowerBroadcast = null;
            getSongListReq = null;
            getSongListRes = null;
            setSongListReq = null;
            setSongListRes = null;
            addSongReq = null;
            addSongRes = null;
            delSongReq = null;
            delSongRes = null;
            startPlaySongNotify = null;
            getCurrentPlaySongReq = null;
            getCurrentPlaySongRes = null;
            queryRoomQuestionReq = null;
            queryRoomQuestionRes = null;
            getQuestionReq = null;
            getQuestionRes = null;
            queryQuestionReq = null;
            queryQuestionRes = null;
            answerReq = null;
            answerRes = null;
            clubTruthAnswerReq = null;
            clubTruthAnswerRes = null;
            clubTruthAnswerNotify = null;
            clubTruthAnswerExitReq = null;
            clubTruthAnswerExitRes = null;
            questionBroadcast = null;
            // Invalidates any cached size once every slot has been dropped.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes uri and header first, then each non-null slot in ascending field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written unconditionally, so every serialized envelope starts with tag 8 and the uri
            // varint; a uri of 1 costs two bytes.
            output.writeInt32(1, this.uri);
            if (this.header != null) {
                output.writeMessage(2, this.header);
            }
            // Field 54 needs a two-byte tag because 54 << 3 | 2 = 434, which is above 127.
            if (this.getFlowerStatusReq != null) {
                output.writeMessage(54, this.getFlowerStatusReq);
            }
            if (this.getFlowerStatusRes != null) {
                output.writeMessage(55, this.getFlowerStatusRes);
            }
            if (this.sendFlowerReq != null) {
                output.writeMessage(56, this.sendFlowerReq);
            }
            if (this.sendFlowerRes != null) {
                output.writeMessage(57, this.sendFlowerRes);
            }
            if (this.addFavoriteRoomReq != null) {
                output.writeMessage(58, this.addFavoriteRoomReq);
            }
            if (this.addFavoriteRoomRes != null) {
                output.writeMessage(59, this.addFavoriteRoomRes);
            }
            if (this.removeFavoriteRoomReq != null) {
                output.writeMessage(60, this.removeFavoriteRoomReq);
            }
            if (this.removeFavoriteRoomRes != null) {
                output.writeMessage(61, this.removeFavoriteRoomRes);
            }
            if (this.queryUserFavoriteRoomListReq != null) {
                output.writeMessage(62, this.queryUserFavoriteRoomListReq);
            }
            if (this.queryUserFavoriteRoomListRes != null) {
                output.writeMessage(63, this.queryUserFavoriteRoomListRes);
            }
            if (this.getPluginInfoReq != null) {
                output.writeMessage(64, this.getPluginInfoReq);
            }
            if (this.getPluginInfoRes != null) {
                output.writeMessage(65, this.getPluginInfoRes);
            }
            if (this.userExitRoomNotify != null) {
                output.writeMessage(66, this.userExitRoomNotify);
            }
            // Field 100 gives tag 802, which also needs two bytes.
            if (this.getEmotionConfigReq != null) {
                output.writeMessage(100, this.getEmotionConfigReq);
            }
            if (this.getEmotionConfigRes != null) {
                output.writeMessage(101, this.getEmotionConfigRes);
            }
            if (this.sendEmotionReq != null) {
                output.writeMessage(102, this.sendEmotionReq);
            }
            if (this.sendEmotionRes != null) {
                output.writeMessage(103, this.sendEmotionRes);
            }
            if (this.sendEmotionTogetherReq != null) {
                output.writeMessage(104, this.sendEmotionTogetherReq);
            }
            if (this.sendEmotionTogetherRes != null) {
                output.writeMessage(105, this.sendEmotionTogetherRes);
            }
            if (this.getGuestEmotionListReq != null) {
                output.writeMessage(106, this.getGuestEmotionListReq);
            }
            if (this.getGuestEmotionListRes != null) {
                output.writeMessage(107, this.getGuestEmotionListRes);
            }
            if (this.sendEmotionBroadcast != null) {
                // Field 1001 gives tag 8010, which still fits in two varint bytes.
                output.writeMessage(1001, this.sendEmotionBroadcast);
            }
            if (this.sendEmotionTogetherBroadcast != null) {
                output.writeMessage(1002, this.sendEmotionTogetherBroadcast);
            }
            if (this.sendFlowerBroadcast != null) {
                output.writeMessage(1003, this.sendFlowerBroadcast);
            }
            if (this.getSongListReq != null) {
                // Field 2001 gives tag 16010, which needs two bytes because it is below 16384.
                output.writeMessage(2001, this.getSongListReq);
            }
            if (this.getSongListRes != null) {
                output.writeMessage(2002, this.getSongListRes);
            }
            if (this.setSongListReq != null) {
                output.writeMessage(2003, this.setSongListReq);
            }
            if (this.setSongListRes != null) {
                output.writeMessage(2004, this.setSongListRes);
            }
            if (this.addSongReq != null) {
                output.writeMessage(2005, this.addSongReq);
            }
            if (this.addSongRes != null) {
                output.writeMessage(2006, this.addSongRes);
            }
            if (this.delSongReq != null) {
                output.writeMessage(2007, this.delSongReq);
            }
            if (this.delSongRes != null) {
                output.writeMessage(2008, this.delSongRes);
            }
            if (this.startPlaySongNotify != null) {
                output.writeMessage(2009, this.startPlaySongNotify);
            }
            if (this.getCurrentPlaySongReq != null) {
                output.writeMessage(2010, this.getCurrentPlaySongReq);
            }
            if (this.getCurrentPlaySongRes != null) {
                output.writeMessage(2011, this.getCurrentPlaySongRes);
            }
            if (this.queryRoomQuestionReq != null) {
                // Field 3001 gives tag 24010, which needs three bytes because it is above 16383.
                output.writeMessage(3001, this.queryRoomQuestionReq);
            }
            if (this.queryRoomQuestionRes != null) {
                output.writeMessage(3002, this.queryRoomQuestionRes);
            }
            if (this.getQuestionReq != null) {
                output.writeMessage(3003, this.getQuestionReq);
            }
            if (this.getQuestionRes != null) {
                output.writeMessage(3004, this.getQuestionRes);
            }
            if (this.queryQuestionReq != null) {
                output.writeMessage(3005, this.queryQuestionReq);
            }
            if (this.queryQuestionRes != null) {
                output.writeMessage(3006, this.queryQuestionRes);
            }
            if (this.answerReq != null) {
                output.writeMessage(3007, this.answerReq);
            }
            if (this.answerRes != null) {
                output.writeMessage(3008, this.answerRes);
            }
            if (this.clubTruthAnswerReq != null) {
                output.writeMessage(3009, this.clubTruthAnswerReq);
            }
            if (this.clubTruthAnswerRes != null) {
                output.writeMessage(3010, this.clubTruthAnswerRes);
            }
            if (this.clubTruthAnswerNotify != null) {
                output.writeMessage(3011, this.clubTruthAnswerNotify);
            }
            if (this.clubTruthAnswerExitReq != null) {
                output.writeMessage(3012, this.clubTruthAnswerExitReq);
            }
            if (this.clubTruthAnswerExitRes != null) {
                output.writeMessage(3013, this.clubTruthAnswerExitRes);
            }
            if (this.questionBroadcast != null) {
                // Field 3100, tag 24802, is the highest field number in the envelope and is
                // written last.
                output.writeMessage(3100, this.questionBroadcast);
            }
            // The base-class call follows the last slot, matching the size method.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo slot for slot; every slot added to writeTo needs its own term here.
         */
        @Override
        protected int computeSerializedSize() {
            // The uri term is always added, matching the unconditional write.
            int size = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt32Size(1, this.uri);
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
            }
            // Each slot term counts its multi-byte tag, the length varint and the nested size.
            if (this.getFlowerStatusReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(54, this.getFlowerStatusReq);
            }
            if (this.getFlowerStatusRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(55, this.getFlowerStatusRes);
            }
            if (this.sendFlowerReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(56, this.sendFlowerReq);
            }
            if (this.sendFlowerRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(57, this.sendFlowerRes);
            }
            if (this.addFavoriteRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(58, this.addFavoriteRoomReq);
            }
            if (this.addFavoriteRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(59, this.addFavoriteRoomRes);
            }
            if (this.removeFavoriteRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(60, this.removeFavoriteRoomReq);
            }
            if (this.removeFavoriteRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(61, this.removeFavoriteRoomRes);
            }
            if (this.queryUserFavoriteRoomListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(62, this.queryUserFavoriteRoomListReq);
            }
            if (this.queryUserFavoriteRoomListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(63, this.queryUserFavoriteRoomListRes);
            }
            if (this.getPluginInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(64, this.getPluginInfoReq);
            }
            if (this.getPluginInfoRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(65, this.getPluginInfoRes);
            }
            if (this.userExitRoomNotify != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(66, this.userExitRoomNotify);
            }
            if (this.getEmotionConfigReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(100, this.getEmotionConfigReq);
            }
            if (this.getEmotionConfigRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, this.getEmotionConfigRes);
            }
            if (this.sendEmotionReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(102, this.sendEmotionReq);
            }
            if (this.sendEmotionRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(103, this.sendEmotionRes);
            }
            if (this.sendEmotionTogetherReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(104, this.sendEmotionTogetherReq);
            }
            if (this.sendEmotionTogetherRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(105, this.sendEmotionTogetherRes);
            }
            if (this.getGuestEmotionListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(106, this.getGuestEmotionListReq);
            }
            if (this.getGuestEmotionListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(107, this.getGuestEmotionListRes);
            }
            if (this.sendEmotionBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1001, this.sendEmotionBroadcast);
            }
            if (this.sendEmotionTogetherBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1002, this.sendEmotionTogetherBroadcast);
            }
            if (this.sendFlowerBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1003, this.sendFlowerBroadcast);
            }
            if (this.getSongListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2001, this.getSongListReq);
            }
            if (this.getSongListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2002, this.getSongListRes);
            }
            if (this.setSongListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2003, this.setSongListReq);
            }
            if (this.setSongListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2004, this.setSongListRes);
            }
            if (this.addSongReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2005, this.addSongReq);
            }
            if (this.addSongRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2006, this.addSongRes);
            }
            if (this.delSongReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2007, this.delSongReq);
            }
            if (this.delSongRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2008, this.delSongRes);
            }
            if (this.startPlaySongNotify != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2009, this.startPlaySongNotify);
            }
            if (this.getCurrentPlaySongReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2010, this.getCurrentPlaySongReq);
            }
            if (this.getCurrentPlaySongRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2011, this.getCurrentPlaySongRes);
            }
            if (this.queryRoomQuestionReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3001, this.queryRoomQuestionReq);
            }
            if (this.queryRoomQuestionRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3002, this.queryRoomQuestionRes);
            }
            if (this.getQuestionReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3003, this.getQuestionReq);
            }
            if (this.getQuestionRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3004, this.getQuestionRes);
            }
            if (this.queryQuestionReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3005, this.queryQuestionReq);
            }
            if (this.queryQuestionRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3006, this.queryQuestionRes);
            }
            if (this.answerReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3007, this.answerReq);
            }
            if (this.answerRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3008, this.answerRes);
            }
            if (this.clubTruthAnswerReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3009, this.clubTruthAnswerReq);
            }
            if (this.clubTruthAnswerRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3010, this.clubTruthAnswerRes);
            }
            if (this.clubTruthAnswerNotify != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3011, this.clubTruthAnswerNotify);
            }
            if (this.clubTruthAnswerExitReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3012, this.clubTruthAnswerExitReq);
            }
            if (this.clubTruthAnswerExitRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3013, this.clubTruthAnswerExitRes);
            }
            // Field 3100, counted with a three-byte tag.
            if (this.questionBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3100, this.questionBroadcast);
            }
            // MessageNano caches this total as cachedSize.
            return size;
        }

	// 合并所有消息
		// URI定义
		// 请求头
		
		// 语音房相关
		
		// 插件管理相关
		// 获取插件基本信息
		// 用户退出房间通知

		// 送花相关
		// 送花广播
		// 查询用户当天对某人送花情况
		// 主动送花

		// 缘分-喜欢
		// 收藏房间
		// 取消房间收藏
		// 查询用户房间收藏列表
		
		// 情绪接口
		// 获取情绪配置
		// 发送个人情绪
		// 发送一起情绪
		// 获取嘉宾情绪列表
		// 个人情绪广播下行
		// 一起情绪广播下行
		
		// tts相关
		// 问题列表
		// 回答问题
		// 当前房间问题详解列表

		// 引导玩tts真心话插件		
		
		@Override
		public FtsValneRel mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			// Dispatches on the full tag value, field number times 8 plus wire type, so each
			// slot's case is its field number times 8 plus 2. The cases are grouped by feature
			// rather than in numeric order, which switch semantics allow.
			while (true) {
				// Tag 0 means the end of the input or of the enclosing length limit.
				final int tag = input.readTag(); 
				// Placing default before the numbered cases does not change which branch a tag
				// takes.
				switch (tag) {
				// Reached once the whole envelope has been read.
				case 0: 
					return this; 
				// Unknown slots are skipped; a false return means an end-group tag closed the
				// message.
				default: 
					if (!WireFormatNano.parseUnknownField(input, tag))  
						return this;
					break;
				// Tag 8 is field 1 as a varint.
				case 8:  // uri
				{
					// The varint is consumed before the value is checked, so a rejected uri still
					// advances the input.
					final int value = input.readInt32();
					// 只接受已知的uri值
					switch (value) {
					case 1:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
					case 30:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 36:
					case 37:
					case 38:
					case 39:
					case 40:
					case 41:
					case 42:
					case 43:
					case 44:
					case 45:
					case 46:
					case 47:
					case 48:
					case 49:
					case 5201:
					case 5202:
					case 5203:
					case 5204:
					case 5205:
					case 6001:
					case 6002:
					case 6003:
					case 6004:
					case 6005:
					case 6006:
					case 6007:
					case 6008:
					case 6101:
					case 6102:
					case 6201:
					case 6202:
					case 6203:
					case 6204:
					case 6301:
					case 6401:
					case 6402:
					case 6403:
					case 6404:
					case 6405:
					case 6406:
					case 6407:
					case 6408:
					case 6409:
					case 6501:
					case 6502:
					case 6503:
					case 6504:
					case 6505:
					case 6506:
					case 6507:
					case 6508:
					case 6561:
					case 6562:
					case 6563:
					case 6564:
					case 6581:
					case 6582:
					case 6583:
					case 6584:
					case 6601:
					case 6602:
					case 6651:
					case 6652:
					case 6653:
					case 6654:
					case 7001:
					case 7500:
					case 7501:
					case 7502:
					case 7503:
					case 7504:
					case 7505:
					case 7506:
					case 7507:
					case 7508:
					case 7509:
					case 7510:
					case 7600:
					case 7601:
					case 7602:
					case 7603:
					case 7604:
					case 7605:
					case 7606:
					case 7607:
					case 7608:
					case 7609:
					case 7610:
					case 7611:
					case 7612:
					case 7701:
						// Stores a listed uri; values not listed leave this.uri unchanged.
						this.uri = value;
						break;
					// Unlike the fields that have presence bits, nothing records that a rejected
					// uri was on the wire.
					default:
						break;
					}
					break;
				}
				// Tag 18 is field 2, the header; an existing header is reused so repeated entries
				// merge.
				case 18: {
					if (this.header == null)
						this.header = new FtsCommon.PHeader();
					// readMessage parses only the bytes within the header's length prefix.
					input.readMessage(this.header);
					break;
				}
				// 16010 = 2001 * 8 + 2; the song cases step by 8 up to 16090 for field 2011.
				case 16010: {  // 语音房相关
					if (this.getSongListReq == null)
						this.getSongListReq = new PGetSongListReq();
					input.readMessage(this.getSongListReq);
					break;
				}
				case 16018: {  
					if (this.getSongListRes == null)
						this.getSongListRes = new PGetSongListRes();
					input.readMessage(this.getSongListRes);
					break;
				}
				case 16026: {  
					if (this.setSongListReq == null)
						this.setSongListReq = new PSetSongListReq();
					input.readMessage(this.setSongListReq);
					break;
				}
				case 16034: {  
					if (this.setSongListRes == null)
						this.setSongListRes = new PSetSongListRes();
					input.readMessage(this.setSongListRes);
					break;
				}
				case 16042: {  
					if (this.addSongReq == null)
						this.addSongReq = new PAddSongReq();
					input.readMessage(this.addSongReq);
					break;
				}
				case 16050: {  
					if (this.addSongRes == null)
						this.addSongRes = new PAddSongRes();
					input.readMessage(this.addSongRes);
					break;
				}
				case 16058: {  
					if (this.delSongReq == null)
						this.delSongReq = new PDelSongReq();
					input.readMessage(this.delSongReq);
					break;
				}
				case 16066: {  
					if (this.delSongRes == null)
						this.delSongRes = new PDelSongRes();
					input.readMessage(this.delSongRes);
					break;
				}
				case 16074: {  
					if (this.startPlaySongNotify == null)
						this.startPlaySongNotify = new PStartPlaySongNotify();
					input.readMessage(this.startPlaySongNotify);
					break;
				}
				case 16082: {  
					if (this.getCurrentPlaySongReq == null)
						this.getCurrentPlaySongReq = new PGetCurrentPlaySongReq();
					input.readMessage(this.getCurrentPlaySongReq);
					break;
				}
				case 16090: {  
					if (this.getCurrentPlaySongRes == null)
						this.getCurrentPlaySongRes = new PGetCurrentPlaySongRes();
					input.readMessage(this.getCurrentPlaySongRes);
					break;
				}
				// 514 = 64 * 8 + 2, the first plugin-info case; 514 to 530 cover fields 64 to 66.
				case 514: {	// 插件相关
					if (this.getPluginInfoReq == null)
						this.getPluginInfoReq = new PGetPluginInfoReq();
					input.readMessage(this.getPluginInfoReq);
					break;
				}
				case 522: {  
					if (this.getPluginInfoRes == null)
						this.getPluginInfoRes = new PGetPluginInfoRes();
					input.readMessage(this.getPluginInfoRes);
					break;
				}
				case 530: {  
					if (this.userExitRoomNotify == null)
						this.userExitRoomNotify = new PUserExitRoomNotify();
					input.readMessage(this.userExitRoomNotify);
					break;
				}
				// 802 = 100 * 8 + 2; the emotion request and response cases step by 8 up to 858
				// for field 107.
				case 802: {  // 情绪接口
					if (this.getEmotionConfigReq == null)
						this.getEmotionConfigReq = new PGetEmotionConfigReq();
					input.readMessage(this.getEmotionConfigReq);
					break;
				}
				case 810: {
					if (this.getEmotionConfigRes == null)
						this.getEmotionConfigRes = new PGetEmotionConfigRes();
					input.readMessage(this.getEmotionConfigRes);
					break;
				}
				case 818: {
					if (this.sendEmotionReq == null)
						this.sendEmotionReq = new PSendEmotionReq();
					input.readMessage(this.sendEmotionReq);
					break;
				}
				case 826: {
					if (this.sendEmotionRes == null)
						this.sendEmotionRes = new PSendEmotionRes();
					input.readMessage(this.sendEmotionRes);
					break;
				}
				case 834: {
					if (this.sendEmotionTogetherReq == null)
						this.sendEmotionTogetherReq = new PSendEmotionTogetherReq();
					input.readMessage(this.sendEmotionTogetherReq);
					break;
				}
				case 842: {
					if (this.sendEmotionTogetherRes == null)
						this.sendEmotionTogetherRes = new PSendEmotionTogetherRes();
					input.readMessage(this.sendEmotionTogetherRes);
					break;
				}
				case 850: {
					if (this.getGuestEmotionListReq == null)
						this.getGuestEmotionListReq = new PGetGuestEmotionListReq();
					input.readMessage(this.getGuestEmotionListReq);
					break;
				}
				case 858: {
					if (this.getGuestEmotionListRes == null)
						this.getGuestEmotionListRes = new PGetGuestEmotionListRes();
					input.readMessage(this.getGuestEmotionListRes);
					break;
				}
				// 8026 is field 1003. The three broadcasts at 8010, 8018 and 8026 are fields 1001
				// to 1003 and appear here out of numeric order.
				case 8026: {  // 后台下行广播
					if (this.sendFlowerBroadcast == null)
						this.sendFlowerBroadcast = new PSendFlowerBroadcast();
					input.readMessage(this.sendFlowerBroadcast);
					break;
				}
				// 8010 = 1001 * 8 + 2.
				case 8010: {  // 后台下行广播
					if (this.sendEmotionBroadcast == null)
						this.sendEmotionBroadcast = new PSendEmotionBroadcast();
					input.readMessage(this.sendEmotionBroadcast);
					break;
				}
				case 8018: {  // 后台下行广播
					if (this.sendEmotionTogetherBroadcast == null)
						this.sendEmotionTogetherBroadcast = new PSendEmotionTogetherBroadcast();
					input.readMessage(this.sendEmotionTogetherBroadcast);
					break;
				}
				// 434 = 54 * 8 + 2 for the flower-status request; 442 to 458 cover fields 55 to
				// 57.
				case 434: {  // 送花业务
					if (this.getFlowerStatusReq == null)
						this.getFlowerStatusReq = new PGetFlowerStatusReq();
					input.readMessage(this.getFlowerStatusReq);
					break;
				}
				case 442: {
					if (this.getFlowerStatusRes == null)
						this.getFlowerStatusRes = new PGetFlowerStatusRes();
					input.readMessage(this.getFlowerStatusRes);
					break;
				}
				case 450: {
					if (this.sendFlowerReq == null)
						this.sendFlowerReq = new PSendFlowerReq();
					input.readMessage(this.sendFlowerReq);
					break;
				}
				case 458: {
					if (this.sendFlowerRes == null)
						this.sendFlowerRes = new PSendFlowerRes();
					input.readMessage(this.sendFlowerRes);
					break;
				}
				// 466 to 506 are fields 58 to 63, the favorite-room requests and responses.
				case 466: {  // 缘分-喜欢
					if (this.addFavoriteRoomReq == null)
						this.addFavoriteRoomReq = new PAddFavoriteRoomReq();
					input.readMessage(this.addFavoriteRoomReq);
					break;
				}
				case 474: {
					if (this.addFavoriteRoomRes == null)
						this.addFavoriteRoomRes = new PAddFavoriteRoomRes();
					input.readMessage(this.addFavoriteRoomRes);
					break;
				}
				case 482: {
					if (this.removeFavoriteRoomReq == null)
						this.removeFavoriteRoomReq = new PRemoveFavoriteRoomReq();
					input.readMessage(this.removeFavoriteRoomReq);
					break;
				}
				case 490: {
					if (this.removeFavoriteRoomRes == null)
						this.removeFavoriteRoomRes = new PRemoveFavoriteRoomRes();
					input.readMessage(this.removeFavoriteRoomRes);
					break;
				}
				case 498: {
					if (this.queryUserFavoriteRoomListReq == null)
						this.queryUserFavoriteRoomListReq = new PQueryUserFavoriteRoomListReq();
					input.readMessage(this.queryUserFavoriteRoomListReq);
					break;
				}
				case 506: {
					if (this.queryUserFavoriteRoomListRes == null)
						this.queryUserFavoriteRoomListRes = new PQueryUserFavoriteRoomListRes();
					input.readMessage(this.queryUserFavoriteRoomListRes);
					break;
				}
				// 24010 = 3001 * 8 + 2; the question cases step by 8 up to 24106 for field 3013.
				case 24010: {  // 问题详解功能
					if (this.queryRoomQuestionReq == null)
						this.queryRoomQuestionReq = new PQueryRoomQuestionReq();
					input.readMessage(this.queryRoomQuestionReq);
					break;
				}
				case 24018: {
					if (this.queryRoomQuestionRes == null)
						this.queryRoomQuestionRes = new PQueryRoomQuestionRes();
					input.readMessage(this.queryRoomQuestionRes);
					break;
				}
				case 24026: {
					if (this.getQuestionReq == null)
						this.getQuestionReq = new PGetQuestionReq();
					input.readMessage(this.getQuestionReq);
					break;
				}
				case 24034: {
					if (this.getQuestionRes == null)
						this.getQuestionRes = new PGetQuestionRes();
					input.readMessage(this.getQuestionRes);
					break;
				}
				case 24042: {
					if (this.queryQuestionReq == null)
						this.queryQuestionReq = new PQueryQuestionReq();
					input.readMessage(this.queryQuestionReq);
					break;
				}
				case 24050: {
					if (this.queryQuestionRes == null)
						this.queryQuestionRes = new PQueryQuestionRes();
					input.readMessage(this.queryQuestionRes);
					break;
				}
				case 24058: {
					if (this.answerReq == null)
						this.answerReq = new PAnswerReq();
					input.readMessage(this.answerReq);
					break;
				}
				case 24066: {
					if (this.answerRes == null)
						this.answerRes = new PAnswerRes();
					input.readMessage(this.answerRes);
					break;
				}
				case 24074: {
					if (this.clubTruthAnswerReq == null)
						this.clubTruthAnswerReq = new PClubTruthAnswerReq();
					input.readMessage(this.clubTruthAnswerReq);
					break;
				}
				case 24082: {
					if (this.clubTruthAnswerRes == null)
						this.clubTruthAnswerRes = new PClubTruthAnswerRes();
					input.readMessage(this.clubTruthAnswerRes);
					break;
				}
				case 24090: {
					if (this.clubTruthAnswerNotify == null)
						this.clubTruthAnswerNotify = new PClubTruthAnswerNotify();
					input.readMessage(this.clubTruthAnswerNotify);
					break;
				}
				case 24098: {
					if (this.clubTruthAnswerExitReq == null)
						this.clubTruthAnswerExitReq = new PClubTruthAnswerExitReq();
					input.readMessage(this.clubTruthAnswerExitReq);
					break;
				}
				case 24106: {
					if (this.clubTruthAnswerExitRes == null)
						this.clubTruthAnswerExitRes = new PClubTruthAnswerExitRes();
					input.readMessage(this.clubTruthAnswerExitRes);
					break;
				}
				// 24802 = 3100 * 8 + 2, the question broadcast slot.
				case 24802: {  // 下行广播
					if (this.questionBroadcast == null)
						this.questionBroadcast = new PQuestionBroadcast();
					input.readMessage(this.questionBroadcast);
					break;
				}
				}
			}
		}
			
		/**
		 * Parses into a new instance whose uri starts at 1.
		 */
		public static FtsValneRel parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new FtsValneRel().mergeFrom(input);
		}
		
		/**
		 * Errors surface as InvalidProtocolBufferNanoException; a uri outside the accepted list
		 * leaves the default 1 in place.
		 */
		public static FtsValneRel parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new FtsValneRel(), data);
		}
	}


    /**
     * Holds plain int constants and one envelope message. Nothing in this file checks a received value
     * against these constants.
     */
	// 情绪类型
	public interface EmotionType {
		/**
		 * Bit-flag values 1, 2, 4, 8 and 16; they equal the type numbers that
		 * EmotionConfig.mergeFrom accepts, and 1 is that field's default.
		 */
		public static final int kEmotionTypeMood		 = 0x1;		// 情绪表达
		public static final int kEmotionTypeRandom		 = 0x2;		// 随机放水
		public static final int kEmotionTypeSaveRandom	 = 0x4;		// 保底放水
		/**
		 * 8 and 16 are accepted by EmotionConfig parsing just like the first three values.
		 */
		public static final int kEmotionTypeGuestCountRandom = 0x8;
		public static final int kEmotionTypeAuditCountRandom = 0x10;
	}
	
	// 性别
	public interface SexType {
		/**
		 * 0 and 1 are the only mySex values that PClubTruthAnswerReq and PClubTruthAnswerExitReq
		 * keep when parsing.
		 */
		public static final int kSexTypeFemale	= 0;		// 女生
		public static final int kSexTypeMale	= 1;		// 男生
	}
	
	// 希望的性别
	public interface WishedSexType {
		/**
		 * 1 is also the default that clear() gives wishedSex_; mergeFrom keeps only 1 and 2.
		 */
		public static final int kWishedSexTypeAll 		 = 0x1;		// 希望性别为全部
		public static final int kWishedSexTypeOppositeSex = 0x2;	// 希望性别为异性
	}
	
	// 收藏类型
	public interface FavoriteType {
		/**
		 * Match the 1-or-2 filter applied to favoriteType in the favorite-room messages, where 1
		 * is the default.
		 */
		public static final int kFavoriteType_Room 		 = 0x1;		// 收藏的type为房间
		public static final int kFavoriteType_Channel 	 = 0x2;		// 收藏的type为频道
	}

	// 问题类型
	public interface QuestionType {
		/**
		 * Match the questionType values that QuestionInfo and PGetQuestionReq accept; 1 is the
		 * default in both.
		 */
		public static final int kQuestionTypeIM 	= 0x1;		// b2b问题
		public static final int kQuestionTypeRoom 	= 0x2;		// 问题详解
	}
		
}
