/*
 * Carries a single int64 value under field 1 that is written even when it is zero, so every
 * encoding holds the field; mergeFrom keeps the last value read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Tick extends MessageNano {
    public long value;

    public Tick() {
        clear();
    }

    public Tick clear() {
        this.value = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Unlike the other messages here, no default check guards this write; a zero value still
        // costs two bytes, the tag and a single 0 byte.
        output.writeInt64(1, this.value);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
        return size;
    }

    @Override
    public Tick mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                // Tag 8 is field 1 as a varint ((1 << 3) | 0).
                case 8: {
                    this.value = input.readInt64();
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
