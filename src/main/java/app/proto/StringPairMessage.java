/*
 * Holds a key and a value string as protobuf fields 1 and 2. writeTo writes field 1 before field 2
 * and leaves out an empty string, with computeSerializedSize mirroring those tests; mergeFrom
 * reads tags 10 and 18 in any order, keeps the last value seen for each, and skips other fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StringPairMessage extends MessageNano {
    public String key;
    public String value;

    public StringPairMessage() {
        clear();
    }

    /**
     * Empty strings rather than null are the defaults, which the equals calls in writeTo and
     * computeSerializedSize rely on; a null assigned later would make those calls throw.
     */
    public StringPairMessage clear() {
        key = "";
        value = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!key.equals("")) {
            output.writeString(1, key);
        }
        if (!value.equals("")) {
            output.writeString(2, value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        }
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
        }
        return size;
    }

    @Override
    public StringPairMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    key = input.readString();
                    break;
                case 18:
                    value = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
