/*
 * Stores a single string as field 1 in the protobuf nano wire format, treating the empty string as
 * the default that is left off the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message96 extends MessageNano {
    public String value;

    public Message96() {
        reset();
    }

    public Message96 reset() {
        // It starts as "" instead of null because both the size and write paths call equals on
        // value; setting it to null would throw there.
        this.value = "";
        this.cachedSize = -1;
        return this;
    }

    public Message96 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Tag 10 is field 1 with the length-delimited wire type; a later occurrence
                // overwrites an earlier one.
                this.value = input.readString();
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty value contributes zero bytes, so it cannot be told apart from a missing field.
        if (!this.value.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.value);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (!this.value.equals("")) {
            output.writeString(1, this.value);
        }
        super.writeTo(output);
    }
}
