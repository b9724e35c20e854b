/*
 * Holds a 64-bit sequence number, an unsigned retry count and an enum-like priority as fields 1 to
 * 3 of a nano-protobuf message. Unlike the other fields, priority defaults to 1, not 0. clear sets
 * it to 1, mergeFrom accepts only 1 through 7, and size and write skip it only when it equals 1.
 * emptyArray hands out one shared zero-length array of this type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LevelMessage extends MessageNano {
    /**
     * The field is volatile so a thread that sees a non-null value also sees the fully built
     * array.
     */
    private static volatile LevelMessage[] cachedEmpty;
    public long sequence;
    public int retries;
    public int priority;

    public LevelMessage() {
        clear();
    }

    /**
     * Uses double-checked lazy initialisation. The unsynchronized check avoids locking once the
     * array exists, and the second check under the library-wide lock ensures only one array is
     * created.
     */
    public static LevelMessage[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new LevelMessage[0];
                }
            }
        }
        return cachedEmpty;
    }

    public LevelMessage clear() {
        sequence = 0L;
        retries = 0;
        priority = 1;
        cachedSize = -1;
        return this;
    }

    @Override
    public LevelMessage mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    sequence = input.readInt64();
                    break;
                case 16:
                    retries = input.readUInt32();
                    break;
                case 24: {
                    int value = input.readInt32();
                    // 0 and numbers above 7 are ignored, leaving priority at its current value.
                    // For example, a wire value of 0 read after clear leaves priority at 1.
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            priority = value;
                            break;
                    }
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int result = super.computeSerializedSize();
        if (sequence != 0L)
            result += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
        if (retries != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(2, retries);
        // The default of 1 is not written. A priority of 0 set directly would be written, because
        // it differs from 1.
        if (priority != 1)
            result += CodedOutputByteBufferNano.computeInt32Size(3, priority);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (sequence != 0L)
            output.writeInt64(1, sequence);
        if (retries != 0)
            output.writeUInt32(2, retries);
        if (priority != 1)
            output.writeInt32(3, priority);
        super.writeTo(output);
    }
}
