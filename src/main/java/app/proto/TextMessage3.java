/*
 * Carries one string in field 1 as a nano protobuf message. An empty string is the default, and
 * sizing and writing both leave it out, so a message with empty text encodes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TextMessage3 extends MessageNano {
    public String text;

    public TextMessage3() { clear(); }

    public TextMessage3 clear() {
        text = "";
        cachedSize = -1;
        return this;
    }

    public TextMessage3 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int t = input.readTag();
            if (t == 0) return this;
            // Tag 10 is field 1, length-delimited; a repeated tag keeps only the last string.
            if (t == 10) { text = input.readString(); continue; }
            if (!WireFormatNano.parseUnknownField(input, t)) return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int s = super.computeSerializedSize();
        // computeStringSize counts the tag, the length varint and the UTF-8 byte length rather
        // than the char count; for example "hi" sizes to 1+1+2 = 4 bytes.
        if (!text.equals("")) s += CodedOutputByteBufferNano.computeStringSize(1, text);
        return s;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (!text.equals("")) out.writeString(1, text);
        super.writeTo(out);
    }
}
