package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface FriendCommon {


    /**
     * Every field is optional, and presence is tracked by a bit rather than by comparing against
     * the default value.
     */
    public static final class AnimEmoticon extends
            MessageNano {
        /**
         * Volatile so a thread that sees a non-null value also sees a fully built array.
         */
        private static volatile AnimEmoticon[] _emptyArray;

        // One presence bit per field, in field-number order
        private int bitField0_;


        /**
         * Returns one shared zero-length array. Double-checked locking on the volatile field means
         * it is built at most once across threads.
         */
        public static AnimEmoticon[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnimEmoticon[0];
                    }
                }
            }
            return _emptyArray;
        }

        // id = 1 (int64)
        private long id_;

        /**
         * Field n uses presence bit 1 << (n - 1), so field 1 uses 0x1 and field 19 uses 0x40000.
         * All 19 fields fit in one int.
         */
        public AnimEmoticon setId(long value) {
            id_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public AnimEmoticon clearId() {
            id_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }


        /**
         * Tells "never set" apart from "set to 0". getId() returns 0 in both cases.
         */
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public long getId() {
            return id_;
        }

        // group_id = 2 (uint32)
        private int groupId_;

        /**
         * uint32 is held in a Java int. Wire values of 2^31 or more read back as negatives, so
         * 0xFFFFFFFF reads as -1 and is written back unchanged.
         */
        public AnimEmoticon setGroupId(int value) {
            groupId_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public AnimEmoticon clearGroupId() {
            groupId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public boolean hasGroupId() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public int getGroupId() {
            return groupId_;
        }

        // type = 3 (int32; only 0..4 are accepted when parsing)
        private int type_;

        /**
         * The 0..4 range is not checked here. An out-of-range value set locally is still written,
         * but this class drops it when parsing, so it does not survive a round trip.
         */
        public AnimEmoticon setType(int value) {
            type_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public AnimEmoticon clearType() {
            type_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public boolean hasType() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        public int getType() {
            return type_;
        }

        // icon = 4 (string)
        private String icon_;

        /**
         * Null is rejected, so together with clear() every string getter returns a non-null value.
         */
        public AnimEmoticon setIcon(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            icon_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * Resets to "" and clears the bit, so the field is left out of writeTo even though the
         * getter still returns "".
         */
        public AnimEmoticon clearIcon() {
            icon_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        public boolean hasIcon() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        public String getIcon() {
            return icon_;
        }

        // cd_time = 5 (uint32)
        private int cdTime_;

        public AnimEmoticon setCdTime(int value) {
            cdTime_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public AnimEmoticon clearCdTime() {
            cdTime_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        public boolean hasCdTime() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        public int getCdTime() {
            return cdTime_;
        }

        // name = 6 (string)
        private String name_;

        public AnimEmoticon setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public AnimEmoticon clearName() {
            name_ = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        public boolean hasName() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        public String getName() {
            return name_;
        }

        // filename = 7 (string)
        private String filename_;

        public AnimEmoticon setFilename(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            filename_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        public AnimEmoticon clearFilename() {
            filename_ = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        public boolean hasFilename() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        public String getFilename() {
            return filename_;
        }

        // frame_count = 8 (uint32)
        private int frameCount_;

        public AnimEmoticon setFrameCount(int value) {
            frameCount_ = value;
            bitField0_ |= 0x00000080;
            return this;
        }

        public AnimEmoticon clearFrameCount() {
            frameCount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        public boolean hasFrameCount() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        public int getFrameCount() {
            return frameCount_;
        }

        // enable = 9 (bool)
        private boolean enable_;

        public AnimEmoticon setEnable(boolean value) {
            enable_ = value;
            bitField0_ |= 0x00000100;
            return this;
        }

        public AnimEmoticon clearEnable() {
            enable_ = false;
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        public boolean hasEnable() {
            return ((bitField0_ & 0x00000100) != 0);
        }

        public boolean getEnable() {
            return enable_;
        }

        // zip = 10 (string)
        private String zip_;

        public AnimEmoticon setZip(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            zip_ = value;
            bitField0_ |= 0x00000200;
            return this;
        }

        public AnimEmoticon clearZip() {
            zip_ = "";
            bitField0_ = (bitField0_ & ~0x00000200);
            return this;
        }

        public boolean hasZip() {
            return ((bitField0_ & 0x00000200) != 0);
        }

        public String getZip() {
            return zip_;
        }

        // zip_frame = 11 (uint32)
        private int zipFrame_;

        public AnimEmoticon setZipFrame(int value) {
            zipFrame_ = value;
            bitField0_ |= 0x00000400;
            return this;
        }

        public AnimEmoticon clearZipFrame() {
            zipFrame_ = 0;
            bitField0_ = (bitField0_ & ~0x00000400);
            return this;
        }

        public boolean hasZipFrame() {
            return ((bitField0_ & 0x00000400) != 0);
        }

        public int getZipFrame() {
            return zipFrame_;
        }

        // repeat = 12 (uint32)
        private int repeat_;

        public AnimEmoticon setRepeat(int value) {
            repeat_ = value;
            bitField0_ |= 0x00000800;
            return this;
        }

        public AnimEmoticon clearRepeat() {
            repeat_ = 0;
            bitField0_ = (bitField0_ & ~0x00000800);
            return this;
        }

        public boolean hasRepeat() {
            return ((bitField0_ & 0x00000800) != 0);
        }

        public int getRepeat() {
            return repeat_;
        }

        // duration = 13 (uint32)
        private int duration_;

        public AnimEmoticon setDuration(int value) {
            duration_ = value;
            bitField0_ |= 0x00001000;
            return this;
        }

        public AnimEmoticon clearDuration() {
            duration_ = 0;
            bitField0_ = (bitField0_ & ~0x00001000);
            return this;
        }

        public boolean hasDuration() {
            return ((bitField0_ & 0x00001000) != 0);
        }

        public int getDuration() {
            return duration_;
        }

        // result_duration = 14 (uint32)
        private int resultDuration_;

        public AnimEmoticon setResultDuration(int value) {
            resultDuration_ = value;
            bitField0_ |= 0x00002000;
            return this;
        }

        public AnimEmoticon clearResultDuration() {
            resultDuration_ = 0;
            bitField0_ = (bitField0_ & ~0x00002000);
            return this;
        }

        public boolean hasResultDuration() {
            return ((bitField0_ & 0x00002000) != 0);
        }

        public int getResultDuration() {
            return resultDuration_;
        }

        // animation_index_end = 15 (uint32)
        private int animationIndexEnd_;

        public AnimEmoticon setAnimationIndexEnd(int value) {
            animationIndexEnd_ = value;
            bitField0_ |= 0x00004000;
            return this;
        }

        public AnimEmoticon clearAnimationIndexEnd() {
            animationIndexEnd_ = 0;
            bitField0_ = (bitField0_ & ~0x00004000);
            return this;
        }

        public boolean hasAnimationIndexEnd() {
            return ((bitField0_ & 0x00004000) != 0);
        }

        public int getAnimationIndexEnd() {
            return animationIndexEnd_;
        }

        // enname = 16 (string)
        private String enname_;

        public AnimEmoticon setEnname(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            enname_ = value;
            bitField0_ |= 0x00008000;
            return this;
        }

        public AnimEmoticon clearEnname() {
            enname_ = "";
            bitField0_ = (bitField0_ & ~0x00008000);
            return this;
        }

        public boolean hasEnname() {
            return ((bitField0_ & 0x00008000) != 0);
        }

        public String getEnname() {
            return enname_;
        }

        // result_index_start = 17 (uint32)
        private int resultIndexStart_;

        public AnimEmoticon setResultIndexStart(int value) {
            resultIndexStart_ = value;
            bitField0_ |= 0x00010000;
            return this;
        }

        public AnimEmoticon clearResultIndexStart() {
            resultIndexStart_ = 0;
            bitField0_ = (bitField0_ & ~0x00010000);
            return this;
        }

        public boolean hasResultIndexStart() {
            return ((bitField0_ & 0x00010000) != 0);
        }

        public int getResultIndexStart() {
            return resultIndexStart_;
        }

        // expiration_time = 18 (uint32)
        private int expirationTime_;

        public AnimEmoticon setExpirationTime(int value) {
            expirationTime_ = value;
            bitField0_ |= 0x00020000;
            return this;
        }

        public AnimEmoticon clearExpirationTime() {
            expirationTime_ = 0;
            bitField0_ = (bitField0_ & ~0x00020000);
            return this;
        }

        public boolean hasExpirationTime() {
            return ((bitField0_ & 0x00020000) != 0);
        }

        public int getExpirationTime() {
            return expirationTime_;
        }

        // intro = 19 (string)
        private String intro_;

        public AnimEmoticon setIntro(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            intro_ = value;
            bitField0_ |= 0x00040000;
            return this;
        }

        public AnimEmoticon clearIntro() {
            intro_ = "";
            bitField0_ = (bitField0_ & ~0x00040000);
            return this;
        }

        public boolean hasIntro() {
            return ((bitField0_ & 0x00040000) != 0);
        }

        public String getIntro() {
            return intro_;
        }

        /**
         * Calling clear() here sets every default and marks the size as not yet computed.
         */
        public AnimEmoticon() {
            clear();
        }

        /**
         * Returns the message to its freshly constructed state, with all presence bits off. Every
         * field added later must also be reset here.
         */
        public AnimEmoticon clear() {
            bitField0_ = 0;
            id_ = 0L;
            groupId_ = 0;
            type_ = 0;
            icon_ = "";
            cdTime_ = 0;
            name_ = "";
            filename_ = "";
            frameCount_ = 0;
            enable_ = false;
            zip_ = "";
            zipFrame_ = 0;
            repeat_ = 0;
            duration_ = 0;
            resultDuration_ = 0;
            animationIndexEnd_ = 0;
            enname_ = "";
            resultIndexStart_ = 0;
            expirationTime_ = 0;
            intro_ = "";
            // -1 marks the serialized size as unknown, so the next size query recomputes it after
            // any change.
            cachedSize = -1;
            return this;
        }

        /**
         * Only fields whose presence bit is set are written, in ascending field-number order. A
         * field explicitly set to its default value (0, "" or false) is therefore still written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, groupId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(3, type_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(4, icon_);
            }
            // cd_time and the other uint32 fields are written as unsigned varints. A negative Java
            // int here encodes as a 5-byte varint.
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(5, cdTime_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeString(6, name_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeString(7, filename_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeUInt32(8, frameCount_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeBool(9, enable_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                output.writeString(10, zip_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                output.writeUInt32(11, zipFrame_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                output.writeUInt32(12, repeat_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                output.writeUInt32(13, duration_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                output.writeUInt32(14, resultDuration_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                output.writeUInt32(15, animationIndexEnd_);
            }
            if ((bitField0_ & 0x00008000) != 0) {
                output.writeString(16, enname_);
            }
            if ((bitField0_ & 0x00010000) != 0) {
                output.writeUInt32(17, resultIndexStart_);
            }
            if ((bitField0_ & 0x00020000) != 0) {
                output.writeUInt32(18, expirationTime_);
            }
            if ((bitField0_ & 0x00040000) != 0) {
                output.writeString(19, intro_);
            }
            // Called last so that anything the base class writes follows the declared fields.
            super.writeTo(output);
        }

        /**
         * This must cover exactly the fields that writeTo writes, under the same presence bits and
         * with the same encodings. Otherwise the cached size will not match the bytes actually
         * written.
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
                        .computeUInt32Size(2, groupId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                // A negative type is sign-extended to 64 bits and costs 10 bytes on the wire.
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, type_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, icon_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, cdTime_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, name_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, filename_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(8, frameCount_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(9, enable_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, zip_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(11, zipFrame_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(12, repeat_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(13, duration_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(14, resultDuration_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(15, animationIndexEnd_);
            }
            if ((bitField0_ & 0x00008000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(16, enname_);
            }
            if ((bitField0_ & 0x00010000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(17, resultIndexStart_);
            }
            if ((bitField0_ & 0x00020000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(18, expirationTime_);
            }
            if ((bitField0_ & 0x00040000) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(19, intro_);
            }
            // The result is cached by the base class until clear() resets cachedSize.
            return size;
        }

        /**
         * Merges into the current state rather than replacing it. Fields missing from the input
         * keep their values, and a field that appears twice ends with the last value read.
         */
        @Override
        public AnimEmoticon mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Each tag is (field number << 3) | wire type. Varint fields use wire type 0, so field
            // 2 gives 16. Strings use wire type 2, so field 4 gives 32 + 2 = 34.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input ran out, so parsing stops there.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped and not stored, so writeTo never re-emits
                        // them. A false result ends this message, as it does at an end-group tag.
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
                    case 16: {
                        groupId_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 24 is field 3 as a varint. A value outside 0..4 is still read, so the
                    // stream stays aligned, but it is then dropped. type_ and its presence bit
                    // keep whatever they held before this tag.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                type_ = value;
                                bitField0_ |= 0x00000004;
                                break;
                            // A dropped value leaves no trace. hasType() stays false if the field
                            // was never set, and it is not kept as an unknown field either.
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 34 is field 4, length-delimited. Strings are read as UTF-8.
                    case 34: {
                        icon_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        cdTime_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 50: {
                        name_ = input.readString();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 58: {
                        filename_ = input.readString();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 64: {
                        frameCount_ = input.readUInt32();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 72: {
                        enable_ = input.readBool();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 82: {
                        zip_ = input.readString();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    case 88: {
                        zipFrame_ = input.readUInt32();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    case 96: {
                        repeat_ = input.readUInt32();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    case 104: {
                        duration_ = input.readUInt32();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    case 112: {
                        resultDuration_ = input.readUInt32();
                        bitField0_ |= 0x00002000;
                        break;
                    }
                    case 120: {
                        animationIndexEnd_ = input.readUInt32();
                        bitField0_ |= 0x00004000;
                        break;
                    }
                    // Field 16 needs a two-byte tag: 16 << 3 | 2 = 130.
                    case 130: {
                        enname_ = input.readString();
                        bitField0_ |= 0x00008000;
                        break;
                    }
                    case 136: {
                        resultIndexStart_ = input.readUInt32();
                        bitField0_ |= 0x00010000;
                        break;
                    }
                    case 144: {
                        expirationTime_ = input.readUInt32();
                        bitField0_ |= 0x00020000;
                        break;
                    }
                    // 19 << 3 | 2 = 154.
                    case 154: {
                        intro_ = input.readString();
                        bitField0_ |= 0x00040000;
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a new instance, so no earlier state leaks in. Reading stops at the end of
         * the input or at an end-group tag.
         */
        public static AnimEmoticon parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new AnimEmoticon().mergeFrom(input);
        }

        /**
         * Parsing a malformed or truncated array ends in InvalidProtocolBufferNanoException, not a
         * partly filled message.
         */
        public static AnimEmoticon parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnimEmoticon(), data);
        }
    }
}
