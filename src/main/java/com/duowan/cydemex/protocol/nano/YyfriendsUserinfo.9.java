package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface YyfriendsUserinfo {

    /**
     * Protocol-buffer nano message. Scalar and string fields track presence in bitField0_, with
     * one bit per field in field-number order, from height at 0x1 up to imid at 0x80000. Message
     * fields count as present when they are non-null, and repeated fields when their array has
     * elements. Only present fields are written, so a field explicitly set to its default value (0
     * or "") is still sent.
     */
    final class DatingInfo extends MessageNano {
        public PhotoInfo avatarInfo;
        private String birthday_;
        /**
         * Each bit must match across the setters, clear methods, writeTo, computeSerializedSize,
         * mergeFrom and the has methods. If one of them disagrees, a field silently drops out of
         * the output or reappears in it.
         */
        private int bitField0_;
        private int city_;
        private int country_;
        public DatingIntent datingIntent;
        private String datingMotto_;
        public String[] goodat;
        private int height_;
        public String[] interest;
        public FriendCommon.LBSInfo lbsInfo;
        private String nick_;
        public PhotoInfo[] photo;
        private int province_;
        private int sex_;
        private String sexualOrientation_;
        public String[] tag;
        private long uid_;
        private int weight_;

        public int getCity() {
            return city_;
        }

        public DatingInfo clearCity() {
            city_ = 0;
            // Zeroes the value and drops the presence bit, so writeTo skips field 17.
            bitField0_ = (~0x00000400) & bitField0_;
            return this;
        }

        // optional string sign = 18;
        private String sign_;

        public String getSign() {
            return sign_;
        }

        /**
         * Null is rejected so that whenever bit 0x800 is set, the stored string is non-null and
         * writeString has a value to encode.
         */
        public DatingInfo setSign(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000800;
            sign_ = value;
            return this;
        }

        public DatingInfo clearSign() {
            // Reset to "" rather than null, so getSign never returns null after a clear.
            sign_ = "";
            bitField0_ = (~0x00000800) & bitField0_;
            return this;
        }

        // optional uint32 vip_level = 19;
        private int vipLevel_;

        public int getVipLevel() {
            return vipLevel_;
        }

        /**
         * The presence bit puts even 0 on the wire. For example, setVipLevel(0) adds three bytes:
         * a two-byte tag (152 needs two varint bytes) and a one-byte zero.
         */
        public DatingInfo setVipLevel(int value) {
            bitField0_ |= 0x00001000;
            vipLevel_ = value;
            return this;
        }

        public DatingInfo clearVipLevel() {
            vipLevel_ = 0;
            bitField0_ = (~0x00001000) & bitField0_;
            return this;
        }

        // optional int32 vip_cost_type = 20;
        private int vipCostType_;

        public int getVipCostType() {
            return vipCostType_;
        }

        /**
         * The setter takes any int, but mergeFrom keeps only 0 and 1 for field 20. Other values
         * therefore do not survive a write/read round trip.
         */
        public DatingInfo setVipCostType(int value) {
            bitField0_ |= 0x00002000;
            vipCostType_ = value;
            return this;
        }

        public DatingInfo clearVipCostType() {
            vipCostType_ = 0;
            bitField0_ = (~0x00002000) & bitField0_;
            return this;
        }

        // optional string lbs_city = 21;
        private String lbsCity_;

        public String getLbsCity() {
            return lbsCity_;
        }

        public DatingInfo setLbsCity(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            lbsCity_ = value;
            return this;
        }

        public DatingInfo clearLbsCity() {
            lbsCity_ = "";
            bitField0_ = (~0x00004000) & bitField0_;
            return this;
        }

        // optional string fake_name = 22;
        private String fakeName_;

        public String getFakeName() {
            return fakeName_;
        }

        public DatingInfo setFakeName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            fakeName_ = value;
            return this;
        }

        public DatingInfo clearFakeName() {
            fakeName_ = "";
            bitField0_ = (~0x00008000) & bitField0_;
            return this;
        }

        // optional string fake_avatar_info = 23;
        private String fakeAvatarInfo_;

        public String getFakeAvatarInfo() {
            return fakeAvatarInfo_;
        }

        public DatingInfo setFakeAvatarInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            fakeAvatarInfo_ = value;
            return this;
        }

        public DatingInfo clearFakeAvatarInfo() {
            fakeAvatarInfo_ = "";
            bitField0_ = (~0x00010000) & bitField0_;
            return this;
        }

        // optional string skin_url = 24;
        private String skinUrl_;

        public String getSkinUrl() {
            return skinUrl_;
        }

        public DatingInfo setSkinUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00020000;
            skinUrl_ = value;
            return this;
        }

        public DatingInfo clearSkinUrl() {
            skinUrl_ = "";
            bitField0_ = (~0x00020000) & bitField0_;
            return this;
        }

        // optional uint32 latest_login_time = 26;
        private int latestLoginTime_;
        public int getLatestLoginTime() {
            return latestLoginTime_;
        }
        /**
         * Stored in a Java int while the wire type is uint32, so values above 2^31-1 read back as
         * negative numbers.
         */
        public DatingInfo setLatestLoginTime(int value) {
            bitField0_ |= 0x00040000;
            latestLoginTime_ = value;
            return this;
        }
        public DatingInfo clearLatestLoginTime() {
            bitField0_ = (~0x00040000) & bitField0_;
            latestLoginTime_ = 0;
            return this;
        }

        /**
         * Null means field 27 is absent. mergeFrom merges into an existing instance rather than
         * replacing it.
         */
        public DoubanInfo doubanInfo;

        public FriendCommon.NobleInfo ftsNoble;

        // optional uint64 imid = 29;
        private long imid_;

        public long getImid() {
            return imid_;
        }

        /**
         * Stored in a Java long while the wire type is uint64, so values above Long.MAX_VALUE read
         * back as negative numbers.
         */
        public DatingInfo setImid(long value) {
            bitField0_ |= 0x00080000;
            imid_ = value;
            return this;
        }

        public DatingInfo clearImid() {
            bitField0_ = (~0x00080000) & bitField0_;
            imid_ = 0L;
            return this;
        }

        /**
         * Runs clear() so that every field starts at its default and every repeated array starts
         * empty rather than null.
         */
        public DatingInfo() {
            clear();
        }
        /**
         * Also resets cachedSize to -1, which marks the cached serialized size as stale so it is
         * recomputed on next use.
         */
        public DatingInfo clear() {
            bitField0_ = 0;
            height_ = 0;
            weight_ = 0;
            datingMotto_ = "";
            datingIntent = null;
            tag = WireFormatNano.EMPTY_STRING_ARRAY;
            photo = PhotoInfo.emptyArray();
            goodat = WireFormatNano.EMPTY_STRING_ARRAY;
            interest = WireFormatNano.EMPTY_STRING_ARRAY;
            sexualOrientation_ = "";
            uid_ = 0L;
            avatarInfo = null;
            nick_ = "";
            sex_ = 0;
            birthday_ = "";
            country_ = 0;
            province_ = 0;
            city_ = 0;
            sign_ = "";
            vipLevel_ = 0;
            vipCostType_ = 0;
            lbsCity_ = "";
            fakeName_ = "";
            fakeAvatarInfo_ = "";
            skinUrl_ = "";
            lbsInfo = null;
            latestLoginTime_ = 0;
            doubanInfo = null;
            ftsNoble = null;
            imid_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * Fields are emitted in ascending field-number order. Each condition here must match the
         * one in computeSerializedSize, because the computed size frames this message when it is
         * nested in another.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt32(1, height_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeUInt32(2, weight_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                output.writeString(3, datingMotto_);
            }
            if (datingIntent != null) {
                output.writeMessage(4, datingIntent);
            }
            // Null elements in the repeated arrays are skipped here and in computeSerializedSize,
            // so they are lost on a round trip.
            if (tag != null && tag.length > 0) {
                for (int i = 0; i < tag.length; i++) {
                    String element = tag[i];
                    if (element != null) {
                        output.writeString(5, element);
                    }
                }
            }
            if (photo != null && photo.length > 0) {
                for (int i = 0; i < photo.length; i++) {
                    PhotoInfo element = photo[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (goodat != null && goodat.length > 0) {
                for (int i = 0; i < goodat.length; i++) {
                    String element = goodat[i];
                    if (element != null) {
                        output.writeString(7, element);
                    }
                }
            }
            if (interest != null && interest.length > 0) {
                for (int i = 0; i < interest.length; i++) {
                    String element = interest[i];
                    if (element != null) {
                        output.writeString(8, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                output.writeString(9, sexualOrientation_);
            }
            if ((bitField0_ & 0x00000010) == 0x00000010) {
                output.writeUInt64(10, uid_);
            }
            if (avatarInfo != null) {
                output.writeMessage(11, avatarInfo);
            }
            if ((bitField0_ & 0x00000020) == 0x00000020) {
                output.writeString(12, nick_);
            }
            if ((bitField0_ & 0x00000040) == 0x00000040) {
                output.writeUInt32(13, sex_);
            }
            if ((bitField0_ & 0x00000080) == 0x00000080) {
                output.writeString(14, birthday_);
            }
            if ((bitField0_ & 0x00000100) == 0x00000100) {
                output.writeUInt32(15, country_);
            }
            if ((bitField0_ & 0x00000200) == 0x00000200) {
                output.writeUInt32(16, province_);
            }
            if ((bitField0_ & 0x00000400) == 0x00000400) {
                output.writeUInt32(17, city_);
            }
            if ((bitField0_ & 0x00000800) == 0x00000800) {
                output.writeString(18, sign_);
            }
            if ((bitField0_ & 0x00001000) == 0x00001000) {
                output.writeUInt32(19, vipLevel_);
            }
            if ((bitField0_ & 0x00002000) == 0x00002000) {
                // Encoded as int32 rather than uint32, so a negative value sign-extends to ten
                // bytes on the wire.
                output.writeInt32(20, vipCostType_);
            }
            if ((bitField0_ & 0x00004000) == 0x00004000) {
                output.writeString(21, lbsCity_);
            }
            if ((bitField0_ & 0x00008000) == 0x00008000) {
                output.writeString(22, fakeName_);
            }
            if ((bitField0_ & 0x00010000) == 0x00010000) {
                output.writeString(23, fakeAvatarInfo_);
            }
            if ((bitField0_ & 0x00020000) == 0x00020000) {
                output.writeString(24, skinUrl_);
            }
            if (lbsInfo != null) {
                output.writeMessage(25, lbsInfo);
            }
            if ((bitField0_ & 0x00040000) == 0x00040000) {
                output.writeUInt32(26, getLatestLoginTime());
            }
            if (doubanInfo != null) {
                output.writeMessage(27, doubanInfo);
            }
            if (ftsNoble != null) {
                output.writeMessage(28, ftsNoble);
            }
            if ((bitField0_ & 0x00080000) == 0x00080000) {
                output.writeUInt64(29, getImid());
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, height_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, weight_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, datingMotto_);
            }
            if (datingIntent != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, datingIntent);
            }
            if (tag != null && tag.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < tag.length; i++) {
                    String element = tag[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Fields 5, 7 and 8 are numbered below 16, so each tag takes one byte. For
                // example, the strings "ab" and "c" cost (1+2)+(1+1) for length prefix and data,
                // plus 2 tag bytes, for 7 in total.
                size += 1 * dataCount;
            }
            if (photo != null && photo.length > 0) {
                for (int i = 0; i < photo.length; i++) {
                    PhotoInfo element = photo[i];
                    if (element != null) {
                        // computeMessageSize already includes the tag and length prefix, so no
                        // separate tag count is kept for field 6.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(6, element);
                    }
                }
            }
            if (goodat != null && goodat.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < goodat.length; i++) {
                    String element = goodat[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (interest != null && interest.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < interest.length; i++) {
                    String element = interest[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, sexualOrientation_);
            }
            if ((bitField0_ & 0x00000010) == 0x00000010) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(10, uid_);
            }
            if (avatarInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11, avatarInfo);
            }
            if ((bitField0_ & 0x00000020) == 0x00000020) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(12, nick_);
            }
            if ((bitField0_ & 0x00000040) == 0x00000040) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(13, sex_);
            }
            if ((bitField0_ & 0x00000080) == 0x00000080) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(14, birthday_);
            }
            if ((bitField0_ & 0x00000100) == 0x00000100) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(15, country_);
            }
            if ((bitField0_ & 0x00000200) == 0x00000200) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(16, province_);
            }
            if ((bitField0_ & 0x00000400) == 0x00000400) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(17, city_);
            }
            if ((bitField0_ & 0x00000800) == 0x00000800) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(18, sign_);
            }
            if ((bitField0_ & 0x00001000) == 0x00001000) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(19, vipLevel_);
            }
            if ((bitField0_ & 0x00002000) == 0x00002000) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(20, vipCostType_);
            }
            if ((bitField0_ & 0x00004000) == 0x00004000) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(21, lbsCity_);
            }
            if ((bitField0_ & 0x00008000) == 0x00008000) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(22, fakeName_);
            }
            if ((bitField0_ & 0x00010000) == 0x00010000) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(23, fakeAvatarInfo_);
            }
            if ((bitField0_ & 0x00020000) == 0x00020000) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(24, skinUrl_);
            }
            if (lbsInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(25, lbsInfo);
            }
            if ((bitField0_ & 0x00040000) == 0x00040000) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(26, getLatestLoginTime());
            }
            if (doubanInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, doubanInfo);
            }
            if (ftsNoble != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, ftsNoble);
            }
            if ((bitField0_ & 0x00080000) == 0x00080000) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(29, getImid());
            }
            return size;
        }
        @Override
        public DatingInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input.
                    case 0:
                        return this;
                    // This default branch sits first, but case order in a switch has no effect. An
                    // unrecognised tag is skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each case value is the field number shifted left by 3, OR'd with the wire
                    // type. So 8 is field 1 as a varint, 26 is field 3 length-delimited (3<<3|2),
                    // and 136 is field 17 as a varint.
                    case 8: {
                        height_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        weight_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        datingMotto_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        // Created lazily and merged into when already present, so repeated
                        // occurrences of field 4 combine rather than replace one another.
                        if (datingIntent == null) {
                            datingIntent = new DatingIntent();
                        }
                        input.readMessage(datingIntent);
                        break;
                    }
                    case 42: {
                        // getRepeatedFieldArrayLength counts how many consecutive tag-42 entries
                        // follow, so the array is reallocated once per run rather than once per
                        // element. Existing elements are kept and the new ones are appended. For
                        // example, two stored tags plus an incoming run of three gives a
                        // five-element array, filled at indices 2 to 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.tag == null ? 0 : this.tag.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tag, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next tag-42 entry that the count guaranteed. The last element is read
                        // without it, so the outer loop reads whatever tag comes next.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.tag = newArray;
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = photo == null ? 0 : photo.length;
                        PhotoInfo[] newArray = new PhotoInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(photo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PhotoInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PhotoInfo();
                        input.readMessage(newArray[i]);
                        photo = newArray;
                        break;
                    }
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = goodat == null ? 0 : goodat.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(goodat, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        goodat = newArray;
                        break;
                    }
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = interest == null ? 0 : interest.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(interest, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        interest = newArray;
                        break;
                    }
                    case 74: {
                        sexualOrientation_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 80: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 90: {
                        if (avatarInfo == null) {
                            avatarInfo = new PhotoInfo();
                        }
                        input.readMessage(avatarInfo);
                        break;
                    }
                    case 98: {
                        nick_ = input.readString();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 104: {
                        sex_ = input.readUInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 114: {
                        birthday_ = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 120: {
                        country_ = input.readUInt32();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 128: {
                        province_ = input.readUInt32();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    case 136: {
                        city_ = input.readUInt32();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    case 146: {
                        sign_ = input.readString();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    case 152: {
                        vipLevel_ = input.readUInt32();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    case 160: {
                        // Only 0 and 1 are accepted. Any other value is read and discarded, which
                        // leaves vipCostType_ and its presence bit unchanged.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                vipCostType_ = value;
                                bitField0_ |= 0x00002000;
                                break;
                        }
                        break;
                    }
                    case 170: {
                        lbsCity_ = input.readString();
                        bitField0_ |= 0x00004000;
                        break;
                    }
                    case 178: {
                        fakeName_ = input.readString();
                        bitField0_ |= 0x00008000;
                        break;
                    }
                    case 186: {
                        fakeAvatarInfo_ = input.readString();
                        bitField0_ |= 0x00010000;
                        break;
                    }
                    case 194: {
                        skinUrl_ = input.readString();
                        bitField0_ |= 0x00020000;
                        break;
                    }
                    case 202: {
                        if (lbsInfo == null) {
                            lbsInfo = new FriendCommon.LBSInfo();
                        }
                        input.readMessage(lbsInfo);
                        break;
                    }
                    case 208: {
                        latestLoginTime_ = input.readUInt32();
                        bitField0_ |= 0x00040000;
                        break;
                    }
                    case 218: {
                        if (doubanInfo == null) {
                            doubanInfo = new DoubanInfo();
                        }
                        input.readMessage(doubanInfo);
                        break;
                    }
                    case 226: {
                        if (ftsNoble == null) {
                            ftsNoble = new FriendCommon.NobleInfo();
                        }
                        input.readMessage(ftsNoble);
                        break;
                    }
                    case 232: {
                        imid_ = input.readUInt64();
                        bitField0_ |= 0x00080000;
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh instance and reads until the stream reports the end of input.
         */
        public static DatingInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new DatingInfo().mergeFrom(input);
        }

        /**
         * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
         */
        public static DatingInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DatingInfo(), data);
        }

        /**
         * Getters return the stored value whether or not the field is present. An unset field
         * reads as "" or 0, so use the has methods to tell an unset field from a default one.
         */
        public String getBirthday() {
            return birthday_;
        }

        public int getCountry() {
            return country_;
        }

        public String getDatingMotto() {
            return datingMotto_;
        }

        public int getHeight() {
            return height_;
        }

        public String getNick() {
            return nick_;
        }

        public int getProvince() {
            return province_;
        }

        public int getSex() {
            return sex_;
        }

        public String getSexualOrientation() {
            return sexualOrientation_;
        }

        public long getUid() {
            return uid_;
        }

        public int getWeight() {
            return weight_;
        }

        /**
         * Reports presence bit 0x80, not whether the value is non-empty. It returns true after
         * field 14 has been read even when its value was "".
         */
        public boolean hasBirthday() {
            return (bitField0_ & 0x00000080) == 0x00000080;
        }

        public boolean hasCity() {
            return (bitField0_ & 0x00000400) == 0x00000400;
        }

        public boolean hasCountry() {
            return (bitField0_ & 0x00000100) == 0x00000100;
        }

        public boolean hasDatingMotto() {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }
    }

}
