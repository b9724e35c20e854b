/*
 * Wraps one optional Content message as field 1 of a protobuf nano message. A null payload adds
 * nothing to the output. mergeFrom creates the payload the first time tag 10 appears and merges
 * later occurrences into it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class MessageWrapper extends MessageNano {

    public Content payload = null;

    public MessageWrapper() { reset(); }

    public MessageWrapper reset() {
        this.payload = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.payload != null) {
            // Counts the tag, the length prefix and the payload bytes. It also refreshes the
            // payload's cached size, which writeMessage reads as the length prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.payload != null) {
            output.writeMessage(1, this.payload);
        }
        super.writeTo(output);
    }

    @Override
    public MessageWrapper mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                case 10:
                    // Because the existing payload is merged into, parsing into a reused wrapper
                    // combines old and new content unless reset is called first.
                    if (this.payload == null) this.payload = new Content();
                    input.readMessage(this.payload);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }
}
