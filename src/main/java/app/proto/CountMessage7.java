/*
 * Carries one unsigned 32-bit count as field 1 and converts it to and from the protobuf wire
 * format via the nano runtime; parseFrom overwrites value each time tag 8 appears, so the last
 * occurrence wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountMessage7 extends MessageNano {
    public int value;

    public CountMessage7() {
        clear();
    }

    public CountMessage7 clear() {
        this.value = 0;
        super.cachedSize = -1;
        return this;
    }

    public CountMessage7 parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                // Tag 8 is field 1 encoded as a varint.
                this.value = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the default, so it is neither counted here nor written by writeTo, and a zero
        // count adds no bytes.
        if (this.value != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.value);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.value != 0) {
            output.writeUInt32(1, this.value);
        }
        super.writeTo(output);
    }
}
