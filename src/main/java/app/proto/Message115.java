/*
 * Holds a repeated signed 64-bit field 1 and accepts both protobuf encodings of it: one tagged
 * varint per value (tag 8) or a packed length-delimited run (tag 10). Each read appends to the
 * existing array. writeTo always emits the unpacked form, so packed input is written back out
 * unpacked.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message115 extends MessageNano {
    public long[] values;

    public Message115() {
        reset();
    }

    public Message115 reset() {
        this.values = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public Message115 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // getRepeatedFieldArrayLength counts this entry and each directly following tag-8
                // entry, then rewinds; with two values already held and three new ones back to
                // back, it returns 3 and the array grows to 5.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int currentLength = (this.values == null) ? 0 : this.values.length;
                long[] newValues = new long[(currentLength + arrayLength)];
                if (currentLength != 0) {
                    System.arraycopy(this.values, 0, newValues, 0, currentLength);
                }
                // Every value but the last also reads the following tag, which is known to be 8;
                // the last leaves the next tag for the outer loop, so no tag is consumed twice.
                for (int i = currentLength; i < newValues.length - 1; i++) {
                    newValues[i] = input.readInt64();
                    input.readTag();
                }
                newValues[newValues.length - 1] = input.readInt64();
                this.values = newValues;
            } else if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Packed encoding: count the values first, then rewind and read them.
                int packedLimit = input.pushLimit(input.readRawVarint32());
                // The number of values is unknown until the run is scanned, so this first pass
                // only counts varints up to the pushed limit.
                int startPosition = input.getPosition();
                int valueCount = 0;
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt64();
                    valueCount++;
                }
                input.rewindToPosition(startPosition);
                int currentLength2 = (this.values == null) ? 0 : this.values.length;
                long[] newArray = new long[(valueCount + currentLength2)];
                if (currentLength2 != 0) {
                    System.arraycopy(this.values, 0, newArray, 0, currentLength2);
                }
                for (int i2 = currentLength2; i2 < newArray.length; i2++) {
                    newArray[i2] = input.readInt64();
                }
                this.values = newArray;
                // Restores the outer limit after the run, so later tags are read from the rest of
                // the message.
                input.popLimit(packedLimit);
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.values == null || this.values.length <= 0) {
            return size;
        }
        int valueSize = 0;
        for (int i = 0; i < this.values.length; i++) {
            valueSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.values[i]);
        }
        // Each value adds one tag byte, because tag 8 fits in one byte; the values {1, 300} give 1
        // + 2 varint bytes plus 2 tag bytes, 5 in all.
        return size + valueSize + (this.values.length * 1);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.values != null && this.values.length > 0) {
            for (int i = 0; i < this.values.length; i++) {
                output.writeInt64(1, this.values[i]);
            }
        }
        super.writeTo(output);
    }
}
