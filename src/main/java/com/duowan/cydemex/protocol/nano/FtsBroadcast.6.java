package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Each nested class is one message. A field goes on the wire only when its presence bit is set, so
 * an explicit empty string or zero is still sent, and a cleared field is not.
 */
public interface FtsBroadcast {

    /**
     * Carries two optional strings, field 1 (callbackInfo) and field 2 (yylivecallback). Presence
     * bits 0x0001 and 0x0002 follow the same numbering.
     */
    final class AppToWebBroadcast extends MessageNano {
        private static volatile AppToWebBroadcast[] _emptyArray;
        private String callbackInfo_;

        /**
         * Shared zero-length array, created lazily. The volatile field and the second null check
         * under the library-wide lock make sure all threads get the same instance.
         */
        public static AppToWebBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppToWebBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        private String yylivecallback_;

        /**
         * Null is rejected so the string fields stay non-null for the getters and for writeString.
         */
        public AppToWebBroadcast setCallbackInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            callbackInfo_ = value;
            // Setting the bit is what makes writeTo emit the field. Assigning callbackInfo_ alone
            // would not.
            bitField0_ |= 0x0001;
            return this;
        }

        /**
         * Resets the value and drops the presence bit, so hasCallbackInfo() becomes false and the
         * field is left out of output.
         */
        public AppToWebBroadcast clearCallbackInfo() {
            callbackInfo_ = "";
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        public AppToWebBroadcast setYylivecallback(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            yylivecallback_ = value;
            bitField0_ |= 0x0002;
            return this;
        }

        public AppToWebBroadcast clearYylivecallback() {
            yylivecallback_ = "";
            bitField0_ = (bitField0_ & ~0x0002);
            return this;
        }

        public AppToWebBroadcast() {
            clear();
        }

        /**
         * The constructor also runs this. cachedSize = -1 marks the cached size as stale, so the
         * next size query recomputes it.
         */
        public AppToWebBroadcast clear() {
            bitField0_ = 0;
            callbackInfo_ = "";
            yylivecallback_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field-number order. The conditions here must match
         * computeSerializedSize exactly, or a length prefix written from the cached size will not
         * match the bytes that follow.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeString(1, this.callbackInfo_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeString(2, this.yylivecallback_);
            }
            // Adds whatever the base class contributes after the declared fields.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each string costs tag + length varint + UTF-8 bytes. For example,
            // computeStringSize(1, "abc") = 1 + 1 + 3 = 5.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.callbackInfo_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.yylivecallback_);
            }
            return size;
        }

        /**
         * Merges into this instance. Scalar and string fields read from input overwrite current
         * values, and bits are only ever added, so fields already set but absent from input keep
         * their values.
         */
        @Override
        public AppToWebBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends a normal parse.
                    case 0:
                        return this;
                    // Unrecognised tags are skipped. parseUnknownField returns false on an
                    // end-group tag, which also ends this message. Java matches cases by value, so
                    // it does not matter that default appears before the other cases.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag is (field number << 3) | wire type. 10 = (1 << 3) | 2 is field 1 as a
                    // length-delimited string.
                    case 10: {
                        callbackInfo_ = input.readString();
                        bitField0_ |= 0x0001;
                        break;
                    }
                    // 18 = (2 << 3) | 2, field 2 length-delimited.
                    case 18: {
                        yylivecallback_ = input.readString();
                        bitField0_ |= 0x0002;
                        break;
                    }
                }
            }
        }

        public static AppToWebBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AppToWebBroadcast().mergeFrom(input);
        }

        /**
         * Parses a whole byte array into a fresh instance. I/O failures surface as
         * InvalidProtocolBufferNanoException.
         */
        public static AppToWebBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppToWebBroadcast(), data);
        }

        /**
         * Returns "" when unset. Use hasCallbackInfo() to tell unset from an explicit empty
         * string.
         */
        public String getCallbackInfo() {
            return callbackInfo_;
        }

        public String getYylivecallback() {
            return yylivecallback_;
        }

        /**
         * Reports the presence bit, not whether the value is non-empty.
         */
        public boolean hasCallbackInfo() {
            return (bitField0_ & 0x0001) != 0;
        }

        public boolean hasYylivecallback() {
            return (bitField0_ & 0x0002) != 0;
        }
    }

    /**
     * Single optional string, field 1 (context), with presence bit 0x0001.
     */
    final class ActivityGuardBroadcast extends MessageNano {
        private static volatile ActivityGuardBroadcast[] _emptyArray;
        private String context_;

        public static ActivityGuardBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityGuardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        public ActivityGuardBroadcast setContext(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        public ActivityGuardBroadcast clearContext() {
            context_ = "";
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        public ActivityGuardBroadcast() {
            clear();
        }

        public ActivityGuardBroadcast clear() {
            bitField0_ = 0;
            context_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeString(1, this.context_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.context_);
            }
            return size;
        }

        @Override
        public ActivityGuardBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2, field 1 length-delimited.
                    case 10: {
                        context_ = input.readString();
                        bitField0_ |= 0x0001;
                        break;
                    }
                }
            }
        }

        public static ActivityGuardBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ActivityGuardBroadcast().mergeFrom(input);
        }

        public static ActivityGuardBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActivityGuardBroadcast(), data);
        }

        public String getContext() {
            return context_;
        }

        public boolean hasContext() {
            return (bitField0_ & 0x0001) != 0;
        }
    }

    /**
     * Field 1 crazyType is a uint32 varint with bit 0x0001. Field 2 context is a string with bit
     * 0x0002. Bit order follows field number, not declaration order.
     */
    final class LotteryCrazyModeBroadcast extends MessageNano {
        private static volatile LotteryCrazyModeBroadcast[] _emptyArray;
        private String context_;

        public static LotteryCrazyModeBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LotteryCrazyModeBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int crazyType_;
        private int bitField0_;

        public LotteryCrazyModeBroadcast setCrazyType(int value) {
            // The value is stored as a Java int, so uint32 values above 2147483647 read back
            // negative.
            crazyType_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        public LotteryCrazyModeBroadcast clearCrazyType() {
            crazyType_ = 0;
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        public LotteryCrazyModeBroadcast setContext(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            bitField0_ |= 0x0002;
            return this;
        }

        public LotteryCrazyModeBroadcast clearContext() {
            context_ = "";
            bitField0_ = (bitField0_ & ~0x0002);
            return this;
        }

        public LotteryCrazyModeBroadcast() {
            clear();
        }

        public LotteryCrazyModeBroadcast clear() {
            bitField0_ = 0;
            crazyType_ = 0;
            context_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeUInt32(1, this.crazyType_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeString(2, this.context_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, this.crazyType_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.context_);
            }
            return size;
        }

        @Override
        public LotteryCrazyModeBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0, field 1 as a varint.
                    case 8: {
                        crazyType_ = input.readUInt32();
                        bitField0_ |= 0x0001;
                        break;
                    }
                    // 18 = (2 << 3) | 2, field 2 length-delimited.
                    case 18: {
                        context_ = input.readString();
                        bitField0_ |= 0x0002;
                        break;
                    }
                }
            }
        }

        public static LotteryCrazyModeBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LotteryCrazyModeBroadcast().mergeFrom(input);
        }

        public static LotteryCrazyModeBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LotteryCrazyModeBroadcast(), data);
        }

        public String getContext() {
            return context_;
        }

        public int getCrazyType() {
            return crazyType_;
        }

        public boolean hasContext() {
            return (bitField0_ & 0x0002) != 0;
        }

        public boolean hasCrazyType() {
            return (bitField0_ & 0x0001) != 0;
        }
    }

    /**
     * Seven optional fields numbered 1 to 7. Bits 0x0001 through 0x0040 are assigned in
     * field-number order: asid, nick, value, prizeName, context, showType, platform.
     */
    final class LotteryRewardBroadcast extends MessageNano {
        private static volatile LotteryRewardBroadcast[] _emptyArray;
        private String prizeName_;
        private long asid_;
        private int platform_;

        public static LotteryRewardBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LotteryRewardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        private String context_;
        private int bitField0_;
        private String nick_;
        private String value_;
        private int showType_;

        /**
         * asid is uint64 kept in a long, so values at or above 2^63 read back negative.
         */
        public LotteryRewardBroadcast setAsid(long value) {
            asid_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        public LotteryRewardBroadcast clearAsid() {
            asid_ = 0L;
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        public LotteryRewardBroadcast setNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            nick_ = value;
            bitField0_ |= 0x0002;
            return this;
        }

        public LotteryRewardBroadcast clearNick() {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x0002);
            return this;
        }

        public LotteryRewardBroadcast setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            value_ = value;
            bitField0_ |= 0x0004;
            return this;
        }

        public LotteryRewardBroadcast clearValue() {
            value_ = "";
            bitField0_ = (bitField0_ & ~0x0004);
            return this;
        }

        public LotteryRewardBroadcast setPrizeName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            prizeName_ = value;
            bitField0_ |= 0x0008;
            return this;
        }

        public LotteryRewardBroadcast clearPrizeName() {
            prizeName_ = "";
            bitField0_ = (bitField0_ & ~0x0008);
            return this;
        }

        public LotteryRewardBroadcast setContext(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;
            bitField0_ |= 0x0010;
            return this;
        }

        public LotteryRewardBroadcast clearContext() {
            context_ = "";
            bitField0_ = (bitField0_ & ~0x0010);
            return this;
        }

        /**
         * showType and platform are uint32 kept in int, so values above 2147483647 read back
         * negative.
         */
        public LotteryRewardBroadcast setShowType(int value) {
            showType_ = value;
            bitField0_ |= 0x0020;
            return this;
        }

        public LotteryRewardBroadcast clearShowType() {
            showType_ = 0;
            bitField0_ = (bitField0_ & ~0x0020);
            return this;
        }

        public LotteryRewardBroadcast setPlatform(int value) {
            platform_ = value;
            bitField0_ |= 0x0040;
            return this;
        }

        public LotteryRewardBroadcast clearPlatform() {
            platform_ = 0;
            bitField0_ = (bitField0_ & ~0x0040);
            return this;
        }

        public LotteryRewardBroadcast() {
            clear();
        }

        public LotteryRewardBroadcast clear() {
            bitField0_ = 0;
            asid_ = 0L;
            nick_ = "";
            value_ = "";
            prizeName_ = "";
            context_ = "";
            showType_ = 0;
            platform_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Order and conditions must stay in step with computeSerializedSize, field by field.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeUInt64(1, this.asid_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                output.writeString(2, this.nick_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                output.writeString(3, this.value_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                output.writeString(4, this.prizeName_);
            }
            if ((bitField0_ & 0x0010) != 0) {
                output.writeString(5, this.context_);
            }
            if ((bitField0_ & 0x0020) != 0) {
                output.writeUInt32(6, this.showType_);
            }
            if ((bitField0_ & 0x0040) != 0) {
                output.writeUInt32(7, this.platform_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.asid_);
            }
            if ((bitField0_ & 0x0002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.nick_);
            }
            if ((bitField0_ & 0x0004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.value_);
            }
            if ((bitField0_ & 0x0008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.prizeName_);
            }
            if ((bitField0_ & 0x0010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.context_);
            }
            if ((bitField0_ & 0x0020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, this.showType_);
            }
            if ((bitField0_ & 0x0040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(7, this.platform_);
            }
            return size;
        }

        @Override
        public LotteryRewardBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Varint fields use wire type 0: 8 = field 1, 48 = (6 << 3) | 0, 56 = (7 << 3)
                    // | 0.
                    case 8: {
                        asid_ = input.readUInt64();
                        bitField0_ |= 0x0001;
                        break;
                    }
                    // String fields use wire type 2: 18, 26, 34 and 42 are fields 2 to 5.
                    case 18: {
                        nick_ = input.readString();
                        bitField0_ |= 0x0002;
                        break;
                    }
                    case 26: {
                        value_ = input.readString();
                        bitField0_ |= 0x0004;
                        break;
                    }
                    case 34: {
                        prizeName_ = input.readString();
                        bitField0_ |= 0x0008;
                        break;
                    }
                    case 42: {
                        context_ = input.readString();
                        bitField0_ |= 0x0010;
                        break;
                    }
                    case 48: {
                        showType_ = input.readUInt32();
                        bitField0_ |= 0x0020;
                        break;
                    }
                    case 56: {
                        platform_ = input.readUInt32();
                        bitField0_ |= 0x0040;
                        break;
                    }
                }
            }
        }

        public static LotteryRewardBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LotteryRewardBroadcast().mergeFrom(input);
        }

        public static LotteryRewardBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LotteryRewardBroadcast(), data);
        }

        public long getAsid() {
            return asid_;
        }

        public String getContext() {
            return context_;
        }

        public String getNick() {
            return nick_;
        }

        public int getPlatform() {
            return platform_;
        }

        public String getPrizeName() {
            return prizeName_;
        }

        public int getShowType() {
            return showType_;
        }

        public String getValue() {
            return value_;
        }

        public boolean hasAsid() {
            return (bitField0_ & 0x0001) != 0;
        }

        public boolean hasContext() {
            return (bitField0_ & 0x0010) != 0;
        }

        public boolean hasNick() {
            return (bitField0_ & 0x0002) != 0;
        }

        public boolean hasPlatform() {
            return (bitField0_ & 0x0040) != 0;
        }

        public boolean hasPrizeName() {
            return (bitField0_ & 0x0008) != 0;
        }

        public boolean hasShowType() {
            return (bitField0_ & 0x0020) != 0;
        }

        public boolean hasValue() {
            return (bitField0_ & 0x0004) != 0;
        }
    }

    /**
     * Field 1 url is an optional string with bit 0x0001. Field 2 data is a repeated SVGAData
     * message kept in the public array. The repeated field has no presence bit; an empty or null
     * array simply writes nothing.
     */
    final class PropsAppServiceBroadcast extends MessageNano {
        private static volatile PropsAppServiceBroadcast[] _emptyArray;
        /**
         * Callers may assign this directly, including null or arrays with null slots.
         * Serialization skips both.
         */
        public SVGAData[] data;

        public static PropsAppServiceBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropsAppServiceBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        private String url_;

        public PropsAppServiceBroadcast setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            url_ = value;
            bitField0_ |= 0x0001;
            return this;
        }

        public PropsAppServiceBroadcast clearUrl() {
            url_ = "";
            bitField0_ = (bitField0_ & ~0x0001);
            return this;
        }

        public PropsAppServiceBroadcast() {
            clear();
        }

        /**
         * data is reset to the shared empty array rather than null, so readers can use data.length
         * without a null check after clear().
         */
        public PropsAppServiceBroadcast clear() {
            bitField0_ = 0;
            url_ = "";
            data = SVGAData.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x0001) != 0) {
                output.writeString(1, this.url_);
            }
            // Each non-null element becomes its own field-2 entry. Null elements are left out, so
            // the parsed array may be shorter than the one written.
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    SVGAData element = this.data[i];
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
            if ((bitField0_ & 0x0001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.url_);
            }
            // Must skip exactly the same null elements as writeTo, or the size will not match the
            // bytes written.
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    SVGAData element = this.data[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PropsAppServiceBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        url_ = input.readString();
                        bitField0_ |= 0x0001;
                        break;
                    }
                    // Repeated messages are appended to any existing elements, not replaced, so
                    // merging twice accumulates entries.
                    case 18: {
                        // Counts this tag plus the run of consecutive field-2 tags that follow it,
                        // then rewinds input. This lets the array be sized once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = data == null ? 0 : data.length;
                        SVGAData[] newArray = new SVGAData[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(data, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag that consumes the
                        // next field-2 tag already counted. The last element is read without it,
                        // so the outer loop reads the tag after the run. For example, with 2
                        // existing and 3 new elements, the array has length 5: indices 2 and 3 are
                        // filled here, and index 4 is filled below.
                        while (i < newArray.length - 1) {
                            newArray[i] = new SVGAData();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new SVGAData();
                        input.readMessage(newArray[i]);
                        // The array is swapped in only after all counted elements are read. An
                        // exception part-way through leaves the old array in place.
                        data = newArray;
                        break;
                    }
                }
            }
        }

        public static PropsAppServiceBroadcast parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PropsAppServiceBroadcast().mergeFrom(input);
        }

        public static PropsAppServiceBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropsAppServiceBroadcast(), data);
        }

        public String getUrl() {
            return url_;
        }

        public boolean hasUrl() {
            return (bitField0_ & 0x0001) != 0;
        }
    }
}
