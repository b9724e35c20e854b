/*
 * Wraps a single int64 timestamp as a protobuf nano message. A zero timestamp is left off the wire
 * entirely and a freshly reset message reads it back as zero, so zero and absent cannot be told
 * apart.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountValue2 extends MessageNano {

    public long timestamp;

    public CountValue2() {
        reset();
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For timestamp 1 this adds 2 bytes, the tag byte 8 and a one-byte varint, while any
        // negative value takes 10 varint bytes.
        if (timestamp != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return mergeFields(in);
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (timestamp != 0) output.writeInt64(1, timestamp);
        super.writeTo(output);
    }

    public CountValue2 reset() {
        timestamp = 0L; cachedSize = -1; return this;
    }

    public CountValue2 mergeFields(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) {
            case 0: return this;
            // Tag 8 is field 1 as a varint; if it appears twice, the later value overwrites the
            // earlier one.
            case 8: timestamp = in.readInt64(); break;
            default: if (!WireFormatNano.parseUnknownField(in, t)) { return this; } break;
        }}
    }
}
