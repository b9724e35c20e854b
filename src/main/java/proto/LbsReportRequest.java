/*
 * Wraps an LBS report with header fields and serializes it as a protobuf nano message. parseFrom
 * builds a fresh instance from bytes, while mergeFrom reads tags until the input ends and leaves
 * any absent field at its current value. Zero numbers and null messages are skipped on write, so
 * the reader sees them as unset.
 */
package proto;

import app.proto.Event;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The envelope of the LBS service (uri 500 reports the user's place): type (1), version (2),
 * sub channel (3), the client header (4) and the report (10). Fields at their defaults are not written.
 */
public final class LbsReportRequest extends MessageNano {
    public int type;
    public int version;
    public long ssid;
    public Event clientInfo;
    public LbsReportInfo data;

    public LbsReportRequest() {
        cachedSize = -1;
    }

    public static LbsReportRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LbsReportRequest(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Worked size: type 500 needs a two-byte varint, so with its one-byte tag it takes 3
        // bytes. computeSerializedSize must add exactly the cases written here, or the cached size
        // will not match the bytes.
        if (type != 0) output.writeUInt32(1, type);
        if (version != 0) output.writeUInt32(2, version);
        if (ssid != 0L) output.writeUInt64(3, ssid);
        if (clientInfo != null) output.writeMessage(4, clientInfo);
        if (data != null) output.writeMessage(10, data);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
        if (version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
        if (ssid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, ssid);
        if (clientInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(4, clientInfo);
        if (data != null) size += CodedOutputByteBufferNano.computeMessageSize(10, data);
        return size;
    }

    @Override
    public LbsReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left three bits plus the wire type. 8, 16 and
            // 24 are fields 1 to 3 as varints; 34 is field 4 and 82 is field 10, both
            // length-delimited. A repeated scalar overwrites the earlier value.
            if (tag == 8) {
                type = input.readUInt32();
            } else if (tag == 16) {
                version = input.readUInt32();
            } else if (tag == 24) {
                ssid = input.readUInt64();
            } else if (tag == 34) {
                if (clientInfo == null) clientInfo = new Event();
                input.readMessage(clientInfo);
            } else if (tag == 82) {
                if (data == null) data = new LbsReportInfo();
                input.readMessage(data);
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
