/*
 * Holds an unsigned 32-bit count (field 1) and a name (field 2) for protobuf wire format. Unlike
 * the other fields, count is counted and written even when it is 0, so a default instance
 * serializes to 2 bytes: one tag byte and one value byte.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NamedValue extends MessageNano {

    public int count;
    public String name;

    public NamedValue() {
        clear();
    }

    public NamedValue clear() {
        count = 0;
        name = "";
        cachedSize = -1;
        return this;
    }

    public NamedValue readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                // The uint32 value lands in a Java int, so wire values above 2147483647 read as
                // negative numbers.
                this.count = input.readUInt32();
            } else if (tag == 18) {
                this.name = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // There is no default check here, which matches the unconditional writeUInt32 in writeTo.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.count);
        // name must be non-null, since equals is called on it.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeUInt32(1, this.count);
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        super.writeTo(output);
    }
}
