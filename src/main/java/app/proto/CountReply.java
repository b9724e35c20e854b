/*
 * Reads, writes and sizes a message with a single unsigned 32-bit count on field 1, which is left
 * out on write and in the size when it is zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountReply extends MessageNano {
    public int count;

    public CountReply() {
        clear();
    }

    public CountReply clear() {
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public CountReply readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type; any other field is skipped, and
            // parseUnknownField returning false ends the parse.
            if (tag == 8) {
                count = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The int holds the raw 32 bits, so a count above 2^31-1 appears negative here but is
        // still nonzero and is written.
        if (count != 0) {
            output.writeUInt32(1, count);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (count != 0) {
            // Example: count 300 costs one tag byte plus two varint bytes, 3 bytes in total.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, count);
        }
        return size;
    }
}
