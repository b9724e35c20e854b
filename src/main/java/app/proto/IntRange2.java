/*
 * Holds a pair of int64 bounds, min as field 1 and max as field 2, and converts them to and from
 * the protobuf wire format. The code does not check that min is at most max, and a zero bound is
 * omitted on write.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class IntRange2 extends MessageNano {
    public IntRange2() {
        reset();
    }

    public IntRange2 reset() {
        min = 0L;
        max = 0L;
        cachedSize = -1;
        return this;
    }

    public IntRange2 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    min = input.readInt64();
                    break;
                case 16:
                    // Scalar fields overwrite on repeat, so if field 2 appears twice the last
                    // value wins.
                    max = input.readInt64();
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
        if (min != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, min);
        }
        if (max != 0L) {
            // A negative bound costs 10 bytes as an int64 varint, because it is sign-extended to
            // 64 bits. Example: max = -1 adds 1 tag byte plus 10, for 11 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(2, max);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (min != 0L) {
            output.writeInt64(1, min);
        }
        if (max != 0L) {
            output.writeInt64(2, max);
        }
        super.writeTo(output);
    }

    public long min;
    public long max;
}
