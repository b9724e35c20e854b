/*
 * Combines an optional nested Payload3 (field 1), an optional nested KeyInfo3 (field 2) and an
 * unsigned 32-bit count (field 3) in protobuf wire format. Nested messages are included only when
 * non-null and the count only when non-zero, and the size method and writeTo use the same tests in
 * the same order. readFields dispatches on the tag and merges repeated nested fields into the
 * existing objects.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record7 extends MessageNano {
    public Payload3 payload;
    public KeyInfo3 header;
    public int count;

    public Record7() {
        reset();
    }

    public Record7 reset() {
        payload = null;
        header = null;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each nested message costs a tag byte, a varint length and its own bytes.
        if (payload != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        if (header != null)
            size += CodedOutputByteBufferNano.computeMessageSize(2, header);
        if (count != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Record7 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 10 is field 1, length-delimited.
                case 10:
                    if (payload == null)
                        payload = new Payload3();
                    input.readMessage(payload);
                    break;
                // Tag 18 is field 2 with length-delimited wire type.
                case 18:
                    // Reusing an existing header merges a repeated field 2 into it.
                    if (header == null)
                        header = new KeyInfo3();
                    input.readMessage(header);
                    break;
                // Tag 24 is field 3 as a varint; the value goes into a Java int, so large unsigned
                // values read as negative.
                case 24:
                    count = input.readUInt32();
                    break;
                default:
                    // Unknown tags are skipped without being stored; a false result ends reading
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The output order is payload, header, then count, matching the field numbers.
        if (payload != null)
            output.writeMessage(1, payload);
        if (header != null)
            output.writeMessage(2, header);
        if (count != 0)
            output.writeUInt32(3, count);
        super.writeTo(output);
    }
}
