/*
 * Wraps one optional UTF-8 string as field 1 and converts it to and from protobuf wire bytes. An
 * empty string is the reset default and is never written, so it reads back the same as an absent
 * field. computeSerializedSize and writeTo use the same emptiness test to stay consistent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StringMessage extends
        MessageNano {

    /**
     * <code>optional string text = 1;</code>
     */
    public String text;

    public StringMessage() {
        reset();
    }

    public StringMessage reset() {
        // Non-null from the start because sizing and writing call equals on it; a caller-supplied
        // null would throw there.
        text = "";
        cachedSize = -1;
        return this;
    }

    public StringMessage readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1, length-delimited; each occurrence replaces the previous text.
                case 10: {
                    text = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped; false, from an end-group tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!text.equals("")) {
            // Counts tag, length prefix and UTF-8 bytes; e.g. "hé" is 3 bytes of UTF-8, giving 1 +
            // 1 + 3 = 5.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, text);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Same test as the size method, so the cached size matches the written bytes.
        if (!text.equals("")) {
            output.writeString(1, text);
        }
        super.writeTo(output);
    }

}
