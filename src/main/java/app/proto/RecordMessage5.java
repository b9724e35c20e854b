/*
 * Holds one record of ten scalar fields, made up of signed 64-bit numbers, unsigned 32-bit numbers
 * and strings, mapped to field numbers 1 to 10 in the nano protobuf wire format. readFields
 * dispatches on the full tag, which combines field number and wire type, and overwrites each field
 * it sees, so later occurrences win. Only values that differ from their cleared defaults are
 * written and sized, so default fields take no bytes. emptyArray supplies a shared zero-length
 * array for holders of these records.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordMessage5 extends MessageNano {

    public long createdAt;
    public String name;
    public String title;
    public int pages;
    public String author;
    public int rating;
    public int version;
    public String path;
    public long size;
    public long offset;

    /**
     * Volatile so that the double-checked creation in emptyArray is seen fully built by other
     * threads.
     */
    private static volatile RecordMessage5[] instances;

    public static RecordMessage5[] emptyArray() {
        // The first check skips locking once the array exists; the second check inside the lock
        // stops two racing threads from each creating one.
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new RecordMessage5[0];
                }
            }
        }
        return instances;
    }

    public RecordMessage5() {
        clear();
    }

    public RecordMessage5 clear() {
        createdAt = 0L;
        // Strings default to empty instead of null because writeTo and computeSerializedSize call
        // equals on them directly.
        name = "";
        title = "";
        pages = 0;
        author = "";
        rating = 0;
        version = 0;
        path = "";
        size = 0L;
        offset = 0L;
        cachedSize = -1;
        return this;
    }

    public RecordMessage5 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case value is the field number times 8 plus the wire type, so 18 is field 2
            // with type 2 (length-delimited) and 32 is field 4 with type 0 (varint).
            switch (tag) {
                case 0: return this;
                case 8:
                    createdAt = input.readInt64();
                    break;
                case 18:
                    name = input.readString();
                    break;
                case 26:
                    title = input.readString();
                    break;
                case 32:
                    // readUInt32 returns the raw 32 bits as an int, so values above
                    // Integer.MAX_VALUE show up negative here.
                    pages = input.readUInt32();
                    break;
                case 42:
                    author = input.readString();
                    break;
                case 48:
                    rating = input.readUInt32();
                    break;
                case 56:
                    version = input.readUInt32();
                    break;
                case 66:
                    path = input.readString();
                    break;
                case 72:
                    size = input.readInt64();
                    break;
                case 80:
                    offset = input.readInt64();
                    break;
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
        if (createdAt != 0) output.writeInt64(1, createdAt);
        if (!name.equals("")) output.writeString(2, name);
        if (!title.equals("")) output.writeString(3, title);
        if (pages != 0) output.writeUInt32(4, pages);
        if (!author.equals("")) output.writeString(5, author);
        if (rating != 0) output.writeUInt32(6, rating);
        if (version != 0) output.writeUInt32(7, version);
        if (!path.equals("")) output.writeString(8, path);
        if (size != 0) output.writeInt64(9, size);
        if (offset != 0) output.writeInt64(10, offset);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (createdAt != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, createdAt);
        if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, name);
        if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, title);
        if (pages != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, pages);
        if (!author.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, author);
        if (rating != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, rating);
        if (version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(7, version);
        if (!path.equals("")) size += CodedOutputByteBufferNano.computeStringSize(8, path);
        // The local size shadows the size field, so this.size is needed to test the field rather
        // than the running total.
        if (this.size != 0) size += CodedOutputByteBufferNano.computeInt64Size(9, this.size);
        if (offset != 0) size += CodedOutputByteBufferNano.computeInt64Size(10, offset);
        return size;
    }
}
