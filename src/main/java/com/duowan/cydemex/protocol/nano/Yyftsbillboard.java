/*
 * Defines the protobuf nano messages for fetching billboards: a request naming a channel,
 * subchannel, billboard type and time range; a reply carrying a result header and lists of
 * billboard entries; and an envelope that carries either or both along with routing fields. Each
 * class writes itself through writeTo, sizes itself through computeSerializedSize, and decodes
 * through a mergeFrom loop that dispatches on wire tags. parseFrom wraps that loop for a whole
 * byte array. Nesting runs from the envelope to the request or reply, and from the reply to
 * ResponseHeader and the FriendCommon billboard types. Every class sets its defaults only in
 * clear, which its constructor calls.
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
 * Messages of the billboard service: the request for one billboard and its reply, inside FtsBillborad under their uri (1001 request, 1002 reply).
 */
public interface Yyftsbillboard {

    /** The envelope of every billboard message. */
    final class FtsBillborad extends MessageNano {
        /**
         * Shared zero-length array, created on the first call to emptyArray and reused after that;
         * volatile, so a thread that sees it non-null also sees the finished array.
         */
        private static volatile FtsBillborad[] _emptyArray;
        /**
         * Written and read as an independent number; the codec never checks it against which
         * payload field is set. Held as a Java int while sent as unsigned 32-bit, so values above
         * 2147483647 appear negative here but keep the same bits on the wire.
         */
        public int uri;
        public int version;
        public long subchannel;
        public FriendCommon.PlatformInfo from;
        public long context;
        public GetBillboardInfoReq getBillboardInfoReq;
        public GetBillboardInfoResp getBillboardInfoResp;

        /**
         * Double-checked locking: the outer null test skips the lock once the array exists, and
         * the inner test stops two racing threads from each creating one.
         */
        public static FtsBillborad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsBillborad[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults live only in clear, so a new instance and a cleared, reused one start from the
         * same state.
         */
        public FtsBillborad() {
            clear();
        }

        public FtsBillborad clear() {
            uri = 0;
            version = 0;
            subchannel = 0L;
            from = null;
            context = 0L;
            getBillboardInfoReq = null;
            getBillboardInfoResp = null;
            // -1 marks the cached byte size as stale, so the next size request recomputes it
            // instead of returning the size of the old field values.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uri != 0) output.writeUInt32(1, this.uri);
            if (this.version != 0) output.writeUInt32(2, this.version);
            if (this.subchannel != 0L) output.writeUInt64(3, this.subchannel);
            if (this.from != null) output.writeMessage(4, this.from);
            if (this.context != 0L) output.writeUInt64(5, this.context);
            if (this.getBillboardInfoReq != null) output.writeMessage(10, this.getBillboardInfoReq);
            if (this.getBillboardInfoResp != null) output.writeMessage(11, this.getBillboardInfoResp);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must mirror writeTo check for check, because this size becomes the length prefix
            // when the message is nested; a field counted but not written, or written but not
            // counted, corrupts the enclosing message.
            int size = super.computeSerializedSize();
            if (this.uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uri);
            if (this.version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.version);
            if (this.subchannel != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, this.subchannel);
            if (this.from != null) size += CodedOutputByteBufferNano.computeMessageSize(4, this.from);
            if (this.context != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(5, this.context);
            if (this.getBillboardInfoReq != null) size += CodedOutputByteBufferNano.computeMessageSize(10, this.getBillboardInfoReq);
            if (this.getBillboardInfoResp != null) size += CodedOutputByteBufferNano.computeMessageSize(11, this.getBillboardInfoResp);
            return size;
        }

        @Override
        public FtsBillborad mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until 0, the end of input, and merges into the current state rather than
            // resetting it, so call clear first when reusing an instance for a new decode.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is the field number shifted left three bits plus the wire type: 8 is
                    // field 1 as a varint (1<<3|0), 34 is field 4 length-delimited (4<<3|2), and
                    // 82 and 90 are fields 10 and 11 the same way.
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
                        // An existing sub-message is merged into, not replaced, so a second field
                        // 4 in the input updates only the fields it carries.
                        if (this.from == null) this.from = new FriendCommon.PlatformInfo();
                        input.readMessage(this.from);
                        break;
                    case 40:
                        this.context = input.readUInt64();
                        break;
                    case 82:
                        if (this.getBillboardInfoReq == null) this.getBillboardInfoReq = new GetBillboardInfoReq();
                        input.readMessage(this.getBillboardInfoReq);
                        break;
                    case 90:
                        if (this.getBillboardInfoResp == null) this.getBillboardInfoResp = new GetBillboardInfoResp();
                        input.readMessage(this.getBillboardInfoResp);
                        break;
                    default:
                        // Unknown tags are skipped so extra fields do not stop parsing; a false
                        // result, returned for an end-group tag, ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Decodes the whole array into a new instance; malformed or truncated data raises
         * InvalidProtocolBufferNanoException.
         */
        public static FtsBillborad parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsBillborad(), data);
        }
    }

    /** The result code of a reply; 0 is success. */
    final class ResponseHeader extends MessageNano {
        private static volatile ResponseHeader[] _emptyArray;
        /**
         * Unsigned 32-bit on the wire but held in an int, so values above 2147483647 read back
         * negative; a negative value is still written because only 0 is omitted.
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

        public static ResponseHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }
    }

    /** Asks for one billboard of a channel over a time range. */
    final class GetBillboardInfoReq extends MessageNano {
        private static volatile GetBillboardInfoReq[] _emptyArray;
        /**
         * Unsigned 64-bit on the wire but held in a long, so values above Long.MAX_VALUE appear
         * negative in Java while keeping their bits.
         */
        public long channelId;
        public long subChannelId;
        public int billboardType;
        /**
         * Both bounds are unsigned 32-bit and 0 is never written, so a bound of 0 and an unset one
         * look the same to the receiver; the code enforces no order between begin and end.
         */
        public int begin;
        public int end;

        public static GetBillboardInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBillboardInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetBillboardInfoReq() {
            clear();
        }

        public GetBillboardInfoReq clear() {
            channelId = 0L;
            subChannelId = 0L;
            billboardType = 0;
            begin = 0;
            end = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.channelId != 0L) output.writeUInt64(1, this.channelId);
            if (this.subChannelId != 0L) output.writeUInt64(2, this.subChannelId);
            if (this.billboardType != 0) output.writeUInt32(3, this.billboardType);
            if (this.begin != 0) output.writeUInt32(4, this.begin);
            if (this.end != 0) output.writeUInt32(5, this.end);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.channelId != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, this.channelId);
            if (this.subChannelId != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, this.subChannelId);
            if (this.billboardType != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, this.billboardType);
            if (this.begin != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, this.begin);
            if (this.end != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, this.end);
            return size;
        }

        @Override
        public GetBillboardInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.channelId = input.readUInt64();
                        break;
                    case 16:
                        this.subChannelId = input.readUInt64();
                        break;
                    case 24:
                        this.billboardType = input.readUInt32();
                        break;
                    case 32:
                        this.begin = input.readUInt32();
                        break;
                    case 40:
                        this.end = input.readUInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public static GetBillboardInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBillboardInfoReq(), data);
        }
    }

    /** One billboard; only the list of its type is filled. */
    final class GetBillboardInfoResp extends MessageNano {
        private static volatile GetBillboardInfoResp[] _emptyArray;
        public ResponseHeader response;
        public int billboardType;
        /**
         * Never set these arrays to null: writeTo, computeSerializedSize and mergeFrom iterate
         * them or read their length with no null check; clear fills them from the FriendCommon
         * emptyArray calls.
         */
        public FriendCommon.FortuneBillboard[] fortuneBillboards;
        public FriendCommon.CharmBillboard[] charmBillboards;
        public FriendCommon.NewThunderBillboard[] newThunder;

        public static GetBillboardInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBillboardInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetBillboardInfoResp() {
            clear();
        }

        public GetBillboardInfoResp clear() {
            response = null;
            billboardType = 0;
            fortuneBillboards = FriendCommon.FortuneBillboard.emptyArray();
            charmBillboards = FriendCommon.CharmBillboard.emptyArray();
            newThunder = FriendCommon.NewThunderBillboard.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) output.writeMessage(1, this.response);
            if (this.billboardType != 0) output.writeUInt32(2, this.billboardType);
            // Each element goes out as its own field 3 entry, and null elements are skipped both
            // here and in computeSerializedSize, so the two stay equal.
            for (FriendCommon.FortuneBillboard value : this.fortuneBillboards) {
                if (value != null) output.writeMessage(3, value);
            }
            for (FriendCommon.CharmBillboard value : this.charmBillboards) {
                if (value != null) output.writeMessage(4, value);
            }
            for (FriendCommon.NewThunderBillboard value : this.newThunder) {
                if (value != null) output.writeMessage(5, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            if (this.billboardType != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, this.billboardType);
            // Each element adds its own tag, length prefix and body through computeMessageSize,
            // matching one writeMessage per element in writeTo.
            for (FriendCommon.FortuneBillboard value : this.fortuneBillboards) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(3, value);
            }
            for (FriendCommon.CharmBillboard value : this.charmBillboards) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(4, value);
            }
            for (FriendCommon.NewThunderBillboard value : this.newThunder) {
                if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(5, value);
            }
            return size;
        }

        @Override
        public GetBillboardInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.billboardType = input.readUInt32();
                        break;
                    // Tag 26 is field 3 length-delimited. getRepeatedFieldArrayLength counts how
                    // many field 3 entries follow back to back, starting with the current one,
                    // then returns the input to where it was, so the array grows once per run
                    // instead of once per element.
                    case 26: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Existing entries are kept and new ones go after them: with 2 entries
                        // already held and a count of 3, list has length 5 and indices 2, 3 and 4
                        // are filled.
                        FriendCommon.FortuneBillboard[] list = java.util.Arrays.copyOf(this.fortuneBillboards, this.fortuneBillboards.length + count);
                        for (int i = this.fortuneBillboards.length; i < list.length; i++) {
                            list[i] = new FriendCommon.FortuneBillboard();
                            input.readMessage(list[i]);
                            // The tag of each next entry in the run must be consumed before its
                            // readMessage; after the last one (i = 4 in the example) nothing is
                            // read, leaving the next tag, possibly of another field, to the outer
                            // loop.
                            if (i < list.length - 1) input.readTag();
                        }
                        this.fortuneBillboards = list;
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4 length-delimited; same counting, appending and tag
                        // skipping as for field 3, for charm entries.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        FriendCommon.CharmBillboard[] list = java.util.Arrays.copyOf(this.charmBillboards, this.charmBillboards.length + count);
                        for (int i = this.charmBillboards.length; i < list.length; i++) {
                            list[i] = new FriendCommon.CharmBillboard();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        this.charmBillboards = list;
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5 length-delimited; same scheme again, appending to
                        // newThunder.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        FriendCommon.NewThunderBillboard[] list = java.util.Arrays.copyOf(this.newThunder, this.newThunder.length + count);
                        for (int i = this.newThunder.length; i < list.length; i++) {
                            list[i] = new FriendCommon.NewThunderBillboard();
                            input.readMessage(list[i]);
                            if (i < list.length - 1) input.readTag();
                        }
                        this.newThunder = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Decodes a whole reply; the lists hold only the entries present in data, since a new
         * instance starts them empty.
         */
        public static GetBillboardInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBillboardInfoResp(), data);
        }
    }
}
