/*
 * Holds three int options of a join request and converts them to and from wire form. writeTo and
 * computeSerializedSize share the same non-zero tests, so the size matches the bytes; mergeFrom
 * assigns each known field as it arrives, so if a field repeats, the last value wins. An instance
 * filled by mergeFrom keeps earlier values for absent fields unless clear() is called first.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks to join the room's activity (take a seat or wait for one) as the given gender, with an option or role.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 gender (int32)
 *   2 option (int32)
 *   3 role (int32)
 * Fields at their defaults are not written.
 */
public final class JoinActivityReq extends MessageNano {
    /**
     * Shared zero-length array, created lazily; volatile plus the second null check under
     * InternalNano.LAZY_INIT_LOCK make every thread see one instance even when first calls race.
     */
    private static volatile JoinActivityReq[] _emptyArray;

    public static JoinActivityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new JoinActivityReq[0];
            }
        }
        return _emptyArray;
    }

    public int gender;
    public int option;
    public int role;

    public JoinActivityReq() {
        clear();
    }

    public JoinActivityReq clear() {
        gender = 0;
        option = 0;
        role = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field left at 0 is not sent, so the receiver cannot tell 0 from unset; gender 2 with
        // option and role at 0 encodes as two bytes, tag 8 then 2.
        if (gender != 0) output.writeInt32(1, gender);
        if (option != 0) output.writeInt32(2, option);
        if (role != 0) output.writeInt32(3, role);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gender != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, gender);
        if (option != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, option);
        if (role != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, role);
        return size;
    }

    @Override
    public JoinActivityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    gender = input.readInt32();
                    break;
                }
                case 16: {
                    option = input.readInt32();
                    break;
                }
                case 24: {
                    role = input.readInt32();
                    break;
                }
                // Unknown tags are skipped so senders with extra fields still parse; the skipped
                // bytes are not kept, so writing the message back drops them.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
