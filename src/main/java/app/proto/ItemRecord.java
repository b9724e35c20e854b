/*
 * Encodes a record in protobuf nano form: a kind enum as field 1, a signed 64-bit timestamp as
 * field 2, a string label as field 3 and an unsigned count as field 4. Each field is written only
 * when it differs from the default that clear sets, so size, write and parse agree on what is
 * omitted. mergeFrom maps tags 8, 16, 26 and 32 back onto those fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemRecord extends MessageNano {
    public int count;
    public long timestamp;
    public int kind;
    public String label;

    public ItemRecord() {
        clear();
    }

    public ItemRecord clear() {
        // The default kind is 1, not 0, so the size and write paths test against 1 and a kind of 1
        // never reaches the wire.
        kind = 1;
        timestamp = 0L;
        label = "";
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (kind != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        }
        // label must be non-null here because equals is called on it directly; clear sets it to
        // the empty string.
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, count);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (kind != 1) {
            output.writeInt32(1, kind);
        }

        if (timestamp != 0L) {
            output.writeInt64(2, timestamp);
        }
        if (!label.equals("")) {
            output.writeString(3, label);
        }
        if (count != 0) {
            output.writeUInt32(4, count);
        }

        super.writeTo(output);
    }

    @Override
    public ItemRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // Only the enum value 1 is accepted; any other number is read and discarded,
                    // so a wire value of 5 leaves kind as it was.
                    int value1 = input.readInt32();
                    switch (value1) {
                        case 1:
                            this.kind = value1;
                            break;
                        default:
                            continue;
                    }
                    break;
                case 16:
                    this.timestamp = input.readInt64();
                    break;
                case 26:
                    this.label = input.readString();
                    break;
                case 32:
                    this.count = input.readUInt32();
                    break;
            }
        }
    }
}
