/*
 * Holds a message with an optional header, a small enumerated kind, an unsigned count and two
 * optional nested messages, and converts it to and from the protocol buffer wire format.
 * readFields walks tags until the end of input and creates nested messages when they first appear.
 * computeSerializedSize and writeTo both skip each field at its default, and their conditions must
 * stay in step or the reported length will not match the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContainerMessage4 extends MessageNano {
    public CommonHeader header;
    /**
     * Set by readFields only to values 0 to 13; zero is the default and is never written.
     */
    public int kind;
    /**
     * Read as unsigned 32-bit, so values above 2147483647 appear negative here; any nonzero value,
     * negative included, is written.
     */
    public int count;
    public DetailMessage detail;
    public ExtraMessage extra;

    public ContainerMessage4() {
        clear();
    }

    public ContainerMessage4 clear() {
        header = null;
        kind = 0;
        count = 0;
        detail = null;
        extra = null;
        // Minus one marks the serialized size as not yet computed, so the next size request
        // recomputes it instead of reusing a stale value.
        cachedSize = -1;
        return this;
    }

    /**
     * Merges into the current contents: fields absent from the input keep their values, so call
     * clear first to parse into a fresh state.
     */
    public ContainerMessage4 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); an existing
                // header is reused, so repeated occurrences merge into one object.
                case 10:
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                    break;
                // Tag 16 is field 2 as a varint; a value such as 14 is dropped below and kind
                // keeps its previous value.
                case 16:
                    int value = input.readInt32();
                    // values outside the known enum range are ignored
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            kind = value;
                            break;
                    }
                    break;
                case 24:
                    count = input.readUInt32();
                    break;
                case 34:
                    if (detail == null) {
                        detail = new DetailMessage();
                    }
                    input.readMessage(detail);
                    break;
                case 42:
                    if (extra == null) {
                        extra = new ExtraMessage();
                    }
                    input.readMessage(extra);
                    break;
                default:
                    // Unrecognized fields are skipped and not stored, so they are lost when this
                    // message is written again; a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
        }
        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, detail);
        }
        if (extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, extra);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (kind != 0) {
            output.writeInt32(2, kind);
        }
        if (count != 0) {
            output.writeUInt32(3, count);
        }
        if (detail != null) {
            output.writeMessage(4, detail);
        }
        if (extra != null) {
            output.writeMessage(5, extra);
        }
        super.writeTo(output);
    }
}
