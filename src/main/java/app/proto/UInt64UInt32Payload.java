/*
 * Holds four optional varint fields, two 32-bit and two 64-bit, all read as unsigned, and converts
 * them to and from protobuf bytes. writeTo and computeSerializedSize test the same zero conditions
 * in the same field order, so the size the runtime caches matches the bytes written. parseFrom
 * fills a new instance through mergeFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One unsigned 32-bit value (the receive-invites status that is set), or, for the overtime
 * confirm (uri 336), an unsigned 64-bit and a 32-bit parameter with the send time.
 */
public final class UInt64UInt32Payload extends MessageNano {
    /**
     * Read as uint32 into a Java int, so values above 2^31 - 1 show as negative while the bits
     * stay the same.
     */
    public int value;
    public long u64Param;
    public int u32Param;
    public long timestamp;

    public UInt64UInt32Payload() {
        clear();
    }

    public static UInt64UInt32Payload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UInt64UInt32Payload(), data);
    }

    public UInt64UInt32Payload clear() {
        value = 0;
        u64Param = 0L;
        u32Param = 0;
        timestamp = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each field at zero is left out, so a reader sees the 0 from clear for it; a value meant
        // to be 0 cannot be told apart from one never set.
        if (value != 0) {
            output.writeUInt32(1, value);
        }
        if (u64Param != 0L) {
            output.writeUInt64(2, u64Param);
        }
        if (u32Param != 0) {
            output.writeUInt32(3, u32Param);
        }
        if (timestamp != 0L) {
            output.writeUInt64(4, timestamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, value);
        }
        if (u64Param != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, u64Param);
        }
        if (u32Param != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, u32Param);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, timestamp);
        }
        return size;
    }

    @Override
    public UInt64UInt32Payload mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags here are field << 3 with wire type 0: 8, 16, 24 and 32 for fields 1 to 4.
                case 8:
                    value = input.readUInt32();
                    break;
                case 16:
                    u64Param = input.readUInt64();
                    break;
                case 24:
                    u32Param = input.readUInt32();
                    break;
                case 32:
                    timestamp = input.readUInt64();
                    break;
                // Any other tag, such as one for a field 5, is skipped, so extra fields from the
                // sender are passed over.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
