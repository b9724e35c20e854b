/*
 * Holds a signed 64-bit timestamp (field 1) and a boolean flag (field 2). readFields overwrites
 * each on every occurrence of tag 8 or 16 and skips other tags. writeTo and computeSerializedSize
 * both leave out a zero timestamp and a false flag, so they stay in step. emptyArray lazily builds
 * one shared zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimestampFlag extends MessageNano {
    private static volatile TimestampFlag[] _emptyArray;
    public long timestamp;
    public boolean enabled;

    /**
     * Double-checked locking on a volatile field: the inner null check under the shared lock keeps
     * racing threads from each creating an array.
     */
    public static TimestampFlag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TimestampFlag[0];
                }
            }
        }
        return _emptyArray;
    }

    public TimestampFlag() {
        clear();
    }

    public TimestampFlag clear() {
        timestamp = 0L;
        enabled = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    public TimestampFlag readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            if (tag == 8) {
                timestamp = input.readInt64();
            } else if (tag == 16) {
                enabled = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        // Only true is written, since false is the default; a message with a zero timestamp and a
        // false flag serializes to no field bytes.
        if (enabled) {
            output.writeBool(2, enabled);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        return size;
    }
}
