/*
 * Protobuf nano message classes for a video-dating feature, all nested in one interface together
 * with int constant groups for packet numbers, result codes, game status and user tags. Each
 * message keeps scalar fields private behind has, get, set and clear methods, and tracks which of
 * them are present with bits in its own bitField0_. Sub-message and repeated fields are public
 * references whose presence is just being non-null or non-empty. Encoding goes through
 * computeSerializedSize and writeTo, which emit present fields in ascending field-number order,
 * and decoding goes through mergeFrom, which loops over wire tags until end of input.
 * FtsVideoDatingMsg is the envelope that holds version, uri, optional subchannel and context
 * numbers, a FriendCommon.PlatformInfo sender and one slot for each request, response or broadcast
 * body.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Works only as a container: it declares no methods, and the nested classes refer to one another
 * through the FtsVideoDating prefix, as in FtsVideoDating.ResponseHeader, so renaming it touches
 * every cross-reference below.
 */
public interface FtsVideoDating {

    /**
     * Packet numbers in the block 500 to 522, where each request has its response one number above
     * it (501 with 502, 503 with 504, up to 521 with 522), while 500, 517 and 518 have no pair and
     * are named as broadcasts. They are plain int constants rather than a Java enum, so the
     * compiler cannot stop an unlisted number from being used where one of these is expected.
     */
    public static interface PacketType {
        /**
         * Zero is kept as the invalid packet number, which is also the int default, so an int left
         * unassigned compares equal to this constant.
         */
        public static final int kInvalid_Protocol = 0;

        /**
         * Opens the block at 500; 501 to 506 are the key-info fetch, join and quit pairs.
         */
        public static final int kVideoDatingKeyInfoBroadcast = 500;
        public static final int kGetVideoDatingKeyInfoReq = 501;
        public static final int kGetVideoDatingKeyInfoResp = 502;
        public static final int kJoinVideoDatingReq = 503;
        public static final int kJoinVideoDatingResp = 504;
        public static final int kQuitVideoDatingReq = 505;
        public static final int kQuitVideoDatingResp = 506;

        /**
         * 507 to 516 are the candidate audit, promotion, kick-out, contributor ranking and
         * candidate listing pairs, followed by two unpaired broadcasts at 517 and 518.
         */
        public static final int kGetCandidateAuditInfoReq = 507;
        public static final int kGetCandidateAuditInfoResp = 508;
        public static final int kPromoteCandidateToGuestReq = 509;
        public static final int kPromoteCandidateToGuestResp = 510;
        public static final int kKickOutVideoDatingUserReq = 511;
        public static final int kKickOutVideoDatingUserResp = 512;
        public static final int kGetContributorRankListReq = 513;
        public static final int kGetContributorRankListResp = 514;
        public static final int kGetVideoDatingCandidatesReq = 515;
        public static final int kGetVideoDatingCandidatesResp = 516;
        public static final int kVideoDatingCandidatesBroadcast = 517;
        public static final int kVideoDatingCountdownBroadcast = 518;

        /**
         * The start and stop activity pairs close the block, ending at 522.
         */
        public static final int kStartVideoDatingActivityReq = 519;
        public static final int kStartVideoDatingActivityResp = 520;
        public static final int kStopVideoDatingActivityReq = 521;
        public static final int kStopVideoDatingActivityResp = 522;
    }

    /**
     * Result codes that go into ResponseHeader.respCode: 0 for success and 1 to 9 for distinct
     * failures. ResponseHeader reads the code as an unchecked uint32, so a value missing from this
     * list arrives unchanged, and callers that switch on it need a default branch.
     */
    public static interface RespCode {
        /**
         * ResponseHeader.clear() also sets respCode to 0, so a header that was created but never
         * filled in reads as this success value.
         */
        public static final int kRespOk = 0;
        public static final int kRespSystemErr = 1;
        public static final int kRespCandidateExist = 2;
        public static final int kRespCandidateNotExist = 3;
        public static final int kRespNotHaveEmptySeat = 4;
        public static final int kRespAlreadJoinTeam = 5;
        public static final int kRespPermissionDeny = 6;
        public static final int kRespGameNotStarted = 7;
        public static final int kRespGameCountingdown = 8;
        public static final int kRespGameAlreadyStarted = 9;
    }

    /**
     * Values for VideoDatingKeyInfo's game status. That class's mergeFrom keeps only 0 and 1,
     * exactly the values listed here, so a new status added here also needs a matching case there,
     * or it is dropped when read.
     */
    public static interface EVideoDatingGameStatus {
        public static final int kVideoDatingGameNone = 0;
        public static final int kVideoDatingGameOngoing = 1;
    }

    /**
     * Values for VideoDatingGuestInfo.userTag. The guest parser accepts exactly 0, 1 and 2, so a
     * tag added here without a new parser case is discarded when it comes off the wire.
     */
    public static interface EUserTagType {
        public static final int kUserTagNil = 0;
        public static final int kUserCrownTag = 1;
        public static final int kUserCryingTag = 2;
    }

    /**
     * Request with no fields, so its wire body is empty and only its presence in the envelope's
     * getVideoDatingKeyInfoReq slot (field 12) carries meaning. It does not override writeTo or
     * computeSerializedSize, so both come from the base class.
     */
    public static final class GetVideoDatingKeyInfoReq extends
            MessageNano {

        /**
         * Holds the shared zero-length array that emptyArray() returns; volatile, so a thread that
         * reads it as non-null also sees the finished array.
         */
        private static volatile FtsVideoDating.GetVideoDatingKeyInfoReq[] _emptyArray;

        /**
         * Returns one shared empty array, creating it on the first call by double-checked locking
         * on the library's common lazy-init lock. The second null check inside the lock keeps two
         * racing threads from each creating and publishing their own array.
         */
        public static FtsVideoDating.GetVideoDatingKeyInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.GetVideoDatingKeyInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetVideoDatingKeyInfoReq() {
            // The constructor delegates to clear(), so a new instance and a reset instance start
            // from the same state.
            clear();
        }

        public FtsVideoDating.GetVideoDatingKeyInfoReq clear() {
            // Marks the cached encoded size as unknown (-1), so the next size query recomputes it
            // instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public FtsVideoDating.GetVideoDatingKeyInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads tags until readTag returns 0, which the library uses to signal end of input;
            // with no declared fields, every tag read here goes to default and is skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips the field's bytes and returns false only on an
                        // end-group tag, which ends this message early; any other tag lets the
                        // loop continue.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.GetVideoDatingKeyInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes into a new instance, so no values from an earlier message can carry over;
            // the stream must already be positioned at this message's bytes.
            return new FtsVideoDating.GetVideoDatingKeyInfoReq().mergeFrom(input);
        }

        public static FtsVideoDating.GetVideoDatingKeyInfoReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Byte-array overload; the library wraps the array for decoding and reports malformed
            // input as InvalidProtocolBufferNanoException instead of a plain IOException.
            return MessageNano.mergeFrom(new FtsVideoDating.GetVideoDatingKeyInfoReq(), data);
        }
    }

    /**
     * One guest entry with position, uid, nick, avatar, sex, two uint64 amounts, a user tag from
     * EUserTagType, and the uid and avatar of a top contributor. Every field has its own presence
     * bit, so writeTo sends only fields that a setter or the parser has marked present.
     * VideoDatingKeyInfo holds an array of these as its guests.
     */
    public static final class VideoDatingGuestInfo extends
            MessageNano {

        private static volatile FtsVideoDating.VideoDatingGuestInfo[] _emptyArray;

        /**
         * Besides serving callers, this empty array is the default for VideoDatingKeyInfo.guests,
         * set by that class's clear().
         */
        public static FtsVideoDating.VideoDatingGuestInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.VideoDatingGuestInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint32 position = 1;
        private int position_;

        // uint64 uid = 2;
        private long uid_;

        // string nick = 3;
        private String nick_;

        // string avatar = 4;
        private String avatar_;

        // enum sex = 5;
        private int sex_;

        // uint64 amethyst_amount = 6;
        private long amethystAmount_;

        // uint64 red_diamond_amount = 7;
        private long redDiamondAmount_;

        // enum EUserTagType user_tag = 8;
        private int userTag_;

        // uint64 top_contributor_uid = 9;
        private long topContributorUid_;

        // string top_contributor_avatar = 10;
        private String topContributorAvatar_;

        /**
         * Presence bits, one per field in field-number order: 0x001 position, 0x002 uid, 0x004
         * nick, 0x008 avatar, 0x010 sex, 0x020 amethystAmount, 0x040 redDiamondAmount, 0x080
         * userTag, 0x100 topContributorUid, 0x200 topContributorAvatar. For example, setUid
         * followed by setNick leaves 0x006.
         */
        private int bitField0_;

        // optional uint32 position = 1;
        /**
         * <code>optional uint32 position = 1;</code>
         */
        public boolean hasPosition() {
            // Presence is decided by the bit alone, so a position explicitly set to 0 reports true
            // while one never set reports false, even though both read as 0.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint32 position = 1;</code>
         */
        public int getPosition() {
            // Returns the stored value whether or not hasPosition() is true; without the bit it is
            // the cleared default 0. A uint32 above 2147483647 comes back negative because a Java
            // int is signed.
            return position_;
        }

        /**
         * <code>optional uint32 position = 1;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setPosition(int value) {
            position_ = value;
            // Setting the bit is what makes writeTo and computeSerializedSize include field 1;
            // assigning position_ without it would leave the value off the wire.
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint32 position = 1;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearPosition() {
            position_ = 0;
            // Resets the value to its default and clears bit 0x001, so hasPosition() reports false
            // and field 1 is no longer written.
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        // optional uint64 uid = 2;
        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public boolean hasUid() {
            // Bit 0x002 tracks uid; it is set by setUid or by reading tag 16 and cleared only by
            // clearUid or clear.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public long getUid() {
            // A uint64 id travels in a signed Java long, so ids at or above 2^63 read as negative;
            // Long.compareUnsigned orders them correctly if ordering matters.
            return uid_;
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setUid(long value) {
            uid_ = value;
            // Records uid as present so writeTo emits field 2 as a uint64 varint.
            bitField0_ |= 0x00000002;

            return this;
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearUid() {
            uid_ = 0L;
            // Sets uid back to 0L and clears bit 0x002, after which field 2 is not written.
            bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }

        // optional string nick = 3;
        /**
         * <code>optional string nick = 3;</code>
         */
        public boolean hasNick() {
            // Bit 0x004 tracks nick; an empty nick set by setNick("") still counts as present and
            // is written with length 0.
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional string nick = 3;</code>
         */
        public String getNick() {
            return nick_;
        }

        /**
         * <code>optional string nick = 3;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setNick(String value) {
            // Null is rejected because writeTo and computeSerializedSize would read nick_ whenever
            // its bit is set; clearNick() is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            nick_ = value;
            // Marks field 3 present; a nick of five ASCII characters will then cost 1 tag byte, 1
            // length byte and 5 data bytes.
            bitField0_ |= 0x00000004;

            return this;
        }

        /**
         * <code>optional string nick = 3;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearNick() {
            // Resets to the empty string rather than null, so getNick() keeps returning a usable
            // String after a clear.
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);

            return this;
        }

        // optional string avatar = 4;
        /**
         * <code>optional string avatar = 4;</code>
         */
        public boolean hasAvatar() {
            // Bit 0x008 tracks avatar.
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional string avatar = 4;</code>
         */
        public String getAvatar() {
            return avatar_;
        }

        /**
         * <code>optional string avatar = 4;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setAvatar(String value) {
            // Same null rule as setNick: a null avatar would fail later during encoding, so it is
            // refused here with NullPointerException.
            if (value == null) {
                throw new NullPointerException();
            }
            avatar_ = value;
            bitField0_ |= 0x00000008;

            return this;
        }

        /**
         * <code>optional string avatar = 4;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearAvatar() {
            // Clears bit 0x008 and restores the empty-string default, so field 4 drops from the
            // output.
            avatar_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);

            return this;
        }

        // optional enum sex = 5;
        /**
         * <code>optional enum sex = 5;</code>
         */
        public boolean hasSex() {
            // Bit 0x010 tracks sex; it stays false after parsing if the wire carried a value other
            // than 0 or 1, because mergeFrom drops such values.
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>optional enum sex = 5;</code>
         */
        public int getSex() {
            return sex_;
        }

        /**
         * <code>optional enum sex = 5;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setSex(int value) {
            // Accepts any int, unlike mergeFrom, which keeps only 0 and 1; a value set here is
            // written as given, and a reader using this same parser would discard anything outside
            // that pair.
            sex_ = value;
            bitField0_ |= 0x00000010;

            return this;
        }

        /**
         * <code>optional enum sex = 5;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearSex() {
            // Restores 0 and clears bit 0x010.
            sex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);

            return this;
        }

        // optional uint64 amethyst_amount = 6;
        /**
         * <code>optional uint64 amethyst_amount = 6;</code>
         */
        public boolean hasAmethystAmount() {
            // Bit 0x020 tracks amethystAmount.
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>optional uint64 amethyst_amount = 6;</code>
         */
        public long getAmethystAmount() {
            return amethystAmount_;
        }

        /**
         * <code>optional uint64 amethyst_amount = 6;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setAmethystAmount(long value) {
            // The amount is a uint64 on the wire; writeUInt64 sends the long's raw bits, so a
            // negative long is encoded as a very large unsigned number taking ten varint bytes.
            amethystAmount_ = value;
            bitField0_ |= 0x00000020;

            return this;
        }

        /**
         * <code>optional uint64 amethyst_amount = 6;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearAmethystAmount() {
            // Restores 0L and clears bit 0x020, so field 6 is omitted.
            amethystAmount_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000020);

            return this;
        }

        // optional uint64 red_diamond_amount = 7;
        /**
         * <code>optional uint64 red_diamond_amount = 7;</code>
         */
        public boolean hasRedDiamondAmount() {
            // Bit 0x040 tracks redDiamondAmount.
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <code>optional uint64 red_diamond_amount = 7;</code>
         */
        public long getRedDiamondAmount() {
            return redDiamondAmount_;
        }

        /**
         * <code>optional uint64 red_diamond_amount = 7;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setRedDiamondAmount(
                long value) {
            // Same encoding as amethystAmount: the long's bits go out as an unsigned varint under
            // field 7.
            redDiamondAmount_ = value;
            bitField0_ |= 0x00000040;

            return this;
        }

        /**
         * <code>optional uint64 red_diamond_amount = 7;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearRedDiamondAmount() {
            // Restores 0L and clears bit 0x040.
            redDiamondAmount_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000040);

            return this;
        }

        // optional enum EUserTagType user_tag = 8;
        /**
         * <code>optional enum EUserTagType user_tag = 8;</code>
         */
        public boolean hasUserTag() {
            // Bit 0x080 tracks userTag.
            return ((bitField0_ & 0x00000080) != 0);
        }

        /**
         * <code>optional enum EUserTagType user_tag = 8;</code>
         */
        public int getUserTag() {
            // Returns 0 when the tag has not been set, which equals EUserTagType.kUserTagNil.
            return userTag_;
        }

        /**
         * <code>optional enum EUserTagType user_tag = 8;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setUserTag(int value) {
            // No range check: values outside EUserTagType are stored and written, though this
            // class's own parser keeps only 0, 1 and 2.
            userTag_ = value;
            bitField0_ |= 0x00000080;

            return this;
        }

        /**
         * <code>optional enum EUserTagType user_tag = 8;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearUserTag() {
            // Resets to 0 and clears bit 0x080, so field 8 drops from the output.
            userTag_ = 0;
            bitField0_ = (bitField0_ & ~0x00000080);

            return this;
        }

        // optional uint64 top_contributor_uid = 9;
        /**
         * <code>optional uint64 top_contributor_uid = 9;</code>
         */
        public boolean hasTopContributorUid() {
            // Bit 0x100 tracks topContributorUid.
            return ((bitField0_ & 0x00000100) != 0);
        }

        /**
         * <code>optional uint64 top_contributor_uid = 9;</code>
         */
        public long getTopContributorUid() {
            return topContributorUid_;
        }

        /**
         * <code>optional uint64 top_contributor_uid = 9;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setTopContributorUid(
                long value) {
            // Stored as a long and written under field 9 as a uint64 varint.
            topContributorUid_ = value;
            bitField0_ |= 0x00000100;

            return this;
        }

        /**
         * <code>optional uint64 top_contributor_uid = 9;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearTopContributorUid() {
            // Restores 0L and clears bit 0x100.
            topContributorUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000100);

            return this;
        }

        // optional string top_contributor_avatar = 10;
        /**
         * <code>optional string top_contributor_avatar = 10;</code>
         */
        public boolean hasTopContributorAvatar() {
            // Bit 0x200 tracks topContributorAvatar, the highest bit this class uses.
            return ((bitField0_ & 0x00000200) != 0);
        }

        /**
         * <code>optional string top_contributor_avatar = 10;</code>
         */
        public String getTopContributorAvatar() {
            return topContributorAvatar_;
        }

        /**
         * <code>optional string top_contributor_avatar = 10;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo setTopContributorAvatar(
                String value) {
            // Refuses null for the same reason as the other string setters: encoding reads the
            // field whenever its bit is set.
            if (value == null) {
                throw new NullPointerException();
            }
            topContributorAvatar_ = value;
            bitField0_ |= 0x00000200;

            return this;
        }

        /**
         * <code>optional string top_contributor_avatar = 10;</code>
         */
        public FtsVideoDating.VideoDatingGuestInfo clearTopContributorAvatar() {
            // Restores the empty string and clears bit 0x200, so field 10 is not written.
            topContributorAvatar_ = "";
            bitField0_ = (bitField0_ & ~0x00000200);

            return this;
        }

        public VideoDatingGuestInfo() {
            // Starting from clear() gives every string field "" and every number 0, so getters
            // never see a null string on a new instance.
            clear();
        }

        public FtsVideoDating.VideoDatingGuestInfo clear() {
            // Zeroing bitField0_ marks all ten fields absent in one step; the assignments that
            // follow only restore the values the getters report.
            bitField0_ = 0;
            position_ = 0;
            uid_ = 0L;
            nick_ = "";
            avatar_ = "";
            sex_ = 0;
            amethystAmount_ = 0L;
            redDiamondAmount_ = 0L;
            userTag_ = 0;
            topContributorUid_ = 0L;
            topContributorAvatar_ = "";
            // Invalidates the cached size, since the cleared message no longer encodes to the same
            // length.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes present fields in ascending field number, each guarded by the same bit its
         * has-method checks. computeSerializedSize tests the same bits with the same encodings,
         * and the two must stay in step, because a parent message writes this message's counted
         * size as its length prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                // A uint32 is written as an unsigned varint of the int's bits, so a negative int
                // is sent as a value above 2147483647.
                output.writeUInt32(1, position_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, uid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, nick_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(4, avatar_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                // Enum values go out as int32 varints; a negative value, which can only come from
                // setSex, takes ten bytes under protobuf's sign-extension rule.
                output.writeInt32(5, sex_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeUInt64(6, amethystAmount_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeUInt64(7, redDiamondAmount_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                // The user tag uses the same int32 encoding as sex; the values 0 to 2 cost one
                // byte each after the tag.
                output.writeInt32(8, userTag_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeUInt64(9, topContributorUid_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                output.writeString(10, topContributorAvatar_);
            }
            // The base class writes last, after all declared fields.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's count, then adds, for each present field, its tag
            // length plus its value length.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                // Position 5 costs 2 bytes: one tag byte for field 1 and one varint byte for the
                // value.
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, position_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // Worked example: uid 300 costs one tag byte and two varint bytes (300 is above
                // 127), 3 bytes in total.
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, uid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                // A string costs its tag, a varint length and its UTF-8 bytes; a five-character
                // ASCII nick at field 3 costs 1 + 1 + 5 = 7 bytes.
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, nick_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, avatar_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                // Sized as int32 to match writeInt32 in writeTo: one byte for 0 or 1, ten for a
                // negative value.
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, sex_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(6, amethystAmount_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(7, redDiamondAmount_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, userTag_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(9, topContributorUid_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, topContributorAvatar_);
            }
            // The total becomes the message's length when it is nested, as in
            // VideoDatingKeyInfo.guests.
            return size;
        }

        @Override
        public FtsVideoDating.VideoDatingGuestInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Loops over tags; each tag is (field number << 3) | wire type, so every case below
            // matches one exact field and type pair, and a known field arriving with another wire
            // type falls to default and is skipped.
            while (true) {
                int tag = input.readTag();
                // Java switch selects by value, so listing default before the numbered cases does
                // not change which branch a tag takes.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, position as a varint. A repeated occurrence overwrites
                    // the earlier value, so the last one read wins.
                    case 8: {
                        position_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, the uid.
                    case 16: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2, the length-delimited nick string.
                    case 26: {
                        nick_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Tag 34 = (4 << 3) | 2, the avatar string.
                    case 34: {
                        avatar_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 40 = (5 << 3) | 0, sex. Only 0 and 1 are kept; any other number is read
                    // and discarded, leaving sex_ and its bit unchanged, so on a fresh message
                    // hasSex() stays false.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                sex_ = value;
                                bitField0_ |= 0x00000010;
                                break;
                        }
                        break;
                    }
                    // Tag 48 = (6 << 3) | 0, the amethyst amount.
                    case 48: {
                        amethystAmount_ = input.readUInt64();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Tag 56 = (7 << 3) | 0, the red diamond amount.
                    case 56: {
                        redDiamondAmount_ = input.readUInt64();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    // Tag 64 = (8 << 3) | 0, the user tag, filtered to the EUserTagType values 0,
                    // 1 and 2; for example, a 3 on the wire leaves userTag_ as it was.
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                userTag_ = value;
                                bitField0_ |= 0x00000080;
                                break;
                        }
                        break;
                    }
                    // Tag 72 = (9 << 3) | 0, the top contributor uid.
                    case 72: {
                        topContributorUid_ = input.readUInt64();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    // Tag 82 = (10 << 3) | 2, the top contributor avatar string.
                    case 82: {
                        topContributorAvatar_ = input.readString();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.VideoDatingGuestInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Builds a fresh guest and merges the stream into it; the stream decides where the
            // message ends.
            return new FtsVideoDating.VideoDatingGuestInfo().mergeFrom(input);
        }

        public static FtsVideoDating.VideoDatingGuestInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a standalone guest from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.VideoDatingGuestInfo(), data);
        }
    }

    /**
     * Key info with a repeated list of VideoDatingGuestInfo at field 1 and a game-status enum at
     * field 2. The guest list has no presence bit: whether field 1 is written depends only on the
     * array being non-null and non-empty. GetVideoDatingKeyInfoResp and
     * VideoDatingKeyInfoBroadcast both carry one of these.
     */
    public static final class VideoDatingKeyInfo extends
            MessageNano {

        private static volatile FtsVideoDating.VideoDatingKeyInfo[] _emptyArray;

        /**
         * Shared empty array of key-info messages, created once on first request.
         */
        public static FtsVideoDating.VideoDatingKeyInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.VideoDatingKeyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated .VideoDatingGuestInfo guests = 1;
        public FtsVideoDating.VideoDatingGuestInfo[] guests;

        // enum EVideoDatingGameStatus game_status = 2;
        private int gameStatus_;

        /**
         * Holds only the game-status bit (0x1); guests is tracked by its array, not by a bit.
         */
        private int bitField0_;

        // optional enum EVideoDatingGameStatus game_status = 2;
        /**
         * <code>optional enum EVideoDatingGameStatus game_status = 2;</code>
         */
        public boolean hasGameStatus() {
            // Reports whether a game status was set or parsed; a status read as anything but 0 or
            // 1 leaves this false.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional enum EVideoDatingGameStatus game_status = 2;</code>
         */
        public int getGameStatus() {
            // Returns 0 when unset, which equals EVideoDatingGameStatus.kVideoDatingGameNone.
            return gameStatus_;
        }

        /**
         * <code>optional enum EVideoDatingGameStatus game_status = 2;</code>
         */
        public FtsVideoDating.VideoDatingKeyInfo setGameStatus(int value) {
            // Stores any int, whereas mergeFrom keeps only EVideoDatingGameStatus values 0 and 1.
            gameStatus_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional enum EVideoDatingGameStatus game_status = 2;</code>
         */
        public FtsVideoDating.VideoDatingKeyInfo clearGameStatus() {
            // Restores 0 and clears bit 0x1 so field 2 is omitted.
            gameStatus_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        public VideoDatingKeyInfo() {
            // Runs clear(), so guests starts as the shared empty array, not null.
            clear();
        }

        public FtsVideoDating.VideoDatingKeyInfo clear() {
            bitField0_ = 0;
            // Points guests at the shared empty array instead of null, so callers can read
            // guests.length without a null check and clear() allocates nothing. The shared array
            // has length zero, so nothing can be stored into it.
            guests = FtsVideoDating.VideoDatingGuestInfo.emptyArray();
            gameStatus_ = 0;
            // Invalidates the cached size after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // guests is public, so callers may set it to null or leave null slots; both are
            // tolerated here: a null array writes nothing and null elements are skipped.
            if (guests != null && guests.length > 0) {
                for (int i = 0; i < guests.length; i++) {
                    FtsVideoDating.VideoDatingGuestInfo element = guests[i];
                    if (element != null) {
                        // Each guest is written as its own length-delimited record under field 1,
                        // so three guests produce three field-1 entries in a row.
                        output.writeMessage(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                // Game status follows the guests because writeTo emits fields in ascending field
                // number.
                output.writeInt32(2, gameStatus_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must mirror writeTo exactly, with the same null checks and element skips, or the
            // counted size will not match the bytes written.
            if (guests != null && guests.length > 0) {
                for (int i = 0; i < guests.length; i++) {
                    FtsVideoDating.VideoDatingGuestInfo element = guests[i];
                    if (element != null) {
                        // Each guest adds its tag, a varint length and its own encoded size.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, gameStatus_);
            }
            // The total covers every guest plus the status, if present.
            return size;
        }

        @Override
        public FtsVideoDating.VideoDatingKeyInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Same tag loop as the other messages: 0 ends the message, unknown tags are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2, one or more guest entries.
                    // getRepeatedFieldArrayLength counts how many field-1 tags follow in a row,
                    // including the one just read, then rewinds so the entries can be read for
                    // real.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(
                                        input, 10);
                        // New entries are appended after any guests already present, so merging
                        // twice accumulates guests rather than replacing them.
                        int i = guests == null ? 0 : guests.length;
                        // Worked example: with 2 existing guests and 3 consecutive field-1 tags, i
                        // starts at 2 and newArray has 5 slots.
                        FtsVideoDating.VideoDatingGuestInfo[] newArray = new FtsVideoDating.VideoDatingGuestInfo[i + arrayLength];
                        if (i != 0) {
                            // Copies the existing guests into the front of the larger array; when
                            // i is 0 there is nothing to copy.
                            System
                                    .arraycopy(guests, 0, newArray, 0, i);
                        }
                        // Reads every new entry except the last, consuming the next field-1 tag
                        // after each; in the example this fills slots 2 and 3.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsVideoDating.VideoDatingGuestInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever field comes next; in the example this is
                        // slot 4.
                        newArray[i] = new FtsVideoDating.VideoDatingGuestInfo();
                        input.readMessage(newArray[i]);
                        // guests is replaced only after every entry has parsed; if readMessage
                        // throws midway, the field keeps its previous array.
                        guests = newArray;
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, game status, kept only when it is 0 or 1.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                gameStatus_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.VideoDatingKeyInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a standalone key-info message from a stream.
            return new FtsVideoDating.VideoDatingKeyInfo().mergeFrom(input);
        }

        public static FtsVideoDating.VideoDatingKeyInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a standalone key-info message from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.VideoDatingKeyInfo(), data);
        }
    }

    /**
     * Response body carrying one optional VideoDatingKeyInfo at field 1; it has no presence bits,
     * because keyInfo being non-null is its presence.
     */
    public static final class GetVideoDatingKeyInfoResp extends
            MessageNano {

        private static volatile FtsVideoDating.GetVideoDatingKeyInfoResp[] _emptyArray;

        /**
         * Shared empty array of key-info responses.
         */
        public static FtsVideoDating.GetVideoDatingKeyInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.GetVideoDatingKeyInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .VideoDatingKeyInfo key_info = 1;
        public FtsVideoDating.VideoDatingKeyInfo keyInfo;

        public GetVideoDatingKeyInfoResp() {
            // Runs clear(), so keyInfo starts null.
            clear();
        }

        public FtsVideoDating.GetVideoDatingKeyInfoResp clear() {
            // Dropping the reference is the reset for a message field, so keyInfo is not written
            // until something is assigned to it.
            keyInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes keyInfo only when it is non-null; an empty but non-null VideoDatingKeyInfo
            // still produces a field-1 entry of length 0.
            if (keyInfo != null) {
                output.writeMessage(1, keyInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (keyInfo != null) {
                // computeMessageSize counts the tag, a varint length and the nested message's own
                // size.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, keyInfo);
            }
            return size;
        }

        @Override
        public FtsVideoDating.GetVideoDatingKeyInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2. An existing keyInfo is reused and merged into, so a
                    // second occurrence adds to it, appending guests and overwriting its status,
                    // instead of replacing it.
                    case 10: {
                        if (keyInfo == null) {
                            keyInfo = new FtsVideoDating.VideoDatingKeyInfo();
                        }
                        input.readMessage(keyInfo);
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.GetVideoDatingKeyInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh response from a stream.
            return new FtsVideoDating.GetVideoDatingKeyInfoResp().mergeFrom(input);
        }

        public static FtsVideoDating.GetVideoDatingKeyInfoResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.GetVideoDatingKeyInfoResp(), data);
        }
    }

    /**
     * Same layout as GetVideoDatingKeyInfoResp, one keyInfo at field 1, but it fills the
     * envelope's broadcast slot (field 11) instead of the response slot (field 13).
     */
    public static final class VideoDatingKeyInfoBroadcast extends
            MessageNano {

        private static volatile FtsVideoDating.VideoDatingKeyInfoBroadcast[] _emptyArray;

        /**
         * Shared empty array of key-info broadcasts.
         */
        public static FtsVideoDating.VideoDatingKeyInfoBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.VideoDatingKeyInfoBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .VideoDatingKeyInfo key_info = 1;
        public FtsVideoDating.VideoDatingKeyInfo keyInfo;

        public VideoDatingKeyInfoBroadcast() {
            // Runs clear(), so the broadcast starts without key info.
            clear();
        }

        public FtsVideoDating.VideoDatingKeyInfoBroadcast clear() {
            // Nulls keyInfo, so a reused broadcast carries no earlier snapshot.
            keyInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Emits the key info only when present; a broadcast without it has an empty body.
            if (keyInfo != null) {
                output.writeMessage(1, keyInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the nested key info's framed size only when it will actually be written.
            if (keyInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, keyInfo);
            }
            return size;
        }

        @Override
        public FtsVideoDating.VideoDatingKeyInfoBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1, length-delimited. Reuses any existing keyInfo, so fields
                    // from several occurrences combine in one instance.
                    case 10: {
                        if (keyInfo == null) {
                            keyInfo = new FtsVideoDating.VideoDatingKeyInfo();
                        }
                        input.readMessage(keyInfo);
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.VideoDatingKeyInfoBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh broadcast from a stream.
            return new FtsVideoDating.VideoDatingKeyInfoBroadcast().mergeFrom(input);
        }

        public static FtsVideoDating.VideoDatingKeyInfoBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh broadcast from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.VideoDatingKeyInfoBroadcast(), data);
        }
    }

    /**
     * Join request with a single optional snapshot URL string at field 1, whose presence is bit
     * 0x1.
     */
    public static final class JoinVideoDatingReq extends
            MessageNano {

        private static volatile FtsVideoDating.JoinVideoDatingReq[] _emptyArray;

        /**
         * Shared empty array of join requests.
         */
        public static FtsVideoDating.JoinVideoDatingReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.JoinVideoDatingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string snapshot_url = 1;
        private String snapshotUrl_;

        /**
         * Bit 0x1 is the only presence bit and marks snapshotUrl.
         */
        private int bitField0_;

        // optional string snapshot_url = 1;
        /**
         * <code>optional string snapshot_url = 1;</code>
         */
        public boolean hasSnapshotUrl() {
            // True once a URL has been set or parsed, even if it is the empty string.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional string snapshot_url = 1;</code>
         */
        public String getSnapshotUrl() {
            // Returns "" when unset, the same as an explicitly empty URL; hasSnapshotUrl() tells
            // the two apart.
            return snapshotUrl_;
        }

        /**
         * <code>optional string snapshot_url = 1;</code>
         */
        public FtsVideoDating.JoinVideoDatingReq setSnapshotUrl(String value) {
            // Null is refused because encoding reads snapshotUrl_ whenever bit 0x1 is set.
            if (value == null) {
                throw new NullPointerException();
            }
            snapshotUrl_ = value;
            // Marks field 1 present so writeTo sends it.
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional string snapshot_url = 1;</code>
         */
        public FtsVideoDating.JoinVideoDatingReq clearSnapshotUrl() {
            snapshotUrl_ = "";
            // Clears bit 0x1, after which the request encodes with an empty body.
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        public JoinVideoDatingReq() {
            // Runs clear(), so the URL starts empty and absent.
            clear();
        }

        public FtsVideoDating.JoinVideoDatingReq clear() {
            // Clears the presence bit before restoring the default string.
            bitField0_ = 0;
            snapshotUrl_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the URL only when its bit is set; an unset request encodes nothing of its
            // own.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, snapshotUrl_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizing checks the same bit as writeTo, so the two agree.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, snapshotUrl_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.JoinVideoDatingReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2, the snapshot URL string; a later occurrence
                    // overwrites an earlier one.
                    case 10: {
                        snapshotUrl_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.JoinVideoDatingReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh join request from a stream.
            return new FtsVideoDating.JoinVideoDatingReq().mergeFrom(input);
        }

        public static FtsVideoDating.JoinVideoDatingReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh join request from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.JoinVideoDatingReq(), data);
        }
    }

    /**
     * Join response holding only a ResponseHeader at field 1, which carries the result code and
     * optional message.
     */
    public static final class JoinVideoDatingResp extends
            MessageNano {

        private static volatile FtsVideoDating.JoinVideoDatingResp[] _emptyArray;

        /**
         * Shared empty array of join responses.
         */
        public static FtsVideoDating.JoinVideoDatingResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.JoinVideoDatingResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ResponseHeader response = 1;
        public FtsVideoDating.ResponseHeader response;

        public JoinVideoDatingResp() {
            // Runs clear(), so the response starts with no header.
            clear();
        }

        public FtsVideoDating.JoinVideoDatingResp clear() {
            // With the header null, the response encodes to an empty body and a reader sees no
            // result code at all.
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the header as a nested message under field 1 when present.
            if (response != null) {
                output.writeMessage(1, response);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the header's framed size when it will be written.
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            return size;
        }

        @Override
        public FtsVideoDating.JoinVideoDatingResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1. A missing header is created on first sight; later
                    // occurrences merge into the same instance, so the last respCode read wins.
                    case 10: {
                        if (response == null) {
                            response = new FtsVideoDating.ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.JoinVideoDatingResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh join response from a stream.
            return new FtsVideoDating.JoinVideoDatingResp().mergeFrom(input);
        }

        public static FtsVideoDating.JoinVideoDatingResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh join response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.JoinVideoDatingResp(), data);
        }
    }

    /**
     * Quit request carrying one optional role enum at field 1. Unlike most fields in this file,
     * its default is 1 rather than 0, and parsing accepts only 1 to 4.
     */
    public static final class QuitVideoDatingReq extends
            MessageNano {

        private static volatile FtsVideoDating.QuitVideoDatingReq[] _emptyArray;

        /**
         * Shared empty array of quit requests.
         */
        public static FtsVideoDating.QuitVideoDatingReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.QuitVideoDatingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // enum role = 1;
        private int role_;

        /**
         * Bit 0x1 marks role as present.
         */
        private int bitField0_;

        // optional enum role = 1;
        /**
         * <code>optional enum role = 1;</code>
         */
        public boolean hasRole() {
            // Needed to tell an explicit role 1 from the default 1, since getRole() returns 1 in
            // both cases.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional enum role = 1;</code>
         */
        public int getRole() {
            // Returns 1 when no role has been set or read, because clear() and clearRole() both
            // reset the field to 1.
            return role_;
        }

        /**
         * <code>optional enum role = 1;</code>
         */
        public FtsVideoDating.QuitVideoDatingReq setRole(int value) {
            // Stores any int; values outside 1 to 4 are written as given, but this class's parser
            // would drop them on the way back in.
            role_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional enum role = 1;</code>
         */
        public FtsVideoDating.QuitVideoDatingReq clearRole() {
            // Clearing restores the default 1, not 0; the bit still drops, so field 1 is not
            // written.
            role_ = 1;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        public QuitVideoDatingReq() {
            // Runs clear(), so role starts at 1 and absent.
            clear();
        }

        public FtsVideoDating.QuitVideoDatingReq clear() {
            bitField0_ = 0;
            // Resets role to its default of 1, in step with clearRole().
            role_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                // A present role goes out as an int32 varint; role 3 costs one tag byte plus one
                // value byte.
                output.writeInt32(1, role_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                // Sized with int32 rules to match writeInt32 above.
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, role_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.QuitVideoDatingReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0. Values 1 through 4 are kept; a 0 or a 5, for example,
                    // is read and discarded, leaving role_ at its default 1 and hasRole() false on
                    // a fresh message.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.QuitVideoDatingReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh quit request from a stream.
            return new FtsVideoDating.QuitVideoDatingReq().mergeFrom(input);
        }

        public static FtsVideoDating.QuitVideoDatingReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh quit request from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.QuitVideoDatingReq(), data);
        }
    }

    /**
     * Quit response holding only a ResponseHeader at field 1.
     */
    public static final class QuitVideoDatingResp extends
            MessageNano {

        private static volatile FtsVideoDating.QuitVideoDatingResp[] _emptyArray;

        /**
         * Shared empty array of quit responses.
         */
        public static FtsVideoDating.QuitVideoDatingResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.QuitVideoDatingResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ResponseHeader response = 1;
        public FtsVideoDating.ResponseHeader response;

        public QuitVideoDatingResp() {
            // Runs clear(), so no header is attached yet.
            clear();
        }

        public FtsVideoDating.QuitVideoDatingResp clear() {
            // Drops the header, so the response encodes empty until one is attached.
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the header under field 1 when present.
            if (response != null) {
                output.writeMessage(1, response);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the header's framed size when it will be written.
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            return size;
        }

        @Override
        public FtsVideoDating.QuitVideoDatingResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1. Creates the header on first sight and merges later
                    // occurrences into it.
                    case 10: {
                        if (response == null) {
                            response = new FtsVideoDating.ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.QuitVideoDatingResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh quit response from a stream.
            return new FtsVideoDating.QuitVideoDatingResp().mergeFrom(input);
        }

        public static FtsVideoDating.QuitVideoDatingResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh quit response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.QuitVideoDatingResp(), data);
        }
    }

    /**
     * Audit-info request naming one candidate by uid at field 1, with presence bit 0x1.
     */
    public static final class GetCandidateAuditInfoReq extends
            MessageNano {

        private static volatile FtsVideoDating.GetCandidateAuditInfoReq[] _emptyArray;

        /**
         * Shared empty array of audit-info requests.
         */
        public static FtsVideoDating.GetCandidateAuditInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.GetCandidateAuditInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint64 candidate_uid = 1;
        private long candidateUid_;

        /**
         * Bit 0x1 marks candidateUid.
         */
        private int bitField0_;

        // optional uint64 candidate_uid = 1;
        /**
         * <code>optional uint64 candidate_uid = 1;</code>
         */
        public boolean hasCandidateUid() {
            // Distinguishes an explicit uid of 0 from no uid, since both read as 0L.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 candidate_uid = 1;</code>
         */
        public long getCandidateUid() {
            // Returns the raw long; uids at or above 2^63 read as negative.
            return candidateUid_;
        }

        /**
         * <code>optional uint64 candidate_uid = 1;</code>
         */
        public FtsVideoDating.GetCandidateAuditInfoReq setCandidateUid(
                long value) {
            // Stores the uid and marks it present, so field 1 goes out as a uint64 varint.
            candidateUid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 candidate_uid = 1;</code>
         */
        public FtsVideoDating.GetCandidateAuditInfoReq clearCandidateUid() {
            // Restores 0L and clears bit 0x1, after which the request body is empty.
            candidateUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        public GetCandidateAuditInfoReq() {
            // Runs clear(), so the uid starts at 0L and absent.
            clear();
        }

        public FtsVideoDating.GetCandidateAuditInfoReq clear() {
            // Clears the bit first, then restores the numeric default.
            bitField0_ = 0;
            candidateUid_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                // Writes the uid only when present; without it the request carries nothing of its
                // own.
                output.writeUInt64(1, candidateUid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                // A uid of 1 costs 2 bytes: one tag byte and one value byte.
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, candidateUid_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.GetCandidateAuditInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, the candidate uid; a repeat overwrites the earlier
                    // value.
                    case 8: {
                        candidateUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.GetCandidateAuditInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh audit-info request from a stream.
            return new FtsVideoDating.GetCandidateAuditInfoReq().mergeFrom(input);
        }

        public static FtsVideoDating.GetCandidateAuditInfoReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh audit-info request from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.GetCandidateAuditInfoReq(), data);
        }
    }

    /**
     * Audit-info response combining a ResponseHeader at field 1 (present when non-null), the
     * candidate uid at field 2 (bit 0x1) and a snapshot URL at field 3 (bit 0x2). The bit values
     * do not follow the field numbers, because the header needs no bit.
     */
    public static final class GetCandidateAuditInfoResp extends
            MessageNano {

        private static volatile FtsVideoDating.GetCandidateAuditInfoResp[] _emptyArray;

        /**
         * Shared empty array of audit-info responses.
         */
        public static FtsVideoDating.GetCandidateAuditInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.GetCandidateAuditInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ResponseHeader response = 1;
        public FtsVideoDating.ResponseHeader response;

        // uint64 candidate_uid = 2;
        private long candidateUid_;

        // string snapshot_url = 3;
        private String snapshotUrl_;

        /**
         * Bit 0x1 marks candidateUid (field 2) and bit 0x2 marks snapshotUrl (field 3).
         */
        private int bitField0_;

        // optional uint64 candidate_uid = 2;
        /**
         * <code>optional uint64 candidate_uid = 2;</code>
         */
        public boolean hasCandidateUid() {
            // Tests bit 0x1, which belongs to field 2 in this class.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 candidate_uid = 2;</code>
         */
        public long getCandidateUid() {
            // Returns 0L when the uid is absent.
            return candidateUid_;
        }

        /**
         * <code>optional uint64 candidate_uid = 2;</code>
         */
        public FtsVideoDating.GetCandidateAuditInfoResp setCandidateUid(
                long value) {
            // Sets bit 0x1, so writeTo emits field 2.
            candidateUid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 candidate_uid = 2;</code>
         */
        public FtsVideoDating.GetCandidateAuditInfoResp clearCandidateUid() {
            // Restores 0L and clears bit 0x1 only; the URL bit is untouched.
            candidateUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        // optional string snapshot_url = 3;
        /**
         * <code>optional string snapshot_url = 3;</code>
         */
        public boolean hasSnapshotUrl() {
            // Tests bit 0x2 for the field-3 URL.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional string snapshot_url = 3;</code>
         */
        public String getSnapshotUrl() {
            // Returns "" when absent; hasSnapshotUrl() separates that from an explicit empty URL.
            return snapshotUrl_;
        }

        /**
         * <code>optional string snapshot_url = 3;</code>
         */
        public FtsVideoDating.GetCandidateAuditInfoResp setSnapshotUrl(
                String value) {
            // Null is refused because encoding reads the URL whenever bit 0x2 is set.
            if (value == null) {
                throw new NullPointerException();
            }
            snapshotUrl_ = value;
            // Marks field 3 present.
            bitField0_ |= 0x00000002;

            return this;
        }

        /**
         * <code>optional string snapshot_url = 3;</code>
         */
        public FtsVideoDating.GetCandidateAuditInfoResp clearSnapshotUrl() {
            snapshotUrl_ = "";
            // Clears bit 0x2 and restores "", leaving the uid bit as it was.
            bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }

        public GetCandidateAuditInfoResp() {
            // Runs clear(), so the header is null and both optional fields are absent.
            clear();
        }

        public FtsVideoDating.GetCandidateAuditInfoResp clear() {
            // Zeroes both presence bits and drops the header in one reset.
            bitField0_ = 0;
            response = null;
            candidateUid_ = 0L;
            snapshotUrl_ = "";
            // Invalidates the cached size after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields go out in order 1, 2, 3: header, uid, then URL.
            if (response != null) {
                output.writeMessage(1, response);
            }
            // Uses bit 0x1 for field 2, matching hasCandidateUid().
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, candidateUid_);
            }
            // Uses bit 0x2 for field 3, matching hasSnapshotUrl().
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(3, snapshotUrl_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizing follows the same order and guards as writeTo.
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, candidateUid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, snapshotUrl_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.GetCandidateAuditInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2. Creates or reuses the header and merges into it.
                    case 10: {
                        if (response == null) {
                            response = new FtsVideoDating.ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, the candidate uid; sets bit 0x1 even though it is the
                    // second field.
                    case 16: {
                        candidateUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2, the snapshot URL string, setting bit 0x2.
                    case 26: {
                        snapshotUrl_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.GetCandidateAuditInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh audit-info response from a stream.
            return new FtsVideoDating.GetCandidateAuditInfoResp().mergeFrom(input);
        }

        public static FtsVideoDating.GetCandidateAuditInfoResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh audit-info response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.GetCandidateAuditInfoResp(), data);
        }
    }

    /**
     * Promotion request carrying the uid to promote at field 1, with presence bit 0x1.
     */
    public static final class PromoteCandidateToGuestReq extends
            MessageNano {

        private static volatile FtsVideoDating.PromoteCandidateToGuestReq[] _emptyArray;

        /**
         * Shared empty array of promotion requests.
         */
        public static FtsVideoDating.PromoteCandidateToGuestReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.PromoteCandidateToGuestReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint64 uid = 1;
        private long uid_;

        /**
         * Bit 0x1 marks uid.
         */
        private int bitField0_;

        // optional uint64 uid = 1;
        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public boolean hasUid() {
            // Distinguishes an explicit uid of 0 from no uid.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public long getUid() {
            // Returns 0L when unset; large unsigned uids come back negative.
            return uid_;
        }

        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public FtsVideoDating.PromoteCandidateToGuestReq setUid(long value) {
            // Stores the uid and marks field 1 present.
            uid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public FtsVideoDating.PromoteCandidateToGuestReq clearUid() {
            // Restores 0L and clears bit 0x1.
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        public PromoteCandidateToGuestReq() {
            // Runs clear(), so the uid starts absent.
            clear();
        }

        public FtsVideoDating.PromoteCandidateToGuestReq clear() {
            // Zeroing the bits is what keeps an unset uid off the wire.
            bitField0_ = 0;
            uid_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the uid as a uint64 varint when present.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, uid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the uid's tag and varint length when present.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, uid_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.PromoteCandidateToGuestReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, the uid; the last occurrence wins.
                    case 8: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.PromoteCandidateToGuestReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh promotion request from a stream.
            return new FtsVideoDating.PromoteCandidateToGuestReq().mergeFrom(input);
        }

        public static FtsVideoDating.PromoteCandidateToGuestReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh promotion request from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.PromoteCandidateToGuestReq(), data);
        }
    }

    /**
     * Promotion response with a ResponseHeader at field 1 and the affected uid at field 2, whose
     * presence is bit 0x1.
     */
    public static final class PromoteCandidateToGuestResp extends
            MessageNano {

        private static volatile FtsVideoDating.PromoteCandidateToGuestResp[] _emptyArray;

        /**
         * Shared empty array of promotion responses.
         */
        public static FtsVideoDating.PromoteCandidateToGuestResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.PromoteCandidateToGuestResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ResponseHeader response = 1;
        public FtsVideoDating.ResponseHeader response;

        // uint64 uid = 2;
        private long uid_;

        /**
         * Bit 0x1 marks the uid at field 2; the header is tracked by being non-null.
         */
        private int bitField0_;

        // optional uint64 uid = 2;
        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public boolean hasUid() {
            // Tests bit 0x1 for the field-2 uid.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public long getUid() {
            // Returns 0L when the uid is absent.
            return uid_;
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public FtsVideoDating.PromoteCandidateToGuestResp setUid(long value) {
            // Stores the uid and sets bit 0x1, so field 2 is written.
            uid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public FtsVideoDating.PromoteCandidateToGuestResp clearUid() {
            // Restores 0L and clears bit 0x1, leaving the header as it is.
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        public PromoteCandidateToGuestResp() {
            // Runs clear(), so there is no header and no uid.
            clear();
        }

        public FtsVideoDating.PromoteCandidateToGuestResp clear() {
            // Clears the uid bit, drops the header and restores the uid default together.
            bitField0_ = 0;
            response = null;
            uid_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Header first, then uid, in field-number order.
            if (response != null) {
                output.writeMessage(1, response);
            }
            // Writes field 2 only when bit 0x1 is set.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, uid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Same guards as writeTo, so the counted size matches what is written.
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, uid_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.PromoteCandidateToGuestResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1. Creates or reuses the header and merges into it.
                    case 10: {
                        if (response == null) {
                            response = new FtsVideoDating.ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, the uid, recorded under bit 0x1.
                    case 16: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.PromoteCandidateToGuestResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh promotion response from a stream.
            return new FtsVideoDating.PromoteCandidateToGuestResp().mergeFrom(input);
        }

        public static FtsVideoDating.PromoteCandidateToGuestResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh promotion response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.PromoteCandidateToGuestResp(), data);
        }
    }

    /**
     * Kick-out request with a uid at field 1 (bit 0x1) and a role at field 2 (bit 0x2); the role
     * defaults to 1 and is parsed only for 1 to 4, as in QuitVideoDatingReq.
     */
    public static final class KickOutVideoDatingUserReq extends
            MessageNano {

        private static volatile FtsVideoDating.KickOutVideoDatingUserReq[] _emptyArray;

        /**
         * Shared empty array of kick-out requests.
         */
        public static FtsVideoDating.KickOutVideoDatingUserReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.KickOutVideoDatingUserReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint64 uid = 1;
        private long uid_;

        // enum role = 2;
        private int role_;

        /**
         * Bit 0x1 marks uid and bit 0x2 marks role.
         */
        private int bitField0_;

        // optional uint64 uid = 1;
        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public boolean hasUid() {
            // Tests bit 0x1 for the uid.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public long getUid() {
            // Returns 0L when the uid is unset.
            return uid_;
        }

        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public FtsVideoDating.KickOutVideoDatingUserReq setUid(long value) {
            // Sets bit 0x1 only; the role bit is unaffected.
            uid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public FtsVideoDating.KickOutVideoDatingUserReq clearUid() {
            // Restores 0L and clears bit 0x1.
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        // optional enum role = 2;
        /**
         * <code>optional enum role = 2;</code>
         */
        public boolean hasRole() {
            // Needed to tell an explicit role 1 from the default, since getRole() returns 1 either
            // way.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional enum role = 2;</code>
         */
        public int getRole() {
            // Returns 1 when the role has not been set or parsed.
            return role_;
        }

        /**
         * <code>optional enum role = 2;</code>
         */
        public FtsVideoDating.KickOutVideoDatingUserReq setRole(int value) {
            // Stores any int, while mergeFrom keeps only 1 to 4.
            role_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }

        /**
         * <code>optional enum role = 2;</code>
         */
        public FtsVideoDating.KickOutVideoDatingUserReq clearRole() {
            // Restores the default 1 and clears bit 0x2, so field 2 is omitted.
            role_ = 1;
            bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }

        public KickOutVideoDatingUserReq() {
            // Runs clear(), so the uid is 0L, the role is 1 and neither is present.
            clear();
        }

        public FtsVideoDating.KickOutVideoDatingUserReq clear() {
            bitField0_ = 0;
            uid_ = 0L;
            // Role resets to 1, matching clearRole().
            role_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the uid as field 1 when present.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, uid_);
            }
            // Writes the role as an int32 varint under field 2 when present.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(2, role_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizing mirrors writeTo's two guarded fields.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, role_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.KickOutVideoDatingUserReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, the uid.
                    case 8: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, the role, kept only for 1 to 4; anything else is
                    // consumed and dropped without touching role_ or bit 0x2.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.KickOutVideoDatingUserReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh kick-out request from a stream.
            return new FtsVideoDating.KickOutVideoDatingUserReq().mergeFrom(input);
        }

        public static FtsVideoDating.KickOutVideoDatingUserReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh kick-out request from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.KickOutVideoDatingUserReq(), data);
        }
    }

    /**
     * Kick-out response with a ResponseHeader at field 1, the uid at field 2 (bit 0x1) and a role
     * at field 3 (bit 0x2), the role following the same default-1 and 1-to-4 rules as the request.
     */
    public static final class KickOutVideoDatingUserResp extends
            MessageNano {

        private static volatile FtsVideoDating.KickOutVideoDatingUserResp[] _emptyArray;

        /**
         * Shared empty array of kick-out responses.
         */
        public static FtsVideoDating.KickOutVideoDatingUserResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.KickOutVideoDatingUserResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ResponseHeader response = 1;
        public FtsVideoDating.ResponseHeader response;

        // uint64 uid = 2;
        private long uid_;

        // enum role = 3;
        private int role_;

        /**
         * Bit 0x1 marks the field-2 uid and bit 0x2 the field-3 role.
         */
        private int bitField0_;

        // optional uint64 uid = 2;
        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public boolean hasUid() {
            // Tests bit 0x1 for the uid.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public long getUid() {
            // Returns 0L when the uid is absent.
            return uid_;
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public FtsVideoDating.KickOutVideoDatingUserResp setUid(long value) {
            // Sets bit 0x1, so field 2 is written.
            uid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public FtsVideoDating.KickOutVideoDatingUserResp clearUid() {
            // Restores 0L and clears bit 0x1.
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        // optional enum role = 3;
        /**
         * <code>optional enum role = 3;</code>
         */
        public boolean hasRole() {
            // Tests bit 0x2; it separates an explicit role 1 from the default 1.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional enum role = 3;</code>
         */
        public int getRole() {
            // Returns 1 when no role has been set or read.
            return role_;
        }

        /**
         * <code>optional enum role = 3;</code>
         */
        public FtsVideoDating.KickOutVideoDatingUserResp setRole(int value) {
            // No range check here; only the parser limits the role to 1 to 4.
            role_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }

        /**
         * <code>optional enum role = 3;</code>
         */
        public FtsVideoDating.KickOutVideoDatingUserResp clearRole() {
            // Restores the default 1 and clears bit 0x2.
            role_ = 1;
            bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }

        public KickOutVideoDatingUserResp() {
            // Runs clear(), so the header is null, the uid is 0L and the role is 1.
            clear();
        }

        public FtsVideoDating.KickOutVideoDatingUserResp clear() {
            bitField0_ = 0;
            // Drops the header together with both optional fields.
            response = null;
            uid_ = 0L;
            // Role resets to 1, not 0.
            role_ = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Order on the wire is header, uid, role, following the field numbers.
            if (response != null) {
                output.writeMessage(1, response);
            }
            // Writes field 2 only when bit 0x1 is set.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, uid_);
            }
            // Writes field 3 only when bit 0x2 is set.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, role_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizing applies the same three guards as writeTo.
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, role_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.KickOutVideoDatingUserResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1. Creates or reuses the header and merges into it.
                    case 10: {
                        if (response == null) {
                            response = new FtsVideoDating.ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, the uid.
                    case 16: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 24 = (3 << 3) | 0, the role, kept only for 1 to 4.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.KickOutVideoDatingUserResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh kick-out response from a stream.
            return new FtsVideoDating.KickOutVideoDatingUserResp().mergeFrom(input);
        }

        public static FtsVideoDating.KickOutVideoDatingUserResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh kick-out response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.KickOutVideoDatingUserResp(), data);
        }
    }

    /**
     * Rank-list request naming one guest by uid at field 1, with presence bit 0x1.
     */
    public static final class GetContributorRankListReq extends
            MessageNano {

        private static volatile FtsVideoDating.GetContributorRankListReq[] _emptyArray;

        /**
         * Shared empty array of rank-list requests.
         */
        public static FtsVideoDating.GetContributorRankListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.GetContributorRankListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint64 guest_uid = 1;
        private long guestUid_;

        /**
         * Bit 0x1 marks guestUid.
         */
        private int bitField0_;

        // optional uint64 guest_uid = 1;
        /**
         * <code>optional uint64 guest_uid = 1;</code>
         */
        public boolean hasGuestUid() {
            // Distinguishes an explicit guest uid of 0 from none.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 guest_uid = 1;</code>
         */
        public long getGuestUid() {
            // Returns 0L when unset.
            return guestUid_;
        }

        /**
         * <code>optional uint64 guest_uid = 1;</code>
         */
        public FtsVideoDating.GetContributorRankListReq setGuestUid(long value) {
            // Stores the guest uid and marks field 1 present.
            guestUid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 guest_uid = 1;</code>
         */
        public FtsVideoDating.GetContributorRankListReq clearGuestUid() {
            // Restores 0L and clears bit 0x1.
            guestUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        public GetContributorRankListReq() {
            // Runs clear(), so the guest uid starts absent.
            clear();
        }

        public FtsVideoDating.GetContributorRankListReq clear() {
            // Zeroing the bits keeps an unset uid off the wire.
            bitField0_ = 0;
            guestUid_ = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the guest uid as a uint64 varint when present.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, guestUid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the guest uid's tag and varint length when present.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, guestUid_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.GetContributorRankListReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, the guest uid.
                    case 8: {
                        guestUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.GetContributorRankListReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh rank-list request from a stream.
            return new FtsVideoDating.GetContributorRankListReq().mergeFrom(input);
        }

        public static FtsVideoDating.GetContributorRankListReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh rank-list request from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.GetContributorRankListReq(), data);
        }
    }

    /**
     * One rank-list entry: rank and amount as uint32, uid as uint64, then avatar at field 4 and
     * nick at field 5. The field order differs from VideoDatingGuestInfo, where nick is field 3
     * and avatar field 4, so code copying between the two must go through named accessors, not
     * field numbers.
     */
    public static final class ContributorRankListItem extends
            MessageNano {

        private static volatile FtsVideoDating.ContributorRankListItem[] _emptyArray;

        /**
         * This empty array is the default for GetContributorRankListResp.rankList, set by that
         * class's clear().
         */
        public static FtsVideoDating.ContributorRankListItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.ContributorRankListItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint32 rank = 1;
        private int rank_;

        // uint64 uid = 2;
        private long uid_;

        // uint32 amount = 3;
        private int amount_;

        // string avatar = 4;
        private String avatar_;

        // string nick = 5;
        private String nick_;

        /**
         * Presence bits: 0x01 rank, 0x02 uid, 0x04 amount, 0x08 avatar, 0x10 nick.
         */
        private int bitField0_;

        // optional uint32 rank = 1;
        /**
         * <code>optional uint32 rank = 1;</code>
         */
        public boolean hasRank() {
            // Separates an explicit rank of 0 from no rank.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint32 rank = 1;</code>
         */
        public int getRank() {
            // Returns the rank as a signed int; a uint32 above 2147483647 reads as negative.
            return rank_;
        }

        /**
         * <code>optional uint32 rank = 1;</code>
         */
        public FtsVideoDating.ContributorRankListItem setRank(int value) {
            // Sets bit 0x01, so field 1 is written.
            rank_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint32 rank = 1;</code>
         */
        public FtsVideoDating.ContributorRankListItem clearRank() {
            // Restores 0 and clears bit 0x01.
            rank_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        // optional uint64 uid = 2;
        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public boolean hasUid() {
            // Tests bit 0x02 for the uid.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public long getUid() {
            // Returns 0L when the uid is absent.
            return uid_;
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public FtsVideoDating.ContributorRankListItem setUid(long value) {
            // Sets bit 0x02, so field 2 is written.
            uid_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }

        /**
         * <code>optional uint64 uid = 2;</code>
         */
        public FtsVideoDating.ContributorRankListItem clearUid() {
            // Restores 0L and clears bit 0x02.
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }

        // optional uint32 amount = 3;
        /**
         * <code>optional uint32 amount = 3;</code>
         */
        public boolean hasAmount() {
            // Tests bit 0x04 for the amount.
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional uint32 amount = 3;</code>
         */
        public int getAmount() {
            // The amount is a uint32 in an int here, unlike the uint64 amounts in
            // VideoDatingGuestInfo, so values beyond 2147483647 read as negative.
            return amount_;
        }

        /**
         * <code>optional uint32 amount = 3;</code>
         */
        public FtsVideoDating.ContributorRankListItem setAmount(int value) {
            // Sets bit 0x04, so field 3 goes out as a uint32 varint.
            amount_ = value;
            bitField0_ |= 0x00000004;

            return this;
        }

        /**
         * <code>optional uint32 amount = 3;</code>
         */
        public FtsVideoDating.ContributorRankListItem clearAmount() {
            // Restores 0 and clears bit 0x04.
            amount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);

            return this;
        }

        // optional string avatar = 4;
        /**
         * <code>optional string avatar = 4;</code>
         */
        public boolean hasAvatar() {
            // Tests bit 0x08 for the avatar.
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional string avatar = 4;</code>
         */
        public String getAvatar() {
            // Returns "" when absent.
            return avatar_;
        }

        /**
         * <code>optional string avatar = 4;</code>
         */
        public FtsVideoDating.ContributorRankListItem setAvatar(String value) {
            // Null is refused because encoding reads avatar_ whenever bit 0x08 is set.
            if (value == null) {
                throw new NullPointerException();
            }
            avatar_ = value;
            // Marks field 4 present.
            bitField0_ |= 0x00000008;

            return this;
        }

        /**
         * <code>optional string avatar = 4;</code>
         */
        public FtsVideoDating.ContributorRankListItem clearAvatar() {
            // Restores "" and clears bit 0x08.
            avatar_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);

            return this;
        }

        // optional string nick = 5;
        /**
         * <code>optional string nick = 5;</code>
         */
        public boolean hasNick() {
            // Tests bit 0x10 for the nick.
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>optional string nick = 5;</code>
         */
        public String getNick() {
            // Returns "" when absent.
            return nick_;
        }

        /**
         * <code>optional string nick = 5;</code>
         */
        public FtsVideoDating.ContributorRankListItem setNick(String value) {
            // Null is refused for the same reason as setAvatar.
            if (value == null) {
                throw new NullPointerException();
            }
            nick_ = value;
            // Marks field 5 present.
            bitField0_ |= 0x00000010;

            return this;
        }

        /**
         * <code>optional string nick = 5;</code>
         */
        public FtsVideoDating.ContributorRankListItem clearNick() {
            // Restores "" and clears bit 0x10.
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);

            return this;
        }

        public ContributorRankListItem() {
            // Runs clear(), so every field starts at its default and absent.
            clear();
        }

        public FtsVideoDating.ContributorRankListItem clear() {
            // Clears all five bits at once; the assignments that follow restore getter defaults.
            bitField0_ = 0;
            rank_ = 0;
            uid_ = 0L;
            amount_ = 0;
            avatar_ = "";
            nick_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the five optional fields in field order, each only when its bit is set.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, rank_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, uid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                // The amount goes out as uint32, so a negative int is sent as its unsigned value.
                output.writeUInt32(3, amount_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(4, avatar_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, nick_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizing mirrors writeTo field for field.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, rank_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, uid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                // A uint32 amount of 1000 costs 3 bytes: one tag byte and two varint bytes.
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, amount_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, avatar_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, nick_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.ContributorRankListItem mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, the rank.
                    case 8: {
                        rank_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, the uid.
                    case 16: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 24 = (3 << 3) | 0, the amount.
                    case 24: {
                        amount_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Tag 34 = (4 << 3) | 2, the avatar string.
                    case 34: {
                        avatar_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 42 = (5 << 3) | 2, the nick string.
                    case 42: {
                        nick_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.ContributorRankListItem parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh rank-list entry from a stream.
            return new FtsVideoDating.ContributorRankListItem().mergeFrom(input);
        }

        public static FtsVideoDating.ContributorRankListItem parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh rank-list entry from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.ContributorRankListItem(), data);
        }
    }

    /**
     * Rank-list response with a ResponseHeader at field 1, the guest uid at field 2 (bit 0x1) and
     * the repeated ContributorRankListItem entries at field 3. The list has no presence bit: a
     * non-empty array is what gets written.
     */
    public static final class GetContributorRankListResp extends
            MessageNano {

        private static volatile FtsVideoDating.GetContributorRankListResp[] _emptyArray;

        /**
         * Shared empty array of rank-list responses.
         */
        public static FtsVideoDating.GetContributorRankListResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.GetContributorRankListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ResponseHeader response = 1;
        public FtsVideoDating.ResponseHeader response;

        // uint64 guest_uid = 2;
        private long guestUid_;

        // repeated .ContributorRankListItem rank_list = 3;
        public FtsVideoDating.ContributorRankListItem[] rankList;

        /**
         * Bit 0x1 marks guestUid; rankList and the header need no bit.
         */
        private int bitField0_;

        // optional uint64 guest_uid = 2;
        /**
         * <code>optional uint64 guest_uid = 2;</code>
         */
        public boolean hasGuestUid() {
            // Tests bit 0x1 for the field-2 guest uid.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 guest_uid = 2;</code>
         */
        public long getGuestUid() {
            // Returns 0L when absent.
            return guestUid_;
        }

        /**
         * <code>optional uint64 guest_uid = 2;</code>
         */
        public FtsVideoDating.GetContributorRankListResp setGuestUid(
                long value) {
            // Sets bit 0x1, so field 2 is written.
            guestUid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 guest_uid = 2;</code>
         */
        public FtsVideoDating.GetContributorRankListResp clearGuestUid() {
            // Restores 0L and clears bit 0x1.
            guestUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        public GetContributorRankListResp() {
            // Runs clear(), so the list starts as the shared empty array.
            clear();
        }

        public FtsVideoDating.GetContributorRankListResp clear() {
            bitField0_ = 0;
            // Drops the header along with the uid and list resets.
            response = null;
            guestUid_ = 0L;
            // The shared empty array has length zero, so the list reads as empty without null
            // checks, and nothing can be stored into it.
            rankList = FtsVideoDating.ContributorRankListItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Header first, then guest uid, then list entries, in field order.
            if (response != null) {
                output.writeMessage(1, response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(2, guestUid_);
            }
            // Skips a null or empty list; each non-null entry is written as its own field-3
            // record, and null slots are left out.
            if (rankList != null && rankList.length > 0) {
                for (int i = 0; i < rankList.length; i++) {
                    FtsVideoDating.ContributorRankListItem element = rankList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, guestUid_);
            }
            // Counts the entries with the same null rules as writeTo.
            if (rankList != null && rankList.length > 0) {
                for (int i = 0; i < rankList.length; i++) {
                    FtsVideoDating.ContributorRankListItem element = rankList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FtsVideoDating.GetContributorRankListResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1. Creates or reuses the header and merges into it.
                    case 10: {
                        if (response == null) {
                            response = new FtsVideoDating.ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, the guest uid.
                    case 16: {
                        guestUid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2, rank entries; getRepeatedFieldArrayLength counts the
                    // run of consecutive field-3 tags, including the current one, then rewinds to
                    // read them.
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(
                                        input, 26);
                        // Entries append after any already present, so merging twice grows the
                        // list.
                        int i = rankList == null ? 0 : rankList.length;
                        // Worked example: an empty list and a run of 4 tags give i = 0 and a
                        // 4-slot array.
                        FtsVideoDating.ContributorRankListItem[] newArray = new FtsVideoDating.ContributorRankListItem[i + arrayLength];
                        // Existing entries are copied to the front; with i = 0 nothing is copied.
                        if (i != 0) {
                            System.arraycopy(rankList, 0,
                                    newArray, 0, i);
                        }
                        // Reads slots 0 to 2 in the example, consuming the field-3 tag that
                        // precedes each next entry.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsVideoDating.ContributorRankListItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The final entry, slot 3 here, is read without taking the next tag, so
                        // the outer loop receives it.
                        newArray[i] = new FtsVideoDating.ContributorRankListItem();
                        input.readMessage(newArray[i]);
                        // Replaced only after every entry has parsed, so a failure midway leaves
                        // the old list in place.
                        rankList = newArray;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.GetContributorRankListResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh rank-list response from a stream.
            return new FtsVideoDating.GetContributorRankListResp().mergeFrom(input);
        }

        public static FtsVideoDating.GetContributorRankListResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh rank-list response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.GetContributorRankListResp(), data);
        }
    }

    /**
     * Candidate-list request with no fields; like GetVideoDatingKeyInfoReq, its body is empty and
     * it relies on the base class for encoding.
     */
    public static final class GetVideoDatingCandidatesReq extends
            MessageNano {

        private static volatile FtsVideoDating.GetVideoDatingCandidatesReq[] _emptyArray;

        /**
         * Shared empty array of candidate-list requests.
         */
        public static FtsVideoDating.GetVideoDatingCandidatesReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.GetVideoDatingCandidatesReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetVideoDatingCandidatesReq() {
            // Runs clear(), which only invalidates the cached size since there are no fields.
            clear();
        }

        public FtsVideoDating.GetVideoDatingCandidatesReq clear() {
            // Marks the size as unknown so it is recomputed on the next query.
            cachedSize = -1;
            return this;
        }

        @Override
        public FtsVideoDating.GetVideoDatingCandidatesReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Consumes tags until end of input, skipping each one.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // An end-group tag makes parseUnknownField return false, which ends the
                        // message early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.GetVideoDatingCandidatesReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh candidate-list request from a stream.
            return new FtsVideoDating.GetVideoDatingCandidatesReq().mergeFrom(input);
        }

        public static FtsVideoDating.GetVideoDatingCandidatesReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh candidate-list request from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.GetVideoDatingCandidatesReq(), data);
        }
    }

    /**
     * One candidate entry: uid at field 1, nick at field 2, avatar at field 3 and a sex enum at
     * field 4. Nick and avatar sit one field lower than in VideoDatingGuestInfo, and sex is parsed
     * only for 0 and 1, as there.
     */
    public static final class VideoDatingCandidateInfo extends
            MessageNano {

        private static volatile FtsVideoDating.VideoDatingCandidateInfo[] _emptyArray;

        /**
         * This empty array is the default candidates value for both GetVideoDatingCandidatesResp
         * and VideoDatingCandidatesBroadcast.
         */
        public static FtsVideoDating.VideoDatingCandidateInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.VideoDatingCandidateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint64 uid = 1;
        private long uid_;

        // string nick = 2;
        private String nick_;

        // string avatar = 3;
        private String avatar_;

        // enum sex = 4;
        private int sex_;

        /**
         * Presence bits: 0x1 uid, 0x2 nick, 0x4 avatar, 0x8 sex.
         */
        private int bitField0_;

        // optional uint64 uid = 1;
        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public boolean hasUid() {
            // Tests bit 0x1 for the uid.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public long getUid() {
            // Returns 0L when the uid is absent.
            return uid_;
        }

        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public FtsVideoDating.VideoDatingCandidateInfo setUid(long value) {
            // Sets bit 0x1, so field 1 is written.
            uid_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 uid = 1;</code>
         */
        public FtsVideoDating.VideoDatingCandidateInfo clearUid() {
            // Restores 0L and clears bit 0x1.
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        // optional string nick = 2;
        /**
         * <code>optional string nick = 2;</code>
         */
        public boolean hasNick() {
            // Tests bit 0x2 for the nick.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional string nick = 2;</code>
         */
        public String getNick() {
            // Returns "" when absent.
            return nick_;
        }

        /**
         * <code>optional string nick = 2;</code>
         */
        public FtsVideoDating.VideoDatingCandidateInfo setNick(String value) {
            // Null is refused because encoding reads nick_ whenever bit 0x2 is set.
            if (value == null) {
                throw new NullPointerException();
            }
            nick_ = value;
            // Marks field 2 present.
            bitField0_ |= 0x00000002;

            return this;
        }

        /**
         * <code>optional string nick = 2;</code>
         */
        public FtsVideoDating.VideoDatingCandidateInfo clearNick() {
            // Restores "" and clears bit 0x2.
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }

        // optional string avatar = 3;
        /**
         * <code>optional string avatar = 3;</code>
         */
        public boolean hasAvatar() {
            // Tests bit 0x4 for the avatar.
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional string avatar = 3;</code>
         */
        public String getAvatar() {
            // Returns "" when absent.
            return avatar_;
        }

        /**
         * <code>optional string avatar = 3;</code>
         */
        public FtsVideoDating.VideoDatingCandidateInfo setAvatar(String value) {
            // Null is refused for the same reason as setNick.
            if (value == null) {
                throw new NullPointerException();
            }
            avatar_ = value;
            // Marks field 3 present.
            bitField0_ |= 0x00000004;

            return this;
        }

        /**
         * <code>optional string avatar = 3;</code>
         */
        public FtsVideoDating.VideoDatingCandidateInfo clearAvatar() {
            // Restores "" and clears bit 0x4.
            avatar_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);

            return this;
        }

        // optional enum sex = 4;
        /**
         * <code>optional enum sex = 4;</code>
         */
        public boolean hasSex() {
            // Tests bit 0x8; it stays false after parsing a sex value outside 0 and 1.
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional enum sex = 4;</code>
         */
        public int getSex() {
            // Returns 0 when unset.
            return sex_;
        }

        /**
         * <code>optional enum sex = 4;</code>
         */
        public FtsVideoDating.VideoDatingCandidateInfo setSex(int value) {
            // Stores any int, while the parser keeps only 0 and 1.
            sex_ = value;
            bitField0_ |= 0x00000008;

            return this;
        }

        /**
         * <code>optional enum sex = 4;</code>
         */
        public FtsVideoDating.VideoDatingCandidateInfo clearSex() {
            // Restores 0 and clears bit 0x8.
            sex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);

            return this;
        }

        public VideoDatingCandidateInfo() {
            // Runs clear(), so strings start as "" and numbers as 0.
            clear();
        }

        public FtsVideoDating.VideoDatingCandidateInfo clear() {
            // Clears all four bits in one step before restoring defaults.
            bitField0_ = 0;
            uid_ = 0L;
            nick_ = "";
            avatar_ = "";
            sex_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the four optional fields in order, each only when its bit is set.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, nick_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, avatar_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                // Sex goes out as an int32 varint; one byte for 0 or 1.
                output.writeInt32(4, sex_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizing mirrors writeTo with the same bits and encodings.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, nick_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, avatar_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, sex_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.VideoDatingCandidateInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, the uid.
                    case 8: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 = (2 << 3) | 2, the nick string.
                    case 18: {
                        nick_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2, the avatar string.
                    case 26: {
                        avatar_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Tag 32 = (4 << 3) | 0, sex; only 0 and 1 are kept, and any other value is
                    // consumed and dropped.
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                sex_ = value;
                                bitField0_ |= 0x00000008;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.VideoDatingCandidateInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh candidate entry from a stream.
            return new FtsVideoDating.VideoDatingCandidateInfo().mergeFrom(input);
        }

        public static FtsVideoDating.VideoDatingCandidateInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh candidate entry from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.VideoDatingCandidateInfo(), data);
        }
    }

    /**
     * Candidate-list response with a ResponseHeader at field 1 and the repeated
     * VideoDatingCandidateInfo entries at field 2; it has no presence bits.
     */
    public static final class GetVideoDatingCandidatesResp extends
            MessageNano {

        private static volatile FtsVideoDating.GetVideoDatingCandidatesResp[] _emptyArray;

        /**
         * Shared empty array of candidate-list responses.
         */
        public static FtsVideoDating.GetVideoDatingCandidatesResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.GetVideoDatingCandidatesResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ResponseHeader response = 1;
        public FtsVideoDating.ResponseHeader response;

        // repeated .VideoDatingCandidateInfo candidates = 2;
        public FtsVideoDating.VideoDatingCandidateInfo[] candidates;

        public GetVideoDatingCandidatesResp() {
            // Runs clear(), so candidates starts as the shared empty array.
            clear();
        }

        public FtsVideoDating.GetVideoDatingCandidatesResp clear() {
            // Drops the header as part of the reset.
            response = null;
            // The shared empty array lets candidates.length be read without a null check; it has
            // length zero, so nothing can be stored into it.
            candidates = FtsVideoDating.VideoDatingCandidateInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Header first, then candidates, in field order.
            if (response != null) {
                output.writeMessage(1, response);
            }
            // A null or empty array writes nothing; each non-null candidate becomes its own
            // field-2 record.
            if (candidates != null && candidates.length > 0) {
                for (int i = 0; i < candidates.length; i++) {
                    FtsVideoDating.VideoDatingCandidateInfo element = candidates[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            // Counts candidates with the same null rules as writeTo.
            if (candidates != null && candidates.length > 0) {
                for (int i = 0; i < candidates.length; i++) {
                    FtsVideoDating.VideoDatingCandidateInfo element = candidates[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FtsVideoDating.GetVideoDatingCandidatesResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1. Creates or reuses the header and merges into it.
                    case 10: {
                        if (response == null) {
                            response = new FtsVideoDating.ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    // Tag 18 = (2 << 3) | 2, candidate entries; the run of consecutive field-2
                    // tags is counted, including the current one, and the input rewound before
                    // reading.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(
                                        input, 18);
                        // Starts writing after any candidates already held, so repeated merges
                        // append.
                        int i = candidates == null ? 0
                                : candidates.length;
                        // Worked example: 1 existing candidate and a run of 2 tags give a 3-slot
                        // array, with i starting at 1.
                        FtsVideoDating.VideoDatingCandidateInfo[] newArray = new FtsVideoDating.VideoDatingCandidateInfo[i
                                + arrayLength];
                        if (i != 0) {
                            // Copies the existing candidate into slot 0.
                            System.arraycopy(candidates, 0, newArray, 0, i);
                        }
                        // Reads slot 1 in the example, then consumes the field-2 tag of the next
                        // entry.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsVideoDating.VideoDatingCandidateInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Reads the last entry, slot 2 here, without taking a tag, leaving the
                        // next tag to the outer loop.
                        newArray[i] = new FtsVideoDating.VideoDatingCandidateInfo();
                        input.readMessage(newArray[i]);
                        // Swapped in only after every entry has parsed.
                        candidates = newArray;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.GetVideoDatingCandidatesResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh candidate-list response from a stream.
            return new FtsVideoDating.GetVideoDatingCandidatesResp().mergeFrom(input);
        }

        public static FtsVideoDating.GetVideoDatingCandidatesResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh candidate-list response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.GetVideoDatingCandidatesResp(), data);
        }
    }

    /**
     * Candidate broadcast holding only a repeated VideoDatingCandidateInfo list, at field 1 here
     * instead of field 2 as in GetVideoDatingCandidatesResp, and with no header.
     */
    public static final class VideoDatingCandidatesBroadcast extends
            MessageNano {

        private static volatile FtsVideoDating.VideoDatingCandidatesBroadcast[] _emptyArray;

        /**
         * Shared empty array of candidate broadcasts.
         */
        public static FtsVideoDating.VideoDatingCandidatesBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.VideoDatingCandidatesBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated .VideoDatingCandidateInfo candidates = 1;
        public FtsVideoDating.VideoDatingCandidateInfo[] candidates;

        public VideoDatingCandidatesBroadcast() {
            // Runs clear(), so the list starts empty.
            clear();
        }

        public FtsVideoDating.VideoDatingCandidatesBroadcast clear() {
            // Resets to the shared empty array, so a reused broadcast carries no earlier
            // candidates.
            candidates = FtsVideoDating.VideoDatingCandidateInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Skips a null or empty list and any null slots; each candidate is written as its own
            // field-1 record.
            if (candidates != null && candidates.length > 0) {
                for (int i = 0; i < candidates.length; i++) {
                    FtsVideoDating.VideoDatingCandidateInfo element = candidates[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts candidates with the same null rules as writeTo.
            if (candidates != null && candidates.length > 0) {
                for (int i = 0; i < candidates.length; i++) {
                    FtsVideoDating.VideoDatingCandidateInfo element = candidates[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FtsVideoDating.VideoDatingCandidatesBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2, candidate entries; the run of consecutive field-1
                    // tags is counted, including the current one, then the input is rewound.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(
                                        input, 10);
                        // Existing candidates stay at the front and new ones append after them.
                        int i = candidates == null ? 0
                                : candidates.length;
                        // Array length is existing count plus the run length counted above.
                        FtsVideoDating.VideoDatingCandidateInfo[] newArray = new FtsVideoDating.VideoDatingCandidateInfo[i
                                + arrayLength];
                        if (i != 0) {
                            // Copies existing entries only when there are some.
                            System.arraycopy(candidates, 0, newArray, 0, i);
                        }
                        // Reads all new entries but the last, consuming the following field-1 tag
                        // each time.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FtsVideoDating.VideoDatingCandidateInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry is read without taking the next tag, which the outer loop
                        // then reads.
                        newArray[i] = new FtsVideoDating.VideoDatingCandidateInfo();
                        input.readMessage(newArray[i]);
                        // Assigned only after every entry has parsed.
                        candidates = newArray;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.VideoDatingCandidatesBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh candidate broadcast from a stream.
            return new FtsVideoDating.VideoDatingCandidatesBroadcast().mergeFrom(input);
        }

        public static FtsVideoDating.VideoDatingCandidatesBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh candidate broadcast from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.VideoDatingCandidatesBroadcast(), data);
        }
    }

    /**
     * Countdown broadcast with a uint32 countdown at field 1, then two uid and animation-string
     * pairs at fields 2 to 5 for the everybody-love and nobody-love cases. Each field is optional
     * with its own bit.
     */
    public static final class VideoDatingCountdownBroadcast extends
            MessageNano {

        private static volatile FtsVideoDating.VideoDatingCountdownBroadcast[] _emptyArray;

        /**
         * Shared empty array of countdown broadcasts.
         */
        public static FtsVideoDating.VideoDatingCountdownBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.VideoDatingCountdownBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint32 countdown = 1;
        private int countdown_;

        // uint64 everybody_love_uid = 2;
        private long everybodyLoveUid_;

        // string everybody_love_animation = 3;
        private String everybodyLoveAnimation_;

        // uint64 nobody_love_uid = 4;
        private long nobodyLoveUid_;

        // string nobody_love_animation = 5;
        private String nobodyLoveAnimation_;

        /**
         * Presence bits: 0x01 countdown, 0x02 everybodyLoveUid, 0x04 everybodyLoveAnimation, 0x08
         * nobodyLoveUid, 0x10 nobodyLoveAnimation.
         */
        private int bitField0_;

        // optional uint32 countdown = 1;
        /**
         * <code>optional uint32 countdown = 1;</code>
         */
        public boolean hasCountdown() {
            // Separates a countdown explicitly set to 0 from no countdown, since both read as 0.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint32 countdown = 1;</code>
         */
        public int getCountdown() {
            // Returns the countdown as a signed int; uint32 values above 2147483647 read as
            // negative.
            return countdown_;
        }

        /**
         * <code>optional uint32 countdown = 1;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast setCountdown(
                int value) {
            // Sets bit 0x01, so field 1 is written as a uint32 varint.
            countdown_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint32 countdown = 1;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast clearCountdown() {
            // Restores 0 and clears bit 0x01.
            countdown_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        // optional uint64 everybody_love_uid = 2;
        /**
         * <code>optional uint64 everybody_love_uid = 2;</code>
         */
        public boolean hasEverybodyLoveUid() {
            // Tests bit 0x02 for the everybody-love uid.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional uint64 everybody_love_uid = 2;</code>
         */
        public long getEverybodyLoveUid() {
            // Returns 0L when absent.
            return everybodyLoveUid_;
        }

        /**
         * <code>optional uint64 everybody_love_uid = 2;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast setEverybodyLoveUid(
                long value) {
            // Sets bit 0x02, so field 2 is written.
            everybodyLoveUid_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }

        /**
         * <code>optional uint64 everybody_love_uid = 2;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast clearEverybodyLoveUid() {
            // Restores 0L and clears bit 0x02.
            everybodyLoveUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }

        // optional string everybody_love_animation = 3;
        /**
         * <code>optional string everybody_love_animation = 3;</code>
         */
        public boolean hasEverybodyLoveAnimation() {
            // Tests bit 0x04 for the everybody-love animation string.
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional string everybody_love_animation = 3;</code>
         */
        public String getEverybodyLoveAnimation() {
            // Returns "" when absent.
            return everybodyLoveAnimation_;
        }

        /**
         * <code>optional string everybody_love_animation = 3;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast setEverybodyLoveAnimation(
                String value) {
            // Null is refused because encoding reads the string whenever bit 0x04 is set.
            if (value == null) {
                throw new NullPointerException();
            }
            everybodyLoveAnimation_ = value;
            // Marks field 3 present.
            bitField0_ |= 0x00000004;

            return this;
        }

        /**
         * <code>optional string everybody_love_animation = 3;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast clearEverybodyLoveAnimation() {
            // Restores "" and clears bit 0x04.
            everybodyLoveAnimation_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);

            return this;
        }

        // optional uint64 nobody_love_uid = 4;
        /**
         * <code>optional uint64 nobody_love_uid = 4;</code>
         */
        public boolean hasNobodyLoveUid() {
            // Tests bit 0x08 for the nobody-love uid.
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional uint64 nobody_love_uid = 4;</code>
         */
        public long getNobodyLoveUid() {
            // Returns 0L when absent.
            return nobodyLoveUid_;
        }

        /**
         * <code>optional uint64 nobody_love_uid = 4;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast setNobodyLoveUid(
                long value) {
            // Sets bit 0x08, so field 4 is written.
            nobodyLoveUid_ = value;
            bitField0_ |= 0x00000008;

            return this;
        }

        /**
         * <code>optional uint64 nobody_love_uid = 4;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast clearNobodyLoveUid() {
            // Restores 0L and clears bit 0x08.
            nobodyLoveUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000008);

            return this;
        }

        // optional string nobody_love_animation = 5;
        /**
         * <code>optional string nobody_love_animation = 5;</code>
         */
        public boolean hasNobodyLoveAnimation() {
            // Tests bit 0x10 for the nobody-love animation string.
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>optional string nobody_love_animation = 5;</code>
         */
        public String getNobodyLoveAnimation() {
            // Returns "" when absent.
            return nobodyLoveAnimation_;
        }

        /**
         * <code>optional string nobody_love_animation = 5;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast setNobodyLoveAnimation(
                String value) {
            // Null is refused for the same reason as the other animation setter.
            if (value == null) {
                throw new NullPointerException();
            }
            nobodyLoveAnimation_ = value;
            // Marks field 5 present.
            bitField0_ |= 0x00000010;

            return this;
        }

        /**
         * <code>optional string nobody_love_animation = 5;</code>
         */
        public FtsVideoDating.VideoDatingCountdownBroadcast clearNobodyLoveAnimation() {
            // Restores "" and clears bit 0x10.
            nobodyLoveAnimation_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);

            return this;
        }

        public VideoDatingCountdownBroadcast() {
            // Runs clear(), so all five fields start absent.
            clear();
        }

        public FtsVideoDating.VideoDatingCountdownBroadcast clear() {
            // Clears all presence bits at once; the value resets that follow only affect what the
            // getters return.
            bitField0_ = 0;
            countdown_ = 0;
            everybodyLoveUid_ = 0L;
            everybodyLoveAnimation_ = "";
            nobodyLoveUid_ = 0L;
            nobodyLoveAnimation_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the countdown and both pairs in field order, each only when its bit is set.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, countdown_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // The everybody-love uid is written before its animation string because field 2
                // precedes field 3.
                output.writeUInt64(2, everybodyLoveUid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, everybodyLoveAnimation_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt64(4, nobodyLoveUid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, nobodyLoveAnimation_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizing mirrors writeTo; a countdown of 10 costs 2 bytes, one tag byte and one value
            // byte.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, countdown_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, everybodyLoveUid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, everybodyLoveAnimation_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, nobodyLoveUid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, nobodyLoveAnimation_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.VideoDatingCountdownBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, the countdown.
                    case 8: {
                        countdown_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, the everybody-love uid.
                    case 16: {
                        everybodyLoveUid_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2, the everybody-love animation string.
                    case 26: {
                        everybodyLoveAnimation_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Tag 32 = (4 << 3) | 0, the nobody-love uid.
                    case 32: {
                        nobodyLoveUid_ = input.readUInt64();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 42 = (5 << 3) | 2, the nobody-love animation string.
                    case 42: {
                        nobodyLoveAnimation_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.VideoDatingCountdownBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh countdown broadcast from a stream.
            return new FtsVideoDating.VideoDatingCountdownBroadcast().mergeFrom(input);
        }

        public static FtsVideoDating.VideoDatingCountdownBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh countdown broadcast from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.VideoDatingCountdownBroadcast(), data);
        }
    }

    /**
     * Start-activity request with no fields; an empty body whose presence in envelope field 30 is
     * the whole request.
     */
    public static final class StartVideoDatingActivityReq extends
            MessageNano {

        private static volatile FtsVideoDating.StartVideoDatingActivityReq[] _emptyArray;

        /**
         * Shared empty array of start requests.
         */
        public static FtsVideoDating.StartVideoDatingActivityReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.StartVideoDatingActivityReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StartVideoDatingActivityReq() {
            // Runs clear(), which only invalidates the cached size.
            clear();
        }

        public FtsVideoDating.StartVideoDatingActivityReq clear() {
            // With no fields, the reset leaves nothing but an unknown cached size.
            cachedSize = -1;
            return this;
        }

        @Override
        public FtsVideoDating.StartVideoDatingActivityReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Consumes tags until end of input and skips each one.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // An end-group tag stops parsing early; other tags are skipped and the
                        // loop continues.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.StartVideoDatingActivityReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh start request from a stream.
            return new FtsVideoDating.StartVideoDatingActivityReq().mergeFrom(input);
        }

        public static FtsVideoDating.StartVideoDatingActivityReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh start request from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.StartVideoDatingActivityReq(), data);
        }
    }

    /**
     * Start-activity response holding only a ResponseHeader at field 1.
     */
    public static final class StartVideoDatingActivityResp extends
            MessageNano {

        private static volatile FtsVideoDating.StartVideoDatingActivityResp[] _emptyArray;

        /**
         * Shared empty array of start responses.
         */
        public static FtsVideoDating.StartVideoDatingActivityResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.StartVideoDatingActivityResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ResponseHeader response = 1;
        public FtsVideoDating.ResponseHeader response;

        public StartVideoDatingActivityResp() {
            // Runs clear(), so no header is attached yet.
            clear();
        }

        public FtsVideoDating.StartVideoDatingActivityResp clear() {
            // With the header null, the response encodes empty and carries no result code.
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the header under field 1 when present.
            if (response != null) {
                output.writeMessage(1, response);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the header's framed size when it will be written.
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            return size;
        }

        @Override
        public FtsVideoDating.StartVideoDatingActivityResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1. Creates or reuses the header and merges into it.
                    case 10: {
                        if (response == null) {
                            response = new FtsVideoDating.ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.StartVideoDatingActivityResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh start response from a stream.
            return new FtsVideoDating.StartVideoDatingActivityResp().mergeFrom(input);
        }

        public static FtsVideoDating.StartVideoDatingActivityResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh start response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.StartVideoDatingActivityResp(), data);
        }
    }

    /**
     * Stop-activity request with no fields; its presence in envelope field 32 is the whole
     * request.
     */
    public static final class StopVideoDatingActivityReq extends
            MessageNano {

        private static volatile FtsVideoDating.StopVideoDatingActivityReq[] _emptyArray;

        /**
         * Shared empty array of stop requests.
         */
        public static FtsVideoDating.StopVideoDatingActivityReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.StopVideoDatingActivityReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StopVideoDatingActivityReq() {
            // Runs clear(), which only invalidates the cached size.
            clear();
        }

        public FtsVideoDating.StopVideoDatingActivityReq clear() {
            // Marks the size as unknown so it is recomputed on the next query.
            cachedSize = -1;
            return this;
        }

        @Override
        public FtsVideoDating.StopVideoDatingActivityReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Consumes tags until end of input, skipping each one.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // An end-group tag makes parseUnknownField return false and stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.StopVideoDatingActivityReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh stop request from a stream.
            return new FtsVideoDating.StopVideoDatingActivityReq().mergeFrom(input);
        }

        public static FtsVideoDating.StopVideoDatingActivityReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh stop request from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.StopVideoDatingActivityReq(), data);
        }
    }

    /**
     * Stop-activity response holding only a ResponseHeader at field 1.
     */
    public static final class StopVideoDatingActivityResp extends
            MessageNano {

        private static volatile FtsVideoDating.StopVideoDatingActivityResp[] _emptyArray;

        /**
         * Shared empty array of stop responses.
         */
        public static FtsVideoDating.StopVideoDatingActivityResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.StopVideoDatingActivityResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .ResponseHeader response = 1;
        public FtsVideoDating.ResponseHeader response;

        public StopVideoDatingActivityResp() {
            // Runs clear(), so the header starts null.
            clear();
        }

        public FtsVideoDating.StopVideoDatingActivityResp clear() {
            // Drops the header, so the response encodes empty until one is attached.
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the header under field 1 when present.
            if (response != null) {
                output.writeMessage(1, response);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the header's framed size when it will be written.
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            return size;
        }

        @Override
        public FtsVideoDating.StopVideoDatingActivityResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1. Creates or reuses the header and merges into it.
                    case 10: {
                        if (response == null) {
                            response = new FtsVideoDating.ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.StopVideoDatingActivityResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh stop response from a stream.
            return new FtsVideoDating.StopVideoDatingActivityResp().mergeFrom(input);
        }

        public static FtsVideoDating.StopVideoDatingActivityResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh stop response from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.StopVideoDatingActivityResp(), data);
        }
    }

    /**
     * Result header shared by the response messages: a public respCode with no presence bit,
     * holding a RespCode value, and an optional message string with bit 0x1. Because respCode has
     * no bit, it is written in every encoding, even when it is 0.
     */
    public static final class ResponseHeader extends
            MessageNano {

        private static volatile FtsVideoDating.ResponseHeader[] _emptyArray;

        /**
         * Shared empty array of response headers.
         */
        public static FtsVideoDating.ResponseHeader[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint32 resp_code = 1;
        public int respCode;

        // string resp_msg = 2;
        private String respMsg_;

        /**
         * Bit 0x1 marks respMsg; respCode has no bit.
         */
        private int bitField0_;

        // optional string resp_msg = 2;
        /**
         * <code>optional string resp_msg = 2;</code>
         */
        public boolean hasRespMsg() {
            // Tells an explicit empty message from none; there is no matching check for respCode.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional string resp_msg = 2;</code>
         */
        public String getRespMsg() {
            // Returns "" when no message was sent.
            return respMsg_;
        }

        /**
         * <code>optional string resp_msg = 2;</code>
         */
        public FtsVideoDating.ResponseHeader setRespMsg(String value) {
            // Null is refused because encoding reads respMsg_ whenever bit 0x1 is set.
            if (value == null) {
                throw new NullPointerException();
            }
            respMsg_ = value;
            // Marks field 2 present.
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional string resp_msg = 2;</code>
         */
        public FtsVideoDating.ResponseHeader clearRespMsg() {
            // Restores "" and clears bit 0x1; respCode is left as it is.
            respMsg_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        public ResponseHeader() {
            // Runs clear(), so respCode starts at 0 (kRespOk) and no message.
            clear();
        }

        public FtsVideoDating.ResponseHeader clear() {
            bitField0_ = 0;
            // Resetting to 0 means a cleared header reads as success.
            respCode = 0;
            respMsg_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // respCode is written unconditionally, so even a success code of 0 costs two bytes:
            // tag 8 and a zero varint.
            output.writeUInt32(1, respCode);
            // The message is written only when its bit is set.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, respMsg_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counted without a guard, in step with writeTo writing it unconditionally.
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, respCode);
            // Adds the message's tag, length and UTF-8 bytes when present.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, respMsg_);
            }
            return size;
        }

        @Override
        public FtsVideoDating.ResponseHeader mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, the result code, stored as read with no range check,
                    // unlike the enum fields elsewhere in this file.
                    case 8: {
                        respCode = input.readUInt32();
                        break;
                    }
                    // Tag 18 = (2 << 3) | 2, the message string, setting bit 0x1.
                    case 18: {
                        respMsg_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.ResponseHeader parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh header from a stream.
            return new FtsVideoDating.ResponseHeader().mergeFrom(input);
        }

        public static FtsVideoDating.ResponseHeader parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh header from a byte array.
            return MessageNano.mergeFrom(new FtsVideoDating.ResponseHeader(), data);
        }
    }

    /**
     * Envelope message: version and uri at fields 1 and 2, optional subchannel and context at
     * fields 3 and 4, a FriendCommon.PlatformInfo sender at field 5, and one public slot per body
     * type at fields 11 to 33. Each slot is written when non-null, and nothing in this class
     * limits how many are filled at once.
     */
    public static final class FtsVideoDatingMsg extends
            MessageNano {

        private static volatile FtsVideoDating.FtsVideoDatingMsg[] _emptyArray;

        /**
         * Shared empty array of envelopes.
         */
        public static FtsVideoDating.FtsVideoDatingMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsVideoDating.FtsVideoDatingMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint32 version = 1;
        public int version;

        // uint32 uri = 2;
        public int uri;

        // uint64 subchannel = 3;
        private long subchannel_;

        // uint64 context = 4;
        private long context_;

        // .PlatformInfo from = 5;
        public FriendCommon.PlatformInfo from;

        // .VideoDatingKeyInfoBroadcast video_dating_key_info_broadcast = 11;
        public FtsVideoDating.VideoDatingKeyInfoBroadcast videoDatingKeyInfoBroadcast;

        // .GetVideoDatingKeyInfoReq get_video_dating_key_info_req = 12;
        public FtsVideoDating.GetVideoDatingKeyInfoReq getVideoDatingKeyInfoReq;

        // .GetVideoDatingKeyInfoResp get_video_dating_key_info_resp = 13;
        public FtsVideoDating.GetVideoDatingKeyInfoResp getVideoDatingKeyInfoResp;

        // .JoinVideoDatingReq join_video_dating_req = 14;
        public FtsVideoDating.JoinVideoDatingReq joinVideoDatingReq;

        // .JoinVideoDatingResp join_video_dating_resp = 15;
        public FtsVideoDating.JoinVideoDatingResp joinVideoDatingResp;

        // .QuitVideoDatingReq quit_video_dating_req = 16;
        public FtsVideoDating.QuitVideoDatingReq quitVideoDatingReq;

        // .QuitVideoDatingResp quit_video_dating_resp = 17;
        public FtsVideoDating.QuitVideoDatingResp quitVideoDatingResp;

        // .GetCandidateAuditInfoReq get_candidate_audit_info_req = 18;
        public FtsVideoDating.GetCandidateAuditInfoReq getCandidateAuditInfoReq;

        // .GetCandidateAuditInfoResp get_candidate_audit_info_resp = 19;
        public FtsVideoDating.GetCandidateAuditInfoResp getCandidateAuditInfoResp;

        // .PromoteCandidateToGuestReq promote_candidate_to_guest_req = 20;
        public FtsVideoDating.PromoteCandidateToGuestReq promoteCandidateToGuestReq;

        // .PromoteCandidateToGuestResp promote_candidate_to_guest_resp = 21;
        public FtsVideoDating.PromoteCandidateToGuestResp promoteCandidateToGuestResp;

        // .KickOutVideoDatingUserReq kick_out_video_dating_user_req = 22;
        public FtsVideoDating.KickOutVideoDatingUserReq kickOutVideoDatingUserReq;

        // .KickOutVideoDatingUserResp kick_out_video_dating_user_resp = 23;
        public FtsVideoDating.KickOutVideoDatingUserResp kickOutVideoDatingUserResp;

        // .GetContributorRankListReq get_contributor_rank_list_req = 24;
        public FtsVideoDating.GetContributorRankListReq getContributorRankListReq;

        // .GetContributorRankListResp get_contributor_rank_list_resp = 25;
        public FtsVideoDating.GetContributorRankListResp getContributorRankListResp;

        // .GetVideoDatingCandidatesReq get_video_dating_candidates_req = 26;
        public FtsVideoDating.GetVideoDatingCandidatesReq getVideoDatingCandidatesReq;

        // .GetVideoDatingCandidatesResp get_video_dating_candidates_resp = 27;
        public FtsVideoDating.GetVideoDatingCandidatesResp getVideoDatingCandidatesResp;

        // .VideoDatingCandidatesBroadcast video_dating_candidates_broadcast = 28;
        public FtsVideoDating.VideoDatingCandidatesBroadcast videoDatingCandidatesBroadcast;

        // .VideoDatingCountdownBroadcast video_dating_count_down_broadcast = 29;
        public FtsVideoDating.VideoDatingCountdownBroadcast videoDatingCountDownBroadcast;

        // .StartVideoDatingActivityReq start_video_dating_activity_req = 30;
        public FtsVideoDating.StartVideoDatingActivityReq startVideoDatingActivityReq;

        // .StartVideoDatingActivityResp start_video_dating_activity_resp = 31;
        public FtsVideoDating.StartVideoDatingActivityResp startVideoDatingActivityResp;

        // .StopVideoDatingActivityReq stop_video_dating_activity_req = 32;
        public FtsVideoDating.StopVideoDatingActivityReq stopVideoDatingActivityReq;

        // .StopVideoDatingActivityResp stop_video_dating_activity_resp = 33;
        public FtsVideoDating.StopVideoDatingActivityResp stopVideoDatingActivityResp;

        /**
         * Bit 0x1 marks subchannel and bit 0x2 marks context; version and uri have no bits, and
         * the message slots are tracked by being non-null.
         */
        private int bitField0_;

        // optional uint64 subchannel = 3;
        /**
         * <code>optional uint64 subchannel = 3;</code>
         */
        public boolean hasSubchannel() {
            // Tests bit 0x1 for the subchannel.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional uint64 subchannel = 3;</code>
         */
        public long getSubchannel() {
            // Returns 0L when absent; values at or above 2^63 read as negative.
            return subchannel_;
        }

        /**
         * <code>optional uint64 subchannel = 3;</code>
         */
        public FtsVideoDating.FtsVideoDatingMsg setSubchannel(
                long value) {
            // Sets bit 0x1, so field 3 is written.
            subchannel_ = value;
            bitField0_ |= 0x00000001;

            return this;
        }

        /**
         * <code>optional uint64 subchannel = 3;</code>
         */
        public FtsVideoDating.FtsVideoDatingMsg clearSubchannel() {
            // Restores 0L and clears bit 0x1.
            subchannel_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }

        // optional uint64 context = 4;
        /**
         * <code>optional uint64 context = 4;</code>
         */
        public boolean hasContext() {
            // Tests bit 0x2 for the context.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional uint64 context = 4;</code>
         */
        public long getContext() {
            // Returns 0L when absent.
            return context_;
        }

        /**
         * <code>optional uint64 context = 4;</code>
         */
        public FtsVideoDating.FtsVideoDatingMsg setContext(long value) {
            // Sets bit 0x2, so field 4 is written.
            context_ = value;
            bitField0_ |= 0x00000002;

            return this;
        }

        /**
         * <code>optional uint64 context = 4;</code>
         */
        public FtsVideoDating.FtsVideoDatingMsg clearContext() {
            // Restores 0L and clears bit 0x2.
            context_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }

        public FtsVideoDatingMsg() {
            // Runs clear(), so every slot starts null and version and uri start at 0.
            clear();
        }

        public FtsVideoDating.FtsVideoDatingMsg clear() {
            // Clears both optional bits and then nulls every slot, so a reused envelope carries no
            // body left over from an earlier message.
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            context_ = 0L;
            from = null;
            videoDatingKeyInfoBroadcast = null;
            getVideoDatingKeyInfoReq = null;
            getVideoDatingKeyInfoResp = null;
            joinVideoDatingReq = null;
            joinVideoDatingResp = null;
            quitVideoDatingReq = null;
            quitVideoDatingResp = null;
            getCandidateAuditInfoReq = null;
            getCandidateAuditInfoResp = null;
            promoteCandidateToGuestReq = null;
            promoteCandidateToGuestResp = null;
            kickOutVideoDatingUserReq = null;
            kickOutVideoDatingUserResp = null;
            getContributorRankListReq = null;
            getContributorRankListResp = null;
            getVideoDatingCandidatesReq = null;
            getVideoDatingCandidatesResp = null;
            videoDatingCandidatesBroadcast = null;
            videoDatingCountDownBroadcast = null;
            startVideoDatingActivityReq = null;
            startVideoDatingActivityResp = null;
            stopVideoDatingActivityReq = null;
            stopVideoDatingActivityResp = null;
            // Invalidates the cached size after the full reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // version and uri are written in every encoding, even when 0, since they are plain
            // public fields with no presence bits.
            output.writeUInt32(1, version);
            output.writeUInt32(2, uri);
            // Subchannel and context follow only when their bits are set.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(3, subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(4, context_);
            }
            // The sender is written as a nested message under field 5 when non-null.
            if (from != null) {
                output.writeMessage(5, from);
            }
            // Body slots follow in field-number order; each is written only when non-null, so
            // setting several sends all of them.
            if (videoDatingKeyInfoBroadcast != null) {
                output.writeMessage(11, videoDatingKeyInfoBroadcast);
            }
            if (getVideoDatingKeyInfoReq != null) {
                output.writeMessage(12, getVideoDatingKeyInfoReq);
            }
            if (getVideoDatingKeyInfoResp != null) {
                output.writeMessage(13, getVideoDatingKeyInfoResp);
            }
            if (joinVideoDatingReq != null) {
                output.writeMessage(14, joinVideoDatingReq);
            }
            if (joinVideoDatingResp != null) {
                output.writeMessage(15, joinVideoDatingResp);
            }
            if (quitVideoDatingReq != null) {
                output.writeMessage(16, quitVideoDatingReq);
            }
            if (quitVideoDatingResp != null) {
                output.writeMessage(17, quitVideoDatingResp);
            }
            if (getCandidateAuditInfoReq != null) {
                output.writeMessage(18, getCandidateAuditInfoReq);
            }
            if (getCandidateAuditInfoResp != null) {
                output.writeMessage(19, getCandidateAuditInfoResp);
            }
            if (promoteCandidateToGuestReq != null) {
                // Field 20 is the first body slot with a two-byte tag: (20 << 3) | 2 = 162, above
                // the one-byte limit of 127.
                output.writeMessage(20, promoteCandidateToGuestReq);
            }
            if (promoteCandidateToGuestResp != null) {
                output.writeMessage(21, promoteCandidateToGuestResp);
            }
            if (kickOutVideoDatingUserReq != null) {
                output.writeMessage(22, kickOutVideoDatingUserReq);
            }
            if (kickOutVideoDatingUserResp != null) {
                output.writeMessage(23, kickOutVideoDatingUserResp);
            }
            if (getContributorRankListReq != null) {
                output.writeMessage(24, getContributorRankListReq);
            }
            if (getContributorRankListResp != null) {
                output.writeMessage(25, getContributorRankListResp);
            }
            if (getVideoDatingCandidatesReq != null) {
                output.writeMessage(26, getVideoDatingCandidatesReq);
            }
            if (getVideoDatingCandidatesResp != null) {
                output.writeMessage(27, getVideoDatingCandidatesResp);
            }
            if (videoDatingCandidatesBroadcast != null) {
                output.writeMessage(28, videoDatingCandidatesBroadcast);
            }
            if (videoDatingCountDownBroadcast != null) {
                output.writeMessage(29, videoDatingCountDownBroadcast);
            }
            if (startVideoDatingActivityReq != null) {
                output.writeMessage(30, startVideoDatingActivityReq);
            }
            if (startVideoDatingActivityResp != null) {
                output.writeMessage(31, startVideoDatingActivityResp);
            }
            if (stopVideoDatingActivityReq != null) {
                output.writeMessage(32, stopVideoDatingActivityReq);
            }
            if (stopVideoDatingActivityResp != null) {
                output.writeMessage(33, stopVideoDatingActivityResp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // version and uri are counted without guards, in step with writeTo writing them
            // unconditionally.
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, version);
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, uri);
            // Subchannel and context are counted only when their bits are set.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, context_);
            }
            if (from != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, from);
            }
            if (videoDatingKeyInfoBroadcast != null) {
                // Fields up to 15 have one-byte tags; from field 16, tag 130, each body's tag
                // costs two varint bytes, so an empty body in slot 16 costs 3 bytes where one in
                // slot 11 costs 2.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11,
                                videoDatingKeyInfoBroadcast);
            }
            if (getVideoDatingKeyInfoReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(12,
                                getVideoDatingKeyInfoReq);
            }
            if (getVideoDatingKeyInfoResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(13,
                                getVideoDatingKeyInfoResp);
            }
            if (joinVideoDatingReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(14, joinVideoDatingReq);
            }
            if (joinVideoDatingResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(15, joinVideoDatingResp);
            }
            if (quitVideoDatingReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(16, quitVideoDatingReq);
            }
            if (quitVideoDatingResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(17, quitVideoDatingResp);
            }
            if (getCandidateAuditInfoReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(18,
                                getCandidateAuditInfoReq);
            }
            if (getCandidateAuditInfoResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(19,
                                getCandidateAuditInfoResp);
            }
            if (promoteCandidateToGuestReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(20,
                                promoteCandidateToGuestReq);
            }
            if (promoteCandidateToGuestResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(21,
                                promoteCandidateToGuestResp);
            }
            if (kickOutVideoDatingUserReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(22,
                                kickOutVideoDatingUserReq);
            }
            if (kickOutVideoDatingUserResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(23,
                                kickOutVideoDatingUserResp);
            }
            if (getContributorRankListReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(24,
                                getContributorRankListReq);
            }
            if (getContributorRankListResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(25,
                                getContributorRankListResp);
            }
            if (getVideoDatingCandidatesReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(26,
                                getVideoDatingCandidatesReq);
            }
            if (getVideoDatingCandidatesResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(27,
                                getVideoDatingCandidatesResp);
            }
            if (videoDatingCandidatesBroadcast != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(28,
                                videoDatingCandidatesBroadcast);
            }
            if (videoDatingCountDownBroadcast != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(29,
                                videoDatingCountDownBroadcast);
            }
            if (startVideoDatingActivityReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(30,
                                startVideoDatingActivityReq);
            }
            if (startVideoDatingActivityResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(31,
                                startVideoDatingActivityResp);
            }
            if (stopVideoDatingActivityReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(32,
                                stopVideoDatingActivityReq);
            }
            if (stopVideoDatingActivityResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(33,
                                stopVideoDatingActivityResp);
            }
            // Returns the sum of the header fields and every non-null body.
            return size;
        }

        @Override
        public FtsVideoDating.FtsVideoDatingMsg mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // One loop handles every envelope field; a body type without a case here is skipped by
            // default.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = (1 << 3) | 0, the version, stored with no presence bit.
                    case 8: {
                        version = input.readUInt32();
                        break;
                    }
                    // Tag 16 = (2 << 3) | 0, the uri, stored with no presence bit.
                    case 16: {
                        uri = input.readUInt32();
                        break;
                    }
                    // Tag 24 = (3 << 3) | 0, the subchannel, setting bit 0x1.
                    case 24: {
                        subchannel_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 32 = (4 << 3) | 0, the context, setting bit 0x2.
                    case 32: {
                        context_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 42 = (5 << 3) | 2, the sender PlatformInfo, created on first sight and
                    // merged into after that.
                    case 42: {
                        if (from == null) {
                            from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(from);
                        break;
                    }
                    // Tag 90 = (11 << 3) | 2, the key-info broadcast body.
                    case 90: {
                        if (videoDatingKeyInfoBroadcast == null) {
                            videoDatingKeyInfoBroadcast = new FtsVideoDating.VideoDatingKeyInfoBroadcast();
                        }
                        input.readMessage(videoDatingKeyInfoBroadcast);
                        break;
                    }
                    // Tag 98 = (12 << 3) | 2, the key-info request body; an existing instance is
                    // reused, so repeats merge.
                    case 98: {
                        if (getVideoDatingKeyInfoReq == null) {
                            getVideoDatingKeyInfoReq = new FtsVideoDating.GetVideoDatingKeyInfoReq();
                        }
                        input.readMessage(getVideoDatingKeyInfoReq);
                        break;
                    }
                    // Tag 106 = (13 << 3) | 2, the key-info response body.
                    case 106: {
                        if (getVideoDatingKeyInfoResp == null) {
                            getVideoDatingKeyInfoResp = new FtsVideoDating.GetVideoDatingKeyInfoResp();
                        }
                        input.readMessage(getVideoDatingKeyInfoResp);
                        break;
                    }
                    // Tag 114 = (14 << 3) | 2, the join request body.
                    case 114: {
                        if (joinVideoDatingReq == null) {
                            joinVideoDatingReq = new FtsVideoDating.JoinVideoDatingReq();
                        }
                        input.readMessage(joinVideoDatingReq);
                        break;
                    }
                    // Tag 122 = (15 << 3) | 2, the join response body, the last with a one-byte
                    // tag.
                    case 122: {
                        if (joinVideoDatingResp == null) {
                            joinVideoDatingResp = new FtsVideoDating.JoinVideoDatingResp();
                        }
                        input.readMessage(joinVideoDatingResp);
                        break;
                    }
                    // Tag 130 = (16 << 3) | 2; from here on tags take two varint bytes, but
                    // readTag returns the decoded int, so the cases just use the larger numbers.
                    case 130: {
                        if (quitVideoDatingReq == null) {
                            quitVideoDatingReq = new FtsVideoDating.QuitVideoDatingReq();
                        }
                        input.readMessage(quitVideoDatingReq);
                        break;
                    }
                    // Tag 138 = (17 << 3) | 2, the quit response body.
                    case 138: {
                        if (quitVideoDatingResp == null) {
                            quitVideoDatingResp = new FtsVideoDating.QuitVideoDatingResp();
                        }
                        input.readMessage(quitVideoDatingResp);
                        break;
                    }
                    // Tag 146 = (18 << 3) | 2, the audit-info request body.
                    case 146: {
                        if (getCandidateAuditInfoReq == null) {
                            getCandidateAuditInfoReq = new FtsVideoDating.GetCandidateAuditInfoReq();
                        }
                        input.readMessage(getCandidateAuditInfoReq);
                        break;
                    }
                    // Tag 154 = (19 << 3) | 2, the audit-info response body.
                    case 154: {
                        if (getCandidateAuditInfoResp == null) {
                            getCandidateAuditInfoResp = new FtsVideoDating.GetCandidateAuditInfoResp();
                        }
                        input.readMessage(getCandidateAuditInfoResp);
                        break;
                    }
                    // Tag 162 = (20 << 3) | 2, the promotion request body.
                    case 162: {
                        if (promoteCandidateToGuestReq == null) {
                            promoteCandidateToGuestReq = new FtsVideoDating.PromoteCandidateToGuestReq();
                        }
                        input.readMessage(promoteCandidateToGuestReq);
                        break;
                    }
                    // Tag 170 = (21 << 3) | 2, the promotion response body.
                    case 170: {
                        if (promoteCandidateToGuestResp == null) {
                            promoteCandidateToGuestResp = new FtsVideoDating.PromoteCandidateToGuestResp();
                        }
                        input.readMessage(promoteCandidateToGuestResp);
                        break;
                    }
                    // Tag 178 = (22 << 3) | 2, the kick-out request body.
                    case 178: {
                        if (kickOutVideoDatingUserReq == null) {
                            kickOutVideoDatingUserReq = new FtsVideoDating.KickOutVideoDatingUserReq();
                        }
                        input.readMessage(kickOutVideoDatingUserReq);
                        break;
                    }
                    // Tag 186 = (23 << 3) | 2, the kick-out response body.
                    case 186: {
                        if (kickOutVideoDatingUserResp == null) {
                            kickOutVideoDatingUserResp = new FtsVideoDating.KickOutVideoDatingUserResp();
                        }
                        input.readMessage(kickOutVideoDatingUserResp);
                        break;
                    }
                    // Tag 194 = (24 << 3) | 2, the rank-list request body.
                    case 194: {
                        if (getContributorRankListReq == null) {
                            getContributorRankListReq = new FtsVideoDating.GetContributorRankListReq();
                        }
                        input.readMessage(getContributorRankListReq);
                        break;
                    }
                    // Tag 202 = (25 << 3) | 2, the rank-list response body; merging into an
                    // existing one appends to its rank list.
                    case 202: {
                        if (getContributorRankListResp == null) {
                            getContributorRankListResp = new FtsVideoDating.GetContributorRankListResp();
                        }
                        input.readMessage(getContributorRankListResp);
                        break;
                    }
                    // Tag 210 = (26 << 3) | 2, the candidate-list request body.
                    case 210: {
                        if (getVideoDatingCandidatesReq == null) {
                            getVideoDatingCandidatesReq = new FtsVideoDating.GetVideoDatingCandidatesReq();
                        }
                        input.readMessage(getVideoDatingCandidatesReq);
                        break;
                    }
                    // Tag 218 = (27 << 3) | 2, the candidate-list response body.
                    case 218: {
                        if (getVideoDatingCandidatesResp == null) {
                            getVideoDatingCandidatesResp = new FtsVideoDating.GetVideoDatingCandidatesResp();
                        }
                        input.readMessage(getVideoDatingCandidatesResp);
                        break;
                    }
                    // Tag 226 = (28 << 3) | 2, the candidate broadcast body.
                    case 226: {
                        if (videoDatingCandidatesBroadcast == null) {
                            videoDatingCandidatesBroadcast = new FtsVideoDating.VideoDatingCandidatesBroadcast();
                        }
                        input.readMessage(videoDatingCandidatesBroadcast);
                        break;
                    }
                    // Tag 234 = (29 << 3) | 2, the countdown broadcast body.
                    case 234: {
                        if (videoDatingCountDownBroadcast == null) {
                            videoDatingCountDownBroadcast = new FtsVideoDating.VideoDatingCountdownBroadcast();
                        }
                        input.readMessage(videoDatingCountDownBroadcast);
                        break;
                    }
                    // Tag 242 = (30 << 3) | 2, the start request body.
                    case 242: {
                        if (startVideoDatingActivityReq == null) {
                            startVideoDatingActivityReq = new FtsVideoDating.StartVideoDatingActivityReq();
                        }
                        input.readMessage(startVideoDatingActivityReq);
                        break;
                    }
                    // Tag 250 = (31 << 3) | 2, the start response body.
                    case 250: {
                        if (startVideoDatingActivityResp == null) {
                            startVideoDatingActivityResp = new FtsVideoDating.StartVideoDatingActivityResp();
                        }
                        input.readMessage(startVideoDatingActivityResp);
                        break;
                    }
                    // Tag 258 = (32 << 3) | 2, the stop request body.
                    case 258: {
                        if (stopVideoDatingActivityReq == null) {
                            stopVideoDatingActivityReq = new FtsVideoDating.StopVideoDatingActivityReq();
                        }
                        input.readMessage(stopVideoDatingActivityReq);
                        break;
                    }
                    // Tag 266 = (33 << 3) | 2, the stop response body and the highest field
                    // handled; any higher field falls to default and is skipped.
                    case 266: {
                        if (stopVideoDatingActivityResp == null) {
                            stopVideoDatingActivityResp = new FtsVideoDating.StopVideoDatingActivityResp();
                        }
                        input.readMessage(stopVideoDatingActivityResp);
                        break;
                    }
                }
            }
        }

        public static FtsVideoDating.FtsVideoDatingMsg parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Decodes a fresh envelope from a stream, so no slot keeps a body from an earlier
            // message.
            return new FtsVideoDating.FtsVideoDatingMsg().mergeFrom(input);
        }

        public static FtsVideoDating.FtsVideoDatingMsg parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes a fresh envelope from a byte array; malformed input surfaces as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new FtsVideoDating.FtsVideoDatingMsg(), data);
        }
    }
}
