/*
 * Holds one list of 64-bit integers as field 1 and one unsigned 32-bit number as field 2, and
 * reads, sizes and writes them in protocol buffer wire format. The list may arrive as separate
 * tagged values or as one packed block, and it is appended to the current array. count is
 * overwritten by the last value read. Size and write both use the unpacked form for the list and
 * skip count when it is zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int64ListWithCount extends MessageNano {
    public long[] ids;
    /**
     * Read and written as an unsigned 32-bit varint. Zero is the reset default and is not emitted.
     */
    public int count;

    public Int64ListWithCount() {
        this.reset();
    }

    public Int64ListWithCount reset() {
        this.ids = WireFormatNano.EMPTY_LONG_ARRAY;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    public Int64ListWithCount readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            while (true) {
                int tag;
                int arrayLimit;
                int originalCount;
                int unknownFieldNumber;
                int arrayLength;
                int i;
                long[] original;
                int cursor;
                do {
                    tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            arrayLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                            originalCount = this.ids == null ? 0 : this.ids.length;
                            long[] newArray = new long[originalCount + arrayLimit];
                            if (originalCount != 0) {
                                System.arraycopy(this.ids, 0, newArray, 0, originalCount);
                            }

                            // Each value but the last is followed by a repeated tag 8, consumed
                            // here. The last value is read after the loop so the next unrelated
                            // tag is left for readTag.
                            for (cursor = originalCount; cursor < newArray.length - 1; ++cursor) {
                                newArray[cursor] = input.readInt64();
                                input.readTag();
                            }

                            newArray[cursor] = input.readInt64();
                            this.ids = newArray;
                            break;
                        case 10:
                            // packed encoding: count the values first, then read them
                            arrayLimit = input.pushLimit(input.readRawVarint32());
                            // Saves the block start so the packed values can be decoded twice:
                            // once to count them and once to fill the array.
                            unknownFieldNumber = input.getPosition();

                            for (arrayLength = 0; input.getBytesUntilLimit() > 0; ++arrayLength) {
                                input.readInt64();
                            }

                            input.rewindToPosition(unknownFieldNumber);
                            original = this.ids;
                            i = original == null ? 0 : original.length;
                            long[] arrayCopy = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(original, 0, arrayCopy, 0, i);
                            }

                            cursor = i;

                            while (cursor < arrayCopy.length) {
                                arrayCopy[cursor] = input.readInt64();
                                ++cursor;
                            }

                            this.ids = arrayCopy;
                            // Restores the enclosing limit so reading resumes past the packed
                            // block.
                            input.popLimit(arrayLimit);
                            break;
                        default:
                            // Field 2 is accepted only as tag 16. A tag 18 falls to
                            // parseUnknownField and is skipped.
                            if (tag != 16) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.count = input.readUInt32();
                            }
                    }
                } while (true);
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ids != null && this.ids.length > 0) {
            int dataSize = 0;

            int i;
            for (i = 0; i < this.ids.length; ++i) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.ids[i]);
            }

            // Each id costs its varint length plus a one-byte tag. Example: ids {5, -1} give 1 +
            // 10 data bytes and 2 tag bytes, 13 in all.
            size = size + dataSize + 1 * this.ids.length;
        }

        if (this.count != 0) {
            // computeUInt32Size counts the tag for field 2 as well as the value.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.count);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Writes one tagged varint per id, in order, under the same condition used for sizing.
        if (this.ids != null && this.ids.length > 0) {
            for (int i = 0; i < this.ids.length; ++i) {
                output.writeInt64(1, this.ids[i]);
            }
        }

        if (this.count != 0) {
            output.writeUInt32(2, this.count);
        }

        super.writeTo(output);
    }
}
