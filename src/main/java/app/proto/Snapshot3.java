/*
 * Holds an optional Metadata message, two 64-bit values and a repeated list of Sample messages as
 * protobuf fields 1 to 4. Size and write paths use identical conditions: a null message, zero
 * longs and null sample slots are all omitted, so the computed size equals the bytes written.
 * readFields merges into an existing metadata instance, overwrites the two longs with the last
 * value seen and appends samples to those already held, which lets mergeFrom build up one snapshot
 * from several inputs.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Snapshot3 extends MessageNano {
    public Metadata metadata;
    public long revision;
    public long updatedAt;
    public Sample[] samples;

    public Snapshot3() {
        reset();
    }

    public Snapshot3 reset() {
        metadata = null;
        revision = 0L;
        updatedAt = 0L;
        // Samples start as a shared zero-length array; the size and write loops treat it the same
        // as null.
        samples = Sample.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (metadata != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, metadata);
        }
        // Int64 values are written as plain varints, so a negative value takes ten bytes.
        if (revision != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, revision);
        }
        if (updatedAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, updatedAt);
        }
        if (samples != null && samples.length > 0) {
            for (int i = 0; i < samples.length; i++) {
                Sample sample = samples[i];
                if (sample != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, sample);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (metadata != null) {
            output.writeMessage(1, metadata);
        }
        if (revision != 0L) {
            output.writeInt64(2, revision);
        }
        if (updatedAt != 0L) {
            output.writeInt64(3, updatedAt);
        }
        if (samples != null && samples.length > 0) {
            for (int i = 0; i < samples.length; i++) {
                Sample sample = samples[i];
                if (sample != null) {
                    output.writeMessage(4, sample);
                }
            }
        }
        super.writeTo(output);
    }

    public Snapshot3 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                // Metadata is created only when absent, so a second field-1 entry merges into the
                // existing object.
                if (metadata == null) {
                    metadata = new Metadata();
                }
                input.readMessage(metadata);
            } else if (tag == 16) {
                // Tags 16 and 24 are fields 2 and 3 as varints; a repeated occurrence overwrites
                // the earlier value.
                revision = input.readInt64();
            } else if (tag == 24) {
                updatedAt = input.readInt64();
            } else if (tag == 34) {
                // Tag 34 is field 4 length-delimited. The helper counts how many consecutive
                // tag-34 entries start here, at least this one, then rewinds so each is read
                // below.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int index = samples == null ? 0 : samples.length;
                // For example, with 1 existing sample and a run of 2 entries, newSamples has
                // length 3; the loop reads slot 1 and the next tag, then slot 2 is read after the
                // loop.
                Sample[] newSamples = new Sample[index + length];
                if (index != 0) {
                    System.arraycopy(samples, 0, newSamples, 0, index);
                }
                while (index < newSamples.length - 1) {
                    newSamples[index] = new Sample();
                    input.readMessage(newSamples[index]);
                    // Swallows the repeated tag before the next sample; the tag after the last
                    // sample is left for the outer loop.
                    input.readTag();
                    index++;
                }
                newSamples[index] = new Sample();
                input.readMessage(newSamples[index]);
                // Assigned only after every sample in the run is read, so a failing read keeps the
                // old array.
                samples = newSamples;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
