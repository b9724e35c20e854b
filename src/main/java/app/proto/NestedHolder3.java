/*
 * Wraps one optional ItemListHolder in field 1. The child stays null until tag 10 is read, and
 * sizing and writing skip it while it is null, so an instance with no child encodes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NestedHolder3 extends MessageNano {
    public ItemListHolder child;

    public NestedHolder3() { clear(); }

    public NestedHolder3 clear() {
        child = null;
        cachedSize = -1;
        return this;
    }

    public NestedHolder3 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int t = input.readTag();
            if (t == 0) return this;
            // A repeated tag 10 merges into the existing child instead of replacing it; unknown
            // tags are skipped and lost.
            if (t == 10) { if (child == null) child = new ItemListHolder(); input.readMessage(child); continue; }
            if (!WireFormatNano.parseUnknownField(input, t)) return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int s = super.computeSerializedSize();
        if (child != null) s += CodedOutputByteBufferNano.computeMessageSize(1, child);
        return s;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        // Mirrors the null check in computeSerializedSize, so the length counted matches the bytes
        // produced.
        if (child != null) out.writeMessage(1, child);
        super.writeTo(out);
    }
}
