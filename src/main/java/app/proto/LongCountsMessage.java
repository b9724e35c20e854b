/*
 * Holds a signed 64-bit value and two unsigned 32-bit counters at fields 1 to 3 and maps them to
 * and from protobuf nano wire format. Each field is left out of both the size and the output while
 * it is zero. The two methods must test the same conditions so the size matches the bytes written.
 * readFrom only overwrites fields whose tags appear, so calling it on a used instance merges
 * instead of clearing; call reset first for a fresh read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: int64 timestamp, 2: uint32 sequence, 3: uint32 offset}
public final class LongCountsMessage extends MessageNano {
    public long timestamp;
    /**
     * Stored as a Java int, so unsigned values of 2^31 and above read back as negative numbers.
     */
    public int sequence;
    public int offset;

    public LongCountsMessage() { reset(); }

    public LongCountsMessage reset() {
        this.timestamp = 0L;
        this.sequence = 0;
        this.offset = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            // A negative timestamp is sign-extended and takes the full 10 varint bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        if (sequence != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, sequence);
        }
        if (offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, offset);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        if (sequence != 0) {
            output.writeUInt32(2, sequence);
        }
        if (offset != 0) {
            output.writeUInt32(3, offset);
        }
        super.writeTo(output);
    }

    public LongCountsMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8: {
                    timestamp = input.readInt64();
                    break;
                }
                // Tags 16 and 24 are fields 2 and 3 with varint wire type.
                case 16: {
                    sequence = input.readUInt32();
                    break;
                }
                case 24: {
                    offset = input.readUInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
}
