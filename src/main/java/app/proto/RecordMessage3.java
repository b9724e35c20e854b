/*
 * Encodes three 64-bit values at fields 1 to 3, a title string at field 4 and a repeated string
 * list at field 5 in the protobuf wire format. Parsing appends each run of field-5 entries to the
 * array already held. Size computation and writing both skip null array elements and zero or
 * default scalars, so the two stay in step.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordMessage3 extends MessageNano {
    public long createdAt;
    public long updatedAt;
    public long deletedAt;
    public String title;
    public String[] tags;

    public RecordMessage3() {
        clear();
    }

    public RecordMessage3 clear() {
        createdAt = 0L;
        updatedAt = 0L;
        deletedAt = 0L;
        title = "";
        // Starting from the library's shared empty array rather than null gives an unparsed record
        // zero tags without allocating.
        tags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RecordMessage3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    createdAt = input.readInt64();
                    break;
                case 16:
                    updatedAt = input.readInt64();
                    break;
                case 24:
                    deletedAt = input.readInt64();
                    break;
                case 34:
                    title = input.readString();
                    break;
                case 42:
                    // Counts this entry and the directly following ones that share tag 42, without
                    // moving the read position; three consecutive entries give 3.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    String[] next = tags;
                    // New entries are appended after any already held, so separate runs of field 5
                    // accumulate instead of replacing one another.
                    int idx = next == null ? 0 : next.length;
                    String[] parts = new String[len + idx];
                    if (idx != 0) {
                        System.arraycopy(next, 0, parts, 0, idx);
                    }
                    // Each value except the last is followed by consuming the next tag, which the
                    // count guarantees is 42. For example, with 2 existing tags and len 3, parts
                    // has 5 slots: indices 2 and 3 are read in the loop, and index 4 is read after
                    // it.
                    while (idx < parts.length - 1) {
                        parts[idx] = input.readString();
                        input.readTag();
                        idx++;
                    }
                    // The last value is read without consuming the tag that follows, leaving it
                    // for the outer loop's readTag.
                    parts[idx] = input.readString();
                    tags = parts;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (createdAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, createdAt);
        }
        if (updatedAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, updatedAt);
        }
        if (deletedAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, deletedAt);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, title);
        }
        String[] next = tags;
        if (next != null && next.length > 0) {
            int repeated = 0;
            int values = 0;
            // Null elements are neither sized nor written, which keeps this total in step with
            // writeTo.
            for (int i = 0; i < tags.length; i++) {
                String value = tags[i];
                if (value != null) {
                    values++;
                    repeated += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                }
            }
            // Each element carries its own tag, and tag 42 fits in one byte, so one byte per
            // non-null value is added to the string payload sizes.
            size += repeated + values * 1;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (createdAt != 0L) {
            output.writeInt64(1, createdAt);
        }
        if (updatedAt != 0L) {
            output.writeInt64(2, updatedAt);
        }
        if (deletedAt != 0L) {
            output.writeInt64(3, deletedAt);
        }
        if (!title.equals("")) {
            output.writeString(4, title);
        }
        String[] next = tags;
        if (next != null && next.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                String value = tags[i];
                if (value != null) {
                    // Elements are written one at a time in array order, each with its own field-5
                    // tag.
                    output.writeString(5, value);
                }
            }
        }
        super.writeTo(output);
    }
}
