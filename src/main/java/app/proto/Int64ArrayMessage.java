/*
 * Holds repeated int64 field 1 and reads it in two forms: unpacked, with one tag per value, and
 * packed, as one length-prefixed block of varints. Both forms append to values already present.
 * Output always uses the unpacked form. The constructor runs clear, which sets an empty array
 * rather than null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int64ArrayMessage extends MessageNano {
	
	/* fields */
    public long[] values;

    public Int64ArrayMessage() {
        clear();
    }

    public Int64ArrayMessage clear() {
        values = WireFormatNano.EMPTY_LONG_ARRAY;
        super.cachedSize = -1;
        return this;
    }

    public Int64ArrayMessage parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            tag = in.readTag();
            if (tag == 0) break;
            switch (tag) {
                case 8: {
                    // Counts the consecutive tag-8 entries from the current one without consuming
                    // them, so length is at least 1.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(in, 8);
                    long[] existing = values;
                    int base = (existing == null) ? 0 : existing.length;
                    long[] merged = new long[base + length];
                    if (base != 0) {
                        System.arraycopy(existing, 0, merged, 0, base);
                    }
                    int index = base;
                    int limit = merged.length - 1;
                    // Each value except the last consumes the next tag, another 8, and the last
                    // leaves the following tag for the outer loop. Example: 2 existing values and
                    // a run of 3 give 5 slots; slots 2 and 3 are filled here and slot 4 below.
                    while (index < limit) {
                        merged[index] = in.readInt64();
                        in.readTag();
                        index++;
                    }
                    merged[index] = in.readInt64();
                    values = merged;
                    break;
                }
                case 10: {
                    // packed encoding: count the values first, then read them
                    int previousLimit = in.pushLimit(in.readRawVarint32());
                    int startPos = in.getPosition();
                    int count = 0;
                    while (in.getBytesUntilLimit() > 0) {
                        in.readInt64();
                        count++;
                    }
                    in.rewindToPosition(startPos);
                    long[] current = values;
                    int oldLength = (current == null) ? 0 : current.length;
                    // Example: one existing value and a block of three varints give an array of
                    // four, with the block filling slots 1 to 3.
                    long[] updated = new long[oldLength + count];
                    if (oldLength != 0) {
                        System.arraycopy(current, 0, updated, 0, oldLength);
                    }
                    while (oldLength < updated.length) {
                        updated[oldLength] = in.readInt64();
                        oldLength++;
                    }
                    values = updated;
                    // Restores the outer limit. Without this, the rest of the message would look
                    // empty.
                    in.popLimit(previousLimit);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    continue;
            }
        } while(tag != 0);
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long[] current = values;
        if (current != null && current.length > 0) {
            int i = 0;
            int dataSize = 0;
            while (i < values.length) {
                long value = values[i];
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(value);
                i++;
            }
            size += dataSize;
            // Adds one tag byte per value, because tag 8 (field 1, varint) fits in a single byte.
            size += values.length * 1;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        long[] current = values;
        if (current != null && current.length > 0) {
            int i = 0;
            while (i < values.length) {
                long value = values[i];
                out.writeInt64(1, value);
                i++;
            }
        }
        super.writeTo(out);
    }
}
