/*
 * Encodes two signed 64-bit numbers and a string as protobuf fields 1 to 3. The constructor clears
 * them to zeros and an empty label; readFields, reached also through mergeFrom, decodes tags until
 * the input ends. computeSerializedSize mirrors writeTo, so a buffer sized by one holds exactly
 * what the other writes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LabeledValue extends MessageNano {
    public long first;
    public long delta;
    public String label;

    public LabeledValue() {
        this.clear();
    }

    public LabeledValue clear() {
        this.first = 0L;
        this.delta = 0L;
        this.label = "";
        this.cachedSize = -1;
        return this;
    }

    public LabeledValue readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag;
            while((tag = input.readTag()) != 0) {
                // Tags 8 and 16 are fields 1 and 2 as varints, and 26 is field 3 as
                // length-delimited (3<<3|2); anything else is skipped and dropped.
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.label = input.readString();
                        }
                    } else {
                        // Both numbers use ZigZag sint64, so small negatives stay short: -1
                        // encodes as 1 and 1 as 2, one byte each, where int64 would spend ten
                        // bytes on -1.
                        this.delta = input.readSInt64();
                    }
                } else {
                    this.first = input.readSInt64();
                }
            }

            return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.first != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(1, this.first);
        }

        if (this.delta != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(2, this.delta);
        }

        // An empty label is omitted, and reading it back yields the empty default set by clear.
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.first != 0L) {
            output.writeSInt64(1, this.first);
        }

        if (this.delta != 0L) {
            output.writeSInt64(2, this.delta);
        }

        if (!this.label.equals("")) {
            output.writeString(3, this.label);
        }

        super.writeTo(output);
    }
}
