/*
 * Carries five scalar settings. version, revision, build and priority are unsigned 32-bit varints
 * on fields 1, 2, 3 and 5, and enabled is a boolean on field 4. Each field is written and sized
 * only when it differs from its default of 0 or false, in field-number order, so a freshly cleared
 * instance encodes to no field bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatusInfo extends MessageNano {

    public int version;
    public int revision;
    public int build;
    public boolean enabled;
    public int priority;

    public StatusInfo() {
        clear();
    }

    public StatusInfo clear() {
        version = 0;
        revision = 0;
        build = 0;
        enabled = false;
        priority = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    public StatusInfo parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus wire type 0 (varint): 8 is field 1, 16 is
            // field 2, and so on up to 40 for field 5. A repeated tag overwrites the earlier
            // value.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    version = input.readUInt32();
                    break;
                case 16:
                    revision = input.readUInt32();
                    break;
                case 24:
                    build = input.readUInt32();
                    break;
                case 32:
                    enabled = input.readBool();
                    break;
                case 40:
                    priority = input.readUInt32();
                    break;
                default:
                    // Unrecognised fields are skipped, and a false result ends parsing early with
                    // the values read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.version;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        int i2 = this.revision;
        if (i2 != 0) {
            output.writeUInt32(2, i2);
        }
        int i3 = this.build;
        if (i3 != 0) {
            output.writeUInt32(3, i3);
        }
        boolean z = this.enabled;
        // false is the default and is not written, so a reader leaves enabled false when field 4
        // is absent.
        if (z) {
            output.writeBool(4, z);
        }
        int i4 = this.priority;
        if (i4 != 0) {
            output.writeUInt32(5, i4);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.version;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, i);
        }
        int i2 = this.revision;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, i2);
        }
        int i3 = this.build;
        if (i3 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, i3);
        }
        boolean z = this.enabled;
        if (z) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, z);
        }
        int i4 = this.priority;
        if (i4 != 0) {
            // The last present field is added in the return itself. The total must equal the bytes
            // writeTo emits, because an enclosing message uses this size as the length prefix when
            // it embeds this one.
            return size + CodedOutputByteBufferNano.computeUInt32Size(5, i4);
        }
        return size;
    }
}
