/*
 * Holds one signed 32-bit delta in field 1 using zigzag sint32 encoding, omitted when zero.
 * Parsing keeps the last field-1 value seen and skips every other tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SignedValue extends MessageNano {
    public int delta;

    public SignedValue() { clear(); }

    public SignedValue clear() {
        delta = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (delta != 0) {
            // Zigzag maps -3 to 5, so a delta of -3 costs one tag byte plus one value byte, 2 in
            // total. A plain int32 encoding of a negative value would need ten value bytes.
            size += CodedOutputByteBufferNano.computeSInt32Size(1, delta);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public SignedValue mergeFields(CodedInputByteBufferNano input) throws IOException {
        info: while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8: {
                    // Must pair with writeSInt32. Reading the same bytes as a plain int32 would
                    // yield 5 instead of -3.
                    delta = input.readSInt32();
                    continue info;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    continue info;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (delta != 0) {
            output.writeSInt32(1, delta);
        }
        super.writeTo(output);
    }

}
