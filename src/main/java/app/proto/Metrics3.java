/*
 * Holds a protobuf nano message with three unsigned counters in fields 1 to 3 and a repeated
 * Entry5 submessage in field 8. mergeFields reads until the input ends, overwriting the counters
 * and appending each run of field-8 entries to samples. computeSerializedSize and writeTo cover
 * the same fields in number order, skipping zeros and null elements so the two agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Metrics3 extends MessageNano {
    public int limit; //1
    public int offset; //2
    public int total; //3
    /**
     * Field 8 is length-delimited, so its tag is (8 << 3) | 2 = 66.
     */
    public Entry5[] samples; //8

    public Metrics3() {
        this.reset();
    }

    public Metrics3 reset() {
        this.limit = 0;
        this.offset = 0;
        this.total = 0;
        // The shared empty array keeps samples non-null after reset, although the code below also
        // handles null.
        this.samples = Entry5.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public Metrics3 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 24 are fields 1 to 3 as varints; 0 means the input has ended.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.limit = input.readUInt32();
                    continue;
                }
                case 16: {
                    this.offset = input.readUInt32();
                    continue;
                }
                case 24: {
                    this.total = input.readUInt32();
                    continue;
                }
                case 66: {
                    // Counts consecutive field-8 entries without consuming them; for example, with
                    // 1 sample held and 2 entries in a row, newArray has length 3 and the existing
                    // sample is copied to index 0.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    final int i = (this.samples == null) ? 0 : this.samples.length;
                    final Entry5[] newArray = new Entry5[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.samples, 0, newArray, 0, i);
                    }
                    int j = i;
                    // Between entries the next 66 tag is consumed; the last entry is read outside
                    // the loop so the tag after it is left for the outer readTag.
                    for (; j < newArray.length - 1; ++j) {
                        newArray[j] = new Entry5();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    newArray[j] = new Entry5();
                    input.readMessage(newArray[j]);
                    this.samples = newArray;
                    continue;
                }
                default: {
                    // Other field numbers are skipped; false, at an end-group tag, stops the
                    // merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.limit);
        }
        if (this.offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.offset);
        }
        if (this.total != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.total);
        }
        // Every non-null sample adds its own tag, length prefix and body; null entries add nothing
        // here or in writeTo.
        if (this.samples != null && this.samples.length > 0) {
            for (int i = 0; i < this.samples.length; ++i) {
                final Entry5 element = this.samples[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.limit != 0) {
            output.writeUInt32(1, this.limit);
        }
        if (this.offset != 0) {
            output.writeUInt32(2, this.offset);
        }
        if (this.total != 0) {
            output.writeUInt32(3, this.total);
        }
        if (this.samples != null && this.samples.length > 0) {
            for (int i = 0; i < this.samples.length; ++i) {
                final Entry5 element = this.samples[i];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        super.writeTo(output);
    }
}
