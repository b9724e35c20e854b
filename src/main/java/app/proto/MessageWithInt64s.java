/*
 * Carries an optional Header as field 1 and a repeated signed 64-bit field 2, and reads the
 * numbers whether they arrive unpacked (tag 16) or packed (tag 18), but writes them unpacked. Both
 * read paths append to the current values array through a larger copy, so successive runs, packed
 * or not, concatenate in input order. writeTo emits the header first and then one tag and varint
 * per value, and computeSerializedSize adds up the same pieces.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MessageWithInt64s extends MessageNano {

    public Header header;
    public long[] values;

    public MessageWithInt64s() {
        clear();
    }

    public MessageWithInt64s clear() {
        header = null;
        values = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
    }

    public MessageWithInt64s readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10:
                    // Reuses an existing header so repeated field-1 occurrences merge into one
                    // object.
                    if (header == null) header = new Header();
                    input.readMessage(header);
                    break;
                case 16: {
                    // unpacked repeated int64
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int length2 = values == null ? 0 : values.length;
                    int newLen = length2 + length;
                    long[] newArr = new long[newLen];
                    if (length2 != 0) System.arraycopy(values, 0, newArr, 0, length2);
                    // Reads each value and then the tag of the next one in the run; the last value
                    // is read after the loop so the tag following the run stays for the outer
                    // switch.
                    for (int i = length2; i < newLen - 1; i++) {
                        newArr[i] = input.readInt64();
                        input.readTag();
                    }
                    newArr[newLen - 1] = input.readInt64();
                    values = newArr;
                    break;
                }
                case 18: {
                    // packed repeated int64: count the entries first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int pos = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        count++;
                    }
                    // Reading every varint once to count it and then rewinding gives the exact
                    // array length before any value is stored.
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
        if (header != null) output.writeMessage(1, header);
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                output.writeInt64(2, values[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]);
            }
            // The field-2 varint tag is the one byte 16, so each value costs one tag byte; three
            // values of 5 add 3 data bytes plus 3 tag bytes.
            size += dataSize + values.length * 1;
        }
        return size;
    }
}
