/*
 * Wraps a single 64-bit count at field 1 and reads and writes it in the protobuf wire format; a
 * zero count is treated as unset and produces no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountMessage3 extends MessageNano {
    public long count;

    public CountMessage3() {
        clear();
    }

    public CountMessage3 clear() {
        count = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public CountMessage3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; if the field appears more than once, the last value
            // read wins.
            if (tag == 8) {
                count = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Size and write test the same condition, so the computed size matches the written bytes;
        // a negative count still encodes, as a ten-byte varint.
        if (count != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, count);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (count != 0L) {
            output.writeInt64(1, count);
        }
        super.writeTo(output);
    }
}
