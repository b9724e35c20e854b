/*
 * Pairs a nested header message (field 1) with an unsigned 32-bit index (field 2).
 * computeSerializedSize and writeTo must test the same conditions in the same field order, because
 * writeMessage uses the computed size as the length prefix when this message is nested. The header
 * is sent only when non-null, and the index only when non-zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IndexedRef extends MessageNano {
    public ErrorInfo header;
    public int index;

    public IndexedRef() { clear(); }

    public IndexedRef clear() {
        this.header = null;
        this.index = 0;
        this.cachedSize = -1;
        return this;
    }

    public IndexedRef mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10: {
                    // Reuses an existing header, so repeated field-1 entries merge into one
                    // message instead of replacing it.
                    if (this.header == null) {
                        this.header = new ErrorInfo();
                    }
                    input.readMessage(this.header);
                    break;
                }
                case 16: {
                    // Stored in a signed int, so an index above 2147483647 reads back as a
                    // negative number.
                    this.index = input.readUInt32();
                    break;
                }
                default: {
                    // Skips fields this message does not define, and returns early on an end-group
                    // tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.index != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.index);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.index != 0) {
            output.writeUInt32(2, this.index);
        }
        super.writeTo(output);
    }
}
