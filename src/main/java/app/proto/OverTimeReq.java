/*
 * Carries one duration as field 1, a varint. It is left out at zero, so a zero duration writes no
 * bytes and parses back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The fight's overtime request (uri 333): the time asked for, in milliseconds.
 */
public final class OverTimeReq extends MessageNano {
    public int duration;

    public OverTimeReq() {
        clear();
    }

    public static OverTimeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OverTimeReq(), data);
    }

    public OverTimeReq clear() {
        duration = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (duration != 0) {
            // A duration of 1000 takes three bytes: one for tag 8 and two for the varint, since
            // 1000 is above 127 and below 16384.
            output.writeUInt32(1, duration);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (duration != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, duration);
        }
        return size;
    }

    @Override
    public OverTimeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // readUInt32 returns a Java int, so durations above 2^31 - 1 come back
                    // negative.
                    duration = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped. A false result ends parsing and keeps the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
