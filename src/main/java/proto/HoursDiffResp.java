/*
 * Holds a status message and an int count and converts them to and from wire form. clear() sets
 * both to their defaults and is run by the constructor; writeTo and computeSerializedSize use the
 * same null and zero tests, so only set fields reach the wire and the computed size matches.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Answer to HoursDiffReq (uri 1046): status, then the hours diff count.
 *
 * Field numbers: 1 meta (ResponseStatus), 2 count (int32). Fields at their defaults are not written.
 */
public final class HoursDiffResp extends MessageNano {
    public app.proto.ResponseStatus meta;
    public int count;

    public HoursDiffResp() {
        clear();
    }

    public HoursDiffResp clear() {
        meta = null;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (meta != null) output.writeMessage(1, meta);
        // A negative count is sign-extended to a 10-byte varint; a count of 300 takes two varint
        // bytes plus the tag byte, 3 bytes in all.
        if (count != 0) output.writeInt32(2, count);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (meta != null) size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        if (count != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, count);
        return size;
    }

    @Override
    public HoursDiffResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated field 1 merges into the existing meta instead of replacing it,
                    // and mergeFrom never calls clear(), so a reused instance keeps old values for
                    // fields the input lacks.
                    if (meta == null) meta = new app.proto.ResponseStatus();
                    input.readMessage(meta);
                    break;
                case 16:
                    count = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
