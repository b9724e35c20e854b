/*
 * Carries one uid as field 1, a varint. A zero uid is left out, so a default request serializes to
 * zero bytes and an absent field reads back as 0.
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
 * Asks for the seal props the user can give.
 */
public final class MySealInfoReq extends MessageNano {
    public long uid;

    public MySealInfoReq() {
        clear();
    }

    public static MySealInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MySealInfoReq(), data);
    }

    public MySealInfoReq clear() {
        uid = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The same zero test guards the size in computeSerializedSize, and the two must agree or
        // the cached size will not match the bytes written.
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        return size;
    }

    @Override
    public MySealInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0, the varint form uid is written in.
                case 8:
                    uid = input.readUInt64();
                    break;
                default:
                    // Other fields are skipped. A false result, as at an end-group tag, ends
                    // parsing with what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
