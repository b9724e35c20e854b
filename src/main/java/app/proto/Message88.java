/*
 * Declares a message with no fields of its own. Parsing skips every field it meets, so nothing
 * read is kept.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Message88 extends MessageNano {
    public Message88() {
        this.clear();
    }

    public Message88 clear() {
        this.cachedSize = -1;
        return this;
    }

    public Message88 mergeFields(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            if (WireFormatNano.parseUnknownField(input, tag)) continue;
            // An end-group tag makes parseUnknownField return false, which stops reading here just
            // as a zero tag does.
            break;
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }
}
