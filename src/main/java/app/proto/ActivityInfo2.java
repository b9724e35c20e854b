/*
 * Reads and writes the room's pushed activity info, whose four sub-messages each stay null until
 * their field arrives. mergeFrom loops over tags, creating each sub-message when first met and
 * skipping any field it does not know. writeTo and computeSerializedSize test the same fields
 * against null under the same numbers, so the size they compute matches the bytes written. clear,
 * run by the constructor, returns the message to all-null. The nested LoverInfo and KickInfo hold
 * only scalars, each written only when it is non-zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import com.duowan.cydemex.protocol.nano.Yyfriend.TurntableResult;

/**
 * The pushed activity info of a room (the layout of Yyfriend.ActivityInfoBroadcast): the lover a guest
 * published, a guest who left or was kicked, the turntable result and a team-fight revival (from uid
 * in startTime, to uid in endTime, to seat in pageCount).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   2 loverInfo (LoverInfo)
 *   3 kickInfo (KickInfo)
 *   4 turntableResult (TurntableResult)
 *   5 revivalInfo (CounterMessage2)
 * Fields at their defaults are not written.
 */
public final class ActivityInfo2 extends MessageNano {
    /**
     * Shared zero-length array, created once under the library's lock with a second null check;
     * volatile so other threads see it once it is set.
     */
    private static volatile ActivityInfo2[] _emptyArray;

    public static ActivityInfo2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityInfo2[0];
            }
        }
        return _emptyArray;
    }

    public LoverInfo loverInfo;
    public KickInfo kickInfo;
    /**
     * Declared before turntableResult but carried as field 5; declaration order has no effect on
     * the wire.
     */
    public CounterMessage2 revivalInfo;
    public TurntableResult turntableResult;

    public ActivityInfo2() {
        clear();
    }

    /**
     * A cachedSize of -1 means no size is cached, so it is computed again on the next use; returns
     * this so calls can chain.
     */
    public ActivityInfo2 clear() {
        loverInfo = null;
        kickInfo = null;
        revivalInfo = null;
        turntableResult = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending number, and a null field is left out entirely, so a
        // reader keeps its own field null.
        if (loverInfo != null) output.writeMessage(2, loverInfo);
        if (kickInfo != null) output.writeMessage(3, kickInfo);
        if (turntableResult != null) output.writeMessage(4, turntableResult);
        if (revivalInfo != null) output.writeMessage(5, revivalInfo);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must stay in step with writeTo. Example: only loverInfo set, uid 5 and loverUid 7; each
        // inner field takes 1 tag byte and 1 value byte, 4 in all, and the outer field adds a tag
        // byte and a length byte, giving 6.
        int size = super.computeSerializedSize();
        if (loverInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, loverInfo);
        if (kickInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(3, kickInfo);
        if (turntableResult != null) size += CodedOutputByteBufferNano.computeMessageSize(4, turntableResult);
        if (revivalInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(5, revivalInfo);
        return size;
    }

    @Override
    public ActivityInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag gives 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left by 3, OR'd with the wire type; 18 is
                // field 2 with type 2 (length-delimited), and 26, 34 and 42 are fields 3, 4 and 5
                // the same way.
                case 18: {
                    // An existing sub-message is merged into rather than replaced, so a field met
                    // twice in one stream combines both.
                    if (loverInfo == null) loverInfo = new LoverInfo();
                    input.readMessage(loverInfo);
                    break;
                }
                case 26: {
                    if (kickInfo == null) kickInfo = new KickInfo();
                    input.readMessage(kickInfo);
                    break;
                }
                case 34: {
                    if (turntableResult == null) turntableResult = new TurntableResult();
                    input.readMessage(turntableResult);
                    break;
                }
                case 42: {
                    if (revivalInfo == null) revivalInfo = new CounterMessage2();
                    input.readMessage(revivalInfo);
                    break;
                }
                default:
                    // parseUnknownField skips the field; a false result, as on an end-group tag,
                    // stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }

    /** A published lover: 1 uid (uint64, the guest), 2 loverUid (uint64, the one the guest chose). */
    public static final class LoverInfo extends MessageNano {
        public long uid;
        public long loverUid;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default, so a uid of 0 is not written and reads back as 0.
            if (uid != 0L) output.writeUInt64(1, uid);
            if (loverUid != 0L) output.writeUInt64(2, loverUid);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            if (loverUid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, loverUid);
            return size;
        }

        @Override
        public LoverInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 8 is field 1 and 16 is field 2, both varints (wire type 0).
                if (tag == 0) return this;
                else if (tag == 8) uid = input.readUInt64();
                else if (tag == 16) loverUid = input.readUInt64();
                else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    /** A guest who left the seat: 1 uid (uint64), 2 reason (uint32; 1 = kicked by the compere). */
    public static final class KickInfo extends MessageNano {
        public long uid;
        public int reason;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0L) output.writeUInt64(1, uid);
            // A reason of 0 is not written, so a missing reason and reason 0 read back alike.
            if (reason != 0) output.writeUInt32(2, reason);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            if (reason != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, reason);
            return size;
        }

        @Override
        public KickInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Same tags as LoverInfo: 8 is the uid and 16 the reason; any other field is
                // skipped.
                if (tag == 0) return this;
                else if (tag == 8) uid = input.readUInt64();
                else if (tag == 16) reason = input.readUInt32();
                else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}
