/*
 * Holds an optional Info under field 1 and a list of signed 64-bit values under field 2, encoded
 * with zigzag (sint64). writeTo emits one tag per element, and computeSerializedSize counts one
 * tag byte per element to match. mergeFrom accepts both encodings of field 2, individual varint
 * entries (tag 16) and a packed length-delimited block (tag 18), and each appends to any values
 * already held. clear() resets to a shared empty long array and a null info.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Counters2 extends MessageNano {
    public Info info;
    public long[] values;

    public Counters2() {
        clear();
    }

    public Counters2 clear() {
        this.info = null;
        this.values = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.info != null) {
            output.writeMessage(1, this.info);
        }
        if (this.values != null && this.values.length > 0) {
            for (int i0 = 0; i0 < this.values.length; i0++) {
                // Zigzag encoding keeps small negative numbers short: -1 encodes as 1 and 1 as 2,
                // each fitting in one byte.
                output.writeSInt64(2, this.values[i0]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        if (this.values != null && this.values.length > 0) {
            int dataSize = 0;
            for (int i0 = 0; i0 < this.values.length; i0++) {
                dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(this.values[i0]);
            }
            size += dataSize;
            // Each element carries its own tag, and tag 16 ((2 << 3) | 0) fits in one varint byte,
            // so tags add one byte per value; for values {-1, 300} that is 1 + 2 data bytes plus 2
            // tag bytes, 5 in all.
            size += this.values.length * 1;
        }
        return size;
    }

    @Override
    public Counters2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: {
                    if (this.info == null) {
                        this.info = new Info();
                    }
                    input.readMessage(this.info);
                    break;
                }
                case 16: {
                    // Counts the run of consecutive tag-16 entries so the array grows once; the
                    // loop reads each value and consumes the tag between them, leaving the final
                    // tag to the outer loop.
                    int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int currentCount = this.values == null ? 0 : this.values.length;
                    long[] merged = new long[currentCount + repeatedLength];
                    if (currentCount != 0) {
                        System.arraycopy(this.values, 0, merged, 0, currentCount);
                    }
                    int mergeIndex = currentCount;
                    while (true) {
                        if (mergeIndex < merged.length - 1) {
                            merged[mergeIndex] = input.readSInt64();
                            input.readTag();
                            mergeIndex++;
                        } else {
                            merged[mergeIndex] = input.readSInt64();
                            this.values = merged;
                            break;
                        }
                    }
                    break;
                }
                case 18: {
                    // Packed form: the length prefix becomes a temporary limit so reads stop at
                    // the end of the block, and the previous limit is kept for popLimit.
                    int length = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // A first pass decodes and discards every value only to count them, because
                    // the packed block gives its byte length rather than its element count; the
                    // input is then rewound to read them for real.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readSInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int currentCount = this.values == null ? 0 : this.values.length;
                    long[] merged = new long[currentCount + arrayLength];
                    if (currentCount != 0) {
                        System.arraycopy(this.values, 0, merged, 0, currentCount);
                    }
                    int mergeIndex = currentCount;
                    while (mergeIndex < merged.length) {
                        merged[mergeIndex] = input.readSInt64();
                        mergeIndex++;
                    }
                    this.values = merged;
                    // Restoring the outer limit has to follow the reads, or the rest of the
                    // message would stay cut off at the block's end.
                    input.popLimit(length);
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
