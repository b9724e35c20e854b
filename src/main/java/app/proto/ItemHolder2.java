/*
 * Wraps one optional nested Payload message in field 1. A null item means absent: it is not sized
 * or written, and parsing creates it only when tag 10 arrives. Sizing and writing share that null
 * check, so an empty holder encodes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemHolder2 extends MessageNano {
    public Payload item;

    public ItemHolder2() { clear(); }

    public ItemHolder2 clear() {
        item = null;
        cachedSize = -1;
        return this;
    }

    public ItemHolder2 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int t = input.readTag();
            if (t == 0) return this;
            // If tag 10 appears more than once, later occurrences merge into the same Payload
            // instead of replacing it.
            if (t == 10) { if (item == null) item = new Payload(); input.readMessage(item); continue; }
            if (!WireFormatNano.parseUnknownField(input, t)) return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int s = super.computeSerializedSize();
        // Counts the tag, the length prefix and the child's full encoded size.
        if (item != null) s += CodedOutputByteBufferNano.computeMessageSize(1, item);
        return s;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (item != null) out.writeMessage(1, item);
        super.writeTo(out);
    }
}
