package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Wire definitions for the broadcast envelope. FtsBroadcastMsg carries version, uri, an optional
 * subchannel and context, a sender, and zero or more payload messages.
 */
public interface FtsBroadcast  {
    /**
     * Codes run from 1001 to 1011 and then from 1024 to 1037, in the same order as the payload
     * fields of FtsBroadcastMsg. Nothing in this file reads them.
     */
    interface PacketType {
        // 非法协议
        int kInvalid_Protocol = 0;
        int kFirstUseChurchThemeBroadcast = 1001;
        int kAppSeatAnimationBroadcast = 1002;
        int kPropsFullServiceBroadcast = 1003;
        int kPropsPcServiceBroadcast = 1004;
        int kLotteryRewardBroadcast = 1005;
        int kLotteryCrazyModeBroadcast = 1006;
        int kActivityGuardBroadcast = 1007;
        int kAppToWebBroadcast = 1008;
        int kCydeMexSeatBroadcast = 1009;
        int kCourtWarBroadcast = 1010;
        int kBuyTheFirstPackNotice = 1011;
        int kHourHatKingBroadcast = 1024;
        int kHatkingRewardBroadcast = 1025;
        int kRedpacketsRewardBroadcast = 1026;
        int kGetBlackCardBroadcast = 1027;
        int kPropsComboBroadcast = 1028;
        int kShootPlaneBroadcast = 1029;
        int kGiveTravelGiftBroadcast = 1030;
        int kStartGiftDressRedpacketsBroadcast = 1031;
        int kIssueMagicBeanNotice = 1032;
        int kGiftDressChickenDinnerSuitBroadcast = 1033;
        int kBirthdayDivideCakeBroadcast = 1034;
        int kBirthdayDanmakuBlessingBroadcast = 1035;
        int kAuctionSendRewardBroadcast = 1036;
        int kPropsAppServiceBroadcast = 1037;
    }

    /**
     * Values range from 0 to 2. Nothing in this file reads them.
     */
    interface RevenueBcType
    {
        int kTypeSubChannel = 0;
        int kTypeTopChannel = 1;
        int kTypeAllChannel = 2;
    }

    final class FtsBroadcastMsg extends MessageNano {
        /**
         * volatile so that a thread seeing a non-null reference also sees the finished array, as
         * the double-checked locking below requires.
         */
        private static volatile FtsBroadcastMsg[] _emptyArray;
        public static FtsBroadcastMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the library-wide lazy-init lock. The second null check stops two
                // threads that both passed the first check from each creating an array.
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsBroadcastMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int version;

        public int uri;

        private long subchannel_;

        private long context_;

        public FriendCommon.PlatformInfo from;

        public FirstUseChurchThemeBroadcast firstUseChurchThemeBroadcast;

        public AppSeatAnimationBroadcast appSeatAnimationBroadcast;

        public PropsFullServiceBroadcast propsFullServiceBroadcast;

        public PropsPcServiceBroadcast propsPcServiceBroadcast;

        public LotteryRewardBroadcast lotteryRewardBroadcast;

        public LotteryCrazyModeBroadcast lotteryCrazyModeBroadcast;

        public ActivityGuardBroadcast activityGuardBroadcast;

        public AppToWebBroadcast appToWebBroadcast;

        public CydeMexSeatBroadcast cydemexSeatBroadcast;

        public CourtWarBroadcast courtWarBroadcast;

        public BuyTheFirstPackNotice buyTheFirstPackNotice;

        public HourHatKingBroadcast hourHatKingBroadcast;

        public HatkingRewardBroadcast hatkingRewardBroadcast;

        public RedpacketsRewardBroadcast redpacketsRewardBroadcast;

        public GetBlackCardBroadcast getBlackCardBroadcast;

        public PropsComboBroadcast propsComboBroadcast;

        public ShootPlaneBroadcast shootPlaneBroadcast;

        public GiveTravelGiftBroadcast giveTravelGiftBroadcast;

        public StartGiftDressRedpacketsBroadcast startGiftDressRedpacketsBroadcast;

        public IssueMagicBeanNotice issueMagicBeanNotice;

        public GiftDressChickenDinnerSuitBroadcast giftDressChickenDinnerSuitBroadcast;

        public BirthdayDivideCakeBroadcast birthdayDivideCakeBroadcast;

        public BirthdayDanmakuBlessingBroadcast birthdayDanmakuBlessingBroadcast;

        public AuctionSendRewardBroadcast auctionSendRewardBroadcast;

        public PropsAppServiceBroadcast propsAppServiceBroadcast;

        private int bitField0_;
        /**
         * Bit 0 of bitField0_ tracks subchannel and bit 1 tracks context. No other bits are used.
         */
        public boolean hasSubchannel() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public long getSubchannel() {
            return subchannel_;
        }

        /**
         * Marks the field present, so it is serialized even when value is 0.
         */
        public FtsBroadcastMsg setSubchannel(long value) {
            subchannel_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Resets both the value and its has-bit. Calling setSubchannel(0) instead would still mark
         * the field present and keep it in the output.
         */
        public FtsBroadcastMsg clearSubchannel() {
            subchannel_ = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public boolean hasContext() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public long getContext() {
            return context_;
        }

        public FtsBroadcastMsg setContext(long value) {
            context_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public FtsBroadcastMsg clearContext() {
            context_ = 0L;
            bitField0_ &= ~0x00000002;
            return this;
        }

        /**
         * All fields start at their cleared defaults: zeros, no has-bits set, and null messages.
         */
        public FtsBroadcastMsg() {
            clear();
        }

        public FtsBroadcastMsg clear() {
            // Clearing the has-bits makes subchannel and context count as unset, not just zero, so
            // the next write leaves them out.
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            context_ = 0L;
            from = null;
            firstUseChurchThemeBroadcast = null;
            appSeatAnimationBroadcast = null;
            propsFullServiceBroadcast = null;
            propsPcServiceBroadcast = null;
            lotteryRewardBroadcast = null;
            lotteryCrazyModeBroadcast = null;
            activityGuardBroadcast = null;
            appToWebBroadcast = null;
            cydemexSeatBroadcast = null;
            courtWarBroadcast = null;
            buyTheFirstPackNotice = null;
            hourHatKingBroadcast = null;
            hatkingRewardBroadcast = null;
            redpacketsRewardBroadcast = null;
            getBlackCardBroadcast = null;
            propsComboBroadcast = null;
            shootPlaneBroadcast = null;
            giveTravelGiftBroadcast = null;
            startGiftDressRedpacketsBroadcast = null;
            issueMagicBeanNotice = null;
            giftDressChickenDinnerSuitBroadcast = null;
            birthdayDivideCakeBroadcast = null;
            birthdayDanmakuBlessingBroadcast = null;
            auctionSendRewardBroadcast = null;
            propsAppServiceBroadcast = null;
            // Set to -1 so the next size request recomputes instead of reusing a size measured
            // before clearing.
            cachedSize = -1;
            return this;
        }

        // [java] void writeTo(CodedOutputByteBufferNano output) - Serializes the message and writes it to {@code output}.
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // version and uri are written unconditionally. Even at 0, each costs two bytes: one
            // tag byte and one value byte.
            output.writeUInt32(
                    1, this.version);
            output.writeUInt32(
                    2, this.uri);
            // subchannel and context are emitted only when their has-bit is set. This lets a
            // receiver tell an explicit 0 from an absent value.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(
                        3, this.subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(
                        4, this.context_);
            }
            // A null sender is omitted entirely rather than written as an empty message.
            if (this.from != null) {
                output.writeMessage(
                        5, this.from);
            }
            // The payload fields are independent, not a oneof. Every non-null one is written, so
            // several can go out in the same message.
            if (this.firstUseChurchThemeBroadcast != null) {
                output.writeMessage(
                        6, this.firstUseChurchThemeBroadcast);
            }
            if (this.appSeatAnimationBroadcast != null) {
                output.writeMessage(
                        7, this.appSeatAnimationBroadcast);
            }
            if (this.propsFullServiceBroadcast != null) {
                output.writeMessage(
                        8, this.propsFullServiceBroadcast);
            }
            if (this.propsPcServiceBroadcast != null) {
                output.writeMessage(
                        9, this.propsPcServiceBroadcast);
            }
            if (this.lotteryRewardBroadcast != null) {
                output.writeMessage(
                        10, this.lotteryRewardBroadcast);
            }
            if (this.lotteryCrazyModeBroadcast != null) {
                output.writeMessage(
                        11, this.lotteryCrazyModeBroadcast);
            }
            if (this.activityGuardBroadcast != null) {
                output.writeMessage(
                        12, this.activityGuardBroadcast);
            }
            if (this.appToWebBroadcast != null) {
                output.writeMessage(
                        13, this.appToWebBroadcast);
            }
            if (this.cydemexSeatBroadcast != null) {
                output.writeMessage(
                        14, this.cydemexSeatBroadcast);
            }
            if (this.courtWarBroadcast != null) {
                output.writeMessage(
                        15, this.courtWarBroadcast);
            }
            if (this.buyTheFirstPackNotice != null) {
                output.writeMessage(
                        16, this.buyTheFirstPackNotice);
            }
            if (this.hourHatKingBroadcast != null) {
                output.writeMessage(
                        18, this.hourHatKingBroadcast);
            }
            if (this.hatkingRewardBroadcast != null) {
                output.writeMessage(
                        19, this.hatkingRewardBroadcast);
            }
            if (this.redpacketsRewardBroadcast != null) {
                output.writeMessage(
                        20, this.redpacketsRewardBroadcast);
            }
            if (this.getBlackCardBroadcast != null) {
                output.writeMessage(
                        21, this.getBlackCardBroadcast);
            }
            if (this.propsComboBroadcast != null) {
                output.writeMessage(
                        22, this.propsComboBroadcast);
            }
            if (this.shootPlaneBroadcast != null) {
                output.writeMessage(
                        23, this.shootPlaneBroadcast);
            }
            if (this.giveTravelGiftBroadcast != null) {
                output.writeMessage(
                        24, this.giveTravelGiftBroadcast);
            }
            if (this.startGiftDressRedpacketsBroadcast != null) {
                output.writeMessage(
                        25, this.startGiftDressRedpacketsBroadcast);
            }
            if (this.issueMagicBeanNotice != null) {
                output.writeMessage(
                        26, this.issueMagicBeanNotice);
            }
            if (this.giftDressChickenDinnerSuitBroadcast != null) {
                output.writeMessage(
                        27, this.giftDressChickenDinnerSuitBroadcast);
            }
            if (this.birthdayDivideCakeBroadcast != null) {
                output.writeMessage(
                        28, this.birthdayDivideCakeBroadcast);
            }
            if (this.birthdayDanmakuBlessingBroadcast != null) {
                output.writeMessage(
                        29, this.birthdayDanmakuBlessingBroadcast);
            }
            if (this.auctionSendRewardBroadcast != null) {
                output.writeMessage(
                        30, this.auctionSendRewardBroadcast);
            }
            if (this.propsAppServiceBroadcast != null) {
                output.writeMessage(
                        31, this.propsAppServiceBroadcast);
            }
            // The base class writes after the fields here, while computeSerializedSize adds the
            // base size first. Both calls must stay paired.
            super.writeTo(output);
        }

        // [java] int computeSerializedSize() - return The number of bytes required to serialize this message.
        @Override
        protected int computeSerializedSize() {
            // Must mirror writeTo field for field, with the same conditions. A mismatch makes the
            // length prefix of an enclosing message disagree with the bytes actually written.
            // Example: with only version = 0 and uri = 0, the fields here contribute 4 bytes.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(
                    1, this.version);
            size += CodedOutputByteBufferNano.computeUInt32Size(
                    2, this.uri);
            if ((bitField0_ & 0x00000001) != 0) {
                // A negative long such as -1L encodes as a ten-byte varint, so it costs 11 bytes
                // with its tag.
                size += CodedOutputByteBufferNano.computeUInt64Size(
                        3, this.subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(
                        4, this.context_);
            }
            if (this.from != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        5, this.from);
            }
            if (this.firstUseChurchThemeBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        6, this.firstUseChurchThemeBroadcast);
            }
            if (this.appSeatAnimationBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        7, this.appSeatAnimationBroadcast);
            }
            if (this.propsFullServiceBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        8, this.propsFullServiceBroadcast);
            }
            if (this.propsPcServiceBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        9, this.propsPcServiceBroadcast);
            }
            if (this.lotteryRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        10, this.lotteryRewardBroadcast);
            }
            if (this.lotteryCrazyModeBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        11, this.lotteryCrazyModeBroadcast);
            }
            if (this.activityGuardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        12, this.activityGuardBroadcast);
            }
            if (this.appToWebBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        13, this.appToWebBroadcast);
            }
            if (this.cydemexSeatBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        14, this.cydemexSeatBroadcast);
            }
            if (this.courtWarBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        15, this.courtWarBroadcast);
            }
            if (this.buyTheFirstPackNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        16, this.buyTheFirstPackNotice);
            }
            if (this.hourHatKingBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        18, this.hourHatKingBroadcast);
            }
            if (this.hatkingRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        19, this.hatkingRewardBroadcast);
            }
            if (this.redpacketsRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        20, this.redpacketsRewardBroadcast);
            }
            if (this.getBlackCardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        21, this.getBlackCardBroadcast);
            }
            if (this.propsComboBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        22, this.propsComboBroadcast);
            }
            if (this.shootPlaneBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        23, this.shootPlaneBroadcast);
            }
            if (this.giveTravelGiftBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        24, this.giveTravelGiftBroadcast);
            }
            if (this.startGiftDressRedpacketsBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        25, this.startGiftDressRedpacketsBroadcast);
            }
            if (this.issueMagicBeanNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        26, this.issueMagicBeanNotice);
            }
            if (this.giftDressChickenDinnerSuitBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        27, this.giftDressChickenDinnerSuitBroadcast);
            }
            if (this.birthdayDivideCakeBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        28, this.birthdayDivideCakeBroadcast);
            }
            if (this.birthdayDanmakuBlessingBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        29, this.birthdayDanmakuBlessingBroadcast);
            }
            if (this.auctionSendRewardBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        30, this.auctionSendRewardBroadcast);
            }
            if (this.propsAppServiceBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        31, this.propsAppServiceBroadcast);
            }
            return size;
        }

        // [java] FtsBroadcastMsg mergeFrom(CodedInputByteBufferNano input) - Merge {@code input} into this message.@return This message so that the same instance can be re-used.
        @Override
        public FtsBroadcastMsg mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads one tag at a time until the input ends. Each tag is the field number shifted
            // left three bits, ORed with the wire type, so 8 is field 1 as a varint and 42 is
            // field 5 as a length-delimited message (5 * 8 + 2).
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, and that ends the merge
                    // normally.
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped, including field 17. Nothing here stores them,
                        // so they are lost if this message is written back out. A false result
                        // means an end-group tag was reached, and parsing stops there.
                        if (!WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // The value is read as a uint32 into a Java int, so wire values of 2^31 or
                        // more come back as negative numbers.
                        this.version = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.uri = input.readUInt32();
                        break;
                    }
                    // The has-bit records that subchannel was present on the wire, even when its
                    // value is 0.
                    case 24: {
                        // Unsigned 64-bit values of 2^63 or more come back as negative longs.
                        this.subchannel_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 32: {
                        this.context_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 42: {
                        // A nested message merges into the existing instance instead of replacing
                        // it. A field that repeats in the stream, or was already set before
                        // mergeFrom, combines with the new data.
                        if (this.from == null) {
                            this.from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(this.from);
                        break;
                    }
                    case 50: {
                        if (this.firstUseChurchThemeBroadcast == null) {
                            this.firstUseChurchThemeBroadcast = new FirstUseChurchThemeBroadcast();
                        }
                        input.readMessage(this.firstUseChurchThemeBroadcast);
                        break;
                    }
                    case 58: {
                        if (this.appSeatAnimationBroadcast == null) {
                            this.appSeatAnimationBroadcast = new AppSeatAnimationBroadcast();
                        }
                        input.readMessage(this.appSeatAnimationBroadcast);
                        break;
                    }
                    case 66: {
                        if (this.propsFullServiceBroadcast == null) {
                            this.propsFullServiceBroadcast = new PropsFullServiceBroadcast();
                        }
                        input.readMessage(this.propsFullServiceBroadcast);
                        break;
                    }
                    case 74: {
                        if (this.propsPcServiceBroadcast == null) {
                            this.propsPcServiceBroadcast = new PropsPcServiceBroadcast();
                        }
                        input.readMessage(this.propsPcServiceBroadcast);
                        break;
                    }
                    case 82: {
                        if (this.lotteryRewardBroadcast == null) {
                            this.lotteryRewardBroadcast = new LotteryRewardBroadcast();
                        }
                        input.readMessage(this.lotteryRewardBroadcast);
                        break;
                    }
                    case 90: {
                        if (this.lotteryCrazyModeBroadcast == null) {
                            this.lotteryCrazyModeBroadcast = new LotteryCrazyModeBroadcast();
                        }
                        input.readMessage(this.lotteryCrazyModeBroadcast);
                        break;
                    }
                    case 98: {
                        if (this.activityGuardBroadcast == null) {
                            this.activityGuardBroadcast = new ActivityGuardBroadcast();
                        }
                        input.readMessage(this.activityGuardBroadcast);
                        break;
                    }
                    case 106: {
                        if (this.appToWebBroadcast == null) {
                            this.appToWebBroadcast = new AppToWebBroadcast();
                        }
                        input.readMessage(this.appToWebBroadcast);
                        break;
                    }
                    case 114: {
                        if (this.cydemexSeatBroadcast == null) {
                            this.cydemexSeatBroadcast = new CydeMexSeatBroadcast();
                        }
                        input.readMessage(this.cydemexSeatBroadcast);
                        break;
                    }
                    case 122: {
                        if (this.courtWarBroadcast == null) {
                            this.courtWarBroadcast = new CourtWarBroadcast();
                        }
                        input.readMessage(this.courtWarBroadcast);
                        break;
                    }
                    // Field 16 is the first whose tag needs two varint bytes: 16 * 8 + 2 = 130,
                    // which is above 127.
                    case 130: {
                        if (this.buyTheFirstPackNotice == null) {
                            this.buyTheFirstPackNotice = new BuyTheFirstPackNotice();
                        }
                        input.readMessage(this.buyTheFirstPackNotice);
                        break;
                    }
                    // Field 17 has no case and the numbering continues at 18, so 146 is 18 * 8 +
                    // 2.
                    case 146: {
                        if (this.hourHatKingBroadcast == null) {
                            this.hourHatKingBroadcast = new HourHatKingBroadcast();
                        }
                        input.readMessage(this.hourHatKingBroadcast);
                        break;
                    }
                    case 154: {
                        if (this.hatkingRewardBroadcast == null) {
                            this.hatkingRewardBroadcast = new HatkingRewardBroadcast();
                        }
                        input.readMessage(this.hatkingRewardBroadcast);
                        break;
                    }
                    case 162: {
                        if (this.redpacketsRewardBroadcast == null) {
                            this.redpacketsRewardBroadcast = new RedpacketsRewardBroadcast();
                        }
                        input.readMessage(this.redpacketsRewardBroadcast);
                        break;
                    }
                    case 170: {
                        if (this.getBlackCardBroadcast == null) {
                            this.getBlackCardBroadcast = new GetBlackCardBroadcast();
                        }
                        input.readMessage(this.getBlackCardBroadcast);
                        break;
                    }
                    case 178: {
                        if (this.propsComboBroadcast == null) {
                            this.propsComboBroadcast = new PropsComboBroadcast();
                        }
                        input.readMessage(this.propsComboBroadcast);
                        break;
                    }
                    case 186: {
                        if (this.shootPlaneBroadcast == null) {
                            this.shootPlaneBroadcast = new ShootPlaneBroadcast();
                        }
                        input.readMessage(this.shootPlaneBroadcast);
                        break;
                    }
                    case 194: {
                        if (this.giveTravelGiftBroadcast == null) {
                            this.giveTravelGiftBroadcast = new GiveTravelGiftBroadcast();
                        }
                        input.readMessage(this.giveTravelGiftBroadcast);
                        break;
                    }
                    case 202: {
                        if (this.startGiftDressRedpacketsBroadcast == null) {
                            this.startGiftDressRedpacketsBroadcast = new StartGiftDressRedpacketsBroadcast();
                        }
                        input.readMessage(this.startGiftDressRedpacketsBroadcast);
                        break;
                    }
                    case 210: {
                        if (this.issueMagicBeanNotice == null) {
                            this.issueMagicBeanNotice = new IssueMagicBeanNotice();
                        }
                        input.readMessage(this.issueMagicBeanNotice);
                        break;
                    }
                    case 218: {
                        if (this.giftDressChickenDinnerSuitBroadcast == null) {
                            this.giftDressChickenDinnerSuitBroadcast = new GiftDressChickenDinnerSuitBroadcast();
                        }
                        input.readMessage(this.giftDressChickenDinnerSuitBroadcast);
                        break;
                    }
                    case 226: {
                        if (this.birthdayDivideCakeBroadcast == null) {
                            this.birthdayDivideCakeBroadcast = new BirthdayDivideCakeBroadcast();
                        }
                        input.readMessage(this.birthdayDivideCakeBroadcast);
                        break;
                    }
                    case 234: {
                        if (this.birthdayDanmakuBlessingBroadcast == null) {
                            this.birthdayDanmakuBlessingBroadcast = new BirthdayDanmakuBlessingBroadcast();
                        }
                        input.readMessage(this.birthdayDanmakuBlessingBroadcast);
                        break;
                    }
                    case 242: {
                        if (this.auctionSendRewardBroadcast == null) {
                            this.auctionSendRewardBroadcast = new AuctionSendRewardBroadcast();
                        }
                        input.readMessage(this.auctionSendRewardBroadcast);
                        break;
                    }
                    case 250: {
                        if (this.propsAppServiceBroadcast == null) {
                            this.propsAppServiceBroadcast = new PropsAppServiceBroadcast();
                        }
                        input.readMessage(this.propsAppServiceBroadcast);
                        break;
                    }
                }
            }
        }

        // [java] FtsBroadcastMsg parseFrom(CodedInputByteBufferNano input) - Parse {@code input} as a {@code FtsBroadcastMsg} message.
        public static FtsBroadcastMsg parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Parses into a new instance, so nothing from an earlier message is merged in.
            return new FtsBroadcastMsg().mergeFrom(input);
        }

        // [java] FtsBroadcastMsg parseFrom(byte[] data) - Parse {@code data} as a {@code FtsBroadcastMsg} message.
        public static FtsBroadcastMsg parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException rather than as a
            // partly filled message.
            return MessageNano.mergeFrom(new FtsBroadcastMsg(), data);
        }
    }
}
