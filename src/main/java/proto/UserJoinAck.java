/*
 * Serializes and parses the join answer as a nano protobuf message. writeTo writes each
 * non-default field in field-number order, and computeSerializedSize counts the same bytes under
 * the same conditions. mergeFrom reads tags until the input ends and fills the public fields. The
 * constructor starts from clear, which resets the fields and the cached size.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to JoinActivityReq: the seat taken or the place on the waiting list (-1: none) and the role.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 header (ResultHeader)
 *   2 myPosition (int32)
 *   3 waitPosition (int32)
 *   4 role (int32)
 * Fields at their defaults are not written.
 */
public final class UserJoinAck extends MessageNano {
    private static volatile UserJoinAck[] _emptyArray;

    /**
     * Built lazily under the library's shared lock; the volatile field and the second null check
     * give every caller the same zero-length array.
     */
    public static UserJoinAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new UserJoinAck[0];
            }
        }
        return _emptyArray;
    }

    public ResultHeader header;
    public int myPosition;
    public int waitPosition;
    public int role;

    public UserJoinAck() {
        clear();
    }

    public UserJoinAck clear() {
        header = null;
        myPosition = 0;
        waitPosition = 0;
        role = 0;
        // -1 marks the cached size stale, so the next size query recomputes it from these fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (myPosition != 0) output.writeInt32(2, myPosition);
        if (waitPosition != 0) output.writeInt32(3, waitPosition);
        if (role != 0) output.writeInt32(4, role);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each condition must match writeTo's, or the reported size would differ from the bytes
        // actually written.
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (myPosition != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, myPosition);
        if (waitPosition != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, waitPosition);
        if (role != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, role);
        return size;
    }

    @Override
    public UserJoinAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left 3, ORed with the wire type: 1<<3 | 2
                // (length-delimited) = 10, and the varint fields give 2<<3 = 16, 24 and 32.
                case 10: {
                    // An existing header is reused, so a second field-1 entry merges into it.
                    if (header == null) header = new ResultHeader();
                    input.readMessage(header);
                    break;
                }
                case 16: {
                    myPosition = input.readInt32();
                    break;
                }
                case 24: {
                    waitPosition = input.readInt32();
                    break;
                }
                case 32: {
                    role = input.readInt32();
                    break;
                }
                default:
                    // Unknown fields are skipped; a false answer ends parsing and returns what was
                    // read so far, as does tag 0 at the end of input.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
