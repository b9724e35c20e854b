/*
 * Groups a nested LabeledCount, three ZigZag-encoded 64-bit numbers and a repeated list of
 * MixedRecord2 messages into one protobuf message with fields 1 to 5. readFields, also reached
 * through mergeFrom, appends to events and merges into meta rather than replacing either, so
 * parsing into an instance that was not cleared accumulates data. computeSerializedSize and
 * writeTo walk the fields in the same order under the same null and zero checks; a change to one
 * must be copied to the other.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ReportBatch extends MessageNano {
    public LabeledCount meta;
    public long startTime;
    public long endTime;
    public long interval;
    /**
     * clear sets this to an empty array, but readFields and both writers also tolerate null, and
     * null entries are skipped when sizing and writing.
     */
    public MixedRecord2[] events;

    public ReportBatch() {
        this.clear();
    }

    public ReportBatch clear() {
        this.meta = null;
        this.startTime = 0L;
        this.endTime = 0L;
        this.interval = 0L;
        this.events = MixedRecord2.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public ReportBatch readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag;
            while((tag = input.readTag()) != 0) {
                int arrayLength;
                // Tag 10 is field 1 length-delimited (1<<3|2); 16, 24 and 32 are fields 2 to 4 as
                // varints; and 42 is field 5 length-delimited. Other tags are skipped.
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 42) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // Reads the run of consecutive repeated entries in one pass
                                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                                    int index;
                                    if (this.events == null) {
                                        index = 0;
                                    } else {
                                        index = this.events.length;
                                    }

                                    // The new array keeps existing events in front. For example,
                                    // with 2 events held and a run of 3, it has length 5: slots 0
                                    // and 1 are copied and slots 2 to 4 are filled.
                                    MixedRecord2[] newEvents = new MixedRecord2[index + arrayLength];
                                    if (index != 0) {
                                        System.arraycopy(this.events, 0, newEvents, 0, index);
                                    }

                                    // Every element but the last is followed by readTag, which
                                    // consumes the next tag of the run already counted as 42. The
                                    // last element is read without it, so the outer loop reads the
                                    // tag that follows the run.
                                    while(index < newEvents.length - 1) {
                                        newEvents[index] = new MixedRecord2();
                                        input.readMessage(newEvents[index]);
                                        input.readTag();
                                        ++index;
                                    }

                                    newEvents[index] = new MixedRecord2();
                                    input.readMessage(newEvents[index]);
                                    this.events = newEvents;
                                }
                            } else {
                                this.interval = input.readSInt64();
                            }
                        } else {
                            this.endTime = input.readSInt64();
                        }
                    } else {
                        this.startTime = input.readSInt64();
                    }
                } else {
                    // A repeated field 1 merges into the existing meta instead of starting over,
                    // following protobuf merge rules.
                    if (this.meta == null) {
                        this.meta = new LabeledCount();
                    }

                    input.readMessage(this.meta);
                }
            }

            return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.meta);
        }

        if (this.startTime != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(2, this.startTime);
        }

        if (this.endTime != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(3, this.endTime);
        }

        if (this.interval != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(4, this.interval);
        }

        // Each non-null event adds its own one-byte tag and varint length prefix on top of its
        // message size.
        if (this.events != null && this.events.length > 0) {
            for(int i = 0; i < this.events.length; ++i) {
                MixedRecord2 event = this.events[i];
                if (event != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, event);
                }
            }
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.meta != null) {
            output.writeMessage(1, this.meta);
        }

        if (this.startTime != 0L) {
            output.writeSInt64(2, this.startTime);
        }

        if (this.endTime != 0L) {
            output.writeSInt64(3, this.endTime);
        }

        if (this.interval != 0L) {
            output.writeSInt64(4, this.interval);
        }

        if (this.events != null && this.events.length > 0) {
            for(int i = 0; i < this.events.length; ++i) {
                MixedRecord2 event = this.events[i];
                if (event != null) {
                    output.writeMessage(5, event);
                }
            }
        }

        super.writeTo(output);
    }
}
