/*
 * Wraps one repeated signed 64-bit field, number 1, and accepts it both unpacked (one tag per
 * value) and packed (one length-delimited block), but always writes it unpacked. Each parse
 * appends to the current values array by allocating a larger copy, so merging two inputs
 * concatenates their values. The size computation matches writeTo: one tag byte plus the varint
 * bytes of each value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Int64Array extends MessageNano {

    public long[] values;

    public Int64Array() {
        clear();
    }

    public Int64Array clear() {
        // Shares the library's empty long array, so a cleared message allocates nothing until
        // values are parsed.
        values = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
    }

    public Int64Array readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8: {
                    // unpacked repeated int64
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int length2 = values == null ? 0 : values.length;
                    int newLen = length2 + length;
                    long[] newArr = new long[newLen];
                    if (length2 != 0) System.arraycopy(values, 0, newArr, 0, length2);
                    for (int i = length2; i < newLen - 1; i++) {
                        newArr[i] = input.readInt64();
                        input.readTag();
                    }
                    newArr[newLen - 1] = input.readInt64();
                    values = newArr;
                    break;
                }
                case 10: {
                    // packed repeated int64: count the entries first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int pos = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        count++;
                    }
                    // The first pass only counted; rewinding lets the second pass read the same
                    // varints into an array of exact size, so a 3-byte block holding 1, 2 and 3
                    // gives a count of 3.
                    input.rewindToPosition(pos);
                    int oldLen = values == null ? 0 : values.length;
                    int newLen2 = oldLen + count;
                    long[] newArr2 = new long[newLen2];
                    if (oldLen != 0) System.arraycopy(values, 0, newArr2, 0, oldLen);
                    for (int i = oldLen; i < newLen2; i++) {
                        newArr2[i] = input.readInt64();
                    }
                    values = newArr2;
                    input.popLimit(limit);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                // Writes one tag per value; packed input is accepted when reading but is never
                // produced here.
                output.writeInt64(1, values[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]);
            }
            // The field-1 varint tag is the single byte 8, so each value costs one tag byte; for
            // values {1, 300} this adds 1+2 data bytes and 2 tag bytes, 5 in all.
            size += dataSize + values.length * 1;
        }
        return size;
    }
}
