/*
 * Carries a gender and a role as two int32 fields and converts them to and from protobuf nano
 * bytes. clear resets both to zero, which is also the state in which neither is written.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks to leave the room's activity (seat or waiting list) for the given gender and role.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 gender (int32)
 *   2 role (int32)
 * Fields at their defaults are not written.
 */
public final class LeaveActivityReq extends MessageNano {
    private static volatile LeaveActivityReq[] _emptyArray;

    /**
     * Hands every caller the same zero-length array, created once under the library's shared lock.
     * The volatile field and the second null check keep two threads from each creating one.
     */
    public static LeaveActivityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new LeaveActivityReq[0];
            }
        }
        return _emptyArray;
    }

    public int gender;
    public int role;

    public LeaveActivityReq() {
        clear();
    }

    public LeaveActivityReq clear() {
        gender = 0;
        role = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Negative int32 values are sign-extended to ten-byte varints. Gender 1 and role 2
        // together encode in 4 bytes, while gender -1 alone takes 11.
        if (gender != 0) output.writeInt32(1, gender);
        if (role != 0) output.writeInt32(2, role);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gender != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, gender);
        if (role != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, role);
        return size;
    }

    @Override
    public LeaveActivityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // mergeFrom does not call clear first, so reading into a used instance leaves any
            // field absent from the input at its old value.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    gender = input.readInt32();
                    break;
                }
                case 16: {
                    role = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
