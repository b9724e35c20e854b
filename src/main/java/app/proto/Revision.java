/*
 * Wraps a single unsigned 32-bit revision number as field 1 of a protobuf nano message. Zero is
 * the default and is left out of both the size and the output, so an empty message decodes to
 * revision 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Revision extends MessageNano {

    public int revision;

    public Revision() {
        clear();
    }

    public Revision clear() {
        revision = 0;
        cachedSize = -1;
        return this;
    }

    public Revision readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one, so
                // when merging the last value read wins.
                revision = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (revision != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, revision);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (revision != 0) {
            output.writeUInt32(1, revision);
        }
        super.writeTo(output);
    }
}
