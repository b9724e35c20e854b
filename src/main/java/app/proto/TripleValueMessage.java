/*
 * Carries three 64-bit integers as protobuf fields 1 to 3, read from varint tags 8, 16 and 24.
 * computeSerializedSize and writeTo handle the fields in the same ascending order and skip zero
 * values. The size must match what writeTo produces, because length-prefixed framing of this
 * message depends on it. clear zeroes all three fields and marks the size as not yet computed.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TripleValueMessage extends MessageNano {
    public long firstValue;
    public long secondValue;
    public long thirdValue;

    public TripleValueMessage() { clear(); }

    public TripleValueMessage clear() {
        this.firstValue = 0L;
        this.secondValue = 0L;
        this.thirdValue = 0L;
        this.cachedSize = -1;
        return this;
    }

    public TripleValueMessage parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    firstValue = in.readInt64();
                    break;
                case 16:
                    secondValue = in.readInt64();
                    break;
                // Tag 24 is field 3 as a varint; an unrecognized tag, such as one for field 4, is
                // skipped by parseUnknownField and parsing continues.
                case 24:
                    thirdValue = in.readInt64();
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
        // Example: firstValue 1, secondValue 0 and thirdValue 128 give 2 bytes for field 1,
        // nothing for field 2 and 3 bytes for field 3, 5 bytes in all.
        if (firstValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, firstValue);
        if (secondValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, secondValue);
        if (thirdValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, thirdValue);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (firstValue != 0L) out.writeInt64(1, firstValue);
        if (secondValue != 0L) out.writeInt64(2, secondValue);
        if (thirdValue != 0L) out.writeInt64(3, thirdValue);
        super.writeTo(out);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
