/*
 * Wraps a single int count and converts it to and from protocol buffer wire format, writing it
 * only when it is nonzero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class CountMessage2 extends MessageNano {
    public int count;

    public CountMessage2() {
        this.clear();
    }

    public CountMessage2 clear() {
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Reads tags until readTag returns 0 at the end of input. Tag 8 is field 1 as a varint. Other
     * tags are skipped by parseUnknownField, which returns false to stop parsing on a group end
     * tag.
     */
    public CountMessage2 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.count = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A count of 0 adds nothing, so the message serializes to zero bytes. count = 5 takes 2
        // bytes, one for the tag and one for the value.
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.parseFields(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.count != 0) {
            output.writeInt32(1, this.count);
        }

        super.writeTo(output);
    }
}
