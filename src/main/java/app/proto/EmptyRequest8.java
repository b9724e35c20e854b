/*
 * Carries no fields. parseFields consumes the input tag by tag and hands each tag to
 * parseUnknownField to be skipped. It returns when it reads tag 0 at the end of input, or when
 * skipping returns false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest8 extends MessageNano {

    public EmptyRequest8() {
        clear();
    }

    public EmptyRequest8 clear() {
        // A cachedSize of -1 forces the size to be recomputed on the next request.
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    public EmptyRequest8 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
