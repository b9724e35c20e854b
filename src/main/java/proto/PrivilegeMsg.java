/*
 * Serializes the privilege envelope with protobuf nano: two numbers plus up to three nested
 * bodies. writeTo and computeSerializedSize test the same fields in the same order, so the length
 * written for this message as a nested field matches its bytes. Nothing ties the uri to the body:
 * every non-null body is written, and parsing fills whichever bodies arrive.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.AvatarFrameList;
import app.proto.Holder;

/**
 * The privilege service's envelope: the uri tells which body is set (4003 the privilege show
 * request, 4056 the avatar frames of a request, 4057 one user's changed avatar frame).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uri (uint32)
 *   2 frameId (uint64, the uid the answer is for)
 *   10 req (PrivilegeReq)
 *   11 resp (AvatarFrameList)
 *   12 broadcast (Holder)
 * Fields at their defaults are not written.
 */
public final class PrivilegeMsg extends MessageNano {
    public int uri;
    public long frameId;
    public PrivilegeReq req;
    public AvatarFrameList resp;
    public Holder broadcast;

    public PrivilegeMsg() {
        clear();
    }

    public static PrivilegeMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PrivilegeMsg(), data);
    }

    /**
     * Resets every field to its default. mergeFrom does not call it, so an instance reused for
     * parsing must be cleared first, or it keeps bodies from the earlier message.
     */
    public PrivilegeMsg clear() {
        uri = 0;
        frameId = 0L;
        req = null;
        resp = null;
        broadcast = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uri != 0) output.writeUInt32(1, uri);
        // frameId is an unsigned 64-bit varint held in a signed long. Zero is skipped, so a value
        // of 0 never reaches the wire.
        if (frameId != 0L) output.writeUInt64(2, frameId);
        if (req != null) output.writeMessage(10, req);
        if (resp != null) output.writeMessage(11, resp);
        if (broadcast != null) output.writeMessage(12, broadcast);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, uri);
        if (frameId != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, frameId);
        if (req != null) size += CodedOutputByteBufferNano.computeMessageSize(10, req);
        if (resp != null) size += CodedOutputByteBufferNano.computeMessageSize(11, resp);
        if (broadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(12, broadcast);
        return size;
    }

    @Override
    public PrivilegeMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 82, 90 and 98 are fields 10, 11 and 12 with wire type 2. Each body instance is
            // made on its first tag, and later copies of that field merge into it.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    uri = input.readUInt32();
                    break;
                case 16:
                    frameId = input.readUInt64();
                    break;
                case 82:
                    if (req == null) req = new PrivilegeReq();
                    input.readMessage(req);
                    break;
                case 90:
                    if (resp == null) resp = new AvatarFrameList();
                    input.readMessage(resp);
                    break;
                case 98:
                    if (broadcast == null) broadcast = new Holder();
                    input.readMessage(broadcast);
                    break;
                default:
                    // Unknown fields are skipped, not kept, so re-serializing a parsed message
                    // drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
