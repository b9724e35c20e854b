/*
 * Holds an int64 id (field 1) and a string value (field 2) and converts them to and from protocol
 * buffer bytes; computeSerializedSize and writeTo treat a zero id or an empty value as absent and
 * leave it out.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class IdValuePair extends MessageNano {
    public long id;
    public String value;

    public IdValuePair() {
        clear();
    }

    public IdValuePair clear() {
        this.id = 0L;
        this.value = "";
        this.cachedSize = -1;
        return this;
    }

    public IdValuePair readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; a later
            // occurrence of either overwrites the earlier one.
            switch (tag) {
                case 8:
                    this.id = input.readInt64();
                    break;
                case 18:
                    this.value = input.readString();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        // value must not be null here or in writeTo, since equals is called on it; clear and
        // readString always give it a string. A value of "" adds nothing.
        return !this.value.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.value) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.id != 0) {
            output.writeInt64(1, this.id);
        }
        // Same conditions as computeSerializedSize, so the written length matches the computed
        // one.
        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }
        super.writeTo(output);
    }
}
