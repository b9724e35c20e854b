/*
 * Defines protobuf-nano message classes for a privilege protocol. Each class resets itself in
 * clear(), measures itself in computeSerializedSize(), writes only the fields that count as
 * present in writeTo(), and rebuilds itself from tagged input in mergeFrom(). FtsPrivilege is the
 * envelope that holds the others. It always writes version, uri and subchannel, and it carries any
 * of the request, response and broadcast classes as nested fields numbered 11 to 39, skipping 20
 * and 21. Scalar and string fields record presence in a private bitField0_ word; message and array
 * fields count as present when they are non-null or non-empty. A nested message is written behind
 * a length prefix taken from its cached size, so sizing the tree must come before writing it. The
 * constant interfaces at the end list the enum values that several mergeFrom methods accept.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Acts only as a container. Classes and interfaces declared inside an interface are implicitly
 * public and static. So even the ones written as a plain final class, such as ResponseHeader, are
 * reachable as Yyftsprivilege.Name and need no enclosing instance to be created.
 */
public interface Yyftsprivilege {
    /**
     * Broadcast holding one optional FriendCommon.AnimEmoticonInfo in field 1, and FtsPrivilege
     * carries it as field 39. The field is a message reference, so null stands for absence and no
     * presence bit is needed.
     */
    public static final class AnimEmotBroadcast extends MessageNano {
        /**
         * Cached zero-length array that emptyArray() returns. It is volatile so that a thread
         * reading a non-null reference also sees the finished array without taking the lock.
         */
        private static volatile AnimEmotBroadcast[] _emptyArray;

        /**
         * Builds one shared empty array lazily, using double-checked locking. The outer null test
         * keeps the common path free of locks. The inner test, made under the library-wide
         * InternalNano lock, stops two racing threads from each publishing their own array.
         * Sharing one array is harmless because a zero-length array has no elements to change.
         * Every class in this file repeats this pattern.
         */
        public static AnimEmotBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnimEmotBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. clear() leaves it null. mergeFrom creates it the first time tag 10 appears, and
         * writeTo and computeSerializedSize both skip it while it is null.
         */
        public FriendCommon.AnimEmoticonInfo animEmotInfo;

        /**
         * Delegates to clear() so that a fresh instance and a cleared one start from identical
         * defaults. Every class in this file is constructed this way, which keeps the default
         * values in one place per class.
         */
        public AnimEmotBroadcast() {
            clear();
        }

        /**
         * Resets the field and sets cachedSize to -1, the value the library treats as "recompute
         * before use". Without this, a reused instance could report the serialized length it had
         * before the reset. Returns this so calls can be chained.
         */
        public AnimEmotBroadcast clear() {
            animEmotInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits field 1 as a length-delimited nested message. The nested length prefix comes from
         * the child's getCachedSize(), which recomputes only when the cached value is -1. Sizing
         * the whole tree first, as MessageNano.toByteArray does, keeps each prefix equal to the
         * bytes that follow it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (animEmotInfo != null) {
                output.writeMessage(1, animEmotInfo);
            }
            // The base call comes after this class's own fields. MessageNano's writeTo adds
            // nothing, so the output is exactly the fields written above.
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields that writeTo emits, under the same conditions. A parent
         * uses this total as the length prefix for this message, so any disagreement would shift
         * every byte that comes after it.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (animEmotInfo != null) {
                // Example: an AnimEmoticonInfo whose own size is 5 adds 1 tag byte, 1 length byte
                // and 5 content bytes, 7 bytes in total.
                size += CodedOutputByteBufferNano.computeMessageSize(1, animEmotInfo);
            }
            return size;
        }

        /**
         * Reads until readTag returns 0. That happens at the end of the buffer or, for a nested
         * message, at the end of the length limit that readMessage set for it. Tag 10 is field 1
         * with wire type 2, that is 1 << 3 | 2.
         */
        @Override
        public AnimEmotBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    // Any other tag is skipped by the library. parseUnknownField returns false
                    // only for an end-group tag, and that ends this message early. Skipped data is
                    // not stored, so parsing and then serializing again drops unknown fields.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                } else {
                    // A second field 1 in the same input merges into the object already built
                    // instead of replacing it, because readMessage fills whatever instance it is
                    // handed. Fields that only the first copy set therefore survive.
                    if (animEmotInfo == null) {
                        animEmotInfo = new FriendCommon.AnimEmoticonInfo();
                    }
                    input.readMessage(animEmotInfo);
                }
            }
        }

        /**
         * Stream form. Creates a fresh instance and lets mergeFrom consume input up to the end of
         * the stream or the current limit, so everything up to that point is read as this message.
         */
        public static AnimEmotBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnimEmotBroadcast().mergeFrom(input);
        }

        /**
         * Byte-array form. MessageNano.mergeFrom wraps the array and reports malformed data as
         * InvalidProtocolBufferNanoException, the narrower checked type this method declares.
         */
        public static AnimEmotBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnimEmotBroadcast(), data);
        }
    }

    /**
     * Response holding only a ResponseHeader in field 1; FtsPrivilege carries it as field 38. Any
     * extra fields a sender includes are skipped when parsing.
     */
    public static final class PrivilegeNobleReplyExprieNoticeResp extends MessageNano {
        private static volatile PrivilegeNobleReplyExprieNoticeResp[] _emptyArray;

        public static PrivilegeNobleReplyExprieNoticeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeNobleReplyExprieNoticeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, with null meaning absent. ResponseHeader always writes its respCode, so once
         * this is non-null the serialized field has a non-empty body.
         */
        public ResponseHeader response;

        public PrivilegeNobleReplyExprieNoticeResp() {
            clear();
        }

        public PrivilegeNobleReplyExprieNoticeResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the header only when it is non-null. With a respCode below 128, the header body
         * is 2 bytes, so this field costs 4 bytes: tag 10, length 2, then the header's own tag and
         * value.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. The result is 0 bytes without a header and 4 bytes for a header whose
         * respCode fits in one varint byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            return size;
        }

        /**
         * Same loop as the other classes that hold a single message. Tag 10 fills response, the
         * end of input or an end-group tag stops the loop, and any other tag is skipped.
         */
        @Override
        public PrivilegeNobleReplyExprieNoticeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                } else {
                    // Created on demand, so an absent header stays null and writeTo keeps skipping
                    // it.
                    if (response == null) {
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
            }
        }

        /**
         * Equivalent to constructing a new instance and calling mergeFrom, so the result never
         * shares state with another message.
         */
        public static PrivilegeNobleReplyExprieNoticeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivilegeNobleReplyExprieNoticeResp().mergeFrom(input);
        }

        public static PrivilegeNobleReplyExprieNoticeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeNobleReplyExprieNoticeResp(), data);
        }
    }

    /**
     * Request with no fields of its own. It inherits writeTo and computeSerializedSize from
     * MessageNano, which write nothing, so its serialized form is empty. As FtsPrivilege field 37
     * it costs 3 bytes: a two-byte tag, because 298 needs two varint bytes, plus a zero length.
     */
    public static final class PrivilegeNobleReplyExprieNoticeReq extends MessageNano {
        private static volatile PrivilegeNobleReplyExprieNoticeReq[] _emptyArray;

        public static PrivilegeNobleReplyExprieNoticeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeNobleReplyExprieNoticeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivilegeNobleReplyExprieNoticeReq() {
            clear();
        }

        /**
         * Only the size cache needs resetting, because there is no field state.
         */
        public PrivilegeNobleReplyExprieNoticeReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes and discards every field until the end of input. Nothing is stored because no
         * tag is known to this class, and an end-group tag also ends the loop.
         */
        @Override
        public PrivilegeNobleReplyExprieNoticeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                return this;
            }
        }

        public static PrivilegeNobleReplyExprieNoticeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivilegeNobleReplyExprieNoticeReq().mergeFrom(input);
        }

        public static PrivilegeNobleReplyExprieNoticeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeNobleReplyExprieNoticeReq(), data);
        }
    }

    /**
     * Notice wrapping one PrivilegeMedal in field 1; FtsPrivilege carries it as field 36.
     */
    public static final class PrivilegeMedalNotice extends MessageNano {
        private static volatile PrivilegeMedalNotice[] _emptyArray;

        public static PrivilegeMedalNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeMedalNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, null when absent. A PrivilegeMedal with no id set serializes to 0 bytes. A
         * non-null medalInfo is still written, as tag 10 with length 0, and parsing that creates
         * an empty medal, so presence survives a round trip.
         */
        public PrivilegeMedal medalInfo;

        public PrivilegeMedalNotice() {
            clear();
        }

        public PrivilegeMedalNotice clear() {
            medalInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (medalInfo != null) {
                output.writeMessage(1, medalInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (medalInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, medalInfo);
            }
            return size;
        }

        /**
         * Tag 10 creates medalInfo if needed and parses into it. All other tags are skipped, and
         * an end-group tag ends the parse.
         */
        @Override
        public PrivilegeMedalNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                } else {
                    if (medalInfo == null) {
                        medalInfo = new PrivilegeMedal();
                    }
                    input.readMessage(medalInfo);
                }
            }
        }

        public static PrivilegeMedalNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivilegeMedalNotice().mergeFrom(input);
        }

        public static PrivilegeMedalNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeMedalNotice(), data);
        }
    }

    /**
     * Response with a ResponseHeader in field 1 and a repeated PrivilegeMedal list in field 2;
     * FtsPrivilege carries it as field 35.
     */
    public static final class GetPrivilegeMedalInfoResp extends MessageNano {
        private static volatile GetPrivilegeMedalInfoResp[] _emptyArray;

        public static GetPrivilegeMedalInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPrivilegeMedalInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResponseHeader response;
        /**
         * Repeated field 2. clear() never leaves it null, but a caller may assign null, so writeTo
         * and computeSerializedSize both test for null and for an empty array before iterating.
         */
        public PrivilegeMedal[] medalList;

        public GetPrivilegeMedalInfoResp() {
            clear();
        }

        public GetPrivilegeMedalInfoResp clear() {
            response = null;
            // Uses the shared empty array instead of allocating. Clearing many responses therefore
            // creates no garbage, and the copy step in mergeFrom sees a length of 0.
            medalList = PrivilegeMedal.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            // Each non-null element becomes its own field-2 record. Null slots are skipped, so an
            // array of 3 with one null writes two records and parses back as an array of 2.
            if (medalList != null && medalList.length > 0) {
                for (PrivilegeMedal element : medalList) {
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
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            // Skips null slots exactly as writeTo does, so the computed size stays equal to the
            // bytes written.
            if (medalList != null && medalList.length > 0) {
                for (PrivilegeMedal element : medalList) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 10 (field 1) holds the header and tag 18 (field 2, 2 << 3 | 2) holds one medal
         * record; both are length-delimited. Any other tag is skipped.
         */
        @Override
        public GetPrivilegeMedalInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    } else {
                        // Looks ahead and counts how many tag-18 records sit back to back,
                        // starting with the one whose tag was just read, then rewinds to where it
                        // began. The array can then be sized once for the whole run instead of
                        // growing record by record.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // The run is appended to any medals already present, so merging the same
                        // bytes twice doubles the list. Example: 2 existing medals and a run of 3
                        // records give items a length of 5.
                        PrivilegeMedal[] items = new PrivilegeMedal[(medalList == null ? 0 : medalList.length) + length];
                        if (medalList != null) {
                            // Copies the existing medals into the front of the larger array. The
                            // old array is left as it was, so the shared empty array is never
                            // written to.
                            System.arraycopy(medalList, 0, items, 0, medalList.length);
                        }
                        // Starts filling just after the copied medals; in the example above, index
                        // begins at 2.
                        int index = medalList == null ? 0 : medalList.length;
                        // Reads every record except the last, and after each one consumes the
                        // following tag, which the look-ahead proved is another 18. In the example
                        // this runs for index 2 and 3 and stops at 4, which is length - 1.
                        for (; index < items.length - 1; index++) {
                            items[index] = new PrivilegeMedal();
                            input.readMessage(items[index]);
                            input.readTag();
                        }
                        // The last record is read without consuming the tag after it. That tag is
                        // left for the outer loop's readTag, and it may belong to any field.
                        items[index] = new PrivilegeMedal();
                        input.readMessage(items[index]);
                        // The new array is published only after every record has parsed. If a
                        // record throws, medalList still refers to the previous array.
                        medalList = items;
                    }
                } else {
                    // Tag 10 lands here. A repeated header merges into the existing one instead of
                    // replacing it.
                    if (response == null) {
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
            }
        }

        public static GetPrivilegeMedalInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPrivilegeMedalInfoResp().mergeFrom(input);
        }

        public static GetPrivilegeMedalInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPrivilegeMedalInfoResp(), data);
        }
    }

    /**
     * Request with no fields. As FtsPrivilege field 34 it is written as a two-byte tag, 274,
     * followed by a zero length.
     */
    public static final class GetPrivilegeMedalInfoReq extends MessageNano {
        private static volatile GetPrivilegeMedalInfoReq[] _emptyArray;

        public static GetPrivilegeMedalInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPrivilegeMedalInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPrivilegeMedalInfoReq() {
            clear();
        }

        public GetPrivilegeMedalInfoReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field. Returns at the end of input or when parseUnknownField reports an
         * end-group tag.
         */
        @Override
        public GetPrivilegeMedalInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                return this;
            }
        }

        public static GetPrivilegeMedalInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPrivilegeMedalInfoReq().mergeFrom(input);
        }

        public static GetPrivilegeMedalInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPrivilegeMedalInfoReq(), data);
        }
    }

    /**
     * Response with a ResponseHeader in field 1 and two unsigned values: recallType in field 2 and
     * chooseTaskId in field 3. FtsPrivilege carries it as field 33.
     */
    public static final class QueryIsPayUserRecallResp extends MessageNano {
        private static volatile QueryIsPayUserRecallResp[] _emptyArray;

        public static QueryIsPayUserRecallResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryIsPayUserRecallResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits for the scalar fields: 0x1 marks recallType_ and 0x2 marks chooseTaskId_.
         * A scalar is written only when its bit is set, so an explicit 0 stored through a setter
         * is still sent, while the default 0 is not.
         */
        private int bitField0_;
        public ResponseHeader response;
        private int recallType_;
        private int chooseTaskId_;

        public QueryIsPayUserRecallResp() {
            clear();
        }

        /**
         * Zeroes both values and their presence bits, so hasRecallType() and hasChooseTaskId()
         * report false afterwards.
         */
        public QueryIsPayUserRecallResp clear() {
            bitField0_ = 0;
            response = null;
            recallType_ = 0;
            chooseTaskId_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the header, then each scalar whose bit is set, in field order 1 to 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            // Written as an unsigned varint. A negative Java int is treated as its unsigned 32-bit
            // value and costs 5 bytes, while a value from 0 to 127 costs 1.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(2, recallType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, chooseTaskId_);
            }
            super.writeTo(output);
        }

        /**
         * Adds 2 bytes for each set field whose value is below 128, matching the tag and varint
         * lengths that writeTo produces.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, recallType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, chooseTaskId_);
            }
            return size;
        }

        @Override
        public QueryIsPayUserRecallResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 16 and 24 are fields 2 and 3 with wire type 0 (2 << 3 and 3 << 3). The
                // checks are nested, so the field-3 branch is the code after the innermost if.
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                continue;
                            }
                            return this;
                        }
                        // readUInt32 returns the raw 32 bits as an int, so a value above
                        // 2147483647 arrives as a negative number. Repeated occurrences overwrite
                        // each other, leaving the last one.
                        chooseTaskId_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                    } else {
                        recallType_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                    }
                } else {
                    if (response == null) {
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
            }
        }

        public static QueryIsPayUserRecallResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryIsPayUserRecallResp().mergeFrom(input);
        }

        public static QueryIsPayUserRecallResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryIsPayUserRecallResp(), data);
        }

        /**
         * Returns 0 when the field was never set; use hasChooseTaskId() to tell that apart from a
         * real 0.
         */
        public int getChooseTaskId() {
            return chooseTaskId_;
        }

        /**
         * Sets the value and its presence bit together. The cached size is not reset here, so a
         * size cached earlier stays as it was until getSerializedSize() runs again.
         */
        public QueryIsPayUserRecallResp setChooseTaskId(int value) {
            chooseTaskId_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasChooseTaskId() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Restores the default 0 and drops presence. The mask ~0x2 leaves the recallType_ bit
         * untouched.
         */
        public QueryIsPayUserRecallResp clearChooseTaskId() {
            chooseTaskId_ = 0;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public int getRecallType() {
            return recallType_;
        }

        /**
         * Marks bit 0x1. Any int is accepted, and negative values are sent as large unsigned
         * values.
         */
        public QueryIsPayUserRecallResp setRecallType(int value) {
            recallType_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasRecallType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public QueryIsPayUserRecallResp clearRecallType() {
            recallType_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }
    }

    /**
     * Request with no fields. FtsPrivilege carries it as field 32, written as the two-byte tag 258
     * plus a zero length.
     */
    public static final class QueryIsPayUserRecallReq extends MessageNano {
        private static volatile QueryIsPayUserRecallReq[] _emptyArray;

        public static QueryIsPayUserRecallReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryIsPayUserRecallReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryIsPayUserRecallReq() {
            clear();
        }

        public QueryIsPayUserRecallReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public QueryIsPayUserRecallReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                return this;
            }
        }

        public static QueryIsPayUserRecallReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryIsPayUserRecallReq().mergeFrom(input);
        }

        public static QueryIsPayUserRecallReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryIsPayUserRecallReq(), data);
        }
    }

    /**
     * Holds a single optional unsigned id in field 1. It is the element type of
     * GetPrivilegeMedalInfoResp.medalList and the type of PrivilegeMedalNotice.medalInfo.
     */
    public static final class PrivilegeMedal extends MessageNano {
        private static volatile PrivilegeMedal[] _emptyArray;

        public static PrivilegeMedal[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeMedal[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 records whether id_ was set, which lets an id of 0 be sent deliberately.
         */
        private int bitField0_;
        private int id_;

        public PrivilegeMedal() {
            clear();
        }

        public PrivilegeMedal clear() {
            bitField0_ = 0;
            id_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes tag 8 (field 1, varint) and the id only when the bit is set, so an instance with
         * no id serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, id_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
            }
            return size;
        }

        @Override
        public PrivilegeMedal mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is the only known tag. Anything else is skipped, and an end-group tag
                // stops the parse.
                if (tag != 8) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                } else {
                    id_ = input.readUInt32();
                    bitField0_ |= 0x00000001;
                }
            }
        }

        public static PrivilegeMedal parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivilegeMedal().mergeFrom(input);
        }

        public static PrivilegeMedal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeMedal(), data);
        }

        public int getId() {
            return id_;
        }

        /**
         * Stores any int and marks it present. A negative value goes out as an unsigned 32-bit
         * number taking 5 bytes.
         */
        public PrivilegeMedal setId(int value) {
            id_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Restores 0 and clears bit 0x1. After this, hasId() is false and writeTo emits nothing.
         */
        public PrivilegeMedal clearId() {
            id_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }
    }

    /**
     * Response carrying only a ResponseHeader in field 1; FtsPrivilege carries it as field 30.
     */
    public static final class PrivilegeSpeakResp extends
            MessageNano {
        private static volatile PrivilegeSpeakResp[] _emptyArray;

        public static PrivilegeSpeakResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeSpeakResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResponseHeader response;

        public PrivilegeSpeakResp() {
            clear();
        }

        public PrivilegeSpeakResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.response);
            }
            return size;
        }

        /**
         * Switch-based form of the same parse that the if-based classes use: tag 0 ends it, tag 10
         * fills the header, and any other tag is skipped.
         */
        @Override
        public PrivilegeSpeakResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // The default label is listed before case 10, but Java selects a case by value,
                // not by position, so tag 10 still reaches its own branch.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Stops only when skipping reports an end-group tag. Otherwise the break
                        // leaves the switch alone, and the while loop goes on to read the next
                        // tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                }
            }
        }

        public static PrivilegeSpeakResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivilegeSpeakResp()
                    .mergeFrom(input);
        }

        public static PrivilegeSpeakResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeSpeakResp(), data);
        }
    }

    /**
     * Request with one optional string, message, in field 1; FtsPrivilege carries it as field 29.
     */
    public static final class PrivilegeSpeakReq extends
            MessageNano {
        private static volatile PrivilegeSpeakReq[] _emptyArray;

        public static PrivilegeSpeakReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeSpeakReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 marks message_ as set, which allows an empty string to be sent on purpose.
         */
        private int bitField0_;
        private String message_;

        public PrivilegeSpeakReq() {
            clear();
        }

        public PrivilegeSpeakReq clear() {
            bitField0_ = 0;
            // Starts as the empty string rather than null, so getMessage() never returns null.
            // Together with the null check in setMessage, this keeps message_ non-null at all
            // times.
            message_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 only when its bit is set, as tag 10, then a UTF-8 byte length, then the
         * bytes. Example: "hi" costs 4 bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, this.message_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts the tag, the length prefix and the UTF-8 bytes. Characters outside ASCII
            // therefore add more than one byte each.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.message_);
            }
            return size;
        }

        @Override
        public PrivilegeSpeakReq mergeFrom(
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
                        // readString decodes the length-prefixed bytes as UTF-8. A later field 1
                        // replaces the earlier text.
                        this.message_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static PrivilegeSpeakReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivilegeSpeakReq()
                    .mergeFrom(input);
        }

        public static PrivilegeSpeakReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeSpeakReq(), data);
        }

        public PrivilegeSpeakReq setMessage(
                String msg) {
            // Rejects null so the field can never hold null; presence is tracked by the bit
            // instead.
            if (msg == null) {
                throw new NullPointerException();
            }
            this.message_ = msg;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Resets the text to empty and clears bit 0x1, so hasMessage() becomes false and writeTo
         * omits the field.
         */
        public PrivilegeSpeakReq clearMessage() {
            this.message_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            return this;
        }

        public String getMessage() {
            return this.message_;
        }

        /**
         * True after setMessage or after parsing tag 10, even if the text is empty.
         */
        public boolean hasMessage() {
            return (this.bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Paged list response. Field 1 is the header and field 2 is the list kind as a signed int32.
     * Fields 3 to 6 are the page number, page size and two counts, all unsigned. Field 7 holds
     * repeated TarMacInfo entries. FtsPrivilege carries it as field 28.
     */
    public static final class GetUserTarmacListResp extends
            MessageNano {
        private static volatile GetUserTarmacListResp[] _emptyArray;

        public static GetUserTarmacListResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserTarmacListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits in field order: 0x1 tarmacType_, 0x2 pageNo_, 0x4 pageSize_, 0x8
         * privateCount_ and 0x10 luxuryCount_. The header and the list need no bit.
         */
        private int bitField0_;
        public ResponseHeader response;
        private int tarmacType_;
        private int pageNo_;
        private int pageSize_;
        private int privateCount_;
        private int luxuryCount_;
        public TarMacInfo[] tarmacList;

        public GetUserTarmacListResp() {
            clear();
        }

        public GetUserTarmacListResp clear() {
            bitField0_ = 0;
            response = null;
            // Defaults to 1, the TarmacType private value, not 0. getTarmacType() returns 1 even
            // when the field was never received, so check hasTarmacType() to learn whether it
            // actually arrived.
            tarmacType_ = 1;
            pageNo_ = 0;
            pageSize_ = 0;
            privateCount_ = 0;
            luxuryCount_ = 0;
            // Uses the shared empty array as the default, so the list is never null after clear().
            tarmacList = TarMacInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                // Uses signed int32 encoding. The values 1 and 2 take one byte after the tag,
                // while a negative value from setTarmacType would take ten.
                output.writeInt32(2, this.tarmacType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, this.pageNo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(4, this.pageSize_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(5, this.privateCount_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(6, this.luxuryCount_);
            }
            // Writes one field-7 record per non-null entry. Null slots are skipped both here and
            // in computeSerializedSize.
            if (this.tarmacList != null && this.tarmacList.length > 0) {
                for (int i = 0; i < this.tarmacList.length; i++) {
                    TarMacInfo element = this.tarmacList[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.tarmacType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.pageNo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.pageSize_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, this.privateCount_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, this.luxuryCount_);
            }
            if (this.tarmacList != null && this.tarmacList.length > 0) {
                for (int i = 0; i < this.tarmacList.length; i++) {
                    TarMacInfo element = this.tarmacList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetUserTarmacListResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags handled: 10 for the header, 16 for the list kind, 24 to 48 in steps of 8
                // for fields 3 to 6, and 58 for TarMacInfo records. Each break leaves only the
                // switch, so the loop continues with the next tag.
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
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    case 16: {
                        // The value is always consumed from the input, but only 1 and 2 are
                        // stored. For any other number, both tarmacType_ and its presence bit keep
                        // whatever they held before.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                this.tarmacType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        // Tags 24 to 48 are read as unsigned varints. A later occurrence
                        // overwrites an earlier one and sets the same bit again.
                        this.pageNo_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        this.pageSize_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 40: {
                        this.privateCount_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 48: {
                        this.luxuryCount_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7, length-delimited (7 << 3 | 2). The look-ahead counts
                        // the run of consecutive tag-58 records, including the current one, and
                        // then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // i starts at the current list length and is reused as the write index, so
                        // new entries follow the old ones. With an empty list and a run of 4,
                        // newArray has 4 slots and i runs from 0 to 3.
                        int i = this.tarmacList == null ? 0 : this.tarmacList.length;
                        TarMacInfo[] newArray = new TarMacInfo[i + arrayLength];
                        // Skips the copy for an empty or null list. Otherwise the old entries fill
                        // slots 0 to i-1.
                        if (i != 0) {
                            System.arraycopy(this.tarmacList, 0, newArray, 0, i);
                        }
                        // Each record except the last is followed by reading the next tag, which
                        // the look-ahead proved is 58.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TarMacInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The final record leaves its trailing tag unread, so the outer switch can
                        // dispatch it.
                        newArray[i] = new TarMacInfo();
                        input.readMessage(newArray[i]);
                        this.tarmacList = newArray;
                        break;
                    }
                }
            }
        }

        public static GetUserTarmacListResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserTarmacListResp()
                    .mergeFrom(input);
        }

        public static GetUserTarmacListResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserTarmacListResp(), data);
        }

        /**
         * Stores any int and marks it present. Unlike mergeFrom, no check here limits the value to
         * 1 or 2.
         */
        public GetUserTarmacListResp setTarmacType(
                int value) {
            this.tarmacType_ = value;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Restores 1, the same default clear() uses, rather than 0.
         */
        public GetUserTarmacListResp clearTarmacType() {
            this.tarmacType_ = 1;
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Returns 1 when the field is unset, so a caller comparing against kTarmacTypePrivate
         * cannot tell "unset" from "private" without hasTarmacType().
         */
        public int getTarmacType() {
            return this.tarmacType_;
        }

        public boolean hasTarmacType() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public GetUserTarmacListResp setPageNo(int value) {
            this.pageNo_ = value;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public GetUserTarmacListResp clearPageNo() {
            this.pageNo_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            return this;
        }

        public int getPageNo() {
            return this.pageNo_;
        }

        public boolean hasPageNo() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        public GetUserTarmacListResp setPageSize(int value) {
            this.pageSize_ = value;
            this.bitField0_ |= 0x00000004;
            return this;
        }

        public GetUserTarmacListResp clearPageSize() {
            this.pageSize_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            return this;
        }

        public int getPageSize() {
            return this.pageSize_;
        }

        public boolean hasPageSize() {
            return (this.bitField0_ & 0x00000004) != 0;
        }

        public GetUserTarmacListResp setPrivateCount(int value) {
            this.privateCount_ = value;
            this.bitField0_ |= 0x00000008;
            return this;
        }

        public GetUserTarmacListResp clearPrivateCount() {
            this.privateCount_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000008);
            return this;
        }

        public int getPrivateCount() {
            return this.privateCount_;
        }

        public boolean hasPrivateCount() {
            return (this.bitField0_ & 0x00000008) != 0;
        }

        public GetUserTarmacListResp setLuxuryCount(int value) {
            this.luxuryCount_ = value;
            this.bitField0_ |= 0x00000010;
            return this;
        }

        public GetUserTarmacListResp clearLuxuryCount() {
            this.luxuryCount_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000010);
            return this;
        }

        public int getLuxuryCount() {
            return this.luxuryCount_;
        }

        public boolean hasLuxuryCount() {
            return (this.bitField0_ & 0x00000010) != 0;
        }
    }

    /**
     * Paged list request: the list kind as int32 in field 1, plus the page number and page size as
     * unsigned values in fields 2 and 3. FtsPrivilege carries it as field 27.
     */
    public static final class GetUserTarmacListReq extends
            MessageNano {
        private static volatile GetUserTarmacListReq[] _emptyArray;

        public static GetUserTarmacListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserTarmacListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits: 0x1 tarmacType_, 0x2 pageNo_, 0x4 pageSize_. Unset fields stay off the
         * wire, so a request built with only setPageNo(2) sends just tag 16 and the value 2, two
         * bytes in total.
         */
        private int bitField0_;
        private int tarmacType_;
        private int pageNo_;
        private int pageSize_;

        public GetUserTarmacListReq() {
            clear();
        }

        public GetUserTarmacListReq clear() {
            bitField0_ = 0;
            // The default of 1 matches the response's default for the same field.
            tarmacType_ = 1;
            pageNo_ = 0;
            pageSize_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The list kind is written only when its bit is set, so the default 1 alone produces
            // no bytes.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, this.tarmacType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, this.pageNo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, this.pageSize_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.tarmacType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.pageNo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.pageSize_);
            }
            return size;
        }

        @Override
        public GetUserTarmacListReq mergeFrom(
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
                    // Tag 8 reads the list kind. Values other than 1 and 2 are read and dropped,
                    // which leaves a fresh instance at the default 1 with no presence bit.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                                this.tarmacType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    // Tags 16 and 24 are fields 2 and 3. Each read overwrites the last value seen.
                    case 16: {
                        this.pageNo_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        this.pageSize_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static GetUserTarmacListReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserTarmacListReq()
                    .mergeFrom(input);
        }

        public static GetUserTarmacListReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserTarmacListReq(), data);
        }

        /**
         * Accepts any int. Only parsing restricts the value to the TarmacType constants.
         */
        public GetUserTarmacListReq setTarmacType(
                int value) {
            this.tarmacType_ = value;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Restores 1, not 0, and clears bit 0x1.
         */
        public GetUserTarmacListReq clearTarmacType() {
            this.tarmacType_ = 1;
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            return this;
        }

        public int getTarmacType() {
            return this.tarmacType_;
        }

        public boolean hasTarmacType() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public GetUserTarmacListReq setPageNo(int value) {
            this.pageNo_ = value;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public GetUserTarmacListReq clearPageNo() {
            this.pageNo_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            return this;
        }

        public int getPageNo() {
            return this.pageNo_;
        }

        public boolean hasPageNo() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        public GetUserTarmacListReq setPageSize(int value) {
            this.pageSize_ = value;
            this.bitField0_ |= 0x00000004;
            return this;
        }

        public GetUserTarmacListReq clearPageSize() {
            this.pageSize_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            return this;
        }

        public int getPageSize() {
            return this.pageSize_;
        }

        public boolean hasPageSize() {
            return (this.bitField0_ & 0x00000004) != 0;
        }
    }

    /**
     * Broadcast with a message string in field 1, a FriendCommon.NobleInfo in field 2, a
     * FriendCommon.GuardInfo in field 3 and a nickname string in field 4. FtsPrivilege carries it
     * as field 31.
     */
    public static final class PrivilegeSpeakBoradcast extends
            MessageNano {
        private static volatile PrivilegeSpeakBoradcast[] _emptyArray;

        public static PrivilegeSpeakBoradcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeSpeakBoradcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The bits cover only the two strings: 0x1 for message_ (field 1) and 0x2 for userNick_
         * (field 4). Bit order therefore does not follow field numbers.
         */
        private int bitField0_;
        private String message_;
        /**
         * Field 2, null when absent. mergeFrom merges repeated copies into one instance.
         */
        public FriendCommon.NobleInfo ftsNoble;
        public FriendCommon.GuardInfo ftsGuard;
        /**
         * Field 4. It is empty by default, never null, and written only when bit 0x2 is set.
         */
        private String userNick_;

        public PrivilegeSpeakBoradcast() {
            clear();
        }

        /**
         * Resets both strings to empty and both message fields to null, so a cleared broadcast
         * serializes to zero bytes.
         */
        public PrivilegeSpeakBoradcast clear() {
            bitField0_ = 0;
            message_ = "";
            ftsNoble = null;
            ftsGuard = null;
            userNick_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in number order, 1 to 4, mixing bit-tested strings with
            // null-tested messages.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, this.message_);
            }
            if (this.ftsNoble != null) {
                output.writeMessage(2, this.ftsNoble);
            }
            if (this.ftsGuard != null) {
                output.writeMessage(3, this.ftsGuard);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(4, this.userNick_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.message_);
            }
            if (this.ftsNoble != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.ftsNoble);
            }
            if (this.ftsGuard != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.ftsGuard);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.userNick_);
            }
            return size;
        }

        @Override
        public PrivilegeSpeakBoradcast mergeFrom(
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
                        this.message_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tags 18 and 26 are fields 2 and 3, both length-delimited. Each creates its
                    // FriendCommon object the first time it appears.
                    case 18: {
                        if (this.ftsNoble == null) {
                            this.ftsNoble = new FriendCommon.NobleInfo();
                        }
                        input.readMessage(this.ftsNoble);
                        break;
                    }
                    case 26: {
                        if (this.ftsGuard == null) {
                            this.ftsGuard = new FriendCommon.GuardInfo();
                        }
                        input.readMessage(this.ftsGuard);
                        break;
                    }
                    // Tag 34 is field 4 (4 << 3 | 2). It sets bit 0x2, not 0x8.
                    case 34: {
                        this.userNick_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static PrivilegeSpeakBoradcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivilegeSpeakBoradcast()
                    .mergeFrom(input);
        }

        public static PrivilegeSpeakBoradcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeSpeakBoradcast(), data);
        }

        /**
         * Null is refused with NullPointerException, so message_ is never null; presence is
         * recorded in bit 0x1.
         */
        public PrivilegeSpeakBoradcast setMessage(
                String msg) {
            if (msg == null) {
                throw new NullPointerException();
            }
            this.message_ = msg;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public PrivilegeSpeakBoradcast clearMessage() {
            this.message_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            return this;
        }

        public String getMessage() {
            return this.message_;
        }

        public boolean hasMessage() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        /**
         * Follows the same rule as setMessage, but for userNick_ and bit 0x2.
         */
        public PrivilegeSpeakBoradcast setUserNick(
                String msg) {
            if (msg == null) {
                throw new NullPointerException();
            }
            this.userNick_ = msg;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public PrivilegeSpeakBoradcast clearUserNick() {
            this.userNick_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            return this;
        }

        public String getUserNick() {
            return this.userNick_;
        }

        public boolean hasUserNick() {
            return (this.bitField0_ & 0x00000002) != 0;
        }
    }

  /**
   * One entry of the tarmac list. Fields 1 and 2 are the uid and nick. Fields 3 and 4 are the
   * unsigned sourceType and level. Fields 5 to 7 are three strings, field 8 is an unsigned
   * numberType, and field 9 is a mountUrl string. The presence bits run from 0x1 to 0x100 in the
   * same field order.
   */
  final public static class TarMacInfo extends MessageNano {

    /**
     * The _emptyArray field read here is declared near the end of the class. Java allows a member
     * to be used before its declaration.
     */
    public static TarMacInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TarMacInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Tests bit 0x1. setUid and mergeFrom (on tag 8) set it, and only clearUid or clear() clear
     * it.
     */
    public boolean hasUid() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getUid() {
      return uid_;
    }
    /**
     * Any int is accepted. Values are sent as unsigned 32-bit numbers, so a negative uid takes 5
     * bytes.
     */
    public TarMacInfo setUid(int v) {
      uid_ = v;
      bitField0_ |= 0x00000001;
      return this;
    }
    public TarMacInfo clearUid() {
      uid_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }
    public boolean hasNick() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public String getNick() {
      return nick_;
    }
    /**
     * Rejects null; presence for nick_ is bit 0x2.
     */
    public TarMacInfo setNick(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      nick_ = v;
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * Restores the empty string with bit 0x2 off, so writeTo skips field 2.
     */
    public TarMacInfo clearNick() {
      nick_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public boolean hasSourceType() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public int getSourceType() {
      return sourceType_;
    }
    public TarMacInfo setSourceType(int v) {
      sourceType_ = v;
      bitField0_ |= 0x00000004;
      return this;
    }
    public TarMacInfo clearSourceType() {
      sourceType_ = 0;
      bitField0_ &= ~0x00000004;
      return this;
    }

    /**
     * 灯牌等级
     */
    public boolean hasLevel() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public int getLevel() {
      return level_;
    }
    /**
     * 灯牌等级
     */
    public TarMacInfo setLevel(int v) {
      level_ = v;
      bitField0_ |= 0x00000008;
      return this;
    }
    public TarMacInfo clearLevel() {
      level_ = 0;
      bitField0_ &= ~0x00000008;
      return this;
    }

    /**
     * 灯牌称号
     */
    public boolean hasTitleName() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public String getTitleName() {
      return titleName_;
    }
    /**
     * 灯牌称号
     */
    public TarMacInfo setTitleName(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      titleName_ = v;
      bitField0_ |= 0x00000010;
      return this;
    }
    public TarMacInfo clearTitleName() {
      titleName_ = "";
      bitField0_ &= ~0x00000010;
      return this;
    }

    /**
     * 挂角名/礼物名
     */
    public boolean hasMountName() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public String getMountName() {
      return mountName_;
    }
    /**
     * 挂角名/礼物名
     */
    public TarMacInfo setMountName(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      mountName_ = v;
      bitField0_ |= 0x00000020;
      return this;
    }
    public TarMacInfo clearMountName() {
      mountName_ = "";
      bitField0_ &= ~0x00000020;
      return this;
    }

    /**
     * 挂角编号/礼物编号
     */
    public boolean hasMountNumber() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public String getMountNumber() {
      return mountNumber_;
    }
    /**
     * 挂角编号/礼物编号
     */
    public TarMacInfo setMountNumber(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      mountNumber_ = v;
      bitField0_ |= 0x00000040;
      return this;
    }
    public TarMacInfo clearMountNumber() {
      mountNumber_ = "";
      bitField0_ &= ~0x00000040;
      return this;
    }

    public boolean hasNumberType() {
      return (bitField0_ & 0x00000080) != 0;
    }
    public int getNumberType() {
      return numberType_;
    }
    public TarMacInfo setNumberType(int v) {
      numberType_ = v;
      bitField0_ |= 0x00000080;
      return this;
    }
    public TarMacInfo clearNumberType() {
      numberType_ = 0;
      bitField0_ &= ~0x00000080;
      return this;
    }

    public boolean hasMountUrl() {
      return (bitField0_ & 0x00000100) != 0;
    }
    public String getMountUrl() {
      return mountUrl_;
    }
    public TarMacInfo setMountUrl(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      mountUrl_ = v;
      bitField0_ |= 0x00000100;
      return this;
    }
    public TarMacInfo clearMountUrl() {
      mountUrl_ = "";
      bitField0_ &= ~0x00000100;
      return this;
    }

    /**
     * Routes through clear() so that every string starts empty instead of null.
     */
    public TarMacInfo() {
      clear();
    }

    /**
     * Resets all nine values and their bits in one step. Strings are set to empty, so the string
     * getters never return null.
     */
    public TarMacInfo clear() {
      bitField0_ = 0;
      uid_ = 0;
      nick_ = "";
      sourceType_ = 0;
      level_ = 0;
      titleName_ = "";
      mountName_ = "";
      mountNumber_ = "";
      numberType_ = 0;
      mountUrl_ = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Emits the set fields in number order. A TarMacInfo with only uid 7 set writes 2 bytes: tag
     * 8, then 7.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, nick_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt32(3, sourceType_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeUInt32(4, level_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, titleName_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(6, mountName_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeString(7, mountNumber_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeUInt32(8, numberType_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeString(9, mountUrl_);
      }
      super.writeTo(output);
    }

    /**
     * Adds the same terms as writeTo under the same bit tests. GetUserTarmacListResp relies on
     * this total for each entry's length prefix.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, sourceType_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, level_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, titleName_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, mountName_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(7, mountNumber_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(8, numberType_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(9, mountUrl_);
      }
      return size;
    }

    /**
     * Each tag is the field number shifted left by 3, plus 2 for strings. The strings in fields 2,
     * 5, 6, 7 and 9 use tags 18, 42, 50, 58 and 74. The unsigned fields 1, 3, 4 and 8 use tags 8,
     * 24, 32 and 64.
     */
    @Override
    public TarMacInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            nick_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            sourceType_ = input.readUInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            level_ = input.readUInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            titleName_ = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            mountName_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
          case 58: {
            mountNumber_ = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
          // Tag 64 is field 8 as a varint. numberType_ takes any unsigned value, with no range
          // check.
          case 64: {
            numberType_ = input.readUInt32();
            bitField0_ |= 0x00000080;
            break;
          }
          case 74: {
            mountUrl_ = input.readString();
            bitField0_ |= 0x00000100;
            break;
          }
          // The default case comes last here but behaves the same as elsewhere: unknown tags are
          // skipped until an end-group tag ends the parse.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static TarMacInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TarMacInfo(), data);
    }

    public static TarMacInfo parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TarMacInfo().mergeFrom(input);
    }

    /**
     * Fields are declared after the methods that use them. Declaration order has no effect on wire
     * order, which writeTo fixes by field number.
     */
    private static volatile TarMacInfo[] _emptyArray;
    /**
     * Nine presence bits, from 0x1 for uid_ through 0x100 for mountUrl_.
     */
    private int bitField0_;
    /**
     * 	用户uid
     */
    private int uid_;
    /**
     * 	用户昵称
     */
    private String nick_;
    /**
     * Field 3, unsigned, tracked by bit 0x4.
     */
    private int sourceType_;
    /**
     * 灯牌等级
     */
    private int level_;
    /**
     * 灯牌称号
     */
    private String titleName_;
    /**
     * 挂角名/礼物名
     */
    private String mountName_;
    /**
     * 挂角编号/礼物编号
     */
    private String mountNumber_;
    /**
     * Field 8, tracked by bit 0x80. mountUrl_ below is field 9, tracked by bit 0x100.
     */
    private int numberType_;
    private String mountUrl_;
  }

  /**
   * Pairs an unsigned uid in field 1 with a nick string in field 2, using presence bits 0x1 and
   * 0x2.
   */
  final public static class NoticeInfo extends MessageNano {

    public static NoticeInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NoticeInfo[0];
          }
        }
      }
      return _emptyArray;
    }
    public boolean hasUid() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getUid() {
      return uid_;
    }
    public NoticeInfo setUid(int v) {
      uid_ = v;
      bitField0_ |= 0x00000001;
      return this;
    }
    public NoticeInfo clearUid() {
      uid_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }
    public boolean hasNick() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public String getNick() {
      return nick_;
    }
    /**
     * Rejects null, then stores the nick and sets bit 0x2.
     */
    public NoticeInfo setNick(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      nick_ = v;
      bitField0_ |= 0x00000002;
      return this;
    }
    public NoticeInfo clearNick() {
      nick_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public NoticeInfo() {
      clear();
    }

    /**
     * Clears both values and both bits; nick_ becomes empty rather than null.
     */
    public NoticeInfo clear() {
      bitField0_ = 0;
      uid_ = 0;
      nick_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, nick_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
      }
      return size;
    }

    /**
     * Tag 8 reads the uid and tag 18 reads the nick. Other tags are skipped until the end of input
     * or an end-group tag.
     */
    @Override
    public NoticeInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            nick_ = input.readString();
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

    public static NoticeInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NoticeInfo(), data);
    }

    public static NoticeInfo parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new NoticeInfo().mergeFrom(input);
    }

    private static volatile NoticeInfo[] _emptyArray;
    private int bitField0_;
    /**
     * 	被开通者uid
     */
    private int uid_;
    /**
     * 被开通者昵称
     */
    private String nick_;
  }

  /**
   * Broadcast with a free-gift type as int32 in field 1, an unsigned uid in field 2 and a nick
   * string in field 3. FtsPrivilege carries it as field 26. The presence bits are 0x1, 0x2 and 0x4
   * in that order.
   */
  final public static class FreeGiftStatusBroadCast extends MessageNano {

    public static FreeGiftStatusBroadCast[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FreeGiftStatusBroadCast[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Set only by setFreeGiftType or by parsing a value of 0 or 1. A parsed 0 therefore still
     * marks the field present.
     */
    public boolean hasFreeGiftType() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getFreeGiftType() {
      return freeGiftType_;
    }
    /**
     * Accepts any int, unlike mergeFrom, which keeps only the 0 and 1 listed in
     * FreeGiftStatusType.
     */
    public FreeGiftStatusBroadCast setFreeGiftType(int v) {
      freeGiftType_ = v;
      bitField0_ |= 0x00000001;
      return this;
    }
    public FreeGiftStatusBroadCast clearFreeGiftType() {
      freeGiftType_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }
    public boolean hasUid() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public int getUid() {
      return uid_;
    }
    public FreeGiftStatusBroadCast setUid(int v) {
      uid_ = v;
      bitField0_ |= 0x00000002;
      return this;
    }
    public FreeGiftStatusBroadCast clearUid() {
      uid_ = 0;
      bitField0_ &= ~0x00000002;
      return this;
    }
    public boolean hasNick() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public String getNick() {
      return nick_;
    }
    public FreeGiftStatusBroadCast setNick(String v) {
      if (v == null) {
        throw new NullPointerException();
      }
      nick_ = v;
      bitField0_ |= 0x00000004;
      return this;
    }
    public FreeGiftStatusBroadCast clearNick() {
      nick_ = "";
      bitField0_ &= ~0x00000004;
      return this;
    }

    public FreeGiftStatusBroadCast() {
      clear();
    }

    /**
     * freeGiftType_ resets to 0, the FreeGiftStatusType close value, with its bit off.
     */
    public FreeGiftStatusBroadCast clear() {
      bitField0_ = 0;
      freeGiftType_ = 0;
      uid_ = 0;
      nick_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field 1 uses signed int32 encoding, so 0 and 1 each cost 2 bytes including the tag.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, freeGiftType_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(2, uid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, nick_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, freeGiftType_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, uid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, nick_);
      }
      return size;
    }

    @Override
    public FreeGiftStatusBroadCast mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1. The varint is always consumed, even when its value is then dropped,
          // which keeps the input positioned at the next tag.
          case 8: {
            // Only the known enum values 0 and 1 are accepted; others are skipped
            int temp = input.readInt32();
            switch (temp) {
              case 0:
              case 1:
                freeGiftType_ = temp;
                bitField0_ |= 0x00000001;
                break;
            }
            break;
          }
          // Tags 16 and 26 are field 2 (varint) and field 3 (length-delimited).
          case 16: {
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            nick_ = input.readString();
            bitField0_ |= 0x00000004;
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

    public static FreeGiftStatusBroadCast parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FreeGiftStatusBroadCast(), data);
    }

    public static FreeGiftStatusBroadCast parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FreeGiftStatusBroadCast().mergeFrom(input);
    }

    private static volatile FreeGiftStatusBroadCast[] _emptyArray;
    /**
     * Bits run in field order: 0x1 for freeGiftType_, 0x2 for uid_ and 0x4 for nick_.
     */
    private int bitField0_;
    /**
     * 套餐类型
     */
    private int freeGiftType_;
    /**
     * 	被开通者uid
     */
    private int uid_;
    /**
     * 被开通者昵称
     */
    private String nick_;
  }

  /**
   * Response with only a ResponseHeader in field 1; FtsPrivilege carries it as field 25.
   */
  final public static class GuardProhibitFreeGiftResp extends MessageNano {

    public static GuardProhibitFreeGiftResp[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardProhibitFreeGiftResp[0];
          }
        }
      }
      return _emptyArray;
    }
    public ResponseHeader response;

    public GuardProhibitFreeGiftResp() {
      clear();
    }

    public GuardProhibitFreeGiftResp clear() {
      response = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (response != null) {
        output.writeMessage(1, response);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (response != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, response);
      }
      return size;
    }

    @Override
    public GuardProhibitFreeGiftResp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (response == null) {
              response = new ResponseHeader();
            }
            input.readMessage(response);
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

    public static GuardProhibitFreeGiftResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GuardProhibitFreeGiftResp(), data);
    }

    public static GuardProhibitFreeGiftResp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardProhibitFreeGiftResp().mergeFrom(input);
    }

    private static volatile GuardProhibitFreeGiftResp[] _emptyArray;
  }

    /**
     * Request with one unsigned uid in field 1; FtsPrivilege carries it as field 24. Because it is
     * declared in an interface, this class is static even though the keyword is absent.
     */
    public final class GuardProhibitFreeGiftReq extends MessageNano {
        private static volatile GuardProhibitFreeGiftReq[] _emptyArray;
        private int bitField0_;
        private int uid_;

        public static GuardProhibitFreeGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GuardProhibitFreeGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GuardProhibitFreeGiftReq setUid(int value) {
            this.uid_ = value;
            // Bit 1 (0x1) marks the uid as present, including a uid of 0.
            this.bitField0_ |= 1;
            return this;
        }

        public GuardProhibitFreeGiftReq clearUid() {
            this.uid_ = 0;
            // -2 has every bit set except the lowest, the same mask as ~1, so only the uid bit is
            // cleared.
            this.bitField0_ &= -2;
            return this;
        }

        public GuardProhibitFreeGiftReq() {
            clear();
        }

        public GuardProhibitFreeGiftReq clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.uid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Returns early with the uid term added; the total is the same as adding to size
                // and returning it.
                return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.uid_);
            }
            return size;
        }

        @Override
        public GuardProhibitFreeGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Only tag 8 is known. The if-else form puts it in the else branch, and every
                // other tag goes to parseUnknownField.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.uid_ = input.readUInt32();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static GuardProhibitFreeGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GuardProhibitFreeGiftReq().mergeFrom(input);
        }

        public static GuardProhibitFreeGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GuardProhibitFreeGiftReq(), data);
        }

        public int getUid() {
            return this.uid_;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Response with a ResponseHeader in field 1, a FriendCommon.NobleInfo in field 2, repeated
     * NoblePrivilege entries in field 3 and a bool in field 4. FtsPrivilege carries it as field
     * 23.
     */
    public final class GetNoblePrivilegeResp extends MessageNano {
        private static volatile GetNoblePrivilegeResp[] _emptyArray;
        /**
         * A single presence bit, 1, covers nobleExprieNotice_. The header, info and list are
         * judged by null or emptiness instead.
         */
        private int bitField0_;
        /**
         * Field 4. It is false by default and written only when bit 1 is set, so an explicit false
         * can still be sent.
         */
        private boolean nobleExprieNotice_;
        public FriendCommon.NobleInfo nobleInfo;
        public NoblePrivilege[] noblePrivilege;
        public ResponseHeader response;

        public static GetNoblePrivilegeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNoblePrivilegeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Stores the flag and sets bit 1, whether the value is true or false.
         */
        public GetNoblePrivilegeResp setNobleExprieNotice(boolean value) {
            this.nobleExprieNotice_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * -2 equals ~1, so only the flag's bit is cleared.
         */
        public GetNoblePrivilegeResp clearNobleExprieNotice() {
            this.nobleExprieNotice_ = false;
            this.bitField0_ &= -2;
            return this;
        }

        public GetNoblePrivilegeResp() {
            clear();
        }

        public GetNoblePrivilegeResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.nobleInfo = null;
            // Starts with the shared NoblePrivilege empty array, so the list is never null after
            // clear().
            this.noblePrivilege = NoblePrivilege.emptyArray();
            this.nobleExprieNotice_ = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if (this.nobleInfo != null) {
                output.writeMessage(2, this.nobleInfo);
            }
            // Writes one field-3 record per non-null element. Null slots are skipped here and in
            // computeSerializedSize alike.
            if (this.noblePrivilege != null && this.noblePrivilege.length > 0) {
                for (int i = 0; i < this.noblePrivilege.length; i++) {
                    NoblePrivilege element = this.noblePrivilege[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            // The bool is written last, in field order. It costs 2 bytes: tag 32 plus one byte
            // holding 0 or 1.
            if ((this.bitField0_ & 1) != 0) {
                output.writeBool(4, this.nobleExprieNotice_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if (this.nobleInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.nobleInfo);
            }
            if (this.noblePrivilege != null && this.noblePrivilege.length > 0) {
                for (int i = 0; i < this.noblePrivilege.length; i++) {
                    NoblePrivilege element = this.noblePrivilege[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, this.nobleExprieNotice_);
            }
            return size;
        }

        @Override
        public GetNoblePrivilegeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags: 10 for the header, 18 for the noble info, 26 for privilege records (3 << 3
                // | 2) and 32 for the bool (4 << 3).
                if (tag == 10) {
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    input.readMessage(this.response);
                } else if (tag == 18) {
                    if (this.nobleInfo == null) {
                        this.nobleInfo = new FriendCommon.NobleInfo();
                    }
                    input.readMessage(this.nobleInfo);
                } else if (tag == 26) {
                    // The look-ahead counts the consecutive tag-26 records, including the current
                    // one, then rewinds.
                    int newArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // The write index starts at the existing length, so records are appended. One
                    // existing entry plus a run of 2 gives newArray a length of 3; i is 1 inside
                    // the loop and 2 for the final read.
                    int i = this.noblePrivilege == null ? 0 : this.noblePrivilege.length;
                    NoblePrivilege[] newArray = new NoblePrivilege[(newArrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.noblePrivilege, 0, newArray, 0, i);
                    }
                    // Consumes the tag between records. The last record's trailing tag is left for
                    // the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new NoblePrivilege();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new NoblePrivilege();
                    input.readMessage(newArray[i]);
                    // Assigned only after all records have parsed, so an exception partway through
                    // the run leaves the previous list in place.
                    this.noblePrivilege = newArray;
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // readBool treats any non-zero varint as true.
                    this.nobleExprieNotice_ = input.readBool();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static GetNoblePrivilegeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetNoblePrivilegeResp().mergeFrom(input);
        }

        public static GetNoblePrivilegeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNoblePrivilegeResp(), data);
        }

        /**
         * Returns false both when the field is absent and when it was sent as false;
         * hasNobleExprieNotice() separates the two.
         */
        public boolean getNobleExprieNotice() {
            return this.nobleExprieNotice_;
        }

        public boolean hasNobleExprieNotice() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Request with no fields; FtsPrivilege carries it as field 22.
     */
    public final class GetNoblePrivilegeReq extends MessageNano {
        private static volatile GetNoblePrivilegeReq[] _emptyArray;

        public static GetNoblePrivilegeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNoblePrivilegeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetNoblePrivilegeReq() {
            clear();
        }

        public GetNoblePrivilegeReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * A do-while form of the skip-only parse. It returns on tag 0, keeps looping while fields
         * are skipped, and returns once parseUnknownField reports an end-group tag.
         */
        @Override
        public GetNoblePrivilegeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static GetNoblePrivilegeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetNoblePrivilegeReq().mergeFrom(input);
        }

        public static GetNoblePrivilegeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNoblePrivilegeReq(), data);
        }
    }

    /**
     * One privilege entry. Field 1 is an int32 type, limited to 0 to 3 when parsing. Field 2 is a
     * FriendCommon.NobleInfo. Fields 3 to 5 are the unsigned number, total and switchStatus. It is
     * the element type of the list in GetNoblePrivilegeResp.
     */
    public final class NoblePrivilege extends MessageNano {
        private static volatile NoblePrivilege[] _emptyArray;
        /**
         * Presence bits: 1 for the type, 2 for number, 4 for total and 8 for switchStatus.
         * nobleInfo uses null instead.
         */
        private int bitField0_;
        public FriendCommon.NobleInfo nobleInfo;
        private int noblePrivilegeType_;
        private int number_;
        private int switchStatus_;
        private int total_;

        public static NoblePrivilege[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NoblePrivilege[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Accepts any int; the 0-to-3 limit applies only when parsing.
         */
        public NoblePrivilege setNoblePrivilegeType(int value) {
            this.noblePrivilegeType_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public NoblePrivilege clearNoblePrivilegeType() {
            this.noblePrivilegeType_ = 0;
            // -2 clears bit 1 only. The other clear methods pair bits 2, 4 and 8 with the masks
            // -3, -5 and -9.
            this.bitField0_ &= -2;
            return this;
        }

        public NoblePrivilege setNumber(int value) {
            this.number_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public NoblePrivilege clearNumber() {
            this.number_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public NoblePrivilege setTotal(int value) {
            this.total_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public NoblePrivilege clearTotal() {
            this.total_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public NoblePrivilege setSwitchStatus(int value) {
            this.switchStatus_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public NoblePrivilege clearSwitchStatus() {
            this.switchStatus_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public NoblePrivilege() {
            clear();
        }

        public NoblePrivilege clear() {
            this.bitField0_ = 0;
            this.noblePrivilegeType_ = 0;
            this.nobleInfo = null;
            this.number_ = 0;
            this.total_ = 0;
            this.switchStatus_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                // Field 1 uses int32 encoding, so the values 0 to 3 take one byte after the tag.
                output.writeInt32(1, this.noblePrivilegeType_);
            }
            if (this.nobleInfo != null) {
                output.writeMessage(2, this.nobleInfo);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(3, this.number_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(4, this.total_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(5, this.switchStatus_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.noblePrivilegeType_);
            }
            if (this.nobleInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.nobleInfo);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.number_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.total_);
            }
            if ((this.bitField0_ & 8) != 0) {
                // Returns early with the last term added; the result equals the plain
                // if-then-return form.
                return size + CodedOutputByteBufferNano.computeUInt32Size(5, this.switchStatus_);
            }
            return size;
        }

        @Override
        public NoblePrivilege mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 (field 1) reads the type. The continue in the default case jumps straight
                // to the next readTag and skips the bit update.
                if (tag == 8) {
                    int value = input.readInt32();
                    // Only known enum values are kept; others are dropped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.noblePrivilegeType_ = value;
                            this.bitField0_ |= 1;
                            break;
                        default:
                            continue;
                    }
                } else if (tag == 18) {
                    if (this.nobleInfo == null) {
                        this.nobleInfo = new FriendCommon.NobleInfo();
                    }
                    input.readMessage(this.nobleInfo);
                } else if (tag == 24) {
                    this.number_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 32) {
                    this.total_ = input.readUInt32();
                    this.bitField0_ |= 4;
                } else if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.switchStatus_ = input.readUInt32();
                    this.bitField0_ |= 8;
                }
            }
        }

        public static NoblePrivilege parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NoblePrivilege().mergeFrom(input);
        }

        public static NoblePrivilege parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NoblePrivilege(), data);
        }

        public int getNoblePrivilegeType() {
            return this.noblePrivilegeType_;
        }

        public boolean hasNoblePrivilegeType() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getNumber() {
            return this.number_;
        }

        public boolean hasNumber() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getTotal() {
            return this.total_;
        }

        public boolean hasTotal() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getSwitchStatus() {
            return this.switchStatus_;
        }

        public boolean hasSwitchStatus() {
            return (this.bitField0_ & 8) != 0;
        }
    }

    /**
     * Response with a ResponseHeader in field 1 and repeated LevelPrivilegeInfo entries in field
     * 2; FtsPrivilege carries it as field 19.
     */
    public final class GetPrivilegeConfigInfoResp extends MessageNano {
        private static volatile GetPrivilegeConfigInfoResp[] _emptyArray;
        public LevelPrivilegeInfo[] levelPrivilegeInfo;
        public ResponseHeader response;

        public static GetPrivilegeConfigInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPrivilegeConfigInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPrivilegeConfigInfoResp() {
            clear();
        }

        public GetPrivilegeConfigInfoResp clear() {
            this.response = null;
            // Uses the shared empty array as the default, so the list is never null after clear().
            this.levelPrivilegeInfo = LevelPrivilegeInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            // Null entries are skipped; only non-null ones become field-2 records.
            if (this.levelPrivilegeInfo != null && this.levelPrivilegeInfo.length > 0) {
                for (int i = 0; i < this.levelPrivilegeInfo.length; i++) {
                    LevelPrivilegeInfo element = this.levelPrivilegeInfo[i];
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
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            // Returns early when there is no list to count. Otherwise the loop adds one record per
            // non-null entry, matching writeTo.
            if (this.levelPrivilegeInfo == null || this.levelPrivilegeInfo.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.levelPrivilegeInfo.length; i++) {
                LevelPrivilegeInfo element = this.levelPrivilegeInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            return size;
        }

        @Override
        public GetPrivilegeConfigInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    input.readMessage(this.response);
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive tag-18 records and appends them after the
                    // existing entries. The next tag is read between records but not after the
                    // last one.
                    int newArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.levelPrivilegeInfo == null ? 0 : this.levelPrivilegeInfo.length;
                    LevelPrivilegeInfo[] newArray = new LevelPrivilegeInfo[(newArrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.levelPrivilegeInfo, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new LevelPrivilegeInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new LevelPrivilegeInfo();
                    input.readMessage(newArray[i]);
                    this.levelPrivilegeInfo = newArray;
                }
            }
        }

        public static GetPrivilegeConfigInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPrivilegeConfigInfoResp().mergeFrom(input);
        }

        public static GetPrivilegeConfigInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPrivilegeConfigInfoResp(), data);
        }
    }

    /**
     * Pairs an unsigned level in field 1 with a PrivilegeInfo in field 2. It is the element type
     * of the list in GetPrivilegeConfigInfoResp.
     */
    public final class LevelPrivilegeInfo extends MessageNano {
        private static volatile LevelPrivilegeInfo[] _emptyArray;
        private int bitField0_;
        private int level_;
        /**
         * Field 2, null when absent. If it appears twice, the second copy merges into the same
         * instance.
         */
        public PrivilegeInfo privilegeInfo;

        public static LevelPrivilegeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LevelPrivilegeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LevelPrivilegeInfo setLevel(int value) {
            this.level_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public LevelPrivilegeInfo clearLevel() {
            this.level_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public LevelPrivilegeInfo() {
            clear();
        }

        /**
         * Resets the level and its bit to 0 and privilegeInfo to null.
         */
        public LevelPrivilegeInfo clear() {
            this.bitField0_ = 0;
            this.level_ = 0;
            this.privilegeInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.level_);
            }
            if (this.privilegeInfo != null) {
                output.writeMessage(2, this.privilegeInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.level_);
            }
            if (this.privilegeInfo != null) {
                // Returns early with the nested message's size: tag 18, then its length prefix,
                // then its body.
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.privilegeInfo);
            }
            return size;
        }

        @Override
        public LevelPrivilegeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is the level. Tag 18, handled in the else branch, is the PrivilegeInfo.
                if (tag == 8) {
                    this.level_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.privilegeInfo == null) {
                        this.privilegeInfo = new PrivilegeInfo();
                    }
                    input.readMessage(this.privilegeInfo);
                }
            }
        }

        public static LevelPrivilegeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LevelPrivilegeInfo().mergeFrom(input);
        }

        public static LevelPrivilegeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LevelPrivilegeInfo(), data);
        }

        public int getLevel() {
            return this.level_;
        }

        public boolean hasLevel() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    // Nested protobuf nano message classes for the privilege requests and responses and the
    // noble enter privilege broadcast.
  final class GetPrivilegeConfigInfoReq extends MessageNano {
    /**
     * Backing store for emptyArray(). This request has no fields, so FtsPrivilege field 18 carries
     * it as the two-byte tag 146 and a zero length.
     */
    private static volatile GetPrivilegeConfigInfoReq[] _emptyArray;
    public static GetPrivilegeConfigInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetPrivilegeConfigInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetPrivilegeConfigInfoReq() {
      clear();
    }

    public GetPrivilegeConfigInfoReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * A switch with only case 0 and default: every field is skipped until the end of input or an
     * end-group tag.
     */
    @Override
    public GetPrivilegeConfigInfoReq mergeFrom(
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

    public static GetPrivilegeConfigInfoReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetPrivilegeConfigInfoReq().mergeFrom(input);
    }

    public static GetPrivilegeConfigInfoReq parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetPrivilegeConfigInfoReq(), data);
    }
  }

  /**
   * 爵位进场特权广播
   */
  final class NobleEnterPrivilegeBroadcast extends MessageNano {
    /**
     * Backing store for emptyArray(). The broadcast spans eight fields but keeps presence bits
     * only for its four scalar ones: 0x1 uid_, 0x2 nick_, 0x4 medalId_ and 0x8 isGuarder_.
     */
    private static volatile NobleEnterPrivilegeBroadcast[] _emptyArray;
    public static NobleEnterPrivilegeBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NobleEnterPrivilegeBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 uid = 1;
    private int uid_;

    // optional string nick = 2;
    private String nick_;

    // optional MountPrivilegeInfo mount = 3;
    public MountPrivilegeInfo mount;

    // optional EnterShowPrivilegeInfo show = 4;
    public EnterShowPrivilegeInfo show;

    // optional uint32 medalId = 5;
    private int medalId_;

    // optional NobleInfo nobleInfo = 6;
    public FriendCommon.NobleInfo nobleInfo;

    // optional ShowConfigInfo showConfigInfo = 7;
    public ShowConfigInfo showConfigInfo;

    // optional bool is_guarder = 8;
    private boolean isGuarder_;

    public NobleEnterPrivilegeBroadcast() {
      clear();
    }

    /**
     * Resets all eight fields. bitField0_ is declared further down, but it is an ordinary instance
     * field and is zeroed here like the rest.
     */
    public NobleEnterPrivilegeBroadcast clear() {
      bitField0_ = 0;
      uid_ = 0;
      nick_ = "";
      mount = null;
      show = null;
      medalId_ = 0;
      nobleInfo = null;
      showConfigInfo = null;
      isGuarder_ = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Writes in field order, 1 to 8, using bit tests for the scalars and null tests for the four
      // message fields. FtsPrivilege carries the whole broadcast as field 17.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, nick_);
      }
      if (mount != null) {
        output.writeMessage(3, mount);
      }
      if (show != null) {
        output.writeMessage(4, show);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt32(5, medalId_);
      }
      if (nobleInfo != null) {
        output.writeMessage(6, nobleInfo);
      }
      if (showConfigInfo != null) {
        output.writeMessage(7, showConfigInfo);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeBool(8, isGuarder_);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo term by term. A broadcast with only isGuarder set, even to false, costs 2
     * bytes, because the bit decides, not the value.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
      }
      if (mount != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, mount);
      }
      if (show != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, show);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, medalId_);
      }
      if (nobleInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, nobleInfo);
      }
      if (showConfigInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, showConfigInfo);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, isGuarder_);
      }
      return size;
    }

    /**
     * Each tag is the field number shifted left by 3, with 2 added for the string and message
     * fields: 8, 18, 26, 34, 40, 50, 58 and 64 for fields 1 to 8.
     */
    @Override
    public NobleEnterPrivilegeBroadcast mergeFrom(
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
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            nick_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          // Message fields are created the first time they appear and merged on later occurrences,
          // whereas scalars and strings are overwritten.
          case 26: {
            if (mount == null) {
              mount = new MountPrivilegeInfo();
            }
            input.readMessage(mount);
            break;
          }
          case 34: {
            if (show == null) {
              show = new EnterShowPrivilegeInfo();
            }
            input.readMessage(show);
            break;
          }
          case 40: {
            medalId_ = input.readUInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 50: {
            if (nobleInfo == null) {
              nobleInfo = new FriendCommon.NobleInfo();
            }
            input.readMessage(nobleInfo);
            break;
          }
          case 58: {
            if (showConfigInfo == null) {
              showConfigInfo = new ShowConfigInfo();
            }
            input.readMessage(showConfigInfo);
            break;
          }
          // Tag 64 is field 8. readBool treats any non-zero varint as true, and the branch sets
          // bit 0x8.
          case 64: {
            isGuarder_ = input.readBool();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    public static NobleEnterPrivilegeBroadcast parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new NobleEnterPrivilegeBroadcast().mergeFrom(input);
    }

    public static NobleEnterPrivilegeBroadcast parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NobleEnterPrivilegeBroadcast(), data);
    }

    /**
     * Declared after its first use. That is legal because clear(), called from the constructor,
     * runs after every field already holds its default value.
     */
    private int bitField0_;
    public boolean hasUid() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getUid() {
      return uid_;
    }
    public NobleEnterPrivilegeBroadcast setUid(int value) {
      uid_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public NobleEnterPrivilegeBroadcast clearUid() {
      uid_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public boolean hasNick() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public String getNick() {
      return nick_;
    }
    /**
     * Null is rejected so nick_ is never null; presence is recorded in bit 0x2.
     */
    public NobleEnterPrivilegeBroadcast setNick(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      nick_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public NobleEnterPrivilegeBroadcast clearNick() {
      nick_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public boolean hasMedalId() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public int getMedalId() {
      return medalId_;
    }
    public NobleEnterPrivilegeBroadcast setMedalId(int value) {
      medalId_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public NobleEnterPrivilegeBroadcast clearMedalId() {
      medalId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public boolean hasIsGuarder() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public boolean getIsGuarder() {
      return isGuarder_;
    }
    /**
     * Stores the flag and sets bit 0x8 even for false, so false can be sent explicitly.
     */
    public NobleEnterPrivilegeBroadcast setIsGuarder(boolean value) {
      isGuarder_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public NobleEnterPrivilegeBroadcast clearIsGuarder() {
      isGuarder_ = false;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
  }

  /**
   * Response with a ResponseHeader in field 1 and an unsigned id in field 2; FtsPrivilege carries
   * it as field 16. Bit 0x1 tracks the id.
   */
  final class SetUserPrivilegeInfoResp extends MessageNano {
    private static volatile SetUserPrivilegeInfoResp[] _emptyArray;
    public static SetUserPrivilegeInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetUserPrivilegeInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional ResponseHeader response = 1;
    public ResponseHeader response;

    // optional uint32 id = 2;
    private int id_;

    public SetUserPrivilegeInfoResp() {
      clear();
    }

    /**
     * Resets the header to null and the id to 0 with its bit off.
     */
    public SetUserPrivilegeInfoResp clear() {
      bitField0_ = 0;
      response = null;
      id_ = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Writes the header first, then the id only when bit 0x1 is set. An id of 0 set through
      // setId is still written.
      if (response != null) {
        output.writeMessage(1, response);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(2, id_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (response != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, response);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, id_);
      }
      return size;
    }

    @Override
    public SetUserPrivilegeInfoResp mergeFrom(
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
            if (response == null) {
              response = new ResponseHeader();
            }
            input.readMessage(response);
            break;
          }
          // Tag 16 is field 2 as a varint. Repeats overwrite and set the same bit.
          case 16: {
            id_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static SetUserPrivilegeInfoResp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SetUserPrivilegeInfoResp().mergeFrom(input);
    }

    public static SetUserPrivilegeInfoResp parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SetUserPrivilegeInfoResp(), data);
    }

    /**
     * The single presence bit, 0x1, covers id_. It is declared after the methods that use it.
     */
    private int bitField0_;
    public boolean hasId() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getId() {
      return id_;
    }
    public SetUserPrivilegeInfoResp setId(int value) {
      id_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public SetUserPrivilegeInfoResp clearId() {
      id_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
  }

  /**
   * Request with one unsigned id in field 1; FtsPrivilege carries it as field 15.
   */
  final class SetUserPrivilegeInfoReq extends MessageNano {
    private static volatile SetUserPrivilegeInfoReq[] _emptyArray;
    public static SetUserPrivilegeInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetUserPrivilegeInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 id = 1;
    private int id_;

    public SetUserPrivilegeInfoReq() {
      clear();
    }

    public SetUserPrivilegeInfoReq clear() {
      bitField0_ = 0;
      id_ = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, id_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
      }
      return size;
    }

    @Override
    public SetUserPrivilegeInfoReq mergeFrom(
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
          // Tag 8 reads the id and sets bit 0x1; repeats overwrite.
          case 8: {
            id_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static SetUserPrivilegeInfoReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SetUserPrivilegeInfoReq().mergeFrom(input);
    }

    public static SetUserPrivilegeInfoReq parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SetUserPrivilegeInfoReq(), data);
    }

    private int bitField0_;
    public boolean hasId() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getId() {
      return id_;
    }
    /**
     * Stores any int. A negative id goes out as its unsigned 32-bit form in 5 bytes.
     */
    public SetUserPrivilegeInfoReq setId(int value) {
      id_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public SetUserPrivilegeInfoReq clearId() {
      id_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
  }

  /**
   * Response with a ResponseHeader in field 1, a bool in field 2 and an unsigned expireTime in
   * field 3. FtsPrivilege carries it as field 14. The bits are 0x1 for isBubble_ and 0x2 for
   * expireTime_.
   */
  final class GetEnterPrivilegeShowInfoResp extends MessageNano {
    private static volatile GetEnterPrivilegeShowInfoResp[] _emptyArray;
    public static GetEnterPrivilegeShowInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetEnterPrivilegeShowInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional ResponseHeader response = 1;
    public ResponseHeader response;

    // optional bool isBubble = 2;
    private boolean isBubble_;

    // optional uint32 expire_time = 3;
    private int expireTime_;

    public GetEnterPrivilegeShowInfoResp() {
      clear();
    }

    /**
     * Resets the header, flag and time together with both bits.
     */
    public GetEnterPrivilegeShowInfoResp clear() {
      bitField0_ = 0;
      response = null;
      isBubble_ = false;
      expireTime_ = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (response != null) {
        output.writeMessage(1, response);
      }
      // The bool costs 2 bytes when its bit is set: tag 16, then 0 or 1.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeBool(2, isBubble_);
      }
      // expireTime_ is an unsigned 32-bit value, so a negative Java int is written in its unsigned
      // form, using 5 bytes.
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(3, expireTime_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (response != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, response);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, isBubble_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, expireTime_);
      }
      return size;
    }

    @Override
    public GetEnterPrivilegeShowInfoResp mergeFrom(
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
            if (response == null) {
              response = new ResponseHeader();
            }
            input.readMessage(response);
            break;
          }
          // Tag 16 reads the bool, where any non-zero value is true; tag 24 reads the time.
          case 16: {
            isBubble_ = input.readBool();
            bitField0_ |= 0x00000001;
            break;
          }
          case 24: {
            expireTime_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    public static GetEnterPrivilegeShowInfoResp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetEnterPrivilegeShowInfoResp().mergeFrom(input);
    }

    public static GetEnterPrivilegeShowInfoResp parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetEnterPrivilegeShowInfoResp(), data);
    }

    private int bitField0_;
    public boolean hasIsBubble() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public boolean getIsBubble() {
      return isBubble_;
    }
    /**
     * Stores the flag and sets bit 0x1, so an explicit false is still sent.
     */
    public GetEnterPrivilegeShowInfoResp setIsBubble(boolean value) {
      isBubble_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public GetEnterPrivilegeShowInfoResp clearIsBubble() {
      isBubble_ = false;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public boolean hasExpireTime() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public int getExpireTime() {
      return expireTime_;
    }
    public GetEnterPrivilegeShowInfoResp setExpireTime(int value) {
      expireTime_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public GetEnterPrivilegeShowInfoResp clearExpireTime() {
      expireTime_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
  }

  /**
   * 获取特权气泡是否要展示
   */
  final class GetEnterPrivilegeShowInfoReq extends MessageNano {
    /**
     * Backing store for emptyArray(). This request has no fields, and FtsPrivilege carries it as
     * field 13.
     */
    private static volatile GetEnterPrivilegeShowInfoReq[] _emptyArray;
    public static GetEnterPrivilegeShowInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetEnterPrivilegeShowInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetEnterPrivilegeShowInfoReq() {
      clear();
    }

    public GetEnterPrivilegeShowInfoReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips everything until the end of input or an end-group tag.
     */
    @Override
    public GetEnterPrivilegeShowInfoReq mergeFrom(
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

    public static GetEnterPrivilegeShowInfoReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetEnterPrivilegeShowInfoReq().mergeFrom(input);
    }

    public static GetEnterPrivilegeShowInfoReq parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetEnterPrivilegeShowInfoReq(), data);
    }
  }

    /**
     * Nano message classes for user privilege info. The field number and wire type each class writes
     * in writeTo must agree with the tag constants it matches in mergeFrom.
     */
    // 用户权限
    public static final class PrivilegeInfo extends
            MessageNano {
        /**
         * Backing store for emptyArray(). PrivilegeInfo holds three repeated lists:
         * IconPrivilegeInfo in field 1, MountPrivilegeInfo in field 2 and EnterShowPrivilegeInfo
         * in field 3. LevelPrivilegeInfo and GetUserPrivilegeInfoResp both use it.
         */
        private static volatile PrivilegeInfo[] _emptyArray;
        public static PrivilegeInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The field 1 list. It defaults to the shared empty array, and mergeFrom may replace it
         * with a longer copy.
         */
        public IconPrivilegeInfo[] icon;
        // 座驾
        public MountPrivilegeInfo[] mount;
        // 进场特效
        public EnterShowPrivilegeInfo[] show;

        public PrivilegeInfo() {
            clear();
        }

        /**
         * Each list starts as its element type's shared empty array, so none of them is null after
         * clear().
         */
        public PrivilegeInfo clear() {
            icon = IconPrivilegeInfo
                    .emptyArray();
            mount = MountPrivilegeInfo
                    .emptyArray();
            show = EnterShowPrivilegeInfo
                    .emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes all icons, then all mounts, then all shows, skipping null slots. Each list's
         * records therefore sit together, and parsing them back reads one run per list.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (icon != null
                    && icon.length > 0) {
                for (int i = 0; i < icon.length; i++) {
                    IconPrivilegeInfo element = icon[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (mount != null
                    && mount.length > 0) {
                for (int i = 0; i < mount.length; i++) {
                    MountPrivilegeInfo element =
                            mount[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (show != null
                    && show.length > 0) {
                for (int i = 0; i < show.length; i++) {
                    EnterShowPrivilegeInfo element = show[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds one record size per non-null element in each list, matching writeTo exactly.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (icon != null
                    && icon.length > 0) {
                for (int i = 0; i < icon.length; i++) {
                    IconPrivilegeInfo element = icon[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (mount != null
                    && mount.length > 0) {
                for (int i = 0; i < mount.length; i++) {
                    MountPrivilegeInfo element =
                            mount[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (show != null
                    && show.length > 0) {
                for (int i = 0; i < show.length; i++) {
                    EnterShowPrivilegeInfo element = show[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tags 10, 18 and 26 each start a run of records for one list. The three branches share
         * the same look-ahead and append logic.
         */
        @Override
        public PrivilegeInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts the consecutive tag-10 records, including the current one, and
                        // rewinds, so they can be read into an array sized in advance.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // New icons go after the existing ones. Example: one icon already held and
                        // a run of 2 give newArray a length of 3; the loop reads slot 1 and the
                        // final read fills slot 2.
                        int i = icon == null ? 0 : icon.length;
                        IconPrivilegeInfo[] newArray =
                                new IconPrivilegeInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(icon, 0, newArray, 0, i);
                        }
                        // Reads the tag after every record except the last. The look-ahead
                        // guarantees that each of those tags is 10.
                        for (; i < newArray.length
                                - 1; i++) {
                            newArray[i] = new IconPrivilegeInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Reads the last record of the run and leaves its trailing tag for the
                        // outer switch.
                        newArray[i] = new IconPrivilegeInfo();
                        input.readMessage(newArray[i]);
                        icon = newArray;
                        break;
                    }
                    // Uses the same scheme for mounts, under tag 18 (field 2).
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = mount == null ? 0 : mount.length;
                        MountPrivilegeInfo[] newArray =
                                new MountPrivilegeInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mount, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length
                                - 1; i++) {
                            newArray[i] = new MountPrivilegeInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MountPrivilegeInfo();
                        input.readMessage(newArray[i]);
                        mount = newArray;
                        break;
                    }
                    // Uses the same scheme for shows, under tag 26 (field 3). If other fields
                    // split a list into several runs, each run is appended in turn.
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = show == null ? 0 : show.length;
                        EnterShowPrivilegeInfo[] newArray =
                                new EnterShowPrivilegeInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(show, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length
                                - 1; i++) {
                            newArray[i] =
                                    new EnterShowPrivilegeInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EnterShowPrivilegeInfo();
                        input.readMessage(newArray[i]);
                        show = newArray;
                        break;
                    }
                }
            }
        }

        public static PrivilegeInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivilegeInfo().mergeFrom(input);
        }

        public static PrivilegeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeInfo(),
                    data);
        }
    }

    // 进场特效
    public static final class EnterShowPrivilegeInfo extends
            MessageNano {
        /**
         * Backing store for emptyArray(). This class has nine fields. Field 1 is showId as int32,
         * and fields 2 and 3 are the strings showName and showUrl. Fields 4 to 7 are the unsigned
         * days, intervalTime, sourceType and expireTime. Field 8 is the bool isChoose, and field 9
         * is the defaultTips string.
         */
        private static volatile EnterShowPrivilegeInfo[] _emptyArray;
        public static EnterShowPrivilegeInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EnterShowPrivilegeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits 0x1 to 0x100 follow field numbers 1 to 9.
         */
        private int bitField0_;
        private int showId_;
        private String showName_;
        private String showUrl_;
        private int days_;
        private int intervalTime_;
        private int sourceType_;
        private int expireTime_;
        private boolean isChoose_;
        private String defaultTips_;

        /**
         * Accepts any int; only mergeFrom limits showId to the EnterShowID values.
         */
        public EnterShowPrivilegeInfo setShowId(
                int showId) {
            showId_ = showId;
            bitField0_ |= 0x00000001;
            return this;
        }

        public EnterShowPrivilegeInfo clearShowId() {
            showId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public boolean hasShowId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public int getShowId() {
            return showId_;
        }

        /**
         * Null is refused so showName_ stays non-null; presence is bit 0x2.
         */
        public EnterShowPrivilegeInfo setShowName(
                String showName) {
            if (showName == null) {
                throw new java.lang.NullPointerException();
            }
            showName_ = showName;
            bitField0_ |= 0x00000002;
            return this;
        }

        public EnterShowPrivilegeInfo clearShowName() {
            showName_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public boolean hasShowName() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public String getShowName() {
            return showName_;
        }

        public EnterShowPrivilegeInfo setShowUrl(
                String showUrl) {
            if (showUrl == null) {
                throw new java.lang.NullPointerException();
            }
            showUrl_ = showUrl;
            bitField0_ |= 0x00000004;
            return this;
        }

        public EnterShowPrivilegeInfo clearShowUrl() {
            showUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public boolean hasShowUrl() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public String getShowUrl() {
            return showUrl_;
        }

        public EnterShowPrivilegeInfo setDays(int days) {
            days_ = days;
            bitField0_ |= 0x00000008;
            return this;
        }

        public EnterShowPrivilegeInfo clearDays() {
            days_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        public boolean hasDays() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public int getDays() {
            return days_;
        }

        public EnterShowPrivilegeInfo setIntervalTime(
                int intervalTime) {
            intervalTime_ = intervalTime;
            bitField0_ |= 0x00000010;
            return this;
        }

        public EnterShowPrivilegeInfo clearIntervalTime() {
            intervalTime_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        public boolean hasIntervalTime() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public int getIntervalTime() {
            return intervalTime_;
        }

        public EnterShowPrivilegeInfo setSourceType(
                int sourceType) {
            sourceType_ = sourceType;
            bitField0_ |= 0x00000020;
            return this;
        }

        public EnterShowPrivilegeInfo clearSourceType() {
            sourceType_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        public boolean hasSourceType() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public int getSourceType() {
            return sourceType_;
        }

        public EnterShowPrivilegeInfo setExpireTime(
                int expireTime) {
            expireTime_ = expireTime;
            bitField0_ |= 0x00000040;
            return this;
        }

        public EnterShowPrivilegeInfo clearExpireTime() {
            expireTime_ = 0;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        public boolean hasExpireTime() {
            return (bitField0_ & 0x00000040) != 0;
        }

        public int getExpireTime() {
            return expireTime_;
        }

        /**
         * Stores the flag and sets bit 0x80 for both true and false.
         */
        public EnterShowPrivilegeInfo setIsChoose(
                boolean isChoose) {
            isChoose_ = isChoose;
            bitField0_ |= 0x00000080;
            return this;
        }

        public EnterShowPrivilegeInfo clearIsChoose() {
            isChoose_ = false;
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        public boolean hasIsChoose() {
            return (bitField0_ & 0x00000080) != 0;
        }

        public boolean getIsChoose() {
            return isChoose_;
        }

        public EnterShowPrivilegeInfo setDefaultTips(
                String defaultTips) {
            if (defaultTips == null) {
                throw new java.lang.NullPointerException();
            }
            defaultTips_ = defaultTips;
            bitField0_ |= 0x00000100;
            return this;
        }

        public EnterShowPrivilegeInfo clearDefaultTips() {
            defaultTips_ = "";
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        public boolean hasDefaultTips() {
            return (bitField0_ & 0x00000100) != 0;
        }

        public String getDefaultTips() {
            return defaultTips_;
        }

        public EnterShowPrivilegeInfo() {
            clear();
        }

        /**
         * Resets strings to empty and numbers to 0, with every bit off.
         */
        public EnterShowPrivilegeInfo clear() {
            bitField0_ = 0;
            showId_ = 0;
            showName_ = "";
            showUrl_ = "";
            days_ = 0;
            intervalTime_ = 0;
            sourceType_ = 0;
            expireTime_ = 0;
            isChoose_ = false;
            defaultTips_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the set fields in order, 1 to 9. showId uses signed int32 encoding and the other
         * numbers are unsigned.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, showId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, showName_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, showUrl_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, days_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(5, intervalTime_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeUInt32(6, sourceType_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeUInt32(7, expireTime_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeBool(8, isChoose_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeString(9, defaultTips_);
            }
            super.writeTo(output);
        }

        /**
         * Uses the same terms as writeTo. Example: with only showId 3 and isChoose true set, the
         * size is 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, showId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, showName_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, showUrl_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, days_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, intervalTime_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, sourceType_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(7, expireTime_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(8, isChoose_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, defaultTips_);
            }
            return size;
        }

        /**
         * Each tag is the field number shifted left by 3, plus 2 for strings: 8, 18, 26, 32, 40,
         * 48, 56, 64 and 74 for fields 1 to 9.
         */
        @Override
        public EnterShowPrivilegeInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    // The accepted showId values are exactly those listed in EnterShowID. The case
                    // labels need not be sorted, because the switch matches by value.
                    case 8: {
                        int value = input.readInt32();
                        // Values outside the known set are ignored
                        switch (value) {
                            case 4:
                            case 3:
                            case 0:
                            case 1:
                            case 2:
                            case 11:
                            case 91:
                            case 92:
                            case 93:
                            case 21:
                            case 22:
                                showId_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    // Later strings replace earlier ones; readString decodes UTF-8.
                    case 18: {
                        showName_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        showUrl_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        days_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        intervalTime_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        sourceType_ = input.readUInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 56: {
                        expireTime_ = input.readUInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    // Tag 64 reads field 8, where any non-zero varint is true.
                    case 64: {
                        isChoose_ = input.readBool();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 74: {
                        defaultTips_ = input.readString();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                }
            }
        }

        public static EnterShowPrivilegeInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EnterShowPrivilegeInfo().mergeFrom(input);
        }

        public static EnterShowPrivilegeInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnterShowPrivilegeInfo(),
                    data);
        }
    }

    /**
     * Request with no fields; FtsPrivilege carries it as field 11.
     */
    public static final class GetUserPrivilegeInfoReq extends
            MessageNano {
        private static volatile GetUserPrivilegeInfoReq[] _emptyArray;
        public static GetUserPrivilegeInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserPrivilegeInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserPrivilegeInfoReq() {
            clear();
        }

        public GetUserPrivilegeInfoReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field until the end of input or an end-group tag.
         */
        @Override
        public GetUserPrivilegeInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static GetUserPrivilegeInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserPrivilegeInfoReq().mergeFrom(input);
        }

        public static GetUserPrivilegeInfoReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserPrivilegeInfoReq(),
                    data);
        }
    }

    /**
     * Response with a ResponseHeader in field 1 and a PrivilegeInfo in field 2; FtsPrivilege
     * carries it as field 12.
     */
    public static final class GetUserPrivilegeInfoResp extends
            MessageNano {
        private static volatile GetUserPrivilegeInfoResp[] _emptyArray;
        public static GetUserPrivilegeInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserPrivilegeInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResponseHeader response;
        /**
         * Field 2, null when absent. A non-null PrivilegeInfo with three empty lists is still
         * written, as tag 18 and length 0.
         */
        public PrivilegeInfo privilegeInfo;

        public GetUserPrivilegeInfoResp() {
            clear();
        }

        public GetUserPrivilegeInfoResp clear() {
            response = null;
            privilegeInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if (privilegeInfo != null) {
                output.writeMessage(2, privilegeInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            if (privilegeInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, privilegeInfo);
            }
            return size;
        }

        /**
         * Tag 10 fills the header and tag 18 fills the PrivilegeInfo. Each is created the first
         * time it appears and merged on repeats.
         */
        @Override
        public GetUserPrivilegeInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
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
                    case 18: {
                        if (privilegeInfo == null) {
                            privilegeInfo = new PrivilegeInfo();
                        }
                        input.readMessage(privilegeInfo);
                        break;
                    }
                }
            }
        }

        public static GetUserPrivilegeInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserPrivilegeInfoResp().mergeFrom(input);
        }

        public static GetUserPrivilegeInfoResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserPrivilegeInfoResp(),
                    data);
        }
    }

    /**
     * Display settings: unsigned showPosition and textPosition in fields 1 and 2 and a color
     * string in field 3. Used as NobleEnterPrivilegeBroadcast.showConfigInfo.
     */
    public static final class ShowConfigInfo extends MessageNano {
        private static volatile ShowConfigInfo[] _emptyArray;
        /**
         * Bits follow field numbers, not declaration order: 0x1 showPosition_, 0x2 textPosition_,
         * 0x4 color_.
         */
        private int bitField0_;
        private String color_;
        private int showPosition_;
        private int textPosition_;

        public static ShowConfigInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShowConfigInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets showPosition_ and bit 0x1. The -2 in clearShowPosition is the mask ~0x1.
         */
        public ShowConfigInfo setShowPosition(int showPosition) {
            this.showPosition_ = showPosition;
            this.bitField0_ |= 0x1;
            return this;
        }

        public ShowConfigInfo clearShowPosition() {
            this.showPosition_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public ShowConfigInfo setTextPosition(int textPosition) {
            this.textPosition_ = textPosition;
            this.bitField0_ |= 0x2;
            return this;
        }

        public ShowConfigInfo clearTextPosition() {
            this.textPosition_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Null throws; otherwise color_ and bit 0x4 are set together.
         */
        public ShowConfigInfo setColor(String color) {
            if (color == null) {
                throw new NullPointerException();
            } else {
                this.color_ = color;
                this.bitField0_ |= 0x4;
                return this;
            }
        }

        public ShowConfigInfo clearColor() {
            this.color_ = "";
            this.bitField0_ &= -5;
            return this;
        }
        public ShowConfigInfo() {
            this.clear();
        }

        /**
         * Resets all three values and bits; color_ becomes empty, not null.
         */
        public ShowConfigInfo clear() {
            this.bitField0_ = 0;
            this.showPosition_ = 0;
            this.textPosition_ = 0;
            this.color_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 3 in order, each only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 0x1) != 0) {
                codedOutputByteBufferNano.writeUInt32(1, this.showPosition_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                codedOutputByteBufferNano.writeUInt32(2, this.textPosition_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.color_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        protected int computeSerializedSize() {
            // The local named cachedSize hides the inherited field of the same name. Only the
            // local is updated, and the library stores the returned total in the field itself.
            int cachedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.showPosition_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.textPosition_);
            }
            // The ternary adds the color term only when bit 0x4 is set; the += inside it changes
            // only the local.
            return ((this.bitField0_ & 0x4) != 0) ? (cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.color_)) : cachedSize;
        }

        /**
         * Chained ifs with continue: tags 8, 16 and 26 set fields 1 to 3, and anything else falls
         * through to parseUnknownField.
         */
        @Override
        public ShowConfigInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.showPosition_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x1;
                    continue;
                }
                if (readTag == 16) {
                    this.textPosition_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x2;
                    continue;
                }
                if (readTag == 26) {
                    this.color_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 0x4;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static ShowConfigInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ShowConfigInfo().mergeFrom(codedInputByteBufferNano);
        }

        public static ShowConfigInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShowConfigInfo(), bArr);
        }

        public String getColor() {
            return this.color_;
        }

        public int getShowPosition() {
            return this.showPosition_;
        }

        public int getTextPosition() {
            return this.textPosition_;
        }

        public boolean hasColor() {
            return (this.bitField0_ & 0x4) != 0;
        }

        public boolean hasShowPosition() {
            return (this.bitField0_ & 0x1) != 0;
        }

        public boolean hasTextPosition() {
            return (this.bitField0_ & 0x2) != 0;
        }
    }
    /**
     * Mount entry. Field 1 is an unsigned mountId, fields 2 and 3 are the strings mountName and
     * mountUrl, and fields 4 to 6 are the unsigned days, expireTime and sourceType. Field 7 is the
     * bool isChoose, field 8 the mountNumber string and field 9 the unsigned mountType. It is the
     * element type of PrivilegeInfo.mount and the type of NobleEnterPrivilegeBroadcast.mount.
     */
    public static final class MountPrivilegeInfo extends MessageNano {
        private static volatile MountPrivilegeInfo[] _emptyArray;
        /**
         * Presence bits follow field numbers, from 0x1 for mountId_ through 0x100 (256) for
         * mountType_. The fields below are declared alphabetically, not in that order.
         */
        private int bitField0_;
        private int days_;
        private int expireTime_;
        private boolean isChoose_;
        private int mountId_;
        private String mountName_;
        private String mountNumber_;
        private int mountType_;
        private String mountUrl_;
        private int sourceType_;

        public static MountPrivilegeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MountPrivilegeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Stores the id with bit 0x1. The clear methods use the masks -2, -3, -5, -9, -17, -33,
         * -65, -129 and -257, each equal to the complement of its bit.
         */
        public MountPrivilegeInfo setMountId(int mountId) {
            this.mountId_ = mountId;
            this.bitField0_ |= 0x1;
            return this;
        }

        public MountPrivilegeInfo clearMountId() {
            this.mountId_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Null is rejected; the else branch sets the name and bit 0x2 together.
         */
        public MountPrivilegeInfo setMountName(String mountName) {
            if (mountName == null) {
                throw new NullPointerException();
            } else {
                this.mountName_ = mountName;
                this.bitField0_ |= 0x2;
                return this;
            }
        }

        public MountPrivilegeInfo clearMountName() {
            this.mountName_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public MountPrivilegeInfo setMountUrl(String mountUrl) {
            if (mountUrl == null) {
                throw new NullPointerException();
            } else {
                this.mountUrl_ = mountUrl;
                this.bitField0_ |= 0x4;
                return this;
            }
        }

        public MountPrivilegeInfo clearMountUrl() {
            this.mountUrl_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public MountPrivilegeInfo setDays(int days) {
            this.days_ = days;
            this.bitField0_ |= 0x8;
            return this;
        }

        public MountPrivilegeInfo clearDays() {
            this.days_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public MountPrivilegeInfo setExpireTime(int expireTime) {
            this.expireTime_ = expireTime;
            this.bitField0_ |= 0x10;
            return this;
        }

        public MountPrivilegeInfo clearExpireTime() {
            this.expireTime_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public MountPrivilegeInfo setSourceType(int sourceType) {
            this.sourceType_ = sourceType;
            this.bitField0_ |= 0x20;
            return this;
        }

        public MountPrivilegeInfo clearSourceType() {
            this.sourceType_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public MountPrivilegeInfo setIsChoose(boolean isChoose) {
            this.isChoose_ = isChoose;
            this.bitField0_ |= 0x40;
            return this;
        }

        public MountPrivilegeInfo clearIsChoose() {
            this.isChoose_ = false;
            this.bitField0_ &= -65;
            return this;
        }

        public MountPrivilegeInfo setMountNumber(String mountNumber) {
            if (mountNumber == null) {
                throw new NullPointerException();
            } else {
                this.mountNumber_ = mountNumber;
                this.bitField0_ |= 0x80;
                return this;
            }
        }

        public MountPrivilegeInfo clearMountNumber() {
            this.mountNumber_ = "";
            this.bitField0_ &= -129;
            return this;
        }

        public MountPrivilegeInfo setMountType(int mountType) {
            this.mountType_ = mountType;
            // Bit 256 is 0x100, the ninth field's bit.
            this.bitField0_ |= 256;
            return this;
        }

        public MountPrivilegeInfo clearMountType() {
            this.mountType_ = 0;
            this.bitField0_ &= -257;
            return this;
        }

        public MountPrivilegeInfo() {
            this.clear();
        }

        /**
         * Resets all nine fields; the strings become empty.
         */
        public MountPrivilegeInfo clear() {
            this.bitField0_ = 0;
            this.mountId_ = 0;
            this.mountName_ = "";
            this.mountUrl_ = "";
            this.days_ = 0;
            this.expireTime_ = 0;
            this.sourceType_ = 0;
            this.isChoose_ = false;
            this.mountNumber_ = "";
            this.mountType_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 9 in order, each only when its bit is set. isChoose goes out as a
         * bool in field 7.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 0x1) != 0) {
                codedOutputByteBufferNano.writeUInt32(1, this.mountId_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.mountName_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.mountUrl_);
            }
            if ((this.bitField0_ & 0x8) != 0) {
                codedOutputByteBufferNano.writeUInt32(4, this.days_);
            }
            if ((this.bitField0_ & 0x10) != 0) {
                codedOutputByteBufferNano.writeUInt32(5, this.expireTime_);
            }
            if ((this.bitField0_ & 0x20) != 0) {
                codedOutputByteBufferNano.writeUInt32(6, this.sourceType_);
            }
            if ((this.bitField0_ & 0x40) != 0) {
                codedOutputByteBufferNano.writeBool(7, this.isChoose_);
            }
            if ((this.bitField0_ & 0x80) != 0) {
                codedOutputByteBufferNano.writeString(8, this.mountNumber_);
            }
            if ((this.bitField0_ & 0x100) != 0) {
                codedOutputByteBufferNano.writeUInt32(9, this.mountType_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        protected int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.mountId_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.mountName_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.mountUrl_);
            }
            if ((this.bitField0_ & 0x8) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.days_);
            }
            if ((this.bitField0_ & 0x10) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.expireTime_);
            }
            if ((this.bitField0_ & 0x20) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.sourceType_);
            }
            if ((this.bitField0_ & 0x40) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeBoolSize(7, this.isChoose_);
            }
            if ((this.bitField0_ & 0x80) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeStringSize(8, this.mountNumber_);
            }
            // The last term is added through a ternary on the local total; bit 256 decides whether
            // mountType is counted.
            return ((this.bitField0_ & 256) != 0) ? (cachedSize += CodedOutputByteBufferNano.computeUInt32Size(9, this.mountType_)) : cachedSize;
        }

        /**
         * Tags 8, 18, 26, 32, 40, 48, 56, 66 and 72 map to fields 1 to 9. The strings at 18, 26
         * and 66 carry wire type 2.
         */
        @Override
        public MountPrivilegeInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.mountId_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x1;
                    continue;
                }
                if (readTag == 18) {
                    this.mountName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 0x2;
                    continue;
                }
                if (readTag == 26) {
                    this.mountUrl_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 0x4;
                    continue;
                }
                if (readTag == 32) {
                    this.days_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x8;
                    continue;
                }
                if (readTag == 40) {
                    this.expireTime_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x10;
                    continue;
                }
                if (readTag == 48) {
                    this.sourceType_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x20;
                    continue;
                }
                if (readTag == 56) {
                    this.isChoose_ = codedInputByteBufferNano.readBool();
                    this.bitField0_ |= 0x40;
                    continue;
                }
                if (readTag == 66) {
                    this.mountNumber_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 0x80;
                    continue;
                }
                if (readTag == 72) {
                    this.mountType_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 256;
                    continue;
                }
                // Unknown tags are skipped. An end-group tag returns the message as parsed so far.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static MountPrivilegeInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MountPrivilegeInfo().mergeFrom(codedInputByteBufferNano);
        }

        public static MountPrivilegeInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MountPrivilegeInfo(), bArr);
        }

        public int getDays() {
            return this.days_;
        }

        public int getExpireTime() {
            return this.expireTime_;
        }

        public boolean getIsChoose() {
            return this.isChoose_;
        }

        public int getMountId() {
            return this.mountId_;
        }

        public String getMountName() {
            return this.mountName_;
        }

        public String getMountNumber() {
            return this.mountNumber_;
        }

        public int getMountType() {
            return this.mountType_;
        }

        public String getMountUrl() {
            return this.mountUrl_;
        }

        public int getSourceType() {
            return this.sourceType_;
        }

        public boolean hasDays() {
            return (this.bitField0_ & 0x8) != 0;
        }

        public boolean hasExpireTime() {
            return (this.bitField0_ & 0x10) != 0;
        }

        public boolean hasIsChoose() {
            return (this.bitField0_ & 0x40) != 0;
        }

        public boolean hasMountId() {
            return (this.bitField0_ & 0x1) != 0;
        }

        public boolean hasMountName() {
            return (this.bitField0_ & 0x2) != 0;
        }

        public boolean hasMountNumber() {
            return (this.bitField0_ & 0x80) != 0;
        }

        public boolean hasMountType() {
            return (this.bitField0_ & 256) != 0;
        }

        public boolean hasMountUrl() {
            return (this.bitField0_ & 0x4) != 0;
        }

        public boolean hasSourceType() {
            return (this.bitField0_ & 0x20) != 0;
        }
    }


        /**
         * Icon entry: an unsigned iconId in field 1, the strings iconName and iconUrl in fields 2
         * and 3, and the unsigned days and expireTime in fields 4 and 5. It is the element type of
         * PrivilegeInfo.icon.
         */
        public static final class IconPrivilegeInfo extends MessageNano {
            private static volatile IconPrivilegeInfo[] _emptyArray;
            /**
             * Bits 0x1 to 0x10 follow field numbers 1 to 5.
             */
            private int bitField0_;
            private int days_;
            private int expireTime_;
            private int iconId_;
            private String iconName_;
            private String iconUrl_;

            public static IconPrivilegeInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new IconPrivilegeInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public IconPrivilegeInfo setIconId(int iconId) {
                this.iconId_ = iconId;
                this.bitField0_ |= 0x1;
                return this;
            }

            public IconPrivilegeInfo clearIconId() {
                this.iconId_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Null is rejected; the name and bit 0x2 are set together.
             */
            public IconPrivilegeInfo setIconName(String iconName) {
                if (iconName == null) {
                    throw new NullPointerException();
                } else {
                    this.iconName_ = iconName;
                    this.bitField0_ |= 0x2;
                    return this;
                }
            }

            public IconPrivilegeInfo clearIconName() {
                this.iconName_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public IconPrivilegeInfo setIconUrl(String iconUrl) {
                if (iconUrl == null) {
                    throw new NullPointerException();
                } else {
                    this.iconUrl_ = iconUrl;
                    this.bitField0_ |= 0x4;
                    return this;
                }
            }

            public IconPrivilegeInfo clearIconUrl() {
                this.iconUrl_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public IconPrivilegeInfo setDays(int days) {
                this.days_ = days;
                this.bitField0_ |= 0x8;
                return this;
            }

            public IconPrivilegeInfo clearDays() {
                this.days_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public IconPrivilegeInfo setExpireTime(int expireTime) {
                this.expireTime_ = expireTime;
                this.bitField0_ |= 0x10;
                return this;
            }

            public IconPrivilegeInfo clearExpireTime() {
                this.expireTime_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            public IconPrivilegeInfo() {
                this.clear();
            }

            /**
             * Resets all five fields; the strings become empty.
             */
            public IconPrivilegeInfo clear() {
                this.bitField0_ = 0;
                this.iconId_ = 0;
                this.iconName_ = "";
                this.iconUrl_ = "";
                this.days_ = 0;
                this.expireTime_ = 0;
                this.cachedSize = -1;
                return this;
            }

            /**
             * Writes the set fields in order, 1 to 5.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
                if ((this.bitField0_ & 0x1) != 0) {
                    codedOutputByteBufferNano.writeUInt32(1, this.iconId_);
                }
                if ((this.bitField0_ & 0x2) != 0) {
                    codedOutputByteBufferNano.writeString(2, this.iconName_);
                }
                if ((this.bitField0_ & 0x4) != 0) {
                    codedOutputByteBufferNano.writeString(3, this.iconUrl_);
                }
                if ((this.bitField0_ & 0x8) != 0) {
                    codedOutputByteBufferNano.writeUInt32(4, this.days_);
                }
                if ((this.bitField0_ & 0x10) != 0) {
                    codedOutputByteBufferNano.writeUInt32(5, this.expireTime_);
                }
                super.writeTo(codedOutputByteBufferNano);
            }

            @Override
            protected int computeSerializedSize() {
                int cachedSize = super.computeSerializedSize();
                if ((this.bitField0_ & 0x1) != 0) {
                    cachedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.iconId_);
                }
                if ((this.bitField0_ & 0x2) != 0) {
                    cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.iconName_);
                }
                if ((this.bitField0_ & 0x4) != 0) {
                    cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl_);
                }
                if ((this.bitField0_ & 0x8) != 0) {
                    cachedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.days_);
                }
                // The expireTime term is added through a ternary; the total is the same as with an
                // if.
                return ((this.bitField0_ & 0x10) != 0) ? (cachedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.expireTime_)) : cachedSize;
            }

            /**
             * Tags 8, 18, 26, 32 and 40 map to fields 1 to 5; anything else is skipped.
             */
            @Override
            public IconPrivilegeInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
                while (true) {
                    int readTag = codedInputByteBufferNano.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag == 8) {
                        this.iconId_ = codedInputByteBufferNano.readUInt32();
                        this.bitField0_ |= 0x1;
                        continue;
                    }
                    if (readTag == 18) {
                        this.iconName_ = codedInputByteBufferNano.readString();
                        this.bitField0_ |= 0x2;
                        continue;
                    }
                    if (readTag == 26) {
                        this.iconUrl_ = codedInputByteBufferNano.readString();
                        this.bitField0_ |= 0x4;
                        continue;
                    }
                    if (readTag == 32) {
                        this.days_ = codedInputByteBufferNano.readUInt32();
                        this.bitField0_ |= 0x8;
                        continue;
                    }
                    if (readTag == 40) {
                        this.expireTime_ = codedInputByteBufferNano.readUInt32();
                        this.bitField0_ |= 0x10;
                        continue;
                    }
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                }
            }

            public static IconPrivilegeInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
                return new IconPrivilegeInfo().mergeFrom(codedInputByteBufferNano);
            }

            public static IconPrivilegeInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new IconPrivilegeInfo(), bArr);
            }

            public int getDays() {
                return this.days_;
            }

            public int getExpireTime() {
                return this.expireTime_;
            }

            public int getIconId() {
                return this.iconId_;
            }

            public String getIconName() {
                return this.iconName_;
            }

            public String getIconUrl() {
                return this.iconUrl_;
            }

            public boolean hasDays() {
                return (this.bitField0_ & 0x8) != 0;
            }

            public boolean hasExpireTime() {
                return (this.bitField0_ & 0x10) != 0;
            }

            public boolean hasIconId() {
                return (this.bitField0_ & 0x1) != 0;
            }

            public boolean hasIconName() {
                return (this.bitField0_ & 0x2) != 0;
            }

            public boolean hasIconUrl() {
                return (this.bitField0_ & 0x4) != 0;
            }
        }

    /**
     * Envelope message. Fields 1 to 3 (version, uri, subchannel) have no presence tracking and are
     * always written. Field 4 is a FriendCommon.PlatformInfo, and field 10 is an optional context
     * tracked by bit 0x1. Fields 11 to 19 and 22 to 39 each hold one of the classes above and
     * count as present when non-null.
     */
    final class FtsPrivilege extends MessageNano {

        private static volatile FtsPrivilege[] _emptyArray;

        public static FtsPrivilege[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsPrivilege[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        /**
         * Field 1. It is always written, so even 0 costs 2 bytes.
         */
        public int version;
        public int uri;
        /**
         * Field 3 as uint64. A negative Java long is sent as its unsigned 64-bit value and takes
         * 10 bytes.
         */
        public long subchannel;
        /**
         * Field 4; null means absent.
         */
        public FriendCommon.PlatformInfo from;
        /**
         * Field 10, a uint64 with presence bit 0x1. Unlike subchannel, it can be left off the
         * wire.
         */
        private long context_;
        /**
         * From here on, each nested message occupies its own field number. Several may be non-null
         * at once, and writeTo emits every one that is set.
         */
        public GetUserPrivilegeInfoReq getUserPrivilegeInfoReq;
        public GetUserPrivilegeInfoResp getUserPrivilegeInfoResp;
        public GetEnterPrivilegeShowInfoReq getEnterPrivilegeShowInfoReq;
        public GetEnterPrivilegeShowInfoResp getEnterPrivilegeShowInfoResp;
        public SetUserPrivilegeInfoReq setUserPrivilegeInfoReq;
        public SetUserPrivilegeInfoResp setUserPrivilegeInfoResp;
        public NobleEnterPrivilegeBroadcast nobleEnterPrivilegeBroadcast;
        public GetPrivilegeConfigInfoReq getPrivilegeConfigInfoReq;
        public GetPrivilegeConfigInfoResp getPrivilegeConfigInfoResp;
        public GetNoblePrivilegeReq getNoblePrivilegeReq;
        public GetNoblePrivilegeResp getNoblePrivilegeResp;
        public GuardProhibitFreeGiftReq guardProhibitFreeGiftReq;
        public GuardProhibitFreeGiftResp guardProhibitFreeGiftResp;
        public FreeGiftStatusBroadCast freeGiftStatusBroadCast;
        public GetUserTarmacListReq getUserTarmacListReq;
        public GetUserTarmacListResp getUserTarmacListResp;
        public PrivilegeSpeakReq privilegeSpeakReq;
        public PrivilegeSpeakResp privilegeSpeakResp;
        public PrivilegeSpeakBoradcast privilegeSpeakBroadcast;
        public QueryIsPayUserRecallReq queryIsPayUserRecallReq;
        public QueryIsPayUserRecallResp queryIsPayUserRecallResp;
        public GetPrivilegeMedalInfoReq getPrivilegeMedalInfoReq;
        public GetPrivilegeMedalInfoResp getPrivilegeMedalInfoResp;
        public PrivilegeMedalNotice privilegeMedalNotice;
        public PrivilegeNobleReplyExprieNoticeReq privilegeNobleReplyExpireNoticeReq;
        public PrivilegeNobleReplyExprieNoticeResp privilegeNobleReplyExpireNoticeResp;
        public AnimEmotBroadcast animEmotBroadcast;

        public FtsPrivilege() {
            clear();
        }

        /**
         * Zeroes the three always-written fields and nulls every nested message. A cleared
         * envelope therefore still serializes its first three fields.
         */
        public FtsPrivilege clear() {
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel = 0L;
            from = null;
            context_ = 0L;
            getUserPrivilegeInfoReq = null;
            getUserPrivilegeInfoResp = null;
            getEnterPrivilegeShowInfoReq = null;
            getEnterPrivilegeShowInfoResp = null;
            setUserPrivilegeInfoReq = null;
            setUserPrivilegeInfoResp = null;
            nobleEnterPrivilegeBroadcast = null;
            getPrivilegeConfigInfoReq = null;
            getPrivilegeConfigInfoResp = null;
            getNoblePrivilegeReq = null;
            getNoblePrivilegeResp = null;
            guardProhibitFreeGiftReq = null;
            guardProhibitFreeGiftResp = null;
            freeGiftStatusBroadCast = null;
            getUserTarmacListReq = null;
            getUserTarmacListResp = null;
            privilegeSpeakReq = null;
            privilegeSpeakResp = null;
            privilegeSpeakBroadcast = null;
            queryIsPayUserRecallReq = null;
            queryIsPayUserRecallResp = null;
            getPrivilegeMedalInfoReq = null;
            getPrivilegeMedalInfoResp = null;
            privilegeMedalNotice = null;
            privilegeNobleReplyExpireNoticeReq = null;
            privilegeNobleReplyExpireNoticeResp = null;
            animEmotBroadcast = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in number order. Tags for fields 16 and above need two varint bytes, so
         * every nested message from setUserPrivilegeInfoResp onward costs one extra byte of
         * framing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // version, uri and subchannel are written unconditionally. There is no bit for them,
            // so 0 is sent as a real value.
            output.writeUInt32(1, version);
            output.writeUInt32(2, uri);
            output.writeUInt64(3, subchannel);
            if (from != null) {
                output.writeMessage(4, from);
            }
            // context_ is written only when set, either through setContext or by parsing tag 80.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(10, context_);
            }
            if (getUserPrivilegeInfoReq != null) {
                output.writeMessage(11, getUserPrivilegeInfoReq);
            }
            if (getUserPrivilegeInfoResp != null) {
                output.writeMessage(12, getUserPrivilegeInfoResp);
            }
            if (getEnterPrivilegeShowInfoReq != null) {
                output.writeMessage(13, getEnterPrivilegeShowInfoReq);
            }
            if (getEnterPrivilegeShowInfoResp != null) {
                output.writeMessage(14, getEnterPrivilegeShowInfoResp);
            }
            if (setUserPrivilegeInfoReq != null) {
                output.writeMessage(15, setUserPrivilegeInfoReq);
            }
            if (setUserPrivilegeInfoResp != null) {
                output.writeMessage(16, setUserPrivilegeInfoResp);
            }
            if (nobleEnterPrivilegeBroadcast != null) {
                output.writeMessage(17, nobleEnterPrivilegeBroadcast);
            }
            if (getPrivilegeConfigInfoReq != null) {
                output.writeMessage(18, getPrivilegeConfigInfoReq);
            }
            if (getPrivilegeConfigInfoResp != null) {
                output.writeMessage(19, getPrivilegeConfigInfoResp);
            }
            // The field numbering jumps from 19 to 22.
            if (getNoblePrivilegeReq != null) {
                output.writeMessage(22, getNoblePrivilegeReq);
            }
            if (getNoblePrivilegeResp != null) {
                output.writeMessage(23, getNoblePrivilegeResp);
            }
            if (guardProhibitFreeGiftReq != null) {
                output.writeMessage(24, guardProhibitFreeGiftReq);
            }
            if (guardProhibitFreeGiftResp != null) {
                output.writeMessage(25, guardProhibitFreeGiftResp);
            }
            if (freeGiftStatusBroadCast != null) {
                output.writeMessage(26, freeGiftStatusBroadCast);
            }
            if (getUserTarmacListReq != null) {
                output.writeMessage(27, getUserTarmacListReq);
            }
            if (getUserTarmacListResp != null) {
                output.writeMessage(28, getUserTarmacListResp);
            }
            if (privilegeSpeakReq != null) {
                output.writeMessage(29, privilegeSpeakReq);
            }
            if (privilegeSpeakResp != null) {
                output.writeMessage(30, privilegeSpeakResp);
            }
            if (privilegeSpeakBroadcast != null) {
                output.writeMessage(31, privilegeSpeakBroadcast);
            }
            if (queryIsPayUserRecallReq != null) {
                output.writeMessage(32, queryIsPayUserRecallReq);
            }
            if (queryIsPayUserRecallResp != null) {
                output.writeMessage(33, queryIsPayUserRecallResp);
            }
            if (getPrivilegeMedalInfoReq != null) {
                output.writeMessage(34, getPrivilegeMedalInfoReq);
            }
            if (getPrivilegeMedalInfoResp != null) {
                output.writeMessage(35, getPrivilegeMedalInfoResp);
            }
            if (privilegeMedalNotice != null) {
                output.writeMessage(36, privilegeMedalNotice);
            }
            if (privilegeNobleReplyExpireNoticeReq != null) {
                output.writeMessage(37, privilegeNobleReplyExpireNoticeReq);
            }
            if (privilegeNobleReplyExpireNoticeResp != null) {
                output.writeMessage(38, privilegeNobleReplyExpireNoticeResp);
            }
            if (animEmotBroadcast != null) {
                output.writeMessage(39, animEmotBroadcast);
            }
            super.writeTo(output);
        }

        /**
         * Starts with the three always-present fields. With everything else unset, the total is 6
         * bytes: a tag plus a one-byte 0 for each field.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uri);
            size += CodedOutputByteBufferNano.computeUInt64Size(3, subchannel);
            if (from != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, from);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, context_);
            }
            if (getUserPrivilegeInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, getUserPrivilegeInfoReq);
            }
            if (getUserPrivilegeInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, getUserPrivilegeInfoResp);
            }
            if (getEnterPrivilegeShowInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, getEnterPrivilegeShowInfoReq);
            }
            if (getEnterPrivilegeShowInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, getEnterPrivilegeShowInfoResp);
            }
            if (setUserPrivilegeInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, setUserPrivilegeInfoReq);
            }
            if (setUserPrivilegeInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, setUserPrivilegeInfoResp);
            }
            if (nobleEnterPrivilegeBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, nobleEnterPrivilegeBroadcast);
            }
            if (getPrivilegeConfigInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, getPrivilegeConfigInfoReq);
            }
            if (getPrivilegeConfigInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, getPrivilegeConfigInfoResp);
            }
            if (getNoblePrivilegeReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, getNoblePrivilegeReq);
            }
            if (getNoblePrivilegeResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, getNoblePrivilegeResp);
            }
            if (guardProhibitFreeGiftReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, guardProhibitFreeGiftReq);
            }
            if (guardProhibitFreeGiftResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, guardProhibitFreeGiftResp);
            }
            if (freeGiftStatusBroadCast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, freeGiftStatusBroadCast);
            }
            if (getUserTarmacListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, getUserTarmacListReq);
            }
            if (getUserTarmacListResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, getUserTarmacListResp);
            }
            if (privilegeSpeakReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(29, privilegeSpeakReq);
            }
            if (privilegeSpeakResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, privilegeSpeakResp);
            }
            if (privilegeSpeakBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(31, privilegeSpeakBroadcast);
            }
            if (queryIsPayUserRecallReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(32, queryIsPayUserRecallReq);
            }
            if (queryIsPayUserRecallResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, queryIsPayUserRecallResp);
            }
            if (getPrivilegeMedalInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(34, getPrivilegeMedalInfoReq);
            }
            if (getPrivilegeMedalInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, getPrivilegeMedalInfoResp);
            }
            if (privilegeMedalNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(36, privilegeMedalNotice);
            }
            if (privilegeNobleReplyExpireNoticeReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(37, privilegeNobleReplyExpireNoticeReq);
            }
            if (privilegeNobleReplyExpireNoticeResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, privilegeNobleReplyExpireNoticeResp);
            }
            if (animEmotBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(39, animEmotBroadcast);
            }
            return size;
        }

        /**
         * Each case ends with continue, which jumps back to readTag. Fields 1 to 3 are overwritten
         * without any bits.
         */
        @Override
        public FtsPrivilege mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 24 are fields 1 to 3 as varints; tag 34 is field 4,
                    // length-delimited.
                    case 8:
                        version = input.readUInt32();
                        continue;
                    case 16:
                        uri = input.readUInt32();
                        continue;
                    case 24:
                        subchannel = input.readUInt64();
                        continue;
                    case 34:
                        if (from == null) {
                            from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(from);
                        continue;
                    // Tag 80 is field 10 as a varint (10 << 3).
                    case 80:
                        context_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        continue;
                    // Tags 90 to 154, in steps of 8, are fields 11 to 19, each length-delimited
                    // (field << 3 | 2). Example: 90 = 11 × 8 + 2.
                    case 90:
                        if (getUserPrivilegeInfoReq == null) {
                            getUserPrivilegeInfoReq = new GetUserPrivilegeInfoReq();
                        }
                        input.readMessage(getUserPrivilegeInfoReq);
                        continue;
                    case 98:
                        if (getUserPrivilegeInfoResp == null) {
                            getUserPrivilegeInfoResp = new GetUserPrivilegeInfoResp();
                        }
                        input.readMessage(getUserPrivilegeInfoResp);
                        continue;
                    case 106:
                        if (getEnterPrivilegeShowInfoReq == null) {
                            getEnterPrivilegeShowInfoReq = new GetEnterPrivilegeShowInfoReq();
                        }
                        input.readMessage(getEnterPrivilegeShowInfoReq);
                        continue;
                    case 114:
                        if (getEnterPrivilegeShowInfoResp == null) {
                            getEnterPrivilegeShowInfoResp = new GetEnterPrivilegeShowInfoResp();
                        }
                        input.readMessage(getEnterPrivilegeShowInfoResp);
                        continue;
                    case 122:
                        if (setUserPrivilegeInfoReq == null) {
                            setUserPrivilegeInfoReq = new SetUserPrivilegeInfoReq();
                        }
                        input.readMessage(setUserPrivilegeInfoReq);
                        continue;
                    case 130:
                        if (setUserPrivilegeInfoResp == null) {
                            setUserPrivilegeInfoResp = new SetUserPrivilegeInfoResp();
                        }
                        input.readMessage(setUserPrivilegeInfoResp);
                        continue;
                    case 138:
                        if (nobleEnterPrivilegeBroadcast == null) {
                            nobleEnterPrivilegeBroadcast = new NobleEnterPrivilegeBroadcast();
                        }
                        input.readMessage(nobleEnterPrivilegeBroadcast);
                        continue;
                    case 146:
                        if (getPrivilegeConfigInfoReq == null) {
                            getPrivilegeConfigInfoReq = new GetPrivilegeConfigInfoReq();
                        }
                        input.readMessage(getPrivilegeConfigInfoReq);
                        continue;
                    case 154:
                        if (getPrivilegeConfigInfoResp == null) {
                            getPrivilegeConfigInfoResp = new GetPrivilegeConfigInfoResp();
                        }
                        input.readMessage(getPrivilegeConfigInfoResp);
                        continue;
                    // Tag 178 = 22 × 8 + 2. Any tag for field 20 or 21 has no case and goes to the
                    // default skip.
                    case 178:
                        if (getNoblePrivilegeReq == null) {
                            getNoblePrivilegeReq = new GetNoblePrivilegeReq();
                        }
                        input.readMessage(getNoblePrivilegeReq);
                        continue;
                    case 186:
                        if (getNoblePrivilegeResp == null) {
                            getNoblePrivilegeResp = new GetNoblePrivilegeResp();
                        }
                        input.readMessage(getNoblePrivilegeResp);
                        continue;
                    case 194:
                        if (guardProhibitFreeGiftReq == null) {
                            guardProhibitFreeGiftReq = new GuardProhibitFreeGiftReq();
                        }
                        input.readMessage(guardProhibitFreeGiftReq);
                        continue;
                    case 202:
                        if (guardProhibitFreeGiftResp == null) {
                            guardProhibitFreeGiftResp = new GuardProhibitFreeGiftResp();
                        }
                        input.readMessage(guardProhibitFreeGiftResp);
                        continue;
                    case 210:
                        if (freeGiftStatusBroadCast == null) {
                            freeGiftStatusBroadCast = new FreeGiftStatusBroadCast();
                        }
                        input.readMessage(freeGiftStatusBroadCast);
                        continue;
                    case 218:
                        if (getUserTarmacListReq == null) {
                            getUserTarmacListReq = new GetUserTarmacListReq();
                        }
                        input.readMessage(getUserTarmacListReq);
                        continue;
                    case 226:
                        if (getUserTarmacListResp == null) {
                            getUserTarmacListResp = new GetUserTarmacListResp();
                        }
                        input.readMessage(getUserTarmacListResp);
                        continue;
                    case 234:
                        if (privilegeSpeakReq == null) {
                            privilegeSpeakReq = new PrivilegeSpeakReq();
                        }
                        input.readMessage(privilegeSpeakReq);
                        continue;
                    case 242:
                        if (privilegeSpeakResp == null) {
                            privilegeSpeakResp = new PrivilegeSpeakResp();
                        }
                        input.readMessage(privilegeSpeakResp);
                        continue;
                    case 250:
                        if (privilegeSpeakBroadcast == null) {
                            privilegeSpeakBroadcast = new PrivilegeSpeakBoradcast();
                        }
                        input.readMessage(privilegeSpeakBroadcast);
                        continue;
                    // Tag 258 = 32 × 8 + 2. readTag returns the decoded number, so tags that take
                    // two bytes on the wire still compare as plain ints.
                    case 258:
                        if (queryIsPayUserRecallReq == null) {
                            queryIsPayUserRecallReq = new QueryIsPayUserRecallReq();
                        }
                        input.readMessage(queryIsPayUserRecallReq);
                        continue;
                    case 266:
                        if (queryIsPayUserRecallResp == null) {
                            queryIsPayUserRecallResp = new QueryIsPayUserRecallResp();
                        }
                        input.readMessage(queryIsPayUserRecallResp);
                        continue;
                    case 274:
                        if (getPrivilegeMedalInfoReq == null) {
                            getPrivilegeMedalInfoReq = new GetPrivilegeMedalInfoReq();
                        }
                        input.readMessage(getPrivilegeMedalInfoReq);
                        continue;
                    case 282:
                        if (getPrivilegeMedalInfoResp == null) {
                            getPrivilegeMedalInfoResp = new GetPrivilegeMedalInfoResp();
                        }
                        input.readMessage(getPrivilegeMedalInfoResp);
                        continue;
                    case 290:
                        if (privilegeMedalNotice == null) {
                            privilegeMedalNotice = new PrivilegeMedalNotice();
                        }
                        input.readMessage(privilegeMedalNotice);
                        continue;
                    case 298:
                        if (privilegeNobleReplyExpireNoticeReq == null) {
                            privilegeNobleReplyExpireNoticeReq = new PrivilegeNobleReplyExprieNoticeReq();
                        }
                        input.readMessage(privilegeNobleReplyExpireNoticeReq);
                        continue;
                    case 306:
                        if (privilegeNobleReplyExpireNoticeResp == null) {
                            privilegeNobleReplyExpireNoticeResp = new PrivilegeNobleReplyExprieNoticeResp();
                        }
                        input.readMessage(privilegeNobleReplyExpireNoticeResp);
                        continue;
                    case 314:
                        if (animEmotBroadcast == null) {
                            animEmotBroadcast = new AnimEmotBroadcast();
                        }
                        input.readMessage(animEmotBroadcast);
                        continue;
                    // Unknown tags are skipped. An end-group tag returns the envelope as parsed so
                    // far.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static FtsPrivilege parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FtsPrivilege().mergeFrom(input);
        }

        public static FtsPrivilege parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsPrivilege(), data);
        }

        /**
         * Sets context_ and bit 0x1. A context of 0 set here is still written as field 10.
         */
        public FtsPrivilege setContext(long context) {
            context_ = context;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Restores 0 and clears bit 0x1, so writeTo omits field 10.
         */
        public FtsPrivilege clearContext() {
            context_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public long getContext() {
            return context_;
        }

        public boolean hasContext() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Result header used by every response class here. It holds one unsigned respCode in field 1,
     * which is always written.
     */
    final class ResponseHeader extends
            MessageNano {

        private static volatile ResponseHeader[] _emptyArray;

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

        // uint32 respCode
        public int respCode;

        public ResponseHeader() {
            clear();
        }

        /**
         * respCode returns to 0. With no presence bit, a cleared header still writes field 1.
         */
        public ResponseHeader clear() {
            respCode = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes respCode even when it is 0, so the header body is never empty; a 0 costs 2 bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeUInt32(1, respCode);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(1, respCode);
            return size;
        }

        /**
         * Tag 8 sets respCode. Other tags are skipped until the end of input or an end-group tag.
         */
        @Override
        public ResponseHeader mergeFrom(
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
                    // The value is stored with no record of presence, so a header that arrives
                    // without field 1 looks the same as one carrying 0.
                    case 8: {
                        respCode = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static ResponseHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }

        public static ResponseHeader parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ResponseHeader().mergeFrom(input);
        }
    }

    /**
     * List kinds that GetUserTarmacListReq and GetUserTarmacListResp accept when parsing; 1 is
     * also their default. Members of an interface are implicitly public static final constants.
     */
    interface TarmacType    {
        int kTarmacTypePrivate = 1;
        int kTarmacTypeLuxury = 2;
    }

    /**
     * The values that FreeGiftStatusBroadCast.mergeFrom keeps for field 1; 0 is also that field's
     * default.
     */
    interface FreeGiftStatusType    {
        int kFreeGiftTypeClose = 0;
        int kFreeGiftTypeOpen = 1;
    }

    /**
     * The values that NoblePrivilege.mergeFrom keeps for field 1; any other number is dropped when
     * parsing.
     */
    interface NoblePrivilegeType    {
        int kNoblePrivilegeNone = 0;
        int kNoblePrivilegeSitSeat = 1;  // //上麦
        int kNoblePrivilegeObserver = 2;  // //旁听
        int kNoblePrivilegeSelectLover = 3;
    }

    /**
     * The values that EnterShowPrivilegeInfo.mergeFrom keeps for showId. The case labels in that
     * switch match these constants one for one.
     */
    interface EnterShowID    {
        int kShowNone = 0;
        int kShowCupid = 1;
        int kShowAngel = 2;
        int kShowDukeDeclare = 3;
        int kShowKingDeclare = 4;
        int kShowUserRecall = 11;
        int kShowBestChallenger = 91;  //30元争霸
        int kShowNewYearLimited = 92;  //周年限定
        int kShowLoverDay = 93;  //情人节
        int kShowGrowthAngel = 21;  //微光答题-天使
        int kShowGrowthPeach = 22;  //微光答题-桃子
    }

    /**
     * Numeric codes, one for each request, response or broadcast class carried in FtsPrivilege's
     * nested fields, mostly in consecutive pairs. No code is listed for 4010 or 4011.
     */
    interface PacketType    {
        int kInvalid_Protocol = 0;
        int kGetUserPrivilegeInfoReq = 4001;
        int kGetUserPrivilegeInfoResp = 4002;
        int kGetEnterPrivilegeShowInfoReq = 4003;
        int kGetEnterPrivilegeShowInfoResp = 4004;
        int kSetUserPrivilegeInfoReq = 4005;
        int kSetUserPrivilegeInfoResp = 4006;
        int kNobleEnterPrivilegeBroadcast = 4007;  // //进场特效广播
        int kGetPrivilegeConfigInfoReq = 4008;  // //获取活动类型的关闭情况
        int kGetPrivilegeConfigInfoResp = 4009;
        int kGetNoblePrivilegeReq = 4012;
        int kGetNoblePrivilegeResp = 4013;
        int kGuardProhibitFreeGiftReq = 4014;
        int kGuardProhibitFreeGiftResp = 4015;
        int kFreeGiftStatusBroadCast = 4016;
        int kGetUserTarmacListReq = 4017;  //获取用户跑道
        int kGetUserTarmacListResp = 4018;
        int kPrivilegeSpeakReq = 4019;
        int kPrivilegeSpeakResp = 4020;
        int kPrivilegeSpeakBoradcast = 4021;
        int kQueryIsPayUserRecallReq = 4022;
        int kQueryIsPayUserRecallResp = 4023;
        int kGetPrivilegeMedalInfoReq = 4024;
        int kGetPrivilegeMedalInfoResp = 4025;
        int kPrivilegeMedalNotice = 4026;
        int kPrivilegeNobleReplyExprieNoticeReq = 4027;
        int kPrivilegeNobleReplyExprieNoticeResp = 4028;
        int kAnimEmotBroadcast = 4029;
    }
}
