/*
 * Holds a repeated int64 field 1 as a long array and accepts it in both unpacked and packed
 * encodings. Each occurrence appends to the existing array, so parsing into an uncleared instance
 * accumulates values. Output is always unpacked, with one tag byte plus one varint per value, and
 * computeSerializedSize counts exactly what writeTo writes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LongArrayMessage extends MessageNano {

    public long[] values;

    public LongArrayMessage() {
        clear();
    }

    public LongArrayMessage clear() {
        values = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
    }

    public LongArrayMessage parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }

            switch (tag) {
                case 8: {
                    // Tag 8 is the unpacked form, where each element is a varint with its own tag.
                    // The count includes this tag and each identical tag directly following it.
                    tag = WireFormatNano.getRepeatedFieldArrayLength(in, 8);
                    int i = values == null ? 0 : values.length;
                    long[] newValues = new long[i + tag];
                    if (i != 0) {
                        System.arraycopy(values, 0, newValues, 0, i);
                    }
                    while (i < newValues.length - 1) {
                        newValues[i] = in.readInt64();
                        // Skips the repeated tag between elements. The final value is read after
                        // the loop, so the following field's tag stays unread.
                        in.readTag();
                        i++;
                    }
                    newValues[i] = in.readInt64();
                    values = newValues;
                    break;
                }
                // Tag 10 is the packed form: a byte length followed by back-to-back varints.
                case 10: {
                    int length = in.readRawVarint32();
                    // Limiting reads to the packed block lets getBytesUntilLimit show where the
                    // values end.
                    int limit = in.pushLimit(length);
                    int start = in.getPosition();

                    int count = 0;
                    // A first pass only counts varints so the array can be sized exactly;
                    // rewinding then reads them again into it. For example, bytes 01 AC 02 give a
                    // count of 2 and the values 1 and 300.
                    while (in.getBytesUntilLimit() > 0) {
                        in.readInt64();
                        count++;
                    }
                    in.rewindToPosition(start);

                    int i = values == null ? 0 : values.length;
                    long[] newValues = new long[i + count];
                    if (i != 0) {
                        System.arraycopy(values, 0, newValues, 0, i);
                    }
                    while (i < newValues.length) {
                        newValues[i] = in.readInt64();
                        i++;
                    }
                    values = newValues;
                    // Restores the outer limit so the rest of the message can be read.
                    in.popLimit(limit);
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
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]);
            }
            size += dataSize;
            // Every element carries tag 8, which fits in one byte. For example, {1, 300} takes 1 +
            // 2 data bytes plus 2 tag bytes, making 5. A negative value takes 10 data bytes.
            size += values.length * 1;
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                out.writeInt64(1, values[i]);
            }
        }
        super.writeTo(out);
    }
}
