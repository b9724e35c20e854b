package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Who got a seal, its level, the base url of its art and the giver's extension text.
 */
public final class SealBroadcastInfo extends MessageNano {
    public long targetUid;
    public int level;
    public String imageBaseUrl;
    public String ixbeBexExt;

    public SealBroadcastInfo() {
        clear();
    }

    public static SealBroadcastInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SealBroadcastInfo(), data);
    }

    public SealBroadcastInfo clear() {
        targetUid = 0L;
        level = 0;
        imageBaseUrl = "";
        ixbeBexExt = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (targetUid != 0) {
            output.writeUInt64(1, targetUid);
        }
        if (level != 0) {
            output.writeInt32(2, level);
        }
        if (!imageBaseUrl.equals("")) {
            output.writeString(3, imageBaseUrl);
        }
        if (!ixbeBexExt.equals("")) {
            output.writeString(4, ixbeBexExt);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (targetUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, targetUid);
        }
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, level);
        }
        if (!imageBaseUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, imageBaseUrl);
        }
        if (!ixbeBexExt.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, ixbeBexExt);
        }
        return size;
    }

    @Override
    public SealBroadcastInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    targetUid = input.readUInt64();
                    break;
                case 16:
                    level = input.readInt32();
                    break;
                case 26:
                    imageBaseUrl = input.readString();
                    break;
                case 34:
                    ixbeBexExt = input.readString();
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
