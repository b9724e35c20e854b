/*
 * Wraps a single optional Record5 under field 1 as a protobuf nano message, giving the record an
 * outer envelope that is read by tag and written only when the record is present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Wrapper2 extends MessageNano {
    public Record5 payload;

    public Wrapper2() {
        clear();
    }

    public Wrapper2 clear() {
        payload = null;
        cachedSize = -1;
        return this;
    }

    public Wrapper2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing Record5 is kept, so a second field-1 occurrence merges into it:
                    // scalars are overwritten and nested messages combine.
                    if (payload == null) payload = new Record5();
                    input.readMessage(payload);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null) size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // Delegates to readFrom without clearing first, so merging into a used Wrapper2 keeps its
        // current payload as the merge base.
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (payload != null) output.writeMessage(1, payload);
        super.writeTo(output);
    }
}
