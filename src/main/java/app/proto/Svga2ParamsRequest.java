/*
 * Builds and parses a five-field message. writeTo emits the fields in field-number order and
 * writes each one only when it is set: a non-empty string, a non-null message, non-null sprites,
 * or a nonzero number. computeSerializedSize applies the same tests so its total matches the bytes
 * written. mergeFrom merges into params and appends to sprites.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The graffiti's SVGA parameters sent for checking (uri 1951): the SVGA version key (1), the movie
 * parameters (2), the sprites (3), the prop sent (4) and the sender's sequence id (5).
 */
public final class Svga2ParamsRequest extends MessageNano {
    public String version = "";
    public Metrics params;
    public SpriteData[] sprites = new SpriteData[0];
    public long propId;
    public long seqId;

    public Svga2ParamsRequest() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!version.equals("")) output.writeString(1, version);
        if (params != null) output.writeMessage(2, params);
        for (SpriteData sprite : sprites) {
            if (sprite != null) output.writeMessage(3, sprite);
        }
        // Zero is not written, so a reader cannot tell zero from absent. A negative long goes out
        // as a 10-byte uint64 varint.
        if (propId != 0L) output.writeUInt64(4, propId);
        if (seqId != 0L) output.writeUInt64(5, seqId);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each condition here must match writeTo exactly, or the size will disagree with the
        // output.
        if (!version.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, version);
        if (params != null) size += CodedOutputByteBufferNano.computeMessageSize(2, params);
        for (SpriteData sprite : sprites) {
            if (sprite != null) size += CodedOutputByteBufferNano.computeMessageSize(3, sprite);
        }
        if (propId != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(4, propId);
        if (seqId != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(5, seqId);
        return size;
    }

    @Override
    public Svga2ParamsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 10) {
                version = input.readString();
            } else if (tag == 18) {
                // A repeated tag 18 merges into the same params instance instead of replacing it.
                if (params == null) params = new Metrics();
                input.readMessage(params);
            } else if (tag == 26) {
                // Grows by one per entry. Two tag-26 entries on a fresh message give lengths 1 and
                // then 2, and any sprites already present stay first.
                SpriteData[] grown = java.util.Arrays.copyOf(sprites, sprites.length + 1);
                grown[sprites.length] = new SpriteData();
                input.readMessage(grown[sprites.length]);
                sprites = grown;
            } else if (tag == 32) {
                propId = input.readUInt64();
            } else if (tag == 40) {
                seqId = input.readUInt64();
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
