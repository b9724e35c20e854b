/*
 * Carries a single unsigned 64-bit varint as field 1 and converts it to and from protobuf bytes.
 * writeTo and computeSerializedSize both drop a zero value, so their results agree. parseFrom
 * builds a new instance and fills it through mergeFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One unsigned 64-bit value (the sub channel a host is invited from).
 */
public final class UInt64Payload extends MessageNano {
    /**
     * Java has no unsigned long, so values of 2^63 and above show up negative here, though the
     * wire bytes stay the same.
     */
    public long value;

    public UInt64Payload() {
        clear();
    }

    public static UInt64Payload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UInt64Payload(), data);
    }

    public UInt64Payload clear() {
        value = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero value writes no bytes, so an empty payload and one holding 0 parse the same.
        if (value != 0) {
            output.writeUInt64(1, value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, value);
        }
        return size;
    }

    @Override
    public UInt64Payload mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8:
                    value = input.readUInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
