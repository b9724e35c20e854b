/*
 * Holds a label, two floats and a description as protobuf fields 1 to 4. writeTo and
 * computeSerializedSize use identical tests, so the computed length matches the bytes written;
 * mergeFrom accepts fields in any order and lets the last occurrence of each win.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FloatPairMessage extends MessageNano {
    public String label;
    public float offsetX;
    public float offsetY;
    public String description;

    public FloatPairMessage() {
        clear();
    }

    public FloatPairMessage clear() {
        label = "";
        offsetX = 0F;
        offsetY = 0F;
        description = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!label.equals("")) {
            output.writeString(1, label);
        }
        // Comparing bit patterns rather than values means -0.0F, which == 0F but has different
        // bits, is still written and keeps its sign through a round trip.
        if (Float.floatToIntBits(offsetX) != Float.floatToIntBits(0F)) {
            output.writeFloat(2, offsetX);
        }
        if (Float.floatToIntBits(offsetY) != Float.floatToIntBits(0F)) {
            output.writeFloat(3, offsetY);
        }
        if (!description.equals("")) {
            output.writeString(4, description);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, label);
        }
        if (Float.floatToIntBits(offsetX) != Float.floatToIntBits(0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, offsetX);
        }
        if (Float.floatToIntBits(offsetY) != Float.floatToIntBits(0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, offsetY);
        }
        if (!description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, description);
        }
        return size;
    }

    @Override
    public FloatPairMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 34 are fields 1 and 4 as length-prefixed UTF-8 strings.
                case 10:
                    label = input.readString();
                    break;
                // Tags 21 and 29 are fields 2 and 3 with wire type 5, a fixed 32-bit value, so
                // each float costs one tag byte plus four data bytes.
                case 21:
                    offsetX = input.readFloat();
                    break;
                case 29:
                    offsetY = input.readFloat();
                    break;
                case 34:
                    description = input.readString();
                    break;
                default:
                    // Unrecognised fields are skipped; an end-group tag makes parseUnknownField
                    // return false and stops the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
