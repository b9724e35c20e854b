/*
 * Holds two int64 values as fields 1 and 2 and converts them to and from the nano wire format.
 * Zero values are not written, so an all-zero pair adds nothing beyond the superclass output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int64Pair extends MessageNano {
	
	/* fields */
    public long first;
    public long second;

    public Int64Pair() {
        clear();
    }

    public Int64Pair clear() {
        first = 0L;
        second = 0L;
        super.cachedSize = -1;
        return this;
    }

    public Int64Pair parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            tag = in.readTag();
            // Tags 8 and 16 are fields 1 and 2 in varint form. A later occurrence overwrites an
            // earlier one.
            switch (tag) {
                case 8:
                    first = in.readInt64();
                    break;
                case 16:
                    second = in.readInt64();
                    break;
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    // continue goes to the loop condition, which is true because the tag is
                    // nonzero here.
                    continue;
            }
        } while(tag != 0);
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long v1 = first;
        if (v1 != 0L) {
            // A negative value is a sign-extended varint and takes ten bytes plus the tag.
            size += CodedOutputByteBufferNano.computeInt64Size(1, v1);
        }
        long v2 = second;
        if (v2 != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, v2);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        long v1 = first;
        // Fields are written in field-number order, the same order in which computeSerializedSize
        // counts them.
        if (v1 != 0L) {
            out.writeInt64(1, v1);
        }
        long v2 = second;
        if (v2 != 0L) {
            out.writeInt64(2, v2);
        }
        super.writeTo(out);
    }
}
