/*
 * Models a message that carries no fields. readFrom discards whatever fields arrive, and writing
 * and sizing rely on the inherited MessageNano behaviour because neither is overridden.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest10 extends MessageNano {
    public EmptyRequest10() {
        clear();
    }

    public EmptyRequest10 clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public EmptyRequest10 readFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Each pass reads one tag and skips that field; the loop stops at tag 0 or when
        // parseUnknownField reports false.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
