/*
 * Holds one unsigned 32-bit count as field 1 in protobuf nano form. Both the size computation and
 * writeTo skip the field when it is 0, and mergeFrom restores it from tag 8 (field 1, varint).
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountMessage5 extends MessageNano {
    public int count;
    public CountMessage5() {
        reset();
    }
    public CountMessage5 reset() {
        count = 0;
        // -1 invalidates the cached serialized size so it is recomputed on the next query.
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, count);
        }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (count != 0) {
            output.writeUInt32(1, count);
        }
        super.writeTo(output);
    }
    @Override
    public CountMessage5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Fields this class does not know are skipped instead of failing the parse,
                    // and a false result (an end-group tag) stops reading.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    this.count = input.readUInt32();
                    break;
            }
        }
    }
}
