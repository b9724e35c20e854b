/*
 * Encodes a message with no fields through protobuf nano. writeTo and computeSerializedSize defer
 * to the base class, so an instance serializes to zero bytes, and parseFrom of an empty array
 * yields a usable instance.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The request for one more fight with the same opponent (uri 320); it carries no field.
 */
public final class OnceMoreReq extends MessageNano {

    public OnceMoreReq() {
        clear();
    }

    public static OnceMoreReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OnceMoreReq(), data);
    }

    /**
     * Only resets the cached size, since there is no field to clear. It returns this so calls can
     * be chained.
     */
    public OnceMoreReq clear() {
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
    public OnceMoreReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Every field present in the input is skipped. The loop ends at the end of input or on an
        // end-group tag.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
