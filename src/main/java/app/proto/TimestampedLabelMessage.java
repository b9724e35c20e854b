/*
 * Carries a signed 64-bit timestamp, a string label and an unsigned level as protocol buffer
 * fields 1 to 3. readFields merges parsed values into the object until tag 0.
 * computeSerializedSize and writeTo include only fields that differ from their defaults, using
 * identical conditions so the computed size matches the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimestampedLabelMessage extends MessageNano {
    public long timestamp;
    /**
     * Must not be null: both output methods call equals on it.
     */
    public String label;
    public int level;

    public TimestampedLabelMessage() {
        clear();
    }

    public TimestampedLabelMessage clear() {
        timestamp = 0L;
        label = "";
        level = 0;
        cachedSize = -1;
        return this;
    }

    public TimestampedLabelMessage readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    timestamp = input.readInt64();
                    break;
                // Tag 18 is field 2 length-delimited (2 << 3 | 2); tag 24 below is field 3 as a
                // varint.
                case 18:
                    label = input.readString();
                    break;
                case 24:
                    level = input.readUInt32();
                    break;
                default:
                    // Fields not listed above are skipped without being stored.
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
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        // A level of 3 adds two bytes, tag 24 and one varint byte; a level read above 2147483647
        // is stored negative and costs five value bytes.
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, level);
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
        if (level != 0) {
            output.writeUInt32(3, level);
        }
        super.writeTo(output);
    }
}
