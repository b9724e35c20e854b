/*
 * Encodes and decodes a graffiti security-repair envelope. There is no clear method: a new packet
 * starts from Java's field defaults of 0 and null, and mergeFrom on a used packet overwrites the
 * scalars it reads while merging into bodies already present. writeTo and computeSerializedSize
 * skip the same zero and null fields, and parseFrom builds a packet from a byte array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The envelope of the graffiti security-repair service: type (1), uri (2), sub channel (3), the
 * sender (4), and one body: the SVGA parameters (10, uri 1951) or their answer (11, uri 1952).
 */
public final class FtsSecurityRepairPacket extends MessageNano {
    public int type;
    public int uri;
    public long ssid;
    public long uid;
    public Svga2ParamsRequest body;
    public Svga2ParamsResponse resp;

    /**
     * Only cachedSize needs setting here, since every other field already holds its default.
     */
    public FtsSecurityRepairPacket() {
        cachedSize = -1;
    }

    public static FtsSecurityRepairPacket parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FtsSecurityRepairPacket(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // ssid and uid are written as unsigned 64-bit, so a negative long goes out as its unsigned
        // value in ten varint bytes.
        if (type != 0) output.writeUInt32(1, type);
        if (uri != 0) output.writeUInt32(2, uri);
        if (ssid != 0L) output.writeUInt64(3, ssid);
        if (uid != 0L) output.writeUInt64(4, uid);
        if (body != null) output.writeMessage(10, body);
        if (resp != null) output.writeMessage(11, resp);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
        if (uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, uri);
        if (ssid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, ssid);
        if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(4, uid);
        if (body != null) size += CodedOutputByteBufferNano.computeMessageSize(10, body);
        if (resp != null) size += CodedOutputByteBufferNano.computeMessageSize(11, resp);
        return size;
    }

    @Override
    public FtsSecurityRepairPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 32 is field 4 as a varint; 82 and 90 are fields 10 and 11 as length-delimited
            // messages (10 << 3 | 2 = 82). The last branch returns on end of input (tag 0) or an
            // end-group tag and skips any other unknown field.
            int tag = input.readTag();
            if (tag == 8) {
                type = input.readUInt32();
            } else if (tag == 16) {
                uri = input.readUInt32();
            } else if (tag == 24) {
                ssid = input.readUInt64();
            } else if (tag == 32) {
                uid = input.readUInt64();
            } else if (tag == 82) {
                if (body == null) body = new Svga2ParamsRequest();
                input.readMessage(body);
            } else if (tag == 90) {
                if (resp == null) resp = new Svga2ParamsResponse();
                input.readMessage(resp);
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
