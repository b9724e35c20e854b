/*
 * Defines the wire messages of an app centre protocol as protocol-buffer nano classes nested in
 * one interface, covering animated emoticons, portrait decorations, module states and a video
 * heartbeat. FtsAppCenter is the envelope: a uri, a version and a subchannel, a sender block in
 * field 4, and one optional nested message field for each request, response and broadcast class
 * below, numbered 10 to 25. Each class follows the same cycle: clear() sets defaults and drops the
 * cached size, computeSerializedSize() and writeTo() walk the same fields in the same order, and
 * mergeFrom() reads tags until the input ends, skipping numbers it does not know. Classes whose
 * names end in Resp carry a ResponseHeader in field 1. MatchLightsInfo and
 * PortraitDecorationSucceedBroadcast record which fields were set in a bit mask instead of
 * comparing values with their defaults.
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
 * Messages of the app centre service (emoticons, portrait decorations, module states, video heartbeat), each inside FtsAppCenter under its uri.
 */
public interface Yyftsappcenter {

    /** The envelope of every app centre message. */
    final class FtsAppCenter extends MessageNano {
        /**
         * Zero-length array handed out by emptyArray(). It is volatile so that, under
         * double-checked locking, a thread that sees it non-null also sees the fully built array.
         */
        private static volatile FtsAppCenter[] _emptyArray;
        /**
         * Field 1, an unsigned 32-bit varint held in a Java int; readUInt32 returns the raw 32
         * bits, so values of 2^31 and above show up negative. Nothing in this class ties uri to
         * which payload field is set: any mix of the fields numbered 10 to 25 may be non-null, and
         * writeTo emits each of them.
         */
        public int uri;
        /**
         * Field 2, with the same unsigned 32-bit handling as uri; 0 is the default and is never
         * written.
         */
        public int version;
        /**
         * Field 3, an unsigned 64-bit varint in a long; a negative long stands for a value above
         * 2^63-1 and encodes as a ten-byte varint.
         */
        public long subchannel;
        /**
         * Field 4, a nested message whose class lives in FriendCommon; it stays null until it is
         * assigned or until mergeFrom meets tag 34 and creates it.
         */
        public FriendCommon.PlatformInfo from;
        /**
         * Payload fields run in declaration order from number 10 here to 25 on videoHeartBeatResp.
         * Numbers 5 to 9 are unused, so tags for them fall to the default branch of mergeFrom and
         * are skipped.
         */
        public GetAnimEmoticonListReq getAnimEmoticonListReq;
        public GetAnimEmoticonListResp getAnimEmoticonListResp;
        public SendAnimEmoticonReq sendAnimEmoticonReq;
        public SendAnimEmoticonResp sendAnimEmoticonResp;
        public AppCenterBroadcast appCenterBroadcast;
        public GetPortraitDecorationInfoReq getPortraitDecorationInfoReq;
        public GetPortraitDecorationInfoResp getPortraitDecorationInfoResp;
        public SetPortraitDecorationReq setPortraitDecorationReq;
        public SetPortraitDecorationResp setPortraitDecorationResp;
        /**
         * Field 19, typed GetPortraitDecorationIfUseReq; the matching response in field 20 is
         * typed GetPortraitDecorationIfUseResp.
         */
        public GetPortraitDecorationIfUseReq getPortraitDecorationUseReq;
        public GetPortraitDecorationIfUseResp getPortraitDecorationUseResp;
        /**
         * Field 21, typed PortraitDecorationSucceedBroadcast, which keeps its own presence bits
         * for its fields.
         */
        public PortraitDecorationSucceedBroadcast portraitDecorationSuccessBroadcast;
        public GetModuleStatReq getModuleStatReq;
        public GetModuleStatResp getModuleStatResp;
        public VideoHeartBeatReq videoHeartBeatReq;
        public VideoHeartBeatResp videoHeartBeatResp;

        /**
         * Creates the shared empty array at most once. The outer null test skips the lock once the
         * array exists, and the inner test, repeated under InternalNano.LAZY_INIT_LOCK, stops two
         * threads that both saw null from each installing an array. Sharing one instance is
         * harmless because a zero-length array has no slots to change.
         */
        public static FtsAppCenter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsAppCenter[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so that a new instance starts with every scalar at zero, every nested
         * message null and no cached size.
         */
        public FtsAppCenter() {
            clear();
        }

        /**
         * Resets this instance in place and returns it, so a reused object can be cleared and
         * refilled in one chain. Clearing before reuse matters: mergeFrom fills nested messages
         * that already exist instead of replacing them, so a second parse into an uncleared
         * instance mixes old and new data.
         */
        public FtsAppCenter clear() {
            uri = 0;
            version = 0;
            subchannel = 0L;
            from = null;
            getAnimEmoticonListReq = null;
            getAnimEmoticonListResp = null;
            sendAnimEmoticonReq = null;
            sendAnimEmoticonResp = null;
            appCenterBroadcast = null;
            getPortraitDecorationInfoReq = null;
            getPortraitDecorationInfoResp = null;
            setPortraitDecorationReq = null;
            setPortraitDecorationResp = null;
            getPortraitDecorationUseReq = null;
            getPortraitDecorationUseResp = null;
            portraitDecorationSuccessBroadcast = null;
            getModuleStatReq = null;
            getModuleStatResp = null;
            videoHeartBeatReq = null;
            videoHeartBeatResp = null;
            // -1 tells MessageNano that no size is cached, so the next getSerializedSize or
            // getCachedSize call recomputes it rather than reporting the size of the old contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Sets field 3 and returns this for chaining. It is the only setter here; the other public
         * fields are assigned directly.
         */
        public FtsAppCenter setSubchannel(long value) {
            subchannel = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending number order. Zero scalars and null messages are left
            // out, so a field set to 0 and a field never set produce the same bytes and read back
            // alike.
            if (this.uri != 0) output.writeUInt32(1, this.uri);
            if (this.version != 0) output.writeUInt32(2, this.version);
            if (this.subchannel != 0L) output.writeUInt64(3, this.subchannel);
            if (this.from != null) output.writeMessage(4, this.from);
            // Each payload is a length-delimited nested message: its tag, a size varint, then the
            // nested message's own fields.
            if (this.getAnimEmoticonListReq != null) output.writeMessage(10, this.getAnimEmoticonListReq);
            if (this.getAnimEmoticonListResp != null) output.writeMessage(11, this.getAnimEmoticonListResp);
            if (this.sendAnimEmoticonReq != null) output.writeMessage(12, this.sendAnimEmoticonReq);
            if (this.sendAnimEmoticonResp != null) output.writeMessage(13, this.sendAnimEmoticonResp);
            if (this.appCenterBroadcast != null) output.writeMessage(14, this.appCenterBroadcast);
            if (this.getPortraitDecorationInfoReq != null) output.writeMessage(15, this.getPortraitDecorationInfoReq);
            if (this.getPortraitDecorationInfoResp != null) output.writeMessage(16, this.getPortraitDecorationInfoResp);
            if (this.setPortraitDecorationReq != null) output.writeMessage(17, this.setPortraitDecorationReq);
            if (this.setPortraitDecorationResp != null) output.writeMessage(18, this.setPortraitDecorationResp);
            if (this.getPortraitDecorationUseReq != null) output.writeMessage(19, this.getPortraitDecorationUseReq);
            if (this.getPortraitDecorationUseResp != null) output.writeMessage(20, this.getPortraitDecorationUseResp);
            if (this.portraitDecorationSuccessBroadcast != null) output.writeMessage(21, this.portraitDecorationSuccessBroadcast);
            if (this.getModuleStatReq != null) output.writeMessage(22, this.getModuleStatReq);
            if (this.getModuleStatResp != null) output.writeMessage(23, this.getModuleStatResp);
            if (this.videoHeartBeatReq != null) output.writeMessage(24, this.videoHeartBeatReq);
            if (this.videoHeartBeatResp != null) output.writeMessage(25, this.videoHeartBeatResp);
            // Hands on to the base class last, which matches computeSerializedSize starting from
            // the base class's size.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must agree with writeTo field for field, with the same conditions and the same
            // numbers. writeMessage prefixes each nested message with its size, so a field counted
            // here but not written there, or the reverse, yields bytes that no longer parse.
            int size = super.computeSerializedSize();
            if (this.uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uri);
            if (this.version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.version);
            if (this.subchannel != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, this.subchannel);
            if (this.from != null) size += CodedOutputByteBufferNano.computeMessageSize(4, this.from);
            if (this.getAnimEmoticonListReq != null) size += CodedOutputByteBufferNano.computeMessageSize(10, this.getAnimEmoticonListReq);
            if (this.getAnimEmoticonListResp != null) size += CodedOutputByteBufferNano.computeMessageSize(11, this.getAnimEmoticonListResp);
            if (this.sendAnimEmoticonReq != null) size += CodedOutputByteBufferNano.computeMessageSize(12, this.sendAnimEmoticonReq);
            if (this.sendAnimEmoticonResp != null) size += CodedOutputByteBufferNano.computeMessageSize(13, this.sendAnimEmoticonResp);
            if (this.appCenterBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(14, this.appCenterBroadcast);
            if (this.getPortraitDecorationInfoReq != null) size += CodedOutputByteBufferNano.computeMessageSize(15, this.getPortraitDecorationInfoReq);
            // From field 16 on, the tag no longer fits in one byte. Field 16 with wire type 2
            // gives (16 << 3) | 2 = 130, and since 130 is at least 128 its varint takes two bytes.
            // computeMessageSize counts that, so fields 16 to 25 each cost one byte more than
            // fields 10 to 15.
            if (this.getPortraitDecorationInfoResp != null) size += CodedOutputByteBufferNano.computeMessageSize(16, this.getPortraitDecorationInfoResp);
            if (this.setPortraitDecorationReq != null) size += CodedOutputByteBufferNano.computeMessageSize(17, this.setPortraitDecorationReq);
            if (this.setPortraitDecorationResp != null) size += CodedOutputByteBufferNano.computeMessageSize(18, this.setPortraitDecorationResp);
            if (this.getPortraitDecorationUseReq != null) size += CodedOutputByteBufferNano.computeMessageSize(19, this.getPortraitDecorationUseReq);
            if (this.getPortraitDecorationUseResp != null) size += CodedOutputByteBufferNano.computeMessageSize(20, this.getPortraitDecorationUseResp);
            if (this.portraitDecorationSuccessBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(21, this.portraitDecorationSuccessBroadcast);
            if (this.getModuleStatReq != null) size += CodedOutputByteBufferNano.computeMessageSize(22, this.getModuleStatReq);
            if (this.getModuleStatResp != null) size += CodedOutputByteBufferNano.computeMessageSize(23, this.getModuleStatResp);
            if (this.videoHeartBeatReq != null) size += CodedOutputByteBufferNano.computeMessageSize(24, this.videoHeartBeatReq);
            if (this.videoHeartBeatResp != null) size += CodedOutputByteBufferNano.computeMessageSize(25, this.videoHeartBeatResp);
            return size;
        }

        @Override
        public FtsAppCenter mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tag after tag until readTag returns 0, which it does at the end of the input
            // or at the end of the length limit set for a nested message. Each tag is (field
            // number << 3) | wire type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 with wire type 0 (varint); 16 and 24 below are fields 2 and 3.
                    // A repeated occurrence overwrites the value read before it, so the last one
                    // wins.
                    case 8:
                        this.uri = input.readUInt32();
                        break;
                    case 16:
                        this.version = input.readUInt32();
                        break;
                    case 24:
                        this.subchannel = input.readUInt64();
                        break;
                    // 34 is (4 << 3) | 2, a length-delimited field 4. An existing from object is
                    // reused, so a second occurrence merges into it field by field instead of
                    // replacing it.
                    case 34:
                        if (this.from == null) this.from = new FriendCommon.PlatformInfo();
                        input.readMessage(this.from);
                        break;
                    // Tags 82 to 202 step by 8, one per field number from 10 to 25, all with wire
                    // type 2. For example, 82 is (10 << 3) | 2 and 202 is (25 << 3) | 2. Each case
                    // creates its object on first sight and merges into it afterwards.
                    case 82:
                        if (this.getAnimEmoticonListReq == null) this.getAnimEmoticonListReq = new GetAnimEmoticonListReq();
                        input.readMessage(this.getAnimEmoticonListReq);
                        break;
                    case 90:
                        if (this.getAnimEmoticonListResp == null) this.getAnimEmoticonListResp = new GetAnimEmoticonListResp();
                        input.readMessage(this.getAnimEmoticonListResp);
                        break;
                    case 98:
                        if (this.sendAnimEmoticonReq == null) this.sendAnimEmoticonReq = new SendAnimEmoticonReq();
                        input.readMessage(this.sendAnimEmoticonReq);
                        break;
                    case 106:
                        if (this.sendAnimEmoticonResp == null) this.sendAnimEmoticonResp = new SendAnimEmoticonResp();
                        input.readMessage(this.sendAnimEmoticonResp);
                        break;
                    case 114:
                        if (this.appCenterBroadcast == null) this.appCenterBroadcast = new AppCenterBroadcast();
                        input.readMessage(this.appCenterBroadcast);
                        break;
                    case 122:
                        if (this.getPortraitDecorationInfoReq == null) this.getPortraitDecorationInfoReq = new GetPortraitDecorationInfoReq();
                        input.readMessage(this.getPortraitDecorationInfoReq);
                        break;
                    // 130 = (16 << 3) | 2, the first tag that takes two bytes on the wire.
                    case 130:
                        if (this.getPortraitDecorationInfoResp == null) this.getPortraitDecorationInfoResp = new GetPortraitDecorationInfoResp();
                        input.readMessage(this.getPortraitDecorationInfoResp);
                        break;
                    case 138:
                        if (this.setPortraitDecorationReq == null) this.setPortraitDecorationReq = new SetPortraitDecorationReq();
                        input.readMessage(this.setPortraitDecorationReq);
                        break;
                    case 146:
                        if (this.setPortraitDecorationResp == null) this.setPortraitDecorationResp = new SetPortraitDecorationResp();
                        input.readMessage(this.setPortraitDecorationResp);
                        break;
                    case 154:
                        if (this.getPortraitDecorationUseReq == null) this.getPortraitDecorationUseReq = new GetPortraitDecorationIfUseReq();
                        input.readMessage(this.getPortraitDecorationUseReq);
                        break;
                    case 162:
                        if (this.getPortraitDecorationUseResp == null) this.getPortraitDecorationUseResp = new GetPortraitDecorationIfUseResp();
                        input.readMessage(this.getPortraitDecorationUseResp);
                        break;
                    case 170:
                        if (this.portraitDecorationSuccessBroadcast == null) this.portraitDecorationSuccessBroadcast = new PortraitDecorationSucceedBroadcast();
                        input.readMessage(this.portraitDecorationSuccessBroadcast);
                        break;
                    case 178:
                        if (this.getModuleStatReq == null) this.getModuleStatReq = new GetModuleStatReq();
                        input.readMessage(this.getModuleStatReq);
                        break;
                    case 186:
                        if (this.getModuleStatResp == null) this.getModuleStatResp = new GetModuleStatResp();
                        input.readMessage(this.getModuleStatResp);
                        break;
                    case 194:
                        if (this.videoHeartBeatReq == null) this.videoHeartBeatReq = new VideoHeartBeatReq();
                        input.readMessage(this.videoHeartBeatReq);
                        break;
                    case 202:
                        if (this.videoHeartBeatResp == null) this.videoHeartBeatResp = new VideoHeartBeatResp();
                        input.readMessage(this.videoHeartBeatResp);
                        break;
                    // Any other tag, including those of fields 5 to 9, is skipped by
                    // parseUnknownField and its data is dropped, so a parse followed by a write
                    // loses it. parseUnknownField returns false on an end-group tag, which ends
                    // the parse at that point.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance. Malformed or truncated bytes throw
         * InvalidProtocolBufferNanoException rather than returning a partial message.
         */
        public static FtsAppCenter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsAppCenter(), data);
        }
    }

    /** The result code of a reply; 0 is success. */
    final class ResponseHeader extends MessageNano {
        private static volatile ResponseHeader[] _emptyArray;
        /**
         * Field 1, unsigned 32-bit. Because 0 is never written, a header holding 0 serializes to
         * zero bytes. The enclosing message still writes the header's tag and a size of 0 whenever
         * the header object itself is non-null.
         */
        public int respCode;

        /**
         * Lazily creates this class's shared zero-length array, using the same double-checked
         * pattern as FtsAppCenter.emptyArray.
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

        public ResponseHeader() {
            clear();
        }

        public ResponseHeader clear() {
            respCode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Worked size: respCode 200 takes one tag byte plus a two-byte varint, since 200 is at
            // least 128, for 3 bytes; respCode 5 takes 2 bytes.
            if (this.respCode != 0) output.writeUInt32(1, this.respCode);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must use the same condition as writeTo; dropping the != 0 test here alone would
            // count bytes that writeTo never emits.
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
                    case 8:
                        // readUInt32 yields the raw 32 bits as an int, so a code of 2^31 or more
                        // reads back negative.
                        this.respCode = input.readUInt32();
                        break;
                    default:
                        // Input carrying field numbers this class does not declare still parses;
                        // those values are skipped and not kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Builds a fresh header from a complete byte array, throwing
         * InvalidProtocolBufferNanoException on bad input.
         */
        public static ResponseHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }
    }

    /** Asks for the animated emoticon lists; it has no fields. */
    final class GetAnimEmoticonListReq extends MessageNano {
        private static volatile GetAnimEmoticonListReq[] _emptyArray;

        public static GetAnimEmoticonListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAnimEmoticonListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAnimEmoticonListReq() {
            clear();
        }

        /**
         * With no fields to reset, clearing only drops the cached size.
         */
        public GetAnimEmoticonListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes nothing of its own, so the serialized form is empty. Inside FtsAppCenter it
            // still appears as tag 82 followed by length 0, which is how its presence is told
            // apart from null.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds nothing to the base size; the enclosing writeMessage supplies the tag and the
            // length byte.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetAnimEmoticonListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Every tag other than 0 is unknown here, so any well-formed input parses
                        // to an instance equal to a new one.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetAnimEmoticonListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAnimEmoticonListReq(), data);
        }
    }

    /** The url prefix of the emoticon art, the big emoticons and the decoration emoticons. */
    final class GetAnimEmoticonListResp extends MessageNano {
        private static volatile GetAnimEmoticonListResp[] _emptyArray;
        /**
         * Field 1. It stays null until set or parsed, and once non-null it is written as a nested
         * message even if its respCode is 0.
         */
        public ResponseHeader response;
        /**
         * Field 2, a UTF-8 string. clear() sets "" and writeTo calls isEmpty() on it, so it must
         * be non-null when written. computeStringSize counts encoded bytes, not chars, so a value
         * of "é" adds two bytes of data.
         */
        public String urlPrefix;
        /**
         * Field 3, repeated. After clear() it is the shared empty array from
         * FriendCommon.AnimEmoticon, and mergeFrom replaces it with a longer copy rather than
         * filling it.
         */
        public FriendCommon.AnimEmoticon[] bigAe;
        /**
         * Field 4, repeated; handled like bigAe but read and written under its own number.
         */
        public FriendCommon.AnimEmoticon[] decorationAe;

        public static GetAnimEmoticonListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAnimEmoticonListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAnimEmoticonListResp() {
            clear();
        }

        public GetAnimEmoticonListResp clear() {
            response = null;
            urlPrefix = "";
            // Shared zero-length arrays keep clear() free of allocation. Writes into them are
            // impossible, and mergeFrom always builds a new array, so the shared instance never
            // changes.
            bigAe = FriendCommon.AnimEmoticon.emptyArray();
            decorationAe = FriendCommon.AnimEmoticon.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            // An empty prefix is left out, so "" and a missing field look the same to the reader.
            if (!this.urlPrefix.isEmpty()) output.writeString(2, this.urlPrefix);
            // Each element goes out as its own field-3 entry, in array order. Null elements are
            // skipped, so when any are null the reader gets back fewer entries than the array
            // length.
            for (FriendCommon.AnimEmoticon value : this.bigAe) {
                if (value != null) output.writeMessage(3, value);
            }
            for (FriendCommon.AnimEmoticon value : this.decorationAe) {
                if (value != null) output.writeMessage(4, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (!this.urlPrefix.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, this.urlPrefix);
            // Skips the same null elements as writeTo so that the total matches the bytes written.
            for (FriendCommon.AnimEmoticon value : this.bigAe) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(3, value);
            }
            for (FriendCommon.AnimEmoticon value : this.decorationAe) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(4, value);
            }
            return size;
        }

        @Override
        public GetAnimEmoticonListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is (1 << 3) | 2. The header is created the first time it is seen and
                    // merged into on later occurrences.
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    // 18 is (2 << 3) | 2; a second urlPrefix replaces the first.
                    case 18:
                        this.urlPrefix = input.readString();
                        break;
                    case 26: {
                        // Counts how many field-3 entries follow back to back from here, then
                        // reads them in one pass. Example: bigAe already holds 2 entries and the
                        // input has 3 consecutive tag-26 entries, so count is 3, list has length
                        // 5, and i runs 2, 3, 4.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Copying the old array keeps the earlier entries, so runs of field 3
                        // split by other fields, or a second mergeFrom, append to the list instead
                        // of overwriting it.
                        FriendCommon.AnimEmoticon[] list = java.util.Arrays.copyOf(this.bigAe, this.bigAe.length + count);
                        for (int i = this.bigAe.length; i < list.length; i++) {
                            list[i] = new FriendCommon.AnimEmoticon();
                            // Each new element is a fresh AnimEmoticon filled from one
                            // length-delimited entry.
                            input.readMessage(list[i]);
                            // Consumes the tag in front of each following element. After the last
                            // element it reads nothing, because the outer loop's readTag must see
                            // the tag that follows the run. In the example above, tags are read
                            // after i = 2 and i = 3 but not after i = 4.
                            if (i < list.length - 1) input.readTag();
                        }
                        // Installs the grown array only after every element has been read; if
                        // readMessage throws, this field keeps its old array.
                        this.bigAe = list;
                        break;
                    }
                    case 34: {
                        // Uses the same run-and-append reading as case 26, this time for field 4
                        // (tag 34 = (4 << 3) | 2) into decorationAe.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        FriendCommon.AnimEmoticon[] list = java.util.Arrays.copyOf(this.decorationAe, this.decorationAe.length + count);
                        for (int i = this.decorationAe.length; i < list.length; i++) {
                            list[i] = new FriendCommon.AnimEmoticon();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        this.decorationAe = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Parses a complete byte array into a new response; both repeated lists start empty and
         * grow only from what the bytes hold.
         */
        public static GetAnimEmoticonListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAnimEmoticonListResp(), data);
        }
    }

    /** Sends an animated emoticon to a user. */
    final class SendAnimEmoticonReq extends MessageNano {
        private static volatile SendAnimEmoticonReq[] _emptyArray;
        /**
         * Field 1, unsigned 64-bit. 0 is omitted, so a request with toUid 0 carries no target
         * field at all.
         */
        public long toUid;
        /**
         * Field 2. mergeFrom creates it on the first tag 18 and merges into it after that.
         */
        public FriendCommon.AnimEmoticon animEmoticon;

        public static SendAnimEmoticonReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAnimEmoticonReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAnimEmoticonReq() {
            clear();
        }

        public SendAnimEmoticonReq clear() {
            toUid = 0L;
            animEmoticon = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Worked size: toUid 300 gives one tag byte plus two varint bytes, 3 in all, since 300
            // needs 9 bits.
            if (this.toUid != 0L) output.writeUInt64(1, this.toUid);
            if (this.animEmoticon != null) output.writeMessage(2, this.animEmoticon);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toUid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.toUid);
            if (this.animEmoticon != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.animEmoticon);
            return size;
        }

        @Override
        public SendAnimEmoticonReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // readUInt64 returns the raw 64 bits, so values above 2^63-1 come back
                        // negative.
                        this.toUid = input.readUInt64();
                        break;
                    case 18:
                        if (this.animEmoticon == null) this.animEmoticon = new FriendCommon.AnimEmoticon();
                        input.readMessage(this.animEmoticon);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static SendAnimEmoticonReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAnimEmoticonReq(), data);
        }
    }

    /** The emoticon sent, its target and the cool-down left. */
    final class SendAnimEmoticonResp extends MessageNano {
        private static volatile SendAnimEmoticonResp[] _emptyArray;
        public ResponseHeader response;
        public FriendCommon.AnimEmoticon animEmoticon;
        /**
         * Field 3, unsigned 32-bit in an int; values of 2^31 and above read as negative.
         */
        public int toUid;
        /**
         * Field 4, unsigned 32-bit. A value of 0 is not written, so the reader gets 0 whether it
         * was sent or not.
         */
        public int remainCdTime;

        public static SendAnimEmoticonResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAnimEmoticonResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAnimEmoticonResp() {
            clear();
        }

        public SendAnimEmoticonResp clear() {
            response = null;
            animEmoticon = null;
            toUid = 0;
            remainCdTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The order is response, animEmoticon, toUid, then remainCdTime, following the field
            // numbers and matching computeSerializedSize.
            if (this.response != null) output.writeMessage(1, this.response);
            if (this.animEmoticon != null) output.writeMessage(2, this.animEmoticon);
            if (this.toUid != 0) output.writeUInt32(3, this.toUid);
            if (this.remainCdTime != 0) output.writeUInt32(4, this.remainCdTime);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.animEmoticon != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.animEmoticon);
            if (this.toUid != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.toUid);
            if (this.remainCdTime != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, this.remainCdTime);
            return size;
        }

        @Override
        public SendAnimEmoticonResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (this.animEmoticon == null) this.animEmoticon = new FriendCommon.AnimEmoticon();
                        input.readMessage(this.animEmoticon);
                        break;
                    // 24 and 32 are fields 3 and 4 with wire type 0.
                    case 24:
                        this.toUid = input.readUInt32();
                        break;
                    case 32:
                        this.remainCdTime = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static SendAnimEmoticonResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAnimEmoticonResp(), data);
        }
    }

    /** The page of a match-lights show and the two users it joins. */
    final class MatchLightsInfo extends MessageNano {
        private static volatile MatchLightsInfo[] _emptyArray;
        /**
         * Presence mask: bit 1 marks mobUrl_, bit 2 maleUid_ and bit 4 femaleUid_. Setters turn
         * bits on, only clear() turns them off, and writeTo writes exactly the fields whose bits
         * are on.
         */
        private int bitField0_;
        /**
         * Private, with a getter and a setter, so every write goes through the mask; it holds ""
         * after clear().
         */
        private String mobUrl_;
        private int maleUid_;
        private int femaleUid_;

        public static MatchLightsInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MatchLightsInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MatchLightsInfo() {
            clear();
        }

        public MatchLightsInfo clear() {
            mobUrl_ = "";
            maleUid_ = 0;
            femaleUid_ = 0;
            // Zeroing the mask makes every has method return false and leaves writeTo with nothing
            // to emit.
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the value whether or not it was set; hasMobUrl() tells the two cases apart,
         * since "" is also the default.
         */
        public String getMobUrl() {
            return mobUrl_;
        }

        /**
         * Sets the value and its presence bit even when the value is "", so an explicit empty
         * string is written as field 1 with length 0. Apart from clear(), there is no way to unset
         * a single field.
         */
        public MatchLightsInfo setMobUrl(String value) {
            mobUrl_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasMobUrl() {
            return (bitField0_ & 1) != 0;
        }

        public int getMaleUid() {
            return maleUid_;
        }

        /**
         * Sets bit 2; setMaleUid(0) still marks the field present.
         */
        public MatchLightsInfo setMaleUid(int value) {
            maleUid_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasMaleUid() {
            return (bitField0_ & 2) != 0;
        }

        public int getFemaleUid() {
            return femaleUid_;
        }

        /**
         * Sets bit 4 in the same way, whatever the value.
         */
        public MatchLightsInfo setFemaleUid(int value) {
            femaleUid_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasFemaleUid() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Unlike the classes that compare values with defaults, this writes a field set to 0
            // or "". Example: after setMaleUid(0) alone, the output is tag 16 then value 0, two
            // bytes, and a reader sees hasMaleUid() true.
            if ((bitField0_ & 1) != 0) output.writeString(1, this.mobUrl_);
            if ((bitField0_ & 2) != 0) output.writeUInt32(2, this.maleUid_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.femaleUid_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Uses the same mask tests as writeTo so that the counted size equals the bytes
            // written.
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeStringSize(1, this.mobUrl_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.maleUid_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.femaleUid_);
            return size;
        }

        @Override
        public MatchLightsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Parsing goes through the setters, so each field present on the wire gets
                        // its bit set even when its value is 0. Presence therefore survives a read
                        // followed by a rewrite.
                        setMobUrl(input.readString());
                        break;
                    // 16 and 24 are fields 2 and 3, both varints read as unsigned 32-bit into an
                    // int.
                    case 16:
                        setMaleUid(input.readUInt32());
                        break;
                    case 24:
                        setFemaleUid(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static MatchLightsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchLightsInfo(), data);
        }
    }

    /** A match-lights show or an animated emoticon shown in the room. */
    final class AppCenterBroadcast extends MessageNano {
        private static volatile AppCenterBroadcast[] _emptyArray;
        /**
         * Field 1; null means absent. Both fields may be set at once, and writeTo emits each one
         * that is non-null.
         */
        public MatchLightsInfo matchLightsInfo;
        /**
         * Field 2, a FriendCommon type; mergeFrom creates it on tag 18.
         */
        public FriendCommon.AnimEmoticonInfo animEmoticonInfo;

        public static AppCenterBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppCenterBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppCenterBroadcast() {
            clear();
        }

        public AppCenterBroadcast clear() {
            matchLightsInfo = null;
            animEmoticonInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.matchLightsInfo != null) output.writeMessage(1, this.matchLightsInfo);
            if (this.animEmoticonInfo != null) output.writeMessage(2, this.animEmoticonInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.matchLightsInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.matchLightsInfo);
            if (this.animEmoticonInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.animEmoticonInfo);
            return size;
        }

        @Override
        public AppCenterBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // An existing MatchLightsInfo is merged into. Its setters only add
                        // presence bits, so a second occurrence keeps the fields the first one set
                        // unless it sets them again.
                        if (this.matchLightsInfo == null) this.matchLightsInfo = new MatchLightsInfo();
                        input.readMessage(this.matchLightsInfo);
                        break;
                    case 18:
                        if (this.animEmoticonInfo == null) this.animEmoticonInfo = new FriendCommon.AnimEmoticonInfo();
                        input.readMessage(this.animEmoticonInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static AppCenterBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppCenterBroadcast(), data);
        }
    }

    /** Asks for the portrait decorations on offer; it has no fields. */
    final class GetPortraitDecorationInfoReq extends MessageNano {
        private static volatile GetPortraitDecorationInfoReq[] _emptyArray;

        public static GetPortraitDecorationInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortraitDecorationInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPortraitDecorationInfoReq() {
            clear();
        }

        /**
         * There are no fields to reset, so this only marks the cached size stale.
         */
        public GetPortraitDecorationInfoReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Produces empty output; inside FtsAppCenter its presence is carried by tag 122 with
            // length 0.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetPortraitDecorationInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown tags are skipped, so any fields a sender includes are ignored.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetPortraitDecorationInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortraitDecorationInfoReq(), data);
        }
    }

    /** One portrait decoration: id, text, price in crystals, time it lasts, the level it needs and its emoticon. */
    final class PortraitDecorationInfo extends MessageNano {
        private static volatile PortraitDecorationInfo[] _emptyArray;
        /**
         * Field 1, unsigned 32-bit; 0 is never written.
         */
        public int portraitDecorationId;
        /**
         * Field 2, UTF-8. It must be non-null for writeTo, which calls isEmpty().
         */
        public String desc;
        /**
         * Fields 3 to 6 are all unsigned 32-bit varints held in ints; values of 2^31 and above
         * read as negative.
         */
        public int crystal;
        public int effectTime;
        public int capLevel;
        public int animId;

        /**
         * GetPortraitDecorationInfoResp.clear() uses this array as its default list.
         */
        public static PortraitDecorationInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PortraitDecorationInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PortraitDecorationInfo() {
            clear();
        }

        public PortraitDecorationInfo clear() {
            portraitDecorationId = 0;
            desc = "";
            crystal = 0;
            effectTime = 0;
            capLevel = 0;
            animId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero fields are dropped. An instance with only portraitDecorationId 7 writes two
            // bytes: tag 8 and value 7.
            if (this.portraitDecorationId != 0) output.writeUInt32(1, this.portraitDecorationId);
            if (!this.desc.isEmpty()) output.writeString(2, this.desc);
            if (this.crystal != 0) output.writeUInt32(3, this.crystal);
            if (this.effectTime != 0) output.writeUInt32(4, this.effectTime);
            if (this.capLevel != 0) output.writeUInt32(5, this.capLevel);
            if (this.animId != 0) output.writeUInt32(6, this.animId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.portraitDecorationId != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.portraitDecorationId);
            // The size of desc counts its UTF-8 bytes plus a length varint and the tag byte.
            if (!this.desc.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, this.desc);
            if (this.crystal != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.crystal);
            if (this.effectTime != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, this.effectTime);
            if (this.capLevel != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.capLevel);
            if (this.animId != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, this.animId);
            return size;
        }

        @Override
        public PortraitDecorationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 to 48 step by 8 across fields 1 to 6; 18 is the only length-delimited
                    // one among them.
                    case 8:
                        this.portraitDecorationId = input.readUInt32();
                        break;
                    case 18:
                        this.desc = input.readString();
                        break;
                    case 24:
                        this.crystal = input.readUInt32();
                        break;
                    case 32:
                        this.effectTime = input.readUInt32();
                        break;
                    case 40:
                        this.capLevel = input.readUInt32();
                        break;
                    case 48:
                        this.animId = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static PortraitDecorationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PortraitDecorationInfo(), data);
        }
    }

    /** The portrait decorations on offer. */
    final class GetPortraitDecorationInfoResp extends MessageNano {
        private static volatile GetPortraitDecorationInfoResp[] _emptyArray;
        /**
         * Field 1, the result header, created on tag 10.
         */
        public ResponseHeader response;
        /**
         * Field 2, repeated. After clear() it is the shared PortraitDecorationInfo empty array,
         * which parsing replaces with a copy.
         */
        public PortraitDecorationInfo[] decorationInfoList;

        public static GetPortraitDecorationInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortraitDecorationInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPortraitDecorationInfoResp() {
            clear();
        }

        public GetPortraitDecorationInfoResp clear() {
            response = null;
            decorationInfoList = PortraitDecorationInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            // Null elements are skipped, so they do not reach the reader.
            for (PortraitDecorationInfo value : this.decorationInfoList) {
                if (value != null) output.writeMessage(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            for (PortraitDecorationInfo value : this.decorationInfoList) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(2, value);
            }
            return size;
        }

        @Override
        public GetPortraitDecorationInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    case 18: {
                        // Reads a run of consecutive tag-18 entries in one pass and appends them
                        // after the existing list, as GetAnimEmoticonListResp does. For 4
                        // back-to-back entries into an empty list, count is 4 and readTag runs
                        // three times.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        PortraitDecorationInfo[] list = java.util.Arrays.copyOf(this.decorationInfoList, this.decorationInfoList.length + count);
                        for (int i = this.decorationInfoList.length; i < list.length; i++) {
                            list[i] = new PortraitDecorationInfo();
                            input.readMessage(list[i]);
                            // The tag after the last element is left for the outer readTag.
                            if (i < list.length - 1) input.readTag();
                        }
                        this.decorationInfoList = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetPortraitDecorationInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortraitDecorationInfoResp(), data);
        }
    }

    /** Gives a portrait decoration to a user. */
    final class SetPortraitDecorationReq extends MessageNano {
        private static volatile SetPortraitDecorationReq[] _emptyArray;
        /**
         * Fields 1 and 2 are unsigned 64-bit in longs. 0 is omitted for either, so a sender or
         * target of 0 is sent as absent.
         */
        public long fromUid;
        public long toUid;
        /**
         * Field 3, unsigned 32-bit in an int.
         */
        public int decorationId;

        public static SetPortraitDecorationReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetPortraitDecorationReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetPortraitDecorationReq() {
            clear();
        }

        public SetPortraitDecorationReq clear() {
            fromUid = 0L;
            toUid = 0L;
            decorationId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Worked size: fromUid 1, toUid 2 and decorationId 3 give three pairs of one tag byte
            // and one value byte, 6 bytes in all.
            if (this.fromUid != 0L) output.writeUInt64(1, this.fromUid);
            if (this.toUid != 0L) output.writeUInt64(2, this.toUid);
            if (this.decorationId != 0) output.writeUInt32(3, this.decorationId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.fromUid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.fromUid);
            if (this.toUid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, this.toUid);
            if (this.decorationId != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.decorationId);
            return size;
        }

        @Override
        public SetPortraitDecorationReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.fromUid = input.readUInt64();
                        break;
                    // 16 is field 2 with wire type 0; 24 below is field 3.
                    case 16:
                        this.toUid = input.readUInt64();
                        break;
                    case 24:
                        this.decorationId = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static SetPortraitDecorationReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetPortraitDecorationReq(), data);
        }
    }

    /** The result of giving a decoration. */
    final class SetPortraitDecorationResp extends MessageNano {
        private static volatile SetPortraitDecorationResp[] _emptyArray;
        /**
         * Field 1 and the only field; an instance whose response is null serializes to nothing.
         */
        public ResponseHeader response;

        public static SetPortraitDecorationResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetPortraitDecorationResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetPortraitDecorationResp() {
            clear();
        }

        public SetPortraitDecorationResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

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

        @Override
        public SetPortraitDecorationResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The header is created on first sight; later occurrences merge into it.
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static SetPortraitDecorationResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetPortraitDecorationResp(), data);
        }
    }

    /** Asks whether a user wears a portrait decoration. */
    final class GetPortraitDecorationIfUseReq extends MessageNano {
        private static volatile GetPortraitDecorationIfUseReq[] _emptyArray;
        /**
         * Field 1, unsigned 64-bit; uid 0 gives an empty message.
         */
        public long uid;

        public static GetPortraitDecorationIfUseReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortraitDecorationIfUseReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPortraitDecorationIfUseReq() {
            clear();
        }

        public GetPortraitDecorationIfUseReq clear() {
            uid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0L) output.writeUInt64(1, this.uid);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
            return size;
        }

        @Override
        public GetPortraitDecorationIfUseReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // The raw 64 bits are kept, so large unsigned values read as negative
                        // longs.
                        this.uid = input.readUInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetPortraitDecorationIfUseReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortraitDecorationIfUseReq(), data);
        }
    }

    /** Whether the user wears one. */
    final class GetPortraitDecorationIfUseResp extends MessageNano {
        private static volatile GetPortraitDecorationIfUseResp[] _emptyArray;
        public ResponseHeader response;
        /**
         * Field 2. False is the default and is never written, so false and absent read the same.
         */
        public boolean isUsed;

        public static GetPortraitDecorationIfUseResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortraitDecorationIfUseResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPortraitDecorationIfUseResp() {
            clear();
        }

        public GetPortraitDecorationIfUseResp clear() {
            response = null;
            isUsed = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            // Only true is written, as tag 16 and byte 1: two bytes, matching computeBoolSize.
            if (this.isUsed) output.writeBool(2, this.isUsed);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.isUsed) size += CodedOutputByteBufferNano.computeBoolSize(2, this.isUsed);
            return size;
        }

        @Override
        public GetPortraitDecorationIfUseResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // readBool treats any nonzero varint as true.
                        this.isUsed = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetPortraitDecorationIfUseResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortraitDecorationIfUseResp(), data);
        }
    }

    /** A decoration given in the room: who gave it, to whom, and which. */
    final class PortraitDecorationSucceedBroadcast extends MessageNano {
        private static volatile PortraitDecorationSucceedBroadcast[] _emptyArray;
        /**
         * Presence mask: 1 marks fromUid_, 2 fromNick_, 4 toUid_, 8 toNick_ and 16 decorationId_.
         * Setters set bits, only clear() resets them, and writeTo follows them.
         */
        private int bitField0_;
        /**
         * Field 1, unsigned 32-bit in an int; it reads back negative from 2^31 on.
         */
        private int fromUid_;
        /**
         * Field 2, a UTF-8 string; it holds "" after clear().
         */
        private String fromNick_;
        private int toUid_;
        private String toNick_;
        /**
         * Field 5, unsigned 32-bit.
         */
        private int decorationId_;

        public static PortraitDecorationSucceedBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PortraitDecorationSucceedBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PortraitDecorationSucceedBroadcast() {
            clear();
        }

        public PortraitDecorationSucceedBroadcast clear() {
            fromUid_ = 0;
            fromNick_ = "";
            toUid_ = 0;
            toNick_ = "";
            decorationId_ = 0;
            // Zeroing the mask is what makes every has method return false; resetting the values
            // alone would leave them marked for writing.
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getFromUid() {
            return fromUid_;
        }

        public PortraitDecorationSucceedBroadcast setFromUid(int value) {
            fromUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public boolean hasFromUid() {
            return (bitField0_ & 1) != 0;
        }

        public String getFromNick() {
            return fromNick_;
        }

        /**
         * Sets bit 2 whatever the value, so "" is written as an empty string field.
         */
        public PortraitDecorationSucceedBroadcast setFromNick(String value) {
            fromNick_ = value;
            bitField0_ |= 2;
            return this;
        }

        public boolean hasFromNick() {
            return (bitField0_ & 2) != 0;
        }

        public int getToUid() {
            return toUid_;
        }

        public PortraitDecorationSucceedBroadcast setToUid(int value) {
            toUid_ = value;
            bitField0_ |= 4;
            return this;
        }

        public boolean hasToUid() {
            return (bitField0_ & 4) != 0;
        }

        public String getToNick() {
            return toNick_;
        }

        public PortraitDecorationSucceedBroadcast setToNick(String value) {
            toNick_ = value;
            bitField0_ |= 8;
            return this;
        }

        public boolean hasToNick() {
            return (bitField0_ & 8) != 0;
        }

        public int getDecorationId() {
            return decorationId_;
        }

        /**
         * Bit 16 is the highest bit in use.
         */
        public PortraitDecorationSucceedBroadcast setDecorationId(int value) {
            decorationId_ = value;
            bitField0_ |= 16;
            return this;
        }

        public boolean hasDecorationId() {
            return (bitField0_ & 16) != 0;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes are driven by the mask, in field order 1 to 5. A broadcast with only
            // setToNick("x") writes tag 34, length 1 and one byte of data.
            if ((bitField0_ & 1) != 0) output.writeUInt32(1, this.fromUid_);
            if ((bitField0_ & 2) != 0) output.writeString(2, this.fromNick_);
            if ((bitField0_ & 4) != 0) output.writeUInt32(3, this.toUid_);
            if ((bitField0_ & 8) != 0) output.writeString(4, this.toNick_);
            if ((bitField0_ & 16) != 0) output.writeUInt32(5, this.decorationId_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.fromUid_);
            if ((bitField0_ & 2) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, this.fromNick_);
            if ((bitField0_ & 4) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.toUid_);
            if ((bitField0_ & 8) != 0) size += CodedOutputByteBufferNano.computeStringSize(4, this.toNick_);
            if ((bitField0_ & 16) != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.decorationId_);
            return size;
        }

        @Override
        public PortraitDecorationSucceedBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Parsing goes through the setters so that presence bits mirror what was
                        // on the wire.
                        setFromUid(input.readUInt32());
                        break;
                    case 18:
                        setFromNick(input.readString());
                        break;
                    case 24:
                        setToUid(input.readUInt32());
                        break;
                    case 34:
                        setToNick(input.readString());
                        break;
                    case 40:
                        setDecorationId(input.readUInt32());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static PortraitDecorationSucceedBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PortraitDecorationSucceedBroadcast(), data);
        }
    }

    /** Asks for the on/off state of the app's modules; it has no fields. */
    final class GetModuleStatReq extends MessageNano {
        private static volatile GetModuleStatReq[] _emptyArray;

        public static GetModuleStatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetModuleStatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetModuleStatReq() {
            clear();
        }

        /**
         * Nothing to reset beyond the cached size.
         */
        public GetModuleStatReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Produces empty output; inside FtsAppCenter its presence shows as tag 178 with length
            // 0.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetModuleStatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetModuleStatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetModuleStatReq(), data);
        }
    }

    /** One module's state and its extra config. */
    final class ModuleStat extends MessageNano {
        private static volatile ModuleStat[] _emptyArray;
        /**
         * Field 1, unsigned 64-bit; 0 is omitted.
         */
        public long moduleId;
        /**
         * Field 2, unsigned 64-bit; 0 is not written, so it cannot be told apart from absent.
         */
        public long stat;
        /**
         * Field 3, a UTF-8 string kept as received. It holds "" after clear() and is not written
         * when empty.
         */
        public String extra;

        /**
         * GetModuleStatResp.clear() uses this array as the default for its list.
         */
        public static ModuleStat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModuleStat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ModuleStat() {
            clear();
        }

        public ModuleStat clear() {
            moduleId = 0L;
            stat = 0L;
            extra = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the three fields in number order, each only when it differs from its default.
            if (this.moduleId != 0L) output.writeUInt64(1, this.moduleId);
            if (this.stat != 0L) output.writeUInt64(2, this.stat);
            if (!this.extra.isEmpty()) output.writeString(3, this.extra);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.moduleId != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.moduleId);
            if (this.stat != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, this.stat);
            if (!this.extra.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, this.extra);
            return size;
        }

        @Override
        public ModuleStat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.moduleId = input.readUInt64();
                        break;
                    case 16:
                        this.stat = input.readUInt64();
                        break;
                    // 26 is (3 << 3) | 2, a length-delimited string.
                    case 26:
                        this.extra = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static ModuleStat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModuleStat(), data);
        }
    }

    /** The state of each module. */
    final class GetModuleStatResp extends MessageNano {
        private static volatile GetModuleStatResp[] _emptyArray;
        public ResponseHeader response;
        /**
         * Field 2, repeated ModuleStat. It holds the shared empty array after clear(). Entries may
         * repeat a moduleId, and nothing here merges them.
         */
        public ModuleStat[] moduleStat;

        public static GetModuleStatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetModuleStatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetModuleStatResp() {
            clear();
        }

        public GetModuleStatResp clear() {
            response = null;
            moduleStat = ModuleStat.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            for (ModuleStat value : this.moduleStat) {
                if (value != null) output.writeMessage(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            for (ModuleStat value : this.moduleStat) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(2, value);
            }
            return size;
        }

        @Override
        public GetModuleStatResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    case 18: {
                        // Reads a run of back-to-back field-2 entries and appends them. Example:
                        // an empty list followed by 2 consecutive tag-18 entries gives count 2, a
                        // new array of length 2, and one readTag between them.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        ModuleStat[] list = java.util.Arrays.copyOf(this.moduleStat, this.moduleStat.length + count);
                        for (int i = this.moduleStat.length; i < list.length; i++) {
                            list[i] = new ModuleStat();
                            input.readMessage(list[i]);
                            // The tag after the run is left for the outer loop, which keeps the
                            // tag stream in step.
                            if (i < list.length - 1) input.readTag();
                        }
                        this.moduleStat = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetModuleStatResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetModuleStatResp(), data);
        }
    }

    /** The heartbeat of a video broadcast; it has no fields. */
    final class VideoHeartBeatReq extends MessageNano {
        private static volatile VideoHeartBeatReq[] _emptyArray;

        public static VideoHeartBeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoHeartBeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoHeartBeatReq() {
            clear();
        }

        /**
         * There are no fields, so clearing only drops the cached size.
         */
        public VideoHeartBeatReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Produces empty output; inside FtsAppCenter its presence shows as tag 194 with length
            // 0.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public VideoHeartBeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Any fields sent are skipped and dropped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static VideoHeartBeatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoHeartBeatReq(), data);
        }
    }

    /** The heartbeat's result. */
    final class VideoHeartBeatResp extends MessageNano {
        private static volatile VideoHeartBeatResp[] _emptyArray;
        /**
         * Field 1 and the only field; null means the reply carries no header.
         */
        public ResponseHeader response;

        public static VideoHeartBeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoHeartBeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoHeartBeatResp() {
            clear();
        }

        public VideoHeartBeatResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null header leaves the message empty, so it then serializes to zero bytes.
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
        public VideoHeartBeatResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The header is created on tag 10 and merged into on later occurrences.
                        if (this.response == null) this.response = new ResponseHeader();
                        input.readMessage(this.response);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static VideoHeartBeatResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoHeartBeatResp(), data);
        }
    }
}
