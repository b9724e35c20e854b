/*
 * Wraps one optional IndexMessage2 as embedded message field 1 in the protobuf nano wire format;
 * null means the field is absent, and it is then skipped by both the size and write methods.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class WrapperMessage6 extends MessageNano {
    public IndexMessage2 payload;

    public WrapperMessage6() {
        reset();
    }

    public WrapperMessage6 reset() {
        this.payload = null;
        this.cachedSize = -1;
        return this;
    }

    public WrapperMessage6 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The payload is created only when first needed, and later tag-10 occurrences
                // merge into that same instance field by field rather than replacing it.
                if (this.payload == null) {
                    this.payload = new IndexMessage2();
                }
                input.readMessage(this.payload);
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A non-null but empty payload still adds two bytes: the tag and a zero length.
        if (this.payload != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.payload != null) {
            output.writeMessage(1, this.payload);
        }
        super.writeTo(output);
    }
}
