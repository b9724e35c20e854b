/*
 * Wraps one unsigned 32-bit value as a protobuf message. It reads field 1 as a varint and writes
 * it only when non-zero, so a zero value serializes to no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Counter6 extends MessageNano {
    public int value;

    public Counter6() {
        reset();
    }

    public Counter6 reset() {
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    public Counter6 parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.value = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.value;
        // A zero value adds nothing, matching writeTo, which omits it.
        return i != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(1, i) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        int i = this.value;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        super.writeTo(output);
    }
}
