/*
 * Frames one request, reply or push as a uri plus an optional header and body submessages, encoded
 * with protobuf nano. writeTo and computeSerializedSize walk the same fields in the same order and
 * skip only null submessages, so uri is written even when it is zero. mergeFrom creates each
 * submessage the first time it appears and merges later copies of the same field into it. More
 * than one body can be set at once.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The envelope of the FtsZalbeTro service (interaction-tab switch): uri (1), the client header
 * (2), and one body: the switch query (3, uri 16001), its answer (4, uri 16002) or a pushed change
 * (5, uri 16003).
 */
public final class ZalbeTroPacket extends MessageNano {

    /** A switch and whether it is on. */
    public static final class SwitchState extends MessageNano {
        /**
         * Starts as an empty string rather than null, so writeTo and the size computation can
         * always encode it.
         */
        public String switchType = "";
        public boolean switchOn;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Both fields are written even at their defaults. An off switch with an empty type
            // still costs 4 bytes: tag 10 and length 0, then tag 16 and value 0.
            output.writeString(1, switchType);
            output.writeBool(2, switchOn);
        }

        @Override
        protected int computeSerializedSize() {
            return CodedOutputByteBufferNano.computeStringSize(1, switchType)
                    + CodedOutputByteBufferNano.computeBoolSize(2, switchOn);
        }

        @Override
        public SwitchState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 10 is field 1 (length-delimited string) and 16 is field 2 (varint bool). A
                // later value overwrites an earlier one.
                if (tag == 10) {
                    switchType = input.readString();
                } else if (tag == 16) {
                    switchOn = input.readBool();
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public int uri;
    public Event header;
    public TaggedRecord getSwitchReq;
    public SwitchState getSwitchResp;
    public SwitchState switchChangeBroadcast;

    public ZalbeTroPacket() {
        // Marks the size cache stale. The fields keep their Java defaults: uri is 0 and every
        // submessage is null.
        cachedSize = -1;
    }

    public static ZalbeTroPacket parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ZalbeTroPacket(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, uri);
        if (header != null) {
            output.writeMessage(2, header);
        }
        if (getSwitchReq != null) {
            output.writeMessage(3, getSwitchReq);
        }
        if (getSwitchResp != null) {
            output.writeMessage(4, getSwitchResp);
        }
        if (switchChangeBroadcast != null) {
            output.writeMessage(5, switchChangeBroadcast);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the uri's size alone, because field 1 is always written. For example, uri
        // 16001 costs 3 bytes: tag 8 plus a two-byte varint.
        int size = CodedOutputByteBufferNano.computeInt32Size(1, uri);
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, header);
        }
        if (getSwitchReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, getSwitchReq);
        }
        if (getSwitchResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, getSwitchResp);
        }
        if (switchChangeBroadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, switchChangeBroadcast);
        }
        return size;
    }

    @Override
    public ZalbeTroPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Submessage tags are the field number times 8 plus 2: header is 18, query 26, answer
            // 34 and push 42.
            if (tag == 8) {
                uri = input.readInt32();
            } else if (tag == 18) {
                // Allocated only on first sight, so a repeated field merges into the same object
                // instead of replacing it.
                if (header == null) {
                    header = new Event();
                }
                input.readMessage(header);
            } else if (tag == 26) {
                if (getSwitchReq == null) {
                    getSwitchReq = new TaggedRecord();
                }
                input.readMessage(getSwitchReq);
            } else if (tag == 34) {
                if (getSwitchResp == null) {
                    getSwitchResp = new SwitchState();
                }
                input.readMessage(getSwitchResp);
            } else if (tag == 42) {
                if (switchChangeBroadcast == null) {
                    switchChangeBroadcast = new SwitchState();
                }
                input.readMessage(switchChangeBroadcast);
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
