/*
 * Carries two unsigned 32-bit values as fields 1 and 2. readFields sets whichever fields appear
 * and leaves the others as they were. Size and write skip zeros and emit field 1 before field 2.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Pair2 extends MessageNano {

    public int first;
    public int second;

    public Pair2() { clear(); }

    public Pair2 clear() {
        first = 0;
        second = 0;
        cachedSize = -1;
        return this;
    }

    public Pair2 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8: {
                    // readUInt32 returns a Java int, so wire values above 2^31 − 1 are stored as
                    // negative numbers; Integer.toUnsignedLong recovers the unsigned value.
                    first = in.readUInt32();
                    break;
                }
                case 16: {
                    second = in.readUInt32();
                    break;
                }
                default: {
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
        if (first != 0) {
            // first = 5 costs 2 bytes, the tag 8 plus the one-byte varint 5; first = 200 costs 3,
            // since 200 needs two varint bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, first);
        }
        if (second != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, second);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (first != 0) {
            out.writeUInt32(1, first);
        }
        if (second != 0) {
            out.writeUInt32(2, second);
        }
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return this.readFields(in);
    }
}
