/*
 * Carries a single 64-bit count as protobuf field 1. The constructor calls clear, readFields fills
 * the field from a coded input and mergeFrom forwards to it; computeSerializedSize and writeTo
 * must stay in step, since both omit a zero total.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Count2 extends MessageNano {
    public long total;

    public Count2() {
        this.clear();
    }

    public Count2 clear() {
        this.total = 0L;
        this.cachedSize = -1;
        return this;
    }

    public Count2 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag;
            while((tag = input.readTag()) != 0) {
                // Tag 8 is field 1 as a varint (1<<3|0); other tags are skipped and not kept.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.total = input.readInt64();
                }
            }

            return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.total != 0L) {
            // A total of 300 costs 3 bytes, one tag byte plus a two-byte varint; a negative total
            // costs 11, because a negative int64 varint takes ten bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.total);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.total != 0L) {
            output.writeInt64(1, this.total);
        }

        super.writeTo(output);
    }
}
