/*
 * Reads, writes and sizes a message with an optional ResultHeader on field 1 and an unsigned
 * 32-bit total on field 2. The three methods test the same conditions (header not null, total not
 * zero), which keeps the computed size equal to the number of bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PagedReply extends MessageNano {
    public ResultHeader header;
    public int total;

    public PagedReply() {
        clear();
    }

    public PagedReply clear() {
        header = null;
        total = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public PagedReply readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is the length-delimited header on field 1 and tag 16 the varint total on
            // field 2; other tags are skipped until parseUnknownField returns false.
            if (tag != 10) {
                if (tag == 16) {
                    total = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The header is allocated on first sight and merged on later occurrences.
                if (header == null) {
                    header = new ResultHeader();
                }
                input.readMessage(header);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        // A zero total is not written, so it reads back as the cleared default of 0.
        if (total != 0) {
            output.writeUInt32(2, total);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        // This must stay in step with writeTo: a field written there but not counted here would
        // make the enclosing length prefix wrong.
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, total);
        }
        return size;
    }
}
