/*
 * Empty message type. Every field in the input is skipped and discarded, so parsing only consumes
 * bytes, and the instance has no fields of its own to write.
 */
package app.proto;

public final class EmptyRequest11 extends com.google.protobuf.nano.MessageNano {

    public EmptyRequest11() {
        clear();
    }

    public EmptyRequest11 clear() {
        cachedSize = -1;
        return this;
    }

    public EmptyRequest11 readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
            // Tag 0 signals end of input, after which the instance is returned unchanged.
            if (tag == 0) {
                return this;
            }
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
