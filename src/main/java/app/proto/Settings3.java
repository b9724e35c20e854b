/*
 * Holds three settings as protobuf fields: an unsigned limit (field 1), a boolean enabled flag
 * (field 2) and an unsigned level (field 3). Each is sized and written only when it differs from
 * its default of 0 or false. The default is therefore never sent, and readFields leaves a field at
 * its default when it is absent. Later occurrences of a field overwrite earlier ones.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Settings3 extends MessageNano {
    public int limit;
    public boolean enabled;
    public int level;

    public Settings3() {
        reset();
    }

    public Settings3 reset() {
        limit = 0;
        enabled = false;
        level = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A limit of 300 adds a tag byte and a two-byte varint, 3 bytes.
        if (limit != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(1, limit);
        // A true flag always takes 2 bytes, a tag byte plus one value byte.
        if (enabled != false)
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        if (level != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(3, level);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Settings3 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 8 is field 1, varint.
                case 8:
                    limit = input.readUInt32();
                    break;
                // Tag 16 is field 2; the boolean is read as a varint, with any non-zero value
                // taken as true.
                case 16:
                    enabled = input.readBool();
                    break;
                // Tag 24 is field 3, varint; unsigned values above 2147483647 appear negative in
                // the int.
                case 24:
                    level = input.readUInt32();
                    break;
                default:
                    // Unrecognised fields are skipped, and a false result stops the read early.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (limit != 0)
            output.writeUInt32(1, limit);
        if (enabled != false)
            output.writeBool(2, enabled);
        if (level != 0)
            output.writeUInt32(3, level);
        super.writeTo(output);
    }
}
