/*
 * Carries whether seals are open, plus a server text, as a bool field 1 and a string field 2.
 * Neither false nor "" is written, and a reader's clear() sets those same values, so both read
 * back unchanged.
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
 * Whether seals are open.
 */
public final class SealSwitchResp extends MessageNano {
    public boolean isOpen;
    public String msg;

    public SealSwitchResp() {
        clear();
    }

    public static SealSwitchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SealSwitchResp(), data);
    }

    public SealSwitchResp clear() {
        isOpen = false;
        msg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only true is written. false encodes as nothing, so a missing field and false both read
        // back as false.
        if (isOpen) {
            output.writeBool(1, isOpen);
        }
        if (!msg.equals("")) {
            output.writeString(2, msg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: isOpen true with an empty msg gives 2 bytes, tag 8 and value 1.
        if (isOpen) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, isOpen);
        }
        if (!msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, msg);
        }
        return size;
    }

    @Override
    public SealSwitchResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint, and 18 is field 2 length-delimited. A repeated
                // field keeps the last value.
                case 8:
                    isOpen = input.readBool();
                    break;
                case 18:
                    msg = input.readString();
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
