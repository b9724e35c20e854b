/*
 * Fieldless message whose parse loop reads and discards each field until readTag returns 0, so
 * nothing from the input is retained and an instance adds no field bytes of its own.
 */
package app.proto;

public final class EmptyMessage31 extends com.google.protobuf.nano.MessageNano {

    public EmptyMessage31() {
        clear();
    }

    public EmptyMessage31 clear() {
        // Setting cachedSize to -1 marks the serialized size as not yet computed, so the next size
        // query recomputes it.
        cachedSize = -1;
        return this;
    }

    public EmptyMessage31 readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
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
