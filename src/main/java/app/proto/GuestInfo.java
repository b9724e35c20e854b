/*
 * Serializes and parses one guest record of the cross-channel fight as a protocol buffer. writeTo
 * emits each field that differs from its default (0, false or null) in field-number order, and
 * computeSerializedSize must count exactly those fields so the runtime's cached length matches the
 * written bytes. mergeFrom maps each tag back to its field and skips unknown tags. clear resets
 * the record, which lets one instance be reused for another parse.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A guest of the cross-channel fight.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uid (int64)
 *   2 role (int32)
 *   3 gender (int32)
 *   4 level (int32)
 *   5 status (int32)
 *   6 vip (int32)
 *   7 score (int32)
 *   8 order (int32)
 *   9 ready (bool)
 *   10 title (Item9)
 *   11 group (int32)
 *   12 lastActiveTime (int64)
 * Fields at their defaults are not written.
 */
public final class GuestInfo extends MessageNano {
    /**
     * Volatile shared empty array, made once under the runtime's lazy-init lock.
     */
    private static volatile GuestInfo[] _emptyArray;

    /**
     * Double-checked locking: after the first call no lock is taken, and the inner check stops a
     * second creation.
     */
    public static GuestInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new GuestInfo[0];
            }
        }
        return _emptyArray;
    }

    /**
     * int64 at field 1. A negative uid would take a 10-byte varint.
     */
    public long uid;
    public int role;
    public int gender;
    public int level;
    public int status;
    public int vip;
    public int score;
    public int order;
    /**
     * Written only when true, as a one-byte varint at field 9 (tag 72), so false and absent are
     * the same on the wire.
     */
    public boolean ready;
    /**
     * Nested Item9 at field 10. Repeated occurrences merge into the same object.
     */
    public Item9 title;
    public int group;
    public long lastActiveTime;

    /**
     * Calls clear so a new record starts at all defaults with its size uncomputed.
     */
    public GuestInfo() {
        clear();
    }

    /**
     * Drops the title reference instead of clearing the Item9 itself, so a title held elsewhere is
     * left unchanged. A cachedSize of -1 forces recomputation on the next size query.
     */
    public GuestInfo clear() {
        uid = 0L;
        role = 0;
        gender = 0;
        level = 0;
        status = 0;
        vip = 0;
        score = 0;
        order = 0;
        ready = false;
        title = null;
        group = 0;
        lastActiveTime = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The order follows the field numbers; the tests must match those in computeSerializedSize
        // one for one.
        if (uid != 0L) output.writeInt64(1, uid);
        if (role != 0) output.writeInt32(2, role);
        if (gender != 0) output.writeInt32(3, gender);
        if (level != 0) output.writeInt32(4, level);
        if (status != 0) output.writeInt32(5, status);
        if (vip != 0) output.writeInt32(6, vip);
        if (score != 0) output.writeInt32(7, score);
        if (order != 0) output.writeInt32(8, order);
        // A true value adds 2 bytes: tag 72 followed by the byte 01.
        if (ready != false) output.writeBool(9, ready);
        if (title != null) output.writeMessage(10, title);
        if (group != 0) output.writeInt32(11, group);
        if (lastActiveTime != 0L) output.writeInt64(12, lastActiveTime);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The base returns 0. Example: uid 100 costs 2 bytes (tag plus a 1-byte varint), while uid
        // 300 costs 3 because 300 needs a 2-byte varint.
        int size = super.computeSerializedSize();
        if (uid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        if (role != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, role);
        if (gender != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, gender);
        if (level != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, level);
        if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, status);
        if (vip != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, vip);
        if (score != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, score);
        if (order != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, order);
        if (ready != false) size += CodedOutputByteBufferNano.computeBoolSize(9, ready);
        if (title != null) size += CodedOutputByteBufferNano.computeMessageSize(10, title);
        if (group != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, group);
        if (lastActiveTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(12, lastActiveTime);
        return size;
    }

    @Override
    public GuestInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is the field number times 8 plus the wire type, so varint fields appear as
        // multiples of 8 and title appears as 82.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // For scalars a later occurrence overwrites an earlier one, so the last value
                    // wins.
                    uid = input.readInt64();
                    break;
                }
                case 16: {
                    role = input.readInt32();
                    break;
                }
                case 24: {
                    gender = input.readInt32();
                    break;
                }
                case 32: {
                    level = input.readInt32();
                    break;
                }
                case 40: {
                    status = input.readInt32();
                    break;
                }
                case 48: {
                    vip = input.readInt32();
                    break;
                }
                case 56: {
                    score = input.readInt32();
                    break;
                }
                case 64: {
                    order = input.readInt32();
                    break;
                }
                case 72: {
                    // Any nonzero varint reads as true.
                    ready = input.readBool();
                    break;
                }
                case 82: {
                    // Creates the title only when it is absent, then merges the length-delimited
                    // bytes into it.
                    if (title == null) title = new Item9();
                    input.readMessage(title);
                    break;
                }
                case 88: {
                    group = input.readInt32();
                    break;
                }
                case 96: {
                    // 96 = 12<<3 | 0, the varint at field 12.
                    lastActiveTime = input.readInt64();
                    break;
                }
                default:
                    // Unknown fields are skipped; an end-group tag makes parseUnknownField return
                    // false, which ends the record.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
