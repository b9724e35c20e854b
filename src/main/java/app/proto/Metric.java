/*
 * Carries a priority, a timestamp and a kind code as fields 1 to 3 and converts them to and from
 * the protobuf nano wire format. A field equal to zero is neither counted nor written, so zero and
 * absent read back the same. computeSerializedSize and writeTo test the same conditions, so the
 * size matches the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Metric extends MessageNano {

    public int priority;
    public long timestamp;
    public int kind;

    public Metric() {
        clear();
    }

    public Metric clear() {
        priority = 0;
        timestamp = 0L;
        kind = 0;
        cachedSize = -1;
        return this;
    }

    public Metric readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                // Read as unsigned 32-bit but stored in a Java int, so values above
                // Integer.MAX_VALUE appear negative; computeUInt32Size and writeUInt32 treat the
                // bits as unsigned again.
                priority = input.readUInt32();
            } else if (tag == 16) {
                timestamp = input.readInt64();
            } else if (tag == 24) {
                // Unknown enum values are ignored
                int value = input.readInt32();
                // Only 0 and 1 are accepted; any other number is dropped and kind keeps its
                // previous value, so a 5 arriving after a 1 leaves kind at 1.
                switch (value) {
                    case 0:
                    case 1:
                        kind = value;
                        break;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, priority);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        }
        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (priority != 0) {
            output.writeUInt32(1, priority);
        }
        if (timestamp != 0L) {
            output.writeInt64(2, timestamp);
        }
        if (kind != 0) {
            output.writeInt32(3, kind);
        }
        super.writeTo(output);
    }
}
