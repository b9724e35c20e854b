/*
 * Holds a place report with two strings and two floats and converts it to and from protobuf wire
 * form. writeTo and computeSerializedSize apply the same skip-if-default tests field by field, so
 * the size they give matches the bytes written; mergeFrom reads tags until the input ends.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A located place in the LBS report: province (1), city (2), latitude (3, float) and
 * longitude (4, float). Fields at their defaults are not written.
 */
public final class HatGuideEvent extends MessageNano {
    public String province = "";
    public String city = "";
    public float latitude;
    public float longitude;

    public HatGuideEvent() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!province.isEmpty()) output.writeString(1, province);
        if (!city.isEmpty()) output.writeString(2, city);
        // Comparing bit patterns means only positive 0.0f is skipped: -0.0f has the sign bit set
        // and is written, where a plain latitude != 0 test would leave it out.
        if (Float.floatToIntBits(latitude) != 0) output.writeFloat(3, latitude);
        if (Float.floatToIntBits(longitude) != 0) output.writeFloat(4, longitude);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!province.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, province);
        if (!city.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, city);
        if (Float.floatToIntBits(latitude) != 0) size += CodedOutputByteBufferNano.computeFloatSize(3, latitude);
        if (Float.floatToIntBits(longitude) != 0) size += CodedOutputByteBufferNano.computeFloatSize(4, longitude);
        return size;
    }

    @Override
    public HatGuideEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number times 8 plus the wire type: 10 and 18 are fields 1 and 2
            // as length-delimited strings, 29 and 37 are fields 3 and 4 with type 5, fixed 32
            // bits.
            if (tag == 10) {
                province = input.readString();
            } else if (tag == 18) {
                city = input.readString();
            } else if (tag == 29) {
                latitude = input.readFloat();
            } else if (tag == 37) {
                longitude = input.readFloat();
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
