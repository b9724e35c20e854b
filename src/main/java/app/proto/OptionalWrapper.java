/*
 * Wraps one optional nested ResultHeader as field 1 of a nano-protobuf message, where null means
 * the field is absent. mergeFrom creates the nested message on the first tag 10 and merges into it
 * on later ones. computeSerializedSize and writeTo include it only when it is non-null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OptionalWrapper extends MessageNano {
    public ResultHeader payload;

    public OptionalWrapper() {
        clear();
    }

    public OptionalWrapper clear() {
        payload = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public OptionalWrapper mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reusing the existing instance means a second tag-10 block merges into the
                    // first rather than replacing it.
                    if (payload == null) {
                        payload = new ResultHeader();
                    }
                    input.readMessage(payload);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int result = super.computeSerializedSize();
        // computeMessageSize counts the tag, the length prefix and the nested message's own size.
        if (payload != null)
            result += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payload != null)
            output.writeMessage(1, payload);
        super.writeTo(output);
    }
}
