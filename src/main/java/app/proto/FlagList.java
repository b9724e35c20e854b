/*
 * Holds a boolean flag and a list of unsigned 32-bit values, and reads and writes them in the
 * protobuf wire format. parseFields accepts the list either as separate tagged entries or as one
 * packed, length-prefixed block. It appends what it reads to any values already present, so
 * repeated merges grow the array. writeTo emits one tagged entry per value, and
 * computeSerializedSize counts exactly that layout, so changing either method means changing both.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class FlagList extends
        MessageNano {

    public boolean enabled;
    public int[] values;

    public FlagList() {
        reset();
    }

    public FlagList reset() {
        enabled = false;
        // Starts from the shared empty array rather than null, yet the parse and write paths still
        // accept a null array.
        values = WireFormatNano.EMPTY_INT_ARRAY;
        cachedSize = -1;
        return this;
    }

    public FlagList parseFields(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    enabled =
                            input.readBool();
                    break;
                }
                // Tag 16 is field 2 with the varint type: the values arrive one tag per element.
                case 16: {
                    // Counts this entry plus the consecutive entries with the same tag that
                    // follow, without consuming them, so the array is grown only once.
                    int arrayLength =
                            WireFormatNano
                                    .getRepeatedFieldArrayLength(
                                            input, 16);
                    int i = values == null ? 0 : values.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        java.lang.System
                                .arraycopy(values, 0, newArray, 0, i);
                    }
                    // Each value read is followed by the next copy of tag 16, which is consumed
                    // here; for three entries the loop reads value, tag, value, tag, and the final
                    // value is read after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt32();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt32();
                    values = newArray;
                    break;
                }
                // Tag 18 is field 2 with the length-delimited type, the packed form: a byte length
                // followed by back-to-back varints.
                case 18: {

                    int length =
                            input
                                    .readRawVarint32();
                    // The limit confines reads to the packed block, and popLimit restores the
                    // outer limit once the block has been consumed.
                    int limit =
                            input.pushLimit(length);
                    // First pass to compute array length.
                    int arrayLength =
                            0;
                    int startPos =
                            input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        arrayLength++;
                    }
                    // Rewinds after counting so that the second pass reads the same varints into
                    // the array sized for them.
                    input.rewindToPosition(startPos);
                    int i = values == null ? 0 : values.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        java.lang.System
                                .arraycopy(values, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt32();
                    }
                    values = newArray;
                    input.popLimit(limit);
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

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (enabled) {
            size +=
                    CodedOutputByteBufferNano
                            .computeBoolSize(1, enabled);
        }
        if (values != null &&
                values.length > 0) {
            int dataSize =
                    0;
            for (int i = 0; i < values.length; i++) {
                dataSize +=
                        CodedOutputByteBufferNano
                                .computeUInt32SizeNoTag(values[i]);
            }
            size += dataSize;
            // Adds one tag byte per element, since tag 16 fits in a single byte; the values 1, 200
            // and 5 give 4 data bytes plus 3 tag bytes.
            size += 1 * values.length;
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (enabled) {
            output.writeBool(1, enabled);
        }
        if (values != null &&
                values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                output.writeUInt32(2, values[i]);
            }
        }
        super.writeTo(output);
    }
}
