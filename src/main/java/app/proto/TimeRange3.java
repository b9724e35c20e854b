/*
 * Protobuf nano message with two int64 fields, startTime (field 1) and endTime (field 2).
 * mergeFrom keeps the last value seen for each. computeSerializedSize and writeTo omit a field
 * whose value is zero. The shown code does not check whether startTime and endTime are in any
 * particular order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TimeRange3 extends MessageNano {
    public long startTime;
    public long endTime;

    public TimeRange3() {
        clear();
    }

    public TimeRange3 clear() {
        // Zero is the default for both fields. After clear(), both the size and the output come
        // only from the base class.
        startTime = 0L;
        endTime = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computed = super.computeSerializedSize();
        // Each present field costs its tag plus a varint. Negative values always take ten bytes.
        if (startTime != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
        }
        if (endTime != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
        }

        return computed;
    }

    @Override
    public TimeRange3 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 8 is (1 << 3) | 0 and tag 16 is (2 << 3) | 0: fields 1 and 2 as varints.
            if (tag == 8) {
                startTime = input.readInt64();
                continue;
            }
            if (tag == 16) {
                endTime = input.readInt64();
                continue;
            }

            if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Field 1 is written before field 2, matching the order used for the size.
        if (startTime != 0L) {
            output.writeInt64(1, startTime);
        }
        if (endTime != 0L) {
            output.writeInt64(2, endTime);
        }
        super.writeTo(output);
    }
}
