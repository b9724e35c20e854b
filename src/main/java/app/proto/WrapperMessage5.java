/*
 * Wraps one optional LabeledCount message in field 1, written only when detail is non-null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WrapperMessage5 extends MessageNano {

    public LabeledCount detail; // 1

    public WrapperMessage5() {
        reset();
    }

    public WrapperMessage5 reset() {
        // null is the absent state; readFrom allocates a LabeledCount only when tag 10 appears.
        detail = null;
        cachedSize = -1;
        return this;
    }

    public WrapperMessage5 readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 with wire type 2 (1<<3 | 2). An existing detail is reused, so
                // repeated occurrences or a second read go into the same object.
                case 10:
                    if (detail == null) {
                        detail = new LabeledCount();
                    }
                    input.readMessage(detail);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (detail != null) {
            // computeMessageSize adds the tag and length prefix to detail's own size, matching the
            // bytes writeTo emits below.
            size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (detail != null) {
            output.writeMessage(1, detail);
        }
        super.writeTo(output);
    }
}
