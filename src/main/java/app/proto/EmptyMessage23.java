/*
 * Represents a message with no fields. Parsing skips every tag, and serialization adds nothing
 * beyond what the MessageNano base class emits.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage23 extends MessageNano {
    public EmptyMessage23() {
        this.clear();
    }

    public EmptyMessage23 clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyMessage23 mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        while((tag = in.readTag()) != 0) {
            // parseUnknownField returns false on an end-group tag, which ends this message's parse
            // early.
            if(WireFormatNano.parseUnknownField(in, tag)) {
                continue;
            }

            return this;
        }

        return this;
    }
}
