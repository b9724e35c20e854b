/*
 * Holds two lists of 64-bit integers and converts them to and from protocol buffer wire format,
 * with field 1 filling ids and field 2 filling counts. readFields accepts each list either as
 * separate tagged values or as one packed block, and it appends to the arrays already held.
 * Reusing an instance for a fresh message therefore needs reset first. computeSerializedSize and
 * writeTo both use the unpacked form, with one tag per element, so the computed size matches the
 * bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int64ListPair extends MessageNano {
    /**
     * Values from field 1. readFields grows this array instead of replacing it, and null is
     * treated as empty on read and write.
     */
    public long[] ids;
    public long[] counts;

    public Int64ListPair() {
        this.reset();
    }

    public Int64ListPair reset() {
        this.ids = WireFormatNano.EMPTY_LONG_ARRAY;
        this.counts = WireFormatNano.EMPTY_LONG_ARRAY;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // after a reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Reads tags until tag 0 or until parseUnknownField returns false, then returns this instance.
     * Tags for other fields go to parseUnknownField to be skipped.
     */
    public Int64ListPair readFields(CodedInputByteBufferNano input) throws java.io.IOException {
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
                            // Tag 8 is field 1 as a single varint. The helper counts the tag-8
                            // entries that follow back to back, including the one just read, so
                            // the array grows once for the whole run.
                            arrayLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                            originalCount = this.ids == null ? 0 : this.ids.length;
                            long[] newArray = new long[originalCount + arrayLimit];
                            if (originalCount != 0) {
                                System.arraycopy(this.ids, 0, newArray, 0, originalCount);
                            }

                            // Every value but the last is followed by a repeated tag 8, which is
                            // consumed here. The last value is read after the loop so the next tag
                            // is left for the outer readTag. Example: with 2 existing ids and a
                            // run of 3, the array has length 5, cursors 2 and 3 each read a value
                            // plus a tag, and cursor 4 gets the final value.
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
                            // Saves the start of the block so the counting pass can rewind and
                            // decode the same bytes again into the sized array.
                            unknownFieldNumber = input.getPosition();

                            // Counting needs a full decode because each varint takes 1 to 10
                            // bytes, so the block's byte length does not give the number of
                            // values.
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
                            // Restores the limit that pushLimit replaced, so fields after the
                            // packed block are read again.
                            input.popLimit(arrayLimit);
                            break;
                        default:
                            // Tag 16 is field 2 sent one value at a time. It uses the same run
                            // counting and trailing-tag handling as tag 8.
                            if (tag == 16) {
                                arrayLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                                originalCount = this.counts == null ? 0 : this.counts.length;
                                long[] newArray2 = new long[originalCount + arrayLimit];
                                if (originalCount != 0) {
                                    System.arraycopy(this.counts, 0, newArray2, 0, originalCount);
                                }

                                for (cursor = originalCount; cursor < newArray2.length - 1; ++cursor) {
                                    newArray2[cursor] = input.readInt64();
                                    input.readTag();
                                }

                                newArray2[cursor] = input.readInt64();
                                this.counts = newArray2;
                                break;
                            }

                            // Tag 18 is the packed form of field 2, counted and then read in two
                            // passes like tag 10.
                            if (tag == 18) {
                                // packed encoding: count the values first, then read them
                                arrayLimit = input.pushLimit(input.readRawVarint32());
                                unknownFieldNumber = input.getPosition();

                                for (arrayLength = 0; input.getBytesUntilLimit() > 0; ++arrayLength) {
                                    input.readInt64();
                                }

                                input.rewindToPosition(unknownFieldNumber);
                                original = this.counts;
                                i = original == null ? 0 : original.length;
                                long[] arrayCopy2 = new long[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(original, 0, arrayCopy2, 0, i);
                                }

                                cursor = i;

                                while (true) {
                                    if (cursor >= arrayCopy2.length) {
                                        this.counts = arrayCopy2;
                                        break;
                                    }

                                    arrayCopy2[cursor] = input.readInt64();
                                    ++cursor;
                                }

                                input.popLimit(arrayLimit);
                            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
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

            // Each element costs its varint length plus one tag byte, since the tags for fields 1
            // and 2 fit in one byte. Example: ids {1, 300} gives 1 + 2 data bytes plus 2 tag
            // bytes, 5 in all.
            size = size + dataSize + 1 * this.ids.length;
        }

        if (this.counts != null && this.counts.length > 0) {
            int dataSize = 0;

            for (int i = 0; i < this.counts.length; ++i) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.counts[i]);
            }

            size = size + dataSize + 1 * this.counts.length;
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Writes one tagged varint per element in array order. This is the unpacked layout counted
        // by computeSerializedSize; a null or empty array writes nothing.
        if (this.ids != null && this.ids.length > 0) {
            for (int i = 0; i < this.ids.length; ++i) {
                output.writeInt64(1, this.ids[i]);
            }
        }

        if (this.counts != null && this.counts.length > 0) {
            for (int i = 0; i < this.counts.length; ++i) {
                output.writeInt64(2, this.counts[i]);
            }
        }

        super.writeTo(output);
    }
}
