/*
 * Holds the nano protobuf messages of the room service. FriendsTemplate is the outer record: a
 * header (uri, version, subchannel, sender, context) plus one slot per request, reply or broadcast
 * from field 10 on. Every reply carries a ResponseHeader with the result code. The enter and
 * compere-online replies and the key-info broadcast carry ActivityKeyInfo, which nests the
 * compere, seats, rich seat and grab-love state down through battle groups and thunder rounds. Two
 * presence styles coexist: public fields skipped at zero or null, and private fields with
 * bitField0_ has-bits that are written whenever set, even to zero. Each class parses with a
 * tag-dispatch mergeFrom loop that merges into existing objects and appends repeated entries.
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
 * Messages of the make-friends service (user enter and heartbeat, compere online and leave, activity key info, seats, thunder rounds, grab-love activity, broadcasts), each inside FriendsTemplate under its uri.
 */
public interface Yyfriend {

    /** The envelope of every make-friends message. */
    final class FriendsTemplate extends MessageNano {
        /**
         * One shared zero-length array, created lazily with double-checked locking on
         * InternalNano.LAZY_INIT_LOCK. volatile makes the finished array visible to every thread.
         */
        private static volatile FriendsTemplate[] _emptyArray;
        /**
         * Public and written only when non-zero, unlike the rank envelope, so uri 0 and an absent
         * uri look the same to a reader.
         */
        public int uri;
        public int version;
        /**
         * A uint64 held in a long with no has-bit. 0 is not written, and an absent field reads
         * back as 0.
         */
        public long subchannel;
        public FriendCommon.PlatformInfo from;
        /**
         * Field 5, an unsigned 64-bit varint skipped when 0 and read back from tag 40.
         */
        public long context;
        /**
         * Body slots at fields 10 to 26, each a nested message written only when non-null. Nothing
         * here limits how many are set: every non-null slot is sent.
         */
        public UserEnterReq userEnterReq;
        public UserEnterResp userEnterResp;
        public CreateActivityReq createActivityReq;
        public NewCompereOnlineReq newCompereOnlineReq;
        public NewCompereOnlineResp newCompereOnlineResp;
        public CompereLeaveReq compereLeaveReq;
        public CompereLeaveResp compereLeaveResp;
        public CompereUpdateHolingModeReq compereUpdateHolingModeReq;
        public CompereUpdateHolingModeResp compereUpdateHolingModeResp;
        public CompereKickTheUserReq compereKickTheUserReq;
        /**
         * Holds a CompereKickTheUserResp at field 20 despite its spelling. Code reading the kick
         * reply has to use this name.
         */
        public CompereKickTheUserResp compereKickTheUserResq;
        public CompereSetCandidateSeatReq compereSetCandidateSeatReq;
        public CompereSetCandidateSeatResp compereSetCandidateSeatResp;
        public UserHeartBeatReq userHeartbeatReq;
        public KeyInfoBroadcast keyInfoBroadcast;
        public ActivityInfoBroadcast activityInfoBroadcast;
        public ChangeDecorationGetSeatBroadcast changeDecorationGetSeatBroadcast;

        /**
         * Returns the one shared FriendsTemplate[0], so callers get a non-null empty list without
         * allocating.
         */
        public static FriendsTemplate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendsTemplate[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from clear(), so a new envelope and a cleared one are identical.
         */
        public FriendsTemplate() {
            clear();
        }

        /**
         * Drops every body reference without clearing the bodies themselves, so objects already
         * passed elsewhere keep their data. cachedSize -1 forces the next size query to recompute.
         */
        public FriendsTemplate clear() {
            uri = 0;
            version = 0;
            subchannel = 0L;
            from = null;
            context = 0L;
            userEnterReq = null;
            userEnterResp = null;
            createActivityReq = null;
            newCompereOnlineReq = null;
            newCompereOnlineResp = null;
            compereLeaveReq = null;
            compereLeaveResp = null;
            compereUpdateHolingModeReq = null;
            compereUpdateHolingModeResp = null;
            compereKickTheUserReq = null;
            compereKickTheUserResq = null;
            compereSetCandidateSeatReq = null;
            compereSetCandidateSeatResp = null;
            userHeartbeatReq = null;
            keyInfoBroadcast = null;
            activityInfoBroadcast = null;
            changeDecorationGetSeatBroadcast = null;
            cachedSize = -1;
            return this;
        }

        /**
         * The only setter on the envelope. It returns this so it chains, as in new
         * FriendsTemplate().setVersion(1); the other fields are public and assigned directly.
         */
        public FriendsTemplate setVersion(int value) {
            version = value;
            return this;
        }

        /**
         * Fields go out in number order, 1 to 5 then 10 to 26, each skipped at 0 or null. From
         * field 16 up the tag no longer fits in one byte: field 16 as a message is tag 130,
         * written as 0x82 0x01.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uri != 0) output.writeUInt32(1, this.uri);
            if (this.version != 0) output.writeUInt32(2, this.version);
            if (this.subchannel != 0L) output.writeUInt64(3, this.subchannel);
            if (this.from != null) output.writeMessage(4, this.from);
            if (this.context != 0L) output.writeUInt64(5, this.context);
            if (this.userEnterReq != null) output.writeMessage(10, this.userEnterReq);
            if (this.userEnterResp != null) output.writeMessage(11, this.userEnterResp);
            if (this.createActivityReq != null) output.writeMessage(12, this.createActivityReq);
            if (this.newCompereOnlineReq != null) output.writeMessage(13, this.newCompereOnlineReq);
            if (this.newCompereOnlineResp != null) output.writeMessage(14, this.newCompereOnlineResp);
            if (this.compereLeaveReq != null) output.writeMessage(15, this.compereLeaveReq);
            if (this.compereLeaveResp != null) output.writeMessage(16, this.compereLeaveResp);
            if (this.compereUpdateHolingModeReq != null) output.writeMessage(17, this.compereUpdateHolingModeReq);
            if (this.compereUpdateHolingModeResp != null) output.writeMessage(18, this.compereUpdateHolingModeResp);
            if (this.compereKickTheUserReq != null) output.writeMessage(19, this.compereKickTheUserReq);
            if (this.compereKickTheUserResq != null) output.writeMessage(20, this.compereKickTheUserResq);
            if (this.compereSetCandidateSeatReq != null) output.writeMessage(21, this.compereSetCandidateSeatReq);
            if (this.compereSetCandidateSeatResp != null) output.writeMessage(22, this.compereSetCandidateSeatResp);
            if (this.userHeartbeatReq != null) output.writeMessage(23, this.userHeartbeatReq);
            if (this.keyInfoBroadcast != null) output.writeMessage(24, this.keyInfoBroadcast);
            if (this.activityInfoBroadcast != null) output.writeMessage(25, this.activityInfoBroadcast);
            if (this.changeDecorationGetSeatBroadcast != null) output.writeMessage(26, this.changeDecorationGetSeatBroadcast);
            // super.writeTo runs last, so anything the base adds follows the known fields.
            super.writeTo(output);
        }

        /**
         * Must track writeTo exactly. computeMessageSize includes the tag, the length prefix and
         * the body, so an empty compereLeaveResp at field 16 adds 3 bytes: 0x82 0x01 and length
         * 0x00.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uri);
            if (this.version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.version);
            if (this.subchannel != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, this.subchannel);
            if (this.from != null) size += CodedOutputByteBufferNano.computeMessageSize(4, this.from);
            if (this.context != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(5, this.context);
            if (this.userEnterReq != null) size += CodedOutputByteBufferNano.computeMessageSize(10, this.userEnterReq);
            if (this.userEnterResp != null) size += CodedOutputByteBufferNano.computeMessageSize(11, this.userEnterResp);
            if (this.createActivityReq != null) size += CodedOutputByteBufferNano.computeMessageSize(12, this.createActivityReq);
            if (this.newCompereOnlineReq != null) size += CodedOutputByteBufferNano.computeMessageSize(13, this.newCompereOnlineReq);
            if (this.newCompereOnlineResp != null) size += CodedOutputByteBufferNano.computeMessageSize(14, this.newCompereOnlineResp);
            if (this.compereLeaveReq != null) size += CodedOutputByteBufferNano.computeMessageSize(15, this.compereLeaveReq);
            if (this.compereLeaveResp != null) size += CodedOutputByteBufferNano.computeMessageSize(16, this.compereLeaveResp);
            if (this.compereUpdateHolingModeReq != null) size += CodedOutputByteBufferNano.computeMessageSize(17, this.compereUpdateHolingModeReq);
            if (this.compereUpdateHolingModeResp != null) size += CodedOutputByteBufferNano.computeMessageSize(18, this.compereUpdateHolingModeResp);
            if (this.compereKickTheUserReq != null) size += CodedOutputByteBufferNano.computeMessageSize(19, this.compereKickTheUserReq);
            if (this.compereKickTheUserResq != null) size += CodedOutputByteBufferNano.computeMessageSize(20, this.compereKickTheUserResq);
            if (this.compereSetCandidateSeatReq != null) size += CodedOutputByteBufferNano.computeMessageSize(21, this.compereSetCandidateSeatReq);
            if (this.compereSetCandidateSeatResp != null) size += CodedOutputByteBufferNano.computeMessageSize(22, this.compereSetCandidateSeatResp);
            if (this.userHeartbeatReq != null) size += CodedOutputByteBufferNano.computeMessageSize(23, this.userHeartbeatReq);
            if (this.keyInfoBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(24, this.keyInfoBroadcast);
            if (this.activityInfoBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(25, this.activityInfoBroadcast);
            if (this.changeDecorationGetSeatBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(26, this.changeDecorationGetSeatBroadcast);
            return size;
        }

        /**
         * Body tags are (field << 3) | 2: 82 is field 10, 122 is field 15, 130 is field 16, up to
         * 210 for field 26. 8, 16, 24 and 40 are the varint header fields 1, 2, 3 and 5, and 34 is
         * the sender. Reading stops at end of input, where readTag returns 0.
         */
        @Override
        public FriendsTemplate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.uri = input.readUInt32();
                        break;
                    case 16:
                        this.version = input.readUInt32();
                        break;
                    case 24:
                        // Direct assignment with no has-bit; a later tag 24 overwrites the earlier
                        // value.
                        this.subchannel = input.readUInt64();
                        break;
                    case 34:
                        // An existing sender or body object is reused, so repeated records or
                        // repeated mergeFrom calls merge into it field by field rather than
                        // replacing it.
                        if (this.from == null) this.from = new FriendCommon.PlatformInfo();
                        input.readMessage(this.from);
                        break;
                    case 40:
                        this.context = input.readUInt64();
                        break;
                    case 82:
                        if (this.userEnterReq == null) this.userEnterReq = new UserEnterReq();
                        input.readMessage(this.userEnterReq);
                        break;
                    case 90:
                        if (this.userEnterResp == null) this.userEnterResp = new UserEnterResp();
                        input.readMessage(this.userEnterResp);
                        break;
                    case 98:
                        if (this.createActivityReq == null) this.createActivityReq = new CreateActivityReq();
                        input.readMessage(this.createActivityReq);
                        break;
                    case 106:
                        if (this.newCompereOnlineReq == null) this.newCompereOnlineReq = new NewCompereOnlineReq();
                        input.readMessage(this.newCompereOnlineReq);
                        break;
                    case 114:
                        if (this.newCompereOnlineResp == null) this.newCompereOnlineResp = new NewCompereOnlineResp();
                        input.readMessage(this.newCompereOnlineResp);
                        break;
                    case 122:
                        if (this.compereLeaveReq == null) this.compereLeaveReq = new CompereLeaveReq();
                        input.readMessage(this.compereLeaveReq);
                        break;
                    case 130:
                        if (this.compereLeaveResp == null) this.compereLeaveResp = new CompereLeaveResp();
                        input.readMessage(this.compereLeaveResp);
                        break;
                    case 138:
                        if (this.compereUpdateHolingModeReq == null) this.compereUpdateHolingModeReq = new CompereUpdateHolingModeReq();
                        input.readMessage(this.compereUpdateHolingModeReq);
                        break;
                    case 146:
                        if (this.compereUpdateHolingModeResp == null) this.compereUpdateHolingModeResp = new CompereUpdateHolingModeResp();
                        input.readMessage(this.compereUpdateHolingModeResp);
                        break;
                    case 154:
                        if (this.compereKickTheUserReq == null) this.compereKickTheUserReq = new CompereKickTheUserReq();
                        input.readMessage(this.compereKickTheUserReq);
                        break;
                    case 162:
                        // Tag 162 (field 20) fills compereKickTheUserResq, the kick reply slot.
                        if (this.compereKickTheUserResq == null) this.compereKickTheUserResq = new CompereKickTheUserResp();
                        input.readMessage(this.compereKickTheUserResq);
                        break;
                    case 170:
                        if (this.compereSetCandidateSeatReq == null) this.compereSetCandidateSeatReq = new CompereSetCandidateSeatReq();
                        input.readMessage(this.compereSetCandidateSeatReq);
                        break;
                    case 178:
                        if (this.compereSetCandidateSeatResp == null) this.compereSetCandidateSeatResp = new CompereSetCandidateSeatResp();
                        input.readMessage(this.compereSetCandidateSeatResp);
                        break;
                    case 186:
                        if (this.userHeartbeatReq == null) this.userHeartbeatReq = new UserHeartBeatReq();
                        input.readMessage(this.userHeartbeatReq);
                        break;
                    case 194:
                        if (this.keyInfoBroadcast == null) this.keyInfoBroadcast = new KeyInfoBroadcast();
                        input.readMessage(this.keyInfoBroadcast);
                        break;
                    case 202:
                        if (this.activityInfoBroadcast == null) this.activityInfoBroadcast = new ActivityInfoBroadcast();
                        input.readMessage(this.activityInfoBroadcast);
                        break;
                    case 210:
                        if (this.changeDecorationGetSeatBroadcast == null) this.changeDecorationGetSeatBroadcast = new ChangeDecorationGetSeatBroadcast();
                        input.readMessage(this.changeDecorationGetSeatBroadcast);
                        break;
                    default:
                        // Unknown tags are skipped, so a reader tolerates bodies it doesn't know.
                        // A false return means an end-group tag and ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses into a fresh instance. Bad or truncated bytes throw
         * InvalidProtocolBufferNanoException.
         */
        public static FriendsTemplate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendsTemplate(), data);
        }
    }

    /** The result code of a reply; 0 is success. */
    final class ResponseHeader extends MessageNano {
        private static volatile ResponseHeader[] _emptyArray;
        /**
         * A uint32 in an int with no has-bit. 0 is never written, so a header holding 0 serialises
         * to zero bytes.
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

        public ResponseHeader clear() {
            respCode = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * With respCode 0 this writes nothing. A reply holding a non-null header still sends field
         * 1 as a tag and zero length (0x0A 0x00), so the reader gets a non-null header reading 0.
         * A reply whose header is null leaves the reader with a null header instead.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.respCode != 0) output.writeUInt32(1, this.respCode);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.respCode != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.respCode);
            return size;
        }

        /**
         * Tag 8 is field 1 as a varint. A code above 2^31 - 1 would read back negative in the Java
         * int.
         */
        @Override
        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
         * Parses a bare header from its own bytes into a new instance.
         */
        public static ResponseHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }
    }

    /** Tells the service that the user entered the room; it has no fields. */
    final class UserEnterReq extends MessageNano {
        /**
         * Lazily built shared empty array, same double-checked pattern as the other messages.
         */
        private static volatile UserEnterReq[] _emptyArray;

        public static UserEnterReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserEnterReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserEnterReq() {
            clear();
        }

        /**
         * Nothing to reset but the cached size; the method keeps the same shape as the other
         * messages so callers can treat them alike.
         */
        public UserEnterReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * No fields of its own, so only the base class writes. Nested in the envelope it goes out
         * as tag 82 with length 0, 2 bytes in all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Every tag is skipped; the loop ends at end of input or on an end-group tag.
         */
        @Override
        public UserEnterReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Any well-formed bytes parse, since there are no fields to fill.
         */
        public static UserEnterReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserEnterReq(), data);
        }
    }

    /** The heartbeat interval and the room's activity key info. */
    final class UserEnterResp extends MessageNano {
        private static volatile UserEnterResp[] _emptyArray;
        /**
         * null means no header arrived, so readers check it before reading respCode.
         */
        public ResponseHeader response;
        /**
         * Written only when non-zero. A reply with interval 0 and one without the field read back
         * the same.
         */
        public int heartbeatInterval;
        public ActivityKeyInfo activityKeyInfo;

        public static UserEnterResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserEnterResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserEnterResp() {
            clear();
        }

        public UserEnterResp clear() {
            response = null;
            heartbeatInterval = 0;
            activityKeyInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes header (1), interval (2) and key info (3), each only when present or non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            if (this.heartbeatInterval != 0) output.writeUInt32(2, this.heartbeatInterval);
            if (this.activityKeyInfo != null) output.writeMessage(3, this.activityKeyInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.heartbeatInterval != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.heartbeatInterval);
            if (this.activityKeyInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(3, this.activityKeyInfo);
            return size;
        }

        /**
         * Tags 10 and 26 are message fields 1 and 3, and 16 is field 2 as a varint. Repeated
         * message records merge into the objects already held.
         */
        @Override
        public UserEnterResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.heartbeatInterval = input.readUInt32();
                        break;
                    case 26:
                        if (this.activityKeyInfo == null) this.activityKeyInfo = new ActivityKeyInfo();
                        input.readMessage(this.activityKeyInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses into a fresh reply. Malformed bytes throw instead of returning a partial object.
         */
        public static UserEnterResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserEnterResp(), data);
        }
    }

    /** Starts an activity; it has no fields. */
    final class CreateActivityReq extends MessageNano {
        private static volatile CreateActivityReq[] _emptyArray;

        public static CreateActivityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateActivityReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CreateActivityReq() {
            clear();
        }

        /**
         * Only the cached size needs resetting, since the message has no fields.
         */
        public CreateActivityReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * An empty body: nested at field 12 it costs 2 bytes, tag 98 and length 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every tag until end of input or an end-group tag.
         */
        @Override
        public CreateActivityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CreateActivityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateActivityReq(), data);
        }
    }

    /** Puts the compere on the mic; it has no fields. */
    final class NewCompereOnlineReq extends MessageNano {
        private static volatile NewCompereOnlineReq[] _emptyArray;

        public static NewCompereOnlineReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewCompereOnlineReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewCompereOnlineReq() {
            clear();
        }

        /**
         * Nothing to reset beyond marking the size as unknown.
         */
        public NewCompereOnlineReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Nothing but the base class writes. Inside the envelope this body is field 13, tag 106
         * followed by length 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips all content; the loop ends at end of input or on an end-group tag.
         */
        @Override
        public NewCompereOnlineReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static NewCompereOnlineReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewCompereOnlineReq(), data);
        }
    }

    /** The result, with the activity key info. */
    final class NewCompereOnlineResp extends MessageNano {
        private static volatile NewCompereOnlineResp[] _emptyArray;
        public ResponseHeader response;
        /**
         * Sits at field 2 here, not field 3 as in UserEnterResp, so the two replies differ on the
         * wire even though both carry key info.
         */
        public ActivityKeyInfo activityKeyInfo;

        public static NewCompereOnlineResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewCompereOnlineResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewCompereOnlineResp() {
            clear();
        }

        public NewCompereOnlineResp clear() {
            response = null;
            activityKeyInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Header first, then key info, each skipped when null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            if (this.activityKeyInfo != null) output.writeMessage(2, this.activityKeyInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.activityKeyInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.activityKeyInfo);
            return size;
        }

        /**
         * Tag 10 is the header (field 1) and 18 is the key info (field 2), both merged into
         * existing objects when already set.
         */
        @Override
        public NewCompereOnlineResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (this.activityKeyInfo == null) this.activityKeyInfo = new ActivityKeyInfo();
                        input.readMessage(this.activityKeyInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static NewCompereOnlineResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewCompereOnlineResp(), data);
        }
    }

    /** Takes the compere off the mic; it has no fields. */
    final class CompereLeaveReq extends MessageNano {
        private static volatile CompereLeaveReq[] _emptyArray;

        public static CompereLeaveReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereLeaveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereLeaveReq() {
            clear();
        }

        /**
         * Resets only the cached size; there are no fields.
         */
        public CompereLeaveReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Writes nothing of its own. As envelope field 15 it is tag 122 and length 0, the last
         * body slot with a one-byte tag.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every tag until end of input or an end-group tag.
         */
        @Override
        public CompereLeaveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereLeaveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereLeaveReq(), data);
        }
    }

    /** The result of leaving. */
    final class CompereLeaveResp extends MessageNano {
        private static volatile CompereLeaveResp[] _emptyArray;
        /**
         * null until a header is parsed or assigned, and written only when non-null.
         */
        public ResponseHeader response;

        public static CompereLeaveResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereLeaveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereLeaveResp() {
            clear();
        }

        public CompereLeaveResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Nested in the envelope this reply is field 16, so its own tag takes two bytes (0x82
         * 0x01) before the length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            return size;
        }

        /**
         * Tag 10 is the header. A second tag-10 record merges into the first header instead of
         * replacing it.
         */
        @Override
        public CompereLeaveResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereLeaveResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereLeaveResp(), data);
        }
    }

    /** Sets how seats are taken (auto or manual). */
    final class CompereUpdateHolingModeReq extends MessageNano {
        private static volatile CompereUpdateHolingModeReq[] _emptyArray;
        /**
         * Sent only when non-zero, so a mode of 0 and no mode at all read the same on the far
         * side.
         */
        public int holingMode;

        public static CompereUpdateHolingModeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereUpdateHolingModeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereUpdateHolingModeReq() {
            clear();
        }

        public CompereUpdateHolingModeReq clear() {
            holingMode = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * A mode of 1 becomes 2 bytes, 0x08 0x01; a mode of 0 becomes no bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.holingMode != 0) output.writeUInt32(1, this.holingMode);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.holingMode != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.holingMode);
            return size;
        }

        /**
         * Tag 8 is field 1 as a varint; a later occurrence overwrites the earlier one.
         */
        @Override
        public CompereUpdateHolingModeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.holingMode = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereUpdateHolingModeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereUpdateHolingModeReq(), data);
        }
    }

    /** The result of setting the mode. */
    final class CompereUpdateHolingModeResp extends MessageNano {
        private static volatile CompereUpdateHolingModeResp[] _emptyArray;
        public ResponseHeader response;

        public static CompereUpdateHolingModeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereUpdateHolingModeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereUpdateHolingModeResp() {
            clear();
        }

        public CompereUpdateHolingModeResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        /**
         * As envelope field 18 this reply's tag is 146, written as 0x92 0x01, followed by the
         * length and the header.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            return size;
        }

        /**
         * Reads the header from tag 10 and skips everything else.
         */
        @Override
        public CompereUpdateHolingModeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereUpdateHolingModeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereUpdateHolingModeResp(), data);
        }
    }

    /** Kicks a user of a role and sex. */
    final class CompereKickTheUserReq extends MessageNano {
        private static volatile CompereKickTheUserReq[] _emptyArray;
        /**
         * An unsigned 64-bit id held in a long. Values above Long.MAX_VALUE show up negative in
         * Java but round-trip unchanged.
         */
        public long uid;
        public int role;
        public int sex;

        public static CompereKickTheUserReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereKickTheUserReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereKickTheUserReq() {
            clear();
        }

        public CompereKickTheUserReq clear() {
            uid = 0L;
            role = 0;
            sex = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each field is skipped when 0, so a request with uid 0 names no user at all on the wire.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0L) output.writeUInt64(1, this.uid);
            if (this.role != 0) output.writeUInt32(2, this.role);
            if (this.sex != 0) output.writeUInt32(3, this.sex);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
            if (this.role != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.role);
            if (this.sex != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.sex);
            return size;
        }

        /**
         * Tags 8, 16 and 24 are varint fields 1 to 3, read as uint64, uint32 and uint32 to match
         * writeTo.
         */
        @Override
        public CompereKickTheUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.uid = input.readUInt64();
                        break;
                    case 16:
                        this.role = input.readUInt32();
                        break;
                    case 24:
                        this.sex = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a standalone kick request into a new instance.
         */
        public static CompereKickTheUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereKickTheUserReq(), data);
        }
    }

    /** The result of the kick. */
    final class CompereKickTheUserResp extends MessageNano {
        private static volatile CompereKickTheUserResp[] _emptyArray;
        public ResponseHeader response;

        public static CompereKickTheUserResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereKickTheUserResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereKickTheUserResp() {
            clear();
        }

        public CompereKickTheUserResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the header at field 1 only when non-null. As envelope field 20 the whole reply
         * sits under tag 162, written as 0xA2 0x01.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            return size;
        }

        /**
         * Tag 10 is the header; other tags are skipped.
         */
        @Override
        public CompereKickTheUserResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereKickTheUserResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereKickTheUserResp(), data);
        }
    }

    /** Drags a user to a candidate seat. */
    final class CompereSetCandidateSeatReq extends MessageNano {
        private static volatile CompereSetCandidateSeatReq[] _emptyArray;
        /**
         * Same encoding as the kick request's uid: a uint64 in a long, skipped when 0.
         */
        public long uid;
        public int sex;

        public static CompereSetCandidateSeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereSetCandidateSeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereSetCandidateSeatReq() {
            clear();
        }

        public CompereSetCandidateSeatReq clear() {
            uid = 0L;
            sex = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * uid (field 1) and sex (field 2) are each written only when non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0L) output.writeUInt64(1, this.uid);
            if (this.sex != 0) output.writeUInt32(2, this.sex);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
            if (this.sex != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.sex);
            return size;
        }

        /**
         * Tags 8 and 16 are varint fields 1 and 2; a repeated tag overwrites the earlier value.
         */
        @Override
        public CompereSetCandidateSeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.uid = input.readUInt64();
                        break;
                    case 16:
                        this.sex = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereSetCandidateSeatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereSetCandidateSeatReq(), data);
        }
    }

    /** The result and the seat the user got. */
    final class CompereSetCandidateSeatResp extends MessageNano {
        private static volatile CompereSetCandidateSeatResp[] _emptyArray;
        public ResponseHeader response;
        /**
         * 0 is not written, so a reply without a position and one with position 0 read the same.
         */
        public int position;

        public static CompereSetCandidateSeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereSetCandidateSeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereSetCandidateSeatResp() {
            clear();
        }

        public CompereSetCandidateSeatResp clear() {
            response = null;
            position = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Header first, then position; an empty reply serialises to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            if (this.position != 0) output.writeUInt32(2, this.position);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.position != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.position);
            return size;
        }

        /**
         * Tag 10 merges the header and tag 16 overwrites the position.
         */
        @Override
        public CompereSetCandidateSeatResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.position = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static CompereSetCandidateSeatResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereSetCandidateSeatResp(), data);
        }
    }

    /** The user's heartbeat, with sex and role. */
    final class UserHeartBeatReq extends MessageNano {
        private static volatile UserHeartBeatReq[] _emptyArray;
        /**
         * Both fields are plain uint32 values in ints with no has-bit, skipped at 0.
         */
        public int sex;
        public int role;

        public static UserHeartBeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserHeartBeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserHeartBeatReq() {
            clear();
        }

        public UserHeartBeatReq clear() {
            sex = 0;
            role = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * A heartbeat with both fields 0 serialises to zero bytes. As envelope field 23 it still
         * goes out as tag 186 (0xBA 0x01) and length 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sex != 0) output.writeUInt32(1, this.sex);
            if (this.role != 0) output.writeUInt32(2, this.role);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sex != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.sex);
            if (this.role != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.role);
            return size;
        }

        /**
         * Tags 8 and 16 fill sex and role in that order; unknown tags are skipped.
         */
        @Override
        public UserHeartBeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.sex = input.readUInt32();
                        break;
                    case 16:
                        this.role = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static UserHeartBeatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserHeartBeatReq(), data);
        }
    }

    /** The room's activity key info, sent when it changes. */
    final class KeyInfoBroadcast extends MessageNano {
        private static volatile KeyInfoBroadcast[] _emptyArray;
        /**
         * null until assigned or parsed; the broadcast carries nothing else.
         */
        public ActivityKeyInfo activityKeyInfo;

        public static KeyInfoBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KeyInfoBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KeyInfoBroadcast() {
            clear();
        }

        public KeyInfoBroadcast clear() {
            activityKeyInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Inside the envelope this is field 24, tag 194 written as 0xC2 0x01, so its size is the
         * key info plus that two-byte tag and a length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.activityKeyInfo != null) output.writeMessage(1, this.activityKeyInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.activityKeyInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.activityKeyInfo);
            return size;
        }

        /**
         * Tag 10 is the key info; repeats merge into the object already held.
         */
        @Override
        public KeyInfoBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.activityKeyInfo == null) this.activityKeyInfo = new ActivityKeyInfo();
                        input.readMessage(this.activityKeyInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static KeyInfoBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KeyInfoBroadcast(), data);
        }
    }

    /** A user waiting for a seat, with the character asked for. */
    final class Candidate extends MessageNano {
        private static volatile Candidate[] _emptyArray;
        /**
         * Has-bits: 1 for uid (field 1) and 2 for character (field 2). Setters and mergeFrom set
         * them; only clear() resets them.
         */
        private int bitField0_;
        private long uid_;
        private int character_;

        public static Candidate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Candidate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Candidate() {
            clear();
        }

        /**
         * Values and has-bits reset together, so hasUid() is false after clear even if a uid had
         * been set.
         */
        public Candidate clear() {
            uid_ = 0L;
            character_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        /**
         * Marks uid present whatever the value, so setUid(0) is different from never calling it.
         */
        public Candidate setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public int getCharacter() {
            return character_;
        }

        public Candidate setCharacter(int value) {
            character_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasCharacter() {
            return (bitField0_ & 2) != 0;
        }

        /**
         * Presence follows the bits, not the values: setUid(0) sends 0x08 0x00, while a never-set
         * uid sends nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.character_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.character_);
            return size;
        }

        /**
         * Goes through the setters so the has-bits mirror exactly which fields were on the wire.
         */
        @Override
        public Candidate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setCharacter(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses into a new Candidate with all bits clear before reading.
         */
        public static Candidate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Candidate(), data);
        }
    }

    /** The compere: uid, charm and signed channel. */
    final class CompereInfo extends MessageNano {
        private static volatile CompereInfo[] _emptyArray;
        /**
         * Has-bits 1, 2 and 4 for uid, charm and signedChannel, fields 1 to 3 in that order.
         */
        private int bitField0_;
        private long uid_;
        private int charm_;
        private long signedChannel_;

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
         * Resets values and has-bits, making every has-method return false again.
         */
        public CompereInfo clear() {
            uid_ = 0L;
            charm_ = 0;
            signedChannel_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        public CompereInfo setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public int getCharm() {
            return charm_;
        }

        /**
         * Sets bit 2 so a charm of 0 is still sent once set.
         */
        public CompereInfo setCharm(int value) {
            charm_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasCharm() {
            return (bitField0_ & 2) != 0;
        }

        public long getSignedChannel() {
            return signedChannel_;
        }

        public CompereInfo setSignedChannel(long value) {
            signedChannel_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasSignedChannel() {
            return (bitField0_ & 4) != 0;
        }

        /**
         * Only bits that are set produce bytes. With just setCharm(3) the output is 0x10 0x03.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.charm_);
            if ((bitField0_ & 4) != 0) output.writeUInt64(3, this.signedChannel_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.charm_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(3, this.signedChannel_);
            return size;
        }

        /**
         * Tags 8, 16 and 24 go through the setters, so a field read as 0 still counts as present.
         */
        @Override
        public CompereInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setCharm(input.readUInt32());
                        break;
                    case 24:
                        setSignedChannel(input.readUInt64());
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

    /** The best-guest badge: level, icon, charm level and icon type. */
    final class BestExtInfo extends MessageNano {
        private static volatile BestExtInfo[] _emptyArray;
        /**
         * Has-bits 1, 2, 4 and 8 for fields 1 to 4: level, icon, charm level and icon type.
         */
        private int bitField0_;
        private int bestLevel_;
        private String bestIcon_;
        private int charmLevel_;
        private String bestIconType_;

        public static BestExtInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BestExtInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BestExtInfo() {
            clear();
        }

        /**
         * Strings go back to "" and the bits to 0, so nothing is written until a setter runs.
         */
        public BestExtInfo clear() {
            bestLevel_ = 0;
            bestIcon_ = "";
            charmLevel_ = 0;
            bestIconType_ = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getBestLevel() {
            return bestLevel_;
        }

        public BestExtInfo setBestLevel(int value) {
            bestLevel_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasBestLevel() {
            return (bitField0_ & 1) != 0;
        }

        public String getBestIcon() {
            return bestIcon_;
        }

        /**
         * Sets the has-bit whatever the value. The value must be non-null, since writeTo hands it
         * to writeString once the bit is set.
         */
        public BestExtInfo setBestIcon(String value) {
            bestIcon_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasBestIcon() {
            return (bitField0_ & 2) != 0;
        }

        public int getCharmLevel() {
            return charmLevel_;
        }

        public BestExtInfo setCharmLevel(int value) {
            charmLevel_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasCharmLevel() {
            return (bitField0_ & 4) != 0;
        }

        public String getBestIconType() {
            return bestIconType_;
        }

        public BestExtInfo setBestIconType(String value) {
            bestIconType_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasBestIconType() {
            return (bitField0_ & 8) != 0;
        }

        /**
         * A string set to "" is still sent here (tag, then length 0) because presence follows the
         * bit; the Medal message, by contrast, skips empty strings.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.bestLevel_);
            if ((bitField0_ & 2) != 0) output.writeString(2, this.bestIcon_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.charmLevel_);
            if ((bitField0_ & 8) != 0) output.writeString(4, this.bestIconType_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.bestLevel_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, this.bestIcon_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.charmLevel_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeStringSize(4, this.bestIconType_);
            return size;
        }

        /**
         * Tags 8 and 24 are varint fields 1 and 3; 18 and 34 are strings 2 and 4.
         */
        @Override
        public BestExtInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setBestLevel(input.readUInt32());
                        break;
                    case 18:
                        setBestIcon(input.readString());
                        break;
                    case 24:
                        setCharmLevel(input.readUInt32());
                        break;
                    case 34:
                        setBestIconType(input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses standalone badge bytes into a fresh instance.
         */
        public static BestExtInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BestExtInfo(), data);
        }
    }

    /** One guest seat. */
    final class GuestSeatInfo extends MessageNano {
        private static volatile GuestSeatInfo[] _emptyArray;
        /**
         * Fifteen has-bits. Masks 1 << 0 to 1 << 10 cover fields 1 to 11, then 1 << 11 to 1 << 14
         * cover fields 13 to 16. Field 12, bestExtInfo, has no bit and uses null for absence.
         */
        private int bitField0_;
        private long uid_;
        private int position_;
        private int sex_;
        private long lover_;
        private int likedNumber_;
        private int hiNum_;
        private int published_;
        private int seatStatus_;
        private int charm_;
        private int charmDelta_;
        /**
         * Bool at field 11 with mask 1024; setBest(false) still sends the field.
         */
        private boolean best_;
        /**
         * Public and present only when non-null; it is the one message-typed field of a seat.
         */
        public BestExtInfo bestExtInfo;
        private int platform_;
        private int seatExtType_;
        private int groupId_;
        private int mvp_;

        public static GuestSeatInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GuestSeatInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GuestSeatInfo() {
            clear();
        }

        /**
         * Resets all fifteen values, drops bestExtInfo and zeroes the has-bits in one pass.
         */
        public GuestSeatInfo clear() {
            uid_ = 0L;
            position_ = 0;
            sex_ = 0;
            lover_ = 0L;
            likedNumber_ = 0;
            hiNum_ = 0;
            published_ = 0;
            seatStatus_ = 0;
            charm_ = 0;
            charmDelta_ = 0;
            best_ = false;
            bestExtInfo = null;
            platform_ = 0;
            seatExtType_ = 0;
            groupId_ = 0;
            mvp_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        /**
         * Sets mask 1 and leaves every other presence bit untouched.
         */
        public GuestSeatInfo setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public int getPosition() {
            return position_;
        }

        public GuestSeatInfo setPosition(int value) {
            position_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasPosition() {
            return (bitField0_ & 2) != 0;
        }

        public int getSex() {
            return sex_;
        }

        public GuestSeatInfo setSex(int value) {
            sex_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasSex() {
            return (bitField0_ & 4) != 0;
        }

        public long getLover() {
            return lover_;
        }

        public GuestSeatInfo setLover(long value) {
            lover_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasLover() {
            return (bitField0_ & 8) != 0;
        }

        public int getLikedNumber() {
            return likedNumber_;
        }

        public GuestSeatInfo setLikedNumber(int value) {
            likedNumber_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasLikedNumber() {
            return (bitField0_ & 16) != 0;
        }

        public int getHiNum() {
            return hiNum_;
        }

        public GuestSeatInfo setHiNum(int value) {
            hiNum_ = value;
            bitField0_ |= 32;
            return this;
        }

        public boolean hasHiNum() {
            return (bitField0_ & 32) != 0;
        }

        public int getPublished() {
            return published_;
        }

        public GuestSeatInfo setPublished(int value) {
            published_ = value;
            bitField0_ |= 64;
            return this;
        }

        public boolean hasPublished() {
            return (bitField0_ & 64) != 0;
        }

        public int getSeatStatus() {
            return seatStatus_;
        }

        public GuestSeatInfo setSeatStatus(int value) {
            seatStatus_ = value;
            bitField0_ |= 128;
            return this;
        }

        public boolean hasSeatStatus() {
            return (bitField0_ & 128) != 0;
        }

        public int getCharm() {
            return charm_;
        }

        public GuestSeatInfo setCharm(int value) {
            charm_ = value;
            bitField0_ |= 256;
            return this;
        }

        public boolean hasCharm() {
            return (bitField0_ & 256) != 0;
        }

        public int getCharmDelta() {
            return charmDelta_;
        }

        public GuestSeatInfo setCharmDelta(int value) {
            charmDelta_ = value;
            bitField0_ |= 512;
            return this;
        }

        public boolean hasCharmDelta() {
            return (bitField0_ & 512) != 0;
        }

        public boolean getBest() {
            return best_;
        }

        /**
         * Mask 1024 is 1 << 10, the bit for field 11.
         */
        public GuestSeatInfo setBest(boolean value) {
            best_ = value;
            bitField0_ |= 1024;
            return this;
        }

        public boolean hasBest() {
            return (bitField0_ & 1024) != 0;
        }

        public int getPlatform() {
            return platform_;
        }

        /**
         * Mask 2048 is 1 << 11 but the field number is 13, because field 12 has no bit; from here
         * on bit position and field number no longer match.
         */
        public GuestSeatInfo setPlatform(int value) {
            platform_ = value;
            bitField0_ |= 2048;
            return this;
        }

        public boolean hasPlatform() {
            return (bitField0_ & 2048) != 0;
        }

        public int getSeatExtType() {
            return seatExtType_;
        }

        public GuestSeatInfo setSeatExtType(int value) {
            seatExtType_ = value;
            bitField0_ |= 4096;
            return this;
        }

        public boolean hasSeatExtType() {
            return (bitField0_ & 4096) != 0;
        }

        public int getGroupId() {
            return groupId_;
        }

        public GuestSeatInfo setGroupId(int value) {
            groupId_ = value;
            bitField0_ |= 8192;
            return this;
        }

        public boolean hasGroupId() {
            return (bitField0_ & 8192) != 0;
        }

        public int getMvp() {
            return mvp_;
        }

        /**
         * Mask 16384 is 1 << 14, the last bit in use, for field 16.
         */
        public GuestSeatInfo setMvp(int value) {
            mvp_ = value;
            bitField0_ |= 16384;
            return this;
        }

        public boolean hasMvp() {
            return (bitField0_ & 16384) != 0;
        }

        /**
         * Fields are written in number order, with bestExtInfo (12) written between best (11) and
         * platform (13) on its null check rather than a bit.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.position_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.sex_);
            if ((bitField0_ & 8) != 0) output.writeUInt64(4, this.lover_);
            if ((bitField0_ & 16) != 0) output.writeUInt32(5, this.likedNumber_);
            if ((bitField0_ & 32) != 0) output.writeUInt32(6, this.hiNum_);
            if ((bitField0_ & 64) != 0) output.writeUInt32(7, this.published_);
            if ((bitField0_ & 128) != 0) output.writeUInt32(8, this.seatStatus_);
            if ((bitField0_ & 256) != 0) output.writeUInt32(9, this.charm_);
            if ((bitField0_ & 512) != 0) output.writeUInt32(10, this.charmDelta_);
            if ((bitField0_ & 1024) != 0) output.writeBool(11, this.best_);
            if (this.bestExtInfo != null) output.writeMessage(12, this.bestExtInfo);
            if ((bitField0_ & 2048) != 0) output.writeUInt32(13, this.platform_);
            if ((bitField0_ & 4096) != 0) output.writeUInt32(14, this.seatExtType_);
            if ((bitField0_ & 8192) != 0) output.writeUInt32(15, this.groupId_);
            // Field 16 as a varint has tag 128, which takes two bytes: 0x80 0x01.
            if ((bitField0_ & 16384) != 0) output.writeUInt32(16, this.mvp_);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; field 16's two-byte tag is counted by computeUInt32Size, so nothing
         * extra is added here.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.position_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.sex_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(4, this.lover_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.likedNumber_);
            if ((bitField0_ & 32) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, this.hiNum_);
            if ((bitField0_ & 64) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(7, this.published_);
            if ((bitField0_ & 128) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(8, this.seatStatus_);
            if ((bitField0_ & 256) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(9, this.charm_);
            if ((bitField0_ & 512) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(10, this.charmDelta_);
            if ((bitField0_ & 1024) != 0) size += CodedOutputByteBufferNano.computeBoolSize(11, this.best_);
            if (this.bestExtInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(12, this.bestExtInfo);
            if ((bitField0_ & 2048) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(13, this.platform_);
            if ((bitField0_ & 4096) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(14, this.seatExtType_);
            if ((bitField0_ & 8192) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(15, this.groupId_);
            if ((bitField0_ & 16384) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(16, this.mvp_);
            return size;
        }

        /**
         * Varint fields 1 to 11 use tags 8 to 88 in steps of 8, with 88 read as a bool. 98 is the
         * badge message, and 104, 112, 120 and 128 are fields 13 to 16.
         */
        @Override
        public GuestSeatInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setPosition(input.readUInt32());
                        break;
                    case 24:
                        setSex(input.readUInt32());
                        break;
                    case 32:
                        setLover(input.readUInt64());
                        break;
                    case 40:
                        setLikedNumber(input.readUInt32());
                        break;
                    case 48:
                        setHiNum(input.readUInt32());
                        break;
                    case 56:
                        setPublished(input.readUInt32());
                        break;
                    case 64:
                        setSeatStatus(input.readUInt32());
                        break;
                    case 72:
                        setCharm(input.readUInt32());
                        break;
                    case 80:
                        setCharmDelta(input.readUInt32());
                        break;
                    case 88:
                        setBest(input.readBool());
                        break;
                    case 98:
                        // An existing badge is merged into rather than replaced, so a partial
                        // update keeps the fields it doesn't mention.
                        if (this.bestExtInfo == null) this.bestExtInfo = new BestExtInfo();
                        input.readMessage(this.bestExtInfo);
                        break;
                    case 104:
                        setPlatform(input.readUInt32());
                        break;
                    case 112:
                        setSeatExtType(input.readUInt32());
                        break;
                    case 120:
                        setGroupId(input.readUInt32());
                        break;
                    case 128:
                        setMvp(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a single seat from its own bytes.
         */
        public static GuestSeatInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GuestSeatInfo(), data);
        }
    }

    /** The rich seat: uid and level. */
    final class RichHandsome extends MessageNano {
        private static volatile RichHandsome[] _emptyArray;
        /**
         * Has-bits 1 and 2 for uid and rich level, fields 1 and 2.
         */
        private int bitField0_;
        private long uid_;
        private int richLevel_;

        public static RichHandsome[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RichHandsome[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RichHandsome() {
            clear();
        }

        /**
         * Resets both values and both bits.
         */
        public RichHandsome clear() {
            uid_ = 0L;
            richLevel_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        public RichHandsome setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public int getRichLevel() {
            return richLevel_;
        }

        public RichHandsome setRichLevel(int value) {
            richLevel_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasRichLevel() {
            return (bitField0_ & 2) != 0;
        }

        /**
         * Writes each field whose bit is set, zeros included.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.richLevel_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.richLevel_);
            return size;
        }

        /**
         * Tags 8 and 16 go through the setters, so presence is recorded.
         */
        @Override
        public RichHandsome mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setRichLevel(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static RichHandsome parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RichHandsome(), data);
        }
    }

    /** One answer option of a thunder question. */
    final class QuestionOptions extends MessageNano {
        private static volatile QuestionOptions[] _emptyArray;
        /**
         * Has-bits 1 for id and 2 for content.
         */
        private int bitField0_;
        private int id_;
        private String content_;

        public static QuestionOptions[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QuestionOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QuestionOptions() {
            clear();
        }

        /**
         * content returns to "" and both bits to 0.
         */
        public QuestionOptions clear() {
            id_ = 0;
            content_ = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getId() {
            return id_;
        }

        public QuestionOptions setId(int value) {
            id_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasId() {
            return (bitField0_ & 1) != 0;
        }

        public String getContent() {
            return content_;
        }

        /**
         * Sets bit 2 for any value, so "" is still sent once set; null must not be passed, as
         * writeTo passes the value straight to writeString.
         */
        public QuestionOptions setContent(String value) {
            content_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasContent() {
            return (bitField0_ & 2) != 0;
        }

        /**
         * Option id (field 1) then content (field 2), each only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.id_);
            if ((bitField0_ & 2) != 0) output.writeString(2, this.content_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
            return size;
        }

        /**
         * Tag 8 is the id and 18 the content, both stored through the setters.
         */
        @Override
        public QuestionOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setId(input.readUInt32());
                        break;
                    case 18:
                        setContent(input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static QuestionOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QuestionOptions(), data);
        }
    }

    /** A thunder round's question. */
    final class ThunderQuestionInfo extends MessageNano {
        private static volatile ThunderQuestionInfo[] _emptyArray;
        /**
         * Nine has-bits: 1 to 128 for fields 1 to 8, and 256 for askUid at field 10. options,
         * field 9, is a repeated array and needs no bit.
         */
        private int bitField0_;
        private int questionId_;
        private String titleName_;
        private String question_;
        private String typeName_;
        private int answerTime_;
        private int grade_;
        private int questionType_;
        private String answer_;
        /**
         * Repeated field 9. It is never null after clear(), and mergeFrom appends to it.
         */
        public QuestionOptions[] options;
        private long askUid_;

        public static ThunderQuestionInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ThunderQuestionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ThunderQuestionInfo() {
            clear();
        }

        /**
         * options goes back to the shared empty array, so a cleared question holds no option
         * objects.
         */
        public ThunderQuestionInfo clear() {
            questionId_ = 0;
            titleName_ = "";
            question_ = "";
            typeName_ = "";
            answerTime_ = 0;
            grade_ = 0;
            questionType_ = 0;
            answer_ = "";
            options = QuestionOptions.emptyArray();
            askUid_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getQuestionId() {
            return questionId_;
        }

        public ThunderQuestionInfo setQuestionId(int value) {
            questionId_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasQuestionId() {
            return (bitField0_ & 1) != 0;
        }

        public String getTitleName() {
            return titleName_;
        }

        public ThunderQuestionInfo setTitleName(String value) {
            titleName_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasTitleName() {
            return (bitField0_ & 2) != 0;
        }

        public String getQuestion() {
            return question_;
        }

        public ThunderQuestionInfo setQuestion(String value) {
            question_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasQuestion() {
            return (bitField0_ & 4) != 0;
        }

        public String getTypeName() {
            return typeName_;
        }

        public ThunderQuestionInfo setTypeName(String value) {
            typeName_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasTypeName() {
            return (bitField0_ & 8) != 0;
        }

        public int getAnswerTime() {
            return answerTime_;
        }

        public ThunderQuestionInfo setAnswerTime(int value) {
            answerTime_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasAnswerTime() {
            return (bitField0_ & 16) != 0;
        }

        public int getGrade() {
            return grade_;
        }

        public ThunderQuestionInfo setGrade(int value) {
            grade_ = value;
            bitField0_ |= 32;
            return this;
        }

        public boolean hasGrade() {
            return (bitField0_ & 32) != 0;
        }

        public int getQuestionType() {
            return questionType_;
        }

        public ThunderQuestionInfo setQuestionType(int value) {
            questionType_ = value;
            bitField0_ |= 64;
            return this;
        }

        public boolean hasQuestionType() {
            return (bitField0_ & 64) != 0;
        }

        public String getAnswer() {
            return answer_;
        }

        public ThunderQuestionInfo setAnswer(String value) {
            answer_ = value;
            bitField0_ |= 128;
            return this;
        }

        public boolean hasAnswer() {
            return (bitField0_ & 128) != 0;
        }

        public long getAskUid() {
            return askUid_;
        }

        /**
         * Mask 256 is 1 << 8, the ninth bit, even though askUid is field 10, because options takes
         * field 9 without a bit.
         */
        public ThunderQuestionInfo setAskUid(long value) {
            askUid_ = value;
            bitField0_ |= 256;
            return this;
        }

        public boolean hasAskUid() {
            return (bitField0_ & 256) != 0;
        }

        /**
         * Options are written after field 8 and before field 10, one tag 0x4A per non-null entry;
         * null entries are skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.questionId_);
            if ((bitField0_ & 2) != 0) output.writeString(2, this.titleName_);
            if ((bitField0_ & 4) != 0) output.writeString(3, this.question_);
            if ((bitField0_ & 8) != 0) output.writeString(4, this.typeName_);
            if ((bitField0_ & 16) != 0) output.writeUInt32(5, this.answerTime_);
            if ((bitField0_ & 32) != 0) output.writeUInt32(6, this.grade_);
            if ((bitField0_ & 64) != 0) output.writeUInt32(7, this.questionType_);
            if ((bitField0_ & 128) != 0) output.writeString(8, this.answer_);
            for (QuestionOptions value : this.options) {
                if (value != null) output.writeMessage(9, value);
            }
            if ((bitField0_ & 256) != 0) output.writeUInt64(10, this.askUid_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.questionId_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, this.titleName_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeStringSize(3, this.question_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeStringSize(4, this.typeName_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.answerTime_);
            if ((bitField0_ & 32) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, this.grade_);
            if ((bitField0_ & 64) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(7, this.questionType_);
            if ((bitField0_ & 128) != 0) size += CodedOutputByteBufferNano.computeStringSize(8, this.answer_);
            // Counts each non-null option with its own tag and length prefix, matching writeTo's
            // loop.
            for (QuestionOptions value : this.options) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(9, value);
            }
            if ((bitField0_ & 256) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(10, this.askUid_);
            return size;
        }

        @Override
        public ThunderQuestionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setQuestionId(input.readUInt32());
                        break;
                    case 18:
                        setTitleName(input.readString());
                        break;
                    case 26:
                        setQuestion(input.readString());
                        break;
                    case 34:
                        setTypeName(input.readString());
                        break;
                    case 40:
                        setAnswerTime(input.readUInt32());
                        break;
                    case 48:
                        setGrade(input.readUInt32());
                        break;
                    case 56:
                        setQuestionType(input.readUInt32());
                        break;
                    case 66:
                        setAnswer(input.readString());
                        break;
                    // Tag 74 is field 9 as a message. Arrays.copyOf keeps the existing option
                    // objects and adds null slots for the run. Example: 4 options held and a run
                    // of 2 gives length 6, indexes 4 and 5 are filled, and readTag runs after
                    // index 4 only.
                    case 74: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        QuestionOptions[] list = java.util.Arrays.copyOf(this.options, this.options.length + count);
                        for (int i = this.options.length; i < list.length; i++) {
                            list[i] = new QuestionOptions();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        // The new array replaces the field, leaving the shared empty array
                        // untouched.
                        this.options = list;
                        break;
                    }
                    // Tag 80 is field 10 (askUid) as a varint.
                    case 80:
                        setAskUid(input.readUInt64());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a standalone question into a fresh instance.
         */
        public static ThunderQuestionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThunderQuestionInfo(), data);
        }
    }

    /** One user's answer in a thunder round. */
    final class NewThunderResultInfo extends MessageNano {
        private static volatile NewThunderResultInfo[] _emptyArray;
        /**
         * Has-bits 1, 2 and 4 for uid, option id and pointer value.
         */
        private int bitField0_;
        private long uid_;
        private int optionId_;
        private int pointerValue_;

        public static NewThunderResultInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewThunderResultInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewThunderResultInfo() {
            clear();
        }

        /**
         * Resets the three values and their bits.
         */
        public NewThunderResultInfo clear() {
            uid_ = 0L;
            optionId_ = 0;
            pointerValue_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        public NewThunderResultInfo setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public int getOptionId() {
            return optionId_;
        }

        public NewThunderResultInfo setOptionId(int value) {
            optionId_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasOptionId() {
            return (bitField0_ & 2) != 0;
        }

        public int getPointerValue() {
            return pointerValue_;
        }

        public NewThunderResultInfo setPointerValue(int value) {
            pointerValue_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasPointerValue() {
            return (bitField0_ & 4) != 0;
        }

        /**
         * Writes uid as uint64 and the other two as uint32, each only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.optionId_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.pointerValue_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.optionId_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.pointerValue_);
            return size;
        }

        /**
         * Tags 8, 16 and 24 map to fields 1 to 3 through the setters.
         */
        @Override
        public NewThunderResultInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setOptionId(input.readUInt32());
                        break;
                    case 24:
                        setPointerValue(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static NewThunderResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewThunderResultInfo(), data);
        }
    }

    /** The answers of a thunder round. */
    final class PublishNewThunderResult extends MessageNano {
        private static volatile PublishNewThunderResult[] _emptyArray;
        /**
         * Has-bits 1, 2 and 4 for thunderId, questionType and questionId; the result list at field
         * 4 has none.
         */
        private int bitField0_;
        private int thunderId_;
        private int questionType_;
        private int questionId_;
        /**
         * Repeated field 4. It starts as the shared empty array and grows only through mergeFrom
         * or assignment.
         */
        public NewThunderResultInfo[] newThunderResultInfo;

        public static PublishNewThunderResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PublishNewThunderResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PublishNewThunderResult() {
            clear();
        }

        /**
         * Resets the scalars and bits and points the list back at the shared empty array.
         */
        public PublishNewThunderResult clear() {
            thunderId_ = 0;
            questionType_ = 0;
            questionId_ = 0;
            newThunderResultInfo = NewThunderResultInfo.emptyArray();
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getThunderId() {
            return thunderId_;
        }

        public PublishNewThunderResult setThunderId(int value) {
            thunderId_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasThunderId() {
            return (bitField0_ & 1) != 0;
        }

        public int getQuestionType() {
            return questionType_;
        }

        public PublishNewThunderResult setQuestionType(int value) {
            questionType_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasQuestionType() {
            return (bitField0_ & 2) != 0;
        }

        public int getQuestionId() {
            return questionId_;
        }

        public PublishNewThunderResult setQuestionId(int value) {
            questionId_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasQuestionId() {
            return (bitField0_ & 4) != 0;
        }

        /**
         * Scalars first, then one tag 0x22 record per non-null result, in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.thunderId_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.questionType_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.questionId_);
            for (NewThunderResultInfo value : this.newThunderResultInfo) {
                if (value != null) output.writeMessage(4, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.thunderId_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.questionType_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.questionId_);
            for (NewThunderResultInfo value : this.newThunderResultInfo) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(4, value);
            }
            return size;
        }

        @Override
        public PublishNewThunderResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setThunderId(input.readUInt32());
                        break;
                    case 16:
                        setQuestionType(input.readUInt32());
                        break;
                    case 24:
                        setQuestionId(input.readUInt32());
                        break;
                    // Tag 34 is field 4 as a message. With 0 results held and a run of 3, the
                    // array becomes length 3, indexes 0 to 2 are read, and readTag runs after 0
                    // and 1.
                    case 34: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        NewThunderResultInfo[] list = java.util.Arrays.copyOf(this.newThunderResultInfo, this.newThunderResultInfo.length + count);
                        for (int i = this.newThunderResultInfo.length; i < list.length; i++) {
                            list[i] = new NewThunderResultInfo();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        // Replaces the array reference; existing result objects carry over
                        // unchanged.
                        this.newThunderResultInfo = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static PublishNewThunderResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PublishNewThunderResult(), data);
        }
    }

    /** Whether a thunder round's answer was right. */
    final class NewThunderQuestionResult extends MessageNano {
        private static volatile NewThunderQuestionResult[] _emptyArray;
        private int bitField0_;
        private int thunderId_;
        private int questionId_;
        /**
         * Has-bits 1, 2 and 4 for thunderId, questionId and confirmAnwerResult (name as it
         * stands).
         */
        private int confirmAnwerResult_;

        public static NewThunderQuestionResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewThunderQuestionResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewThunderQuestionResult() {
            clear();
        }

        /**
         * Clears values and bits, so every has-method is false until a setter or parse runs.
         */
        public NewThunderQuestionResult clear() {
            thunderId_ = 0;
            questionId_ = 0;
            confirmAnwerResult_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getThunderId() {
            return thunderId_;
        }

        public NewThunderQuestionResult setThunderId(int value) {
            thunderId_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasThunderId() {
            return (bitField0_ & 1) != 0;
        }

        public int getQuestionId() {
            return questionId_;
        }

        public NewThunderQuestionResult setQuestionId(int value) {
            questionId_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasQuestionId() {
            return (bitField0_ & 2) != 0;
        }

        public int getConfirmAnwerResult() {
            return confirmAnwerResult_;
        }

        public NewThunderQuestionResult setConfirmAnwerResult(int value) {
            confirmAnwerResult_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasConfirmAnwerResult() {
            return (bitField0_ & 4) != 0;
        }

        /**
         * Each of the three uint32 fields is written only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.thunderId_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.questionId_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.confirmAnwerResult_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.thunderId_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.questionId_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.confirmAnwerResult_);
            return size;
        }

        /**
         * Tags 8, 16 and 24 fill fields 1 to 3 through the setters.
         */
        @Override
        public NewThunderQuestionResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setThunderId(input.readUInt32());
                        break;
                    case 16:
                        setQuestionId(input.readUInt32());
                        break;
                    case 24:
                        setConfirmAnwerResult(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static NewThunderQuestionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewThunderQuestionResult(), data);
        }
    }

    /** The thunder round in play. */
    final class GrabLoveNewThunder extends MessageNano {
        private static volatile GrabLoveNewThunder[] _emptyArray;
        /**
         * Has-bits: 1 groupId, 2 thunderId, 4 start time, 8 remaining time, 16 status, 32 bomb
         * group. They cover fields 2 to 6 and field 10; the message and repeated fields go without
         * bits.
         */
        private int bitField0_;
        /**
         * Field 1, present when non-null and merged into when read again.
         */
        public ThunderQuestionInfo thunderQuestionInfo;
        private int groupId_;
        private int thunderId_;
        private int thunderStartTime_;
        private int remainTime_;
        private int thunderStatus_;
        /**
         * Repeated uint32 at field 7. Every element is written, zeros included, and the array is
         * never null after clear().
         */
        public int[] victoryGroupId;
        public PublishNewThunderResult publishNewThunderResult;
        public NewThunderQuestionResult questionResult;
        private int thunderBombGroupId_;

        public static GrabLoveNewThunder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GrabLoveNewThunder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GrabLoveNewThunder() {
            clear();
        }

        /**
         * Resets scalars and bits, nulls the three message fields and points victoryGroupId at
         * WireFormatNano.EMPTY_INT_ARRAY.
         */
        public GrabLoveNewThunder clear() {
            thunderQuestionInfo = null;
            groupId_ = 0;
            thunderId_ = 0;
            thunderStartTime_ = 0;
            remainTime_ = 0;
            thunderStatus_ = 0;
            victoryGroupId = WireFormatNano.EMPTY_INT_ARRAY;
            publishNewThunderResult = null;
            questionResult = null;
            thunderBombGroupId_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getGroupId() {
            return groupId_;
        }

        public GrabLoveNewThunder setGroupId(int value) {
            groupId_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasGroupId() {
            return (bitField0_ & 1) != 0;
        }

        public int getThunderId() {
            return thunderId_;
        }

        public GrabLoveNewThunder setThunderId(int value) {
            thunderId_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasThunderId() {
            return (bitField0_ & 2) != 0;
        }

        public int getThunderStartTime() {
            return thunderStartTime_;
        }

        public GrabLoveNewThunder setThunderStartTime(int value) {
            thunderStartTime_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasThunderStartTime() {
            return (bitField0_ & 4) != 0;
        }

        public int getRemainTime() {
            return remainTime_;
        }

        public GrabLoveNewThunder setRemainTime(int value) {
            remainTime_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasRemainTime() {
            return (bitField0_ & 8) != 0;
        }

        public int getThunderStatus() {
            return thunderStatus_;
        }

        public GrabLoveNewThunder setThunderStatus(int value) {
            thunderStatus_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasThunderStatus() {
            return (bitField0_ & 16) != 0;
        }

        public int getThunderBombGroupId() {
            return thunderBombGroupId_;
        }

        public GrabLoveNewThunder setThunderBombGroupId(int value) {
            thunderBombGroupId_ = value;
            bitField0_ |= 32;
            return this;
        }

        public boolean hasThunderBombGroupId() {
            return (bitField0_ & 32) != 0;
        }

        /**
         * Writes in field order: question (1), five bit-guarded scalars (2 to 6), victories (7),
         * the two result messages (8, 9), then bomb group (10).
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.thunderQuestionInfo != null) output.writeMessage(1, this.thunderQuestionInfo);
            if ((bitField0_ & 1) != 0) output.writeUInt32(2, this.groupId_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(3, this.thunderId_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(4, this.thunderStartTime_);
            if ((bitField0_ & 8) != 0) output.writeUInt32(5, this.remainTime_);
            if ((bitField0_ & 16) != 0) output.writeUInt32(6, this.thunderStatus_);
            // Each element gets its own tag 0x38, so {3, 0} becomes 0x38 0x03 0x38 0x00.
            for (int value : this.victoryGroupId) {
                output.writeUInt32(7, value);
            }
            if (this.publishNewThunderResult != null) output.writeMessage(8, this.publishNewThunderResult);
            if (this.questionResult != null) output.writeMessage(9, this.questionResult);
            if ((bitField0_ & 32) != 0) output.writeUInt32(10, this.thunderBombGroupId_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.thunderQuestionInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.thunderQuestionInfo);
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.groupId_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.thunderId_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, this.thunderStartTime_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.remainTime_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, this.thunderStatus_);
            for (int value : this.victoryGroupId) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, value);
            }
            if (this.publishNewThunderResult != null) size += CodedOutputByteBufferNano.computeMessageSize(8, this.publishNewThunderResult);
            if (this.questionResult != null) size += CodedOutputByteBufferNano.computeMessageSize(9, this.questionResult);
            if ((bitField0_ & 32) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(10, this.thunderBombGroupId_);
            return size;
        }

        /**
         * Tags 16 to 48 and 80 are the bit-guarded varints; 10, 66 and 74 are messages 1, 8 and 9;
         * 56 is one victory element.
         */
        @Override
        public GrabLoveNewThunder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.thunderQuestionInfo == null) this.thunderQuestionInfo = new ThunderQuestionInfo();
                        input.readMessage(this.thunderQuestionInfo);
                        break;
                    case 16:
                        setGroupId(input.readUInt32());
                        break;
                    case 24:
                        setThunderId(input.readUInt32());
                        break;
                    case 32:
                        setThunderStartTime(input.readUInt32());
                        break;
                    case 40:
                        setRemainTime(input.readUInt32());
                        break;
                    case 48:
                        setThunderStatus(input.readUInt32());
                        break;
                    // Tag 56 is field 7 as a varint, one element per tag. The run is sized the
                    // same way as message lists, but each slot is read straight into the int array
                    // with readUInt32.
                    case 56: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                        int[] list = java.util.Arrays.copyOf(this.victoryGroupId, this.victoryGroupId.length + count);
                        for (int i = this.victoryGroupId.length; i < list.length; i++) {
                            list[i] = input.readUInt32();
                            if (i < list.length - 1) input.readTag();
                        }
                        // Swaps in the grown array, leaving the shared empty int array untouched.
                        this.victoryGroupId = list;
                        break;
                    }
                    case 66:
                        if (this.publishNewThunderResult == null) this.publishNewThunderResult = new PublishNewThunderResult();
                        input.readMessage(this.publishNewThunderResult);
                        break;
                    case 74:
                        if (this.questionResult == null) this.questionResult = new NewThunderQuestionResult();
                        input.readMessage(this.questionResult);
                        break;
                    // Tag 80 is field 10, set through setThunderBombGroupId so its bit reflects
                    // the wire.
                    case 80:
                        setThunderBombGroupId(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GrabLoveNewThunder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GrabLoveNewThunder(), data);
        }
    }

    /** A seat put out in a team fight. */
    final class DeadSeatInfo extends MessageNano {
        private static volatile DeadSeatInfo[] _emptyArray;
        /**
         * Has-bits 1, 2 and 4 for seat number, charm value and status.
         */
        private int bitField0_;
        private int deadSeatNo_;
        private int deadCharmValue_;
        private int deadStatus_;

        public static DeadSeatInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeadSeatInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeadSeatInfo() {
            clear();
        }

        /**
         * Resets the three values and their bits.
         */
        public DeadSeatInfo clear() {
            deadSeatNo_ = 0;
            deadCharmValue_ = 0;
            deadStatus_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getDeadSeatNo() {
            return deadSeatNo_;
        }

        public DeadSeatInfo setDeadSeatNo(int value) {
            deadSeatNo_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasDeadSeatNo() {
            return (bitField0_ & 1) != 0;
        }

        public int getDeadCharmValue() {
            return deadCharmValue_;
        }

        public DeadSeatInfo setDeadCharmValue(int value) {
            deadCharmValue_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasDeadCharmValue() {
            return (bitField0_ & 2) != 0;
        }

        public int getDeadStatus() {
            return deadStatus_;
        }

        public DeadSeatInfo setDeadStatus(int value) {
            deadStatus_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasDeadStatus() {
            return (bitField0_ & 4) != 0;
        }

        /**
         * Writes only the fields whose bits are set, all as uint32.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.deadSeatNo_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.deadCharmValue_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.deadStatus_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.deadSeatNo_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.deadCharmValue_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.deadStatus_);
            return size;
        }

        /**
         * Tags 8, 16 and 24 through the setters.
         */
        @Override
        public DeadSeatInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setDeadSeatNo(input.readUInt32());
                        break;
                    case 16:
                        setDeadCharmValue(input.readUInt32());
                        break;
                    case 24:
                        setDeadStatus(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static DeadSeatInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeadSeatInfo(), data);
        }
    }

    /** One team of a grab-love fight. */
    final class BattleGroupInfo extends MessageNano {
        private static volatile BattleGroupInfo[] _emptyArray;
        /**
         * Has-bits 1 to 256 for the nine scalar fields 1 to 3 and 5 to 10; field 4, deadSeatInfo,
         * is a repeated list without a bit.
         */
        private int bitField0_;
        private int level_;
        private String iconType_;
        /**
         * Sent as signed int32, unlike the uint32 counts around it, so writer and reader must both
         * use the Int32 calls.
         */
        private int charm_;
        /**
         * Repeated field 4, holding a team's seats that are out. It starts as the shared empty
         * array.
         */
        public DeadSeatInfo[] deadSeatInfo;
        /**
         * Held in a long and sent as uint64, mask 8, field 5.
         */
        private long dragonSkillType_;
        private int skillEndTime_;
        private int numberOfTeams_;
        private int levelCharm_;
        private int levelPercent_;
        private long lockedDragonSkillType_;

        public static BattleGroupInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BattleGroupInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BattleGroupInfo() {
            clear();
        }

        /**
         * Resets all values and bits and points deadSeatInfo back at the shared empty array.
         */
        public BattleGroupInfo clear() {
            level_ = 0;
            iconType_ = "";
            charm_ = 0;
            deadSeatInfo = DeadSeatInfo.emptyArray();
            dragonSkillType_ = 0L;
            skillEndTime_ = 0;
            numberOfTeams_ = 0;
            levelCharm_ = 0;
            levelPercent_ = 0;
            lockedDragonSkillType_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getLevel() {
            return level_;
        }

        public BattleGroupInfo setLevel(int value) {
            level_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasLevel() {
            return (bitField0_ & 1) != 0;
        }

        public String getIconType() {
            return iconType_;
        }

        public BattleGroupInfo setIconType(String value) {
            iconType_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasIconType() {
            return (bitField0_ & 2) != 0;
        }

        public int getCharm() {
            return charm_;
        }

        public BattleGroupInfo setCharm(int value) {
            charm_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasCharm() {
            return (bitField0_ & 4) != 0;
        }

        public long getDragonSkillType() {
            return dragonSkillType_;
        }

        public BattleGroupInfo setDragonSkillType(long value) {
            dragonSkillType_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasDragonSkillType() {
            return (bitField0_ & 8) != 0;
        }

        public int getSkillEndTime() {
            return skillEndTime_;
        }

        public BattleGroupInfo setSkillEndTime(int value) {
            skillEndTime_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasSkillEndTime() {
            return (bitField0_ & 16) != 0;
        }

        public int getNumberOfTeams() {
            return numberOfTeams_;
        }

        public BattleGroupInfo setNumberOfTeams(int value) {
            numberOfTeams_ = value;
            bitField0_ |= 32;
            return this;
        }

        public boolean hasNumberOfTeams() {
            return (bitField0_ & 32) != 0;
        }

        public int getLevelCharm() {
            return levelCharm_;
        }

        public BattleGroupInfo setLevelCharm(int value) {
            levelCharm_ = value;
            bitField0_ |= 64;
            return this;
        }

        public boolean hasLevelCharm() {
            return (bitField0_ & 64) != 0;
        }

        public int getLevelPercent() {
            return levelPercent_;
        }

        public BattleGroupInfo setLevelPercent(int value) {
            levelPercent_ = value;
            bitField0_ |= 128;
            return this;
        }

        public boolean hasLevelPercent() {
            return (bitField0_ & 128) != 0;
        }

        public long getLockedDragonSkillType() {
            return lockedDragonSkillType_;
        }

        public BattleGroupInfo setLockedDragonSkillType(long value) {
            lockedDragonSkillType_ = value;
            bitField0_ |= 256;
            return this;
        }

        public boolean hasLockedDragonSkillType() {
            return (bitField0_ & 256) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.level_);
            if ((bitField0_ & 2) != 0) output.writeString(2, this.iconType_);
            // writeInt32 sign-extends negatives to ten bytes, so a charm of -1 costs 11 bytes with
            // its tag, while small positives cost 2.
            if ((bitField0_ & 4) != 0) output.writeInt32(3, this.charm_);
            for (DeadSeatInfo value : this.deadSeatInfo) {
                if (value != null) output.writeMessage(4, value);
            }
            if ((bitField0_ & 8) != 0) output.writeUInt64(5, this.dragonSkillType_);
            if ((bitField0_ & 16) != 0) output.writeUInt32(6, this.skillEndTime_);
            if ((bitField0_ & 32) != 0) output.writeUInt32(7, this.numberOfTeams_);
            if ((bitField0_ & 64) != 0) output.writeUInt32(8, this.levelCharm_);
            if ((bitField0_ & 128) != 0) output.writeUInt32(9, this.levelPercent_);
            if ((bitField0_ & 256) != 0) output.writeUInt64(10, this.lockedDragonSkillType_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.level_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, this.iconType_);
            // computeInt32Size must be used here, to match writeInt32 above; the uint32 size would
            // undercount negative values by five bytes.
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, this.charm_);
            for (DeadSeatInfo value : this.deadSeatInfo) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(4, value);
            }
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(5, this.dragonSkillType_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, this.skillEndTime_);
            if ((bitField0_ & 32) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(7, this.numberOfTeams_);
            if ((bitField0_ & 64) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(8, this.levelCharm_);
            if ((bitField0_ & 128) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(9, this.levelPercent_);
            if ((bitField0_ & 256) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(10, this.lockedDragonSkillType_);
            return size;
        }

        @Override
        public BattleGroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setLevel(input.readUInt32());
                        break;
                    case 18:
                        setIconType(input.readString());
                        break;
                    // readInt32 pairs with writeInt32, turning a ten-byte negative varint back
                    // into the original int.
                    case 24:
                        setCharm(input.readInt32());
                        break;
                    // Tag 34 is field 4. A run of 2 dead seats on an empty list yields a 2-slot
                    // array, with readTag run once between them.
                    case 34: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        DeadSeatInfo[] list = java.util.Arrays.copyOf(this.deadSeatInfo, this.deadSeatInfo.length + count);
                        for (int i = this.deadSeatInfo.length; i < list.length; i++) {
                            list[i] = new DeadSeatInfo();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        this.deadSeatInfo = list;
                        break;
                    }
                    case 40:
                        setDragonSkillType(input.readUInt64());
                        break;
                    case 48:
                        setSkillEndTime(input.readUInt32());
                        break;
                    case 56:
                        setNumberOfTeams(input.readUInt32());
                        break;
                    case 64:
                        setLevelCharm(input.readUInt32());
                        break;
                    case 72:
                        setLevelPercent(input.readUInt32());
                        break;
                    // Tag 80 is field 10, a uint64 read into a long through the setter.
                    case 80:
                        setLockedDragonSkillType(input.readUInt64());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static BattleGroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BattleGroupInfo(), data);
        }
    }

    /** The grab-love activity: state, timing, type, teams and thunder round. */
    final class GrabLoveActivityInfo extends MessageNano {
        private static volatile GrabLoveActivityInfo[] _emptyArray;
        /**
         * Has-bits 1 to 16 for the five uint32 fields 1 to 5: status, start, duration, remaining
         * duration and type.
         */
        private int bitField0_;
        private int grabLoveStatus_;
        private int startTime_;
        private int duration_;
        private int remainDuration_;
        private int grabLoveType_;
        /**
         * Both sides use BattleGroupInfo; only field numbers 6 and 7 tell left from right on the
         * wire.
         */
        public BattleGroupInfo leftBattleGroupInfo;
        public BattleGroupInfo rightBattleGroupInfo;
        public GrabLoveNewThunder grabLoveNewThunder;

        public static GrabLoveActivityInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GrabLoveActivityInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GrabLoveActivityInfo() {
            clear();
        }

        /**
         * Resets scalars and bits and drops both battle groups and the thunder round.
         */
        public GrabLoveActivityInfo clear() {
            grabLoveStatus_ = 0;
            startTime_ = 0;
            duration_ = 0;
            remainDuration_ = 0;
            grabLoveType_ = 0;
            leftBattleGroupInfo = null;
            rightBattleGroupInfo = null;
            grabLoveNewThunder = null;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getGrabLoveStatus() {
            return grabLoveStatus_;
        }

        public GrabLoveActivityInfo setGrabLoveStatus(int value) {
            grabLoveStatus_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasGrabLoveStatus() {
            return (bitField0_ & 1) != 0;
        }

        public int getStartTime() {
            return startTime_;
        }

        public GrabLoveActivityInfo setStartTime(int value) {
            startTime_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasStartTime() {
            return (bitField0_ & 2) != 0;
        }

        public int getDuration() {
            return duration_;
        }

        public GrabLoveActivityInfo setDuration(int value) {
            duration_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasDuration() {
            return (bitField0_ & 4) != 0;
        }

        public int getRemainDuration() {
            return remainDuration_;
        }

        public GrabLoveActivityInfo setRemainDuration(int value) {
            remainDuration_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasRemainDuration() {
            return (bitField0_ & 8) != 0;
        }

        public int getGrabLoveType() {
            return grabLoveType_;
        }

        public GrabLoveActivityInfo setGrabLoveType(int value) {
            grabLoveType_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasGrabLoveType() {
            return (bitField0_ & 16) != 0;
        }

        /**
         * Bit-guarded scalars 1 to 5 first, then left (6), right (7) and thunder (8) when
         * non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.grabLoveStatus_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.startTime_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.duration_);
            if ((bitField0_ & 8) != 0) output.writeUInt32(4, this.remainDuration_);
            if ((bitField0_ & 16) != 0) output.writeUInt32(5, this.grabLoveType_);
            if (this.leftBattleGroupInfo != null) output.writeMessage(6, this.leftBattleGroupInfo);
            if (this.rightBattleGroupInfo != null) output.writeMessage(7, this.rightBattleGroupInfo);
            if (this.grabLoveNewThunder != null) output.writeMessage(8, this.grabLoveNewThunder);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.grabLoveStatus_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.startTime_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.duration_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, this.remainDuration_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.grabLoveType_);
            if (this.leftBattleGroupInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(6, this.leftBattleGroupInfo);
            if (this.rightBattleGroupInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(7, this.rightBattleGroupInfo);
            if (this.grabLoveNewThunder != null) size += CodedOutputByteBufferNano.computeMessageSize(8, this.grabLoveNewThunder);
            return size;
        }

        /**
         * Tags 8 to 40 are fields 1 to 5. 50 and 58 are the left and right groups, and 66 is the
         * thunder round.
         */
        @Override
        public GrabLoveActivityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setGrabLoveStatus(input.readUInt32());
                        break;
                    case 16:
                        setStartTime(input.readUInt32());
                        break;
                    case 24:
                        setDuration(input.readUInt32());
                        break;
                    case 32:
                        setRemainDuration(input.readUInt32());
                        break;
                    case 40:
                        setGrabLoveType(input.readUInt32());
                        break;
                    case 50:
                        // An already-held group is merged into, so a second tag-50 record updates
                        // the left group in place.
                        if (this.leftBattleGroupInfo == null) this.leftBattleGroupInfo = new BattleGroupInfo();
                        input.readMessage(this.leftBattleGroupInfo);
                        break;
                    case 58:
                        if (this.rightBattleGroupInfo == null) this.rightBattleGroupInfo = new BattleGroupInfo();
                        input.readMessage(this.rightBattleGroupInfo);
                        break;
                    case 66:
                        if (this.grabLoveNewThunder == null) this.grabLoveNewThunder = new GrabLoveNewThunder();
                        input.readMessage(this.grabLoveNewThunder);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a standalone activity record into a new instance.
         */
        public static GrabLoveActivityInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GrabLoveActivityInfo(), data);
        }
    }

    /** The room's activity key info. */
    final class ActivityKeyInfo extends MessageNano {
        private static volatile ActivityKeyInfo[] _emptyArray;
        /**
         * Has-bits: 1 activity status, 2 vote status, 4 holing mode, 8 time to expire, 16 serial
         * number, 32 least crystal count, 64 crystal deadline. The message and repeated fields
         * need none.
         */
        private int bitField0_;
        public CompereInfo compereInfo;
        private int activityStatus_;
        private int voteStatus_;
        /**
         * guestSeatInfo (field 4) and extSeatInfo (field 10) share the GuestSeatInfo type, so only
         * the tag decides which array an entry joins.
         */
        public GuestSeatInfo[] guestSeatInfo;
        private int holingMode_;
        private int timeToExpire_;
        private int serialNo_;
        public RichHandsome richHandsome;
        /**
         * Repeated uint32 at field 9; elements are written one per tag, zeros included.
         */
        public int[] videoChatGuest;
        public GuestSeatInfo[] extSeatInfo;
        private int leastCrystalCount_;
        private int crystalSeizeDeadline_;
        public GrabLoveActivityInfo grabLoveActivityInfo;

        public static ActivityKeyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityKeyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActivityKeyInfo() {
            clear();
        }

        /**
         * Points all three repeated fields back at shared empty arrays, nulls the four message
         * fields, and zeroes values and bits.
         */
        public ActivityKeyInfo clear() {
            compereInfo = null;
            activityStatus_ = 0;
            voteStatus_ = 0;
            guestSeatInfo = GuestSeatInfo.emptyArray();
            holingMode_ = 0;
            timeToExpire_ = 0;
            serialNo_ = 0;
            richHandsome = null;
            videoChatGuest = WireFormatNano.EMPTY_INT_ARRAY;
            extSeatInfo = GuestSeatInfo.emptyArray();
            leastCrystalCount_ = 0;
            crystalSeizeDeadline_ = 0;
            grabLoveActivityInfo = null;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getActivityStatus() {
            return activityStatus_;
        }

        public ActivityKeyInfo setActivityStatus(int value) {
            activityStatus_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasActivityStatus() {
            return (bitField0_ & 1) != 0;
        }

        public int getVoteStatus() {
            return voteStatus_;
        }

        public ActivityKeyInfo setVoteStatus(int value) {
            voteStatus_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasVoteStatus() {
            return (bitField0_ & 2) != 0;
        }

        public int getHolingMode() {
            return holingMode_;
        }

        public ActivityKeyInfo setHolingMode(int value) {
            holingMode_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasHolingMode() {
            return (bitField0_ & 4) != 0;
        }

        public int getTimeToExpire() {
            return timeToExpire_;
        }

        public ActivityKeyInfo setTimeToExpire(int value) {
            timeToExpire_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasTimeToExpire() {
            return (bitField0_ & 8) != 0;
        }

        public int getSerialNo() {
            return serialNo_;
        }

        public ActivityKeyInfo setSerialNo(int value) {
            serialNo_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasSerialNo() {
            return (bitField0_ & 16) != 0;
        }

        public int getLeastCrystalCount() {
            return leastCrystalCount_;
        }

        public ActivityKeyInfo setLeastCrystalCount(int value) {
            leastCrystalCount_ = value;
            bitField0_ |= 32;
            return this;
        }

        public boolean hasLeastCrystalCount() {
            return (bitField0_ & 32) != 0;
        }

        public int getCrystalSeizeDeadline() {
            return crystalSeizeDeadline_;
        }

        public ActivityKeyInfo setCrystalSeizeDeadline(int value) {
            crystalSeizeDeadline_ = value;
            bitField0_ |= 64;
            return this;
        }

        public boolean hasCrystalSeizeDeadline() {
            return (bitField0_ & 64) != 0;
        }

        /**
         * Fields go out strictly by number, so the seat lists, the rich seat, the video guests and
         * the extra seats interleave with the bit-guarded scalars.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.compereInfo != null) output.writeMessage(1, this.compereInfo);
            if ((bitField0_ & 1) != 0) output.writeUInt32(2, this.activityStatus_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(3, this.voteStatus_);
            for (GuestSeatInfo value : this.guestSeatInfo) {
                if (value != null) output.writeMessage(4, value);
            }
            if ((bitField0_ & 4) != 0) output.writeUInt32(5, this.holingMode_);
            if ((bitField0_ & 8) != 0) output.writeUInt32(6, this.timeToExpire_);
            if ((bitField0_ & 16) != 0) output.writeUInt32(7, this.serialNo_);
            if (this.richHandsome != null) output.writeMessage(8, this.richHandsome);
            // Tag 0x48 precedes every element; a list {7, 8} costs 4 bytes.
            for (int value : this.videoChatGuest) {
                output.writeUInt32(9, value);
            }
            for (GuestSeatInfo value : this.extSeatInfo) {
                if (value != null) output.writeMessage(10, value);
            }
            if ((bitField0_ & 32) != 0) output.writeUInt32(11, this.leastCrystalCount_);
            if ((bitField0_ & 64) != 0) output.writeUInt32(12, this.crystalSeizeDeadline_);
            if (this.grabLoveActivityInfo != null) output.writeMessage(13, this.grabLoveActivityInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.compereInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.compereInfo);
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.activityStatus_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.voteStatus_);
            for (GuestSeatInfo value : this.guestSeatInfo) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(4, value);
            }
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.holingMode_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, this.timeToExpire_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(7, this.serialNo_);
            if (this.richHandsome != null) size += CodedOutputByteBufferNano.computeMessageSize(8, this.richHandsome);
            for (int value : this.videoChatGuest) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, value);
            }
            for (GuestSeatInfo value : this.extSeatInfo) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(10, value);
            }
            if ((bitField0_ & 32) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(11, this.leastCrystalCount_);
            if ((bitField0_ & 64) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(12, this.crystalSeizeDeadline_);
            if (this.grabLoveActivityInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(13, this.grabLoveActivityInfo);
            return size;
        }

        @Override
        public ActivityKeyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.compereInfo == null) this.compereInfo = new CompereInfo();
                        input.readMessage(this.compereInfo);
                        break;
                    case 16:
                        setActivityStatus(input.readUInt32());
                        break;
                    case 24:
                        setVoteStatus(input.readUInt32());
                        break;
                    // Tag 34 is field 4, the main seats. With 0 held and 8 consecutive seat
                    // records, the array becomes length 8 and readTag runs after indexes 0 to 6.
                    case 34: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Arrays.copyOf carries the existing seat objects into the larger array,
                        // so seats from an earlier run are kept and new ones are appended after
                        // them.
                        GuestSeatInfo[] list = java.util.Arrays.copyOf(this.guestSeatInfo, this.guestSeatInfo.length + count);
                        for (int i = this.guestSeatInfo.length; i < list.length; i++) {
                            list[i] = new GuestSeatInfo();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        this.guestSeatInfo = list;
                        break;
                    }
                    case 40:
                        setHolingMode(input.readUInt32());
                        break;
                    case 48:
                        setTimeToExpire(input.readUInt32());
                        break;
                    case 56:
                        setSerialNo(input.readUInt32());
                        break;
                    case 66:
                        if (this.richHandsome == null) this.richHandsome = new RichHandsome();
                        input.readMessage(this.richHandsome);
                        break;
                    // Tag 72 is field 9 as a varint, one video guest per tag, appended in run
                    // order.
                    case 72: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        int[] list = java.util.Arrays.copyOf(this.videoChatGuest, this.videoChatGuest.length + count);
                        for (int i = this.videoChatGuest.length; i < list.length; i++) {
                            list[i] = input.readUInt32();
                            if (i < list.length - 1) input.readTag();
                        }
                        this.videoChatGuest = list;
                        break;
                    }
                    // Tag 82 is field 10, the extra seats, read with the same run logic as field 4
                    // into its own array.
                    case 82: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        GuestSeatInfo[] list = java.util.Arrays.copyOf(this.extSeatInfo, this.extSeatInfo.length + count);
                        for (int i = this.extSeatInfo.length; i < list.length; i++) {
                            list[i] = new GuestSeatInfo();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        this.extSeatInfo = list;
                        break;
                    }
                    case 88:
                        setLeastCrystalCount(input.readUInt32());
                        break;
                    case 96:
                        setCrystalSeizeDeadline(input.readUInt32());
                        break;
                    // Tag 106 is field 13; an existing grab-love record is merged into.
                    case 106:
                        if (this.grabLoveActivityInfo == null) this.grabLoveActivityInfo = new GrabLoveActivityInfo();
                        input.readMessage(this.grabLoveActivityInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses standalone key info into a fresh instance with empty lists.
         */
        public static ActivityKeyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActivityKeyInfo(), data);
        }
    }

    /** A show of love: count, batch and whether the matchmaker shows. */
    final class ClientShowLove extends MessageNano {
        private static volatile ClientShowLove[] _emptyArray;
        /**
         * Has-bits 1, 2 and 4 for number, batch id and the matchmaker flag.
         */
        private int bitField0_;
        private int number_;
        private int sendBatchId_;
        /**
         * Bool at field 3; false is still sent once set, because presence follows the bit.
         */
        private boolean showMatchMaker_;

        public static ClientShowLove[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientShowLove[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientShowLove() {
            clear();
        }

        public ClientShowLove clear() {
            number_ = 0;
            sendBatchId_ = 0;
            showMatchMaker_ = false;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getNumber() {
            return number_;
        }

        public ClientShowLove setNumber(int value) {
            number_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasNumber() {
            return (bitField0_ & 1) != 0;
        }

        public int getSendBatchId() {
            return sendBatchId_;
        }

        public ClientShowLove setSendBatchId(int value) {
            sendBatchId_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasSendBatchId() {
            return (bitField0_ & 2) != 0;
        }

        public boolean getShowMatchMaker() {
            return showMatchMaker_;
        }

        /**
         * Sets mask 4 even for false, so setShowMatchMaker(false) produces 0x18 0x00.
         */
        public ClientShowLove setShowMatchMaker(boolean value) {
            showMatchMaker_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasShowMatchMaker() {
            return (bitField0_ & 4) != 0;
        }

        /**
         * Writes the two uint32 fields, then the bool, each only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.number_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.sendBatchId_);
            if ((bitField0_ & 4) != 0) output.writeBool(3, this.showMatchMaker_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.number_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.sendBatchId_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, this.showMatchMaker_);
            return size;
        }

        /**
         * Tag 24 is read with readBool, matching writeBool at field 3.
         */
        @Override
        public ClientShowLove mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setNumber(input.readUInt32());
                        break;
                    case 16:
                        setSendBatchId(input.readUInt32());
                        break;
                    case 24:
                        setShowMatchMaker(input.readBool());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static ClientShowLove parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientShowLove(), data);
        }
    }

    /** A guest's chosen lover. */
    final class PublishLover extends MessageNano {
        private static volatile PublishLover[] _emptyArray;
        /**
         * Has-bits 1 and 2 for the guest uid and the lover uid.
         */
        private int bitField0_;
        private long guestUid_;
        private long loverUid_;

        public static PublishLover[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PublishLover[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PublishLover() {
            clear();
        }

        /**
         * Resets both uids and their bits.
         */
        public PublishLover clear() {
            guestUid_ = 0L;
            loverUid_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getGuestUid() {
            return guestUid_;
        }

        public PublishLover setGuestUid(long value) {
            guestUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasGuestUid() {
            return (bitField0_ & 1) != 0;
        }

        public long getLoverUid() {
            return loverUid_;
        }

        public PublishLover setLoverUid(long value) {
            loverUid_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasLoverUid() {
            return (bitField0_ & 2) != 0;
        }

        /**
         * Both fields are uint64; a uid set to 0 is still written as 0x08 0x00 or 0x10 0x00.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.guestUid_);
            if ((bitField0_ & 2) != 0) output.writeUInt64(2, this.loverUid_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.guestUid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(2, this.loverUid_);
            return size;
        }

        /**
         * Tags 8 and 16 fill guest then lover through the setters.
         */
        @Override
        public PublishLover mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setGuestUid(input.readUInt64());
                        break;
                    case 16:
                        setLoverUid(input.readUInt64());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static PublishLover parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PublishLover(), data);
        }
    }

    /** A guest left a seat, and why. */
    final class GuestLeave extends MessageNano {
        private static volatile GuestLeave[] _emptyArray;
        /**
         * Has-bits 1 for uid and 2 for reason.
         */
        private int bitField0_;
        private long uid_;
        private int reason_;

        public static GuestLeave[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GuestLeave[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GuestLeave() {
            clear();
        }

        /**
         * Resets uid, reason and both bits.
         */
        public GuestLeave clear() {
            uid_ = 0L;
            reason_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid_;
        }

        public GuestLeave setUid(long value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public int getReason() {
            return reason_;
        }

        public GuestLeave setReason(int value) {
            reason_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasReason() {
            return (bitField0_ & 2) != 0;
        }

        /**
         * uid as uint64 at field 1, reason as uint32 at field 2, each when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.uid_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.reason_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.reason_);
            return size;
        }

        /**
         * Tags 8 and 16 through the setters.
         */
        @Override
        public GuestLeave mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setUid(input.readUInt64());
                        break;
                    case 16:
                        setReason(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GuestLeave parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GuestLeave(), data);
        }
    }

    /** A turntable result and who spun it. */
    final class TurntableResult extends MessageNano {
        private static volatile TurntableResult[] _emptyArray;
        /**
         * Has-bits 1 for result, 2 for uid, 4 for the manual flag.
         */
        private int bitField0_;
        /**
         * Sent as signed int32, so a negative result survives the round trip at ten bytes on the
         * wire.
         */
        private int result_;
        private long uid_;
        private boolean manually_;

        public static TurntableResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TurntableResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TurntableResult() {
            clear();
        }

        public TurntableResult clear() {
            result_ = 0;
            uid_ = 0L;
            manually_ = false;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getResult() {
            return result_;
        }

        public TurntableResult setResult(int value) {
            result_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasResult() {
            return (bitField0_ & 1) != 0;
        }

        public long getUid() {
            return uid_;
        }

        public TurntableResult setUid(long value) {
            uid_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 2) != 0;
        }

        public boolean getManually() {
            return manually_;
        }

        public TurntableResult setManually(boolean value) {
            manually_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasManually() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeInt32 pairs with readInt32 in mergeFrom. Switching one side to uint32 would
            // still decode 5-byte negatives but size them differently.
            if ((bitField0_ & 1) != 0) output.writeInt32(1, this.result_);
            if ((bitField0_ & 2) != 0) output.writeUInt64(2, this.uid_);
            if ((bitField0_ & 4) != 0) output.writeBool(3, this.manually_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, this.result_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, this.manually_);
            return size;
        }

        /**
         * Tags 8 (int32), 16 (uint64) and 24 (bool) map to fields 1 to 3.
         */
        @Override
        public TurntableResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setResult(input.readInt32());
                        break;
                    case 16:
                        setUid(input.readUInt64());
                        break;
                    case 24:
                        setManually(input.readBool());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static TurntableResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TurntableResult(), data);
        }
    }

    /** A seat revived in a team fight. */
    final class BattleGroupRevivalInfo extends MessageNano {
        private static volatile BattleGroupRevivalInfo[] _emptyArray;
        /**
         * Has-bits 1, 2 and 4 for from uid, to uid and target position.
         */
        private int bitField0_;
        private long fromUid_;
        private long toUid_;
        private int toPos_;

        public static BattleGroupRevivalInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BattleGroupRevivalInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BattleGroupRevivalInfo() {
            clear();
        }

        /**
         * Resets the three values and bits.
         */
        public BattleGroupRevivalInfo clear() {
            fromUid_ = 0L;
            toUid_ = 0L;
            toPos_ = 0;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public long getFromUid() {
            return fromUid_;
        }

        public BattleGroupRevivalInfo setFromUid(long value) {
            fromUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasFromUid() {
            return (bitField0_ & 1) != 0;
        }

        public long getToUid() {
            return toUid_;
        }

        public BattleGroupRevivalInfo setToUid(long value) {
            toUid_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasToUid() {
            return (bitField0_ & 2) != 0;
        }

        public int getToPos() {
            return toPos_;
        }

        public BattleGroupRevivalInfo setToPos(int value) {
            toPos_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasToPos() {
            return (bitField0_ & 4) != 0;
        }

        /**
         * Two uint64 uids and a uint32 position, each written only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt64(1, this.fromUid_);
            if ((bitField0_ & 2) != 0) output.writeUInt64(2, this.toUid_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.toPos_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.fromUid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(2, this.toUid_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.toPos_);
            return size;
        }

        /**
         * Tags 8, 16 and 24 through the setters.
         */
        @Override
        public BattleGroupRevivalInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setFromUid(input.readUInt64());
                        break;
                    case 16:
                        setToUid(input.readUInt64());
                        break;
                    case 24:
                        setToPos(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static BattleGroupRevivalInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BattleGroupRevivalInfo(), data);
        }
    }

    /** The group protected in a thunder round. */
    final class NewThunderProtectedGroupInfo extends MessageNano {
        private static volatile NewThunderProtectedGroupInfo[] _emptyArray;
        /**
         * Public int with no has-bit, sent as signed int32 and skipped when 0.
         */
        public int groupId;

        public static NewThunderProtectedGroupInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewThunderProtectedGroupInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewThunderProtectedGroupInfo() {
            clear();
        }

        public NewThunderProtectedGroupInfo clear() {
            groupId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A group id of 0 writes nothing; a negative id takes ten bytes plus the tag.
            if (this.groupId != 0) output.writeInt32(1, this.groupId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.groupId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, this.groupId);
            return size;
        }

        /**
         * Tag 8 is read with readInt32 to match the signed write.
         */
        @Override
        public NewThunderProtectedGroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.groupId = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static NewThunderProtectedGroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewThunderProtectedGroupInfo(), data);
        }
    }

    /** Something that happened in the activity. */
    final class ActivityInfoBroadcast extends MessageNano {
        private static volatile ActivityInfoBroadcast[] _emptyArray;
        /**
         * Six optional event slots at fields 1 to 6, each null when absent.
         */
        public ClientShowLove clientShowLove;
        public PublishLover publishLover;
        public GuestLeave guestLeave;
        public TurntableResult turntableResult;
        public BattleGroupRevivalInfo battleGroupRevivalInfo;
        public NewThunderProtectedGroupInfo newThunderProtectedGroupInfo;

        public static ActivityInfoBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityInfoBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActivityInfoBroadcast() {
            clear();
        }

        /**
         * Drops all six event references and resets the cached size.
         */
        public ActivityInfoBroadcast clear() {
            clientShowLove = null;
            publishLover = null;
            guestLeave = null;
            turntableResult = null;
            battleGroupRevivalInfo = null;
            newThunderProtectedGroupInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Every non-null event is written in field order; the code doesn't limit a broadcast to
         * one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientShowLove != null) output.writeMessage(1, this.clientShowLove);
            if (this.publishLover != null) output.writeMessage(2, this.publishLover);
            if (this.guestLeave != null) output.writeMessage(3, this.guestLeave);
            if (this.turntableResult != null) output.writeMessage(4, this.turntableResult);
            if (this.battleGroupRevivalInfo != null) output.writeMessage(5, this.battleGroupRevivalInfo);
            if (this.newThunderProtectedGroupInfo != null) output.writeMessage(6, this.newThunderProtectedGroupInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientShowLove != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientShowLove);
            if (this.publishLover != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.publishLover);
            if (this.guestLeave != null) size += CodedOutputByteBufferNano.computeMessageSize(3, this.guestLeave);
            if (this.turntableResult != null) size += CodedOutputByteBufferNano.computeMessageSize(4, this.turntableResult);
            if (this.battleGroupRevivalInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(5, this.battleGroupRevivalInfo);
            if (this.newThunderProtectedGroupInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(6, this.newThunderProtectedGroupInfo);
            return size;
        }

        /**
         * Tags 10 to 50 in steps of 8 are message fields 1 to 6; each merges into an existing
         * object if one is held.
         */
        @Override
        public ActivityInfoBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.clientShowLove == null) this.clientShowLove = new ClientShowLove();
                        input.readMessage(this.clientShowLove);
                        break;
                    case 18:
                        if (this.publishLover == null) this.publishLover = new PublishLover();
                        input.readMessage(this.publishLover);
                        break;
                    case 26:
                        if (this.guestLeave == null) this.guestLeave = new GuestLeave();
                        input.readMessage(this.guestLeave);
                        break;
                    case 34:
                        if (this.turntableResult == null) this.turntableResult = new TurntableResult();
                        input.readMessage(this.turntableResult);
                        break;
                    case 42:
                        if (this.battleGroupRevivalInfo == null) this.battleGroupRevivalInfo = new BattleGroupRevivalInfo();
                        input.readMessage(this.battleGroupRevivalInfo);
                        break;
                    case 50:
                        if (this.newThunderProtectedGroupInfo == null) this.newThunderProtectedGroupInfo = new NewThunderProtectedGroupInfo();
                        input.readMessage(this.newThunderProtectedGroupInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static ActivityInfoBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActivityInfoBroadcast(), data);
        }
    }

    /** A dragon skill: name, art, type, text and unlock condition. */
    final class DragonSkillInfo extends MessageNano {
        private static volatile DragonSkillInfo[] _emptyArray;
        /**
         * Has-bits 1 to 16 for name, url, skill type, description and unlock text, fields 1 to 5.
         */
        private int bitField0_;
        private String name_;
        private String url_;
        /**
         * Held in a long and sent as uint64, mask 4, field 3.
         */
        private long dragonSkillType_;
        private String desc_;
        private String unlock_;

        public static DragonSkillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DragonSkillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DragonSkillInfo() {
            clear();
        }

        /**
         * Strings back to "", type to 0, bits cleared.
         */
        public DragonSkillInfo clear() {
            name_ = "";
            url_ = "";
            dragonSkillType_ = 0L;
            desc_ = "";
            unlock_ = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public String getName() {
            return name_;
        }

        public DragonSkillInfo setName(String value) {
            name_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasName() {
            return (bitField0_ & 1) != 0;
        }

        public String getUrl() {
            return url_;
        }

        public DragonSkillInfo setUrl(String value) {
            url_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasUrl() {
            return (bitField0_ & 2) != 0;
        }

        public long getDragonSkillType() {
            return dragonSkillType_;
        }

        public DragonSkillInfo setDragonSkillType(long value) {
            dragonSkillType_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasDragonSkillType() {
            return (bitField0_ & 4) != 0;
        }

        public String getDesc() {
            return desc_;
        }

        public DragonSkillInfo setDesc(String value) {
            desc_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasDesc() {
            return (bitField0_ & 8) != 0;
        }

        public String getUnlock() {
            return unlock_;
        }

        public DragonSkillInfo setUnlock(String value) {
            unlock_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasUnlock() {
            return (bitField0_ & 16) != 0;
        }

        /**
         * Strings set to "" are still written, since presence follows the bits; each set string
         * must be non-null for writeString.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeString(1, this.name_);
            if ((bitField0_ & 2) != 0) output.writeString(2, this.url_);
            if ((bitField0_ & 4) != 0) output.writeUInt64(3, this.dragonSkillType_);
            if ((bitField0_ & 8) != 0) output.writeString(4, this.desc_);
            if ((bitField0_ & 16) != 0) output.writeString(5, this.unlock_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, this.url_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(3, this.dragonSkillType_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeStringSize(4, this.desc_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeStringSize(5, this.unlock_);
            return size;
        }

        /**
         * Tags 10, 18, 34 and 42 are strings 1, 2, 4 and 5, and 24 is the uint64 at field 3.
         */
        @Override
        public DragonSkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        setName(input.readString());
                        break;
                    case 18:
                        setUrl(input.readString());
                        break;
                    case 24:
                        setDragonSkillType(input.readUInt64());
                        break;
                    case 34:
                        setDesc(input.readString());
                        break;
                    case 42:
                        setUnlock(input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static DragonSkillInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DragonSkillInfo(), data);
        }
    }

    /** A seat decoration given: which, from whom, to whom. */
    final class ChangeDecorationGetSeatBroadcast extends MessageNano {
        private static volatile ChangeDecorationGetSeatBroadcast[] _emptyArray;
        /**
         * Has-bits 1 to 16 for decoration id, from uid, from nick, to uid and to nick.
         */
        private int bitField0_;
        private int decorationId_;
        private long fromUid_;
        /**
         * The two nick strings start as "" and are sent only after their setters mark them
         * present.
         */
        private String fromNick_;
        private long toUid_;
        private String toNick_;

        public static ChangeDecorationGetSeatBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangeDecorationGetSeatBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChangeDecorationGetSeatBroadcast() {
            clear();
        }

        /**
         * Resets every value to its default and clears all five bits.
         */
        public ChangeDecorationGetSeatBroadcast clear() {
            decorationId_ = 0;
            fromUid_ = 0L;
            fromNick_ = "";
            toUid_ = 0L;
            toNick_ = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getDecorationId() {
            return decorationId_;
        }

        public ChangeDecorationGetSeatBroadcast setDecorationId(int value) {
            decorationId_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasDecorationId() {
            return (bitField0_ & 1) != 0;
        }

        public long getFromUid() {
            return fromUid_;
        }

        public ChangeDecorationGetSeatBroadcast setFromUid(long value) {
            fromUid_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasFromUid() {
            return (bitField0_ & 2) != 0;
        }

        public String getFromNick() {
            return fromNick_;
        }

        public ChangeDecorationGetSeatBroadcast setFromNick(String value) {
            fromNick_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasFromNick() {
            return (bitField0_ & 4) != 0;
        }

        public long getToUid() {
            return toUid_;
        }

        public ChangeDecorationGetSeatBroadcast setToUid(long value) {
            toUid_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasToUid() {
            return (bitField0_ & 8) != 0;
        }

        public String getToNick() {
            return toNick_;
        }

        public ChangeDecorationGetSeatBroadcast setToNick(String value) {
            toNick_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasToNick() {
            return (bitField0_ & 16) != 0;
        }

        /**
         * Writes the decoration id, then the sender and receiver pairs, each field only when its
         * bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.decorationId_);
            if ((bitField0_ & 2) != 0) output.writeUInt64(2, this.fromUid_);
            if ((bitField0_ & 4) != 0) output.writeString(3, this.fromNick_);
            if ((bitField0_ & 8) != 0) output.writeUInt64(4, this.toUid_);
            if ((bitField0_ & 16) != 0) output.writeString(5, this.toNick_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.decorationId_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(2, this.fromUid_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeStringSize(3, this.fromNick_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(4, this.toUid_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeStringSize(5, this.toNick_);
            return size;
        }

        /**
         * Tags 8, 16 and 32 are the varint fields 1, 2 and 4, and 26 and 42 are the strings 3 and
         * 5.
         */
        @Override
        public ChangeDecorationGetSeatBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        setDecorationId(input.readUInt32());
                        break;
                    case 16:
                        setFromUid(input.readUInt64());
                        break;
                    case 26:
                        setFromNick(input.readString());
                        break;
                    case 32:
                        setToUid(input.readUInt64());
                        break;
                    case 42:
                        setToNick(input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a standalone broadcast into a new instance; bad bytes throw
         * InvalidProtocolBufferNanoException.
         */
        public static ChangeDecorationGetSeatBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeDecorationGetSeatBroadcast(), data);
        }
    }
}
