/*
 * Holds a mode limited to 1 through 4 and an unsigned 32-bit count at fields 1 and 2 in protobuf
 * nano wire format. Mode defaults to 1 and is written only when it differs from 1; count is
 * written only when nonzero. On read, a mode outside 1..4 is consumed and ignored, so the field
 * keeps its previous value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: int32 mode (1..4), 2: uint32 count}
public final class ModeCountMessage extends MessageNano {
    public int mode;
    /**
     * Unsigned on the wire but held in a Java int, so counts of 2^31 and more show up negative.
     */
    public int count;

    public ModeCountMessage() { reset(); }

    public ModeCountMessage reset() {
        this.mode = 1;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (mode != 1) {
            output.writeInt32(1, mode);
        }
        if (count != 0) {
            output.writeUInt32(2, count);
        }
        super.writeTo(output);
    }

    public ModeCountMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8: {
                    int v = input.readInt32();
                    // For example, a wire value of 0 or 5 leaves mode at its earlier value, which
                    // is 1 after reset.
                    if (v == 1 || v == 2 || v == 3 || v == 4) {
                        mode = v;
                    }
                    break;
                }
                case 16: {
                    count = input.readUInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
}
