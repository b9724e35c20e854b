/*
 * Wraps one KeyInfo as field 1 so a change to the team fight travels as a single message.
 * parseFrom decodes a whole byte array into a new instance, and writeTo and computeSerializedSize
 * emit the nested KeyInfo only when it is set.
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
 * The team fight's key info, pushed on each change.
 */
public final class KeyInfoBroadcast extends MessageNano {
    /**
     * This is null when no key info was received, so readers must check it before use.
     */
    public KeyInfo keyInfo;

    public KeyInfoBroadcast() {
        clear();
    }

    public static KeyInfoBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KeyInfoBroadcast(), data);
    }

    public KeyInfoBroadcast clear() {
        keyInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (keyInfo != null) {
            output.writeMessage(1, keyInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Matches writeTo's null test, so the size and the written bytes stay equal.
        if (keyInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, keyInfo);
        }
        return size;
    }

    @Override
    public KeyInfoBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1, length-delimited. A second occurrence merges into the
                    // KeyInfo already read instead of replacing it.
                    if (keyInfo == null) {
                        keyInfo = new KeyInfo();
                    }
                    input.readMessage(keyInfo);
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
