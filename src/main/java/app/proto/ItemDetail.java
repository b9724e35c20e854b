/*
 * Pairs an optional Header under field 1 with an optional Triple2 under field 2 as a protobuf nano
 * message, read by tag and written only for non-null fields, with a shared zero-length array for
 * callers that need an empty ItemDetail[].
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemDetail extends MessageNano {
    /**
     * One zero-length instance is reused; since it has no slots, it can be handed out repeatedly
     * without copying.
     */
    private static final ItemDetail[] EMPTY_ARRAY = new ItemDetail[0];

    public static ItemDetail[] emptyArray() {
        return EMPTY_ARRAY;
    }

    public Header item;
    public Triple2 detail;

    public ItemDetail() {
        clear();
    }

    public ItemDetail clear() {
        item = null;
        detail = null;
        cachedSize = -1;
        return this;
    }

    public ItemDetail readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reuses an already-present Header, so repeated field-1 data merges into it.
                    if (item == null) item = new Header();
                    input.readMessage(item);
                    break;
                case 18:
                    if (detail == null) detail = new Triple2();
                    input.readMessage(detail);
                    break;
                default:
                    // Unknown fields are skipped without being kept, so they do not survive a read
                    // and rewrite.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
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
