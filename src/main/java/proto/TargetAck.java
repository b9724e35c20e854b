/*
 * Wraps one optional IntValue in a protobuf nano message. A null target writes nothing and adds
 * nothing to the size. mergeFrom creates the target only when field 1 appears, then reads it from
 * its length-delimited bytes.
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
 * An answer that carries one target value (target hit, mic card).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 target (IntValue)
 * Fields at their defaults are not written.
 */
public final class TargetAck extends MessageNano {
    private static volatile TargetAck[] _emptyArray;

    /**
     * Sharing one array among all callers is possible because a zero-length array has no elements
     * to change.
     */
    public static TargetAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new TargetAck[0];
            }
        }
        return _emptyArray;
    }

    public IntValue target;

    public TargetAck() {
        clear();
    }

    public TargetAck clear() {
        target = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (target != null) output.writeMessage(1, target);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A present target adds its tag byte, a length varint and its own size, so an empty
        // IntValue still counts 2 bytes.
        if (target != null) size += CodedOutputByteBufferNano.computeMessageSize(1, target);
        return size;
    }

    @Override
    public TargetAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A second field 1 in the same input merges into the target built for the
                    // first instead of replacing it.
                    if (target == null) target = new IntValue();
                    input.readMessage(target);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
