/*
 * Carries an int64 sequence and a string text as a protobuf nano message. Each field is written
 * only when it differs from its default of 0 or the empty string. Parsing reads field 1 as a
 * varint and field 2 as a length-delimited string.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LabelledValue extends MessageNano {

    public long sequence;
    public String text;

    public LabelledValue() {
        reset();
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sequence != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
        // Relies on text being non-null, which reset guarantees; text "ab" adds 4 bytes: tag 18,
        // length 2 and two character bytes.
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

    public LabelledValue reset() {
        sequence = 0L; text = ""; cachedSize = -1; return this;
    }

    public LabelledValue mergeFields(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) {
            case 0: return this;
            case 8: sequence = in.readInt64(); break;
            case 18: text = in.readString(); break;
            // Unknown tags are skipped and not stored on this object, and a false result from the
            // skip ends parsing.
            default: if (!WireFormatNano.parseUnknownField(in, t)) { return this; } break;
        }}
    }
}
