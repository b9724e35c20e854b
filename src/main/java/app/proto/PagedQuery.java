/*
 * Carries an optional ResultHeader on field 1 and two unsigned 32-bit values, pageSize on field 2
 * and pageIndex on field 3. readFrom dispatches on each tag. writeTo and computeSerializedSize
 * both skip a null header and zero values, so a freshly cleared instance writes no field bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PagedQuery extends MessageNano {
    public ResultHeader header;
    public int pageSize;
    public int pageIndex;

    public PagedQuery() {
        clear();
    }

    public PagedQuery clear() {
        header = null;
        pageSize = 0;
        pageIndex = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public PagedQuery readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 16 and 24 are fields 1, 2 and 3 encoded as (field << 3 | wire type), using
            // type 2 for the nested header and type 0 for the varints.
            if (tag == 10) {
                // A repeated header occurrence merges into the existing object; a repeated scalar
                // simply overwrites.
                if (header == null) {
                    header = new ResultHeader();
                }
                input.readMessage(header);
            } else if (tag == 16) {
                pageSize = input.readUInt32();
            } else if (tag == 24) {
                pageIndex = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        // Zero is omitted, so a reader cannot tell an explicit 0 from an unset value; both read
        // back as 0 after clear.
        if (pageSize != 0) {
            output.writeUInt32(2, pageSize);
        }
        if (pageIndex != 0) {
            output.writeUInt32(3, pageIndex);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        // Example: pageSize 20 adds one tag byte and one value byte, 2 bytes in total.
        if (pageSize != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, pageSize);
        }
        if (pageIndex != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, pageIndex);
        }
        return size;
    }
}
