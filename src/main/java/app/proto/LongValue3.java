/*
 * Wraps one signed 64-bit value as field 1 and converts it to and from the protocol buffer wire
 * format, omitting it when zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LongValue3 extends MessageNano {
    public long value;

    public LongValue3() {
        reset();
    }

    public LongValue3 reset() {
        value = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (value != 0L) {
            // int64 is a plain varint, so a negative value always costs ten bytes, while small
            // positive ones take one or two.
            output.writeInt64(1, value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (value != 0L) {
            // Uses the same test as writeTo, so the computed size covers exactly the bytes
            // written.
            size += CodedOutputByteBufferNano.computeInt64Size(1, value);
        }
        return size;
    }

    @Override
    public LongValue3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); if field 1 repeats, the last
                // value wins.
                case 8: {
                    long value = input.readInt64();
                    this.value = value;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
