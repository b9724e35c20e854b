/*
 * Defines the protobuf nano messages for the friends template service, all nested in one
 * interface. To send, a caller fills a FriendsTemplateService envelope's header fields and the
 * payload fields it needs, then serializes it through writeTo. To receive, bytes go through
 * parseFrom into mergeFrom, which dispatches on each tag and fills or creates the matching nested
 * message. Every class keeps the same contract: clear() restores defaults and marks the cached
 * size stale, computeSerializedSize must match writeTo condition for condition, and mergeFrom
 * reads until the input ends. Scalars come in two styles: public fields that are skipped when zero
 * or null, and private fields whose setters record presence in a bitField0_ mask.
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
 * Messages of the friends template service (compere subscriptions, recommended comperes, freeze state, billboard changes, free tickets, noble privileges, video and channel config), each inside FriendsTemplateService under its uri.
 */
public interface Yyfriendstemplateservice {

    /** The envelope of every template service message. */
    final class FriendsTemplateService extends MessageNano {
        /**
         * Shared zero-length array returned by emptyArray(). It is volatile so the double-checked
         * lazy creation in emptyArray() is seen fully built by other threads.
         */
        private static volatile FriendsTemplateService[] _emptyArray;
        /**
         * Field 1, sent only when non-zero. A parsed envelope without field 1 reads back as 0, so
         * 0 cannot be told apart from "not sent".
         */
        public int uri;
        /**
         * Field 2, with the same zero-means-absent rule as uri.
         */
        public int version;
        /**
         * Unsigned 64-bit on the wire as field 3. The Java long holds the raw bits, so values
         * above Long.MAX_VALUE read as negative here.
         */
        public long subchannel;
        /**
         * Field 4, the sender's platform. clear() leaves it null, and it is written only when set.
         */
        public FriendCommon.PlatformInfo from;
        /**
         * Field 5. DeviceInfo declares no fields, so when set it adds only its tag and a zero
         * length.
         */
        public DeviceInfo deviceInfo;
        /**
         * The payload fields from here to channelConfigBroadcast carry field numbers 10 through
         * 31, in declaration order. writeTo sends each one that is non-null, so setting two
         * payloads sends both. Nothing here limits a message to one.
         */
        public MobileBillboardChangeNotice mobileBillboradChangeNotice;
        public UserLoginReq userLoginReq;
        public UserLoginResp userLoginResp;
        public FreezeUserNotice freezeUserNotice;
        public ObtainFreeTicketNotice obtainFreeTicketNotice;
        public GetRecommendCompereListReq getRecommendCompereListReq;
        public GetRecommendCompereListResp getRecommendCompereListResp;
        public GetSubscriptionCompereListReq getSubscriptionCompereListReq;
        public GetSubscriptionCompereListResp getSubscriptionCompereListResp;
        public BatchSubscribeCompereReq batchSubscribeCompereReq;
        public BatchSubscribeCompereResp batchSubscribeCompereResp;
        public SetSubscribeNoticeReq setSubscribeNoticeReq;
        public SetSubscribeNoticeResp setSubscribeNoticeResp;
        public BatchGetSubscribeStatusReq batchGetSubscribeStatusReq;
        public BatchGetSubscribeStatusResp batchGetSubscribeStatusResp;
        public GetNoblePrivilegeReq getNoblePrivilegeReq;
        public GetNoblePrivilegeResp getNoblePrivilegeResp;
        public QueryVideoAndAuthStatusReq queryVideoAndAuthStatusReq;
        public QueryVideoAndAuthStatusResp queryVideoAndAuthStatusResp;
        public GetChannelConfigReq getChannelConfigReq;
        public GetChannelConfigResp getChannelConfigResp;
        /**
         * Field 31, the highest field number this envelope reads or writes.
         */
        public ChannelConfigBroadcast channelConfigBroadcast;

        /**
         * Returns the one shared zero-length array. It is created lazily under the library's lock.
         * The second null check inside the lock stops two threads that both passed the first check
         * from each making an array.
         */
        public static FriendsTemplateService[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendsTemplateService[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so every field holds its default and cachedSize is -1 before first use.
         */
        public FriendsTemplateService() {
            clear();
        }

        /**
         * Resets every field and returns this for chaining. Payload references are dropped, not
         * cleared in place, so any other holder of a payload object keeps its contents.
         */
        public FriendsTemplateService clear() {
            uri = 0;
            version = 0;
            subchannel = 0L;
            from = null;
            deviceInfo = null;
            mobileBillboradChangeNotice = null;
            userLoginReq = null;
            userLoginResp = null;
            freezeUserNotice = null;
            obtainFreeTicketNotice = null;
            getRecommendCompereListReq = null;
            getRecommendCompereListResp = null;
            getSubscriptionCompereListReq = null;
            getSubscriptionCompereListResp = null;
            batchSubscribeCompereReq = null;
            batchSubscribeCompereResp = null;
            setSubscribeNoticeReq = null;
            setSubscribeNoticeResp = null;
            batchGetSubscribeStatusReq = null;
            batchGetSubscribeStatusResp = null;
            getNoblePrivilegeReq = null;
            getNoblePrivilegeResp = null;
            queryVideoAndAuthStatusReq = null;
            queryVideoAndAuthStatusResp = null;
            getChannelConfigReq = null;
            getChannelConfigResp = null;
            channelConfigBroadcast = null;
            // Marks the cached serialized size as stale. Without it, the next getSerializedSize()
            // could return a size computed before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * The only setter on this class. It assigns the public field and returns this for
         * chaining. No presence bit is involved, so 0 still means "not sent".
         */
        public FriendsTemplateService setSubchannel(long value) {
            subchannel = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order. Each skip condition must match
            // the one in computeSerializedSize, because enclosing messages use that size as the
            // length prefix.
            if (this.uri != 0) output.writeUInt32(1, this.uri);
            if (this.version != 0) output.writeUInt32(2, this.version);
            // Written with writeUInt64 so the long's bits are sent as unsigned. For example, 300
            // becomes a 2-byte varint after the 1-byte tag.
            if (this.subchannel != 0L) output.writeUInt64(3, this.subchannel);
            if (this.from != null) output.writeMessage(4, this.from);
            if (this.deviceInfo != null) output.writeMessage(5, this.deviceInfo);
            // Nested messages are written as tag, then length, then body. For an empty payload the
            // length is 0.
            if (this.mobileBillboradChangeNotice != null) output.writeMessage(10, this.mobileBillboradChangeNotice);
            if (this.userLoginReq != null) output.writeMessage(11, this.userLoginReq);
            if (this.userLoginResp != null) output.writeMessage(12, this.userLoginResp);
            if (this.freezeUserNotice != null) output.writeMessage(13, this.freezeUserNotice);
            if (this.obtainFreeTicketNotice != null) output.writeMessage(14, this.obtainFreeTicketNotice);
            if (this.getRecommendCompereListReq != null) output.writeMessage(15, this.getRecommendCompereListReq);
            // From field 16 on, the tag needs two varint bytes, because 16<<3|2 is 130, which is
            // above 127.
            if (this.getRecommendCompereListResp != null) output.writeMessage(16, this.getRecommendCompereListResp);
            if (this.getSubscriptionCompereListReq != null) output.writeMessage(17, this.getSubscriptionCompereListReq);
            if (this.getSubscriptionCompereListResp != null) output.writeMessage(18, this.getSubscriptionCompereListResp);
            if (this.batchSubscribeCompereReq != null) output.writeMessage(19, this.batchSubscribeCompereReq);
            if (this.batchSubscribeCompereResp != null) output.writeMessage(20, this.batchSubscribeCompereResp);
            if (this.setSubscribeNoticeReq != null) output.writeMessage(21, this.setSubscribeNoticeReq);
            if (this.setSubscribeNoticeResp != null) output.writeMessage(22, this.setSubscribeNoticeResp);
            if (this.batchGetSubscribeStatusReq != null) output.writeMessage(23, this.batchGetSubscribeStatusReq);
            if (this.batchGetSubscribeStatusResp != null) output.writeMessage(24, this.batchGetSubscribeStatusResp);
            if (this.getNoblePrivilegeReq != null) output.writeMessage(25, this.getNoblePrivilegeReq);
            if (this.getNoblePrivilegeResp != null) output.writeMessage(26, this.getNoblePrivilegeResp);
            if (this.queryVideoAndAuthStatusReq != null) output.writeMessage(27, this.queryVideoAndAuthStatusReq);
            if (this.queryVideoAndAuthStatusResp != null) output.writeMessage(28, this.queryVideoAndAuthStatusResp);
            if (this.getChannelConfigReq != null) output.writeMessage(29, this.getChannelConfigReq);
            if (this.getChannelConfigResp != null) output.writeMessage(30, this.getChannelConfigResp);
            if (this.channelConfigBroadcast != null) output.writeMessage(31, this.channelConfigBroadcast);
            // Hands off to the base class after the declared fields, as the last step.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size and adds one term per field, under the same conditions
            // writeTo uses. For example, uri 5 alone adds 2 bytes: the 1-byte tag 8 and the 1-byte
            // varint 5.
            int size = super.computeSerializedSize();
            if (this.uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uri);
            if (this.version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.version);
            // For example, subchannel 300 costs 3 bytes: a 1-byte tag and a 2-byte varint.
            if (this.subchannel != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, this.subchannel);
            if (this.from != null) size += CodedOutputByteBufferNano.computeMessageSize(4, this.from);
            if (this.deviceInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(5, this.deviceInfo);
            if (this.mobileBillboradChangeNotice != null) size += CodedOutputByteBufferNano.computeMessageSize(10, this.mobileBillboradChangeNotice);
            if (this.userLoginReq != null) size += CodedOutputByteBufferNano.computeMessageSize(11, this.userLoginReq);
            if (this.userLoginResp != null) size += CodedOutputByteBufferNano.computeMessageSize(12, this.userLoginResp);
            if (this.freezeUserNotice != null) size += CodedOutputByteBufferNano.computeMessageSize(13, this.freezeUserNotice);
            if (this.obtainFreeTicketNotice != null) size += CodedOutputByteBufferNano.computeMessageSize(14, this.obtainFreeTicketNotice);
            if (this.getRecommendCompereListReq != null) size += CodedOutputByteBufferNano.computeMessageSize(15, this.getRecommendCompereListReq);
            // For example, an empty GetRecommendCompereListResp costs 3 bytes here: two for tag
            // 130 and one for the zero length.
            if (this.getRecommendCompereListResp != null) size += CodedOutputByteBufferNano.computeMessageSize(16, this.getRecommendCompereListResp);
            if (this.getSubscriptionCompereListReq != null) size += CodedOutputByteBufferNano.computeMessageSize(17, this.getSubscriptionCompereListReq);
            if (this.getSubscriptionCompereListResp != null) size += CodedOutputByteBufferNano.computeMessageSize(18, this.getSubscriptionCompereListResp);
            if (this.batchSubscribeCompereReq != null) size += CodedOutputByteBufferNano.computeMessageSize(19, this.batchSubscribeCompereReq);
            if (this.batchSubscribeCompereResp != null) size += CodedOutputByteBufferNano.computeMessageSize(20, this.batchSubscribeCompereResp);
            if (this.setSubscribeNoticeReq != null) size += CodedOutputByteBufferNano.computeMessageSize(21, this.setSubscribeNoticeReq);
            if (this.setSubscribeNoticeResp != null) size += CodedOutputByteBufferNano.computeMessageSize(22, this.setSubscribeNoticeResp);
            if (this.batchGetSubscribeStatusReq != null) size += CodedOutputByteBufferNano.computeMessageSize(23, this.batchGetSubscribeStatusReq);
            if (this.batchGetSubscribeStatusResp != null) size += CodedOutputByteBufferNano.computeMessageSize(24, this.batchGetSubscribeStatusResp);
            if (this.getNoblePrivilegeReq != null) size += CodedOutputByteBufferNano.computeMessageSize(25, this.getNoblePrivilegeReq);
            if (this.getNoblePrivilegeResp != null) size += CodedOutputByteBufferNano.computeMessageSize(26, this.getNoblePrivilegeResp);
            if (this.queryVideoAndAuthStatusReq != null) size += CodedOutputByteBufferNano.computeMessageSize(27, this.queryVideoAndAuthStatusReq);
            if (this.queryVideoAndAuthStatusResp != null) size += CodedOutputByteBufferNano.computeMessageSize(28, this.queryVideoAndAuthStatusResp);
            if (this.getChannelConfigReq != null) size += CodedOutputByteBufferNano.computeMessageSize(29, this.getChannelConfigReq);
            if (this.getChannelConfigResp != null) size += CodedOutputByteBufferNano.computeMessageSize(30, this.getChannelConfigResp);
            if (this.channelConfigBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(31, this.channelConfigBroadcast);
            return size;
        }

        @Override
        public FriendsTemplateService mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tag after tag until the input ends. Each tag is the field number shifted left
            // three bits, ORed with the wire type. So 8 is field 1 as a varint, and 34 is field 4
            // (4<<3|2) as a length-delimited message.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input. The merge then ends with whatever
                    // fields were read.
                    case 0:
                        return this;
                    // If the same scalar tag appears more than once, each read overwrites the
                    // last, so the final one in the input wins.
                    case 8:
                        this.uri = input.readUInt32();
                        break;
                    case 16:
                        this.version = input.readUInt32();
                        break;
                    case 24:
                        this.subchannel = input.readUInt64();
                        break;
                    case 34:
                        // A nested message that is already set is merged into, not replaced.
                        // Calling mergeFrom on a reused envelope therefore combines the old and
                        // new contents. Call clear() first to start fresh.
                        if (this.from == null) this.from = new FriendCommon.PlatformInfo();
                        input.readMessage(this.from);
                        break;
                    case 42:
                        if (this.deviceInfo == null) this.deviceInfo = new DeviceInfo();
                        input.readMessage(this.deviceInfo);
                        break;
                    case 82:
                        if (this.mobileBillboradChangeNotice == null) this.mobileBillboradChangeNotice = new MobileBillboardChangeNotice();
                        input.readMessage(this.mobileBillboradChangeNotice);
                        break;
                    case 90:
                        if (this.userLoginReq == null) this.userLoginReq = new UserLoginReq();
                        input.readMessage(this.userLoginReq);
                        break;
                    case 98:
                        if (this.userLoginResp == null) this.userLoginResp = new UserLoginResp();
                        input.readMessage(this.userLoginResp);
                        break;
                    case 106:
                        if (this.freezeUserNotice == null) this.freezeUserNotice = new FreezeUserNotice();
                        input.readMessage(this.freezeUserNotice);
                        break;
                    case 114:
                        if (this.obtainFreeTicketNotice == null) this.obtainFreeTicketNotice = new ObtainFreeTicketNotice();
                        input.readMessage(this.obtainFreeTicketNotice);
                        break;
                    case 122:
                        if (this.getRecommendCompereListReq == null) this.getRecommendCompereListReq = new GetRecommendCompereListReq();
                        input.readMessage(this.getRecommendCompereListReq);
                        break;
                    // Tag 130 is field 16 with wire type 2. It takes two bytes on the wire but is
                    // compared here as a plain int.
                    case 130:
                        if (this.getRecommendCompereListResp == null) this.getRecommendCompereListResp = new GetRecommendCompereListResp();
                        input.readMessage(this.getRecommendCompereListResp);
                        break;
                    case 138:
                        if (this.getSubscriptionCompereListReq == null) this.getSubscriptionCompereListReq = new GetSubscriptionCompereListReq();
                        input.readMessage(this.getSubscriptionCompereListReq);
                        break;
                    case 146:
                        if (this.getSubscriptionCompereListResp == null) this.getSubscriptionCompereListResp = new GetSubscriptionCompereListResp();
                        input.readMessage(this.getSubscriptionCompereListResp);
                        break;
                    case 154:
                        if (this.batchSubscribeCompereReq == null) this.batchSubscribeCompereReq = new BatchSubscribeCompereReq();
                        input.readMessage(this.batchSubscribeCompereReq);
                        break;
                    case 162:
                        if (this.batchSubscribeCompereResp == null) this.batchSubscribeCompereResp = new BatchSubscribeCompereResp();
                        input.readMessage(this.batchSubscribeCompereResp);
                        break;
                    case 170:
                        if (this.setSubscribeNoticeReq == null) this.setSubscribeNoticeReq = new SetSubscribeNoticeReq();
                        input.readMessage(this.setSubscribeNoticeReq);
                        break;
                    case 178:
                        if (this.setSubscribeNoticeResp == null) this.setSubscribeNoticeResp = new SetSubscribeNoticeResp();
                        input.readMessage(this.setSubscribeNoticeResp);
                        break;
                    case 186:
                        if (this.batchGetSubscribeStatusReq == null) this.batchGetSubscribeStatusReq = new BatchGetSubscribeStatusReq();
                        input.readMessage(this.batchGetSubscribeStatusReq);
                        break;
                    case 194:
                        if (this.batchGetSubscribeStatusResp == null) this.batchGetSubscribeStatusResp = new BatchGetSubscribeStatusResp();
                        input.readMessage(this.batchGetSubscribeStatusResp);
                        break;
                    // Tag 250 is 31<<3|2, the last payload case.
                    case 202:
                        if (this.getNoblePrivilegeReq == null) this.getNoblePrivilegeReq = new GetNoblePrivilegeReq();
                        input.readMessage(this.getNoblePrivilegeReq);
                        break;
                    case 210:
                        if (this.getNoblePrivilegeResp == null) this.getNoblePrivilegeResp = new GetNoblePrivilegeResp();
                        input.readMessage(this.getNoblePrivilegeResp);
                        break;
                    case 218:
                        if (this.queryVideoAndAuthStatusReq == null) this.queryVideoAndAuthStatusReq = new QueryVideoAndAuthStatusReq();
                        input.readMessage(this.queryVideoAndAuthStatusReq);
                        break;
                    case 226:
                        if (this.queryVideoAndAuthStatusResp == null) this.queryVideoAndAuthStatusResp = new QueryVideoAndAuthStatusResp();
                        input.readMessage(this.queryVideoAndAuthStatusResp);
                        break;
                    case 234:
                        if (this.getChannelConfigReq == null) this.getChannelConfigReq = new GetChannelConfigReq();
                        input.readMessage(this.getChannelConfigReq);
                        break;
                    case 242:
                        if (this.getChannelConfigResp == null) this.getChannelConfigResp = new GetChannelConfigResp();
                        input.readMessage(this.getChannelConfigResp);
                        break;
                    case 250:
                        if (this.channelConfigBroadcast == null) this.channelConfigBroadcast = new ChannelConfigBroadcast();
                        input.readMessage(this.channelConfigBroadcast);
                        break;
                    // Any other tag is skipped by parseUnknownField, including fields 6 to 9 and
                    // any above 31. It returns false only on an end-group tag, which ends this
                    // message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh envelope. Malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static FriendsTemplateService parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendsTemplateService(), data);
        }
    }

    /** The result code of a reply; 0 is success. */
    final class ResponseHeader extends MessageNano {
        /**
         * Lazily created shared empty array, guarded the same way as in the envelope.
         */
        private static volatile ResponseHeader[] _emptyArray;
        /**
         * Unsigned 32-bit on the wire. A code above Integer.MAX_VALUE reads back as a negative
         * int. When written, such an int is treated as unsigned and takes a 5-byte varint.
         */
        public int respCode;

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

        public ResponseHeader() {
            clear();
        }

        /**
         * Resets the code to 0 and marks the cached size stale.
         */
        public ResponseHeader clear() {
            respCode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A zero code is not written, so a zero-code header encodes to zero bytes. A reply
            // that sets response still writes field 1 with a zero length, 2 bytes in all.
            if (this.respCode != 0) output.writeUInt32(1, this.respCode);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must match the condition in writeTo. For example, code 0 adds nothing, and code 1
            // adds 2 bytes.
            if (this.respCode != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.respCode);
            return size;
        }

        @Override
        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.respCode = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a standalone header from a byte array. Malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static ResponseHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }
    }

    /** The device a request comes from; it has no fields the app sets. */
    final class DeviceInfo extends MessageNano {
        /**
         * Lazily created shared empty array.
         */
        private static volatile DeviceInfo[] _emptyArray;

        public static DeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceInfo() {
            clear();
        }

        /**
         * With no fields, clearing only marks the cached size stale.
         */
        public DeviceInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes no fields of its own. Only what the base class writes goes out.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds nothing to the base size, since there are no declared fields.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Every incoming field is skipped, because no tag other than 0 has a case.
                    // Data received under this message is dropped on parse and not written back
                    // out.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses bytes. Any fields in the data are read past and discarded.
         */
        public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }
    }

    /** A user whose billboard place changed: before and after value and rank. */
    final class MobileBillBoardChangeUserInfo extends MessageNano {
        private static volatile MobileBillBoardChangeUserInfo[] _emptyArray;
        /**
         * Presence mask. Bit values 1, 2, 4, 8, 16, 32 and 64 mark uid, avatarUrl, nick,
         * currentValue, beforeValue, currentRanking and beforeRanking as set, in that order.
         */
        private int bitField0_;
        /**
         * 32-bit unsigned on the wire as field 1. Other messages in this file carry 64-bit uids,
         * so converting between them needs care.
         */
        private int uid_;
        private String avatarUrl_;
        private String nick_;
        /**
         * currentValue_ and beforeValue_ go out as fields 4 and 5. currentRanking_ and
         * beforeRanking_ go out as fields 6 and 7.
         */
        private int currentValue_;
        private int beforeValue_;
        private int currentRanking_;
        private int beforeRanking_;

        public static MobileBillBoardChangeUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MobileBillBoardChangeUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MobileBillBoardChangeUserInfo() {
            clear();
        }

        /**
         * Resets the values and the whole mask. Afterwards every has*() returns false and writeTo
         * sends no declared fields.
         */
        public MobileBillBoardChangeUserInfo clear() {
            uid_ = 0;
            avatarUrl_ = "";
            nick_ = "";
            currentValue_ = 0;
            beforeValue_ = 0;
            currentRanking_ = 0;
            beforeRanking_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getUid() {
            return uid_;
        }

        /**
         * Stores the value and sets bit 1. Unlike the envelope's public fields, a 0 set here is
         * still written, because writeTo tests the bit, not the value.
         */
        public MobileBillBoardChangeUserInfo setUid(int value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        /**
         * True only after setUid or after parsing field 1. Only clear() turns the bit off again.
         */
        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public String getAvatarUrl() {
            return avatarUrl_;
        }

        /**
         * Sets bit 2 even for an empty string, so an explicitly empty avatarUrl is sent as a
         * zero-length field 2.
         */
        public MobileBillBoardChangeUserInfo setAvatarUrl(String value) {
            avatarUrl_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasAvatarUrl() {
            return (bitField0_ & 2) != 0;
        }

        public String getNick() {
            return nick_;
        }

        /**
         * Sets bit 4. For example, after setUid and setNick the mask is 5, and writeTo sends
         * fields 1 and 3 only.
         */
        public MobileBillBoardChangeUserInfo setNick(String value) {
            nick_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasNick() {
            return (bitField0_ & 4) != 0;
        }

        public int getCurrentValue() {
            return currentValue_;
        }

        /**
         * Sets bit 8, so field 4 is written even when the value is 0.
         */
        public MobileBillBoardChangeUserInfo setCurrentValue(int value) {
            currentValue_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasCurrentValue() {
            return (bitField0_ & 8) != 0;
        }

        public int getBeforeValue() {
            return beforeValue_;
        }

        /**
         * Sets bit 16 for field 5.
         */
        public MobileBillBoardChangeUserInfo setBeforeValue(int value) {
            beforeValue_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasBeforeValue() {
            return (bitField0_ & 16) != 0;
        }

        public int getCurrentRanking() {
            return currentRanking_;
        }

        /**
         * Sets bit 32 for field 6.
         */
        public MobileBillBoardChangeUserInfo setCurrentRanking(int value) {
            currentRanking_ = value;
            bitField0_ |= 32;
            return this;
        }

        public boolean hasCurrentRanking() {
            return (bitField0_ & 32) != 0;
        }

        public int getBeforeRanking() {
            return beforeRanking_;
        }

        /**
         * Sets bit 64 for field 7, the highest bit this mask uses.
         */
        public MobileBillBoardChangeUserInfo setBeforeRanking(int value) {
            beforeRanking_ = value;
            bitField0_ |= 64;
            return this;
        }

        public boolean hasBeforeRanking() {
            return (bitField0_ & 64) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field goes out only if its bit is set, in field order 1 to 7.
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeString(2, this.avatarUrl_);
            if ((bitField0_ & 4) != 0) output.writeString(3, this.nick_);
            if ((bitField0_ & 8) != 0) output.writeUInt32(4, this.currentValue_);
            if ((bitField0_ & 16) != 0) output.writeUInt32(5, this.beforeValue_);
            if ((bitField0_ & 32) != 0) output.writeUInt32(6, this.currentRanking_);
            if ((bitField0_ & 64) != 0) output.writeUInt32(7, this.beforeRanking_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors the bit checks in writeTo. For example, uid 7 adds 2 bytes, and nick "ab"
            // adds 4: tag, length and two bytes.
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeStringSize(3, this.nick_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, this.currentValue_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.beforeValue_);
            if ((bitField0_ & 32) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, this.currentRanking_);
            if ((bitField0_ & 64) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(7, this.beforeRanking_);
            return size;
        }

        /**
         * Parsed values go through the setters, so each one sets its presence bit. This keeps
         * has*() accurate for received data.
         */
        @Override
        public MobileBillBoardChangeUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt32());
                        break;
                    // Tag 18 is field 2, length-delimited (2<<3|2). Tag 26 is field 3.
                    case 18:
                        setAvatarUrl(input.readString());
                        break;
                    case 26:
                        setNick(input.readString());
                        break;
                    case 32:
                        setCurrentValue(input.readUInt32());
                        break;
                    case 40:
                        setBeforeValue(input.readUInt32());
                        break;
                    case 48:
                        setCurrentRanking(input.readUInt32());
                        break;
                    case 56:
                        setBeforeRanking(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses one user entry from a byte array into a fresh object whose mask starts at 0.
         */
        public static MobileBillBoardChangeUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MobileBillBoardChangeUserInfo(), data);
        }
    }

    /** Places changed on a billboard: each winner overtook the loser at the same index. */
    final class MobileBillboardChangeNotice extends MessageNano {
        private static volatile MobileBillboardChangeNotice[] _emptyArray;
        /**
         * Field 1, a public varint. Zero is not written and reads back as 0 when absent.
         */
        public int billboardType;
        /**
         * Never null after clear(). It starts as the shared empty array, and parsing appends to
         * it. Nothing here requires it to have the same length as loseUser.
         */
        public MobileBillBoardChangeUserInfo[] winUser;
        public MobileBillBoardChangeUserInfo[] loseUser;

        public static MobileBillboardChangeNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MobileBillboardChangeNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MobileBillboardChangeNotice() {
            clear();
        }

        /**
         * Points both lists at the shared empty array instead of null. The write and size loops
         * can then iterate without a null check.
         */
        public MobileBillboardChangeNotice clear() {
            billboardType = 0;
            winUser = MobileBillBoardChangeUserInfo.emptyArray();
            loseUser = MobileBillBoardChangeUserInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.billboardType != 0) output.writeUInt32(1, this.billboardType);
            // Each element becomes its own field-2 entry. Null slots are skipped here, and
            // computeSerializedSize skips the same slots, so the sizes stay in step.
            for (MobileBillBoardChangeUserInfo value : this.winUser) {
                if (value != null) output.writeMessage(2, value);
            }
            // loseUser entries follow as field 3, after every winUser entry.
            for (MobileBillBoardChangeUserInfo value : this.loseUser) {
                if (value != null) output.writeMessage(3, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.billboardType != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.billboardType);
            // Adds one length-prefixed entry per non-null element, under the same null rule as
            // writeTo.
            for (MobileBillBoardChangeUserInfo value : this.winUser) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(2, value);
            }
            for (MobileBillBoardChangeUserInfo value : this.loseUser) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(3, value);
            }
            return size;
        }

        @Override
        public MobileBillboardChangeNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.billboardType = input.readUInt32();
                        break;
                    // getRepeatedFieldArrayLength counts how many field-2 entries follow back to
                    // back, then rewinds. The array is then grown once per run, not once per
                    // element.
                    case 18: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Copies the existing elements and adds count empty slots. Entries from an
                        // earlier run, or from a reused object, are kept ahead of the new ones.
                        MobileBillBoardChangeUserInfo[] list = java.util.Arrays.copyOf(this.winUser, this.winUser.length + count);
                        for (int i = this.winUser.length; i < list.length; i++) {
                            list[i] = new MobileBillBoardChangeUserInfo();
                            input.readMessage(list[i]);
                            // The tag between elements is consumed here but not after the last
                            // one, because the outer loop reads the next tag itself. For example,
                            // a run of three entries calls readTag twice.
                            if (i < list.length - 1) input.readTag();
                        }
                        this.winUser = list;
                        break;
                    }
                    // A run of field-3 entries is read the same way into loseUser. Runs that
                    // alternate with field 2 each append, so each list keeps the input order.
                    case 26: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        MobileBillBoardChangeUserInfo[] list = java.util.Arrays.copyOf(this.loseUser, this.loseUser.length + count);
                        for (int i = this.loseUser.length; i < list.length; i++) {
                            list[i] = new MobileBillBoardChangeUserInfo();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        this.loseUser = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a full notice. Both lists come back non-null even when the data has no entries.
         */
        public static MobileBillboardChangeNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MobileBillboardChangeNotice(), data);
        }
    }

    /** An account freeze: status 1 is frozen, until freezeTime, for reason. */
    final class FreezeInfo extends MessageNano {
        private static volatile FreezeInfo[] _emptyArray;
        /**
         * Field 1, a public varint. Zero is not written, so an unset status and a status of 0
         * parse the same.
         */
        public int freezeStatus;
        /**
         * Field 2, unsigned 32-bit. Zero is not written and reads back as 0 when absent.
         */
        public int freezeTime;
        /**
         * Empty string by default. An empty reason is not written, so after parsing, an absent
         * reason and an empty one look the same.
         */
        public String reason;

        public static FreezeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FreezeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FreezeInfo() {
            clear();
        }

        public FreezeInfo clear() {
            freezeStatus = 0;
            freezeTime = 0;
            reason = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.freezeStatus != 0) output.writeUInt32(1, this.freezeStatus);
            if (this.freezeTime != 0) output.writeUInt32(2, this.freezeTime);
            // The emptiness check here must match the one in computeSerializedSize, or the length
            // prefix of the enclosing message would be wrong.
            if (!this.reason.isEmpty()) output.writeString(3, this.reason);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.freezeStatus != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.freezeStatus);
            if (this.freezeTime != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.freezeTime);
            if (!this.reason.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, this.reason);
            return size;
        }

        @Override
        public FreezeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.freezeStatus = input.readUInt32();
                        break;
                    case 16:
                        this.freezeTime = input.readUInt32();
                        break;
                    // Tag 26 is field 3 as a length-delimited string.
                    case 26:
                        this.reason = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static FreezeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FreezeInfo(), data);
        }
    }

    /** Tells the service that the user logged in, with the location. */
    final class UserLoginReq extends MessageNano {
        private static volatile UserLoginReq[] _emptyArray;
        /**
         * Field 1. Null means no location is sent. When parsed, it is created on demand and merged
         * into if already set.
         */
        public FriendCommon.LBSInfo lbsInfo;

        public static UserLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserLoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserLoginReq() {
            clear();
        }

        public UserLoginReq clear() {
            // Drops the location reference, so a reused request sends no location until one is set
            // again.
            lbsInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.lbsInfo != null) output.writeMessage(1, this.lbsInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.lbsInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.lbsInfo);
            return size;
        }

        @Override
        public UserLoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Creates the location object only on first sight. A second field 1 in the
                        // same input merges into the first.
                        if (this.lbsInfo == null) this.lbsInfo = new FriendCommon.LBSInfo();
                        input.readMessage(this.lbsInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static UserLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLoginReq(), data);
        }
    }

    /** The user's freeze state and whether the user is new. */
    final class UserLoginResp extends MessageNano {
        private static volatile UserLoginResp[] _emptyArray;
        /**
         * Null unless the reply carried field 1. A caller reading respCode must check for null
         * first, since nothing fills it by default.
         */
        public ResponseHeader response;
        /**
         * Field 2. It stays null when the reply has no freeze data.
         */
        public FreezeInfo freezeInfo;
        /**
         * False is not written, so a missing field 3 and an explicit false parse the same.
         */
        public boolean isNewUser;

        public static UserLoginResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserLoginResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserLoginResp() {
            clear();
        }

        public UserLoginResp clear() {
            response = null;
            freezeInfo = null;
            isNewUser = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            if (this.freezeInfo != null) output.writeMessage(2, this.freezeInfo);
            // Only a true isNewUser adds bytes: the tag and one value byte, 2 in all.
            if (this.isNewUser) output.writeBool(3, this.isNewUser);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.freezeInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.freezeInfo);
            if (this.isNewUser) size += CodedOutputByteBufferNano.computeBoolSize(3, this.isNewUser);
            return size;
        }

        @Override
        public UserLoginResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    case 18:
                        if (this.freezeInfo == null) this.freezeInfo = new FreezeInfo();
                        input.readMessage(this.freezeInfo);
                        break;
                    // Tag 24 is field 3 as a varint, read as a boolean.
                    case 24:
                        this.isNewUser = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static UserLoginResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLoginResp(), data);
        }
    }

    /** Sent when the user's account is frozen. */
    final class FreezeUserNotice extends MessageNano {
        private static volatile FreezeUserNotice[] _emptyArray;
        /**
         * Field 1. It stays null if the notice arrives without freeze data.
         */
        public FreezeInfo freezeInfo;

        public static FreezeUserNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FreezeUserNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FreezeUserNotice() {
            clear();
        }

        public FreezeUserNotice clear() {
            freezeInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.freezeInfo != null) output.writeMessage(1, this.freezeInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.freezeInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.freezeInfo);
            return size;
        }

        @Override
        public FreezeUserNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Creates the FreezeInfo on first sight, then merges into it.
                        if (this.freezeInfo == null) this.freezeInfo = new FreezeInfo();
                        input.readMessage(this.freezeInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a notice from a byte array into a fresh object.
         */
        public static FreezeUserNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FreezeUserNotice(), data);
        }
    }

    /** Free tickets the user got, and where from. */
    final class ObtainFreeTicketNotice extends MessageNano {
        private static volatile ObtainFreeTicketNotice[] _emptyArray;
        /**
         * Presence mask. Bit values 1, 2 and 4 mark ticket, from and uid as set.
         */
        private int bitField0_;
        /**
         * Field 1, unsigned 32-bit. It is written whenever bit 1 is set, even if the value is 0.
         */
        private int ticket_;
        /**
         * Field 2. It is kept apart from the envelope's own from field, which is a platform
         * message.
         */
        private int from_;
        /**
         * 32-bit here, as field 3, while the request messages below carry 64-bit uids.
         */
        private int uid_;

        public static ObtainFreeTicketNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ObtainFreeTicketNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ObtainFreeTicketNotice() {
            clear();
        }

        /**
         * Zeroes the values and the mask, so no declared fields are written until a setter runs.
         */
        public ObtainFreeTicketNotice clear() {
            ticket_ = 0;
            from_ = 0;
            uid_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getTicket() {
            return ticket_;
        }

        /**
         * Sets bit 1 and returns this for chaining.
         */
        public ObtainFreeTicketNotice setTicket(int value) {
            ticket_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasTicket() {
            return (bitField0_ & 1) != 0;
        }

        public int getFrom() {
            return from_;
        }

        /**
         * Sets bit 2.
         */
        public ObtainFreeTicketNotice setFrom(int value) {
            from_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasFrom() {
            return (bitField0_ & 2) != 0;
        }

        public int getUid() {
            return uid_;
        }

        /**
         * Sets bit 4.
         */
        public ObtainFreeTicketNotice setUid(int value) {
            uid_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field goes out only when its bit is set, in field order.
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.ticket_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.from_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.uid_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, ticket 150 with its bit set costs 3 bytes: tag 8 plus a two-byte
            // varint, since 150 is above 127.
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.ticket_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.from_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.uid_);
            return size;
        }

        @Override
        public ObtainFreeTicketNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Values go through the setters so the bits reflect what was received.
                    case 8:
                        setTicket(input.readUInt32());
                        break;
                    case 16:
                        setFrom(input.readUInt32());
                        break;
                    case 24:
                        setUid(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static ObtainFreeTicketNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ObtainFreeTicketNotice(), data);
        }
    }

    /** One photo. */
    final class PhotoInfo extends MessageNano {
        private static volatile PhotoInfo[] _emptyArray;
        /**
         * Single-bit mask. Bit 1 marks url as set.
         */
        private int bitField0_;
        /**
         * Empty string by default. It is sent only when bit 1 is set, not based on content.
         */
        private String url_;

        public static PhotoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhotoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PhotoInfo() {
            clear();
        }

        public PhotoInfo clear() {
            // Resets the url and the bit, so hasUrl() is false and nothing is written.
            url_ = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public String getUrl() {
            return url_;
        }

        /**
         * Sets bit 1 even for an empty string, so an explicitly empty url is still sent as a
         * zero-length field 1.
         */
        public PhotoInfo setUrl(String value) {
            url_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUrl() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tests the bit, not emptiness. This differs from FreezeInfo.reason, which is skipped
            // when empty.
            if ((bitField0_ & 1) != 0) output.writeString(1, this.url_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeStringSize(1, this.url_);
            return size;
        }

        @Override
        public PhotoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        setUrl(input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static PhotoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhotoInfo(), data);
        }
    }

    /** A compere's dating profile. */
    final class DatingInfo extends MessageNano {
        private static volatile DatingInfo[] _emptyArray;
        /**
         * Nine bits, values 1 through 256, mark city, province, country, height, weight, uid, sex,
         * nick and datingMotto in field order. avatarInfo has no bit and uses null instead.
         */
        private int bitField0_;
        private int city_;
        private int province_;
        private int country_;
        private int height_;
        private int weight_;
        private int uid_;
        private int sex_;
        private String nick_;
        private String datingMotto_;
        /**
         * Field 10, public, with no presence bit. It is written whenever non-null.
         */
        public PhotoInfo avatarInfo;

        public static DatingInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DatingInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DatingInfo() {
            clear();
        }

        /**
         * Resets the nine values, the avatar reference and the mask together, so no field survives
         * from a previous use.
         */
        public DatingInfo clear() {
            city_ = 0;
            province_ = 0;
            country_ = 0;
            height_ = 0;
            weight_ = 0;
            uid_ = 0;
            sex_ = 0;
            nick_ = "";
            datingMotto_ = "";
            avatarInfo = null;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getCity() {
            return city_;
        }

        /**
         * Sets bit 1. Setting 0 still sends field 1 with value 0.
         */
        public DatingInfo setCity(int value) {
            city_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasCity() {
            return (bitField0_ & 1) != 0;
        }

        public int getProvince() {
            return province_;
        }

        /**
         * Sets bit 2 for field 2.
         */
        public DatingInfo setProvince(int value) {
            province_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasProvince() {
            return (bitField0_ & 2) != 0;
        }

        public int getCountry() {
            return country_;
        }

        /**
         * Sets bit 4 for field 3.
         */
        public DatingInfo setCountry(int value) {
            country_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasCountry() {
            return (bitField0_ & 4) != 0;
        }

        public int getHeight() {
            return height_;
        }

        /**
         * Sets bit 8 for field 4.
         */
        public DatingInfo setHeight(int value) {
            height_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasHeight() {
            return (bitField0_ & 8) != 0;
        }

        public int getWeight() {
            return weight_;
        }

        /**
         * Sets bit 16 for field 5.
         */
        public DatingInfo setWeight(int value) {
            weight_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasWeight() {
            return (bitField0_ & 16) != 0;
        }

        public int getUid() {
            return uid_;
        }

        /**
         * Sets bit 32 for field 6, a 32-bit uid.
         */
        public DatingInfo setUid(int value) {
            uid_ = value;
            bitField0_ |= 32;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 32) != 0;
        }

        public int getSex() {
            return sex_;
        }

        /**
         * Sets bit 64 for field 7.
         */
        public DatingInfo setSex(int value) {
            sex_ = value;
            bitField0_ |= 64;
            return this;
        }

        public boolean hasSex() {
            return (bitField0_ & 64) != 0;
        }

        public String getNick() {
            return nick_;
        }

        /**
         * Sets bit 128 for field 8. Field 8 is still below 16, so its tag is one byte.
         */
        public DatingInfo setNick(String value) {
            nick_ = value;
            bitField0_ |= 128;
            return this;
        }

        public boolean hasNick() {
            return (bitField0_ & 128) != 0;
        }

        public String getDatingMotto() {
            return datingMotto_;
        }

        /**
         * Sets bit 256, the ninth bit, for field 9.
         */
        public DatingInfo setDatingMotto(String value) {
            datingMotto_ = value;
            bitField0_ |= 256;
            return this;
        }

        public boolean hasDatingMotto() {
            return (bitField0_ & 256) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 9 are gated by their bits, in field order.
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.city_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.province_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.country_);
            if ((bitField0_ & 8) != 0) output.writeUInt32(4, this.height_);
            if ((bitField0_ & 16) != 0) output.writeUInt32(5, this.weight_);
            if ((bitField0_ & 32) != 0) output.writeUInt32(6, this.uid_);
            if ((bitField0_ & 64) != 0) output.writeUInt32(7, this.sex_);
            if ((bitField0_ & 128) != 0) output.writeString(8, this.nick_);
            if ((bitField0_ & 256) != 0) output.writeString(9, this.datingMotto_);
            // The avatar, field 10, is written whenever non-null, with no bit check.
            if (this.avatarInfo != null) output.writeMessage(10, this.avatarInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors writeTo term by term. For example, height 170 alone costs 3 bytes: the tag
            // and a two-byte varint.
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.city_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.province_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.country_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, this.height_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.weight_);
            if ((bitField0_ & 32) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, this.uid_);
            if ((bitField0_ & 64) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(7, this.sex_);
            if ((bitField0_ & 128) != 0) size += CodedOutputByteBufferNano.computeStringSize(8, this.nick_);
            if ((bitField0_ & 256) != 0) size += CodedOutputByteBufferNano.computeStringSize(9, this.datingMotto_);
            if (this.avatarInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(10, this.avatarInfo);
            return size;
        }

        @Override
        public DatingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each scalar is read through its setter so its bit is set. The avatar is created on
            // demand.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setCity(input.readUInt32());
                        break;
                    case 16:
                        setProvince(input.readUInt32());
                        break;
                    case 24:
                        setCountry(input.readUInt32());
                        break;
                    case 32:
                        setHeight(input.readUInt32());
                        break;
                    case 40:
                        setWeight(input.readUInt32());
                        break;
                    case 48:
                        setUid(input.readUInt32());
                        break;
                    case 56:
                        setSex(input.readUInt32());
                        break;
                    // Tag 66 is field 8 (8<<3|2). Tag 74 is field 9.
                    case 66:
                        setNick(input.readString());
                        break;
                    case 74:
                        setDatingMotto(input.readString());
                        break;
                    // Tag 82 is field 10 (10<<3|2). An existing avatar is merged into, not
                    // replaced.
                    case 82:
                        if (this.avatarInfo == null) this.avatarInfo = new PhotoInfo();
                        input.readMessage(this.avatarInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static DatingInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DatingInfo(), data);
        }
    }

    /** A compere's level info and dating profile. */
    final class CompereInfo extends MessageNano {
        private static volatile CompereInfo[] _emptyArray;
        /**
         * Field 1, of type FriendCommon.CompereLevelInfo. The field name matches the enclosing
         * class, but the type differs.
         */
        public FriendCommon.CompereLevelInfo compereInfo;
        /**
         * Field 2. Written only when non-null.
         */
        public DatingInfo datingInfo;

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

        public CompereInfo() {
            clear();
        }

        /**
         * Drops both references. A list built from reused objects should call this before
         * refilling them.
         */
        public CompereInfo clear() {
            compereInfo = null;
            datingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Both parts are optional. An entry with neither set encodes to zero bytes of its own.
            if (this.compereInfo != null) output.writeMessage(1, this.compereInfo);
            if (this.datingInfo != null) output.writeMessage(2, this.datingInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.compereInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.compereInfo);
            if (this.datingInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.datingInfo);
            return size;
        }

        @Override
        public CompereInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 creates the level info on first sight. Tag 18 does the same for the
                    // dating profile.
                    case 10:
                        if (this.compereInfo == null) this.compereInfo = new FriendCommon.CompereLevelInfo();
                        input.readMessage(this.compereInfo);
                        break;
                    case 18:
                        if (this.datingInfo == null) this.datingInfo = new DatingInfo();
                        input.readMessage(this.datingInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereInfo(), data);
        }
    }

    /** Asks for a page of recommended comperes. */
    final class GetRecommendCompereListReq extends MessageNano {
        private static volatile GetRecommendCompereListReq[] _emptyArray;
        /**
         * Presence mask. Bit values 1, 2 and 4 mark uid, pageNo and ifInitiative as set.
         */
        private int bitField0_;
        /**
         * 64-bit uid, written as unsigned field 1.
         */
        private long uid_;
        /**
         * Field 2. Sent whenever bit 2 is set, so page 0 can be requested explicitly.
         */
        private int pageNo_;
        /**
         * Field 3. Its presence is tracked separately from its value.
         */
        private boolean ifInitiative_;

        public static GetRecommendCompereListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRecommendCompereListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRecommendCompereListReq() {
            clear();
        }

        /**
         * Resets the values and the mask, so a reused request sends no declared fields until its
         * setters run again.
         */
        public GetRecommendCompereListReq clear() {
            uid_ = 0L;
            pageNo_ = 0;
            ifInitiative_ = false;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        public GetRecommendCompereListReq setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public int getPageNo() {
            return pageNo_;
        }

        /**
         * Sets bit 2 and returns this for chaining.
         */
        public GetRecommendCompereListReq setPageNo(int value) {
            pageNo_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasPageNo() {
            return (bitField0_ & 2) != 0;
        }

        public boolean getIfInitiative() {
            return ifInitiative_;
        }

        /**
         * Setting false still sets bit 4. Field 3 then goes out as an explicit false, 2 bytes,
         * whereas a public boolean would be skipped.
         */
        public GetRecommendCompereListReq setIfInitiative(boolean value) {
            ifInitiative_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasIfInitiative() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in order 1 to 3, each only when its bit is set.
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.pageNo_);
            if ((bitField0_ & 4) != 0) output.writeBool(3, this.ifInitiative_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, uid 1, pageNo 0 and ifInitiative true, all set, cost 2 + 2 + 2 = 6
            // bytes.
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.pageNo_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, this.ifInitiative_);
            return size;
        }

        @Override
        public GetRecommendCompereListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Read through the setters so the presence bits follow the received data.
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setPageNo(input.readUInt32());
                        break;
                    case 24:
                        setIfInitiative(input.readBool());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetRecommendCompereListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRecommendCompereListReq(), data);
        }
    }

    /** A page of recommended comperes. */
    final class GetRecommendCompereListResp extends MessageNano {
        private static volatile GetRecommendCompereListResp[] _emptyArray;
        /**
         * Null unless field 1 was received. Check for null before reading respCode.
         */
        public ResponseHeader response;
        /**
         * Zero is not written, and an absent page reads as 0, so page 0 and a missing page look
         * the same.
         */
        public int pageNo;
        /**
         * Field 3. Never null after clear(), and appended to while parsing.
         */
        public CompereInfo[] compereInfoList;

        public static GetRecommendCompereListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRecommendCompereListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRecommendCompereListResp() {
            clear();
        }

        public GetRecommendCompereListResp clear() {
            response = null;
            pageNo = 0;
            // Starts at the shared empty array so iteration needs no null check.
            compereInfoList = CompereInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            if (this.pageNo != 0) output.writeUInt32(2, this.pageNo);
            // One field-3 entry per non-null element. Null slots are skipped here and in the size
            // computation alike.
            for (CompereInfo value : this.compereInfoList) {
                if (value != null) output.writeMessage(3, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.pageNo != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.pageNo);
            for (CompereInfo value : this.compereInfoList) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(3, value);
            }
            return size;
        }

        @Override
        public GetRecommendCompereListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    case 16:
                        this.pageNo = input.readUInt32();
                        break;
                    // Counts the run of field-3 entries, grows the array once, then reads each
                    // entry into a new CompereInfo.
                    case 26: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Existing entries stay at the front, and the new ones fill slots from the
                        // old length onward.
                        CompereInfo[] list = java.util.Arrays.copyOf(this.compereInfoList, this.compereInfoList.length + count);
                        for (int i = this.compereInfoList.length; i < list.length; i++) {
                            list[i] = new CompereInfo();
                            input.readMessage(list[i]);
                            // Consumes the tag between entries but not after the last. The outer
                            // loop reads that one.
                            if (i < list.length - 1) input.readTag();
                        }
                        this.compereInfoList = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetRecommendCompereListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRecommendCompereListResp(), data);
        }
    }

    /** Asks for a page of the comperes the user subscribes to. */
    final class GetSubscriptionCompereListReq extends MessageNano {
        private static volatile GetSubscriptionCompereListReq[] _emptyArray;
        /**
         * Presence mask. Bit values 1 and 2 mark uid and pageNo as set.
         */
        private int bitField0_;
        /**
         * 64-bit uid, sent as unsigned field 1.
         */
        private long uid_;
        /**
         * Field 2. Written whenever bit 2 is set, including page 0.
         */
        private int pageNo_;

        public static GetSubscriptionCompereListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSubscriptionCompereListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetSubscriptionCompereListReq() {
            clear();
        }

        /**
         * Resets both values and the mask together.
         */
        public GetSubscriptionCompereListReq clear() {
            uid_ = 0L;
            pageNo_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        public GetSubscriptionCompereListReq setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public int getPageNo() {
            return pageNo_;
        }

        /**
         * Sets bit 2 and returns this for chaining.
         */
        public GetSubscriptionCompereListReq setPageNo(int value) {
            pageNo_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasPageNo() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field goes out only when its bit is set.
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.pageNo_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            // Mirrors writeTo. For example, pageNo 3 adds 2 bytes.
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.pageNo_);
            return size;
        }

        @Override
        public GetSubscriptionCompereListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setPageNo(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetSubscriptionCompereListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSubscriptionCompereListReq(), data);
        }
    }

    /** A page of subscribed comperes and whether notices are on. */
    final class GetSubscriptionCompereListResp extends MessageNano {
        private static volatile GetSubscriptionCompereListResp[] _emptyArray;
        /**
         * Null unless the reply carried field 1.
         */
        public ResponseHeader response;
        /**
         * Field 2. Zero is not written.
         */
        public int pageNo;
        /**
         * Field 3. False is not written, so off and absent parse the same.
         */
        public boolean ifOpenNotice;
        /**
         * Field 4, unlike field 3 in the recommend reply. The two replies' lists sit under
         * different tags.
         */
        public CompereInfo[] compereInfoList;

        public static GetSubscriptionCompereListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSubscriptionCompereListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetSubscriptionCompereListResp() {
            clear();
        }

        public GetSubscriptionCompereListResp clear() {
            response = null;
            pageNo = 0;
            ifOpenNotice = false;
            // Starts at the shared empty array so iteration needs no null check.
            compereInfoList = CompereInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            if (this.pageNo != 0) output.writeUInt32(2, this.pageNo);
            if (this.ifOpenNotice) output.writeBool(3, this.ifOpenNotice);
            // One field-4 entry per non-null element. computeSerializedSize skips the same nulls.
            for (CompereInfo value : this.compereInfoList) {
                if (value != null) output.writeMessage(4, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.pageNo != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.pageNo);
            if (this.ifOpenNotice) size += CodedOutputByteBufferNano.computeBoolSize(3, this.ifOpenNotice);
            for (CompereInfo value : this.compereInfoList) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(4, value);
            }
            return size;
        }

        @Override
        public GetSubscriptionCompereListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    case 16:
                        this.pageNo = input.readUInt32();
                        break;
                    case 24:
                        this.ifOpenNotice = input.readBool();
                        break;
                    // Tag 34 is field 4 (4<<3|2). Its run is counted and appended the same way as
                    // in the recommend reply.
                    case 34: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Keeps earlier entries and adds count new slots at the end.
                        CompereInfo[] list = java.util.Arrays.copyOf(this.compereInfoList, this.compereInfoList.length + count);
                        for (int i = this.compereInfoList.length; i < list.length; i++) {
                            list[i] = new CompereInfo();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        this.compereInfoList = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetSubscriptionCompereListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSubscriptionCompereListResp(), data);
        }
    }

    /** A subscription to set for one compere. */
    final class CompereSubscription extends MessageNano {
        private static volatile CompereSubscription[] _emptyArray;
        /**
         * Presence mask. Bit values 1, 2 and 4 mark compereUid, ifSubscribe and ifReceiveBroadcast
         * as set.
         */
        private int bitField0_;
        /**
         * 64-bit compere uid, field 1.
         */
        private long compereUid_;
        /**
         * Field 2. Because presence is tracked, an explicit false can be sent, not just omitted.
         */
        private boolean ifSubscribe_;
        /**
         * Field 3, also bit-tracked, so false is sent when set.
         */
        private boolean ifReceiveBroadcast_;

        public static CompereSubscription[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereSubscription[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereSubscription() {
            clear();
        }

        /**
         * Resets the values and the mask. A cleared entry writes no declared fields.
         */
        public CompereSubscription clear() {
            compereUid_ = 0L;
            ifSubscribe_ = false;
            ifReceiveBroadcast_ = false;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getCompereUid() {
            return compereUid_;
        }

        public CompereSubscription setCompereUid(long value) {
            compereUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasCompereUid() {
            return (bitField0_ & 1) != 0;
        }

        public boolean getIfSubscribe() {
            return ifSubscribe_;
        }

        /**
         * Sets bit 2. For example, setIfSubscribe(false) still puts 2 bytes on the wire.
         */
        public CompereSubscription setIfSubscribe(boolean value) {
            ifSubscribe_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasIfSubscribe() {
            return (bitField0_ & 2) != 0;
        }

        public boolean getIfReceiveBroadcast() {
            return ifReceiveBroadcast_;
        }

        /**
         * Sets bit 4 for field 3.
         */
        public CompereSubscription setIfReceiveBroadcast(boolean value) {
            ifReceiveBroadcast_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasIfReceiveBroadcast() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is gated by its bit, in order 1 to 3.
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.compereUid_);
            if ((bitField0_ & 2) != 0) output.writeBool(2, this.ifSubscribe_);
            if ((bitField0_ & 4) != 0) output.writeBool(3, this.ifReceiveBroadcast_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, a uid of 1 with both flags set costs 2 + 2 + 2 = 6 bytes.
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.compereUid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeBoolSize(2, this.ifSubscribe_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, this.ifReceiveBroadcast_);
            return size;
        }

        @Override
        public CompereSubscription mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Read through the setters, so received entries report has*() correctly.
                    case 8:
                        setCompereUid(input.readUInt64());
                        break;
                    case 16:
                        setIfSubscribe(input.readBool());
                        break;
                    case 24:
                        setIfReceiveBroadcast(input.readBool());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereSubscription parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereSubscription(), data);
        }
    }

    /** Sets the user's subscriptions to several comperes. */
    final class BatchSubscribeCompereReq extends MessageNano {
        private static volatile BatchSubscribeCompereReq[] _emptyArray;
        /**
         * Single-bit mask. Bit 1 marks uid as set. The list has no bit.
         */
        private int bitField0_;
        /**
         * 64-bit uid, field 1.
         */
        private long uid_;
        /**
         * Field 2, public and never null after clear(). An empty list writes nothing.
         */
        public CompereSubscription[] compereSubscriptionList;

        public static BatchSubscribeCompereReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchSubscribeCompereReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchSubscribeCompereReq() {
            clear();
        }

        /**
         * Resets the uid, the bit and the list. The list goes back to the shared empty array.
         */
        public BatchSubscribeCompereReq clear() {
            uid_ = 0L;
            compereSubscriptionList = CompereSubscription.emptyArray();
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        public BatchSubscribeCompereReq setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            // One field-2 entry per non-null element. Null slots are skipped.
            for (CompereSubscription value : this.compereSubscriptionList) {
                if (value != null) output.writeMessage(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            // Adds one length-prefixed entry per non-null element, matching writeTo.
            for (CompereSubscription value : this.compereSubscriptionList) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(2, value);
            }
            return size;
        }

        @Override
        public BatchSubscribeCompereReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    // Counts the run of field-2 entries and grows the array once for it.
                    case 18: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Earlier entries are kept ahead of the newly read ones.
                        CompereSubscription[] list = java.util.Arrays.copyOf(this.compereSubscriptionList, this.compereSubscriptionList.length + count);
                        for (int i = this.compereSubscriptionList.length; i < list.length; i++) {
                            list[i] = new CompereSubscription();
                            input.readMessage(list[i]);
                            // No tag is read after the last element. The outer loop reads it.
                            if (i < list.length - 1) input.readTag();
                        }
                        this.compereSubscriptionList = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static BatchSubscribeCompereReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchSubscribeCompereReq(), data);
        }
    }

    /** The result of setting subscriptions. */
    final class BatchSubscribeCompereResp extends MessageNano {
        private static volatile BatchSubscribeCompereResp[] _emptyArray;
        /**
         * Field 1. Null when the reply carries no header.
         */
        public ResponseHeader response;

        public static BatchSubscribeCompereResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchSubscribeCompereResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchSubscribeCompereResp() {
            clear();
        }

        public BatchSubscribeCompereResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only the header is sent. A null header gives an empty body.
            if (this.response != null) output.writeMessage(1, this.response);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            return size;
        }

        @Override
        public BatchSubscribeCompereResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        // Created on demand. A second field 1 in the input merges into the first.
                        input.readMessage(this.response);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static BatchSubscribeCompereResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchSubscribeCompereResp(), data);
        }
    }

    /** Turns the user's subscription notices on or off. */
    final class SetSubscribeNoticeReq extends MessageNano {
        private static volatile SetSubscribeNoticeReq[] _emptyArray;
        /**
         * Presence mask. Bit values 1 and 2 mark uid and ifNotice as set.
         */
        private int bitField0_;
        /**
         * 64-bit uid, field 1.
         */
        private long uid_;
        /**
         * Field 2. Bit-tracked, so turning notices off can be sent as an explicit false.
         */
        private boolean ifNotice_;

        public static SetSubscribeNoticeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetSubscribeNoticeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetSubscribeNoticeReq() {
            clear();
        }

        /**
         * Resets both values and the mask.
         */
        public SetSubscribeNoticeReq clear() {
            uid_ = 0L;
            ifNotice_ = false;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        public SetSubscribeNoticeReq setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public boolean getIfNotice() {
            return ifNotice_;
        }

        /**
         * Sets bit 2, so setIfNotice(false) still sends field 2.
         */
        public SetSubscribeNoticeReq setIfNotice(boolean value) {
            ifNotice_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasIfNotice() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is gated by its bit.
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeBool(2, this.ifNotice_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            // A set boolean adds 2 bytes: tag and value.
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeBoolSize(2, this.ifNotice_);
            return size;
        }

        @Override
        public SetSubscribeNoticeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setIfNotice(input.readBool());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static SetSubscribeNoticeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetSubscribeNoticeReq(), data);
        }
    }

    /** The result of turning notices on or off. */
    final class SetSubscribeNoticeResp extends MessageNano {
        private static volatile SetSubscribeNoticeResp[] _emptyArray;
        /**
         * Field 1. Null when no header was received.
         */
        public ResponseHeader response;

        public static SetSubscribeNoticeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetSubscribeNoticeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetSubscribeNoticeResp() {
            clear();
        }

        public SetSubscribeNoticeResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the header only when present.
            if (this.response != null) output.writeMessage(1, this.response);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            return size;
        }

        @Override
        public SetSubscribeNoticeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        // Merges into an existing header if one is already set.
                        input.readMessage(this.response);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static SetSubscribeNoticeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetSubscribeNoticeResp(), data);
        }
    }

    /** Asks whether the user subscribes to each compere. */
    final class BatchGetSubscribeStatusReq extends MessageNano {
        private static volatile BatchGetSubscribeStatusReq[] _emptyArray;
        /**
         * Field 1, repeated unsigned 64-bit. Never null after clear(), since clear() sets it to
         * the library's shared empty long array.
         */
        public long[] compereUidList;

        public static BatchGetSubscribeStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetSubscribeStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetSubscribeStatusReq() {
            clear();
        }

        public BatchGetSubscribeStatusReq clear() {
            // A shared zero-length array, so iteration needs no null check.
            compereUidList = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each value is written with its own tag, unpacked, and zeros are written too. There
            // is no null check, since the elements are primitives.
            for (long value : this.compereUidList) {
                output.writeUInt64(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, uids 1 and 200 cost 5 bytes: 1 + 1 for the first, and 1 + 2 for the
            // second, since 200 is above 127.
            for (long value : this.compereUidList) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, value);
            }
            return size;
        }

        @Override
        public BatchGetSubscribeStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Only the unpacked form, tag 8, has a case. Each run of consecutive tag-8
                    // values is counted first.
                    case 8: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        // Grows the array by count, keeping values read earlier.
                        long[] list = java.util.Arrays.copyOf(this.compereUidList, this.compereUidList.length + count);
                        for (int i = this.compereUidList.length; i < list.length; i++) {
                            // Reads the varint into the next slot. Values above Long.MAX_VALUE
                            // arrive as negative longs.
                            list[i] = input.readUInt64();
                            // The tag between values is consumed here, but not after the last one.
                            if (i < list.length - 1) input.readTag();
                        }
                        // Replaces the field with the grown copy. The old array is not changed.
                        this.compereUidList = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static BatchGetSubscribeStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetSubscribeStatusReq(), data);
        }
    }

    /** Whether the user subscribes to one compere. */
    final class CompereSubscribeInfo extends MessageNano {
        private static volatile CompereSubscribeInfo[] _emptyArray;
        /**
         * Presence mask. Bit values 1 and 2 mark uid and ifSubscribe as set.
         */
        private int bitField0_;
        /**
         * 64-bit compere uid, field 1.
         */
        private long uid_;
        /**
         * Field 2. Bit-tracked, so an explicit false can be told apart from a missing value.
         */
        private boolean ifSubscribe_;

        public static CompereSubscribeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereSubscribeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereSubscribeInfo() {
            clear();
        }

        /**
         * Resets both values and the mask.
         */
        public CompereSubscribeInfo clear() {
            uid_ = 0L;
            ifSubscribe_ = false;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        public CompereSubscribeInfo setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public boolean getIfSubscribe() {
            return ifSubscribe_;
        }

        /**
         * Sets bit 2, so a false value is still sent.
         */
        public CompereSubscribeInfo setIfSubscribe(boolean value) {
            ifSubscribe_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasIfSubscribe() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field goes out only when its bit is set.
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeBool(2, this.ifSubscribe_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeBoolSize(2, this.ifSubscribe_);
            return size;
        }

        @Override
        public CompereSubscribeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Read through the setters so hasUid and hasIfSubscribe reflect the input.
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setIfSubscribe(input.readBool());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereSubscribeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereSubscribeInfo(), data);
        }
    }

    /** The subscription state for each compere asked for. */
    final class BatchGetSubscribeStatusResp extends MessageNano {
        private static volatile BatchGetSubscribeStatusResp[] _emptyArray;
        /**
         * Field 1. Null unless received.
         */
        public ResponseHeader response;
        /**
         * Field 2. Never null after clear(). Nothing here ties its order or length to the
         * request's uid list.
         */
        public CompereSubscribeInfo[] compereSubscribeInfoList;

        public static BatchGetSubscribeStatusResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetSubscribeStatusResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetSubscribeStatusResp() {
            clear();
        }

        public BatchGetSubscribeStatusResp clear() {
            response = null;
            // Starts at the shared empty array.
            compereSubscribeInfoList = CompereSubscribeInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            // One field-2 entry per non-null element. Null slots are skipped in both writing and
            // sizing.
            for (CompereSubscribeInfo value : this.compereSubscribeInfoList) {
                if (value != null) output.writeMessage(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            for (CompereSubscribeInfo value : this.compereSubscribeInfoList) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(2, value);
            }
            return size;
        }

        @Override
        public BatchGetSubscribeStatusResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    // Counts the run of field-2 entries, grows the array once, and reads each into
                    // a new CompereSubscribeInfo.
                    case 18: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Keeps earlier entries and appends the new ones.
                        CompereSubscribeInfo[] list = java.util.Arrays.copyOf(this.compereSubscribeInfoList, this.compereSubscribeInfoList.length + count);
                        for (int i = this.compereSubscribeInfoList.length; i < list.length; i++) {
                            list[i] = new CompereSubscribeInfo();
                            input.readMessage(list[i]);
                            // Consumes only the tags between entries. The outer loop reads the one
                            // after the last.
                            if (i < list.length - 1) input.readTag();
                        }
                        this.compereSubscribeInfoList = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static BatchGetSubscribeStatusResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetSubscribeStatusResp(), data);
        }
    }

    /** Asks for the user's noble privileges; it has no fields. */
    final class GetNoblePrivilegeReq extends MessageNano {
        /**
         * Lazily created shared empty array.
         */
        private static volatile GetNoblePrivilegeReq[] _emptyArray;

        public static GetNoblePrivilegeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNoblePrivilegeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetNoblePrivilegeReq() {
            clear();
        }

        /**
         * With no fields, clearing only marks the cached size stale.
         */
        public GetNoblePrivilegeReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes no declared fields. It is sent only so the envelope carries field 25.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetNoblePrivilegeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Every incoming field is read past and dropped.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetNoblePrivilegeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNoblePrivilegeReq(), data);
        }
    }

    /** The user's noble info. */
    final class GetNoblePrivilegeResp extends MessageNano {
        private static volatile GetNoblePrivilegeResp[] _emptyArray;
        /**
         * Field 1. Null unless received.
         */
        public ResponseHeader response;
        /**
         * Field 2, of type FriendCommon.NobleInfo. Null when the reply has none.
         */
        public FriendCommon.NobleInfo nobleInfo;

        public static GetNoblePrivilegeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNoblePrivilegeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetNoblePrivilegeResp() {
            clear();
        }

        public GetNoblePrivilegeResp clear() {
            response = null;
            nobleInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            // Written after the header, in field order. Each is skipped when null.
            if (this.nobleInfo != null) output.writeMessage(2, this.nobleInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.nobleInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.nobleInfo);
            return size;
        }

        @Override
        public GetNoblePrivilegeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    // Tag 18 is field 2. The noble info is created on first sight, then merged
                    // into.
                    case 18:
                        if (this.nobleInfo == null) this.nobleInfo = new FriendCommon.NobleInfo();
                        input.readMessage(this.nobleInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetNoblePrivilegeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNoblePrivilegeResp(), data);
        }
    }

    /** Asks whether video is open to this app version and the user's auth state. */
    final class QueryVideoAndAuthStatusReq extends MessageNano {
        private static volatile QueryVideoAndAuthStatusReq[] _emptyArray;
        /**
         * Single-bit mask. Bit 1 marks uaVersion as set.
         */
        private int bitField0_;
        /**
         * Field 1, unsigned 64-bit. Sent whenever bit 1 is set, even if 0.
         */
        private long uaVersion_;

        public static QueryVideoAndAuthStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryVideoAndAuthStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryVideoAndAuthStatusReq() {
            clear();
        }

        /**
         * Resets the value and the bit, so a reused request sends no version until setUaVersion
         * runs.
         */
        public QueryVideoAndAuthStatusReq clear() {
            uaVersion_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUaVersion() {
            return uaVersion_;
        }

        /**
         * Sets bit 1 and returns this for chaining.
         */
        public QueryVideoAndAuthStatusReq setUaVersion(long value) {
            uaVersion_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUaVersion() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Gated by the bit, not by the value.
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uaVersion_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uaVersion_);
            return size;
        }

        @Override
        public QueryVideoAndAuthStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Read through the setter so hasUaVersion() is true after parsing.
                        setUaVersion(input.readUInt64());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static QueryVideoAndAuthStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryVideoAndAuthStatusReq(), data);
        }
    }

    /** Video open, auth state, and whether and where to upgrade. */
    final class QueryVideoAndAuthStatusResp extends MessageNano {
        private static volatile QueryVideoAndAuthStatusResp[] _emptyArray;
        /**
         * Presence mask for the four private fields only. Bit values 1, 2, 4 and 8 mark openVideo,
         * authStatus, needUpgrade and upgradeUrl, which are fields 2 to 5. So each bit position is
         * one below its field number.
         */
        private int bitField0_;
        /**
         * Field 1, public with no bit. Null when absent.
         */
        public ResponseHeader response;
        private boolean openVideo_;
        /**
         * Field 3, unsigned 32-bit. Its values are not interpreted in this class.
         */
        private int authStatus_;
        private boolean needUpgrade_;
        private String upgradeUrl_;

        public static QueryVideoAndAuthStatusResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryVideoAndAuthStatusResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryVideoAndAuthStatusResp() {
            clear();
        }

        /**
         * Resets every field and the mask, including dropping the header.
         */
        public QueryVideoAndAuthStatusResp clear() {
            response = null;
            openVideo_ = false;
            authStatus_ = 0;
            needUpgrade_ = false;
            upgradeUrl_ = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public boolean getOpenVideo() {
            return openVideo_;
        }

        /**
         * Sets bit 1, which controls field 2.
         */
        public QueryVideoAndAuthStatusResp setOpenVideo(boolean value) {
            openVideo_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasOpenVideo() {
            return (bitField0_ & 1) != 0;
        }

        public int getAuthStatus() {
            return authStatus_;
        }

        /**
         * Sets bit 2, which controls field 3.
         */
        public QueryVideoAndAuthStatusResp setAuthStatus(int value) {
            authStatus_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasAuthStatus() {
            return (bitField0_ & 2) != 0;
        }

        public boolean getNeedUpgrade() {
            return needUpgrade_;
        }

        /**
         * Sets bit 4, which controls field 4.
         */
        public QueryVideoAndAuthStatusResp setNeedUpgrade(boolean value) {
            needUpgrade_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasNeedUpgrade() {
            return (bitField0_ & 4) != 0;
        }

        public String getUpgradeUrl() {
            return upgradeUrl_;
        }

        /**
         * Sets bit 8, which controls field 5. An empty string still gets sent once set.
         */
        public QueryVideoAndAuthStatusResp setUpgradeUrl(String value) {
            upgradeUrl_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasUpgradeUrl() {
            return (bitField0_ & 8) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The header is gated by null. The remaining four are gated by their bits.
            if (this.response != null) output.writeMessage(1, this.response);
            // Bit 1 guards field 2. A shift between bit and field number must stay consistent
            // here, in sizing and in parsing.
            if ((bitField0_ & 1) != 0) output.writeBool(2, this.openVideo_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(3, this.authStatus_);
            if ((bitField0_ & 4) != 0) output.writeBool(4, this.needUpgrade_);
            if ((bitField0_ & 8) != 0) output.writeString(5, this.upgradeUrl_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo. For example, openVideo true and authStatus 1 add 2 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeBoolSize(2, this.openVideo_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.authStatus_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeBoolSize(4, this.needUpgrade_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeStringSize(5, this.upgradeUrl_);
            return size;
        }

        @Override
        public QueryVideoAndAuthStatusResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    // Tag 16 is field 2, stored through setOpenVideo so bit 1 is set.
                    case 16:
                        setOpenVideo(input.readBool());
                        break;
                    case 24:
                        setAuthStatus(input.readUInt32());
                        break;
                    case 32:
                        setNeedUpgrade(input.readBool());
                        break;
                    // Tag 42 is field 5 (5<<3|2), the upgrade url.
                    case 42:
                        setUpgradeUrl(input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static QueryVideoAndAuthStatusResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryVideoAndAuthStatusResp(), data);
        }
    }

    /** Asks for the channel's config; it has no fields. */
    final class GetChannelConfigReq extends MessageNano {
        /**
         * Lazily created shared empty array.
         */
        private static volatile GetChannelConfigReq[] _emptyArray;

        public static GetChannelConfigReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetChannelConfigReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetChannelConfigReq() {
            clear();
        }

        /**
         * With no fields, clearing only marks the cached size stale.
         */
        public GetChannelConfigReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes no declared fields. It is sent only so the envelope carries field 29.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetChannelConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Every incoming field is read past and dropped.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetChannelConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetChannelConfigReq(), data);
        }
    }

    /** The channel's config: whether it is on the video dating whitelist. */
    final class GetChannelConfigResp extends MessageNano {
        private static volatile GetChannelConfigResp[] _emptyArray;
        /**
         * Single-bit mask. Bit 1 marks the whitelist flag, which is field 2.
         */
        private int bitField0_;
        /**
         * Field 1, public. Null when absent.
         */
        public ResponseHeader response;
        /**
         * Field 2. Bit-tracked, so false can be sent explicitly.
         */
        private boolean isInVideodatingWhitelist_;

        public static GetChannelConfigResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetChannelConfigResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetChannelConfigResp() {
            clear();
        }

        /**
         * Resets the header, the flag and the mask.
         */
        public GetChannelConfigResp clear() {
            response = null;
            isInVideodatingWhitelist_ = false;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public boolean getIsInVideodatingWhitelist() {
            return isInVideodatingWhitelist_;
        }

        /**
         * Sets bit 1. Setting false still sends field 2.
         */
        public GetChannelConfigResp setIsInVideodatingWhitelist(boolean value) {
            isInVideodatingWhitelist_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasIsInVideodatingWhitelist() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            // Written after the header when bit 1 is set.
            if ((bitField0_ & 1) != 0) output.writeBool(2, this.isInVideodatingWhitelist_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeBoolSize(2, this.isInVideodatingWhitelist_);
            return size;
        }

        @Override
        public GetChannelConfigResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    // Tag 16 is field 2, read through the setter.
                    case 16:
                        setIsInVideodatingWhitelist(input.readBool());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetChannelConfigResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetChannelConfigResp(), data);
        }
    }

    /** The channel's config, sent when it changes. */
    final class ChannelConfigBroadcast extends MessageNano {
        private static volatile ChannelConfigBroadcast[] _emptyArray;
        /**
         * Single-bit mask. Bit 1 marks the whitelist flag, which here is field 1.
         */
        private int bitField0_;
        /**
         * Field 1 in this broadcast, where the reply message uses field 2. The two carry the flag
         * under different tags.
         */
        private boolean isInVideodatingWhitelist_;

        public static ChannelConfigBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelConfigBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelConfigBroadcast() {
            clear();
        }

        /**
         * Resets the flag and its bit.
         */
        public ChannelConfigBroadcast clear() {
            isInVideodatingWhitelist_ = false;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public boolean getIsInVideodatingWhitelist() {
            return isInVideodatingWhitelist_;
        }

        /**
         * Sets bit 1. Setting false still sends field 1.
         */
        public ChannelConfigBroadcast setIsInVideodatingWhitelist(boolean value) {
            isInVideodatingWhitelist_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasIsInVideodatingWhitelist() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Gated by the bit. A set flag costs 2 bytes.
            if ((bitField0_ & 1) != 0) output.writeBool(1, this.isInVideodatingWhitelist_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeBoolSize(1, this.isInVideodatingWhitelist_);
            return size;
        }

        @Override
        public ChannelConfigBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint, read as a boolean.
                    case 8:
                        setIsInVideodatingWhitelist(input.readBool());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a broadcast into a fresh object. hasIsInVideodatingWhitelist() shows whether the
         * flag was present.
         */
        public static ChannelConfigBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelConfigBroadcast(), data);
        }
    }
}
