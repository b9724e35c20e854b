/*
 * Holds a signed 64-bit timestamp and an unsigned level as fields 1 and 2, and converts them to
 * and from the protocol buffer wire format. Batch8 starts its entries from the shared empty array
 * kept here. It reads each element through mergeFrom, which stops when readTag returns 0 at the
 * end of that element's length-limited input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimedEntry extends MessageNano {
    /**
     * Volatile so threads passing the unlocked check in emptyArray see the array only after it is
     * fully set.
     */
    private static volatile TimedEntry[] _emptyArray;

    public static TimedEntry[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TimedEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    public long timestamp;
    public int level;

    public TimedEntry() {
        reset();
    }

    public TimedEntry reset() {
        // Zero values are exactly what writeTo omits, so a reset entry serializes to zero bytes.
        timestamp = 0L;
        level = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        if (level != 0) {
            output.writeUInt32(2, level);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, level);
        }
        return size;
    }

    @Override
    public TimedEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 16 is field 2.
                case 8: {
                    long value = input.readInt64();
                    this.timestamp = value;
                    break;
                }
                case 16: {
                    int value = input.readUInt32();
                    this.level = value;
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
