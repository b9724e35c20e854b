/*
 * Decodes the vote answer from protobuf nano and encodes it back: a nested result header plus two
 * signed varints. A null header, a zero length and zero flags are left out of the bytes and out of
 * the size computed for them. mergeFrom fills the fields as their tags arrive.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to a select-love vote: the result, the count out and whether the vote is complete (flags 1).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 header (ResultHeader)
 *   2 length (int64)
 *   3 flags (int32)
 * Fields at their defaults are not written.
 */
public final class SelectLoveAck extends MessageNano {
    private static volatile SelectLoveAck[] _emptyArray;

    /**
     * Returns one shared zero-length array instead of a new one each time. The inner null check
     * under the lock stops two threads that pass the outer check together from building two
     * arrays.
     */
    public static SelectLoveAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new SelectLoveAck[0];
            }
        }
        return _emptyArray;
    }

    public ResultHeader header;
    public long length;
    public int flags;

    public SelectLoveAck() {
        clear();
    }

    public SelectLoveAck clear() {
        header = null;
        length = 0L;
        flags = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (length != 0L) output.writeInt64(2, length);
        // flags is a plain int32: flags 1 costs 2 bytes with its tag, and a negative flags value
        // costs 11.
        if (flags != 0) output.writeInt32(3, flags);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (length != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, length);
        if (flags != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, flags);
        return size;
    }

    @Override
    public SelectLoveAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // The header is built only when field 1 arrives, so header stays null for
                    // input without it, and callers must check it before reading the result.
                    if (header == null) header = new ResultHeader();
                    input.readMessage(header);
                    break;
                }
                case 16: {
                    length = input.readInt64();
                    break;
                }
                case 24: {
                    flags = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
