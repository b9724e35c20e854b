/*
 * Carries one optional PuzzleResult sub-message as field 1 and moves it to and from the protobuf
 * nano wire format. writeTo and computeSerializedSize skip the same null case, so an instance with
 * no result encodes to zero bytes. mergeFrom rebuilds the field from tag 10.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to ConsumePropsItemReq.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 result (PuzzleResult)
 * Fields at their defaults are not written.
 */
public final class ConsumePropsItemResp extends MessageNano {
    private static volatile ConsumePropsItemResp[] _emptyArray;

    /**
     * Double-checked under the shared nano lock, so every caller gets one zero-length array, and
     * the volatile field publishes it to other threads.
     */
    public static ConsumePropsItemResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ConsumePropsItemResp[0];
            }
        }
        return _emptyArray;
    }

    public PuzzleResult result;

    public ConsumePropsItemResp() {
        clear();
    }

    public ConsumePropsItemResp clear() {
        result = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != null) output.writeMessage(1, result);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != null) size += CodedOutputByteBufferNano.computeMessageSize(1, result);
        return size;
    }

    @Override
    public ConsumePropsItemResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A second occurrence merges into
                // the existing result instead of replacing it.
                case 10: {
                    if (result == null) result = new PuzzleResult();
                    input.readMessage(result);
                    break;
                }
                default:
                    // Unknown fields are skipped, and a false return, as at an end-group tag,
                    // stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
