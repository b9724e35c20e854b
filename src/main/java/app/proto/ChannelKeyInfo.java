/*
 * Holds ten numeric fields of a fight channel and converts them to and from protobuf nano wire
 * bytes. clear() sets every field to zero and marks the size cache stale, and the constructor runs
 * it, so a new object starts at all zeros. writeTo and computeSerializedSize use the same non-zero
 * tests in the same field order, so the size they report matches the bytes written. mergeFrom
 * reads the tags back into the same fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A channel in the cross-channel fight: its ids, owner and the matched comperes.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   4 type (int32)
 *   5 status (int32)
 *   6 index (int32)
 *   7 seat (int32)
 *   8 sid (int64)
 *   9 ssid (int64)
 *   10 uid (int64)
 *   11 uidFirst (int64)
 *   12 uidSecond (int64)
 *   14 winner (int64)
 * The matched channel is sid and ssid, its compere uid (the checker, the avatar frames and the
 * right compere read them there). Fields at their defaults are not written.
 */
public final class ChannelKeyInfo extends MessageNano {
    private static volatile ChannelKeyInfo[] _emptyArray;

    /**
     * Returns one shared zero-length array, built on the first call under the library's lazy-init
     * lock. The volatile field and the second null check keep two threads from each building their
     * own array.
     */
    public static ChannelKeyInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ChannelKeyInfo[0];
            }
        }
        return _emptyArray;
    }

    public int type;
    public int status;
    public int index;
    public int seat;
    public long sid;
    public long ssid;
    public long uid;
    public long uidFirst;
    public long uidSecond;
    public long winner;

    public ChannelKeyInfo() {
        clear();
    }

    public ChannelKeyInfo clear() {
        type = 0;
        status = 0;
        index = 0;
        seat = 0;
        sid = 0L;
        ssid = 0L;
        uid = 0L;
        uidFirst = 0L;
        uidSecond = 0L;
        winner = 0L;
        // -1 means no size is cached, so the next size request recomputes it instead of reusing a
        // length from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the proto3 default, so a zero field is left off the wire and reads back as zero.
        // A negative int32 is sign-extended to a ten-byte varint.
        if (type != 0) output.writeInt32(4, type);
        if (status != 0) output.writeInt32(5, status);
        if (index != 0) output.writeInt32(6, index);
        if (seat != 0) output.writeInt32(7, seat);
        if (sid != 0L) output.writeInt64(8, sid);
        if (ssid != 0L) output.writeInt64(9, ssid);
        if (uid != 0L) output.writeInt64(10, uid);
        if (uidFirst != 0L) output.writeInt64(11, uidFirst);
        if (uidSecond != 0L) output.writeInt64(12, uidSecond);
        if (winner != 0L) output.writeInt64(14, winner);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // This sum must follow exactly the tests in writeTo. For example, with only status 2 and
        // sid 300 set, status takes 2 bytes (tag 40, value 2) and sid takes 3 bytes (tag 64,
        // two-byte varint 300), for 5 in all.
        int size = super.computeSerializedSize();
        if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, type);
        if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, status);
        if (index != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, index);
        if (seat != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, seat);
        if (sid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(8, sid);
        if (ssid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(9, ssid);
        if (uid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(10, uid);
        if (uidFirst != 0L) size += CodedOutputByteBufferNano.computeInt64Size(11, uidFirst);
        if (uidSecond != 0L) size += CodedOutputByteBufferNano.computeInt64Size(12, uidSecond);
        if (winner != 0L) size += CodedOutputByteBufferNano.computeInt64Size(14, winner);
        return size;
    }

    @Override
    public ChannelKeyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case label is the field number shifted left three bits, with wire type 0
            // (varint): field 4 gives 32 and field 14 gives 112.
            switch (tag) {
                // Tag 0 marks the end of input, so parsing stops and keeps every field read so
                // far.
                case 0:
                    return this;
                case 32: {
                    type = input.readInt32();
                    break;
                }
                case 40: {
                    status = input.readInt32();
                    break;
                }
                case 48: {
                    index = input.readInt32();
                    break;
                }
                case 56: {
                    seat = input.readInt32();
                    break;
                }
                case 64: {
                    sid = input.readInt64();
                    break;
                }
                case 72: {
                    ssid = input.readInt64();
                    break;
                }
                case 80: {
                    uid = input.readInt64();
                    break;
                }
                case 88: {
                    uidFirst = input.readInt64();
                    break;
                }
                case 96: {
                    uidSecond = input.readInt64();
                    break;
                }
                case 112: {
                    winner = input.readInt64();
                    break;
                }
                // Every other tag is skipped, including a known field number sent with a different
                // wire type. parseUnknownField returns false on an end-group tag, which ends this
                // message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
