/*
 * Carries a result header, a role and a heartbeat interval as protobuf nano fields 1 to 3. clear,
 * called by the constructor, puts all three at defaults that writeTo skips. mergeFrom reads into
 * the current state without clearing it.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to RoleInfoReq: the role and the heartbeat interval in seconds.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 header (ResultHeader)
 *   2 role (int32)
 *   3 heartBeatInterval (int32)
 * Fields at their defaults are not written.
 */
public final class RoleInfoAck extends MessageNano {
    private static volatile RoleInfoAck[] _emptyArray;

    public static RoleInfoAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new RoleInfoAck[0];
            }
        }
        return _emptyArray;
    }

    /**
     * Uses the same ResultHeader type as ResultAck and stays null when the input has no field 1.
     */
    public ResultHeader header;
    public int role;
    public int heartBeatInterval;

    public RoleInfoAck() {
        clear();
    }

    public RoleInfoAck clear() {
        header = null;
        role = 0;
        heartBeatInterval = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        // Worked size: role 3 and interval 30 each fit in one varint byte, so with a null header
        // the message takes 4 bytes. An interval of 0 is not sent and reads back as 0.
        if (role != 0) output.writeInt32(2, role);
        if (heartBeatInterval != 0) output.writeInt32(3, heartBeatInterval);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (role != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, role);
        if (heartBeatInterval != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, heartBeatInterval);
        return size;
    }

    @Override
    public RoleInfoAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // The header is created once, and later field-1 occurrences merge into it, so
                    // a code in one occurrence and a message in another combine.
                    if (header == null) header = new ResultHeader();
                    input.readMessage(header);
                    break;
                }
                // Tags 16 and 24 are fields 2 and 3 as varints. A later occurrence overwrites the
                // earlier value.
                case 16: {
                    role = input.readInt32();
                    break;
                }
                case 24: {
                    heartBeatInterval = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
