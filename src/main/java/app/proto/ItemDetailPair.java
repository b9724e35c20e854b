/*
 * Carries an optional Header under field 1 and an optional Triple2 under field 2 as a protobuf
 * nano message; its wire layout matches ItemDetail field for field, so bytes written by one parse
 * as the other.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemDetailPair extends MessageNano {
    public Header item;
    public Triple2 detail;

    public ItemDetailPair() {
        clear();
    }

    public ItemDetailPair clear() {
        item = null;
        detail = null;
        // Resetting cachedSize to -1 forces the next size query to recompute rather than reuse a
        // size taken before the reset.
        cachedSize = -1;
        return this;
    }

    public ItemDetailPair readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1 with wire type 2; the Header is created only on first
                    // sight and merged into afterwards.
                    if (item == null) item = new Header();
                    input.readMessage(item);
                    break;
                case 18:
                    if (detail == null) detail = new Triple2();
                    input.readMessage(detail);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Must test the same fields as writeTo: a null field adds nothing here and writes nothing
        // there.
        int size = super.computeSerializedSize();
        if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
        if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (item != null) output.writeMessage(1, item);
        if (detail != null) output.writeMessage(2, detail);
        super.writeTo(output);
    }
}
