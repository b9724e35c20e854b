package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Container interface for the privilege protocol's nano messages; the only one shown here is
 * FtsPrivilege.
 */
public interface Yyftsprivilege {

    /**
     * Envelope message. The header is version, uri, subchannel, from and an optional context. It
     * then carries any number of request, response and broadcast bodies, one per field from 11 to
     * 39. Nothing here limits it to a single body, so a reader may find several set at once. Field
     * numbers 5 to 9, 20 and 21 are unused.
     */
    final class FtsPrivilege extends MessageNano {

        /**
         * Volatile so the double-checked init in emptyArray() never hands another thread a
         * half-built reference.
         */
        private static volatile FtsPrivilege[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on first use under the library's lazy-init
         * lock. Callers get the same instance every time, so it suits "no elements" results
         * without allocating.
         */
        public static FtsPrivilege[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsPrivilege[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits for fields that track whether they were set. Bit 0x1 belongs to context_.
         * No other bit is used.
         */
        private int bitField0_;
        public int version;
        public int uri;
        public long subchannel;
        public FriendCommon.PlatformInfo from;
        /**
         * Private with a has-bit, unlike the other scalars. That lets an explicit 0 be told apart
         * from "never set"; read it only through hasContext()/getContext().
         */
        private long context_;
        public GetUserPrivilegeInfoReq getUserPrivilegeInfoReq;
        public GetUserPrivilegeInfoResp getUserPrivilegeInfoResp;
        public GetEnterPrivilegeShowInfoReq getEnterPrivilegeShowInfoReq;
        public GetEnterPrivilegeShowInfoResp getEnterPrivilegeShowInfoResp;
        public SetUserPrivilegeInfoReq setUserPrivilegeInfoReq;
        public SetUserPrivilegeInfoResp setUserPrivilegeInfoResp;
        public NobleEnterPrivilegeBroadcast nobleEnterPrivilegeBroadcast;
        public GetPrivilegeConfigInfoReq getPrivilegeConfigInfoReq;
        public GetPrivilegeConfigInfoResp getPrivilegeConfigInfoResp;
        public GetNoblePrivilegeReq getNoblePrivilegeReq;
        public GetNoblePrivilegeResp getNoblePrivilegeResp;
        public GuardProhibitFreeGiftReq guardProhibitFreeGiftReq;
        public GuardProhibitFreeGiftResp guardProhibitFreeGiftResp;
        public FreeGiftStatusBroadCast freeGiftStatusBroadCast;
        public GetUserTarmacListReq getUserTarmacListReq;
        public GetUserTarmacListResp getUserTarmacListResp;
        public PrivilegeSpeakReq privilegeSpeakReq;
        public PrivilegeSpeakResp privilegeSpeakResp;
        public PrivilegeSpeakBoradcast privilegeSpeakBroadcast;
        public QueryIsPayUserRecallReq queryIsPayUserRecallReq;
        public QueryIsPayUserRecallResp queryIsPayUserRecallResp;
        public GetPrivilegeMedalInfoReq getPrivilegeMedalInfoReq;
        public GetPrivilegeMedalInfoResp getPrivilegeMedalInfoResp;
        public PrivilegeMedalNotice privilegeMedalNotice;
        public PrivilegeNobleReplyExprieNoticeReq privilegeNobleReplyExpireNoticeReq;
        public PrivilegeNobleReplyExprieNoticeResp privilegeNobleReplyExpireNoticeResp;
        public AnimEmotBroadcast animEmotBroadcast;

        public FtsPrivilege() {
            clear();
        }

        /**
         * Resets every field to its default and drops the presence bit, so the instance can be
         * reused for a fresh mergeFrom.
         */
        public FtsPrivilege clear() {
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel = 0L;
            from = null;
            context_ = 0L;
            getUserPrivilegeInfoReq = null;
            getUserPrivilegeInfoResp = null;
            getEnterPrivilegeShowInfoReq = null;
            getEnterPrivilegeShowInfoResp = null;
            setUserPrivilegeInfoReq = null;
            setUserPrivilegeInfoResp = null;
            nobleEnterPrivilegeBroadcast = null;
            getPrivilegeConfigInfoReq = null;
            getPrivilegeConfigInfoResp = null;
            getNoblePrivilegeReq = null;
            getNoblePrivilegeResp = null;
            guardProhibitFreeGiftReq = null;
            guardProhibitFreeGiftResp = null;
            freeGiftStatusBroadCast = null;
            getUserTarmacListReq = null;
            getUserTarmacListResp = null;
            privilegeSpeakReq = null;
            privilegeSpeakResp = null;
            privilegeSpeakBroadcast = null;
            queryIsPayUserRecallReq = null;
            queryIsPayUserRecallResp = null;
            getPrivilegeMedalInfoReq = null;
            getPrivilegeMedalInfoResp = null;
            privilegeMedalNotice = null;
            privilegeNobleReplyExpireNoticeReq = null;
            privilegeNobleReplyExpireNoticeResp = null;
            animEmotBroadcast = null;
            // Invalidates the cached serialized size. A stale value left here would give a wrong
            // length prefix when this message is nested inside another.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order. Any change here must be mirrored in
         * computeSerializedSize(): same fields, same conditions, same types. Otherwise the length
         * computed for embedding will not match the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // version, uri and subchannel are written on every call, even when 0. A default-valued
            // header still costs about two bytes per field on the wire.
            output.writeUInt32(1, version);
            output.writeUInt32(2, uri);
            output.writeUInt64(3, subchannel);
            if (from != null) {
                output.writeMessage(4, from);
            }
            // context_ is written only when its has-bit is set. After setContext(0) it is still
            // sent, with value 0.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(10, context_);
            }
            if (getUserPrivilegeInfoReq != null) {
                output.writeMessage(11, getUserPrivilegeInfoReq);
            }
            if (getUserPrivilegeInfoResp != null) {
                output.writeMessage(12, getUserPrivilegeInfoResp);
            }
            if (getEnterPrivilegeShowInfoReq != null) {
                output.writeMessage(13, getEnterPrivilegeShowInfoReq);
            }
            if (getEnterPrivilegeShowInfoResp != null) {
                output.writeMessage(14, getEnterPrivilegeShowInfoResp);
            }
            if (setUserPrivilegeInfoReq != null) {
                output.writeMessage(15, setUserPrivilegeInfoReq);
            }
            if (setUserPrivilegeInfoResp != null) {
                output.writeMessage(16, setUserPrivilegeInfoResp);
            }
            if (nobleEnterPrivilegeBroadcast != null) {
                output.writeMessage(17, nobleEnterPrivilegeBroadcast);
            }
            if (getPrivilegeConfigInfoReq != null) {
                output.writeMessage(18, getPrivilegeConfigInfoReq);
            }
            if (getPrivilegeConfigInfoResp != null) {
                output.writeMessage(19, getPrivilegeConfigInfoResp);
            }
            // Field 22 has tag (22 << 3) | 2 = 178. From field 16 upward (tag 130) the tag no
            // longer fits in one varint byte, so each of these bodies costs two tag bytes.
            if (getNoblePrivilegeReq != null) {
                output.writeMessage(22, getNoblePrivilegeReq);
            }
            if (getNoblePrivilegeResp != null) {
                output.writeMessage(23, getNoblePrivilegeResp);
            }
            if (guardProhibitFreeGiftReq != null) {
                output.writeMessage(24, guardProhibitFreeGiftReq);
            }
            if (guardProhibitFreeGiftResp != null) {
                output.writeMessage(25, guardProhibitFreeGiftResp);
            }
            if (freeGiftStatusBroadCast != null) {
                output.writeMessage(26, freeGiftStatusBroadCast);
            }
            if (getUserTarmacListReq != null) {
                output.writeMessage(27, getUserTarmacListReq);
            }
            if (getUserTarmacListResp != null) {
                output.writeMessage(28, getUserTarmacListResp);
            }
            if (privilegeSpeakReq != null) {
                output.writeMessage(29, privilegeSpeakReq);
            }
            if (privilegeSpeakResp != null) {
                output.writeMessage(30, privilegeSpeakResp);
            }
            if (privilegeSpeakBroadcast != null) {
                output.writeMessage(31, privilegeSpeakBroadcast);
            }
            if (queryIsPayUserRecallReq != null) {
                output.writeMessage(32, queryIsPayUserRecallReq);
            }
            if (queryIsPayUserRecallResp != null) {
                output.writeMessage(33, queryIsPayUserRecallResp);
            }
            if (getPrivilegeMedalInfoReq != null) {
                output.writeMessage(34, getPrivilegeMedalInfoReq);
            }
            if (getPrivilegeMedalInfoResp != null) {
                output.writeMessage(35, getPrivilegeMedalInfoResp);
            }
            if (privilegeMedalNotice != null) {
                output.writeMessage(36, privilegeMedalNotice);
            }
            if (privilegeNobleReplyExpireNoticeReq != null) {
                output.writeMessage(37, privilegeNobleReplyExpireNoticeReq);
            }
            if (privilegeNobleReplyExpireNoticeResp != null) {
                output.writeMessage(38, privilegeNobleReplyExpireNoticeResp);
            }
            if (animEmotBroadcast != null) {
                output.writeMessage(39, animEmotBroadcast);
            }
            super.writeTo(output);
        }

        /**
         * Must add up exactly the bytes writeTo() emits. Each conditional here matches its twin in
         * writeTo().
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Unconditional for the same reason the write is. A uint32 held in a negative int is
            // sized as a 5-byte varint.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uri);
            size += CodedOutputByteBufferNano.computeUInt64Size(3, subchannel);
            if (from != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, from);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, context_);
            }
            if (getUserPrivilegeInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, getUserPrivilegeInfoReq);
            }
            if (getUserPrivilegeInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, getUserPrivilegeInfoResp);
            }
            if (getEnterPrivilegeShowInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, getEnterPrivilegeShowInfoReq);
            }
            if (getEnterPrivilegeShowInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, getEnterPrivilegeShowInfoResp);
            }
            if (setUserPrivilegeInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, setUserPrivilegeInfoReq);
            }
            if (setUserPrivilegeInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, setUserPrivilegeInfoResp);
            }
            if (nobleEnterPrivilegeBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, nobleEnterPrivilegeBroadcast);
            }
            if (getPrivilegeConfigInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, getPrivilegeConfigInfoReq);
            }
            if (getPrivilegeConfigInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, getPrivilegeConfigInfoResp);
            }
            if (getNoblePrivilegeReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, getNoblePrivilegeReq);
            }
            if (getNoblePrivilegeResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, getNoblePrivilegeResp);
            }
            if (guardProhibitFreeGiftReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, guardProhibitFreeGiftReq);
            }
            if (guardProhibitFreeGiftResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, guardProhibitFreeGiftResp);
            }
            if (freeGiftStatusBroadCast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, freeGiftStatusBroadCast);
            }
            if (getUserTarmacListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, getUserTarmacListReq);
            }
            if (getUserTarmacListResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, getUserTarmacListResp);
            }
            if (privilegeSpeakReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(29, privilegeSpeakReq);
            }
            if (privilegeSpeakResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, privilegeSpeakResp);
            }
            if (privilegeSpeakBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(31, privilegeSpeakBroadcast);
            }
            if (queryIsPayUserRecallReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(32, queryIsPayUserRecallReq);
            }
            if (queryIsPayUserRecallResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, queryIsPayUserRecallResp);
            }
            if (getPrivilegeMedalInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(34, getPrivilegeMedalInfoReq);
            }
            if (getPrivilegeMedalInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, getPrivilegeMedalInfoResp);
            }
            if (privilegeMedalNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(36, privilegeMedalNotice);
            }
            if (privilegeNobleReplyExpireNoticeReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(37, privilegeNobleReplyExpireNoticeReq);
            }
            if (privilegeNobleReplyExpireNoticeResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, privilegeNobleReplyExpireNoticeResp);
            }
            if (animEmotBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(39, animEmotBroadcast);
            }
            return size;
        }

        /**
         * Reads tags until end of input. Each case value is (field << 3) | wireType: wire type 0
         * for the varints and 2 for the length-delimited messages. For example, field 4 gives 34
         * and field 10 gives 80. Fields seen again overwrite scalars (last one wins), while
         * sub-messages merge into the instance already present. Parsing into a non-cleared object
         * therefore combines old and new content.
         */
        @Override
        public FtsPrivilege mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 is what readTag() yields at the end of the buffer, so this is the
                    // normal exit.
                    case 0:
                        return this;
                    case 8:
                        // The uint32 lands in a signed int. Values above 2147483647 read back
                        // negative, and subchannel's uint64 behaves the same way in a long.
                        version = input.readUInt32();
                        continue;
                    case 16:
                        uri = input.readUInt32();
                        continue;
                    case 24:
                        subchannel = input.readUInt64();
                        continue;
                    // If from already exists it is reused, so its old fields survive unless the
                    // incoming bytes overwrite them.
                    case 34:
                        if (from == null) {
                            from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(from);
                        continue;
                    case 80:
                        context_ = input.readUInt64();
                        // Marks context as present even when the decoded value is 0, so a round
                        // trip keeps the field.
                        bitField0_ |= 0x00000001;
                        continue;
                    case 90:
                        if (getUserPrivilegeInfoReq == null) {
                            getUserPrivilegeInfoReq = new GetUserPrivilegeInfoReq();
                        }
                        input.readMessage(getUserPrivilegeInfoReq);
                        continue;
                    case 98:
                        if (getUserPrivilegeInfoResp == null) {
                            getUserPrivilegeInfoResp = new GetUserPrivilegeInfoResp();
                        }
                        input.readMessage(getUserPrivilegeInfoResp);
                        continue;
                    case 106:
                        if (getEnterPrivilegeShowInfoReq == null) {
                            getEnterPrivilegeShowInfoReq = new GetEnterPrivilegeShowInfoReq();
                        }
                        input.readMessage(getEnterPrivilegeShowInfoReq);
                        continue;
                    case 114:
                        if (getEnterPrivilegeShowInfoResp == null) {
                            getEnterPrivilegeShowInfoResp = new GetEnterPrivilegeShowInfoResp();
                        }
                        input.readMessage(getEnterPrivilegeShowInfoResp);
                        continue;
                    case 122:
                        if (setUserPrivilegeInfoReq == null) {
                            setUserPrivilegeInfoReq = new SetUserPrivilegeInfoReq();
                        }
                        input.readMessage(setUserPrivilegeInfoReq);
                        continue;
                    case 130:
                        if (setUserPrivilegeInfoResp == null) {
                            setUserPrivilegeInfoResp = new SetUserPrivilegeInfoResp();
                        }
                        input.readMessage(setUserPrivilegeInfoResp);
                        continue;
                    case 138:
                        if (nobleEnterPrivilegeBroadcast == null) {
                            nobleEnterPrivilegeBroadcast = new NobleEnterPrivilegeBroadcast();
                        }
                        input.readMessage(nobleEnterPrivilegeBroadcast);
                        continue;
                    case 146:
                        if (getPrivilegeConfigInfoReq == null) {
                            getPrivilegeConfigInfoReq = new GetPrivilegeConfigInfoReq();
                        }
                        input.readMessage(getPrivilegeConfigInfoReq);
                        continue;
                    case 154:
                        if (getPrivilegeConfigInfoResp == null) {
                            getPrivilegeConfigInfoResp = new GetPrivilegeConfigInfoResp();
                        }
                        input.readMessage(getPrivilegeConfigInfoResp);
                        continue;
                    case 178:
                        if (getNoblePrivilegeReq == null) {
                            getNoblePrivilegeReq = new GetNoblePrivilegeReq();
                        }
                        input.readMessage(getNoblePrivilegeReq);
                        continue;
                    case 186:
                        if (getNoblePrivilegeResp == null) {
                            getNoblePrivilegeResp = new GetNoblePrivilegeResp();
                        }
                        input.readMessage(getNoblePrivilegeResp);
                        continue;
                    case 194:
                        if (guardProhibitFreeGiftReq == null) {
                            guardProhibitFreeGiftReq = new GuardProhibitFreeGiftReq();
                        }
                        input.readMessage(guardProhibitFreeGiftReq);
                        continue;
                    case 202:
                        if (guardProhibitFreeGiftResp == null) {
                            guardProhibitFreeGiftResp = new GuardProhibitFreeGiftResp();
                        }
                        input.readMessage(guardProhibitFreeGiftResp);
                        continue;
                    case 210:
                        if (freeGiftStatusBroadCast == null) {
                            freeGiftStatusBroadCast = new FreeGiftStatusBroadCast();
                        }
                        input.readMessage(freeGiftStatusBroadCast);
                        continue;
                    case 218:
                        if (getUserTarmacListReq == null) {
                            getUserTarmacListReq = new GetUserTarmacListReq();
                        }
                        input.readMessage(getUserTarmacListReq);
                        continue;
                    case 226:
                        if (getUserTarmacListResp == null) {
                            getUserTarmacListResp = new GetUserTarmacListResp();
                        }
                        input.readMessage(getUserTarmacListResp);
                        continue;
                    case 234:
                        if (privilegeSpeakReq == null) {
                            privilegeSpeakReq = new PrivilegeSpeakReq();
                        }
                        input.readMessage(privilegeSpeakReq);
                        continue;
                    case 242:
                        if (privilegeSpeakResp == null) {
                            privilegeSpeakResp = new PrivilegeSpeakResp();
                        }
                        input.readMessage(privilegeSpeakResp);
                        continue;
                    case 250:
                        if (privilegeSpeakBroadcast == null) {
                            privilegeSpeakBroadcast = new PrivilegeSpeakBoradcast();
                        }
                        input.readMessage(privilegeSpeakBroadcast);
                        continue;
                    case 258:
                        if (queryIsPayUserRecallReq == null) {
                            queryIsPayUserRecallReq = new QueryIsPayUserRecallReq();
                        }
                        input.readMessage(queryIsPayUserRecallReq);
                        continue;
                    case 266:
                        if (queryIsPayUserRecallResp == null) {
                            queryIsPayUserRecallResp = new QueryIsPayUserRecallResp();
                        }
                        input.readMessage(queryIsPayUserRecallResp);
                        continue;
                    case 274:
                        if (getPrivilegeMedalInfoReq == null) {
                            getPrivilegeMedalInfoReq = new GetPrivilegeMedalInfoReq();
                        }
                        input.readMessage(getPrivilegeMedalInfoReq);
                        continue;
                    case 282:
                        if (getPrivilegeMedalInfoResp == null) {
                            getPrivilegeMedalInfoResp = new GetPrivilegeMedalInfoResp();
                        }
                        input.readMessage(getPrivilegeMedalInfoResp);
                        continue;
                    case 290:
                        if (privilegeMedalNotice == null) {
                            privilegeMedalNotice = new PrivilegeMedalNotice();
                        }
                        input.readMessage(privilegeMedalNotice);
                        continue;
                    case 298:
                        if (privilegeNobleReplyExpireNoticeReq == null) {
                            privilegeNobleReplyExpireNoticeReq = new PrivilegeNobleReplyExprieNoticeReq();
                        }
                        input.readMessage(privilegeNobleReplyExpireNoticeReq);
                        continue;
                    case 306:
                        if (privilegeNobleReplyExpireNoticeResp == null) {
                            privilegeNobleReplyExpireNoticeResp = new PrivilegeNobleReplyExprieNoticeResp();
                        }
                        input.readMessage(privilegeNobleReplyExpireNoticeResp);
                        continue;
                    case 314:
                        if (animEmotBroadcast == null) {
                            animEmotBroadcast = new AnimEmotBroadcast();
                        }
                        input.readMessage(animEmotBroadcast);
                        continue;
                    // Unknown or newer field numbers, including 20 and 21, are skipped rather than
                    // rejected. This keeps older readers working against newer senders.
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message's parse.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Builds a fresh instance, so there is no merging with prior state. IOException from a
         * malformed stream propagates to the caller.
         */
        public static FtsPrivilege parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FtsPrivilege().mergeFrom(input);
        }

        /**
         * Byte-array form. Parse failures surface as InvalidProtocolBufferNanoException and no
         * partial object is returned.
         */
        public static FtsPrivilege parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsPrivilege(), data);
        }

        /**
         * Sets the value and its has-bit together. Assigning context_ alone would leave it unsent
         * by writeTo().
         */
        public FtsPrivilege setContext(long context) {
            context_ = context;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears both the value and the has-bit, so the field is again omitted on write and
         * hasContext() is false.
         */
        public FtsPrivilege clearContext() {
            context_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Returns 0 when context was never set. Use hasContext() to distinguish that case from an
         * explicit 0.
         */
        public long getContext() {
            return context_;
        }

        /**
         * True after setContext() or after parsing a field-10 entry. Reset by clear() and
         * clearContext().
         */
        public boolean hasContext() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }
}
