/*
 * Wraps a single boolean and converts it to and from protocol buffer wire format; true is written
 * and false is omitted.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class FlagMessage2 extends MessageNano {
    public boolean enabled;

    public FlagMessage2() {
        this.clear();
    }

    public FlagMessage2 clear() {
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    public FlagMessage2 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // readBool treats any nonzero varint as true.
                    this.enabled = input.readBool();
                    break;
                default:
                    // Tags other than 8 are skipped, including field 1 sent with a non-varint wire
                    // type. A group end tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Only true is sent, so an absent field and an explicit false both parse to false. true
        // costs 2 bytes: tag 8 and value 1.
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.parseFields(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.enabled) {
            output.writeBool(1, this.enabled);
        }

        super.writeTo(output);
    }
}
