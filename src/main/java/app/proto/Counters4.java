/*
 * Holds two 64-bit values and a repeated list of Sample messages, encoded as protobuf fields 1, 2
 * and 3. Size calculation and writing apply the same skip rules: zero longs and null array slots
 * are omitted, and each remaining row becomes its own length-delimited field 3 entry. Parsing
 * appends rows to any already present, so calling mergeFrom on a populated instance grows rows
 * rather than replacing it, while total and limit take the last value read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Counters4 extends MessageNano {
    public long total;
    public long limit;
    public Sample[] rows;

    public Counters4() {
        reset();
    }

    public Counters4 reset() {
        total = 0L;
        limit = 0L;
        rows = Sample.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (total != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, total);
        }
        if (limit != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, limit);
        }
        // Null slots are skipped rather than written, so fewer rows can reach the wire than
        // rows.length.
        if (rows != null && rows.length > 0) {
            for (int i = 0; i < rows.length; i++) {
                Sample row = rows[i];
                if (row != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, row);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (total != 0L) {
            output.writeInt64(1, total);
        }
        if (limit != 0L) {
            output.writeInt64(2, limit);
        }
        if (rows != null && rows.length > 0) {
            for (int i = 0; i < rows.length; i++) {
                Sample row = rows[i];
                if (row != null) {
                    output.writeMessage(3, row);
                }
            }
        }
        super.writeTo(output);
    }

    public Counters4 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                total = input.readInt64();
            } else if (tag == 16) {
                limit = input.readInt64();
            } else if (tag == 26) {
                // Counts how many consecutive tag-26 entries start here, this one included, then
                // rewinds the input, so the array is grown once per run instead of once per
                // element; the count is at least one.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                // For example, with 2 existing rows and a run of 3 entries, index starts at 2 and
                // newRows has length 5; the loop fills slots 2 and 3 and slot 4 is read after it.
                int index = rows == null ? 0 : rows.length;
                Sample[] newRows = new Sample[index + length];
                if (index != 0) {
                    System.arraycopy(rows, 0, newRows, 0, index);
                }
                while (index < newRows.length - 1) {
                    newRows[index] = new Sample();
                    input.readMessage(newRows[index]);
                    // Consumes the tag in front of the next entry of the run; the tag after the
                    // last entry is left for the outer loop.
                    input.readTag();
                    index++;
                }
                newRows[index] = new Sample();
                input.readMessage(newRows[index]);
                // rows is replaced only after the whole run is read, so a read that throws partway
                // leaves the previous array in place.
                rows = newRows;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
