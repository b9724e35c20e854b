/*
 * Holds two strings and three int64 values as protobuf fields 1 to 5: key and value as
 * length-delimited strings, and startTime, endTime and total as varints. Parsing overwrites each
 * field it meets, so merging a second input keeps earlier values only for the fields the second
 * input lacks. No relation between startTime, endTime and total is checked. Empty strings and zero
 * numbers are not written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Metadata extends MessageNano {
    public Metadata() {
        reset();
    }

    public Metadata reset() {
        key = "";
        value = "";
        startTime = 0L;
        endTime = 0L;
        total = 0L;
        cachedSize = -1;
        return this;
    }

    /**
     * Reads tags until 0, which readTag returns at the end of input or at the current limit. For a
     * nested message, parsing therefore stops at its length bound.
     */
    public Metadata mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. Tag 18 below is field 2.
                case 10:
                    key = input.readString();
                    break;
                case 18:
                    value = input.readString();
                    break;
                case 24:
                    startTime = input.readInt64();
                    break;
                case 32:
                    endTime = input.readInt64();
                    break;
                case 40:
                    total = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // key and value must be non-null, as both this method and writeTo call equals on them.
        if (!key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        }
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
        }
        if (startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
        }
        if (endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, endTime);
        }
        if (total != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, total);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Each write is guarded by the same condition as in computeSerializedSize, so the bytes
        // produced match the cached size.
        if (!key.equals("")) {
            output.writeString(1, key);
        }
        if (!value.equals("")) {
            output.writeString(2, value);
        }
        if (startTime != 0L) {
            output.writeInt64(3, startTime);
        }
        if (endTime != 0L) {
            output.writeInt64(4, endTime);
        }
        if (total != 0L) {
            output.writeInt64(5, total);
        }
        super.writeTo(output);
    }

    public String key;
    public long total;
    public String value;
    public long endTime;
    public long startTime;
}
