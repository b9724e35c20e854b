/*
 * Defines the wire messages of a task, reward and level exchange on the protobuf nano runtime.
 * Each class stores its fields, reports its encoded length through computeSerializedSize, writes
 * the fields in ascending field-number order in writeTo, and reads them back in a tag-dispatch
 * loop in mergeFrom. TaskService is the envelope: a version, a uri, optional subchannel and
 * context values, a sender PlatformInfo, and up to nine payload messages. Those payloads in turn
 * nest Task, TaskReward, TaskStep, TaskJumpInfo, ResponseHeader and the level records. Most scalar
 * fields keep a private bitField0_ presence bit, so only explicitly set or parsed values are
 * encoded; nested messages count as present when non-null and repeated fields when non-empty.
 * Several int fields are filtered on read to fixed value sets, and the task type, task status,
 * reward type and jump type sets equal the constant interfaces at the end.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Has no members of its own apart from nested types. It groups the message classes and constant
 * sets of this protocol under one outer name, so callers write Yyftstask.Task,
 * Yyftstask.PacketType and so on.
 */
public interface Yyftstask {

    /**
     * Envelope message. Fields 1 and 2 are plain uint32 values, 3 and 4 are optional uint64
     * values, and 5 is the sender PlatformInfo. Fields 11 to 19 each hold one payload message
     * kind. Nothing here stops several payloads from being set at once: writeTo emits every
     * non-null one, and mergeFrom fills whichever tags appear.
     */
    public static final class TaskService extends
            MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray. It is volatile so that a thread which
         * sees it non-null also sees a fully constructed array.
         */
        private static volatile TaskService[] _emptyArray;
        /**
         * Presence bits for the optional scalars: 0x1 marks subchannel_ and 0x2 marks context_.
         * writeTo, computeSerializedSize and the has methods test these bits rather than comparing
         * the values with zero, so an explicit 0 and an unset field stay distinguishable.
         */
        private int bitField0_;

        /**
         * Creates the array on the first call, using double-checked locking on the library-wide
         * InternalNano.LAZY_INIT_LOCK. Every later call returns that same instance, so callers can
         * use it as a shared empty default without allocating.
         */
        public static TaskService[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // The second check inside the lock covers two threads that both saw null
                    // before locking; only the first thread to enter creates the array, and the
                    // second finds it already set.
                    if (_emptyArray == null) {
                        _emptyArray = new TaskService[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, encoded as uint32. It has no presence bit, so writeTo emits it on every call,
         * even when it is 0. A value of 0 still costs two bytes: tag 8 plus one value byte.
         */
        public int version;

        /**
         * Field 2, tag 16, written unconditionally in the same way as version.
         */
        public int uri;

        /**
         * Field 3 as uint64. getSubchannel returns 0 when the field is unset, so use hasSubchannel
         * to tell an explicit 0 from absence.
         */
        private long subchannel_;
        public long getSubchannel() {
            return subchannel_;
        }
        public TaskService setSubchannel(long value) {
            subchannel_ = value;
            // Setting the bit is what makes writeTo emit field 3. A value set to 0 is still
            // encoded, as tag 24 followed by one zero byte.
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasSubchannel() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public TaskService clearSubchannel() {
            // Clearing resets both the value and the bit. Resetting only the value would leave the
            // bit on, and writeTo would keep sending a 0.
            subchannel_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 4 as uint64 with presence bit 0x2. It behaves exactly like subchannel_, but under
         * tag 32.
         */
        private long context_;
        public long getContext() {
            return context_;
        }
        public TaskService setContext(long value) {
            context_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasContext() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public TaskService clearContext() {
            context_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Field 5, a nested FriendCommon.PlatformInfo. Null means absent, and nothing is written
         * for it.
         */
        public FriendCommon.PlatformInfo from;

        /**
         * Payload fields 11 to 19 follow. Each is null until it is assigned or parsed. mergeFrom
         * creates the instance the first time its tag appears and merges any later occurrence of
         * that tag into the same object.
         */
        public BatchGetLevelInfoReq batchGetLevelInfoReq;

        public BatchGetLevelInfoResp batchGetLevelInfoResp;

        public NoticeTaskStatusUpdate noticeTaskStatusUpdate;

        public GetTasksReq getTasksReq;

        public GetTasksResp getTasksResp;

        public GetTaskRewardReq getTaskRewardReq;

        public GetTaskRewardResp getTaskRewardResp;

        public BatchGetCompereLevelInfoReq batchGetCompereLevelInfoReq;

        public BatchGetCompereLevelInfoResp batchGetCompereLevelInfoResp;

        /**
         * Runs clear so that a new instance starts from the same defaults a cleared, reused one
         * gets.
         */
        public TaskService() {
            clear();
        }

        /**
         * Returns this object to its freshly constructed state: presence bits off, scalars 0, and
         * every nested message null. Call it before parsing into a reused instance, because
         * mergeFrom merges into existing content rather than replacing it.
         */
        public TaskService clear() {
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            context_ = 0L;
            from = null;
            batchGetLevelInfoReq = null;
            batchGetLevelInfoResp = null;
            noticeTaskStatusUpdate = null;
            getTasksReq = null;
            getTasksResp = null;
            getTaskRewardReq = null;
            getTaskRewardResp = null;
            batchGetCompereLevelInfoReq = null;
            batchGetCompereLevelInfoResp = null;
            // -1 marks the cached serialized size as not computed, so the next size request
            // recomputes it instead of reusing a length from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Emits the fields in ascending field-number order. The condition guarding each field must
         * match computeSerializedSize one-for-one; otherwise the size used for length prefixes and
         * buffers will disagree with the bytes actually written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeUInt32(1, version);
            output.writeUInt32(2, uri);
            // The optional uint64 fields are gated on their presence bits, not on their values. An
            // explicitly set 0 is written, and an unset field is skipped.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(3, subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(4, context_);
            }
            if (from != null) {
                output.writeMessage(5, from);
            }
            // Payload numbering resumes at 11 after field 5. Each non-null payload is written as a
            // length-delimited nested message: tag, byte length, then the message's own fields.
            if (batchGetLevelInfoReq != null) {
                output.writeMessage(11, batchGetLevelInfoReq);
            }
            if (batchGetLevelInfoResp != null) {
                output.writeMessage(12, batchGetLevelInfoResp);
            }
            if (noticeTaskStatusUpdate != null) {
                output.writeMessage(13, noticeTaskStatusUpdate);
            }
            if (getTasksReq != null) {
                output.writeMessage(14, getTasksReq);
            }
            if (getTasksResp != null) {
                output.writeMessage(15, getTasksResp);
            }
            // Field numbers 16 and above need a two-byte tag. getTaskRewardReq's tag is the varint
            // of 130 and takes two bytes on the wire, and the same holds for fields 17 to 19.
            if (getTaskRewardReq != null) {
                output.writeMessage(16, getTaskRewardReq);
            }
            if (getTaskRewardResp != null) {
                output.writeMessage(17, getTaskRewardResp);
            }
            if (batchGetCompereLevelInfoReq != null) {
                output.writeMessage(18, batchGetCompereLevelInfoReq);
            }
            if (batchGetCompereLevelInfoResp != null) {
                output.writeMessage(19, batchGetCompereLevelInfoResp);
            }
            // Hands off to the base class after the known fields. The base MessageNano
            // implementation writes nothing, so the fields above are the whole encoding.
            super.writeTo(output);
        }

        /**
         * Sums the tag and value lengths of exactly the fields writeTo emits. Example: with
         * version 1, uri 2 and nothing else set, the result is 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base size, which is 0 for MessageNano, so the total is the sum of
            // the terms below.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, version);
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, uri);
            // Uses the same presence-bit tests as writeTo. For subchannel_ = 300 this adds 1 tag
            // byte and 2 varint bytes.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, context_);
            }
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size. It also caches that nested size, which writeMessage reads back during the
            // following writeTo.
            if (from != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, from);
            }
            if (batchGetLevelInfoReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11, batchGetLevelInfoReq);
            }
            if (batchGetLevelInfoResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(12, batchGetLevelInfoResp);
            }
            if (noticeTaskStatusUpdate != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(13, noticeTaskStatusUpdate);
            }
            if (getTasksReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(14, getTasksReq);
            }
            if (getTasksResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(15, getTasksResp);
            }
            if (getTaskRewardReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(16, getTaskRewardReq);
            }
            if (getTaskRewardResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(17, getTaskRewardResp);
            }
            // Tags for fields 16 to 19 take two bytes, and computeMessageSize already includes
            // that in each term.
            if (batchGetCompereLevelInfoReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(18, batchGetCompereLevelInfoReq);
            }
            if (batchGetCompereLevelInfoResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(19, batchGetCompereLevelInfoResp);
            }
            return size;
        }

        /**
         * Reads tags until the end of input and dispatches on the whole tag value, which is the
         * field number shifted left by three plus the wire type. A scalar keeps the last value
         * seen, a nested message merges into any existing instance, and unrecognised tags are
         * skipped.
         */
        @Override
        public TaskService mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // readTag returns 0 when the buffer, or the current nested-message limit, is
                // exhausted.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 signals the end of input, so parsing ends normally here and returns
                    // the filled object.
                    case 0:
                        return this;
                    // Unknown tags are skipped according to their wire type. parseUnknownField
                    // returns false on an end-group tag, which ends this message's parse. Listing
                    // default first does not change which case matches.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0, since 1 << 3 | 0 = 8.
                    case 8: {
                        version = input.readUInt32();
                        break;
                    }
                    case 16: {
                        uri = input.readUInt32();
                        break;
                    }
                    // Tag 24 is field 3 as a varint. Reading it sets the presence bit, so a
                    // parse-then-write round trip re-emits the field even when its value is 0.
                    case 24: {
                        subchannel_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 32: {
                        context_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2, since 5 << 3 | 2 = 42. An existing
                    // PlatformInfo is reused, so a second field-5 entry merges into the first
                    // instead of replacing it.
                    case 42: {
                        if (from == null) {
                            from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(from);
                        break;
                    }
                    // Tag 90 is field 11, length-delimited (11 << 3 | 2 = 90). readMessage reads
                    // the length prefix and parses the nested message within that byte limit.
                    case 90: {
                        if (batchGetLevelInfoReq == null) {
                            batchGetLevelInfoReq = new BatchGetLevelInfoReq();
                        }
                        input.readMessage(batchGetLevelInfoReq);
                        break;
                    }
                    case 98: {
                        if (batchGetLevelInfoResp == null) {
                            batchGetLevelInfoResp = new BatchGetLevelInfoResp();
                        }
                        input.readMessage(batchGetLevelInfoResp);
                        break;
                    }
                    case 106: {
                        if (noticeTaskStatusUpdate == null) {
                            noticeTaskStatusUpdate = new NoticeTaskStatusUpdate();
                        }
                        input.readMessage(noticeTaskStatusUpdate);
                        break;
                    }
                    case 114: {
                        if (getTasksReq == null) {
                            getTasksReq = new GetTasksReq();
                        }
                        input.readMessage(getTasksReq);
                        break;
                    }
                    case 122: {
                        if (getTasksResp == null) {
                            getTasksResp = new GetTasksResp();
                        }
                        input.readMessage(getTasksResp);
                        break;
                    }
                    // Tag 130 is field 16, length-delimited (16 << 3 | 2). It arrives as a
                    // two-byte varint, but readTag returns the decoded value, so the case label is
                    // simply 130.
                    case 130: {
                        if (getTaskRewardReq == null) {
                            getTaskRewardReq = new GetTaskRewardReq();
                        }
                        input.readMessage(getTaskRewardReq);
                        break;
                    }
                    case 138: {
                        if (getTaskRewardResp == null) {
                            getTaskRewardResp = new GetTaskRewardResp();
                        }
                        input.readMessage(getTaskRewardResp);
                        break;
                    }
                    case 146: {
                        if (batchGetCompereLevelInfoReq == null) {
                            batchGetCompereLevelInfoReq = new BatchGetCompereLevelInfoReq();
                        }
                        input.readMessage(batchGetCompereLevelInfoReq);
                        break;
                    }
                    case 154: {
                        if (batchGetCompereLevelInfoResp == null) {
                            batchGetCompereLevelInfoResp = new BatchGetCompereLevelInfoResp();
                        }
                        input.readMessage(batchGetCompereLevelInfoResp);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance, so nothing left over from earlier
         * parses can merge in. Malformed input is reported as InvalidProtocolBufferNanoException.
         */
        public static TaskService parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskService(), data);
        }

        /**
         * Parses from a stream positioned at the first field. Reading stops at the end of input or
         * at an end-group tag.
         */
        public static TaskService parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TaskService().mergeFrom(input);
        }
    }

    /**
     * Status part of the response messages in this file: a signed int64 code and an optional text
     * message.
     */
    public static final class ResponseHeader extends
            MessageNano {

        private static volatile ResponseHeader[] _emptyArray;
        /**
         * Single presence bit 0x1, for respMsg_; respCode has none.
         */
        private int bitField0_;

        public static ResponseHeader[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 as signed int64, written on every writeTo. A negative code is sign-extended to a
         * ten-byte varint, so -1 costs 11 bytes including the tag.
         */
        public long respCode;

        /**
         * Field 2, defaulting to the empty string. getRespMsg returns that empty string rather
         * than null when the field is unset.
         */
        private String respMsg_;
        public String getRespMsg() {
            return respMsg_;
        }
        public ResponseHeader setRespMsg(String value) {
            // Null is rejected here; clearRespMsg is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            respMsg_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasRespMsg() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * Resets the text to the empty string and drops the bit, so writeTo skips field 2.
         */
        public ResponseHeader clearRespMsg() {
            respMsg_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public ResponseHeader() {
            clear();
        }

        /**
         * Resets the code to 0, the text to empty and the presence bit. Call it before reusing the
         * object for another parse, because mergeFrom only overwrites fields that appear in the
         * input.
         */
        public ResponseHeader clear() {
            bitField0_ = 0;
            respCode = 0L;
            respMsg_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // respCode is emitted unconditionally, so even a code of 0 costs two bytes.
            output.writeInt64(1, respCode);
            // respMsg_ is emitted only when its bit is set. An explicitly set empty string is
            // still written, as tag 18 with length 0.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, respMsg_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeInt64Size counts ten value bytes for any negative code, matching how
            // writeInt64 sign-extends it.
            size += CodedOutputByteBufferNano
                    .computeInt64Size(1, respCode);
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, respMsg_);
            }
            return size;
        }

        /**
         * Reads tags 8 and 18 and skips everything else. A fresh parse of an empty buffer yields
         * code 0 and no message.
         */
        @Override
        public ResponseHeader mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8 is field 1 as int64; if the field appears more than once, the last
                    // occurrence wins.
                    case 8: {
                        respCode = input.readInt64();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. readString decodes the bytes as UTF-8,
                    // and the bit is set even for an empty string.
                    case 18: {
                        respMsg_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new header from a byte array. A truncated length prefix or varint surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static ResponseHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }

        public static ResponseHeader parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ResponseHeader().mergeFrom(input);
        }
    }

    /**
     * Level record for one user: level, current score, total score, medal level and medal text.
     * All five fields are optional, and each is written only when its presence bit is set.
     */
    public static final class LevelInfo extends
            MessageNano {

        private static volatile LevelInfo[] _emptyArray;
        /**
         * Presence bits in field order: 0x1 level_, 0x2 currentScore_, 0x4 totalScore_, 0x8
         * medalLevel_, 0x10 medalDesc_.
         */
        private int bitField0_;

        public static LevelInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LevelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 as int64. getLevel returns 0 when the field is unset, so check hasLevel before
         * treating 0 as a real level.
         */
        private long level_;
        public long getLevel() {
            return level_;
        }
        public LevelInfo setLevel(long value) {
            level_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasLevel() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public LevelInfo clearLevel() {
            level_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2 as int64 under bit 0x2. No relation to totalScore_ is enforced here, so a
         * current score above the total passes through unchanged.
         */
        private long currentScore_;
        public long getCurrentScore() {
            return currentScore_;
        }
        public LevelInfo setCurrentScore(long value) {
            currentScore_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasCurrentScore() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public LevelInfo clearCurrentScore() {
            currentScore_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Field 3 as int64 under bit 0x4.
         */
        private long totalScore_;
        public long getTotalScore() {
            return totalScore_;
        }
        public LevelInfo setTotalScore(long value) {
            totalScore_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasTotalScore() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public LevelInfo clearTotalScore() {
            totalScore_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Field 4 as int64 under bit 0x8.
         */
        private long medalLevel_;
        public long getMedalLevel() {
            return medalLevel_;
        }
        public LevelInfo setMedalLevel(long value) {
            medalLevel_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public boolean hasMedalLevel() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public LevelInfo clearMedalLevel() {
            medalLevel_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Field 5, a string under bit 0x10. The setter rejects null, and clearMedalDesc restores
         * the empty string.
         */
        private String medalDesc_;
        public String getMedalDesc() {
            return medalDesc_;
        }
        public LevelInfo setMedalDesc(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            medalDesc_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }
        public boolean hasMedalDesc() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public LevelInfo clearMedalDesc() {
            medalDesc_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        public LevelInfo() {
            clear();
        }

        /**
         * Resets every value and bit. An instance reused for parsing must be cleared first,
         * because mergeFrom only overwrites fields that appear in the input.
         */
        public LevelInfo clear() {
            bitField0_ = 0;
            level_ = 0L;
            currentScore_ = 0L;
            totalScore_ = 0L;
            medalLevel_ = 0L;
            medalDesc_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only the fields whose bits are set. An empty LevelInfo therefore encodes to zero
         * bytes; nested in another message, it costs just its tag and a zero length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, level_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt64(2, currentScore_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt64(3, totalScore_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt64(4, medalLevel_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, medalDesc_);
            }
            super.writeTo(output);
        }

        /**
         * Example: with level 3 and medalDesc "ab" set and the rest unset, the result is 2 bytes
         * for the level (tag plus value) plus 4 for the string (tag, length and two bytes), 6 in
         * all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, level_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, currentScore_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, totalScore_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, medalLevel_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, medalDesc_);
            }
            return size;
        }

        /**
         * Fills the five fields from tags 8, 16, 24, 32 and 42, setting each field's bit as it is
         * read. A field absent from the input keeps its prior value and bit.
         */
        @Override
        public LevelInfo mergeFrom(CodedInputByteBufferNano input)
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
                    // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints, each read as a signed
                    // int64.
                    case 8: {
                        level_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        currentScore_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        totalScore_ = input.readInt64();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        medalLevel_ = input.readInt64();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 42 is field 5, length-delimited, read as a UTF-8 string.
                    case 42: {
                        medalDesc_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                }
            }
        }

        public static LevelInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LevelInfo(), data);
        }

        public static LevelInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LevelInfo().mergeFrom(input);
        }
    }

    /**
     * Extends the LevelInfo layout with growth values. Fields 1 to 3 are the level and scores, 4
     * and 5 are current and total growth, and 6 and 7 are the medal level and text. Field numbers
     * diverge from LevelInfo after field 3, so medal data does not line up if the bytes of one
     * type are parsed as the other.
     */
    public static final class CompereLevelInfo extends
            MessageNano {

        private static volatile CompereLevelInfo[] _emptyArray;
        /**
         * Seven presence bits, 0x1 through 0x40, assigned in field order from level_ to
         * medalDesc_.
         */
        private int bitField0_;

        public static CompereLevelInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereLevelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        private long level_;
        public long getLevel() {
            return level_;
        }
        public CompereLevelInfo setLevel(long value) {
            level_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasLevel() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public CompereLevelInfo clearLevel() {
            level_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        private long currentScore_;
        public long getCurrentScore() {
            return currentScore_;
        }
        public CompereLevelInfo setCurrentScore(long value) {
            currentScore_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasCurrentScore() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public CompereLevelInfo clearCurrentScore() {
            currentScore_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        private long totalScore_;
        public long getTotalScore() {
            return totalScore_;
        }
        public CompereLevelInfo setTotalScore(long value) {
            totalScore_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasTotalScore() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public CompereLevelInfo clearTotalScore() {
            totalScore_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Field 4 as int64 under bit 0x8. LevelInfo uses number 4 for its medal level instead.
         */
        private long currentGrowth_;
        public long getCurrentGrowth() {
            return currentGrowth_;
        }
        public CompereLevelInfo setCurrentGrowth(long value) {
            currentGrowth_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public boolean hasCurrentGrowth() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public CompereLevelInfo clearCurrentGrowth() {
            currentGrowth_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Field 5 as int64 under bit 0x10.
         */
        private long totalGrowth_;
        public long getTotalGrowth() {
            return totalGrowth_;
        }
        public CompereLevelInfo setTotalGrowth(long value) {
            totalGrowth_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }
        public boolean hasTotalGrowth() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public CompereLevelInfo clearTotalGrowth() {
            totalGrowth_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        /**
         * Field 6 as int64 under bit 0x20.
         */
        private long medalLevel_;
        public long getMedalLevel() {
            return medalLevel_;
        }
        public CompereLevelInfo setMedalLevel(long value) {
            medalLevel_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public boolean hasMedalLevel() {
            return (bitField0_ & 0x00000020) != 0;
        }
        public CompereLevelInfo clearMedalLevel() {
            medalLevel_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        /**
         * Field 7, a string under bit 0x40. The setter rejects null.
         */
        private String medalDesc_;
        public String getMedalDesc() {
            return medalDesc_;
        }
        public CompereLevelInfo setMedalDesc(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            medalDesc_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }
        public boolean hasMedalDesc() {
            return (bitField0_ & 0x00000040) != 0;
        }
        public CompereLevelInfo clearMedalDesc() {
            medalDesc_ = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        public CompereLevelInfo() {
            clear();
        }

        /**
         * Clears all seven values and bits and marks the cached size stale.
         */
        public CompereLevelInfo clear() {
            bitField0_ = 0;
            level_ = 0L;
            currentScore_ = 0L;
            totalScore_ = 0L;
            currentGrowth_ = 0L;
            totalGrowth_ = 0L;
            medalLevel_ = 0L;
            medalDesc_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 7 in order, each only when its bit is set, so a record with only
         * medalDesc_ set encodes as tag 58, a length and the text.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, level_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt64(2, currentScore_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt64(3, totalScore_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt64(4, currentGrowth_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeInt64(5, totalGrowth_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeInt64(6, medalLevel_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeString(7, medalDesc_);
            }
            super.writeTo(output);
        }

        /**
         * Example: currentGrowth_ 100 and totalGrowth_ 200 set, nothing else. That gives 1 + 1
         * bytes for 100 plus 1 + 2 bytes for 200, since 200 exceeds 127; 5 bytes in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, level_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, currentScore_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, totalScore_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, currentGrowth_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, totalGrowth_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(6, medalLevel_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, medalDesc_);
            }
            return size;
        }

        /**
         * Fills the seven fields from their tags and sets the matching bits. Tags outside the set
         * are skipped, so a newer sender's extra fields are ignored.
         */
        @Override
        public CompereLevelInfo mergeFrom(CodedInputByteBufferNano input)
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
                        level_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        currentScore_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        totalScore_ = input.readInt64();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        currentGrowth_ = input.readInt64();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 40 is field 5 as a varint (5 << 3 | 0), totalGrowth_ here, whereas
                    // LevelInfo uses tag 42 for its string field 5.
                    case 40: {
                        totalGrowth_ = input.readInt64();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        medalLevel_ = input.readInt64();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Tag 58 is field 7, length-delimited (7 << 3 | 2).
                    case 58: {
                        medalDesc_ = input.readString();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                }
            }
        }

        public static CompereLevelInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereLevelInfo(), data);
        }

        public static CompereLevelInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CompereLevelInfo().mergeFrom(input);
        }
    }

    /**
     * Pairs a user id with that user's LevelInfo. BatchGetLevelInfoResp holds its results as a
     * list of these.
     */
    public static final class LevelRespItem extends
            MessageNano {

        private static volatile LevelRespItem[] _emptyArray;
        private int bitField0_;

        public static LevelRespItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LevelRespItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, int64 user id with presence bit 0x1.
         */
        private long uid_;
        public long getUid() {
            return uid_;
        }
        public LevelRespItem setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public LevelRespItem clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2. Null when absent; otherwise written as a nested message.
         */
        public LevelInfo levelInfo;

        public LevelRespItem() {
            clear();
        }

        /**
         * Drops the id bit and sets levelInfo to null, so a reused item does not keep the previous
         * user's level.
         */
        public LevelRespItem clear() {
            bitField0_ = 0;
            uid_ = 0L;
            levelInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the uid when its bit is set, then levelInfo when it is non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, uid_);
            }
            if (levelInfo != null) {
                output.writeMessage(2, levelInfo);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. The nested LevelInfo's own size is computed, and cached, inside
         * computeMessageSize.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid_);
            }
            if (levelInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, levelInfo);
            }
            return size;
        }

        /**
         * Reads uid and level record; unknown tags are skipped.
         */
        @Override
        public LevelRespItem mergeFrom(CodedInputByteBufferNano input)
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
                        uid_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. Repeated occurrences merge into one
                    // LevelInfo rather than replacing it.
                    case 18: {
                        if (levelInfo == null) {
                            levelInfo = new LevelInfo();
                        }
                        input.readMessage(levelInfo);
                        break;
                    }
                }
            }
        }

        public static LevelRespItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LevelRespItem(), data);
        }

        public static LevelRespItem parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LevelRespItem().mergeFrom(input);
        }
    }

    /**
     * Pairs a user id with a CompereLevelInfo. BatchGetCompereLevelInfoResp holds its results as a
     * list of these; the layout matches LevelRespItem except for the nested type.
     */
    public static final class CompereLevelRespItem extends
            MessageNano {

        private static volatile CompereLevelRespItem[] _emptyArray;
        private int bitField0_;

        public static CompereLevelRespItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereLevelRespItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, int64 user id with presence bit 0x1.
         */
        private long uid_;
        public long getUid() {
            return uid_;
        }
        public CompereLevelRespItem setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public CompereLevelRespItem clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2, null when absent.
         */
        public CompereLevelInfo compereLevelInfo;

        public CompereLevelRespItem() {
            clear();
        }

        /**
         * Drops the id bit and the nested record.
         */
        public CompereLevelRespItem clear() {
            bitField0_ = 0;
            uid_ = 0L;
            compereLevelInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the uid when its bit is set, then the nested record when it is non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, uid_);
            }
            if (compereLevelInfo != null) {
                output.writeMessage(2, compereLevelInfo);
            }
            super.writeTo(output);
        }

        /**
         * Keeps the same conditions as writeTo, so the length prefix written by an enclosing
         * message matches these bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid_);
            }
            if (compereLevelInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, compereLevelInfo);
            }
            return size;
        }

        /**
         * Reads uid and CompereLevelInfo; unknown tags are skipped.
         */
        @Override
        public CompereLevelRespItem mergeFrom(CodedInputByteBufferNano input)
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
                        uid_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 is field 2. An existing CompereLevelInfo is filled in place, so
                    // repeated entries merge.
                    case 18: {
                        if (compereLevelInfo == null) {
                            compereLevelInfo = new CompereLevelInfo();
                        }
                        input.readMessage(compereLevelInfo);
                        break;
                    }
                }
            }
        }

        public static CompereLevelRespItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereLevelRespItem(), data);
        }

        public static CompereLevelRespItem parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CompereLevelRespItem().mergeFrom(input);
        }
    }

    /**
     * Pushed update carrying a user id, a list of tasks, an id, and a list of role values. Both
     * lists grow on parse: each task or role entry in the input is appended after those already
     * held.
     */
    public static final class NoticeTaskStatusUpdate extends
            MessageNano {

        private static volatile NoticeTaskStatusUpdate[] _emptyArray;
        /**
         * Bit 0x1 is for uid_ and bit 0x2 for id_. The two arrays use their length, not a bit, for
         * presence.
         */
        private int bitField0_;

        public static NoticeTaskStatusUpdate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NoticeTaskStatusUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }

        private long uid_;
        public long getUid() {
            return uid_;
        }
        public NoticeTaskStatusUpdate setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public NoticeTaskStatusUpdate clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2, repeated Task. clear sets it to the shared empty array. Null entries are
         * tolerated and skipped both by writeTo and by the size calculation.
         */
        public Task[] task;

        private long id_;
        public long getId() {
            return id_;
        }
        public NoticeTaskStatusUpdate setId(long value) {
            id_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasId() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public NoticeTaskStatusUpdate clearId() {
            id_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Field 4, repeated int, limited to 1 to 4 when parsed. writeTo emits whatever the array
         * holds, so an out-of-range value set in code is written out but dropped when this class
         * parses it back.
         */
        public int[] role;

        public NoticeTaskStatusUpdate() {
            clear();
        }

        /**
         * Resets both lists to shared empty arrays rather than null, so the writers and the parser
         * start from length 0.
         */
        public NoticeTaskStatusUpdate clear() {
            bitField0_ = 0;
            uid_ = 0L;
            task = Task.emptyArray();
            id_ = 0L;
            role = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes uid, each task, id and each role, in field order 1 to 4.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, uid_);
            }
            // Each Task is written as its own field-2 entry with its own length prefix.
            if (task != null && task.length > 0) {
                for (int i = 0; i < task.length; i++) {
                    Task element = task[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt64(3, id_);
            }
            // Roles are written unpacked, one tag 32 per value. mergeFrom accepts this form, and
            // also the packed form under tag 34.
            if (role != null && role.length > 0) {
                for (int i = 0; i < role.length; i++) {
                    output.writeInt32(4, role[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds the tagged length of each non-null task, plus the role bytes computed separately
         * below.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid_);
            }
            if (task != null && task.length > 0) {
                for (int i = 0; i < task.length; i++) {
                    Task element = task[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, id_);
            }
            // Role size is each value's varint length plus one tag byte per value, because tag 32
            // fits in one byte. Example: roles {1, 4} give 2 value bytes plus 2 tag bytes, 4 in
            // all.
            if (role != null && role.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < role.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(role[i]);
                }
                size += dataSize;
                size += 1 * role.length;
            }
            return size;
        }

        /**
         * Handles uid, id, runs of tasks, and roles in both unpacked and packed form. Lists are
         * appended to, never reset, so clear a reused object first.
         */
        @Override
        public NoticeTaskStatusUpdate mergeFrom(CodedInputByteBufferNano input)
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
                        uid_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 begins a run of consecutive Task entries. getRepeatedFieldArrayLength
                    // looks ahead, counts how many field-2 entries follow back to back (at least
                    // this one), and rewinds, so the array grows once per run.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Tasks already held stay in front, and the new ones are appended after
                        // them.
                        int i = task == null ? 0 : task.length;
                        Task[] newArray = new Task[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(task, 0, newArray, 0, i);
                        }
                        // Example: 2 tasks held and a run of 3 give a length-5 array. Slots 2 and
                        // 3 are read here, each followed by readTag, which consumes the next
                        // entry's tag; slot 4 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Task();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next entry in the run, which the look-ahead
                            // has already confirmed is 18.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Task();
                        input.readMessage(newArray[i]);
                        // The final slot skips readTag so that the outer loop's readTag sees the
                        // tag following the run.
                        task = newArray;
                        break;
                    }
                    case 24: {
                        id_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 32 carries unpacked roles. Values outside 1 to 4 are read and discarded,
                    // so i counts only the kept values and may end below arrayLength.
                    case 32: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 32);
                        int[] newArray = new int[arrayLength];
                        int i = 0;
                        for (int j = 0; j < arrayLength; j++) {
                            // The outer loop has already consumed the first value's tag; each
                            // later value in the run needs readTag here.
                            if (j != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            switch (value) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    newArray[i++] = value;
                                    break;
                            }
                        }
                        // If no value was kept, role is left as it was.
                        if (i != 0) {
                            int oldLength = role == null ? 0
                                    : role.length;
                            // Fast path: with no prior roles and every value kept, newArray is
                            // used as is. Otherwise the kept prefix is appended to the old roles.
                            // Example: role {1} and a run of values 2, 9, 3 give i = 2 and
                            // combined = {1, 2, 3}.
                            if (oldLength == 0 && i == newArray.length) {
                                role = newArray;
                            } else {
                                int[] combined = new int[oldLength + i];
                                if (oldLength != 0) {
                                    System.arraycopy(role, 0, combined, 0, oldLength);
                                }
                                System.arraycopy(newArray, 0, combined, oldLength, i);
                                role = combined;
                            }
                        }
                        break;
                    }
                    // Tag 34 is field 4, length-delimited: the packed form of roles, a byte length
                    // followed by back-to-back varints.
                    case 34: {
                        int length = input.readRawVarint32();
                        // pushLimit confines reads to the packed bytes and returns the previous
                        // limit, which popLimit restores at the end.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts values in 1 to 4, so the target array can be
                        // sized exactly.
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    arrayLength++;
                                    break;
                            }
                        }
                        // If no value qualified, the bytes have still been consumed by the
                        // counting pass, and role is left untouched.
                        if (arrayLength != 0) {
                            // Rewinds to the first packed byte for a second pass that stores the
                            // kept values after the existing ones. Example: role {2} and packed
                            // values 1, 7, 4 give a count of 2 and the result {2, 1, 4}.
                            input.rewindToPosition(startPos);
                            int i = role == null ? 0 : role.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(role, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        newArray[i++] = value;
                                        break;
                                }
                            }
                            role = newArray;
                        }
                        // Restores the enclosing limit so parsing continues with the tag after the
                        // packed block.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Parses one update from bytes into a fresh object, so the appended lists start empty.
         */
        public static NoticeTaskStatusUpdate parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NoticeTaskStatusUpdate(), data);
        }

        public static NoticeTaskStatusUpdate parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NoticeTaskStatusUpdate().mergeFrom(input);
        }
    }

    /**
     * One task as sent to clients: id, type, status, progress (TaskStep), name, description,
     * remark, rewards, a jump target and supplementary text. type_ and status_ have non-zero
     * defaults, so an unset task reads as type 1 and status -1.
     */
    public static final class Task extends
            MessageNano {

        private static volatile Task[] _emptyArray;
        /**
         * Presence bits: 0x1 id_, 0x2 type_, 0x4 status_, 0x8 name_, 0x10 desc_, 0x20 remark_,
         * 0x40 taskSupplement_. Nested and repeated fields are tracked by null or length instead.
         */
        private int bitField0_;

        public static Task[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Task[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 as int64 under bit 0x1.
         */
        private long id_;
        public long getId() {
            return id_;
        }
        public Task setId(long value) {
            id_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasId() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public Task clearId() {
            id_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2, default 1, the first TaskType value. getType returns 1 when the field is unset,
         * so test hasType to tell an unset type from a real type 1.
         */
        private int type_;
        public int getType() {
            return type_;
        }
        public Task setType(int value) {
            type_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasType() {
            return (bitField0_ & 0x00000002) != 0;
        }
        /**
         * Clearing restores 1, not 0, matching clear().
         */
        public Task clearType() {
            type_ = 1;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Field 3, default -1, which is kTaskStatusErr in TaskStatus.
         */
        private int status_;
        public int getStatus() {
            return status_;
        }
        public Task setStatus(int value) {
            status_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasStatus() {
            return (bitField0_ & 0x00000004) != 0;
        }
        /**
         * Restores -1 and drops bit 0x4.
         */
        public Task clearStatus() {
            status_ = -1;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Field 4, the progress counters. Null when absent.
         */
        public TaskStep stepInfo;

        /**
         * Field 5, a string under bit 0x8. The setter rejects null.
         */
        private String name_;
        public String getName() {
            return name_;
        }
        public Task setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public boolean hasName() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public Task clearName() {
            name_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Field 6, a string under bit 0x10.
         */
        private String desc_;
        public String getDesc() {
            return desc_;
        }
        public Task setDesc(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            desc_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }
        public boolean hasDesc() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public Task clearDesc() {
            desc_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        /**
         * Field 7, a string under bit 0x20.
         */
        private String remark_;
        public String getRemark() {
            return remark_;
        }
        public Task setRemark(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            remark_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public boolean hasRemark() {
            return (bitField0_ & 0x00000020) != 0;
        }
        public Task clearRemark() {
            remark_ = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        /**
         * Field 8, repeated TaskReward. Parsing appends to it.
         */
        public TaskReward[] reward;

        /**
         * Field 9, null when absent.
         */
        public TaskJumpInfo jumpInfo;

        /**
         * Field 10, a string under bit 0x40, written with the one-byte tag 82.
         */
        private String taskSupplement_;
        public String getTaskSupplement() {
            return taskSupplement_;
        }
        public Task setTaskSupplement(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            taskSupplement_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }
        public boolean hasTaskSupplement() {
            return (bitField0_ & 0x00000040) != 0;
        }
        public Task clearTaskSupplement() {
            taskSupplement_ = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        public Task() {
            clear();
        }

        /**
         * Restores the defaults type 1 and status -1, empty strings, an empty reward array, and
         * null nested messages.
         */
        public Task clear() {
            bitField0_ = 0;
            id_ = 0L;
            type_ = 1;
            status_ = -1;
            stepInfo = null;
            name_ = "";
            desc_ = "";
            remark_ = "";
            reward = TaskReward.emptyArray();
            jumpInfo = null;
            taskSupplement_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Mixes bit-gated scalars with null-gated and length-gated nested fields, but keeps
         * ascending field order from 1 to 10.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // type_ is written only when its bit is set, so the default 1 from clear is not
                // sent.
                output.writeInt32(2, type_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                // A status set to -1 is written as a ten-byte varint after its tag.
                output.writeInt32(3, status_);
            }
            if (stepInfo != null) {
                output.writeMessage(4, stepInfo);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(5, name_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(6, desc_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeString(7, remark_);
            }
            // Each non-null reward becomes its own field-8 entry; null elements are left out.
            if (reward != null && reward.length > 0) {
                for (int i = 0; i < reward.length; i++) {
                    TaskReward element = reward[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (jumpInfo != null) {
                output.writeMessage(9, jumpInfo);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeString(10, taskSupplement_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo term by term, including skipping null reward elements.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, type_);
            }
            // Example: a status of -1 adds 1 + 10 = 11 bytes, while a status of 2 adds 1 + 1 = 2.
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, status_);
            }
            if (stepInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, stepInfo);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, name_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, desc_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, remark_);
            }
            if (reward != null && reward.length > 0) {
                for (int i = 0; i < reward.length; i++) {
                    TaskReward element = reward[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(8, element);
                    }
                }
            }
            if (jumpInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(9, jumpInfo);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, taskSupplement_);
            }
            return size;
        }

        /**
         * Reads all ten fields. Enum-like ints are filtered, nested messages merge in place, and
         * rewards are appended.
         */
        @Override
        public Task mergeFrom(CodedInputByteBufferNano input)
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
                        id_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 carries the type. Only 1 to 5, the TaskType values, are stored; any
                    // other number is read and dropped, leaving type_ and its bit as they were.
                    // Example: a fresh Task that reads type 9 still reports getType() = 1 and
                    // hasType() = false.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                type_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                        }
                        break;
                    }
                    // Tag 24 carries the status, accepted only for -1 to 3, the TaskStatus values.
                    // Other numbers are consumed and dropped the same way.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                status_ = value;
                                bitField0_ |= 0x00000004;
                                break;
                        }
                        break;
                    }
                    // Tag 34 is field 4, length-delimited. Repeated occurrences merge into one
                    // TaskStep.
                    case 34: {
                        if (stepInfo == null) {
                            stepInfo = new TaskStep();
                        }
                        input.readMessage(stepInfo);
                        break;
                    }
                    case 42: {
                        name_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 50: {
                        desc_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 58: {
                        remark_ = input.readString();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Tag 66 is field 8, length-delimited. Rewards are read in runs and appended,
                    // counting the run first and reading the final slot without readTag.
                    case 66: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 66);
                        // Rewards already held are kept in front of the new run.
                        int i = reward == null ? 0 : reward.length;
                        TaskReward[] newArray = new TaskReward[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(reward, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TaskReward();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new TaskReward();
                        input.readMessage(newArray[i]);
                        reward = newArray;
                        break;
                    }
                    // Tag 74 is field 9, merged into any existing TaskJumpInfo.
                    case 74: {
                        if (jumpInfo == null) {
                            jumpInfo = new TaskJumpInfo();
                        }
                        input.readMessage(jumpInfo);
                        break;
                    }
                    // Tag 82 is field 10, read as a UTF-8 string.
                    case 82: {
                        taskSupplement_ = input.readString();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                }
            }
        }

        /**
         * Builds a task from bytes. Out-of-range type or status values in the input leave the
         * defaults 1 and -1.
         */
        public static Task parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Task(), data);
        }

        public static Task parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Task().mergeFrom(input);
        }
    }

    /**
     * One reward line of a task: a type from TaskRewardType, a text, an amount, extra text, and a
     * second amount with its own text.
     */
    public static final class TaskReward extends
            MessageNano {

        private static volatile TaskReward[] _emptyArray;
        /**
         * Bits 0x1 to 0x20, assigned to the six fields in field order.
         */
        private int bitField0_;

        public static TaskReward[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskReward[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, default 1 (kTaskRewardScore), so getRewardType returns 1 when the field is
         * unset.
         */
        private int rewardType_;
        public int getRewardType() {
            return rewardType_;
        }
        public TaskReward setRewardType(int value) {
            rewardType_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasRewardType() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * Restores 1 rather than 0.
         */
        public TaskReward clearRewardType() {
            rewardType_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2, a string under bit 0x2.
         */
        private String rewardDesc_;
        public String getRewardDesc() {
            return rewardDesc_;
        }
        public TaskReward setRewardDesc(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            rewardDesc_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasRewardDesc() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public TaskReward clearRewardDesc() {
            rewardDesc_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Field 3, the int64 amount. No sign check is made, so a negative amount is encoded as a
         * ten-byte varint.
         */
        private long rewardValue_;
        public long getRewardValue() {
            return rewardValue_;
        }
        public TaskReward setRewardValue(long value) {
            rewardValue_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasRewardValue() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public TaskReward clearRewardValue() {
            rewardValue_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Field 4, a string under bit 0x8.
         */
        private String rewardDescSupplement_;
        public String getRewardDescSupplement() {
            return rewardDescSupplement_;
        }
        public TaskReward setRewardDescSupplement(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            rewardDescSupplement_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public boolean hasRewardDescSupplement() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public TaskReward clearRewardDescSupplement() {
            rewardDescSupplement_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Field 5, an int64 under bit 0x10.
         */
        private long pinkRewardValue_;
        public long getPinkRewardValue() {
            return pinkRewardValue_;
        }
        public TaskReward setPinkRewardValue(long value) {
            pinkRewardValue_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }
        public boolean hasPinkRewardValue() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public TaskReward clearPinkRewardValue() {
            pinkRewardValue_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        /**
         * Field 6, a string under bit 0x20.
         */
        private String pinkRewardDesc_;
        public String getPinkRewardDesc() {
            return pinkRewardDesc_;
        }
        public TaskReward setPinkRewardDesc(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            pinkRewardDesc_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public boolean hasPinkRewardDesc() {
            return (bitField0_ & 0x00000020) != 0;
        }
        public TaskReward clearPinkRewardDesc() {
            pinkRewardDesc_ = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        public TaskReward() {
            clear();
        }

        /**
         * Resets the type to 1, the strings to empty and the amounts to 0, and drops all six bits.
         */
        public TaskReward clear() {
            bitField0_ = 0;
            rewardType_ = 1;
            rewardDesc_ = "";
            rewardValue_ = 0L;
            rewardDescSupplement_ = "";
            pinkRewardValue_ = 0L;
            pinkRewardDesc_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the six fields in order, each only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, rewardType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, rewardDesc_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt64(3, rewardValue_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(4, rewardDescSupplement_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeInt64(5, pinkRewardValue_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeString(6, pinkRewardDesc_);
            }
            super.writeTo(output);
        }

        /**
         * Example: rewardType 2 and rewardValue 50 set give 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, rewardType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, rewardDesc_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, rewardValue_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, rewardDescSupplement_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, pinkRewardValue_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, pinkRewardDesc_);
            }
            return size;
        }

        /**
         * Reads the six fields; reward types outside 1 to 7 are dropped.
         */
        @Override
        public TaskReward mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8 carries the reward type, kept only when it is 1 to 7, the
                    // TaskRewardType range. A value such as 8 is consumed and ignored, leaving
                    // rewardType_ and its bit unchanged.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                rewardType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        rewardDesc_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        rewardValue_ = input.readInt64();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        rewardDescSupplement_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 40 is field 5 as a varint; tag 50 below is field 6, length-delimited.
                    case 40: {
                        pinkRewardValue_ = input.readInt64();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 50: {
                        pinkRewardDesc_ = input.readString();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                }
            }
        }

        /**
         * Parses one reward into a fresh object.
         */
        public static TaskReward parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskReward(), data);
        }

        public static TaskReward parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TaskReward().mergeFrom(input);
        }
    }

    /**
     * Progress counter pair for a task, current and total, both optional int64 values. No check
     * ties current to total.
     */
    public static final class TaskStep extends
            MessageNano {

        private static volatile TaskStep[] _emptyArray;
        private int bitField0_;

        public static TaskStep[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskStep[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, bit 0x1.
         */
        private long current_;
        public long getCurrent() {
            return current_;
        }
        public TaskStep setCurrent(long value) {
            current_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasCurrent() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public TaskStep clearCurrent() {
            current_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2, bit 0x2.
         */
        private long total_;
        public long getTotal() {
            return total_;
        }
        public TaskStep setTotal(long value) {
            total_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasTotal() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public TaskStep clearTotal() {
            total_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public TaskStep() {
            clear();
        }

        /**
         * Zeros both counters and drops both bits.
         */
        public TaskStep clear() {
            bitField0_ = 0;
            current_ = 0L;
            total_ = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * An empty TaskStep writes nothing. Nested in Task, it then costs only its tag and a zero
         * length, two bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, current_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt64(2, total_);
            }
            super.writeTo(output);
        }

        /**
         * Example: current 3 and total 10 give 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, current_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, total_);
            }
            return size;
        }

        /**
         * Reads tags 8 and 16; each read sets its bit.
         */
        @Override
        public TaskStep mergeFrom(CodedInputByteBufferNano input)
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
                        current_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        total_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static TaskStep parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskStep(), data);
        }

        public static TaskStep parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TaskStep().mergeFrom(input);
        }
    }

    /**
     * Where a task sends the user: a jump type from TaskJump and a URL string.
     */
    public static final class TaskJumpInfo extends
            MessageNano {

        private static volatile TaskJumpInfo[] _emptyArray;
        private int bitField0_;

        public static TaskJumpInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskJumpInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, default 0 (kTaskJumpNone). Unlike the other enum-like fields in this file, the
         * default is 0, so hasType is the only way to tell an explicit "none" from an unset type.
         */
        private int type_;
        public int getType() {
            return type_;
        }
        public TaskJumpInfo setType(int value) {
            type_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasType() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * Restores 0 and drops bit 0x1.
         */
        public TaskJumpInfo clearType() {
            type_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2, a string under bit 0x2. No URL format is checked.
         */
        private String url_;
        public String getUrl() {
            return url_;
        }
        public TaskJumpInfo setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            url_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasUrl() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public TaskJumpInfo clearUrl() {
            url_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public TaskJumpInfo() {
            clear();
        }

        /**
         * Resets the type to 0 and the URL to empty.
         */
        public TaskJumpInfo clear() {
            bitField0_ = 0;
            type_ = 0;
            url_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A type explicitly set to 0 is still written, as tag 8 and a zero byte.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, type_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, url_);
            }
            super.writeTo(output);
        }

        /**
         * Example: type 2 and url "x" give 2 bytes for the type plus 3 for the string (tag, length
         * and one byte), 5 in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, type_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, url_);
            }
            return size;
        }

        /**
         * Reads the type and URL; jump types outside 0 to 3 are dropped.
         */
        @Override
        public TaskJumpInfo mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8 carries the type. Only 0 to 3, the TaskJump values, are stored.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                type_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    // Tag 18 carries the URL, read as UTF-8.
                    case 18: {
                        url_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static TaskJumpInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskJumpInfo(), data);
        }

        public static TaskJumpInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TaskJumpInfo().mergeFrom(input);
        }
    }

    /**
     * Request for a task list, qualified by a role (1 to 4 accepted on parse) and a playMode
     * number.
     */
    public static final class GetTasksReq extends
            MessageNano {

        private static volatile GetTasksReq[] _emptyArray;
        private int bitField0_;

        public static GetTasksReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTasksReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, default 1. Parsing keeps only 1 to 4, while the setter accepts any int.
         */
        private int role_;
        public int getRole() {
            return role_;
        }
        public GetTasksReq setRole(int value) {
            role_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasRole() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public GetTasksReq clearRole() {
            role_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 2, an int64 under bit 0x2; no value range is applied.
         */
        private long playMode_;
        public long getPlayMode() {
            return playMode_;
        }
        public GetTasksReq setPlayMode(long value) {
            playMode_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasPlayMode() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public GetTasksReq clearPlayMode() {
            playMode_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public GetTasksReq() {
            clear();
        }

        /**
         * Restores role 1 and playMode 0 with both bits off.
         */
        public GetTasksReq clear() {
            bitField0_ = 0;
            role_ = 1;
            playMode_ = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * A request with nothing set writes zero bytes; the default role 1 is not sent.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, role_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt64(2, playMode_);
            }
            super.writeTo(output);
        }

        /**
         * Example: role 3 and playMode 1 set give 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, role_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, playMode_);
            }
            return size;
        }

        /**
         * Reads the role and playMode.
         */
        @Override
        public GetTasksReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8 carries the role, filtered to 1 to 4. A 0 or a 5 is read and dropped,
                    // so the role keeps its current value and hasRole is unchanged.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    // Tag 16 carries playMode; the last occurrence wins.
                    case 16: {
                        playMode_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static GetTasksReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTasksReq(), data);
        }

        public static GetTasksReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetTasksReq().mergeFrom(input);
        }
    }

    /**
     * Response to a task-list request: a status header, the task list, and the role it applies to.
     */
    public static final class GetTasksResp extends
            MessageNano {

        private static volatile GetTasksResp[] _emptyArray;
        private int bitField0_;

        public static GetTasksResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTasksResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, null when absent. A repeated occurrence merges into the same header.
         */
        public ResponseHeader response;

        /**
         * Field 2, repeated Task, appended to on parse.
         */
        public Task[] task;

        /**
         * Field 3, default 1, and filtered to 1 to 4 on parse like the request's role.
         */
        private int role_;
        public int getRole() {
            return role_;
        }
        public GetTasksResp setRole(int value) {
            role_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasRole() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public GetTasksResp clearRole() {
            role_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public GetTasksResp() {
            clear();
        }

        /**
         * Nulls the header, empties the task list and restores role 1.
         */
        public GetTasksResp clear() {
            bitField0_ = 0;
            response = null;
            task = Task.emptyArray();
            role_ = 1;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the header, each non-null task, then the role if its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if (task != null && task.length > 0) {
                for (int i = 0; i < task.length; i++) {
                    Task element = task[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(3, role_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, including skipping null task elements.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            if (task != null && task.length > 0) {
                for (int i = 0; i < task.length; i++) {
                    Task element = task[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, role_);
            }
            return size;
        }

        /**
         * Reads the header, runs of tasks, and the role.
         */
        @Override
        public GetTasksResp mergeFrom(CodedInputByteBufferNano input)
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
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    // Tag 18 starts a run of field-2 tasks. Example: an empty list and a run of 1
                    // give a length-1 array; the loop below does not execute, and the single task
                    // is read as the final slot.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = task == null ? 0 : task.length;
                        Task[] newArray = new Task[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(task, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Task();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Task();
                        input.readMessage(newArray[i]);
                        task = newArray;
                        break;
                    }
                    // Tag 24 carries the role, filtered to 1 to 4.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static GetTasksResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTasksResp(), data);
        }

        public static GetTasksResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetTasksResp().mergeFrom(input);
        }
    }

    /**
     * Request to claim rewards for one or more task ids, with a role and a playMode as in
     * GetTasksReq, but at field numbers 2 and 3 because field 1 holds the ids.
     */
    public static final class GetTaskRewardReq extends
            MessageNano {

        private static volatile GetTaskRewardReq[] _emptyArray;
        private int bitField0_;

        public static GetTaskRewardReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTaskRewardReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, repeated int64 ids. clear makes it the shared empty long array, and parsing
         * appends to it.
         */
        public long[] id;

        /**
         * Field 2, default 1, filtered to 1 to 4 on parse.
         */
        private int role_;
        public int getRole() {
            return role_;
        }
        public GetTaskRewardReq setRole(int value) {
            role_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasRole() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public GetTaskRewardReq clearRole() {
            role_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 3, an int64 under bit 0x2.
         */
        private long playMode_;
        public long getPlayMode() {
            return playMode_;
        }
        public GetTaskRewardReq setPlayMode(long value) {
            playMode_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasPlayMode() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public GetTaskRewardReq clearPlayMode() {
            playMode_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public GetTaskRewardReq() {
            clear();
        }

        /**
         * Empties the id list and restores role 1 and playMode 0.
         */
        public GetTaskRewardReq clear() {
            bitField0_ = 0;
            id = WireFormatNano.EMPTY_LONG_ARRAY;
            role_ = 1;
            playMode_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Ids are written unpacked, one tag 8 per id; duplicates are written as given.
            if (id != null && id.length > 0) {
                for (int i = 0; i < id.length; i++) {
                    output.writeInt64(1, id[i]);
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(2, role_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt64(3, playMode_);
            }
            super.writeTo(output);
        }

        /**
         * Adds the id bytes, then the role and playMode terms gated by their bits.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: ids {5, 300} give 1 + 2 value bytes plus 2 one-byte tags, 5 bytes in all.
            if (id != null && id.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < id.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(id[i]);
                }
                size += dataSize;
                size += 1 * id.length;
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, role_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, playMode_);
            }
            return size;
        }

        /**
         * Accepts ids both unpacked (tag 8) and packed (tag 10), appending either way.
         */
        @Override
        public GetTaskRewardReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8 starts a run of unpacked ids, appended after the existing ones. The
                    // look-ahead count is at least 1, so the final slot below always exists.
                    case 8: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int i = id == null ? 0 : id.length;
                        long[] newArray = new long[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(id, 0, newArray, 0, i);
                        }
                        // Example: one id held and a run of 2 give an array of length 3. Slot 1 is
                        // read here together with readTag, and slot 2 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        id = newArray;
                        break;
                    }
                    // Tag 10 is field 1, length-delimited: packed ids. A first pass counts the
                    // varints up to the limit; then the position is rewound and the values are
                    // read into an array grown by that count.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // Every varint counts here, because ids are not filtered.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Returns to the first packed byte so the second pass reads the same
                        // values.
                        input.rewindToPosition(startPos);
                        int i = id == null ? 0 : id.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(id, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        id = newArray;
                        // Restores the outer limit so the following tags are parsed.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 16 carries the role (field 2), filtered to 1 to 4.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    // Tag 24 carries playMode (field 3).
                    case 24: {
                        playMode_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static GetTaskRewardReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTaskRewardReq(), data);
        }

        public static GetTaskRewardReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetTaskRewardReq().mergeFrom(input);
        }
    }

    /**
     * Response to a reward claim: a header, a role, the tasks, and a LevelInfo and a
     * CompereLevelInfo record.
     */
    public static final class GetTaskRewardResp extends
            MessageNano {

        private static volatile GetTaskRewardResp[] _emptyArray;
        private int bitField0_;

        public static GetTaskRewardResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTaskRewardResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, null when absent.
         */
        public ResponseHeader response;

        /**
         * Field 2 in this message, default 1, filtered to 1 to 4 on parse.
         */
        private int role_;
        public int getRole() {
            return role_;
        }
        public GetTaskRewardResp setRole(int value) {
            role_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasRole() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public GetTaskRewardResp clearRole() {
            role_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Field 3, repeated Task, appended to on parse.
         */
        public Task[] task;

        /**
         * Field 4, null when absent.
         */
        public LevelInfo levelInfo;

        /**
         * Field 5, null when absent.
         */
        public CompereLevelInfo compereLevelInfo;

        public GetTaskRewardResp() {
            clear();
        }

        /**
         * Nulls the header and both level records, empties the tasks and restores role 1.
         */
        public GetTaskRewardResp clear() {
            bitField0_ = 0;
            response = null;
            role_ = 1;
            task = Task.emptyArray();
            levelInfo = null;
            compereLevelInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 5 in order; null nested messages and null task elements are skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(2, role_);
            }
            if (task != null && task.length > 0) {
                for (int i = 0; i < task.length; i++) {
                    Task element = task[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (levelInfo != null) {
                output.writeMessage(4, levelInfo);
            }
            if (compereLevelInfo != null) {
                output.writeMessage(5, compereLevelInfo);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo so that the sizes of the nested level records are cached before they are
         * written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, role_);
            }
            if (task != null && task.length > 0) {
                for (int i = 0; i < task.length; i++) {
                    Task element = task[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (levelInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, levelInfo);
            }
            if (compereLevelInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, compereLevelInfo);
            }
            return size;
        }

        /**
         * Reads all five fields; nested records merge in place and tasks are appended.
         */
        @Override
        public GetTaskRewardResp mergeFrom(CodedInputByteBufferNano input)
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
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    // Tag 16 carries the role.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    // Tag 26 is field 3, length-delimited: a run of tasks appended after any
                    // already held.
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = task == null ? 0 : task.length;
                        Task[] newArray = new Task[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(task, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Task();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Task();
                        input.readMessage(newArray[i]);
                        task = newArray;
                        break;
                    }
                    // Tag 34 is the field-4 LevelInfo, merged in place.
                    case 34: {
                        if (levelInfo == null) {
                            levelInfo = new LevelInfo();
                        }
                        input.readMessage(levelInfo);
                        break;
                    }
                    // Tag 42 is the field-5 CompereLevelInfo.
                    case 42: {
                        if (compereLevelInfo == null) {
                            compereLevelInfo = new CompereLevelInfo();
                        }
                        input.readMessage(compereLevelInfo);
                        break;
                    }
                }
            }
        }

        public static GetTaskRewardResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTaskRewardResp(), data);
        }

        public static GetTaskRewardResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetTaskRewardResp().mergeFrom(input);
        }
    }

    /**
     * Request for the LevelInfo of many users at once, carrying only a list of int64 user ids in
     * field 1. It has no optional scalars and so no presence bits.
     */
    public static final class BatchGetLevelInfoReq extends
            MessageNano {

        private static volatile BatchGetLevelInfoReq[] _emptyArray;

        public static BatchGetLevelInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetLevelInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, set to an empty array by clear. Parsing appends, so duplicates in the input
         * remain duplicates.
         */
        public long[] uids;

        public BatchGetLevelInfoReq() {
            clear();
        }

        /**
         * Replaces the id list with the shared empty long array.
         */
        public BatchGetLevelInfoReq clear() {
            uids = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Each id is written unpacked with tag 8; an empty list writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (uids != null && uids.length > 0) {
                for (int i = 0; i < uids.length; i++) {
                    output.writeInt64(1, uids[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Example: uids {1, 128} take 1 and 2 value bytes plus 2 tag bytes, 5 bytes in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uids != null && uids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < uids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(uids[i]);
                }
                size += dataSize;
                size += 1 * uids.length;
            }
            return size;
        }

        /**
         * Accepts the id list in unpacked and packed form.
         */
        @Override
        public BatchGetLevelInfoReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8 starts an unpacked run, appended after the ids already held.
                    case 8: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int i = uids == null ? 0 : uids.length;
                        long[] newArray = new long[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(uids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        uids = newArray;
                        break;
                    }
                    // Tag 10 carries packed ids; a zero length adds nothing but still replaces the
                    // array with a copy of the same ids.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinds after counting so the second pass reads the same varints into
                        // place.
                        input.rewindToPosition(startPos);
                        int i = uids == null ? 0 : uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(uids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        uids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static BatchGetLevelInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetLevelInfoReq(), data);
        }

        public static BatchGetLevelInfoReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new BatchGetLevelInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response to a batch level request: a header and a list of LevelRespItem entries. Nothing
     * here ties the item order to the request's uid order.
     */
    public static final class BatchGetLevelInfoResp extends
            MessageNano {

        private static volatile BatchGetLevelInfoResp[] _emptyArray;

        public static BatchGetLevelInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetLevelInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, null when absent.
         */
        public ResponseHeader response;

        /**
         * Field 2, repeated; set to the shared empty array by clear and appended to on parse.
         */
        public LevelRespItem[] levelRespItem;

        public BatchGetLevelInfoResp() {
            clear();
        }

        /**
         * Nulls the header and empties the item list.
         */
        public BatchGetLevelInfoResp clear() {
            response = null;
            levelRespItem = LevelRespItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the header, then each non-null item as its own field-2 entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if (levelRespItem != null && levelRespItem.length > 0) {
                for (int i = 0; i < levelRespItem.length; i++) {
                    LevelRespItem element = levelRespItem[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, skipping null items in the same way.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            if (levelRespItem != null && levelRespItem.length > 0) {
                for (int i = 0; i < levelRespItem.length; i++) {
                    LevelRespItem element = levelRespItem[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Reads the header and runs of items.
         */
        @Override
        public BatchGetLevelInfoResp mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 10 is field 1; repeated headers merge into one.
                    case 10: {
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    // Tag 18 starts a run of items. Example: 1 item held and a run of 2 give a
                    // length-3 array, with slot 1 read in the loop and slot 2 read last.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = levelRespItem == null ? 0 : levelRespItem.length;
                        LevelRespItem[] newArray = new LevelRespItem[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(levelRespItem, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LevelRespItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new LevelRespItem();
                        input.readMessage(newArray[i]);
                        levelRespItem = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a batch response into a fresh object.
         */
        public static BatchGetLevelInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetLevelInfoResp(), data);
        }

        public static BatchGetLevelInfoResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new BatchGetLevelInfoResp().mergeFrom(input);
        }
    }

    /**
     * Request for the CompereLevelInfo of many users, laid out exactly like BatchGetLevelInfoReq:
     * one repeated int64 uid field.
     */
    public static final class BatchGetCompereLevelInfoReq extends
            MessageNano {

        private static volatile BatchGetCompereLevelInfoReq[] _emptyArray;

        public static BatchGetCompereLevelInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetCompereLevelInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; parsing appends to it.
         */
        public long[] uids;

        public BatchGetCompereLevelInfoReq() {
            clear();
        }

        /**
         * Replaces the list with the shared empty long array.
         */
        public BatchGetCompereLevelInfoReq clear() {
            uids = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each uid as an unpacked tag-8 entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (uids != null && uids.length > 0) {
                for (int i = 0; i < uids.length; i++) {
                    output.writeInt64(1, uids[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * One tag byte per uid plus each value's varint length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uids != null && uids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < uids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(uids[i]);
                }
                size += dataSize;
                size += 1 * uids.length;
            }
            return size;
        }

        /**
         * Accepts uids unpacked or packed.
         */
        @Override
        public BatchGetCompereLevelInfoReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8 starts an unpacked run, appended to the existing ids.
                    case 8: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int i = uids == null ? 0 : uids.length;
                        long[] newArray = new long[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(uids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        uids = newArray;
                        break;
                    }
                    // Tag 10 carries packed uids, counted first and then read after a rewind.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinds to the start of the packed bytes so the second pass reads the
                        // values it counted.
                        input.rewindToPosition(startPos);
                        int i = uids == null ? 0 : uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(uids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        uids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh object so the uid list starts empty.
         */
        public static BatchGetCompereLevelInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetCompereLevelInfoReq(), data);
        }

        public static BatchGetCompereLevelInfoReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new BatchGetCompereLevelInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response to a batch compere-level request: a header and a list of CompereLevelRespItem
     * entries.
     */
    public static final class BatchGetCompereLevelInfoResp extends
            MessageNano {

        private static volatile BatchGetCompereLevelInfoResp[] _emptyArray;

        public static BatchGetCompereLevelInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetCompereLevelInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, null when absent.
         */
        public ResponseHeader response;

        /**
         * Field 2, repeated; set to the shared empty array by clear.
         */
        public CompereLevelRespItem[] compereLevelRespItem;

        public BatchGetCompereLevelInfoResp() {
            clear();
        }

        /**
         * Nulls the header and empties the item list.
         */
        public BatchGetCompereLevelInfoResp clear() {
            response = null;
            compereLevelRespItem = CompereLevelRespItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the header, then each non-null item.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if (compereLevelRespItem != null && compereLevelRespItem.length > 0) {
                for (int i = 0; i < compereLevelRespItem.length; i++) {
                    CompereLevelRespItem element = compereLevelRespItem[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo term by term.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            if (compereLevelRespItem != null && compereLevelRespItem.length > 0) {
                for (int i = 0; i < compereLevelRespItem.length; i++) {
                    CompereLevelRespItem element = compereLevelRespItem[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Reads the header and runs of items.
         */
        @Override
        public BatchGetCompereLevelInfoResp mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 10 is field 1, merged in place.
                    case 10: {
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    // Tag 18 starts a run of field-2 items, appended after any already held.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = compereLevelRespItem == null ? 0 : compereLevelRespItem.length;
                        CompereLevelRespItem[] newArray = new CompereLevelRespItem[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(compereLevelRespItem, 0, newArray, 0, i);
                        }
                        // Reads every entry of the run except the last, consuming the next tag
                        // after each one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CompereLevelRespItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new CompereLevelRespItem();
                        input.readMessage(newArray[i]);
                        compereLevelRespItem = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses one response into a fresh object.
         */
        public static BatchGetCompereLevelInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetCompereLevelInfoResp(), data);
        }

        public static BatchGetCompereLevelInfoResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new BatchGetCompereLevelInfoResp().mergeFrom(input);
        }
    }

    /**
     * Packet identifiers: 0 for invalid, then 3501 to 3509 for the nine message kinds that
     * TaskService carries in fields 11 to 19. The two numberings do not follow the same order:
     * kGetTasksReq is 3503, but getTasksReq is field 14, and kNoticeTaskStatusUpdate is 3507 while
     * its field is 13.
     */
    public interface PacketType {
        public static final int kInvalid_Protocol = 0;
        public static final int kBatchGetLevelInfoReq = 3501;
        public static final int kBatchGetLevelInfoResp = 3502;
        public static final int kGetTasksReq = 3503;
        public static final int kGetTasksResp = 3504;
        public static final int kGetTaskRewardReq = 3505;
        public static final int kGetTaskRewardResp = 3506;
        public static final int kNoticeTaskStatusUpdate = 3507;
        public static final int kBatchGetCompereLevelInfoReq = 3508;
        public static final int kBatchGetCompereLevelInfoResp = 3509;
    }

    /**
     * Reward kinds 1 to 7, exactly the values TaskReward.mergeFrom accepts for rewardType_; 1 is
     * also TaskReward's default.
     */
    public interface TaskRewardType {
        public static final int kTaskRewardScore = 1;
        public static final int kTaskRewardCharm = 2;
        public static final int kTaskRewardCrystalWhite = 3;
        public static final int kTaskRewardGrowthValue = 4;
        public static final int kTaskRewardPinkTaillight = 5;
        public static final int kTaskRewardFreePink = 6;
        public static final int kTaskRewardExperience = 7;
    }

    /**
     * Jump kinds 0 to 3, exactly the values TaskJumpInfo.mergeFrom accepts; 0 is also
     * TaskJumpInfo's default type.
     */
    public interface TaskJump {
        public static final int kTaskJumpNone = 0;
        public static final int kTaskJumpPersonalInfo = 1;
        public static final int kTaskJumpUrl = 2;
        public static final int kTaskJumpTicket = 3;
    }

    /**
     * Task kinds 1 to 5, exactly the values Task.mergeFrom accepts for type_; 1 is Task's default.
     */
    public interface TaskType {
        public static final int kTaskTypeNormal = 1;
        public static final int kTaskTypeDaily = 2;
        public static final int kTaskTypeDailyTotal = 3;
        public static final int kTaskTypeDailyDoubleTotal = 4;
        public static final int kTaskLongTimeTotal = 5;
    }

    /**
     * Status values -1 to 3, exactly those Task.mergeFrom accepts for status_. -1 is the default,
     * so an unset status reads as kTaskStatusErr.
     */
    public interface TaskStatus {
        public static final int kTaskStatusErr = -1;
        public static final int kTaskStatusUnset = 0;
        public static final int kTaskStatusPending = 1;
        public static final int kTaskStatusFinished = 2;
        public static final int kTaskStatusRewarded = 3;
    }
}
