/*
 * Wraps one signed 64-bit timestamp as field 1 of a protocol buffer message; readFields parses it,
 * and computeSerializedSize and writeTo size and write it only when it is nonzero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimestampMessage extends MessageNano {
    public long timestamp;

    public TimestampMessage() {
        clear();
    }

    public TimestampMessage clear() {
        timestamp = 0L;
        cachedSize = -1;
        return this;
    }

    /**
     * Stops at tag 0; tag 8 is field 1 as a varint, any other field is skipped and dropped, and a
     * missing field leaves the timestamp as it was.
     */
    public TimestampMessage readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    timestamp = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is omitted, so both a cleared message and one holding 0 serialize to no bytes;
        // negative values take a ten-byte varint.
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        super.writeTo(output);
    }
}
