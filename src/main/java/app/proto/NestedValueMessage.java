/*
 * Encodes a message holding a nested LabeledCount and a signed offset. parseFields fills the
 * fields from their tags. computeSerializedSize and writeTo must list the same fields in the same
 * order, so the computed size matches the bytes written. A null detail or a zero offset is left
 * out entirely.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NestedValueMessage extends MessageNano {
    public LabeledCount detail;
    public long offset;

    public NestedValueMessage() { clear(); }

    public NestedValueMessage clear() {
        this.detail = null;
        this.offset = 0L;
        this.cachedSize = -1;
        return this;
    }

    public NestedValueMessage parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // The sub-message is created only once, so a second occurrence of field 1
                    // merges into the existing detail rather than replacing it.
                    if (detail == null) detail = new LabeledCount();
                    in.readMessage(detail);
                    break;
                case 16:
                    // sint64 uses ZigZag coding, so -1 becomes varint 1 and takes one byte where
                    // plain int64 would take ten.
                    offset = in.readSInt64();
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
        if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
        if (offset != 0L) size += CodedOutputByteBufferNano.computeSInt64Size(2, offset);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (detail != null) out.writeMessage(1, detail);
        if (offset != 0L) out.writeSInt64(2, offset);
        super.writeTo(out);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
