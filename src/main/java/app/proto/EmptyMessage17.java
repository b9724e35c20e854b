/*
 * Describes a message with no fields. readFrom consumes and discards every field in the input, and
 * sizing and writing are left to MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage17 extends MessageNano {
    public EmptyMessage17() {
        reset();
    }

    public EmptyMessage17 reset() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyMessage17 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is skipped as unknown. A false result, as for an end-group tag, stops
            // decoding.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
}
