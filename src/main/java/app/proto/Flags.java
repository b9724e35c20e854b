/*
 * Holds two unsigned counts and a two-valued enum, and converts them to and from the protocol
 * buffer wire format. The enum is written as a signed varint. On reading, any number other than 0
 * or 1 is consumed and dropped, and the field keeps its earlier value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Flags extends MessageNano {
    public int alpha;
    public int flag;
    public int total;

    public Flags() {
        reset();
    }

    public Flags reset() {
        alpha = 0;
        flag = 0;
        total = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (alpha != 0) {
            output.writeUInt32(1, alpha);
        }
        if (flag != 0) {
            output.writeInt32(2, flag);
        }
        if (total != 0) {
            output.writeUInt32(3, total);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (alpha != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, alpha);
        }
        if (flag != 0) {
            // Zero is also the enum's default, so flag 0 is never written and a reader gets 0 from
            // reset.
            size += CodedOutputByteBufferNano.computeInt32Size(2, flag);
        }
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, total);
        }
        return size;
    }

    @Override
    public Flags mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 are fields 1, 2 and 3, each a varint (field << 3 | 0).
                case 8: {
                    int value = input.readUInt32();
                    this.alpha = value;
                    break;
                }
                case 16: {
                    // Enum field: unknown values are ignored
                    int value = input.readInt32();
                    // Example: a read value of 5 matches no case, so flag keeps what it held
                    // before (0 after a reset); the bytes are consumed either way.
                    switch (value) {
                        case 0:
                        case 1:
                            this.flag = value;
                            break;
                    }
                    break;
                }
                case 24: {
                    int value = input.readUInt32();
                    this.total = value;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
