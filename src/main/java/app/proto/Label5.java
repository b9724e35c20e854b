/*
 * Holds one string as protobuf nano field 1, read under tag 10 and written only when it is
 * non-empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Label5 extends MessageNano {
    /**
     * Must not be null: computeSerializedSize and writeTo call equals on it, and reset sets it to
     * the empty string.
     */
    public String text; //1

    public Label5() {
        this.reset();
    }

    public Label5 reset() {
        this.text = "";
        this.cachedSize = -1;
        return this;
    }

    public Label5 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    this.text = input.readString();
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The empty string is the default and is not written, so an empty text reads back as the
        // same default; this check and the one in writeTo must match.
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.text.equals("")) {
            output.writeString(1, this.text);
        }
        super.writeTo(output);
    }
}
