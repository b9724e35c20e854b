/*
 * Carries two signed 64-bit values and an unsigned 32-bit page count as fields 1 to 3 of a
 * nano-protobuf message. The constructor calls clear to set all three to zero. mergeFrom
 * overwrites a field each time its tag appears, so the last occurrence wins, and it skips unknown
 * fields. computeSerializedSize and writeTo both omit any field equal to zero, so the computed
 * size matches what is written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CounterMessage2 extends MessageNano {
    public long startTime;
    public long endTime;
    public int pageCount;

    public CounterMessage2() {
        clear();
    }

    public CounterMessage2 clear() {
        startTime = 0L;
        endTime = 0L;
        pageCount = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public CounterMessage2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type (field << 3 | 0).
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    startTime = input.readInt64();
                    break;
                case 16:
                    endTime = input.readInt64();
                    break;
                case 24:
                    pageCount = input.readUInt32();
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
        int result = super.computeSerializedSize();
        // An int64 varint of a negative number takes ten bytes, so a negative startTime or endTime
        // is the largest case.
        if (startTime != 0L)
            result += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
        if (endTime != 0L)
            result += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
        if (pageCount != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(3, pageCount);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (startTime != 0L)
            output.writeInt64(1, startTime);
        if (endTime != 0L)
            output.writeInt64(2, endTime);
        if (pageCount != 0)
            output.writeUInt32(3, pageCount);
        super.writeTo(output);
    }
}
