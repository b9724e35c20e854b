/*
 * Holds a name, an unsigned level and a signed 64-bit timestamp as fields 1 to 3, and converts
 * them to and from the protocol buffer wire format. Fields at their defaults are left out when
 * writing. A shared zero-length array is created lazily, one instance for all callers.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Record18 extends MessageNano {
    /**
     * Volatile so the double-checked test in emptyArray sees a fully built array; creation is
     * guarded by the library's shared lazy-init lock.
     */
    private static volatile Record18[] _emptyArray;

    public static Record18[] emptyArray() {
        // Checked once without the lock and again inside it, so at most one array is created even
        // when threads race, and every caller gets the same instance.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Record18[0];
                }
            }
        }
        return _emptyArray;
    }

    public String name;
    public int level;
    public long timestamp;

    public Record18() {
        reset();
    }

    public Record18 reset() {
        // Empty string rather than null, since writeTo and computeSerializedSize call name.equals
        // without a null check.
        name = "";
        level = 0;
        timestamp = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (level != 0) {
            output.writeUInt32(2, level);
        }
        if (timestamp != 0L) {
            output.writeInt64(3, timestamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, level);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
        }
        return size;
    }

    @Override
    public Record18 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 as a length-prefixed string (1 << 3 | 2); tags 16 and 24 are
                // varints for fields 2 and 3.
                case 10: {
                    String value = input.readString();
                    this.name = value;
                    break;
                }
                case 16: {
                    int value = input.readUInt32();
                    this.level = value;
                    break;
                }
                case 24: {
                    long value = input.readInt64();
                    this.timestamp = value;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
