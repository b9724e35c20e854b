/*
 * Holds a nested ResponseStatus (field 1), an unsigned 32-bit count (field 2) and a boolean flag
 * (field 3). readFrom reads these fields and writeTo writes them back in field order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CountedMessage extends MessageNano {
    public ResponseStatus status;
    public int count;
    public boolean flag;

    public CountedMessage() {
        reset();
    }

    public CountedMessage reset() {
        this.status = null;
        this.count = 0;
        this.flag = false;
        this.cachedSize = -1;
        return this;
    }

    public CountedMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.status == null) {
                    this.status = new ResponseStatus();
                }
                input.readMessage(this.status);
            } else if (tag == 16) {
                this.count = input.readUInt32();
            } else if (tag != 24) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.flag = input.readBool();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ResponseStatus interval2 = this.status;
        if (interval2 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, interval2);
        }
        int i = this.count;
        // A zero count and a false flag are left out of both the size and the output, so they
        // decode back to the reset defaults.
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, i);
        }
        boolean z = this.flag;
        return z ? size + CodedOutputByteBufferNano.computeBoolSize(3, z) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        ResponseStatus interval2 = this.status;
        if (interval2 != null) {
            output.writeMessage(1, interval2);
        }
        int i = this.count;
        // This must skip exactly the values that computeSerializedSize skips. Otherwise the length
        // prefix that an enclosing message writes for this one would not match these bytes.
        if (i != 0) {
            output.writeUInt32(2, i);
        }
        boolean z = this.flag;
        if (z) {
            output.writeBool(3, z);
        }
        super.writeTo(output);
    }
}
