/*
 * Pairs a signed 64-bit timestamp with a string label as protocol buffer fields 1 and 2;
 * readFields parses them, and computeSerializedSize and writeTo emit each only when it differs
 * from its default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimestampedNameMessage extends MessageNano {
    public long timestamp;
    /**
     * Must stay non-null because both output methods call equals on it.
     */
    public String label;

    public TimestampedNameMessage() {
        clear();
    }

    public TimestampedNameMessage clear() {
        timestamp = 0L;
        label = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Merges into existing values: a message holding only a label leaves timestamp untouched, and
     * unknown fields are skipped and dropped.
     */
    public TimestampedNameMessage readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    timestamp = input.readInt64();
                    break;
                case 18:
                    label = input.readString();
                    break;
                default:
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
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        // An empty label is the default and is left out, so setting it to an empty string gives
        // the same bytes as never setting it.
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        super.writeTo(output);
    }
}
