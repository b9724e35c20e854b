/*
 * Parses a message with no known fields: every tag is skipped until the input ends or
 * parseUnknownField returns false. Sizing and writing are inherited from MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyMessage15 extends MessageNano {
    public EmptyMessage15() {
        reset();
    }

    public EmptyMessage15 reset() {
        // A cachedSize of -1 marks the size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public EmptyMessage15 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }
}
