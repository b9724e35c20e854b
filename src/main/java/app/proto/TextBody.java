/*
 * TextBody is a protobuf-nano message with one string, stored under field number 2. Field 1 is not
 * read: its data, tag 10, falls to the default branch and is skipped like any unknown field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TextBody extends MessageNano {

    /** string text = 2 */
    public String text;

    public TextBody() {
        reset();
    }

    public TextBody reset() {
        text = "";
        cachedSize = -1;
        return this;
    }

    public TextBody parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                // Tag 18 is field 2 as a length-delimited string (2 << 3 | 2).
                case 18:
                    text = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty text adds nothing, giving a size of zero, and writeTo applies the same test so
        // the size and the bytes match.
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, text);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!text.equals("")) {
            output.writeString(2, text);
        }
        super.writeTo(output);
    }
}
