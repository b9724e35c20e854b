/*
 * Wraps one optional CounterMessage4 as embedded message field 1 and reads and writes it in the
 * protobuf nano wire format; a null field means absent and is neither counted nor written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class DetailHolderMessage extends MessageNano {
    public CounterMessage4 detail;

    public DetailHolderMessage() {
        reset();
    }

    public DetailHolderMessage reset() {
        this.detail = null;
        this.cachedSize = -1;
        return this;
    }

    public DetailHolderMessage readFields(CodedInputByteBufferNano input) throws java.io.IOException {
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
                // Further occurrences of tag 10 (field 1, length-delimited) merge into the same
                // instance instead of replacing it, so later values override earlier ones field by
                // field.
                if (this.detail == null) {
                    this.detail = new CounterMessage4();
                }
                input.readMessage(this.detail);
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.detail != null) {
            // An empty but non-null sub-message still costs bytes: its tag and a zero length, two
            // bytes in all.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.detail != null) {
            output.writeMessage(1, this.detail);
        }
        super.writeTo(output);
    }
}
