/*
 * Holds a message with an int64 field 1 and a bool field 2, read and written in the nano runtime's
 * style. Fields at their default (0 or false) are left out of both the size and the output, so
 * they read back as defaults. A lazily created shared empty array serves as the initial value of
 * list fields in holder messages.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LongBoolRecord extends MessageNano {

    private static volatile LongBoolRecord[] cachedEmpty;

    public long value;

    public boolean enabled;

    public LongBoolRecord() {
        clear();
    }

    public static LongBoolRecord[] emptyArray() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // array, and the recheck under the lock prevents a second allocation.
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new LongBoolRecord[0];
                }
            }
        }
        return cachedEmpty;
    }

    public LongBoolRecord clear() {
        value = 0L;
        enabled = false;
        // -1 marks the cached serialized size as stale so it is recomputed on next use.
        cachedSize = -1;
        return this;
    }

    public LongBoolRecord parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }

            // Tag 8 is field 1 and tag 16 is field 2, both with the varint wire type. A later
            // occurrence overwrites an earlier one.
            switch (tag) {
                case 8: {
                    value = in.readInt64();
                    break;
                }
                case 16: {
                    enabled = in.readBool();
                    break;
                }
                default: {
                    // Unknown fields are skipped. A false result, which comes from an end-group
                    // tag, ends parsing.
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
        if (value != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, value);
        }
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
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
        super.writeTo(out);
    }
}
