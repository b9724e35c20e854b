/*
 * Reads, writes and sizes a message with one signed 64-bit timestamp on field 1, which is left out
 * when zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimestampMessage3 extends MessageNano {
    /**
     * Stays 0 after clear; values up to the full signed 64-bit range are read and written.
     */
    public long timestamp;

    public TimestampMessage3() {
        clear();
    }

    public TimestampMessage3 clear() {
        timestamp = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public TimestampMessage3 readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Tag 8 is field 1 as a varint; if the field appears more than once, the last
                // value wins.
                timestamp = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative timestamp is still written, and as an int64 varint it takes 10 bytes.
        if (timestamp != 0) {
            output.writeInt64(1, timestamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: timestamp 1 adds 2 bytes, one tag byte and one value byte.
        if (timestamp != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        return size;
    }
}
