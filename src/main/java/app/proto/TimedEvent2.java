/*
 * Holds an optional nested Payload3 message together with a timestamp and a count, encoded as
 * protobuf fields 1 to 3. parseFields creates the nested payload the first time it appears and
 * merges later occurrences into the same instance. computeSerializedSize and writeTo include the
 * payload whenever it is non-null and drop numeric fields that are zero. Both methods must list
 * the same fields under the same conditions for the computed size to match the written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TimedEvent2 extends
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
     * <code>uint32 count = 3;</code>
     */
    public int count;

    public TimedEvent2() {
        reset();
    }

    public TimedEvent2 reset() {
        // Null means there is no payload; the presence of the nested message is tracked by the
        // reference, not by a zero check.
        payload = null;
        timestamp = 0L;
        count = 0;
        cachedSize = -1;
        return this;
    }

    public TimedEvent2 parseFields(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // An existing payload is reused, so a second field-1 entry merges into it
                    // instead of replacing it.
                    if (payload == null) {
                        payload = new Payload3();
                    }
                    // readMessage reads the length prefix and limits the nested parse to that many
                    // bytes.
                    input.readMessage(payload);
                    break;
                }
                case 16: {
                    timestamp =
                            input.readInt64();
                    break;
                }
                case 24: {
                    count =
                            input.readUInt32();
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
            // Counts the tag, a length varint and the nested size; a present payload is written
            // even when it carries no content of its own.
            size +=
                    CodedOutputByteBufferNano
                            .computeMessageSize(1, payload);
        }
        if (timestamp != 0L) {
            size +=
                    CodedOutputByteBufferNano
                            .computeInt64Size(2, timestamp);
        }
        if (count != 0) {
            // The count is sized as an unsigned varint, so 5 costs one tag byte plus one value
            // byte.
            size +=
                    CodedOutputByteBufferNano
                            .computeUInt32Size(3, count);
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
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        if (timestamp != 0L) {
            output.writeInt64(2, timestamp);
        }
        if (count != 0) {
            output.writeUInt32(3, count);
        }
        // Base-class output comes after the three declared fields.
        super.writeTo(output);
    }
}
