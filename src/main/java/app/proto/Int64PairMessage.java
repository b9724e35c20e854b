/*
 * Carries two signed 64-bit integers in the protobuf nano wire format, start as field 1 (tag 8)
 * and end as field 2 (tag 16). The fields are declared in the opposite order, but reading and
 * writing always follow the field numbers.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int64PairMessage extends MessageNano {
    public long end;
    public long start;

    public Int64PairMessage() {
        reset();
    }

    public Int64PairMessage reset() {
        // Zero is the default for both fields and is never written, so a zero value and an absent
        // one read back alike.
        this.start = 0;
        this.end = 0;
        this.cachedSize = -1;
        return this;
    }

    public Int64PairMessage readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.start = input.readInt64();
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.end = input.readInt64();
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.start != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.start);
        }
        if (this.end != 0) {
            // A negative long is sign-extended and takes the full ten varint bytes.
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.end);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.start != 0) {
            output.writeInt64(1, this.start);
        }
        if (this.end != 0) {
            output.writeInt64(2, this.end);
        }
        super.writeTo(output);
    }
}
