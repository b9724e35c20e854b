/*
 * Holds a 64-bit code and a text message and converts them to and from protocol buffer wire
 * format. clear sets the defaults, and parseFields reads tags until the input ends.
 * computeSerializedSize and writeTo emit only the fields that differ from their defaults, in
 * field-number order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class CodeMessage extends MessageNano {
    public long code;
    public String message;

    public CodeMessage() {
        this.clear();
    }

    public CodeMessage clear() {
        this.code = 0L;
        this.message = "";
        // -1 marks any cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    /**
     * A tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
     * varint, and 18 is field 2 length-delimited. A field sent with another wire type gets a
     * different tag and is skipped.
     */
    public CodeMessage parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.code = input.readInt64();
                    break;
                case 18:
                    this.message = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.code != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.code);
        }

        if (!this.message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.parseFields(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != 0L) {
            output.writeInt64(1, this.code);
        }

        if (!this.message.equals("")) {
            output.writeString(2, this.message);
        }

        super.writeTo(output);
    }
}
