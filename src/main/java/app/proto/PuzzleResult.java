/*
 * Holds a result as a nano protobuf message with an int code and a string message. clear() sets
 * the defaults. writeTo and computeSerializedSize skip fields at their defaults under the same
 * conditions, so the cached size matches the bytes written. mergeFrom reads tags until the input
 * ends or an end-group tag appears, and a later value of a field overwrites an earlier one.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The result a puzzle answer carries: code 0 is success, any other is the server's error code
 * with its message.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 code (int32)
 *   2 errMsg (string)
 * Fields at their defaults are not written.
 */
public final class PuzzleResult extends MessageNano {
    private static volatile PuzzleResult[] _emptyArray;

    /**
     * Lazily builds one shared zero-length array under the library lock and returns that same
     * instance on every call.
     */
    public static PuzzleResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new PuzzleResult[0];
            }
        }
        return _emptyArray;
    }

    public int code;
    public String errMsg;

    public PuzzleResult() {
        clear();
    }

    /**
     * Setting cachedSize to -1 marks the size as not yet computed, so it is recomputed before the
     * next encoding.
     */
    public PuzzleResult clear() {
        code = 0;
        errMsg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) output.writeInt32(1, code);
        // The null check lets a field that was set to null skip encoding rather than fail on
        // equals.
        if (errMsg != null && !errMsg.equals("")) output.writeString(2, errMsg);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        if (errMsg != null && !errMsg.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, errMsg);
        return size;
    }

    @Override
    public PuzzleResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (varint), since 1 << 3 | 0 = 8. Tag 18 is
                // field 2 with wire type 2 (length-delimited).
                case 8: {
                    code = input.readInt32();
                    break;
                }
                case 18: {
                    errMsg = input.readString();
                    break;
                }
                default:
                    // parseUnknownField skips a field it does not know and returns false on an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
