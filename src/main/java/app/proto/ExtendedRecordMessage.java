/*
 * Carries an optional header, a signed 64-bit timestamp, four strings, two unsigned counters and a
 * flag, and reads and writes them in protocol buffer wire format as fields 1 through 9. readFields
 * loops over tags until tag 0 marks the end, merging into whatever the object already holds.
 * computeSerializedSize and writeTo emit only fields that differ from their defaults, in field
 * order, and must use the same conditions so the computed length matches the written bytes. The
 * string fields must not be null, since both output methods call equals on them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ExtendedRecordMessage extends MessageNano {
    public CommonHeader header;
    /**
     * Written as a signed varint, so a negative timestamp takes ten bytes for its value.
     */
    public long timestamp;
    public String name;
    public String title;
    public int priority;
    public String summary;
    public int rank;
    public boolean enabled;
    public String note;

    public ExtendedRecordMessage() {
        clear();
    }

    public ExtendedRecordMessage clear() {
        header = null;
        timestamp = 0L;
        name = "";
        title = "";
        priority = 0;
        summary = "";
        rank = 0;
        enabled = false;
        note = "";
        // Invalidates any previously computed size so it is worked out again after the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Fields missing from the input keep their current values; clear the object first to parse a
     * fresh message.
     */
    public ExtendedRecordMessage readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; the header object is reused if already
                // present, so repeated entries merge.
                case 10:
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                    break;
                case 16:
                    timestamp = input.readInt64();
                    break;
                // Tag 26 is field 3 length-delimited (3 << 3 | 2); a later occurrence of a string
                // field overwrites an earlier one.
                case 26:
                    name = input.readString();
                    break;
                case 34:
                    title = input.readString();
                    break;
                // Tag 40 is field 5 as a varint; values above 2147483647 land in the int as
                // negatives.
                case 40:
                    priority = input.readUInt32();
                    break;
                case 50:
                    summary = input.readString();
                    break;
                case 56:
                    rank = input.readUInt32();
                    break;
                case 64:
                    enabled = input.readBool();
                    break;
                case 74:
                    note = input.readString();
                    break;
                default:
                    // Unknown fields are skipped and discarded; a false result ends the read
                    // early.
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
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        }
        // The empty string is the default, so an empty name is omitted and reads back as empty.
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, title);
        }
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, priority);
        }
        if (!summary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, summary);
        }
        if (rank != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, rank);
        }
        // Only true is written; field 8 then adds two bytes, one for the tag and one for the
        // value.
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, enabled);
        }
        if (!note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, note);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (timestamp != 0L) {
            output.writeInt64(2, timestamp);
        }
        if (!name.equals("")) {
            output.writeString(3, name);
        }
        if (!title.equals("")) {
            output.writeString(4, title);
        }
        if (priority != 0) {
            output.writeUInt32(5, priority);
        }
        if (!summary.equals("")) {
            output.writeString(6, summary);
        }
        if (rank != 0) {
            output.writeUInt32(7, rank);
        }
        if (enabled) {
            output.writeBool(8, enabled);
        }
        if (!note.equals("")) {
            output.writeString(9, note);
        }
        super.writeTo(output);
    }
}
