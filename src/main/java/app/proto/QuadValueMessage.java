/*
 * Encodes four 64-bit integers as protobuf fields 1, 2, 4 and 5, with no field 3. parseFields maps
 * tags to fields, and computeSerializedSize and writeTo emit the fields in ascending field number,
 * skipping zeros. Field 4 carries quaternaryValue and field 5 carries tertiaryValue, and the wire
 * position follows those numbers, not the names. clear zeroes all four fields and invalidates the
 * cached size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class QuadValueMessage extends MessageNano {
    public long primaryValue;
    public long secondaryValue;
    public long quaternaryValue;
    public long tertiaryValue;

    public QuadValueMessage() { clear(); }

    public QuadValueMessage clear() {
        this.primaryValue = 0L;
        this.secondaryValue = 0L;
        this.quaternaryValue = 0L;
        this.tertiaryValue = 0L;
        this.cachedSize = -1;
        return this;
    }

    public QuadValueMessage parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    primaryValue = in.readInt64();
                    break;
                case 16:
                    secondaryValue = in.readInt64();
                    break;
                // Tag 32 is (4 << 3) | 0 and tag 40 is (5 << 3) | 0; a field-3 tag such as 24
                // falls to the default branch and is skipped.
                case 32:
                    quaternaryValue = in.readInt64();
                    break;
                case 40:
                    tertiaryValue = in.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Each field tested here must also be written by writeTo under the same condition, or the
        // cached size would disagree with the bytes actually produced.
        int size = super.computeSerializedSize();
        if (primaryValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, primaryValue);
        if (secondaryValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, secondaryValue);
        if (quaternaryValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, quaternaryValue);
        if (tertiaryValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(5, tertiaryValue);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (primaryValue != 0L) out.writeInt64(1, primaryValue);
        if (secondaryValue != 0L) out.writeInt64(2, secondaryValue);
        if (quaternaryValue != 0L) out.writeInt64(4, quaternaryValue);
        if (tertiaryValue != 0L) out.writeInt64(5, tertiaryValue);
        super.writeTo(out);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
