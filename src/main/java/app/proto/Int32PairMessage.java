/*
 * Carries two signed 32-bit integers, width as field 1 and height as field 2, in the protobuf nano
 * wire format. Zero is the default for both and is never written, so a zero field and a missing
 * field read back the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int32PairMessage extends MessageNano {
    public int width;
    public int height;

    public Int32PairMessage() {
        reset();
    }

    public Int32PairMessage reset() {
        this.width = 0;
        this.height = 0;
        this.cachedSize = -1;
        return this;
    }

    public Int32PairMessage readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Tag 8 is field 1 as a varint; a negative int32 is sign-extended on the wire and
                // takes ten bytes, which computeInt32Size accounts for.
                this.width = input.readInt32();
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.height = input.readInt32();
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.width != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.width);
        }
        if (this.height != 0) {
            // height is the last field, so its size is added and returned at once.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.height);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.width != 0) {
            output.writeInt32(1, this.width);
        }
        if (this.height != 0) {
            output.writeInt32(2, this.height);
        }
        super.writeTo(output);
    }
}
