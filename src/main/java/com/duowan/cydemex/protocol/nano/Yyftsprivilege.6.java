package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Nano message classes for user privilege info. The field number and wire type each class writes
 * in writeTo must agree with the tag constants it matches in mergeFrom.
 */
public interface Yyftsprivilege {

    // 用户权限
    public static final class PrivilegeInfo extends
            MessageNano {
        /**
         * One zero-length array is shared by every caller. It is volatile so that the
         * double-checked init in emptyArray hands other threads a fully built array.
         */
        private static volatile PrivilegeInfo[] _emptyArray;
        public static PrivilegeInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // The null check is repeated under the lock so that two threads that both
                    // passed the first check still create only one array.
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1. clear() sets all three arrays to the shared empty array, not null. The
         * fields are public, though, so writeTo and computeSerializedSize still guard against null
         * arrays and null elements.
         */
        public IconPrivilegeInfo[] icon;
        // 座驾
        public MountPrivilegeInfo[] mount;
        // 进场特效
        public EnterShowPrivilegeInfo[] show;

        public PrivilegeInfo() {
            clear();
        }

        public PrivilegeInfo clear() {
            icon = IconPrivilegeInfo
                    .emptyArray();
            mount = MountPrivilegeInfo
                    .emptyArray();
            show = EnterShowPrivilegeInfo
                    .emptyArray();
            // -1 marks the cached size as stale, so the next size query recomputes it after the
            // fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each non-null element is written as its own field-1 entry. Null elements are skipped
            // here and in computeSerializedSize alike, which keeps the two in step.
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

        @Override
        protected int computeSerializedSize() {
            // This must count exactly the bytes writeTo emits, field for field. If it does not,
            // the length prefix an enclosing message writes for this one would be wrong.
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

        @Override
        public PrivilegeInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads tags until end of input (tag 0) or until parseUnknownField returns false on an
            // end-group tag. Unknown fields are skipped, not stored.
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
                    // Tag 10 is field 1 with wire type 2, (1 << 3) | 2.
                    // getRepeatedFieldArrayLength counts the run of consecutive tag-10 entries
                    // starting here without consuming them.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Merging appends to what is already held instead of replacing it.
                        // Example: with 2 icons held and 3 consecutive tag-10 entries, newArray
                        // has 5 slots. Slots 0 and 1 are copied, and slots 2 to 4 are read from
                        // input.
                        int i = icon == null ? 0 : icon.length;
                        IconPrivilegeInfo[] newArray =
                                new IconPrivilegeInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(icon, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by a readTag that consumes the
                        // next tag 10 of the run. Reading the last element outside the loop, with
                        // no readTag, leaves the tag after the run for the outer loop.
                        for (; i < newArray.length
                                - 1; i++) {
                            newArray[i] = new IconPrivilegeInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // With nothing held and a run of one, the loop runs zero times and only
                        // slot 0 is read here.
                        newArray[i] = new IconPrivilegeInfo();
                        input.readMessage(newArray[i]);
                        icon = newArray;
                        break;
                    }
                    // Tag 18 is field 2, (2 << 3) | 2, and uses the same run-and-append scheme as
                    // tag 10.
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
                    // Tag 26 is field 3, (3 << 3) | 2, with the same run-and-append scheme.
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
            // Parses into a fresh instance, so no earlier state is merged in.
            return new PrivilegeInfo().mergeFrom(input);
        }

        public static PrivilegeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Byte-array form. Read errors surface as InvalidProtocolBufferNanoException, not as a
            // plain IOException.
            return MessageNano.mergeFrom(new PrivilegeInfo(),
                    data);
        }
    }

    // 进场特效
    public static final class EnterShowPrivilegeInfo extends
            MessageNano {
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
         * Presence bits, one per optional field, from 0x01 for showId up to 0x100 for defaultTips.
         * A field is written only when its bit is set. has* therefore tells whether the field was
         * set or parsed, not whether its value differs from the default.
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
         * Stores any int and marks it present. Only mergeFrom filters showId values, and writeTo
         * sends whatever is stored.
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
         * Null is rejected with NullPointerException. An empty string is stored and marked
         * present, so it is still written.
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

        /**
         * Resets to the empty string and drops the presence bit, so writeTo leaves field 2 out.
         */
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

        /**
         * clear() resets every value and every presence bit, so a new instance writes no fields.
         */
        public EnterShowPrivilegeInfo() {
            clear();
        }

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

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields go out in ascending field number, each only when its presence bit is set.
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
                // days_, intervalTime_, sourceType_ and expireTime_ are encoded as uint32. A
                // negative Java int goes out as its unsigned 32-bit value, and readUInt32 returns
                // the same bits, so the int round-trips unchanged.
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

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field and bit by bit; the two must change together.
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
                    // Tag 8 is field 1 as a varint, (1 << 3) | 0.
                    case 8: {
                        // The varint is consumed even when its value is then dropped, so parsing
                        // stays aligned with the next tag.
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
                                // Only an accepted value sets the presence bit. A dropped value
                                // leaves any earlier showId_ and its bit as they were.
                                showId_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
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
                    // Tag 32 is field 4 as a varint, (4 << 3) | 0. Tags 40, 48 and 56 follow the
                    // same rule for fields 5 to 7.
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
                    // Tag 64 is field 8 as a varint, (8 << 3) | 0.
                    case 64: {
                        isChoose_ = input.readBool();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    // Tag 74 is field 9, length-delimited, (9 << 3) | 2.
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
     * Request with no fields. mergeFrom skips every field it meets and keeps nothing. Size and
     * output come only from the inherited MessageNano methods.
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
     * Response with a ResponseHeader as field 1 and a PrivilegeInfo as field 2. Both stay null
     * until set or parsed, and a null field is left out of the output.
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
                        // A repeated field 1 is merged into the existing header instead of
                        // replacing it.
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    case 18: {
                        // The same applies to field 2. Each further occurrence also appends to the
                        // repeated arrays inside the existing PrivilegeInfo.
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
}
