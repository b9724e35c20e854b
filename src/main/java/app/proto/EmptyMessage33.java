/*
 * Represents a message with no declared fields. readFields consumes and discards every field until
 * the input ends, and mergeFrom delegates to it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage33 extends MessageNano {

    public EmptyMessage33() {
        reset();
    }

    public EmptyMessage33 reset() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyMessage33 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Every field is unknown here, so each one is skipped. A false result ends parsing
            // early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
