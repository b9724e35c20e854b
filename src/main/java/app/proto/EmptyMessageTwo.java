/*
 * Message with no declared fields whose readFields reads past and drops every field until input
 * runs out or an end-group tag arrives; sizing and writing come from MessageNano's base methods.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessageTwo extends
        MessageNano {

    public EmptyMessageTwo() {
        reset();
    }

    public EmptyMessageTwo reset() {
        cachedSize = -1;
        return this;
    }

    public EmptyMessageTwo readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag means the input or enclosing limit is exhausted.
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return readFields(input);
    }

}
