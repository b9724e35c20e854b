/*
 * Carries a signed 64-bit sequence as field 1 and a string name as field 2 in protobuf nano form.
 * reset restores 0 and the empty string, and both computeSerializedSize and writeTo omit a field
 * at that default, so a reset message encodes to no bytes. mergeFrom reads tags 8 (field 1,
 * varint) and 18 (field 2, length-delimited) back.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NameValueMessage extends MessageNano {
    public long sequence;
    public String name;
    public NameValueMessage() {
        reset();
    }
    public NameValueMessage reset() {
        sequence = 0L;
        name = "";
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sequence != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
        }
        // name must not be null, since equals is called on it; reset and parsing both leave a
        // string there.
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (sequence != 0L) {
            output.writeInt64(1, sequence);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        super.writeTo(output);
    }
    @Override
    public NameValueMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unknown tags are skipped; an end-group tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    this.sequence = input.readInt64();
                    break;
                case 18:
                    this.name = input.readString();
                    break;
            }
        }
    }
}
