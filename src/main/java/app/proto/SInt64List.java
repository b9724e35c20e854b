/*
 * Parses, sizes and writes a message whose only field, repeated field 1, holds sint64 numbers,
 * zigzag-encoded so that small negative values stay short. readFields accepts the unpacked form
 * (tag 8) and the packed form (tag 10) and appends every value to values, keeping earlier ones.
 * computeSerializedSize and writeTo use the unpacked form only and must agree on its size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SInt64List extends MessageNano {
    /**
     * Never null after clear; readFields always replaces it with a new, longer array.
     */
    public long[] values;

    public SInt64List() {
        clear();
    }

    public SInt64List clear() {
        this.values = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public SInt64List readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            switch (tag) {
                case 8:
                    // Counts consecutive tag-8 entries, at least the current one, and rewinds to
                    // the first value.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    long[] next = new long[(this.values == null ? 0 : this.values.length) + arrayLength];
                    if (this.values != null) {
                        System.arraycopy(this.values, 0, next, 0, this.values.length);
                    }
                    int i = this.values == null ? 0 : this.values.length;
                    // Reads each value followed by the next tag, except the last, which is read
                    // after the loop so that the tag after the run is left for readTag. Example:
                    // one existing value and arrayLength 2 make next length 3; the loop fills
                    // next[1], then next[2] is read after it.
                    while (i < next.length - 1) {
                        next[i] = input.readSInt64();
                        input.readTag();
                        i++;
                    }
                    next[i] = input.readSInt64();
                    this.values = next;
                    break;
                case 10:
                    // packed encoding: count the values first, then read them
                    int length = input.pushLimit(input.readRawVarint32());
                    int startPosition = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readSInt64();
                        count++;
                    }
                    // Rewinds to the start of the run after counting, so the second loop reads
                    // exactly count values into the new slots.
                    input.rewindToPosition(startPosition);
                    long[] next2 = new long[count + (this.values == null ? 0 : this.values.length)];
                    int i2 = this.values == null ? 0 : this.values.length;
                    if (this.values != null) {
                        System.arraycopy(this.values, 0, next2, 0, this.values.length);
                    }
                    while (i2 < next2.length) {
                        next2[i2] = input.readSInt64();
                        i2++;
                    }
                    this.values = next2;
                    // Restores the enclosing limit once the run is consumed, so later fields are
                    // not bounded by this run's length.
                    input.popLimit(length);
                    break;
                default:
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
                dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(this.values[i]);
            }
            // One tag byte per element plus each zigzag varint; for example values [-1, 1] encode
            // as 1 and 2, one byte each, 4 bytes in all.
            return size + dataSize + (this.values.length * 1);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.values != null && this.values.length > 0) {
            for (int i = 0; i < this.values.length; i++) {
                // Writes each element as its own field-1 entry, matching the size computed above.
                output.writeSInt64(1, this.values[i]);
            }
        }
        super.writeTo(output);
    }
}
