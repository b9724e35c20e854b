/*
 * Carries the team fight's state as a protobuf message: scalar ids and timing in fields 1 to 6, a
 * repeated GuestInfo3 list in field 7, and four optional nested messages for each side's weapon
 * and skill. clear() sets the defaults (zeros, an empty guest array and nulls). writeTo and
 * computeSerializedSize skip anything still at those defaults using identical tests, and mergeFrom
 * reads fields by tag into the same instance. KeyInfoBroadcast nests an instance of this class as
 * its field 1.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The team-fight game's key info: state, timing, the guests by position and each side's weapon
 * and skill.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 id (int64)
 *   2 status (int32)
 *   3 type (int32)
 *   4 teamId (int64)
 *   5 startTime (int64)
 *   6 duration (int64)
 *   7 guestInfo (GuestInfo3[])
 *   8 leftWeapon (WeaponInfo)
 *   9 rightWeapon (WeaponInfo)
 *   10 leftSkillInfo (SkillInfo)
 *   11 rightSkillInfo (SkillInfo)
 * Fields at their defaults are not written.
 */
public final class KeyInfo extends MessageNano {
    private static volatile KeyInfo[] _emptyArray;

    public static KeyInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new KeyInfo[0];
            }
        }
        return _emptyArray;
    }

    public long id;
    public int status;
    public int type;
    public long teamId;
    public long startTime;
    public long duration;
    public GuestInfo3[] guestInfo;
    public WeaponInfo leftWeapon;
    public WeaponInfo rightWeapon;
    public SkillInfo leftSkillInfo;
    public SkillInfo rightSkillInfo;

    public KeyInfo() {
        clear();
    }

    public KeyInfo clear() {
        id = 0L;
        status = 0;
        type = 0;
        teamId = 0L;
        startTime = 0L;
        duration = 0L;
        // The guest list starts as the shared empty array, so a fresh or cleared message writes no
        // field-7 entries, and merging appends to a length of 0.
        guestInfo = GuestInfo3.emptyArray();
        leftWeapon = null;
        rightWeapon = null;
        leftSkillInfo = null;
        rightSkillInfo = null;
        // Clearing invalidates any size computed earlier, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // int64 fields are written as varints. A value of 0 is left out, so a reader cannot tell 0
        // apart from an absent field.
        if (id != 0L) output.writeInt64(1, id);
        if (status != 0) output.writeInt32(2, status);
        if (type != 0) output.writeInt32(3, type);
        if (teamId != 0L) output.writeInt64(4, teamId);
        if (startTime != 0L) output.writeInt64(5, startTime);
        if (duration != 0L) output.writeInt64(6, duration);
        if (guestInfo != null) {
            for (GuestInfo3 element : guestInfo) {
                // Each guest becomes its own field-7 entry, and null slots in the array are
                // skipped rather than written.
                if (element != null) output.writeMessage(7, element);
            }
        }
        if (leftWeapon != null) output.writeMessage(8, leftWeapon);
        if (rightWeapon != null) output.writeMessage(9, rightWeapon);
        if (leftSkillInfo != null) output.writeMessage(10, leftSkillInfo);
        if (rightSkillInfo != null) output.writeMessage(11, rightSkillInfo);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Every condition here must match writeTo exactly, because a parent message writes this
        // size as the length prefix before it calls writeTo.
        int size = super.computeSerializedSize();
        if (id != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, status);
        if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, type);
        if (teamId != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, teamId);
        if (startTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(5, startTime);
        if (duration != 0L) size += CodedOutputByteBufferNano.computeInt64Size(6, duration);
        if (guestInfo != null) {
            for (GuestInfo3 element : guestInfo) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(7, element);
            }
        }
        if (leftWeapon != null) size += CodedOutputByteBufferNano.computeMessageSize(8, leftWeapon);
        if (rightWeapon != null) size += CodedOutputByteBufferNano.computeMessageSize(9, rightWeapon);
        if (leftSkillInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(10, leftSkillInfo);
        if (rightSkillInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(11, rightSkillInfo);
        return size;
    }

    @Override
    public KeyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Varint tags are the field number times 8, from 8 for id up to 48 for duration.
                // The length-delimited nested fields use the number times 8 plus 2, which gives 58
                // through 90.
                case 8: {
                    id = input.readInt64();
                    break;
                }
                case 16: {
                    status = input.readInt32();
                    break;
                }
                case 24: {
                    type = input.readInt32();
                    break;
                }
                case 32: {
                    teamId = input.readInt64();
                    break;
                }
                case 40: {
                    startTime = input.readInt64();
                    break;
                }
                case 48: {
                    duration = input.readInt64();
                    break;
                }
                case 58: {
                    // Counts how many field-7 entries follow back to back, starting with the one
                    // whose tag was just read, so the array grows once per run instead of once per
                    // entry.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = guestInfo == null ? 0 : guestInfo.length;
                    GuestInfo3[] grown = new GuestInfo3[i + length];
                    // Existing guests are kept and the new ones are appended. With 2 stored and a
                    // run of 3, grown has 5 slots and indices 2 to 4 are read.
                    if (i != 0) System.arraycopy(guestInfo, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new GuestInfo3();
                        input.readMessage(grown[i]);
                        // Consumes the tag between entries of the run. The tag after the last
                        // entry is left for the outer loop's readTag.
                        if (i < grown.length - 1) input.readTag();
                    }
                    guestInfo = grown;
                    break;
                }
                case 66: {
                    // A nested message seen again merges into the existing instance, so a later
                    // occurrence overwrites only the fields it carries.
                    if (leftWeapon == null) leftWeapon = new WeaponInfo();
                    input.readMessage(leftWeapon);
                    break;
                }
                case 74: {
                    if (rightWeapon == null) rightWeapon = new WeaponInfo();
                    input.readMessage(rightWeapon);
                    break;
                }
                case 82: {
                    if (leftSkillInfo == null) leftSkillInfo = new SkillInfo();
                    input.readMessage(leftSkillInfo);
                    break;
                }
                case 90: {
                    if (rightSkillInfo == null) rightSkillInfo = new SkillInfo();
                    input.readMessage(rightSkillInfo);
                    break;
                }
                default:
                    // Field numbers not handled above are skipped, and parsing stops early only
                    // when skipping returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
