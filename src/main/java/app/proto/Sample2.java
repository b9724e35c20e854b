/*
 * Holds an optional nested header as field 1 and a repeated list of signed 64-bit values as field
 * 2. Writing emits the values unpacked, one tag per value. mergeFrom accepts both the unpacked and
 * the packed form and appends either to the values already held.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Sample2 extends MessageNano {
    public BaseResponse header = null;
    public long[] values = WireFormatNano.EMPTY_LONG_ARRAY;

    public Sample2() { clear(); }

    public Sample2 clear() {
        header = null;
        values = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]);
            // Each unpacked value costs one tag byte because tag 16 fits in a single byte. For
            // example, values {1, 300} take 1 + 2 data bytes plus 2 tag bytes, 5 in all.
            size += dataSize + 1 * values.length;
        }
        return size;
    }

    @Override public Sample2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            else if (tag == 10) {
                if (header == null) header = new BaseResponse();
                input.readMessage(header);
            } else if (tag == 16) {
                // unpacked repeated values, appended to the existing ones
                int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                long[] newVals = new long[(values == null ? 0 : values.length) + arrayLen];
                if (values != null) System.arraycopy(values, 0, newVals, 0, values.length);
                int idx = values == null ? 0 : values.length;
                // The last slot is filled after the loop, so the tag that follows the run is left
                // for the outer loop to read.
                for (int i = idx; i < newVals.length - 1; i += 1) {
                    newVals[i] = input.readInt64();
                    input.readTag();
                }
                newVals[newVals.length - 1] = input.readInt64();
                values = newVals;
            } else if (tag == 18) {
                // packed values: count them first, then rewind and read them
                int limit = input.pushLimit(input.readRawVarint32());
                int count = 0;
                int savePos = input.getPosition();
                // Counting first lets the array be sized exactly; for example, a 3-byte payload
                // holding 1 and 300 gives a count of 2.
                while (input.getBytesUntilLimit() > 0) { input.readInt64(); count++; }
                input.rewindToPosition(savePos);
                // An empty payload gives a count of 0, so the new array is just a copy of the old
                // values.
                long[] newVals = new long[(values == null ? 0 : values.length) + count];
                if (values != null) System.arraycopy(values, 0, newVals, 0, values.length);
                int idx = values == null ? 0 : values.length;
                for (int i = idx; i < newVals.length; i += 1) newVals[i] = input.readInt64();
                values = newVals;
                // The old limit must be restored only after all reads, or later fields would still
                // be cut off at the end of the packed payload.
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) output.writeInt64(2, values[i]);
        }
        super.writeTo(output);
    }
}
