/*
 * Carries two int64 values, a string and another int64 as protobuf fields 1 to 4, with clear,
 * writeTo, computeSerializedSize and mergeFrom following one pattern: a field equal to its default
 * (0 or the empty string) is neither written nor counted, so a fresh or cleared instance
 * serializes to zero bytes. mergeFrom overwrites each field as it is read, so a repeated field
 * keeps its last value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CounterMessage5 extends MessageNano {
    public long createdAt;
    public long updatedAt;
    public String tag;
    public long size;

    public CounterMessage5() {
        clear();
    }

    public CounterMessage5 clear() {
        createdAt = 0L;
        updatedAt = 0L;
        tag = "";
        size = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (createdAt != 0L) {
            output.writeInt64(1, createdAt);
        }
        if (updatedAt != 0L) {
            output.writeInt64(2, updatedAt);
        }
        if (!tag.equals("")) {
            output.writeString(3, tag);
        }
        if (size != 0L) {
            output.writeInt64(4, size);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The local size shadows the field of the same name, so the field is read as this.size
        // below.
        int size = super.computeSerializedSize();
        if (createdAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, createdAt);
        }
        if (updatedAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, updatedAt);
        }
        if (!tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, tag);
        }
        if (this.size != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.size);
        }
        return size;
    }

    @Override
    public CounterMessage5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // The local tag shadows the string field tag, which is why that field is assigned
            // through this.tag.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field number times 8 plus wire type: 8, 16 and 32 are varints for
                // fields 1, 2 and 4, and 26 is the length-delimited string of field 3.
                case 8:
                    createdAt = input.readInt64();
                    break;
                case 16:
                    updatedAt = input.readInt64();
                    break;
                case 26:
                    this.tag = input.readString();
                    break;
                case 32:
                    this.size = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
