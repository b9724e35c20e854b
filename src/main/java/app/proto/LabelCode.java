/*
 * Carries a string label as field 1 and a uint32 code as field 2. parseFields reads tag 10
 * (length-delimited) into label and tag 16 (varint) into code. Sizing and writing leave out an
 * empty label and a zero code, so a default instance adds no bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class LabelCode extends MessageNano {
    public int code;
    public String label;

    public LabelCode() {
        reset();
    }

    public LabelCode reset() {
        this.label = "";
        this.code = 0;
        this.cachedSize = -1;
        return this;
    }

    public LabelCode parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10:
                    // A repeated field overwrites the earlier value, so the last occurrence wins.
                    this.label = input.readString();
                    break;
                case 16:
                    this.code = input.readUInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Label "ok" with code 7 totals 6 bytes: 1 + 1 + 2 = 4 for the string plus 1 + 1 = 2 for
        // the code.
        int size = super.computeSerializedSize();
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
        }
        if (this.code != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.code);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.label.equals("")) {
            output.writeString(1, this.label);
        }
        if (this.code != 0) {
            output.writeUInt32(2, this.code);
        }
        super.writeTo(output);
    }
}
