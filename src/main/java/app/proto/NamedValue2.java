/*
 * Pairs a 64-bit value at field 1 with a name string at field 2 and converts them to and from
 * protobuf wire bytes. Fields equal to the defaults set by clear() are neither counted nor
 * written. An object in that state therefore serializes to only what the base class adds, and
 * parsing that back yields the same defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NamedValue2 extends MessageNano {
    public long value;
    public String name;

    public NamedValue2() {
        clear();
    }

    public NamedValue2 clear() {
        value = 0L;
        name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public NamedValue2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited string;
            // repeated occurrences of either overwrite the previous value.
            switch (tag) {
                case 8:
                    value = input.readInt64();
                    break;
                case 18:
                    name = input.readString();
                    break;
                default:
                    // Unknown fields are skipped and not kept; a false return signals an end-group
                    // tag and stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (value != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, value);
        }
        // Calling equals on name requires it to be non-null, which clear() and readString ensure.
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (value != 0L) {
            output.writeInt64(1, value);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        super.writeTo(output);
    }
}
