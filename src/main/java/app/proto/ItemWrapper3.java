/*
 * Holds one optional nested Payload3 in field 1. A non-null item is written with its tag and a
 * length prefix, and a null item writes nothing. readFields and mergeFrom merge input into the
 * current state instead of clearing it first.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemWrapper3 extends MessageNano {

    public Payload3 item;

    public ItemWrapper3() { clear(); }

    public ItemWrapper3 clear() {
        item = null;
        cachedSize = -1;
        return this;
    }

    public ItemWrapper3 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10: {
                    // Reusing an existing item means two field-1 entries in the input are read
                    // into one Payload3 object rather than the second replacing the first.
                    if (item == null) item = new Payload3();
                    in.readMessage(item);
                    break;
                }
                default: {
                    // Unknown tags are skipped, and reading ends early only when the skip fails.
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (item != null) {
            // computeMessageSize counts the tag, the varint length and the nested message's own
            // size, matching what writeMessage emits.
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (item != null) {
            out.writeMessage(1, item);
        }
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return this.readFields(in);
    }
}
