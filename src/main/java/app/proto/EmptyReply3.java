/*
 * Models a fieldless message. mergeFields skips each incoming field and stops at end of input (tag
 * 0) or when parseUnknownField reports an end-group tag. Size and writing come unchanged from
 * MessageNano, so the encoding is empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyReply3 extends MessageNano {

    public EmptyReply3() { clear(); }

    public EmptyReply3 clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyReply3 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }
}
