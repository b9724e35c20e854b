/*
 * Carries a 64-bit delay, a mode limited to 1 through 4 and a 0/1 flag at fields 1 to 3 in
 * protobuf nano wire format. Mode defaults to 1, so it is written only when it differs from 1;
 * delay and flag are written only when nonzero. readFrom accepts mode and flag values only inside
 * their allowed sets. Otherwise it keeps whatever the field already held, which is the default
 * right after reset.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: int64 delay, 2: int32 mode (1..4), 3: int32 flag (0/1)}
public final class LongModeFlagMessage extends MessageNano {
    public long delay;
    public int mode;
    public int flag;

    public LongModeFlagMessage() { reset(); }

    public LongModeFlagMessage reset() {
        this.delay = 0L;
        // Mode's default is 1, not 0, and the write and size checks compare against this same
        // value.
        this.mode = 1;
        this.flag = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (delay != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, delay);
        }
        if (mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
        }
        if (flag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, flag);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (delay != 0L) {
            output.writeInt64(1, delay);
        }
        if (mode != 1) {
            output.writeInt32(2, mode);
        }
        if (flag != 0) {
            output.writeInt32(3, flag);
        }
        super.writeTo(output);
    }

    public LongModeFlagMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8: {
                    delay = input.readInt64();
                    break;
                }
                case 16: {
                    int v = input.readInt32();
                    // An out-of-range mode such as 7 is read and discarded, leaving the earlier
                    // value, so a decoded instance keeps mode within 1..4.
                    if (v == 1 || v == 2 || v == 3 || v == 4) {
                        mode = v;
                    }
                    break;
                }
                case 24: {
                    int v = input.readInt32();
                    // Same rule for flag: a wire value of 2 is consumed but ignored.
                    if (v == 0 || v == 1) {
                        flag = v;
                    }
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
}
