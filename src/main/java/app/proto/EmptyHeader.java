/*
 * Message type with no declared fields. Parsing skips every field it meets until the input ends,
 * so any payload merges into an instance that keeps nothing, and no field of its own is written.
 */
package app.proto;

public final class EmptyHeader extends com.google.protobuf.nano.MessageNano {

    public EmptyHeader() {
        clear();
    }

    public EmptyHeader clear() {
        cachedSize = -1;
        return this;
    }

    public EmptyHeader readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
            // A zero tag means the input is exhausted, which ends the parse normally.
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
