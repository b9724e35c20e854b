/*
 * Defines a protobuf nano message with no fields. mergeFields consumes input by skipping each tag
 * until it reaches the end of the input or an end-group tag. It has no writeTo or size override,
 * so it serializes as only what the base class writes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage21 extends MessageNano {

    public EmptyMessage21() {
        clear();
    }

    public EmptyMessage21 clear() {
        super.cachedSize = -1;
        return this;
    }

    public EmptyMessage21 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }
}
