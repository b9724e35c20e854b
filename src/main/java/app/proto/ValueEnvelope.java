/*
 * Wraps an optional nested Payload3 with a signed 64-bit timestamp and a signed 64-bit expiry, as
 * protobuf fields 1 to 3. Input flows through mergeFrom into parseFields, which reuses any payload
 * already present and merges new payload bytes into it. computeSerializedSize and writeTo apply
 * the same presence rules: the payload when it is non-null, and the two numbers when they are
 * non-zero. Keeping the two methods aligned is what lets the computed length match the written
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ValueEnvelope extends
        MessageNano {

    /**
     * <code>.Payload3 payload = 1;</code>
     */
    public Payload3 payload;
    /**
     * <code>int64 timestamp = 2;</code>
     */
    public long timestamp;
    /**
     * <code>int64 expiry = 3;</code>
     */
    public long expiry;

    public ValueEnvelope() {
        reset();
    }

    public ValueEnvelope reset() {
        // Clearing the reference drops any previous payload, so the next parse starts a fresh
        // nested message.
        payload = null;
        timestamp = 0L;
        expiry = 0L;
        cachedSize = -1;
        return this;
    }

    public ValueEnvelope parseFields(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Creates the payload only when it is absent, so repeated field-1 entries
                    // merge into one object.
                    if (payload == null) {
                        payload = new Payload3();
                    }
                    // The nested parse stops at the length prefix, leaving the outer loop
                    // positioned at the next tag.
                    input.readMessage(payload);
                    break;
                }
                case 16: {
                    timestamp =
                            input.readInt64();
                    break;
                }
                case 24: {
                    // Tag 24 is field 3 as a varint; expiry is read as a signed int64 in the same
                    // way as timestamp.
                    expiry =
                            input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null) {
            // The nested size adds a tag byte and a length varint to the payload's own serialized
            // size.
            size +=
                    CodedOutputByteBufferNano
                            .computeMessageSize(1, payload);
        }
        if (timestamp != 0L) {
            size +=
                    CodedOutputByteBufferNano
                            .computeInt64Size(2, timestamp);
        }
        // An expiry of -1 would be sized as a ten-byte varint plus a tag byte, eleven bytes.
        if (expiry != 0L) {
            size +=
                    CodedOutputByteBufferNano
                            .computeInt64Size(3, expiry);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Written first, in field-number order, matching the order used by computeSerializedSize.
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        if (timestamp != 0L) {
            output.writeInt64(2, timestamp);
        }
        if (expiry != 0L) {
            output.writeInt64(3, expiry);
        }
        super.writeTo(output);
    }
}
