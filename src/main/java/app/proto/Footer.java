/*
 * Decodes a video heartbeat answer by reading tags until the input ends or an end-group tag
 * appears, filling result and interval, and encodes it back through writeTo, whose byte count
 * computeSerializedSize must give in step. emptyArray gives out one shared zero-length Footer
 * array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The video heartbeat answer that StreamAuthMsg carries as field 12 (uri 3712): the result (1)
 * and the heartbeat interval the server asks for (2). Other fields are skipped.
 */
public final class Footer extends MessageNano {
    private static volatile Footer[] _emptyArray;

    /**
     * The array is created lazily and only once: volatile lets a thread that skips the lock see
     * the array written inside it, and the second null check stops two threads that both passed
     * the first check from each making one.
     */
    public static Footer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Footer[0];
                }
            }
        }
        return _emptyArray;
    }

    public ResultInfo result;
    public int interval;

    public Footer() {
        cachedSize = -1;
    }

    @Override
    public Footer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 as a length-delimited message; an existing result is reused, so a
            // second occurrence merges into it.
            if (tag == 10) {
                if (result == null) {
                    result = new ResultInfo();
                }
                input.readMessage(result);
                continue;
            }
            if (tag == 16) {
                // Tag 16 is field 2 as a varint; a value above 2147483647 lands in this int as a
                // negative number.
                interval = input.readUInt32();
                continue;
            }
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != null) output.writeMessage(1, result);
        if (interval != 0) output.writeUInt32(2, interval);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != null) size += CodedOutputByteBufferNano.computeMessageSize(1, result);
        if (interval != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, interval);
        return size;
    }
}
