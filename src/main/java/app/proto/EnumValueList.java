/*
 * Parses, sizes and writes a protocol buffer message whose only field, repeated int32 field 1,
 * holds small numbers. readFields accepts both the unpacked form (tag 8, one varint per tag) and
 * the packed form (tag 10, a length-prefixed run of varints). It drops any number outside 0 to 7
 * and appends the rest to values, so repeated parses accumulate. computeSerializedSize and writeTo
 * both use the unpacked form and must stay in step, because the library sizes the output with the
 * first before calling the second.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EnumValueList extends MessageNano {
    /**
     * Never null after clear; it starts as the shared empty array from WireFormatNano, which
     * readFields never writes into because it always assigns a newly built array.
     */
    public int[] values;

    public EnumValueList() {
        clear();
    }

    public EnumValueList clear() {
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the serialized size as not yet computed, so the library recomputes it when it
        // is next asked for.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Reads tags until the end of input (tag 0) or an end-group tag, appending to values instead
     * of replacing them.
     */
    public EnumValueList readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    // Counts how many consecutive tag-8 entries follow, starting with the one just
                    // read, and leaves the input at the first value, so the loop below reads
                    // values with a tag between each.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int[] next = new int[arrayLength];
                    int i = 0;
                    for (int i2 = 0; i2 < next.length; i2++) {
                        // The first value's tag was already consumed by readTag above; each later
                        // value still has its tag in front.
                        if (i2 != 0) {
                            input.readTag();
                        }
                        int readInt32 = input.readInt32();
                        // only values 0..7 are kept
                        switch (readInt32) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                // i counts accepted values, so next is filled from the front and
                                // may end with unused zero slots. Example: inputs 3, 9, 5 give
                                // next = [3, 5, 0] with i = 2.
                                int i3 = i;
                                i++;
                                next[i3] = readInt32;
                                break;
                            default:
                                break;
                        }
                    }
                    if (i != 0) {
                        int i4 = this.values == null ? 0 : this.values.length;
                        // next can be used as is only when nothing was stored before and no value
                        // was dropped; otherwise its trailing slots would hold zeros that were
                        // never read, so a trimmed copy is built instead.
                        if (i4 == 0 && i == arrayLength) {
                            this.values = next;
                            break;
                        } else {
                            // Old values come first, then the i accepted new ones; with values [1]
                            // and the example above this gives [1, 3, 5].
                            int[] next3 = new int[i4 + i];
                            if (i4 != 0) {
                                System.arraycopy(this.values, 0, next3, 0, i4);
                            }
                            System.arraycopy(next, 0, next3, i4, i);
                            this.values = next3;
                        }
                    } else {
                        break;
                    }
                    break;
                case 10:
                    // packed encoding: count the accepted values first, then read them
                    int length = input.pushLimit(input.readRawVarint32());
                    // The limit confines reads to this run's byte length, and the saved start
                    // position lets the second pass rewind and reread the same bytes.
                    int startPosition = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                count++;
                                break;
                        }
                    }
                    // When no value in the run is accepted the input already sits at the limit, so
                    // values stays untouched and only the limit is popped.
                    if (count != 0) {
                        input.rewindToPosition(startPosition);
                        int i5 = this.values == null ? 0 : this.values.length;
                        // Sized exactly for the old values plus the accepted ones, so the second
                        // pass, which applies the same 0 to 7 filter, fills every slot.
                        int[] next4 = new int[i5 + count];
                        if (this.values != null) {
                            System.arraycopy(this.values, 0, next4, 0, this.values.length);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int readInt322 = input.readInt32();
                            switch (readInt322) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    int i6 = i5;
                                    i5++;
                                    next4[i6] = readInt322;
                                    break;
                            }
                        }
                        this.values = next4;
                    }
                    // Restores the enclosing limit on both branches; it must come after the reads,
                    // or later fields would still be bounded by this run's length.
                    input.popLimit(length);
                    break;
                default:
                    // parseUnknownField skips a field with any other tag; a false result, given
                    // for an end-group tag, stops parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.values != null && this.values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.values.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.values[i]);
            }
            // Each element is written under tag 8, which fits in one byte, hence one extra byte
            // per element. Example: values [1, 5] take 2 data bytes plus 2 tag bytes, 4 in all; a
            // negative value takes 10 data bytes.
            return size + dataSize + (this.values.length * 1);
        }
        return size;
    }

    /**
     * Same as readFields, so it appends to what values already holds; call clear first to replace
     * them.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.values != null && this.values.length > 0) {
            for (int i = 0; i < this.values.length; i++) {
                // Unpacked output, one field-1 entry per element, matching the size computed above
                // and read back through the tag-8 branch.
                output.writeInt32(1, this.values[i]);
            }
        }
        super.writeTo(output);
    }
}
