/*
 * Wraps one optional NestedModel as field 1 of a protobuf-nano message. parseFields, which
 * mergeFrom runs, reads tag 10, a length-delimited field, into inner and skips every other tag.
 * inner is counted and written only when it is non-null, so a holder with no inner encodes to the
 * base class's bytes alone.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NestedHolder2 extends MessageNano {
    public NestedModel inner;

    public NestedHolder2() {
        reset();
    }

    public NestedHolder2 reset() {
        this.inner = null;
        this.cachedSize = -1;
        return this;
    }

    public NestedHolder2 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10:
                    // An inner already present, whether set by the caller or by an earlier field
                    // 1, is merged into rather than replaced.
                    if (this.inner == null) {
                        this.inner = new NestedModel();
                    }
                    input.readMessage(this.inner);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.inner != null) {
            // The message size includes a tag byte and a varint length prefix ahead of inner's own
            // bytes.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.inner);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.inner != null) {
            output.writeMessage(1, this.inner);
        }
        super.writeTo(output);
    }
}
