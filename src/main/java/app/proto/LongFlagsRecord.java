/*
 * Holds a message with an int64 field 1 and two bool fields 2 and 3, read and written with the
 * nano runtime. Parsing overwrites each field on every occurrence and skips unknown tags. Writing
 * omits fields at 0 or false, so a record of all defaults serializes to zero bytes, and a holder
 * still writes its tag and a zero length for it, 2 bytes in all. The shared empty array from
 * emptyArray is the starting value of list fields in the holder messages.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LongFlagsRecord extends MessageNano {

    private static volatile LongFlagsRecord[] cachedEmpty;

    public long value;

    public boolean enabled;

    public boolean active;

    public LongFlagsRecord() {
        clear();
    }

    public static LongFlagsRecord[] emptyArray() {
        // The volatile field plus the second check under the shared lock ensure that only one
        // array is built and that it is fully visible to threads that skip the lock.
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new LongFlagsRecord[0];
                }
            }
        }
        return cachedEmpty;
    }

    public LongFlagsRecord clear() {
        value = 0L;
        enabled = false;
        active = false;
        cachedSize = -1;
        return this;
    }

    public LongFlagsRecord parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type.
            switch (tag) {
                case 8: {
                    value = in.readInt64();
                    break;
                }
                case 16: {
                    enabled = in.readBool();
                    break;
                }
                case 24: {
                    active = in.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check here mirrors one in writeTo. If they differ, a parent's length prefix will
        // not match the bytes written.
        if (value != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, value);
        }
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        if (active) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, active);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (value != 0L) {
            out.writeInt64(1, value);
        }
        if (enabled) {
            out.writeBool(2, enabled);
        }
        if (active) {
            out.writeBool(3, active);
        }
        super.writeTo(out);
    }
}
