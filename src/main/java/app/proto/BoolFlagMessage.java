/*
 * Encodes and decodes a message with one boolean at field 1 in protobuf nano wire format. reset
 * sets the default. computeSerializedSize and writeTo both skip the field while it is false, so a
 * false value travels as zero bytes and reads back as the default. readFrom loops over tags until
 * the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: bool enabled}
public final class BoolFlagMessage extends MessageNano {
    public boolean enabled;

    public BoolFlagMessage() { reset(); }

    public BoolFlagMessage reset() {
        this.enabled = false;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (enabled) {
            output.writeBool(1, enabled);
        }
        super.writeTo(output);
    }

    public BoolFlagMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // readTag yields 0 at the end of the input, which ends the message.
            if (tag == 0) return this;
            switch (tag) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                case 8: {
                    this.enabled = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
}
