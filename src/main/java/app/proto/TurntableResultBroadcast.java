/*
 * Wraps one nested UInt32Payload as field 1 and converts it to and from protobuf bytes. parseFrom
 * runs mergeFrom on a new instance, and writeTo and computeSerializedSize both skip the field when
 * it is null, so the cached size stays consistent with the output.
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
 * The punishment turntable's result, pushed when it stops.
 */
public final class TurntableResultBroadcast extends MessageNano {
    public UInt32Payload result;

    public TurntableResultBroadcast() {
        clear();
    }

    public static TurntableResultBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TurntableResultBroadcast(), data);
    }

    public TurntableResultBroadcast clear() {
        // Null, not an empty payload, marks the result as absent, and it stays null after parsing
        // input without field 1.
        result = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != null) {
            output.writeMessage(1, result);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, result);
        }
        return size;
    }

    @Override
    public TurntableResultBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-prefixed message.
                case 10:
                    // An existing payload is reused, so a second field 1 in the same input merges
                    // into the first instead of replacing it.
                    if (result == null) {
                        result = new UInt32Payload();
                    }
                    input.readMessage(result);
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
