/*
 * Carries two unsigned 32-bit dimensions, width at field 1 and height at field 2, in protobuf nano
 * wire format. Each is written only when nonzero, and computeSerializedSize tests the same
 * conditions, so the size it caches matches writeTo. readFrom assigns whichever fields appear,
 * skips unknown ones, and leaves absent fields untouched.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: uint32 width, 2: uint32 height}
public final class UIntPairMessage extends MessageNano {
    public int width;
    public int height;

    public UIntPairMessage() { reset(); }

    public UIntPairMessage reset() {
        this.width = 0;
        this.height = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A width of 300 costs 3 bytes: one tag byte plus a two-byte varint.
        if (width != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, width);
        }
        if (height != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, height);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (width != 0) {
            output.writeUInt32(1, width);
        }
        if (height != 0) {
            output.writeUInt32(2, height);
        }
        super.writeTo(output);
    }

    public UIntPairMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8: {
                    width = input.readUInt32();
                    break;
                }
                case 16: {
                    height = input.readUInt32();
                    break;
                }
                default: {
                    // parseUnknownField skips a field with an unknown tag; false signals an
                    // end-group tag, which ends this message.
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
