/*
 * Carries five signed 64-bit numbers and two strings as protobuf fields 1 to 7 and converts them
 * to and from the wire format. readFields walks tags until end of input, overwriting each field it
 * finds and skipping unknown ones, without resetting the others, so clear() comes first when a
 * fresh record is wanted. computeSerializedSize and writeTo leave out zeros and empty strings
 * under identical tests, keeping the counted size equal to the written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record3 extends MessageNano {
    public long count;
    public String name;
    public long offset;
    public long length;
    public String label;
    public long start;
    public long end;

    public Record3() {
        clear();
    }

    /**
     * Strings default to "" because the size and write steps call equals on them, which would
     * throw on a null.
     */
    public Record3 clear() {
        this.count = 0;
        this.name = "";
        this.offset = 0;
        this.length = 0;
        this.label = "";
        this.start = 0;
        this.end = 0;
        this.cachedSize = -1;
        return this;
    }

    public Record3 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Tags 8, 24, 32, 48 and 56 are varint fields 1, 3, 4, 6 and 7; 18 (2 << 3 | 2) and 42
            // (5 << 3 | 2) are length-delimited strings for fields 2 and 5. A repeated field keeps
            // its last value.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.count = input.readInt64();
            } else if (tag == 18) {
                this.name = input.readString();
            } else if (tag == 24) {
                this.offset = input.readInt64();
            } else if (tag == 32) {
                this.length = input.readInt64();
            } else if (tag == 42) {
                this.label = input.readString();
            } else if (tag == 48) {
                this.start = input.readInt64();
            } else if (tag == 56) {
                this.end = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.count;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        // A name "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all; an empty name
        // adds none.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        long j2 = this.offset;
        if (j2 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, j2);
        }
        long j3 = this.length;
        if (j3 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, j3);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.label);
        }
        long j4 = this.start;
        if (j4 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, j4);
        }
        long j5 = this.end;
        // An end of 300 adds 3 bytes: 1 tag byte and a 2-byte varint.
        return j5 != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(7, j5) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The checks here must mirror computeSerializedSize field for field, or the output length
        // disagrees with the size computed beforehand.
        long j = this.count;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        long j2 = this.offset;
        if (j2 != 0) {
            output.writeInt64(3, j2);
        }
        long j3 = this.length;
        if (j3 != 0) {
            output.writeInt64(4, j3);
        }
        if (!this.label.equals("")) {
            output.writeString(5, this.label);
        }
        long j4 = this.start;
        if (j4 != 0) {
            output.writeInt64(6, j4);
        }
        long j5 = this.end;
        if (j5 != 0) {
            output.writeInt64(7, j5);
        }
        super.writeTo(output);
    }
}
