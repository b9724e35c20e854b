package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Yyftsprivilege {
    public final class GuardProhibitFreeGiftReq extends MessageNano {
        private static volatile GuardProhibitFreeGiftReq[] _emptyArray;
        private int bitField0_;
        private int uid_;

        /**
         * Double-checked lazy init. The field is volatile, so a thread that sees it non-null also
         * sees the finished array. The shared zero-length array has no slots to change, so handing
         * it out to every caller is harmless.
         */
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
            // Marks uid as present, so it is written even when the value is 0.
            this.bitField0_ |= 1;
            return this;
        }

        public GuardProhibitFreeGiftReq clearUid() {
            this.uid_ = 0;
            // -2 is ~1, so only the uid has-bit is cleared and other bits survive.
            this.bitField0_ &= -2;
            return this;
        }

        public GuardProhibitFreeGiftReq() {
            clear();
        }

        public GuardProhibitFreeGiftReq clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only fields whose has-bit is set are written; a cleared or never-set uid produces no
            // bytes at all.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.uid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test the same conditions as writeTo, or the size used for enclosing length
            // prefixes will disagree with the bytes actually written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Example: uid 300 costs 1 tag byte plus 2 varint bytes, 3 in total. A uid above
                // Integer.MAX_VALUE is held as a negative int and encodes as 5 varint bytes.
                return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.uid_);
            }
            return size;
        }

        @Override
        public GuardProhibitFreeGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag yields 0 at the end of the input, which ends the parse successfully.
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with varint wire type ((1 << 3) | 0); any other tag is skipped
                // as unknown.
                if (tag != 8) {
                    // parseUnknownField returns false on an end-group tag, which stops parsing
                    // this message and leaves the remaining bytes to the caller.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // readUInt32 returns a Java int, so values above 2^31 - 1 come back negative.
                    this.uid_ = input.readUInt32();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static GuardProhibitFreeGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Parses into a fresh instance until the end of the stream or an end-group tag.
            return new GuardProhibitFreeGiftReq().mergeFrom(input);
        }

        public static GuardProhibitFreeGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException here, whereas the
            // stream overload declares plain IOException.
            return MessageNano.mergeFrom(new GuardProhibitFreeGiftReq(), data);
        }

        public int getUid() {
            return this.uid_;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public final class GetNoblePrivilegeResp extends MessageNano {
        private static volatile GetNoblePrivilegeResp[] _emptyArray;
        private int bitField0_;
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

        public GetNoblePrivilegeResp setNobleExprieNotice(boolean value) {
            this.nobleExprieNotice_ = value;
            this.bitField0_ |= 1;
            return this;
        }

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
            // Starts as the shared empty array rather than null, so callers can iterate without a
            // null check; writeTo still tolerates null.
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
            // Null elements are skipped, so fewer entries than the array length may be written.
            if (this.noblePrivilege != null && this.noblePrivilege.length > 0) {
                for (int i = 0; i < this.noblePrivilege.length; i++) {
                    NoblePrivilege element = this.noblePrivilege[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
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
                // Field 4 as a bool always costs 2 bytes: one tag byte and one value byte.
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
                // Tags are (field << 3) | wire type. 10, 18 and 26 are fields 1 to 3
                // length-delimited, and 32 is field 4 as a varint.
                if (tag == 10) {
                    // An existing header instance is reused, so a second occurrence of field 1
                    // merges into it rather than replacing it.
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
                    // Counts the run of consecutive field-3 entries starting with the one just
                    // tagged, then rewinds the input. This lets the array grow once per run
                    // instead of once per element.
                    int newArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Entries already present from an earlier run or merge are kept, and the new
                    // run is appended after them. i starts at the first free slot.
                    int i = this.noblePrivilege == null ? 0 : this.noblePrivilege.length;
                    // Example: 2 existing entries and a run of 3 give an array of 5, filled at
                    // indices 2, 3 and 4.
                    NoblePrivilege[] newArray = new NoblePrivilege[(newArrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.noblePrivilege, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by reading the tag that repeats the
                    // field. The last element's following tag is left for readTag at the top of
                    // the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new NoblePrivilege();
                        input.readMessage(newArray[i]);
                        // The returned tag is discarded because the run length already guarantees
                        // it is another 26.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new NoblePrivilege();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run is read, so an IOException partway through
                    // leaves the previous array in place.
                    this.noblePrivilege = newArray;
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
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

        public boolean getNobleExprieNotice() {
            return this.nobleExprieNotice_;
        }

        public boolean hasNobleExprieNotice() {
            return (this.bitField0_ & 1) != 0;
        }
    }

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
            // With no fields, only the cached size needs resetting.
            this.cachedSize = -1;
            return this;
        }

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

    public final class NoblePrivilege extends MessageNano {
        private static volatile NoblePrivilege[] _emptyArray;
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

        public NoblePrivilege setNoblePrivilegeType(int value) {
            this.noblePrivilegeType_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public NoblePrivilege clearNoblePrivilegeType() {
            this.noblePrivilegeType_ = 0;
            // -2, -3, -5 and -9 are the complements of masks 1, 2, 4 and 8, so each clear method
            // drops exactly its own has-bit.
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
                // writeInt32 sign-extends a negative value to 10 bytes, while the uint32 fields
                // below never take more than 5.
                output.writeInt32(1, this.noblePrivilegeType_);
            }
            // Presence of a sub-message is tracked by null rather than by a has-bit.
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
                // 8, 24, 32 and 40 are fields 1, 3, 4 and 5 as varints; 18 is field 2
                // length-delimited.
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
                        // An out-of-range value is consumed from the stream but leaves the
                        // previous value and its has-bit untouched.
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
            this.levelPrivilegeInfo = LevelPrivilegeInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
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
            // Returns early when there are no entries; otherwise it skips null elements exactly as
            // writeTo does.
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
                    // This is the same run-based append as field 3 of GetNoblePrivilegeResp, here
                    // keyed on tag 18 (field 2, length-delimited). Example: 1 existing entry plus
                    // a run of 2 gives length 3.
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
                    // Replaced only once the run is complete; a failure midway keeps the old
                    // array.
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

    public final class LevelPrivilegeInfo extends MessageNano {
        private static volatile LevelPrivilegeInfo[] _emptyArray;
        private int bitField0_;
        private int level_;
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
                // The sub-message size includes its tag and its own length prefix, not just its
                // body.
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
                if (tag == 8) {
                    this.level_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing instance is reused, so repeated occurrences of field 2 merge
                    // into one.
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
}
