/*
 * Protocol buffer nano message holding one repeated string field, number 1. Parsing appends each
 * run of tag-10 strings to the existing array. Size computation and writing step over the array
 * the same way, skipping null entries, so the counted bytes match what is written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class StringList extends MessageNano {
    public String[] values;

    public StringList() {
        clear();
    }

    public StringList clear() {
        values = WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    public StringList mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int number = input.readTag();
            if (number == 0) {
                return this;
            }
            if (number != 10) {
                if (!WireFormatNano.parseUnknownField(input, number)) {
                    return this;
                }
            } else {
                // The run length is counted ahead and the input rewound, so the array is
                // reallocated once per run of consecutive values rather than once per string.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = values == null ? 0 : values.length;
                String[] newValues = new String[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(values, 0, newValues, 0, i);
                }
                for (; i < newValues.length - 1; i++) {
                    newValues[i] = input.readString();
                    input.readTag();
                }
                newValues[i] = input.readString();
                values = newValues;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (values == null || values.length <= 0) {
            return size;
        }
        int dataSize = 0;
        int count = 0;
        for (int i = 0; i < values.length; i++) {
            String item = values[i];
            if (item != null) {
                count++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(item);
            }
        }
        // Each non-null string costs its length prefix and UTF-8 bytes, plus a one-byte tag
        // because tag 10 fits in one byte. For example, {"ab", null, "c"} gives dataSize 3 + 2 = 5
        // and count 2, for a total of 7.
        return size + dataSize + count * 1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                String item = values[i];
                if (item != null) {
                    output.writeString(1, item);
                }
            }
        }
        super.writeTo(output);
    }
}
