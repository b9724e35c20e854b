/*
 * Declares a message with no fields of its own: parsing reads and discards every field until the
 * input ends, so only the cleared state remains.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage36 extends MessageNano {

    public EmptyMessage36() {
        clear();
    }

    public EmptyMessage36 clear() {
        cachedSize = -1;
        return this;
    }

    public EmptyMessage36 readFields(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) return this;
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
