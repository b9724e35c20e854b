package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.Int64List;

/**
 * Asks the privilege service for the avatar frames of some users (uri 4055); the answer comes as
 * a PrivilegeMsg of uri 4056.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uri (uint32)
 *   2 uids (Int64List)
 * Fields at their defaults are not written.
 */
public final class AvatarFrameRequest extends MessageNano {
    public int uri;
    public Int64List uids;

    public AvatarFrameRequest() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uri != 0) output.writeUInt32(1, uri);
        if (uids != null) output.writeMessage(2, uids);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, uri);
        if (uids != null) size += CodedOutputByteBufferNano.computeMessageSize(2, uids);
        return size;
    }

    @Override
    public AvatarFrameRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    uri = input.readUInt32();
                    break;
                case 18:
                    if (uids == null) uids = new Int64List();
                    input.readMessage(uids);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
