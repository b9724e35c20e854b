/*
 * Holds a compere seat's user id and status as two int64 fields and converts them to and from
 * protobuf nano bytes. A field is left off the wire while it is zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A compere seat of the game center.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uid (int64)
 *   2 status (int64)
 * Fields at their defaults are not written.
 */
public final class CompereInfo extends MessageNano {
    private static volatile CompereInfo[] _emptyArray;

    /**
     * Creates one shared zero-length array the first time, under the library lock, so code that
     * needs an empty array of these reuses it.
     */
    public static CompereInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new CompereInfo[0];
            }
        }
        return _emptyArray;
    }

    public long uid;
    public long status;

    public CompereInfo() {
        clear();
    }

    public CompereInfo clear() {
        uid = 0L;
        status = 0L;
        // Marks the size as stale, so getSerializedSize recomputes it after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uid != 0L) output.writeInt64(1, uid);
        if (status != 0L) output.writeInt64(2, status);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // For uid 5 and status 0 the result is 2: one tag byte (8) and one value byte. Status adds
        // nothing while it is zero.
        int size = super.computeSerializedSize();
        if (uid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        if (status != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, status);
        return size;
    }

    @Override
    public CompereInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    uid = input.readInt64();
                    break;
                }
                case 16: {
                    status = input.readInt64();
                    break;
                }
                // Unknown tags are skipped. For example, status sent as a string would carry tag
                // 18 and land here, which leaves status at its old value.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
