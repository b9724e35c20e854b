/*
 * Holds the engagement room's key info and converts it to and from protobuf bytes. clear() sets
 * every field to its default: the three seat lists become the shared empty SessionReport array and
 * the nested messages become null. writeTo and computeSerializedSize skip anything at those
 * defaults with matching tests, and mergeFrom fills the same instance tag by tag. The three seat
 * lists share one append pattern in mergeFrom. Field numbers 10, 12, 14, 15 and 17 to 19 have no
 * member, so their tags land in the default branch and are skipped.
 */
package app.proto;

import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The engagement (blind-date) key info: compere, activity and vote state, the guest seats and the
 * waiting list, and the team-fight part in midaTia.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 compere (Int64UInt32Message)
 *   2 activityStatus (int32; the activity's state: 0 not started, 1 started, 2 paused)
 *   3 voteStatus (int32)
 *   4 guestSeats (SessionReport[]; the Kotlin name guestSeatInfo reads and writes it, KeyInfo3Names)
 *   5 holdingMode (int32)
 *   6 timeToExpire (uint32)
 *   7 serialNo (uint32)
 *   8 richHandsome (UserProfile)
 *   9 extSeats (SessionReport[]; the Kotlin name extSeatInfo reads and writes it)
 *   11 stage (int32)
 *   13 grabLoveActivityInfo (Yyfriend.GrabLoveActivityInfo; the grab-love or thunder round)
 *   16 waitSeats (SessionReport[]; the guests waiting for a seat)
 *   20 midaTia (MidaTiaKeyInfo)
 * Fields at their defaults are not written.
 */
public final class KeyInfo3 extends MessageNano {
    private static volatile KeyInfo3[] _emptyArray;

    public static KeyInfo3[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // A single zero-length array is created lazily and shared. Once it exists, the
                // volatile read lets callers skip the lock.
                if (_emptyArray == null) _emptyArray = new KeyInfo3[0];
            }
        }
        return _emptyArray;
    }

    /**
     * compere is optional, and null means field 1 is absent from the wire.
     */
    public Int64UInt32Message compere;
    public int activityStatus;
    public int voteStatus;
    public SessionReport[] guestSeats;
    public int holdingMode;
    public int timeToExpire;
    public int serialNo;
    public UserProfile richHandsome;
    public SessionReport[] extSeats;
    public int stage;
    public Yyfriend.GrabLoveActivityInfo grabLoveActivityInfo;
    public SessionReport[] waitSeats;
    public MidaTiaKeyInfo midaTia;

    public KeyInfo3() {
        clear();
    }

    /**
     * clear() resets the instance for reuse. Nested messages are dropped rather than cleared, so a
     * following mergeFrom builds new ones.
     */
    public KeyInfo3 clear() {
        compere = null;
        activityStatus = 0;
        voteStatus = 0;
        guestSeats = SessionReport.emptyArray();
        holdingMode = 0;
        timeToExpire = 0;
        serialNo = 0;
        richHandsome = null;
        extSeats = SessionReport.emptyArray();
        stage = 0;
        grabLoveActivityInfo = null;
        waitSeats = SessionReport.emptyArray();
        midaTia = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (compere != null) output.writeMessage(1, compere);
        if (activityStatus != 0) output.writeInt32(2, activityStatus);
        if (voteStatus != 0) output.writeInt32(3, voteStatus);
        // Each seat list writes one entry per non-null element in array order, so the order of
        // guestSeats is the order on the wire.
        if (guestSeats != null) {
            for (SessionReport element : guestSeats) {
                if (element != null) output.writeMessage(4, element);
            }
        }
        if (holdingMode != 0) output.writeInt32(5, holdingMode);
        // timeToExpire and serialNo are encoded as uint32 and read back with readUInt32, so their
        // int values pass through unchanged.
        if (timeToExpire != 0) output.writeUInt32(6, timeToExpire);
        if (serialNo != 0) output.writeUInt32(7, serialNo);
        if (richHandsome != null) output.writeMessage(8, richHandsome);
        if (extSeats != null) {
            for (SessionReport element : extSeats) {
                if (element != null) output.writeMessage(9, element);
            }
        }
        // Fields are written in ascending field-number order. Field 11 follows 9 because 10 has no
        // member.
        if (stage != 0) output.writeInt32(11, stage);
        if (grabLoveActivityInfo != null) output.writeMessage(13, grabLoveActivityInfo);
        if (waitSeats != null) {
            for (SessionReport element : waitSeats) {
                // Field 16 needs a two-byte tag: 16 times 8 is 128, and a varint holds seven bits
                // per byte. computeMessageSize counts that second byte.
                if (element != null) output.writeMessage(16, element);
            }
        }
        if (midaTia != null) output.writeMessage(20, midaTia);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // This must test each field exactly as writeTo does. A mismatch would make a parent's
        // length prefix disagree with the bytes written.
        int size = super.computeSerializedSize();
        if (compere != null) size += CodedOutputByteBufferNano.computeMessageSize(1, compere);
        if (activityStatus != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, activityStatus);
        if (voteStatus != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, voteStatus);
        if (guestSeats != null) {
            for (SessionReport element : guestSeats) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
        }
        if (holdingMode != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, holdingMode);
        if (timeToExpire != 0) size += CodedOutputByteBufferNano.computeUInt32Size(6, timeToExpire);
        if (serialNo != 0) size += CodedOutputByteBufferNano.computeUInt32Size(7, serialNo);
        if (richHandsome != null) size += CodedOutputByteBufferNano.computeMessageSize(8, richHandsome);
        if (extSeats != null) {
            for (SessionReport element : extSeats) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(9, element);
            }
        }
        if (stage != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, stage);
        if (grabLoveActivityInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(13, grabLoveActivityInfo);
        if (waitSeats != null) {
            for (SessionReport element : waitSeats) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(16, element);
            }
        }
        if (midaTia != null) size += CodedOutputByteBufferNano.computeMessageSize(20, midaTia);
        return size;
    }

    @Override
    public KeyInfo3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag values are the field number times 8 plus the wire type. So 10 is compere
                // (field 1, length-delimited), and 16 to 56 are varints for fields 2 to 7.
                case 10: {
                    if (compere == null) compere = new Int64UInt32Message();
                    input.readMessage(compere);
                    break;
                }
                case 16: {
                    activityStatus = input.readInt32();
                    break;
                }
                case 24: {
                    voteStatus = input.readInt32();
                    break;
                }
                case 34: {
                    // Counts the consecutive field-4 entries from here, including the current one.
                    // With 3 seats stored and a run of 2, grown has 5 slots and the entries fill
                    // indices 3 and 4.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = guestSeats == null ? 0 : guestSeats.length;
                    SessionReport[] grown = new SessionReport[i + length];
                    // The copy is skipped when nothing is stored, so an empty or null guestSeats
                    // is replaced by the new entries alone.
                    if (i != 0) System.arraycopy(guestSeats, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new SessionReport();
                        input.readMessage(grown[i]);
                        // Reads the next entry's tag only inside the run. After the last entry,
                        // the tag is left for the outer loop.
                        if (i < grown.length - 1) input.readTag();
                    }
                    guestSeats = grown;
                    break;
                }
                case 40: {
                    holdingMode = input.readInt32();
                    break;
                }
                case 48: {
                    timeToExpire = input.readUInt32();
                    break;
                }
                case 56: {
                    serialNo = input.readUInt32();
                    break;
                }
                case 66: {
                    // Repeated occurrences of a nested field merge into one instance rather than
                    // replacing it.
                    if (richHandsome == null) richHandsome = new UserProfile();
                    input.readMessage(richHandsome);
                    break;
                }
                case 74: {
                    // extSeats uses the same append pattern under tag 74 (field 9,
                    // length-delimited).
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = extSeats == null ? 0 : extSeats.length;
                    SessionReport[] grown = new SessionReport[i + length];
                    if (i != 0) System.arraycopy(extSeats, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new SessionReport();
                        input.readMessage(grown[i]);
                        if (i < grown.length - 1) input.readTag();
                    }
                    extSeats = grown;
                    break;
                }
                case 88: {
                    stage = input.readInt32();
                    break;
                }
                case 106: {
                    // Tag 106 is field 13, length-delimited, and the nested type comes from the
                    // Yyfriend protocol classes.
                    if (grabLoveActivityInfo == null) grabLoveActivityInfo = new Yyfriend.GrabLoveActivityInfo();
                    input.readMessage(grabLoveActivityInfo);
                    break;
                }
                case 130: {
                    // Tag 130 is field 16, length-delimited (16 times 8 plus 2), which is the
                    // two-byte tag. The count and append work as they do for guestSeats.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                    int i = waitSeats == null ? 0 : waitSeats.length;
                    SessionReport[] grown = new SessionReport[i + length];
                    if (i != 0) System.arraycopy(waitSeats, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new SessionReport();
                        input.readMessage(grown[i]);
                        if (i < grown.length - 1) input.readTag();
                    }
                    waitSeats = grown;
                    break;
                }
                case 162: {
                    // Tag 162 is field 20, length-delimited, and merges like the other nested
                    // fields.
                    if (midaTia == null) midaTia = new MidaTiaKeyInfo();
                    input.readMessage(midaTia);
                    break;
                }
                default:
                    // Unhandled tags, including any for the unused field numbers, are skipped, and
                    // a false return stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
