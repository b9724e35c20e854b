/*
 * Holds one unsigned 32-bit length in field 1, left out when zero. mergeFields overwrites it with
 * each field-1 varint it meets and skips all other tags until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UInt32Length extends MessageNano {
    /**
     * Stored signed. A length above 2147483647 reads back negative with its bits intact and costs
     * five varint bytes.
     */
    public int length;

    public UInt32Length() { clear(); }

    public UInt32Length clear() {
        length = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (length != 0) {
            // A length of 127 still fits one varint byte, giving 2 with the tag. 128 needs two
            // value bytes, giving 3.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, length);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public UInt32Length mergeFields(CodedInputByteBufferNano input) throws IOException {
        info: while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8, field 1 as a varint. The last occurrence in the input wins.
                case 8: {
                    length = input.readUInt32();
                    continue info;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    continue info;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (length != 0) {
            output.writeUInt32(1, length);
        }
        super.writeTo(output);
    }

}
