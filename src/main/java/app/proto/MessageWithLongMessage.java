/*
 * Combines an optional nested ResultHeader at field 1 with a signed 64-bit count at field 2 in
 * protobuf nano wire format. The nested message is emitted only when non-null and the count only
 * when nonzero, in field order. readFrom loops over tags until the input ends, creating the nested
 * instance on first sight and skipping unknown fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: ResultHeader payload, 2: int64 size}
public final class MessageWithLongMessage extends MessageNano {
    public ResultHeader payload;
    public long size;

    public MessageWithLongMessage() { reset(); }

    public MessageWithLongMessage reset() {
        this.payload = null;
        this.size = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // The local variable named size shadows the field, so the field is reached as this.size in
        // this method; dropping the qualifier would test and encode the running total instead.
        int size = super.computeSerializedSize();
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        if (this.size != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        if (this.size != 0L) {
            output.writeInt64(2, this.size);
        }
        super.writeTo(output);
    }

    public MessageWithLongMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10: {
                    if (payload == null) {
                        payload = new ResultHeader();
                    }
                    input.readMessage(payload);
                    break;
                }
                case 16: {
                    // A later occurrence of field 2 overwrites an earlier one, so the last value
                    // read wins.
                    this.size = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
}
