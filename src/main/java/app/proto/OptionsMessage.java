/*
 * Encodes five integer options in protobuf nano form: unsigned 32-bit fields 1, 2, 4 and 5 and a
 * mode enum as field 3. reset sets mode to 1 and the rest to 0, and computeSerializedSize and
 * writeTo test each field against those same defaults in field order, so the computed size matches
 * the bytes written. mergeFrom decodes tags 8, 16, 24, 32 and 40, one per field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OptionsMessage extends MessageNano {
    public int primary;
    public int secondary;
    public int mode;
    public int extra;
    public int limit;
    public OptionsMessage() {
        reset();
    }
    public OptionsMessage reset() {
        primary = 0;
        secondary = 0;
        // mode defaults to 1, so a mode of 1 is never written and a parsed message without field 3
        // keeps 1.
        mode = 1;
        extra = 0;
        limit = 0;
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (primary != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, primary);
        }
        if (secondary != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, secondary);
        }
        // mode is encoded as int32 while the others use uint32; for non-negative values both give
        // the same varint bytes, but a negative int32 takes ten bytes.
        if (mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
        }
        if (extra != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, extra);
        }
        if (limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, limit);
        }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (primary != 0) {
            output.writeUInt32(1, primary);
        }
        if (secondary != 0) {
            output.writeUInt32(2, secondary);
        }
        if (mode != 1) {
            output.writeInt32(3, mode);
        }
        if (extra != 0) {
            output.writeUInt32(4, extra);
        }
        if (limit != 0) {
            output.writeUInt32(5, limit);
        }
        super.writeTo(output);
    }
    @Override
    public OptionsMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Tags not listed below are skipped; a false result from parseUnknownField
                    // ends parsing at an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    this.primary = input.readUInt32();
                    break;
                case 16:
                    this.secondary = input.readUInt32();
                    break;
                case 24:
                    // Only modes 1 to 4 are stored; a value such as 7 is consumed and dropped, and
                    // mode keeps whatever it held before.
                    int value1 = input.readInt32();
                    switch (value1) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mode = value1;
                            break;
                        default:
                            continue;
                    }
                    break;
                case 32:
                    this.extra = input.readUInt32();
                    break;
                case 40:
                    this.limit = input.readUInt32();
                    break;
            }
        }
    }
}
