/*
 * Wraps one optional Payload5 at field 1. readFrom decodes it from tag 10, and
 * computeSerializedSize and writeTo include it only when it is non-null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class WrapperMessage4 extends MessageNano {
    public Payload5 payload;

    public WrapperMessage4() {
        reset();
    }

    public WrapperMessage4 reset() {
        this.payload = null;
        this.cachedSize = -1;
        return this;
    }

    public WrapperMessage4 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing payload is reused, so several field-1 records in one stream merge
                // into a single object rather than the last one replacing the others.
                if (this.payload == null) {
                    this.payload = new Payload5();
                }
                input.readMessage(this.payload);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Payload5 payload5 = this.payload;
        // A null payload adds nothing, matching writeTo, which then writes no field-1 record.
        return payload5 != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, payload5) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        Payload5 payload5 = this.payload;
        if (payload5 != null) {
            output.writeMessage(1, payload5);
        }
        super.writeTo(output);
    }
}
