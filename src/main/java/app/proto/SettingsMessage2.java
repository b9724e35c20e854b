/*
 * Holds unsigned limit and offset plus a two-value enabled enum as fields 1 to 3, and converts
 * them to and from the protobuf wire format via the nano runtime. The same three values appear in
 * ReportMessage, but there they are numbered 3 to 5. So limit is tag 8 here and tag 24 there, and
 * the two messages are not wire-compatible for these fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SettingsMessage2 extends MessageNano {
    public int limit;
    public int offset;
    public int enabled;

    public SettingsMessage2() {
        clear();
    }

    public SettingsMessage2 clear() {
        this.limit = 0;
        this.offset = 0;
        this.enabled = 0;
        super.cachedSize = -1;
        return this;
    }

    public SettingsMessage2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.limit = input.readUInt32();
            } else if (tag == 16) {
                this.offset = input.readUInt32();
            } else if (tag == 24) {
                // Tag 24 is field 3 as a varint; the number is read signed because the field is an
                // enum.
                int value = input.readInt32();
                // unknown enum values are ignored
                switch (value) {
                    case 0:
                    case 1:
                        // Only 0 and 1 are kept; anything else, such as 5 or -1, falls through the
                        // switch and leaves enabled unchanged.
                        this.enabled = value;
                        break;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.limit);
        }
        if (this.offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.offset);
        }
        // Zero values are omitted here and in writeTo, so a message with every field at its
        // default writes none of these three fields.
        if (this.enabled != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.enabled);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.limit != 0) {
            output.writeUInt32(1, this.limit);
        }
        if (this.offset != 0) {
            output.writeUInt32(2, this.offset);
        }
        if (this.enabled != 0) {
            output.writeInt32(3, this.enabled);
        }
        super.writeTo(output);
    }
}
