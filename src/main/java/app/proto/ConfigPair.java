/*
 * Holds two optional nested messages and converts them to and from the protobuf wire format using
 * the nano runtime. Field 1 carries header and field 2 carries payload, and each is written only
 * when non-null. Parsing fills them from tags 10 and 18 and skips other fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigPair extends MessageNano {

    public LabeledCount header;
    public Content payload;

    public ConfigPair() {
        reset();
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (payload != null) size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return mergeFields(in);
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (payload != null) output.writeMessage(2, payload);
        super.writeTo(output);
    }

    public ConfigPair reset() {
        header = null;
        payload = null;
        // A cachedSize of -1 marks the serialized size as not yet computed, so the next size
        // request recomputes it instead of returning a stale value.
        cachedSize = -1; return this;
    }

    public ConfigPair mergeFields(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) {
            case 0: return this;
            // Tag 10 is field 1 with length-delimited wire type, that is (1 << 3) | 2. An existing
            // header is reused, so a second occurrence in the input merges into it instead of
            // replacing it.
            case 10: if (header == null) header = new LabeledCount();
                in.readMessage(header); break;
            case 18: if (payload == null) payload = new Content();
                in.readMessage(payload); break;
            default: if (!WireFormatNano.parseUnknownField(in, t)) { return this; } break;
        }}
    }
}
