/*
 * Holds one packet of the team fight service and converts it to and from protobuf wire bytes. A
 * caller either builds an instance, which the constructor starts from cleared defaults, or calls
 * parseFrom, which runs mergeFrom over the bytes. writeTo and computeSerializedSize walk the same
 * fields in the same order under the same conditions, so the length a parent writes ahead of this
 * message matches the bytes that follow. Header fields 1 to 5 come first, then the sub-messages at
 * fields 11 to 23. The fields are public and there is no locking, so an instance should not be
 * changed while another thread serializes it.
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
 * The team fight service's packet: flag, uri, uid, context and platform, then one request, answer or broadcast per uri
 * (7014/7015 key info, 7013 key info broadcast, 7028/7029 skill config, 7034/7035 turntable result, 7036 its
 * broadcast, 7033 turntable turn, 7024 join team, 7025 team change, 7022 winning info, 7037 seat revive).
 */
public final class MidaTiaAck extends MessageNano {
    /**
     * Field 1 is a varint, and 0 counts as unset and is left off the wire, so a zero flag reads
     * back as 0 all the same.
     */
    public int flag;
    public int uri;
    /**
     * uid and context go out as unsigned 64-bit varints, so a negative long still round-trips but
     * takes the full 10 bytes on the wire.
     */
    public long uid;
    public long context;
    /**
     * Field 5, where null means absent; on parse it is created the first time it is seen and later
     * copies are merged into it.
     */
    public Event platformInfo;
    /**
     * The class itself does not tie these payloads to uri: every non-null one is written, and
     * every one present in the bytes is parsed, whatever uri holds.
     */
    public KeyInfoReq keyInfoReq;
    public KeyInfoResp keyInfoResp;
    public KeyInfoBroadcast keyInfoBroadcast;
    public SkillConfigReq skillConfigReq;
    public SkillConfigResp skillConfigResp;
    public TurntableResultReq turntableResultReq;
    public TurntableResultResp turntableResultResp;
    public TurntableResultBroadcast turntableResultBroadcast;
    public TurnTurntableResp turnTurntableResp;
    public JoinTeamResp joinTeamResp;
    public TeamChangeNotice teamChangeNotice;
    public WinningInfoBroadcast winningInfoBroadcast;
    public SeatReviveBroadcast seatReviveBroadcast;

    /**
     * Starts from clear(), so every reference field is null and cachedSize marks the size as not
     * yet computed.
     */
    public MidaTiaAck() {
        clear();
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed or truncated input throws
     * InvalidProtocolBufferNanoException instead of returning a partly filled message.
     */
    public static MidaTiaAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MidaTiaAck(), data);
    }

    /**
     * Resets every field to its default and returns this, so a cleared instance can be reused; a
     * cachedSize of -1 makes the next getCachedSize call recompute the size rather than trust a
     * value measured before the reset.
     */
    public MidaTiaAck clear() {
        flag = 0;
        uri = 0;
        uid = 0L;
        context = 0L;
        platformInfo = null;
        keyInfoReq = null;
        keyInfoResp = null;
        keyInfoBroadcast = null;
        skillConfigReq = null;
        skillConfigResp = null;
        turntableResultReq = null;
        turntableResultResp = null;
        turntableResultBroadcast = null;
        turnTurntableResp = null;
        joinTeamResp = null;
        teamChangeNotice = null;
        winningInfoBroadcast = null;
        seatReviveBroadcast = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each field is written only when it differs from its default, in ascending field number.
        if (flag != 0) {
            output.writeUInt32(1, flag);
        }
        if (uri != 0) {
            output.writeUInt32(2, uri);
        }
        if (uid != 0) {
            output.writeUInt64(3, uid);
        }
        if (context != 0) {
            output.writeUInt64(4, context);
        }
        if (platformInfo != null) {
            output.writeMessage(5, platformInfo);
        }
        // Each sub-message is written as tag, length prefix, then body, with the length taken from
        // its cached size, so its fields must not change between size computation and this call.
        if (keyInfoReq != null) {
            output.writeMessage(11, keyInfoReq);
        }
        if (keyInfoResp != null) {
            output.writeMessage(12, keyInfoResp);
        }
        if (keyInfoBroadcast != null) {
            output.writeMessage(13, keyInfoBroadcast);
        }
        if (skillConfigReq != null) {
            output.writeMessage(14, skillConfigReq);
        }
        if (skillConfigResp != null) {
            output.writeMessage(15, skillConfigResp);
        }
        if (turntableResultReq != null) {
            output.writeMessage(16, turntableResultReq);
        }
        if (turntableResultResp != null) {
            output.writeMessage(17, turntableResultResp);
        }
        if (turntableResultBroadcast != null) {
            output.writeMessage(18, turntableResultBroadcast);
        }
        if (turnTurntableResp != null) {
            output.writeMessage(19, turnTurntableResp);
        }
        if (joinTeamResp != null) {
            output.writeMessage(20, joinTeamResp);
        }
        if (teamChangeNotice != null) {
            output.writeMessage(21, teamChangeNotice);
        }
        if (winningInfoBroadcast != null) {
            output.writeMessage(22, winningInfoBroadcast);
        }
        if (seatReviveBroadcast != null) {
            output.writeMessage(23, seatReviveBroadcast);
        }
        // For a plain MessageNano the base adds no bytes, so unknown fields skipped while parsing
        // are not written back.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // This must test exactly the same conditions as writeTo; if the two drift apart, the size
        // stored in cachedSize and used as a parent's length prefix will not match the bytes
        // written.
        int size = super.computeSerializedSize();
        if (flag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, flag);
        }
        if (uri != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uri);
        }
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, uid);
        }
        if (context != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, context);
        }
        // computeMessageSize counts the tag, the length varint and the nested message's own size.
        if (platformInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, platformInfo);
        }
        if (keyInfoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, keyInfoReq);
        }
        if (keyInfoResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, keyInfoResp);
        }
        if (keyInfoBroadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, keyInfoBroadcast);
        }
        if (skillConfigReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, skillConfigReq);
        }
        if (skillConfigResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, skillConfigResp);
        }
        if (turntableResultReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, turntableResultReq);
        }
        if (turntableResultResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, turntableResultResp);
        }
        if (turntableResultBroadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, turntableResultBroadcast);
        }
        if (turnTurntableResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, turnTurntableResp);
        }
        if (joinTeamResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, joinTeamResp);
        }
        if (teamChangeNotice != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, teamChangeNotice);
        }
        if (winningInfoBroadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, winningInfoBroadcast);
        }
        if (seatReviveBroadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, seatReviveBroadcast);
        }
        return size;
    }

    @Override
    public MidaTiaAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs the field number and wire type as (field << 3) | type; for example 42 =
            // 5 << 3 | 2 is the length-delimited platformInfo, and 130 = 16 << 3 | 2 is the first
            // tag here that needs two varint bytes.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input or the current length limit has run out, which ends the
                // parse normally.
                case 0:
                    return this;
                case 8:
                    // If a scalar field appears more than once, each read overwrites the last, so
                    // the final value wins.
                    flag = input.readUInt32();
                    break;
                case 16:
                    uri = input.readUInt32();
                    break;
                case 24:
                    uid = input.readUInt64();
                    break;
                case 32:
                    context = input.readUInt64();
                    break;
                case 42:
                    // An existing sub-message is reused, so a second occurrence of field 5, or
                    // calling mergeFrom on an instance that already holds one, merges into it
                    // field by field instead of replacing it.
                    if (platformInfo == null) {
                        platformInfo = new Event();
                    }
                    input.readMessage(platformInfo);
                    break;
                case 90:
                    if (keyInfoReq == null) {
                        keyInfoReq = new KeyInfoReq();
                    }
                    input.readMessage(keyInfoReq);
                    break;
                case 98:
                    if (keyInfoResp == null) {
                        keyInfoResp = new KeyInfoResp();
                    }
                    input.readMessage(keyInfoResp);
                    break;
                case 106:
                    if (keyInfoBroadcast == null) {
                        keyInfoBroadcast = new KeyInfoBroadcast();
                    }
                    input.readMessage(keyInfoBroadcast);
                    break;
                case 114:
                    if (skillConfigReq == null) {
                        skillConfigReq = new SkillConfigReq();
                    }
                    input.readMessage(skillConfigReq);
                    break;
                case 122:
                    if (skillConfigResp == null) {
                        skillConfigResp = new SkillConfigResp();
                    }
                    input.readMessage(skillConfigResp);
                    break;
                case 130:
                    if (turntableResultReq == null) {
                        turntableResultReq = new TurntableResultReq();
                    }
                    input.readMessage(turntableResultReq);
                    break;
                case 138:
                    if (turntableResultResp == null) {
                        turntableResultResp = new TurntableResultResp();
                    }
                    input.readMessage(turntableResultResp);
                    break;
                case 146:
                    if (turntableResultBroadcast == null) {
                        turntableResultBroadcast = new TurntableResultBroadcast();
                    }
                    input.readMessage(turntableResultBroadcast);
                    break;
                case 154:
                    if (turnTurntableResp == null) {
                        turnTurntableResp = new TurnTurntableResp();
                    }
                    input.readMessage(turnTurntableResp);
                    break;
                case 162:
                    if (joinTeamResp == null) {
                        joinTeamResp = new JoinTeamResp();
                    }
                    input.readMessage(joinTeamResp);
                    break;
                case 170:
                    if (teamChangeNotice == null) {
                        teamChangeNotice = new TeamChangeNotice();
                    }
                    input.readMessage(teamChangeNotice);
                    break;
                case 178:
                    if (winningInfoBroadcast == null) {
                        winningInfoBroadcast = new WinningInfoBroadcast();
                    }
                    input.readMessage(winningInfoBroadcast);
                    break;
                case 186:
                    if (seatReviveBroadcast == null) {
                        seatReviveBroadcast = new SeatReviveBroadcast();
                    }
                    input.readMessage(seatReviveBroadcast);
                    break;
                // Unknown field numbers, and known numbers arriving with a different wire type,
                // are skipped here and not kept, so re-serializing drops them; a false return ends
                // this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
