/*
 * Models one packet as a protocol buffer message: header scalars in fields 1 to 4, a raw time
 * scalar in field 100, optional nested messages under fields 5 to 219, and further nested messages
 * with descriptive names under fields 801 to 1000. parseFrom hands a fresh instance to mergeFrom,
 * which reads tags in a loop and either stores a scalar or creates a nested message on first sight
 * and merges into it. Output takes two passes, computeSerializedSize and then writeTo, which must
 * agree on which fields are present and under which numbers. A field is present when it is
 * non-null or, for scalars, non-zero, and clear makes each field absent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Extends the plain MessageNano base rather than an extendable one, so there is no extension
 * registry: data under a field number with no case in mergeFrom is skipped on read and never
 * written back. All state lives in public fields that callers read and assign directly. Nothing
 * here checks those values, so the bytes writeTo emits are whatever the fields hold at the moment
 * it runs.
 */
public final class MakeFriendsPacket extends MessageNano {
    /**
     * Field 1, an unsigned 32-bit varint on the wire held in a signed int. A value above
     * 2147483647 reads back negative: 3000000000 arrives as -1294967296. Writing that int emits
     * the same five-byte varint again, so the bits round-trip even though Java comparisons see a
     * negative number.
     */
    public int value1;
    /**
     * Field 2, the same unsigned-32-bit-in-int encoding as value1. A zero here cannot be told
     * apart from a packet that never carried the field, because zero is skipped on write and is
     * also the value clear leaves behind.
     */
    public int value2;
    /**
     * Field 3, an unsigned 64-bit varint held in a long. Values with the top bit set read back
     * negative and are written in the longest varint form, ten bytes after the one-byte tag.
     */
    public long value3;
    /**
     * Field 4, the same encoding as value3. Like all four header scalars, its tag fits in one byte
     * because its field number is below 16.
     */
    public long value4;
    /**
     * Field 100, an unsigned 64-bit varint. Its tag is 100×8+0 = 800, which is above 127 and so
     * needs two varint bytes; even a value of 1 costs three bytes on the wire.
     */
    public long value100;
    /**
     * The nested messages are declared in text order of their names (part10, part11, part12,
     * part121 and so on), which has no bearing on the wire: the number passed in
     * computeSerializedSize and writeTo, and the tag in mergeFrom, decide where each one goes.
     * Null means the field is absent and nothing is written for it.
     */
    public Part10 part10;
    public Part11 part11;
    public Part12 part12;
    /**
     * Field 121. Field numbers 101 to 120 have no member, so data sent under them goes through
     * mergeFrom's default branch and is dropped.
     */
    public Part121 part121;
    public Part122 part122;
    public Part123 part123;
    public Part124 part124;
    public Part125 part125;
    public Part126 part126;
    public Part127 part127;
    public Part128 part128;
    public Part129 part129;
    public Part13 part13;
    public Part130 part130;
    public Part131 part131;
    public Part132 part132;
    public Part133 part133;
    public Part134 part134;
    public Part135 part135;
    public Part136 part136;
    public Part137 part137;
    public Part138 part138;
    public Part139 part139;
    public Part14 part14;
    public Part140 part140;
    public Part141 part141;
    public Part142 part142;
    public Part143 part143;
    public Part144 part144;
    public Part145 part145;
    public Part146 part146;
    public Part147 part147;
    public Part148 part148;
    public Part149 part149;
    public Part15 part15;
    public Part150 part150;
    public Part151 part151;
    public Part152 part152;
    public Part153 part153;
    public Part154 part154;
    public Part155 part155;
    public Part156 part156;
    public Part157 part157;
    public Part158 part158;
    public Part159 part159;
    public Part16 part16;
    public Part160 part160;
    public Part161 part161;
    public Part162 part162;
    public Part163 part163;
    public Part164 part164;
    public Part165 part165;
    public Part166 part166;
    public Part167 part167;
    public Part168 part168;
    public Part169 part169;
    public Part17 part17;
    public Part170 part170;
    public Part171 part171;
    public Part172 part172;
    public Part173 part173;
    public Part174 part174;
    public Part175 part175;
    public Part176 part176;
    public Part177 part177;
    public Part178 part178;
    public Part179 part179;
    public Part18 part18;
    public Part180 part180;
    public Part181 part181;
    public Part182 part182;
    public Part183 part183;
    public Part184 part184;
    public Part185 part185;
    public Part186 part186;
    public Part187 part187;
    public Part188 part188;
    public Part189 part189;
    public Part19 part19;
    public Part190 part190;
    public Part191 part191;
    public Part192 part192;
    public Part193 part193;
    public Part194 part194;
    public Part195 part195;
    public Part196 part196;
    public Part197 part197;
    public Part198 part198;
    public Part199 part199;
    public Part20 part20;
    public Part200 part200;
    /**
     * Field 205. Numbers 201 to 204 have no member and are skipped on read.
     */
    public Part205 part205;
    public Part206 part206;
    public Part207 part207;
    public Part208 part208;
    public Part209 part209;
    public Part21 part21;
    public Part210 part210;
    public Part211 part211;
    public Part212 part212;
    public Part213 part213;
    /**
     * Field 215. Field 214 has no member, so its tag 1714 falls to the default branch of
     * mergeFrom.
     */
    public Part215 part215;
    public Part216 part216;
    public Part217 part217;
    public Part218 part218;
    public Part219 part219;
    public Part22 part22;
    public Part23 part23;
    public Part24 part24;
    public Part25 part25;
    public Part26 part26;
    public Part27 part27;
    public Part28 part28;
    /**
     * Field 31. Numbers 29 and 30 have no member, so the run that ends at 28 picks up again here.
     */
    public Part31 part31;
    public Part32 part32;
    public Part33 part33;
    public Part34 part34;
    public Part35 part35;
    public Part36 part36;
    public Part37 part37;
    public Part38 part38;
    public Part39 part39;
    public Part40 part40;
    /**
     * Field 43. Numbers 41 and 42 have no member.
     */
    public Part43 part43;
    public Part44 part44;
    public Part45 part45;
    public Part46 part46;
    public Part47 part47;
    public Part48 part48;
    public Part49 part49;
    public Part5 part5;
    public Part50 part50;
    public Part51 part51;
    public Part52 part52;
    public Part53 part53;
    public Part54 part54;
    public Part55 part55;
    public Part56 part56;
    public Part57 part57;
    public Part58 part58;
    public Part6 part6;
    /**
     * Field 61. Numbers 59 and 60 have no member.
     */
    public Part61 part61;
    public Part62 part62;
    public Part63 part63;
    public Part64 part64;
    public Part65 part65;
    public Part66 part66;
    public Part67 part67;
    public Part68 part68;
    public Part69 part69;
    public Part7 part7;
    public Part70 part70;
    public Part71 part71;
    public Part72 part72;
    public Part73 part73;
    public Part74 part74;
    public Part75 part75;
    public Part76 part76;
    public Part77 part77;
    public Part78 part78;
    public Part79 part79;
    public Part8 part8;
    public Part80 part80;
    public Part81 part81;
    public Part82 part82;
    public Part83 part83;
    public Part84 part84;
    public Part85 part85;
    public Part86 part86;
    public Part87 part87;
    /**
     * Field 89. Number 88 has no member.
     */
    public Part89 part89;
    public Part9 part9;
    public Part90 part90;
    public Part91 part91;
    public Part92 part92;
    public Part93 part93;
    public Part94 part94;
    /**
     * Field 99. Numbers 95 to 98 have no member, and field 100 right after it is the scalar
     * value100, not a message.
     */
    public Part99 part99;
    // The make-friends messages, each under the field number of its uri (platformInfo: 1000); the
    // team fight (LoveMidaTiaModel) reads and sends its own on the same packet.
    public proto.UserEnterReq userEnter;
    /**
     * Field 802. The descriptively named members use numbers from 801 upward, so each of their
     * tags (here 6418) needs two varint bytes, one more than fields 1 to 15.
     */
    public proto.UserEnterResp userEnterResp;
    public proto.JoinActivityReq joinActivity;
    public proto.UserJoinAck userJoinAck;
    public proto.LeaveActivityReq leaveActivity;
    /**
     * Field 806, typed ResultAck like intAck at 818. The two share a class, so only the field
     * number tells a reader which of them arrived.
     */
    public proto.ResultAck userLeaveAck;
    /**
     * Field 810, typed TargetAck like micCardAck at 812. Numbers 807 to 809 and 811 have no
     * member.
     */
    public proto.TargetAck targetHitAck;
    public proto.TargetAck micCardAck;
    /**
     * Field 813, the only member typed Timing.
     */
    public Timing seatSwitch;
    /**
     * Field 814, typed SelectLoveAck; number 815 has no member.
     */
    public proto.SelectLoveAck heartBeat;
    /**
     * Field 816; number 817 has no member.
     */
    public proto.ValueNotice valueNotice;
    /**
     * Field 818, the second ResultAck-typed member. Incoming field 818 is only ever stored here
     * and never touches userLeaveAck, even though its bytes would decode as either.
     */
    public proto.ResultAck intAck;
    /**
     * Field 828. The numbers 819 to 827 between it and intAck have no member.
     */
    public proto.FreePropsAck pickUpFreeProps;
    /**
     * Field 833, with candidateQueryAck next at 834.
     */
    public proto.CandidateQueryReq candidateQuery;
    public proto.CandidateQueryAck candidateQueryAck;
    /**
     * Field 836; number 835 has no member.
     */
    public proto.CharacterAck characterAck;
    /**
     * Field 846, alone between 836 and 856.
     */
    public proto.RoleUpdateNotice roleUpdate;
    /**
     * Field 856, typed ActivityInfo2.
     */
    public ActivityInfo2 notice;
    /**
     * Field 857, typed KeyInfoHolder like keyInfoAck at 864. As with the other shared types, the
     * field number alone picks the member.
     */
    public proto.KeyInfoHolder wrapper;
    public proto.CandidateListAck candidateListAck;
    /**
     * Field 863; numbers 859 to 862 have no member.
     */
    public proto.KeyInfoSyncReq syncKeyInfo;
    /**
     * Field 864, the second KeyInfoHolder member.
     */
    public proto.KeyInfoHolder keyInfoAck;
    /**
     * Field 865, with roleInfoAck at 866 closing the block that starts at 801.
     */
    public proto.RoleInfoReq roleInfoReq;
    public proto.RoleInfoAck roleInfoAck;
    /**
     * Field 1000, typed Event. Its tag is 1000×8+2 = 8002, still a two-byte varint, so it costs no
     * more framing than field 801.
     */
    public Event platformInfo;
    /**
     * Field 960, first of five members numbered 960 to 964. writeTo emits them after field 1000;
     * readers of this format accept that, because fields may arrive in any order.
     */
    public proto.JoinBattleGroupTeamResp joinBattleGroupTeamResp;
    public proto.BattleGroupTeamInfoReq battleGroupTeamInfoReq;
    public proto.BattleGroupTeamInfoResp battleGroupTeamInfoResp;
    /**
     * Field 963, followed by dragonSkillInfoResp at 964, the highest-numbered field after 1000 is
     * excluded.
     */
    public proto.DragonSkillInfoReq dragonSkillInfoReq;
    public proto.DragonSkillInfoResp dragonSkillInfoResp;

    // The header scalars under the names the engagement model uses: uri in field 1, the packet
    // type in 2, the channel in 3, the request context in 4 and the raw server time in 100.
    public int getUri() { return value1; }
    /**
     * Stores the raw int. Passing 0 makes the field absent, since zero is skipped on write and
     * parsing the result gives 0 again.
     */
    public void setUri(int uri) { value1 = uri; }
    public int getType() { return value2; }
    /**
     * Same rule as setUri: a type of 0 is never written and reads back the same as a packet with
     * no type at all.
     */
    public void setType(int type) { value2 = type; }
    public long getChannelId() { return value3; }
    /**
     * Takes a long, so the full unsigned 64-bit range of field 3 fits, with values past
     * Long.MAX_VALUE passed in as negatives.
     */
    public void setChannelId(long channelId) { value3 = channelId; }
    public long getContext() { return value4; }
    /**
     * Same range rule as setChannelId, for field 4.
     */
    public void setContext(long context) { value4 = context; }
    /**
     * Returns field 100 exactly as read, with no unit conversion; 0 means it was absent or sent as
     * zero.
     */
    public long getServerTimeRaw() { return value100; }
    /**
     * These setters only assign. They leave cachedSize alone, so a size taken before a change
     * stays stale until getSerializedSize computes it again.
     */
    public void setServerTimeRaw(long serverTimeRaw) { value100 = serverTimeRaw; }

    /**
     * Runs clear so each field starts absent and cachedSize starts at -1, the marker for a size
     * not yet computed.
     */
    public MakeFriendsPacket() {
        clear();
    }

    /**
     * Always merges into a new instance, so nothing from earlier packets can carry over. Truncated
     * input, a malformed varint or a stray end-group tag comes out as
     * InvalidProtocolBufferNanoException instead of a partly filled result. An empty array yields
     * an instance with all fields absent, because the first readTag returns 0 and mergeFrom
     * returns at once.
     */
    public static MakeFriendsPacket parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MakeFriendsPacket(), data);
    }

    /**
     * Returns this for chaining. mergeFrom never resets anything itself, so calling clear is how
     * one instance is reused for a second packet; without it, fields the second packet lacks keep
     * their values from the first.
     */
    public MakeFriendsPacket clear() {
        // Scalars go to 0, the value that both computeSerializedSize and writeTo treat as absent.
        this.value1 = 0;
        this.value2 = 0;
        this.value3 = 0;
        this.value4 = 0;
        // Nested messages are dropped rather than cleared in place, so objects a caller still
        // holds from an earlier parse keep their contents.
        this.part5 = null;
        this.part6 = null;
        this.part7 = null;
        this.part8 = null;
        this.part9 = null;
        this.part10 = null;
        this.part11 = null;
        this.part12 = null;
        this.part13 = null;
        this.part14 = null;
        this.part15 = null;
        this.part16 = null;
        this.part17 = null;
        this.part18 = null;
        this.part19 = null;
        this.part20 = null;
        this.part21 = null;
        this.part22 = null;
        this.part23 = null;
        this.part24 = null;
        this.part25 = null;
        this.part26 = null;
        this.part27 = null;
        this.part28 = null;
        this.part31 = null;
        this.part32 = null;
        this.part33 = null;
        this.part34 = null;
        this.part35 = null;
        this.part36 = null;
        this.part37 = null;
        this.part38 = null;
        this.part39 = null;
        this.part40 = null;
        this.part43 = null;
        this.part44 = null;
        this.part45 = null;
        this.part46 = null;
        this.part47 = null;
        this.part48 = null;
        this.part49 = null;
        this.part50 = null;
        this.part51 = null;
        this.part52 = null;
        this.part53 = null;
        this.part54 = null;
        this.part55 = null;
        this.part56 = null;
        this.part57 = null;
        this.part58 = null;
        this.part61 = null;
        this.part62 = null;
        this.part63 = null;
        this.part64 = null;
        this.part65 = null;
        this.part66 = null;
        this.part67 = null;
        this.part68 = null;
        this.part69 = null;
        this.part70 = null;
        this.part71 = null;
        this.part72 = null;
        this.part73 = null;
        this.part74 = null;
        this.part75 = null;
        this.part76 = null;
        this.part77 = null;
        this.part78 = null;
        this.part79 = null;
        this.part80 = null;
        this.part81 = null;
        this.part82 = null;
        this.part83 = null;
        this.part84 = null;
        this.part85 = null;
        this.part86 = null;
        this.part87 = null;
        this.part89 = null;
        this.part90 = null;
        this.part91 = null;
        this.part92 = null;
        this.part93 = null;
        this.part94 = null;
        this.part99 = null;
        // value100 is reset in field-number order, between the nested messages 99 and 121, the
        // same place writeTo puts it.
        this.value100 = 0;
        this.part121 = null;
        this.part122 = null;
        this.part123 = null;
        this.part124 = null;
        this.part125 = null;
        this.part126 = null;
        this.part127 = null;
        this.part128 = null;
        this.part129 = null;
        this.part130 = null;
        this.part131 = null;
        this.part132 = null;
        this.part133 = null;
        this.part134 = null;
        this.part135 = null;
        this.part136 = null;
        this.part137 = null;
        this.part138 = null;
        this.part139 = null;
        this.part140 = null;
        this.part141 = null;
        this.part142 = null;
        this.part143 = null;
        this.part144 = null;
        this.part145 = null;
        this.part146 = null;
        this.part147 = null;
        this.part148 = null;
        this.part149 = null;
        this.part150 = null;
        this.part151 = null;
        this.part152 = null;
        this.part153 = null;
        this.part154 = null;
        this.part155 = null;
        this.part156 = null;
        this.part157 = null;
        this.part158 = null;
        this.part159 = null;
        this.part160 = null;
        this.part161 = null;
        this.part162 = null;
        this.part163 = null;
        this.part164 = null;
        this.part165 = null;
        this.part166 = null;
        this.part167 = null;
        this.part168 = null;
        this.part169 = null;
        this.part170 = null;
        this.part171 = null;
        this.part172 = null;
        this.part173 = null;
        this.part174 = null;
        this.part175 = null;
        this.part176 = null;
        this.part177 = null;
        this.part178 = null;
        this.part179 = null;
        this.part180 = null;
        this.part181 = null;
        this.part182 = null;
        this.part183 = null;
        this.part184 = null;
        this.part185 = null;
        this.part186 = null;
        this.part187 = null;
        this.part188 = null;
        this.part189 = null;
        this.part190 = null;
        this.part191 = null;
        this.part192 = null;
        this.part193 = null;
        this.part194 = null;
        this.part195 = null;
        this.part196 = null;
        this.part197 = null;
        this.part198 = null;
        this.part199 = null;
        this.part200 = null;
        this.part205 = null;
        this.part206 = null;
        this.part207 = null;
        this.part208 = null;
        this.part209 = null;
        this.part210 = null;
        this.part211 = null;
        this.part212 = null;
        this.part213 = null;
        this.part215 = null;
        this.part216 = null;
        this.part217 = null;
        this.part218 = null;
        this.part219 = null;
        // The descriptively named members from 801 to 1000 are dropped the same way as the
        // numbered parts.
        this.userEnter = null;
        this.userEnterResp = null;
        this.joinActivity = null;
        this.userJoinAck = null;
        this.leaveActivity = null;
        this.userLeaveAck = null;
        this.targetHitAck = null;
        this.micCardAck = null;
        this.seatSwitch = null;
        this.heartBeat = null;
        this.valueNotice = null;
        this.intAck = null;
        this.pickUpFreeProps = null;
        this.candidateQuery = null;
        this.candidateQueryAck = null;
        this.characterAck = null;
        this.roleUpdate = null;
        this.notice = null;
        this.wrapper = null;
        this.candidateListAck = null;
        this.syncKeyInfo = null;
        this.keyInfoAck = null;
        this.roleInfoReq = null;
        this.roleInfoAck = null;
        // platformInfo, field 1000, is reset between roleInfoAck at 866 and the 960 group,
        // following declaration order rather than number.
        this.platformInfo = null;
        this.joinBattleGroupTeamResp = null;
        this.battleGroupTeamInfoReq = null;
        this.battleGroupTeamInfoResp = null;
        this.dragonSkillInfoReq = null;
        this.dragonSkillInfoResp = null;
        // -1 tells getCachedSize that no size is known, so the next call recomputes instead of
        // returning a size counted before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class count so the total also covers what super.writeTo adds at the
        // end of writeTo.
        int size = super.computeSerializedSize();
        if (this.userEnter != null) {
            // computeMessageSize adds the two-byte tag 6410, a varint for the nested length, and
            // that length: an empty message costs 2+1+0 = 3 bytes, a 200-byte one 2+2+200 = 204.
            // It also stores the nested message's size in its cachedSize, which writeTo later
            // reads for the length prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(801, this.userEnter);
        }
        if (this.userEnterResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(802, this.userEnterResp);
        }
        if (this.joinActivity != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(803, this.joinActivity);
        }
        if (this.userJoinAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(804, this.userJoinAck);
        }
        if (this.leaveActivity != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(805, this.leaveActivity);
        }
        if (this.userLeaveAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(806, this.userLeaveAck);
        }
        if (this.targetHitAck != null) {
            // targetHitAck and micCardAck are sized separately; if both are set, two full
            // TargetAck encodings go out, under 810 and 812.
            size += CodedOutputByteBufferNano.computeMessageSize(810, this.targetHitAck);
        }
        if (this.micCardAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(812, this.micCardAck);
        }
        if (this.seatSwitch != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(813, this.seatSwitch);
        }
        if (this.heartBeat != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(814, this.heartBeat);
        }
        if (this.valueNotice != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(816, this.valueNotice);
        }
        if (this.intAck != null) {
            // intAck is counted on its own even when userLeaveAck holds a ResultAck too; each adds
            // its own tag, length and body.
            size += CodedOutputByteBufferNano.computeMessageSize(818, this.intAck);
        }
        if (this.pickUpFreeProps != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(828, this.pickUpFreeProps);
        }
        if (this.candidateQuery != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(833, this.candidateQuery);
        }
        if (this.candidateQueryAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(834, this.candidateQueryAck);
        }
        if (this.characterAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(836, this.characterAck);
        }
        if (this.roleUpdate != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(846, this.roleUpdate);
        }
        if (this.notice != null) {
            // notice at 856 uses tag 6850; like the other members here it costs 2 tag bytes plus a
            // length varint of 1 byte for bodies up to 127 bytes and 2 bytes up to 16383.
            size += CodedOutputByteBufferNano.computeMessageSize(856, this.notice);
        }
        if (this.wrapper != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(857, this.wrapper);
        }
        if (this.candidateListAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(858, this.candidateListAck);
        }
        if (this.syncKeyInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(863, this.syncKeyInfo);
        }
        if (this.keyInfoAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(864, this.keyInfoAck);
        }
        if (this.roleInfoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(865, this.roleInfoReq);
        }
        if (this.roleInfoAck != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(866, this.roleInfoAck);
        }
        if (this.platformInfo != null) {
            // Field 1000 sits between 866 and 960 in this sum. Its tag 8002 is two bytes, so an
            // empty Event adds 3 bytes, the same as an empty member at 801.
            size += CodedOutputByteBufferNano.computeMessageSize(1000, this.platformInfo);
        }
        if (this.joinBattleGroupTeamResp != null) {
            // Fields 960 to 964 close the block of named members; their tags 7682 to 7714 are two
            // bytes each.
            size += CodedOutputByteBufferNano.computeMessageSize(960, this.joinBattleGroupTeamResp);
        }
        if (this.battleGroupTeamInfoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(961, this.battleGroupTeamInfoReq);
        }
        if (this.battleGroupTeamInfoResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(962, this.battleGroupTeamInfoResp);
        }
        if (this.dragonSkillInfoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(963, this.dragonSkillInfoReq);
        }
        if (this.dragonSkillInfoResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(964, this.dragonSkillInfoResp);
        }
        // Scalars count only when non-zero. computeUInt32Size(1, 300) is 1 tag byte plus 2 value
        // bytes, since 300 needs 9 bits at 7 bits per byte, so 3 in all; a negative int counts 5
        // value bytes.
        if (this.value1 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.value1);
        }
        // Field 2 follows the same rule: a value from 1 to 127 costs 2 bytes, 128 to 16383 costs
        // 3.
        if (this.value2 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.value2);
        }
        // computeUInt64Size(3, 1000000) is 1 + 3 = 4, since 1000000 needs 20 bits and so three
        // 7-bit groups.
        if (this.value3 != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.value3);
        }
        // A negative long in field 4 counts 1 tag byte plus 10 value bytes, the most a varint can
        // take.
        if (this.value4 != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.value4);
        }
        // The nested run starts at field 5 with the one-byte tag 42; an empty part5 costs 2 bytes,
        // the tag plus a zero length.
        if (this.part5 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.part5);
        }
        if (this.part6 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.part6);
        }
        if (this.part7 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.part7);
        }
        if (this.part8 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.part8);
        }
        if (this.part9 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.part9);
        }
        if (this.part10 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.part10);
        }
        if (this.part11 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.part11);
        }
        if (this.part12 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.part12);
        }
        if (this.part13 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, this.part13);
        }
        if (this.part14 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.part14);
        }
        if (this.part15 != null) {
            // Field 15 is the last number with a one-byte tag (122); from field 16 on, each tag
            // takes two bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.part15);
        }
        if (this.part16 != null) {
            // Field 16's tag 130 is above 127, so an empty part16 costs 3 bytes against 2 for an
            // empty part15.
            size += CodedOutputByteBufferNano.computeMessageSize(16, this.part16);
        }
        if (this.part17 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, this.part17);
        }
        if (this.part18 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, this.part18);
        }
        if (this.part19 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, this.part19);
        }
        if (this.part20 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, this.part20);
        }
        if (this.part21 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, this.part21);
        }
        if (this.part22 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, this.part22);
        }
        if (this.part23 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, this.part23);
        }
        if (this.part24 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(24, this.part24);
        }
        if (this.part25 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, this.part25);
        }
        if (this.part26 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(26, this.part26);
        }
        if (this.part27 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, this.part27);
        }
        if (this.part28 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(28, this.part28);
        }
        if (this.part31 != null) {
            // Fields 29 and 30 add nothing; the sum picks up again at 31.
            size += CodedOutputByteBufferNano.computeMessageSize(31, this.part31);
        }
        if (this.part32 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(32, this.part32);
        }
        if (this.part33 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(33, this.part33);
        }
        if (this.part34 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(34, this.part34);
        }
        if (this.part35 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(35, this.part35);
        }
        if (this.part36 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(36, this.part36);
        }
        if (this.part37 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(37, this.part37);
        }
        if (this.part38 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(38, this.part38);
        }
        if (this.part39 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(39, this.part39);
        }
        if (this.part40 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(40, this.part40);
        }
        if (this.part43 != null) {
            // Numbers 41 and 42 add no term here, and mergeFrom and writeTo have nothing for them
            // either, so the three stay in step.
            size += CodedOutputByteBufferNano.computeMessageSize(43, this.part43);
        }
        if (this.part44 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(44, this.part44);
        }
        if (this.part45 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(45, this.part45);
        }
        if (this.part46 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(46, this.part46);
        }
        if (this.part47 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(47, this.part47);
        }
        if (this.part48 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(48, this.part48);
        }
        if (this.part49 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(49, this.part49);
        }
        if (this.part50 != null) {
            // A part50 body of 127 bytes costs 2+1+127 = 130 bytes; at 128 bytes the length varint
            // grows to two, giving 2+2+128 = 132.
            size += CodedOutputByteBufferNano.computeMessageSize(50, this.part50);
        }
        if (this.part51 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(51, this.part51);
        }
        if (this.part52 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(52, this.part52);
        }
        if (this.part53 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(53, this.part53);
        }
        if (this.part54 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(54, this.part54);
        }
        if (this.part55 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(55, this.part55);
        }
        if (this.part56 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(56, this.part56);
        }
        if (this.part57 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(57, this.part57);
        }
        if (this.part58 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(58, this.part58);
        }
        if (this.part61 != null) {
            // The next term after 58 is field 61.
            size += CodedOutputByteBufferNano.computeMessageSize(61, this.part61);
        }
        if (this.part62 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(62, this.part62);
        }
        if (this.part63 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(63, this.part63);
        }
        if (this.part64 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(64, this.part64);
        }
        if (this.part65 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(65, this.part65);
        }
        if (this.part66 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(66, this.part66);
        }
        if (this.part67 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(67, this.part67);
        }
        if (this.part68 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(68, this.part68);
        }
        if (this.part69 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(69, this.part69);
        }
        if (this.part70 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(70, this.part70);
        }
        if (this.part71 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(71, this.part71);
        }
        if (this.part72 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(72, this.part72);
        }
        if (this.part73 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(73, this.part73);
        }
        if (this.part74 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(74, this.part74);
        }
        if (this.part75 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(75, this.part75);
        }
        if (this.part76 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(76, this.part76);
        }
        if (this.part77 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(77, this.part77);
        }
        if (this.part78 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(78, this.part78);
        }
        if (this.part79 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(79, this.part79);
        }
        if (this.part80 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(80, this.part80);
        }
        if (this.part81 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(81, this.part81);
        }
        if (this.part82 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(82, this.part82);
        }
        if (this.part83 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(83, this.part83);
        }
        if (this.part84 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(84, this.part84);
        }
        if (this.part85 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(85, this.part85);
        }
        if (this.part86 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(86, this.part86);
        }
        if (this.part87 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(87, this.part87);
        }
        if (this.part89 != null) {
            // Field 89 follows 87 directly in the sum.
            size += CodedOutputByteBufferNano.computeMessageSize(89, this.part89);
        }
        if (this.part90 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(90, this.part90);
        }
        if (this.part91 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(91, this.part91);
        }
        if (this.part92 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(92, this.part92);
        }
        if (this.part93 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(93, this.part93);
        }
        if (this.part94 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(94, this.part94);
        }
        if (this.part99 != null) {
            // Field 99 is the last nested message numbered below 100.
            size += CodedOutputByteBufferNano.computeMessageSize(99, this.part99);
        }
        if (this.value100 != 0) {
            // The scalar field 100 pays two tag bytes because 800 is above 127: a value of
            // 1700000000000 needs 41 bits, which is six varint bytes, so the field costs 8 bytes
            // in all.
            size += CodedOutputByteBufferNano.computeUInt64Size(100, this.value100);
        }
        if (this.part121 != null) {
            // The nested run picks up again at 121. Tags here stay at two bytes: two varint bytes
            // hold tags up to 16383, which covers field numbers up to 2047, above anything used in
            // this class.
            size += CodedOutputByteBufferNano.computeMessageSize(121, this.part121);
        }
        if (this.part122 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(122, this.part122);
        }
        if (this.part123 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(123, this.part123);
        }
        if (this.part124 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(124, this.part124);
        }
        if (this.part125 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(125, this.part125);
        }
        if (this.part126 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(126, this.part126);
        }
        if (this.part127 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(127, this.part127);
        }
        if (this.part128 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(128, this.part128);
        }
        if (this.part129 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(129, this.part129);
        }
        if (this.part130 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(130, this.part130);
        }
        if (this.part131 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(131, this.part131);
        }
        if (this.part132 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(132, this.part132);
        }
        if (this.part133 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(133, this.part133);
        }
        if (this.part134 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(134, this.part134);
        }
        if (this.part135 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(135, this.part135);
        }
        if (this.part136 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(136, this.part136);
        }
        if (this.part137 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(137, this.part137);
        }
        if (this.part138 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(138, this.part138);
        }
        if (this.part139 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(139, this.part139);
        }
        if (this.part140 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(140, this.part140);
        }
        if (this.part141 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(141, this.part141);
        }
        if (this.part142 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(142, this.part142);
        }
        if (this.part143 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(143, this.part143);
        }
        if (this.part144 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(144, this.part144);
        }
        if (this.part145 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(145, this.part145);
        }
        if (this.part146 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(146, this.part146);
        }
        if (this.part147 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(147, this.part147);
        }
        if (this.part148 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(148, this.part148);
        }
        if (this.part149 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(149, this.part149);
        }
        if (this.part150 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(150, this.part150);
        }
        if (this.part151 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(151, this.part151);
        }
        if (this.part152 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(152, this.part152);
        }
        if (this.part153 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(153, this.part153);
        }
        if (this.part154 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(154, this.part154);
        }
        if (this.part155 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(155, this.part155);
        }
        if (this.part156 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(156, this.part156);
        }
        if (this.part157 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(157, this.part157);
        }
        if (this.part158 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(158, this.part158);
        }
        if (this.part159 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(159, this.part159);
        }
        if (this.part160 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(160, this.part160);
        }
        if (this.part161 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(161, this.part161);
        }
        if (this.part162 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(162, this.part162);
        }
        if (this.part163 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(163, this.part163);
        }
        if (this.part164 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(164, this.part164);
        }
        if (this.part165 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(165, this.part165);
        }
        if (this.part166 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(166, this.part166);
        }
        if (this.part167 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(167, this.part167);
        }
        if (this.part168 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(168, this.part168);
        }
        if (this.part169 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(169, this.part169);
        }
        if (this.part170 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(170, this.part170);
        }
        if (this.part171 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(171, this.part171);
        }
        if (this.part172 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(172, this.part172);
        }
        if (this.part173 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(173, this.part173);
        }
        if (this.part174 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(174, this.part174);
        }
        if (this.part175 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(175, this.part175);
        }
        if (this.part176 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(176, this.part176);
        }
        if (this.part177 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(177, this.part177);
        }
        if (this.part178 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(178, this.part178);
        }
        if (this.part179 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(179, this.part179);
        }
        if (this.part180 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(180, this.part180);
        }
        if (this.part181 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(181, this.part181);
        }
        if (this.part182 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(182, this.part182);
        }
        if (this.part183 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(183, this.part183);
        }
        if (this.part184 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(184, this.part184);
        }
        if (this.part185 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(185, this.part185);
        }
        if (this.part186 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(186, this.part186);
        }
        if (this.part187 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(187, this.part187);
        }
        if (this.part188 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(188, this.part188);
        }
        if (this.part189 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(189, this.part189);
        }
        if (this.part190 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(190, this.part190);
        }
        if (this.part191 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(191, this.part191);
        }
        if (this.part192 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(192, this.part192);
        }
        if (this.part193 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(193, this.part193);
        }
        if (this.part194 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(194, this.part194);
        }
        if (this.part195 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(195, this.part195);
        }
        if (this.part196 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(196, this.part196);
        }
        if (this.part197 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(197, this.part197);
        }
        if (this.part198 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(198, this.part198);
        }
        if (this.part199 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(199, this.part199);
        }
        if (this.part200 != null) {
            // Field 200; numbers 201 to 204 add nothing.
            size += CodedOutputByteBufferNano.computeMessageSize(200, this.part200);
        }
        if (this.part205 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(205, this.part205);
        }
        if (this.part206 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(206, this.part206);
        }
        if (this.part207 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(207, this.part207);
        }
        if (this.part208 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(208, this.part208);
        }
        if (this.part209 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(209, this.part209);
        }
        if (this.part210 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(210, this.part210);
        }
        if (this.part211 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(211, this.part211);
        }
        if (this.part212 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(212, this.part212);
        }
        if (this.part213 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(213, this.part213);
        }
        if (this.part215 != null) {
            // Field 215 follows 213; number 214 adds nothing.
            size += CodedOutputByteBufferNano.computeMessageSize(215, this.part215);
        }
        if (this.part216 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(216, this.part216);
        }
        if (this.part217 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(217, this.part217);
        }
        if (this.part218 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(218, this.part218);
        }
        if (this.part219 != null) {
            // The last term returns directly instead of falling through to the final return; the
            // total is the same either way.
            return size + CodedOutputByteBufferNano.computeMessageSize(219, this.part219);
        }
        // Reached only when part219 is absent.
        return size;
    }

    @Override
    public MakeFriendsPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type: 0 for varints, 2 for
            // length-prefixed bytes. readTag returns 0 at the end of the buffer, or at the end of
            // a nested message's length limit.
            int tag = input.readTag();
            switch (tag) {
                // No field uses number 0, so tag 0 only ever means the input is exhausted.
                case 0:
                    return this;
                // Field 1 as a varint: 1×8+0 = 8.
                case 8:
                    this.value1 = input.readUInt32();
                    break;
                // Field 2 as a varint: 2×8+0 = 16.
                case 16:
                    this.value2 = input.readUInt32();
                    break;
                // Field 3 as a varint: 3×8+0 = 24; the full 64-bit value is kept.
                case 24:
                    this.value3 = input.readUInt64();
                    break;
                // Field 4 as a varint: 4×8+0 = 32.
                case 32:
                    this.value4 = input.readUInt64();
                    break;
                // Field 5 as length-prefixed bytes: 5×8+2 = 42. Nested-message tags step by 8 from
                // here, one field number at a time.
                case 42:
                    // Creating the object only when it is null is what makes a second field 5
                    // merge into the first copy instead of replacing it.
                    if (this.part5 == null) {
                        this.part5 = new Part5();
                    }
                    // readMessage reads the length varint, limits reading to that many bytes, lets
                    // the nested message parse itself until its own tag 0, then restores the outer
                    // limit; a length running past the end of the input ends in an exception.
                    input.readMessage(this.part5);
                    break;
                case 50:
                    if (this.part6 == null) {
                        this.part6 = new Part6();
                    }
                    input.readMessage(this.part6);
                    break;
                case 58:
                    if (this.part7 == null) {
                        this.part7 = new Part7();
                    }
                    input.readMessage(this.part7);
                    break;
                case 66:
                    if (this.part8 == null) {
                        this.part8 = new Part8();
                    }
                    input.readMessage(this.part8);
                    break;
                case 74:
                    if (this.part9 == null) {
                        this.part9 = new Part9();
                    }
                    input.readMessage(this.part9);
                    break;
                case 82:
                    if (this.part10 == null) {
                        this.part10 = new Part10();
                    }
                    input.readMessage(this.part10);
                    break;
                case 90:
                    if (this.part11 == null) {
                        this.part11 = new Part11();
                    }
                    input.readMessage(this.part11);
                    break;
                case 98:
                    if (this.part12 == null) {
                        this.part12 = new Part12();
                    }
                    input.readMessage(this.part12);
                    break;
                case 106:
                    if (this.part13 == null) {
                        this.part13 = new Part13();
                    }
                    input.readMessage(this.part13);
                    break;
                case 114:
                    if (this.part14 == null) {
                        this.part14 = new Part14();
                    }
                    input.readMessage(this.part14);
                    break;
                // Field 15, tag 122, the last one-byte tag.
                case 122:
                    if (this.part15 == null) {
                        this.part15 = new Part15();
                    }
                    input.readMessage(this.part15);
                    break;
                // Field 16, tag 130, which takes two bytes on the wire.
                case 130:
                    if (this.part16 == null) {
                        this.part16 = new Part16();
                    }
                    input.readMessage(this.part16);
                    break;
                case 138:
                    if (this.part17 == null) {
                        this.part17 = new Part17();
                    }
                    input.readMessage(this.part17);
                    break;
                case 146:
                    if (this.part18 == null) {
                        this.part18 = new Part18();
                    }
                    input.readMessage(this.part18);
                    break;
                case 154:
                    if (this.part19 == null) {
                        this.part19 = new Part19();
                    }
                    input.readMessage(this.part19);
                    break;
                case 162:
                    if (this.part20 == null) {
                        this.part20 = new Part20();
                    }
                    input.readMessage(this.part20);
                    break;
                case 170:
                    if (this.part21 == null) {
                        this.part21 = new Part21();
                    }
                    input.readMessage(this.part21);
                    break;
                case 178:
                    if (this.part22 == null) {
                        this.part22 = new Part22();
                    }
                    input.readMessage(this.part22);
                    break;
                case 186:
                    if (this.part23 == null) {
                        this.part23 = new Part23();
                    }
                    input.readMessage(this.part23);
                    break;
                case 194:
                    if (this.part24 == null) {
                        this.part24 = new Part24();
                    }
                    input.readMessage(this.part24);
                    break;
                case 202:
                    if (this.part25 == null) {
                        this.part25 = new Part25();
                    }
                    input.readMessage(this.part25);
                    break;
                case 210:
                    if (this.part26 == null) {
                        this.part26 = new Part26();
                    }
                    input.readMessage(this.part26);
                    break;
                case 218:
                    if (this.part27 == null) {
                        this.part27 = new Part27();
                    }
                    input.readMessage(this.part27);
                    break;
                case 226:
                    if (this.part28 == null) {
                        this.part28 = new Part28();
                    }
                    input.readMessage(this.part28);
                    break;
                // Field 31: 31×8+2 = 250. Tags 234 and 242, for fields 29 and 30, have no case and
                // are skipped by default.
                case 250:
                    if (this.part31 == null) {
                        this.part31 = new Part31();
                    }
                    input.readMessage(this.part31);
                    break;
                case 258:
                    if (this.part32 == null) {
                        this.part32 = new Part32();
                    }
                    input.readMessage(this.part32);
                    break;
                case 266:
                    if (this.part33 == null) {
                        this.part33 = new Part33();
                    }
                    input.readMessage(this.part33);
                    break;
                case 274:
                    if (this.part34 == null) {
                        this.part34 = new Part34();
                    }
                    input.readMessage(this.part34);
                    break;
                case 282:
                    if (this.part35 == null) {
                        this.part35 = new Part35();
                    }
                    input.readMessage(this.part35);
                    break;
                case 290:
                    if (this.part36 == null) {
                        this.part36 = new Part36();
                    }
                    input.readMessage(this.part36);
                    break;
                case 298:
                    if (this.part37 == null) {
                        this.part37 = new Part37();
                    }
                    input.readMessage(this.part37);
                    break;
                case 306:
                    if (this.part38 == null) {
                        this.part38 = new Part38();
                    }
                    input.readMessage(this.part38);
                    break;
                case 314:
                    if (this.part39 == null) {
                        this.part39 = new Part39();
                    }
                    input.readMessage(this.part39);
                    break;
                case 322:
                    if (this.part40 == null) {
                        this.part40 = new Part40();
                    }
                    input.readMessage(this.part40);
                    break;
                // Field 43: 43×8+2 = 346. Tags 330 and 338, for 41 and 42, are skipped by default.
                case 346:
                    if (this.part43 == null) {
                        this.part43 = new Part43();
                    }
                    input.readMessage(this.part43);
                    break;
                case 354:
                    if (this.part44 == null) {
                        this.part44 = new Part44();
                    }
                    input.readMessage(this.part44);
                    break;
                case 362:
                    if (this.part45 == null) {
                        this.part45 = new Part45();
                    }
                    input.readMessage(this.part45);
                    break;
                case 370:
                    if (this.part46 == null) {
                        this.part46 = new Part46();
                    }
                    input.readMessage(this.part46);
                    break;
                case 378:
                    if (this.part47 == null) {
                        this.part47 = new Part47();
                    }
                    input.readMessage(this.part47);
                    break;
                case 386:
                    if (this.part48 == null) {
                        this.part48 = new Part48();
                    }
                    input.readMessage(this.part48);
                    break;
                case 394:
                    if (this.part49 == null) {
                        this.part49 = new Part49();
                    }
                    input.readMessage(this.part49);
                    break;
                case 402:
                    if (this.part50 == null) {
                        this.part50 = new Part50();
                    }
                    input.readMessage(this.part50);
                    break;
                case 410:
                    if (this.part51 == null) {
                        this.part51 = new Part51();
                    }
                    input.readMessage(this.part51);
                    break;
                case 418:
                    if (this.part52 == null) {
                        this.part52 = new Part52();
                    }
                    input.readMessage(this.part52);
                    break;
                case 426:
                    if (this.part53 == null) {
                        this.part53 = new Part53();
                    }
                    input.readMessage(this.part53);
                    break;
                case 434:
                    if (this.part54 == null) {
                        this.part54 = new Part54();
                    }
                    input.readMessage(this.part54);
                    break;
                case 442:
                    if (this.part55 == null) {
                        this.part55 = new Part55();
                    }
                    input.readMessage(this.part55);
                    break;
                case 450:
                    if (this.part56 == null) {
                        this.part56 = new Part56();
                    }
                    input.readMessage(this.part56);
                    break;
                case 458:
                    if (this.part57 == null) {
                        this.part57 = new Part57();
                    }
                    input.readMessage(this.part57);
                    break;
                case 466:
                    if (this.part58 == null) {
                        this.part58 = new Part58();
                    }
                    input.readMessage(this.part58);
                    break;
                // Field 61: 61×8+2 = 490; fields 59 and 60 have no case.
                case 490:
                    if (this.part61 == null) {
                        this.part61 = new Part61();
                    }
                    input.readMessage(this.part61);
                    break;
                case 498:
                    if (this.part62 == null) {
                        this.part62 = new Part62();
                    }
                    input.readMessage(this.part62);
                    break;
                case 506:
                    if (this.part63 == null) {
                        this.part63 = new Part63();
                    }
                    input.readMessage(this.part63);
                    break;
                case 514:
                    if (this.part64 == null) {
                        this.part64 = new Part64();
                    }
                    input.readMessage(this.part64);
                    break;
                case 522:
                    if (this.part65 == null) {
                        this.part65 = new Part65();
                    }
                    input.readMessage(this.part65);
                    break;
                case 530:
                    if (this.part66 == null) {
                        this.part66 = new Part66();
                    }
                    input.readMessage(this.part66);
                    break;
                case 538:
                    if (this.part67 == null) {
                        this.part67 = new Part67();
                    }
                    input.readMessage(this.part67);
                    break;
                case 546:
                    if (this.part68 == null) {
                        this.part68 = new Part68();
                    }
                    input.readMessage(this.part68);
                    break;
                case 554:
                    if (this.part69 == null) {
                        this.part69 = new Part69();
                    }
                    input.readMessage(this.part69);
                    break;
                case 562:
                    if (this.part70 == null) {
                        this.part70 = new Part70();
                    }
                    input.readMessage(this.part70);
                    break;
                case 570:
                    if (this.part71 == null) {
                        this.part71 = new Part71();
                    }
                    input.readMessage(this.part71);
                    break;
                case 578:
                    if (this.part72 == null) {
                        this.part72 = new Part72();
                    }
                    input.readMessage(this.part72);
                    break;
                case 586:
                    if (this.part73 == null) {
                        this.part73 = new Part73();
                    }
                    input.readMessage(this.part73);
                    break;
                case 594:
                    if (this.part74 == null) {
                        this.part74 = new Part74();
                    }
                    input.readMessage(this.part74);
                    break;
                case 602:
                    if (this.part75 == null) {
                        this.part75 = new Part75();
                    }
                    input.readMessage(this.part75);
                    break;
                case 610:
                    if (this.part76 == null) {
                        this.part76 = new Part76();
                    }
                    input.readMessage(this.part76);
                    break;
                case 618:
                    if (this.part77 == null) {
                        this.part77 = new Part77();
                    }
                    input.readMessage(this.part77);
                    break;
                case 626:
                    if (this.part78 == null) {
                        this.part78 = new Part78();
                    }
                    input.readMessage(this.part78);
                    break;
                case 634:
                    if (this.part79 == null) {
                        this.part79 = new Part79();
                    }
                    input.readMessage(this.part79);
                    break;
                case 642:
                    if (this.part80 == null) {
                        this.part80 = new Part80();
                    }
                    input.readMessage(this.part80);
                    break;
                case 650:
                    if (this.part81 == null) {
                        this.part81 = new Part81();
                    }
                    input.readMessage(this.part81);
                    break;
                case 658:
                    if (this.part82 == null) {
                        this.part82 = new Part82();
                    }
                    input.readMessage(this.part82);
                    break;
                case 666:
                    if (this.part83 == null) {
                        this.part83 = new Part83();
                    }
                    input.readMessage(this.part83);
                    break;
                case 674:
                    if (this.part84 == null) {
                        this.part84 = new Part84();
                    }
                    input.readMessage(this.part84);
                    break;
                case 682:
                    if (this.part85 == null) {
                        this.part85 = new Part85();
                    }
                    input.readMessage(this.part85);
                    break;
                case 690:
                    if (this.part86 == null) {
                        this.part86 = new Part86();
                    }
                    input.readMessage(this.part86);
                    break;
                case 698:
                    if (this.part87 == null) {
                        this.part87 = new Part87();
                    }
                    input.readMessage(this.part87);
                    break;
                // Field 89: 714. Tag 706, for field 88, has no case.
                case 714:
                    if (this.part89 == null) {
                        this.part89 = new Part89();
                    }
                    input.readMessage(this.part89);
                    break;
                case 722:
                    if (this.part90 == null) {
                        this.part90 = new Part90();
                    }
                    input.readMessage(this.part90);
                    break;
                case 730:
                    if (this.part91 == null) {
                        this.part91 = new Part91();
                    }
                    input.readMessage(this.part91);
                    break;
                case 738:
                    if (this.part92 == null) {
                        this.part92 = new Part92();
                    }
                    input.readMessage(this.part92);
                    break;
                case 746:
                    if (this.part93 == null) {
                        this.part93 = new Part93();
                    }
                    input.readMessage(this.part93);
                    break;
                case 754:
                    if (this.part94 == null) {
                        this.part94 = new Part94();
                    }
                    input.readMessage(this.part94);
                    break;
                // Field 99: 99×8+2 = 794.
                case 794:
                    if (this.part99 == null) {
                        this.part99 = new Part99();
                    }
                    input.readMessage(this.part99);
                    break;
                // Field 100 is a varint, so its tag is 100×8+0 = 800, not 802; a length-prefixed
                // field 100 would land in default and be skipped.
                case 800:
                    this.value100 = input.readUInt64();
                    break;
                // Field 121: 970. Fields 101 to 120 have no case.
                case 970:
                    if (this.part121 == null) {
                        this.part121 = new Part121();
                    }
                    input.readMessage(this.part121);
                    break;
                case 978:
                    if (this.part122 == null) {
                        this.part122 = new Part122();
                    }
                    input.readMessage(this.part122);
                    break;
                case 986:
                    if (this.part123 == null) {
                        this.part123 = new Part123();
                    }
                    input.readMessage(this.part123);
                    break;
                case 994:
                    if (this.part124 == null) {
                        this.part124 = new Part124();
                    }
                    input.readMessage(this.part124);
                    break;
                case 1002:
                    if (this.part125 == null) {
                        this.part125 = new Part125();
                    }
                    input.readMessage(this.part125);
                    break;
                case 1010:
                    if (this.part126 == null) {
                        this.part126 = new Part126();
                    }
                    input.readMessage(this.part126);
                    break;
                case 1018:
                    if (this.part127 == null) {
                        this.part127 = new Part127();
                    }
                    input.readMessage(this.part127);
                    break;
                case 1026:
                    if (this.part128 == null) {
                        this.part128 = new Part128();
                    }
                    input.readMessage(this.part128);
                    break;
                case 1034:
                    if (this.part129 == null) {
                        this.part129 = new Part129();
                    }
                    input.readMessage(this.part129);
                    break;
                case 1042:
                    if (this.part130 == null) {
                        this.part130 = new Part130();
                    }
                    input.readMessage(this.part130);
                    break;
                case 1050:
                    if (this.part131 == null) {
                        this.part131 = new Part131();
                    }
                    input.readMessage(this.part131);
                    break;
                case 1058:
                    if (this.part132 == null) {
                        this.part132 = new Part132();
                    }
                    input.readMessage(this.part132);
                    break;
                case 1066:
                    if (this.part133 == null) {
                        this.part133 = new Part133();
                    }
                    input.readMessage(this.part133);
                    break;
                case 1074:
                    if (this.part134 == null) {
                        this.part134 = new Part134();
                    }
                    input.readMessage(this.part134);
                    break;
                case 1082:
                    if (this.part135 == null) {
                        this.part135 = new Part135();
                    }
                    input.readMessage(this.part135);
                    break;
                case 1090:
                    if (this.part136 == null) {
                        this.part136 = new Part136();
                    }
                    input.readMessage(this.part136);
                    break;
                case 1098:
                    if (this.part137 == null) {
                        this.part137 = new Part137();
                    }
                    input.readMessage(this.part137);
                    break;
                case 1106:
                    if (this.part138 == null) {
                        this.part138 = new Part138();
                    }
                    input.readMessage(this.part138);
                    break;
                case 1114:
                    if (this.part139 == null) {
                        this.part139 = new Part139();
                    }
                    input.readMessage(this.part139);
                    break;
                case 1122:
                    if (this.part140 == null) {
                        this.part140 = new Part140();
                    }
                    input.readMessage(this.part140);
                    break;
                case 1130:
                    if (this.part141 == null) {
                        this.part141 = new Part141();
                    }
                    input.readMessage(this.part141);
                    break;
                case 1138:
                    if (this.part142 == null) {
                        this.part142 = new Part142();
                    }
                    input.readMessage(this.part142);
                    break;
                case 1146:
                    if (this.part143 == null) {
                        this.part143 = new Part143();
                    }
                    input.readMessage(this.part143);
                    break;
                case 1154:
                    if (this.part144 == null) {
                        this.part144 = new Part144();
                    }
                    input.readMessage(this.part144);
                    break;
                case 1162:
                    if (this.part145 == null) {
                        this.part145 = new Part145();
                    }
                    input.readMessage(this.part145);
                    break;
                case 1170:
                    if (this.part146 == null) {
                        this.part146 = new Part146();
                    }
                    input.readMessage(this.part146);
                    break;
                case 1178:
                    if (this.part147 == null) {
                        this.part147 = new Part147();
                    }
                    input.readMessage(this.part147);
                    break;
                case 1186:
                    if (this.part148 == null) {
                        this.part148 = new Part148();
                    }
                    input.readMessage(this.part148);
                    break;
                case 1194:
                    if (this.part149 == null) {
                        this.part149 = new Part149();
                    }
                    input.readMessage(this.part149);
                    break;
                case 1202:
                    if (this.part150 == null) {
                        this.part150 = new Part150();
                    }
                    input.readMessage(this.part150);
                    break;
                case 1210:
                    if (this.part151 == null) {
                        this.part151 = new Part151();
                    }
                    input.readMessage(this.part151);
                    break;
                case 1218:
                    if (this.part152 == null) {
                        this.part152 = new Part152();
                    }
                    input.readMessage(this.part152);
                    break;
                case 1226:
                    if (this.part153 == null) {
                        this.part153 = new Part153();
                    }
                    input.readMessage(this.part153);
                    break;
                case 1234:
                    if (this.part154 == null) {
                        this.part154 = new Part154();
                    }
                    input.readMessage(this.part154);
                    break;
                case 1242:
                    if (this.part155 == null) {
                        this.part155 = new Part155();
                    }
                    input.readMessage(this.part155);
                    break;
                case 1250:
                    if (this.part156 == null) {
                        this.part156 = new Part156();
                    }
                    input.readMessage(this.part156);
                    break;
                case 1258:
                    if (this.part157 == null) {
                        this.part157 = new Part157();
                    }
                    input.readMessage(this.part157);
                    break;
                case 1266:
                    if (this.part158 == null) {
                        this.part158 = new Part158();
                    }
                    input.readMessage(this.part158);
                    break;
                case 1274:
                    if (this.part159 == null) {
                        this.part159 = new Part159();
                    }
                    input.readMessage(this.part159);
                    break;
                case 1282:
                    if (this.part160 == null) {
                        this.part160 = new Part160();
                    }
                    input.readMessage(this.part160);
                    break;
                case 1290:
                    if (this.part161 == null) {
                        this.part161 = new Part161();
                    }
                    input.readMessage(this.part161);
                    break;
                case 1298:
                    if (this.part162 == null) {
                        this.part162 = new Part162();
                    }
                    input.readMessage(this.part162);
                    break;
                case 1306:
                    if (this.part163 == null) {
                        this.part163 = new Part163();
                    }
                    input.readMessage(this.part163);
                    break;
                case 1314:
                    if (this.part164 == null) {
                        this.part164 = new Part164();
                    }
                    input.readMessage(this.part164);
                    break;
                case 1322:
                    if (this.part165 == null) {
                        this.part165 = new Part165();
                    }
                    input.readMessage(this.part165);
                    break;
                case 1330:
                    if (this.part166 == null) {
                        this.part166 = new Part166();
                    }
                    input.readMessage(this.part166);
                    break;
                case 1338:
                    if (this.part167 == null) {
                        this.part167 = new Part167();
                    }
                    input.readMessage(this.part167);
                    break;
                case 1346:
                    if (this.part168 == null) {
                        this.part168 = new Part168();
                    }
                    input.readMessage(this.part168);
                    break;
                case 1354:
                    if (this.part169 == null) {
                        this.part169 = new Part169();
                    }
                    input.readMessage(this.part169);
                    break;
                case 1362:
                    if (this.part170 == null) {
                        this.part170 = new Part170();
                    }
                    input.readMessage(this.part170);
                    break;
                case 1370:
                    if (this.part171 == null) {
                        this.part171 = new Part171();
                    }
                    input.readMessage(this.part171);
                    break;
                case 1378:
                    if (this.part172 == null) {
                        this.part172 = new Part172();
                    }
                    input.readMessage(this.part172);
                    break;
                case 1386:
                    if (this.part173 == null) {
                        this.part173 = new Part173();
                    }
                    input.readMessage(this.part173);
                    break;
                case 1394:
                    if (this.part174 == null) {
                        this.part174 = new Part174();
                    }
                    input.readMessage(this.part174);
                    break;
                case 1402:
                    if (this.part175 == null) {
                        this.part175 = new Part175();
                    }
                    input.readMessage(this.part175);
                    break;
                case 1410:
                    if (this.part176 == null) {
                        this.part176 = new Part176();
                    }
                    input.readMessage(this.part176);
                    break;
                case 1418:
                    if (this.part177 == null) {
                        this.part177 = new Part177();
                    }
                    input.readMessage(this.part177);
                    break;
                case 1426:
                    if (this.part178 == null) {
                        this.part178 = new Part178();
                    }
                    input.readMessage(this.part178);
                    break;
                case 1434:
                    if (this.part179 == null) {
                        this.part179 = new Part179();
                    }
                    input.readMessage(this.part179);
                    break;
                case 1442:
                    if (this.part180 == null) {
                        this.part180 = new Part180();
                    }
                    input.readMessage(this.part180);
                    break;
                case 1450:
                    if (this.part181 == null) {
                        this.part181 = new Part181();
                    }
                    input.readMessage(this.part181);
                    break;
                case 1458:
                    if (this.part182 == null) {
                        this.part182 = new Part182();
                    }
                    input.readMessage(this.part182);
                    break;
                case 1466:
                    if (this.part183 == null) {
                        this.part183 = new Part183();
                    }
                    input.readMessage(this.part183);
                    break;
                case 1474:
                    if (this.part184 == null) {
                        this.part184 = new Part184();
                    }
                    input.readMessage(this.part184);
                    break;
                case 1482:
                    if (this.part185 == null) {
                        this.part185 = new Part185();
                    }
                    input.readMessage(this.part185);
                    break;
                case 1490:
                    if (this.part186 == null) {
                        this.part186 = new Part186();
                    }
                    input.readMessage(this.part186);
                    break;
                case 1498:
                    if (this.part187 == null) {
                        this.part187 = new Part187();
                    }
                    input.readMessage(this.part187);
                    break;
                case 1506:
                    if (this.part188 == null) {
                        this.part188 = new Part188();
                    }
                    input.readMessage(this.part188);
                    break;
                case 1514:
                    if (this.part189 == null) {
                        this.part189 = new Part189();
                    }
                    input.readMessage(this.part189);
                    break;
                case 1522:
                    if (this.part190 == null) {
                        this.part190 = new Part190();
                    }
                    input.readMessage(this.part190);
                    break;
                case 1530:
                    if (this.part191 == null) {
                        this.part191 = new Part191();
                    }
                    input.readMessage(this.part191);
                    break;
                case 1538:
                    if (this.part192 == null) {
                        this.part192 = new Part192();
                    }
                    input.readMessage(this.part192);
                    break;
                case 1546:
                    if (this.part193 == null) {
                        this.part193 = new Part193();
                    }
                    input.readMessage(this.part193);
                    break;
                case 1554:
                    if (this.part194 == null) {
                        this.part194 = new Part194();
                    }
                    input.readMessage(this.part194);
                    break;
                case 1562:
                    if (this.part195 == null) {
                        this.part195 = new Part195();
                    }
                    input.readMessage(this.part195);
                    break;
                case 1570:
                    if (this.part196 == null) {
                        this.part196 = new Part196();
                    }
                    input.readMessage(this.part196);
                    break;
                case 1578:
                    if (this.part197 == null) {
                        this.part197 = new Part197();
                    }
                    input.readMessage(this.part197);
                    break;
                case 1586:
                    if (this.part198 == null) {
                        this.part198 = new Part198();
                    }
                    input.readMessage(this.part198);
                    break;
                case 1594:
                    if (this.part199 == null) {
                        this.part199 = new Part199();
                    }
                    input.readMessage(this.part199);
                    break;
                // Field 200: 1602.
                case 1602:
                    if (this.part200 == null) {
                        this.part200 = new Part200();
                    }
                    input.readMessage(this.part200);
                    break;
                // Field 205: 1642; fields 201 to 204 have no case.
                case 1642:
                    if (this.part205 == null) {
                        this.part205 = new Part205();
                    }
                    input.readMessage(this.part205);
                    break;
                case 1650:
                    if (this.part206 == null) {
                        this.part206 = new Part206();
                    }
                    input.readMessage(this.part206);
                    break;
                case 1658:
                    if (this.part207 == null) {
                        this.part207 = new Part207();
                    }
                    input.readMessage(this.part207);
                    break;
                case 1666:
                    if (this.part208 == null) {
                        this.part208 = new Part208();
                    }
                    input.readMessage(this.part208);
                    break;
                case 1674:
                    if (this.part209 == null) {
                        this.part209 = new Part209();
                    }
                    input.readMessage(this.part209);
                    break;
                case 1682:
                    if (this.part210 == null) {
                        this.part210 = new Part210();
                    }
                    input.readMessage(this.part210);
                    break;
                case 1690:
                    if (this.part211 == null) {
                        this.part211 = new Part211();
                    }
                    input.readMessage(this.part211);
                    break;
                case 1698:
                    if (this.part212 == null) {
                        this.part212 = new Part212();
                    }
                    input.readMessage(this.part212);
                    break;
                case 1706:
                    if (this.part213 == null) {
                        this.part213 = new Part213();
                    }
                    input.readMessage(this.part213);
                    break;
                // Field 215: 1722. Tag 1714, for field 214, has no case.
                case 1722:
                    if (this.part215 == null) {
                        this.part215 = new Part215();
                    }
                    input.readMessage(this.part215);
                    break;
                case 1730:
                    if (this.part216 == null) {
                        this.part216 = new Part216();
                    }
                    input.readMessage(this.part216);
                    break;
                case 1738:
                    if (this.part217 == null) {
                        this.part217 = new Part217();
                    }
                    input.readMessage(this.part217);
                    break;
                case 1746:
                    if (this.part218 == null) {
                        this.part218 = new Part218();
                    }
                    input.readMessage(this.part218);
                    break;
                // Field 219: 1754, the last of the numbered nested run.
                case 1754:
                    if (this.part219 == null) {
                        this.part219 = new Part219();
                    }
                    input.readMessage(this.part219);
                    break;
                // Field 801: 801×8+2 = 6410, the first of the named members.
                case 6410:
                    if (this.userEnter == null) {
                        this.userEnter = new proto.UserEnterReq();
                    }
                    input.readMessage(this.userEnter);
                    break;
                case 6418:
                    if (this.userEnterResp == null) {
                        this.userEnterResp = new proto.UserEnterResp();
                    }
                    input.readMessage(this.userEnterResp);
                    break;
                case 6426:
                    if (this.joinActivity == null) {
                        this.joinActivity = new proto.JoinActivityReq();
                    }
                    input.readMessage(this.joinActivity);
                    break;
                case 6434:
                    if (this.userJoinAck == null) {
                        this.userJoinAck = new proto.UserJoinAck();
                    }
                    input.readMessage(this.userJoinAck);
                    break;
                case 6442:
                    if (this.leaveActivity == null) {
                        this.leaveActivity = new proto.LeaveActivityReq();
                    }
                    input.readMessage(this.leaveActivity);
                    break;
                // Field 806: 6450, read into userLeaveAck even though the same class also serves
                // field 818.
                case 6450:
                    if (this.userLeaveAck == null) {
                        this.userLeaveAck = new proto.ResultAck();
                    }
                    input.readMessage(this.userLeaveAck);
                    break;
                // Field 810: 6482.
                case 6482:
                    if (this.targetHitAck == null) {
                        this.targetHitAck = new proto.TargetAck();
                    }
                    input.readMessage(this.targetHitAck);
                    break;
                // Field 812: 6498, decoded with the same class as 810 but stored in its own
                // member.
                case 6498:
                    if (this.micCardAck == null) {
                        this.micCardAck = new proto.TargetAck();
                    }
                    input.readMessage(this.micCardAck);
                    break;
                // Field 813: 6506.
                case 6506:
                    if (this.seatSwitch == null) {
                        this.seatSwitch = new Timing();
                    }
                    input.readMessage(this.seatSwitch);
                    break;
                case 6514:
                    if (this.heartBeat == null) {
                        this.heartBeat = new proto.SelectLoveAck();
                    }
                    input.readMessage(this.heartBeat);
                    break;
                case 6530:
                    if (this.valueNotice == null) {
                        this.valueNotice = new proto.ValueNotice();
                    }
                    input.readMessage(this.valueNotice);
                    break;
                // Field 818: 6546, the other ResultAck-typed member.
                case 6546:
                    if (this.intAck == null) {
                        this.intAck = new proto.ResultAck();
                    }
                    input.readMessage(this.intAck);
                    break;
                case 6626:
                    if (this.pickUpFreeProps == null) {
                        this.pickUpFreeProps = new proto.FreePropsAck();
                    }
                    input.readMessage(this.pickUpFreeProps);
                    break;
                case 6666:
                    if (this.candidateQuery == null) {
                        this.candidateQuery = new proto.CandidateQueryReq();
                    }
                    input.readMessage(this.candidateQuery);
                    break;
                case 6674:
                    if (this.candidateQueryAck == null) {
                        this.candidateQueryAck = new proto.CandidateQueryAck();
                    }
                    input.readMessage(this.candidateQueryAck);
                    break;
                case 6690:
                    if (this.characterAck == null) {
                        this.characterAck = new proto.CharacterAck();
                    }
                    input.readMessage(this.characterAck);
                    break;
                case 6770:
                    if (this.roleUpdate == null) {
                        this.roleUpdate = new proto.RoleUpdateNotice();
                    }
                    input.readMessage(this.roleUpdate);
                    break;
                // Field 856: 6850.
                case 6850:
                    if (this.notice == null) {
                        this.notice = new ActivityInfo2();
                    }
                    input.readMessage(this.notice);
                    break;
                // Field 857: 6858, one of the two KeyInfoHolder members.
                case 6858:
                    if (this.wrapper == null) {
                        this.wrapper = new proto.KeyInfoHolder();
                    }
                    input.readMessage(this.wrapper);
                    break;
                case 6866:
                    if (this.candidateListAck == null) {
                        this.candidateListAck = new proto.CandidateListAck();
                    }
                    input.readMessage(this.candidateListAck);
                    break;
                case 6906:
                    if (this.syncKeyInfo == null) {
                        this.syncKeyInfo = new proto.KeyInfoSyncReq();
                    }
                    input.readMessage(this.syncKeyInfo);
                    break;
                // Field 864: 6914, the second KeyInfoHolder member.
                case 6914:
                    if (this.keyInfoAck == null) {
                        this.keyInfoAck = new proto.KeyInfoHolder();
                    }
                    input.readMessage(this.keyInfoAck);
                    break;
                case 6922:
                    if (this.roleInfoReq == null) {
                        this.roleInfoReq = new proto.RoleInfoReq();
                    }
                    input.readMessage(this.roleInfoReq);
                    break;
                case 6930:
                    if (this.roleInfoAck == null) {
                        this.roleInfoAck = new proto.RoleInfoAck();
                    }
                    input.readMessage(this.roleInfoAck);
                    break;
                // Field 1000: 1000×8+2 = 8002. This case comes before the cases for 960 to 964; a
                // switch matches by value, so the order of cases changes nothing.
                case 8002:
                    if (this.platformInfo == null) {
                        this.platformInfo = new Event();
                    }
                    input.readMessage(this.platformInfo);
                    break;
                // Field 960: 7682.
                case 7682:
                    if (this.joinBattleGroupTeamResp == null) {
                        this.joinBattleGroupTeamResp = new proto.JoinBattleGroupTeamResp();
                    }
                    input.readMessage(this.joinBattleGroupTeamResp);
                    break;
                case 7690:
                    if (this.battleGroupTeamInfoReq == null) {
                        this.battleGroupTeamInfoReq = new proto.BattleGroupTeamInfoReq();
                    }
                    input.readMessage(this.battleGroupTeamInfoReq);
                    break;
                case 7698:
                    if (this.battleGroupTeamInfoResp == null) {
                        this.battleGroupTeamInfoResp = new proto.BattleGroupTeamInfoResp();
                    }
                    input.readMessage(this.battleGroupTeamInfoResp);
                    break;
                case 7706:
                    if (this.dragonSkillInfoReq == null) {
                        this.dragonSkillInfoReq = new proto.DragonSkillInfoReq();
                    }
                    input.readMessage(this.dragonSkillInfoReq);
                    break;
                // Field 964: 7714.
                case 7714:
                    if (this.dragonSkillInfoResp == null) {
                        this.dragonSkillInfoResp = new proto.DragonSkillInfoResp();
                    }
                    input.readMessage(this.dragonSkillInfoResp);
                    break;
                // Unknown field numbers, and known numbers that arrive with an unexpected wire
                // type, land here: field 1 sent as bytes has tag 10 and field 5 sent as a varint
                // has tag 40, and neither has a case, so both are skipped rather than stored.
                default:
                    // parseUnknownField skips the field's payload and returns true; it returns
                    // false for an end-group tag and throws for an invalid wire type. Skipped data
                    // is not kept, so writeTo cannot reproduce it.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        // Stops at an end-group tag, which leaves the last tag read non-zero;
                        // MessageNano.mergeFrom and readMessage check for that and report the
                        // mismatch as an error.
                        return this;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Skips zero with the same test as computeSerializedSize; the two checks must stay
        // identical, or the counted length and the written bytes disagree.
        if (this.value1 != 0) {
            // Tag 8 then the varint; a negative int becomes a five-byte varint, matching the size
            // counted for it.
            output.writeUInt32(1, this.value1);
        }
        if (this.value2 != 0) {
            output.writeUInt32(2, this.value2);
        }
        if (this.value3 != 0) {
            output.writeUInt64(3, this.value3);
        }
        if (this.value4 != 0) {
            output.writeUInt64(4, this.value4);
        }
        // writeMessage writes tag 42, then part5's cached size as a varint, then part5's own
        // fields.
        if (this.part5 != null) {
            output.writeMessage(5, this.part5);
        }
        if (this.part6 != null) {
            output.writeMessage(6, this.part6);
        }
        if (this.part7 != null) {
            output.writeMessage(7, this.part7);
        }
        if (this.part8 != null) {
            output.writeMessage(8, this.part8);
        }
        if (this.part9 != null) {
            output.writeMessage(9, this.part9);
        }
        if (this.part10 != null) {
            output.writeMessage(10, this.part10);
        }
        if (this.part11 != null) {
            output.writeMessage(11, this.part11);
        }
        if (this.part12 != null) {
            output.writeMessage(12, this.part12);
        }
        if (this.part13 != null) {
            output.writeMessage(13, this.part13);
        }
        if (this.part14 != null) {
            output.writeMessage(14, this.part14);
        }
        if (this.part15 != null) {
            output.writeMessage(15, this.part15);
        }
        if (this.part16 != null) {
            output.writeMessage(16, this.part16);
        }
        if (this.part17 != null) {
            output.writeMessage(17, this.part17);
        }
        if (this.part18 != null) {
            output.writeMessage(18, this.part18);
        }
        if (this.part19 != null) {
            output.writeMessage(19, this.part19);
        }
        if (this.part20 != null) {
            output.writeMessage(20, this.part20);
        }
        if (this.part21 != null) {
            output.writeMessage(21, this.part21);
        }
        if (this.part22 != null) {
            output.writeMessage(22, this.part22);
        }
        if (this.part23 != null) {
            output.writeMessage(23, this.part23);
        }
        if (this.part24 != null) {
            output.writeMessage(24, this.part24);
        }
        if (this.part25 != null) {
            output.writeMessage(25, this.part25);
        }
        if (this.part26 != null) {
            output.writeMessage(26, this.part26);
        }
        if (this.part27 != null) {
            output.writeMessage(27, this.part27);
        }
        if (this.part28 != null) {
            output.writeMessage(28, this.part28);
        }
        // Field 31 follows 28 directly.
        if (this.part31 != null) {
            output.writeMessage(31, this.part31);
        }
        if (this.part32 != null) {
            output.writeMessage(32, this.part32);
        }
        if (this.part33 != null) {
            output.writeMessage(33, this.part33);
        }
        if (this.part34 != null) {
            output.writeMessage(34, this.part34);
        }
        if (this.part35 != null) {
            output.writeMessage(35, this.part35);
        }
        if (this.part36 != null) {
            output.writeMessage(36, this.part36);
        }
        if (this.part37 != null) {
            output.writeMessage(37, this.part37);
        }
        if (this.part38 != null) {
            output.writeMessage(38, this.part38);
        }
        if (this.part39 != null) {
            output.writeMessage(39, this.part39);
        }
        if (this.part40 != null) {
            output.writeMessage(40, this.part40);
        }
        if (this.part43 != null) {
            output.writeMessage(43, this.part43);
        }
        if (this.part44 != null) {
            output.writeMessage(44, this.part44);
        }
        if (this.part45 != null) {
            output.writeMessage(45, this.part45);
        }
        if (this.part46 != null) {
            output.writeMessage(46, this.part46);
        }
        if (this.part47 != null) {
            output.writeMessage(47, this.part47);
        }
        if (this.part48 != null) {
            output.writeMessage(48, this.part48);
        }
        if (this.part49 != null) {
            output.writeMessage(49, this.part49);
        }
        if (this.part50 != null) {
            output.writeMessage(50, this.part50);
        }
        if (this.part51 != null) {
            output.writeMessage(51, this.part51);
        }
        if (this.part52 != null) {
            output.writeMessage(52, this.part52);
        }
        if (this.part53 != null) {
            output.writeMessage(53, this.part53);
        }
        if (this.part54 != null) {
            output.writeMessage(54, this.part54);
        }
        if (this.part55 != null) {
            output.writeMessage(55, this.part55);
        }
        if (this.part56 != null) {
            output.writeMessage(56, this.part56);
        }
        if (this.part57 != null) {
            output.writeMessage(57, this.part57);
        }
        if (this.part58 != null) {
            output.writeMessage(58, this.part58);
        }
        if (this.part61 != null) {
            output.writeMessage(61, this.part61);
        }
        if (this.part62 != null) {
            output.writeMessage(62, this.part62);
        }
        if (this.part63 != null) {
            output.writeMessage(63, this.part63);
        }
        if (this.part64 != null) {
            output.writeMessage(64, this.part64);
        }
        if (this.part65 != null) {
            output.writeMessage(65, this.part65);
        }
        if (this.part66 != null) {
            output.writeMessage(66, this.part66);
        }
        if (this.part67 != null) {
            output.writeMessage(67, this.part67);
        }
        if (this.part68 != null) {
            output.writeMessage(68, this.part68);
        }
        if (this.part69 != null) {
            output.writeMessage(69, this.part69);
        }
        if (this.part70 != null) {
            output.writeMessage(70, this.part70);
        }
        if (this.part71 != null) {
            output.writeMessage(71, this.part71);
        }
        if (this.part72 != null) {
            output.writeMessage(72, this.part72);
        }
        if (this.part73 != null) {
            output.writeMessage(73, this.part73);
        }
        if (this.part74 != null) {
            output.writeMessage(74, this.part74);
        }
        if (this.part75 != null) {
            output.writeMessage(75, this.part75);
        }
        if (this.part76 != null) {
            output.writeMessage(76, this.part76);
        }
        if (this.part77 != null) {
            output.writeMessage(77, this.part77);
        }
        if (this.part78 != null) {
            output.writeMessage(78, this.part78);
        }
        if (this.part79 != null) {
            output.writeMessage(79, this.part79);
        }
        if (this.part80 != null) {
            output.writeMessage(80, this.part80);
        }
        if (this.part81 != null) {
            output.writeMessage(81, this.part81);
        }
        if (this.part82 != null) {
            output.writeMessage(82, this.part82);
        }
        if (this.part83 != null) {
            output.writeMessage(83, this.part83);
        }
        if (this.part84 != null) {
            output.writeMessage(84, this.part84);
        }
        if (this.part85 != null) {
            output.writeMessage(85, this.part85);
        }
        if (this.part86 != null) {
            output.writeMessage(86, this.part86);
        }
        if (this.part87 != null) {
            output.writeMessage(87, this.part87);
        }
        if (this.part89 != null) {
            output.writeMessage(89, this.part89);
        }
        if (this.part90 != null) {
            output.writeMessage(90, this.part90);
        }
        if (this.part91 != null) {
            output.writeMessage(91, this.part91);
        }
        if (this.part92 != null) {
            output.writeMessage(92, this.part92);
        }
        if (this.part93 != null) {
            output.writeMessage(93, this.part93);
        }
        if (this.part94 != null) {
            output.writeMessage(94, this.part94);
        }
        // Field 99 closes the lower nested run.
        if (this.part99 != null) {
            output.writeMessage(99, this.part99);
        }
        // value100 is written in its numeric place between 99 and 121; a reader would accept it
        // anywhere.
        if (this.value100 != 0) {
            output.writeUInt64(100, this.value100);
        }
        // Field 121, tag 970.
        if (this.part121 != null) {
            output.writeMessage(121, this.part121);
        }
        if (this.part122 != null) {
            output.writeMessage(122, this.part122);
        }
        if (this.part123 != null) {
            output.writeMessage(123, this.part123);
        }
        if (this.part124 != null) {
            output.writeMessage(124, this.part124);
        }
        if (this.part125 != null) {
            output.writeMessage(125, this.part125);
        }
        if (this.part126 != null) {
            output.writeMessage(126, this.part126);
        }
        if (this.part127 != null) {
            output.writeMessage(127, this.part127);
        }
        if (this.part128 != null) {
            output.writeMessage(128, this.part128);
        }
        if (this.part129 != null) {
            output.writeMessage(129, this.part129);
        }
        if (this.part130 != null) {
            output.writeMessage(130, this.part130);
        }
        if (this.part131 != null) {
            output.writeMessage(131, this.part131);
        }
        if (this.part132 != null) {
            output.writeMessage(132, this.part132);
        }
        if (this.part133 != null) {
            output.writeMessage(133, this.part133);
        }
        if (this.part134 != null) {
            output.writeMessage(134, this.part134);
        }
        if (this.part135 != null) {
            output.writeMessage(135, this.part135);
        }
        if (this.part136 != null) {
            output.writeMessage(136, this.part136);
        }
        if (this.part137 != null) {
            output.writeMessage(137, this.part137);
        }
        if (this.part138 != null) {
            output.writeMessage(138, this.part138);
        }
        if (this.part139 != null) {
            output.writeMessage(139, this.part139);
        }
        if (this.part140 != null) {
            output.writeMessage(140, this.part140);
        }
        if (this.part141 != null) {
            output.writeMessage(141, this.part141);
        }
        if (this.part142 != null) {
            output.writeMessage(142, this.part142);
        }
        if (this.part143 != null) {
            output.writeMessage(143, this.part143);
        }
        if (this.part144 != null) {
            output.writeMessage(144, this.part144);
        }
        if (this.part145 != null) {
            output.writeMessage(145, this.part145);
        }
        if (this.part146 != null) {
            output.writeMessage(146, this.part146);
        }
        if (this.part147 != null) {
            output.writeMessage(147, this.part147);
        }
        if (this.part148 != null) {
            output.writeMessage(148, this.part148);
        }
        if (this.part149 != null) {
            output.writeMessage(149, this.part149);
        }
        if (this.part150 != null) {
            output.writeMessage(150, this.part150);
        }
        if (this.part151 != null) {
            output.writeMessage(151, this.part151);
        }
        if (this.part152 != null) {
            output.writeMessage(152, this.part152);
        }
        if (this.part153 != null) {
            output.writeMessage(153, this.part153);
        }
        if (this.part154 != null) {
            output.writeMessage(154, this.part154);
        }
        if (this.part155 != null) {
            output.writeMessage(155, this.part155);
        }
        if (this.part156 != null) {
            output.writeMessage(156, this.part156);
        }
        if (this.part157 != null) {
            output.writeMessage(157, this.part157);
        }
        if (this.part158 != null) {
            output.writeMessage(158, this.part158);
        }
        if (this.part159 != null) {
            output.writeMessage(159, this.part159);
        }
        if (this.part160 != null) {
            output.writeMessage(160, this.part160);
        }
        if (this.part161 != null) {
            output.writeMessage(161, this.part161);
        }
        if (this.part162 != null) {
            output.writeMessage(162, this.part162);
        }
        if (this.part163 != null) {
            output.writeMessage(163, this.part163);
        }
        if (this.part164 != null) {
            output.writeMessage(164, this.part164);
        }
        if (this.part165 != null) {
            output.writeMessage(165, this.part165);
        }
        if (this.part166 != null) {
            output.writeMessage(166, this.part166);
        }
        if (this.part167 != null) {
            output.writeMessage(167, this.part167);
        }
        if (this.part168 != null) {
            output.writeMessage(168, this.part168);
        }
        if (this.part169 != null) {
            output.writeMessage(169, this.part169);
        }
        if (this.part170 != null) {
            output.writeMessage(170, this.part170);
        }
        if (this.part171 != null) {
            output.writeMessage(171, this.part171);
        }
        if (this.part172 != null) {
            output.writeMessage(172, this.part172);
        }
        if (this.part173 != null) {
            output.writeMessage(173, this.part173);
        }
        if (this.part174 != null) {
            output.writeMessage(174, this.part174);
        }
        if (this.part175 != null) {
            output.writeMessage(175, this.part175);
        }
        if (this.part176 != null) {
            output.writeMessage(176, this.part176);
        }
        if (this.part177 != null) {
            output.writeMessage(177, this.part177);
        }
        if (this.part178 != null) {
            output.writeMessage(178, this.part178);
        }
        if (this.part179 != null) {
            output.writeMessage(179, this.part179);
        }
        if (this.part180 != null) {
            output.writeMessage(180, this.part180);
        }
        if (this.part181 != null) {
            output.writeMessage(181, this.part181);
        }
        if (this.part182 != null) {
            output.writeMessage(182, this.part182);
        }
        if (this.part183 != null) {
            output.writeMessage(183, this.part183);
        }
        if (this.part184 != null) {
            output.writeMessage(184, this.part184);
        }
        if (this.part185 != null) {
            output.writeMessage(185, this.part185);
        }
        if (this.part186 != null) {
            output.writeMessage(186, this.part186);
        }
        if (this.part187 != null) {
            output.writeMessage(187, this.part187);
        }
        if (this.part188 != null) {
            output.writeMessage(188, this.part188);
        }
        if (this.part189 != null) {
            output.writeMessage(189, this.part189);
        }
        if (this.part190 != null) {
            output.writeMessage(190, this.part190);
        }
        if (this.part191 != null) {
            output.writeMessage(191, this.part191);
        }
        if (this.part192 != null) {
            output.writeMessage(192, this.part192);
        }
        if (this.part193 != null) {
            output.writeMessage(193, this.part193);
        }
        if (this.part194 != null) {
            output.writeMessage(194, this.part194);
        }
        if (this.part195 != null) {
            output.writeMessage(195, this.part195);
        }
        if (this.part196 != null) {
            output.writeMessage(196, this.part196);
        }
        if (this.part197 != null) {
            output.writeMessage(197, this.part197);
        }
        if (this.part198 != null) {
            output.writeMessage(198, this.part198);
        }
        if (this.part199 != null) {
            output.writeMessage(199, this.part199);
        }
        // Field 200; output skips next to 205.
        if (this.part200 != null) {
            output.writeMessage(200, this.part200);
        }
        if (this.part205 != null) {
            output.writeMessage(205, this.part205);
        }
        if (this.part206 != null) {
            output.writeMessage(206, this.part206);
        }
        if (this.part207 != null) {
            output.writeMessage(207, this.part207);
        }
        if (this.part208 != null) {
            output.writeMessage(208, this.part208);
        }
        if (this.part209 != null) {
            output.writeMessage(209, this.part209);
        }
        if (this.part210 != null) {
            output.writeMessage(210, this.part210);
        }
        if (this.part211 != null) {
            output.writeMessage(211, this.part211);
        }
        if (this.part212 != null) {
            output.writeMessage(212, this.part212);
        }
        if (this.part213 != null) {
            output.writeMessage(213, this.part213);
        }
        if (this.part215 != null) {
            output.writeMessage(215, this.part215);
        }
        if (this.part216 != null) {
            output.writeMessage(216, this.part216);
        }
        if (this.part217 != null) {
            output.writeMessage(217, this.part217);
        }
        if (this.part218 != null) {
            output.writeMessage(218, this.part218);
        }
        // Field 219, the last nested message in the numbered run.
        if (this.part219 != null) {
            output.writeMessage(219, this.part219);
        }
        // The named members start at 801 with tag 6410.
        if (this.userEnter != null) {
            output.writeMessage(801, this.userEnter);
        }
        if (this.userEnterResp != null) {
            output.writeMessage(802, this.userEnterResp);
        }
        if (this.joinActivity != null) {
            output.writeMessage(803, this.joinActivity);
        }
        if (this.userJoinAck != null) {
            output.writeMessage(804, this.userJoinAck);
        }
        if (this.leaveActivity != null) {
            output.writeMessage(805, this.leaveActivity);
        }
        // userLeaveAck and intAck are written independently, under 806 and 818.
        if (this.userLeaveAck != null) {
            output.writeMessage(806, this.userLeaveAck);
        }
        // targetHitAck and micCardAck share a type but go out under their own numbers, 810 and
        // 812.
        if (this.targetHitAck != null) {
            output.writeMessage(810, this.targetHitAck);
        }
        if (this.micCardAck != null) {
            output.writeMessage(812, this.micCardAck);
        }
        if (this.seatSwitch != null) {
            output.writeMessage(813, this.seatSwitch);
        }
        if (this.heartBeat != null) {
            output.writeMessage(814, this.heartBeat);
        }
        if (this.valueNotice != null) {
            output.writeMessage(816, this.valueNotice);
        }
        if (this.intAck != null) {
            output.writeMessage(818, this.intAck);
        }
        if (this.pickUpFreeProps != null) {
            output.writeMessage(828, this.pickUpFreeProps);
        }
        if (this.candidateQuery != null) {
            output.writeMessage(833, this.candidateQuery);
        }
        if (this.candidateQueryAck != null) {
            output.writeMessage(834, this.candidateQueryAck);
        }
        if (this.characterAck != null) {
            output.writeMessage(836, this.characterAck);
        }
        if (this.roleUpdate != null) {
            output.writeMessage(846, this.roleUpdate);
        }
        // notice goes out under 856 as an ActivityInfo2.
        if (this.notice != null) {
            output.writeMessage(856, this.notice);
        }
        if (this.wrapper != null) {
            output.writeMessage(857, this.wrapper);
        }
        if (this.candidateListAck != null) {
            output.writeMessage(858, this.candidateListAck);
        }
        if (this.syncKeyInfo != null) {
            output.writeMessage(863, this.syncKeyInfo);
        }
        // keyInfoAck goes out under 864, apart from wrapper at 857 though both are KeyInfoHolder.
        if (this.keyInfoAck != null) {
            output.writeMessage(864, this.keyInfoAck);
        }
        if (this.roleInfoReq != null) {
            output.writeMessage(865, this.roleInfoReq);
        }
        if (this.roleInfoAck != null) {
            output.writeMessage(866, this.roleInfoAck);
        }
        // Field 1000 goes out before 960 to 964, out of numeric order; the size pass adds the same
        // terms, so only their order on the wire differs.
        if (this.platformInfo != null) {
            output.writeMessage(1000, this.platformInfo);
        }
        // Fields 960 to 964 come last among the members.
        if (this.joinBattleGroupTeamResp != null) {
            output.writeMessage(960, this.joinBattleGroupTeamResp);
        }
        if (this.battleGroupTeamInfoReq != null) {
            output.writeMessage(961, this.battleGroupTeamInfoReq);
        }
        if (this.battleGroupTeamInfoResp != null) {
            output.writeMessage(962, this.battleGroupTeamInfoResp);
        }
        if (this.dragonSkillInfoReq != null) {
            output.writeMessage(963, this.dragonSkillInfoReq);
        }
        if (this.dragonSkillInfoResp != null) {
            output.writeMessage(964, this.dragonSkillInfoResp);
        }
        // The base class output goes last and is already counted by super.computeSerializedSize at
        // the start of the size pass.
        super.writeTo(output);
    }
}
