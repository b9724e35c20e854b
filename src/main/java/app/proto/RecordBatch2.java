/*
 * Encodes a record batch as a protobuf nano message with a sequence, a label, three int64 counters
 * and a repeated Entry message in field 6. Parsing, sizing and writing follow the same field
 * order. Any scalar at 0, or a label equal to the empty string, is left out of the output.
 * readFrom does not clear earlier state, so a second read appends more entries.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordBatch2 extends MessageNano {

    public long sequence;          // field 1
    public String label;           // field 2
    public long firstOffset;       // field 3
    public long count;             // field 4
    public long total;             // field 5
    public Entry[] entries;        // field 6

    public RecordBatch2() { reset(); }

    public RecordBatch2 reset() {
        sequence = 0L;
        // label starts as the empty string because computeSerializedSize and writeTo call
        // label.equals and would throw on null.
        label = "";
        firstOffset = 0L;
        count = 0L;
        total = 0L;
        entries = Entry.emptyArray();
        cachedSize = -1;
        return this;
    }

    public RecordBatch2 readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8:  sequence    = input.readInt64();  break;
                case 18: label       = input.readString(); break;
                case 24: firstOffset = input.readInt64();  break;
                case 32: count       = input.readInt64();  break;
                case 40: total       = input.readInt64();  break;
                // Tag 50 is field 6 with wire type 2: 6<<3 | 2 = 50.
                case 50: {
                    // n counts the consecutive tag-50 fields starting at the current one, after
                    // which the library rewinds. The loop below then reads exactly n entries into
                    // the slots after the old ones.
                    int n = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    Entry[] arr = entries == null ? new Entry[0] : entries;
                    int old = arr.length;
                    Entry[] merged = new Entry[old + n];
                    System.arraycopy(arr, 0, merged, 0, old);
                    for (int i = old; i < merged.length - 1; i++) {
                        merged[i] = new Entry();
                        input.readMessage(merged[i]);
                        // Consumes the tag 50 that precedes the next entry in the run. The final
                        // entry skips this step so the outer readTag gets the next field.
                        input.readTag();
                    }
                    merged[merged.length - 1] = new Entry();
                    input.readMessage(merged[merged.length - 1]);
                    entries = merged;
                    break;
                }
                default:
                    // Unrecognised tags are skipped without being kept. A false result ends
                    // parsing and returns what has been read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sequence != 0L)    size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
        if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, label);
        if (firstOffset != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, firstOffset);
        if (count != 0L)       size += CodedOutputByteBufferNano.computeInt64Size(4, count);
        if (total != 0L)       size += CodedOutputByteBufferNano.computeInt64Size(5, total);
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Entry e = entries[i];
                // computeMessageSize adds the field tag and length prefix to each entry's own
                // size. Null slots add nothing, matching writeTo.
                if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(6, e);
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (sequence != 0L)    output.writeInt64(1, sequence);
        if (!label.equals("")) output.writeString(2, label);
        if (firstOffset != 0L) output.writeInt64(3, firstOffset);
        if (count != 0L)       output.writeInt64(4, count);
        if (total != 0L)       output.writeInt64(5, total);
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Entry e = entries[i];
                if (e != null) output.writeMessage(6, e);
            }
        }
        super.writeTo(output);
    }
}
