/*
 * Wraps one Int32Message for the compere-seat answers: mergeFrom fills value from tag 10, and
 * writeTo and computeSerializedSize emit or count it only when it is not null. emptyArray shares
 * one zero-length array, made once under the library's lazy-init lock.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to taking or leaving the compere seat (uri 109, 111).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 value (Int32Message)
 * Fields at their defaults are not written.
 */
public final class GameCenterHostResp extends MessageNano {
    private static volatile GameCenterHostResp[] _emptyArray;

    public static GameCenterHostResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new GameCenterHostResp[0];
            }
        }
        return _emptyArray;
    }

    public Int32Message value;

    /**
     * clear resets value and marks the size as not yet computed, so both a new object and a reused
     * one start with no value.
     */
    public GameCenterHostResp() {
        clear();
    }

    public GameCenterHostResp clear() {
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
        if (value != null) size += CodedOutputByteBufferNano.computeMessageSize(1, value);
        return size;
    }

    @Override
    public GameCenterHostResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; a second occurrence merges into the
                // existing value rather than replacing it.
                case 10: {
                    if (value == null) value = new Int32Message();
                    input.readMessage(value);
                    break;
                }
                default:
                    // Unknown fields are skipped without being kept; an end-group tag returns.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
