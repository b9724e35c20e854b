/*
 * Holds one seal-service packet: clear zeroes every field, mergeFrom fills the fields from tags
 * until the input ends, writeTo and computeSerializedSize emit and count the same non-default
 * fields in ascending field order, and parseFrom or parse build a new packet from a byte array.
 * Nothing here ties uri to a body: every body present is read, kept and written, so the caller
 * picks the body to use by uri.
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
 * The seal service's packet: version, uri, sub channel, platform and request id, then one request, answer or notice per
 * uri (5001/5002 my seals, 5005/5006 paying for a seal, 5007 seal broadcast, 5008 buy tip, 5015/5016 switch).
 * Field numbers 1-4 and 21-28 follow YyftsSeal.FtsSealSv.
 */
public final class FtsSealMessage extends MessageNano {
    /**
     * Header fields use 0 to mean absent on the wire, so a version or uri of 0 cannot be told
     * apart from a missing one.
     */
    public int version;
    public int uri;
    public long subchannel;
    public Event platformInfo;
    public long requestId;
    /**
     * Each body stays null unless its tag was read, and a packet may end up with more than one
     * non-null body, since mergeFrom reads every tag it meets.
     */
    public MySealInfoReq mySealInfoReq;
    public MySealInfoResp mySealInfoResp;
    public PayForSealReq payForSealReq;
    public PayForSealResp payForSealResp;
    public SealBroadcast broadcast;
    public SealNoticeBody noticeBody;
    public SealSwitchReq switchReq;
    public SealSwitchResp switchResp;

    public FtsSealMessage() {
        clear();
    }

    /**
     * MessageNano.mergeFrom runs mergeFrom over the whole array and raises
     * InvalidProtocolBufferNanoException on malformed bytes; an empty array gives a packet with
     * every field at its default.
     */
    public static FtsSealMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FtsSealMessage(), data);
    }

    /**
     * Returns this so one packet can be cleared and reused; the bodies are dropped rather than
     * cleared, so a later mergeFrom builds fresh ones.
     */
    public FtsSealMessage clear() {
        version = 0;
        uri = 0;
        subchannel = 0L;
        platformInfo = null;
        requestId = 0L;
        mySealInfoReq = null;
        mySealInfoResp = null;
        payForSealReq = null;
        payForSealResp = null;
        broadcast = null;
        noticeBody = null;
        switchReq = null;
        switchResp = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Unsigned 32-bit writes take a negative int as its unsigned value, so -1 goes out as
        // 4294967295 in five varint bytes.
        if (version != 0) {
            output.writeUInt32(1, version);
        }
        if (uri != 0) {
            output.writeUInt32(2, uri);
        }
        if (subchannel != 0) {
            output.writeUInt64(3, subchannel);
        }
        if (platformInfo != null) {
            output.writeMessage(4, platformInfo);
        }
        // requestId is field 10, not 5; readers match on the number, so it must stay 10 here, in
        // computeSerializedSize and in mergeFrom, where it appears as tag 80.
        if (requestId != 0) {
            output.writeUInt64(10, requestId);
        }
        if (mySealInfoReq != null) {
            output.writeMessage(21, mySealInfoReq);
        }
        if (mySealInfoResp != null) {
            output.writeMessage(22, mySealInfoResp);
        }
        if (payForSealReq != null) {
            output.writeMessage(25, payForSealReq);
        }
        if (payForSealResp != null) {
            output.writeMessage(26, payForSealResp);
        }
        if (broadcast != null) {
            output.writeMessage(27, broadcast);
        }
        if (noticeBody != null) {
            output.writeMessage(28, noticeBody);
        }
        if (switchReq != null) {
            output.writeMessage(35, switchReq);
        }
        if (switchResp != null) {
            output.writeMessage(36, switchResp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each condition here must match the one in writeTo: a parent that embeds this packet
        // writes a length taken from this count before calling writeTo, so a mismatch corrupts the
        // bytes that follow.
        int size = super.computeSerializedSize();
        if (version != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
        }
        if (uri != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uri);
        }
        if (subchannel != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, subchannel);
        }
        if (platformInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, platformInfo);
        }
        if (requestId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(10, requestId);
        }
        if (mySealInfoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, mySealInfoReq);
        }
        if (mySealInfoResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, mySealInfoResp);
        }
        if (payForSealReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, payForSealReq);
        }
        if (payForSealResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(26, payForSealResp);
        }
        if (broadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, broadcast);
        }
        if (noticeBody != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(28, noticeBody);
        }
        if (switchReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(35, switchReq);
        }
        if (switchResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(36, switchResp);
        }
        return size;
    }

    @Override
    public FtsSealMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is field number << 3 | wire type: 8, 16, 24 and 80 are the varints of fields
            // 1, 2, 3 and 10, and the rest are length-delimited, for example 170 = 21 << 3 | 2 and
            // 290 = 36 << 3 | 2.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    version = input.readUInt32();
                    break;
                case 16:
                    uri = input.readUInt32();
                    break;
                case 24:
                    subchannel = input.readUInt64();
                    break;
                case 34:
                    // Message fields reuse an existing object, so a repeated field merges into the
                    // earlier one instead of replacing it; every body below works the same way.
                    if (platformInfo == null) {
                        platformInfo = new Event();
                    }
                    input.readMessage(platformInfo);
                    break;
                case 80:
                    requestId = input.readUInt64();
                    break;
                case 170:
                    if (mySealInfoReq == null) {
                        mySealInfoReq = new MySealInfoReq();
                    }
                    input.readMessage(mySealInfoReq);
                    break;
                case 178:
                    if (mySealInfoResp == null) {
                        mySealInfoResp = new MySealInfoResp();
                    }
                    input.readMessage(mySealInfoResp);
                    break;
                case 202:
                    if (payForSealReq == null) {
                        payForSealReq = new PayForSealReq();
                    }
                    input.readMessage(payForSealReq);
                    break;
                case 210:
                    if (payForSealResp == null) {
                        payForSealResp = new PayForSealResp();
                    }
                    input.readMessage(payForSealResp);
                    break;
                case 218:
                    if (broadcast == null) {
                        broadcast = new SealBroadcast();
                    }
                    input.readMessage(broadcast);
                    break;
                case 226:
                    if (noticeBody == null) {
                        noticeBody = new SealNoticeBody();
                    }
                    input.readMessage(noticeBody);
                    break;
                case 282:
                    if (switchReq == null) {
                        switchReq = new SealSwitchReq();
                    }
                    input.readMessage(switchReq);
                    break;
                case 290:
                    if (switchResp == null) {
                        switchResp = new SealSwitchResp();
                    }
                    input.readMessage(switchResp);
                    break;
                // Unknown tags are skipped and not stored, so writing the packet back drops them;
                // a false return means an end-group tag closed this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Same as parseFrom, with the same exception on bad input.
     */
    public static FtsSealMessage parse(byte[] data) throws InvalidProtocolBufferNanoException {
        return parseFrom(data);
    }
}
