/*
 * Wraps a single int64 timestamp as a protobuf nano message in field 1; the timestamp is left out
 * of the output when it is zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimestampMessage2 extends MessageNano {

    public long timestamp; // 1

    public TimestampMessage2() {
        reset();
    }

    public TimestampMessage2 reset() {
        timestamp = 0L;
        // cachedSize = -1 marks the cached size as unknown so it is recomputed.
        cachedSize = -1;
        return this;
    }

    public TimestampMessage2 readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    // Tag 8 is field 1 as a varint. readInt64 takes the plain varint, so a
                    // negative timestamp costs ten bytes on the wire rather than the short form
                    // sint64 would give.
                    timestamp = input.readInt64();
                    break;
                default:
                    // Other fields are skipped and not kept. A false return stops parsing and
                    // returns the timestamp read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp); // int64
        }
        super.writeTo(output);
    }
}
