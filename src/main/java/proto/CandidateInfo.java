/*
 * Holds one uid and character pair and converts it to and from wire bytes; CandidateListAck and
 * CandidateQueryAck build arrays of it while parsing and take its shared empty array as their
 * cleared value.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One waiting candidate of the engagement room: the user and the character the server gave them.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uid (int64)
 *   2 character (int32)
 * Fields at their defaults are not written.
 */
public final class CandidateInfo extends MessageNano {
    /**
     * Volatile, so a thread that reads a non-null value also sees the finished zero-length array
     * that was created under the lock.
     */
    private static volatile CandidateInfo[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on the first call after a check both outside
     * and inside the lock, so clearing a list does not allocate.
     */
    public static CandidateInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new CandidateInfo[0];
            }
        }
        return _emptyArray;
    }

    public long uid;
    public int character;

    public CandidateInfo() {
        clear();
    }

    public CandidateInfo clear() {
        uid = 0L;
        character = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // uid is a signed int64 varint, so a negative uid takes ten bytes, while zero is left out
        // entirely.
        if (uid != 0L) output.writeInt64(1, uid);
        if (character != 0) output.writeInt32(2, character);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        if (character != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, character);
        return size;
    }

    @Override
    public CandidateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag gives 0 at the end of input, which ends the merge.
                case 0:
                    return this;
                case 8: {
                    uid = input.readInt64();
                    break;
                }
                case 16: {
                    character = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
