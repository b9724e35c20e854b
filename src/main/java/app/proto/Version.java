/*
 * Holds two unsigned 32-bit numbers, major and minor (fields 1 and 2), and a signed enum-like mode
 * (field 3) in protobuf wire format. Each is sized and written only when non-zero. When parsing,
 * mode accepts only the values 0, 1 and 2. Any other number read for field 3 is consumed from the
 * stream but discarded, and mode keeps its previous value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Version extends MessageNano {
    public int major;
    public int minor;
    public int mode;

    public Version() {
        reset();
    }

    public Version reset() {
        major = 0;
        minor = 0;
        mode = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (major != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(1, major);
        if (minor != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(2, minor);
        // mode is sized as a signed int32: 0 to 2 take one byte plus the tag, while a negative
        // value would take 10 bytes.
        if (mode != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Version readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 8 is field 1 and tag 16 below is field 2, both unsigned varints.
                case 8:
                    major = input.readUInt32();
                    break;
                case 16:
                    minor = input.readUInt32();
                    break;
                // Tag 24 is field 3, a varint read as signed int32.
                case 24:
                    int enumValue = input.readInt32();
                    // Only listed values are stored. For example, reading 5 leaves mode as it was,
                    // 0 after reset, and that value is not kept anywhere else.
                    switch (enumValue) {
                        case 0:
                        case 1:
                        case 2:
                            mode = enumValue;
                            break;
                    }
                    break;
                default:
                    // Unknown fields are skipped and dropped; a false result returns early.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (major != 0)
            output.writeUInt32(1, major);
        if (minor != 0)
            output.writeUInt32(2, minor);
        // writeTo does not check the range, so any non-zero mode set directly is written as is.
        if (mode != 0)
            output.writeInt32(3, mode);
        super.writeTo(output);
    }
}
