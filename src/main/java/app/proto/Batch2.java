/*
 * Holds one batch message: an optional Interval2 under field 1, a repeated list of Record11
 * messages under field 2, and an unsigned count under field 3. The constructor relies on clear()
 * to reset every field to its default and invalidate the cached size. writeTo and
 * computeSerializedSize walk the fields in the same order and skip the same defaults (null, empty
 * or zero), so the reported size matches the bytes written. mergeFrom reads tags until end of
 * input and merges into the values already held rather than replacing the object.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Batch2 extends MessageNano {
    public Interval2 meta;
    public Record11[] records;
    public int count;

    public Batch2() {
        clear();
    }

    public Batch2 clear() {
        this.meta = null;
        this.records = Record11.emptyArray();
        this.count = 0;
        // A cachedSize of -1 marks the serialized size as not yet computed, so the next size
        // request recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.meta != null) {
            output.writeMessage(1, this.meta);
        }
        if (this.records != null && this.records.length > 0) {
            for (int i0 = 0; i0 < this.records.length; i0++) {
                Record11 element = this.records[i0];
                // Null slots in the array are skipped rather than written, and
                // computeSerializedSize skips the same slots so the sizes stay in step.
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.count != 0) {
            output.writeUInt32(3, this.count);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.meta);
        }
        if (this.records != null && this.records.length > 0) {
            for (int i0 = 0; i0 < this.records.length; i0++) {
                Record11 element = this.records[i0];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.count);
        }
        return size;
    }

    @Override
    public Batch2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: {
                    // An already present meta is merged into rather than replaced, so fields
                    // absent from this occurrence keep their old values.
                    if (this.meta == null) {
                        this.meta = new Interval2();
                    }
                    input.readMessage(this.meta);
                    break;
                }
                case 18: {
                    // Counts how many field-2 entries follow back to back, including this one;
                    // with 2 existing records and 3 such entries the new array holds 5, and the
                    // loop fills indices 2 to 4.
                    int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int currentCount = this.records == null ? 0 : this.records.length;
                    Record11[] merged = new Record11[currentCount + repeatedLength];
                    if (currentCount != 0) {
                        System.arraycopy(this.records, 0, merged, 0, currentCount);
                    }
                    int mergeIndex = currentCount;
                    while (true) {
                        if (mergeIndex < merged.length - 1) {
                            merged[mergeIndex] = new Record11();
                            input.readMessage(merged[mergeIndex]);
                            // Consumes the tag of the next element in the run so the following
                            // readMessage starts at its body; the last element skips this so the
                            // outer loop reads the next tag itself.
                            input.readTag();
                            mergeIndex++;
                        } else {
                            merged[mergeIndex] = new Record11();
                            input.readMessage(merged[mergeIndex]);
                            this.records = merged;
                            break;
                        }
                    }
                    break;
                }
                case 24: {
                    this.count = input.readUInt32();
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
