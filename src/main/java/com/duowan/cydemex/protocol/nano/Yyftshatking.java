/*
 * Protocol buffer messages on the nano runtime: an envelope, FtsHatking, holding a header
 * (version, uri, subchannel, sender platform info, optional context) and up to seven nested
 * payload messages, plus those payloads and a shared ResponseHeader. Every class follows the same
 * cycle: clear() sets defaults and drops the cached size, setters record presence in bitField0_,
 * computeSerializedSize() and writeTo() visit the same fields in the same order, and mergeFrom()
 * reads tags until input ends, dispatching on each tag value. Optional fields go out only when
 * their presence bit is set, while the plain public scalars are written every time. Nested
 * messages are length-prefixed using the child's own computed size, so writer and size logic must
 * stay in step.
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
 * Works only as a namespace for the message classes and the PacketType constants; it declares no
 * methods of its own.
 */
public interface Yyftshatking {
    /**
     * Envelope message: header fields 1 to 4, an optional context at field 10, and payload
     * messages at fields 11 to 17. Each payload is written only when its reference is non-null,
     * and nothing here stops several payloads from being set on one envelope at the same time.
     */
    public static final class FtsHatking extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(). It is volatile so that the unlocked
         * first check in the double-checked initialisation sees a fully built array.
         */
        private static volatile FtsHatking[] _emptyArray;
        /**
         * Presence bits for the optional fields. In this class only bit 1 is used, for context_,
         * so hasContext() can tell an explicit 0 from an unset value.
         */
        private int bitField0_;
        /**
         * Read through getContext(), which returns 0 when the field is unset; it reaches the wire
         * only while bit 1 of bitField0_ is set.
         */
        private long context_;
        /**
         * Nested sender info at field 4; null means absent, and the field is then skipped by both
         * writeTo and computeSerializedSize.
         */
        public FriendCommon.PlatformInfo from;
        /**
         * The payload fields from here on are public and have no presence bits, so null is the
         * only "absent" marker. Assigning a new object replaces the old one outright, while
         * mergeFrom reuses an existing one.
         */
        public GetHatkingSwitchInfoReq getHatkingSwitchInfoReq;
        public GetHatkingSwitchInfoResp getHatkingSwitchInfoResp;
        public GetModouRewardInfoReq getModouRewardInfoReq;
        public GetModouRewardInfoResp getModouRewardInfoResp;
        public HatkingRewardBroadcast hatkingRewardBroadcast;
        public HatkingSettleWinNotice hatkingSettleWinNotice;
        public LuckyhatRewardBroadcast luckyhatRewardBroadcast;
        /**
         * subchannel, uri and version have no presence tracking: writeTo emits them even when
         * zero, and after parsing, an absent field cannot be told apart from an explicit 0.
         */
        public long subchannel;
        public int uri;
        public int version;

        /**
         * Lazily creates the shared empty array with double-checked locking. The lock is the
         * runtime-wide InternalNano.LAZY_INIT_LOCK, so at most one array is built per class and
         * later calls skip the lock.
         */
        public static FtsHatking[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsHatking[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Stores the value and sets bit 1, so field 10 is written even when the value is 0.
         * Returns this for chaining.
         */
        public FtsHatking setContext(long value) {
            this.context_ = value;
            // The narrowing cast keeps the bits, because every presence mask in this file fits in
            // the low five bits; for example 0 | 1 gives 1 and 2 | 1 gives 3.
            this.bitField0_ = (byte) (this.bitField0_ | 1);
            return this;
        }

        /**
         * Resets the value to 0 and clears bit 1 with the mask -2, which is ~1, so hasContext()
         * turns false and field 10 is left out of the next serialisation.
         */
        public FtsHatking clearContext() {
            this.context_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -2);
            return this;
        }

        /**
         * Delegates to clear() so that the defaults are defined in one place, shared by
         * construction and by reuse.
         */
        public FtsHatking() {
            clear();
        }

        /**
         * Puts every field back to its default and drops nested messages by nulling them rather
         * than clearing them in place. Setting cachedSize to -1 marks the size as not yet
         * computed, so the next size query recomputes it instead of using a stale value.
         */
        public FtsHatking clear() {
            this.bitField0_ = 0;
            this.version = 0;
            this.uri = 0;
            this.subchannel = 0;
            this.from = null;
            this.context_ = 0;
            this.hatkingRewardBroadcast = null;
            this.getModouRewardInfoReq = null;
            this.getModouRewardInfoResp = null;
            this.hatkingSettleWinNotice = null;
            this.luckyhatRewardBroadcast = null;
            this.getHatkingSwitchInfoReq = null;
            this.getHatkingSwitchInfoResp = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order. The set of fields written here must match
         * computeSerializedSize exactly, because a parent that nests this message writes the
         * length prefix from the computed size before calling this method.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The three header scalars are written unconditionally. With all three at zero they
            // still cost six bytes: one tag byte and one value byte each.
            output.writeUInt32(1, this.version);
            output.writeUInt32(2, this.uri);
            output.writeUInt64(3, this.subchannel);
            if (this.from != null) {
                output.writeMessage(4, this.from);
            }
            // Field 10 is written only when bit 1 is set, so an untouched envelope carries no
            // context even though getContext() returns 0.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(10, this.context_);
            }
            if (this.hatkingRewardBroadcast != null) {
                output.writeMessage(11, this.hatkingRewardBroadcast);
            }
            if (this.getModouRewardInfoReq != null) {
                output.writeMessage(12, this.getModouRewardInfoReq);
            }
            if (this.getModouRewardInfoResp != null) {
                output.writeMessage(13, this.getModouRewardInfoResp);
            }
            if (this.hatkingSettleWinNotice != null) {
                output.writeMessage(14, this.hatkingSettleWinNotice);
            }
            if (this.luckyhatRewardBroadcast != null) {
                output.writeMessage(15, this.luckyhatRewardBroadcast);
            }
            // Field 16 is the first whose tag, 16 << 3 | 2 = 130, exceeds 127, so this tag and the
            // one for field 17 each take two varint bytes on the wire.
            if (this.getHatkingSwitchInfoReq != null) {
                output.writeMessage(16, this.getHatkingSwitchInfoReq);
            }
            if (this.getHatkingSwitchInfoResp != null) {
                output.writeMessage(17, this.getHatkingSwitchInfoResp);
            }
            super.writeTo(output);
        }

        /**
         * Adds up the bytes writeTo will produce, field by field under the same conditions. The
         * base class stores the result in cachedSize, and that value becomes the length prefix
         * when the envelope is nested in another message.
         */
        protected int computeSerializedSize() {
            // Worked example: version 1 costs 2 bytes; uri 1001 costs 3, one tag byte plus two
            // varint bytes because 1001 is above 127 and below 16384; subchannel 0 costs 2. That
            // makes 7 bytes before any optional field.
            int size = (super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.version)) + CodedOutputByteBufferNano.computeUInt32Size(2, this.uri);
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.subchannel);
            if (this.from != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.from);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, this.context_);
            }
            if (this.hatkingRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.hatkingRewardBroadcast);
            }
            if (this.getModouRewardInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.getModouRewardInfoReq);
            }
            if (this.getModouRewardInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.getModouRewardInfoResp);
            }
            if (this.hatkingSettleWinNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.hatkingSettleWinNotice);
            }
            if (this.luckyhatRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.luckyhatRewardBroadcast);
            }
            if (this.getHatkingSwitchInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, this.getHatkingSwitchInfoReq);
            }
            // The last conditional field is folded into the return expression; leaving it out here
            // would make the computed size short by that field's bytes.
            return this.getHatkingSwitchInfoResp != null ? size + CodedOutputByteBufferNano.computeMessageSize(17, this.getHatkingSwitchInfoResp) : size;
        }

        /**
         * Loops over tags until readTag() returns 0, meaning end of input or of the current length
         * limit. Each tag is field number << 3 | wire type, so 8 is field 1 as a varint and 34 is
         * field 4 as a length-delimited value.
         */
        public FtsHatking mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Scalar fields simply overwrite, so if a field appears twice in the input the
                    // last value wins.
                    this.version = input.readUInt32();
                } else if (tag == 16) {
                    this.uri = input.readUInt32();
                } else if (tag == 24) {
                    this.subchannel = input.readUInt64();
                } else if (tag == 34) {
                    // Reuses an existing nested object, so a repeated occurrence of field 4, or a
                    // merge into an already filled envelope, merges into the old data instead of
                    // replacing it.
                    if (this.from == null) {
                        this.from = new FriendCommon.PlatformInfo();
                    }
                    input.readMessage(this.from);
                } else if (tag == 80) {
                    // Tag 80 is field 10 as a varint. Reading it sets bit 1 even when the wire
                    // value is 0, so re-serialising keeps the field.
                    this.context_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 1);
                } else if (tag == 90) {
                    // Tag 90 is field 11 as a length-delimited value. The same
                    // create-if-null-then-merge pattern repeats for fields 12 to 17, through tag
                    // 138.
                    if (this.hatkingRewardBroadcast == null) {
                        this.hatkingRewardBroadcast = new HatkingRewardBroadcast();
                    }
                    input.readMessage(this.hatkingRewardBroadcast);
                } else if (tag == 98) {
                    if (this.getModouRewardInfoReq == null) {
                        this.getModouRewardInfoReq = new GetModouRewardInfoReq();
                    }
                    input.readMessage(this.getModouRewardInfoReq);
                } else if (tag == 106) {
                    if (this.getModouRewardInfoResp == null) {
                        this.getModouRewardInfoResp = new GetModouRewardInfoResp();
                    }
                    input.readMessage(this.getModouRewardInfoResp);
                } else if (tag == 114) {
                    if (this.hatkingSettleWinNotice == null) {
                        this.hatkingSettleWinNotice = new HatkingSettleWinNotice();
                    }
                    input.readMessage(this.hatkingSettleWinNotice);
                } else if (tag == 122) {
                    if (this.luckyhatRewardBroadcast == null) {
                        this.luckyhatRewardBroadcast = new LuckyhatRewardBroadcast();
                    }
                    input.readMessage(this.luckyhatRewardBroadcast);
                } else if (tag == 130) {
                    // Tag 130 is field 16 (16 << 3 | 2). readTag() returns the decoded int, so the
                    // two-byte wire form needs no special handling here.
                    if (this.getHatkingSwitchInfoReq == null) {
                        this.getHatkingSwitchInfoReq = new GetHatkingSwitchInfoReq();
                    }
                    input.readMessage(this.getHatkingSwitchInfoReq);
                } else if (tag == 138) {
                    if (this.getHatkingSwitchInfoResp == null) {
                        this.getHatkingSwitchInfoResp = new GetHatkingSwitchInfoResp();
                    }
                    input.readMessage(this.getHatkingSwitchInfoResp);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses into a fresh instance, so no state from an earlier message leaks in; reading
         * stops at end of input or at the stream's current limit.
         */
        public static FtsHatking parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FtsHatking().mergeFrom(input);
        }

        /**
         * Parses the whole array through MessageNano.mergeFrom, which reports malformed input as
         * InvalidProtocolBufferNanoException instead of a plain IOException.
         */
        public static FtsHatking parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsHatking(), data);
        }

        /**
         * Returns 0 when unset; call hasContext() first if an explicit 0 must be told apart from
         * absence.
         */
        public long getContext() {
            return this.context_;
        }

        public boolean hasContext() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Request message with no fields of its own: writing and sizing come from the base class, and
     * parsing skips every tag it meets.
     */
    public static final class GetHatkingSwitchInfoReq extends MessageNano {
        private static volatile GetHatkingSwitchInfoReq[] _emptyArray;

        public static GetHatkingSwitchInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetHatkingSwitchInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetHatkingSwitchInfoReq() {
            clear();
        }

        /**
         * There are no fields to reset, so only the cached size is invalidated.
         */
        public GetHatkingSwitchInfoReq clear() {
            this.cachedSize = -1;
            return this;
        }

        public GetHatkingSwitchInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every tag is unknown to this message. The loop ends at end of input (tag 0) or
                // when parseUnknownField reports an end-group tag; otherwise the field is skipped
                // and reading continues.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetHatkingSwitchInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetHatkingSwitchInfoReq().mergeFrom(input);
        }

        public static GetHatkingSwitchInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetHatkingSwitchInfoReq(), data);
        }
    }

    /**
     * Response carrying a ResponseHeader at field 1 plus three optional fields tracked by bits 1
     * (id_), 2 (hide_) and 4 (message_).
     */
    public static final class GetHatkingSwitchInfoResp extends MessageNano {
        private static volatile GetHatkingSwitchInfoResp[] _emptyArray;
        private int bitField0_;
        private long hide_;
        private long id_;
        private String message_;
        /**
         * Public nested header with no presence bit; null means absent, and mergeFrom allocates it
         * on the first tag 10.
         */
        public ResponseHeader response;

        public static GetHatkingSwitchInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetHatkingSwitchInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets id_ and bit 1; the value is sent as an unsigned 64-bit varint, so negative longs
         * take ten bytes on the wire.
         */
        public GetHatkingSwitchInfoResp setId(long value) {
            this.id_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 1);
            return this;
        }

        public GetHatkingSwitchInfoResp clearId() {
            this.id_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -2);
            return this;
        }

        /**
         * Sets hide_ and bit 2; clearHide() undoes both using the mask -3, which is ~2.
         */
        public GetHatkingSwitchInfoResp setHide(long value) {
            this.hide_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 2);
            return this;
        }

        public GetHatkingSwitchInfoResp clearHide() {
            this.hide_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -3);
            return this;
        }

        /**
         * Null is rejected up front, so message_ never holds null and both getMessage() and
         * writeString can rely on a real string; use clearMessage() to reset the field.
         */
        public GetHatkingSwitchInfoResp setMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.message_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 4);
            return this;
        }

        /**
         * Restores the empty string and clears bit 4 with the mask -5, which is ~4, so field 4 is
         * omitted again.
         */
        public GetHatkingSwitchInfoResp clearMessage() {
            this.message_ = "";
            this.bitField0_ = (byte) (this.bitField0_ & -5);
            return this;
        }

        public GetHatkingSwitchInfoResp() {
            clear();
        }

        /**
         * All three presence bits are dropped at once by zeroing bitField0_, so every optional
         * field reads as unset afterwards.
         */
        public GetHatkingSwitchInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.id_ = 0;
            this.hide_ = 0;
            this.message_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the header first, then each optional field only if its bit is set. A response
         * with nothing set produces no bytes apart from anything the base class writes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(3, this.hide_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.message_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.hide_);
            }
            // The string size covers the tag byte, a varint length and the UTF-8 bytes; an empty
            // string with bit 4 set still costs two bytes.
            return (this.bitField0_ & 4) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(4, this.message_) : size;
        }

        /**
         * Tags handled: 10 for the header (field 1, length-delimited), 16 and 24 for the varints
         * of fields 2 and 3, and 34 for the string of field 4.
         */
        public GetHatkingSwitchInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                } else if (tag == 16) {
                    this.id_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 1);
                } else if (tag == 24) {
                    this.hide_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 2);
                } else if (tag == 34) {
                    // Bit 4 is set even when the decoded string is empty, so hasMessage() reflects
                    // presence on the wire, not content.
                    this.message_ = input.readString();
                    this.bitField0_ = (byte) (this.bitField0_ | 4);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetHatkingSwitchInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetHatkingSwitchInfoResp().mergeFrom(input);
        }

        public static GetHatkingSwitchInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetHatkingSwitchInfoResp(), data);
        }

        /**
         * Getters return the stored value, or the default (0 or "") when the field is unset; the
         * matching has-method tells which case applies.
         */
        public long getHide() {
            return this.hide_;
        }

        public long getId() {
            return this.id_;
        }

        public String getMessage() {
            return this.message_;
        }

        /**
         * Each has-method tests one presence bit: 1 for id, 2 for hide, 4 for message. The bit
         * stays set even if the stored value equals the default.
         */
        public boolean hasHide() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasMessage() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    /**
     * Request with four optional fields: uid_ (bit 1), magichatCount_ (bit 2), timestamp_ (bit 4)
     * and checksum_ (bit 8). Each is serialised only when its bit is set.
     */
    public static final class GetModouRewardInfoReq extends MessageNano {
        private static volatile GetModouRewardInfoReq[] _emptyArray;
        private int bitField0_;
        private String checksum_;
        private long magichatCount_;
        private long timestamp_;
        private long uid_;

        public static GetModouRewardInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetModouRewardInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The three long setters follow one pattern: store the value, OR in the field's bit, and
         * return this for chaining.
         */
        public GetModouRewardInfoReq setUid(long value) {
            this.uid_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 1);
            return this;
        }

        public GetModouRewardInfoReq clearUid() {
            this.uid_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -2);
            return this;
        }

        public GetModouRewardInfoReq setMagichatCount(long value) {
            this.magichatCount_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 2);
            return this;
        }

        public GetModouRewardInfoReq clearMagichatCount() {
            this.magichatCount_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -3);
            return this;
        }

        public GetModouRewardInfoReq setTimestamp(long value) {
            this.timestamp_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 4);
            return this;
        }

        public GetModouRewardInfoReq clearTimestamp() {
            this.timestamp_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -5);
            return this;
        }

        /**
         * Rejects null with NullPointerException so that checksum_ always holds a string;
         * clearChecksum() is the way to reset it.
         */
        public GetModouRewardInfoReq setChecksum(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.checksum_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 8);
            return this;
        }

        /**
         * The mask -9 equals ~8, clearing only the checksum bit and leaving bits 1, 2 and 4
         * untouched.
         */
        public GetModouRewardInfoReq clearChecksum() {
            this.checksum_ = "";
            this.bitField0_ = (byte) (this.bitField0_ & -9);
            return this;
        }

        public GetModouRewardInfoReq() {
            clear();
        }

        public GetModouRewardInfoReq clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.magichatCount_ = 0;
            this.timestamp_ = 0;
            this.checksum_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in field-number order, 1 to 4, each guarded by its own presence bit,
         * matching the checks in computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.magichatCount_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt64(3, this.timestamp_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.checksum_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.magichatCount_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp_);
            }
            // Worked example: with only uid_ = 300 set, the size is one tag byte plus two varint
            // bytes, because 300 is at least 128, giving 3.
            return (this.bitField0_ & 8) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(4, this.checksum_) : size;
        }

        /**
         * Tags 8, 16 and 24 are fields 1 to 3 as varints and 34 is field 4 as a string; each read
         * also sets the matching presence bit.
         */
        public GetModouRewardInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.uid_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 1);
                } else if (tag == 16) {
                    this.magichatCount_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 2);
                } else if (tag == 24) {
                    this.timestamp_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 4);
                } else if (tag == 34) {
                    this.checksum_ = input.readString();
                    this.bitField0_ = (byte) (this.bitField0_ | 8);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetModouRewardInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetModouRewardInfoReq().mergeFrom(input);
        }

        public static GetModouRewardInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetModouRewardInfoReq(), data);
        }

        /**
         * Returns "" while the field is unset, since clear() and clearChecksum() both store the
         * empty string rather than null.
         */
        public String getChecksum() {
            return this.checksum_;
        }

        public long getMagichatCount() {
            return this.magichatCount_;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasChecksum() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasMagichatCount() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Response with a ResponseHeader at field 1 and one optional unsigned 64-bit count at field 2,
     * tracked by bit 1.
     */
    public static final class GetModouRewardInfoResp extends MessageNano {
        private static volatile GetModouRewardInfoResp[] _emptyArray;
        private int bitField0_;
        private long modouCount_;
        public ResponseHeader response;

        public static GetModouRewardInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetModouRewardInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets the count and bit 1, so field 2 is written even when the count is 0;
         * clearModouCount() removes it again.
         */
        public GetModouRewardInfoResp setModouCount(long value) {
            this.modouCount_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 1);
            return this;
        }

        public GetModouRewardInfoResp clearModouCount() {
            this.modouCount_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -2);
            return this;
        }

        public GetModouRewardInfoResp() {
            clear();
        }

        public GetModouRewardInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.modouCount_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(2, this.modouCount_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            // The header, when present, counts as tag plus length varint plus its own computed
            // size, via computeMessageSize.
            return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(2, this.modouCount_) : size;
        }

        /**
         * Tag 10 merges into an existing header or creates one, and tag 16 reads field 2 as a
         * varint and marks it present.
         */
        public GetModouRewardInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                } else if (tag == 16) {
                    this.modouCount_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 1);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetModouRewardInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetModouRewardInfoResp().mergeFrom(input);
        }

        public static GetModouRewardInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetModouRewardInfoResp(), data);
        }

        public long getModouCount() {
            return this.modouCount_;
        }

        public boolean hasModouCount() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Broadcast message with five optional fields: asid_ (bit 1), nick_ (bit 2), prizeName_ (bit
     * 4), context_ (bit 8) and noticeType_ (bit 16). Here context_ is a string, unlike the long
     * context_ of the envelope.
     */
    public static final class HatkingRewardBroadcast extends MessageNano {
        private static volatile HatkingRewardBroadcast[] _emptyArray;
        private long asid_;
        private int bitField0_;
        private String context_;
        private String nick_;
        /**
         * Carried as an unsigned 32-bit varint in a Java int; values with the top bit set read
         * back as negative ints.
         */
        private int noticeType_;
        private String prizeName_;

        public static HatkingRewardBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HatkingRewardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HatkingRewardBroadcast setAsid(long value) {
            this.asid_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 1);
            return this;
        }

        public HatkingRewardBroadcast clearAsid() {
            this.asid_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -2);
            return this;
        }

        /**
         * The string setters for nick, prize name and context all reject null and set bits 2, 4
         * and 8 respectively.
         */
        public HatkingRewardBroadcast setNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.nick_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 2);
            return this;
        }

        public HatkingRewardBroadcast clearNick() {
            this.nick_ = "";
            this.bitField0_ = (byte) (this.bitField0_ & -3);
            return this;
        }

        public HatkingRewardBroadcast setPrizeName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.prizeName_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 4);
            return this;
        }

        public HatkingRewardBroadcast clearPrizeName() {
            this.prizeName_ = "";
            this.bitField0_ = (byte) (this.bitField0_ & -5);
            return this;
        }

        public HatkingRewardBroadcast setContext(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.context_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 8);
            return this;
        }

        public HatkingRewardBroadcast clearContext() {
            this.context_ = "";
            this.bitField0_ = (byte) (this.bitField0_ & -9);
            return this;
        }

        /**
         * Uses bit 16, the highest bit in this class; the clear method removes it with -17, which
         * is ~16.
         */
        public HatkingRewardBroadcast setNoticeType(int value) {
            this.noticeType_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 16);
            return this;
        }

        public HatkingRewardBroadcast clearNoticeType() {
            this.noticeType_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -17);
            return this;
        }

        public HatkingRewardBroadcast() {
            clear();
        }

        /**
         * Resets the three strings to "" rather than null, so the getters never return null, even
         * on a fresh instance.
         */
        public HatkingRewardBroadcast clear() {
            this.bitField0_ = 0;
            this.asid_ = 0;
            this.nick_ = "";
            this.prizeName_ = "";
            this.context_ = "";
            this.noticeType_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 as uint64, fields 2 to 4 as strings and field 5 as uint32, each only when
         * its bit is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.asid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.nick_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.prizeName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.context_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeUInt32(5, this.noticeType_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.asid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nick_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.prizeName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.context_);
            }
            // Worked example: noticeType_ = 2 with bit 16 set adds one tag byte and one value
            // byte, so 2 bytes.
            return (this.bitField0_ & 16) != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(5, this.noticeType_) : size;
        }

        /**
         * Tags: 8 is field 1 as a varint, 18, 26 and 34 are fields 2 to 4 as length-delimited
         * strings, and 40 is field 5 as a varint.
         */
        public HatkingRewardBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.asid_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 1);
                } else if (tag == 18) {
                    this.nick_ = input.readString();
                    this.bitField0_ = (byte) (this.bitField0_ | 2);
                } else if (tag == 26) {
                    this.prizeName_ = input.readString();
                    this.bitField0_ = (byte) (this.bitField0_ | 4);
                } else if (tag == 34) {
                    this.context_ = input.readString();
                    this.bitField0_ = (byte) (this.bitField0_ | 8);
                } else if (tag == 40) {
                    // readUInt32 returns the raw 32-bit value in an int, so what comes back
                    // matches what writeUInt32 sent.
                    this.noticeType_ = input.readUInt32();
                    this.bitField0_ = (byte) (this.bitField0_ | 16);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static HatkingRewardBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HatkingRewardBroadcast().mergeFrom(input);
        }

        public static HatkingRewardBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HatkingRewardBroadcast(), data);
        }

        public long getAsid() {
            return this.asid_;
        }

        public String getContext() {
            return this.context_;
        }

        public String getNick() {
            return this.nick_;
        }

        public int getNoticeType() {
            return this.noticeType_;
        }

        public String getPrizeName() {
            return this.prizeName_;
        }

        public boolean hasAsid() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasContext() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasNick() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasNoticeType() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasPrizeName() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    /**
     * Notice with two optional unsigned 64-bit fields: uid_ (bit 1) at field 1 and settleRound_
     * (bit 2) at field 2.
     */
    public static final class HatkingSettleWinNotice extends MessageNano {
        private static volatile HatkingSettleWinNotice[] _emptyArray;
        private int bitField0_;
        private long settleRound_;
        private long uid_;

        public static HatkingSettleWinNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HatkingSettleWinNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HatkingSettleWinNotice setUid(long value) {
            this.uid_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 1);
            return this;
        }

        public HatkingSettleWinNotice clearUid() {
            this.uid_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -2);
            return this;
        }

        /**
         * Sets the round and bit 2; clearSettleRound() resets it with the mask -3, which is ~2.
         */
        public HatkingSettleWinNotice setSettleRound(long value) {
            this.settleRound_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 2);
            return this;
        }

        public HatkingSettleWinNotice clearSettleRound() {
            this.settleRound_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -3);
            return this;
        }

        public HatkingSettleWinNotice() {
            clear();
        }

        public HatkingSettleWinNotice clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.settleRound_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.settleRound_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            }
            // Size is the base size plus each present field; a notice with nothing set adds
            // nothing for its own fields.
            return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(2, this.settleRound_) : size;
        }

        /**
         * Tag 8 reads the uid and tag 16 the round, both varints; any other tag is skipped until
         * end of input.
         */
        public HatkingSettleWinNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.uid_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 1);
                } else if (tag == 16) {
                    this.settleRound_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 2);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static HatkingSettleWinNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HatkingSettleWinNotice().mergeFrom(input);
        }

        public static HatkingSettleWinNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HatkingSettleWinNotice(), data);
        }

        public long getSettleRound() {
            return this.settleRound_;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasSettleRound() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Same wire layout as HatkingRewardBroadcast: asid at field 1, strings at fields 2 to 4,
     * uint32 at field 5, with the same bits 1 to 16; only the names of fields 2 and 3 differ
     * (userNick_ and compereNick_).
     */
    public static final class LuckyhatRewardBroadcast extends MessageNano {
        private static volatile LuckyhatRewardBroadcast[] _emptyArray;
        private long asid_;
        private int bitField0_;
        private String compereNick_;
        private String context_;
        private int noticeType_;
        private String userNick_;

        public static LuckyhatRewardBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LuckyhatRewardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LuckyhatRewardBroadcast setAsid(long value) {
            this.asid_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 1);
            return this;
        }

        public LuckyhatRewardBroadcast clearAsid() {
            this.asid_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -2);
            return this;
        }

        /**
         * Rejects null so userNick_ always holds a string, then sets bit 2; compereNick and
         * context follow with bits 4 and 8.
         */
        public LuckyhatRewardBroadcast setUserNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.userNick_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 2);
            return this;
        }

        public LuckyhatRewardBroadcast clearUserNick() {
            this.userNick_ = "";
            this.bitField0_ = (byte) (this.bitField0_ & -3);
            return this;
        }

        public LuckyhatRewardBroadcast setCompereNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.compereNick_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 4);
            return this;
        }

        public LuckyhatRewardBroadcast clearCompereNick() {
            this.compereNick_ = "";
            this.bitField0_ = (byte) (this.bitField0_ & -5);
            return this;
        }

        public LuckyhatRewardBroadcast setContext(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.context_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 8);
            return this;
        }

        public LuckyhatRewardBroadcast clearContext() {
            this.context_ = "";
            this.bitField0_ = (byte) (this.bitField0_ & -9);
            return this;
        }

        public LuckyhatRewardBroadcast setNoticeType(int value) {
            this.noticeType_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 16);
            return this;
        }

        public LuckyhatRewardBroadcast clearNoticeType() {
            this.noticeType_ = 0;
            this.bitField0_ = (byte) (this.bitField0_ & -17);
            return this;
        }

        public LuckyhatRewardBroadcast() {
            clear();
        }

        /**
         * Zeroing bitField0_ marks all five fields unset; the strings go back to "" so the getters
         * keep returning non-null values.
         */
        public LuckyhatRewardBroadcast clear() {
            this.bitField0_ = 0;
            this.asid_ = 0;
            this.userNick_ = "";
            this.compereNick_ = "";
            this.context_ = "";
            this.noticeType_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every field here is optional, so a broadcast with no setters called serialises to
         * nothing beyond what the base class adds.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.asid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.userNick_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.compereNick_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.context_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeUInt32(5, this.noticeType_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.asid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.userNick_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.compereNick_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.context_);
            }
            return (this.bitField0_ & 16) != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(5, this.noticeType_) : size;
        }

        /**
         * The decoding mirrors the other broadcast class tag for tag: 8, 18, 26, 34 and 40 map to
         * fields 1 to 5.
         */
        public LuckyhatRewardBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.asid_ = input.readUInt64();
                    this.bitField0_ = (byte) (this.bitField0_ | 1);
                } else if (tag == 18) {
                    this.userNick_ = input.readString();
                    this.bitField0_ = (byte) (this.bitField0_ | 2);
                } else if (tag == 26) {
                    this.compereNick_ = input.readString();
                    this.bitField0_ = (byte) (this.bitField0_ | 4);
                } else if (tag == 34) {
                    this.context_ = input.readString();
                    this.bitField0_ = (byte) (this.bitField0_ | 8);
                } else if (tag == 40) {
                    this.noticeType_ = input.readUInt32();
                    this.bitField0_ = (byte) (this.bitField0_ | 16);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static LuckyhatRewardBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LuckyhatRewardBroadcast().mergeFrom(input);
        }

        public static LuckyhatRewardBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LuckyhatRewardBroadcast(), data);
        }

        public long getAsid() {
            return this.asid_;
        }

        public String getCompereNick() {
            return this.compereNick_;
        }

        public String getContext() {
            return this.context_;
        }

        public int getNoticeType() {
            return this.noticeType_;
        }

        public String getUserNick() {
            return this.userNick_;
        }

        public boolean hasAsid() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasCompereNick() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasContext() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasNoticeType() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasUserNick() {
            return (this.bitField0_ & 2) != 0;
        }
    }

    /**
     * Package-private interface whose fields are implicitly public static final int constants: 0
     * plus 1000 to 1006, one per name matching each of the seven payload classes.
     */
    interface PacketType {
        public static final int kGetHatkingSwitchInfoReq = 1005;
        public static final int kGetHatkingSwitchInfoResp = 1006;
        public static final int kGetModouRewardInfoReq = 1001;
        public static final int kGetModouRewardInfoResp = 1002;
        public static final int kHatkingRewardBroadcast = 1000;
        public static final int kHatkingSettleWinNotice = 1003;
        public static final int kInvalid_Protocol = 0;
        public static final int kLuckyhatRewardBroadcast = 1004;
    }

    /**
     * Header nested inside the response messages: respCode at field 1 is always written, while
     * respMsg_ at field 2 is optional and tracked by bit 1.
     */
    public static final class ResponseHeader extends MessageNano {
        private static volatile ResponseHeader[] _emptyArray;
        private int bitField0_;
        public int respCode;
        private String respMsg_;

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
         * Rejects null and sets bit 1 so respMsg_ is written; clearRespMsg() restores "" and
         * clears the bit with -2.
         */
        public ResponseHeader setRespMsg(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.respMsg_ = value;
            this.bitField0_ = (byte) (this.bitField0_ | 1);
            return this;
        }

        public ResponseHeader clearRespMsg() {
            this.respMsg_ = "";
            this.bitField0_ = (byte) (this.bitField0_ & -2);
            return this;
        }

        public ResponseHeader() {
            clear();
        }

        /**
         * respCode returns to 0, but because it has no presence bit it is still written on the
         * next writeTo.
         */
        public ResponseHeader clear() {
            this.bitField0_ = 0;
            this.respCode = 0;
            this.respMsg_ = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // respCode is written with no check, so even a code of 0 costs two bytes: tag 8 and a
            // single zero value byte.
            output.writeUInt32(1, this.respCode);
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.respMsg_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // A header with respCode 0 and no message sizes to 2 bytes; setting respMsg "ok" adds
            // 4 more: tag, length 2, and the two characters.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.respCode);
            return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(2, this.respMsg_) : size;
        }

        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // respCode has no presence bit, so a header parsed without field 1 looks the
                    // same as one that carried an explicit 0.
                    this.respCode = input.readUInt32();
                } else if (tag == 18) {
                    this.respMsg_ = input.readString();
                    this.bitField0_ = (byte) (this.bitField0_ | 1);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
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

        /**
         * Returns "" when unset; hasRespMsg() tells an absent message apart from an empty one that
         * was actually sent.
         */
        public String getRespMsg() {
            return this.respMsg_;
        }

        public boolean hasRespMsg() {
            return (this.bitField0_ & 1) != 0;
        }
    }
}
