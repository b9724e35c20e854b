/*
 * Holds a header, a 64-bit timestamp and a small kind code, and reads and writes them in the
 * protobuf wire format via the nano runtime. parseFrom accepts only kind codes 0 to 7 and
 * otherwise keeps the earlier value. computeSerializedSize and writeTo both omit fields at their
 * default values, and clear restores all defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class RecordHeader extends MessageNano {
    public CommonHeader header;
    public long timestamp;
    public int kind;

    public RecordHeader() {
        clear();
    }

    public RecordHeader clear() {
        header = null;
        timestamp = 0L;
        kind = 0;
        cachedSize = -1;
        return this;
    }

    public RecordHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 as a varint; readInt64 keeps the full signed 64-bit value.
                    timestamp = input.readInt64();
                    break;
                }
                case 24: {
                    // values outside 0..7 are ignored
                    int value = input.readInt32();
                    // An out-of-range code such as 9 falls to default and leaves kind unchanged,
                    // so kind stays at its previous value, or 0 after clear.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7: {
                            kind = value;
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }

        // A timestamp of 0 and a kind of 0 are not written, so readers cannot tell them from
        // absent fields. The same tests guard writeTo.
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        }

        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order 1, 2, 3, the same order the size sum uses.
        if (header != null) {
            output.writeMessage(1, header);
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
