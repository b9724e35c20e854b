/*
 * Serializes a punishment outcome as a protobuf nano message with four int32 scalars, two repeated
 * PunishmentInfo lists and a 64-bit uid. writeTo and computeSerializedSize share the same presence
 * rules (non-zero scalars, non-null list elements), and these must stay in step for the length
 * prefixes to be right. mergeFrom reads tags until the input ends, overwriting scalars and
 * appending to both lists, so merging twice accumulates entries.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The punishment drawn for the losing side: result indexes punishments; times in server seconds.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 result (int32)
 *   2 startTime (int32)
 *   3 endTime (int32)
 *   4 status (int32)
 *   5 punishments (PunishmentInfo[])
 *   6 punishmentInfo (PunishmentInfo[])
 *   7 uid (int64): the MVP who spins the wheel while result is -1
 * Fields at their defaults are not written.
 */
public final class PunishmentResult extends MessageNano {
    /**
     * A shared zero-length array created once under the library's lazy-init lock. Volatile, so the
     * unlocked first check sees a fully built array.
     */
    private static volatile PunishmentResult[] _emptyArray;

    public static PunishmentResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new PunishmentResult[0];
            }
        }
        return _emptyArray;
    }

    public int result;
    public int startTime;
    public int endTime;
    public int status;
    public PunishmentInfo[] punishments;
    public PunishmentInfo[] punishmentInfo;
    public long uid;

    public PunishmentResult() {
        clear();
    }

    /**
     * The lists get the shared empty array rather than null, so a later merge starts from length 0
     * and the write loops run zero times.
     */
    public PunishmentResult clear() {
        result = 0;
        startTime = 0;
        endTime = 0;
        status = 0;
        punishments = PunishmentInfo.emptyArray();
        punishmentInfo = PunishmentInfo.emptyArray();
        uid = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != 0) output.writeInt32(1, result);
        if (startTime != 0) output.writeInt32(2, startTime);
        if (endTime != 0) output.writeInt32(3, endTime);
        if (status != 0) output.writeInt32(4, status);
        // Each non-null element becomes a separate tag-42 record, so a list of three writes three
        // records. Nulls are left out, so their positions are lost across a round trip.
        if (punishments != null) {
            for (PunishmentInfo element : punishments) {
                if (element != null) output.writeMessage(5, element);
            }
        }
        if (punishmentInfo != null) {
            for (PunishmentInfo element : punishmentInfo) {
                if (element != null) output.writeMessage(6, element);
            }
        }
        if (uid != 0L) output.writeInt64(7, uid);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must mirror the conditions in writeTo exactly, or the cached size disagrees with the
        // bytes written when this message is nested in another.
        if (result != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, result);
        if (startTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, endTime);
        if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, status);
        if (punishments != null) {
            for (PunishmentInfo element : punishments) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(5, element);
            }
        }
        if (punishmentInfo != null) {
            for (PunishmentInfo element : punishmentInfo) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(6, element);
            }
        }
        if (uid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(7, uid);
        return size;
    }

    @Override
    public PunishmentResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus the wire type. Tags 8,
                // 16, 24, 32 and 56 are fields 1 to 4 and 7 as varints; 42 and 50 are fields 5 and
                // 6, length-delimited.
                case 8: {
                    result = input.readInt32();
                    break;
                }
                case 16: {
                    startTime = input.readInt32();
                    break;
                }
                case 24: {
                    endTime = input.readInt32();
                    break;
                }
                case 32: {
                    status = input.readInt32();
                    break;
                }
                case 42: {
                    // Counts the consecutive tag-42 entries ahead without consuming them, grows
                    // the array once and keeps earlier elements; for example, 1 held and 2 ahead
                    // yield 3.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = punishments == null ? 0 : punishments.length;
                    PunishmentInfo[] grown = new PunishmentInfo[i + length];
                    if (i != 0) System.arraycopy(punishments, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new PunishmentInfo();
                        input.readMessage(grown[i]);
                        // The repeated tag is read between entries but not after the last, so the
                        // outer readTag sees the next field.
                        if (i < grown.length - 1) input.readTag();
                    }
                    punishments = grown;
                    break;
                }
                case 50: {
                    // Same append scheme as field 5, applied to punishmentInfo with tag 50.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = punishmentInfo == null ? 0 : punishmentInfo.length;
                    PunishmentInfo[] grown = new PunishmentInfo[i + length];
                    if (i != 0) System.arraycopy(punishmentInfo, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new PunishmentInfo();
                        input.readMessage(grown[i]);
                        if (i < grown.length - 1) input.readTag();
                    }
                    punishmentInfo = grown;
                    break;
                }
                case 56: {
                    uid = input.readInt64();
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result, meaning an end-group tag, ends
                    // the merge early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
