/*
 * Wraps a single unsigned 32-bit value at field 1; readFrom reads it from tag 8 (field 1, varint)
 * and writeTo writes it back.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CounterMessage4 extends MessageNano {
    public int value;

    public CounterMessage4() {
        reset();
    }

    public CounterMessage4 reset() {
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    public CounterMessage4 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Every tag other than 8 is skipped as unknown, and a false result from the skip ends
            // decoding.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.value = input.readUInt32();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        // The value is always counted, even when it is 0. A value of 0 costs 2 bytes: one for the
        // tag and one for the varint.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.value);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Written unconditionally to match computeSerializedSize.
        output.writeUInt32(1, this.value);
        super.writeTo(output);
    }
}
