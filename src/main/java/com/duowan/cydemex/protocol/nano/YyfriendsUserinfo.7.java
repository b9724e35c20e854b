package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface YyfriendsUserinfo {
    public static final class UpdatePersonalInfoResp extends
            MessageNano {

        private static volatile UpdatePersonalInfoResp[] _emptyArray;

        // Presence bits of the optional scalar fields
        private int bitField0_;

        /**
         * Double-checked lazy init. The volatile field lets other threads see the finished array
         * without taking the lock. A zero-length array cannot be modified, so one instance serves
         * every caller.
         */
        public static UpdatePersonalInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdatePersonalInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.ResponseHeader response;

        /**
         * Presence bits in bitField0_: 0x01 rewardCharm, 0x02 rewardWhitecrystal, 0x04 charm, 0x08
         * hiCount, 0x10 assit, 0x20 informationCompeleteIndex, 0x40 ifClearPhoto. The bits follow
         * the declaration order of the scalar fields, not their field numbers. Setter, clearer,
         * has*, writeTo, computeSerializedSize and mergeFrom must all use the same mask for a
         * field.
         */
        private int rewardCharm_;

        /**
         * Setting a field, even to 0, marks it present so that writeTo sends it.
         */
        public UpdatePersonalInfoResp setRewardCharm(int value) {
            rewardCharm_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Zeroes the value and unmarks it, so writeTo leaves the field out and hasRewardCharm
         * returns false.
         */
        public UpdatePersonalInfoResp clearRewardCharm() {
            rewardCharm_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        private int rewardWhitecrystal_;

        public UpdatePersonalInfoResp setRewardWhitecrystal(int value) {
            rewardWhitecrystal_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public UpdatePersonalInfoResp clearRewardWhitecrystal() {
            rewardWhitecrystal_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // 基本信息
        public YYPersonalInfo yyPersionalInfo;

        // 魅力值
        private int charm_;

        public UpdatePersonalInfoResp setCharm(int value) {
            charm_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public UpdatePersonalInfoResp clearCharm() {
            charm_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        // 被打招呼的数值
        private int hiCount_;

        public UpdatePersonalInfoResp setHiCount(int value) {
            hiCount_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public UpdatePersonalInfoResp clearHiCount() {
            hiCount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        // 约会信息
        public DatingInfo datingInfo;

        // 助教值
        private int assit_;

        public UpdatePersonalInfoResp setAssit(int value) {
            assit_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public UpdatePersonalInfoResp clearAssit() {
            assit_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        // 交友标签信息
        public MakingFriendsIndex makingFriendsIndex;

        // 个人信息完整度指数
        private int informationCompeleteIndex_;

        public UpdatePersonalInfoResp setInformationCompeleteIndex(int value) {
            informationCompeleteIndex_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public UpdatePersonalInfoResp clearInformationCompeleteIndex() {
            informationCompeleteIndex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        private boolean ifClearPhoto_;

        public UpdatePersonalInfoResp setIfClearPhoto(boolean value) {
            ifClearPhoto_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        public UpdatePersonalInfoResp clearIfClearPhoto() {
            ifClearPhoto_ = false;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        // 扩展
        public ExtendMakingFriendsIndex extendMakingFriendsIndex;

        /**
         * Starts from clear so a new instance has no presence bits and all nested messages null.
         */
        public UpdatePersonalInfoResp() {
            clear();
        }

        /**
         * Resets the object for reuse. Every scalar returns to 0 or false with its bit cleared,
         * and every nested message becomes null.
         */
        public UpdatePersonalInfoResp clear() {
            bitField0_ = 0;
            response = null;
            rewardCharm_ = 0;
            rewardWhitecrystal_ = 0;
            yyPersionalInfo = null;
            charm_ = 0;
            hiCount_ = 0;
            datingInfo = null;
            assit_ = 0;
            makingFriendsIndex = null;
            informationCompeleteIndex_ = 0;
            ifClearPhoto_ = false;
            extendMakingFriendsIndex = null;
            // -1 drops any size cached by an earlier getSerializedSize, so it is recomputed after
            // the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Message fields are written when non-null. Scalar fields are written only when their
            // bit in bitField0_ is set, so a field explicitly set to 0 is still sent while a
            // cleared one is omitted. Fields go out in ascending field number.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(2, this.rewardCharm_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, this.rewardWhitecrystal_);
            }
            if (this.yyPersionalInfo != null) {
                output.writeMessage(5, this.yyPersionalInfo);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(6, this.charm_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(7, this.hiCount_);
            }
            if (this.datingInfo != null) {
                output.writeMessage(8, this.datingInfo);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(9, this.assit_);
            }
            if (this.makingFriendsIndex != null) {
                output.writeMessage(10, this.makingFriendsIndex);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeUInt32(11, this.informationCompeleteIndex_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeBool(12, this.ifClearPhoto_);
            }
            if (this.extendMakingFriendsIndex != null) {
                output.writeMessage(13, this.extendMakingFriendsIndex);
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
                size += CodedOutputByteBufferNano.computeUInt32Size(2,
                        this.rewardCharm_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3,
                        this.rewardWhitecrystal_);
            }
            if (this.yyPersionalInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, this.yyPersionalInfo);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6,
                        this.charm_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7,
                        this.hiCount_);
            }
            if (this.datingInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(8, this.datingInfo);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9,
                        this.assit_);
            }
            if (this.makingFriendsIndex != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(10, this.makingFriendsIndex);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11,
                        this.informationCompeleteIndex_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12,
                        this.ifClearPhoto_);
            }
            if (this.extendMakingFriendsIndex != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(13, this.extendMakingFriendsIndex);
            }
            return size;
        }

        @Override
        public UpdatePersonalInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is (field number << 3) | wire type. So 10 is field 1 length-delimited
                // (1<<3|2), 16 is field 2 varint (2<<3|0), 96 is field 12 varint (12<<3|0) and 106
                // is field 13 length-delimited (13<<3|2). A known field number that arrives with a
                // different wire type gives a different tag and falls to default.
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the merge normally.
                    case 0:
                        return this;
                    // Unknown tags are skipped and parsing continues. This includes anything for
                    // field 4, which this message does not define. The merge stops early only when
                    // the skip reports an end-group tag. Placing default before the other cases
                    // does not change which case matches.
                    default: {
                        if (!WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A nested message merges into any existing instance instead of replacing
                        // it, so repeated occurrences of field 1 combine. The scalar fields below
                        // simply keep the last value read.
                        if (this.response == null) {
                            this.response = new com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    case 16: {
                        // readUInt32 yields the raw 32 bits as an int. A wire value above
                        // 2147483647 therefore reads back negative; for example 4294967295 becomes
                        // -1.
                        this.rewardCharm_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        this.rewardWhitecrystal_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 42: {
                        if (this.yyPersionalInfo == null) {
                            this.yyPersionalInfo = new YYPersonalInfo();
                        }
                        input.readMessage(this.yyPersionalInfo);
                        break;
                    }
                    case 48: {
                        this.charm_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 56: {
                        this.hiCount_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 66: {
                        if (this.datingInfo == null) {
                            this.datingInfo = new DatingInfo();
                        }
                        input.readMessage(this.datingInfo);
                        break;
                    }
                    case 72: {
                        this.assit_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 82: {
                        if (this.makingFriendsIndex == null) {
                            this.makingFriendsIndex = new MakingFriendsIndex();
                        }
                        input.readMessage(this.makingFriendsIndex);
                        break;
                    }
                    case 88: {
                        this.informationCompeleteIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 96: {
                        this.ifClearPhoto_ = input.readBool();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 106: {
                        if (this.extendMakingFriendsIndex == null) {
                            this.extendMakingFriendsIndex = new ExtendMakingFriendsIndex();
                        }
                        input.readMessage(this.extendMakingFriendsIndex);
                        break;
                    }
                }
            }
        }

        public static UpdatePersonalInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Stream errors surface as IOException. Fields absent from the input keep the defaults
            // set by the constructor.
            return new UpdatePersonalInfoResp()
                    .mergeFrom(input);
        }

        public static UpdatePersonalInfoResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // The byte-array form reports malformed data as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(
                    new UpdatePersonalInfoResp(), data);
        }

        /**
         * Returns 0 when the field was never set. Use hasAssit to tell an explicit 0 from an
         * absent value.
         */
        public int getAssit() {
            return assit_;
        }

        public int getCharm() {
            return charm_;
        }

        public int getHiCount() {
            return hiCount_;
        }

        /**
         * Returns false both when the field was sent as false and when it was absent;
         * hasIfClearPhoto separates the two.
         */
        public boolean getIfClearPhoto() {
            return ifClearPhoto_;
        }

        public int getInformationCompeleteIndex() {
            return informationCompeleteIndex_;
        }

        public int getRewardCharm() {
            return rewardCharm_;
        }

        public int getRewardWhitecrystal() {
            return rewardWhitecrystal_;
        }

        /**
         * @return {@code true} if {@link #assit_} has been assigned
         */
        public boolean hasAssit() {
            return (bitField0_ & 0x00000010) != 0;
        }

        /**
         * @return {@code true} if {@link #charm_} has been assigned
         */
        public boolean hasCharm() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * @return {@code true} if {@link #hiCount_} has been assigned
         */
        public boolean hasHiCount() {
            return (bitField0_ & 0x00000008) != 0;
        }

        /**
         * @return {@code true} if {@link #ifClearPhoto_} has been assigned
         */
        public boolean hasIfClearPhoto() {
            return (bitField0_ & 0x00000040) != 0;
        }

        /**
         * @return {@code true} if {@link #informationCompeleteIndex_} has been assigned
         */
        public boolean hasInformationCompeleteIndex() {
            return (bitField0_ & 0x00000020) != 0;
        }

        /**
         * @return {@code true} if {@link #rewardCharm_} has been assigned
         */
        public boolean hasRewardCharm() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * @return {@code true} if {@link #rewardWhitecrystal_} has been assigned
         */
        public boolean hasRewardWhitecrystal() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    public static final class UpdatePersonalInfoReq extends
            MessageNano {
        /**
         * Presence bits in bitField0_: 0x01 isGuest, 0x02 ifWebside, 0x04 ifClearPhoto.
         * ifClearPhoto uses 0x04 here but 0x40 in UpdatePersonalInfoResp, so masks cannot be
         * copied between the two classes.
         */
        private static volatile UpdatePersonalInfoReq[] _emptyArray;

        // Presence bits of the optional scalar fields
        private int bitField0_;

        public static UpdatePersonalInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdatePersonalInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 游客模式
        private boolean isGuest_;

        /**
         * Marks the field present even for false, so writeTo sends an explicit false.
         */
        public UpdatePersonalInfoReq setIsGuest(boolean value) {
            isGuest_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public UpdatePersonalInfoReq clearIsGuest() {
            isGuest_ = false;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // 基本信息
        public YYPersonalInfo yyPersionalInfo;

        // 约会信息
        public DatingInfo datingInfo;

        // 是否是webside传过来的请求
        private boolean ifWebside_;

        public UpdatePersonalInfoReq setIfWebside(boolean value) {
            ifWebside_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public UpdatePersonalInfoReq clearIfWebside() {
            ifWebside_ = false;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // 是否清空图片
        private boolean ifClearPhoto_;

        public UpdatePersonalInfoReq setIfClearPhoto(boolean value) {
            ifClearPhoto_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public UpdatePersonalInfoReq clearIfClearPhoto() {
            ifClearPhoto_ = false;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public UpdatePersonalInfoReq() {
            clear();
        }

        /**
         * After this, all has* methods return false and writeTo emits no fields.
         */
        public UpdatePersonalInfoReq clear() {
            bitField0_ = 0;
            isGuest_ = false;
            yyPersionalInfo = null;
            datingInfo = null;
            ifWebside_ = false;
            ifClearPhoto_ = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Booleans are sent only when their bit is set. Nested messages are sent when
            // non-null. The output follows field numbers 1 to 5.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeBool(1, this.isGuest_);
            }
            if (this.yyPersionalInfo != null) {
                output.writeMessage(2, this.yyPersionalInfo);
            }
            if (this.datingInfo != null) {
                output.writeMessage(3, this.datingInfo);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeBool(4, this.ifWebside_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeBool(5, this.ifClearPhoto_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(1,
                        this.isGuest_);
            }
            if (this.yyPersionalInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.yyPersionalInfo);
            }
            if (this.datingInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.datingInfo);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4,
                        this.ifWebside_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5,
                        this.ifClearPhoto_);
            }
            return size;
        }

        @Override
        public UpdatePersonalInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags here: 8 is field 1 varint, 18 is field 2 length-delimited, 26 is field 3
                // length-delimited, 32 is field 4 varint, 40 is field 5 varint. readTag returns 0
                // at end of input.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.isGuest_ = input.readBool();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        // Repeated occurrences of field 2 merge into the same YYPersonalInfo
                        // rather than replacing it.
                        if (this.yyPersionalInfo == null) {
                            this.yyPersionalInfo = new YYPersonalInfo();
                        }
                        input.readMessage(this.yyPersionalInfo);
                        break;
                    }
                    case 26: {
                        if (this.datingInfo == null) {
                            this.datingInfo = new DatingInfo();
                        }
                        input.readMessage(this.datingInfo);
                        break;
                    }
                    case 32: {
                        this.ifWebside_ = input.readBool();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 40: {
                        this.ifClearPhoto_ = input.readBool();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static UpdatePersonalInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdatePersonalInfoReq()
                    .mergeFrom(input);
        }

        /**
         * Malformed bytes are reported as InvalidProtocolBufferNanoException.
         */
        public static UpdatePersonalInfoReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new UpdatePersonalInfoReq(), data);
        }

        public boolean getIfClearPhoto() {
            return ifClearPhoto_;
        }

        public boolean getIfWebside() {
            return ifWebside_;
        }

        /**
         * Returns false when unset; hasIsGuest tells an absent value from an explicit false.
         */
        public boolean getIsGuest() {
            return isGuest_;
        }

        /**
         * @return {@code true} if {@link #ifClearPhoto_} has been assigned
         */
        public boolean hasIfClearPhoto() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * @return {@code true} if {@link #ifWebside_} has been assigned
         */
        public boolean hasIfWebside() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * @return {@code true} if {@link #isGuest_} has been assigned
         */
        public boolean hasIsGuest() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

}
