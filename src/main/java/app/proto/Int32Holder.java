/*
 * Holds one int32 value as field 1 and reads and writes it in the nano wire format, leaving it out
 * when it is zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int32Holder extends MessageNano {
	
	/* fields */
    public int count;

    public Int32Holder() {
        clear();
    }

    public Int32Holder clear() {
        count = 0;
        super.cachedSize = -1;
        return this;
    }

    public Int32Holder parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            tag = in.readTag();
            if (tag == 0) break;
            // Tag 8 is field 1 with varint wire type. A repeated occurrence overwrites the earlier
            // value, so the last one wins.
            if (tag == 8) {
                count = in.readInt32();
            } else if (!WireFormatNano.parseUnknownField(in, tag)) {
                return this;
            }
        } while(true);
        // Reached only through the break on tag 0, since the loop has no other normal exit.
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int current = count;
        if (current != 0) {
            // A negative value is sign-extended as a varint and takes ten bytes plus the tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, current);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        int current = count;
        if (current != 0) {
            out.writeInt32(1, current);
        }
        super.writeTo(out);
    }
}
