/*
 * Serializes and parses a three-field message in protobuf nano form: a nested Payload5 as field 1,
 * a boolean as field 2 and an unsigned 32-bit limit as field 3. computeSerializedSize and writeTo
 * test the same conditions in the same order, so the size they report matches the bytes written,
 * and mergeFrom reads the tags back into the same fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContainerMessage6 extends MessageNano {
    public Payload5 payload;
    public boolean enabled;
    public int limit;
    public ContainerMessage6() {
        clear();
    }
    public ContainerMessage6 clear() {
        payload = null;
        enabled = false;
        limit = 0;
        // Setting cachedSize to -1 marks any stored size as stale, so the next size query
        // recomputes it.
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A field at its default (null, false, 0) is left out, so a cleared message contributes no
        // field bytes.
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        if (limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, limit);
        }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        if (enabled) {
            output.writeBool(2, enabled);
        }
        if (limit != 0) {
            output.writeUInt32(3, limit);
        }
        super.writeTo(output);
    }
    @Override
    public ContainerMessage6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag is the field number shifted left three bits plus the wire type: 10 is
                // field 1 length-delimited, 16 is field 2 varint and 24 is field 3 varint, while 0
                // marks the end of input.
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // Reusing an existing payload means a second field 1 merges into the first
                    // instead of replacing it.
                    if (this.payload == null) {
                        this.payload = new Payload5();
                    }
                    input.readMessage(this.payload);
                    break;
                case 16:
                    this.enabled = input.readBool();
                    break;
                case 24:
                    this.limit = input.readUInt32();
                    break;
            }
        }
    }
}
