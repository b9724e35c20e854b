/*
 * Protobuf nano message combining an optional LabeledCount header (field 1), two int64 values
 * offset (field 2) and limit (field 3), and a repeated SampleRecord list (field 4). mergeFrom
 * overwrites scalars with the last value seen, merges repeated header occurrences into one object,
 * and appends runs of field-4 records. Size computation and writing share the same field order and
 * skip rules, so they must be changed together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SessionInfo2 extends MessageNano {
    public LabeledCount header;
    public long offset;
    public long limit;
    public SampleRecord[] entries;

    public SessionInfo2() {
        clear();
    }

    public SessionInfo2 clear() {
        header = null;
        // Zero is the default for both longs and is never written, so a sent zero and an absent
        // field read back identically.
        offset = 0L;
        limit = 0L;
        entries = SampleRecord.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computed = super.computeSerializedSize();
        if (header != null) {
            computed += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        // computeInt64Size counts the tag plus the varint. A negative value always takes ten bytes
        // as a varint.
        if (offset != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(2, offset);
        }
        if (limit != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(3, limit);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                SampleRecord msg = entries[i];
                if (msg != null) {
                    computed += CodedOutputByteBufferNano.computeMessageSize(4, msg);
                }
            }
        }

        return computed;
    }

    @Override
    public SessionInfo2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                if (header == null) {
                    header = new LabeledCount();
                }
                input.readMessage(header);
                continue;
            }
            // Tags 16 and 24 are fields 2 and 3 with the varint wire type (wire type 0).
            if (tag == 16) {
                offset = input.readInt64();
                continue;
            }
            if (tag == 24) {
                limit = input.readInt64();
                continue;
            }
            if (tag == 34) {
                // Tag 34 is (4 << 3) | 2. The helper counts the consecutive field-4 records and
                // rewinds, so the array grows once per run rather than once per element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int initialLength = entries == null ? 0 : entries.length;
                SampleRecord[] newArray = new SampleRecord[initialLength + arrayLength];
                if (initialLength != 0) {
                    System.arraycopy(entries, 0, newArray, 0, initialLength);
                }
                // Each element except the last is followed by another tag 34 in the run. readTag
                // consumes that tag before the next readMessage.
                while (initialLength < newArray.length - 1) {
                    newArray[initialLength] = new SampleRecord();
                    input.readMessage(newArray[initialLength]);
                    input.readTag();
                    initialLength++;
                }

                // The final record of the run is read without taking the next tag, so the outer
                // loop sees whichever field follows.
                newArray[initialLength] = new SampleRecord();
                input.readMessage(newArray[initialLength]);
                entries = newArray;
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
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (offset != 0L) {
            output.writeInt64(2, offset);
        }
        if (limit != 0L) {
            output.writeInt64(3, limit);
        }
        // Null elements are skipped, mirroring computeSerializedSize.
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                SampleRecord msg = entries[i];
                if (msg != null) {
                    output.writeMessage(4, msg);
                }
            }
        }
        super.writeTo(output);
    }
}
