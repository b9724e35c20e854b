/*
 * Describes one measured transfer with five int64 fields (1-5) followed by two strings (6-7), and
 * encodes it in protobuf wire form. readFields fills the fields from tags until the input ends.
 * computeSerializedSize and writeTo skip zeros and empty strings under identical conditions, so
 * MessageNano's cached size matches what writeTo emits. Nothing here ties durationMs to startTime
 * and endTime; each value is stored as given.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MetricsRecord2 extends MessageNano {
    public long startTime;
    public long endTime;
    public long durationMs;
    public long bytesSent;
    public long bytesReceived;
    public String host;
    public String path;

    public MetricsRecord2() {
        reset();
    }

    public MetricsRecord2 reset() {
        startTime = 0L;
        endTime = 0L;
        durationMs = 0L;
        bytesSent = 0L;
        bytesReceived = 0L;
        host = "";
        path = "";
        cachedSize = -1;
        return this;
    }

    /**
     * A repeated tag overwrites the earlier value, so the last one wins. An absent tag leaves the
     * current value, so reset before reusing an instance.
     */
    public MetricsRecord2 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0)
                break;
            // Tags 8 through 40 are fields 1-5 with varint wire type (field number times 8); 50
            // and 58 are fields 6 and 7 with wire type 2, length-delimited.
            switch (tag) {
                case 8:
                    startTime = input.readInt64();
                    break;
                case 16:
                    endTime = input.readInt64();
                    break;
                case 24:
                    durationMs = input.readInt64();
                    break;
                case 32:
                    bytesSent = input.readInt64();
                    break;
                case 40:
                    bytesReceived = input.readInt64();
                    break;
                case 50:
                    host = input.readString();
                    break;
                case 58:
                    path = input.readString();
                    break;
                default:
                    // An unrecognized tag is skipped; false signals an end-group tag and returns
                    // with the fields decoded so far.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long v = startTime;
        // Each nonzero long costs one tag byte plus 1 to 10 varint bytes; for example, a startTime
        // of 1 adds 2 bytes.
        if (v != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(1, v);
        v = endTime;
        if (v != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(2, v);
        v = durationMs;
        if (v != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(3, v);
        v = bytesSent;
        if (v != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(4, v);
        v = bytesReceived;
        if (v != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(5, v);
        if (!host.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(6, host);
        if (!path.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(7, path);
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The conditions here must match computeSerializedSize, since a buffer sized from its
        // result must hold exactly these bytes.
        long v = startTime;
        if (v != 0)
            output.writeInt64(1, v);
        v = endTime;
        if (v != 0)
            output.writeInt64(2, v);
        v = durationMs;
        if (v != 0)
            output.writeInt64(3, v);
        v = bytesSent;
        if (v != 0)
            output.writeInt64(4, v);
        v = bytesReceived;
        if (v != 0)
            output.writeInt64(5, v);
        if (!host.equals(""))
            output.writeString(6, host);
        if (!path.equals(""))
            output.writeString(7, path);
        super.writeTo(output);
    }
}
