/*
 * Holds an unsigned index, a text label and an unsigned total as fields 1 to 3, and converts them
 * to and from the protocol buffer wire format. writeTo and computeSerializedSize skip the same
 * default values, zero and the empty string, so the precomputed size matches the output. mergeFrom
 * overwrites each field it meets and skips unknown ones.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SampleInfo extends MessageNano {
    public int index;
    public String label;
    public int total;

    public SampleInfo() {
        reset();
    }

    public SampleInfo reset() {
        index = 0;
        label = "";
        total = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (index != 0) {
            output.writeUInt32(1, index);
        }
        // label must not be null here, because equals is called on it; reset sets it to an empty
        // string.
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        if (total != 0) {
            output.writeUInt32(3, total);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (index != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, index);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, total);
        }
        return size;
    }

    @Override
    public SampleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    int value = input.readUInt32();
                    this.index = value;
                    break;
                }
                // Tag 18 is field 2 as a length-prefixed string (2 << 3 | 2), unlike the varint
                // tags 8 and 24 around it.
                case 18: {
                    String value = input.readString();
                    this.label = value;
                    break;
                }
                case 24: {
                    int value = input.readUInt32();
                    this.total = value;
                    break;
                }
                default: {
                    // parseUnknownField skips fields this class does not know; a false result ends
                    // reading at an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
