/*
 * Protocol buffer nano messages for a count-down tag exchange. FriendsTemplateActivity carries an
 * uri, a subchannel and the sender's FriendCommon.PlatformInfo, plus request, response or
 * broadcast payloads as nested messages. Each class writes itself with writeTo, sizes itself with
 * computeSerializedSize and reads with mergeFrom, and the response and the broadcast both wrap a
 * CountDownTagInfo. Fields equal to zero or null are left off the wire, so a reader sees them as
 * defaults. Decoding enters through parseFrom, which hands the bytes to mergeFrom; it reads tags
 * until the input ends and fills in or merges into nested messages.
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
 * Messages of the template activity service: the count-down tag query (uri 7015), its reply (7016) and its broadcast (7017), inside FriendsTemplateActivity.
 */
public interface Yyftsactivity {

    /** The envelope of every activity message. */
    final class FriendsTemplateActivity extends MessageNano {
        /**
         * Shared zero-length array, created lazily. It is volatile so that a thread which sees it
         * non-null also sees the finished array, as the double-checked lock in emptyArray needs.
         */
        private static volatile FriendsTemplateActivity[] _emptyArray;
        public int uri;
        public long subchannel;
        public FriendCommon.PlatformInfo from;
        /**
         * The payloads are independent fields. Nothing here stops several from being set at once,
         * and writeTo sends every one that is non-null.
         */
        public GetCountDownInfoTagReq getCountdownInfoTagReq;
        public GetCountDownInfoTagResp getCountdownInfoTagResp;
        public GetCountDownInfoTagBroadcast getCountdownInfoTagBroadcast;

        /**
         * Returns one shared empty array. The check outside the lock skips locking once the array
         * exists, and the check inside stops two threads that both saw null from each creating
         * one.
         */
        public static FriendsTemplateActivity[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendsTemplateActivity[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from clear() so a new object holds defaults and cachedSize is -1.
         */
        public FriendsTemplateActivity() {
            clear();
        }

        /**
         * Resets each field to its default and cachedSize to -1, which marks the cached size as
         * unknown so the next getSerializedSize recomputes it. Returns this for chaining.
         */
        public FriendsTemplateActivity clear() {
            uri = 0;
            subchannel = 0L;
            from = null;
            getCountdownInfoTagReq = null;
            getCountdownInfoTagResp = null;
            getCountdownInfoTagBroadcast = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero values are skipped, so uri 0 or subchannel 0 is never sent and a reader cannot
            // tell it from an absent field. Fields go out in ascending field-number order.
            if (this.uri != 0) output.writeUInt32(1, this.uri);
            if (this.subchannel != 0L) output.writeUInt64(2, this.subchannel);
            if (this.from != null) output.writeMessage(3, this.from);
            if (this.getCountdownInfoTagReq != null) output.writeMessage(10, this.getCountdownInfoTagReq);
            if (this.getCountdownInfoTagResp != null) output.writeMessage(11, this.getCountdownInfoTagResp);
            if (this.getCountdownInfoTagBroadcast != null) output.writeMessage(12, this.getCountdownInfoTagBroadcast);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test the same conditions as writeTo, field for field. If the two differed, the
            // length written before this message as a nested field would not match the bytes that
            // follow.
            int size = super.computeSerializedSize();
            if (this.uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uri);
            if (this.subchannel != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, this.subchannel);
            if (this.from != null) size += CodedOutputByteBufferNano.computeMessageSize(3, this.from);
            if (this.getCountdownInfoTagReq != null) size += CodedOutputByteBufferNano.computeMessageSize(10, this.getCountdownInfoTagReq);
            if (this.getCountdownInfoTagResp != null) size += CodedOutputByteBufferNano.computeMessageSize(11, this.getCountdownInfoTagResp);
            if (this.getCountdownInfoTagBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(12, this.getCountdownInfoTagBroadcast);
            return size;
        }

        @Override
        public FriendsTemplateActivity mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is field number times eight plus wire type: 8 is field 1 as a varint,
                // 16 is field 2, 26 is field 3 length-delimited (3*8+2), and 82, 90 and 98 are
                // fields 10, 11 and 12 (10*8+2=82).
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is used up, which ends this message.
                    case 0:
                        return this;
                    case 8:
                        this.uri = input.readUInt32();
                        break;
                    case 16:
                        this.subchannel = input.readUInt64();
                        break;
                    case 26:
                        // An existing nested object is reused, so a repeated field 3 or a second
                        // mergeFrom merges into it rather than replacing it; the same holds for
                        // the three payloads.
                        if (this.from == null) this.from = new FriendCommon.PlatformInfo();
                        input.readMessage(this.from);
                        break;
                    case 82:
                        if (this.getCountdownInfoTagReq == null) this.getCountdownInfoTagReq = new GetCountDownInfoTagReq();
                        input.readMessage(this.getCountdownInfoTagReq);
                        break;
                    case 90:
                        if (this.getCountdownInfoTagResp == null) this.getCountdownInfoTagResp = new GetCountDownInfoTagResp();
                        input.readMessage(this.getCountdownInfoTagResp);
                        break;
                    case 98:
                        if (this.getCountdownInfoTagBroadcast == null) this.getCountdownInfoTagBroadcast = new GetCountDownInfoTagBroadcast();
                        input.readMessage(this.getCountdownInfoTagBroadcast);
                        break;
                    default:
                        // parseUnknownField skips a field this class does not know. It returns
                        // false on an end-group tag, which stops parsing and keeps the fields read
                        // so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Runs mergeFrom on a fresh instance over the whole array. Malformed or truncated bytes
         * throw InvalidProtocolBufferNanoException instead of returning a partial message.
         */
        public static FriendsTemplateActivity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendsTemplateActivity(), data);
        }
    }

    /** The count-down state: status, seconds left, heart count and the addition rate. */
    final class CountDownTagInfo extends MessageNano {
        private static volatile CountDownTagInfo[] _emptyArray;
        public int countDownStatus;
        public int countDownTime;
        public int heartCount;
        public float addition;

        public static CountDownTagInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CountDownTagInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from clear() so every field is zero and the cached size is unknown.
         */
        public CountDownTagInfo() {
            clear();
        }

        public CountDownTagInfo clear() {
            countDownStatus = 0;
            countDownTime = 0;
            heartCount = 0;
            addition = 0f;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each of the three counters is written as an unsigned varint and only when non-zero.
            if (this.countDownStatus != 0) output.writeUInt32(1, this.countDownStatus);
            if (this.countDownTime != 0) output.writeUInt32(2, this.countDownTime);
            if (this.heartCount != 0) output.writeUInt32(3, this.heartCount);
            // The comparison with 0f is numeric: -0.0f counts as zero and is not written, while
            // NaN is unequal to 0f and is written.
            if (this.addition != 0f) output.writeFloat(4, this.addition);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors the conditions in writeTo so the computed size matches the bytes actually
            // written.
            if (this.countDownStatus != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.countDownStatus);
            if (this.countDownTime != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.countDownTime);
            if (this.heartCount != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.heartCount);
            if (this.addition != 0f) size += CodedOutputByteBufferNano.computeFloatSize(4, this.addition);
            return size;
        }

        @Override
        public CountDownTagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.countDownStatus = input.readUInt32();
                        break;
                    case 16:
                        this.countDownTime = input.readUInt32();
                        break;
                    // 24 is field 3 as a varint (3*8+0).
                    case 24:
                        this.heartCount = input.readUInt32();
                        break;
                    // 37 is field 4 with wire type 5 (4*8+5), the fixed 32-bit form a float uses;
                    // readFloat consumes exactly those four bytes.
                    case 37:
                        this.addition = input.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Decodes a standalone CountDownTagInfo; as a nested field it is read through readMessage
         * instead.
         */
        public static CountDownTagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CountDownTagInfo(), data);
        }
    }

    /** Asks for the count-down state; it has no fields. */
    final class GetCountDownInfoTagReq extends MessageNano {
        private static volatile GetCountDownInfoTagReq[] _emptyArray;

        public static GetCountDownInfoTagReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCountDownInfoTagReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetCountDownInfoTagReq() {
            clear();
        }

        /**
         * Has no fields, so clearing only marks the cached size unknown.
         */
        public GetCountDownInfoTagReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // With no fields this writes nothing, so the message encodes to zero bytes and
            // computeSerializedSize returns 0. As field 10 of the envelope it still costs a tag
            // and a zero length.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetCountDownInfoTagReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Every tag other than end of input is skipped, so any fields a sender
                        // includes are dropped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetCountDownInfoTagReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCountDownInfoTagReq(), data);
        }
    }

    /** The count-down state asked for. */
    final class GetCountDownInfoTagResp extends MessageNano {
        private static volatile GetCountDownInfoTagResp[] _emptyArray;
        /**
         * Null until set or read. writeTo then leaves it out, and the response encodes to zero
         * bytes.
         */
        public CountDownTagInfo countDownTagInfo;

        public static GetCountDownInfoTagResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCountDownInfoTagResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetCountDownInfoTagResp() {
            clear();
        }

        public GetCountDownInfoTagResp clear() {
            countDownTagInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written as a length-delimited nested message, whose length comes from the inner
            // computeSerializedSize.
            if (this.countDownTagInfo != null) output.writeMessage(1, this.countDownTagInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.countDownTagInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.countDownTagInfo);
            return size;
        }

        @Override
        public GetCountDownInfoTagResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 length-delimited (1*8+2). The CountDownTagInfo is read into
                    // the existing object if there is one, so its fields merge with any already
                    // present.
                    case 10:
                        if (this.countDownTagInfo == null) this.countDownTagInfo = new CountDownTagInfo();
                        input.readMessage(this.countDownTagInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Decodes a standalone response; inside the envelope it arrives as field 11.
         */
        public static GetCountDownInfoTagResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCountDownInfoTagResp(), data);
        }
    }

    /** The count-down state, sent when it changes. */
    final class GetCountDownInfoTagBroadcast extends MessageNano {
        private static volatile GetCountDownInfoTagBroadcast[] _emptyArray;
        /**
         * Uses the same field number and type as the response's countDownTagInfo, so the two
         * messages encode to identical bytes. Only the envelope field, 11 or 12, tells them apart.
         */
        public CountDownTagInfo mobileInfo;

        public static GetCountDownInfoTagBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCountDownInfoTagBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetCountDownInfoTagBroadcast() {
            clear();
        }

        public GetCountDownInfoTagBroadcast clear() {
            mobileInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Omitted when null, in which case the broadcast encodes to zero bytes.
            if (this.mobileInfo != null) output.writeMessage(1, this.mobileInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mobileInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.mobileInfo);
            return size;
        }

        @Override
        public GetCountDownInfoTagBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Reuses an existing mobileInfo, so a second occurrence of field 1 merges
                        // into it rather than replacing it.
                        if (this.mobileInfo == null) this.mobileInfo = new CountDownTagInfo();
                        input.readMessage(this.mobileInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Decodes a standalone broadcast; inside the envelope it arrives as field 12, tag 98.
         */
        public static GetCountDownInfoTagBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCountDownInfoTagBroadcast(), data);
        }
    }
}
