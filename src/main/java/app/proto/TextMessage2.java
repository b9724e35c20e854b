/*
 * Protobuf nano message holding one string as field 1. mergeFrom reads it from tag 10 and skips
 * other fields. Size computation and writing both omit the string when it is empty, and they must
 * keep that test identical so the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TextMessage2 extends MessageNano {
    public String text;

    public TextMessage2() {
        clear();
    }

    public TextMessage2 clear() {
        text = "";
        // -1 tells the size cache that the value must be recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computed = super.computeSerializedSize();
        if (!text.equals("")) {
            computed += CodedOutputByteBufferNano.computeStringSize(1, text);
        }

        return computed;
    }

    @Override
    public TextMessage2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 10 is (1 << 3) | 2, field 1 length-delimited. A repeated occurrence replaces the
            // earlier text.
            if (tag == 10) {
                text = input.readString();
                continue;
            }

            // Skips any other field. A false result, from an end-group tag, stops parsing.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (!text.equals("")) {
            output.writeString(1, text);
        }
        super.writeTo(output);
    }
}
