/*
 * A message with no fields: readFrom skips every tag it meets until the input ends or an end-group
 * tag appears, and serialization falls back to the MessageNano defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage3 extends MessageNano {

    public EmptyMessage3() {
        clear();
    }

    public EmptyMessage3 clear() {
        // Only the cached size is reset, since there is no field state.
        cachedSize = -1;
        return this;
    }

    public EmptyMessage3 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
}
