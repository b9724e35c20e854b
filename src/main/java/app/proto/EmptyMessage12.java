/*
 * Reads a message that has no fields of its own, skipping whatever fields the input carries; size
 * and writing come from the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage12 extends MessageNano {
    public EmptyMessage12() {
        reset();
    }

    public EmptyMessage12 reset() {
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public EmptyMessage12 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // With no known tags, every field goes to the skip path, and a false result stops
                // the read early.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }
}
