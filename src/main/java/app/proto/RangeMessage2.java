/*
 * Encodes a LabeledCount detail plus two 64-bit integers as protobuf fields 1 to 3. parseFields
 * allocates detail only when its tag first appears and reads the two varints directly.
 * computeSerializedSize and writeTo emit fields in the same order and omit a null detail or any
 * zero count. clear drops the detail reference and zeroes the numbers.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RangeMessage2 extends MessageNano {
    public LabeledCount detail;
    public long total;
    public long count;

    public RangeMessage2() { clear(); }

    public RangeMessage2 clear() {
        this.detail = null;
        this.total = 0L;
        this.count = 0L;
        this.cachedSize = -1;
        return this;
    }

    public RangeMessage2 parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Allocated only when absent, so repeated field-1 payloads merge into one
                    // LabeledCount instead of the last one replacing it.
                    if (detail == null) detail = new LabeledCount();
                    in.readMessage(detail);
                    break;
                case 16:
                    total = in.readInt64();
                    break;
                case 24:
                    count = in.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeMessageSize counts the tag, a length prefix and the nested size, so a detail that
        // is present but empty still costs 2 bytes.
        if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
        if (total != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, total);
        if (count != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, count);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (detail != null) out.writeMessage(1, detail);
        if (total != 0L) out.writeInt64(2, total);
        if (count != 0L) out.writeInt64(3, count);
        super.writeTo(out);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
