/*
 * Holds a rank and a text string as a protobuf nano message. It reads them from tags 8 and 18 and
 * writes each only when it differs from zero or from the empty string.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class GuestTitleInfo extends MessageNano {
    public int rank;
    public String text;

    public GuestTitleInfo() {
        clear();
    }

    public GuestTitleInfo clear() {
        rank = 0;
        // text starts empty and never null, because the equals checks in the size and write steps
        // call a method on it.
        text = "";
        super.cachedSize = -1;
        return this;
    }

    public GuestTitleInfo mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // rank is zigzag encoded, so negative ranks cost as little as positive ones: -2
                // maps to 3, which takes one byte.
                rank = input.readSInt32();
            } else if (tag == 18) {
                text = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (rank != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(1, rank);
        }
        // This condition must mirror writeTo, or the reported size would not match the bytes that
        // are written.
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, text);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (rank != 0) {
            output.writeSInt32(1, rank);
        }
        if (!text.equals("")) {
            output.writeString(2, text);
        }
        super.writeTo(output);
    }
}
