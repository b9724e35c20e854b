/*
 * Represents a batch of metric items as a protobuf nano message: six int64 header values in fields
 * 1 to 6 and a repeated MetricItem message in field 7. readFrom consumes tags until the input ends
 * and appends each run of field-7 entries to the existing array. computeSerializedSize and writeTo
 * emit the non-zero scalars, then each non-null entry in array order. readFrom never calls reset,
 * so reading into a used object merges: scalars are overwritten and entries grows.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MetricBatch extends MessageNano {

    public long sequence;        // 1
    public long startTime;       // 2
    public long endTime;         // 3
    public long count;           // 4
    public long total;           // 5
    public long size;            // 6
    public MetricItem[] entries; // 7

    public MetricBatch() {
        reset();
    }

    public MetricBatch reset() {
        sequence = 0L;
        startTime = 0L;
        endTime = 0L;
        count = 0L;
        total = 0L;
        size = 0L;
        entries = MetricItem.emptyArray();
        cachedSize = -1;
        return this;
    }

    public MetricBatch readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:  sequence  = input.readInt64();  break;
                case 16: startTime = input.readInt64();  break;
                case 24: endTime   = input.readInt64();  break;
                case 32: count     = input.readInt64();  break;
                case 40: total     = input.readInt64();  break;
                case 48: size      = input.readInt64();  break;
                case 58: {
                    // repeated entries : MetricItem (field=7, wire=2) -> tag 58
                    int n = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    MetricItem[] arr = (entries == null) ? new MetricItem[0] : entries;
                    int old = arr.length;
                    MetricItem[] merged = new MetricItem[old + n];
                    System.arraycopy(arr, 0, merged, 0, old);
                    // Each entry except the last is followed by reading the next tag, which is the
                    // repeated tag 58 counted above. With old = 2 and n = 3, slots 2 and 3 are
                    // read this way and slot 4 below.
                    for (int i = old; i < merged.length - 1; i++) {
                        merged[i] = new MetricItem();
                        input.readMessage(merged[i]);
                        input.readTag();
                    }
                    // The last entry is read without consuming a tag, so the outer loop's readTag
                    // sees whatever field follows the run.
                    merged[merged.length - 1] = new MetricItem();
                    input.readMessage(merged[merged.length - 1]);
                    entries = merged;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sequence  != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
        if (startTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
        if (endTime   != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
        if (count     != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, count);
        if (total     != 0L) size += CodedOutputByteBufferNano.computeInt64Size(5, total);
        // The local size shadows the field here, so the field must be read as this.size. Without
        // the prefix, the check would test the running total.
        if (this.size != 0L) size += CodedOutputByteBufferNano.computeInt64Size(6, this.size);
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                MetricItem e = entries[i];
                if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(7, e);
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (sequence  != 0L) output.writeInt64(1, sequence);
        if (startTime != 0L) output.writeInt64(2, startTime);
        if (endTime   != 0L) output.writeInt64(3, endTime);
        if (count     != 0L) output.writeInt64(4, count);
        if (total     != 0L) output.writeInt64(5, total);
        if (this.size != 0L) output.writeInt64(6, this.size);
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                MetricItem e = entries[i];
                // Null slots are skipped here and in computeSerializedSize alike, keeping the
                // written bytes equal to the computed size.
                if (e != null) output.writeMessage(7, e);
            }
        }
        super.writeTo(output);
    }
}
