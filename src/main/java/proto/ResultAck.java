/*
 * Wraps a single nested result header as field 1 and converts it to and from protobuf nano bytes.
 * emptyArray shares one zero-length array across callers.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * An answer that carries only its result (leave activity, int answers).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 header (ResultHeader)
 * Fields at their defaults are not written.
 */
public final class ResultAck extends MessageNano {
    private static volatile ResultAck[] _emptyArray;

    public static ResultAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ResultAck[0];
            }
        }
        return _emptyArray;
    }

    /**
     * Null until a field-1 tag is parsed or a caller sets it. Null means nothing is written, which
     * differs on the wire from a header whose fields are all defaults.
     */
    public ResultHeader header;

    public ResultAck() {
        clear();
    }

    public ResultAck clear() {
        header = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Worked size: a header with code 0 and an empty message encodes to zero bytes, yet it
        // still costs 2 bytes here (tag 10 and a length of 0), so the reader gets a non-null
        // header.
        if (header != null) output.writeMessage(1, header);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        return size;
    }

    @Override
    public ResultAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (header == null) header = new ResultHeader();
                    input.readMessage(header);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
