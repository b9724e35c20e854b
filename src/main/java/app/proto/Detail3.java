/*
 * Models one protobuf nano message with three unsigned 32-bit integer fields, numbered 1 to 3, and
 * one string field numbered 4. reset puts every field at its default, and readFields (also reached
 * through mergeFrom) parses tags until the input ends. computeSerializedSize and writeTo emit only
 * fields that differ from their defaults, testing the same conditions in the same field order so
 * that the cached size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Detail3 extends MessageNano {
    public int sequence;
    public int flags;
    public int offset;
    public String name;

    public Detail3() {
        reset();
    }

    public Detail3 reset() {
        this.sequence = 0;
        this.flags = 0;
        this.offset = 0;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    public Detail3 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type: 8, 16 and
            // 24 are fields 1 to 3 as varints, and 34 is field 4 length-delimited (4 << 3 | 2).
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.sequence = input.readUInt32();
            } else if (tag == 16) {
                this.flags = input.readUInt32();
            } else if (tag == 24) {
                this.offset = input.readUInt32();
            } else if (tag != 34) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.name = input.readString();
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.sequence != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.sequence);
        }
        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.flags);
        }
        if (this.offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.offset);
        }
        // name must never be null, because equals is called on it; an empty string counts as
        // absent and adds no bytes.
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.sequence != 0) {
            output.writeUInt32(1, this.sequence);
        }
        if (this.flags != 0) {
            output.writeUInt32(2, this.flags);
        }
        if (this.offset != 0) {
            output.writeUInt32(3, this.offset);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        super.writeTo(output);
    }
}
