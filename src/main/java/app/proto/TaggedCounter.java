/*
 * Pairs an optional child message in field 1 with an unsigned 32-bit count in field 2. The
 * defaults, null and 0, stay off the wire. The size computation uses the same tests as writeTo, so
 * a parent's length prefix matches. Parsing keeps the last count and merges every field-1 record
 * into one child.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaggedCounter extends MessageNano {
    public ChildPayload nested;
    /**
     * Held in a Java int, so counts above 2147483647 read back as negative but keep their bits.
     * Such values take a five-byte varint.
     */
    public int count;

    public TaggedCounter() { clear(); }

    public TaggedCounter clear() {
        nested = null;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nested != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
        }
        if (count != 0) {
            // A count of 300 encodes as the varint bytes 0xAC 0x02, so this adds one tag byte plus
            // two, 3 in total.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public TaggedCounter mergeFields(CodedInputByteBufferNano input) throws IOException {
        info: while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    // Tag 10 is field 1, length-delimited. The child is created only once and
                    // later records merge into it.
                    if (nested == null) nested = new ChildPayload();
                    input.readMessage(nested);
                    continue info;
                }
                case 16: {
                    count = input.readUInt32();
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
        if (count != 0) {
            output.writeUInt32(2, count);
        }
        super.writeTo(output);
    }

}
