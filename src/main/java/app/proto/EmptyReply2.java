/*
 * Message with no declared fields. readFields walks the input tag by tag, skipping each field, so
 * any bytes parse without error and leave the instance unchanged.
 */
package app.proto;

public final class EmptyReply2 extends com.google.protobuf.nano.MessageNano {

    public EmptyReply2() {
        clear();
    }

    public EmptyReply2 clear() {
        cachedSize = -1;
        return this;
    }

    public EmptyReply2 readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // parseUnknownField returns false on an end-group tag, which stops the loop so an
            // enclosing group can finish.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return readFields(input);
    }
}
