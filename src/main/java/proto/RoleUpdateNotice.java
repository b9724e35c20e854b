/*
 * Holds the role-change push as a protobuf nano message with two int32 fields. writeTo,
 * computeSerializedSize and mergeFrom all key off field numbers 1 and 2. mergeFrom writes into the
 * existing object, so call clear() first when reusing one instance for a new push.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Pushed when the user's role changes: the new role in mode, the heartbeat interval in count.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 mode (int32)
 *   2 count (int32)
 * Fields at their defaults are not written.
 */
public final class RoleUpdateNotice extends MessageNano {
    private static volatile RoleUpdateNotice[] _emptyArray;

    public static RoleUpdateNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new RoleUpdateNotice[0];
            }
        }
        return _emptyArray;
    }

    public int mode;
    public int count;

    public RoleUpdateNotice() {
        clear();
    }

    public RoleUpdateNotice clear() {
        mode = 0;
        count = 0;
        // -1 marks the cached byte count as not computed, so the next size request counts again
        // after the fields changed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (mode != 0) output.writeInt32(1, mode);
        if (count != 0) output.writeInt32(2, count);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative int32 is sign-extended to 64 bits on the wire, so mode -1 costs 11 bytes,
        // while mode 2 costs 2.
        if (mode != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
        if (count != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, count);
        return size;
    }

    @Override
    public RoleUpdateNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    mode = input.readInt32();
                    break;
                }
                // Tag 16 is field 2 shifted left by three with wire type 0 (varint); a repeated
                // field 2 in the input overwrites the earlier value.
                case 16: {
                    count = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
