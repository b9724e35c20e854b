/*
 * Wraps one unsigned 32-bit counter as field 1 and leaves it out of the output when it is zero, so
 * zero and an absent field read back the same.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Counter extends MessageNano {
    public int value = 0;

    public Counter() { clear(); }

    public Counter clear() {
        value = 0;
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (value != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, value);
        return size;
    }

    @Override public Counter mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted. Tag 8 is field 1 as a varint, and any other tag
            // is skipped as unknown.
            if (tag == 0) return this;
            else if (tag == 8) value = input.readUInt32();
            else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative int is written as an unsigned 32-bit varint five bytes long.
        if (value != 0) output.writeUInt32(1, value);
        super.writeTo(output);
    }
}
