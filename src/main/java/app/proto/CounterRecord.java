/*
 * Holds four 64-bit integers as a protobuf nano message. computeSerializedSize and writeTo emit
 * each nonzero value as a varint int64 field, and mergeFrom reads them back by tag. Fields go out
 * in field-number order 1, 2, 4, 5, so interval (field 4) is written before lastSeen (field 5)
 * even though it is declared after it. A zero value is never written, so after decoding, a zero
 * cannot be told apart from an absent field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CounterRecord extends MessageNano {

    public long minValue = 0L;
    public long maxValue = 0L;
    public long lastSeen = 0L;
    public long interval = 0L;

    public CounterRecord() { reset(); }

    /**
     * Zeroes every value and sets cachedSize to -1, which marks the cached serialized size as not
     * computed, so a size from before the reset is not reused.
     */
    public CounterRecord reset() {
        this.minValue = 0L;
        this.maxValue = 0L;
        this.lastSeen = 0L;
        this.interval = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.minValue != 0L) {
            // Each term counts one tag byte plus the varint. Negative values always take the full
            // ten bytes. For example, minValue 1 and maxValue 300 cost 2 + 3 = 5 bytes, while
            // minValue -1 alone costs 11.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.minValue);
        }
        if (this.maxValue != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.maxValue);
        }
        if (this.interval != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.interval);
        }
        if (this.lastSeen != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.lastSeen);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.minValue != 0L) {
            output.writeInt64(1, this.minValue);
        }
        if (this.maxValue != 0L) {
            output.writeInt64(2, this.maxValue);
        }
        // The write order and the nonzero checks must match computeSerializedSize exactly, or the
        // bytes written will not match the size reported for this message.
        if (this.interval != 0L) {
            output.writeInt64(4, this.interval);
        }
        if (this.lastSeen != 0L) {
            output.writeInt64(5, this.lastSeen);
        }
        super.writeTo(output);
    }

    @Override
    public CounterRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // readTag returns 0 at the end of input, which ends the loop. Fields missing from the
            // input keep their prior values, and a field that repeats ends with its last
            // occurrence.
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                // A tag is the field number shifted left three bits plus the wire type. Varint is
                // wire type 0, so 8, 16, 32 and 40 are fields 1, 2, 4 and 5.
                case 8:
                    this.minValue = input.readInt64();
                    break;
                case 16:
                    this.maxValue = input.readInt64();
                    break;
                case 32:
                    this.interval = input.readInt64();
                    break;
                case 40:
                    this.lastSeen = input.readInt64();
                    break;
                default:
                    // Unrecognized fields are consumed and not kept in any field of this class. A
                    // false result stops parsing at an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }
}
