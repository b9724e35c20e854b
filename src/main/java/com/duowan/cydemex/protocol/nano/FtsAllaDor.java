/*
 * Encodes and decodes the cross-channel fight's protobuf messages with the nano runtime. Each
 * class holds public fields, writes only the fields that differ from their zero value or null, and
 * reads by switching on the wire tag, which is the field number times 8 plus the wire type.
 * FtsAllaDorMsg is the outer packet: header fields 1 to 5, then one body per field from 11 to 32,
 * built from the smaller guest, weapon, skill, punishment and team messages. A static parseFrom
 * clears a new instance and merges the bytes in; writeTo must stay in step with
 * computeSerializedSize, whose result the runtime caches in cachedSize.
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
 * Wire messages of the cross-channel fight (AllaDor), each a MessageNano: FtsAllaDorMsg carries one
 * request, answer or broadcast by its uri. Scalars are public fields; the getters are the names the
 * fight screens read them by.
 */
public interface FtsAllaDor {
    /**
     * The result of a request: 0 is success.
     */
    public static final class ResponseHeader extends MessageNano {
        /**
         * One zero-length array per class, created on the first emptyArray call and shared after
         * that; volatile so that a thread passing the unlocked check sees the finished array.
         */
        private static volatile ResponseHeader[] _emptyArray;

        /**
         * Written as uint32 at field 1, so 0 never goes on the wire and a missing field reads as
         * 0, that is success; a code above 2147483647 reads back as a negative int.
         */
        public int respCode;
        /**
         * Never null after clear; writeTo and computeSerializedSize call equals on it, so
         * assigning null makes both throw NullPointerException.
         */
        public String respMsg;

        /**
         * Double-checked: the outer null test skips the lock once the array exists, and the inner
         * one, under LAZY_INIT_LOCK, keeps two racing threads from each making their own.
         */
        public static ResponseHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes; a zero-length array parses
         * to a header with code 0 and an empty message.
         */
        public static ResponseHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }

        /**
         * Runs clear so every field starts at its default before any merge.
         */
        public ResponseHeader() {
            clear();
        }

        /**
         * Besides the defaults, a cachedSize of -1 marks any size computed earlier as stale, so
         * getCachedSize computes it again.
         */
        public ResponseHeader clear() {
            respCode = 0;
            respMsg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Returns 0 both for success and for an answer whose header lacked field 1.
         */
        public int getRespCode() {
            return respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default and stays off the wire; writing it would cost two bytes that a
            // reader would decode to the same value.
            if (respCode != 0) {
                output.writeUInt32(1, respCode);
            }
            if (!respMsg.equals("")) {
                output.writeString(2, respMsg);
            }
            // The base MessageNano writes nothing more, as it keeps no unknown fields; a field
            // that mergeFrom skipped is gone when the message is written back out.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test exactly what writeTo tests, or the cached size will not match the bytes.
            // Example: code 5 and message "ok" give 2 bytes for field 1 (tag 8, value 5) and 4 for
            // field 2 (tag 18, length 2, two bytes), 6 in all.
            int size = super.computeSerializedSize();
            if (respCode != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, respCode);
            }
            if (!respMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, respMsg);
            }
            return size;
        }

        @Override
        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 once the input is used up, which leaves the loop through case
                // 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0, a varint: 1 * 8 + 0.
                    case 8:
                        respCode = input.readUInt32();
                        break;
                    // Tag 18 is field 2 with wire type 2, length-delimited: 2 * 8 + 2.
                    case 18:
                        respMsg = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped so that senders can add fields;
                        // parseUnknownField returns false only for an end-group tag, which ends
                        // this message early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A guest on a seat of one team: positions 0 to 3 on each side. deadStatus is 0 alive, 1 one drop
     * of love left, 2 dead.
     */
    public static final class AllaDorGuestInfo extends MessageNano {
        /**
         * Shared empty array; it is the default for the left and right guest lists in
         * AllaDorKeyInfo.
         */
        private static volatile AllaDorGuestInfo[] _emptyArray;

        /**
         * uint64 at field 1; 0 stands for no uid and is not written.
         */
        public long uid;
        /**
         * Position 0 is the default and is never written, so a guest on seat 0 and a guest with no
         * position field read back the same.
         */
        public int position;
        public int charm;
        /**
         * Alive (0) is omitted, so only 1 and 2 reach the wire.
         */
        public int deadStatus;
        public int richLevel;
        /**
         * int32 at field 6, omitted at 0, like charm, richLevel and sex at fields 3, 5 and 7.
         */
        public int mvp;
        public int sex;
        /**
         * Set only by mergeFrom when it meets field 5, even with value 0; assigning richLevel by
         * hand leaves it false, and clear resets it.
         */
        private boolean hasRichLevel_;

        public static AllaDorGuestInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorGuestInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws on malformed input; the fields read before the error go with the discarded
         * instance.
         */
        public static AllaDorGuestInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorGuestInfo(), data);
        }

        public AllaDorGuestInfo() {
            clear();
        }

        /**
         * Resetting hasRichLevel_ matters on reuse: without it a guest parsed again without field
         * 5 would still claim to carry one.
         */
        public AllaDorGuestInfo clear() {
            uid = 0L;
            position = 0;
            charm = 0;
            deadStatus = 0;
            richLevel = 0;
            mvp = 0;
            sex = 0;
            hasRichLevel_ = false;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid;
        }

        public int getPosition() {
            return position;
        }

        public int getCharm() {
            return charm;
        }

        public int getDeadStatus() {
            return deadStatus;
        }

        public int getRichLevel() {
            return richLevel;
        }

        public int getMvp() {
            return mvp;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Tells a rich level of 0 that was sent from no field 5 at all, but only for instances
         * filled by mergeFrom; a guest built in code answers false.
         */
        public boolean hasRichLevel() {
            return hasRichLevel_;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Scalars go out in field order 1 to 7, each only when nonzero; a negative int32 such
            // as -1 costs 10 value bytes, as protobuf sign-extends it to 64 bits.
            if (uid != 0) {
                output.writeUInt64(1, uid);
            }
            if (position != 0) {
                output.writeInt32(2, position);
            }
            if (charm != 0) {
                output.writeInt32(3, charm);
            }
            if (deadStatus != 0) {
                output.writeInt32(4, deadStatus);
            }
            if (richLevel != 0) {
                output.writeInt32(5, richLevel);
            }
            if (mvp != 0) {
                output.writeInt32(6, mvp);
            }
            if (sex != 0) {
                output.writeInt32(7, sex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Follows writeTo branch by branch. Example: uid 1000 and position 2 size to 1 + 2 for
            // field 1 (1000 needs two varint bytes) plus 1 + 1 for field 2, 5 bytes.
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            }
            if (position != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, position);
            }
            if (charm != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, charm);
            }
            if (deadStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, deadStatus);
            }
            if (richLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, richLevel);
            }
            if (mvp != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, mvp);
            }
            if (sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, sex);
            }
            return size;
        }

        @Override
        public AllaDorGuestInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1, a varint read as unsigned 64-bit into the long.
                    case 8:
                        uid = input.readUInt64();
                        break;
                    // Tags 16 to 56 step by 8 through fields 2 to 7, each a varint; a field seen
                    // twice keeps the later value.
                    case 16:
                        position = input.readInt32();
                        break;
                    case 24:
                        charm = input.readInt32();
                        break;
                    case 32:
                        deadStatus = input.readInt32();
                        break;
                    // Tag 40 is field 5; it alone records its presence, so the flag is raised
                    // alongside the value.
                    case 40:
                        richLevel = input.readInt32();
                        hasRichLevel_ = true;
                        break;
                    case 48:
                        mvp = input.readInt32();
                        break;
                    case 56:
                        sex = input.readInt32();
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
     * The channel a fight is matched with: its owner, channel and sub-channel, and whether it won
     * (winning 1 means the matched side won).
     */
    public static final class AllaDorChannelInfo extends MessageNano {
        /**
         * Shared empty array; nothing here uses it as a default, since matchedInfo is a single
         * message that starts as null.
         */
        private static volatile AllaDorChannelInfo[] _emptyArray;

        /**
         * The matched channel's ids, all uint64 on the wire at fields 1 to 3; 0 in any of them
         * leaves that field off.
         */
        public long uid;
        public long sid;
        public long ssid;
        /**
         * int32 at field 4; only a nonzero value is written, so 0 and a missing field read alike.
         */
        public int winning;

        public static AllaDorChannelInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorChannelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a channel info on its own; inside AllaDorKeyInfo it is filled through readMessage
         * instead.
         */
        public static AllaDorChannelInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorChannelInfo(), data);
        }

        public AllaDorChannelInfo() {
            clear();
        }

        /**
         * All ids and the flag back to 0 and the size marked stale.
         */
        public AllaDorChannelInfo clear() {
            uid = 0L;
            sid = 0L;
            ssid = 0L;
            winning = 0;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid;
        }

        public long getSid() {
            return sid;
        }

        public long getSsid() {
            return ssid;
        }

        public int getWinning() {
            return winning;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Unsigned on the wire: a negative long is still written, as 10 bytes, and reads back
            // as the same long.
            if (uid != 0) {
                output.writeUInt64(1, uid);
            }
            if (sid != 0) {
                output.writeUInt64(2, sid);
            }
            if (ssid != 0) {
                output.writeUInt64(3, ssid);
            }
            if (winning != 0) {
                output.writeInt32(4, winning);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each present field costs a tag byte plus its varint. Example: sid 123456 needs 3
            // value bytes, so field 2 takes 4; winning 1 takes 2.
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            }
            if (sid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, sid);
            }
            if (ssid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, ssid);
            }
            if (winning != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, winning);
            }
            return size;
        }

        @Override
        public AllaDorChannelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16, 24, 32 are fields 1 to 4, all varints.
                    case 8:
                        uid = input.readUInt64();
                        break;
                    case 16:
                        sid = input.readUInt64();
                        break;
                    case 24:
                        ssid = input.readUInt64();
                        break;
                    case 32:
                        winning = input.readInt32();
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
     * A team's weapon: its level, the charm that raised it, the progress to the next level in percent
     * and its icon.
     */
    public static final class AllaDorWeaponInfo extends MessageNano {
        /**
         * Shared empty array; the key info holds one weapon per side as single messages, not
         * lists.
         */
        private static volatile AllaDorWeaponInfo[] _emptyArray;

        /**
         * int32 at field 1; a fresh weapon is level 0 and writes nothing for it.
         */
        public int level;
        /**
         * int32 at field 2; a negative value would cost 10 bytes.
         */
        public int charm;
        /**
         * int32 at field 3, omitted at 0.
         */
        public int iconType;
        /**
         * int32 at field 4; nothing here bounds it to 0-100, and 0 is not written.
         */
        public int levelPercent;

        public static AllaDorWeaponInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorWeaponInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AllaDorWeaponInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorWeaponInfo(), data);
        }

        public AllaDorWeaponInfo() {
            clear();
        }

        /**
         * Zeroes the four ints and marks the size stale.
         */
        public AllaDorWeaponInfo clear() {
            level = 0;
            charm = 0;
            iconType = 0;
            levelPercent = 0;
            cachedSize = -1;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public int getCharm() {
            return charm;
        }

        public int getIconType() {
            return iconType;
        }

        public int getLevelPercent() {
            return levelPercent;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 4 in order, each skipped at 0, so an all-zero weapon writes no bytes of
            // its own, though as a nested field it still costs a tag and a zero length.
            if (level != 0) {
                output.writeInt32(1, level);
            }
            if (charm != 0) {
                output.writeInt32(2, charm);
            }
            if (iconType != 0) {
                output.writeInt32(3, iconType);
            }
            if (levelPercent != 0) {
                output.writeInt32(4, levelPercent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: level 3 at 45 percent with no charm or icon sizes to 2 + 2, 4 bytes.
            int size = super.computeSerializedSize();
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, level);
            }
            if (charm != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, charm);
            }
            if (iconType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, iconType);
            }
            if (levelPercent != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, levelPercent);
            }
            return size;
        }

        @Override
        public AllaDorWeaponInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16, 24, 32 are fields 1 to 4 as varints.
                    case 8:
                        level = input.readInt32();
                        break;
                    case 16:
                        charm = input.readInt32();
                        break;
                    case 24:
                        iconType = input.readInt32();
                        break;
                    case 32:
                        levelPercent = input.readInt32();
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
     * A team's dragon skill: the skill in use (0 none), when it ends (ms) and the skill still locked.
     */
    public static class DragonSkillInfo extends MessageNano {
        /**
         * Each class keeps its own array; the subclass AllaDorDragonSkillInfo has none, so calling
         * emptyArray through it returns a DragonSkillInfo[].
         */
        private static volatile DragonSkillInfo[] _emptyArray;

        /**
         * int32 at field 1; 0 means no skill and is not written.
         */
        public int dragonSkillType;
        /**
         * int64 at field 2; a value below 2^42 fits in 6 varint bytes, 7 with the tag.
         */
        public long skillEndTime;
        /**
         * int32 at field 3, omitted at 0.
         */
        public int lockedDragonSkillType;

        public static DragonSkillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DragonSkillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Returns the base type; an AllaDorDragonSkillInfo is made with new and filled through
         * MessageNano.mergeFrom instead.
         */
        public static DragonSkillInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DragonSkillInfo(), data);
        }

        /**
         * Also runs for the subclass, which adds no fields of its own.
         */
        public DragonSkillInfo() {
            clear();
        }

        /**
         * Inherited unchanged by the subclass, so clear on an AllaDorDragonSkillInfo resets these
         * three fields and returns it typed as DragonSkillInfo.
         */
        public DragonSkillInfo clear() {
            dragonSkillType = 0;
            skillEndTime = 0L;
            lockedDragonSkillType = 0;
            cachedSize = -1;
            return this;
        }

        public int getDragonSkillType() {
            return dragonSkillType;
        }

        public long getSkillEndTime() {
            return skillEndTime;
        }

        public int getLockedDragonSkillType() {
            return lockedDragonSkillType;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 3 in order; field 2 as int64, so the full range of a long is
            // kept.
            if (dragonSkillType != 0) {
                output.writeInt32(1, dragonSkillType);
            }
            if (skillEndTime != 0) {
                output.writeInt64(2, skillEndTime);
            }
            if (lockedDragonSkillType != 0) {
                output.writeInt32(3, lockedDragonSkillType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: type 2 ending at 1000 gives 2 bytes for field 1 and 3 for field 2, since
            // 1000 needs two varint bytes; 5 in all.
            int size = super.computeSerializedSize();
            if (dragonSkillType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, dragonSkillType);
            }
            if (skillEndTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, skillEndTime);
            }
            if (lockedDragonSkillType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, lockedDragonSkillType);
            }
            return size;
        }

        @Override
        public DragonSkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16, 24 are fields 1 to 3 as varints; field 2 is read into the 64-bit
                    // skillEndTime.
                    case 8:
                        dragonSkillType = input.readInt32();
                        break;
                    case 16:
                        skillEndTime = input.readInt64();
                        break;
                    case 24:
                        lockedDragonSkillType = input.readInt32();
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
     * The dragon skill as the key info carries it.
     */
    public static final class AllaDorDragonSkillInfo extends DragonSkillInfo {
    }

    /**
     * A team's dragon card: who holds it and how many teams it counts for.
     */
    public static final class AllaDorDragonCardUid extends MessageNano {
        /**
         * Shared empty array; the key info carries one card per side, each a single message.
         */
        private static volatile AllaDorDragonCardUid[] _emptyArray;

        /**
         * uint64 at field 1; 0 is not written.
         */
        public long dragonCardUid;
        /**
         * int32 at field 2; 0 is not written.
         */
        public int numberOfTeams;

        public static AllaDorDragonCardUid[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorDragonCardUid[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AllaDorDragonCardUid parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorDragonCardUid(), data);
        }

        public AllaDorDragonCardUid() {
            clear();
        }

        /**
         * Back to no holder and no teams, size marked stale.
         */
        public AllaDorDragonCardUid clear() {
            dragonCardUid = 0L;
            numberOfTeams = 0;
            cachedSize = -1;
            return this;
        }

        public long getDragonCardUid() {
            return dragonCardUid;
        }

        public int getNumberOfTeams() {
            return numberOfTeams;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (dragonCardUid != 0) {
                output.writeUInt64(1, dragonCardUid);
            }
            if (numberOfTeams != 0) {
                output.writeInt32(2, numberOfTeams);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: holder uid 1 with 2 teams gives 2 + 2, 4 bytes.
            int size = super.computeSerializedSize();
            if (dragonCardUid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, dragonCardUid);
            }
            if (numberOfTeams != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, numberOfTeams);
            }
            return size;
        }

        @Override
        public AllaDorDragonCardUid mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1, tag 16 field 2, both varints.
                    case 8:
                        dragonCardUid = input.readUInt64();
                        break;
                    case 16:
                        numberOfTeams = input.readInt32();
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
     * One dragon skill as configured: its name, what it does and how it is unlocked.
     */
    public static final class AllaDorDragonSkillCfg extends MessageNano {
        /**
         * Shared empty array; it is the default list of GetAllaDorDragonSkillCfgResp.
         */
        private static volatile AllaDorDragonSkillCfg[] _emptyArray;

        /**
         * int32 at field 1, omitted at 0.
         */
        public int dragonSkillType;
        /**
         * Strings at fields 2 to 4, never null after clear; each is written only when not empty,
         * so an empty string and a missing field read back alike.
         */
        public String name;
        public String desc;
        public String unlock;

        public static AllaDorDragonSkillCfg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorDragonSkillCfg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AllaDorDragonSkillCfg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorDragonSkillCfg(), data);
        }

        public AllaDorDragonSkillCfg() {
            clear();
        }

        /**
         * Strings reset to empty, not null, which keeps writeTo's equals calls from failing.
         */
        public AllaDorDragonSkillCfg clear() {
            dragonSkillType = 0;
            name = "";
            desc = "";
            unlock = "";
            cachedSize = -1;
            return this;
        }

        public int getDragonSkillType() {
            return dragonSkillType;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getUnlock() {
            return unlock;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (dragonSkillType != 0) {
                output.writeInt32(1, dragonSkillType);
            }
            // Strings go out as UTF-8 with a length prefix. Example: a two-character Chinese name
            // is 6 UTF-8 bytes, plus 1 for the length and 1 for tag 18, so 8.
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!desc.equals("")) {
                output.writeString(3, desc);
            }
            if (!unlock.equals("")) {
                output.writeString(4, unlock);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // computeStringSize counts UTF-8 bytes, not Java chars: one Chinese character counts
            // 3.
            int size = super.computeSerializedSize();
            if (dragonSkillType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, dragonSkillType);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, desc);
            }
            if (!unlock.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, unlock);
            }
            return size;
        }

        @Override
        public AllaDorDragonSkillCfg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is the type; tags 18, 26 and 34 are fields 2, 3 and 4, each
                    // length-delimited.
                    case 8:
                        dragonSkillType = input.readInt32();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    case 26:
                        desc = input.readString();
                        break;
                    case 34:
                        unlock = input.readString();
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
     * One punishment on the wheel.
     */
    public static final class PunishmentInfo extends MessageNano {
        /**
         * Shared empty array; it is the default list in PunishmentResult.
         */
        private static volatile PunishmentInfo[] _emptyArray;

        /**
         * Field 1, length-delimited; an empty title is not written.
         */
        public String title;
        /**
         * Field 2; an empty icon is not written.
         */
        public String icon;
        public String desc;

        public static PunishmentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PunishmentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PunishmentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PunishmentInfo(), data);
        }

        public PunishmentInfo() {
            clear();
        }

        /**
         * All three back to empty strings.
         */
        public PunishmentInfo clear() {
            title = "";
            icon = "";
            desc = "";
            cachedSize = -1;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 3 in order, each with a one-byte tag: 10, 18, 26.
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!icon.equals("")) {
                output.writeString(2, icon);
            }
            if (!desc.equals("")) {
                output.writeString(3, desc);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: title "abc" alone sizes to 1 tag + 1 length + 3 bytes, 5.
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, icon);
            }
            if (!desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, desc);
            }
            return size;
        }

        @Override
        public PunishmentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 18, 26 are fields 1 to 3, all strings.
                    case 10:
                        title = input.readString();
                        break;
                    case 18:
                        icon = input.readString();
                        break;
                    case 26:
                        desc = input.readString();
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
     * The punishment wheel of a finished fight: result is the index drawn (-1 none yet), uid who turns
     * it and endTime (server seconds) when it ends.
     */
    public static final class PunishmentResult extends MessageNano {
        /**
         * Shared empty array for this type; the key info holds a single PunishmentResult, not a
         * list.
         */
        private static volatile PunishmentResult[] _emptyArray;

        /**
         * int32 at field 1: the -1 for none drawn goes out as 10 value bytes, while 0 is omitted,
         * so index 0 and a missing field look the same to a reader.
         */
        public int result;
        /**
         * uint64 at field 2, omitted at 0.
         */
        public long uid;
        /**
         * int64 at field 3, omitted at 0.
         */
        public long endTime;
        /**
         * Repeated field 4; never null after clear, and mergeFrom replaces it with a longer copy
         * rather than filling it in place.
         */
        public PunishmentInfo[] punishmentInfo;

        public static PunishmentResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PunishmentResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PunishmentResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PunishmentResult(), data);
        }

        public PunishmentResult() {
            clear();
        }

        public PunishmentResult clear() {
            result = 0;
            uid = 0L;
            endTime = 0L;
            // Points at the shared zero-length array; callers assign a new array to add entries,
            // as this one has no slots.
            punishmentInfo = PunishmentInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        public int getResult() {
            return result;
        }

        public long getUid() {
            return uid;
        }

        public long getEndTime() {
            return endTime;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when nonzero, so -1 is written and 0 is not.
            if (result != 0) {
                output.writeInt32(1, result);
            }
            if (uid != 0) {
                output.writeUInt64(2, uid);
            }
            if (endTime != 0) {
                output.writeInt64(3, endTime);
            }
            // Each element is its own field-4 record; null slots are skipped, so an array of three
            // with one null writes two records.
            for (PunishmentInfo element : punishmentInfo) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, result);
            }
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, uid);
            }
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
            }
            // Each element costs a tag byte, a length prefix and its own size.
            for (PunishmentInfo element : punishmentInfo) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
            return size;
        }

        @Override
        public PunishmentResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Tag 8; a 10-byte -1 reads back as -1.
                        result = input.readInt32();
                        break;
                    case 16:
                        uid = input.readUInt64();
                        break;
                    case 24:
                        endTime = input.readInt64();
                        break;
                    // Tag 34 is field 4, length-delimited: one PunishmentInfo per record.
                    case 34: {
                        // Counts the records tagged 34 that follow one after another, starting
                        // with the current one, then rewinds so none of them is consumed yet.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Appends after any entries from an earlier merge, so merging twice keeps
                        // both lists.
                        int i = punishmentInfo.length;
                        PunishmentInfo[] newArray = new PunishmentInfo[i + length];
                        System.arraycopy(punishmentInfo, 0, newArray, 0, i);
                        // All but the last: read the message, then consume the next tag, which the
                        // count guarantees is 34 again.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PunishmentInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last record is read with no readTag after it, so the outer loop
                        // reads the next field's tag. Example: three records in a row give length
                        // 3; slots 0 and 1 come from the loop, slot 2 from here.
                        newArray[i] = new PunishmentInfo();
                        input.readMessage(newArray[i]);
                        punishmentInfo = newArray;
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
     * The key info of the cross-channel fight; field numbers as in proto.AllaDorKeyInfo. status 3 means
     * the fight is over.
     */
    public static final class AllaDorKeyInfo extends MessageNano {
        /**
         * Shared empty array; key info travels singly inside AllaDorKeyInfoMessage.
         */
        private static volatile AllaDorKeyInfo[] _emptyArray;

        /**
         * int32 at field 1; status 0 is not written.
         */
        public int status;
        /**
         * int32 at field 2, omitted at 0.
         */
        public int seatMode;
        /**
         * Null until set or parsed; writeTo leaves field 3 off while null, and readers must check
         * for null.
         */
        public AllaDorChannelInfo matchedInfo;
        /**
         * Repeated fields 4 and 5, one record per guest; never null after clear.
         */
        public AllaDorGuestInfo[] leftGuestInfo;
        public AllaDorGuestInfo[] rightGuestInfo;
        /**
         * int32 at fields 6 and 7, each omitted at 0.
         */
        public int startTime;
        public int duration;
        /**
         * Weapons at fields 8 and 9, null when absent.
         */
        public AllaDorWeaponInfo leftWeaponInfo;
        public AllaDorWeaponInfo rightWeaponInfo;
        /**
         * Typed as the subclass, so mergeFrom builds AllaDorDragonSkillInfo objects for fields 10
         * and 11.
         */
        public AllaDorDragonSkillInfo leftSkillInfo;
        public AllaDorDragonSkillInfo rightSkillInfo;
        /**
         * Dragon cards at fields 12 and 13, null when absent.
         */
        public AllaDorDragonCardUid leftDragonCardUid;
        public AllaDorDragonCardUid rightDragonCardUid;
        /**
         * int32 at field 14, tag 112.
         */
        public int allaDorRevivalSeat;
        /**
         * A single PunishmentInfo at field 15, apart from the list inside punishmentResult at
         * field 16.
         */
        public PunishmentInfo punishmentInfo;
        public PunishmentResult punishmentResult;
        /**
         * Field 18; field 17 has no case in mergeFrom, so a sender's field 17 is skipped.
         */
        public int mode;

        public static AllaDorKeyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorKeyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses key info on its own; inside a packet it is filled through readMessage from
         * AllaDorKeyInfoMessage.
         */
        public static AllaDorKeyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorKeyInfo(), data);
        }

        public AllaDorKeyInfo() {
            clear();
        }

        /**
         * Nested messages back to null and guest lists to the shared empty array; all 17 fields
         * are reset.
         */
        public AllaDorKeyInfo clear() {
            status = 0;
            seatMode = 0;
            matchedInfo = null;
            leftGuestInfo = AllaDorGuestInfo.emptyArray();
            rightGuestInfo = AllaDorGuestInfo.emptyArray();
            startTime = 0;
            duration = 0;
            leftWeaponInfo = null;
            rightWeaponInfo = null;
            leftSkillInfo = null;
            rightSkillInfo = null;
            leftDragonCardUid = null;
            rightDragonCardUid = null;
            allaDorRevivalSeat = 0;
            punishmentInfo = null;
            punishmentResult = null;
            mode = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * 0 also when the message had no field 1.
         */
        public int getStatus() {
            return status;
        }

        public int getSeatMode() {
            return seatMode;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getDuration() {
            return duration;
        }

        public int getMode() {
            return mode;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (seatMode != 0) {
                output.writeInt32(2, seatMode);
            }
            // A nested message is written whenever non-null, even when all its fields are 0: an
            // empty matchedInfo still costs 2 bytes, tag 26 and length 0.
            if (matchedInfo != null) {
                output.writeMessage(3, matchedInfo);
            }
            // Left guests all go before right guests, each list in its own order.
            for (AllaDorGuestInfo element : leftGuestInfo) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
            for (AllaDorGuestInfo element : rightGuestInfo) {
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
            if (startTime != 0) {
                output.writeInt32(6, startTime);
            }
            if (duration != 0) {
                output.writeInt32(7, duration);
            }
            if (leftWeaponInfo != null) {
                output.writeMessage(8, leftWeaponInfo);
            }
            if (rightWeaponInfo != null) {
                output.writeMessage(9, rightWeaponInfo);
            }
            if (leftSkillInfo != null) {
                output.writeMessage(10, leftSkillInfo);
            }
            if (rightSkillInfo != null) {
                output.writeMessage(11, rightSkillInfo);
            }
            if (leftDragonCardUid != null) {
                output.writeMessage(12, leftDragonCardUid);
            }
            if (rightDragonCardUid != null) {
                output.writeMessage(13, rightDragonCardUid);
            }
            if (allaDorRevivalSeat != 0) {
                output.writeInt32(14, allaDorRevivalSeat);
            }
            if (punishmentInfo != null) {
                output.writeMessage(15, punishmentInfo);
            }
            if (punishmentResult != null) {
                output.writeMessage(16, punishmentResult);
            }
            // Field 18 needs a two-byte tag, 144, as every tag above 127 does.
            if (mode != 0) {
                output.writeInt32(18, mode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Follows writeTo branch by branch. Example: status 3 alone sizes to 2 bytes; add an
            // empty matchedInfo and it becomes 4.
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (seatMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, seatMode);
            }
            if (matchedInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, matchedInfo);
            }
            for (AllaDorGuestInfo element : leftGuestInfo) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
            for (AllaDorGuestInfo element : rightGuestInfo) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, startTime);
            }
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, duration);
            }
            if (leftWeaponInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, leftWeaponInfo);
            }
            if (rightWeaponInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, rightWeaponInfo);
            }
            if (leftSkillInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, leftSkillInfo);
            }
            if (rightSkillInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, rightSkillInfo);
            }
            if (leftDragonCardUid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, leftDragonCardUid);
            }
            if (rightDragonCardUid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, rightDragonCardUid);
            }
            if (allaDorRevivalSeat != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, allaDorRevivalSeat);
            }
            if (punishmentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, punishmentInfo);
            }
            if (punishmentResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, punishmentResult);
            }
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, mode);
            }
            return size;
        }

        @Override
        public AllaDorKeyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        seatMode = input.readInt32();
                        break;
                    // Tag 26 is field 3; a second field 3 merges into the same object rather than
                    // replacing it, per protobuf's rule for singular messages.
                    case 26:
                        if (matchedInfo == null) {
                            matchedInfo = new AllaDorChannelInfo();
                        }
                        input.readMessage(matchedInfo);
                        break;
                    // Tag 34: a run of left-side guests, appended after any already held, read the
                    // same way as PunishmentResult's list.
                    case 34: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = leftGuestInfo.length;
                        AllaDorGuestInfo[] newArray = new AllaDorGuestInfo[i + length];
                        System.arraycopy(leftGuestInfo, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AllaDorGuestInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AllaDorGuestInfo();
                        input.readMessage(newArray[i]);
                        leftGuestInfo = newArray;
                        break;
                    }
                    // Tag 42: the same for the right side.
                    case 42: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = rightGuestInfo.length;
                        AllaDorGuestInfo[] newArray = new AllaDorGuestInfo[i + length];
                        System.arraycopy(rightGuestInfo, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AllaDorGuestInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AllaDorGuestInfo();
                        input.readMessage(newArray[i]);
                        rightGuestInfo = newArray;
                        break;
                    }
                    // Tags 48 and 56 are fields 6 and 7 as varints.
                    case 48:
                        startTime = input.readInt32();
                        break;
                    case 56:
                        duration = input.readInt32();
                        break;
                    // Tags 66 to 106 are fields 8 to 13; each object is created on first sight and
                    // merged into afterwards.
                    case 66:
                        if (leftWeaponInfo == null) {
                            leftWeaponInfo = new AllaDorWeaponInfo();
                        }
                        input.readMessage(leftWeaponInfo);
                        break;
                    case 74:
                        if (rightWeaponInfo == null) {
                            rightWeaponInfo = new AllaDorWeaponInfo();
                        }
                        input.readMessage(rightWeaponInfo);
                        break;
                    case 82:
                        if (leftSkillInfo == null) {
                            leftSkillInfo = new AllaDorDragonSkillInfo();
                        }
                        input.readMessage(leftSkillInfo);
                        break;
                    case 90:
                        if (rightSkillInfo == null) {
                            rightSkillInfo = new AllaDorDragonSkillInfo();
                        }
                        input.readMessage(rightSkillInfo);
                        break;
                    case 98:
                        if (leftDragonCardUid == null) {
                            leftDragonCardUid = new AllaDorDragonCardUid();
                        }
                        input.readMessage(leftDragonCardUid);
                        break;
                    case 106:
                        if (rightDragonCardUid == null) {
                            rightDragonCardUid = new AllaDorDragonCardUid();
                        }
                        input.readMessage(rightDragonCardUid);
                        break;
                    // Tag 112 is field 14 as a varint.
                    case 112:
                        allaDorRevivalSeat = input.readInt32();
                        break;
                    // Tag 122 is field 15; 130, field 16, is the first tag here that takes two
                    // bytes on the wire.
                    case 122:
                        if (punishmentInfo == null) {
                            punishmentInfo = new PunishmentInfo();
                        }
                        input.readMessage(punishmentInfo);
                        break;
                    case 130:
                        if (punishmentResult == null) {
                            punishmentResult = new PunishmentResult();
                        }
                        input.readMessage(punishmentResult);
                        break;
                    // Tag 144 is field 18 as a varint.
                    case 144:
                        mode = input.readInt32();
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
     * One side of a match: its owner, channel, name and avatar.
     */
    public static final class AllaDorTeamInfo extends MessageNano {
        /**
         * Shared empty array; the match broadcast carries two single teams.
         */
        private static volatile AllaDorTeamInfo[] _emptyArray;

        /**
         * uint64 at fields 1 and 2, omitted at 0.
         */
        public long uid;
        public long sid;
        /**
         * Strings at fields 3 and 4; empty ones are omitted and null ones make writeTo throw.
         */
        public String nick;
        public String avatar;

        public static AllaDorTeamInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorTeamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AllaDorTeamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorTeamInfo(), data);
        }

        public AllaDorTeamInfo() {
            clear();
        }

        /**
         * Ids to 0 and strings to empty.
         */
        public AllaDorTeamInfo clear() {
            uid = 0L;
            sid = 0L;
            nick = "";
            avatar = "";
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid;
        }

        public long getSid() {
            return sid;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0) {
                output.writeUInt64(1, uid);
            }
            if (sid != 0) {
                output.writeUInt64(2, sid);
            }
            if (!nick.equals("")) {
                output.writeString(3, nick);
            }
            if (!avatar.equals("")) {
                output.writeString(4, avatar);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: uid 1, sid 2 and nick "ab" size to 2 + 2 + 4, 8 bytes.
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            }
            if (sid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, sid);
            }
            if (!nick.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, nick);
            }
            if (!avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, avatar);
            }
            return size;
        }

        @Override
        public AllaDorTeamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 and 16 are the ids, 26 and 34 the strings.
                    case 8:
                        uid = input.readUInt64();
                        break;
                    case 16:
                        sid = input.readUInt64();
                        break;
                    case 26:
                        nick = input.readString();
                        break;
                    case 34:
                        avatar = input.readString();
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
     * Joins the fight queue (uri 301).
     */
    public static final class JoinAllaDorActivityReq extends MessageNano {
        /**
         * Shared empty array; the request travels singly as field 11 of FtsAllaDorMsg, its answer
         * as an AllaDorResp at field 12.
         */
        private static volatile JoinAllaDorActivityReq[] _emptyArray;

        /**
         * int32 at field 1; 0 is not sent, so a request with sex 0 has an empty body.
         */
        public int sex;

        public static JoinAllaDorActivityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinAllaDorActivityReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JoinAllaDorActivityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinAllaDorActivityReq(), data);
        }

        public JoinAllaDorActivityReq() {
            clear();
        }

        public JoinAllaDorActivityReq clear() {
            sex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sex != 0) {
                output.writeInt32(1, sex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: sex 1 gives 2 bytes, tag 8 and the value.
            int size = super.computeSerializedSize();
            if (sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, sex);
            }
            return size;
        }

        @Override
        public JoinAllaDorActivityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        sex = input.readInt32();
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
     * Leaves the fight queue (uri 303).
     */
    public static final class LeaveAllaDorActivityReq extends MessageNano {
        /**
         * Travels as field 13 of FtsAllaDorMsg; its answer is an AllaDorResp at field 14.
         */
        private static volatile LeaveAllaDorActivityReq[] _emptyArray;

        /**
         * int32 at field 1, omitted at 0.
         */
        public int sex;
        /**
         * int32 at field 2, omitted at 0.
         */
        public int role;

        public static LeaveAllaDorActivityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LeaveAllaDorActivityReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LeaveAllaDorActivityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LeaveAllaDorActivityReq(), data);
        }

        public LeaveAllaDorActivityReq() {
            clear();
        }

        public LeaveAllaDorActivityReq clear() {
            sex = 0;
            role = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Sex before role, each only when nonzero.
            if (sex != 0) {
                output.writeInt32(1, sex);
            }
            if (role != 0) {
                output.writeInt32(2, role);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: sex 2 and role 1 give 4 bytes; role 0 with sex 0 gives none.
            int size = super.computeSerializedSize();
            if (sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, sex);
            }
            if (role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, role);
            }
            return size;
        }

        @Override
        public LeaveAllaDorActivityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 and 16 are fields 1 and 2.
                    case 8:
                        sex = input.readInt32();
                        break;
                    case 16:
                        role = input.readInt32();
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
     * A request with no fields (uri 341).
     */
    public static final class GetAllaDorTeamReq extends MessageNano {
        /**
         * Sent as field 27 of FtsAllaDorMsg; the answer arrives as GetAllaDorTeamResp at field 28.
         */
        private static volatile GetAllaDorTeamReq[] _emptyArray;


        public static GetAllaDorTeamReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAllaDorTeamReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetAllaDorTeamReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAllaDorTeamReq(), data);
        }

        public GetAllaDorTeamReq() {
            clear();
        }

        /**
         * With no fields, clear only marks the size stale.
         */
        public GetAllaDorTeamReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes nothing of its own; as field 27 of the packet it still costs a two-byte tag
            // (218) and a zero length, 3 bytes.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Always 0.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetAllaDorTeamReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Every nonzero tag is unknown to this message and skipped.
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
     * A request with no fields (uri 339).
     */
    public static final class JoinAllaDorTeamReq extends MessageNano {
        /**
         * Sent as field 25 of FtsAllaDorMsg; the answer is an AllaDorResp at field 26.
         */
        private static volatile JoinAllaDorTeamReq[] _emptyArray;


        public static JoinAllaDorTeamReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinAllaDorTeamReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JoinAllaDorTeamReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinAllaDorTeamReq(), data);
        }

        public JoinAllaDorTeamReq() {
            clear();
        }

        /**
         * Only the size cache to reset.
         */
        public JoinAllaDorTeamReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty body; inside the packet it is tag 202 and length 0.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Always 0.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public JoinAllaDorTeamReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Skips whatever fields arrive.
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
     * A request with no fields (uri 358).
     */
    public static final class TurnAllaDorPunishmentReq extends MessageNano {
        /**
         * Sent as field 31 of FtsAllaDorMsg; the answer is an AllaDorResp at field 32.
         */
        private static volatile TurnAllaDorPunishmentReq[] _emptyArray;


        public static TurnAllaDorPunishmentReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TurnAllaDorPunishmentReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TurnAllaDorPunishmentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TurnAllaDorPunishmentReq(), data);
        }

        public TurnAllaDorPunishmentReq() {
            clear();
        }

        public TurnAllaDorPunishmentReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty body; inside the packet tag 250 and length 0.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public TurnAllaDorPunishmentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any field is skipped.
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
     * A request with no fields (uri 343).
     */
    public static final class GetAllaDorDragonSkillCfgReq extends MessageNano {
        /**
         * Sent as field 29 of FtsAllaDorMsg; the answer is GetAllaDorDragonSkillCfgResp at field
         * 30.
         */
        private static volatile GetAllaDorDragonSkillCfgReq[] _emptyArray;


        public static GetAllaDorDragonSkillCfgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAllaDorDragonSkillCfgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetAllaDorDragonSkillCfgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAllaDorDragonSkillCfgReq(), data);
        }

        public GetAllaDorDragonSkillCfgReq() {
            clear();
        }

        public GetAllaDorDragonSkillCfgReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty body; tag 234 and length 0 inside the packet.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetAllaDorDragonSkillCfgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
     * A request with no fields (uri 305).
     */
    public static final class GetAllaDorCandidatesReq extends MessageNano {
        /**
         * Sent as field 15 of FtsAllaDorMsg; the answer is AllaDorCandidates at field 16.
         */
        private static volatile GetAllaDorCandidatesReq[] _emptyArray;


        public static GetAllaDorCandidatesReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAllaDorCandidatesReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetAllaDorCandidatesReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAllaDorCandidatesReq(), data);
        }

        public GetAllaDorCandidatesReq() {
            clear();
        }

        public GetAllaDorCandidatesReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty body; inside the packet tag 122 fits one byte, so 2 bytes with the zero
            // length.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetAllaDorCandidatesReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
     * A request with no fields (uri 389).
     */
    public static final class GetAllaDorKeyInfoReq extends MessageNano {
        /**
         * Sent as field 20 of FtsAllaDorMsg; the answer is AllaDorKeyInfoMessage at field 21.
         */
        private static volatile GetAllaDorKeyInfoReq[] _emptyArray;


        public static GetAllaDorKeyInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAllaDorKeyInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetAllaDorKeyInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAllaDorKeyInfoReq(), data);
        }

        public GetAllaDorKeyInfoReq() {
            clear();
        }

        public GetAllaDorKeyInfoReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty body; tag 162 and length 0, 3 bytes inside the packet.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public GetAllaDorKeyInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
     * The candidates waiting to fight, men and women.
     */
    public static final class AllaDorCandidates extends MessageNano {
        /**
         * Shared empty array; the packet carries this type at fields 16 and 17.
         */
        private static volatile AllaDorCandidates[] _emptyArray;

        /**
         * Repeated uint64 at fields 1 and 2; never null after clear.
         */
        public long[] male;
        public long[] female;

        public static AllaDorCandidates[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorCandidates[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AllaDorCandidates parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorCandidates(), data);
        }

        public AllaDorCandidates() {
            clear();
        }

        public AllaDorCandidates clear() {
            // The runtime's shared empty long array.
            male = WireFormatNano.EMPTY_LONG_ARRAY;
            female = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Unpacked: every uid, 0 included, gets its own tag and varint, so three male uids
            // write three field-1 records.
            for (long element : male) {
                output.writeUInt64(1, element);
            }
            for (long element : female) {
                output.writeUInt64(2, element);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each element costs a tag byte plus its varint. Example: uid 100000 needs 3 value
            // bytes, 4 with the tag.
            for (long element : male) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, element);
            }
            for (long element : female) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, element);
            }
            return size;
        }

        @Override
        public AllaDorCandidates mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is an unpacked field-1 varint; a packed list would come as tag 10 and
                    // go to the default branch, where it is skipped.
                    case 8: {
                        // Counts the run of consecutive tag-8 values, to append after the current
                        // list.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = male.length;
                        long[] newArray = new long[i + length];
                        System.arraycopy(male, 0, newArray, 0, i);
                        // Each value but the last is followed by a readTag that consumes the next
                        // tag 8, so the final value leaves the following field's tag for the outer
                        // loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        male = newArray;
                        break;
                    }
                    // Tag 16: the same for female uids.
                    case 16: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = female.length;
                        long[] newArray = new long[i + length];
                        System.arraycopy(female, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        female = newArray;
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
     * The answer to a request: only its result.
     */
    public static final class AllaDorResp extends MessageNano {
        /**
         * Shared empty array; the packet uses this type for four answers, at fields 12, 14, 26 and
         * 32.
         */
        private static volatile AllaDorResp[] _emptyArray;

        /**
         * Null when the answer carried no field 1; read respCode only after a null check.
         */
        public ResponseHeader response;

        public static AllaDorResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AllaDorResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorResp(), data);
        }

        public AllaDorResp() {
            clear();
        }

        public AllaDorResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written whenever non-null, even all-default: an empty header still costs 2 bytes.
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
        public AllaDorResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1; a repeated field 1 merges into the same header.
                    case 10:
                        if (response == null) {
                            response = new ResponseHeader();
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
     * Whether this user is in the team.
     */
    public static final class GetAllaDorTeamResp extends MessageNano {
        /**
         * The answer at field 28 of FtsAllaDorMsg.
         */
        private static volatile GetAllaDorTeamResp[] _emptyArray;

        public ResponseHeader response;
        /**
         * bool at field 2, written only when true, so false and missing read back alike.
         */
        public boolean inTeam;

        public static GetAllaDorTeamResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAllaDorTeamResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetAllaDorTeamResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAllaDorTeamResp(), data);
        }

        public GetAllaDorTeamResp() {
            clear();
        }

        public GetAllaDorTeamResp clear() {
            response = null;
            inTeam = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if (inTeam) {
                output.writeBool(2, inTeam);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            if (inTeam) {
                // A true flag costs 2 bytes, tag 16 and value 1.
                size += CodedOutputByteBufferNano.computeBoolSize(2, inTeam);
            }
            return size;
        }

        @Override
        public GetAllaDorTeamResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    // Tag 16 is field 2; any nonzero varint reads as true.
                    case 16:
                        inTeam = input.readBool();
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
     * The configured dragon skills.
     */
    public static final class GetAllaDorDragonSkillCfgResp extends MessageNano {
        /**
         * The answer at field 30 of FtsAllaDorMsg.
         */
        private static volatile GetAllaDorDragonSkillCfgResp[] _emptyArray;

        public ResponseHeader response;
        /**
         * Repeated field 2, one record per skill; starts as the shared empty array.
         */
        public AllaDorDragonSkillCfg[] dragonSkillCfg;

        public static GetAllaDorDragonSkillCfgResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAllaDorDragonSkillCfgResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetAllaDorDragonSkillCfgResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAllaDorDragonSkillCfgResp(), data);
        }

        public GetAllaDorDragonSkillCfgResp() {
            clear();
        }

        public GetAllaDorDragonSkillCfgResp clear() {
            response = null;
            dragonSkillCfg = AllaDorDragonSkillCfg.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            // Null entries are skipped, so the list read back can be shorter than the array
            // written.
            for (AllaDorDragonSkillCfg element : dragonSkillCfg) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            for (AllaDorDragonSkillCfg element : dragonSkillCfg) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            return size;
        }

        @Override
        public GetAllaDorDragonSkillCfgResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    // Tag 18: a run of field-2 records appended in one pass.
                    case 18: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = dragonSkillCfg.length;
                        AllaDorDragonSkillCfg[] newArray = new AllaDorDragonSkillCfg[i + length];
                        System.arraycopy(dragonSkillCfg, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AllaDorDragonSkillCfg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last one is read with no trailing readTag, leaving the next field's
                        // tag to the outer loop.
                        newArray[i] = new AllaDorDragonSkillCfg();
                        input.readMessage(newArray[i]);
                        dragonSkillCfg = newArray;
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
     * Carries the key info, pushed or asked for.
     */
    public static final class AllaDorKeyInfoMessage extends MessageNano {
        /**
         * The packet carries this type at field 19 for pushes and at field 21 for answers.
         */
        private static volatile AllaDorKeyInfoMessage[] _emptyArray;

        /**
         * Null when the message had no field 1.
         */
        public AllaDorKeyInfo keyInfo;

        public static AllaDorKeyInfoMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorKeyInfoMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AllaDorKeyInfoMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorKeyInfoMessage(), data);
        }

        public AllaDorKeyInfoMessage() {
            clear();
        }

        public AllaDorKeyInfoMessage clear() {
            keyInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written whenever non-null; an all-default key info still costs a tag and a zero
            // length.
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
        public AllaDorKeyInfoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1; a second field 1 merges into the same key info, so its
                    // guest lists grow rather than reset.
                    case 10:
                        if (keyInfo == null) {
                            keyInfo = new AllaDorKeyInfo();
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
     * The fight was made longer, by duration seconds.
     */
    public static final class AddAllaDorDurationNotice extends MessageNano {
        /**
         * Field 23 of the packet.
         */
        private static volatile AddAllaDorDurationNotice[] _emptyArray;

        /**
         * int32 at field 1; 0 gives an empty body.
         */
        public int duration;

        public static AddAllaDorDurationNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddAllaDorDurationNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AddAllaDorDurationNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddAllaDorDurationNotice(), data);
        }

        public AddAllaDorDurationNotice() {
            clear();
        }

        public AddAllaDorDurationNotice clear() {
            duration = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (duration != 0) {
                output.writeInt32(1, duration);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: 60 sizes to 2 bytes.
            int size = super.computeSerializedSize();
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, duration);
            }
            return size;
        }

        @Override
        public AddAllaDorDurationNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1.
                    case 8:
                        duration = input.readInt32();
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
     * Whether the other side agreed to a longer fight.
     */
    public static final class ConfirmAllaDorDurationNotice extends MessageNano {
        /**
         * Field 24 of the packet.
         */
        private static volatile ConfirmAllaDorDurationNotice[] _emptyArray;

        /**
         * bool at field 1, written only when true, so a refusal is an empty body.
         */
        public boolean confirm;

        public static ConfirmAllaDorDurationNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConfirmAllaDorDurationNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ConfirmAllaDorDurationNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfirmAllaDorDurationNotice(), data);
        }

        public ConfirmAllaDorDurationNotice() {
            clear();
        }

        public ConfirmAllaDorDurationNotice clear() {
            confirm = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (confirm) {
                output.writeBool(1, confirm);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (confirm) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, confirm);
            }
            return size;
        }

        @Override
        public ConfirmAllaDorDurationNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1; any nonzero varint reads as true.
                    case 8:
                        confirm = input.readBool();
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
     * A side gave up the fight.
     */
    public static final class GiveUpAllaDorBroadcast extends MessageNano {
        /**
         * Field 22 of the packet.
         */
        private static volatile GiveUpAllaDorBroadcast[] _emptyArray;

        /**
         * uint64 at fields 1 and 2, each omitted at 0.
         */
        public long uid;
        public long sid;

        public static GiveUpAllaDorBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiveUpAllaDorBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GiveUpAllaDorBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiveUpAllaDorBroadcast(), data);
        }

        public GiveUpAllaDorBroadcast() {
            clear();
        }

        public GiveUpAllaDorBroadcast clear() {
            uid = 0L;
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        public long getUid() {
            return uid;
        }

        public long getSid() {
            return sid;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0) {
                output.writeUInt64(1, uid);
            }
            if (sid != 0) {
                output.writeUInt64(2, sid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: uid 1 with sid 0 sizes to 2 bytes, as sid is dropped.
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            }
            if (sid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, sid);
            }
            return size;
        }

        @Override
        public GiveUpAllaDorBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 and 16 are fields 1 and 2.
                    case 8:
                        uid = input.readUInt64();
                        break;
                    case 16:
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
     * Two sides were matched; the fight starts after countDown seconds.
     */
    public static final class AllaDorMatchBroadcast extends MessageNano {
        /**
         * Field 18 of the packet.
         */
        private static volatile AllaDorMatchBroadcast[] _emptyArray;

        /**
         * Null until set or parsed; writeTo skips a null team.
         */
        public AllaDorTeamInfo team1;
        public AllaDorTeamInfo team2;
        /**
         * int32 at field 3, omitted at 0.
         */
        public int countDown;

        public static AllaDorMatchBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllaDorMatchBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AllaDorMatchBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllaDorMatchBroadcast(), data);
        }

        public AllaDorMatchBroadcast() {
            clear();
        }

        public AllaDorMatchBroadcast clear() {
            team1 = null;
            team2 = null;
            countDown = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (team1 != null) {
                output.writeMessage(1, team1);
            }
            if (team2 != null) {
                output.writeMessage(2, team2);
            }
            if (countDown != 0) {
                output.writeInt32(3, countDown);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each team costs a tag byte, a length prefix and its own size.
            if (team1 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, team1);
            }
            if (team2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, team2);
            }
            if (countDown != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, countDown);
            }
            return size;
        }

        @Override
        public AllaDorMatchBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10 and 18 are the two teams, 24 the countdown.
                    case 10:
                        if (team1 == null) {
                            team1 = new AllaDorTeamInfo();
                        }
                        input.readMessage(team1);
                        break;
                    case 18:
                        if (team2 == null) {
                            team2 = new AllaDorTeamInfo();
                        }
                        input.readMessage(team2);
                        break;
                    case 24:
                        countDown = input.readInt32();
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
     * The cross-channel fight packet: version, uri (the packet type), sub-channel, context and platform,
     * then the one body the uri names.
     */
    public static final class FtsAllaDorMsg extends MessageNano {
        /**
         * Shared empty array for the packet type.
         */
        private static volatile FtsAllaDorMsg[] _emptyArray;

        /**
         * uint32 at field 1, omitted at 0.
         */
        public int version;
        /**
         * uint32 at field 2; mergeFrom fills whichever body fields arrive whatever the uri says,
         * so readers choose the body by uri and still check it for null.
         */
        public int uri;
        /**
         * uint64 at fields 3 and 4, each omitted at 0.
         */
        public long subchannel;
        public long context;
        /**
         * Field 5, a nested message, null when absent.
         */
        public FriendCommon.PlatformInfo from;
        /**
         * Bodies start at field 11 and each is null unless present; several can be set at once,
         * and writeTo writes every non-null one.
         */
        public JoinAllaDorActivityReq joinAllaDorActivityReq;
        /**
         * The same AllaDorResp type answers at fields 12, 14, 26 and 32.
         */
        public AllaDorResp joinAllaDorActivityResp;
        public LeaveAllaDorActivityReq leaveAllaDorActivityReq;
        public AllaDorResp leaveAllaDorActivityResp;
        public GetAllaDorCandidatesReq getAllaDorCandidatesReq;
        /**
         * The candidates answer and broadcast share one type, at fields 16 and 17.
         */
        public AllaDorCandidates getAllaDorCandidatesResp;
        public AllaDorCandidates allaDorCandidatesBroadcast;
        public AllaDorMatchBroadcast allaDorMatchBroadcast;
        /**
         * Key info pushed arrives at field 19 and asked-for key info at field 21, both as
         * AllaDorKeyInfoMessage.
         */
        public AllaDorKeyInfoMessage allaDorKeyInfoBroadcast;
        public GetAllaDorKeyInfoReq getAllaDorKeyInfoReq;
        public AllaDorKeyInfoMessage getAllaDorKeyInfoResp;
        public GiveUpAllaDorBroadcast giveUpAllaDorBroadcast;
        public AddAllaDorDurationNotice addAllaDorDurationNotice;
        public ConfirmAllaDorDurationNotice confirmAllaDorDurationNotice;
        public JoinAllaDorTeamReq joinAllaDorTeamReq;
        public AllaDorResp joinAllaDorTeamResp;
        public GetAllaDorTeamReq getAllaDorTeamReq;
        public GetAllaDorTeamResp getAllaDorTeamResp;
        public GetAllaDorDragonSkillCfgReq getAllaDorDragonSkillCfgReq;
        public GetAllaDorDragonSkillCfgResp getAllaDorDragonSkillCfgResp;
        public TurnAllaDorPunishmentReq turnAllaDorPunishmentReq;
        public AllaDorResp turnAllaDorPunishmentResp;

        public static FtsAllaDorMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsAllaDorMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static FtsAllaDorMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Decodes a whole packet; readers then switch on uri and take its body.
            return MessageNano.mergeFrom(new FtsAllaDorMsg(), data);
        }

        public FtsAllaDorMsg() {
            clear();
        }

        /**
         * Resets each of the 27 fields to 0 or null, so a reused packet carries no body from
         * before.
         */
        public FtsAllaDorMsg clear() {
            version = 0;
            uri = 0;
            subchannel = 0L;
            context = 0L;
            from = null;
            joinAllaDorActivityReq = null;
            joinAllaDorActivityResp = null;
            leaveAllaDorActivityReq = null;
            leaveAllaDorActivityResp = null;
            getAllaDorCandidatesReq = null;
            getAllaDorCandidatesResp = null;
            allaDorCandidatesBroadcast = null;
            allaDorMatchBroadcast = null;
            allaDorKeyInfoBroadcast = null;
            getAllaDorKeyInfoReq = null;
            getAllaDorKeyInfoResp = null;
            giveUpAllaDorBroadcast = null;
            addAllaDorDurationNotice = null;
            confirmAllaDorDurationNotice = null;
            joinAllaDorTeamReq = null;
            joinAllaDorTeamResp = null;
            getAllaDorTeamReq = null;
            getAllaDorTeamResp = null;
            getAllaDorDragonSkillCfgReq = null;
            getAllaDorDragonSkillCfgResp = null;
            turnAllaDorPunishmentReq = null;
            turnAllaDorPunishmentResp = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Header fields 1 to 5 in order, then bodies 11 to 32; nothing here writes fields 6 to
            // 10.
            if (version != 0) {
                output.writeUInt32(1, version);
            }
            if (uri != 0) {
                output.writeUInt32(2, uri);
            }
            if (subchannel != 0) {
                output.writeUInt64(3, subchannel);
            }
            if (context != 0) {
                output.writeUInt64(4, context);
            }
            if (from != null) {
                output.writeMessage(5, from);
            }
            // Field 11 has tag 90, 11 * 8 + 2; from field 16 on, tags pass 127 and take two bytes.
            if (joinAllaDorActivityReq != null) {
                output.writeMessage(11, joinAllaDorActivityReq);
            }
            if (joinAllaDorActivityResp != null) {
                output.writeMessage(12, joinAllaDorActivityResp);
            }
            if (leaveAllaDorActivityReq != null) {
                output.writeMessage(13, leaveAllaDorActivityReq);
            }
            if (leaveAllaDorActivityResp != null) {
                output.writeMessage(14, leaveAllaDorActivityResp);
            }
            if (getAllaDorCandidatesReq != null) {
                output.writeMessage(15, getAllaDorCandidatesReq);
            }
            if (getAllaDorCandidatesResp != null) {
                output.writeMessage(16, getAllaDorCandidatesResp);
            }
            if (allaDorCandidatesBroadcast != null) {
                output.writeMessage(17, allaDorCandidatesBroadcast);
            }
            if (allaDorMatchBroadcast != null) {
                output.writeMessage(18, allaDorMatchBroadcast);
            }
            if (allaDorKeyInfoBroadcast != null) {
                output.writeMessage(19, allaDorKeyInfoBroadcast);
            }
            if (getAllaDorKeyInfoReq != null) {
                output.writeMessage(20, getAllaDorKeyInfoReq);
            }
            if (getAllaDorKeyInfoResp != null) {
                output.writeMessage(21, getAllaDorKeyInfoResp);
            }
            if (giveUpAllaDorBroadcast != null) {
                output.writeMessage(22, giveUpAllaDorBroadcast);
            }
            if (addAllaDorDurationNotice != null) {
                output.writeMessage(23, addAllaDorDurationNotice);
            }
            if (confirmAllaDorDurationNotice != null) {
                output.writeMessage(24, confirmAllaDorDurationNotice);
            }
            if (joinAllaDorTeamReq != null) {
                output.writeMessage(25, joinAllaDorTeamReq);
            }
            if (joinAllaDorTeamResp != null) {
                output.writeMessage(26, joinAllaDorTeamResp);
            }
            if (getAllaDorTeamReq != null) {
                output.writeMessage(27, getAllaDorTeamReq);
            }
            if (getAllaDorTeamResp != null) {
                output.writeMessage(28, getAllaDorTeamResp);
            }
            if (getAllaDorDragonSkillCfgReq != null) {
                output.writeMessage(29, getAllaDorDragonSkillCfgReq);
            }
            if (getAllaDorDragonSkillCfgResp != null) {
                output.writeMessage(30, getAllaDorDragonSkillCfgResp);
            }
            if (turnAllaDorPunishmentReq != null) {
                output.writeMessage(31, turnAllaDorPunishmentReq);
            }
            if (turnAllaDorPunishmentResp != null) {
                output.writeMessage(32, turnAllaDorPunishmentResp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must match writeTo. Example: version 1, uri 301 and an empty join request size to 2
            // + 3 + 2, 7 bytes, as 301 needs two varint bytes.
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
            if (context != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, context);
            }
            if (from != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, from);
            }
            if (joinAllaDorActivityReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, joinAllaDorActivityReq);
            }
            if (joinAllaDorActivityResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, joinAllaDorActivityResp);
            }
            if (leaveAllaDorActivityReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, leaveAllaDorActivityReq);
            }
            if (leaveAllaDorActivityResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, leaveAllaDorActivityResp);
            }
            if (getAllaDorCandidatesReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, getAllaDorCandidatesReq);
            }
            if (getAllaDorCandidatesResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, getAllaDorCandidatesResp);
            }
            if (allaDorCandidatesBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, allaDorCandidatesBroadcast);
            }
            if (allaDorMatchBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, allaDorMatchBroadcast);
            }
            if (allaDorKeyInfoBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, allaDorKeyInfoBroadcast);
            }
            if (getAllaDorKeyInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, getAllaDorKeyInfoReq);
            }
            if (getAllaDorKeyInfoResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, getAllaDorKeyInfoResp);
            }
            if (giveUpAllaDorBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, giveUpAllaDorBroadcast);
            }
            if (addAllaDorDurationNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, addAllaDorDurationNotice);
            }
            if (confirmAllaDorDurationNotice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, confirmAllaDorDurationNotice);
            }
            if (joinAllaDorTeamReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, joinAllaDorTeamReq);
            }
            if (joinAllaDorTeamResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, joinAllaDorTeamResp);
            }
            if (getAllaDorTeamReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, getAllaDorTeamReq);
            }
            if (getAllaDorTeamResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, getAllaDorTeamResp);
            }
            if (getAllaDorDragonSkillCfgReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(29, getAllaDorDragonSkillCfgReq);
            }
            if (getAllaDorDragonSkillCfgResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, getAllaDorDragonSkillCfgResp);
            }
            if (turnAllaDorPunishmentReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(31, turnAllaDorPunishmentReq);
            }
            if (turnAllaDorPunishmentResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(32, turnAllaDorPunishmentResp);
            }
            return size;
        }

        @Override
        public FtsAllaDorMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 to 32 are the header's scalar fields 1 to 4.
                    case 8:
                        version = input.readUInt32();
                        break;
                    case 16:
                        uri = input.readUInt32();
                        break;
                    case 24:
                        subchannel = input.readUInt64();
                        break;
                    case 32:
                        context = input.readUInt64();
                        break;
                    // Tag 42 is field 5, length-delimited.
                    case 42:
                        if (from == null) {
                            from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(from);
                        break;
                    // Tag 90 is field 11; from here every body's tag is its field number times 8
                    // plus 2, and each object is created on first sight.
                    case 90:
                        if (joinAllaDorActivityReq == null) {
                            joinAllaDorActivityReq = new JoinAllaDorActivityReq();
                        }
                        input.readMessage(joinAllaDorActivityReq);
                        break;
                    case 98:
                        if (joinAllaDorActivityResp == null) {
                            joinAllaDorActivityResp = new AllaDorResp();
                        }
                        input.readMessage(joinAllaDorActivityResp);
                        break;
                    case 106:
                        if (leaveAllaDorActivityReq == null) {
                            leaveAllaDorActivityReq = new LeaveAllaDorActivityReq();
                        }
                        input.readMessage(leaveAllaDorActivityReq);
                        break;
                    case 114:
                        if (leaveAllaDorActivityResp == null) {
                            leaveAllaDorActivityResp = new AllaDorResp();
                        }
                        input.readMessage(leaveAllaDorActivityResp);
                        break;
                    case 122:
                        if (getAllaDorCandidatesReq == null) {
                            getAllaDorCandidatesReq = new GetAllaDorCandidatesReq();
                        }
                        input.readMessage(getAllaDorCandidatesReq);
                        break;
                    // Tag 130 is field 16, the first two-byte tag; readTag returns the decoded
                    // number, so the labels stay plain ints.
                    case 130:
                        if (getAllaDorCandidatesResp == null) {
                            getAllaDorCandidatesResp = new AllaDorCandidates();
                        }
                        input.readMessage(getAllaDorCandidatesResp);
                        break;
                    case 138:
                        if (allaDorCandidatesBroadcast == null) {
                            allaDorCandidatesBroadcast = new AllaDorCandidates();
                        }
                        input.readMessage(allaDorCandidatesBroadcast);
                        break;
                    case 146:
                        if (allaDorMatchBroadcast == null) {
                            allaDorMatchBroadcast = new AllaDorMatchBroadcast();
                        }
                        input.readMessage(allaDorMatchBroadcast);
                        break;
                    case 154:
                        if (allaDorKeyInfoBroadcast == null) {
                            allaDorKeyInfoBroadcast = new AllaDorKeyInfoMessage();
                        }
                        input.readMessage(allaDorKeyInfoBroadcast);
                        break;
                    case 162:
                        if (getAllaDorKeyInfoReq == null) {
                            getAllaDorKeyInfoReq = new GetAllaDorKeyInfoReq();
                        }
                        input.readMessage(getAllaDorKeyInfoReq);
                        break;
                    case 170:
                        if (getAllaDorKeyInfoResp == null) {
                            getAllaDorKeyInfoResp = new AllaDorKeyInfoMessage();
                        }
                        input.readMessage(getAllaDorKeyInfoResp);
                        break;
                    case 178:
                        if (giveUpAllaDorBroadcast == null) {
                            giveUpAllaDorBroadcast = new GiveUpAllaDorBroadcast();
                        }
                        input.readMessage(giveUpAllaDorBroadcast);
                        break;
                    case 186:
                        if (addAllaDorDurationNotice == null) {
                            addAllaDorDurationNotice = new AddAllaDorDurationNotice();
                        }
                        input.readMessage(addAllaDorDurationNotice);
                        break;
                    case 194:
                        if (confirmAllaDorDurationNotice == null) {
                            confirmAllaDorDurationNotice = new ConfirmAllaDorDurationNotice();
                        }
                        input.readMessage(confirmAllaDorDurationNotice);
                        break;
                    case 202:
                        if (joinAllaDorTeamReq == null) {
                            joinAllaDorTeamReq = new JoinAllaDorTeamReq();
                        }
                        input.readMessage(joinAllaDorTeamReq);
                        break;
                    case 210:
                        if (joinAllaDorTeamResp == null) {
                            joinAllaDorTeamResp = new AllaDorResp();
                        }
                        input.readMessage(joinAllaDorTeamResp);
                        break;
                    case 218:
                        if (getAllaDorTeamReq == null) {
                            getAllaDorTeamReq = new GetAllaDorTeamReq();
                        }
                        input.readMessage(getAllaDorTeamReq);
                        break;
                    case 226:
                        if (getAllaDorTeamResp == null) {
                            getAllaDorTeamResp = new GetAllaDorTeamResp();
                        }
                        input.readMessage(getAllaDorTeamResp);
                        break;
                    case 234:
                        if (getAllaDorDragonSkillCfgReq == null) {
                            getAllaDorDragonSkillCfgReq = new GetAllaDorDragonSkillCfgReq();
                        }
                        input.readMessage(getAllaDorDragonSkillCfgReq);
                        break;
                    case 242:
                        if (getAllaDorDragonSkillCfgResp == null) {
                            getAllaDorDragonSkillCfgResp = new GetAllaDorDragonSkillCfgResp();
                        }
                        input.readMessage(getAllaDorDragonSkillCfgResp);
                        break;
                    case 250:
                        if (turnAllaDorPunishmentReq == null) {
                            turnAllaDorPunishmentReq = new TurnAllaDorPunishmentReq();
                        }
                        input.readMessage(turnAllaDorPunishmentReq);
                        break;
                    // Tag 258 is field 32, the last body.
                    case 258:
                        if (turnAllaDorPunishmentResp == null) {
                            turnAllaDorPunishmentResp = new AllaDorResp();
                        }
                        input.readMessage(turnAllaDorPunishmentResp);
                        break;
                    default:
                        // Fields 6 to 10 and any field above 32 come here and are skipped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
