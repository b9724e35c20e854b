/*
 * Wraps a single signed 64-bit count in protobuf nano form. Tag 8 (field 1, varint) fills it on
 * read, and it is written only when non-zero, so a zero count serializes to no bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CounterValue extends MessageNano {
    public long count;

    public CounterValue() {
        clear();
    }

    public CounterValue clear() {
        count = 0L;
        super.cachedSize = -1;
        return this;
    }

    public CounterValue mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Any other tag is skipped; a false return signals an end-group tag and stops reading
            // this message.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                count = input.readInt64();
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Int64 varints take ten bytes for any negative value, because the sign extends across all
        // 64 bits.
        if (count != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, count);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (count != 0L) {
            output.writeInt64(1, count);
        }
        super.writeTo(output);
    }
}
