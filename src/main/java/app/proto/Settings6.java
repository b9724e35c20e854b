/*
 * Holds a signed 64-bit timestamp, a two-valued enum and an unsigned count as fields 1 to 3, and
 * converts them to and from the protocol buffer wire format. Values at their defaults are not
 * written, and mergeFrom keeps the enum only when it reads 0 or 1.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Settings6 extends MessageNano {
    public long timestamp;
    public int flag;
    public int count;

    public Settings6() {
        reset();
    }

    public Settings6 reset() {
        timestamp = 0L;
        flag = 0;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (timestamp != 0L) {
            // int64 varint: a negative timestamp takes ten bytes, a small positive one as few as
            // one.
            output.writeInt64(1, timestamp);
        }
        if (flag != 0) {
            output.writeInt32(2, flag);
        }
        if (count != 0) {
            output.writeUInt32(3, count);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        if (flag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, flag);
        }
        // Each check mirrors writeTo, so the serialized size matches the bytes produced.
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
        }
        return size;
    }

    @Override
    public Settings6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (varint).
                case 8: {
                    long value = input.readInt64();
                    this.timestamp = value;
                    break;
                }
                case 16: {
                    // Enum field: unknown values are ignored
                    int value = input.readInt32();
                    // Example: reading 3 leaves flag unchanged, at 0 after reset or else at the
                    // last accepted value; only 0 and 1 are ever stored from input.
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
                    this.count = value;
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
