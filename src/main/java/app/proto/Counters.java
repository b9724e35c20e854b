/*
 * Holds four int64 counters and reads and writes them as protobuf varint fields 1, 2, 4 and 5.
 * Field number 3 is not used, so a tag 24 in the input falls to the default branch and is skipped
 * like any other unknown field. A zero counter is not written and reads back as zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Counters extends MessageNano {
    public Counters() {
        reset();
    }

    public Counters reset() {
        bytesIn = 0L;
        bytesOut = 0L;
        packetsOut = 0L;
        packetsIn = 0L;
        // Marks the cached size stale so it is recomputed after the fields change.
        cachedSize = -1;
        return this;
    }

    public Counters mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    bytesIn = input.readInt64();
                    break;
                case 16:
                    bytesOut = input.readInt64();
                    break;
                case 32:
                    packetsIn = input.readInt64();
                    break;
                case 40:
                    packetsOut = input.readInt64();
                    break;
                default:
                    // Unknown fields are skipped and not kept, so re-serializing a parsed message
                    // drops them. A false result means an end-group tag ended this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (bytesIn != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, bytesIn);
        }
        if (bytesOut != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, bytesOut);
        }
        if (packetsIn != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, packetsIn);
        }
        if (packetsOut != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, packetsOut);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (bytesIn != 0L) {
            output.writeInt64(1, bytesIn);
        }
        if (bytesOut != 0L) {
            output.writeInt64(2, bytesOut);
        }
        if (packetsIn != 0L) {
            output.writeInt64(4, packetsIn);
        }
        if (packetsOut != 0L) {
            output.writeInt64(5, packetsOut);
        }
        // writeTo must emit exactly the fields computeSerializedSize counted, because the cached
        // size serves as the length prefix when this message is written inside another.
        super.writeTo(output);
    }

    public long bytesOut;
    public long packetsOut;
    public long packetsIn;
    public long bytesIn;
}
