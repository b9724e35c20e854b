/*
 * Wraps the headline answer and broadcast as two optional sub-messages. A null field is neither
 * sized nor written. mergeFrom creates each sub-message on first sight, then fills it through
 * readMessage, which reads a length prefix and parses just that many bytes.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Carries a room headline: the answer to RoomHeadlinesReq (uri 1057, with meta) and the headline
 * broadcast (uri 1058, meta unset).
 *
 * Field numbers: 1 meta (ResponseStatus), 2 headlines (RoomHeadlines).
 */
public final class RoomHeadlinesResp extends MessageNano {
    public app.proto.ResponseStatus meta;
    public app.proto.RoomHeadlines headlines;

    public RoomHeadlinesResp() {
        clear();
    }

    public RoomHeadlinesResp clear() {
        // null stands for absent here. When field 1 is not in the input, meta stays null after
        // parsing, as in the headline broadcast.
        meta = null;
        headlines = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (meta != null) output.writeMessage(1, meta);
        if (headlines != null) output.writeMessage(2, headlines);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeMessageSize adds the tag, the varint length prefix and the nested message's
        // serialized size, so an empty headlines still costs 2 bytes, unlike a null one.
        if (meta != null) size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        if (headlines != null) size += CodedOutputByteBufferNano.computeMessageSize(2, headlines);
        return size;
    }

    @Override
    public RoomHeadlinesResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reusing an existing meta means a second field 1 in the input is merged into
                    // the first rather than replacing it.
                    if (meta == null) meta = new app.proto.ResponseStatus();
                    input.readMessage(meta);
                    break;
                case 18:
                    if (headlines == null) headlines = new app.proto.RoomHeadlines();
                    input.readMessage(headlines);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
