/*
 * Wraps one signed 32-bit integer as field 1 and reads and writes it in protobuf wire format. Zero
 * is the reset default and is never written, so a zero value and an absent field read back the
 * same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Int32Message2 extends
        MessageNano {

    /**
     * <code>optional int32 number = 1;</code>
     */
    public int number;

    public Int32Message2() {
        reset();
    }

    public Int32Message2 reset() {
        number = 0;
        cachedSize = -1;
        return this;
    }

    public Int32Message2 readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 with varint wire type; a later occurrence overwrites an earlier
                // one.
                case 8: {
                    number = input.readInt32();
                    break;
                }
                default: {
                    // Other fields are skipped; a false result, from an end-group tag, ends
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (number != 0) {
            // Includes the one-byte tag; e.g. 150 needs 1 + 2 = 3 bytes, while a negative value
            // needs 11 because int32 is sign-extended to a ten-byte varint.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, number);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Same zero test as computeSerializedSize, so the cached size matches the bytes written.
        if (number != 0) {
            output.writeInt32(1, number);
        }
        super.writeTo(output);
    }

}
