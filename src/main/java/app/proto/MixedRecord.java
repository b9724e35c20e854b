/*
 * Holds an optional nested LabeledCount, a string and two int64 values as a protobuf nano message.
 * Size computation and writing both omit null, empty and zero fields, and they walk fields 1 to 4
 * in the same order so the written bytes match the computed size. mergeFrom dispatches on the tag,
 * reads strings as length-delimited UTF-8 and merges repeated nested messages into one instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class MixedRecord extends MessageNano {

    public LabeledCount detail = null;
    public String title = "";
    public long startTime = 0L;
    public long endTime = 0L;

    public MixedRecord() { reset(); }

    public MixedRecord reset() {
        this.detail = null;
        // title is reset to the empty string, not null, because the serialization checks call
        // equals on it.
        this.title = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
        }
        // title must be non-null. The cost is tag plus length prefix plus UTF-8 bytes, so "abc"
        // costs 1 + 1 + 3 = 5 bytes.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (this.startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.startTime);
        }
        if (this.endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.endTime);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The nested bytes are prefixed with detail's cached size, which the computeMessageSize
        // call in the size pass stores.
        if (this.detail != null) {
            output.writeMessage(1, this.detail);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (this.startTime != 0L) {
            output.writeInt64(3, this.startTime);
        }
        if (this.endTime != 0L) {
            output.writeInt64(4, this.endTime);
        }
        super.writeTo(output);
    }

    @Override
    public MixedRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                case 10:
                    if (this.detail == null) this.detail = new LabeledCount();
                    input.readMessage(this.detail);
                    break;
                // Tag 18 is field 2 with wire type 2, the same wire type as the nested message at
                // tag 10. Only the field number separates the two.
                case 18:
                    this.title = input.readString();
                    break;
                // Tags 24 and 32 are fields 3 and 4 as varints. A later occurrence overwrites an
                // earlier one.
                case 24:
                    this.startTime = input.readInt64();
                    break;
                case 32:
                    this.endTime = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }
}
