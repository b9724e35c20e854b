/*
 * Two-field message pairing a 64-bit value with a flag limited to 0 or 1. Both fields are omitted
 * from output when 0, and unknown fields met while parsing are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Toggle3 extends MessageNano {
    public long value;
    public int flag;

    public Toggle3() {
        clear();
    }

    public Toggle3 clear() {
        value = 0L;
        flag = 0;
        cachedSize = -1;
        return this;
    }

    public Toggle3 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    value = input.readInt64();
                    break;
                case 16: {
                    // Tag 16 is field 2 as a varint. Only 0 and 1 are taken, so reading 2 consumes
                    // it but leaves flag unchanged.
                    int raw = input.readInt32();
                    switch (raw) {
                        case 0:
                        case 1:
                            flag = raw;
                            break;
                    }
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the cleared default, so a message holding value 0 and flag 0 serializes to no
        // bytes of its own.
        if (value != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, value);
        }
        if (flag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, flag);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Writes follow the same conditions as computeSerializedSize, which keeps the cached size
        // equal to the bytes emitted.
        if (value != 0L) {
            output.writeInt64(1, value);
        }
        if (flag != 0) {
            output.writeInt32(2, flag);
        }
        super.writeTo(output);
    }
}
