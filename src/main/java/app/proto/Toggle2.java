/*
 * Defines a one-field nano-protobuf message holding a boolean at field 1, with the usual cycle of
 * clearFields, readFrom, computeSerializedSize and writeTo. Only true is written, as 2 bytes;
 * false is the default and encodes to nothing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Toggle2
extends MessageNano {
    public boolean enabled;

    public Toggle2() {
        this.clearFields();
    }

    public Toggle2 clearFields() {
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Tag 8 is field 1 as a varint; other tags are skipped, and a false skip result ends parsing
     * with this returned.
     */
    public Toggle2 readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (WireFormatNano.parseUnknownField(input, tag)) continue;
                break;
            }
            this.enabled = input.readBool();
        }
        return this;
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A true value costs 1 tag byte and 1 value byte; writeTo applies the same test.
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.readFrom(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.enabled) {
            output.writeBool(1, this.enabled);
        }
        super.writeTo(output);
    }
}
