/*
 * Carries the team fight status, its timing, and the two sides' configuration and court-war state,
 * and converts them to and from protobuf wire bytes. Scalar fields are compared against 0 and
 * reference fields against null before writing. writeTo and computeSerializedSize use identical
 * checks, so the size a parent writes as a length prefix equals the bytes produced. mergeFrom
 * reuses any sub-message already present, so merging twice combines the nested content instead of
 * replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The team-fight (grab love) part of the engagement key info.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 grabLoveStatus (int32)
 *   2 startTime (int64)
 *   3 duration (int64)
 *   4 remainDuration (int64)
 *   5 remainSeconds (int32)
 *   6 grabLoveType (int32)
 *   7 leftBattleGroupInfo (ConfigMessage)
 *   8 rightBattleGroupInfo (ConfigMessage)
 *   9 leftCourtWarInfo (MidaTiaCourtWar)
 *   10 rightCourtWarInfo (MidaTiaCourtWar)
 * Fields at their defaults are not written.
 */
public final class MidaTiaKeyInfo extends MessageNano {
    /**
     * Holds the shared zero-length array for callers that need an empty MidaTiaKeyInfo list; it is
     * built once, on first use.
     */
    private static volatile MidaTiaKeyInfo[] _emptyArray;

    public static MidaTiaKeyInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an array, so every caller gets the same instance afterwards.
                if (_emptyArray == null) _emptyArray = new MidaTiaKeyInfo[0];
            }
        }
        return _emptyArray;
    }

    public int grabLoveStatus;
    /**
     * The three time fields are signed int64, so a negative value takes 10 bytes; remainSeconds is
     * a separate int32 that nothing here keeps in step with remainDuration.
     */
    public long startTime;
    public long duration;
    public long remainDuration;
    public int remainSeconds;
    public int grabLoveType;
    /**
     * Both sides use the ConfigMessage type and differ only by field number, so swapping 7 and 8
     * would swap the sides on the wire without any error.
     */
    public ConfigMessage leftBattleGroupInfo;
    public ConfigMessage rightBattleGroupInfo;
    public MidaTiaCourtWar leftCourtWarInfo;
    public MidaTiaCourtWar rightCourtWarInfo;

    public MidaTiaKeyInfo() {
        clear();
    }

    public MidaTiaKeyInfo clear() {
        grabLoveStatus = 0;
        startTime = 0L;
        duration = 0L;
        remainDuration = 0L;
        remainSeconds = 0;
        grabLoveType = 0;
        leftBattleGroupInfo = null;
        rightBattleGroupInfo = null;
        leftCourtWarInfo = null;
        rightCourtWarInfo = null;
        // -1 tells getCachedSize to recompute, so a size measured before clear() is not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (grabLoveStatus != 0) output.writeInt32(1, grabLoveStatus);
        if (startTime != 0L) output.writeInt64(2, startTime);
        if (duration != 0L) output.writeInt64(3, duration);
        if (remainDuration != 0L) output.writeInt64(4, remainDuration);
        if (remainSeconds != 0) output.writeInt32(5, remainSeconds);
        if (grabLoveType != 0) output.writeInt32(6, grabLoveType);
        // Only null is treated as absent, so a sub-message that is set but filled with defaults
        // still writes its tag and length.
        if (leftBattleGroupInfo != null) output.writeMessage(7, leftBattleGroupInfo);
        if (rightBattleGroupInfo != null) output.writeMessage(8, rightBattleGroupInfo);
        if (leftCourtWarInfo != null) output.writeMessage(9, leftCourtWarInfo);
        if (rightCourtWarInfo != null) output.writeMessage(10, rightCourtWarInfo);
        // For a plain MessageNano the base adds no bytes, so fields skipped during parsing are not
        // written again.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (grabLoveStatus != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, grabLoveStatus);
        if (startTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
        if (duration != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, duration);
        if (remainDuration != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, remainDuration);
        if (remainSeconds != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, remainSeconds);
        if (grabLoveType != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, grabLoveType);
        if (leftBattleGroupInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(7, leftBattleGroupInfo);
        if (rightBattleGroupInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(8, rightBattleGroupInfo);
        if (leftCourtWarInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(9, leftCourtWarInfo);
        if (rightCourtWarInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(10, rightCourtWarInfo);
        return size;
    }

    @Override
    public MidaTiaKeyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is (field << 3) | wire type: 8 is field 1 as a varint, and 58 is field 7 as
            // length-delimited (7 << 3 | 2).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    grabLoveStatus = input.readInt32();
                    break;
                }
                case 16: {
                    startTime = input.readInt64();
                    break;
                }
                case 24: {
                    duration = input.readInt64();
                    break;
                }
                case 32: {
                    remainDuration = input.readInt64();
                    break;
                }
                case 40: {
                    remainSeconds = input.readInt32();
                    break;
                }
                case 48: {
                    grabLoveType = input.readInt32();
                    break;
                }
                case 58: {
                    // Created only on its first occurrence; a repeated field 7 or a second
                    // mergeFrom call merges into the existing ConfigMessage.
                    if (leftBattleGroupInfo == null) leftBattleGroupInfo = new ConfigMessage();
                    input.readMessage(leftBattleGroupInfo);
                    break;
                }
                case 66: {
                    if (rightBattleGroupInfo == null) rightBattleGroupInfo = new ConfigMessage();
                    input.readMessage(rightBattleGroupInfo);
                    break;
                }
                case 74: {
                    if (leftCourtWarInfo == null) leftCourtWarInfo = new MidaTiaCourtWar();
                    input.readMessage(leftCourtWarInfo);
                    break;
                }
                case 82: {
                    if (rightCourtWarInfo == null) rightCourtWarInfo = new MidaTiaCourtWar();
                    input.readMessage(rightCourtWarInfo);
                    break;
                }
                default:
                    // Unknown fields, and known numbers with a different wire type, are skipped
                    // and dropped; a false return ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
