/*
 * Carries three unsigned 32-bit counts (width, height and density) as a nano protobuf message. The
 * constructor runs reset to zero them, computeSerializedSize and writeTo omit zero fields using
 * matching tests, and mergeFrom reads the varint tags 8, 16 and 24 back into the fields.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Dimensions extends MessageNano {
    public int width;
    public int height;
    public int density;

    public Dimensions() {
        reset();
    }

    public Dimensions reset() {
        width = 0;
        height = 0;
        density = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Example: width 1080, height 1920 and density 420 each take one tag byte and a two-byte
        // varint, so the size is 9; an all-zero message counts 0.
        int size = super.computeSerializedSize();
        if (width != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, width);
        }
        if (height != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, height);
        }
        if (density != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(3, density);
        }
        return size;
    }

    @Override
    public Dimensions mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    width = input.readUInt32();
                    break;
                case 16:
                    height = input.readUInt32();
                    break;
                case 24:
                    density = input.readUInt32();
                    break;
                // Any other field is skipped without being kept.
                default:
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (width != 0) {
            output.writeUInt32(1, width);
        }
        if (height != 0) {
            output.writeUInt32(2, height);
        }
        // Zeros are left out because a reader starting from a fresh message already sees 0 for an
        // absent field.
        if (density != 0) {
            output.writeUInt32(3, density);
        }
        super.writeTo(output);
    }
}
