/*
 * Message with no fields of its own: parseFrom skips every field it reads until the input ends or
 * a skip reports false, and sizing and writing come from the MessageNano base.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage27 extends MessageNano {

    public EmptyMessage27() {
        this.clear();
    }

    public EmptyMessage27 clear() {
        // Invalidates the cached serialized size.
        cachedSize = -1;
        return this;
    }

    public EmptyMessage27 parseFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }
}
