/*
 * Holds one boolean flag and converts it to and from the protobuf wire format, where it is field 1
 * encoded as a varint. False is the default and is never written, so a false flag and an absent
 * one read back the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class BoolFlag extends MessageNano {
    public BoolFlag() {
        reset();
    }

    public BoolFlag reset() {
        enabled = false;
        // Setting cachedSize to -1 marks the cached encoded size as stale, so the next size query
        // recomputes it.
        cachedSize = -1;
        return this;
    }

    public BoolFlag mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
                case 8:
                    enabled = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (enabled) {
            output.writeBool(1, enabled);
        }
        super.writeTo(output);
    }

    public boolean enabled;
}
