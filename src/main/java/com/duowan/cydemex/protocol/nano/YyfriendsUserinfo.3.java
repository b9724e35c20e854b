package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Nano protocol message types for user info, including minicard skins, buy periods
// and the dating intent configuration response.
public interface YyfriendsUserinfo {

    /**
     * Response message carrying a ResponseHeader, two DatingIntentCfg blocks, three TwoGroupCfg
     * blocks (fields 1 to 6) and four repeated string lists (fields 7 to 10). Message fields count
     * as present when non-null. List fields count as present when they hold at least one non-null
     * element.
     */
    final class GetDatingIntentCfgResp extends MessageNano {
        private static volatile GetDatingIntentCfgResp[] _emptyArray;
        public DatingIntentCfg femaleDatingIntentCfg;
        public TwoGroupCfg goodAtCfg;
        public String[] interest;
        public TwoGroupCfg interestCfg;
        public DatingIntentCfg maleDatingIntentCfg;
        public ResponseHeader response;
        public String[] sexualOrientationCfg;
        public String[] tag;
        public TwoGroupCfg tagCfg;
        public String[] goodAt;

        /**
         * Lazily creates one shared zero-length array. The field is volatile and checked twice
         * under the library lock, so concurrent callers all get the same instance without locking
         * on every call.
         */
        public static GetDatingIntentCfgResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDatingIntentCfgResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetDatingIntentCfgResp() {
            clear();
        }

        /**
         * Resets every field to its unset state. Lists go to the shared empty array rather than
         * null, so a freshly cleared message never writes them. A cachedSize of -1 marks the
         * serialized size as not yet computed.
         */
        public GetDatingIntentCfgResp clear() {
            this.response = null;
            this.maleDatingIntentCfg = null;
            this.femaleDatingIntentCfg = null;
            this.goodAtCfg = null;
            this.tagCfg = null;
            this.interestCfg = null;
            this.sexualOrientationCfg = WireFormatNano.EMPTY_STRING_ARRAY;
            this.goodAt = WireFormatNano.EMPTY_STRING_ARRAY;
            this.tag = WireFormatNano.EMPTY_STRING_ARRAY;
            this.interest = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field-number order, and computeSerializedSize must count
         * exactly the same bytes. Any field added here needs a matching size term.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if (this.maleDatingIntentCfg != null) {
                output.writeMessage(2, this.maleDatingIntentCfg);
            }
            if (this.femaleDatingIntentCfg != null) {
                output.writeMessage(3, this.femaleDatingIntentCfg);
            }
            if (this.goodAtCfg != null) {
                output.writeMessage(4, this.goodAtCfg);
            }
            if (this.tagCfg != null) {
                output.writeMessage(5, this.tagCfg);
            }
            if (this.interestCfg != null) {
                output.writeMessage(6, this.interestCfg);
            }
            // Each list element is written as its own tagged entry, repeating the tag per element.
            // Null elements are skipped, and the size computation skips them too, so the two stay
            // consistent.
            String value;
            if (this.sexualOrientationCfg != null && this.sexualOrientationCfg.length > 0) {
                for (int i = 0; i < this.sexualOrientationCfg.length; i++) {
                    value = this.sexualOrientationCfg[i];
                    if (value != null) {
                        output.writeString(7, value);
                    }
                }
            }
            if (this.goodAt != null && this.goodAt.length > 0) {
                for (String goodAtValue : this.goodAt) {
                    if (goodAtValue != null) {
                        output.writeString(8, goodAtValue);
                    }
                }
            }
            if (this.tag != null && this.tag.length > 0) {
                for (String tagValue : this.tag) {
                    if (tagValue != null) {
                        output.writeString(9, tagValue);
                    }
                }
            }
            if (this.interest != null && this.interest.length > 0) {
                for (String interestValue : this.interest) {
                    if (interestValue != null) {
                        output.writeString(10, interestValue);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if (this.maleDatingIntentCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.maleDatingIntentCfg);
            }
            if (this.femaleDatingIntentCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.femaleDatingIntentCfg);
            }
            if (this.goodAtCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.goodAtCfg);
            }
            if (this.tagCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.tagCfg);
            }
            if (this.interestCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.interestCfg);
            }
            // Tags for fields 7 to 10 with wire type 2 are 58, 66, 74 and 82, all below 128. Each
            // therefore fits in one varint byte, which is why every counted element adds exactly
            // 1.
            int dataCount;
            int dataSize;
            String element;
            if (this.sexualOrientationCfg != null && this.sexualOrientationCfg.length > 0) {
                dataCount = 0;
                dataSize = 0;
                for (int i = 0; i < this.sexualOrientationCfg.length; i++) {
                    element = this.sexualOrientationCfg[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // For example, the list {"ab", null, "c"} counts two elements. Their no-tag sizes
                // are 1+2 and 1+1 (length prefix plus bytes), giving 5. Adding 2 tag bytes makes
                // 7.
                size = (size + dataSize) + (dataCount * 1);
            }
            if (this.goodAt != null && this.goodAt.length > 0) {
                dataCount = 0;
                dataSize = 0;
                for (String goodAtElement : this.goodAt) {
                    if (goodAtElement != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(goodAtElement);
                    }
                }
                size = (size + dataSize) + (dataCount * 1);
            }
            if (this.tag != null && this.tag.length > 0) {
                dataCount = 0;
                dataSize = 0;
                for (String tagElement : this.tag) {
                    if (tagElement != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tagElement);
                    }
                }
                size = (size + dataSize) + (dataCount * 1);
            }
            // The last list returns directly instead of falling through. An empty or null list
            // adds nothing.
            if (this.interest == null || this.interest.length <= 0) {
                return size;
            }
            dataCount = 0;
            dataSize = 0;
            for (String interestElement : this.interest) {
                if (interestElement != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(interestElement);
                }
            }
            return (size + dataSize) + (dataCount * 1);
        }

        @Override
        public GetDatingIntentCfgResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until 0, which marks the end of input. Values merge into the existing
            // state rather than replacing it. Sub-messages already present are merged into, and
            // list fields are appended to.
            while (true) {
                int tag = input.readTag();
                int length;
                String[] newArray;
                // Each tag is (fieldNumber << 3) | wireType. For example, 10 = (1 << 3) | 2 is
                // field 1 as a length-delimited value. 18, 26, 34, 42 and 50 are fields 2 to 6 the
                // same way.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The existing instance is reused, so a second occurrence of field 1
                        // merges into the first instead of discarding it.
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    case 18:
                        if (this.maleDatingIntentCfg == null) {
                            this.maleDatingIntentCfg = new DatingIntentCfg();
                        }
                        input.readMessage(this.maleDatingIntentCfg);
                        break;
                    case 26:
                        if (this.femaleDatingIntentCfg == null) {
                            this.femaleDatingIntentCfg = new DatingIntentCfg();
                        }
                        input.readMessage(this.femaleDatingIntentCfg);
                        break;
                    case 34:
                        if (this.goodAtCfg == null) {
                            this.goodAtCfg = new TwoGroupCfg();
                        }
                        input.readMessage(this.goodAtCfg);
                        break;
                    case 42:
                        if (this.tagCfg == null) {
                            this.tagCfg = new TwoGroupCfg();
                        }
                        input.readMessage(this.tagCfg);
                        break;
                    case 50:
                        if (this.interestCfg == null) {
                            this.interestCfg = new TwoGroupCfg();
                        }
                        input.readMessage(this.interestCfg);
                        break;
                    case 58:
                        // Counts how many consecutive entries carry tag 58 and sizes the array for
                        // all of them at once. The new elements go after any already held, so
                        // merging twice concatenates the lists.
                        length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int k = this.sexualOrientationCfg == null ? 0 : this.sexualOrientationCfg.length;
                        newArray = new String[(length + k)];
                        if (k != 0) {
                            System.arraycopy(this.sexualOrientationCfg, 0, newArray, 0, k);
                        }
                        // Every element except the last is followed by a readTag to step over the
                        // next repeated tag. The last one is read without that, because the
                        // following tag belongs to the outer loop. This is why the loop stops one
                        // short of the array length.
                        while (k < newArray.length - 1) {
                            newArray[k] = input.readString();
                            input.readTag();
                            k++;
                        }
                        newArray[k] = input.readString();
                        this.sexualOrientationCfg = newArray;
                        break;
                    case 66:
                        length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        k = this.goodAt == null ? 0 : this.goodAt.length;
                        newArray = new String[(length + k)];
                        if (k != 0) {
                            System.arraycopy(this.goodAt, 0, newArray, 0, k);
                        }
                        while (k < newArray.length - 1) {
                            newArray[k] = input.readString();
                            input.readTag();
                            k++;
                        }
                        newArray[k] = input.readString();
                        this.goodAt = newArray;
                        break;
                    case 74:
                        length = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        k = this.tag == null ? 0 : this.tag.length;
                        newArray = new String[(length + k)];
                        if (k != 0) {
                            System.arraycopy(this.tag, 0, newArray, 0, k);
                        }
                        while (k < newArray.length - 1) {
                            newArray[k] = input.readString();
                            input.readTag();
                            k++;
                        }
                        newArray[k] = input.readString();
                        this.tag = newArray;
                        break;
                    case 82:
                        length = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        k = this.interest == null ? 0 : this.interest.length;
                        newArray = new String[(length + k)];
                        if (k != 0) {
                            System.arraycopy(this.interest, 0, newArray, 0, k);
                        }
                        while (k < newArray.length - 1) {
                            newArray[k] = input.readString();
                            input.readTag();
                            k++;
                        }
                        newArray[k] = input.readString();
                        this.interest = newArray;
                        break;
                    // Unknown fields are skipped rather than stored, so they are lost if this
                    // message is written back. A false result ends parsing here and returns what
                    // was read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static GetDatingIntentCfgResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetDatingIntentCfgResp().mergeFrom(input);
        }

        /**
         * Parses a complete buffer into a new instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static GetDatingIntentCfgResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDatingIntentCfgResp(), data);
        }
    }

    /**
     * Time range with start (field 1) and end (field 2) as strings. Presence is tracked by bits in
     * bitField0_, not by the value, so an explicitly set empty string is still written.
     */
    final class BuyPeriod extends MessageNano {
        private static volatile BuyPeriod[] _emptyArray;
        /**
         * Bit 1 marks start as set and bit 2 marks end as set. Setters OR a bit in, clear methods
         * AND it out, and mergeFrom sets the bit for each field it reads.
         */
        private int bitField0_;
        private String end_;
        private String start_;

        public static BuyPeriod[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BuyPeriod[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BuyPeriod() {
            clear();
        }

        public BuyPeriod clear() {
            this.bitField0_ = 0;
            this.start_ = "";
            this.end_ = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field is written only when its bit is set, even if its value equals the default.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.start_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.end_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.start_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // The last field returns directly. When end is unset the size so far is returned
                // unchanged.
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.end_);
            }
            return size;
        }

        @Override
        public BuyPeriod mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        this.start_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.end_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static BuyPeriod parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BuyPeriod().mergeFrom(input);
        }

        public static BuyPeriod parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BuyPeriod(), data);
        }

        public String getEnd() {
            return this.end_;
        }

        /**
         * Null is rejected, so the string fields are never null and writeTo can use them without
         * checking.
         */
        public BuyPeriod setEnd(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.end_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public BuyPeriod clearEnd() {
            this.end_ = "";
            // -3 is ~2 in two's complement. It clears only the end bit and leaves the start bit as
            // it was.
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasEnd() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getStart() {
            return this.start_;
        }

        public BuyPeriod setStart(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.start_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public BuyPeriod clearStart() {
            this.start_ = "";
            // -2 is ~1. It clears only the start bit.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasStart() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Skin entry with fields 1 to 8. Scalar and string fields use bits 1, 2, 4, 8, 16, 32 and 64
     * of bitField0_ for presence. The nested buyPeriod (field 7) has no bit and counts as present
     * when non-null.
     */
    final class MinicardSkin extends MessageNano {
        private static volatile MinicardSkin[] _emptyArray;
        private double amount_;
        private int bitField0_;
        private int buyPeopleNum_;
        /**
         * Presence is the null check alone. clear() resets it to null, and there is no has or
         * clear accessor for it.
         */
        public BuyPeriod buyPeriod;
        private boolean holdFlag_;
        private int minicardSkinProperty_;
        private String propName_;
        private int skinId_;
        private String skipUrl_;

        public static MinicardSkin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MinicardSkin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MinicardSkin() {
            clear();
        }

        public MinicardSkin clear() {
            this.bitField0_ = 0;
            this.skinId_ = 0;
            this.amount_ = 0.0d;
            this.holdFlag_ = false;
            this.minicardSkinProperty_ = 0;
            this.propName_ = "";
            this.buyPeopleNum_ = 0;
            this.buyPeriod = null;
            this.skipUrl_ = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.skinId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeDouble(2, this.amount_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeBool(3, this.holdFlag_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.minicardSkinProperty_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.propName_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.buyPeopleNum_);
            }
            // Field 7 is written between fields 6 and 8 so the output stays in field-number order.
            if (this.buyPeriod != null) {
                output.writeMessage(7, this.buyPeriod);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeString(8, this.skipUrl_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.skinId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.amount_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.holdFlag_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.minicardSkinProperty_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.propName_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.buyPeopleNum_);
            }
            if (this.buyPeriod != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.buyPeriod);
            }
            if ((this.bitField0_ & 64) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(8, this.skipUrl_);
            }
            return size;
        }

        @Override
        public MinicardSkin mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int value;
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.skinId_ = input.readUInt32();
                        this.bitField0_ |= 1;
                        break;
                    // 17 = (2 << 3) | 1 is field 2 with the fixed 64-bit wire type that carries a
                    // double. It always takes 8 bytes plus the tag.
                    case 17:
                        this.amount_ = input.readDouble();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        this.holdFlag_ = input.readBool();
                        this.bitField0_ |= 4;
                        break;
                    // 32 = (4 << 3) | 0 is field 4 as a varint.
                    case 32:
                        value = input.readInt32();
                        // Only the values 0 to 4 are accepted. Any other number has already been
                        // consumed from the input, but it is dropped: neither the value nor the
                        // presence bit changes, so an earlier value survives.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.minicardSkinProperty_ = value;
                                this.bitField0_ |= 8;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 42:
                        this.propName_ = input.readString();
                        this.bitField0_ |= 16;
                        break;
                    case 48:
                        this.buyPeopleNum_ = input.readUInt32();
                        this.bitField0_ |= 32;
                        break;
                    case 58:
                        // Repeated occurrences of field 7 merge into the same BuyPeriod instance.
                        if (this.buyPeriod == null) {
                            this.buyPeriod = new BuyPeriod();
                        }
                        input.readMessage(this.buyPeriod);
                        break;
                    case 66:
                        this.skipUrl_ = input.readString();
                        this.bitField0_ |= 64;
                        break;
                    default:
                        // The same rule as in the other messages applies: unknown tags are
                        // skipped, and a false result stops parsing with whatever was read.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static MinicardSkin parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MinicardSkin().mergeFrom(input);
        }

        public static MinicardSkin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MinicardSkin(), data);
        }

        public double getAmount() {
            return this.amount_;
        }

        public int getBuyPeopleNum() {
            return this.buyPeopleNum_;
        }

        public boolean getHoldFlag() {
            return this.holdFlag_;
        }

        public int getMinicardSkinProperty() {
            return this.minicardSkinProperty_;
        }

        public String getPropName() {
            return this.propName_;
        }

        public int getSkinId() {
            return this.skinId_;
        }

        public String getSkipUrl() {
            return this.skipUrl_;
        }

        /**
         * Setting 0 still sets the presence bit, so 0 is then written explicitly instead of being
         * omitted.
         */
        public MinicardSkin setSkinId(int value) {
            this.skinId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public MinicardSkin clearSkinId() {
            this.skinId_ = 0;
            // -2 is ~1, so only the skinId bit is cleared.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasSkinId() {
            return (this.bitField0_ & 1) != 0;
        }

        public MinicardSkin setAmount(double value) {
            this.amount_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public MinicardSkin clearAmount() {
            this.amount_ = 0.0d;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasAmount() {
            return (this.bitField0_ & 2) != 0;
        }

        public MinicardSkin setHoldFlag(boolean value) {
            this.holdFlag_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public MinicardSkin clearHoldFlag() {
            this.holdFlag_ = false;
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasHoldFlag() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Unlike mergeFrom, this setter accepts any int without limiting it to 0 to 4. Whatever is
         * stored here is written as an int32.
         */
        public MinicardSkin setMinicardSkinProperty(int value) {
            this.minicardSkinProperty_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public MinicardSkin clearMinicardSkinProperty() {
            this.minicardSkinProperty_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasMinicardSkinProperty() {
            return (this.bitField0_ & 8) != 0;
        }

        public MinicardSkin setPropName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.propName_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public MinicardSkin clearPropName() {
            this.propName_ = "";
            // -17 is ~16, so only the propName bit is cleared. The other clear masks follow the
            // same pattern: -65 is ~64.
            this.bitField0_ &= -17;
            return this;
        }

        public boolean hasPropName() {
            return (this.bitField0_ & 16) != 0;
        }

        public MinicardSkin setBuyPeopleNum(int value) {
            this.buyPeopleNum_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public MinicardSkin clearBuyPeopleNum() {
            this.buyPeopleNum_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public boolean hasBuyPeopleNum() {
            return (this.bitField0_ & 32) != 0;
        }

        public MinicardSkin setSkipUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.skipUrl_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public MinicardSkin clearSkipUrl() {
            this.skipUrl_ = "";
            this.bitField0_ &= -65;
            return this;
        }

        public boolean hasSkipUrl() {
            return (this.bitField0_ & 64) != 0;
        }
    }

}
