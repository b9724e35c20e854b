/*
 * Wraps a single int64 as protobuf field 1; writeTo and computeSerializedSize both skip it when it
 * is 0, so the default encodes as zero bytes, and mergeFrom reads tag 8 (field 1, varint) while
 * skipping any other field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DurationMessage extends MessageNano {
    public long duration;

    public DurationMessage() {
        clear();
    }

    public DurationMessage clear() {
        duration = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative value is sign-extended and takes ten varint bytes plus the one tag byte.
        if (duration != 0L) {
            output.writeInt64(1, duration);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (duration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, duration);
        }
        return size;
    }

    @Override
    public DurationMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    duration = input.readInt64();
                    break;
                default:
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message's parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
