/*
 * Pairs an optional child message in field 1 with an unsigned 32-bit limit in field 2, each
 * written only when not null or not zero. computeSerializedSize mirrors writeTo test for test, so
 * the size a parent prefixes matches the output. Parsing overwrites limit with the last value seen
 * and merges all field-1 records into one child.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaggedLimit extends MessageNano {
    public ChildPayload nested;
    /**
     * Unsigned on the wire but stored in a signed int. A limit above 2147483647 shows as negative
     * here and encodes as five varint bytes.
     */
    public int limit;

    public TaggedLimit() { clear(); }

    public TaggedLimit clear() {
        nested = null;
        limit = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nested != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
        }
        if (limit != 0) {
            // A limit of 128 encodes as 0x80 0x01 because it needs eight bits, so this adds 3
            // bytes including the tag.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, limit);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public TaggedLimit mergeFields(CodedInputByteBufferNano input) throws IOException {
        info: while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    // Tag 10 is field 1, length-delimited. Allocating only when null makes
                    // repeated records merge instead of replace.
                    if (nested == null) nested = new ChildPayload();
                    input.readMessage(nested);
                    continue info;
                }
                case 16: {
                    limit = input.readUInt32();
                    continue info;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    continue info;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (nested != null) {
            output.writeMessage(1, nested);
        }
        if (limit != 0) {
            output.writeUInt32(2, limit);
        }
        super.writeTo(output);
    }

}
