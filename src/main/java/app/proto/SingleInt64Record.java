/*
 * Carries a single int64 as field 1 of a protobuf nano message. Zero is omitted on write, so it
 * decodes the same as an empty message. mergeFrom reads tag 8 and skips every other field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SingleInt64Record extends MessageNano {

    public long value = 0L;

    public SingleInt64Record() { reset(); }

    public SingleInt64Record reset() {
        // Besides zeroing value, clearing cachedSize forces the next size query to recompute
        // instead of returning a stale figure.
        this.value = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.value != 0L) {
            // Costs 2 bytes for 1 to 127, more as the value grows, and 11 for any negative value.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.value != 0L) {
            output.writeInt64(1, this.value);
        }
        super.writeTo(output);
    }

    @Override
    public SingleInt64Record mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                case 8:
                    // If field 1 appears more than once, the last occurrence wins.
                    this.value = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }
}
