/*
 * Holds one nested message and two signed 64-bit numbers as protobuf fields 1 to 3. readFields
 * merges input into the current state and creates the header only when field 1 appears. The size
 * count and writeTo both skip a null header and zero numbers, checking the same fields in the same
 * order, so the computed size matches the bytes produced.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Frame extends MessageNano {
    public LabeledCount header;
    public long size;
    public long limit;

    public Frame() {
        clear();
    }

    public Frame clear() {
        // The header is set to null, not cleared, so a header object held elsewhere keeps its
        // contents.
        this.header = null;
        this.size = 0;
        this.limit = 0;
        this.cachedSize = -1;
        return this;
    }

    public Frame readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2, length-delimited); 16 and 24 are
            // varint fields 2 and 3; 0 means end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Reusing an existing header merges repeated occurrences of field 1 into one
                // object rather than keeping only the last.
                if (this.header == null) {
                    this.header = new LabeledCount();
                }
                input.readMessage(this.header);
            } else if (tag == 16) {
                this.size = input.readInt64();
            } else if (tag == 24) {
                this.limit = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Reading the field once into a local keeps the null check and the size call on the same
        // object.
        LabeledCount labeledCount = this.header;
        if (labeledCount != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, labeledCount);
        }
        long j = this.size;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, j);
        }
        long j2 = this.limit;
        // A limit of 300 needs a 2-byte varint (7 bits per byte) plus 1 tag byte, adding 3.
        return j2 != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(3, j2) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        LabeledCount labeledCount = this.header;
        if (labeledCount != null) {
            output.writeMessage(1, labeledCount);
        }
        long j = this.size;
        if (j != 0) {
            output.writeInt64(2, j);
        }
        long j2 = this.limit;
        if (j2 != 0) {
            output.writeInt64(3, j2);
        }
        super.writeTo(output);
    }
}
