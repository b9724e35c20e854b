/*
 * Field-less message whose parser skips every field it meets and stops at a zero tag or an
 * end-group tag, so any payload parses to an empty object.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyResponse10 extends MessageNano {
    public EmptyResponse10() {
        clear();
    }

    /**
     * There are no fields to clear, so only the cached size is reset; -1 forces the size to be
     * recomputed.
     */
    public EmptyResponse10 clear() {
        cachedSize = -1;
        return this;
    }

    public EmptyResponse10 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }
}
