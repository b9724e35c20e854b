/*
 * Holds one event as five protobuf fields (numbers 1-5: an int64 id, two strings, two int64
 * values) and converts it to and from the wire format. readFields decodes tags until the input
 * ends. computeSerializedSize and writeTo both skip any field left at its default of 0 or the
 * empty string. They must apply the same tests in the same way, so that the size MessageNano
 * caches matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EventRecord extends MessageNano {
    public long eventId;
    public String name;
    public String category;
    public long timestamp;
    public long sequence;

    public EventRecord() {
        reset();
    }

    public EventRecord reset() {
        eventId = 0L;
        name = "";
        category = "";
        timestamp = 0L;
        sequence = 0L;
        // -1 marks the cached size as unknown, so the next size request recomputes it instead of
        // reusing a value from before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Fields absent from the input keep their current values; call reset first to parse into a
     * clean object.
     */
    public EventRecord readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0)
                break;
            // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a varint,
            // 18 is field 2 as a length-prefixed string, then 26 is field 3, 32 field 4 and 40
            // field 5.
            switch (tag) {
                case 8:
                    eventId = input.readInt64();
                    break;
                case 18:
                    name = input.readString();
                    break;
                case 26:
                    category = input.readString();
                    break;
                case 32:
                    timestamp = input.readInt64();
                    break;
                case 40:
                    sequence = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long l = eventId;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(1, l);
        if (!name.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        if (!category.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, category);
        l = timestamp;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(4, l);
        l = sequence;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(5, l);
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long v = eventId;
        if (v != 0)
            output.writeInt64(1, v);
        if (!name.equals(""))
            output.writeString(2, name);
        if (!category.equals(""))
            output.writeString(3, category);
        v = timestamp;
        if (v != 0)
            output.writeInt64(4, v);
        v = sequence;
        if (v != 0)
            output.writeInt64(5, v);
        super.writeTo(output);
    }
}
