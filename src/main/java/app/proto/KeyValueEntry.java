/*
 * Protobuf nano message with a string key, a string value and a 64-bit version number. Fields left
 * at their defaults (empty string or zero) are omitted both from the computed size and from the
 * written bytes, so a parsed copy cannot tell a default from an absent field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KeyValueEntry extends MessageNano {

    public String key;
    public String value;
    public long version;

    public KeyValueEntry() { reset(); }

    public KeyValueEntry reset() {
        key = "";
        value = "";
        version = 0L;
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These three checks must stay in step with writeTo, or the cached size will disagree with
        // the bytes actually written.
        if (!key.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, key);
        if (!value.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, value);
        if (version != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, version);
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public KeyValueEntry mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                case 10: {
                    key = input.readString();
                    break;
                }
                case 18: {
                    value = input.readString();
                    break;
                }
                // Tag 24 is field 3 with varint wire type; a repeated tag overwrites, so the last
                // value read wins, as it does for the strings.
                case 24: {
                    version = input.readInt64();
                    break;
                }
                default: {
                    // Unknown fields are skipped and not retained, so re-serializing drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
        return this;
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!key.equals("")) output.writeString(1, key);
        if (!value.equals("")) output.writeString(2, value);
        if (version != 0L) output.writeInt64(3, version);
        super.writeTo(output);
    }
}
