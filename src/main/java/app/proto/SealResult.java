/*
 * Carries a seal request's outcome as three fields: an int32 code, a string msg and a uint64
 * challengeId. Fields at zero or "" are neither written nor sized. So a result with code 0, an
 * empty msg and no challenge encodes to zero bytes and parses back unchanged.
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
 * A seal request's result: code 0 is success, msg the server's text.
 */
public final class SealResult extends MessageNano {
    public int code;
    public String msg;
    // the risk server's second check a paid seal still needs (0: none)
    public long challengeId;

    public SealResult() {
        clear();
    }

    public static SealResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SealResult(), data);
    }

    public SealResult clear() {
        code = 0;
        msg = "";
        challengeId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative code takes a ten-byte varint plus the tag, because int32 values are
        // sign-extended. computeSerializedSize counts it the same way.
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!msg.equals("")) {
            output.writeString(2, msg);
        }
        if (challengeId != 0) {
            output.writeUInt64(3, challengeId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, msg);
        }
        // challengeId is held in a signed long, so an id above 2^63-1 is negative here. It is
        // still not zero, so it is still counted and written.
        if (challengeId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, challengeId);
        }
        return size;
    }

    @Override
    public SealResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, and 24 is field 3
                // as a varint. A field seen twice keeps its last value.
                case 8:
                    code = input.readInt32();
                    break;
                case 18:
                    msg = input.readString();
                    break;
                case 24:
                    challengeId = input.readUInt64();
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
