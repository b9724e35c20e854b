package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface declares no members of its own and only groups the message classes nested in it.
 */
public interface YyfriendsUserinfo {

    /**
     * Request message that selects which personal info fields to fetch for a list of
     * user ids, with its flags, accessors, and protobuf serialization code.
     */
    public static final class BatchGetPersonalInfoReq extends MessageNano {
        private boolean avatarInfo_;
        private boolean birthday_;
        /**
         * Presence bits for the boolean fields. Field number n uses bit 1 << (n - 2): height_
         * (field 2) is 1, avatarInfo_ (field 11) is 512, and ftsNoble_ (field 25) is 8388608. Only
         * fields whose bit is set are written, so a field set to false still goes on the wire,
         * while a cleared one does not.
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
        /**
         * User ids, field 1. Null and an empty array both mean no ids and produce no output.
         * Parsing appends to whatever is already here instead of replacing it.
         */
        public long[] uid;
        private boolean vipCostType_;
        private boolean vipLevel_;
        private boolean weight_;

        /**
         * Starts in the same state as clear(): no ids and no presence bits.
         */
        public BatchGetPersonalInfoReq() {
            clear();
        }

        /**
         * Reads until the end of input or an end-group tag, merging into a fresh instance.
         * Malformed input throws.
         */
        public static BatchGetPersonalInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchGetPersonalInfoReq().mergeFrom(input);
        }

        /**
         * Same as the stream variant, for a complete byte array. Malformed data throws
         * InvalidProtocolBufferNanoException.
         */
        public static BatchGetPersonalInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ((BatchGetPersonalInfoReq) MessageNano.mergeFrom(new BatchGetPersonalInfoReq(), data));
        }

        /**
         * Setters also set the presence bit, so setAvatarInfo(false) still sends field 11 with
         * value false. They return this so calls can be chained.
         */
        public BatchGetPersonalInfoReq setAvatarInfo(boolean avatarInfo_) {
            this.avatarInfo_ = avatarInfo_;
            this.bitField0_ |= 512;
            return this;
        }

        /**
         * Clearers reset the value and drop the bit by ANDing with its complement (-513 == ~512),
         * so the field is left out on write.
         */
        public BatchGetPersonalInfoReq clearAvatarInfo() {
            this.avatarInfo_ = false;
            this.bitField0_ &= -513;
            return this;
        }

        public BatchGetPersonalInfoReq setBirthday(boolean birthday_) {
            this.birthday_ = birthday_;
            this.bitField0_ |= 4096;
            return this;
        }

        public BatchGetPersonalInfoReq clearBirthday() {
            this.birthday_ = false;
            this.bitField0_ &= -4097;
            return this;
        }

        public BatchGetPersonalInfoReq setCity(boolean city_) {
            this.city_ = city_;
            this.bitField0_ |= 32768;
            return this;
        }

        public BatchGetPersonalInfoReq clearCity() {
            this.city_ = false;
            this.bitField0_ &= -32769;
            return this;
        }

        public BatchGetPersonalInfoReq setCountry(boolean country_) {
            this.country_ = country_;
            this.bitField0_ |= 8192;
            return this;
        }

        public BatchGetPersonalInfoReq clearCountry() {
            this.country_ = false;
            this.bitField0_ &= -8193;
            return this;
        }

        /**
         * -9 is ~8, the presence bit of datingIntent_ (field 5).
         */
        public BatchGetPersonalInfoReq clearDatingIntent() {
            this.datingIntent_ = false;
            this.bitField0_ &= -9;
            return this;
        }

        public BatchGetPersonalInfoReq setFakeAvatarInfo(boolean fakeAvatarInfo_) {
            this.fakeAvatarInfo_ = fakeAvatarInfo_;
            this.bitField0_ |= 2097152;
            return this;
        }

        public BatchGetPersonalInfoReq clearFakeAvatarInfo() {
            this.fakeAvatarInfo_ = false;
            this.bitField0_ &= -2097153;
            return this;
        }

        public BatchGetPersonalInfoReq setFakeName(boolean fakeName_) {
            this.fakeName_ = fakeName_;
            this.bitField0_ |= 1048576;
            return this;
        }

        public BatchGetPersonalInfoReq clearFakeName() {
            this.fakeName_ = false;
            this.bitField0_ &= -1048577;
            return this;
        }

        public BatchGetPersonalInfoReq setFtsNoble(boolean ftsNoble_) {
            this.ftsNoble_ = ftsNoble_;
            this.bitField0_ |= 8388608;
            return this;
        }

        public BatchGetPersonalInfoReq clearFtsNoble() {
            this.ftsNoble_ = false;
            this.bitField0_ &= -8388609;
            return this;
        }

        public BatchGetPersonalInfoReq setGoodat(boolean goodat_) {
            this.goodat_ = goodat_;
            this.bitField0_ |= 64;
            return this;
        }

        public BatchGetPersonalInfoReq clearGoodat() {
            this.goodat_ = false;
            this.bitField0_ &= -65;
            return this;
        }

        public BatchGetPersonalInfoReq setInterest(boolean interest_) {
            this.interest_ = interest_;
            this.bitField0_ |= 128;
            return this;
        }

        public BatchGetPersonalInfoReq clearInterest() {
            this.interest_ = false;
            this.bitField0_ &= -129;
            return this;
        }

        public BatchGetPersonalInfoReq setLbsCity(boolean lbsCity_) {
            this.lbsCity_ = lbsCity_;
            this.bitField0_ |= 524288;
            return this;
        }

        public BatchGetPersonalInfoReq clearLbsCity() {
            this.lbsCity_ = false;
            this.bitField0_ &= -524289;
            return this;
        }

        public BatchGetPersonalInfoReq setLbsInfo(boolean lbsInfo_) {
            this.lbsInfo_ = lbsInfo_;
            this.bitField0_ |= 4194304;
            return this;
        }

        public BatchGetPersonalInfoReq clearLbsInfo() {
            this.lbsInfo_ = false;
            this.bitField0_ &= -4194305;
            return this;
        }

        public BatchGetPersonalInfoReq setNick(boolean nick_) {
            this.nick_ = nick_;
            this.bitField0_ |= 1024;
            return this;
        }

        public BatchGetPersonalInfoReq clearNick() {
            this.nick_ = false;
            this.bitField0_ &= -1025;
            return this;
        }

        public BatchGetPersonalInfoReq setPhoto(boolean photo_) {
            this.photo_ = photo_;
            this.bitField0_ |= 32;
            return this;
        }

        public BatchGetPersonalInfoReq clearPhoto() {
            this.photo_ = false;
            this.bitField0_ &= -33;
            return this;
        }

        public BatchGetPersonalInfoReq setProvince(boolean province_) {
            this.province_ = province_;
            this.bitField0_ |= 16384;
            return this;
        }

        public BatchGetPersonalInfoReq clearProvince() {
            this.province_ = false;
            this.bitField0_ &= -16385;
            return this;
        }

        public BatchGetPersonalInfoReq setSex(boolean sex_) {
            this.sex_ = sex_;
            this.bitField0_ |= 2048;
            return this;
        }

        public BatchGetPersonalInfoReq clearSex() {
            this.sex_ = false;
            this.bitField0_ &= -2049;
            return this;
        }

        public BatchGetPersonalInfoReq setSexualOrientation(boolean sexualOrientation_) {
            this.sexualOrientation_ = sexualOrientation_;
            this.bitField0_ |= 256;
            return this;
        }

        public BatchGetPersonalInfoReq clearSexualOrientation() {
            this.sexualOrientation_ = false;
            this.bitField0_ &= -257;
            return this;
        }

        public BatchGetPersonalInfoReq setSign(boolean sign_) {
            this.sign_ = sign_;
            this.bitField0_ |= 65536;
            return this;
        }

        public BatchGetPersonalInfoReq clearSign() {
            this.sign_ = false;
            this.bitField0_ &= -65537;
            return this;
        }

        public BatchGetPersonalInfoReq setTag(boolean tag_) {
            this.tag_ = tag_;
            this.bitField0_ |= 16;
            return this;
        }

        public BatchGetPersonalInfoReq clearTag() {
            this.tag_ = false;
            this.bitField0_ &= -17;
            return this;
        }

        public BatchGetPersonalInfoReq setVipCostType(boolean vipCostType_) {
            this.vipCostType_ = vipCostType_;
            this.bitField0_ |= 262144;
            return this;
        }

        public BatchGetPersonalInfoReq clearVipCostType() {
            this.vipCostType_ = false;
            this.bitField0_ &= -262145;
            return this;
        }

        public BatchGetPersonalInfoReq setVipLevel(boolean vipLevel_) {
            this.vipLevel_ = vipLevel_;
            this.bitField0_ |= 131072;
            return this;
        }

        public BatchGetPersonalInfoReq clearVipLevel() {
            this.vipLevel_ = false;
            this.bitField0_ &= -131073;
            return this;
        }

        /**
         * Resets every value and presence bit. Setting cachedSize to -1 marks any previously
         * computed serialized size as stale, so it is recomputed after the reset.
         */
        public BatchGetPersonalInfoReq clear() {
            // The uid array is never written into in place, because mergeFrom always builds a new
            // array. Pointing at the shared empty constant therefore cannot leak values between
            // messages.
            this.uid = WireFormatNano.EMPTY_LONG_ARRAY;
            this.bitField0_ = 0;
            this.height_ = false;
            this.weight_ = false;
            this.datingMotto_ = false;
            this.datingIntent_ = false;
            this.tag_ = false;
            this.photo_ = false;
            this.goodat_ = false;
            this.interest_ = false;
            this.sexualOrientation_ = false;
            this.avatarInfo_ = false;
            this.nick_ = false;
            this.sex_ = false;
            this.birthday_ = false;
            this.country_ = false;
            this.province_ = false;
            this.city_ = false;
            this.sign_ = false;
            this.vipLevel_ = false;
            this.vipCostType_ = false;
            this.lbsCity_ = false;
            this.fakeName_ = false;
            this.fakeAvatarInfo_ = false;
            this.lbsInfo_ = false;
            this.ftsNoble_ = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every branch here needs a matching branch in computeSerializedSize. If the two disagree,
         * the computed size no longer matches the bytes written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Ids are written unpacked, with one tag per value, even though mergeFrom also accepts
            // the packed form (tag 10).
            if (this.uid != null && this.uid.length > 0) {
                for (int i = 0; i < this.uid.length; i++) {
                    output.writeUInt64(1, this.uid[i]);
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeBool(2, this.height_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeBool(3, this.weight_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeBool(4, this.datingMotto_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeBool(5, this.datingIntent_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeBool(6, this.tag_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeBool(7, this.photo_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeBool(8, this.goodat_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeBool(9, this.interest_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeBool(10, this.sexualOrientation_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeBool(11, this.avatarInfo_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                output.writeBool(12, this.nick_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeBool(13, this.sex_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeBool(14, this.birthday_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                output.writeBool(15, this.country_);
            }
            if ((this.bitField0_ & 16384) != 0) {
                output.writeBool(16, this.province_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                output.writeBool(17, this.city_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                output.writeBool(18, this.sign_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                output.writeBool(19, this.vipLevel_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                output.writeBool(20, this.vipCostType_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                output.writeBool(21, this.lbsCity_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                output.writeBool(22, this.fakeName_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                output.writeBool(23, this.fakeAvatarInfo_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                output.writeBool(24, this.lbsInfo_);
            }
            if ((this.bitField0_ & 8388608) != 0) {
                output.writeBool(25, this.ftsNoble_);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo emits, field by field, with the same presence
         * checks.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null or empty uid array adds nothing, matching writeTo.
            if (this.uid != null && this.uid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uid.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.uid[i]);
                }
                // Each unpacked element carries its own one-byte tag (8). For example, ids {1,
                // 300} take (1 + 1) + (2 + 1) = 5 bytes.
                size = size + dataSize + (this.uid.length * 1);
            }
            // Tags of fields 2 to 15 fit in one varint byte, so each of these bools costs 2 bytes
            // when present.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.height_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.weight_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.datingMotto_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.datingIntent_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.tag_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.photo_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.goodat_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.interest_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.sexualOrientation_);
            }
            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.avatarInfo_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.nick_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.sex_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.birthday_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.country_);
            }
            // From field 16 on, the tag is 128 or more and needs two varint bytes, so each bool
            // costs 3 bytes.
            if ((this.bitField0_ & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.province_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, this.city_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, this.sign_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, this.vipLevel_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, this.vipCostType_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(21, this.lbsCity_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, this.fakeName_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, this.fakeAvatarInfo_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(24, this.lbsInfo_);
            }
            // Returning here gives the same total as adding to size and falling through.
            if ((this.bitField0_ & 8388608) != 0) {
                return size + CodedOutputByteBufferNano.computeBoolSize(25, this.ftsNoble_);
            }
            return size;
        }

        /**
         * Tags are (field number << 3) | wire type. 8 is field 1 as a varint, 10 is field 1
         * packed, 16 is field 2, and so on up to 200 for field 25. Scalar fields overwrite the
         * value and mark it present. Ids append, so merging into a non-empty message combines
         * both.
         */
        public BatchGetPersonalInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 8:
                        // Counts this value plus the run of identical tag-8 entries directly after
                        // it. The input is left at the first value, so the array can be sized
                        // once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = 0;
                        // A null array is treated as empty. New ids go after the existing ones,
                        // keeping wire order.
                        if (this.uid == null) {
                            i = 0;
                        } else {
                            i = this.uid.length;
                        }
                        long[] newArray = new long[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.uid, 0, newArray, 0, i);
                        }
                        // Every value but the last is followed by another tag 8, which is consumed
                        // here. The tag after the last value belongs to the outer loop, so the
                        // final slot is filled below without reading a tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readUInt64();
                        this.uid = newArray;
                        break;
                    case 10:
                        // Packed encoding: count the values first, then read them into the grown array.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int pos = input.getPosition();
                        int arrayLength2 = 0;
                        // Reads stop at the pushed limit, so only varints inside the packed
                        // payload are counted.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength2++;
                        }
                        // Goes back to the first packed value for the second pass that stores
                        // them.
                        input.rewindToPosition(pos);
                        int i2 = 0;
                        if (this.uid == null) {
                            i2 = 0;
                        } else {
                            i2 = this.uid.length;
                        }
                        long[] newArray2 = new long[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(this.uid, 0, newArray2, 0, i2);
                        }
                        // Fills exactly the slots counted above, which ends at the limit.
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.readUInt64();
                            i2++;
                        }
                        this.uid = newArray2;
                        // Restores the enclosing limit so the outer loop can read past the packed
                        // block.
                        input.popLimit(limit);
                        break;
                    case 16:
                        this.height_ = input.readBool();
                        this.bitField0_ |= 1;
                        break;
                    case 24:
                        this.weight_ = input.readBool();
                        this.bitField0_ |= 2;
                        break;
                    case 32:
                        this.datingMotto_ = input.readBool();
                        this.bitField0_ |= 4;
                        break;
                    case 40:
                        this.datingIntent_ = input.readBool();
                        this.bitField0_ |= 8;
                        break;
                    case 48:
                        this.tag_ = input.readBool();
                        this.bitField0_ |= 16;
                        break;
                    case 56:
                        this.photo_ = input.readBool();
                        this.bitField0_ |= 32;
                        break;
                    case 64:
                        this.goodat_ = input.readBool();
                        this.bitField0_ |= 64;
                        break;
                    case 72:
                        this.interest_ = input.readBool();
                        this.bitField0_ |= 128;
                        break;
                    case 80:
                        this.sexualOrientation_ = input.readBool();
                        this.bitField0_ |= 256;
                        break;
                    case 88:
                        this.avatarInfo_ = input.readBool();
                        this.bitField0_ |= 512;
                        break;
                    case 96:
                        this.nick_ = input.readBool();
                        this.bitField0_ |= 1024;
                        break;
                    case 104:
                        this.sex_ = input.readBool();
                        this.bitField0_ |= 2048;
                        break;
                    case 112:
                        this.birthday_ = input.readBool();
                        this.bitField0_ |= 4096;
                        break;
                    case 120:
                        this.country_ = input.readBool();
                        this.bitField0_ |= 8192;
                        break;
                    case 128:
                        this.province_ = input.readBool();
                        this.bitField0_ |= 16384;
                        break;
                    case 136:
                        this.city_ = input.readBool();
                        this.bitField0_ |= 32768;
                        break;
                    case 144:
                        this.sign_ = input.readBool();
                        this.bitField0_ |= 65536;
                        break;
                    case 152:
                        this.vipLevel_ = input.readBool();
                        this.bitField0_ |= 131072;
                        break;
                    case 160:
                        this.vipCostType_ = input.readBool();
                        this.bitField0_ |= 262144;
                        break;
                    case 168:
                        this.lbsCity_ = input.readBool();
                        this.bitField0_ |= 524288;
                        break;
                    case 176:
                        this.fakeName_ = input.readBool();
                        this.bitField0_ |= 1048576;
                        break;
                    case 184:
                        this.fakeAvatarInfo_ = input.readBool();
                        this.bitField0_ |= 2097152;
                        break;
                    case 192:
                        this.lbsInfo_ = input.readBool();
                        this.bitField0_ |= 4194304;
                        break;
                    case 200:
                        this.ftsNoble_ = input.readBool();
                        this.bitField0_ |= 8388608;
                        break;
                    // Unknown fields are skipped and not kept, so writeTo never re-emits them.
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Getters return false both for an unset field and for one set to false. The has methods
         * below tell these apart for the fields they cover.
         */
        public boolean getFakeName() {
            return this.fakeName_;
        }

        public boolean getFakeAvatarInfo() {
            return this.fakeAvatarInfo_;
        }

        public boolean getFtsNoble() {
            return this.ftsNoble_;
        }

        public boolean getVipLevel() {
            return this.vipLevel_;
        }

        public boolean getVipCostType() {
            return this.vipCostType_;
        }

        public boolean getLbsCity() {
            return this.lbsCity_;
        }

        public boolean getLbsInfo() {
            return this.lbsInfo_;
        }

        public boolean getHeight() {
            return this.height_;
        }

        public boolean getWeight() {
            return this.weight_;
        }

        public boolean getDatingMotto() {
            return this.datingMotto_;
        }

        public boolean getDatingIntent() {
            return this.datingIntent_;
        }

        public boolean getTag() {
            return this.tag_;
        }

        public boolean getPhoto() {
            return this.photo_;
        }

        public boolean getGoodat() {
            return this.goodat_;
        }

        public boolean getInterest() {
            return this.interest_;
        }

        public boolean getSexualOrientation() {
            return this.sexualOrientation_;
        }

        public boolean getAvatarInfo() {
            return this.avatarInfo_;
        }

        public boolean getNick() {
            return this.nick_;
        }

        public boolean getSex() {
            return this.sex_;
        }

        public boolean getBirthday() {
            return this.birthday_;
        }

        public boolean getCountry() {
            return this.country_;
        }

        public boolean getProvince() {
            return this.province_;
        }

        public boolean getCity() {
            return this.city_;
        }

        public boolean getSign() {
            return this.sign_;
        }

        /**
         * Tests only the presence bit, independent of the stored value.
         */
        public boolean hasDatingMotto() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasDatingIntent() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasAvatarInfo() {
            return (this.bitField0_ & 512) != 0;
        }

        public boolean hasBirthday() {
            return (this.bitField0_ & 4096) != 0;
        }

        public boolean hasCountry() {
            return (this.bitField0_ & 8192) != 0;
        }

        public boolean hasCity() {
            return (this.bitField0_ & 32768) != 0;
        }

        public boolean hasFakeAvatarInfo() {
            return (this.bitField0_ & 2097152) != 0;
        }
    }
}
