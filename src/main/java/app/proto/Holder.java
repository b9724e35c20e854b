/*
 * Carries a single optional AvatarFrameData message as field 1, serialized only when status is
 * non-null. On parsing, tag 10 (field 1, length-delimited) fills status, reusing an existing
 * instance so repeated occurrences merge into it, and any other field is skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Holder extends MessageNano {
    public AvatarFrameData status;

    public Holder() {
        reset();
    }

    public Holder reset() {
        status = null;
        // Invalidates the cached size so the next size query recomputes it without the nested
        // message.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (status != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, status);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (status != null) {
            output.writeMessage(1, status);
        }
        super.writeTo(output);
    }

    public Holder readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                if (status == null) {
                    status = new AvatarFrameData();
                }
                input.readMessage(status);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
