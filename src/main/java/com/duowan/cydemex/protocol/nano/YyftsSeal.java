/*
 * Defines the protocol buffer nano messages for a seal feature. They cover looking up one's own or
 * another user's seals, paying for a seal, broadcasting it, activity and ticket queries and
 * notices, plus shared parts such as ResponseHeader, AppSeal and SealInfo. Each message follows
 * one pattern: an optional scalar or string field keeps a presence bit in bitField0_, its setter
 * raises the bit and its clear method drops it, and writeTo, computeSerializedSize and mergeFrom
 * test the same bit so that only present fields go on the wire. Nested message fields use a
 * non-null reference as presence instead. FtsSealSv is the outer envelope, with one slot per inner
 * message in fields 21 through 34, and the trailing interfaces hold int constants, two of whose
 * sets match the enum values that mergeFrom accepts.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Only a container: every message is a static nested class, so callers name them as
 * YyftsSeal.SealInfo and so on, and the constants sit in nested interfaces.
 */
public interface YyftsSeal {
    /**
     * Notice with a nested SealInfo in field 1, two URL prefix strings in fields 2 and 3, and a
     * ticket count in field 4. The three scalar fields share bitField0_, while sealInfo counts as
     * present whenever it is non-null.
     */
    public static final class FirstSealTicketNotice extends MessageNano {
        /**
         * Volatile so that the double-checked locking in emptyArray publishes a fully built array
         * to other threads without every caller taking the lock.
         */
        private static volatile FirstSealTicketNotice[] _emptyArray;
        /**
         * Presence bits: 1 for urlPrefixVer1_, 2 for cellPhoneUrlPrefix_, 4 for sealTicketCount_.
         * A field is written only when its bit is set, so the bits rather than the values decide
         * what is sent.
         */
        private int bitField0_;
        /**
         * Public with no presence bit: assigning a SealInfo makes field 1 go out, assigning null
         * drops it.
         */
        public SealInfo sealInfo = null;
        private String urlPrefixVer1_ = "";
        private String cellPhoneUrlPrefix_ = "";
        private int sealTicketCount_ = 0;

        /**
         * Returns one shared zero-length array per class. The first null check skips the lock once
         * the array exists, and the second, made inside the lock, stops two racing threads from
         * each installing their own array. The lock object is InternalNano.LAZY_INIT_LOCK, so it
         * is shared across message classes.
         */
        public static FirstSealTicketNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FirstSealTicketNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused with a NullPointerException, so the string field never holds null and
         * getters and writeTo can use it without a check.
         */
        public FirstSealTicketNotice setUrlPrefixVer1(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.urlPrefixVer1_ = value;
            // Raising bit 1 makes field 2 present even for an empty string, so
            // setUrlPrefixVer1("") still puts a tag and a zero length on the wire.
            this.bitField0_ |= 1;
            return this;
        }

        public FirstSealTicketNotice clearUrlPrefixVer1() {
            this.urlPrefixVer1_ = "";
            // -2 is ~1 in two's complement, so the AND clears bit 1 and leaves every other
            // presence bit as it was.
            this.bitField0_ &= -2;
            return this;
        }

        public FirstSealTicketNotice setCellPhoneUrlPrefix(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.cellPhoneUrlPrefix_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public FirstSealTicketNotice clearCellPhoneUrlPrefix() {
            this.cellPhoneUrlPrefix_ = "";
            // -3 is ~2: only the cellPhoneUrlPrefix_ bit is dropped.
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * No range check. Once the bit is set, a count of 0 is still sent, costing two bytes: one
         * tag and one varint byte.
         */
        public FirstSealTicketNotice setSealTicketCount(int value) {
            this.sealTicketCount_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public FirstSealTicketNotice clearSealTicketCount() {
            this.sealTicketCount_ = 0;
            // -5 is ~4, clearing only the ticket count bit.
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * The constructor goes through clear(), so a new message and a reset one start in the same
         * state: nothing present and no cached size.
         */
        public FirstSealTicketNotice() {
            clear();
        }

        /**
         * Resets every field to its default and zeroes all presence bits, so one instance can be
         * reused for another message. It returns this so calls can be chained.
         */
        public FirstSealTicketNotice clear() {
            this.bitField0_ = 0;
            this.sealInfo = null;
            this.urlPrefixVer1_ = "";
            this.cellPhoneUrlPrefix_ = "";
            this.sealTicketCount_ = 0;
            // -1 marks the cached serialized size as unknown, so MessageNano computes it again on
            // the next size query instead of reusing a size from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes present fields in rising field-number order. It must stay in step with
         * computeSerializedSize, because a nested message's length prefix is taken from that size
         * before its bytes are written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sealInfo != null) {
                // writeMessage puts out tag 10, then the nested size as a varint, then the nested
                // bytes.
                output.writeMessage(1, this.sealInfo);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.urlPrefixVer1_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(3, this.cellPhoneUrlPrefix_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // writeUInt32 takes the int's bits as unsigned, so a negative count goes out as a
                // five-byte varint rather than being refused.
                output.writeUInt32(4, this.sealTicketCount_);
            }
            // The base class's part comes after this message's own fields.
            super.writeTo(output);
        }

        /**
         * Adds the cost of each field under exactly the conditions writeTo uses. For example,
         * setUrlPrefixVer1("ab") alone gives 1 tag byte + 1 length byte + 2 data bytes = 4.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sealInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.sealInfo);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.urlPrefixVer1_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.cellPhoneUrlPrefix_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // The last optional field returns straight away instead of adding and falling
                // through. The total is the same either way.
                return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.sealTicketCount_);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at the end of the input. Each tag is fieldNumber << 3
         * | wireType, so the branches below compare against those packed values, not bare field
         * numbers. Fields not reset beforehand keep their values when absent from the input.
         */
        public FirstSealTicketNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10 = (1 << 3) | 2, i.e. field 1 length-delimited.
                if (tag == 10) {
                    // An existing sealInfo is kept and merged into, so two field-1 records in one
                    // stream combine into one SealInfo rather than the second replacing the first.
                    if (this.sealInfo == null) {
                        this.sealInfo = new SealInfo();
                    }
                    input.readMessage(this.sealInfo);
                } else if (tag == 18) {
                    // 18 = (2 << 3) | 2. For strings the last occurrence in the stream wins.
                    this.urlPrefixVer1_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 26) {
                    this.cellPhoneUrlPrefix_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 32) {
                    // 32 = (4 << 3) | 0, a varint.
                    this.sealTicketCount_ = input.readUInt32();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses into a fresh instance, so nothing from a previous message can leak into the
         * result.
         */
        public static FirstSealTicketNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FirstSealTicketNotice().mergeFrom(input);
        }

        /**
         * Goes through MessageNano.mergeFrom, which wraps the byte array in an input stream and
         * reports malformed bytes as InvalidProtocolBufferNanoException.
         */
        public static FirstSealTicketNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FirstSealTicketNotice(), data);
        }

        /**
         * Returns "" when the field was never set or read. Only hasCellPhoneUrlPrefix tells absent
         * from empty.
         */
        public String getCellPhoneUrlPrefix() {
            return this.cellPhoneUrlPrefix_;
        }

        public int getSealTicketCount() {
            return this.sealTicketCount_;
        }

        public String getUrlPrefixVer1() {
            return this.urlPrefixVer1_;
        }

        /**
         * True only while bit 2 is set, that is after setCellPhoneUrlPrefix or after field 3 was
         * parsed, and until a clear.
         */
        public boolean hasCellPhoneUrlPrefix() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSealTicketCount() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasUrlPrefixVer1() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Response carrying a ResponseHeader in field 1 and an activity seal ticket count in field 2.
     * The count is the only field tracked by a presence bit.
     */
    public static final class GetSealActivityTicketInfoResp extends MessageNano {
        private static volatile GetSealActivityTicketInfoResp[] _emptyArray;
        /**
         * Sent as a uint32 in field 2 under bit 1. The order of the field declarations has no
         * effect on the wire, which follows writeTo.
         */
        private int activitySealTicketCount_ = 0;
        private int bitField0_;
        public ResponseHeader response = null;

        public static GetSealActivityTicketInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSealActivityTicketInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Any int is taken. Setting 0 still marks the field present, so it is serialized.
         */
        public GetSealActivityTicketInfoResp setActivitySealTicketCount(int value) {
            this.activitySealTicketCount_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Resets to 0 and drops bit 1, after which writeTo leaves field 2 out entirely.
         */
        public GetSealActivityTicketInfoResp clearActivitySealTicketCount() {
            this.activitySealTicketCount_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public GetSealActivityTicketInfoResp() {
            clear();
        }

        /**
         * Drops the response reference rather than clearing it in place, so a ResponseHeader
         * shared with other code is left untouched.
         */
        public GetSealActivityTicketInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.activitySealTicketCount_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                // Tag 16 = (2 << 3) | 0, followed by the varint count.
                output.writeUInt32(2, this.activitySealTicketCount_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                // For a count of 300: one tag byte plus two varint bytes (300 needs 9 bits, so it
                // takes two 7-bit groups) = 3.
                return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.activitySealTicketCount_);
            }
            return size;
        }

        public GetSealActivityTicketInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // The header is created lazily on the first field-1 record and merged into
                    // after that.
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    input.readMessage(this.response);
                } else if (tag == 16) {
                    this.activitySealTicketCount_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetSealActivityTicketInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetSealActivityTicketInfoResp().mergeFrom(input);
        }

        public static GetSealActivityTicketInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSealActivityTicketInfoResp(), data);
        }

        public int getActivitySealTicketCount() {
            return this.activitySealTicketCount_;
        }

        public boolean hasActivitySealTicketCount() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Request with no fields. Its serialized form is empty, so inside FtsSealSv its presence shows
     * only as a field-31 tag followed by length 0.
     */
    public static final class GetSealActivityTicketInfoReq extends MessageNano {
        private static volatile GetSealActivityTicketInfoReq[] _emptyArray;

        public static GetSealActivityTicketInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSealActivityTicketInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetSealActivityTicketInfoReq() {
            clear();
        }

        /**
         * Nothing to reset but the cached size, since the class has no fields.
         */
        public GetSealActivityTicketInfoReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Consumes and discards every field until the end of input or until parseUnknownField
         * returns false. The instance is returned unchanged.
         */
        public GetSealActivityTicketInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // The loop re-reads only while the previous field was skipped successfully. A 0 tag
            // breaks out before any skip is attempted.
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static GetSealActivityTicketInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetSealActivityTicketInfoReq().mergeFrom(input);
        }

        public static GetSealActivityTicketInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSealActivityTicketInfoReq(), data);
        }
    }

    /**
     * Notice with one string, which travels as field number 2. A field 1 arriving on the wire is
     * not recognised here and is skipped like any unknown field.
     */
    public static final class SealActivityPopInfoNotice extends MessageNano {
        private static volatile SealActivityPopInfoNotice[] _emptyArray;
        private int bitField0_;
        /**
         * Tracked by bit 1 of bitField0_, although its field number is 2.
         */
        private String noticePopMessage_ = "";

        public static SealActivityPopInfoNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SealActivityPopInfoNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused, keeping the message string non-null for getNoticePopMessage and
         * writeTo.
         */
        public SealActivityPopInfoNotice setNoticePopMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.noticePopMessage_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public SealActivityPopInfoNotice clearNoticePopMessage() {
            this.noticePopMessage_ = "";
            // Clears bit 1 only, after which writeTo sends nothing at all for this message.
            this.bitField0_ &= -2;
            return this;
        }

        public SealActivityPopInfoNotice() {
            clear();
        }

        public SealActivityPopInfoNotice clear() {
            this.bitField0_ = 0;
            this.noticePopMessage_ = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                // Tag 18 = (2 << 3) | 2, the string written with its byte length first.
                output.writeString(2, this.noticePopMessage_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Size is the tag byte, the length varint and the UTF-8 bytes. A two-character
                // string of characters that each take three UTF-8 bytes costs 1 + 1 + 6 = 8.
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.noticePopMessage_);
            }
            return size;
        }

        public SealActivityPopInfoNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Reverses the usual test: any tag other than 18 goes to the skipper, and the
                // string is read only in the else branch.
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.noticePopMessage_ = input.readString();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static SealActivityPopInfoNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SealActivityPopInfoNotice().mergeFrom(input);
        }

        public static SealActivityPopInfoNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SealActivityPopInfoNotice(), data);
        }

        public String getNoticePopMessage() {
            return this.noticePopMessage_;
        }

        public boolean hasNoticePopMessage() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Response carrying a ResponseHeader in field 1 and a notice message string in field 2, which
     * is tracked by bit 1.
     */
    public static final class GetSealActivityInfoResp extends MessageNano {
        private static volatile GetSealActivityInfoResp[] _emptyArray;
        private int bitField0_;
        private String noticeMessage_ = "";
        public ResponseHeader response = null;

        public static GetSealActivityInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSealActivityInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused. An empty string is accepted and still marks the field present.
         */
        public GetSealActivityInfoResp setNoticeMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.noticeMessage_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public GetSealActivityInfoResp clearNoticeMessage() {
            this.noticeMessage_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public GetSealActivityInfoResp() {
            clear();
        }

        public GetSealActivityInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.noticeMessage_ = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The header goes first as field 1, then the notice text if bit 1 is set, in rising
            // field-number order.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.noticeMessage_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                // For the text "hi" this adds 1 tag byte + 1 length byte + 2 bytes = 4 to the
                // header's size.
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.noticeMessage_);
            }
            return size;
        }

        public GetSealActivityInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 fills or merges into the header, tag 18 replaces the notice text, and
                // anything else is skipped.
                if (tag == 10) {
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    input.readMessage(this.response);
                } else if (tag == 18) {
                    this.noticeMessage_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetSealActivityInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetSealActivityInfoResp().mergeFrom(input);
        }

        public static GetSealActivityInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSealActivityInfoResp(), data);
        }

        public String getNoticeMessage() {
            return this.noticeMessage_;
        }

        public boolean hasNoticeMessage() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * A second field-less request, kept as its own type so that FtsSealSv can hold it apart in
     * field 29. An instance serializes to zero bytes.
     */
    public static final class GetSealActivityInfoReq extends MessageNano {
        private static volatile GetSealActivityInfoReq[] _emptyArray;

        public static GetSealActivityInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSealActivityInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetSealActivityInfoReq() {
            clear();
        }

        /**
         * Only the cached size needs resetting here.
         */
        public GetSealActivityInfoReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Skips every incoming field, with the same loop as the other empty request, and returns
         * this once input ends.
         */
        public GetSealActivityInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static GetSealActivityInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetSealActivityInfoReq().mergeFrom(input);
        }

        public static GetSealActivityInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSealActivityInfoReq(), data);
        }
    }

    /**
     * Notice carrying a ResponseHeader (field 1), an AppSeal (field 2), a nick and uid (fields 3
     * and 4), a bean count (5), a ticket count (6), a use-ticket flag (7) and a mobile notice
     * string (8). The two nested messages use null for absence; the other six fields use bits 1
     * through 32.
     */
    public static final class BuySealPropNotice extends MessageNano {
        private static volatile BuySealPropNotice[] _emptyArray;
        public AppSeal appSeal = null;
        /**
         * Bits: 1 hisNick_, 2 hisUid_, 4 getMagicBeanCount_, 8 sealTicketCount_, 16 useTicket_, 32
         * mobileNoticeMessage_. Each bit follows the field-number order of the non-message fields.
         */
        private int bitField0_;
        private int getMagicBeanCount_ = 0;
        private String hisNick_ = "";
        /**
         * A long sent as uint64. Negative values are written as their 64-bit pattern, which takes
         * a ten-byte varint.
         */
        private long hisUid_ = 0;
        private String mobileNoticeMessage_ = "";
        public ResponseHeader response = null;
        private int sealTicketCount_ = 0;
        private boolean useTicket_ = false;

        public static BuySealPropNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BuySealPropNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused, so a present nick is always a real string.
         */
        public BuySealPropNotice setHisNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.hisNick_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public BuySealPropNotice clearHisNick() {
            this.hisNick_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Any long is taken, including 0, which is still serialized once bit 2 is set.
         */
        public BuySealPropNotice setHisUid(long value) {
            this.hisUid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public BuySealPropNotice clearHisUid() {
            this.hisUid_ = 0;
            // -3 is ~2, dropping only the uid bit.
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * The count is written as uint32 in field 5 under bit 4.
         */
        public BuySealPropNotice setGetMagicBeanCount(int value) {
            this.getMagicBeanCount_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public BuySealPropNotice clearGetMagicBeanCount() {
            this.getMagicBeanCount_ = 0;
            // -5 is ~4.
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Field 6, bit 8. This count is independent of FirstSealTicketNotice's count with the same
         * name.
         */
        public BuySealPropNotice setSealTicketCount(int value) {
            this.sealTicketCount_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public BuySealPropNotice clearSealTicketCount() {
            this.sealTicketCount_ = 0;
            // -9 is ~8.
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Setting false still raises bit 16, so an explicit false is sent as two bytes: tag 56 and
         * value 0.
         */
        public BuySealPropNotice setUseTicket(boolean value) {
            this.useTicket_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public BuySealPropNotice clearUseTicket() {
            this.useTicket_ = false;
            // -17 is ~16, leaving the bits of the other five fields intact.
            this.bitField0_ &= -17;
            return this;
        }

        /**
         * Null is refused. Field 8, bit 32.
         */
        public BuySealPropNotice setMobileNoticeMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.mobileNoticeMessage_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public BuySealPropNotice clearMobileNoticeMessage() {
            this.mobileNoticeMessage_ = "";
            // -33 is ~32.
            this.bitField0_ &= -33;
            return this;
        }

        public BuySealPropNotice() {
            clear();
        }

        /**
         * Restores all eight fields and drops both nested references, so the next writeTo sends
         * only what is set afterwards.
         */
        public BuySealPropNotice clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.appSeal = null;
            this.hisNick_ = "";
            this.hisUid_ = 0;
            this.getMagicBeanCount_ = 0;
            this.sealTicketCount_ = 0;
            this.useTicket_ = false;
            this.mobileNoticeMessage_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 through 8 in order, the two nested messages first, each guarded by its
         * own null check or presence bit.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if (this.appSeal != null) {
                output.writeMessage(2, this.appSeal);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(3, this.hisNick_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // writeUInt64 keeps the full 64 bits, so the uid round-trips through readUInt64
                // unchanged.
                output.writeUInt64(4, this.hisUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(5, this.getMagicBeanCount_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(6, this.sealTicketCount_);
            }
            if ((this.bitField0_ & 16) != 0) {
                // Field 7 as a varint bool: tag 56, then one byte, 0 or 1.
                output.writeBool(7, this.useTicket_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(8, this.mobileNoticeMessage_);
            }
            super.writeTo(output);
        }

        /**
         * Example: hisUid 1000 and useTicket true only gives (1 + 2) + (1 + 1) = 5, since 1000
         * needs two varint bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if (this.appSeal != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.appSeal);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.hisNick_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.hisUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.getMagicBeanCount_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.sealTicketCount_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.useTicket_);
            }
            if ((this.bitField0_ & 32) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(8, this.mobileNoticeMessage_);
            }
            return size;
        }

        public BuySealPropNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The tags checked below are 10, 18, 26, 32, 40, 48, 56 and 66, the packed forms
                // of fields 1 through 8 with their wire types.
                if (tag == 10) {
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    input.readMessage(this.response);
                } else if (tag == 18) {
                    // Tag 18 merges into any AppSeal already held, so its price or count fields
                    // from an earlier record survive unless overwritten.
                    if (this.appSeal == null) {
                        this.appSeal = new AppSeal();
                    }
                    input.readMessage(this.appSeal);
                } else if (tag == 26) {
                    this.hisNick_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 32) {
                    // Tag 32 = field 4 as a varint.
                    this.hisUid_ = input.readUInt64();
                    this.bitField0_ |= 2;
                } else if (tag == 40) {
                    // Tag 40 = (5 << 3) | 0.
                    this.getMagicBeanCount_ = input.readUInt32();
                    this.bitField0_ |= 4;
                } else if (tag == 48) {
                    // Tag 48 = (6 << 3) | 0.
                    this.sealTicketCount_ = input.readUInt32();
                    this.bitField0_ |= 8;
                } else if (tag == 56) {
                    // Tag 56 = (7 << 3) | 0. Any nonzero varint reads as true.
                    this.useTicket_ = input.readBool();
                    this.bitField0_ |= 16;
                } else if (tag == 66) {
                    // Tag 66 = (8 << 3) | 2.
                    this.mobileNoticeMessage_ = input.readString();
                    this.bitField0_ |= 32;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static BuySealPropNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BuySealPropNotice().mergeFrom(input);
        }

        public static BuySealPropNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BuySealPropNotice(), data);
        }

        public int getGetMagicBeanCount() {
            return this.getMagicBeanCount_;
        }

        public String getHisNick() {
            return this.hisNick_;
        }

        public long getHisUid() {
            return this.hisUid_;
        }

        public String getMobileNoticeMessage() {
            return this.mobileNoticeMessage_;
        }

        public int getSealTicketCount() {
            return this.sealTicketCount_;
        }

        /**
         * Returns false both when the flag was sent as false and when it was never sent.
         * hasUseTicket separates the two.
         */
        public boolean getUseTicket() {
            return this.useTicket_;
        }

        public boolean hasGetMagicBeanCount() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasHisNick() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasHisUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasMobileNoticeMessage() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasSealTicketCount() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasUseTicket() {
            return (this.bitField0_ & 16) != 0;
        }
    }

    /**
     * Wrapper whose only field is a SealBroadcastInfo in field 1. With that reference null, it
     * serializes to zero bytes.
     */
    public static final class SealBroadcast extends MessageNano {
        private static volatile SealBroadcast[] _emptyArray;
        public SealBroadcastInfo sealBroadcastInfo = null;

        public static SealBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SealBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SealBroadcast() {
            clear();
        }

        /**
         * Drops the reference without touching the SealBroadcastInfo it pointed to.
         */
        public SealBroadcast clear() {
            this.sealBroadcastInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sealBroadcastInfo != null) {
                // Tag 10, the nested size, then the nested bytes.
                output.writeMessage(1, this.sealBroadcastInfo);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sealBroadcastInfo != null) {
                // Adds the tag byte, the length varint and the nested message's own size.
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.sealBroadcastInfo);
            }
            return size;
        }

        public SealBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Any tag other than 10 goes to the skipper, and a false result ends parsing.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Created on the first field-1 record. Later field-1 records merge into the
                    // same instance.
                    if (this.sealBroadcastInfo == null) {
                        this.sealBroadcastInfo = new SealBroadcastInfo();
                    }
                    input.readMessage(this.sealBroadcastInfo);
                }
            }
        }

        public static SealBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SealBroadcast().mergeFrom(input);
        }

        public static SealBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SealBroadcast(), data);
        }
    }

    /**
     * Broadcast body with thirteen optional fields: prop id, sender and receiver uids and names,
     * three URL prefixes, seal type, count, a double growth value, a grade, and a client expand
     * string. Presence bit 1 << (n - 1) belongs to field n throughout, so field 13 uses 4096.
     */
    public static final class SealBroadcastInfo extends MessageNano {
        private static volatile SealBroadcastInfo[] _emptyArray;
        /**
         * Bits 1 through 4096 follow field numbers 1 through 13 in order. The initializer and
         * clear() both zero it.
         */
        private int bitField0_ = 0;
        private int propId_ = 0;
        private long sendUid_ = 0;
        private long recvUid_ = 0;
        private String giveName_ = "";
        private String recvName_ = "";
        private String urlPrefix_ = "";
        /**
         * Defaults to 1, the value of SealType.kSealOfNormal, not 0, so getSealType returns 1 for
         * an absent field.
         */
        private int sealType_ = 1;
        private int count_ = 0;
        private String urlPrefixVer1_ = "";
        private String cellPhoneUrlPrefix_ = "";
        /**
         * Sent as a fixed 8-byte double, not a varint, so every value costs the same.
         */
        private double haoqiGrowth_ = 0.0d;
        /**
         * Sent as int32. Only the values listed in mergeFrom are kept on read.
         */
        private int nobleGrade_ = 0;
        private String clientExpand_ = "";

        public static SealBroadcastInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SealBroadcastInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, uint32, bit 1.
         */
        public SealBroadcastInfo setPropId(int value) {
            this.propId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public SealBroadcastInfo clearPropId() {
            this.propId_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Field 2, uint64, bit 2.
         */
        public SealBroadcastInfo setSendUid(long value) {
            this.sendUid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public SealBroadcastInfo clearSendUid() {
            this.sendUid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Field 3, uint64, bit 4.
         */
        public SealBroadcastInfo setRecvUid(long value) {
            this.recvUid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public SealBroadcastInfo clearRecvUid() {
            this.recvUid_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Field 4, bit 8. Null is refused.
         */
        public SealBroadcastInfo setGiveName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.giveName_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public SealBroadcastInfo clearGiveName() {
            this.giveName_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Field 5, bit 16. Null is refused.
         */
        public SealBroadcastInfo setRecvName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.recvName_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public SealBroadcastInfo clearRecvName() {
            this.recvName_ = "";
            this.bitField0_ &= -17;
            return this;
        }

        /**
         * Field 6, bit 32. Null is refused.
         */
        public SealBroadcastInfo setUrlPrefix(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.urlPrefix_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public SealBroadcastInfo clearUrlPrefix() {
            this.urlPrefix_ = "";
            this.bitField0_ &= -33;
            return this;
        }

        /**
         * No range check: any int can be set and sent, although mergeFrom in this class keeps only
         * 1 through 5 on read.
         */
        public SealBroadcastInfo setSealType(int value) {
            this.sealType_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        /**
         * Resets to the default 1, not 0, and drops bit 64 (-65 is ~64).
         */
        public SealBroadcastInfo clearSealType() {
            this.sealType_ = 1;
            this.bitField0_ &= -65;
            return this;
        }

        /**
         * Field 8, uint32, bit 128.
         */
        public SealBroadcastInfo setCount(int value) {
            this.count_ = value;
            this.bitField0_ |= 128;
            return this;
        }

        public SealBroadcastInfo clearCount() {
            this.count_ = 0;
            this.bitField0_ &= -129;
            return this;
        }

        /**
         * Field 9, bit 256. Null is refused.
         */
        public SealBroadcastInfo setUrlPrefixVer1(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.urlPrefixVer1_ = value;
            this.bitField0_ |= 256;
            return this;
        }

        public SealBroadcastInfo clearUrlPrefixVer1() {
            this.urlPrefixVer1_ = "";
            this.bitField0_ &= -257;
            return this;
        }

        /**
         * Field 10, bit 512. Null is refused.
         */
        public SealBroadcastInfo setCellPhoneUrlPrefix(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.cellPhoneUrlPrefix_ = value;
            this.bitField0_ |= 512;
            return this;
        }

        public SealBroadcastInfo clearCellPhoneUrlPrefix() {
            this.cellPhoneUrlPrefix_ = "";
            this.bitField0_ &= -513;
            return this;
        }

        /**
         * Any double, including NaN, is stored and sent as its 8-byte pattern.
         */
        public SealBroadcastInfo setHaoqiGrowth(double value) {
            this.haoqiGrowth_ = value;
            this.bitField0_ |= 1024;
            return this;
        }

        /**
         * -1025 is ~1024.
         */
        public SealBroadcastInfo clearHaoqiGrowth() {
            this.haoqiGrowth_ = 0.0d;
            this.bitField0_ &= -1025;
            return this;
        }

        /**
         * Not checked against the set mergeFrom accepts, so a value set here may be dropped by a
         * receiver that parses with this class.
         */
        public SealBroadcastInfo setNobleGrade(int value) {
            this.nobleGrade_ = value;
            this.bitField0_ |= 2048;
            return this;
        }

        public SealBroadcastInfo clearNobleGrade() {
            this.nobleGrade_ = 0;
            this.bitField0_ &= -2049;
            return this;
        }

        /**
         * Field 13, bit 4096, the highest bit this class uses. Null is refused.
         */
        public SealBroadcastInfo setClientExpand(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.clientExpand_ = value;
            this.bitField0_ |= 4096;
            return this;
        }

        public SealBroadcastInfo clearClientExpand() {
            this.clientExpand_ = "";
            // -4097 is ~4096.
            this.bitField0_ &= -4097;
            return this;
        }

        public SealBroadcastInfo() {
            clear();
        }

        /**
         * Returns every field to its declared default, including sealType_ back to 1.
         */
        public SealBroadcastInfo clear() {
            this.bitField0_ = 0;
            this.propId_ = 0;
            this.sendUid_ = 0;
            this.recvUid_ = 0;
            this.giveName_ = "";
            this.recvName_ = "";
            this.urlPrefix_ = "";
            this.sealType_ = 1;
            this.count_ = 0;
            this.urlPrefixVer1_ = "";
            this.cellPhoneUrlPrefix_ = "";
            this.haoqiGrowth_ = 0.0d;
            this.nobleGrade_ = 0;
            this.clientExpand_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Thirteen guarded writes in field order. Each branch tests the same bit that the matching
         * branch in computeSerializedSize tests.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.propId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.sendUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt64(3, this.recvUid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.giveName_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.recvName_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.urlPrefix_);
            }
            if ((this.bitField0_ & 64) != 0) {
                // writeInt32 is signed: a negative type is sign-extended to a ten-byte varint,
                // whereas writeUInt32 for count would use five bytes.
                output.writeInt32(7, this.sealType_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeUInt32(8, this.count_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeString(9, this.urlPrefixVer1_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeString(10, this.cellPhoneUrlPrefix_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                // Tag 89 followed by 8 little-endian bytes.
                output.writeDouble(11, this.haoqiGrowth_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                // Grade uses signed int32, like sealType_.
                output.writeInt32(12, this.nobleGrade_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeString(13, this.clientExpand_);
            }
            super.writeTo(output);
        }

        /**
         * Example: propId 3, sealType 2 and haoqiGrowth set give (1 + 1) + (1 + 1) + (1 + 8) = 13
         * bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.propId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.sendUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.recvUid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.giveName_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.recvName_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.urlPrefix_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.sealType_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.count_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.urlPrefixVer1_);
            }
            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.cellPhoneUrlPrefix_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                // Always 9 for field 11: one tag byte plus 8 data bytes, whatever the value.
                size += CodedOutputByteBufferNano.computeDoubleSize(11, this.haoqiGrowth_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.nobleGrade_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(13, this.clientExpand_);
            }
            return size;
        }

        /**
         * Turns the usual chain inside out: the outer test handles tag 0 in its else branch at the
         * bottom, and tag 8 (propId) is read in the inner else branch. The other tags are tested
         * in between.
         */
        public SealBroadcastInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag == 16) {
                            // Tag 16 = field 2 as a varint.
                            this.sendUid_ = input.readUInt64();
                            this.bitField0_ |= 2;
                        } else if (tag == 24) {
                            // Tag 24 = field 3.
                            this.recvUid_ = input.readUInt64();
                            this.bitField0_ |= 4;
                        } else if (tag == 34) {
                            // Tag 34 = (4 << 3) | 2.
                            this.giveName_ = input.readString();
                            this.bitField0_ |= 8;
                        } else if (tag == 42) {
                            this.recvName_ = input.readString();
                            this.bitField0_ |= 16;
                        } else if (tag == 50) {
                            // Tag 50 = (6 << 3) | 2.
                            this.urlPrefix_ = input.readString();
                            this.bitField0_ |= 32;
                        } else if (tag == 56) {
                            // Tag 56 = field 7. The varint is always consumed, but only 1 through
                            // 5, the SealType values, are stored. Any other value leaves sealType_
                            // and bit 64 as they were and is not kept as an unknown field.
                            int value = input.readInt32();
                            if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                                this.sealType_ = value;
                                this.bitField0_ |= 64;
                            }
                        } else if (tag == 64) {
                            // Tag 64 = (8 << 3) | 0.
                            this.count_ = input.readUInt32();
                            this.bitField0_ |= 128;
                        } else if (tag == 74) {
                            // Tag 74 = (9 << 3) | 2.
                            this.urlPrefixVer1_ = input.readString();
                            this.bitField0_ |= 256;
                        } else if (tag == 82) {
                            // Tag 82 = (10 << 3) | 2.
                            this.cellPhoneUrlPrefix_ = input.readString();
                            this.bitField0_ |= 512;
                        } else if (tag == 89) {
                            // Tag 89 = (11 << 3) | 1, the fixed 64-bit wire type that carries the
                            // double.
                            this.haoqiGrowth_ = input.readDouble();
                            this.bitField0_ |= 1024;
                        } else if (tag == 96) {
                            // Tag 96 = field 12. Only 0 and 100 through 107 are stored. Any other
                            // value is consumed and dropped, leaving the previous grade and bit
                            // 2048 unchanged.
                            int value2 = input.readInt32();
                            if (value2 == 0 || value2 == 100 || value2 == 101 || value2 == 102 || value2 == 103 || value2 == 104 || value2 == 105 || value2 == 106 || value2 == 107) {
                                this.nobleGrade_ = value2;
                                this.bitField0_ |= 2048;
                            }
                        } else if (tag == 106) {
                            // Tag 106 = (13 << 3) | 2.
                            this.clientExpand_ = input.readString();
                            this.bitField0_ |= 4096;
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 8 = field 1, the prop id as a uint32.
                        this.propId_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        public static SealBroadcastInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SealBroadcastInfo().mergeFrom(input);
        }

        public static SealBroadcastInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SealBroadcastInfo(), data);
        }

        public String getCellPhoneUrlPrefix() {
            return this.cellPhoneUrlPrefix_;
        }

        public String getClientExpand() {
            return this.clientExpand_;
        }

        public int getCount() {
            return this.count_;
        }

        public String getGiveName() {
            return this.giveName_;
        }

        public double getHaoqiGrowth() {
            return this.haoqiGrowth_;
        }

        public int getNobleGrade() {
            return this.nobleGrade_;
        }

        public int getPropId() {
            return this.propId_;
        }

        public String getRecvName() {
            return this.recvName_;
        }

        public long getRecvUid() {
            return this.recvUid_;
        }

        /**
         * Returns 1 rather than 0 when no type was set or received.
         */
        public int getSealType() {
            return this.sealType_;
        }

        public long getSendUid() {
            return this.sendUid_;
        }

        public String getUrlPrefix() {
            return this.urlPrefix_;
        }

        public String getUrlPrefixVer1() {
            return this.urlPrefixVer1_;
        }

        public boolean hasCellPhoneUrlPrefix() {
            return (this.bitField0_ & 512) != 0;
        }

        public boolean hasClientExpand() {
            return (this.bitField0_ & 4096) != 0;
        }

        public boolean hasCount() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasGiveName() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasHaoqiGrowth() {
            return (this.bitField0_ & 1024) != 0;
        }

        public boolean hasNobleGrade() {
            return (this.bitField0_ & 2048) != 0;
        }

        public boolean hasPropId() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasRecvName() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasRecvUid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasSealType() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasSendUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUrlPrefix() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasUrlPrefixVer1() {
            return (this.bitField0_ & 256) != 0;
        }
    }

    /**
     * Response carrying a ResponseHeader (field 1), an AppSeal (field 2) and a verify URL string
     * (field 3). Only the URL has a presence bit.
     */
    public static final class PayForSealResp extends MessageNano {
        private static volatile PayForSealResp[] _emptyArray;
        public AppSeal appSeal = null;
        private int bitField0_;
        public ResponseHeader response = null;
        private String verifyUrl_ = "";

        public static PayForSealResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayForSealResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused. Bit 1 marks field 3 present.
         */
        public PayForSealResp setVerifyUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.verifyUrl_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PayForSealResp clearVerifyUrl() {
            this.verifyUrl_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public PayForSealResp() {
            clear();
        }

        /**
         * Drops both nested references and the URL, leaving a message that writes nothing.
         */
        public PayForSealResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.appSeal = null;
            this.verifyUrl_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the header, the AppSeal, then the URL, in field order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if (this.appSeal != null) {
                output.writeMessage(2, this.appSeal);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(3, this.verifyUrl_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if (this.appSeal != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.appSeal);
            }
            if ((this.bitField0_ & 1) != 0) {
                // For a URL of n ASCII characters under 128 bytes, this adds 1 + 1 + n.
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.verifyUrl_);
            }
            return size;
        }

        public PayForSealResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10 and 18 merge into nested messages, created on first sight. Tag 26
                // replaces the URL.
                if (tag == 10) {
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    input.readMessage(this.response);
                } else if (tag == 18) {
                    if (this.appSeal == null) {
                        this.appSeal = new AppSeal();
                    }
                    input.readMessage(this.appSeal);
                } else if (tag == 26) {
                    this.verifyUrl_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PayForSealResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayForSealResp().mergeFrom(input);
        }

        public static PayForSealResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayForSealResp(), data);
        }

        public String getVerifyUrl() {
            return this.verifyUrl_;
        }

        public boolean hasVerifyUrl() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Request carrying an AppSeal (field 1), a target uid (2), sender and receiver roles (3 and
     * 4), a compere uid (5) and a client expand string (6). Both roles default to 1, and on read
     * only 1 through 4 are kept.
     */
    public static final class PayForSealReq extends MessageNano {
        private static volatile PayForSealReq[] _emptyArray;
        public AppSeal appSeal = null;
        /**
         * Bits: 1 hisUid_, 2 sendRole_, 4 recvRole_, 8 compereUid_, 16 clientExpand_. appSeal has
         * no bit and is present when non-null.
         */
        private int bitField0_;
        private String clientExpand_ = "";
        private long compereUid_ = 0;
        private long hisUid_ = 0;
        /**
         * Both role fields start at 1, so getRecvRole and getSendRole return 1 until something
         * else is set or read.
         */
        private int recvRole_ = 1;
        private int sendRole_ = 1;

        public static PayForSealReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayForSealReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 2 as a uint64. 0 is still sent once bit 1 is set.
         */
        public PayForSealReq setHisUid(long value) {
            this.hisUid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PayForSealReq clearHisUid() {
            this.hisUid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Any int is accepted here, even though mergeFrom keeps only 1 through 4.
         */
        public PayForSealReq setSendRole(int value) {
            this.sendRole_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        /**
         * Resets to 1, not 0. -3 clears only bit 2.
         */
        public PayForSealReq clearSendRole() {
            this.sendRole_ = 1;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Same behaviour as setSendRole, for field 4 and bit 4.
         */
        public PayForSealReq setRecvRole(int value) {
            this.recvRole_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Back to 1, dropping bit 4.
         */
        public PayForSealReq clearRecvRole() {
            this.recvRole_ = 1;
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Field 5 as a uint64, bit 8.
         */
        public PayForSealReq setCompereUid(long value) {
            this.compereUid_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public PayForSealReq clearCompereUid() {
            this.compereUid_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Null is refused. Field 6, bit 16.
         */
        public PayForSealReq setClientExpand(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.clientExpand_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public PayForSealReq clearClientExpand() {
            this.clientExpand_ = "";
            this.bitField0_ &= -17;
            return this;
        }

        public PayForSealReq() {
            clear();
        }

        /**
         * Restores both role defaults to 1 along with the other fields.
         */
        public PayForSealReq clear() {
            this.bitField0_ = 0;
            this.appSeal = null;
            this.hisUid_ = 0;
            this.sendRole_ = 1;
            this.recvRole_ = 1;
            this.compereUid_ = 0;
            this.clientExpand_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the AppSeal first, then fields 2 to 6 under their bits.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.appSeal != null) {
                output.writeMessage(1, this.appSeal);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.hisUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // Roles use signed int32, so a negative role would be sent as ten bytes.
                output.writeInt32(3, this.sendRole_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(4, this.recvRole_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt64(5, this.compereUid_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(6, this.clientExpand_);
            }
            super.writeTo(output);
        }

        /**
         * Example: hisUid 1000, sendRole 2 and recvRole 3 give (1 + 2) + (1 + 1) + (1 + 1) = 7.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.appSeal != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.appSeal);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.hisUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.sendRole_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.recvRole_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.compereUid_);
            }
            if ((this.bitField0_ & 16) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(6, this.clientExpand_);
            }
            return size;
        }

        public PayForSealReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // An existing appSeal is merged into, so a second field-1 record only overwrites
                // the AppSeal fields it carries.
                if (tag == 10) {
                    if (this.appSeal == null) {
                        this.appSeal = new AppSeal();
                    }
                    input.readMessage(this.appSeal);
                } else if (tag == 16) {
                    this.hisUid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 24) {
                    // Tag 24 = field 3. A value outside 1 to 4 is consumed but discarded, keeping
                    // the previous role and bit.
                    int value = input.readInt32();
                    if (value == 1 || value == 2 || value == 3 || value == 4) {
                        this.sendRole_ = value;
                        this.bitField0_ |= 2;
                    }
                } else if (tag == 32) {
                    // Tag 32 = field 4, checked separately from the sender role: an invalid
                    // receiver role does not affect sendRole_.
                    int value2 = input.readInt32();
                    if (value2 == 1 || value2 == 2 || value2 == 3 || value2 == 4) {
                        this.recvRole_ = value2;
                        this.bitField0_ |= 4;
                    }
                } else if (tag == 40) {
                    // Tag 40 = (5 << 3) | 0.
                    this.compereUid_ = input.readUInt64();
                    this.bitField0_ |= 8;
                } else if (tag == 50) {
                    // Tag 50 = (6 << 3) | 2.
                    this.clientExpand_ = input.readString();
                    this.bitField0_ |= 16;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PayForSealReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayForSealReq().mergeFrom(input);
        }

        public static PayForSealReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayForSealReq(), data);
        }

        public String getClientExpand() {
            return this.clientExpand_;
        }

        public long getCompereUid() {
            return this.compereUid_;
        }

        public long getHisUid() {
            return this.hisUid_;
        }

        public int getRecvRole() {
            return this.recvRole_;
        }

        public int getSendRole() {
            return this.sendRole_;
        }

        public boolean hasClientExpand() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasCompereUid() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasHisUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasRecvRole() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasSendRole() {
            return (this.bitField0_ & 2) != 0;
        }
    }

    /**
     * Three uint32 values: prop id (field 1), price (2) and count (3), with bits 1, 2 and 4. It is
     * nested in PayForSealReq, PayForSealResp and BuySealPropNotice.
     */
    public static final class AppSeal extends MessageNano {
        private static volatile AppSeal[] _emptyArray;
        private int bitField0_;
        /**
         * These three fields have no initializer: the constructor's clear() gives them 0.
         */
        private int count_;
        private int price_;
        private int propId_;

        public static AppSeal[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppSeal[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Any int is taken. 0 is still sent once bit 1 is set.
         */
        public AppSeal setPropId(int value) {
            this.propId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public AppSeal clearPropId() {
            this.propId_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Field 2, bit 2. The unit of the price is not set by this code.
         */
        public AppSeal setPrice(int value) {
            this.price_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public AppSeal clearPrice() {
            this.price_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Field 3, bit 4.
         */
        public AppSeal setCount(int value) {
            this.count_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public AppSeal clearCount() {
            this.count_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public AppSeal() {
            clear();
        }

        public AppSeal clear() {
            this.bitField0_ = 0;
            this.propId_ = 0;
            this.price_ = 0;
            this.count_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes up to three varints in field order. An AppSeal with no bits set writes nothing,
         * yet still counts as present in its parent because the parent checks only for null.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.propId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.price_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.count_);
            }
            super.writeTo(output);
        }

        /**
         * Example: propId 5, price 300 and count 1 give (1 + 1) + (1 + 2) + (1 + 1) = 7 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.propId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.price_);
            }
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.count_);
            }
            return size;
        }

        /**
         * Tags 8, 16 and 24 are fields 1 to 3 as varints. The last value seen for each wins.
         */
        public AppSeal mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.propId_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.price_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.count_ = input.readUInt32();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static AppSeal parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppSeal().mergeFrom(input);
        }

        public static AppSeal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppSeal(), data);
        }

        public int getCount() {
            return this.count_;
        }

        public int getPrice() {
            return this.price_;
        }

        public int getPropId() {
            return this.propId_;
        }

        public boolean hasCount() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasPrice() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasPropId() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Response describing another user's seal state: header (field 1), uid (2), current seal id
     * (3), count (4), percent (5), URL prefix (6), repeated SealCountInfo (7), repeated
     * LatestSealInfo (8), current sender name (9), a dynamic-efficiency flag (10), current seal
     * type (11) and a second URL prefix (12).
     */
    public static final class GetHisSealInfoResp extends MessageNano {
        private static volatile GetHisSealInfoResp[] _emptyArray;
        /**
         * Bits 1 through 256 cover the nine non-message scalar and string fields in field order.
         * The header and the two arrays have none.
         */
        private int bitField0_;
        private int count_;
        private int curSealId_;
        /**
         * Like the other fields without initializers, it gets its default from clear(), which the
         * constructor calls: "" here.
         */
        private String curSealSenderName_;
        private int curSealType_;
        private boolean ifDynamicEfficiencyOn_;
        /**
         * Public array. A null array or null entries are allowed: writeTo and
         * computeSerializedSize skip them. clear() installs the shared empty array.
         */
        public LatestSealInfo[] latestSealInfo;
        private int percent_;
        public ResponseHeader response = null;
        /**
         * Same rules as latestSealInfo: replace the array to change it, since writing into the
         * shared empty array is impossible (length 0).
         */
        public SealCountInfo[] sealCountInfo;
        private long uid_;
        private String urlPrefixVer1_;
        private String urlPrefix_;

        public static GetHisSealInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetHisSealInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 2 as a uint64, bit 1.
         */
        public GetHisSealInfoResp setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public GetHisSealInfoResp clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Field 3, bit 2.
         */
        public GetHisSealInfoResp setCurSealId(int value) {
            this.curSealId_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public GetHisSealInfoResp clearCurSealId() {
            this.curSealId_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public GetHisSealInfoResp setCount(int value) {
            this.count_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public GetHisSealInfoResp clearCount() {
            this.count_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Field 5, bit 8. No range is enforced, so values above 100 are stored as given.
         */
        public GetHisSealInfoResp setPercent(int value) {
            this.percent_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public GetHisSealInfoResp clearPercent() {
            this.percent_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public GetHisSealInfoResp setUrlPrefix(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.urlPrefix_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public GetHisSealInfoResp clearUrlPrefix() {
            this.urlPrefix_ = "";
            this.bitField0_ &= -17;
            return this;
        }

        public GetHisSealInfoResp setCurSealSenderName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.curSealSenderName_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public GetHisSealInfoResp clearCurSealSenderName() {
            this.curSealSenderName_ = "";
            this.bitField0_ &= -33;
            return this;
        }

        /**
         * An explicit false is sent once bit 64 is set.
         */
        public GetHisSealInfoResp setIfDynamicEfficiencyOn(boolean value) {
            this.ifDynamicEfficiencyOn_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public GetHisSealInfoResp clearIfDynamicEfficiencyOn() {
            this.ifDynamicEfficiencyOn_ = false;
            this.bitField0_ &= -65;
            return this;
        }

        /**
         * Any int is taken. On read only 1 through 5 are stored.
         */
        public GetHisSealInfoResp setCurSealType(int value) {
            this.curSealType_ = value;
            this.bitField0_ |= 128;
            return this;
        }

        /**
         * Back to the default 1, clearing bit 128.
         */
        public GetHisSealInfoResp clearCurSealType() {
            this.curSealType_ = 1;
            this.bitField0_ &= -129;
            return this;
        }

        public GetHisSealInfoResp setUrlPrefixVer1(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.urlPrefixVer1_ = value;
            this.bitField0_ |= 256;
            return this;
        }

        public GetHisSealInfoResp clearUrlPrefixVer1() {
            this.urlPrefixVer1_ = "";
            this.bitField0_ &= -257;
            return this;
        }

        public GetHisSealInfoResp() {
            clear();
        }

        public GetHisSealInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.uid_ = 0;
            this.curSealId_ = 0;
            this.count_ = 0;
            this.percent_ = 0;
            this.urlPrefix_ = "";
            // Points at the shared zero-length array rather than allocating. mergeFrom always
            // builds a new array before adding elements, so the shared one is never changed.
            this.sealCountInfo = SealCountInfo.emptyArray();
            this.latestSealInfo = LatestSealInfo.emptyArray();
            this.curSealSenderName_ = "";
            this.ifDynamicEfficiencyOn_ = false;
            // curSealType_ defaults to 1, matching SealType.kSealOfNormal.
            this.curSealType_ = 1;
            this.urlPrefixVer1_ = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(3, this.curSealId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(4, this.count_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(5, this.percent_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(6, this.urlPrefix_);
            }
            // Each non-null element becomes its own field-7 record, one tag and length per
            // element. All field-7 records are written before any field-8 record.
            if (this.sealCountInfo != null && this.sealCountInfo.length > 0) {
                for (int i = 0; i < this.sealCountInfo.length; i++) {
                    SealCountInfo element = this.sealCountInfo[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            // Field 8 records follow the field 7 ones, so the output stays in field-number order
            // between field 6 and field 9.
            if (this.latestSealInfo != null && this.latestSealInfo.length > 0) {
                for (int i2 = 0; i2 < this.latestSealInfo.length; i2++) {
                    LatestSealInfo element2 = this.latestSealInfo[i2];
                    if (element2 != null) {
                        output.writeMessage(8, element2);
                    }
                }
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(9, this.curSealSenderName_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeBool(10, this.ifDynamicEfficiencyOn_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeInt32(11, this.curSealType_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeString(12, this.urlPrefixVer1_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The null checks in the loops below must match writeTo's, or the size would count
            // elements that are never written.
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.curSealId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.count_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.percent_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.urlPrefix_);
            }
            // Adds tag, length varint and body size for each non-null entry. For two entries of 5
            // bytes each that is 2 × (1 + 1 + 5) = 14.
            if (this.sealCountInfo != null && this.sealCountInfo.length > 0) {
                for (int i = 0; i < this.sealCountInfo.length; i++) {
                    SealCountInfo element = this.sealCountInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (this.latestSealInfo != null && this.latestSealInfo.length > 0) {
                for (int i2 = 0; i2 < this.latestSealInfo.length; i2++) {
                    LatestSealInfo element2 = this.latestSealInfo[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element2);
                    }
                }
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.curSealSenderName_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.ifDynamicEfficiencyOn_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.curSealType_);
            }
            if ((this.bitField0_ & 256) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(12, this.urlPrefixVer1_);
            }
            return size;
        }

        public GetHisSealInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10 through 98 cover fields 1 through 12. The two repeated fields use tags
                // 58 and 66 and grow their arrays instead of replacing them.
                if (tag == 10) {
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    input.readMessage(this.response);
                } else if (tag == 16) {
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 24) {
                    this.curSealId_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 32) {
                    this.count_ = input.readUInt32();
                    this.bitField0_ |= 4;
                } else if (tag == 40) {
                    this.percent_ = input.readUInt32();
                    this.bitField0_ |= 8;
                } else if (tag == 50) {
                    this.urlPrefix_ = input.readString();
                    this.bitField0_ |= 16;
                } else if (tag == 58) {
                    // Counts how many field-7 records appear one after another starting at the
                    // current one, without consuming them. That count sets how many new slots are
                    // added.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    // Starts at the current length, so new elements are appended. A later,
                    // separate run of field-7 records extends the array again rather than
                    // replacing it.
                    int i = this.sealCountInfo == null ? 0 : this.sealCountInfo.length;
                    SealCountInfo[] newArray = new SealCountInfo[(arrayLength + i)];
                    if (i != 0) {
                        // Copies the existing elements first. Example: 2 held and a run of 3 gives
                        // a new array of 5, with slots 0 and 1 copied.
                        System.arraycopy(this.sealCountInfo, 0, newArray, 0, i);
                    }
                    // Fills every new slot but the last. After each element it reads the next tag,
                    // which is 58 again because the counted run covered only consecutive field-7
                    // records. With 2 held and 3 new, this loop fills slots 2 and 3.
                    while (i < newArray.length - 1) {
                        newArray[i] = new SealCountInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last slot, 4 in the example, is read without consuming the next tag, so
                    // the outer loop's readTag sees whatever field follows the run.
                    newArray[i] = new SealCountInfo();
                    input.readMessage(newArray[i]);
                    this.sealCountInfo = newArray;
                } else if (tag == 66) {
                    // Same append procedure for field 8 (tag 66) and the latestSealInfo array.
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i2 = this.latestSealInfo == null ? 0 : this.latestSealInfo.length;
                    LatestSealInfo[] newArray2 = new LatestSealInfo[(arrayLength2 + i2)];
                    if (i2 != 0) {
                        System.arraycopy(this.latestSealInfo, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length - 1) {
                        newArray2[i2] = new LatestSealInfo();
                        input.readMessage(newArray2[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray2[i2] = new LatestSealInfo();
                    input.readMessage(newArray2[i2]);
                    this.latestSealInfo = newArray2;
                } else if (tag == 74) {
                    this.curSealSenderName_ = input.readString();
                    this.bitField0_ |= 32;
                } else if (tag == 80) {
                    // Tag 80 = (10 << 3) | 0.
                    this.ifDynamicEfficiencyOn_ = input.readBool();
                    this.bitField0_ |= 64;
                } else if (tag == 88) {
                    // Tag 88 = field 11. Only 1 through 5 are stored, and other values are
                    // consumed and dropped.
                    int value = input.readInt32();
                    if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        this.curSealType_ = value;
                        this.bitField0_ |= 128;
                    }
                } else if (tag == 98) {
                    // Tag 98 = (12 << 3) | 2.
                    this.urlPrefixVer1_ = input.readString();
                    this.bitField0_ |= 256;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetHisSealInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetHisSealInfoResp().mergeFrom(input);
        }

        public static GetHisSealInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetHisSealInfoResp(), data);
        }

        public int getCount() {
            return this.count_;
        }

        public int getCurSealId() {
            return this.curSealId_;
        }

        public String getCurSealSenderName() {
            return this.curSealSenderName_;
        }

        /**
         * Returns 1 when no valid type was set or received.
         */
        public int getCurSealType() {
            return this.curSealType_;
        }

        public boolean getIfDynamicEfficiencyOn() {
            return this.ifDynamicEfficiencyOn_;
        }

        public int getPercent() {
            return this.percent_;
        }

        public long getUid() {
            return this.uid_;
        }

        public String getUrlPrefix() {
            return this.urlPrefix_;
        }

        public String getUrlPrefixVer1() {
            return this.urlPrefixVer1_;
        }

        public boolean hasCount() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasCurSealId() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasCurSealSenderName() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasCurSealType() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasIfDynamicEfficiencyOn() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasPercent() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasUrlPrefix() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasUrlPrefixVer1() {
            return (this.bitField0_ & 256) != 0;
        }
    }

    /**
     * Request holding one uint64 uid in field 1, tracked by bit 1.
     */
    public static final class GetHisSealInfoReq extends MessageNano {
        private static volatile GetHisSealInfoReq[] _emptyArray;
        private int bitField0_;
        private long uid_;

        public static GetHisSealInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetHisSealInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Any long is taken. After setUid(0) the field is still sent, as two bytes.
         */
        public GetHisSealInfoReq setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public GetHisSealInfoReq clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public GetHisSealInfoReq() {
            clear();
        }

        public GetHisSealInfoReq clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.uid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // For uid 1000 this is 1 tag byte + 2 varint bytes = 3.
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            }
            return size;
        }

        public GetHisSealInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Any tag other than 8 is skipped, and a false skip result ends parsing.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static GetHisSealInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetHisSealInfoReq().mergeFrom(input);
        }

        public static GetHisSealInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetHisSealInfoReq(), data);
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Element type of GetHisSealInfoResp.latestSealInfo: seal name (field 1), giver name (field 2)
     * and a time value (field 3), with bits 1, 2 and 4.
     */
    public static final class LatestSealInfo extends MessageNano {
        private static volatile LatestSealInfo[] _emptyArray;
        private int bitField0_;
        private String giverName_;
        private String sealName_;
        /**
         * Read with readUInt32 into an int, so a value at or above 2^31 comes back negative in
         * Java.
         */
        private int time_;

        public static LatestSealInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LatestSealInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused. Field 1, bit 1.
         */
        public LatestSealInfo setSealName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sealName_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public LatestSealInfo clearSealName() {
            this.sealName_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Null is refused. Field 2, bit 2.
         */
        public LatestSealInfo setGiverName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.giverName_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public LatestSealInfo clearGiverName() {
            this.giverName_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Field 3, bit 4. No unit or range is checked.
         */
        public LatestSealInfo setTime(int value) {
            this.time_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public LatestSealInfo clearTime() {
            this.time_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public LatestSealInfo() {
            clear();
        }

        /**
         * Restores both names to "" and time to 0 and zeroes all presence bits.
         */
        public LatestSealInfo clear() {
            this.bitField0_ = 0;
            this.sealName_ = "";
            this.giverName_ = "";
            this.time_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.sealName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.giverName_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Tag 24, then the time as a varint.
                output.writeUInt32(3, this.time_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sealName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.giverName_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // A time value of 2^31 or more costs five varint bytes plus the tag.
                return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.time_);
            }
            return size;
        }

        public LatestSealInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // In this class tag 10 is a string, whereas in message types it carries a nested
                // message. Each class interprets tags only against its own fields.
                if (tag == 10) {
                    this.sealName_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.giverName_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.time_ = input.readUInt32();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static LatestSealInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LatestSealInfo().mergeFrom(input);
        }

        public static LatestSealInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LatestSealInfo(), data);
        }

        public String getGiverName() {
            return this.giverName_;
        }

        public String getSealName() {
            return this.sealName_;
        }

        public int getTime() {
            return this.time_;
        }

        public boolean hasGiverName() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSealName() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasTime() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    /**
     * Element type of GetHisSealInfoResp.sealCountInfo: seal id (field 1), seal name (field 2) and
     * count (field 3), with bits 1, 2 and 4.
     */
    public static final class SealCountInfo extends MessageNano {
        private static volatile SealCountInfo[] _emptyArray;
        private int bitField0_;
        private int count_;
        private int sealId_;
        private String sealName_;

        public static SealCountInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SealCountInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Any int is taken. Field 1, bit 1.
         */
        public SealCountInfo setSealId(int value) {
            this.sealId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public SealCountInfo clearSealId() {
            this.sealId_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Null is refused. Field 2, bit 2.
         */
        public SealCountInfo setSealName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sealName_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public SealCountInfo clearSealName() {
            this.sealName_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Field 3, bit 4.
         */
        public SealCountInfo setCount(int value) {
            this.count_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public SealCountInfo clearCount() {
            this.count_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public SealCountInfo() {
            clear();
        }

        public SealCountInfo clear() {
            this.bitField0_ = 0;
            this.sealId_ = 0;
            this.sealName_ = "";
            this.count_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.sealId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.sealName_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.count_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.sealId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.sealName_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Example: sealId 7, name "ab" and count 130 give (1 + 1) + (1 + 1 + 2) + (1 + 2)
                // = 9 bytes.
                return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.count_);
            }
            return size;
        }

        public SealCountInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8 and 24 are varints and tag 18 is the name string.
                if (tag == 8) {
                    this.sealId_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.sealName_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.count_ = input.readUInt32();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static SealCountInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SealCountInfo().mergeFrom(input);
        }

        public static SealCountInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SealCountInfo(), data);
        }

        public int getCount() {
            return this.count_;
        }

        public int getSealId() {
            return this.sealId_;
        }

        public String getSealName() {
            return this.sealName_;
        }

        public boolean hasCount() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasSealId() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasSealName() {
            return (this.bitField0_ & 2) != 0;
        }
    }

    /**
     * Response listing the caller's seals: header (field 1), repeated SealInfo (field 2), URL
     * prefix (3), uid (4) and a second URL prefix (5). The presence bits start at field 3: bit 1
     * urlPrefix_, 2 uid_, 4 urlPrefixVer1_.
     */
    public static final class GetMySealInfoResp extends MessageNano {
        private static volatile GetMySealInfoResp[] _emptyArray;
        private int bitField0_;
        public ResponseHeader response = null;
        /**
         * Public and replaceable. Null entries are skipped on output. clear() sets it to the
         * shared empty array.
         */
        public SealInfo[] sealInfo;
        private long uid_;
        private String urlPrefixVer1_;
        private String urlPrefix_;

        public static GetMySealInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMySealInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused. This is field 3 despite using bit 1.
         */
        public GetMySealInfoResp setUrlPrefix(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.urlPrefix_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public GetMySealInfoResp clearUrlPrefix() {
            this.urlPrefix_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Field 4, bit 2.
         */
        public GetMySealInfoResp setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public GetMySealInfoResp clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Field 5, bit 4.
         */
        public GetMySealInfoResp setUrlPrefixVer1(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.urlPrefixVer1_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public GetMySealInfoResp clearUrlPrefixVer1() {
            this.urlPrefixVer1_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public GetMySealInfoResp() {
            clear();
        }

        public GetMySealInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            // Shares the zero-length array. Parsing field 2 never writes into it but allocates a
            // larger array.
            this.sealInfo = SealInfo.emptyArray();
            this.urlPrefix_ = "";
            this.uid_ = 0;
            this.urlPrefixVer1_ = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            // Each non-null SealInfo is written as its own field-2 record, in array order.
            if (this.sealInfo != null && this.sealInfo.length > 0) {
                for (int i = 0; i < this.sealInfo.length; i++) {
                    SealInfo element = this.sealInfo[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(3, this.urlPrefix_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(4, this.uid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(5, this.urlPrefixVer1_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            // Must skip the same null entries that writeTo skips, so that the size stays exact.
            if (this.sealInfo != null && this.sealInfo.length > 0) {
                for (int i = 0; i < this.sealInfo.length; i++) {
                    SealInfo element = this.sealInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.urlPrefix_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.uid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(5, this.urlPrefixVer1_);
            }
            return size;
        }

        public GetMySealInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    input.readMessage(this.response);
                } else if (tag == 18) {
                    // Tag 18 starts a run of SealInfo records. The run length is counted ahead so
                    // the array grows once for the whole run, not once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.sealInfo == null ? 0 : this.sealInfo.length;
                    SealInfo[] newArray = new SealInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.sealInfo, 0, newArray, 0, i);
                    }
                    // Reads all but the last new element, each time consuming the field-2 tag that
                    // the counted run guarantees comes next.
                    while (i < newArray.length - 1) {
                        newArray[i] = new SealInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element leaves the following tag unread for the outer loop.
                    newArray[i] = new SealInfo();
                    input.readMessage(newArray[i]);
                    this.sealInfo = newArray;
                } else if (tag == 26) {
                    // Tag 26 = field 3, stored under bit 1.
                    this.urlPrefix_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 32) {
                    // Tag 32 = field 4, a uint64 under bit 2.
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 2;
                } else if (tag == 42) {
                    // Tag 42 = (5 << 3) | 2, under bit 4.
                    this.urlPrefixVer1_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetMySealInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMySealInfoResp().mergeFrom(input);
        }

        public static GetMySealInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMySealInfoResp(), data);
        }

        public long getUid() {
            return this.uid_;
        }

        public String getUrlPrefix() {
            return this.urlPrefix_;
        }

        public String getUrlPrefixVer1() {
            return this.urlPrefixVer1_;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUrlPrefix() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasUrlPrefixVer1() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    /**
     * Request holding one uint64 uid in field 1. Its layout matches GetHisSealInfoReq, but
     * FtsSealSv carries it in field 21 rather than 23.
     */
    public static final class GetMySealInfoReq extends MessageNano {
        private static volatile GetMySealInfoReq[] _emptyArray;
        private int bitField0_;
        private long uid_;

        public static GetMySealInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMySealInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Any long is taken, and 0 is sent once bit 1 is set.
         */
        public GetMySealInfoReq setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public GetMySealInfoReq clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public GetMySealInfoReq() {
            clear();
        }

        public GetMySealInfoReq clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.uid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            }
            return size;
        }

        /**
         * Tag 8 sets the uid. Every other tag is skipped until the end of input or a false skip
         * result.
         */
        public GetMySealInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static GetMySealInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMySealInfoReq().mergeFrom(input);
        }

        public static GetMySealInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMySealInfoReq(), data);
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Description of one seal: id (field 1), name (2), price (3), duration (4), type (5), gray
     * flag (6), describe text (8), football nick (9) and a nested CellPhoneDescribe (10). This
     * class writes and reads no field 7, so a field 7 arriving on the wire is skipped.
     */
    public static final class SealInfo extends MessageNano {
        private static volatile SealInfo[] _emptyArray;
        /**
         * Public, with presence given by non-null. It is written last, as field 10.
         */
        public CellPhoneDescribe cellPhoneDescribe;
        /**
         * Bits: 1 sealId_, 2 name_, 4 price_, 8 duration_, 16 type_, 32 grayFlag_, 64 describe_,
         * 128 footballNick_.
         */
        private int bitField0_;
        private String describe_;
        private int duration_;
        private String footballNick_;
        private boolean grayFlag_;
        private String name_;
        private int price_;
        private int sealId_;
        /**
         * Defaults to 1 through clear(), so getType returns 1 when nothing was set.
         */
        private int type_;

        public static SealInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SealInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, uint32, bit 1.
         */
        public SealInfo setSealId(int value) {
            this.sealId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public SealInfo clearSealId() {
            this.sealId_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Null is refused. Field 2, bit 2.
         */
        public SealInfo setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public SealInfo clearName() {
            this.name_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Field 3, bit 4.
         */
        public SealInfo setPrice(int value) {
            this.price_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public SealInfo clearPrice() {
            this.price_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Field 4, bit 8. No unit is applied.
         */
        public SealInfo setDuration(int value) {
            this.duration_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public SealInfo clearDuration() {
            this.duration_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Any int is stored and sent. Only mergeFrom limits the type to 1 through 5.
         */
        public SealInfo setType(int value) {
            this.type_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        /**
         * Restores 1, not 0, and clears bit 16 (-17 is ~16).
         */
        public SealInfo clearType() {
            this.type_ = 1;
            this.bitField0_ &= -17;
            return this;
        }

        /**
         * An explicit false is still sent once bit 32 is set.
         */
        public SealInfo setGrayFlag(boolean value) {
            this.grayFlag_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public SealInfo clearGrayFlag() {
            this.grayFlag_ = false;
            this.bitField0_ &= -33;
            return this;
        }

        /**
         * Null is refused. Field 8, bit 64.
         */
        public SealInfo setDescribe(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.describe_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public SealInfo clearDescribe() {
            this.describe_ = "";
            this.bitField0_ &= -65;
            return this;
        }

        /**
         * Null is refused. Field 9, bit 128.
         */
        public SealInfo setFootballNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.footballNick_ = value;
            this.bitField0_ |= 128;
            return this;
        }

        public SealInfo clearFootballNick() {
            this.footballNick_ = "";
            this.bitField0_ &= -129;
            return this;
        }

        public SealInfo() {
            clear();
        }

        /**
         * Drops the nested CellPhoneDescribe reference along with the scalar fields and returns
         * type_ to 1.
         */
        public SealInfo clear() {
            this.bitField0_ = 0;
            this.sealId_ = 0;
            this.name_ = "";
            this.price_ = 0;
            this.duration_ = 0;
            this.type_ = 1;
            this.grayFlag_ = false;
            this.describe_ = "";
            this.footballNick_ = "";
            this.cellPhoneDescribe = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 6, skips number 7, then writes 8, 9 and 10, keeping rising order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.sealId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.name_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.price_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.duration_);
            }
            if ((this.bitField0_ & 16) != 0) {
                // Signed int32: a negative type would take ten varint bytes.
                output.writeInt32(5, this.type_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeBool(6, this.grayFlag_);
            }
            if ((this.bitField0_ & 64) != 0) {
                // Tag 66 = (8 << 3) | 2.
                output.writeString(8, this.describe_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeString(9, this.footballNick_);
            }
            if (this.cellPhoneDescribe != null) {
                // Tag 82, the nested size, then the nested bytes.
                output.writeMessage(10, this.cellPhoneDescribe);
            }
            super.writeTo(output);
        }

        /**
         * Example: sealId 1, price 100 and type 1 give (1 + 1) + (1 + 1) + (1 + 1) = 6 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.sealId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.price_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.duration_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.type_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.grayFlag_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.describe_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.footballNick_);
            }
            if (this.cellPhoneDescribe != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(10, this.cellPhoneDescribe);
            }
            return size;
        }

        /**
         * Inverted nesting like SealBroadcastInfo: end of input is handled in the outermost else
         * branch and tag 8 (sealId) in the inner else branch.
         */
        public SealInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag == 18) {
                            this.name_ = input.readString();
                            this.bitField0_ |= 2;
                        } else if (tag == 24) {
                            this.price_ = input.readUInt32();
                            this.bitField0_ |= 4;
                        } else if (tag == 32) {
                            this.duration_ = input.readUInt32();
                            this.bitField0_ |= 8;
                        } else if (tag == 40) {
                            // Tag 40 = field 5. Only 1 through 5 are stored. Another value is
                            // consumed and dropped without touching type_ or bit 16.
                            int value = input.readInt32();
                            if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                                this.type_ = value;
                                this.bitField0_ |= 16;
                            }
                        } else if (tag == 48) {
                            // Tag 48 = field 6 as a varint bool.
                            this.grayFlag_ = input.readBool();
                            this.bitField0_ |= 32;
                        } else if (tag == 66) {
                            // Tag 66 carries field 8. No branch tests tag 58 or any other field-7
                            // tag.
                            this.describe_ = input.readString();
                            this.bitField0_ |= 64;
                        } else if (tag == 74) {
                            // Tag 74 = (9 << 3) | 2.
                            this.footballNick_ = input.readString();
                            this.bitField0_ |= 128;
                        } else if (tag == 82) {
                            // Tag 82 = field 10. The nested message is created once and merged
                            // into on later records.
                            if (this.cellPhoneDescribe == null) {
                                this.cellPhoneDescribe = new CellPhoneDescribe();
                            }
                            input.readMessage(this.cellPhoneDescribe);
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 8 = field 1, the seal id.
                        this.sealId_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        public static SealInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SealInfo().mergeFrom(input);
        }

        public static SealInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SealInfo(), data);
        }

        public String getDescribe() {
            return this.describe_;
        }

        public int getDuration() {
            return this.duration_;
        }

        public String getFootballNick() {
            return this.footballNick_;
        }

        public boolean getGrayFlag() {
            return this.grayFlag_;
        }

        public String getName() {
            return this.name_;
        }

        public int getPrice() {
            return this.price_;
        }

        public int getSealId() {
            return this.sealId_;
        }

        public int getType() {
            return this.type_;
        }

        public boolean hasDescribe() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasDuration() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasFootballNick() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasGrayFlag() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasName() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasPrice() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasSealId() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasType() {
            return (this.bitField0_ & 16) != 0;
        }
    }

    /**
     * Three optional strings: describe text (field 1), start color (field 2) and end color (field
     * 3), with bits 1, 2 and 4. The strings are stored as given, without any format check.
     */
    public static final class CellPhoneDescribe extends MessageNano {
        private static volatile CellPhoneDescribe[] _emptyArray;
        private int bitField0_;
        /**
         * Only clear() sets a starting value, "", since there is no initializer.
         */
        private String colorEnd_;
        private String colorStart_;
        private String describe_;

        public static CellPhoneDescribe[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CellPhoneDescribe[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused. Field 1, bit 1.
         */
        public CellPhoneDescribe setDescribe(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.describe_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public CellPhoneDescribe clearDescribe() {
            this.describe_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Null is refused. Field 2, bit 2.
         */
        public CellPhoneDescribe setColorStart(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.colorStart_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public CellPhoneDescribe clearColorStart() {
            this.colorStart_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Null is refused. Field 3, bit 4.
         */
        public CellPhoneDescribe setColorEnd(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.colorEnd_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public CellPhoneDescribe clearColorEnd() {
            this.colorEnd_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public CellPhoneDescribe() {
            clear();
        }

        public CellPhoneDescribe clear() {
            this.bitField0_ = 0;
            this.describe_ = "";
            this.colorStart_ = "";
            this.colorEnd_ = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.describe_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.colorStart_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.colorEnd_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.describe_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.colorStart_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // For an end color string of 7 ASCII characters, this adds 1 + 1 + 7 = 9.
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.colorEnd_);
            }
            return size;
        }

        public CellPhoneDescribe mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10, 18 and 26 are fields 1 to 3, all length-delimited strings.
                if (tag == 10) {
                    this.describe_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.colorStart_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    this.colorEnd_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CellPhoneDescribe parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CellPhoneDescribe().mergeFrom(input);
        }

        public static CellPhoneDescribe parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CellPhoneDescribe(), data);
        }

        public String getColorEnd() {
            return this.colorEnd_;
        }

        public String getColorStart() {
            return this.colorStart_;
        }

        public String getDescribe() {
            return this.describe_;
        }

        public boolean hasColorEnd() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasColorStart() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasDescribe() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Two optional fields: a uses string (field 1, bit 1) and a count (field 2, bit 2).
     */
    public static final class MagicBeansInfo extends MessageNano {
        private static volatile MagicBeansInfo[] _emptyArray;
        private int bitField0_;
        private int count_;
        private String uses_;

        public static MagicBeansInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MagicBeansInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused. An empty string is still marked present.
         */
        public MagicBeansInfo setUses(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.uses_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public MagicBeansInfo clearUses() {
            this.uses_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Any int is taken. Field 2 as a uint32.
         */
        public MagicBeansInfo setCount(int value) {
            this.count_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public MagicBeansInfo clearCount() {
            this.count_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public MagicBeansInfo() {
            clear();
        }

        public MagicBeansInfo clear() {
            this.bitField0_ = 0;
            this.uses_ = "";
            this.count_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.uses_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.count_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.uses_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // For a count of 20000 this adds 1 tag byte + 3 varint bytes, since 20000 needs 15
                // bits.
                return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.count_);
            }
            return size;
        }

        public MagicBeansInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is the string and tag 16 the count varint. Other tags are skipped.
                if (tag == 10) {
                    this.uses_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.count_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static MagicBeansInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MagicBeansInfo().mergeFrom(input);
        }

        public static MagicBeansInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MagicBeansInfo(), data);
        }

        public int getCount() {
            return this.count_;
        }

        public String getUses() {
            return this.uses_;
        }

        public boolean hasCount() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUses() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Result header shared by the response messages: respCode (field 1) is always written, and
     * respMsg (field 2) is optional under bit 1.
     */
    public static final class ResponseHeader extends MessageNano {
        private static volatile ResponseHeader[] _emptyArray;
        private int bitField0_;
        /**
         * Public with no presence bit. Every writeTo emits it, even when it is 0.
         */
        public int respCode = 0;
        private String respMsg_ = "";

        public static ResponseHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is refused. Field 2, bit 1.
         */
        public ResponseHeader setRespMsg(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.respMsg_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public ResponseHeader clearRespMsg() {
            this.respMsg_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public ResponseHeader() {
            clear();
        }

        public ResponseHeader clear() {
            this.bitField0_ = 0;
            this.respCode = 0;
            this.respMsg_ = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Unconditional, so even a fresh header costs 2 bytes: tag 8 and a 0 varint.
            output.writeInt32(1, this.respCode);
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.respMsg_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // The respCode term is always counted, to mirror the unconditional write above.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.respCode);
            if ((this.bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.respMsg_);
            }
            return size;
        }

        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag == 18) {
                            this.respMsg_ = input.readString();
                            this.bitField0_ |= 1;
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Only 0, 1, 2, 8 and 103 through 117, exactly the RespCode constants, are
                        // stored. Any other code is consumed and ignored, so on a fresh header
                        // respCode stays 0, which equals RespCode.kRespOk.
                        int value = input.readInt32();
                        if (value == 8 || value == 0 || value == 1 || value == 2 || value == 103 || value == 104 || value == 105 || value == 106 || value == 107 || value == 108 || value == 109 || value == 110 || value == 111 || value == 112 || value == 113 || value == 114 || value == 115 || value == 116 || value == 117) {
                            this.respCode = value;
                        }
                    }
                } else {
                    // Tag 0 means end of input, and the header is returned as read so far.
                    return this;
                }
            }
        }

        public static ResponseHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ResponseHeader().mergeFrom(input);
        }

        public static ResponseHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }

        public String getRespMsg() {
            return this.respMsg_;
        }

        public boolean hasRespMsg() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Outer envelope: version (field 1), uri (2) and subchannel (3) are always written, followed
     * by an optional platform info (4), an optional context (10) and one nested slot for each seal
     * message in fields 21 through 34. Nothing here limits how many slots are filled at once.
     */
    public static final class FtsSealSv extends MessageNano {
        private static volatile FtsSealSv[] _emptyArray;
        /**
         * Only bit 1 is used, for context_. The other fields rely on being non-null or are written
         * unconditionally.
         */
        private int bitField0_;
        public BuySealPropNotice buySealPropNotice;
        /**
         * Sent as a uint64 in field 10, only while bit 1 is set.
         */
        private long context_;
        public FirstSealTicketNotice firstSealTicketNotice;
        public FriendCommon.PlatformInfo from;
        public GetHisSealInfoReq getHisSealInfoReq;
        public GetHisSealInfoResp getHisSealInfoResp;
        public GetMySealInfoReq getMySealInfoReq;
        public GetMySealInfoResp getMySealInfoResp;
        public GetSealActivityInfoReq getSealActivityInfoReq;
        public GetSealActivityInfoResp getSealActivityInfoResp;
        public GetSealActivityTicketInfoReq getSealActivityTicketInfoReq;
        public GetSealActivityTicketInfoResp getSealActivityTicketInfoResp;
        public PayForSealReq payForSealReq;
        public PayForSealResp payForSealResp;
        public SealActivityPopInfoNotice sealActivityPopInfoNotice;
        public SealBroadcast sealBroadcast;
        /**
         * Public long with no presence bit, written as a uint64 every time.
         */
        public long subchannel;
        /**
         * Public int with no presence bit, written as a uint32 every time.
         */
        public int uri;
        public int version;

        public static FtsSealSv[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsSealSv[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Any long is taken. Setting 0 still sends field 10.
         */
        public FtsSealSv setContext(long value) {
            this.context_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public FtsSealSv clearContext() {
            this.context_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public FtsSealSv() {
            clear();
        }

        /**
         * Zeroes the three header numbers and drops every payload reference, so a reused envelope
         * carries no earlier payload.
         */
        public FtsSealSv clear() {
            this.bitField0_ = 0;
            this.version = 0;
            this.uri = 0;
            this.subchannel = 0;
            this.from = null;
            this.context_ = 0;
            this.getMySealInfoReq = null;
            this.getMySealInfoResp = null;
            this.getHisSealInfoReq = null;
            this.getHisSealInfoResp = null;
            this.payForSealReq = null;
            this.payForSealResp = null;
            this.sealBroadcast = null;
            this.buySealPropNotice = null;
            this.getSealActivityInfoReq = null;
            this.getSealActivityInfoResp = null;
            this.getSealActivityTicketInfoReq = null;
            this.getSealActivityTicketInfoResp = null;
            this.sealActivityPopInfoNotice = null;
            this.firstSealTicketNotice = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // These three are unconditional: an empty envelope still costs 6 bytes, one tag byte
            // and one zero byte for each.
            output.writeUInt32(1, this.version);
            output.writeUInt32(2, this.uri);
            output.writeUInt64(3, this.subchannel);
            if (this.from != null) {
                output.writeMessage(4, this.from);
            }
            if ((this.bitField0_ & 1) != 0) {
                // Tag 80 = (10 << 3) | 0.
                output.writeUInt64(10, this.context_);
            }
            if (this.getMySealInfoReq != null) {
                // Field numbers 16 and above need two-byte tags: field 21 gives (21 << 3) | 2 =
                // 170, which is more than 127.
                output.writeMessage(21, this.getMySealInfoReq);
            }
            if (this.getMySealInfoResp != null) {
                output.writeMessage(22, this.getMySealInfoResp);
            }
            if (this.getHisSealInfoReq != null) {
                output.writeMessage(23, this.getHisSealInfoReq);
            }
            if (this.getHisSealInfoResp != null) {
                output.writeMessage(24, this.getHisSealInfoResp);
            }
            if (this.payForSealReq != null) {
                output.writeMessage(25, this.payForSealReq);
            }
            if (this.payForSealResp != null) {
                output.writeMessage(26, this.payForSealResp);
            }
            if (this.sealBroadcast != null) {
                // A SealBroadcast with a null inner message still goes out here as tag, then
                // length 0.
                output.writeMessage(27, this.sealBroadcast);
            }
            if (this.buySealPropNotice != null) {
                output.writeMessage(28, this.buySealPropNotice);
            }
            if (this.getSealActivityInfoReq != null) {
                // The two field-less request types in fields 29 and 31 go out as a two-byte tag
                // and a zero length, 3 bytes each.
                output.writeMessage(29, this.getSealActivityInfoReq);
            }
            if (this.getSealActivityInfoResp != null) {
                output.writeMessage(30, this.getSealActivityInfoResp);
            }
            if (this.getSealActivityTicketInfoReq != null) {
                output.writeMessage(31, this.getSealActivityTicketInfoReq);
            }
            if (this.getSealActivityTicketInfoResp != null) {
                output.writeMessage(32, this.getSealActivityTicketInfoResp);
            }
            if (this.sealActivityPopInfoNotice != null) {
                output.writeMessage(33, this.sealActivityPopInfoNotice);
            }
            if (this.firstSealTicketNotice != null) {
                output.writeMessage(34, this.firstSealTicketNotice);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Starts from the three unconditional fields. With all three at zero that is 2 + 2 + 2
            // = 6, and a uint64 subchannel of 300 would add one byte.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.version) + CodedOutputByteBufferNano.computeUInt32Size(2, this.uri) + CodedOutputByteBufferNano.computeUInt64Size(3, this.subchannel);
            if (this.from != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.from);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, this.context_);
            }
            if (this.getMySealInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.getMySealInfoReq);
            }
            if (this.getMySealInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.getMySealInfoResp);
            }
            if (this.getHisSealInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.getHisSealInfoReq);
            }
            if (this.getHisSealInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, this.getHisSealInfoResp);
            }
            if (this.payForSealReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.payForSealReq);
            }
            if (this.payForSealResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, this.payForSealResp);
            }
            if (this.sealBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, this.sealBroadcast);
            }
            if (this.buySealPropNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, this.buySealPropNotice);
            }
            if (this.getSealActivityInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(29, this.getSealActivityInfoReq);
            }
            if (this.getSealActivityInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.getSealActivityInfoResp);
            }
            if (this.getSealActivityTicketInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(31, this.getSealActivityTicketInfoReq);
            }
            if (this.getSealActivityTicketInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(32, this.getSealActivityTicketInfoResp);
            }
            if (this.sealActivityPopInfoNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, this.sealActivityPopInfoNotice);
            }
            if (this.firstSealTicketNotice != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(34, this.firstSealTicketNotice);
            }
            return size;
        }

        public FtsSealSv mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Fields 1 to 4 and 10 are tested first. Every other tag falls to the switch,
                // which covers the payload slots.
                if (tag != 0) {
                    if (tag == 8) {
                        // Overwrites without any presence tracking: a stream lacking field 1
                        // leaves the old version in place.
                        this.version = input.readUInt32();
                    } else if (tag == 16) {
                        this.uri = input.readUInt32();
                    } else if (tag == 24) {
                        this.subchannel = input.readUInt64();
                    } else if (tag == 34) {
                        if (this.from == null) {
                            // FriendCommon.PlatformInfo is created on the first field-4 record and
                            // merged into afterwards.
                            this.from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(this.from);
                    } else if (tag != 80) {
                        // Cases 170 through 274 in steps of 8 are fields 21 through 34 as
                        // length-delimited records: 274 = (34 << 3) | 2.
                        switch (tag) {
                            case 170:
                                if (this.getMySealInfoReq == null) {
                                    this.getMySealInfoReq = new GetMySealInfoReq();
                                }
                                input.readMessage(this.getMySealInfoReq);
                                break;
                            case 178:
                                if (this.getMySealInfoResp == null) {
                                    this.getMySealInfoResp = new GetMySealInfoResp();
                                }
                                input.readMessage(this.getMySealInfoResp);
                                break;
                            case 186:
                                if (this.getHisSealInfoReq == null) {
                                    this.getHisSealInfoReq = new GetHisSealInfoReq();
                                }
                                input.readMessage(this.getHisSealInfoReq);
                                break;
                            case 194:
                                if (this.getHisSealInfoResp == null) {
                                    this.getHisSealInfoResp = new GetHisSealInfoResp();
                                }
                                input.readMessage(this.getHisSealInfoResp);
                                break;
                            case 202:
                                if (this.payForSealReq == null) {
                                    this.payForSealReq = new PayForSealReq();
                                }
                                input.readMessage(this.payForSealReq);
                                break;
                            case 210:
                                if (this.payForSealResp == null) {
                                    this.payForSealResp = new PayForSealResp();
                                }
                                input.readMessage(this.payForSealResp);
                                break;
                            case 218:
                                if (this.sealBroadcast == null) {
                                    this.sealBroadcast = new SealBroadcast();
                                }
                                input.readMessage(this.sealBroadcast);
                                break;
                            case 226:
                                if (this.buySealPropNotice == null) {
                                    this.buySealPropNotice = new BuySealPropNotice();
                                }
                                input.readMessage(this.buySealPropNotice);
                                break;
                            case 234:
                                if (this.getSealActivityInfoReq == null) {
                                    this.getSealActivityInfoReq = new GetSealActivityInfoReq();
                                }
                                input.readMessage(this.getSealActivityInfoReq);
                                break;
                            case 242:
                                if (this.getSealActivityInfoResp == null) {
                                    this.getSealActivityInfoResp = new GetSealActivityInfoResp();
                                }
                                input.readMessage(this.getSealActivityInfoResp);
                                break;
                            case 250:
                                if (this.getSealActivityTicketInfoReq == null) {
                                    this.getSealActivityTicketInfoReq = new GetSealActivityTicketInfoReq();
                                }
                                input.readMessage(this.getSealActivityTicketInfoReq);
                                break;
                            case 258:
                                if (this.getSealActivityTicketInfoResp == null) {
                                    this.getSealActivityTicketInfoResp = new GetSealActivityTicketInfoResp();
                                }
                                input.readMessage(this.getSealActivityTicketInfoResp);
                                break;
                            case 266:
                                if (this.sealActivityPopInfoNotice == null) {
                                    this.sealActivityPopInfoNotice = new SealActivityPopInfoNotice();
                                }
                                input.readMessage(this.sealActivityPopInfoNotice);
                                break;
                            case 274:
                                if (this.firstSealTicketNotice == null) {
                                    this.firstSealTicketNotice = new FirstSealTicketNotice();
                                }
                                input.readMessage(this.firstSealTicketNotice);
                                break;
                            default:
                                // Unknown fields are skipped. A false result ends parsing, leaving
                                // the slots read so far in place.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                        }
                    } else {
                        // Tag 80 = field 10, the context.
                        this.context_ = input.readUInt64();
                        this.bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        public static FtsSealSv parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FtsSealSv().mergeFrom(input);
        }

        public static FtsSealSv parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsSealSv(), data);
        }

        public long getContext() {
            return this.context_;
        }

        public boolean hasContext() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Two int constants, 1 and 2. As members of an interface they are implicitly public, static
     * and final.
     */
    public interface DivideObject {
        public static final int kBePrintedUser = 2;
        public static final int kCompere = 1;
    }

    /**
     * The same values 1 through 5 that mergeFrom accepts for SealBroadcastInfo.sealType_,
     * GetHisSealInfoResp.curSealType_ and SealInfo.type_. The default of 1 for those fields equals
     * kSealOfNormal.
     */
    public interface SealType {
        public static final int kSealOfActivity = 5;
        public static final int kSealOfDynamicEfficiency = 3;
        public static final int kSealOfErazer = 4;
        public static final int kSealOfNormal = 1;
        public static final int kSealOfUnlock = 2;
    }

    /**
     * Exactly the set of codes ResponseHeader.mergeFrom stores: 0, 1, 2, 8 and 103 through 117. A
     * code added here must also be added to that check, or it will be dropped on read.
     */
    public interface RespCode {
        public static final int kRespActivityIsOver = 112;
        public static final int kRespArgumentsErr = 8;
        public static final int kRespBalanceNotEnough = 103;
        public static final int kRespBeyoundBuyLimit = 116;
        public static final int kRespBusy = 1;
        public static final int kRespGetTodayActivitySealLimit = 113;
        public static final int kRespGetTodayDynamicSealLimit = 109;
        public static final int kRespGetTodayNormalSealLimit = 108;
        public static final int kRespNeedOpenWebNotice = 115;
        public static final int kRespNeedSecondVerify = 106;
        public static final int kRespOk = 0;
        public static final int kRespOrderIdDuplicate = 114;
        public static final int kRespRevenueSystemErr = 105;
        public static final int kRespSealDownline = 111;
        public static final int kRespSealOperationTooFast = 110;
        public static final int kRespSystemErr = 2;
        public static final int kRespThisPropIllegal = 107;
        public static final int kRespkPaymentFailed = 104;
        public static final int kRespsLargePaymentLimited = 117;
    }

    /**
     * Values 5001 to 5014 follow the same order as FtsSealSv's payload slots 21 to 34: each
     * constant minus 4980 gives the field number of the like-named slot, for example 5008 − 4980 =
     * 28 for BuySealPropNotice.
     */
    public interface PacketType {
        public static final int kBuySealPropNotice = 5008;
        public static final int kFirstSealTicketNotice = 5014;
        public static final int kGetHisSealInfoReq = 5003;
        public static final int kGetHisSealInfoResp = 5004;
        public static final int kGetMySealInfoReq = 5001;
        public static final int kGetMySealInfoResp = 5002;
        public static final int kGetSealActivityInfoReq = 5009;
        public static final int kGetSealActivityInfoResp = 5010;
        public static final int kGetSealActivityTicketInfoReq = 5011;
        public static final int kGetSealActivityTicketInfoResp = 5012;
        public static final int kInvalid_Protocol = 0;
        public static final int kPayForSealReq = 5005;
        public static final int kPayForSealResp = 5006;
        public static final int kSealActivityPopInfoNotice = 5013;
        public static final int kSealBroadcast = 5007;
    }
}
