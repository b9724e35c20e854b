/*
 * Serializes and parses a two-field reply. writeTo and computeSerializedSize skip a null header
 * and a zero seqId under the same tests and in the same field order, so the computed size matches
 * the bytes written, and mergeFrom reads the same two tags back.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to the graffiti check (uri 1952): the result header (1, code 0 = accepted) and the
 * sequence id of the request it answers (2).
 */
public final class Svga2ParamsResponse extends MessageNano {
    public ResultInfo header;
    public long seqId;

    public Svga2ParamsResponse() {
        // -1 marks the size as not yet computed, so the base class calls computeSerializedSize on
        // first use.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (seqId != 0L) output.writeUInt64(2, seqId);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (seqId != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, seqId);
        return size;
    }

    @Override
    public Svga2ParamsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1, length-delimited (1 << 3 | 2); an existing header is merged into,
            // not replaced.
            if (tag == 10) {
                if (header == null) header = new ResultInfo();
                input.readMessage(header);
            } else if (tag == 16) {
                // Tag 16 is field 2 as a varint (2 << 3 | 0).
                seqId = input.readUInt64();
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
