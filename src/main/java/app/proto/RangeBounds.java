/*
 * Holds a start and end pair of int64 values as a protobuf nano message, in field 1 and field 2.
 * Both are varints omitted when zero, so a range of 0 to 0 serializes to no bytes. No check ties
 * start to end, and any pair is written as given.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RangeBounds extends MessageNano {

    public long start;
    public long end;

    public RangeBounds() {
        reset();
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (start != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, start);
        if (end != 0) size += CodedOutputByteBufferNano.computeInt64Size(2, end);
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return mergeFields(in);
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (start != 0) output.writeInt64(1, start);
        if (end != 0) output.writeInt64(2, end);
        super.writeTo(output);
    }

    public RangeBounds reset() {
        // Returns this so a caller can chain reset into further calls; clearing cachedSize forces
        // a fresh size calculation.
        start = 0L; end = 0L; cachedSize = -1; return this;
    }

    public RangeBounds mergeFields(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) {
            case 0: return this;
            case 8: start = in.readInt64(); break;
            // Tag 16 is field 2 with varint wire type, that is (2 << 3) | 0.
            case 16: end = in.readInt64(); break;
            default: if (!WireFormatNano.parseUnknownField(in, t)) { return this; } break;
        }}
    }
}
