/*
 * Holds limit and offset as unsigned 32-bit fields 1 and 2 and moves them through the protobuf
 * wire format via the nano runtime. Repeated tags overwrite earlier values. Zeros are left out of
 * both the size and the output, so computeSerializedSize and writeTo must keep identical
 * conditions.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DimensionsMessage extends MessageNano {
    public int limit;
    public int offset;

    public DimensionsMessage() {
        clear();
    }

    public DimensionsMessage clear() {
        this.limit = 0;
        this.offset = 0;
        super.cachedSize = -1;
        return this;
    }

    public DimensionsMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.limit = input.readUInt32();
            } else if (tag == 16) {
                this.offset = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.limit);
        }
        if (this.offset != 0) {
            // Returning here is the same as adding and falling through, since offset is the last
            // field.
            return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.offset);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.limit != 0) {
            output.writeUInt32(1, this.limit);
        }
        if (this.offset != 0) {
            output.writeUInt32(2, this.offset);
        }
        super.writeTo(output);
    }
}
