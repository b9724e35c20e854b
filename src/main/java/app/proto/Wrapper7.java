/*
 * Message wrapping a single optional Payload3 as field 1 (tag 10, length-delimited). The size
 * computation and writeTo both skip a null header, so an empty wrapper adds no field bytes.
 */
package app.proto;

public final class Wrapper7 extends com.google.protobuf.nano.MessageNano {

    public Payload3 header;

    public Wrapper7() {
        clear();
    }

    public Wrapper7 clear() {
        header = null;
        cachedSize = -1;
        return this;
    }

    public Wrapper7 readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                // Creating the child only when null lets a second field-1 occurrence merge into
                // the existing header rather than replace it.
                if (header == null) {
                    header = new Payload3();
                }
                input.readMessage(header);
            } else {
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeMessageSize includes the tag, the length varint and the child's serialized size,
        // and caches that size in the child for writeMessage to reuse.
        if (header != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        return size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        super.writeTo(output);
    }
}
