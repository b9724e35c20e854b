/*
 * Encodes and decodes the role query as a protobuf nano message. clear() resets uid to 0 and marks
 * the size cache stale. writeTo and computeSerializedSize both skip a zero uid, so they agree on
 * the byte count. mergeFrom reads tags until the input ends.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks for the role of a user in the room (uid 0: the sender).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uid (int64)
 * Fields at their defaults are not written.
 */
public final class RoleInfoReq extends MessageNano {
    private static volatile RoleInfoReq[] _emptyArray;

    /**
     * Hands out one shared zero-length array. The volatile field and the second null check under
     * the library lock mean it is built once, and later calls take no lock.
     */
    public static RoleInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new RoleInfoReq[0];
            }
        }
        return _emptyArray;
    }

    public long uid;

    public RoleInfoReq() {
        clear();
    }

    public RoleInfoReq clear() {
        uid = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An int64 is a plain varint, so uid 300 costs 3 bytes with its tag, while any negative
        // uid costs 11.
        if (uid != 0L) output.writeInt64(1, uid);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        return size;
    }

    @Override
    public RoleInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    uid = input.readInt64();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
