/*
 * Pairs an unsigned 32-bit code (field 1) with a string (field 2) as a protobuf-nano message. The
 * code is always counted and written, even when 0, while an empty string is left out. The smallest
 * encoding is therefore 2 bytes: tag 8 and a zero varint.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ResultInfo extends
        MessageNano {
    public int code;
    public String value;

    public ResultInfo() {
        clear();
    }

    public ResultInfo clear() {
        code = 0;
        // Starting from "" rather than null keeps the equals checks in sizing and writing from
        // failing; a caller who sets value to null breaks both.
        value = "";
        cachedSize = -1;
        return this;
    }

    public ResultInfo mergeFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // readUInt32 keeps the raw 32 bits, so a wire value above Integer.MAX_VALUE
                    // shows up here as a negative int.
                    code = input.readUInt32();
                    break;
                }
                case 18: {
                    value = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt32Size(1, code);
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, value);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeUInt32(1, code);
        if (!value.equals("")) {
            output.writeString(2, value);
        }
        super.writeTo(output);
    }
}
