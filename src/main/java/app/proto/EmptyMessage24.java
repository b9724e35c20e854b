/*
 * Protobuf nano message with no declared fields; since size and write logic are inherited from
 * MessageNano unchanged, an instance serializes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage24 extends MessageNano {

    public EmptyMessage24() { reset(); }

    public EmptyMessage24 reset() {
        cachedSize = -1;
        return this;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public EmptyMessage24 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                default: {
                    // Every tag is unknown here, so each field is skipped and lost; a false result
                    // ends parsing early, as at an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
        return this;
    }
}
