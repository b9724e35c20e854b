/*
 * Carries one int32 position as field 1. Position 0 is not written, so it encodes to zero bytes,
 * and an empty byte array parses to position 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A seat (0-7) that came back to life.
 */
public final class SeatReviveBroadcast extends MessageNano {
    public int position;

    public SeatReviveBroadcast() {
        clear();
    }

    public static SeatReviveBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SeatReviveBroadcast(), data);
    }

    public SeatReviveBroadcast clear() {
        position = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Example: position 3 encodes as tag byte 8 and value byte 3, 2 bytes in all.
        // computeSerializedSize must apply the same test so the size matches these bytes.
        if (position != 0) {
            output.writeInt32(1, position);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (position != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, position);
        }
        return size;
    }

    @Override
    public SeatReviveBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Tag 8 is field 1 as a varint. A later value overwrites an earlier one.
                    position = input.readInt32();
                    break;
                default:
                    // Unknown tags are skipped. An end-group tag makes parseUnknownField return
                    // false, which ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
