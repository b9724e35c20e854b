/*
 * A message with no fields: it serializes to nothing, and parsing only skips whatever fields
 * arrive until the input ends, so its meaning comes from where it is sent, not from its content.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A request with no fields of its own; the fight service takes it at uri 326 as the
 * surrender of the running fight.
 */
public final class HeartbeatMsg extends MessageNano {

    public HeartbeatMsg() {
        clear();
    }

    /**
     * Parses into a new instance; bytes present in data are consumed and discarded, since no tag
     * maps to a field.
     */
    public static HeartbeatMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HeartbeatMsg(), data);
    }

    public HeartbeatMsg clear() {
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
    public HeartbeatMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // parseUnknownField skips one field and returns true; false means an end-group
                    // tag, after which parsing stops with the message as it is.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
