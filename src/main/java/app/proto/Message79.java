/*
 * Describes a Header3 plus two unsigned 32-bit counters, offset and limit, in fields 1 to 3, with
 * nano protobuf parsing and serialization. Zero counters and a null header are left off the wire,
 * so reading back gives the same defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Message79 extends MessageNano {
    public Header3 header;
    public int offset;
    public int limit;

    public Message79() {
        clear();
    }

    public Message79 clear() {
        header = null;
        offset = 0;
        limit = 0;
        cachedSize = -1;
        return this;
    }

    public Message79 readFrom(CodedInputByteBufferNano input) throws IOException {
        loop:
        while (true) {
            int tag = input.readTag();
            // 16 and 24 are fields 2 and 3 with the varint wire type; 10 is field 1,
            // length-delimited.
            switch (tag) {
                case 0:
                    break loop;
                case 10:
                    if (header == null) {
                        header = new Header3();
                    }
                    input.readMessage(header);
                    break;
                case 16:
                    // The unsigned value is kept in a signed int, so anything above 2^31-1 reads
                    // as negative; writeUInt32 emits the same 32 bits, so it still round-trips.
                    offset = input.readUInt32();
                    break;
                case 24:
                    limit = input.readUInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break loop;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        // An explicit zero is omitted, so after a round trip it cannot be told apart from an unset
        // counter.
        if (offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, offset);
        }
        if (limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, limit);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The order and conditions here match computeSerializedSize field for field, keeping the
        // cached size accurate.
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (offset != 0) {
            output.writeUInt32(2, offset);
        }
        if (limit != 0) {
            output.writeUInt32(3, limit);
        }
        super.writeTo(output);
    }
}
