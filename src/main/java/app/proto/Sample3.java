/*
 * Holds a start and an end as plain int64 fields 1 and 2, and an optional nested LabeledCount as
 * field 3. The constructor clears all three; readFields, which mergeFrom calls, decodes them, and
 * writeTo emits what computeSerializedSize counts, in field order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Sample3 extends MessageNano {
    public long start;
    public long end;
    /**
     * Null means absent: it is not written, and readFields creates it only when field 3 arrives.
     */
    public LabeledCount meta;

    public Sample3() {
        this.clear();
    }

    public Sample3 clear() {
        this.start = 0L;
        this.end = 0L;
        this.meta = null;
        this.cachedSize = -1;
        return this;
    }

    public Sample3 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag;
            while((tag = input.readTag()) != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        // Tag 26 is field 3 as length-delimited (3<<3|2), and tags 8 and 16 carry
                        // the two varint fields. Any other tag is skipped and not kept.
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // An existing meta is reused, so a second field 3 merges into the
                            // first rather than replacing it.
                            if (this.meta == null) {
                                this.meta = new LabeledCount();
                            }

                            input.readMessage(this.meta);
                        }
                    } else {
                        this.end = input.readInt64();
                    }
                } else {
                    this.start = input.readInt64();
                }
            }

            return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.start != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.start);
        }

        if (this.end != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.end);
        }

        // The nested size includes a tag byte and a varint length before the message bytes.
        if (this.meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.meta);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.start != 0L) {
            output.writeInt64(1, this.start);
        }

        if (this.end != 0L) {
            output.writeInt64(2, this.end);
        }

        if (this.meta != null) {
            output.writeMessage(3, this.meta);
        }

        super.writeTo(output);
    }
}
