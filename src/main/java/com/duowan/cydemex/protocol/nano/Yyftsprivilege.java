package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Yyftsprivilege {
    /**
     * Carries one optional field 1 holding an animated emoticon info message.
     */
    public static final class AnimEmotBroadcast extends MessageNano {
        private static volatile AnimEmotBroadcast[] _emptyArray;

        /**
         * Returns one shared zero-length array, built lazily under the library-wide lock. The
         * field is volatile so the unlocked first check sees a fully built array.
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

        public FriendCommon.AnimEmoticonInfo animEmotInfo;

        public AnimEmotBroadcast() {
            clear();
        }

        public AnimEmotBroadcast clear() {
            animEmotInfo = null;
            // A cachedSize of -1 marks the serialized size as not yet computed. clear() resets it
            // because the content has changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is omitted when null. computeSerializedSize must test the same conditions in
            // the same way, or the size it reports will not match the bytes written.
            if (animEmotInfo != null) {
                output.writeMessage(1, animEmotInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (animEmotInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, animEmotInfo);
            }
            return size;
        }

        @Override
        public AnimEmotBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the input, which ends the message normally.
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Every
                // other tag goes through the unknown-field path.
                if (tag != 10) {
                    // parseUnknownField skips the value and returns false only on an end-group
                    // tag, where parsing stops with what was read so far. Skipped fields are not
                    // stored, so they are lost if the message is written back out.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                } else {
                    // When field 1 repeats in the input, the later copy merges into the existing
                    // instance instead of replacing it.
                    if (animEmotInfo == null) {
                        animEmotInfo = new FriendCommon.AnimEmoticonInfo();
                    }
                    input.readMessage(animEmotInfo);
                }
            }
        }

        public static AnimEmotBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnimEmotBroadcast().mergeFrom(input);
        }

        public static AnimEmotBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses into a fresh instance, so nothing from an earlier message is merged in.
            return MessageNano.mergeFrom(new AnimEmotBroadcast(), data);
        }
    }

    /**
     * Carries one optional field 1 holding the response header.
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

        public ResponseHeader response;

        public PrivilegeNobleReplyExprieNoticeResp() {
            clear();
        }

        public PrivilegeNobleReplyExprieNoticeResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
                    if (response == null) {
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
            }
        }

        public static PrivilegeNobleReplyExprieNoticeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivilegeNobleReplyExprieNoticeResp().mergeFrom(input);
        }

        public static PrivilegeNobleReplyExprieNoticeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeNobleReplyExprieNoticeResp(), data);
        }
    }

    /**
     * Has no fields of its own. It serializes to zero bytes, and parsing skips every incoming
     * field.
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

        public PrivilegeNobleReplyExprieNoticeReq clear() {
            cachedSize = -1;
            return this;
        }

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
     * Carries one optional field 1 holding a single medal.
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
     * Field 1 is the response header. Field 2 is repeated, one length-delimited entry per medal.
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
        public PrivilegeMedal[] medalList;

        public GetPrivilegeMedalInfoResp() {
            clear();
        }

        public GetPrivilegeMedalInfoResp clear() {
            response = null;
            // After clear(), medalList is the shared empty array rather than null, so it can be
            // iterated without a null check.
            medalList = PrivilegeMedal.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            // Null elements are skipped both here and in the size count, so a list with gaps
            // serializes as just its non-null medals.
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
            if (medalList != null && medalList.length > 0) {
                for (PrivilegeMedal element : medalList) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetPrivilegeMedalInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    // Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2 = 18.
                    if (tag != 18) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    } else {
                        // getRepeatedFieldArrayLength counts how many tag-18 entries sit back to
                        // back, starting with the one just read, and then rewinds the input. This
                        // lets the array grow once per run instead of once per element.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New medals are appended after any already held, so merging twice keeps
                        // both lists. With 2 existing medals and a run of 3, the new array has 5
                        // slots.
                        PrivilegeMedal[] items = new PrivilegeMedal[(medalList == null ? 0 : medalList.length) + length];
                        if (medalList != null) {
                            System.arraycopy(medalList, 0, items, 0, medalList.length);
                        }
                        int index = medalList == null ? 0 : medalList.length;
                        // Each element except the last is followed by its own tag 18, which was
                        // already counted, so readTag here only consumes it. The last element is
                        // read outside the loop so the tag after the run is left for the outer
                        // loop to dispatch.
                        for (; index < items.length - 1; index++) {
                            items[index] = new PrivilegeMedal();
                            input.readMessage(items[index]);
                            input.readTag();
                        }
                        items[index] = new PrivilegeMedal();
                        input.readMessage(items[index]);
                        medalList = items;
                    }
                } else {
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
     * Has no fields of its own. It serializes to zero bytes, and parsing skips every incoming
     * field.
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
     * Field 1 is the response header. Fields 2 and 3 are uint32 values tracked by presence bits.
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
         * Presence bits: 0x1 marks recallType_ and 0x2 marks chooseTaskId_. A field is written
         * only when its bit is set. So setRecallType(0) still sends a 0, while a cleared field
         * sends nothing.
         */
        private int bitField0_;
        public ResponseHeader response;
        private int recallType_;
        private int chooseTaskId_;

        public QueryIsPayUserRecallResp() {
            clear();
        }

        public QueryIsPayUserRecallResp clear() {
            bitField0_ = 0;
            response = null;
            recallType_ = 0;
            chooseTaskId_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(2, recallType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, chooseTaskId_);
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
                if (tag != 10) {
                    // Tag 16 is field 2 as a varint, (2 << 3) | 0. Tag 24 is field 3 as a varint,
                    // (3 << 3) | 0.
                    if (tag != 16) {
                        if (tag != 24) {
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                continue;
                            }
                            return this;
                        }
                        // The bit is set even when the received value is 0, so hasChooseTaskId
                        // reports it and writeTo sends it back out.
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
         * Read and written as unsigned 32 bits but held in a Java int. Wire values above
         * Integer.MAX_VALUE therefore show up negative here.
         */
        public int getChooseTaskId() {
            return chooseTaskId_;
        }

        public QueryIsPayUserRecallResp setChooseTaskId(int value) {
            chooseTaskId_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasChooseTaskId() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Resets both the value and its presence bit, so hasChooseTaskId turns false and the field
         * is no longer written.
         */
        public QueryIsPayUserRecallResp clearChooseTaskId() {
            chooseTaskId_ = 0;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public int getRecallType() {
            return recallType_;
        }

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
     * Has no fields of its own. It serializes to zero bytes, and parsing skips every incoming
     * field.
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
     * Holds a single uint32 id as field 1, written only when set.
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

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An id of 0 is still written if it was set explicitly or received from the wire,
            // because the bit decides rather than the value.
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
                // Tag 8 is field 1 as a varint: (1 << 3) | 0 = 8.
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

        public PrivilegeMedal setId(int value) {
            id_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public PrivilegeMedal clearId() {
            id_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }
    }
}
