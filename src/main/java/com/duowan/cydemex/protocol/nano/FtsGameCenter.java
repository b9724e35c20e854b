/*
 * Encodes and decodes the binary messages for a game-center protocol using the protobuf nano
 * runtime, and groups the integer constants that go with them. FtsGameCenterMsg is the envelope:
 * it carries a version, a uri, optional subchannel and context values, an optional sender
 * PlatformInfo, and any of 26 optional nested request, response or broadcast messages on fields 11
 * to 36. Each message class follows the same contract: clear() sets defaults and marks the cached
 * size stale, computeSerializedSize() must count exactly what writeTo() emits, and mergeFrom()
 * reads tags until the input ends. Optional scalars are tracked by bits in a per-class bitField0_,
 * while absent nested messages are simply null. Many responses nest a ResponseHeader, and
 * GameCenterKeyInfo nests three CompereInfo values.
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
 * Serves only as a namespace: it declares no methods, so every constant set and message class here
 * is reached as a nested member, for example FtsGameCenter.PlayInfo.
 */
public interface FtsGameCenter {
    /**
     * Request and response codes mostly sit on consecutive numbers from 104 up to 126, while 100
     * and 102 have no 101 between them. No class in this file reads these constants, so matching a
     * code to a nested field of FtsGameCenterMsg is left to the callers.
     */
    public interface PacketType {
        /**
         * Zero is also the value every int field holds after clear(), so an int code field that
         * was never set reads as this constant.
         */
        int kInvalid_Protocol = 0;
        int kGetGameCenterKeyInfoReq = 100;
        int kGetGameCenterKeyInfoResp = 102;
        int kGameCenterKeyInfoBroadcast = 103;
        int kGetPlayInfoReq = 104;
        int kGetPlayInfoResp = 105;
        int kSetPlayInfoReq = 106;
        int kSetPlayInfoResp = 107;
        int kCompereOnlineReq = 108;
        int kCompereOnlineResp = 109;
        int kCompereOfflineReq = 110;
        int kCompereOfflineResp = 111;
        int kJoinDuoFightCompereSeatReq = 112;
        int kJoinDuoFightCompereSeatResp = 113;
        int kLeaveDuoFightCompereSeatReq = 114;
        int kLeaveDuoFightCompereSeatResp = 115;
        int kSetCCSeatStatusReq = 116;
        int kSetCCSeatStatusResp = 117;
        int kTemplateThemeUpdateBroadcast = 118;
        int kCompereHeartbeatReq = 119;
        int kCompereHeartbeatResp = 120;
        int kGetTemplateThemeReq = 121;
        int kGetTemplateThemeResp = 122;
        int kJoinRightCompereSeatReq = 123;
        int kJoinRightCompereSeatResp = 124;
        int kLeaveRightCompereSeatReq = 125;
        int kLeaveRightCompereSeatResp = 126;
    }

    /**
     * These are the values every gameType parser in this file accepts: 0 through 8 and 10 through
     * 18. There is no constant 9, and each mergeFrom switch also omits 9, so a wire value of 9 is
     * read and then discarded.
     */
    public interface GameType {
        int kOrdinary = 0;
        int kThrowThunder = 1;
        int kMidaTia = 2;
        int kNewThrowThunder = 3;
        int kHatKing = 4;
        int kCourtWar = 5;
        int kCardDating = 6;
        int kAllaDor = 7;
        int kVideoDating = 8;
        int kEmojiDating = 10;
        int kSoccer = 11;
        int kBigVideo = 12;
        int kBirthday = 13;
        int kAuction = 14;
        int kDuoFight = 15;
        int kLantaRen = 16;
        int kRunPoison = 17;
        int kVideoPk = 18;
    }

    /**
     * GameCenterKeyInfo and PlayInfo accept only these two values, 0 and 1001, when they parse
     * subGameType. Any other number is read off the wire and thrown away.
     */
    public interface SubGameType {
        int kSubGameTypeNone = 0;
        int kSubGameTypePK = 1001;
    }

    /**
     * ResponseHeader.mergeFrom stores whatever sint32 it reads into respCode_ and never checks it
     * against this list. A caller that switches on these constants must therefore also handle
     * codes that are not listed.
     */
    public interface RespCode {
        int kRespOk = 0;
        int kRespSystemErr = 1;
        int kRespPermissionDeny = 2;
        int kRespGameTypeInvalid = 3;
        int kRespThemeIDDisabled = 4;
        int kRespFunctionNotOpen = 5;
        int kRespHatkingIsStart = 6;
        int kRespAllaDorIsStart = 7;
        int kRespServerUpdate = 8;
        int kRespInAuction = 9;
        int kRespInAuctionCantUpdateSetting = 10;
        int kRespNotAllowOnline = 11;
        int kRespPkFuncNotOpen = 12;
    }

    /**
     * Envelope message. Its scalars take fields 1 to 4, the sender takes field 5, and the payload
     * messages take fields 11 to 36. Nothing here forces exactly one payload to be set: writeTo
     * emits every non-null one, and mergeFrom fills whichever fields appear on the wire.
     */
    public static final class FtsGameCenterMsg extends MessageNano {
        /**
         * The field is volatile so the double-checked lazy initialisation in emptyArray()
         * publishes a fully built array to other threads.
         */
        private static volatile FtsGameCenterMsg[] _emptyArray;

        /**
         * Version is not gated by a has-bit or a null check. writeTo always emits it, even when it
         * is 0, so every encoded envelope starts with at least field 1.
         */
        public int version;

        /**
         * Like version, uri is always written. It is encoded as uint32, so a negative Java int
         * goes out as a five-byte varint and reads back as the same negative int.
         */
        public int uri;

        /**
         * Private so that every write goes through setSubchannel, which keeps bit 0x1 of
         * bitField0_ in step with the value.
         */
        private long subchannel_;

        /**
         * Paired with bit 0x2 of bitField0_. Only the accessors below and mergeFrom change it.
         */
        private long context_;

        /**
         * This is the first of the nullable payload fields. Null means absent. Setting one of them
         * to a fresh instance with no fields still emits that field as an empty message, which
         * costs one tag byte plus a zero length byte.
         */
        public GetGameCenterKeyInfoReq getGameCenterKeyInfoReq;

        public GetGameCenterKeyInfoResp getGameCenterKeyInfoResp;

        public GameCenterKeyInfoBroadcast gameCenterKeyInfoBroadcast;

        public GetPlayInfoReq getPlayInfoReq;

        public GetPlayInfoResp getPlayInfoResp;

        public SetPlayInfoReq setPlayInfoReq;

        public SetPlayInfoResp setPlayInfoResp;

        public CompereOnlineReq compereOnlineReq;

        public CompereOnlineResp compereOnlineResp;

        public CompereOfflineReq compereOfflineReq;

        public CompereOfflineResp compereOfflineResp;

        public JoinDuoFightCompereSeatReq joinDuofightCompereSeatReq;

        public JoinDuoFightCompereSeatResp joinDuofightCompereSeatResp;

        public LeaveDuoFightCompereSeatReq leaveDuofightCompereSeatReq;

        public LeaveDuoFightCompereSeatResp leaveDuofightCompereSeatResp;

        public SetCCSeatStatusReq setCcSeatStatusReq;

        public SetCCSeatStatusResp setCcSeatStatusResp;

        public TemplateThemeUpdateBroadcast templateThemeUpdateBroadcast;

        public CompereHeartbeatReq compereHeartbeatReq;

        public CompereHeartbeatResp compereHeartbeatResp;

        public GetTemplateThemeReq getTemplateThemeReq;

        public GetTemplateThemeResp getTemplateThemeResp;

        public JoinRightCompereSeatReq joinRightCompereSeatReq;

        public JoinRightCompereSeatResp joinRightCompereSeatResp;

        public LeaveRightCompereSeatReq leaveRightCompereSeatReq;

        public LeaveRightCompereSeatResp leaveRightCompereSeatResp;

        /**
         * Sender information on field 5. writeTo emits it before every payload field so that
         * output stays in ascending field-number order, and computeSerializedSize counts it in the
         * same position.
         */
        public FriendCommon.PlatformInfo from;

        /**
         * Presence bits for the two private scalars: 0x1 marks subchannel and 0x2 marks context.
         * version and uri have no bit because they are always written.
         */
        private int bitField0_;

        /**
         * Returns one shared zero-length array. Because it has no elements there is nothing to
         * mutate, so every caller can hold the same instance.
         */
        public static FtsGameCenterMsg[] emptyArray() {
            // The first check runs without the lock, so once the array exists later calls skip
            // synchronisation entirely.
            if (_emptyArray == null) {
                // Locks on the runtime's shared lazy-init object. The second null check inside the
                // lock stops two racing threads from each creating an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsGameCenterMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Use this to tell an explicit 0 apart from an unset field, because getSubchannel()
         * returns 0 in both cases.
         */
        public boolean hasSubchannel() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when the field was never set or has been cleared. Check hasSubchannel() when
         * that difference matters.
         */
        public long getSubchannel() {
            return subchannel_;
        }

        /**
         * Any long is accepted and written as uint64. A negative value such as -1L goes out as a
         * ten-byte varint and reads back as -1L, so the bits survive the round trip unchanged.
         */
        public FtsGameCenterMsg setSubchannel(long value) {
            subchannel_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Resets the value to 0L and clears bit 0x1. After this call writeTo omits field 3
         * entirely rather than writing a zero.
         */
        public FtsGameCenterMsg clearSubchannel() {
            subchannel_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Bit 0x2 is set by setContext and by mergeFrom when tag 32 arrives, and it is cleared by
         * clearContext and clear().
         */
        public boolean hasContext() {
            return (bitField0_ & 0x2) != 0;
        }

        /**
         * Returns 0L when the field is absent, so a caller that needs to know whether context was
         * sent must check hasContext() as well.
         */
        public long getContext() {
            return context_;
        }

        /**
         * Setting 0L still sets bit 0x2, so a context of zero is written explicitly as tag 32
         * followed by a single 0 byte.
         */
        public FtsGameCenterMsg setContext(long value) {
            context_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        /**
         * Undoes setContext: the value returns to 0L and bit 0x2 is cleared, so field 4 disappears
         * from the output.
         */
        public FtsGameCenterMsg clearContext() {
            context_ = 0L;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        /**
         * Calling clear() here is how defaults and a cachedSize of -1 get established. Code that
         * adds a field must reset it in clear() for the constructor to cover it.
         */
        public FtsGameCenterMsg() {
            clear();
        }

        /**
         * Restores every field to its default and returns this for chaining. Payload references
         * are set to null rather than cleared in place, so any other holder of a previous payload
         * object keeps that object's content.
         */
        public FtsGameCenterMsg clear() {
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            context_ = 0L;
            getGameCenterKeyInfoReq = null;
            getGameCenterKeyInfoResp = null;
            gameCenterKeyInfoBroadcast = null;
            getPlayInfoReq = null;
            getPlayInfoResp = null;
            setPlayInfoReq = null;
            setPlayInfoResp = null;
            compereOnlineReq = null;
            compereOnlineResp = null;
            compereOfflineReq = null;
            compereOfflineResp = null;
            joinDuofightCompereSeatReq = null;
            joinDuofightCompereSeatResp = null;
            leaveDuofightCompereSeatReq = null;
            leaveDuofightCompereSeatResp = null;
            setCcSeatStatusReq = null;
            setCcSeatStatusResp = null;
            templateThemeUpdateBroadcast = null;
            compereHeartbeatReq = null;
            compereHeartbeatResp = null;
            getTemplateThemeReq = null;
            getTemplateThemeResp = null;
            joinRightCompereSeatReq = null;
            joinRightCompereSeatResp = null;
            leaveRightCompereSeatReq = null;
            leaveRightCompereSeatResp = null;
            from = null;
            // Zeroing the whole bit field clears both has-bits in one step. This agrees with
            // setting subchannel_ and context_ to 0L above.
            bitField0_ = 0;
            // A value of -1 marks the cached size as stale, so the next size request recomputes it
            // instead of reusing a length from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are emitted in ascending field-number order. Only version and uri are
         * unconditional; the other fields depend on a has-bit or on a non-null reference. Any
         * change here must be matched in computeSerializedSize, because nested length prefixes are
         * taken from the cached sizes it produces.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Always emitted. A version of 0 still costs two bytes: the tag byte 8 followed by a
            // one-byte varint 0.
            output.writeUInt32(1, this.version);
            output.writeUInt32(2, this.uri);
            // Field 3 is written only if setSubchannel or mergeFrom set bit 0x1. A cleared
            // subchannel adds no bytes at all.
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt64(3, this.subchannel_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt64(4, this.context_);
            }
            if (this.from != null) {
                output.writeMessage(5, this.from);
            }
            // Fields 11 to 15 keep tags below 128, so each of these payload tags costs one byte.
            // For example, 11<<3|2 is 90.
            if (this.getGameCenterKeyInfoReq != null) {
                output.writeMessage(11, this.getGameCenterKeyInfoReq);
            }
            if (this.getGameCenterKeyInfoResp != null) {
                output.writeMessage(12, this.getGameCenterKeyInfoResp);
            }
            if (this.gameCenterKeyInfoBroadcast != null) {
                output.writeMessage(13, this.gameCenterKeyInfoBroadcast);
            }
            if (this.getPlayInfoReq != null) {
                output.writeMessage(14, this.getPlayInfoReq);
            }
            if (this.getPlayInfoResp != null) {
                output.writeMessage(15, this.getPlayInfoResp);
            }
            // From field 16 on, the tag reaches 130 or more and needs a two-byte varint, so each
            // payload from here onward costs one extra tag byte.
            if (this.setPlayInfoReq != null) {
                output.writeMessage(16, this.setPlayInfoReq);
            }
            if (this.setPlayInfoResp != null) {
                output.writeMessage(17, this.setPlayInfoResp);
            }
            if (this.compereOnlineReq != null) {
                output.writeMessage(18, this.compereOnlineReq);
            }
            if (this.compereOnlineResp != null) {
                output.writeMessage(19, this.compereOnlineResp);
            }
            if (this.compereOfflineReq != null) {
                output.writeMessage(20, this.compereOfflineReq);
            }
            if (this.compereOfflineResp != null) {
                output.writeMessage(21, this.compereOfflineResp);
            }
            if (this.joinDuofightCompereSeatReq != null) {
                output.writeMessage(22, this.joinDuofightCompereSeatReq);
            }
            if (this.joinDuofightCompereSeatResp != null) {
                output.writeMessage(23, this.joinDuofightCompereSeatResp);
            }
            if (this.leaveDuofightCompereSeatReq != null) {
                output.writeMessage(24, this.leaveDuofightCompereSeatReq);
            }
            if (this.leaveDuofightCompereSeatResp != null) {
                output.writeMessage(25, this.leaveDuofightCompereSeatResp);
            }
            if (this.setCcSeatStatusReq != null) {
                output.writeMessage(26, this.setCcSeatStatusReq);
            }
            if (this.setCcSeatStatusResp != null) {
                output.writeMessage(27, this.setCcSeatStatusResp);
            }
            if (this.templateThemeUpdateBroadcast != null) {
                output.writeMessage(28, this.templateThemeUpdateBroadcast);
            }
            if (this.compereHeartbeatReq != null) {
                output.writeMessage(29, this.compereHeartbeatReq);
            }
            if (this.compereHeartbeatResp != null) {
                output.writeMessage(30, this.compereHeartbeatResp);
            }
            if (this.getTemplateThemeReq != null) {
                output.writeMessage(31, this.getTemplateThemeReq);
            }
            if (this.getTemplateThemeResp != null) {
                output.writeMessage(32, this.getTemplateThemeResp);
            }
            if (this.joinRightCompereSeatReq != null) {
                output.writeMessage(33, this.joinRightCompereSeatReq);
            }
            if (this.joinRightCompereSeatResp != null) {
                output.writeMessage(34, this.joinRightCompereSeatResp);
            }
            if (this.leaveRightCompereSeatReq != null) {
                output.writeMessage(35, this.leaveRightCompereSeatReq);
            }
            if (this.leaveRightCompereSeatResp != null) {
                output.writeMessage(36, this.leaveRightCompereSeatResp);
            }
            // Hands off to the base class after all known fields. Unknown fields seen during
            // parsing were skipped, not stored, so they are never re-emitted here.
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits under the same conditions. If the two
         * disagree, the length prefix written for this message inside another message will not
         * match the bytes that follow it.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class total, which matches the super.writeTo call at the end of
            // writeTo.
            int size = super.computeSerializedSize();
            // Counted unconditionally, just as version is written unconditionally. With version 0
            // this adds 2.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.version);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.uri);
            if ((bitField0_ & 0x1) != 0) {
                // This term is the tag byte plus the varint length of the unsigned 64-bit value.
                // For example, a subchannel of 300 adds 1 + 2 = 3 bytes.
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.subchannel_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.context_);
            }
            if (this.from != null) {
                // A nested message adds its tag bytes, the varint of its own size, and that size.
                // Computing it also caches the nested size for the later writeMessage call.
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.from);
            }
            if (this.getGameCenterKeyInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.getGameCenterKeyInfoReq);
            }
            if (this.getGameCenterKeyInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.getGameCenterKeyInfoResp);
            }
            if (this.gameCenterKeyInfoBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.gameCenterKeyInfoBroadcast);
            }
            if (this.getPlayInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.getPlayInfoReq);
            }
            if (this.getPlayInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.getPlayInfoResp);
            }
            if (this.setPlayInfoReq != null) {
                // Field 16 has tag 130, which is at least 128, so the tag takes two bytes. An
                // empty SetPlayInfoReq therefore adds 2 + 1 = 3 bytes here.
                size += CodedOutputByteBufferNano.computeMessageSize(16, this.setPlayInfoReq);
            }
            if (this.setPlayInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.setPlayInfoResp);
            }
            if (this.compereOnlineReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, this.compereOnlineReq);
            }
            if (this.compereOnlineResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, this.compereOnlineResp);
            }
            if (this.compereOfflineReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.compereOfflineReq);
            }
            if (this.compereOfflineResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.compereOfflineResp);
            }
            if (this.joinDuofightCompereSeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.joinDuofightCompereSeatReq);
            }
            if (this.joinDuofightCompereSeatResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.joinDuofightCompereSeatResp);
            }
            if (this.leaveDuofightCompereSeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, this.leaveDuofightCompereSeatReq);
            }
            if (this.leaveDuofightCompereSeatResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.leaveDuofightCompereSeatResp);
            }
            if (this.setCcSeatStatusReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, this.setCcSeatStatusReq);
            }
            if (this.setCcSeatStatusResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, this.setCcSeatStatusResp);
            }
            if (this.templateThemeUpdateBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, this.templateThemeUpdateBroadcast);
            }
            if (this.compereHeartbeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(29, this.compereHeartbeatReq);
            }
            if (this.compereHeartbeatResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.compereHeartbeatResp);
            }
            if (this.getTemplateThemeReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(31, this.getTemplateThemeReq);
            }
            if (this.getTemplateThemeResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(32, this.getTemplateThemeResp);
            }
            if (this.joinRightCompereSeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, this.joinRightCompereSeatReq);
            }
            if (this.joinRightCompereSeatResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(34, this.joinRightCompereSeatResp);
            }
            if (this.leaveRightCompereSeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, this.leaveRightCompereSeatReq);
            }
            if (this.leaveRightCompereSeatResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(36, this.leaveRightCompereSeatResp);
            }
            // The result also becomes the cached size that an enclosing message reads when it
            // writes this envelope's length prefix.
            return size;
        }

        /**
         * Reads tag after tag into this instance, merging into what is already there: scalars take
         * the last value seen, and nested messages that already exist are merged into rather than
         * replaced. It stops at the end of input or at the current nested limit.
         */
        @Override
        public FtsGameCenterMsg mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag() returns 0 once the buffer or the pushed limit is exhausted, and that 0
                // is the normal way out of the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type, because 1<<3|0 = 8. No has-bit is
                    // kept, so a later duplicate simply overwrites the value.
                    case 8: {
                        this.version = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.uri = input.readUInt32();
                        break;
                    }
                    // Tag 24 is field 3, since 3<<3 = 24. Setting bit 0x1 makes hasSubchannel()
                    // true even when the decoded value is 0.
                    case 24: {
                        this.subchannel_ = input.readUInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Tag 32 is field 4 as a varint. The value is kept as raw 64 bits, so numbers
                    // above Long.MAX_VALUE appear negative.
                    case 32: {
                        this.context_ = input.readUInt64();
                        bitField0_ |= 0x2;
                        break;
                    }
                    // Tag 42 is field 5 with length-delimited wire type, since 5<<3|2 = 42. An
                    // existing PlatformInfo is reused, so two occurrences of field 5 are merged
                    // into one object.
                    case 42: {
                        if (this.from == null) {
                            this.from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(this.from);
                        break;
                    }
                    // Tag 90 is 11<<3|2. The object is created lazily, so this field stays null
                    // unless the wire actually carries field 11.
                    case 90: {
                        if (this.getGameCenterKeyInfoReq == null) {
                            this.getGameCenterKeyInfoReq = new GetGameCenterKeyInfoReq();
                        }
                        input.readMessage(this.getGameCenterKeyInfoReq);
                        break;
                    }
                    case 98: {
                        if (this.getGameCenterKeyInfoResp == null) {
                            this.getGameCenterKeyInfoResp = new GetGameCenterKeyInfoResp();
                        }
                        input.readMessage(this.getGameCenterKeyInfoResp);
                        break;
                    }
                    case 106: {
                        if (this.gameCenterKeyInfoBroadcast == null) {
                            this.gameCenterKeyInfoBroadcast = new GameCenterKeyInfoBroadcast();
                        }
                        input.readMessage(this.gameCenterKeyInfoBroadcast);
                        break;
                    }
                    case 114: {
                        if (this.getPlayInfoReq == null) {
                            this.getPlayInfoReq = new GetPlayInfoReq();
                        }
                        input.readMessage(this.getPlayInfoReq);
                        break;
                    }
                    case 122: {
                        if (this.getPlayInfoResp == null) {
                            this.getPlayInfoResp = new GetPlayInfoResp();
                        }
                        input.readMessage(this.getPlayInfoResp);
                        break;
                    }
                    // Tag 130 is 16<<3|2, the first payload tag that arrives as two bytes on the
                    // wire. readTag has already combined both bytes into this int.
                    case 130: {
                        if (this.setPlayInfoReq == null) {
                            this.setPlayInfoReq = new SetPlayInfoReq();
                        }
                        input.readMessage(this.setPlayInfoReq);
                        break;
                    }
                    case 138: {
                        if (this.setPlayInfoResp == null) {
                            this.setPlayInfoResp = new SetPlayInfoResp();
                        }
                        input.readMessage(this.setPlayInfoResp);
                        break;
                    }
                    case 146: {
                        if (this.compereOnlineReq == null) {
                            this.compereOnlineReq = new CompereOnlineReq();
                        }
                        input.readMessage(this.compereOnlineReq);
                        break;
                    }
                    case 154: {
                        if (this.compereOnlineResp == null) {
                            this.compereOnlineResp = new CompereOnlineResp();
                        }
                        input.readMessage(this.compereOnlineResp);
                        break;
                    }
                    case 162: {
                        if (this.compereOfflineReq == null) {
                            this.compereOfflineReq = new CompereOfflineReq();
                        }
                        input.readMessage(this.compereOfflineReq);
                        break;
                    }
                    case 170: {
                        if (this.compereOfflineResp == null) {
                            this.compereOfflineResp = new CompereOfflineResp();
                        }
                        input.readMessage(this.compereOfflineResp);
                        break;
                    }
                    case 178: {
                        if (this.joinDuofightCompereSeatReq == null) {
                            this.joinDuofightCompereSeatReq = new JoinDuoFightCompereSeatReq();
                        }
                        input.readMessage(this.joinDuofightCompereSeatReq);
                        break;
                    }
                    case 186: {
                        if (this.joinDuofightCompereSeatResp == null) {
                            this.joinDuofightCompereSeatResp = new JoinDuoFightCompereSeatResp();
                        }
                        input.readMessage(this.joinDuofightCompereSeatResp);
                        break;
                    }
                    case 194: {
                        if (this.leaveDuofightCompereSeatReq == null) {
                            this.leaveDuofightCompereSeatReq = new LeaveDuoFightCompereSeatReq();
                        }
                        input.readMessage(this.leaveDuofightCompereSeatReq);
                        break;
                    }
                    case 202: {
                        if (this.leaveDuofightCompereSeatResp == null) {
                            this.leaveDuofightCompereSeatResp = new LeaveDuoFightCompereSeatResp();
                        }
                        input.readMessage(this.leaveDuofightCompereSeatResp);
                        break;
                    }
                    case 210: {
                        if (this.setCcSeatStatusReq == null) {
                            this.setCcSeatStatusReq = new SetCCSeatStatusReq();
                        }
                        input.readMessage(this.setCcSeatStatusReq);
                        break;
                    }
                    case 218: {
                        if (this.setCcSeatStatusResp == null) {
                            this.setCcSeatStatusResp = new SetCCSeatStatusResp();
                        }
                        input.readMessage(this.setCcSeatStatusResp);
                        break;
                    }
                    // Tag 226 is 28<<3|2. As with every payload case, a second occurrence merges
                    // into the same TemplateThemeUpdateBroadcast object.
                    case 226: {
                        if (this.templateThemeUpdateBroadcast == null) {
                            this.templateThemeUpdateBroadcast = new TemplateThemeUpdateBroadcast();
                        }
                        input.readMessage(this.templateThemeUpdateBroadcast);
                        break;
                    }
                    case 234: {
                        if (this.compereHeartbeatReq == null) {
                            this.compereHeartbeatReq = new CompereHeartbeatReq();
                        }
                        input.readMessage(this.compereHeartbeatReq);
                        break;
                    }
                    case 242: {
                        if (this.compereHeartbeatResp == null) {
                            this.compereHeartbeatResp = new CompereHeartbeatResp();
                        }
                        input.readMessage(this.compereHeartbeatResp);
                        break;
                    }
                    case 250: {
                        if (this.getTemplateThemeReq == null) {
                            this.getTemplateThemeReq = new GetTemplateThemeReq();
                        }
                        input.readMessage(this.getTemplateThemeReq);
                        break;
                    }
                    case 258: {
                        if (this.getTemplateThemeResp == null) {
                            this.getTemplateThemeResp = new GetTemplateThemeResp();
                        }
                        input.readMessage(this.getTemplateThemeResp);
                        break;
                    }
                    case 266: {
                        if (this.joinRightCompereSeatReq == null) {
                            this.joinRightCompereSeatReq = new JoinRightCompereSeatReq();
                        }
                        input.readMessage(this.joinRightCompereSeatReq);
                        break;
                    }
                    case 274: {
                        if (this.joinRightCompereSeatResp == null) {
                            this.joinRightCompereSeatResp = new JoinRightCompereSeatResp();
                        }
                        input.readMessage(this.joinRightCompereSeatResp);
                        break;
                    }
                    case 282: {
                        if (this.leaveRightCompereSeatReq == null) {
                            this.leaveRightCompereSeatReq = new LeaveRightCompereSeatReq();
                        }
                        input.readMessage(this.leaveRightCompereSeatReq);
                        break;
                    }
                    // Tag 290 is 36<<3|2, the highest field this envelope knows. Any larger field
                    // number falls through to the default branch.
                    case 290: {
                        if (this.leaveRightCompereSeatResp == null) {
                            this.leaveRightCompereSeatResp = new LeaveRightCompereSeatResp();
                        }
                        input.readMessage(this.leaveRightCompereSeatResp);
                        break;
                    }
                    // Unknown fields are skipped and discarded. parseUnknownField returns false on
                    // an end-group tag, and parsing then stops with this instance returned as it
                    // stands.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * The whole array must be consumed, and the last tag must be 0. Malformed input, or input
         * that ends on an end-group tag, raises InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static FtsGameCenterMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsGameCenterMsg(), data);
        }

        /**
         * Reads from the stream's current position to its end or current limit into a fresh
         * instance. Unlike the byte-array form, it does not check how parsing stopped.
         */
        public static FtsGameCenterMsg parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new FtsGameCenterMsg().mergeFrom(input);
        }
    }

    /**
     * Status block carried by most response messages. Both fields are optional and tracked by bits
     * 0x1 and 0x2, so an absent code and an explicit 0 can be told apart.
     */
    public static final class ResponseHeader extends MessageNano {
        private static volatile ResponseHeader[] _emptyArray;

        /**
         * Encoded with zigzag sint32, so small negative codes stay short: -1 maps to 1, a single
         * byte.
         */
        private int respCode_;

        /**
         * Never null. clear() and clearRespMsg() set it to an empty string, and setRespMsg()
         * rejects null.
         */
        private String respMsg_;

        private int bitField0_;

        /**
         * This lazy initialisation has the same lock-and-recheck shape as in the envelope. The
         * shared array has length 0 and is fine to hand out repeatedly.
         */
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
         * True only after setRespCode or after tag 8 was parsed. A code of 0 that was never sent
         * reports false here.
         */
        public boolean hasRespCode() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0 when absent, which is the same value as an explicit 0 on the wire.
         * hasRespCode() is what separates the two.
         */
        public int getRespCode() {
            return respCode_;
        }

        /**
         * Stores any int without checking it against RespCode, and marks the field present so
         * writeTo will emit it.
         */
        public ResponseHeader setRespCode(int value) {
            respCode_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Returns the code to 0 and drops bit 0x1, so writeTo stops emitting field 1.
         */
        public ResponseHeader clearRespCode() {
            respCode_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Bit 0x2 tracks the message text independently of the code, so a header may carry either
         * one alone.
         */
        public boolean hasRespMsg() {
            return (bitField0_ & 0x2) != 0;
        }

        /**
         * Never returns null, because every path that changes respMsg_ assigns a non-null string.
         */
        public String getRespMsg() {
            return respMsg_;
        }

        /**
         * The explicit null check keeps respMsg_ non-null, which writeString and computeStringSize
         * rely on.
         */
        public ResponseHeader setRespMsg(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            respMsg_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        /**
         * Resets the text to an empty string and clears bit 0x2, so field 2 is omitted rather than
         * written as an empty string.
         */
        public ResponseHeader clearRespMsg() {
            respMsg_ = "";
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        public ResponseHeader() {
            clear();
        }

        /**
         * Zeroing bitField0_ clears both presence bits at once, and the -1 cachedSize forces the
         * next size request to recompute.
         */
        public ResponseHeader clear() {
            respCode_ = 0;
            respMsg_ = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each field is emitted only when its bit is set, so a fresh header encodes to zero bytes
         * of its own.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                // Zigzag encoding gives one value byte for codes from -64 to 63. For example, code
                // 2 becomes varint 4, and the field costs 2 bytes in total.
                output.writeSInt32(1, this.respCode_);
            }
            if ((bitField0_ & 0x2) != 0) {
                // Written as a length prefix followed by UTF-8 bytes. computeStringSize must
                // measure the same UTF-8 length for the two methods to agree.
                output.writeString(2, this.respMsg_);
            }
            super.writeTo(output);
        }

        /**
         * Adds a term under the same has-bit checks as writeTo, in the same order.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(1, this.respCode_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.respMsg_);
            }
            return size;
        }

        /**
         * Fields arriving twice take the last value. Each case sets the matching has-bit, even
         * when the decoded value equals the default.
         */
        @Override
        public ResponseHeader mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. readSInt32 undoes the zigzag mapping, so wire
                    // value 1 becomes -1.
                    case 8: {
                        this.respCode_ = input.readSInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Tag 18 is 2<<3|2, a length-delimited string decoded as UTF-8.
                    case 18: {
                        this.respMsg_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                    // Anything else is skipped. Parsing stops at an end-group tag.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Rejects truncated or malformed bytes with InvalidProtocolBufferNanoException.
         */
        public static ResponseHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }

        /**
         * Builds a fresh header and fills it from the stream until the stream's end or current
         * limit.
         */
        public static ResponseHeader parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ResponseHeader().mergeFrom(input);
        }
    }

    /**
     * Three optional signed 64-bit values on fields 1 to 3, with presence bits 0x1, 0x2 and 0x4.
     * GameCenterKeyInfo uses this type three times.
     */
    public static final class CompereInfo extends MessageNano {
        private static volatile CompereInfo[] _emptyArray;

        /**
         * Zigzag-encoded as sint64, so negative ids cost as little as small positive ones.
         */
        private long uid_;

        /**
         * Stored as a long with its own presence bit 0x2, independent of uid_.
         */
        private long status_;

        /**
         * Presence is tracked by bit 0x4. The odd name is kept as it appears in the accessors.
         */
        private long signCh_;

        private int bitField0_;

        /**
         * Returns the shared zero-length CompereInfo array, creating it once under the runtime's
         * lazy-init lock.
         */
        public static CompereInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Lets callers distinguish a uid of 0 that was sent from one that was never sent.
         */
        public boolean hasUid() {
            return (bitField0_ & 0x1) != 0;
        }

        public long getUid() {
            return uid_;
        }

        /**
         * Any long is accepted. On the wire it is zigzag-mapped, so 1 becomes 2 and -1 becomes 1.
         */
        public CompereInfo setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Resets the value to 0L and clears bit 0x1, which removes field 1 from the output.
         */
        public CompereInfo clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Reports bit 0x2 only. The other two fields do not affect it.
         */
        public boolean hasStatus() {
            return (bitField0_ & 0x2) != 0;
        }

        public long getStatus() {
            return status_;
        }

        /**
         * Setting the status marks field 2 present even when the value is 0L.
         */
        public CompereInfo setStatus(long value) {
            status_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        /**
         * Clears only bit 0x2 and leaves uid and signCh as they were.
         */
        public CompereInfo clearStatus() {
            status_ = 0L;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        /**
         * Presence of field 3 comes from bit 0x4.
         */
        public boolean hasSignCh() {
            return (bitField0_ & 0x4) != 0;
        }

        public long getSignCh() {
            return signCh_;
        }

        /**
         * Stores the value and sets bit 0x4, so writeTo will emit tag 24.
         */
        public CompereInfo setSignCh(long value) {
            signCh_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        /**
         * Clears bit 0x4 so field 3 is no longer written.
         */
        public CompereInfo clearSignCh() {
            signCh_ = 0L;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        public CompereInfo() {
            clear();
        }

        /**
         * Zeroing all three values and bitField0_ together keeps every has-method false right
         * after construction.
         */
        public CompereInfo clear() {
            uid_ = 0L;
            status_ = 0L;
            signCh_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each field is written under its own bit in field-number order. A value of -1 costs 2
            // bytes: tag 8 plus zigzag 1.
            if ((bitField0_ & 0x1) != 0) {
                output.writeSInt64(1, this.uid_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeSInt64(2, this.status_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeSInt64(3, this.signCh_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This term mirrors writeTo one condition at a time. computeSInt64Size measures the
            // zigzag-mapped value, not the raw one.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.uid_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.status_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(3, this.signCh_);
            }
            return size;
        }

        @Override
        public CompereInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads until the end of input or the end of the nested length when this message sits
            // inside GameCenterKeyInfo.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1. readSInt64 reverses the zigzag mapping before the value is
                    // stored.
                    case 8: {
                        this.uid_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Tag 16 is 2<<3|0, the status field.
                    case 16: {
                        this.status_ = input.readSInt64();
                        bitField0_ |= 0x2;
                        break;
                    }
                    // Tag 24 is 3<<3|0, the signCh field.
                    case 24: {
                        this.signCh_ = input.readSInt64();
                        bitField0_ |= 0x4;
                        break;
                    }
                    // Unknown fields are skipped and discarded, so re-encoding after a parse drops
                    // them.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone CompereInfo. Bytes that are malformed, or that stop on an end-group
         * tag, throw InvalidProtocolBufferNanoException.
         */
        public static CompereInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereInfo(), data);
        }

        /**
         * Parses into a new instance from the stream's current position.
         */
        public static CompereInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CompereInfo().mergeFrom(input);
        }
    }

    /**
     * Bundles a game type, three CompereInfo slots on fields 2 to 4, an expire time and a sub game
     * type. The enum-like ints are filtered when read but not when set.
     */
    public static final class GameCenterKeyInfo extends MessageNano {
        private static volatile GameCenterKeyInfo[] _emptyArray;

        /**
         * Encoded as int32 with presence bit 0x1. mergeFrom keeps only values that appear in
         * GameType.
         */
        private int gameType_;

        /**
         * Field 2. The three CompereInfo fields share one type and differ only in field number, so
         * which slot a value lands in depends only on its tag.
         */
        public CompereInfo compereInfo;

        /**
         * Field 3, tag 26 when reading.
         */
        public CompereInfo compereRight;

        /**
         * Field 4, tag 34 when reading. The name is kept as it stands.
         */
        public CompereInfo compereCc;

        /**
         * A signed 64-bit value zigzag-encoded on field 5, tracked by bit 0x2.
         */
        private long activityExpireTime_;

        /**
         * Field 6 with presence bit 0x4. Parsing accepts only 0 and 1001.
         */
        private int subGameType_;

        /**
         * The bit layout is 0x1 for gameType, 0x2 for activityExpireTime and 0x4 for subGameType.
         * The three message fields use null for absence instead.
         */
        private int bitField0_;

        /**
         * Provides the shared empty GameCenterKeyInfo array, built once under the library lock.
         */
        public static GameCenterKeyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameCenterKeyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * True only after setGameType or after tag 8 carrying an accepted value. A rejected wire
         * value leaves it false if it was false before.
         */
        public boolean hasGameType() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0 when unset, which is also GameType.kOrdinary, so hasGameType() is needed to
         * tell them apart.
         */
        public int getGameType() {
            return gameType_;
        }

        /**
         * There is no range check here. setGameType(9) is written as 9, but this class's mergeFrom
         * drops 9 when reading it back, so the round trip loses the value.
         */
        public GameCenterKeyInfo setGameType(int value) {
            gameType_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Resets gameType_ to 0 and clears bit 0x1.
         */
        public GameCenterKeyInfo clearGameType() {
            gameType_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Reports bit 0x2, which only the activity-expire accessors and tag 40 change.
         */
        public boolean hasActivityExpireTime() {
            return (bitField0_ & 0x2) != 0;
        }

        /**
         * Returns 0L when absent.
         */
        public long getActivityExpireTime() {
            return activityExpireTime_;
        }

        /**
         * Accepts any long, including negative values, which zigzag keeps short: -1 costs one
         * value byte.
         */
        public GameCenterKeyInfo setActivityExpireTime(long value) {
            activityExpireTime_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        /**
         * After this call field 5 is omitted from the output.
         */
        public GameCenterKeyInfo clearActivityExpireTime() {
            activityExpireTime_ = 0L;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        /**
         * Reports bit 0x4. It can only become true through parsing when the value read was 0 or
         * 1001.
         */
        public boolean hasSubGameType() {
            return (bitField0_ & 0x4) != 0;
        }

        /**
         * Returns 0, the same as SubGameType.kSubGameTypeNone, when the field was never set.
         */
        public int getSubGameType() {
            return subGameType_;
        }

        /**
         * Any int is stored. A value other than 0 or 1001 is still written, but a reader using
         * this class ignores it.
         */
        public GameCenterKeyInfo setSubGameType(int value) {
            subGameType_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        /**
         * Clears bit 0x4 and zeroes the value, so field 6 is not written.
         */
        public GameCenterKeyInfo clearSubGameType() {
            subGameType_ = 0;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        public GameCenterKeyInfo() {
            clear();
        }

        /**
         * The three CompereInfo references are dropped rather than cleared, so objects held
         * elsewhere keep their content.
         */
        public GameCenterKeyInfo clear() {
            gameType_ = 0;
            compereInfo = null;
            compereRight = null;
            compereCc = null;
            activityExpireTime_ = 0L;
            subGameType_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                // Written as int32. A negative game type would be sign-extended to a ten-byte
                // varint.
                output.writeInt32(1, this.gameType_);
            }
            // Nested CompereInfo values come between the scalar fields 1 and 5, following
            // field-number order rather than the order of the has-bits.
            if (this.compereInfo != null) {
                output.writeMessage(2, this.compereInfo);
            }
            if (this.compereRight != null) {
                output.writeMessage(3, this.compereRight);
            }
            if (this.compereCc != null) {
                output.writeMessage(4, this.compereCc);
            }
            // Field 5 uses zigzag sint64, so its size depends on the magnitude of the value, not
            // its sign.
            if ((bitField0_ & 0x2) != 0) {
                output.writeSInt64(5, this.activityExpireTime_);
            }
            if ((bitField0_ & 0x4) != 0) {
                // Field 6 uses int32, like gameType on field 1.
                output.writeInt32(6, this.subGameType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each conditional term below must match a branch of writeTo exactly, including the
            // two enum-like int32 fields.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameType_);
            }
            if (this.compereInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.compereInfo);
            }
            if (this.compereRight != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.compereRight);
            }
            if (this.compereCc != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.compereCc);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(5, this.activityExpireTime_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.subGameType_);
            }
            return size;
        }

        @Override
        public GameCenterKeyInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Message-typed cases reuse an existing object, so repeated fields 2 to 4 merge into
            // it, while scalars take the last accepted value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The value is read off the wire first and then filtered. For example, if
                    // gameType 3 arrives and then 9, the result stays 3 with bit 0x1 still set,
                    // because 9 is not listed.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                                // Only a listed value reaches here. That is the single place in
                                // this branch where gameType_ and its bit change.
                                this.gameType_ = value;
                                bitField0_ |= 0x1;
                                break;
                        }
                        break;
                    }
                    // Tag 18 is 2<<3|2. The compereInfo object is created only when this field is
                    // present.
                    case 18: {
                        if (this.compereInfo == null) {
                            this.compereInfo = new CompereInfo();
                        }
                        input.readMessage(this.compereInfo);
                        break;
                    }
                    // Tag 26 is 3<<3|2 and fills compereRight.
                    case 26: {
                        if (this.compereRight == null) {
                            this.compereRight = new CompereInfo();
                        }
                        input.readMessage(this.compereRight);
                        break;
                    }
                    // Tag 34 is 4<<3|2 and fills compereCc.
                    case 34: {
                        if (this.compereCc == null) {
                            this.compereCc = new CompereInfo();
                        }
                        input.readMessage(this.compereCc);
                        break;
                    }
                    // Tag 40 is 5<<3|0. Any sint64 is accepted here without filtering.
                    case 40: {
                        this.activityExpireTime_ = input.readSInt64();
                        bitField0_ |= 0x2;
                        break;
                    }
                    // Tag 48 is 6<<3|0. Only 0 and 1001 pass; any other value is consumed and
                    // ignored, and any earlier subGameType is left in place.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1001:
                                this.subGameType_ = value;
                                bitField0_ |= 0x4;
                                break;
                        }
                        break;
                    }
                    // Other tags are skipped, including fields from newer senders, and their bytes
                    // are lost.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone GameCenterKeyInfo. Input that is malformed, or that ends on an
         * end-group tag, throws InvalidProtocolBufferNanoException.
         */
        public static GameCenterKeyInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameCenterKeyInfo(), data);
        }

        /**
         * Fills a new instance from the stream, applying the same enum filtering as mergeFrom.
         */
        public static GameCenterKeyInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GameCenterKeyInfo().mergeFrom(input);
        }
    }

    /**
     * Has no fields of its own. Because it overrides neither writeTo nor computeSerializedSize,
     * the base class decides its encoding, so inside the envelope it appears as tag 90 with a zero
     * length.
     */
    public static final class GetGameCenterKeyInfoReq extends MessageNano {
        private static volatile GetGameCenterKeyInfoReq[] _emptyArray;

        /**
         * Provides the shared zero-length array for this fieldless type, created once under the
         * runtime's lazy-init lock.
         */
        public static GetGameCenterKeyInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGameCenterKeyInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetGameCenterKeyInfoReq() {
            clear();
        }

        /**
         * With no fields to reset, clear() only marks the cached size stale.
         */
        public GetGameCenterKeyInfoReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every field that arrives is unknown to this class, so the loop reads and discards each
         * one until the input ends.
         */
        @Override
        public GetGameCenterKeyInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                }
            }
        }

        /**
         * Any well-formed bytes parse successfully and produce an empty request. Malformed bytes
         * still throw.
         */
        public static GetGameCenterKeyInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGameCenterKeyInfoReq(), data);
        }

        /**
         * Consumes the stream up to its end or current limit and keeps nothing from it.
         */
        public static GetGameCenterKeyInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetGameCenterKeyInfoReq().mergeFrom(input);
        }
    }

    /**
     * Pairs a ResponseHeader on field 1 with a GameCenterKeyInfo on field 2. Either one may be
     * null, and each is written only when present.
     */
    public static final class GetGameCenterKeyInfoResp extends MessageNano {
        private static volatile GetGameCenterKeyInfoResp[] _emptyArray;

        /**
         * The status header for this reply. Null means no field 1 was sent or set.
         */
        public ResponseHeader response;

        /**
         * The payload on field 2. It stays null when the sender omitted it, for example alongside
         * a failing header.
         */
        public GameCenterKeyInfo gameCenterKeyInfo;

        /**
         * Provides the shared empty response array, created once under the library lock.
         */
        public static GetGameCenterKeyInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGameCenterKeyInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetGameCenterKeyInfoResp() {
            clear();
        }

        /**
         * Drops both nested references and marks the size stale, without mutating the objects that
         * were referenced.
         */
        public GetGameCenterKeyInfoResp clear() {
            response = null;
            gameCenterKeyInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Emits field 1 before field 2, and each only when its reference is non-null.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if (this.gameCenterKeyInfo != null) {
                output.writeMessage(2, this.gameCenterKeyInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each nested size is computed and cached here, and writeMessage then uses that cached
            // size as the length prefix.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if (this.gameCenterKeyInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.gameCenterKeyInfo);
            }
            return size;
        }

        @Override
        public GetGameCenterKeyInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is 1<<3|2, the header. An existing header is merged into rather than
                    // replaced.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 18 is 2<<3|2. The nested GameCenterKeyInfo applies its own enum
                    // filtering while it is read.
                    case 18: {
                        if (this.gameCenterKeyInfo == null) {
                            this.gameCenterKeyInfo = new GameCenterKeyInfo();
                        }
                        input.readMessage(this.gameCenterKeyInfo);
                        break;
                    }
                    // Unknown fields are skipped. An end-group tag stops the parse early and
                    // returns what has been read.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from bytes and requires the whole array to be consumed with a clean end.
         */
        public static GetGameCenterKeyInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGameCenterKeyInfoResp(), data);
        }

        /**
         * Builds a fresh response from the stream's remaining bytes.
         */
        public static GetGameCenterKeyInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetGameCenterKeyInfoResp().mergeFrom(input);
        }
    }

    /**
     * Carries a single optional GameCenterKeyInfo on field 1 and nothing else.
     */
    public static final class GameCenterKeyInfoBroadcast extends MessageNano {
        private static volatile GameCenterKeyInfoBroadcast[] _emptyArray;

        /**
         * Null when absent. writeTo then emits nothing, and the broadcast encodes to zero bytes of
         * its own.
         */
        public GameCenterKeyInfo gameCenterKeyInfo;

        /**
         * Provides the shared zero-length broadcast array, lazily built under the library lock.
         */
        public static GameCenterKeyInfoBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameCenterKeyInfoBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameCenterKeyInfoBroadcast() {
            clear();
        }

        /**
         * Only the nested reference and the cached size need resetting, because this class has no
         * scalar fields.
         */
        public GameCenterKeyInfoBroadcast clear() {
            gameCenterKeyInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Field 1 is written with tag 10 followed by the nested message's cached length.
            if (this.gameCenterKeyInfo != null) {
                output.writeMessage(1, this.gameCenterKeyInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts tag, length prefix and body of the nested message, or only the base total
            // when it is null.
            int size = super.computeSerializedSize();
            if (this.gameCenterKeyInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameCenterKeyInfo);
            }
            return size;
        }

        @Override
        public GameCenterKeyInfoBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is 1<<3|2. A second occurrence merges into the same
                    // GameCenterKeyInfo.
                    case 10: {
                        if (this.gameCenterKeyInfo == null) {
                            this.gameCenterKeyInfo = new GameCenterKeyInfo();
                        }
                        input.readMessage(this.gameCenterKeyInfo);
                        break;
                    }
                    // All other fields are read and dropped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array. Leftover malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static GameCenterKeyInfoBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameCenterKeyInfoBroadcast(), data);
        }

        /**
         * Reads from the stream's current position into a new broadcast.
         */
        public static GameCenterKeyInfoBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GameCenterKeyInfoBroadcast().mergeFrom(input);
        }
    }

    /**
     * Describes one entry: an optional name, game type, default theme id and sub game type, plus a
     * repeated list of TemplateTheme messages. GetPlayInfoResp carries any number of these.
     */
    public static final class PlayInfo extends MessageNano {
        private static volatile PlayInfo[] _emptyArray;

        /**
         * Never null. Both clear paths assign an empty string, and setName rejects null.
         */
        private String name_;

        /**
         * Encoded as int32 on field 2 with presence bit 0x2, and filtered against GameType when
         * read.
         */
        private int gameType_;

        /**
         * Written as uint32 with no filtering. A negative Java value travels as a five-byte
         * varint.
         */
        private int defaultThemeId_;

        /**
         * Public and repeated. After clear() it is the shared zero-length array, and mergeFrom
         * replaces it with a new, longer array instead of writing into the old one.
         */
        public FriendCommon.TemplateTheme[] templateTheme;

        /**
         * Presence bit 0x8. Only 0 and 1001 survive parsing.
         */
        private int subGameType_;

        /**
         * The bit layout is 0x1 for name, 0x2 for gameType, 0x4 for defaultThemeId and 0x8 for
         * subGameType. The repeated field has no bit; its array length says whether it has
         * entries.
         */
        private int bitField0_;

        /**
         * Provides the shared zero-length PlayInfo array. GetPlayInfoResp.clear() uses it as the
         * default for its list.
         */
        public static PlayInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Separates an empty name that was explicitly sent from a name that was absent.
         */
        public boolean hasName() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns an empty string when unset, never null.
         */
        public String getName() {
            return name_;
        }

        /**
         * Null is rejected with NullPointerException so that writeString never sees null. An empty
         * string is accepted and marks the field present.
         */
        public PlayInfo setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Resets the name to an empty string and clears bit 0x1, so field 1 is no longer written.
         */
        public PlayInfo clearName() {
            name_ = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Reports bit 0x2. A filtered wire value does not set it.
         */
        public boolean hasGameType() {
            return (bitField0_ & 0x2) != 0;
        }

        /**
         * Returns 0 when unset, the same number as GameType.kOrdinary.
         */
        public int getGameType() {
            return gameType_;
        }

        /**
         * There is no range check. A value outside GameType is written but ignored when read back
         * by this class.
         */
        public PlayInfo setGameType(int value) {
            gameType_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        /**
         * Zeroes the game type and drops bit 0x2.
         */
        public PlayInfo clearGameType() {
            gameType_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        /**
         * Reports bit 0x4, set by setDefaultThemeId or by tag 24.
         */
        public boolean hasDefaultThemeId() {
            return (bitField0_ & 0x4) != 0;
        }

        /**
         * Returns 0 when absent. Values above Integer.MAX_VALUE on the wire arrive as negative
         * ints.
         */
        public int getDefaultThemeId() {
            return defaultThemeId_;
        }

        /**
         * Marks field 3 present even when the id is 0.
         */
        public PlayInfo setDefaultThemeId(int value) {
            defaultThemeId_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        /**
         * Removes field 3 from the output.
         */
        public PlayInfo clearDefaultThemeId() {
            defaultThemeId_ = 0;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        /**
         * Reports bit 0x8. It changes independently of the other three bits.
         */
        public boolean hasSubGameType() {
            return (bitField0_ & 0x8) != 0;
        }

        /**
         * Returns 0 when unset, which equals SubGameType.kSubGameTypeNone.
         */
        public int getSubGameType() {
            return subGameType_;
        }

        /**
         * Stores any int. Values other than 0 and 1001 are written but skipped by this class's
         * parser.
         */
        public PlayInfo setSubGameType(int value) {
            subGameType_ = value;
            bitField0_ |= 0x8;
            return this;
        }

        /**
         * Zeroes the sub game type and clears bit 0x8.
         */
        public PlayInfo clearSubGameType() {
            subGameType_ = 0;
            bitField0_ = (bitField0_ & ~0x8);
            return this;
        }

        public PlayInfo() {
            clear();
        }

        /**
         * The repeated field is reset to the shared empty array rather than null, so the write
         * loops normally see a non-null array.
         */
        public PlayInfo clear() {
            name_ = "";
            gameType_ = 0;
            defaultThemeId_ = 0;
            // The shared instance has length 0, so nothing can be stored into it. Adding themes
            // means assigning a new array.
            templateTheme = FriendCommon.TemplateTheme.emptyArray();
            subGameType_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Field 1 is emitted only when bit 0x1 is set, so an unset name costs no bytes even
            // though name_ holds an empty string.
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, this.name_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeInt32(2, this.gameType_);
            }
            if ((bitField0_ & 0x4) != 0) {
                // Written as uint32, unlike gameType and subGameType, which use int32.
                output.writeUInt32(3, this.defaultThemeId_);
            }
            // Each non-null element is written as its own tag-34 record with its own length. The
            // null check also tolerates a caller assigning null to templateTheme.
            if (this.templateTheme != null && this.templateTheme.length > 0) {
                for (int i = 0; i < this.templateTheme.length; i++) {
                    FriendCommon.TemplateTheme element = this.templateTheme[i];
                    // Null entries are skipped silently. An array of 3 with one null writes only 2
                    // records, and computeSerializedSize must skip the same entry.
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if ((bitField0_ & 0x8) != 0) {
                // Field 5 comes after the repeated field 4, keeping the output in field-number
                // order.
                output.writeInt32(5, this.subGameType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each term below must follow the same branch as writeTo, including the
            // element-by-element skipping of nulls.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameType_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.defaultThemeId_);
            }
            // Adds one message size per non-null element. For two empty themes that is 2 × (1 tag
            // byte + 1 length byte) = 4 bytes.
            if (this.templateTheme != null && this.templateTheme.length > 0) {
                for (int i = 0; i < this.templateTheme.length; i++) {
                    FriendCommon.TemplateTheme element = this.templateTheme[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.subGameType_);
            }
            return size;
        }

        @Override
        public PlayInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Scalars keep the last accepted value, enum-like ints are filtered, and the repeated
            // field grows by appending.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is 1<<3|2. The bytes are decoded as UTF-8 and replace any earlier
                    // name.
                    case 10: {
                        this.name_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Tag 16 is field 2. The same GameType filter as in GameCenterKeyInfo applies:
                    // 9 or 19 is consumed and ignored.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                                this.gameType_ = value;
                                bitField0_ |= 0x2;
                                break;
                        }
                        break;
                    }
                    // Tag 24 is field 3, read as uint32 with no filtering.
                    case 24: {
                        this.defaultThemeId_ = input.readUInt32();
                        bitField0_ |= 0x4;
                        break;
                    }
                    // Tag 34 is 4<<3|2. A run of consecutive tag-34 records is read in one pass,
                    // and the new elements are appended after any that are already present.
                    case 34: {
                        // Counts how many consecutive tag-34 records start at the current
                        // position, including the one whose tag was just read, and then rewinds so
                        // that nothing is consumed by the count.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // The number of elements already present. It is 0 if templateTheme was set
                        // to null, so merging onto a null array still works.
                        int i = this.templateTheme == null ? 0 : this.templateTheme.length;
                        // Allocates room for the old and the new elements. For example, 2 existing
                        // plus a run of 3 gives a length of 5.
                        FriendCommon.TemplateTheme[] newArray = new FriendCommon.TemplateTheme[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.templateTheme, 0, newArray, 0, i);
                        }
                        // Reads all but the last new element. After each one it consumes the next
                        // tag, which the count guarantees is another 34. In the example, indices 2
                        // and 3 are read here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FriendCommon.TemplateTheme();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a following tag, because the
                        // outer loop's readTag must see whatever comes next. In the example, this
                        // is index 4.
                        newArray[i] = new FriendCommon.TemplateTheme();
                        input.readMessage(newArray[i]);
                        // The array is swapped in only after every element has been read. If a
                        // read throws, the field still points to the old array.
                        this.templateTheme = newArray;
                        break;
                    }
                    // Tag 40 is 5<<3|0. Only 0 and 1001 update subGameType_ and bit 0x8.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1001:
                                this.subGameType_ = value;
                                bitField0_ |= 0x8;
                                break;
                        }
                        break;
                    }
                    // Unknown fields are skipped. An end-group tag stops parsing and returns this
                    // partly filled object.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses one PlayInfo from a complete byte array and checks that parsing ended cleanly.
         */
        public static PlayInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayInfo(), data);
        }

        /**
         * Fills a new PlayInfo from the stream's remaining bytes.
         */
        public static PlayInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new PlayInfo().mergeFrom(input);
        }
    }

    /**
     * Fieldless request. Its encoded form depends entirely on the base class, and every incoming
     * field is read and discarded.
     */
    public static final class GetPlayInfoReq extends MessageNano {
        private static volatile GetPlayInfoReq[] _emptyArray;

        /**
         * Provides the shared empty array for this type, built once under the lazy-init lock.
         */
        public static GetPlayInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPlayInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPlayInfoReq() {
            clear();
        }

        /**
         * Only the cached size is reset, because there is no state to clear.
         */
        public GetPlayInfoReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Because no field is known, the default branch consumes every tag until the input ends or
         * an end-group tag appears.
         */
        @Override
        public GetPlayInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                }
            }
        }

        /**
         * Returns an empty request for any well-formed input, even input that carried fields.
         */
        public static GetPlayInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPlayInfoReq(), data);
        }

        /**
         * Reads the stream to its end or current limit and keeps nothing from it.
         */
        public static GetPlayInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetPlayInfoReq().mergeFrom(input);
        }
    }

    /**
     * Pairs an optional ResponseHeader on field 1 with a repeated list of PlayInfo entries on
     * field 2.
     */
    public static final class GetPlayInfoResp extends MessageNano {
        private static volatile GetPlayInfoResp[] _emptyArray;

        /**
         * Null when no header was sent. The list may be present either way.
         */
        public ResponseHeader response;

        /**
         * After clear() this is the shared empty PlayInfo array. Parsing appends to it by building
         * new arrays and never writes into the old one.
         */
        public PlayInfo[] playInfo;

        /**
         * Provides the shared empty response array, created once under the library lock.
         */
        public static GetPlayInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPlayInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPlayInfoResp() {
            clear();
        }

        /**
         * Resetting the list to the shared empty array means an empty response writes no field-2
         * records at all.
         */
        public GetPlayInfoResp clear() {
            response = null;
            playInfo = PlayInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            // Each non-null PlayInfo becomes its own tag-18 record, and null slots are skipped.
            // Its name, if set, must be non-null, which PlayInfo's setter already enforces.
            if (this.playInfo != null && this.playInfo.length > 0) {
                for (int i = 0; i < this.playInfo.length; i++) {
                    PlayInfo element = this.playInfo[i];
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
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            // Mirrors the write loop's null skipping, so the sum equals the bytes that writeTo
            // will produce.
            if (this.playInfo != null && this.playInfo.length > 0) {
                for (int i = 0; i < this.playInfo.length; i++) {
                    PlayInfo element = this.playInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetPlayInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // The response header merges into any existing header, and list entries accumulate
            // across runs of tag 18.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is 1<<3|2, the header, created lazily and merged on repeat.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 18 is 2<<3|2. A run of consecutive entries is read in one pass. With 0
                    // existing entries and a run of 4, the new array has length 4: indices 0 to 2
                    // are read in the loop and index 3 after it.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.playInfo == null ? 0 : this.playInfo.length;
                        PlayInfo[] newArray = new PlayInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.playInfo, 0, newArray, 0, i);
                        }
                        // After each entry except the last, readTag consumes the next tag-18
                        // header, which the earlier count showed to be present.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PlayInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The final entry leaves the following tag unread so the outer loop can
                        // dispatch on it.
                        newArray[i] = new PlayInfo();
                        input.readMessage(newArray[i]);
                        this.playInfo = newArray;
                        break;
                    }
                    // Unknown fields are skipped and discarded.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new response. A bad or truncated encoding throws.
         */
        public static GetPlayInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPlayInfoResp(), data);
        }

        /**
         * Parses from the stream into a new response.
         */
        public static GetPlayInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetPlayInfoResp().mergeFrom(input);
        }
    }

    /**
     * Three optional ints on fields 1 to 3 with bits 0x1, 0x2 and 0x4: a duration, a game type and
     * a theme id. SetPlayInfoResp reuses these names on shifted field numbers.
     */
    public static final class SetPlayInfoReq extends MessageNano {
        private static volatile SetPlayInfoReq[] _emptyArray;

        /**
         * Encoded as uint32. Its units are not set by this class.
         */
        private int duration_;

        /**
         * Encoded as int32 and filtered against GameType on read.
         */
        private int gameType_;

        /**
         * Encoded as uint32 with no filtering.
         */
        private int themeId_;

        /**
         * The bit layout is 0x1 for duration, 0x2 for gameType and 0x4 for themeId.
         */
        private int bitField0_;

        /**
         * Provides the shared empty request array, built once under the library lock.
         */
        public static SetPlayInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetPlayInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * True after setDuration or after tag 8 arrived, even if the value was 0.
         */
        public boolean hasDuration() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0 when unset, so hasDuration() is needed to tell that apart from an explicit 0.
         */
        public int getDuration() {
            return duration_;
        }

        /**
         * Any int is stored. A negative value is written as a five-byte uint32 varint and reads
         * back as the same int.
         */
        public SetPlayInfoReq setDuration(int value) {
            duration_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Zeroes the duration and clears bit 0x1, so field 1 is omitted.
         */
        public SetPlayInfoReq clearDuration() {
            duration_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Reports bit 0x2. A filtered wire value leaves it unchanged.
         */
        public boolean hasGameType() {
            return (bitField0_ & 0x2) != 0;
        }

        /**
         * Returns 0 when unset, the same as GameType.kOrdinary.
         */
        public int getGameType() {
            return gameType_;
        }

        /**
         * There is no validation here. A value like 9 is sent, but this class's parser drops it.
         */
        public SetPlayInfoReq setGameType(int value) {
            gameType_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        /**
         * Clears bit 0x2 and the stored value.
         */
        public SetPlayInfoReq clearGameType() {
            gameType_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        /**
         * Reports bit 0x4 only.
         */
        public boolean hasThemeId() {
            return (bitField0_ & 0x4) != 0;
        }

        /**
         * Returns 0 when absent.
         */
        public int getThemeId() {
            return themeId_;
        }

        /**
         * Any int is accepted and marked present.
         */
        public SetPlayInfoReq setThemeId(int value) {
            themeId_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        /**
         * Removes field 3 from the output.
         */
        public SetPlayInfoReq clearThemeId() {
            themeId_ = 0;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        public SetPlayInfoReq() {
            clear();
        }

        /**
         * Resetting bitField0_ to 0 makes all three has-methods false together.
         */
        public SetPlayInfoReq clear() {
            duration_ = 0;
            gameType_ = 0;
            themeId_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                // Field 1 is a uint32. A duration of 300 costs 1 tag byte plus 2 varint bytes.
                output.writeUInt32(1, this.duration_);
            }
            if ((bitField0_ & 0x2) != 0) {
                // Field 2 is an int32. A negative value would take ten bytes because of sign
                // extension.
                output.writeInt32(2, this.gameType_);
            }
            if ((bitField0_ & 0x4) != 0) {
                // Field 3 is a uint32, the same encoding as the duration.
                output.writeUInt32(3, this.themeId_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Follows the three has-bit branches of writeTo in the same order and with the same
            // encodings.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.duration_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameType_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.themeId_);
            }
            return size;
        }

        @Override
        public SetPlayInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads until the end of input. The last accepted value of each field wins.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1, read as uint32.
                    case 8: {
                        this.duration_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Tag 16 is field 2. A value outside the GameType list, such as 9, is consumed
                    // and ignored, so an earlier accepted value survives.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                                this.gameType_ = value;
                                bitField0_ |= 0x2;
                                break;
                        }
                        break;
                    }
                    // Tag 24 is field 3, read without any range check.
                    case 24: {
                        this.themeId_ = input.readUInt32();
                        bitField0_ |= 0x4;
                        break;
                    }
                    // Other tags are skipped. An end-group tag ends parsing early.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array and rejects malformed input with
         * InvalidProtocolBufferNanoException.
         */
        public static SetPlayInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetPlayInfoReq(), data);
        }

        /**
         * Fills a new request from the stream.
         */
        public static SetPlayInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SetPlayInfoReq().mergeFrom(input);
        }
    }

    /**
     * Carries the same three values as SetPlayInfoReq, but on fields 2 to 4, with a ResponseHeader
     * on field 1. The tags therefore differ from the request's: here duration is tag 16, not 8.
     */
    public static final class SetPlayInfoResp extends MessageNano {
        private static volatile SetPlayInfoResp[] _emptyArray;

        /**
         * Field 1. Null when no header was sent.
         */
        public ResponseHeader response;

        /**
         * Presence bit 0x1, written as field 2 rather than field 1 as in the request.
         */
        private int duration_;

        /**
         * Presence bit 0x2, on field 3 and filtered against GameType when read.
         */
        private int gameType_;

        /**
         * Presence bit 0x4, on field 4.
         */
        private int themeId_;

        /**
         * Covers only the three ints. The header uses null for absence.
         */
        private int bitField0_;

        /**
         * Provides the shared empty response array, created once under the lazy-init lock.
         */
        public static SetPlayInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetPlayInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports bit 0x1, set by setDuration or by tag 16.
         */
        public boolean hasDuration() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0 when unset.
         */
        public int getDuration() {
            return duration_;
        }

        /**
         * Stores any int and marks field 2 present.
         */
        public SetPlayInfoResp setDuration(int value) {
            duration_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Clears bit 0x1 and zeroes the value.
         */
        public SetPlayInfoResp clearDuration() {
            duration_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Reports bit 0x2, which only accepted GameType values can set during parsing.
         */
        public boolean hasGameType() {
            return (bitField0_ & 0x2) != 0;
        }

        /**
         * Returns 0 when unset, the same as GameType.kOrdinary.
         */
        public int getGameType() {
            return gameType_;
        }

        /**
         * Does not validate; out-of-list values are written but dropped by this class's reader.
         */
        public SetPlayInfoResp setGameType(int value) {
            gameType_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        /**
         * Removes field 3 from the output.
         */
        public SetPlayInfoResp clearGameType() {
            gameType_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        /**
         * Reports bit 0x4 for the theme id.
         */
        public boolean hasThemeId() {
            return (bitField0_ & 0x4) != 0;
        }

        /**
         * Returns 0 when absent.
         */
        public int getThemeId() {
            return themeId_;
        }

        /**
         * Marks field 4 present for any int, including 0.
         */
        public SetPlayInfoResp setThemeId(int value) {
            themeId_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        /**
         * Clears bit 0x4 so field 4 is omitted.
         */
        public SetPlayInfoResp clearThemeId() {
            themeId_ = 0;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        public SetPlayInfoResp() {
            clear();
        }

        /**
         * Drops the header reference and resets all three ints and their bits.
         */
        public SetPlayInfoResp clear() {
            response = null;
            duration_ = 0;
            gameType_ = 0;
            themeId_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The header is written first as field 1, ahead of the three scalar fields.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                // Field 2 is a uint32, so its tag is 16 here rather than the request's 8.
                output.writeUInt32(2, this.duration_);
            }
            if ((bitField0_ & 0x2) != 0) {
                // Field 3 is an int32, tag 24.
                output.writeInt32(3, this.gameType_);
            }
            if ((bitField0_ & 0x4) != 0) {
                // Field 4 is a uint32, tag 32.
                output.writeUInt32(4, this.themeId_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count the header and the three has-bit fields exactly as writeTo emits them.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.duration_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.gameType_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.themeId_);
            }
            return size;
        }

        @Override
        public SetPlayInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // The header merges into an existing instance, and the scalars take the last accepted
            // value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is 1<<3|2, the header.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 16 is 2<<3|0, the duration. This differs from the request, where tag 16
                    // is the game type.
                    case 16: {
                        this.duration_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Tag 24 is 3<<3|0, the game type, filtered against the GameType list.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                                this.gameType_ = value;
                                bitField0_ |= 0x2;
                                break;
                        }
                        break;
                    }
                    // Tag 32 is 4<<3|0, the theme id, read as uint32.
                    case 32: {
                        this.themeId_ = input.readUInt32();
                        bitField0_ |= 0x4;
                        break;
                    }
                    // Unknown fields are skipped and discarded.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array. Malformed input throws InvalidProtocolBufferNanoException.
         */
        public static SetPlayInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetPlayInfoResp(), data);
        }

        /**
         * Fills a new response from the stream.
         */
        public static SetPlayInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SetPlayInfoResp().mergeFrom(input);
        }
    }

    /**
     * Fieldless request. It parses by skipping every field and encodes according to the base
     * class.
     */
    public static final class CompereOnlineReq extends MessageNano {
        private static volatile CompereOnlineReq[] _emptyArray;

        /**
         * Provides the shared empty array, created once under the lazy-init lock.
         */
        public static CompereOnlineReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereOnlineReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereOnlineReq() {
            clear();
        }

        /**
         * Only marks the cached size stale.
         */
        public CompereOnlineReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Has no known tags, so each incoming field is skipped until the end.
         */
        @Override
        public CompereOnlineReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                }
            }
        }

        /**
         * Returns an empty request for any well-formed bytes.
         */
        public static CompereOnlineReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereOnlineReq(), data);
        }

        /**
         * Reads the stream to its end and keeps nothing.
         */
        public static CompereOnlineReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CompereOnlineReq().mergeFrom(input);
        }
    }

    /**
     * A ResponseHeader on field 1 plus an optional uint32 heartbeat interval on field 2.
     */
    public static final class CompereOnlineResp extends MessageNano {
        private static volatile CompereOnlineResp[] _emptyArray;

        /**
         * Field 1. Null when absent.
         */
        public ResponseHeader response;

        /**
         * Tracked by bit 0x1. Its unit is not fixed by this class.
         */
        private int heartbeatInterval_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built lazily under the library lock.
         */
        public static CompereOnlineResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereOnlineResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Tells an interval of 0 that was sent apart from an interval that was never sent.
         */
        public boolean hasHeartbeatInterval() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0 when unset. A caller scheduling with this value must check
         * hasHeartbeatInterval() first to avoid treating a missing interval as 0.
         */
        public int getHeartbeatInterval() {
            return heartbeatInterval_;
        }

        /**
         * Any int is stored. A negative value travels as a five-byte uint32 varint.
         */
        public CompereOnlineResp setHeartbeatInterval(int value) {
            heartbeatInterval_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Zeroes the interval and removes field 2 from the output.
         */
        public CompereOnlineResp clearHeartbeatInterval() {
            heartbeatInterval_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public CompereOnlineResp() {
            clear();
        }

        /**
         * Drops the header and resets the interval together with its bit.
         */
        public CompereOnlineResp clear() {
            response = null;
            heartbeatInterval_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Field 1, the header, precedes field 2.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                // Field 2 is a uint32. An interval of 30 costs 2 bytes: the tag 16 plus one value
                // byte.
                output.writeUInt32(2, this.heartbeatInterval_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts the same two optional fields as writeTo.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.heartbeatInterval_);
            }
            return size;
        }

        @Override
        public CompereOnlineResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is 1<<3|2, the header, merged on repeat.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 16 is 2<<3|0, the interval. It sets bit 0x1 even for 0.
                    case 16: {
                        this.heartbeatInterval_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new response.
         */
        public static CompereOnlineResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereOnlineResp(), data);
        }

        /**
         * Parses from the stream into a new response.
         */
        public static CompereOnlineResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CompereOnlineResp().mergeFrom(input);
        }
    }

    /**
     * Fieldless request, handled like the other fieldless requests: any fields on the wire are
     * read and discarded.
     */
    public static final class CompereOfflineReq extends MessageNano {
        private static volatile CompereOfflineReq[] _emptyArray;

        /**
         * Provides the shared empty array, created once under the library lock.
         */
        public static CompereOfflineReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereOfflineReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereOfflineReq() {
            clear();
        }

        /**
         * With nothing to reset, only cachedSize changes.
         */
        public CompereOfflineReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag falls through to the default branch and is skipped.
         */
        @Override
        public CompereOfflineReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                }
            }
        }

        /**
         * Parses any well-formed bytes to an empty request.
         */
        public static CompereOfflineReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereOfflineReq(), data);
        }

        /**
         * Consumes the stream and returns an empty request.
         */
        public static CompereOfflineReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CompereOfflineReq().mergeFrom(input);
        }
    }

    /**
     * Carries only an optional ResponseHeader on field 1.
     */
    public static final class CompereOfflineResp extends MessageNano {
        private static volatile CompereOfflineResp[] _emptyArray;

        /**
         * Null when absent, in which case the message encodes to nothing of its own.
         */
        public ResponseHeader response;

        /**
         * Provides the shared empty array, built lazily.
         */
        public static CompereOfflineResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereOfflineResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereOfflineResp() {
            clear();
        }

        /**
         * Drops the header reference and marks the size stale.
         */
        public CompereOfflineResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes tag 10, the header's cached length, and then its body.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the header's full size only when the header is present.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            return size;
        }

        @Override
        public CompereOfflineResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is 1<<3|2. An existing header is merged into rather than replaced.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Unknown fields are skipped and dropped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new response.
         */
        public static CompereOfflineResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereOfflineResp(), data);
        }

        /**
         * Parses from the stream into a new response.
         */
        public static CompereOfflineResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CompereOfflineResp().mergeFrom(input);
        }
    }

    /**
     * One optional signed 64-bit seat value on field 1, tracked by bit 0x1.
     */
    public static final class JoinDuoFightCompereSeatReq extends MessageNano {
        private static volatile JoinDuoFightCompereSeatReq[] _emptyArray;

        /**
         * Zigzag-encoded as sint64.
         */
        private long seat_;

        /**
         * Only bit 0x1 is used.
         */
        private int bitField0_;

        /**
         * Provides the shared empty array, created once under the lazy-init lock.
         */
        public static JoinDuoFightCompereSeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinDuoFightCompereSeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Separates an explicit seat 0 from an absent seat.
         */
        public boolean hasSeat() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when unset.
         */
        public long getSeat() {
            return seat_;
        }

        /**
         * Any long is accepted. Zigzag maps 1 to 2 and -1 to 1, so both cost a single value byte.
         */
        public JoinDuoFightCompereSeatReq setSeat(long value) {
            seat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Clears the seat and its bit, so the message then encodes to nothing of its own.
         */
        public JoinDuoFightCompereSeatReq clearSeat() {
            seat_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public JoinDuoFightCompereSeatReq() {
            clear();
        }

        /**
         * Zeroes the seat and every presence bit.
         */
        public JoinDuoFightCompereSeatReq clear() {
            seat_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                // Written only when bit 0x1 is set. Seat 3 costs 2 bytes: tag 8 plus zigzag value
                // 6.
                output.writeSInt64(1, this.seat_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts field 1 under the same bit test as writeTo.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.seat_);
            }
            return size;
        }

        @Override
        public JoinDuoFightCompereSeatReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is 1<<3|0. The value is un-zigzagged and bit 0x1 is set.
                    case 8: {
                        this.seat_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array. Malformed input throws InvalidProtocolBufferNanoException.
         */
        public static JoinDuoFightCompereSeatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinDuoFightCompereSeatReq(), data);
        }

        /**
         * Fills a new request from the stream.
         */
        public static JoinDuoFightCompereSeatReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JoinDuoFightCompereSeatReq().mergeFrom(input);
        }
    }

    /**
     * A ResponseHeader on field 1 with the seat moved to field 2, so the seat's tag here is 16,
     * not 8 as in the request.
     */
    public static final class JoinDuoFightCompereSeatResp extends MessageNano {
        private static volatile JoinDuoFightCompereSeatResp[] _emptyArray;

        /**
         * Field 1. Null when not sent.
         */
        public ResponseHeader response;

        /**
         * Zigzag sint64 on field 2, tracked by bit 0x1.
         */
        private long seat_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built once under the library lock.
         */
        public static JoinDuoFightCompereSeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinDuoFightCompereSeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports bit 0x1 for the seat only. Header presence is a null check instead.
         */
        public boolean hasSeat() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when absent.
         */
        public long getSeat() {
            return seat_;
        }

        /**
         * Marks field 2 present for any long, including 0L.
         */
        public JoinDuoFightCompereSeatResp setSeat(long value) {
            seat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 2 and zeroes the seat.
         */
        public JoinDuoFightCompereSeatResp clearSeat() {
            seat_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public JoinDuoFightCompereSeatResp() {
            clear();
        }

        /**
         * Drops the header and resets the seat together with its bit.
         */
        public JoinDuoFightCompereSeatResp clear() {
            response = null;
            seat_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The header is written before the seat, in field-number order.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                // Field 2 uses zigzag sint64. Seat -2 encodes as 3.
                output.writeSInt64(2, this.seat_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts the header and the seat under the same conditions as writeTo.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.seat_);
            }
            return size;
        }

        @Override
        public JoinDuoFightCompereSeatResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is 1<<3|2, the header.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 16 is 2<<3|0, the seat, un-zigzagged on read.
                    case 16: {
                        this.seat_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Unknown tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static JoinDuoFightCompereSeatResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinDuoFightCompereSeatResp(), data);
        }

        /**
         * Parses from the stream.
         */
        public static JoinDuoFightCompereSeatResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JoinDuoFightCompereSeatResp().mergeFrom(input);
        }
    }

    /**
     * Identical in shape to JoinDuoFightCompereSeatReq: a single optional sint64 seat on field 1,
     * tag 8.
     */
    public static final class LeaveDuoFightCompereSeatReq extends MessageNano {
        private static volatile LeaveDuoFightCompereSeatReq[] _emptyArray;

        /**
         * Zigzag-encoded seat with presence bit 0x1.
         */
        private long seat_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built under the lazy-init lock.
         */
        public static LeaveDuoFightCompereSeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LeaveDuoFightCompereSeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * True only after setSeat or after tag 8 was parsed.
         */
        public boolean hasSeat() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when the seat was not sent.
         */
        public long getSeat() {
            return seat_;
        }

        /**
         * Stores any long and marks it present.
         */
        public LeaveDuoFightCompereSeatReq setSeat(long value) {
            seat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Drops field 1 from the output.
         */
        public LeaveDuoFightCompereSeatReq clearSeat() {
            seat_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public LeaveDuoFightCompereSeatReq() {
            clear();
        }

        /**
         * Zeroes the seat and its bit.
         */
        public LeaveDuoFightCompereSeatReq clear() {
            seat_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Emits tag 8 and the zigzag value only when bit 0x1 is set.
            if ((bitField0_ & 0x1) != 0) {
                output.writeSInt64(1, this.seat_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Matches the single conditional write in writeTo.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.seat_);
            }
            return size;
        }

        @Override
        public LeaveDuoFightCompereSeatReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1; readSInt64 reverses the zigzag mapping.
                    case 8: {
                        this.seat_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new request.
         */
        public static LeaveDuoFightCompereSeatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LeaveDuoFightCompereSeatReq(), data);
        }

        /**
         * Parses from the stream into a new request.
         */
        public static LeaveDuoFightCompereSeatReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LeaveDuoFightCompereSeatReq().mergeFrom(input);
        }
    }

    /**
     * A header on field 1 and a seat on field 2, tag 16, mirroring JoinDuoFightCompereSeatResp.
     */
    public static final class LeaveDuoFightCompereSeatResp extends MessageNano {
        private static volatile LeaveDuoFightCompereSeatResp[] _emptyArray;

        /**
         * Null when absent.
         */
        public ResponseHeader response;

        /**
         * Presence bit 0x1, zigzag sint64.
         */
        private long seat_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built once.
         */
        public static LeaveDuoFightCompereSeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LeaveDuoFightCompereSeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports whether field 2 was set or parsed.
         */
        public boolean hasSeat() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when unset.
         */
        public long getSeat() {
            return seat_;
        }

        /**
         * Marks field 2 present.
         */
        public LeaveDuoFightCompereSeatResp setSeat(long value) {
            seat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Clears field 2.
         */
        public LeaveDuoFightCompereSeatResp clearSeat() {
            seat_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public LeaveDuoFightCompereSeatResp() {
            clear();
        }

        /**
         * Resets the header reference, the seat and the bits.
         */
        public LeaveDuoFightCompereSeatResp clear() {
            response = null;
            seat_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The header comes first, then the seat.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                // The seat is written as zigzag sint64 on field 2.
                output.writeSInt64(2, this.seat_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly the two conditional writes of writeTo.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.seat_);
            }
            return size;
        }

        @Override
        public LeaveDuoFightCompereSeatResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is the header, merged on repeat.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 16 is the seat, 2<<3|0.
                    case 16: {
                        this.seat_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Unknown fields are skipped and dropped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static LeaveDuoFightCompereSeatResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LeaveDuoFightCompereSeatResp(), data);
        }

        /**
         * Parses from the stream.
         */
        public static LeaveDuoFightCompereSeatResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LeaveDuoFightCompereSeatResp().mergeFrom(input);
        }
    }

    /**
     * A single optional sint64 status on field 1, tracked by bit 0x1. The class name is kept as it
     * stands.
     */
    public static final class SetCCSeatStatusReq extends MessageNano {
        private static volatile SetCCSeatStatusReq[] _emptyArray;

        /**
         * Zigzag-encoded. The meaning of its values is not set by this class.
         */
        private long status_;

        private int bitField0_;

        /**
         * Provides the shared empty array, created under the library lock.
         */
        public static SetCCSeatStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetCCSeatStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Separates an explicit status of 0 from an absent one.
         */
        public boolean hasStatus() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when unset.
         */
        public long getStatus() {
            return status_;
        }

        /**
         * Any long is accepted and marked present.
         */
        public SetCCSeatStatusReq setStatus(long value) {
            status_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Clears field 1 and its bit.
         */
        public SetCCSeatStatusReq clearStatus() {
            status_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public SetCCSeatStatusReq() {
            clear();
        }

        /**
         * Zeroes the status and the bit field.
         */
        public SetCCSeatStatusReq clear() {
            status_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written only with bit 0x1. A status of 1 costs 2 bytes: tag 8 plus zigzag 2.
            if ((bitField0_ & 0x1) != 0) {
                output.writeSInt64(1, this.status_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors the single conditional write.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.status_);
            }
            return size;
        }

        @Override
        public SetCCSeatStatusReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1, un-zigzagged on read.
                    case 8: {
                        this.status_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static SetCCSeatStatusReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetCCSeatStatusReq(), data);
        }

        /**
         * Parses from the stream.
         */
        public static SetCCSeatStatusReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SetCCSeatStatusReq().mergeFrom(input);
        }
    }

    /**
     * A header on field 1 and a status on field 2, so the status tag is 16 here, not 8 as in the
     * request.
     */
    public static final class SetCCSeatStatusResp extends MessageNano {
        private static volatile SetCCSeatStatusResp[] _emptyArray;

        /**
         * Null when no header was sent.
         */
        public ResponseHeader response;

        /**
         * Zigzag sint64 on field 2, tracked by bit 0x1.
         */
        private long status_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built once.
         */
        public static SetCCSeatStatusResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetCCSeatStatusResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports only the status bit.
         */
        public boolean hasStatus() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when absent.
         */
        public long getStatus() {
            return status_;
        }

        /**
         * Marks field 2 present for any long.
         */
        public SetCCSeatStatusResp setStatus(long value) {
            status_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 2.
         */
        public SetCCSeatStatusResp clearStatus() {
            status_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public SetCCSeatStatusResp() {
            clear();
        }

        /**
         * Resets the header, the status and the bits.
         */
        public SetCCSeatStatusResp clear() {
            response = null;
            status_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The header is written before the status.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                // Field 2, zigzag sint64.
                output.writeSInt64(2, this.status_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts both optional fields exactly as writeTo writes them.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.status_);
            }
            return size;
        }

        @Override
        public SetCCSeatStatusResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is the header.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 16 is the status, 2<<3|0.
                    case 16: {
                        this.status_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Unknown fields are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static SetCCSeatStatusResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetCCSeatStatusResp(), data);
        }

        /**
         * Parses from the stream.
         */
        public static SetCCSeatStatusResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SetCCSeatStatusResp().mergeFrom(input);
        }
    }

    /**
     * Carries one TemplateTheme on field 1 and an optional game type on field 2, filtered against
     * GameType when read.
     */
    public static final class TemplateThemeUpdateBroadcast extends MessageNano {
        private static volatile TemplateThemeUpdateBroadcast[] _emptyArray;

        /**
         * A single nested message, not a list as in PlayInfo. Null when absent.
         */
        public FriendCommon.TemplateTheme templateTheme;

        /**
         * Encoded as int32 with presence bit 0x1.
         */
        private int gameType_;

        private int bitField0_;

        /**
         * Provides the shared empty array, created lazily under the library lock.
         */
        public static TemplateThemeUpdateBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TemplateThemeUpdateBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports bit 0x1. A filtered wire value does not set it.
         */
        public boolean hasGameType() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0 when unset, which is also GameType.kOrdinary.
         */
        public int getGameType() {
            return gameType_;
        }

        /**
         * Stores any int; values outside the GameType list are written but dropped by this class's
         * reader.
         */
        public TemplateThemeUpdateBroadcast setGameType(int value) {
            gameType_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Clears bit 0x1 and the value.
         */
        public TemplateThemeUpdateBroadcast clearGameType() {
            gameType_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public TemplateThemeUpdateBroadcast() {
            clear();
        }

        /**
         * Drops the theme reference and resets the game type.
         */
        public TemplateThemeUpdateBroadcast clear() {
            templateTheme = null;
            gameType_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The theme on field 1 is written before the game type on field 2.
            if (this.templateTheme != null) {
                output.writeMessage(1, this.templateTheme);
            }
            if ((bitField0_ & 0x1) != 0) {
                // Field 2 is an int32. A value of 18 costs 2 bytes.
                output.writeInt32(2, this.gameType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts the theme and the game type under the same tests as writeTo.
            int size = super.computeSerializedSize();
            if (this.templateTheme != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.templateTheme);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameType_);
            }
            return size;
        }

        @Override
        public TemplateThemeUpdateBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is 1<<3|2. An existing TemplateTheme is merged into.
                    case 10: {
                        if (this.templateTheme == null) {
                            this.templateTheme = new FriendCommon.TemplateTheme();
                        }
                        input.readMessage(this.templateTheme);
                        break;
                    }
                    // Tag 16 is field 2, filtered. For example, 19 is read and ignored, so any
                    // earlier game type stays.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                                this.gameType_ = value;
                                bitField0_ |= 0x1;
                                break;
                        }
                        break;
                    }
                    // Other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static TemplateThemeUpdateBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TemplateThemeUpdateBroadcast(), data);
        }

        /**
         * Parses from the stream.
         */
        public static TemplateThemeUpdateBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new TemplateThemeUpdateBroadcast().mergeFrom(input);
        }
    }

    /**
     * A single optional sint64 seat on field 1, with the same layout as the seat join and leave
     * requests.
     */
    public static final class CompereHeartbeatReq extends MessageNano {
        private static volatile CompereHeartbeatReq[] _emptyArray;

        /**
         * Zigzag sint64, tracked by bit 0x1.
         */
        private long seat_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built once.
         */
        public static CompereHeartbeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereHeartbeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports whether a seat was set or parsed.
         */
        public boolean hasSeat() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when unset.
         */
        public long getSeat() {
            return seat_;
        }

        /**
         * Marks field 1 present for any long.
         */
        public CompereHeartbeatReq setSeat(long value) {
            seat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 1.
         */
        public CompereHeartbeatReq clearSeat() {
            seat_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public CompereHeartbeatReq() {
            clear();
        }

        /**
         * Zeroes the seat and the bits.
         */
        public CompereHeartbeatReq clear() {
            seat_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Emits tag 8 and the zigzag seat only when bit 0x1 is set.
            if ((bitField0_ & 0x1) != 0) {
                output.writeSInt64(1, this.seat_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo's one conditional field.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.seat_);
            }
            return size;
        }

        @Override
        public CompereHeartbeatReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is the seat, un-zigzagged on read.
                    case 8: {
                        this.seat_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static CompereHeartbeatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereHeartbeatReq(), data);
        }

        /**
         * Parses from the stream.
         */
        public static CompereHeartbeatReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CompereHeartbeatReq().mergeFrom(input);
        }
    }

    /**
     * The same layout as CompereOnlineResp: a header on field 1 and a uint32 heartbeat interval on
     * field 2.
     */
    public static final class CompereHeartbeatResp extends MessageNano {
        private static volatile CompereHeartbeatResp[] _emptyArray;

        /**
         * Null when absent.
         */
        public ResponseHeader response;

        /**
         * Presence bit 0x1. Callers should check it before using the value.
         */
        private int heartbeatInterval_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built under the lazy-init lock.
         */
        public static CompereHeartbeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereHeartbeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Separates an explicit 0 interval from one that was never sent.
         */
        public boolean hasHeartbeatInterval() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0 when unset.
         */
        public int getHeartbeatInterval() {
            return heartbeatInterval_;
        }

        /**
         * Stores any int. A negative value goes out as a five-byte uint32 varint.
         */
        public CompereHeartbeatResp setHeartbeatInterval(int value) {
            heartbeatInterval_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 2.
         */
        public CompereHeartbeatResp clearHeartbeatInterval() {
            heartbeatInterval_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public CompereHeartbeatResp() {
            clear();
        }

        /**
         * Resets the header, the interval and the bits.
         */
        public CompereHeartbeatResp clear() {
            response = null;
            heartbeatInterval_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The header is written before the interval.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                // Field 2 is a uint32 with tag 16.
                output.writeUInt32(2, this.heartbeatInterval_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts both optional fields in writeTo's order.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.heartbeatInterval_);
            }
            return size;
        }

        @Override
        public CompereHeartbeatResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is the header.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 16 is the interval, which sets bit 0x1 even for 0.
                    case 16: {
                        this.heartbeatInterval_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Unknown tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static CompereHeartbeatResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereHeartbeatResp(), data);
        }

        /**
         * Parses from the stream.
         */
        public static CompereHeartbeatResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CompereHeartbeatResp().mergeFrom(input);
        }
    }

    /**
     * Fieldless request. Incoming fields are skipped, and the base class governs its encoding.
     */
    public static final class GetTemplateThemeReq extends MessageNano {
        private static volatile GetTemplateThemeReq[] _emptyArray;

        /**
         * Provides the shared empty array, built once.
         */
        public static GetTemplateThemeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTemplateThemeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetTemplateThemeReq() {
            clear();
        }

        /**
         * Only marks the cached size stale.
         */
        public GetTemplateThemeReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is unknown here and is skipped until the input ends.
         */
        @Override
        public GetTemplateThemeReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                }
            }
        }

        /**
         * Returns an empty request for any well-formed bytes.
         */
        public static GetTemplateThemeReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTemplateThemeReq(), data);
        }

        /**
         * Consumes the stream and keeps nothing.
         */
        public static GetTemplateThemeReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetTemplateThemeReq().mergeFrom(input);
        }
    }

    /**
     * A header on field 1, a single TemplateTheme on field 2 and a filtered game type on field 3.
     */
    public static final class GetTemplateThemeResp extends MessageNano {
        private static volatile GetTemplateThemeResp[] _emptyArray;

        /**
         * Null when absent.
         */
        public ResponseHeader response;

        /**
         * Null when absent. It is merged into when field 2 repeats.
         */
        public FriendCommon.TemplateTheme templateTheme;

        /**
         * Int32 on field 3, presence bit 0x1, accepted only when listed in GameType.
         */
        private int gameType_;

        private int bitField0_;

        /**
         * Provides the shared empty array, created once under the library lock.
         */
        public static GetTemplateThemeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetTemplateThemeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports bit 0x1 for the game type.
         */
        public boolean hasGameType() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0 when unset.
         */
        public int getGameType() {
            return gameType_;
        }

        /**
         * Stores any int without a range check.
         */
        public GetTemplateThemeResp setGameType(int value) {
            gameType_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 3.
         */
        public GetTemplateThemeResp clearGameType() {
            gameType_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public GetTemplateThemeResp() {
            clear();
        }

        /**
         * Drops both nested references and resets the game type.
         */
        public GetTemplateThemeResp clear() {
            response = null;
            templateTheme = null;
            gameType_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in order 1, 2, 3, each only when present.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if (this.templateTheme != null) {
                output.writeMessage(2, this.templateTheme);
            }
            if ((bitField0_ & 0x1) != 0) {
                // The game type is written as int32, tag 24.
                output.writeInt32(3, this.gameType_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo's three conditions.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if (this.templateTheme != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.templateTheme);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.gameType_);
            }
            return size;
        }

        @Override
        public GetTemplateThemeResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is the header.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 18 is 2<<3|2, the theme.
                    case 18: {
                        if (this.templateTheme == null) {
                            this.templateTheme = new FriendCommon.TemplateTheme();
                        }
                        input.readMessage(this.templateTheme);
                        break;
                    }
                    // Tag 24 is 3<<3|0. Values outside the list, such as 9, are dropped.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                                this.gameType_ = value;
                                bitField0_ |= 0x1;
                                break;
                        }
                        break;
                    }
                    // Other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static GetTemplateThemeResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetTemplateThemeResp(), data);
        }

        /**
         * Parses from the stream.
         */
        public static GetTemplateThemeResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetTemplateThemeResp().mergeFrom(input);
        }
    }

    /**
     * A single optional sint64 seat on field 1, tag 8, with the same layout as the other seat
     * requests.
     */
    public static final class JoinRightCompereSeatReq extends MessageNano {
        private static volatile JoinRightCompereSeatReq[] _emptyArray;

        /**
         * Zigzag-encoded seat with presence bit 0x1.
         */
        private long seat_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built once.
         */
        public static JoinRightCompereSeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinRightCompereSeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports whether the seat was set or parsed.
         */
        public boolean hasSeat() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when unset.
         */
        public long getSeat() {
            return seat_;
        }

        /**
         * Marks field 1 present for any long.
         */
        public JoinRightCompereSeatReq setSeat(long value) {
            seat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 1.
         */
        public JoinRightCompereSeatReq clearSeat() {
            seat_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public JoinRightCompereSeatReq() {
            clear();
        }

        /**
         * Zeroes the seat and the bits.
         */
        public JoinRightCompereSeatReq clear() {
            seat_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written only with bit 0x1. Seat 0 still costs 2 bytes when it is set.
            if ((bitField0_ & 0x1) != 0) {
                output.writeSInt64(1, this.seat_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.seat_);
            }
            return size;
        }

        @Override
        public JoinRightCompereSeatReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is the seat.
                    case 8: {
                        this.seat_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static JoinRightCompereSeatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinRightCompereSeatReq(), data);
        }

        /**
         * Parses from the stream.
         */
        public static JoinRightCompereSeatReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JoinRightCompereSeatReq().mergeFrom(input);
        }
    }

    /**
     * A header on field 1 with the seat on field 2, tag 16.
     */
    public static final class JoinRightCompereSeatResp extends MessageNano {
        private static volatile JoinRightCompereSeatResp[] _emptyArray;

        /**
         * Null when not sent.
         */
        public ResponseHeader response;

        /**
         * Zigzag sint64 with presence bit 0x1.
         */
        private long seat_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built lazily.
         */
        public static JoinRightCompereSeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinRightCompereSeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports only the seat's bit.
         */
        public boolean hasSeat() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when unset.
         */
        public long getSeat() {
            return seat_;
        }

        /**
         * Marks field 2 present.
         */
        public JoinRightCompereSeatResp setSeat(long value) {
            seat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 2.
         */
        public JoinRightCompereSeatResp clearSeat() {
            seat_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public JoinRightCompereSeatResp() {
            clear();
        }

        /**
         * Resets the header, the seat and the bits.
         */
        public JoinRightCompereSeatResp clear() {
            response = null;
            seat_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The header precedes the seat.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                // The seat is written as zigzag sint64 on field 2.
                output.writeSInt64(2, this.seat_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts both fields as writeTo writes them.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.seat_);
            }
            return size;
        }

        @Override
        public JoinRightCompereSeatResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is the header.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 16 is the seat.
                    case 16: {
                        this.seat_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Unknown fields are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static JoinRightCompereSeatResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinRightCompereSeatResp(), data);
        }

        /**
         * Parses from the stream.
         */
        public static JoinRightCompereSeatResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JoinRightCompereSeatResp().mergeFrom(input);
        }
    }

    /**
     * A single optional sint64 seat on field 1, the same layout as LeaveDuoFightCompereSeatReq.
     */
    public static final class LeaveRightCompereSeatReq extends MessageNano {
        private static volatile LeaveRightCompereSeatReq[] _emptyArray;

        /**
         * Zigzag-encoded seat with presence bit 0x1.
         */
        private long seat_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built under the lazy-init lock.
         */
        public static LeaveRightCompereSeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LeaveRightCompereSeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports whether a seat was set or parsed.
         */
        public boolean hasSeat() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when absent.
         */
        public long getSeat() {
            return seat_;
        }

        /**
         * Marks field 1 present for any long.
         */
        public LeaveRightCompereSeatReq setSeat(long value) {
            seat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 1.
         */
        public LeaveRightCompereSeatReq clearSeat() {
            seat_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public LeaveRightCompereSeatReq() {
            clear();
        }

        /**
         * Zeroes the seat and its bit.
         */
        public LeaveRightCompereSeatReq clear() {
            seat_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Tag 8 and the zigzag seat are written only when bit 0x1 is set.
            if ((bitField0_ & 0x1) != 0) {
                output.writeSInt64(1, this.seat_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo's single conditional field.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.seat_);
            }
            return size;
        }

        @Override
        public LeaveRightCompereSeatReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is the seat, un-zigzagged on read.
                    case 8: {
                        this.seat_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Other tags are skipped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array.
         */
        public static LeaveRightCompereSeatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LeaveRightCompereSeatReq(), data);
        }

        /**
         * Parses from the stream.
         */
        public static LeaveRightCompereSeatReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LeaveRightCompereSeatReq().mergeFrom(input);
        }
    }

    /**
     * A header on field 1 and a seat on field 2, tag 16, matching the other seat responses.
     */
    public static final class LeaveRightCompereSeatResp extends MessageNano {
        private static volatile LeaveRightCompereSeatResp[] _emptyArray;

        /**
         * Null when absent.
         */
        public ResponseHeader response;

        /**
         * Zigzag sint64, tracked by bit 0x1.
         */
        private long seat_;

        private int bitField0_;

        /**
         * Provides the shared empty array, built once under the library lock.
         */
        public static LeaveRightCompereSeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LeaveRightCompereSeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reports the seat's presence bit.
         */
        public boolean hasSeat() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Returns 0L when unset.
         */
        public long getSeat() {
            return seat_;
        }

        /**
         * Marks field 2 present for any long.
         */
        public LeaveRightCompereSeatResp setSeat(long value) {
            seat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Removes field 2 from the output.
         */
        public LeaveRightCompereSeatResp clearSeat() {
            seat_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public LeaveRightCompereSeatResp() {
            clear();
        }

        /**
         * Resets the header reference, the seat and the bits.
         */
        public LeaveRightCompereSeatResp clear() {
            response = null;
            seat_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The header is written before the seat.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                // Field 2, zigzag sint64. Seat -1 encodes as value 1.
                output.writeSInt64(2, this.seat_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts the two optional fields exactly as writeTo does.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.seat_);
            }
            return size;
        }

        @Override
        public LeaveRightCompereSeatResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is the header, merged into on repeat.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    // Tag 16 is the seat, 2<<3|0.
                    case 16: {
                        this.seat_ = input.readSInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Unknown fields are read and discarded.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a full byte array. Malformed input throws
         * InvalidProtocolBufferNanoException.
         */
        public static LeaveRightCompereSeatResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LeaveRightCompereSeatResp(), data);
        }

        /**
         * Fills a new response from the stream's remaining bytes.
         */
        public static LeaveRightCompereSeatResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LeaveRightCompereSeatResp().mergeFrom(input);
        }
    }
}
