/*
 * Holds a repeated int64 field 1 and converts it to and from the protobuf nano wire format.
 * readFields accepts both the unpacked form, one tag per value, and the packed form, one
 * length-prefixed block, and appends either to the existing values. Output is always unpacked, and
 * computeSerializedSize assumes that form, so the two must stay in step.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int64List extends MessageNano {

    public long[] values;

    public Int64List() {
        clear();
    }

    public Int64List clear() {
        values = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
    }

    public Int64List readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                // Tag 8 is field 1 as a varint; the run of consecutive tag 8 entries is counted so
                // the array is reallocated once, and the loop below consumes the tag between
                // values but leaves the one after the last.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                long[] next = values == null ? new long[0] : values;
                int offset = next.length;
                int newLength = offset + arrayLength;
                long[] expanded = new long[newLength];
                if (offset != 0) {
                    System.arraycopy(next, 0, expanded, 0, offset);
                }
                for (int i = offset; i < newLength - 1; i++) {
                    expanded[i] = input.readInt64();
                    input.readTag();
                }
                expanded[newLength - 1] = input.readInt64();
                values = expanded;
            } else if (tag == 10) {
                // Packed encoding: count the values first, then rewind and read them
                int total = input.readRawVarint32();
                // Tag 10 is the same field with the length-delimited wire type; pushLimit caps
                // reads at the block length and returns the previous limit, which popLimit
                // restores afterwards.
                int limit = input.pushLimit(total);
                int count = 0;
                int pos = input.getPosition();
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt64();
                    count++;
                }
                // Varints vary in length, so the first pass only counts them: a 3-byte block
                // holding 1 and 300 gives count 2, then the position is rewound and the same bytes
                // are read into the array.
                input.rewindToPosition(pos);
                long[] next = values == null ? new long[0] : values;
                int offset = next.length;
                int newLength = offset + count;
                long[] expanded = new long[newLength];
                if (offset != 0) {
                    System.arraycopy(next, 0, expanded, 0, offset);
                }
                while (offset < newLength) {
                    expanded[offset] = input.readInt64();
                    offset++;
                }
                values = expanded;
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (long value : values) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(value);
            }
            // Each value costs one tag byte because tag 8 fits in one varint byte: values 1 and
            // 300 give dataSize 1 + 2 = 3, plus 2 tag bytes, for 5.
            size = size + dataSize + values.length * 1;
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (values != null && values.length > 0) {
            for (long value : values) {
                output.writeInt64(1, value);
            }
        }
        super.writeTo(output);
    }
}
