/*
 * Reads and writes one uint32 code under field 1 (tag 8) and skips every other field; the code is
 * written only when nonzero, so 0 and absent read the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A message that other messages carry as a field: the result header of a reply, whose result code
 * (field 1) the red packets answer is read by. Other fields are skipped.
 */
public final class DetailMessage extends MessageNano {
    private static volatile DetailMessage[] _emptyArray;

    public static DetailMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DetailMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts at 0 from Java defaults, since the constructor only resets cachedSize, and mergeFrom
     * does not clear it.
     */
    public int code;

    public DetailMessage() {
        cachedSize = -1;
    }

    @Override
    public DetailMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Checked before the end test, so each code field read overwrites the previous value
            // and the loop goes on.
            if (tag == 8) {
                code = input.readUInt32();
                continue;
            }
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) output.writeUInt32(1, code);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same condition as writeTo so the sizes match; code 200 takes 3 bytes, one for
        // the tag and two because 200 exceeds 127.
        if (code != 0) size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, code);
        return size;
    }
}
