/*
 * Protobuf nano message with no declared fields. Parsing reads tags until the input ends and skips
 * each field. Serialization adds nothing beyond what MessageNano contributes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage26 extends MessageNano {
    public EmptyMessage26() {
        clear();
    }

    public EmptyMessage26 clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage26 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            // parseUnknownField skips the field's payload. It returns false on an end-group tag,
            // which stops parsing this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }
}
