/*
 * Holds one signed 64-bit count and converts it to and from the protobuf wire format through the
 * nano runtime. The constructor calls reset, and parseFields, reached through mergeFrom, fills the
 * field from tagged input. computeSerializedSize and writeTo both skip the count when it is zero,
 * so the two methods must stay in step.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CountMessage8 extends
        MessageNano {

    /**
     * <code>int64 count = 1;</code>
     */
    public long count;

    public CountMessage8() {
        reset();
    }

    public CountMessage8 reset() {
        count = 0L;
        // Minus one marks the cached serialized size as stale, so the next size request recomputes
        // it.
        cachedSize = -1;
        return this;
    }

    public CountMessage8 parseFields(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0.
                case 8: {
                    count =
                            input.readInt64();
                    break;
                }
                default: {
                    // Fields this class does not declare are skipped; a false result ends parsing
                    // and keeps the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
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
        if (count != 0L) {
            // For example, a count of 300 costs one tag byte plus a two-byte varint, three bytes
            // in all; a negative count always takes a ten-byte varint.
            size +=
                    CodedOutputByteBufferNano
                            .computeInt64Size(1, count);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (count != 0L) {
            output.writeInt64(1, count);
        }
        super.writeTo(output);
    }
}
