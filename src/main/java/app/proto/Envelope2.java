/*
 * Groups three nested messages with two signed 64-bit numbers and reads and writes them as
 * protobuf fields 1 to 5. Nested fields stay null until assigned or seen in the input, and both
 * the size count and the write skip null messages and zero numbers in the same order. readFields
 * chooses the target sub-message for each tag and then shares one readMessage call at the end of
 * the loop, while the number tags continue past it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Envelope2 extends MessageNano {
    public LabeledCount header;
    public long offset;
    public long length;
    public Payload2 body;
    public Trailer trailer;

    public Envelope2() {
        clear();
    }

    /**
     * Sub-messages are set to null rather than cleared, so objects earlier taken from these fields
     * keep their contents.
     */
    public Envelope2 clear() {
        this.header = null;
        this.offset = 0;
        this.length = 0;
        this.body = null;
        this.trailer = null;
        this.cachedSize = -1;
        return this;
    }

    public Envelope2 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // sub is assigned only for the three message tags 10, 34 and 42 (fields 1, 4 and 5
            // with wire type 2); varint tags 16 and 24 and skipped unknown tags continue the loop
            // before reaching readMessage.
            MessageNano sub;
            if (tag == 10) {
                // An existing header is reused, so a second field 1 in the input, or a later
                // mergeFrom, merges into it instead of replacing it; body and trailer behave the
                // same way.
                if (this.header == null) {
                    this.header = new LabeledCount();
                }
                sub = this.header;
            } else if (tag == 16) {
                this.offset = input.readInt64();
                continue;
            } else if (tag == 24) {
                this.length = input.readInt64();
                continue;
            } else if (tag == 34) {
                if (this.body == null) {
                    this.body = new Payload2();
                }
                sub = this.body;
            } else if (tag == 42) {
                if (this.trailer == null) {
                    this.trailer = new Trailer();
                }
                sub = this.trailer;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            } else {
                continue;
            }
            input.readMessage(sub);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        LabeledCount labeledCount = this.header;
        if (labeledCount != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, labeledCount);
        }
        long j = this.offset;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, j);
        }
        long j2 = this.length;
        if (j2 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, j2);
        }
        Payload2 payload2 = this.body;
        if (payload2 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, payload2);
        }
        Trailer trailer = this.trailer;
        return trailer != null ? size + CodedOutputByteBufferNano.computeMessageSize(5, trailer) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // writeMessage writes the nested length before the nested bytes, so the nested size must
        // agree with what the nested writeTo emits.
        LabeledCount labeledCount = this.header;
        if (labeledCount != null) {
            output.writeMessage(1, labeledCount);
        }
        long j = this.offset;
        if (j != 0) {
            output.writeInt64(2, j);
        }
        long j2 = this.length;
        if (j2 != 0) {
            output.writeInt64(3, j2);
        }
        Payload2 payload2 = this.body;
        if (payload2 != null) {
            output.writeMessage(4, payload2);
        }
        Trailer trailer = this.trailer;
        if (trailer != null) {
            output.writeMessage(5, trailer);
        }
        super.writeTo(output);
    }
}
