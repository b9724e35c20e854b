/*
 * Stores two signed 64-bit numbers as protobuf nano varint fields 1 and 2. Each is read by
 * mergeFields whenever its tag appears and is left out of both the size and the output while it is
 * zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LoverInfo extends MessageNano {
    public long startTime; //1
    public long endTime; //2

    public LoverInfo() {
        this.reset();
    }

    public LoverInfo reset() {
        this.startTime = 0L;
        this.endTime = 0L;
        this.cachedSize = -1;
        return this;
    }

    public LoverInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    // int64 keeps the sign, so a negative value such as -1 is written as a 10-byte
                    // varint plus a 1-byte tag.
                    this.startTime = input.readInt64();
                    continue;
                }
                case 16: {
                    this.endTime = input.readInt64();
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Skipping zero here and in writeTo keeps the computed size equal to the bytes written; a
        // zero read back cannot be told apart from an absent field.
        if (this.startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime);
        }
        if (this.endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.endTime);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.startTime != 0L) {
            output.writeInt64(1, this.startTime);
        }
        if (this.endTime != 0L) {
            output.writeInt64(2, this.endTime);
        }
        super.writeTo(output);
    }
}
