/*
 * Represents a message with no fields. Parsing reads and discards every field until the input ends
 * or an end-group tag appears, and since size and write come from MessageNano, it serializes to
 * zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyAck4 extends MessageNano {

    public EmptyAck4() { clear(); }

    public EmptyAck4 clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyAck4 mergeFields(CodedInputByteBufferNano input) throws IOException {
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
