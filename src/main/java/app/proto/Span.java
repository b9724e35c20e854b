/*
 * Stores two signed 64-bit numbers as protobuf varint fields 1 and 2 and converts them to and from
 * the wire format. readFields accepts them in either order and with any values, keeping the last
 * occurrence of each. A zero field is left out on both the size count and the write, so an
 * all-zero Span serializes to no field bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Span extends MessageNano {
    public long min;
    public long max;

    public Span() {
        clear();
    }

    /**
     * Marking cachedSize as -1 forces the next size request to recompute.
     */
    public Span clear() {
        this.min = 0;
        this.max = 0;
        this.cachedSize = -1;
        return this;
    }

    public Span readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Tag 8 is field 1 and tag 16 is field 2, both wire type 0; 0 signals end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.min = input.readInt64();
            } else if (tag == 16) {
                this.max = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.min;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        long j2 = this.max;
        // With min 0 and max 1 only max is counted, giving 2 bytes: 1 tag byte and 1 varint byte.
        return j2 != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(2, j2) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The same zero tests as computeSerializedSize keep the written length equal to the
        // computed size.
        long j = this.min;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        long j2 = this.max;
        if (j2 != 0) {
            output.writeInt64(2, j2);
        }
        super.writeTo(output);
    }
}
