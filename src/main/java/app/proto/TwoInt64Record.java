/*
 * Holds two int64 values as fields 1 and 2 of a protobuf nano message. Each is written as a varint
 * only when nonzero. mergeFrom reads tags 8 and 16 back into first and second and skips everything
 * else.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TwoInt64Record extends MessageNano {

    public long first = 0L;
    public long second = 0L;

    public TwoInt64Record() { reset(); }

    public TwoInt64Record reset() {
        this.first = 0L;
        this.second = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example, first 1 and second 0 give 2 bytes, since only field 1 is counted.
        if (this.first != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.first);
        }
        if (this.second != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.second);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.first != 0L) {
            output.writeInt64(1, this.first);
        }
        if (this.second != 0L) {
            output.writeInt64(2, this.second);
        }
        super.writeTo(output);
    }

    @Override
    public TwoInt64Record mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                case 8:
                    this.first = input.readInt64();
                    break;
                case 16:
                    this.second = input.readInt64();
                    break;
                default:
                    // An unknown field is skipped and not stored. Re-encoding this object
                    // therefore drops it.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }
}
