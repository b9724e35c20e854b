/*
 * Protobuf nano message carrying an optional LabeledCount header (field 1), six int64 counters
 * (fields 2 to 7) and a repeated MetricSample list (field 8). mergeFrom reads fields in any order.
 * It keeps the last value of each counter, merges repeated headers into one object, and appends
 * each run of field-8 records to the existing array. computeSerializedSize and writeTo use
 * identical order and skip rules: counters equal to zero and null samples are omitted. Their
 * results must agree because the computed size is what a parent writes as the length prefix.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class StatsReport extends MessageNano {
    public LabeledCount header;
    public long bytesIn;
    public long bytesOut;
    public long packetsIn;
    public long packetsOut;
    public long errorCount;
    public long dropCount;
    public MetricSample[] samples;

    public StatsReport() {
        clear();
    }

    /**
     * Resets every counter to zero and samples to a shared empty array. Sizes cached before the
     * reset are invalidated by setting cachedSize to -1.
     */
    public StatsReport clear() {
        header = null;
        bytesIn = 0L;
        bytesOut = 0L;
        packetsIn = 0L;
        packetsOut = 0L;
        errorCount = 0L;
        dropCount = 0L;
        samples = MetricSample.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's contribution, then adds each present field's tag and
        // payload length.
        int computed = super.computeSerializedSize();
        if (header != null) {
            computed += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        // Each counter is skipped at zero, its default. A reader cannot tell an explicit zero from
        // an absent field.
        if (bytesIn != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(2, bytesIn);
        }
        if (bytesOut != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(3, bytesOut);
        }
        if (packetsIn != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(4, packetsIn);
        }
        if (packetsOut != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(5, packetsOut);
        }
        if (errorCount != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(6, errorCount);
        }
        if (dropCount != 0L) {
            computed += CodedOutputByteBufferNano.computeInt64Size(7, dropCount);
        }
        if (samples != null && samples.length > 0) {
            for (int i = 0; i < samples.length; i++) {
                MetricSample msg = samples[i];
                if (msg != null) {
                    computed += CodedOutputByteBufferNano.computeMessageSize(8, msg);
                }
            }
        }

        return computed;
    }

    @Override
    public StatsReport mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
            // Tags 16, 24, 32, 40, 48 and 56 are (n << 3) | 0 for fields 2 to 7, all
            // varint-encoded.
            if (tag == 16) {
                bytesIn = input.readInt64();
                continue;
            }
            if (tag == 24) {
                bytesOut = input.readInt64();
                continue;
            }
            if (tag == 32) {
                packetsIn = input.readInt64();
                continue;
            }
            if (tag == 40) {
                packetsOut = input.readInt64();
                continue;
            }
            if (tag == 48) {
                errorCount = input.readInt64();
                continue;
            }
            if (tag == 56) {
                dropCount = input.readInt64();
                continue;
            }
            // Tag 66 is (8 << 3) | 2, the length-delimited field 8. The helper counts the
            // consecutive tag-66 records from here and rewinds the input.
            if (tag == 66) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                int initialLength = samples == null ? 0 : samples.length;
                // Example: 1 existing sample and a run of 2 records give a 3-slot array. Slot 0 is
                // copied, slot 1 is filled in the loop, and slot 2 after it.
                MetricSample[] newArray = new MetricSample[initialLength + arrayLength];
                if (initialLength != 0) {
                    System.arraycopy(samples, 0, newArray, 0, initialLength);
                }
                // Every element but the last is followed by another tag 66. readTag consumes that
                // tag so readMessage starts on the next payload.
                while (initialLength < newArray.length - 1) {
                    newArray[initialLength] = new MetricSample();
                    input.readMessage(newArray[initialLength]);
                    input.readTag();
                    initialLength++;
                }

                // The last record is read without taking the following tag, which the outer loop
                // reads and dispatches.
                newArray[initialLength] = new MetricSample();
                input.readMessage(newArray[initialLength]);
                samples = newArray;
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
        if (bytesIn != 0L) {
            output.writeInt64(2, bytesIn);
        }
        if (bytesOut != 0L) {
            output.writeInt64(3, bytesOut);
        }
        if (packetsIn != 0L) {
            output.writeInt64(4, packetsIn);
        }
        if (packetsOut != 0L) {
            output.writeInt64(5, packetsOut);
        }
        if (errorCount != 0L) {
            output.writeInt64(6, errorCount);
        }
        if (dropCount != 0L) {
            output.writeInt64(7, dropCount);
        }
        if (samples != null && samples.length > 0) {
            for (int i = 0; i < samples.length; i++) {
                MetricSample msg = samples[i];
                if (msg != null) {
                    output.writeMessage(8, msg);
                }
            }
        }
        // Writes whatever the base class contributes, after all declared fields in ascending
        // field-number order.
        super.writeTo(output);
    }
}
