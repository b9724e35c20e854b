/*
 * Holds three signed 64-bit values for protobuf nano, under field numbers 1, 2 and 4. Zero values
 * are left out when writing and sizing, and mergeFrom assigns each value by its tag. No check here
 * relates minValue, maxValue and step to one another.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Interval extends MessageNano {

    public long minValue;
    public long maxValue;
    public long step;

    public Interval() {
        reset();
    }

    public Interval reset() {
        minValue = 0L;
        maxValue = 0L;
        step = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (minValue != 0L) {
            // writeInt64 encodes any negative value as a 10-byte varint. So a minValue of -1 costs
            // 11 bytes with its tag, while a value of 1 costs 2.
            output.writeInt64(1, minValue);
        }
        if (maxValue != 0L) {
            output.writeInt64(2, maxValue);
        }
        if (step != 0L) {
            // step uses field number 4, so its tag is 4 << 3 = 32, and any reader must use the
            // same numbering.
            output.writeInt64(4, step);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (minValue != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, minValue);
        }
        if (maxValue != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, maxValue);
        }
        if (step != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, step);
        }
        return size;
    }

    @Override
    public Interval mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    minValue = input.readInt64();
                    break;
                }
                case 16: {
                    maxValue = input.readInt64();
                    break;
                }
                // Tag 32 is field 4 as a varint. An incoming tag 24 (field 3, varint) falls to the
                // default branch and is skipped.
                case 32: {
                    step = input.readInt64();
                    break;
                }
            }
        }
    }

}
