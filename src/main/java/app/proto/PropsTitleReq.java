/*
 * Wraps a single prop id in a protobuf message that PuzzleMessage carries as field 13. The
 * constructor clears it, writeTo and computeSerializedSize handle the one int32 field, and
 * mergeFrom reads tag 8 into propId while skipping any other field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks for the title a puzzle prop gives.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 propId (int32)
 * Fields at their defaults are not written.
 */
public final class PropsTitleReq extends MessageNano {
    private static volatile PropsTitleReq[] _emptyArray;

    public static PropsTitleReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The volatile field plus the second null check under the shared lock let threads
                // race here yet build only one shared array.
                if (_emptyArray == null) _emptyArray = new PropsTitleReq[0];
            }
        }
        return _emptyArray;
    }

    public int propId;

    public PropsTitleReq() {
        clear();
    }

    public PropsTitleReq clear() {
        propId = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With propId 0 the body is empty, zero bytes, and parsing leaves propId at 0, so an unset
        // id and id 0 cannot be told apart.
        if (propId != 0) output.writeInt32(1, propId);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (propId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, propId);
        return size;
    }

    @Override
    public PropsTitleReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    propId = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
