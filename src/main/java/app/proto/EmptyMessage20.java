/*
 * A message with no fields: it relies on MessageNano's base methods for writing and sizing, and
 * mergeFrom only skips fields until input ends or an end-group tag is met.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage20 extends MessageNano {
    public EmptyMessage20() {
        clear();
    }

    public EmptyMessage20 clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage20 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
