/*
 * Encodes a request holding an optional nested message, three unsigned counters and two fields
 * restricted to fixed value sets, using the protobuf nano wire format. clear establishes the
 * defaults: null meta, zero counters, mode 1 and strict 0. readFields decodes tags into the
 * fields, merging onto their current values, and writeTo emits each field unless it still holds
 * its default. computeSerializedSize uses the same checks in the same field order, so the computed
 * length equals what writeTo produces.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RequestEnvelope2 extends MessageNano {

    /** tag=1 */
    public Payload3 meta;

    /** tag=2 */
    public int offset;

    /** tag=3 */
    public int limit;

    /** tag=4 */
    public int cursor;

    /** tag=5 */
    public int mode;

    /** tag=6 */
    public int strict;

    public RequestEnvelope2() {
        clear();
    }

    /**
     * The defaults set here are the exact values the writers skip. Changing one, such as mode from
     * 1, means changing the matching comparison in computeSerializedSize and writeTo too.
     */
    public RequestEnvelope2 clear() {
        meta = null;
        offset = 0;
        limit = 0;
        cursor = 0;
        mode = 1;
        strict = 0;
        cachedSize = -1;
        return this;
    }

    public RequestEnvelope2 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; meta is created only when needed and
                // otherwise decoded into in place, merging with earlier data.
                case 10:
                    if (meta == null)
                        meta = new Payload3();
                    input.readMessage(meta);
                    break;
                // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints, decoded with readUInt32
                // into plain Java ints and stored without a range check.
                case 16:
                    offset = input.readUInt32();
                    break;
                case 24:
                    limit = input.readUInt32();
                    break;
                case 32:
                    cursor = input.readUInt32();
                    break;
                // Tag 40 is field 5 (5 << 3 | 0). Mode keeps its previous value unless the number
                // read is 1, 2, 3 or 4.
                case 40: {
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            mode = value;
                            break;
                    }
                    break;
                }
                // Tag 48 is field 6 (6 << 3 | 0); strict changes only for 0 or 1, and other values
                // are silently consumed.
                case 48: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            strict = value;
                            break;
                    }
                    break;
                }
                default:
                    // Any other tag is skipped; a false return from the helper marks a group end
                    // and stops decoding.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (meta != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        if (offset != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(2, offset);
        if (limit != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(3, limit);
        if (cursor != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(4, cursor);
        // Mode is counted only when it is not 1. For example, mode 3 adds the tag byte plus one
        // varint byte, while mode 1 adds nothing.
        if (mode != 1)
            size += CodedOutputByteBufferNano.computeInt32Size(5, mode);
        if (strict != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(6, strict);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (meta != null)
            output.writeMessage(1, meta);
        if (offset != 0)
            output.writeUInt32(2, offset);
        if (limit != 0)
            output.writeUInt32(3, limit);
        if (cursor != 0)
            output.writeUInt32(4, cursor);
        if (mode != 1)
            output.writeInt32(5, mode);
        if (strict != 0)
            output.writeInt32(6, strict);
        super.writeTo(output);
    }
}
