/*
 * Flat record keyed by fields 1 to 9: one optional nested message, five 64-bit integers and three
 * strings. Parsing overwrites each scalar with the last value read and merges repeated field-1
 * records into one instance. Each field is written and sized only when it differs from its
 * default. writeTo walks the fields in the same order as computeSerializedSize.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record19 extends MessageNano {
    public Interval2 owner;
    public long startTime;
    public long endTime;
    public long duration;
    public String title;
    public long updatedAt;
    public String author;
    public long score;
    public String summary;

    public Record19() {
        clear();
    }

    public Record19 clear() {
        owner = null;
        startTime = 0L;
        endTime = 0L;
        duration = 0L;
        // Strings reset to empty rather than null because the size and write code call equals on
        // them.
        title = "";
        updatedAt = 0L;
        author = "";
        score = 0L;
        summary = "";
        cachedSize = -1;
        return this;
    }

    public Record19 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (owner == null) {
                        owner = new Interval2();
                    }
                    input.readMessage(owner);
                    break;
                // Tag 16 is field 2 as a varint. readUInt64 returns the raw 64 bits in a signed
                // long, so values above Long.MAX_VALUE read as negative.
                case 16:
                    startTime = input.readUInt64();
                    break;
                case 24:
                    endTime = input.readUInt64();
                    break;
                case 32:
                    duration = input.readInt64();
                    break;
                // Tag 42 is field 5 with the length-delimited wire type, the encoding used by all
                // three string fields (tags 42, 58 and 74).
                case 42:
                    title = input.readString();
                    break;
                case 48:
                    updatedAt = input.readInt64();
                    break;
                case 58:
                    author = input.readString();
                    break;
                case 64:
                    score = input.readUInt64();
                    break;
                case 74:
                    summary = input.readString();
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
        if (owner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, owner);
        }
        // A zero number or an empty string is left out because it equals what a reader holds after
        // clear, so omitting it loses nothing on a round trip.
        if (startTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, startTime);
        }
        if (endTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, endTime);
        }
        // duration and updatedAt use signed int64 sizing, so a negative value there takes ten
        // bytes.
        if (duration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, duration);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, title);
        }
        if (updatedAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, updatedAt);
        }
        if (!author.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, author);
        }
        if (score != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(8, score);
        }
        if (!summary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, summary);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (owner != null) {
            output.writeMessage(1, owner);
        }
        if (startTime != 0L) {
            output.writeUInt64(2, startTime);
        }
        if (endTime != 0L) {
            output.writeUInt64(3, endTime);
        }
        if (duration != 0L) {
            output.writeInt64(4, duration);
        }
        if (!title.equals("")) {
            output.writeString(5, title);
        }
        if (updatedAt != 0L) {
            output.writeInt64(6, updatedAt);
        }
        if (!author.equals("")) {
            output.writeString(7, author);
        }
        if (score != 0L) {
            output.writeUInt64(8, score);
        }
        if (!summary.equals("")) {
            output.writeString(9, summary);
        }
        // Called last, after all declared fields, so anything the base class writes comes after
        // them.
        super.writeTo(output);
    }
}
