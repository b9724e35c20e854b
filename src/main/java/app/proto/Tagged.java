/*
 * Pairs a signed 64-bit code with a text string as protobuf fields 1 and 2 and converts them to
 * and from the wire format. readFields merges input into the current values, keeping the last
 * occurrence of each field and skipping unknown tags. A zero code and an empty text are left out
 * of both the size count and the write, so the two always agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Tagged extends MessageNano {
    public long code;
    public String text;

    public Tagged() {
        clear();
    }

    public Tagged clear() {
        this.code = 0;
        // Text starts as "" instead of null since computeSerializedSize and writeTo call equals on
        // it.
        this.text = "";
        this.cachedSize = -1;
        return this;
    }

    public Tagged readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // The nested test sends tag 8 (field 1, varint) to code and tag 18 (field 2,
            // length-delimited) to text; any other tag is skipped.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.text = input.readString();
                }
            } else {
                this.code = input.readInt64();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.code;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        // Text "hi" adds 4 bytes (tag, length, 2 data bytes); a code of -1 adds 11, since negative
        // int64 varints take 10 bytes.
        return !this.text.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.text) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        long j = this.code;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        // Written after code so fields leave in ascending number order.
        if (!this.text.equals("")) {
            output.writeString(2, this.text);
        }
        super.writeTo(output);
    }
}
