/*
 * Carries six signed 64-bit numbers and two strings and reads and writes them as protobuf fields 1
 * through 8. A field is left out on output when it equals its default (0 or the empty string), so
 * computeSerializedSize and writeTo test the same conditions for the same fields to keep the
 * computed size equal to the bytes written. readFields does not clear first, so parsing into a
 * used instance replaces only the fields present in the input; call clear() beforehand when a
 * fresh message is needed.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Detail2 extends MessageNano {
    public long kind;
    public long flags;
    public String title;
    public long begin;
    public long finish;
    public String note;
    public long low;
    public long high;

    public Detail2() {
        clear();
    }

    /**
     * Strings start as "" rather than null because computeSerializedSize and writeTo call equals
     * on them and would throw on a null.
     */
    public Detail2 clear() {
        this.kind = 0;
        this.flags = 0;
        this.title = "";
        this.begin = 0;
        this.finish = 0;
        this.note = "";
        this.low = 0;
        this.high = 0;
        this.cachedSize = -1;
        return this;
    }

    public Detail2 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Each case is the field number shifted left 3 plus the wire type: 8, 16, 32, 40, 56
            // and 64 are varint fields 1, 2, 4, 5, 7 and 8, while 26 (3 << 3 | 2) and 50 (6 << 3 |
            // 2) are length-delimited strings for fields 3 and 6. A field repeated in the input
            // keeps its last value.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.kind = input.readInt64();
                    break;
                case 16:
                    this.flags = input.readInt64();
                    break;
                case 26:
                    this.title = input.readString();
                    break;
                case 32:
                    this.begin = input.readInt64();
                    break;
                case 40:
                    this.finish = input.readInt64();
                    break;
                case 50:
                    this.note = input.readString();
                    break;
                case 56:
                    this.low = input.readInt64();
                    break;
                case 64:
                    this.high = input.readInt64();
                    break;
                // Unknown tags are skipped so input carrying extra fields still parses; parsing
                // stops early when parseUnknownField returns false.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.kind;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        long j2 = this.flags;
        if (j2 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, j2);
        }
        // An empty title is left out; a title "ab" adds 1 tag byte, 1 length byte and 2 data
        // bytes, 4 in all.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        long j3 = this.begin;
        if (j3 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, j3);
        }
        long j4 = this.finish;
        if (j4 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, j4);
        }
        if (!this.note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.note);
        }
        long j5 = this.low;
        if (j5 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, j5);
        }
        long j6 = this.high;
        return j6 != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(8, j6) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Fields go out in ascending field-number order; readFields accepts them in any order.
        long j = this.kind;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        long j2 = this.flags;
        if (j2 != 0) {
            output.writeInt64(2, j2);
        }
        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }
        long j3 = this.begin;
        if (j3 != 0) {
            output.writeInt64(4, j3);
        }
        long j4 = this.finish;
        if (j4 != 0) {
            output.writeInt64(5, j4);
        }
        if (!this.note.equals("")) {
            output.writeString(6, this.note);
        }
        long j5 = this.low;
        if (j5 != 0) {
            output.writeInt64(7, j5);
        }
        long j6 = this.high;
        if (j6 != 0) {
            output.writeInt64(8, j6);
        }
        super.writeTo(output);
    }
}
