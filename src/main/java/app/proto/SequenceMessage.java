/*
 * Carries an unsigned 64-bit sequence (field 1) and a name string (field 2); writeTo and
 * computeSerializedSize skip each at its default, and mergeFrom reads tags 8 and 18 and skips
 * anything else.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SequenceMessage extends MessageNano {
    /**
     * Java has no unsigned long, so values of 2^63 and above are held as negative numbers; the
     * bits are unchanged on the wire.
     */
    public long sequence;
    public String name;

    public SequenceMessage() {
        clear();
    }

    public SequenceMessage clear() {
        sequence = 0L;
        name = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The != 0L test still works for such values, since only zero itself is skipped; the
        // largest values take ten varint bytes.
        if (sequence != 0L) {
            output.writeUInt64(1, sequence);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sequence != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, sequence);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        return size;
    }

    @Override
    public SequenceMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    sequence = input.readUInt64();
                    break;
                case 18:
                    name = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
