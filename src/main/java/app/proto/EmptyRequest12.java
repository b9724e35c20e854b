/*
 * Defines an empty message body. Bytes that are read are walked tag by tag and dropped, so unknown
 * fields are not kept. Reading stops at end of input or at an end-group tag, and serialization
 * inherits MessageNano's empty output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest12 extends MessageNano {

    public EmptyRequest12() { clear(); }

    public EmptyRequest12 clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyRequest12 mergeFields(CodedInputByteBufferNano input) throws IOException {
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
