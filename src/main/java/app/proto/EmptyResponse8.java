/*
 * Implements an empty message: every incoming field is skipped by readFrom, and since writeTo and
 * computeSerializedSize are not overridden, output and size come from the MessageNano base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse8 extends MessageNano {
    public EmptyResponse8() {
        clear();
    }

    public EmptyResponse8 clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public EmptyResponse8 readFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Stops at end of input (tag 0) or as soon as parseUnknownField returns false; otherwise
        // it skips the field and reads the next tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
