/*
 * Wraps one boolean (field 1, varint) for protobuf encoding; false is the default and is never
 * written, so a false record serializes to no bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FlagRecord extends MessageNano {
    public boolean enabled;

    public FlagRecord() {
        reset();
    }

    public FlagRecord reset() {
        enabled = false;
        cachedSize = -1;
        return this;
    }

    public FlagRecord readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0)
                break;
            switch (tag) {
                // Tag 8 is field 1 with varint wire type; readBool treats any nonzero varint as
                // true.
                case 8:
                    enabled = input.readBool();
                    break;
                default:
                    // Unknown fields are skipped; false from parseUnknownField means an end-group
                    // tag, so parsing stops with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean b = enabled;
        if (b)
            size += CodedOutputByteBufferNano.computeBoolSize(1, b);
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean v = enabled;
        if (v)
            output.writeBool(1, v);
        super.writeTo(output);
    }
}
