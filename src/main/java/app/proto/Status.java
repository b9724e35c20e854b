/*
 * Pairs an optional nested header as field 1 with an unsigned 32-bit code as field 2, writing each
 * only when it is set. mergeFrom merges field 1 into any header already present and overwrites the
 * code with the last value read.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Status extends MessageNano {
    public BaseResponse header = null;
    public int code = 0;

    public Status() { clear(); }

    public Status clear() {
        header = null;
        code = 0;
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        // A zero code is left out and reads back as the default 0. A negative int counts as a
        // 5-byte unsigned varint.
        if (code != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, code);
        return size;
    }

    @Override public Status mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            else if (tag == 10) {
                if (header == null) header = new BaseResponse();
                input.readMessage(header);
            } else if (tag == 16) {
                // Tag 16 is field 2 as a varint.
                code = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (code != 0) output.writeUInt32(2, code);
        super.writeTo(output);
    }
}
