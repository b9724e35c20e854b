/*
 * Wraps a single optional Payload3 as field 1. readFields creates the nested object the first time
 * the field appears and reads later occurrences into the same object. Size and write include the
 * item only when it is non-null, using matching checks so the length prefix a parent writes equals
 * the bytes emitted.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemHolder extends MessageNano {

    public Payload3 item;

    public ItemHolder() { clear(); }

    public ItemHolder clear() {
        // Null, not an empty Payload3, means absent; an empty instance would still emit two bytes,
        // the tag and a zero length.
        item = null;
        cachedSize = -1;
        return this;
    }

    public ItemHolder readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) return this;
            switch (tag) {
                // Tag 10 is field 1 with wire type 2, a length-prefixed nested message.
                case 10: {
                    if (item == null) {
                        item = new Payload3();
                    }
                    in.readMessage(item);
                    break;
                }
                default: {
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
