/*
 * Holds one optional nested Payload3 as field 1 and converts it to and from the protobuf binary
 * wire format. reset clears the field and the cached size. computeSerializedSize and writeTo share
 * the same null test, so the size they report matches the bytes written. readFields fills the
 * object from a stream until the input runs out.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Container extends MessageNano {
    public Payload3 payload;

    public Container() {
        reset();
    }

    public Container reset() {
        payload = null;
        // A cachedSize of -1 marks the size as not yet computed, so it is worked out again when
        // next requested.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Container readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 10 is field 1 with wire type 2 (length-delimited), since a tag is the field
                // number shifted left three bits, combined with the wire type.
                case 10:
                    // Reusing an existing payload means a field 1 seen twice is merged into one
                    // object rather than replaced.
                    if (payload == null)
                        payload = new Payload3();
                    input.readMessage(payload);
                    break;
                default:
                    // Unknown fields are skipped, not kept; a false result ends reading early and
                    // returns the partly filled object.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (payload != null)
            output.writeMessage(1, payload);
        super.writeTo(output);
    }
}
