/*
 * Carries a request to pay for a seal as a protobuf nano message with six optional fields: a
 * session string, two unsigned 64-bit ids, two int32 values and a nested PayParam. clear() resets
 * every field to its default. writeTo and computeSerializedSize both skip any field still at its
 * default, so the two must stay in step. mergeFrom reads fields back by tag until the input ends.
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
 * Pays for a seal on a guest (targetUid at seatPos) with a prop.
 */
public final class PayForSealReq extends MessageNano {
    public String sessionId;
    public long targetUid;
    public long sealId;
    public int seatPos;
    public int sealType;
    public PayParam prop;

    public PayForSealReq() {
        clear();
    }

    /**
     * Parses a whole byte array into a fresh request, and malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static PayForSealReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PayForSealReq(), data);
    }

    public PayForSealReq clear() {
        sessionId = "";
        targetUid = 0L;
        sealId = 0L;
        seatPos = 0;
        sealType = 0;
        prop = null;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field at its default is not written, so a reader sees it as absent and keeps its own
        // default.
        if (!sessionId.equals("")) {
            output.writeString(1, sessionId);
        }
        if (targetUid != 0) {
            output.writeUInt64(2, targetUid);
        }
        if (sealId != 0) {
            output.writeUInt64(3, sealId);
        }
        if (seatPos != 0) {
            // Under int32 encoding, a negative seatPos is written as a 10-byte sign-extended
            // varint.
            output.writeInt32(4, seatPos);
        }
        if (sealType != 0) {
            output.writeInt32(5, sealType);
        }
        if (prop != null) {
            output.writeMessage(6, prop);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each check must match the one in writeTo, or the computed size would disagree with the
        // bytes written.
        int size = super.computeSerializedSize();
        if (!sessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, sessionId);
        }
        if (targetUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, targetUid);
        }
        if (sealId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, sealId);
        }
        if (seatPos != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, seatPos);
        }
        if (sealType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, sealType);
        }
        if (prop != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, prop);
        }
        return size;
    }

    @Override
    public PayForSealReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus the wire type: 10 is field 1
            // length-delimited, 16 to 40 are fields 2 to 5 as varints, and 50 is field 6
            // length-delimited.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    sessionId = input.readString();
                    break;
                case 16:
                    targetUid = input.readUInt64();
                    break;
                case 24:
                    sealId = input.readUInt64();
                    break;
                case 32:
                    seatPos = input.readInt32();
                    break;
                case 40:
                    sealType = input.readInt32();
                    break;
                case 50:
                    // Reusing an existing prop lets a repeated field 6 merge into it rather than
                    // replace it.
                    if (prop == null) {
                        prop = new PayParam();
                    }
                    input.readMessage(prop);
                    break;
                default:
                    // Unknown tags are skipped, and a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
