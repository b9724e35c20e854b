/*
 * Holds one int64 value as field 1 (tag 8, varint). parseFields fills it and backs mergeFrom.
 * computeSerializedSize and writeTo both omit the field when value is zero, so a zero counter and
 * an unset one encode identically.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class LongCounter extends MessageNano {
    public long value;

    public LongCounter() {
        reset();
    }

    public LongCounter reset() {
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    public LongCounter parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8:
                    this.value = input.readInt64();
                    break;
                default:
                    // A false return from skipping an unknown field stops parsing and keeps
                    // whatever was already read.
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
        if (this.value != 0) {
            // A value of 1 adds 2 bytes. Any negative value adds 11, because a negative int64 is
            // sign-extended to a ten-byte varint.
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
