/*
 * Carries an int32 type, a boolean flag and a string label as protobuf fields 1 to 3 via the nano
 * runtime, and readFrom accepts only types 0 through 7. Defaults (0, false, empty) are left out on
 * write. readFrom skips unknown fields and ignores type codes outside that range. emptyArray
 * lazily creates one shared zero-length array and returns it on every call.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Entry4 extends MessageNano {
    public int type;
    public boolean flag;
    public String label;

    /**
     * volatile lets the unsynchronized first check see the array published inside the lock.
     */
    private static volatile Entry4[] cachedEmpty;

    public static Entry4[] emptyArray() {
        // Double-checked locking: the lock is taken only while the array is still unset, and the
        // inner check stops two threads from both creating it.
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new Entry4[0];
                }
            }
        }
        return cachedEmpty;
    }

    public Entry4() { clear(); }

    public Entry4 clear() {
        type = 0;
        flag = false;
        label = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (type != 0) {
            out.writeInt32(1, type);
        }
        if (flag != false) {
            out.writeBool(2, flag);
        }
        if (!label.equals("")) {
            out.writeString(3, label);
        }
        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        if (flag != false) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, flag);
        }
        if (!label.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, label);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    public Entry4 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    // A type outside 0 to 7 is dropped and the previous type is kept; e.g. reading
                    // 9 into an instance whose type is 3 leaves 3.
                    int value = in.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            type = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 16:
                    // Tag 16 is field 2 as a varint; tag 26 below is field 3, length-delimited.
                    flag = in.readBool();
                    break;
                case 26:
                    label = in.readString();
                    break;
            }
        }
    }
}
