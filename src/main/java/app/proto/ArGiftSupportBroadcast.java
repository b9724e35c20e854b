/*
 * Holds a repeated unsigned 64-bit list under field 1 and converts it to and from protobuf wire
 * bytes. readFields, also reached through mergeFrom, accepts both the unpacked form (one tag 8 per
 * element) and the packed form (tag 10 with a byte length). Either form appends to whatever values
 * already holds. writeTo emits only the unpacked form, and computeSerializedSize counts exactly
 * what writeTo emits, so the two must change together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ArGiftSupportBroadcast extends
        MessageNano {

    /**
     * <code>repeated uint64 values = 1;</code>
     */
    public long[] values;

    public ArGiftSupportBroadcast() {
        reset();
    }

    public ArGiftSupportBroadcast reset() {
        values = WireFormatNano.EMPTY_LONG_ARRAY;
        // -1 marks the serialized size as not yet computed, so the next size query recalculates
        // it.
        cachedSize = -1;
        return this;
    }

    public ArGiftSupportBroadcast readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        // Loops until the input or current limit is exhausted (tag 0) or parseUnknownField reports
        // an end-group tag.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            int arrayLength;
            switch (tag) {
                case 8: {
                    // Unpacked run: the helper counts how many consecutive tag-8 entries follow,
                    // so the array grows once for the whole run instead of once per element.
                    arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 8);
                    int i = values == null ? 0 : values.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(values, 0, newArray, 0, i);
                    }
                    // Each pass reads a value and then the next tag-8 tag of the run, so the final
                    // value must be read without consuming the following field's tag, which the
                    // outer loop still needs.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt64();
                    values = newArray;
                    break;
                }
                case 10: {
                    int limit = input.pushLimit(input.readRawVarint32());
                    // First pass to compute array length.
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength2++;
                    }
                    // Rewinding lets the second pass decode the same varints into an array sized
                    // once; e.g. a 3-byte payload holding 1 and 300 counts 2, growing a 4-element
                    // array to 6.
                    input.rewindToPosition(startPos);
                    int i = values == null ? 0 : values.length;
                    long[] newArray = new long[i + arrayLength2];
                    if (i != 0) {
                        System.arraycopy(values, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    values = newArray;
                    // Restores the enclosing limit only after every packed byte of this field is
                    // consumed.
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
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                long element = values[i];
                dataSize += CodedOutputByteBufferNano
                        .computeUInt64SizeNoTag(element);
            }
            size += dataSize;
            // Each element carries its own one-byte tag (8); e.g. values {1, 300} take 1 + 2 data
            // bytes plus 2 tag bytes, 5 in all.
            size += 1 * values.length;
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                long element = values[i];
                // Tag plus varint per element, matching the unpacked size counted above.
                output.writeUInt64(1, element);
            }
        }
        super.writeTo(output);
    }

}
