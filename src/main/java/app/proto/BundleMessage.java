/*
 * Defines the fight service's envelope message and the small messages nested in it, each built on
 * the protobuf nano runtime with the same four parts: clear resets defaults, computeSerializedSize
 * sums the encoded length, writeTo emits the bytes, and mergeFrom reads them back. Decoding enters
 * at a parseFrom, which hands the byte array to mergeFrom, whose switch maps each wire tag to one
 * field, creating a nested message on first sight and letting that message's own mergeFrom read
 * its bytes. Encoding runs the other way, and writeTo and computeSerializedSize must test the same
 * conditions with the same field numbers so that a length prefix matches the bytes after it.
 * Repeated 64-bit ids grow one element at a time through appendLong, and unknown tags are skipped
 * and dropped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The envelope of the cross-channel fight service (AllaDor): version, uri, sub channel, context,
 * platform (the client's id) and server timestamp, then one request, answer or broadcast per uri.
 * Field numbers 1-5 and 11-32 follow FtsAllaDor.FtsAllaDorMsg; fields at their defaults are not
 * written.
 */
public final class BundleMessage extends MessageNano {
    /**
     * Scalars for fields 1 to 4. The uint32 pair carries unsigned values in a signed Java int and
     * the uint64 pair in a signed long, so a wire value of 2^31 or more in the first pair, or 2^63
     * or more in the second, reads back negative here while still writing back out as the same
     * bytes.
     */
    public int uint32Field0;
    public int uint32Field1;
    public long uint64Field2;
    public long uint64Field3;
    /**
     * Field 5; stays null when the input has no field 5, so readers must check for null before
     * using it.
     */
    public Event platformInfo;
    /**
     * Written as field 7, not 6, and read back by tag 56 (7 << 3 | 0); no field here uses number
     * 6, so an incoming tag 48 falls through to the skip path in mergeFrom.
     */
    public long int64Field5;
    /**
     * Each message-typed field from here on is null until a caller sets it or mergeFrom meets its
     * tag, and null means the field is absent and is not written. Nothing in this class limits how
     * many are set at once: writeTo emits every non-null one in field order, and mergeFrom fills
     * each one it finds.
     */
    public proto.JoinActivityReq joinActivityReq;
    public CountResp joinActivityResp;
    public proto.LeaveActivityReq leaveActivityReq;
    public Resp leaveActivityResp;
    public GetCandidatesReq getCandidatesReq;
    /**
     * candidatesResp (field 16) and candidatesBroadcast (field 17) share the Candidates type, so
     * only the field number tells an answer from a broadcast on the wire.
     */
    public Candidates candidatesResp;
    public Candidates candidatesBroadcast;
    public MatchBroadcast envelope;
    /**
     * keyInfoBroadcast (19) and keyInfoRsp (21) share KeyInfoMsg, with the request field
     * keyInfoReq (20) numbered between them.
     */
    public KeyInfoMsg keyInfoBroadcast;
    public EmptyMessageB keyInfoReq;
    public KeyInfoMsg keyInfoRsp;
    /**
     * Field numbers jump from 21 to 26 here; tags for fields 22 to 25 have no case in mergeFrom
     * and are skipped when read.
     */
    public Resp checkTeamResp;
    public EmptyMessageD getTeamReq;
    public TeamResp getAllaDorTeamResp;
    public EmptyMessageA dragonSkillCfgReq;
    public DragonSkillCfgResp getAllaDorDragonSkillCfgResp;
    public proto.TurnPunishmentReq turnPunishmentReq;
    public Resp turnPunishmentResp;
    public Countdown countdownInfo;
    public WinningInfo winningInfo;
    public Flag flag;
    public Stats stats;
    public EmptyMessageF crossChannelUidReq;
    public UidList crossChannelUidResp;
    public UidList crossChannelUidBroadcast;
    /**
     * UInt32Payload serves four fields (40, 54, 58 and 81), and mergeFrom gives each its own
     * instance, so they never share state.
     */
    public UInt32Payload startMatchReq;
    public TaggedLimit startMatchResp;
    public CancelAllaDorMatchReq cancelMatchReq;
    /**
     * ResultResp backs five answer fields (43, 45, 47, 59 and 61); each is a separate instance.
     */
    public ResultResp stopAllaDorMatchResp;
    public StopAllaDorReq stopAllaDorReq;
    public ResultResp stopAllaDorResp;
    public DisconnectAllaDorReq disconnectReq;
    public ResultResp disconnectResp;
    public UInt64Payload inviteYYComperePlayReq;
    public InviteYYComperePlayResp inviteYYComperePlayResp;
    public proto.GetRecvInviteStatusReq recvInviteStatusReq;
    public Status recvInviteStatusResp;
    public UInt64UInt32Payload setRecvInviteStatusReq;
    public TaggedCounter setRecvInviteStatusResp;
    public UInt32Payload closeOppositeAudioReq;
    public AgreeSoundSetResult setCloseOppositeResp;
    public CloseOppositeAudioStatusReq getCloseOppositeAudioStatusReq;
    public TransSettingResult getCloseOppositeAudioStatusResp;
    public UInt32Payload setSeatModeReq;
    public ResultResp setSeatModeResp;
    public com.duowan.cydemex.protocol.nano.Yyfriend.CompereKickTheUserReq kickGuestReq;
    public ResultResp kickUserResp;
    public com.yy.love.allador.model.ServiceUri.PayloadConfirmStartNewAllaDorReq confirmStartNewReq;
    public ChildResp confirmStartNewResp;
    public UInt64UInt32Payload confirmAllaDorDurationReq;
    public ChildResp confirmAllaDorDurationResp;
    public Counter recommendCompereReq;
    public RecommendCompereResp recommendCompereResp;
    public proto.OnceMoreReq onceMoreReq;
    /**
     * BoolResult appears at fields 69, 71 and 82; a false result is not written inside it, so a
     * present but empty BoolResult reads as false.
     */
    public BoolResult onceMoreResp;
    public OverTimeReq overTimeReq;
    public BoolResult overTimeResp;
    public com.yy.love.allador.model.ServiceUri.PayloadAcceptYYComperePlayInviteReq acceptYyComperePlayInviteReq;
    public ResultHolder acceptYYComperePlayResp;
    public com.yy.love.allador.model.ServiceUri.PayloadConfirmDisconnectAllaDorReq confirmDisconnectReq;
    public ChildResp confirmDisconnectResp;
    public proto.HeartbeatMsg surrenderReq;
    /**
     * StatusHolder is reused for fields 77, 78 and 79, each a separate instance.
     */
    public StatusHolder giveUpResp;
    public StatusHolder startNewAllaDorResp;
    public StatusHolder addAllaDorDurationResp;
    public InviteSnapshot snapshot;
    public UInt32Payload inviteAcceptResult;
    public BoolResult disconnectConfirmResult;

    /**
     * Going through clear gives a new instance the same defaults as a reset one, including the
     * cachedSize marker.
     */
    public BundleMessage() {
        clear();
    }

    /**
     * Builds a fresh envelope and fills it from the whole array through mergeFrom; a truncated
     * buffer or a malformed tag makes the runtime throw InvalidProtocolBufferNanoException, so no
     * message is returned in that case.
     */
    public static BundleMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BundleMessage(), data);
    }

    /**
     * Resets in place and returns this so calls can be chained. Nested messages are dropped by
     * nulling the reference rather than cleared, so an object a caller still holds keeps its
     * contents. Call this before reusing an instance for a new buffer, because mergeFrom leaves
     * any field the input lacks at its old value.
     */
    public BundleMessage clear() {
        uint32Field0 = 0;
        uint32Field1 = 0;
        uint64Field2 = 0L;
        uint64Field3 = 0L;
        platformInfo = null;
        int64Field5 = 0L;
        joinActivityReq = null;
        joinActivityResp = null;
        leaveActivityReq = null;
        leaveActivityResp = null;
        getCandidatesReq = null;
        candidatesResp = null;
        candidatesBroadcast = null;
        envelope = null;
        keyInfoBroadcast = null;
        keyInfoReq = null;
        keyInfoRsp = null;
        checkTeamResp = null;
        getTeamReq = null;
        getAllaDorTeamResp = null;
        dragonSkillCfgReq = null;
        getAllaDorDragonSkillCfgResp = null;
        turnPunishmentReq = null;
        turnPunishmentResp = null;
        countdownInfo = null;
        winningInfo = null;
        flag = null;
        stats = null;
        crossChannelUidReq = null;
        crossChannelUidResp = null;
        crossChannelUidBroadcast = null;
        startMatchReq = null;
        startMatchResp = null;
        cancelMatchReq = null;
        stopAllaDorMatchResp = null;
        stopAllaDorReq = null;
        stopAllaDorResp = null;
        disconnectReq = null;
        disconnectResp = null;
        inviteYYComperePlayReq = null;
        inviteYYComperePlayResp = null;
        recvInviteStatusReq = null;
        recvInviteStatusResp = null;
        setRecvInviteStatusReq = null;
        setRecvInviteStatusResp = null;
        closeOppositeAudioReq = null;
        setCloseOppositeResp = null;
        getCloseOppositeAudioStatusReq = null;
        getCloseOppositeAudioStatusResp = null;
        setSeatModeReq = null;
        setSeatModeResp = null;
        kickGuestReq = null;
        kickUserResp = null;
        confirmStartNewReq = null;
        confirmStartNewResp = null;
        confirmAllaDorDurationReq = null;
        confirmAllaDorDurationResp = null;
        recommendCompereReq = null;
        recommendCompereResp = null;
        onceMoreReq = null;
        onceMoreResp = null;
        overTimeReq = null;
        overTimeResp = null;
        acceptYyComperePlayInviteReq = null;
        acceptYYComperePlayResp = null;
        confirmDisconnectReq = null;
        confirmDisconnectResp = null;
        surrenderReq = null;
        giveUpResp = null;
        startNewAllaDorResp = null;
        addAllaDorDurationResp = null;
        snapshot = null;
        inviteAcceptResult = null;
        disconnectConfirmResult = null;
        // -1 is the runtime's marker for a size not yet computed, so the next size query
        // recomputes instead of trusting a figure left over from earlier contents.
        cachedSize = -1;
        return this;
    }

    /**
     * Emits the fields in ascending field number, skipping every scalar at zero and every null
     * message, so a default-valued envelope writes only the base class's part. Scalars go out as a
     * tag then a varint; messages as a tag, a varint length, then the body.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Example: uint32Field0 = 300 writes tag byte 8, then the varint 300 as the two bytes 172
        // and 2, three bytes in all; at 0 nothing is written and a reader still sees 0.
        if (uint32Field0 != 0) {
            output.writeUInt32(1, uint32Field0);
        }
        if (uint32Field1 != 0) {
            output.writeUInt32(2, uint32Field1);
        }
        if (uint64Field2 != 0) {
            output.writeUInt64(3, uint64Field2);
        }
        if (uint64Field3 != 0) {
            output.writeUInt64(4, uint64Field3);
        }
        // The nested message goes out behind a length prefix, so its own size and body must agree;
        // the same holds for every writeMessage below.
        if (platformInfo != null) {
            output.writeMessage(5, platformInfo);
        }
        // A negative int64Field5 is written as a ten-byte varint, since int64 values are
        // sign-extended to 64 bits on the wire.
        if (int64Field5 != 0) {
            output.writeInt64(7, int64Field5);
        }
        // Message tags are field * 8 + 2: field 11 gives 90, which fits in one byte; from field 16
        // (tag 130) each tag takes two varint bytes, which computeSerializedSize counts through
        // computeMessageSize.
        if (joinActivityReq != null) {
            output.writeMessage(11, joinActivityReq);
        }
        if (joinActivityResp != null) {
            output.writeMessage(12, joinActivityResp);
        }
        if (leaveActivityReq != null) {
            output.writeMessage(13, leaveActivityReq);
        }
        if (leaveActivityResp != null) {
            output.writeMessage(14, leaveActivityResp);
        }
        if (getCandidatesReq != null) {
            output.writeMessage(15, getCandidatesReq);
        }
        if (candidatesResp != null) {
            output.writeMessage(16, candidatesResp);
        }
        if (candidatesBroadcast != null) {
            output.writeMessage(17, candidatesBroadcast);
        }
        if (envelope != null) {
            output.writeMessage(18, envelope);
        }
        if (keyInfoBroadcast != null) {
            output.writeMessage(19, keyInfoBroadcast);
        }
        if (keyInfoReq != null) {
            output.writeMessage(20, keyInfoReq);
        }
        if (keyInfoRsp != null) {
            output.writeMessage(21, keyInfoRsp);
        }
        // Nothing is written for field numbers 22 to 25; field 26 follows 21 directly.
        if (checkTeamResp != null) {
            output.writeMessage(26, checkTeamResp);
        }
        if (getTeamReq != null) {
            output.writeMessage(27, getTeamReq);
        }
        if (getAllaDorTeamResp != null) {
            output.writeMessage(28, getAllaDorTeamResp);
        }
        if (dragonSkillCfgReq != null) {
            output.writeMessage(29, dragonSkillCfgReq);
        }
        if (getAllaDorDragonSkillCfgResp != null) {
            output.writeMessage(30, getAllaDorDragonSkillCfgResp);
        }
        if (turnPunishmentReq != null) {
            output.writeMessage(31, turnPunishmentReq);
        }
        if (turnPunishmentResp != null) {
            output.writeMessage(32, turnPunishmentResp);
        }
        if (countdownInfo != null) {
            output.writeMessage(33, countdownInfo);
        }
        if (winningInfo != null) {
            output.writeMessage(34, winningInfo);
        }
        if (flag != null) {
            output.writeMessage(35, flag);
        }
        if (stats != null) {
            output.writeMessage(36, stats);
        }
        if (crossChannelUidReq != null) {
            output.writeMessage(37, crossChannelUidReq);
        }
        if (crossChannelUidResp != null) {
            output.writeMessage(38, crossChannelUidResp);
        }
        if (crossChannelUidBroadcast != null) {
            output.writeMessage(39, crossChannelUidBroadcast);
        }
        if (startMatchReq != null) {
            output.writeMessage(40, startMatchReq);
        }
        if (startMatchResp != null) {
            output.writeMessage(41, startMatchResp);
        }
        if (cancelMatchReq != null) {
            output.writeMessage(42, cancelMatchReq);
        }
        if (stopAllaDorMatchResp != null) {
            output.writeMessage(43, stopAllaDorMatchResp);
        }
        if (stopAllaDorReq != null) {
            output.writeMessage(44, stopAllaDorReq);
        }
        if (stopAllaDorResp != null) {
            output.writeMessage(45, stopAllaDorResp);
        }
        if (disconnectReq != null) {
            output.writeMessage(46, disconnectReq);
        }
        if (disconnectResp != null) {
            output.writeMessage(47, disconnectResp);
        }
        if (inviteYYComperePlayReq != null) {
            output.writeMessage(48, inviteYYComperePlayReq);
        }
        if (inviteYYComperePlayResp != null) {
            output.writeMessage(49, inviteYYComperePlayResp);
        }
        if (recvInviteStatusReq != null) {
            output.writeMessage(50, recvInviteStatusReq);
        }
        if (recvInviteStatusResp != null) {
            output.writeMessage(51, recvInviteStatusResp);
        }
        if (setRecvInviteStatusReq != null) {
            output.writeMessage(52, setRecvInviteStatusReq);
        }
        if (setRecvInviteStatusResp != null) {
            output.writeMessage(53, setRecvInviteStatusResp);
        }
        if (closeOppositeAudioReq != null) {
            output.writeMessage(54, closeOppositeAudioReq);
        }
        if (setCloseOppositeResp != null) {
            output.writeMessage(55, setCloseOppositeResp);
        }
        if (getCloseOppositeAudioStatusReq != null) {
            output.writeMessage(56, getCloseOppositeAudioStatusReq);
        }
        if (getCloseOppositeAudioStatusResp != null) {
            output.writeMessage(57, getCloseOppositeAudioStatusResp);
        }
        // The remaining fields keep the same null test and ascending order, one line each; a new
        // field must be added here and in computeSerializedSize under the same number, and as a
        // case in mergeFrom.
        if (setSeatModeReq != null) output.writeMessage(58, setSeatModeReq);
        if (setSeatModeResp != null) output.writeMessage(59, setSeatModeResp);
        if (kickGuestReq != null) output.writeMessage(60, kickGuestReq);
        if (kickUserResp != null) output.writeMessage(61, kickUserResp);
        if (confirmStartNewReq != null) output.writeMessage(62, confirmStartNewReq);
        if (confirmStartNewResp != null) output.writeMessage(63, confirmStartNewResp);
        if (confirmAllaDorDurationReq != null) output.writeMessage(64, confirmAllaDorDurationReq);
        if (confirmAllaDorDurationResp != null) output.writeMessage(65, confirmAllaDorDurationResp);
        if (recommendCompereReq != null) output.writeMessage(66, recommendCompereReq);
        if (recommendCompereResp != null) output.writeMessage(67, recommendCompereResp);
        if (onceMoreReq != null) output.writeMessage(68, onceMoreReq);
        if (onceMoreResp != null) output.writeMessage(69, onceMoreResp);
        if (overTimeReq != null) output.writeMessage(70, overTimeReq);
        if (overTimeResp != null) output.writeMessage(71, overTimeResp);
        if (acceptYyComperePlayInviteReq != null) output.writeMessage(72, acceptYyComperePlayInviteReq);
        if (acceptYYComperePlayResp != null) output.writeMessage(73, acceptYYComperePlayResp);
        if (confirmDisconnectReq != null) output.writeMessage(74, confirmDisconnectReq);
        if (confirmDisconnectResp != null) output.writeMessage(75, confirmDisconnectResp);
        if (surrenderReq != null) output.writeMessage(76, surrenderReq);
        if (giveUpResp != null) output.writeMessage(77, giveUpResp);
        if (startNewAllaDorResp != null) output.writeMessage(78, startNewAllaDorResp);
        if (addAllaDorDurationResp != null) output.writeMessage(79, addAllaDorDurationResp);
        if (snapshot != null) output.writeMessage(80, snapshot);
        if (inviteAcceptResult != null) output.writeMessage(81, inviteAcceptResult);
        if (disconnectConfirmResult != null) output.writeMessage(82, disconnectConfirmResult);
        // The base class's part goes after every own field, matching computeSerializedSize, which
        // starts its sum from the base value.
        super.writeTo(output);
    }

    /**
     * Sums the bytes writeTo would produce, field by field with the same conditions and numbers.
     * If the two drift apart, for example a field written under one number and sized under another
     * whose tag takes a different byte count, a parent's length prefix no longer matches the body
     * and the output cannot be parsed.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: uint32Field0 = 300 adds computeUInt32Size(1, 300) = 1 tag byte + 2 varint bytes
        // = 3, the same three bytes writeTo emits.
        if (uint32Field0 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, uint32Field0);
        }
        if (uint32Field1 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uint32Field1);
        }
        if (uint64Field2 != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, uint64Field2);
        }
        if (uint64Field3 != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, uint64Field3);
        }
        // computeMessageSize adds the tag, the varint holding the nested size, and the nested size
        // itself: a nested body of 5 bytes under field 5 costs 1 + 1 + 5 = 7.
        if (platformInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, platformInfo);
        }
        // Sized under field 7, matching the number writeTo uses for int64Field5.
        if (int64Field5 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, int64Field5);
        }
        // Fields 11 to 15 have one-byte tags; from field 16 on, computeMessageSize counts two tag
        // bytes, so candidatesResp with a 3-byte body costs 2 + 1 + 3 = 6.
        if (joinActivityReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, joinActivityReq);
        }
        if (joinActivityResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, joinActivityResp);
        }
        if (leaveActivityReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, leaveActivityReq);
        }
        if (leaveActivityResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, leaveActivityResp);
        }
        if (getCandidatesReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, getCandidatesReq);
        }
        if (candidatesResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, candidatesResp);
        }
        if (candidatesBroadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, candidatesBroadcast);
        }
        if (envelope != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, envelope);
        }
        if (keyInfoBroadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, keyInfoBroadcast);
        }
        if (keyInfoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, keyInfoReq);
        }
        if (keyInfoRsp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, keyInfoRsp);
        }
        if (checkTeamResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(26, checkTeamResp);
        }
        if (getTeamReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, getTeamReq);
        }
        if (getAllaDorTeamResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(28, getAllaDorTeamResp);
        }
        if (dragonSkillCfgReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(29, dragonSkillCfgReq);
        }
        if (getAllaDorDragonSkillCfgResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(30, getAllaDorDragonSkillCfgResp);
        }
        if (turnPunishmentReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(31, turnPunishmentReq);
        }
        if (turnPunishmentResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(32, turnPunishmentResp);
        }
        if (countdownInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(33, countdownInfo);
        }
        if (winningInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(34, winningInfo);
        }
        if (flag != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(35, flag);
        }
        if (stats != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(36, stats);
        }
        if (crossChannelUidReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(37, crossChannelUidReq);
        }
        if (crossChannelUidResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(38, crossChannelUidResp);
        }
        if (crossChannelUidBroadcast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(39, crossChannelUidBroadcast);
        }
        if (startMatchReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(40, startMatchReq);
        }
        if (startMatchResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(41, startMatchResp);
        }
        if (cancelMatchReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(42, cancelMatchReq);
        }
        if (stopAllaDorMatchResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(43, stopAllaDorMatchResp);
        }
        if (stopAllaDorReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(44, stopAllaDorReq);
        }
        if (stopAllaDorResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(45, stopAllaDorResp);
        }
        if (disconnectReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(46, disconnectReq);
        }
        if (disconnectResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(47, disconnectResp);
        }
        if (inviteYYComperePlayReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(48, inviteYYComperePlayReq);
        }
        if (inviteYYComperePlayResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(49, inviteYYComperePlayResp);
        }
        if (recvInviteStatusReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(50, recvInviteStatusReq);
        }
        if (recvInviteStatusResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(51, recvInviteStatusResp);
        }
        if (setRecvInviteStatusReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(52, setRecvInviteStatusReq);
        }
        if (setRecvInviteStatusResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(53, setRecvInviteStatusResp);
        }
        if (closeOppositeAudioReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(54, closeOppositeAudioReq);
        }
        if (setCloseOppositeResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(55, setCloseOppositeResp);
        }
        if (getCloseOppositeAudioStatusReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(56, getCloseOppositeAudioStatusReq);
        }
        if (getCloseOppositeAudioStatusResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(57, getCloseOppositeAudioStatusResp);
        }
        // Same rule in compact form; each line here must stay paired with its writeTo line, same
        // test and same number.
        if (setSeatModeReq != null) size += CodedOutputByteBufferNano.computeMessageSize(58, setSeatModeReq);
        if (setSeatModeResp != null) size += CodedOutputByteBufferNano.computeMessageSize(59, setSeatModeResp);
        if (kickGuestReq != null) size += CodedOutputByteBufferNano.computeMessageSize(60, kickGuestReq);
        if (kickUserResp != null) size += CodedOutputByteBufferNano.computeMessageSize(61, kickUserResp);
        if (confirmStartNewReq != null) size += CodedOutputByteBufferNano.computeMessageSize(62, confirmStartNewReq);
        if (confirmStartNewResp != null) size += CodedOutputByteBufferNano.computeMessageSize(63, confirmStartNewResp);
        if (confirmAllaDorDurationReq != null) size += CodedOutputByteBufferNano.computeMessageSize(64, confirmAllaDorDurationReq);
        if (confirmAllaDorDurationResp != null) size += CodedOutputByteBufferNano.computeMessageSize(65, confirmAllaDorDurationResp);
        if (recommendCompereReq != null) size += CodedOutputByteBufferNano.computeMessageSize(66, recommendCompereReq);
        if (recommendCompereResp != null) size += CodedOutputByteBufferNano.computeMessageSize(67, recommendCompereResp);
        if (onceMoreReq != null) size += CodedOutputByteBufferNano.computeMessageSize(68, onceMoreReq);
        if (onceMoreResp != null) size += CodedOutputByteBufferNano.computeMessageSize(69, onceMoreResp);
        if (overTimeReq != null) size += CodedOutputByteBufferNano.computeMessageSize(70, overTimeReq);
        if (overTimeResp != null) size += CodedOutputByteBufferNano.computeMessageSize(71, overTimeResp);
        if (acceptYyComperePlayInviteReq != null) size += CodedOutputByteBufferNano.computeMessageSize(72, acceptYyComperePlayInviteReq);
        if (acceptYYComperePlayResp != null) size += CodedOutputByteBufferNano.computeMessageSize(73, acceptYYComperePlayResp);
        if (confirmDisconnectReq != null) size += CodedOutputByteBufferNano.computeMessageSize(74, confirmDisconnectReq);
        if (confirmDisconnectResp != null) size += CodedOutputByteBufferNano.computeMessageSize(75, confirmDisconnectResp);
        if (surrenderReq != null) size += CodedOutputByteBufferNano.computeMessageSize(76, surrenderReq);
        if (giveUpResp != null) size += CodedOutputByteBufferNano.computeMessageSize(77, giveUpResp);
        if (startNewAllaDorResp != null) size += CodedOutputByteBufferNano.computeMessageSize(78, startNewAllaDorResp);
        if (addAllaDorDurationResp != null) size += CodedOutputByteBufferNano.computeMessageSize(79, addAllaDorDurationResp);
        if (snapshot != null) size += CodedOutputByteBufferNano.computeMessageSize(80, snapshot);
        if (inviteAcceptResult != null) size += CodedOutputByteBufferNano.computeMessageSize(81, inviteAcceptResult);
        if (disconnectConfirmResult != null) size += CodedOutputByteBufferNano.computeMessageSize(82, disconnectConfirmResult);
        return size;
    }

    /**
     * Reads tags until readTag returns 0 at the end of input, or until an end-group tag stops the
     * skip path. Each case value is a tag, field << 3 | wire type, where type 0 is a varint and 2
     * a length-delimited body. Scalars overwrite, so if a field repeats the last value wins;
     * message fields merge into an existing instance. Nothing is cleared first, so fields absent
     * from the input keep their prior values.
     */
    @Override
    public BundleMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 = 1 << 3 | 0: field 1 as a varint.
                case 8:
                    uint32Field0 = input.readUInt32();
                    break;
                // 16, 24 and 32 are fields 2, 3 and 4 as varints; readUInt64 fills the two longs.
                case 16:
                    uint32Field1 = input.readUInt32();
                    break;
                case 24:
                    uint64Field2 = input.readUInt64();
                    break;
                case 32:
                    uint64Field3 = input.readUInt64();
                    break;
                // 42 = 5 << 3 | 2. The nested message is created only when null, so a second field
                // 5 in the same input is merged into the first rather than replacing it;
                // readMessage reads the length, caps the input at it and runs the nested
                // mergeFrom.
                case 42:
                    if (platformInfo == null) {
                        platformInfo = new Event();
                    }
                    input.readMessage(platformInfo);
                    break;
                // 56 = 7 << 3 | 0, the varint for field 7 that writeTo produces from int64Field5.
                case 56:
                    int64Field5 = input.readInt64();
                    break;
                // 90 = 11 << 3 | 2; the message cases from here step by 8 per field number.
                case 90:
                    if (joinActivityReq == null) {
                        joinActivityReq = new proto.JoinActivityReq();
                    }
                    input.readMessage(joinActivityReq);
                    break;
                case 98:
                    if (joinActivityResp == null) {
                        joinActivityResp = new CountResp();
                    }
                    input.readMessage(joinActivityResp);
                    break;
                case 106:
                    if (leaveActivityReq == null) {
                        leaveActivityReq = new proto.LeaveActivityReq();
                    }
                    input.readMessage(leaveActivityReq);
                    break;
                case 114:
                    if (leaveActivityResp == null) {
                        leaveActivityResp = new Resp();
                    }
                    input.readMessage(leaveActivityResp);
                    break;
                case 122:
                    if (getCandidatesReq == null) {
                        getCandidatesReq = new GetCandidatesReq();
                    }
                    input.readMessage(getCandidatesReq);
                    break;
                // 130 = 16 << 3 | 2, the first tag that took two bytes on the wire; readTag has
                // already decoded it to an int.
                case 130:
                    if (candidatesResp == null) {
                        candidatesResp = new Candidates();
                    }
                    input.readMessage(candidatesResp);
                    break;
                case 138:
                    if (candidatesBroadcast == null) {
                        candidatesBroadcast = new Candidates();
                    }
                    input.readMessage(candidatesBroadcast);
                    break;
                case 146:
                    if (envelope == null) {
                        envelope = new MatchBroadcast();
                    }
                    input.readMessage(envelope);
                    break;
                case 154:
                    if (keyInfoBroadcast == null) {
                        keyInfoBroadcast = new KeyInfoMsg();
                    }
                    input.readMessage(keyInfoBroadcast);
                    break;
                case 162:
                    if (keyInfoReq == null) {
                        keyInfoReq = new EmptyMessageB();
                    }
                    input.readMessage(keyInfoReq);
                    break;
                case 170:
                    if (keyInfoRsp == null) {
                        keyInfoRsp = new KeyInfoMsg();
                    }
                    input.readMessage(keyInfoRsp);
                    break;
                // 210 = 26 << 3 | 2, after the gap at fields 22 to 25.
                case 210:
                    if (checkTeamResp == null) {
                        checkTeamResp = new Resp();
                    }
                    input.readMessage(checkTeamResp);
                    break;
                case 218:
                    if (getTeamReq == null) {
                        getTeamReq = new EmptyMessageD();
                    }
                    input.readMessage(getTeamReq);
                    break;
                case 226:
                    if (getAllaDorTeamResp == null) {
                        getAllaDorTeamResp = new TeamResp();
                    }
                    input.readMessage(getAllaDorTeamResp);
                    break;
                case 234:
                    if (dragonSkillCfgReq == null) {
                        dragonSkillCfgReq = new EmptyMessageA();
                    }
                    input.readMessage(dragonSkillCfgReq);
                    break;
                case 242:
                    if (getAllaDorDragonSkillCfgResp == null) {
                        getAllaDorDragonSkillCfgResp = new DragonSkillCfgResp();
                    }
                    input.readMessage(getAllaDorDragonSkillCfgResp);
                    break;
                case 250:
                    if (turnPunishmentReq == null) {
                        turnPunishmentReq = new proto.TurnPunishmentReq();
                    }
                    input.readMessage(turnPunishmentReq);
                    break;
                case 258:
                    if (turnPunishmentResp == null) {
                        turnPunishmentResp = new Resp();
                    }
                    input.readMessage(turnPunishmentResp);
                    break;
                case 266:
                    if (countdownInfo == null) {
                        countdownInfo = new Countdown();
                    }
                    input.readMessage(countdownInfo);
                    break;
                case 274:
                    if (winningInfo == null) {
                        winningInfo = new WinningInfo();
                    }
                    input.readMessage(winningInfo);
                    break;
                case 282:
                    if (flag == null) {
                        flag = new Flag();
                    }
                    input.readMessage(flag);
                    break;
                case 290:
                    if (stats == null) {
                        stats = new Stats();
                    }
                    input.readMessage(stats);
                    break;
                case 298:
                    if (crossChannelUidReq == null) {
                        crossChannelUidReq = new EmptyMessageF();
                    }
                    input.readMessage(crossChannelUidReq);
                    break;
                case 306:
                    if (crossChannelUidResp == null) {
                        crossChannelUidResp = new UidList();
                    }
                    input.readMessage(crossChannelUidResp);
                    break;
                case 314:
                    if (crossChannelUidBroadcast == null) {
                        crossChannelUidBroadcast = new UidList();
                    }
                    input.readMessage(crossChannelUidBroadcast);
                    break;
                // 322 = 40 << 3 | 2; the cases for fields 40 to 57 follow one per field number, 8
                // apart.
                case 322:
                    if (startMatchReq == null) {
                        startMatchReq = new UInt32Payload();
                    }
                    input.readMessage(startMatchReq);
                    break;
                case 330:
                    if (startMatchResp == null) {
                        startMatchResp = new TaggedLimit();
                    }
                    input.readMessage(startMatchResp);
                    break;
                case 338:
                    if (cancelMatchReq == null) {
                        cancelMatchReq = new CancelAllaDorMatchReq();
                    }
                    input.readMessage(cancelMatchReq);
                    break;
                case 346:
                    if (stopAllaDorMatchResp == null) {
                        stopAllaDorMatchResp = new ResultResp();
                    }
                    input.readMessage(stopAllaDorMatchResp);
                    break;
                case 354:
                    if (stopAllaDorReq == null) {
                        stopAllaDorReq = new StopAllaDorReq();
                    }
                    input.readMessage(stopAllaDorReq);
                    break;
                case 362:
                    if (stopAllaDorResp == null) {
                        stopAllaDorResp = new ResultResp();
                    }
                    input.readMessage(stopAllaDorResp);
                    break;
                case 370:
                    if (disconnectReq == null) {
                        disconnectReq = new DisconnectAllaDorReq();
                    }
                    input.readMessage(disconnectReq);
                    break;
                case 378:
                    if (disconnectResp == null) {
                        disconnectResp = new ResultResp();
                    }
                    input.readMessage(disconnectResp);
                    break;
                case 386:
                    if (inviteYYComperePlayReq == null) {
                        inviteYYComperePlayReq = new UInt64Payload();
                    }
                    input.readMessage(inviteYYComperePlayReq);
                    break;
                case 394:
                    if (inviteYYComperePlayResp == null) {
                        inviteYYComperePlayResp = new InviteYYComperePlayResp();
                    }
                    input.readMessage(inviteYYComperePlayResp);
                    break;
                case 402:
                    if (recvInviteStatusReq == null) {
                        recvInviteStatusReq = new proto.GetRecvInviteStatusReq();
                    }
                    input.readMessage(recvInviteStatusReq);
                    break;
                case 410:
                    if (recvInviteStatusResp == null) {
                        recvInviteStatusResp = new Status();
                    }
                    input.readMessage(recvInviteStatusResp);
                    break;
                case 418:
                    if (setRecvInviteStatusReq == null) {
                        setRecvInviteStatusReq = new UInt64UInt32Payload();
                    }
                    input.readMessage(setRecvInviteStatusReq);
                    break;
                case 426:
                    if (setRecvInviteStatusResp == null) {
                        setRecvInviteStatusResp = new TaggedCounter();
                    }
                    input.readMessage(setRecvInviteStatusResp);
                    break;
                case 434:
                    if (closeOppositeAudioReq == null) {
                        closeOppositeAudioReq = new UInt32Payload();
                    }
                    input.readMessage(closeOppositeAudioReq);
                    break;
                case 442:
                    if (setCloseOppositeResp == null) {
                        setCloseOppositeResp = new AgreeSoundSetResult();
                    }
                    input.readMessage(setCloseOppositeResp);
                    break;
                case 450:
                    if (getCloseOppositeAudioStatusReq == null) {
                        getCloseOppositeAudioStatusReq = new CloseOppositeAudioStatusReq();
                    }
                    input.readMessage(getCloseOppositeAudioStatusReq);
                    break;
                case 458:
                    if (getCloseOppositeAudioStatusResp == null) {
                        getCloseOppositeAudioStatusResp = new TransSettingResult();
                    }
                    input.readMessage(getCloseOppositeAudioStatusResp);
                    break;
                // 466 = 58 << 3 | 2; the compact cases below keep the same create-if-null then
                // merge pattern.
                case 466:
                    if (setSeatModeReq == null) setSeatModeReq = new UInt32Payload();
                    input.readMessage(setSeatModeReq);
                    break;
                case 474:
                    if (setSeatModeResp == null) setSeatModeResp = new ResultResp();
                    input.readMessage(setSeatModeResp);
                    break;
                case 482:
                    if (kickGuestReq == null) kickGuestReq = new com.duowan.cydemex.protocol.nano.Yyfriend.CompereKickTheUserReq();
                    input.readMessage(kickGuestReq);
                    break;
                case 490:
                    if (kickUserResp == null) kickUserResp = new ResultResp();
                    input.readMessage(kickUserResp);
                    break;
                case 498:
                    if (confirmStartNewReq == null) confirmStartNewReq = new com.yy.love.allador.model.ServiceUri.PayloadConfirmStartNewAllaDorReq();
                    input.readMessage(confirmStartNewReq);
                    break;
                case 506:
                    if (confirmStartNewResp == null) confirmStartNewResp = new ChildResp();
                    input.readMessage(confirmStartNewResp);
                    break;
                case 514:
                    if (confirmAllaDorDurationReq == null) confirmAllaDorDurationReq = new UInt64UInt32Payload();
                    input.readMessage(confirmAllaDorDurationReq);
                    break;
                case 522:
                    if (confirmAllaDorDurationResp == null) confirmAllaDorDurationResp = new ChildResp();
                    input.readMessage(confirmAllaDorDurationResp);
                    break;
                case 530:
                    if (recommendCompereReq == null) recommendCompereReq = new Counter();
                    input.readMessage(recommendCompereReq);
                    break;
                case 538:
                    if (recommendCompereResp == null) recommendCompereResp = new RecommendCompereResp();
                    input.readMessage(recommendCompereResp);
                    break;
                case 546:
                    if (onceMoreReq == null) onceMoreReq = new proto.OnceMoreReq();
                    input.readMessage(onceMoreReq);
                    break;
                case 554:
                    if (onceMoreResp == null) onceMoreResp = new BoolResult();
                    input.readMessage(onceMoreResp);
                    break;
                case 562:
                    if (overTimeReq == null) overTimeReq = new OverTimeReq();
                    input.readMessage(overTimeReq);
                    break;
                case 570:
                    if (overTimeResp == null) overTimeResp = new BoolResult();
                    input.readMessage(overTimeResp);
                    break;
                case 578:
                    if (acceptYyComperePlayInviteReq == null) acceptYyComperePlayInviteReq = new com.yy.love.allador.model.ServiceUri.PayloadAcceptYYComperePlayInviteReq();
                    input.readMessage(acceptYyComperePlayInviteReq);
                    break;
                case 586:
                    if (acceptYYComperePlayResp == null) acceptYYComperePlayResp = new ResultHolder();
                    input.readMessage(acceptYYComperePlayResp);
                    break;
                case 594:
                    if (confirmDisconnectReq == null) confirmDisconnectReq = new com.yy.love.allador.model.ServiceUri.PayloadConfirmDisconnectAllaDorReq();
                    input.readMessage(confirmDisconnectReq);
                    break;
                case 602:
                    if (confirmDisconnectResp == null) confirmDisconnectResp = new ChildResp();
                    input.readMessage(confirmDisconnectResp);
                    break;
                case 610:
                    if (surrenderReq == null) surrenderReq = new proto.HeartbeatMsg();
                    input.readMessage(surrenderReq);
                    break;
                case 618:
                    if (giveUpResp == null) giveUpResp = new StatusHolder();
                    input.readMessage(giveUpResp);
                    break;
                case 626:
                    if (startNewAllaDorResp == null) startNewAllaDorResp = new StatusHolder();
                    input.readMessage(startNewAllaDorResp);
                    break;
                case 634:
                    if (addAllaDorDurationResp == null) addAllaDorDurationResp = new StatusHolder();
                    input.readMessage(addAllaDorDurationResp);
                    break;
                case 642:
                    if (snapshot == null) snapshot = new InviteSnapshot();
                    input.readMessage(snapshot);
                    break;
                case 650:
                    if (inviteAcceptResult == null) inviteAcceptResult = new UInt32Payload();
                    input.readMessage(inviteAcceptResult);
                    break;
                // 658 = 82 << 3 | 2, the highest field number this envelope reads.
                case 658:
                    if (disconnectConfirmResult == null) disconnectConfirmResult = new BoolResult();
                    input.readMessage(disconnectConfirmResult);
                    break;
                // Any other tag lands here: an unknown field number, or a known number with an
                // unexpected wire type, such as field 1 arriving as tag 10 instead of 8.
                // parseUnknownField skips its bytes and the data is dropped, so writeTo will not
                // reproduce it; it returns false on an end-group tag, which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
    /**
     * Result of a request: code 0 is success, respMsg the server's text.
     */
    public static final class RespHeader extends MessageNano {
        /**
         * Signed int32 field 1. A negative code is sent as a ten-byte varint, and because 0 is
         * never written, a header with no code and one carrying code 0 read back the same.
         */
        public int code;
        /**
         * Must not be null: writeTo and computeSerializedSize call equals on it. clear sets it to
         * an empty string, which is also what a missing field 2 leaves.
         */
        public String respMsg;

        public RespHeader() {
            clear();
        }

        /**
         * Resets both fields to exactly the values writeTo skips, so a cleared header encodes to
         * nothing beyond the base part.
         */
        public RespHeader clear() {
            code = 0;
            respMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A success header with code 0 and no text therefore encodes as an empty body.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // Empty text is left out and costs no bytes.
            if (!respMsg.equals("")) {
                output.writeString(2, respMsg);
            }
            super.writeTo(output);
        }

        /**
         * Sized with the same two tests as writeTo, so the parent's length prefix for this header
         * matches its body.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            // computeStringSize counts the tag, the varint of the UTF-8 length and the UTF-8
            // bytes, so a three-character ASCII text costs 1 + 1 + 3 = 5.
            if (!respMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, respMsg);
            }
            return size;
        }

        @Override
        public RespHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint; readInt32 keeps the sign of the code.
                    case 8:
                        code = input.readInt32();
                        break;
                    // 18 = 2 << 3 | 2, a length-delimited UTF-8 string.
                    case 18:
                        respMsg = input.readString();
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
    /**
     * An answer that carries only its result.
     */
    public static final class Resp extends MessageNano {
        /**
         * Field 1; null when the answer carried no header, so code that reads header.code must
         * test for null first. The same single-RespHeader-at-field-1 shape is shared by
         * ResultResp, ResultHolder and ChildResp, so their bytes are interchangeable.
         */
        public RespHeader header;

        public Resp() {
            clear();
        }

        /**
         * Drops the header reference; a header object held elsewhere keeps its values.
         */
        public Resp clear() {
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            return size;
        }

        @Override
        public Resp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2, the header as a length-delimited message; repeats merge
                    // into the same header object.
                    case 10:
                        if (header == null) {
                            header = new RespHeader();
                        }
                        input.readMessage(header);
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
    /**
     * An answer with its result and a count (the people queued when joining).
     */
    public static final class CountResp extends MessageNano {
        public RespHeader header;
        /**
         * Field 2, a signed int32; 0 is not written, so a count of zero and a missing count look
         * the same to a reader.
         */
        public int count;

        public CountResp() {
            clear();
        }

        public CountResp clear() {
            header = null;
            count = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Header first, then count, in ascending field order like every writeTo here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            return size;
        }

        @Override
        public CountResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (header == null) {
                            header = new RespHeader();
                        }
                        input.readMessage(header);
                        break;
                    // 16 = 2 << 3 | 0, the count as a varint.
                    case 16:
                        count = input.readInt32();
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
    /**
     * The fight's key info, broadcast or answered.
     */
    public static final class KeyInfoMsg extends MessageNano {
        /**
         * Field 1, a message type from the proto package; null when the input lacks it.
         */
        public proto.AllaDorKeyInfo keyInfo;

        public KeyInfoMsg() {
            clear();
        }

        public KeyInfoMsg clear() {
            keyInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (keyInfo != null) {
                output.writeMessage(1, keyInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (keyInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, keyInfo);
            }
            return size;
        }

        @Override
        public KeyInfoMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Created on first sight and merged on repeats, like every nested message in
                    // this class.
                    case 10:
                        if (keyInfo == null) {
                            keyInfo = new proto.AllaDorKeyInfo();
                        }
                        input.readMessage(keyInfo);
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
    /**
     * A countdown value pushed by the server.
     */
    public static final class Countdown extends MessageNano {
        /**
         * Field 1 as signed int32; zero is omitted, so a countdown of 0 arrives as an empty
         * message and reads back 0.
         */
        public int count;

        public Countdown() {
            clear();
        }

        public Countdown clear() {
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: count 30 writes tag 8 then 30, two bytes in all.
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public Countdown mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        count = input.readInt32();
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
    /**
     * The candidate queues, male and female uids.
     */
    public static final class Candidates extends MessageNano {
        /**
         * Both arrays start as the runtime's shared empty long array and are replaced, never
         * changed in place, by appendLong. writeTo accepts null, but mergeFrom does not, since
         * appendLong reads the length of the array it extends.
         */
        public long[] maleUids;
        public long[] femaleUids;

        public Candidates() {
            clear();
        }

        public Candidates clear() {
            // appendLong copies before adding, so the shared empty array is never written into.
            maleUids = WireFormatNano.EMPTY_LONG_ARRAY;
            femaleUids = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written unpacked, one tag and one varint per id, in array order. Example: maleUids
            // {5, 7} gives tag 8, 5, tag 8, 7, four bytes, the same four that
            // computeSerializedSize sums as 2 + 2.
            if (maleUids != null) {
                for (long v : maleUids) {
                    output.writeInt64(1, v);
                }
            }
            if (femaleUids != null) {
                for (long v : femaleUids) {
                    output.writeInt64(2, v);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sized per element: computeInt64Size(1, v) is one tag byte plus the varint, which is
            // ten bytes for any negative id.
            if (maleUids != null) {
                for (long v : maleUids) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, v);
                }
            }
            if (femaleUids != null) {
                for (long v : femaleUids) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, v);
                }
            }
            return size;
        }

        @Override
        public Candidates mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = field 1 as a single varint, the unpacked form this class writes.
                    case 8:
                        maleUids = appendLong(maleUids, input.readInt64());
                        break;
                    // 10 = field 1 length-delimited, the packed form, which this class reads but
                    // does not write. The length varint is read first and pushLimit caps reads at
                    // that many bytes; the loop appends ids until the cap is reached, and popLimit
                    // restores the outer cap so later tags are read normally. Example: length 2
                    // with bytes 5, 7 appends 5 and then 7.
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        while (input.getBytesUntilLimit() > 0) {
                            maleUids = appendLong(maleUids, input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    // 16 and 18 repeat the unpacked and packed cases for field 2, filling
                    // femaleUids the same way.
                    case 16:
                        femaleUids = appendLong(femaleUids, input.readInt64());
                        break;
                    case 18: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        while (input.getBytesUntilLimit() > 0) {
                            femaleUids = appendLong(femaleUids, input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
    /**
     * Two matched teams and the countdown before the fight.
     */
    public static final class MatchBroadcast extends MessageNano {
        /**
         * Fields 1 and 2, each its own Snapshot instance; either may be null after parsing if the
         * broadcast left it out.
         */
        public Snapshot primaryItem;
        public Snapshot secondaryItem;
        /**
         * Field 3, a signed int32 written only when nonzero.
         */
        public int firstValue;

        public MatchBroadcast() {
            clear();
        }

        public MatchBroadcast clear() {
            primaryItem = null;
            secondaryItem = null;
            firstValue = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (primaryItem != null) {
                output.writeMessage(1, primaryItem);
            }
            if (secondaryItem != null) {
                output.writeMessage(2, secondaryItem);
            }
            if (firstValue != 0) {
                output.writeInt32(3, firstValue);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (primaryItem != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, primaryItem);
            }
            if (secondaryItem != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, secondaryItem);
            }
            if (firstValue != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, firstValue);
            }
            return size;
        }

        @Override
        public MatchBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (primaryItem == null) {
                            primaryItem = new Snapshot();
                        }
                        input.readMessage(primaryItem);
                        break;
                    case 18:
                        if (secondaryItem == null) {
                            secondaryItem = new Snapshot();
                        }
                        input.readMessage(secondaryItem);
                        break;
                    case 24:
                        firstValue = input.readInt32();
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
    /**
     * The winning side: 1 is the left side.
     */
    public static final class WinningInfo extends MessageNano {
        /**
         * Field 1 as signed int32; 0 is never written, so a message with no result reads back 0.
         */
        public int winningResult;

        public WinningInfo() {
            clear();
        }

        public WinningInfo clear() {
            winningResult = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (winningResult != 0) {
                output.writeInt32(1, winningResult);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (winningResult != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, winningResult);
            }
            return size;
        }

        @Override
        public WinningInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        winningResult = input.readInt32();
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
    /**
     * A switch pushed by the server.
     */
    public static final class Flag extends MessageNano {
        /**
         * Field 1; only true is written, so false and an absent flag are the same to a reader.
         */
        public boolean enabled;

        public Flag() {
            clear();
        }

        public Flag clear() {
            enabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A true flag costs two bytes: tag 8 and the value 1.
            if (enabled) {
                output.writeBool(1, enabled);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            }
            return size;
        }

        @Override
        public Flag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // readBool treats any nonzero varint as true.
                    case 8:
                        enabled = input.readBool();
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
    /**
     * A list of uids.
     */
    public static final class UidList extends MessageNano {
        /**
         * Starts as the shared empty array and grows through appendLong, so it must not be set to
         * null before a merge.
         */
        public long[] uids;

        public UidList() {
            clear();
        }

        public UidList clear() {
            uids = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Unpacked, one tag per id: small ids {1, 2, 3} write six bytes.
            if (uids != null) {
                for (long v : uids) {
                    output.writeInt64(1, v);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uids != null) {
                for (long v : uids) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, v);
                }
            }
            return size;
        }

        @Override
        public UidList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        uids = appendLong(uids, input.readInt64());
                        break;
                    // Packed form of field 1, read with the same limit push and pop as in
                    // Candidates.
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        while (input.getBytesUntilLimit() > 0) {
                            uids = appendLong(uids, input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
    /**
     * The dragon skill settings.
     */
    public static final class DragonSkillCfgResp extends MessageNano {
        public RespHeader header;
        /**
         * Field 2, repeated. clear gives a new zero-length array rather than null, because
         * mergeFrom reads its length when appending.
         */
        public ItemDescriptor[] dragonSkillCfg;

        public DragonSkillCfgResp() {
            clear();
        }

        public DragonSkillCfgResp clear() {
            header = null;
            dragonSkillCfg = new ItemDescriptor[0];
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            // Null elements are skipped both here and in the size sum, so an array with gaps
            // writes only its filled slots.
            if (dragonSkillCfg != null) {
                for (ItemDescriptor m : dragonSkillCfg) {
                    if (m != null) {
                        output.writeMessage(2, m);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (dragonSkillCfg != null) {
                for (ItemDescriptor m : dragonSkillCfg) {
                    if (m != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, m);
                    }
                }
            }
            return size;
        }

        @Override
        public DragonSkillCfgResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (header == null) {
                            header = new RespHeader();
                        }
                        input.readMessage(header);
                        break;
                    // 18 = 2 << 3 | 2, one element per tag. The element is read fully before the
                    // array is grown by one slot, so if readMessage throws the array is left as it
                    // was. Example: with two elements held, copyOf makes three slots and the new
                    // one goes at index 2.
                    case 18: {
                        ItemDescriptor m = new ItemDescriptor();
                        input.readMessage(m);
                        ItemDescriptor[] grown = java.util.Arrays.copyOf(dragonSkillCfg, dragonSkillCfg.length + 1);
                        grown[dragonSkillCfg.length] = m;
                        dragonSkillCfg = grown;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
    /**
     * Whether the user is in the team.
     */
    public static final class TeamResp extends MessageNano {
        /**
         * Field 1, the same RespHeader type the other answers use, under a different name.
         */
        public RespHeader response;
        /**
         * Field 2; only true is written, so false and absent read the same.
         */
        public boolean flag;

        public TeamResp() {
            clear();
        }

        public TeamResp clear() {
            response = null;
            flag = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if (flag) {
                output.writeBool(2, flag);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            if (flag) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, flag);
            }
            return size;
        }

        @Override
        public TeamResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (response == null) {
                            response = new RespHeader();
                        }
                        input.readMessage(response);
                        break;
                    case 16:
                        flag = input.readBool();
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
    /**
     * The result of a matching request (cancel, stop, disconnect).
     */
    public static final class ResultResp extends MessageNano {
        /**
         * Field 1 and nothing else, the same wire shape as Resp.
         */
        public RespHeader response;

        public ResultResp() {
            clear();
        }

        public ResultResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            return size;
        }

        @Override
        public ResultResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (response == null) {
                            response = new RespHeader();
                        }
                        input.readMessage(response);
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
    /**
     * Asks whether the user turned off the opposite room's audio.
     */
    public static final class CloseOppositeAudioStatusReq extends MessageNano {
        /**
         * Fields 1 to 3 as uint64 held in signed longs; a zero id is not written.
         */
        public long uid;
        public long ssid;
        public long sid;

        public CloseOppositeAudioStatusReq() {
            clear();
        }

        public CloseOppositeAudioStatusReq clear() {
            uid = 0L;
            ssid = 0L;
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each id is written only when nonzero, so a request with all three at zero encodes to
            // no bytes of its own.
            if (uid != 0) {
                output.writeUInt64(1, uid);
            }
            if (ssid != 0) {
                output.writeUInt64(2, ssid);
            }
            if (sid != 0) {
                output.writeUInt64(3, sid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            }
            if (ssid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, ssid);
            }
            if (sid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, sid);
            }
            return size;
        }

        @Override
        public CloseOppositeAudioStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8, 16 and 24 are fields 1, 2 and 3 as varints.
                    case 8:
                        uid = input.readUInt64();
                        break;
                    case 16:
                        ssid = input.readUInt64();
                        break;
                    case 24:
                        sid = input.readUInt64();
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

    /**
     * Returns a new array one slot longer with value in the last slot, leaving the input array as
     * it was. Example: {3} and 9 give {3, 9}. Every call copies the whole array, so reading n ids
     * one by one copies 1, 2, up to n elements in turn. values must not be null.
     */
    private static long[] appendLong(long[] values, long value) {
        long[] grown = java.util.Arrays.copyOf(values, values.length + 1);
        grown[values.length] = value;
        return grown;
    }

    /**
     * A host offered or named by the fight service: uid, nick and YY number; for the invite
     * broadcast also the host's top channel, sub channel and channel, level and stars.
     */
    public static final class Compere extends MessageNano {
        /**
         * Fields 1 and 3 to 6 are uint64 ids held in signed longs; level and star, fields 7 and 8,
         * are signed int32.
         */
        public long uid;
        /**
         * Must not be null: writeTo and computeSerializedSize call isEmpty on it. clear sets it to
         * an empty string.
         */
        public String nick;
        public long yyid;
        public long asid;
        public long ssid;
        public long sid;
        public int level;
        public int star;

        public Compere() {
            clear();
        }

        /**
         * Parses a standalone Compere from a whole array, as opposed to one nested in
         * InviteSnapshot or RecommendCompereResp, which arrives through readMessage.
         */
        public static Compere parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Compere(), data);
        }

        /**
         * Resets every field to the value writeTo skips, so a cleared Compere encodes to nothing
         * beyond the base part.
         */
        public Compere clear() {
            uid = 0L;
            nick = "";
            yyid = 0L;
            asid = 0L;
            ssid = 0L;
            sid = 0L;
            level = 0;
            star = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0L) {
                output.writeUInt64(1, uid);
            }
            // An empty nick is left out.
            if (!nick.isEmpty()) {
                output.writeString(2, nick);
            }
            if (yyid != 0L) {
                output.writeUInt64(3, yyid);
            }
            if (asid != 0L) {
                output.writeUInt64(4, asid);
            }
            if (ssid != 0L) {
                output.writeUInt64(5, ssid);
            }
            if (sid != 0L) {
                output.writeUInt64(6, sid);
            }
            if (level != 0) {
                output.writeInt32(7, level);
            }
            if (star != 0) {
                output.writeInt32(8, star);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            }
            if (!nick.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, nick);
            }
            if (yyid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, yyid);
            }
            if (asid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, asid);
            }
            if (ssid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, ssid);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, sid);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, level);
            }
            if (star != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, star);
            }
            return size;
        }

        @Override
        public Compere mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        uid = input.readUInt64();
                        break;
                    // 18 = 2 << 3 | 2, the nick as a UTF-8 string; the varint cases step by 8 from
                    // 24 to 64 for fields 3 to 8.
                    case 18:
                        nick = input.readString();
                        break;
                    case 24:
                        yyid = input.readUInt64();
                        break;
                    case 32:
                        asid = input.readUInt64();
                        break;
                    case 40:
                        ssid = input.readUInt64();
                        break;
                    case 48:
                        sid = input.readUInt64();
                        break;
                    case 56:
                        level = input.readInt32();
                        break;
                    case 64:
                        star = input.readInt32();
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

    /**
     * The hosts recommended for an invite (answer 365).
     */
    public static final class RecommendCompereResp extends MessageNano {
        /**
         * Field 1, repeated. Starts as a zero-length array; mergeFrom also copes with null here,
         * unlike the other repeated fields in this class.
         */
        public Compere[] compere;

        public RecommendCompereResp() {
            clear();
        }

        /**
         * Parses the host list from a whole array through mergeFrom, throwing on malformed input.
         */
        public static RecommendCompereResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecommendCompereResp(), data);
        }

        public RecommendCompereResp clear() {
            // A new empty array per reset, so entries from a previous parse are gone.
            compere = new Compere[0];
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped in writing and sizing alike.
            if (compere != null) {
                for (Compere e : compere) {
                    if (e != null) {
                        output.writeMessage(1, e);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (compere != null) {
                for (Compere e : compere) {
                    if (e != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, e);
                    }
                }
            }
            return size;
        }

        @Override
        public RecommendCompereResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2. getRepeatedFieldArrayLength looks ahead from the current
                    // tag, counts how many field-1 entries follow back to back, this one included,
                    // and rewinds, so the whole run is read into one allocation.
                    case 10: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Entries from an earlier run in the same input are kept: start is their
                        // count and the new ones go after them. Example: 2 held and a run of 3
                        // gives an array of 5 with new entries at 2, 3 and 4.
                        int start = compere == null ? 0 : compere.length;
                        Compere[] grown = new Compere[start + count];
                        // Skips the copy when nothing is held yet.
                        if (start != 0) {
                            System.arraycopy(compere, 0, grown, 0, start);
                        }
                        // Every entry but the last is followed by readTag to step over the next
                        // field-1 tag, which the count already showed is there; the last entry is
                        // read without it, so the outer loop reads whatever tag comes next.
                        // Example: a run of 3 from start 0 loops for indexes 0 and 1, then index 2
                        // is read below.
                        for (int j = start; j < grown.length - 1; j++) {
                            grown[j] = new Compere();
                            input.readMessage(grown[j]);
                            input.readTag();
                        }
                        grown[grown.length - 1] = new Compere();
                        input.readMessage(grown[grown.length - 1]);
                        // The field is swapped to the grown array only after the whole run is
                        // read.
                        compere = grown;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * The invite broadcast (354): the inviting host.
     */
    public static final class InviteSnapshot extends MessageNano {
        /**
         * Field 1; null when the broadcast names no host.
         */
        public Compere compereInfo;

        public InviteSnapshot() {
            clear();
        }

        /**
         * Parses a standalone invite broadcast from a whole array, throwing on malformed input.
         */
        public static InviteSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteSnapshot(), data);
        }

        public InviteSnapshot clear() {
            compereInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (compereInfo != null) {
                output.writeMessage(1, compereInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (compereInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, compereInfo);
            }
            return size;
        }

        @Override
        public InviteSnapshot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (compereInfo == null) {
                            compereInfo = new Compere();
                        }
                        input.readMessage(compereInfo);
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


    /**
     * An answer or broadcast that carries its result header (code and message) as field 1.
     */
    public static final class ResultHolder extends MessageNano {
        /**
         * Same wire shape as Resp: one RespHeader under field 1.
         */
        public RespHeader result;

        public ResultHolder() {
            clear();
        }

        /**
         * Parses from a whole array through mergeFrom, throwing on malformed input.
         */
        public static ResultHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResultHolder(), data);
        }

        public ResultHolder clear() {
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            return size;
        }

        @Override
        public ResultHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (result == null) {
                            result = new RespHeader();
                        }
                        input.readMessage(result);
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


    /**
     * The answer to a confirmation (once more, overtime, disconnect): its result header as field 1.
     */
    public static final class ChildResp extends MessageNano {
        /**
         * One RespHeader under field 1, as in Resp and ResultHolder; null when the answer carried
         * none.
         */
        public RespHeader child;

        public ChildResp() {
            clear();
        }

        /**
         * Parses from a whole array through mergeFrom, throwing on malformed input.
         */
        public static ChildResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChildResp(), data);
        }

        public ChildResp clear() {
            child = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (child != null) {
                output.writeMessage(1, child);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (child != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, child);
            }
            return size;
        }

        @Override
        public ChildResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (child == null) {
                            child = new RespHeader();
                        }
                        input.readMessage(child);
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

    /**
     * The answer to a fight request (once more, overtime, surrender): its status as field 1.
     */
    public static final class StatusHolder extends MessageNano {
        /**
         * Field 1, a ResponseStatus message; null when absent, so readers must check before use.
         */
        public ResponseStatus result;

        public StatusHolder() {
            clear();
        }

        /**
         * Parses from a whole array through mergeFrom, throwing on malformed input.
         */
        public static StatusHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatusHolder(), data);
        }

        public StatusHolder clear() {
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            return size;
        }

        @Override
        public StatusHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (result == null) {
                            result = new ResponseStatus();
                        }
                        input.readMessage(result);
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


    /**
     * The other side's answer to a once-more, overtime or disconnect request (325, 338, 373):
     * true when it agreed.
     */
    public static final class BoolResult extends MessageNano {
        /**
         * Field 1; only true is written, so a refusal and an empty message both read false.
         */
        public boolean result;

        public BoolResult() {
            clear();
        }

        /**
         * Parses from a whole array through mergeFrom, throwing on malformed input.
         */
        public static BoolResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BoolResult(), data);
        }

        public BoolResult clear() {
            result = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeBool puts one byte after the tag, so a true result costs two bytes.
            if (result) {
                output.writeBool(1, result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, result);
            }
            return size;
        }

        @Override
        public BoolResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = 1 << 3 | 0; any nonzero varint reads as true.
                    case 8:
                        result = input.readBool();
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

}
