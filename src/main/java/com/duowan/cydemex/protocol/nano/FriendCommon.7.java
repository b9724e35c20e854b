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
     * Message with seventeen optional fields, numbered 1 to 17. Each field has a presence bit in
     * bitField0_. Only fields whose bit is set go on the wire, so a field set explicitly to 0, ""
     * or false is still sent, while a cleared field is not.
     */
    final class CompereLevelInfo extends MessageNano {
        /**
         * Volatile so that a thread seeing a non-null value also sees the fully built array under
         * double-checked locking.
         */
        private static volatile CompereLevelInfo[] _emptyArray;
        /**
         * Presence bits: field number n uses bit n-1. For example, field 3 (level) is 4 and field
         * 17 (ifCelestialCompere) is 65536. The setters, clear methods, has methods, writeTo,
         * computeSerializedSize and mergeFrom must all use the same mask for a given field.
         */
        private int bitField0_;
        private int channelId_;
        /**
         * Shared zero-length array, so callers needing an empty CompereLevelInfo[] don't allocate
         * one each time.
         */
        public static CompereLevelInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array between the first check and taking the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new CompereLevelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        private int currentScore_;
        private int level_;
        private int medalLevel_;
        private boolean ifReceiveNotice_;
        private String compereDescription_;
        private int totalScore_;
        private String medalDesc_;
        private int compereSubscribeCount_;
        private int subChannelId_;
        private int totalGrowth_;
        private int ifCelestialCompere_;
        private boolean ifOnLine_;
        private boolean ifSubscribe_;
        private int ifSuperCompere_;
        private int onLineTime_;
        private int currentGrowth_;
        public CompereLevelInfo() {
            clear();
        }
        /**
         * Resets every field to its default and drops all presence bits, so a reused instance
         * serializes to nothing until fields are set again. Strings go back to "" rather than
         * null.
         */
        public CompereLevelInfo clear() {
            bitField0_ = 0;
            currentScore_ = 0;
            totalScore_ = 0;
            level_ = 0;
            currentGrowth_ = 0;
            totalGrowth_ = 0;
            medalLevel_ = 0;
            medalDesc_ = "";
            ifSuperCompere_ = 0;
            compereDescription_ = "";
            compereSubscribeCount_ = 0;
            ifOnLine_ = false;
            ifSubscribe_ = false;
            ifReceiveNotice_ = false;
            onLineTime_ = 0;
            channelId_ = 0;
            subChannelId_ = 0;
            ifCelestialCompere_ = 0;
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // from the cleared state.
            cachedSize = -1;
            return this;
        }
        /**
         * Each setter stores the value and sets the field's presence bit. Each clear method
         * restores the default and removes the bit. Both return this, so calls can be chained.
         */
        public CompereLevelInfo setCurrentScore(final int currentScore_) {
            this.currentScore_ = currentScore_;
            bitField0_ |= 1;
            return this;
        }
        public CompereLevelInfo clearCurrentScore() {
            currentScore_ = 0;
            bitField0_ &= ~1;
            return this;
        }
        public CompereLevelInfo setTotalScore(final int totalScore_) {
            this.totalScore_ = totalScore_;
            bitField0_ |= 2;
            return this;
        }
        public CompereLevelInfo clearTotalScore() {
            totalScore_ = 0;
            bitField0_ &= ~2;
            return this;
        }
        public CompereLevelInfo setLevel(final int level_) {
            this.level_ = level_;
            bitField0_ |= 4;
            return this;
        }
        public CompereLevelInfo clearLevel() {
            level_ = 0;
            bitField0_ &= ~4;
            return this;
        }
        public CompereLevelInfo setCurrentGrowth(final int currentGrowth_) {
            this.currentGrowth_ = currentGrowth_;
            bitField0_ |= 8;
            return this;
        }
        public CompereLevelInfo clearCurrentGrowth() {
            currentGrowth_ = 0;
            bitField0_ &= ~8;
            return this;
        }
        public CompereLevelInfo setTotalGrowth(final int totalGrowth_) {
            this.totalGrowth_ = totalGrowth_;
            bitField0_ |= 16;
            return this;
        }
        public CompereLevelInfo clearTotalGrowth() {
            totalGrowth_ = 0;
            bitField0_ &= ~16;
            return this;
        }
        public CompereLevelInfo setMedalLevel(final int medalLevel_) {
            this.medalLevel_ = medalLevel_;
            bitField0_ |= 32;
            return this;
        }
        public CompereLevelInfo clearMedalLevel() {
            medalLevel_ = 0;
            bitField0_ &= ~32;
            return this;
        }
        /**
         * Null is rejected here, so the string fields hold a String after a set or a clear. To
         * leave the field unset, use clearMedalDesc instead.
         */
        public CompereLevelInfo setMedalDesc(final String medalDesc_) {
            if (medalDesc_ == null) {
                throw new NullPointerException();
            }
            this.medalDesc_ = medalDesc_;
            bitField0_ |= 64;
            return this;
        }
        public CompereLevelInfo clearMedalDesc() {
            medalDesc_ = "";
            bitField0_ &= ~64;
            return this;
        }
        public CompereLevelInfo setIfSuperCompere(final int ifSuperCompere_) {
            this.ifSuperCompere_ = ifSuperCompere_;
            bitField0_ |= 128;
            return this;
        }
        public CompereLevelInfo clearIfSuperCompere() {
            ifSuperCompere_ = 0;
            bitField0_ &= ~128;
            return this;
        }
        public CompereLevelInfo setCompereDescription(final String compereDescription_) {
            if (compereDescription_ == null) {
                throw new NullPointerException();
            }
            this.compereDescription_ = compereDescription_;
            bitField0_ |= 256;
            return this;
        }
        public CompereLevelInfo clearCompereDescription() {
            compereDescription_ = "";
            bitField0_ &= ~256;
            return this;
        }
        public CompereLevelInfo setCompereSubscribeCount(final int compereSubscribeCount_) {
            this.compereSubscribeCount_ = compereSubscribeCount_;
            bitField0_ |= 512;
            return this;
        }
        public CompereLevelInfo clearCompereSubscribeCount() {
            compereSubscribeCount_ = 0;
            bitField0_ &= ~512;
            return this;
        }
        /**
         * For boolean fields, the presence bit is what separates an explicit false from "not set",
         * because both give getIfOnLine() == false.
         */
        public CompereLevelInfo setIfOnLine(final boolean ifOnLine_) {
            this.ifOnLine_ = ifOnLine_;
            bitField0_ |= 1024;
            return this;
        }
        public CompereLevelInfo clearIfOnLine() {
            ifOnLine_ = false;
            bitField0_ &= ~1024;
            return this;
        }
        public CompereLevelInfo setIfSubscribe(final boolean ifSubscribe_) {
            this.ifSubscribe_ = ifSubscribe_;
            bitField0_ |= 2048;
            return this;
        }
        public CompereLevelInfo clearIfSubscribe() {
            ifSubscribe_ = false;
            bitField0_ &= ~2048;
            return this;
        }
        public CompereLevelInfo setIfReceiveNotice(final boolean ifReceiveNotice_) {
            this.ifReceiveNotice_ = ifReceiveNotice_;
            bitField0_ |= 4096;
            return this;
        }
        public CompereLevelInfo clearIfReceiveNotice() {
            ifReceiveNotice_ = false;
            bitField0_ &= ~4096;
            return this;
        }
        public CompereLevelInfo setOnLineTime(final int onLineTime_) {
            this.onLineTime_ = onLineTime_;
            bitField0_ |= 8192;
            return this;
        }
        public CompereLevelInfo clearOnLineTime() {
            onLineTime_ = 0;
            bitField0_ &= ~8192;
            return this;
        }
        public CompereLevelInfo setChannelId(final int channelId_) {
            this.channelId_ = channelId_;
            bitField0_ |= 16384;
            return this;
        }
        public CompereLevelInfo clearChannelId() {
            channelId_ = 0;
            bitField0_ &= ~16384;
            return this;
        }
        public CompereLevelInfo setSubChannelId(final int subChannelId_) {
            this.subChannelId_ = subChannelId_;
            bitField0_ |= 32768;
            return this;
        }
        public CompereLevelInfo clearSubChannelId() {
            subChannelId_ = 0;
            bitField0_ &= ~32768;
            return this;
        }
        public CompereLevelInfo setIfCelestialCompere(final int ifCelestialCompere_) {
            this.ifCelestialCompere_ = ifCelestialCompere_;
            bitField0_ |= 65536;
            return this;
        }
        public CompereLevelInfo clearIfCelestialCompere() {
            ifCelestialCompere_ = 0;
            bitField0_ &= ~65536;
            return this;
        }
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.currentScore_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.totalScore_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.level_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.currentGrowth_);
            }
            if ((bitField0_ & 16) != 0) {
                output.writeUInt32(5, this.totalGrowth_);
            }
            if ((bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.medalLevel_);
            }
            if ((bitField0_ & 64) != 0) {
                output.writeString(7, this.medalDesc_);
            }
            if ((bitField0_ & 128) != 0) {
                output.writeUInt32(8, this.ifSuperCompere_);
            }
            if ((bitField0_ & 256) != 0) {
                output.writeString(9, this.compereDescription_);
            }
            if ((bitField0_ & 512) != 0) {
                output.writeUInt32(10, this.compereSubscribeCount_);
            }
            if ((bitField0_ & 1024) != 0) {
                output.writeBool(11, this.ifOnLine_);
            }
            if ((bitField0_ & 2048) != 0) {
                output.writeBool(12, this.ifSubscribe_);
            }
            if ((bitField0_ & 4096) != 0) {
                output.writeBool(13, this.ifReceiveNotice_);
            }
            if ((bitField0_ & 8192) != 0) {
                output.writeUInt32(14, this.onLineTime_);
            }
            if ((bitField0_ & 16384) != 0) {
                output.writeUInt32(15, this.channelId_);
            }
            if ((bitField0_ & 32768) != 0) {
                output.writeUInt32(16, this.subChannelId_);
            }
            if ((bitField0_ & 65536) != 0) {
                output.writeUInt32(17, this.ifCelestialCompere_);
            }
            // Kept after the known fields, in step with super.computeSerializedSize() in the size
            // calculation.
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.currentScore_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.totalScore_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.level_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.currentGrowth_);
            }
            if ((bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.totalGrowth_);
            }
            if ((bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.medalLevel_);
            }
            if ((bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.medalDesc_);
            }
            if ((bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.ifSuperCompere_);
            }
            if ((bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.compereDescription_);
            }
            if ((bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.compereSubscribeCount_);
            }
            if ((bitField0_ & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.ifOnLine_);
            }
            if ((bitField0_ & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.ifSubscribe_);
            }
            if ((bitField0_ & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.ifReceiveNotice_);
            }
            if ((bitField0_ & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, this.onLineTime_);
            }
            if ((bitField0_ & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(15, this.channelId_);
            }
            if ((bitField0_ & 32768) != 0) {
                // Field numbers 16 and up need a two-byte tag. For example, subChannelId 1 takes 3
                // bytes, while level 5 (field 3) takes 2.
                size += CodedOutputByteBufferNano.computeUInt32Size(16, this.subChannelId_);
            }
            if ((bitField0_ & 65536) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(17, this.ifCelestialCompere_);
            }
            return size;
        }
        @Override
        public CompereLevelInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends a normal parse.
                    case 0:
                        return this;
                    // Tag = (field number << 3) | wire type. Varint fields use type 0, so field 1
                    // is 8 and field 3 is 24.
                    case 8: {
                        this.currentScore_ = input.readUInt32();
                        bitField0_ |= 1;
                        break;
                    }
                    case 16: {
                        this.totalScore_ = input.readUInt32();
                        bitField0_ |= 2;
                        break;
                    }
                    case 24: {
                        this.level_ = input.readUInt32();
                        bitField0_ |= 4;
                        break;
                    }
                    case 32: {
                        this.currentGrowth_ = input.readUInt32();
                        bitField0_ |= 8;
                        break;
                    }
                    case 40: {
                        this.totalGrowth_ = input.readUInt32();
                        bitField0_ |= 16;
                        break;
                    }
                    case 48: {
                        this.medalLevel_ = input.readUInt32();
                        bitField0_ |= 32;
                        break;
                    }
                    // Strings use wire type 2, length-delimited: 7 << 3 | 2 = 58. Field 9 likewise
                    // gives 74.
                    case 58: {
                        this.medalDesc_ = input.readString();
                        bitField0_ |= 64;
                        break;
                    }
                    case 64: {
                        this.ifSuperCompere_ = input.readUInt32();
                        bitField0_ |= 128;
                        break;
                    }
                    case 74: {
                        this.compereDescription_ = input.readString();
                        bitField0_ |= 256;
                        break;
                    }
                    case 80: {
                        this.compereSubscribeCount_ = input.readUInt32();
                        bitField0_ |= 512;
                        break;
                    }
                    case 88: {
                        this.ifOnLine_ = input.readBool();
                        bitField0_ |= 1024;
                        break;
                    }
                    case 96: {
                        this.ifSubscribe_ = input.readBool();
                        bitField0_ |= 2048;
                        break;
                    }
                    case 104: {
                        this.ifReceiveNotice_ = input.readBool();
                        bitField0_ |= 4096;
                        break;
                    }
                    case 112: {
                        this.onLineTime_ = input.readUInt32();
                        bitField0_ |= 8192;
                        break;
                    }
                    case 120: {
                        this.channelId_ = input.readUInt32();
                        bitField0_ |= 16384;
                        break;
                    }
                    // 16 << 3 = 128. Unlike the tags above, this tag takes two bytes on the wire.
                    case 128: {
                        this.subChannelId_ = input.readUInt32();
                        bitField0_ |= 32768;
                        break;
                    }
                    case 136: {
                        this.ifCelestialCompere_ = input.readUInt32();
                        bitField0_ |= 65536;
                        break;
                    }
                    // Tags not listed above are skipped, including a known field number arriving
                    // with a different wire type. This class does not keep them, so they are
                    // absent if the message is written again.
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        // parseUnknownField returned false, meaning an end-group tag was read.
                        // Parsing stops there with the fields read so far.
                        return this;
                    }
                }
            }
        }
        /**
         * Parses into a fresh instance and reads up to the end of the stream or to an end-group
         * tag.
         */
        public static CompereLevelInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new CompereLevelInfo().mergeFrom(input);
        }
        /**
         * Parses a whole byte array into a fresh instance. Malformed data is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static CompereLevelInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereLevelInfo(), data);
        }
        /**
         * Getters return the stored value whether or not the field is set. An unset field reads as
         * 0, "" or false, so use the matching has method to tell "absent" from "default".
         */
        public int getChannelId() {
            return channelId_;
        }
        public String getCompereDescription() {
            return compereDescription_;
        }
        public int getCompereSubscribeCount() {
            return compereSubscribeCount_;
        }
        public int getCurrentGrowth() {
            return currentGrowth_;
        }
        public int getCurrentScore() {
            return currentScore_;
        }
        public int getIfCelestialCompere() {
            return ifCelestialCompere_;
        }
        public boolean getIfOnLine() {
            return ifOnLine_;
        }
        public boolean getIfReceiveNotice() {
            return ifReceiveNotice_;
        }
        public boolean getIfSubscribe() {
            return ifSubscribe_;
        }
        public int getIfSuperCompere() {
            return ifSuperCompere_;
        }
        public int getLevel() {
            return level_;
        }
        public String getMedalDesc() {
            return medalDesc_;
        }
        public int getMedalLevel() {
            return medalLevel_;
        }
        public int getOnLineTime() {
            return onLineTime_;
        }
        public int getSubChannelId() {
            return subChannelId_;
        }
        public int getTotalGrowth() {
            return totalGrowth_;
        }
        public int getTotalScore() {
            return totalScore_;
        }
        /**
         * True only after a setter call or a parsed value for this field, and until clear() or the
         * field's own clear method removes the bit.
         */
        public boolean hasChannelId() {
            return (bitField0_ & 16384) != 0;
        }
        public boolean hasCompereDescription() {
            return (bitField0_ & 256) != 0;
        }
        public boolean hasCompereSubscribeCount() {
            return (bitField0_ & 512) != 0;
        }
        public boolean hasCurrentGrowth() {
            return (bitField0_ & 8) != 0;
        }
        public boolean hasCurrentScore() {
            return (bitField0_ & 1) != 0;
        }
        public boolean hasIfCelestialCompere() {
            return (bitField0_ & 65536) != 0;
        }
        public boolean hasIfOnLine() {
            return (bitField0_ & 1024) != 0;
        }
        public boolean hasIfReceiveNotice() {
            return (bitField0_ & 4096) != 0;
        }
        public boolean hasIfSubscribe() {
            return (bitField0_ & 2048) != 0;
        }
        public boolean hasIfSuperCompere() {
            return (bitField0_ & 128) != 0;
        }
        public boolean hasLevel() {
            return (bitField0_ & 4) != 0;
        }
        public boolean hasMedalDesc() {
            return (bitField0_ & 64) != 0;
        }
        public boolean hasMedalLevel() {
            return (bitField0_ & 32) != 0;
        }
        public boolean hasOnLineTime() {
            return (bitField0_ & 8192) != 0;
        }
        public boolean hasSubChannelId() {
            return (bitField0_ & 32768) != 0;
        }
        public boolean hasTotalGrowth() {
            return (bitField0_ & 16) != 0;
        }
        public boolean hasTotalScore() {
            return (bitField0_ & 2) != 0;
        }
    }
}
