package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wire messages for the user-info calls. Each nested class writes and parses its own fields with
 * the nano protobuf runtime.
 */
public interface YyfriendsUserinfo {

    /**
     * Request flags, each backed by a bit in bitField0_. setX sets the bit and clearX clears it,
     * so "not set" can be told apart from "set to false".
     */
    public static final class BatchGetPersonalInfoReq extends MessageNano {
        private static volatile BatchGetPersonalInfoReq[] _emptyArray;
        private boolean avatarInfo_;
        private boolean birthday_;
        /**
         * Presence bits for the flags: 1 height, 2 weight, 4 datingMotto, 8 datingIntent.
         */
        private int bitField0_;
        private boolean city_;
        private boolean country_;
        private boolean datingIntent_;
        private boolean datingMotto_;
        private boolean fakeAvatarInfo_;
        private boolean fakeName_;
        private boolean ftsNoble_;
        private boolean goodat_;
        private boolean height_;
        private boolean interest_;
        private boolean lbsCity_;
        private boolean lbsInfo_;
        private boolean nick_;
        private boolean photo_;
        private boolean province_;
        private boolean sex_;
        private boolean sexualOrientation_;
        private boolean sign_;
        private boolean tag_;
        public long[] uid;
        private boolean vipCostType_;
        private boolean vipLevel_;
        private boolean weight_;

        /**
         * Returns one shared zero-length array, created lazily under the runtime's global lock.
         * The field is volatile so the unlocked first check is sound.
         */
        public static BatchGetPersonalInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock, so two racing callers still get the same
                    // instance.
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetPersonalInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetPersonalInfoReq setHeight(boolean value) {
            this.height_ = value;
            // Marks height as set, even when value is false.
            this.bitField0_ |= 1;
            return this;
        }

        public BatchGetPersonalInfoReq clearHeight() {
            this.height_ = false;
            // -2 is ~1, so this clears only bit 1 and leaves the other flags' bits alone.
            this.bitField0_ &= -2;
            return this;
        }

        public BatchGetPersonalInfoReq setWeight(boolean value) {
            this.weight_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public BatchGetPersonalInfoReq clearWeight() {
            this.weight_ = false;
            // -3 is ~2, so this clears only the weight bit.
            this.bitField0_ &= -3;
            return this;
        }

        public BatchGetPersonalInfoReq setDatingMotto(boolean value) {
            this.datingMotto_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public BatchGetPersonalInfoReq clearDatingMotto() {
            this.datingMotto_ = false;
            // -5 is ~4, so this clears only the datingMotto bit.
            this.bitField0_ &= -5;
            return this;
        }

        public BatchGetPersonalInfoReq setDatingIntent(boolean value) {
            this.datingIntent_ = value;
            this.bitField0_ |= 8;
            return this;
        }

    }

    /**
     * Response holding a header in field 1 and any number of DatingInfo messages in field 2.
     */
    public static final class BatchGetPersonalInfoResp extends MessageNano {
        private static volatile BatchGetPersonalInfoResp[] _emptyArray;
        public DatingInfo[] datingInfo;
        public ResponseHeader response;

        public static BatchGetPersonalInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetPersonalInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetPersonalInfoResp() {
            this.clear();
        }

        /**
         * Resets to the state a new instance has. cachedSize -1 marks the serialized size as not
         * yet computed.
         */
        public BatchGetPersonalInfoResp clear() {
            this.response = null;
            // Starts from the shared empty array rather than null. Parsing replaces this array and
            // never writes into it.
            this.datingInfo = DatingInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }

            // Null entries are skipped, so they are not kept across a write and parse.
            // computeSerializedSize must skip exactly the same entries, or the size will not match
            // the bytes written.
            if (this.datingInfo != null && this.datingInfo.length > 0) {
                for (int i = 0; i < this.datingInfo.length; ++i) {
                    DatingInfo info = this.datingInfo[i];
                    if (info != null) {
                        output.writeMessage(2, info);
                    }
                }
            }

            // Base-class output goes after the known fields.
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }

            if (this.datingInfo != null && this.datingInfo.length > 0) {
                for (int i = 0; i < this.datingInfo.length; ++i) {
                    DatingInfo info = this.datingInfo[i];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, info);
                    }
                }
            }

            return size;
        }

        /**
         * Reads until readTag returns 0 at end of input. Calling this on a used instance merges:
         * the header is merged into, and dating entries are appended.
         */
        public BatchGetPersonalInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 = (field 1 << 3) | wire type 2 (length-delimited).
                    case 10:
                        // If a header is already present, the new one is read into it rather than
                        // replacing it.
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }

                        input.readMessage(this.response);
                        break;
                    // Tag 18 = (field 2 << 3) | 2.
                    case 18:
                        // From here on, tag holds the number of consecutive field-2 entries, not a
                        // tag. That count includes the entry whose tag was just read.
                        tag = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // append the newly read messages after the existing ones
                        int i = this.datingInfo == null ? 0 : this.datingInfo.length;
                        // Example: 2 existing entries and 3 new ones give an array of 5. The old
                        // entries are copied into indices 0 and 1, and the new ones fill 2 to 4.
                        DatingInfo[] infos = new DatingInfo[i + tag];
                        if (i != 0) {
                            System.arraycopy(this.datingInfo, 0, infos, 0, i);
                        }

                        // Each entry except the last is followed by its own field-2 tag, which is
                        // read and dropped here. The last entry is read after the loop, so the tag
                        // after it is left for the outer readTag.
                        for (; i < infos.length - 1; ++i) {
                            infos[i] = new DatingInfo();
                            input.readMessage(infos[i]);
                            input.readTag();
                        }

                        infos[i] = new DatingInfo();
                        input.readMessage(infos[i]);
                        this.datingInfo = infos;
                        break;
                    default:
                        // Unknown fields are skipped. A false result (end-group tag) ends the
                        // parse early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static BatchGetPersonalInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new BatchGetPersonalInfoResp()).mergeFrom(input);
        }

        /**
         * Wraps the byte array. Malformed data is reported as InvalidProtocolBufferNanoException.
         */
        public static BatchGetPersonalInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetPersonalInfoResp(), data);
        }
    }

    /**
     * Request carrying one optional uint32, behavior, in field 1.
     */
    public static final class ReportUserBehaviorReq extends MessageNano {
        private static volatile ReportUserBehaviorReq[] _emptyArray;
        private int bitField0_;
        private int behavior_;

        public static ReportUserBehaviorReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportUserBehaviorReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets the presence bit, so even 0 is written once set.
         */
        public ReportUserBehaviorReq setBehavior(int value) {
            this.behavior_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public ReportUserBehaviorReq clearBehavior() {
            this.behavior_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public ReportUserBehaviorReq() {
            this.clear();
        }

        public ReportUserBehaviorReq clear() {
            // Resetting bitField0_ makes hasBehavior false until the next set or parse.
            this.bitField0_ = 0;
            this.behavior_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when the presence bit is set, not when the value is non-zero.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.behavior_);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.behavior_);
            }

            return size;
        }

        public ReportUserBehaviorReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 = (field 1 << 3) | wire type 0 (varint).
                    case 8:
                        this.behavior_ = input.readUInt32();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static ReportUserBehaviorReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ReportUserBehaviorReq()).mergeFrom(input);
        }

        public static ReportUserBehaviorReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportUserBehaviorReq(), data);
        }

        public int getBehavior() {
            return this.behavior_;
        }

        public boolean hasBehavior() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Response header in field 1, plus behavior as an optional uint32 in field 2.
     */
    public static final class ReportUserBehaviorResp extends MessageNano {
        private static volatile ReportUserBehaviorResp[] _emptyArray;
        private int bitField0_;
        public ResponseHeader response;
        private int behavior_;

        public static ReportUserBehaviorResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportUserBehaviorResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportUserBehaviorResp setBehavior(int value) {
            this.behavior_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public ReportUserBehaviorResp clearBehavior() {
            this.behavior_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public ReportUserBehaviorResp() {
            this.clear();
        }

        public ReportUserBehaviorResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.behavior_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }

            // Same presence rule as the request. An explicitly set 0 is still sent.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(2, this.behavior_);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.behavior_);
            }

            return size;
        }

        public ReportUserBehaviorResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }

                        input.readMessage(this.response);
                        break;
                    // Tag 16 = (field 2 << 3) | 0.
                    case 16:
                        this.behavior_ = input.readUInt32();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static ReportUserBehaviorResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ReportUserBehaviorResp()).mergeFrom(input);
        }

        public static ReportUserBehaviorResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportUserBehaviorResp(), data);
        }

        public int getBehavior() {
            return this.behavior_;
        }

        public boolean hasBehavior() {
            return (this.bitField0_ & 1) != 0;
        }
    }
    /**
     * Message with no fields. Every tag read is skipped as unknown, and serialization is only what
     * the base class writes.
     */
    public static final class GetDatingIntentCfgReq extends MessageNano {
        private static volatile GetDatingIntentCfgReq[] _emptyArray;

        public static GetDatingIntentCfgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDatingIntentCfgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetDatingIntentCfgReq() {
            this.clear();
        }

        public GetDatingIntentCfgReq clear() {
            this.cachedSize = -1;
            return this;
        }

        public GetDatingIntentCfgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static GetDatingIntentCfgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new GetDatingIntentCfgReq()).mergeFrom(input);
        }

        public static GetDatingIntentCfgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDatingIntentCfgReq(), data);
        }
    }

    /**
     * Three repeated string lists in fields 3, 4 and 5. Fields 1 and 2 are not read here, so they
     * are skipped as unknown.
     */
    public static final class DatingIntentCfg extends MessageNano {
        private static volatile DatingIntentCfg[] _emptyArray;
        public String[] nick;
        public String[] looking;
        public String[] todo;

        public static DatingIntentCfg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DatingIntentCfg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DatingIntentCfg() {
            this.clear();
        }

        public DatingIntentCfg clear() {
            // Shared empty arrays stand in for no entries. Parsing builds a new array before
            // assigning it, so the shared one is never written to.
            this.nick = WireFormatNano.EMPTY_STRING_ARRAY;
            this.looking = WireFormatNano.EMPTY_STRING_ARRAY;
            this.todo = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            String s;
            if (this.nick != null && this.nick.length > 0) {
                for (i = 0; i < this.nick.length; ++i) {
                    s = this.nick[i];
                    // Null strings are dropped from the output. The size computation skips the
                    // same ones.
                    if (s != null) {
                        output.writeString(3, s);
                    }
                }
            }

            if (this.looking != null && this.looking.length > 0) {
                for (i = 0; i < this.looking.length; ++i) {
                    s = this.looking[i];
                    if (s != null) {
                        output.writeString(4, s);
                    }
                }
            }

            if (this.todo != null && this.todo.length > 0) {
                for (i = 0; i < this.todo.length; ++i) {
                    s = this.todo[i];
                    if (s != null) {
                        output.writeString(5, s);
                    }
                }
            }

            super.writeTo(output);
        }

        /**
         * Each list adds the encoded size of its non-null strings plus one tag byte for each.
         * computeStringSizeNoTag counts the length prefix and the UTF-8 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int count;
            String s;
            if (this.nick != null && this.nick.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.nick.length; ++i) {
                    s = this.nick[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // one tag byte per element
                size = size + dataSize + count * 1;
            }

            if (this.looking != null && this.looking.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.looking.length; ++i) {
                    s = this.looking[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // Tag 34 is below 128, so a single varint byte per element is correct here too.
                size = size + dataSize + count * 1;
            }

            if (this.todo != null && this.todo.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.todo.length; ++i) {
                    s = this.todo[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // Tag 42 is also below 128, one byte per element.
                size = size + dataSize + count * 1;
            }

            return size;
        }

        /**
         * Lists are appended to, not replaced, when this is called on an instance that already
         * holds entries.
         */
        public DatingIntentCfg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int arrayLength;
                String[] values;
                int i;
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 26 = (field 3 << 3) | 2. Tag 34 is field 4 and tag 42 is field 5, both
                    // length-delimited.
                    case 26:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        i = this.nick == null ? 0 : this.nick.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.nick, 0, values, 0, i);
                        }

                        // Consumes the repeated tag between elements, but not after the last one,
                        // which is read below. This keeps the outer loop aligned on the next
                        // field's tag.
                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.nick = values;
                        break;
                    case 34:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        i = this.looking == null ? 0 : this.looking.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.looking, 0, values, 0, i);
                        }

                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.looking = values;
                        break;
                    case 42:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        i = this.todo == null ? 0 : this.todo.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.todo, 0, values, 0, i);
                        }

                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.todo = values;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static DatingIntentCfg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new DatingIntentCfg()).mergeFrom(input);
        }

        public static DatingIntentCfg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DatingIntentCfg(), data);
        }
    }

    /**
     * Two repeated string lists, field 1 (tag 10) and field 2 (tag 18).
     */
    public static final class TwoGroupCfg extends MessageNano {
        private static volatile TwoGroupCfg[] _emptyArray;
        public String[] group1;
        public String[] group2;

        public static TwoGroupCfg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TwoGroupCfg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TwoGroupCfg() {
            this.clear();
        }

        public TwoGroupCfg clear() {
            this.group1 = WireFormatNano.EMPTY_STRING_ARRAY;
            this.group2 = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            String s;
            if (this.group1 != null && this.group1.length > 0) {
                for (i = 0; i < this.group1.length; ++i) {
                    s = this.group1[i];
                    if (s != null) {
                        output.writeString(1, s);
                    }
                }
            }

            if (this.group2 != null && this.group2.length > 0) {
                for (i = 0; i < this.group2.length; ++i) {
                    s = this.group2[i];
                    if (s != null) {
                        output.writeString(2, s);
                    }
                }
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int count;
            String s;
            if (this.group1 != null && this.group1.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.group1.length; ++i) {
                    s = this.group1[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // one tag byte per element
                size = size + dataSize + count * 1;
            }

            if (this.group2 != null && this.group2.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.group2.length; ++i) {
                    s = this.group2[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // Tag 18 is below 128, so one byte per element covers the tag.
                size = size + dataSize + count * 1;
            }

            return size;
        }

        public TwoGroupCfg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int arrayLength;
                String[] values;
                int i;
                switch (tag) {
                    case 0:
                        return this;
                    // Same append-and-read pattern as DatingIntentCfg. The first element's tag has
                    // already been read, and the count returned includes it.
                    case 10:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        i = this.group1 == null ? 0 : this.group1.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.group1, 0, values, 0, i);
                        }

                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.group1 = values;
                        break;
                    case 18:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        i = this.group2 == null ? 0 : this.group2.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.group2, 0, values, 0, i);
                        }

                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.group2 = values;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static TwoGroupCfg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new TwoGroupCfg()).mergeFrom(input);
        }

        public static TwoGroupCfg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TwoGroupCfg(), data);
        }
    }
}
