/*
 * Wraps a single string as field 1 of a protocol buffer message: it reads it from tag 10, sizes it
 * and writes it, leaving the reset default out of the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TextValue extends MessageNano {
    public String text;

    public TextValue() {
        this.reset();
    }

    public TextValue reset() {
        this.text = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Reads until tag 0 or until parseUnknownField returns false. Other tags are skipped, and a
     * repeated tag 10 replaces the earlier text.
     */
    public TextValue readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag;
            do {
                tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.text = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            } while (true);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Adds the tag, length prefix and encoded bytes for text only when writeTo will also emit
        // it.
        int size = super.computeSerializedSize();
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (!this.text.equals("")) {
            output.writeString(1, this.text);
        }

        super.writeTo(output);
    }
}
