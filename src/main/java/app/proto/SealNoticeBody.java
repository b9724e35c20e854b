/*
 * Holds one text tip as field 1 and round-trips it through bytes. An empty tip is neither written
 * nor counted in the size, so it encodes to zero bytes and parses back as "".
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
 * A tip to buy seal props.
 */
public final class SealNoticeBody extends MessageNano {
    /**
     * Must not be set to null, because writeTo and computeSerializedSize call equals on it.
     */
    public String mobileTipMsg;

    public SealNoticeBody() {
        clear();
    }

    public static SealNoticeBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SealNoticeBody(), data);
    }

    public SealNoticeBody clear() {
        mobileTipMsg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!mobileTipMsg.equals("")) {
            output.writeString(1, mobileTipMsg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: the tip "ok" takes one tag byte, one length byte and two bytes of UTF-8, 4
        // bytes in all.
        if (!mobileTipMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, mobileTipMsg);
        }
        return size;
    }

    @Override
    public SealNoticeBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2. If field 1 appears twice, the later text
                // replaces the earlier one.
                case 10:
                    mobileTipMsg = input.readString();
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
