/*
 * Encodes an int64 sequence as field 1 and a string text as field 2 of a protobuf nano message.
 * Defaults of 0 and the empty string are omitted on write and restored by reset, so a message with
 * both at default serializes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaggedValue extends MessageNano {

    public long sequence;
    public String text;

    public TaggedValue() {
        reset();
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A sequence of 300 adds 3 bytes: tag byte 8 plus a two-byte varint.
        if (sequence != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
        if (!text.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, text);
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return mergeFields(in);
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (sequence != 0) output.writeInt64(1, sequence);
        if (!text.equals("")) output.writeString(2, text);
        super.writeTo(output);
    }

    public TaggedValue reset() {
        sequence = 0L; text = ""; cachedSize = -1; return this;
    }

    public TaggedValue mergeFields(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) {
            case 0: return this;
            case 8: sequence = in.readInt64(); break;
            // Tag 18 is field 2 as length-delimited; a second occurrence replaces the first
            // string.
            case 18: text = in.readString(); break;
            default: if (!WireFormatNano.parseUnknownField(in, t)) { return this; } break;
        }}
    }
}
