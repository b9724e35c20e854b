/*
 * Carries the outcome of a seal payment: a nested SealResult, an int32 seat position and an
 * unsigned 64-bit uid. writeTo and computeSerializedSize skip the same default-valued fields.
 * mergeFrom reads fields by tag until the input ends, keeping the last value seen for each scalar.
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
 * The result of paying for a seal.
 */
public final class PayForSealResp extends MessageNano {
    public SealResult result;
    public int seatPos;
    public long targetUid;

    public PayForSealResp() {
        clear();
    }

    public static PayForSealResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PayForSealResp(), data);
    }

    public PayForSealResp clear() {
        result = null;
        seatPos = 0;
        targetUid = 0L;
        // Setting -1 makes the next size query recompute rather than reuse a size from before
        // clear().
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only null omits result; a non-null SealResult is written as tag plus length even when
        // its own size is 0.
        if (result != null) {
            output.writeMessage(1, result);
        }
        if (seatPos != 0) {
            output.writeInt32(2, seatPos);
        }
        if (targetUid != 0) {
            output.writeUInt64(3, targetUid);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The checks mirror writeTo; for example, seatPos 3 alone adds 2 bytes, one for tag 16 and
        // one for the value.
        int size = super.computeSerializedSize();
        if (result != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, result);
        }
        if (seatPos != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, seatPos);
        }
        if (targetUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, targetUid);
        }
        return size;
    }

    @Override
    public PayForSealResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 length-delimited, and tags 16 and 24 are fields 2 and 3 as
            // varints.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing result is reused, so a repeated field 1 merges into it.
                    if (result == null) {
                        result = new SealResult();
                    }
                    input.readMessage(result);
                    break;
                case 16:
                    seatPos = input.readInt32();
                    break;
                case 24:
                    targetUid = input.readUInt64();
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
