/*
 * Carries one signed 64-bit delay in field 1 for protobuf nano. Zero is left out, so a default
 * instance writes no field bytes and parses back to 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Timestamp2 extends MessageNano {

    public long delay;

    public Timestamp2() {
        reset();
    }

    public Timestamp2 reset() {
        delay = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The sign affects the size. A delay of 100 encodes as the tag plus one byte, 2 bytes in
        // all, while -1 written as int64 takes a 10-byte varint, 11 bytes with its tag.
        if (delay != 0L) {
            output.writeInt64(1, delay);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (delay != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, delay);
        }
        return size;
    }

    @Override
    public Timestamp2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Tag 8 is field 1 as a varint. A later field-1 value overwrites an earlier
                    // one, so the last delay read wins.
                    delay = input.readInt64();
                    break;
                }
            }
        }
    }

}
