/*
 * Message holding an optional nested Payload3 as field 1 and an int mode as field 2. Reading keeps
 * only mode values 0 through 3. Size computation and writeTo both skip a null detail and a zero
 * mode, keeping the size in step with the bytes written.
 */
package app.proto;

public final class Selection extends com.google.protobuf.nano.MessageNano {

    public Payload3 detail;
    public int mode;

    public Selection() {
        clear();
    }

    public Selection clear() {
        detail = null;
        mode = 0;
        cachedSize = -1;
        return this;
    }

    public Selection readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                // The child is created only when absent, so a second field-1 occurrence merges
                // into the existing detail.
                if (detail == null) {
                    detail = new Payload3();
                }
                input.readMessage(detail);
            } else if (tag == 16) {
                // Tag 16 is field 2 as a varint. An out-of-range value such as 5 falls through the
                // switch unassigned and is lost, and mode is not reset.
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        mode = value;
                }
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
        if (detail != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, detail);
        }
        // Zero mode is omitted on both the size and write paths, since a reader that finds no
        // field 2 falls back to 0 anyway.
        if (mode != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, mode);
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
        if (detail != null) {
            output.writeMessage(1, detail);
        }
        if (mode != 0) {
            output.writeInt32(2, mode);
        }
        super.writeTo(output);
    }
}
