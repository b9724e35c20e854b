/*
 * Wraps a single uint32 index as field 1 of a protobuf-nano message. parseFields, which mergeFrom
 * runs, reads it from tag 8 (field 1, varint).
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class IndexMessage2 extends MessageNano {
    public int index;

    public IndexMessage2() {
        reset();
    }

    public IndexMessage2 reset() {
        this.index = 0;
        this.cachedSize = -1;
        return this;
    }

    public IndexMessage2 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8:
                    // readUInt32 returns a Java int, so a wire value above 2147483647 is held as a
                    // negative number.
                    this.index = input.readUInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // The index is counted even when zero, matching writeTo. An index of 0 takes 2 bytes; 300
        // takes 3, one tag byte plus a two-byte varint.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.index);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.index);
        super.writeTo(output);
    }
}
