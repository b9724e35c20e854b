/*
 * Carries a repeated string list (field 1), two int64 values (fields 2 and 3) and a string (field
 * 4) as a protobuf nano message. readFrom appends each run of field-1 strings to values and
 * overwrites the scalars it finds. computeSerializedSize and writeTo share guards that skip null
 * entries and default scalars, so the reported size equals the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Nano protobuf message with a repeated string field, two int64 fields and a string
public final class ListMessage extends MessageNano {
    public String[] values = WireFormatNano.EMPTY_STRING_ARRAY;  // field 1
    public long offset = 0L;   // field 2
    public long limit = 0L;    // field 3
    public String label = "";  // field 4

    public ListMessage() { clear(); }

    public ListMessage clear() {
        values = WireFormatNano.EMPTY_STRING_ARRAY;
        offset = 0L;
        limit = 0L;
        label = "";
        super.cachedSize = -1;
        return this;
    }

    public ListMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag; (tag = input.readTag()) != 0; ) {
            switch (tag) {
                case 10: {
                    // Counts the consecutive field-1 tags ahead, including this one. With 2
                    // existing values and 2 new entries the array has 4 slots. Slot 2 is read and
                    // the following identical tag consumed, then slot 3 is read after the loop.
                    // This leaves the next tag for the outer readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int current = values == null ? 0 : values.length;
                    String[] newArray = new String[current + arrayLength];
                    // Nothing to copy when values is null or empty; current is 0 in both cases.
                    if (current != 0) System.arraycopy(values, 0, newArray, 0, current);
                    int i = current;
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    values = newArray;
                    break;
                }
                case 16: {
                    offset = input.readInt64();
                    break;
                }
                case 24: {
                    limit = input.readInt64();
                    break;
                }
                case 34: {
                    label = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (values != null && values.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < values.length; i++) {
                String value = values[i];
                if (value != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                }
            }
            // Field 1's tag (1<<3|2 = 10) fits in one byte, so each non-null element adds one tag
            // byte to its length-prefixed data. For example, {"ab","c"} gives (1+2)+(1+1) = 5 data
            // bytes plus 2 tag bytes, 7 in all.
            size += dataSize + (1 * count);
        }
        // int64 values are varint-encoded, so a negative offset or limit takes ten value bytes.
        if (offset != 0) size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
        if (limit != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, limit);
        if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, label);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                String value = values[i];
                if (value != null) output.writeString(1, value);
            }
        }
        if (offset != 0) output.writeInt64(2, offset);
        if (limit != 0) output.writeInt64(3, limit);
        if (!label.equals("")) output.writeString(4, label);
        super.writeTo(output);
    }
}
