/*
 * Holds one unsigned 32-bit count as field 1 of a nano-protobuf message. mergeFrom reads the count
 * from tag 8 and skips any other field. computeSerializedSize and writeTo leave the count out when
 * it is zero, so a zero count adds no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountMessage4 extends MessageNano {
    public int count;

    public CountMessage4() {
        clear();
    }

    public CountMessage4 clear() {
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public CountMessage4 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // uint32 values above Integer.MAX_VALUE come back as negative Java ints, with
                    // their bits unchanged.
                    count = input.readUInt32();
                    break;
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
        int result = super.computeSerializedSize();
        if (count != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(1, count);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (count != 0)
            output.writeUInt32(1, count);
        super.writeTo(output);
    }
}
