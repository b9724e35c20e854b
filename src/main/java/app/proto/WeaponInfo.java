/*
 * Holds one weapon record as five scalar fields and converts it to and from protobuf nano wire
 * bytes. clear() zeroes every field, and writeTo and computeSerializedSize apply the same nonzero
 * test to each field, so the size reported matches the bytes written. mergeFrom reads tag by tag
 * until the input ends, overwrites a field each time its tag appears, and skips any tag it does
 * not know.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One side's weapon in the team fight: its level (a negative expire time means none) and the
 * charm towards the next level.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 level (int32)
 *   2 expireTime (int64)
 *   3 charm (int64)
 *   4 nextLevelCharm (int64)
 *   5 nextLevelRatio (int32)
 * Fields at their defaults are not written.
 */
public final class WeaponInfo extends MessageNano {
    /**
     * Shared zero-length array, created once under the library's lazy-init lock; volatile so a
     * thread that sees it non-null also sees the finished array.
     */
    private static volatile WeaponInfo[] _emptyArray;

    public static WeaponInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new WeaponInfo[0];
            }
        }
        return _emptyArray;
    }

    public int level;
    public long expireTime;
    public long charm;
    public long nextLevelCharm;
    public int nextLevelRatio;

    public WeaponInfo() {
        clear();
    }

    public WeaponInfo clear() {
        level = 0;
        expireTime = 0L;
        charm = 0L;
        nextLevelCharm = 0L;
        nextLevelRatio = 0;
        // A negative value marks the cached size as stale, so the next size query recomputes it
        // after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative level is still written, and as an int32 varint it takes ten bytes plus the
        // one-byte tag.
        if (level != 0) output.writeInt32(1, level);
        if (expireTime != 0L) output.writeInt64(2, expireTime);
        if (charm != 0L) output.writeInt64(3, charm);
        if (nextLevelCharm != 0L) output.writeInt64(4, nextLevelCharm);
        if (nextLevelRatio != 0) output.writeInt32(5, nextLevelRatio);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (level != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, level);
        if (expireTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, expireTime);
        if (charm != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, charm);
        if (nextLevelCharm != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, nextLevelCharm);
        if (nextLevelRatio != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, nextLevelRatio);
        return size;
    }

    @Override
    public WeaponInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus wire type 0 (varint): field 1 gives 8 and
            // field 5 gives 40. If a tag appears twice, the later value overwrites the earlier
            // one.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    level = input.readInt32();
                    break;
                }
                case 16: {
                    expireTime = input.readInt64();
                    break;
                }
                case 24: {
                    charm = input.readInt64();
                    break;
                }
                case 32: {
                    nextLevelCharm = input.readInt64();
                    break;
                }
                case 40: {
                    nextLevelRatio = input.readInt32();
                    break;
                }
                default:
                    // Any other field is skipped and dropped. A false return, as for an end-group
                    // tag, stops parsing and keeps what was already read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
