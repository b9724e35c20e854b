/*
 * Protobuf nano message with no fields of its own. mergeFrom walks the whole input and discards
 * every field it finds, and serialization contributes only what MessageNano itself writes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage7 extends MessageNano {

    public EmptyMessage7() { reset(); }

    public EmptyMessage7 reset() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage7 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                default:
                    // Every tag lands here. Parsing returns early only when parseUnknownField
                    // reports an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }
}
