/*
 * Carries two signed 64-bit times on fields 1 and 3, two strings on fields 2 and 4, and two
 * unsigned 32-bit counts on fields 5 and 6. parseFields sets whichever fields appear, and a
 * repeated tag overwrites the earlier value. writeTo and computeSerializedSize emit and measure
 * only non-default fields, in the same order, and the empty string counts as the default for
 * strings.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimedRecord3 extends MessageNano {

    public long startTime;
    public String label;
    public long endTime;
    public String note;
    public int count;
    public int limit;

    public TimedRecord3() {
        clear();
    }

    public TimedRecord3 clear() {
        startTime = 0L;
        // The strings start as empty rather than null because writeTo and computeSerializedSize
        // call equals on them directly.
        label = "";
        endTime = 0L;
        note = "";
        count = 0;
        limit = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    public TimedRecord3 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // readInt64 keeps the full signed range, so a negative time decodes back to
                    // the same negative long.
                    startTime = input.readInt64();
                    break;
                // Tags 18 and 34 are fields 2 and 4 with the length-delimited wire type, the form
                // strings use; the other tags are varints.
                case 18:
                    label = input.readString();
                    break;
                case 24:
                    endTime = input.readInt64();
                    break;
                case 34:
                    note = input.readString();
                    break;
                case 40:
                    count = input.readUInt32();
                    break;
                case 48:
                    limit = input.readUInt32();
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
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.startTime;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        // An empty label is not written, so the reader keeps the empty default from clear(). An
        // absent label therefore cannot be told apart from an empty one.
        if (!this.label.equals("")) {
            output.writeString(2, this.label);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            output.writeInt64(3, j2);
        }
        if (!this.note.equals("")) {
            output.writeString(4, this.note);
        }
        int i = this.count;
        if (i != 0) {
            output.writeUInt32(5, i);
        }
        int i2 = this.limit;
        if (i2 != 0) {
            output.writeUInt32(6, i2);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.startTime;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        // This uses the same emptiness test as writeTo, and the string size covers the tag, the
        // length prefix and the UTF-8 bytes.
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, j2);
        }
        if (!this.note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.note);
        }
        int i = this.count;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, i);
        }
        int i2 = this.limit;
        if (i2 != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(6, i2);
        }
        return size;
    }
}
