/*
 * Holds a header, a kind code from 0 to 6, a double score and an enabled flag, and reads and
 * writes them in the protobuf wire format via the nano runtime. parseFrom drops kind codes outside
 * that range and leaves the earlier value. computeSerializedSize and writeTo omit default-valued
 * fields under identical tests, and clear restores all defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ScoreRecord extends MessageNano {
    public CommonHeader header;
    public int kind;
    public double score;
    public boolean enabled;

    public ScoreRecord() {
        clear();
    }

    public ScoreRecord clear() {
        header = null;
        kind = 0;
        score = 0;
        enabled = false;
        cachedSize = -1;
        return this;
    }

    public ScoreRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                    break;
                }
                case 16: {
                    // values outside 0..6 are ignored
                    int value = input.readInt32();
                    // A value such as 7 or -1 hits default and leaves kind as it was.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            kind = value;
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                // Tag 25 is field 3 with wire type 1, a fixed 64-bit value: (3 << 3) | 1 = 25,
                // which readDouble consumes as eight bytes.
                case 25: {
                    score = input.readDouble();
                    break;
                }
                // Tag 32 is field 4 as a varint holding the boolean.
                case 32: {
                    enabled = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }

        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
        }

        // Comparing bit patterns means only positive 0.0 is omitted. -0.0 has the sign bit set, so
        // its bits differ and it is still written, whereas score == 0 would treat it as zero and
        // drop it.
        if (Double.doubleToLongBits(score) != Double.doubleToLongBits(0)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(3, score);
        }

        // The flag is emitted only when true, so false and absent read back the same.
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, enabled);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }

        if (kind != 0) {
            output.writeInt32(2, kind);
        }

        if (Double.doubleToLongBits(score) != Double.doubleToLongBits(0)) {
            output.writeDouble(3, score);
        }

        if (enabled) {
            output.writeBool(4, enabled);
        }
        super.writeTo(output);
    }
}
