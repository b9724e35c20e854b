/*
 * Holds six 64-bit integers and four strings under field numbers 1 to 10, and converts them to and
 * from protocol buffer wire format. parseFields assigns each field as its tag arrives, and a later
 * occurrence of the same field overwrites an earlier one. computeSerializedSize and writeTo walk
 * the fields in the same order with the same default tests, which keeps the computed length equal
 * to the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ExtendedRecord extends MessageNano {
    public long id;
    public String name;
    public String title;
    public long version;
    public String key;
    public String value;
    public long startTime;
    public long endTime;
    public long flags;
    public long count;

    public ExtendedRecord() {
        this.clear();
    }

    /**
     * Strings reset to "" instead of null because the size and write paths call equals on them
     * directly.
     */
    public ExtendedRecord clear() {
        this.id = 0L;
        this.name = "";
        this.title = "";
        this.version = 0L;
        this.key = "";
        this.value = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.flags = 0L;
        this.count = 0L;
        this.cachedSize = -1;
        return this;
    }

    /**
     * A tag is field << 3 | type. The strings (fields 2, 3, 5, 6) use type 2, so field 5 is 5*8+2
     * = 42. The numbers use type 0, so field 10 is 80.
     */
    public ExtendedRecord parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.id = input.readInt64();
                    break;
                case 18:
                    this.name = input.readString();
                    break;
                case 26:
                    this.title = input.readString();
                    break;
                case 32:
                    this.version = input.readInt64();
                    break;
                case 42:
                    this.key = input.readString();
                    break;
                case 50:
                    this.value = input.readString();
                    break;
                case 56:
                    this.startTime = input.readInt64();
                    break;
                case 64:
                    this.endTime = input.readInt64();
                    break;
                case 72:
                    this.flags = input.readInt64();
                    break;
                case 80:
                    this.count = input.readInt64();
                    break;
                // Unknown field numbers, and known ones sent with a mismatched wire type, land
                // here. They are skipped and not stored in this object.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Example: id = 1 and name = "ab" give 2 bytes for field 1 (tag, value) plus 4 for field 2
     * (tag, length, two characters). All other fields at their defaults add nothing, so the total
     * is 6 bytes.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }

        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }

        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }

        if (this.version != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.version);
        }

        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.key);
        }

        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.value);
        }

        if (this.startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.startTime);
        }

        if (this.endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.endTime);
        }

        if (this.flags != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.flags);
        }

        if (this.count != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.count);
        }

        return size;
    }

    /**
     * Parsing into an existing instance leaves fields absent from the input unchanged; call clear
     * first for a fresh read.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.parseFields(input);
    }

    /**
     * writeTo must emit exactly what computeSerializedSize counted. Changing a default test in one
     * method but not the other makes the two lengths disagree.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }

        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }

        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }

        if (this.version != 0L) {
            output.writeInt64(4, this.version);
        }

        if (!this.key.equals("")) {
            output.writeString(5, this.key);
        }

        if (!this.value.equals("")) {
            output.writeString(6, this.value);
        }

        if (this.startTime != 0L) {
            output.writeInt64(7, this.startTime);
        }

        if (this.endTime != 0L) {
            output.writeInt64(8, this.endTime);
        }

        if (this.flags != 0L) {
            output.writeInt64(9, this.flags);
        }

        if (this.count != 0L) {
            output.writeInt64(10, this.count);
        }

        super.writeTo(output);
    }
}
