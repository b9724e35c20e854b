/*
 * Reads, writes and sizes a message with two unsigned 32-bit values, start on field 1 and end on
 * field 2, each left out when zero. No relation between start and end is checked.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RangeRequest extends MessageNano {
    public int start;
    public int end;

    public RangeRequest() {
        clear();
    }

    public RangeRequest clear() {
        start = 0;
        end = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public RangeRequest readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varint; a later occurrence of either
            // replaces the earlier value.
            if (tag == 8) {
                start = input.readUInt32();
            } else if (tag == 16) {
                end = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each zero value is skipped, matching the checks in computeSerializedSize.
        if (start != 0) {
            output.writeUInt32(1, start);
        }
        if (end != 0) {
            output.writeUInt32(2, end);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (start != 0) {
            // Example: start 5 and end 0 give 2 bytes, one tag byte and one value byte, since end
            // is left out.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, start);
        }
        if (end != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, end);
        }
        return size;
    }
}
