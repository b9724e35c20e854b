/*
 * Holds a start time, an end time and a flags value as fields 1 to 3 and converts them to and from
 * the protobuf nano wire format. Each field is sent only when non-zero, and writeTo checks the
 * same conditions as computeSerializedSize so the sizes agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TimeRange extends MessageNano {

    public long startTime;
    public long endTime;
    public int flags;

    public TimeRange() {
        clear();
    }

    public TimeRange clear() {
        startTime = 0L;
        endTime = 0L;
        flags = 0;
        cachedSize = -1;
        return this;
    }

    public TimeRange readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints, each being the field number
                // shifted left by 3 plus wire type 0; repeated tags overwrite, so the last value
                // wins.
                startTime = input.readInt64();
            } else if (tag == 16) {
                endTime = input.readInt64();
            } else if (tag == 24) {
                flags = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (startTime != 0L) {
            // Int64 values are varints of the raw 64 bits, so any negative time takes ten bytes
            // plus one tag byte.
            size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
        }
        if (endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
        }
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, flags);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (startTime != 0L) {
            output.writeInt64(1, startTime);
        }
        if (endTime != 0L) {
            output.writeInt64(2, endTime);
        }
        if (flags != 0) {
            output.writeUInt32(3, flags);
        }
        super.writeTo(output);
    }
}
