/*
 * Wraps a single unsigned 32-bit index as field 1 of a protocol buffer message, parsed by
 * readFields and written by writeTo, with computeSerializedSize giving the matching length.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IndexMessage extends MessageNano {
    public int index;

    public IndexMessage() {
        clear();
    }

    public IndexMessage clear() {
        index = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Merges into the current value: an input with no field 1 leaves index unchanged, and other
     * fields are skipped and dropped.
     */
    public IndexMessage readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    index = input.readUInt32();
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
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the default and is omitted, so a message with index 0 serializes to no bytes;
        // for index 5 the size is two bytes, tag 8 plus one varint byte.
        if (index != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, index);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (index != 0) {
            output.writeUInt32(1, index);
        }
        super.writeTo(output);
    }
}
