/*
 * Holds three integers: minValue and maxValue as unsigned varints on fields 1 and 3, and delta as
 * a zigzag-encoded signed varint on field 2. Parsing, writing and size counting each handle the
 * fields in the same order and skip zero values. Three getters expose the fields to callers under
 * other names.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Thumbnail extends MessageNano {

    public int minValue;
    public int delta;
    public int maxValue;

    public Thumbnail() {
        clear();
    }

    public Thumbnail clear() {
        minValue = 0;
        delta = 0;
        maxValue = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    public Thumbnail parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    minValue = input.readUInt32();
                    break;
                case 16:
                    // readSInt32 undoes zigzag encoding, which maps small negatives to small
                    // codes: -1 is stored as 1 and 1 as 2. A delta of -1 therefore costs one data
                    // byte, instead of the five the uint32 fields here would use for -1.
                    delta = input.readSInt32();
                    break;
                case 24:
                    maxValue = input.readUInt32();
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
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.minValue;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        int i2 = this.delta;
        if (i2 != 0) {
            // This must use the same sint32 encoding as the reader and as computeSInt32Size below,
            // or both the size and the decoded value would be wrong.
            output.writeSInt32(2, i2);
        }
        int i3 = this.maxValue;
        if (i3 != 0) {
            output.writeUInt32(3, i3);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.minValue;
        if (i != 0) {
            // Sizes are summed under the same conditions writeTo uses, so the cached size matches
            // the written bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, i);
        }
        int i2 = this.delta;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(2, i2);
        }
        int i3 = this.maxValue;
        if (i3 != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(3, i3);
        }
        return size;
    }

    /** minValue under the name its callers use. */
    public int getWidth() {
        return minValue;
    }

    /** delta under the name its callers use. */
    public int getHeight() {
        return delta;
    }

    /** maxValue under the name its callers use. */
    public int getScale() {
        return maxValue;
    }
}
