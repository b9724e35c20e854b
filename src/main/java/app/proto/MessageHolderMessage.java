/*
 * Wraps a single nested ResultHeader at field 1 in protobuf nano wire format. A null payload means
 * absent and adds nothing to the size or output. On read, the nested message is created only on
 * first sight and then filled in place.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: ResultHeader payload}
public final class MessageHolderMessage extends MessageNano {
    public ResultHeader payload;

    public MessageHolderMessage() { reset(); }

    public MessageHolderMessage reset() {
        this.payload = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null) {
            // The computed size includes the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        super.writeTo(output);
    }

    public MessageHolderMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                // Tag 10 is field 1 with length-delimited wire type. When the field repeats,
                // readMessage merges each copy into the same instance instead of replacing it.
                case 10: {
                    if (payload == null) {
                        payload = new ResultHeader();
                    }
                    input.readMessage(payload);
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
}
