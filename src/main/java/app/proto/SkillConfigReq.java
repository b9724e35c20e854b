/*
 * Encodes an empty request. writeTo and computeSerializedSize add nothing beyond the base class,
 * so the encoding is zero bytes, and mergeFrom only skips whatever fields arrive.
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
 * Asks for the dragon skill settings; it has no fields.
 */
public final class SkillConfigReq extends MessageNano {

    public SkillConfigReq() {
        clear();
    }

    /**
     * Builds a fresh request and merges the bytes into it. Since every field is skipped, any
     * well-formed input yields an empty request.
     */
    public static SkillConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SkillConfigReq(), data);
    }

    public SkillConfigReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public SkillConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // An end-group tag makes parseUnknownField return false and stops parsing, and
                    // a zero tag marks the end of input.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
