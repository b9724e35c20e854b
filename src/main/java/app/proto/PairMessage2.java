/*
 * Carries two 64-bit integers as protobuf fields 1 and 2, parsed from tags 8 and 16 and written
 * back only when non-zero. An all-zero instance therefore serializes to nothing beyond what the
 * base class adds. clear restores the zeros and sets cachedSize to -1, so a later size query
 * recomputes it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PairMessage2 extends MessageNano {
    public long firstValue;
    public long secondValue;

    public PairMessage2() { clear(); }

    public PairMessage2 clear() {
        this.firstValue = 0L;
        this.secondValue = 0L;
        this.cachedSize = -1;
        return this;
    }

    public PairMessage2 parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // If field 1 appears more than once, the last value read wins.
                    firstValue = in.readInt64();
                    break;
                case 16:
                    secondValue = in.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    break;
            }
        }
    }

    /**
     * Must test the same fields as writeTo; for example, firstValue 1 and secondValue 0 give 2
     * bytes, one tag byte and one varint byte.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (firstValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, firstValue);
        if (secondValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, secondValue);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (firstValue != 0L) out.writeInt64(1, firstValue);
        if (secondValue != 0L) out.writeInt64(2, secondValue);
        super.writeTo(out);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
