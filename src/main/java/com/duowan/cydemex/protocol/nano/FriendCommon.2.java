package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Container for the generated message classes. Each nested class tracks field presence in its own
 * bitField0_, which is separate from the field values.
 */
public interface FriendCommon
{
    /**
     * Message with six optional fields, numbered 1 to 6. A field is written only when its presence
     * bit is set, so a field explicitly set to 0 or "" is still sent, while an unset field is not.
     */
    final class PortraitDecorationInfo extends MessageNano
    {
        /**
         * volatile is what makes the double-checked lazy init in emptyArray() publish the array
         * correctly across threads.
         */
        private static volatile PortraitDecorationInfo[] _emptyArray;
        /**
         * One presence bit per scalar field: 0x01 portraitDecorationId, 0x02 desc, 0x04 crystal,
         * 0x08 effectTime, 0x10 capLevel, 0x20 animId. writeTo, computeSerializedSize, mergeFrom
         * and the has methods must all use the same mask for the same field.
         */
        private int bitField0_;

        /**
         * Returns a shared zero-length array, created once under the library-wide lazy-init lock,
         * so callers need not allocate their own.
         */
        public static PortraitDecorationInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again inside the lock because another thread may have created the
                    // array between the first check and acquiring the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new PortraitDecorationInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        private int portraitDecorationId_;

        public PortraitDecorationInfo setPortraitDecorationId(final int value)
        {
            portraitDecorationId_ = value;
            // Setting the bit is what makes writeTo emit the field. Assigning the value alone
            // would leave it off the wire.
            bitField0_ |= 0x00000001;
            return this;
        }

        public PortraitDecorationInfo clearPortraitDecorationId()
        {
            portraitDecorationId_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }
        private String desc_;

        /**
         * Nulls are rejected here because writeTo and computeStringSize would otherwise meet a
         * null while serializing.
         */
        public PortraitDecorationInfo setDesc(final String value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            desc_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public PortraitDecorationInfo clearDesc()
        {
            // Resets to "" rather than null, so getDesc never returns null after clear.
            desc_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }
        private int crystal_;

        public PortraitDecorationInfo setCrystal(final int value)
        {
            crystal_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public PortraitDecorationInfo clearCrystal()
        {
            crystal_ = 0;
            bitField0_ &= ~0x00000004;
            return this;
        }
        private int effectTime_;

        public PortraitDecorationInfo setEffectTime(final int value)
        {
            effectTime_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public PortraitDecorationInfo clearEffectTime()
        {
            effectTime_ = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }
        private int capLevel_;

        public PortraitDecorationInfo setCapLevel(final int value)
        {
            capLevel_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public PortraitDecorationInfo clearCapLevel()
        {
            capLevel_ = 0;
            bitField0_ &= ~0x00000010;
            return this;
        }
        private int animId_;

        public PortraitDecorationInfo setAnimId(final int value)
        {
            animId_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public PortraitDecorationInfo clearAnimId()
        {
            animId_ = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }

        public PortraitDecorationInfo()
        {
            // Every field starts in the cleared state, with no presence bits set.
            clear();
        }

        public PortraitDecorationInfo clear()
        {
            bitField0_ = 0;
            portraitDecorationId_ = 0;
            desc_ = "";
            crystal_ = 0;
            effectTime_ = 0;
            capLevel_ = 0;
            animId_ = 0;
            // -1 marks the cached size as stale, so the next size query recomputes it instead of
            // reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field-number order, and only those whose presence bit is
         * set.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0) {
                // uint32 encodes the int as unsigned. A negative value such as -1 is sent as
                // 4294967295, which takes a 5-byte varint plus the tag byte.
                output.writeUInt32(1, this.portraitDecorationId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, this.desc_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, this.crystal_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, this.effectTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(5, this.capLevel_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeUInt32(6, this.animId_);
            }
            // Adds whatever the base class contributes after the declared fields.
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits. For example, field 1 holding 300 costs 1
         * tag byte plus 2 varint bytes, so 3 bytes. Any mismatch between the two corrupts the
         * length prefix when this message is nested.
         */
        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, this.portraitDecorationId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.desc_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.crystal_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.effectTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, this.capLevel_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, this.animId_);
            }
            return size;
        }

        /**
         * Merges into the current state without clearing it first. A field that appears more than
         * once keeps its last value, and fields absent from the input keep their earlier values
         * and bits.
         */
        @Override
        public PortraitDecorationInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException
        {
            // Reads one tag per pass until end of input or an end-group tag.
            while(true) {
                final int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    // A tag is (field number << 3) | wire type. 8 is field 1 as a varint, 18 is
                    // field 2 length-delimited, and 24 to 48 are fields 3 to 6 as varints.
                    case 8: {
                        this.portraitDecorationId_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        this.desc_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        this.crystal_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        this.effectTime_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        this.capLevel_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        this.animId_ = input.readUInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Unknown tags are skipped so that newer senders can add fields.
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PortraitDecorationInfo parseFrom(final CodedInputByteBufferNano input) throws IOException
        {
            // Uses a fresh instance, so the result holds only what the input carries.
            return new PortraitDecorationInfo().mergeFrom(input);
        }

        public static PortraitDecorationInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException
        {
            // Wraps the byte array and reports malformed data as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new PortraitDecorationInfo(), data);
        }

        public int getAnimId() {
            return animId_;
        }

        public int getCapLevel() {
            return capLevel_;
        }

        public int getCrystal() {
            return crystal_;
        }

        public String getDesc() {
            return desc_;
        }

        public int getEffectTime() {
            return effectTime_;
        }

        public int getPortraitDecorationId() {
            return portraitDecorationId_;
        }

        /**
         * Tells an explicit 0 apart from an unset field. The getter alone returns 0 in both cases.
         */
        public boolean hasAnimId() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public boolean hasCapLevel() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public boolean hasCrystal() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public boolean hasDesc() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasEffectTime() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public boolean hasPortraitDecorationId() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Message with ten optional fields. Field 7, nobleMount, is a nested message whose presence is
     * shown by a non-null reference rather than by a bit.
     */
    final class NobleInfo extends MessageNano
    {
        private static volatile NobleInfo[] _emptyArray;
        /**
         * Nine presence bits, 0x001 to 0x100, in declaration order, skipping nobleMount. rank uses
         * 0x040 even though it is field 8.
         */
        private int bitField0_;

        public static NobleInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NobleInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        private int nobleGrade_;

        public NobleInfo setNobleGrade(final int value)
        {
            nobleGrade_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public NobleInfo clearNobleGrade()
        {
            nobleGrade_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }
        private String nobleName_;

        public NobleInfo setNobleName(final String value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            nobleName_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public NobleInfo clearNobleName()
        {
            nobleName_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }
        private String name_;

        public NobleInfo setName(final String value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public NobleInfo clearName()
        {
            name_ = "";
            bitField0_ &= ~0x00000004;
            return this;
        }
        private int expiredTime_;

        public NobleInfo setExpiredTime(final int value)
        {
            expiredTime_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public NobleInfo clearExpiredTime()
        {
            expiredTime_ = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }
        private long uid_;

        public NobleInfo setUid(final long value)
        {
            uid_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public NobleInfo clearUid()
        {
            uid_ = 0L;
            bitField0_ &= ~0x00000010;
            return this;
        }
        private int openType_;

        public NobleInfo setOpenType(final int value)
        {
            openType_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public NobleInfo clearOpenType()
        {
            openType_ = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }
        /**
         * Has no presence bit. Non-null means present, both in writeTo and in
         * computeSerializedSize.
         */
        public NobleMount nobleMount;
        private int rank_;

        public NobleInfo setRank(final int value)
        {
            rank_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        public NobleInfo clearRank()
        {
            rank_ = 0;
            bitField0_ &= ~0x00000040;
            return this;
        }
        private int haoqiGrowth_;

        public NobleInfo setHaoqiGrowth(final int value)
        {
            haoqiGrowth_ = value;
            bitField0_ |= 0x00000080;
            return this;
        }

        public NobleInfo clearHaoqiGrowth()
        {
            haoqiGrowth_ = 0;
            bitField0_ &= ~0x00000080;
            return this;
        }
        private int haoqiLevel_;

        public NobleInfo setHaoqiLevel(final int value)
        {
            haoqiLevel_ = value;
            bitField0_ |= 0x00000100;
            return this;
        }

        public NobleInfo clearHaoqiLevel()
        {
            haoqiLevel_ = 0;
            bitField0_ &= ~0x00000100;
            return this;
        }

        public NobleInfo()
        {
            clear();
        }

        public NobleInfo clear()
        {
            bitField0_ = 0;
            nobleGrade_ = 0;
            nobleName_ = "";
            name_ = "";
            expiredTime_ = 0;
            uid_ = 0L;
            openType_ = 0;
            // Dropping the reference clears the nested message. A later merge creates a new
            // instance.
            nobleMount = null;
            rank_ = 0;
            haoqiGrowth_ = 0;
            haoqiLevel_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0) {
                // int32 sign-extends negative values, so -1 takes a 10-byte varint.
                // computeInt32Size reports the same length.
                output.writeInt32(1, this.nobleGrade_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, this.nobleName_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, this.name_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, this.expiredTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                // uid is encoded as signed int64. Negative ids take 10 varint bytes.
                output.writeInt64(5, this.uid_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeInt32(6, this.openType_);
            }
            // Written in field-number order between fields 6 and 8, with a length prefix taken
            // from the nested message's own size.
            if (nobleMount != null) {
                output.writeMessage(7, this.nobleMount);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeUInt32(8, this.rank_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeUInt32(9, this.haoqiGrowth_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeUInt32(10, this.haoqiLevel_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.nobleGrade_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.nobleName_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.name_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.expiredTime_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.uid_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.openType_);
            }
            // Must mirror the null check in writeTo, or the computed size and the bytes written
            // will disagree.
            if (nobleMount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, nobleMount);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(8, this.rank_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(9, this.haoqiGrowth_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(10, this.haoqiLevel_);
            }
            return size;
        }

        @Override
        public NobleInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException
        {
            while(true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // The varint is always consumed, so the stream stays aligned even when the
                        // value is then discarded.
                        final int value = input.readInt32();
                        switch (value) {
                            // Only 0 and 100 to 107 are stored. Any other value is dropped, which
                            // leaves nobleGrade_ and its presence bit as they were before this
                            // tag.
                            case 0:
                            case 100:
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                            case 105:
                            case 106:
                            case 107:
                                this.nobleGrade_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.nobleName_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        this.name_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        this.expiredTime_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        this.uid_ = input.readInt64();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        // openType keeps only 0 to 4. Other values are read and ignored in the
                        // same way as for nobleGrade.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.openType_ = value;
                                bitField0_ |= 0x00000020;
                                break;
                        }
                        break;
                    }
                    case 58: {
                        // A repeated field 7 merges into the existing nested instance rather than
                        // replacing it.
                        if (this.nobleMount == null) {
                            this.nobleMount = new NobleMount();
                        }
                        input.readMessage(this.nobleMount);
                        break;
                    }
                    case 64: {
                        this.rank_ = input.readUInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 72: {
                        this.haoqiGrowth_ = input.readUInt32();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 80: {
                        this.haoqiLevel_ = input.readUInt32();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static NobleInfo parseFrom(final CodedInputByteBufferNano input) throws IOException
        {
            return new NobleInfo().mergeFrom(input);
        }

        public static NobleInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new NobleInfo(), data);
        }

        public int getExpiredTime() {
            return expiredTime_;
        }

        public int getHaoqiGrowth() {
            return haoqiGrowth_;
        }

        public int getHaoqiLevel() {
            return haoqiLevel_;
        }

        public String getName() {
            return name_;
        }

        public int getNobleGrade() {
            return nobleGrade_;
        }

        public String getNobleName() {
            return nobleName_;
        }

        public int getOpenType() {
            return openType_;
        }

        public int getRank() {
            return rank_;
        }

        public long getUid() {
            return uid_;
        }

        public boolean hasExpiredTime() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public boolean hasHaoqiGrowth() {
            return (bitField0_ & 0x00000080) != 0;
        }

        public boolean hasHaoqiLevel() {
            return (bitField0_ & 0x00000100) != 0;
        }

        public boolean hasName() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public boolean hasNobleGrade() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasNobleName() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasOpenType() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public boolean hasRank() {
            return (bitField0_ & 0x00000040) != 0;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000010) != 0;
        }
    }

    /**
     * Message with two optional fields. A showType value outside 0 to 5 is read and discarded
     * during parsing.
     */
    final class NobleEnterShow extends MessageNano
    {
        private static volatile NobleEnterShow[] _emptyArray;
        private int bitField0_;

        public static NobleEnterShow[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NobleEnterShow[0];
                    }
                }
            }
            return _emptyArray;
        }
        private int showType_;

        public NobleEnterShow setShowType(final int value)
        {
            showType_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public NobleEnterShow clearShowType()
        {
            showType_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }
        private String showUrl_;

        public NobleEnterShow setShowUrl(final String value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            showUrl_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public NobleEnterShow clearShowUrl()
        {
            showUrl_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }

        public NobleEnterShow()
        {
            clear();
        }

        public NobleEnterShow clear()
        {
            bitField0_ = 0;
            showType_ = 0;
            showUrl_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, this.showType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, this.showUrl_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.showType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.showUrl_);
            }
            return size;
        }

        @Override
        public NobleEnterShow mergeFrom(final CodedInputByteBufferNano input) throws IOException
        {
            while(true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Values outside 0 to 5 are consumed but not stored, so hasShowType stays
                        // false unless an earlier valid value set it.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.showType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.showUrl_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static NobleEnterShow parseFrom(final CodedInputByteBufferNano input) throws IOException
        {
            return new NobleEnterShow().mergeFrom(input);
        }

        public static NobleEnterShow parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new NobleEnterShow(), data);
        }

        public int getShowType() {
            return showType_;
        }

        public String getShowUrl() {
            return showUrl_;
        }

        public boolean hasShowType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasShowUrl() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }
}
