/*
 * Carries a signed 64-bit duration (field 1) and two unsigned 32-bit numbers, retries (field 2)
 * and priority (field 3), in protobuf wire format. It also offers a lazily built, shared
 * zero-length Task array. Fields are sized and written only when non-zero, in field order, and
 * parsing lets later values overwrite earlier ones.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Task extends MessageNano {
    /**
     * volatile makes the array, once assigned, visible to other threads that read it outside the
     * lock.
     */
    private static volatile Task[] emptyCache;
    public long durationMs;
    public int retries;
    public int priority;

    public Task() {
        reset();
    }

    /**
     * Double-checked locking: the first test avoids the lock once the array exists, and the second
     * stops two threads that both passed the first test from each creating one. The same
     * zero-length instance is returned on every later call.
     */
    public static Task[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Task[0];
                }
            }
        }
        return emptyCache;
    }

    public Task reset() {
        durationMs = 0L;
        retries = 0;
        priority = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Int64 encodes as a plain varint: 1500 takes 2 bytes plus the tag, while any negative
        // duration takes 10 bytes plus the tag.
        if (durationMs != 0L)
            size += CodedOutputByteBufferNano.computeInt64Size(1, durationMs);
        if (retries != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(2, retries);
        if (priority != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(3, priority);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Task readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 8 is field 1, varint, read as signed 64-bit.
                case 8:
                    durationMs = input.readInt64();
                    break;
                // Tag 16 is field 2 and tag 24 below is field 3, both unsigned varints stored in
                // Java ints.
                case 16:
                    retries = input.readUInt32();
                    break;
                case 24:
                    priority = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped and dropped; a false result returns early.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (durationMs != 0L)
            output.writeInt64(1, durationMs);
        if (retries != 0)
            output.writeUInt32(2, retries);
        if (priority != 0)
            output.writeUInt32(3, priority);
        super.writeTo(output);
    }
}
