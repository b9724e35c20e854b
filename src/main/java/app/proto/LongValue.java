/*
 * Wraps a single signed 64-bit value as field 1 in protobuf-nano form. mergeFrom runs parseFields,
 * which reads tag 8 as that varint field and skips all others. A zero value is neither counted nor
 * written, so decoding an empty buffer and decoding an explicit zero leave the same state.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class LongValue extends MessageNano {
    public long value;

    public LongValue() {
        reset();
    }

    public LongValue reset() {
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    public LongValue parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8:
                    // A later occurrence of field 1 overwrites an earlier one.
                    this.value = input.readInt64();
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

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A value of 300 adds 3 bytes: one tag byte and a two-byte varint.
        if (this.value != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.value);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.value != 0) {
            output.writeInt64(1, this.value);
        }
        super.writeTo(output);
    }
}
