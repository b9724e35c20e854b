/*
 * Encodes and decodes a nested CounterMessage4 header (field 1) and an int64 size (field 2).
 * parseFields fills them from tags 10 and 16 and is the body of mergeFrom. Unlike the header, size
 * is counted and written even when it is zero, so every serialized instance carries field 2.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class HeaderedLong extends MessageNano {
    public CounterMessage4 header;
    public long size;

    public HeaderedLong() {
        reset();
    }

    public HeaderedLong reset() {
        this.header = null;
        this.size = 0;
        this.cachedSize = -1;
        return this;
    }

    public HeaderedLong parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10:
                    // Reusing an existing header makes a repeated field 1 merge into it.
                    if (this.header == null) {
                        this.header = new CounterMessage4();
                    }
                    input.readMessage(this.header);
                    break;
                case 16:
                    this.size = input.readInt64();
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

    @Override
    protected int computeSerializedSize() {
        // This local size is the byte count. It shadows the size field, which is read below as
        // this.size.
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        // A size of 0 still costs two bytes, a tag and a one-byte varint. A negative size costs
        // 11, because an int64 varint of a negative number takes ten bytes.
        return size + CodedOutputByteBufferNano.computeInt64Size(2, this.size);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        output.writeInt64(2, this.size);
        super.writeTo(output);
    }
}
