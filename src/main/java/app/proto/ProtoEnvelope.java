/*
 * Carries one video dating packet: header numbers version, uri, subSid and context, an optional
 * platformInfo, and body slots that are each a nested message under its own field number, null
 * when absent. writeTo emits the non-zero header numbers and non-null bodies in rising
 * field-number order, and computeSerializedSize mirrors each of its checks. On receipt parse or
 * parseFrom builds a fresh instance and mergeFrom fills whatever fields arrive, creating each body
 * on first sight. The getCmd, getFlag and getSid pairs and the two extra getters only alias
 * existing fields.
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
 * The video dating packet: version, uri (the packet type, 500 to 526) and the room, then the one
 * body the uri names. Its field numbers are those of FtsVideoDating.FtsVideoDatingMsg; cmd, flag,
 * sid, keyInfoError and countdown are the names some callers give to uri, version, subSid,
 * keyInfoErrorResult and countdownInfo.
 */
public final class ProtoEnvelope extends MessageNano {
    private static volatile ProtoEnvelope[] _emptyArray;

    /**
     * Sent as uint32, like uri: the full 32 bits pass through, so a wire value at or above 2^31
     * shows up here as a negative int.
     */
    public int version;
    public int uri;
    /**
     * Sent as uint64, like context; a zero value is not written, so a receiver cannot tell zero
     * from absent.
     */
    public long subSid;
    public long context;
    public Event platformInfo;
    /**
     * Same type as keyInfoErrorResult, yet each is written and read under its own field, 11 here
     * and 13 there.
     */
    public KeyInfoErrorResult keyInfoResult;
    public KeyInfoRequest keyInfoRequest;
    public KeyInfoErrorResult keyInfoErrorResult;
    public JoinVideoDatingReq joinVideoReq;
    public VideoDatingAck joinVideoAck;
    public EnumValue quitVideoReq;
    public VideoDatingAck quitVideoAck;
    public ContributorRankListReq reqBody;
    public ContributorRankListResp respBody;
    public GetCandidatesReq getCandidatesReq;
    public CandidatesResp getVideoDatingCandidatesResp;
    public CandidatesBroadcast videoDatingCandidatesBroadcast;
    public CountdownInfo countdownInfo;
    public VideoDatingConfig videoDatingConfig;

    /**
     * Hands out one shared zero-length array, built lazily under the library's init lock; volatile
     * plus the second null check keep a racing thread from seeing a half-built reference.
     */
    public static ProtoEnvelope[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ProtoEnvelope[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Builds a fresh instance so no earlier state leaks into the result; malformed bytes surface
     * as InvalidProtocolBufferNanoException.
     */
    public static ProtoEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ProtoEnvelope(), data);
    }

    /**
     * Runs clear so the instance starts at defaults with cachedSize -1.
     */
    public ProtoEnvelope() {
        clear();
    }

    /**
     * Resets every number to 0 and drops all body references, letting one instance be reused for a
     * new packet; cachedSize -1 forces the next size query to recompute.
     */
    public ProtoEnvelope clear() {
        version = 0;
        uri = 0;
        subSid = 0L;
        context = 0L;
        platformInfo = null;
        keyInfoResult = null;
        keyInfoRequest = null;
        keyInfoErrorResult = null;
        joinVideoReq = null;
        joinVideoAck = null;
        quitVideoReq = null;
        quitVideoAck = null;
        reqBody = null;
        respBody = null;
        getCandidatesReq = null;
        getVideoDatingCandidatesResp = null;
        videoDatingCandidatesBroadcast = null;
        countdownInfo = null;
        videoDatingConfig = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (version != 0) {
            output.writeUInt32(1, version);
        }
        if (uri != 0) {
            output.writeUInt32(2, uri);
        }
        // subSid is long, so the comparison widens 0 to 0L; any non-zero value, negative ones
        // included, is written, and a negative long takes the full ten varint bytes.
        if (subSid != 0) {
            output.writeUInt64(3, subSid);
        }
        if (context != 0) {
            output.writeUInt64(4, context);
        }
        if (platformInfo != null) {
            output.writeMessage(5, platformInfo);
        }
        // Each non-null body is written independently, so setting two bodies sends both.
        if (keyInfoResult != null) {
            output.writeMessage(11, keyInfoResult);
        }
        if (keyInfoRequest != null) {
            output.writeMessage(12, keyInfoRequest);
        }
        if (keyInfoErrorResult != null) {
            output.writeMessage(13, keyInfoErrorResult);
        }
        if (joinVideoReq != null) {
            output.writeMessage(14, joinVideoReq);
        }
        if (joinVideoAck != null) {
            output.writeMessage(15, joinVideoAck);
        }
        if (quitVideoReq != null) {
            output.writeMessage(16, quitVideoReq);
        }
        if (quitVideoAck != null) {
            output.writeMessage(17, quitVideoAck);
        }
        if (reqBody != null) {
            output.writeMessage(24, reqBody);
        }
        if (respBody != null) {
            output.writeMessage(25, respBody);
        }
        if (getCandidatesReq != null) {
            output.writeMessage(26, getCandidatesReq);
        }
        if (getVideoDatingCandidatesResp != null) {
            output.writeMessage(27, getVideoDatingCandidatesResp);
        }
        if (videoDatingCandidatesBroadcast != null) {
            output.writeMessage(28, videoDatingCandidatesBroadcast);
        }
        if (countdownInfo != null) {
            output.writeMessage(29, countdownInfo);
        }
        if (videoDatingConfig != null) {
            output.writeMessage(34, videoDatingConfig);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must keep the same conditions as writeTo, because an outer writer prefixes this message
        // with its computed length; with only uri 501 set the size is 1 tag byte plus 2 varint
        // bytes, 3 in all.
        int size = super.computeSerializedSize();
        if (version != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
        }
        if (uri != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uri);
        }
        if (subSid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, subSid);
        }
        if (context != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, context);
        }
        if (platformInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, platformInfo);
        }
        if (keyInfoResult != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, keyInfoResult);
        }
        if (keyInfoRequest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, keyInfoRequest);
        }
        if (keyInfoErrorResult != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, keyInfoErrorResult);
        }
        if (joinVideoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, joinVideoReq);
        }
        if (joinVideoAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, joinVideoAck);
        }
        if (quitVideoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, quitVideoReq);
        }
        if (quitVideoAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, quitVideoAck);
        }
        if (reqBody != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(24, reqBody);
        }
        if (respBody != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, respBody);
        }
        if (getCandidatesReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(26, getCandidatesReq);
        }
        if (getVideoDatingCandidatesResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, getVideoDatingCandidatesResp);
        }
        if (videoDatingCandidatesBroadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(28, videoDatingCandidatesBroadcast);
        }
        if (countdownInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(29, countdownInfo);
        }
        if (videoDatingConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(34, videoDatingConfig);
        }
        return size;
    }

    @Override
    public ProtoEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the buffer, which ends the loop; each tag is the
            // field number times 8 plus the wire type, so 8, 16, 24 and 32 are varint fields 1 to
            // 4.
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
                    subSid = input.readUInt64();
                    break;
                case 32:
                    context = input.readUInt64();
                    break;
                case 42:
                    // A body already present is reused, so a field repeated in one buffer, or a
                    // second mergeFrom on an uncleared instance, merges into the existing object
                    // instead of replacing it.
                    if (platformInfo == null) {
                        platformInfo = new Event();
                    }
                    input.readMessage(platformInfo);
                    break;
                // Tags 90 and 106 both build a KeyInfoErrorResult but land in separate fields,
                // keyInfoResult and keyInfoErrorResult.
                case 90:
                    if (keyInfoResult == null) {
                        keyInfoResult = new KeyInfoErrorResult();
                    }
                    input.readMessage(keyInfoResult);
                    break;
                case 98:
                    if (keyInfoRequest == null) {
                        keyInfoRequest = new KeyInfoRequest();
                    }
                    input.readMessage(keyInfoRequest);
                    break;
                case 106:
                    if (keyInfoErrorResult == null) {
                        keyInfoErrorResult = new KeyInfoErrorResult();
                    }
                    input.readMessage(keyInfoErrorResult);
                    break;
                case 114:
                    if (joinVideoReq == null) {
                        joinVideoReq = new JoinVideoDatingReq();
                    }
                    input.readMessage(joinVideoReq);
                    break;
                case 122:
                    if (joinVideoAck == null) {
                        joinVideoAck = new VideoDatingAck();
                    }
                    input.readMessage(joinVideoAck);
                    break;
                // From field 16 on, tags exceed 127 and take two bytes on the wire; case 130 is
                // field 16 as 16 times 8 plus 2, and 274 below is field 34 the same way.
                case 130:
                    if (quitVideoReq == null) {
                        quitVideoReq = new EnumValue();
                    }
                    input.readMessage(quitVideoReq);
                    break;
                case 138:
                    if (quitVideoAck == null) {
                        quitVideoAck = new VideoDatingAck();
                    }
                    input.readMessage(quitVideoAck);
                    break;
                case 194:
                    if (reqBody == null) {
                        reqBody = new ContributorRankListReq();
                    }
                    input.readMessage(reqBody);
                    break;
                case 202:
                    if (respBody == null) {
                        respBody = new ContributorRankListResp();
                    }
                    input.readMessage(respBody);
                    break;
                case 210:
                    if (getCandidatesReq == null) {
                        getCandidatesReq = new GetCandidatesReq();
                    }
                    input.readMessage(getCandidatesReq);
                    break;
                case 218:
                    if (getVideoDatingCandidatesResp == null) {
                        getVideoDatingCandidatesResp = new CandidatesResp();
                    }
                    input.readMessage(getVideoDatingCandidatesResp);
                    break;
                case 226:
                    if (videoDatingCandidatesBroadcast == null) {
                        videoDatingCandidatesBroadcast = new CandidatesBroadcast();
                    }
                    input.readMessage(videoDatingCandidatesBroadcast);
                    break;
                case 234:
                    if (countdownInfo == null) {
                        countdownInfo = new CountdownInfo();
                    }
                    input.readMessage(countdownInfo);
                    break;
                case 274:
                    if (videoDatingConfig == null) {
                        videoDatingConfig = new VideoDatingConfig();
                    }
                    input.readMessage(videoDatingConfig);
                    break;
                // Any other tag, such as field 6 or 18, is skipped by its wire type;
                // parseUnknownField returns false only for an end-group tag, which stops parsing
                // and keeps the fields read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Alias of parseFrom, with the same result and the same exception.
     */
    public static ProtoEnvelope parse(byte[] data) throws InvalidProtocolBufferNanoException {
        return parseFrom(data);
    }

    /** uri under the name its callers use. */
    public int getCmd() {
        return uri;
    }

    /**
     * Setters exist only for cmd, flag and sid; keyInfoError and countdown have getters alone, so
     * those bodies are set through their fields.
     */
    public void setCmd(int value) {
        uri = value;
    }

    /** version under the name its callers use. */
    public int getFlag() {
        return version;
    }

    public void setFlag(int value) {
        version = value;
    }

    /** subSid under the name its callers use. */
    public long getSid() {
        return subSid;
    }

    /**
     * Writes subSid, so a value set here goes out as uint64 field 3 when it is non-zero.
     */
    public void setSid(long value) {
        subSid = value;
    }

    /** keyInfoErrorResult under the name its callers use. */
    public KeyInfoErrorResult getKeyInfoError() {
        // Returns the field itself, null when field 13 was absent; changes made through it change
        // this packet.
        return keyInfoErrorResult;
    }

    /** countdownInfo under the name its callers use. */
    public CountdownInfo getCountdown() {
        return countdownInfo;
    }

}
