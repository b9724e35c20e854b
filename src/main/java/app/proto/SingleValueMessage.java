/*
 * Wraps a single 64-bit integer as protobuf field 1 (tag 8). The integer is parsed by parseFields,
 * sized and written only when non-zero, and reset by clear, which the constructor calls.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SingleValueMessage extends MessageNano {
    public long value;

    public SingleValueMessage() { clear(); }

    public SingleValueMessage clear() {
        this.value = 0L;
        this.cachedSize = -1;
        return this;
    }

    public SingleValueMessage parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Repeated field-1 tags overwrite value, so the last one read is kept.
                    value = in.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: value 1 costs 2 bytes, one tag byte and one varint byte, while value 0 adds
        // nothing.
        if (value != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, value);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (value != 0L) out.writeInt64(1, value);
        super.writeTo(out);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
