/*
 * Stands for a message with no fields: readFrom skips every field it meets, and because writeTo
 * and computeSerializedSize are not overridden, the MessageNano defaults are used for them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyNotice3 extends MessageNano {
    public EmptyNotice3() {
        clear();
    }

    public EmptyNotice3 clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public EmptyNotice3 readFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Loops until the input ends, where readTag gives 0, or until parseUnknownField returns
        // false.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
