/*
 * Holds one medal's six fields and converts them to and from the protobuf wire form with the nano
 * runtime. writeTo emits only the fields that differ from their defaults (0 or empty),
 * computeSerializedSize adds up the sizes of exactly those same fields, and mergeFrom reads tags
 * until the input ends, overwriting each field it meets.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * An activity medal shown beside a gift sender's name: id (1), level (2), image url (3), tips (4)
 * and the image's width (5) and height (6).
 */
public final class MedalInfo extends MessageNano {
    public long medalId;
    public long level;
    /**
     * Starts empty rather than null because writeTo and computeSerializedSize call equals on it,
     * so a null set here would throw there.
     */
    public String url = "";
    public String tips = "";
    public long width;
    public long height;

    public MedalInfo() {
        // -1 tells the runtime that no serialized size has been computed yet.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field at its default is left out, so a reader gets 0 or an empty string for it either
        // way.
        if (medalId != 0) output.writeUInt64(1, medalId);
        if (level != 0) output.writeUInt64(2, level);
        if (!url.equals("")) output.writeString(3, url);
        if (!tips.equals("")) output.writeString(4, tips);
        if (width != 0) output.writeUInt64(5, width);
        if (height != 0) output.writeUInt64(6, height);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must test the same conditions as writeTo, or the declared length and the bytes written
        // disagree.
        int size = super.computeSerializedSize();
        if (medalId != 0) size += CodedOutputByteBufferNano.computeUInt64Size(1, medalId);
        if (level != 0) size += CodedOutputByteBufferNano.computeUInt64Size(2, level);
        if (!url.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, url);
        if (!tips.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, tips);
        if (width != 0) size += CodedOutputByteBufferNano.computeUInt64Size(5, width);
        if (height != 0) size += CodedOutputByteBufferNano.computeUInt64Size(6, height);
        return size;
    }

    @Override
    public MedalInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                // Each tag is the field number shifted left three bits plus the wire type: 8 is
                // field 1 as a varint (1<<3|0), 26 is field 3 length-delimited (3<<3|2).
                case 8: medalId = input.readUInt64(); break;
                case 16: level = input.readUInt64(); break;
                case 26: url = input.readString(); break;
                case 34: tips = input.readString(); break;
                case 40: width = input.readUInt64(); break;
                case 48: height = input.readUInt64(); break;
                default:
                    // Other field numbers are skipped; parsing stops when a tag cannot be skipped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}
