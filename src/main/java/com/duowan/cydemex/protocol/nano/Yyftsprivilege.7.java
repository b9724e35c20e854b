package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds message types whose fields record presence in bitField0_, one bit per field in
 * field-number order.
 */
public interface Yyftsprivilege {

    /**
     * Field 1 showPosition (uint32, bit 0x1), field 2 textPosition (uint32, bit 0x2), field 3
     * color (string, bit 0x4).
     */
    public static final class ShowConfigInfo extends MessageNano {
        /**
         * volatile makes the array written inside the lock visible to threads that read it on the
         * unlocked first check.
         */
        private static volatile ShowConfigInfo[] _emptyArray;
        private int bitField0_;
        private String color_;
        private int showPosition_;
        private int textPosition_;

        public static ShowConfigInfo[] emptyArray() {
            // Double-checked: the unlocked test skips the shared lock once the array exists, and
            // the second test under the lock keeps two threads from both creating one. Callers may
            // share the returned zero-length array because nothing can be stored in it.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShowConfigInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShowConfigInfo setShowPosition(int showPosition) {
            this.showPosition_ = showPosition;
            this.bitField0_ |= 0x1;
            return this;
        }

        public ShowConfigInfo clearShowPosition() {
            this.showPosition_ = 0;
            // -2 has every bit set except 0x1, so only this field's presence bit is dropped.
            // Likewise -3 keeps all but 0x2, and -5 all but 0x4.
            this.bitField0_ &= -2;
            return this;
        }

        public ShowConfigInfo setTextPosition(int textPosition) {
            this.textPosition_ = textPosition;
            this.bitField0_ |= 0x2;
            return this;
        }

        public ShowConfigInfo clearTextPosition() {
            this.textPosition_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public ShowConfigInfo setColor(String color) {
            // Null is rejected, so the string field never holds null. Clearing uses "" instead.
            if (color == null) {
                throw new NullPointerException();
            } else {
                this.color_ = color;
                this.bitField0_ |= 0x4;
                return this;
            }
        }

        public ShowConfigInfo clearColor() {
            this.color_ = "";
            this.bitField0_ &= -5;
            return this;
        }
        /**
         * clear() sets the defaults: 0 for numbers and "" for strings, with no presence bits set.
         */
        public ShowConfigInfo() {
            this.clear();
        }

        public ShowConfigInfo clear() {
            this.bitField0_ = 0;
            this.showPosition_ = 0;
            this.textPosition_ = 0;
            this.color_ = "";
            // -1 marks the cached size as unknown, and getSerializedSize recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Only fields whose presence bit is set are written. A field explicitly set to 0 or ""
            // is still sent, while an unset one is left out.
            if ((this.bitField0_ & 0x1) != 0) {
                codedOutputByteBufferNano.writeUInt32(1, this.showPosition_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                codedOutputByteBufferNano.writeUInt32(2, this.textPosition_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.color_);
            }
            // Keep the fields in ascending number order ahead of this call so the byte layout
            // matches the size computed above.
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        protected int computeSerializedSize() {
            // This must count exactly the fields writeTo writes, under the same bit tests. A
            // mismatch makes an enclosing message's length prefix disagree with the bytes written.
            // Example: showPosition 300 costs 1 tag byte + 2 varint bytes = 3, and color "red"
            // costs 1 tag + 1 length + 3 = 5.
            int cachedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.showPosition_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.textPosition_);
            }
            // The += inside the ternary only feeds the returned value.
            return ((this.bitField0_ & 0x4) != 0) ? (cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.color_)) : cachedSize;
        }

        @Override
        public ShowConfigInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            // Merging into a message that already holds data keeps every field absent from the
            // input. A field that appears more than once ends with its last value.
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // readTag returns 0 at the end of the input, or at the pushed limit when this
                // message is nested. That is the normal way out of the loop.
                if (readTag == 0) {
                    return this;
                }
                // A tag is the field number shifted left 3 bits plus the wire type. So 8 is field
                // 1 as a varint, 16 is field 2 as a varint, and 26 = (3 << 3) | 2 is field 3
                // length-delimited. A field number must change here and in writeTo and
                // computeSerializedSize together.
                if (readTag == 8) {
                    // readUInt32 stores into a Java int, so wire values above 2147483647 come back
                    // negative. writeUInt32 of a negative int takes 5 varint bytes, and
                    // computeUInt32Size agrees.
                    this.showPosition_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x1;
                    continue;
                }
                if (readTag == 16) {
                    this.textPosition_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x2;
                    continue;
                }
                if (readTag == 26) {
                    this.color_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 0x4;
                    continue;
                }
                // parseUnknownField skips a field this class has no case for, and its value is
                // dropped rather than kept for re-sending. It returns false only on an end-group
                // tag, which ends this message.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Reads until the end of the input or an end-group tag.
         */
        public static ShowConfigInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ShowConfigInfo().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static ShowConfigInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShowConfigInfo(), bArr);
        }

        /**
         * Returns "" when unset. Use hasColor to tell unset from an explicit empty string.
         */
        public String getColor() {
            return this.color_;
        }

        public int getShowPosition() {
            return this.showPosition_;
        }

        public int getTextPosition() {
            return this.textPosition_;
        }

        public boolean hasColor() {
            return (this.bitField0_ & 0x4) != 0;
        }

        public boolean hasShowPosition() {
            return (this.bitField0_ & 0x1) != 0;
        }

        public boolean hasTextPosition() {
            return (this.bitField0_ & 0x2) != 0;
        }
    }
    /**
     * Fields 1 to 9 use presence bits 0x1 to 0x100 in field order. mountNumber is field 8 and
     * mountType is field 9.
     */
    public static final class MountPrivilegeInfo extends MessageNano {
        private static volatile MountPrivilegeInfo[] _emptyArray;
        private int bitField0_;
        private int days_;
        private int expireTime_;
        private boolean isChoose_;
        private int mountId_;
        private String mountName_;
        private String mountNumber_;
        private int mountType_;
        private String mountUrl_;
        private int sourceType_;

        public static MountPrivilegeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MountPrivilegeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MountPrivilegeInfo setMountId(int mountId) {
            this.mountId_ = mountId;
            this.bitField0_ |= 0x1;
            return this;
        }

        public MountPrivilegeInfo clearMountId() {
            this.mountId_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public MountPrivilegeInfo setMountName(String mountName) {
            if (mountName == null) {
                throw new NullPointerException();
            } else {
                this.mountName_ = mountName;
                this.bitField0_ |= 0x2;
                return this;
            }
        }

        public MountPrivilegeInfo clearMountName() {
            this.mountName_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public MountPrivilegeInfo setMountUrl(String mountUrl) {
            if (mountUrl == null) {
                throw new NullPointerException();
            } else {
                this.mountUrl_ = mountUrl;
                this.bitField0_ |= 0x4;
                return this;
            }
        }

        public MountPrivilegeInfo clearMountUrl() {
            this.mountUrl_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public MountPrivilegeInfo setDays(int days) {
            this.days_ = days;
            this.bitField0_ |= 0x8;
            return this;
        }

        public MountPrivilegeInfo clearDays() {
            this.days_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public MountPrivilegeInfo setExpireTime(int expireTime) {
            this.expireTime_ = expireTime;
            this.bitField0_ |= 0x10;
            return this;
        }

        public MountPrivilegeInfo clearExpireTime() {
            this.expireTime_ = 0;
            // -17 keeps every bit except 0x10.
            this.bitField0_ &= -17;
            return this;
        }

        public MountPrivilegeInfo setSourceType(int sourceType) {
            this.sourceType_ = sourceType;
            this.bitField0_ |= 0x20;
            return this;
        }

        public MountPrivilegeInfo clearSourceType() {
            this.sourceType_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public MountPrivilegeInfo setIsChoose(boolean isChoose) {
            this.isChoose_ = isChoose;
            this.bitField0_ |= 0x40;
            return this;
        }

        public MountPrivilegeInfo clearIsChoose() {
            this.isChoose_ = false;
            // -65 keeps every bit except 0x40.
            this.bitField0_ &= -65;
            return this;
        }

        public MountPrivilegeInfo setMountNumber(String mountNumber) {
            if (mountNumber == null) {
                throw new NullPointerException();
            } else {
                this.mountNumber_ = mountNumber;
                this.bitField0_ |= 0x80;
                return this;
            }
        }

        public MountPrivilegeInfo clearMountNumber() {
            this.mountNumber_ = "";
            // -129 keeps every bit except 0x80.
            this.bitField0_ &= -129;
            return this;
        }

        public MountPrivilegeInfo setMountType(int mountType) {
            this.mountType_ = mountType;
            // 256 is 0x100, the ninth presence bit, which belongs to field 9.
            this.bitField0_ |= 256;
            return this;
        }

        public MountPrivilegeInfo clearMountType() {
            this.mountType_ = 0;
            // -257 keeps every bit except 0x100.
            this.bitField0_ &= -257;
            return this;
        }

        public MountPrivilegeInfo() {
            this.clear();
        }

        public MountPrivilegeInfo clear() {
            this.bitField0_ = 0;
            this.mountId_ = 0;
            // Strings reset to "" so the getters never return null.
            this.mountName_ = "";
            this.mountUrl_ = "";
            this.days_ = 0;
            this.expireTime_ = 0;
            this.sourceType_ = 0;
            this.isChoose_ = false;
            this.mountNumber_ = "";
            this.mountType_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 0x1) != 0) {
                codedOutputByteBufferNano.writeUInt32(1, this.mountId_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.mountName_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.mountUrl_);
            }
            if ((this.bitField0_ & 0x8) != 0) {
                codedOutputByteBufferNano.writeUInt32(4, this.days_);
            }
            if ((this.bitField0_ & 0x10) != 0) {
                codedOutputByteBufferNano.writeUInt32(5, this.expireTime_);
            }
            if ((this.bitField0_ & 0x20) != 0) {
                codedOutputByteBufferNano.writeUInt32(6, this.sourceType_);
            }
            if ((this.bitField0_ & 0x40) != 0) {
                // A bool goes out as a one-byte varint, 0 or 1.
                codedOutputByteBufferNano.writeBool(7, this.isChoose_);
            }
            if ((this.bitField0_ & 0x80) != 0) {
                codedOutputByteBufferNano.writeString(8, this.mountNumber_);
            }
            if ((this.bitField0_ & 0x100) != 0) {
                codedOutputByteBufferNano.writeUInt32(9, this.mountType_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        protected int computeSerializedSize() {
            // Must match writeTo field for field, or a nested copy of this message gets a wrong
            // length prefix.
            int cachedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.mountId_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.mountName_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.mountUrl_);
            }
            if ((this.bitField0_ & 0x8) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.days_);
            }
            if ((this.bitField0_ & 0x10) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.expireTime_);
            }
            if ((this.bitField0_ & 0x20) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.sourceType_);
            }
            if ((this.bitField0_ & 0x40) != 0) {
                // computeBoolSize(7, ...) is always 2: 1 tag byte plus 1 value byte.
                cachedSize += CodedOutputByteBufferNano.computeBoolSize(7, this.isChoose_);
            }
            if ((this.bitField0_ & 0x80) != 0) {
                cachedSize += CodedOutputByteBufferNano.computeStringSize(8, this.mountNumber_);
            }
            // 256 here must stay the same bit as in setMountType and hasMountType.
            return ((this.bitField0_ & 256) != 0) ? (cachedSize += CodedOutputByteBufferNano.computeUInt32Size(9, this.mountType_)) : cachedSize;
        }

        @Override
        public MountPrivilegeInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tags 8, 18, 26, 32, 40, 48, 56, 66 and 72 are fields 1 to 9. 18, 26 and 66 carry
                // wire type 2 (strings) and the rest are varints. For example, 66 = (8 << 3) | 2.
                if (readTag == 8) {
                    this.mountId_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x1;
                    continue;
                }
                if (readTag == 18) {
                    this.mountName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 0x2;
                    continue;
                }
                if (readTag == 26) {
                    this.mountUrl_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 0x4;
                    continue;
                }
                if (readTag == 32) {
                    this.days_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x8;
                    continue;
                }
                if (readTag == 40) {
                    this.expireTime_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x10;
                    continue;
                }
                if (readTag == 48) {
                    this.sourceType_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 0x20;
                    continue;
                }
                if (readTag == 56) {
                    this.isChoose_ = codedInputByteBufferNano.readBool();
                    this.bitField0_ |= 0x40;
                    continue;
                }
                if (readTag == 66) {
                    this.mountNumber_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 0x80;
                    continue;
                }
                if (readTag == 72) {
                    this.mountType_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 256;
                    continue;
                }
                // Unknown fields are skipped and lost, as in ShowConfigInfo. An end-group tag
                // stops parsing here.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static MountPrivilegeInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MountPrivilegeInfo().mergeFrom(codedInputByteBufferNano);
        }

        public static MountPrivilegeInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MountPrivilegeInfo(), bArr);
        }

        public int getDays() {
            return this.days_;
        }

        public int getExpireTime() {
            return this.expireTime_;
        }

        public boolean getIsChoose() {
            return this.isChoose_;
        }

        public int getMountId() {
            return this.mountId_;
        }

        public String getMountName() {
            return this.mountName_;
        }

        public String getMountNumber() {
            return this.mountNumber_;
        }

        public int getMountType() {
            return this.mountType_;
        }

        public String getMountUrl() {
            return this.mountUrl_;
        }

        public int getSourceType() {
            return this.sourceType_;
        }

        public boolean hasDays() {
            return (this.bitField0_ & 0x8) != 0;
        }

        public boolean hasExpireTime() {
            return (this.bitField0_ & 0x10) != 0;
        }

        public boolean hasIsChoose() {
            return (this.bitField0_ & 0x40) != 0;
        }

        public boolean hasMountId() {
            return (this.bitField0_ & 0x1) != 0;
        }

        public boolean hasMountName() {
            return (this.bitField0_ & 0x2) != 0;
        }

        public boolean hasMountNumber() {
            return (this.bitField0_ & 0x80) != 0;
        }

        public boolean hasMountType() {
            return (this.bitField0_ & 256) != 0;
        }

        public boolean hasMountUrl() {
            return (this.bitField0_ & 0x4) != 0;
        }

        public boolean hasSourceType() {
            return (this.bitField0_ & 0x20) != 0;
        }
    }


        /**
         * Field 1 iconId, 2 iconName, 3 iconUrl, 4 days, 5 expireTime, with presence bits 0x1 to
         * 0x10 in that order.
         */
        public static final class IconPrivilegeInfo extends MessageNano {
            private static volatile IconPrivilegeInfo[] _emptyArray;
            private int bitField0_;
            private int days_;
            private int expireTime_;
            private int iconId_;
            private String iconName_;
            private String iconUrl_;

            public static IconPrivilegeInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new IconPrivilegeInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public IconPrivilegeInfo setIconId(int iconId) {
                this.iconId_ = iconId;
                this.bitField0_ |= 0x1;
                return this;
            }

            public IconPrivilegeInfo clearIconId() {
                this.iconId_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public IconPrivilegeInfo setIconName(String iconName) {
                if (iconName == null) {
                    throw new NullPointerException();
                } else {
                    this.iconName_ = iconName;
                    this.bitField0_ |= 0x2;
                    return this;
                }
            }

            public IconPrivilegeInfo clearIconName() {
                this.iconName_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public IconPrivilegeInfo setIconUrl(String iconUrl) {
                if (iconUrl == null) {
                    throw new NullPointerException();
                } else {
                    this.iconUrl_ = iconUrl;
                    this.bitField0_ |= 0x4;
                    return this;
                }
            }

            public IconPrivilegeInfo clearIconUrl() {
                this.iconUrl_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public IconPrivilegeInfo setDays(int days) {
                this.days_ = days;
                this.bitField0_ |= 0x8;
                return this;
            }

            public IconPrivilegeInfo clearDays() {
                this.days_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public IconPrivilegeInfo setExpireTime(int expireTime) {
                this.expireTime_ = expireTime;
                this.bitField0_ |= 0x10;
                return this;
            }

            public IconPrivilegeInfo clearExpireTime() {
                this.expireTime_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            public IconPrivilegeInfo() {
                this.clear();
            }

            public IconPrivilegeInfo clear() {
                this.bitField0_ = 0;
                this.iconId_ = 0;
                // Strings reset to "" so the getters never return null.
                this.iconName_ = "";
                this.iconUrl_ = "";
                this.days_ = 0;
                this.expireTime_ = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
                if ((this.bitField0_ & 0x1) != 0) {
                    codedOutputByteBufferNano.writeUInt32(1, this.iconId_);
                }
                if ((this.bitField0_ & 0x2) != 0) {
                    codedOutputByteBufferNano.writeString(2, this.iconName_);
                }
                if ((this.bitField0_ & 0x4) != 0) {
                    codedOutputByteBufferNano.writeString(3, this.iconUrl_);
                }
                if ((this.bitField0_ & 0x8) != 0) {
                    codedOutputByteBufferNano.writeUInt32(4, this.days_);
                }
                if ((this.bitField0_ & 0x10) != 0) {
                    codedOutputByteBufferNano.writeUInt32(5, this.expireTime_);
                }
                super.writeTo(codedOutputByteBufferNano);
            }

            @Override
            protected int computeSerializedSize() {
                // Must match writeTo field for field.
                int cachedSize = super.computeSerializedSize();
                if ((this.bitField0_ & 0x1) != 0) {
                    cachedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.iconId_);
                }
                if ((this.bitField0_ & 0x2) != 0) {
                    cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.iconName_);
                }
                if ((this.bitField0_ & 0x4) != 0) {
                    cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl_);
                }
                if ((this.bitField0_ & 0x8) != 0) {
                    cachedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.days_);
                }
                // The += inside the ternary only feeds the returned value.
                return ((this.bitField0_ & 0x10) != 0) ? (cachedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.expireTime_)) : cachedSize;
            }

            @Override
            public IconPrivilegeInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
                while (true) {
                    int readTag = codedInputByteBufferNano.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    // Tags 8, 18, 26, 32 and 40 are fields 1 to 5. 18 and 26 are length-delimited
                    // strings.
                    if (readTag == 8) {
                        this.iconId_ = codedInputByteBufferNano.readUInt32();
                        this.bitField0_ |= 0x1;
                        continue;
                    }
                    if (readTag == 18) {
                        this.iconName_ = codedInputByteBufferNano.readString();
                        this.bitField0_ |= 0x2;
                        continue;
                    }
                    if (readTag == 26) {
                        this.iconUrl_ = codedInputByteBufferNano.readString();
                        this.bitField0_ |= 0x4;
                        continue;
                    }
                    if (readTag == 32) {
                        this.days_ = codedInputByteBufferNano.readUInt32();
                        this.bitField0_ |= 0x8;
                        continue;
                    }
                    if (readTag == 40) {
                        this.expireTime_ = codedInputByteBufferNano.readUInt32();
                        this.bitField0_ |= 0x10;
                        continue;
                    }
                    // Unknown fields are skipped and lost. An end-group tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                }
            }

            public static IconPrivilegeInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
                return new IconPrivilegeInfo().mergeFrom(codedInputByteBufferNano);
            }

            public static IconPrivilegeInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new IconPrivilegeInfo(), bArr);
            }

            public int getDays() {
                return this.days_;
            }

            public int getExpireTime() {
                return this.expireTime_;
            }

            public int getIconId() {
                return this.iconId_;
            }

            public String getIconName() {
                return this.iconName_;
            }

            public String getIconUrl() {
                return this.iconUrl_;
            }

            public boolean hasDays() {
                return (this.bitField0_ & 0x8) != 0;
            }

            public boolean hasExpireTime() {
                return (this.bitField0_ & 0x10) != 0;
            }

            public boolean hasIconId() {
                return (this.bitField0_ & 0x1) != 0;
            }

            public boolean hasIconName() {
                return (this.bitField0_ & 0x2) != 0;
            }

            public boolean hasIconUrl() {
                return (this.bitField0_ & 0x4) != 0;
            }
        }
}
