/*
 * Holds one fight's key state as a protobuf-nano message: int fields, single sub-messages, and two
 * repeated GuestInfo lists for the left and right sides. clear() sets every field to its default
 * and marks the cached size stale. computeSerializedSize and writeTo walk the fields in the same
 * ascending order and skip the same things: zero ints, null messages and null list elements.
 * Because of that, the length they report matches the bytes written. mergeFrom accepts tags in any
 * order and merges into the current state, appending to the guest lists and merging into
 * sub-messages already set.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.BountyLevelInfo;
import app.proto.ChannelKeyInfo;
import app.proto.GuestInfo;
import app.proto.Int64ListWithCount;
import app.proto.ModeConfig;
import app.proto.PunishmentInfo;
import app.proto.PunishmentResult;
import app.proto.Settings;

/**
 * The cross-channel fight's key info: its state, the matched channel, both sides' guests,
 * timing (startTime in server seconds, duration in seconds), weapons, skills, dragon cards,
 * the punishment and the bounty levels.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 status (int32)
 *   2 seatMode (int32)
 *   3 matchedInfo (ChannelKeyInfo)
 *   4 leftGuestInfo (GuestInfo[])
 *   5 rightGuestInfo (GuestInfo[])
 *   6 startTime (int32)
 *   7 duration (int32)
 *   8 leftWeaponInfo (Settings)
 *   9 rightWeaponInfo (Settings)
 *   10 leftSkillInfo (ModeConfig)
 *   11 rightSkillInfo (ModeConfig)
 *   12 leftDragonCardUid (Int64ListWithCount)
 *   13 rightDragonCardUid (Int64ListWithCount)
 *   14 revivalSeat (int32)
 *   15 punishmentInfo (PunishmentInfo)
 *   16 punishmentResult (PunishmentResult)
 *   17 offlineTime (int32)
 *   18 mode (int32)
 *   19 selectLoveStatus (int32)
 *   20 leftBountyLevelInfo (BountyLevelInfo)
 *   21 rightBountyLevelInfo (BountyLevelInfo)
 * Fields at their defaults are not written.
 */
public final class AllaDorKeyInfo extends MessageNano {
    /**
     * One zero-length array is shared by every caller of emptyArray(). The field is volatile so
     * that a thread seeing it non-null also sees the finished array.
     */
    private static volatile AllaDorKeyInfo[] _emptyArray;

    /**
     * Uses double-checked lazy init. The unlocked test skips the lock once the array exists, and
     * the second test under InternalNano.LAZY_INIT_LOCK keeps two threads from each creating an
     * array. A zero-length array holds nothing to alter, so every caller can share the same
     * instance.
     */
    public static AllaDorKeyInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new AllaDorKeyInfo[0];
            }
        }
        return _emptyArray;
    }

    /**
     * Ints equal to 0 are neither counted nor written, so after a round trip a zero status cannot
     * be told apart from a missing one. The same holds for every int field in this class.
     */
    public int status;
    public int seatMode;
    /**
     * Sub-message fields use null for absent. A non-null but empty instance still goes on the
     * wire: an empty matchedInfo costs 2 bytes, tag 26 plus a length of 0.
     */
    public ChannelKeyInfo matchedInfo;
    /**
     * Repeated field 4. Each element is written as its own field-4 entry, clear() sets this to the
     * shared empty array instead of null, and parsing appends to it.
     */
    public GuestInfo[] leftGuestInfo;
    public GuestInfo[] rightGuestInfo;
    public int startTime;
    public int duration;
    public Settings leftWeaponInfo;
    public Settings rightWeaponInfo;
    public ModeConfig leftSkillInfo;
    public ModeConfig rightSkillInfo;
    public Int64ListWithCount leftDragonCardUid;
    public Int64ListWithCount rightDragonCardUid;
    public int revivalSeat;
    public PunishmentInfo punishmentInfo;
    public PunishmentResult punishmentResult;
    public int offlineTime;
    public int mode;
    public int selectLoveStatus;
    public BountyLevelInfo leftBountyLevelInfo;
    public BountyLevelInfo rightBountyLevelInfo;

    /**
     * Running clear() here puts every field at its default and cachedSize at -1 before first use.
     */
    public AllaDorKeyInfo() {
        clear();
    }

    /**
     * Returns this, so a reused instance can be reset and refilled in one chain. Any field added
     * to the class must also be reset here, or it survives a reset.
     */
    public AllaDorKeyInfo clear() {
        status = 0;
        seatMode = 0;
        matchedInfo = null;
        // The lists start as shared empty arrays, not null. writeTo and computeSerializedSize test
        // for null as well, so either works for output, and mergeFrom's append path starts from
        // length 0.
        leftGuestInfo = GuestInfo.emptyArray();
        rightGuestInfo = GuestInfo.emptyArray();
        startTime = 0;
        duration = 0;
        leftWeaponInfo = null;
        rightWeaponInfo = null;
        leftSkillInfo = null;
        rightSkillInfo = null;
        leftDragonCardUid = null;
        rightDragonCardUid = null;
        revivalSeat = 0;
        punishmentInfo = null;
        punishmentResult = null;
        offlineTime = 0;
        mode = 0;
        selectLoveStatus = 0;
        leftBountyLevelInfo = null;
        rightBountyLevelInfo = null;
        // The value -1 tells the base class that the stored size is stale, so the next
        // getSerializedSize() runs computeSerializedSize() again.
        cachedSize = -1;
        return this;
    }

    /**
     * Must emit exactly the fields computeSerializedSize counts, under the same conditions. If
     * only one side changed, an enclosing message's length prefix for this one would not match its
     * body.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // writeInt32 sign-extends negative values to a ten-byte varint. For example, status = -1
        // costs 11 bytes (one tag byte plus ten), while status = 1 costs 2.
        if (status != 0) output.writeInt32(1, status);
        if (seatMode != 0) output.writeInt32(2, seatMode);
        if (matchedInfo != null) output.writeMessage(3, matchedInfo);
        // A null array is skipped like an empty one, and null elements inside it are skipped one
        // by one. A list {a, null, b} goes out as two field-4 entries and reads back with length
        // 2.
        if (leftGuestInfo != null) {
            for (GuestInfo element : leftGuestInfo) {
                if (element != null) output.writeMessage(4, element);
            }
        }
        if (rightGuestInfo != null) {
            for (GuestInfo element : rightGuestInfo) {
                if (element != null) output.writeMessage(5, element);
            }
        }
        if (startTime != 0) output.writeInt32(6, startTime);
        if (duration != 0) output.writeInt32(7, duration);
        if (leftWeaponInfo != null) output.writeMessage(8, leftWeaponInfo);
        if (rightWeaponInfo != null) output.writeMessage(9, rightWeaponInfo);
        if (leftSkillInfo != null) output.writeMessage(10, leftSkillInfo);
        if (rightSkillInfo != null) output.writeMessage(11, rightSkillInfo);
        if (leftDragonCardUid != null) output.writeMessage(12, leftDragonCardUid);
        if (rightDragonCardUid != null) output.writeMessage(13, rightDragonCardUid);
        if (revivalSeat != 0) output.writeInt32(14, revivalSeat);
        if (punishmentInfo != null) output.writeMessage(15, punishmentInfo);
        // From field 16 upward the tag needs two bytes (16 << 3 | 2 = 130), so this field and the
        // later message fields each carry one byte more overhead than the lower-numbered ones.
        if (punishmentResult != null) output.writeMessage(16, punishmentResult);
        if (offlineTime != 0) output.writeInt32(17, offlineTime);
        if (mode != 0) output.writeInt32(18, mode);
        if (selectLoveStatus != 0) output.writeInt32(19, selectLoveStatus);
        if (leftBountyLevelInfo != null) output.writeMessage(20, leftBountyLevelInfo);
        if (rightBountyLevelInfo != null) output.writeMessage(21, rightBountyLevelInfo);
        // The base class part goes last, and computeSerializedSize adds it through super, so both
        // methods cover the same content.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, status);
        if (seatMode != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, seatMode);
        // computeMessageSize adds the tag, a varint length and the body. A matchedInfo with a
        // 5-byte body counts 1 + 1 + 5 = 7.
        if (matchedInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(3, matchedInfo);
        if (leftGuestInfo != null) {
            for (GuestInfo element : leftGuestInfo) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
        }
        if (rightGuestInfo != null) {
            for (GuestInfo element : rightGuestInfo) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(5, element);
            }
        }
        if (startTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, startTime);
        if (duration != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, duration);
        if (leftWeaponInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(8, leftWeaponInfo);
        if (rightWeaponInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(9, rightWeaponInfo);
        if (leftSkillInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(10, leftSkillInfo);
        if (rightSkillInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(11, rightSkillInfo);
        if (leftDragonCardUid != null) size += CodedOutputByteBufferNano.computeMessageSize(12, leftDragonCardUid);
        if (rightDragonCardUid != null) size += CodedOutputByteBufferNano.computeMessageSize(13, rightDragonCardUid);
        if (revivalSeat != 0) size += CodedOutputByteBufferNano.computeInt32Size(14, revivalSeat);
        if (punishmentInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(15, punishmentInfo);
        if (punishmentResult != null) size += CodedOutputByteBufferNano.computeMessageSize(16, punishmentResult);
        if (offlineTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(17, offlineTime);
        if (mode != 0) size += CodedOutputByteBufferNano.computeInt32Size(18, mode);
        if (selectLoveStatus != 0) size += CodedOutputByteBufferNano.computeInt32Size(19, selectLoveStatus);
        if (leftBountyLevelInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(20, leftBountyLevelInfo);
        if (rightBountyLevelInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(21, rightBountyLevelInfo);
        return size;
    }

    /**
     * Merges into the current state: scalars take the last value read, sub-messages already set
     * are merged into, and the guest lists are appended to. Call clear() first to get a full
     * replacement instead.
     */
    @Override
    public AllaDorKeyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is fieldNumber << 3 | wireType. Varint field 1 is therefore 8, and
            // length-delimited field 3 is 26.
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 marks the end of the input, or of the enclosing length-limited
                // message.
                case 0:
                    return this;
                case 8: {
                    status = input.readInt32();
                    break;
                }
                case 16: {
                    seatMode = input.readInt32();
                    break;
                }
                case 26: {
                    // An existing matchedInfo is reused, so two field-3 entries on the wire merge
                    // into one object instead of the second replacing the first.
                    if (matchedInfo == null) matchedInfo = new ChannelKeyInfo();
                    input.readMessage(matchedInfo);
                    break;
                }
                case 34: {
                    // Counts how many field-4 entries follow back to back, starting with this one,
                    // then rewinds so they can be read. The count is at least 1.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // Appends to what is already held. With 2 guests present and 3 consecutive
                    // entries, grown has length 5 and indices 2 to 4 are filled.
                    int i = leftGuestInfo == null ? 0 : leftGuestInfo.length;
                    GuestInfo[] grown = new GuestInfo[i + length];
                    if (i != 0) System.arraycopy(leftGuestInfo, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new GuestInfo();
                        input.readMessage(grown[i]);
                        // The tag in front of each further element is consumed here. After the
                        // last element the tag is left for the outer readTag, which decides what
                        // comes next. Entries split by other fields arrive as separate runs and
                        // are appended run by run.
                        if (i < grown.length - 1) input.readTag();
                    }
                    leftGuestInfo = grown;
                    break;
                }
                case 42: {
                    // Uses the same append logic as field 4, for the right side's list under tag
                    // 42 (5 << 3 | 2).
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = rightGuestInfo == null ? 0 : rightGuestInfo.length;
                    GuestInfo[] grown = new GuestInfo[i + length];
                    if (i != 0) System.arraycopy(rightGuestInfo, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new GuestInfo();
                        input.readMessage(grown[i]);
                        if (i < grown.length - 1) input.readTag();
                    }
                    rightGuestInfo = grown;
                    break;
                }
                // The tag is 48 = 6 << 3 | 0. readInt32 keeps the low 32 bits of the varint, so a
                // ten-byte negative value reads back as the original int.
                case 48: {
                    startTime = input.readInt32();
                    break;
                }
                case 56: {
                    duration = input.readInt32();
                    break;
                }
                case 66: {
                    if (leftWeaponInfo == null) leftWeaponInfo = new Settings();
                    input.readMessage(leftWeaponInfo);
                    break;
                }
                case 74: {
                    if (rightWeaponInfo == null) rightWeaponInfo = new Settings();
                    input.readMessage(rightWeaponInfo);
                    break;
                }
                case 82: {
                    if (leftSkillInfo == null) leftSkillInfo = new ModeConfig();
                    input.readMessage(leftSkillInfo);
                    break;
                }
                case 90: {
                    if (rightSkillInfo == null) rightSkillInfo = new ModeConfig();
                    input.readMessage(rightSkillInfo);
                    break;
                }
                case 98: {
                    if (leftDragonCardUid == null) leftDragonCardUid = new Int64ListWithCount();
                    input.readMessage(leftDragonCardUid);
                    break;
                }
                case 106: {
                    if (rightDragonCardUid == null) rightDragonCardUid = new Int64ListWithCount();
                    input.readMessage(rightDragonCardUid);
                    break;
                }
                case 112: {
                    revivalSeat = input.readInt32();
                    break;
                }
                case 122: {
                    if (punishmentInfo == null) punishmentInfo = new PunishmentInfo();
                    input.readMessage(punishmentInfo);
                    break;
                }
                // 130 = 16 << 3 | 2 is the first tag in this message that needs a two-byte varint.
                case 130: {
                    if (punishmentResult == null) punishmentResult = new PunishmentResult();
                    input.readMessage(punishmentResult);
                    break;
                }
                case 136: {
                    offlineTime = input.readInt32();
                    break;
                }
                case 144: {
                    mode = input.readInt32();
                    break;
                }
                case 152: {
                    selectLoveStatus = input.readInt32();
                    break;
                }
                case 162: {
                    if (leftBountyLevelInfo == null) leftBountyLevelInfo = new BountyLevelInfo();
                    input.readMessage(leftBountyLevelInfo);
                    break;
                }
                case 170: {
                    if (rightBountyLevelInfo == null) rightBountyLevelInfo = new BountyLevelInfo();
                    input.readMessage(rightBountyLevelInfo);
                    break;
                }
                // Unknown field numbers are skipped and not kept, so re-serializing drops them. A
                // false return means an end-group tag was met, which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
