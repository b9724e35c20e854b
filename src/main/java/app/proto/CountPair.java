/*
 * Carries two unsigned 32-bit counts as fields 1 and 2 and converts them to and from the protocol
 * buffer wire format; a zero value is left out when writing and reads back as zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountPair extends MessageNano {
    public int first;
    public int second;

    public CountPair() {
        reset();
    }

    public CountPair reset() {
        first = 0;
        second = 0;
        // -1 marks the cached size as not yet computed, so the next size request recomputes it
        // instead of reusing a value from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (first != 0) {
            output.writeUInt32(1, first);
        }
        if (second != 0) {
            output.writeUInt32(2, second);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must test the same conditions as writeTo; if the two differed, the length prefix an
        // enclosing message writes for this one would not match its bytes.
        int size = super.computeSerializedSize();
        if (first != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, first);
        }
        if (second != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, second);
        }
        return size;
    }

    @Override
    public CountPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 16 is field 2.
                case 8: {
                    int value = input.readUInt32();
                    this.first = value;
                    break;
                }
                case 16: {
                    int value = input.readUInt32();
                    this.second = value;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
