/*
 * Pairs an optional nested Payload3 (field 1) with an unsigned 32-bit count (field 2) and converts
 * both to and from the protobuf wire format. Each field is counted and written only when set:
 * non-null for the payload, non-zero for the count. Writing in field order matches how the size is
 * summed.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PayloadCount extends MessageNano {
    public Payload3 payload;
    public int count;

    public PayloadCount() {
        reset();
    }

    public PayloadCount reset() {
        payload = null;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        // A zero count adds nothing, so a count of 0 cannot be told apart from a missing one after
        // a round trip.
        if (count != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public PayloadCount readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 10 is field 1, length-delimited; an existing payload is reused so repeats
                // merge.
                case 10:
                    if (payload == null)
                        payload = new Payload3();
                    input.readMessage(payload);
                    break;
                // Tag 16 is field 2 with varint wire type.
                case 16:
                    // Large unsigned values above 2147483647 appear negative in the Java int.
                    count = input.readUInt32();
                    break;
                default:
                    // Unrecognised fields are skipped, and a false result ends parsing early.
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
        if (count != 0)
            output.writeUInt32(2, count);
        super.writeTo(output);
    }
}
