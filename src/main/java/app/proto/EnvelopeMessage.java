/*
 * Holds a nano message with an optional nested Payload, a string and a flag, and reads and writes
 * them in protobuf wire format. When field 1 repeats, parseFields merges it into the existing
 * header. computeSerializedSize and writeTo mirror each other: the label is always emitted, the
 * header only when set, and the flag only when true.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EnvelopeMessage extends MessageNano {
    /**
     * Field 1 (tag 10). Null means absent, and a null header is not written.
     */
    public Payload header;
    public boolean enabled;
    public String label;

    public EnvelopeMessage() {
        clear();
    }

    public EnvelopeMessage clear() {
        this.header = null;
        this.label = "";
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    public EnvelopeMessage parseFields(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag == 10) {
                    // A repeated field 1 merges into the same Payload instead of replacing it.
                    if (this.header == null) {
                        this.header = new Payload();
                    }
                    codedInputByteBufferNano.readMessage(this.header);
                } else if (readTag == 18) {
                    this.label = codedInputByteBufferNano.readString();
                } else if (readTag != 24) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.enabled = codedInputByteBufferNano.readBool();
                }
            } else {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Payload payload = this.header;
        if (payload != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        // The label counts even when empty, matching writeTo, which writes it unconditionally. An
        // empty label still costs 2 bytes: one tag byte and one zero length byte.
        int computeStringSize = computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.label);
        boolean z = this.enabled;
        return z ? computeStringSize + CodedOutputByteBufferNano.computeBoolSize(3, z) : computeStringSize;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        return parseFields(codedInputByteBufferNano);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        Payload payload = this.header;
        if (payload != null) {
            codedOutputByteBufferNano.writeMessage(1, payload);
        }
        codedOutputByteBufferNano.writeString(2, this.label);
        boolean z = this.enabled;
        if (z) {
            codedOutputByteBufferNano.writeBool(3, z);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
