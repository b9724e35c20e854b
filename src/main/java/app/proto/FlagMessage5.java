/*
 * Wraps one enum-like int in field 1 and accepts only 0 or 1 on read. Because zero is never
 * written, only a flag of 1 produces output: the tag byte 8 followed by the varint 1, two bytes in
 * all.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class FlagMessage5 extends MessageNano {

    public int flag;

    public FlagMessage5() { clear(); }

    public FlagMessage5 clear() {
        flag = 0;
        cachedSize = -1;
        return this;
    }

    public FlagMessage5 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8: {
                    int val = in.readInt32();
                    // only the two known enum values are accepted
                    if (val == 0 || val == 1) {
                        // Any other value, including a negative one, leaves flag unchanged rather
                        // than clearing it, so merging into a message whose flag is 1 keeps 1.
                        flag = val;
                    }
                    break;
                }
                default: {
                    // Unknown fields are skipped, and a false result stops reading at that tag.
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (flag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, flag);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (flag != 0) {
            out.writeInt32(1, flag);
        }
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return this.readFields(in);
    }
}
