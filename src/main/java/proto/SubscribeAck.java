/*
 * Models the subscribe service's envelope as a protobuf nano message with one uri and four
 * optional bodies. writeTo and computeSerializedSize emit a non-zero uri and each non-null body in
 * field-number order. parseFrom builds a fresh instance and merges a whole byte array into it,
 * while mergeFrom fills each body in place as its tag arrives. Nothing here checks that only the
 * body named by the uri is set, so several bodies can be written or read together.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.ItemBundle;

/**
 * The subscribe service's envelope: the uri tells which body is set (501 the subscribe result,
 * 503 the unsubscribe result, 505 the subscription states, 514 a compere was subscribed).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uri (uint32)
 *   10 subscribeResp (ItemBundle: result, compere uids)
 *   11 unsubscribeResp (ItemBundle: result, compere uids)
 *   12 getSubscribeStatusResp (GetSubscribeStatusResp)
 *   13 compereBeSubscribedBroadcast (CompereBeSubscribedBroadcast)
 * Fields at their defaults are not written.
 */
public final class SubscribeAck extends MessageNano {
    public int uri;
    public ItemBundle subscribeResp;
    public ItemBundle unsubscribeResp;
    public GetSubscribeStatusResp getSubscribeStatusResp;
    public CompereBeSubscribedBroadcast compereBeSubscribedBroadcast;

    /**
     * There is no clear(); fields start at the Java defaults, 0 and null, which are the same
     * values the writers skip.
     */
    public SubscribeAck() {
        cachedSize = -1;
    }

    /**
     * MessageNano.mergeFrom wraps parsing I/O errors, such as truncated input, in
     * InvalidProtocolBufferNanoException.
     */
    public static SubscribeAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubscribeAck(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // uri is a uint32 held in an int, so it is written as an unsigned varint: uri 501 costs 3
        // bytes with its tag.
        if (uri != 0) output.writeUInt32(1, uri);
        if (subscribeResp != null) output.writeMessage(10, subscribeResp);
        if (unsubscribeResp != null) output.writeMessage(11, unsubscribeResp);
        if (getSubscribeStatusResp != null) output.writeMessage(12, getSubscribeStatusResp);
        if (compereBeSubscribedBroadcast != null) output.writeMessage(13, compereBeSubscribedBroadcast);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Fields 10 to 13 still take one tag byte each, since field 15 is the last to fit in a
        // single byte.
        if (uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, uri);
        if (subscribeResp != null) size += CodedOutputByteBufferNano.computeMessageSize(10, subscribeResp);
        if (unsubscribeResp != null) size += CodedOutputByteBufferNano.computeMessageSize(11, unsubscribeResp);
        if (getSubscribeStatusResp != null) size += CodedOutputByteBufferNano.computeMessageSize(12, getSubscribeStatusResp);
        if (compereBeSubscribedBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(13, compereBeSubscribedBroadcast);
        return size;
    }

    @Override
    public SubscribeAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // A uint32 above 2^31 - 1 reads back as a negative int.
                    uri = input.readUInt32();
                    break;
                // Tags 82, 90, 98 and 106 are fields 10 to 13 shifted left by three with wire type
                // 2, a length-delimited body.
                case 82:
                    if (subscribeResp == null) subscribeResp = new ItemBundle();
                    input.readMessage(subscribeResp);
                    break;
                case 90:
                    if (unsubscribeResp == null) unsubscribeResp = new ItemBundle();
                    input.readMessage(unsubscribeResp);
                    break;
                case 98:
                    if (getSubscribeStatusResp == null) getSubscribeStatusResp = new GetSubscribeStatusResp();
                    input.readMessage(getSubscribeStatusResp);
                    break;
                case 106:
                    if (compereBeSubscribedBroadcast == null) compereBeSubscribedBroadcast = new CompereBeSubscribedBroadcast();
                    input.readMessage(compereBeSubscribedBroadcast);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
