package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface YyfriendsUserinfo {

    /**
     * Presence flags for a batch request. Each has method tests one bit of bitField0_.
     */
    final class BatchGetPersonalInfoReq extends MessageNano {
        private int bitField0_;

        public boolean hasFakeName() {
            // 1048576 is 1 << 20. The other masks here are also single bits: 8388608 is 1 << 23,
            // 4194304 is 1 << 22, 524288 is 1 << 19, 262144 is 1 << 18.
            return (this.bitField0_ & 1048576) != 0;
        }

        public boolean hasFtsNoble() {
            return (this.bitField0_ & 8388608) != 0;
        }

        public boolean hasGoodat() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasHeight() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasInterest() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasLbsCity() {
            return (this.bitField0_ & 524288) != 0;
        }

        public boolean hasLbsInfo() {
            return (this.bitField0_ & 4194304) != 0;
        }

        public boolean hasNick() {
            return (this.bitField0_ & 1024) != 0;
        }

        public boolean hasPhoto() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasProvince() {
            return (this.bitField0_ & 16384) != 0;
        }

        public boolean hasSex() {
            return (this.bitField0_ & 2048) != 0;
        }

        public boolean hasSexualOrientation() {
            return (this.bitField0_ & 256) != 0;
        }

        public boolean hasSign() {
            return (this.bitField0_ & 65536) != 0;
        }

        public boolean hasTag() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasVipCostType() {
            return (this.bitField0_ & 262144) != 0;
        }

        public boolean hasVipLevel() {
            return (this.bitField0_ & 131072) != 0;
        }

        public boolean hasWeight() {
            return (this.bitField0_ & 2) != 0;
        }
    }

    /**
     * Profile response. Scalars carry a has-bit in bitField0_ (uid bit 1 up to noticeNewSkinFlag
     * bit 64), while nested messages rely on null checks.
     */
    final class GetPersonalInfoResp extends MessageNano {
        private static volatile GetPersonalInfoResp[] _emptyArray;
        private int charm_;
        private int hiCount_;
        private int assit_;
        private int showFlag_;
        private int informationCompeleteIndex_;
        private boolean noticeNewSkinFlag_;
        public ResponseHeader response;
        private long uid_;
        public DatingInfo datingInfo;
        public MakingFriendsIndex makingFriendsIndex;
        public FriendCommon.UserLevelInfo levelInfo;
        public FriendCommon.CompereLevelInfo comprereLevelInfo;
        public UserActInfo userActInfo;
        public ExtendMakingFriendsIndex extendMakingFriendsIndex;
        private int bitField0_;

        /**
         * Double-checked lazy init. The volatile field keeps another thread from seeing a
         * half-published array, and the shared zero-length array is returned on every call.
         */
        public static GetPersonalInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPersonalInfoResp[0];
                    }
                }
            }

            return _emptyArray;
        }

        public GetPersonalInfoResp setUid(long uid) {
            this.uid_ = uid;
            this.bitField0_ |= 1;
            return this;
        }

        public GetPersonalInfoResp clearUid() {
            this.uid_ = 0L;
            // -2 is ~1, so this drops only the uid bit. Likewise -3 is ~2, -5 is ~4, -9 is ~8, -17
            // is ~16, -33 is ~32 and -65 is ~64.
            this.bitField0_ &= -2;
            return this;
        }

        public GetPersonalInfoResp setCharm(int charm) {
            this.charm_ = charm;
            // The has-bit, not the value, decides what is written. setCharm(0) still emits field 3
            // as two bytes (tag 24, value 0), while a cleared charm emits nothing.
            this.bitField0_ |= 2;
            return this;
        }

        public GetPersonalInfoResp clearCharm() {
            this.charm_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public GetPersonalInfoResp setHiCount(int hiCount) {
            this.hiCount_ = hiCount;
            this.bitField0_ |= 4;
            return this;
        }

        public GetPersonalInfoResp clearHiCount() {
            this.hiCount_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public GetPersonalInfoResp setAssit(int assit) {
            this.assit_ = assit;
            this.bitField0_ |= 8;
            return this;
        }

        public GetPersonalInfoResp clearAssit() {
            this.assit_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public GetPersonalInfoResp setShowFlag(int showFlag) {
            this.showFlag_ = showFlag;
            this.bitField0_ |= 16;
            return this;
        }

        public GetPersonalInfoResp clearShowFlag() {
            this.showFlag_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public GetPersonalInfoResp setInformationCompeleteIndex(int informationCompeleteIndex) {
            this.informationCompeleteIndex_ = informationCompeleteIndex;
            this.bitField0_ |= 32;
            return this;
        }

        public GetPersonalInfoResp clearInformationCompeleteIndex() {
            this.informationCompeleteIndex_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public GetPersonalInfoResp setNoticeNewSkinFlag(boolean noticeNewSkinFlag) {
            this.noticeNewSkinFlag_ = noticeNewSkinFlag;
            this.bitField0_ |= 64;
            return this;
        }

        public GetPersonalInfoResp clearNoticeNewSkinFlag() {
            this.noticeNewSkinFlag_ = false;
            this.bitField0_ &= -65;
            return this;
        }

        public GetPersonalInfoResp() {
            // The constructor goes through clear() so fresh and reused instances start from
            // identical defaults, including cachedSize.
            this.clear();
        }

        public GetPersonalInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.uid_ = 0L;
            this.charm_ = 0;
            this.hiCount_ = 0;
            this.datingInfo = null;
            this.assit_ = 0;
            this.showFlag_ = 0;
            this.makingFriendsIndex = null;
            this.informationCompeleteIndex_ = 0;
            this.levelInfo = null;
            this.comprereLevelInfo = null;
            this.userActInfo = null;
            this.noticeNewSkinFlag_ = false;
            this.extendMakingFriendsIndex = null;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after a reset.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Message fields have no has-bit. A non-null reference means present, and null (the
            // state after clear()) means the field is omitted.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }

            // writeTo and computeSerializedSize must test exactly the same conditions in the same
            // field order, or the precomputed length will not match the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                // uint64 encodes the long's raw bits, so a negative uid costs 10 bytes and parses
                // back to the same long.
                output.writeUInt64(2, this.uid_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(3, this.charm_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(4, this.hiCount_);
            }

            if (this.datingInfo != null) {
                output.writeMessage(5, this.datingInfo);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(6, this.assit_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeUInt32(7, this.showFlag_);
            }

            if (this.makingFriendsIndex != null) {
                output.writeMessage(8, this.makingFriendsIndex);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(9, this.informationCompeleteIndex_);
            }

            if (this.levelInfo != null) {
                output.writeMessage(10, this.levelInfo);
            }

            if (this.comprereLevelInfo != null) {
                output.writeMessage(11, this.comprereLevelInfo);
            }

            if (this.userActInfo != null) {
                output.writeMessage(12, this.userActInfo);
            }

            if ((this.bitField0_ & 64) != 0) {
                // A bool takes one varint byte, so a present flag costs 2 bytes including tag 104.
                output.writeBool(13, this.noticeNewSkinFlag_);
            }

            if (this.extendMakingFriendsIndex != null) {
                output.writeMessage(14, this.extendMakingFriendsIndex);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.charm_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.hiCount_);
            }

            if (this.datingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.datingInfo);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.assit_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.showFlag_);
            }

            if (this.makingFriendsIndex != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.makingFriendsIndex);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.informationCompeleteIndex_);
            }

            if (this.levelInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.levelInfo);
            }

            if (this.comprereLevelInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.comprereLevelInfo);
            }

            if (this.userActInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.userActInfo);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.noticeNewSkinFlag_);
            }

            if (this.extendMakingFriendsIndex != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.extendMakingFriendsIndex);
            }

            return size;
        }

        public GetPersonalInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // readTag() returns 0 at end of input, which ends the loop. Repeated scalar fields
            // overwrite, so the last occurrence wins.
            while ((tag = input.readTag()) != 0) {
                // Tags are (field << 3) | wire type. 10 is field 1 length-delimited (1*8+2), 16 is
                // field 2 varint, 114 is field 14 length-delimited (14*8+2). Renumbering a field
                // in writeTo without changing the matching case here breaks the round trip.
                switch (tag) {
                    default:
                        // Unknown fields are skipped. A false result (end-group tag) stops parsing
                        // early and keeps what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        // Sub-messages are created on first sight and merged into afterwards, so a
                        // field 1 that appears twice combines both payloads instead of replacing
                        // the first.
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }

                        input.readMessage(this.response);
                        break;
                    case 16:
                        this.uid_ = input.readUInt64();
                        this.bitField0_ |= 1;
                        break;
                    case 24:
                        this.charm_ = input.readUInt32();
                        this.bitField0_ |= 2;
                        break;
                    case 32:
                        this.hiCount_ = input.readUInt32();
                        this.bitField0_ |= 4;
                        break;
                    case 42:
                        if (this.datingInfo == null) {
                            this.datingInfo = new DatingInfo();
                        }

                        input.readMessage(this.datingInfo);
                        break;
                    case 48:
                        this.assit_ = input.readUInt32();
                        this.bitField0_ |= 8;
                        break;
                    case 56:
                        this.showFlag_ = input.readUInt32();
                        this.bitField0_ |= 16;
                        break;
                    case 66:
                        if (this.makingFriendsIndex == null) {
                            this.makingFriendsIndex = new MakingFriendsIndex();
                        }

                        input.readMessage(this.makingFriendsIndex);
                        break;
                    case 72:
                        this.informationCompeleteIndex_ = input.readUInt32();
                        this.bitField0_ |= 32;
                        break;
                    case 82:
                        if (this.levelInfo == null) {
                            this.levelInfo = new FriendCommon.UserLevelInfo();
                        }

                        input.readMessage(this.levelInfo);
                        break;
                    case 90:
                        if (this.comprereLevelInfo == null) {
                            this.comprereLevelInfo = new FriendCommon.CompereLevelInfo();
                        }

                        input.readMessage(this.comprereLevelInfo);
                        break;
                    case 98:
                        if (this.userActInfo == null) {
                            this.userActInfo = new UserActInfo();
                        }

                        input.readMessage(this.userActInfo);
                        break;
                    case 104:
                        this.noticeNewSkinFlag_ = input.readBool();
                        this.bitField0_ |= 64;
                        break;
                    case 114:
                        if (this.extendMakingFriendsIndex == null) {
                            this.extendMakingFriendsIndex = new ExtendMakingFriendsIndex();
                        }

                        // The last case has no break. Falling off the end of the switch is the
                        // same as breaking.
                        input.readMessage(this.extendMakingFriendsIndex);
                }
            }

            return this;
        }

        /**
         * Parses from the stream's current position until readTag() returns 0 or an end-group tag
         * is seen.
         */
        public static GetPersonalInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new GetPersonalInfoResp()).mergeFrom(input);
        }

        /**
         * Wraps the bytes in a fresh instance. Malformed input is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static GetPersonalInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPersonalInfoResp(), data);
        }

        public int getAssit() {
            return this.assit_;
        }

        public int getCharm() {
            return this.charm_;
        }

        public int getHiCount() {
            return this.hiCount_;
        }

        public int getInformationCompeleteIndex() {
            return this.informationCompeleteIndex_;
        }

        public boolean getNoticeNewSkinFlag() {
            return this.noticeNewSkinFlag_;
        }

        public int getShowFlag() {
            return this.showFlag_;
        }

        public long getUid() {
            return this.uid_;
        }

        /**
         * Tells a zero that was received or set apart from a field that was never present.
         * getAssit() returns 0 in both cases.
         */
        public boolean hasAssit() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasCharm() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasHiCount() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasInformationCompeleteIndex() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasNoticeNewSkinFlag() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasShowFlag() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Request for one user's profile. Every field is optional, and role defaults to 1 when absent.
     */
    final class GetPersonalInfoReq extends MessageNano {
        private static volatile GetPersonalInfoReq[] _emptyArray;
        private long uid_;
        private boolean ifOpenFlag_;
        private int role_;
        private int bitField0_;

        public static GetPersonalInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPersonalInfoReq[0];
                    }
                }
            }

            return _emptyArray;
        }

        public GetPersonalInfoReq setUid(long uid) {
            this.uid_ = uid;
            this.bitField0_ |= 1;
            return this;
        }

        public GetPersonalInfoReq clearUid() {
            this.uid_ = 0L;
            this.bitField0_ &= -2;
            return this;
        }

        public GetPersonalInfoReq setIfOpenFlag(boolean ifOpenFlag) {
            this.ifOpenFlag_ = ifOpenFlag;
            this.bitField0_ |= 2;
            return this;
        }

        public GetPersonalInfoReq clearIfOpenFlag() {
            this.ifOpenFlag_ = false;
            this.bitField0_ &= -3;
            return this;
        }

        public GetPersonalInfoReq setRole(int role) {
            this.role_ = role;
            this.bitField0_ |= 4;
            return this;
        }

        public GetPersonalInfoReq clearRole() {
            // Clearing restores 1 rather than 0, matching clear(), so getRole() reads 1 whenever
            // no role was set or parsed. Unlike parsing, setRole stores any int without the 1 to 4
            // check.
            this.role_ = 1;
            this.bitField0_ &= -5;
            return this;
        }

        public GetPersonalInfoReq() {
            this.clear();
        }

        /**
         * Resets every field and has-bit. Role goes back to 1, its declared default, not 0.
         */
        public GetPersonalInfoReq clear() {
            this.bitField0_ = 0;
            this.uid_ = 0L;
            this.ifOpenFlag_ = false;
            this.role_ = 1;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.uid_);
            }

            if ((this.bitField0_ & 2) != 0) {
                // An explicitly set false is still written, because only the has-bit is checked.
                output.writeBool(2, this.ifOpenFlag_);
            }

            if ((this.bitField0_ & 4) != 0) {
                // Field 3 uses int32, which sign-extends negatives, so setRole(-1) costs a 10-byte
                // varint plus its 1-byte tag.
                output.writeInt32(3, this.role_);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.ifOpenFlag_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.role_);
            }

            return size;
        }

        public GetPersonalInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Each tag is (field number << 3) | wire type: 8 is field 1 varint, 16 field 2
                // varint, 24 field 3 varint. A different wire type for a known field gives a
                // different tag and goes to default.
                switch (tag) {
                    case 8:
                        this.uid_ = input.readUInt64();
                        this.bitField0_ |= 1;
                        break;
                    case 16:
                        this.ifOpenFlag_ = input.readBool();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        // Values outside 1 to 4 leave role_ and its has-bit as they were, so an
                        // earlier valid role survives a later unknown one and getRole() never
                        // returns the rejected number.
                        int role = input.readInt32();
                        // Only known role values are accepted; others are dropped.
                        switch (role) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.role_ = role;
                                this.bitField0_ |= 4;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        public static GetPersonalInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new GetPersonalInfoReq()).mergeFrom(input);
        }

        public static GetPersonalInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPersonalInfoReq(), data);
        }

        public boolean getIfOpenFlag() {
            return this.ifOpenFlag_;
        }

        public int getRole() {
            return this.role_;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasIfOpenFlag() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * False also when a parsed role fell outside 1 to 4 and no valid role came before it.
         */
        public boolean hasRole() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

}
