/*
 * Holds one int32 count and converts it to and from protobuf wire bytes with the nano runtime.
 * parseFrom fills a fresh instance through mergeFrom, while writeTo and computeSerializedSize must
 * agree field by field so that the size the runtime caches matches the bytes written.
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
 * The answer to turning the turntable: the number of its slots.
 */
public final class TurnTurntableResp extends MessageNano {
    public int size;

    public TurnTurntableResp() {
        clear();
    }

    public static TurnTurntableResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TurnTurntableResp(), data);
    }

    public TurnTurntableResp clear() {
        size = 0;
        // Setting the cached size to -1 marks it as unknown, so the next size query recomputes it
        // from the reset field.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the proto default and is left off the wire; a reader that finds no field 1 keeps
        // the 0 that clear set.
        if (size != 0) {
            output.writeInt32(1, size);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int result = super.computeSerializedSize();
        if (size != 0) {
            result += CodedOutputByteBufferNano.computeInt32Size(1, size);
        }
        return result;
    }

    @Override
    public TurnTurntableResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint.
                case 8:
                    size = input.readInt32();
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
