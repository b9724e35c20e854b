/*
 * Serializes and parses a one-field nano protobuf message that holds a nested IntValue. writeTo
 * writes the value as field 1 only when it is set, and computeSerializedSize counts the same
 * bytes. mergeFrom reads tags until the input ends. clear, called by the constructor, nulls the
 * value and marks the cached size stale.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.IntValue;

/**
 * Pushes one value of the room (e.g. the heart value).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 value (IntValue)
 * Fields at their defaults are not written.
 */
public final class ValueNotice extends MessageNano {
    private static volatile ValueNotice[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array under the library's lock, checked twice so that
     * concurrent callers get the same instance.
     */
    public static ValueNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ValueNotice[0];
            }
        }
        return _emptyArray;
    }

    public IntValue value;

    public ValueNotice() {
        clear();
    }

    public ValueNotice clear() {
        value = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (value != null) output.writeMessage(1, value);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same null check as writeTo, so the size equals the bytes written.
        if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(1, value);
        return size;
    }

    @Override
    public ValueNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1 with wire type 2 (1<<3 | 2); an existing value is merged into
                // rather than replaced.
                case 10: {
                    if (value == null) value = new IntValue();
                    input.readMessage(value);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
