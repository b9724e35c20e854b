/*
 * Holds one signed 64-bit number as protobuf field 1 and converts it to and from the nano wire
 * format. parseFields fills the number from a stream. writeTo and computeSerializedSize both emit
 * or count it only when it is nonzero, so the cached size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CounterValue2 extends MessageNano {

    public long value;

    public CounterValue2() {
        clear();
    }

    public CounterValue2 clear() {
        value = 0L;
        // Setting cachedSize to -1 marks the serialized size as not yet computed, so the next size
        // query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    public CounterValue2 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type (field number times 8 plus wire type 0).
            if (tag == 8) {
                value = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.value;
        // Zero is the default and is left off the wire, so a reader that finds no field 1 keeps
        // the 0 set by clear().
        if (j != 0) {
            output.writeInt64(1, j);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.value;
        if (j != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        return size;
    }
}
