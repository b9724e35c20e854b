/*
 * Wraps one SealBroadcastInfo as field 1 so it can be parsed from bytes, written back and sized.
 * Parsing fills or merges into the payload, and writing emits it only when it is set. A null
 * payload encodes to nothing, so an empty byte array parses to a message whose payload stays null.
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
 * A seal given in the room.
 */
public final class SealBroadcast extends MessageNano {
    /**
     * Null means absent: the constructor's clear() starts it as null, so callers must check it
     * before reading its fields.
     */
    public SealBroadcastInfo payload;

    public SealBroadcast() {
        clear();
    }

    public static SealBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SealBroadcast(), data);
    }

    public SealBroadcast clear() {
        payload = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        return size;
    }

    @Override
    public SealBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 shifted left by three, plus wire type 2 (length-delimited).
                case 10:
                    // An existing payload is reused, so a second field 1 in the same bytes merges
                    // into the first instead of replacing it. Fields the second copy carries
                    // overwrite the earlier values, and the others keep theirs.
                    if (payload == null) {
                        payload = new SealBroadcastInfo();
                    }
                    input.readMessage(payload);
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
