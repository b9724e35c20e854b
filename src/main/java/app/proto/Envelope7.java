/*
 * Wraps one optional nested Payload3 as field 1 for the protobuf wire format. A null payload is
 * left out of both the size count and the output, keeping the two in step. Parsing runs until the
 * stream ends and merges repeated occurrences of the field into a single Payload3.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Envelope7 extends MessageNano {
    public Payload3 payload;

    public Envelope7() {
        reset();
    }

    public Envelope7 reset() {
        payload = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The message size includes the field tag, a varint length prefix and the payload bytes; a
        // 3-byte payload gives 1 + 1 + 3 = 5.
        if (payload != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Envelope7 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 10 means field 1, length-delimited.
                case 10:
                    if (payload == null)
                        payload = new Payload3();
                    // readMessage reads the length prefix and parses only that many bytes into the
                    // payload.
                    input.readMessage(payload);
                    break;
                default:
                    // Anything else is skipped and dropped; a false result returns early with what
                    // was read so far.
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
