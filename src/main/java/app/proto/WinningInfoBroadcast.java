/*
 * Carries a single int32 result as field 1, parsed from and written to protobuf nano bytes. A zero
 * result is left off the wire, so an empty message reads back as zero.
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
 * The fight's winner: above 0 when a side won.
 */
public final class WinningInfoBroadcast extends MessageNano {
    public int winningResult;

    public WinningInfoBroadcast() {
        clear();
    }

    /**
     * Parses a whole byte array into a fresh instance. Malformed bytes raise
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static WinningInfoBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WinningInfoBroadcast(), data);
    }

    public WinningInfoBroadcast clear() {
        winningResult = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (winningResult != 0) {
            output.writeInt32(1, winningResult);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (winningResult != 0) {
            // For a result of 5 this adds 2 bytes: one for tag 8 and one for the value.
            size += CodedOutputByteBufferNano.computeInt32Size(1, winningResult);
        }
        return size;
    }

    @Override
    public WinningInfoBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type varint; any other tag is skipped.
                case 8:
                    winningResult = input.readInt32();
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
