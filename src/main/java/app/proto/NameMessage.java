/*
 * Protobuf nano message holding one string as field 1. mergeFrom fills it from the wire.
 * computeSerializedSize and writeTo both leave it out when it is empty, so the two methods must
 * test the same condition. Otherwise a length prefix computed for this message would not match the
 * bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NameMessage extends MessageNano {
    public String name;

    public NameMessage() {
        clear();
    }

    public NameMessage clear() {
        name = "";
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing a value from before clear().
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computed = super.computeSerializedSize();
        if (!name.equals("")) {
            computed += CodedOutputByteBufferNano.computeStringSize(1, name);
        }

        return computed;
    }

    @Override
    public NameMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type. A
            // later occurrence overwrites an earlier one.
            if (tag == 10) {
                name = input.readString();
                continue;
            }

            if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (!name.equals("")) {
            // An empty string is the default and is not sent, so a reader sees an absent field and
            // "" as the same thing.
            output.writeString(1, name);
        }
        super.writeTo(output);
    }
}
