/*
 * Holds an int64 timestamp and two strings as fields 1 to 3 of a protobuf nano message. Empty
 * strings and a zero timestamp are left out of both the size and the written bytes, in the same
 * order, so the two stay consistent. mergeFrom maps each tag back to its field and discards
 * unrecognized fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class StringPairRecord extends MessageNano {

    public long timestampMillis = 0L;
    public String name = "";
    public String description = "";

    public StringPairRecord() { reset(); }

    public StringPairRecord reset() {
        this.timestampMillis = 0L;
        // Both strings reset to "" because the serialization checks call equals on them, which
        // requires them to be non-null.
        this.name = "";
        this.description = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timestampMillis != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestampMillis);
        }
        if (!this.name.equals("")) {
            // The length counts UTF-8 bytes, not chars. "é" is one char but 2 bytes, so it costs 1
            // + 1 + 2 = 4 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.timestampMillis != 0L) {
            output.writeInt64(1, this.timestampMillis);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.description.equals("")) {
            output.writeString(3, this.description);
        }
        super.writeTo(output);
    }

    @Override
    public StringPairRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                // Tag 8 is field 1 as a varint. Tags 18 and 26 are fields 2 and 3 as
                // length-delimited strings.
                case 8:
                    this.timestampMillis = input.readInt64();
                    break;
                case 18:
                    this.name = input.readString();
                    break;
                case 26:
                    this.description = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }
}
