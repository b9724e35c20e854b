/*
 * Holds a numeric code and a text message as protobuf nano fields 1 and 2. clear sets the
 * defaults, which writeTo then leaves off the wire.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The result part of a make-friends answer: code 0 is success, message says why not.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 code (int32)
 *   2 message (string)
 * Fields at their defaults are not written.
 */
public final class ResultHeader extends MessageNano {
    private static volatile ResultHeader[] _emptyArray;

    public static ResultHeader[] emptyArray() {
        if (_emptyArray == null) {
            // Checked a second time under the library's shared lock, so only one zero-length array
            // is ever stored.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ResultHeader[0];
            }
        }
        return _emptyArray;
    }

    public int code;
    /**
     * Has no initializer; it becomes the empty string only through clear, which the constructor
     * calls.
     */
    public String message;

    public ResultHeader() {
        clear();
    }

    public ResultHeader clear() {
        code = 0;
        message = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // code is int32, so a negative code is sign-extended to a ten-byte varint. Code -1 takes
        // 11 bytes with its tag; code 1 takes 2.
        if (code != 0) output.writeInt32(1, code);
        if (!message.equals("")) output.writeString(2, message);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        if (!message.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, message);
        return size;
    }

    @Override
    public ResultHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    code = input.readInt32();
                    break;
                }
                case 18: {
                    // The string replaces any earlier message. Code and message are read
                    // independently, so input with only field 2 leaves code at its previous value.
                    message = input.readString();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
