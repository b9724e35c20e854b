package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.Item3;
import app.proto.SessionReport;

/**
 * The subscription states of some comperes (subscribe uri 505): the result (priority 0 is
 * success) and one entry a compere, its uid in timestamp and whether it is subscribed in enabled.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 result (Item3)
 *   2 subscribeInfo (SessionReport[])
 * Fields at their defaults are not written.
 */
public final class GetSubscribeStatusResp extends MessageNano {
    public Item3 result;
    public SessionReport[] subscribeInfo = SessionReport.emptyArray();

    public GetSubscribeStatusResp() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != null) output.writeMessage(1, result);
        for (SessionReport info : subscribeInfo) {
            if (info != null) output.writeMessage(2, info);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != null) size += CodedOutputByteBufferNano.computeMessageSize(1, result);
        for (SessionReport info : subscribeInfo) {
            if (info != null) size += CodedOutputByteBufferNano.computeMessageSize(2, info);
        }
        return size;
    }

    @Override
    public GetSubscribeStatusResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (result == null) result = new Item3();
                    input.readMessage(result);
                    break;
                case 18: {
                    SessionReport info = new SessionReport();
                    input.readMessage(info);
                    SessionReport[] grown = java.util.Arrays.copyOf(subscribeInfo, subscribeInfo.length + 1);
                    grown[subscribeInfo.length] = info;
                    subscribeInfo = grown;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
