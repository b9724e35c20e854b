/*
 * Flat record of nine scalar fields serialized with protobuf nano: a 64-bit timestamp, five
 * strings and three unsigned 32-bit integers, using field numbers 1 to 9 in declaration order.
 * writeTo and computeSerializedSize test the same default conditions in the same order, so the
 * byte count matches what is written. mergeFrom overwrites the fields it recognizes by tag and
 * skips the rest. emptyArray also offers a lazily built, shared zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record10 extends MessageNano {

    /**
     * volatile is required for the double-checked locking in emptyArray, so that a non-null
     * reference read outside the lock points to a fully built array.
     */
    private static volatile Record10[] emptyArrayCache;

    public long timestampMillis;
    public String name;
    public int priority;
    public int count;
    public String title;
    public String author;
    public String description;
    public int level;
    public String note;

    /**
     * The first null check skips the lock once the array exists, and the second check, under the
     * lock, keeps racing threads from creating two arrays. The array has zero length, so the one
     * instance can be shared.
     */
    public static Record10[] emptyArray() {
        // Lazily initializes the empty array
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Record10[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Record10() {
        reset();
    }

    /**
     * The strings reset to "" rather than null because writeTo and computeSerializedSize call
     * equals on them, so callers must keep them non-null.
     */
    public Record10 reset() {
        timestampMillis = 0L;
        name = "";
        priority = 0;
        count = 0;
        title = "";
        author = "";
        description = "";
        level = 0;
        note = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // timestampMillis is a signed varint. A value of 1000 takes 2 bytes plus its tag, 3 in
        // all, while any negative value takes 10 bytes plus its tag.
        if (timestampMillis != 0L) {
            output.writeInt64(1, timestampMillis);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        if (priority != 0) {
            // writeUInt32 treats the int as unsigned, so a negative priority, count or level is
            // written as a large value in a 5-byte varint.
            output.writeUInt32(3, priority);
        }
        if (count != 0) {
            output.writeUInt32(4, count);
        }
        if (!title.equals("")) {
            output.writeString(5, title);
        }
        if (!author.equals("")) {
            output.writeString(6, author);
        }
        if (!description.equals("")) {
            output.writeString(7, description);
        }
        if (level != 0) {
            output.writeUInt32(8, level);
        }
        if (!note.equals("")) {
            output.writeString(9, note);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each term must match a branch in writeTo. For example, a name of "abc" adds a 1-byte
        // tag, a 1-byte length and 3 data bytes, 5 in all.
        int size = super.computeSerializedSize();
        if (timestampMillis != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestampMillis);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, priority);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, count);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, title);
        }
        if (!author.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, author);
        }
        if (!description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, description);
        }
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, level);
        }
        if (!note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, note);
        }
        return size;
    }

    @Override
    public Record10 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Tags here are the field number shifted left 3, ORed with the wire type. The varint
            // fields 1, 3, 4 and 8 give 8, 24, 32 and 64; the string fields 2, 5, 6, 7 and 9 give
            // 18, 42, 50, 58 and 74.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Tags for fields not listed are skipped and their data dropped. A false
                    // return from parseUnknownField stops parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    timestampMillis = input.readInt64();
                    break;
                }
                case 18: {
                    name = input.readString();
                    break;
                }
                case 24: {
                    priority = input.readUInt32();
                    break;
                }
                case 32: {
                    count = input.readUInt32();
                    break;
                }
                case 42: {
                    title = input.readString();
                    break;
                }
                case 50: {
                    author = input.readString();
                    break;
                }
                case 58: {
                    description = input.readString();
                    break;
                }
                case 64: {
                    level = input.readUInt32();
                    break;
                }
                case 74: {
                    note = input.readString();
                    break;
                }
            }
        }
    }

}
