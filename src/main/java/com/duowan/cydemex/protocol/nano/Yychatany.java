/*
 * Encodes and decodes the messages of a follow, fan-list and blacklist protocol with the protobuf
 * nano runtime. Every message travels inside the envelope ChatAny. Each message class keeps its
 * values in fields and sizes itself in computeSerializedSize. writeTo emits the same fields in the
 * same order, and a mergeFrom loop reads them back by dispatching on each wire tag until readTag
 * returns 0. Optional scalar and string fields record presence in a private bitField0_ bit, while
 * nested messages record it by being non-null. Callers construct or clear an instance, set fields
 * and serialize it; on receipt, parseFrom fills a fresh instance.
 */
package com.duowan.cydemex.protocol.nano;

/**
 * Acts only as a namespace. It declares constant groups and static nested message classes, has no
 * methods of its own, and nothing gains behaviour by implementing it.
 */
public interface Yychatany {
    /**
     * Values 1 through 14 pair each request (odd) with its response (the next even number). Value
     * 15 stands alone for the broadcast, and 16 and 17 pair the fan-count request and response, so
     * the odd/even rule stops holding at 15. Each ChatAny payload field number equals the matching
     * constant here plus 9: kPacketAddFollowReq 1 is field 10, and kPacketGetFanCountResp 17 is
     * field 26. Nothing links the two, so keep both in step when adding a packet.
     */
    interface PacketType {
        public static final int kPacketAddBlackReq = 5;
        public static final int kPacketAddBlackResp = 6;
        public static final int kPacketAddFollowReq = 1;
        public static final int kPacketAddFollowResp = 2;
        public static final int kPacketCancelBlackReq = 7;
        public static final int kPacketCancelBlackResp = 8;
        public static final int kPacketCancelFollowReq = 3;
        public static final int kPacketCancelFollowResp = 4;
        public static final int kPacketFollowBlackListBroadcast = 15;
        public static final int kPacketGetBlackListReq = 13;
        public static final int kPacketGetBlackListResp = 14;
        public static final int kPacketGetFanCountReq = 16;
        public static final int kPacketGetFanCountResp = 17;
        public static final int kPacketGetFanListReq = 11;
        public static final int kPacketGetFanListResp = 12;
        public static final int kPacketGetFollowListReq = 9;
        public static final int kPacketGetFollowListResp = 10;
    }

    /**
     * ResponseHeader.mergeFrom keeps a decoded result code only when it equals one of these
     * constants. A code added here must also be added to that switch, or it is silently dropped on
     * parse.
     */
    interface RespCode {
        public static final int kRespOk = 0;
        public static final int kRespSystemError = 1;// 系统繁忙
    }

    /**
     * Carries one unsigned 64-bit varint, field 1, with no presence bit, so a zero id is still
     * sent. A Java long is signed, so ids of 2^63 or more read back as negative numbers with the
     * same bits.
     */
    public static final class AddFollowReq extends
            com.google.protobuf.nano.MessageNano {
        /**
         * The array is created lazily and shared. volatile makes a thread that sees it non-null
         * also see the finished array under the double-checked locking below.
         */
        private static volatile AddFollowReq[] _emptyArray;

        /**
         * The unsynchronized first check keeps later calls lock-free. The second check, inside the
         * runtime's shared LAZY_INIT_LOCK, stops two racing threads from both allocating. Sharing
         * one instance is harmless because a zero-length array has no slots to modify.
         */
        public static AddFollowReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddFollowReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 关注对象
        public long followUid;

        /**
         * Delegates to clear(), so a new instance and a reset one start from identical defaults,
         * including cachedSize -1.
         */
        public AddFollowReq() {
            clear();
        }

        /**
         * Setting cachedSize to -1 marks the size as not yet computed. A size cached from earlier
         * contents is then not reused when the instance is refilled and written again. Returning
         * this lets a reset be chained straight into setup calls.
         */
        public AddFollowReq clear() {
            followUid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Field 1 is written unconditionally. followUid 0 therefore costs two bytes: tag 8 (field
         * 1 shifted left three, wire type 0) and the varint 0. A value of 300 costs three bytes:
         * 8, then 0xAC 0x02. super.writeTo runs last and adds nothing for a plain MessageNano.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, followUid);
            super.writeTo(output);
        }

        /**
         * Must count exactly what writeTo emits, under the same conditions. The runtime uses this
         * number as the length prefix when the message is nested, so a field added to one method
         * and not the other corrupts the framing of the enclosing ChatAny.
         * super.computeSerializedSize contributes 0 here.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(
                    1, followUid);
            return size;
        }

        /**
         * Reads tag after tag until readTag returns 0, which signals the end of the input or of
         * the current nested length limit. It merges into the current contents instead of
         * resetting them, so call clear() first when reusing an instance.
         */
        public AddFollowReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Any tag not listed below, such as a field the other side added, is
                        // skipped by parseUnknownField and not stored. It is therefore not written
                        // back out. A false return ends parsing at that point, and fields read so
                        // far stay in place.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). If the field appears twice,
                    // the later value replaces the earlier one.
                    case 8: {
                        followUid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Reads from a reader the caller owns and continues until its end or current limit. The
         * reader must therefore be bounded to this message's bytes, or it will read into whatever
         * follows.
         */
        public static AddFollowReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AddFollowReq().mergeFrom(input);
        }

        /**
         * Wraps the whole array in a fresh reader through MessageNano.mergeFrom, which reports
         * malformed or truncated data as InvalidProtocolBufferNanoException.
         */
        public static AddFollowReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AddFollowReq(), data);
        }
    }

    /**
     * Echoes both user ids as always-written varints, fields 1 and 2, plus an optional text as
     * field 3. Only the text's presence is tracked, in bitField0_; the public ids have no presence
     * of their own.
     */
    public static final class AddFollowResp extends
            com.google.protobuf.nano.MessageNano {

        private static volatile AddFollowResp[] _emptyArray;

        public static AddFollowResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddFollowResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Holds presence bits for the optional fields, and only bit 0x1 is used, for msg. That
         * bit, not whether msg is empty, decides whether field 3 is written.
         */
        private int bitField0_;

        // 发起关注用户
        public long uid;
        // 被关注用户
        public long followUid;
        // msg
        private String msg;

        public AddFollowResp() {
            clear();
        }

        /**
         * msg and bitField0_ are reset together so hasMsg() is false after a reset. Resetting only
         * the string would leave the bit set, and writeTo would still emit field 3.
         */
        public AddFollowResp clear() {
            uid = 0L;
            followUid = 0L;
            msg = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Rejects null up front so writeTo never meets a null string. Any non-null value,
         * including one of length zero, sets the presence bit and will be written as field 3.
         */
        public AddFollowResp setMsg(String value) {
            if (null == value) {
                throw new NullPointerException();
            }
            msg = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Restores the default text and clears only bit 0. Masking with ~0x1 leaves any other bits
         * untouched.
         */
        public AddFollowResp clearMsg() {
            msg = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Presence, not content, decides the answer. It is true after setMsg or after parsing a
         * field 3, whatever text that held.
         */
        public boolean hasMsg() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        /**
         * Returns the default text when the field is absent. Use hasMsg() to tell an absent text
         * from one that was sent.
         */
        public String getMsg() {
            return msg;
        }

        /**
         * The field order 1, 2, 3 must match computeSerializedSize. With uid 5, followUid 7 and no
         * msg, the output is four bytes: 8, 5, 16, 7.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, uid);
            output.writeUInt64(2, followUid);
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeString(3, msg);
            }
            super.writeTo(output);
        }

        /**
         * For the example above this returns 4: two bytes for each small id and nothing for the
         * absent msg. A present msg adds its tag byte, a varint length and its UTF-8 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, followUid);
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, msg);
            }
            return size;
        }

        /**
         * Uses the same merge loop as the request types, extended with tag 16 and tag 26. Tag 16
         * is field 2, varint. Tag 26 is field 3 shifted left three, OR wire type 2 for
         * length-delimited data.
         */
        public AddFollowResp mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        uid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        followUid = input.readUInt64();
                        break;
                    }
                    // Presence is marked only when field 3 is actually on the wire, so a response
                    // without it parses with hasMsg() false.
                    case 26: {
                        msg = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh instance, so no earlier state leaks into the result.
         */
        public static AddFollowResp parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new AddFollowResp().mergeFrom(input);
        }

        public static AddFollowResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AddFollowResp(), data);
        }
    }

    /**
     * Uses the same wire layout as AddFollowReq, so the two requests serialize to identical bytes
     * for the same followUid. Only the enclosing ChatAny slot tells them apart: field 10 versus
     * field 12.
     */
    public static final class CancelFollowReq extends
            com.google.protobuf.nano.MessageNano {

        private static volatile CancelFollowReq[] _emptyArray;

        /**
         * Returns the same zero-length instance to every caller. Code may compare against it or
         * read its length, but never store into it.
         */
        public static CancelFollowReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CancelFollowReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 关注对象
        public long followUid;

        public CancelFollowReq() {
            clear();
        }

        /**
         * Only one field to reset, plus the cached size. The defaults here must match what a
         * freshly parsed message would hold, so a cleared instance and an empty parse look alike.
         */
        public CancelFollowReq clear() {
            followUid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * followUid goes out as an unsigned varint. A negative Java long, which is how ids of 2^63
         * or more are held, takes the maximum ten bytes.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, followUid);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(
                    1, followUid);
            return size;
        }

        /**
         * The default label sits before case 8, but Java matches cases by value, not by position.
         * Every tag other than 0 and 8 still lands in the default branch.
         */
        public CancelFollowReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        followUid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static CancelFollowReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CancelFollowReq().mergeFrom(input);
        }

        /**
         * Throws on bytes that do not form a valid message. On success the result holds whatever
         * field 1 carried, or 0 when the field was absent.
         */
        public static CancelFollowReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CancelFollowReq(), data);
        }
    }

    /**
     * Mirrors AddFollowResp field for field: uid as field 1, followUid as field 2, optional msg as
     * field 3. The two responses differ only by their ChatAny slots, 11 and 13.
     */
    public static final class CancelFollowResp extends
            com.google.protobuf.nano.MessageNano {

        private static volatile CancelFollowResp[] _emptyArray;

        public static CancelFollowResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CancelFollowResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only bit 0x1 is used, as in the other responses. It is cleared by clear() and clearMsg()
         * and set by setMsg() and by parsing tag 26.
         */
        private int bitField0_;

        // 发起取消关注用户
        public long uid;
        // 被取消关注用户
        public long followUid;
        // msg
        private String msg;

        public CancelFollowResp() {
            clear();
        }

        public CancelFollowResp clear() {
            uid = 0L;
            followUid = 0L;
            msg = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each setter returns this, so a response can be built in one expression, for example new
         * CancelFollowResp().setMsg(text), and then placed into a ChatAny slot.
         */
        public CancelFollowResp setMsg(String value) {
            if (null == value) {
                throw new NullPointerException();
            }
            msg = value;
            bitField0_ |= 0x1;
            return this;
        }

        public CancelFollowResp clearMsg() {
            msg = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMsg() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        public String getMsg() {
            return msg;
        }

        /**
         * uid and followUid go out even when zero, so a receiver cannot tell an unset id from id
         * 0. Only msg carries presence.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, uid);
            output.writeUInt64(2, followUid);
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeString(3, msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, followUid);
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, msg);
            }
            return size;
        }

        /**
         * Decodes tags 8, 16 and 26 into fields 1 to 3. Repeated scalar fields keep the last
         * value, and a repeated msg keeps the last text while leaving the bit set.
         */
        public CancelFollowResp mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        uid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        followUid = input.readUInt64();
                        break;
                    }
                    case 26: {
                        msg = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        public static CancelFollowResp parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new CancelFollowResp().mergeFrom(input);
        }

        public static CancelFollowResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CancelFollowResp(), data);
        }
    }

    /**
     * Carries the target id as blackUid in field 1. Its bytes match AddFollowReq and
     * CancelFollowReq with the same id, so the ChatAny slot, field 14, is what marks it as a
     * blacklist request.
     */
    public static final class AddBlackReq extends
            com.google.protobuf.nano.MessageNano {

        private static volatile AddBlackReq[] _emptyArray;

        public static AddBlackReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddBlackReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        //黑名单用户
        public long blackUid;

        public AddBlackReq() {
            clear();
        }

        /**
         * Returns the message to a blackUid of 0 and an unknown size. Without the cachedSize
         * reset, a size computed before the reset could be reused as a length prefix.
         */
        public AddBlackReq clear() {
            blackUid = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Always writes field 1. blackUid 0 costs tag 8 plus one zero byte, and larger ids
            // cost up to ten varint bytes.
            output.writeUInt64(1, blackUid);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(
                    1, blackUid);
            return size;
        }

        /**
         * An empty input makes readTag return 0 at once, so the message comes back with blackUid
         * still 0.
         */
        public AddBlackReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        blackUid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static AddBlackReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AddBlackReq().mergeFrom(input);
        }

        public static AddBlackReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AddBlackReq(), data);
        }
    }

    /**
     * Carries the requesting uid (field 1), blackUid (field 2) and optional msg (field 3). The
     * layout is the same as the follow responses, and ChatAny field 15 identifies it.
     */
    public static final class AddBlackResp extends
            com.google.protobuf.nano.MessageNano {

        private static volatile AddBlackResp[] _emptyArray;

        public static AddBlackResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddBlackResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        // 发起添加黑名单用户
        public long uid;
        // 黑名单用户
        public long blackUid;
        // msg
        private String msg;

        public AddBlackResp() {
            clear();
        }

        /**
         * Every field, including the presence bits, goes back to its default, so a reused instance
         * cannot carry a message text from its previous use.
         */
        public AddBlackResp clear() {
            uid = 0L;
            blackUid = 0L;
            msg = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * A null argument throws before any state changes, so the previous text and presence bit
         * survive a failed call.
         */
        public AddBlackResp setMsg(String value) {
            if (null == value) {
                throw new java.lang.NullPointerException();
            }
            msg = value;
            bitField0_ |= 0x1;
            return this;
        }

        public AddBlackResp clearMsg() {
            msg = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMsg() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        public String getMsg() {
            return msg;
        }

        /**
         * With uid 1, blackUid 2 and msg set to a three-character ASCII text, the output is 4
         * bytes for the ids plus 5 for msg: tag 26, length 3 and three bytes of text.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, uid);
            output.writeUInt64(2, blackUid);
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeString(3, msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, blackUid);
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, msg);
            }
            return size;
        }

        /**
         * Parsing never clears msg or its bit when field 3 is absent. Merging into an instance
         * that already had a text keeps that text.
         */
        public AddBlackResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        uid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        blackUid = input.readUInt64();
                        break;
                    }
                    case 26: {
                        msg = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        public static AddBlackResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AddBlackResp().mergeFrom(input);
        }

        public static AddBlackResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AddBlackResp(), data);
        }
    }

    //取消拉黑发送 PacketType = 7，取消拉黑回包 type=8
    public static final class CancelBlackReq extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Backs emptyArray() below. It stays null until the first call and is never reset after
         * that.
         */
        private static volatile CancelBlackReq[] _emptyArray;

        public static CancelBlackReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CancelBlackReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 取消拉黑用户
        public long blackUid;

        public CancelBlackReq() {
            clear();
        }

        /**
         * Leaves the message equivalent to one just parsed from empty input: blackUid 0 and no
         * cached size.
         */
        public CancelBlackReq clear() {
            blackUid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Encodes identically to AddBlackReq. The enclosing ChatAny places it in field 16, whose
         * tag value 130 needs two bytes on the wire.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, blackUid);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(
                    1, blackUid);
            return size;
        }

        /**
         * Fills blackUid from tag 8 and skips anything else. A second tag 8 overwrites the first.
         */
        public CancelBlackReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        blackUid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static CancelBlackReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CancelBlackReq().mergeFrom(input);
        }

        public static CancelBlackReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CancelBlackReq(), data);
        }
    }

    /**
     * Carries uid (field 1), blackUid (field 2) and optional msg (field 3), and sits in ChatAny
     * field 17. Its tag, 138, also takes two bytes.
     */
    public static final class CancelBlackResp extends
            com.google.protobuf.nano.MessageNano {

        private static volatile CancelBlackResp[] _emptyArray;

        public static CancelBlackResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CancelBlackResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        // 发起取消拉黑黑用户
        public long uid;
        // 被取消拉黑用户
        public long blackUid;
        // msg
        private String msg;

        public CancelBlackResp() {
            clear();
        }

        public CancelBlackResp clear() {
            uid = 0L;
            blackUid = 0L;
            msg = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Stores the reference as given, so a later clearMsg() or clear() resets only this message
         * and not the string the caller passed in.
         */
        public CancelBlackResp setMsg(String value) {
            if (null == value) {
                throw new java.lang.NullPointerException();
            }
            msg = value;
            bitField0_ |= 0x1;
            return this;
        }

        public CancelBlackResp clearMsg() {
            msg = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMsg() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Emits the two ids unconditionally, and msg only when bit 0x1 is set.
         * computeSerializedSize must apply the same test or the length prefix will be wrong.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, uid);
            output.writeUInt64(2, blackUid);
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeString(3, msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, blackUid);
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, msg);
            }
            return size;
        }

        /**
         * Tag 26 is the only branch that touches bitField0_. Ids parsed from tags 8 and 16 have no
         * presence tracking.
         */
        public CancelBlackResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        uid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        blackUid = input.readUInt64();
                        break;
                    }
                    case 26: {
                        msg = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        public static CancelBlackResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CancelBlackResp().mergeFrom(input);
        }

        public static CancelBlackResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CancelBlackResp(), data);
        }
    }

    /**
     * Serves as the list entry shared by the follow, fan and blacklist responses: an
     * always-written uid as field 1 and an optional updateTime as field 2 tracked by bit 0x1.
     */
    public static final class UserInfo extends
            com.google.protobuf.nano.MessageNano {

        private static volatile UserInfo[] _emptyArray;

        public static UserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 records whether updateTime was set or received. uid has no bit and is written
         * even at 0.
         */
        private int bitField0_;

        public long uid;
        //关注时间
        private int updateTime;

        public UserInfo() {
            clear();
        }

        /**
         * Resets uid, updateTime and the presence bit together, so an entry reused for another
         * user cannot report the previous user's time.
         */
        public UserInfo clear() {
            uid = 0L;
            updateTime = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Accepts any int, including 0, and sets the presence bit. An explicit 0 is therefore
         * written, unlike after clearUpdateTime().
         */
        public UserInfo setUpdateTime(int value) {
            updateTime = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Zeroes the value and clears only bit 0x1, so writeTo will omit field 2.
         */
        public UserInfo clearUpdateTime() {
            updateTime = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Distinguishes an explicit 0 from an absent value, which getUpdateTime() alone cannot do.
         */
        public boolean hasUpdateTime() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        /**
         * Holds the unsigned 32-bit wire value in a signed int, so 3,000,000,000 on the wire reads
         * back as -1,294,967,296. Widen with & 0xFFFFFFFFL before doing arithmetic on it.
         */
        public int getUpdateTime() {
            return updateTime;
        }

        /**
         * Field 2 goes through writeUInt32, so a negative int, standing for a wire value of 2^31
         * or more, is written as a five-byte varint.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, uid);
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeUInt32(2, updateTime);
            }
            super.writeTo(output);
        }

        /**
         * With uid 5 and no updateTime this returns 2. Adding updateTime 1 makes it 4: tag 16 plus
         * one value byte.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, updateTime);
            }
            return size;
        }

        /**
         * Reads tag 8 into uid and tag 16 into updateTime, setting the presence bit only for the
         * latter. As a nested message, it stops at the length limit its parent's readMessage sets.
         */
        public UserInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        uid = input.readUInt64();
                        break;
                    }
                    case 16: {
                        updateTime = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        /**
         * Mostly used indirectly, since the list responses build UserInfo instances themselves
         * while parsing. It is available for decoding a standalone entry.
         */
        public static UserInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserInfo().mergeFrom(input);
        }

        public static UserInfo parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new UserInfo(), data);
        }
    }

    /**
     * Carries two always-written unsigned 32-bit values, count as field 1 and offset as field 2.
     * Nothing here checks their range, and both are sent even at 0.
     */
    public static final class GetFollowListReq extends
            com.google.protobuf.nano.MessageNano {

        private static volatile GetFollowListReq[] _emptyArray;

        public static GetFollowListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFollowListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Held in signed ints but sent with writeUInt32. Values above Integer.MAX_VALUE only fit
         * as negative numbers, and those encode as five bytes.
         */
        public int count;
        public int offset;

        public GetFollowListReq() {
            clear();
        }

        /**
         * Resets both paging values to 0 and drops the cached size. A zero count is still written
         * by writeTo, so clearing does not omit the field.
         */
        public GetFollowListReq clear() {
            count = 0;
            offset = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * With count 20 and offset 0 the body is 8, 20, 16, 0, four bytes with the zero offset
         * included.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt32(1, count);
            output.writeUInt32(2, offset);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(
                    1, count);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(
                    2, offset);
            return size;
        }

        /**
         * Reads count from tag 8 and offset from tag 16. A value larger than 32 bits on the wire
         * is truncated to its low 32 bits by readUInt32.
         */
        public GetFollowListReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        count = input.readUInt32();
                        break;
                    }
                    case 16: {
                        offset = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static GetFollowListReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetFollowListReq().mergeFrom(input);
        }

        public static GetFollowListReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetFollowListReq(), data);
        }
    }

    /**
     * Holds a repeated UserInfo list as field 1, with one length-delimited entry per element, and
     * an optional msg as field 2. Unlike the add and cancel responses, msg is field 2 here, not 3.
     */
    public static final class GetFollowListResp extends
            com.google.protobuf.nano.MessageNano {

        private static volatile GetFollowListResp[] _emptyArray;

        public static GetFollowListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFollowListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence for msg only. The list needs no bit because an empty array simply writes
         * nothing.
         */
        private int bitField0_;

        // 用户信息列表
        public UserInfo userInfo[];
        // msg
        private String msg;

        public GetFollowListResp() {
            clear();
        }

        /**
         * Resets userInfo to the shared empty array, not null, so code reading userInfo.length
         * after construction or clear never hits null. mergeFrom then builds a new array instead
         * of writing into the shared one.
         */
        public GetFollowListResp clear() {
            userInfo = UserInfo.emptyArray();
            msg = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public GetFollowListResp setMsg(String value) {
            if (null == value) {
                throw new java.lang.NullPointerException();
            }
            msg = value;
            bitField0_ |= 0x1;
            return this;
        }

        public GetFollowListResp clearMsg() {
            msg = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMsg() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Each non-null element becomes its own field-1 entry: tag 10, then the element's length
         * and body. Null slots are skipped silently, and a null or empty array writes nothing for
         * field 1.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (userInfo != null && userInfo.length > 0) {
                for (int i = 0; i < userInfo.length; i++) {
                    UserInfo element = userInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeString(2, msg);
            }
            super.writeTo(output);
        }

        /**
         * Adds computeMessageSize for each non-null element, which covers its tag and length
         * prefix as well as its body. One UserInfo with uid 5 and no updateTime counts 1 + 1 + 2 =
         * 4 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userInfo != null && userInfo.length > 0) {
                for (int i = 0; i < userInfo.length; i++) {
                    UserInfo element = userInfo[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, msg);
            }
            return size;
        }

        /**
         * Handles the repeated list and the optional text. Any other tag is skipped, so fields
         * sent beyond these two are lost on re-serialization.
         */
        public GetFollowListResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2. getRepeatedFieldArrayLength counts the
                    // unbroken run of entries with this tag, starting with the one whose tag was
                    // just read, then rewinds the reader, so the array grows once per run instead
                    // of once per element.
                    case 10: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        // New entries are appended after any already held, so parsing into a
                        // filled instance, or a list split by other fields, accumulates. Two held
                        // entries plus a run of three gives an array of five, filled at indexes 2,
                        // 3 and 4.
                        int i = userInfo == null ? 0 : userInfo.length;
                        UserInfo[] newArray = new UserInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(userInfo, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed on the wire by another copy of
                        // tag 10. readTag consumes it so the next readMessage starts at the length
                        // prefix, and the counted run guarantees those tags are there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserInfo();
                        // The outer loop's readTag reads whatever follows the run, so consuming a
                        // tag here would swallow the next field's tag.
                        input.readMessage(newArray[i]);
                        // userInfo is swapped to the new array only after every element has been
                        // read. A readMessage that throws leaves userInfo pointing at the old
                        // array.
                        userInfo = newArray;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. A second occurrence replaces the
                    // earlier text.
                    case 18: {
                        msg = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        /**
         * Returns a list whose length equals the number of field-1 entries read, or the shared
         * empty array when there were none.
         */
        public static GetFollowListResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetFollowListResp().mergeFrom(input);
        }

        public static GetFollowListResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetFollowListResp(), data);
        }
    }

    /**
     * Has the same two-field shape as GetFollowListReq, count then offset, and goes in ChatAny
     * field 20.
     */
    public static final class GetFanListReq extends
            com.google.protobuf.nano.MessageNano {

        private static volatile GetFanListReq[] _emptyArray;

        public static GetFanListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFanListReq[0];
                    }
                }
            }
            return _emptyArray;
        }


        // return count
        public int count;
        /**
         * Written as field 2 with tag 16, even at 0. Like count, it is a signed int carrying an
         * unsigned wire value.
         */
        public int offset;

        public GetFanListReq() {
            clear();
        }

        /**
         * Resets both values in one step; the result serializes to 8, 0, 16, 0.
         */
        public GetFanListReq clear() {
            count = 0;
            offset = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * The two fields go out in order 1, 2, matching computeSerializedSize below.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt32(1, count);
            output.writeUInt32(2, offset);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(
                    1, count);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(
                    2, offset);
            return size;
        }

        /**
         * Accepts the two fields in any order, since each case assigns independently. Absent
         * fields stay at the values held before the call.
         */
        public GetFanListReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        count = input.readUInt32();
                        break;
                    }
                    case 16: {
                        offset = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static GetFanListReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetFanListReq().mergeFrom(input);
        }

        public static GetFanListReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetFanListReq(), data);
        }
    }

    /**
     * Has the same layout as GetFollowListResp (repeated UserInfo as field 1, optional msg as
     * field 2) and is carried in ChatAny field 21.
     */
    public static final class GetFanListResp extends
            com.google.protobuf.nano.MessageNano {

        private static volatile GetFanListResp[] _emptyArray;

        public static GetFanListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFanListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        // 用户信息列表
        public UserInfo userInfo[];
        // msg
        private String msg;

        public GetFanListResp() {
            clear();
        }

        /**
         * Points userInfo at the shared empty array; later parsing allocates a new array instead
         * of filling that one.
         */
        public GetFanListResp clear() {
            userInfo = UserInfo.emptyArray();
            msg = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public GetFanListResp setMsg(String value) {
            if (null == value) {
                throw new java.lang.NullPointerException();
            }
            msg = value;
            bitField0_ |= 0x1;
            return this;
        }

        public GetFanListResp clearMsg() {
            msg = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMsg() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Writes list entries before msg. Because each entry is a separate field-1 record, a
         * reader can receive an entry list broken up by other fields and still append them in
         * order.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (userInfo != null && userInfo.length > 0) {
                for (int i = 0; i < userInfo.length; i++) {
                    UserInfo element = userInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeString(2, msg);
            }
            super.writeTo(output);
        }

        /**
         * Null elements contribute nothing here, just as writeTo skips them, so the two stay in
         * agreement for arrays with holes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userInfo != null && userInfo.length > 0) {
                for (int i = 0; i < userInfo.length; i++) {
                    UserInfo element = userInfo[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, msg);
            }
            return size;
        }

        public GetFanListResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Allocates room for the whole counted run at once. With no prior entries and
                    // a run of one, the loop body never runs and only the final read fills index
                    // 0.
                    case 10: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        // A null userInfo, possible only if a caller assigned null directly, is
                        // treated as empty, so parsing still succeeds.
                        int i = userInfo == null ? 0 : userInfo.length;
                        UserInfo[] newArray = new UserInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(userInfo, 0, newArray, 0, i);
                        }
                        // readMessage pushes a length limit for the element, so each
                        // UserInfo.mergeFrom stops at its own end and not at the end of the whole
                        // packet.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        // The old array is not modified, so a caller holding a reference to it
                        // sees no change.
                        userInfo = newArray;
                        break;
                    }
                    case 18: {
                        msg = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        public static GetFanListResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetFanListResp().mergeFrom(input);
        }

        public static GetFanListResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetFanListResp(), data);
        }
    }

    /**
     * Carries count and offset for the blacklist query as fields 1 and 2 and sits in ChatAny field
     * 22. Its bytes are indistinguishable from the follow and fan list requests with the same
     * values.
     */
    public static final class GetBlackListReq extends
            com.google.protobuf.nano.MessageNano {

        private static volatile GetBlackListReq[] _emptyArray;

        public static GetBlackListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBlackListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int count;
        public int offset;

        public GetBlackListReq() {
            clear();
        }

        /**
         * Returns to count 0 and offset 0. A caller must set count afterwards if the request
         * should ask for more than zero entries.
         */
        public GetBlackListReq clear() {
            count = 0;
            offset = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Sends both values unconditionally. A change here must be mirrored in
         * computeSerializedSize.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt32(1, count);
            output.writeUInt32(2, offset);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(
                    1, count);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(
                    2, offset);
            return size;
        }

        /**
         * Reads tags 8 and 16, the same as the other list requests; unknown tags are skipped.
         */
        public GetBlackListReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        count = input.readUInt32();
                        break;
                    }
                    case 16: {
                        offset = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static GetBlackListReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetBlackListReq().mergeFrom(input);
        }

        public static GetBlackListReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetBlackListReq(), data);
        }
    }

    /**
     * Holds the blacklist result as a repeated UserInfo in field 1 and optional msg in field 2. It
     * appears both in ChatAny field 23 and nested in FollowBlackListBroadcast field 2.
     */
    public static final class GetBlackListResp extends
            com.google.protobuf.nano.MessageNano {

        private static volatile GetBlackListResp[] _emptyArray;

        public static GetBlackListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBlackListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        // 用户信息列表
        public UserInfo userInfo[];
        // msg
        private String msg;

        public GetBlackListResp() {
            clear();
        }

        /**
         * Leaves an empty list and no text. Serialized in that state the message has zero bytes,
         * which is still a valid nested message.
         */
        public GetBlackListResp clear() {
            userInfo = UserInfo.emptyArray();
            msg = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public GetBlackListResp setMsg(String value) {
            if (null == value) {
                throw new java.lang.NullPointerException();
            }
            msg = value;
            bitField0_ |= 0x1;
            return this;
        }

        public GetBlackListResp clearMsg() {
            msg = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMsg() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Skips null entries and writes msg last. An array of three with the middle slot null
         * yields two field-1 records.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (userInfo != null && userInfo.length > 0) {
                for (int i = 0; i < userInfo.length; i++) {
                    UserInfo element = userInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeString(2, msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userInfo != null && userInfo.length > 0) {
                for (int i = 0; i < userInfo.length; i++) {
                    UserInfo element = userInfo[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, msg);
            }
            return size;
        }

        /**
         * As in the other list responses, entries are appended on each run of tag 10. Clear the
         * instance before reuse to avoid mixing old and new entries.
         */
        public GetBlackListResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Reads the whole counted run in one pass. The count comes from peeking at the
                    // tags ahead, not from any length field on the wire.
                    case 10: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        int i = userInfo == null ? 0 : userInfo.length;
                        UserInfo[] newArray = new UserInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(userInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        userInfo = newArray;
                        break;
                    }
                    case 18: {
                        msg = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        public static GetBlackListResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetBlackListResp().mergeFrom(input);
        }

        public static GetBlackListResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetBlackListResp(), data);
        }
    }


    /**
     * Bundles a follow list and a blacklist, each as a whole nested response message (fields 1 and
     * 2), plus an optional msg as field 3. The lists show presence by being non-null rather than
     * through bits.
     */
    public static final class FollowBlackListBroadcast extends
            com.google.protobuf.nano.MessageNano {

        private static volatile FollowBlackListBroadcast[] _emptyArray;

        public static FollowBlackListBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FollowBlackListBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 covers msg only. followList and blackList use null for absence instead.
         */
        private int bitField0_;

        /**
         * followList is null after clear. writeTo omits field 1 while it is null, and mergeFrom
         * creates it the first time field 1 appears.
         */
        public GetFollowListResp followList;
        public GetBlackListResp blackList;
        // msg
        private String msg;

        public FollowBlackListBroadcast() {
            clear();
        }

        /**
         * Drops the nested lists by nulling the references rather than clearing them. A caller
         * still holding an old GetFollowListResp keeps it unchanged.
         */
        public FollowBlackListBroadcast clear() {
            followList = null;
            blackList = null;
            msg = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public FollowBlackListBroadcast setMsg(String value) {
            if (null == value) {
                throw new java.lang.NullPointerException();
            }
            msg = value;
            bitField0_ |= 0x1;
            return this;
        }

        public FollowBlackListBroadcast clearMsg() {
            msg = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMsg() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        public String getMsg() {
            return msg;
        }

        /**
         * A nested list is written even when empty. A non-null followList with no entries and no
         * msg still costs two bytes: tag 10 and length 0.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (followList != null) {
                output.writeMessage(1, followList);
            }
            if (blackList != null) {
                output.writeMessage(2, blackList);
            }
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeString(3, msg);
            }
            super.writeTo(output);
        }

        /**
         * Each nested list is sized by computeMessageSize, which asks the nested message for its
         * size and so refreshes that message's cached size before writeTo uses it as the length
         * prefix.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (followList != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, followList);
            }
            if (blackList != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(
                        2, blackList);
            }
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, msg);
            }
            return size;
        }

        /**
         * Distinguishes the nested lists by tag: 10 for field 1 and 18 for field 2. A receiver
         * checks each reference for null before use.
         */
        public FollowBlackListBroadcast mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // If field 1 arrives twice, the second copy is merged into the same object, so
                    // its entries are appended to the first list instead of replacing it.
                    case 10: {
                        if (followList == null) {
                            followList = new GetFollowListResp();
                        }
                        input.readMessage(followList);
                        break;
                    }
                    // Mirrors the followList branch: the blacklist is created on first sight and
                    // merged into on later occurrences.
                    case 18: {
                        if (blackList == null) {
                            blackList = new GetBlackListResp();
                        }
                        input.readMessage(blackList);
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. Presence is recorded only here.
                    case 26: {
                        msg = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        public static FollowBlackListBroadcast parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FollowBlackListBroadcast().mergeFrom(input);
        }

        public static FollowBlackListBroadcast parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new FollowBlackListBroadcast(), data);
        }
    }

    /**
     * Asks for a fan count by uid, sent as field 1 even at 0, and goes in ChatAny field 25.
     */
    public static final class GetFanCountReq extends
            com.google.protobuf.nano.MessageNano {

        private static volatile GetFanCountReq[] _emptyArray;

        public static GetFanCountReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFanCountReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long uid;

        public GetFanCountReq() {
            clear();
        }

        /**
         * Resets uid to 0, which is still written as field 1 by writeTo.
         */
        public GetFanCountReq clear() {
            uid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * With uid 9 the body is two bytes: 8, 9.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, uid);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            return size;
        }

        /**
         * Accepts uid from tag 8 and ignores everything else. Empty input leaves uid at 0.
         */
        public GetFanCountReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        uid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static GetFanCountReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetFanCountReq().mergeFrom(input);
        }

        public static GetFanCountReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetFanCountReq(), data);
        }
    }

    /**
     * Answers with the queried uid (field 1), the count as unsigned 32-bit (field 2) and an
     * optional msg (field 3).
     */
    public static final class GetFanCountResp extends
            com.google.protobuf.nano.MessageNano {

        private static volatile GetFanCountResp[] _emptyArray;

        public static GetFanCountResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFanCountResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        //获取粉丝数目对象
        public long uid;
        //粉丝数目
        public int count;
        // msg
        private String msg;

        public GetFanCountResp() {
            clear();
        }

        /**
         * Zeroes uid and count and clears the msg bit, so the next writeTo sends 0 for both
         * numbers.
         */
        public GetFanCountResp clear() {
            uid = 0L;
            count = 0;
            msg = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public GetFanCountResp setMsg(String value) {
            if (null == value) {
                throw new java.lang.NullPointerException();
            }
            msg = value;
            bitField0_ |= 0x1;
            return this;
        }

        public GetFanCountResp clearMsg() {
            msg = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMsg() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        public String getMsg() {
            return msg;
        }

        /**
         * count 0 is still written, so a zero count and a missing count look the same after
         * parsing.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt64(1, uid);
            output.writeUInt32(2, count);
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeString(3, msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, count);
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, msg);
            }
            return size;
        }

        public GetFanCountResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        uid = input.readUInt64();
                        break;
                    }
                    // Tag 16 is field 2, varint. Counts of 2^31 or more arrive as negative ints.
                    case 16: {
                        count = input.readUInt32();
                        break;
                    }
                    case 26: {
                        msg = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        public static GetFanCountResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetFanCountResp().mergeFrom(input);
        }

        public static GetFanCountResp parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetFanCountResp(), data);
        }
    }

    /**
     * Interface fields are implicitly public, static and final, so kProtocolVersion is a
     * compile-time constant 3 inlined into callers. ChatAny never reads it, so a caller sets
     * ChatAny.version from it explicitly.
     */
    public interface ProtocolVersion {
        // 组包中协议版本
        final int kProtocolVersion = 3;
    }

    /**
     * Holds the result header with one int32 field, respCode, written even when 0 and restricted
     * on parse to the RespCode values.
     */
    public static final class ResponseHeader extends
            com.google.protobuf.nano.MessageNano {

        private static volatile ResponseHeader[] _emptyArray;

        public static ResponseHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 结果码
        public int respCode;

        public ResponseHeader() {
            clear();
        }

        /**
         * Sets respCode to 0, which equals RespCode.kRespOk, so a cleared header reads as success.
         */
        public ResponseHeader clear() {
            respCode = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Uses writeInt32, so a negative respCode would be sign-extended to a ten-byte varint. The
         * defined codes 0 and 1 take one byte each after tag 8.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeInt32(1, respCode);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(
                    1, respCode);
            return size;
        }

        public ResponseHeader mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Only values listed in RespCode are stored. Any other number, such as 2, is
                    // read and discarded, leaving respCode at its previous value (0 after clear).
                    // Reading it first still moves past the varint so the next tag lines up.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case RespCode.kRespOk:
                            case RespCode.kRespSystemError:
                                respCode = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static ResponseHeader parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ResponseHeader().mergeFrom(input);
        }

        /**
         * A header whose only code is unknown parses successfully with respCode 0, so callers
         * cannot tell it from success by this field alone.
         */
        public static ResponseHeader parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ResponseHeader(), data);
        }
    }

    /**
     * Holds the envelope header fields version, appId and uri (fields 1 to 3), an optional
     * sequence (field 4), an optional responseHeader (field 5), then one nullable slot per payload
     * type in fields 10 to 26. The slots are independent fields, not a oneof: writeTo sends every
     * non-null slot and mergeFrom fills whichever arrive. Keeping to one payload per message is
     * left to the caller.
     */
    public static final class ChatAny extends
            com.google.protobuf.nano.MessageNano {

        private static volatile ChatAny[] _emptyArray;

        public static ChatAny[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatAny[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only bit 0x1 is used, for sequence. The header ints are always written, and the message
         * slots use null for absence.
         */
        private int bitField0_;

        // 协议版本号目前固定为3
        public int version;
        // 业务id
        public int appId;
        // 请求id
        public int uri;
        // 序号
        private long sequence;
        // 回包带response_header
        public ResponseHeader responseHeader;

        /**
         * Slot field numbers run in request/response pairs from 10 upward in declaration order.
         * Each equals the matching PacketType constant plus 9.
         */
        public AddFollowReq addFollowReq;
        public AddFollowResp addFollowResp;

        public CancelFollowReq cancelFollowReq;
        public CancelFollowResp cancelFollowResp;

        public AddBlackReq addBlackReq;
        public AddBlackResp addBlackResp;

        public CancelBlackReq cancelBlackReq;
        public CancelBlackResp cancelBlackResp;

        public GetFollowListReq getFollowListReq;
        public GetFollowListResp getFollowListResp;

        public GetFanListReq getFanListReq;
        public GetFanListResp getFanListResp;

        public GetBlackListReq getBlackListReq;
        public GetBlackListResp getBlackListResp;

        //通知
        public FollowBlackListBroadcast followBlackListBroadcast;

        /**
         * These last two slots are fields 25 and 26, the highest numbers the envelope uses.
         */
        public GetFanCountReq getFanCountReq;
        public GetFanCountResp getFanCountResp;

        public ChatAny() {
            clear();
        }

        /**
         * Nulls every payload slot instead of clearing the nested objects, so references a caller
         * took earlier keep their contents. version returns to 0, not to kProtocolVersion.
         */
        public ChatAny clear() {
            version = 0;
            appId = 0;
            uri = 0;
            sequence = 0L;
            responseHeader = null;

            addFollowReq = null;
            addFollowResp = null;

            cancelFollowReq = null;
            cancelFollowResp = null;

            addBlackReq = null;
            addBlackResp = null;

            cancelBlackReq = null;
            cancelBlackResp = null;

            getFollowListReq = null;
            getFollowListResp = null;

            getFanListReq = null;
            getFanListResp = null;

            getBlackListReq = null;
            getBlackListResp = null;

            //通知
            followBlackListBroadcast = null;

            getFanCountReq = null;
            getFanCountResp = null;

            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Marks presence even for 0. An explicitly set sequence of 0 is written as field 4 (tag
         * 32, value 0), unlike a cleared one.
         */
        public ChatAny setSequence(long value) {
            sequence = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 4 from the output entirely, not just its value.
         */
        public ChatAny clearSequence() {
            sequence = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * The only way to tell a received sequence of 0 from no sequence at all.
         */
        public boolean hasSequence() {
            return ((bitField0_ & 0x1) == 0x1);
        }

        /**
         * Returns 0 when the field is absent, and bits of an unsigned 64-bit value as a signed
         * long when present.
         */
        public long getSequence() {
            return sequence;
        }

        /**
         * Header fields come first, then payload slots in ascending field number.
         * computeSerializedSize walks the same list under the same conditions, and the two must
         * change together.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt32(1, version);
            output.writeUInt32(2, appId);
            output.writeUInt32(3, uri);
            if ((bitField0_ & 0x1) == 0x1) {
                output.writeUInt64(4, sequence);
            }
            // responseHeader is written whenever it is non-null, whether the payload is a request
            // or a response. Nothing here checks which kind of payload is set.
            if (responseHeader != null) {
                output.writeMessage(5, responseHeader);
            }
            // add follow/cancel follow
            if (addFollowReq != null) {
                output.writeMessage(10, addFollowReq);
            }
            if (addFollowResp != null) {
                output.writeMessage(11, addFollowResp);
            }
            if (cancelFollowReq != null) {
                output.writeMessage(12, cancelFollowReq);
            }
            if (cancelFollowResp != null) {
                output.writeMessage(13, cancelFollowResp);
            }
            // add black/cancel black
            if (addBlackReq != null) {
                output.writeMessage(14, addBlackReq);
            }
            if (addBlackResp != null) {
                output.writeMessage(15, addBlackResp);
            }
            if (cancelBlackReq != null) {
                output.writeMessage(16, cancelBlackReq);
            }
            if (cancelBlackResp != null) {
                output.writeMessage(17, cancelBlackResp);
            }

            //get follow list
            if (getFollowListReq != null) {
                // Tags from field 16 upward take two bytes because the tag value (field << 3 | 2)
                // reaches 128 or more; field 18 gives tag 146.
                output.writeMessage(18, getFollowListReq);
            }
            if (getFollowListResp != null) {
                output.writeMessage(19, getFollowListResp);
            }

            //get fan list
            if (getFanListReq != null) {
                output.writeMessage(20, getFanListReq);
            }
            if (getFanListResp != null) {
                output.writeMessage(21, getFanListResp);
            }

            //get black list
            if (getBlackListReq != null) {
                output.writeMessage(22, getBlackListReq);
            }
            if (getBlackListResp != null) {
                output.writeMessage(23, getBlackListResp);
            }

            //关注拉黑实时更新
            if (followBlackListBroadcast != null) {
                output.writeMessage(24, followBlackListBroadcast);
            }

            //获取粉丝数
            if (getFanCountReq != null) {
                output.writeMessage(25, getFanCountReq);
            }
            if (getFanCountResp != null) {
                output.writeMessage(26, getFanCountResp);
            }

            // Runs last and writes nothing, since this class keeps no unknown fields to emit.
            super.writeTo(output);
        }

        /**
         * Each nested slot costs its tag, a varint length and the nested getSerializedSize, which
         * also refreshes that message's cached size. writeMessage later uses that cached size as
         * the length prefix, so a nested message changed between sizing and writing is framed with
         * the old length.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, version);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, appId);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(3, uri);
            if ((bitField0_ & 0x1) == 0x1) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(4, sequence);
            }
            if (responseHeader != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(5, responseHeader);
            }
            if (addFollowReq != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, addFollowReq);
            }
            if (addFollowResp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, addFollowResp);
            }
            if (cancelFollowReq != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(12, cancelFollowReq);
            }
            if (cancelFollowResp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(13, cancelFollowResp);
            }
            if (addBlackReq != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, addBlackReq);
            }
            if (addBlackResp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, addBlackResp);
            }
            if (cancelBlackReq != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(16, cancelBlackReq);
            }
            if (cancelBlackResp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(17, cancelBlackResp);
            }
            if (getFollowListReq != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(18, getFollowListReq);
            }
            if (getFollowListResp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(19, getFollowListResp);
            }
            if (getFanListReq != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(20, getFanListReq);
            }
            if (getFanListResp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(21, getFanListResp);
            }
            if (getBlackListReq != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(22, getBlackListReq);
            }
            if (getBlackListResp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(23, getBlackListResp);
            }
            if (followBlackListBroadcast != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(24, followBlackListBroadcast);
            }

            if (getFanCountReq != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(25, getFanCountReq);
            }
            if (getFanCountResp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(26, getFanCountResp);
            }
            return size;
        }

        /**
         * Dispatches on the decoded tag for every envelope field. Header scalars overwrite, while
         * the nested slots are created on first sight and merged into afterwards.
         */
        public ChatAny mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // version is stored exactly as read; nothing here rejects versions other than
                    // 3.
                    case 8: {
                        version = input.readUInt32();
                        break;
                    }
                    case 16: {
                        appId = input.readUInt32();
                        break;
                    }
                    case 24: {
                        uri = input.readUInt32();
                        break;
                    }
                    // Tag 32 is field 4 with wire type 0. The presence bit is set so a
                    // re-serialized message keeps the sequence.
                    case 32: {
                        sequence = input.readUInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2. An existing header is merged into rather
                    // than replaced, so a repeated field 5 changes respCode only when the new
                    // value is a known code.
                    case 42: {
                        if (responseHeader == null) {
                            responseHeader = new ResponseHeader();
                        }
                        input.readMessage(responseHeader);
                        break;
                    }

                    // Payload tags follow field × 8 + 2: 82 for field 10 up to 210 for field 26. A
                    // payload seen twice is merged into the same object, which for list responses
                    // appends entries.
                    case 82: {
                        if (addFollowReq == null) {
                            addFollowReq = new AddFollowReq();
                        }
                        input.readMessage(addFollowReq);
                        break;
                    }
                    case 90: {
                        if (addFollowResp == null) {
                            addFollowResp = new AddFollowResp();
                        }
                        input.readMessage(addFollowResp);
                        break;
                    }
                    case 98: {
                        if (cancelFollowReq == null) {
                            cancelFollowReq = new CancelFollowReq();
                        }
                        input.readMessage(cancelFollowReq);
                        break;
                    }
                    case 106: {
                        if (cancelFollowResp == null) {
                            cancelFollowResp = new CancelFollowResp();
                        }
                        input.readMessage(cancelFollowResp);
                        break;
                    }
                    case 114: {
                        if (addBlackReq == null) {
                            addBlackReq = new AddBlackReq();
                        }
                        input.readMessage(addBlackReq);
                        break;
                    }
                    case 122: {
                        if (addBlackResp == null) {
                            addBlackResp = new AddBlackResp();
                        }
                        input.readMessage(addBlackResp);
                        break;
                    }
                    // readTag returns the decoded varint, so the case label is 130 even though the
                    // tag occupies two bytes, 0x82 0x01, on the wire.
                    case 130: {
                        if (cancelBlackReq == null) {
                            cancelBlackReq = new CancelBlackReq();
                        }
                        input.readMessage(cancelBlackReq);
                        break;
                    }
                    case 138: {
                        if (cancelBlackResp == null) {
                            cancelBlackResp = new CancelBlackResp();
                        }
                        input.readMessage(cancelBlackResp);
                        break;
                    }


                    case 146: {
                        if (getFollowListReq == null) {
                            getFollowListReq = new GetFollowListReq();
                        }
                        input.readMessage(getFollowListReq);
                        break;
                    }
                    case 154: {
                        if (getFollowListResp == null) {
                            getFollowListResp = new GetFollowListResp();
                        }
                        input.readMessage(getFollowListResp);
                        break;
                    }
                    case 162: {
                        if (getFanListReq == null) {
                            getFanListReq = new GetFanListReq();
                        }
                        input.readMessage(getFanListReq);
                        break;
                    }
                    case 170: {
                        if (getFanListResp == null) {
                            getFanListResp = new GetFanListResp();
                        }
                        input.readMessage(getFanListResp);
                        break;
                    }
                    case 178: {
                        if (getBlackListReq == null) {
                            getBlackListReq = new GetBlackListReq();
                        }
                        input.readMessage(getBlackListReq);
                        break;
                    }
                    case 186: {
                        if (getBlackListResp == null) {
                            getBlackListResp = new GetBlackListResp();
                        }
                        input.readMessage(getBlackListResp);
                        break;
                    }
                    // Tag 194 is field 24, the broadcast. Its nested lists are parsed through
                    // their own mergeFrom under the length limit readMessage sets.
                    case 194: {
                        if (followBlackListBroadcast == null) {
                            followBlackListBroadcast = new FollowBlackListBroadcast();
                        }
                        input.readMessage(followBlackListBroadcast);
                        break;
                    }
                    case 202: {
                        if (getFanCountReq == null) {
                            getFanCountReq = new GetFanCountReq();
                        }
                        input.readMessage(getFanCountReq);
                        break;
                    }
                    // Tag 210 is field 26, the fan count response. Its count and msg follow the
                    // GetFanCountResp rules above.
                    case 210: {
                        if (getFanCountResp == null) {
                            getFanCountResp = new GetFanCountResp();
                        }
                        input.readMessage(getFanCountResp);
                        break;
                    }
                }
            }
        }

        public static ChatAny parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ChatAny().mergeFrom(input);
        }

        /**
         * Builds a fresh ChatAny from a received packet's bytes, decodes every field, and leaves
         * unsent slots null. Callers test each slot before use.
         */
        public static ChatAny parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ChatAny(), data);
        }
    }
}
