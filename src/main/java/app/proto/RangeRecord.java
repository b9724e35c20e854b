/*
 * Stores a pair of int64 bounds, low and high (fields 1 and 2), and encodes them in protobuf wire
 * form. No ordering between them is checked, and a bound left at 0 is omitted on write and reads
 * back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RangeRecord extends MessageNano {
    public long low;
    public long high;

    public RangeRecord() {
        reset();
    }

    public RangeRecord reset() {
        low = 0L;
        high = 0L;
        cachedSize = -1;
        return this;
    }

    public RangeRecord readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0)
                break;
            // Tag 8 is field 1 and tag 16 is field 2, both varints; any other tag is skipped until
            // an end-group tag or the end of input.
            switch (tag) {
                case 8:
                    low = input.readInt64();
                    break;
                case 16:
                    high = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long l = low;
        // With low -1 and high 5 the size is 11 plus 2, because a negative int64 takes ten varint
        // bytes after its tag byte.
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(1, l);
        l = high;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(2, l);
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long v = low;
        if (v != 0)
            output.writeInt64(1, v);
        v = high;
        if (v != 0)
            output.writeInt64(2, v);
        super.writeTo(output);
    }
}
