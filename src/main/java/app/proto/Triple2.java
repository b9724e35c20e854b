/*
 * Holds three 64-bit counts at fields 1 to 3 and moves them to and from the protobuf nano wire
 * format. The bundle messages embed it as a nested message. A count of zero is never written and
 * reads back as zero after clear, so a round trip keeps every value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Triple2 extends MessageNano {
    public long firstCount;
    public long secondCount;
    public long thirdCount;

    public Triple2() {
        this.clear();
    }

    public Triple2 clear() {
        this.firstCount = 0L;
        this.secondCount = 0L;
        this.thirdCount = 0L;
        this.cachedSize = -1;
        return this;
    }

    public Triple2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            // readTag returns 0 when the input ends, which returns the filled message. Tags 8, 16
            // and 24 are varint fields 1, 2 and 3.
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.firstCount = input.readInt64();
                    break;
                case 16:
                    this.secondCount = input.readInt64();
                    break;
                case 24:
                    this.thirdCount = input.readInt64();
                    break;
                default:
                    // Unknown fields are skipped and not kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    protected int computeSerializedSize() {
        int cs = super.computeSerializedSize();
        // A message with only firstCount = 1 measures 2 bytes, a tag byte 8 and a varint byte 1.
        // With all three counts zero, it measures only the base size.
        if (this.firstCount != 0L) {
            cs += CodedOutputByteBufferNano.computeInt64Size(1, this.firstCount);
        }

        if (this.secondCount != 0L) {
            cs += CodedOutputByteBufferNano.computeInt64Size(2, this.secondCount);
        }

        if (this.thirdCount != 0L) {
            cs += CodedOutputByteBufferNano.computeInt64Size(3, this.thirdCount);
        }

        return cs;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFrom(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.firstCount != 0L) {
            output.writeInt64(1, this.firstCount);
        }

        if (this.secondCount != 0L) {
            output.writeInt64(2, this.secondCount);
        }

        if (this.thirdCount != 0L) {
            output.writeInt64(3, this.thirdCount);
        }

        super.writeTo(output);
    }
}
