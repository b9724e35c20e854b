/*
 * Carries an int64 count (field 1), a repeated int64 sample list (field 2) and an int64 sum (field
 * 3) in protobuf wire format. Samples are accepted both as one value per tag and in packed form,
 * and either way they are appended to what the array already holds. They are written unpacked, one
 * tag per value. Zero scalars are omitted on write.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CounterSeries extends MessageNano {
    public CounterSeries() {
        reset();
    }

    public CounterSeries reset() {
        count = 0L;
        samples = WireFormatNano.EMPTY_LONG_ARRAY;
        sum = 0L;
        cachedSize = -1;
        return this;
    }

    public CounterSeries mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    count = input.readInt64();
                    break;
                case 16: {
                    // Unpacked run: the count covers this and every immediately following tag-16
                    // value. The loop consumes the tag between values, and the last value is read
                    // after the loop, leaving the next tag to the outer loop.
                    int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int offset = samples == null ? 0 : samples.length;
                    long[] newArray = new long[offset + arraySize];
                    if (offset != 0) {
                        System.arraycopy(samples, 0, newArray, 0, offset);
                    }
                    for (; offset < newArray.length - 1; ++offset) {
                        newArray[offset] = input.readInt64();
                        input.readTag();
                    }
                    newArray[offset] = input.readInt64();
                    samples = newArray;
                    break;
                }
                case 18: {
                    // packed encoding: count the values first, then rewind and read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int dataSize = 0;
                    int position = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        ++dataSize;
                    }
                    // The counting pass consumed the bytes, so the position is rewound before the
                    // values are read a second time into the right-sized array.
                    input.rewindToPosition(position);
                    int offset = samples == null ? 0 : samples.length;
                    long[] newArray = new long[offset + dataSize];
                    if (offset != 0) {
                        System.arraycopy(samples, 0, newArray, 0, offset);
                    }
                    for (; offset < newArray.length; ++offset) {
                        newArray[offset] = input.readInt64();
                    }
                    samples = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 24:
                    sum = input.readInt64();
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
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (count != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, count);
        }
        if (samples != null && samples.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < samples.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(samples[i]);
            }
            size += dataSize;
            // Each unpacked element carries its own tag 16, which is one byte. Example: samples
            // {1, 300} give 1 + 2 varint bytes plus 2 tag bytes, 5 bytes in all.
            size += 1 * samples.length;
        }
        if (sum != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, sum);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (count != 0L) {
            output.writeInt64(1, count);
        }
        if (samples != null && samples.length > 0) {
            for (int i = 0; i < samples.length; i++) {
                output.writeInt64(2, samples[i]);
            }
        }
        if (sum != 0L) {
            output.writeInt64(3, sum);
        }
        super.writeTo(output);
    }

    public long count;
    public long sum;
    /**
     * Not null after reset. Parsing appends, so call reset before reusing the instance for fresh
     * input.
     */
    public long[] samples;
}
