/*
 * Wraps a single optional Payload4 under field 1 and nothing else; an unset payload adds nothing
 * beyond what the base class contributes. mergeFrom reuses an existing payload, so repeated
 * occurrences of field 1 are merged into one object rather than the last one winning.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Envelope9 extends MessageNano {
    public Payload4 payload;

    public Envelope9() {
        clear();
    }

    public Envelope9 clear() {
        this.payload = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.payload != null) {
            output.writeMessage(1, this.payload);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeMessageSize covers the tag, the length prefix and the nested message's own size.
        if (this.payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
        }
        return size;
    }

    @Override
    public Envelope9 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: {
                    if (this.payload == null) {
                        this.payload = new Payload4();
                    }
                    input.readMessage(this.payload);
                    break;
                }
                default: {
                    // Any other field is skipped; a false result ends the parse early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
