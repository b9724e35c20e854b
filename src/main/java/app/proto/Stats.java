/*
 * Stores three signed 64-bit values as fields 1 to 3 and omits each from the output when it is
 * zero. It reads them back from tags 8, 16 and 24, the varint tags of those fields, and when a
 * field repeats the last value read is kept.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Stats extends MessageNano {
    public long start = 0;
    public long end = 0;
    public long duration = 0;

    public Stats() { clear(); }

    public Stats clear() {
        start = 0;
        end = 0;
        duration = 0;
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative value is sign-extended to the full 10 varint bytes plus 1 tag byte, so -1
        // adds 11 to the size.
        if (start != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, start);
        if (end != 0) size += CodedOutputByteBufferNano.computeInt64Size(2, end);
        if (duration != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, duration);
        return size;
    }

    @Override public Stats mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            else if (tag == 8) start = input.readInt64();
            else if (tag == 16) end = input.readInt64();
            else if (tag == 24) duration = input.readInt64();
            else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order, matching the sizes summed above.
        if (start != 0) output.writeInt64(1, start);
        if (end != 0) output.writeInt64(2, end);
        if (duration != 0) output.writeInt64(3, duration);
        super.writeTo(output);
    }
}
