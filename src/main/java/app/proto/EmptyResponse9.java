/*
 * Message without declared fields. mergeFrom delegates to readFields, which discards each incoming
 * field until the input ends, so any payload is accepted but none of it is kept.
 */
package app.proto;

public final class EmptyResponse9 extends com.google.protobuf.nano.MessageNano {

    public EmptyResponse9() {
        clear();
    }

    public EmptyResponse9 clear() {
        cachedSize = -1;
        return this;
    }

    public EmptyResponse9 readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A false return (end-group tag) stops the parse; otherwise the field was skipped and
            // the loop continues.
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
