/*
 * Wraps one signed 64-bit value as protobuf field 1 using plain int64 varints. clear, called by
 * the constructor, zeroes it; readFields and the mergeFrom that delegates to it parse from a coded
 * input, and writeTo emits exactly the bytes computeSerializedSize counts.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Duration extends MessageNano {
    public long value;

    public Duration() {
        this.clear();
    }

    public Duration clear() {
        this.value = 0L;
        // A cachedSize of -1 tells the base class the stored size is out of date, so the next size
        // query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public Duration readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag;
            while((tag = input.readTag()) != 0) {
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // If field 1 appears more than once, the last value read wins.
                    this.value = input.readInt64();
                }
            }

            return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.value != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Zero is never written, so a zero value round-trips through its absence.
        if (this.value != 0L) {
            output.writeInt64(1, this.value);
        }

        super.writeTo(output);
    }
}
