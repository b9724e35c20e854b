/*
 * Couples an optional ResultInfo (field 1) with a ZigZag-encoded int rank (field 2) in
 * protobuf-nano form. mergeFields fills the instance from tags until the input ends.
 * computeSerializedSize counts exactly what writeTo emits, and both leave out a null text and a
 * zero rank.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaggedValue2 extends
        MessageNano {
    public ResultInfo text;
    public int rank;

    public TaggedValue2() {
        clear();
    }

    public TaggedValue2 clear() {
        text = null;
        rank = 0;
        // Clearing cachedSize forces the next size query to be recomputed from the reset fields.
        cachedSize = -1;
        return this;
    }

    public TaggedValue2 mergeFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2; readMessage reads the length prefix and
                // fills the existing or new ResultInfo from that many bytes.
                case 10: {
                    if (text == null) {
                        text = new ResultInfo();
                    }
                    input.readMessage(text);
                    break;
                }
                case 16: {
                    // ZigZag maps wire value 1 to -1, so rank = -1 costs one value byte where a
                    // plain int32 would need ten.
                    rank = input.readSInt32();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (text != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1,
                    text);
        }
        if (rank != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(2,
                    rank);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (text != null) {
            output.writeMessage(1, text);
        }
        if (rank != 0) {
            output.writeSInt32(2, rank);
        }
        super.writeTo(output);
    }
}
