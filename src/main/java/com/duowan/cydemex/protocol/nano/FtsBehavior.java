/*
 * Protobuf nano message classes for one packet envelope and its payloads, plus int packet-type
 * constants. FtsBehaviorMsg is the envelope: it carries version and uri, optional subchannel and
 * context, a FriendCommon.PlatformInfo sender and four optional payload slots (UserEnterNewReq,
 * UserEnterNewResp, UserEnterNewBroadcast, UserLeaveNewBroadcast). UserEnterNewResp wraps a
 * ResponseHeader, and both broadcasts may hold a PortraitDecorationEnterInfo. Each class runs the
 * same cycle: setters or mergeFrom fill private fields and set bits in bitField0_,
 * computeSerializedSize and writeTo emit only flagged scalars and non-null nested messages, and
 * clear() resets both. Parsing recurses, because the envelope's mergeFrom hands each nested object
 * to readMessage, which runs that object's own mergeFrom.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves only as a namespace: it has no methods, and every member is a constant or a static nested
 * class, so callers reach types as FtsBehavior.ResponseHeader and so on. The PacketType values are
 * plain ints, with 0 for an invalid packet and 24000 to 24003 for the four payload kinds. Nothing
 * in the message classes below reads or checks them.
 */
@SuppressWarnings("all")
public interface FtsBehavior {

    /**
     *
     * Packet type
     *
     **/
    public interface PacketType {

        /** kInvalid_Protocol = 0 invalid protocol  */
        public static final int kInvalid_Protocol = 0;

        /** kUserEnterNewReq = 24000 进入房间请求  */
        public static final int kUserEnterNewReq = 24000;

        /** kUserEnterNewResp = 24001 进入房间响应  */
        public static final int kUserEnterNewResp = 24001;

        /** kUserEnterNewBroadcast = 24002  */
        public static final int kUserEnterNewBroadcast = 24002;

        /** kUserLeaveNewBroadcast = 24003  */
        public static final int kUserLeaveNewBroadcast = 24003;
    }

    /**
     *
     * ResponseHeader
     *
     **/
    public static final class ResponseHeader extends MessageNano {

        /**
         * Holds one shared zero-length array. It is volatile so that a thread which sees a
         * non-null value also sees the fully built array.
         */
        private static volatile ResponseHeader[] _emptyArray;
        /**
         * Returns the same zero-length array on every call after the first, so callers needing an
         * empty ResponseHeader[] allocate nothing. It uses double-checked locking: the unlocked
         * null test keeps later calls cheap, and the lock is taken only while the array is still
         * missing.
         */
        public static ResponseHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Tested again under the lock because another thread may have created the
                    // array between the first test and acquiring the lock. Without this second
                    // test two different empty arrays could be handed out.
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, encoded as sint32 (zigzag) rather than uint32, so small negative codes stay
         * short on the wire. A reader must decode it as sint32 too, or -1 would come back as 1.
         */
        private int respCode_;

        /**
         * Presence flags: bit 0x1 marks respCode as set and bit 0x2 marks respMsg. writeTo and
         * computeSerializedSize test these bits rather than the values, so a field set to 0 or ""
         * is still sent.
         */
        private int bitField0_;

        /**
         * Never null: the setter rejects null, clear() stores "", and mergeFrom stores what
         * readString returns. Callers can therefore call string methods on getRespMsg() without a
         * null check.
         */
        private String respMsg_;
        /** get respCode */
        public int getRespCode() {
            return respCode_;
        }
        /** set respCode */
        public ResponseHeader setRespCode(int value) {
            respCode_ = value;
            // The bit is set even for 0. setRespCode(0) makes hasRespCode() true and puts the
            // bytes 0x08 0x00 on the wire, which differs from leaving the field unset.
            bitField0_ |= 0x00000001;

            return this;
        }
        /** Clear respCode */
        public ResponseHeader clearRespCode() {
            respCode_ = 0;
            // Resets the value and drops only bit 0x1. The respMsg bit is left as it was, so
            // clearing one field never hides the other.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        /** Tells whether respCode field is set */
        public boolean hasRespCode() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /** get respMsg */
        public String getRespMsg() {
            return respMsg_;
        }
        /** set respMsg */
        public ResponseHeader setRespMsg(String value) {
            // Null is refused here because writeTo would otherwise try to encode a null string
            // once bit 0x2 was set.
            if (value == null) {
                throw new NullPointerException();
            }

            respMsg_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }
        /** Clear respMsg */
        public ResponseHeader clearRespMsg() {
            // Restores "" rather than null so that the never-null rule for respMsg_ still holds
            // after a clear.
            respMsg_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        /** Tells whether respMsg field is set */
        public boolean hasRespMsg() {
            return (bitField0_ & 0x00000002) != 0;
        }


        /** default constructor */
        public ResponseHeader() {

            // Runs clear() so that a new instance starts with no bits set, respMsg_ as "" and
            // cachedSize at -1, exactly like an instance that was cleared for reuse.
            clear();
        }

        /** clears all fields */
        public ResponseHeader clear() {
            // Wipes every presence bit at once. The value resets that follow only matter for the
            // getters, since writeTo reads the bits first.
            bitField0_ = 0;
            respCode_ = 0; 
            respMsg_ = ""; 

            // -1 marks the cached size held by MessageNano as unknown, so the next size query
            // computes it again instead of using a length from before the clear.
            cachedSize = -1;

            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {

            // Fields go out in field-number order, each only when its bit is set. A ResponseHeader
            // with neither bit set writes nothing and adds zero bytes to its parent beyond the
            // parent's own tag and length prefix.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeSInt32(1, respCode_);
            }

            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, respMsg_);
            }

            // Lets MessageNano add its own part after the known fields. Its counterpart in
            // computeSerializedSize is the super call that starts the size, so the two totals stay
            // equal.
            super.writeTo(output);

        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size so the result matches what writeTo emits. This
            // method and writeTo must test the same bits with the same field numbers, or the
            // length prefix written by a parent would not match the bytes that follow.
            int size = super.computeSerializedSize();

            if ((bitField0_ & 0x00000001) != 0) {

                // Example: respCode -1 is zigzag-encoded as 1, so it costs one tag byte plus one
                // value byte, 2 bytes in all. respCode 64 becomes 128 and needs a two-byte varint,
                // 3 bytes in all.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt32Size(1, respCode_);
            }

            if ((bitField0_ & 0x00000002) != 0) {

                // Example: respMsg "ok" costs one tag byte, one length byte and two UTF-8 bytes, 4
                // bytes. With respCode -1 as well, the whole header is 6 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, respMsg_);
            }

            return size;
        }

        @Override
        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads fields until the input runs out and merges them into this object. Nothing is
            // cleared first, so fields absent from the input keep their current values and
            // presence bits.
            int lastTag;
            while (true) {
                lastTag = input.readTag();
                switch (lastTag) {
                    // readTag returns 0 at the end of the input, which ends a well-formed message.
                    case 0:
                        return this;
                    default:
                        // Any tag not matched below, including a known field number with an
                        // unexpected wire type, is skipped by its wire type and discarded.
                        // parseUnknownField returns false on an end-group tag, which also stops
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                        break;
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). When the field appears
                    // twice, the later value overwrites the earlier one.
                    case 8: {

                        respCode_ = input.readSInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-prefixed string. A
                    // field-2 value sent with any other wire type falls to the default branch and
                    // is skipped.
                    case 18: {

                        respMsg_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        /**
         * parse From CodedInputByteBufferNano
         */
        public static ResponseHeader parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Parses into a new instance, so no earlier state can leak in. It reads up to the end
            // of the input or to an end-group tag, whichever comes first.
            return new ResponseHeader().mergeFrom(input);
        }

        /**
         * parse from byte[]
         */
        public static ResponseHeader parseFrom(byte[] input) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses the whole byte array into a new instance through the library's
            // MessageNano.mergeFrom helper, which reports malformed data as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ResponseHeader(), input);
        }
    }

    /**
     *
     * FtsBehaviorMsg
     *
     **/
    public static final class FtsBehaviorMsg extends MessageNano {

        /**
         * A shared zero-length array, published through a volatile field so other threads see it
         * fully built.
         */
        private static volatile FtsBehaviorMsg[] _emptyArray;
        /**
         * Returns the same empty FtsBehaviorMsg[] after the first call, using the same
         * double-checked locking on the library-wide LAZY_INIT_LOCK as the other message classes.
         */
        public static FtsBehaviorMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsBehaviorMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Public fields with no presence bit: writeTo always emits both, even when they are 0, so
         * every encoded envelope starts with fields 1 and 2. Values are read as uint32 into a Java
         * int, so anything above 2147483647 shows up as negative.
         */
        public int version;
        public int uri;


        /**
         * Bit 0x1 marks subchannel and bit 0x2 marks context. The nested-message fields have no
         * bits here because being non-null is their presence.
         */
        private int bitField0_;

        /**
         * Field 3, a uint64 held in a Java long. Values above Long.MAX_VALUE come back negative,
         * and any comparison must account for the sign.
         */
        private long subchannel_;
        /** get subchannel */
        public long getSubchannel() {
            return subchannel_;
        }
        /** set subchannel */
        public FtsBehaviorMsg setSubchannel(long value) {
            subchannel_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }
        /** Clear subchannel */
        public FtsBehaviorMsg clearSubchannel() {
            subchannel_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        /** Tells whether subchannel field is set */
        public boolean hasSubchannel() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Field 4, with the same uint64 handling as subchannel. It is written only while bit 0x2
         * is set.
         */
        private long context_;
        /** get context */
        public long getContext() {
            return context_;
        }
        /** set context */
        public FtsBehaviorMsg setContext(long value) {
            context_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }
        /** Clear context */
        public FtsBehaviorMsg clearContext() {
            context_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        /** Tells whether context field is set */
        public boolean hasContext() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Field 5, written and sized only when non-null. mergeFrom creates it on first sight and
         * merges into it after that.
         */
        public FriendCommon.PlatformInfo from;


        /**
         * Fields 11 to 14 are the payload slots. Each is independent: the code never checks that
         * only one is set, so writeTo emits every non-null slot, and a reader may see several at
         * once.
         */
        public UserEnterNewReq userEnterNewReq;

        public UserEnterNewResp userEnterNewResp;

        public UserEnterNewBroadcast userEnterNewBroadcast;

        public UserLeaveNewBroadcast userLeaveNewBroadcast;

        /** default constructor */
        public FtsBehaviorMsg() {

            clear();
        }

        /** clears all fields */
        public FtsBehaviorMsg clear() {
            // Resets scalars and both presence bits, drops every nested reference and invalidates
            // the cached size, so the object can be refilled from nothing.
            bitField0_ = 0;
            version = 0; 
            uri = 0; 
            subchannel_ = 0L; 
            context_ = 0L; 
            // The nested messages are released rather than cleared in place, so an object a caller
            // still holds keeps its contents and is no longer part of this envelope.
            from = null; 
            userEnterNewReq = null; 
            userEnterNewResp = null; 
            userEnterNewBroadcast = null; 
            userLeaveNewBroadcast = null; 

            cachedSize = -1;

            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Written without any test. A freshly cleared envelope still encodes 4 bytes: tag 8
            // with value 0, then tag 16 with value 0.
            output.writeUInt32(
                    1, version);
            output.writeUInt32(
                    2, uri);

            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(
                        3, subchannel_);
            }

            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(
                        4, context_);
            }

            // Nested messages are written as tag, length, then body. writeMessage relies on the
            // nested object's serialized size, which is why computeSerializedSize must agree with
            // writeTo in every class.
            if (from != null) {
                output.writeMessage(5, from);
            }

            // Field numbers jump from 5 to 11. Numbers 6 to 10 are not used, and incoming data for
            // them is skipped by the default branch of mergeFrom.
            if (userEnterNewReq != null) {
                output.writeMessage(11, userEnterNewReq);
            }

            if (userEnterNewResp != null) {
                output.writeMessage(12, userEnterNewResp);
            }

            if (userEnterNewBroadcast != null) {
                output.writeMessage(13, userEnterNewBroadcast);
            }

            if (userLeaveNewBroadcast != null) {
                output.writeMessage(14, userLeaveNewBroadcast);
            }

            // The base-class part comes last, matching the super call that begins
            // computeSerializedSize.
            super.writeTo(output);

        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Always counted, to match the unconditional write. Example: version 1 and uri 0 each
            // take 2 bytes, so a bare envelope is 4 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(1, version);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(2, uri);

            // Example: subchannel 300 needs a two-byte varint, so with its one-byte tag (24) this
            // adds 3 bytes. A value of 0 with the bit set still adds 2.
            if ((bitField0_ & 0x00000001) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(3, subchannel_);
            }

            if ((bitField0_ & 0x00000002) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(4, context_);
            }

            if (from != null) {
                // computeMessageSize counts the tag, the varint length prefix and the nested body.
                // Example: a PlatformInfo body of 10 bytes adds 1 + 1 + 10 = 12 bytes.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, from);
            }

            if (userEnterNewReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11, userEnterNewReq);
            }

            if (userEnterNewResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(12, userEnterNewResp);
            }

            if (userEnterNewBroadcast != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(13, userEnterNewBroadcast);
            }

            if (userLeaveNewBroadcast != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(14, userLeaveNewBroadcast);
            }

            return size;
        }

        @Override
        public FtsBehaviorMsg mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int lastTag;
            while (true) {
                // Reads and dispatches one tag per pass, merging into whatever this object already
                // holds, until end of input or an end-group tag.
                lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                        break;
                    // Tag 8 is field 1 (varint). No bit is set because version has none, and a
                    // repeated field 1 simply overwrites the value.
                    case 8: {

                        version = input.readUInt32();

                        break;
                    }
                    case 16: {

                        uri = input.readUInt32();

                        break;
                    }
                    // Tag 24 is field 3 with wire type 0, so 3 << 3 = 24. The bit is set so that
                    // writeTo sends the value back out.
                    case 24: {

                        subchannel_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 32: {

                        context_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 42 is field 5, length-delimited (5 << 3 | 2). An existing object is
                    // reused, so two field-5 entries in one input are merged into a single
                    // PlatformInfo rather than the second replacing the first.
                    case 42: {

                        if (from == null) {
                            from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(from);

                        break;
                    }
                    // Tag 90 is field 11, length-delimited (11 << 3 | 2 = 90). It still fits in
                    // one tag byte, as do all tags up to field 15.
                    case 90: {

                        if (userEnterNewReq == null) {
                            userEnterNewReq = new UserEnterNewReq();
                        }
                        input.readMessage(userEnterNewReq);

                        break;
                    }
                    case 98: {

                        if (userEnterNewResp == null) {
                            userEnterNewResp = new UserEnterNewResp();
                        }
                        input.readMessage(userEnterNewResp);

                        break;
                    }
                    case 106: {

                        if (userEnterNewBroadcast == null) {
                            userEnterNewBroadcast = new UserEnterNewBroadcast();
                        }
                        input.readMessage(userEnterNewBroadcast);

                        break;
                    }
                    // Tag 114 is field 14, length-delimited (14 << 3 | 2). This is the last known
                    // tag, and anything higher is skipped.
                    case 114: {

                        if (userLeaveNewBroadcast == null) {
                            userLeaveNewBroadcast = new UserLeaveNewBroadcast();
                        }
                        input.readMessage(userLeaveNewBroadcast);

                        break;
                    }
                }
            }
        }

        /**
         * parse From CodedInputByteBufferNano
         */
        public static FtsBehaviorMsg parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Starts from a new instance, so no state from an earlier message carries over.
            return new FtsBehaviorMsg().mergeFrom(input);
        }

        /**
         * parse from byte[]
         */
        public static FtsBehaviorMsg parseFrom(byte[] input) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Decodes a whole byte array into a new envelope, and nested payloads are built as
            // their tags appear.
            return MessageNano.mergeFrom(new FtsBehaviorMsg(), input);
        }
    }

    /**
     *
     * UserEnterNewReq
     *
    kUserEnterNewReq = 24000; // 进入房间请求
     **/
    public static final class UserEnterNewReq extends MessageNano {

        /**
         * UserEnterNewReq has two optional fields, each with a presence bit. valrelinNobleGrade is
         * field 1 (bit 0x1, uint32) and origin is field 2 (bit 0x2, string).
         */
        private static volatile UserEnterNewReq[] _emptyArray;
        /**
         * Hands out one shared empty UserEnterNewReq[] using the same lazy, double-checked locking
         * scheme as the other classes in this interface.
         */
        public static UserEnterNewReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserEnterNewReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bits 0x1 and 0x2 mark the two optional fields. A request with neither bit set encodes to
         * zero bytes.
         */
        private int bitField0_;

        /**
         * uint32 on the wire but a Java int here, so a grade above 2147483647 from the wire reads
         * back negative.
         */
        private int valrelinNobleGrade_;
        /** get valrelinNobleGrade */
        public int getValrelinNobleGrade() {
            return valrelinNobleGrade_;
        }
        /** set valrelinNobleGrade */
        public UserEnterNewReq setValrelinNobleGrade(int value) {
            valrelinNobleGrade_ = value;
            // The bit records that a value was given, so setValrelinNobleGrade(0) still sends
            // field 1 with value 0 and hasValrelinNobleGrade() turns true.
            bitField0_ |= 0x00000001;

            return this;
        }
        /** Clear valrelinNobleGrade */
        public UserEnterNewReq clearValrelinNobleGrade() {
            valrelinNobleGrade_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        /** Tells whether valrelinNobleGrade field is set */
        public boolean hasValrelinNobleGrade() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Never null, for the same reasons as the other string fields: a checked setter, "" on
         * clear, and readString on parse.
         */
        private String origin_;
        /** get origin */
        public String getOrigin() {
            return origin_;
        }
        /** set origin */
        public UserEnterNewReq setOrigin(String value) {
            // Rejects null before any state changes, so a failed call leaves both the value and
            // the presence bit untouched.
            if (value == null) {
                throw new NullPointerException();
            }

            origin_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }
        /** Clear origin */
        public UserEnterNewReq clearOrigin() {
            // Drops bit 0x2 and restores "", after which origin is left out of the encoding
            // altogether.
            origin_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        /** Tells whether origin field is set */
        public boolean hasOrigin() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /** default constructor */
        public UserEnterNewReq() {

            // Starts in the cleared state: no bits set, grade 0, origin "".
            clear();
        }

        /** clears all fields */
        public UserEnterNewReq clear() {
            // Resets both fields and both bits and invalidates the cached size, returning this so
            // calls can be chained.
            bitField0_ = 0;
            valrelinNobleGrade_ = 0; 
            origin_ = ""; 

            cachedSize = -1;

            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {

            // Writes field 1 before field 2 and only the flagged ones, so the byte order always
            // follows field number.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, valrelinNobleGrade_);
            }

            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, origin_);
            }

            super.writeTo(output);

        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // Must test the same bits as writeTo, or a parent envelope would write a length prefix
            // that does not match these bytes.
            if ((bitField0_ & 0x00000001) != 0) {

                // Example: grade 5 costs 2 bytes (tag 8, value 5), and origin "abc" costs 5 bytes
                // (tag 18, length 3, three bytes), 7 bytes in all.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(1, valrelinNobleGrade_);
            }

            if ((bitField0_ & 0x00000002) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, origin_);
            }

            return size;
        }

        @Override
        public UserEnterNewReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int lastTag;
            while (true) {
                // Stops at tag 0 at the end of input. Any other unmatched tag is skipped without
                // touching the fields.
                lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                        break;
                    // Tag 8: field 1 as a varint. A second occurrence replaces the first value.
                    case 8: {

                        valrelinNobleGrade_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18: field 2 as a length-prefixed UTF-8 string.
                    case 18: {

                        origin_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        /**
         * parse From CodedInputByteBufferNano
         */
        public static UserEnterNewReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads from the stream into a new request and returns it.
            return new UserEnterNewReq().mergeFrom(input);
        }

        /**
         * parse from byte[]
         */
        public static UserEnterNewReq parseFrom(byte[] input) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Reads a complete byte array into a new request through MessageNano.mergeFrom.
            return MessageNano.mergeFrom(new UserEnterNewReq(), input);
        }
    }

    /**
     *
     * UserEnterNewResp
     *
    kUserEnterNewResp = 24001; // 进入房间响应
     **/
    public static final class UserEnterNewResp extends MessageNano {

        /**
         * The one shared zero-length UserEnterNewResp[], created lazily.
         */
        private static volatile UserEnterNewResp[] _emptyArray;
        /**
         * Allocates the empty array at most once under InternalNano.LAZY_INIT_LOCK and returns the
         * same instance afterwards.
         */
        public static UserEnterNewResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserEnterNewResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, the only field of this message. Being non-null is its presence: writeTo and the
         * size sum skip it when null, so a response without a header encodes to zero bytes.
         */
        public ResponseHeader response;


        /** default constructor */
        public UserEnterNewResp() {

            clear();
        }

        /** clears all fields */
        public UserEnterNewResp clear() {

            // There is no bitField0_ here, so clearing only drops the header reference and resets
            // the cached size.
            response = null; 

            cachedSize = -1;

            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {

            // Written as tag 10 (1 << 3 | 2), then the header's length, then its bytes.
            if (response != null) {
                output.writeMessage(1, response);
            }

            super.writeTo(output);

        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // Example: a header holding respCode -1 and respMsg "ok" is 6 bytes, so this adds 1
            // tag byte + 1 length byte + 6 = 8 bytes.
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }

            return size;
        }

        @Override
        public UserEnterNewResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int lastTag;
            while (true) {
                lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                        break;
                    // Tag 10 is field 1, length-delimited. Any other tag, including field 1 with a
                    // varint wire type, is skipped by the default branch.
                    case 10: {

                        // Creates the header only when none exists. An existing one is merged
                        // into, so a header set before parsing keeps fields the input does not
                        // carry.
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        // readMessage limits reading to the length prefix and runs
                        // ResponseHeader.mergeFrom on those bytes only.
                        input.readMessage(response);

                        break;
                    }
                }
            }
        }

        /**
         * parse From CodedInputByteBufferNano
         */
        public static UserEnterNewResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Parses a response into a new instance from the given stream.
            return new UserEnterNewResp().mergeFrom(input);
        }

        /**
         * parse from byte[]
         */
        public static UserEnterNewResp parseFrom(byte[] input) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a new response.
            return MessageNano.mergeFrom(new UserEnterNewResp(), input);
        }
    }

    /**
     *
     * PortraitDecorationEnterInfo
     *
    从页面，进入进场页面 入场时的信息
     **/
    public static final class PortraitDecorationEnterInfo extends MessageNano {

        /**
         * Lazily created shared empty array for this message type, published through a volatile
         * field.
         */
        private static volatile PortraitDecorationEnterInfo[] _emptyArray;
        /**
         * Returns the shared empty PortraitDecorationEnterInfo[], creating it under the library
         * lock on first use only.
         */
        public static PortraitDecorationEnterInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PortraitDecorationEnterInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 marks portraitDecorationId and bit 0x2 marks fromNick.
         */
        private int bitField0_;

        /**
         * Field 1, uint32 in a Java int. It is sent only when bit 0x1 is set, even when the value
         * is 0.
         */
        private int portraitDecorationId_;
        /** get portraitDecorationId */
        public int getPortraitDecorationId() {
            return portraitDecorationId_;
        }
        /** set portraitDecorationId */
        public PortraitDecorationEnterInfo setPortraitDecorationId(int value) {
            portraitDecorationId_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }
        /** Clear portraitDecorationId */
        public PortraitDecorationEnterInfo clearPortraitDecorationId() {
            portraitDecorationId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        /** Tells whether portraitDecorationId field is set */
        public boolean hasPortraitDecorationId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Field 2, never null: the setter checks for null, clear() stores "", and parsing stores
         * readString's result.
         */
        private String fromNick_;
        /** get fromNick */
        public String getFromNick() {
            return fromNick_;
        }
        /** set fromNick */
        public PortraitDecorationEnterInfo setFromNick(String value) {
            // Null is refused so that bit 0x2 never stands for a value writeTo cannot encode.
            if (value == null) {
                throw new NullPointerException();
            }

            fromNick_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }
        /** Clear fromNick */
        public PortraitDecorationEnterInfo clearFromNick() {
            // Clears the value and bit 0x2 together, so hasFromNick() and the encoding agree.
            fromNick_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        /** Tells whether fromNick field is set */
        public boolean hasFromNick() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /** default constructor */
        public PortraitDecorationEnterInfo() {

            clear();
        }

        /** clears all fields */
        public PortraitDecorationEnterInfo clear() {
            // Resets both fields and bits and marks the cached size unknown, ready for reuse.
            bitField0_ = 0;
            portraitDecorationId_ = 0; 
            fromNick_ = ""; 

            cachedSize = -1;

            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {

            // Emits only the flagged fields, in field-number order.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, portraitDecorationId_);
            }

            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, fromNick_);
            }

            super.writeTo(output);

        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // Adds the same fields that writeTo emits, tested by the same bits.
            if ((bitField0_ & 0x00000001) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(1, portraitDecorationId_);
            }

            if ((bitField0_ & 0x00000002) != 0) {

                // Example: fromNick "ab" adds 4 bytes (tag, length 2, two bytes), and id 1 adds 2
                // bytes, so this message body is 6 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, fromNick_);
            }

            return size;
        }

        @Override
        public PortraitDecorationEnterInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int lastTag;
            while (true) {
                lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                        break;
                    // Tag 8: field 1 as a varint. The latest value wins.
                    case 8: {

                        portraitDecorationId_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18: field 2 as a length-prefixed string.
                    case 18: {

                        fromNick_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        /**
         * parse From CodedInputByteBufferNano
         */
        public static PortraitDecorationEnterInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Parses a decoration record from the stream into a new instance.
            return new PortraitDecorationEnterInfo().mergeFrom(input);
        }

        /**
         * parse from byte[]
         */
        public static PortraitDecorationEnterInfo parseFrom(byte[] input) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses a whole byte array into a new decoration record.
            return MessageNano.mergeFrom(new PortraitDecorationEnterInfo(), input);
        }
    }

    /**
     *
     * UserEnterNewBroadcast
     *
    kUserEnterNewBroadcast = 24002;
     **/
    public static final class UserEnterNewBroadcast extends MessageNano {

        /**
         * UserEnterNewBroadcast has eleven scalar fields, each with its own presence bit.
         * portraitDecorationEnterInfo (field 7) is present exactly when it is non-null. Because
         * field 7 takes no bit, bit positions drift from field numbers. userFrom (field 8) uses
         * 0x40 and isValrelinShow (field 12) uses 0x400. A new field would take 0x800 and must be
         * tested the same way in writeTo, computeSerializedSize and mergeFrom.
         */
        private static volatile UserEnterNewBroadcast[] _emptyArray;
        /**
         * Hands out one shared empty UserEnterNewBroadcast[], built lazily under the library-wide
         * lock with double-checked locking.
         */
        public static UserEnterNewBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserEnterNewBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A freshly constructed or cleared broadcast has all of these bits at zero and, with no
         * nested message, encodes to nothing.
         */
        private int bitField0_;

        /**
         * Field 1, uint32 in a Java int. An id above 2147483647 from the wire reads back negative.
         */
        private int uid_;
        /** get uid */
        public int getUid() {
            return uid_;
        }
        /** set uid */
        public UserEnterNewBroadcast setUid(int value) {
            uid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }
        /** Clear uid */
        public UserEnterNewBroadcast clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        /** Tells whether uid field is set */
        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Field 2, bit 0x2, uint32. Any int is accepted, and no range is enforced.
         */
        private int sex_;
        /** get sex */
        public int getSex() {
            return sex_;
        }
        /** set sex */
        public UserEnterNewBroadcast setSex(int value) {
            sex_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }
        /** Clear sex */
        public UserEnterNewBroadcast clearSex() {
            sex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        /** Tells whether sex field is set */
        public boolean hasSex() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Field 3, bit 0x4, never null because of the checked setter and the "" reset.
         */
        private String nick_;
        /** get nick */
        public String getNick() {
            return nick_;
        }
        /** set nick */
        public UserEnterNewBroadcast setNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            nick_ = value;
            bitField0_ |= 0x00000004;

            return this;
        }
        /** Clear nick */
        public UserEnterNewBroadcast clearNick() {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
        /** Tells whether nick field is set */
        public boolean hasNick() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * Field 4, bit 0x8, uint32 in a Java int.
         */
        private int level_;
        /** get level */
        public int getLevel() {
            return level_;
        }
        /** set level */
        public UserEnterNewBroadcast setLevel(int value) {
            level_ = value;
            bitField0_ |= 0x00000008;

            return this;
        }
        /** Clear level */
        public UserEnterNewBroadcast clearLevel() {
            level_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }
        /** Tells whether level field is set */
        public boolean hasLevel() {
            return (bitField0_ & 0x00000008) != 0;
        }

        /**
         * Field 5, bit 0x10, a string that is never null.
         */
        private String levelDesc_;
        /** get levelDesc */
        public String getLevelDesc() {
            return levelDesc_;
        }
        /** set levelDesc */
        public UserEnterNewBroadcast setLevelDesc(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            levelDesc_ = value;
            bitField0_ |= 0x00000010;

            return this;
        }
        /** Clear levelDesc */
        public UserEnterNewBroadcast clearLevelDesc() {
            levelDesc_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }
        /** Tells whether levelDesc field is set */
        public boolean hasLevelDesc() {
            return (bitField0_ & 0x00000010) != 0;
        }

        /**
         * Field 6, bit 0x20, bool. Setting false still sends the field, because presence is
         * tracked apart from the value.
         */
        private boolean isNewUser_;
        /** get isNewUser */
        public boolean getIsNewUser() {
            return isNewUser_;
        }
        /** set isNewUser */
        public UserEnterNewBroadcast setIsNewUser(boolean value) {
            isNewUser_ = value;
            bitField0_ |= 0x00000020;

            return this;
        }
        /** Clear isNewUser */
        public UserEnterNewBroadcast clearIsNewUser() {
            isNewUser_ = false;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }
        /** Tells whether isNewUser field is set */
        public boolean hasIsNewUser() {
            return (bitField0_ & 0x00000020) != 0;
        }

        /**
         * Field 7, a nested message with no presence bit. This is why the bits from userFrom on
         * sit one position below their field numbers.
         */
        public PortraitDecorationEnterInfo portraitDecorationEnterInfo;

        /**
         * Field 8, uint32, flagged by bit 0x40 as described above.
         */
        private int userFrom_;
        /** get userFrom */
        public int getUserFrom() {
            return userFrom_;
        }
        /** set userFrom */
        public UserEnterNewBroadcast setUserFrom(int value) {
            userFrom_ = value;
            bitField0_ |= 0x00000040;

            return this;
        }
        /** Clear userFrom */
        public UserEnterNewBroadcast clearUserFrom() {
            userFrom_ = 0;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }
        /** Tells whether userFrom field is set */
        public boolean hasUserFrom() {
            return (bitField0_ & 0x00000040) != 0;
        }

        /**
         * Field 9, bit 0x80, uint32 in a Java int.
         */
        private int valrelinNobleGrade_;
        /** get valrelinNobleGrade */
        public int getValrelinNobleGrade() {
            return valrelinNobleGrade_;
        }
        /** set valrelinNobleGrade */
        public UserEnterNewBroadcast setValrelinNobleGrade(int value) {
            valrelinNobleGrade_ = value;
            bitField0_ |= 0x00000080;

            return this;
        }
        /** Clear valrelinNobleGrade */
        public UserEnterNewBroadcast clearValrelinNobleGrade() {
            valrelinNobleGrade_ = 0;
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }
        /** Tells whether valrelinNobleGrade field is set */
        public boolean hasValrelinNobleGrade() {
            return (bitField0_ & 0x00000080) != 0;
        }

        /**
         * Field 10, bit 0x100, bool.
         */
        private boolean isPcShow_;
        /** get isPcShow */
        public boolean getIsPcShow() {
            return isPcShow_;
        }
        /** set isPcShow */
        public UserEnterNewBroadcast setIsPcShow(boolean value) {
            isPcShow_ = value;
            bitField0_ |= 0x00000100;

            return this;
        }
        /** Clear isPcShow */
        public UserEnterNewBroadcast clearIsPcShow() {
            isPcShow_ = false;
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }
        /** Tells whether isPcShow field is set */
        public boolean hasIsPcShow() {
            return (bitField0_ & 0x00000100) != 0;
        }

        /**
         * Field 11, bit 0x200, bool.
         */
        private boolean isAppShow_;
        /** get isAppShow */
        public boolean getIsAppShow() {
            return isAppShow_;
        }
        /** set isAppShow */
        public UserEnterNewBroadcast setIsAppShow(boolean value) {
            isAppShow_ = value;
            bitField0_ |= 0x00000200;

            return this;
        }
        /** Clear isAppShow */
        public UserEnterNewBroadcast clearIsAppShow() {
            isAppShow_ = false;
            bitField0_ = (bitField0_ & ~0x00000200);
            return this;
        }
        /** Tells whether isAppShow field is set */
        public boolean hasIsAppShow() {
            return (bitField0_ & 0x00000200) != 0;
        }

        /**
         * Field 12, bit 0x400, bool. This is the highest bit in use.
         */
        private boolean isValrelinShow_;
        /** get isValrelinShow */
        public boolean getIsValrelinShow() {
            return isValrelinShow_;
        }
        /** set isValrelinShow */
        public UserEnterNewBroadcast setIsValrelinShow(boolean value) {
            isValrelinShow_ = value;
            bitField0_ |= 0x00000400;

            return this;
        }
        /** Clear isValrelinShow */
        public UserEnterNewBroadcast clearIsValrelinShow() {
            isValrelinShow_ = false;
            bitField0_ = (bitField0_ & ~0x00000400);
            return this;
        }
        /** Tells whether isValrelinShow field is set */
        public boolean hasIsValrelinShow() {
            return (bitField0_ & 0x00000400) != 0;
        }

        /** default constructor */
        public UserEnterNewBroadcast() {

            clear();
        }

        /** clears all fields */
        public UserEnterNewBroadcast clear() {
            // Drops all eleven presence bits at once, then restores each default. Strings go back
            // to "" and the nested record to null.
            bitField0_ = 0;
            uid_ = 0; 
            sex_ = 0; 
            nick_ = ""; 
            level_ = 0; 
            levelDesc_ = ""; 
            isNewUser_ = false; 
            // The nested record is released rather than cleared, so a caller still holding it
            // keeps its data.
            portraitDecorationEnterInfo = null; 
            userFrom_ = 0; 
            valrelinNobleGrade_ = 0; 
            isPcShow_ = false; 
            isAppShow_ = false; 
            isValrelinShow_ = false; 

            cachedSize = -1;

            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {

            // Each field is emitted in number order 1 to 12 when its bit is set, or for field 7
            // when it is non-null.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, uid_);
            }

            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, sex_);
            }

            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, nick_);
            }

            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, level_);
            }

            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, levelDesc_);
            }

            // A bool costs 2 bytes whenever its bit is set: tag 48 and the byte 0 or 1.
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeBool(6, isNewUser_);
            }

            // Field 7 goes out as tag 58 (7 << 3 | 2), then the nested length and body.
            if (portraitDecorationEnterInfo != null) {
                output.writeMessage(7, portraitDecorationEnterInfo);
            }

            // Bit 0x40, not 0x80: the test follows the shifted bit numbering that field 7 causes.
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeUInt32(8, userFrom_);
            }

            if ((bitField0_ & 0x00000080) != 0) {
                output.writeUInt32(9, valrelinNobleGrade_);
            }

            if ((bitField0_ & 0x00000100) != 0) {
                output.writeBool(10, isPcShow_);
            }

            if ((bitField0_ & 0x00000200) != 0) {
                output.writeBool(11, isAppShow_);
            }

            if ((bitField0_ & 0x00000400) != 0) {
                output.writeBool(12, isValrelinShow_);
            }

            // The base-class part is appended last, as in the other classes.
            super.writeTo(output);

        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo test for test. A bit tested here but not there, or the reverse,
            // makes the length prefix in a parent envelope disagree with the body.
            int size = super.computeSerializedSize();

            if ((bitField0_ & 0x00000001) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(1, uid_);
            }

            if ((bitField0_ & 0x00000002) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, sex_);
            }

            if ((bitField0_ & 0x00000004) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, nick_);
            }

            if ((bitField0_ & 0x00000008) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(4, level_);
            }

            if ((bitField0_ & 0x00000010) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, levelDesc_);
            }

            // computeBoolSize returns the tag size plus one byte, so each flagged bool here adds 2
            // bytes.
            if ((bitField0_ & 0x00000020) != 0) {

                size += CodedOutputByteBufferNano
                        .computeBoolSize(6, isNewUser_);
            }

            // Example: a nested record with a 6-byte body adds 1 tag byte + 1 length byte + 6 = 8
            // bytes.
            if (portraitDecorationEnterInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(7, portraitDecorationEnterInfo);
            }

            // Example: userFrom 200 needs a two-byte varint, so this adds 3 bytes.
            if ((bitField0_ & 0x00000040) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(8, userFrom_);
            }

            if ((bitField0_ & 0x00000080) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(9, valrelinNobleGrade_);
            }

            if ((bitField0_ & 0x00000100) != 0) {

                size += CodedOutputByteBufferNano
                        .computeBoolSize(10, isPcShow_);
            }

            if ((bitField0_ & 0x00000200) != 0) {

                size += CodedOutputByteBufferNano
                        .computeBoolSize(11, isAppShow_);
            }

            // Last known field. With all three bool flags set, fields 10 to 12 add 6 bytes.
            if ((bitField0_ & 0x00000400) != 0) {

                size += CodedOutputByteBufferNano
                        .computeBoolSize(12, isValrelinShow_);
            }

            return size;
        }

        @Override
        public UserEnterNewBroadcast mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Merges fields from the input into this object. Scalars overwrite, the nested record
            // is merged into, and unknown tags are skipped until tag 0 or an end-group tag.
            int lastTag;
            while (true) {
                lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                        break;
                    case 8: {

                        uid_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {

                        sex_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2).
                    case 26: {

                        nick_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {

                        level_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 42 is field 5, length-delimited (5 << 3 | 2).
                    case 42: {

                        levelDesc_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {

                        isNewUser_ = input.readBool();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Tag 58 is field 7. An existing record is reused, so its fields that are
                    // absent from the input survive the merge.
                    case 58: {

                        if (portraitDecorationEnterInfo == null) {
                            portraitDecorationEnterInfo = new PortraitDecorationEnterInfo();
                        }
                        input.readMessage(portraitDecorationEnterInfo);

                        break;
                    }
                    // Tag 64 is field 8 as a varint. Its bit is 0x40 because field 7 takes none.
                    case 64: {

                        userFrom_ = input.readUInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 72: {

                        valrelinNobleGrade_ = input.readUInt32();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 80: {

                        isPcShow_ = input.readBool();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 88: {

                        isAppShow_ = input.readBool();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    // Tag 96 is field 12 as a varint, with any nonzero value read as true.
                    case 96: {

                        isValrelinShow_ = input.readBool();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                }
            }
        }

        /**
         * parse From CodedInputByteBufferNano
         */
        public static UserEnterNewBroadcast parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Parses an enter broadcast into a new instance from the stream.
            return new UserEnterNewBroadcast().mergeFrom(input);
        }

        /**
         * parse from byte[]
         */
        public static UserEnterNewBroadcast parseFrom(byte[] input) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a new enter broadcast.
            return MessageNano.mergeFrom(new UserEnterNewBroadcast(), input);
        }
    }

    /**
     *
     * UserLeaveNewBroadcast
     *
    kUserLeaveNewBroadcast = 24003;
     **/
    public static final class UserLeaveNewBroadcast extends MessageNano {

        /**
         * Shared empty array for this type, published through a volatile field.
         */
        private static volatile UserLeaveNewBroadcast[] _emptyArray;
        /**
         * Returns one lazily created empty UserLeaveNewBroadcast[] on every call after the first.
         */
        public static UserLeaveNewBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserLeaveNewBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Uses the same field numbers, wire types and bit layout as UserEnterNewBroadcast, so
         * bytes written by either class parse into the other with the same values. Bits 0x1 to
         * 0x20 cover fields 1 to 6, and 0x40 to 0x400 cover fields 8 to 12.
         */
        private int bitField0_;

        /**
         * Field 1, uint32 stored in a Java int, with presence in bit 0x1.
         */
        private int uid_;
        /** get uid */
        public int getUid() {
            return uid_;
        }
        /** set uid */
        public UserLeaveNewBroadcast setUid(int value) {
            uid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }
        /** Clear uid */
        public UserLeaveNewBroadcast clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        /** Tells whether uid field is set */
        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Field 2, bit 0x2, uint32. No range check is applied.
         */
        private int sex_;
        /** get sex */
        public int getSex() {
            return sex_;
        }
        /** set sex */
        public UserLeaveNewBroadcast setSex(int value) {
            sex_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }
        /** Clear sex */
        public UserLeaveNewBroadcast clearSex() {
            sex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        /** Tells whether sex field is set */
        public boolean hasSex() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Field 3, bit 0x4, never null.
         */
        private String nick_;
        /** get nick */
        public String getNick() {
            return nick_;
        }
        /** set nick */
        public UserLeaveNewBroadcast setNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            nick_ = value;
            bitField0_ |= 0x00000004;

            return this;
        }
        /** Clear nick */
        public UserLeaveNewBroadcast clearNick() {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
        /** Tells whether nick field is set */
        public boolean hasNick() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * Field 4, bit 0x8, uint32.
         */
        private int level_;
        /** get level */
        public int getLevel() {
            return level_;
        }
        /** set level */
        public UserLeaveNewBroadcast setLevel(int value) {
            level_ = value;
            bitField0_ |= 0x00000008;

            return this;
        }
        /** Clear level */
        public UserLeaveNewBroadcast clearLevel() {
            level_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }
        /** Tells whether level field is set */
        public boolean hasLevel() {
            return (bitField0_ & 0x00000008) != 0;
        }

        /**
         * Field 5, bit 0x10, never null.
         */
        private String levelDesc_;
        /** get levelDesc */
        public String getLevelDesc() {
            return levelDesc_;
        }
        /** set levelDesc */
        public UserLeaveNewBroadcast setLevelDesc(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            levelDesc_ = value;
            bitField0_ |= 0x00000010;

            return this;
        }
        /** Clear levelDesc */
        public UserLeaveNewBroadcast clearLevelDesc() {
            levelDesc_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }
        /** Tells whether levelDesc field is set */
        public boolean hasLevelDesc() {
            return (bitField0_ & 0x00000010) != 0;
        }

        /**
         * Field 6, bit 0x20. A false value that was set explicitly is still sent.
         */
        private boolean isNewUser_;
        /** get isNewUser */
        public boolean getIsNewUser() {
            return isNewUser_;
        }
        /** set isNewUser */
        public UserLeaveNewBroadcast setIsNewUser(boolean value) {
            isNewUser_ = value;
            bitField0_ |= 0x00000020;

            return this;
        }
        /** Clear isNewUser */
        public UserLeaveNewBroadcast clearIsNewUser() {
            isNewUser_ = false;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }
        /** Tells whether isNewUser field is set */
        public boolean hasIsNewUser() {
            return (bitField0_ & 0x00000020) != 0;
        }

        /**
         * Field 7, present only when non-null. This is why the bits of fields 8 to 12 are shifted
         * down by one.
         */
        public PortraitDecorationEnterInfo portraitDecorationEnterInfo;

        /**
         * Field 8 uses bit 0x40, not 0x80.
         */
        private int userFrom_;
        /** get userFrom */
        public int getUserFrom() {
            return userFrom_;
        }
        /** set userFrom */
        public UserLeaveNewBroadcast setUserFrom(int value) {
            userFrom_ = value;
            bitField0_ |= 0x00000040;

            return this;
        }
        /** Clear userFrom */
        public UserLeaveNewBroadcast clearUserFrom() {
            userFrom_ = 0;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }
        /** Tells whether userFrom field is set */
        public boolean hasUserFrom() {
            return (bitField0_ & 0x00000040) != 0;
        }

        /**
         * Field 9, bit 0x80, uint32 in a Java int.
         */
        private int valrelinNobleGrade_;
        /** get valrelinNobleGrade */
        public int getValrelinNobleGrade() {
            return valrelinNobleGrade_;
        }
        /** set valrelinNobleGrade */
        public UserLeaveNewBroadcast setValrelinNobleGrade(int value) {
            valrelinNobleGrade_ = value;
            bitField0_ |= 0x00000080;

            return this;
        }
        /** Clear valrelinNobleGrade */
        public UserLeaveNewBroadcast clearValrelinNobleGrade() {
            valrelinNobleGrade_ = 0;
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }
        /** Tells whether valrelinNobleGrade field is set */
        public boolean hasValrelinNobleGrade() {
            return (bitField0_ & 0x00000080) != 0;
        }

        /**
         * Field 10, bit 0x100, bool.
         */
        private boolean isPcShow_;
        /** get isPcShow */
        public boolean getIsPcShow() {
            return isPcShow_;
        }
        /** set isPcShow */
        public UserLeaveNewBroadcast setIsPcShow(boolean value) {
            isPcShow_ = value;
            bitField0_ |= 0x00000100;

            return this;
        }
        /** Clear isPcShow */
        public UserLeaveNewBroadcast clearIsPcShow() {
            isPcShow_ = false;
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }
        /** Tells whether isPcShow field is set */
        public boolean hasIsPcShow() {
            return (bitField0_ & 0x00000100) != 0;
        }

        /**
         * Field 11, bit 0x200, bool.
         */
        private boolean isAppShow_;
        /** get isAppShow */
        public boolean getIsAppShow() {
            return isAppShow_;
        }
        /** set isAppShow */
        public UserLeaveNewBroadcast setIsAppShow(boolean value) {
            isAppShow_ = value;
            bitField0_ |= 0x00000200;

            return this;
        }
        /** Clear isAppShow */
        public UserLeaveNewBroadcast clearIsAppShow() {
            isAppShow_ = false;
            bitField0_ = (bitField0_ & ~0x00000200);
            return this;
        }
        /** Tells whether isAppShow field is set */
        public boolean hasIsAppShow() {
            return (bitField0_ & 0x00000200) != 0;
        }

        /**
         * Field 12, bit 0x400, the highest bit in use in this class.
         */
        private boolean isValrelinShow_;
        /** get isValrelinShow */
        public boolean getIsValrelinShow() {
            return isValrelinShow_;
        }
        /** set isValrelinShow */
        public UserLeaveNewBroadcast setIsValrelinShow(boolean value) {
            isValrelinShow_ = value;
            bitField0_ |= 0x00000400;

            return this;
        }
        /** Clear isValrelinShow */
        public UserLeaveNewBroadcast clearIsValrelinShow() {
            isValrelinShow_ = false;
            bitField0_ = (bitField0_ & ~0x00000400);
            return this;
        }
        /** Tells whether isValrelinShow field is set */
        public boolean hasIsValrelinShow() {
            return (bitField0_ & 0x00000400) != 0;
        }

        /** default constructor */
        public UserLeaveNewBroadcast() {

            clear();
        }

        /** clears all fields */
        public UserLeaveNewBroadcast clear() {
            // Resets every bit and value, releases the nested record and marks the cached size
            // unknown.
            bitField0_ = 0;
            uid_ = 0; 
            sex_ = 0; 
            nick_ = ""; 
            level_ = 0; 
            levelDesc_ = ""; 
            isNewUser_ = false; 
            portraitDecorationEnterInfo = null; 
            userFrom_ = 0; 
            valrelinNobleGrade_ = 0; 
            isPcShow_ = false; 
            isAppShow_ = false; 
            isValrelinShow_ = false; 

            cachedSize = -1;

            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {

            // Writes flagged fields in number order, so the output is byte-for-byte what
            // UserEnterNewBroadcast writes for the same values.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, uid_);
            }

            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, sex_);
            }

            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, nick_);
            }

            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, level_);
            }

            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, levelDesc_);
            }

            if ((bitField0_ & 0x00000020) != 0) {
                output.writeBool(6, isNewUser_);
            }

            // Field 7 uses tag 58 and is written only when non-null.
            if (portraitDecorationEnterInfo != null) {
                output.writeMessage(7, portraitDecorationEnterInfo);
            }

            if ((bitField0_ & 0x00000040) != 0) {
                output.writeUInt32(8, userFrom_);
            }

            if ((bitField0_ & 0x00000080) != 0) {
                output.writeUInt32(9, valrelinNobleGrade_);
            }

            if ((bitField0_ & 0x00000100) != 0) {
                output.writeBool(10, isPcShow_);
            }

            if ((bitField0_ & 0x00000200) != 0) {
                output.writeBool(11, isAppShow_);
            }

            if ((bitField0_ & 0x00000400) != 0) {
                output.writeBool(12, isValrelinShow_);
            }

            super.writeTo(output);

        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size, then adds each field under the same test that writeTo
            // uses.
            int size = super.computeSerializedSize();

            if ((bitField0_ & 0x00000001) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(1, uid_);
            }

            if ((bitField0_ & 0x00000002) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, sex_);
            }

            if ((bitField0_ & 0x00000004) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, nick_);
            }

            if ((bitField0_ & 0x00000008) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(4, level_);
            }

            if ((bitField0_ & 0x00000010) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, levelDesc_);
            }

            if ((bitField0_ & 0x00000020) != 0) {

                size += CodedOutputByteBufferNano
                        .computeBoolSize(6, isNewUser_);
            }

            if (portraitDecorationEnterInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(7, portraitDecorationEnterInfo);
            }

            if ((bitField0_ & 0x00000040) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(8, userFrom_);
            }

            if ((bitField0_ & 0x00000080) != 0) {

                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(9, valrelinNobleGrade_);
            }

            if ((bitField0_ & 0x00000100) != 0) {

                size += CodedOutputByteBufferNano
                        .computeBoolSize(10, isPcShow_);
            }

            if ((bitField0_ & 0x00000200) != 0) {

                size += CodedOutputByteBufferNano
                        .computeBoolSize(11, isAppShow_);
            }

            if ((bitField0_ & 0x00000400) != 0) {

                size += CodedOutputByteBufferNano
                        .computeBoolSize(12, isValrelinShow_);
            }

            return size;
        }

        @Override
        public UserLeaveNewBroadcast mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int lastTag;
            while (true) {
                // Loops over tags and merges each into this object until tag 0 or an end-group tag
                // ends the message.
                lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                        break;
                    case 8: {

                        uid_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {

                        sex_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {

                        nick_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {

                        level_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 42: {

                        levelDesc_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {

                        isNewUser_ = input.readBool();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Tag 58: field 7, merged into an existing record if one is already attached.
                    case 58: {

                        if (portraitDecorationEnterInfo == null) {
                            portraitDecorationEnterInfo = new PortraitDecorationEnterInfo();
                        }
                        input.readMessage(portraitDecorationEnterInfo);

                        break;
                    }
                    // Tag 64: field 8 as a varint, flagged with bit 0x40.
                    case 64: {

                        userFrom_ = input.readUInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 72: {

                        valrelinNobleGrade_ = input.readUInt32();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 80: {

                        isPcShow_ = input.readBool();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 88: {

                        isAppShow_ = input.readBool();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    // Tag 96: field 12 as a varint, read as a bool.
                    case 96: {

                        isValrelinShow_ = input.readBool();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                }
            }
        }

        /**
         * parse From CodedInputByteBufferNano
         */
        public static UserLeaveNewBroadcast parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Parses a leave broadcast into a new instance from the stream.
            return new UserLeaveNewBroadcast().mergeFrom(input);
        }

        /**
         * parse from byte[]
         */
        public static UserLeaveNewBroadcast parseFrom(byte[] input) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a new leave broadcast through
            // MessageNano.mergeFrom.
            return MessageNano.mergeFrom(new UserLeaveNewBroadcast(), input);
        }
    }
}
