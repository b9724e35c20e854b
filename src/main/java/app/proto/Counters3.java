/*
 * Carries three unsigned 32-bit counters as protobuf nano fields 1 to 3. mergeFields stores each
 * one it reads, and writeTo writes each only when it is non-zero, with computeSerializedSize
 * mirroring writeTo byte for byte.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Counters3 extends MessageNano {
    public int low; //1
    public int mid; //2
    public int high; //3

    public Counters3() {
        this.reset();
    }

    public Counters3 reset() {
        this.low = 0;
        this.mid = 0;
        this.high = 0;
        this.cachedSize = -1;
        return this;
    }

    public Counters3 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type; a 0 tag means the
            // input ended.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    // readUInt32 returns the raw 32 bits, so values above 2147483647 show up as
                    // negative ints but are written back unchanged by writeUInt32.
                    this.low = input.readUInt32();
                    continue;
                }
                case 16: {
                    this.mid = input.readUInt32();
                    continue;
                }
                case 24: {
                    this.high = input.readUInt32();
                    continue;
                }
                default: {
                    // Fields with other numbers are skipped; a false result, at an end-group tag,
                    // ends the merge early.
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
        // A zero counter is left off the wire and reads back as the reset default of 0.
        if (this.low != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.low);
        }
        if (this.mid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.mid);
        }
        if (this.high != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.high);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.low != 0) {
            output.writeUInt32(1, this.low);
        }
        if (this.mid != 0) {
            output.writeUInt32(2, this.mid);
        }
        if (this.high != 0) {
            output.writeUInt32(3, this.high);
        }
        super.writeTo(output);
    }
}
