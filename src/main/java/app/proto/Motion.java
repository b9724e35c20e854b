/*
 * Maps the six transform floats, in the order a, b, c, d, tx, ty, to fields 1 to 6, each sent as a
 * fixed 4-byte float. writeTo and computeSerializedSize both walk values(), so the order of that
 * array sets the field numbers and must stay in step with the tags that mergeFrom matches.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The affine transform (a, b, c, d, tx, ty) of a drawn sprite or shape, as a message that other
 * messages carry as a field.
 */
public final class Motion extends MessageNano {
    /**
     * One shared empty array, made on first use under the library's lazy-init lock and then handed
     * to every caller.
     */
    private static volatile Motion[] _emptyArray;

    public static Motion[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Motion[0];
                }
            }
        }
        return _emptyArray;
    }

    public float a;
    public float b;
    public float c;
    public float d;
    public float tx;
    public float ty;

    public Motion() {
        cachedSize = -1;
    }

    private float[] values() {
        return new float[]{a, b, c, d, tx, ty};
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        float[] v = values();
        for (int i = 0; i < v.length; i++) {
            // Zero fields are left out. Since -0f equals 0f in Java, a negative zero is dropped
            // too and reads back as 0.
            if (v[i] != 0f) {
                output.writeFloat(i + 1, v[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        float[] v = values();
        for (int i = 0; i < v.length; i++) {
            if (v[i] != 0f) {
                // Each sent field costs five bytes, one for the tag and four for the float, so a=1
                // and tx=3 give 10.
                size += CodedOutputByteBufferNano.computeFloatSize(i + 1, v[i]);
            }
        }
        return size;
    }

    @Override
    public Motion mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 13 is field 1 with wire type 5 (1 << 3 | 5), and each later case adds 8 for
                // the next field.
                case 13: a = input.readFloat(); break;
                case 21: b = input.readFloat(); break;
                case 29: c = input.readFloat(); break;
                case 37: d = input.readFloat(); break;
                case 45: tx = input.readFloat(); break;
                case 53: ty = input.readFloat(); break;
                default:
                    if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
