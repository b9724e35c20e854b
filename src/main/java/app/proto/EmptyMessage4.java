/*
 * A message with no fields: parsing consumes and discards every tag. With no writeTo or size
 * override, it inherits the base class's serialization.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyMessage4 extends MessageNano {
    public EmptyMessage4() {
        this.clear();
    }

    public EmptyMessage4 clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyMessage4 parseFields(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));

        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.parseFields(input);
    }
}
