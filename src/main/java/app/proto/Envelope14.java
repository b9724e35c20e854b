/*
 * Message with two optional nested messages, a Payload3 as field 1 and a KeyInfo3 as field 2.
 * readFields fills them from the wire, and computeSerializedSize and writeTo apply the same null
 * checks so each recorded nested size matches the bytes written.
 */
package app.proto;

public final class Envelope14 extends com.google.protobuf.nano.MessageNano {

    public Payload3 head;
    public KeyInfo3 body;

    public Envelope14() {
        clear();
    }

    public Envelope14 clear() {
        head = null;
        body = null;
        cachedSize = -1;
        return this;
    }

    public Envelope14 readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                if (head == null) {
                    head = new Payload3();
                }
                input.readMessage(head);
            } else if (tag == 18) {
                if (body == null) {
                    body = new KeyInfo3();
                }
                input.readMessage(body);
            } else {
                // Unrecognised fields are skipped and dropped, so they do not survive a
                // parse-and-write round trip.
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (head != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, head);
        }
        if (body != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, body);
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
        if (head != null) {
            output.writeMessage(1, head);
        }
        if (body != null) {
            output.writeMessage(2, body);
        }
        super.writeTo(output);
    }
}
