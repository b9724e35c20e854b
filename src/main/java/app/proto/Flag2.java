/*
 * Carries one boolean as field 1 (tag 8, varint). It is emitted only when true, so a Flag2 adds 0
 * bytes when false and 2 bytes (one tag byte and one value byte) when true; readFrom overwrites
 * the flag each time the field appears, so the last occurrence wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Flag2 extends MessageNano {

    public boolean enabled;

    public Flag2() {
        clear();
    }

    public Flag2 clear() {
        enabled = false;
        cachedSize = -1;
        return this;
    }

    public Flag2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else {
                if (tag == 8) {
                    this.enabled = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size and writeTo share the same true-only condition, which keeps the computed size
        // equal to the output.
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.enabled) {
            output.writeBool(1, this.enabled);
        }
        super.writeTo(output);
    }
}
