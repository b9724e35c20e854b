/*
 * Pairs an optional nested ResultHeader at field 1 with a boolean at field 2 in protobuf nano wire
 * format. Fields are written in field order, the nested message only when non-null and the boolean
 * only when true. computeSerializedSize tests the same conditions, so its total matches what
 * writeTo emits. readFrom builds the nested instance lazily and merges repeated occurrences into
 * it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: ResultHeader payload, 2: bool enabled}
public final class MessageWithFlagMessage extends MessageNano {
    public ResultHeader payload;
    public boolean enabled;

    public MessageWithFlagMessage() { reset(); }

    public MessageWithFlagMessage reset() {
        // Null stands for an absent nested message; reading creates the instance only when tag 10
        // appears.
        this.payload = null;
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        if (enabled) {
            // A true bool costs two bytes: one for the tag and one for the value.
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        if (enabled) {
            output.writeBool(2, enabled);
        }
        super.writeTo(output);
    }

    public MessageWithFlagMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10: {
                    if (payload == null) {
                        payload = new ResultHeader();
                    }
                    input.readMessage(payload);
                    break;
                }
                // Tag 16 is field 2 with varint wire type.
                case 16: {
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
